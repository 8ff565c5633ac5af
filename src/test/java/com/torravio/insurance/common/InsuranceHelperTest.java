/*
 * Checks that only the upper-case "FINANCIAL" counts as a financial process, and that
 * getCallerName names the class calling the method that asks for it.
 */
package com.torravio.insurance.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InsuranceHelperTest {

    @Test
    public void financialProcessIsOnlyFinancial() {
        assertTrue(InsuranceHelper.isFinancialProcess("FINANCIAL"));
        assertFalse(InsuranceHelper.isFinancialProcess("financial"));
    }

    @Test
    public void callerNameIsClassThatCalledTheAskingMethod() {
        // The anonymous class InsuranceHelperTest$1 is the asker, so the expected name is that of
        // its caller, the test method's class.
        final Object asker = new Object() {
            @Override
            public String toString() {
                return InsuranceHelper.getCallerName();
            }
        };
        assertEquals(InsuranceHelperTest.class.getName(), asker.toString());
    }

}
