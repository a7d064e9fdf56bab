/*
 * Holds one CUST_ID, CUST_NAME and SPL_INSTRUCTIONS row as a Gson model. Each String field carries
 * @Expose under a JSON key equal to its name, stays null when that key is absent, and is read or
 * assigned directly by its accessors.
 */
package com.jalnevo.modal.Table_models.Pantry_Related;

import com.google.gson.annotations.Expose;

public class TGIN_PANTRY_CUSTOMERS {

    @Expose
    public String CUST_ID;
    @Expose
    public String SPL_INSTRUCTIONS;
    @Expose
    public String CUST_NAME;

    public String getSPL_INSTRUCTIONS() {
        return SPL_INSTRUCTIONS;
    }

    public void setSPL_INSTRUCTIONS(String SPL_INSTRUCTIONS) {
        this.SPL_INSTRUCTIONS = SPL_INSTRUCTIONS;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }
}
