/*
 * Displays payment types as icon-and-name rows and highlights one selected row in the app colour,
 * with the others in grey. Tapping a row shows a toast, records its position as the selection and
 * redraws every row so that only the new row is highlighted.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.R;
import com.jalnevo.modal.PaymentType;

import java.util.List;

public class PaymentTypeRecyclerViewAdapter extends RecyclerView.Adapter<PaymentTypeRecyclerViewAdapter.ViewHolder> {

    private List<PaymentType> mPaymentTypes;
    private Context mContext;
    /**
     * Position of the highlighted row. It is never set before the first tap, so it starts at 0 and
     * the first payment type is highlighted from the start.
     */
    private int row_index;

    public PaymentTypeRecyclerViewAdapter(Context mContext, List<PaymentType> mPaymentTypes) {
        this.mContext = mContext;
        this.mPaymentTypes = mPaymentTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.payment_type_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mtxtPaymentTypeName.setText(mPaymentTypes.get(position).getPaymentTypeName());

        // The icon string is looked up by name among the app package's drawables. It must match an
        // existing drawable resource name for getDrawable to return an image.
        Drawable img = mContext.getResources().getDrawable( mContext.getResources().getIdentifier(mPaymentTypes.get(position).getPaymentTypeIcon(), "drawable", mContext.getPackageName()));

        holder.mPaymentIcon.setImageDrawable(img);

        // Both branches set the colour filter and text colour, so a recycled row never keeps the
        // colour of the row it showed before.
        if (row_index == position) {
            holder.mPaymentIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
            holder.mtxtPaymentTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.jalnevo_app_color));
        }else {
            holder.mPaymentIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.gray));
            holder.mtxtPaymentTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
    }

    @Override
    public int getItemCount() {
        return mPaymentTypes.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mtxtPaymentTypeName;
        public ImageView mPaymentIcon;


        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            mtxtPaymentTypeName = view.findViewById(R.id.txtPaymentTypeName);
            mPaymentIcon = view.findViewById(R.id.payment_type_icon);
        }

        @Override
        public void onClick(View v) {

            // The adapter position is NO_POSITION while the row is being removed or before layout
            // finishes; the tap is ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Toast.makeText(mContext, "Type selected is  : " + mPaymentTypes.get(getAdapterPosition()).getPaymentTypeName(), Toast.LENGTH_SHORT).show();

            row_index = getAdapterPosition();
            // A full refresh is needed because the previously highlighted row must also be redrawn
            // in grey, not just the tapped one.
            notifyDataSetChanged();

        }
    }
}
