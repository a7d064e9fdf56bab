/*
 * Shows each pantry invoice item as a list row with four editable quantity fields (replenish,
 * addition, removed, spoilage) and keeps the item objects, the stored rows and the screen totals
 * in step as the user types. getView binds a row's labels and computes its net quantity, then
 * points the row's four text watchers at that position. Each watcher writes the typed value into
 * the shared item list, recomputes the row total, hands the item to
 * PantryManagementData.insertCustPantryItem, recolours the row and calls setTotals. setTotals sums
 * every item and pushes the figures to the hosting PantryInvoiceActivity, so the adapter must be
 * created with that activity as its context.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.PantryInvoiceActivity;
import com.jalnevo.R;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.PantryManagementData;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter over a caller-owned list of TGIN_CUST_PANTRY_ITEMS whose quantities are numeric strings;
 * the list is edited in place by the watchers, so the caller sees every change.
 */
public class PantryInvoiceItemAdapter extends BaseAdapter {

    private final LayoutInflater inflator;
    /**
     * Holder of the row most recently bound in getView; it is reassigned on every call and only
     * read within that call.
     */
    private ViewHolder holder = null;
    private String TAG = "InvoiceItemAdapter";
    private Context mContext;
    /**
     * Each item's REPLACE_QTY, ADDI_QTY, REMOVED_QTY, SPOILEGE_QTY and INVEN_QTY must parse as
     * integers, because getView, the watchers and setTotals all call Integer.parseInt on them and
     * an empty or non-numeric value throws NumberFormatException.
     */
    private List<TGIN_CUST_PANTRY_ITEMS> pantry_itemsList;
    private CurrencyMangement currencyMangement;
    DecimalFormat df;
    /**
     * Receives each edited item through insertCustPantryItem after every accepted change.
     */
    private PantryManagementData pantryManagementData;

    /**
     * The context is used for inflating rows, resources and toasts, and is later cast to
     * PantryInvoiceActivity in setTotals.
     */
    public PantryInvoiceItemAdapter(Context context, List<TGIN_CUST_PANTRY_ITEMS> pantry_itemsList, PantryManagementData pantryManagementData) {
        this.mContext = context;
        this.pantry_itemsList = pantry_itemsList;
        this.pantryManagementData = pantryManagementData;
        this.inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initScreenVariables();
    }

    private void initScreenVariables() {
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
    }


    /**
     * Giving each position its own view type means ListView, which recycles views per type, only
     * hands back a row that was last used for the same position, so a reused row's watchers and
     * fields already belong to that item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    /**
     * Matches getItemViewType: one type per list entry, so the count follows the list size and is
     * never less than one.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public int getCount() {
        return pantry_itemsList.size();
    }

    @Override
    public Object getItem(int position) {
        return pantry_itemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Running sums rebuilt from zero by each setTotals call; mtotal_Inven is reset there but never
     * added to.
     */
    private int mtotal_Inven, mtotal_Replace, mtotal_Addi_Add, mtotal_Removed, mtotal_Spoilege, mtotal_qty;

    /**
     * Binds one row: inflates it and wires its four watchers on first use, or reuses the tagged
     * holder, then fills the labels, the net total and the edit fields for this position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View mView = view;
        if (mView == null) {
            mView = inflator.inflate(R.layout.list_pantry_invoice_row, parent, false);
            // Rows alternate between two stripe colours by position parity; a row with a positive
            // total is recoloured further down.
            if (position % 2 == 0) {
                mView.setBackgroundColor(Color.parseColor("#deeefc"));
            } else {
                mView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder = new ViewHolder();
            holder.mtxt_item_sr_no = mView.findViewById(R.id.txt_sr_no);
            holder.mtxt_item_uom = mView.findViewById(R.id.txt_item_uom);
            holder.mtxt_item_no = mView.findViewById(R.id.txt_item_no);
            holder.mtxt_itemdesc = mView.findViewById(R.id.txt_itemdesc);

            // Each inflated row gets its own four watcher instances, attached once here and
            // retargeted on every later bind through their setters.
            holder.mAddi_Watcher = new Addi_CustomTextWatcher();
            holder.mReplenish_Watcher = new Replenish_CustomTextWatcher();
            holder.mRemoved_Watcher = new Removed_CustomTextWatcher();
            holder.mSpoil_Watcher = new Spoil_CustomTextWatcher();

            holder.mPm_item_replenish = mView.findViewById(R.id.pm_item_replenish);
            holder.mPm_item_replenish.addTextChangedListener(holder.mReplenish_Watcher);
            holder.mPm_item_addition_add = mView.findViewById(R.id.pm_item_addition_add);
            holder.mPm_item_addition_add.addTextChangedListener(holder.mAddi_Watcher);
            holder.mPm_item_removed = mView.findViewById(R.id.pm_item_removed);
            holder.mPm_item_removed.addTextChangedListener(holder.mRemoved_Watcher);
            holder.mPm_item_spoilege = mView.findViewById(R.id.pm_item_spoilege);
            holder.mPm_item_spoilege.addTextChangedListener(holder.mSpoil_Watcher);

            holder.mPm_total_qty = mView.findViewById(R.id.txt_total_item_qty);

            // The holder is stored on the view so a recycled row can find its fields and watchers
            // without another findViewById.
            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
            if (position % 2 == 0) {
                mView.setBackgroundColor(Color.parseColor("#deeefc"));
            } else {
                mView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        // The serial number is one-based, so position 0 shows 1.
        holder.mtxt_item_sr_no.setText(String.valueOf(position + 1));
		holder.mtxt_item_no.setText(pantry_itemsList.get(position).getITEM_NO());
        holder.mtxt_item_uom.setText(pantry_itemsList.get(position).getUOM_DESC());
        holder.mtxt_itemdesc.setText(pantry_itemsList.get(position).getITEM_DESC());

        // Net quantity is (replace + addition) − (removed + spoilage); for replace 5, addition 3,
        // removed 2 and spoilage 1 the row shows 5.
        int totalqty = (Integer.parseInt(pantry_itemsList.get(position).getREPLACE_QTY()) + Integer.parseInt(pantry_itemsList.get(position).getADDI_QTY())) - (Integer.parseInt(pantry_itemsList.get(position).getREMOVED_QTY()) + Integer.parseInt(pantry_itemsList.get(position).getSPOILEGE_QTY()));
        // The computed total is written back into the item so TOTAL_QTY always matches the four
        // quantities at bind time.
        pantry_itemsList.get(position).setTOTAL_QTY(totalqty + "");
        holder.mPm_total_qty.setText(String.valueOf(totalqty));
        // A positive net total overrides the stripe colour set above; zero or negative totals keep
        // the stripe.
        if (totalqty > 0) {
            mView.setBackgroundColor(mContext.getResources().getColor(R.color.pantry_selected_item));
        }
        // Kept so the watchers can recolour this row through setRowBackground when a quantity
        // changes.
        holder.mainView = mView;

        //------------------------------------------------------------------------------
        //Replenish
        holder.mReplenish_Watcher.setActive(false);
        // Only non-zero quantities are written into the field; the watcher was switched off just
        // before, so this programmatic setText does not trigger onTextChanged and save the item
        // again.
        if (!(pantry_itemsList.get(position).getREPLACE_QTY()).equals("0")) {
            holder.mPm_item_replenish.setText(pantry_itemsList.get(position).getREPLACE_QTY(), TextView.BufferType.EDITABLE);

        }
        // The watcher is retargeted to this position and row before being switched back on, so
        // later typing updates the right item.
        holder.mReplenish_Watcher.setPosition(position);
        holder.mReplenish_Watcher.setMainView(holder.mainView);
        holder.mReplenish_Watcher.setEditText(holder.mPm_item_replenish);
        holder.mReplenish_Watcher.setTextView(holder.mPm_total_qty);
        // Re-enabling last keeps the binding steps above silent; each of the four blocks follows
        // the same off, set text, retarget, on order.
        holder.mReplenish_Watcher.setActive(true);


        //-----------------------------------------------------------------------------------------------
        //Addition

        holder.mAddi_Watcher.setActive(false);
        if (!(pantry_itemsList.get(position).getADDI_QTY()).equals("0")) {
            holder.mPm_item_addition_add.setText(pantry_itemsList.get(position).getADDI_QTY(), TextView.BufferType.EDITABLE);

        }
        holder.mAddi_Watcher.setPosition(position);
        holder.mAddi_Watcher.setMainView(holder.mainView);
        holder.mAddi_Watcher.setEditText(holder.mPm_item_addition_add);
        holder.mAddi_Watcher.setTextView(holder.mPm_total_qty);
        holder.mAddi_Watcher.setActive(true);
        //--------------------------------------------------------------------------------------------------
        //Removed
        holder.mRemoved_Watcher.setActive(false);
        // Removed and spoilage are bound in the same way, but their watchers also check the pair
        // against the inventory quantity when the user types.
        if (!(pantry_itemsList.get(position).getREMOVED_QTY()).equals("0")) {
            holder.mPm_item_removed.setText(pantry_itemsList.get(position).getREMOVED_QTY(), TextView.BufferType.EDITABLE);

        }
        holder.mRemoved_Watcher.setPosition(position);
        holder.mRemoved_Watcher.setMainView(holder.mainView);
        holder.mRemoved_Watcher.setEditText(holder.mPm_item_removed);
        holder.mRemoved_Watcher.setTextView(holder.mPm_total_qty);
        holder.mRemoved_Watcher.setActive(true);

        //Spoilege

        holder.mSpoil_Watcher.setActive(false);
        if (!(pantry_itemsList.get(position).getSPOILEGE_QTY()).equals("0")) {
            holder.mPm_item_spoilege.setText(pantry_itemsList.get(position).getSPOILEGE_QTY(), TextView.BufferType.EDITABLE);

        }
        holder.mSpoil_Watcher.setPosition(position);
        holder.mSpoil_Watcher.setMainView(holder.mainView);
        holder.mSpoil_Watcher.setEditText(holder.mPm_item_spoilege);
        holder.mSpoil_Watcher.setTextView(holder.mPm_total_qty);
        holder.mSpoil_Watcher.setActive(true);

        return mView;
    }


    /**
     * Caches the row's views and its four watchers; one holder exists per inflated row and lives
     * in the row's tag.
     */
    private class ViewHolder {
        private TextView mtxt_item_sr_no, mtxt_item_no, mtxt_item_uom, mtxt_itemdesc;
        private EditText mPm_item_replenish, mPm_item_addition_add, mPm_item_removed, mPm_item_spoilege;
        private TextView mPm_total_qty;
        Replenish_CustomTextWatcher mReplenish_Watcher;
        Addi_CustomTextWatcher mAddi_Watcher;
        Removed_CustomTextWatcher mRemoved_Watcher;
        Spoil_CustomTextWatcher mSpoil_Watcher;
        View mainView;
    }


    //------------------------------------------------------------------------------------------
    //Replenish
    private class Replenish_CustomTextWatcher implements TextWatcher {
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;
        /**
         * While false, text changes are ignored; getView clears it during binding so restored
         * values are not treated as user input.
         */
        private boolean mActive;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        void setEditText(EditText editText) {
            mEditText = editText;
        }

        void setTextView(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Runs on every keystroke: an empty field stores "0", any other text is stored as typed,
         * then the row total, the stored item, the row colour and the screen totals are refreshed.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mActive) {
                // The two checks are exclusive, so exactly one branch runs for each change.
                if (s.length() == 0) {
                    pantry_itemsList.get(mPosition).setREPLACE_QTY("0");
                    mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    setRowBackground(mainView, mPosition);
                } if (s.length() > 0) {
                    pantry_itemsList.get(mPosition).setREPLACE_QTY(s.toString());
                    mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    setRowBackground(mainView, mPosition);
                }
                // TOTAL_QTY is recomputed after REPLACE_QTY changes so the saved item carries the
                // new net value.
                pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));

                // Totals are recomputed over the whole list after every keystroke, not adjusted by
                // the difference.
                setTotals();
            }
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;
        }
    }

    //-----------------------------------------------------------------------------------------------
    //Addition
    private class Addi_CustomTextWatcher implements TextWatcher {

        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;
        private boolean mActive;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        void setEditText(EditText editText) {
            mEditText = editText;
        }

        void setTextView(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Same flow as the replenish watcher for ADDI_QTY: store the typed text or "0", refresh
         * the row total, pass the item to insertCustPantryItem, recolour, then refresh the screen
         * totals.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mActive) {
                // An emptied addition field is stored as "0", the same as the replenish field.
                if (s.length() > 0) {
                    pantry_itemsList.get(mPosition).setADDI_QTY(s.toString());
                } else {
                    pantry_itemsList.get(mPosition).setADDI_QTY("0");
                }
                mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));
                setRowBackground(mainView, mPosition);
                setTotals();
            }
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;
        }
    }

    //------------------------------------------------------------------------------
    //Removed

    private class Removed_CustomTextWatcher implements TextWatcher {
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;
        private boolean mActive;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        void setEditText(EditText editText) {
            mEditText = editText;
        }

        void setTextView(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Accepts a removed quantity only if removed plus the item's current spoilage does not
         * exceed its inventory quantity; otherwise it shows a toast and clears the field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mActive) {
                if (s.length() > 0) {
                    // Example: inventory 10 and spoilage 4 accept a removed value up to 6, while
                    // typing 7 gives 11 > 10 and is rejected; a non-numeric entry would throw here
                    // instead.
                    if ((Integer.parseInt(s.toString()) + Integer.parseInt(pantry_itemsList.get(mPosition).getSPOILEGE_QTY())) <=
                            Integer.parseInt(pantry_itemsList.get(mPosition).getINVEN_QTY())) {
                        pantry_itemsList.get(mPosition).setREMOVED_QTY(s.toString());
                        mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                        pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                        pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));
                        setRowBackground(mainView, mPosition);
                        setTotals();
                    } else {
                        // Nothing is stored on this branch; the stored value is only reset by the
                        // nested call that clearing the field causes.
                        Toast.makeText(mContext, "Removed qty and spoilage should be equal to inventory qty", Toast.LENGTH_SHORT)
                                .show();
                        // Clearing the field calls onTextChanged again with empty text, which
                        // stores REMOVED_QTY as "0".
                        mEditText.setText("");
                    }
                } else {
                    pantry_itemsList.get(mPosition).setREMOVED_QTY("0");
                    mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));
                    setRowBackground(mainView, mPosition);
                    setTotals();
                }
            }
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;
        }
    }

    //-----------------------------------------------------------------------------------------
    //Spoil

    private class Spoil_CustomTextWatcher implements TextWatcher {

        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;
        private boolean mActive;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        void setEditText(EditText editText) {
            mEditText = editText;
        }

        void setTextView(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Mirror of the removed watcher for SPOILEGE_QTY: the typed spoilage plus the current
         * removed quantity must not exceed the inventory quantity.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mActive) {
                if (s.length() > 0) {
                    // Example: inventory 8 and removed 5 accept spoilage up to 3; typing 4 gives 9
                    // > 8, so the toast is shown and the field cleared.
                    if ((Integer.parseInt(s.toString()) + (Integer.parseInt(pantry_itemsList.get(mPosition).getREMOVED_QTY()))) <=
                            Integer.parseInt(pantry_itemsList.get(mPosition).getINVEN_QTY())) {
                        pantry_itemsList.get(mPosition).setSPOILEGE_QTY(s.toString());
                        mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                        pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                        pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));
                        setRowBackground(mainView, mPosition);
                        setTotals();
                    } else {
                        Toast.makeText(mContext, "Spoilege qty and removed should be equal to inventory qty", Toast.LENGTH_SHORT)
                                .show();
                        // Clearing the field calls onTextChanged again with empty text, which
                        // stores SPOILEGE_QTY as "0".
                        mEditText.setText("");
                    }
                } else {
                    pantry_itemsList.get(mPosition).setSPOILEGE_QTY("0");
                    mTextView.setText(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    pantry_itemsList.get(mPosition).setTOTAL_QTY(String.valueOf(getTotalItemQty(pantry_itemsList.get(mPosition))));
                    pantryManagementData.insertCustPantryItem(pantry_itemsList.get(mPosition));
                    setRowBackground(mainView, mPosition);
                    setTotals();
                }
            }
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;
        }
    }

    /**
     * Sums the four quantities over every item and sends them, with the net total, to
     * PantryInvoiceActivity.setPantryTotals; casting the context throws ClassCastException if the
     * adapter was built with any other context.
     */
    private void setTotals() {
        mtotal_Inven = 0;
        mtotal_Replace = 0;
        mtotal_Addi_Add = 0;
        mtotal_Removed = 0;
        mtotal_Spoilege = 0;
        mtotal_qty = 0;

        // An empty list leaves every total at zero and still reports them to the activity.
        for (int i = 0; i < pantry_itemsList.size(); i++) {
            mtotal_Replace += (Integer.parseInt(pantry_itemsList.get(i).getREPLACE_QTY()));
            mtotal_Addi_Add += (Integer.parseInt(pantry_itemsList.get(i).getADDI_QTY()));
            mtotal_Removed += (Integer.parseInt(pantry_itemsList.get(i).getREMOVED_QTY()));
            mtotal_Spoilege += (Integer.parseInt(pantry_itemsList.get(i).getSPOILEGE_QTY()));
            // Recomputed inside the loop from the running sums, so after the last item it equals
            // the net of the full totals; for rows (5,3,2,1) and (2,0,0,0) it ends as (7+3) −
            // (2+1) = 7.
            mtotal_qty = (mtotal_Replace + mtotal_Addi_Add) - (mtotal_Removed + mtotal_Spoilege);
        }
        ((PantryInvoiceActivity) mContext).setPantryTotals(mtotal_Replace, mtotal_Addi_Add, mtotal_Removed, mtotal_Spoilege, mtotal_qty);
    }

    /**
     * Net quantity for one item using the same formula as getView; each call parses the four
     * strings again, so callers see the values currently stored in the item.
     */
    private int getTotalItemQty(TGIN_CUST_PANTRY_ITEMS items) {
        return (Integer.parseInt(items.getREPLACE_QTY()) + Integer.parseInt(items.getADDI_QTY())) - (Integer.parseInt(items.getREMOVED_QTY()) + Integer.parseInt(items.getSPOILEGE_QTY()));
    }

    /**
     * Colour rule shared by the watchers: a positive net total takes the selected-item colour,
     * otherwise the row falls back to the even or odd stripe, matching the colours getView
     * applies.
     */
    private void setRowBackground(View rowView, int position) {
        if (getTotalItemQty(pantry_itemsList.get(position)) > 0) {
            rowView.setBackgroundColor(mContext.getResources().getColor(R.color.pantry_selected_item));
        } else if (position % 2 == 0) {
            rowView.setBackgroundColor(Color.parseColor("#deeefc"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
