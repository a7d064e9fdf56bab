/*
 * Drives a home screen that switches between quote, order, invoice and management views, and keeps
 * a local table of customer pantry items filled from a REST endpoint. CallAPI_GetData sends a
 * Volley JSON request tagged with a caller label, then hands the response body (or an empty string
 * on error) to Call_Service on a background thread. Call_Service picks its work from that label,
 * parses the body with Gson and writes each pantry row into SQLite inside one transaction through
 * insertCustPantryItem. The back dialog and home() reset the shared view state (button visibility,
 * adapter contents, flipper page and the quoteOrderInvoiceInt mode) that the rest of the activity
 * reads.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.Table_models.Pantry_Related.TGIN_CUST_PANTRY_ITEMS;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener
{
    /**
     * Log tag used by every Log.i call in this class.
     */
    private String Tag;
    private Button syncLayout, pantryMangementBtn, deliveryMangementBtn, mDM_clear;
    Button homeBtn, prodCaseManagementBtn, invBtn, posBtn, quoteListBtn, prodCataBtn, orderListBtn, invoiceListBtn, emailSendPdfBtn, convertsoBtn, editBtn, createordertoInvoice, pdfPreviewBtn, filterBtn, orderfilterBtn;
    private DataBaseManagement dataBaseManagement;
    private SQLiteDatabase database;
    private Activity mActivity;
    RelativeLayout addtoQuoteLayout, addtoOrderLayout, addtoInvoiceLayout, clearItemLayout, cartBtnLayout;
    Button mAddto_quoteBtn, mAddto_orderBtn, mAddto_invoiceBtn;
    TextView txtNumberOpenedCases, txtNumberClosedCases;
    private TextView mAddActivity_layout_count, mAddActivity_layout_user_count, mDM_txtNumberOpenOrder, mDM_txtNumberCloseOrder;
    private EditText mDM_editCaseSearch;
    Dialog dialog;
    ArrayList<RightListViewModal> quotesArray;
    QuotesListAdapter quotesViewAdapter;
    /**
     * Mode of the current list: 0 for quotes, 1 for orders, any other value for invoices. The back
     * dialog branches on it and rewrites it.
     */
    int quoteOrderInvoiceInt;
    Boolean isEdit, isCustomerSLt, isNewQuote;
    EditText editCaseManagementSearch;


    /**
     * The chained assignment sets both static sync flags to false when the class loads.
     * checkInternetConnection sets mDM_isSyncProcess back to false whenever it shows the
     * no-network alert.
     */
    public static Boolean mDM_isSyncProcess = HomeActivity.isSyncProcess = false;

    FrameLayout mRefreshframe;

    /**
     * Asks the user to confirm leaving the current cart. On confirmation it empties
     * TMP_TGMA_QUOTE_DETL and returns to the list that matches quoteOrderInvoiceInt.
     */
    protected void AlertDailougeBack()
    {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);

        Button noBtn = (Button) dialog.findViewById(R.id.noButton);
        Button yesBtn = (Button) dialog.findViewById(R.id.yesButton);
        TextView title = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView message = (TextView) dialog.findViewById(R.id.dialogMessage);
        title.setText("Warning!");
        message.setText("Are you sure you want go back?");

        noBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });
        // Each branch follows the same steps: clear the temporary detail table, hide the cart and
        // add-to buttons, empty the list adapter, highlight the active tab, reset its filter,
        // reload the list and flip to its page. For example, mode 1 highlights orderListBtn, sets
        // orderfilterBtn to ALL, calls setOrderPerListView(-1) and shows ViewFlipper page 3.
        yesBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog closes before the reset runs, so it never shows over the refreshed
                // list.
                dialog.dismiss();
                if (quoteOrderInvoiceInt == 0) {

                    database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                    quoteOrderInvoiceInt = 0;
                    isCustomerSLt = false;
                    isNewQuote = true;
                    cartBtnLayout.setVisibility(View.GONE);
                    clearItemLayout.setVisibility(View.GONE);
                    mAddto_quoteBtn.setVisibility(View.GONE);
                    mAddto_orderBtn.setVisibility(View.GONE);
                    mAddto_invoiceBtn.setVisibility(View.GONE);
                    addtoOrderLayout.setVisibility(View.GONE);
                    addtoInvoiceLayout.setVisibility(View.GONE);
                    addtoQuoteLayout.setVisibility(View.GONE);

                    // quotesArray is emptied before addAll, so the adapter ends up with no rows
                    // and notifyDataSetChanged redraws an empty list.
                    quotesArray.clear();
                    quotesViewAdapter.clear();
                    quotesViewAdapter.addAll(quotesArray);
                    quotesViewAdapter.notifyDataSetChanged();

                    quoteListBtn.setBackgroundResource(R.drawable.btn_stld);
                    quoteListBtn.setTextColor(Color.rgb(0, 0, 0));
                    prodCataBtn.setBackgroundColor(0);
                    prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    orderListBtn.setBackgroundColor(0);
                    orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    invoiceListBtn.setBackgroundColor(0);
                    invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                    homeBtn.setBackgroundColor(0);
                    mRefreshframe.setBackgroundColor(0);
                    filterBtn.setText("ALL");

                    emailSendPdfBtn.setVisibility(View.GONE);
                    pdfPreviewBtn.setVisibility(View.GONE);
                    convertsoBtn.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.GONE);
                    setQoutePerListView(-1);
                    ViewFlipper(2);
                } else if (quoteOrderInvoiceInt == 1) {

                    database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                    quoteOrderInvoiceInt = 1;
                    cartBtnLayout.setVisibility(View.GONE);
                    clearItemLayout.setVisibility(View.GONE);
                    mAddto_quoteBtn.setVisibility(View.GONE);
                    mAddto_orderBtn.setVisibility(View.GONE);
                    mAddto_invoiceBtn.setVisibility(View.GONE);
                    addtoOrderLayout.setVisibility(View.GONE);
                    addtoInvoiceLayout.setVisibility(View.GONE);
                    addtoQuoteLayout.setVisibility(View.GONE);

                    quotesArray.clear();
                    quotesViewAdapter.clear();
                    quotesViewAdapter.addAll(quotesArray);
                    quotesViewAdapter.notifyDataSetChanged();

                    orderListBtn.setBackgroundResource(R.drawable.btn_stld);
                    orderListBtn.setTextColor(Color.rgb(0, 0, 0));
                    quoteListBtn.setBackgroundColor(0);
                    quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    mRefreshframe.setBackgroundColor(0);
                    prodCataBtn.setBackgroundColor(0);
                    prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    invoiceListBtn.setBackgroundColor(0);
                    invoiceListBtn.setTextColor(Color.rgb(255, 255, 255));
                    homeBtn.setBackgroundColor(0);
                    orderfilterBtn.setText("ALL");

                    emailSendPdfBtn.setVisibility(View.GONE);
                    pdfPreviewBtn.setVisibility(View.GONE);
                    convertsoBtn.setVisibility(View.GONE);
                    createordertoInvoice.setVisibility(View.GONE);
                    setOrderPerListView(-1);
                    ViewFlipper(3);
                } else {

                    database.delete("TMP_TGMA_QUOTE_DETL", null, null);
                    quoteOrderInvoiceInt = 2;
                    cartBtnLayout.setVisibility(View.GONE);
                    clearItemLayout.setVisibility(View.GONE);
                    mAddto_quoteBtn.setVisibility(View.GONE);
                    mAddto_orderBtn.setVisibility(View.GONE);
                    mAddto_invoiceBtn.setVisibility(View.GONE);
                    addtoOrderLayout.setVisibility(View.GONE);
                    addtoInvoiceLayout.setVisibility(View.GONE);
                    addtoQuoteLayout.setVisibility(View.GONE);

                    invoiceListBtn.setBackgroundResource(R.drawable.btn_stld);
                    invoiceListBtn.setTextColor(Color.rgb(0, 0, 0));
                    quoteListBtn.setBackgroundColor(0);
                    quoteListBtn.setTextColor(Color.rgb(255, 255, 255));
                    prodCataBtn.setBackgroundColor(0);
                    prodCataBtn.setTextColor(Color.rgb(255, 255, 255));
                    mRefreshframe.setBackgroundColor(0);
                    orderListBtn.setBackgroundColor(0);
                    orderListBtn.setTextColor(Color.rgb(255, 255, 255));
                    homeBtn.setBackgroundColor(0);

                    quotesArray.clear();
                    quotesViewAdapter.clear();
                    quotesViewAdapter.addAll(quotesArray);
                    quotesViewAdapter.notifyDataSetChanged();

                    setInvoicePerListView(-1);
                    ViewFlipper(5);
                }

            }
        });
        // Without cancel, the user must press Yes or No, so the reset can't be skipped by tapping
        // outside the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Reports whether the top activity of the most recent running task belongs to this app's
     * package, comparing names case-insensitively. Any exception (for example a missing service or
     * a null topActivity) is caught and yields false, as does an empty task list.
     */
    public static boolean isAppInForeground(Context context) {
        boolean isInForeground = false;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (taskList.isEmpty()) {
                return false;
            }

            isInForeground = taskList.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInForeground;

    }

    /**
     * Schedules a timer task that runs at once and then every 5000 ms on the Timer's own thread.
     * Each run posts to the Handler created here, which is bound to the looper of the calling
     * thread, so this must be called from a thread that has a looper.
     */
    public void callAsynchronousTask() {
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run()
            {
                handler.post(new Runnable() {
                    public void run() {
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 0, 5000);
    }

    /**
     * Writes to standard output with a fixed prefix, which makes these lines easy to filter in
     * logcat.
     */
    public void print(String message) {
        System.out.println("MYMESSAGE-" + message);
    }

    /**
     * Shows a title-less dialog holding the given message and keeps it in the dialog field,
     * replacing any earlier reference. The cancel button hides the soft keyboard using the message
     * view's window token before closing the dialog.
     */
    public void openDialog1(View view, String message )
    {

        dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_specialinstructions_dialog);

        dialog.show();
        final TextView txtMessage =  (TextView)dialog.findViewById(R.id.txt_dialog_message);
        txtMessage.setText(message);
        Button notnowBtn = (Button) dialog.findViewById(R.id.btn_dialog_cancel);

        notnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);


                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a GET for URL only when a network is available; otherwise nothing is sent and
     * Call_Service is not reached. URL is decoded just for the log line, and the request itself
     * uses it unchanged.
     */
    public void CallAPI_GetData(final String URL, final String CallingFor)
            {
        Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(URL));
        if (JalnevoConstants.isNetworkAvailable(this))
        {
            final JsonObjectRequest jsObjRequest = new JsonObjectRequest(URL,
                    null, new com.android.volley.Response.Listener<JSONObject>()
            {

                @Override
                public void onResponse(final JSONObject json_response)
                {
                    // Volley delivers responses on the main thread. AsyncTask.execute moves
                    // parsing and database writes onto a background executor so the UI thread
                    // isn't blocked.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Call_Service(json_response.toString(), CallingFor);
                        }
                    });
                }
            }, new com.android.volley.Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)

                {
                    // A failed request is still routed to Call_Service, but with an empty body, so
                    // the same label-based handling runs for errors.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Call_Service("", CallingFor);
                        }
                    });
                }
            });

            // CallingFor is passed as the request tag, so requests for one label can be told apart
            // in the shared queue.
            AppSingleton.getInstance(mActivity).addToRequestQueue(jsObjRequest, CallingFor);
        }
    }

    /**
     * Dispatches on the label given to CallAPI_GetData. Only "CUST_PANTRY_ITEMS" is handled; any
     * other label returns without work.
     */
    private void Call_Service(String json_response, String CallingFor)
    {
        if (CallingFor.equals("CUST_PANTRY_ITEMS"))
        {
            try {
                // This runs before parsing, so anything it removes stays removed even if the body
                // turns out to be an error result or fails to parse.
                deleteAllEntryFromTable("TGIN_CUST_PANTRY_ITEMS");

                final java.lang.reflect.Type type = new TypeToken<List<TGIN_CUST_PANTRY_ITEMS>>() {
                }.getType();
                Object List_Result = GsonHelper.convertFromJSON_TO_List(json_response, type);
                // The parsed object's runtime class separates a real item list (an ArrayList) from
                // any other shape. Any other shape is passed to DisplayApiResponse as a result
                // message.
                if (List_Result.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
                    List<TGIN_CUST_PANTRY_ITEMS> _List = (List<TGIN_CUST_PANTRY_ITEMS>) GsonHelper.convertFromJSON_TO_List(json_response, type);
                    if (_List != null) {
                        // All rows are written in one transaction, so they commit together at
                        // endTransaction instead of once per insert.
                        database.beginTransaction();
                        for (TGIN_CUST_PANTRY_ITEMS become : _List) {
                            insertCustPantryItem(become);
                        }
                        database.setTransactionSuccessful();
                        database.endTransaction();
                    } else
                        Log.i(Tag, "CaseStatus_List is null: ");
                }
                else
                    DisplayApiResponse(json_response, type);
            } catch (Exception e) {
                PrintAnyExceptions(e);
            } finally {
                // Requests the pantry items again, whatever the outcome above
                CallAPI_GetData(Constants.baseURL + "Pantry_CustomersItems?" + commonArguments, "CUST_PANTRY_ITEMS");
            }
        }
    }

    /**
     * Writes one pantry item into the table named after its class, TGIN_CUST_PANTRY_ITEMS. Its
     * identity is the four columns CUST_ID, ITEM_NO, CONVERT_UOM and LOCATION_ID.
     */
    public void insertCustPantryItem(TGIN_CUST_PANTRY_ITEMS json_response) {
        String TblNm = json_response.getClass().getSimpleName();
        ContentValues values = dataBaseManagement.GetContentValueFromObject(json_response, database);
        // Keys and KeysValue are matched by index. Adding or reordering a key column means
        // changing both arrays the same way, or the selection clause will bind values to the wrong
        // columns.
        String[] Keys = {"CUST_ID", "ITEM_NO", "CONVERT_UOM", "LOCATION_ID"};
        String[] KeysValue = {json_response.getCUST_ID(), json_response.getITEM_NO(), json_response.getCONVERT_UOM(), json_response.getLOCATION_ID()};
        String myWhere = dataBaseManagement.GetSelectionClause(Keys);
        dataBaseManagement.Db_Insert_Update(TblNm, values, KeysValue, myWhere);
    }

    /**
     * Logs only the MESSAGE field of the result object found in the response.
     */
    private void DisplayApiResponse(String json_response, Type type)
    {
        REST_APIResult rest_apiResult = (REST_APIResult) GsonHelper.convertFromJSON_TO_List(json_response, type);
        Log.i(Tag, "Rest API response : " + rest_apiResult.getRESULT().getMESSAGE());
    }

    /**
     * Query string appended after "Pantry_CustomersItems?" when the pantry URL is built.
     */
    private String commonArguments;

    /**
     * A null active network means no connection, and then a blocking alert is shown on the UI
     * thread. Yes calls this method again, which re-opens the alert while the network is still
     * down and does nothing once it is back. No returns to the home view.
     */
    private void checkInternetConnection(final Activity act)
    {
        if (((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() == null) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Failed!");
                    builder.setMessage("Please make sure internet is enabled. Do you wish to try again?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkInternetConnection(act);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            home();
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    AlertDialog alert = builder.create();
                    alert.show();
                    mDM_isSyncProcess = false;

                }
            });
        }


    }

    /**
     * Keeps only the exception message at info level; the stack trace is not logged.
     */
    private void PrintAnyExceptions(Exception e)
    {
        Log.i(Tag, "Exception : " + e.getMessage());
    }

    /**
     * Resets the activity to its home page: clears both search boxes, refreshes the case, activity
     * and pack-slip counters, and shows ViewFlipper page 4. It then hides every cart and add-to
     * control, leaves edit mode and highlights only the home button.
     */
    private void home() {

        mDM_editCaseSearch.setText("");
        mDM_clear.setVisibility(View.GONE);
        editCaseManagementSearch.setText("");
        updateLabel(txtNumberOpenedCases, txtNumberClosedCases);
        updateLabelActivity(mAddActivity_layout_count, mAddActivity_layout_user_count);
        updateLabelPackSlipCount(database, mDM_txtNumberOpenOrder, mDM_txtNumberCloseOrder);
        ViewFlipper(4);
        mAddto_quoteBtn.setVisibility(View.GONE);
        mAddto_orderBtn.setVisibility(View.GONE);
        mAddto_invoiceBtn.setVisibility(View.GONE);
        addtoOrderLayout.setVisibility(View.GONE);
        addtoInvoiceLayout.setVisibility(View.GONE);
        addtoQuoteLayout.setVisibility(View.GONE);
        clearItemLayout.setVisibility(View.GONE);
        cartBtnLayout.setVisibility(View.GONE);
        editBtn.setVisibility(View.GONE);
        isEdit = false;

        EnableButton(homeBtn);
        DisableButton(prodCaseManagementBtn);
        DisableButton(invBtn);
        DisableButton(pantryMangementBtn);
        DisableButton(deliveryMangementBtn);
        DisableButton(posBtn);
        DisableButton(quoteListBtn);
        DisableButton(prodCataBtn);
        DisableButton(orderListBtn);
    }

    /**
     * Clicks the sync button now and again 3000 ms later on the calling thread's looper, so the
     * sync click handler runs twice.
     */
    private void test()
    {
        syncLayout.performClick();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                syncLayout.performClick();
            }
        }, 3000);
    }

    /**
     * Same double sync click as test(), with the second click 2000 ms after the first.
     */
    private void test1()
    {
        syncLayout.performClick();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                syncLayout.performClick();
            }
        }, 2000);
    }
}
