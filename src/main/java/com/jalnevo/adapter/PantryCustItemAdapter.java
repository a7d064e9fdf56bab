/*
 * Binds a list of customer pantry items to rows that show item details and editable quantities for
 * inventory, additions, removals and spoilage, plus a read-only replenish field. Each row keeps
 * one watcher per field, told its row position in getView. On each edit the watcher writes the new
 * value into the shared item list, refreshes the row total and background, saves the item through
 * PantryManagementData.insertCustPantryItem, then calls setTotals to push the column sums to
 * HomeActivity. Inventory entries also set the replenish amount to par level minus inventory. The
 * row's more-info control opens a notes dialog for that item.
 */
package com.jalnevo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.HomeActivity;
import com.jalnevo.R;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.PantryManagementData;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Keeps the caller's list by reference and changes its items in place, so the caller sees every
 * quantity edit made here. All quantities are held as strings and parsed with Integer.parseInt
 * wherever they are used, so each quantity field of every item must hold a whole number.
 */
public class PantryCustItemAdapter extends BaseAdapter {
    /**
     * Overwritten on every getView call, so between calls it refers to the holder of the row bound
     * most recently, not to any particular position.
     */
    private ViewHolder holder = null;
    private Context mContext;
    private final LayoutInflater inflator;
    private List<TGIN_CUST_PANTRY_ITEMS> pantry_itemsList;
    private PantryManagementData pantryManagementData;
    /**
     * The pattern "#.00" always prints two decimals and drops a leading zero, so 3.5 becomes
     * "3.50" and 0.5 becomes ".50".
     */
    DecimalFormat df;
    private String TAG = "PantryCustItemAdapter";
    /**
     * Not used for lookups here; passed back to HomeActivity.setPantryTotals with each totals
     * update, together with cust_Id.
     */
    private final String locationId;
    private final String cust_Id;
    /**
     * Column sums rebuilt from scratch by setTotals on every accepted edit, so they hold no state
     * between calls.
     */
    private int mtotal_Inven;
    private int mtotal_Replace;
    private int mtotal_Addi_Add;
    private int mtotal_Removed;
    private int mtotal_Spoilege;
    private int mtotal_avg_daily_usage;
    private int mtotal_last_added;
    private int mtotal_qty;
    private int mtotal_item_selected;
    /**
     * Holds the notes dialog opened most recently. Its close listeners read this field rather than
     * a local variable, so they always act on the latest dialog.
     */
    private Dialog dialog;
    private CurrencyMangement currencyMangement;



    /**
     * The context must be a HomeActivity, because setTotals casts mContext to that class. Layout
     * and currency helpers are set up before the adapter is used.
     */
    public PantryCustItemAdapter(Context c, List<TGIN_CUST_PANTRY_ITEMS> list, PantryManagementData pantryManagementData, String locationId, String cust_Id) {
        this.mContext = c;
        this.pantry_itemsList = list;
        this.pantryManagementData = pantryManagementData;
        this.locationId = locationId;
        this.cust_Id = cust_Id;
        this.inflator = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initScreenVariables();
    }

    private void initScreenVariables() {
        this.df = new DecimalFormat("#.00");
        this.currencyMangement = new CurrencyMangement();
    }

    public int getCount() {
        List<TGIN_CUST_PANTRY_ITEMS> list = this.pantry_itemsList;
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return this.pantry_itemsList.size();
    }

    public Object getItem(int position) {
        return this.pantry_itemsList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        // Gives every position its own view type, so the list only hands a recycled row back to
        // the position it was first built for. The watchers and stored values in a reused holder
        // therefore always match that row. Math.max keeps the count at one or more, since the list
        // requires at least one type even when the list is empty.
        return Math.max(1, getCount());
    }

    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Builds or reuses a row, fills its labels, then binds each field's watcher to this position.
     * For each field the watcher is paused, the stored value is written, the watcher's targets are
     * set, and the watcher is made active again.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = this.inflator.inflate(R.layout.list_pantry_management_row, parent, false);
            if (position % 2 == 0) {
                v.setBackgroundColor(Color.parseColor("#deeefc"));
            } else {
                v.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            this.holder = new ViewHolder();
            this.holder.mtxt_item_no = (TextView) v.findViewById(R.id.txt_item_no);
            this.holder.mtxt_item_uom = (TextView) v.findViewById(R.id.txt_item_uom);
            this.holder.mtxt_itemdesc = (TextView) v.findViewById(R.id.txt_itemdesc);
            this.holder.mtxt_category = (TextView) v.findViewById(R.id.txt_category);
            this.holder.mtxt_par = (TextView) v.findViewById(R.id.txt_par);
            this.holder.mPm_total_qty = (TextView) v.findViewById(R.id.txt_total_item_qty);
            this.holder.MoreInfo = (LinearLayout) v.findViewById(R.id.more_info);
            this.holder.mInven_Watcher = new Inven_CustomTextWatcher();
            this.holder.mReplenish_Watcher = new Replenish_CustomTextWatcher();
            this.holder.mAddi_Watcher = new Addi_CustomTextWatcher();
            this.holder.mRemoved_Watcher = new Removed_CustomTextWatcher();
            this.holder.mSpoil_Watcher = new Spoil_CustomTextWatcher();
            this.holder.mPm_item_inven = (EditText) v.findViewById(R.id.pm_item_inven);
            this.holder.mPm_item_inven.addTextChangedListener(this.holder.mInven_Watcher);
            this.holder.mPm_item_replenish = (EditText) v.findViewById(R.id.pm_item_replenish);
            // Replenish is computed from inventory and never typed, so it is disabled and no
            // listener is added to it. Text the inventory watcher writes into it triggers nothing.
            this.holder.mPm_item_replenish.setEnabled(false);
            this.holder.mPm_item_addition_add = (EditText) v.findViewById(R.id.pm_item_addition_add);
            this.holder.mPm_item_addition_add.addTextChangedListener(this.holder.mAddi_Watcher);
            this.holder.mPm_item_removed = (EditText) v.findViewById(R.id.pm_item_removed);
            this.holder.mPm_item_removed.addTextChangedListener(this.holder.mRemoved_Watcher);
            this.holder.mPm_item_spoilege = (EditText) v.findViewById(R.id.pm_item_spoilege);
            this.holder.mPm_item_spoilege.addTextChangedListener(this.holder.mSpoil_Watcher);
            // The holder is stored on the row view so that later calls for the same position can
            // get it back without searching the layout again.
            v.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) v.getTag();
            if (position % 2 == 0) {
                v.setBackgroundColor(Color.parseColor("#deeefc"));
            } else {
                v.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Setting a listener marks the row as clickable, so a tap on it is handled here and does
        // nothing.
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        this.holder.mtxt_item_no.setText(this.pantry_itemsList.get(position).getITEM_NO());
        this.holder.mtxt_item_uom.setText(this.pantry_itemsList.get(position).getUOM_DESC());
        this.holder.mtxt_itemdesc.setText(this.pantry_itemsList.get(position).getITEM_DESC());
        this.holder.mtxt_category.setText(this.pantry_itemsList.get(position).getCATEGORY_DESC());
        this.holder.mtxt_par.setText(this.pantry_itemsList.get(position).getPAR_LEVEL());

        // The row total is replenish plus additions minus removals minus spoilage. For example,
        // replenish 4, additions 2, removals 1 and spoilage 0 give 5. This is the same formula
        // getTotalItemQty uses.
        int totalqty = Integer.parseInt(this.pantry_itemsList.get(position).getREPLACE_QTY()) + Integer.parseInt(this.pantry_itemsList.get(position).getADDI_QTY()) - Integer.parseInt(this.pantry_itemsList.get(position).getREMOVED_QTY()) - Integer.parseInt(this.pantry_itemsList.get(position).getSPOILEGE_QTY());

        this.holder.mPm_total_qty.setText(String.valueOf(totalqty));
        // Any positive total overrides the stripe colour with the selected-item colour. A zero or
        // negative total keeps the stripe.
        if(totalqty > 0){
            v.setBackgroundColor(mContext.getResources().getColor(R.color.pantry_selected_item));
        }
        // The position is stored on the view so the click listener below can find the item from
        // the clicked view, without capturing the position in the listener.
        this.holder.MoreInfo.setTag(position);
        this.holder.mainView = v;
        // Watchers are disabled while the stored values are written back into the fields
        this.holder.mInven_Watcher.setActive(false);
        // Only a nonzero stored inventory is written into the field. A zero leaves the field as it
        // is, which is empty on a newly inflated row.
        if(!pantry_itemsList.get(position).getINVEN_QTY().equals("0")){
            holder.mPm_item_inven.setText(this.pantry_itemsList.get(position).getINVEN_QTY());
        }
        // The watcher also gets the replenish field, so an inventory change can show the new
        // replenish amount straight away.
        this.holder.mInven_Watcher.setPosition(position);
        this.holder.mInven_Watcher.setMainView(this.holder.mainView);
        this.holder.mInven_Watcher.setEditText(this.holder.mPm_item_inven);
        this.holder.mInven_Watcher.setReplenishEdit(this.holder.mPm_item_replenish);
        this.holder.mInven_Watcher.setTextView(this.holder.mPm_total_qty);

        this.holder.mInven_Watcher.setActive(true);


        // Fills the disabled replenish field from the stored value. Its watcher is set up the same
        // way as the others, although no field in getView has it as a listener.
        this.holder.mReplenish_Watcher.setActive(false);
        if(!pantry_itemsList.get(position).getREPLACE_QTY().equals("0")){
            holder.mPm_item_replenish.setText(this.pantry_itemsList.get(position).getREPLACE_QTY(), TextView.BufferType.EDITABLE);
        }
        this.holder.mReplenish_Watcher.setPosition(position);
        this.holder.mReplenish_Watcher.setMainView(this.holder.mainView);
        this.holder.mReplenish_Watcher.setEditText(this.holder.mPm_item_replenish);
        this.holder.mReplenish_Watcher.setTextView(this.holder.mPm_total_qty);
        this.holder.mReplenish_Watcher.setActive(true);
        this.holder.mAddi_Watcher.setActive(false);
        if(!pantry_itemsList.get(position).getADDI_QTY().equals("0")){
            holder.mPm_item_addition_add.setText(this.pantry_itemsList.get(position).getADDI_QTY(), TextView.BufferType.EDITABLE);
        }
        this.holder.mAddi_Watcher.setPosition(position);
        this.holder.mAddi_Watcher.setMainView(this.holder.mainView);
        this.holder.mAddi_Watcher.setEditText(this.holder.mPm_item_addition_add);
        this.holder.mAddi_Watcher.setTextView(this.holder.mPm_total_qty);
        this.holder.mAddi_Watcher.setActive(true);

        this.holder.mRemoved_Watcher.setActive(false);
        if(!pantry_itemsList.get(position).getREMOVED_QTY().equals("0")){
            holder.mPm_item_removed.setText(this.pantry_itemsList.get(position).getREMOVED_QTY(), TextView.BufferType.EDITABLE);
        }
        this.holder.mRemoved_Watcher.setPosition(position);
        this.holder.mRemoved_Watcher.setMainView(this.holder.mainView);
        this.holder.mRemoved_Watcher.setEditText(this.holder.mPm_item_removed);
        this.holder.mRemoved_Watcher.setTextView(this.holder.mPm_total_qty);
        this.holder.mRemoved_Watcher.setActive(true);

        this.holder.mSpoil_Watcher.setActive(false);
        if(!pantry_itemsList.get(position).getSPOILEGE_QTY().equals("0")){
            holder.mPm_item_spoilege.setText(this.pantry_itemsList.get(position).getSPOILEGE_QTY(), TextView.BufferType.EDITABLE);
        }
        this.holder.mSpoil_Watcher.setPosition(position);
        this.holder.mSpoil_Watcher.setMainView(this.holder.mainView);
        this.holder.mSpoil_Watcher.setEditText(this.holder.mPm_item_spoilege);
        this.holder.mSpoil_Watcher.setTextView(this.holder.mPm_total_qty);
        this.holder.mSpoil_Watcher.setActive(true);
        // Opens the notes dialog for the item whose position is tagged on the clicked control.
        this.holder.MoreInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPantryNotesDialog(pantry_itemsList.get((Integer) v.getTag()));
            }
        });
        return v;
    }

    /**
     * Sums every quantity column over the whole list and sends the sums to HomeActivity.
     * mtotal_qty is recomputed from the running sums inside the loop, so each item's AMOUNT
     * receives the total up to and including that item. For example, item 0 with replenish 5 gets
     * AMOUNT "5". Item 1 with replenish 2, additions 1 and removals 1 then gets (7 + 1) - (1 + 0)
     * = 7. The cast fails unless mContext is a HomeActivity.
     */
    private void setTotals() {
        this.mtotal_Inven = 0;
        this.mtotal_Replace = 0;
        this.mtotal_Addi_Add = 0;
        this.mtotal_Removed = 0;
        this.mtotal_Spoilege = 0;
        this.mtotal_avg_daily_usage = 0;
        this.mtotal_last_added = 0;
        this.mtotal_qty = 0;
        for (int i = 0; i < this.pantry_itemsList.size(); i++) {
            this.mtotal_Inven += Integer.parseInt(this.pantry_itemsList.get(i).getINVEN_QTY());
            this.mtotal_Replace += Integer.parseInt(this.pantry_itemsList.get(i).getREPLACE_QTY());
            this.mtotal_Addi_Add += Integer.parseInt(this.pantry_itemsList.get(i).getADDI_QTY());
            this.mtotal_Removed += Integer.parseInt(this.pantry_itemsList.get(i).getREMOVED_QTY());
            this.mtotal_Spoilege += Integer.parseInt(this.pantry_itemsList.get(i).getSPOILEGE_QTY());
            this.mtotal_avg_daily_usage += Integer.parseInt(this.pantry_itemsList.get(i).getAVE_DAILY_USE());
            this.mtotal_qty = (this.mtotal_Replace + this.mtotal_Addi_Add) - (this.mtotal_Removed + this.mtotal_Spoilege);
            this.pantry_itemsList.get(i).setAMOUNT("" + this.mtotal_qty);
        }
        ((HomeActivity) this.mContext).setPantryTotals(this.locationId, this.cust_Id, this.mtotal_Inven, this.mtotal_Replace, this.mtotal_Addi_Add, this.mtotal_Removed, this.mtotal_Spoilege, this.mtotal_avg_daily_usage, this.mtotal_last_added, this.mtotal_qty, this.mtotal_item_selected);
    }

    /**
     * Works like getTotalItemQty but leaves replenish out: additions minus removals and spoilage.
     * Additions 6, removals 1 and spoilage 2 give 3.
     */
    private int getTotalItemQty_inv(TGIN_CUST_PANTRY_ITEMS mTGIN_CUST_PANTRY_ITEMS) {
        return Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getADDI_QTY()) - (Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getREMOVED_QTY()) + Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getSPOILEGE_QTY()));
    }
    /**
     * Replenish plus additions minus removals and spoilage. The row total, each saved TOTAL_QTY
     * and setRowBackground all use this value.
     */
    private int getTotalItemQty(TGIN_CUST_PANTRY_ITEMS mTGIN_CUST_PANTRY_ITEMS) {
        return (Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getREPLACE_QTY()) + Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getADDI_QTY())) - (Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getREMOVED_QTY()) + Integer.parseInt(mTGIN_CUST_PANTRY_ITEMS.getSPOILEGE_QTY()));
    }

    /**
     * Recomputes the row colour from the item's current quantities. The selected colour applies
     * while the total is positive; otherwise the row falls back to its even or odd stripe.
     */
    private void setRowBackground(View rowView, int position) {
        if (getTotalItemQty(this.pantry_itemsList.get(position)) > 0) {
            rowView.setBackgroundColor(this.mContext.getResources().getColor(R.color.pantry_selected_item));
        } else if (position % 2 == 0) {
            rowView.setBackgroundColor(Color.parseColor("#deeefc"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Creates and shows a new dialog each time. The views are looked up after show, so they come
     * from the content view set just before. The dialog shows the item's average daily use, its
     * last-added value and its last-added day.
     */
    private void openPantryNotesDialog(TGIN_CUST_PANTRY_ITEMS mTGIN_CUST_PANTRY_ITEMS) {
        this.dialog = new Dialog(this.mContext);
        // The no-title feature has to be requested before setContentView, or the call throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.pantry_notes);
        this.dialog.show();
        TextView mAvg_daily_usage = (TextView) this.dialog.findViewById(R.id.txt_avg_daily_usage);
        TextView mLast_Added = (TextView) this.dialog.findViewById(R.id.txt_last_added);
        TextView mLast_Added_day = (TextView) this.dialog.findViewById(R.id.txt_last_added_day);
        mAvg_daily_usage.setText(mTGIN_CUST_PANTRY_ITEMS.getAVE_DAILY_USE());
        mLast_Added.setText(mTGIN_CUST_PANTRY_ITEMS.getITEM_LAST_ADD());
        mLast_Added_day.setText(mTGIN_CUST_PANTRY_ITEMS.getITEM_LAST_ADD_DAY());
        Button button = (Button) this.dialog.findViewById(R.id.button_close_notes);
        ((ImageView) this.dialog.findViewById(R.id.image_close)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PantryCustItemAdapter.this.dialog.isShowing()) {
                    PantryCustItemAdapter.this.dialog.dismiss();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PantryCustItemAdapter.this.dialog.dismiss();
            }
        });
    }

    /**
     * One holder per inflated row, linking its label views, edit fields and the five watchers that
     * belong to that row.
     */
    static class ViewHolder {
        Addi_CustomTextWatcher mAddi_Watcher;
        LinearLayout MoreInfo = null;

        Inven_CustomTextWatcher mInven_Watcher;
        EditText mPm_item_addition_add;
        EditText mPm_item_inven;
        EditText mPm_item_removed;
        EditText mPm_item_replenish;
        EditText mPm_item_spoilege;
        TextView mPm_total_qty;
        Removed_CustomTextWatcher mRemoved_Watcher;
        Replenish_CustomTextWatcher mReplenish_Watcher;
        Spoil_CustomTextWatcher mSpoil_Watcher;
        View mainView;
        TextView mtxt_category;
        TextView mtxt_item_no;
        TextView mtxt_item_uom;
        TextView mtxt_itemdesc;
        TextView mtxt_par;

        ViewHolder() {
        }
    }

    /**
     * Handles inventory input. It stores inventory, works out replenish as par level minus
     * inventory, and rejects any inventory above par level.
     */
    private class Inven_CustomTextWatcher implements TextWatcher {
        private boolean mActive;
        private EditText mEditText;
        private EditText mReplenishEdit;
        private int mPosition;
        private TextView mTextView;
        private View mainView;

        private Inven_CustomTextWatcher() {
        }

        /**
         * The position is reassigned on each bind, which tells the watcher which list item its
         * field edits.
         */
        void setPosition(int position) {
            this.mPosition = position;
        }

        /**
         * While this is false, onTextChanged does nothing. getView uses this to keep its own
         * setText calls from saving the item.
         */
        void setActive(boolean active) {
            this.mActive = active;
        }

        void setEditText(EditText editText) {
            this.mEditText = editText;
        }

        void setTextView(TextView textView) {
            this.mTextView = textView;
        }

        void setReplenishEdit(EditText editText) {
            this.mReplenishEdit = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Each active change is first applied to the item, then the item's TOTAL_QTY is set, the
         * item is saved and the column totals are rebuilt. The rejection branch skips nothing; it
         * also reaches the save step.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (this.mActive) {
                if(s.length() > 0){
                    System.out.println("TESTINGARUN123");
                }
                if (s.length() > 0) {
                    System.out.println("1111111111");
                    // An inventory of zero clears replenish first. The par-level check below then
                    // runs as well and may set replenish again from par level.
                    if (Integer.parseInt(s.toString()) == 0) {
                        System.out.println("22222222");
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY("0");
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setINVEN_QTY(s.toString());
                        System.out.println("3333333333");
                        mReplenishEdit.setText("0");
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        System.out.println("4444444444");
                        PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                    }
                    System.out.println("5555555555");
                    // The check accepts inventory up to par level. With par 10 and inventory 3,
                    // replenish becomes 7 and the total gains 7.
                    if (Integer.parseInt(s.toString()) <= Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getPAR_LEVEL())) {
                        System.out.println("666666666");
                    // Par level "0" gives no replenish, and inventory is saved as zero whatever
                    // the user typed.
                    if (PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getPAR_LEVEL().equals("0")) {
                        System.out.println("77777777");
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY("0");
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setINVEN_QTY("0");
                    } else {
                        int r_lev = Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getPAR_LEVEL()) - Integer.parseInt(s.toString());
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY(String.valueOf(r_lev));
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setINVEN_QTY(s.toString());
                        mReplenishEdit.setText(String.valueOf(r_lev));
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                    }
                    } else {
                        // Inventory above par level is refused. Replenish is set to the full par
                        // level and inventory to zero. Writing "0" back into the field calls this
                        // watcher again while it is active. That inner call repeats the zero path,
                        // saving replenish as par minus zero, before this outer call saves too.
                        Toast.makeText(PantryCustItemAdapter.this.mContext, "Inventory should be less than or equal to Par level", Toast.LENGTH_SHORT).show();
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY(String.valueOf(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getPAR_LEVEL()));

                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setINVEN_QTY("0");
                        this.mEditText.setText("0");
                    }

                } else {
                    // An empty field keeps no inventory and no replenish, and the replenish field
                    // is cleared rather than set to "0".
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setINVEN_QTY("0");
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY("0");
                    mReplenishEdit.setText("");
                    this.mTextView.setText(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                    PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                }
                PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                // Clearing the field stores zero inventory and replenish before the row is saved
                // and the totals are refreshed. The TOTAL_QTY set just above includes replenish,
                // the same as the displayed total.
                PantryCustItemAdapter.this.pantryManagementData.insertCustPantryItem(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition));
                PantryCustItemAdapter.this.setTotals();
            }
        }

        public void afterTextChanged(Editable s) {
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;

        }
    }

    /**
     * Handles typed replenish values. It has the same pause, save and totals steps as the other
     * watchers.
     */
    private class Replenish_CustomTextWatcher implements TextWatcher {
        private boolean mActive;
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;

        private Replenish_CustomTextWatcher() {
        }

        void setPosition(int position) {
            this.mPosition = position;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        void setEditText(EditText editText) {
            this.mEditText = editText;
        }

        void setTextView(TextView textView) {
            this.mTextView = textView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.mActive) {
                // Clearing the field stores zero replenish. The total and stripe colour are only
                // refreshed when inventory is also zero or empty.
                if(s.length() == 0){
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY("0");
                    if((PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY().equals("0") || PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY().isEmpty()) && (PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getREPLACE_QTY().equals("0") || PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getREPLACE_QTY().isEmpty())){
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        if (mPosition % 2 == 0) {
                            mainView.setBackgroundColor(Color.parseColor("#deeefc"));
                        } else {
                            mainView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                if (s.length() > 0) {

                        String repl = s.toString();
                        // Stores the typed text as the replenish quantity. The row only switches
                        // to the selected colour here and is never switched back, unlike rows
                        // handled through setRowBackground.
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREPLACE_QTY(repl);
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        if (PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)) > 0) {
                            this.mainView.setBackgroundColor(PantryCustItemAdapter.this.mContext.getResources().getColor(R.color.pantry_selected_item));
                        }
                }
                // Saving and the totals update run for both empty and non-empty text.
                PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                PantryCustItemAdapter.this.pantryManagementData.insertCustPantryItem(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition));
                PantryCustItemAdapter.this.setTotals();
            }
        }

        public void afterTextChanged(Editable s) {
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;

        }
    }

    /**
     * Handles the additions field. Additions raise the row total directly, and no limit is
     * checked.
     */
    private class Addi_CustomTextWatcher implements TextWatcher {
        private boolean mActive;
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;

        private Addi_CustomTextWatcher() {
        }

        void setPosition(int position) {
            this.mPosition = position;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        void setEditText(EditText editText) {
            this.mEditText = editText;
        }

        void setTextView(TextView textView) {
            this.mTextView = textView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.mActive) {
                // Typed additions are stored as text, and an empty field is stored as "0", so
                // later parsing always gets a number.
                if (s.length() > 0) {
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setADDI_QTY(s.toString());
                    this.mTextView.setText(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                    PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                } else {
                    System.out.println("TEST123 - " + "0");
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setADDI_QTY("0");
                    this.mTextView.setText(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                    PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                }
                PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                PantryCustItemAdapter.this.pantryManagementData.insertCustPantryItem(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition));
                PantryCustItemAdapter.this.setTotals();
            }
        }

        public void afterTextChanged(Editable s) {
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;

        }
    }

    /**
     * Handles the removed field. Removals plus spoilage may not exceed the inventory quantity.
     */
    private class Removed_CustomTextWatcher implements TextWatcher {
        private boolean mActive;
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;

        private Removed_CustomTextWatcher() {
        }

        void setPosition(int position) {
            this.mPosition = position;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        void setEditText(EditText editText) {
            this.mEditText = editText;
        }

        void setTextView(TextView textView) {
            this.mTextView = textView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.mActive) {
                if (s.length() > 0) {
                    int removed = Integer.parseInt(s.toString());
                    // The check uses the stored spoilage and inventory. With inventory 10 and
                    // spoilage 3, typing 8 is refused because 11 > 10, while typing 7 is accepted
                    // and lowers the total by 7.
                    if (removed + Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getSPOILEGE_QTY()) <= Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY())) {
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREMOVED_QTY(s.toString());
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                    } else {
                        // A refused value is cleared from the field and nothing is saved. Clearing
                        // the field calls this watcher again with empty text, which stores
                        // removals as zero if spoilage alone still fits within inventory.
                        Toast.makeText(PantryCustItemAdapter.this.mContext, "Removed qty and spoilage should be equal to inventory qty", Toast.LENGTH_SHORT).show();
                        this.mEditText.setText("");
                        return;
                    }
                } else if (Integer.parseInt("0") + Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getSPOILEGE_QTY()) <= Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY())) {
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setREMOVED_QTY("0");
                    this.mTextView.setText(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                    PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                } else {
                    Toast.makeText(PantryCustItemAdapter.this.mContext, "Removed qty and spoilage should be equal to inventory qty", Toast.LENGTH_SHORT).show();
                    this.mEditText.setText("");
                    return;
                }
                // Only accepted values reach this point; both refusal paths return before the item
                // is saved.
                PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                PantryCustItemAdapter.this.pantryManagementData.insertCustPantryItem(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition));
                PantryCustItemAdapter.this.setTotals();
            }
        }

        public void afterTextChanged(Editable s) {
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;

        }
    }

    /**
     * Handles the spoilage field, using the same rule as the removed watcher with the two
     * quantities swapped: stored removals plus spoilage may not exceed inventory.
     */
    private class Spoil_CustomTextWatcher implements TextWatcher {
        private boolean mActive;
        private EditText mEditText;
        private int mPosition;
        private TextView mTextView;
        private View mainView;

        private Spoil_CustomTextWatcher() {
        }

        void setPosition(int position) {
            this.mPosition = position;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        void setEditText(EditText editText) {
            this.mEditText = editText;
        }

        void setTextView(TextView textView) {
            this.mTextView = textView;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.mActive) {
                if (s.length() > 0) {
                    int spoil_txt = Integer.parseInt(s.toString());
                    // With inventory 10 and removals 4, spoilage 6 is accepted because 10 <= 10,
                    // while 7 is refused.
                    if (Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getREMOVED_QTY()) + spoil_txt <= Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY())) {
                        PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setSPOILEGE_QTY(s.toString());
                        this.mTextView.setText(String.valueOf((PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition)))));
                        PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                    } else {
                        // The field is cleared and nothing is saved. The empty-text call that
                        // follows stores spoilage as zero when removals alone fit within
                        // inventory.
                        Toast.makeText(PantryCustItemAdapter.this.mContext, "Spoilege qty and removed should be equal to inventory qty", Toast.LENGTH_SHORT).show();
                        this.mEditText.setText("");
                        return;
                    }
                } else if (Integer.parseInt("0") + Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getREMOVED_QTY()) <= Integer.parseInt(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).getINVEN_QTY())) {
                    PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setSPOILEGE_QTY("0");
                    this.mTextView.setText(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                    PantryCustItemAdapter.this.setRowBackground(this.mainView, this.mPosition);
                } else {
                    Toast.makeText(PantryCustItemAdapter.this.mContext, "Spoilege qty and removed should be equal to inventory qty", Toast.LENGTH_SHORT).show();
                    this.mEditText.setText("");
                    return;
                }
                // Reached only after the new spoilage has been accepted and stored, so the saved
                // TOTAL_QTY matches what the row now shows.
                PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition).setTOTAL_QTY(String.valueOf(PantryCustItemAdapter.this.getTotalItemQty(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition))));
                PantryCustItemAdapter.this.pantryManagementData.insertCustPantryItem(PantryCustItemAdapter.this.pantry_itemsList.get(this.mPosition));
                PantryCustItemAdapter.this.setTotals();
            }
        }

        public void afterTextChanged(Editable s) {
        }

        public void setMainView(View mainView) {
            this.mainView = mainView;

        }
    }
    /**
     * Uses the holder of the most recently bound row, so getView must have run at least once.
     * HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    public void hideKeyBoard() {
        ((InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.holder.mPm_item_inven.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
