package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

/**
 * Gson model with four text fields, each keyed by its own name. PARTS_CATEGORY_ID and
 * EQUIPMENT_PARTS_ID use the same key names as in TGSFA_CASE_CAT_PARTS_ASSIGN, so renaming one
 * here changes its key for this class only.
 */
public class TGSFA_CASE_CATEGORY_PARTS {
    @Expose
    public String CREATE_USER;
    @Expose
    public String EQUIPMENT_PARTS_ID;
    /**
     * Raw text, with no date format checked on set or on parse.
     */
    @Expose
    public String CREATE_DATE;
    @Expose
    public String PARTS_CATEGORY_ID;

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

}
