/*
 * Holds one record as text fields with getter and setter pairs, all marked @Expose for Gson.
 * PARENT_CAT and COMPANY_ID start as "", while every other field starts as null.
 */
package com.jalnevo.modal.Table_models.Items_Related;

import com.google.gson.annotations.Expose;

public class TGMA_ITEM_CATEGORY {

    @Expose
    public String CATEGORY_DESC;
    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String CATEGORY_ID;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String STATUS;
    @Expose
    public String NOTES;


    /**
     * Gson builds this class through its implicit no-arg constructor. If the JSON has no
     * PARENT_CAT key, the field therefore stays "", and serializing a new object writes
     * "PARENT_CAT":"" while unset fields such as NOTES are left out. An explicit JSON null still
     * overwrites it with null.
     */
    @Expose
    public String PARENT_CAT = "";

    public String getPARENT_CAT() {
        return PARENT_CAT;
    }

    public void setPARENT_CAT(String PARENT_CAT) {
        this.PARENT_CAT = PARENT_CAT;
    }



    public String getCATEGORY_DESC() {
        return CATEGORY_DESC;
    }

    public void setCATEGORY_DESC(String CATEGORY_DESC) {
        this.CATEGORY_DESC = CATEGORY_DESC;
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

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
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

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    /**
     * The field is declared after its accessors, which Java allows. It gets the same "" default
     * and JSON behaviour as PARENT_CAT.
     */
    @Expose
    public String COMPANY_ID="";

}
