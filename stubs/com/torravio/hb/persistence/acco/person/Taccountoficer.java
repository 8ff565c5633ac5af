package com.torravio.hb.persistence.acco.person;

import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/** Stand-in for the Torravio framework: a user who is account officer for a product. */
@Entity
@NoArgsConstructor
@AllArgsConstructor
public class Taccountoficer {

    @EmbeddedId
    private TaccountoficerKey pk;
    private Timestamp fdesde;

}
