/*
 * Holds one vendor purchase-order record as Gson-exposed string fields whose JSON keys match their
 * names, with a getter and setter per field that only read or assign it.
 */
package com.jalnevo.modal.Table_models.MaterialReceipt_Related;

import com.google.gson.annotations.Expose;

public class TGMA_VENDORS
{
    /**
     * The order date is kept as text, and no format is checked here.
     */
    @Expose
    public String PUR_ORD_DATE;
    @Expose
    public String LOCATION_ID;
    /**
     * ALL_ITEMS is a single string rather than a list of lines, so any structure inside it must be
     * parsed by the caller.
     */
    @Expose
    public String ALL_ITEMS;
    @Expose
    public String EMP_ID;
    @Expose
    public String VNDR_NAME;
    /**
     * VNDR_ID and PUR_ORD_NO are strings, so identifiers with leading zeros or letters keep them
     * unchanged.
     */
    @Expose
    public String VNDR_ID;
    @Expose
    public String PUR_ORD_NO;

    public String getPUR_ORD_DATE() {
        return PUR_ORD_DATE;
    }

    public void setPUR_ORD_DATE(String value) {
        PUR_ORD_DATE = value;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String value) {
        LOCATION_ID = value;
    }

    public String getALL_ITEMS() {
        return ALL_ITEMS;
    }

    public void setALL_ITEMS(String value) {
        ALL_ITEMS = value;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String value) {
        EMP_ID = value;
    }

    public String getVNDR_NAME() {
        return VNDR_NAME;
    }

    public void setVNDR_NAME(String value) {
        VNDR_NAME = value;
    }

    public String getVNDR_ID() {
        return VNDR_ID;
    }

    public void setVNDR_ID(String value) {
        VNDR_ID = value;
    }

    public String getPUR_ORD_NO() {
        return PUR_ORD_NO;
    }

    public void setPUR_ORD_NO(String value) {
        PUR_ORD_NO = value;
    }
}
