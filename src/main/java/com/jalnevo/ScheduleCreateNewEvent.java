/*
 * Runs an Android screen that creates a new scheduled event or edits an existing one, and posts it
 * to a remote endpoint. onCreate opens the local SQLite database, reads the logged-in employee,
 * and uses intent extras to pick insert ("IN") or update ("UP") mode and how the customer field
 * behaves. It then fills the customer autocomplete and assigned-to spinner from local tables and
 * requests event types over Volley for the type spinner. A background thread refreshes a clock
 * label every second until onDestroy interrupts it. submit() validates the selections, builds a
 * JSON body and hands it to insertUpdateActivityData, whose success dialog finishes the screen
 * with result code 131.
 */
package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CommonSpinnerAdapter;
import com.jalnevo.adapter.CustomerAutoCompleteAdapter;
import com.jalnevo.adapter.TechPersonSpinnserAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.ActivityDefaultDataModel;
import com.jalnevo.modal.CustomerModel;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONT;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.TechPersonModal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCreateNewEvent extends AppCompatActivity {
    /**
     * Holds the "ActivityCall" extra. "HomeScreen" lets the user choose a customer and requires
     * one before an insert can be submitted; for any other value an insert starts with the
     * customer preset and locked. Being static, the value is shared by every instance of this
     * class and stays set after the screen closes.
     */
    public static String activityMode = "";
    /**
     * Either "IN" or "UP", taken from the "Update" extra and later sent as FLAG_STATUS. The extra
     * must be present: every later equals call on this field would throw NullPointerException if
     * it were null.
     */
    public static String insertUpdate = "";
    /**
     * File name handed to DataBaseHelper, which opens the local database that every cursor query
     * in this class reads.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    /**
     * EMP_ID read from TGCC_LOGGEDIN_USER in onCreate; addValueToTechSpinner uses it to preselect
     * the current user as the assignee.
     */
    public static String loggedinUserID = "";
    /**
     * Empty for an insert and the "TASK_ID" extra for an update; submit sends it unchanged as
     * TASK_ID.
     */
    public static String taskID = "";
    /**
     * Clock-refresh thread started in onCreate; it loops until interrupted, and onDestroy is where
     * that interrupt happens.
     */
    public Thread thread;
    /**
     * Login details and company names read from default SharedPreferences; prefUserId also becomes
     * USERNAME in the event body and transowner in the master-data request.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    /**
     * Query strings rebuilt before each request; each holds the user name, the URI-encoded
     * password and the company acronym, plus per-call parameters.
     */
    String commonArguments = "", urlString = "";
    /**
     * Customer rows backing the autocomplete. The click handlers map a chosen name back to its row
     * by scanning this list, so its order decides which row wins when names repeat.
     */
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    /**
     * Filled by CallAPI_GetContactDetails; when the server returns at least one contact, index 0
     * is a "Select Contact Name" placeholder.
     */
    ArrayList<TGMA_CUST_CONT> getCustomerContactArrayList = new ArrayList<>();
    private AutoCompleteTextView autoCompleteCustomerName;
    private Spinner spinnerActivityType, spinnerActivityAssignedTo;
    private DataBaseManagement dataBaseManagement;
    private EditText edtTxtActivityDate;
    SharedPreferences preferenceShareUserDetails;
    private LinearLayout myback_btn;
    private TextView custAccountOwner, custCustomerAddress, tvNoteCount, textCustomerAddress_update, textCustomerName_update;
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;
    private CheckBox checkSendNotification;
    private CommonSpinnerAdapter commonSpinnerAdapter;
    private AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Index into ScheduleManageActivity.caseActivityModelList, parsed from the "selectedPosition"
     * extra; only meaningful in update mode.
     */
    private int selectedPosition;
    private Button btn_cancel, btn_reset, btn_cancel1, btn_reset1, btn_submit, btn_submit1, btn_info;
    private TextView tv_loggedin, tv_company, edtTxtActivitySubject, edtTxtActivitySummary;
    private LinearLayout customerLayout_createnew, customerLayout_update;
    private TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    /**
     * eventDate comes from the "NOTE_DATE" extra in update mode. strSelectedCutomerId stays empty
     * until a customer is picked or resolved, and submit refuses a HomeScreen insert while it is
     * empty.
     */
    private String eventDate, strSelectedCutomerId = "";
    /**
     * Assignee list. Index 0 is a placeholder whose EMP_ID is "Select Assigned To", which submit
     * rejects, so a real person must be chosen.
     */
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    /**
     * Event types for the type spinner. Index 0 is the "Select Event Type" placeholder, and real
     * entries start at index 1.
     */
    ArrayList<ActivityDefaultDataModel> activityTypeArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityStatusArrayList = new ArrayList<>();
    private Dialog dialog;
    /**
     * Values the spinner listeners and submit keep between calls. activityType and assignedTo hold
     * the update-mode extras used to preselect both spinners.
     */
    private String selectedActivityTypeName = "", editedActivitySubject = "", editedActivitySummary = "", selectedTechPersonId = "", selectedScheduledDate, selectedScheduledTime, assignedTo, activityType, taskOwner = "";
    /**
     * Date parts in Calendar form: mMonth is zero-based, so January is 0. They seed the date
     * picker, and submit overwrites them with the current date and time.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private Button nbutton, pbutton;
    ArrayList<CustomerModel> custArray = new ArrayList<>();
    public String cust_id = "";

    /**
     * Sets up the whole screen in a fixed order. It reads the user and mode, wires the views and
     * listeners, sets up customer, date and text fields, builds the assignee spinner, applies the
     * update-mode preselection, and finally fires the asynchronous event-type request. Later steps
     * read fields that earlier steps set: the assignee preselection needs techPersonArray, and the
     * type preselection reads activityType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_new_event);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            // Opens the database a second time if the first handle is not open. Every later
            // rawQuery and DataBaseManagement call depends on this handle; an exception here is
            // only printed and setup continues.
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();

            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);
            // Column index 3 of TGCC_LOGGEDIN_USER is read as EMP_ID. Each row overwrites the map
            // entry, so after the loop loggedinUserID holds the last row's value; on an empty
            // table the static field keeps whatever it held before.
            Cursor cLUSER = database.rawQuery("Select * from TGCC_LOGGEDIN_USER", null);
            HashMap<String, String> lUSER = new HashMap<String, String>();
            cLUSER.moveToFirst();
            while (!cLUSER.isAfterLast()) {
                lUSER.put("EMP_ID", cLUSER.getString(3));
                cLUSER.moveToNext();
                loggedinUserID = lUSER.get("EMP_ID");
            }
            cLUSER.close();
            cLUSER.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extras decide the screen's mode. "Update" chooses insert or update, and
        // "ActivityCall" chooses which customer-field setup runs further down.
        Intent intent = getIntent();
        activityMode = intent.getStringExtra("ActivityCall");
        customerLayout_createnew = (LinearLayout) findViewById(R.id.customer_createnote_layout);
        customerLayout_update = (LinearLayout) findViewById(R.id.customer_createnote_update);
        btn_info = (Button) findViewById(R.id.btn_new_event_info);
        insertUpdate = intent.getStringExtra("Update");
        // Insert mode clears taskID because the static field could still hold an ID from an
        // earlier update. It shows the create layout and hides the info button.
        if (insertUpdate.equals("IN")) {
            taskID = "";
            customerLayout_createnew.setVisibility(View.VISIBLE);
            customerLayout_update.setVisibility(View.GONE);
            btn_info.setVisibility(View.GONE);
        } else if (insertUpdate.equals("UP")) {
            taskID = intent.getStringExtra("TASK_ID");
            eventDate = intent.getStringExtra("NOTE_DATE");
            customerLayout_createnew.setVisibility(View.GONE);
            customerLayout_update.setVisibility(View.VISIBLE);
            btn_info.setVisibility(View.VISIBLE);
        }
        // Default SharedPreferences supply the credentials and company names used for every
        // request URL and for the header labels.
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");

        myback_btn = (LinearLayout) findViewById(R.id.back_btn_layout_create_activity);
        tvNoteCount = (TextView) findViewById(R.id.txtViewActivitySummaryCount);
        edtTxtActivitySubject = (TextView) findViewById(R.id.tv_create_activity_subject);
        edtTxtActivitySummary = (TextView) findViewById(R.id.editTextActivitySummary);
        edtTxtActivityDate = (EditText) findViewById(R.id.add_activity_date);
        spinnerActivityAssignedTo = (Spinner) findViewById(R.id.spinner_activity_assignedtype_new);
        spinnerActivityType = (Spinner) findViewById(R.id.spinner_activity_type_new);
        autoCompleteCustomerName = (AutoCompleteTextView) findViewById(R.id.auto_complete_createactivity_customer_name);
        custAccountOwner = (TextView) findViewById(R.id.createactivity_account_Name);
        custCustomerAddress = (TextView) findViewById(R.id.createactivity_Customer_address);
        textCustomerName_update = (TextView) findViewById(R.id.textCustomerName_update);
        textCustomerAddress_update = (TextView) findViewById(R.id.textCustomerAddress_update);
        checkSendNotification = (CheckBox) findViewById(R.id.sendNotification);
        tv_loggedin = (TextView) findViewById(R.id.textview_activity_loggedin);
        tv_company = (TextView) findViewById(R.id.textview_activity_company);

        tv_company.setText(prefMyCompanyName);

        // Sleeps one second per loop and posts the label update to the UI thread, because views
        // may only be changed there. An interrupt during sleep throws InterruptedException, which
        // ends the loop and the thread.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String dateTime = JalnevoConstants.myDateTime(ScheduleCreateNewEvent.this);
                                tv_loggedin.setText("  " + prefUserId + "  " + dateTime);

                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();

        // Stores the REF_NAME of the chosen type. Choosing the placeholder stores "Select Event
        // Type", and submit treats that the same as no selection.
        spinnerActivityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedActivityTypeName = activityTypeArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the chosen EMP_ID. The placeholder's EMP_ID is "Select Assigned To", so picking
        // it leaves submit's assignee check failing.
        spinnerActivityAssignedTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedTechPersonId = techPersonArray.get(position).getEMP_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only in update mode: re-reads "selectedPosition" and shows the stored SUMMARY of that
        // row in a read-only dialog. It clears the editable summary first, so new text is typed
        // separately from the stored summary.
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertUpdate.equals("UP")) {
                    String str_position = getIntent().getStringExtra("selectedPosition");
                    selectedPosition = Integer.parseInt(str_position);
                    edtTxtActivitySummary.setText("");
                    openDialog1(v, ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUMMARY(), "Summary");
                }
            }
        });

        // Subject and summary are edited in a dialog. openDialog's length filter caps the subject
        // at 80 characters and the summary at 1000.
        edtTxtActivitySubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, edtTxtActivitySubject, "Subject", 80);

            }
        });

        edtTxtActivitySummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, edtTxtActivitySummary, "Summary", 1000);
            }
        });

        btn_submit = (Button) findViewById(R.id.btn_activity_submit_new);
        btn_reset = (Button) findViewById(R.id.btn_activity_reset_new);
        btn_cancel = (Button) findViewById(R.id.btn_activity_cancel_new);
        btn_submit1 = (Button) findViewById(R.id.btn_activity_submit_new1);
        btn_reset1 = (Button) findViewById(R.id.btn_activity_reset_new1);
        btn_cancel1 = (Button) findViewById(R.id.btn_activity_cancel_new1);

        // Both submit buttons are greyed before submit() runs. submit() re-enables them before it
        // returns, so they stay disabled only while submit() itself runs, not while the POST is
        // pending.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);
                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);
                submit();
            }
        });

        // Mirrors the first submit button, so both layouts' buttons behave the same.
        btn_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);
                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);
                submit();
            }
        });

        // Both reset buttons call the same reset(), which clears fields according to activityMode
        // and insertUpdate.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        btn_reset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        // Cancel and back close the screen without setting a result.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        myback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Customer-field setup by mode. HomeScreen insert gives a free choice from the local
        // table. HomeScreen update presets CUST_NAME and locks the field. Any other caller with an
        // insert also presets and locks it. Any other caller with an update gets the free-choice
        // setup.
        if (activityMode.equals("HomeScreen")) {
            if (insertUpdate.equals("IN")) {
                Log.e("test123", "3");
                setValuesToCustomerSpinner();
            } else {
                Log.e("test123", "2");
                setValuesToCustomerSpinner(getIntent().getStringExtra("CUST_NAME"));
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
            }
        } else {
            if (insertUpdate.equals("IN")) {
                setValuesToCustomerSpinner(getIntent().getStringExtra("CUST_NAME"));
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
            } else {
                setValuesToCustomerSpinner();
            }
        }


        // Today's date seeds the date field and the picker for an insert; an update replaces it
        // with the stored event date below.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Shows the date as M/d/yyyy without zero padding; for example, mMonth 0 and mDay 5 give
        // text starting "1/5/".
        if (insertUpdate.equals("IN")) {
            edtTxtActivityDate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        } else {
            // The first ten characters of NOTE_DATE are read as MM/dd/yyyy. They are split on "/"
            // into month, day and year, and the month is lowered by one to match Calendar. A
            // NOTE_DATE shorter than ten characters makes substring throw.
            String strDate = eventDate.substring(0, 10);
            edtTxtActivityDate.setText("" + strDate);
            String[] str = strDate.split("/");
            mYear = Integer.parseInt(str[2]);
            mMonth = Integer.parseInt(str[0]) - 1;
            mDay = Integer.parseInt(str[1]);
        }
        // Kept in year-month-day form, for example month index 0 and day 5 give "-1-5" after the
        // year. submit only checks this value for emptiness, while SCHEDULED_DATE is sent from the
        // date field's text.
        selectedScheduledDate = (mYear + "-" + (mMonth + 1) + "-" + mDay);

        // onDateSet updates only the field text and selectedScheduledDate; mYear, mMonth and mDay
        // keep their values. The picker therefore reopens on the initial date, or on today's date
        // after a submit has overwritten them.
        edtTxtActivityDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ScheduleCreateNewEvent.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        edtTxtActivityDate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                        selectedScheduledDate = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // The fourth argument is the number of characters just inserted, not the total. The
        // counter shows the field's full length as "n / 1000". If exactly 1000 characters arrive
        // in one change, such as a full-length text from the dialog, the toast appears and the
        // counter is not updated for that change.
        edtTxtActivitySummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int length) {
                if (length != 1000) {
                    int txtLength = edtTxtActivitySummary.length();
                    String cout = String.valueOf(txtLength);

                    tvNoteCount.setText(cout + " " + "/" + " " + "1000");
                }
                if (length == 1000) {
                    Toast.makeText(ScheduleCreateNewEvent.this, "Maximum 1000 Characters allowed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        // Update mode fills the form from the row at selectedPosition in
        // ScheduleManageActivity.caseActivityModelList. The customer ID is looked up by name
        // through JalnevoConstants.getCustomers, falling back to
        // JalnevoConstants.selectedCustomerId, and the row's TASK_OWNER is sent back unchanged on
        // submit.
        if (insertUpdate.equals("IN")) {
            taskOwner = "";
        } else if (insertUpdate.equals("UP")) {
            String str_position = getIntent().getStringExtra("selectedPosition");
            selectedPosition = Integer.parseInt(str_position);
            autoCompleteCustomerName.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME().toString());
            edtTxtActivitySubject.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUBJECT().toString());
            edtTxtActivitySummary.setText("");
            textCustomerName_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME());

            if (!textCustomerName_update.getText().equals("")) {
                strSelectedCutomerId = JalnevoConstants.getCustomers(this, textCustomerName_update.getText().toString());
            } else {
                strSelectedCutomerId = JalnevoConstants.selectedCustomerId;
            }
            textCustomerAddress_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_ADDRESS());
            taskOwner = ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getTASK_OWNER();
        }
        // Builds the assignee spinner and posts a preselection of the logged-in user; the
        // update-mode block below may queue a second selection after it.
        addValueToTechSpinner(spinnerActivityAssignedTo);

        // This holds only in update mode. The assignee is matched by EMP_NAME against the
        // ASSIGNED_TO extra, and the last match wins. Its post is queued after the one from
        // addValueToTechSpinner, so it runs later and decides the selection. If no name matches,
        // finalI is 0 and the placeholder replaces the logged-in user.
        if (!insertUpdate.equals("IN") && insertUpdate.equals("UP")) {
            assignedTo = getIntent().getStringExtra("ASSIGNED_TO");
            activityType = getIntent().getStringExtra("ACTIVITY_TYPE");
            System.out.println("TECHPERSONARRAY");
            System.out.println("" + assignedTo);
            System.out.println("" + techPersonArray.size());

            if (techPersonArray.size() > 0) {
                int finalCount = 0;
                for (int i = 0; i < techPersonArray.size(); i++) {
                    if (techPersonArray.get(i).getEMP_NAME().equals(assignedTo)) {
                        finalCount = i;
                    }
                }
                final int finalI = finalCount;
                spinnerActivityAssignedTo.post(new Runnable() {
                    public void run() {
                        if (finalI == 0) {
                            spinnerActivityAssignedTo.setSelection(0);
                        } else
                            spinnerActivityAssignedTo.setSelection(finalI);
                    }
                });
            }
        }

        // transtype=Event limits the master data to event items. The response fills the type
        // spinner and, in update mode, preselects the type named by the ACTIVITY_TYPE extra read
        // above.
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&transtype=Event&transowner=" + prefUserId;
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;
        CallAPI_GetActivityDefaultData(urlString, this);
    }

    /**
     * Interrupts the clock thread so its loop ends, and closes the database handle opened in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Puts the spinners back on their placeholders and blanks subject and summary. Only HomeScreen
     * mode also clears the customer text, owner and address. An insert from any other caller keeps
     * the preset customer and locks the field again. The date and the notification checkbox are
     * left as they are.
     */
    private void reset() {
        if (activityMode.equals("HomeScreen")) {
            autoCompleteCustomerName.setText("");
            custAccountOwner.setText("");
            custCustomerAddress.setText("");
            spinnerActivityAssignedTo.setSelection(0);
            spinnerActivityType.setSelection(0);
            edtTxtActivitySubject.setText("");
            edtTxtActivitySummary.setText("");
        } else {
            if (insertUpdate.equals("IN")) {
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
                spinnerActivityAssignedTo.setSelection(0);
                spinnerActivityType.setSelection(0);
                edtTxtActivitySubject.setText("");
                edtTxtActivitySummary.setText("");

            } else {
                spinnerActivityAssignedTo.setSelection(0);
                spinnerActivityType.setSelection(0);
                edtTxtActivitySubject.setText("");
                edtTxtActivitySummary.setText("");
            }
        }
    }

    /**
     * In HomeScreen mode an insert is blocked until a customer ID is set; an update is never
     * blocked by this check. Otherwise the fields are validated, and either the JSON body is built
     * and posted or an alert names the first missing field. The field checks run in this order:
     * assignee, event type, schedule date, subject.
     */
    private void submit() {
        boolean flag = false;
        if (activityMode.equals("HomeScreen") && strSelectedCutomerId.isEmpty())
            flag = true;
        if (insertUpdate.equals("UP"))
            flag = false;
        if (!flag) {

            // Overwrites the date parts with the current date and time. From here on the date
            // picker opens on today's date rather than on the event date.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            String selectedDate = edtTxtActivityDate.getText().toString();
            Log.d("TESTING123", "TESTING123 - " + selectedDate);
            editedActivitySubject = edtTxtActivitySubject.getText().toString();
            editedActivitySummary = edtTxtActivitySummary.getText().toString();
            Log.d("TESTING123", "TESTING123 - " + selectedDate);
            Log.d("TESTING123", "TESTING123 -selectedScheduledDate " + selectedScheduledDate);
            Log.d("TESTING123", "TESTING123 -editedActivitySubject " + editedActivitySubject);
            Log.d("TESTING123", "TESTING123 -selectedActivityStatusId " + ScheduleCreateNewActivityNew.selectedActivityStatusId);

            // All of these must pass before a request is made; the placeholder texts count as
            // empty. Because of that, the else branch below always finds one failing field and
            // shows one alert.
            if (!selectedTechPersonId.isEmpty() && !selectedTechPersonId.equals("Select Assigned To") && !selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Event Type") && !editedActivitySubject.isEmpty() && !selectedScheduledDate.isEmpty()) {
                try {
                    JSONObject eventDataObject = new JSONObject();
                    eventDataObject.put("USERNAME", prefUserId);

                    // Calls from outside HomeScreen link the event to a case through
                    // JalnevoConstants.selectedBugNumber with RELATED_TO "CASE". HomeScreen calls
                    // send an empty RELATED_TO and no BUGNUMBER.
                    if (!activityMode.equals("HomeScreen")) {
                        eventDataObject.put("BUGNUMBER", JalnevoConstants.selectedBugNumber);
                        eventDataObject.put("CUST_ID", strSelectedCutomerId);
                        eventDataObject.put("RELATED_TO", "CASE");
                    } else {
                        eventDataObject.put("RELATED_TO", "");
                        eventDataObject.put("CUST_ID", strSelectedCutomerId);

                    }
                    eventDataObject.put("TASK_ID", taskID);
                    eventDataObject.put("TASK_OWNER", taskOwner);
                    // ASSIGNEDTO carries the chosen EMP_ID and ACTIVITY_TYPE the type's name, not
                    // its REF_ID.
                    eventDataObject.put("ASSIGNEDTO", selectedTechPersonId);
                    eventDataObject.put("ACTIVITY_TYPE", selectedActivityTypeName);
                    eventDataObject.put("PRIORITY", "");
                    eventDataObject.put("SUBJECT", editedActivitySubject);
                    // The scheduled date is sent as the field text in M/d/yyyy form, while
                    // selectedScheduledDate only decides whether validation passes.
                    eventDataObject.put("SCHEDULED_DATE", selectedDate);
                    eventDataObject.put("SCHEDULED_TIME", selectedScheduledTime);
                    // Duration, status ID and contact owner come from static fields on
                    // ScheduleCreateNewActivityNew and JalnevoConstants, so they reflect whatever
                    // those classes last stored.
                    eventDataObject.put("DURATION", ScheduleCreateNewActivityNew.selectedDuration);
                    eventDataObject.put("FOLLOWUP_DAYS", "");
                    eventDataObject.put("FOLLOWUP_DATE", "");
                    eventDataObject.put("CONTACT_ID", "");
                    eventDataObject.put("DESCRIPTION", editedActivitySummary);
                    if (checkSendNotification.isChecked()) {
                        eventDataObject.put("SENDNOTIFY", "Y");
                    } else {
                        eventDataObject.put("SENDNOTIFY", "N");
                    }
                    eventDataObject.put("STATUS", "");
                    // FLAG_STATUS carries "IN" or "UP" so one endpoint handles both create and
                    // update; ACT_MANAGE_TYPE "E" marks the item as an event.
                    eventDataObject.put("FLAG_STATUS", insertUpdate);
                    eventDataObject.put("CONTACT_OWNER", JalnevoConstants.selectedCustomerOwner);
                    eventDataObject.put("ACT_MANAGE_TYPE", "E");

                    // This URL carries only credentials and company; everything about the event
                    // travels in the POST body.
                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                    String setUrl = Constants.baseURL + "SetActivityDetails_V1?" + commonArguments;
                    // the query string carries the password, so only the endpoint is logged
                    Log.e("APIURL", Constants.baseURL + "SetActivityDetails_V1");
                    Log.e("APIURL", eventDataObject.toString());
                    insertUpdateActivityData(setUrl, eventDataObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("TESTING123", "TESTING123456 - " + selectedDate);
                if (selectedTechPersonId.isEmpty() || selectedTechPersonId.equals("Select Assigned To")) {
                    Log.d("TESTING123", "TESTING123 - selectedTechPersonId");
                    JalnevoConstants.customAlertDialog("Select Assigned To", ScheduleCreateNewEvent.this);
                } else if (selectedActivityTypeName.isEmpty() || selectedActivityTypeName.equals("Select Event Type")) {
                    Log.d("TESTING123", "TESTING123 selectedActivityTypeName- " + selectedDate);
                    JalnevoConstants.customAlertDialog("Select Event Type", ScheduleCreateNewEvent.this);
                } else if (selectedScheduledDate.isEmpty()) {
                    Log.d("TESTING123", "TESTING123 - " + selectedDate);
                    JalnevoConstants.customAlertDialog("Pick Schedule Date", ScheduleCreateNewEvent.this);
                } else if (editedActivitySubject.isEmpty()) {
                    Log.d("TESTING123", "TESTING123 - " + selectedDate);
                    JalnevoConstants.customAlertDialog("Subject Field Should not be Empty", ScheduleCreateNewEvent.this);
                }
            }
        } else {
            JalnevoConstants.customAlertDialog("Select Customer Name to proceed", ScheduleCreateNewEvent.this);
        }
        // Runs on every path, including failed validation, so the user can fix the field and
        // submit again.
        btn_submit.setEnabled(true);
        btn_submit.setAlpha(1);
        btn_submit1.setEnabled(true);
        btn_submit1.setAlpha(1);
    }

    /**
     * Loads customers not in status 'X' straight from TGMA_CUST_MAST. DISTINCT applies to the
     * whole selected row, so one name can appear several times if other columns differ. Each call
     * appends to tgma_cust_mastList, and suggestions start after one typed character.
     */
    private void setValuesToCustomerSpinner() {
        Cursor cursor = database.rawQuery("Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD,ROUTE_NAME,EMP_NAME from TGMA_CUST_MAST where STATUS!='X'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TGMA_CUST_MAST tgma_cust_mast = new TGMA_CUST_MAST();
            tgma_cust_mast.setCUST_NAME(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
            tgma_cust_mast.setACCOUNT_ID(cursor.getString(cursor.getColumnIndex("ACCOUNT_ID")));
            tgma_cust_mast.setCUST_ID(cursor.getString(cursor.getColumnIndex("CUST_ID")));
            tgma_cust_mast.setACCOUNT_OWNER(cursor.getString(cursor.getColumnIndex("ACCOUNT_OWNER")));
            tgma_cust_mast.setADDRESS_ID(cursor.getString(cursor.getColumnIndex("ADDRESS_ID")));

            tgma_cust_mast.setCUST_CITY(cursor.getString(cursor.getColumnIndex("CUST_CITY")));

            tgma_cust_mast.setCUST_ADD(cursor.getString(cursor.getColumnIndex("CUST_ADD")));

            tgma_cust_mast.setROUTE_NAME(cursor.getString(cursor.getColumnIndex("ROUTE_NAME")));

            tgma_cust_mast.setEMP_NAME(cursor.getString(cursor.getColumnIndex("EMP_NAME")));
            tgma_cust_mastList.add(tgma_cust_mast);

            cursor.moveToNext();
        }
        cursor.close();
        if (tgma_cust_mastList.size() > 0) {
            String[] finalCustomerName = new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                finalCustomerName[i] = tgma_cust_mastList.get(i).getCUST_NAME();
            }
            autoCompleteCustomerName.setThreshold(1);
            ArrayList<String> listFinalCustomerName = new ArrayList<String>(Arrays.asList(finalCustomerName));
            CustomerAutoCompleteAdapter adapter = new CustomerAutoCompleteAdapter(this, R.layout.autocomplete_customer_name_textview, R.id.text, listFinalCustomerName);
            autoCompleteCustomerName.setAdapter(adapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String selectedCustomerName = (String) parent.getItemAtPosition(position);
                    int finalCount = 0;
                    if (tgma_cust_mastList.size() > 0) {
                        for (int j = 0; j < tgma_cust_mastList.size(); j++) {
                            if (tgma_cust_mastList.get(j).getCUST_NAME().equals(selectedCustomerName)) {
                                finalCount = j;
                            }
                        }
                    }
                    strSelectedCutomerId = tgma_cust_mastList.get(finalCount).getCUST_ID();
                    JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(finalCount).getACCOUNT_ID();
                    JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(finalCount).getEMP_NAME();

                    custAccountOwner.setText(tgma_cust_mastList.get(finalCount).getEMP_NAME());
                    custCustomerAddress.setText(tgma_cust_mastList.get(finalCount).getCUST_ADD());

                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&accountId=" + JalnevoConstants.selectedAccountId + "&accountowner=" + JalnevoConstants.selectedAccountOwner;
                    urlString = Constants.baseURL + "GetContactList?" + commonArguments;
                    CallAPI_GetContactDetails(urlString, ScheduleCreateNewEvent.this);
                }

            });
        }
    }

    /**
     * Presets the customer named custName, taken from JalnevoConstants.getAllCustomers. If no name
     * matches, finalCount stays 0 and the first customer in the list is shown and used. This
     * variant does not request contacts when a customer is chosen.
     */
    private void setValuesToCustomerSpinner(String custName) {
        final int finalCount;
        tgma_cust_mastList = JalnevoConstants.getAllCustomers(this);
        if (tgma_cust_mastList.size() > 0) {
            int finalCount0 = 0;
            if (tgma_cust_mastList.size() > 0) {
                for (int j = 0; j < tgma_cust_mastList.size(); j++) {
                    if (tgma_cust_mastList.get(j).getCUST_NAME().equals(custName)) {
                        finalCount0 = j;
                    }
                }
            }
            finalCount = finalCount0;
            if (tgma_cust_mastList.size() > 0) {
                String[] finalCustomerName = new String[tgma_cust_mastList.size()];
                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                    finalCustomerName[i] = tgma_cust_mastList.get(i).getCUST_NAME();
                }
                autoCompleteCustomerName.setThreshold(1);
                ArrayList<String> listFinalCustomerName = new ArrayList<String>(Arrays.asList(finalCustomerName));
                CustomerAutoCompleteAdapter adapter = new CustomerAutoCompleteAdapter(this, R.layout.autocomplete_customer_name_textview, R.id.text, listFinalCustomerName);
                autoCompleteCustomerName.setAdapter(adapter);
                autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String selectedCustomerName = (String) parent.getItemAtPosition(position);
                        int finalCount = 0;
                        if (tgma_cust_mastList.size() > 0) {
                            for (int j = 0; j < tgma_cust_mastList.size(); j++) {
                                if (tgma_cust_mastList.get(j).getCUST_NAME().equals(selectedCustomerName)) {
                                    finalCount = j;
                                }
                            }
                        }
                        strSelectedCutomerId = tgma_cust_mastList.get(finalCount).getCUST_ID();
                        JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(finalCount).getACCOUNT_ID();
                        JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(finalCount).getEMP_NAME();

                        custAccountOwner.setText(tgma_cust_mastList.get(finalCount).getEMP_NAME());
                        custCustomerAddress.setText(tgma_cust_mastList.get(finalCount).getCUST_ADD());
                    }

                });
            }
            // Applies the preset without a user click: it fills the text, customer ID, account
            // statics, owner and address from the matched row.
            autoCompleteCustomerName.setText(tgma_cust_mastList.get(finalCount).getCUST_NAME());
            strSelectedCutomerId = tgma_cust_mastList.get(finalCount).getCUST_ID();
            JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(finalCount).getACCOUNT_ID();
            JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(finalCount).getEMP_NAME();
            custAccountOwner.setText(tgma_cust_mastList.get(finalCount).getEMP_NAME());
            custCustomerAddress.setText(tgma_cust_mastList.get(finalCount).getCUST_ADD());
        }
    }

    /**
     * Requests the same master data as CallAPI_GetActivityDefaultData but rebuilds only
     * activityTypeArrayList, headed by a "Select Note Type" placeholder, and sets no adapter. It
     * only moves the spinner's selection to the entry whose REF_NAME equals index 1's RECENT_TYPE.
     */
    private void setSpinnerValue(final Context context, final String update) {
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&transtype=Event&transowner=" + prefUserId;
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;

        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjectRequestServices = new JsonObjectRequest(urlString, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject1 = response.getJSONObject("RESULT");
                        if (jsonObject1.getString("SUCCESS").equals("0")) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("MESSAGE");
                            JSONArray jsonArray = jsonObject2.getJSONArray("CASE_ITEMS");
                            activityTypeArrayList = new ArrayList<>();
                            ActivityDefaultDataModel infoObj1 = new ActivityDefaultDataModel();
                            infoObj1.setREF_ID("");
                            infoObj1.setREF_NAME("Select Note Type");
                            activityTypeArrayList.add(infoObj1);
                            // Resets the stored type name to the placeholder text, so submit
                            // rejects it until a real type is chosen.
                            selectedActivityTypeName = activityTypeArrayList.get(0).getREF_NAME();


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("REF_TYPE").equals("ActivityType")) {
                                    ActivityDefaultDataModel infoObj = new ActivityDefaultDataModel();
                                    infoObj.setREF_ID(jsonObject.getString("REF_ID"));
                                    infoObj.setREF_NAME(jsonObject.getString("REF_NAME"));
                                    infoObj.setDEFAULT_VALUE(jsonObject.getString("DEFAULT_VALUE"));
                                    infoObj.setRECENT_TYPE(jsonObject.getString("RECENT_TYPE"));
                                    activityTypeArrayList.add(infoObj);
                                }
                            }
                            if (activityTypeArrayList.size() > 0 && activityTypeArrayList.size() > 0) {
                                int finalCount = 0;
                                for (int i = 0; i < activityTypeArrayList.size(); i++) {
                                    System.out.println("EVENT TYPE - " + activityTypeArrayList.get(1).getRECENT_TYPE() + " - " + activityTypeArrayList.get(i).getREF_NAME());
                                    if (activityTypeArrayList.get(1).getRECENT_TYPE().equals(activityTypeArrayList.get(i).getREF_NAME())) {
                                        finalCount = i;
                                    }
                                }
                                final int finalI = finalCount;
                                spinnerActivityType.post(new Runnable() {
                                    public void run() {
                                        if (finalI == 0) {
                                            spinnerActivityType.setSelection(0);
                                        } else {
                                            spinnerActivityType.setSelection(finalI);
                                        }
                                    }
                                });
                            }
                            // The loading dialog is dismissed on every outcome: success, a
                            // non-zero SUCCESS, a parse error and a network error.
                            if (AVdialog != null && AVdialog.isShowing()) {

                                AVdialog.dismiss();

                            }

                        } else {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {

                                AVdialog.dismiss();

                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (AVdialog != null && AVdialog.isShowing()) {

                            AVdialog.dismiss();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsonObjectRequestServices, "DisplayEquipments");
        } else {
            if (context != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Fetches contacts for the account chosen in the customer picker. A SUCCESS other than "0"
     * leaves the previous list untouched, and network errors are ignored. When offline it only
     * shows a toast on the main looper.
     */
    public void CallAPI_GetContactDetails(final String url, final Context context) {

        // the query string carries the password, so only the endpoint is logged
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.split("\\?")[0]));
        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjectRequestServices = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject1 = response.getJSONObject("RESULT");
                        if (jsonObject1.getString("SUCCESS").equals("0")) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("MESSAGE");
                            JSONArray jsonArray = jsonObject2.getJSONArray("CONTACT_LIST");
                            getCustomerContactArrayList = new ArrayList<>();
                            // The placeholder is added only when at least one contact comes back,
                            // so an empty response leaves the list empty rather than holding just
                            // a placeholder.
                            if (jsonArray.length() > 0) {
                                TGMA_CUST_CONT infoObj = new TGMA_CUST_CONT();
                                infoObj.setCCONT_FNAME("Select Contact Name");
                                infoObj.setCCONT_PHONE("");
                                infoObj.setCCONT_EMAIL("");
                                infoObj.setCONTACT_ID("");
                                getCustomerContactArrayList.add(infoObj);
                            }


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TGMA_CUST_CONT infoObj = new TGMA_CUST_CONT();
                                infoObj.setCCONT_FNAME(jsonObject.getString("CONTACT_NAME"));
                                infoObj.setCCONT_PHONE(jsonObject.getString("PHONE"));
                                infoObj.setCCONT_EMAIL(jsonObject.getString("EMAIL"));
                                infoObj.setCONTACT_ID(jsonObject.getString("CONTACT_ID"));
                                infoObj.setCONTACTOWNER(jsonObject.getString("CONTACT_OWNER"));
                                getCustomerContactArrayList.add(infoObj);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsonObjectRequestServices, "DisplayEquipments");
        } else {
            if (context != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fills the assignee spinner from TGCC_TECH_PERSON rows with EX_EMPLOYEE 'N'. Columns 0, 1 and
     * 2 are read by position as ID, ex-employee flag and name, so the table's column order must
     * match. A placeholder is placed at index 0.
     */
    private void addValueToTechSpinner(Spinner spinnerEmployeeArray) {
        Cursor cursor = database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
        techPersonArray = new ArrayList<>();

        TechPersonModal InfoObjForSelect = new TechPersonModal();
        InfoObjForSelect.setEMP_ID("Select Assigned To");
        InfoObjForSelect.setEX_EMPEMPLOYEE("Select Assigned To");
        InfoObjForSelect.setEMP_NAME("Select Assigned To");
        techPersonArray.add(InfoObjForSelect);


        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TechPersonModal infoObj = new TechPersonModal();
            infoObj.setEMP_ID(cursor.getString(0));
            infoObj.setEX_EMPEMPLOYEE(cursor.getString(1));
            infoObj.setEMP_NAME(cursor.getString(2));
            techPersonArray.add(infoObj);
            cursor.moveToNext();
        }
        // The list always holds at least the placeholder, so the adapter is always set.
        if (techPersonArray.size() > 0) {
            techPersonSpinnserAdapter = new TechPersonSpinnserAdapter(this, techPersonArray);
            spinnerEmployeeArray.setAdapter(techPersonSpinnserAdapter);

            if (techPersonArray.size() > 0) {
                // Preselects the logged-in employee, with the last match winning. If
                // loggedinUserID is empty or not found, finalI is 0 and the placeholder stays
                // selected. The selection is posted so it applies after the adapter has been
                // attached.
                int finalCount = 0;
                for (int j = 0; j < techPersonArray.size(); j++) {
                    if (techPersonArray.get(j).getEMP_ID().equals(loggedinUserID)) {
                        finalCount = j;
                    }
                }
                final int finalI = finalCount;
                spinnerEmployeeArray.post(new Runnable() {
                    public void run() {
                        if (finalI == 0) {
                            spinnerEmployeeArray.setSelection(0);
                        } else
                            spinnerEmployeeArray.setSelection(finalI);
                    }
                });
            }
        }
        cursor.close();
    }

    /**
     * Turns a 24-hour "HH:mm" string into 12-hour "hh:mm a"; for example, "14:05" gives "02:05 PM"
     * in an English locale. If parsing fails it returns the fixed text "Error in Time Conversion"
     * instead of throwing.
     */
    private String timeConversion(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            final Date dateObj = sdf.parse(time);
            return new SimpleDateFormat("hh:mm a").format(dateObj);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return "Error in Time Conversion";
    }

    /**
     * Shows a transparent, non-dimming loading dialog that an outside touch cannot close, then
     * requests event master data. Items with REF_TYPE "ActivityType" fill the type spinner, and
     * items with "TaskStaus" fill the status list. The status text must match the server value
     * exactly, spelling included. Each outcome dismisses the dialog.
     */
    public void CallAPI_GetActivityDefaultData(final String url, final Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // the query string carries the password, so only the endpoint is logged
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.split("\\?")[0]));
        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest jsonObjectRequestServices = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject1 = response.getJSONObject("RESULT");
                        if (jsonObject1.getString("SUCCESS").equals("0")) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("MESSAGE");
                            JSONArray jsonArray = jsonObject2.getJSONArray("CASE_ITEMS");
                            activityTypeArrayList = new ArrayList<>();
                            activityStatusArrayList = new ArrayList<>();

                            // Each list starts with a placeholder; the status placeholder also
                            // carries DEFAULT_VALUE "N".
                            ActivityDefaultDataModel infoObj1 = new ActivityDefaultDataModel();
                            infoObj1.setREF_ID("");
                            infoObj1.setREF_NAME("Select Event Type");
                            activityTypeArrayList.add(infoObj1);

                            ActivityDefaultDataModel infoObj2 = new ActivityDefaultDataModel();
                            infoObj2.setREF_ID("");
                            infoObj2.setREF_NAME("Select Event Status");
                            infoObj2.setDEFAULT_VALUE("N");

                            activityStatusArrayList.add(infoObj2);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("REF_TYPE").equals("ActivityType")) {
                                    ActivityDefaultDataModel infoObj = new ActivityDefaultDataModel();
                                    infoObj.setREF_ID(jsonObject.getString("REF_ID"));
                                    infoObj.setREF_NAME(jsonObject.getString("REF_NAME"));
                                    infoObj.setDEFAULT_VALUE(jsonObject.getString("DEFAULT_VALUE"));
                                    infoObj.setRECENT_TYPE(jsonObject.getString("RECENT_TYPE"));

                                    activityTypeArrayList.add(infoObj);
                                }
                                if (jsonObject.getString("REF_TYPE").equals("TaskStaus")) {
                                    ActivityDefaultDataModel infoObj = new ActivityDefaultDataModel();
                                    infoObj.setREF_ID(jsonObject.getString("REF_ID"));
                                    infoObj.setREF_NAME(jsonObject.getString("REF_NAME"));
                                    infoObj.setDEFAULT_VALUE(jsonObject.getString("DEFAULT_VALUE"));
                                    activityStatusArrayList.add(infoObj);
                                }
                            }

                            if (activityTypeArrayList.size() > 0) {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewEvent.this, activityTypeArrayList);
                                spinnerActivityType.setAdapter(commonSpinnerAdapter);

                                // Update mode selects the type named by the ACTIVITY_TYPE extra.
                                // An insert selects the entry whose REF_NAME equals the
                                // RECENT_TYPE of index 1. For example, [placeholder, A with
                                // RECENT_TYPE "B", B] selects index 2. The size check skips this
                                // when the server returned no types, and a missing match leaves
                                // the placeholder selected.
                                if (activityTypeArrayList.size() > 0) {
                                    int finalCount = 0;
                                    if (insertUpdate.equals("UP")) {
                                        for (int i = 0; i < activityTypeArrayList.size(); i++) {
                                            if (activityTypeArrayList.get(i).getREF_NAME().equals(activityType)) {
                                                finalCount = i;
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < activityTypeArrayList.size(); i++) {
                                            if (activityTypeArrayList.size() > 1 && activityTypeArrayList.get(i).getREF_NAME().equals(activityTypeArrayList.get(1).getRECENT_TYPE())) {
                                                finalCount = i;
                                            }
                                        }
                                    }
                                    final int finalI = finalCount;
                                    spinnerActivityType.post(new Runnable() {
                                        public void run() {
                                            if (finalI == 0) {
                                                spinnerActivityType.setSelection(0);
                                            } else
                                                spinnerActivityType.setSelection(finalI);
                                        }
                                    });
                                }
                            }
                            if (AVdialog != null && AVdialog.isShowing()) {

                                AVdialog.dismiss();

                            }

                        } else {
                            if (AVdialog != null && AVdialog.isShowing()) {
                                AVdialog.dismiss();

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            if (AVdialog != null && AVdialog.isShowing()) {

                                AVdialog.dismiss();

                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (AVdialog != null && AVdialog.isShowing()) {

                            AVdialog.dismiss();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AppSingleton.getInstance(context).addToRequestQueue(jsonObjectRequestServices, "DisplayEquipments");
        } else {
            // When offline it shows a toast on the main looper and closes the loading dialog at
            // once, so the screen is not left blocked.
            if (context != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (AVdialog != null && AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
        }
    }

    /**
     * POSTs the event JSON with an explicit JSON content type and shows a loading dialog
     * meanwhile. Only RESULT.MESSAGE equal to "Success" counts as success; it sets result code 131
     * for the caller and shows a confirmation that closes the screen.
     */
    public void insertUpdateActivityData(final String url, JSONObject eventDataObject) {
        AVdialog = new AVLoadingIndicatorDialogForMap(ScheduleCreateNewEvent.this);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, eventDataObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            JSONObject jsonObject1 = result.getJSONObject("RESULT");
                            String Message = jsonObject1.getString("MESSAGE");
                            // Any other message, like a Volley error, produces the generic alert
                            // and keeps the screen open for another try. A malformed response only
                            // prints its stack trace.
                            if (Message.equals("Success")) {
                                Intent resultIntent = new Intent();
                                ScheduleCreateNewEvent.this.setResult(131, resultIntent);
                                if (insertUpdate.equals("IN")) {
                                    customAlertDialogSuccessMessage("Event Created Successfully");

                                } else if (insertUpdate.equals("UP")) {
                                    customAlertDialogSuccessMessage("Event Updated Successfully");

                                }
                            } else {
                                JalnevoConstants.customAlertDialog("Something Went Wrong", ScheduleCreateNewEvent.this);

                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (AVdialog != null && AVdialog.isShowing()) {
                    AVdialog.dismiss();
                }
                JalnevoConstants.customAlertDialog("Something Went Wrong", ScheduleCreateNewEvent.this);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // Timeout 5000 ms, zero retries and a backoff multiplier of 2. With no retries the
        // multiplier never applies, so the POST is tried once and cannot be sent twice by Volley.
        jsonObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(5000, 0, 2));
        AppSingleton.getInstance(ScheduleCreateNewEvent.this).addToRequestQueue1(jsonObjectRequest);
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. That press finishes the screen,
     * returning the result code set just before.
     */
    public void customAlertDialogSuccessMessage(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(ScheduleCreateNewEvent.this).create();
        alertDialog.setTitle("Fieldline");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alertDialog.show();
    }

    /**
     * getCurrentFocus must return a view here; with nothing focused it returns null and
     * getWindowToken would throw.
     */
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(ScheduleCreateNewEvent.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Edits a field's text in a modal dialog. The current text is copied in, and the length filter
     * caps typing and pasting at length characters. Submit writes the text back, which for the
     * summary also fires its TextWatcher; cancel discards the edit.
     */
    public void openDialog(View view, final TextView txtview, String title, int length) {
        dialog = new Dialog(ScheduleCreateNewEvent.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_edittext_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        final TextView titleText = dialog.findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = dialog.findViewById(R.id.txt_dialog_message);

        titleText.setText(title);
        txtMessage.setText(txtview.getText().toString());
        txtMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});


        Button submitButton = dialog.findViewById(R.id.btn_dialog_submit);
        Button cancelButton = dialog.findViewById(R.id.btn_dialog_cancel);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String val = txtMessage.getText().toString();
                txtview.setText(val);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);
                dialog.cancel();


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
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
     * Shows textval read-only under the given title; its only button hides the keyboard and closes
     * the dialog.
     */
    public void openDialog1(View view, String textval, String title) {
        dialog = new Dialog(ScheduleCreateNewEvent.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_textview_dialog);
        dialog.show();

        final TextView titleText = dialog.findViewById(R.id.txt_dialog_title);
        final TextView txtMessage = dialog.findViewById(R.id.txt_dialog_message);

        titleText.setText(title);
        txtMessage.setText(textval);

        Button cancelButton1 = dialog.findViewById(R.id.btn_dialog_cancel);

        cancelButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);
                dialog.cancel();
                dialog.dismiss();

            }
        });

    }

}
