/*
 * Holds one location record as three exposed String fields, LOCATION_ID, LOCATION_DESC and
 * LOCATION_TYPE_ID, that Gson maps to same-named JSON keys; the accessors only read and store
 * them, so no value is checked or defaulted and each starts null.
 */
package com.jalnevo.modal.Table_models.Delivery_Related;

import com.google.gson.annotations.Expose;

public class TGIN_LOCATION_MAST {
    @Expose
    public String LOCATION_ID;
    @Expose
    public String LOCATION_DESC;
     @Expose
    public String LOCATION_TYPE_ID;

    public String getLOCATION_ID()
    {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID)
    {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getLOCATION_DESC()
    {
        return LOCATION_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC)
    {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    public String getLOCATION_TYPE_ID()
    {
        return LOCATION_TYPE_ID;
    }

    public void setLOCATION_TYPE_ID(String LOCATION_TYPE_ID)
    {
        this.LOCATION_TYPE_ID = LOCATION_TYPE_ID;
    }
}
