/*
 * Carries a default value together with reference data (type, name, id) and a recent type as
 * public String fields, each also reachable through a getter and setter that do nothing beyond
 * reading or assigning.
 */
package com.jalnevo.modal;

public class ActivityDefaultDataModel {

    public String getDEFAULT_VALUE() {
        return DEFAULT_VALUE;
    }

    public void setDEFAULT_VALUE(String DEFAULT_VALUE) {
        this.DEFAULT_VALUE = DEFAULT_VALUE;
    }

    public String DEFAULT_VALUE;

    public String getRECENT_TYPE() {
        return RECENT_TYPE;
    }

    public void setRECENT_TYPE(String RECENT_TYPE) {
        this.RECENT_TYPE = RECENT_TYPE;
    }

    public String RECENT_TYPE;


    /**
     * REF_ID_NEW is a field separate from REF_ID; setting either one leaves the other unchanged.
     */
    public String getREF_ID_NEW() {
        return REF_ID_NEW;
    }

    public void setREF_ID_NEW(String REF_ID_NEW) {
        this.REF_ID_NEW = REF_ID_NEW;
    }

    public String REF_ID_NEW;

    public String getREF_TYPE() {
        return REF_TYPE;
    }

    public void setREF_TYPE(String REF_TYPE) {
        this.REF_TYPE = REF_TYPE;
    }

    public String REF_TYPE;

    public String getREF_NAME() {
        return REF_NAME;
    }

    public void setREF_NAME(String REF_NAME) {
        this.REF_NAME = REF_NAME;
    }

    public String REF_NAME;

    public String getREF_ID() {
        return REF_ID;
    }

    public void setREF_ID(String REF_ID) {
        this.REF_ID = REF_ID;
    }

    public String REF_ID;

}
