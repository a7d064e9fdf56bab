/*
 * Holds thirteen String values, all marked @Expose, as public fields with plain get/set pairs and
 * no other logic. The no-argument constructor sets eleven of them to empty strings but leaves
 * CHANGE_FLAG and rowid null. A fresh instance written with default Gson settings therefore has
 * eleven empty keys and omits those two, because Gson skips null fields unless serializeNulls is
 * set.
 */
package com.jalnevo.modal.Table_models.Case_Related;

import com.google.gson.annotations.Expose;

public class TGSFA_CASE_DEFAULT_ASSIGN {

	/**
	 * The constructor does not set this field, so it stays null until assigned, and nothing here
	 * restricts which values it may hold.
	 */
	@Expose
	public String CHANGE_FLAG;
	
	/**
	 * Unlike the other fields this one is lower case, and with Gson's default field naming the
	 * JSON key must match it exactly, so ROWID would not fill it.
	 */
	@Expose
	public String rowid;
	
	@Expose
	public String EMP_NAME;
 	@Expose
	public String TO_TIME;
 	@Expose
	public String FROM_TIME;
 	@Expose
	public String TO_DATE;
 	@Expose
	public String EMP_ID;
 	@Expose
	public String CREATE_USER;
 	@Expose
	public String UPDATE_DATE;
 	@Expose
	public String SR_NO; 
 	@Expose
	public String CREATE_DATE; 
 	@Expose
	public String UPDATE_USER;    
 	@Expose
	public String FROM_DATE;    
    
    
	/**
	 * Gson uses a no-argument constructor when one exists, so any of these eleven keys absent from
	 * input JSON keeps "" instead of null. A key sent with an explicit JSON null still overwrites
	 * the field with null.
	 */
	public TGSFA_CASE_DEFAULT_ASSIGN (){
        this.EMP_NAME = "";
        this.TO_TIME = "";
        this.FROM_TIME = "";
        this.TO_DATE = "";
        this.EMP_ID = "";
        this.CREATE_USER = "";
        this.UPDATE_DATE = "";
        this.SR_NO = "";
        this.CREATE_DATE = "";
        this.UPDATE_USER = "";
        this.FROM_DATE = "";
    }
    
    public String getEMP_NAME() {
        return EMP_NAME;
    }
    /**
     * The parameter differs from the field only in letter case, which Java treats as a separate
     * name, so the unqualified assignment reaches the field.
     */
    public void setEMP_NAME(String eMP_NAME) {
        EMP_NAME = eMP_NAME;
    }
    public String getTO_TIME() {
        return TO_TIME;
    }
    public void setTO_TIME(String tO_TIME) {
        TO_TIME = tO_TIME;
    }
    public String getFROM_TIME() {
        return FROM_TIME;
    }
    public void setFROM_TIME(String fROM_TIME) {
        FROM_TIME = fROM_TIME;
    }
    public String getTO_DATE() {
        return TO_DATE;
    }
    public void setTO_DATE(String tO_DATE) {
        TO_DATE = tO_DATE;
    }
    public String getEMP_ID() {
        return EMP_ID;
    }
    public void setEMP_ID(String eMP_ID) {
        EMP_ID = eMP_ID;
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
    public String getSR_NO() {
        return SR_NO;
    }
    public void setSR_NO(String sR_NO) {
        SR_NO = sR_NO;
    }
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }
    public void setCREATE_DATE(String cREATE_DATE) {
        CREATE_DATE = cREATE_DATE;
    }
    public String getUPDATE_USER() {
        return UPDATE_USER;
    }
    public void setUPDATE_USER(String uPDATE_USER) {
        UPDATE_USER = uPDATE_USER;
    }
    public String getFROM_DATE() {
        return FROM_DATE;
    }
    public void setFROM_DATE(String fROM_DATE) {
        FROM_DATE = fROM_DATE;
    }
	public String getCHANGE_FLAG() {
		return CHANGE_FLAG;
	}
	public void setCHANGE_FLAG(String cHANGE_FLAG) {
		CHANGE_FLAG = cHANGE_FLAG;
	}
	
	public String getRowid() {
		return rowid;
	}
	
	/**
	 * Here the parameter has the field's exact name and shadows it, so the this. qualifier is what
	 * makes the assignment reach the field.
	 */
	public void setRowid(String rowid) {
		this.rowid = rowid;
	}

}
