package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

/**
 * Gson model in which every field is exposed, so an expose-only Gson reads and writes all six.
 * Keys equal field names, and any key missing from the JSON leaves its field null.
 */
public class TGSFA_CASE_CAT_PARTS_ASSIGN {
    @Expose
    public String EQUIP_REF_NO;
    /**
     * Kept as text, so in a string comparison "10" sorts before "9". Parse the value before
     * ordering rows by it, and guard against null or "" first.
     */
    @Expose
    public String SR_NO;
    @Expose
    public String PARTS_CATEGORY_ID;
    @Expose
    public String EQUIPMENT_PARTS_ID;
    /**
     * Setters here store whatever they are given, null included, with no validation.
     */
    @Expose
    public String CREATE_USER;
    @Expose
    public String CREATE_DATE;

    /**
     * @return The EQUIP_REF_NO
     */
    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    /**
     * @param EQUIP_REF_NO The EQUIP_REF_NO
     */
    public void setEQUIP_REF_NO(String EQUIP_REF_NO) {
        this.EQUIP_REF_NO = EQUIP_REF_NO;
    }

    /**
     * @return The SR_NO
     */
    public String getSR_NO() {
        return SR_NO;
    }

    /**
     * @param SR_NO The SR_NO
     */
    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    /**
     * @return The PARTS_CATEGORY_ID
     */
    public String getPARTS_CATEGORY_ID() {
        return PARTS_CATEGORY_ID;
    }

    /**
     * @param PARTS_CATEGORY_ID The PARTS_CATEGORY_ID
     */
    public void setPARTS_CATEGORY_ID(String PARTS_CATEGORY_ID) {
        this.PARTS_CATEGORY_ID = PARTS_CATEGORY_ID;
    }

    /**
     * @return The EQUIPMENT_PARTS_ID
     */
    public String getEQUIPMENT_PARTS_ID() {
        return EQUIPMENT_PARTS_ID;
    }

    /**
     * @param EQUIPMENT_PARTS_ID The EQUIPMENT_PARTS_ID
     */
    public void setEQUIPMENT_PARTS_ID(String EQUIPMENT_PARTS_ID) {
        this.EQUIPMENT_PARTS_ID = EQUIPMENT_PARTS_ID;
    }

    /**
     * @return The CREATE_USER
     */
    public String getCREATE_USER() {
        return CREATE_USER;
    }

    /**
     * @param CREATE_USER The CREATE_USER
     */
    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    /**
     * @return The CREATE_DATE
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    /**
     * @param CREATE_DATE The CREATE_DATE
     */
    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

}
