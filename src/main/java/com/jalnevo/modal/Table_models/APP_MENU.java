/*
 * Carries a set of menu and feature settings as text, one public field per setting with a matching
 * getter and setter. Every field carries Gson's @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all thirteen of them. No value is parsed
 * or checked here. Each setting stays the exact string it was given, and any field never set stays
 * null.
 */
package com.jalnevo.modal.Table_models;

import com.google.gson.annotations.Expose;

/**
 * Suppresses IDE warnings that members are unused or could have narrower access. The fields stay
 * public, so code may skip the accessors and read or write them directly.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class APP_MENU {
    // No @SerializedName is given, so under Gson's default naming policy each field name is also
    // its JSON key. Renaming a field changes the key it maps to.
    @Expose
    public String ALLOW_ASSIGN_RESOURCE;
    @Expose
    public String ANDROID_ENABLE_INVOICE;
    @Expose
    public String ANDROID_ENABLE_CATALOG;
    @Expose
    public String ANDROID_ENABLE_CASE;
    @Expose
    public String ANDROID_ENABLE_QUOTE;
    @Expose
    public String ANDROID_ENABLE_ORDER;
    @Expose
    public String ANDROID_ENABLE_POS;
    @Expose
    public String ANDROID_ENABLE_INV_MANAGEMENT;
    @Expose
    public String ANDROID_ENABLE_INV_ADJUST;
    @Expose
    public String ANDROID_ENABLE_INV_TRANS;
    @Expose
    public String ANDROID_ENABLE_MAT_REC;
    @Expose
    public String ANDROID_ENABLE_DELIVER;
    @Expose
    public String ANDROID_ENABLE_PANTRY;

    // The accessors only copy the reference in and out, with no trimming or defaulting. A null or
    // empty string reaches whatever reads the setting unchanged.
    public String getALLOW_ASSIGN_RESOURCE() {
        return ALLOW_ASSIGN_RESOURCE;
    }

    public void setALLOW_ASSIGN_RESOURCE(String value) {
        this.ALLOW_ASSIGN_RESOURCE = value;
    }

    public String getANDROID_ENABLE_INVOICE() {
        return ANDROID_ENABLE_INVOICE;
    }

    public void setANDROID_ENABLE_INVOICE(String value) {
        this.ANDROID_ENABLE_INVOICE = value;
    }

    public String getANDROID_ENABLE_CATALOG() {
        return ANDROID_ENABLE_CATALOG;
    }

    public void setANDROID_ENABLE_CATALOG(String value) {
        this.ANDROID_ENABLE_CATALOG = value;
    }

    public String getANDROID_ENABLE_CASE() {
        return ANDROID_ENABLE_CASE;
    }

    public void setANDROID_ENABLE_CASE(String value) {
        this.ANDROID_ENABLE_CASE = value;
    }

    public String getANDROID_ENABLE_QUOTE() {
        return ANDROID_ENABLE_QUOTE;
    }

    public void setANDROID_ENABLE_QUOTE(String value) {
        this.ANDROID_ENABLE_QUOTE = value;
    }

    public String getANDROID_ENABLE_ORDER() {
        return ANDROID_ENABLE_ORDER;
    }

    public void setANDROID_ENABLE_ORDER(String value) {
        this.ANDROID_ENABLE_ORDER = value;
    }

    public String getANDROID_ENABLE_POS() {
        return ANDROID_ENABLE_POS;
    }

    public void setANDROID_ENABLE_POS(String value) {
        this.ANDROID_ENABLE_POS = value;
    }

    public String getANDROID_ENABLE_INV_MANAGEMENT() {
        return ANDROID_ENABLE_INV_MANAGEMENT;
    }

    public void setANDROID_ENABLE_INV_MANAGEMENT(String value) {
        this.ANDROID_ENABLE_INV_MANAGEMENT = value;
    }

    public String getANDROID_ENABLE_INV_ADJUST() {
        return ANDROID_ENABLE_INV_ADJUST;
    }

    public void setANDROID_ENABLE_INV_ADJUST(String value) {
        this.ANDROID_ENABLE_INV_ADJUST = value;
    }

    public String getANDROID_ENABLE_INV_TRANS() {
        return ANDROID_ENABLE_INV_TRANS;
    }

    public void setANDROID_ENABLE_INV_TRANS(String value) {
        this.ANDROID_ENABLE_INV_TRANS = value;
    }

    public String getANDROID_ENABLE_MAT_REC() {
        return ANDROID_ENABLE_MAT_REC;
    }

    public void setANDROID_ENABLE_MAT_REC(String value) {
        this.ANDROID_ENABLE_MAT_REC = value;
    }

    public String getANDROID_ENABLE_DELIVER() {
        return ANDROID_ENABLE_DELIVER;
    }

    public void setANDROID_ENABLE_DELIVER(String value) {
        this.ANDROID_ENABLE_DELIVER = value;
    }

    // The last setting follows the same pattern as the rest. A new setting needs a field with
    // @Expose plus its own getter and setter.
    public String getANDROID_ENABLE_PANTRY() {
        return ANDROID_ENABLE_PANTRY;
    }

    public void setANDROID_ENABLE_PANTRY(String value) {
        this.ANDROID_ENABLE_PANTRY = value;
    }
}
