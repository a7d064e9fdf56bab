/*
 * Holds one chart-of-accounts row as three strings that Gson reads from and writes to JSON, using
 * each field name as its JSON key. The public fields and the getter/setter pairs reach the same
 * storage, so a change made through either is seen by the other.
 */
package com.jalnevo.modal.Table_models.Bank_Related;

import com.google.gson.annotations.Expose;

public class TGGL_CHART_ACC {

    /**
     * Renaming a field changes its JSON key, so values sent under the old key would be left null.
     */
    @Expose
    public String ACCOUNT_ID;
    @Expose
    public String ACCOUNT_NAME;
    @Expose
    public String CHART_ACC_TYPE;

    /**
     * 
     * @return
     *     The ACCOUNTID
     */
    public String getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    /**
     * 
     * @param ACCOUNTID
     *     The ACCOUNT_ID
     */
    public void setACCOUNT_ID(String ACCOUNTID) {
        this.ACCOUNT_ID = ACCOUNTID;
    }

    /**
     * 
     * @return
     *     The ACCOUNTNAME
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     * 
     * @param ACCOUNTNAME
     *     The ACCOUNT_NAME
     */
    public void setACCOUNT_NAME(String ACCOUNTNAME) {
        this.ACCOUNT_NAME = ACCOUNTNAME;
    }

    /**
     * 
     * @return
     *     The CHARTACCTYPE
     */
    public String getCHART_ACC_TYPE() {
        return CHART_ACC_TYPE;
    }

    /**
     * 
     * @param CHARTACCTYPE
     *     The CHART_ACC_TYPE
     */
    public void setCHART_ACC_TYPE(String CHARTACCTYPE) {
        this.CHART_ACC_TYPE = CHARTACCTYPE;
    }

}
