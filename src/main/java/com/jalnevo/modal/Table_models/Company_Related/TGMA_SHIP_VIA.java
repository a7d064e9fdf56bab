/*
 * Represents one ship-via entry: SHIP_ID, the SHIP_VIA text, and who created or last updated it
 * and when. All fields are Gson-exposed strings with plain accessors.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGMA_SHIP_VIA {

    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    /**
     * SHIP_ID is text, so lookups must compare with equals rather than ==. Under that comparison,
     * "01" and "1" are different ids.
     */
    @Expose
    public String SHIP_ID;

    @Expose
    public String SHIP_VIA;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String UPDATE_USER;

    public String getSHIP_VIA() {
        return SHIP_VIA;
    }

    /**
     * The setter stores the given value as is, including null or an empty string.
     */
    public void setSHIP_VIA(String SHIP_VIA) {
        this.SHIP_VIA = SHIP_VIA;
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

    public String getSHIP_ID() {
        return SHIP_ID;
    }

    public void setSHIP_ID(String SHIP_ID) {
        this.SHIP_ID = SHIP_ID;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }
}
