/*
 * Shows the cart lines of a caller's list of quote-detail rows as cards and opens an edit dialog
 * when a card is tapped. Which of the three stored prices is shown and edited depends on the
 * shared static customer's price option: "2" uses the second price, "3" the third, and "1", any
 * other value or no customer uses the first. Saving writes the row to the SQLite table named after
 * the row class, matched on item number, and removing deletes it there; both then pass the row and
 * priceOpt to the host's UpdateMyCart, so the context must be a PosActivityNew. The database is
 * opened once in the constructor and reused by every save and remove.
 */
package com.jalnevo.adapter.All_NewAdapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.PicassoTrustAll;
import com.jalnevo.PosActivityNew;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.Table_models.POS_Related.TMP_TGMA_QUOTE_DETL;

import java.text.DecimalFormat;
import java.util.List;

public class CartRecyclerViewAdapter
        extends RecyclerView.Adapter<CartRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<TMP_TGMA_QUOTE_DETL> mcartList;
    /**
     * Holds only the most recently opened item dialog; close, save and remove all dismiss through
     * this field.
     */
    private Dialog dialog;

    /**
     * Working price of the open dialog, shared by its +/- buttons and by save; reset each time a
     * dialog opens.
     */
    private double price;
    private CurrencyMangement currencyMangement;
    private DecimalFormat df;
    private DataBaseManagement dataBaseManagement;
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;

    private String Tag = "CartRecyclerViewAdapter";
    /**
     * Fixed from the customer when the adapter is built and only passed on to UpdateMyCart;
     * display and editing re-read mSelectedCustomer, so the two can differ if the customer changes
     * afterwards.
     */
    public int priceOpt = 1;
    /**
     * Static, so one selection is shared by every adapter; it must be set before construction for
     * priceOpt to pick it up.
     */
    public static TGMA_CUST_MAST mSelectedCustomer;

    public CartRecyclerViewAdapter(Context mContext, List<TMP_TGMA_QUOTE_DETL> mcartList) {
        this.mContext = mContext;
        this.mcartList = mcartList;
        this.df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
        // An option that is not a whole number, or is null, makes construction throw
        // NumberFormatException.
        priceOpt = mSelectedCustomer != null ? Integer.parseInt(mSelectedCustomer.getPRICE_OPTION()) : 1;
        initDatabaseVariables();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.cart_item_cardview, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mtxtItemDesc.setText(mcartList.get(position).getITEM_NO());
        holder.mItemOdrQty.setText(String.valueOf(mcartList.get(position).getORD_QTY()));
        double priceVal = 0;
        // Option "2" shows ITEM_PRICE2, "3" shows ITEM_PRICE3, and "1", any other value or no
        // customer shows ITEM_PRICE.
        if (mSelectedCustomer != null) {
            if (mSelectedCustomer.getPRICE_OPTION().equals("1")) {
                priceVal = Double.parseDouble(String.valueOf(mcartList.get(position).getITEM_PRICE()));
            } else if (mSelectedCustomer.getPRICE_OPTION().equals("2")) {
                priceVal = Double.parseDouble(String.valueOf(mcartList.get(position).getITEM_PRICE2()));
            } else if (mSelectedCustomer.getPRICE_OPTION().equals("3")) {
                priceVal = Double.parseDouble(String.valueOf(mcartList.get(position).getITEM_PRICE3()));
            } else {
                priceVal = Double.parseDouble(String.valueOf(mcartList.get(position).getITEM_PRICE()));
            }
        } else {
            priceVal = Double.parseDouble(String.valueOf(mcartList.get(position).getITEM_PRICE()));
        }

        holder.mItemPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(priceVal));
        // Line total is unit price times order quantity, e.g. 2.5 with a quantity of 3 shows
        // "7.50" after the currency symbol.
        holder.mItemFinalPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(priceVal * mcartList.get(position).getORD_QTY()));

        if (mcartList.get(position).getITEM_IMAGE() != null && !mcartList.get(position).getITEM_IMAGE().isEmpty()){
            holder.mItemImgTxt.setVisibility(View.GONE);
            holder.mItemImg.setVisibility(View.VISIBLE);
            // Spaces in the image name become %20 so the name can be appended to the base URL as a
            // path.
            PicassoTrustAll.getInstance(mContext)
                    .load(Constants.ItemImageBaseURL+mcartList.get(position).getITEM_IMAGE().replaceAll(" ", "%20"))
                    .into(holder.mItemImg);
        } else {
            holder.mItemImg.setVisibility(View.GONE);
            holder.mItemImgTxt.setVisibility(View.VISIBLE);
            String itemDesc = mcartList.get(position).getITEM_DESC();
            // Without an image the first two characters of the description are shown instead; a
            // one-character description is shown whole and an empty one gives an empty label.
            holder.mItemImgTxt.setText(itemDesc.substring(0, Math.min(2, itemDesc.length())));
        }
    }

    @Override
    public int getItemCount() {
        return mcartList.size();
    }

    public class ViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView mItemImg;
        public TextView mItemImgTxt;
        public TextView mtxtItemDesc;
        public EditText mItemOdrQty;
        public TextView mItemPrice;
        public TextView mItemFinalPrice;

        public ViewHolder(View v) {
            super(v);
            // The whole card is clickable, and taps go to onClick below.
            v.setOnClickListener(this);
            mtxtItemDesc = (TextView) v.findViewById(R.id.txtItemName);
            mItemImg = (ImageView)v.findViewById(R.id.item_image);
            mItemImgTxt = (TextView)v.findViewById(R.id.imgTxt);
            mItemOdrQty = (EditText) v.findViewById(R.id.et_Order_Qty);
            mItemPrice  = (TextView) v.findViewById(R.id.txtItemPrice);
            mItemFinalPrice = (TextView) v.findViewById(R.id.txtItemFinalPrice);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the holder is no longer bound to a list item, so the tap is
            // ignored rather than indexing the list with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            TMP_TGMA_QUOTE_DETL cartItem = mcartList.get(adapterPosition);
            // The dialog edits this same list object, so its +/- changes reach the list even
            // before anything is saved.
            openItemDetail(cartItem);
        }
    }

    private void openItemDetail(TMP_TGMA_QUOTE_DETL itHolder) {
        final TMP_TGMA_QUOTE_DETL tmp_tgma_quote_detl = itHolder;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the keyboard hidden when the dialog opens even though it holds editable fields.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.layout_cartitem_details);
        dialog.show();
        final ImageView closeImage = (ImageView) dialog.findViewById(R.id.image_close);
        final TextView itemDescView = (TextView) dialog.findViewById(R.id.item_desc);
        final EditText mItemNote = (EditText) dialog.findViewById(R.id.item_notes);
        final EditText mItemQty = (EditText) dialog.findViewById(R.id.item_qty);
        final EditText mItemPrice = (EditText) dialog.findViewById(R.id.item_price);
        final ImageView qtyIncreaseView = (ImageView) dialog.findViewById(R.id.item_qty_increase);
        final ImageView qtyDecreaseView = (ImageView) dialog.findViewById(R.id.item_qty_decrease);
        final ImageView priceIncreaseView = (ImageView) dialog.findViewById(R.id.item_price_increase);
        final ImageView priceDecreaseView = (ImageView) dialog.findViewById(R.id.item_price_decrease);
        final SwitchCompat taxSwitch = (SwitchCompat) dialog.findViewById(R.id.item_crv_tax);
        final SwitchCompat salesTaxSwitch = (SwitchCompat) dialog.findViewById(R.id.item_sales_tax);
        final SwitchCompat discountSwitch = (SwitchCompat) dialog.findViewById(R.id.item_discount);
        final Button saveButton = (Button) dialog.findViewById(R.id.btn_item_save);
        final Button removeButton = (Button) dialog.findViewById(R.id.btn_remove_item);

        itemDescView.setText(tmp_tgma_quote_detl.getITEM_DESC());
        mItemNote.setText(tmp_tgma_quote_detl.getNOTES());
        mItemQty.setText(String.valueOf(tmp_tgma_quote_detl.getORD_QTY()));
        price = 0.00;
        // Same option-to-price choice as when binding a card; the chosen value becomes the
        // dialog's working price.
        if (mSelectedCustomer != null) {
            if (mSelectedCustomer.getPRICE_OPTION().equals("1")) {
                price = Double.parseDouble(String.valueOf(tmp_tgma_quote_detl.getITEM_PRICE()));
            } else if (mSelectedCustomer.getPRICE_OPTION().equals("2")) {
                price = Double.parseDouble(String.valueOf(tmp_tgma_quote_detl.getITEM_PRICE2()));
            } else if (mSelectedCustomer.getPRICE_OPTION().equals("3")) {
                price = Double.parseDouble(String.valueOf(tmp_tgma_quote_detl.getITEM_PRICE3()));
            } else {
                price = Double.parseDouble(String.valueOf(tmp_tgma_quote_detl.getITEM_PRICE()));
            }
        } else {
            price = Double.parseDouble(String.valueOf(tmp_tgma_quote_detl.getITEM_PRICE()));
        }
        mItemPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(price));

        qtyIncreaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity changes go straight onto the row object, and the field only mirrors
                // them.
                int i = tmp_tgma_quote_detl.getORD_QTY() + 1;
                tmp_tgma_quote_detl.setORD_QTY(i);
                mItemQty.setText(String.valueOf(i));
            }
        });
        qtyDecreaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int decVal = tmp_tgma_quote_detl.getORD_QTY();

                // Quantity stops at zero: at zero the toast appears and the same value is written
                // back, and the item stays in the cart.
                if (decVal > 0) {
                    decVal--;
                } else {
                    Toast.makeText(mContext, "Are you sure to remove item?", Toast.LENGTH_SHORT).show();
                }

                tmp_tgma_quote_detl.setORD_QTY(decVal);
                mItemQty.setText(String.valueOf(decVal));
            }
        });
        priceIncreaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price steps by whole units, e.g. 4.25 becomes 5.25, and is written to the price
                // field that matches the customer's option.
                price = price + 1;
                if (mSelectedCustomer != null) {
                    if (mSelectedCustomer.getPRICE_OPTION().equals("1")) {
                        tmp_tgma_quote_detl.setITEM_PRICE(price);
                    } else if (mSelectedCustomer.getPRICE_OPTION().equals("2")) {
                        tmp_tgma_quote_detl.setITEM_PRICE2(price);
                    } else if (mSelectedCustomer.getPRICE_OPTION().equals("3")) {
                        tmp_tgma_quote_detl.setITEM_PRICE3(price);
                    } else {
                        tmp_tgma_quote_detl.setITEM_PRICE(price);
                    }
                } else {
                    tmp_tgma_quote_detl.setITEM_PRICE(price);
                }
                mItemPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(price));
            }
        });
        priceDecreaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price drops only while above 1, so 1.50 becomes 0.50 but 0.50 stays; the current
                // value is written back to the row either way.
                if (price > 1) {
                    price = price - 1;
                }

                if (mSelectedCustomer != null) {
                    if (mSelectedCustomer.getPRICE_OPTION().equals("1")) {
                        tmp_tgma_quote_detl.setITEM_PRICE(price);
                    } else if (mSelectedCustomer.getPRICE_OPTION().equals("2")) {
                        tmp_tgma_quote_detl.setITEM_PRICE2(price);
                    } else if (mSelectedCustomer.getPRICE_OPTION().equals("3")) {
                        tmp_tgma_quote_detl.setITEM_PRICE3(price);
                    } else {
                        tmp_tgma_quote_detl.setITEM_PRICE(price);
                    }
                } else {
                    tmp_tgma_quote_detl.setITEM_PRICE(price);
                }
                mItemPrice.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(price));
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses: changes already made with the +/- buttons stay on the
                // row object and are not rolled back.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmp_tgma_quote_detl.setNOTES(mItemNote.getText().toString());
                try {
                    // Typed text wins over the button values; the currency symbol is stripped
                    // before parsing, e.g. "$ 12.00" gives 12.0. Both parses share one try, so a
                    // bad quantity also skips reading the price.
                    tmp_tgma_quote_detl.setORD_QTY(Integer.parseInt(mItemQty.getText().toString().trim()));
                    price = Double.parseDouble(mItemPrice.getText().toString().replace(currencyMangement.getCurrencySymbol(), "").trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace(); // unreadable text keeps the values the buttons set
                }
                // Applies the same option mapping as the buttons, reading the customer again at
                // the moment of saving.
                String priceOption = mSelectedCustomer != null ? mSelectedCustomer.getPRICE_OPTION() : "1";
                if (priceOption.equals("2")) {
                    tmp_tgma_quote_detl.setITEM_PRICE2(price);
                } else if (priceOption.equals("3")) {
                    tmp_tgma_quote_detl.setITEM_PRICE3(price);
                } else {
                    tmp_tgma_quote_detl.setITEM_PRICE(price);
                }
                // Runs even when parsing failed, storing the notes and whatever values the row
                // already holds.
                SaveItemDetailsByItem(tmp_tgma_quote_detl);
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Are you sure to delete?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        RemoveItemByItem(tmp_tgma_quote_detl);
                    }
                })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }).show();
            }
        });
    }

    private void SaveItemDetailsByItem(TMP_TGMA_QUOTE_DETL itHolder) {
        TMP_TGMA_QUOTE_DETL detlInsertObj;
        detlInsertObj = itHolder;

        // The whole row object becomes the column values, and its class's simple name is used as
        // the table name.
        ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(detlInsertObj, database);
        final String[] requiredFields = new String[]{"ITEM_NO"};

        final String[] whereValues = new String[]{detlInsertObj.getITEM_NO()};
        // The row is matched on ITEM_NO alone, so every stored row with that item number falls
        // under the same where clause.
        String whereClause = dataBaseManagement.GetSelectionClause(requiredFields);
        dataBaseManagement.Db_Insert_Update(detlInsertObj.getClass().getSimpleName(),
                contentValues, whereValues, whereClause);

        ((PosActivityNew)mContext).UpdateMyCart(detlInsertObj, priceOpt);

        // The dialog may already be closed, so it is only dismissed while still showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Redraws every card so an edited quantity, price and line total show at once.
        notifyDataSetChanged();
    }

    private void RemoveItemByItem(TMP_TGMA_QUOTE_DETL itHolder) {
        TMP_TGMA_QUOTE_DETL removeDetlObj;
        removeDetlObj = itHolder;

        final String[] requiredFields = new String[]{"ITEM_NO"};
        final String[] whereValues = new String[]{removeDetlObj.getITEM_NO()};
        String whereClause = dataBaseManagement.GetSelectionClause(requiredFields);
        // Deletes the stored rows matching the item number; this method neither removes the item
        // from mcartList nor notifies the adapter.
        dataBaseManagement.Db_Delete(removeDetlObj.getClass().getSimpleName(),whereClause,whereValues);

        ((PosActivityNew)mContext).UpdateMyCart(removeDetlObj, priceOpt);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        // If the first handle comes back closed, opening is tried once more before the manager
        // wraps it.
        if(!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    // Formats to two decimals, adding the leading zero that "#.00" leaves out for values below one
    public String FormmatedDoubleVal(double doubleVal){
        // "#.00" leaves out the leading zero, giving ".50" for 0.5 and ".00" for zero, so 0.5
        // returns "0.50", zero returns "0.00", and 12.5 passes through as "12.50".
        if(!df.format(doubleVal).equalsIgnoreCase(".00")) {
            if (df.format(doubleVal).startsWith("."))
            {
                return "0" + df.format(doubleVal);
            }
            return String.valueOf(df.format(doubleVal));
        }
        return "0.00";
    }
}
