package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.PackingSlip;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_DETL;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.signaturepad.SignaturePad;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that captures a customer signature for a pack slip, stores the delivery record, uploads
 * pending proforma-invoice data and then starts PDF generation from the server's reply.
 */
public class PackSlipDetailsActivity extends AppCompatActivity {

    /**
     * Must be set before Save_And_Sync1 runs, because its pack slip number and setters are used
     * without a null check.
     */
    public static TGIN_DELIVERY_MAST PackSlipDetails;
    public String pdfUrlPath2;

    private DeliveryManagementData deliveryManagementData;

    private Activity mActivity;
    private Context mContext;

    private AsyncHttpClient client;
    private UploadBaseReq uploadBaseReq;
    private DataBaseManagement dataBaseManagement;
    private SQLiteDatabase database;
    private String Tag;
    private SharedPreferences preferenceShare;
    private List<TGIN_DELIVERY_DETL> packList_items;
    private File signatureFile;

    private String commonArguments;
    private String mypath2;
    private String filePath2;
    private AVLoadingIndicatorDialogForMap AVdialog1;
    /**
     * These statics hold values from the last successful proforma response for the whole process,
     * and stay empty until one arrives. Each new response overwrites them.
     */
    public static String CustPONo = "";
    public static String ImageURL = "";
    public static String accountsManager ="";
    public static String orderedBy ="";
    public static String orderedDate ="";
    public static String invoiceNo ="";
    public static String billAddress ="";
    public static String shipAddress ="";
    public static String packSlipNo ="";
    public static String route ="";
    public static String termsID ="";
    public static String taxAmount = "";
    public static String sugarTaxAmount = "";
    public static String crvAmount = "";
    public static String paidCredit = "";
    public static String insureAmount = "";
    public static String discountAmount = "";
    public static String shippingAmount = "";
    public static String item_no = "";
    public static String item_desc = "";
    public static String qty = "";
    public static  String item_price = "";
    public static String sub_total = "";
    public static String uom_desc = "";

    private SignaturePad mSignaturePad;
    private EditText mEdit_dmd_name, mEdit_dmd_date, mEdit_dmd_email;
    private TextView mOrderNo;
    private TextView mEdit_dmd_notes, lastTimeTv;
    private String imgEncString;

    private ArrayList<PackingSlip> packingList_items1;

    private ListView mDM_ListView;

    private double total_tax, total_crv, final_total__amout;
    DecimalFormat df;
    /**
     * The record is written locally before the network is checked, so the signed slip is kept even
     * when the upload cannot start.
     */
    private void Save_And_Sync1() {

        Bitmap mPackSlipSign_bitmap = mSignaturePad.getSignatureBitmap();

        addJpgSignatureToGallery(mPackSlipSign_bitmap,PackSlipDetails.getPACK_SLIP_NO());

        // The check is on imgEncString, but the uploaded image is re-encoded from the bitmap taken
        // above, not from that string.
        if (imgEncString != null) {

            byte[] encPackSlipImg = getBytesFromBitmap(mPackSlipSign_bitmap);
            String imgencPackSlipStr = Base64.encodeToString(encPackSlipImg, Base64.NO_WRAP);

            PackSlipDetails.setSIGNATURE_BASE64_IMAGE(imgencPackSlipStr);
            PackSlipDetails.setDELIVERY_NOTES(mEdit_dmd_notes.getText().toString());
            PackSlipDetails.setCONTACT_NAME(mEdit_dmd_name.getText().toString());
            PackSlipDetails.setEMAIL(mEdit_dmd_email.getText().toString());
            PackSlipDetails.setCREATE_DATE(mEdit_dmd_date.getText().toString());

            PackSlipDetails.setTAX_AMOUNT(String.valueOf(df.format(total_tax)));
            PackSlipDetails.setCRV_AMOUNT(String.valueOf(df.format(total_crv)));
            PackSlipDetails.setTOTAL_AMOUNT(String.valueOf(df.format(final_total__amout)));
            PackSlipDetails.setITEMS(packList_items);

            // A signed slip is stored as a temporary invoice with invoice creation and signature
            // capture switched off.
            PackSlipDetails.setTEMP_INVOICE("Y");
            PackSlipDetails.setCREATE_INVOICE("N");

            PackSlipDetails.setSIGNATURE_ENABLE("N");

            deliveryManagementData.insertDeliveryMast(PackSlipDetails);
            // Passing nulls clears the list view and last-time fields that savePackSlips1 assigns.
            savePackSlips1(this, this, null, null);

        } else {
            Toast.makeText(mContext, "Unable to store the signature", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The arguments overwrite the activity's fields, including with nulls. With no active network
     * nothing is read or sent.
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
            // An empty payload skips the upload without any message.
            if (!Details.isEmpty()) {

                String URL = Constants.baseURL + "SetPerfomaInvoiceDetails?" + commonArguments;
                String CallingFor = "SET_PERFORMA_INVOICE_DETAILS";


                System.out.println("URL");
                System.out.println(""+URL);

                System.out.println("signatureFile");
                System.out.println(signatureFile);

                Log.v("MYNEWCOMPLETEJSON123-",Details);

                // Log the payload in 1000-character chunks
                int maxLength2 = 1000;
                // Uses "<=", so there is one chunk more than length/1000. For example, 2500
                // characters give 0–1000, 1000–2000 and 2000–2500. At exactly 2000 the last chunk
                // is empty, and an empty payload logs one empty line.
                for (int i = 0; i <= Details.length() / maxLength2; i++) {
                    int start2 = i * maxLength2;
                    int end2 = (i + 1) * maxLength2;
                    end2 = end2 > Details.length() ? Details.length() : end2;
                    Log.v("COMPLETEJSON123-", Details.substring(start2, end2));
                }

                CallAPI_UploadData1(URL,CallingFor,Details,signatureFile);
            }
        }
    }
    public void CallAPI_UploadData1(final String url, final String CallingFor, final String JSONContent, final File TGI) {


        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + url);
        client = new AsyncHttpClient();
        // 50,000 ms, or 50 seconds.
        client.setTimeout(50000);

        ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        // Connectivity is checked again because this method can be called on its own.
        if (networkInfo == null) {
            checkInternetConnection(mActivity);
        } else {

            StringEntity entity = null;

            try {
                entity = new StringEntity(JSONContent.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

            System.out.println(entity.toString());
            System.out.println("TESTING JORDAN 123  "+url);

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

                    // This runs with the raw response before parsing, whatever SUCCESS holds.
                    Call_Service(responseString, CallingFor);

                    try {
                        String res="";
                        JSONObject jObject = new JSONObject(responseString.toString());
                        JSONObject jsonObject = jObject.getJSONObject("RESULT");
                        // org.json's getString turns a numeric 0 into "0", so either form matches.
                        if (jsonObject.getString("SUCCESS").equals("0")) {

                            JSONObject jsonMessages = jsonObject.getJSONObject("MESSAGE");
                            // The key, including its space and spelling, must match the server's
                            // reply exactly.
                            JSONArray jsonArray = jsonMessages.getJSONArray("Perfoma Response");
                            // Header fields come only from the first element. An empty array
                            // throws here and ends in the catch below.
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

                            // Starts at 0, so the first element counts as an item as well as the
                            // header. Every element must carry all six item keys, or getString
                            // throws.
                            for (int i=0; i<jsonArray.length(); i++){
                                System.out.println("NEW_ARRAY_COUNT - "+i);
                                JSONObject explrObject2 = jsonArray.getJSONObject(i);

                                item_no = explrObject2.getString("ITEM_NO");
                                item_desc = explrObject2.getString("ITEM_DESC");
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

                            // The PDF is generated only if the dialog is still showing. If it was
                            // already dismissed, the parsed data is kept but no PDF is made.
                            if (AVdialog1.isShowing()) {
                                AVdialog1.dismiss();
                                try {
                                    // The file name depends on the order-number view's text at
                                    // this moment. For example, "1042" gives
                                    // ProformaInvoice_1042.pdf.
                                    mypath2 = "ProformaInvoice_" + mOrderNo.getText().toString() +".pdf";
                                    System.out.println("New file name - "+mypath2);
                                    filePath2 = Environment.getExternalStorageDirectory().toString() + "/Jalnevo/pdf/";
                                    new File(filePath2);
                                    pdfUrlPath2 = filePath2 + mypath2;

                                    new PackSlipDetailsActivity.generatePDFAsync1().execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    } catch (JSONException e) {
                        System.out.println("Exception - "+e);
                        Toast.makeText(mActivity, "Server Timeout Exception", Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(Throwable error, String responseString) {
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();
                    checkInternetConnection(mActivity);
                    // The response string given to a failure may be null.
                    Call_Service(responseString, CallingFor);
                }

            });
        }
    }


    /**
     * Builds the upload payload from every TGIN_DELIVERY_MAST row whose CHANGE_FLAG is "UP". The
     * table name comes from the class's simple name, so renaming the class changes the table
     * queried.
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
                        // These two names are not table columns.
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
        cursor.close();
        for (TGIN_DELIVERY_MAST mast : pendingUpdates) {
            // Rows with no CREATE_INVOICE value are sent with no items and zero totals, marked
            // "N". Other rows have their items loaded.
            if (mast.getCREATE_INVOICE() == null || mast.getCREATE_INVOICE().isEmpty()) {
                mast.setITEMS(new ArrayList<TGIN_DELIVERY_DETL>());
                mast.setTOTAL_AMOUNT("0");
                mast.setCRV_AMOUNT("0");
                mast.setTAX("0");
                mast.setCREATE_INVOICE("N");
            } else {
                mast.setITEMS(getPackListItems(mast));
            }
        }
        // "PERFOMA" is the payload type key and is spelled as it stands.
        String Data = new UploadDataFormat().getUploadData("PERFOMA", pendingUpdates, uploadBaseReq);
        Log.i(Tag, Data);

        return Data;
    }


    /**
     * Adds up the item sub-totals as floats, skipping nulls. For example, 12.5 and 3.25 give
     * "15.75", and an empty list gives "0.0". A blank or non-numeric sub-total throws
     * NumberFormatException.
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
}
