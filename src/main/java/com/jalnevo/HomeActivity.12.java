package com.jalnevo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseManagementAdapter;
import com.jalnevo.adapter.DeliveryManagementAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.modal.UpdateInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    private TextView mCaseMangement_layout_user_count, mCaseMangement_layout_count;
    private TextView mAddActivity_layout_user_count, mAddActivity_layout_count;
    private ListView listCaseManagement;
    private Context context;
    private ImageView mCaseMangement_layout_img;
    private ImageView mAddActivity_layout_img;
    private TextView No_Item_view;
    private RelativeLayout Case_Data_view;

    CaseManagementAdapter caseManagementAdapter;

    EditText editSearchByDate;
    Calendar myCalendar;
    public static String userId;
    public static String password;
    public static String company;

    DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    private DataBaseManagement dataBaseManagement;

    SharedPreferences preferenceShare;

    private Button syncLayout;

    ArrayList<CurrentLoggedinUser> currentLoggedinUser   = new ArrayList<>();

    String caseidValue;

    //DELIVERY MANAGEMENT TAB

    private ListView mDM_ListView;
    private DeliveryManagementAdapter deliveryManagementAdapter;
    int sortByOffsetValues;
    int numRecordsPerPage;
    private RelativeLayout mDM_Data_view;
    private TextView mDM__No_Item_view;

    //DM Pagination
    private String dm_sortByVariableForPagination;
    private LinearLayout mDM_lyaoutNumberOfPages;
    static int currentNumofScreen = 1;
    static int DM_currentNumofScreen = 1;
    static int DM_numPages = 0;
    private HorizontalScrollView mDM_page_no_hsv;
    TextView[] mDMpaginationTextView;
    private TextView mDM_txtPagingNext, mDM_txtPagingPrev;
    private LinearLayout mDM_layoutPaging;
    View deliveryMangementView;
    private String Tag;
    List<TGIN_DELIVERY_MAST> Delivery_Mast_List;


    //----------------------Update for Open & Closed Cases count------------------
    public void displayOpenCloseCaseCount(String UpdateDate, final TextView txtNumberOpenedCases, final TextView txtNumberClosedCases) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(0);

            String url = Constants.baseURL + "GetOpenCloseCasesCount?userName=" +
                    userId + "&userPassword=" + password +
                    "&companyAcro=" + company+ "&updateDate=" + UpdateDate;

            // the logged copy of the URL hides the password
            String logUrl = Constants.baseURL + "GetOpenCloseCasesCount?userName=" +
                    userId + "&userPassword=****" +
                    "&companyAcro=" + company+ "&updateDate=" + UpdateDate;

            System.out.println("URL DATE CASE : ---> "+logUrl);

            client.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject Response = new JSONObject(response);
                        JSONObject MyData = new JSONObject(Response.getString("RESULT"));
                        JSONObject OpenedClosedCount = new JSONObject(MyData.getString("MESSAGE"));
                        JSONArray boj = new JSONArray(OpenedClosedCount.getString("CASES"));


                        if (mCaseMangement_layout_count != null) {

                            Integer countValueFirst = Integer.parseInt(boj.getJSONObject(1).get("COUNT_N").toString());
                            if (countValueFirst > 0) {
                                mCaseMangement_layout_user_count.setVisibility(View.VISIBLE);
                                mCaseMangement_layout_user_count.setText(String.valueOf(countValueFirst));
                            } else {
                                mCaseMangement_layout_user_count.setVisibility(View.INVISIBLE);

                            }

                            String varCount = boj.getJSONObject(2).get("COUNT_N").toString();
                            int countValue = 0;
                            if (varCount != null && !varCount.isEmpty())
                                countValue = Integer.parseInt(varCount);

                            if (countValue > 0) {

                                try {
                                    mCaseMangement_layout_count.setVisibility(View.VISIBLE);
                                    mCaseMangement_layout_img.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Red_Color));
                                    mCaseMangement_layout_count.setText(String.valueOf(countValue));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        String OPEN = boj.getJSONObject(2).get("COUNT_N").toString();
                        String CLOSED = boj.getJSONObject(0).get("COUNT_N").toString();

                        if (isAppInForeground(HomeActivity.this)) {


                            if (txtNumberOpenedCases != null)
                                txtNumberOpenedCases.setText(OPEN);
                            if (txtNumberClosedCases != null)
                                txtNumberClosedCases.setText(CLOSED);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable throwable, String response) {
                }
            });

    }

    public void displayOpenCloseActivityCount(String UpdateDate, final TextView txtNumberOpenedCases, final TextView txtNumberClosedCases) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(0);

        String url = Constants.baseURL + "GetOpenCloseActivityCount?userName=" +
                userId + "&userPassword=" + password +
                "&companyAcro=" + company ;

        // the logged copy of the URL hides the password
        String logUrl = Constants.baseURL + "GetOpenCloseActivityCount?userName=" +
                userId + "&userPassword=****" +
                "&companyAcro=" + company ;

        System.out.println("URL DATE CASE : ---> "+logUrl);

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject Response = new JSONObject(response);
                    JSONObject MyData = new JSONObject(Response.getString("RESULT"));
                    JSONObject OpenedClosedCount = new JSONObject(MyData.getString("MESSAGE"));
                    JSONArray boj = new JSONArray(OpenedClosedCount.getString("ACTIVITY_COUNT"));


                    if (mAddActivity_layout_count != null) {

                        Integer countValueFirst = Integer.parseInt(boj.getJSONObject(1).get("COUNT").toString());
                        if (countValueFirst > 0) {
                            mAddActivity_layout_user_count.setVisibility(View.VISIBLE);
                            mAddActivity_layout_user_count.setText(String.valueOf(countValueFirst));
                        } else {
                            mAddActivity_layout_user_count.setVisibility(View.INVISIBLE);

                        }

                        String varCount = boj.getJSONObject(2).get("COUNT").toString();
                        int countValue = 0;
                        if (varCount != null && !varCount.isEmpty())
                            countValue = Integer.parseInt(varCount);

                        if (countValue > 0) {

                            try {
                                mAddActivity_layout_count.setVisibility(View.VISIBLE);
                                mAddActivity_layout_img.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Red_Color));
                                mAddActivity_layout_count.setText(String.valueOf(countValue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    String OPEN = boj.getJSONObject(2).get("COUNT").toString();
                    String CLOSED = boj.getJSONObject(1).get("COUNT").toString();

                    if (isAppInForeground(HomeActivity.this)) {


                        if (txtNumberOpenedCases != null)
                            txtNumberOpenedCases.setText(OPEN);
                        if (txtNumberClosedCases != null)
                            txtNumberClosedCases.setText(CLOSED);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String response) {
            }
        });

 }








    //----------------------Update Case Count by Date------------------

    public void displayListCaseManagementDate(TextView txtNumberOpenedCases, TextView txtNumberClosedCases, SQLiteDatabase database, ListView list, String Date) {

        Cursor openedCases, closedCases;
        openedCases = null;
        closedCases = null;

        Cursor ClosedCases;

        //Fetching Opened cases and closed cases from the Database with given Date
        System.out.println("Comparing Date :" + Date);

        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database, HomeActivity.this);

        String queryOpen = "";
        String queryClosed = "";
        String[] argsOpen = null;
        String[] argsClosed = null;

        if (currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("P")) {
            queryOpen = "Select CASE_STATUS_DESC,CASE_DATE,CASE_ID from TGSFA_CASE where CASE_STATUS_DESC!='Closed' "
                    + " and TECH_PERSON_ID LIKE ? and " +
                    "substr((CASE WHEN strftime('%m/%d/%Y', CASE_DATE) ISNULL THEN  CASE_DATE ELSE strftime('%m/%d/%Y', CASE_DATE) END),1,10)" +
                    "<=?";
            queryClosed = "Select CASE_STATUS_DESC,CASE_DATE,CASE_ID from TGSFA_CASE where CASE_STATUS_DESC='Closed' "
                    + " and TECH_PERSON_ID LIKE ? and " +
                    "substr((CASE WHEN strftime('%m/%d/%Y', CASE_DATE) ISNULL THEN  CASE_DATE ELSE strftime('%m/%d/%Y', CASE_DATE) END),1,10)" +
                    "<=?";
            argsOpen = new String[]{"%" + currentLoggedinUser.get(0).getEMP_ID() + "%", String.valueOf(Date)};
            argsClosed = argsOpen;

        } else if (currentLoggedinUser.get(0).getCASE_SYNC_USER_TYPE().equals("A")) {

            queryOpen = "Select CASE_STATUS_DESC,CASE_DATE,CASE_ID from TGSFA_CASE where CASE_STATUS_DESC!='Closed' "
                    + " and " +
                    "substr((CASE WHEN strftime('%m/%d/%Y', CASE_DATE) ISNULL THEN  CASE_DATE ELSE strftime('%m/%d/%Y', CASE_DATE) END),1,10)" +
                    "<=?";
            queryClosed = "Select CASE_STATUS_DESC,CASE_DATE,CASE_ID from TGSFA_CASE where CASE_STATUS_DESC='Closed' "
                    + " and " +
                    "substr((CASE WHEN strftime('%m/%d/%Y', CASE_DATE) ISNULL THEN  CASE_DATE ELSE strftime('%m/%d/%Y', CASE_DATE) END),1,10)" +
                    "<=?";
            argsOpen = new String[]{String.valueOf(Date)};
            argsClosed = argsOpen;

        }
        openedCases = database.rawQuery(queryOpen, argsOpen);
        closedCases = database.rawQuery(queryClosed, argsClosed);
        Cursor openCases = database.rawQuery("Select CASE_ID from TGSFA_CASE where CASE_STATUS_DESC!='Closed' ", null);
        ClosedCases = database.rawQuery("Select CASE_ID from TGSFA_CASE where CASE_STATUS_DESC='Closed' ", null);
        System.out.println("Test open cases :" + openCases.getCount());
        System.out.println("Test close cases :" + ClosedCases.getCount());

            if (txtNumberOpenedCases != null) {
                txtNumberOpenedCases.setText(openedCases.getCount() + "");
                txtNumberClosedCases.setText(closedCases.getCount() + "");
            }
        closedCases.close();
        openedCases.close();
    }


    public void refreshAdapter(ArrayList <CaseManagementModal> caseMangementList) {
        caseManagementAdapter = new CaseManagementAdapter(HomeActivity.this, HomeActivity.this, caseMangementList, listCaseManagement);
        if (caseMangementList.size() > 0) {
            Case_Data_view.setVisibility(View.VISIBLE);
            No_Item_view.setVisibility(View.GONE);
            listCaseManagement.setAdapter(caseManagementAdapter);
            caseManagementAdapter.notifyDataSetChanged();
            listCaseManagement.invalidate();
        } else {
            No_Item_view.setVisibility(View.VISIBLE);
            Case_Data_view.setVisibility(View.GONE);
        }
    }

    public void refreshAdapter1(ArrayList <CaseManagementModal> caseMangementList) {
        caseManagementAdapter = new CaseManagementAdapter(HomeActivity.this, HomeActivity.this, caseMangementList, listCaseManagement);
        if (caseMangementList.size() > 0) {
            Case_Data_view.setVisibility(View.VISIBLE);
            No_Item_view.setVisibility(View.GONE);
            listCaseManagement.setAdapter(caseManagementAdapter);
            caseManagementAdapter.notifyDataSetChanged();
            listCaseManagement.invalidate();
            syncLayout.performClick();
        } else {
            No_Item_view.setVisibility(View.VISIBLE);
            Case_Data_view.setVisibility(View.GONE);
        }
    }



    private void updateLabelSearch() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:MM:SS", Locale.US);
        editSearchByDate.setText(sdf.format(myCalendar.getTime()));
    }

    private void getCaseIdToGenerate() { // Builds the next case id from the highest BUG_NUMBER in the database
        String query = "SELECT MAX(substr(BUG_NUMBER,2,8)) as MAXVALUE FROM TGSFA_CASE;";
        Cursor MaxCaseID = database.rawQuery(query, null);
        int tempid = 0;
        if (MaxCaseID.moveToFirst()) {
            tempid = MaxCaseID.getInt(0);
        }

        tempid = tempid + 1;
        if (String.valueOf(tempid).contains("99999"))
        {
            caseidValue =  String.valueOf(tempid);
        }else {
            caseidValue = "99999" + String.valueOf(tempid);
        }
    }

    // Check if anything To Upload
    public List<UpdateInfo> AnythingToUpload(final Activity activity, final Context context, final SQLiteDatabase database) {
        List<UpdateInfo> UpDates = new ArrayList<UpdateInfo>();

        try {
            System.out.println("ANYTHINGTOUPLOAD");
            String qry = "SELECT 'TGSFA_CASE'[UPDATED_TABLE_NAME], COUNT(*)[UPDATED_DATA] FROM TGSFA_CASE where CHANGE_FLAG!=''";
            System.out.println(qry);
            Cursor cursor = database.rawQuery(qry, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.setUPDATED_TABLE_NAME(cursor.getString(cursor.getColumnIndex("UPDATED_TABLE_NAME")));
                    updateInfo.setUPDATED_DATA(cursor.getInt(cursor.getColumnIndex("UPDATED_DATA")));
                    UpDates.add(updateInfo);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            System.out.println("Exception - " + e);
            e.printStackTrace();
        }
        return UpDates;
    }

    //To Check if anything updated for only Delivery List
    public List<UpdateInfo> AnythingToUploadDelivery(final Activity activity, final Context context, final SQLiteDatabase database) {
        List<UpdateInfo> UpDates = new ArrayList<UpdateInfo>();

        String qry = "SELECT 'TGIN_DELIVERY_MAST'[UPDATED_TABLE_NAME], COUNT(*)[UPDATED_DATA] FROM TGIN_DELIVERY_MAST where CHANGE_FLAG!=''";
        Cursor cursor = database.rawQuery(qry, null);

        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.setUPDATED_TABLE_NAME(cursor.getString(cursor.getColumnIndex("UPDATED_TABLE_NAME")));
                updateInfo.setUPDATED_DATA(cursor.getInt(cursor.getColumnIndex("UPDATED_DATA")));
                UpDates.add(updateInfo);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return UpDates;
    }

    //----------------------------------------------Delivery Mangement------------------------------------------------------------

    public void displayListDeliveryManagement(final Activity activity, final Context context, final SQLiteDatabase database, final ListView list, String sortByVariable, String ascOrDesc, int sortByOffset) {

        final String s = "Select * from " + new TGIN_DELIVERY_MAST().getClass().getSimpleName() + " WHERE INVOICE_NO=='' AND TEMP_INVOICE==''";
        dbOpenHelper = new DataBaseHelper(this.context, "SpectrumMockUp.sqlite");
        this.database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(this.database);
        long CountRows = dataBaseManagement.GetDataFromDB_RowQuery(s, "", "").getCount();


        final Cursor cur = dataBaseManagement.GetDataFromDB_RowQuery(s, sortByVariable, String.valueOf(DM_currentNumofScreen) + "," + 10);

        if (cur.getCount() > 0) {

            cur.moveToFirst();
            if (!cur.isAfterLast()) {
                do {
                    TGIN_DELIVERY_MAST DEL = new TGIN_DELIVERY_MAST();

                    Field[] mFields = DEL.getClass().getFields();

                    // copy each matching column into the public field of the same name
                    for (Field field : mFields) {
                        try {

                            if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                                int colIndex = cur.getColumnIndex(field.getName());

                                if (colIndex != -1)
                                    field.set(DEL, cur.getString(colIndex));
                            }

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    Delivery_Mast_List.add(DEL);
                } while (cur.moveToNext());
            }
            cur.close();

        }


        //display or refresh pagination
        getNumofPages_DM(CountRows, context, activity, sortByVariable, ascOrDesc, list);

        if (deliveryManagementAdapter == null) {
            if (Delivery_Mast_List.size() > 0) {
                mDM_Data_view.setVisibility(View.VISIBLE);
                mDM__No_Item_view.setVisibility(View.GONE);
                deliveryManagementAdapter = new DeliveryManagementAdapter(context, activity, preferenceShare, Delivery_Mast_List, this.database, mDM_ListView);
                list.setAdapter(deliveryManagementAdapter);
                deliveryManagementAdapter.notifyDataSetChanged();
            } else {
                mDM_Data_view.setVisibility(View.GONE);
                mDM__No_Item_view.setVisibility(View.VISIBLE);
            }
        }
        else{
            try{
                list.setAdapter(deliveryManagementAdapter);
                 deliveryManagementAdapter.notifyDataSetChanged();
            }catch (Exception e){
                Log.i(Tag,e.getMessage());
            }
        }
    }


    public long getTotalRowsCount(String TableName, String condition, String[] arg, SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, TableName, condition, arg);
    }

    //------------------------------------------Pagination for Delivery Management-------------------------
    private int getNumofPages_DM(double CountCaseMangementRow, final Context context, final Activity activity, final String strOrderBy, final String SortDirection, final ListView list) {
        //number of pages
        DM_numPages = (int) Math.ceil(CountCaseMangementRow / (float) (numRecordsPerPage));

        //New Array
        mDMpaginationTextView = new TextView[DM_numPages + 3];

        if (mDM_lyaoutNumberOfPages == null && deliveryMangementView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            deliveryMangementView = inflater.inflate(R.layout.activity_delivery_mangement, null, false);
            mDM_layoutPaging = (LinearLayout) deliveryMangementView.findViewById(R.id.layput_Pagination);
            mDM_lyaoutNumberOfPages = (LinearLayout) deliveryMangementView.findViewById(R.id.layout_num_pages);
            mDM_page_no_hsv = (HorizontalScrollView) deliveryMangementView.findViewById(R.id.id_scroll_pagination_dm);
            mDM_txtPagingNext = (TextView) deliveryMangementView.findViewById(R.id.txt_paging_next);
            mDM_txtPagingPrev = (TextView) deliveryMangementView.findViewById(R.id.txt_paging_prev);
            mDM_Data_view = (RelativeLayout) deliveryMangementView.findViewById(R.id.delivery_mangement_data_view);
            mDM__No_Item_view = (TextView)deliveryMangementView.findViewById(R.id.no_item_Msg);
            mDM_ListView = (ListView) deliveryMangementView.findViewById(R.id.list_delivery_management);
        }

        if (mDM_lyaoutNumberOfPages != null) {
            //remove all view inside linear layout
            mDM_lyaoutNumberOfPages.removeAllViews();

            String sQry = "";
            if (dm_sortByVariableForPagination.equals("")) {
                sQry = strOrderBy + " " + SortDirection;
            } else {
                sQry = dm_sortByVariableForPagination + " " + SortDirection;
            }

            if (DM_numPages > 1) {

                for (int i = 1; i <= DM_numPages; i++) {

                    // Dynamically create textview to display the pagination numbers
                    mDMpaginationTextView[i] = new TextView(context);
                    mDMpaginationTextView[i].setTextSize(17);
                    mDMpaginationTextView[i].setPadding(20, 10, 20, 10);
                    mDMpaginationTextView[i].setTypeface(null, Typeface.BOLD);
                    mDMpaginationTextView[i].setText("" + i);
                    mDMpaginationTextView[i].setTag(i);

                    //add textview dynamically inside HorizontalScrollView
                    mDM_lyaoutNumberOfPages.addView(mDMpaginationTextView[i]);

                    // setting click event to textview
                    mDMpaginationTextView[i].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View clickedView) {

                            DM_currentNumofScreen = (int) clickedView.getTag();
                            JalnevoConstants.currentPageNum_DM = DM_currentNumofScreen;

                            ((TextView) clickedView).setTextColor(context.getResources().getColor(R.color.jalnevo_app_color));
                            String sorting = "";
                            if (dm_sortByVariableForPagination.equals(""))
                                sorting = strOrderBy + " " + SortDirection;
                            else
                                sorting = dm_sortByVariableForPagination + " " + SortDirection;

                            sortByOffsetValues = (DM_currentNumofScreen - 1) * 10;

                            displayDeliveryNumpages(activity, context, database, mDM_ListView, sorting, sortByOffsetValues, DM_currentNumofScreen);
                        }
                    });


                    if (i == currentNumofScreen) {
                        mDMpaginationTextView[i].setTextColor(context.getResources().getColor(R.color.Red_Color));
                        mDMpaginationTextView[i].setBackgroundResource(R.drawable.circle_background);

                    } else {
                        mDMpaginationTextView[i].setTextColor(context.getResources().getColor(R.color.Dark_Green));
                        mDMpaginationTextView[i].setBackgroundResource(R.drawable.circle_background_white);
                    }

                }
            }
            //setup paging
            displayDeliveryNumpages(activity, context, database, mDM_ListView, sQry, sortByOffsetValues, DM_currentNumofScreen);
        }
        return DM_numPages;
    }
}
