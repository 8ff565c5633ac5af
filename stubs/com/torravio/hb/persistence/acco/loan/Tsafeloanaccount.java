/*
 * The three-argument constructor leaves porcentajecobertura null until its setter runs.
 */
package com.torravio.hb.persistence.acco.loan;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.NoArgsConstructor;
import lombok.Setter;

/** Stand-in for the Torravio framework: an insurance account linked to a warranty account. */
@Entity
@Setter
@NoArgsConstructor
public class Tsafeloanaccount {

    @EmbeddedId
    private TsafeloanaccountKey pk;
    private Timestamp fdesde;
    private String ccuenta_seguro;
    private BigDecimal porcentajecobertura;

    public Tsafeloanaccount(TsafeloanaccountKey pPk, Timestamp pFdesde, String pCcuenta_seguro) {
        pk = pPk;
        fdesde = pFdesde;
        ccuenta_seguro = pCcuenta_seguro;
    }

}
