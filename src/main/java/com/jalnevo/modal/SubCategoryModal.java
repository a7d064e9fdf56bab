/*
 * Holds a child-list text value and a flag that marks an entry as an item.
 */
package com.jalnevo.modal;

public class SubCategoryModal {
    /**
     * A boxed Boolean, so it is null until setIsItem runs. Unboxing a null value in a condition
     * throws NullPointerException.
     */
    Boolean isItem;

    public String getListDataChild() {
        return listDataChild;
    }

    public void setListDataChild(String listDataChild) {
        this.listDataChild = listDataChild;
    }

    public Boolean getIsItem() {
        return isItem;
    }

    public void setIsItem(Boolean isItem) {
        this.isItem = isItem;
    }

    String  listDataChild;



}
