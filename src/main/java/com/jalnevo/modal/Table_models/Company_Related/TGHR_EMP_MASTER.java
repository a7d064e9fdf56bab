/*
 * Holds one employee's EMP_ID and EMP_NAME as strings, both marked with @Expose so Gson includes
 * them even when it is told to skip fields without that mark.
 */
package com.jalnevo.modal.Table_models.Company_Related;

import com.google.gson.annotations.Expose;

public class TGHR_EMP_MASTER {

    @Expose
    public String EMP_ID;

    @Expose
    public String EMP_NAME;

    public String getEMP_NAME() {
        return EMP_NAME;
    }

    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }
}
