/*
 * Drives delivery of one pack slip: its lines are loaded from the local TGIN_DELIVERY_DETL table,
 * totalled, signed for and turned into invoices. Confirming delivery runs Save_And_Sync,
 * savePackSlips, UpdateDeliveryDeatils and CallAPI_UploadData, and the reply fills the static
 * invoice strings and packingList_items. Pre-print runs the matching methods ending in 1 and
 * finishes in generatePDF2. Print, email and mobile print build a PDF with generatePDF1 or
 * generatePDF3 on an AsyncTask, then preview, email or print it. The builders read whatever the
 * last reply or item search left in shared fields, so a reply has to arrive before printing.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.adapter.PackListItemAdapter;
import com.jalnevo.adapter.PdfDocumentAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.signaturepad.SignaturePad;
import com.itextpdf.text.Paragraph;
import com.loopj.android.http.AsyncHttpClient;
import java.io.File;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import com.jalnevo.constants.Constants;
import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.graphics.Canvas;
import android.graphics.Color;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Date;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import java.io.ByteArrayOutputStream;
import android.content.ActivityNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.Window;
import androidx.core.content.FileProvider;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import java.text.ParseException;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.customclass.DeliveryManagementSyncData;
import com.jalnevo.modal.DeliverySyncResponse;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.itextpdf.text.pdf.PdfPRow;
import org.apache.http.protocol.HTTP;
import android.graphics.BitmapFactory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.itextpdf.text.RectangleReadOnly;
import java.text.NumberFormat;
import java.util.Arrays;
import android.os.AsyncTask;
import android.print.PrintAttributes;
import android.print.PrintManager;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

/**
 * Pack slip details screen. Declares the shared static values and the screen's view,
 * data and state fields with their starting values.
 *
 * This screen shows one delivery record from the static PackSlipDetails and its items. It lets the
 * user deliver, preview, print or email the invoice.
 *
 * Builds the invoice PDF from the static fields below plus the instance lists and views. The
 * static fields are shared by every instance, so the values in place when generatePDF1 runs are
 * what gets printed. Amounts are kept as strings and formatted through currencyFormat.
 *
 * Screen that captures a customer signature for a pack slip, stores the delivery record, uploads
 * pending proforma-invoice data and then starts PDF generation from the server's reply.
 */
public class PackSlipDetailsActivity extends AppCompatActivity {

    /**
     * Shows the delivery lines. getPackListItems gives it a new PackListItemAdapter on each reload
     * that finds rows, so the list on screen follows the latest database read rather than edits
     * made elsewhere.
     */
    private ListView mList_Packslip_Items;
    /**
     * Static, so one value is shared by every instance of this screen and outlives any single one;
     * it must be assigned before a new screen reads it.
     *
     * This is static, so it outlives this activity and must be assigned before initScreenVariables
     * runs.
     *
     * Must be set before Save_And_Sync1 runs, because its pack slip number and setters are used
     * without a null check.
     */
    public static TGIN_DELIVERY_MAST PackSlipDetails;
    /**
     * Null until the first load that finds rows. The select-all click handler calls
     * notifyDataSetChanged on it, so that handler relies on at least one earlier non-empty load.
     * The add-item handler tests it for null before setting totals.
     */
    private PackListItemAdapter packListItemAdapter;
    /**
     * Set to this activity in onCreate. savePackSlips and savePackSlips1 overwrite it with the
     * context they receive, which in the shown calls is this activity again. Dialogs, toasts and
     * DeliveryManagementData are built from it.
     */
    private Context mContext;
    private LinearLayout backbtn;
    /**
     * Assigned only by savePackSlips and savePackSlips1. The upload methods and
     * checkInternetConnection use it for the connectivity service, the HTTP post and toasts, so
     * one of those two savers has to run before either upload call.
     */
    private Activity mActivity;

    private TextView mCustomer_Name;
    private TextView mCustomer_Address;
    private TextView mOrderDate;
    private TextView mOrderNo;
    private TextView userDateTime;
    private TextView companyName;

    /**
     * Show the summed packed and delivered quantities as plain integers. Pre-print and Delivered
     * read mTotal_deliver_qty back with Integer.parseInt, so its text must stay a bare number, as
     * setTotals writes it.
     */
    private TextView mTotal_order_qty, mTotal_deliver_qty;
    /**
     * A TextView rather than an EditText: notes are typed in the dialog from openDialog(View,
     * TextView, String, int), which copies the text back here. Its text becomes DELIVERY_NOTES and
     * fills the Notes block of generatePDF1 and generatePDF2.
     */
    private TextView mEdit_dmd_notes;
    /**
     * Receiver's name. Delivered and pre-print stop with a toast while it is empty, and its text
     * becomes CONTACT_NAME and the Received By or Ordered By line on the PDFs.
     */
    private EditText mEdit_dmd_name;
    private EditText mEdit_dmd_email;
    private EditText mEdit_dmd_phone;
    /**
     * Filled by setActivityValues with the current date and time plus the string from
     * JalnevoConstants.myDateTime1; the saves store its text as CREATE_DATE.
     */
    private EditText mEdit_dmd_date;
    /**
     * Bound first to the screen layout, then rebound by addSignatureDialog to the clear button
     * inside the signature dialog each time that dialog opens.
     */
    private ImageView mClearSign;
    /**
     * Set only inside addSignatureDialog, so it stays null until the user has opened the signature
     * dialog at least once. Save_And_Sync1 reads the pad's bitmap directly from it.
     */
    private SignaturePad mSignaturePad;

    /**
     * Column headers for price and amount; setActivityValues hides them when the record's
     * PRICE_SHOW or AMOUNT_SHOW is N and shows them for any other value.
     */
    private LinearLayout mPriceHeader_layout;
    private LinearLayout mAmountHeader_layout;
    private TextView mTotal_item_amout;
    private TextView mPackslip_SubTotal;
    private TextView mPackslip_Total_S_AND_H;
    private TextView mPackslip_Total_Insurance;
    private TextView mPackslip_Total_Discount;
    private TextView mPackslip_Final_Total;

    private CheckBox mSignature_send;
    /**
     * Select-all box. Its starting state comes from CheckAnyItem, and each click rewrites the
     * deliverable flag, delivered quantity and difference of the loaded lines, then saves them.
     */
    private CheckBox mAll_Chk_deliverable;
    /**
     * Invoice action buttons, wired in setActivityValues. Print and email build the full-page PDF,
     * pre-print builds the proforma, mobile print builds the narrow receipt, and the save button
     * doubles as COMPLETE once delivery is confirmed.
     */
    private Button mBtn_Print_Invoice;
    private Button mBtn_Pre_Print_Invoice;
    private Button mBtn_Print_Invoice_mobile;
    private Button mBtn_Email_Invoice;
    private Button mBtn_Delivered;

    /**
     * Opens the add-item row; the tick and untick controls in that row insert the searched item or
     * cancel the entry.
     */
    private Button btnAddItem;
    private LinearLayout Contact_Info_layout;
    /**
     * Chooses the search endpoint by rewriting urlAPI: checked uses GetCustomerAssociatedItems_V1,
     * unchecked GetCasesItems_New. The choice applies from the next search onward.
     */
    private CheckBox chkAddItem;

    /**
     * Tap target that opens the signature dialog; after Add is pressed it shows the captured
     * bitmap.
     */
    private ImageView mImageViewSignatureImage;
    private TextView mPackslip_CRV;
    private TextView mPackslip_Tax;
    /**
     * Passed through savePackSlips and savePackSlips1 into DeliveryManagementSyncData together
     * with lastTimeTv. This screen passes null for both.
     */
    private ListView mDM_ListView;

    /**
     * Log tag, also handed to DeliveryManagementData as its tag.
     */
    private String Tag = "PackSlipDetailsActivity";
    /**
     * Company fields are filled by getCompanyAddress from the local company table and, for the
     * name and address parts, by getCompanyDetails from the server. getCompanyDetails joins them
     * into remit_to for the receipt.
     */
    public static String isCompanyAddress = "";
    public static String company_name ="";
    public static String company_add ="";
    public static String company_city ="";
    public static String company_stateID ="";
    public static String company_zip="";
    public static String company_countryID = "";
    public static String company_countryName ="";
    public static String company_phone = "";
    public static String companyNewAddress = "";
    public static String insurance = "";
    public static String sub_total = "";
    /**
     * Money strings from the server reply. generatePDF2 feeds several of them to
     * Double.parseDouble, so they must hold plain numbers such as 5.00 when that builder runs; an
     * empty string lands in its catch and the PDF is reported as failed.
     */
    public static String discountAmount = "";
    /**
     * Taken from AMOUNT in the delivery reply; generatePDF2 overwrites it with its own sum, which
     * later builders then print.
     */
    public static String totalAmount = "";
    /**
     * Prefix for the totals on the PDFs. The per-line price and amount cells in generatePDF1 and
     * generatePDF2 use a literal dollar sign instead, and the on-screen totals use
     * currencyMangement.
     */
    public static String is_currencySymbol = "$";
    /**
     * Header strings for the PDFs' order table, set from the first element of the last delivery or
     * proforma reply.
     */
    public static String accountsManager = "";
    private static OutputStream outputStream;
    /**
     * Flags read by generatePDFAsync after generatePDF1 succeeds: preview2 equal to 1 opens a
     * viewer, email2 equal to 1 starts SendEmailActivity. Print sets 1 and 0, email sets 0 and 1.
     */
    private int email2 = 0;
    private int preview2 = 0;
    /**
     * File names and folders per PDF kind: suffix 1 for the full invoice, 2 for the proforma, 3
     * for the mini receipt. The async tasks hand name and folder to the preview or print step.
     */
    private String mypath1 = "";
    private String mypath2 = "";
    private String mypath3 = "";
    private String filePath1 ="";
    private String filePath2 ="";
    private String filePath3 = "";
    /**
     * Raw password read by userDEtails. It is URI-encoded only where it goes into commonArguments,
     * while UploadBaseReq receives it unencoded.
     */
    private String password = "";
    /**
     * ServerPhoneSyncDateTime_DM preference read by userDEtails; it is URI-encoded only when flag
     * is true.
     */
    private String updated_Date = "";
    private String currentDateandTime = "";
    /**
     * Stays false in the shown code, so userDEtails takes its date-parsing branch.
     */
    private boolean flag = false;
    /**
     * Kept so onDestroy can interrupt this screen's clock thread even after
     * JalnevoConstants.thread is pointed at another thread.
     */
    private Thread clockThread;
    /**
     * No access modifier, so these are visible to other classes in the com.jalnevo package.
     */
    String prefUserId = "";
    /**
     * prefUserPassword is URI-encoded in onCreate and goes straight into the search and
     * company-detail query strings. prefCompanyName and company both come from the companyname
     * preference, while prefMyCompanyName is the display name shown in the header.
     */
    String prefUserPassword ="";
    String prefCompanyName ="";
    String prefMyCompanyName ="";
    /**
     * Logo URL from preferences. Picasso's error callback clears it, and the PDF builders and
     * calculateHeight branch on whether it is empty.
     */
    String companyLogo = "";
    String company = "";

    /**
     * preferenceShare is the default store with login and company values; sharedPref is a separate
     * private file where this screen only writes the screen key before finishing.
     */
    private SharedPreferences preferenceShare;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedit;
    /**
     * Supplies the currency symbol for the on-screen totals.
     */
    private CurrencyMangement currencyMangement;
    /**
     * Totals kept as doubles. total_discount, total_s_and_h and total_insurance are parsed once in
     * initScreenVariables; tax, CRV, quantities and item amount are rebuilt by getPackListItems,
     * caluculateTotals and setTotals.
     */
    private double total_tax;
    private double total_crv;
    private double total_discount;
    private double total_insurance;
    private double total_s_and_h;
    private int total_order_qty = 0;
    private int total_delivery_qty = 0;
    private double total_item_amout = 0.0;
    /**
     * Result of setTotals' formula; the saves store it through df as TOTAL_AMOUNT.
     */
    private double final_total__amout = 0.0;
    /**
     * Pattern #.00 has no forced integer digit: 0.0 formats as .00, 0.5 as .50 and 1234.5 as
     * 1234.50. FormmatedDoubleVal maps the .00 case to 0.00, but the saves use df directly.
     */
    DecimalFormat df;
    /**
     * shipAddress and billAddress hold the reply's addresses; the PDF builders split them into
     * lines at each comma.
     */
    public static String shipAddress = "";
    public static String shipAddress1 = "";
    public static String shipCity = "";
    public static String shipState = "";
    public static String shipZip = "";
    public static String billAddress = "";
    public static String billAddress1 = "";
    public static String billCity = "";
    public static String billState ="";
    public static String billZip = "";
    /**
     * Pack slip number from the last reply, printed in the order table of each PDF.
     */
    public static String packSlipNo = "";
    /**
     * Per-line scratch fields. The reply parsers, listToArrayList and the search parser overwrite
     * them for each row, so afterwards they hold the last row's values. uom_desc, base_uom,
     * convert_uom and uom_qty set by a search selection are passed to insertvalues when an item is
     * added.
     */
    public static String packing_qty = "";
    public static String item_no = "";
    public static String item_desc = "";
    public static String base_uom = "";
    public static String convert_uom = "";
    public static String sub_amount = "";
    public static String item_price = "";
    /**
     * termsID, invoiceNo, taxAmount, CustPONo, orderedBy and orderedDate come from the first
     * element of the reply array. invoiceNo names the full-invoice file and is cleared by
     * pre-print and Delivered before each upload.
     */
    public static String termsID = "";
    public static String invoiceNo = "";
    public static String taxAmount = "";
    public static String CustPONo = "";
    public static String orderedBy = "";
    public static String orderedDate = "";
    public static String route = "";
    /**
     * paidCredit comes from PAID; amountDue from AMOUNT_DUE in the delivery reply or from
     * generatePDF2's subtraction.
     */
    public static String paidCredits = "";
    public static String paidCredit = "";
    public static String amountDue = "";
    public static String qty = "";
    public static String shippingAmount = "";
    public static String crvAmount = "";
    /**
     * sugarTaxAmount is read with new BigDecimal in generatePDF1 and generatePDF2, so it must be
     * numeric; a positive value adds a Sugar Fee row.
     */
    public static String sugarTaxAmount = "";
    public static String custSugarTaxTxt = "";
    public static String insureAmount = "";
    public static String discounttxt = "";
    public static String subTotal = "";
    public static String subTotalTxt = "";
    public static String uom_desc = "";
    public static String uom_qty = "";
    public static String uom = "";
    /**
     * Bitmap taken from the pad when Add is pressed in the signature dialog.
     */
    private Bitmap signatureBitmap;
    private File signatureFile;
    private ImageView compLogoImageView;
    /**
     * IMAGENAME from the last reply; passed to the footer cell helpers that place the signature
     * image on the PDFs.
     */
    public static String ImageURL = "";
    /**
     * Credential query string, rebuilt before each use by the search watcher, userDEtails and
     * getCompanyDetails. The watcher and getCompanyDetails use the already encoded
     * prefUserPassword; userDEtails encodes the raw password itself.
     */
    private String commonArguments;
    private AsyncHttpClient client;
    /**
     * Shared spinner: the search, the delivery confirmation and the PDF tasks each create a new
     * dialog into this field, so a dismiss acts on the latest one. AVdialog1 is used only by
     * pre-print and is dismissed when the proforma reply arrives.
     */
    private AVLoadingIndicatorDialogForMap AVdialog;
    private AVLoadingIndicatorDialogForMap AVdialog1;
    /**
     * Search endpoint name. onCreate sets GetCasesItems_New after wiring the listeners, and
     * chkAddItem switches it.
     */
    private String urlAPI;
    private byte FONT_TYPE;
    /**
     * Static, so one socket is shared across instances and survives the screen being recreated.
     *
     * These are static, so the socket and stream are shared by all instances. Every print helper
     * below writes to this one stream.
     */
    private static BluetoothSocket btsocket;
    /**
     * Add-item controls. The autocomplete row is filled from search results; the quantity and
     * price fields are read when the tick is pressed.
     */
    private EditText addItemQty;
    private AutoCompleteTextView autoCompleteAddItemDesc;
    private LinearLayout addItemLayout;

    /**
     * Built by userDEtails with user, password and company. UpdateDeliveryDeatils and
     * UpdateDeliveryDeatils1 pass it to UploadDataFormat, so userDEtails must run first.
     */
    private UploadBaseReq uploadBaseReq;
    /**
     * Unit price for the added item, limited by DigitsInputFilter to two decimals.
     */
    private EditText itemPrice;

    private JalnevoConstants mConstants;
    /**
     * Item number of the chosen search result; read as item_no when the item is inserted.
     */
    private TextView additemno;
    private TextView itemUom;
    /**
     * addbuttonlinear and checklinear hold the add-item button and its checkbox; alert_dialog
     * hides both after the delivery status is acknowledged.
     */
    private LinearLayout addbuttonlinear;
    /**
     * Passed with mDM_ListView into DeliveryManagementSyncData.
     */
    private TextView lastTimeTv;
    private LinearLayout mtable_total_layout;
    private LinearLayout checklinear;
    /**
     * Tick and untick rows forward their clicks to btnAddTick and btnAddUnTick, making the whole
     * row tappable.
     */
    private LinearLayout layAddTick;
    private LinearLayout layAddUnTick;
    /**
     * Opened in onCreate and replaced by initDatabaseVariables(Activity) and getCompanyAddress;
     * getCompanyAddress closes its own helper in finally.
     */
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database = null;

    /**
     * Holds the last dialog opened by addSignatureDialog or openDialog(View, TextView, String,
     * int); each call replaces it.
     */
    private Dialog dialog;
    private TextView btnAddTick;
    private TextView btnAddUnTick;

    private Calendar myCalendar;
    /**
     * Same database file name that getCompanyAddress passes as a literal; the other openers use
     * Constants.DB_NAME.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private DataBaseManagement dataBaseManagement;

    /**
     * Rebuilt after each upload payload is built, over the database that
     * initDatabaseVariables(Activity) has just reopened.
     */
    private DeliveryManagementData deliveryManagementData;
    private final String dm_default_sortby = "ORDER_NO";

    private boolean sinature_Flag = false;
    /**
     * Base64 of the JPEG signature, set by the dialog's Add button. It starts empty, and Delivered
     * and pre-print stop with a toast while it is empty.
     */
    private String imgEncString = "";
    /**
     * Shared result of the PDF builders, 1 on success and 0 on failure; the async tasks check it
     * in onPostExecute.
     */
    private String ret_res ="";

    /**
     * Addresses with a line break after each comma, built by generatePDF1 and generatePDF3.
     */
    private String bill_addr = "";
    private String cust_addr = "";
    private int preview1 = 0;
    private int email1 = 0;
    /**
     * Full output paths, folder plus file name, for the full invoice, proforma and mini receipt.
     */
    public String pdfUrlPath = "";
    public String pdfUrlPath1 = "";
    public String pdfUrlPath2 = "";
    public String pdfUrlPath3 = "";
    /**
     * Description of the chosen search result; becomes the new line's description in insertvalues.
     */
    private String strSelectedEquipmentPartsName = "";
    private String priceitem = "";
    private String TAG = "Testing123";
    /**
     * Set to 1 once the search text reaches three characters; afterTextChanged searches only while
     * it is 1.
     */
    private String booltxt = "0";
    private String strUpdatedDate = "";
    private String ColumnName1 = "";
    private String ColumnName2 = "";
    private String ColumnName3 = "";
    private String ColumnName4 = "";
    private String ColumnName5 = "";
    private String ImagePath = "";
    /**
     * Multi-line company address built by getCompanyDetails; it stays empty until a successful
     * reply arrives, and generatePDF3 prints it as it is.
     */
    private String remit_to = "";
    /**
     * Created with count 0 so generatePDF3's await returns at once when getCompanyDetails sends no
     * request. getCompanyDetails replaces it with a count-1 latch that either listener releases.
     */
    private CountDownLatch companyAnswered = new CountDownLatch(0);
    private Context context = this;
    /**
     * Blank-line paragraph the PDF builders reuse to push content down.
     */
    private Paragraph nLine;
    private String cust_name;
    private String cust_address;

    /**
     * Builds the screen: reads the static PackSlipDetails record, binds views, opens the database,
     * loads preferences, starts the header clock, loads the logo, wires search, selection and
     * button listeners, then loads the lines and fills the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_receipt);
        // Installs a thread policy that permits everything, so disk and network calls made on the
        // main thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbOpenHelper = new DataBaseHelper(this, Constants.DB_NAME);
        mContext = this;
        // Private preference file used here only for the screen key written on exit.
        sharedPref = mContext.getSharedPreferences("JALNEVO_NEWCASE",
                Context.MODE_PRIVATE);
        sharedit = sharedPref.edit();
        // Order matters: initScreenVariables parses the record's fixed amounts and creates df,
        // initScreenElements binds the views the listeners below use, and initDatabaseVariables
        // opens the database that DeliveryManagementData and getPackListItems need.
        initScreenVariables();
        initScreenElements();
        initDatabaseVariables();
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        // Built after the database opens because it receives the open SQLiteDatabase.
        deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
        companyLogo = preferenceShare.getString("companyLog", "");
        prefUserId = preferenceShare.getString("username", "");
        // Encoded once here, so query strings built from prefUserPassword must not encode it
        // again.
        prefUserPassword = Uri.encode(preferenceShare.getString("password", ""));
        prefCompanyName = preferenceShare.getString("companyname", "");
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
        companyName = (TextView) findViewById(R.id.tv_company_delivery);
        userDateTime = (TextView) findViewById(R.id.tv_company_delivery_date);
        // The header shows the display company name; the second label starts as the user id and is
        // then rewritten each second by the clock thread.
        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);
        // Clock thread stored in the shared JalnevoConstants.thread field. Each second it posts a
        // UI update that shows the user id followed by the current date and time.
        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop tests the shared field, so it checks whichever thread that field
                    // holds at the time. An interrupt during sleep throws InterruptedException,
                    // which is caught and ends run, so onDestroy's interrupt stops it.
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String currentDateTimeString = JalnevoConstants.myDateTime(PackSlipDetailsActivity.this);
                                userDateTime.setText(prefUserId + "  " + currentDateTimeString);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        JalnevoConstants.thread.start();
        // Local reference kept for onDestroy.
        clockThread = JalnevoConstants.thread;

        backbtn = (LinearLayout) findViewById(R.id.back_btn_layout_schedult_activity);
        compLogoImageView = (ImageView) findViewById(R.id.newCompLogo);
        // An empty preference is passed as null rather than an empty string. A failed load clears
        // companyLogo, so the PDF builders then skip the logo download.
        Picasso.with(PackSlipDetailsActivity.this)
                .load(companyLogo.isEmpty() ? null : companyLogo)
                .into(compLogoImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        companyLogo = "";
                    }
                });
        // Back arrow clears the signature, contact and total fields on the shared record, drops
        // the loaded lines, records screen 2 in the private preferences and closes. Unlike
        // onBackPressed it does not hand the record to the database.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackSlipDetails.setSIGNATURE_BASE64_IMAGE("");
                PackSlipDetails.setDELIVERY_NOTES("");
                PackSlipDetails.setCONTACT_NAME("");
                PackSlipDetails.setEMAIL("");
                PackSlipDetails.setCREATE_DATE("");
                PackSlipDetails.setTAX_AMOUNT("");
                PackSlipDetails.setCRV_AMOUNT("");
                PackSlipDetails.setTOTAL_AMOUNT("");
                // Nulled first so setITEMS receives null; the field stays null as the screen
                // closes.
                packList_items = null;
                PackSlipDetails.setITEMS(packList_items);
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("");
                PackSlipDetails.setSIGNATURE_ENABLE("");
                // commit writes synchronously, so the value is stored before finish runs.
                sharedit.putString("Jalnevo_screen", "2");
                sharedit.commit();
                finish();

            }
        });
        /***********************************
         *  Auto Complete Part Search     *
         **********************************/
        autoCompleteAddItemDesc
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        // At three or more characters the box gets a five-character length filter
                        // and the search flag is set; below three the flag clears. Typing bolt
                        // gives length 4, so a search runs and at most one more character can be
                        // typed.
                        if (autoCompleteAddItemDesc.getText().toString()
                                .length() >= 3) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new InputFilter.LengthFilter(5);
                            autoCompleteAddItemDesc.setFilters(fArray);
                            booltxt = "1";
                        } else {
                            booltxt = "0";
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Searches only while the flag is set and the text still has three
                        // characters. It shows a spinner, builds the query from the credentials,
                        // the encoded search text and the record's customer id, and hands the full
                        // URL to CallAPI_GetAddEquipmentPartsData2.
                        if (booltxt.equals("1")) {
                            if (s.toString().length() >= 3) {
                                AVdialog = new AVLoadingIndicatorDialogForMap(
                                        PackSlipDetailsActivity.this);
                                AVdialog.getWindow()
                                        .getDecorView()
                                        .setBackgroundResource(
                                                android.R.color.transparent);
                                AVdialog.getWindow().setDimAmount(0F);
                                AVdialog.setCanceledOnTouchOutside(false);
                                AVdialog.show();
                                // Restores a visible drop-down height; a selection sets it to 0 to
                                // hide the list.
                                autoCompleteAddItemDesc.setDropDownHeight(400);

                                String cust_ID = PackSlipDetails.getCUST_ID();
                                // The customer id is appended without encoding, while the search
                                // text is encoded.
                                commonArguments = "userName="
                                        + prefUserId
                                        + "&userPassword="
                                        + prefUserPassword
                                        + "&companyAcro="
                                        + prefCompanyName
                                        + "&ItemSearchString="
                                        + Uri.encode(autoCompleteAddItemDesc.getText()
                                        .toString()) + "&CustomerNoString=" + cust_ID;

                                String URL = Constants.baseURL +urlAPI+ commonArguments;
                                // The query holds the user's credentials, so only the endpoint is printed
                                System.out.println("URL->" + Constants.baseURL + urlAPI);
                                // That method dismisses this spinner before queueing the request,
                                // so the spinner does not cover the network wait.
                                CallAPI_GetAddEquipmentPartsData2(URL,PackSlipDetailsActivity.this);
                            }
                        }
                    }
                });
        /***********************************
         *  Auto Complete Part Search Item  *
         *           Selection              *
         **********************************/
        autoCompleteAddItemDesc
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Lifts the five-character cap so the full chosen description fits in the
                        // box.
                        InputFilter[] fArray = new InputFilter[1];
                        fArray[0] = new InputFilter.LengthFilter(150);
                        autoCompleteAddItemDesc.setFilters(fArray);

                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                        System.out.println("ITEM_CLICKING - " + position);
                        // position indexes packingList_items directly, which lines up because the
                        // adapter labels were built from that list in the same order.
                        String itemName = (String) parent
                                .getItemAtPosition(position);
                        System.out.println("ITEM_CLICKING - " + itemName);
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items.get(position)
                                        .getBase_uom());
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items
                                        .get(position)
                                        .getConvert_uom());
                        System.out
                                .println("ITEM_CLICKING - "
                                        + packingList_items.get(position)
                                        .getUom_desc());

                        // Unit fields are kept in statics for insertvalues; number, unit and price
                        // go into the add-item row.
                        uom_desc = packingList_items.get(position)
                                .getUom_desc();
                        base_uom = packingList_items.get(position)
                                .getBase_uom();
                        convert_uom = packingList_items.get(position)
                                .getConvert_uom();
                        additemno.setText(packingList_items.get(position).getItem_no());
                        itemUom.setText(packingList_items.get(position).getUom_desc());
                        itemPrice.setText(packingList_items.get(position).getItem_price());
                        // Enables the tick and untick controls that initScreenElements disabled
                        // until a result is chosen.
                        layAddTick.setEnabled(true);
                        btnAddTick.setEnabled(true);
                        layAddUnTick.setEnabled(true);
                        btnAddUnTick.setEnabled(true);
                        // Name and price of the chosen result are kept for the insert and its log
                        // lines.
                        strSelectedEquipmentPartsName = packingList_items.get(position).getItem_desc();
                        priceitem = packingList_items.get(position).getItem_price();
                        autoCompleteAddItemDesc.setText(itemName);
                        // Height 0 hides the drop-down so the setText above does not leave a
                        // visible list.
                        autoCompleteAddItemDesc.setDropDownHeight(0);

                        if (AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    }

                });
        // Loads lines and totals first so setActivityValues can set the select-all box from them.
        packList_items = getPackListItems();
        setActivityValues();

        // Notes open in the custom dialog with a 1000-character limit.
        mEdit_dmd_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, mEdit_dmd_notes, "Enter Notes", 1000);
            }
        });
        mImageViewSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSignatureDialog(PackSlipDetailsActivity.this);

            }
        });
        // Default search endpoint, set after the listeners are wired; the checkbox listener below
        // overrides it.
        urlAPI = "GetCasesItems_New?";

        chkAddItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    urlAPI = "GetCustomerAssociatedItems_V1?";
                }
                else{
                    urlAPI = "GetCasesItems_New?";
                }
            }
        });
        // Shows the add-item row with a fresh search hint and empties the quantity field.
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackSlipDetailsActivity.this.addItemLayout.setVisibility(View.VISIBLE);
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setHint("Search by Name");
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setFocusable(true);
                PackSlipDetailsActivity.this.autoCompleteAddItemDesc.setCursorVisible(true);
                addItemQty.setText("");

            }
        });
    }


    /**
     * Reloads this pack slip's lines from TGIN_DELIVERY_DETL, selected by PACK_SLIP_NO and
     * ORDER_NO and sorted by SR_NO, into packList_items. It resets and rebuilds the quantity, item
     * amount, CRV and tax totals, then updates labels and the adapter. With no rows it returns an
     * empty list and leaves labels and adapter as they were.
     */
    private List<TGIN_DELIVERY_DETL> getPackListItems() {
        // Totals are reset because the loop adds to them; discount, S&H and insurance are left
        // alone.
        total_order_qty = 0;
        total_delivery_qty = 0;
        total_item_amout = 0;
        total_tax = 0;
        total_crv = 0;
        packList_items = null;

        packList_items = new ArrayList<>();
        // The table name is the model's simple class name, so class and table must share a name.
        String tableName = new TGIN_DELIVERY_DETL().getClass().getSimpleName();
        String[] Fields = new String[]{};
        String[] WHERE_CLAUSE_OBJ = new String[]{"PACK_SLIP_NO", "ORDER_NO"};
        String Selection = dataBaseManagement.GetSelectionClause(WHERE_CLAUSE_OBJ);
        String[] selectionArgs = new String[]{PackSlipDetails.getPACK_SLIP_NO(), PackSlipDetails.getORDER_NO()};
        String order = "SR_NO";
        // An empty field list and sort direction are passed through; only the sort column is
        // given.
        Cursor cursor = dataBaseManagement.GetDataFromDB(tableName, Fields, Selection, selectionArgs, order, "");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    TGIN_DELIVERY_DETL packListItem = new TGIN_DELIVERY_DETL();
                    // Each public field of the model is filled from the column of the same name;
                    // fields without a matching column keep their defaults.
                    java.lang.reflect.Field[] fields = packListItem.getClass().getFields();
                    for (java.lang.reflect.Field field : fields) {
                        try {
                            // serialVersionUID and $change are skipped because they are not table
                            // columns.
                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {

                                int columnIndex = cursor.getColumnIndex(field.getName());
                                if (columnIndex != -1) {
                                    // IS_DELIVERABLE is a boolean field: the text true in any case
                                    // sets it, any other text clears it.
                                    if (field.getName().equalsIgnoreCase("IS_DELIVERABLE")) {
                                        String valAsString = cursor.getString(columnIndex);
                                        if (valAsString.equalsIgnoreCase("true")) {
                                            field.set(packListItem, true);
                                        } else {
                                            field.set(packListItem, false);
                                        }
                                    } else {
                                        field.set(packListItem, cursor.getString(columnIndex));
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // The line is added before totals are computed, so a line whose numbers fail
                    // to parse still shows, but its remaining amounts are not summed.
                    packList_items.add(packListItem);
                    try {
                        // Quantities are parsed as integers and price as a double. For PACK_QTY 6,
                        // DELI_QTY 4 and ITEM_PRICE 2.50 this adds 6, 4 and 10.00.
                        total_order_qty = total_order_qty + Integer.parseInt(packListItem.getPACK_QTY());
                        total_delivery_qty = total_delivery_qty + Integer.parseInt(packListItem.getDELI_QTY());
                        total_item_amout = total_item_amout + (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                        // A null CRV_TAX adds nothing and an empty one adds zero; otherwise CRV is
                        // delivered quantity times CRV_TAX, so 4 × 0.05 adds 0.20.
                        if(packListItem.getCRV_TAX()!=null){
                            if(packListItem.getCRV_TAX().isEmpty()){
                                total_crv = total_crv + (Double.parseDouble(packListItem.getDELI_QTY()) * Integer.parseInt("0"));
                            }else {
                                double crv = Double.parseDouble(packListItem.getDELI_QTY()) * Double.parseDouble(packListItem.getCRV_TAX());
                                total_crv = total_crv + crv;
                            }
                        }
                        // Tax applies only when both the record and the line are TAXABLE Y: line
                        // amount times TAX over 100. A line of 10.00 with TAX 8.25 adds 0.825.
                        if (PackSlipDetails.getTAXABLE().equals("Y")) {
                            if (packListItem.getTAXABLE().equals("Y")) {
                                double totalPrice = (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                                total_tax = total_tax + ((totalPrice * Double.parseDouble(PackSlipDetails.getTAX())) / 100);
                            }
                        }
                    } catch (Exception ex) {
                        Log.i(Tag, "Some Error" + ex.getMessage());
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
            // The first load creates the adapter only when rows exist; later loads recreate it on
            // the new list, since packList_items was replaced above.
            if (packListItemAdapter == null) {
                if (packList_items.size() > 0) {
                    setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                    packListItemAdapter = new PackListItemAdapter(mContext, packList_items, deliveryManagementData, PackSlipDetails);
                    mList_Packslip_Items.setAdapter(packListItemAdapter);
                    packListItemAdapter.notifyDataSetChanged();
                }
            } else {
                setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                packListItemAdapter = new PackListItemAdapter(mContext, packList_items, deliveryManagementData, PackSlipDetails);
                mList_Packslip_Items.setAdapter(packListItemAdapter);
                packListItemAdapter.notifyDataSetChanged();
            }
        }
        // Returns the same list this method stored in packList_items.
        return packList_items;
    }


    /**
     * Formats an amount through df and turns the .00 that df gives for zero into 0.00. Other
     * values keep df's output, so 0.75 becomes .75 and 1234.5 becomes 1234.50.
     */
    public String FormmatedDoubleVal(double value) {
        String FormattedString = "0.00";
        if (!df.format(value).equalsIgnoreCase(".00")) {
            return df.format(value);
        } else {
            return FormattedString;
        }
    }

    /**
     * Adds one line to the running totals with the same rules as the load loop: quantities, price
     * times delivered, CRV and tax. Callers reset the totals first. There is no try here, so a
     * non-numeric quantity or price throws to the caller.
     */
    public void caluculateTotals(TGIN_DELIVERY_DETL packListItem) {
        total_order_qty = total_order_qty + Integer.parseInt(packListItem.getPACK_QTY());
        total_delivery_qty = total_delivery_qty + Integer.parseInt(packListItem.getDELI_QTY());
        total_item_amout = total_item_amout + (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));

        if(packListItem.getCRV_TAX()!=null){
            if(packListItem.getCRV_TAX().isEmpty()){
                // An empty CRV_TAX contributes delivered times 0, that is nothing.
                total_crv = total_crv + (Double.parseDouble(packListItem.getDELI_QTY()) * Integer.parseInt("0"));
            }else {
                double crv = Double.parseDouble(packListItem.getDELI_QTY()) * Double.parseDouble(packListItem.getCRV_TAX());
                total_crv = total_crv + crv;
            }
        }
        if (PackSlipDetails.getTAXABLE().equals("Y")) {
            if (packListItem.getTAXABLE().equals("Y")) {
                double totalPrice = (Double.parseDouble(packListItem.getITEM_PRICE()) * Integer.parseInt(packListItem.getDELI_QTY()));
                total_tax = total_tax + ((totalPrice * Double.parseDouble(PackSlipDetails.getTAX())) / 100);
            }
        }
    }

    /**
     * This fills the quantity, subtotal, tax, CRV and final total labels, and keeps the tax and
     * CRV that the saves send. The discount, S&H and insurance labels are set in setActivityValues.
     */
    public void setTotals(int order_qty, int deli_qty,
                          double itemamount,
                          double crv,
                          double tax) {
        // Stored so the next save sends the same tax and CRV shown on screen.
        total_tax = tax;
        total_crv = crv;
        mTotal_order_qty.setText(String.valueOf(order_qty));
        mTotal_deliver_qty.setText(String.valueOf(deli_qty));
        // Amounts are shown as symbol, a space and the FormmatedDoubleVal text.
        mPackslip_SubTotal.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(itemamount));
        mPackslip_Tax.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(tax));
        mPackslip_CRV.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(crv));
        // Final total is items plus S&H, tax, insurance and CRV, minus discount. Example: 100.00 +
        // 5.00 + 8.25 + 2.00 + 0.50 − 3.00 = 112.75.
        final_total__amout = itemamount + total_s_and_h + tax + total_insurance + crv - total_discount;
        mPackslip_Final_Total.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(final_total__amout));
    }


    /**
     * Copies header fields from the record into views, applies price and amount visibility, stamps
     * the date, shows the fixed totals and installs the button listeners. It runs in onCreate and
     * again after an item is added; each run replaces the earlier listeners and re-sets the
     * select-all box.
     */
    private void setActivityValues() {

        mEdit_dmd_notes.setText(PackSlipDetails.getDELIVERY_NOTES());
        mCustomer_Name.setText(PackSlipDetails.getCUST_NAME());

        mOrderNo.setText(PackSlipDetails.getORDER_NO());
        mOrderDate.setText(PackSlipDetails.getORDER_DATE());
        mCustomer_Address.setText(PackSlipDetails.getSHIPTO_ADD());

        mEdit_dmd_name.setText(PackSlipDetails.getCONTACT_NAME());
        mEdit_dmd_email.setText(PackSlipDetails.getEMAIL());

        // Any value other than N, in any case, shows the price column.
        if(PackSlipDetails.getPRICE_SHOW().equalsIgnoreCase("N")){
            mPriceHeader_layout.setVisibility(View.GONE);
        }else{
            mPriceHeader_layout.setVisibility(View.VISIBLE);
        }
        // N hides the amount column and the totals table together.
        if(PackSlipDetails.getAMOUNT_SHOW().equalsIgnoreCase("N")){
            mAmountHeader_layout.setVisibility(View.GONE);
            mtable_total_layout.setVisibility(View.GONE);
            mtable_total_layout.setVisibility(View.GONE);
        }else{
            mAmountHeader_layout.setVisibility(View.VISIBLE);
            mtable_total_layout.setVisibility(View.VISIBLE);
            mtable_total_layout.setVisibility(View.VISIBLE);
        }

        // Formatted as MM/dd/yyyy hh:mm with AM or PM in the US locale, then followed by the
        // string from JalnevoConstants.myDateTime1.
        myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa",
                Locale.US);
        String dateString = JalnevoConstants.myDateTime1(context);

        mEdit_dmd_date.setText(sdf.format(myCalendar.getTime()) + " " + dateString);

        mEdit_dmd_email.setText(PackSlipDetails.getEMAIL());

        // These three come from initScreenVariables and do not change on this screen.
        mPackslip_Total_Discount.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_discount));
        mPackslip_Total_S_AND_H.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_s_and_h));
        mPackslip_Total_Insurance.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(total_insurance));


        // Email builds the full invoice PDF named after the current invoiceNo and, on success,
        // hands it to SendEmailActivity. invoiceNo is whatever the last delivery reply set, so the
        // file name depends on an earlier upload.
        mBtn_Email_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                preview2 = 0;
                email2 = 1;

                // With invoiceNo "1001" the file is ".../Jalnevo/pdf/DeliveryInvoice_1001.pdf"
                // under external storage.
                mypath1 = "DeliveryInvoice_" + invoiceNo + ".pdf";


                // The external-storage folder is joined with the file name into pdfUrlPath;
                // generatePDF1 creates the folder itself.
                filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                File file1 = new File(filePath1);

                pdfUrlPath = filePath1 + mypath1;

                // generatePDF1 runs off the main thread; onPostExecute reads email2 to pick the
                // email step.
                generatePDFAsync generatePDFAsync = new generatePDFAsync();
                generatePDFAsync.execute();
            }
        });

        // Pre-print clears invoiceNo, checks delivered total, name and signature in that order,
        // then shows AVdialog1 and starts Save_And_Sync1, whose reply leads to the proforma PDF.
        mBtn_Pre_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                preview2 = 1;
                email2 = 0;
                invoiceNo = "";
                // Reads the delivered total back from its label; setTotals writes it as an
                // integer, so the parse succeeds.
                int total_delivery_qty = Integer.parseInt(mTotal_deliver_qty.getText().toString());

                if(total_delivery_qty==0){
                    Toast.makeText(mContext,"Delivery qty should be one.", Toast.LENGTH_SHORT).show();
                }else {
                    if (mEdit_dmd_name.getText().toString().equals("") || mEdit_dmd_name.getText().toString().equals(null)) {
                        Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                    } else if (imgEncString.equals("") || imgEncString.equals(null)) {
                        Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // AVdialog1 stays up until the proforma reply dismisses it and starts the
                        // PDF task.
                        AVdialog1 = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
                        AVdialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        AVdialog1.getWindow().setDimAmount(0.0f);
                        AVdialog1.setCanceledOnTouchOutside(false);
                        AVdialog1.show();
                        Save_And_Sync1();
                    }
                }
            }
        });

        // Print dims and disables itself, then builds the full invoice with preview2 set so the
        // task opens a viewer.
        mBtn_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBtn_Print_Invoice.setEnabled(false);
                mBtn_Print_Invoice.setAlpha(0.5f);
                mBtn_Print_Invoice.setClickable(false);
                preview2 = 1;
                email2 = 0;

                try {
                    mypath1 = "DeliveryInvoice_" + invoiceNo + ".pdf";


                    filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                    File file1 = new File(filePath1);

                    pdfUrlPath = filePath1 + mypath1;

                    generatePDFAsync generatePDFAsync = new generatePDFAsync();
                    generatePDFAsync.execute();
                    // Re-enabled right after the task is queued, because execute returns without
                    // waiting for the build.
                    mBtn_Print_Invoice.setEnabled(true);
                    mBtn_Print_Invoice_mobile.setEnabled(true);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Mobile print builds the narrow receipt in the minipdf folder, named after invoiceNo, and
        // sends it to the print service.
        mBtn_Print_Invoice_mobile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                mypath3 = "DeliveryInvoice_" + invoiceNo + ".pdf";
                System.out.println("New file name - " + mypath3);
                filePath3 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
                pdfUrlPath3 = filePath3 + mypath3;
                generatePDFAsync3 generatePDFAsync3 = new generatePDFAsync3();
                generatePDFAsync3.execute();
            }
        });

        // The checkbox starts from CheckAnyItem(); its clicks then set items as described
        // below.
        mAll_Chk_deliverable.setChecked(CheckAnyItem());

        // Save button with two modes. Labelled COMPLETE, it leaves the screen with MyScreen 1 and
        // screen key 2. Otherwise it checks delivered total, signature and name in that order,
        // asks for confirmation and then saves and uploads.
        mBtn_Delivered.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cleared so the delivery reply supplies the invoice number that print and email
                // use later.
                invoiceNo="";
                if (mBtn_Delivered.getText().equals("COMPLETE")) {
                    JalnevoConstants.MyScreen = 1;
                    sharedit.putString("Jalnevo_screen", "2");
                    sharedit.commit();
                    finish();
                } else {
                    int total_delivery_qty = Integer.parseInt(mTotal_deliver_qty.getText().toString());

                    if(total_delivery_qty==0){
                        Toast.makeText(mContext,"Item shoud have atleast 1 delivery quantity", Toast.LENGTH_SHORT).show();
                    }else if (imgEncString.equals("") || imgEncString.equals(null)) {
                        Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mEdit_dmd_name.getText().toString().equals("") || mEdit_dmd_name.getText().toString().equals(null)) {
                            Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                        } else {

                            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                            alert.setTitle("CONFIRM DELIVERY");
                            // With 12 in the delivered label the prompt reads Received total 12
                            // quantity?
                            alert.setMessage("Received total " + mTotal_deliver_qty.getText().toString() + " quantity?");
                            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // This spinner is dismissed by savePackSlips when offline, or
                                    // by the upload reply handler when it shows the status alert.
                                    AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
                                    AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                    AVdialog.getWindow().setDimAmount(0.0f);
                                    AVdialog.setCanceledOnTouchOutside(false);
                                    AVdialog.show();

                                    // Switches to COMPLETE mode, so the next press only leaves the
                                    // screen.
                                    mBtn_Delivered.setText("COMPLETE");
                                    // ButtonVisible_AndDisable only shows and grays each button;
                                    // the setEnabled(true) calls below keep all three usable.
                                    ButtonVisible_AndDisable(mBtn_Email_Invoice);
                                    ButtonVisible_AndDisable(mBtn_Print_Invoice);
                                    ButtonVisible_AndDisable(mBtn_Print_Invoice_mobile);

                                    mBtn_Email_Invoice.setEnabled(true);
                                    mBtn_Print_Invoice.setEnabled(true);
                                    mBtn_Print_Invoice_mobile.setEnabled(true);

                                    mBtn_Delivered.setEnabled(true);

                                    mBtn_Delivered.setVisibility(View.VISIBLE);
                                    mBtn_Email_Invoice.setVisibility(View.VISIBLE);
                                    mBtn_Print_Invoice.setVisibility(View.VISIBLE);
                                    mBtn_Print_Invoice_mobile.setVisibility(View.VISIBLE);

                                    // Pre-print and item adding are hidden once delivery is
                                    // confirmed.
                                    mBtn_Pre_Print_Invoice.setVisibility(View.GONE);
                                    addItemLayout.setVisibility(View.GONE);

                                    // Runs after the UI switch, so the buttons change before the
                                    // save and upload start.
                                    Save_And_Sync();
                                }
                            });
                            alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });

                            AlertDialog alertDialog = alert.create();
                            alertDialog.show();
                            // Called after show, since AlertDialog creates its buttons only then;
                            // changeRedButton also checks for null.
                            changeRedButton(alertDialog);
                        }
                    }
                }
            }
        });

        // Select-all click resets running totals, applies the box state to each line, saves each
        // line and redraws totals after each step.
        mAll_Chk_deliverable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                total_order_qty = 0;
                total_delivery_qty = 0;

                total_item_amout = 0.0;
                total_tax = 0.0;
                total_crv = 0.0;

                // Set each item's deliverable state to the checkbox's and recompute totals
                for (int i = 0; i < packList_items.size(); i++) {

                    // Checking makes every undeliverable item deliverable and leaves the
                    // deliverable ones as they are; unchecking makes every item undeliverable.
                    if (packList_items.get(i).IS_DELIVERABLE() == false && mAll_Chk_deliverable.isChecked()) {

                        packList_items.get(i).setIS_DELIVERABLE(true);

                        // Pack quantity 0 delivers 1; otherwise the whole pack quantity, so 6
                        // packed becomes 6 delivered.
                        if (packList_items.get(i).getPACK_QTY().equals("0")) {
                            packList_items.get(i).setDELI_QTY("1");
                        } else {
                            packList_items.get(i).setDELI_QTY(packList_items.get(i).getPACK_QTY());
                        }

                    } else if (!mAll_Chk_deliverable.isChecked()) {
                        // Unchecking sets each line to 0 delivered and not deliverable.
                        packList_items.get(i).setDELI_QTY("0");
                        packList_items.get(i).setIS_DELIVERABLE(false);
                    }
                    // DIFF_QTY is packed minus delivered: 6 packed and 6 delivered give 0; after
                    // unchecking, 6 − 0 gives 6.
                    packList_items.get(i).setDIFF_QTY(String.valueOf(Integer.parseInt(packList_items.get(i).getPACK_QTY()) - Integer.parseInt(packList_items.get(i).getDELI_QTY())));
                    // Adds this line to the totals reset above, so after the last line they cover
                    // the whole list.
                    caluculateTotals(packList_items.get(i));

                    // Each item is saved as soon as it is set, so the stored rows match the
                    // screen even if a later item fails.
                    deliveryManagementData.insertDeliveryDetl(packList_items.get(i));

                    // Called inside the loop, so labels update per line and the last call shows
                    // the complete totals.
                    setTotals(total_order_qty, total_delivery_qty, total_item_amout,total_crv,total_tax);
                    // Needs the adapter that getPackListItems creates for a non-empty list.
                    packListItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the A4 invoice at filepath from the static reply strings, the delivery reply lines in
     * packingList_items and the notes and name views. Returns 1 or 0, also stored in ret_res, and
     * sets isPdfCreated on success. It runs in generatePDFAsync's background step, and with a logo
     * it downloads the image from companyLogo.
     */
    public String generatePDF1(String filepath) {

        // Creates the pdf folder; callers pass a filepath inside it, so the FileOutputStream below
        // can open the file.
        String path = Environment.getExternalStorageDirectory().toString();
        File dir = new File(path + "/Jalnevo/pdf/");
        dir.mkdirs();
        Font fb = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
        Font tfb = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
        Font smallBold = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        Font smallBold1 = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Font redcolor = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD);
        Font graycolor = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
        Document document = new Document(PageSize.A4);

        document.setPageSize(PageSize.A4);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            // getSubTotal sums the reply lines before anything is written; a missing or
            // non-numeric sub total throws into the catch below and the result is 0.
            String subTotal = getSubTotal(packingList_items);
            PdfWriter.getInstance(document, new FileOutputStream(filepath));
            document.open();

            PdfPTable table;
            PdfPCell cell;
            if (!companyLogo.equals("")) // with logo
            {
                // One company name gets a 150 × 120 logo, others 200 × 100; scaleAbsolute runs
                // after scalePercent and sets the final size.
                if (company.contains("DENVER"))
                {
                    Image img = Image.getInstance(new URL(companyLogo));
                    img.setAlignment(Image.TEXTWRAP);
                    img.scalePercent(60);
                    img.scaleAbsolute(150f, 120f);
                    document.add(img);

                } else
                    {
                        Image img = Image.getInstance(new URL(companyLogo));
                        img.setAlignment(Image.TEXTWRAP);
                        img.scalePercent(60);
                        img.scaleAbsolute(200f, 100f);
                        document.add(img);
                    }

            } else

            {

                // Without a logo a blank cell of four line breaks takes its place, keeping the
                // title at a similar height.
                float cellWidth = 2f;

                table = new PdfPTable(new float[]{cellWidth});
                table.setWidthPercentage(60);
                cell = new PdfPCell();
                cell = new PdfPCell(new Phrase("\n\n\n\n", fb));
                cell.setBorder(Rectangle.NO_BORDER);
                document.add(cell);


            }

            // Single-cell title table, 40% wide and pushed to the right.
            table = new PdfPTable(1);

            table.setWidthPercentage(40);
            table.setSpacingAfter(5f);
            table.setSpacingBefore(20f);

            cell = new PdfPCell();
                cell = new PdfPCell(new Phrase("INVOICE\n", fb));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);

            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
                document.add(table);


            String currDate = "";
            // Today's date in month/day/year form, not the order date.
            currDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());


            table = new PdfPTable(new float[]{2f,2f});
            table.setSpacingBefore(5f);
            table.setWidthPercentage(40);

            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(new PdfPCell(new Phrase("DATE", smallBold1)));
            table.addCell(new PdfPCell(new Phrase("INVOICE #", smallBold1)));
            // The first row is the header; getRow(0) and getRow(1) are fetched after their cells
            // exist so they can be centred.
            table.setHeaderRows(1);

            PdfPCell[] cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            table.addCell(new PdfPCell(new Phrase(currDate, smallBold1)));
            table.addCell(new PdfPCell(new Phrase(invoiceNo, smallBold1)));

            PdfPCell[] cells1 = table.getRow(1).getCells();
            for(int j=0;j<cells1.length;j++){
                cells1[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            document.add(table);

            // Four blank lines separate the header block from the addresses.
            nLine = new Paragraph();
            nLine.add("\n\n\n\n");
            document.add(nLine);


            //-------------------------------------- address------------------------------


                table = new PdfPTable(new float[]{2f,2f});
                table.setSpacingBefore(20f);
                table.setWidthPercentage(100);
                table.setHorizontalAlignment(Element.ALIGN_RIGHT);

                cell = new PdfPCell();
                table.addCell(new PdfPCell(new Phrase("Bill To :", smallBold1)));
                table.addCell(new PdfPCell(new Phrase("Ship To :", smallBold1)));
                table.setHeaderRows(1);
                cells = table.getRow(0).getCells();
                for(int j=0;j<cells.length;j++){
                    cells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
                }

                String bill_add=billAddress;
               String  cust_add=shipAddress;
                // Each comma is followed by a line break, so an address written as A, B, C prints
                // on three lines.
                cust_addr= cust_add.replaceAll("[,]", ",\n");
                bill_addr=bill_add.replaceAll("[,]", ",\n");

                cell = new PdfPCell();
               cell = new PdfPCell(new Phrase("" + bill_addr, smallBold1));
                cell.setPaddingTop(12);
                cell.setPaddingBottom(12);
               table.addCell(cell);


            cell = new PdfPCell(new Phrase("" + cust_addr, smallBold1));
            cell.setPaddingTop(12);
            cell.setPaddingBottom(12);


                table.addCell(cell);

            // Row 1 holds the two address cells; both are left-aligned.
            PdfPCell[] cells3 = table.getRow(1).getCells();
            for(int j=0;j<cells3.length;j++){
                cells3[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }
            document.add(table);


            //-------------------------------------- Ordered details------------------------------------

            table = new PdfPTable(new float[]{1f,1f,2f,1f});
            // Order details table with column weights 1:1:2:1 for PO number, terms, accounts
            // manager and pack slip number.
            table.setSpacingBefore(5f);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("P.O #", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("TERMS", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("PACK SLIP #", Element.ALIGN_CENTER)));

            table.setHeaderRows(1);

            cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }

            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(CustPONo, Element.ALIGN_LEFT)));
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(termsID, Element.ALIGN_LEFT)));
            table.addCell(new PdfPCell(JalnevoConstants.tableCell(accountsManager, Element.ALIGN_LEFT)));

                // The pack slip cell draws bottom, right and left borders only.
                PdfPCell comp_name = new PdfPCell(JalnevoConstants.tableCell(packSlipNo, Element.ALIGN_LEFT));
                    comp_name.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.LEFT);
                    table.addCell(comp_name);

            PdfPCell[] cells2 = table.getRow(1).getCells();
            for(int j=0;j<cells2.length;j++){
                cells2[j].setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            // Four empty cells with bottom borders close the details box as a second data row.
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);

            document.add(table);


            // items
            table = new PdfPTable(new float[] { 3f,4f, 2f,2f,2f,2f,2f});
            // Item table with weights 3:4:2:2:2:2:2 across seven columns.
            table.setSpacingBefore(5f);
            table.setWidthPercentage(100);
            table.setHorizontalAlignment(Element.ALIGN_RIGHT);

            cell = new PdfPCell();
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM CODE", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("U/M", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("ORDERED", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("DELIVERED", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("PRICE", Element.ALIGN_CENTER)));
            table.addCell(new PdfPCell(JalnevoConstants.tableHeaderCell("AMOUNT", Element.ALIGN_CENTER)));


            table.setHeaderRows(1);
            cells = table.getRow(0).getCells();
            for(int j=0;j<cells.length;j++){
                cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
            }


            // One row per reply line: code, description, unit, ordered (packing quantity),
            // delivered (Qty), price and amount. Cells draw side borders only, so the rows read as
            // one block.
            for (int j = 0; j < packingList_items.size(); j++) {
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getItem_no(), Element.ALIGN_LEFT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getItem_desc(), Element.ALIGN_LEFT));
                cell.setBorder(4 | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getUom_desc(), Element.ALIGN_LEFT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                cell = new PdfPCell(JalnevoConstants.tableCell(packingList_items.get(j).getPacking_qty(), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);
                cell = new PdfPCell(JalnevoConstants.tableCell("" + packingList_items.get(j).getQty(), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                cell = new PdfPCell(JalnevoConstants.tableCell("$ " + currencyFormat(packingList_items.get(j).getItem_price() ), Element.ALIGN_RIGHT));
                cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                table.addCell(cell);

                    // Amount is delivered quantity times price as doubles, then formatted: 3 ×
                    // 4.50 gives 13.5, printed as 13.50.
                    double total = Double.parseDouble(packingList_items.get(j).getQty()) *
                            Double.parseDouble(packingList_items.get(j).getItem_price());

                    cell = new PdfPCell(JalnevoConstants.tableCell("$ " + currencyFormat( String.valueOf(total)), Element.ALIGN_RIGHT));
                    cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
                    table.addCell(cell);


                // Row j + 1 because row 0 is the header. The inner loop sets the same seven
                // alignments on each pass, so one pass would give the same result.
                PdfPCell[] theCells = table.getRow(j + 1).getCells();
                for (int i = 0; i < theCells.length; i++) {
                    theCells[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[1].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[2].setHorizontalAlignment(Element.ALIGN_LEFT);
                    theCells[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[5].setHorizontalAlignment(Element.ALIGN_RIGHT);
                    theCells[6].setHorizontalAlignment(Element.ALIGN_RIGHT);


                }
            }


            // Seven blank cells with bottom borders close the item table.
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);

            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            table.addCell(cell);
            cell = new PdfPCell(new Phrase("\n", smallBold1));
            cell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);

            table.addCell(cell);

            document.add(table);


            //------------Footer---------

            table = new PdfPTable(9);
            // Footer grid of nine columns filled left to right: a signer or date label, then label
            // and amount cells for the money totals.
            table.setWidthPercentage(100);
            table.setSpacingBefore(5f);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);

            System.out.println("TESTING PDF - 11");
            // String.valueOf of a String yields the same text.
            String subTotal1 = String.valueOf(subTotal);
            System.out.println("TESTING PDF - 11"+subTotal1);

                // The left column lists who ordered, who delivered (the logged-in user id), who
                // received (the name field) and the reply's order date.
                table.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  " +orderedBy, Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCellwithTop1(is_currencySymbol +" "+currencyFormat(subTotal1), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(discountAmount), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  " + prefUserId, Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell("S & H", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(shippingAmount), Element.ALIGN_RIGHT));
              table.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(insureAmount), Element.ALIGN_RIGHT));

            table.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  " + mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell("Sales Tax", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol + " " +currencyFormat(taxAmount), Element.ALIGN_RIGHT));
              table.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV", Element.ALIGN_LEFT));
              table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(crvAmount), Element.ALIGN_RIGHT));

            table.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  " + orderedDate, Element.ALIGN_LEFT));

            // Sugar fee row only when a positive amount applies
            if (new BigDecimal(sugarTaxAmount).compareTo(new  BigDecimal("0.00")) > 0) {
                table.addCell(JalnevoConstants.tableFotterCell("Sugar Fee", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(sugarTaxAmount), Element.ALIGN_RIGHT));

            } else {
                // Blank cells keep the grid aligned when there is no sugar fee.
                table.addCell(JalnevoConstants.tableFotterCell("", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell2("\n", Element.ALIGN_RIGHT));

            }

            // Total prints the reply's AMOUNT unchanged; this builder does not add the parts up.
            table.addCell(JalnevoConstants.tableFotterCellnewSecond("Total", Element.ALIGN_LEFT));
            table.addCell(JalnevoConstants.tableFotterCell2(is_currencySymbol +" "+currencyFormat(totalAmount), Element.ALIGN_RIGHT));

                table.addCell(JalnevoConstants.tableFotterCellhrow1("Received By (Sign) :", Element.ALIGN_LEFT));

                // Signature image cell built from ImageURL.
                table.addCell(JalnevoConstants.tableFotterCellhrowNew(" ", Element.ALIGN_CENTER, ImageURL));

            table.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits", Element.ALIGN_LEFT));

            table.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol +" "+currencyFormat(paidCredit), Element.ALIGN_RIGHT));

            table.addCell(JalnevoConstants.tableFotterCellEmpty("", Element.ALIGN_LEFT));

                // Paid/Credits and Amount Due come straight from the reply's PAID and AMOUNT_DUE.
                table.addCell(JalnevoConstants.tableFotterCell7("Amount Due", Element.ALIGN_LEFT));
                table.addCell(JalnevoConstants.tableFotterCell8(is_currencySymbol + " " + currencyFormat(amountDue), Element.ALIGN_RIGHT));

            document.add(table);

            // Notes box 55% wide on the left: a label cell, then the notes text.
            PdfPTable table1 = new PdfPTable(1);
            table1.setWidthPercentage(55);
            table1.setHorizontalAlignment(Element.ALIGN_LEFT);
            PdfPCell cell_notes = new PdfPCell();
            cell_notes.setHorizontalAlignment(Element.ALIGN_LEFT);

            Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
            PdfPCell a = new PdfPCell(new Phrase("Notes : ", font));
            a.setBorder(Rectangle.NO_BORDER);
            table1.addCell(a);

            a = new PdfPCell(new Phrase("" + mEdit_dmd_notes.getText().toString(), font));
            a.setBorder(Rectangle.NO_BORDER);
            table1.addCell(a);

            document.add(table1);


            // The document is closed before the success flags are set, so 1 means a complete file
            // was written.
            document.close();
            isPdfCreated = true;
            ret_res = "1";

        } catch (Exception e) {
            // Any failure, including a bad number or a failed logo download, yields 0; the
            // document is still closed.
            ret_res = "0";
            document.close();
            Log.i("", "Exception Creating Error - " + e);
        }

        return ret_res;
    }


    /**
     * Sums each PackingSlip's sub total as a double and returns it through string concatenation,
     * so 12.5 and 7.5 give 20.0, which currencyFormat later prints as 20.00. An empty list gives
     * 0.0; a null or non-numeric sub total throws.
     */
    private String getSubTotal(ArrayList<PackingSlip> packingList_items) {
        double subTotal = 0;
        for (int k = 0; k < packingList_items.size(); k++) {
            subTotal += Double.parseDouble(packingList_items.get(k).getSub_total());

        }

        return "" + subTotal;

    }

    /**
     * Counts deliverable lines and returns true only when the count equals the list size. An empty
     * list therefore gives true, and one undeliverable line out of five gives false.
     */
    private boolean CheckAnyItem() {
        boolean resVal = false;
        int k=0;
        for (int i = 0; i < packList_items.size(); i++) {
            if (packList_items.get(i).IS_DELIVERABLE() ){
                k++;
            }
        }
        if (k == packList_items.size())
            resVal=true;
        return resVal;
    }

    /**
     * JPEG has no transparency, so the signature is drawn over a white canvas first and
     * transparent areas come out white. Quality is 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * mkdirs also returns false when the folder already exists, so the log line appears on later
     * saves too.
     */
    private File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Saves the signature as a JPEG in the public pictures folder and asks the media scanner to
     * index it. The name passed here holds no format specifier, so String.format leaves it as is
     * and ignores the time argument: pack slip PS100 becomes PS100.jpg, and a later save for the
     * same slip writes the same file.
     */
    protected File addJpgSignatureToGallery(Bitmap signature, String filename) {
        File photo = null;
        try {
            photo = new File(getAlbumStorageDir("SignaturePad"), String.format(filename + ".jpg", System.currentTimeMillis()));
            System.out.println("gettingphotopath" + photo);

            saveBitmapToJPG(signature, photo);

            scanMediaFile(photo);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }
    /**
     * Shows the button and tints it gray with MULTIPLY; it does not change whether the button is
     * enabled.
     */
    private void ButtonVisible_AndDisable(Button btn)
    {
        btn.setVisibility(View.VISIBLE);
        btn.getBackground().setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Enable and disable helpers swap between the normal and disabled field backgrounds; the
     * EditText versions also toggle setEnabled.
     */
    private void LinerLayoutEnable(LinearLayout layout)
    {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }
    private void EditTextEnable(EditText editText)
    {
        editText.setEnabled(true);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }
    private void LinerLayoutDisable(LinearLayout layout)
    {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }
    private void EditTextDisable(EditText editText)
    {
        editText.setEnabled(false);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }

    /**
     * Broadcasts a media scan for the file so gallery apps list it.
     */
    private void  scanMediaFile( File profileImageFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(profileImageFile);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Copies the screen's signature, notes, contact, date and totals onto the shared record, sets
     * the invoice flags, hands it to insertDeliveryMast and starts the upload through
     * savePackSlips. null is passed for the list view and time label that the sync step receives.
     */
    private void Save_And_Sync() {
        if (imgEncString != null) {
            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgEncString);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());
            // Amounts go through df, so 0.5 is stored as .50.
            PackSlipDetails.setTAX_AMOUNT(df.format(total_tax));
            PackSlipDetails.setCRV_AMOUNT(df.format(total_crv));
            PackSlipDetails.setTOTAL_AMOUNT(df.format(final_total__amout));
            PackSlipDetails.setITEMS(packList_items);
            mConstants = new  JalnevoConstants();
            // Both saves ask for the invoice with the lines; an offline save leaves TEMP_INVOICE
            // empty until it goes up.
            if(JalnevoConstants.isNetworkAvailable(this))
            {
                PackSlipDetails.setTEMP_INVOICE("Y");
                PackSlipDetails.setCREATE_INVOICE("Y");
            }
            else {
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("Y");
            }
            // SIGNATURE_ENABLE Y distinguishes this save from Save_And_Sync1, which stores N.
            PackSlipDetails.setSIGNATURE_ENABLE("Y");
            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            savePackSlips(PackSlipDetailsActivity.this, PackSlipDetailsActivity.this, null, null);
        }
        else
        {
            Toast.makeText(mContext, "Unable to store the signature", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * JPEG at quality 70; used for the stored Base64 signature and the proforma upload.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * Colours the positive button red with white text; the null check covers a dialog whose
     * buttons do not exist yet.
     */
    private void changeRedButton(AlertDialog prompt) {
        Button btnYes = prompt.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnYes != null) {
            btnYes.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            btnYes.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Enables the button and tints it blue with MULTIPLY.
     */
    private void ButtonEnable(Button btn) {
        btn.setEnabled(true);
        btn.getBackground().setColorFilter(Color.parseColor("#3a52b5"), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Opens the database, tries once more if the first handle is closed, and wraps it in
     * DataBaseManagement for the queries.
     */
    private void initDatabaseVariables() {
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }
    /**
     * Needs PackSlipDetails set. The record's discount, freight and insurance strings must parse
     * as doubles; an empty or null one throws and onCreate stops here.
     */
    private void initScreenVariables() {

        // df is created before any total is formatted.
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
        packList_items = new ArrayList<>();
        total_discount = Double.parseDouble(PackSlipDetails.getDISCOUNT_AMOUNT());
        total_s_and_h    =     Double.parseDouble(PackSlipDetails.getFREIGHT_AMOUNT());
        total_insurance    =     Double.parseDouble(PackSlipDetails.getINSURE_AMOUNT());

    }
    private void initScreenElements() {
        mCustomer_Name = (TextView) findViewById(R.id.txt_dm_cust_Name);
        mCustomer_Address = (TextView) findViewById(R.id.txt_dm_custAdd);

        mOrderNo = (TextView) findViewById(R.id.txt_dm_order_no);
        mOrderDate = (TextView) findViewById(R.id.txt_dm_order_date);
        mList_Packslip_Items = (ListView) findViewById(R.id.list_packslip_items);

        mTotal_order_qty = (TextView) findViewById(R.id.total_order_qty);
        mTotal_deliver_qty = (TextView) findViewById(R.id.total_deliver_qty);
        mTotal_item_amout = (TextView) findViewById(R.id.total_item_price);

        mEdit_dmd_notes = (TextView) findViewById(R.id.text_dmd_notes);
        mEdit_dmd_name = (EditText) findViewById(R.id.edit_dmd_name);
        mEdit_dmd_email = (EditText) findViewById(R.id.edit_dmd_email);
        mEdit_dmd_date = (EditText) findViewById(R.id.edit_dmd_date);

        mPackslip_SubTotal = (TextView) findViewById(R.id.packslip_subTotal);
        mPackslip_Tax = (TextView) findViewById(R.id.packslip_tax);
        mPackslip_CRV = (TextView) findViewById(R.id.packslip_crv);
        mPackslip_Final_Total = (TextView) findViewById(R.id.packslip_final_total);
        mPackslip_Total_Discount = (TextView) findViewById(R.id.packslip_total_discount);
        mPackslip_Total_S_AND_H = (TextView) findViewById(R.id.packslip_s_and_h);
        mPackslip_Total_Insurance = (TextView) findViewById(R.id.packslip_insurance);
        mClearSign = (ImageView) findViewById(R.id.clear_sign);

        mBtn_Email_Invoice = (Button) findViewById(R.id.btn_email_invoice);
        mBtn_Print_Invoice = (Button) findViewById(R.id.btn_print_invoice);
        mBtn_Print_Invoice_mobile = (Button) findViewById(R.id.btn_print_invoice_mobile);
        mBtn_Pre_Print_Invoice = (Button) findViewById(R.id.btn_pre_print_invoice);
        mBtn_Delivered = (Button) findViewById(R.id.btn_save_invoice);
        Contact_Info_layout = (LinearLayout) findViewById(R.id.contact_info_layout);
        mPriceHeader_layout = (LinearLayout) findViewById(R.id.top_price_layout);
        mAmountHeader_layout = (LinearLayout) findViewById(R.id.top_amout_layout);
        mtable_total_layout = (LinearLayout) findViewById(R.id.table_total_layout);

        mSignature_send  = (CheckBox) findViewById(R.id.chk_send_signature);
        mImageViewSignatureImage = (ImageView) findViewById(R.id.signature_image_view_packslip);
        mAll_Chk_deliverable  = (CheckBox) findViewById(R.id.Chk_all_deliverable);
        chkAddItem        =  (CheckBox) findViewById(R.id.chk_deli_add_items);
        btnAddItem = (Button) findViewById(R.id.btn_delivery_add_item);

        addItemLayout = (LinearLayout) findViewById(R.id.add_item_pack_slip_details);
        // The add-item row stays hidden until the add button is pressed.
        addItemLayout.setVisibility(View.GONE);
        autoCompleteAddItemDesc = (AutoCompleteTextView) findViewById(R.id.autocompleteadditemdesc);
        additemno = (TextView) findViewById(R.id.additem_item_no);
        itemUom = (TextView) findViewById(R.id.ps_item_uom);
        itemPrice = (EditText) findViewById(R.id.edit_dmd_item_price);


        // DECIMAL_DIGITS limits the price to two decimal places.
        final int DECIMAL_DIGITS = 2;
        itemPrice.setFilters(new InputFilter[]{new DigitsInputFilter(5, DECIMAL_DIGITS, Double.POSITIVE_INFINITY)});
        layAddTick = (LinearLayout) findViewById(R.id.lay_add_item_tick);
        btnAddTick = (TextView) findViewById(R.id.btn_add_item_tick);
        layAddUnTick = (LinearLayout) findViewById(R.id.lay_add_item_untick);
        btnAddUnTick = (TextView) findViewById(R.id.btn_add_item_untick);
        addItemQty = (EditText) findViewById(R.id.add_item_deliver_qty);

        // Tick stays disabled until a search result is chosen.
        layAddTick.setEnabled(false);
        btnAddTick.setEnabled(false);
        checklinear   = (LinearLayout) findViewById(R.id.linier_chk_deli_add_items);
        addbuttonlinear   = (LinearLayout) findViewById(R.id.linear_btn_delivery_add_item);

        // Asks for the soft keyboard to be visible when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        layAddTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddTick.performClick();
            }
        });
        // Add-item tick. Checks name, quantity and price in that order, rejecting empty text or
        // exactly 0, so 0.0 passes. Then it inserts the line, reloads lines and header, and clears
        // and hides the row.
        btnAddTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemname     = autoCompleteAddItemDesc.getText().toString();
                String itemqty      = addItemQty.getText().toString();
                String itemprice    = itemPrice.getText().toString();
                System.out.println("ITEMPRICE - "+itemprice);
                if (itemname.equals("")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Item name should not be empty");
                } else if (itemqty.equals("") || itemqty.equals("0")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Enter valid delivery quantity");
                } else if (itemprice.equals("") || itemprice.equals("0")) {
                    JalnevoConstants.showToast(PackSlipDetailsActivity.this, "Enter valid item price");
                }else
                {
                    try{

                        // Toggle the soft keyboard away if it is currently shown
                        if (keyboardShown(autoCompleteAddItemDesc.getRootView())) {
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                if(imm != null){
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String orderno      = PackSlipDetails.getORDER_NO();
                        Log.i(TAG,orderno);
                        String delivery_no = PackSlipDetails.getPACK_SLIP_NO();
                        uom_desc = itemUom.getText().toString();
                        // These are overwritten when getPackListItems resets and recomputes the
                        // totals below.
                        total_order_qty = Integer.parseInt(addItemQty.getText().toString());
                        total_delivery_qty = Integer.parseInt(addItemQty.getText().toString());
                        Log.i(TAG,delivery_no);
                        Log.i(TAG,"UOM_DESC - "+uom_desc);
                        Log.i(TAG,strSelectedEquipmentPartsName);
                        Log.i(TAG,priceitem);
                        Log.i("ITEM_PRICE",itemprice);
                        String item_no      = additemno.getText().toString();
                        // The new item is stored as the next line of the pack slip
                        int item_line_no    = packList_items.size()+1;
                        // Arguments follow insertvalues' order: the picked description, item
                        // number, quantity, price and the unit strings from the search appear
                        // among zeros and empty strings.
                        dbOpenHelper.insertvalues(orderno, delivery_no, item_line_no, "", "", "", strSelectedEquipmentPartsName, item_no, 0, total_delivery_qty, 0, itemprice, "", "", "", "N", uom_qty, uom_desc, base_uom, convert_uom, "Y");
                        // The reload picks up the inserted row and recomputes totals;
                        // setActivityValues then refreshes header views and re-installs the
                        // listeners.
                        packList_items = getPackListItems();
                        setActivityValues();
                        // Runs after the reload and uses the first entry of packingList_items; any
                        // exception here is only logged.
                        total_item_amout = total_item_amout + (Double.parseDouble(packingList_items.get(0).getItem_price())) * Integer.parseInt(addItemQty.getText().toString());
                    }catch (Exception e)
                    {
                        Log.i(Tag,"Some Error"+e.getMessage());
                    }

                    // Totals are set here only when no adapter exists yet; otherwise
                    // getPackListItems already did it.
                    if (packListItemAdapter == null) {
                        if (packingList_items.size() > 0) {
                            setTotals(total_order_qty, total_delivery_qty, total_item_amout, total_crv, total_tax);
                        }
                    }
                    // Clears the row and hides it; the quantity field is cleared when the row is
                    // next opened.
                    autoCompleteAddItemDesc.setText("");
                    additemno.setText("");
                    itemUom.setText("");
                    itemPrice.setText("");
                    addItemLayout.setVisibility(View.GONE);

                }
            }
        });
        layAddUnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddUnTick.performClick();
            }
        });
        // Cancel clears the search text, item number and unit, then hides the row.
        btnAddUnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCompleteAddItemDesc.setText("");
                additemno.setText("");
                itemUom.setText("");
                addItemLayout.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Toolbar home closes the screen without clearing or storing the record.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a new signature dialog on each call, storing it in the shared dialog field and
     * rebinding mSignaturePad and mClearSign to its views. Add turns the pad into a bitmap, shows
     * it and stores it as Base64 JPEG in imgEncString; close and cancel only dismiss.
     */
    private void addSignatureDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_signature_dialog_blue);

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.image_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The second setSoftInputMode call replaces the first mode, so the keyboard is kept
        // hidden.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mSignaturePad = (SignaturePad) dialog
                .findViewById(R.id.signature_pad);

        mClearSign = (ImageView) dialog.findViewById(R.id.clear_sign);

        Button btnAddSign = (Button) dialog
                .findViewById(R.id.btn_add_signature);

        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSignaturePad.clear();
            }
        });

        btnAddSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first; the pad's bitmap is still read from the view afterwards.
                dialog.dismiss();
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                mImageViewSignatureImage.setImageBitmap(signatureBitmap);
                // NO_WRAP keeps the Base64 text on one line for the JSON payload.
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Plain AlertDialog version of the notes editor with no length limit; Submit copies the text
     * into the notes view and hides the keyboard.
     */
    public void openDialog(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);

        edittext.setText(mEdit_dmd_notes.getText().toString());

        builder.setMessage("Enter Your Notes");
        edittext.setBackgroundResource(R.drawable.edit_text_back);

        builder.setView(edittext);

        builder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String stringData = "";
                stringData = edittext.getText().toString();
                mEdit_dmd_notes.setText(stringData);

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                dialog.cancel();
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                dialog.cancel();
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        // Buttons are fetched after show, once AlertDialog has created them.
        Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundResource(R.drawable.button_background_blue_cancel);

        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextColor(Color.WHITE);
        okButton.setBackgroundResource(R.drawable.button_background_orange_submit);

    }

    /**
     * Opens the PDF in an external viewer through a FileProvider content URI with read permission.
     * With no viewer installed it shows a toast and closes this screen.
     */
    public void previewpdf(String PLName, String PLPath) {
        Uri uri = FileProvider.getUriForFile(this, "com.jalnevo.provider", new File(PLPath, PLName));
        Log.e("create pdf uri path==>", "" + uri);

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "There is no any PDF Viewer", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Custom text dialog: fills the title and the current text of txtview, limits input to size
     * characters, and on Submit writes the text back to txtview. Notes use 1000.
     */
    public void openDialog(View view, final TextView txtview, String title,
                           int size) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_edittext_dialog);

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        final TextView dialogTitle = (TextView) dialog
                .findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog
                .findViewById(R.id.txt_dialog_message);

        dialogTitle.setText(title);
        txtMessage.setText(txtview.getText().toString());
        txtMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});

        Button btnSubmitDialog = (Button) dialog
                .findViewById(R.id.btn_dialog_submit);
        Button btnCancelDialog = (Button) dialog
                .findViewById(R.id.btn_dialog_cancel);

        btnSubmitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stringData = "";
                stringData = txtMessage.getText().toString();
                txtview.setText(stringData);

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);

                dialog.cancel();
            }
        });

        btnCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) PackSlipDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);

                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    public static String currencyFormat3(String amount) {
        String trimmedAmount = amount;
        String formattedPrice = "";
        if (!trimmedAmount.equals("0") && !trimmedAmount.equals("")
                && !trimmedAmount.equals(".0")
                && !trimmedAmount.equals(".00") && !trimmedAmount.equals("null")) {
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,###.00");
            formattedPrice = formatter.format(Double.parseDouble(trimmedAmount));
        } else {
            formattedPrice = "0.00";
        }
        return formattedPrice;
    }

    /**
     * Keeps the caller's activity, context and sync views, then branches on connectivity. Offline
     * it copies the screen values onto the record, marks it UP with the current time and hands it
     * to insertDeliveryMast for later. Online it reloads credentials, builds the payload from
     * changed records and posts it to SetDeliveryDetails_V1.
     */
    public void savePackSlips(Activity act, Context con, ListView DM_list, TextView lastTime) {
        mActivity = act;
        mContext = con;
        mDM_ListView = DM_list;
        lastTimeTv = lastTime;
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgEncString);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());
            PackSlipDetails.setTAX_AMOUNT(df.format(total_tax));
            PackSlipDetails.setCRV_AMOUNT(df.format(total_crv));
            PackSlipDetails.setTOTAL_AMOUNT(df.format(final_total__amout));
            PackSlipDetails.setITEMS(packList_items);
            mConstants = new JalnevoConstants();
            // Second connectivity check through JalnevoConstants; in this branch it decides
            // whether TEMP_INVOICE is Y or empty.
            if (JalnevoConstants.isNetworkAvailable(this)) {
                PackSlipDetails.setTEMP_INVOICE("Y");
                PackSlipDetails.setCREATE_INVOICE("Y");
            } else {
                PackSlipDetails.setTEMP_INVOICE("");
                PackSlipDetails.setCREATE_INVOICE("Y");
            }
            PackSlipDetails.setSIGNATURE_ENABLE("Y");
            // UPDATE_FLAG UP and UPDATE_DATE mark the record as changed on the device.
            PackSlipDetails.setUPDATE_FLAG("UP");
            //for current date
            Calendar c = Calendar.getInstance();
            // Timestamp in month/day/year with 24-hour time, US locale.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            strUpdatedDate = format.format(c.getTime());
            PackSlipDetails.setUPDATE_DATE(strUpdatedDate);
            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            // AVdialog was shown by the Delivered confirmation; offline no reply arrives to
            // dismiss it, so it is closed here.
            if (AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
        } else {
            // userDEtails must run first: it builds commonArguments and uploadBaseReq, which the
            // next two steps use.
            userDEtails(mActivity);
            String deliverySlip = UpdateDeliveryDeatils(mActivity);
            deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
            // An empty payload skips the upload.
            if (!deliverySlip.isEmpty()) {
                CallAPI_UploadData(Constants.baseURL + "SetDeliveryDetails_V1?" + commonArguments, "SET_DELIVERY_DETAILS", deliverySlip, signatureFile);
            }
        }
    }

    /**
     * Does nothing while a network is active. Otherwise it shows a non-cancelable retry dialog on
     * the UI thread and sets HomeActivity.isSyncProcess false; Yes repeats the check and No only
     * closes.
     */
    private void checkInternetConnection(final Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            act.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Failed!");
                    builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Retries recursively: still offline opens another dialog; online ends
                            // quietly without redoing the upload.
                            checkInternetConnection(act);
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    HomeActivity.isSyncProcess = false;
                }
            });
        }

    }

    /**
     * Reloads user, password, last sync time and company from default preferences, builds the
     * credential query string and a new UploadBaseReq. Upload steps call it before building
     * payloads.
     */
    public void userDEtails(Activity act) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(act);
        prefUserId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        company = preferenceShare.getString("companyname", "");
        if (flag) {
            Log.i(Tag, "DeliveryManagementSyncData" + updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);


        } else {
            // With flag false the stored time is parsed only as a check; the parsed value and the
            // second format are discarded, and an empty or malformed value only prints a stack
            // trace.
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            try {
                inputFormat.parse(updated_Date);
                SimpleDateFormat parseFormat = new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        Log.i(Tag, "DeliveryUpdateManagementToServer  Updated_Date is : "
                + updated_Date.toString());
        // The password is URI-encoded here because it goes into a query string.
        commonArguments = "userName=" + prefUserId + "&userPassword="
                + Uri.encode(password) + "&companyAcro=" + company;
        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(prefUserId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);

    }

    /**
     * Builds the PACKSLIPS upload JSON from the TGIN_DELIVERY_MAST rows selected on CHANGE_FLAG
     * with value UP, so records other than the current one can be included. Records with an
     * invoice flag get their lines; others go with no lines, zero amounts and CREATE_INVOICE N. It
     * reopens the database first.
     */
    public String UpdateDeliveryDeatils(Activity act) {
        initDatabaseVariables(act);
        UploadDataFormat uploadPackListFormat = new UploadDataFormat();
        ArrayList<TGIN_DELIVERY_MAST> packList = new ArrayList<>();
        Class cls = new TGIN_DELIVERY_MAST().getClass();
        String tableName = cls.getSimpleName();

        String[] outputColumns = new String[]{};

        // Selection on CHANGE_FLAG with value UP picks records waiting for upload.
        String[] vararray = {"CHANGE_FLAG"};
        String Selec = dataBaseManagement.GetSelectionClause(vararray);
        String[] vararray1 = {"UP"};
        Cursor c = dataBaseManagement.GetDataFromDB(tableName, outputColumns,
                Selec, vararray1, "", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGIN_DELIVERY_MAST obj = new TGIN_DELIVERY_MAST();

                Field[] flds = obj.getClass().getFields();
                for (Field field : flds) {
                    try {
                        if (field.getName().equals("serialVersionUID")
                                || field.getName().equals("$change")) {
                            continue;
                        }
                        int columnIndex = c.getColumnIndex(field.getName());
                        if (columnIndex != -1) {

                            // Each matching field is set from the column as a String.
                            field.set(obj, c.getString(columnIndex));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                packList.add(obj);
                c.moveToNext();
            }
            c.close();
        }

        ArrayList<TGIN_DELIVERY_MAST> packListDummy = new ArrayList<>();

        for (TGIN_DELIVERY_MAST pack : packList) {

            // getPackListItems(pack) also replaces the screen's packList_items field, so after
            // this loop it holds the lines of the last record with an invoice flag.
            if (pack.getCREATE_INVOICE() != null && !pack.getCREATE_INVOICE().isEmpty()) {

                List<TGIN_DELIVERY_DETL> deliveryDetl = getPackListItems(pack);
                pack.setITEMS(deliveryDetl);
            } else {
                // Records without an invoice flag are sent as header-only updates with zero
                // amounts.
                List<TGIN_DELIVERY_DETL> deliveryDetl = new ArrayList<>();
                pack.setITEMS(deliveryDetl);
                pack.setTOTAL_AMOUNT("0");
                pack.setCRV_AMOUNT("0");
                pack.setTAX("0");
                pack.setCREATE_INVOICE("N");
            }

            packListDummy.add(pack);
        }

        packList = packListDummy;

        String packListJSON = uploadPackListFormat.getUploadData("PACKSLIPS", packList, uploadBaseReq);
        // Masks the password before logging: the USERPASSWORD value becomes ****.
        Log.i(Tag, packListJSON.replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\""));
        return packListJSON;

    }

    /**
     * Activity-based reopen used by the payload builders; it replaces dbOpenHelper, database and
     * dataBaseManagement.
     */
    private void initDatabaseVariables(Activity act) {
        dbOpenHelper = new DataBaseHelper(act, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * Loads one record's lines like getPackListItems() but without totals or adapter changes; it
     * still writes the result into packList_items.
     */
    private List<TGIN_DELIVERY_DETL> getPackListItems(TGIN_DELIVERY_MAST packList) {
        packList_items = null;
        packList_items = new ArrayList<>();
        Class cls = new TGIN_DELIVERY_DETL().getClass();
        String tableName = cls.getSimpleName();
        String[] outputColumns = new String[]{};
        String[] vararray = {"PACK_SLIP_NO", "ORDER_NO"};
        String Selec = dataBaseManagement.GetSelectionClause(vararray);
        String[] vararray1 = {packList.getPACK_SLIP_NO(), packList.getORDER_NO()};
        Cursor c = dataBaseManagement.GetDataFromDB(tableName, outputColumns, Selec, vararray1, "SR_NO", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGIN_DELIVERY_DETL obj = new TGIN_DELIVERY_DETL();
                Field[] flds = obj.getClass().getFields();
                for (Field field : flds) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change")) {
                            continue;
                        }
                        int columnIndex = c.getColumnIndex(field.getName());
                        if (columnIndex != -1) {
                            if (field.getName().equalsIgnoreCase("IS_DELIVERABLE")) {
                                if (c.getString(columnIndex).equalsIgnoreCase("true"))
                                    field.set(obj, true);
                                else
                                    field.set(obj, false);
                            } else {
                                field.set(obj, c.getString(columnIndex));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                packList_items.add(obj);
                c.moveToNext();
            }
            c.close();
        }
        return packList_items;
    }

    /**
     * Posts the delivery JSON with AsyncHttpClient and a 50-second timeout. On success it first
     * hands the reply to Call_Service; then, when SUCCESS is 0, it copies the first Delivery
     * Responce element into the static invoice fields, rebuilds packingList_items from the
     * elements and shows the status.
     */
    public void CallAPI_UploadData(String url ,final String CallingFor, String requestBody, File file) {
        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + url.replaceAll("userPassword=[^&]*", "userPassword=****"));

        client = new AsyncHttpClient();
        client.setTimeout(50000);

        // Offline at send time: only the retry dialog is shown and nothing is queued.
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null) {
            checkInternetConnection(mActivity);
        } else {

            String loggedBody = requestBody.replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\"");
            Log.v("MYNEWCOMPLETEJSON123-",loggedBody);

            // Logs the masked body in 1000-character chunks: 2500 characters give the ranges 0 to
            // 1000, 1000 to 2000 and 2000 to 2500; a length of exactly 2000 adds an empty last
            // chunk.
            int parts = 1000;
            for (int i = 0; i <= loggedBody.length()/parts; i++) {
                int max = parts * (i+1);
                if (max > loggedBody.length())
                    max = loggedBody.length();
                Log.v("COMPLETEJSON123-",loggedBody.substring(parts * i, max));
            }

            StringEntity entity = null;
            try {
                entity = new StringEntity(requestBody.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // Marks the body as JSON; the post call also names application/json.
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            System.out.println(entity.toString());

            System.out.println("TESTING DANA 123");
            System.out.println("TESTING DANA 123  "+url.replaceAll("userPassword=[^&]*", "userPassword=****"));
            client.post(mActivity, url, entity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {

                    System.out.println("Response2222222111111111->");
                    System.out.println(response);

                    int parts = 1000;
                    for (int i = 0; i <= response.length()/parts; i++) {
                        int max = parts * (i+1);
                        if (max > response.length())
                            max = response.length();
                        Log.v("CompleteJSON by dana - ",response.substring(parts * i, max));
                    }

                    // Call_Service runs before the parse below, so the local sync starts whether
                    // or not this reply parses.
                    Call_Service(response, CallingFor);

                    try {
                        JSONObject object = new JSONObject(response.toString());
                        final JSONObject arrayObject = object.getJSONObject("RESULT");

                        // SUCCESS 0 is the success code here; other values leave the fields
                        // unchanged and show nothing.
                        String temp = arrayObject.getString("SUCCESS");
                        if (temp.equals("0")) {

                            JSONObject messageObj = arrayObject.getJSONObject("MESSAGE");
                            JSONArray jsonList = messageObj.getJSONArray("Delivery Responce");
                            JSONObject jobject;

                            String processInfo;


                            // Header values come from element 0; each element also carries the
                            // line values read in the loop below.
                            jobject = jsonList.getJSONObject(0);
                            processInfo = jobject.getString("PROCESS_INFO");
                            invoiceNo = jobject.getString("INVOICE_NO");
                            ImageURL = jobject.getString("IMAGENAME");
                            billAddress = jobject.getString("BILL_ADDRESS");
                            shipAddress = jobject.getString("SHIP_ADDRESS");
                            packSlipNo = jobject.getString("PACK_SLIP_NO");
                            route = jobject.getString("ROUTE");
                            termsID = jobject.getString("TERMS_ID");
                            CustPONo = jobject.getString("CUST_PO_NO");
                            accountsManager = jobject.getString("ACCOUNTS_MANAGER");
                            subTotal = jobject.getString("SUB_TOTAL");
                            taxAmount = jobject.getString("TAX_AMOUNT");
                            // Parsed only to print it.
                            float taxVal =  Float.parseFloat(taxAmount);
                            System.out.println("TAXAMOUNT - "+taxVal);
                            sugarTaxAmount = jobject.getString("SUGAR_TAX_AMOUNT");
                            totalAmount = jobject.getString("AMOUNT");

                            amountDue = jobject.getString("AMOUNT_DUE");
                            paidCredit = jobject.getString("PAID");
                            discountAmount = jobject.getString("DISCOUNT_AMOUNT");
                            crvAmount = jobject.getString("OTHER_TAX_AMOUNT");
                            orderedBy = jobject.getString("ORDERED_BY");
                            shippingAmount = jobject.getString("SHIPPING_AMOUNT");
                            insureAmount = jobject.getString("INSURE_AMOUNT");
                            orderedDate = jobject.getString("ORDERED_DATE");

                            // Replaces the list used by the item search, so a later selection
                            // reads different entries and generatePDF1 prints these lines.
                            packingList_items  = new ArrayList<PackingSlip>();

                            for (int k = 0; k < jsonList.length(); k++) {
                                jobject = jsonList.getJSONObject(k);
                                item_no = jobject.getString("ITEM_NO");
                                item_desc = jobject.getString("ITEM_DESC");
                                packing_qty = jobject.getString("PACKING_QTY");
                                qty = jobject.getString("QTY");
                                uom_desc = jobject.getString("UOM");
                                item_price = jobject.getString("ITEM_PRICE");
                                sub_amount = jobject.getString("SUB_AMOUNT");
                                sub_total = jobject.getString("SUB_TOTAL");


                                PackingSlip p = new PackingSlip();
                                p.setItem_no(item_no);
                                p.setItem_desc(item_desc);
                                p.setPacking_qty(packing_qty);
                                p.setQty(qty);
                                p.setUom_desc(uom_desc);
                                p.setItem_price(item_price);
                                p.setSub_amount(sub_amount);
                                p.setSub_total(sub_total);

                                packingList_items.add(p);

                            }

                            // The confirmation spinner is dismissed and the status shown only if
                            // it is still up; otherwise the reply is stored without a message.
                            if(AVdialog.isShowing()){

                                AVdialog.dismiss();

                                alert_dialog(processInfo, invoiceNo);
                            }

                        }

                    } catch (JSONException e) {
                        // A malformed reply shows a timeout toast.
                        Toast.makeText(mActivity, "Server Timeout Exception", Toast.LENGTH_LONG).show();
                    }
                }

                // A failed post shows a toast, re-checks connectivity and still runs Call_Service,
                // whose catch and finally handle a body that does not parse and then start the
                // local sync.
                @Override
                public void onFailure(Throwable e, String errorResponse) {
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();

                    checkInternetConnection(mActivity);
                    Call_Service(errorResponse, CallingFor);
                }

            });

        }
    }

    /**
     * Non-cancelable status alert; OK hides the add-item button and its checkbox.
     */
    private void alert_dialog(String messageVal, String invoiceNo){

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("STATUS");
        alertDialog.setMessage(messageVal);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        checklinear.setVisibility(View.GONE);
                        addbuttonlinear.setVisibility(View.GONE);
                    }
                });
        alertDialog.show();
    }


    /**
     * Acts only for SET_DELIVERY_DETAILS; other names, including the proforma call's, do nothing.
     * The reply is parsed as a list of DeliverySyncResponse; when that yields a list,
     * updateEntryInTable runs for each pack slip in one transaction, otherwise the REST_APIResult
     * message is logged. finally then starts DeliveryManagementSyncData's sync.
     */
    private void Call_Service(String jsonStr, String apiName)
    {

        if(apiName.equals("SET_DELIVERY_DETAILS")) {

            try {
                Log.i(Tag, "SET_DELIVERY_DETAILS" + jsonStr);
                Type listType;
                Object MyObject;

                listType = new TypeToken<List<DeliverySyncResponse>>() {
                }.getType();
                MyObject = GsonHelper.convertFromJSON_TO_List(jsonStr, listType);

                if (MyObject.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

                    List<DeliverySyncResponse> DeliveryDetail_List = GsonHelper.convertFromJSON_TO_List(jsonStr, listType);

                    if (DeliveryDetail_List != null) {

                        // Updates run in one transaction; setTransactionSuccessful before
                        // endTransaction commits them together.
                        database.beginTransaction();
                        for (DeliverySyncResponse deliveryDetailSyncResponse : DeliveryDetail_List) {
                            deliveryManagementData.updateEntryInTable("TGIN_DELIVERY_MAST", deliveryDetailSyncResponse.getPACK_SLIP_NO(), deliveryDetailSyncResponse);
                        }
                        database.setTransactionSuccessful();
                        database.endTransaction();

                    } else {
                        Log.i(Tag, "DeliveryDetail_List is null: ");
                    }


                } else {
                    REST_APIResult restAPIResult_obj = GsonHelper.convertFromJSON_TO_List(jsonStr, listType);
                    Log.i(Tag, "Rest API response : " + restAPIResult_obj.getRESULT().getMESSAGE());
                }


            } catch (Exception e) {
                Log.i(Tag, "Exception : " + e.getMessage());
            } finally {
                // Runs after success and after failure, so a sync follows each delivery upload
                // attempt.
                DeliveryManagementSyncData obj = new DeliveryManagementSyncData("DeliveryUpdateManagement", mActivity, mContext, database, "Yes", mDM_ListView, lastTimeTv);
                obj.syncDeliveryMangement();
            }

        }

    }


    /**
     * Runs the item search with a Volley request. On SUCCESS 0 it rebuilds packingList_items from
     * CASE_ITEMS and feeds the autocomplete with description (unit) labels, such as Bolt (EA).
     * Offline it only posts a toast to the main thread.
     */
    public void CallAPI_GetAddEquipmentPartsData2(String apiUrl, final Context context)
    {
        // The spinner is dismissed before the request is queued.
        if (AVdialog.isShowing()) {
            AVdialog.dismiss();
        }
        // The decoded URL is used only for logging; the request is sent with apiUrl
        // unchanged.
        String str = Uri.decode(apiUrl.replaceAll("userPassword=[^&]*", "userPassword=****"));
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + str);
        if (isNetworkAvailable(context))
        {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(apiUrl, null, new Response.Listener<JSONObject>()
            {
                public void onResponse(JSONObject response)
                {
                    if (AVdialog.isShowing()) {
                        AVdialog.dismiss();
                    }

                    System.out.println("DIALOG IS - "+AVdialog.isShowing());

                    System.out.println("RESPONSE ->" + response);
                    try
                    {

                        JSONObject object = response.getJSONObject("RESULT");
                        System.out.println("RESPONSE ->1");
                        if(object.getString("SUCCESS").equals("0")){

                            JSONObject objectMessage = object.getJSONObject("MESSAGE");
                            JSONArray jsonArrayTemp = objectMessage.getJSONArray("CASE_ITEMS");

                            System.out.println("RESPONSE ->2");
                            // A new list for each reply; the click handler reads it by position.
                            packingList_items = new ArrayList<>();
                            packingList_items.removeAll(packingList_items);
                            for(int i=0;i<jsonArrayTemp.length();i++){
                                System.out.println("RESPONSE ->3");
                                JSONObject jsonObject = jsonArrayTemp.getJSONObject(i);

                                item_no = jsonObject.getString("ITEM_NO");
                                item_desc = jsonObject.getString("ITEM_DESC");
                                uom_desc = jsonObject.getString("UOM_DESC");
                                uom_qty = jsonObject.getString("UOM_QTY");
                                base_uom = jsonObject.getString("BASE_UOM");
                                convert_uom = jsonObject.getString("CONVERT_UOM");
                                item_price = jsonObject.getString("ITEM_PRICE");


                                PackingSlip p=new PackingSlip();
                                p.setItem_no(item_no);
                                p.setItem_desc(item_desc);
                                p.setUom_desc(uom_desc);
                                p.setUom_qty(uom_qty);
                                p.setBase_uom(base_uom);
                                p.setConvert_uom(convert_uom);
                                p.setItem_price(item_price);

                                packingList_items.add(p);
                            }

                            System.out.println("RESPONSE ->4 "+packingList_items.size());



                            System.out.println("RESPONSE ->13");

                            if (packingList_items.size() > 0)
                            {
                                // Labels follow the order of packingList_items so positions match.
                                final String[] custEmailArr = new String[packingList_items.size()];

                                for (int i = 0; i < packingList_items.size(); i++) {
                                    custEmailArr[i] =  packingList_items.get(i).getItem_desc() +" ("+ packingList_items.get(i).getUom_desc() +")";
                                    System.out.println("RESPONSE ->7 -- "+packingList_items.get(i).getItem_desc());
                                }

                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }

                                System.out.println("RESPONSE ->8"+custEmailArr[0]);

                                ArrayAdapter<String> adapter = new ArrayAdapter(PackSlipDetailsActivity.this, R.layout.autocomplete_customer_name_textview, custEmailArr);
                                adapter.setNotifyOnChange(true);
                                autoCompleteAddItemDesc.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // showDropDown opens the list at once; threshold 1 lets it filter
                                // from one typed character.
                                autoCompleteAddItemDesc.showDropDown();
                                autoCompleteAddItemDesc.setThreshold(1);

                                System.out.println("RESPONSE ->9");
                            }
                            if ((AVdialog != null) && (AVdialog.isShowing())){
                                AVdialog.dismiss();
                            }

                        }else{
                            if ((AVdialog != null) && (AVdialog.isShowing())){
                                AVdialog.dismiss();
                            }
                        }


                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        try
                        {
                            if ((AVdialog != null) && (AVdialog.isShowing())){
                                AVdialog.dismiss();
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener()
            {
                public void onErrorResponse(VolleyError error)
                {
                    Log.i("Request onFailure", "onFailure" + error);
                    try
                    {
                        if ((AVdialog != null) && (AVdialog.isShowing()))
                        {
                            AVdialog.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            // Queued on the shared request queue under the DisplayEquipments tag.
            AppSingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, "DisplayEquipments");
            return;

        }else if (context != null){
            try
            {
                // The toast goes through a main-looper Handler so it can be shown from any thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable toastRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                    }
                };
                mainHandler.post(toastRunnable);
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * True only when an active network exists and reports connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =  connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected());
    }


    /**
     * Treats the keyboard as up when the view's bottom lies more than 100 dp below the visible
     * frame's bottom. At density 2.0 the threshold is 200 pixels.
     */
    private boolean keyboardShown(View view)
    {
        boolean shown = false;
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        float threshold = view.getResources().getDisplayMetrics().density * 100.0F;
        if (view.getBottom() - visibleFrame.bottom > threshold) {
            shown = true;
        }
        return shown;
    }
	/**
	 * Lines of the current pack slip from the local table, shown in the list and sent with saves;
	 * both getPackListItems overloads replace it.
	 */
	private List<TGIN_DELIVERY_DETL> packList_items = null;
	/**
	 * Holds either the last item-search results or the last delivery reply's lines, whichever
	 * arrived later; generatePDF1, generatePDF3, getSubTotal and calculateHeight read it.
	 */
	private ArrayList<PackingSlip> packingList_items=null;
	
	/**
	 * Proforma lines; CallAPI_UploadData1 fills it from the reply and generatePDF2 replaces it
	 * with listToArrayList's database read.
	 */
	private ArrayList<PackingSlip> packingList_items1=null;
	/**
	 * Set true after a successful PDF build.
	 */
	private boolean isPdfCreated = false;
	
    /**
     * Stops the header clock before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        clockThread.interrupt();
        super.onDestroy();
    }

	
	/**
	 * Clears signature, contact and totals on the record but keeps its lines, hands it to
	 * insertDeliveryMast1, records screen 2 and finishes without calling super.
	 */
	@Override
    public void onBackPressed() {
        
        PackSlipDetails.setSIGNATURE_BASE64_IMAGE("");
        PackSlipDetails.setDELIVERY_NOTES("");
        PackSlipDetails.setCONTACT_NAME("");
        PackSlipDetails.setEMAIL("");
        PackSlipDetails.setCREATE_DATE("");
        PackSlipDetails.setTAX_AMOUNT("");
        PackSlipDetails.setCRV_AMOUNT("");
        PackSlipDetails.setTOTAL_AMOUNT("");
        PackSlipDetails.setITEMS(packList_items);
        PackSlipDetails.setTEMP_INVOICE("");
        PackSlipDetails.setCREATE_INVOICE("");
        PackSlipDetails.setSIGNATURE_ENABLE("");
        deliveryManagementData.insertDeliveryMast1(PackSlipDetails);
        sharedit.putString("Jalnevo_screen", "2");
        sharedit.commit();
        finish();
    }
	/**
	 * Builds the A4 PROFORMA INVOICE at filePath. Lines come from the local table through
	 * listToArrayList, not from the reply. It computes the sub total itself and writes new
	 * totalAmount and amountDue into the statics, which later builders print. Returns 1 or 0 like
	 * generatePDF1.
	 */
	public String generatePDF2(String filePath){
		
		
		packingList_items1 = null;
		
		// Delivered quantities and prices come from DELI_QTY and ITEM_PRICE in the local rows.
		packingList_items1 =listToArrayList();
		
		System.out.println("TESTING PDF - 1");
		
		
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root +"/Jalnevo/pdf/");
		myDir.mkdirs();
		
		
		
		Font nfont = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
		
		Font headFont = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
		Font textFont1 = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
		Font tblhdrFont = new Font(Font.FontFamily.HELVETICA, 12,Font.NORMAL);
		
		
		
		Font tblhdrheadFont = new Font(Font.FontFamily.TIMES_ROMAN, 11,Font.BOLD);
		Font myFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
		
		PdfPTable mTbl_img;
		
		final Document document = new Document(PageSize.A4);
		document.setPageSize(PageSize.A4);
		document.addCreationDate();
		document.addAuthor("Jalnevo");
		document.addCreator("Jalnevo");
		
		try {
			
			System.out.println("TESTING PDF - 2");
			
			PdfWriter
			.getInstance(document, new FileOutputStream(filePath));
			
			
			System.out.println("TESTING PDF - 3");
			
			System.out.println("TESTING PDF - " + companyLogo);
			
			
			document.open();
			
			//AddingLogo
			if (!companyLogo.equals("")) {
				// Same logo sizing as generatePDF1: one company 150 × 120, others 200 × 100.
				if(company.contains("DENVER")) {
					
				
					
					Image img = Image.getInstance(new URL(companyLogo));
					
					
					
					
					img.setAlignment(Image.TEXTWRAP);
					
					
					img.scalePercent(60f);
					
					img.scaleAbsolute(150, 120);
					
					document.add(img);
				}else {
					Image img = Image.getInstance(new URL(companyLogo));
					
					img.setAlignment(Image.TEXTWRAP);
					
					
					img.scalePercent(60f);
					
					img.scaleAbsolute(200, 100);
					
					document.add(img);
				}
				
			}else {
				// Blank four-line cell when there is no logo.
				float[] columnWidths_img = new float[] {2};
				mTbl_img = new PdfPTable(columnWidths_img);
				mTbl_img.setWidthPercentage(60);
				
				PdfPCell cellimg = new PdfPCell();
				PdfPCell mCell_img;
				mCell_img = new PdfPCell(new Phrase("\n\n\n\n",nfont));
				
				mCell_img.setBorder(Rectangle.NO_BORDER);
				document.add(mCell_img);
			}
			//-------------------------------------------GENERATE THE HEAD--------------------------------------
			
			
			
			
			
			
			
			System.out.println("TESTING PDF - 3");
			
			PdfPTable mTbl4 = new PdfPTable(1);
			mTbl4.setWidthPercentage(40);
			mTbl4.setSpacingAfter(5f);
			mTbl4.setSpacingBefore(20f);
			
			PdfPCell mCell4 = new PdfPCell();
			PdfPCell mCell;
			mCell = new PdfPCell(new Phrase(" PROFORMA INVOICE\n",nfont));
			
			mCell.setBorder(Rectangle.NO_BORDER);
			mCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			mTbl4.addCell(mCell);
			mTbl4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			document.add(mTbl4);
			System.out.println("TESTING PDF - 4");
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date date = new Date();
			
			float[] columnWidth = new float[] {2, 2};
			PdfPTable mTblHdr = new PdfPTable(columnWidth);
			mTblHdr.setSpacingBefore(5f);
			mTblHdr.setWidthPercentage(40);
			mTblHdr.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			// Five blank lines come before the order table; the proforma prints no date or invoice
			// number block.
			nLine = new Paragraph();
			nLine.add("\n\n\n\n\n");
			
			document.add(nLine);
			
			
			System.out.println("TESTING PDF - 5");
			
			
			
			
			
			
			System.out.println("TESTING PDF - 7");
			
			// Creating order info table
			float[] columnWidths_items = new float[] { 1,1,2,1 };
			// Order table with weights 1:1:2:1 for PO, terms, accounts manager and pack slip
			// number from the reply.
			PdfPTable Items = new PdfPTable(columnWidths_items);
			Items.setSpacingBefore(25f);
			Items.setWidthPercentage(100);
			Items.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			PdfPCell Item_Cell = new PdfPCell();
			PdfPCell Itemhead_cell;
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("P.O #",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("TERMS",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			Itemhead_cell = new PdfPCell(JalnevoConstants.tableHeaderCell("PACK SLIP #",Element.ALIGN_CENTER));
			Items.addCell(Itemhead_cell);
			
			
			Items.setHeaderRows(1);
			
			PdfPRow row = Items.getRow(0);
			PdfPCell[] cells = row.getCells();
			for (int j = 0; j < cells.length; j++) {
				cells[j].setHorizontalAlignment(Element.ALIGN_CENTER);
				
			}
			
			
			Item_Cell = new PdfPCell();
			PdfPCell PCell;
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((CustPONo),Element.ALIGN_LEFT));
			
			
			
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((termsID),Element.ALIGN_LEFT));
			Items.addCell(PCell);
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((accountsManager),Element.ALIGN_LEFT));
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(JalnevoConstants.tableCell((packSlipNo),Element.ALIGN_LEFT));
			PCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
			Items.addCell(PCell);
			
			
			
			PdfPRow row1 = Items.getRow(1);
			PdfPCell[] cells1 = row1.getCells();
			for (int j = 0; j < cells1.length; j++) {
				cells1[j].setHorizontalAlignment(Element.ALIGN_LEFT);
				
			}
			
			
			// Four bottom-bordered blank cells close the box.
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			
			Items.addCell(PCell);
			
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			Items.addCell(PCell);
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM);
			Items.addCell(PCell);
			
			PCell = new PdfPCell(new Phrase((""), tblhdrFont));
			PCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			Items.addCell(PCell);
			
			document.add(Items);
			System.out.println("TESTING PDF - 8");
			
			// Creating Particular Table
			float[] columnWidths_pt = new float[] { 3,4,2,2,2,2,2 };
			// Seven-column line table laid out as in generatePDF1.
			PdfPTable PTable = new PdfPTable(columnWidths_pt);
			PTable.setSpacingBefore(5f);
			PTable.setWidthPercentage(100);
			PTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			
			PdfPCell PTCell = new PdfPCell();
			PdfPCell PHCell;
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("ITEM CODE", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("DESCRIPTION", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("U/M", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("ORDERED", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("DELIVERED", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("PRICE", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PHCell = new PdfPCell(JalnevoConstants.tableHeaderCell("AMOUNT", Element.ALIGN_CENTER));
			PTable.addCell(PHCell);
			
			PTable.setHeaderRows(1);
			
			PdfPRow row_pt = PTable.getRow(0);
			PdfPCell[] cells_pt = row_pt.getCells();
			for (int j = 0; j < cells_pt.length; j++) {
				cells_pt[j].setHorizontalAlignment(Element.ALIGN_CENTER);
				
			}
			
			System.out.println("TESTING PDF - 9");
			
			// Running sum of line amounts, printed as the sub total.
			double itemSubTotal = 0.0;
			for (int i = 0; i < packingList_items1.size(); i++) {
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell((packingList_items1.get(i).getItem_no()),Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell((packingList_items1.get(i).getItem_desc()), Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getUom_desc()), Element.ALIGN_LEFT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getPacking_qty()), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(( packingList_items1.get(i).getQty()+""), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				
				
				PTCell = new PdfPCell(JalnevoConstants.tableCell(("$ " +currencyFormat( packingList_items1.get(i).getItem_price())), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				
				// The amount is kept as text and parsed again for the sum: 2 × 3.25 gives 6.5,
				// added to itemSubTotal and printed as 6.50.
				String val = "" + (Double.parseDouble(packingList_items1.get(i).getQty()) * Double.parseDouble(packingList_items1.get(i).getItem_price()));
				PTCell = new PdfPCell(JalnevoConstants.tableCell(("$ "  +currencyFormat(String.valueOf(val))), Element.ALIGN_RIGHT));
				PTCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				PTable.addCell(PTCell);
				itemSubTotal = itemSubTotal + Double.parseDouble(val);
				
				// Row i + 1 skips the header row.
				PdfPRow row_pt_s = PTable.getRow(i + 1);
				PdfPCell[] cells_pt_s = row_pt_s.getCells();
				for (int j = 0; j < cells_pt_s.length; j++) {
					cells_pt_s[0].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[1].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[2].setHorizontalAlignment(Element.ALIGN_LEFT);
					cells_pt_s[3].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[4].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[5].setHorizontalAlignment(Element.ALIGN_RIGHT);
					cells_pt_s[6].setHorizontalAlignment(Element.ALIGN_RIGHT);
					
				}
				
			}
			
			// Closing row of seven blank cells.
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			PTCell = new PdfPCell(new Phrase(("\n"), tblhdrFont));
			PTCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
			PTable.addCell(PTCell);
			
			document.add(PTable);
			
			System.out.println("TESTING PDF - 10");
			
			PdfPTable mTblTotal = new PdfPTable(9);
			mTblTotal.setWidthPercentage(100);
			mTblTotal.setSpacingBefore(5f);
			mTblTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			System.out.println("TESTING PDF - 11");
			
			
			// Sub total from the line sum, for example 100.0 before formatting.
			String subTotal = String.valueOf(itemSubTotal);
			
			// Ordered By shows the name field here; Delivered By and Received By are left blank.
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Ordered By             :  "+mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellwithTop("Sub Total", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCellwithTop1((is_currencySymbol + " " + currencyFormat(subTotal)), Element.ALIGN_RIGHT));
			
			// The total is sub total minus discount plus sales tax, CRV, sugar fee, S & H and
			// insurance. Example: 100.00 - 5.00 + 8.25 + 0.50 + 0.00 + 4.00 + 1.00 = 108.75.
			totalAmount = String.valueOf((Double.parseDouble(subTotal) - Double.parseDouble(discountAmount) + Double.parseDouble(taxAmount) + Double.parseDouble(crvAmount)+Double.parseDouble(sugarTaxAmount) + Double.parseDouble(shippingAmount) + Double.parseDouble(insureAmount)));
			
			// Amount due is the total less paid/credits. Example: 108.75 - 20.00 = 88.75. Both
			// results are written back to the static totalAmount and amountDue fields.
			amountDue = ""+(Double.parseDouble(totalAmount) - Double.parseDouble(paidCredit));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Discount", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2( (is_currencySymbol + " "
			+ currencyFormat((discountAmount))), Element.ALIGN_RIGHT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Delivered By           :  ", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell("S & H", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((shippingAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Insurance", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((insureAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Received By            :  ", Element.ALIGN_LEFT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell("Sales Tax", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2( (is_currencySymbol + " " + currencyFormat((taxAmount))),
			Element.ALIGN_RIGHT));
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("CRV", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((crvAmount))),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowspan("Date                         :  "+orderedDate, Element.ALIGN_LEFT));
			
			// The sugar fee row appears only for a positive amount; a non-numeric value throws
			// into the catch.
			BigDecimal sugar_tax = new BigDecimal(sugarTaxAmount);
			BigDecimal bdInt = new BigDecimal("0.00");
			// The sugar fee row is only shown when a fee applies
			if ( sugar_tax.compareTo(bdInt) > 0) {
				mTblTotal.addCell(JalnevoConstants.tableFotterCell("Sugar Fee", Element.ALIGN_LEFT));
				mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat((sugarTaxAmount))), Element.ALIGN_RIGHT));
				
			}else {
				
				mTblTotal.addCell(JalnevoConstants.tableFotterCell("", Element.ALIGN_LEFT));
				mTblTotal.addCell(JalnevoConstants.tableFotterCell2(("\n" ), Element.ALIGN_RIGHT));
				
			}
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellnewSecond("Total", Element.ALIGN_LEFT));
			// Prints the totalAmount just computed.
			mTblTotal.addCell(JalnevoConstants.tableFotterCell2((is_currencySymbol + " " + currencyFormat(totalAmount)), Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrow1( "Received By (Sign) :",
			Element.ALIGN_LEFT));
			
			
			// Signature image cell from ImageURL.
			mTblTotal.addCell(JalnevoConstants.tableFotterCellhrowNew(" ", Element.ALIGN_CENTER, ImageURL));
			
			
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell7("Paid/Credits", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell8(( is_currencySymbol + " " + currencyFormat( paidCredit)),
			Element.ALIGN_RIGHT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCellEmpty("", Element.ALIGN_LEFT));
			
			mTblTotal.addCell(JalnevoConstants.tableFotterCell7("Amount Due", Element.ALIGN_LEFT));
			mTblTotal.addCell(JalnevoConstants.tableFotterCell8(( is_currencySymbol + " " + currencyFormat(amountDue)),
			Element.ALIGN_RIGHT));
			
			document.add(mTblTotal);
			
			PdfPTable mTbl5 = new PdfPTable(1);
			mTbl5.setWidthPercentage(55);
			mTbl5.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell mCell5 = new PdfPCell();
			PdfPCell cell5;
			mCell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			Font foot = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
			cell5 = new PdfPCell(new Phrase("Notes : ", foot));
			cell5.setBorder(Rectangle.NO_BORDER);
			
			mTbl5.addCell(cell5);
			
			// Notes text from the notes view.
			cell5 = new PdfPCell(new Phrase(""+mEdit_dmd_notes.getText().toString(), foot));
			cell5.setBorder(Rectangle.NO_BORDER);
			mTbl5.addCell(cell5);
			
			document.add(mTbl5);
			
			
			
			
			// Closed before the success flags are set.
			document.close();
			
			isPdfCreated = true;
			ret_res = "1";
			
		} catch (Exception e) {
			// Any failure, such as a non-numeric money string, returns 0.
			ret_res = "0";
			document.close();
			Log.i("", "Exception Creating Error");
			
			
		}
		return ret_res;
		
	}
	/**
	 * Reads this pack slip's rows from TGIN_DELIVERY_DETL by PACK_SLIP_NO and ORDER_NO in SR_NO
	 * order and turns each into a PackingSlip with item number, description, packed and delivered
	 * quantities, unit and price. It overwrites the per-line static fields as it goes; SUB_TOTAL
	 * is read into the static field only.
	 */
	private ArrayList<PackingSlip> listToArrayList() {
		
		ArrayList<PackingSlip> arrayList = new ArrayList<PackingSlip>();
		String TableName = new TGIN_DELIVERY_DETL().getClass().getSimpleName();
		
		
		
		String[] Columns = new String[] { };
		String[] SelectionClause = new String[] { "PACK_SLIP_NO", "ORDER_NO" };
		String selection = dataBaseManagement.GetSelectionClause(SelectionClause);
		// Uses the shared record's keys, so PackSlipDetails must be set.
		String[] SelectionValue =
		new String[] { PackSlipDetails.getPACK_SLIP_NO(), PackSlipDetails.getORDER_NO() };
		String sortColomn = "SR_NO";
		String sortType = "";
		
		Cursor cursor_pitem = dataBaseManagement.GetDataFromDB(TableName, Columns, selection,
		SelectionValue, sortColomn, sortType);
		
		int CURSOR_CNT= cursor_pitem.getCount();
		System.out.println("CURSOR COUNT - "+CURSOR_CNT);
		
		if (cursor_pitem.getCount() > 0) {
			cursor_pitem.moveToFirst();
			
			while (!cursor_pitem.isAfterLast()) {
				item_no = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_NO"));
				item_desc = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_DESC"));
				packing_qty  = cursor_pitem.getString(cursor_pitem.getColumnIndex("PACK_QTY"));
				qty  = cursor_pitem.getString(cursor_pitem.getColumnIndex("DELI_QTY"));
				uom_desc  = cursor_pitem.getString(cursor_pitem.getColumnIndex("UOM_DESC"));
				item_price = cursor_pitem.getString(cursor_pitem.getColumnIndex("ITEM_PRICE"));
				sub_total  = cursor_pitem.getString(cursor_pitem.getColumnIndex("SUB_TOTAL"));
				
				PackingSlip item = new PackingSlip();
				item.setItem_no(item_no);
				item.setItem_desc(item_desc);
				item.setPacking_qty(packing_qty);
				item.setQty(qty);
				item.setUom_desc(uom_desc);
				item.setItem_price(item_price);
				
				
				arrayList.add(item);
				
				
				cursor_pitem.moveToNext();
			}
			
		}
		// The cursor is closed whether or not rows were found.
		cursor_pitem.close();
		return arrayList;
		
	}
    /**
     * Proforma save. Saves the pad's current drawing to the gallery under the pack slip number,
     * encodes it again as Base64 JPEG, copies the screen values onto the record, sets TEMP_INVOICE
     * Y, CREATE_INVOICE N and SIGNATURE_ENABLE N, hands it to insertDeliveryMast and starts
     * savePackSlips1. It reads mSignaturePad, so the signature dialog must have been opened.
     */
    private void Save_And_Sync1() {

        Bitmap mPackSlipSign_bitmap = mSignaturePad.getSignatureBitmap();

        addJpgSignatureToGallery(mPackSlipSign_bitmap,PackSlipDetails.getPACK_SLIP_NO());

        if (imgEncString != null) {

            // The stored signature is re-encoded from the pad now rather than taken from
            // imgEncString.
            byte[] encPackSlipImg = getBytesFromBitmap(mPackSlipSign_bitmap);
            String imgencPackSlipStr = Base64.encodeToString(encPackSlipImg, Base64.NO_WRAP);

            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgencPackSlipStr);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());

            PackSlipDetails.setTAX_AMOUNT(df.format(total_tax));
            PackSlipDetails.setCRV_AMOUNT(df.format(total_crv));
            PackSlipDetails.setTOTAL_AMOUNT(df.format(final_total__amout));
            PackSlipDetails.setITEMS(packList_items);

            PackSlipDetails.setTEMP_INVOICE("Y");
            PackSlipDetails.setCREATE_INVOICE("N");

            PackSlipDetails.setSIGNATURE_ENABLE("N");

            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            savePackSlips1(this, this, null, null);

        } else {
            Toast.makeText(mContext, "Unable to store the signature", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Keeps the caller's activity, context and sync views in fields. Offline it only shows the
     * retry dialog. Online it reloads credentials, builds the PERFOMA payload from changed records
     * and posts it to SetPerfomaInvoiceDetails.
     */
    public void savePackSlips1(final Activity mActivity, Context mContext, final ListView mDM_ListView, final TextView lastTimeTv) {

        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mDM_ListView = mDM_ListView;
        this.lastTimeTv = lastTimeTv;

        ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            checkInternetConnection(mActivity);
        } else {
            userDEtails(mActivity);
            String Details = UpdateDeliveryDeatils1(mActivity);
            deliveryManagementData  = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
            // Skips the post when the payload is empty.
            if (!Details.isEmpty()) {

                String URL = Constants.baseURL + "SetPerfomaInvoiceDetails?" + commonArguments;
                String CallingFor = "SET_PERFORMA_INVOICE_DETAILS";


                System.out.println("URL");
                System.out.println(""+URL.replaceAll("userPassword=[^&]*", "userPassword=****"));

                System.out.println("signatureFile");
                System.out.println(signatureFile);

                String loggedDetails = Details.replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\"");
                Log.v("MYNEWCOMPLETEJSON123-",loggedDetails);

                // Log the payload in 1000-character chunks
                int maxLength2 = 1000;
                for (int i = 0; i <= loggedDetails.length() / maxLength2; i++) {
                    int start2 = i * maxLength2;
                    int end2 = (i + 1) * maxLength2;
                    end2 = end2 > loggedDetails.length() ? loggedDetails.length() : end2;
                    Log.v("COMPLETEJSON123-", loggedDetails.substring(start2, end2));
                }

                CallAPI_UploadData1(URL,CallingFor,Details,signatureFile);
            }
        }
    }
    /**
     * Posts the proforma JSON with a 50-second timeout. On SUCCESS 0 it reads header values from
     * the first Perfoma Response element, rebuilds packingList_items1 from the elements and, if
     * AVdialog1 is still up, dismisses it and starts generatePDFAsync1. Total, due and sub total
     * are not read; generatePDF2 computes them.
     */
    public void CallAPI_UploadData1(final String url, final String CallingFor, final String JSONContent, final File TGI) {


        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + url.replaceAll("userPassword=[^&]*", "userPassword=****"));
        client = new AsyncHttpClient();
        client.setTimeout(50000);

        ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        // Offline at send time only the retry dialog appears.
        if (networkInfo == null) {
            checkInternetConnection(mActivity);
        } else {

            StringEntity entity = null;

            try {
                entity = new StringEntity(JSONContent.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // JSON content type on the body.
            entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

            System.out.println(entity.toString());
            System.out.println("TESTING JORDAN 123  "+url.replaceAll("userPassword=[^&]*", "userPassword=****"));

            client.post(mActivity , url, entity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String responseString) {
                    System.out.println("Response111222333->");
                    System.out.println(responseString);

                    // Log the response in 1000-character chunks
                    int maxLength1 = 1000;
                    for (int i = 0; i <= responseString.length() / maxLength1; i++) {
                        int start1 = i * maxLength1;
                        int end1 = (i + 1) * maxLength1;
                        end1 = end1 > responseString.length() ? responseString.length() : end1;
                        Log.i("CompleteJSONResponse", responseString.substring(start1, end1));
                    }

                    // Call_Service does nothing for this call name.
                    Call_Service(responseString, CallingFor);

                    try {
                        String res="";
                        JSONObject jObject = new JSONObject(responseString.toString());
                        JSONObject jsonObject = jObject.getJSONObject("RESULT");
                        if (jsonObject.getString("SUCCESS").equals("0")) {

                            JSONObject jsonMessages = jsonObject.getJSONObject("MESSAGE");
                            JSONArray jsonArray = jsonMessages.getJSONArray("Perfoma Response");
                            JSONObject explrObject = jsonArray.getJSONObject(0);

                            res = explrObject.getString("PROCESS_INFO");
                            invoiceNo = explrObject.getString("INVOICE_NO");
                            ImageURL = explrObject.getString("IMAGENAME");
                            billAddress = explrObject.getString("BILL_ADDRESS");
                            shipAddress = explrObject.getString("SHIP_ADDRESS");
                            packSlipNo = explrObject.getString("PACK_SLIP_NO");
                            route = explrObject.getString("ROUTE");
                            termsID = explrObject.getString("TERMS_ID");
                            CustPONo = explrObject.getString("CUST_PO_NO");

                            accountsManager = explrObject.getString("ACCOUNTS_MANAGER");
                            taxAmount = explrObject.getString("TAX_AMOUNT");
                            sugarTaxAmount = explrObject.getString("SUGAR_TAX_AMOUNT");
                            paidCredit = explrObject.getString("PAID");
                            discountAmount = explrObject.getString("DISCOUNT_AMOUNT");
                            crvAmount = explrObject.getString("OTHER_TAX_AMOUNT");

                            orderedBy = explrObject.getString("ORDERED_BY");
                            shippingAmount = explrObject.getString("SHIPPING_AMOUNT");
                            insureAmount = explrObject.getString("INSURE_AMOUNT");
                            orderedDate = explrObject.getString("ORDERED_DATE");

                            //Items

                            packingList_items1 = new ArrayList<>();

                            for (int i=0; i<jsonArray.length(); i++){
                                System.out.println("NEW_ARRAY_COUNT - "+i);
                                JSONObject explrObject2 = jsonArray.getJSONObject(i);

                                item_no = explrObject2.getString("ITEM_NO");
                                item_desc = explrObject2.getString("ITEM_DESC");
                                // Proforma lines carry DELI_QTY where the delivery reply uses QTY.
                                qty = explrObject2.getString("DELI_QTY");
                                uom_desc = explrObject2.getString("UOM");
                                item_price = explrObject2.getString("ITEM_PRICE");
                                sub_total = explrObject2.getString("SUB_TOTAL");

                                System.out.println("API SUB TOTAL - "+ sub_total);

                                PackingSlip packingSlip1 = new PackingSlip();
                                packingSlip1.setItem_no(item_no);
                                packingSlip1.setItem_desc(item_desc);
                                packingSlip1.setQty(qty);
                                packingSlip1.setUom_desc(uom_desc);
                                packingSlip1.setItem_price(item_price);
                                packingSlip1.setSub_total(sub_total);

                                packingList_items1.add(packingSlip1);

                            }

                            // The PDF starts only while AVdialog1 is showing, so a reply that
                            // arrives after it closed is parsed but prints nothing.
                            if (AVdialog1.isShowing()) {
                                AVdialog1.dismiss();
                                try {
                                    // Named after the order number: order 5001 gives
                                    // ProformaInvoice_5001.pdf in the pdf folder.
                                    mypath2 = "ProformaInvoice_" + mOrderNo.getText().toString() +".pdf";
                                    System.out.println("New file name - "+mypath2);
                                    filePath2 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                                    new File(filePath2);
                                    pdfUrlPath2 = filePath2 + mypath2;

                                    // generatePDF2 replaces packingList_items1 with the local rows
                                    // before printing.
                                    new PackSlipDetailsActivity.generatePDFAsync1().execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    } catch (JSONException e) {
                        System.out.println("Exception - "+e);
                        // A malformed reply shows a timeout toast.
                        Toast.makeText(mActivity, "Server Timeout Exception", Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(Throwable error, String responseString) {
                    // Failure shows a toast, re-checks connectivity and calls Call_Service, which
                    // ignores this name.
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    Call_Service(responseString, CallingFor);
                }

            });
        }
    }


    /**
     * Same as UpdateDeliveryDeatils but wraps the records under PERFOMA. Records selected on
     * CHANGE_FLAG UP without an invoice flag are sent with no lines, zero amounts and
     * CREATE_INVOICE N.
     */
    public String UpdateDeliveryDeatils1(Activity activity) {
        initDatabaseVariables(activity);

        ArrayList<TGIN_DELIVERY_MAST> pendingUpdates = new ArrayList<>();
        TGIN_DELIVERY_MAST TGIN_MASTModal = new TGIN_DELIVERY_MAST();
        String[] columns = new String[]{};
        String[] columnNames = new String[]{"CHANGE_FLAG"};
        String[] columnValues = new String[]{"UP"};
        String selection = dataBaseManagement.GetSelectionClause(columnNames);
        String table_id = TGIN_MASTModal.getClass().getSimpleName().toString();
        Cursor cursor = dataBaseManagement.GetDataFromDB(table_id, columns, selection, columnValues, "", "");

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TGIN_MASTModal = new TGIN_DELIVERY_MAST();
                // Copy matching cursor columns into the model's public fields
                for (Field field : TGIN_MASTModal.getClass().getFields()) {
                    try {
                        if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                            int index = cursor.getColumnIndex(field.getName());
                            if (index != -1)
                                field.set(TGIN_MASTModal, cursor.getString(index));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                pendingUpdates.add(TGIN_MASTModal);
                cursor.moveToNext();
            }
        }
        // Closed whether or not rows were found.
        cursor.close();
        for (TGIN_DELIVERY_MAST mast : pendingUpdates) {
            if (mast.getCREATE_INVOICE() == null || mast.getCREATE_INVOICE().isEmpty()) {
                mast.setITEMS(new ArrayList<TGIN_DELIVERY_DETL>());
                mast.setTOTAL_AMOUNT("0");
                mast.setCRV_AMOUNT("0");
                mast.setTAX("0");
                mast.setCREATE_INVOICE("N");
            } else {
                // Fetching lines also overwrites packList_items.
                mast.setITEMS(getPackListItems(mast));
            }
        }
        String Data = new UploadDataFormat().getUploadData("PERFOMA", pendingUpdates, uploadBaseReq);
        Log.i(Tag, Data.replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\""));

        return Data;
    }


    /**
     * Adds the non-null sub totals as floats: 1.5 and 2.25 give 3.75, returned as text. Null
     * entries are skipped; non-numeric ones throw.
     */
    private String getSubTotal2(ArrayList<PackingSlip> packListItems) {
        System.out.println("item_size" + packListItems.size());
        for (int i = 0; i < packListItems.size(); i++) {
            System.out.println("Sub_total " + String.valueOf(packListItems.get(i)));
        }
        float sum = 0;

        for (int i = 0; i < packListItems.size(); i++) {
            if (!(packListItems.get(i).getSub_total() == null)) {
                System.out.println("Sub_total " + packListItems.get(i).getSub_total());
                sum = sum + Float.parseFloat(packListItems.get(i).getSub_total());
            }
        }

        return "" + sum;
    }

    /**
     * Builds the narrow receipt at extStorageDirectory, headed with printPackSlipNo, which callers
     * pass as invoiceNo. It asks the server for company details, sizes the page by line count,
     * then waits on companyAnswered so the Remit To text is ready. Returns 1 or 0. It runs on
     * generatePDFAsync3's worker thread, so the wait does not hold the main thread that Volley
     * delivers to.
     */
    public String generatePDF3(String extStorageDirectory, String printPackSlipNo) {
        getCompanyDetails();
        // Height in points from calculateHeight; the width is fixed at 297.
        int height = calculateHeight();

        // This creates the Jalnevo/minipdf folder under external storage. The mkdirs result is
        // not checked, and the output path is passed in separately.
        String baseDir = Environment.getExternalStorageDirectory().toString();
        new File(baseDir + "/Jalnevo/minipdf/").mkdirs();

        Font headFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font labelFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Font blackFont = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.BOLD);
        Font labelFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        Font contentFont = new Font(Font.FontFamily.TIMES_ROMAN, 7, Font.BOLD);
        Font contentFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.NORMAL);

        RectangleReadOnly pTwo = new RectangleReadOnly(297, height);
        Document document = new Document(pTwo);

        // Margins are 15 left, 15 right, 5 top and 0 bottom.
        document.setMargins(15, 15, 5, 0);
        document.setPageSize(pTwo);
        document.addCreationDate();
        document.addAuthor("Jalnevo");
        document.addCreator("Jalnevo");

        try {
            // The Remit To block below needs the company details asked for above
            companyAnswered.await();
            // Sub total from the reply lines in packingList_items.
            String sub_tot = getSubTotal(packingList_items);
            PdfWriter.getInstance(document, new FileOutputStream(extStorageDirectory));
            document.open();

            if(!companyLogo.equals("")) {
                // One company gets a 70 × 60 logo, others 200 × 100.
                if(company.contains("DENVER")) {
                    Image jpg = Image.getInstance(new URL(companyLogo));
                    jpg.setAlignment(5);
                    jpg.scalePercent(60f);
                    jpg.scaleAbsolute(70f, 60f);
                    document.add(jpg);
                } else {
                    Image jpg = Image.getInstance(new URL(companyLogo));
                    jpg.setAlignment(5);
                    jpg.scalePercent(60f);
                    jpg.scaleAbsolute(200f, 100f);
                    document.add(jpg);
                }
            } else {
                float[] columnWidths = {2f};
                PdfPTable table = new PdfPTable(columnWidths);
                table.setWidthPercentage(60);
                PdfPCell pCell = new PdfPCell();
                // Two blank lines replace the logo when none is set.
                pCell = new PdfPCell(new Phrase("\n\n", headFont));
                pCell.setBorder(PdfPCell.NO_BORDER);
                document.add(pCell);
            }

            PdfPTable packingCompanyDetails = new PdfPTable(1);
            packingCompanyDetails.setWidthPercentage(100);

            PdfPCell infoDetailsCell = new PdfPCell();
            // Title cell INVOICE # followed by the number passed in.
            infoDetailsCell = new PdfPCell(tilteCell1("INVOICE #  " + printPackSlipNo, 2));
            packingCompanyDetails.addCell(infoDetailsCell);
            packingCompanyDetails.setHorizontalAlignment(Element.ALIGN_RIGHT);
            document.add(packingCompanyDetails);

            // Ship-to text gets a line break after each comma.
            cust_addr = shipAddress;
            bill_addr = billAddress;

            cust_addr = cust_addr.replaceAll("[,]", ",\n");
            bill_addr = bill_addr.replaceAll("[,]", ",\n");

            PdfPTable packSlipInfoDetails = new PdfPTable(1);
            packSlipInfoDetails.setWidthPercentage(100);
            PdfPCell packSlipinfoCell = new PdfPCell();
            packSlipinfoCell = new PdfPCell(JalnevoConstants.tableCellEmptyText1("Ship To "));
            packSlipInfoDetails.addCell(packSlipinfoCell);

            packSlipinfoCell = new PdfPCell(JalnevoConstants.tableCellEmptyText2(cust_addr));
            packSlipInfoDetails.addCell(packSlipinfoCell);
            document.add(packSlipInfoDetails);

            PdfPTable packSlipInfoRemit = new PdfPTable(1);
            packSlipInfoDetails.setWidthPercentage(100);
            PdfPCell packSlipinfoCell1 = new PdfPCell();
            packSlipinfoCell1 = new PdfPCell(JalnevoConstants.tableCellEmptyText1("  Remit To"));
            packSlipInfoRemit.addCell(packSlipinfoCell1);

            // Remit To prints remit_to as built by getCompanyDetails; it is empty if that request
            // failed or returned no success.
            packSlipinfoCell1 = new PdfPCell(JalnevoConstants.tableCellEmptyText2(remit_to));
            packSlipInfoRemit.addCell(packSlipinfoCell1);
            document.add(packSlipInfoRemit);

            float[] columnWidths_header = {1f, 1f, 2f, 1f};

            PdfPTable packingDetails = new PdfPTable(columnWidths_header);
            packingDetails.setSpacingBefore(5f);
            packingDetails.setWidthPercentage(100);
            packingDetails.setHorizontalAlignment(Element.ALIGN_RIGHT);

            PdfPCell cellOne = new PdfPCell();
            // Four-column PO, terms, accounts manager and pack slip table.
            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("PO #", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("TERMS", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("ACCOUNTS MANAGER", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell1("PACK SLIP #", Element.ALIGN_CENTER));
            packingDetails.addCell(cellOne);

            packingDetails.setHeaderRows(1);

            PdfPCell[] cells_header = packingDetails.getRow(0).getCells();
            for (int j = 0; j < cells_header.length; j++) {
                cells_header[j].setHorizontalAlignment((Element.ALIGN_CENTER));
            }

            cellOne = new PdfPCell();
            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(CustPONo, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(termsID, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(accountsManager, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            cellOne = new PdfPCell(JalnevoConstants.tableHeaderCell2(packSlipNo, Element.ALIGN_LEFT));
            packingDetails.addCell(cellOne);

            PdfPCell[] cells_1stRow = packingDetails.getRow(1).getCells();
            for (int j = 0; j < cells_1stRow.length; j++) {
                cells_1stRow[j].setHorizontalAlignment((Element.ALIGN_LEFT));
            }

            document.add(packingDetails);

            PdfPTable item_header_top = new PdfPTable(1);
            item_header_top.setWidthPercentage(100);

            PdfPCell itemHeaderCellTop = new PdfPCell();
            // SALES heading without a border.
            itemHeaderCellTop = new PdfPCell(tilteCell("SALES", 1));
            itemHeaderCellTop.setBorder(PdfPCell.NO_BORDER);
            item_header_top.addCell(itemHeaderCellTop);
            document.add(item_header_top);

            Log.d("TESTING123","TESTING 1");
            // Item table with two-line cells: code over quantity, description over price, unit
            // over amount.
            float[] hItemColumnWidths = {1f, 3f, 1f};
            PdfPTable item_header = new PdfPTable(hItemColumnWidths);
            item_header.setWidthPercentage(100);
            item_header.setHorizontalAlignment(Element.ALIGN_RIGHT);

            PdfPCell itemHeaderCell = new PdfPCell();
            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("ITEM CODE \nQTY", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("DESCRIPTION \nPRICE", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            itemHeaderCell = new PdfPCell(JalnevoConstants.tableHeaderCell1("U/M \nAMOUNT", Element.ALIGN_LEFT));
            item_header.addCell(itemHeaderCell);

            item_header.setHeaderRows(1);

            PdfPCell itemCell = new PdfPCell();
            for (int i = 0; i < packingList_items.size(); i++) {
                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getItem_no()+"\n"+packingList_items.get(i).getQty(), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);

                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getItem_desc()+"\n"+packingList_items.get(i).getItem_price(), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);

                // Amount is quantity times price: 2 × 3.25 gives 6.5, printed as 6.50. The price
                // above is printed as received.
                double item_price=(Double.parseDouble(packingList_items.get(i).getQty())*Double.parseDouble(packingList_items.get(i).getItem_price()));
                itemCell = new PdfPCell(JalnevoConstants.tableHeaderCell2(packingList_items.get(i).getUom_desc()+"\n"+currencyFormat(String.valueOf(item_price)), Element.ALIGN_LEFT));
                item_header.addCell(itemCell);
            }
            document.add(item_header);

            /*Total Tax Table*/
            Log.d("TESTING111","TESTUSER 1");
            // Two-column totals with labels left and amounts right, taken from the last reply.
            float[] totTaxColumnWidths = {1f, 1f};
            PdfPTable total_tax_table = new PdfPTable(totTaxColumnWidths);
            total_tax_table.setWidthPercentage(100);

            String print_sub_tot=String.valueOf(sub_tot);

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Sub Total",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(print_sub_tot),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Discount",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(discountAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("S & H",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(shippingAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Insurance",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(insureAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Sales Tax",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(taxAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("CRV",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(crvAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Total",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(totalAmount),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Paid/Credits",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(paidCredit),Element.ALIGN_RIGHT));

            // Blank rows separate Paid/Credits, Amount Due and the sign-off.
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("Amount Due",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3(is_currencySymbol+" "+currencyFormat(amountDue),Element.ALIGN_RIGHT));

            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_LEFT));
            total_tax_table.addCell(JalnevoConstants.tableHeaderCell3("\n",Element.ALIGN_RIGHT));

            document.add(total_tax_table);
            /*Total Tax Table*/

            PdfPTable issuedByTable = new PdfPTable(1);
            issuedByTable.setWidthPercentage(100);

            // Who ordered, who delivered (user id), who received (name field) and the order date.
            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Ordered By   : " + orderedBy, Element.ALIGN_LEFT));

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Delivered By : " + prefUserId, Element.ALIGN_LEFT));

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Received By  : " + mEdit_dmd_name.getText().toString(), Element.ALIGN_LEFT));

            issuedByTable.addCell(JalnevoConstants.tableHeaderCell3("Date              : " + orderedDate, Element.ALIGN_LEFT));

            document.add(issuedByTable);

            PdfPTable customSignatorPdf = new PdfPTable(1);
            customSignatorPdf.setWidthPercentage(100);

            // Signature image from ImageURL above the CUSTOMER label.
            customSignatorPdf.addCell(JalnevoConstants.tableFotterCellhrowNew1("",2,ImageURL));

            customSignatorPdf.addCell(JalnevoConstants.tableHeaderCell3("CUSTOMER", Element.ALIGN_RIGHT));
            document.add(customSignatorPdf);

            // Barcode of the number passed in, requested 40 wide and 15 high, encoded to PNG and
            // scaled to 40%.
            Bitmap bmp = createBarcodeBitmap(printPackSlipNo, 40, 15);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Image image = Image.getInstance(byteArray);
            image.setAbsolutePosition(90, 45);
            image.scalePercent(40f);

            PdfPTable table = new PdfPTable(1);
            table.setWidthPercentage(50);
            table.setSpacingBefore(5f);
            table.addCell(image);
            document.add(table);

            // Closes the spinner that generatePDFAsync3 showed.
            AVdialog.dismiss();
            document.close();
            isPdfCreated = true;
            ret_res = "1";
        } catch (Exception e) {
            Log.d("EXCEPTION", "New exception - " + e);
            ret_res = "0";
            document.close();
        }
        return ret_res;

    }

    /**
     * Encodes the URI-encoded data as CODE_128 into a one-row matrix, then paints each matrix
     * column as a full-height black or white stripe h pixels tall. The bitmap width is the matrix
     * width, which may exceed w. A space in the data is encoded as its percent escape.
     */
    private Bitmap createBarcodeBitmap(String data, int w, int h) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(Uri.encode(data), BarcodeFormat.CODE_128, w, 1);
        int width = matrix.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            int[] column = new int[h];
            Arrays.fill(column, matrix.get(x, 0) ? Color.BLACK : Color.WHITE);
            bitmap.setPixels(column, 0, 1, x, 0, 1, h);
        }
        return bitmap;
    }
    /**
     * Reads the first TGSM_COMPANY row into the static company fields, closing cursor and helper
     * in finally.
     */
    private void getCompanyAddress() {
        Cursor cursor = null;
        try {
            dbOpenHelper = new DataBaseHelper(PackSlipDetailsActivity.this, "SpectrumMockUp.sqlite");
            database = dbOpenHelper.openDataBase();
            dataBaseManagement = new DataBaseManagement(database);

            String selectCompany = "SELECT COMPANY_NAME, DIV_ADD, DIV_CITY, STATE_ID, COUNTRY_ID, DIV_ZIP, SHOW_COMPANY_ADDRESS, COUNTRY_NAME, CONT_PHONE  FROM TGSM_COMPANY";
            cursor = database.rawQuery(selectCompany, null);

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
            dbOpenHelper.close();
        }
    }
    /**
     * Borderless Times 10 bold title cell spanning two columns, with padding 2 and 10 below.
     */
    public PdfPCell tilteCell(String rowTitle, int alignValue) {
        Font tableRowFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
        Phrase rowTitlePhrase = new Phrase(rowTitle, tableRowFont);
        PdfPCell rowTitleCell = new PdfPCell(rowTitlePhrase);
        rowTitleCell.setPadding(2f);
        rowTitleCell.setPaddingBottom(10f);
        rowTitleCell.setColspan(2);
        rowTitleCell.setHorizontalAlignment(alignValue);
        rowTitleCell.setBorder(PdfPCell.NO_BORDER);

        return rowTitleCell;
    }

    /**
     * Formats with the plain pattern by passing a null locale.
     */
    public String currencyFormat1(String n) {
        return currencyFormat2(n, null);
    }

    /**
     * Rounds half up to two decimals and formats with US grouping: 1234.565 gives 1,234.57. Any
     * non-null loc selects the dollar-prefixed pattern. Input that does not parse gives 0.00.
     */
    public String currencyFormat2(String n, Locale loc) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);

        df.setGroupingUsed(true);
        if (loc == null) {
            df.applyPattern("#,##0.00");
        } else {
            df.applyPattern("$#,##0.00");
        }
        String fmonetary = "";
        try {
            BigDecimal monetary = new BigDecimal(n.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            fmonetary = df.format(monetary);
            if (fmonetary.indexOf('.') == -1) {
                String bmstr = monetary.toString();
                int pidx = bmstr.indexOf('.');
                fmonetary = fmonetary + bmstr.substring(pidx, pidx + 3);
            }
            return fmonetary;
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * After any returning activity, takes the Bluetooth socket from DeviceList into the static
     * btsocket; errors only print.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            btsocket = DeviceList.getSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the text bytes in the platform default charset to the static output stream.
     */
    private static void printText(String msg) {
        try {
            // Print normal text
            outputStream.write(msg.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one of four preset style sequences chosen by size 0 to 3, none for other sizes, then
     * the text and a byte 10 line feed.
     */
    private void printCustom(String msg, int size, int align) {
        byte[] cc = new byte[]{0x1B, 0x21, 0x03};  // 0- normal size text
        byte[] bb = new byte[]{0x1B, 0x21, 0x08};  // 1- only bold text
        byte[] bb2 = new byte[]{0x1B, 0x21, 0x20}; // 2- bold with medium text
        byte[] bb3 = new byte[]{0x1B, 0x21, 0x10}; // 3- bold with large text
        try {
            switch (size) {
                case 0:
                    outputStream.write(cc);
                    break;
                case 1:
                    outputStream.write(bb);
                    break;
                case 2:
                    outputStream.write(bb2);
                    break;
                case 3:
                    outputStream.write(bb3);
                    break;
                default:
            }
            outputStream.write(msg.getBytes());
            outputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a drawable resource; if it decodes, runs Utils.decodeBitmap and writes the
     * centre-align sequence. A missing resource only logs.
     */
    public void printPhoto(int img) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    img);
            if (bmp != null) {
                Utils.decodeBitmap(bmp);
                outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Writes the centre-align sequence to the shared stream.
     */
    public static void printUnicode() {
        try {
            outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes FEED_LINE to the shared stream.
     */
    private void printNewLine() {
        try {
            outputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes four named reset sequences and a line feed, in that order.
     */
    public static void resetPrint() {
        try {
            outputStream.write(PrinterCommands.ESC_FONT_COLOR_DEFAULT);
            outputStream.write(PrinterCommands.FS_FONT_ALIGN);
            outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
            outputStream.write(PrinterCommands.ESC_CANCEL_BOLD);
            outputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises the text to two decimals, then formats with US grouping. Examples: 5 gives 5.00,
     * .5 gives 0.50, 1234.5 gives 1,234.50, 1234.567 gives 1,234.57 (half up), -3.5 gives -3.50.
     * Text with two dots keeps the first two parts, so 1.2.3 gives 1.20. Non-numeric text gives
     * 0.00; a null argument throws before the try.
     */
    public String currencyFormat(String n) {
        String[] theCurrency;
        // limit -1 keeps a trailing empty fraction (e.g. "5.")
        if(n.contains(".")){
            theCurrency=n.split("\\.", -1);
        }else {
            // Without a dot two zero decimals are appended, so 7 becomes 7.00.
            n=n+".00";
            theCurrency=n.split("\\.", -1);
        }
        // An empty integer part, as in .5, becomes 0.
        if(theCurrency[0].length()==0){
            theCurrency[0]="0";
        }else {
            theCurrency[0]=theCurrency[0];
        }

        // Decimals are padded to at least two: 5. gives 00 and 5.5 gives 50; longer fractions are
        // rounded later.
        if(theCurrency[1].length()==0){
            theCurrency[1]="00";
        }else if(theCurrency[1].length()==1){
            theCurrency[1]=theCurrency[1]+"0";
        }
        else{
            theCurrency[1]=theCurrency[1];
        }

        String finalAmt=theCurrency[0]+"."+theCurrency[1];

        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.setGroupingUsed(true);
        df.applyPattern("#,##0.00");

        String formattedValue="";
        try {
            // setScale rounds half up, so three or more decimals become two.
            BigDecimal finalA = new BigDecimal(finalAmt.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            formattedValue = df.format(finalA);
            // Fallback that copies the decimals from the BigDecimal text if the formatted result
            // has no dot.
            if (formattedValue.indexOf('.') == -1) {
                String tempDefualt = finalA.toString();
                int decIndex = tempDefualt.indexOf('.');
                formattedValue = formattedValue + tempDefualt.substring(decIndex, decIndex + 3);
            }
        }
        catch (Exception e){
            return "0.00";
        }
        return formattedValue;
    }
    /**
     * Adds up the receipt height in points: a logo band (70 for one company, 90 for another, 40
     * otherwise, nothing without a logo), fixed bands of 50, 50, 70, 200, 90, 110 and 60, and 18
     * per line in packingList_items. With no logo and 3 lines: 50 + 50 + 70 + 54 + 200 + 90 + 110
     * + 60 = 684.
     */
    private int calculateHeight() {

        int height = 0;

        //invoice image
        if(!companyLogo.equals("")){
            // The first name is matched against company, the second against prefCompanyName.
            if(company.contains("DENVER")){
                height = 70;
            }
            else if(prefCompanyName.contains("VLTRASERV")) {
                height = 90;
            }
            else{
               height = 40;
            }
        }
        height += 50;

        //invoice company
        height += 50;

        // Invoice Bill to Ship to
        height += 25 + 20 + 25;

        //height for all items
        height += ((packingList_items == null ? 0 : packingList_items.size()) * 18);

        height += 200;

        height += 90;
        height += 110;

        height += 60;
        return height;
    }

    /**
     * Asks CompanyDetails_Json for the company address and builds remit_to from the first
     * COMPANYVALUES entry when SUCCESS is 0. Online it first installs a new count-1 latch that
     * either listener releases; offline it sends nothing and leaves the old latch as it is.
     */
    private void getCompanyDetails() {
        commonArguments = "userName=" + prefUserId
                + "&userPassword=" + prefUserPassword +
                "&companyAcro=" + prefCompanyName ;

        final String url = Constants.baseURL + "CompanyDetails_Json?" + commonArguments ;

        // context is reset to this activity for the connectivity check.
        context = this;
        // credentials are kept out of the logs
        System.out.println("MYURL-> " + Constants.baseURL + "CompanyDetails_Json");
        Log.i("Get Existing Parts", "Calling Url for Display Equipment : " + Uri.decode(Constants.baseURL + "CompanyDetails_Json"));

        if (isNetworkAvailable(context)) {
            companyAnswered = new CountDownLatch(1);
            JsonObjectRequest jsonOreq = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                JSONObject resultobj = response.getJSONObject("RESULT");
                                System.out.println("RESPONSE1112222");

                                System.out.println(resultobj);

                                if (resultobj.getString("SUCCESS").equals("0")) {

                                    JSONObject messageObj = resultobj.getJSONObject("MESSAGE");
                                    JSONArray companyArray = messageObj.getJSONArray("COMPANYVALUES");

                                    JSONObject compObj = companyArray.getJSONObject(0);

                                    company_name = compObj.getString("COMPANY_NAME");
                                    company_add = compObj.getString("DIV_ADD");
                                    company_city = compObj.getString("DIV_CITY");
                                    company_stateID = compObj.getString("STATE_ID");
                                    company_zip = compObj.getString("DIV_ZIP");
                                    company_countryName = compObj.getString("COUNTRY_NAME");

                                    // Name, street, city with state and zip, then country, each
                                    // part ending with a comma; city, state and zip share one line
                                    // and the rest get a line each.
                                    remit_to = company_name + ",\n" +
                                            company_add + ",\n" +
                                            company_city + ", " +
                                            company_stateID + ", " +
                                            company_zip + ",\n" + company_countryName;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Counted down after the try, so a JSON error still releases
                            // generatePDF3.
                            companyAnswered.countDown();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("Request onFailure", "onFailure" + error);
                            companyAnswered.countDown();
                        }
                    });

            AppSingleton.getInstance(this).addToRequestQueue(jsonOreq, "CompanyDetails");
        }
    }

    /**
     * Sends the receipt to the print service with JPN_YOU4 media. The FileProvider lookup uses
     * filepath, while the print adapter reads from the minipdf folder joined with filename; both
     * name the same file when filepath is that folder.
     */
    private void previewpdf1(String filename,String filepath)
    {
        File file = new File(filepath,filename);

        FileProvider.getUriForFile(this, "com.jalnevo.provider", file);

        PrintManager printManager= (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        try {
            String filePath1 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
            PdfDocumentAdapter pda = new PdfDocumentAdapter(this,
                    filePath1 + filename);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.JPN_YOU4);
            printManager.print(filename, pda,builder.build());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Shows a spinner, builds the receipt with generatePDF3 on a worker thread, then dismisses the
     * spinner and prints, whatever the result.
     */
    public class generatePDFAsync3 extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF3(pdfUrlPath3,invoiceNo);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            previewpdf1(mypath3,filePath3);

        }
    }

    /**
     * Same cell style as tilteCell.
     */
    public PdfPCell tilteCell1(String word1,int alignt) {
        Font f = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD);
        Phrase p1 = new Phrase(word1,f);
        PdfPCell cellinv = new PdfPCell(p1);
        cellinv.setPadding(2.0f);
        cellinv.setPaddingBottom(10.0f);
        cellinv.setColspan(2);
        cellinv.setHorizontalAlignment(alignt);
        cellinv.setBorder(Rectangle.NO_BORDER);
        return cellinv;
    }
    /**
     * Turns a bitmap into printer raster bytes: one bit per pixel, rows padded to whole bytes,
     * preceded by a fixed command carrying the byte width and height.
     */
    public static class Utils {
        public static final byte[] UNICODE_TEXT = new byte[]{
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#', (byte) '#', (byte) '#',
                (byte) '#', (byte) '#'};

        /**
         * binaryArray[i] is the four-bit pattern of hex digit i in hexStr, so a lookup maps a
         * nibble to its digit.
         */
        private static String hexStr = "0123456789ABCDEF";
        private static String[] binaryArray = {"0000", "0001", "0010", "0011",
                "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011",
                "1100", "1101", "1110", "1111"};

        /**
         * Returns null when a row needs more than 255 bytes or the height exceeds 255 rows.
         */
        public static byte[] decodeBitmap(Bitmap bmp) {
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();

            List<String> list = new ArrayList<String>(); // binaryString list
            StringBuffer sb;


            // Bits missing to fill a row's last byte: width 13 leaves 5, so 3 zeros are added and
            // the row becomes 16 bits.
            int zeroCount = bmpWidth % 8;

            String zeroStr = "";
            if (zeroCount > 0) {
                for (int i = 0; i < (8 - zeroCount); i++) {
                    zeroStr = zeroStr + "0";
                }
            }

            for (int i = 0; i < bmpHeight; i++) {
                sb = new StringBuffer();
                for (int j = 0; j < bmpWidth; j++) {
                    int color = bmp.getPixel(j, i);

                    // Alpha is ignored, so a transparent pixel with black RGB counts as dark.
                    // (200,200,200) is light and gives 0; (200,100,200) gives 1.
                    int r = (color >> 16) & 0xff;
                    int g = (color >> 8) & 0xff;
                    int b = color & 0xff;

                    // if color close to white, bit='0', else bit='1'
                    if (r > 160 && g > 160 && b > 160)
                        sb.append("0");
                    else
                        sb.append("1");
                }
                if (zeroCount > 0) {
                    sb.append(zeroStr);
                }
                list.add(sb.toString());
            }

            List<String> bmpHexList = binaryListToHexStringList(list);
            String commandHexString = "1D763000";
            // Bytes per row round up: 13 pixels need 2.
            String widthHexString = Integer
                    .toHexString(bmpWidth % 8 == 0 ? bmpWidth / 8
                            : (bmpWidth / 8 + 1));
            if (widthHexString.length() > 2) {
                Log.e("decodeBitmap error", " width is too large");
                return null;
            } else if (widthHexString.length() == 1) {
                widthHexString = "0" + widthHexString;
            }
            // Width and height each go as a low byte followed by a zero high byte, so 2 becomes
            // 0200.
            widthHexString = widthHexString + "00";

            String heightHexString = Integer.toHexString(bmpHeight);
            if (heightHexString.length() > 2) {
                Log.e("decodeBitmap error", " height is too large");
                return null;
            } else if (heightHexString.length() == 1) {
                heightHexString = "0" + heightHexString;
            }
            heightHexString = heightHexString + "00";

            List<String> commandList = new ArrayList<String>();
            commandList.add(commandHexString + widthHexString + heightHexString);
            commandList.addAll(bmpHexList);

            return hexList2Byte(commandList);
        }

        /**
         * Turns each row of bits into hex, two digits per 8 bits: 10100000 gives A0. Rows are
         * already padded to multiples of 8, so the substring stays in range.
         */
        public static List<String> binaryListToHexStringList(List<String> list) {
            List<String> hexList = new ArrayList<String>();
            for (String binaryStr : list) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < binaryStr.length(); i += 8) {
                    String str = binaryStr.substring(i, i + 8);

                    String hexString = myBinaryStrToHexString(str);
                    sb.append(hexString);
                }
                hexList.add(sb.toString());
            }
            return hexList;

        }

        /**
         * Looks up the high and low nibble: 1010 gives A and 0000 gives 0.
         */
        public static String myBinaryStrToHexString(String binaryStr) {
            String hex = "";
            String f4 = binaryStr.substring(0, 4);
            String b4 = binaryStr.substring(4, 8);
            for (int i = 0; i < binaryArray.length; i++) {
                if (f4.equals(binaryArray[i]))
                    hex += hexStr.substring(i, i + 1);
            }
            for (int i = 0; i < binaryArray.length; i++) {
                if (b4.equals(binaryArray[i]))
                    hex += hexStr.substring(i, i + 1);
            }

            return hex;
        }

        /**
         * Transfer hex string list to byte[] array.
         *
         * @param list
         * @return byte[] array
         */
        public static byte[] hexList2Byte(List<String> list) {
            List<byte[]> commandList = new ArrayList<byte[]>();

            for (String hexStr : list) {
                commandList.add(hexStringToBytes(hexStr));
            }
            return sysCopy(commandList);
        }

        /**
         * Parses pairs of hex digits after upper-casing: A0 gives 160, stored as byte -96. An odd
         * last digit is dropped; null or empty returns null.
         */
        public static byte[] hexStringToBytes(String hexString) {
            if (hexString == null || hexString.equals("")) {
                return null;
            }
            hexString = hexString.toUpperCase();
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }
            return d;
        }

        /**
         * Concatenates the arrays in list order: lengths 8 and 2 give one 10-byte array.
         */
        public static byte[] sysCopy(List<byte[]> srcArrays) {
            int len = 0;
            for (byte[] srcArray : srcArrays) {
                len += srcArray.length;
            }
            byte[] destArray = new byte[len];
            int destLen = 0;
            for (byte[] srcArray : srcArrays) {
                System.arraycopy(srcArray, 0, destArray, destLen,
                        srcArray.length);
                destLen += srcArray.length;
            }
            return destArray;
        }

        /**
         * Hex digit character to its value.
         *
         * @param c
         * @return
         */
        private static byte charToByte(char c) {
            // Characters outside 0 to 9 and A to F give -1.
            return (byte) "0123456789ABCDEF".indexOf(c);
        }

    }

    /**
     * Proforma task: spinner, generatePDF2 on a worker thread, then a preview only if the result
     * is 1.
     */
    public class generatePDFAsync1 extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF2(pdfUrlPath2);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            if(ret_res.equals("1")){
                previewpdf(mypath2,filePath2);
            }

        }
    }

    /**
     * Full-invoice task: spinner, generatePDF1, then on result 1 a viewer when preview2 is 1 and
     * SendEmailActivity when email2 is 1.
     */
    public class generatePDFAsync extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            ret_res = generatePDF1(pdfUrlPath);
            return ret_res;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

            if(ret_res.equals("1")){

                if(preview2==1){
                    previewpdf(mypath1,filePath1);
                }
                if(email2==1){

                    // Passes the invoice number, type Invoice and the file's name and folder to
                    // the email screen.
                    Intent intent = new Intent(PackSlipDetailsActivity.this, SendEmailActivity.class);

                    intent.putExtra("transNo", invoiceNo);
                    intent.putExtra("transType", "Invoice");
                    intent.putExtra("transTypeID", "ID");
                    intent.putExtra("serviceId", 0);
                    intent.putExtra("filename",mypath1);
                    intent.putExtra("filePath",filePath1);

                    startActivity(intent);

                }
            }

        }
    }


    /**
     * Shows a spinner, does no background work and dismisses the spinner afterwards.
     */
    public class deliveryAsync extends AsyncTask<Hashtable<String, String>, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            AVdialog = new AVLoadingIndicatorDialogForMap(PackSlipDetailsActivity.this);
            AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            AVdialog.getWindow().setDimAmount(0.0f);
            AVdialog.setCanceledOnTouchOutside(false);
            AVdialog.show();

        }

        @Override
        protected String doInBackground(Hashtable<String, String>... hashtables) {

            return  null;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if(AVdialog.isShowing()){
                AVdialog.dismiss();
            }

        }
    }

    /**
     * Named printer byte sequences that the print helpers write to the shared stream.
     */
    public static class PrinterCommands {
        public static final byte ESC = 27;
        public static final byte FS = 28;
        public static final byte GS = 29;
        public static final byte DLE = 16;
        public static final byte EOT = 4;
        public static final byte STX = 2;
        public static final byte US = 31;
        public static final byte HT = 9;
        public static final byte LF = 10;
        public static final byte CR = 13;
        public static final byte CLR = 12;
        public static final byte CAN = 24;

        // Printer hardware
        public static final byte[] INIT = new byte[] { 27, 64 };
        public static final byte[] FEED_LINE = new byte[] { 10 };
        public static final byte[] SELECT_FONT_A = new byte[] { 20, 33, 0 };

        /* Barcode */
        public static final byte[] SET_BAR_CODE_HEIGHT = new byte[] { 29, 104, 100 };
        public static final byte[] PRINT_BAR_CODE_1 = new byte[] { 29, 107, 2 };
        public static final byte[] SEND_NULL_BYTE = new byte[] { 0x00 };

        /* Printing Design */
        public static final byte[] FEED_PAPER_AND_CUT = new byte[] { 29, 86, 66, 0 };

        public static final byte[] SELECT_PRINT_SHEET = new byte[] { 0x1B, 0x63, 0x30, 0x02 };
        public static final byte[] SELECT_CYRILLIC_CHARACTER_CODE_TABLE = new byte[] {0x1B, 0x74, 0x11};
        public static final byte[] SELECT_BIT_IMAGE_MODE = new byte[] {0x1B, 0x2A, 33, -128, 0};

        public static final byte[] SET_LINE_SPACING_24 = new byte[] {0x1B, 0x33, 24};
        public static final byte[] SET_LINE_SPACING_30 = new byte[] {0x1B, 0x33, 30};

        public static final byte[] TRANSMIT_DLE_PRINTER_STATUS = new byte[] {
                DLE, EOT, 0x01 };
        public static final byte[] TRANSMIT_DLE_OFFLINE_PRINTER_STATUS = new byte[] {
                DLE, EOT, 0x02 };
        public static final byte[] TRANSMIT_DLE_ERROR_STATUS = new byte[] {
                DLE, EOT, 0x03 };
        public static final byte[] TRANSMIT_DLE_ROLL_PAPER_SENSOR_STATUS = new byte[] {
                DLE, EOT, 0x04 };

        public static final byte[] ESC_FONT_COLOR_DEFAULT = new byte[] { 0x1B, 'r', 0x00 };
        public static final byte[] FS_FONT_ALIGN = new byte[] { 0x1C, '!', 1, 0x1B, '!', 1 };
        public static final byte[] ESC_ALIGN_LEFT = new byte[] { 0x1B, 'a', 0x00 };
        public static final byte[] ESC_ALIGN_RIGHT = new byte[] { 0x1B, 'a', 0x02 };
        public static byte[] ESC_ALIGN_CENTER = new byte[] { 0x1B, 'a', 0x01 };

        public static final byte[] ESC_CANCEL_BOLD = new byte[] {0x1B, 0x45, 0x00};
        public static final byte[] ESC_HORIZONTAL_CENTERS = new byte[] {0x1B, 0x44, 20, 28, 0x00};
        public static final byte[] ESC_CANCLE_HORIZONTAL_CENTERS = new byte[] {0x1B, 0x44, 0x00};
        public static final byte[] ESC_ENTER = new byte[] {0x1B, 0x4A, 0x40};
        public static final byte[] PRINTE_TEST = new byte[] { 0x1D, 0x28, 0x41};
    }
}
