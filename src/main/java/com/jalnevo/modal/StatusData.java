/*
 * Holds one case-status record, with a status, a case status id and description, and create and
 * update user and date, as package-private Strings behind plain accessors.
 */
package com.jalnevo.modal;

public class StatusData {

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

    public String getCASE_STATUS_DESC() {
        return CASE_STATUS_DESC;
    }

    public void setCASE_STATUS_DESC(String CASE_STATUS_DESC) {
        this.CASE_STATUS_DESC = CASE_STATUS_DESC;
    }

    public String getCASE_STATUS_ID() {
        return CASE_STATUS_ID;
    }

    public void setCASE_STATUS_ID(String CASE_STATUS_ID) {
        this.CASE_STATUS_ID = CASE_STATUS_ID;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    /**
     * Package-private fields, so access from outside this package goes through the accessors.
     * STATUS, CASE_STATUS_ID and CASE_STATUS_DESC are set separately, and none is derived from
     * another. The dates stay unparsed text.
     */
    String CASE_STATUS_ID;
    String UPDATE_USER;
    String STATUS;
    String CREATE_DATE;
    String CREATE_USER;
    String UPDATE_DATE;
    String CASE_STATUS_DESC;

}
