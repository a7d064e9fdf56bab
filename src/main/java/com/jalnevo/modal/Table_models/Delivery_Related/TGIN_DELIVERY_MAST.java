/*
 * Holds one delivery header: customer and ship-to details, order and pack-slip numbers, route,
 * driver and truck, money totals, status and signature data, with its lines nested in ITEMS as
 * TGIN_DELIVERY_DETL objects. Gson maps it to and from JSON field by field, so a delivery and its
 * items convert together. Fields without @Expose, such as PRICE_SHOW, AMOUNT_SHOW, UPDATE_FLAG,
 * DISTANCE and the signature File, stay out of the JSON when Gson excludes unannotated fields, and
 * then get values only from code. Every amount and date is held as a String.
 */
package com.jalnevo.modal.Table_models.Delivery_Related;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

public class TGIN_DELIVERY_MAST
{

    /**
     * Each exposed field maps to a JSON key spelled exactly like it, except DELI_STATUS; changing
     * a field's spelling changes the key Gson looks for.
     */
    @Expose
    public String CUST_NAME;
    @Expose
    public String EMAIL;
    @Expose
    public String PHONE;
    @Expose
    public String CONTACT_NAME;
    @Expose
    public String PACK_CREATE_USER;
    @Expose
    public String PACK_CREATE_DATE;
    @Expose
    public String SHIPTO_CITY;
    @Expose
    public String SHIPTO_ADD;
    @Expose
    public String CREATE_DATE;
    /**
     * Gson builds this list from a JSON array, creating one TGIN_DELIVERY_DETL per element through
     * that class's own constructor, so each line starts with IS_DELIVERABLE true; if the key is
     * absent the list stays null, not empty.
     */
    @Expose
    public List<TGIN_DELIVERY_DETL> ITEMS;
    /**
     * Amounts such as CRV_AMOUNT, TAX_AMOUNT and TOTAL_AMOUNT are kept as received text; nothing
     * here recomputes TOTAL_AMOUNT from the others or from ITEMS, so they can disagree if changed
     * one at a time.
     */
    @Expose
    public String CRV_AMOUNT;
    @Expose
    public String TAX_AMOUNT;
    @Expose
    public String TOTAL_AMOUNT;
    @Expose
    public String INSURE_AMOUNT;
    @Expose
    public String DISCOUNT_AMOUNT;
    /**
     * TAXABLE exists both here and on each item; the class does not keep the two levels in step.
     */
    @Expose
    public String TAXABLE;
    @Expose
    public String FREIGHT_AMOUNT;
    @Expose
    public String TAX;
    @Expose
    public String ORDER_NO;
    @Expose
    public String ROUTE;
    @Expose
    public String ROUTE_NO;
    @Expose
    public String DRIVER;
    @Expose
    public String NOTES;
    @Expose
    public String CUST_ID;
    @Expose
    public String ORDER_CREATE_DATE;
    /**
     * Read and written under the JSON key STATUS, so the getter name getDELI_STATUS and the key
     * differ.
     */
    @Expose
    @SerializedName("STATUS")
    public String DELI_STATUS;
    @Expose
    public String PACK_SLIP_NO;
    @Expose
    public String DELIVERY_NOTES;
    @Expose
    public String TRUCK;
    @Expose
    public String ORDER_CREATE_USER;
    @Expose
    public String SPL_INSTRUCTIONS;
    @Expose
    public String INVOICE_NO;
    public String TEMP_INVOICE;
    @Expose
    public String CREATE_INVOICE;
    @Expose
    public String PROCESS_STATUS;
    @Expose
    public String LOCATION_DESC;
    @Expose
    public String PROCESS_INFO;
    @Expose
    public String EMP_ID;
    /**
     * When Gson skips unannotated fields, neither flag comes from the JSON, so both stay "N" after
     * parsing until setPRICE_SHOW or setAMOUNT_SHOW changes them.
     */
    public String PRICE_SHOW="N";
    public String AMOUNT_SHOW="N";
    /**
     * LATITUDE and LONGITUDE are exposed text; DISTANCE further down is neither exposed nor
     * computed from them in this class.
     */
    @Expose
    public String LATITUDE;
    @Expose
    public String LONGITUDE;
    @Expose
    public String PROMISE_DATE;
    @Expose
    public String ORDER_DATE;
    @Expose
    public String PACK_SLIP_DATE;
    /**
     * Starts as a non-null String, so reading it right after construction never gives null; a
     * SIGNATURE_ENABLE value in the JSON replaces it.
     */
    @Expose
    public String SIGNATURE_ENABLE="";

    public String UPDATE_DATE, UPDATE_FLAG;
    /**
     * These unit fields are not exposed here, while TGIN_DELIVERY_DETL exposes its own UOM fields,
     * so under an expose-only Gson unit data reaches the JSON only at item level.
     */
    public String UOM_QTY, UOM_DESC, BASE_UOM, CONVERT_UOM;

    /**
     * PACKSLIP_SIGNATURE, SIGNATURE_BASE64_IMAGE and SIGNATURE_PATH are independent: setting one
     * never updates the others, and of the three only the Base64 string is exposed, so code that
     * changes the signature must set each form it relies on.
     */
    public File PACKSLIP_SIGNATURE;
    @Expose
    public String SIGNATURE_BASE64_IMAGE;
    public String SIGNATURE_PATH;

    public String getUPDATE_DATE()
    {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE)
    {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getUPDATE_FLAG()
    {
        return UPDATE_FLAG;
    }

    public void setUPDATE_FLAG(String UPDATE_FLAG)
    {
        this.UPDATE_FLAG = UPDATE_FLAG;
    }

    public String getUOM_QTY()
    {
        return UOM_QTY;
    }

    public void setUOM_QTY(String UOM_QTY)
    {
        this.UOM_QTY = UOM_QTY;
    }

    public String getUOM_DESC()
    {
        return UOM_DESC;
    }

    public void setUOM_DESC(String UOM_DESC)
    {
        this.UOM_DESC = UOM_DESC;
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

    public String getSPL_INSTRUCTIONS()
    {
        return SPL_INSTRUCTIONS;
    }

    public void setSPL_INSTRUCTIONS(String SPL_INSTRUCTIONS)
    {
        this.SPL_INSTRUCTIONS = SPL_INSTRUCTIONS;
    }

    public String getDELIVERY_NOTES()
    {
        return DELIVERY_NOTES;
    }

    public void setDELIVERY_NOTES(String DELIVERY_NOTES)
    {
        this.DELIVERY_NOTES = DELIVERY_NOTES;
    }

    public String getORDER_CREATE_USER()
    {
        return ORDER_CREATE_USER;
    }

    public void setORDER_CREATE_USER(String ORDER_CREATE_USER)
    {
        this.ORDER_CREATE_USER = ORDER_CREATE_USER;
    }

    public String getTRUCK()
    {
        return TRUCK;
    }

    public void setTRUCK(String TRUCK)
    {
        this.TRUCK = TRUCK;
    }

    public String getORDER_NO()
    {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO)
    {
        this.ORDER_NO = ORDER_NO;
    }

    public String getSHIPTO_CITY()
    {
        return SHIPTO_CITY;
    }

    public void setSHIPTO_CITY(String SHIPTO_CITY)
    {
        this.SHIPTO_CITY = SHIPTO_CITY;
    }

    public String getDELI_STATUS()
    {
        return DELI_STATUS;
    }

    public void setDELI_STATUS(String DELI_STATUS)
    {
        this.DELI_STATUS = DELI_STATUS;
    }

    public String getDRIVER()
    {
        return DRIVER;
    }

    public void setDRIVER(String DRIVER)
    {
        this.DRIVER = DRIVER;
    }

    public String getPACK_SLIP_NO()
    {
        return PACK_SLIP_NO;
    }

    public void setPACK_SLIP_NO(String PACK_SLIP_NO)
    {
        this.PACK_SLIP_NO = PACK_SLIP_NO;
    }

    public String getSHIPTO_ADD()
    {
        return SHIPTO_ADD;
    }

    public void setSHIPTO_ADD(String SHIPTO_ADD)
    {
        this.SHIPTO_ADD = SHIPTO_ADD;
    }

    public String getCUST_NAME()
    {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME)
    {
        this.CUST_NAME = CUST_NAME;
    }

    public String getORDER_CREATE_DATE()
    {
        return ORDER_CREATE_DATE;
    }

    public void setORDER_CREATE_DATE(String ORDER_CREATE_DATE)
    {
        this.ORDER_CREATE_DATE = ORDER_CREATE_DATE;
    }

    public String getCUST_ID()
    {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID)
    {
        this.CUST_ID = CUST_ID;
    }

    public String getPACK_CREATE_DATE()
    {
        return PACK_CREATE_DATE;
    }

    public void setPACK_CREATE_DATE(String PACK_CREATE_DATE)
    {
        this.PACK_CREATE_DATE = PACK_CREATE_DATE;
    }

    public String getPACK_CREATE_USER()
    {
        return PACK_CREATE_USER;
    }

    public void setPACK_CREATE_USER(String PACK_CREATE_USER)
    {
        this.PACK_CREATE_USER = PACK_CREATE_USER;
    }

    public String getNOTES()
    {
        return NOTES;
    }

    public void setNOTES(String NOTES)
    {
        this.NOTES = NOTES;
    }

    public String getROUTE()
    {
        return ROUTE;
    }

    public void setROUTE(String ROUTE)
    {
        this.ROUTE = ROUTE;
    }

    public String getROUTE_NO()
    {
        return ROUTE_NO;
    }

    public void setROUTE_NO(String ROUTE_NO)
    {
        this.ROUTE_NO = ROUTE_NO;
    }

    public String getCONTACT_NAME()
    {
        return CONTACT_NAME;
    }

    public void setCONTACT_NAME(String CONTACT_NAME)
    {
        this.CONTACT_NAME = CONTACT_NAME;
    }

    public String getEMAIL()
    {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL)
    {
        this.EMAIL = EMAIL;
    }

    public String getPHONE()
    {
        return PHONE;
    }

    public void setPHONE(String PHONE)
    {
        this.PHONE = PHONE;
    }

    public String getCREATE_DATE()
    {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE)
    {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getTAX()
    {
        return TAX;
    }

    public void setTAX(String TAX)
    {
        this.TAX = TAX;
    }

    public String getFREIGHT_AMOUNT()
    {
        return FREIGHT_AMOUNT;
    }

    public void setFREIGHT_AMOUNT(String FREIGHT_AMOUNT)
    {
        this.FREIGHT_AMOUNT = FREIGHT_AMOUNT;
    }

    public String getTAXABLE()
    {
        return TAXABLE;
    }

    public void setTAXABLE(String TAXABLE)
    {
        this.TAXABLE = TAXABLE;
    }

    public String getDISCOUNT_AMOUNT()
    {
        return DISCOUNT_AMOUNT;
    }

    public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT)
    {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public String getINSURE_AMOUNT()
    {
        return INSURE_AMOUNT;
    }

    public void setINSURE_AMOUNT(String INSURE_AMOUNT)
    {
        this.INSURE_AMOUNT = INSURE_AMOUNT;
    }

    public String getTOTAL_AMOUNT()
    {
        return TOTAL_AMOUNT;
    }

    public void setTOTAL_AMOUNT(String TOTAL_AMOUNT)
    {
        this.TOTAL_AMOUNT = TOTAL_AMOUNT;
    }

    public String getTAX_AMOUNT()
    {
        return TAX_AMOUNT;
    }

    public void setTAX_AMOUNT(String TAX_AMOUNT)
    {
        this.TAX_AMOUNT = TAX_AMOUNT;
    }

    public String getCRV_AMOUNT()
    {
        return CRV_AMOUNT;
    }

    public void setCRV_AMOUNT(String CRV_AMOUNT)
    {
        this.CRV_AMOUNT = CRV_AMOUNT;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this delivery's items; null
     * when no ITEMS key was parsed and setITEMS was never called.
     */
    public List<TGIN_DELIVERY_DETL> getITEMS()
    {
        return ITEMS;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getITEMS.
     */
    public void setITEMS(List<TGIN_DELIVERY_DETL> ITEMS)
    {
        this.ITEMS = ITEMS;
    }

    public File getPACKSLIP_SIGNATURE()
    {
        return PACKSLIP_SIGNATURE;
    }

    public void setPACKSLIP_SIGNATURE(File PACKSLIP_SIGNATURE)
    {
        this.PACKSLIP_SIGNATURE = PACKSLIP_SIGNATURE;
    }

    public String getSIGNATURE_PATH()
    {
        return SIGNATURE_PATH;
    }

    public void setSIGNATURE_PATH(String SIGNATURE_PATH)
    {
        this.SIGNATURE_PATH = SIGNATURE_PATH;
    }

    public String getSIGNATURE_BASE64_IMAGE()
    {
        return SIGNATURE_BASE64_IMAGE;
    }

    public void setSIGNATURE_BASE64_IMAGE(String SIGNATURE_BASE64_IMAGE)
    {
        this.SIGNATURE_BASE64_IMAGE = SIGNATURE_BASE64_IMAGE;
    }

    public String getINVOICE_NO()
    {
        return INVOICE_NO;
    }

    public void setINVOICE_NO(String INVOICE_NO)
    {
        this.INVOICE_NO = INVOICE_NO;
    }

    public String getPROCESS_STATUS()
    {
        return PROCESS_STATUS;
    }

    public void setPROCESS_STATUS(String PROCESS_STATUS)
    {
        this.PROCESS_STATUS = PROCESS_STATUS;
    }

    public String getPROCESS_INFO()
    {
        return PROCESS_INFO;
    }

    public void setPROCESS_INFO(String PROCESS_INFO)
    {
        this.PROCESS_INFO = PROCESS_INFO;
    }

    public String getLOCATION_DESC()
    {
        return LOCATION_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC)
    {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    public String getEMP_ID()
    {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID)
    {
        this.EMP_ID = EMP_ID;
    }

    public String getCREATE_INVOICE()
    {
        return CREATE_INVOICE;
    }

    public void setCREATE_INVOICE(String CREATE_INVOICE)
    {
        this.CREATE_INVOICE = CREATE_INVOICE;
    }

    public String getTEMP_INVOICE()
    {
        return TEMP_INVOICE;
    }

    public void setTEMP_INVOICE(String TEMP_INVOICE)
    {
        this.TEMP_INVOICE = TEMP_INVOICE;
    }

    public String getPRICE_SHOW()
    {
        return PRICE_SHOW;
    }

    public void setPRICE_SHOW(String PRICE_SHOW)
    {
        this.PRICE_SHOW = PRICE_SHOW;
    }

    public String getAMOUNT_SHOW()
    {
        return AMOUNT_SHOW;
    }

    public String getSIGNATURE_ENABLE() {
        return SIGNATURE_ENABLE;
    }

    public void setSIGNATURE_ENABLE(String SIGNATURE_ENABLE) {
        this.SIGNATURE_ENABLE = SIGNATURE_ENABLE;
    }

    public void setAMOUNT_SHOW(String AMOUNT_SHOW)
    {
        this.AMOUNT_SHOW = AMOUNT_SHOW;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    /**
     * Declared among the accessors and not exposed; it starts null and holds only what setDISTANCE
     * stores.
     */
    public String DISTANCE;
    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE)
    {
        this.DISTANCE = DISTANCE;
    }
    /**
     * PROMISE_DATE, ORDER_DATE and PACK_SLIP_DATE are exposed Strings kept exactly as given; the
     * class checks no date format.
     */
    public String getPROMISE_DATE() {
        return PROMISE_DATE;
    }

    public void setPROMISE_DATE(String PROMISE_DATE) {
        this.PROMISE_DATE = PROMISE_DATE;
    }

    public String getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(String ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public String getPACK_SLIP_DATE() {
        return PACK_SLIP_DATE;
    }

    public void setPACK_SLIP_DATE(String PACK_SLIP_DATE) {
        this.PACK_SLIP_DATE = PACK_SLIP_DATE;
    }
}
