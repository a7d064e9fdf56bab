/*
 * Shows a home screen of saved quotes and the items of the open quote, using five inner
 * ArrayAdapters whose rows are built from the activity's own lists rather than from the adapters'
 * items. Each getView fetches its row model by position from a shared list (qoutePermantList,
 * quotesArray, includesArry or accoriesArry), formats money to two decimals and wires row buttons
 * that call back into activity methods. Shared fields steer every adapter: price_option picks
 * which of three price fields is used, isEdit gates editing, and seltdQuote with sendAllCB tracks
 * which unsynced quotes are picked for sending. Row positions are kept in view tags so click
 * handlers can find their row after the view is reused. Each adapter must report no more rows than
 * its backing list holds, or the indexed get will throw.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Line items of the quote on screen, read by position in both QuotesViewListAdapter and
     * QuotesListAdapter, so both adapters show the same rows.
     */
    ArrayList<RightListViewModal> quotesArray;
    /**
     * Accessory rows for AccessoriesListViewAdapter. The add button reads this list again at click
     * time using the tagged position, so it must not shrink between rendering and the click.
     */
    ArrayList<SparesModal> accoriesArry;
    ArrayList<SparesModal> includesArry;
    /**
     * Saved quotes that back QoutePerListAdapter. A row position stored in a tag is also used as
     * an index into this list when the row is opened.
     */
    ArrayList<MasterModal> qoutePermantList;
    /**
     * Number of quotes not yet synced. The select-all box is ticked only when seltdQuote holds
     * exactly this many entries.
     */
    int nonSynQuoteCount;
    Dialog dialog;
    CheckBox sendAllCB;
    /**
     * Quote numbers picked for sending. Being a set, it absorbs the repeat adds made each time a
     * row is redrawn while select-all is ticked.
     */
    HashSet<String> seltdQuote;
    private Context context;
    /**
     * Read in step with customerName: entry i of customerName is the name shown for
     * customerList.get(i), so customerName must be at least as long.
     */
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;

    /**
     * Compared with == true, which unboxes it, so it must be set before QuotesListAdapter rows are
     * drawn or clicked.
     */
    Boolean isEdit;
    /**
     * Quote number of the saved-quote row last opened by tapping the row body; the quote-number
     * button path leaves it unchanged.
     */
    String sltdQuoteN;
    Boolean isNewQuote;
    /**
     * 1, 2 or 3 selects ITEM_PRICE, ITEM_PRICE2 or ITEM_PRICE3 for unit prices and line totals.
     * Any other value leaves every computed total at 0.
     */
    int price_option;
    /**
     * Position in qoutePermantList of the quote last opened by either tap path.
     */
    int seletedQuote;


    /**
     * Renders one saved quote per row: number, customer, reference, amount, date, sync status and
     * an optional selection box. The row also has buttons to open or delete the quote.
     */
    public class QoutePerListAdapter extends ArrayAdapter<MasterModal> {

        public QoutePerListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are recycled, so every visibility, checked state and listener is set again
            // below on each call. If a branch were dropped, a row would keep a stale state from
            // another quote.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoute_per_listview, null);
            }


            Button quoteNumberbtn = (Button) convertView.findViewById(R.id.qlQouteNBtn);
            // The button and the row both carry the Integer position, and both open handlers read
            // it back. The checkbox carries the quote number instead.
            quoteNumberbtn.setTag(position);
            convertView.setTag(position);
            TextView customerTxtv = (TextView) convertView.findViewById(R.id.qlCustNTxtv);
            TextView quoteRefN = (TextView) convertView.findViewById(R.id.qlQuoteReffTv);
            TextView quoteAmountTxtv = (TextView) convertView.findViewById(R.id.qlQuotNTxtv);
            TextView dateCreated = (TextView) convertView.findViewById(R.id.qldateCratedTxtv);
            TextView statusTxtv = (TextView) convertView.findViewById(R.id.qlStatusTxtv);

            Button deleteBtn = (Button) convertView.findViewById(R.id.deleteQuoteBtn);
            final CheckBox seltdCB = (CheckBox) convertView.findViewById(R.id.seltionCheckBox);
            LinearLayout curruncyLY = (LinearLayout) convertView.findViewById(R.id.sendStldAllLy);

            deleteBtn.setTag(position);
            MasterModal qmodal = qoutePermantList.get(position);
            quoteNumberbtn.setText(qmodal.getQUOTE_NO());
            seltdCB.setTag(qmodal.getQUOTE_NO());

            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            // Only amounts with no decimal point get padded, for example "150" becomes "150.00".
            // "150.5" is shown as is, because the formatter made above is not applied to this
            // value.
            String ammountStg=qmodal.getAMOUNT();
            if(!ammountStg.contains(".") && (ammountStg.lastIndexOf('.') == -1)){
                ammountStg=ammountStg+".00";
            }


            // The raw customer ID is shown first and replaced when a match is found. The loop
            // checks every entry, so if IDs repeat, the last match wins.
            String customerID = qmodal.getCUST_ID();//To set the customer name instaed of customer id
            customerTxtv.setText(customerID);
            for (int i = 0; i < customerList.size(); i++) {
                if (customerID.equals(customerList.get(i).getCUST_ID())) {

                    customerTxtv.setText(customerName.get(i));
                }
            }

            quoteAmountTxtv.setText(ammountStg);
            dateCreated.setText(qmodal.getCREATE_DATE());

            // Any exception while setting the reference is only logged, and the rest of the row
            // still renders.
            try {
                quoteRefN.setText(qmodal.getQUOTE_REF_NO());

            } catch (Exception e) {

                Log.i("Home", "" + e.getMessage());
            }

            // Only "1" counts as synced and hides the box; every other value shows it. Below, only
            // "0" is added by select-all, so a third status value can be ticked by hand but is
            // never auto-selected.
            if (qmodal.getSTATUS().equals("1")) {
                statusTxtv.setText(" Synced");
                seltdCB.setVisibility(View.GONE);
            } else {
                statusTxtv.setText("Not Synced");
                seltdCB.setVisibility(View.VISIBLE);
            }

            // The selection column follows the select-all box's visibility, so hiding that box
            // hides every row's selection box too.
            if (sendAllCB.getVisibility() != View.VISIBLE) {
                curruncyLY.setVisibility(View.GONE);

            } else {
                curruncyLY.setVisibility(View.VISIBLE);
            }


            // With select-all ticked, an unsynced quote is added to seltdQuote as its row is
            // drawn. This path therefore adds only rows that have actually been rendered.
            if (sendAllCB.isChecked()) {


                if (qmodal.getSTATUS().equals("0")) {
                    seltdQuote.add(qmodal.getQUOTE_NO());
                }

                seltdCB.setChecked(true);
            } else {

                seltdCB.setChecked(false);

            }

            // After each toggle, select-all is re-derived from the set size. For example, with 3
            // unsynced quotes, ticking two gives size 2 and select-all is cleared; ticking the
            // third gives size 3 and it is ticked.
            seltdCB.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String tagID = (String) v.getTag();

                    if (seltdCB.isChecked()) {
                        seltdQuote.add(tagID);
                    } else {
                        seltdQuote.remove(tagID);
                    }

                    if (seltdQuote.size() == nonSynQuoteCount) {
                        sendAllCB.setChecked(true);
                    } else {
                        sendAllCB.setChecked(false);

                    }
                }
            });


            quoteNumberbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    isNewQuote = false;
                    // The dialog is shown and dismissed around a direct call to
                    // quoteDetailsClicked on the same thread, so it stays up only as long as that
                    // call runs.
                    final ProgressDialog dialog = new ProgressDialog(HomeActivity.this);
                    dialog.setMessage("Loading...");
                    dialog.setCancelable(false);
                    dialog.show();

                    int position_url = (Integer) v.getTag();
                    seletedQuote = position_url;
                    quoteDetailsClicked(position_url);

                    dialog.dismiss();
                }
            });

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is captured as final so the confirm callback still deletes the
                    // row the user tapped, even if this view is reused later.
                    final int btnPosiont = (Integer) v.getTag();

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Are you sure want to delete this quote?");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            deleteQuote(btnPosiont);
                        }
                    });

                    builder.setNegativeButton("No", null);
                    builder.create().show();
                }
            });

            // Does the same as the quote-number button, but also records the quote number in
            // sltdQuoteN before opening.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    isNewQuote = false;

                    final ProgressDialog dialog = new ProgressDialog(HomeActivity.this);
                    dialog.setMessage("Loading...");
                    dialog.setCancelable(false);
                    dialog.show();

                    int position_url = (int) v.getTag();
                    seletedQuote = position_url;
                    MasterModal qmodal = qoutePermantList.get(seletedQuote);
                    sltdQuoteN = qmodal.getQUOTE_NO();


                    quoteDetailsClicked(position_url);

                    dialog.dismiss();


                }
            });


            return convertView;
        }

    }

    /**
     * Renders the current quote's items as cards with an image, the quantity and a line total for
     * the active price option. Each card has a remove button.
     */
    public class QuotesViewListAdapter extends ArrayAdapter<RightListViewModal> {

        public QuotesViewListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.quotesview_list, null);
            }

            TextView prodNameTxview = (TextView) convertView.findViewById(R.id.prodNmeTV);
            TextView prodDescriptionTxtView = (TextView) convertView.findViewById(R.id.prodDescTV);
            AutoResizeTextView prodIdTxtview = (AutoResizeTextView) convertView.findViewById(R.id.prodIdTV);
            // Quantity and price text shrink within 6 to 10 to fit their boxes.
            prodIdTxtview.setMinTextSize(6.0f);
            prodIdTxtview.setMaxTextSize(10.0f);

            AutoResizeTextView priceTxtview = (AutoResizeTextView) convertView.findViewById(R.id.priceTV);

            priceTxtview.setMinTextSize(6.0f);
            priceTxtview.setMaxTextSize(10.0f);

            ImageView imagev = (ImageView) convertView.findViewById(R.id.rightItemImageView);
            Button removebtn = (Button) convertView.findViewById(R.id.removeBtn);
            Button zoomDetailBtn = (Button) convertView.findViewById(R.id.zoomDetailBtn);
            zoomDetailBtn.setTag(position);
            removebtn.setTag(position);
            RightListViewModal qouteResponderModal = quotesArray.get(position);
            prodNameTxview.setText(qouteResponderModal.getITEM_DESC());
            prodDescriptionTxtView.setText(qouteResponderModal.getITEM_DESC_LONG());
            prodIdTxtview.setText(qouteResponderModal.getQuantity());


            // Load Image.
            if (qouteResponderModal.getLocal_img_url() == null || qouteResponderModal.getLocal_img_url().length() <= 2) {
                imagev.setImageResource(R.drawable.notavailbale);
            } else {
                // If the path is longer than two characters but names no existing file, no image
                // is set here. Decoding errors are only logged.
                try {
                    File imgFile = new File(qouteResponderModal.getLocal_img_url());
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(qouteResponderModal.getLocal_img_url());
                        imagev.setImageBitmap(myBitmap);
                    }
                } catch (Exception e) {
                    Log.i("", "image load exp" + e.getMessage());
                }

            }

            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            float total = 0;

            // The line total is unit price times integer quantity. For example, price "12.5" and
            // quantity "3" give 37.5, shown as "$37.50". An empty price gives "$0.00", and a
            // quantity that is not an integer throws.
            if (price_option == 1) {
                if (qouteResponderModal.getITEM_PRICE() != null && qouteResponderModal.getITEM_PRICE().length() > 0) {
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE());
                    price = Float.parseFloat(qouteResponderModal.getITEM_PRICE());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    total = price * qunty;
                }

            } else if (price_option == 2) {
                if (qouteResponderModal.getITEM_PRICE2() != null && qouteResponderModal.getITEM_PRICE2().length() > 0) {
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE2());
                    price = Float.parseFloat(qouteResponderModal.getITEM_PRICE2());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    total = price * qunty;
                }

            } else if (price_option == 3) {
                if (qouteResponderModal.getITEM_PRICE3() != null && qouteResponderModal.getITEM_PRICE3().length() > 0) {
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE3());
                    price = Float.parseFloat(qouteResponderModal.getITEM_PRICE3());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    total = price * qunty;
                }

            }

            String output = formatter.format(total);


            priceTxtview.setText("$" + output);


            removebtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // After the user confirms, the item at the tagged position is removed through
                    // deletequoteItem.
                    final int btnPosiontion = (Integer) v.getTag();

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Are you sure want to delete this item?");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            deletequoteItem(btnPosiontion);
                        }
                    });

                    builder.setNegativeButton("No", null);
                    builder.create().show();
                }
            });


            return convertView;
        }


    }

    /**
     * Renders the editable item table: product number, description, unit of measure, taxable flag,
     * quantity, unit price and line price. In edit mode, quantity and unit price can be changed
     * through popups.
     */
    public class QuotesListAdapter extends ArrayAdapter<RightListViewModal> {


        public QuotesListAdapter(Context context) {
            super(context, 0);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoutes_listview, null);
            }

            TextView qoutesProdId = (TextView) convertView.findViewById(R.id.qProductIdTxtv);
            TextView description = (TextView) convertView.findViewById(R.id.qDescriptionTxtv);
            TextView uomTxtv = (TextView) convertView.findViewById(R.id.uomTxtv);
            TextView taxableTxtv = (TextView) convertView.findViewById(R.id.taxableTxtv);
            final Button qQuantity = (Button) convertView.findViewById(R.id.qQuantityBtn);
            final Button deletePerBtn = (Button) convertView.findViewById(R.id.deleteperBtn);
            qQuantity.setTag(position);
            final Button qUnitPriceBtn = (Button) convertView.findViewById(R.id.qUnitPriceTxtv);
            // This tag is stored as a String, unlike the Integer tags elsewhere, and the
            // unit-price click handler casts it back to String.
            qUnitPriceBtn.setTag(Integer.toString(position));

            TextView qPrice = (TextView) convertView.findViewById(R.id.qPriceTxtv);

            deletePerBtn.setTag(position);

            RightListViewModal qouteResponderModal = quotesArray.get(position);
            deletePerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final int btnPosiontion = (Integer) v.getTag();

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Are you sure want to delete this item?");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Removal goes through deleteItem, not deletequoteItem as in the card
                            // view.
                            deleteItem(btnPosiontion);


                        }
                    });

                    builder.setNegativeButton("No", null);
                    builder.create().show();
                }
            });


            // This only ever enables the button. Its clicks are still checked against isEdit
            // below.
            if (isEdit == true) {
                qUnitPriceBtn.setEnabled(true);
            }

            float unitPrice = 0;
            float Price = 0;

            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            // unitPrice is the chosen price, and Price is that price times quantity. For example,
            // unit "4.25" and quantity "2" show "$4.25" and "$8.50".
            if (price_option == 1) {
                if (qouteResponderModal.getITEM_PRICE() != null && qouteResponderModal.getITEM_PRICE().length() > 0) {
                    unitPrice = Float.parseFloat(qouteResponderModal.getITEM_PRICE());
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    Price = price * qunty;
                }

            } else if (price_option == 2) {
                if (qouteResponderModal.getITEM_PRICE2() != null && qouteResponderModal.getITEM_PRICE2().length() > 0) {
                    unitPrice = Float.parseFloat(qouteResponderModal.getITEM_PRICE2());
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE2());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    Price = price * qunty;
                }

            } else if (price_option == 3) {
                if (qouteResponderModal.getITEM_PRICE3() != null && qouteResponderModal.getITEM_PRICE3().length() > 0) {
                    unitPrice = Float.parseFloat(qouteResponderModal.getITEM_PRICE3());
                    float price = Float.parseFloat(qouteResponderModal.getITEM_PRICE3());
                    int qunty = Integer.parseInt(qouteResponderModal.getQuantity());
                    Price = price * qunty;
                }

            }


            // A new popup with 100 entries is built on every getView call. Its tag holds the row
            // position, which is passed on when a choice is made.
            final QuickAction quickQuantityBtn = new QuickAction(HomeActivity.this, 4);
            //***** Quick action with tag *****//
            quickQuantityBtn.setTag(position);
            // Quantity choices 1..100
            for (int i = 1; i <= 100; i++) {
                try {
                    String actionTitle = Integer.toString(i);
                    quickQuantityBtn.addActionItem(new ActionItem(1, actionTitle, null));
                } catch (Exception e) {
                    Log.i("HomeActivity", "quickAction:" + e.getMessage());
                    break;
                }


            }


            // quantitySpinner gets the index of the chosen entry and the row position from the
            // popup's tag. Any exception it throws is printed and swallowed.
            quickQuantityBtn.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    try {
                        quantitySpinner(pos, quickQuantityBtn.getTag(), 0, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            qQuantity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The quantity popup opens only in edit mode. Otherwise, tapping the button
                    // does nothing.
                    if (isEdit == true) {
                        quickQuantityBtn.show(v);
                    }

                }
            });

            qoutesProdId.setText(qouteResponderModal.getITEM_NO());
            description.setText(qouteResponderModal.getITEM_DESC());
            qQuantity.setText(qouteResponderModal.getQuantity());
            // Only the unit ID "001" sets the text, to "Each". Other IDs leave whatever text the
            // view already had.
            if ("001".equalsIgnoreCase(qouteResponderModal.getUOM_ID())) {
                uomTxtv.setText("Each");
            }
            taxableTxtv.setText(qouteResponderModal.getTAXABLE());
            qPrice.setText("$" + formatter.format(Price));

            qUnitPriceBtn.setText("$" + formatter.format(unitPrice));


            // The handler passes on the shown text, for example "$12.50", along with the String
            // position, so alertviewForUnitprice receives a formatted value, not a bare number.
            qUnitPriceBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isEdit == true) {
                        Button btn = (Button) v;
                        String priceTextStg = btn.getText().toString();

                        String tagStg = (String) v.getTag();
                        alertviewForUnitprice(priceTextStg, tagStg);
                    }
                }
            });


            return convertView;
        }


    }

    /**
     * Renders a read-only list of included parts, showing the item number, description, quantity
     * and image.
     */
    public class IncludesListViewAdapter extends ArrayAdapter<SparesModal> {


        public IncludesListViewAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_includes_listview, null);
            }
            ImageView imagev = (ImageView) convertView.findViewById(R.id.includesImgV);
            TextView itemId = (TextView) convertView.findViewById(R.id.includesIdTxtview);
            TextView description = (TextView) convertView.findViewById(R.id.includesDescription);
            TextView price = (TextView) convertView.findViewById(R.id.includeITemIDPriceTv);
            SparesModal qouterespModal = includesArry.get(position);
            itemId.setText(qouterespModal.getMEM_ITEM_NO());
            description.setText(qouterespModal.getITEM_DESC());
            price.setText("Quantity :" + qouterespModal.getQTY());


            // An empty or null path, or a path to a missing file, shows the placeholder. This
            // means a reused view never keeps another row's picture.
            if (qouterespModal.getLocal_img_url() == null || qouterespModal.getLocal_img_url().length() <= 0) {
                imagev.setImageResource(R.drawable.notavailbale);
            } else {

                File imgFile = new  File(qouterespModal.getLocal_img_url());
                if(imgFile.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(qouterespModal.getLocal_img_url());
                    imagev.setImageBitmap(myBitmap);
                }
                else {
                    imagev.setImageResource(R.drawable.notavailbale);
                }

            }


            return convertView;
        }


    }

    /**
     * Renders accessories with a quantity-times-price label and an add button that copies the
     * accessory into the current quote.
     */
    public class AccessoriesListViewAdapter extends ArrayAdapter<SparesModal> {

        public AccessoriesListViewAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_accessories_list_view, null);
            }
            ImageView imagev = (ImageView) convertView.findViewById(R.id.acessoriesIdImgV);
            TextView itemId = (TextView) convertView.findViewById(R.id.accessoriestIdTxtview);
            TextView description = (TextView) convertView.findViewById(R.id.accessoriesDescription);
            TextView price = (TextView) convertView.findViewById(R.id.acessITemIDPriceTv);
            Button addbtn = (Button) convertView.findViewById(R.id.accessoriesItemIdAddBtn);
            addbtn.setTag(position);

            SparesModal qouterespModal = accoriesArry.get(position);
            itemId.setText(qouterespModal.getSPARE_ITEM_NO());
            description.setText(qouterespModal.getDESCRIPTION());
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            String priceStg = "";
            float flPrice = 0;
            // getITEM_PRICE must not be null. Commas are stripped before parsing, so "1,234.50"
            // becomes 1234.5. An empty price leaves priceStg as "", and the parse below fails.
            if (qouterespModal.getITEM_PRICE().length() > 0) {
                String priceTmp = qouterespModal.getITEM_PRICE().replace(",", "");
                priceTmp.replace("f", "");
                flPrice = Float.parseFloat(priceTmp);
                priceStg = flPrice + "";
                Log.i("", "priceStg:" + priceStg);

            }


            // Whitespace is removed from QTY and the result is saved back on the model, with a
            // blank QTY becoming "1". For price 1234.5 and QTY "2", the label reads "Quantity :2"
            // followed by 2,469.00 in a comma-grouping locale. Any parse failure falls back to
            // showing only the formatted price.
            try {
                Float pricTmp = Float.parseFloat(priceStg);
                qouterespModal.setQTY(qouterespModal.getQTY().replaceAll("\\s+", ""));
                if (qouterespModal.getQTY().length() == 0) {
                    qouterespModal.setQTY("1");
                }
                String dispayPriceStg = "Quantity :" + qouterespModal.getQTY() + "\n$" + formatter.format(pricTmp * Integer.parseInt(qouterespModal.getQTY()));
                price.setText(dispayPriceStg);

            } catch (Exception Ex) {

                price.setText("$" + formatter.format(flPrice));

            }


            if (qouterespModal.getLocal_img_url() == null || qouterespModal.getLocal_img_url().length() <= 0) {
                imagev.setImageResource(R.drawable.notavailbale);
            } else {
                File imgFile = new  File(qouterespModal.getLocal_img_url());
                if(imgFile.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(qouterespModal.getLocal_img_url());
                    imagev.setImageBitmap(myBitmap);
                }
                else {
                    imagev.setImageResource(R.drawable.notavailbale);
                }
            }


            addbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int position_url = (Integer) v.getTag();
                    // The accessory's single price is copied into all three price fields, so the
                    // item costs the same whatever price_option is.
                    RightListViewModal qResModal = new RightListViewModal();
                    SparesModal qouterespModal = accoriesArry.get(position_url);
                    qResModal.setITEM_NO(qouterespModal.getSPARE_ITEM_NO());
                    qResModal.setITEM_IMAGE(""); //Item IMAGE URL is empty
                    qResModal.setITEM_PRICE(qouterespModal.getITEM_PRICE());
                    qResModal.setITEM_PRICE2(qouterespModal.getITEM_PRICE());
                    qResModal.setITEM_PRICE3(qouterespModal.getITEM_PRICE());

                    // QTY was normalised in getView, so a blank value is already "1" here. A QTY
                    // of 0 inserts nothing, and a QTY of 3 makes three calls flagged false, false,
                    // true.
                    int qty = Integer.parseInt(qouterespModal.getQTY());
                    Boolean isClicked = false;
                    // Insert one unit at a time; only the last insert is flagged
                    for (int i = 0; i < qty; i++) {
                        isClicked = (i == qty - 1) ? true : false;
                        insertqoutesTmp(qResModal, false, 1, isClicked);
                    }

                }
            });


            return convertView;
        }


    }

}
