/*
 * Lets the user filter delivery records by promise date, capture a signed pantry-order
 * confirmation, and load pages of online orders from a server. Choosing a date in the dialog built
 * by setDateTimeField runs a SQLite query on TGIN_DELIVERY_MAST. Each row is mapped onto a
 * TGIN_DELIVERY_MAST object by matching public field names to column names, and the list goes to a
 * DeliveryManagementAdapter. The pantry dialog and the signature dialog share imgEncString: the
 * signature dialog writes a Base64 JPEG of the drawn signature into it, and the pantry submit
 * button checks it before calling Save_And_Sync. GetOnlineOrders fetches one page of orders as
 * JSON off the main thread and builds OrderModal objects, each with its RightListViewModal items.
 * It then hands that page to the order list view's adapter.
 */
package com.jalnevo;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.DeliveryManagementAdapter;
import com.jalnevo.adapter.OnlineOrderListAdapter;
import com.jalnevo.modal.OrderModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.server.ServiceHandler;
import com.jalnevo.signaturepad.SignaturePad;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as its own TextWatcher, LogoutInterface and network-state listener, so those
 * callbacks are members of this class rather than separate objects.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    private Context context;
    ListView onlineorderPerLV;
    Dialog dialog;
    private SQLiteDatabase database;

    private DatePickerDialog datePickerDialog;
    Calendar myCalendar;

    /**
     * The signature bitmap from the pad, shown as a preview in signImageView and compressed into
     * imgEncString.
     */
    private Bitmap signatureBitmap;
    /**
     * Base64 text of the last signature accepted in the signature dialog. It is set to an empty
     * string when that dialog is cancelled and just before a new signature is encoded.
     */
    private String imgEncString;
    private SignaturePad mSignaturePad;
    private ImageView mClearSign;
    private EditText editPantryName, editPantryEmail, editPantryNotes;
    private ImageView signImageView;
    private Dialog dialog1;

    ProgressDialog pDialog;
    String TERMS_ID;
    /**
     * onlineordersList holds only the page most recently parsed by GetOnlineOrders and is replaced
     * on every run. onlineordersList1 collects every page through addAll in onPostExecute.
     */
    ArrayList<OrderModal> onlineordersList,onlineordersList1;
    ArrayList<RightListViewModal> itemsArraylist;
    DataBaseHelper dbOpenHelper;
    SharedPreferences preferenceShare;

    //Delivery Management changes
    private EditText mDM_promise_date_filter;
    private ListView mDM_ListView;
    private RelativeLayout mDM_Data_view;
    private TextView mDM__No_Item_view;
    private DeliveryManagementAdapter deliveryManagementAdapter;
    private DataBaseManagement dataBaseManagement;

    /**
     * Builds the date picker but does not show it, preset to today's year, month and day. All
     * filtering happens in the listener once the user confirms a date.
     */
    private void setDateTimeField() {
        final Calendar newCalendar = Calendar.getInstance();

        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(HomeActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String monthz;
                String dayOfMonthz;
                // DatePicker months are zero-based, so month 2 means March. parseInt turns the
                // padded strings back into the same ints, so monthI and dayOfMonth1 equal month
                // and dayOfMonth.
                if (month < 10) {
                    monthz = "0" + month;
                } else {
                    monthz = String.valueOf(month);
                }
                if (dayOfMonth < 10) {
                    dayOfMonthz = "0" + dayOfMonth;
                } else {
                    dayOfMonthz = String.valueOf(dayOfMonth);
                }
                int monthI = Integer.parseInt(monthz);
                int dayOfMonth1 = Integer.parseInt(dayOfMonthz);

                // The displayed text adds 1 to the zero-based month and is not zero-padded: month
                // index 2 and day 5 show as 3/5/ followed by the year.
                mDM_promise_date_filter.setText(monthI + 1 + "/" + dayOfMonth1 + "/" + year);
                DecimalFormat precision = new DecimalFormat("00");
                precision.setRoundingMode(RoundingMode.DOWN);
                // The query key is zero-padded with the "00" pattern: month index 2 and day 5 give
                // "03/05/", followed by the year. A four-digit year is unchanged by the pattern.
                // Rounding DOWN has no effect because every value is a whole number.
                String promisedate = precision.format(Double.valueOf(month + 1)) + "/" + precision.format(Double.valueOf(dayOfMonth)) + "/" + precision.format(Double.valueOf(year));

                // The pattern has no % or _ wildcard, so LIKE matches only PROMISE_DATE text equal
                // to promisedate. Stored dates must therefore use the same zero-padded MM/dd/yyyy
                // form to be found.
                String search_query = "SELECT * FROM TGIN_DELIVERY_MAST " +
                        "WHERE PROMISE_DATE LIKE '" + promisedate + "' ";
                System.out.println("SEARCH_QUERY->" + search_query);


                ArrayList<TGIN_DELIVERY_MAST> mDeliveryMgmmtList = new ArrayList<>();

                // A new helper and connection are opened on every date pick. The second
                // openDataBase call runs only if the first returned a closed database.
                dbOpenHelper = new DataBaseHelper(context, "SpectrumMockUp.sqlite");
                database = dbOpenHelper.openDataBase();
                if (!database.isOpen()) {
                    database = dbOpenHelper.openDataBase();
                }
                dataBaseManagement = new DataBaseManagement(database);


                // Each row becomes one TGIN_DELIVERY_MAST, read in the order the query returns
                // rows.
                Cursor cursor = database.rawQuery(search_query, null);
                // The row count is kept as a double and passed to getNumofPages_DM, together with
                // ORDER_NO and ASC as the sort column and direction.
                double total_items = cursor.getCount();
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        TGIN_DELIVERY_MAST TGIN_delivery_mast1 = new TGIN_DELIVERY_MAST();
                        // Fill every public field whose name matches a column
                        for (Field field : TGIN_delivery_mast1.getClass().getFields()) {
                            try {
                                // These two names are skipped so they are never written from a
                                // column, even if a column with that name exists.
                                if ((!field.getName().equals("serialVersionUID"))
                                        && (!field.getName().equals("$change"))) {
                                    // getColumnIndex returns -1 when the query has no column with
                                    // the field's name, and such fields keep their default value.
                                    // Every matched value is set with getString, so the matching
                                    // fields need to be String-typed.
                                    int index = cursor.getColumnIndex(field.getName());
                                    if (index != -1) {
                                        field.set(TGIN_delivery_mast1, cursor.getString(index));
                                    }
                                }
                            } catch (IllegalAccessException e) {
                                // Only IllegalAccessException is caught here. A field that cannot
                                // be set is logged and skipped, and the rest of the row is still
                                // mapped.
                                e.printStackTrace();
                            }

                        }
                        mDeliveryMgmmtList.add(TGIN_delivery_mast1);
                        cursor.moveToNext();

                    }
                }
                cursor.close();

                System.out.println("SEARCH_QUERY-> testing");

                getNumofPages_DM(total_items, HomeActivity.this, HomeActivity.this, "ORDER_NO", "ASC", mDM_ListView);

                System.out.println("SEARCH_QUERY->11");

                // With no matching rows, the data view is hidden and the no-item view is shown.
                // The list view keeps whatever adapter it had before.
                if (mDeliveryMgmmtList.size() > 0) {
                    System.out.println("SEARCH_QUERY->123" + mDeliveryMgmmtList.size());

                    System.out.println("SEARCH_QUERY->22");
                    mDM_Data_view.setVisibility(View.VISIBLE);
                    mDM__No_Item_view.setVisibility(View.GONE);
                    // A fresh adapter is built on every pick and receives the database that was
                    // just opened, along with the list view and shared preferences.
                    deliveryManagementAdapter = new DeliveryManagementAdapter(HomeActivity.this, HomeActivity.this, preferenceShare, mDeliveryMgmmtList, database, mDM_ListView);
                    mDM_ListView.setAdapter(deliveryManagementAdapter);
                    deliveryManagementAdapter.notifyDataSetChanged();

                } else {
                    mDM_Data_view.setVisibility(View.GONE);
                    mDM__No_Item_view.setVisibility(View.VISIBLE);
                }


            }
        }, year, month, dayOfMonth);

    }

    /**
     * Reports that the connection is back; only logs.
     */
    @Override
    public void networkAvailable() {
        Log.d("tommydevall", "I'm in, baby!");
    }

    /**
     * Reports that the connection was lost; only logs.
     */
    @Override
    public void networkUnavailable() {
        Log.d("tommydevall", "I'm dancing with myself");
    }


    /**
     * Shows the pantry confirmation dialog. Submit checks the signature first and the name second,
     * and only when both pass does it dismiss the dialog and call Save_And_Sync. Email and notes
     * are read into fields but not checked here.
     */
    private void addPantryOrderConfirm(final Context ctx) {


        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_pantry_layout);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ImageView background_close = dialog.findViewById(R.id.image_close);
        background_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        // These views are kept in fields so code outside this method can read what the user typed
        // after the dialog is built.
        editPantryName = dialog.findViewById(R.id.edit_pantry_name);
        editPantryEmail = dialog.findViewById(R.id.edit_pantry_email);
        editPantryNotes = dialog.findViewById(R.id.edit_pantry_notes);



        // Tapping the image opens the signature dialog, whose add button later writes the preview
        // back into this same view. That is why the view is stored in a field rather than a local.
        signImageView = dialog.findViewById(R.id.signature_image_view_close);
        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSignatureDialog(ctx);
            }
        });

        Button addButton = dialog.findViewById(R.id.btn_addservice_submit);
        Button cancelBut= dialog.findViewById(R.id.bt_addservice_delete);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String service_name = editPantryName.getText().toString();
                System.out.println("IMAGESTRING");
                System.out.println(imgEncString);
                // An empty string, which the signature dialog's cancel button sets, counts as no
                // signature, so a cancelled signature blocks submission.
                if (imgEncString.equals(""))
                {
                    Toast.makeText(ctx, "Signature should not be empty", Toast.LENGTH_LONG).show();

                }
                else if (service_name.isEmpty())
                {
                    Toast.makeText(ctx, "Name should not be empty", Toast.LENGTH_LONG).show();

                }else {
                    dialog.dismiss();
                    Save_And_Sync();
                }
            }
        });
        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the pantry dialog without saving and does not clear imgEncString.
                dialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a title-less dialog with a SignaturePad. Clear wipes the pad, Add stores the drawing
     * in the shared fields, and Cancel discards it. The dialog is kept in dialog1 so its listeners
     * can dismiss it.
     */
    private void addSignatureDialog(final Context context) {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.add_signature_dialog_blue);
        dialog1.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog1.show();

        ImageView background_close = dialog1.findViewById(R.id.image_close);
        background_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }

            }
        });

        // setSoftInputMode replaces the whole mode, so this call supersedes the earlier resize
        // setting and keeps the keyboard hidden while drawing.
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mSignaturePad = dialog1.findViewById(R.id.signature_pad);
        mClearSign = dialog1.findViewById(R.id.clear_sign);
        Button addButton = dialog1.findViewById(R.id.btn_add_signature);
        Button cancelBut=dialog1.findViewById(R.id.btn_cancel);

        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the string is cleared first, then the bitmap is taken,
                // previewed in the pantry dialog and encoded. imgEncString ends up holding only
                // the newest signature.
                dialog1.dismiss();
                imgEncString = "";
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                signImageView.setImageBitmap(signatureBitmap);
                // NO_WRAP keeps the Base64 output on a single line with no line breaks.
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap), Base64.NO_WRAP);
            }
        });

        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears imgEncString even if an earlier signature had been accepted,
                // so the pantry submit will then report an empty signature. The preview image is
                // left as it was.
                imgEncString="";
                dialog1.dismiss();
            }
        });

    }

    /**
     * Compresses the bitmap to JPEG at quality 70 into memory and returns the bytes. These bytes
     * are what the signature dialog Base64-encodes.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * Writes myCalendar into the promise-date field, so myCalendar must be set before calling.
     * With SimpleDateFormat, any year pattern other than two letters prints the full year, so
     * "yyy" gives four digits.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mDM_promise_date_filter.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Loads one page of orders. onPreExecute shows a blocking progress dialog, doInBackground
     * fetches and parses off the main thread, and onPostExecute appends the page on the main
     * thread.
     */
    class GetOnlineOrders extends AsyncTask<Void, Void, Void> {
        String URL;
        int PAGENO;

        /**
         * The page number is appended to the URL as text, so page 3 turns "…page=" into "…page=3".
         */
        public GetOnlineOrders(String urlStr, int pageNo) {
            URL = urlStr;
            PAGENO = pageNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog=new ProgressDialog(HomeActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            pDialog.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Making a request to url and getting response
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(URL+PAGENO, 1);
            // The list is replaced before the request. A failed or malformed response therefore
            // leaves an empty or partial page, which onPostExecute still appends.
            onlineordersList=new ArrayList<>();
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting the result object
                    JSONObject result_obj = jsonObj.getJSONObject("RESULT");
                    System.out.println("resultObjresultObj" + result_obj);
                    JSONArray orders = result_obj.getJSONArray("ORDERS");
                    // Looping through JSON array node contents
                    for (int j = 0; j < orders.length(); j++) {
                        // getString and getJSONArray throw JSONException when a key is missing.
                        // One bad order stops parsing of the rest of the page, but orders already
                        // added are kept.
                        JSONObject order = (JSONObject) orders.get(j);

                        OrderModal orderModal = new OrderModal();
                        // The server's ORDER_NO fills QUOTE_NO and ORD_DATE fills QUOTE_DATE, so
                        // orders reuse the quote field names.
                        orderModal.QUOTE_NO = order.getString("ORDER_NO");
                        orderModal.CUST_ADD = order.getString("CUST_ADD");
                        orderModal.DISCOUNT_AMOUNT = order.getString("DISCOUNT_AMOUNT");
                        orderModal.SHIPTO_CITY = order.getString("SHIPTO_CITY");
                        orderModal.STATE_ID = order.getString("STATE_ID");
                        orderModal.SHIPTO_ZIP = order.getString("SHIPTO_ZIP");
                        orderModal.ACCOUNT_MANAGER = order.getString("ACCOUNT_MANAGER");
                        orderModal.CITY_TAX = order.getString("CITY_TAX");
                        orderModal.SHIPTO_STATE_ID = order.getString("SHIPTO_STATE_ID");
                        orderModal.TERMS_ID = order.getString("TERMS_ID");
                        orderModal.FOB = order.getString("FOB");
                        orderModal.SHIP_ID = order.getString("SHIP_ID");
                        orderModal.QUOTE_DATE = order.getString("ORD_DATE");
                        orderModal.FREIGHT_AMOUNT = order.getString("FREIGHT_AMOUNT");
                        orderModal.CUST_ZIP = order.getString("CUST_ZIP");
                        orderModal.AMOUNT = order.getString("AMOUNT");
                        orderModal.BILLTO_ADD = order.getString("BILLTO_ADD");
                        orderModal.SHIPTO_ADD = order.getString("SHIPTO_ADD");
                        orderModal.CUST_NAME = order.getString("CUST_NAME");
                        orderModal.CREATE_DATE = order.getString("CREATE_DATE");
                        orderModal.ADDRESS_ID = order.getString("ADDRESS_ID");
                        orderModal.BILLTO_CITY = order.getString("BILLTO_CITY");
                        orderModal.CUST_ID = order.getString("CUST_ID");
                        orderModal.CREATE_USER = order.getString("CREATE_USER");
                        orderModal.SHIP_ADDRESS_ID = order.getString("SHIP_ADDRESS_ID");
                        orderModal.CUST_PHONE = order.getString("CUST_PHONE");
                        orderModal.BILL_COUNTRY = order.getString("BILL_COUNTRY");
                        orderModal.BILLTO_ZIP = order.getString("BILLTO_ZIP");
                        orderModal.BILLTO_STATE_ID = order.getString("BILLTO_STATE_ID");

                        // A new list is created for each order so that orders do not share item
                        // lists, even though the reference is stored in a shared field.
                        itemsArraylist = new ArrayList<>();

                        JSONArray itemlist = order.getJSONArray("ITEMS");
                        for (int i = 0; i < itemlist.length(); i++) {
                            JSONObject items = (JSONObject) itemlist.get(i);

                            RightListViewModal items_modal = new RightListViewModal();
                            items_modal.QUOTE_NO = items.getString("ORDER_NO");
                            items_modal.ITEM_DESC = items.getString("ITEM_DESC");
                            items_modal.ITEM_PRICE = items.getString("ITEM_PRICE");
                            items_modal.TAXABLE = items.getString("TAXABLE");
                            items_modal.ITEM_STD_COST = items.getString("ITEM_STD_COST");
                            items_modal.UOM_ID = items.getString("UOM_ID");
                            // The item's ORD_QTY becomes the modal's quantity; all values are kept
                            // as strings.
                            items_modal.quantity = items.getString("ORD_QTY");
                            items_modal.ITEM_NO = items.getString("ITEM_NO");
                            items_modal.ITEM_AVG_COST = items.getString("ITEM_AVG_COST");
                            items_modal.LOCATION_ID = items.getString("LOCATION_ID");


                            itemsArraylist.add(items_modal);

                        }
                        orderModal.setItemmodalArrayList(itemsArraylist);

                        onlineordersList.add(orderModal);

                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
                // Toasts must run on the UI thread, and doInBackground does not, so the message is
                // posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeActivity.this,
                                "Internet is Slow / Connection Timeout.",
                                Toast.LENGTH_LONG).show();
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // Every page is added to the running collection, including an empty one after a failed
            // request.
            onlineordersList1.addAll(onlineordersList);
            // The first page creates the adapter with this page's list. Later pages are passed to
            // the existing adapter's update with only the newly loaded page.
            if (onlineorderPerLV.getAdapter() == null) {
                OnlineOrderListAdapter orderListAdapter = new OnlineOrderListAdapter(HomeActivity.this, onlineordersList);
                onlineorderPerLV.setAdapter(orderListAdapter);
            } else {
                ((OnlineOrderListAdapter) onlineorderPerLV.getAdapter()).update(onlineordersList);
            }

        }

    }
    private void checkInternetNew()
    {
    }
    /**
     * Part of the TextWatcher contract; ignores text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Part of the TextWatcher contract; ignores text changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
