package com.torravio.dto.management;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the Torravio framework: the value of one field of a message. */
@Getter
@Setter
public class Field {

    private Object value;

    public String getStringValue() {
        return value == null ? null : value.toString();
    }

}
