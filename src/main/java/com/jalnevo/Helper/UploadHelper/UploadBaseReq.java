/*
 * Plain request base carrying the three credential strings that upload payloads send; each field
 * has public access and a matching getter and setter.
 */
package com.jalnevo.Helper.UploadHelper;

import com.google.gson.annotations.Expose;

public class UploadBaseReq {

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getUSERPASSWORD() {
        return USERPASSWORD;
    }

    public void setUSERPASSWORD(String USERPASSWORD) {
        this.USERPASSWORD = USERPASSWORD;
    }

    public String getCOMPANYACRO() {
        return COMPANYACRO;
    }

    public void setCOMPANYACRO(String COMPANYACRO) {
        this.COMPANYACRO = COMPANYACRO;
    }

    @Expose
    public String USERNAME;
    @Expose
    public String USERPASSWORD;
    @Expose
    public String COMPANYACRO;
}
