/*
 * Holds four employee values as public strings with getters and setters. Unlike APP_MENU or
 * TGMA_CUST_ADD, its fields have no @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation would skip every one of them.
 */
package com.jalnevo.modal.Table_models;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TECHPERSON_MODAL {
    public String EMP_NAME;
    public String EMP_ID;
    public String EX_EMPLOYEE;
    public String EMP_EMAIL;

    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public void setEMP_NAME(String value) {
        this.EMP_NAME = value;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String value) {
        this.EMP_ID = value;
    }

    public String getEX_EMPLOYEE() {
        return EX_EMPLOYEE;
    }

    public void setEX_EMPLOYEE(String value) {
        this.EX_EMPLOYEE = value;
    }

    public String getEMP_EMAIL() {
        return EMP_EMAIL;
    }

    public void setEMP_EMAIL(String value) {
        this.EMP_EMAIL = value;
    }
}
