/*
 * Gson model carrying a company date and a system date format, both kept as strings and marked
 * @Expose so the expose-only Gson in GsonHelper includes them.
 */
package com.jalnevo.Helper;

import com.google.gson.annotations.Expose;

public class CompanyDate {
    @Expose
    public String COMPANYDATE;
    @Expose
    public String SYSTEMDATEFORMAT;

    public String getCOMPANYDATE() {
        return COMPANYDATE;
    }

    public void setCOMPANYDATE(String COMPANYDATE) {
        this.COMPANYDATE = COMPANYDATE;
    }

    public String getSYSTEMDATEFORMAT() {
        return SYSTEMDATEFORMAT;
    }

    public void setSYSTEMDATEFORMAT(String SYSTEMDATEFORMAT) {
        this.SYSTEMDATEFORMAT = SYSTEMDATEFORMAT;
    }
}
