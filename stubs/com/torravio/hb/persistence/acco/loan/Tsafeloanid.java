package com.torravio.hb.persistence.acco.loan;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

/** Stand-in for the Torravio framework: an insurance type, vida "1" for life insurance. */
@Entity
public class Tsafeloanid {

    @Id
    private String pk;
    @Getter
    private String vida;

}
