package com.jalnevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CaseManagementData;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_DEFAULT_ASSIGN;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import com.jalnevo.modal.TechPersonModal;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements
        TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    //region Declaration
    public static String company;
    public static String userId;
    public static String password;
    SharedPreferences preferenceShare;
    private DataBaseManagement dataBaseManagement;
    Dialog dialog;
    private ImageView Global_Filter_fab;
    private ImageView imgAdvancedCaseSearch;
    private Spinner techSpinner;
    private Spinner case_StatusSpinner;
    private Spinner spinnerCaseType;
    private Spinner spinnerIssueType;
    private Spinner spinner_search_status;
    private Spinner spinner_search_tech;
    String AdvanceByDate = "";
    String AdvanceByAccount = "";
    String AdvanceBySubject = "";
    String AdvanceByCaseBumber = "";
    String AdvanceByCity;
    String AdvanceByAddress;
    String AdvanceByStatus;
    String AdvanceByPerson;
    private String Tag;
    EditText editSearchByDate, editSearchByAccount, editsearchBytSubject, editSearchByCaseNumber, editSearchByCity, editSearchByAddress;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener datePickerSearch;
    boolean advancedSearch;
    boolean advance_search;
    boolean advanceSearchflag;
    String strTechPersonName, strEquipmentType;
    private List<TGSFA_CASE_DEFAULT_ASSIGN> listOfDefaultResource;
    private SQLiteDatabase database;
    //endregion

    public void saveAllDefaultResource(List<TGSFA_CASE_DEFAULT_ASSIGN> listCaseDefaultResource) {
        Log.i(Tag, "Saving ");
        this.listOfDefaultResource = listCaseDefaultResource;
        save_case_default_resource(listCaseDefaultResource);
    }

    //region Common Declaration
    public void deleteAllEntryFromTable(String tableName) {
        String[] res = {};
        String[] whereArgs = {};
        String whereClause = dataBaseManagement.GetSelectionClause(res);
        dataBaseManagement.Db_Delete(tableName, whereClause, whereArgs);
    }
    //endregion


    //region Save default resource of Case

    public void save_case_default_resource(List<TGSFA_CASE_DEFAULT_ASSIGN> listvalue) {
        CaseManagementData caseManagementData = new CaseManagementData(preferenceShare, database, Tag);
        deleteAllEntryFromTable("TGSFA_CASE_DEFAULT_ASSIGN");
        for (TGSFA_CASE_DEFAULT_ASSIGN TGSFA_CASE_DEFAULT_ASSIG : listvalue) {
            caseManagementData.insertCaseDefaultResource(TGSFA_CASE_DEFAULT_ASSIG);
        }
    }

    private List<TGSFA_CASE_DEFAULT_ASSIGN> getCaseDefaultResources() {

        List<TGSFA_CASE_DEFAULT_ASSIGN> listOfDefaultResource = new ArrayList<>();
        String query = "select rowid,* from TGSFA_CASE_DEFAULT_ASSIGN";
        String row_ID = "";
        String selection_ID = "";
        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery(query, row_ID, selection_ID);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGSFA_CASE_DEFAULT_ASSIGN tgsfaCaseDefaultAssign = new TGSFA_CASE_DEFAULT_ASSIGN();
                // Copy every matching column into the public field of the same name
                for (Field f : tgsfaCaseDefaultAssign.getClass().getFields()) {
                    try {
                        if (!f.getName().equals("serialVersionUID") && !f.getName().equals("$change")) {
                            int index = c.getColumnIndex(f.getName());
                            if (index != -1)
                                f.set(tgsfaCaseDefaultAssign, c.getString(index));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                listOfDefaultResource.add(tgsfaCaseDefaultAssign);
                c.moveToNext();
            }
            c.close();
        }
        return listOfDefaultResource;
    }

    private void sync_case_default_resource() {
        String commonParameters = "userName=" + userId + "&userPassword=" + password + "&companyAcro=" + company;
        String url = Constants.baseURL + "SetCaseDefaultAssign?" + commonParameters;
        final UploadDataFormat uploadDataFormat = new UploadDataFormat();
        UploadBaseReq uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userId);
        uploadBaseReq.setUSERPASSWORD(password);
        uploadBaseReq.setCOMPANYACRO(company);
        String allRecords = uploadDataFormat.getUploadData("RESOURCES", getCaseDefaultResources(), uploadBaseReq);
        Log.i(Tag, "Upload data length: " + allRecords.length());
        final String finalCommonParameters = commonParameters;
        CallAPI_UploadData(url, "setCaseDefaultAssign", allRecords, HomeActivity.this, finalCommonParameters);
    }

    public void CallAPI_UploadData(String callUrl, final String CallingFor, String allRecords, final Context context, final String finalCommonParameters) {
        // The query string carries the credentials, so it is left out of the log
        String logUrl = callUrl == null ? null : callUrl.split("\\?")[0];
        Log.i(Tag, "Calling Url for " + CallingFor + " is : " + Uri.decode(logUrl));
        Log.i(Tag, "Calling Encoded Url for " + CallingFor + " is : " + logUrl);


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(50000);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(allRecords.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        stringEntity.setContentType(new BasicHeader(org.apache.http.protocol.HTTP.CONTENT_TYPE,
                "application/json"));
        client.post(context, callUrl, stringEntity, "application/json",
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {


                        if (CallingFor.equalsIgnoreCase("setCaseDefaultAssign")) {
                            final String url = Constants.baseURL + "GetDefaultResources?" + finalCommonParameters;

                            // Call API here.
                            final String TableName = "CASE_DEFAULT_RESOURCE";
                            final boolean callingFrom = false;
                            CallAPI_GetData(url, TableName, callingFrom);


                            Toast.makeText(HomeActivity.this, "Default resource saved successfully", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String response) {

                        Log.i("Request onFailure", "onFailure" + response);
                    }
                });
    }
    //endregion


    //region Common used API
    public void CallAPI_GetData(String callUrl, final String CallingFor, final boolean callingFrom) {

        // The query string carries the credentials, so it is left out of the log
        String logUrl = callUrl == null ? null : callUrl.split("\\?")[0];
        Log.i(Tag, "Calling Url for " + CallingFor + " is : " + logUrl);
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null) {

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(callUrl,
                    null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(final JSONObject jsonResponse) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {

                            CaseManagementData caseManagementData = new CaseManagementData(preferenceShare, database, Tag);
                            caseManagementData.saveCaseDefaultResources(jsonResponse.toString());
                            if (callingFrom) {
                            }
                        }
                    });
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i(CallingFor+" Request onFailure ", "onFailure" + error);
                }
            });

            AppSingleton.getInstance(HomeActivity.this).addToRequestQueue(jsonObjReq, CallingFor);
        }
    }

    private String getAssignDateForDb(Calendar dataInCalender) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return format1.format(dataInCalender.getTime());
    }

    private String getAssignDate(Calendar dataInCalender) {
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return format1.format(dataInCalender.getTime());
    }

    private String getAssignTimeForDb(int hrs, int min) {
        Time time = new Time(hrs, min, 00);
        @SuppressLint("SimpleDateFormat") DateFormat formatter;
        formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(time);
    }

    private String getAssignTime(int hrs, int min) {
        @SuppressLint("SimpleDateFormat") DateFormat formatter;
        Time time;
        time = new Time(hrs, min, 00);
        formatter = new SimpleDateFormat("h:mm a");
        return formatter.format(time);
    }

    //endregion
    //region Open Global Filter Dialog
    private void openGlobalFilterDialog(final Activity act, final Context ctx, final SQLiteDatabase database, final ListView listCaseManagement) {

        dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.global_case_filter_layout);
        dialog.show();

        Button btnGlobalFilter = dialog.findViewById(R.id.filter_Btn);
        Button btnClearGlobalFilter = dialog.findViewById(R.id.clear_filter_Btn);
        techSpinner = dialog.findViewById(R.id.spinner_tech_person);
        case_StatusSpinner = dialog.findViewById(R.id.spinner_case_status);
        spinnerCaseType = dialog.findViewById(R.id.spinner_case_type);
        spinnerIssueType = dialog.findViewById(R.id.spinner_issue_type);
        ImageView ImageClose = dialog.findViewById(R.id.image_close);
        ImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Load Tech Spinners
        addValueToTechSpinner(techSpinner);

        // Load Case Status Spinners
        addCaseStatusValueToSpinner(case_StatusSpinner);

        // Load Parent Case Type Spinners
        addValueToParentCaseSpinner(spinnerCaseType);

        // Load Case Issue Type Spinners
        addValueToCaseIssueTypeSpinner(spinnerIssueType);


        btnGlobalFilter.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                advancedSearch = false;
                final String[] basicSearchStringArray = new String[4];
                if (((TechPersonModal) techSpinner.getSelectedItem()).getEMP_NAME().equals("Search By Tech")) {
                    basicSearchStringArray[0] = "";
                } else {
                    String stringTechId = ((TechPersonModal) techSpinner.getSelectedItem()).getEMP_ID();
                    basicSearchStringArray[0] = stringTechId;
                }
                if (((StatusData) case_StatusSpinner.getSelectedItem()).getCASE_STATUS_DESC().equals("Search By Status")) {
                    basicSearchStringArray[1] = "";
                } else {
                    String strStatusId = ((StatusData) case_StatusSpinner.getSelectedItem()).getCASE_STATUS_ID();
                    basicSearchStringArray[1] = strStatusId;
                }
                if (((TGSFA_CASE_TYPES) spinnerCaseType.getSelectedItem()).getTRO_DESC().equals("Search By Case")) {
                    basicSearchStringArray[2] = "";
                } else {
                    String strCaseTypeId = ((TGSFA_CASE_TYPES) spinnerCaseType.getSelectedItem()).getCASE_TRO_ID();
                    basicSearchStringArray[2] = strCaseTypeId;
                }
                if (((TGSFA_CASE_ISSUE_TYPE) spinnerIssueType.getSelectedItem()).getISSUE_TYPE_DESC().equals("Search By Issue")) {
                    basicSearchStringArray[3] = "";
                } else {
                    String strIssueType = ((TGSFA_CASE_ISSUE_TYPE) spinnerIssueType.getSelectedItem()).getISSUE_TYPE_ID();
                    basicSearchStringArray[3] = strIssueType;
                }
                displayFilterSearchListCases(act, ctx, database, listCaseManagement, basicSearchStringArray, "BUG_NUMBER");

                if (basicSearchStringArray[0].isEmpty() && basicSearchStringArray[1].isEmpty() && basicSearchStringArray[2].isEmpty() && basicSearchStringArray[3].isEmpty()) {
                    Global_Filter_fab.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Dark_Green));
                } else {
                    Global_Filter_fab.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Red_Color));
                }
                dialog.dismiss();
            }
        });

        btnClearGlobalFilter.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                Global_Filter_fab.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.Dark_Green));
                final String[] basicSearchStringArray = {"", "", "", ""};
                techSpinner.setSelection(0);
                case_StatusSpinner.setSelection(0);
                spinnerCaseType.setSelection(0);
                spinnerIssueType.setSelection(0);

                displayFilterSearchListCases(act, ctx, database, listCaseManagement, basicSearchStringArray, "BUG_NUMBER");
                dialog.dismiss();
            }
        });

    }

    //endregion
    private void openStatuDialog(final Activity act, final Context ctx, final SQLiteDatabase database, final ListView listCaseManagement) {
        dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_advanced_search);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        spinner_search_status = (Spinner) dialog.findViewById(R.id.spinner_search_status);
        spinner_search_tech = (Spinner) dialog.findViewById(R.id.spinner_search_tech);
        // Load Case Status Spinners
        addCaseStatusValueToSpinner(spinner_search_status);

        // Load Tech Spinners
        addValueToTechSpinner(spinner_search_tech);

        editSearchByAccount = (EditText) dialog.findViewById(R.id.edit_search_by_account);
        editsearchBytSubject = (EditText) dialog.findViewById(R.id.edit_search_by_subject);
        editSearchByCaseNumber = (EditText) dialog.findViewById(R.id.edit_search_by_case_number);
        editSearchByCity = (EditText) dialog.findViewById(R.id.edit_search_by_city);
        editSearchByAddress = (EditText) dialog.findViewById(R.id.edit_search_by_address);
        editSearchByDate = (EditText) dialog.findViewById(R.id.edit_search_by_case_date);

        ImageView ImageClose = (ImageView) dialog.findViewById(R.id.image_close);
        ImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                advance_search = false;
            }
        }, 1000);

        editSearchByDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(HomeActivity.this, datePickerSearch,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        Button searchButton = (Button) dialog.findViewById(R.id.button_search);
        Button closebutton = (Button) dialog.findViewById(R.id.buttonclose);

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advanceSearchflag = true;
                imgAdvancedCaseSearch.setImageDrawable(ContextCompat.getDrawable(HomeActivity.this, R.drawable.icon_advanced_search_red1));
                hideSoftKeyboard();
                dialog.dismiss();
                advancedSearch = true;
                AdvanceByDate = editSearchByDate.getText().toString();
                AdvanceByAccount = editSearchByAccount.getText().toString();
                AdvanceBySubject = editsearchBytSubject.getText().toString();
                AdvanceByCaseBumber = editSearchByCaseNumber.getText().toString();
                if (strTechPersonName.equals("Search By Tech")) {
                    strTechPersonName = "";
                }
                if (strEquipmentType.equals("Search By Status")) {
                    strEquipmentType = "";
                }
                AdvanceByPerson = strTechPersonName;
                AdvanceByStatus = strEquipmentType;

                AdvanceByCity = editSearchByCity.getText().toString();
                AdvanceByAddress = editSearchByAddress.getText().toString();

                if (!AdvanceByDate.isEmpty() || !AdvanceByAccount.isEmpty() || !AdvanceBySubject.isEmpty() || !AdvanceByCaseBumber.isEmpty()
                        || !AdvanceByPerson.equals("") || !AdvanceByStatus.equals("") || !AdvanceByCity.isEmpty() || !AdvanceByAddress.isEmpty()) {
                    displayAdvancedSearchListCases(act, ctx, database, listCaseManagement,
                            AdvanceByDate, AdvanceByAccount, AdvanceBySubject, AdvanceByCaseBumber,
                            AdvanceByPerson, AdvanceByCity, AdvanceByAddress, AdvanceByStatus, "BUG_NUMBER");

                }
                spinner_search_status.setSelection(0);
                spinner_search_tech.setSelection(0);
            }

        });
    }
}
