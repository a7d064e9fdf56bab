/*
 * Holds sixteen String values, all marked @Expose, each with a getter and setter that do nothing
 * else. No constructor is declared, so the fields start null, and default Gson serialization
 * leaves them out until they are set. Flag-like and date-like values are kept as text alike, so
 * any format or meaning is applied by callers, not here.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_EQUIP_SERVICE {

	@Expose
	public String NOTES;
 	@Expose
	public String CREATE_USER;
 	@Expose
	public String SR_NO;
 	@Expose
	public String CREATE_DATE;
 	@Expose
	public String UPDATE_DATE;
 	@Expose
	public String INTERNAL_NOTES;
 	@Expose
	public String UPDATE_USER;
 	@Expose
	public String SERVICE_STATUS;
 	@Expose
	public String EQUIP_NO;
 	@Expose
	public String SERVICE_DATE;
 	@Expose
	public String BILL_REFUND;
 	@Expose
	public String EQUIP_REF_NO; 
 	@Expose
	public String SERVICE_DESC; 
 	@Expose
	public String BUG_NUMBER; 
 	@Expose
	public String MISC_PARTS; 
 	/**
 	 * This value is kept as a String rather than a boolean, so a missing value is null and any
 	 * true/false reading is left to the caller.
 	 */
 	@Expose
	public String IS_BILL_COLLECT; 


	public String getEQUIP_NO() {
		return EQUIP_NO;
	}


	/**
	 * From here through setSERVICE_DESC, each parameter differs from its field only in letter
	 * case, so no this. is needed. The later setters reuse the field's exact name and need it.
	 */
	public void setEQUIP_NO(String eQUIP_NO) {
		EQUIP_NO = eQUIP_NO;
	}


	public String getEQUIP_REF_NO() {
		return EQUIP_REF_NO;
	}


	public void setEQUIP_REF_NO(String eQUIP_REF_NO) {
		EQUIP_REF_NO = eQUIP_REF_NO;
	}


	public String getNOTES() {
		return NOTES;
	}


	public void setNOTES(String nOTES) {
		NOTES = nOTES;
	}


	public String getSERVICE_STATUS() {
		return SERVICE_STATUS;
	}


	public void setSERVICE_STATUS(String sERVICE_STATUS) {
		SERVICE_STATUS = sERVICE_STATUS;
	}


	public String getCREATE_DATE() {
		return CREATE_DATE;
	}


	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}


	public String getINTERNAL_NOTES() {
		return INTERNAL_NOTES;
	}


	public void setINTERNAL_NOTES(String iNTERNAL_NOTES) {
		INTERNAL_NOTES = iNTERNAL_NOTES;
	}


	public String getCREATE_USER() {
		return CREATE_USER;
	}


	public void setCREATE_USER(String cREATE_USER) {
		CREATE_USER = cREATE_USER;
	}


	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}


	public void setUPDATE_DATE(String uPDATE_DATE) {
		UPDATE_DATE = uPDATE_DATE;
	}


	public String getSERVICE_DATE() {
		return SERVICE_DATE;
	}


	public void setSERVICE_DATE(String sERVICE_DATE) {
		SERVICE_DATE = sERVICE_DATE;
	}


	public String getUPDATE_USER() {
		return UPDATE_USER;
	}


	public void setUPDATE_USER(String uPDATE_USER) {
		UPDATE_USER = uPDATE_USER;
	}


	public String getSR_NO() {
		return SR_NO;
	}


	public void setSR_NO(String sR_NO) {
		SR_NO = sR_NO;
	}


	public String getSERVICE_DESC() {
		return SERVICE_DESC;
	}


	public void setSERVICE_DESC(String sERVICE_DESC) {
		SERVICE_DESC = sERVICE_DESC;
	}


	public String getBUG_NUMBER() {
		return BUG_NUMBER;
	}


	/**
	 * this. is required here because the parameter shadows the field; without it the field would
	 * keep its old value.
	 */
	public void setBUG_NUMBER(String BUG_NUMBER) {
		this.BUG_NUMBER = BUG_NUMBER;
	}


	public String getMISC_PARTS() {
		return MISC_PARTS;
	}


	public void setMISC_PARTS(String MISC_PARTS) {
		this.MISC_PARTS = MISC_PARTS;
	}


	public String getIS_BILL_COLLECT() {
		return IS_BILL_COLLECT;
	}


	public void setIS_BILL_COLLECT(String IS_BILL_COLLECT) {
		this.IS_BILL_COLLECT = IS_BILL_COLLECT;
	}


	public String getBILL_REFUND() {
		return BILL_REFUND;
	}


	public void setBILL_REFUND(String BILL_REFUND) {
		this.BILL_REFUND = BILL_REFUND;
	}

}
