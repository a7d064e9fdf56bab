/*
 * Runs the home screen: it reads one settings row from the local APP_MENU table and shows or hides
 * groups of feature buttons from its "Y" flags, and it starts a one-second clock that writes the
 * current date and time into the header. It fills four search spinners (tech person, case status,
 * case type and issue type) from local tables. Each list starts with a "Search By …" placeholder,
 * and each spinner can restore an earlier pick from basicSearchStringArray. Most loaders reopen
 * the shared database field first, and the issue-type loader relies on one of them having run
 * before it. An assign-resource dialog checks each entry before it saves and syncs the list.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.AssignResoourceAdapter;
import com.jalnevo.adapter.CaseIssueTypesSpinnerAdapter;
import com.jalnevo.adapter.ParentCaseTypeSpinnerAdapter;
import com.jalnevo.adapter.StatusSpinnserAdapter;
import com.jalnevo.adapter.TechPersonSpinnserAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.APP_MENU;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_DEFAULT_ASSIGN;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import com.jalnevo.modal.TechPersonModal;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Supplies the "username" value that setMangementView shows in upper case.
     */
    SharedPreferences preferenceShare;
    /**
     * Reassigned by most spinner loaders through dbOpenHelper.openDataBase();
     * addValueToCaseIssueTypeSpinner reads it without reopening.
     */
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;

    /**
     * Each container here pairs with a Button field below, and ShowFeatureBasedOnMenuTable always
     * toggles a container and its button together.
     */
    private View mPantryMangement_btn, mDeliveryMangement_btn, mAddActivity_btn, mCreateTransaction_btn;
    View mPos_btn, mInventory_btn;
    View mCaseManagement_btn;
    private Button pantryMangementBtn;
    private Button deliveryMangementBtn;
    private Button createTransactionBtn;
    Button posBtn;
    Button invBtn;
    Button addActivityBtn;


    TextView txtLoggedUserName, txtCurrentDateTimeDiaplay;

    Button prodCaseManagementBtn;

    /**
     * Settings row; while it is null ShowFeatureBasedOnMenuTable leaves every view as it is.
     */
    private APP_MENU mApp_menu;

    private DataBaseManagement dataBaseManagement;

    /**
     * Passed to CstomeDateFormatText.setMilestoText after the permission request with code 1
     * returns.
     */
    private ListView listCaseManagement;


    /**
     * Each flag counts as on only when it equals exactly "Y", so "N", "y" or "" all hide. The case
     * flag controls both the case management and add-activity views. The deliver flag controls
     * both the delivery and create-transaction views. Pantry and POS each control their own pair.
     */
    private void ShowFeatureBasedOnMenuTable() {
        if (mApp_menu != null) {
            // enableTechPersonRights is a static field, so the "Y" or "N" written here stays
            // visible to any code reading JalnevoConstants after this screen is gone.
            if (!mApp_menu.getALLOW_ASSIGN_RESOURCE().equals("Y")) {
                JalnevoConstants.enableTechPersonRights = "N";
            } else {
                JalnevoConstants.enableTechPersonRights = "Y";
            }
            if (!mApp_menu.getANDROID_ENABLE_CASE().equals("Y")) {
                prodCaseManagementBtn.setVisibility(View.GONE);
                mCaseManagement_btn.setVisibility(View.GONE);
                mAddActivity_btn.setVisibility(View.GONE);
                addActivityBtn.setVisibility(View.GONE);

            } else {
                prodCaseManagementBtn.setVisibility(View.VISIBLE);
                mCaseManagement_btn.setVisibility(View.VISIBLE);
                mAddActivity_btn.setVisibility(View.VISIBLE);
                addActivityBtn.setVisibility(View.VISIBLE);
            }

            if (!mApp_menu.getANDROID_ENABLE_DELIVER().equals("Y")) {
                deliveryMangementBtn.setVisibility(View.GONE);
                mDeliveryMangement_btn.setVisibility(View.GONE);
                createTransactionBtn.setVisibility(View.GONE);
                mCreateTransaction_btn.setVisibility(View.GONE);
            } else {
                deliveryMangementBtn.setVisibility(View.VISIBLE);
                mDeliveryMangement_btn.setVisibility(View.VISIBLE);
                createTransactionBtn.setVisibility(View.VISIBLE);
                mCreateTransaction_btn.setVisibility(View.VISIBLE);
            }
            if (!mApp_menu.getANDROID_ENABLE_PANTRY().equals("Y")) {
                pantryMangementBtn.setVisibility(View.GONE);
                mPantryMangement_btn.setVisibility(View.GONE);
            } else {
                pantryMangementBtn.setVisibility(View.VISIBLE);
                mPantryMangement_btn.setVisibility(View.VISIBLE);
            }
            if (!mApp_menu.getANDROID_ENABLE_POS().equals("Y")) {
                posBtn.setVisibility(View.GONE);
                mPos_btn.setVisibility(View.GONE);
            } else {
                posBtn.setVisibility(View.VISIBLE);
                mPos_btn.setVisibility(View.VISIBLE);
            }
            // Inventory is shown when INV_MANAGEMENT is "Y", or failing that when any of
            // INV_ADJUST, MAT_REC or INV_TRANS is "Y". For example, INV_MANAGEMENT "N" with
            // INV_TRANS "Y" still shows it, and it is hidden only when all four are not "Y".
            if (mApp_menu.getANDROID_ENABLE_INV_MANAGEMENT().equals("Y")) {
                mInventory_btn.setVisibility(View.VISIBLE);
                invBtn.setVisibility(View.VISIBLE);
            } else if (mApp_menu.getANDROID_ENABLE_INV_ADJUST().equals("Y") || mApp_menu.getANDROID_ENABLE_MAT_REC().equals("Y") || mApp_menu.getANDROID_ENABLE_INV_TRANS().equals("Y")) {
                mInventory_btn.setVisibility(View.VISIBLE);
                invBtn.setVisibility(View.VISIBLE);
            } else {
                mInventory_btn.setVisibility(View.GONE);
                invBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads all APP_MENU rows through dataBaseManagement and builds a fresh model per row by
     * reflection. Because the model is replaced on each row, the last row wins when there are
     * several. The result is null when the table is empty.
     */
    private APP_MENU getAppMenu() {
        APP_MENU model = null;
        String selectQuery_Menu_Master = "SELECT * FROM APP_MENU";
        Cursor cursor_menu_master = dataBaseManagement.GetDataFromDB_RowQuery(selectQuery_Menu_Master, "", "");
        if (cursor_menu_master.getCount() > 0) {
            cursor_menu_master.moveToFirst();
            while (!cursor_menu_master.isAfterLast()) {
                model = new APP_MENU();
                // Fill each public field from the column of the same name
                for (Field field : model.getClass().getFields()) {
                    try {
                        // These two names are skipped so that only the data fields are matched
                        // against column names.
                        if (!field.getName().equals("serialVersionUID") && !field.getName().equals("$change")) {
                            int columnIndex = cursor_menu_master.getColumnIndex(field.getName());
                            // getColumnIndex gives -1 when no column has the field's name, and
                            // such a field keeps its default value.
                            if (columnIndex != -1) {
                                // Every column is read as a String whatever its stored type, so
                                // any field that matches a column must accept a String for set to
                                // succeed.
                                Object value = cursor_menu_master.getString(columnIndex);
                                field.set(model, value);
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                cursor_menu_master.moveToNext();
            }
            cursor_menu_master.close();
        }
        return model;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                LatLng latLng = CstomeDateFormatText.setMilestoText(this, this, database, listCaseManagement, "BUG_NUMBER");
                System.out.println("GetCurrent Location: 1" + latLng.latitude + " - " + latLng.longitude);
                break;
            default:
                break;
        }
    }


    /**
     * Resets the pantry customer spinner to its first entry and re-enables the create-order view.
     */
    public void RefreshPantryScreen() {
        // post queues the selection on the spinner's message queue, so it applies after the UI
        // work already pending, such as an adapter change.
        mPM_spinnerPantryCust.post(new Runnable() {
            @Override
            public void run() {
                mPM_spinnerPantryCust.setSelection(0);
            }
        });
        mPM_create_order.setEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("RESULTCODE");

        System.out.println(requestCode+" - "+resultCode+" - "+data);
        if (requestCode == 102) {
            System.out.println("RESULTCODE");
            deliveryMangementBtn.performClick();
        }
    }

    /**
     * Used by RefreshPantryScreen.
     */
    private LinearLayout mPM_create_order;
    private Spinner mPM_spinnerPantryCust;

    /**
     * Binds the header texts and starts the clock thread, which it stores in the static
     * JalnevoConstants.thread so that other code holding that field can interrupt it.
     */
    private void setMangementView(View view) {

        txtLoggedUserName = (TextView) view.findViewById(R.id.txt_loggedin_username);
        txtCurrentDateTimeDiaplay = (TextView) view.findViewById(R.id.txt_loggedin_currenttime);
        // A missing preference yields "", so the header then shows empty text; toUpperCase uses
        // the default locale.
        txtLoggedUserName.setText(preferenceShare.getString("username", "").toUpperCase());

        JalnevoConstants.thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends only on interruption. An interrupt during sleep throws
                    // InterruptedException, and the empty catch turns that into a normal end of
                    // run.
                    while (!JalnevoConstants.thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // The TextView is updated through runOnUiThread because views may only be
                        // touched on the main thread, not on this background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String strDate_show = JalnevoConstants.myDateTime(HomeActivity.this);
                                txtCurrentDateTimeDiaplay.setText(strDate_show);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        JalnevoConstants.thread.start();

    }

    /**
     * Reopens the database and loads tech persons whose EX_EMPLOYEE is 'N'. Columns are read by
     * position, 0 into EMP_ID, 1 into EX_EMPEMPLOYEE and 2 into EMP_NAME, so the table's column
     * order must match that mapping.
     */
    private void addValueToTechSpinner(Spinner spinner_search_st) {
        database = dbOpenHelper.openDataBase();
        // A second open is attempted only when the first call handed back a closed database.
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        Cursor cursorCategory = this.database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
        final ArrayList<TechPersonModal> statusArray = new ArrayList<TechPersonModal>();
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and only the placeholder remains.
        cursorCategory.moveToFirst();
        TechPersonModal techPerson = new TechPersonModal();
        techPerson.setEMP_ID("");
        techPerson.setEX_EMPEMPLOYEE("");
        techPerson.setEMP_NAME("Search By Tech");
        statusArray.add(techPerson);

        while (cursorCategory.isAfterLast() == false) {
            System.out.println("Techperson - " + cursorCategory.getString(0) + " - " + cursorCategory.getString(1) + " - " + cursorCategory.getString(2));
            TechPersonModal techPersonModal = new TechPersonModal();
            techPersonModal.setEMP_ID(cursorCategory.getString(0));
            techPersonModal.setEX_EMPEMPLOYEE(cursorCategory.getString(1));
            techPersonModal.setEMP_NAME(cursorCategory.getString(2));
            statusArray.add(techPersonModal);
            cursorCategory.moveToNext();
        }
        // The placeholder makes the size at least 1, so the adapter is always set.
        if (statusArray.size() > 0) {
            spinner_search_st.setAdapter(new TechPersonSpinnserAdapter(this, statusArray));
        }
        cursorCategory.close();
        // Index 0 of the saved search holds a tech EMP_ID. The loop keeps the last matching
        // position and falls back to 0, the placeholder, when nothing matches. For example, a
        // saved "E7" found at list position 3 selects 3.
        if (basicSearchStringArray != null && basicSearchStringArray.length > 0) {
            int postionProgram = 0;
            for (int i = 0; i < statusArray.size(); i++) {
                if (statusArray.get(i).getEMP_ID().equals(basicSearchStringArray[0].toString())) {
                    postionProgram = i;
                }
            }
            final int finalCount = postionProgram;
            spinner_search_st.post(new Runnable() {
                @Override
                public void run() {
                    spinner_search_st.setSelection(finalCount);
                }
            });
        }
        // The listener is attached before the posted selection runs, so that selection also fires
        // onItemSelected and fills strTechPersonName.
        initListClickTech(statusArray, spinner_search_st);

    }

    /**
     * Rebuilds parentCaseTypeArray on every call, with the "Search By Case" placeholder at
     * position 0 followed by the case types sorted by TRO_DESC. Columns are looked up by name
     * here, not by position.
     */
    private void addValueToParentCaseSpinner(Spinner spinner_caseType) {

        parentCaseTypeArray = new ArrayList<TGSFA_CASE_TYPES>();
        TGSFA_CASE_TYPES model1 = new TGSFA_CASE_TYPES();
        model1.setCASE_TRO_ID("");
        model1.setTRO_DESC("Search By Case");
        parentCaseTypeArray.add(model1);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        Cursor cParentCaseCursor = this.database.rawQuery("Select * from TGSFA_CASE_TYPES ORDER BY TRO_DESC ASC", null);
        if (cParentCaseCursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits every row starting with
            // the first.
            while (cParentCaseCursor.moveToNext()) {
                TGSFA_CASE_TYPES model = new TGSFA_CASE_TYPES();
                model.setTRO_DESC(cParentCaseCursor.getString(cParentCaseCursor.getColumnIndex("TRO_DESC")));
                model.setCASE_TRO_ID(cParentCaseCursor.getString(cParentCaseCursor.getColumnIndex("CASE_TRO_ID")));
                model.setENABLE_CATEGORY(cParentCaseCursor.getString(cParentCaseCursor.getColumnIndex("ENABLE_CATEGORY")));
                parentCaseTypeArray.add(model);
            }
            cParentCaseCursor.close();
        }
        if (parentCaseTypeArray.size() > 0) {
            parentCaseTypeSpinnerAdapter = new ParentCaseTypeSpinnerAdapter(this, parentCaseTypeArray, "");
            spinner_caseType.setAdapter(parentCaseTypeSpinnerAdapter);
        }
        if (basicSearchStringArray != null && basicSearchStringArray.length > 0) {
            int postion = 0;
            for (int i = 0; i < parentCaseTypeArray.size(); i++) {
                // Index 2 of the saved search holds the case type id. The same indexing scheme as
                // the other loaders uses 0 for tech, 1 for status, 2 for case type and 3 for issue
                // type.
                if (parentCaseTypeArray.get(i).getCASE_TRO_ID().equals(basicSearchStringArray[2].toString())) {
                    postion = i;
                }
            }
            final int finalCount = postion;
            spinner_caseType.post(new Runnable() {
                @Override
                public void run() {
                    spinner_caseType.setSelection(finalCount);
                }
            });
        }


    }

    /**
     * Rebuilds CaseIssueTypeArray from issue types sorted by ISSUE_TYPE_DESC. It queries
     * this.database without reopening it, so another loader must already have opened it.
     */
    private void addValueToCaseIssueTypeSpinner(Spinner spinner_issueType) {
        CaseIssueTypeArray = new ArrayList<TGSFA_CASE_ISSUE_TYPE>();
        TGSFA_CASE_ISSUE_TYPE model1 = new TGSFA_CASE_ISSUE_TYPE();
        model1.setISSUE_TYPE_ID("");
        model1.setISSUE_TYPE_DESC("Search By Issue");
        CaseIssueTypeArray.add(model1);

        Cursor caseIssueTypeCursor = this.database.rawQuery("Select * from TGSFA_CASE_ISSUE_TYPE ORDER BY ISSUE_TYPE_DESC ASC", null);
        if (caseIssueTypeCursor.getCount() > 0) {
            while (caseIssueTypeCursor.moveToNext()) {
                TGSFA_CASE_ISSUE_TYPE model = new TGSFA_CASE_ISSUE_TYPE();
                model.setISSUE_TYPE_ID(caseIssueTypeCursor.getString(caseIssueTypeCursor.getColumnIndex("ISSUE_TYPE_ID")));
                model.setISSUE_TYPE_DESC(caseIssueTypeCursor.getString(caseIssueTypeCursor.getColumnIndex("ISSUE_TYPE_DESC")));
                model.setISSUE_CATEGORY_ID(caseIssueTypeCursor.getString(caseIssueTypeCursor.getColumnIndex("ISSUE_CATEGORY_ID")));
                CaseIssueTypeArray.add(model);
            }
            caseIssueTypeCursor.close();
        }
        spinner_issueType.setEnabled(true);
        // The adapter is set even when only the placeholder exists, and the spinner is always
        // enabled first.
        CaseIssueTypeSpinnerAdapter = new CaseIssueTypesSpinnerAdapter(this, CaseIssueTypeArray, "");
        spinner_issueType.setAdapter(CaseIssueTypeSpinnerAdapter);

        if (basicSearchStringArray != null && basicSearchStringArray.length > 0) {
            int postion = 0;
            for (int i = 0; i < CaseIssueTypeArray.size(); i++) {
                // Index 3 of the saved search holds the issue type id; the last match wins, and no
                // match leaves position 0.
                if (CaseIssueTypeArray.get(i).getISSUE_TYPE_ID().equals(basicSearchStringArray[3].toString())) {
                    postion = i;
                }
            }
            final int finalCount = postion;
            spinner_issueType.post(new Runnable() {
                @Override
                public void run() {
                    spinner_issueType.setSelection(finalCount);
                }
            });
        }
    }

    /**
     * Stores the chosen EMP_NAME in strTechPersonName. Picking the placeholder stores "Search By
     * Tech", and onNothingSelected stores "".
     */
    private void initListClickTech(final ArrayList<TechPersonModal> statusArray, Spinner spinner_search_st) {
        spinner_search_st.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strTechPersonName = statusArray.get(position).getEMP_NAME();
                Log.v("status code", statusArray.get(position).getEMP_NAME());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strTechPersonName = "";
            }
        });
    }

    ParentCaseTypeSpinnerAdapter parentCaseTypeSpinnerAdapter;
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray;

    ArrayList<TGSFA_CASE_ISSUE_TYPE> CaseIssueTypeArray;
    CaseIssueTypesSpinnerAdapter CaseIssueTypeSpinnerAdapter;

    /**
     * Loads every case status. The seven columns are read by position into id, description,
     * status, create user, create date, update user and update date. The placeholder at position 0
     * has empty strings in every field except the description.
     */
    private void addCaseStatusValueToSpinner(Spinner spinner_search_st) {
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        Cursor cursorCategory = this.database.rawQuery("Select * from TGSFA_CASE_STATUS", null);
        final ArrayList<StatusData> statusArray = new ArrayList<StatusData>();
        cursorCategory.moveToFirst();
        StatusData statusModel = new StatusData();
        statusModel.setCASE_STATUS_ID("");
        statusModel.setCASE_STATUS_DESC("Search By Status");
        statusModel.setSTATUS("");
        statusModel.setCREATE_USER("");
        statusModel.setCREATE_DATE("");
        statusModel.setUPDATE_USER("");
        statusModel.setUPDATE_DATE("");
        statusArray.add(statusModel);
        // If the table is empty, moveToFirst leaves isAfterLast true, so only the placeholder is
        // added.
        while (cursorCategory.isAfterLast() == false) {
            System.out.println("CaseStatus - " + cursorCategory.getString(0) + " - "
                    + cursorCategory.getString(1) + " - " + cursorCategory.getString(2));
            StatusData statusData = new StatusData();
            statusData.setCASE_STATUS_ID(cursorCategory.getString(0));
            statusData.setCASE_STATUS_DESC(cursorCategory.getString(1));
            statusData.setSTATUS(cursorCategory.getString(2));
            statusData.setCREATE_USER(cursorCategory.getString(3));
            statusData.setCREATE_DATE(cursorCategory.getString(4));
            statusData.setUPDATE_USER(cursorCategory.getString(5));
            statusData.setUPDATE_DATE(cursorCategory.getString(6));
            statusArray.add(statusData);
            cursorCategory.moveToNext();
        }
        if (statusArray.size() > 0) {
            spinner_search_st.setAdapter(new StatusSpinnserAdapter(this, statusArray, ""));
        }
        cursorCategory.close();
        if (basicSearchStringArray != null && basicSearchStringArray.length > 0) {
            int postionProgram = 0;
            for (int i = 0; i < statusArray.size(); i++) {
                // Index 1 of the saved search holds a CASE_STATUS_ID; no match leaves position 0.
                if (statusArray.get(i).getCASE_STATUS_ID().equals(basicSearchStringArray[1].toString())) {
                    postionProgram = i;
                }
            }
            final int finalCount = postionProgram;
            spinner_search_st.post(new Runnable() {
                @Override
                public void run() {
                    spinner_search_st.setSelection(finalCount);
                }
            });
        }

        initListClickEventsType(statusArray, spinner_search_st);

    }

    /**
     * Written by the spinner listeners. strEquipmentType receives the case status description, not
     * an equipment value.
     */
    String strTechPersonName;
    String strEquipmentType;
    /**
     * Saved search ids are expected at index 0 for tech, 1 for status, 2 for case type and 3 for
     * issue type. A null or empty array skips every restore.
     */
    private String[] basicSearchStringArray;
    ArrayList<StatusData> statusArray;

    /**
     * Stores the selected status description in strEquipmentType; onNothingSelected leaves the
     * previous value in place.
     */
    private void initListClickEventsType(final ArrayList<StatusData> statusArray, Spinner spinner_search_st) {
        spinner_search_st.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strEquipmentType = statusArray.get(position).getCASE_STATUS_DESC();
                Log.v("status code", statusArray.get(position).getCASE_STATUS_DESC());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    Dialog dialog;
    private ListView assignResourceList;
    private AssignResoourceAdapter assignResoourceAdapter;
    private List<TGSFA_CASE_DEFAULT_ASSIGN> listOfDefaultResource;

    /**
     * Builds a title-less dialog over the list returned by getCaseDefaultResources. The adapter
     * gets the database and userName passed in here, not this activity's fields.
     */
    private void openAssignResourceDialog(final Activity activity, Context mContext,
                                          final SQLiteDatabase database, final String userName) {
        listOfDefaultResource = getCaseDefaultResources();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.assign_resource);

        Button saveResource = (Button) dialog.findViewById(R.id.save_resource);
        final Button btnAddMoreResource = (Button) dialog.findViewById(R.id.add_more_resource);
        assignResourceList = (ListView) dialog.findViewById(R.id.list_assigned_resources);
        assignResoourceAdapter = new AssignResoourceAdapter(this, listOfDefaultResource, database, userName);
        // When the list already holds exactly three entries, the add button starts hidden.
        if (listOfDefaultResource.size() == 3) {
            btnAddMoreResource.setVisibility(View.GONE);
        }

        // An empty list gets no adapter here; the add handler creates one for that case.
        if (listOfDefaultResource.size() > 0) {
            assignResourceList.setAdapter(assignResoourceAdapter);
        }
        btnAddMoreResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button hides itself on first use, so one opening of the dialog can add at
                // most one new entry.
                btnAddMoreResource.setVisibility(View.GONE);
                TGSFA_CASE_DEFAULT_ASSIGN newResource = new TGSFA_CASE_DEFAULT_ASSIGN();
                // With no adapter attached yet, a new adapter is built and set. Otherwise the
                // existing adapter is only notified of the appended item.
                if (listOfDefaultResource.size() == 0) {
                    listOfDefaultResource.add(newResource);
                    assignResoourceAdapter = new AssignResoourceAdapter(HomeActivity.this, listOfDefaultResource, database, userName);
                    assignResourceList.setAdapter(assignResoourceAdapter);
                } else {
                    listOfDefaultResource.add(newResource);
                    assignResoourceAdapter.notifyDataSetChanged();
                }

            }
        });
        dialog.show();
        // The close icon is looked up after show, and its handler dismisses only while the dialog
        // is still showing.
        ImageView close = (ImageView) dialog.findViewById(R.id.image_close_assign);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });

        // Each entry counts as complete only when its tech is not the "Search By Tech" placeholder
        // and its four date and time fields are non-empty. Each incomplete entry raises its own
        // toast. For example, with two entries where the second lacks TO_TIME, count is 1, not 2,
        // so nothing is saved and the dialog stays open.
        saveResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = 0;
                if (!listOfDefaultResource.isEmpty()) {
                    Log.d("DEFAULT_RESOURCE1111", listOfDefaultResource.get(0).getEMP_NAME());
                }

                int listSize = listOfDefaultResource.size();
                if (listSize == 0) {
                    Toast.makeText(HomeActivity.this, "Please select Tech person", Toast.LENGTH_SHORT).show();
                } else {
                    // Count the entries that are complete; save only when all are
                    for (int i = 0; i < listSize; i++) {
                        if (listOfDefaultResource.get(i).getEMP_NAME().equals("Search By Tech")) {
                            Toast.makeText(HomeActivity.this, "Please select Tech person", Toast.LENGTH_SHORT).show();
                        } else if (listOfDefaultResource.get(i).getFROM_DATE().equals("") || listOfDefaultResource.get(i).getFROM_TIME().equals("")
                                || listOfDefaultResource.get(i).getTO_DATE().equals("") || listOfDefaultResource.get(i).getTO_TIME().equals("")) {
                            Toast.makeText(HomeActivity.this, "Field should not be empty", Toast.LENGTH_SHORT).show();
                        } else {
                            count++;
                        }
                    }
                    if (listSize == count) {
                        // Saving runs before syncing, and the dialog closes only after both calls
                        // return.
                        save_case_default_resource(listOfDefaultResource);
                        sync_case_default_resource();
                        dialog.dismiss();
                    }

                }
            }
        });
    }
}
