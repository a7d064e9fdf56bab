/*
 * Holds one record as text fields with matching getter and setter pairs, all marked @Expose for
 * Gson. Values are stored exactly as given, with no defaults, trimming or checks, so an unset
 * field stays null.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGIN_PRODUCT_MAST {

    /**
     * The ID is compared as text, so under equals "007" and "7" are different keys.
     */
    @Expose
    public String PRODUCT_ID;
    @Expose
    public String PRODUCT_DESC;
    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String STATUS;
    /**
     * Free text is stored as given, with no length limit. Setting it to null makes a default Gson
     * leave the key out when writing, because Gson skips null fields unless serializeNulls is on.
     */
    @Expose
    public String NOTES;


    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_DESC() {
        return PRODUCT_DESC;
    }

    public void setPRODUCT_DESC(String PRODUCT_DESC) {
        this.PRODUCT_DESC = PRODUCT_DESC;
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

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

}
