/*
 * Holds one row linking ADDRESS_ID to CUST_ID, together with BRANCH_ID, ADDRESS_TYPE, UPDATE_DATE
 * and UPDATE_USER. All six are Gson-exposed strings with plain accessors and no checks.
 */
package com.jalnevo.modal.Table_models.Address_Related;

import com.google.gson.annotations.Expose;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TGMA_CUST_ADD_MAP {
    @Expose
    public String ADDRESS_ID;
    @Expose
    public String CUST_ID;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String BRANCH_ID;
    @Expose
    public String ADDRESS_TYPE;
    @Expose
    public String UPDATE_USER;

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String value) {
        this.ADDRESS_ID = value;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String value) {
        this.CUST_ID = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String value) {
        this.UPDATE_DATE = value;
    }

    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    public void setBRANCH_ID(String value) {
        this.BRANCH_ID = value;
    }

    // ADDRESS_TYPE is free text here. No set of allowed values is enforced, so any string,
    // including null, is accepted and serialized as given.
    public String getADDRESS_TYPE() {
        return ADDRESS_TYPE;
    }

    public void setADDRESS_TYPE(String value) {
        this.ADDRESS_TYPE = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String value) {
        this.UPDATE_USER = value;
    }
}
