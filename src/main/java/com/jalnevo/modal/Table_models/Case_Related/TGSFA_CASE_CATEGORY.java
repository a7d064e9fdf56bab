/*
 * Holds one case category record as three string fields that Gson maps to JSON keys of the same
 * names; the fields can be read and written directly or through the accessors.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_CATEGORY {
    @Expose
    public String CASE_TRO_ID;
    @Expose
    public String TRO_DESC;

    @Expose
    public String ENABLE_ISSUE_TYPE;


    /**
     * @return The CASE_TRO_ID
     */
    public String getCASE_TRO_ID() {
        return CASE_TRO_ID;
    }

    /**
     * @param CASE_TRO_ID The CASE_TRO_ID
     */
    public void setCASE_TRO_ID(String CASE_TRO_ID) {
        this.CASE_TRO_ID = CASE_TRO_ID;
    }

    /**
     * @return The TRO_DESC
     */
    public String getTRO_DESC() {
        return TRO_DESC;
    }

    /**
     * @param TRO_DESC The TRO_DESC
     */
    public void setTRO_DESC(String TRO_DESC) {
        this.TRO_DESC = TRO_DESC;
    }
    /**
     * ENABLE_ISSUE_TYPE is stored as raw text; nothing here parses or validates it.
     */
    public String getENABLE_ISSUE_TYPE() {
        return ENABLE_ISSUE_TYPE;
    }

    public void setENABLE_ISSUE_TYPE(String ENABLE_ISSUE_TYPE) {
        this.ENABLE_ISSUE_TYPE = ENABLE_ISSUE_TYPE;
    }
}
