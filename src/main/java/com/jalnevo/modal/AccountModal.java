/*
 * Holds one account record as a set of String properties, each with a getter and setter that only
 * read or assign its field, with no validation, conversion or derived value. No constructor is
 * declared, so the implicit no-argument one leaves every property null until a setter or
 * same-package code assigns it. Fields are declared in several places among the accessors, and
 * where an instance field is declared has no effect on behaviour.
 */
package com.jalnevo.modal;

public class AccountModal {

    /**
     * These fields have package access. Other classes in com.jalnevo.modal can read and write
     * them directly, bypassing the setters, while code elsewhere must use the accessors.
     */
    String EMP_NAME;
    String CURRENCY_ID;
    String ACCOUNT_ID;
    String CREATE_USER;
    String CREATE_DATE;
    String UPDATE_USER;
    String UPDATE_DATE;
    String CUST_ID;
    String CUST_NAME;
    String TERMS_ID;
    String DEPT_ID;
    String STATUS;
    String EMP_ID;
    /**
     * Returns null when ADDRESS_ID was never assigned; the field it reads is declared below this
     * accessor, which Java permits for instance fields.
     */
    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String ADDRESS_ID) {
        this.ADDRESS_ID = ADDRESS_ID;
    }

    String ADDRESS_ID;

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String DEPT_ID) {
        this.DEPT_ID = DEPT_ID;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getCURRENCY_ID() {
        return CURRENCY_ID;
    }

    public void setCURRENCY_ID(String CURRENCY_ID) {
        this.CURRENCY_ID = CURRENCY_ID;
    }

    /**
     * ACCOUNT_OWNER is separate from EMP_ID and EMP_NAME; setting one never fills the others, so
     * callers must set each value they need.
     */
    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    public void setACCOUNT_OWNER(String ACCOUNT_OWNER) {
        this.ACCOUNT_OWNER = ACCOUNT_OWNER;
    }

    String ACCOUNT_OWNER;

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(String ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }



    /**
     * TAXABLE is kept as a String rather than a boolean; no format is imposed, so whatever the
     * setter receives, null included, comes back unchanged.
     */
    public String getTAXABLE() {
        return TAXABLE;
    }

    public void setTAXABLE(String TAXABLE) {
        this.TAXABLE = TAXABLE;
    }




    public String getCUST_STAT() {
        return CUST_STAT;
    }

    public void setCUST_STAT(String CUST_STAT) {
        this.CUST_STAT = CUST_STAT;
    }

    public String getCUST_TYPE() {
        return CUST_TYPE;
    }

    public void setCUST_TYPE(String CUST_TYPE) {
        this.CUST_TYPE = CUST_TYPE;
    }

    public String getTERMS_ID() {
        return TERMS_ID;
    }

    public void setTERMS_ID(String TERMS_ID) {
        this.TERMS_ID = TERMS_ID;
    }

    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    /**
     * CREDIT_LIMIT is stored as text, so any arithmetic needs parsing by the caller, and
     * Double.parseDouble(null) throws NullPointerException when the field was never set.
     */
    public String getCREDIT_LIMIT() {
        return CREDIT_LIMIT;
    }

    public void setCREDIT_LIMIT(String CREDIT_LIMIT) {
        this.CREDIT_LIMIT = CREDIT_LIMIT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * CREATE_DATE, UPDATE_DATE and OPEN_DATE are plain Strings with no enforced format, so
     * ordering them with compareTo is lexical and matches chronology only when the text format
     * sorts that way, for example year first.
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getSHIP_ID() {
        return SHIP_ID;
    }

    public void setSHIP_ID(String SHIP_ID) {
        this.SHIP_ID = SHIP_ID;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public String getDIVISION_ID() {
        return DIVISION_ID;
    }

    public void setDIVISION_ID(String DIVISION_ID) {
        this.DIVISION_ID = DIVISION_ID;
    }

    public String getPRICE_OPTION() {
        return PRICE_OPTION;
    }

    public void setPRICE_OPTION(String PRICE_OPTION) {
        this.PRICE_OPTION = PRICE_OPTION;
    }

    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    public void setCONTACT_ID(String CONTACT_ID) {
        this.CONTACT_ID = CONTACT_ID;
    }

    public String getOPEN_DATE() {
        return OPEN_DATE;
    }

    public void setOPEN_DATE(String OPEN_DATE) {
        this.OPEN_DATE = OPEN_DATE;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }

    /**
     * Though declared after all the accessors, these fields belong to every instance like the
     * others and start as null until assigned.
     */
    String CUST_STAT;
    String CUST_TYPE;
    String TAXABLE;
    String  CREDIT_LIMIT;
    String  SHIP_ID;
    String  DIVISION_ID;
    String  PRICE_OPTION;
    String  CONTACT_ID;
    String  OPEN_DATE;

}
