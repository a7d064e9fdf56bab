/*
 * Shows locally stored sales orders and invoices in lists and lets the user open a row, delete it,
 * or tick unsynced rows for sending. It also loads pages of online quotes from a server and draws
 * a footer on PDF pages. Both row adapters read their rows by position from orderPermantList or
 * invoicePermantList. Ticked unsynced quote numbers go into seltdOrder or seltdInvoice, and the
 * matching send-all checkbox is kept in step by comparing the set's size with the unsynced count.
 * GetQuotes parses one page off the UI thread, then adds it to onlinequotationsList1 and to the
 * list's adapter. The shared lists, sets, counts and database must be ready before any row renders
 * or any task runs.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.adapter.QuoteListAdapter;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.server.ServiceHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    private Context context;

    /**
     * Boxed flag set to false whenever an existing order or invoice row is opened; as a Boolean
     * field it stays null until something assigns it.
     */
    Boolean isNewQuote;

    /**
     * Master send-all checkboxes: their visibility decides whether each row's selection area
     * shows, rendering reads their checked state, and row clicks rewrite it.
     */
    CheckBox sendAllOrderCheckBox;
    CheckBox sendAllInvoiceCheckBox;
    /**
     * Created in GetQuotes.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog pDialog;
    ListView onlineqoutePerLV;
    /**
     * onlinequotationsList holds only the page parsed by the latest GetQuotes run, while
     * onlinequotationsList1 collects every page; the second must already exist when the first page
     * arrives.
     */
    ArrayList<OrderModal> onlinequotationsList, onlinequotationsList1;
    /**
     * Item lines of the quote being parsed, replaced with a new list for each quote so every
     * OrderModal keeps its own items.
     */
    ArrayList<RightListViewModal> itemsArraylist;
    /**
     * Row position of the order or invoice opened most recently, taken from the clicked view's
     * tag.
     */
    int seletedQuote;

    /**
     * Backing rows for the two local adapters; getView indexes these directly rather than the
     * adapter's own items.
     */
    ArrayList<MasterModal> orderPermantList, invoicePermantList;
    /**
     * Quote numbers of rows ticked for sending; because these are sets, re-rendering a row while
     * send-all is on adds no duplicates.
     */
    HashSet<String> seltdOrder, seltdInvoice;

    /**
     * Unsynced order and invoice totals: when a selection set reaches this size the matching
     * send-all box is ticked, otherwise it is cleared.
     */
    int nonSynOrderCount, nonSynInvoiceCount;


    /**
     * Parallel lists: customerName.get(i) is the display name for customerList.get(i), so both
     * must keep the same order and length.
     */
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;

    /**
     * Quote number of the row opened by tapping the row body; opening through the quote-number
     * button leaves it unchanged.
     */
    String sltdQuoteN;

    Dialog dialog;
    String TERMS_ID;

    String ORDER_REF_NO;

    private SQLiteDatabase database;

    /**
     * Returns ORIGINAL_ORDER_NO from TGSL_SALES_ORDER for the order number held in ORDER_REF_NO.
     * Each loop pass overwrites the value, so when several rows match, the last row read wins.
     */
    private class GetOrderNumber extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {

            String myQuery1 = "Select * From TGSL_SALES_ORDER where ORDER_NO = ?";
            Cursor cursor = database.rawQuery(myQuery1, new String[]{String.valueOf(ORDER_REF_NO)});
            cursor.moveToFirst();
            String orderRefNumber = null;

            // On an empty result isAfterLast is already true, so no column is read and the task
            // returns null.
            if (!cursor.isAfterLast()) {
                do {
                    orderRefNumber = cursor
                            .getString(cursor.getColumnIndex("ORIGINAL_ORDER_NO"));
                } while (cursor.moveToNext());
            }
            System.out.println("" + orderRefNumber);
            return orderRefNumber;
        }
    }

    /**
     * Adapter for the local sales order list, built with no layout resource and no items of its
     * own. getView takes its data from orderPermantList by position, so whatever sets this
     * adapter's count must keep it within that list's size.
     */
    public class SalesOrderPerListAdapter extends ArrayAdapter<MasterModal> {

        public SalesOrderPerListAdapter(Context context) {
            super(context, 0);
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered. A recycled row still
                // carries the previous record's tags, texts and listeners, which is why every one
                // of them is reset below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoute_per_listview, null);
            }

            final Button qouteButton = (Button) convertView.findViewById(R.id.qlQouteNBtn);
            // The button, the row and the delete button are tagged with the position so the click
            // handlers can tell which row was hit. The checkbox is tagged with the quote number
            // instead, because the selection set stores quote numbers.
            qouteButton.setTag(position);
            convertView.setTag(position);
            TextView customerView = (TextView) convertView.findViewById(R.id.qlCustNTxtv);
            TextView quoteRefNo = (TextView) convertView.findViewById(R.id.qlQuoteReffTv);
            TextView amount = (TextView) convertView.findViewById(R.id.qlQuotNTxtv);
            TextView date = (TextView) convertView.findViewById(R.id.qldateCratedTxtv);
            TextView status = (TextView) convertView.findViewById(R.id.qlStatusTxtv);
            Button deleteQuoteBtn = (Button) convertView.findViewById(R.id.deleteQuoteBtn);
            final CheckBox seltionCheckBox = (CheckBox) convertView.findViewById(R.id.seltionCheckBox);
            LinearLayout sendStldAllLy = (LinearLayout) convertView.findViewById(R.id.sendStldAllLy);
            deleteQuoteBtn.setTag(position);

            final MasterModal orderModal = orderPermantList.get(position);

            qouteButton.setText(orderModal.getQUOTE_NO());
            seltionCheckBox.setTag(orderModal.getQUOTE_NO());


            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            // An amount without a decimal point gets ".00" appended, so "125" shows as "125.00".
            // An amount that already has a point is shown as stored, so "125.5" stays "125.5".
            String value = orderModal.getAMOUNT();
            if (value.contains(".") || value.lastIndexOf('.') != -1) {
            } else {
                value = value + ".00";
            }


            String custID = orderModal.getCUST_ID();


            // The raw customer ID is shown as a fallback and then replaced by the name whose
            // customerList entry has the same ID. This is a linear scan, and if several entries
            // match, the last one wins.
            customerView.setText(custID);

            for (int i = 0; i < customerList.size(); i++) {
                if (custID.equals(customerList.get(i).getCUST_ID())) {
                    customerView.setText(customerName.get(i));
                }
            }

            amount.setText(value);
            date.setText(orderModal.getCREATE_DATE());

            // A failure while reading the quote reference is only logged, and the text view keeps
            // whatever it already showed.
            try {

                quoteRefNo.setText(orderModal.getQUOTE_REF_NO());
            } catch (Exception ex) {

                Log.i("Home", "" + ex.getMessage());
            }

            // STATUS "1" means synced, and such rows get no checkbox. Any other value shows "Not
            // Synced" with a checkbox, but only "0" is added to the set automatically when
            // send-all is on.
            if (orderModal.getSTATUS().equals("1")) {
                status.setText(" Synced");
                seltionCheckBox.setVisibility(View.GONE);
            } else {
                status.setText(("Not Synced"));
                seltionCheckBox.setVisibility(View.VISIBLE);
            }

            // Each row's selection area follows the visibility of the send-all checkbox.
            if (sendAllOrderCheckBox.getVisibility() != View.VISIBLE) {
                sendStldAllLy.setVisibility(View.GONE);
            } else {
                sendStldAllLy.setVisibility(View.VISIBLE);
            }

            // While send-all is ticked, drawing a row adds its quote number when it is unsynced,
            // so only rows that have been drawn enter seltdOrder. The row box is ticked either
            // way, though it is hidden on synced rows.
            if (sendAllOrderCheckBox.isChecked()) {

                if (orderModal.getSTATUS().equals("0")) {
                    seltdOrder.add(orderModal.getQUOTE_NO());
                }
                seltionCheckBox.setChecked(true);
            } else {
                seltionCheckBox.setChecked(false);
            }

            // This is a click listener, not a checked-change listener, so the setChecked calls
            // above do not fire it. Example: with nonSynOrderCount at 3, ticking the third
            // unsynced row brings the set to 3 and ticks send-all; unticking any one drops it to 2
            // and clears send-all.
            seltionCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String tag = (String) view.getTag();

                    if (seltionCheckBox.isChecked()) {
                        seltdOrder.add(tag);
                    } else {
                        seltdOrder.remove(tag);
                    }

                    if (seltdOrder.size() == nonSynOrderCount) {
                        sendAllOrderCheckBox.setChecked(true);
                    } else {
                        sendAllOrderCheckBox.setChecked(false);
                    }
                }
            });

            // The quote-number button marks the screen as editing an existing order, stores the
            // position and passes it to orderDetailsClicked, with a progress dialog shown around
            // the call.
            qouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isNewQuote = false;
                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    int btnPosiont = (Integer) view.getTag();
                    seletedQuote = btnPosiont;
                    orderDetailsClicked(btnPosiont);
                    progressDialog.dismiss();

                }
            });

            // The position is read from the tag at click time and passed to deleteOrder only on
            // "Yes"; "No" has no listener and just closes the dialog.
            deleteQuoteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int btnPosiont = (Integer) view.getTag();
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Are you sure want to delete this order?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteOrder(btnPosiont);
                        }
                    });
                    builder.setNegativeButton("No", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
            });

            // Tapping elsewhere on the row does the same as the button, but first records the
            // row's quote number in sltdQuoteN.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    isNewQuote = false;
                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    int btnPosiont = (Integer) v.getTag();
                    seletedQuote = btnPosiont;
                    MasterModal model = orderPermantList.get(seletedQuote);
                    sltdQuoteN = model.getQUOTE_NO();
                    orderDetailsClicked(btnPosiont);
                    progressDialog.dismiss();
                }
            });

            return convertView;
        }

    }

    /**
     * Mirrors the order adapter over invoicePermantList, using seltdInvoice, nonSynInvoiceCount,
     * sendAllInvoiceCheckBox, invoiceDetailsClicked and deleteInvoice in place of their order
     * counterparts.
     */
    public class InvoicePerListAdapter extends ArrayAdapter<MasterModal> {

        public InvoicePerListAdapter(Context context) {
            super(context, 0);
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_qoute_per_listview, null);
            }

            final Button qouteButton = (Button) convertView.findViewById(R.id.qlQouteNBtn);
            qouteButton.setTag(position);
            convertView.setTag(position);
            TextView customerView = (TextView) convertView.findViewById(R.id.qlCustNTxtv);
            TextView quoteRefNo = (TextView) convertView.findViewById(R.id.qlQuoteReffTv);
            TextView amount = (TextView) convertView.findViewById(R.id.qlQuotNTxtv);
            TextView date = (TextView) convertView.findViewById(R.id.qldateCratedTxtv);
            TextView status = (TextView) convertView.findViewById(R.id.qlStatusTxtv);
            Button deleteQuoteBtn = (Button) convertView.findViewById(R.id.deleteQuoteBtn);
            final CheckBox seltionCheckBox = (CheckBox) convertView.findViewById(R.id.seltionCheckBox);
            LinearLayout sendStldAllLy = (LinearLayout) convertView.findViewById(R.id.sendStldAllLy);
            deleteQuoteBtn.setTag(position);

            // Rows come straight from invoicePermantList by position, so this adapter's count must
            // not exceed that list's size.
            final MasterModal invoiceModal = invoicePermantList.get(position);
            qouteButton.setText(invoiceModal.getQUOTE_NO());
            seltionCheckBox.setTag(invoiceModal.getQUOTE_NO());

            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            String value = invoiceModal.getAMOUNT();
            // As for orders, an amount such as "40" becomes "40.00", while one that already
            // contains a point is left as is.
            if (value.contains(".") || value.lastIndexOf('.') != -1) {
            } else {
                value = value + ".00";
            }

            String custID = invoiceModal.getCUST_ID();

            customerView.setText(custID);

            for (int i = 0; i < customerList.size(); i++) {
                if (custID.equals(customerList.get(i).getCUST_ID())) {
                    customerView.setText(customerName.get(i));
                }
            }

            amount.setText(value);
            date.setText(invoiceModal.getCREATE_DATE());

            try {

                quoteRefNo.setText(invoiceModal.getQUOTE_REF_NO());
            } catch (Exception ex) {

                Log.i("Home", "" + ex.getMessage());

            }

            if (invoiceModal.getSTATUS().equals("1")) {
                status.setText(" Synced");
                seltionCheckBox.setVisibility(View.GONE);
            } else {
                status.setText(("Not Synced"));
                seltionCheckBox.setVisibility(View.VISIBLE);
            }

            if (sendAllInvoiceCheckBox.getVisibility() != View.VISIBLE) {
                sendStldAllLy.setVisibility(View.GONE);
            } else {
                sendStldAllLy.setVisibility(View.VISIBLE);
            }

            // Only invoices with STATUS "0" are collected while send-all is ticked, and only as
            // their rows are drawn.
            if (sendAllInvoiceCheckBox.isChecked()) {

                if (invoiceModal.getSTATUS().equals("0")) {
                    seltdInvoice.add(invoiceModal.getQUOTE_NO());
                }
                seltionCheckBox.setChecked(true);
            } else {
                seltionCheckBox.setChecked(false);
            }

            seltionCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String tag = (String) view.getTag();

                    if (seltionCheckBox.isChecked()) {
                        seltdInvoice.add(tag);
                    } else {
                        seltdInvoice.remove(tag);
                    }

                    // Example: with nonSynInvoiceCount at 2, ticking both unsynced invoices gives
                    // a set of size 2 and ticks send-all.
                    if (seltdInvoice.size() == nonSynInvoiceCount) {
                        sendAllInvoiceCheckBox.setChecked(true);
                    } else {
                        sendAllInvoiceCheckBox.setChecked(false);
                    }
                }
            });

            qouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isNewQuote = false;
                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    int btnPosiont = (Integer) view.getTag();
                    seletedQuote = btnPosiont;
                    invoiceDetailsClicked(btnPosiont);
                    progressDialog.dismiss();

                }
            });

            deleteQuoteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int btnPosiont = (Integer) view.getTag();
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Warning!");
                    builder.setMessage("Are you sure want to delete this invoice?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The position captured at click time decides which invoice
                            // deleteInvoice receives.
                            deleteInvoice(btnPosiont);
                        }
                    });
                    builder.setNegativeButton("No", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    isNewQuote = false;
                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    int btnPosiont = (Integer) v.getTag();
                    seletedQuote = btnPosiont;
                    // Before opening, the row's quote number is kept in sltdQuoteN, just as on the
                    // order list.
                    MasterModal model = invoicePermantList.get(seletedQuote);
                    sltdQuoteN = model.getQUOTE_NO();
                    invoiceDetailsClicked(btnPosiont);
                    progressDialog.dismiss();
                }
            });

            return convertView;
        }

    }

    // Loads one page of quotes from the server and shows them in the online quotes list.
    class GetQuotes extends AsyncTask<Void, Void, Void> {

        /**
         * The base address and page number are joined by plain concatenation in doInBackground, so
         * the URL must end where the number belongs; a URL ending "page=" with PAGENO 2 requests
         * "page=2".
         */
        String URL;
        int PAGENO;

        public GetQuotes(String url, int pageno) {
            this.URL = url;
            this.PAGENO = pageno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background work starts, and dismissed in
            // onPostExecute whether or not the fetch succeeded.
            pDialog = new ProgressDialog(HomeActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            pDialog.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            String url = URL + PAGENO;
            ServiceHandler sh = new ServiceHandler();
            // A null reply is treated as a failed fetch and handled in the else branch below.
            String jsonStr = sh.makeServiceCall(url, 1);

            // A fresh list for each run, so it holds only this page; pages are collected in
            // onlinequotationsList1.
            onlinequotationsList = new ArrayList<OrderModal>();
            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);

                    // The reply must be an object whose RESULT holds a QUOTES array, and each
                    // quote must carry an ITEMS array. getString throws JSONException on any
                    // missing key, which ends parsing at that point, while quotes already added
                    // stay in the list.
                    JSONArray resultary = jsonObject.getJSONObject("RESULT").getJSONArray("QUOTES");

                    for (int i = 0; i < resultary.length(); i++) {
                        JSONObject jsob = (JSONObject) resultary.get(i);
                        OrderModal mData = new OrderModal();
                        mData.QUOTE_NO = jsob.getString("QUOTE_NO");
                        mData.CUST_TAXABLE = jsob.getString("TAXABLE");
                        mData.CUST_ADD = jsob.getString("CUST_ADD");
                        mData.DISCOUNT_AMOUNT = jsob.getString("DISCOUNT_AMOUNT");
                        mData.SHIPTO_CITY = jsob.getString("SHIPTO_CITY");
                        mData.STATE_ID = jsob.getString("STATE_ID");
                        mData.SHIPTO_ZIP = jsob.getString("SHIPTO_ZIP");
                        mData.ACCOUNT_MANAGER = jsob.getString("ACCOUNT_MANAGER");
                        mData.CITY_TAX = jsob.getString("CITY_TAX");
                        mData.SHIPTO_STATE_ID = jsob.getString("SHIPTO_STATE_ID");
                        mData.TERMS_ID = jsob.getString("TERMS_ID");
                        mData.FOB = jsob.getString("FOB");
                        mData.SHIP_VIA = jsob.getString("SHIP_VIA");
                        mData.SHIP_ID = jsob.getString("SHIP_ID");
                        mData.QUOTE_DATE = jsob.getString("QUOTE_DATE");
                        mData.FREIGHT_AMOUNT = jsob.getString("FREIGHT_AMOUNT");
                        mData.CUST_ZIP = jsob.getString("CUST_ZIP");
                        mData.AMOUNT = jsob.getString("AMOUNT");
                        mData.BILLTO_ADD = jsob.getString("BILLTO_ADD");
                        mData.SHIPTO_ADD = jsob.getString("SHIPTO_ADD");
                        mData.CUST_NAME = jsob.getString("CUST_NAME");
                        mData.CREATE_DATE = jsob.getString("CREATE_DATE");
                        mData.ADDRESS_ID = jsob.getString("ADDRESS_ID");
                        mData.BILLTO_CITY = jsob.getString("BILLTO_CITY");
                        mData.CUST_ID = jsob.getString("CUST_ID");
                        mData.CREATE_USER = jsob.getString("CREATE_USER");
                        mData.SHIP_ADDRESS_ID = jsob.getString("SHIP_ADDRESS_ID");
                        mData.CUST_PHONE = jsob.getString("CUST_PHONE");
                        mData.BILL_COUNTRY = jsob.getString("BILL_COUNTRY");
                        mData.BILLTO_ZIP = jsob.getString("BILLTO_ZIP");
                        mData.BILLTO_STATE_ID = jsob.getString("BILLTO_STATE_ID");
                        itemsArraylist = new ArrayList<RightListViewModal>();
                        JSONArray itemsAry = jsob.getJSONArray("ITEMS");
                        for (int k = 0; k < itemsAry.length(); k++) {
                            JSONObject jsonQuoteModal = (JSONObject) itemsAry.get(k);
                            RightListViewModal rModal = new RightListViewModal();
                            rModal.QUOTE_NO = jsonQuoteModal.getString("QUOTE_NO");
                            rModal.ITEM_DESC = jsonQuoteModal.getString("ITEM_DESC");
                            rModal.ITEM_PRICE = jsonQuoteModal.getString("ITEM_PRICE");
                            rModal.TAXABLE = jsonQuoteModal.getString("TAXABLE");
                            rModal.ITEM_STD_COST = jsonQuoteModal.getString("ITEM_STD_COST");
                            rModal.UOM_ID = jsonQuoteModal.getString("UOM_ID");
                            rModal.HIDE_PRICE = jsonQuoteModal.getString("HIDE_PRICE");
                            // The item's ORD_QTY value is stored in the quantity field.
                            rModal.quantity = jsonQuoteModal.getString("ORD_QTY");
                            rModal.ITEM_NO = jsonQuoteModal.getString("ITEM_NO");
                            rModal.ITEM_AVG_COST = jsonQuoteModal.getString("ITEM_AVG_COST");
                            rModal.LOCATION_ID = jsonQuoteModal.getString("LOCATION_ID");
                            itemsArraylist.add(rModal);
                        }
                        mData.setItemmodalArrayList(itemsArraylist);
                        onlinequotationsList.add(mData);
                    }
                } catch (final JSONException e) {
                    // Parse errors are only printed, so the user gets no message and onPostExecute
                    // still runs with whatever was parsed.
                    e.printStackTrace();

                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                // doInBackground runs off the UI thread, so the toast is posted to the UI thread
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeActivity.this, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

            System.out.println("quotationsListsizeeeee" + onlinequotationsList.size());

            // Adds this page to the running total; a failed or empty page adds nothing.
            onlinequotationsList1.addAll(onlinequotationsList);

            // The first page creates the adapter over this page's list. Later pages pass only the
            // new page to update, and QuoteListAdapter decides how it merges it.
            if (onlineqoutePerLV.getAdapter() == null) {
                QuoteListAdapter quoteListAdapter = new QuoteListAdapter(HomeActivity.this, onlinequotationsList);
                onlineqoutePerLV.setAdapter(quoteListAdapter);
            } else {
                ((QuoteListAdapter) onlineqoutePerLV.getAdapter()).update(onlinequotationsList);
            }

        }

    }

    /**
     * Page event hook that draws the same footer on every finished PDF page. The constructor
     * ignores its argument, so only the page number differs from page to page.
     */
    class HeaderAndFooter extends PdfPageEventHelper {


        Font headerFont = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
        Font footerFont = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);

        public HeaderAndFooter(String billtoCity) {
        }

        /**
         * The writer calls this after each page. Coordinates are in points from the page's
         * bottom-left, and x is half of document.right(). The separator sits 10 points above the
         * bottom margin, the note 5 points below it and the bare page number 15 points below it.
         */
        public void onEndPage(PdfWriter writer, Document document) {

            PdfContentByte cb = writer.getDirectContent();

            // The note text also embeds the current page number through %d, so the number appears
            // in both footer lines.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(String.format("Note :- Prices are not valid unless approved by a member of Examplecorp\n %d ", writer.getPageNumber()), footerFont),
                    (document.right() / 2),
                    document.bottom() - 5, 0);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(String.format("%d ", writer.getPageNumber()), footerFont),
                    (document.right() / 2),
                    document.bottom() - 15, 0);


            // Line width 1, half of the available width, black, centred, with a vertical offset of
            // 0.5, wrapped in a Chunk so it can be drawn as a phrase.
            LineSeparator ls = new LineSeparator(1, 50, BaseColor.BLACK, Element.ALIGN_CENTER, 0.5f);
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(new Chunk(ls)), (document.right() / 2), (document.bottom() + 10), 0);


        }
    }

}
