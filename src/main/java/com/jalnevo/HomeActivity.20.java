/*
 * Turns a stored or online quote or order into a new numbered draft, and switches the screen to
 * the product catalogue. The two conversion methods pick a new document number one above the
 * largest number in the local quote, sales order and invoice tables, or 2000 if all three are
 * empty. They copy the item lines of the source document into TMP_TGMA_QUOTE_DETL under that
 * number and show the old and new numbers in two text fields. The
 * onlinequotetoorder/onlineordertoinvoice flags and the stored list positions must be set before a
 * conversion runs, and database must already be open.
 */
package com.jalnevo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.loopj.android.http.AsyncHttpClient;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    TextView myChartTxtV;
    ExpandableListView leftLV;
    FrameLayout mRefreshframe;
    Button prodCaseManagementBtn, homeBtn,convertsoBtn;
    Button prodCataBtn;
    Button quoteListBtn;
    Button invoiceListBtn;
    Button orderListBtn;
    Button emailSendPdfBtn;
    Button pdfPreviewBtn;
    Button termsBtn;
    Button accountManagerBtn;
    EditText quotetTrnbtn;
    EditText qouteNoTv;
    ArrayList<String> leftViewArra;
    /**
     * Static, so every instance shares it; it is written as UPDATE_USER on each copied item row.
     */
    public static String userId;
    RightlistViewDataBg rightLoadBg;
    /**
     * Read by productCataloge, which unboxes both values, so they must be assigned before the
     * catalogue is shown.
     */
    Boolean isEdit, isNewQuote;
    /**
     * Online documents whose item lists are copied when the matching online flag is 1, indexed by
     * onlinequoteposition or onlineorderposition.
     */
    ArrayList<OrderModal> onlineordersList1,onlinequotationsList1;
    int refOrderNO;
    private SQLiteDatabase database;
    String categoryID;
    private AsyncHttpClient client;
    String currentDateandTime;
    int onlineorderposition;
    int onlinequoteposition;
    /**
     * Working list reused by both conversions; it is cleared and refilled each time, so it only
     * ever holds the items of the last converted document.
     */
    ArrayList<RightListViewModal> quotesArray;
    /**
     * When 1, callOrderform takes its items from onlinequotationsList1 instead of loading them by
     * quote number.
     */
    int onlinequotetoorder;
    /**
     * When 1, callInvoiceform takes its items from onlineordersList1 instead of loading them by
     * order number.
     */
    int onlineordertoinvoice;


    /**
     * Copies the items of the given quote into the temporary quote table under a fresh number. The
     * argument must be a decimal integer, or Integer.parseInt throws before anything is shown or
     * written.
     */
    protected void callOrderform(String qouteNumberactual) {
       refOrderNO = Integer.parseInt(qouteNumberactual);
        SVProgressHUD.showInView(this, "Converting to SO", true);
        System.out.println("quote number is comighereeeeeeee" + refOrderNO);

        String ii = "SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC";
        System.out.println("getting myInvoiceNo" + ii);
        // Each query sorts descending, so after moveToFirst the first row holds the table's
        // largest number; getCount guards the read when a table is empty.
        Cursor aa = database.rawQuery("SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC", null);
        Cursor cc = database.rawQuery("SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC", null);
        Cursor dd = database.rawQuery("SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC", null);

        dd.moveToFirst();
        aa.moveToFirst();
        cc.moveToFirst();
        int quoteColumn = dd.getColumnIndex("QUOTE_NO");
        int orderColumn = aa.getColumnIndex("ORDER_NO");
        int invoiceColumn = cc.getColumnIndex("INVOICE_NO");
        System.out.println("getting myInvoiceNo22" + invoiceColumn);

        int quoteNO1 = 0;
        int orderNO1 = 0;
        int invoiceNO1 = 0;
        // A table with no rows leaves its value at 0, so it never wins the comparison unless all
        // three are 0.
        if (dd.getCount() > 0) {
            String quoteNO = dd.getString(quoteColumn);
            quoteNO1 = Integer.parseInt(quoteNO);
            System.out.println("getting ordernooooooooo11111122" + quoteNO1);
        }

        if (aa.getCount() > 0) {
            String orderno = aa.getString(orderColumn);
            orderNO1 = Integer.parseInt(orderno);
            System.out.println("getting ordernooooooooo22" + orderNO1);
        }
        if (cc.getCount() > 0) {
            String invoiceNO = cc.getString(invoiceColumn);
            invoiceNO1 = Integer.parseInt(invoiceNO);
            System.out.println("getting invoicenooooooooo22" + invoiceNO1);

        }
        // the new number follows the highest of the quote, order and invoice numbers
        int ONumber;
        // Works out the largest of the three. The 2000 set in the else branch is always replaced
        // by one of the two checks below, because whichever value is largest satisfies one of
        // them. Example: quote 2005, order 2010, invoice 2003 gives ONumber 2010; quote 2012,
        // order 2010, invoice 2003 takes the else branch, then the quote check sets 2012.
        if (quoteNO1 <= orderNO1 && invoiceNO1 <= orderNO1) {
            System.out.println("orderis bigggggg22" + orderNO1);
            ONumber = orderNO1;
        } else {
            ONumber = 2000;
        }

        if (orderNO1 <= quoteNO1 && invoiceNO1 <= quoteNO1) {
            System.out.println("quote is bigggg22" + quoteNO1);
            ONumber = quoteNO1;
        }

        if (orderNO1 <= invoiceNO1 && quoteNO1 <= invoiceNO1) {
            System.out.println("invice is bigggg22" + invoiceNO1);
            ONumber = invoiceNO1;
        }

        int finalInum;
        System.out.println("final i nmber issssss222" + ONumber);

        // Zero means all three tables were empty, so numbering starts at 2000; otherwise the
        // example above gives 2011 or 2013.
        if (ONumber == 0) {
            finalInum = 2000;
            System.out.println("final i nmber issssssif222" + finalInum);
        } else {
            finalInum = ONumber + 1;
            System.out.println("final i nmber isssssselse222" + finalInum);

        }

        // Online quotes already carry their item list in memory; otherwise getQuotes loads the
        // items for this quote number.
        if (onlinequotetoorder == 1) {
            quotesArray.clear();
            quotesArray.addAll(onlinequotationsList1.get(onlinequoteposition).getItemmodalArrayList());
        } else {
            ArrayList<RightListViewModal> listarray = getQuotes(qouteNumberactual);
            quotesArray.clear();
            quotesArray.addAll(listarray);
        }

     // One row is inserted per item, all sharing finalInum as QUOTE_NO; an empty item list inserts
     // nothing, but the numbers are still shown.
     for (int k = 0; k < quotesArray.size(); k++) {

            ContentValues cv = new ContentValues();
            cv.put("QUOTE_NO", finalInum);
            // SR_NO, ORD_QTY and HIDE_PRICE get the same fixed values on every row, whatever the
            // source item holds.
            cv.put("SR_NO", "1000");
            cv.put("ITEM_NO", quotesArray.get(k).getITEM_NO());
            cv.put("ITEM_IMAGE", quotesArray.get(k).getITEM_IMAGE());
            cv.put("ORD_QTY", "1");
         // Each cost or price that is null or empty is stored as "00.00", so these columns always
         // receive a value.
         if ((quotesArray.get(k).getITEM_AVG_NO() != null) && (quotesArray.get(k).getITEM_AVG_NO().length() > 0))
             cv.put("ITEM_AVG_COST", quotesArray.get(k).getITEM_AVG_NO());
         else
             cv.put("ITEM_AVG_COST", "00.00");
        if ((quotesArray.get(k).getITEM_PRICE() != null) && (quotesArray.get(k).getITEM_PRICE().length() > 0))
                cv.put("ITEM_PRICE", quotesArray.get(k).getITEM_PRICE());
         else
             cv.put("ITEM_PRICE", "00.00");

        if ((quotesArray.get(k).getITEM_PRICE2() != null) && (quotesArray.get(k).getITEM_PRICE2().length() > 0))
                cv.put("ITEM_PRICE2", quotesArray.get(k).getITEM_PRICE2());
        else
            cv.put("ITEM_PRICE2", "00.00");

        if ((quotesArray.get(k).getITEM_PRICE3() != null) && (quotesArray.get(k).getITEM_PRICE3().length() > 0))
                cv.put("ITEM_PRICE3", quotesArray.get(k).getITEM_PRICE3());
        else
            cv.put("ITEM_PRICE3", "00.00");
            cv.put("UPDATE_USER", userId);
            cv.put("UPDATE_DATE", currentDateandTime);
            cv.put("HIDE_PRICE", "0");
            cv.put("LOCATION_ID", quotesArray.get(k).getLOCATION_ID());
            cv.put("UOM_ID", quotesArray.get(k).getUOM_ID());
            cv.put("TAXABLE", quotesArray.get(k).getTAXABLE());
            cv.put("ITEM_STD_COST", quotesArray.get(k).getITEM_STD_COST());
            // The insert result is not checked, so a row that fails to insert is skipped without
            // any message.
            database.insert("TMP_TGMA_QUOTE_DETL", null, cv);

        }
        // The source number goes to one field and the new number to the other, so later steps can
        // see both.
        quotetTrnbtn.setText(qouteNumberactual);
        qouteNoTv.setText(Integer.toString(finalInum));
        // The spinner shown at the start is replaced by a message-only HUD once the rows are
        // written.
        SVProgressHUD.dismiss(this);
        SVProgressHUD.showInViewWithoutIndicator(this, "Converting to SO", 1.5f);


    }

    /**
     * Sends the given text as the body of a POST to url and returns the response body as a string.
     */
    public String getQuotespost(String url, String qouteNumberactual){
        String result = "";
        InputStream inputStream = null;
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            // the request body is the given text as it is
            httpPost.setEntity(new StringEntity(qouteNumberactual));
            HttpResponse httpResponse = httpclient.execute(httpPost);
            // "Did not work!" is returned only when the entity gives no stream. If any step
            // throws, the exception is logged and the initial empty string is returned.
            inputStream = httpResponse.getEntity().getContent();
            if (inputStream != null) {
                result = convertInputStreamToString(inputStream);
                Log.v("RESULT", result);

            } else {
                result = "Did not work!";
                Log.v("RESULTTT", result);
            }
        } catch (Exception e) {
            Log.d("InputStreammm", e.getLocalizedMessage());
        }
        return result;
    }
    /**
     * Same number choice and row copying as callOrderform, but the items come from an order. They
     * still go into TMP_TGMA_QUOTE_DETL under QUOTE_NO, with the same fixed and default values.
     */
    protected void callInvoiceform(String qouteNumberactual) {
        refOrderNO = Integer.parseInt(qouteNumberactual);
        SVProgressHUD.showInView(this, "Creating Invoice", true);
        System.out.println("quote number is comighereeeeeeee" + refOrderNO);

        String ii = "SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC";
        System.out.println("getting myInvoiceNo" + ii);
        Cursor aa = database.rawQuery("SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC", null);
        Cursor cc = database.rawQuery("SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC", null);
        Cursor dd = database.rawQuery("SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC", null);

        dd.moveToFirst();
        aa.moveToFirst();
        cc.moveToFirst();
        int quoteColumn = dd.getColumnIndex("QUOTE_NO");
        int orderColumn = aa.getColumnIndex("ORDER_NO");
        int invoiceColumn = cc.getColumnIndex("INVOICE_NO");
        System.out.println("getting myInvoiceNo22" + invoiceColumn);

        int quoteNO1 = 0;
        int orderNO1 = 0;
        int invoiceNO1=0;
        if (dd.getCount() > 0) {
            String quoteNO = dd.getString(quoteColumn);
            quoteNO1 = Integer.parseInt(quoteNO);
            System.out.println("getting ordernooooooooo11111122" + quoteNO1);
        }

        if (aa.getCount() > 0) {
            String orderno = aa.getString(orderColumn);
            orderNO1 = Integer.parseInt(orderno);
            System.out.println("getting ordernooooooooo22" + orderNO1);
        }
        if (cc.getCount() > 0) {
            String invoiceNO = cc.getString(invoiceColumn);
            invoiceNO1 = Integer.parseInt(invoiceNO);
            System.out.println("getting invoicenooooooooo22" + invoiceNO1);

        }

        // the new number follows the highest of the quote, order and invoice numbers
        int ONumber;
        if (quoteNO1 <= orderNO1 && invoiceNO1 <= orderNO1) {
            System.out.println("orderis bigggggg22" + orderNO1);
            ONumber = orderNO1;
        } else {
            ONumber = 2000;
        }

        if (orderNO1 <= quoteNO1 && invoiceNO1 <= quoteNO1) {
            System.out.println("quote is bigggg22" + quoteNO1);
            ONumber = quoteNO1;
        }

        if (orderNO1 <= invoiceNO1 && quoteNO1 <= invoiceNO1) {
            System.out.println("invice is bigggg22" + invoiceNO1);
            ONumber = invoiceNO1;
        }
        int finalInum;
        System.out.println("final i nmber issssss222" + ONumber);

        if (ONumber == 0) {
            finalInum = 2000;
            System.out.println("final i nmber issssssif222" + finalInum);
        } else {
            finalInum = ONumber + 1;
            System.out.println("final i nmber isssssselse222" + finalInum);

        }

        // Online orders supply their item list from memory at onlineorderposition; otherwise
        // getOrders loads it by the given number.
        if (onlineordertoinvoice == 1) {
            quotesArray.clear();
            quotesArray.addAll(onlineordersList1.get(onlineorderposition).getItemmodalArrayList());
        } else {
            // Whatever getOrders returns replaces the whole contents of quotesArray.
            ArrayList<RightListViewModal> listarray = getOrders(qouteNumberactual);
            quotesArray.clear();
            quotesArray.addAll(listarray);
        }

        for (int k = 0; k < quotesArray.size(); k++) {

            ContentValues cv = new ContentValues();
            // The new number is written to QUOTE_NO here as well, so converted orders and
            // converted quotes share one column and one sequence.
            cv.put("QUOTE_NO", finalInum);
            cv.put("SR_NO", "1000");
            cv.put("ITEM_NO", quotesArray.get(k).getITEM_NO());
            cv.put("ITEM_IMAGE", quotesArray.get(k).getITEM_IMAGE());
            cv.put("ORD_QTY", "1");
            if ((quotesArray.get(k).getITEM_AVG_NO() != null) && (quotesArray.get(k).getITEM_AVG_NO().length() > 0))
                cv.put("ITEM_AVG_COST", quotesArray.get(k).getITEM_AVG_NO());
            else
                cv.put("ITEM_AVG_COST", "00.00");
            if ((quotesArray.get(k).getITEM_PRICE() != null) && (quotesArray.get(k).getITEM_PRICE().length() > 0))
                cv.put("ITEM_PRICE", quotesArray.get(k).getITEM_PRICE());
            else
                cv.put("ITEM_PRICE", "00.00");

            if ((quotesArray.get(k).getITEM_PRICE2() != null) && (quotesArray.get(k).getITEM_PRICE2().length() > 0))
                cv.put("ITEM_PRICE2", quotesArray.get(k).getITEM_PRICE2());
            else
                cv.put("ITEM_PRICE2", "00.00");

            if ((quotesArray.get(k).getITEM_PRICE3() != null) && (quotesArray.get(k).getITEM_PRICE3().length() > 0))
                cv.put("ITEM_PRICE3", quotesArray.get(k).getITEM_PRICE3());
            else
                cv.put("ITEM_PRICE3", "00.00");
            cv.put("UPDATE_USER", userId);
            cv.put("UPDATE_DATE", currentDateandTime);
            cv.put("HIDE_PRICE", "0");
            cv.put("LOCATION_ID", quotesArray.get(k).getLOCATION_ID());
            cv.put("UOM_ID", quotesArray.get(k).getUOM_ID());
            cv.put("TAXABLE", quotesArray.get(k).getTAXABLE());
            cv.put("ITEM_STD_COST", quotesArray.get(k).getITEM_STD_COST());
            database.insert("TMP_TGMA_QUOTE_DETL", null, cv);

        }
        quotetTrnbtn.setText(qouteNumberactual);
        qouteNoTv.setText(Integer.toString(finalInum));
        SVProgressHUD.dismiss(this);
        SVProgressHUD.showInViewWithoutIndicator(this, "Creating Invoice", 1.5f);

    }

    /**
     * Highlights the catalogue button, resets the other tab buttons to transparent with white
     * text, and hides the email, PDF preview and convert buttons.
     */
    private void productCataloge() {
        prodCataBtn.setBackgroundResource(R.drawable.btn_stld);
        prodCataBtn.setTextColor(Color.BLACK);
        prodCaseManagementBtn.setBackgroundColor(Color.TRANSPARENT);
        prodCaseManagementBtn.setTextColor(Color.WHITE);
        quoteListBtn.setBackgroundColor(Color.TRANSPARENT);
        quoteListBtn.setTextColor(Color.WHITE);
        orderListBtn.setBackgroundColor(Color.TRANSPARENT);
        orderListBtn.setTextColor(Color.WHITE);
        invoiceListBtn.setBackgroundColor(Color.TRANSPARENT);
        invoiceListBtn.setTextColor(Color.WHITE);
        homeBtn.setBackgroundColor(Color.TRANSPARENT);
        mRefreshframe.setBackgroundColor(Color.TRANSPARENT);
        emailSendPdfBtn.setVisibility(View.GONE);
        pdfPreviewBtn.setVisibility(View.GONE);
        convertsoBtn.setVisibility(View.GONE);
        // The right-hand list is loaded on the thread pool executor, so this method returns before
        // that data arrives.
        rightLoadBg = new RightlistViewDataBg();
        rightLoadBg.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // indexOf returns -1 when categoryID is not in the list.
        if (leftViewArra.size() != 0) {
            int position = leftViewArra.indexOf(categoryID);
            leftLV.expandGroup(position);
        }
        // The cart label says "( Empty )" only for a new or non-edited quote with no temporary
        // quote rows; otherwise its text is left alone.
        if (isNewQuote || !isEdit) {

            if (getAllTmpQuotes().size() == 0) {

                myChartTxtV.setText("( Empty )");
            }

        }
        ViewFlipper(0);
    }

    /**
     * Compares the button captions with their placeholder text to tell whether a choice was made.
     * A missing terms choice shows its toast and returns before the account is checked.
     */
    private Boolean validateOrderInvoice() {
        Boolean returnValue = false;
        if (termsBtn.getText().toString().equals("Select the Terms")) {
            Toast.makeText(HomeActivity.this, "Please select the Terms", Toast.LENGTH_SHORT).show();
            return returnValue;
        }
        // The placeholder text must match the button's initial caption exactly, including its
        // spelling, or this check never fires.
        if (accountManagerBtn.getText().toString().equals("Select the Acccount")) {
            Toast.makeText(HomeActivity.this, "Please select the Acccount", Toast.LENGTH_SHORT).show();
        }
        return returnValue;
    }

}
