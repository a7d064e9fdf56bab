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

/**
 * Pack slip details screen. Declares the shared static values and the screen's view,
 * data and state fields with their starting values.
 */
public class PackSlipDetailsActivity extends AppCompatActivity {

    private ListView mList_Packslip_Items;
    /**
     * Static, so one value is shared by every instance of this screen and outlives any single one;
     * it must be assigned before a new screen reads it.
     */
    public static TGIN_DELIVERY_MAST PackSlipDetails;
    private List<TGIN_DELIVERY_DETL> packList_items;
    private PackListItemAdapter packListItemAdapter;
    private Context mContext;
    private LinearLayout backbtn;
    private Activity mActivity;

    private TextView mCustomer_Name;
    private TextView mCustomer_Address;
    private TextView mOrderDate;
    private TextView mOrderNo;
    private TextView userDateTime;
    private TextView companyName;

    private TextView mTotal_order_qty, mTotal_deliver_qty;
    private TextView mEdit_dmd_notes;
    private EditText mEdit_dmd_name;
    private EditText mEdit_dmd_email;
    private EditText mEdit_dmd_phone;
    private EditText mEdit_dmd_date;
    private ImageView mClearSign;
    private SignaturePad mSignaturePad;

    private LinearLayout mPriceHeader_layout;
    private LinearLayout mAmountHeader_layout;
    private TextView mTotal_item_amout;
    private TextView mPackslip_SubTotal;
    private TextView mPackslip_Total_S_AND_H;
    private TextView mPackslip_Total_Insurance;
    private TextView mPackslip_Total_Discount;
    private TextView mPackslip_Final_Total;

    private CheckBox mSignature_send;
    private CheckBox mAll_Chk_deliverable;
    private Button mBtn_Print_Invoice;
    private Button mBtn_Pre_Print_Invoice;
    private Button mBtn_Print_Invoice_mobile;
    private Button mBtn_Email_Invoice;
    private Button mBtn_Delivered;

    private Button btnAddItem;
    private LinearLayout Contact_Info_layout;
    private CheckBox chkAddItem;

    private ImageView mImageViewSignatureImage;
    private TextView mPackslip_CRV;
    private TextView mPackslip_Tax;
    private ListView mDM_ListView;

    private String Tag = "PackSlipDetailsActivity";
    /**
     * These static strings start empty and are shared across instances, so a value set for one
     * slip stays until it is overwritten.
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
    public static String discountAmount = "";
    public static String totalAmount = "";
    /**
     * Dollar sign is the starting currency symbol; any other currency must be assigned before
     * amounts are formatted.
     */
    public static String is_currencySymbol = "$";
    public static String accountsManager = "";
    /**
     * Static, so the same stream is seen by every instance and survives the screen being
     * recreated.
     */
    private static OutputStream outputStream;
    private int email2 = 0;
    private int preview2 = 0;
    private String mypath1 = "";
    private String mypath2 = "";
    private String mypath3 = "";
    private String filePath1 ="";
    private String filePath2 ="";
    private String filePath3 = "";
    private String password = "";
    private String updated_Date = "";
    private String currentDateandTime = "";
    private boolean flag = false;
    /**
     * No access modifier, so these are visible to other classes in the com.jalnevo package.
     */
    String prefUserId = "";
    String prefUserPassword ="";
    String prefCompanyName ="";
    String prefMyCompanyName ="";
    String companyLogo = "";
    String company = "";

    private SharedPreferences preferenceShare;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedit;
    private CurrencyMangement currencyMangement;
    private ArrayList<PackingSlip> packingList_items;
    private ArrayList<PackingSlip> packingList_items1;
    /**
     * No initializer, so these totals start at 0.0 by Java field defaults.
     */
    private double total_tax;
    private double total_crv;
    private double total_discount;
    private double total_insurance;
    private double total_s_and_h;
    /**
     * Running totals start at zero and must be reset before totals for another slip are added up.
     */
    private int total_order_qty = 0;
    private int total_delivery_qty = 0;
    private double total_item_amout = 0.0;
    private double final_total__amout = 0.0;
    /**
     * Null until assigned; formatting with it before then throws a NullPointerException.
     */
    DecimalFormat df;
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
    public static String packSlipNo = "";
    public static String packing_qty = "";
    public static String item_no = "";
    public static String item_desc = "";
    public static String base_uom = "";
    public static String convert_uom = "";
    public static String sub_amount = "";
    public static String item_price = "";
    public static String termsID = "";
    public static String invoiceNo = "";
    public static String taxAmount = "";
    public static String CustPONo = "";
    public static String orderedBy = "";
    public static String orderedDate = "";
    public static String route = "";
    public static String paidCredits = "";
    public static String paidCredit = "";
    public static String amountDue = "";
    public static String qty = "";
    public static String shippingAmount = "";
    public static String crvAmount = "";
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
     * Starts false by Java field defaults.
     */
    private boolean isPdfCreated;
    private Bitmap signatureBitmap;
    private File signatureFile;
    private ImageView compLogoImageView;
    public static String ImageURL = "";
    private String commonArguments;
    private AsyncHttpClient client;
    /**
     * Two separate loading-dialog fields, so each can be shown and dismissed on its own.
     */
    private AVLoadingIndicatorDialogForMap AVdialog;
    private AVLoadingIndicatorDialogForMap AVdialog1;
    private String urlAPI;
    /**
     * Starts at 0 by Java field defaults.
     */
    private byte FONT_TYPE;
    /**
     * Static, so one socket is shared across instances and survives the screen being recreated.
     */
    private static BluetoothSocket btsocket;
    private EditText addItemQty;
    private AutoCompleteTextView autoCompleteAddItemDesc;
    private LinearLayout addItemLayout;

    private UploadBaseReq uploadBaseReq;
    private EditText itemPrice;

    private JalnevoConstants mConstants;
    private TextView additemno;
    private TextView itemUom;
    private LinearLayout addbuttonlinear;
    private TextView lastTimeTv;
    private LinearLayout mtable_total_layout;
    private LinearLayout checklinear;
    private LinearLayout layAddTick;
    private LinearLayout layAddUnTick;
    private DataBaseHelper dbOpenHelper;
    /**
     * Stays null until a database is opened; callers must check this or open it first.
     */
    private SQLiteDatabase database = null;

    private Dialog dialog;
    private TextView btnAddTick;
    private TextView btnAddUnTick;

    private Calendar myCalendar;
    /**
     * File name of the local SQLite database used by this screen.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private DataBaseManagement dataBaseManagement;

    private DeliveryManagementData deliveryManagementData;
    /**
     * Final default sort column; it is used whenever no other sort key is chosen.
     */
    private final String dm_default_sortby = "ORDER_NO";

    private boolean sinature_Flag = false;
    private String imgEncString = "";
    private String ret_res ="";

    private String bill_addr = "";
    private String cust_addr = "";
    private int preview1 = 0;
    private int email1 = 0;
    /**
     * Public, so other classes can read and replace these paths directly.
     */
    public String pdfUrlPath = "";
    public String pdfUrlPath1 = "";
    public String pdfUrlPath2 = "";
    public String pdfUrlPath3 = "";
    private String strSelectedEquipmentPartsName = "";
    private String priceitem = "";
    /**
     * Differs from Tag only in letter case and holds different text, so the two are not
     * interchangeable.
     */
    private String TAG = "Testing123";
    /**
     * Flag kept as the text "0" rather than a boolean.
     */
    private String booltxt = "0";
    private String strUpdatedDate = "";
    private String ColumnName1 = "";
    private String ColumnName2 = "";
    private String ColumnName3 = "";
    private String ColumnName4 = "";
    private String ColumnName5 = "";
    private String ImagePath = "";
    private String remit_to = "";
    /**
     * Refers to this activity itself; as a Context it becomes usable only after the platform
     * attaches it, so it should not be used from other field initializers.
     */
    private Context context = this;
    private Paragraph nLine;
    private String cust_name;
    private String cust_address;
}
