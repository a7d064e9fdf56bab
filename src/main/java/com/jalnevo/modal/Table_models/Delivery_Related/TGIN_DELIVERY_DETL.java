/*
 * Holds one line of a delivery as String fields that Gson fills from JSON and writes back to it,
 * with public getters and setters over the same fields. Quantities, prices and tax values stay
 * text here, so any arithmetic on them needs parsing by the caller. The one boolean,
 * IS_DELIVERABLE, starts true and keeps that value unless the JSON or a setter changes it.
 */
package com.jalnevo.modal.Table_models.Delivery_Related;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TGIN_DELIVERY_DETL {

    @Expose
    public String ITEM_NO;
    @Expose
    public String ITEM_DESC;
    @Expose
    public String ORDER_NO;
    @Expose
    public String PACK_SLIP_NO;
    @Expose
    public String PACK_CREATE_USER;
    @Expose
    public String PACK_CREATE_DATE;
    /**
     * Gson reads and writes this field under the key DELIVERED_QTY, not DELI_QTY, so renaming the
     * Java field keeps the JSON key, while editing the annotation changes the key incoming JSON
     * must use.
     */
    @Expose
    @SerializedName("DELIVERED_QTY")
    public String DELI_QTY;
    @Expose
    public String PACK_QTY;
    @Expose
    public String LOCATION_ID;
    @Expose
    public String ITEM_PRICE;
    @Expose
    public String UOM_QTY;
    @Expose
    public String BASE_UOM;
    @Expose
    public String CONVERT_UOM;
    @Expose
    public String UOM_DESC;
    @Expose
    public String CRV_TAX;
    @Expose
    public String TAXABLE;
    @Expose
    public String SR_NO;
    @Expose
    public String IS_ADDITIONAL_ITEM;
    @Expose
    public String DIFF_QTY;
    /**
     * Package-private but still exposed, because Gson reaches fields by reflection whatever their
     * access. The true initializer survives parsing because the class has a no-argument
     * constructor that Gson runs before filling fields, so a JSON object without IS_DELIVERABLE
     * leaves it true.
     */
    @Expose
    boolean IS_DELIVERABLE=true;


    public String getIS_ADDITIONAL_ITEM()
    {
        return IS_ADDITIONAL_ITEM;
    }

    public void setIS_ADDITIONAL_ITEM(String IS_ADDITIONAL_ITEM)
    {
        this.IS_ADDITIONAL_ITEM = IS_ADDITIONAL_ITEM;
    }

    /**
     * Reads the same field as IS_DELIVERABLE() further down; neither getter does more than return
     * the flag, so callers may use either.
     */
    public boolean isIS_DELIVERABLE()
    {
        return IS_DELIVERABLE;
    }

    public String getUOM_QTY()
    {
        return UOM_QTY;
    }

    public void setUOM_QTY(String UOM_QTY)
    {
        this.UOM_QTY = UOM_QTY;
    }

    public String getBASE_UOM()
    {
        return BASE_UOM;
    }

    public void setBASE_UOM(String BASE_UOM)
    {
        this.BASE_UOM = BASE_UOM;
    }

    public String getCONVERT_UOM()
    {
        return CONVERT_UOM;
    }

    public void setCONVERT_UOM(String CONVERT_UOM)
    {
        this.CONVERT_UOM = CONVERT_UOM;
    }

    public String getUOM_DESC()
    {
        return UOM_DESC;
    }

    public void setUOM_DESC(String UOM_DESC)
    {
        this.UOM_DESC = UOM_DESC;
    }

    public String getITEM_DESC()
    {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC)
    {
        this.ITEM_DESC = ITEM_DESC;
    }

    public String getITEM_PRICE()
    {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE)
    {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getORDER_NO()
    {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO)
    {
        this.ORDER_NO = ORDER_NO;
    }

    public String getSR_NO()
    {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO)
    {
        this.SR_NO = SR_NO;
    }

    public String getITEM_NO()
    {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO)
    {
        this.ITEM_NO = ITEM_NO;
    }

    public String getPACK_CREATE_USER()
    {
        return PACK_CREATE_USER;
    }

    public void setPACK_CREATE_USER(String PACK_CREATE_USER)
    {
        this.PACK_CREATE_USER = PACK_CREATE_USER;
    }

    public String getPACK_CREATE_DATE()
    {
        return PACK_CREATE_DATE;
    }

    public void setPACK_CREATE_DATE(String PACK_CREATE_DATE)
    {
        this.PACK_CREATE_DATE = PACK_CREATE_DATE;
    }

    public String getPACK_SLIP_NO()
    {
        return PACK_SLIP_NO;
    }

    public void setPACK_SLIP_NO(String PACK_SLIP_NO)
    {
        this.PACK_SLIP_NO = PACK_SLIP_NO;
    }

    public String getDIFF_QTY()
    {
        return DIFF_QTY;
    }

    public void setDIFF_QTY(String DIFF_QTY)
    {
        this.DIFF_QTY = DIFF_QTY;
    }

    public String getDELI_QTY()
    {
        return DELI_QTY;
    }

    public void setDELI_QTY(String DELI_QTY)
    {
        this.DELI_QTY = DELI_QTY;
    }

    public String getPACK_QTY()
    {
        return PACK_QTY;
    }

    public void setPACK_QTY(String PACK_QTY)
    {
        this.PACK_QTY = PACK_QTY;
    }

    public String getLOCATION_ID()
    {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID)
    {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getCRV_TAX()
    {
        return CRV_TAX;
    }

    public void setCRV_TAX(String CRV_TAX)
    {
        this.CRV_TAX = CRV_TAX;
    }

    public String getTAXABLE()
    {
        return TAXABLE;
    }

    public void setTAXABLE(String TAXABLE)
    {
        this.TAXABLE = TAXABLE;
    }


    /**
     * Gson ignores this getter and its twin, since it serializes fields directly rather than
     * through accessors.
     */
    public boolean IS_DELIVERABLE()
    {
        return IS_DELIVERABLE;
    }

    public void setIS_DELIVERABLE(boolean IS_DELIVERABLE)
    {
        this.IS_DELIVERABLE = IS_DELIVERABLE;
    }
}
