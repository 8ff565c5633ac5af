package com.torravio.insurance.acco;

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
     * @param pSatatus Código de estado
     */
    private AccountStatusTypes(String pSatatus) {
        status = pSatatus;
    }

    /**
     * @return Devuelve el codigo de estado
     * @throws Exception
     */
    public String getStatus() throws Exception {
        return status;
    }

}
