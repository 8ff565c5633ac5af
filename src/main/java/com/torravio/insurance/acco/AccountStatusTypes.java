package com.torravio.insurance.acco;

/**
 * Each code is stored as the account status column value; declaration order does not follow code
 * order.
 */
public enum AccountStatusTypes {

    /** Activo */
    ACTIVE("002"),
    /** Cancelado */
    CANCELED("003"),
    /** Cerrado */
    CLOSED("004"),
    /** Inactivo */
    INACTIVE("001");
    /** código de estado */
    private String status;

    /**
     * Constructor
     * @param pStatus Código de estado
     */
    private AccountStatusTypes(String pStatus) {
        status = pStatus;
    }

    /**
     * @return Devuelve el codigo de estado
     * @throws Exception
     */
    public String getStatus() throws Exception {
        return status;
    }

}
