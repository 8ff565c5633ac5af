/*
 * Uses only company, subsystem, branch and office: with no Taccountid rows, "06", 10 and 20 give
 * 06010020000001.
 */
package com.torravio.general.helper;

import com.torravio.common.hb.UtilHB;

/** Stand-in for the Torravio framework: gives a company's accounts new numbers. */
public final class GeneralHelper {

    private static final GeneralHelper INSTANCE = new GeneralHelper();

    public static GeneralHelper getInstance() {
        return INSTANCE;
    }

    public String getAccountNumber(Integer pCompany, String pSubsystem, String pProductGroup, String pProduct, String pBankingType, String pSegment, Integer pBranch, Integer pOffice, String pCurrency) {
        final UtilHB count = new UtilHB("select count(*) from com.torravio.hb.persistence.acco.Taccountid t where t.pk.cpersona_compania=:cia");
        count.setInteger("cia", pCompany);
        return String.format("%s%03d%03d%06d", pSubsystem, pBranch, pOffice, (Long) count.getObject() + 1);
    }

}
