/*
 * Delivery management screen that loads its route and driver pickers from local SQLite tables,
 * sorts the delivery list when a column header is tapped, and fetches pack slip counts from the
 * server. Both pickers get a placeholder first row so that position 0 always means "nothing
 * chosen". The header listeners share one toggle flag and one sort column, and each click passes
 * them, with the offset, to displayListDeliveryManagement. The date-label helpers share the lazily
 * created myCalendar: they show that date in editSetDate and pass it, in a second format, to the
 * count methods. The pack slip request then updates the badge views from the JSON it gets back.
 */
package com.jalnevo;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalnevo.adapter.EmployeeSpinnerAdapter;
import com.jalnevo.adapter.RouteSpinnerAdapter;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;
import com.jalnevo.modal.UpdateInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being an activity, the class serves as a text watcher, logout callback and network state
 * listener, and it passes itself to helpers such as AnythingToUpload and
 * displayListDeliveryManagement.
 */
public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener  {


    /*Application View Vairable and its Declaration Start*/
    private ListView mDM_ListView;
    /**
     * Driver and route pickers; loadDriver and loadRoute give them their adapters.
     */
    private Spinner mDM_spinDriver, mDM_spinRoute;
    /**
     * Column headers whose tags are read by DM_Sorting_Mangement and whose arrow drawables are
     * cleared by DM_RemoveSortingDrawable, plus the badge counters filled by
     * displayOpenClosePackSlipCount.
     */
    private TextView mDeliveryMangement_layout_count, mDeliveryMangement_layout_user_count, mDM_txtHeaderCustomer, mDM_txtHeaderOrderNo, mDM_txtHeaderRoute, mDM_txtHeaderTruck, mDM_txtHeaderDriver, mDM_txtHeaderStatus, mDM_txtHeaderAddress, mDM_txtHeaderCity, mDM_txtPromiseDate;
    /**
     * Icon next to the unassigned pack slip badge; it is tinted red when that count is above zero.
     */
    private ImageView mDeliveryMangement_layout_img;
    private Context mContext;

    /*Variable and its Declaration Start*/
    Calendar myCalendar = null;
    /**
     * Offset passed with every sort call so the list query keeps its current page; as a field it
     * starts at 0.
     */
    int sortByOffsetValues;
    /**
     * Sort column taken from the tapped header's tag and the direction string, either "ASC" or
     * "DESC", both handed to the list query.
     */
    private String dm_sortByVariableForPagination, dm_sortASCDESC;
    /**
     * One toggle shared by all headers: false makes the next click sort ascending, true makes it
     * sort descending.
     */
    private boolean dm_booleanSort;

    /**
     * Driver picker rows; index 0 is the "Select Driver" placeholder with an empty ID.
     */
    private ArrayList<TGHR_EMP_MASTER> Driver_List;
    private EmployeeSpinnerAdapter driverSpinnserAdapter;

    /**
     * Route picker rows; index 0 is the "Select Route" placeholder with an empty route number.
     */
    private ArrayList<TGSM_ROUTE_MAST> Route_List;
    private RouteSpinnerAdapter routeSpinnserAdapter;

    /**
     * Static, so every instance shares the same credentials; all three are URL-encoded into the
     * pack slip request.
     */
    public static String company, userId, password;
    EditText editSetDate;

    /*Querys Global Declaration Start*/
    DataBaseHelper dbOpenHelper;
    /**
     * Handle used by the loaders, the sort listeners and the upload check; it must be non-null
     * before any of them runs.
     */
    private SQLiteDatabase database;


    /*
     * Loads the routes into the route spinner
     **/
    private void loadRoute() {
        try {
            // Reopens through the helper when the handle has been closed, before the raw query
            // runs.
            if (!database.isOpen()) {
                dbOpenHelper.openDataBase();
            }
            // Rows with an empty ROUTE_NO are skipped so they cannot be confused with the
            // placeholder.
            String query = "SELECT * FROM TGSM_ROUTE_MAST WHERE ROUTE_NO!='' ORDER BY ROUTE_NAME";
            Cursor c = database.rawQuery(query, null);
            Route_List = new ArrayList<TGSM_ROUTE_MAST>();
            // The placeholder is added before any query rows, so spinner position 0 is always
            // "Select Route".
            TGSM_ROUTE_MAST obj = new TGSM_ROUTE_MAST();
            obj.setROUTE_NO("");
            obj.setROUTE_NAME("Select Route");
            obj.setROUTE_DESC("");
            Route_List.add(obj);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                TGSM_ROUTE_MAST obj1 = new TGSM_ROUTE_MAST();
                // Columns are read by position, so SELECT * must return number, name and
                // description in that order.
                obj1.setROUTE_NO(c.getString(0));
                obj1.setROUTE_NAME(c.getString(1));
                obj1.setROUTE_DESC(c.getString(2));
                Route_List.add(obj1);
            }
            // The list always holds at least the placeholder, so the adapter is set even when the
            // table is empty.
            if (Route_List.size() > 0) {
                routeSpinnserAdapter = new RouteSpinnerAdapter(mContext, Route_List);
                mDM_spinRoute.setAdapter(routeSpinnserAdapter);
            }
            c.close();
        } catch (Exception ex) {
            // Any failure, such as a null database, leaves the spinner with whatever adapter it
            // had before.
            ex.printStackTrace();
        }
    }

    /*
     * Loads the drivers (employees) into the driver spinner
     **/
    private void loadDriver() {
        try {
            if (!database.isOpen()) {
                dbOpenHelper.openDataBase();
            }
            String query = "Select * from TGHR_EMP_MASTER";
            Cursor c = database.rawQuery(query, null);
            Driver_List = new ArrayList<TGHR_EMP_MASTER>();
            // As with routes, the placeholder at index 0 carries an empty EMP_ID so that "no
            // driver chosen" can be told apart.
            TGHR_EMP_MASTER obj = new TGHR_EMP_MASTER();
            obj.setEMP_ID("");
            obj.setEMP_NAME("Select Driver");
            Driver_List.add(obj);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                TGHR_EMP_MASTER obj1 = new TGHR_EMP_MASTER();
                // Column 0 is read as the name and column 1 as the ID, so the table's column order
                // decides which value ends up where.
                obj1.setEMP_NAME(c.getString(0));
                obj1.setEMP_ID(c.getString(1));
                Driver_List.add(obj1);
            }
            if (Driver_List.size() > 0) {
                driverSpinnserAdapter = new EmployeeSpinnerAdapter(mContext, Driver_List);
                mDM_spinDriver.setAdapter(driverSpinnserAdapter);
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Delivery Mangement Sorting And Its Remove Sort image
     * */
    private void DM_Sorting_Mangement(final TextView txtHeader) {

        // Each header needs a tag such as "<column>,<index>"; a tag without a comma or with a
        // non-numeric index fails inside the click.
        txtHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {

                // Tag holds "<sort column>,<header index>"
                String[] split = txtHeader.getTag().toString().split(",");
                dm_sortByVariableForPagination = split[0];
                // The flag is shared, so after an ascending sort on Customer, tapping Route sorts
                // Route descending rather than starting again at ascending.
                if (dm_booleanSort) {
                    dm_booleanSort = false;
                    dm_sortASCDESC = "DESC";
                    // The list is queried again before the arrow changes; the offset stays as it
                    // is, so the sort applies within the current page.
                    displayListDeliveryManagement(HomeActivity.this, HomeActivity.this, database, mDM_ListView, dm_sortByVariableForPagination, dm_sortASCDESC, sortByOffsetValues);
                    txtHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

                } else {
                    dm_booleanSort = true;
                    dm_sortASCDESC = "ASC";
                    displayListDeliveryManagement(HomeActivity.this, HomeActivity.this, database, mDM_ListView, dm_sortByVariableForPagination, dm_sortASCDESC, sortByOffsetValues);
                    txtHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                }

                System.out.println("SORTORDER->" + split[1]);
                // Runs after the clicked header gets its arrow, so that it clears only the other
                // headers and the arrow of the last sort stays visible alone.
                DM_RemoveSortingDrawable(Integer.parseInt(split[1]));
            }
        });
    }

    /*Remove Drawable Sorting Image*/
    private void DM_RemoveSortingDrawable(int tag) {
        // The index comes from the header tag: 1 Customer, 2 OrderNo, 4 Route, 5 Truck, 6 Driver,
        // 7 Status, 8 Address, 9 City, 10 PromiseDate, and each of these cases clears every header
        // but its own.
        switch (tag) {
            case 1:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 2:
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 3:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 4:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 5:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 6:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 7:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 8:
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 9:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtPromiseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 10:
                mDM_txtHeaderOrderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderTruck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mDM_txtHeaderCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            // Indexes outside the cases leave every arrow as it is.
            default:
                break;
        }
    }

    /*
     * Check Anything To Upload //Passing Module Name "Case" or any other for Delivery
     * */
    private boolean CheckAnythingToUpload(String ModuleName) {
        // "Case", in any letter case, checks all pending tables; any other module name counts only
        // delivery master rows.
        if (ModuleName.equalsIgnoreCase("Case")) {
            List<UpdateInfo> listUI = AnythingToUpload(this, this, database);

            // A null or empty list gives false. Otherwise the first entry with a positive count
            // decides: [{A,0},{B,3}] gives true on B.
            if (listUI != null && listUI.size() > 0) {
                for (UpdateInfo updateInfo : listUI) {
                    if (updateInfo.getUPDATED_DATA() > 0)
                        return true;
                }
            }
        } else {
            List<UpdateInfo> listUI = AnythingToUploadDelivery(this, this, database);
            if (listUI != null && listUI.size() > 0) {
                for (UpdateInfo updateInfo : listUI) {
                    // Only TGIN_DELIVERY_MAST counts here, so pending changes in other tables
                    // still give false.
                    if (updateInfo.getUPDATED_TABLE_NAME().equals("TGIN_DELIVERY_MAST") &&
                            updateInfo.getUPDATED_DATA() > 0)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the chosen date as MM/dd/yyyy in editSetDate and asks for the case counts of the same
     * date as yyyy/MM/dd.
     */
    private void updateLabel(TextView txtNumberOpenedCases, TextView txtNumberClosedCases) {

        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat tdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // With no date picked yet, today is used and stored, so later calls reuse that same
        // moment.
        if (myCalendar == null) {
            myCalendar = Calendar.getInstance();
        }
        if (editSetDate != null) {
            editSetDate.setText(sdf.format(myCalendar.getTime()));
        }

        // String.valueOf adds nothing to the already formatted string; the server-side date form
        // is yyyy/MM/dd while the field shows MM/dd/yyyy.
        displayOpenCloseCaseCount(String.valueOf(tdf.format(myCalendar.getTime())), txtNumberOpenedCases, txtNumberClosedCases);
    }

    /**
     * Same date handling as updateLabel, but it fills the open and closed activity counts.
     */
    private void updateLabelActivity(TextView txtNumberOpenedCases, TextView txtNumberClosedCases) {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat tdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        if (myCalendar == null) {
            myCalendar = Calendar.getInstance();
        }
        if (editSetDate != null) {
            editSetDate.setText(sdf.format(myCalendar.getTime()));
        }
        displayOpenCloseActivityCount(String.valueOf(tdf.format(myCalendar.getTime())), txtNumberOpenedCases, txtNumberClosedCases);
    }

    /**
     * Same date handling, feeding the pack slip count request; the database argument is not read
     * here.
     */
    private void updateLabelPackSlipCount(SQLiteDatabase database, TextView txtNumberOpenedCases, TextView txtNumberClosedCases) {

        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat tdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        if (myCalendar == null) {
            myCalendar = Calendar.getInstance();
        }
        if (editSetDate != null) {
            editSetDate.setText(sdf.format(myCalendar.getTime()));
        }
        displayOpenClosePackSlipCount(String.valueOf(tdf.format(myCalendar.getTime())), txtNumberOpenedCases, txtNumberClosedCases);

    }


    /*
     * Get pack slip count and its user count for display the count on the Delivery management button at bottom
     * Parameter @updateDate in yyyy/MM/dd form
     **/
    public void displayOpenClosePackSlipCount(String updateDate, TextView txtNumberOpenedPackslip, TextView txtNumberClosedPackslip) {
        // A new client is made for each call, so overlapping calls each send their own request and
        // each one updates the badges when it answers.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(0);

        // Encoded once and kept, so the exact same text can be masked in the log line below.
        String encodedPassword = encodeQueryValue(password);
        // Every query value is encoded; a null field is sent as the text "null" because
        // encodeQueryValue passes it through String.valueOf.
        String mURL = Constants.baseURL + "GetOpenClosePackSlipCount?userName=" + encodeQueryValue(userId) + "&userPassword=" + encodedPassword + "&companyAcro=" + encodeQueryValue(company) + "&updateDate=" + encodeQueryValue(updateDate);

        System.out.println("URL");
        // The password is masked only in the logged copy; the request itself still carries it.
        System.out.println(mURL.replace("&userPassword=" + encodedPassword, "&userPassword=***"));

        client.get(mURL, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String json) {
                JSONObject mRootObj;
                try {

                    mRootObj = new JSONObject(json);
                    // RESULT and MESSAGE hold JSON text nested as strings, so each one is parsed
                    // again, and "Pack Slip" yields an array.
                    JSONObject mResultObj = new JSONObject(mRootObj.getString("RESULT"));
                    JSONObject mMessageObj = new JSONObject(mResultObj.getString("MESSAGE"));
                    JSONArray mMessageArray = new JSONArray(mMessageObj.getString("Pack Slip"));

                    // The badge views are checked for null, so the lists can still be filled when
                    // the bottom bar is absent.
                    if (mDeliveryMangement_layout_count != null) {
                        // Element 0 holds the user count, element 1 the unassigned (opened) count
                        // and element 2 the closed count; fewer than three elements throws
                        // JSONException, which is caught below.
                        int UserCount = Integer.parseInt(mMessageArray.getJSONObject(0).get("COUNT_N").toString());
                        if (UserCount > 0) {
                            mDeliveryMangement_layout_user_count.setVisibility(View.VISIBLE);
                            mDeliveryMangement_layout_user_count.setText(String.valueOf(UserCount));
                        } else mDeliveryMangement_layout_user_count.setVisibility(View.INVISIBLE);

                        // A count of 5, for example, shows the badge with "5" and tints the icon
                        // red; a count of 0 leaves the badge and tint as they were.
                        int unassignedPackSlipCount = Integer.parseInt(mMessageArray.getJSONObject(1).get("COUNT_N").toString());
                        if (unassignedPackSlipCount > 0) {
                            mDeliveryMangement_layout_count.setVisibility(View.VISIBLE);
                            mDeliveryMangement_layout_img.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Red_Color));
                            mDeliveryMangement_layout_count.setText(String.valueOf(unassignedPackSlipCount));
                        }
                    }

                    if (txtNumberOpenedPackslip != null) {
                        // Opened shows element 1, the same value as the unassigned badge, and
                        // closed shows element 2.
                        txtNumberOpenedPackslip.setText(mMessageArray.getJSONObject(1).get("COUNT_N").toString());
                    }

                    if (txtNumberClosedPackslip != null) {
                        txtNumberClosedPackslip.setText(mMessageArray.getJSONObject(2).get("COUNT_N").toString());
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorResponse) {

                // The server's error text is shown as a short toast.
                Toast.makeText(HomeActivity.this, errorResponse.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * URL-encodes one query value as UTF-8, turning "a b&c" into "a+b%26c"; Java always supports
     * UTF-8, so the checked exception is rethrown unchecked instead of being declared.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }



}
