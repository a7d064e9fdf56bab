/*
 * Lists the inventory operation types, each showing its name and an icon that is looked up by
 * drawable name. A tap on a row passes that type's name to InventoryRedirect, which matches it to
 * the adjustment, transfer or material receipt activity and starts that activity from mContext.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.InvAdjustmentActivity;
import com.jalnevo.InvTransferActivity;
import com.jalnevo.MaterialReceiptActivity;
import com.jalnevo.R;
import com.jalnevo.modal.InventoryType;

import java.util.List;

public class InventoryTypeRVAdapter extends RecyclerView.Adapter<InventoryTypeRVAdapter.ViewHolder> {

    private List<InventoryType> mInventoryTypes;
    private Context mContext;

    private int row_index;

    public InventoryTypeRVAdapter(Context context, List<InventoryType> inventoryTypes)
    {
       mContext = context;
       mInventoryTypes = inventoryTypes;
    }

    @NonNull
    @Override
    public InventoryTypeRVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext)
                .inflate(R.layout.inventory_type_item, parent, false);

        return new InventoryTypeRVAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryTypeRVAdapter.ViewHolder holder, int position) {


        holder.mtxtInventoryTypeName.setText(mInventoryTypes.get(position).getInventoryTypeName());

        // The icon string is resolved to a drawable id at bind time; getIdentifier returns 0 for
        // an unknown name, and getDrawable(0) then throws Resources.NotFoundException.
        Drawable drawable = mContext.getResources().getDrawable(mContext.getResources().getIdentifier(mInventoryTypes.get(position).getInventoryTypeIcon(), "drawable", mContext.getPackageName()));
        holder.mInventoryIcon.setImageDrawable(drawable);


    }

    @Override
    public int getItemCount() {
        return mInventoryTypes.size();
    }

    /**
     * Matching is exact and case-sensitive against "ADJUSTMENT", "TRANSFER" and "MATERIAL
     * RECEIPT"; names are passed as shown in the row.
     */
    public void InventoryRedirect(String inventoryname)
    {
        Class classActivity = null;
        if(inventoryname.equals("ADJUSTMENT"))
        {
            // Redirect to Adjustment Activity
            classActivity = InvAdjustmentActivity.class;
        }
        else if(inventoryname.equals("TRANSFER"))
        {
            // Redirect to Transfer Activity
            classActivity = InvTransferActivity.class;

        }
        else if (inventoryname.equals("MATERIAL RECEIPT"))
        {
            classActivity = MaterialReceiptActivity.class;
        }

        // The Intent targets whichever activity class was matched above, and it is started from
        // the context that was given to the adapter.
        Intent adjustmentIntent = new Intent(mContext, classActivity);
        mContext.startActivity(adjustmentIntent);


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mtxtInventoryTypeName;
        public ImageView mInventoryIcon;

        public ViewHolder(View view)
        {
            super(view);
            view.setOnClickListener(this);
            mtxtInventoryTypeName = (TextView) view.findViewById(R.id.txtInventoryTypeName);
            mInventoryIcon = (ImageView) view.findViewById(R.id.inventory_type_icon);

        }


        @Override
        public void onClick(View view) {

            // The position is read when the click happens, so the redirect uses the row's current
            // item.
            InventoryTypeRVAdapter.this.InventoryRedirect(mInventoryTypes.get(getAdapterPosition()).getInventoryTypeName());

        }
    }

}
