/*
 * Holds one part line of a service record: quantities, price, total, unit-of-measure values,
 * charge flags and case contact fields, all public and all Strings except salesTax. Each String
 * field stays null until set, while salesTax starts at 0.0. No accessor converts or validates, and
 * because the fields are public, code can write them directly and skip the setters.
 */
package com.jalnevo.modal;

public class ServiceEquipmentPartsModel {

	public String getConvert_uom() {
		return convert_uom;
	}

	public void setConvert_uom(String convert_uom) {
		this.convert_uom = convert_uom;
	}

	public String convert_uom;
	/**
	 * uom_qty, base_uom and convert_uom are stored as text, and no conversion between units
	 * happens here; callers parse and apply them.
	 */
	public  String getUom_qty() {
		return uom_qty;
	}
	public  String uom_qty;

	public  void setUom_qty(String uom_qty) {
		this.uom_qty = uom_qty;
	}
	public  String getBase_uom() {
		return base_uom;
	}
	public  String base_uom;
	public  void setBase_uom(String base_uom) {
		this.base_uom = base_uom;
	}
	public String getUom_desc() {
		return uom_desc;
	}

	public void setUom_desc(String uom_desc) {
		this.uom_desc = uom_desc;
	}

	public String uom_desc;
	/**
	 * applyFuelCharge and applyHazardCharge are declared on the last field line as Strings, so
	 * callers interpret their values. They are never booleans here.
	 */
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

	public String transType;
	public String getPartsDeliverQty() {
		return partsDeliverQty;
	}

	public void setPartsDeliverQty(String partsDeliverQty) {
		this.partsDeliverQty = partsDeliverQty;
	}

	public String partsDeliverQty;
	public String getITEM_SUGAR_TAX() {
		return ITEM_SUGAR_TAX;
	}

	public void setITEM_SUGAR_TAX(String ITEM_SUGAR_TAX) {
		this.ITEM_SUGAR_TAX = ITEM_SUGAR_TAX;
	}

	public String getPartsTotal() {
		return PartsTotal;
	}

	public void setPartsTotal(String partsTotal) {
		// Writes the capitalised field PartsTotal; the parameter differs only in case. The total
		// is never computed from partsQty and partsPrice; it holds whatever was last set.
		PartsTotal = partsTotal;
	}

	public String ITEM_SUGAR_TAX;
    public String PartsTotal;


	public double getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    /**
     * A primitive double, so an unset tax reads as 0.0 and looks the same as an explicit zero.
     */
    public double salesTax;
    public String getTaxable() {
        return Taxable;
    }

    public void setTaxable(String taxable) {
        // Same capitalisation pattern: the parameter taxable fills the field Taxable.
        Taxable = taxable;
    }

    public String Taxable;

    public String getPartsQty() {
        return partsQty;
    }

    public void setPartsQty(String partsQty) {
        this.partsQty = partsQty;
    }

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

    public void setCaseSignature(String caseSignature) {
        this.caseSignature = caseSignature;
    }

    /**
     * Nine String fields declared together, each null until its setter runs or it is assigned
     * directly.
     */
    public String partsQty, partsType, partsPrice, partsId, partsDesc, caseName, caseEmail,caseNotes, caseSignature;
	public String applyFuelCharge,applyHazardCharge;

}
