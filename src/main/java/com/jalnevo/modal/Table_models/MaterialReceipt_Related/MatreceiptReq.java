/*
 * Carries a whole material receipt request. Its header fields identify the receipt, receiver,
 * purchase manager, vendor, purchase order and packing slip, and its ITEMS list holds the
 * MR_InvItem lines. When Gson serialises it, each line object is nested inside the ITEMS array.
 * Two header fields are renamed on the wire. Unlike in MR_InvItem, no field has an initial value,
 * so unset fields stay null and Gson omits them by default.
 */
package com.jalnevo.modal.Table_models.MaterialReceipt_Related;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatreceiptReq
{
    /**
     * The Java name RECEIPT_NO maps to the JSON key "SYNC_RCPTNO"; it is the only header field
     * whose Java name lacks the SYNC_ prefix.
     */
    @Expose
    @SerializedName("SYNC_RCPTNO")
    public String RECEIPT_NO;
    @Expose
    public String SYNC_TYPE;
    @Expose
    public String SYNC_DETAIL;
    @Expose
    public String SYNC_RECEIVER_ID;
    @Expose
    public String SYNC_PUR_MANAGER;
    @Expose
    public String SYNC_VNDR_ID;
    @Expose
    public String SYNC_PONO;
    @Expose
    public String SYNC_PACK_SLIPNO;
    @Expose
    public String SYNC_STATUS;
    @Expose
    public String SYNC_PO_DATE;
    /**
     * The Java name SYNC_RECEIPT_DATE maps to "SYNC_DATE", while SYNC_PO_DATE keeps its own name;
     * both dates are plain text with no format checked here.
     */
    @Expose
    @SerializedName("SYNC_DATE")
    public String SYNC_RECEIPT_DATE;
    /**
     * ITEMS stays null until it is set, so it is omitted from the output, whereas an empty list is
     * written as [].
     */
    @Expose
    public List<MR_InvItem> ITEMS;

    /**
     * The explicit no-arg constructor lets callers and Gson create an empty request and fill it
     * afterwards.
     */
    public MatreceiptReq(){}

    public String getRECEIPT_NO() {
        return RECEIPT_NO;
    }

    public void setRECEIPT_NO(String RECEIPT_NO) {
        this.RECEIPT_NO = RECEIPT_NO;
    }

    public String getSYNC_TYPE() {
        return SYNC_TYPE;
    }

    public void setSYNC_TYPE(String SYNC_TYPE) {
        this.SYNC_TYPE = SYNC_TYPE;
    }

    public String getSYNC_DETAIL() {
        return SYNC_DETAIL;
    }

    public void setSYNC_DETAIL(String SYNC_DETAIL) {
        this.SYNC_DETAIL = SYNC_DETAIL;
    }

    public String getSYNC_RECEIVER_ID() {
        return SYNC_RECEIVER_ID;
    }

    public void setSYNC_RECEIVER_ID(String SYNC_RECEIVER_ID) {
        this.SYNC_RECEIVER_ID = SYNC_RECEIVER_ID;
    }

    public String getSYNC_PUR_MANAGER() {
        return SYNC_PUR_MANAGER;
    }

    public void setSYNC_PUR_MANAGER(String SYNC_PUR_MANAGER) {
        this.SYNC_PUR_MANAGER = SYNC_PUR_MANAGER;
    }

    public String getSYNC_VNDR_ID() {
        return SYNC_VNDR_ID;
    }

    public void setSYNC_VNDR_ID(String SYNC_VNDR_ID) {
        this.SYNC_VNDR_ID = SYNC_VNDR_ID;
    }

    public String getSYNC_PONO() {
        return SYNC_PONO;
    }

    public void setSYNC_PONO(String SYNC_PONO) {
        this.SYNC_PONO = SYNC_PONO;
    }

    public String getSYNC_PACK_SLIPNO() {
        return SYNC_PACK_SLIPNO;
    }

    public void setSYNC_PACK_SLIPNO(String SYNC_PACK_SLIPNO) {
        this.SYNC_PACK_SLIPNO = SYNC_PACK_SLIPNO;
    }

    public String getSYNC_STATUS() {
        return SYNC_STATUS;
    }

    public void setSYNC_STATUS(String SYNC_STATUS) {
        this.SYNC_STATUS = SYNC_STATUS;
    }

    public String getSYNC_PO_DATE() {
        return SYNC_PO_DATE;
    }

    public void setSYNC_PO_DATE(String SYNC_PO_DATE) {
        this.SYNC_PO_DATE = SYNC_PO_DATE;
    }

    public String getSYNC_RECEIPT_DATE() {
        return SYNC_RECEIPT_DATE;
    }

    public void setSYNC_RECEIPT_DATE(String SYNC_RECEIPT_DATE) {
        this.SYNC_RECEIPT_DATE = SYNC_RECEIPT_DATE;
    }


    /**
     * This returns the held list, not a copy, so adding lines through it changes this request.
     */
    public List<MR_InvItem> getITEMS() {
        return ITEMS;
    }

    public void setITEMS(List<MR_InvItem> ITEMS) {
        this.ITEMS = ITEMS;
    }

}
