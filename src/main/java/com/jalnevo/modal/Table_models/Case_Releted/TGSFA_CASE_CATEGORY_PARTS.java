/*
 * Holds one record that links an equipment parts id to a parts category id, with the creating user
 * and date, all as strings. Every field has @Expose, so a Gson that serializes only exposed fields
 * still maps all four under their own names.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_CATEGORY_PARTS {

    @Expose

    public String CREATE_USER;
    @Expose

    public String EQUIPMENT_PARTS_ID;
    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text the JSON
     * carries is stored as is.
     */
    @Expose

    public String CREATE_DATE;
    @Expose

    public String PARTS_CATEGORY_ID;

    /**
     *
     * @return
     * The CREATEUSER
     */
    public String getCREATE_USER() {
        return CREATE_USER;
    }

    /**
     *
     * @param CREATEUSER
     * The CREATE_USER
     */
    public void setCREATE_USER(String CREATEUSER) {
        this.CREATE_USER = CREATEUSER;
    }

    /**
     *
     * @return
     * The EQUIPMENTPARTSID
     */
    public String getEQUIPMENT_PARTS_ID() {
        return EQUIPMENT_PARTS_ID;
    }

    /**
     *
     * @param EQUIPMENTPARTSID
     * The EQUIPMENT_PARTS_ID
     */
    public void setEQUIPMENT_PARTS_ID(String EQUIPMENTPARTSID) {
        this.EQUIPMENT_PARTS_ID = EQUIPMENTPARTSID;
    }

    /**
     *
     * @return
     * The CREATEDATE
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    /**
     *
     * @param CREATEDATE
     * The CREATE_DATE
     */
    public void setCREATE_DATE(String CREATEDATE) {
        this.CREATE_DATE = CREATEDATE;
    }

    /**
     *
     * @return
     * The PARTSCATEGORYID
     */
    public String getPARTS_CATEGORY_ID() {
        return PARTS_CATEGORY_ID;
    }

    /**
     *
     * @param PARTSCATEGORYID
     * The PARTS_CATEGORY_ID
     */
    public void setPARTS_CATEGORY_ID(String PARTSCATEGORYID) {
        // Null is accepted and clears the field; Gson then leaves the key out on output unless
        // null serialization is switched on.
        this.PARTS_CATEGORY_ID = PARTSCATEGORYID;
    }

}
