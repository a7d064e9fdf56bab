/*
 * Shows the delivery lines of one pack slip as list rows and lets the user change each line's
 * delivered quantity, by typing it or by ticking a deliverable box. Each edit writes into the
 * shared list entry, stores the entry through deliveryManagementData.insertDeliveryDetl and
 * recomputes the slip totals, which setTotals sends to the hosting PackSlipDetailsActivity. Every
 * inflated row owns one CustomTextWatcher. getView turns it off while it loads the row's quantity,
 * points it at the row's new position and views, then turns it back on. The slip master decides
 * which columns show and whether tax applies.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.PackSlipDetailsActivity;
import com.jalnevo.R;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;

import java.text.DecimalFormat;
import java.util.List;

public class PackListItemAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The entries in this list are changed in place (delivered quantity, difference, deliverable
     * flag), so the caller sees every edit.
     */
    private final List<TGIN_DELIVERY_DETL> delivery_detl_list;
    /**
     * The price and amount columns are hidden when PRICE_SHOW or AMOUNT_SHOW is "N". TAXABLE and
     * TAX decide the tax total.
     */
    private final TGIN_DELIVERY_MAST PackSlipDetails;
    /**
     * getView reassigns this on every call. The click listeners capture the row position rather
     * than this field.
     */
    private ViewHolder holder = null;
    DecimalFormat df;
    private CurrencyMangement currencyMangement;
    /**
     * Running totals that setTotals resets to zero and rebuilds from the whole list on each call.
     */
    private double mtotal_item_amout, mtotal_tax, mtotal_crv;
    private int mtotal_delivery_qty, mtotal_order_qty;
    /**
     * Receives the changed line after each checkbox toggle and after each accepted quantity edit.
     */
    private final DeliveryManagementData deliveryManagementData;

    public PackListItemAdapter(Context mContext, List<TGIN_DELIVERY_DETL> delivery_detl_list, DeliveryManagementData deliveryManagementData, TGIN_DELIVERY_MAST packSlipDetails) {
        this.mContext = mContext;
        this.delivery_detl_list = delivery_detl_list;
        this.deliveryManagementData = deliveryManagementData;
        this.PackSlipDetails = packSlipDetails;
        initScreenVariables();
    }


    private void initScreenVariables() {
        // "0.00" keeps the leading zero, so 0.5 shows as "0.50" and 12 shows as "12.00".
        df = new DecimalFormat("0.00");
        currencyMangement = new CurrencyMangement();
    }

    @Override
    public int getCount() {
        return delivery_detl_list.size();
    }

    @Override
    public Object getItem(int position) {
        return delivery_detl_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pack_list_item_row, null);
            // The stripe colour is picked when a row is first inflated and again whenever a
            // recycled row is bound to a new position.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(Color.parseColor("#deeefc"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder = new ViewHolder();
            holder.txt_item_sr_no = (TextView) convertView.findViewById(R.id.ps_item_sr_no);
            holder.txt_item_no = (TextView) convertView.findViewById(R.id.ps_item_no);
            holder.txt_item_desc = (TextView) convertView.findViewById(R.id.ps_item_desc);
            holder.txt_item_uom = (TextView) convertView.findViewById(R.id.ps_item_uom);
            holder.txt_order_qty = (TextView) convertView.findViewById(R.id.ps_item_order_qty);
            // The watcher is created and attached only when a row is inflated, so a recycled
            // EditText never collects a second listener.
            holder.mWatcher = new CustomTextWatcher();
            holder.edit_deliver_qty = (EditText) convertView.findViewById(R.id.ps_item_deliver_qty);
            holder.edit_deliver_qty.addTextChangedListener(holder.mWatcher);
            holder.txt_item_price = (TextView) convertView.findViewById(R.id.ps_item_price);
            holder.txt_item_amout = (TextView) convertView.findViewById(R.id.ps_item_amout);
            holder.mPrice_layout = (LinearLayout) convertView.findViewById(R.id.price_layout);
            holder.mAmount_layout = (LinearLayout) convertView.findViewById(R.id.amout_layout);
            holder.chk_deliverable = (CheckBox) convertView.findViewById(R.id.chk_item_deliverable);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            convertView.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#deeefc" : "#ffffff"));
        }

        // The comparison ignores case. Any value other than "n" leaves the column's visibility as
        // it already was.
        if (PackSlipDetails.getPRICE_SHOW().equalsIgnoreCase("N")) {
            holder.mPrice_layout.setVisibility(View.GONE);
        }
        if (PackSlipDetails.getAMOUNT_SHOW().equalsIgnoreCase("N")) {
            holder.mAmount_layout.setVisibility(View.GONE);
        }

        // Serial numbers start at 1, so position 0 shows "1".
        int i = position + 1;
        holder.txt_item_sr_no.setText(String.valueOf(i));
        String item_no = delivery_detl_list.get(position).getITEM_NO();
        // Only one kind of character is removed: "AB 12.3" becomes "AB12.3", while "12.3" becomes
        // "123".
        if (item_no.contains(" ")) {
            item_no = item_no.replace(" ", "");
        } else if (item_no.contains(".")) {
            item_no = item_no.replace(".", "");
        }
        holder.txt_item_no.setText(item_no);
        holder.txt_item_desc.setText(delivery_detl_list.get(position).getITEM_DESC());
        holder.txt_item_uom.setText(delivery_detl_list.get(position).getUOM_DESC());
        holder.txt_order_qty.setText(delivery_detl_list.get(position).getPACK_QTY());
        holder.txt_item_price.setText(currencyMangement.getCurrencySymbol() + " " + df.format(Double.parseDouble(delivery_detl_list.get(position).getITEM_PRICE())));
        // Line amount is price times delivered quantity, with the quantity parsed as a whole
        // number: "2.5" and "4" give "10.00".
        double amt = Double.parseDouble(delivery_detl_list.get(position).getITEM_PRICE()) * Integer.parseInt(delivery_detl_list.get(position).getDELI_QTY());
        holder.txt_item_amout.setText(currencyMangement.getCurrencySymbol() + " " + df.format(amt));

        holder.chk_deliverable.setChecked(delivery_detl_list.get(position).IS_DELIVERABLE());
        // A fresh listener is set on every bind so that it captures this row's final position.
        holder.chk_deliverable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking sets the delivered quantity to the pack quantity, or to "1" when the
                // pack quantity is "0". Unticking sets it to "0".
                if (!delivery_detl_list.get(position).IS_DELIVERABLE()) {
                    delivery_detl_list.get(position).setIS_DELIVERABLE(true);
                    if (delivery_detl_list.get(position).getPACK_QTY().equals("0")) {
                        delivery_detl_list.get(position).setDELI_QTY("1");
                    } else {
                        delivery_detl_list.get(position).setDELI_QTY(delivery_detl_list.get(position).getPACK_QTY());
                    }
                } else {
                    delivery_detl_list.get(position).setDELI_QTY("0");
                    delivery_detl_list.get(position).setIS_DELIVERABLE(false);
                }
                setTotals();
                // Difference is pack minus delivered: pack 5 and delivered 3 store "2", while pack
                // "0" with the forced "1" stores "-1".
                int diff_qty = Integer.parseInt(delivery_detl_list.get(position).getPACK_QTY()) - Integer.parseInt(delivery_detl_list.get(position).getDELI_QTY());
                delivery_detl_list.get(position).setDIFF_QTY(String.valueOf(diff_qty));
                deliveryManagementData.insertDeliveryDetl(delivery_detl_list.get(position));
                // The list is redrawn so that the EditText and amount of the toggled row show the
                // new quantity.
                notifyDataSetChanged();
            }
        });

        // Suspend the watcher while the recycled row's quantity is reset
        holder.mWatcher.setActive(false);

        // The text is set while the watcher is inactive, so loading a row's value is not taken as
        // a user edit and does not store or re-total anything.
        holder.edit_deliver_qty.setText(delivery_detl_list.get(position).getDELI_QTY(), TextView.BufferType.EDITABLE);
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setEditText(holder.edit_deliver_qty);
        holder.mWatcher.setTextView(holder.txt_item_amout);

        holder.mWatcher.setActive(true);

        return convertView;
    }

    /**
     * Recomputes every total from the full list rather than adjusting by the change. CRV is
     * delivered quantity times CRV_TAX; a null value is skipped and an empty one adds 0. Tax is
     * line amount times TAX / 100, added only when both slip and line TAXABLE equal "Y" with
     * matching case. For example, price 10 at quantity 3 with TAX "8" adds 2.40.
     */
    private void setTotals() {
        mtotal_order_qty = 0;
        mtotal_delivery_qty = 0;
        mtotal_item_amout = 0;
        mtotal_tax = 0.0;
        mtotal_crv = 0.0;
        for (int i = 0; i < delivery_detl_list.size(); i++) {
            double total_amount_bfr_tax = 0.0;
            total_amount_bfr_tax += Double.parseDouble(delivery_detl_list.get(i).getITEM_PRICE()) * Integer.parseInt(delivery_detl_list.get(i).getDELI_QTY());
            int del_qty = Integer.parseInt(delivery_detl_list.get(i).getDELI_QTY());
            int ord_qty = Integer.parseInt(delivery_detl_list.get(i).getPACK_QTY());
            mtotal_order_qty += ord_qty;
            mtotal_delivery_qty += del_qty;
            mtotal_item_amout += total_amount_bfr_tax;

            if (delivery_detl_list.get(i).getCRV_TAX() != null) {
                if (delivery_detl_list.get(i).getCRV_TAX().isEmpty()) {
                    mtotal_crv += del_qty * Double.parseDouble("0");
                } else {
                    mtotal_crv += del_qty * Double.parseDouble(delivery_detl_list.get(i).getCRV_TAX());
                }
            }
            if (PackSlipDetails.getTAXABLE().equals("Y") && delivery_detl_list.get(i).getTAXABLE().equals("Y")) {
                double per_total_amt = 0;
                per_total_amt += Double.parseDouble(delivery_detl_list.get(i).getITEM_PRICE()) * Integer.parseInt(delivery_detl_list.get(i).getDELI_QTY());
                double tax_amt = (per_total_amt * Double.parseDouble(PackSlipDetails.getTAX())) / 100;
                mtotal_tax += tax_amt;
            }
        }
        ((PackSlipDetailsActivity) mContext).setTotals(mtotal_order_qty, mtotal_delivery_qty, mtotal_item_amout, mtotal_crv, mtotal_tax);
    }


    class ViewHolder {
        TextView txt_item_sr_no, txt_item_no, txt_item_desc, txt_item_uom, txt_order_qty, txt_item_price, txt_item_amout;
        EditText edit_deliver_qty;
        CustomTextWatcher mWatcher;
        CheckBox chk_deliverable;
        LinearLayout mPrice_layout, mAmount_layout;
    }

    /**
     * Reads the stored row position and target views that getView supplies before each activation.
     */
    private class CustomTextWatcher implements TextWatcher {
        private EditText mEditText;
        private TextView mTextView;
        private int mPosition;
        private boolean mActive;

        void setTextView(TextView mTextView) {
            this.mTextView = mTextView;
        }

        void setPosition(int mPosition) {
            this.mPosition = mPosition;

        }

        void setActive(boolean mActive) {
            this.mActive = mActive;
        }

        void setEditText(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty field, such as one the user has just cleared, is ignored, and the stored
            // quantity keeps its previous value.
            if (mActive && s.length() > 0) {
                // An entry above the pack quantity is clamped. Because the watcher is still
                // active, setText runs onTextChanged again with the pack value, which takes the
                // else branch and stores it. For example, typing 7 against pack 5 shows the toast,
                // the field becomes "5", and the line is saved with difference "0".
                if (Integer.parseInt(s.toString()) > Integer.parseInt(delivery_detl_list.get(mPosition).getPACK_QTY())) {
                    Toast.makeText(mContext, "Delivery qty should be less than order qty", Toast.LENGTH_SHORT).show();
                    delivery_detl_list.get(mPosition).setDELI_QTY(delivery_detl_list.get(mPosition).getPACK_QTY());
                    mEditText.setText(delivery_detl_list.get(mPosition).getPACK_QTY());
                    if (mContext instanceof PackSlipDetailsActivity) {
                        setTotals();
                    }
                } else {
                    // An accepted value is stored, its difference is stored, the line is
                    // persisted, and only this row's amount text is updated instead of redrawing
                    // the list.
                    delivery_detl_list.get(mPosition).setDELI_QTY(s.toString());
                    int diff_qty = Integer.parseInt(delivery_detl_list.get(mPosition).getPACK_QTY()) - Integer.parseInt(delivery_detl_list.get(mPosition).getDELI_QTY());
                    delivery_detl_list.get(mPosition).setDIFF_QTY(String.valueOf(diff_qty));
                    deliveryManagementData.insertDeliveryDetl(delivery_detl_list.get(mPosition));
                    double amt = Double.parseDouble(delivery_detl_list.get(mPosition).getITEM_PRICE()) * Integer.parseInt(delivery_detl_list.get(mPosition).getDELI_QTY());
                    mTextView.setText(currencyMangement.getCurrencySymbol() + " " + df.format(amt));
                    if (mContext instanceof PackSlipDetailsActivity) {
                        setTotals();
                    }
                }
            }
        }
    }

}
