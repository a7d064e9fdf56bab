/*
 * Holds one CUST_ID, LOCATION_ID and LOCATION_DESC row as a Gson model; all three String fields
 * carry @Expose and map to JSON keys of the same name, and the accessors read or assign them with
 * no checks.
 */
package com.jalnevo.modal.Table_models.Pantry_Related;

import com.google.gson.annotations.Expose;

public class TGIN_CUST_PANTRY {

    @Expose
    public String CUST_ID;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String LOCATION_DESC;

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }
}
