package com.torravio.hb.persistence.acco;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.Setter;

/** Stand-in for the Torravio framework: an account number of a company and its account type. */
@Entity
@Setter
public class Taccountid {

    @EmbeddedId
    private TaccountidKey pk;
    private String ctipocuenta;

}
