/*
 * Presents a form for scheduling a new activity, either for a customer picked from the local
 * customer table or for the case held in JalnevoConstants, and posts it to the SetActivityDetails
 * web service. onCreate reads the logged-in employee id and the technician list from the local
 * SQLite database. It then requests type, status, priority, duration, follow-up and notification
 * defaults from GetCasesActivityMaster, and customer contacts from GetContactList. Spinner and
 * picker listeners copy each choice into the selected* fields, which the submit handler checks and
 * packs into a JSON body. The default spinner positions found while loading are kept in static
 * fields so the reset button can restore them.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.jalnevo.adapter.CaseContactSpinnerAdapter;
import com.jalnevo.adapter.CommonSpinnerAdapter;
import com.jalnevo.adapter.CustomerAutoCompleteAdapter;
import com.jalnevo.adapter.TechPersonSpinnserAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.ActivityDefaultDataModel;
import com.jalnevo.modal.CurrentLoggedinUser;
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

public class ScheduleCreateNewActivity extends AppCompatActivity {
    /**
     * File name of the bundled SQLite database opened through DataBaseHelper in onCreate and again
     * in initDatabaseVariables.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    /**
     * Customer rows read by setValuesToCustomerSpinner; the autocomplete list is built from their
     * names in the same order, and a picked name is mapped back to a row by searching this list.
     */
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    private DataBaseManagement dataBaseManagement;
    // The database
    private SQLiteDatabase database;
    /**
     * Show the account owner, address and route of the customer picked in the autocomplete; reset
     * clears them.
     */
    TextView custRouteName, custCustomerAddress, custAccountOwner;
    /**
     * Case header fields, filled once in onCreate from static values in JalnevoConstants; the
     * header is visible only when activityMode is not HomeScreen.
     */
    TextView textCaseNumberUpdateMode,textOpenedFromUpdateMode,textParentNameUpdateMode,textCaseSubjectUpdateMode,textOpenedDateUpdateMode,textCustomerAddressUpdateMode,textCustomerNameUpdatemode,textCaseRouteName;
    /**
     * editDialogDate shows the scheduled date as month-day-year without zero padding, and that
     * text is what goes out as SCHEDULED_DATE; editTextFollowupDate shows the zero-padded
     * MM-dd-yyyy text produced by addDay.
     */
    EditText editDialogDate, editDialogTime, editTextFollowupDate;
    Button btnActivitySubmit, btnActivityCancel, btnActivityReset;
    Spinner spinnerActivityType, spinnerStatusType, spinnerPriority, spinnerDuration, spinnerFollowupDays, spinnerCustomerContact;
    CommonSpinnerAdapter commonSpinnerAdapter;
    LinearLayout headerLayout, customerNameLayout;
    AutoCompleteTextView autoCompleteCustomerName;
    /**
     * Employee id of the logged-in user, taken from column index 3 of TGCC_LOGGEDIN_USER in
     * onCreate; addValueToTechSpinner compares against it to preselect the assignee. Being static,
     * it is shared by all instances and keeps its last value between screens.
     */
    public static String loggedinUserID="";
    CaseContactSpinnerAdapter displayContactSpinnerAdapter;
    DataBaseHelper dbOpenHelper;
    SharedPreferences preferenceShareUserDetails;
    /**
     * Credentials, company and sync values read from default SharedPreferences; the first three
     * form the query string of every web request built in this class.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", updated_Date = "", updated_Date_format = "";
    /**
     * Rebuilt before each request; every web call here reuses these two fields instead of locals,
     * so each new request overwrites the previous URL.
     */
    String commonArguments = "", urlString = "";
    /**
     * Option lists behind the activity spinners, replaced with new lists on each successful load;
     * the type, status and follow-up lists start with a placeholder row at index 0, while the
     * priority and duration lists do not.
     */
    ArrayList<ActivityDefaultDataModel> activityTypeArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityStatusArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityPriorityArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityDurationArrayList = new ArrayList<>();
    ArrayList<ActivityDefaultDataModel> activityFollowupDaysArrayList = new ArrayList<>();
    /**
     * Contacts behind spinnerCustomerContact; index 0 is the Select Contact Name placeholder
     * whenever the service returned at least one contact.
     */
    ArrayList<TGMA_CUST_CONT> getCustomerContactArrayList = new ArrayList<>();
    /**
     * Current form choices copied in by the spinner listeners and pickers; an empty string means
     * nothing chosen, and the submit handler also rejects the placeholder labels that some
     * spinners store.
     */
    String selectedTechPersonId = "", selectedActivityTypeName = "", selectedActivityStatusId = "", selectedActivityPriority = "";
    /**
     * selectedScheduledDate is year-month-day without padding, the form addDay parses;
     * selectedFollowupDays holds the REF_ID of the chosen follow-up entry, which the follow-up
     * listener reads by its last letter.
     */
    String editedActivitySubject = "", editedActivitySummary = "", strSelectedCutomerId ="", selectedScheduledDate = "", selectedScheduledTime = "", selectedDuration = "", selectedFollowupDays = "", selectedFollowupDate = "", selectedContactId = "", selectedCustomerOwner="";
    /**
     * Loading dialog shared by insertUpdateActivityData and CallAPI_GetActivityDefaultData; each
     * call creates a new dialog and overwrites this reference.
     */
    AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Technician rows behind techSpinner, with the Select Assigned To placeholder at index 0.
     */
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    /**
     * Date and time the pickers open at; set from the clock in onCreate and again on reset, not
     * updated by a pick.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private Spinner techSpinner;
    private CheckBox checkSendNotification;
    /**
     * myActivityTime keeps the first formatted time and myCheckSendNotification the server default
     * for the notify checkbox, which reset restores.
     */
    public static String myActivityTime, myActivityDate, myCheckSendNotification;
    TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    /**
     * Default spinner positions found while loading, kept so reset can reselect them; static, so
     * they stay set across instances.
     */
    public static int myTechSpinnerCount, mySpinnerStatusTypeCount, mySpinnerPriorityCount, mySpinnerDurationCount;
    /**
     * Value of the ActivityCall extra; HomeScreen means the user picks a customer on this screen,
     * and any other value means the activity is tied to the case described in JalnevoConstants.
     */
    String activityMode="";
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    /**
     * Builds the form in a fixed order: the logged-in employee id is read before
     * addValueToTechSpinner preselects the assignee, the database is reopened by
     * initDatabaseVariables before further queries, and the pickers get today's date and time
     * before the defaults request goes out. The last step branches on activityMode to show either
     * the customer search or the case header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_new);
        try {
            // This handle is used only to read the logged-in user and is closed again at the end
            // of the try block.
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);
            Cursor cursor = database.rawQuery("Select * from TGCC_LOGGEDIN_USER", null);

            HashMap<String, String> wp = new HashMap<String, String>();
            cursor.moveToFirst();
            // Every row overwrites EMP_ID, so with several rows the id from the last row wins;
            // with no rows loggedinUserID keeps its previous value.
            while(!cursor.isAfterLast()){
                wp.put("EMP_ID",cursor.getString(3));
                cursor.moveToNext();
                loggedinUserID = wp.get("EMP_ID");
            } cursor.close();
            // Closes the handle just used; initDatabaseVariables opens a fresh one before the
            // technician and customer queries run.
            database.close();
            cursor.close();

        }catch (Exception e){
            e.printStackTrace();
        }
        // Shows the up arrow, which onOptionsItemSelected handles by finishing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preferences fall back to empty strings, which then go into the request URLs as
        // empty parameters.
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        updated_Date = preferenceShareUserDetails.getString("PhoneSyncDateTime_CM", "");
        // Encoded so the stored format text can sit inside a URL query.
        updated_Date_format = Uri.encode(preferenceShareUserDetails.getString("DBDateTime_FORMAT", ""));

        // Read before any equals call on activityMode; the value decides which customer source,
        // header and payload fields are used.
        activityMode = getIntent().getStringExtra("ActivityCall");
        headerLayout = findViewById(R.id.activity_header_activity);
        autoCompleteCustomerName = findViewById(R.id.auto_complete_customer_name);
        customerNameLayout = findViewById(R.id.customer_name_layout);
        checkSendNotification = (CheckBox) findViewById(R.id.checkboxSendNotification);
        strSelectedCutomerId ="";

        // Reopens the database closed above; addValueToTechSpinner and setValuesToCustomerSpinner
        // both query through this new handle.
        initDatabaseVariables();

        textCaseNumberUpdateMode = (TextView)findViewById(R.id.textCaseNumber);
        textOpenedFromUpdateMode = (TextView)findViewById(R.id.textOpenedFrom);
        textParentNameUpdateMode = (TextView)findViewById(R.id.textParentName);
        textCaseSubjectUpdateMode = (TextView)findViewById(R.id.textCaseSubject);
        textOpenedDateUpdateMode = (TextView)findViewById(R.id.textOpenedDate);
        textCustomerAddressUpdateMode = (TextView)findViewById(R.id.textCustomerAddress);
        textCustomerNameUpdatemode = (TextView)findViewById(R.id.textCustomerName);
        textCaseRouteName = (TextView)findViewById(R.id.textCaseRouteName);

        // Case details are read from static JalnevoConstants values; in HomeScreen mode the header
        // holding them is hidden.
        textCustomerAddressUpdateMode.setText(JalnevoConstants.STR_CUSTOMER_ADDRESS);
        textCaseNumberUpdateMode.setText(JalnevoConstants.selectedBugNumber);
        textOpenedFromUpdateMode.setText(JalnevoConstants.STR_OPEN_FROM);
        textParentNameUpdateMode.setText(JalnevoConstants.STR_PARENT_NAME);
        textCaseSubjectUpdateMode.setText(JalnevoConstants.STR_SUBJECT_NAME);
        textCustomerNameUpdatemode.setText(JalnevoConstants.STR_CUSTOMER_NAME);
        textOpenedDateUpdateMode.setText(JalnevoConstants.STR_CASE_DATE);
        textCaseRouteName.setText( JalnevoConstants.selectedRouteName);

        custAccountOwner = (TextView) findViewById(R.id.textSelected_account_Name);
        custCustomerAddress = (TextView) findViewById(R.id.textSelectedCustomer_address);
        custRouteName = (TextView) findViewById(R.id.textSelectedCustomerRouteName);

        techSpinner = (Spinner) findViewById(R.id.dialog_spinner_assigned_to);
        spinnerActivityType = (Spinner) findViewById(R.id.spinner_activity_type);
        spinnerStatusType = (Spinner) findViewById(R.id.spinner_activity_status);
        spinnerPriority = (Spinner) findViewById(R.id.spinner_activity_priority);
        spinnerDuration = (Spinner) findViewById(R.id.spinner_activity_duration);
        spinnerFollowupDays = (Spinner) findViewById(R.id.spinner_activity_followup_days);
        spinnerCustomerContact = (Spinner) findViewById(R.id.spinner_customer_contact_name);
        editTextFollowupDate = (EditText) findViewById(R.id.add_activity_followup_date);
        btnActivitySubmit = (Button) findViewById(R.id.btn_activity_submit);
        btnActivityCancel = (Button) findViewById(R.id.btn_activity_canel);
        btnActivityReset = (Button) findViewById(R.id.btn_activity_reset);

        addValueToTechSpinner(techSpinner);   // Setting value to technical person


        //getting date & time
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        editDialogDate = (EditText) findViewById(R.id.add_activity_date);
        // Calendar months are zero-based, so one is added; the text shows month-day-year while
        // selectedScheduledDate keeps year-month-day for addDay, e.g. month index 4 and day 7 show
        // as 5-7-year and store year-5-7.
        editDialogDate.setText((mMonth+1) + "-" + mDay + "-" + mYear);
        editTextFollowupDate.setText("");
        selectedScheduledDate = mYear+"-"+(mMonth+1)+"-"+mDay;
        editDialogDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog opens at mYear, mMonth, mDay, which hold the values from onCreate or
                // the last reset, not the last picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ScheduleCreateNewActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Text and stored value are updated together, so the submitted
                                // date and the base used for follow-up dates agree.
                                editDialogDate.setText((monthOfYear + 1) + "-" + dayOfMonth + "-" + year);
                                int newMonth = monthOfYear+1;
                                selectedScheduledDate = year+"-"+newMonth+"-"+dayOfMonth;
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Hour of day in the 0 to 23 range, as timeConversion expects.
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        editDialogTime = (EditText) findViewById(R.id.add_activity_time);
        // Builds an unpadded H:m string such as 14:5, which timeConversion turns into 02:05 PM.
        String finalConvertedTime = timeConversion(mHour + ":" + mMinute);
        myActivityTime = finalConvertedTime;
        selectedScheduledTime = finalConvertedTime;
        editDialogTime.setText(finalConvertedTime);
        editDialogTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimePickerDialog mTimePicker;
                // The final false asks for a 12-hour clock; the picked time goes through the same
                // conversion, so the stored value stays in hh:mm a form.
                mTimePicker = new TimePickerDialog(ScheduleCreateNewActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String secondFinal = timeConversion(selectedHour + ":" + selectedMinute);
                        editDialogTime.setText(secondFinal);
                        selectedScheduledTime = secondFinal;
                    }
                }, mHour, mMinute, false);//No 24hrs Format false, yes 24hrs true
                mTimePicker.show();
            }
        });


        final EditText editDialogSubject = (EditText) findViewById(R.id.dialog_activity_subject);
        // Adds the Next action to the options already set, so the keyboard moves focus on to the
        // following field.
        editDialogSubject.setImeOptions(editDialogSubject.getImeOptions() | EditorInfo.IME_ACTION_NEXT);

        final EditText editDialogContactPhone = (EditText) findViewById(R.id.dialog_add_activity_contact_phone);
        editDialogContactPhone.setImeOptions(editDialogContactPhone.getImeOptions() | EditorInfo.IME_ACTION_NEXT);

        final EditText editDialogContactEmail = (EditText) findViewById(R.id.dialog_add_activity_contact_email);
        editDialogContactEmail.setImeOptions(editDialogContactEmail.getImeOptions() | EditorInfo.IME_ACTION_NEXT);

        final EditText editDialogContactSummary = (EditText) findViewById(R.id.dialog_add_activity_summary);
        // Done rather than Next, since the summary is the last text field.
        editDialogContactSummary.setImeOptions(editDialogContactSummary.getImeOptions() | EditorInfo.IME_ACTION_DONE);

        // Counter view kept up to date by the watcher on the summary field.
        final TextView txtSummaryCount = (TextView) findViewById(R.id.txtSummaryCountNew);

        editDialogContactSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int length) {
                // Shows the current length over 1000, e.g. 250 typed characters give 250 / 1000;
                // at exactly 1000 characters the counter is left unchanged and a toast warns
                // instead.
                if(charSequence.length()!=1000){
                    String summaryLength = String.valueOf(editDialogContactSummary.length());
                    txtSummaryCount.setText(summaryLength+ " / 1000");
                }
                if(charSequence.length() == 1000){
                    Toast.makeText(ScheduleCreateNewActivity.this, "Maximum 1000 Characters allowed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        techSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes techPersonArray directly, so the adapter must be built from
                // this same list; the placeholder at 0 yields the id Select Assigned To, which
                // submit rejects.
                String myText = techPersonArray.get(position).getEMP_NAME();
                selectedTechPersonId = techPersonArray.get(position).getEMP_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerActivityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The type is sent by name rather than id; the placeholder name Select Activity
                // Type fails the submit check.
                selectedActivityTypeName = activityTypeArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerStatusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String myText = activityStatusArrayList.get(position).getREF_NAME();
                // Status is sent by REF_ID; the placeholder's empty id fails the submit check.
                selectedActivityStatusId = activityStatusArrayList.get(position).getREF_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Priority has no placeholder row, so whatever row is selected, the marked default
                // after loading, is sent.
                selectedActivityPriority = activityPriorityArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String myText = activityDurationArrayList.get(position).getREF_NAME();
                // Duration is sent by REF_NAME; with no placeholder it becomes non-empty as soon
                // as the adapter selects a row.
                selectedDuration = activityDurationArrayList.get(position).getREF_NAME();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerFollowupDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String myText = activityFollowupDaysArrayList.get(position).getREF_NAME();
                // The last letter of the REF_ID decides how the follow-up date is derived; the
                // base is selectedScheduledDate, not the date text on screen.
                selectedFollowupDays = activityFollowupDaysArrayList.get(position).getREF_ID();
                if (selectedFollowupDays.endsWith("D")) {
                    // Strips every D and parses the rest, so an id of 3D adds three days; addDay
                    // rolls over months and years, e.g. day 28 of a 30-day month plus 5 gives day
                    // 3 of the next month. Any other non-digit left in the id makes parseInt
                    // throw.
                    int intFollowupDays = Integer.parseInt(selectedFollowupDays.replace("D", ""));
                    mylog("intFollowupDays", "" + intFollowupDays);
                    String dateInString = selectedScheduledDate;
                    mylog("MyNewFormat", dateInString + " - " + intFollowupDays);
                    String newDate = addDay(dateInString, intFollowupDays);
                    selectedFollowupDate = newDate;
                    editTextFollowupDate.setText(newDate);
                } else if (selectedFollowupDays.endsWith("H")) {
                     String dateInString = selectedScheduledDate;
                    // Hour-based entries keep the follow-up on the scheduled day itself, only
                    // reformatted to MM-dd-yyyy.
                    String newDate = addDay(dateInString, 0);
                    selectedFollowupDate = newDate;
                    editTextFollowupDate.setText(newDate);
                } else if (myText.equals("Select follow up days")) {
                    selectedFollowupDays = "";
                    selectedFollowupDate = "";
                    editTextFollowupDate.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinnerCustomerContact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row is recognised by its first-name text; choosing it clears the
                // contact id, phone and email.
                if (!getCustomerContactArrayList.get(position).getCCONT_FNAME().equals("Select Contact Name")) {
                    String myText = getCustomerContactArrayList.get(position).getCONTACT_ID();
                    String contactPhone = getCustomerContactArrayList.get(position).getCCONT_PHONE();
                    String contactEmail = getCustomerContactArrayList.get(position).getCCONT_EMAIL();
                    // The owner is sent as CONTACT_OWNER in the submit payload.
                    selectedCustomerOwner = getCustomerContactArrayList.get(position).getCONTACTOWNER();
                    Log.e("TESTER",""+selectedCustomerOwner);
                    editDialogContactPhone.setText(contactPhone);
                    editDialogContactEmail.setText(contactEmail);
                    // Phone and email are copied into their text fields so the user sees them, but
                    // only this id is sent for the contact.
                    selectedContactId = getCustomerContactArrayList.get(position).getCONTACT_ID();
                } else {
                    selectedContactId = "";
                    editDialogContactPhone.setText("");
                    editDialogContactEmail.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Submit checks the form, builds the JSON body for SetActivityDetails and hands it to
        // insertUpdateActivityData; each failed check shows one alert and sends nothing.
        btnActivitySubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
//When Add activity is clicked from customer Home Activity
                boolean isEmpty = activityMode.equals("HomeScreen") && strSelectedCutomerId.isEmpty();
                // Only HomeScreen mode needs a customer picked here; in case mode the customer
                // comes from JalnevoConstants, so isEmpty is false.
                if (!isEmpty) {
                    editedActivitySubject = editDialogSubject.getText().toString();
                    editedActivitySummary = editDialogContactSummary.getText().toString();
                    // All of assignee, type, status, subject, date, time and duration must be set
                    // and not placeholders; priority, follow-up, contact, notification and summary
                    // are optional.
                    if (!selectedTechPersonId.isEmpty() && !selectedTechPersonId.equals("Select Assigned To")
                            && !selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Activity Type")
                            && !selectedActivityStatusId.isEmpty() && !selectedActivityStatusId.equals("Select Activity Status")
                            && !editedActivitySubject.isEmpty() && !selectedScheduledDate.isEmpty() && !selectedScheduledTime.isEmpty() && !selectedDuration.isEmpty()) {

                        try {
                            JSONObject jsonBodyCreateCase = new JSONObject();

                            jsonBodyCreateCase.put("USERNAME", prefUserId);

                            // HomeScreen activities carry the picked customer with an empty
                            // RELATED_TO; otherwise the case number and case customer go out with
                            // RELATED_TO set to CAS.
                            if (activityMode.equals("HomeScreen")) {
                                jsonBodyCreateCase.put("RELATED_TO", "");
                                jsonBodyCreateCase.put("CUST_ID", strSelectedCutomerId);
                            } else {
                                jsonBodyCreateCase.put("BUGNUMBER", JalnevoConstants.selectedBugNumber);
                                jsonBodyCreateCase.put("CUST_ID", JalnevoConstants.selectedCustomerId);
                                jsonBodyCreateCase.put("RELATED_TO", "CAS");

                            }
                            // Empty TASK_ID, TASK_OWNER and STATUS, and FLAG_STATUS IN, are fixed
                            // in every request built here.
                            jsonBodyCreateCase.put("TASK_ID", "");
                            jsonBodyCreateCase.put("TASK_OWNER", "");
                            jsonBodyCreateCase.put("ASSIGNEDTO", selectedTechPersonId);
                            jsonBodyCreateCase.put("ACTIVITY_TYPE", selectedActivityTypeName);
                            jsonBodyCreateCase.put("ACTIVITY_STATUS_ID", selectedActivityStatusId);
                            jsonBodyCreateCase.put("PRIORITY", selectedActivityPriority);
                            jsonBodyCreateCase.put("SUBJECT", editedActivitySubject);
                            // The scheduled date is sent in the unpadded month-day-year display
                            // form, while FOLLOWUP_DATE is sent in the padded MM-dd-yyyy form from
                            // addDay.
                            jsonBodyCreateCase.put("SCHEDULED_DATE", editDialogDate.getText().toString());
                            // hh:mm a text from timeConversion, such as 02:05 PM.
                            jsonBodyCreateCase.put("SCHEDULED_TIME", selectedScheduledTime);
                            jsonBodyCreateCase.put("DURATION", selectedDuration);
                            jsonBodyCreateCase.put("FOLLOWUP_DAYS", selectedFollowupDays);
                            jsonBodyCreateCase.put("FOLLOWUP_DATE", editTextFollowupDate.getText().toString());
                            jsonBodyCreateCase.put("CONTACT_ID", selectedContactId);
                            jsonBodyCreateCase.put("DESCRIPTION", editedActivitySummary);
                            // The checkbox state is sent as Y or N.
                            if (checkSendNotification.isChecked()) {
                                jsonBodyCreateCase.put("SENDNOTIFY", "Y");
                            } else {
                                jsonBodyCreateCase.put("SENDNOTIFY", "N");
                            }
                            jsonBodyCreateCase.put("STATUS", "");
                            jsonBodyCreateCase.put("FLAG_STATUS", "IN");
                            jsonBodyCreateCase.put("CONTACT_OWNER", selectedCustomerOwner);
                            Log.e("APIURL", selectedCustomerOwner);
                            // Credentials travel in the query string; the JSON body carries only
                            // the activity.
                            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName;
                            String apiUrl = Constants.baseURL + "SetActivityDetails?" + commonArguments;
                            // Password is masked before logging
                            Log.e("APIURL", apiUrl.replaceAll("userPassword=[^&]*", "userPassword=****"));
                            // The response, the result dialogs and closing the screen are all
                            // handled in the callbacks of insertUpdateActivityData.
                            insertUpdateActivityData(apiUrl, jsonBodyCreateCase);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (!selectedTechPersonId.isEmpty() && !selectedTechPersonId.equals("Select Assigned To")) {
                        if (!selectedActivityTypeName.isEmpty() && !selectedActivityTypeName.equals("Select Activity Type")) {
                            if (!selectedActivityStatusId.isEmpty() && !selectedActivityStatusId.equals("Select Activity Status")) {
                                if(selectedScheduledDate.isEmpty()){
                                    customAlertDialog("Pick Schedule Date");
                                }else if(selectedScheduledTime.isEmpty()){
                                    customAlertDialog("Pick Schedule Time");
                                }else if(selectedDuration.isEmpty()){
                                    customAlertDialog("Select Duration");
                                }else if(editedActivitySubject.isEmpty()){
                                    customAlertDialog("Subject Field Should not be Empty");
                                }
                            } else {
                                customAlertDialog("Select Activity Status");
                            }
                        } else {
                            customAlertDialog("Select Activity Type");
                        }

                    } else {
                        customAlertDialog("Select Assigned To");
                    }
                } else {
                    // HomeScreen mode with no customer picked from the autocomplete.
                    customAlertDialog("Select Customer Name to proceed");
                }
            }
        });

        btnActivityCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishes without calling setResult.
                ScheduleCreateNewActivity.this.finish();
            }
        });
        btnActivityReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset moves date and time back to now and also updates mYear, mMonth, mDay,
                // mHour and mMinute, so the pickers open there too.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                editDialogDate.setText((mMonth+1) + "-" + mDay + "-" + mYear);
                editTextFollowupDate.setText("");
                selectedScheduledDate = mYear+"-"+(mMonth+1)+"-"+mDay;

                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                String finalConvertedTime = timeConversion(mHour + ":" + mMinute);
                selectedScheduledTime = finalConvertedTime;
                editDialogTime.setText(finalConvertedTime);

                // Reselects the defaults saved while loading: the logged-in technician, and the
                // server-marked status, priority and duration; the type spinner goes back to its
                // placeholder.
                techSpinner.setSelection(myTechSpinnerCount);
                editDialogSubject.setText("");

                autoCompleteCustomerName.setText("");

                // When this changes the selection, the follow-up and contact listeners see their
                // placeholders and clear the stored follow-up values and contact id; the text
                // fields are also cleared here directly.
                spinnerFollowupDays.setSelection(0);
                editTextFollowupDate.setText("");

                spinnerCustomerContact.setSelection(0);
                editDialogContactPhone.setText("");
                editDialogContactEmail.setText("");
                editDialogContactSummary.setText("");

                // Restores the server default for notification saved during loading; if no
                // NotifyEmail Email entry arrived the value is null and the box is left unchecked.
                if("Y".equals(myCheckSendNotification)) {
                    checkSendNotification.setChecked(true);
                }else{
                    checkSendNotification.setChecked(false);
                }

                spinnerStatusType.setSelection(mySpinnerStatusTypeCount);
                spinnerPriority.setSelection(mySpinnerPriorityCount);
                spinnerDuration.setSelection(mySpinnerDurationCount);
                spinnerActivityType.setSelection(0);

                custAccountOwner.setText("");
                custCustomerAddress.setText("");
                custRouteName.setText("");
                autoCompleteCustomerName.setFocusable(true);

            }
        });

        // The defaults request is sent once per onCreate and adds AssignedTo set to the user name.
        commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&AssignedTo=" + prefUserId;
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;
        // Runs asynchronously; the activity spinners have no options until the response arrives.
        CallAPI_GetActivityDefaultData(urlString, ScheduleCreateNewActivity.this);


        if (activityMode.equals("HomeScreen")) {
            headerLayout.setVisibility(View.GONE);
            customerNameLayout.setVisibility(View.VISIBLE);
            // The customer search is filled from the local table; contacts are requested only
            // after a customer is picked.
            setValuesToCustomerSpinner();
        } else {
            customerNameLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            // In case mode the contact list is requested at once, with the case's customer id as
            // accountId and JalnevoConstants.selectedAccountId as accountowner.
            commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&accountId=" + JalnevoConstants.selectedCustomerId + "&accountowner=" + JalnevoConstants.selectedAccountId;
            urlString = Constants.baseURL + "GetContactList?" + commonArguments;
            CallAPI_GetContactDetails(urlString, ScheduleCreateNewActivity.this);
        }

    }

    /**
     * Loads each customer whose STATUS is not X into tgma_cust_mastList and wires the name
     * autocomplete; picking a name fills the customer fields, stores the account in
     * JalnevoConstants and requests that account's contacts. It needs the database handle opened
     * by initDatabaseVariables.
     */
    private void setValuesToCustomerSpinner() {

        // distinct applies to the whole selected column set, so one name can appear more than once
        // when the other columns differ.
        Cursor mCursor = database.rawQuery("Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD,ROUTE_NAME from TGMA_CUST_MAST where STATUS!='X'", null);
        mCursor.moveToFirst();
        while(mCursor.isAfterLast() == false) {
            TGMA_CUST_MAST tgma_cust_mast = new TGMA_CUST_MAST();
            tgma_cust_mast.setCUST_NAME(mCursor.getString(mCursor
                    .getColumnIndex("CUST_NAME")));
            tgma_cust_mast.setACCOUNT_ID(mCursor.getString(mCursor
                    .getColumnIndex("ACCOUNT_ID")));
            tgma_cust_mast.setCUST_ID(mCursor.getString(mCursor
                    .getColumnIndex("CUST_ID")));
            tgma_cust_mast.setACCOUNT_OWNER(mCursor.getString(mCursor
                    .getColumnIndex("ACCOUNT_OWNER")));
            tgma_cust_mast.setADDRESS_ID(mCursor.getString(mCursor
                    .getColumnIndex("ADDRESS_ID")));
            tgma_cust_mast.setCUST_CITY(mCursor.getString(mCursor
                    .getColumnIndex("CUST_CITY")));
            tgma_cust_mast.setCUST_ADD(mCursor.getString(mCursor
                    .getColumnIndex("CUST_ADD")));
            tgma_cust_mast.setROUTE_NAME(mCursor.getString(mCursor
                    .getColumnIndex("ROUTE_NAME")));

            tgma_cust_mastList.add(tgma_cust_mast);
            mCursor.moveToNext();
        }
        mCursor.close();
        // With no rows the autocomplete gets no adapter and no click listener, so no customer can
        // be picked and submit keeps asking for one.
        if (tgma_cust_mastList.size() > 0) {
            String[] array = new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                array[i] = tgma_cust_mastList.get(i).getCUST_NAME();
            }

            // Suggestions begin after one typed character.
            autoCompleteCustomerName.setThreshold(1);
            ArrayList<String> list = new ArrayList<>(Arrays.asList(array));
            CustomerAutoCompleteAdapter adapter = new CustomerAutoCompleteAdapter(ScheduleCreateNewActivity.this, R.layout.autocomplete_customer_name_textview, R.id.text, list);
            autoCompleteCustomerName.setAdapter(adapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    try {
                        // Toggles the soft keyboard after a pick; any failure is only printed.
                        InputMethodManager imm = (InputMethodManager) getSystemService(ScheduleCreateNewActivity.INPUT_METHOD_SERVICE);
                        if (null != imm) {
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Maps the picked text back to a row: the last row with exactly that name
                    // wins, and index 0 is used if no name matches.
                    int mm = 0;
                    String itemString = (String) parent.getItemAtPosition(position);
                    if (tgma_cust_mastList.size() > 0) {
                        for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                            if (tgma_cust_mastList.get(i).getCUST_NAME().equals(itemString)) {
                                mm = i;
                            }
                        }
                    }
                    // These values drive the HomeScreen submit and the contact request below; the
                    // account id and owner are also written to the shared static JalnevoConstants.
                    strSelectedCutomerId = tgma_cust_mastList.get(mm).getCUST_ID();
                    JalnevoConstants.selectedAccountId = tgma_cust_mastList.get(mm).getACCOUNT_ID();
                    JalnevoConstants.selectedAccountOwner = tgma_cust_mastList.get(mm).getACCOUNT_OWNER();

                    custAccountOwner.setText(tgma_cust_mastList.get(mm).getACCOUNT_OWNER());
                    custCustomerAddress.setText( tgma_cust_mastList.get(mm).getCUST_ADD());
                    custRouteName.setText(tgma_cust_mastList.get(mm).getROUTE_NAME());
                    // Here accountId is the ACCOUNT_ID and accountowner the ACCOUNT_OWNER of the
                    // picked row; each new pick requests and replaces the contact list.
                    commonArguments = "userName=" + prefUserId + "&userPassword=" + Uri.encode(prefUserPassword) + "&companyAcro=" + prefCompanyName + "&accountId=" + JalnevoConstants.selectedAccountId + "&accountowner=" + JalnevoConstants.selectedAccountOwner;
                    urlString = Constants.baseURL + "GetContactList?" + commonArguments;
                    CallAPI_GetContactDetails(urlString, ScheduleCreateNewActivity.this);
                }
            });
        }
    }

    /**
     * Posts the activity JSON while a loading dialog that outside touches cannot close stays up. A
     * RESULT.MESSAGE of Success sets result code 131 for the caller and shows the success dialog,
     * whose OK finishes the screen; any other message, or a Volley error, shows a generic failure
     * alert and keeps the form filled for another try.
     */
    public void insertUpdateActivityData(String url, JSONObject jsonObjectBody) {
        AVdialog = new AVLoadingIndicatorDialogForMap(ScheduleCreateNewActivity.this);
        // A transparent background and zero dim leave only the indicator drawn over the form.
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, jsonObjectBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jsonObjectResut = response.getJSONObject("RESULT");
                            String strMessage = jsonObjectResut.getString("MESSAGE");

                            // Only the exact text Success counts; a response missing RESULT or
                            // MESSAGE throws JSONException, which is only printed, and the dialog
                            // is still dismissed below.
                            if (strMessage.equals("Success")) {
                                Intent returnIntent = new Intent();
                                // The result is set before the dialog, so it is in place when the
                                // success dialog finishes the activity.
                                ScheduleCreateNewActivity.this.setResult(131, returnIntent);
                                customAlertDialogSuccessMessage("Activity Created Successfully");
                            } else {
                                customAlertDialog("Something Went Wrong");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                // Network, timeout and HTTP errors all give the same alert; the form keeps its
                // values so the user can submit again.
                customAlertDialog("Something Went Wrong");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 5000 ms timeout, zero retries and a backoff multiplier of 2.0, so a slow server yields
        // one error callback rather than a repeated POST.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 2.0f));
        AppSingleton.getInstance(ScheduleCreateNewActivity.this).addToRequestQueue1(req);
    }

    /**
     * Parses a yyyy-MM-dd date, adds days and returns it as zero-padded MM-dd-yyyy; month and day
     * without leading zeros still parse because the fields are split by the dashes. If parsing
     * fails the calendar keeps the current time, so the result is today plus days; negative days
     * move back.
     */
    public static String addDay(String dateInString, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("MM-dd-yyyy").format(new Date(c.getTimeInMillis()));
    }

    /**
     * Fetches reference data and fills the type, status, priority, duration and follow-up
     * spinners, presetting the notify checkbox from the NotifyEmail entry. A loading dialog covers
     * the screen until the response, an error or the offline check closes it. Rows marked Y become
     * the selected defaults, and their positions are saved in the static counts used by reset.
     */
    public void CallAPI_GetActivityDefaultData(String url,final Context context) {

        AVdialog = new AVLoadingIndicatorDialogForMap(context);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);

        AVdialog.show();

        // Password is masked before logging
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.replaceAll("userPassword=[^&]*", "userPassword=****")));

        // Offline, nothing is queued; the dialog is closed and a toast is posted on the main
        // looper.
        if (isNetworkAvailable(context)) {

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    JSONObject jsonObjResult = null;
                    String success = "";
                    JSONObject msgObj = null;

                    try {
                        jsonObjResult = response.getJSONObject("RESULT");
                        success = jsonObjResult.getString("SUCCESS");

                        // Only SUCCESS equal to 0 fills the lists; any other value just closes the
                        // dialog.
                        if (success.equals("0")) {
                            msgObj = jsonObjResult.getJSONObject("MESSAGE");
                            JSONArray jsonArray = msgObj.getJSONArray("CASE_ITEMS");

                            // New lists on each load, so a second load does not append duplicates.
                            activityTypeArrayList = new ArrayList<>();
                            activityStatusArrayList = new ArrayList<>();
                            activityPriorityArrayList = new ArrayList<>();
                            activityDurationArrayList = new ArrayList<>();
                            activityFollowupDaysArrayList = new ArrayList<>();

                            //for Select Activity Type
                            ActivityDefaultDataModel activityDefaultDataModelDefaultType = new ActivityDefaultDataModel();
                            activityDefaultDataModelDefaultType.setREF_ID("");
                            activityDefaultDataModelDefaultType.setREF_NAME("Select Activity Type");
                            activityTypeArrayList.add(activityDefaultDataModelDefaultType);
                            //for Select Activity Status
                            ActivityDefaultDataModel activityDefaultDataModelDefaultStatus = new ActivityDefaultDataModel();
                            activityDefaultDataModelDefaultStatus.setREF_ID("");
                            activityDefaultDataModelDefaultStatus.setREF_NAME("Select Activity Status");
                            // The placeholder gets N because the default scan below calls equals
                            // on every row's DEFAULT_VALUE.
                            activityDefaultDataModelDefaultStatus.setDEFAULT_VALUE("N");
                            activityStatusArrayList.add(activityDefaultDataModelDefaultStatus);
                            //for Select followup days
                            ActivityDefaultDataModel activityDefaultDataModelDefaultFollowupStatus = new ActivityDefaultDataModel();
                            activityDefaultDataModelDefaultFollowupStatus.setREF_ID("");
                            activityDefaultDataModelDefaultFollowupStatus.setREF_NAME("Select follow up days");
                            activityFollowupDaysArrayList.add(activityDefaultDataModelDefaultFollowupStatus);

                            // Each item is routed by REF_TYPE and items of other types are
                            // ignored; a missing REF_TYPE, REF_ID, REF_NAME or, where read,
                            // DEFAULT_VALUE throws JSONException, which ends the parse before any
                            // adapter is set.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonOBJECTEquipments = jsonArray.getJSONObject(i);
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("ActivityType")) {
                                    ActivityDefaultDataModel activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID(jsonOBJECTEquipments.getString("REF_ID"));
                                    activityDefaultDataModel.setREF_NAME(jsonOBJECTEquipments.getString("REF_NAME"));
                                    activityDefaultDataModel.setDEFAULT_VALUE(jsonOBJECTEquipments.getString("DEFAULT_VALUE"));
                                    activityTypeArrayList.add(activityDefaultDataModel);
                                }
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("TaskStaus")) {
                                    ActivityDefaultDataModel activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID(jsonOBJECTEquipments.getString("REF_ID"));
                                    activityDefaultDataModel.setREF_NAME(jsonOBJECTEquipments.getString("REF_NAME"));
                                    activityDefaultDataModel.setDEFAULT_VALUE(jsonOBJECTEquipments.getString("DEFAULT_VALUE"));
                                    activityStatusArrayList.add(activityDefaultDataModel);
                                }
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("Priority")) {
                                    ActivityDefaultDataModel activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID(jsonOBJECTEquipments.getString("REF_ID"));
                                    activityDefaultDataModel.setREF_NAME(jsonOBJECTEquipments.getString("REF_NAME"));
                                    activityDefaultDataModel.setDEFAULT_VALUE(jsonOBJECTEquipments.getString("DEFAULT_VALUE"));
                                    activityPriorityArrayList.add(activityDefaultDataModel);
                                }
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("DurationHRS")) {
                                    ActivityDefaultDataModel activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID(jsonOBJECTEquipments.getString("REF_ID"));
                                    activityDefaultDataModel.setREF_NAME(jsonOBJECTEquipments.getString("REF_NAME"));
                                    activityDefaultDataModel.setDEFAULT_VALUE(jsonOBJECTEquipments.getString("DEFAULT_VALUE"));
                                    activityDurationArrayList.add(activityDefaultDataModel);
                                }
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("Remind")) {
                                    ActivityDefaultDataModel activityDefaultDataModel = new ActivityDefaultDataModel();
                                    activityDefaultDataModel.setREF_ID(jsonOBJECTEquipments.getString("REF_ID"));
                                    activityDefaultDataModel.setREF_NAME(jsonOBJECTEquipments.getString("REF_NAME"));
                                    // Remind rows read no DEFAULT_VALUE and get no default scan,
                                    // so the follow-up spinner starts on its placeholder.
                                    activityFollowupDaysArrayList.add(activityDefaultDataModel);
                                }
                                // Only the entry with REF_ID Email drives the checkbox; its
                                // DEFAULT_VALUE is also saved for reset.
                                if (jsonOBJECTEquipments.getString("REF_TYPE").equals("NotifyEmail")) {
                                    if (jsonOBJECTEquipments.getString("REF_ID").equals("Email")) {
                                        String strCheckSendNotification = jsonOBJECTEquipments.getString("DEFAULT_VALUE");
                                        if (strCheckSendNotification.equals("Y")) {
                                            checkSendNotification.setChecked(true);
                                        } else {
                                            checkSendNotification.setChecked(false);
                                        }
                                        myCheckSendNotification = strCheckSendNotification;
                                    }
                                }
                            }
                            //spinner Values set
                            if (activityTypeArrayList.size() > 0) {
                                // A new CommonSpinnerAdapter is built for each list; this field
                                // ends up holding the last one built.
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivity.this, activityTypeArrayList);
                                spinnerActivityType.setAdapter(commonSpinnerAdapter);
                            }

                            if (activityStatusArrayList.size() > 0) {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivity.this, activityStatusArrayList);
                                spinnerStatusType.setAdapter(commonSpinnerAdapter);
                                if (activityStatusArrayList.size() > 0) {
                                    int MyVar = 0;
                                    // The last row marked Y wins; with none, MyVar stays 0, the
                                    // placeholder.
                                    for (int i = 0; i < activityStatusArrayList.size(); i++) {

                                        if (activityStatusArrayList.get(i).getDEFAULT_VALUE().equals("Y")) {
                                            System.out.println("New Count-->" + i + "  - " + activityStatusArrayList.get(i).getDEFAULT_VALUE());
                                            MyVar = i;
                                        }

                                    }
                                    final int finalCount = MyVar;
                                    // Posted so the selection is applied after the spinner has
                                    // taken the new adapter; both branches select finalCount.
                                    spinnerStatusType.post(new Runnable() {
                                        public void run() {
                                            if (finalCount == 0) {
                                                spinnerStatusType.setSelection(0);
                                            } else {
                                                spinnerStatusType.setSelection(finalCount);
                                            }
                                        }
                                    });

                                    mySpinnerStatusTypeCount = MyVar;
                                }
                            }

                            if (activityPriorityArrayList.size() > 0) {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivity.this, activityPriorityArrayList);
                                spinnerPriority.setAdapter(commonSpinnerAdapter);
                                // With no placeholder, index 0 here is the first real priority,
                                // used when no row is marked Y.
                                if (activityPriorityArrayList.size() > 0) {
                                    int MyVar = 0;
                                    for (int i = 0; i < activityPriorityArrayList.size(); i++) {

                                        if (activityPriorityArrayList.get(i).getDEFAULT_VALUE().equals("Y")) {
                                            MyVar = i;
                                        }
                                    }

                                    final int finalCount = MyVar;
                                    spinnerPriority.post(new Runnable() {
                                        public void run() {
                                            if (finalCount == 0) {
                                                spinnerPriority.setSelection(0);
                                            } else {
                                                spinnerPriority.setSelection(finalCount);
                                            }

                                        }
                                    });

                                    mySpinnerPriorityCount = MyVar;

                                }
                            }

                            if (activityDurationArrayList.size() > 0) {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivity.this, activityDurationArrayList);
                                spinnerDuration.setAdapter(commonSpinnerAdapter);
                                // As with priority, index 0 is a real duration, so some duration
                                // is always selected once rows arrive.
                                if (activityDurationArrayList.size() > 0) {
                                    int MyVar = 0;
                                    for (int i = 0; i < activityDurationArrayList.size(); i++) {

                                        if (activityDurationArrayList.get(i).getDEFAULT_VALUE().equals("Y")) {
                                            MyVar = i;
                                        }
                                    }

                                    final int finalCount = MyVar;
                                    spinnerDuration.post(new Runnable() {
                                        public void run() {
                                            if (finalCount == 0) {
                                                spinnerDuration.setSelection(0);
                                            } else {
                                                spinnerDuration.setSelection(finalCount);
                                            }
                                        }
                                    });

                                    mySpinnerDurationCount = MyVar;
                                }
                            }

                            if (activityFollowupDaysArrayList.size() > 0) {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(ScheduleCreateNewActivity.this, activityFollowupDaysArrayList);
                                spinnerFollowupDays.setAdapter(commonSpinnerAdapter);
                            }

                            // Closed only after every spinner has its adapter.
                            if(AVdialog!=null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } else {
                            if(AVdialog!=null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed; the dialog is closed and no
                        // message reaches the user.
                        e.printStackTrace();
                        try {
                            if(AVdialog!=null) {
                                if (AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Request errors are only logged and the dialog closed; no alert is shown.
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if(AVdialog!=null) {
                            if (AVdialog.isShowing()) {
                                AVdialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Queued under the DisplayEquipments tag, the same tag the contact request uses.
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            if(AVdialog!=null && AVdialog.isShowing()) {
                AVdialog.dismiss();
            }
            if(context!=null){
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Fetches CONTACT_LIST for the account named in url and rebuilds the contact spinner with a
     * placeholder row first. Unlike the defaults request it shows no loading dialog, and a request
     * error shows a toast.
     */
    public void CallAPI_GetContactDetails(String url,final Context context) {
        // Password is masked before logging
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.replaceAll("userPassword=[^&]*", "userPassword=****")));

        if (isNetworkAvailable(context)) {

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    JSONObject jsonObjResult = null;
                    String success = "";
                    JSONObject msgObj = null;

                    try {
                        jsonObjResult = response.getJSONObject("RESULT");
                        success = jsonObjResult.getString("SUCCESS");

                        // A SUCCESS other than 0 leaves the contact spinner as it was.
                        if (success.equals("0")) {
                            msgObj = jsonObjResult.getJSONObject("MESSAGE");
                            JSONArray jsonArray = msgObj.getJSONArray("CONTACT_LIST");
                            getCustomerContactArrayList = new ArrayList<>();
                            // The placeholder is added only when the service returned contacts.
                            if (jsonArray.length() > 0) {
                                //for select customer contact
                                TGMA_CUST_CONT tgma_contact = new TGMA_CUST_CONT();
                                tgma_contact.setCCONT_FNAME("Select Contact Name");
                                tgma_contact.setCCONT_PHONE("");
                                tgma_contact.setCCONT_EMAIL("");
                                tgma_contact.setCONTACT_ID("");
                                getCustomerContactArrayList.add(tgma_contact);
                            }
                            // Each contact must carry CONTACT_NAME, PHONE, EMAIL, CONTACT_ID and
                            // CONTACT_OWNER, or getString throws and the spinner gets no new
                            // adapter.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonOBJECTEquipments = jsonArray.getJSONObject(i);
                                TGMA_CUST_CONT tgma_cust_cont = new TGMA_CUST_CONT();
                                tgma_cust_cont.setCCONT_FNAME(jsonOBJECTEquipments.getString("CONTACT_NAME"));
                                tgma_cust_cont.setCCONT_PHONE(jsonOBJECTEquipments.getString("PHONE"));
                                tgma_cust_cont.setCCONT_EMAIL(jsonOBJECTEquipments.getString("EMAIL"));
                                tgma_cust_cont.setCONTACT_ID(jsonOBJECTEquipments.getString("CONTACT_ID"));
                                tgma_cust_cont.setCONTACTOWNER(jsonOBJECTEquipments.getString("CONTACT_OWNER"));
                                getCustomerContactArrayList.add(tgma_cust_cont);
                            }
                            if (getCustomerContactArrayList.size() > 0) {
                                displayContactSpinnerAdapter = new CaseContactSpinnerAdapter(ScheduleCreateNewActivity.this, getCustomerContactArrayList);
                                spinnerCustomerContact.setAdapter(displayContactSpinnerAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Request onFailure", "onFailure" + error);
                    // Unlike the defaults request, a failed contact request is reported to the
                    // user.
                    Toast.makeText(context, "Unable to load contact list", Toast.LENGTH_SHORT).show();
                }
            });

            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        } else {
            if(context!=null){
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * True only when there is an active network reported as connected; it does not check that the
     * server can be reached.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Converts an H:m or HH:mm 24-hour string to 12-hour hh:mm a text in the default locale, e.g.
     * 0:7 becomes 12:07 AM and 13:45 becomes 01:45 PM. On a parse failure it returns the text
     * Error in Time Conversion, which callers store and display as the time.
     */
    private String timeConversion(String s) {
        String myFinalConvertedTime = "";
        try {

            String _24HourTime = s;
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
            Date _24HourDt = _24HourSDF.parse(_24HourTime);

            myFinalConvertedTime = _12HourSDF.format(_24HourDt);

        } catch (ParseException e) {
            e.printStackTrace();

            myFinalConvertedTime = "Error in Time Conversion";
            return myFinalConvertedTime;
        }

        return myFinalConvertedTime;
    }

    /**
     * The action bar's up button closes the screen like cancel does; the item is still passed to
     * the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads non-former employees from TGCC_TECH_PERSON by column position, 0 as EMP_ID, 1 as the
     * ex-employee flag and 2 as EMP_NAME, so the table's column order must match. A placeholder
     * row goes first, and the row whose EMP_ID equals loggedinUserID, the last one if several
     * match, becomes the default, saved in myTechSpinnerCount for reset.
     */
    private void addValueToTechSpinner(Spinner techSpinner) {
        Cursor mCursor = database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
        techPersonArray = new ArrayList<TechPersonModal>();
        TechPersonModal techPersonModalDefault = new TechPersonModal();
        techPersonModalDefault.setEMP_ID("Select Assigned To");
        techPersonModalDefault.setEX_EMPEMPLOYEE("Select Assigned To");
        techPersonModalDefault.setEMP_NAME("Select Assigned To");

        techPersonArray.add(techPersonModalDefault);
        mCursor.moveToFirst();
        while (mCursor.isAfterLast() == false) {

            TechPersonModal techPersonModal = new TechPersonModal();

            techPersonModal.setEMP_ID(mCursor.getString(0));
            techPersonModal.setEX_EMPEMPLOYEE(mCursor.getString(1));
            techPersonModal.setEMP_NAME(mCursor.getString(2));
            techPersonArray.add(techPersonModal);
            mCursor.moveToNext();
        }
        // Always true because of the placeholder, so the adapter is set even when the table has no
        // rows.
        if (techPersonArray.size() > 0) {

            techPersonSpinnserAdapter = new TechPersonSpinnserAdapter(this, techPersonArray);
            techSpinner.setAdapter(techPersonSpinnserAdapter);
            if (techPersonArray.size() > 0) {
                int myCount = 0;
                for (int i = 0; i < techPersonArray.size(); i++) {
                    System.out.println("Contact --> - " + techPersonArray.get(i).getEMP_ID());
                    if (techPersonArray.get(i).getEMP_ID().equals(loggedinUserID)) {
                        myCount = i;
                    }
                }

                final int finalCount = myCount;
                techSpinner.post(new Runnable() {
                    public void run() {
                        // Both branches select finalCount; 0 is the placeholder, used when the
                        // logged-in user is not in the list.
                        if (finalCount == 0) {
                            techSpinner.setSelection(0);
                        } else {
                            techSpinner.setSelection(finalCount);
                        }
                    }
                });

                myTechSpinnerCount = myCount;
            }
        }
        mCursor.close();
    }


    /**
     * Opens a new handle through a new helper and replaces both database and dataBaseManagement; a
     * second openDataBase is tried if the first handle is not open.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();
        if(!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * Closes the handle opened by initDatabaseVariables when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.onDestroy();
    }

    /**
     * Shows a message with a single OK that only dismisses it, leaving the form as it was; used
     * for validation and failure messages.
     */
    public void customAlertDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                ScheduleCreateNewActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Jalnevo");

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Not cancelable, so back and outside touches cannot skip it; OK closes the dialog and
     * finishes the activity, returning the result set by insertUpdateActivityData.
     */
    public void customAlertDialogSuccessMessage(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                ScheduleCreateNewActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Jalnevo");

        // Setting Dialog Message
        alertDialog.setMessage(message);

        alertDialog.setCancelable(false);
        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ScheduleCreateNewActivity.this.finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Logs at error level under the given tag; used to trace the follow-up day calculation.
     */
    public void mylog(String passTag,String passMessage){
        Log.e(passTag,passMessage);
    }

}
