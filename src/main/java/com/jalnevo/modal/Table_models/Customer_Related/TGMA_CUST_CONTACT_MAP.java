package com.jalnevo.modal.Table_models.Customer_Related;

import com.google.gson.annotations.Expose;

public class TGMA_CUST_CONTACT_MAP {
    @Expose    public String     ADDRESS_ID ;
    @Expose    public String     CUST_ID ;
    @Expose    public String     UPDATE_DATE ;
    /**
     * Both type fields are free text; no list of allowed values is enforced here.
     */
    @Expose    public String ADDRESS_TYPE ;
    @Expose    public String  CONTACT_ID ;
    @Expose    public String UPDATE_USER ;
    @Expose    public String CONTACT_TYPE ;

    public String getADDRESS_ID() {
        return ADDRESS_ID;
    }

    public void setADDRESS_ID(String ADDRESS_ID) {
        this.ADDRESS_ID = ADDRESS_ID;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getADDRESS_TYPE() {
        return ADDRESS_TYPE;
    }

    public void setADDRESS_TYPE(String ADDRESS_TYPE) {
        this.ADDRESS_TYPE = ADDRESS_TYPE;
    }

    public String getCONTACT_ID() {
        return CONTACT_ID;
    }

    public void setCONTACT_ID(String CONTACT_ID) {
        this.CONTACT_ID = CONTACT_ID;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCONTACT_TYPE() {
        return CONTACT_TYPE;
    }

    public void setCONTACT_TYPE(String CONTACT_TYPE) {
        this.CONTACT_TYPE = CONTACT_TYPE;
    }


}
