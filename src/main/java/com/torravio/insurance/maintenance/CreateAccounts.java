/*
 * Creates accounts for the insurance rows of a maintenance request and links each new account to a
 * warranty account. executeNormal stores the TCUENTA and TCUENTASEGUROS tables in fields;
 * processAccountsRequest then walks every account record whose CCUENTA is blank. For each one it
 * gets a new number and inserts the officer, account id, account, subaccount and person-account
 * rows, skipping any that already exist. The number is written back to the account record and to
 * the insurance record at the same position. When the insurance type's vida flag is "0",
 * saveInsuranceOperation stores the warranty link under the next sequence from
 * getInsuranceSequence.
 */
package com.torravio.insurance.maintenance;

import com.torravio.common.ApplicationDates;
import com.torravio.common.BeanManager;
import com.torravio.common.Helper;
import com.torravio.common.hb.UtilHB;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.general.helper.GeneralHelper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.acco.TaccountKey;
import com.torravio.hb.persistence.acco.Taccountid;
import com.torravio.hb.persistence.acco.TaccountidKey;
import com.torravio.hb.persistence.acco.Tsubaccountid;
import com.torravio.hb.persistence.acco.TsubaccountidKey;
import com.torravio.hb.persistence.acco.loan.Tsafeloanaccount;
import com.torravio.hb.persistence.acco.loan.TsafeloanaccountKey;
import com.torravio.hb.persistence.acco.loan.Tsafeloanid;
import com.torravio.hb.persistence.acco.person.Taccountoficer;
import com.torravio.hb.persistence.acco.person.TaccountoficerKey;
import com.torravio.hb.persistence.acco.person.Tpersonaccount;
import com.torravio.hb.persistence.acco.person.TpersonaccountKey;
import com.torravio.hb.persistence.soli.Tproductrelationshipid;
import com.torravio.insurance.acco.AccountStatusTypes;
import com.torravio.insurance.common.InsuranceHelper;
import com.torravio.processor.maintenance.MaintenanceCommand;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CreateAccounts extends MaintenanceCommand {

    /**
     * Set by executeNormal and read by processAccountsRequest, so processing needs executeNormal
     * to run first on the same instance.
     */
    private Table accountTable = null;
    private Table insuranceTable = null;
    /**
     * Returns the highest insurance sequence for one account, company and expiry timestamp; the
     * insurance type is not part of the filter.
     */
    private static final String HQL_SEQUENCE = "select max(t.pk.scuentaseguro) from " +
            " com.torravio.hb.persistence.acco.loan.Tsafeloanaccount t " +
            " where t.pk.ccuenta=:ccuenta" +
            " and t.pk.cpersona_compania=:cia " +
            " and t.pk.fhasta=:fhasta";

    @Override
    public Detail executeNormal(final Detail pDetail) throws Exception {
        this.accountTable = pDetail.findTableByName("TCUENTA");
        this.insuranceTable = pDetail.findTableByName("TCUENTASEGUROS");

        // A missing or empty account table returns the detail untouched, with nothing created.
        if (this.accountTable != null && this.accountTable.getRecordCount() != 0) {
            final Record accountRecord = this.accountTable.findRecordByNumber(0);

            this.processAccountsRequest(pDetail, accountRecord);
            return pDetail;
        }
        return pDetail;
    }

    private Detail processAccountsRequest(Detail pDetail, final Record pAccountRecord) throws Exception {
        // Every record is visited; the record passed in as a parameter is not the one used to
        // drive the loop.
        for (final Record accountRecord : this.accountTable.getRecords()) {
            String accountNumber = accountRecord.findFieldByNameCreate("CCUENTA").getStringValue();
            // Records that already carry CCUENTA are skipped entirely, so running the command
            // again on the same detail creates nothing new for them.
            if (StringUtils.isBlank(accountNumber)) {
                // Each read throws TorravioException FXA-001 when the field is missing or blank,
                // so one empty value aborts the request before any row is written for that record.
                final String cCurrency = InsuranceHelper.getRecordValue(accountRecord, "CMONEDA");
                final String cOriginBranch = InsuranceHelper.getRecordValue(accountRecord, "CSUCURSAL");
                final String cOriginOffice = InsuranceHelper.getRecordValue(accountRecord, "COFICINA");
                final String cSubsystem = InsuranceHelper.getRecordValue(accountRecord, "CSUBSISTEMA");
                final String cProductGroup = InsuranceHelper.getRecordValue(accountRecord, "CGRUPOPRODUCTO");
                final String cProduct = InsuranceHelper.getRecordValue(accountRecord, "CPRODUCTO");
                final String cTipoBanca = InsuranceHelper.getRecordValue(accountRecord, "CTIPOBANCA");
                final String cPersonaCliente = InsuranceHelper.getRecordValue(accountRecord, "CPERSONA_CLIENTE");
                final String cAccountOfficer = InsuranceHelper.getRecordValue(accountRecord, "CUSUARIO_OFICIALCUENTA");
                final String cTipoSegmento = InsuranceHelper.getRecordValue(accountRecord, "CTIPOSEGMENTO");
                final String cAccountType = InsuranceHelper.getRecordValue(accountRecord, "CTIPOCUENTA");
                final String cAccountName = InsuranceHelper.getRecordValue(accountRecord, "NOMBRECUENTA");

                /* OBTENER LA CUENTA A UTILIZAR */
                accountNumber = GeneralHelper.getInstance().getAccountNumber(pDetail.getCompany(), cSubsystem, cProductGroup, cProduct, cTipoBanca, cTipoSegmento, Integer.valueOf(cOriginBranch), Integer.valueOf(cOriginOffice), cCurrency);

                /* CREAN LOS PARAMETROS PARA TACCOUNTOFICER */
                final TaccountoficerKey taoKey = new TaccountoficerKey(cAccountOfficer, pDetail.getCompany(), cSubsystem, cProductGroup, cProduct, cTipoBanca, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP);
                // Each entity follows the same pattern: look it up by full key and insert it only
                // on a null result, so existing rows are left unchanged.
                Taccountoficer tao = (Taccountoficer) Helper.getBean(Taccountoficer.class, taoKey);

                if (tao == null) {
                    tao = new Taccountoficer(taoKey, ApplicationDates.getDBTimestamp());
                    Helper.saveOrUpdate(tao);
                }

                /* PARAMETROS PARA LA ENTIDAD TACCOUNTID */
                TaccountidKey taiKey = new TaccountidKey(accountNumber, pDetail.getCompany());
                // Links the number to the company and records the account type once.
                Taccountid tai = (Taccountid) Helper.getBean(Taccountid.class, taiKey);
                if (tai == null) {
                    tai = new Taccountid();
                    tai.setPk(taiKey);
                    tai.setCtipocuenta(cAccountType);
                    Helper.saveOrUpdate(tai);
                }

                /* PARAMETROS PARA LA ENTIDAD TACCOUNT */
                TaccountKey taKey = new TaccountKey(accountNumber, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, pDetail.getCompany());
                Taccount ta = (Taccount) Helper.getBean(Taccount.class, taKey);
                if (ta == null) {
                    ta = new Taccount();
                    ta.setPk(taKey);
                    ta.setCsubsistema(cSubsystem);
                    ta.setCgrupoproducto(cProductGroup);
                    ta.setCproducto(cProduct);
                    // Opening branch and office come from the request itself, while the current
                    // branch and office come from the record values; Integer.valueOf throws
                    // NumberFormatException on non-numeric text.
                    ta.setCsucursal_apertura(pDetail.getOriginBranch());
                    ta.setCoficina_apertura(pDetail.getOriginOffice());
                    ta.setCsucursal(Integer.valueOf(cOriginBranch));
                    ta.setCoficina(Integer.valueOf(cOriginOffice));
                    ta.setCusuario_oficialcuenta(cAccountOfficer);
                    ta.setCtipobanca(cTipoBanca);
                    ta.setCmoneda(cCurrency);
                    ta.setNombrecuenta(cAccountName);
                    // The previous and interbank account numbers both start as the new number
                    // itself.
                    ta.setCuentaanterior(accountNumber);
                    ta.setCuentainterbancaria(accountNumber);
                    // Stores the ACTIVE code "002".
                    ta.setCestatuscuenta(AccountStatusTypes.ACTIVE.getStatus());
                    ta.setCpersona_cliente(Integer.valueOf(cPersonaCliente));
                    ta.setFapertura(pDetail.getAccountingDate());
                    ta.setCusuario_ingreso(pDetail.getUser());
                    Helper.saveOrUpdate(ta);
                }

                /* PARAMETROS PARA LA ENTIDAD TSUBACCOUNTID */
                final TsubaccountidKey tsaiKey = new TsubaccountidKey(accountNumber, pDetail.getCompany(), 0);
                Tsubaccountid tsai = (Tsubaccountid) Helper.getBean(Tsubaccountid.class, tsaiKey);

                if (tsai == null) {
                    tsai = new Tsubaccountid(tsaiKey);
                    Helper.saveOrUpdate(tsai);
                }

                /* PARAMETROS PARA LA ENTIDAD TPERSONACCOUNT */
                TpersonaccountKey tpaKey = new TpersonaccountKey(Integer.valueOf(cPersonaCliente), accountNumber, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, pDetail.getCompany());
                Tpersonaccount tpa = (Tpersonaccount) Helper.getBean(Tpersonaccount.class, tpaKey);

                if (tpa == null) {
                    tpa = new Tpersonaccount(tpaKey, ApplicationDates.getDBTimestamp());

                    // Picks the principal product relationship for the subsystem to tag the
                    // client's link to the account.
                    UtilHB uHb = new UtilHB("from com.torravio.hb.persistence.soli.Tproductrelationshipid tpri where tpri.csubsistema=:cSubsystem and tpri.esprincipal=:isPrincipal");
                    uHb.setString("cSubsystem", cSubsystem);
                    uHb.setString("isPrincipal", "1");
                    List<Tproductrelationshipid> res = uHb.getList(false);
                    // With no principal relationship found the code "SPR" is stored; otherwise the
                    // key of the first result is used.
                    tpa.setCrelacionproducto((res.isEmpty() ? "SPR" : res.get(0).getPk()));
                    tpa.setTitularidad("Y");
                    Helper.saveOrUpdate(tpa);
                }

                // Writing the number back makes the record skip this block on any later pass.
                accountRecord.findFieldByNameCreate("CCUENTA").setValue(accountNumber);
                /* ASOCIAMOS LA CUENTA Y LA CUENTA DE GARANTIA */
                final Record insuranceRecord = this.insuranceTable.findRecordByNumber(this.accountTable.getRecords().indexOf(accountRecord));
                insuranceRecord.findFieldByNameCreate("CCUENTA").setValue(accountNumber);

                String cTipoSeguro = InsuranceHelper.getRecordValue(insuranceRecord, "CTIPOSEGURO");
                // The insurance type is loaded by its code alone.
                Tsafeloanid tsli = (Tsafeloanid) Helper.getBean(Tsafeloanid.class, cTipoSeguro);

                // The warranty link is saved only for a known insurance type whose vida flag is
                // "0"; any other flag, or an unknown type, leaves just the account.
                if (tsli != null && "0".equals(tsli.getVida())) {
                    this.saveInsuranceOperation(pDetail, insuranceRecord, accountNumber);
                }
            }
        }
        return pDetail;
    }

    /**
     * The warranty account comes from the request's control fields rather than from the insurance
     * record, so every insurance record in one request links to the same warranty account.
     */
    public void saveInsuranceOperation(final Detail pDetail, final Record insuranceRecord, final String accountNumber) throws Exception {
        /* obtenemos la cuenta de garantía */
        final String warranty = InsuranceHelper.getControlValue(pDetail, "CCUENTA_GARANTIA");
        final String insuranceType = InsuranceHelper.getRecordValue(insuranceRecord,"TIPOPOLIZA");
        final String insuranceCode = InsuranceHelper.getRecordValue(insuranceRecord, "CTIPOSEGURO");
        // The sequence is taken before the lookup, so the key always uses max plus one.
        final Integer sequence = getInsuranceSequence(warranty, pDetail.getCompany());

        final TsafeloanaccountKey tslaKey = new TsafeloanaccountKey(warranty, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, insuranceCode, pDetail.getCompany(), sequence);
        Tsafeloanaccount tsla = (Tsafeloanaccount) Helper.getBean(Tsafeloanaccount.class, tslaKey);

        // A new link stores the insurance account; an existing one only has its insurance account
        // replaced.
        if (tsla == null) {
            tsla = new Tsafeloanaccount(tslaKey, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, accountNumber);

            // Only policies of type "G" carry a coverage percentage, for example "12.5" becomes
            // BigDecimal 12.5.
            if ("G".equals(insuranceType)) {
                final String porcentajeCober = InsuranceHelper.getRecordValue(insuranceRecord, "PORCENTAJECOBERTURA");
                if (StringUtils.isNotBlank(porcentajeCober)) {
                    tsla.setPorcentajecobertura(BigDecimal.valueOf(Double.valueOf(porcentajeCober)));
                }
            }
        }else{
            tsla.setCcuenta_seguro(accountNumber);
        }
        // Saved in both branches, so an update reaches the database as well as an insert.
        Helper.saveOrUpdate(tsla);
    }

    /**
     * Returns one above the highest sequence found: with existing sequences 1 to 3 it returns 4,
     * and with no rows the query gives null, sequence stays 0 and 1 is returned.
     */
    public Integer getInsuranceSequence(final String pAccount, final Integer cia) {
        Integer sequence = 0;
        final UtilHB utilHB = new UtilHB();
        utilHB.setSentence(HQL_SEQUENCE);
        utilHB.setString("ccuenta", pAccount);
        utilHB.setInteger("cia", cia);
        utilHB.setTimestamp("fhasta", ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP);

        final Object obj = utilHB.getObject();
        if (obj != null) {
            // The query result is converted to Integer before adding one.
            sequence = (Integer) BeanManager.convertObject(obj, Integer.class);
        }
        return sequence + 1;
    }

    /**
     * Reversal undoes nothing; the rows inserted by executeNormal remain.
     */
    @Override
    public Detail executeReverse(Detail detail) throws Exception {
        return detail;
    }

}
