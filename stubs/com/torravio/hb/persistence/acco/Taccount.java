/*
 * Account row keyed by TaccountKey; it has setters but no getters.
 */
package com.torravio.hb.persistence.acco;

import java.sql.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.Setter;

/** Stand-in for the Torravio framework: an account, valid until fhasta. */
@Entity
@Setter
public class Taccount {

    @EmbeddedId
    private TaccountKey pk;
    private String csubsistema;
    private String cgrupoproducto;
    private String cproducto;
    private Integer csucursal_apertura;
    private Integer coficina_apertura;
    private Integer csucursal;
    private Integer coficina;
    private String cusuario_oficialcuenta;
    private String ctipobanca;
    private String cmoneda;
    private String nombrecuenta;
    private String cuentaanterior;
    private String cuentainterbancaria;
    private String cestatuscuenta;
    private Integer cpersona_cliente;
    private Date fapertura;
    private String cusuario_ingreso;

}
