/*
 * Builds each message from NAME=value arguments, splitting at the first = only. It uses fixed
 * origin values of company 2, branch and office 1 and user PROCESSOR, which the tests expect back,
 * then runs CreateAccounts in one transaction.
 */
package com.torravio.processor;

import com.torravio.common.Helper;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.insurance.maintenance.CreateAccounts;

import java.sql.Date;

import org.hibernate.Transaction;

/** Stand-in for the Torravio processor: runs CreateAccounts in a transaction on one message built from the arguments. */
public final class Processor {

    public static void main(String[] pArgs) throws Exception {
        final Detail detail = execute(buildDetail(pArgs));
        for (String name : new String[] {"TCUENTA", "TCUENTASEGUROS"}) {
            System.out.println(name + ".CCUENTA=" + detail.findTableByName(name).findRecordByNumber(0).findFieldByName("CCUENTA").getStringValue());
        }
    }

    /** Runs CreateAccounts in a transaction; a failure rolls back and clears the session. */
    public static Detail execute(Detail pDetail) throws Exception {
        final Transaction transaction = Helper.getSession().beginTransaction();
        try {
            new CreateAccounts().executeNormal(pDetail);
            transaction.commit();
        } finally {
            if (transaction.isActive()) {
                transaction.rollback();
                Helper.getSession().clear();
            }
        }
        return pDetail;
    }

    /** NAME=value sets a control field, TABLE.NAME=value a field of TABLE's first record. */
    public static Detail buildDetail(String... pArgs) {
        final Detail detail = new Detail();
        detail.setCompany(2);
        detail.setOriginBranch(1);
        detail.setOriginOffice(1);
        detail.setAccountingDate(new Date(System.currentTimeMillis()));
        detail.setUser("PROCESSOR");
        for (String arg : pArgs) {
            final String[] pair = arg.split("=", 2);
            final String[] name = pair[0].split("\\.", 2);
            Record record = detail;
            if (name.length == 2) {
                Table table = detail.findTableByName(name[0]);
                if (table == null) {
                    detail.getTables().add(table = new Table(name[0]));
                    table.getRecords().add(new Record());
                }
                record = table.findRecordByNumber(0);
            }
            record.findFieldByNameCreate(name[name.length - 1]).setValue(pair[1]);
        }
        return detail;
    }

}
