/*
 * Holds one item category together with a list of its sub-categories, as two separately set
 * references. The setters store the given objects directly and the getters return those same
 * objects, so both stay null until set.
 */
package com.jalnevo.modal.ItemCategoriesList;

import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;

import java.util.List;

public class ItemCatInfo {

    /**
     * PRIMARY ITEM CATEGORY
     */
    private TGMA_ITEM_CATEGORY ParentCategory;

    /**
     * SUB CATEGOGIES OF PRIMARY ITEM CATEGORY.
     */
    private List<TGMA_ITEM_CATEGORY> SubCategory;

    public TGMA_ITEM_CATEGORY getParentCategory() {
        return ParentCategory;
    }

    public void setParentCategory(TGMA_ITEM_CATEGORY parentCategory) {
        ParentCategory = parentCategory;
    }

    public List<TGMA_ITEM_CATEGORY> getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(List<TGMA_ITEM_CATEGORY> subCategory) {
        SubCategory = subCategory;
    }
}
