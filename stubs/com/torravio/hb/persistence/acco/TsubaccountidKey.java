package com.torravio.hb.persistence.acco;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Tsubaccountid. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TsubaccountidKey implements Serializable {

    private String ccuenta;
    private Integer cpersona_compania;
    private Integer subcuenta;

}
