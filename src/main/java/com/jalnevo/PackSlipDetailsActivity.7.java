package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.customclass.DeliveryManagementSyncData;
import com.jalnevo.modal.DeliverySyncResponse;
import com.jalnevo.modal.PackingSlip;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackSlipDetailsActivity extends AppCompatActivity {

    /**
     * Static fields keep the values of the last parsed response. They are shared by every instance
     * of this activity and outlive it, so a later response overwrites an earlier one.
     */
    public static String accountsManager = "",CustPONo="",billAddress="",shipAddress="";
    public static String subTotal = "", taxAmount = "",sugarTaxAmount = "",discountAmount = "",totalAmount = "",orderedBy="";
    public static String item_no = "",item_desc="",uom_desc="",qty="",packing_qty="",item_price="";
    public static String sub_total = "",sub_amount="",base_uom = "",convert_uom="",uom_qty="";
    public static String crvAmount = "",shippingAmount="",insureAmount="",orderedDate="";
    public static String amountDue = "",paidCredit = "",invoiceNo="",packSlipNo="";

    public static String route="";
    public static String ImageURL="";
    public static String termsID="";
    private Context mContext;
    private Activity mActivity;
    private String Tag;
    private LinearLayout checklinear,addbuttonlinear;
    private AsyncHttpClient client;
    private AVLoadingIndicatorDialogForMap AVdialog;
    private ArrayList<PackingSlip> packingList_items;
    private AutoCompleteTextView autoCompleteAddItemDesc;
    private SQLiteDatabase database;
    private TextView lastTimeTv;
    private DeliveryManagementData deliveryManagementData;
    private ListView mDM_ListView;

    public void CallAPI_UploadData(String url ,final String CallingFor, String requestBody, File file) {
        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + url);

        client = new AsyncHttpClient();
        // Timeout in milliseconds, here 50 seconds.
        client.setTimeout(50000);

        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Only a null active network counts as offline here. isNetworkAvailable below also
        // requires isConnected().
        if (activeNetwork == null) {
            checkInternetConnection(mActivity);
        } else {

            Log.v("MYNEWCOMPLETEJSON123-",requestBody);

            int parts = 1000;
            // Writes the body to the log in 1000-character slices so long payloads are not cut at
            // the log line limit. With length 2500 the slices are 0–1000, 1000–2000 and 2000–2500.
            // With length exactly 2000 the last slice is empty.
            for (int i = 0; i <= requestBody.length()/parts; i++) {
                int max = parts * (i+1);
                if (max > requestBody.length())
                    max = requestBody.length();
                Log.v("COMPLETEJSON123-",requestBody.substring(parts * i, max));
            }

            StringEntity entity = null;
            try {
                entity = new StringEntity(requestBody.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // The JSON content type is set on the entity and passed again to post().
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            System.out.println(entity.toString());

            System.out.println("TESTING DANA 123");
            System.out.println("TESTING DANA 123  "+url);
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

                    // Runs before the body is parsed, so the local table update and the follow-up
                    // sync happen even when the parsing below throws.
                    Call_Service(response, CallingFor);

                    try {
                        JSONObject object = new JSONObject(response.toString());
                        final JSONObject arrayObject = object.getJSONObject("RESULT");

                        String temp = arrayObject.getString("SUCCESS");
                        if (temp.equals("0")) {

                            JSONObject messageObj = arrayObject.getJSONObject("MESSAGE");
                            JSONArray jsonList = messageObj.getJSONArray("Delivery Responce");
                            JSONObject jobject;

                            String processInfo;


                            // Header fields come only from element 0 of "Delivery Responce". An
                            // empty array makes this call throw, and the catch below turns that
                            // into the timeout toast.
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

                            packingList_items  = new ArrayList<PackingSlip>();

                            // Starts at 0, so element 0 is read both for the header above and as
                            // the first line item.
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

                            // The status alert appears only while the loading indicator is still
                            // up. If something else already dismissed it, the parsed data is kept
                            // but no alert is shown.
                            if(AVdialog.isShowing()){

                                AVdialog.dismiss();

                                alert_dialog(processInfo, invoiceNo);
                            }

                        }

                    } catch (JSONException e) {
                        // Any missing key or malformed body lands here and is reported with the
                        // same timeout text as a network failure.
                        Toast.makeText(mActivity, "Server Timeout Exception", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorResponse) {
                    Toast.makeText(mActivity, "Server Timeout Error", Toast.LENGTH_LONG).show();

                    checkInternetConnection(mActivity);
                    // The error body still goes to Call_Service, so the delivery resync in its
                    // finally block runs after failures as well.
                    Call_Service(errorResponse, CallingFor);
                }

            });

        }
    }

    /**
     * The alert cannot be cancelled, so the user must press Ok. Pressing Ok hides the check and
     * add-button rows.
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
     * Only "SET_DELIVERY_DETAILS" is handled; any other name does nothing. The finally block
     * starts a full delivery sync whether the parse succeeds, is rejected or throws.
     */
    private void Call_Service(String paramJsonStr, String paramAPIName)
    {

        if(paramAPIName.equals("SET_DELIVERY_DETAILS")) {

            try {
                Log.i(Tag, "SET_DELIVERY_DETAILS" + paramJsonStr);
                Type listType;
                Object MyObject;

                listType = new TypeToken<List<DeliverySyncResponse>>() {
                }.getType();
                MyObject = GsonHelper.convertFromJSON_TO_List(paramJsonStr, listType);

                // The helper returns Object, either a list of sync rows or a result wrapper. The
                // runtime class name decides which one it is before casting.
                if (MyObject.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {

                    List<DeliverySyncResponse> DeliveryDetail_List = (List<DeliverySyncResponse>) GsonHelper.convertFromJSON_TO_List(paramJsonStr, listType);

                    if (DeliveryDetail_List != null) {

                        // All row updates share one transaction, keyed by PACK_SLIP_NO, so the
                        // table is updated as a single batch.
                        database.beginTransaction();
                        for (DeliverySyncResponse deliveryDetailSyncResponse2 : DeliveryDetail_List) {
                            deliveryManagementData.updateEntryInTable("TGIN_DELIVERY_MAST", deliveryDetailSyncResponse2.getPACK_SLIP_NO(), deliveryDetailSyncResponse2);
                        }
                        database.setTransactionSuccessful();
                        database.endTransaction();

                    } else {
                        Log.i(Tag, "DeliveryDetail_List is null: ");
                    }


                } else {
                    // A non-list response is treated as an error envelope and only its message is
                    // logged.
                    REST_APIResult restAPIResult_obj = (REST_APIResult) GsonHelper.convertFromJSON_TO_List(paramJsonStr, listType);
                    Log.i(Tag, "Rest API response : " + restAPIResult_obj.getRESULT().getMESSAGE());
                }


            } catch (Exception e) {
                Log.i(Tag, "Exception : " + e.getMessage());
            } finally {
                DeliveryManagementSyncData obj = new DeliveryManagementSyncData("DeliveryUpdateManagement", mActivity, mContext, database, "Yes", mDM_ListView, lastTimeTv);
                obj.syncDeliveryMangement();
            }

        }

    }


    /**
     * Any indicator still showing is dismissed first, because this lookup does not show one of its
     * own.
     */
    public void CallAPI_GetAddEquipmentPartsData2(String paramApiUrl, final Context paramContext)
    {
        if (AVdialog.isShowing()) {
            AVdialog.dismiss();
        }
        // The decoded URL is used only for logging; the request is sent with paramApiUrl
        // unchanged.
        String str = Uri.decode(paramApiUrl);
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + str);
        if (isNetworkAvailable(paramContext))
        {
            // A null request body makes Volley send this as a GET.
            final JsonObjectRequest localJsonObjectRequest = new JsonObjectRequest(paramApiUrl, null, new Response.Listener<JSONObject>()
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
                            // Each successful response replaces the previous item list rather than
                            // adding to it.
                            packingList_items = new ArrayList<>();
                            packingList_items.removeAll(packingList_items);
                            for(int i=0;i<jsonArrayTemp.length();i++){
                                System.out.println("RESPONSE ->3");
                                JSONObject jsonObject = jsonArrayTemp.getJSONObject(i);

                                PackingSlip equipments2 = new PackingSlip();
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

                            // An empty CASE_ITEMS array leaves the previous adapter and
                            // suggestions in place.
                            if (packingList_items.size() > 0)
                            {
                                final String[] custEmailArr = new String[packingList_items.size()];

                                for (int i = 0; i < packingList_items.size(); i++) {
                                    // Each label is "description (uom)", and entries follow the
                                    // same order as packingList_items.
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
                                // The dropdown opens right away with the full list. With a
                                // threshold of 1, typing a single character then filters it.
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
                    catch (Exception localException)
                    {
                        localException.printStackTrace();
                    }
                }
            });
            // The "DisplayEquipments" tag groups this request in the shared queue, so it can be
            // cancelled by tag.
            AppSingleton.getInstance(paramContext).addToRequestQueue(localJsonObjectRequest, "DisplayEquipments");
            return;

        }else if (paramContext != null){
            try
            {
                // The toast is posted to the main looper so it can be shown even when this method
                // is called off the UI thread. With a null context and no network, nothing is
                // shown.
                Handler localHandler = new Handler(Looper.getMainLooper());
                Runnable local3 = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(paramContext, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                    }
                };
                localHandler.post(local3);
                return;
            }
            catch (Exception localException3)
            {
                localException3.printStackTrace();
            }

        }

    }

    /**
     * Offline means no active network, or an active network that is not yet connected.
     */
    private boolean isNetworkAvailable(Context paramContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) paramContext.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =  connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected());
    }


    /**
     * Treats the soft keyboard as shown when the visible window frame ends more than 100 dp above
     * the view's bottom. For example, at density 2.0 the threshold is 200 px; a view bottom of
     * 1920 with a frame bottom of 1100 gives 820, which counts as shown.
     */
    private boolean keyboardShown(View paramView)
    {
        boolean bool = false;
        Rect localRect = new Rect();
        paramView.getWindowVisibleDisplayFrame(localRect);
        float f = paramView.getResources().getDisplayMetrics().density * 100.0F;
        if (paramView.getBottom() - localRect.bottom > f) {
            bool = true;
        }
        return bool;
    }


}
