/*
 * Holds one line of a transaction as mutable public fields with getter and setter pairs, mixing
 * item, price, quantity, unit and case details. Every value is a String except salesTax, a double
 * that defaults to 0.0 while the strings default to null. No method here computes anything.
 * PartsTotal is stored as given and is not derived from partsPrice and partsQty, so callers must
 * set it in step with them. None of the fields carry @Expose.
 */
package com.jalnevo.modal.Table_models;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TRANSACTION_ITEM {

    // Field declarations are scattered among the methods below, which Java allows in any order.
    // All of them are public, so code may set them without the setters.
    public String partsId;

    public String partsDesc;

    public String partsPrice;


    public String partsQty;

    public String partsDeliverQty;

    public String applyFuelCharge;

    public String applyHazardCharge;

    public String transType;

    // salesTax is the only numeric field. Using it with partsPrice or partsQty means first parsing
    // those strings, since a quantity such as "3" stays the text "3" here.
    public double salesTax;

    public String Taxable;

    // ITEM_SUGAR_TAX and Taxable are kept as raw strings. No method here reads them or applies
    // them to salesTax.
    public String ITEM_SUGAR_TAX;

    public String PartsTotal;

    public String caseName;

    public String caseEmail;

    public String caseNotes;

    public String caseSignature;

    public String getPartsId() {
        return partsId;
    }

    public void setPartsId(String partsId) {
        this.partsId = partsId;
    }

    public String getPartsDesc() {
        return partsDesc;
    }

    public void setPartsDesc(String partsDesc) {
        this.partsDesc = partsDesc;
    }

    // uom_qty is declared after its accessors, and base_uom, uom_desc and convert_uom are declared
    // further down in a single statement. The comment on that statement covers all three fields
    // but names only the base unit.
    public String getUom_qty() {
        return uom_qty;
    }

    public void setUom_qty(String uom_qty) {
        this.uom_qty = uom_qty;
    }

    public String uom_qty;


    public String getBase_uom() {
        return base_uom;
    }

    public void setBase_uom(String base_uom) {
        this.base_uom = base_uom;
    }

    public String getUom_desc() {
        return uom_desc;
    }

    public void setUom_desc(String uom_desc) {
        this.uom_desc = uom_desc;
    }

    /**
     * BASE UOM FOR ITEMS
     */
    public String base_uom, uom_desc,convert_uom;

    public String getConvert_uom() {
        return convert_uom;
    }

    public void setConvert_uom(String convert_uom) {
        this.convert_uom = convert_uom;
    }

    public String partsType;

    public String getPartsType() {
        return partsType;
    }

    public void setPartsType(String partsType) {
        this.partsType = partsType;
    }

    public String getPartsPrice() {
        return partsPrice;
    }

    public void setPartsPrice(String partsPrice) {
        this.partsPrice = partsPrice;
    }

    public String getPartsQty() {
        return partsQty;
    }

    public void setPartsQty(String partsQty) {
        this.partsQty = partsQty;
    }

    public String getPartsDeliverQty() {
        return partsDeliverQty;
    }

    public void setPartsDeliverQty(String partsDeliverQty) {
        this.partsDeliverQty = partsDeliverQty;
    }

    public String getApplyFuelCharge() {
        return applyFuelCharge;
    }

    public void setApplyFuelCharge(String applyFuelCharge) {
        this.applyFuelCharge = applyFuelCharge;
    }

    public String getApplyHazardCharge() {
        return applyHazardCharge;
    }

    public void setApplyHazardCharge(String applyHazardCharge) {
        this.applyHazardCharge = applyHazardCharge;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public double getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    public String getTaxable() {
        return Taxable;
    }

    public void setTaxable(String value) {
        this.Taxable = value;
    }

    public String getITEM_SUGAR_TAX() {
        return ITEM_SUGAR_TAX;
    }

    public void setITEM_SUGAR_TAX(String value) {
        this.ITEM_SUGAR_TAX = value;
    }

    public String getPartsTotal() {
        return PartsTotal;
    }

    public void setPartsTotal(String value) {
        this.PartsTotal = value;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getCaseEmail() {
        return caseEmail;
    }

    public void setCaseEmail(String caseEmail) {
        this.caseEmail = caseEmail;
    }

    public String getCaseNotes() {
        return caseNotes;
    }

    public void setCaseNotes(String caseNotes) {
        this.caseNotes = caseNotes;
    }

    public String getCaseSignature() {
        return caseSignature;
    }

    // caseSignature is held as a plain string like the other case fields, and the setter stores it
    // as given.
    public void setCaseSignature(String caseSignature) {
        this.caseSignature = caseSignature;
    }
}
