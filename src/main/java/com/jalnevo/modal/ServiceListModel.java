/*
 * Holds one service list row, with its identifiers, creating user, amount and check-in date, as
 * public Strings that are never parsed or validated.
 */
package com.jalnevo.modal;

public class ServiceListModel {

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setBUG_NUMBER(String BUG_NUMBER) {
        this.BUG_NUMBER = BUG_NUMBER;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String BUG_NUMBER;
    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getCHECKIN_DATE() {
        return CHECKIN_DATE;
    }

    public void setCHECKIN_DATE(String CHECKIN_DATE) {
        this.CHECKIN_DATE = CHECKIN_DATE;
    }

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    public void setSERVICE_ID(String SERVICE_ID) {
        this.SERVICE_ID = SERVICE_ID;
    }

    public String CREATE_USER;
    /**
     * AMOUNT and CHECKIN_DATE stay as raw text, so any sorting or arithmetic needs parsing by the
     * caller.
     */
    public String AMOUNT;
    public String CHECKIN_DATE;
    public String SERVICE_ID;
}
