/*
 * Holds one customer master record in public String fields, every one marked @Expose, for Gson to
 * read and write under an expose-only configuration. Amounts, dates, counts and flags are kept as
 * raw text with no validation. All fields default to null apart from the nickname's empty string.
 * Gson sets fields reflectively, so it never calls the setters; callers may use either the
 * accessors or the fields.
 */
package com.jalnevo.modal.Table_models.Customer_Related;

import com.google.gson.annotations.Expose;

/**
 * The implicit no-argument constructor is what Gson invokes, and it applies the nickname
 * initializer before any JSON values are copied in.
 */
public class TGMA_CUST_MAST {

    @Expose public String CUST_NAME;
    /**
     * A missing key keeps this empty default. A JSON null or setCUST_NICK_NAME(null) clears it,
     * and default Gson output then leaves the key out.
     */
    @Expose public String   CUST_NICK_NAME="" ;
    @Expose public String   CREATE_USER ;
    @Expose public String   CREATE_DATE ;
    @Expose public String CUST_STAT ;
    @Expose public String CUST_TYPE ;
    @Expose public String CUST_ADD ;
    @Expose public String CUST_CITY ;
    /**
     * Gson accepts a JSON number here and stores it as text, for example 1200 becomes "1200". On
     * output it is written quoted, so callers must parse it and handle null.
     */
    @Expose public String CREDIT_LIMIT ;
    @Expose public String CUST_ID ;
    @Expose public String COMPANY_ID ;
    @Expose public String   CUST_SUGAR_TAX ;
    @Expose public String     ADDRESS_ID ;
    @Expose public String          EMP_ID ;
    @Expose public String     EMP_NAME ;
    @Expose public String  DEPT_ID ;
    /**
     * Counts are strings too, so an absent count reads as null, not zero.
     */
    @Expose public String CUSTOMER_HISTORY_COUNT;
    @Expose public String         DIVISION_ID ;
    @Expose public String        UPDATE_USER ;
    @Expose public String     UPDATE_DATE ;
    @Expose public String   CONTACT_ID  ;
    @Expose public String   OPEN_DATE ;
    @Expose public String     PRICE_OPTION;
    @Expose public String      ROUTE_NAME;
    @Expose public String     SHIP_ID ;
    @Expose public String  TERMS_ID  ;
    /**
     * A JSON boolean here is stored as "true" or "false" by Gson's String adapter. Any check on it
     * is a string comparison made by the caller.
     */
    @Expose public String         TAXABLE ;
    @Expose public String     CURRENCY_ID;
    @Expose public String    SALES_TAX;
    @Expose public String   ACCOUNT_OWNER  ;
    @Expose public String   ACCOUNT_ID ;
    @Expose public String STATUS;
    @Expose public String   EQUIPMENT_COUNT;

    public String getCUSTOMER_HISTORY_COUNT() {
        return CUSTOMER_HISTORY_COUNT;
    }
    /**
     * No setter validates or trims its argument, and deserialization bypasses every setter.
     */
    public void setCUSTOMER_HISTORY_COUNT(String CUSTOMER_HISTORY_COUNT) {
        this.CUSTOMER_HISTORY_COUNT = CUSTOMER_HISTORY_COUNT;
    }
    public String getEQUIPMENT_COUNT() {
        return EQUIPMENT_COUNT;
    }

    public void setEQUIPMENT_COUNT(String EQUIPMENT_COUNT) {
        this.EQUIPMENT_COUNT = EQUIPMENT_COUNT;
    }

    public String getCUST_SUGAR_TAX() {
        return CUST_SUGAR_TAX;
    }

    public void setCUST_SUGAR_TAX(String CUST_SUGAR_TAX) {
        this.CUST_SUGAR_TAX = CUST_SUGAR_TAX;
    }

    public String getSALES_TAX() {
        return SALES_TAX;
    }

    public void setSALES_TAX(String SALES_TAX) {
        this.SALES_TAX = SALES_TAX;
    }

    public String getROUTE_NAME() {
        return ROUTE_NAME;
    }

    public void setROUTE_NAME(String ROUTE_NAME) {
        this.ROUTE_NAME = ROUTE_NAME;
    }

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
     * Gives the empty string for any instance that never had this key set, so a null check is
     * needed only after an explicit null assignment.
     */
    public String getCUST_NICK_NAME() {
        return CUST_NICK_NAME;
    }

    public void setCUST_NICK_NAME(String CUST_NICK_NAME) {
        this.CUST_NICK_NAME = CUST_NICK_NAME;
    }

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String ADDRESS_ID) {
        this.ADDRESS_ID = ADDRESS_ID;
    }

    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(String ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    public String getACCOUNT_OWNER() {
        return ACCOUNT_OWNER;
    }

    public void setACCOUNT_OWNER(String ACCOUNT_OWNER) {
        this.ACCOUNT_OWNER = ACCOUNT_OWNER;
    }

    public String getDIVISION_ID() {
        return DIVISION_ID;
    }

    public void setDIVISION_ID(String DIVISION_ID) {
        this.DIVISION_ID = DIVISION_ID;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    public String getCUST_CITY() {
        return CUST_CITY;
    }

    public void setCUST_CITY(String CUST_CITY) {
        this.CUST_CITY = CUST_CITY;
    }

    public String getCUST_ADD() {
        return CUST_ADD;
    }

    public void setCUST_ADD(String CUST_ADD) {
        this.CUST_ADD = CUST_ADD;
    }



}
