package com.torravio.hb.persistence.acco;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: a subaccount of an account. */
@Entity
@NoArgsConstructor
@AllArgsConstructor
public class Tsubaccountid {

    @EmbeddedId
    private TsubaccountidKey pk;

}
