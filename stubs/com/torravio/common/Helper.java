package com.torravio.common;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/** Stand-in for the Torravio framework: one Hibernate session per thread on the in-memory H2 database. */
public final class Helper {

    private static final SessionFactory FACTORY = new Configuration().configure().buildSessionFactory();
    private static final ThreadLocal<Session> SESSION = ThreadLocal.withInitial(FACTORY::openSession);

    public static Session getSession() {
        return SESSION.get();
    }

    public static Object getBean(Class<?> pClass, Serializable pKey) {
        return getSession().get(pClass, pKey);
    }

    public static void saveOrUpdate(Object pBean) {
        getSession().saveOrUpdate(pBean);
    }

}
