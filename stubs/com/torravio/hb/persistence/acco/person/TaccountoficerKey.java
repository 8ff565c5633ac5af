/*
 * The officer key is per company and product, valid until fhasta.
 */
package com.torravio.hb.persistence.acco.person;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Taccountoficer. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TaccountoficerKey implements Serializable {

    private String cusuario;
    private Integer cpersona_compania;
    private String csubsistema;
    private String cgrupoproducto;
    private String cproducto;
    private String ctipobanca;
    private Timestamp fhasta;

}
