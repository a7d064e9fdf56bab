/*
 * Holds one shipping record, with an id, a ship-via value and create and update user and date, as
 * Strings behind plain getters and setters.
 */
package com.jalnevo.modal;

public class ShipModal {

    public String getSHIP_ID() {
        return SHIP_ID;
    }

    public void setSHIP_ID(String SHIP_ID) {
        this.SHIP_ID = SHIP_ID;
    }

    public String getSHIP_VIA() {
        return SHIP_VIA;
    }

    public void setSHIP_VIA(String SHIP_VIA) {
        this.SHIP_VIA = SHIP_VIA;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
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

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    /**
     * Package-private fields, so code outside this package reaches them only through the
     * accessors. Each is null until set, and the dates stay unparsed text.
     */
    String SHIP_ID;
    String SHIP_VIA;
    String CREATE_USER;
    String CREATE_DATE;
    String UPDATE_USER;
    String UPDATE_DATE;
}
