/*
 * Models one case-type row as five strings exchanged with JSON through Gson under their own field
 * names. The accessors only copy values in and out, so flag-like fields such as ENABLE_ISSUE_TYPE
 * and STATUS stay raw text with no checks.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGCC_CASE_TYPES
{
    @Expose
    public String ENABLE_ISSUE_TYPE;
    @Expose
    public String CASE_TRO_ID;
    @Expose
    public String TRO_DESC;
    @Expose
    public String STATUS;
    @Expose
    public String CASE_TYPE_ID;


    public String getENABLE_ISSUE_TYPE() {
        return ENABLE_ISSUE_TYPE;
    }

    public void setENABLE_ISSUE_TYPE(String ENABLEISSUETYPE) {
        this.ENABLE_ISSUE_TYPE = ENABLEISSUETYPE;
    }


    public String getCASE_TRO_ID() {
        return CASE_TRO_ID;
    }

    public void setCASE_TRO_ID(String CASETROID) {
        this.CASE_TRO_ID = CASETROID;
    }

    public String getTRO_DESC() {
        return TRO_DESC;
    }

    public void setTRO_DESC(String TRODESC) {
        this.TRO_DESC = TRODESC;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * Only this setter reuses the field name as its parameter, so the this. prefix is what makes
     * it assign the field rather than the parameter itself.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCASE_TYPE_ID() {
        return CASE_TYPE_ID;
    }

    public void setCASE_TYPE_ID(String CASETYPEID) {
        this.CASE_TYPE_ID = CASETYPEID;
    }

}
