/*
 * Stores one tax record: location keys (COUNTRY_ID, STATE_ID, COUNTY, CITY, ZIP), the separate tax
 * components, a TOTAL_TAX, a SR_NO and create/update stamps, all as Gson-exposed strings. Every
 * field is public and also reachable through a plain getter and setter, and the two routes have
 * the same effect. No method combines or checks the values.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGMA_CUSTOMIZE_TAX {

    @Expose
    public String CITY;

    /**
     * Each tax component is text, so summing or comparing them means parsing first. A null or
     * non-numeric value makes Double.parseDouble throw.
     */
    @Expose
    public String CITY_TAX;

    @Expose
    public String COUNTRY_ID;

    @Expose
    public String COUNTY;

    @Expose
    public String COUNTY_TAX;

    @Expose
    public String CREATE_DATE;

    @Expose
    public String CREATE_USER;

    /**
     * SR_NO is a string like the rest, so sorting by it compares text, and "10" sorts before "9".
     */
    @Expose
    public String SR_NO;

    @Expose
    public String STATE_ID;

    @Expose
    public String STATE_TAX;

    @Expose
    public String TANNING_TAX;

    /**
     * TOTAL_TAX is stored, not computed. If TOTAL_TAX is "7" and a caller then calls
     * setCITY_TAX("2"), getTOTAL_TAX() still returns "7" until TOTAL_TAX is set as well.
     */
    @Expose
    public String TOTAL_TAX;

    @Expose
    public String UPDATE_DATE;

    @Expose
    public String UPDATE_USER;

    /**
     * ZIP is kept as text, so leading zeros survive where a numeric type would drop them.
     */
    @Expose
    public String ZIP;

    public String getCOUNTY_TAX() {
        return COUNTY_TAX;
    }

    public void setCOUNTY_TAX(String COUNTY_TAX) {
        this.COUNTY_TAX = COUNTY_TAX;
    }

    public String getTANNING_TAX() {
        return TANNING_TAX;
    }

    public void setTANNING_TAX(String TANNING_TAX) {
        this.TANNING_TAX = TANNING_TAX;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getSTATE_TAX() {
        return STATE_TAX;
    }

    public void setSTATE_TAX(String STATE_TAX) {
        this.STATE_TAX = STATE_TAX;
    }

    public String getTOTAL_TAX() {
        return TOTAL_TAX;
    }

    public void setTOTAL_TAX(String TOTAL_TAX) {
        this.TOTAL_TAX = TOTAL_TAX;
    }

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public String getCOUNTY() {
        return COUNTY;
    }

    public void setCOUNTY(String COUNTY) {
        this.COUNTY = COUNTY;
    }

    public String getZIP() {
        return ZIP;
    }

    public void setZIP(String ZIP) {
        this.ZIP = ZIP;
    }

    public String getSTATE_ID() {
        return STATE_ID;
    }

    public void setSTATE_ID(String STATE_ID) {
        this.STATE_ID = STATE_ID;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getCITY_TAX() {
        return CITY_TAX;
    }

    public void setCITY_TAX(String CITY_TAX) {
        this.CITY_TAX = CITY_TAX;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }
}
