/*
 * Holds one user's identity values and case sync settings as five Gson-exposed strings with plain
 * accessors. Nothing here parses or checks them, and each stays null until set or read from JSON.
 */
package com.jalnevo.modal.Table_models;

import com.google.gson.annotations.Expose;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TGCC_LOGGEDIN_USER {
    @Expose
    public String EMP_NAME;
    @Expose
    public String USER_ID;
    @Expose
    public String EMP_ID;
    @Expose
    public String CASE_SYNC_TIME;
    @Expose
    public String CASE_SYNC_USER_TYPE;

    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public void setEMP_NAME(String value) {
        this.EMP_NAME = value;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String value) {
        this.USER_ID = value;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String value) {
        this.EMP_ID = value;
    }

    // CASE_SYNC_TIME is kept as text, so comparing or advancing it needs parsing outside this
    // class. An unset value stays null rather than zero.
    public String getCASE_SYNC_TIME() {
        return CASE_SYNC_TIME;
    }

    public void setCASE_SYNC_TIME(String value) {
        this.CASE_SYNC_TIME = value;
    }

    public String getCASE_SYNC_USER_TYPE() {
        return CASE_SYNC_USER_TYPE;
    }

    public void setCASE_SYNC_USER_TYPE(String value) {
        this.CASE_SYNC_USER_TYPE = value;
    }
}
