/*
 * Loads, shows and deletes quotes, orders and invoices kept in a local SQLite database, and
 * switches the shared detail screen between them. Each *DetailsClicked method runs a local
 * AsyncTask: onPreExecute shows a progress HUD and flips the screen, doInBackground reads the
 * chosen record's line items into quotesArray, and onPostExecute sets the buttons, labels and
 * customer for that record type. The delete methods run on the calling thread, remove rows through
 * the shared `database` field, and then refresh the list or cart view. The record lists,
 * quotesArray, the state flags and `database` are shared by every method here.
 */
package com.jalnevo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.RightListViewModal;
import java.util.ArrayList;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Used only to reopen `database` when a background load finds the connection closed.
     */
    DataBaseHelper dbOpenHelper;

    Button filterBtn, SavedQoutes, SynBtn, customerBtn, synthisQuoteBtn, cancelBtn, editBtn, shipViaBtn, fobBtn, addressETxt, quoteListBtn, orderListBtn, prodCataBtn, emailSendPdfBtn, pdfPreviewBtn;
    Button orderSynBtn, invoiceSynBtn, orderfilterBtn, invoicefilterBtn, createordertoInvoice, convertsoBtn;
    FrameLayout synThisQuoteFly;
    /**
     * Index handed to the spinner-position setter after any record finishes loading.
     */
    int seletedQuote;
    TextView quoteTextView, myChartTxtV;
    EditText SubtotalTv, ShippingTv, discountTv, taxTv, totalAmountTv, qouteNoTv, commentsTv;
    /**
     * Line items of the record on screen. Each load clears and refills this same list object, so
     * any holder of the reference sees the new rows.
     */
    ArrayList<RightListViewModal> quotesArray;
    QuotesListAdapter quotesViewAdapter;
    /**
     * Record lists indexed by the btnPosiont or position argument of the detail and delete
     * methods. An index outside the list makes get throw IndexOutOfBoundsException.
     */
    ArrayList<MasterModal> qoutePermantList, orderPermantList, invoicePermantList;
    /**
     * Read in parallel with customerName: entry i here is the customer whose display name is entry
     * i there, so both lists must keep the same length and order.
     */
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;
    /**
     * Boxed flags. deleteItem unboxes isNewQuote, isEdit and isUpdate in its conditions, so each
     * must be assigned before that call.
     */
    Boolean isUpdate, isQuoteList, isEdit, isPdfCreated, isNewQuote;
    /**
     * Parsed from the loaded record's revision string and overwritten by every detail load.
     */
    int revision;
    /**
     * Chooses the table deleteItem deletes from: 0 for TGMA_QUOTE_DETL, 1 for TGSL_SALESORD_DETL,
     * 2 for TGAR_INVO_DETL; any other value deletes nothing.
     */
    int quoteOrderInvoiceInt;
    /**
     * pdfBtnTag is set only when the loaded record's status is "1", so after an editable record it
     * still holds the previous value.
     */
    String contact_id_selected, ADDRESS_TYPE, pdfBtnTag;
    private SQLiteDatabase database;


    private void orderDetailsClicked(final int btnPosiont) {
        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a pool thread.
        // The HUD shown first stays up until onPostExecute dismisses it.
        class LoadOrderDetails extends AsyncTask<Void, Void, Void> {
            String order_no = "";
            MasterModal modal;

            @Override
            protected Void doInBackground(Void... params) {
                // Runs before any query, so getOrders works even if the shared connection was
                // closed elsewhere.
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                // These flags are written on the worker thread. onPostExecute only runs after
                // doInBackground returns, so the UI code there sees the new values.
                isQuoteList = true;
                isPdfCreated = false;
                isEdit = false;
                isUpdate = true;
                modal = orderPermantList.get(btnPosiont);
                order_no = modal.getQUOTE_NO();
                // A non-numeric revision makes parseInt throw NumberFormatException. The load then
                // stops before quotesArray is touched.
                revision = Integer.parseInt(modal.getRevision());
                ArrayList<RightListViewModal> customerData = new ArrayList<>();
                customerData = getOrders(order_no);
                // Clearing and refilling keeps the same list instance instead of assigning a new
                // one.
                quotesArray.clear();
                quotesArray.addAll(customerData);

                return null;
            }

            @Override
            protected void onPreExecute() {
                SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
                ViewFlipper(1);

                SavedQoutes.setVisibility(View.GONE);

                cancelBtn.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Status "1" hides the edit and sync controls, labels the number as a TRN, shows
                // the reference number, and tags both PDF buttons with the order number. Any other
                // status shows the edit and sync controls and leaves the tags and qouteNoTv as
                // they were.
                if (modal.getSTATUS().equals("1")) {
                    SavedQoutes.setVisibility(View.GONE);
                    synthisQuoteBtn.setVisibility(View.GONE);
                    synThisQuoteFly.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                    quoteTextView.setText("Order TRN#  :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    emailSendPdfBtn.setTag(order_no);
                    pdfPreviewBtn.setTag(order_no);
                    qouteNoTv.setText(modal.getQUOTE_REF_NO());
                    pdfBtnTag = modal.getQUOTE_REF_NO();
                } else {
                    editBtn.setVisibility(View.VISIBLE);
                    synthisQuoteBtn.setVisibility(View.VISIBLE);
                    synThisQuoteFly.setVisibility(View.VISIBLE);
                    quoteTextView.setText("Order #         :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                }
                // Passing 0 disables every input, so both branches open the record read-only.
                tmpQuoteUserInteraction(0);
                setCustomOrderSpinnerPosition(seletedQuote);
                contact_id_selected = modal.getCONTACT_ID();
                ADDRESS_TYPE = modal.getADDRESS_TYPE();
                getSpectCustomerBill(modal.getCUST_ID());
                String tmpCust_ID = modal.getCUST_ID();
                // The raw customer ID is shown first and replaced by the name when a match exists.
                // The loop never breaks, so the last match wins. For example, ID "C7" found at
                // index 3 shows customerName.get(3); with no match the button keeps "C7".
                customerBtn.setText(tmpCust_ID);
                for (int i = 0; i < customerList.size(); i++) {
                    if (tmpCust_ID.equals(customerList.get(i).getCUST_ID())) {
                        customerBtn.setText(customerName.get(i));
                    }
                }


                // Called last, after the labels, flags and customer have been set for the order.
                setOrderView();
                SVProgressHUD.dismiss(HomeActivity.this);
            }
        }

        new LoadOrderDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void invoiceDetailsClicked(final int btnPosiont) {
        // Same phase order as the order loader. It reads invoicePermantList and getInvoices, and a
        // status of "1" also hides createordertoInvoice and convertsoBtn.
        class LoadInvoiceDetails extends AsyncTask<Void, Void, Void> {
            String invoice_no = "";
            MasterModal modal;

            @Override
            protected Void doInBackground(Void... params) {
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                isQuoteList = true;
                isPdfCreated = false;
                isEdit = false;
                modal = invoicePermantList.get(btnPosiont);
                invoice_no = modal.getQUOTE_NO();
                revision = Integer.parseInt(modal.getRevision());
                ArrayList<RightListViewModal> customerData = new ArrayList<>();
                customerData = getInvoices(invoice_no);
                // Set after the rows are read here, but still before onPostExecute, so the UI sees
                // the same state as in the order load.
                isUpdate = true;
                quotesArray.clear();
                quotesArray.addAll(customerData);
                return null;
            }

            @Override
            protected void onPreExecute() {
                SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
                ViewFlipper(1);

                SavedQoutes.setVisibility(View.GONE);

                cancelBtn.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (modal.getSTATUS().equals("1")) {
                    SavedQoutes.setVisibility(View.GONE);
                    synthisQuoteBtn.setVisibility(View.GONE);
                    synThisQuoteFly.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.GONE);
                    convertsoBtn.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                    quoteTextView.setText("Invoice TRN#  :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    emailSendPdfBtn.setTag(invoice_no);
                    pdfPreviewBtn.setTag(invoice_no);
                    qouteNoTv.setText(modal.getQUOTE_REF_NO());
                    pdfBtnTag = modal.getQUOTE_REF_NO();
                } else {
                    editBtn.setVisibility(View.VISIBLE);
                    synthisQuoteBtn.setVisibility(View.VISIBLE);
                    synThisQuoteFly.setVisibility(View.VISIBLE);
                    quoteTextView.setText("Invoice #         :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                }
                tmpQuoteUserInteraction(0);
                setCustomInvoiceSpinnerPosition(seletedQuote);
                contact_id_selected = modal.getCONTACT_ID();
                ADDRESS_TYPE = modal.getADDRESS_TYPE();
                getSpectCustomerBill(modal.getCUST_ID());
                String tmpCust_ID = modal.getCUST_ID();
                customerBtn.setText(tmpCust_ID);
                for (int i = 0; i < customerList.size(); i++) {
                    if (tmpCust_ID.equals(customerList.get(i).getCUST_ID())) {
                        customerBtn.setText(customerName.get(i));
                    }
                }

                setInvoiceView();
                SVProgressHUD.dismiss(HomeActivity.this);
            }
        }

        new LoadInvoiceDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void quoteDetailsClicked(final int btnPosiont) {
        // Same phase order as the other loaders, using qoutePermantList and getQuotes. It also
        // clears the quote-list tab highlight before loading.
        class LoadQuoteDetails extends AsyncTask<Void, Void, Void> {
            String qoute_no = "";
            MasterModal modal;

            @Override
            protected Void doInBackground(Void... params) {
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                isQuoteList = true;
                isPdfCreated = false;
                isEdit = false;
                modal = qoutePermantList.get(btnPosiont);
                qoute_no = modal.getQUOTE_NO();
                revision = Integer.parseInt(modal.getRevision());
                ArrayList<RightListViewModal> customerData = new ArrayList<>();
                customerData = getQuotes(qoute_no);
                isUpdate = true;
                quotesArray.clear();
                quotesArray.addAll(customerData);
                return null;
            }

            @Override
            protected void onPreExecute() {
                SVProgressHUD.showInView(HomeActivity.this, "Loading...", true);
                ViewFlipper(1);

                SavedQoutes.setVisibility(View.GONE);

                cancelBtn.setVisibility(View.GONE);
                quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
                quoteListBtn.setTextColor(Color.WHITE);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // In the status "1" branch, convertsoBtn is hidden and then shown again, so it
                // ends up visible in both branches.
                if (modal.getSTATUS().equals("1")) {
                    SavedQoutes.setVisibility(View.GONE);
                    synthisQuoteBtn.setVisibility(View.GONE);
                    synThisQuoteFly.setVisibility(View.GONE);
                    editBtn.setVisibility(View.GONE);
                    convertsoBtn.setVisibility(View.GONE);
                    quoteTextView.setText("Quote TRN#  :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    convertsoBtn.setVisibility(View.VISIBLE);
                    emailSendPdfBtn.setTag(qoute_no);
                    pdfPreviewBtn.setTag(qoute_no);
                    qouteNoTv.setText(modal.getQUOTE_REF_NO());
                    pdfBtnTag = modal.getQUOTE_REF_NO();
                } else {
                    editBtn.setVisibility(View.VISIBLE);
                    synthisQuoteBtn.setVisibility(View.VISIBLE);
                    synThisQuoteFly.setVisibility(View.VISIBLE);
                    quoteTextView.setText("Quote #         :");
                    emailSendPdfBtn.setVisibility(View.VISIBLE);
                    pdfPreviewBtn.setVisibility(View.VISIBLE);
                    convertsoBtn.setVisibility(View.VISIBLE);
                }
                tmpQuoteUserInteraction(0);
                setCustomSpinnerPosition(seletedQuote);
                contact_id_selected = modal.getCONTACT_ID();
                ADDRESS_TYPE = modal.getADDRESS_TYPE();
                getSpectCustomerBill(modal.getCUST_ID());
                String tmpCust_ID = modal.getCUST_ID();
                customerBtn.setText(tmpCust_ID);
                for (int i = 0; i < customerList.size(); i++) {
                    if (tmpCust_ID.equals(customerList.get(i).getCUST_ID())) {
                        customerBtn.setText(customerName.get(i));
                    }
                }

                setQuotesView();
                SVProgressHUD.dismiss(HomeActivity.this);
            }
        }

        new LoadQuoteDetails().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A value of 1 enables the editable inputs and sets shipViaBtn and fobBtn to full opacity. Any
     * other value disables those inputs and leaves their alpha untouched.
     */
    private void tmpQuoteUserInteraction(int which) {
        Boolean userInteractionFlag = false;
        if (which == 1) {
            userInteractionFlag = true;
            shipViaBtn.setAlpha(1.0f);
            fobBtn.setAlpha(1.0f);
        } else {
            userInteractionFlag = false;
        }
        customerBtn.setEnabled(userInteractionFlag);
        shipViaBtn.setEnabled(userInteractionFlag);
        fobBtn.setEnabled(userInteractionFlag);
        addressETxt.setEnabled(userInteractionFlag);
        commentsTv.setEnabled(userInteractionFlag);
        // Subtotal, tax and total stay disabled whatever `which` is.
        SubtotalTv.setEnabled(false);
        ShippingTv.setEnabled(userInteractionFlag);
        discountTv.setEnabled(userInteractionFlag);
        taxTv.setEnabled(false);
        totalAmountTv.setEnabled(false);
        shipViaBtn.setEnabled(userInteractionFlag);
        fobBtn.setEnabled(userInteractionFlag);
    }

    /**
     * Deletes one line item from the detail table that matches the current mode and from the
     * adapter at the same position. The adapter and quotesArray must therefore list the same rows
     * in the same order.
     */
    private void deleteItem(int position) {
        SVProgressHUD.showInView(this, "Deleting", true);
        RightListViewModal modal = quotesArray.get(position);

        // A saved record open for editing deletes from the detail table keyed by record number and
        // item number. A new quote deletes from the temporary table. If neither holds, no row is
        // deleted.
        if (!isNewQuote && isEdit && isUpdate) {
            if (quoteOrderInvoiceInt == 0) {
                database.delete("TGMA_QUOTE_DETL", "QUOTE_NO = ? AND ITEM_NO = ?", new String[]{String.valueOf(modal.getQUOTE_NO()), String.valueOf(modal.getITEM_NO())});
                quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
                quotesViewAdapter.notifyDataSetChanged();
            } else if (quoteOrderInvoiceInt == 1) {
                database.delete("TGSL_SALESORD_DETL", "ORDER_NO = ? AND ITEM_NO = ?", new String[]{String.valueOf(modal.getQUOTE_NO()), String.valueOf(modal.getITEM_NO())});
                quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
                quotesViewAdapter.notifyDataSetChanged();
            } else if (quoteOrderInvoiceInt == 2) {
                database.delete("TGAR_INVO_DETL", "INVOICE_NO = ? AND ITEM_NO = ?", new String[]{String.valueOf(modal.getQUOTE_NO()), String.valueOf(modal.getITEM_NO())});
                quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
                quotesViewAdapter.notifyDataSetChanged();
            }
        } else if (isNewQuote){
            // Matches on ITEM_NO alone, so every temporary row with that item number is removed.
            database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[]{String.valueOf(modal.getITEM_NO())});
            quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
            quotesViewAdapter.notifyDataSetChanged();
        }

        // Runs on every path, including when no branch deleted anything.
        MyCartBtnClick();
        SVProgressHUD.dismiss(this);
    }

    /**
     * Removes an item from the temporary cart table, then shows the cart total in myChartTxtV.
     */
    private void deletequoteItem(int position) {
        SVProgressHUD.showInView(this, "Deleting", true);
        RightListViewModal modal = quotesArray.get(position);
        database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[]{String.valueOf(modal.getITEM_NO())});

        // Sums ITEM_PRICE over the whole temporary table, not just one quote.
        String sql2 = String.format("Select sum(ITEM_PRICE) From TMP_TGMA_QUOTE_DETL");
        Cursor cur2 = database.rawQuery(sql2, null);
        cur2.moveToFirst();
        // an empty cart yields a null sum, formatted as "null"
        String total = String.format("%s", cur2.getString(cur2.getColumnIndex("sum(ITEM_PRICE)")));
        cur2.close();
        if (total.equals("null")) {
            myChartTxtV.setText("( " + "Empty" + " )");
        } else {
            // For example, remaining prices of 10 and 5.5 give "( $ 15.5 )".
            String cartTotal = "( $ " + total + " )";
            myChartTxtV.setText(cartTotal);
        }

        // Refreshes the quote view after the cart label has been updated.
        getQuotesView();
        SVProgressHUD.dismiss(this);

    }

    /**
     * Deletes a quote's temporary detail rows and its master row, then returns to the quote list
     * filtered to "Not Synced" with the sync button shown.
     */
    private void deleteQuote(int position) {
        SVProgressHUD.showInView(this, "Deleting", true);
        MasterModal tmpModal = qoutePermantList.get(position);

        // Both deletes use the same QUOTE_NO. Detail rows go first, then the master row.
        database.delete("TMP_TGMA_QUOTE_DETL", "QUOTE_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});
        database.delete("TGMA_QUOTE_MAST", "QUOTE_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});

        quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
        quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
        prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
        prodCataBtn.setTextColor(Color.WHITE);
        setQoutePerListView(0);
        ViewFlipper(2);
        filterBtn.setText("Not Synced");
        SynBtn.setVisibility(View.VISIBLE);
        SVProgressHUD.dismiss(this);
        // tmpModal was read before the deletes, so the toast can still show the removed number.
        Toast.makeText(this, "Deleted the quote : " + tmpModal.getQUOTE_NO(), 0).show();
    }

    /**
     * Deletes the order and returns to the order list, filtered to "Not Synced" with its sync
     * button shown.
     */
    private void deleteOrder(int position) {
        SVProgressHUD.showInView(this, "Deleting", true);
        MasterModal tmpModal = orderPermantList.get(position);

        // The order number comes from getQUOTE_NO. It is matched as QUOTE_NO in the temporary
        // table and as ORDER_NO in TGSL_SALES_ORDER.
        database.delete("TMP_TGMA_QUOTE_DETL", "QUOTE_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});
        database.delete("TGSL_SALES_ORDER", "ORDER_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});


        quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
        quoteListBtn.setTextColor(Color.WHITE);
        prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
        prodCataBtn.setTextColor(Color.WHITE);
        setOrderPerListView(0);
        ViewFlipper(3);
        orderfilterBtn.setText("Not Synced");
        orderSynBtn.setVisibility(View.VISIBLE);
        SVProgressHUD.dismiss(this);
        Toast.makeText(this, "Deleted the Order : " + tmpModal.getQUOTE_NO(), 0).show();
    }

    /**
     * Deletes the invoice the same way as deleteOrder, also clearing the order-list tab highlight
     * before showing the invoice list.
     */
    private void deleteInvoice(int position) {
        SVProgressHUD.showInView(this, "Deleting", true);
        MasterModal tmpModal = invoicePermantList.get(position);

        database.delete("TMP_TGMA_QUOTE_DETL", "QUOTE_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});
        // The number read by getQUOTE_NO is matched as INVOICE_NO in TGAR_INVOICE.
        database.delete("TGAR_INVOICE", "INVOICE_NO = ?", new String[]{String.valueOf(tmpModal.getQUOTE_NO())});


        quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
        quoteListBtn.setTextColor(Color.WHITE);
        orderListBtn.setBackgroundColor(Color.TRANSPARENT);
        orderListBtn.setTextColor(Color.WHITE);
        prodCataBtn.setBackgroundColor(Color.TRANSPARENT);
        prodCataBtn.setTextColor(Color.WHITE);
        setInvoicePerListView(0);
        ViewFlipper(5);
        invoicefilterBtn.setText("Not Synced");
        invoiceSynBtn.setVisibility(View.VISIBLE);
        SVProgressHUD.dismiss(this);
        Toast.makeText(this, "Deleted the Invoice : " + tmpModal.getQUOTE_NO(), 0).show();
    }

}
