/*
 * Lists part categories, with the names of the parts used in each joined into one line per row.
 * The constructor can append a synthetic category with id -1 that holds a single free-text part.
 * It then orders the list so categories flagged as used come first, and notifyDataSetChanged
 * repeats that ordering before each refresh. The list is held in a public static field and is the
 * caller's own list object, so the addition and the re-sorting are visible to the caller and to
 * any code reading the field.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.PartsCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PartsUsedAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared by all instances, and each new adapter replaces it with the list it was given.
     */
    public static List<PartsCategory> mPartsCategoryList;
    private String strPartsUsed;

    public PartsUsedAdapter(Context context, List<PartsCategory> partsCategoryList,String strMiscellaneousPart){
        mPartsCategoryList = partsCategoryList;
        PartsCategory miscellaneousParts;
        PartsCategory.PartsUsed partsUsed;
        List<PartsCategory.PartsUsed> listPartsUsed;

        // The string "-1" means no miscellaneous part was given. Any other value becomes the name
        // of the single part in the added category, whose category id and part id are both -1.
        if (!strMiscellaneousPart.equals("-1")){
            miscellaneousParts = new PartsCategory();

            miscellaneousParts.setParts_Cat_Id(-1);
            miscellaneousParts.setParts_Cat_Desc("Miscellaneous Part");

            listPartsUsed = new ArrayList<>();
            partsUsed = miscellaneousParts.new PartsUsed();
            partsUsed.setPart_CategoryId(miscellaneousParts.getParts_Cat_Id());
            partsUsed.setPart_Id(-1);
            partsUsed.setPart_Name(strMiscellaneousPart);
            listPartsUsed.add(partsUsed);

            miscellaneousParts.setParts_Used(listPartsUsed);
            miscellaneousParts.setPart_Used(true);

            mPartsCategoryList.add(miscellaneousParts);
        }

        // Swapping the arguments to Boolean.compare sorts true before false. Collections.sort is
        // stable, so order within each group is kept: [A unused, B used, C unused] becomes [B, A,
        // C].
        Collections.sort(mPartsCategoryList, new Comparator<PartsCategory>() {
            @Override
            public int compare(PartsCategory lhs, PartsCategory rhs) {
                return Boolean.compare(rhs.isPart_Used(), lhs.isPart_Used());
            }
        });

        mContext=context;
    }

    @Override
    public int getCount() {
        return mPartsCategoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPartsCategoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Re-sorts before notifying so that categories whose used flag changed move into the right
     * group on the next draw.
     */
    @Override
    public void notifyDataSetChanged() {
        Collections.sort(mPartsCategoryList, new Comparator<PartsCategory>() {
            @Override
            public int compare(PartsCategory lhs, PartsCategory rhs) {
                return Boolean.compare(rhs.isPart_Used(), lhs.isPart_Used());
            }
        });

        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(convertView == null)
        {
            convertView = View.inflate(mContext,R.layout.parts_used_row, null);
            viewHolder = new ViewHolder();

            viewHolder.txtPartsCategory = (TextView)convertView.findViewById(R.id.txt_parts_category);
            viewHolder.txtPartsUsed = (TextView)convertView.findViewById(R.id.txt_parts_used);

            convertView.setTag(viewHolder);

        }
        else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.txtPartsCategory.setText(mPartsCategoryList.get(position).getParts_Cat_Desc());
        // Cleared first so that a recycled row does not show the previous category's parts when
        // this category's list is null.
        viewHolder.txtPartsUsed.setText("");
        if (mPartsCategoryList.get(position).getParts_Used() != null) {
            if (mPartsCategoryList.get(position).getParts_Used().size() > 0) {
                String[] spliString=new String[mPartsCategoryList.get(position).getParts_Used().size()];
                int i=0;

                Iterator<PartsCategory.PartsUsed> iterator = mPartsCategoryList.get(position).getParts_Used().iterator();
                while (iterator.hasNext()) {
                   spliString[i]=iterator.next().getPart_Name();
                    i++;
                }
                // Part names are joined with " , ", so parts Filter and Belt show as "Filter ,
                // Belt".
                strPartsUsed = TextUtils.join(" , ",spliString);
                viewHolder.txtPartsUsed.setText(strPartsUsed);
            } else {
                viewHolder.txtPartsUsed.setText("");
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView txtPartsCategory;
        TextView txtPartsUsed;
    }


}
