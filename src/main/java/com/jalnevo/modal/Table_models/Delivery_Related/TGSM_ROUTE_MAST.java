/*
 * Holds one route record as three exposed String fields that Gson maps to same-named JSON keys;
 * the accessors only read and store them, so nothing checks the values and each starts null.
 */
package com.jalnevo.modal.Table_models.Delivery_Related;

import com.google.gson.annotations.Expose;

public class TGSM_ROUTE_MAST {
    @Expose
    public String ROUTE_NAME;
    @Expose
    public String ROUTE_NO;
    @Expose
    public String ROUTE_DESC;

    public String getROUTE_NAME()
    {
        return ROUTE_NAME;
    }

    public void setROUTE_NAME(String ROUTE_NAME)
    {
        this.ROUTE_NAME = ROUTE_NAME;
    }

    public String getROUTE_NO()
    {
        return ROUTE_NO;
    }

    public void setROUTE_NO(String ROUTE_NO)
    {
        this.ROUTE_NO = ROUTE_NO;
    }

    public String getROUTE_DESC()
    {
        return ROUTE_DESC;
    }

    public void setROUTE_DESC(String ROUTE_DESC)
    {
        this.ROUTE_DESC = ROUTE_DESC;
    }
}
