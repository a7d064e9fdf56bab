/*
 * Holds one case type entry as five text fields, each read and written through its own getter and
 * setter with no checking or conversion. ENABLE_ISSUE_TYPE and STATUS are plain strings, so
 * whatever values mark them on or off are interpreted by the callers, not here.
 */
package com.jalnevo.modal;

public class CaseType {
    String CASE_TYPE_ID;
    String ENABLE_ISSUE_TYPE;
    String STATUS;
    String TRO_DESC;
    String CASE_TRO_ID;

    public String getENABLE_ISSUE_TYPE() {
        return ENABLE_ISSUE_TYPE;
    }

    public void setENABLE_ISSUE_TYPE(String value) {
        this.ENABLE_ISSUE_TYPE = value;
    }

    public String getCASE_TYPE_ID() {
        return CASE_TYPE_ID;
    }

    public void setCASE_TYPE_ID(String value) {
        this.CASE_TYPE_ID = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getTRO_DESC() {
        return TRO_DESC;
    }

    public void setTRO_DESC(String value) {
        this.TRO_DESC = value;
    }

    public String getCASE_TRO_ID() {
        return CASE_TRO_ID;
    }

    public void setCASE_TRO_ID(String value) {
        this.CASE_TRO_ID = value;
    }
}
