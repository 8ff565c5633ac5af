package com.torravio.dto.management;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Torravio framework: a record of a message, its fields by name. */
public class Record {

    private final Map<String, Field> fields = new LinkedHashMap<>();

    public Field findFieldByName(String pName) {
        return fields.get(pName);
    }

    public Field findFieldByNameCreate(String pName) {
        return fields.computeIfAbsent(pName, name -> new Field());
    }

}
