package com.torravio.insurance.common;

import com.torravio.common.exception.TorravioException;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;

import org.apache.commons.lang.StringUtils;

public class InsuranceHelper {
    /**
     * Null-safe and case-sensitive: only the exact string "FINANCIAL" matches.
     */
    public static boolean isFinancialProcess(String parameter){
        return "FINANCIAL".equals(parameter);
    }

    /**
     * Obtiene el valor de un campo de un <code>Record</code>
     * @param record Objeto de la referencia al registro
     * @param name Nombre del campo, columna del registro
     * @return
     */
    public static String getRecordValue(final Record record, final String name){
        final Field field = record.findFieldByName(name);
        return checkFieldValue(field, name);
    }


    /**
     * Obtiene el valor de un campo
     * @param pDetail Detalle de la transacción
     * @param name Nombre del campo
     * @return
     */
    public static String getControlValue(final Detail pDetail, final String name){
        final Field field = pDetail.findFieldByName(name);
        return checkFieldValue(field, name);
    }

    /**
     * Verifica que se haya encontrado el campo
     * @param field Referencia al campo
     * @param name Nombre del campo
     * @return
     */
    private static String checkFieldValue(final Field field, final String name){
        if (field != null && field.getValue() != null && StringUtils.isNotBlank(field.getStringValue())) {
            return field.getStringValue();
        }else {
            throw new TorravioException("FXA-001", "CAMPO {0} NO ENCONTRADO", new Object[] {name});
        }
    }

    public static String getCallerName(){
        final Exception e = new Exception();
        // Frame 0 is this method and frame 1 is its caller, so this returns the class of the
        // caller's caller.
        final StackTraceElement el = e.getStackTrace()[2];
        return el.getClassName();
    }

}
