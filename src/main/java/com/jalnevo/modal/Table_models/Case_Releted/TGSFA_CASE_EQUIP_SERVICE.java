/*
 * Holds one service record for a piece of equipment as public String fields, each marked @Expose,
 * so Gson maps all of them under either exclusion setting. Getters and setters store and return
 * values unchanged, including null. No field has an initializer, so unset values stay null and are
 * omitted from default Gson output.
 */
package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_EQUIP_SERVICE {
    /**
     * EQUIP_NO and EQUIP_REF_NO are the only link to an equipment record. This class holds them as
     * plain strings and does not look anything up.
     */
    @Expose
    public String EQUIP_NO;
    @Expose
    public String EQUIP_REF_NO;
    /**
     * NOTES and INTERNAL_NOTES are both exposed. Any JSON this object is written to carries the
     * internal notes too, unless that field is null.
     */
    @Expose
    public String NOTES;
    @Expose
    public String SERVICE_STATUS;
    @Expose
    public String CREATE_DATE;
    @Expose
    public String INTERNAL_NOTES;
    @Expose
    public String CREATE_USER;
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String SERVICE_DATE;
    @Expose
    public String UPDATE_USER;
    @Expose
    public String SR_NO;
    @Expose
    public String SERVICE_DESC;

    @Expose
    public String BUG_NUMBER;

    /**
     * MISC_PARTS is a single string, so several parts would have to be packed into one value by
     * whoever sets it.
     */
    @Expose
    public String MISC_PARTS;

    /**
     * IS_BILL_COLLECT and BILL_REFUND are independent strings. Nothing here checks that a refund
     * value agrees with the collect flag.
     */
    @Expose
    public String IS_BILL_COLLECT;

    @Expose
    public String BILL_REFUND;
    

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public void setEQUIP_NO(String EQUIP_NO) {
        this.EQUIP_NO = EQUIP_NO;
    }

    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    public void setEQUIP_REF_NO(String EQUIP_REF_NO) {
        this.EQUIP_REF_NO = EQUIP_REF_NO;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getSERVICE_STATUS() {
        return SERVICE_STATUS;
    }

    public void setSERVICE_STATUS(String SERVICE_STATUS) {
        this.SERVICE_STATUS = SERVICE_STATUS;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getINTERNAL_NOTES() {
        return INTERNAL_NOTES;
    }

    public void setINTERNAL_NOTES(String INTERNAL_NOTES) {
        this.INTERNAL_NOTES = INTERNAL_NOTES;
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

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getSERVICE_DESC() {
        return SERVICE_DESC;
    }

    public void setSERVICE_DESC(String SERVICE_DESC) {
        this.SERVICE_DESC = SERVICE_DESC;
    }

    public String getBUG_NUMBER() {
        return BUG_NUMBER;
    }

    public void setBUG_NUMBER(String BUG_NUMBER) {
        this.BUG_NUMBER = BUG_NUMBER;
    }

    public String getMISC_PARTS() {
        return MISC_PARTS;
    }

    public void setMISC_PARTS(String MISC_PARTS) {
        this.MISC_PARTS = MISC_PARTS;
    }

    public String getIS_BILL_COLLECT() {
        return IS_BILL_COLLECT;
    }

    public void setIS_BILL_COLLECT(String IS_BILL_COLLECT) {
        this.IS_BILL_COLLECT = IS_BILL_COLLECT;
    }

    public String getBILL_REFUND() {
        return BILL_REFUND;
    }

    public void setBILL_REFUND(String BILL_REFUND) {
        this.BILL_REFUND = BILL_REFUND;
    }
}
