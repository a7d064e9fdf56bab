/*
 * Screen that creates or updates a scheduled activity and sends it to a web service. onCreate
 * reads the logged-in employee id from the local SQLite file and credentials from default
 * SharedPreferences. It picks insert ("IN") or update ("UP") mode from the "Update" extra, fills
 * the customer and assignee lists locally, and requests type, status, duration, follow-up and
 * priority lists from GetCasesActivityMaster. Spinner listeners copy each choice into static
 * fields, which submit() checks and insertUpdateActivityData posts to SetActivityDetails_V1.
 * Update mode prefills the form from ScheduleManageActivity.caseActivityModelList at the
 * "selectedPosition" extra.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.text.method.ScrollingMovementMethod;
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
import android.widget.TimePicker;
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
import com.jalnevo.adapter.TechPersonSpinnserAdapterNew;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.ActivityDefaultDataModel;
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

public class ScheduleCreateNewActivityNew extends AppCompatActivity {

    /**
     * Helper that opens the DB_NAME file. It is created again in addValueToTechSpinner, so this
     * field holds whichever helper was made last.
     */
    DataBaseHelper dbOpenHelper;
    /**
     * Shared database handle. It is closed after each local read, so readers either reopen it
     * through dbOpenHelper or check isOpen() first, as setValuesToCustomerSpinner does.
     */
    private SQLiteDatabase database;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private TextView edtTxtEventSummary, edtTxtEventSubject, tv_loggedin, tv_company, textCustomerName_update,
            textCustomerAddress_update;
    private EditText editDialogDate,editDialogTime;
    private TextView tvNoteCount;
    private LinearLayout myback_btn;
    /**
     * Read from the "ASSIGNED_TO" and "ACTIVITY_TYPE" extras in update mode. They are matched by
     * display name, not id, to preselect the assignee and type spinners.
     */
    private String assignedTo, activity_type;
    private Spinner spinnerEventStatus, spinnerEventType, spinnerEventSDuration, spinnerEventFollowupDays;
    private EditText editTextFollowupDate;
    private CommonSpinnerAdapter commonSpinnerAdapter;
    private Spinner spinnerEventAssignedTo;
    private LinearLayout customerLayout_createnew, customerLayout_update;
    private Dialog dialog;
    private AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Index of the last tech person whose name equals assignedTo in update mode. As an int field
     * it starts at 0, which points at the "Select Assigned To" placeholder when nothing matches.
     */
    int count;
    private Button btn_submit, btn_reset, btn_cancel, btn_info,btn_submit1, btn_reset1, btn_cancel1;
    /**
     * Background ticker that refreshes the logged-in label once a second. onDestroy interrupts it,
     * which ends its loop.
     */
    public Thread thread;
    private DataBaseManagement dataBaseManagement;
    SharedPreferences preferenceShareUserDetails;
    private CheckBox checkSendNotification;
    /**
     * Year, month (zero-based), day, hour and minute used as the starting values of the date and
     * time pickers. Set to the current moment in onCreate and again at each submit().
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Credentials and company names from default SharedPreferences. Each defaults to an empty
     * string when the key is missing; they go into every request query string.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "";
    /**
     * Query string and full URL. Both are rebuilt before each request, so their value reflects the
     * most recent call only.
     */
    String commonArguments = "", urlString = "";
    /**
     * Customer rows backing the name autocomplete. An item click maps the chosen name back to a
     * row by scanning this list.
     */
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    private AutoCompleteTextView autoCompleteCustomerName;
    private TextView custAccountOwner,custCustomerAddress;
    /**
     * Value of the "ActivityCall" extra. "HomeScreen" means the user picks the customer; any other
     * value means the customer comes from the calling screen and the request is tied to a case.
     */
    private String activityMode = "";
    /**
     * Customer id sent as CUST_ID. submit() blocks on an empty value only in HomeScreen mode.
     */
    private String strSelectedCutomerId = "";
    /**
     * The selection fields below are static. A value set by one instance stays visible to the next
     * instance of this screen until a spinner listener or a master-data response overwrites it.
     */
    public static String selectedActivityTypeName = "";
    public static String loggedinUserID = "";
    public static String selectedEventPriority = "";
    public static String selectedActivityStatusId = "";
    public static String selectedDuration = "";
    public static String selectedFollowupDays = "";
    public static String selectedFollowupDate = "";
    public static String selectedTechPersonId = "";
    public static String followupID = "";
    /**
     * insertUpdate holds "IN" or "UP" from the "Update" extra and is sent as FLAG_STATUS. taskID
     * is empty for inserts and comes from "TASK_ID" for updates. followupDate is only shown in the
     * form.
     */
    public static String insertUpdate = "", followupDate = "", taskID="";
    /**
     * Current time in "hh:mm a" form, set once in onCreate and used as the default shown time.
     */
    public static String myActivityTime;
    /**
     * Scheduled date as year-month-day, read by addDay to derive follow-up dates. The picker
     * writes it without zero padding, such as month 3 day 5 as "...-3-5", which SimpleDateFormat's
     * numeric fields still parse.
     */
    public String selectedScheduledDate;
    /**
     * Time in "hh:mm a" form, sent as SCHEDULED_TIME. submit() requires it to be non-empty.
     */
    public String selectedScheduledTime;
    private String editedEventSubject, editedEventSummary;
    /**
     * Lists filled from the master-data response. Type, status and follow-up lists get a
     * placeholder at index 0; duration and priority lists hold only server rows.
     */
    ArrayList<ActivityDefaultDataModel> activityTypeArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityStatusArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityDurationArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityFollowupDaysArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityPriorityArrayList = new ArrayList<>();
    /**
     * Assignee rows from TGCC_TECH_PERSON. Index 0 is a placeholder whose EMP_ID is "Select
     * Assigned To", which submit() treats as no choice.
     */
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    /**
     * Contact rows filled by CallAPI_GetContactDetails. A "Select Contact Name" placeholder is
     * added only when the response holds at least one contact.
     */
    ArrayList<TGMA_CUST_CONT> getCustomerContactArrayList = new ArrayList<>();
    private TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    private TechPersonSpinnserAdapterNew techPersonSpinnserAdapterNew;
    /**
     * Index into ScheduleManageActivity.caseActivityModelList, parsed from the "selectedPosition"
     * extra. The extra must be a valid integer string within that list's range in update mode.
     */
    private int selectedPosition;
    /**
     * Sent as TASK_OWNER. It stays empty for inserts and is copied from the edited record for
     * updates.
     */
    private String taskOwner="";

    /**
     * Builds the whole form. The "Update" and "ActivityCall" extras must be non-null, because
     * equals() is called on both. Local reads run first, then listeners are wired, update-mode
     * values are filled in, and the master-data request goes out last so its response can see
     * activity_type and followupID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_new_activity);
        // Keeps the soft keyboard hidden when the screen opens, even though it holds editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Takes the employee id from column 3 of TGCC_LOGGEDIN_USER. The map is overwritten on
        // each row, so the last row wins. An empty table leaves the static loggedinUserID at its
        // earlier value. Any exception is printed and skipped, so the screen still opens.
        try {
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            // If the first open returns a closed handle, one more open is attempted before the
            // handle is used.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);


            Cursor res = database.rawQuery("Select * from TGCC_LOGGEDIN_USER", null);
            Map<String, String> map = new HashMap<String, String>();
            res.moveToFirst();
            while (!res.isAfterLast()) {
                map.put("EMP_ID", res.getString(3));
                res.moveToNext();
                loggedinUserID = map.get("EMP_ID");
            }
            res.close();
            // The database is closed here. The later local readers reopen it on their own.
            database.close();

            res.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Intent intent = getIntent();
        activityMode = intent.getStringExtra("ActivityCall");
        // Default SharedPreferences are read fresh on each create, so a credential change
        // elsewhere shows up the next time this screen opens.
        preferenceShareUserDetails = PreferenceManager
                .getDefaultSharedPreferences(ScheduleCreateNewActivityNew.this);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        prefMyCompanyName = preferenceShareUserDetails.getString("mycompanyname", "");

        myback_btn = (LinearLayout) findViewById(R.id.back_btn_layout_create_event);
        tvNoteCount = (TextView) findViewById(R.id.txtViewEventsSummaryCount);
        edtTxtEventSummary = (TextView) findViewById(R.id.editTextEventSummary);
        spinnerEventAssignedTo = (Spinner) findViewById(R.id.spinner_event_assignedto);
        spinnerEventStatus = (Spinner) findViewById(R.id.spinner_event_status);
        spinnerEventType = (Spinner) findViewById(R.id.spinner_event_type);
        spinnerEventSDuration = (Spinner) findViewById(R.id.spinner_event_duration);
        spinnerEventFollowupDays = (Spinner) findViewById(R.id.spinner_event_followup_days);
        autoCompleteCustomerName = (AutoCompleteTextView) findViewById(R.id.auto_complete_createevent_customer_name);
        custAccountOwner=(TextView)findViewById(R.id.createevent_account_Name);
        custCustomerAddress=(TextView)findViewById(R.id.createevent_Customer_address);
        editDialogDate = (EditText) findViewById(R.id.add_create_event_date);
        editTextFollowupDate = (EditText) findViewById(R.id.add_create_event_followup_date);
        editDialogTime = (EditText) findViewById(R.id.add_create_event_time);
        edtTxtEventSubject = (TextView) findViewById(R.id.et_create_event_subject);
        checkSendNotification = (CheckBox) findViewById(R.id.sendNotification);

        //Logged in Layout
        tv_loggedin = (TextView) findViewById(R.id.textview_event_loggedin);
        tv_company = (TextView) findViewById(R.id.textview_event_company);
        // Shows the company name kept under "mycompanyname"; empty if it was never saved.
        tv_company.setText(prefMyCompanyName);

        // Every second, posts a UI-thread update that writes the user id and
        // JalnevoConstants.myDateTime into the logged-in label. Interrupting the thread makes
        // sleep throw InterruptedException, which is caught and ends run().
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String myDate = JalnevoConstants.myDateTime(ScheduleCreateNewActivityNew.this);
                                tv_loggedin.setText("  " + prefUserId + "  " + myDate);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();


        customerLayout_createnew = (LinearLayout) findViewById(R.id.customer_createnote_layout);
        customerLayout_update = (LinearLayout) findViewById(R.id.customer_createnote_update);
        textCustomerName_update = (TextView) findViewById(R.id.textCustomerName_update);
        textCustomerAddress_update = (TextView) findViewById(R.id.textCustomerAddress_update);
        btn_info = (Button) findViewById(R.id.btn_new_event_info);
        // Mode switch. "IN" clears taskID, shows the customer autocomplete and hides the info
        // button. "UP" takes taskID from "TASK_ID", shows read-only customer name and address, and
        // shows the info button.
        insertUpdate = intent.getStringExtra("Update");

        if (insertUpdate.equals("IN")) {
            taskID = "";
            customerLayout_createnew.setVisibility(View.VISIBLE);
            customerLayout_update.setVisibility(View.GONE);
            btn_info.setVisibility(View.GONE);
        } else if (insertUpdate.equals("UP")) {
            taskID = intent.getStringExtra("TASK_ID");
            customerLayout_createnew.setVisibility(View.GONE);
            customerLayout_update.setVisibility(View.VISIBLE);
            btn_info.setVisibility(View.VISIBLE);
        }
        // In update mode only, shows the stored summary of the edited record in a scrolling
        // read-only dialog. The editable summary field is cleared first, so the new summary starts
        // blank.
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                    if (insertUpdate.equals("UP"))
                    {
                        // Parsed again at each click from the intent. A missing or non-numeric
                        // extra would throw NumberFormatException here.
                        String pos = getIntent().getStringExtra("selectedPosition");
                        selectedPosition = Integer.parseInt(pos);
                        edtTxtEventSummary.setText("");
                        openDialog1(v, ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUMMARY().toString(), "Summary");
                    }
            }
        });
        // Subject and summary are edited through a pop-up dialog, capped at 80 and 1000 characters
        // by a LengthFilter there.
        edtTxtEventSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, edtTxtEventSubject, "Subject", 80);
            }
        });

        edtTxtEventSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(v, edtTxtEventSummary, "Summary", 1000);
            }
        });

        //Buttons
        btn_submit = (Button) findViewById(R.id.btn_event_submit);
        btn_reset = (Button) findViewById(R.id.btn_event_reset);
        btn_cancel = (Button) findViewById(R.id.btn_event_cancel);

        btn_submit1 = (Button) findViewById(R.id.btn_event_submit1);
        btn_reset1 = (Button) findViewById(R.id.btn_event_reset1);
        btn_cancel1 = (Button) findViewById(R.id.btn_event_cancel1);
        //Note cancel button logic........

        btn_cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both cancel buttons, and the back layout below, close the screen without setting a
        // result.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        btn_reset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // Both submit buttons are disabled and dimmed to half opacity before submit() runs, so a
        // second tap cannot send a second request. Failed checks and every server response turn
        // them back on.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);

                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);
                submit();
            }
        });
        btn_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_submit.setEnabled(false);
                btn_submit.setAlpha(0.5f);

                btn_submit1.setEnabled(false);
                btn_submit1.setAlpha(0.5f);
                submit();
            }
        });

        // Customer section setup. HomeScreen mode loads all customers for free choice. Other
        // callers in insert mode preselect the customer named by the "CUST_NAME" extra and lock
        // the field. Update mode shows the record's customer as text but still loads the list.
        if (activityMode.equals("HomeScreen")) {
            if (insertUpdate.equals("IN")) {
                customerLayout_createnew.setVisibility(View.VISIBLE);
                customerLayout_update.setVisibility(View.GONE);

            } else {
                customerLayout_createnew.setVisibility(View.GONE);
                customerLayout_update.setVisibility(View.VISIBLE);
            }
            // The no-argument version reads TGMA_CUST_MAST directly and reopens the database
            // closed earlier in onCreate.
            setValuesToCustomerSpinner();
        } else {
            if (insertUpdate.equals("IN")) {
                customerLayout_createnew.setVisibility(View.VISIBLE);
                customerLayout_update.setVisibility(View.GONE);
                String custName =  getIntent().getStringExtra("CUST_NAME");
                setValuesToCustomerSpinner(custName);
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
            } else {
                customerLayout_createnew.setVisibility(View.GONE);
                customerLayout_update.setVisibility(View.VISIBLE);
                setValuesToCustomerSpinner();
            }

        }

        //Setting up Date
        final Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1. For month index 0 and day 7 the field
        // shows "1/7/" plus the year, with no zero padding.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        editDialogDate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        editTextFollowupDate.setText("");
        // Initial value uses slashes; the picker and update mode replace it with the dash form
        // that addDay parses.
        selectedScheduledDate = mYear + "/" + (mMonth + 1) + "/" + mDay;

        //Picking Up Date on EditText
        editDialogDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens at mYear/mMonth/mDay, which are today's date from onCreate or
                // the moment of the last submit(). It does not open at the date currently shown.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ScheduleCreateNewActivityNew.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                editDialogDate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                // The field keeps the displayed M/d/yyyy text, which is what
                                // submit() sends as SCHEDULED_DATE. This dash form feeds only
                                // follow-up date math.
                                selectedScheduledDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        //Setting up Time
        mHour = c.get(Calendar.HOUR_OF_DAY);
        // Hour and minute are read from the same Calendar as the date, so the default date and
        // time agree.
        mMinute = c.get(Calendar.MINUTE);
        //Global Variable myActivityTime used for Default Time in Create New Activity/Schedule
        myActivityTime = timeConversion(mHour + ":" + mMinute);
        // timeConversion turns "HH:mm" into "hh:mm a". For example, hour 14 minute 5 gives "14:5",
        // which parses as 14:05 and formats as "02:05 PM".
        selectedScheduledTime = myActivityTime;
        editDialogTime.setText(myActivityTime);
        editDialogTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mTimePicker;
                // The last argument false opens the picker in 12-hour mode. The chosen 24-hour
                // values go through the same conversion as the default.
                mTimePicker = new TimePickerDialog(ScheduleCreateNewActivityNew.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String selected_Am_or_Pm = timeConversion(selectedHour + ":" + selectedMinute);
                        editDialogTime.setText(selected_Am_or_Pm);
                        selectedScheduledTime = selected_Am_or_Pm;

                    }
                }, mHour, mMinute, false);
                mTimePicker.show();
            }
        });

        //Handling Summary TextWatcher for counting the characters
        edtTxtEventSummary.addTextChangedListener(new TextWatcher() {

            // count is the number of characters inserted by this one change, not the field length.
            // The label shows the whole length, for example "42 / 1000". The toast fires only when
            // one change inserts exactly 1000 characters.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count != 1000) {
                    String mycount = String.valueOf(edtTxtEventSummary.length());
                    tvNoteCount.setText(mycount + " / 1000");
                }
                if (count == 1000) {
                    Toast.makeText(ScheduleCreateNewActivityNew.this, "Maximum 1000 Characters allowed", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        myback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Derives the follow-up date from the chosen REF_ID. An id ending in "D" adds that many
        // days; for example "3D" gives 3 days after selectedScheduledDate, shown as MM/dd/yyyy. An
        // id ending in "H" keeps the scheduled day. The placeholder clears both values, and other
        // ids leave the previous ones unchanged.
        spinnerEventFollowupDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String leadStatus = activityFollowupDaysArrayList.get(position).getREF_NAME();
                selectedFollowupDays = activityFollowupDaysArrayList.get(position).getREF_ID();
                if (selectedFollowupDays.endsWith("D")) {
                    // Only the trailing "D" is removed; anything else that is not a digit would
                    // throw NumberFormatException and stop the listener.
                    int intFollowupDays = Integer.parseInt(selectedFollowupDays.replace("D", ""));
                    Log.e("intFollowupDays", intFollowupDays + "");
                    Log.e("MyNewFormat", selectedScheduledDate + " - " + intFollowupDays);
                    // Uses the scheduled date in effect at selection time. Changing the date
                    // afterwards does not recompute the follow-up date until another follow-up
                    // item is chosen.
                    selectedFollowupDate = addDay(selectedScheduledDate, intFollowupDays);
                    editTextFollowupDate.setText(selectedFollowupDate);
                } else if (selectedFollowupDays.endsWith("H")) {
                    selectedFollowupDate = addDay(selectedScheduledDate, 0);
                    editTextFollowupDate.setText(selectedFollowupDate);
                } else if (leadStatus.equals("Select follow up days")) {
                    selectedFollowupDays = "";
                    selectedFollowupDate = "";
                    editTextFollowupDate.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the employee id of the chosen row. The placeholder row stores "Select Assigned
        // To", which submit() rejects.
        spinnerEventAssignedTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String filterType = techPersonArray.get(position).getEMP_NAME();
                selectedTechPersonId = techPersonArray.get(position).getEMP_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The type is kept by display name, not id, and is sent as ACTIVITY_TYPE. The placeholder
        // name "Select Activity Type" is rejected by submit().
        spinnerEventType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedActivityTypeName = activityTypeArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The status is kept by REF_ID. The placeholder's id is empty, so submit()'s isEmpty()
        // check catches it.
        spinnerEventStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String filterType = activityStatusArrayList.get(position).getREF_NAME();
                selectedActivityStatusId = activityStatusArrayList.get(position).getREF_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Duration is kept by name and has no placeholder row, so any selected item passes
        // submit()'s check.
        spinnerEventSDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String filterType = activityDurationArrayList.get(position).getREF_NAME();
                selectedDuration = activityDurationArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Insert Update logic: fill the fields of the activity being updated

        if (insertUpdate.equals("IN")) {
            // Update prefill reads the edited record from the shared list at selectedPosition.
            // That list must still hold the record the caller pointed at.
            taskOwner="";
        } else if (insertUpdate.equals("UP")) {
            String selectedPOS = intent.getStringExtra("selectedPosition");
            selectedPosition = Integer.parseInt(selectedPOS);
            editDialogTime.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSCHEDULED_TIME());
            // Only the first 10 characters of the stored date are used, which expects a leading
            // MM/dd/yyyy part.
            String oldDate = ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSCHEDULED_DATE().substring(0, 10);
            editDialogDate.setText(oldDate);
            try {
                // Converts the record's MM/dd/yyyy date into the yyyy-MM-dd form addDay parses. If
                // parsing fails, the raw text is kept.
                selectedScheduledDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("MM/dd/yyyy").parse(oldDate));
            } catch (ParseException e) {
                selectedScheduledDate = oldDate;
            }
            autoCompleteCustomerName.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME().toString());
            edtTxtEventSubject.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getSUBJECT().toString());
            edtTxtEventSummary.setText("");
            textCustomerName_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_NAME());
            textCustomerAddress_update.setText(ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getCUSTOMER_ADDRESS());
            // Starts a second master-data request whose only job is to select the record's
            // activity type in the type spinner.
            setSpinnerValue(ScheduleCreateNewActivityNew.this, ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getACTIVITY_TYPE());
            taskOwner=  ScheduleManageActivity.caseActivityModelList.get(selectedPosition).getTASK_OWNER();
            // The customer id is found by name through JalnevoConstants.getCustomers. When the
            // record has no customer name, the id last stored in
            // JalnevoConstants.selectedCustomerId is used instead.
            if(!textCustomerName_update.getText().equals("")){
                strSelectedCutomerId = JalnevoConstants.getCustomers(ScheduleCreateNewActivityNew.this,textCustomerName_update.getText().toString());
            }
            else {
                strSelectedCutomerId = JalnevoConstants.selectedCustomerId;
            }
        }
        // followupID is kept for the master-data response, which uses it to preselect the
        // follow-up spinner. followupDate is shown as given.
        if (insertUpdate.equals("UP")) {
            followupID = intent.getStringExtra("FOLLOWUP_ID");
            followupDate = intent.getStringExtra("FOLLOWUP_DATE");
            editTextFollowupDate.setText(followupDate);
        }
        // Fills the assignee spinner from the local table and queues a selection of the logged-in
        // user.
        addValueToTechSpinner(spinnerEventAssignedTo);
        // In update mode the assignee is matched by name and a second selection is queued.
        // View.post runs tasks in order, so this one runs after the logged-in-user selection and
        // wins. With no match, count stays 0 and the placeholder is selected.
        if (insertUpdate.equals("UP")) {
            assignedTo = intent.getStringExtra("ASSIGNED_TO");
            activity_type = intent.getStringExtra("ACTIVITY_TYPE");
            System.out.println("TECHPERSONARRAY");
            System.out.println("" + assignedTo);
            System.out.println("activity_type - " + activity_type);
            System.out.println("" + techPersonArray.size());
            if (techPersonArray.size() > 0) {
                for (int i = 0; i < techPersonArray.size(); i++) {
                    if (techPersonArray.get(i).getEMP_NAME().equals(assignedTo)) {
                        count = i;
                    }
                }
                final int finalCount = count;
                // The selection is posted so it runs after the spinner has taken the adapter set
                // just before.
                spinnerEventAssignedTo.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCount == 0) {
                            spinnerEventAssignedTo.setSelection(0);
                        } else {
                            spinnerEventAssignedTo.setSelection(finalCount);
                        }
                    }
                });
            }
        }


        //Set middle Activity spinner Details
        commonArguments = "userName=" + prefUserId
                + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&transtype=Activity" +
                "&transowner=" + prefUserId;
        // The password is passed through Uri.encode so characters such as "&" or "=" cannot split
        // the query string. transtype=Activity asks for the activity master lists.
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;
        CallAPI_GetActivityDefaultData(urlString, ScheduleCreateNewActivityNew.this);


    }

    /**
     * Interrupts the ticker before teardown so it stops posting updates to a finished screen.
     */
    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Checks the form and, if every required value is present, builds the JSON body and hands it
     * to insertUpdateActivityData. Otherwise it shows one message for the first missing value and
     * turns the submit buttons back on.
     */
    private void submit() {
        // A customer is required only when the screen was opened from the home screen. Case-linked
        // entries always carry their customer.
        boolean ifCustomerEmpty = false;
        System.out.println("submit button clicked");
        if (activityMode.equals("HomeScreen")) {
            if (strSelectedCutomerId.isEmpty()) {
                ifCustomerEmpty = true;
            }
        } else {
            ifCustomerEmpty = false;
        }
        System.out.println("submit button clicked - " + ifCustomerEmpty);
        if (!ifCustomerEmpty) {
            System.out.println("submit button clicked - 1111");
            // Resets the picker start values to now, so the next date or time picker opens at the
            // current moment.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);

            // The displayed date text is what gets sent, such as "1/7/" plus the year from a pick,
            // or the record's MM/dd/yyyy text in update mode.
            String selectedDateTime = editDialogDate.getText().toString();
            System.out.println("submit button clicked - 1111112");
            editedEventSubject = edtTxtEventSubject.getText().toString().trim();
            // Both modes read the summary the same way; in update mode the field starts blank, so
            // a new summary must be typed.
            if (insertUpdate.equals("IN")) {
                editedEventSummary = edtTxtEventSummary.getText().toString().trim();
            } else {
                editedEventSummary = edtTxtEventSummary.getText().toString().trim();
            }
            System.out.println("submit button clicked - 11111113");
            // All of these are required: assignee, type, status, subject, summary, scheduled date,
            // time and duration. Placeholder values count as missing. Follow-up days, follow-up
            // date and priority are optional.
            if (!selectedTechPersonId.isEmpty() && !selectedTechPersonId.equals("Select Assigned To")
                    && !selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Activity Type")
                    && !selectedActivityStatusId.isEmpty() && !selectedActivityStatusId.equals("Select Activity Status")
                    && !editedEventSubject.isEmpty() && !editedEventSummary.isEmpty()
                    && !selectedScheduledDate.isEmpty() && !selectedScheduledTime.isEmpty()
                    && !selectedDuration.isEmpty()) {
                System.out.println("submit button clicked - 1112");
                try {
                    // Any exception while building or sending is printed and skipped.
                    JSONObject jObject = new JSONObject();
                    System.out.println("submit button clicked - 1113");
                    jObject.put("USERNAME", prefUserId);
                    // Case-linked entries send the case number from
                    // JalnevoConstants.selectedBugNumber and RELATED_TO "CAS". Home-screen entries
                    // send an empty RELATED_TO.
                    if (!activityMode.equals("HomeScreen")) {
                        jObject.put("BUGNUMBER", JalnevoConstants.selectedBugNumber);
                        jObject.put("CUST_ID", strSelectedCutomerId);
                        jObject.put("RELATED_TO", "CAS");
                    } else {
                        jObject.put("RELATED_TO", "");
                        jObject.put("CUST_ID", strSelectedCutomerId);
                    }
                    System.out.println("submit button clicked - 1114");
                    // An empty TASK_ID together with FLAG_STATUS "IN" marks a new activity. An
                    // existing id with "UP" marks an update.
                    jObject.put("TASK_ID", taskID);
                    jObject.put("TASK_OWNER", taskOwner);
                    jObject.put("ASSIGNEDTO", selectedTechPersonId);
                    jObject.put("ACTIVITY_TYPE", selectedActivityTypeName);
                    jObject.put("ACTIVITY_STATUS_ID", selectedActivityStatusId);
                    jObject.put("PRIORITY", selectedEventPriority);
                    jObject.put("SUBJECT", editedEventSubject);
                    // SCHEDULED_DATE comes from the field text, while FOLLOWUP_DATE is the
                    // MM/dd/yyyy value addDay wrote, or the update extra.
                    jObject.put("SCHEDULED_DATE", selectedDateTime);
                    jObject.put("SCHEDULED_TIME", selectedScheduledTime);
                    jObject.put("DURATION", selectedDuration);
                    jObject.put("FOLLOWUP_DAYS", selectedFollowupDays);
                    jObject.put("FOLLOWUP_DATE", editTextFollowupDate.getText().toString());
                    jObject.put("CONTACT_ID", "");
                    jObject.put("DESCRIPTION", editedEventSummary);
                    // The checkbox maps to "Y" or "N", never empty.
                    if (checkSendNotification.isChecked()) {
                        jObject.put("SENDNOTIFY", "Y");
                    } else {
                        jObject.put("SENDNOTIFY", "N");
                    }
                    jObject.put("STATUS", "");
                    jObject.put("FLAG_STATUS", insertUpdate);
                    // CONTACT_ID is sent empty and CONTACT_OWNER comes from the shared
                    // JalnevoConstants.selectedCustomerOwner.
                    jObject.put("CONTACT_OWNER", JalnevoConstants.selectedCustomerOwner);
                    jObject.put("ACT_MANAGE_TYPE", "A");
                    System.out.println("submit button clicked - 1115");
                    // Credentials go in the query string and the activity goes in the POST body.
                    commonArguments = "userName=" + prefUserId
                            + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                    System.out.println("submit button clicked - 1116");
                    String url = Constants.baseURL + "SetActivityDetails_V1?" + commonArguments;
                    // The regex replaces everything from "userPassword=" up to the next "&" before
                    // logging, so the password value is not written to the log.
                    Log.e("APIURL", url.replaceAll("userPassword=[^&]*", "userPassword=****"));
                    Log.e("APIURL", jObject.toString());
                    // The request runs asynchronously; its listeners decide success and turn the
                    // buttons back on.
                    insertUpdateActivityData(url, jObject);
                    System.out.println("submit button clicked - 1117");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The nested checks report the first gap in this order: assignee, type, status,
                // date, time, subject, summary, duration. For example, with an assignee chosen but
                // no type, only "Select Activity Type" is shown.
                if (!selectedTechPersonId.isEmpty() && !selectedTechPersonId.equals("Select Assigned To")) {
                    if (!selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Activity Type")) {
                        if (!selectedActivityStatusId.isEmpty() && !selectedActivityStatusId.equals("Select Activity Status")) {
                            if (selectedScheduledDate.isEmpty()) {
                                JalnevoConstants.customAlertDialog("Pick Schedule Date", this);
                            } else if (selectedScheduledTime.isEmpty()) {
                                JalnevoConstants.customAlertDialog("Pick Schedule Time", this);
                            } else if (editedEventSubject.isEmpty()) {
                                JalnevoConstants.customAlertDialog("Subject Field Should not be Empty", this);
                            } else if (editedEventSummary.isEmpty()) {
                                JalnevoConstants.customAlertDialog("Summary Field Should not be Empty", this);
                            } else if (selectedDuration.isEmpty()) {
                                JalnevoConstants.customAlertDialog("Select Duration", this);
                            }
                        } else {
                            JalnevoConstants.customAlertDialog("Select Activity Status", this);
                        }
                    } else {
                        JalnevoConstants.customAlertDialog("Select Activity Type", this);
                    }
                } else {
                    JalnevoConstants.customAlertDialog("Select Assigned To", this);
                }
                // Every validation failure ends here, so the buttons disabled by the click become
                // usable again.
                btn_submit.setEnabled(true);
                btn_submit.setAlpha(1f);

                btn_submit1.setEnabled(true);
                btn_submit1.setAlpha(1f);
            }
        } else {
            // Reached only in home-screen mode when no customer has been picked from the
            // autocomplete.
            JalnevoConstants.customAlertDialog("Select Customer Name to proceed", this);
            btn_submit.setEnabled(true);
            btn_submit.setAlpha(1f);

            btn_submit1.setEnabled(true);
            btn_submit1.setAlpha(1f);
        }
    }
    /**
     * Returns the form to its placeholders without touching the scheduled date or time. The
     * spinners go to index 0, so type, status and follow-up show their prompts. Duration and
     * assignee go to their first row.
     */
    private void reset() {
        if (activityMode.equals("HomeScreen")) {
            autoCompleteCustomerName.setText("");
            custAccountOwner.setText("");
            custCustomerAddress.setText("");
            tvNoteCount.setText("0/1000");
            spinnerEventAssignedTo.setSelection(0);
            spinnerEventType.setSelection(0);
            spinnerEventStatus.setSelection(0);
            spinnerEventSDuration.setSelection(0);
            spinnerEventFollowupDays.setSelection(0);
            editTextFollowupDate.setText("");
            edtTxtEventSubject.setText("");
            edtTxtEventSummary.setText("");
        } else {
            // A customer preset by the calling screen stays filled and locked. Only the activity
            // fields are cleared.
            if (insertUpdate.equals("IN")) {
                autoCompleteCustomerName.setEnabled(false);
                autoCompleteCustomerName.setClickable(false);
                tvNoteCount.setText("0/1000");
                spinnerEventAssignedTo.setSelection(0);
                spinnerEventType.setSelection(0);
                spinnerEventStatus.setSelection(0);
                spinnerEventSDuration.setSelection(0);
                spinnerEventFollowupDays.setSelection(0);
                editTextFollowupDate.setText("");
                edtTxtEventSubject.setText("");
                edtTxtEventSummary.setText("");

            } else {
                // In update mode the read-only customer name and address stay as they are.
                tvNoteCount.setText("0/1000");
                spinnerEventAssignedTo.setSelection(0);
                spinnerEventType.setSelection(0);
                spinnerEventStatus.setSelection(0);
                spinnerEventSDuration.setSelection(0);
                spinnerEventFollowupDays.setSelection(0);
                editTextFollowupDate.setText("");
                edtTxtEventSubject.setText("");
                edtTxtEventSummary.setText("");

            }
        }

    }


    /**
     * Fetches the master lists again but rebuilds only the activity-type list, then selects the
     * row whose name equals activityType, or the placeholder if none does. It runs alongside
     * CallAPI_GetActivityDefaultData, and whichever response is handled later sets the type
     * spinner's final adapter and selection.
     */
    private void setSpinnerValue(final Context context, final String activityType) {
        commonArguments = "userName=" + prefUserId
                + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&transtype=Activity" +
                "&transowner=" + prefUserId;
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;

        // Offline, this call does nothing visible.
        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    urlString, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A SUCCESS value of "0" means the lists are in
                                // MESSAGE.CASE_ITEMS; any other value only closes the loader.
                                JSONObject json = response.getJSONObject("RESULT");
                                String isSuccess = json.getString("SUCCESS");
                                if (isSuccess.equals("0")) {
                                    JSONArray SUCCESSARRAYDATA = json.getJSONObject("MESSAGE").getJSONArray("CASE_ITEMS");
                                    activityTypeArrayList = new ArrayList<>();
                                    ActivityDefaultDataModel activityDefaultDataModel = null;
                                    activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID("");
                                    activityDefaultDataModel.setREF_NAME("Select Activity Type");
                                    activityTypeArrayList.add(activityDefaultDataModel);
                                    // The static type name is reset to the placeholder name until
                                    // the spinner listener reports the posted selection.
                                    selectedActivityTypeName = activityTypeArrayList.get(0).getREF_NAME();

                                    for (int i = 0; i < SUCCESSARRAYDATA.length(); i++) {
                                        JSONObject accessObject = SUCCESSARRAYDATA.getJSONObject(i);
                                        if (accessObject.getString("REF_TYPE").equals("ActivityType")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityDefaultDataModel.setDEFAULT_VALUE(accessObject.getString("DEFAULT_VALUE"));
                                            activityDefaultDataModel.setRECENT_TYPE(accessObject.getString("RECENT_TYPE"));
                                            activityTypeArrayList.add(activityDefaultDataModel);
                                        }
                                    }
                                    int finalCount = 0;
                                    // The list always holds at least the placeholder, so an
                                    // adapter is set on every successful response.
                                    if (activityTypeArrayList.size() > 0 && activityTypeArrayList.size() > 0) {
                                        commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivityNew.this, activityTypeArrayList);
                                        spinnerEventType.setAdapter(commonSpinnerAdapter);
                                        for (int j = 0; j < activityTypeArrayList.size(); j++) {
                                            // The last row whose name matches wins. For example,
                                            // with rows [placeholder, "Call", "Visit"] and
                                            // activityType "Visit", index 2 is selected.
                                            if (activityTypeArrayList.get(j).getREF_NAME().equals(activityType)) {
                                                finalCount = j;
                                            }
                                        }
                                        final int finalCount1 = finalCount;
                                        spinnerEventType.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (finalCount1 == 0) {
                                                    spinnerEventType.setSelection(0);
                                                } else {
                                                    spinnerEventType.setSelection(finalCount1);
                                                }
                                            }
                                        });
                                    }
                                    // Closes the shared loader, which may have been opened by the
                                    // default-data request.
                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }

                                } else {
                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.i("Request onFailure", "onFailure" + error);
                            try {
                                if (AVdialog != null) {
                                    if (AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
            );
            // Requests are queued on the app-wide Volley queue under the tag "DisplayEquipments".
            AppSingleton.getInstance(context).addToRequestQueue(objectRequest, "DisplayEquipments");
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
     * Shows a loader, requests all activity master lists, and sorts CASE_ITEMS into five lists by
     * REF_TYPE. It then fills the type, status, duration and follow-up spinners and picks the
     * default priority. Every path, including JSON errors, HTTP errors and no network, closes the
     * loader.
     */
    public void CallAPI_GetActivityDefaultData(String url, final Context context) {
        // The loader is transparent, does not dim the screen, and ignores taps outside, so the
        // form stays visible while it waits.
        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();

        // The logged URL has the password masked and is decoded for readability.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.replaceAll("userPassword=[^&]*", "userPassword=****")));

        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject json = response.getJSONObject("RESULT");
                                String isSuccess = json.getString("SUCCESS");
                                // SUCCESS "0" means the response holds data. Any other value
                                // leaves all lists and spinners untouched apart from closing the
                                // loader.
                                if (isSuccess.equals("0")) {
                                    JSONArray SUCCESSARRAYDATA = json.getJSONObject("MESSAGE").getJSONArray("CASE_ITEMS");
                                    // All five lists are replaced, not appended to, so a repeated
                                    // call does not duplicate rows.
                                    activityTypeArrayList = new ArrayList<>();
                                    activityStatusArrayList = new ArrayList<>();
                                    activityDurationArrayList = new ArrayList<>();
                                    activityFollowupDaysArrayList = new ArrayList<>();
                                    activityPriorityArrayList = new ArrayList<>();

                                    // Placeholders are added before the loop, so server rows start
                                    // at index 1 in the type, status and follow-up lists.
                                    ActivityDefaultDataModel activityDefaultDataModel = null;
                                    activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID("");
                                    activityDefaultDataModel.setREF_NAME("Select Activity Type");
                                    activityTypeArrayList.add(activityDefaultDataModel);
                                    selectedActivityTypeName = activityTypeArrayList.get(0).getREF_NAME();

                                    activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID("");
                                    activityDefaultDataModel.setREF_NAME("Select Activity Status");
                                    // The status placeholder is marked "N", so the default-status
                                    // search below can never select it.
                                    activityDefaultDataModel.setDEFAULT_VALUE("N");
                                    activityStatusArrayList.add(activityDefaultDataModel);

                                    activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID("");
                                    activityDefaultDataModel.setREF_NAME("Select follow up days");
                                    activityFollowupDaysArrayList.add(activityDefaultDataModel);

                                    // Each row goes to exactly one list when REF_TYPE is one of
                                    // "ActivityType", "TaskStaus", "DurationHRS", "Remind" or
                                    // "Priority". Rows of other types are dropped. A row missing
                                    // any field read for its type throws JSONException and stops
                                    // the parse.
                                    for (int i = 0; i < SUCCESSARRAYDATA.length(); i++) {
                                        JSONObject accessObject = SUCCESSARRAYDATA.getJSONObject(i);
                                        if (accessObject.getString("REF_TYPE").equals("ActivityType")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityDefaultDataModel.setDEFAULT_VALUE(accessObject.getString("DEFAULT_VALUE"));
                                            activityDefaultDataModel.setRECENT_TYPE(accessObject.getString("RECENT_TYPE"));
                                            activityTypeArrayList.add(activityDefaultDataModel);
                                        }
                                        if (accessObject.getString("REF_TYPE").equals("TaskStaus")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityDefaultDataModel.setDEFAULT_VALUE(accessObject.getString("DEFAULT_VALUE"));
                                            activityStatusArrayList.add(activityDefaultDataModel);
                                        }
                                        if (accessObject.getString("REF_TYPE").equals("DurationHRS")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityDefaultDataModel.setDEFAULT_VALUE(accessObject.getString("DEFAULT_VALUE"));
                                            activityDurationArrayList.add(activityDefaultDataModel);
                                        }
                                        if (accessObject.getString("REF_TYPE").equals("Remind")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityFollowupDaysArrayList.add(activityDefaultDataModel);
                                        }
                                        if (accessObject.getString("REF_TYPE").equals("Priority")) {
                                            activityDefaultDataModel = new ActivityDefaultDataModel();
                                            activityDefaultDataModel.setREF_ID(accessObject.getString("REF_ID"));
                                            activityDefaultDataModel.setREF_NAME(accessObject.getString("REF_NAME"));
                                            activityDefaultDataModel.setDEFAULT_VALUE(accessObject.getString("DEFAULT_VALUE"));
                                            activityPriorityArrayList.add(activityDefaultDataModel);
                                        }
                                    }
                                    if (activityTypeArrayList.size() > 0) {
                                        commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivityNew.this, activityTypeArrayList);
                                        spinnerEventType.setAdapter(commonSpinnerAdapter);
                                        int count = -1;
                                        if (activityTypeArrayList.size() > 0) {
                                            // Update mode selects the row whose name equals the
                                            // record's activity_type. Insert mode selects the row
                                            // whose name equals the RECENT_TYPE of the first
                                            // server row (index 1), which requires at least one
                                            // ActivityType row.
                                            if (insertUpdate.equals("UP")) {
                                                for (int i = 0; i < activityTypeArrayList.size(); i++) {
                                                    if (activityTypeArrayList.get(i).getREF_NAME().equals(activity_type)) {
                                                        count = i;
                                                    }
                                                }
                                            } else {
                                                for (int i = 0; i < activityTypeArrayList.size(); i++) {
                                                    if (activityTypeArrayList.get(1).getRECENT_TYPE().equals(activityTypeArrayList.get(i).getREF_NAME())) {
                                                        count = i;
                                                    }
                                                }
                                            }
                                            final int finalCount = count;
                                            spinnerEventType.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // -1 means no row matched, so the placeholder is
                                                    // selected.
                                                    if (finalCount == -1) {
                                                        spinnerEventType.setSelection(0);
                                                    } else {
                                                        spinnerEventType.setSelection(finalCount);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    if (activityStatusArrayList.size() > 0) {
                                        commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivityNew.this, activityStatusArrayList);
                                        spinnerEventStatus.setAdapter(commonSpinnerAdapter);
                                        if (activityStatusArrayList.size() > 0) {
                                            int finalCount = 0;
                                            for (int j = 0; j < activityStatusArrayList.size(); j++) {
                                                // The last row flagged "Y" becomes the default. If
                                                // none is flagged, index 0 stays selected.
                                                if (activityStatusArrayList.get(j).getDEFAULT_VALUE().equals("Y")) {
                                                    System.out.println("New Count-->" + j + "  - " + activityStatusArrayList.get(j).getDEFAULT_VALUE());
                                                    finalCount = j;
                                                }
                                            }
                                            final int finalCount1 = finalCount;
                                            spinnerEventStatus.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (finalCount1 == 0) {
                                                        spinnerEventStatus.setSelection(0);
                                                    } else {
                                                        spinnerEventStatus.setSelection(finalCount1);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    // Duration has no placeholder, so with no "Y" flag the first
                                    // server duration is selected and passes validation.
                                    if (activityDurationArrayList.size() > 0) {
                                        commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivityNew.this, activityDurationArrayList);
                                        spinnerEventSDuration.setAdapter(commonSpinnerAdapter);
                                        if (activityDurationArrayList.size() > 0) {
                                            int finalCount = 0;
                                            for (int j = 0; j < activityDurationArrayList.size(); j++) {
                                                if (activityDurationArrayList.get(j).getDEFAULT_VALUE().equals("Y")) {
                                                    finalCount = j;
                                                }
                                            }

                                            final int finalCount1 = finalCount;
                                            spinnerEventSDuration.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (finalCount1 == 0) {
                                                        spinnerEventSDuration.setSelection(0);
                                                    } else {
                                                        spinnerEventSDuration.setSelection(finalCount1);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    // Priority has no spinner. The name of the last row flagged
                                    // "Y", or of the first row when none is, goes straight into
                                    // selectedEventPriority for the PRIORITY field.
                                    int finalCount = 0;
                                    if (activityPriorityArrayList.size() > 0) {
                                        for (int k = 0; k < activityPriorityArrayList.size(); k++) {
                                            if (activityPriorityArrayList.get(k).getDEFAULT_VALUE().equals("Y")) {
                                                finalCount = k;
                                            }
                                        }
                                        // If the response has no Priority rows,
                                        // selectedEventPriority keeps its earlier static value.
                                        selectedEventPriority = activityPriorityArrayList.get(finalCount).getREF_NAME();

                                    }


                                    // The follow-up list always has its placeholder, so its
                                    // adapter is always set. The listener then fires for the
                                    // initial selection and clears or sets the follow-up date.
                                    if (activityFollowupDaysArrayList.size() > 0) {
                                        commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivityNew.this, activityFollowupDaysArrayList);
                                        spinnerEventFollowupDays.setAdapter(commonSpinnerAdapter);
                                    }
                                    // In update mode the follow-up row whose REF_ID equals
                                    // followupID is selected; the last match wins.
                                    if (insertUpdate.equals("UP")) {
                                        if (activityFollowupDaysArrayList.size() > 0) {
                                            for (int k = 0; k < activityFollowupDaysArrayList.size(); k++) {
                                                if (activityFollowupDaysArrayList.get(k).getREF_ID().equals(followupID)) {
                                                    finalCount = k;
                                                }
                                            }
                                            final int finalCount1 = finalCount;
                                            spinnerEventFollowupDays.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (finalCount1 == 0) {
                                                        spinnerEventFollowupDays.setSelection(0);
                                                    } else {
                                                        spinnerEventFollowupDays.setSelection(finalCount1);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }

                                } else {
                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    if (AVdialog != null) {
                                        if (AVdialog.isShowing()) {
                                            AVdialog.dismiss();
                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.i("Request onFailure", "onFailure" + error);
                            try {
                                if (AVdialog != null) {
                                    if (AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
            );
            // Shares the Volley queue and tag with the other requests in this screen.
            AppSingleton.getInstance(context).addToRequestQueue(objectRequest, "DisplayEquipments");
        } else {
            // Offline, a toast is posted to the main thread and the loader is closed, leaving all
            // spinners without adapters.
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
     * Reads active tech persons (EX_EMPLOYEE='N') into techPersonArray behind a placeholder, binds
     * them to the given spinner and queues a selection of the logged-in user. Errors are
     * swallowed; the database and helper are closed in every path.
     */
    private void addValueToTechSpinner(Spinner spinnerEventAssignedTo) {
        try {
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            // The query asks for every column, and the columns are read by position: 0 is the id,
            // 1 the ex-employee flag, 2 the name.
            Cursor diameterCursor = database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
            techPersonArray = new ArrayList<>();
            TechPersonModal techPersonModal = null;
            // The placeholder uses its prompt text as id, flag and name, so both the name match in
            // onCreate and the id check in submit() see it as unset.
            techPersonModal = new TechPersonModal();
            techPersonModal.setEMP_ID("Select Assigned To");
            techPersonModal.setEX_EMPEMPLOYEE("Select Assigned To");
            techPersonModal.setEMP_NAME("Select Assigned To");
            techPersonArray.add(techPersonModal);
            // An empty table leaves only the placeholder, so the spinner offers nothing else to
            // choose.
            diameterCursor.moveToFirst();
            while (!diameterCursor.isAfterLast()) {
                techPersonModal = new TechPersonModal();
                techPersonModal.setEMP_ID(diameterCursor.getString(0));
                techPersonModal.setEX_EMPEMPLOYEE(diameterCursor.getString(1));
                techPersonModal.setEMP_NAME(diameterCursor.getString(2));
                techPersonArray.add(techPersonModal);
                diameterCursor.moveToNext();
            }
            if (techPersonArray.size() > 0) {
                techPersonSpinnserAdapter = new TechPersonSpinnserAdapter(this, techPersonArray);
                spinnerEventAssignedTo.setAdapter(techPersonSpinnserAdapter);
                if (techPersonArray.size() > 0) {
                    int finalCount = 0;
                    for (int i = 0; i < techPersonArray.size(); i++) {
                        System.out.println("Contact --> - " + techPersonArray.get(i).getEMP_ID());
                        // The row whose EMP_ID equals loggedinUserID is preselected. If the
                        // logged-in user is not an active tech person, the placeholder stays
                        // selected.
                        if (techPersonArray.get(i).getEMP_ID().equals(loggedinUserID)) {
                            finalCount = i;
                        }
                    }

                    final int finalCount1 = finalCount;
                    spinnerEventAssignedTo.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finalCount1 == 0) {
                                spinnerEventAssignedTo.setSelection(0);
                            } else {
                                spinnerEventAssignedTo.setSelection(finalCount1);
                            }
                        }
                    });
                }
            }
            diameterCursor.close();
            database.close();
        } catch (Exception e) {
            // On failure, the database and helper are closed here, and the finally block tries
            // again; its own errors are ignored.
            try {
                database.close();
                dbOpenHelper.close();
            } catch (Exception e1) {

            }
        } finally {
            try {
                database.close();
                dbOpenHelper.close();
            } catch (Exception e1) {

            }
        }
    }

    /**
     * Loads non-'X' customers from TGMA_CUST_MAST into tgma_cust_mastList, feeds their names to
     * the autocomplete, and on a pick stores the customer id and account data. Rows are appended
     * without clearing the list first.
     */
    private void setValuesToCustomerSpinner() {


        // distinct applies to the whole selected row, so two rows that share a name but differ in
        // another column both stay.
        String query = "Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD,ROUTE_NAME,EMP_NAME from TGMA_CUST_MAST where STATUS!='X'";

        // onCreate closed the database before this runs, so it is reopened here.
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        Cursor diameterCursor = database.rawQuery(query, null);
        diameterCursor.moveToFirst();
        while (!diameterCursor.isAfterLast()) {
            TGMA_CUST_MAST tgma_cust_mast = new TGMA_CUST_MAST();
            tgma_cust_mast.setCUST_NAME(diameterCursor.getString(diameterCursor.getColumnIndex("CUST_NAME")));
            tgma_cust_mast.setACCOUNT_ID(diameterCursor.getString(diameterCursor.getColumnIndex("ACCOUNT_ID")));
            tgma_cust_mast.setCUST_ID(diameterCursor.getString(diameterCursor.getColumnIndex("CUST_ID")));
            tgma_cust_mast.setACCOUNT_OWNER(diameterCursor.getString(diameterCursor.getColumnIndex("ACCOUNT_OWNER")));
            tgma_cust_mast.setADDRESS_ID(diameterCursor.getString(diameterCursor.getColumnIndex("ADDRESS_ID")));
            tgma_cust_mast.setCUST_CITY(diameterCursor.getString(diameterCursor.getColumnIndex("CUST_CITY")));
            tgma_cust_mast.setCUST_ADD(diameterCursor.getString(diameterCursor.getColumnIndex("CUST_ADD")));
            tgma_cust_mast.setROUTE_NAME(diameterCursor.getString(diameterCursor.getColumnIndex("ROUTE_NAME")));
            tgma_cust_mast.setEMP_NAME(diameterCursor.getString(diameterCursor.getColumnIndex("EMP_NAME")));
            tgma_cust_mastList.add(tgma_cust_mast);
            diameterCursor.moveToNext();

        }
        diameterCursor.close();
        database.close();

        if (tgma_cust_mastList.size() > 0) {
            String[] custmerName = new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                custmerName[i] = tgma_cust_mastList.get(i).getCUST_NAME();

            }
            // Suggestions appear after one typed character.
            autoCompleteCustomerName.setThreshold(1);
            ArrayList<String> object = new ArrayList<String>(Arrays.asList(custmerName));
            CustomerAutoCompleteAdapter autoArrayAdapter = new CustomerAutoCompleteAdapter(ScheduleCreateNewActivityNew.this, R.layout.autocomplete_customer_name_textview, R.id.text, object);
            autoCompleteCustomerName.setAdapter(autoArrayAdapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(arg1.getApplicationWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The picked name is matched back to a row; with repeated names the last
                    // matching row is used. When nothing matches, row 0 is used.
                    String selectedPerson = (String) (parent.getItemAtPosition(pos));

                    int selectedFinalPostion = 0;
                    if (tgma_cust_mastList.size() > 0) {
                        for (int k = 0; k < tgma_cust_mastList.size(); k++) {
                            if (tgma_cust_mastList.get(k).getCUST_NAME().equals(selectedPerson)) {
                                selectedFinalPostion = k;
                            }
                        }

                    }
                    // Setting the id lets submit() pass the home-screen customer check. Account id
                    // and owner (EMP_NAME) go to shared JalnevoConstants fields.
                    strSelectedCutomerId = tgma_cust_mastList.get(selectedFinalPostion).getCUST_ID();

                    JalnevoConstants.selectedAccountId=tgma_cust_mastList.get(selectedFinalPostion).getACCOUNT_ID();
                    JalnevoConstants.selectedAccountOwner=tgma_cust_mastList.get(selectedFinalPostion).getEMP_NAME();
                    custAccountOwner.setText(tgma_cust_mastList.get(selectedFinalPostion).getEMP_NAME());
                    custCustomerAddress.setText(tgma_cust_mastList.get(selectedFinalPostion).getCUST_ADD());
                }
            });
        }
    }

    /**
     * Requests a customer's contacts from the given URL and rebuilds getCustomerContactArrayList,
     * with a placeholder first when any contact exists. HTTP errors are ignored, and a non-"0"
     * SUCCESS leaves the list unchanged.
     */
    public void CallAPI_GetContactDetails(String url, final Context context) {

        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.replaceAll("userPassword=[^&]*", "userPassword=****")));

        if (MyConstant.isNetworkAvailable(context)) {
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject json = response.getJSONObject("RESULT");
                                String isSuccess = json.getString("SUCCESS");
                                if (isSuccess.equals("0")) {
                                    JSONArray SUCCESSARRAYDATA = json.getJSONObject("MESSAGE").getJSONArray("CONTACT_LIST");
                                    getCustomerContactArrayList = new ArrayList<>();
                                    // When the response holds no contacts, the list stays empty,
                                    // with no placeholder.
                                    if (SUCCESSARRAYDATA.length() > 0) {
                                        TGMA_CUST_CONT tgma_cust_cont = new TGMA_CUST_CONT();
                                        tgma_cust_cont.setCCONT_FNAME("Select Contact Name");
                                        tgma_cust_cont.setCCONT_PHONE("");
                                        tgma_cust_cont.setCCONT_EMAIL("");
                                        tgma_cust_cont.setCONTACT_ID("");
                                        getCustomerContactArrayList.add(tgma_cust_cont);
                                    }
                                    for (int i = 0; i < SUCCESSARRAYDATA.length(); i++) {
                                        JSONObject accessObject = SUCCESSARRAYDATA.getJSONObject(i);
                                        TGMA_CUST_CONT tgma_cust_cont = new TGMA_CUST_CONT();
                                        tgma_cust_cont.setCCONT_FNAME(accessObject.getString("CONTACT_NAME"));
                                        tgma_cust_cont.setCCONT_PHONE(accessObject.getString("PHONE"));
                                        tgma_cust_cont.setCCONT_EMAIL(accessObject.getString("EMAIL"));
                                        tgma_cust_cont.setCONTACT_ID(accessObject.getString("CONTACT_ID"));
                                        tgma_cust_cont.setCONTACTOWNER(accessObject.getString("CONTACT_OWNER"));
                                        getCustomerContactArrayList.add(tgma_cust_cont);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
            AppSingleton.getInstance(context).addToRequestQueue(objectRequest, "DisplayEquipments");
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

    //Converting 24-hour to 12 hour format
    private String timeConversion(String time) {
        String finalAMRM;
        try {
            // Pattern "HH:mm" parses unpadded input too, so "9:7" becomes 09:07 and formats as
            // "09:07 AM".
            SimpleDateFormat d = new SimpleDateFormat("HH:mm");
            finalAMRM = new SimpleDateFormat("hh:mm a").format(d.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure, this message text is returned and ends up shown in the time
            // field and sent as SCHEDULED_TIME.
            finalAMRM = "Error in Time Conversion";
        }

        return finalAMRM;
    }

    /**
     * Returns date plus i days as MM/dd/yyyy. DAY_OF_YEAR addition rolls over months and years;
     * for example, day 30 of a 31-day month plus 3 gives day 2 of the next month. If date does not
     * parse, the calendar stays at the current moment and the days are added to today.
     */
    public static String addDay(String date, int i) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(fmt.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.DAY_OF_YEAR, i);
        SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy");
        return mdformat.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Shows the loader and POSTs the activity JSON. On success it sets result code 131 and shows a
     * dialog that closes the screen. On any failure it shows "Something Went Wrong". Both submit
     * buttons are turned back on in every outcome.
     */
    public void insertUpdateActivityData(String url, JSONObject jObject) {
        AVdialog = new AVLoadingIndicatorDialogForMap(ScheduleCreateNewActivityNew.this);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, jObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String complete_data = response.toString();
                            // The response is logged in 1000-character pieces. For a
                            // 2500-character response loop_count is 2, giving pieces 0–1000,
                            // 1000–2000 and 2000–end.
                            int loop_count = complete_data.length() / 1000;
                            for (int i = 0; i <= loop_count; i++) {
                                int max = 1000 * (i + 1);
                                if (max >= complete_data.length()) {
                                    Log.v("Complete JSON - ", complete_data.substring(1000 * i));
                                } else {
                                    Log.v("Complete JSON - ", complete_data.substring(1000 * i, max));
                                }
                            }

                            // Unlike the GET calls, success here is read from RESULT.MESSAGE being
                            // the exact text "Success", not from a SUCCESS code.
                            JSONObject json = response.getJSONObject("RESULT");
                            String isSuccess = json.getString("MESSAGE");
                            if (isSuccess.equals("Success")) {
                                Intent data = new Intent();
                                // The result is set before the dialog, so the caller receives code
                                // 131 when the screen finishes after OK.
                                setResult(131, data);
                                if (insertUpdate.equals("IN")) {
                                    customAlertDialogSuccessMessage("Activity Created Successfully");
                                } else if (insertUpdate.equals("UP")) {
                                    customAlertDialogSuccessMessage("Activity Updated Successfully");
                                }
                                btn_submit.setEnabled(true);
                                btn_submit.setAlpha(1f);

                                btn_submit1.setEnabled(true);
                                btn_submit1.setAlpha(1f);

                            } else {
                                // Any other MESSAGE, including a server error text, gets the same
                                // generic alert, and the screen stays open for another try.
                                JalnevoConstants.customAlertDialog("Something Went Wrong", ScheduleCreateNewActivityNew.this);
                                btn_submit.setEnabled(true);
                                btn_submit.setAlpha(1f);

                                btn_submit1.setEnabled(true);
                                btn_submit1.setAlpha(1f);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JalnevoConstants.customAlertDialog("Something Went Wrong", ScheduleCreateNewActivityNew.this);
                            btn_submit.setEnabled(true);
                            btn_submit.setAlpha(1f);

                            btn_submit1.setEnabled(true);
                            btn_submit1.setAlpha(1f);
                        }
                        if (AVdialog != null) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        JalnevoConstants.customAlertDialog("Something Went Wrong", ScheduleCreateNewActivityNew.this);
                        btn_submit.setEnabled(true);
                        btn_submit.setAlpha(1f);

                        btn_submit1.setEnabled(true);
                        btn_submit1.setAlpha(1f);
                        if (AVdialog != null) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }

                    }
                }
        ) {
            // Marks the body as UTF-8 JSON for the server.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // A 5000 ms timeout with zero retries means the POST is sent once. A timeout reports an
        // error rather than resending the activity.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 2.0f));

        // Sent through addToRequestQueue1, unlike the GET calls, which use addToRequestQueue with
        // a tag.
        AppSingleton.getInstance(ScheduleCreateNewActivityNew.this).addToRequestQueue1(objectRequest);
    }

    /**
     * Success dialog that cannot be dismissed by back or outside taps; its OK button closes the
     * dialog and finishes the screen.
     */
    public void customAlertDialogSuccessMessage(String messageDetail) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(messageDetail);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alertDialog.show();
    }

    //Note Create Dialogue
    public void openDialog(View v, final TextView txtview, String txtTitle, int lengthSize) {

        // Opens an edit dialog for any TextView. The text is prefilled, capped at lengthSize
        // characters, and copied back only on submit. The dialog field keeps a reference only to
        // the most recently opened dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //setting custom layout to dialog
        dialog.setContentView(R.layout.add_edittext_dialog);
        // Resizes the dialog when the keyboard shows, so the edit box and buttons stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        TextView txtTitle1 = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog.findViewById(R.id.txt_dialog_message);
        txtTitle1.setText(txtTitle);
        // The filter applies to typing and to the prefill below, so a longer existing text would
        // be cut to lengthSize.
        txtMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthSize)});
        txtMessage.setText(txtview.getText().toString());
        Button submitDialog = (Button) dialog.findViewById(R.id.btn_dialog_submit);
        Button cancelDialog = (Button) dialog.findViewById(R.id.btn_dialog_cancel);

        submitDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String editTxtMessage = txtMessage.getText().toString();
                // Writing back to the summary view fires its TextWatcher, which updates the
                // character count.
                txtview.setText(editTxtMessage);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);
                dialog.cancel();
            }

        });
        // Cancel discards edits; the target view keeps its old text.
        cancelDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);
                dialog.cancel();
                dialog.dismiss();
            }

        });
    }
    /**
     * Loads all customers through JalnevoConstants.getAllCustomers, sets up the autocomplete, and
     * preselects the last row whose name equals custName. If none matches, row 0 is used. It
     * stores that row's id and account data, and needs a non-empty list to act.
     */
    private void setValuesToCustomerSpinner(String custName) {
        tgma_cust_mastList = JalnevoConstants.getAllCustomers(ScheduleCreateNewActivityNew.this);
        if (tgma_cust_mastList.size() > 0) {
            // count stays 0 when no name matches, so the first customer in the list is
            // preselected.
            int count = 0;
            if (tgma_cust_mastList.size() > 0) {
                for (int k = 0; k < tgma_cust_mastList.size(); k++) {
                    if (tgma_cust_mastList.get(k).getCUST_NAME().equals(custName)) {
                        count = k;
                    }
                }
            }
            if (tgma_cust_mastList.size() > 0) {
                String[] custmerName = new String[tgma_cust_mastList.size()];
                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                    custmerName[i] = tgma_cust_mastList.get(i).getCUST_NAME();

                }
                autoCompleteCustomerName.setThreshold(1);
                ArrayList<String> object = new ArrayList<String>(Arrays.asList(custmerName));
                CustomerAutoCompleteAdapter autoArrayAdapter = new CustomerAutoCompleteAdapter(ScheduleCreateNewActivityNew.this, R.layout.autocomplete_customer_name_textview, R.id.text, object);
                autoCompleteCustomerName.setAdapter(autoArrayAdapter);
                autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(arg1.getApplicationWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String selectedPerson = (String) (parent.getItemAtPosition(pos));

                        int selectedFinalPostion = 0;
                        if (tgma_cust_mastList.size() > 0) {
                            for (int k = 0; k < tgma_cust_mastList.size(); k++) {
                                if (tgma_cust_mastList.get(k).getCUST_NAME().equals(selectedPerson)) {
                                    selectedFinalPostion = k;
                                }
                            }

                        }
                        strSelectedCutomerId = tgma_cust_mastList.get(selectedFinalPostion).getCUST_ID();

                        JalnevoConstants.selectedAccountId=tgma_cust_mastList.get(selectedFinalPostion).getACCOUNT_ID();
                        JalnevoConstants.selectedAccountOwner=tgma_cust_mastList.get(selectedFinalPostion).getEMP_NAME();
                        custAccountOwner.setText(tgma_cust_mastList.get(selectedFinalPostion).getEMP_NAME());
                        custCustomerAddress.setText(tgma_cust_mastList.get(selectedFinalPostion).getCUST_ADD());

                    }
                });
            }
            // The preset customer's id is stored right away, so a case-linked insert has CUST_ID
            // without any user pick.
            autoCompleteCustomerName.setText(tgma_cust_mastList.get(count).getCUST_NAME());
            strSelectedCutomerId = tgma_cust_mastList.get(count).getCUST_ID();
            JalnevoConstants.selectedAccountId=tgma_cust_mastList.get(count).getACCOUNT_ID();
            // The preset path takes the owner from ACCOUNT_OWNER, while a user pick takes it from
            // EMP_NAME.
            JalnevoConstants.selectedAccountOwner=tgma_cust_mastList.get(count).getACCOUNT_OWNER();
            custAccountOwner.setText(tgma_cust_mastList.get(count).getACCOUNT_OWNER());
            custCustomerAddress.setText(tgma_cust_mastList.get(count).getCUST_ADD());

        }
    }

    /**
     * Read-only dialog that shows the given text with a title. The text scrolls inside its view,
     * and the only button closes the dialog.
     */
    public void openDialog1(View v, String txtview, String txtTitle) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //setting custom layout to dialog
        dialog.setContentView(R.layout.add_textview_dialog);
        dialog.show();
        TextView txtTitle1 = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_dialog_message);
        txtTitle1.setText(txtTitle);
        // The movement method lets a long summary scroll within the fixed dialog area.
        txtMessage.setMovementMethod(new ScrollingMovementMethod());
        txtMessage.setText(txtview);
        Button cancelDialog = (Button) dialog.findViewById(R.id.btn_dialog_cancel);

        cancelDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtMessage.getWindowToken(), 0);
                dialog.cancel();
                dialog.dismiss();
            }

        });
    }
}
