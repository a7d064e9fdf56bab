/*
 * Holds one unit-of-measure row as Gson-exposed string fields, with a public no-arg constructor
 * for creating it empty and a plain getter and setter for each field.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGSM_UOM
{
    /**
     * UOM_DEC and UOM_DESC are separate fields with separate JSON keys, so setting one leaves the
     * other untouched.
     */
    @Expose
    public String UOM_DEC;
    @Expose
    public String UOM_ID;
    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String UOM_DESC;
    /**
     * DEFAULT is a legal Java name because keywords are case-sensitive, and it becomes the JSON
     * key as written; its value is text, not a boolean.
     */
    @Expose
    public String DEFAULT;

    /**
     * All fields start null, and Gson omits nulls by default, so unset values are absent from the
     * serialised output.
     */
    public  TGSM_UOM(){}
    public String getUOM_DEC() {
        return UOM_DEC;
    }

    public void setUOM_DEC(String value) {
        UOM_DEC = value;
    }

    public String getUOM_ID() {
        return UOM_ID;
    }

    public void setUOM_ID(String value) {
        UOM_ID = value;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String value) {
        CREATE_USER = value;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String value) {
        UPDATE_DATE = value;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String value) {
        CREATE_DATE = value;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String value) {
        UPDATE_USER = value;
    }

    public String getUOM_DESC() {
        return UOM_DESC;
    }

    public void setUOM_DESC(String value) {
        UOM_DESC = value;
    }

    public String getDEFAULT() {
        return DEFAULT;
    }

    public void setDEFAULT(String value) {
        DEFAULT = value;
    }
}
