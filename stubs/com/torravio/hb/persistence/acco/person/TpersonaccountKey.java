/*
 * Links person cpersona to account ccuenta until fhasta.
 */
package com.torravio.hb.persistence.acco.person;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Tpersonaccount. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TpersonaccountKey implements Serializable {

    private Integer cpersona;
    private String ccuenta;
    private Timestamp fhasta;
    private Integer cpersona_compania;

}
