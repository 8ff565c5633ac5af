/*
 * scuentaseguro numbers one warranty account's links from 1.
 */
package com.torravio.hb.persistence.acco.loan;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Tsafeloanaccount. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TsafeloanaccountKey implements Serializable {

    private String ccuenta;
    private Timestamp fhasta;
    private String ctiposeguro;
    private Integer cpersona_compania;
    private Integer scuentaseguro;

}
