package com.torravio.common;

import java.sql.Timestamp;

/** Stand-in for the Torravio framework: the dates that rows are valid from and until. */
public final class ApplicationDates {

    public static final Timestamp DEFAULT_EXPIRY_TIMESTAMP = Timestamp.valueOf("2999-12-31 00:00:00");

    public static Timestamp getDBTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

}
