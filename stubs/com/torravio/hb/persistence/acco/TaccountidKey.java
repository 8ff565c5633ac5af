package com.torravio.hb.persistence.acco;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: the key of Taccountid. */
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TaccountidKey implements Serializable {

    private String ccuenta;
    private Integer cpersona_compania;

}
