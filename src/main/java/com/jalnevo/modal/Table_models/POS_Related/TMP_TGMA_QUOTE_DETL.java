/*
 * Holds one row of quote detail data as a plain Gson model. Every field is public and marked
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation() reads and writes
 * all of them, each under a JSON key equal to its field name. Each getter and setter pair touches
 * the same field with no checks or conversion, so direct field access and accessor calls are
 * interchangeable. Numeric columns are Java primitives, so a key missing from the JSON leaves them
 * at 0 or 0.0 rather than null. Text, date and flag columns stay null when their key is absent.
 */
package com.jalnevo.modal.Table_models.POS_Related;

import com.google.gson.annotations.Expose;

public class TMP_TGMA_QUOTE_DETL {
    @Expose
    public String MESSAGE;
    @Expose
    public String HIDE_PRICE;
    @Expose
    public String EMP_ID;
    @Expose
    public double SHIP_QTY;
    @Expose
    public String ITEM_SIZE;
    @Expose
    public String ITEM_IMAGE;
    @Expose
    public String RICH_TEXT_NOTES;
    @Expose
    public String UPDATE_USER;
    /**
     * Kept as the raw string from the JSON; no date parsing or format check happens in this class,
     * and the same holds for REQ_DATE.
     */
    @Expose
    public String UPDATE_DATE;
    @Expose
    public String LOCATION_ID;
    @Expose
    public double DISCOUNT_AMOUNT;
    @Expose
    public double ITEM_AVG_COST;
    /**
     * TAX_EXEMPTED, TAXABLE and HIDE_PRICE are Strings, not booleans, so callers must compare
     * against the exact text received and must expect null when the key is absent.
     */
    @Expose
    public String TAX_EXEMPTED;
    @Expose
    public String STATUS;
    @Expose
    public String LONG_DESC;
    @Expose
    public String UOM_ID;
    @Expose
    public double DISCOUNT_PER;
    @Expose
    public String TAXABLE;
    @Expose
    public String NOTES;
    @Expose
    public String QUOTE_NO;
    /**
     * An int, so Gson accepts only whole-number JSON values here; a missing key leaves 0, which
     * cannot be told apart from an explicit 0.
     */
    @Expose
    public int SR_NO;
    @Expose
    public String ITEM_NO;
    /**
     * Whole numbers only: Gson throws a JsonSyntaxException if the JSON holds a fractional number
     * such as 1.5 for this field.
     */
    @Expose
    public int ORD_QTY;
    @Expose
    public double ITEM_STD_COST;
    @Expose
    public double ITEM_PRICE;
    /**
     * ITEM_PRICE, ITEM_PRICE2 and ITEM_PRICE3 are independent doubles; nothing here derives one
     * from another, or from DISC_PRICE, DISCOUNT_PER or DISCOUNT_AMOUNT.
     */
    @Expose
    public double ITEM_PRICE2;
    @Expose
    public double ITEM_PRICE3;
    @Expose
    public double DISC_PRICE;
    @Expose
    public double UNIT_WEIGHT;
    @Expose
    public String REQ_DATE;
    @Expose
    public String ITEM_DESC;

    public String getQUOTE_NO() {
        return QUOTE_NO;
    }

    /**
     * Setters assign without validation, so null or an empty string is stored as is; a null is
     * then left out of Gson output unless the Gson instance was built with serializeNulls().
     */
    public void setQUOTE_NO(String QUOTE_NO) {
        this.QUOTE_NO = QUOTE_NO;
    }

    public int getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(int SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getITEM_NO() {
        return ITEM_NO;
    }

    public void setITEM_NO(String ITEM_NO) {
        this.ITEM_NO = ITEM_NO;
    }

    public int getORD_QTY() {
        return ORD_QTY;
    }

    public void setORD_QTY(int ORD_QTY) {
        this.ORD_QTY = ORD_QTY;
    }

    public double getITEM_STD_COST() {
        return ITEM_STD_COST;
    }

    public void setITEM_STD_COST(double ITEM_STD_COST) {
        this.ITEM_STD_COST = ITEM_STD_COST;
    }

    public double getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(double ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public double getITEM_PRICE2() {
        return ITEM_PRICE2;
    }

    public void setITEM_PRICE2(double ITEM_PRICE2) {
        this.ITEM_PRICE2 = ITEM_PRICE2;
    }

    public double getITEM_PRICE3() {
        return ITEM_PRICE3;
    }

    public void setITEM_PRICE3(double ITEM_PRICE3) {
        this.ITEM_PRICE3 = ITEM_PRICE3;
    }

    public double getDISC_PRICE() {
        return DISC_PRICE;
    }

    public void setDISC_PRICE(double DISC_PRICE) {
        this.DISC_PRICE = DISC_PRICE;
    }

    public double getUNIT_WEIGHT() {
        return UNIT_WEIGHT;
    }

    public void setUNIT_WEIGHT(double UNIT_WEIGHT) {
        this.UNIT_WEIGHT = UNIT_WEIGHT;
    }

    public String getREQ_DATE() {
        return REQ_DATE;
    }

    public void setREQ_DATE(String REQ_DATE) {
        this.REQ_DATE = REQ_DATE;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getTAXABLE() {
        return TAXABLE;
    }

    public void setTAXABLE(String TAXABLE) {
        this.TAXABLE = TAXABLE;
    }

    public double getDISCOUNT_PER() {
        return DISCOUNT_PER;
    }

    public void setDISCOUNT_PER(double DISCOUNT_PER) {
        this.DISCOUNT_PER = DISCOUNT_PER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getLONG_DESC() {
        return LONG_DESC;
    }

    public void setLONG_DESC(String LONG_DESC) {
        this.LONG_DESC = LONG_DESC;
    }

    public String getUOM_ID() {
        return UOM_ID;
    }

    public void setUOM_ID(String UOM_ID) {
        this.UOM_ID = UOM_ID;
    }

    public String getTAX_EXEMPTED() {
        return TAX_EXEMPTED;
    }

    public void setTAX_EXEMPTED(String TAX_EXEMPTED) {
        this.TAX_EXEMPTED = TAX_EXEMPTED;
    }

    public double getDISCOUNT_AMOUNT() {
        return DISCOUNT_AMOUNT;
    }

    public void setDISCOUNT_AMOUNT(double DISCOUNT_AMOUNT) {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public double getITEM_AVG_COST() {
        return ITEM_AVG_COST;
    }

    public void setITEM_AVG_COST(double ITEM_AVG_COST) {
        this.ITEM_AVG_COST = ITEM_AVG_COST;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getHIDE_PRICE() {
        return HIDE_PRICE;
    }

    public void setHIDE_PRICE(String HIDE_PRICE) {
        this.HIDE_PRICE = HIDE_PRICE;
    }

    public String getEMP_ID() {
        return EMP_ID;
    }

    public void setEMP_ID(String EMP_ID) {
        this.EMP_ID = EMP_ID;
    }

    public double getSHIP_QTY() {
        return SHIP_QTY;
    }

    /**
     * Accepts any double, including negatives or NaN; Gson by default refuses to serialize NaN or
     * infinite values, so storing one makes a later toJson call throw.
     */
    public void setSHIP_QTY(double SHIP_QTY) {
        this.SHIP_QTY = SHIP_QTY;
    }

    public String getITEM_SIZE() {
        return ITEM_SIZE;
    }

    public void setITEM_SIZE(String ITEM_SIZE) {
        this.ITEM_SIZE = ITEM_SIZE;
    }

    public String getITEM_IMAGE() {
        return ITEM_IMAGE;
    }

    public void setITEM_IMAGE(String ITEM_IMAGE) {
        this.ITEM_IMAGE = ITEM_IMAGE;
    }

    public String getRICH_TEXT_NOTES() {
        return RICH_TEXT_NOTES;
    }

    public void setRICH_TEXT_NOTES(String RICH_TEXT_NOTES) {
        this.RICH_TEXT_NOTES = RICH_TEXT_NOTES;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }
}
