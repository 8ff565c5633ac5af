package com.torravio.hb.persistence.acco;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Taccount. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TaccountKey implements Serializable {

    private String ccuenta;
    private Timestamp fhasta;
    private Integer cpersona_compania;

}
