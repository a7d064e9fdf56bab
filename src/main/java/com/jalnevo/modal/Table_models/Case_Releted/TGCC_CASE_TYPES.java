package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

/**
 * Case type entry mapped by Gson from keys that match the field names. CASE_TYPE_ID and STATUS are
 * strings even when the JSON sends numbers, so compare them with equals rather than ==.
 */
public class TGCC_CASE_TYPES {

    @Expose

    public String CASE_TRO_ID;
    @Expose

    public String TRO_DESC;
    @Expose

    public String STATUS;
    @Expose

    public String CASE_TYPE_ID;

    /**
     *
     * @return
     * The CASETROID
     */
    public String getCASE_TRO_ID() {
        return CASE_TRO_ID;
    }

    /**
     *
     * @param CASETROID
     * The CASE_TRO_ID
     */
    public void setCASE_TRO_ID(String CASETROID) {
        this.CASE_TRO_ID = CASETROID;
    }

    /**
     *
     * @return
     * The TRODESC
     */
    public String getTRO_DESC() {
        return TRO_DESC;
    }

    /**
     *
     * @param TRODESC
     * The TRO_DESC
     */
    public void setTRO_DESC(String TRODESC) {
        this.TRO_DESC = TRODESC;
    }

    /**
     *
     * @return
     * The STATUS
     */
    public String getSTATUS() {
        return STATUS;
    }

    /**
     *
     * @param STATUS
     * The STATUS
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     *
     * @return
     * The CASETYPEID
     */
    public String getCASE_TYPE_ID() {
        return CASE_TYPE_ID;
    }

    /**
     *
     * @param CASETYPEID
     * The CASE_TYPE_ID
     */
    public void setCASE_TYPE_ID(String CASETYPEID) {
        this.CASE_TYPE_ID = CASETYPEID;
    }
}
