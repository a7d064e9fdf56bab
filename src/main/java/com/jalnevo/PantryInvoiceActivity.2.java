package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.modal.PantryUpdate;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.PantryItems;
import com.jalnevo.modal.Table_models.Pantry_Related.Upload_pantry.UploadPantryReq;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PantryInvoiceActivity extends AppCompatActivity {
    private SharedPreferences preferenceShare;
    private AsyncHttpClient client;
    private String userId;
    String password = "";
    String updated_Date = "";
    String company = "";
    private boolean flag = false;
    private String commonArguments;
    private DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private Context mContext;
    private Activity mActivity;
    private String Tag = "PantryInvoiceActivity";
    private AVLoadingIndicatorDialogForMap AVdialog;
    private DataBaseManagement dataBaseManagement;
    private TextView mCustomer_Name, mPantry_Name, mPM_txt_replace_total, mPM_txt_addition_add_total, mPM_txt_removed_total, mPM_txt_spoilege_total, mPM_txt_total_qty, mPM_txt_selected_items_total;
    private EditText mEdit_pm_name, mEdit_pm_email, mEdit_pm_date, mEdit_pm_notes;
    private ImageView mImageViewSignatureImage, mClearSign;
    private Button mBtn_Email_Invoice, mBtn_Delivered, mBtn_Print_Invoice, mBtn_Mobile_Invoice;
    private ListView mList_pantry_Items;
    private String cust_Id, resp;
    private String locationId;
    private CheckBox mSignature_send;
    private LinearLayout Contact_Info_layout;
    private List<TGIN_CUST_PANTRY_ITEMS> Customer_PantryItem_List;
    private UploadBaseReq uploadBaseReq;
    private ArrayList<PantryUpdate> pantryUpdateList_items;
    private String CallingFor;
    public static String cust_addr = "", bill_addr ="", termsID = "", route ="", custPONo = "", packSlipNo = "", item_no ="",
            shipToStateID = "", billToStateID = "", billToAdd="", shipToAdd="",billToZip="", shipToZip = "",
            shipToCity="", billToCity="", discountAmountTxt ="", otherTaxAmountTxt="", amountDueTxt="", paidTxt =""
            , accountsManager = "", ordered_by = "", shipping_amount = "", insure_amount = "", sugar_tax_amount = "", ordered_date = "",  item_desc = "", qty ="", item_price = "",
            sub_amount = "";
    DecimalFormat df;
    private CurrencyMangement currencyMangement;

    private SimpleDateFormat sdf1;
    private  Calendar myCalendar;
    public String transID = "", imageURLPath= "";
    private String transAmount = "", transSalesTax = "";

    private String imgEncString = "";


    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    private File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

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

    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }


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

        if(Customer_PantryItem_List.size() > 0){
            int SR_No=1;
            for(TGIN_CUST_PANTRY_ITEMS cust_pantryItems : Customer_PantryItem_List){
                PantryItems pantryItems = new PantryItems();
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
                pantryItems.setCREATE_DATE(sdf1.format(myCalendar.getTime()));
                SR_No++;
                pantryItemsList.add(pantryItems);
            }

        }

        uploadPantryReq.setITEMS(pantryItemsList);
        uploadPantryReq.setSIGNATURE_ENABLE("Y");
        savePantry(mActivity, mContext, uploadPantryReq);

    }


    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    private void ButtonVisible_AndDisable(Button button) {
        button.setVisibility(View.VISIBLE);
        button.getBackground().setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);
    }

    private void LinerLayoutEnable(LinearLayout layout) {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }

    private void EditTextEnable(EditText editText) {
        editText.setEnabled(true);
        editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back));
    }

    private void LinerLayoutDisable(LinearLayout layout) {
        layout.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
    }

    private void EditTextDisable(EditText editText) {
        editText.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setBackground(mContext.getDrawable(R.drawable.edit_text_back_diable));
        }
    }

    private void ButtonEnable(Button button) {
        button.setEnabled(true);
        button.getBackground().setColorFilter(Color.parseColor("#3a52b5"), PorterDuff.Mode.MULTIPLY);
    }

    private void changeRedButton(AlertDialog dialog) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            positiveButton.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(this, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        // Retry opening once if the first attempt did not leave the database open
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    private void initScreenVariables() {
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
    }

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
        mBtn_Print_Invoice.setVisibility(View.INVISIBLE);
        mBtn_Email_Invoice.setVisibility(View.INVISIBLE);
        mBtn_Mobile_Invoice.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void savePantry(Activity mActivity, Context mContext, UploadPantryReq uploadPantryReq){

        this.mActivity = mActivity;
        this.mContext = mContext;
        ConnectivityManager conMgr = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork == null) {
            checkInternetConnection(mActivity);
        } else {
            userDEtails(mActivity);

            String PantryDetails = UpdatePantryDetails(mActivity, uploadPantryReq);

            if (!PantryDetails.isEmpty()) {

                String updatePantryURL = Constants.baseURL + "Pantry_Update" + "?" + commonArguments;
                CallingFor = "SET_PANTRY_DETAILS";
                Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(Constants.baseURL + "Pantry_Update"));

                client = new AsyncHttpClient();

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
                    entity.setContentType(new BasicHeader("Content-Type", "application/json"));

                    client.post(this.mActivity, updatePantryURL, entity, "application/json", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            System.out.println("Response111-> - " + response.toString());
                            try {

                                JSONObject jsonObject = new JSONObject(response.toString());

                                JSONObject jsonObjectResult = jsonObject.getJSONObject("RESULT");

                                String Success = jsonObjectResult.getString("SUCCESS");

                                if (Success.equals("0")) {

                                    JSONObject jsonObjectMessage = jsonObjectResult.getJSONObject("MESSAGE");
                                    JSONArray tblTGIN_PANTRY_UPDATE_HEADR = jsonObjectMessage
                                            .getJSONArray("Pantry_Update");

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

                                        Picasso.with(PantryInvoiceActivity.this).load(imageURLPath).into(mImageViewSignatureImage ,new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                imageURLPath = "";
                                            }
                                        });

                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                            alert_dialog(resp);
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String response) {
                            checkInternetConnection(PantryInvoiceActivity.this.mActivity);
                            Call_Service(response, CallingFor);
                        }
                    });
                }
            }
        }
    }

    private String checkNull(String value) {
        if (value.compareTo("") == 0) {
            return "0";
        } else {
            return value;
        }
    }

    public void userDEtails(Activity mActivity) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mActivity);
        userId = preferenceShare.getString("username", "");
        password = preferenceShare.getString("password", "");
        updated_Date = preferenceShare.getString("PhoneSyncDateTime_CM", "");
        if (flag == true) {
            Log.i(Tag, updated_Date.toString());
            updated_Date = Uri.encode(updated_Date);
        } else {
            try {
                SimpleDateFormat sdfParse = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
                sdfParse.parse(updated_Date);
                final SimpleDateFormat sdfSet1 = new SimpleDateFormat("MM/dd/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.i(Tag, "Updated_Date is : " + updated_Date.toString());
        commonArguments = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;

        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);
    }


    public String UpdatePantryDetails(Activity mActivity, UploadPantryReq uploadPantryReq){
        ArrayList list = new ArrayList<>();
        list.add(uploadPantryReq);
        String POST = new UploadDataFormat().getUploadData("PANTRIES", list, uploadBaseReq);
        return POST;
    }

}
