/*
 * Holds one parts category as four @Expose String fields with getters and setters that pass values
 * through unchanged. Every field starts as null.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_PARTS_CATEGORY {

    @Expose
    public String CREATE_USER;
    @Expose
    public String CREATE_DATE;
    /**
     * PARTS_CATEGORY_ID is a string, so IDs compare and sort as text rather than as numbers.
     */
    @Expose
    public String PARTS_CATEGORY_ID;
    @Expose
    public String PARTS_CATEGORY_DESC;

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getPARTS_CATEGORY_ID() {
        return PARTS_CATEGORY_ID;
    }

    public void setPARTS_CATEGORY_ID(String PARTS_CATEGORY_ID) {
        this.PARTS_CATEGORY_ID = PARTS_CATEGORY_ID;
    }

    public String getPARTS_CATEGORY_DESC() {
        return PARTS_CATEGORY_DESC;
    }

    public void setPARTS_CATEGORY_DESC(String PARTS_CATEGORY_DESC) {
        this.PARTS_CATEGORY_DESC = PARTS_CATEGORY_DESC;
    }
}
