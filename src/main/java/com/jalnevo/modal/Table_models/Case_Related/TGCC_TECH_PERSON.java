package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TGCC_TECH_PERSON {
    /**
     * The JSON key is EMP_NAME, not the field name, and the getter and setter follow the key. The
     * field can be renamed freely, but the annotation value must stay the same.
     */
    @Expose
    @SerializedName("EMP_NAME")
    public String EMP_FNAME;
    /**
     * This field has no Expose. A Gson built to require it skips EMP_EMAIL both ways, so the field
     * stays null after parsing.
     */
    public String EMP_EMAIL;
    @Expose
    public String EMP_ID;
    @Expose
    public String EX_EMPLOYEE;

    /**
     *
     * @return
     *     The EMPNAME
     */
    public String getEMP_NAME() {
        return EMP_FNAME;
    }

    /**
     *
     * @param EMPNAME
     *     The EMP_NAME
     */
    public void setEMP_NAME(String EMPNAME) {
        this.EMP_FNAME = EMPNAME;
    }

    /**
     *
     * @return
     *     The EMPEMAIL
     */
    public String getEMP_EMAIL() {
        return EMP_EMAIL;
    }

    /**
     *
     * @param EMPEMAIL
     *     The EMP_EMAIL
     */
    public void setEMP_EMAIL(String EMPEMAIL) {
        this.EMP_EMAIL = EMPEMAIL;
    }

    /**
     *
     * @return
     *     The EMPID
     */
    public String getEMP_ID() {
        return EMP_ID;
    }

    /**
     *
     * @param EMPID
     *     The EMP_ID
     */
    public void setEMP_ID(String EMPID) {
        this.EMP_ID = EMPID;
    }

    /**
     *
     * @return
     *     The EXEMPLOYEE
     */
    public String getEX_EMPLOYEE() {
        return EX_EMPLOYEE;
    }

    /**
     *
     * @param EXEMPLOYEE
     *     The EX_EMPLOYEE
     */
    public void setEX_EMPLOYEE(String EXEMPLOYEE) {
        this.EX_EMPLOYEE = EXEMPLOYEE;
    }

}
