/*
 * The constructor sets only key and fdesde; crelacionproducto and titularidad need setters.
 */
package com.torravio.hb.persistence.acco.person;

import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.NoArgsConstructor;
import lombok.Setter;

/** Stand-in for the Torravio framework: a person's relationship to an account. */
@Entity
@Setter
@NoArgsConstructor
public class Tpersonaccount {

    @EmbeddedId
    private TpersonaccountKey pk;
    private Timestamp fdesde;
    private String crelacionproducto;
    private String titularidad;

    public Tpersonaccount(TpersonaccountKey pPk, Timestamp pFdesde) {
        pk = pPk;
        fdesde = pFdesde;
    }

}
