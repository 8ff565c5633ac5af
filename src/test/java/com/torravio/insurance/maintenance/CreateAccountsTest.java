/*
 * Runs CreateAccounts end to end through Processor.execute, which commits on the thread's
 * Hibernate session. It then checks the CCUENTA values written back into the message and the
 * database rows, read with native SQL. Every message starts from one shared set of TCUENTA and
 * TCUENTASEGUROS values, with the test's changes appended. Committed rows stay between tests, and
 * the tests use different warranty accounts, W1 to W4, so each Tsafeloanaccount query sees only
 * its own test's links.
 */
package com.torravio.insurance.maintenance;

import com.torravio.common.Helper;
import com.torravio.common.exception.TorravioException;
import com.torravio.dto.management.Detail;
import com.torravio.processor.Processor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class CreateAccountsTest {

    /**
     * Sets no CCUENTA_GARANTIA, so message() with no changes lacks that control field.
     */
    private static final String[] MESSAGE = {"TCUENTA.CMONEDA=USD", "TCUENTA.CSUCURSAL=10", "TCUENTA.COFICINA=20",
        "TCUENTA.CSUBSISTEMA=06", "TCUENTA.CGRUPOPRODUCTO=01", "TCUENTA.CPRODUCTO=AHO", "TCUENTA.CTIPOBANCA=PER",
        "TCUENTA.CPERSONA_CLIENTE=5001", "TCUENTA.CUSUARIO_OFICIALCUENTA=JPEREZ", "TCUENTA.CTIPOSEGMENTO=MAS",
        "TCUENTA.CTIPOCUENTA=AH", "TCUENTA.NOMBRECUENTA=SEGURO", "TCUENTASEGUROS.CTIPOSEGURO=01",
        "TCUENTASEGUROS.TIPOPOLIZA=G", "TCUENTASEGUROS.PORCENTAJECOBERTURA=80"};

    /**
     * Changes follow the base values, so a repeated name overwrites, as "TCUENTA.CMONEDA= " does,
     * and a name without a dot sets a control field.
     */
    private static Detail message(String... pChanges) {
        return Processor.buildDetail(Stream.concat(Stream.of(MESSAGE), Stream.of(pChanges)).toArray(String[]::new));
    }

    /**
     * A record with no CCUENTA field makes this throw a NullPointerException.
     */
    private static Object account(Detail pDetail, String pTable, int pRecord) {
        return pDetail.findTableByName(pTable).findRecordByNumber(pRecord).findFieldByName("CCUENTA").getValue();
    }

    private static List<?> rows(String pSql) {
        return Helper.getSession().createNativeQuery(pSql).list();
    }

    /**
     * Only for queries of two or more columns, whose rows come back as Object arrays; it returns
     * the first row, while one-column results stay plain values for rows().
     */
    private static List<Object> row(String pSql) {
        return Arrays.asList((Object[]) rows(pSql).get(0));
    }

    @Test
    public void opensAccountAndLinksInsuranceToWarranty() throws Exception {
        final Detail detail = message("CCUENTA_GARANTIA=W1");
        // TCUENTA ends with SEGURO at 0, VIDA at 1 and, at 2, a record already carrying CCUENTA
        // OLD; TCUENTASEGUROS gets the matching copies.
        for (Detail other : new Detail[] {message("TCUENTA.NOMBRECUENTA=VIDA"), message("TCUENTA.CCUENTA=OLD")}) {
            for (String table : new String[] {"TCUENTA", "TCUENTASEGUROS"}) {
                detail.findTableByName(table).getRecords().add(other.findTableByName(table).findRecordByNumber(0));
            }
        }
        Processor.execute(detail);

        final Object account = account(detail, "TCUENTA", 0);
        assertEquals(account, account(detail, "TCUENTASEGUROS", 0));
        // A record that arrives with a CCUENTA keeps it.
        assertEquals("OLD", account(detail, "TCUENTA", 2));
        assertEquals(Arrays.asList("VIDA"), rows("select nombrecuenta from Taccount where ccuenta = '" + account(detail, "TCUENTA", 1) + "'"));
        // Opening branch 1 is the origin branch that buildDetail sets, not the account's branch
        // 10, and cuentaanterior repeats the new account itself.
        assertEquals(Arrays.asList("002", "USD", "SEGURO", 10, 20, 1, 5001, "PROCESSOR", account),
            row("select cestatuscuenta, cmoneda, nombrecuenta, csucursal, coficina, csucursal_apertura, cpersona_cliente,"
                + " cusuario_ingreso, cuentaanterior from Taccount where ccuenta = '" + account + "'"));
        assertEquals(Arrays.asList("TIT", "Y"),
            row("select crelacionproducto, titularidad from Tpersonaccount where ccuenta = '" + account + "'"));
        // The first link of W1 gets sequence 1, and coverage 80 is stored with two decimals.
        assertEquals(Arrays.asList(1, account, new BigDecimal("80.00")),
            row("select scuentaseguro, ccuenta_seguro, porcentajecobertura from Tsafeloanaccount where ccuenta = 'W1'"));
    }

    @Test
    public void nextInsuranceOfWarrantyTakesNextSequenceAndOnlyPolicyGKeepsCoverage() throws Exception {
        Processor.execute(message("CCUENTA_GARANTIA=W2"));
        final Detail detail = Processor.execute(message("CCUENTA_GARANTIA=W2", "TCUENTASEGUROS.TIPOPOLIZA=I"));
        assertEquals(Arrays.asList(2, account(detail, "TCUENTA", 0), null), row("select scuentaseguro, ccuenta_seguro,"
            + " porcentajecobertura from Tsafeloanaccount where ccuenta = 'W2' order by scuentaseguro desc"));
    }

    @Test
    public void lifeInsuranceLinksNothingAndSubsystemWithoutPrincipalGivesSpr() throws Exception {
        final Detail detail = Processor.execute(message("CCUENTA_GARANTIA=W3", "TCUENTASEGUROS.CTIPOSEGURO=02", "TCUENTA.CSUBSISTEMA=04"));
        assertTrue(rows("select ccuenta from Tsafeloanaccount where ccuenta = 'W3'").isEmpty());
        assertEquals(Arrays.asList("SPR", "Y"), row("select crelacionproducto, titularidad from Tpersonaccount"
            + " where ccuenta = '" + account(detail, "TCUENTA", 0) + "'"));
    }

    @Test
    public void blankOrMissingRequiredFieldFailsNamingIt() {
        // A value of one space fails just as a missing field does, and the message is
        // TorravioException's code followed by its text.
        assertEquals("FXA-001 CAMPO CMONEDA NO ENCONTRADO", assertThrows(TorravioException.class,
            () -> Processor.execute(message("CCUENTA_GARANTIA=W4", "TCUENTA.CMONEDA= "))).getMessage());
        assertEquals("FXA-001 CAMPO CCUENTA_GARANTIA NO ENCONTRADO", assertThrows(TorravioException.class,
            () -> Processor.execute(message())).getMessage());
    }

    @Test
    public void reverseHandsMessageBack() throws Exception {
        final Detail detail = message();
        // Called directly, outside Processor's transaction; it hands back the same message and
        // writes no CCUENTA into it.
        assertSame(detail, new CreateAccounts().executeReverse(detail));
        assertEquals(null, detail.findTableByName("TCUENTA").findRecordByNumber(0).findFieldByName("CCUENTA"));
    }

}
