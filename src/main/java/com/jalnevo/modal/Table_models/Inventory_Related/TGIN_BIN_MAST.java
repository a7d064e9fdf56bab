/*
 * Maps BIN_ID, BIN_DESC and BIN_NAME as three exposed text fields that Gson reads and writes under
 * those names. None is initialized, so each stays null until set or read, and unset ones are
 * dropped from default Gson output.
 */
package com.jalnevo.modal.Table_models.Inventory_Related;

import com.google.gson.annotations.Expose;

public class TGIN_BIN_MAST {
    @Expose
    public String BIN_ID;
    @Expose
    public String BIN_DESC;
    @Expose
    public String BIN_NAME;

    public String getBIN_ID() {
        return BIN_ID;
    }

    public void setBIN_ID(String BIN_ID) {
        this.BIN_ID = BIN_ID;
    }

    public String getBIN_DESC() {
        return BIN_DESC;
    }

    public void setBIN_DESC(String BIN_DESC) {
        this.BIN_DESC = BIN_DESC;
    }

    public String getBIN_NAME() {
        return BIN_NAME;
    }

    public void setBIN_NAME(String BIN_NAME) {
        this.BIN_NAME = BIN_NAME;
    }
}
