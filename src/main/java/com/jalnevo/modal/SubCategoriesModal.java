/*
 * Pairs a category id with a parent category value, both Strings that are null until set.
 */
package com.jalnevo.modal;

public class SubCategoriesModal {

    public String getPARENT_CAT() {
        return PARENT_CAT;
    }

    public void setPARENT_CAT(String PARENT_CAT) {
        this.PARENT_CAT = PARENT_CAT;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    String PARENT_CAT;
    String CATEGORY_ID;
}
