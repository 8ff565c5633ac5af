package com.torravio.common;

/** Stand-in for the Torravio framework: converts a query result to the type asked for. */
public final class BeanManager {

    public static Object convertObject(Object pValue, Class<?> pType) {
        return Integer.class.equals(pType) ? Integer.valueOf(pValue.toString()) : pType.cast(pValue);
    }

}
