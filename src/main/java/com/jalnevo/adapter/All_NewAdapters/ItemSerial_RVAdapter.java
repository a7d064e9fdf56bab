/*
 * Shows one checkable row per item serial number and enforces a cap on how many rows can be marked
 * "E" for removal from stock. Each instance is built with exactly one parent adapter, and the
 * prompt text telling the user how many serials are still needed is sent to that parent. Checking
 * or unchecking a row writes the row's new STATUS through mInvMaster.AddSerialNoInTable. The cap
 * check asks mInvMaster how many serials currently have status "E". A local counter,
 * remainStockCount, tracks how many selections are still needed.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.R;
import com.jalnevo.customclass.InvMaster;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_ITEM_SERIAL;

import java.util.List;

public class ItemSerial_RVAdapter extends RecyclerView.Adapter<ItemSerial_RVAdapter.ViewHolder> {


    private Context mContext;
    private List<TGIN_ITEM_SERIAL> mItemSerialList;
    private InvMaster mInvMaster;
    /**
     * mRemainStock is the fixed cap and is never changed. remainStockCount starts at the same
     * value, goes down on each accepted check and goes back up when an "E" row is unchecked.
     */
    private int mRemainStock,remainStockCount;
    /**
     * Each constructor sets only one of the four parent adapters. Message updates go to the first
     * non-null one, tested in this order: quantity adjust, transfer, direct receipt, purchase
     * receipt.
     */
    private InvQty_Adjust_Item_RVAdapter invQtyAdapter;
    private InvTransfer_Item_RVAdapter invTransfarAdapter;
    /**
     * Chooses the row background in onBindViewHolder. The transfer constructor does not set it, so
     * it stays false there.
     */
    private boolean serialtype;
    private MR_Direct_ReceiptAdapter mr_direct_receiptAdapter;
    private MR_PurchaseReceiptAdapter mr_purchaseReceiptAdapter;




    public ItemSerial_RVAdapter(Context mContext, List<TGIN_ITEM_SERIAL> mItemSerialList, InvMaster mInvMaster, int mRemainStock, InvQty_Adjust_Item_RVAdapter invQtyAdapter,boolean serialtype) {
        this.mContext = mContext;
        this.mItemSerialList = mItemSerialList;
        this.mInvMaster = mInvMaster;
        this.mRemainStock = mRemainStock;
        this.remainStockCount =mRemainStock;
        this.serialtype=serialtype;
        this.invQtyAdapter=invQtyAdapter;

    }

    /**
     * Because this constructor takes no serialtype flag, transfer rows always get the
     * item_serial_selector_new background.
     */
    public ItemSerial_RVAdapter(Context mContext, List<TGIN_ITEM_SERIAL> mItemSerialList, InvMaster mInvMaster, int mRemainStock, InvTransfer_Item_RVAdapter invTransfarAdapter) {
        this.mContext = mContext;
        this.mItemSerialList = mItemSerialList;
        this.mInvMaster = mInvMaster;
        this.mRemainStock = mRemainStock;
        this.remainStockCount =mRemainStock;
        this.invTransfarAdapter=invTransfarAdapter;

    }

    public ItemSerial_RVAdapter(Context mContext, List<TGIN_ITEM_SERIAL> mItemSerialList, InvMaster mInvMaster, int mRemainStock, MR_Direct_ReceiptAdapter mr_direct_receiptAdapter,boolean serialtype) {
        this.mContext = mContext;
        this.mItemSerialList = mItemSerialList;
        this.mInvMaster = mInvMaster;
        this.mRemainStock = mRemainStock;
        this.remainStockCount =mRemainStock;
        this.serialtype=serialtype;
        this.mr_direct_receiptAdapter=mr_direct_receiptAdapter;

    }

    public ItemSerial_RVAdapter(Context mContext, List<TGIN_ITEM_SERIAL> mItemSerialList, InvMaster mInvMaster, int mRemainStock, MR_PurchaseReceiptAdapter mr_purchaseReceiptAdapter,boolean serialtype) {
        this.mContext = mContext;
        this.mItemSerialList = mItemSerialList;
        this.mInvMaster = mInvMaster;
        this.mRemainStock = mRemainStock;
        this.remainStockCount =mRemainStock;
        this.serialtype=serialtype;
        this.mr_purchaseReceiptAdapter=mr_purchaseReceiptAdapter;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_serial_no_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder Vholder, final int position) {

        Vholder.mSerialNoTxt.setText(mItemSerialList.get(position).getITEM_SER_NO());

        if (serialtype){

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Vholder.mSerialNoTxt.setBackground(mContext.getDrawable(R.drawable.item_serial_selector));
            }

        }else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Vholder.mSerialNoTxt.setBackground(mContext.getDrawable(R.drawable.item_serial_selector_new));
            }


        }


        // SERIAL_FROM "I" disables the row and replaces the selector background chosen above with
        // the disabled one. equals is called directly on getSERIAL_FROM, so that value must not be
        // null.
        if (mItemSerialList.get(position).getSERIAL_FROM().equals("I")){
            Vholder.mSerialNoTxt.setEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Vholder.mSerialNoTxt.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
            }
        } else {
            Vholder.mSerialNoTxt.setEnabled(true);
        }



        // The listener is removed before setChecked because a recycled holder still carries the
        // previous row's listener. Without this, restoring the checked state would run that old
        // listener and change another row's status.
        Vholder.mSerialNoTxt.setOnCheckedChangeListener(null);
        // Only STATUS "E" shows as checked; null, "" and "I" all show as unchecked.
        Vholder.mSerialNoTxt.setChecked("E".equals(mItemSerialList.get(position).getSTATUS()));
        Vholder.mSerialNoTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // Rows with STATUS "I" skip the counting entirely. Their label and position go
                    // only to invQtyAdapter, so with any other parent a check on such a row
                    // changes nothing but the box.
                    if (mItemSerialList.get(position).getSTATUS()!=null && mItemSerialList.get(position).getSTATUS().equals("I")){

                        if (invQtyAdapter!=null)
                            invQtyAdapter.updateSerialNoET(Vholder.mSerialNoTxt.getText().toString(), position);

                    }else {
                        // This count is read from mInvMaster before the current row is marked, so
                        // it does not yet include this row.
                        int no_of_sr_order = mInvMaster.getSerialNoBySerialStatus("E").size();

                        // When the cap is already met, this clears the message and then falls into
                        // the rejecting else branch below, because the count is not less than the
                        // cap.
                        if (no_of_sr_order == mRemainStock) {


                            if (invQtyAdapter!=null)
                            invQtyAdapter.updateSerialMssageTxt("");
                            else if (invTransfarAdapter!=null)
                            invTransfarAdapter.updateSerialMssageTxt("");
                            else if (mr_direct_receiptAdapter!=null)
                            mr_direct_receiptAdapter.updateSerialMssageTxt("");
                            else if (mr_purchaseReceiptAdapter!=null)
                            mr_purchaseReceiptAdapter.updateSerialMssageTxt("");

                        }

                        // Example with a cap of 3: the first two checks leave remainStockCount at
                        // 2 and then 1, and each shows a "Please select" prompt. The third check
                        // brings it to 0 and clears the message. A fourth check sees a count of 3,
                        // which is not below 3, so it is rejected.
                        if (no_of_sr_order < mRemainStock) {


                            remainStockCount = remainStockCount - 1;
                            if (remainStockCount == 0) {
                                if (invQtyAdapter!=null)
                                invQtyAdapter.updateSerialMssageTxt("");
                                else if (invTransfarAdapter!=null)
                                invTransfarAdapter.updateSerialMssageTxt("");
                                else if (mr_direct_receiptAdapter!=null)
                                mr_direct_receiptAdapter.updateSerialMssageTxt("");
                                else if (mr_purchaseReceiptAdapter!=null)
                                mr_purchaseReceiptAdapter.updateSerialMssageTxt("");
                            } else {
                                if (invQtyAdapter!=null)
                                invQtyAdapter.updateSerialMssageTxt("Please select " + remainStockCount + " item serial number from below to eliminate item from stock.");
                                else if (invTransfarAdapter!=null)
                                invTransfarAdapter.updateSerialMssageTxt("Please select " + remainStockCount + " item serial number from below to eliminate item from stock.");
                                else if (mr_direct_receiptAdapter!=null)
                                mr_direct_receiptAdapter.updateSerialMssageTxt("Please select " + remainStockCount + " item serial number from below to eliminate item from stock.");
                                else if (mr_purchaseReceiptAdapter!=null)
                                mr_purchaseReceiptAdapter.updateSerialMssageTxt("Please select " + remainStockCount + " item serial number from below to eliminate item from stock.");

                            }

                            // STATUS is set before the row is written, so the stored record
                            // carries "E" and later counts from mInvMaster include it.
                            mItemSerialList.get(position).setSTATUS("E");
                            mInvMaster.AddSerialNoInTable(mItemSerialList.get(position), -1);
                        } else {
                            ShowCustomToast("You can not select more than " + mRemainStock + " serial number", Gravity.TOP);
                            // Unchecking here runs this listener again with isChecked false. This
                            // row's status was never set to "E", so the unchecked branch does not
                            // give back a slot; it only writes status "".
                            Vholder.mSerialNoTxt.setChecked(false);

                        }

                    }

                } else {


                    if (mItemSerialList.get(position).getSTATUS()!=null && mItemSerialList.get(position).getSTATUS().equals("I")){

                        if (invQtyAdapter!=null)
                            invQtyAdapter.updateSerialNoET(Vholder.mSerialNoTxt.getText().toString(), position);

                    }else {
                        // Only a row that was actually "E" returns a slot to remainStockCount.
                        // This keeps a rejected check, undone by the setChecked(false) above, from
                        // raising the counter.
                        if ("E".equals(mItemSerialList.get(position).getSTATUS()))
                            remainStockCount = remainStockCount + 1;
                        mItemSerialList.get(position).setSTATUS("");
                        mInvMaster.AddSerialNoInTable(mItemSerialList.get(position), -1);
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemSerialList.size();
    }


    /**
     * Each row is a single CheckBox that carries both the serial number text and the selection
     * state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mSerialNoTxt;

        public ViewHolder(View view) {
            super(view);
            mSerialNoTxt = view.findViewById(R.id.chk_item_sr_no);
        }
    }


    /**
     * Restyles the toast's default view with the app colour background, white padded message text,
     * and the gravity that was passed in.
     */
    private void ShowCustomToast(String msg, int gravity) {

        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);

        View view = toast.getView();
        view.setBackgroundResource(R.color.jalnevo_app_color);
        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        text.setPadding(10, 5, 10, 5);
        // The caller's gravity is combined with CENTER_HORIZONTAL, so Gravity.TOP places the toast
        // at the top centre.
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);

        toast.show();

    }

}
