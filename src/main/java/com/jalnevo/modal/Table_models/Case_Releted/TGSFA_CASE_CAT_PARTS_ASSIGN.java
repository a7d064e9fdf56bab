package com.jalnevo.modal.Table_models.Case_Releted;

import com.google.gson.annotations.Expose;

/**
 * Row keyed by equipment reference and SR_NO that shares the PARTS_CATEGORY_ID and
 * EQUIPMENT_PARTS_ID keys with TGSFA_CASE_CATEGORY_PARTS. Matching rows between the two compare
 * these strings exactly, so case and leading zeros count.
 */
public class TGSFA_CASE_CAT_PARTS_ASSIGN {

    @Expose

    public String EQUIP_REF_NO;
    /**
     * SR_NO is a string, so sorting on it is lexical and "10" comes before "9" unless it is parsed
     * to a number first.
     */
    @Expose

    public String SR_NO;
    @Expose

    public String PARTS_CATEGORY_ID;
    @Expose

    public String EQUIPMENT_PARTS_ID;
    @Expose

    public String CREATE_USER;
    @Expose

    public String CREATE_DATE;

    /**
     *
     * @return
     * The EQUIPREFNO
     */
    public String getEQUIP_REF_NO() {
        return EQUIP_REF_NO;
    }

    /**
     *
     * @param EQUIPREFNO
     * The EQUIP_REF_NO
     */
    public void setEQUIP_REF_NO(String EQUIPREFNO) {
        this.EQUIP_REF_NO = EQUIPREFNO;
    }

    /**
     *
     * @return
     * The SRNO
     */
    public String getSR_NO() {
        return SR_NO;
    }

    /**
     *
     * @param SRNO
     * The SR_NO
     */
    public void setSR_NO(String SRNO) {
        this.SR_NO = SRNO;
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
        this.PARTS_CATEGORY_ID = PARTSCATEGORYID;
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

}
