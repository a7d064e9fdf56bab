/*
 * Shows the pantry rows stored locally for one customer and location, totals their quantities,
 * takes a receiver name and a drawn signature, and posts the whole receipt as JSON to a server
 * endpoint that answers with an invoice number and its amounts. onCreate reads the customer,
 * pantry, location and promise date from the launching intent, opens the SQLite database, binds
 * and wires the views, and loads the rows. A successful answer fills the static invoice fields and
 * pantryUpdateList_items. generatePDF1 (an A4 invoice that is previewed or emailed) and
 * generatePDF3 (a narrow receipt with a barcode, sent to the print service) read that state from
 * background tasks. The print, email and mobile buttons stay invisible until the status dialog
 * that follows a save attempt is dismissed.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.adapter.PackListItemAdapter;
import com.jalnevo.adapter.PantryInvoiceItemAdapter;
import com.jalnevo.adapter.PdfDocumentAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.PantryManagementData;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.CustomerDetails;
import com.jalnevo.modal.MasterModal;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.PantryUpdate;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.modal.TaxDetails;
import com.jalnevo.signaturepad.SignaturePad;
import com.itextpdf.text.Paragraph;
import com.loopj.android.http.AsyncHttpClient;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.WindowManager;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.PantryItems;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.UploadPantryReq;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ActivityNotFoundException;
import androidx.core.content.FileProvider;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.CompanyModal;
import com.jalnevo.modal.PantrySyncResponse;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import java.lang.reflect.Type;
import java.util.HashSet;
import android.database.DatabaseUtils;
import android.util.Base64;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import android.print.PrintAttributes;
import android.print.PrintManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.itextpdf.text.RectangleReadOnly;
import java.util.Arrays;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.BaseExpandableListAdapter;
import com.jalnevo.server.ServiceHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.draw.LineSeparator;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

public class PantryInvoiceActivity extends AppCompatActivity {

    /**
     * Adapter for a plain category list. Each row's text is read from leftViewArra1 by position,
     * not from the adapter's own items, so leftViewArra1 must hold an entry for every position the
     * adapter reports.
     */
    public class leftViewArrayAdapter extends ArrayAdapter<String> {
        public leftViewArrayAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row layout is inflated only when the list offers no recycled view; a recycled view
            // is reused and only its text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_left_listview, null);
            }
            TextView categoryText = (TextView) convertView.findViewById(R.id.leftrowtxtv);
            categoryText.setText(leftViewArra1.get(position).getCATEGORY_DESC());
            return convertView;
        }
    }

    /**
     * Invoice fields shared by both PDF builders, filled from the save answer, the company query
     * and the company request. They are static, so they keep the last invoice's values across
     * instances of this screen until a later answer overwrites them.
     */
    public static String accountsManager = "", amountDueTxt = "", billToAdd = "", billToCity = "", billToStateID = "",
            billToZip = "", bill_addr = "", companyNewAddress = "", company_add = "", company_city = "",
            company_countryID = "", company_countryName = "", company_name = "", company_phone = "",
            company_stateID = "", company_zip = "", custPONo = "", cust_addr = "", discountAmountTxt = "";
    /**
     * Output switch for generatePDFAsync: the email button sets it to 1 and the print button sets
     * it to 0, and after a successful build a value of 1 opens the email screen.
     */
    public static int email1;
    public static String insure_amount = "", isCompanyAddress = "", item_desc = "", item_no = "", item_price = "",
            orderNo = "", ordered_by = "", ordered_date = "", otherTaxAmountTxt = "", packSlipNo = "", paidTxt = "";
    /**
     * Output switch paired with email1: the print button sets it to 1 and the email button to 0,
     * and after a successful build a value of 1 opens the PDF viewer.
     */
    public static int preview1;
    public static String qty = "", route = "", shipToAdd = "", shipToCity = "", shipToStateID = "", shipToZip = "",
            shipping_amount = "", sub_amount = "", sub_total = "", sugar_tax_amount = "", termsID = "";

    private String Tag = "PantryInvoiceActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Set to this activity by getCompanyDetails before it checks the network.
     */
    private PantryInvoiceActivity context;
    private LinearLayout backbtn;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedit;
    //Header Variables
    private String CustomerName, PantryName, CallingFor, locationId, cust_Id, userId, promise_date;
    /**
     * Logo URL read from preferences. Picasso's error callback clears it, and an empty value makes
     * both PDF builders print blank space instead of fetching an image.
     */
    private String companyLogo = "";
    private ListView mList_pantry_Items;


    private TextView mCustomer_Name, mPantry_Name;
    private EditText mEdit_pm_name, mEdit_pm_date, mEdit_pm_email, mEdit_pm_notes;
    private Button mBtn_Print_Invoice, mBtn_Email_Invoice, mBtn_Mobile_Invoice, mBtn_Delivered;

    private SimpleDateFormat sdf1;

    private Calendar myCalendar;
    /**
     * Invoice lines built from the save answer. It holds nothing until a save succeeds, and the
     * PDF builders, getSubTotal and calculateHeight all iterate over it.
     */
    private ArrayList<PantryUpdate> pantryUpdateList_items;


    /**
     * Footer views for the five quantity totals and the count of rows with a positive total
     * quantity.
     */
    private TextView mPM_txt_replace_total, mPM_txt_addition_add_total, mPM_txt_removed_total, mPM_txt_spoilege_total, mPM_txt_total_qty
            , mPM_txt_selected_items_total;
    /**
     * Shared helper built in onCreate from the context, default preferences, database and log tag,
     * then handed to the item list adapter.
     */
    private PantryManagementData pantryManagementData;
    private PantryInvoiceItemAdapter pantryInvoiceItemAdapter;

    /**
     * Rows of TGIN_CUST_PANTRY_ITEMS for the current customer and location. The list view shows
     * them, and Save_And_Sync turns each one into an upload item in this order.
     */
    private List<TGIN_CUST_PANTRY_ITEMS> Customer_PantryItem_List;

    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private String date_format;
    private String dateFormatter;
    /**
     * Full path of the A4 PDF. The email and print buttons build it from filePath and mypath
     * before generatePDFAsync runs.
     */
    String pdfUrlPath = "";
    /**
     * Invoice number from the save answer. It names both PDF files, fills the barcode and the
     * invoice cells, and the print button does nothing while it is still empty.
     */
    public String transID = "";
    /**
     * Bitmap last taken from the signature pad when Add was pressed in the signature dialog.
     */
    private Bitmap signatureBitmap;
    private ImageView mImageViewSignatureImage, mClearSign;
    private SharedPreferences preferenceShare;
    ArrayList<OrderModal> onlineordersList, onlineordersList1;
    private ArrayList<OrderModal> onlinequotationsList;
    ArrayList<OrderModal> onlinequotationsList1;
    private DataBaseManagement dataBaseManagement;
    /**
     * Running quantity totals that getCustomerPantryItems resets to zero and then sums over the
     * loaded rows.
     */
    private int total_qty, replace_total, addition_add_total, removed_total, spoilege_total;
    private PackListItemAdapter packListItemAdapter;
    private SignaturePad mSignaturePad;
    private String currentDateandTime;
    private TextView companyName, userDateTime;
    private ImageView compLogoImageView;
    private LinearLayout Contact_Info_layout;
    private CheckBox mSignature_send;

    /**
     * Loading dialog shared by the save flow and both PDF tasks. Each start creates a new dialog
     * and replaces this field, so a handler dismisses whichever dialog was created last.
     */
    private AVLoadingIndicatorDialogForMap AVdialog;
    private StringBuilder addressBuilder, cityBuilder, contactName, postalCodeBuilder, sphoneBuilder, stateBuilder;
    private AsyncHttpClient client;
    private String commonArguments;
    private String contactname;
    private CurrencyMangement currencyMangement;
    ArrayList<String> customerAdressArray;
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<CustomerDetails> customerList;
    ArrayList<String> customerName;
    DecimalFormat df;
    private Dialog dialog;
    private ArrayList<RightListViewModal> itemsArraylist;
    HashMap<String, List<String>> leftChildData;
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    leftViewExpandingArrayAdapter leftVewEAdapter;
    leftViewArrayAdapter leftViewAdapter;
    ArrayList<String> leftViewArra;
    ArrayList<CategoryModal> leftViewArra1;
    private Paragraph nLine;
    private int quoteOrderInvoiceInt;
    private String remit_to;
    /**
     * Starts with a count of zero, so await in generatePDF3 returns at once when no company
     * request was queued. getCompanyDetails replaces it with a count of one when it queues a
     * request, and both the response handler and the error handler count it down.
     */
    private CountDownLatch companyFetched = new CountDownLatch(0);
    /**
     * PROCESS_INFO text from the server, shown in the status dialog.
     */
    private String resp;
    /**
     * Result of the last PDF build, "1" or "0". Both tasks read this field rather than relying
     * only on the value passed to onPostExecute.
     */
    private String ret_res;
    ArrayList<TaxDetails> taxArray;
    ArrayList<String> taxTotalArry;
    /**
     * Credential block for the upload payload, built by userDEtails and read by
     * UpdatePantryDetails.
     */
    private UploadBaseReq uploadBaseReq;

    private boolean sinature_Flag = false;
    String password = "";
    String updated_Date = "";
    String company = "";
    /**
     * Chooses in userDEtails between URL-encoding the stored sync time and only test-parsing it.
     */
    private boolean flag = false;
    public boolean isPdfCreated = false;
    public boolean isEmailPdf = false;
    /**
     * Starts at 1. getSpectCustomerBill and each query row parser overwrite it with the row's
     * PRICE_OPTION, parsed as an integer, so the last row read decides the value.
     */
    int price_option = 1;
    String EMAIL_SUB = "";
    String EMAIL_BODY = "";
    String CUST_EMAIL = "";
    /**
     * Index into customerList used by getSpectCustomerBAdress. The start value of -1 is not a
     * valid index, so a customer position must be stored before that method runs.
     */
    private int custStldPost = -1;
    private String TERMS_ID = "";
    ArrayList<RightListViewModal> quotesArray = new ArrayList<>();
    ArrayList<MasterModal> qoutePermantList = new ArrayList<>();
    ArrayList<MasterModal> orderPermantList = new ArrayList<>();
    ArrayList<MasterModal> invoicePermantList = new ArrayList<>();
    private int qoutePosition = 0;
    private int seletedQuote = -1;
    private String EMailSendBTNTAG = "";
    ArrayList<RightListViewModal> newItemToExtQu = new ArrayList<>();
    HashMap<String, List<String>> leftChildData1 = new HashMap<>();
    /**
     * Group position that the expandable adapter draws with the highlight color.
     */
    private int selectedPositionLeftLV = 0;
    private String transAmount = "";
    private String transSalesTax = "";
    /**
     * File name of the A4 PDF, built from transID by the email and print buttons.
     */
    private String mypath = "";
    /**
     * Folder of the A4 PDF under external storage, with a trailing slash so the file name can be
     * appended directly.
     */
    private String filePath = "";
    private String imgString = "";
    public String imageURLPath = "";
    /**
     * Base64 JPEG of the drawn signature, set by the signature dialog. The Delivered button will
     * not continue while it is empty, and Save_And_Sync sends it as the signature file.
     */
    private String imgEncString = "";
    /**
     * Symbol printed in front of every amount in both PDFs.
     */
    private String is_currencySymbol = "$";
    private String gmt1 = "";
    String prefUserId = "";
    /**
     * URL-encoded when loaded, so getCompanyDetails can put it in the query string as it is.
     */
    String prefUserPassword = "";
    String prefCompanyName = "";
    String prefMyCompanyName = "";
    /**
     * File name, folder and full path of the narrow receipt PDF, kept apart from the A4 fields so
     * the two outputs do not overwrite each other.
     */
    private String mypath3 = "";
    private String filePath3 = "";
    private String pdfUrlPath1 = "";
    private String shipAddress = "";
    private String billAddress = "";
    /**
     * Keeps this screen's own clock thread, so onDestroy interrupts it even if
     * JalnevoConstants.thread is later replaced by another screen.
     */
    private Thread clockThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the init calls matters: initScreenElements binds the views that
        // setActivityValues writes to, and initDatabaseVariables opens the database before
        // pantryManagementData and getCustomerPantryItems use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantry_create_invoice);

        // Lifts StrictMode's limits for this thread, so disk and network calls made on the UI
        // thread are not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                permitAll().build();
        StrictMode.setThreadPolicy(policy);


        mContext = this;
        mActivity = this;
        backbtn = (LinearLayout) findViewById(R.id.back_btn_layout_schedult_activity);

        // Named preferences file, separate from the default preferences read below. On this screen
        // only the back button writes to it.
        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        sharedit = sharedPref.edit();


        // Launch arguments. locationId and cust_Id become query arguments for every pantry lookup,
        // and the promise date is shown as the create date.
        CustomerName = getIntent().getStringExtra("CustName");
        PantryName = getIntent().getStringExtra("PantryName");
        locationId = getIntent().getStringExtra("locationId");
        cust_Id = getIntent().getStringExtra("cust_Id");
        promise_date = getIntent().getStringExtra("PromiseDate");
        initScreenVariables();
        initScreenElements();
        initDatabaseVariables();
        setActivityValues();

        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);

        // Needs the database opened by initDatabaseVariables, so it must stay after that call.
        pantryManagementData = new PantryManagementData(mContext, preferenceShare, database, Tag);

        userId = preferenceShare.getString("username", "");
        companyLogo = preferenceShare.getString("companyLog", "");

        compLogoImageView = (ImageView) findViewById(R.id.newCompLogo);

        prefUserId = preferenceShare.getString("username", "");
        // The password is encoded once here because getCompanyDetails concatenates it straight
        // into a URL.
        prefUserPassword = Uri.encode(preferenceShare.getString("password", ""));
        prefCompanyName = preferenceShare.getString("companyname", "");
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
        companyName = (TextView) findViewById(R.id.tv_company_pantry);

        userDateTime = (TextView) findViewById(R.id.tv_company_pantry_date);

        // The header starts with the user name alone; the clock thread appends the date and time
        // on its first tick.
        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);

        // Refreshes the user name and current date/time in the header every second
        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends when the thread held in JalnevoConstants.thread is
                    // interrupted, or when this thread is interrupted. An interrupt during sleep
                    // also ends it, through the empty catch.
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        // One tick per second. The text is set through runOnUiThread because views
                        // may only be touched on the main thread.
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dateTimeData = JalnevoConstants.myDateTime(PantryInvoiceActivity.this);
                                userDateTime.setText(prefUserId + "  " + dateTimeData);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        JalnevoConstants.thread.start();
        // The static slot may be overwritten by another screen, so this instance keeps its own
        // reference for onDestroy.
        clockThread = JalnevoConstants.thread;
        gmt1 = JalnevoConstants.myDateTime1(this);
        // With an empty logo setting, load is given null and no image is requested. A load error
        // clears companyLogo, so the PDF builders then leave the logo out instead of trying the
        // URL again.
        Picasso.with(this).load(companyLogo.isEmpty() ? null : companyLogo).into(compLogoImageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                companyLogo = "";
            }
        });


        // Stores screen code "4" in the named preferences before closing. commit writes
        // synchronously, so the value is saved before finish runs.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedit.putString("Jalnevo_screen", "4");
                sharedit.commit();
                finish();
            }
        });

        // Runs last, once the views, the database and pantryManagementData all exist.
        getCustomerPantryItems(locationId, cust_Id);
    }

    /**
     * Counts the rows for this customer and location whose TOTAL_QTY, cast to integer, is above
     * zero. COUNT(*) returns exactly one row, under the alias SelectedItem, so the loop runs once
     * and the count is parsed from its text. Example: quantities "0", "3" and "2" give 2.
     */
    private int getTotalNoSelectedItem(String locationId, String custID) {
        String selectedItemQuery = "SELECT COUNT(*)[SelectedItem] FROM " + " TGIN_CUST_PANTRY_ITEMS " + "WHERE LOCATION_ID=? AND " + "CUST_ID" + "=? AND " + " CAST(" + "TOTAL_QTY" + " AS INT) > 0";
        Cursor cursor = database.rawQuery(selectedItemQuery, new String[]{locationId, custID});
        int selectedItemCount = 0;
        String selectedItemString = "";

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                selectedItemString = cursor.getString(cursor.getColumnIndex("SelectedItem"));
                selectedItemCount = Integer.parseInt(selectedItemString);
                cursor.moveToNext();
            }
            // The cursor is closed only inside this branch; the count query always returns one
            // row, so the branch is taken.
            cursor.close();
        }
        return selectedItemCount;
    }

    /**
     * Reloads the screen's item list. It resets the five totals, reads every
     * TGIN_CUST_PANTRY_ITEMS row matching both ids ordered by ITEM_DESC, copies the columns into
     * the same-named public fields by reflection, sums the quantities, and then refreshes the
     * footer and the adapter.
     */
    private void getCustomerPantryItems(String locationId, String cust_Id) {

        replace_total = 0;
        addition_add_total = 0;
        removed_total = 0;
        spoilege_total = 0;
        total_qty = 0;
        TGIN_CUST_PANTRY_ITEMS tgin_cust_pantry_items = new TGIN_CUST_PANTRY_ITEMS();
        // The table name is taken from the model class's simple name, so the class and the table
        // must keep the same name.
        String TABLE_NAME = tgin_cust_pantry_items.getClass().getSimpleName();
        if (dataBaseManagement == null) {
            dataBaseManagement = new DataBaseManagement(database);
        }
        String[] columns = new String[]{};

        String[] searchKeyArray = new String[]{"LOCATION_ID", "CUST_ID"};
        // The selection clause is built from these two keys, and args below lists the values in
        // the same order.
        String selectionClause = dataBaseManagement.GetSelectionClause(searchKeyArray);

        String[] args = new String[]{locationId, cust_Id};
        Cursor cursor = dataBaseManagement.GetDataFromDB(TABLE_NAME, columns, selectionClause, args, "ITEM_DESC", "");

        Customer_PantryItem_List = new ArrayList<>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TGIN_CUST_PANTRY_ITEMS tgin_cust_pantry_items1 = new TGIN_CUST_PANTRY_ITEMS();
                // getFields returns only public fields. Each field whose name matches a column
                // gets that column's value, and a field with no matching column keeps its default.
                Field[] fields = tgin_cust_pantry_items1.getClass().getFields();
                for (int i = 0; i < fields.length; i++) {
                    try {
                        // serialVersionUID and $change are fields of the class but not columns, so
                        // they are skipped.
                        if (!fields[i].getName().equals("serialVersionUID") && !fields[i].getName().equals("$change")) {
                            int index = cursor.getColumnIndex(fields[i].getName());
                            if (index != -1) {
                                // Every column is read as text, so each matched field receives a
                                // String value.
                                fields[i].set(tgin_cust_pantry_items1, cursor.getString(index));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                Customer_PantryItem_List.add(tgin_cust_pantry_items1);

                // Each row has its own try. A null or non-numeric quantity stops the additions for
                // that row at that point, and the row is still listed. Example: REPLACE_QTY "2"
                // and ADDI_QTY "" add 2 to replace_total and nothing else for that row.
                try {
                    replace_total += Integer.parseInt(tgin_cust_pantry_items1.getREPLACE_QTY());
                    addition_add_total += Integer.parseInt(tgin_cust_pantry_items1.getADDI_QTY());
                    removed_total += Integer.parseInt(tgin_cust_pantry_items1.getREMOVED_QTY());
                    spoilege_total += Integer.parseInt(tgin_cust_pantry_items1.getSPOILEGE_QTY());
                    total_qty += Integer.parseInt(tgin_cust_pantry_items1.getTOTAL_QTY());
                } catch (Exception e) {
                    Log.i("Home Activity", "Some Error" + e.getMessage());
                }

                cursor.moveToNext();
            }
        }
        cursor.close();

        // The footer is updated even when no rows were found, showing zeros.
        setPantryTotals(replace_total, addition_add_total, removed_total, spoilege_total, total_qty);

        // A new adapter is set only when rows exist. With zero rows, the list keeps whatever
        // adapter it already had.
        if (Customer_PantryItem_List.size() > 0) {
            pantryInvoiceItemAdapter = new PantryInvoiceItemAdapter(mContext, Customer_PantryItem_List, pantryManagementData);
            mList_pantry_Items.setAdapter(pantryInvoiceItemAdapter);
            pantryInvoiceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the five totals and then runs a separate count query, so the selected-items figure
     * comes from the database rather than from the list in memory.
     */
    public void setPantryTotals(int replace_total, int addition_add_total, int removed_total, int spoilege_total, int total_qty) {
        mPM_txt_replace_total.setText(String.valueOf(replace_total));
        mPM_txt_addition_add_total.setText(String.valueOf(addition_add_total));
        mPM_txt_removed_total.setText(String.valueOf(removed_total));
        mPM_txt_spoilege_total.setText(String.valueOf(spoilege_total));
        mPM_txt_total_qty.setText(String.valueOf(total_qty));
        int no_of_items = getTotalNoSelectedItem(locationId, cust_Id);
        mPM_txt_selected_items_total.setText(String.valueOf(no_of_items));
    }

    /**
     * Fills the header and wires the four buttons and the signature image. Every view used here is
     * bound in initScreenElements, which must run first.
     */
    private void setActivityValues() {
        mCustomer_Name.setText(CustomerName);
        mPantry_Name.setText(PantryName);

        EditTextEnable(mEdit_pm_name);
        EditTextEnable(mEdit_pm_email);

        // Captured once here. Save_And_Sync stamps every item with this moment, not with the time
        // of the save.
        myCalendar = Calendar.getInstance();
        String myFormat = "MM/dd/yyyy hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Month/day/year with 24-hour time, used for the per-item create dates in the upload.
        sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

        // Save_And_Sync sends this field's text as the request's CREATE_DATE, so the promise date
        // is the default.
        mEdit_pm_date.setText(promise_date);

        // The email path builds the A4 PDF and then opens the email screen. The button disables
        // and dims itself on tap, so one tap starts one build.
        mBtn_Email_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBtn_Email_Invoice.setEnabled(false);
                mBtn_Email_Invoice.setAlpha(0.5f);
                // These flags route the build result in generatePDFAsync.onPostExecute to the
                // email screen and not to the viewer.
                preview1 = 0;
                email1 = 1;

                // The file is named after the invoice number, so building again for the same
                // invoice overwrites the earlier file.
                mypath = "PantryInvoice_" + transID + ".pdf";
                filePath = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                File myfile = new File(filePath);
                pdfUrlPath = filePath + mypath;

                new generatePDFAsync().execute();
            }
        });

        // Tapping the signature preview opens the drawing dialog; a new signature replaces the
        // stored one.
        mImageViewSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSignatureDialog(PantryInvoiceActivity.this);
            }
        });

        // Unlike the email button, this does nothing while transID is empty, that is, before a
        // save answer has supplied an invoice number.
        mBtn_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preview1 = 1;
                email1 = 0;
                if (!transID.equals("")) {
                    mypath = "PantryInvoice_" + transID + ".pdf";
                    filePath = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                    pdfUrlPath = filePath + mypath;

                    new generatePDFAsync().execute();
                }
            }
        });

        // Builds the narrow receipt in its own minipdf folder; generatePDFAsync3 then hands it to
        // the print service.
        mBtn_Mobile_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mypath3 = "PantryInvoice_" + transID + ".pdf";
                System.out.println("New file name - " + mypath3);
                filePath3 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
                pdfUrlPath1 = filePath3 + mypath3;
                new generatePDFAsync3().execute();
            }
        });
        // The button works as a three-way gate. A COMPLETE label means the invoice was already
        // requested, so the screen closes. Otherwise both a signature and a receiver name are
        // required before the confirmation dialog is shown.
        mBtn_Delivered.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                System.out.println("IMAGEURL-> " + imgEncString);
                // The literal text "null" is treated the same as no signature.
                if (imgEncString.equals(null) || imgEncString.equals("null")) {
                    imgEncString = "";
                }
                // JalnevoConstants.MyScreen is set to 2 before the screen closes.
                if (mBtn_Delivered.getText().equals("COMPLETE")) {

                    JalnevoConstants.MyScreen = 2;
                    finish();

                } else if (!imgEncString.equals("") && !imgEncString.equals(null)) {

                    // Only the receiver name is checked here. Email and notes may be empty and are
                    // sent as they are.
                    if (!mEdit_pm_name.getText().toString().equals("") && !mEdit_pm_name.getText().toString().equals(null)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setTitle
                                ("CONFIRM ");
                        alertDialogBuilder
                                .setMessage("Are you sure to create invoice?")
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Connectivity is checked again when the user confirms.
                                        // Without an active network the retry dialog appears and
                                        // nothing is sent.
                                        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        if (conMgr.getActiveNetworkInfo() == null) {
                                            checkInternetConnection(PantryInvoiceActivity.this);
                                            return;
                                        }
                                        // The label changes before Save_And_Sync starts, and a
                                        // failed save sets it back. A later tap then takes the
                                        // COMPLETE branch and leaves instead of creating the
                                        // invoice again.
                                        mBtn_Delivered.setText("COMPLETE");
                                        // The loading dialog is created before Save_And_Sync
                                        // because the response handlers dismiss it through the
                                        // AVdialog field.
                                        AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
                                        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                        AVdialog.getWindow().setDimAmount(0);
                                        AVdialog.setCanceledOnTouchOutside(false);
                                        AVdialog.show();
                                        Save_And_Sync();

                                    }
                                })

                                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        // getButton returns null until the dialog has been shown, so the red
                        // styling has to come after show.
                        changeRedButton(alertDialog);
                    } else
                        Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Draws the bitmap onto a new white ARGB bitmap before compressing, so transparent areas of
     * the signature come out white in the JPEG, which has no alpha. Quality is 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * mkdirs also returns false when the folder already exists, so the log line appears on later
     * calls too; the File is returned either way.
     */
    private File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * String.format fills any format specifier in file_name with the current milliseconds, and a
     * name without one is used unchanged. The IOException is only logged, so the File is returned
     * even when writing failed.
     */
    protected File addJpgSignatureToGallery(Bitmap signature, String file_name) {
        File photo = null;
        try {
            photo = new File(getAlbumStorageDir("SignaturePad"),
                    String.format(file_name+".jpg", System.currentTimeMillis()));
            System.out.println("gettingphotopath"+photo);
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * Asks the media scanner to index the new file so it appears in gallery apps.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }


    /**
     * Builds the upload request: header fields from the form and the ids, TRANS_TYPE "I", and the
     * Base64 signature. It adds one PantryItems per loaded row, numbered from 1 in list order, and
     * passes the request to savePantry.
     */
    private void Save_And_Sync() {
        UploadPantryReq uploadPantryReq = new UploadPantryReq();
        uploadPantryReq.setREF_NO("");
        uploadPantryReq.setTRANS_TYPE("I");
        uploadPantryReq.setCUST_ID(cust_Id);
        uploadPantryReq.setLOCATION_ID(locationId);
        uploadPantryReq.setNOTES(mEdit_pm_notes.getText().toString());
        uploadPantryReq.setEMAIL(mEdit_pm_email.getText().toString());
        uploadPantryReq.setRECEIVED_BY(mEdit_pm_name.getText().toString());
        uploadPantryReq.setCREATE_DATE(mEdit_pm_date.getText().toString());
        uploadPantryReq.setCREATE_USER(userId);
        uploadPantryReq.setSIGNATURE_FILE(imgEncString);


        List<PantryItems> pantryItemsList = new ArrayList<>();

        // With no loaded rows, the request is still sent, with an empty item list.
        if(Customer_PantryItem_List.size() > 0){
            int SR_No=1;
            for(TGIN_CUST_PANTRY_ITEMS cust_pantryItems : Customer_PantryItem_List){
                PantryItems pantryItems = new PantryItems();
                // Serial numbers follow list order, which is ITEM_DESC order from the load query.
                // Example: three rows give "1", "2" and "3".
                pantryItems.setSR_NO(String.valueOf(SR_No));
                pantryItems.setITEM_NO(cust_pantryItems.getITEM_NO());
                pantryItems.setLOCATION_ID(cust_pantryItems.getLOCATION_ID());
                pantryItems.setREPLACE_QTY(cust_pantryItems.getREPLACE_QTY());
                pantryItems.setADDI_QTY(cust_pantryItems.getADDI_QTY());
                pantryItems.setREMOVED_QTY(cust_pantryItems.getREMOVED_QTY());
                pantryItems.setSPOILEGE_QTY(cust_pantryItems.getSPOILEGE_QTY());
                pantryItems.setBASE_UOM(cust_pantryItems.getBASE_UOM());
                pantryItems.setUOM_DESC(cust_pantryItems.getUOM_DESC());
                pantryItems.setCONVERT_UOM(cust_pantryItems.getCONVERT_UOM());
                pantryItems.setQTY(cust_pantryItems.getQTY());
                pantryItems.setCREATE_USER(userId);
                // Every item gets the same timestamp, taken from myCalendar when setActivityValues
                // ran.
                pantryItems.setCREATE_DATE(sdf1.format(myCalendar.getTime()));
                SR_No++;
                pantryItemsList.add(pantryItems);
            }

        }

        uploadPantryReq.setITEMS(pantryItemsList);
        // The signature flag is always sent as "Y", even though the name and signature checks
        // happen earlier in the button handler.
        uploadPantryReq.setSIGNATURE_ENABLE("Y");
        savePantry(mActivity, mContext, uploadPantryReq);

    }


    /**
     * Compresses at JPEG quality 70 for the Base64 signature payload. Unlike saveBitmapToJPG, it
     * does not draw a white background first.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * Makes the button visible and tints it grey; it does not change whether the button is
     * enabled.
     */
    private void ButtonVisible_AndDisable(Button button) {
        button.setVisibility(View.VISIBLE);
        button.getBackground().setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Gives a layout the normal edit-field background.
     */
    private void LinerLayoutEnable(LinearLayout layout) {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }

    /**
     * Enables the field and gives it the normal edit-field background.
     */
    private void EditTextEnable(EditText editText) {
        editText.setEnabled(true);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }

    /**
     * Gives a layout the disabled-looking background.
     */
    private void LinerLayoutDisable(LinearLayout layout) {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }

    /**
     * Always disables the field. The grey background is applied only on API 21 and above, where
     * Context.getDrawable(int) exists.
     */
    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    /**
     * Enables the button and tints it blue by multiplying its background.
     */
    private void ButtonEnable(Button button) {
        button.setEnabled(true);
        button.getBackground().setColorFilter(Color.parseColor("#3a52b5"), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Colors the dialog's positive button red with white text. It needs a shown dialog, because
     * the button does not exist before that.
     */
    private void changeRedButton(AlertDialog dialog) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            positiveButton.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Opens the database named in Constants through the helper and builds dataBaseManagement on
     * it; every query method in this class uses the resulting database field.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(this, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        // Retry opening once if the first attempt did not leave the database open
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * df uses the pattern "#.00", which always prints two decimals and drops a zero integer part.
     * Example: 5 gives "5.00" and 0.5 gives ".50".
     */
    private void initScreenVariables() {
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
    }

    /**
     * Binds every view field and keeps the soft keyboard shown for the form.
     */
    private void initScreenElements() {
        mCustomer_Name = (TextView) findViewById(R.id.txt_pm_cust_Name);
        mPantry_Name = (TextView) findViewById(R.id.txt_pm_pantry_Name);
        mList_pantry_Items = (ListView) findViewById(R.id.list_pantry_items);
        mPM_txt_replace_total = (TextView) findViewById(R.id.txt_replace_total);
        mPM_txt_addition_add_total = (TextView) findViewById(R.id.txt_addition_add_total);
        mPM_txt_removed_total = (TextView) findViewById(R.id.txt_removed_total);
        mPM_txt_spoilege_total = (TextView) findViewById(R.id.txt_spoilege_total);
        mPM_txt_total_qty = (TextView) findViewById(R.id.txt_total_qty);
        mPM_txt_selected_items_total = (TextView) findViewById(R.id.txt_selected_items_total);
        mEdit_pm_name = (EditText) findViewById(R.id.edit_pm_name);
        mEdit_pm_email = (EditText) findViewById(R.id.edit_pm_email);
        mEdit_pm_date = (EditText) findViewById(R.id.edit_pm_date);
        mEdit_pm_notes = (EditText) findViewById(R.id.edit_pm_notes);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mImageViewSignatureImage = (ImageView) findViewById(R.id.signature_image_view_invoice);
        mClearSign = (ImageView) findViewById(R.id.clear_sign);
        mBtn_Email_Invoice = (Button) findViewById(R.id.btn_email_invoice);
        mBtn_Email_Invoice.setEnabled(true);
        mBtn_Email_Invoice.setAlpha(1.0f);
        mBtn_Print_Invoice = (Button) findViewById(R.id.btn_print_invoice);
        mBtn_Mobile_Invoice = (Button) findViewById(R.id.btn_print_invoice_mobile_pantry);
        mBtn_Delivered = (Button) findViewById(R.id.btn_save_invoice);
        Contact_Info_layout = (LinearLayout) findViewById(R.id.contact_info_layout);
        mSignature_send = (CheckBox) findViewById(R.id.chk_send_signature);
        // The three output buttons start invisible; the OK button of alert_dialog shows them.
        mBtn_Print_Invoice.setVisibility(View.INVISIBLE);
        mBtn_Email_Invoice.setVisibility(View.INVISIBLE);
        mBtn_Mobile_Invoice.setVisibility(View.INVISIBLE);
    }

    /**
     * The toolbar home button only closes the screen; unlike the back button it writes no screen
     * code.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks connectivity, loads the credentials through userDEtails, serialises the request
     * through UpdatePantryDetails, and posts the JSON to the Pantry_Update endpoint with the
     * credentials in the query string. A success answer fills the invoice state and shows the
     * status dialog; a failure resets the Delivered label.
     */
    public void savePantry(Activity mActivity, Context mContext, UploadPantryReq uploadPantryReq){

        // The passed activity and context replace the fields, and the response handlers later use
        // this.mActivity.
        this.mActivity = mActivity;
        this.mContext = mContext;
        ConnectivityManager conMgr = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork == null) {
            checkInternetConnection(mActivity);
        } else {
            // Has to run before UpdatePantryDetails, because it builds uploadBaseReq and
            // commonArguments, which the payload and the URL need.
            userDEtails(mActivity);

            String PantryDetails = UpdatePantryDetails(mActivity, uploadPantryReq);

            // The post is only made when serialisation produced a non-empty payload.
            if (!PantryDetails.isEmpty()) {

                String updatePantryURL = Constants.baseURL + "Pantry_Update" + "?" + commonArguments;
                CallingFor = "SET_PANTRY_DETAILS";
                // Only the endpoint is logged; the query string with the credentials is left out.
                Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(Constants.baseURL + "Pantry_Update"));

                client = new AsyncHttpClient();

                // The timeout is in milliseconds, so a request may wait up to 50 seconds.
                client.setTimeout(50000);

                if (activeNetwork == null) {
                    checkInternetConnection(this.mActivity);
                } else {

                    StringEntity entity = null;
                    try {
                        entity = new StringEntity(PantryDetails.toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The body is marked as JSON both on the entity and through the content-type
                    // argument of post.
                    entity.setContentType(new BasicHeader("Content-Type", "application/json"));

                    // The callbacks run on the thread that made the call, here the UI thread, so
                    // they update views and show dialogs directly.
                    client.post(this.mActivity, updatePantryURL, entity, "application/json", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            System.out.println("Response111-> - " + response.toString());
                            try {

                                JSONObject jsonObject = new JSONObject(response.toString());

                                JSONObject jsonObjectResult = jsonObject.getJSONObject("RESULT");

                                String Success = jsonObjectResult.getString("SUCCESS");

                                // A SUCCESS value of "0" marks a good answer in this API; any
                                // other value carries an error text under MESSAGE.
                                if (Success.equals("0")) {

                                    JSONObject jsonObjectMessage = jsonObjectResult.getJSONObject("MESSAGE");
                                    JSONArray tblTGIN_PANTRY_UPDATE_HEADR = jsonObjectMessage
                                            .getJSONArray("Pantry_Update");

                                    // The loop runs once, so the header fields come from the first
                                    // element of Pantry_Update only.
                                    for (int i = 0; i <= 0; i++) {
                                        JSONObject c = tblTGIN_PANTRY_UPDATE_HEADR
                                                .getJSONObject(i);
                                        resp = c.getString("PROCESS_INFO");
                                        transID = c.getString("INVOICE_NO");
                                        transAmount = c.getString("AMOUNT");
                                        cust_addr = c.getString("SHIP_ADDRESS");
                                        bill_addr = c.getString("BILL_ADDRESS");
                                        termsID = c.getString("TERMS_ID");
                                        route = c.getString("ROUTE");
                                        custPONo = c.getString("CUST_PO_NO");
                                        packSlipNo = c.getString("PACK_SLIP_NO");
                                        imageURLPath = c.getString("IMAGENAME");
                                        transSalesTax = c.getString("TAX_AMOUNT");
                                        accountsManager = c.getString("ACCOUNTS_MANAGER");
                                        billToStateID = c.getString("BILLTO_STATE_ID");
                                        billToAdd = c.getString("BILLTO_ADD");
                                        billToZip = c.getString("BILLTO_ZIP");
                                        shipToStateID = c.getString("SHIPTO_STATE_ID");
                                        billToCity = c.getString("BILLTO_CITY");
                                        shipToCity = c.getString("SHIPTO_CITY");
                                        shipToAdd = c.getString("SHIPTO_ADD");
                                        shipToZip = c.getString("SHIPTO_ZIP");
                                        discountAmountTxt = c.getString("DISCOUNT_AMOUNT");
                                        otherTaxAmountTxt = c.getString("OTHER_TAX_AMOUNT");
                                        amountDueTxt = c.getString("AMOUNT_DUE");
                                        paidTxt= c.getString("PAID");
                                        ordered_by= c.getString("ORDERED_BY");
                                        shipping_amount= c.getString("SHIPPING_AMOUNT");
                                        insure_amount= c.getString("INSURE_AMOUNT");
                                        sugar_tax_amount= c.getString("SUGAR_TAX_AMOUNT");
                                        ordered_date= c.getString("ORDERED_DATE");

                                        // A new line list is built from every element, including
                                        // the first. Each array element is therefore one invoice
                                        // line that also carries the header fields.
                                        pantryUpdateList_items = new ArrayList<PantryUpdate>();
                                        for (int j = 0; j < tblTGIN_PANTRY_UPDATE_HEADR.length(); j++) {
                                            JSONObject c1 = tblTGIN_PANTRY_UPDATE_HEADR.getJSONObject(j);
                                            item_no = c1.getString("ITEM_NO");
                                            item_desc = c1.getString("ITEM_DESC");
                                            qty = c1.getString("QTY");
                                            item_price = c1.getString("ITEM_PRICE");
                                            sub_amount = c1.getString("SUB_AMOUNT");

                                            PantryUpdate pantryUpdate = new PantryUpdate();
                                            pantryUpdate.setItem_no(item_no);
                                            pantryUpdate.setItem_desc(item_desc);
                                            pantryUpdate.setQty(qty);
                                            pantryUpdate.setItem_price(item_price);
                                            pantryUpdate.setSub_amount(sub_amount);
                                            pantryUpdateList_items.add(pantryUpdate);
                                        }

                                        // Shows the server's stored signature image in place of
                                        // the drawn one. If it fails to load, imageURLPath is
                                        // cleared, and both PDF builders then pass an empty path
                                        // to the signature cell.
                                        Picasso.with(PantryInvoiceActivity.this).load(imageURLPath).into(mImageViewSignatureImage ,new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                imageURLPath = "";
                                            }
                                        });

                                        // The status dialog appears only if the loading dialog is
                                        // still showing; its OK button reveals the print, mobile
                                        // and email buttons.
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                            alert_dialog(resp);
                                        }
                                    }
                                } else {
                                    // A refused save puts the label back to DELIVERED, so the next
                                    // tap asks again instead of closing, and the server's message
                                    // is shown.
                                    AVdialog.dismiss();
                                    mBtn_Delivered.setText("DELIVERED");
                                    Toast.makeText(PantryInvoiceActivity.this, jsonObjectResult.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                // A malformed answer is treated like a refusal: the dialog closes,
                                // the label is reset and a generic toast is shown.
                                PrintAnyExceptions(e);
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                                mBtn_Delivered.setText("DELIVERED");
                                Toast.makeText(PantryInvoiceActivity.this, "Invoice could not be created", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String response) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                            mBtn_Delivered.setText("DELIVERED");
                            Toast.makeText(PantryInvoiceActivity.this, "Invoice could not be created", Toast.LENGTH_SHORT).show();
                            checkInternetConnection(PantryInvoiceActivity.this.mActivity);
                            Call_Service(response, CallingFor);
                        }
                    });
                }
            }
        }
    }

    /**
     * Maps only the empty string to "0" and returns any other text unchanged; value must not be
     * null. Example: "" gives "0" and "12" gives "12".
     */
    private String checkNull(String value) {
        if (value.compareTo("") == 0) {
            return "0";
        } else {
            return value;
        }
    }

    /**
     * Reloads the username, the password and the last sync time from default preferences. It
     * builds commonArguments, with only the password URL-encoded, and uploadBaseReq, which holds
     * the raw password.
     */
    public void userDEtails(Activity mActivity) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mActivity);
        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("PhoneSyncDateTime_CM", "");
        // When flag is set, the stored sync time is only URL-encoded.
        if (flag == true) {
            Log.i(Tag, updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            // The parse result is not kept. This branch only logs a stack trace when the stored
            // value is not in month/day/year time form, and updated_Date stays as read.
            try {
                SimpleDateFormat sdfParse = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                sdfParse.parse(updated_Date);
                final SimpleDateFormat sdfSet1 = new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.i(Tag, "Updated_Date is : " + updated_Date.toString());
        commonArguments = "userName=" + userId + "&userPassword=" + Uri.encode(password) + "&companyAcro=" + company;

        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);
    }


    /**
     * Wraps the single request in a list under the "PANTRIES" key, and UploadDataFormat adds the
     * credential block from uploadBaseReq.
     */
    public String UpdatePantryDetails(Activity mActivity, UploadPantryReq uploadPantryReq){
        ArrayList list = new ArrayList<>();
        list.add(uploadPantryReq);
        return new UploadDataFormat().getUploadData("PANTRIES", list, uploadBaseReq);
    }

    /**
     * Handles a body from the failure path. If Gson turns it into an ArrayList of
     * PantrySyncResponse, the last element's PROCESS_INFO is shown in the status dialog. Otherwise
     * the message of the REST_APIResult form is logged. Any exception, including a null parse
     * result, is only logged.
     */
    private void Call_Service(String result, String Type) {

        if (Type.equals("SET_PANTRY_DETAILS")) {

            try {
                Log.i(Tag, "Rest API response ROLF: " + result.toString());
                Type responseType = new TypeToken<List<PantrySyncResponse>>() {
                }.getType();
                // The body is parsed here and again inside the branch. getClass on a null result
                // throws, and the catch below handles it.
                if (GsonHelper.convertFromJSON_TO_List(result, responseType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

                    List<PantrySyncResponse> PantryResponse_List = GsonHelper.convertFromJSON_TO_List(result, responseType);
                    if (PantryResponse_List != null) {
                        System.out.println("*******************");
                        System.out.println(PantryResponse_List.toString());
                        System.out.println("*******************");
                        // Each element overwrites resp, so the last one's PROCESS_INFO is what the
                        // dialog shows.
                        for (PantrySyncResponse res : PantryResponse_List) {
                            resp = res.getPROCESS_INFO().toString();
                        }
                        alert_dialog(resp);
                    } else {
                        Log.i(Tag, "PantryResponse_List is null: ");
                    }

                } else {
                    REST_APIResult REST_APIResult_ = GsonHelper.convertFromJSON_TO_List(result, responseType);
                    Log.i(Tag, "Rest API response : " + REST_APIResult_.getRESULT().getMESSAGE());
                }


            } catch (Exception e) {
                PrintAnyExceptions(e);
            }

        }

    }

    /**
     * Shows a non-cancellable status dialog. Its OK button re-enables Delivered and makes the
     * print, mobile and email buttons visible and enabled, so these outputs are only offered after
     * a save attempt.
     */
    private void alert_dialog(String message) {

        AlertDialog alert = new AlertDialog.Builder(PantryInvoiceActivity.this).create();
        alert.setTitle("STATUS");
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mBtn_Delivered.setClickable(true);
                mBtn_Delivered.setEnabled(true);
                mBtn_Print_Invoice.setVisibility(View.VISIBLE);
                mBtn_Mobile_Invoice.setVisibility(View.VISIBLE);
                mBtn_Email_Invoice.setVisibility(View.VISIBLE);
                mBtn_Email_Invoice.setEnabled(true);
                mBtn_Print_Invoice.setEnabled(true);
                mBtn_Mobile_Invoice.setEnabled(true);
            }
        });
        alert.show();
    }

    /**
     * Logs only the exception's message, without a stack trace.
     */
    private void PrintAnyExceptions(Exception e) {
        Log.i(Tag, "Exception : " + e.getMessage());
    }

    /**
     * Shows a retry dialog only when there is no active network. Yes runs the check again, showing
     * the dialog again if still offline, and No closes it. Neither choice resends the request. The
     * dialog is posted through runOnUiThread, so callers on any thread can use it.
     */
    private void checkInternetConnection(final Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Failed!");
                    builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkInternetConnection(activity);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                }
            });
        }
    }


    /**
     * Opens the A4 PDF in an external viewer through a FileProvider URI, whose authority must
     * match the provider declared for the app. Read permission is granted to the viewer. With no
     * viewer installed, a toast is shown and this screen closes.
     */
    public void previewpdf(String filename, String directory) {

        Uri path = FileProvider.getUriForFile(PantryInvoiceActivity.this, "com.jalnevo.provider", new File(directory, filename));

        Log.e("create pdf uri path==>", "" + path);


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    "There is no any PDF Viewer", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Despite its name, the cell has no border. It holds 12 pt Helvetica text in a right-aligned
     * paragraph.
     */
    private PdfPCell cellWithBorder(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add(text);
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }
    /**
     * Same as cellWithBorder, with bold text.
     */
    private PdfPCell cellWithBorderWithBold(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add(text);
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }


    /**
     * Keeps the default cell border. The text is padded with one newline before and two after,
     * which makes the row taller.
     */
    private PdfPCell cellWithBorderHorRight(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_RIGHT);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }

    /**
     * Centered variant of cellWithBorderHorRight, with the same newline padding and default
     * border.
     */
    private PdfPCell cellWithBorderHorCentral(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_RIGHT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Left-aligned variant, with the same newline padding and default border.
     */
    private PdfPCell cellWithBorderHorLeft(String text)
    {
        Font f = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Paragraph para = new Paragraph();
        para.setFont(f);
        para.add("\n"+text+"\n\n");
        para.setAlignment(Element.ALIGN_LEFT);
        PdfPCell cell = new PdfPCell(para);
        cell.setVerticalAlignment(Element.ALIGN_LEFT);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        return cell;
    }

    /**
     * Reads TGSM_COMPANY into a single model. Every row overwrites the same object, so with
     * several rows the last one's values are returned; with none, an empty model is returned.
     */
    private CompanyModal getCompany() {
        CompanyModal companyModal = new CompanyModal();
        String query = "Select * from TGSM_COMPANY";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int LEGAL_NAME = cursor.getColumnIndex("LEGAL_NAME");
            int COMPANY_NAME = cursor.getColumnIndex("COMPANY_NAME");
            int CURRENCY_ID = cursor.getColumnIndex("CURRENCY_ID");
            int DATE_FORMAT = cursor.getColumnIndex("DATE_FORMAT");
            int UPDATE_USER = cursor.getColumnIndex("UPDATE_USER");
            int UPDATE_DATE = cursor.getColumnIndex("UPDATE_DATE");
            int QUOTE_VALID_DAYS = cursor.getColumnIndex("QUOTE_VALID_DAYS");
            int FED_TAX_ID = cursor.getColumnIndex("FED_TAX_ID");

            int DIV_ADD = cursor.getColumnIndex("DIV_ADD");
            int DIV_CITY = cursor.getColumnIndex("DIV_CITY");
            int STATE_ID = cursor.getColumnIndex("STATE_ID");
            int DIV_ZIP = cursor.getColumnIndex("DIV_ZIP");
            int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
            int CONT_PHONE = cursor.getColumnIndex("CONT_PHONE");
            int DIV_FAX = cursor.getColumnIndex("DIV_FAX");

            String LEGAL_NAME_str = cursor.getString(LEGAL_NAME);
            String COMPANY_NAME_str = cursor.getString(COMPANY_NAME);
            String CURRENCY_ID_str = cursor.getString(CURRENCY_ID);
            String DATE_FORMAT_str = cursor.getString(DATE_FORMAT);
            String UPDATE_USER_str = cursor.getString(UPDATE_USER);
            String UPDATE_DATE_str = cursor.getString(UPDATE_DATE);
            String QUOTE_VALID_DAYS_str = cursor.getString(QUOTE_VALID_DAYS);
            String FED_TAX_ID_str = cursor.getString(FED_TAX_ID);

            String DIV_ADD_str = cursor.getString(DIV_ADD);
            String DIV_CITY_str = cursor.getString(DIV_CITY);
            String STATE_ID_str = cursor.getString(STATE_ID);
            String DIV_ZIP_str = cursor.getString(DIV_ZIP);
            String COUNTRY_ID_str = cursor.getString(COUNTRY_ID);
            String CONT_PHONE_str = cursor.getString(CONT_PHONE);
            String DIV_FAX_str = cursor.getString(DIV_FAX);


            companyModal.setLEGAL_NAME(LEGAL_NAME_str);
            companyModal.setCOMPANY_NAME(COMPANY_NAME_str);
            companyModal.setCURRENCY_ID(CURRENCY_ID_str);
            companyModal.setDATE_FORMAT(DATE_FORMAT_str);
            companyModal.setUPDATE_USER(UPDATE_USER_str);
            companyModal.setUPDATE_DATE(UPDATE_DATE_str);
            companyModal.setQUOTE_VALID_DAYS(QUOTE_VALID_DAYS_str);
            companyModal.setFED_TAX_ID(FED_TAX_ID_str);
            companyModal.setDIV_ADD(DIV_ADD_str);
            companyModal.setDIV_CITY(DIV_CITY_str);
            companyModal.setSTATE_ID(STATE_ID_str);
            companyModal.setDIV_ZIP(DIV_ZIP_str);
            companyModal.setCOUNTRY_ID(COUNTRY_ID_str);
            companyModal.setCONT_PHONE(CONT_PHONE_str);
            companyModal.setDIV_FAX(DIV_FAX_str);

            cursor.moveToNext();
        }
        cursor.close();
        return companyModal;
    }

    /**
     * Refills customerList and customerName in parallel, so index i of one matches index i of the
     * other. Both lists must exist before the call. Rows are ordered by upper-cased name.
     */
    private void getSpectCustomer() {
        customerList.clear();
        customerName.clear();
        // The status filter applies to every customer listed, whether it matches on the company or
        // on an id or name containing the company value. The company value is bound to all three
        // placeholders.
        String query = "SELECT CUST_NAME, CUST_ID, PRICE_OPTION,TERMS_ID,EMP_NAME "
                + "FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X' AND " +
                "(COMPANY_ID = ?" +
                " OR (UPPER(CUST_ID) LIKE UPPER('%' || ? || '%') OR " +
                "UPPER(CUST_NAME) LIKE UPPER('%' || ? || '%') )) " +
                "ORDER BY UPPER(CUST_NAME)";
        // Only the query text is printed; the company value is bound separately as an argument.
        System.out.println("MYQUERY-" + query);
        String companyArg = String.valueOf(company);
        Cursor cursor = database.rawQuery(query, new String[]{companyArg, companyArg, companyArg});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int CUST_NAME = cursor.getColumnIndex("CUST_NAME");
            int CUST_ID = cursor.getColumnIndex("CUST_ID");
            int PRICE_OPTION = cursor.getColumnIndex("PRICE_OPTION");
            int TERMS_ID = cursor.getColumnIndex("TERMS_ID");
            int EMP_NAME = cursor.getColumnIndex("EMP_NAME");
            String CUST_NAME_str = cursor.getString(CUST_NAME);
            String CUST_ID_str = cursor.getString(CUST_ID);
            String PRICE_OPTION_str = cursor.getString(PRICE_OPTION);
            String TERMS_ID_str = cursor.getString(TERMS_ID);
            String EMP_NAME_str = cursor.getString(EMP_NAME);
            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setCUST_ID(CUST_ID_str);
            customerDetails.setCUST_NAME(CUST_NAME_str);
            customerDetails.setPRICE_OPTION(PRICE_OPTION_str);
            customerDetails.setTERMS_ID(TERMS_ID_str);
            customerDetails.setEMP_NAME(EMP_NAME_str);
            customerList.add(customerDetails);
            customerName.add(CUST_NAME_str);
            cursor.moveToNext();
        }
        cursor.close();
    }


    /**
     * Joins the customer master, address, contact and map tables for the customer at custStldPost
     * and keeps one entry per ADDRESS_TYPE. CUST_EMAIL, EMAIL_SUB, EMAIL_BODY and TERMS_ID end
     * with the values of the last row read. If the join returned any row, a tax lookup follows.
     */
    private void getSpectCustomerBAdress(String contact_id) {

        // custStldPost must be a valid index into customerList; the start value of -1 throws here.
        CustomerDetails customerDetail = customerList.get(custStldPost);

        HashSet<String> ordered = new HashSet<String>();
        HashMap<String, CustomerDetails> customerMap = new HashMap<String, CustomerDetails>();

        customerDetailsBillToArr.clear();
        customerAdressArray.clear();
        String myQuery = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, " +
                "B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE,A.TERMS_ID FROM "
                + "TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E "
                + "WHERE  B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID "
                + "AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? "
                + "AND UPPER(A.CUST_ID) = UPPER(?)";

        Cursor cursorClient = database.rawQuery(myQuery,
                new String[]{String.valueOf(company), String.valueOf(customerDetail.getCUST_ID())});

        int countAddress = cursorClient.getCount();
        cursorClient.moveToFirst();
        while (!cursorClient.isAfterLast()) {
            int CUST_NAME = cursorClient.getColumnIndex("CUST_NAME");
            int CUST_ID = cursorClient.getColumnIndex("CUST_ID");
            int CONTACT_ID = cursorClient.getColumnIndex("CONTACT_ID");
            int ADDRESS_TYPE = cursorClient.getColumnIndex("ADDRESS_TYPE");
            int CUST_ADD = cursorClient.getColumnIndex("CUST_ADD");
            int CONT_NAME = cursorClient.getColumnIndex("CONT_NAME");
            int CUST_CITY = cursorClient.getColumnIndex("CUST_CITY");
            int STATE_ID = cursorClient.getColumnIndex("STATE_ID");
            int CUST_ZIP = cursorClient.getColumnIndex("CUST_ZIP");
            int CUST_PHONE = cursorClient.getColumnIndex("CUST_PHONE");
            int CUST_EMAIL = cursorClient.getColumnIndex("CUST_EMAIL");
            int COUNTRY_ID = cursorClient.getColumnIndex("COUNTRY_ID");
            int CUST_COUNTY = cursorClient.getColumnIndex("CUST_COUNTY");
            int TAXABLE = cursorClient.getColumnIndex("TAXABLE");
            int TERMS_ID = cursorClient.getColumnIndex("TERMS_ID");
            int EMAIL_SUB = cursorClient.getColumnIndex("EMAIL_SUB");
            int EMAIL_BODY = cursorClient.getColumnIndex("EMAIL_BODY");

            String CUST_NAME_str = cursorClient.getString(CUST_NAME);
            String CUST_ID_str = cursorClient.getString(CUST_ID);
            String CONTACT_ID_str = cursorClient.getString(CONTACT_ID);
            String ADDRESS_TYPE_str = cursorClient.getString(ADDRESS_TYPE);
            String CUST_ADD_str = cursorClient.getString(CUST_ADD);
            String CONT_NAME_str = cursorClient.getString(CONT_NAME);
            contactname = CONT_NAME_str;
            String CUST_CITY_str = cursorClient.getString(CUST_CITY);
            String STATE_ID_str = cursorClient.getString(STATE_ID);
            String CUST_ZIP_str = cursorClient.getString(CUST_ZIP);
            String CUST_PHONE_str = cursorClient.getString(CUST_PHONE);
            String CUST_EMAIL_str = cursorClient.getString(CUST_EMAIL);
            this.CUST_EMAIL = CUST_EMAIL_str;
            String COUNTRY_ID_str = cursorClient.getString(COUNTRY_ID);
            String CUST_COUNTY_str = cursorClient.getString(CUST_COUNTY);
            String TAXBLE_str = cursorClient.getString(TAXABLE);
            this.EMAIL_SUB = cursorClient.getString(EMAIL_SUB);
            this.EMAIL_BODY = cursorClient.getString(EMAIL_BODY);
            this.TERMS_ID = cursorClient.getString(TERMS_ID);

            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setCUST_ID(CUST_ID_str);
            customerDetails.setCUST_NAME(CUST_NAME_str);
            customerDetails.setCUST_ADD(CUST_ADD_str);
            customerDetails.setCONT_NAME(CONT_NAME_str);
            customerDetails.setCUST_CITY(CUST_CITY_str);
            customerDetails.setSTATE_ID(STATE_ID_str);
            customerDetails.setCUST_ZIP(CUST_ZIP_str);
            customerDetails.setCUST_PHONE(CUST_PHONE_str);
            customerDetails.setCUST_EMAIL(CUST_EMAIL_str);
            customerDetails.setCOUNTRY_ID(COUNTRY_ID_str);
            customerDetails.setCUST_COUNTY(CUST_COUNTY_str);
            customerDetails.setTAXABLE(TAXBLE_str);
            customerDetails.setCONTACT_ID(CONTACT_ID_str);
            customerDetails.setADDRESS_TYPE(ADDRESS_TYPE_str);
            customerDetails.setEMAIL_SUB(this.EMAIL_SUB);
            customerDetails.setEMAIL_BODY(this.EMAIL_BODY);
            if (customerDetails.getCUST_ADD() != null) {
                String cust_add = customerDetails.getCUST_ADD();
                if (contact_id.equals(CONTACT_ID_str) && cust_add.length() > 0) {
                    this.CUST_EMAIL = CUST_EMAIL_str;
                }
            }
            // put replaces an earlier entry of the same type, so the last row of each address type
            // wins.
            customerMap.put(ADDRESS_TYPE_str, customerDetails);
            ordered.add(ADDRESS_TYPE_str);
            cursorClient.moveToNext();
        }
        cursorClient.close();

        // Addresses of type "D" are listed first, all other types after them
        if (customerMap.size() > 0) {
            // The keys come from a HashSet, so the order among several non-"D" types is not
            // defined. Entries whose address is null or empty are left out in both passes.
            for (String key : ordered) {
                CustomerDetails customerDetails = customerMap.get(key);
                if (customerDetails.getCUST_ADD() != null) {
                    String cust_add = customerDetails.getCUST_ADD();
                    if (customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_add.length() > 0) {
                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());
                    }
                }
            }
            for (String key : ordered) {
                CustomerDetails customerDetails = customerMap.get(key);
                if (customerDetails.getCUST_ADD() != null) {
                    String cust_add = customerDetails.getCUST_ADD();
                    if (!customerDetails.getADDRESS_TYPE().equalsIgnoreCase("D") && cust_add.length() > 0) {
                        customerDetailsBillToArr.add(customerDetails);
                        customerAdressArray.add(customerDetails.getCUST_ADD());
                    }
                }
            }
        }

        // countAddress counts the raw rows. If every row had an empty address, the tax lookup
        // still runs but finds no address and does nothing.
        if (countAddress > 0) {

            getTaxAmountOfCustomer();
        }

    }
    /**
     * Finds tax rates for the first listed address, trying four queries from most to least
     * specific and stopping at the first that returns rows: state and zip, state and city,
     * county-only rows, then state-only rows. TOTAL_TAX is the sum of the three rates times 100;
     * for example 0.06, 0.01 and 0.0025 give 7.25. The distinct totals are then offered in a
     * picker whose taps do nothing.
     */
    private void getTaxAmountOfCustomer(){
        if (customerDetailsBillToArr != null && customerDetailsBillToArr.size() > 0) {
            taxArray = new ArrayList<>();
            taxTotalArry = new ArrayList<>();
            CustomerDetails customerDetails = customerDetailsBillToArr.get(0);
            String query = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND  ZIP = ? AND COUNTRY_ID = ?";
            // Every query also matches the country, and the state is compared without regard to
            // case.
            int cnt = taxQueryExe(query, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_ZIP()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            if (cnt == 0) {
                String query2 = "SELECT STATE_ID, COUNTY, CITY, ZIP,COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(CITY) = UPPER(?)  AND COUNTRY_ID = ?";
                cnt = taxQueryExe(query2, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_CITY()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            if (cnt == 0) {
                String query3 = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX,  CITY_TAX,  COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX  WHERE UPPER(STATE_ID) = UPPER(?) AND UPPER(COUNTY) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL ";
                cnt = taxQueryExe(query3, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCUST_COUNTY()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            if (cnt == 0) {
                // state-wide rate: no city, zip or county given
                String query4 = "SELECT STATE_ID, COUNTY, CITY, ZIP, COUNTRY_ID, STATE_TAX, CITY_TAX, COUNTY_TAX,  (ifnull(STATE_TAX,0) + ifnull(CITY_TAX,0) +  ifnull(COUNTY_TAX,0)) * 100 TOTAL_TAX  FROM TGMA_CUSTOMIZE_TAX WHERE UPPER(STATE_ID) = UPPER(?) AND COUNTRY_ID = ? AND CITY IS NULL AND ZIP IS NULL AND COUNTY IS NULL";
                cnt = taxQueryExe(query4, new String[]{String.valueOf(customerDetails.getSTATE_ID()), String.valueOf(customerDetails.getCOUNTRY_ID())});
            }
            // Duplicate totals are dropped through a HashSet, which also discards their order, so
            // the picker lists them in no defined order.
            HashSet<String> set = new HashSet<>();
            set.addAll(taxTotalArry);
            taxTotalArry.clear();
            taxTotalArry.addAll(set);
            if (cnt > 0) {
                final CharSequence[] charSequenceItems = taxTotalArry.toArray(new CharSequence[taxTotalArry.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(PantryInvoiceActivity.this);
                builder.setTitle("Pick Tax for the Customer");

                builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                    }
                });

                builder.show();

            }
        }
    }
    /**
     * Convenience overload for queries with no bound arguments.
     */
    private int taxQueryExe(String query){
        return taxQueryExe(query, null);
    }
    /**
     * Returns the number of rows and, when there are any, appends them through addTotax. The
     * caller stops at the first non-zero count.
     */
    private int taxQueryExe(String query, String[] args){
        Cursor cursor = database.rawQuery(query, args);
        cursor.moveToFirst();
        int cnt = cursor.getCount();
        if (cursor.getCount() > 0) {
            addTotax(cursor);
        }
        cursor.close();
        return cnt;
    }
    /**
     * Appends every row to taxArray and its TOTAL_TAX text to taxTotalArry. Both lists are created
     * by getTaxAmountOfCustomer before the first query, and they must exist when this runs.
     */
    private void addTotax(Cursor cursor){
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int STATE_ID = cursor.getColumnIndex("STATE_ID");
                int COUNTY = cursor.getColumnIndex("COUNTY");
                int CITY = cursor.getColumnIndex("CITY");
                int ZIP = cursor.getColumnIndex("ZIP");
                int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
                int STATE_TAX = cursor.getColumnIndex("STATE_TAX");
                int CITY_TAX = cursor.getColumnIndex("CITY_TAX");
                int COUNTY_TAX = cursor.getColumnIndex("COUNTY_TAX");
                int TOTAL_TAX = cursor.getColumnIndex("TOTAL_TAX");

                String _STATE_ID = cursor.getString(STATE_ID);
                String _COUNTY = cursor.getString(COUNTY);
                String _CITY = cursor.getString(CITY);
                String _ZIP = cursor.getString(ZIP);
                String _COUNTRY_ID = cursor.getString(COUNTRY_ID);
                String _STATE_TAX = cursor.getString(STATE_TAX);
                String _CITY_TAX = cursor.getString(CITY_TAX);
                String _COUNTY_TAX = cursor.getString(COUNTY_TAX);
                String _TOTAL_TAX = cursor.getString(TOTAL_TAX);

                TaxDetails customerDetails = new TaxDetails();
                customerDetails.setSTATE_ID(_STATE_ID);
                customerDetails.setCOUNTY(_COUNTY);
                customerDetails.setCITY(_CITY);
                customerDetails.setZIP(_ZIP);
                customerDetails.setCOUNTRY_ID(_COUNTRY_ID);
                customerDetails.setSTATE_TAX(_STATE_TAX);
                customerDetails.setCITY_TAX(_CITY_TAX);
                customerDetails.setCOUNTY_TAX(_COUNTY_TAX);
                customerDetails.setTOTAL_TAX(_TOTAL_TAX);
                taxArray.add(customerDetails);
                taxTotalArry.add(_TOTAL_TAX);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Looks up the billing address, type "B" in both map tables, for one customer. It returns the
     * last matching row as a model, or null when there is none. It also sets CUST_EMAIL,
     * EMAIL_SUB, EMAIL_BODY, price_option and the six StringBuilder fields from that row.
     */
    private CustomerDetails getSpectCustomerBill(String strCust)
    {
        String query = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(company), String.valueOf(strCust)});
        // moving to first record
        cursor.moveToFirst();
        // Stays null when the cursor is empty, which the caller receives as "no billing address".
        CustomerDetails customerDetails = null;
        if (!cursor.isAfterLast()) {
            do {
                int CUST_NAME = cursor.getColumnIndex("CUST_NAME");
                int CUST_ID = cursor.getColumnIndex("CUST_ID");
                int CUST_ADD = cursor.getColumnIndex("CUST_ADD");
                int CONT_NAME = cursor.getColumnIndex("CONT_NAME");
                int CUST_CITY = cursor.getColumnIndex("CUST_CITY");
                int STATE_ID = cursor.getColumnIndex("STATE_ID");
                int CUST_ZIP = cursor.getColumnIndex("CUST_ZIP");
                int CUST_PHONE = cursor.getColumnIndex("CUST_PHONE");
                int CUST_EMAIL = cursor.getColumnIndex("CUST_EMAIL");
                int COUNTRY_ID = cursor.getColumnIndex("COUNTRY_ID");
                int CUST_COUNTY = cursor.getColumnIndex("CUST_COUNTY");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int PRICE_OPTION = cursor.getColumnIndex("PRICE_OPTION");
                int EMAIL_SUB = cursor.getColumnIndex("EMAIL_SUB");
                int EMAIL_BODY = cursor.getColumnIndex("EMAIL_BODY");

                String cust_name = cursor.getString(CUST_NAME);
                String cust_id = cursor.getString(CUST_ID);
                String cust_add = cursor.getString(CUST_ADD);
                String cont_name = cursor.getString(CONT_NAME);
                String cust_city = cursor.getString(CUST_CITY);
                String state_id = cursor.getString(STATE_ID);
                String cust_zip = cursor.getString(CUST_ZIP);
                String cust_phone = cursor.getString(CUST_PHONE);
                this.CUST_EMAIL = cursor.getString(CUST_EMAIL);
                String country_id = cursor.getString(COUNTRY_ID);
                String cust_county = cursor.getString(CUST_COUNTY);
                String taxable = cursor.getString(TAXABLE);
                String price_option = cursor.getString(PRICE_OPTION);
                this.EMAIL_SUB = cursor.getString(EMAIL_SUB);
                this.EMAIL_BODY = cursor.getString(EMAIL_BODY);
                // PRICE_OPTION must be integer text; anything else throws from parseInt.
                this.price_option = Integer.parseInt(price_option);

                customerDetails = new CustomerDetails();
                customerDetails.setCUST_ID(cust_id);
                customerDetails.setCUST_NAME(cust_name);
                customerDetails.setCUST_ADD(cust_add);
                customerDetails.setCONT_NAME(cont_name);
                customerDetails.setCUST_CITY(cust_city);
                customerDetails.setSTATE_ID(state_id);
                customerDetails.setCUST_ZIP(cust_zip);
                customerDetails.setCUST_PHONE(cust_phone);
                customerDetails.setCUST_EMAIL(this.CUST_EMAIL);
                customerDetails.setCOUNTRY_ID(country_id);
                customerDetails.setCUST_COUNTY(cust_county);
                customerDetails.setTAXABLE(taxable);
                customerDetails.setPRICE_OPTION(price_option);
                customerDetails.setEMAIL_SUB(this.EMAIL_SUB);
                customerDetails.setEMAIL_BODY(this.EMAIL_BODY);
                // new StringBuilder(String) rejects null, so these columns must hold values for
                // the row to be read.
                addressBuilder = new StringBuilder(cust_add);
                cityBuilder = new StringBuilder(cust_city);
                stateBuilder = new StringBuilder(state_id);
                postalCodeBuilder = new StringBuilder(cust_zip);
                sphoneBuilder = new StringBuilder(cust_phone);
                contactName = new StringBuilder(cont_name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return customerDetails;
    }

    /**
     * The title is added in 12 pt bold and the value in 10 pt normal. setFont only affects text
     * added after it, so both fonts end up in one paragraph. The cell has no border.
     */
    public PdfPCell quoteDetailCell(String title, String value, int alignment) {
        Font f0 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        Font f3 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Paragraph p = new Paragraph();
        p.setFont(f3);
        p.add(title);
        p.setFont(f0);
        p.add(value);
        p.setAlignment(alignment);
        PdfPCell cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(0);
        return cell;
    }


    /**
     * Reads one quote line by quote number and item number. The last matching row wins, null means
     * no match, and only the listed columns are copied.
     */
    private RightListViewModal getItemDetailsFromQuote(String quoteNum, String itemNo)
    {
        String query = "select * from TGMA_QUOTE_DETL where QUOTE_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(quoteNum), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }
    /**
     * Same as getItemDetailsFromQuote, reading invoice lines by invoice number.
     */
    private RightListViewModal getItemDetailsFromInvoice(String invoiceNo, String itemNo)
    {
        String query = "select * from TGAR_INVO_DETL where INVOICE_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(invoiceNo), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }
    /**
     * Same as getItemDetailsFromQuote, reading sales order lines by order number.
     */
    private RightListViewModal getItemDetailsFromOrder(String OrderNo, String itemNo)
    {
        String query = "select * from TGSL_SALESORD_DETL where ORDER_NO =? and ITEM_NO =?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(OrderNo), String.valueOf(itemNo)});
        // moving to first record
        cursor.moveToFirst();
        RightListViewModal rightListViewModal = null;
        if (!cursor.isAfterLast()) {
            do {
                int ITEM_NO = cursor.getColumnIndex("ITEM_NO");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int TAXABLE = cursor.getColumnIndex("TAXABLE");
                int ITEM_AVG_COST = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_STD_COST = cursor.getColumnIndex("ITEM_STD_COST");
                int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");

                String item_no = cursor.getString(ITEM_NO);
                String location_id = cursor.getString(LOCATION_ID);
                String uom_id = cursor.getString(UOM_ID);
                String taxable = cursor.getString(TAXABLE);
                String itemavgCost = cursor.getString(ITEM_AVG_COST);
                String itemStdCost = cursor.getString(ITEM_STD_COST);
                String itemPrice = cursor.getString(ITEM_PRICE);
                String itemPrice2 = cursor.getString(ITEM_PRICE2);
                String itemPrice3 = cursor.getString(ITEM_PRICE3);

                rightListViewModal = new RightListViewModal();
                rightListViewModal.setITEM_NO(item_no);
                rightListViewModal.setLOCATION_ID(location_id);
                rightListViewModal.setUOM_ID(uom_id);
                rightListViewModal.setTAXABLE(taxable);
                rightListViewModal.setITEM_AVG_COST(itemavgCost);
                rightListViewModal.setITEM_STD_COST(itemStdCost);
                rightListViewModal.setITEM_PRICE(itemPrice);
                rightListViewModal.setITEM_PRICE2(itemPrice2);
                rightListViewModal.setITEM_PRICE3(itemPrice3);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return rightListViewModal;
    }

    /**
     * Runs the invoice line query twice, once taking item names from TGMA_ITEM_MAST and once from
     * TGMA_ITEM_GET_GROUP, and joins both results in that order. An item present in both tables
     * therefore appears twice.
     */
    private ArrayList<RightListViewModal> getInvoices(String orderNo) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so the
        // query places it without adding quotes of its own. Example: O'1 becomes 'O''1'.
        String quotedOrderNo = DatabaseUtils.sqlEscapeString(String.valueOf(orderNo));
        String query = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY," +
                "A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER," +
                "A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT"
                + " from TGAR_INVO_DETL A ,TGMA_ITEM_MAST B,TGAR_INVOICE C where A.INVOICE_NO ="
                + quotedOrderNo + " and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO =" + quotedOrderNo;
        rightListViewModals.addAll(getInvoicesQuery(query));

        String query2 = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY," +
                "A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_STD_COST,A.PRICE_OPTION,A.INVOICE_NO,A.UPDATE_USER," +
                "A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS,C.AMOUNT,C.TAX_AMOUNT"

                + " from TGAR_INVO_DETL A ,TGMA_ITEM_GET_GROUP B,TGAR_INVOICE C where A.INVOICE_NO ="
                + quotedOrderNo + " and A.ITEM_NO = B.ITEM_NO and C.INVOICE_NO =" + quotedOrderNo;
        rightListViewModals.addAll(getInvoicesQuery(query2));

        return rightListViewModals;
    }

    /**
     * Sets each row's AMOUNT to TOTAL_QTY times ITEM_PRICE, written as double text. Example: "3"
     * and "2.5" give "7.5". Null or non-numeric text throws.
     */
    private void getItemandPrice(List<TGIN_CUST_PANTRY_ITEMS> list) {
        for (int i = 0; i < list.size(); i++) {
            double AMOUNT = Double.parseDouble(list.get(i).getTOTAL_QTY()) * Double.parseDouble(list.get(i).getITEM_PRICE());
            list.get(i).setAMOUNT(AMOUNT + "");
        }
    }

    // Total quantity is the replaced plus the spoiled quantity; amount is total quantity times price.
    private void getItemandPrice1(List<TGIN_CUST_PANTRY_ITEMS> list) {
        for (int i = 0; i < list.size(); i++) {
            // Example: REPLACE_QTY "2" and SPOILEGE_QTY "1" give TOTAL_QTY "3"; with ITEM_PRICE
            // "4.00", the second loop sets AMOUNT "12.0".
            int TOTAL_QTY = Integer.parseInt(list.get(i).getREPLACE_QTY()) + Integer.parseInt(list.get(i).getSPOILEGE_QTY());
            list.get(i).setTOTAL_QTY(TOTAL_QTY + "");
        }
        for (int i = 0; i < list.size(); i++) {
            double AMOUNT = Double.parseDouble(list.get(i).getTOTAL_QTY()) * Double.parseDouble(list.get(i).getITEM_PRICE());
            list.get(i).setAMOUNT(AMOUNT + "");
        }
    }

    /**
     * Opens a title-less dialog holding the signature pad. Add copies the pad's bitmap to the
     * screen preview and stores it as Base64 JPEG in imgEncString. Cancel and the close icon leave
     * the previous signature in place.
     */
    private void addSignatureDialog(Context context) {

        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_signature_dialog_blue);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ImageView imageclose = (ImageView) dialog.findViewById(R.id.image_close);
        imageclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // This replaces the resize mode set above, so the keyboard stays hidden over the pad.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        // mClearSign is rebound to the dialog's own clear icon, replacing the screen's view bound
        // in initScreenElements.
        mClearSign = (ImageView) dialog.findViewById(R.id.clear_sign);
        final Button btn_add_signature = (Button) dialog.findViewById(R.id.btn_add_signature);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);


        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        btn_add_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before anything else, so a failure while encoding leaves no signature
                // rather than the old one.
                imgEncString = "";
                dialog.dismiss();
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                mImageViewSignatureImage.setImageBitmap(signatureBitmap);

                // NO_WRAP keeps the Base64 text on one line for the JSON payload.
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns "0.00" for "0", "", ".0", ".00" and "null". Otherwise it formats with the default
     * locale's symbols; DecimalFormat uses only the last grouping interval, so digits group in
     * threes. Example: "1234567.5" gives "1,234,567.50", and "0.5" gives ".50" because the integer
     * part has no required zero.
     */
    public static String currencyFormat1(String amount) {
        if (amount.equals("0") || amount.equals("") || amount.equals(".0") || amount.equals(".00") || amount.equals("null")) {
            return "0.00";
        } else {
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,###.00");
            return formatter.format(Double.parseDouble(amount));
        }

    }

    /**
     * Same as currencyFormat3 with no locale, so the result has no dollar sign.
     */
    public String currencyFormat2(String amount) {
        return currencyFormat3(amount, null);
    }

    /**
     * Runs the order line query against both item tables, as getInvoices does, and joins the
     * results. A null order number becomes the text null inside the quotes.
     */
    private ArrayList<RightListViewModal> getOrders(String orderNumber) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // Single quotes are doubled so the number cannot break out of the SQL literal.
        String safeOrderNumber = orderNumber == null ? null : orderNumber.replace("'", "''");
        String getOrderItemsDetails = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_MAST B," +
                "TGSL_SALES_ORDER C where A.ORDER_NO ='" + safeOrderNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + safeOrderNumber + "'";
        rightListViewModals.addAll(getOrdersQuery(getOrderItemsDetails));
        String getOrderItemsDetails1 = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.ORDER_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT from TGSL_SALESORD_DETL A ,TGMA_ITEM_GET_GROUP B," +
                "TGSL_SALES_ORDER C where A.ORDER_NO ='" + safeOrderNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.ORDER_NO ='" + safeOrderNumber + "'";
        rightListViewModals.addAll(getOrdersQuery(getOrderItemsDetails1));
        return rightListViewModals;
    }

    /**
     * Runs the quote line query against both item tables and joins the results. Unlike the order
     * query, it also reads contact, shipping and subtotal amounts.
     */
    private ArrayList<RightListViewModal> getQuotes(String quoteNumber) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        // Single quotes are doubled so the number cannot break out of the SQL literal.
        String safeQuoteNumber = quoteNumber == null ? null : quoteNumber.replace("'", "''");
        String getQuitemsDetails = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CONTACT_ID,C.CUST_ID, C.FOB, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_MAST B," +
                "TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + safeQuoteNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + safeQuoteNumber + "'";
        rightListViewModals.addAll(getQuotesQuery(getQuitemsDetails));
        String getQuitemsDetails1 = "Select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC,B.TAXABLE,B.ITEM_DESC_LONG, " +
                "A.ITEM_AVG_COST,A.ITEM_IMAGE,A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3," +
                "A.ITEM_STD_COST,A.PRICE_OPTION," +
                "A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,C.CUST_ID, C.FOB,C.CONTACT_ID, C.SHIP_ID,C.STATUS," +
                "C.AMOUNT,C.TAX_AMOUNT,C.SHIPPING_AMOUNT,C.SUBTOTAL_AMOUNT from TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B," +
                "TGMA_QUOTE_MAST C where A.QUOTE_NO ='" + safeQuoteNumber + "'" +
                " and A.ITEM_NO = B.ITEM_NO and C.QUOTE_NO ='" + safeQuoteNumber + "'";
        rightListViewModals.addAll(getQuotesQuery(getQuitemsDetails1));
        return rightListViewModals;
    }

    /**
     * Maps each row of an invoice line query to a RightListViewModal. The invoice number goes into
     * the QUOTE_NO field, and the ITEM_AVG_COST column into ITEM_AVG_NO.
     */
    private ArrayList<RightListViewModal> getInvoicesQuery(String getInvoiceItemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getInvoiceItemsDetails, null);
        rs.moveToFirst();
        int itemCode = 0, price = 0, itemName = 0,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("INVOICE_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // PRICE_OPTION must be integer text; each row overwrites the field, so the last row's
            // value remains.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }

    /**
     * Same mapping as getInvoicesQuery, with ORDER_NO stored in the QUOTE_NO field.
     */
    private ArrayList<RightListViewModal> getOrdersQuery(String getOrderItemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getOrderItemsDetails, null);
        rs.moveToFirst();
        int itemCode, price, itemName,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("ORDER_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // Each row overwrites price_option, so the last row's value remains.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }

    /**
     * Same mapping as getInvoicesQuery, with QUOTE_NO plus the shipping amount, subtotal and
     * contact id.
     */
    private ArrayList<RightListViewModal> getQuotesQuery(String getQuitemsDetails) {
        ArrayList<RightListViewModal> rightListViewModals = new ArrayList<>();
        Cursor rs;
        rs = database.rawQuery(getQuitemsDetails, null);
        rs.moveToFirst();
        int itemCode = 0, price = 0, itemName = 0,
                quantity, SpecialOrderID, update_date, update_user, cust_id;
        while (!rs.isAfterLast()) {
            itemCode = rs.getColumnIndex("ITEM_NO");
            String salesOrderNo = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_AVG_COST");
            String itemAvgCost = rs.getString(itemCode);
            itemCode = rs.getColumnIndex("ITEM_IMAGE");
            String itemImage = rs.getString(itemCode);
            quantity = rs.getColumnIndex("ORD_QTY");
            String ordeQTY = rs.getString(quantity);
            price = rs.getColumnIndex("ITEM_PRICE");
            String itemPrice = rs.getString(price);
            itemName = rs.getColumnIndex("ITEM_DESC");
            String itemDesc = rs.getString(itemName);
            SpecialOrderID = rs.getColumnIndex("QUOTE_NO");
            String invocieNo = rs.getString(SpecialOrderID);
            update_user = rs.getColumnIndex("UPDATE_USER");
            String update_User = rs.getString(update_user);
            update_date = rs.getColumnIndex("UPDATE_DATE");
            String update_Date = rs.getString(update_date);
            cust_id = rs.getColumnIndex("CUST_ID");
            String cust_Id = rs.getString(cust_id);
            SpecialOrderID = rs.getColumnIndex("TAXABLE");
            String tAXABLE = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_DESC_LONG");
            String ITEM_DESC_LONG = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("FOB");
            String FOB = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIP_ID");
            String SHIP_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("STATUS");
            String STATUS = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("AMOUNT");
            String AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("TAX_AMOUNT");
            String TAX_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SHIPPING_AMOUNT");
            String SHIPPING_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("SUBTOTAL_AMOUNT");
            String SUBTOTAL_AMOUNT = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("CONTACT_ID");
            String CONTACT_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE2");
            String ITEM_PRICE2 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_PRICE3");
            String ITEM_PRICE3 = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("PRICE_OPTION");
            String PRICE_OPTION = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("LOCATION_ID");
            String LOCATION_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("UOM_ID");
            String UOM_ID = rs.getString(SpecialOrderID);
            SpecialOrderID = rs.getColumnIndex("ITEM_STD_COST");
            String ITEM_STD_COST = rs.getString(SpecialOrderID);

            // Each row overwrites price_option, so the last row's value remains.
            price_option = Integer.parseInt(PRICE_OPTION);

            RightListViewModal rightListViewModal = new RightListViewModal();
            rightListViewModal.setITEM_NO(salesOrderNo);
            rightListViewModal.setITEM_AVG_NO(itemAvgCost);
            rightListViewModal.setITEM_IMAGE(itemImage);
            rightListViewModal.setQuantity(ordeQTY);
            rightListViewModal.setPrice(itemPrice);
            rightListViewModal.setITEM_STD_COST(ITEM_STD_COST);
            rightListViewModal.setITEM_PRICE(itemPrice);
            rightListViewModal.setITEM_PRICE2(ITEM_PRICE2);
            rightListViewModal.setITEM_PRICE3(ITEM_PRICE3);
            rightListViewModal.setITEM_DESC(itemDesc);
            rightListViewModal.setQUOTE_NO(invocieNo);
            rightListViewModal.setUPDATE_DATE(update_Date);
            rightListViewModal.setUPDATE_USER(update_User);
            rightListViewModal.setCUST_ID(cust_Id);
            rightListViewModal.setTAXABLE(tAXABLE);
            rightListViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
            rightListViewModal.setFOB(FOB);
            rightListViewModal.setSHIP_ID(SHIP_ID);
            rightListViewModal.setSTATUS(STATUS);
            rightListViewModal.setAMOUNT(AMOUNT);
            rightListViewModal.setTAX_AMOUNT(TAX_AMOUNT);
            rightListViewModal.setSHIPPING_AMOUNT(SHIPPING_AMOUNT);
            rightListViewModal.setSUBTOTAL_AMOUNT(SUBTOTAL_AMOUNT);
            rightListViewModal.setCONTACT_ID(CONTACT_ID);

            rightListViewModal.setPRICE_OPTION(PRICE_OPTION);
            rightListViewModal.setLOCATION_ID(LOCATION_ID);
            rightListViewModal.setUOM_ID(UOM_ID);

            rightListViewModals.add(rightListViewModal);
            rs.moveToNext();
        }
        rs.close();
        return rightListViewModals;
    }


    //DECIMAL FORMAT
    public String currencyFormat3(String amount,Locale locale) {
        // Formats with US symbols, rounding half up to two places. A non-null locale only adds a
        // leading dollar sign, whichever locale it names. Example: " 1234.565 " gives "1,234.57",
        // and null or non-numeric text gives "0.00" through the catch.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getInstance(Locale.US);
        decimalFormat.setGroupingUsed(true);
        if(locale==null) {

            decimalFormat.applyPattern("#,##0.00");

        }else{
            decimalFormat.applyPattern("$#,##0.00");
        }

        try {

            BigDecimal bigDecimal = new BigDecimal(amount.trim());

            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            String money = decimalFormat.format(bigDecimal);

            // Only taken if the formatted text has no decimal point; it then appends the point and
            // two digits from the BigDecimal's plain text.
            if (money.indexOf('.') == -1) {
                String afterPoint = bigDecimal.toString();
                int pos = afterPoint.indexOf('.');
                money += afterPoint.substring(pos, pos + 3);
            }
            return money;
        } catch (Exception e) {
            return "0.00";
        }
    }
    public String currencyFormat(String amount_val) {

        // This padding and the split below run outside the try, so amount_val must be non-null
        // ("5." keeps its empty cent part, as the split keeps trailing empty strings).
        amount_val = !amount_val.contains(".") ? amount_val + ".00" : amount_val;
        // Example: ".5" splits into "" and "5", giving real "0" and cent "50", so "0.50". "12" was
        // padded to "12.00" above. "1234.567" keeps cent "567" and is rounded below to "1,234.57".
        String[] splits = amount_val.split("\\.", -1);
        String real, cent;
        if (splits[0].length() == 0) {
            real = "0";
        } else {
            real = splits[0];
        }

        if (splits[1].length() == 0) {
            cent = "00";
        } else if (splits[1].length() == 1) {
            // A one-digit fraction is padded on the right, so "3.5" becomes "3.50", not "3.05".
            cent = splits[1]+"0";
        } else {
            cent = splits[1];
        }

        amount_val = real+"."+cent;


        // The symbols are fixed to US, so the output uses a comma for grouping and a point for
        // decimals on any device.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getInstance(Locale.US);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.applyPattern("#,##0.00");


        try {
            BigDecimal bigDecimal = new BigDecimal(amount_val.trim());
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String money = decimalFormat.format(bigDecimal);

            if (money.indexOf('.') == -1) {
                String afterPoint = bigDecimal.toString();
                int pos = afterPoint.indexOf('.');
                money += afterPoint.substring(pos, pos + 3);
            }

            return money;

        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Adds up the SUB_AMOUNT texts as doubles and returns the sum as Double text. Example: "12.5"
     * and "3" give "15.5", and an empty list gives "0.0". Non-numeric text throws
     * NumberFormatException.
     */
    private String getSubTotal(ArrayList<PantryUpdate> list){
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total = total + Double.parseDouble(list.get(i).getSub_amount());
        }

        return ""+total;
    }

    //Content Part of the PDF
    public String generatePDF1(String sdCardFilePath) {

        // Every total below is computed before the main try. An empty or non-numeric value in
        // any of these static fields (their default is "") makes this method return "0".
        getCompanyAddress();

        // Declared outside the try so the layout code below can print them.
        String newSubTotal;
        double sum;
        double amountDue;
        try {
            newSubTotal = getSubTotal(pantryUpdateList_items);

            // Total is subtotal minus discount plus sales tax, other tax and sugar tax; shipping
            // and insurance are printed but not added. Example: 100 − 5 + 8 + 1 + 0.5 = 104.5, and
            // a paid amount of 50 leaves 54.5 due.
            sum = Double.parseDouble(newSubTotal) - Double.parseDouble(discountAmountTxt)
                    + Double.parseDouble(transSalesTax) + Double.parseDouble(otherTaxAmountTxt)
                    + Double.parseDouble(sugar_tax_amount);

            // Replaces the AMOUNT from the server answer with this computed total, which
            // generatePDF3 also prints.
            transAmount = ""+sum;
            amountDue = sum - Double.parseDouble(paidTxt);
        } catch (NumberFormatException e) {
            ret_res = "0";
            return ret_res;
        }

        System.out.println("TEST123 - "+amountDue);
        System.out.println("TEST123 newSubTotal - "+newSubTotal);

        // Replaces the server's AMOUNT_DUE the same way.
        amountDueTxt = ""+amountDue;


        //Create folder to store PDF Files
        String mediaStorageDir1 = Environment.getExternalStorageDirectory().toString();
        // Creates the pdf folder under external storage before the writer opens a file in it.
        new File(mediaStorageDir1 + "/" + "Jalnevo" + "/pdf/").mkdirs();


        //Font Declarations
        Font mOrderDetailsTitleFont = new Font(Font.FontFamily.HELVETICA, 18.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_MiniHeading = new Font(Font.FontFamily.HELVETICA, 15.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_SmallHeading = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_SmallHeadingNormal = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.NORMAL);
        Font mOrderDetailsTitleFont_NormalHeading = new Font(Font.FontFamily.TIMES_ROMAN, 11.0f, Font.BOLD);
        Font mOrderDetailsTitleFont_TextContent = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.NORMAL);

        //Document settings
        Document document = new Document(PageSize.A4);
        // Document info is added before open, while it can still be written to the PDF.
        document.setPageSize(PageSize.A4);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            // From here on, any exception goes to the catch at the end, which closes the document
            // and returns "0".
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(sdCardFilePath));
            document.open();

            //Header Content
            if(!companyLogo.equals("")) {
                // The logo is downloaded from its URL while the PDF is built. For companies whose
                // value contains a certain marker it is drawn at 150 by 120 points, and at 200 by
                // 100 otherwise; scaleAbsolute replaces the earlier percentage scale.
                if(company.contains("DENVER")) {
                    Image image1 = null;
                    image1 = Image.getInstance(new URL(companyLogo));
                    image1.setAlignment(Image.TEXTWRAP);
                    image1.scalePercent(60f);
                    image1.scaleAbsolute(150f, 120f);
                    document.add(image1);

                }else{
                    Image image1 = null;
                    image1 = Image.getInstance(new URL(companyLogo));
                    image1.setAlignment(Image.TEXTWRAP);
                    image1.scalePercent(60f);
                    image1.scaleAbsolute(200f, 100f);
                    document.add(image1);
                }


            }else{
                // Without a logo, a cell of blank lines keeps roughly the header's height.
                PdfPTable companyHead = new PdfPTable(new float[]{2});
                companyHead.setWidthPercentage(60);
                PdfPCell companyHeadCell = new PdfPCell();
                companyHeadCell = new PdfPCell(new Phrase("\n\n\n\n",mOrderDetailsTitleFont));
                companyHeadCell.setBorder(Rectangle.NO_BORDER);
                document.add(companyHeadCell);
            }

            nLine = new Paragraph();
            nLine.add("\n");
            document.add(nLine);




            //Invoice title
            PdfPTable successTextTable = new PdfPTable(1);
            // Title block, 40% of the page wide, pushed to the right edge.
            successTextTable.setWidthPercentage(40);
            successTextTable.setSpacingAfter(5f);
            successTextTable.setSpacingBefore(20f);
            PdfPCell successTextCell = new PdfPCell();
            successTextCell = new PdfPCell(new Phrase("INVOICE\n", mOrderDetailsTitleFont));
            successTextCell.setBorder(Rectangle.NO_BORDER);
            successTextCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            successTextTable.addCell(successTextCell);
            successTextTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(successTextTable);


            //Date & Invoice number
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            // The date printed is the device's current date, not ordered_date.
            Date date = new Date();
            String currentDate = dateFormat.format(date);


            // Two equal columns: a header row and a value row. setHeaderRows(1) marks the first
            // row to repeat if the table breaks across pages.
            PdfPTable orderDateTable = new PdfPTable(new float[]{2, 2});
            orderDateTable.setSpacingBefore(5f);
            orderDateTable.setWidthPercentage(40);
            orderDateTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            orderDateTable.addCell("DATE");
            orderDateTable.addCell("INOVICE #");
            orderDateTable.setHeaderRows(1);
            PdfPCell[] cells = orderDateTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            //Value
            orderDateTable.addCell(currentDate);
            orderDateTable.addCell(transID);
            cells = orderDateTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            document.add(orderDateTable);




            //BILLING ADDRESS - COMPANY
            nLine = new Paragraph();
            nLine.add("\n\n");
            document.add(nLine);


            // The company block appears only when SHOW_COMPANY_ADDRESS is "Y", as read by
            // getCompanyAddress just before.
            if(isCompanyAddress.equals("Y")) {

                PdfPTable heading_customerInfo = new PdfPTable(new float[]{2});
                heading_customerInfo.setWidthPercentage(50);
                heading_customerInfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                PdfPCell heading_customerInfoCell = new PdfPCell();
                heading_customerInfoCell = new PdfPCell(new Phrase("Address:  ", mOrderDetailsTitleFont_SmallHeadingNormal));
                heading_customerInfo.addCell(heading_customerInfoCell);
                document.add(heading_customerInfo);

                PdfPTable mBillingAddresstable = new PdfPTable(new float[]{2});
                mBillingAddresstable.setWidthPercentage(50);
                mBillingAddresstable.setHorizontalAlignment(Element.ALIGN_LEFT);
                String company_add_val = company_name+"\n"+company_add+",\n" +
                        company_city+", "+company_stateID+", "+company_zip+",\n"+company_countryName+",\n"+company_phone;
                mBillingAddresstable.addCell(company_add_val);
                document.add(mBillingAddresstable);

            }


            //BILLING ADDRESS - CUSTOMER
            nLine = new Paragraph();
            nLine.add("\n\n");
            document.add(nLine);

            // Two equal columns for the bill-to and ship-to blocks, spanning the full width.
            PdfPTable billingaddressTable = new PdfPTable(new float[]{2,2});
            billingaddressTable.setSpacingBefore(5f);
            billingaddressTable.setWidthPercentage(100);
            billingaddressTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell itemDescriptionCell = new PdfPCell();
            //Header
            itemDescriptionCell = new PdfPCell(new Phrase("Bill To : ",mOrderDetailsTitleFont_SmallHeadingNormal));
            billingaddressTable.addCell(itemDescriptionCell);
            itemDescriptionCell = new PdfPCell(new Phrase("Ship To : ",mOrderDetailsTitleFont_SmallHeadingNormal));
            billingaddressTable.addCell(itemDescriptionCell);
            billingaddressTable.setHeaderRows(1);
            cells = billingaddressTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }


            //Values
            bill_addr=CustomerName+"\n"+billToAdd+",\n" +
                    billToCity+", "+billToStateID+", "+billToZip;

            // Both blocks are rebuilt from the separate bill-to and ship-to fields, so the
            // BILL_ADDRESS and SHIP_ADDRESS texts from the answer are overwritten. Both start with
            // the customer name from the launching intent.
            cust_addr=CustomerName+"\n"+shipToAdd+",\n" +
                    shipToCity+", "+shipToStateID+", "+shipToZip;

            itemDescriptionCell = new PdfPCell();
            itemDescriptionCell = new PdfPCell(new Phrase(bill_addr,mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCell.setPaddingTop(12);
            itemDescriptionCell.setPaddingBottom(12);
            billingaddressTable.addCell(itemDescriptionCell);
            itemDescriptionCell = new PdfPCell(new Phrase(cust_addr,mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCell.setPaddingTop(12);
            itemDescriptionCell.setPaddingBottom(12);
            billingaddressTable.addCell(itemDescriptionCell);
            cells = billingaddressTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            document.add(billingaddressTable);




            // Five columns for PO, terms, accounts manager, order number and pack slip, with the
            // manager column twice as wide.
            PdfPTable infoTable = new PdfPTable(new float[]{1,1,2,1,1});
            infoTable.setSpacingBefore(5f);
            infoTable.setWidthPercentage(100);
            infoTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell infoCell = new PdfPCell();
            //Header
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("P.O #",1)));
            infoTable.addCell(infoCell);

            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("TERMS",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("ORDER NO",1)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableHeaderCell("PACK SLIP #",1)));
            infoTable.addCell(infoCell);
            infoTable.setHeaderRows(1);
            cells = infoTable.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            //Values
            infoCell = new PdfPCell((JalnevoConstants.tableCell(custPONo,0)));
            infoTable.addCell(infoCell);

            infoCell = new PdfPCell((JalnevoConstants.tableCell(termsID,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(accountsManager,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(orderNo,0)));
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell((JalnevoConstants.tableCell(packSlipNo,0)));
            // Only the pack slip cell has its border set to left and right here; the other value
            // cells keep the border chosen inside tableCell.
            infoCell.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);

            cells = infoTable.getRow(1).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            // A row of five empty cells draws the bottom edge that closes the box.
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            infoCell = new PdfPCell(new Phrase("",mOrderDetailsTitleFont_SmallHeadingNormal));
            infoCell.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            infoTable.addCell(infoCell);
            document.add(infoTable);



            // The description column is twice as wide as the other four.
            PdfPTable tableCurrent = new PdfPTable(new float[]{1, 2, 1, 1, 1});
            tableCurrent.setSpacingBefore(5f);
            tableCurrent.setWidthPercentage(100);
            tableCurrent.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell itemDescriptionCellTemp = new PdfPCell();
            //Header
            itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM", 1));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", 1));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("QTY",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("PRICE",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableHeaderCell("AMOUNT",1)));
            tableCurrent.addCell(itemDescriptionCellTemp);
            tableCurrent.setHeaderRows(1);
            cells = tableCurrent.getRow(0).getCells();
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            //Value
            itemDescriptionCellTemp = null;
            // One table row per invoice line. Row i1+1 holds line i1, because row 0 is the header.
            // The quantity, price and amount cells are right-aligned.
            for (int i1 =0;i1<pantryUpdateList_items.size();i1++) {
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getItem_no(),0)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getItem_desc(),0)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(pantryUpdateList_items.get(i1).getQty(),2)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                // Prices and amounts go through currencyFormat, so "2.5" prints as "2.50".
                itemDescriptionCellTemp = new PdfPCell(JalnevoConstants.tableCell(""+currencyFormat(pantryUpdateList_items.get(i1).getItem_price()),2));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                itemDescriptionCellTemp = new PdfPCell((JalnevoConstants.tableCell(""+currencyFormat(pantryUpdateList_items.get(i1).getSub_amount()),2)));
                itemDescriptionCellTemp.setBorder(Rectangle.LEFT|Rectangle.RIGHT);
                tableCurrent.addCell(itemDescriptionCellTemp);
                cells = tableCurrent.getRow(i1+1).getCells();
                for (int j = 0; j < cells.length; j++) {
                    cells[2].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cells[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cells[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
                }

            }

            // A closing row of five blank cells with bottom borders ends the item box.
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);
            itemDescriptionCellTemp = new PdfPCell(new Phrase("\n", mOrderDetailsTitleFont_SmallHeadingNormal));
            itemDescriptionCellTemp.setBorder(Rectangle.BOTTOM|Rectangle.RIGHT);
            tableCurrent.addCell(itemDescriptionCellTemp);

            document.add(tableCurrent);



            // Nine-column footer. Each row holds a person or date field on the left and two label
            // and amount pairs on the right; the column spans are set inside the JalnevoConstants
            // helpers.
            PdfPTable innertableCell =  new PdfPTable(9);
            innertableCell.setWidthPercentage(100);
            innertableCell.setSpacingBefore(5f);
            innertableCell.setHorizontalAlignment(Element.ALIGN_CENTER);

            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  "+ordered_by,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total",0));
            // Sub total is the sum of the line amounts, not the server's subtotal field.
            innertableCell.addCell(JalnevoConstants.tableFotterCellwithTop1(is_currencySymbol+" "+currencyFormat(newSubTotal),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(discountAmountTxt),2));


            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  "+userId,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("S & H",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(shipping_amount),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(insure_amount),2));


            // Received By is the name typed on this screen.
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  "+mEdit_pm_name.getText().toString(),0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("Sales Tax",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(transSalesTax),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(otherTaxAmountTxt),2));


            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  "+ordered_date,0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell("Sugar Fee",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(sugar_tax_amount),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellnewSecond("Total",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol+" "+currencyFormat(transAmount),2));

            //Received By Sign
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrow1("Received By (Sign) :",0));
            // The signature cell gets imageURLPath, the server image loaded after the save, or an
            // empty path if that load failed.
            innertableCell.addCell(JalnevoConstants.tableFotterCellhrowNew(" ",1,imageURLPath));



            innertableCell.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol+" "+currencyFormat(paidTxt),2));
            innertableCell.addCell(JalnevoConstants.tableFotterCellEmpty("",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell7("Amount Due",0));
            innertableCell.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol+" "+currencyFormat(amountDueTxt),2));

            document.add(innertableCell);



            //Notes Table
            PdfPTable notesTable =  new PdfPTable(1);
            // Notes block, 55% of the page wide and left-aligned, holding the notes field's text.
            notesTable.setWidthPercentage(55);
            notesTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell notesCell = new PdfPCell();
            notesCell.setHorizontalAlignment(Element.ALIGN_LEFT);


            Font notesHeading = new Font(Font.FontFamily.TIMES_ROMAN,12.0f,Font.BOLD);
            notesCell = new PdfPCell(new Phrase("Notes : ",notesHeading));
            notesCell.setBorder(Rectangle.NO_BORDER);
            notesTable.addCell(notesCell);



            String noteVal22 = "" + mEdit_pm_notes.getText().toString();
            notesCell = new PdfPCell(new Phrase(""+noteVal22,notesHeading));
            notesCell.setBorder(Rectangle.NO_BORDER);
            notesTable.addCell(notesCell);

            document.add(notesTable);


            // Closing the document writes the file; isPdfCreated and "1" are set only after this
            // succeeds.
            document.close();
            isPdfCreated = true;
            ret_res = "1";

        } catch (Exception e) {
            // The document is closed here as well, so the file handle is released after a failure.
            ret_res = "0";
            document.close();
            Log.i("", "Exception Creating Error");
            System.out.println("EXCEPTION- ");
            Log.e("EXCEPTION", "EXCEPTION" + e);
        }
        // "1" means the PDF was written and "0" means a total could not be read or an exception
        // occurred after the writer step.
        return ret_res;
    }

    /**
     * super finishes the activity first; performClick then runs the back button's handler, which
     * stores screen code "4" and calls finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backbtn.performClick();

    }

    /**
     * Ends the clock loop. Without this, the thread would keep posting header updates after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        clockThread.interrupt();
        super.onDestroy();
    }

    /**
     * Opens a new helper and database, replacing the shared database and dataBaseManagement
     * fields, then copies the first TGSM_COMPANY row into the static company fields. It is called
     * at the start of generatePDF1, so it runs on the task's background thread.
     */
    private void getCompanyAddress() {
        Cursor cursor = null;
        try {
            dbOpenHelper = new DataBaseHelper(PantryInvoiceActivity.this, "SpectrumMockUp.sqlite");
            database = dbOpenHelper.openDataBase();
            if (!database.isOpen())
                database = dbOpenHelper.openDataBase();
            dataBaseManagement = new DataBaseManagement(database);
            cursor = database.rawQuery("SELECT COMPANY_NAME, DIV_ADD, DIV_CITY, STATE_ID, COUNTRY_ID, DIV_ZIP, SHOW_COMPANY_ADDRESS, COUNTRY_NAME, CONT_PHONE  FROM TGSM_COMPANY", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                company_name = cursor.getString(cursor.getColumnIndex("COMPANY_NAME"));
                company_add = cursor.getString(cursor.getColumnIndex("DIV_ADD"));
                company_city = cursor.getString(cursor.getColumnIndex("DIV_CITY"));
                company_stateID = cursor.getString(cursor.getColumnIndex("STATE_ID"));
                company_countryID = cursor.getString(cursor.getColumnIndex("COUNTRY_ID"));
                company_zip = cursor.getString(cursor.getColumnIndex("DIV_ZIP"));
                isCompanyAddress = cursor.getString(cursor.getColumnIndex("SHOW_COMPANY_ADDRESS"));
                company_countryName = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME"));
                company_phone = cursor.getString(cursor.getColumnIndex("CONT_PHONE"));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds the narrow receipt, 297 points wide, with its height from calculateHeight. It first
     * requests company details and waits on companyFetched, so remit_to is set before use. Waiting
     * is possible because the task runs this off the UI thread, where Volley delivers the answer.
     * With no network the latch is zero and remit_to keeps its earlier value.
     */
    public String generatePDF3(String fileName, String barcodeData) {
        // Computed before the try, from the lines of the last save answer.
        String subT = getSubTotal(pantryUpdateList_items);

        getCompanyDetails();
        try {
            companyFetched.await(); // the remit-to address comes with the company answer
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The page height has to be known before the document is created, since the page is a
        // single fixed rectangle.
        int heightPDF = calculateHeight();

        String path = Environment.getExternalStorageDirectory().toString();
        File pdfFolder = new File(path + "/Jalnevo/minipdf/");
        pdfFolder.mkdirs();

        Font myFontTitle = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font myFontHead = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Font myFontHeadBusN = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.BOLD);
        Font myFontHeadBusNNormal = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);

        Font myFontHeadUC = new Font(Font.FontFamily.TIMES_ROMAN, 7, Font.BOLD);

        Font myFont = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.NORMAL);

        // 297 points is about 4.1 inches wide.
        final RectangleReadOnly pageSize = new RectangleReadOnly(297, heightPDF);
        final Document document = new Document(pageSize);
        // The margins are left 15, right 15, top 5 and bottom 0 points, so content can run to the
        // bottom edge.
        document.setMargins(15f, 15f, 5f, 0f);
        document.setPageSize(pageSize);

        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();

            if (!companyLogo.equals("")) {
                // Logo sizes are 70 by 60 points for the marked company and 200 by 100 otherwise.
                if (company.contains("DENVER")) {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Element.ALIGN_MIDDLE);
                    img.scalePercent(60);
                    img.scaleAbsolute(70f, 60f);
                    document.add(img);
                } else {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Element.ALIGN_MIDDLE);
                    img.scalePercent(60);
                    img.scaleAbsolute(200f, 100f);
                    document.add(img);
                }
            } else {
                PdfPTable logoTable = new PdfPTable(new float[]{2});
                logoTable.setWidthPercentage(60);
                PdfPCell logoCell = new PdfPCell();
                PdfPCell middleTableCell = new PdfPCell(new Phrase("\n\n", myFontTitle));
                middleTableCell.setBorder(Rectangle.NO_BORDER);
                document.add(middleTableCell);
            }

            System.out.println("New file name - 111");

            PdfPTable middleTable = new PdfPTable(1);
            middleTable.setWidthPercentage(100);
            PdfPCell middleTableCell1 = new PdfPCell();
            PdfPCell middleTableCell2 = new PdfPCell(tilteCell("INVOICE", 1));
            middleTableCell2.setBorder(Rectangle.NO_BORDER);
            middleTable.addCell(middleTableCell2);
            document.add(middleTable);

            System.out.println("New file name - 222");
            PdfPTable middleTable22 = new PdfPTable(1);
            middleTable22.setWidthPercentage(100);
            PdfPCell middleTableCell222 = new PdfPCell();
            middleTableCell222 = new PdfPCell(tilteCell1("INVOICE #  " + transID, 2));
            middleTable22.addCell(middleTableCell222);
            middleTable22.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(middleTable22);

            System.out.println("New file name - 333");
            PdfPTable middleTable2 = new PdfPTable(1);
            middleTable2.setWidthPercentage(100);
            PdfPCell middleTableCell22 = new PdfPCell();

            // Here cust_addr takes the bill-to fields and bill_addr the ship-to fields, the
            // reverse of generatePDF1, and bill_addr is the text printed under "Ship To".
            cust_addr = billToAdd + ",\n" + billToCity + ", " + billToStateID + ", " + billToZip;
            bill_addr = shipToAdd + ",\n" + shipToCity + ", " + shipToStateID + ", " + shipToZip;

            middleTable2.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText1("Ship To ")));
            String userName = bill_addr;
            middleTable2.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText2(userName)));
            document.add(middleTable2);

            PdfPTable middleTable21 = new PdfPTable(1);
            middleTable21.setWidthPercentage(100);
            PdfPCell middleTableCell21 = new PdfPCell();
            middleTable21.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText1("  Remit To")));
            // remit_to is built by getCompanyDetails from the company answer.
            String remT = remit_to;
            middleTable21.addCell(new PdfPCell(JalnevoConstants.tableCellEmptyText2(remT)));
            document.add(middleTable21);

            // Four columns for PO, terms, accounts manager and pack slip, with the manager column
            // twice as wide.
            PdfPTable purchaseOrderTable = new PdfPTable(new float[]{1, 1, 2, 1});
            purchaseOrderTable.setSpacingBefore(5);
            purchaseOrderTable.setWidthPercentage(100);
            purchaseOrderTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            PdfPCell pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("PO #", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("TERMS", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("PACK SLIP #", Element.ALIGN_CENTER));
            purchaseOrderTable.addCell(pcell);

            purchaseOrderTable.setHeaderRows(1);
            PdfPCell[] cells = purchaseOrderTable.getRow(0).getCells();
            //center the header row cells
            for (int j = 0; j < cells.length; j++) {
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(custPONo, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(termsID, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(accountsManager, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packSlipNo, Element.ALIGN_LEFT));
            purchaseOrderTable.addCell(pcell);
            PdfPCell[] cells1 = purchaseOrderTable.getRow(1).getCells();
            //left-align the value row cells
            for (int j = 0; j < cells1.length; j++) {
                cells1[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            document.add(purchaseOrderTable);

            PdfPTable middleTable3 = new PdfPTable(1);
            middleTable.setWidthPercentage(100);
            PdfPCell middleTableCell23 = new PdfPCell();
            middleTableCell23 = new PdfPCell(tilteCell("SALES", 1));
            middleTableCell23.setBorder(Rectangle.NO_BORDER);
            middleTable3.addCell(middleTableCell23);
            document.add(middleTable3);

            Log.d("TESTING123", "TESTING 1");
            // Each cell stacks two values: item code over quantity, description over price, and
            // the amount under a blank first line.
            PdfPTable itemTable = new PdfPTable(new float[]{1, 3, 1});
            itemTable.setWidthPercentage(100);
            itemTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pcell = new PdfPCell();
            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ITEM CODE \nQTY", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1("DESCRIPTION \nPRICE", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            pcell = new PdfPCell(JalnevoConstants.tableHeaderCell1(" \nAMOUNT", Element.ALIGN_LEFT));
            itemTable.addCell(pcell);

            itemTable.setHeaderRows(1);
            pcell = new PdfPCell();
            for (int i = 0; i < pantryUpdateList_items.size(); i++) {
                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(pantryUpdateList_items.get(i).getItem_no() + "\n" + pantryUpdateList_items.get(i).getQty(),
                        Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2(pantryUpdateList_items.get(i).getItem_desc() + "\n" + pantryUpdateList_items.get(i).getItem_price(),
                        Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

                // The amount is recalculated as quantity times price instead of using SUB_AMOUNT.
                // Example: "3" and "2.5" print "7.50".
                double tot = Double.parseDouble(pantryUpdateList_items.get(i).getQty()) * Double.parseDouble(pantryUpdateList_items.get(i).getItem_price());
                pcell = new PdfPCell(JalnevoConstants.tableHeaderCell2("\n" + currencyFormat(String.valueOf(tot)), Element.ALIGN_LEFT));
                itemTable.addCell(pcell);

            }
            document.add(itemTable);

            Log.d("TESTING111", "JORDANLEE 1");
            PdfPTable tableRightN22 = new PdfPTable(new float[]{1, 1});
            tableRightN22.setWidthPercentage(100);

            // Sub total comes from getSubTotal, while Total and Amount Due reuse the values
            // generatePDF1 last computed.
            String pTotal = String.valueOf(subT);
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Sub Total", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(pTotal), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Discount", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(discountAmountTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("S & H", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(shipping_amount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Insurance", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(insure_amount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Sales Tax", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(transSalesTax), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("CRV", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(otherTaxAmountTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Total", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(transAmount), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Paid/Credits", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(paidTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("Amount Due", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol + " " + currencyFormat(amountDueTxt), Element.ALIGN_RIGHT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_LEFT));
            tableRightN22.addCell(JalnevoConstants.tableHeaderCell3("\n", Element.ALIGN_RIGHT));
            document.add(tableRightN22);

            PdfPTable customer_nametbl = new PdfPTable(1);
            customer_nametbl.setWidthPercentage(100);
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Ordered By   : " + ordered_by, Element.ALIGN_LEFT));
            // Delivered By uses prefUserId here, while the A4 invoice uses userId.
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Delivered By : " + prefUserId, Element.ALIGN_LEFT));
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Received By  : " + mEdit_pm_name.getText().toString(), Element.ALIGN_LEFT));
            customer_nametbl.addCell(JalnevoConstants.tableHeaderCell3("Date              : " + ordered_date, Element.ALIGN_LEFT));
            document.add(customer_nametbl);

            PdfPTable headerTable = new PdfPTable(1);
            headerTable.setWidthPercentage(100);
            headerTable.addCell(JalnevoConstants.tableFotterCellhrowNew1("", Element.ALIGN_RIGHT, imageURLPath));
            headerTable.addCell(JalnevoConstants.tableHeaderCell3("CUSTOMER", Element.ALIGN_RIGHT));
            document.add(headerTable);

            // The invoice number is drawn as a Code 128 barcode, 15 pixels high, and placed in a
            // half-width table at 40% scale.
            Bitmap barBitmap = createBarcodeBitmap(barcodeData, 40, 15);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            barBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] byteArray = os.toByteArray();
            Image barcodeImage1 = Image.getInstance(byteArray);
            barcodeImage1.setAbsolutePosition(90f, 45f);
            barcodeImage1.scalePercent(40f);
            PdfPTable imageTable = new PdfPTable(1);
            imageTable.setWidthPercentage(50);
            imageTable.setSpacingBefore(5);
            imageTable.addCell(barcodeImage1);
            document.add(imageTable);

            AVdialog.dismiss();
            // Closing writes the file; the catch below also closes the document and returns "0".
            document.close();
            isPdfCreated = true;
            ret_res = "1";
            return ret_res;
        } catch (Exception e) {
            Log.d("EXCEPTION", "New exception - " + e);
            ret_res = "0";
            document.close();
            return ret_res;
        }
    }

    /**
     * Adds fixed section heights plus 18 points per invoice line. Logos add 70, 90 or 40 points
     * depending on the company value, and no logo adds 0. Example: no logo and 4 lines give
     * 0+50+50+25+20+25+72+200+90+110+60 = 702 points.
     */
    private int calculateHeight() {

        int heightLogo = 0;
        if (!companyLogo.equals("")) {
            if (company.contains("DENVER"))
                heightLogo = 70;
            else if (prefCompanyName.contains("VLTRASERV"))
                heightLogo = 90;
            else
                heightLogo = 40;
        }

        int heightIntro = 50;
        int heightTitle = 50;
        int heightCustomerDetails = 25;
        int heightItemHead = 20;
        int heightItem = 25;

        int heightItemTotal = 18;
        heightItemTotal *= pantryUpdateList_items.size();
        int heightItemTotalN = 200;      /// Sub total Discount S&H + Total Paid Amount Due
        int heightTMT = 90;   ///Terms And Mode Of Transport
        int heightListDetails = 110;   /// Items //Ordered by Delivered by Received by
        int heightFooterCell = 60;

        return heightLogo + heightIntro + heightTitle + heightCustomerDetails + heightItemHead + heightItem + heightItemTotal + heightItemTotalN + heightTMT + heightListDetails + heightFooterCell;
    }

    /**
     * Queues a Volley GET for company details, with the credentials in the query. On SUCCESS "0"
     * it copies the first COMPANYVALUES entry into the static company fields and builds remit_to
     * from the name, address, city, state, zip and country lines. A request is sent only when a
     * network is connected.
     */
    private void getCompanyDetails() {
        String callUrl = "";
        String userName = prefUserId;
        // prefUserPassword is already URL-encoded, so it is placed as it is.
        commonArguments = "userName=" + userName + "&userPassword=" + prefUserPassword + "&companyAcro=" + prefCompanyName;
        callUrl = Constants.baseURL + "CompanyDetails_Json?" + commonArguments;
        context = PantryInvoiceActivity.this;
        // log the endpoint only, the query carries the password
        String logUrl = Constants.baseURL + "CompanyDetails_Json";
        System.out.println("MYURL-> " + logUrl);
        Log.i("Get Existing Parts", "Calling Url for Display Equipment : " + Uri.decode(logUrl));
        if (isNetworkAvailable(context)) {
            // A fresh latch is armed before the request is queued, so the await in generatePDF3
            // cannot pass before the answer arrives.
            companyFetched = new CountDownLatch(1);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(callUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject details = response.getJSONObject("RESULT");
                        System.out.println("RESPONSE1112222");
                        System.out.println(details);
                        if (details.getString("SUCCESS").equals("0")) {
                            JSONObject values = details.getJSONObject("MESSAGE");
                            JSONArray itemsJson = values.getJSONArray("COMPANYVALUES");
                            JSONObject itemDetails = itemsJson.getJSONObject(0);
                            company_name = itemDetails.getString("COMPANY_NAME");
                            company_add = itemDetails.getString("DIV_ADD");
                            company_city = itemDetails.getString("DIV_CITY");
                            company_stateID = itemDetails.getString("STATE_ID");
                            company_zip = itemDetails.getString("DIV_ZIP");
                            company_countryName = itemDetails.getString("COUNTRY_NAME");
                            remit_to = company_name + ",\n" + company_add + ",\n" + company_city + ", " + company_stateID + ", " + company_zip + ",\n" + company_countryName;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Counted down after the try, so a malformed answer still releases the waiting
                    // PDF build.
                    companyFetched.countDown();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    companyFetched.countDown();
                }
            });
            // Tagged "CompanyDetails" in the shared request queue.
            AppSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "CompanyDetails");
        }
    }

    /**
     * Bold 10 pt title cell, spanning two columns, with extra bottom padding and no border.
     */
    public PdfPCell tilteCell(String title, int align) {
        //set font, family, and size
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(2);
        cell.setPaddingBottom(10);
        cell.setColspan(2);
        cell.setHorizontalAlignment(align);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Encodes the URL-encoded data as Code 128 with a requested height of 1, so the matrix has one
     * row. ZXing widens it when the code needs more modules than requested, which is why width is
     * read back from the matrix. Example: "A 1" is encoded as "A%201".
     */
    private Bitmap createBarcodeBitmap(String barcodeData, int barcodeWidth, int barcodeHeight) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        String bardata = Uri.encode(barcodeData);
        BitMatrix bitMatrix = multiFormatWriter.encode(bardata, BarcodeFormat.CODE_128, barcodeWidth, 1);
        int width = bitMatrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, barcodeHeight, Bitmap.Config.ARGB_8888);
        // stretch the single encoded row to the full bitmap height
        for (int x = 0; x < width; x++) {
            // Each module fills its whole column, giving vertical bars barcodeHeight pixels tall.
            final int color = bitMatrix.get(x, 0) ? Color.BLACK : Color.WHITE;
            int[] pixels = new int[barcodeHeight];
            Arrays.fill(pixels, color);
            bmp.setPixels(pixels, 0, 1, x, 0, 1, barcodeHeight);
        }
        return bmp;
    }

    /**
     * Requires a connected network, which is stricter than the null check that savePantry uses.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Hands the receipt to the print framework through PdfDocumentAdapter, with JPN_YOU4 as the
     * paper size and title as the job name. The file path is rebuilt from the fixed minipdf folder
     * and title, so location has to name that same folder.
     */
    private void previewpdf1(final String title, final String location) {
        Uri docUri = FileProvider.getUriForFile(this, "com.jalnevo.provider", new File(location, title));

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            String mDirectory = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";

            String path = mDirectory + title;
            PdfDocumentAdapter pda = new PdfDocumentAdapter(this, path);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.JPN_YOU4);
            printManager.print(title, pda, builder.build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cell as tilteCell: bold 10 pt, two-column span, no border.
     */
    public PdfPCell tilteCell1(String title, int align) {
        //set font, family, and size
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(2);
        cell.setPaddingBottom(10);
        cell.setColspan(2);
        cell.setHorizontalAlignment(align);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    public void CallAPI_UploadData(String CallUrl, String Params, String tag) {
    }




    /**
     * Shows a loading dialog and writes the A4 PDF to pdfUrlPath off the UI thread. On "1" it
     * opens the viewer when preview1 is 1, or the email screen when email1 is 1. pdfUrlPath,
     * mypath and filePath must be set before execute.
     */
    public class generatePDFAsync  extends AsyncTask<Hashtable<String,String>, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();
        }

        @Override
        protected String doInBackground(Hashtable<String, String>... params) {

            // generatePDF1 also sets ret_res itself; the assignment here keeps the field and the
            // returned value the same.
            ret_res= generatePDF1(pdfUrlPath);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if(AVdialog.isShowing())
                AVdialog.dismiss();

            // The field is checked, not result; both hold the same value after doInBackground.
            if(ret_res.equals("1")){
                if (preview1 == 1) {
                    previewpdf(mypath,filePath);
                }
                if (email1 == 1) {
                    // The email screen gets the invoice number, the labels "Invoice" and "IP",
                    // service id 0, and the file's name and folder.
                    Intent intent = new Intent(PantryInvoiceActivity.this, SendEmailActivity.class);
                    intent.putExtra("transNo", transID);
                    intent.putExtra("transType", "Invoice");
                    intent.putExtra("transTypeID", "IP");
                    intent.putExtra("serviceId", 0);
                    intent.putExtra("filename", mypath);
                    intent.putExtra("filePath", filePath);
                    startActivity(intent);

                }
            }
        }
    }




    /**
     * Shows a loading dialog, builds the narrow receipt from pdfUrlPath1 with transID as the
     * barcode, and then runs previewpdf1 on mypath3 in filePath3.
     */
    public class generatePDFAsync3  extends AsyncTask<Hashtable<String,String>, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();
        }

        @Override
        protected String doInBackground(Hashtable<String, String>... params) {

            // generatePDF3 stores its result in ret_res, which is what this returns.
            generatePDF3(pdfUrlPath1, transID);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if(AVdialog.isShowing())
                AVdialog.dismiss();

            previewpdf1(mypath3, filePath3);
        }
    }

    /**
     * Page event helper that draws footer text with the page number, a second page number and a
     * short rule at the end of each page.
     */
    class HeaderAndFooter extends PdfPageEventHelper {
        Font headerFont = new Font(Font.FontFamily.HELVETICA, 18,
                Font.BOLD);

        Font footerFont = new Font(Font.FontFamily.HELVETICA, 8,
                Font.NORMAL);

        /**
         * The constructor argument is not stored.
         */
        public HeaderAndFooter(String event) {


        }

        public void onEndPage(PdfWriter writer, Document document) {
// Footer


            PdfContentByte cb = writer.getDirectContent();
            // Text is centered at x = document.right() / 2, 5 points below the bottom margin; the
            // second number sits 15 points below it.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(String.format("Note :- Prices are not valid unless approved by a member of Jalnevo\n %d ", writer.getPageNumber()), footerFont),
                    (document.right() / 2),
                    document.bottom() - 5,0);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
            new Phrase(String.format("%d ", writer.getPageNumber()), footerFont),
            (document.right() / 2),
            document.bottom()-15, 0);

            // The rule is 1 point thick, 50% of the available width, black and centered, drawn 10
            // points above the bottom margin.
            LineSeparator ls2 = new LineSeparator(1, 50, BaseColor.BLACK, Element.ALIGN_CENTER, 0.5f);

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(new Chunk(ls2)),
                    (document.right() / 2),
                    document.bottom()+10, 0);

        }
    }

    /**
     * Fetches one page of quotes by appending the page number to the URL, parses the QUOTES array
     * into OrderModal objects with their item lists, and appends them to onlinequotationsList1,
     * which must already exist.
     */
    class GetQuotes extends AsyncTask<Void, Void, Void> {

        String URL;
        int PAGENO;

        public GetQuotes(String userServiceURL, int pageno) {
            URL = userServiceURL;
            PAGENO = pageno;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler serviceHandler = new ServiceHandler();
            // The page number is appended as text, so the URL must end where the number belongs.
            String jsonStr = serviceHandler.makeServiceCall(URL + PAGENO, ServiceHandler.GET);

            // Reset on every run, so each page's results are collected on their own before being
            // appended.
            onlinequotationsList = new ArrayList<>();

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    JSONObject Qutres = jsonObj.getJSONObject("RESULT");

                    JSONArray Quotearry = Qutres.getJSONArray("QUOTES");

                    // looping through all quotes
                    for (int i = 0; i < Quotearry.length(); i++) {
                        // A JSON error in any quote stops the loop; the quotes parsed before it
                        // are kept.
                        JSONObject c = (JSONObject) Quotearry.get(i);

                        OrderModal quotationsModal = new OrderModal();

                        quotationsModal.QUOTE_NO= c.getString("QUOTE_NO");
                        quotationsModal.CUST_TAXABLE = c.getString("TAXABLE");
                        quotationsModal.CUST_ADD = c.getString("CUST_ADD");
                        quotationsModal.DISCOUNT_AMOUNT= c.getString("DISCOUNT_AMOUNT");
                        quotationsModal.SHIPTO_CITY= c.getString("SHIPTO_CITY");
                        quotationsModal.STATE_ID= c.getString("STATE_ID");
                        quotationsModal.SHIPTO_ZIP= c.getString("SHIPTO_ZIP");
                        quotationsModal.ACCOUNT_MANAGER= c.getString("ACCOUNT_MANAGER");
                        quotationsModal.CITY_TAX= c.getString("CITY_TAX");
                        quotationsModal.SHIPTO_STATE_ID=c.getString("SHIPTO_STATE_ID");
                        quotationsModal.TERMS_ID=c.getString("TERMS_ID");
                        quotationsModal.FOB= c.getString("FOB");
                        quotationsModal.SHIP_VIA=c.getString("SHIP_VIA");
                        quotationsModal.SHIP_ID= c.getString("SHIP_ID");
                        quotationsModal.QUOTE_DATE= c.getString("QUOTE_DATE");
                        quotationsModal.FREIGHT_AMOUNT= c.getString("FREIGHT_AMOUNT");
                        quotationsModal.CUST_ZIP= c.getString("CUST_ZIP");
                        quotationsModal.AMOUNT= c.getString("AMOUNT");
                        quotationsModal.BILLTO_ADD= c.getString("BILLTO_ADD");
                        quotationsModal.SHIPTO_ADD= c.getString("SHIPTO_ADD");
                        quotationsModal.CUST_NAME=c.getString("CUST_NAME");
                        quotationsModal.CREATE_DATE= c.getString("CREATE_DATE");
                        quotationsModal.ADDRESS_ID=c.getString("ADDRESS_ID");
                        quotationsModal.BILLTO_CITY= c.getString("BILLTO_CITY");
                        quotationsModal.CUST_ID=c.getString("CUST_ID");

                        quotationsModal.CREATE_USER= c.getString("CREATE_USER");
                        quotationsModal.SHIP_ADDRESS_ID= c.getString("SHIP_ADDRESS_ID");

                        quotationsModal.CUST_PHONE= c.getString("CUST_PHONE");
                        quotationsModal.BILL_COUNTRY= c.getString("BILL_COUNTRY");
                        quotationsModal.BILLTO_ZIP=c.getString("BILLTO_ZIP");
                        quotationsModal.BILLTO_STATE_ID= c.getString("BILLTO_STATE_ID");

                        // The shared itemsArraylist field is replaced for each quote, so every
                        // quote gets its own list.
                        itemsArraylist = new ArrayList<>();
                        JSONArray itemarray = c.getJSONArray("ITEMS");

                        for (int j = 0; j < itemarray.length(); j++) {
                            JSONObject itm = (JSONObject) itemarray.get(j);
                            RightListViewModal modal1 = new RightListViewModal();
                            modal1.QUOTE_NO = itm.getString("QUOTE_NO");
                            modal1.ITEM_DESC = itm.getString("ITEM_DESC");
                            modal1.ITEM_PRICE = itm.getString("ITEM_PRICE");
                            modal1.TAXABLE = itm.getString("TAXABLE");
                            modal1.ITEM_STD_COST = itm.getString("ITEM_STD_COST");
                            modal1.UOM_ID = itm.getString("UOM_ID");
                            modal1.HIDE_PRICE = itm.getString("HIDE_PRICE");
                            modal1.quantity = itm.getString("ORD_QTY");
                            modal1.ITEM_NO = itm.getString("ITEM_NO");
                            modal1.ITEM_AVG_COST = itm.getString("ITEM_AVG_COST");
                            modal1.LOCATION_ID = itm.getString("LOCATION_ID");

                            itemsArraylist.add(modal1);
                        }
                        quotationsModal.setItemmodalArrayList(itemsArraylist);

                        onlinequotationsList.add(quotationsModal);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            System.out.println("quotationsListsizeeeee"+onlinequotationsList.size());
            // Adds this page to the combined list on the UI thread, after the background parse.
            onlinequotationsList1.addAll(onlinequotationsList);

        }

    }



    /**
     * Expandable list of category groups. Group keys come from _listDataHeader and children from
     * the map, while group titles come from leftViewArra1, so those lists must be in the same
     * order and the same size.
     */
    public class leftViewExpandingArrayAdapter extends BaseExpandableListAdapter {

        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data in format of header title, child title
        private HashMap<String, List<String>> _listDataChild;

        public leftViewExpandingArrayAdapter(Context context, List<String> listDataHeader,
                                             HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Throws if the group's header has no entry in the child map.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are positions, which is why hasStableIds returns false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            final String childText = (String) getChild(groupPosition, childPosition);
            System.out.println("childTextchildText" + childText);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            TextView txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);

            txtListChild.setText(childText);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // An empty map gives zero children for every group. Once the map has entries, a header
            // missing from it throws.
            if (_listDataChild.size() == 0) {
                return 0;
            } else {
                return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                        .size();
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // The title is read from leftViewArra1 by position, not from _listDataHeader.
            String headerTitle = (String) leftViewArra1.get(groupPosition).CATEGORY_DESC;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);
            LinearLayout leftLVBg = (LinearLayout) convertView.findViewById(R.id.leftLVBg);

            // highlight the selected group
            if (groupPosition == selectedPositionLeftLV) {
                leftLVBg.setBackgroundColor(Color.parseColor("#666666"));

            } else {
                leftLVBg.setBackgroundColor(Color.parseColor("#418bca"));

            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are list positions and change when the data changes, so they are declared
            // unstable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row can be selected.
            return true;
        }



    }

}
