/*
 * Backs a two-level expandable list of item categories. Each ItemCatInfo is one group: its parent
 * category is the header and its sub-category list gives the children. Counts and lookups index
 * straight into itemCategoryList, and group and child ids are their positions. Header text colour
 * follows the expanded state, and row views are reused when convertView is supplied.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.ItemCategoriesList.ItemCatInfo;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;

import java.util.List;

public class ItemCategoryAdapter extends BaseExpandableListAdapter
{
    private Context mContext;

    private List<ItemCatInfo> itemCategoryList;

    public ItemCategoryAdapter(Context context, List<ItemCatInfo> itemCategory)
    {
        mContext = context;

        itemCategoryList = itemCategory;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns the child from its group's sub-category list; getChildView casts it to
        // TGMA_ITEM_CATEGORY.
        return itemCategoryList.get(groupPosition).getSubCategory().get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is unique only within its group.
        return childPosition;
    }


    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        TGMA_ITEM_CATEGORY childCategory = (TGMA_ITEM_CATEGORY) getChild(parentPosition, childPosition);

        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent only when there is no view to reuse.
            convertView = layoutInflater.inflate(R.layout.item_child_category_row, null);
        }

        TextView txtChildCategory = (TextView) convertView.findViewById(R.id.txtChildCategory);
        // Child text is trimmed of surrounding whitespace; a null description throws
        // NullPointerException.
        txtChildCategory.setText(childCategory.getCATEGORY_DESC().trim());

        return convertView;
    }

    @Override
    public int getChildrenCount(int parentPosition) {
        return itemCategoryList.get(parentPosition).getSubCategory().size();
    }

    @Override
    public Object getGroup(int parentPosition) {

        return itemCategoryList.get(parentPosition);
    }

    @Override
    public int getGroupCount() {

        return itemCategoryList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int parentPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The header is the group's parent category rather than one of its sub-categories.
        TGMA_ITEM_CATEGORY parentCategory = itemCategoryList.get(parentPosition).getParentCategory();



        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_parent_category_row, null);
        }

        TextView txtParentCategory = (TextView) convertView.findViewById(R.id.txtParentCategory);
        txtParentCategory.setTypeface(null, Typeface.BOLD);
        // Header text is not trimmed, unlike the child rows.
        txtParentCategory.setText(parentCategory.getCATEGORY_DESC());


        // Colour is set on every call because a reused view keeps the colour from its previous
        // state: white when expanded, the app colour when collapsed.
        if ( isExpanded ){
            txtParentCategory.setTextColor(Color.WHITE);
        }
        else {
            txtParentCategory.setTextColor(mContext.getResources().getColor(R.color.jalnevo_app_color));
        }


        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids, while getGroupId and getChildId return plain positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so a tap on any child reaches the list's child-click
        // handling.
        return true;
    }
}
