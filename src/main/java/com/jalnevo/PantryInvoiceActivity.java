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

public class PantryInvoiceActivity extends AppCompatActivity {

    /**
     * Rows are drawn from leftViewArra1 by position, not from this adapter's own items. The
     * adapter's count must therefore never exceed leftViewArra1.size().
     */
    public class leftViewArrayAdapter extends ArrayAdapter<String> {
        public leftViewArrayAdapter(Context context) {
            // Resource 0 is never used, because getView inflates its own layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_left_listview, null);
            }
            TextView categoryText = (TextView) convertView.findViewById(R.id.leftrowtxtv);
            categoryText.setText(leftViewArra1.get(position).getCATEGORY_DESC());
            return convertView;
        }
    }

    /**
     * These fields are static, so their values outlive any one instance of this activity until
     * they are overwritten.
     */
    public static String accountsManager = "", amountDueTxt = "", billToAdd = "", billToCity = "", billToStateID = "",
            billToZip = "", bill_addr = "", companyNewAddress = "", company_add = "", company_city = "",
            company_countryID = "", company_countryName = "", company_name = "", company_phone = "",
            company_stateID = "", company_zip = "", custPONo = "", cust_addr = "", discountAmountTxt = "";
    public static int email1;
    public static String insure_amount = "", isCompanyAddress = "", item_desc = "", item_no = "", item_price = "",
            orderNo = "", ordered_by = "", ordered_date = "", otherTaxAmountTxt = "", packSlipNo = "", paidTxt = "";
    public static int preview1;
    public static String qty = "", route = "", shipToAdd = "", shipToCity = "", shipToStateID = "", shipToZip = "",
            shipping_amount = "", sub_amount = "", sub_total = "", sugar_tax_amount = "", termsID = "";

    private String Tag = "PantryInvoiceActivity";
    private Context mContext;
    private Activity mActivity;
    private PantryInvoiceActivity context;
    private LinearLayout backbtn;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedit;
    private String CustomerName, PantryName, CallingFor, locationId, cust_Id, userId, promise_date;
    private String companyLogo = "";
    private ListView mList_pantry_Items;


    private TextView mCustomer_Name, mPantry_Name;
    private EditText mEdit_pm_name, mEdit_pm_date, mEdit_pm_email, mEdit_pm_notes;
    private Button mBtn_Print_Invoice, mBtn_Email_Invoice, mBtn_Mobile_Invoice, mBtn_Delivered;

    private SimpleDateFormat sdf1;

    private Calendar myCalendar;
    private ArrayList<PantryUpdate> pantryUpdateList_items;


    private TextView mPM_txt_replace_total, mPM_txt_addition_add_total, mPM_txt_removed_total, mPM_txt_spoilege_total, mPM_txt_total_qty
            , mPM_txt_selected_items_total;
    private PantryManagementData pantryManagementData;
    private PantryInvoiceItemAdapter pantryInvoiceItemAdapter;

    private List<TGIN_CUST_PANTRY_ITEMS> Customer_PantryItem_List;

    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private String date_format;
    private String dateFormatter;
    String pdfUrlPath = "";
    public String transID = "";
    private Bitmap signatureBitmap;
    private ImageView mImageViewSignatureImage, mClearSign;
    private SharedPreferences preferenceShare;
    ArrayList<OrderModal> onlineordersList, onlineordersList1;
    private ArrayList<OrderModal> onlinequotationsList;
    ArrayList<OrderModal> onlinequotationsList1;
    private DataBaseManagement dataBaseManagement;
    private int total_qty, replace_total, addition_add_total, removed_total, spoilege_total;
    private PackListItemAdapter packListItemAdapter;
    private SignaturePad mSignaturePad;
    private String currentDateandTime;
    private TextView companyName, userDateTime;
    private ImageView compLogoImageView;
    private LinearLayout Contact_Info_layout;
    private CheckBox mSignature_send;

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
    private String resp;
    private String ret_res;
    ArrayList<TaxDetails> taxArray;
    ArrayList<String> taxTotalArry;
    private UploadBaseReq uploadBaseReq;

    private boolean sinature_Flag = false;
    String password = "";
    String updated_Date = "";
    String company = "";
    private boolean flag = false;
    public boolean isPdfCreated = false;
    public boolean isEmailPdf = false;
    int price_option = 1;
    String EMAIL_SUB = "";
    String EMAIL_BODY = "";
    String CUST_EMAIL = "";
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
    private int selectedPositionLeftLV = 0;
    private String transAmount = "";
    private String transSalesTax = "";
    private String mypath = "";
    private String filePath = "";
    private String imgString = "";
    public String imageURLPath = "";
    private String imgEncString = "";
    private String is_currencySymbol = "$";
    private String gmt1 = "";
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String prefMyCompanyName = "";
    private String mypath3 = "";
    private String filePath3 = "";
    private String pdfUrlPath1 = "";
    private String shipAddress = "";
    private String billAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantry_create_invoice);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                permitAll().build();
        StrictMode.setThreadPolicy(policy);


        mContext = this;
        mActivity = this;
        backbtn = (LinearLayout) findViewById(R.id.back_btn_layout_schedult_activity);

        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        sharedit = sharedPref.edit();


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

        // This must come after initDatabaseVariables, which supplies the database passed in here.
        pantryManagementData = new PantryManagementData(mContext, preferenceShare, database, Tag);

        userId = preferenceShare.getString("username", "");
        companyLogo = preferenceShare.getString("companyLog", "");

        compLogoImageView = (ImageView) findViewById(R.id.newCompLogo);

        prefUserId = preferenceShare.getString("username", "");
        prefUserPassword = preferenceShare.getString("password", "");
        prefCompanyName = preferenceShare.getString("companyname", "");
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
        companyName = (TextView) findViewById(R.id.tv_company_pantry);

        userDateTime = (TextView) findViewById(R.id.tv_company_pantry_date);

        companyName.setText(prefMyCompanyName);
        userDateTime.setText(prefUserId);

        // Refreshes the user name and current date/time in the header every second
        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends only when the thread held in JalnevoConstants.thread is
                    // interrupted. An interrupt during sleep also ends it, through the empty
                    // catch.
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // Views may only be touched on the UI thread, so the header text is posted
                        // there.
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
        gmt1 = JalnevoConstants.myDateTime1(this);
        Picasso.with(this).load(companyLogo).into(compLogoImageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                // A failed logo load clears companyLogo, so afterwards it reads as empty rather
                // than as the URL that failed.
                companyLogo = "";
            }
        });


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedit.putString("Jalnevo_screen", "4");
                // commit() writes synchronously, so the value is stored before the activity
                // finishes.
                sharedit.commit();
                finish();
            }
        });

        // This must run last. It needs the list and total views from initScreenElements, the
        // database from initDatabaseVariables, and pantryManagementData for the adapter.
        getCustomerPantryItems(locationId, cust_Id);
    }

    /**
     * Counts this customer's pantry rows at this location whose quantity is above zero. The query
     * always returns one row with the count in the SelectedItem column. The result is 0 if no row
     * can be read.
     */
    private int getTotalNoSelectedItem(String locationId, String custID) {
        // CAST makes the quantity compare as a number. SQLite ranks any text value above any
        // number, so a TOTAL_QTY stored as the text '0' would pass "> 0" without the cast and be
        // counted as selected.
        String selectedItemQuery = "SELECT COUNT(*)[SelectedItem] FROM " + " TGIN_CUST_PANTRY_ITEMS " + "WHERE LOCATION_ID=? AND " + "CUST_ID" + "=? AND " + " CAST(" + "TOTAL_QTY" + " AS INT) > 0";
        Cursor cursor = database.rawQuery(selectedItemQuery, new String[]{locationId, custID});
        int selectedItemCount = 0;
        String selectedItemString = "";

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                selectedItemString = cursor.getString(cursor.getColumnIndex("SelectedItem"));
                // The count is a single row, so the loop ends with that one value.
                selectedItemCount = Integer.parseInt(selectedItemString);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return selectedItemCount;
    }

    /**
     * Reloads every pantry item for the location and customer. It rebuilds the item list and the
     * five quantity totals from scratch, so repeated calls do not add onto earlier sums.
     */
    private void getCustomerPantryItems(String locationId, String cust_Id) {

        // The totals are reset here because the loop below only adds to them.
        replace_total = 0;
        addition_add_total = 0;
        removed_total = 0;
        spoilege_total = 0;
        total_qty = 0;
        TGIN_CUST_PANTRY_ITEMS tgin_cust_pantry_items = new TGIN_CUST_PANTRY_ITEMS();
        String TABLE_NAME = tgin_cust_pantry_items.getClass().getSimpleName();
        if (dataBaseManagement == null) {
            dataBaseManagement = new DataBaseManagement(database);
        }
        String[] columns = new String[]{};

        String[] searchKeyArray = new String[]{"LOCATION_ID", "CUST_ID"};
        String selectionClause = dataBaseManagement.GetSelectionClause(searchKeyArray);

        String[] args = new String[]{locationId, cust_Id};
        Cursor cursor = dataBaseManagement.GetDataFromDB(TABLE_NAME, columns, selectionClause, args, "ITEM_DESC", "");

        Customer_PantryItem_List = new ArrayList<>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TGIN_CUST_PANTRY_ITEMS tgin_cust_pantry_items1 = new TGIN_CUST_PANTRY_ITEMS();
                Field[] fields = tgin_cust_pantry_items1.getClass().getFields();
                for (int i = 0; i < fields.length; i++) {
                    try {
                        // These two names are not columns and are skipped.
                        if (!fields[i].getName().equals("serialVersionUID") && !fields[i].getName().equals("$change")) {
                            int index = cursor.getColumnIndex(fields[i].getName());
                            if (index != -1) {
                                // Every matching field gets cursor.getString(), so each mapped
                                // field must be a String. A field of another type throws
                                // IllegalArgumentException, which the catch below does not handle.
                                // A field with no matching column keeps its default value.
                                fields[i].set(tgin_cust_pantry_items1, cursor.getString(index));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                Customer_PantryItem_List.add(tgin_cust_pantry_items1);

                // One try covers all five parses. If one quantity is null or not numeric, the sums
                // before it for this row are kept and the ones after it are skipped. For example,
                // REPLACE_QTY "2" and ADDI_QTY "" adds 2 to replace_total and nothing else for
                // that row.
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
            cursor.close();
        }

        // The totals are shown even when no rows were found, in which case every total reads 0.
        setPantryTotals(replace_total, addition_add_total, removed_total, spoilege_total, total_qty);

        // With no rows the list view keeps whatever adapter it already had.
        if (Customer_PantryItem_List.size() > 0) {
            pantryInvoiceItemAdapter = new PantryInvoiceItemAdapter(mContext, Customer_PantryItem_List, pantryManagementData);
            mList_pantry_Items.setAdapter(pantryInvoiceItemAdapter);
            pantryInvoiceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The four sums shown come from the arguments. The selected count is read again from the
     * database using the activity's locationId and cust_Id, not from any argument.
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

    private void setActivityValues() {
        mCustomer_Name.setText(CustomerName);
        mPantry_Name.setText(PantryName);

        EditTextEnable(mEdit_pm_name);
        EditTextEnable(mEdit_pm_email);

        myCalendar = Calendar.getInstance();
        String myFormat = "MM/dd/yyyy hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        sdf1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US);

        mEdit_pm_date.setText(promise_date);

        mBtn_Email_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled and dimmed before the PDF task starts, so further taps
                // are ignored.
                mBtn_Email_Invoice.setEnabled(false);
                mBtn_Email_Invoice.setAlpha(0.5f);
                // Email and Print set these static flags to opposite values before running the
                // same generatePDFAsync task.
                preview1 = 0;
                email1 = 1;

                // Unlike Print, this runs even when transID is empty, which gives the file name
                // PantryInvoice_.pdf.
                mypath = "PantryInvoice_" + transID + ".pdf";
                filePath = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                File myfile = new File(filePath);
                pdfUrlPath = filePath + mypath;

                new generatePDFAsync().execute();
            }
        });

        mImageViewSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSignatureDialog(PantryInvoiceActivity.this);
            }
        });

        mBtn_Print_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preview1 = 1;
                email1 = 0;
                // Print does nothing until transID is set.
                if (!transID.equals("")) {
                    mypath = "PantryInvoice_" + transID + ".pdf";
                    filePath = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                    pdfUrlPath = filePath + mypath;

                    new generatePDFAsync().execute();
                }
            }
        });

        mBtn_Mobile_Invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile PDF uses the same file name as the full one but sits in the minipdf
                // folder, so the two files do not overwrite each other.
                mypath3 = "PantryInvoice_" + transID + ".pdf";
                System.out.println("New file name - " + mypath3);
                filePath3 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/minipdf/";
                pdfUrlPath1 = filePath3 + mypath3;
                new generatePDFAsync3().execute();
            }
        });
        mBtn_Delivered.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                System.out.println("IMAGEURL-> " + imgEncString);
                // The text "null" is treated like an empty signature, so it cannot pass the check
                // below.
                if (imgEncString.equals(null) || imgEncString.equals("null")) {
                    imgEncString = "";
                }
                // "COMPLETE" is only set by the YES handler below. Once the invoice has been
                // started, the button just sets MyScreen to 2 and closes the screen.
                if (mBtn_Delivered.getText().equals("COMPLETE")) {

                    JalnevoConstants.MyScreen = 2;
                    finish();

                } else if (!imgEncString.equals("") && !imgEncString.equals(null)) {

                    if (!mEdit_pm_name.getText().toString().equals("") && !mEdit_pm_name.getText().toString().equals(null)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setTitle
                                ("CONFIRM ");
                        alertDialogBuilder
                                .setMessage("Are you sure to create invoice?")
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The label changes before Save_And_Sync starts. A later
                                        // tap then takes the COMPLETE branch and leaves instead of
                                        // creating the invoice again.
                                        mBtn_Delivered.setText("COMPLETE");
                                        AVdialog = new AVLoadingIndicatorDialogForMap(PantryInvoiceActivity.this);
                                        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                        AVdialog.getWindow().setDimAmount(0);
                                        // The loading dialog is transparent and undimmed, and a
                                        // touch outside it does not dismiss it while Save_And_Sync
                                        // runs.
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
                        changeRedButton(alertDialog);
                    } else
                        Toast.makeText(mContext, "Name is empty", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(mContext, "Signature is empty", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
