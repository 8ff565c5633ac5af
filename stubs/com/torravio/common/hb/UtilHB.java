/*
 * The no-argument constructor leaves no query, so setSentence must precede every setter and
 * getter.
 */
package com.torravio.common.hb;

import com.torravio.common.Helper;

import java.sql.Timestamp;
import java.util.List;

import org.hibernate.query.Query;

/** Stand-in for the Torravio framework: runs an HQL sentence with named parameters on Helper's session. */
public class UtilHB {

    private Query<?> query;

    public UtilHB() {
    }

    public UtilHB(String pSentence) {
        setSentence(pSentence);
    }

    public void setSentence(String pSentence) {
        query = Helper.getSession().createQuery(pSentence);
    }

    public void setString(String pName, String pValue) {
        query.setParameter(pName, pValue);
    }

    public void setInteger(String pName, Integer pValue) {
        query.setParameter(pName, pValue);
    }

    public void setTimestamp(String pName, Timestamp pValue) {
        query.setParameter(pName, pValue);
    }

    public List getList(boolean pCache) {
        return query.setCacheable(pCache).list();
    }

    public Object getObject() {
        return query.uniqueResult();
    }

}
