package com.torravio.common.exception;

import java.text.MessageFormat;

/** Stand-in for the Torravio framework: an unchecked error whose message is its code and its formatted text. */
public class TorravioException extends RuntimeException {

    public TorravioException(String pCode, String pMessage, Object[] pParams) {
        super(pCode + " " + MessageFormat.format(pMessage, pParams));
    }

}
