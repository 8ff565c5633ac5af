package com.torravio.hb.persistence.soli;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

/** Stand-in for the Torravio framework: a product relationship of a subsystem, esprincipal "1" for the principal one. */
@Entity
public class Tproductrelationshipid {

    @Id
    @Getter
    private String pk;
    private String csubsistema;
    private String esprincipal;

}
