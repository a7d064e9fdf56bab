/*
 * Edits one service case held in the local SQLite table TGSFA_CASE, either as a new row or as an
 * update of the row whose BUG_NUMBER was passed in. onCreateView binds the views and opens the
 * database, then posts a Runnable that fills the status, category, case-type, customer, origin and
 * priority pickers and then either loads the saved case into the form or restores a draft from the
 * JALNEVO_NEWCASE preferences. Spinner listeners keep the str* fields in step with each pick, and
 * the submit click gathers those fields through getAllEditTextValue before it inserts or updates.
 * On a loaded case, picking Closed can start a chain of prompts (refund paid, refund amount or
 * money collected, confirm close) that write flags to TGSFA_CASE and may end by clicking submit.
 * Picking a customer fetches its contacts over Volley, and a global layout listener hides the
 * button row while the soft keyboard is open.
 */
package com.jalnevo;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseIssueTypesSpinnerAdapter;
import com.jalnevo.adapter.CaseSubjectSpinnerAdapter;
import com.jalnevo.adapter.CaseTypeCategorySpinnerAdapter;
import com.jalnevo.adapter.CaseTypeSpinnerAdapter;
import com.jalnevo.adapter.ParentCaseTypeSpinnerAdapter;
import com.jalnevo.adapter.PartsUsedAdapter;
import com.jalnevo.adapter.ServicePartsCategorySpinnerAdapter;
import com.jalnevo.adapter.StatusSpinnserAdapter;
import com.jalnevo.adapter.TechPersonSpinnserAdapter;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseType;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_SUBJECT;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.TechPersonModal;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import com.jalnevo.constants.JalnevoConstants;
import java.util.Arrays;
import java.util.LinkedList;
import android.view.Window;
import android.widget.Toast;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.constants.Constants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentValues;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.CheckBox;
import com.jalnevo.Helper.DecimalDigitsInputFilter;
import com.jalnevo.modal.ServicePart;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import android.content.res.ColorStateList;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.CompoundButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Fragment holding a case's basic details: customer, contact, subject, status, type, comments and
 * service date. It hides its submit/cancel row while the soft keyboard is open.
 *
 * Fragment holding the basic fields of a case. An empty CASE_REF_NO gives a new-case form filled
 * from saved preferences; any other value loads that case from TGSFA_CASE and locks the fields
 * that cannot be edited.
 *
 * Fragment for a case's basic details: subject, origin, priority, status and the technicians
 * assigned. Picked values are kept in the str* fields. An empty CASE_REF_NO means a new case, and
 * an existing case is read from caseManagementModalArray at index 0.
 *
 * Builds the basic case information form: loads contact, customer, status and case type data
 * from the local database and the server, and wires the spinners and auto-complete fields to that data.
 *
 * Fragment for a case's basic details. It drives the status and issue-type spinners and the
 * parts-category list, and blocks status changes the current user may not make.
 *
 * Fragment for a case's basic info. A service edit leads to the "money collected?" prompt, and
 * then to the close-case prompt, which can trigger btnSubmit.
 *
 * Fragment for the basic fields of a case. It fills the views from a loaded case record, reads
 * them back into string fields, and builds the parts checkboxes grouped by category.
 *
 * This fragment edits a case's basic info. Submit either inserts a new TGSFA_CASE row or updates
 * the existing one, depending on CASE_REF_NO.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener,OnKeyboardVisibilityListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes. onCreate reads the same keys back as the literals
     * "param1" and "param2", so these values and those literals must stay equal or the arguments
     * are silently lost.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    TextView contactNameLable;
    TextView txtAssignedTo;
    TextView txtViewCaseSubjects;
    TextView txtViewAdditionSubject;
    /**
     * Counters beside the description, internal-comment and resolution boxes. The TextWatchers set
     * up in initScreenElements write the current length over a fixed 1000, e.g. a 37-character
     * description shows "37/1000"; nothing here stops input at that count.
     */
    TextView cd_char_count;
    TextView ic_char_count;
    TextView rs_char_count;
    Spinner spinnerCaseSubjects;
    Spinner spinnerPriority;
    Spinner spinnetContactName;
    private ListView servicePartsUsed;
    EditText editAccounyName;
    EditText editContactName;
    EditText editSubject;
    EditText editCaseDescription;
    EditText editCaseEmail;
    EditText editCaseType;
    EditText editCaseNumber;
    EditText editStatus;
    EditText editCasePhone;
    EditText editInternalComments;
    EditText editCaseReportedBy;
    EditText editResolutionComments;
    EditText editEstimatedHours;
    TextView disCaseDesc;
    // UI references.
    AutoCompleteTextView autoCompleteCustomerName;
    EditText editCurrentedit;
    Button btnSubmit;
    Button btnCancel;
    /**
     * Assigned in addServices_new to the date field of the service dialog it builds. datePicker
     * and addPartsCatValues write into it, so it always points at the most recently built service
     * dialog.
     */
    private EditText editServiceDate;
    StatusSpinnserAdapter statusAdapter;
    CaseIssueTypesSpinnerAdapter CaseIssueTypeSpinnerAdapter;
    TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    CaseTypeSpinnerAdapter caseTypeAdapter;
    ParentCaseTypeSpinnerAdapter parentCaseTypeSpinnerAdapter;
    CaseTypeCategorySpinnerAdapter caseCategoryTypeAdapter;
    private ServicePartsCategorySpinnerAdapter partsCatAdapter;
    private CaseSubjectSpinnerAdapter caseSubjectsAdapter;
    private PartsUsedAdapter partsUsedAdapter;
    ImageView imgInfoCaseDescription;
    ImageView imgInfoCaseResolution;
    ImageView imgInfoCaseInternal;
    Spinner spinnerCaseCategoryType;
    Spinner spinnerOrigin;
    Spinner spinnerStatus;
    Spinner spinnerIssueTypeDummy;
    Spinner spinnerIssueType;
    private Spinner caseTypesSpinner;
    /**
     * Shared by the tech-person, subject, refund-amount, service and notes dialogs. Each of those
     * methods replaces it, and their close listeners read the field rather than a local, so a
     * close button acts on whichever dialog was opened last.
     */
    Dialog dialog;

    /**
     * Set to the host activity in initScreenElements. The alert dialogs and the parts checkboxes
     * are built with it, so none of them can be created before the view has been made.
     */
    private Context ctx;

    ProgressDialog pd;

    TextView disCaseNumber;

    LinearLayout linearIntCmts;
    LinearLayout linearResCmts;
    /**
     * Row holding the submit and cancel buttons. onVisibilityChanged sets it to GONE while the
     * keyboard is open and back to VISIBLE when the keyboard closes.
     */
    LinearLayout linearButtonLayout;
    /**
     * Keeps the refund-paid prompt so that AlertRefundPaid can dismiss one that is still showing
     * before it creates the next, which leaves at most one such prompt on screen.
     */
    AlertDialog chkRalert;


    /**
     * The first is the default preference file, which holds the login user name, password and
     * company acronym. The second is the "com.jalnevo" file, where a customer pick stores
     * SelectedAccountId and SelectedAccountOwner.
     */
    SharedPreferences preferenceShareUserDetails, preference;


    ScrollView scrollviewLayout;
    /**
     * Copied from the scroll view's child in initScreenElements. The view has only just been
     * inflated at that point and has had no layout pass yet, so View.getHeight() returns 0 there.
     */
    int totalScrollviewHeight;
    /**
     * JALNEVO_NEWCASE draft store. The focus listeners in saveFieldsValuesNewCase write each field
     * here when it loses focus, and the new-case branch of onCreateView reads the same keys back
     * into the form.
     */
    SharedPreferences sharedPref;
    /**
     * Editor for the "com.jalnevo" preferences. It is created inside the Runnable that
     * onCreateView posts, and the customer pick listener commits through it, so it is null until
     * that Runnable has run.
     */
    SharedPreferences.Editor editor;
    /**
     * Created once in saveFieldsValuesNewCase and shared by every focus listener there. Each
     * listener puts its value and commits at once, so each draft value is written as soon as its
     * field loses focus.
     */
    SharedPreferences.Editor editorNewCase; // for new case

    String strCustomerName, strCurrentOwner, strCaseOwner, strPoject;
    String strCustomeField2, strCustomeField3, strCustomeField4, strSelectedTechName;

    /**
     * The pattern "#.00" always prints two decimals but no leading zero below one: 12.5 gives
     * "12.50", 0.5 gives ".50" and 0 gives ".00". addServices_new checks for ".00" and shows
     * "0.00" in its place.
     */
    private DecimalFormat df;
    /**
     * Four columns of part checkboxes in the service dialog. setPartToUI clears them and deals out
     * up to three checkboxes each; getPartsFromDB clears them when a category has no parts.
     */
    private LinearLayout Parts1;
    private LinearLayout Parts2;
    private LinearLayout Parts3;
    private LinearLayout Parts4;
    private LinearLayout Parts__not_avbl;
    private LinearLayout Parts_layout;
    /**
     * Category picker in the service dialog. Its positions index the service's own category list,
     * and each pick reloads the checkboxes for that category.
     */
    private Spinner parts_cat_spinner;
    private String strServiceDate;
    /**
     * Category currently selected in parts_cat_spinner. A part checkbox changes this category's
     * Parts_Used list only when the part's category id equals this category's id.
     */
    private PartsCategory mSelectedCategory;
    /**
     * Id of the row last picked in the tech-person dialog spinner, set together with
     * strSelectedTechName. The dialog's add and remove buttons act on these two values.
     */
    String strSelectedTechPesronId;

    private DataBaseManagement dataBaseManagement;
    /**
     * SQLite file name that initDatabaseVariables hands to DataBaseHelper when it opens the
     * database.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    /**
     * Opened in initDatabaseVariables, which onCreateView calls before posting the Runnable that
     * queries the lookup tables. Every read and write in this class, including the dialogs, goes
     * through this handle.
     */
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;

    /**
     * An empty value means a new case. The status then defaults to New when nothing is selected.
     *
     * An empty value marks a new case. When it is non-empty, the account name is read from
     * editAccounyName and the case type falls back to the loaded record.
     */
    String CASE_REF_NO = "";

    /**
     * Holds the case read from TGSFA_CASE when a reference was passed in; nearly all code reads
     * only index 0. It stays empty for a new case, and the listeners fall back to its values only
     * when CASE_REF_NO is not empty.
     */
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    /**
     * Customers read by setValuetoCustomerSpinner. A pick maps the chosen name back to its ids and
     * address here, and submit checks that the typed account name equals one of these names before
     * it inserts.
     */
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    /**
     * Filled in the Runnable posted by onCreateView. Submit and the service dialog read index 0
     * for the user id that they stamp into owner, update user, create user and the prefix of each
     * comment entry.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    ArrayList<TGMA_CUST_ADD> customerAddressArray = new ArrayList<>();
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    /**
     * Rows of TGSFA_CASE_STATUS in query order. Every position given to the status spinner,
     * including finalCount, is an index into this list.
     */
    ArrayList<StatusData> statusArray = new ArrayList<>();

    /**
     * Index 0 is the "Select Case Type" placeholder added by addValueToParentCaseSpinner, so real
     * case types start at position 1. setValuesToEditText may replace this list with an empty one
     * for a loaded case.
     */
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray = new ArrayList<>();
    /**
     * Replaced by a new list on each call of addValueToCaseIssueTypeSpinner. It has no placeholder
     * row, so position 0 is already a real issue type.
     */
    ArrayList<TGSFA_CASE_ISSUE_TYPE>  CaseIssueTypeArray = new ArrayList<>();
    /**
     * Case categories, with a "Select Case Category" placeholder at index 0 followed by the rows
     * of TGSFA_CASE_CATEGORY in query order.
     */
    ArrayList<TGSFA_CASE_CATEGORY> caseTypeArray = new ArrayList<>();
    /**
     * Origin and priority choices. setValueToCaseOrigin and setValueToCasePriority append to these
     * lists without clearing them first.
     */
    ArrayList<CaseType> caseTypeArrayOrigin = new ArrayList<>();
    ArrayList<CaseType> caseTypeArrayPrioriy = new ArrayList<>();
    /**
     * Rebuilt by setSubjectSpinner and setValuesToCaseSubjects. Each rebuild starts with a "Please
     * Select Subject" row with id "-1" and ALLOW_SPECIFY "N".
     */
    ArrayList<TGSFA_CASE_SUBJECT> caseSubjects = new ArrayList<>();

    /**
     * Values gathered from the spinners and text fields. Submit copies them into the ContentValues
     * for TGSFA_CASE; getAllEditTextValue refreshes the text-based ones just before that.
     */
    String strEditCaseNo = "", strAccountName = "", strContactName = "", strContactId = "", strCaseStatusId = "", strCaseStatusDesc = "";
    String strCaseOrigin = "", strCaseType = "", strCustomeField1 = "", strEstimatedHours = "", strPriority = "";
    /**
     * strTempSubject is the subject that is actually saved. It is either the additional-subject
     * label followed by the typed text, or the label of the chosen subject.
     */
    String strSelectedCutomerId = "", strAssignedTo = "", strTempSubject = "", strSubject = "", strREsolutionComment = "";
    String strCaseDescription = "", strIntenalComments = "", strCreatedDate = "", strAccountOwner = "", strAddress = "", strCity = "";
    String strAddressId = "";
    /**
     * Comma-joined ids of the assigned technicians, saved as TECH_PERSON_ID. The add and remove
     * buttons rebuild it from arrayTechPersonIs, so the two stay in the same order.
     */
    String strTechPersonID = "";
    /**
     * Set to "" in the new-case branch. When no case is loaded, the remove button splits this
     * value instead of the loaded record's TECHPERSON_ID.
     */
    String strTechPersonIdNewCase = "";
    String strTechPersonNameNewCase = "";
    String strCustId = "";
    /**
     * Case type, issue type and their ids. They are cleared to "" when the placeholder is picked,
     * and the issue pair is also cleared when the chosen type has ENABLE_CATEGORY other than "Y".
     */
    String strParentCaseType = "";
    String strParentCaseTypeId = "";
    String strIssueType = "";
    String strIssueTypeId = "";

    /**
     * Parallel lists: the id at index i belongs to the name at index i. Their toString form "[a,
     * b]" is trimmed of brackets and has ", " replaced by "," to build the lists that are shown
     * and saved, e.g. [12, 7] becomes "12,7".
     */
    ArrayList<String> arrayTechPersonIs = new ArrayList<>();
    ArrayList<String> arrayTechPersonName = new ArrayList<>();
    String strCaseReportedBy = "";
    String strCasePhone = "";
    String strCaseEmail = "";

    LinearLayout linearLayoutAdditonalSubject;
    /**
     * Parallel lists of contact display names and CONTACT_IDs. A contact spinner position indexes
     * both lists at once.
     */
    ArrayList<String> contactArray = new ArrayList<>();
    ArrayList<String> contactIdArray = new ArrayList<>();

    private CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    /**
     * Date behind the service date field. datePicker writes the picked day into it, the edit-mode
     * listener seeds it from the existing date, and addPartsCatValues formats it as the default.
     */
    private Calendar myCalendar = Calendar.getInstance();

    /**
     * Login details read from the default preferences. They are URL-encoded into the query of the
     * contact request that a customer pick sends.
     */
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    SearchableSpinner spinnerCustomerName;
    /**
     * Progress dialog shown while the contact request runs. The success, non-zero result,
     * JSON-error and network-error paths each dismiss it if it is still showing.
     */
    AVLoadingIndicatorDialogForMap AVdialog;

    /**
     * Query string for the contact request, rebuilt on each customer pick from the user name,
     * password, company acronym and picked customer id.
     */
    String commonArguments = "";

    /**
     * Action of the broadcast that the submit click sends. It is sent before any validation, so it
     * goes out even when nothing is saved.
     */
    public static final String KEY_TO_REFRESH_CASE_DETAIL_LIST = "refresh_case_detail_list";
    // SHARED PREFERENCES DATA
    String SHARED_CUSTOMER_NAME;
    /**
     * These SHARED_* fields receive the values that onActivityCreated restores from the saved
     * state.
     */
    String SHARED_CASE_PHONE;
    String SHARED_CASE_EMAIL;
    String SHARED_REPORTEDBY;
    String SHARED_CONTACT_NAME;
    String SHARED_INTERNAL_COMMENTS;
    String SHARED_ESTIMATED_HOUR;
    String SHARED_CASE_DESC;
    String SHARED_SUBJECT;
    String SHARED_RESOLUTION;
    String SHARED_CUSTOM_FIELD;
    /**
     * Status-spinner position to revert to when a status change is refused. It is a field because
     * the posted Runnables read it after the listener returns.
     *
     * Spinner position restored when the user declines to close the case.
     */
    private int finalCount;

    // Root view and layout listener used for keyboard detection, kept so they can be detached.
    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    // Writes the picked date into the service date field
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
            // without any offset.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // US locale keeps the digits and the month/day/year order fixed, giving two, two and
            // four digits separated by slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editServiceDate.setText(sdf.format(myCalendar.getTime()));
            // strServiceDate is parsed back with the same MM/dd/yyyy pattern by the edit-mode date
            // listener, so the two patterns must match.
            strServiceDate = editServiceDate.getText().toString();
        }
    };


    /**
     * Packs the two strings into the arguments bundle under ARG_PARAM1 and ARG_PARAM2, and
     * onCreate copies them back out. The CASE_REF_NO argument that onCreateView reads is not set
     * by this factory.
     */
    public static XCaseManagementBasicInfo newInstance(String param1, String param2) {
        XCaseManagementBasicInfo fragment = new XCaseManagementBasicInfo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views of the inflated layout, reads the login preferences, starts keyboard
     * watching, and wires the click, text and focus listeners. onCreateView calls it before
     * posting the Runnable that fills the spinners found here.
     */
    private void initScreenElements(View view) {
        ctx = getActivity();
        sharedPref = getActivity().getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        // Registers on the activity's content root, which outlives this view; onDestroyView
        // removes the listener again.
        setKeyboardVisibilityListener(this);
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");

        contactNameLable = view.findViewById(R.id.contact_NameLable);
        spinnetContactName = view.findViewById(R.id.spinner_contact_name);
        autoCompleteCustomerName = view.findViewById(R.id.auto_complete_customer_name);
        txtAssignedTo = view.findViewById(R.id.txt_assigned_to);
        linearButtonLayout = view.findViewById(R.id.layout_button);
        scrollviewLayout = view.findViewById(R.id.scroll_layout);
        // Read right after inflation, before any layout pass, so getHeight() returns 0 here.
        totalScrollviewHeight = scrollviewLayout.getChildAt(0).getHeight();



        // Looked up in the activity's layout rather than in this fragment's view. findViewById
        // returns null when the activity has no view with that id.
        disCaseNumber = getActivity().findViewById(R.id.dis_customer_name);
        disCaseDesc = getActivity().findViewById(R.id.dis_case_desc);
        txtViewAdditionSubject = view.findViewById(R.id.text_view_additional_subject);



        editCaseNumber = view.findViewById(R.id.edit_case_no);
        editAccounyName = view.findViewById(R.id.edit_account_name);
        txtViewCaseSubjects = view.findViewById(R.id.txt_view_case_subjects);
        linearLayoutAdditonalSubject = view.findViewById(R.id.edit_addtional_subject_layout);


        df = new DecimalFormat("#.00");


        // Builds a Keyboard from the given resource and keeps no reference to it.
        new MyKeyboard(getActivity(), R.layout.fragment_case_management_basic_info);
        editAccounyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editContactName = view.findViewById(R.id.edit_contact_name);

        spinnerOrigin = view.findViewById(R.id.spinner_origin);
        spinnerPriority = view.findViewById(R.id.spinner_priority);
        spinnerCaseSubjects = view.findViewById(R.id.spinner_case_subjects);
        spinnetContactName = view.findViewById(R.id.spinner_contact_name);
        editCaseReportedBy = view.findViewById(R.id.edit_case_reportedby);
        editCaseEmail = view.findViewById(R.id.edit_case_email);
        editCasePhone = view.findViewById(R.id.edit_case_phone);
        editSubject = view.findViewById(R.id.edit_case_subject);
        editResolutionComments = view.findViewById(R.id.edit_case_resoulution_comment);
        editCaseDescription = view.findViewById(R.id.edit_case_description);
        editInternalComments = view.findViewById(R.id.edit_case_intenrnal_comment);
        editEstimatedHours = view.findViewById(R.id.edit_case_estimatedhour);
        cd_char_count = view.findViewById(R.id.case_description_ch_counter);
        ic_char_count = view.findViewById(R.id.internal_comments_ch_counter);
        rs_char_count = view.findViewById(R.id.resolution_comments_ch_counter);

        spinnerStatus = view.findViewById(R.id.spinner_status);
        spinnerCaseCategoryType = view.findViewById(R.id.spinner_case_type);
        caseTypesSpinner = view.findViewById(R.id.spinner_case_type_list);
        spinnerIssueType = view.findViewById(R.id.spinner_issue_type);
        spinnerIssueTypeDummy = view.findViewById(R.id.spinner_issue_type_dummy);


        btnSubmit = view.findViewById(R.id.btc_submit);
        btnCancel = view.findViewById(R.id.btc_cancel);
        imgInfoCaseDescription = view.findViewById(R.id.img_moreinfo_case_desc);
        imgInfoCaseResolution = view.findViewById(R.id.img_moreinfo_case_resolution);
        imgInfoCaseInternal = view.findViewById(R.id.img_moreinfo_case_internal);
        linearIntCmts = view.findViewById(R.id.int_linear_layout);
        linearResCmts = view.findViewById(R.id.res_linear_layout);


        imgInfoCaseDescription.setOnClickListener(this);
        imgInfoCaseResolution.setOnClickListener(this);
        imgInfoCaseInternal.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);


        editSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //Set Enter Keyboard CaseDescription
        editCaseDescription.setImeOptions(editCaseDescription.getImeOptions() | EditorInfo.IME_ACTION_NEXT);
        // Each watcher updates its counter on every change, including text set from code, so
        // restored or loaded text shows its length at once.
        editCaseDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // e.g. a loaded 37-character description shows "37/1000"; an empty box shows
                // "0/1000".
                cd_char_count.setText(String.valueOf(s.length()) + "/1000");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        editInternalComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ic_char_count.setText(String.valueOf(s.length()) + "/1000");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //Set Enter Keyboard InternalCommet
        editInternalComments.setImeOptions(editInternalComments.getImeOptions() | EditorInfo.IME_ACTION_NEXT);

        editResolutionComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rs_char_count.setText(String.valueOf(s.length()) + "/1000");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //Set Enter Keyboard ResolutionComment

        editResolutionComments.setImeOptions(editResolutionComments.getImeOptions() | EditorInfo.IME_ACTION_DONE);

        editCaseReportedBy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCasePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Must come after all the text fields are bound, because it attaches focus listeners to
        // them and to the customer box.
        saveFieldsValuesNewCase();

        // Opens the subject picker dialog. The dialog's confirm button writes the chosen subject
        // back into this label.
        txtViewCaseSubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubjectSpinner();
            }
        });


    }

    /**
     * Watches global layout on the first child of the activity's content view and compares the
     * root height with the visible window frame. A difference of at least the estimated keyboard
     * height counts as open. The listener and its view are kept in fields so onDestroyView can
     * remove it.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        keyboardParentView = parentView;
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // 100 dp, plus 48 dp from Lollipop on, so 148 dp on newer devices. At a density of 3.0
            // that becomes a threshold of 444 px.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
            private final Rect rect = new Rect();

            // Last reported state, so the callback fires only when the state changes and not on
            // every layout pass.
            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                float estimatedKeyboardDP = EstimatedKeyboardDP;
                DisplayMetrics displayMetrics = parentView.getResources().getDisplayMetrics();
                // Converts the dp estimate to pixels with the screen density from the view's
                // resources.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, estimatedKeyboardDP, displayMetrics);
                parentView.getWindowVisibleDisplayFrame(rect);
                // Height not covered by the visible frame. e.g. a 2000 px root with a visible
                // frame from 0 to 1300 gives 700 px, which is at least 444 px, so the keyboard
                // counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                // Layouts that leave the state unchanged return here, so the button row is not set
                // again on every pass.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                int scrollHeight = totalScrollviewHeight;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown) ;


            }
        };
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // calculate the height of ViewGroup
    public static int getViewHeight(View view) {



        // The screen width is the most the view may take, and the height spec is UNSPECIFIED, so
        // the result is the full content height at that width.
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width ;
        Display display = wm.getDefaultDisplay();
        // Display.getSize exists from API 13; older versions fall back to the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();  // deprecated
        }



        // measure() fills the measured size without laying the view out, so this works on a view
        // that is not attached yet.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    /**
     * GONE frees the row's space while the keyboard is up, so the row does not sit above the
     * keyboard; VISIBLE restores it once the keyboard closes.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

        if (visible) {

            linearButtonLayout.setVisibility(View.GONE);
        } else {

            linearButtonLayout.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Keyboard whose reported height can be replaced through setHeight. adjustKeyboardKeyHeight
     * uses that after it moves the keys.
     */
    private static class MyKeyboard extends Keyboard {

        /**
         * Field initialisers run after the superclass constructor returns, so this picks up the
         * height that Keyboard computed while it parsed the resource.
         */
        private int height = super.getHeight();

        MyKeyboard(Context context, int xmlLayoutResId) {
            super(context, xmlLayoutResId);
        }

        @Override
        public int getKeyHeight() {
            return super.getKeyHeight();
        }

        @Override
        public int getVerticalGap() {
            return super.getVerticalGap();
        }

        /**
         * Overrides the height that getHeight reports; the key positions themselves are not
         * touched here.
         */
        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int getHeight() {
            return this.height;
        }
    }

    // Stores each field of the new case in the preferences as soon as the field loses focus.
    private void saveFieldsValuesNewCase(){
        // One editor is shared by all the listeners below. commit writes synchronously, so each
        // draft value is on disk when its listener returns.
        editorNewCase = sharedPref.edit();
        autoCompleteCustomerName.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Stores the typed name together with the city and address of the last picked
                // customer, so a restored draft brings back the address that went with that
                // customer.
                if(!hasFocus) {
                    editorNewCase.putString("CUSTOMER_NAME", autoCompleteCustomerName.getText().toString());
                    editorNewCase.putString("CUSTOMER_CITY", strCity);
                    editorNewCase.putString("CUSTOMER_ADDRESS", strAddress);
                    editorNewCase.commit();
                }
            }
        });
        editContactName.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // Saves strContactName, which the contact spinner sets, not the text of
                    // editContactName.
                    editorNewCase.putString("CONTACT_NAME", strContactName);
                    editorNewCase.commit();
                }
            }
        });
        editEstimatedHours.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Estimated hours, resolution and internal comments are saved only for a new case.
                // The other fields are written to the draft even while a loaded case is open.
                if(!hasFocus && "".equals(CASE_REF_NO)){                        editorNewCase.putString("ESTIMATED_HOUR", editEstimatedHours.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseReportedBy.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("REPORTED_BY", editCaseReportedBy.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseEmail.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_EMAIL", editCaseEmail.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCasePhone.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_PHONE", editCasePhone.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editSubject.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("SUBJECT", editSubject.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseDescription.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_DESC", editCaseDescription.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editResolutionComments.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus && "".equals(CASE_REF_NO)){
                    editorNewCase.putString("RESOLUTION", editResolutionComments.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editInternalComments.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    if ("".equals(CASE_REF_NO)) {
                        editorNewCase.putString("INTERNAL_COMMENTS", editInternalComments.getText().toString());
                        editorNewCase.commit();
                    }
                    // Re-enables the scroll view whenever the internal comments box loses focus,
                    // whether or not a draft value was saved.
                    scrollviewLayout.setEnabled(true);
                }
            }
        });
    }
    /**
     * Reads the two factory arguments; a fragment created without arguments keeps both as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * Inflates the layout, binds the views and opens the database at once, then posts the rest to
     * the main looper. The posted block fills the lookup spinners, branches on CASE_REF_NO to load
     * a case or restore a draft, and wires the assign, case-type and issue-type listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_case_management_basic_info_new,container,false);

        // Views must be bound and the database open before the posted Runnable queries tables and
        // sets adapters on them.
        initScreenElements(view);
        initDatabaseVariables();
        // Posting defers the spinner filling to a later turn of the main loop, after this method
        // has returned the view.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {

                // Lookup lists are filled first because setValuesToEditText, called in the branch
                // below, searches statusArray, caseTypeArray, parentCaseTypeArray,
                // caseTypeArrayOrigin and caseTypeArrayPrioriy for the saved values.
                addValueToSpinner();
                addValueToParentCaseSpinner();
                setValuetoCustomerSpinner();

                setValueToCaseOrigin();

                setValueToCasePriority();

                // Creates the editor that the customer pick listener commits through, so it must
                // exist before any customer is picked.
                preference  = getActivity().getSharedPreferences("com.jalnevo", Context.MODE_PRIVATE);
                editor = preference.edit();

                Bundle args = getArguments();
                Log.v("bundle value", String.valueOf(args));



                if(args!=null)
                {
                    CASE_REF_NO = args.getString("CASE_REF_NO");

                }

                if (!"".equals(CASE_REF_NO))
                {
                    // Existing case: load the saved record and lock the fields that cannot be edited
                    spinnerCaseSubjects.setVisibility(View.GONE);
                    spinnetContactName.setVisibility(View.GONE);
                    autoCompleteCustomerName.setVisibility(View.GONE);

                    editAccounyName.setVisibility(View.VISIBLE);
                    editAccounyName.setEnabled(false);

                    editContactName.setVisibility(View.VISIBLE);
                    editContactName.setEnabled(false);

                    editCaseReportedBy.setEnabled(false);
                    editCaseEmail.setEnabled(false);
                    editCasePhone.setEnabled(false);
                    editSubject.setEnabled(false);
                    editCaseDescription.setEnabled(false);
                    spinnerOrigin.setEnabled(false);

                    txtViewCaseSubjects.setEnabled(false);
                    txtViewCaseSubjects.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.VISIBLE);

                    // The reference passed in is matched against the BUG_NUMBER column, and submit
                    // updates by the same column.
                    String strGetSavedDataQuery="Select * from TGSFA_CASE where BUG_NUMBER = ?"   ;
                    Cursor cursor = database.rawQuery(strGetSavedDataQuery, new String[]{String.valueOf(CASE_REF_NO)});
                    cursor.moveToFirst();
                    // Most fields are read by column position, so these indexes depend on the
                    // column order of TGSFA_CASE. REPORTEDBY, the parent case type and the issue
                    // type are looked up by column name.
                    if (!cursor.isAfterLast()) {

                        do {

                            CaseManagementModal caseManagementModal=new CaseManagementModal();

                            caseManagementModal.setCASE_REF_NO(cursor.getString(36));
                            caseManagementModal.setCASE_OWNER(cursor.getString(0));
                            caseManagementModal.setESTIMATE_HOURS(cursor.getString(31));
                            caseManagementModal.setACCOUNT_NAME(cursor.getString(46));
                            caseManagementModal.setCASE_ORIGIN_DESC(cursor.getString(13));
                            caseManagementModal.setPRIORITY(cursor.getString(12));
                            caseManagementModal.setCONTACT_NAME(cursor.getString(47));
                            caseManagementModal.setASSIGNED_TO(cursor.getString(24));
                            caseManagementModal.setRESOLUTIONS(cursor.getString(30));
                            caseManagementModal.setSUBJECT(cursor.getString(17));
                            caseManagementModal.setCASE_STATUS_ID(cursor.getString(8));
                            caseManagementModal.setCONTACT_OWNER(cursor.getString(47));
                            caseManagementModal.setTECH_PERSON(cursor.getString(48));
                            caseManagementModal.setSTATUS(cursor.getString(22));
                            caseManagementModal.setCASE_STATUS_DESC(cursor.getString(49));
                            caseManagementModal.setCITY(cursor.getString(38));
                            caseManagementModal.setCASE_TYPE_DESC(cursor.getString(6));
                            caseManagementModal.setBUG_NUMBER(cursor.getString(14));
                            caseManagementModal.setDESCRIPTION(cursor.getString(20));
                            caseManagementModal.setINT_COMMENTS(cursor.getString(21));

                            caseManagementModal.setCUSTOM_FIELD1(cursor.getString(53));
                            caseManagementModal.setCUSTOM_FIELD2(cursor.getString(54));
                            caseManagementModal.setCUSTOM_FIELD3(cursor.getString(55));
                            caseManagementModal.setCUSTOM_FIELD4(cursor.getString(56));
                            caseManagementModal.setTECHPERSON_ID(cursor.getString(57));
                            caseManagementModal.setREPORTEDBY(cursor.getString(cursor.getColumnIndex("REPORTEDBY")));
                            caseManagementModal.setEMAIL(cursor.getString(43));
                            caseManagementModal.setPHONE(cursor.getString(42));
                            caseManagementModal.setACCOUNT_ID(cursor.getString(5));
                            caseManagementModal.setPARENT_CASE_TYPE_ID(cursor.getString(cursor.getColumnIndex("PARENT_CASE_TYPE_ID")));
                            caseManagementModal.setPARENT_CASE_TYPE(cursor.getString(cursor.getColumnIndex("PARENT_CASE_TYPE")));
                            caseManagementModal.setISSUE_TYPE_ID(cursor.getString(cursor.getColumnIndex("ISSUE_TYPE_ID")));
                            caseManagementModal.setISSUE_TYPE(cursor.getString(cursor.getColumnIndex("ISSUE_TYPE")));

                            // Every matching row is added, but the rest of the class reads only
                            // index 0.
                            caseManagementModalArray.add(caseManagementModal);

                        } while (cursor.moveToNext());
                    }

                    cursor.close();

                    // Runs after the spinners already have adapters, so the positions it finds can
                    // be selected at once.
                    setValuesToEditText(caseManagementModalArray);


                    if(caseManagementModalArray.size()>0)
                    {
                        String strTechPersonIds = caseManagementModalArray.get(0).getTECHPERSON_ID();

                        if (strTechPersonIds != null && !strTechPersonIds.isEmpty()) {

                            // Ids and names are split on commas into parallel lists; e.g. ids
                            // "12,7" with names "N1,N2" give [12, 7] and [N1, N2].
                            List<String> items = new LinkedList<String>(Arrays.asList(strTechPersonIds.split(",")));

                            String strTechPersonNames = caseManagementModalArray.get(0).getTECH_PERSON();

                            List<String> names = null;
                            if (strTechPersonNames != null && !strTechPersonNames.isEmpty()) {
                                names = new LinkedList<String>(Arrays.asList(strTechPersonNames.split(",")));
                            }

                            // Ids and names are parallel comma separated lists
                            for (int i = 0; i < items.size(); i++) {
                                arrayTechPersonIs.add(items.get(i));
                                // A missing name at the same index becomes "", so the two lists
                                // keep equal length even when the name list is shorter.
                                arrayTechPersonName.add(names != null && i < names.size() ? names.get(i) : "");
                            }
                        }

                    }

                }
                else
                {
                    JalnevoConstants.selectedBugNumber="";

                    // New case: the subject is picked through this label and its dialog. The
                    // free-text box and the additional-subject row stay hidden until a subject
                    // that allows specifying is chosen.
                    txtViewCaseSubjects.setText("Please Select Subject");
                    txtViewCaseSubjects.setVisibility(View.VISIBLE);
                    editSubject.setVisibility(View.GONE);
                    spinnerCaseSubjects.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.GONE);


                    // Restores the draft that the focus listeners wrote to JALNEVO_NEWCASE; a
                    // missing key gives "".
                    strAccountName=sharedPref.getString("CUSTOMER_NAME","");
                    // Customer id and owner come from JalnevoConstants, which the last customer
                    // pick in this process set, not from the draft file.
                    strSelectedCutomerId=JalnevoConstants.strSelectedCutomerId;
                    strAccountOwner=JalnevoConstants.strSelectedCustomerName;

                    editEstimatedHours.setText(sharedPref.getString("ESTIMATED_HOUR",""));
                    autoCompleteCustomerName.setText(sharedPref.getString("CUSTOMER_NAME",""));

                    editSubject.setText(sharedPref.getString("SUBJECT",""));
                    editCaseReportedBy.setText(sharedPref.getString("REPORTED_BY",""));
                    editCaseEmail.setText(sharedPref.getString("CASE_EMAIL",""));
                    editCasePhone.setText(sharedPref.getString("CASE_PHONE",""));
                    // Setting text here also runs the counter watchers, so the three counters show
                    // the lengths of the restored text.
                    editCaseDescription.setText(sharedPref.getString("CASE_DESC",""));
                    editResolutionComments.setText(sharedPref.getString("RESOLUTION",""));
                    editInternalComments.setText(sharedPref.getString("INTERNAL_COMMENTS",""));

                    strCity=sharedPref.getString("CUSTOMER_CITY","");
                    strAddress=sharedPref.getString("CUSTOMER_ADDRESS","");
                    strTechPersonIdNewCase="";


                    autoCompleteCustomerName.setVisibility(View.VISIBLE);
                    spinnetContactName.setVisibility(View.VISIBLE);
                    editContactName.setVisibility(View.VISIBLE);
                    contactNameLable.setVisibility(View.VISIBLE);
                    editAccounyName.setVisibility(View.GONE);
                    editAccounyName.setEnabled(false);

                    imgInfoCaseInternal.setVisibility(View.GONE);
                    imgInfoCaseResolution.setVisibility(View.GONE);
                    imgInfoCaseDescription.setVisibility(View.GONE);

                    linearIntCmts.setVisibility(View.GONE);
                    linearResCmts.setVisibility(View.GONE);

                    // Finds the status row described "New". With no such row the first status is
                    // selected; if several match, the last one wins.
                    int newStatusPosition = 0;
                    for(int i=0;i< statusArray.size();i++)
                    {
                        if(statusArray.get(i).getCASE_STATUS_DESC().equals("New"))
                        {
                            newStatusPosition = i;
                        }
                    }

                    final int finalCount = newStatusPosition;
                    // Posted so the selection lands after the spinner has its adapter. The local
                    // finalCount here hides the field of the same name.
                    spinnerStatus.post(new Runnable() {
                        @Override
                        public void run() {
                            spinnerStatus.setSelection(finalCount);
                        }
                    });



                }


                txtAssignedTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only when the shared rights flag is "Y" does the assignment dialog open;
                        // any other value shows a message instead.
                        if(JalnevoConstants.enableTechPersonRights.equals("Y")) {
                            setTechPersonToSpinner(caseManagementModalArray);
                        }
                        else {
                            final AlertDialog dialog = new AlertDialog.Builder(ctx).create();

                            dialog.setTitle("Jalnevo");
                            dialog.setMessage("You dont have the privilege to Assign Tech. person");
                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                    }
                });

                // Read after the branch above; submit and the service dialog use index 0 of this
                // list as the logged-in user.
                currentLoggedinUser= CstomeDateFormatText.getCurrentLoggedUserName(database);


                // Keeps the case type and its id in step with the pick and decides whether the
                // real issue-type spinner or its disabled dummy is shown.
                caseTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        if (!parentCaseTypeArray.isEmpty()) {
                            // Position 0 is the placeholder; picking it clears the case type and
                            // the issue type.
                            if (!parentCaseTypeArray.get(position).getTRO_DESC().equals("Select Case Type")) {
                                String strIssueTypeEnable = parentCaseTypeArray.get(position).getENABLE_CATEGORY();

                                strParentCaseType = parentCaseTypeArray.get(position).getTRO_DESC();
                                strParentCaseTypeId = parentCaseTypeArray.get(position).getCASE_TRO_ID();

                                // ENABLE_CATEGORY "Y" shows the real issue spinner; any other
                                // value shows the dummy and clears the issue type.
                                if (strIssueTypeEnable.equals("Y")) {
                                    spinnerIssueType.setEnabled(true);
                                    spinnerIssueType.setVisibility(View.VISIBLE);
                                    spinnerIssueTypeDummy.setVisibility(View.GONE);

                                }
                                else {

                                    spinnerIssueType.setEnabled(false);
                                    spinnerIssueType.setVisibility(View.GONE);
                                    spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                                    strIssueTypeId = "";
                                    strIssueType = "";

                                }

                            }
                            else {

                                strParentCaseType = "";
                                strParentCaseTypeId = "";
                                strIssueTypeId = "";
                                strIssueType = "";
                                spinnerIssueType.setEnabled(false);
                                spinnerIssueType.setVisibility(View.GONE);
                                spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                });



                // Keeps the issue type and its id in step with the pick on the real issue spinner.
                spinnerIssueType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // An empty list means the chosen category has no issue types, so the dummy
                        // is shown and the issue type is cleared.
                        if (!CaseIssueTypeArray.isEmpty()) {
                            spinnerIssueType.setEnabled(true);
                            spinnerIssueType.setVisibility(View.VISIBLE);
                            spinnerIssueTypeDummy.setVisibility(View.GONE);

                            strIssueType = CaseIssueTypeArray.get(position).getISSUE_TYPE_DESC();
                            strIssueTypeId = CaseIssueTypeArray.get(position).getISSUE_TYPE_ID();

                        }
                        else {
                            strIssueTypeId = "";
                            strIssueType = "";
                            spinnerIssueType.setEnabled(false);
                            spinnerIssueType.setVisibility(View.GONE);
                            spinnerIssueTypeDummy.setVisibility(View.VISIBLE);

                        }
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                });

            }
        });

        return view;
    }

    /**
     * Rebuilds caseSubjects from TGSFA_CASE_SUBJECT with the placeholder first, binds the list to
     * spinnerCaseSubjects, and attaches that spinner's listener.
     */
    private void setValuesToCaseSubjects() {


        caseSubjects.clear();

        TGSFA_CASE_SUBJECT caseSubjectSelcted = new TGSFA_CASE_SUBJECT();
        caseSubjectSelcted.setSUBJECT_ID("-1");
        caseSubjectSelcted.setSUBJECT_DESC("Please Select Subject");
        caseSubjectSelcted.setALLOW_SPECIFY("N");
        caseSubjects.add(caseSubjectSelcted);

        Cursor cursor = database.rawQuery("Select * from TGSFA_CASE_SUBJECT", null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {

            do {

                // Rows whose first column is null are skipped.
                String strSubjectIds = cursor.getString(0);

                if (strSubjectIds != null) {
                    TGSFA_CASE_SUBJECT caseSubject = new TGSFA_CASE_SUBJECT();

                    caseSubject.setSUBJECT_ID(cursor.getString(cursor.getColumnIndex("SUBJECT_ID")));
                    caseSubject.setSUBJECT_DESC(cursor.getString(cursor.getColumnIndex("SUBJECT_DESC")));
                    caseSubject.setALLOW_SPECIFY(cursor.getString(cursor.getColumnIndex("ALLOW_SPECIFY")));

                    caseSubjects.add(caseSubject);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        if(caseSubjects.size()>0)
        {
            caseSubjectsAdapter = new CaseSubjectSpinnerAdapter(getActivity(), caseSubjects);
            spinnerCaseSubjects.setAdapter(caseSubjectsAdapter);

        }

        initListClickCaseSubject(caseSubjects);

    }

    /**
     * Reads staff with EX_EMPLOYEE 'N' into a fresh techPersonArray and binds it to the dialog
     * spinner. Columns 0, 1 and 2 are taken by position as id, ex-employee flag and name.
     */
    private void addValueToTechSpinner(final Spinner spinner, final ArrayList<CaseManagementModal> caseManagementModalArray) {
        Cursor c = database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
        techPersonArray = new ArrayList<TechPersonModal>();
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            TechPersonModal techPersonModal = new TechPersonModal();
            techPersonModal.setEMP_ID(c.getString(0));

            techPersonModal.setEX_EMPEMPLOYEE(c.getString(1));
            techPersonModal.setEMP_NAME(c.getString(2));
            techPersonArray.add(techPersonModal);

            c.moveToNext();

        }
        if (techPersonArray.size() > 0) {
            techPersonSpinnserAdapter = new TechPersonSpinnserAdapter(getActivity(), techPersonArray);
            spinner.setAdapter(techPersonSpinnserAdapter);
        }
        c.close();
        initListClickTech(techPersonArray, spinner, caseManagementModalArray);
    }

    /**
     * Records the picked person's id and name for the dialog's add and remove buttons.
     */
    private void initListClickTech(final ArrayList<TechPersonModal> techPersons, Spinner spinner,
                                   final ArrayList<CaseManagementModal> caseManagementModalArray) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Appends the picked name to the shown list, e.g. "A,B" plus C gives "A,B,C". The
                // add button later replaces this value with the list rebuilt from
                // arrayTechPersonName.
                if (!txtAssignedTo.getText().toString().isEmpty()) {
                    strAssignedTo = txtAssignedTo.getText().toString() + "," + techPersons.get(i).getEMP_NAME();

                } else {
                    strAssignedTo = techPersons.get(i).getEMP_NAME();
                }

                strSelectedTechName = techPersons.get(i).getEMP_NAME();
                strSelectedTechPesronId = techPersons.get(i).getEMP_ID();


                Log.v("status code", techPersons.get(i).getEMP_NAME());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                // With nothing selected, the assigned names and ids fall back to the shown text
                // and the loaded record.
                strAssignedTo = txtAssignedTo.getText().toString();
                strTechPersonID = caseManagementModalArray.get(0).getTECHPERSON_ID();


            }


        });
    }

    /**
     * Shows the tech-person dialog, fills its spinner, and wires the add and remove buttons. Add
     * appends the selected person unless that id is already listed, rebuilds the shown and saved
     * lists, and moves the status spinner to match the assignment. Remove drops the selected
     * person when assigned.
     */
    private void setTechPersonToSpinner(final ArrayList<CaseManagementModal> caseManagementModalArray) {


        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_open_tech_spinner);


        dialog.show();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_tech_person);
        Button add = (Button) dialog.findViewById(R.id.add_tech_person);
        Button remove = (Button) dialog.findViewById(R.id.remove_tech_person);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.image_close);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        addValueToTechSpinner(spinner, caseManagementModalArray);

        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Duplicates are detected by id; a repeat shows a toast and the dialog closes
                // without any change.
                if (!arrayTechPersonIs.contains(strSelectedTechPesronId)) {
                    arrayTechPersonIs.add(strSelectedTechPesronId);
                    arrayTechPersonName.add(strSelectedTechName);

                    String s = arrayTechPersonIs.toString();
                    String name = arrayTechPersonName.toString();


                    // Strips the brackets of List.toString and the space after each comma; e.g.
                    // [A, B] becomes "A,B".
                    txtAssignedTo.setText(name.substring(1, name.length() - 1).replace(", ", ","));
                    strAssignedTo = name.substring(1, name.length() - 1).replace(", ", ",");
                    strTechPersonID = s.substring(1, s.length() - 1).replace(", ", ",");


                    if (caseManagementModalArray.size() > 0) {
                        // The loaded record's TECH_PERSON receives the bracketed form, e.g. "[A,
                        // B]". The status listener only tests that value for being empty.
                        caseManagementModalArray.get(0).setTECH_PERSON(name);

                        // A loaded case in New or Open becomes Assigned with id "AS"; any other
                        // status is kept as it is.
                        if (!caseManagementModalArray.get(0).getCASE_STATUS_DESC().equalsIgnoreCase("New") &&
                                !caseManagementModalArray.get(0).getCASE_STATUS_DESC().equalsIgnoreCase("Open")) {
                            caseManagementModalArray.get(0).setCASE_STATUS_DESC(caseManagementModalArray.get(0).getCASE_STATUS_DESC());
                            caseManagementModalArray.get(0).setCASE_STATUS_ID(caseManagementModalArray.get(0).getCASE_STATUS_ID());


                        } else {
                            caseManagementModalArray.get(0).setCASE_STATUS_DESC("Assigned");
                            caseManagementModalArray.get(0).setCASE_STATUS_ID("AS");


                        }

                        // Selects the last status row whose description equals the chosen status,
                        // or row 0 if none does, posted so it applies after the current event.
                        int index = 0;
                        for (int i = 0; i < statusArray.size(); i++) {
                            if (statusArray.get(i).getCASE_STATUS_DESC().equals(caseManagementModalArray.get(0).getCASE_STATUS_DESC())) {
                                index = i;
                            }
                        }

                        final int finalCount = index;

                        spinnerStatus.post(new Runnable() {
                            @Override
                            public void run() {
                                spinnerStatus.setSelection(finalCount);
                            }
                        });

                    } else {
                        // When no case is loaded, the status spinner moves straight to the
                        // Assigned row.
                        int index = 0;
                        for (int i = 0; i < statusArray.size(); i++) {
                            if (statusArray.get(i).getCASE_STATUS_DESC().equals("Assigned")) {
                                index = i;
                            }
                        }

                        final int finalCount = index;

                        spinnerStatus.post(new Runnable() {
                            @Override
                            public void run() {
                                spinnerStatus.setSelection(finalCount);
                            }
                        });

                    }

                } else {
                    Toast.makeText(getActivity(), "Tech Person already added", Toast.LENGTH_LONG).show();
                }


                dialog.dismiss();

            }
        });

        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String s = txtAssignedTo.getText().toString();
                List<String> list = new LinkedList<String>(Arrays.asList(s.split(",")));
                String techPersonIds;
                List<String> list1;

                if (caseManagementModalArray.size() > 0) {

                    techPersonIds = caseManagementModalArray.get(0).getTECHPERSON_ID();
                } else {
                    techPersonIds = strTechPersonIdNewCase;
                }
                list1 = new LinkedList<String>(Arrays.asList(techPersonIds != null ? techPersonIds.split(",") : new String[0]));
                // Removal is keyed by the selected name, and each list drops its first matching
                // entry. The shown and saved lists are then rebuilt the same way as in add.
                if (arrayTechPersonName.contains(strSelectedTechName)) {


                    arrayTechPersonIs.remove(strSelectedTechPesronId);
                    arrayTechPersonName.remove(strSelectedTechName);

                    String techPersonNames = arrayTechPersonName.toString();
                    String str = arrayTechPersonIs.toString();

                    txtAssignedTo.setText(techPersonNames.substring(1, techPersonNames.length() - 1).replace(", ", ","));
                    strAssignedTo = techPersonNames.substring(1, techPersonNames.length() - 1).replace(", ", ",");
                    strTechPersonID = str.substring(1, str.length() - 1).replace(", ", ",");
                    dialog.dismiss();
                } else {

                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Tech Person is not assigned to this case", Toast.LENGTH_LONG).show();
                }


            }
        });

    }


    /**
     * Dialog form of the subject picker. It rebuilds caseSubjects with the placeholder first and
     * binds the list to the dialog's spinner. A subject with ALLOW_SPECIFY "Y" shows the free-text
     * box and the additional-subject row; any other subject hides them and clears the box.
     */
    private void setSubjectSpinner() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_subject_spinner);
        dialog.show();

        // The dialog layout gives its spinner the id spinner_tech_person.
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_tech_person);

        caseSubjects.clear();
        TGSFA_CASE_SUBJECT caseSubject = new TGSFA_CASE_SUBJECT();
        caseSubject.setSUBJECT_ID("-1");
        caseSubject.setSUBJECT_DESC("Please Select Subject");
        caseSubject.setALLOW_SPECIFY("N");
        caseSubjects.add(caseSubject);
        Cursor c = database.rawQuery("Select * from TGSFA_CASE_SUBJECT", null);
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            if (c.getString(0) != null) {
                TGSFA_CASE_SUBJECT tgsfa_case_subject = new TGSFA_CASE_SUBJECT();
                tgsfa_case_subject.setSUBJECT_ID(c.getString(c.getColumnIndex("SUBJECT_ID")));
                tgsfa_case_subject.setSUBJECT_DESC(c.getString(c.getColumnIndex("SUBJECT_DESC")));
                tgsfa_case_subject.setALLOW_SPECIFY(c.getString(c.getColumnIndex("ALLOW_SPECIFY")));
                caseSubjects.add(tgsfa_case_subject);
            }
            c.moveToNext();
        }

        c.close();
        if (caseSubjects.size() > 0) {
            caseSubjectsAdapter = new CaseSubjectSpinnerAdapter(getActivity(), caseSubjects);
            spinner.setAdapter(caseSubjectsAdapter);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Runs on every pick, including the selection of position 0 that a Spinner makes
                // once its adapter is laid out, which puts the placeholder text into strSubject.
                strSubject = caseSubjects.get(i).getSUBJECT_DESC();

                if (caseSubjects.get(i).getALLOW_SPECIFY().equals("Y")) {
                    editSubject.setVisibility(View.VISIBLE);
                    linearLayoutAdditonalSubject.setVisibility(View.VISIBLE);
                } else {
                    editSubject.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.GONE);

                    editSubject.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                if (CASE_REF_NO.equals("")) {
                    strSubject = "Please Select Subject";
                } else {
                    strSubject = caseManagementModalArray.get(0).getSUBJECT();
                }

            }


        });


        ImageView imgClose = (ImageView) dialog.findViewById(R.id.image_close);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The confirm button, id add_tech_person, only copies strSubject into the label. Closing
        // with the X keeps the old label even though strSubject already holds the last pick.
        Button button = (Button) dialog.findViewById(R.id.add_tech_person);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                txtViewCaseSubjects.setText(strSubject);
            }
        });


    }

    /**
     * Loads the origin choices, the rows of TGCC_CASE_TYPES with CASE_TYPE_ID 'OR', into
     * caseTypeArrayOrigin and binds them to spinnerOrigin.
     */
    private void setValueToCaseOrigin() {
        Cursor c = database.rawQuery("Select CASE_TRO_ID, TRO_DESC, STATUS from TGCC_CASE_TYPES WHERE CASE_TYPE_ID = 'OR'", null);

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            String caseTroId = c.getString(0);

            if (caseTroId != null) {
                CaseType caseType = new CaseType();
                caseType.setCASE_TRO_ID(caseTroId);
                caseType.setTRO_DESC(c.getString(1));
                caseType.setSTATUS(c.getString(2));

                caseTypeArrayOrigin.add(caseType);
            }

            c.moveToNext();

        }

        c.close();
        if (caseTypeArrayOrigin.size() > 0) {
            caseTypeAdapter = new CaseTypeSpinnerAdapter(getActivity(), caseTypeArrayOrigin);
            spinnerOrigin.setAdapter(caseTypeAdapter);
        }


        initListClickCaseOrigin(caseTypeArrayOrigin);
    }

    /**
     * Listener for spinnerCaseSubjects. A pick sets strSubject, and ALLOW_SPECIFY decides what the
     * free-text box holds.
     */
    private void initListClickCaseSubject(final ArrayList<TGSFA_CASE_SUBJECT> caseSubjects) {
        spinnerCaseSubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strSubject = caseSubjects.get(i).getSUBJECT_DESC();

                // "Y" shows an empty box for free text. Otherwise the box is hidden but filled
                // with the subject itself, so getAllEditTextValue still finds text there and
                // prefixes it with the additional-subject label.
                if (caseSubjects.get(i).getALLOW_SPECIFY().equals("Y")) {
                    editSubject.setVisibility(View.VISIBLE);
                    editSubject.setText("");
                } else {
                    editSubject.setVisibility(View.GONE);
                    editSubject.setText(strSubject);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                if (CASE_REF_NO.equals("")) {
                    strSubject = "Please Select Subject";
                } else {
                    strSubject = caseManagementModalArray.get(0).getSUBJECT();
                }

            }


        });
    }

    /**
     * Keeps strCaseOrigin equal to the picked description. With nothing selected it falls back to
     * "" for a new case and to the loaded origin otherwise.
     */
    private void initListClickCaseOrigin(final ArrayList<CaseType> caseTypeArrayOrigin) {
        spinnerOrigin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strCaseOrigin = caseTypeArrayOrigin.get(i).getTRO_DESC();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                if (CASE_REF_NO.equals("")) {


                    strCaseOrigin = "";
                } else {
                    strCaseOrigin = caseManagementModalArray.get(0).getCASE_ORIGIN_DESC();
                }

            }


        });
    }

    /**
     * Loads the priority choices, the rows of TGCC_CASE_TYPES with CASE_TYPE_ID 'PR', into
     * caseTypeArrayPrioriy and binds them to spinnerPriority.
     */
    private void setValueToCasePriority() {
        Cursor c = database.rawQuery("Select CASE_TRO_ID, TRO_DESC, STATUS from TGCC_CASE_TYPES WHERE CASE_TYPE_ID = 'PR'", null);

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            String caseTroId = c.getString(0);

            if (caseTroId != null) {
                CaseType caseType = new CaseType();
                caseType.setCASE_TRO_ID(caseTroId);
                caseType.setTRO_DESC(c.getString(1));
                caseType.setSTATUS(c.getString(2));

                caseTypeArrayPrioriy.add(caseType);
            }

            c.moveToNext();

        }
        c.close();
        if (caseTypeArrayPrioriy.size() > 0) {
            caseTypeAdapter = new CaseTypeSpinnerAdapter(getActivity(), caseTypeArrayPrioriy);
            spinnerPriority.setAdapter(caseTypeAdapter);
        }


        initListClickPriority(caseTypeArrayPrioriy);
    }

    /**
     * Keeps strPriority equal to the picked description, with the same new-case and loaded-case
     * fallbacks as origin.
     */
    private void initListClickPriority(final ArrayList<CaseType> caseTypeArrayPrioriy) {
        spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                strPriority = caseTypeArrayPrioriy.get(i).getTRO_DESC();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                if (CASE_REF_NO.equals("")) {


                    strPriority = "";
                } else {
                    strPriority = caseManagementModalArray.get(0).getPRIORITY();
                }
            }


        });
    }


    /**
     * Fills the contact spinner from local TGMA_CUST_CONT rows for one customer, joining first and
     * last name with a space. Each kept row adds its name and its CONTACT_ID at the same index of
     * the two lists.
     */
    private void setValuetoContactSpinner(String custId)
    {
        contactArray.clear();
        contactIdArray.clear();
        String contactName ="";
        String contactLName="";
        // DISTINCT applies to the whole selected row, so two contacts with the same first name are
        // both kept when their other columns differ.
        String strQuery = "Select distinct(CCONT_FNAME),CCONT_LNAME,CONTACT_ID from TGMA_CUST_CONT where CUST_ID=?";
        Cursor contactCursor = database.rawQuery(strQuery, new String[]{String.valueOf(custId)});
        String[] strArray = new String[contactCursor.getCount()];
        contactCursor.moveToFirst();
        if (!contactCursor.isAfterLast()) {
            do {
                contactName = contactCursor.getString(0);
                contactLName = contactCursor.getString(1);
                if(contactName!=null) {
                    contactArray.add(contactName + " " + contactLName);
                    contactIdArray.add(contactCursor.getString(2));
                }
            } while (contactCursor.moveToNext());
        }
        for (int i = 0; i < contactArray.size(); i++) {
            strArray[i] = contactArray.get(i);
        }

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.autocomplete_custom_textview, strArray);
        spinnetContactName.setAdapter(spinnerArrayAdapter);
        contactNameLable.setVisibility(View.VISIBLE);
        initListClickContactName(contactArray);
        contactCursor.close();
    }

    /**
     * Maps the picked position to the name and id at the same index of contactArray and
     * contactIdArray.
     */
    private void initListClickContactName(final ArrayList<String> contactArray) {
        spinnetContactName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strContactName = contactArray.get(position);
                strContactId = contactIdArray.get(position);
                Log.v("status case type code", contactArray.get(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (CASE_REF_NO.equals("")) {
                strContactName = "";
                strContactId = "";
                }
                else
                {
                    strContactName=caseManagementModalArray.get(0).getCONTACT_NAME();
                    strContactId=caseManagementModalArray.get(0).getCONTACT_ID();
                }
            }

        });
    }
    /**
     * Shows a progress dialog and sends a GET for the customer's contacts through the shared
     * Volley queue. A RESULT.SUCCESS of "0" fills the contact spinner from MESSAGE.CONTACTS. Any
     * other value, a JSON error or a network error hides the spinner and shows the free-text
     * contact box.
     */
    public void CallAPI_GetData(String strUrl, Context context) {
        AVdialog = new AVLoadingIndicatorDialogForMap(getActivity());
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        // The URL carries the user's password, so it is masked before logging
        String logUrl = strUrl;
        if (logUrl != null) {
            // Replaces the password value, up to the next &, with *** before the URL is written to
            // the log.
            logUrl = android.net.Uri.decode(logUrl.replaceAll("userPassword=[^&]*", "userPassword=***"));
        }
        Log.i("Contact Call", "Calling Url for Display contact : " + logUrl);
        // With a null request body this constructor makes Volley send a GET.
        JsonObjectRequest request = new JsonObjectRequest(strUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseObj) {
                        try {
                            if (editContactName.getVisibility() == View.VISIBLE) {
                                editContactName.setVisibility(View.GONE);
                            }
                            JSONObject resultObject = responseObj.getJSONObject("RESULT");
                            contactArray = new ArrayList<>();
                            contactIdArray = new ArrayList<>();
                                if (resultObject.getString("SUCCESS").equals("0")) {
                                    JSONObject jsonMessage = resultObject.getJSONObject("MESSAGE");
                                    JSONArray contactsJson = jsonMessage.getJSONArray("CONTACTS");
                                    contactArray = new ArrayList<>();
                                    contactIdArray = new ArrayList<>();
                                    // The placeholder row, paired with an empty id, is added only
                                    // when at least one contact came back; e.g. two contacts give
                                    // three entries, with "Select Contact Name" first.
                                    if (contactsJson.length() > 0) {
                                        contactArray.add("Select Contact Name");
                                        contactIdArray.add("");
                                    }
                                    for (int i = 0; i < contactsJson.length(); i++) {
                                        JSONObject contactJson = contactsJson.getJSONObject(i);
                                        String strContactName = contactJson.getString("CCONT_FNAME") + " " + contactJson.getString("CCONT_LNAME");
                                        String strId = contactJson.getString("CONTACT_ID");
                                        contactArray.add(strContactName);
                                        contactIdArray.add(strId);

                                    }
                                    if (!contactArray.isEmpty()) {
                                        String[] strArray = new String[contactArray.size()];
                                        for (int i = 0; i < contactArray.size(); i++) {
                                            strArray[i] = contactArray.get(i);
                                        }
                                        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.autocomplete_custom_textview, strArray);
                                        spinnetContactName.setAdapter(spinnerArrayAdapter);
                                        contactNameLable.setVisibility(View.VISIBLE);
                                        // Re-attaches the listener so it reads the new lists
                                        // rather than the ones from an earlier customer.
                                        initListClickContactName(contactArray);
                                        spinnetContactName.setVisibility(View.VISIBLE);
                                        editContactName.setVisibility(View.GONE);
                                    }
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                } else {
                                    spinnetContactName.setVisibility(View.GONE);
                                    editContactName.setVisibility(View.VISIBLE);
                                    if (AVdialog != null && AVdialog.isShowing()) {
                                        AVdialog.dismiss();
                                    }
                                }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                spinnetContactName.setVisibility(View.GONE);
                                editContactName.setVisibility(View.VISIBLE);
                                if (AVdialog != null && AVdialog.isShowing()) {
                                    AVdialog.dismiss();
                                }
                            }catch (Exception exx){exx.printStackTrace();}
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Request onFailure", "onFailure" + error);

                try {
                    spinnetContactName.setVisibility(View.GONE);
                    editContactName.setVisibility(View.VISIBLE);
                    if (AVdialog != null && AVdialog.isShowing()) {
                        AVdialog.dismiss();
                    }
                }catch (Exception ex){ex.printStackTrace();}

            }
        });

        // Queued under the tag "DisplayEquipments" through the app-wide request queue.
        AppSingleton.getInstance(context).addToRequestQueue(request, "DisplayEquipments");
    }


    /**
     * Loads the customers whose STATUS is not 'X' and offers their names in the auto-complete. A
     * pick looks the customer up by name, copies its ids and address into fields and
     * JalnevoConstants, saves the account id and owner to preferences, and requests that
     * customer's contacts.
     */
    private void setValuetoCustomerSpinner() {

        String strQuery = "Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD from TGMA_CUST_MAST where STATUS!='X'";
        Cursor cursor = database.rawQuery(strQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                TGMA_CUST_MAST tgma_cust_mast = new TGMA_CUST_MAST();
                tgma_cust_mast.setCUST_NAME(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
                tgma_cust_mast.setACCOUNT_ID(cursor.getString(cursor.getColumnIndex("ACCOUNT_ID")));
                tgma_cust_mast.setCUST_ID(cursor.getString(cursor.getColumnIndex("CUST_ID")));
                tgma_cust_mast.setACCOUNT_OWNER(cursor.getString(cursor.getColumnIndex("ACCOUNT_OWNER")));
                tgma_cust_mast.setADDRESS_ID(cursor.getString(cursor.getColumnIndex("ADDRESS_ID")));
                tgma_cust_mast.setCUST_CITY(cursor.getString(cursor.getColumnIndex("CUST_CITY")));
                tgma_cust_mast.setCUST_ADD(cursor.getString(cursor.getColumnIndex("CUST_ADD")));
                tgma_cust_mastList.add(tgma_cust_mast);
            } while (cursor.moveToNext());
        }
        cursor.close();

        if (tgma_cust_mastList.size() > 0) {
            String[] strArray = new String[tgma_cust_mastList.size()];
            for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                strArray[i] = tgma_cust_mastList.get(i).getCUST_NAME();
            }

            // Suggestions appear after one typed character.
            autoCompleteCustomerName.setThreshold(1);
            ArrayAdapter<String> customerAdapter = new ArrayAdapter<>(getActivity(), R.layout.autocomplete_customer_name_textview, strArray);
            autoCompleteCustomerName.setAdapter(customerAdapter);
            autoCompleteCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // Hides the keyboard after a pick; any exception is printed and the
                            // pick still goes on.
                            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    spinnetContactName.setEnabled(true);
                    String strCutomer = (String) adapterView.getItemAtPosition(position);
                    // Linear search by name; when names repeat the last match wins, and 0 is the
                    // fallback when none matches.
                    int selectedCutomerPos = 0;
                    if (tgma_cust_mastList.size() > 0) {
                        for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                            if (tgma_cust_mastList.get(i).getCUST_NAME().equals(strCutomer)) {
                                selectedCutomerPos = i;
                            }
                        }
                    }
                    strSelectedCutomerId = tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    strAccountOwner = tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();
                    strAddressId = tgma_cust_mastList.get(selectedCutomerPos).getADDRESS_ID();
                    strCustId = tgma_cust_mastList.get(selectedCutomerPos).getCUST_ID();
                    strCity = tgma_cust_mastList.get(selectedCutomerPos).getCUST_CITY();
                    strAddress = tgma_cust_mastList.get(selectedCutomerPos).getCUST_ADD();

                    JalnevoConstants.selectedCustomerId =
                            tgma_cust_mastList.get(selectedCutomerPos).getCUST_ID();
                    JalnevoConstants.selectedAccountId =
                            tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    JalnevoConstants.selectedAccountOwner =
                            tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();

                        // All four values are URL-encoded, so characters such as &, = or spaces in
                        // them cannot split the query.
                        commonArguments = "userName=" + Uri.encode(prefUserId) + "&userPassword=" + Uri.encode(prefUserPassword) +
                                "&companyAcro=" + Uri.encode(prefCompanyName) + "&customerId=" + Uri.encode(strCustId);
                        String url = Constants.baseURL + "GetContactDetails_Json?" + commonArguments;
                        CallAPI_GetData(url, getActivity());
                    JalnevoConstants.strSelectedCutomerId=tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_ID();
                    JalnevoConstants.strSelectedCustomerName= tgma_cust_mastList.get(selectedCutomerPos).getACCOUNT_OWNER();


                    editor.putString("SelectedAccountId",strSelectedCutomerId);
                    editor.putString("SelectedAccountOwner",strAccountOwner);
                    editor.commit();

                }
            });
        }

    }

    /**
     * Opens the SQLite file through DataBaseHelper and wraps the handle in DataBaseManagement,
     * which the refund and money prompts use for their updates.
     */
    private void initDatabaseVariables() {

        dbOpenHelper = new DataBaseHelper(getActivity(), DB_NAME);
        database = dbOpenHelper.openDataBase();
        // Tries to open again if the first handle is not open.
        if (!database.isOpen())
        {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);

    }

    /**
     * Fills two spinners: status from TGSFA_CASE_STATUS, read by column position, then categories
     * from TGSFA_CASE_CATEGORY behind a "Select Case Category" row. Each spinner gets its listener
     * right after its adapter.
     */
    private void addValueToSpinner() {
        String strQuery = "Select * from TGSFA_CASE_STATUS";
        Cursor cursor = database.rawQuery(strQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                StatusData statusData = new StatusData();
                statusData.setCASE_STATUS_ID(cursor.getString(0));
                statusData.setCASE_STATUS_DESC(cursor.getString(1));
                statusData.setSTATUS(cursor.getString(2));
                statusData.setCREATE_USER(cursor.getString(3));
                statusData.setCREATE_DATE(cursor.getString(4));
                statusData.setUPDATE_USER(cursor.getString(5));
                statusData.setUPDATE_DATE(cursor.getString(6));
                statusArray.add(statusData);

            } while (cursor.moveToNext());
        }

        if (statusArray.size() > 0) {
            // The status adapter is set only while the fragment is attached to an activity.
            if (getActivity() != null) {
                statusAdapter  = new StatusSpinnserAdapter(getActivity(), statusArray,"");
                spinnerStatus.setAdapter(statusAdapter);
            }
        }

        cursor.close();
        initListClickEventsType(statusArray);

        // Placeholder with empty id and flag, so position 0 maps to an empty case type.
        TGSFA_CASE_CATEGORY rootCat = new TGSFA_CASE_CATEGORY();
        rootCat.setENABLE_ISSUE_TYPE("");
        rootCat.setTRO_DESC("Select Case Category");
        rootCat.setCASE_TRO_ID("");
        caseTypeArray.add(rootCat);

        String strQuery2 = "Select * from TGSFA_CASE_CATEGORY";
        Cursor cursor2 = database.rawQuery(strQuery2, null);
        cursor2.moveToFirst();
        if (!cursor2.isAfterLast()) {
            do {
                TGSFA_CASE_CATEGORY category = new TGSFA_CASE_CATEGORY();
                category.setCASE_TRO_ID(cursor2.getString(cursor2.getColumnIndex("CASE_TRO_ID")));
                category.setTRO_DESC(cursor2.getString(cursor2.getColumnIndex("TRO_DESC")));
                category.setENABLE_ISSUE_TYPE(cursor2.getString(cursor2.getColumnIndex("ENABLE_ISSUE_TYPE")));
                caseTypeArray.add(category);

            } while (cursor2.moveToNext());
        }

        if (caseTypeArray.size() > 0) {
            caseCategoryTypeAdapter = new CaseTypeCategorySpinnerAdapter(getActivity(), caseTypeArray);
            spinnerCaseCategoryType.setAdapter(caseCategoryTypeAdapter);
        }
        cursor2.close();
        initListClickCaseType(caseTypeArray);


    }



    /**
     * Loads case types sorted by description behind a "Select Case Type" row with an empty id and
     * flag. Its listener is attached later, in the Runnable that onCreateView posts.
     */
    private void addValueToParentCaseSpinner() {

        TGSFA_CASE_TYPES rootCases = new TGSFA_CASE_TYPES();
        rootCases.setTRO_DESC("Select Case Type");
        rootCases.setCASE_TRO_ID("");
        rootCases.setENABLE_CATEGORY("");
        parentCaseTypeArray.add(rootCases);

        String strQuery = "Select * from TGSFA_CASE_TYPES ORDER BY TRO_DESC ASC";
        Cursor cursor = database.rawQuery(strQuery, null);
        // moveToNext starts from position -1, so this loop visits every row without a moveToFirst.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TGSFA_CASE_TYPES cases = new TGSFA_CASE_TYPES();
                cases.setTRO_DESC(cursor.getString(cursor.getColumnIndex("TRO_DESC")));
                cases.setCASE_TRO_ID(cursor.getString(cursor.getColumnIndex("CASE_TRO_ID")));
                cases.setENABLE_CATEGORY(cursor.getString(cursor.getColumnIndex("ENABLE_CATEGORY")));
                parentCaseTypeArray.add(cases);
            }
        }
        cursor.close();
        if (parentCaseTypeArray.size() > 0) {
            parentCaseTypeSpinnerAdapter = new ParentCaseTypeSpinnerAdapter(getActivity(), parentCaseTypeArray,"");
            caseTypesSpinner.setAdapter(parentCaseTypeSpinnerAdapter);
        }

    }

    /**
     * Replaces CaseIssueTypeArray with the issue types of one category, sorted by description, and
     * gives the issue spinner a new adapter.
     */
    private void addValueToCaseIssueTypeSpinner(String strCatId) {
        CaseIssueTypeArray = new ArrayList<>();
        String qry = "Select * from TGSFA_CASE_ISSUE_TYPE where ISSUE_CATEGORY_ID = ? ORDER BY ISSUE_TYPE_DESC ASC";

        Cursor cr = database.rawQuery(qry, new String[]{String.valueOf(strCatId)});

        if (cr.getCount() > 0) {
            while (cr.moveToNext()) {
                TGSFA_CASE_ISSUE_TYPE caseIssueType = new TGSFA_CASE_ISSUE_TYPE();

                caseIssueType.setISSUE_TYPE_ID(cr.getString(cr.getColumnIndex("ISSUE_TYPE_ID")));
                caseIssueType.setISSUE_TYPE_DESC(cr.getString(cr.getColumnIndex("ISSUE_TYPE_DESC")));
                caseIssueType.setISSUE_CATEGORY_ID(cr.getString(cr.getColumnIndex("ISSUE_CATEGORY_ID")));

                CaseIssueTypeArray.add(caseIssueType);
            }
        }
        cr.close();

        // An empty result still gets an adapter, over the empty list, and leaves the spinner
        // disabled.
        if (CaseIssueTypeArray.size() > 0) {
            spinnerIssueType.setEnabled(true);
            CaseIssueTypeSpinnerAdapter = new CaseIssueTypesSpinnerAdapter(getActivity(), CaseIssueTypeArray, "");
            spinnerIssueType.setAdapter(CaseIssueTypeSpinnerAdapter);
        } else {
            CaseIssueTypeSpinnerAdapter = new CaseIssueTypesSpinnerAdapter(getActivity(), CaseIssueTypeArray, "");
            spinnerIssueType.setAdapter(CaseIssueTypeSpinnerAdapter);
            spinnerIssueType.setEnabled(false);
        }

    }

    /**
     * Keeps the status id and description on the pick. For a loaded case it also limits who may
     * pick Assigned or Closed: a refused pick is undone by posting a reselection of finalCount,
     * the row of the case's saved status. Closed picked by one of the case's technicians starts
     * the refund prompts.
     */
    private void initListClickEventsType(final ArrayList<StatusData> statusDataList) {

        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, final int pos, long arg3) {
                strCaseStatusId = statusDataList.get(pos).getCASE_STATUS_ID();
                strCaseStatusDesc = statusDataList.get(pos).getCASE_STATUS_DESC();

                if (caseManagementModalArray.size() > 0) {
                    // finalCount is the last row whose description equals the saved status
                    // description, e.g. a saved "Open" found at row 2 gives 2, or 0 when none
                    // match.
                    int count = 0;
                    if (statusArray.size() > 0) {
                        for (int i = 0; i < statusArray.size(); i++) {

                            if (statusArray.get(i).getCASE_STATUS_DESC().equals(caseManagementModalArray.get(0).getCASE_STATUS_DESC())) {
                                count = i;
                            }
                        }
                    }
                    finalCount = count;

                    // Read again on every pick; index 0 is taken as the logged-in user.
                    ArrayList<CurrentLoggedinUser> currentuserdetails = CstomeDateFormatText.getCurrentLoggedUserName(database);
                    String res = caseManagementModalArray.get(0).getTECHPERSON_ID();
                    List<String> myList;
                    // TECHPERSON_ID is split on commas; a null or empty value gives an empty list.
                    if (res != null && !res.isEmpty()) {
                        myList = new LinkedList<String>(Arrays.asList(res.split(",")));
                    } else {
                        myList = new LinkedList<String>();
                    }
                    // Assigned is refused while the case has no technician name, unless the case
                    // is already Assigned.
                    if (strCaseStatusDesc.equals("Assigned") && caseManagementModalArray.get(0).getTECH_PERSON().equals("")) {
                        if (!caseManagementModalArray.get(0).getCASE_STATUS_DESC().equals("Assigned")) {
                            spinnerStatus.post(new Runnable() {
                                @Override
                                public void run() {
                                    spinnerStatus.setSelection(finalCount);
                                }
                            });
                            Toast.makeText(getActivity(), "Please Assign Tech Person", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // The current user is one of the case's technicians.
                        if (myList.contains(currentuserdetails.get(0).getEMP_ID())) {
                            if (strCaseStatusDesc.equals("Closed")) {
                                // Without tech-person rights, a technician who shares the case
                                // cannot close it; e.g. ids "12,7" give a list of two, so the pick
                                // is reverted. A sole technician, or any technician when the flag
                                // is not "N", goes on to the refund question.
                                if (JalnevoConstants.enableTechPersonRights.equals("N")) {
                                    if (myList.size() > 1) {
                                        spinnerStatus.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                spinnerStatus.setSelection(finalCount);
                                            }
                                        });

                                        AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                                        alertDialog.setTitle("Jalnevo");
                                        alertDialog.setMessage("You can't close the case since it has multiple Tech. persons");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        CaseService casesModal4 = getServicesForSeletedEquip(caseManagementModalArray.get(0).getBUG_NUMBER());
                                        AlertRefundPaid(casesModal4, 0);
                                    }
                                } else {
                                    CaseService casesModal4 = getServicesForSeletedEquip(caseManagementModalArray.get(0).getBUG_NUMBER());
                                    AlertRefundPaid(casesModal4, 0);
                                }
                            }
                        } else {
                            // A user who is not one of the case's technicians cannot pick Closed,
                            // and the message depends on whether anyone is assigned. Other
                            // statuses are accepted without checks.
                            if (strCaseStatusDesc.equals("Closed")) {
                               if (myList.isEmpty()) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                                    alertDialog.setTitle("Jalnevo");
                                    alertDialog.setMessage("Please Assign Tech Person");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                    spinnerStatus.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            spinnerStatus.setSelection(finalCount);
                                        }
                                    });
                                } else {
                                    spinnerStatus.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            spinnerStatus.setSelection(finalCount);
                                        }
                                    });

                                    AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                                    alertDialog.setTitle("Jalnevo");
                                    alertDialog.setMessage("You can't close this case.");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // For a new case the status defaults to id "NW" and "New".
                if (CASE_REF_NO.equals("")) {
                    strCaseStatusId = "NW";
                    strCaseStatusDesc = "New";
                } else {
                    strCaseStatusId = caseManagementModalArray.get(0).getCASE_STATUS_ID();
                    strCaseStatusDesc = caseManagementModalArray.get(0).getCASE_STATUS_DESC();
                }
            }
        });

    }

    /**
     * Loads the service row with the highest SR_NO for the given bug number, with its parts
     * grouped by category. For each assignment row it reads the category description and looks up
     * every comma-separated part id. Returns null when the case has no service row.
     */
    private CaseService getServicesForSeletedEquip(String selectedBugNumberVal) {

        String qryService = "select rowid,* from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER=?" +
                " and SR_NO in " +
                "(select max(SR_NO) from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER=?)";

        Log.i("SERVICE TAB query", qryService);

        // The bug number is bound twice, once for the outer query and once for the inner query.
        Cursor cr = database.rawQuery(qryService, new String[]{String.valueOf(selectedBugNumberVal), String.valueOf(selectedBugNumberVal)});
        CaseService casesModal = null;
        cr.moveToFirst();
        // If several rows share the top SR_NO, only the last one read is returned.
        if (!cr.isAfterLast()) {
            do {
                casesModal = new CaseService();

                // rowid is column 0, so the table's own columns start at 1, and the positions
                // below follow that shift.
                casesModal.setROW_ID(cr.getString(0));
                casesModal.setEQUIP_REF_NO(cr.getString(1));
                casesModal.setSR_NO(cr.getString(2));
                casesModal.setCHANGE_FLAG(cr.getString(15));
                casesModal.setSERVICE_DESC(cr.getString(4));
                casesModal.setSERVICE_DATE(cr.getString(5));
                casesModal.setNOTES(cr.getString(6));
                casesModal.setINTERNAL_NOTES(cr.getString(7));
                casesModal.setSERVICE_STATUS(cr.getString(12));
                casesModal.setBUG_NUMBER(cr.getString(16));
                casesModal.setBillRefund(cr.getString(17));
                casesModal.setIsBillRefunded(cr.getString(18));
                casesModal.setMiscPart(cr.getString(19));
                casesModal.setCREATE_USER(cr.getString(8));
                casesModal.setCREATE_DATE(cr.getString(9));
                ArrayList<PartsCategory> partsCatList = new ArrayList<>();
                String qryPartsAssign = "select * from TGSFA_CASE_CAT_PARTS_ASSIGN where EQUIP_REF_NO=? and " + "SR_NO=?";
                Cursor cr1 = database.rawQuery(qryPartsAssign, new String[]{String.valueOf(casesModal.getEQUIP_REF_NO()), String.valueOf(casesModal.getSR_NO())});
                cr1.moveToFirst();
                if (!cr1.isAfterLast()) {
                    do {
                        PartsCategory partsCategory = new PartsCategory();
                        partsCategory.setParts_Cat_Id(cr1.getInt(cr1.getColumnIndex("PARTS_CATEGORY_ID")));

                        String qryCat = "select * from TGSFA_CASE_PARTS_CATEGORY where PARTS_CATEGORY_ID=?";
                        Cursor cr2 = database.rawQuery(qryCat, new String[]{String.valueOf(partsCategory.getParts_Cat_Id())});
                        cr2.moveToFirst();
                        if (!cr2.isAfterLast()) {
                            do {
                                partsCategory.setParts_Cat_Desc(cr2.getString(cr2.getColumnIndex("PARTS_CATEGORY_DESC")));

                            } while (cr2.moveToNext());
                        }
                        cr2.close();


                        // Part ids are stored as one comma-joined string; e.g. "4,9" gives two
                        // lookups.
                        String[] parts_ID = cr1.getString(cr1.getColumnIndex("EQUIPMENT_PARTS_ID")).split(",");
                        ArrayList<PartsCategory.PartsUsed> partsUsedList = new ArrayList<PartsCategory.PartsUsed>();
                        for (int j = 0; j < parts_ID.length; j++) {
                            String qryParts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID=?";
                            Cursor cr3 = database.rawQuery(qryParts, new String[]{parts_ID[j]});
                            cr3.moveToFirst();
                            if (!cr3.isAfterLast()) {
                                do {
                                    PartsCategory.PartsUsed partsUsed = partsCategory.new PartsUsed();

                                    partsUsed.setPart_Id(cr3.getInt(0));
                                    partsUsed.setPart_Name(cr3.getString(1));
                                    partsUsed.setPart_CategoryId(partsCategory.getParts_Cat_Id());

                                    partsUsedList.add(partsUsed);
                                } while (cr3.moveToNext());
                            }
                            cr3.close();
                        }
                        partsCategory.setParts_Used(partsUsedList);

                        if (partsUsedList.size() > 0) {
                            partsCategory.setPart_Used(true);
                        } else {
                            partsCategory.setPart_Used(false);
                        }

                        TGSFA_CASE_CAT_PARTS_ASSIGN casePartsCatServices1 = new TGSFA_CASE_CAT_PARTS_ASSIGN();
                        casePartsCatServices1.setEQUIP_REF_NO(casesModal.getEQUIP_REF_NO());
                        casePartsCatServices1.setSR_NO(casesModal.getSR_NO());
                        casePartsCatServices1.setPARTS_CATEGORY_ID(String.valueOf(cr1.getInt(cr1.getColumnIndex("PARTS_CATEGORY_ID"))));
                        casePartsCatServices1.setEQUIPMENT_PARTS_ID(String.valueOf(cr1.getInt(cr1.getColumnIndex("EQUIPMENT_PARTS_ID"))));
                        casePartsCatServices1.setCREATE_USER(casesModal.getCREATE_USER());
                        casePartsCatServices1.setCREATE_DATE(casesModal.getCREATE_DATE());

                        // Categories with id -1 are left out of the list.
                        if (partsCategory.getParts_Cat_Id() != -1) {
                            partsCatList.add(partsCategory);
                        }

                    } while (cr1.moveToNext());
                }
                cr1.close();
                casesModal.setPartsCategoriesList(partsCatList);
            } while (cr.moveToNext());
        }
        cr.close();
        return casesModal;

    }

    /**
     * Asks whether a refund was paid and stores IS_REFUND_PAID "Y" or "N" on the case. YES opens
     * the refund amount dialog and NO the money-collected prompt; both paths end in
     * AlertCloseCase.
     */
    private void AlertRefundPaid(CaseService casesModal4, final int pos) {
        AlertDialog.Builder refundPaid = new AlertDialog.Builder(ctx);
        refundPaid.setTitle("Confirm");
        refundPaid.setMessage("Any refund paid?");
        refundPaid.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                ContentValues cv = new ContentValues();
                cv.put("IS_REFUND_PAID", "Y");
                String[] tableColumns = new String[]{"BUG_NUMBER"};
                // The row is chosen by the loaded case's BUG_NUMBER, through the selection clause
                // built by DataBaseManagement.
                String whereArgs[] = new String[]{caseManagementModalArray.get(0).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(tableColumns);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", cv, whereArgs, whereClause);
                addRefundAmount(ctx, pos);

            }
        });
        refundPaid.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                ContentValues cv = new ContentValues();
                cv.put("IS_REFUND_PAID", "N");
                String[] tableColumns = new String[]{"BUG_NUMBER"};
                // The caller passes pos 0, so this reads the same loaded case as the YES branch.
                String whereArgs[] = new String[]{caseManagementModalArray.get(pos).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(tableColumns);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", cv, whereArgs, whereClause);
                AlertMoneyCollected(casesModal4, pos);
            }
        });
        // Dismisses a refund prompt still on screen, so only one is ever showing.
        if (chkRalert != null && chkRalert.isShowing()) {
            chkRalert.dismiss();
        }

        chkRalert = refundPaid.create();
        chkRalert.show();
        // Called after show(), because the positive button exists only once the dialog has been
        // created.
        changeRedButton(chkRalert);


    }

    /**
     * Adds every category from TGSFA_CASE_PARTS_CATEGORY that the service does not already have,
     * keeping existing categories and their used parts. It then binds the list to the category
     * spinner and the parts-used list, and writes myCalendar's date into editServiceDate.
     */
    private void addPartsCatValues(CaseService casesModal3) {

        String qryPartsCat = "Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID";

        Cursor cr = database.rawQuery(qryPartsCat, null);
        cr.moveToFirst();
        if (!cr.isAfterLast()) {
            do {
                PartsCategory partsCategory = new PartsCategory();
                partsCategory.setParts_Cat_Id(cr.getInt(0));
                partsCategory.setParts_Cat_Desc(cr.getString(1));

                // Keeps each category once; e.g. a service holding category 2, with the table
                // holding 1, 2 and 3, ends as [2, 1, 3].
                if (!checkExistCat(casesModal3.getPartsCategoriesList(), cr.getInt(0))) {
                    casesModal3.getPartsCategoriesList().add(partsCategory);
                }
            } while (cr.moveToNext());
        }
        cr.close();

        if (casesModal3.getPartsCategoriesList().size() > 0) {
            partsCatAdapter = new ServicePartsCategorySpinnerAdapter(ctx, casesModal3.getPartsCategoriesList());
            parts_cat_spinner.setAdapter(partsCatAdapter);

            partsUsedAdapter = new PartsUsedAdapter(ctx, casesModal3.getPartsCategoriesList(), casesModal3.getMiscPart());
            servicePartsUsed.setAdapter(partsUsedAdapter);
        }
        // Sets the date to myCalendar. addServices_new then overwrites it with the service's own
        // date when one is stored.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        editServiceDate.setText(sdf.format(myCalendar.getTime()));
        strServiceDate = editServiceDate.getText().toString();
    }

    /**
     * Linear scan by category id that stops at the first match.
     */
    private boolean checkExistCat(List<PartsCategory> partsCategoriesList, int parts_cat_id) {
        boolean isExist = false;
        for (int i = 0; i < partsCategoriesList.size(); i++) {
            if (parts_cat_id == (partsCategoriesList.get(i).getParts_Cat_Id())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Dialog for the refund amount and whether bills were collected. Submit needs an amount other
     * than empty or "0.00", writes REFUND_AMOUNT and IS_MONEY_COLLECTED to the case, then asks to
     * close. The delete button saves nothing and goes straight to the close question.
     */
    private void addRefundAmount(final Context ctx, final int pos) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_refund_price);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        ImageView greenImage_addService = (ImageView) dialog.findViewById(R.id.image_close);
        greenImage_addService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        final EditText editBillRefundAmount = (EditText) dialog.findViewById(R.id.edit_bill_refunded);
        Button btnAddServiceSubmit = (Button) dialog.findViewById(R.id.btn_addservice_submit);
        Button btnAddServiceDelete = (Button) dialog.findViewById(R.id.bt_addservice_delete);
        final CheckBox chkBillCollectd = (CheckBox) dialog.findViewById(R.id.Chk_bills_collected);
        final LinearLayout lytIntLayout = (LinearLayout) dialog.findViewById(R.id.int_layout);
        final LinearLayout lytResLayout = (LinearLayout) dialog.findViewById(R.id.res_layout);
        lytIntLayout.setVisibility(View.GONE);
        lytResLayout.setVisibility(View.GONE);
        editBillRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // The input type lets the keyboard offer digits, a decimal point and a sign.
        editBillRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        btnAddServiceSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when nothing in the dialog has focus. The empty
                    // catch then swallows the exception, so the save still runs.
                    inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only the exact text "0.00" counts as zero here; e.g. "0" or "0.0" passes this
                // check.
                if (editBillRefundAmount.getText().toString().equals("0.00") || editBillRefundAmount.getText().toString().isEmpty()) {
                    Toast.makeText(ctx, "Please Enter Refund amount and try", Toast.LENGTH_LONG).show();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("REFUND_AMOUNT", editBillRefundAmount.getText().toString());
                    // The checkbox state is saved as "Y" or "N".
                    if (chkBillCollectd.isChecked()) {
                        values.put("IS_MONEY_COLLECTED", "Y");
                    } else {
                        values.put("IS_MONEY_COLLECTED", "N");
                    }
                    String[] columns = {"BUG_NUMBER"};
                    String[] values1 = {caseManagementModalArray.get(0).getBUG_NUMBER()};
                    String selection = dataBaseManagement.GetSelectionClause(columns);
                    dataBaseManagement.Db_Insert_Update("TGSFA_CASE", values, values1, selection);
                    dialog.dismiss();
                    AlertCloseCase(pos);
                }
            }
        });
        btnAddServiceDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                dialog.dismiss();
                AlertCloseCase(pos);
            }
        });
    }

    /**
     * Hides the keyboard using the focused view's window token, or a new unattached View when
     * nothing has focus. Errors are printed and ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // check if no view has focus:
            View v = activity.getCurrentFocus();
            // A fresh View has no window token; the call is still made with that null token.
            if (v == null)
                v = new View(activity);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the edit-service dialog for the latest service: it loads the categories and parts,
     * prefills description, date, refund and misc parts, and on submit updates
     * TGSFA_CASE_EQUIP_SERVICE and one assignment row per category. It reassigns editServiceDate,
     * the parts layouts, parts_cat_spinner and servicePartsUsed to this dialog's views, so the
     * helper methods draw into it.
     */
    private void addServices_new(final Context ctx, final CaseService latestcaseService, final int pos) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_new);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ImageView greenImage_addService = (ImageView) dialog.findViewById(R.id.image_close);
        greenImage_addService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView txtServiceHeader = (TextView) dialog.findViewById(R.id.txt_service_add_edit);
        EditText editServiceDescription = (EditText) dialog.findViewById(R.id.edit_addservice_service_description);
        // From here on, datePicker and addPartsCatValues write into this dialog's date field.
        editServiceDate = (EditText) dialog.findViewById(R.id.edit_addservice_service_date);
        Button btnAddServiceSubmit = (Button) dialog.findViewById(R.id.btn_addservice_submit);
        Button btnAddServiceDelete = (Button) dialog.findViewById(R.id.bt_addservice_delete);
        Button btnAddServiceReset = (Button) dialog.findViewById(R.id.btn_addservice_reset);
        Parts_layout = (LinearLayout) dialog.findViewById(R.id.parts_layout);
        Parts__not_avbl = (LinearLayout) dialog.findViewById(R.id.no_parts_layout);
        Parts1 = (LinearLayout) dialog.findViewById(R.id.parts1);
        Parts2 = (LinearLayout) dialog.findViewById(R.id.parts2);
        Parts3 = (LinearLayout) dialog.findViewById(R.id.parts3);
        Parts4 = (LinearLayout) dialog.findViewById(R.id.parts4);
        parts_cat_spinner = (Spinner) dialog.findViewById(R.id.spinner_parts_categories);
        servicePartsUsed = (ListView) dialog.findViewById(R.id.list_service_parts);
        final EditText editBillRefundAmount = (EditText) dialog.findViewById(R.id.edit_bill_refunded);
        editBillRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        final EditText editMis_Parts = (EditText) dialog.findViewById(R.id.edit_misc_part);
        final CheckBox chkBillCollectd = (CheckBox) dialog.findViewById(R.id.Chk_bills_collected);
        // First date listener. When a service is given it is replaced below by one that starts at
        // the existing date and stops at today.
        editServiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog dialog;
                dialog = new DatePickerDialog(ctx, datePicker, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        // Keeps the keyboard hidden when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        if (latestcaseService != null) {
            addPartsCatValues(latestcaseService);
            txtServiceHeader.setText("Edit Service");
            btnAddServiceReset.setVisibility(View.GONE);
            btnAddServiceDelete.setVisibility(View.VISIBLE);
            editServiceDescription.setText(latestcaseService.getSERVICE_DESC());
            if (latestcaseService.getSERVICE_DATE() != null) {
                // Stored dates go through getYMDHMStoMDY1 before they are shown.
                editServiceDate.setText(cstomeDateFormatText.getYMDHMStoMDY1(latestcaseService.getSERVICE_DATE()));
            }  else {
                editServiceDate.setText("");
            }
            if (latestcaseService.getBillRefund() != null && !latestcaseService.getBillRefund().isEmpty()) {
                // df gives ".00" for zero, which is shown as "0.00" instead; e.g. "12.5" shows
                // "12.50".
                if (df.format(Double.parseDouble(latestcaseService.getBillRefund())).equals(".00")) {
                    editBillRefundAmount.setText("0.00");
                } else {
                    editBillRefundAmount.setText(df.format(Double.parseDouble(latestcaseService.getBillRefund())));
                }
            } else {
                editBillRefundAmount.setText("0.00");
            }
            editMis_Parts.setText(latestcaseService.getMiscPart());
            // "Y" checks the box, "N" clears it, and any other value leaves it as it was.
            if (latestcaseService.getIsBillRefunded() != null) {
                if (latestcaseService.getIsBillRefunded().equals("Y")) {
                    chkBillCollectd.setChecked(true);
                } else if (latestcaseService.getIsBillRefunded().equals("N")) {
                    chkBillCollectd.setChecked(false);
                }
            }
            // In edit mode the picker starts at the existing service date and cannot go past today
            editServiceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strExistingDate = null;
                    // strServiceDate, set by datePicker or addPartsCatValues, wins over the stored
                    // date.
                    if (strServiceDate != null) {
                        strExistingDate = strServiceDate;
                    } else {
                        strExistingDate = latestcaseService.getSERVICE_DATE();
                    }
                    if (strExistingDate != null && !strExistingDate.equals("")) {
                        // Parsed with the same pattern datePicker writes; the picker then opens on
                        // that day.
                        DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
                        Date inputText = null;
                        try {
                            inputText = inputFormat.parse(strExistingDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        myCalendar.setTime(inputText);
                    } else {
                        myCalendar = Calendar.getInstance();
                    }
                    DatePickerDialog dialog;
                    dialog = new DatePickerDialog(getActivity(), datePicker, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    // Days after the current moment cannot be picked.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
            });
        }
        parts_cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the service's category list, which is the same list bound
                // to the category adapter.
                getPartsFromDB(latestcaseService.getPartsCategoriesList().get(position), latestcaseService.getPartsCategoriesList());
                mSelectedCategory = (PartsCategory) parts_cat_spinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnAddServiceSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editBillRefundAmount.getText().toString().equals("0.00") || editBillRefundAmount.getText().toString().isEmpty()) {
                    Toast.makeText(ctx, "Please Enter Refund amount and try", Toast.LENGTH_LONG).show();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("SERVICE_DESC", latestcaseService.getSERVICE_DESC());
                    values.put("SERVICE_DATE", editServiceDate.getText().toString());
                    values.put("NOTES", "");
                    values.put("INTERNAL_NOTES", "");
                    values.put("SERVICE_STATUS", "");
                    values.put("BILL_REFUND", editBillRefundAmount.getText().toString());
                    if (!chkBillCollectd.isChecked()) {
                        values.put("IS_BILL_COLLECT", "Y");
                    }
                    values.put("MISC_PARTS", editMis_Parts.getText().toString());
                    values.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                    values.put("UPDATE_DATE", strCreatedDate);
                    // A service number containing "-" gets CHANGE_FLAG "IN", any other "UP".
                    // Submit likewise gives new case rows a leading "-" and "IN".
                    if (latestcaseService.getSR_NO().contains("-")) {
                        values.put("CHANGE_FLAG", "IN");
                    } else {
                        values.put("CHANGE_FLAG", "UP");
                    }
                    int result = database.update("TGSFA_CASE_EQUIP_SERVICE", values, "SR_NO =? and BUG_NUMBER=?", new String[]{latestcaseService.getSR_NO(), String.valueOf(latestcaseService.getBUG_NUMBER())});
                    if (result != -1) {
                        for (int z = 0; z < latestcaseService.getPartsCategoriesList().size(); z++) {
                            latestcaseService.getPartsCategoriesList().get(z).getParts_Used();
                            // Joins each category's part ids with commas, e.g. parts 4 and 9 give
                            // "4,9", the form getServicesForSeletedEquip splits.
                            String[] parts_used = new String[latestcaseService.getPartsCategoriesList().get(z).getParts_Used().size()];
                            int x = 0;
                            for (PartsCategory.PartsUsed partsUsed : latestcaseService.getPartsCategoriesList().get(z).getParts_Used()) {
                                parts_used[x] = String.valueOf(partsUsed.getPart_Id());
                                x++;
                            }
                            String equipment_parts_id = TextUtils.join(",", parts_used);
                            ContentValues values1 = new ContentValues();
                            values1.put("EQUIP_REF_NO", latestcaseService.getEQUIP_REF_NO());
                            values1.put("SR_NO", latestcaseService.getSR_NO());
                            values1.put("PARTS_CATEGORY_ID", latestcaseService.getPartsCategoriesList().get(z).getParts_Cat_Id());
                            values1.put("EQUIPMENT_PARTS_ID", equipment_parts_id);
                            values1.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                            values1.put("CREATE_DATE", strCreatedDate);
                            // One assignment row per category is updated, matched on equipment
                            // reference, service number and category id.
                            database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", values1, "EQUIP_REF_NO=" + latestcaseService.getEQUIP_REF_NO() + " and SR_NO=" + latestcaseService.getSR_NO() + " and PARTS_CATEGORY_ID=" + latestcaseService.getPartsCategoriesList().get(z).getParts_Cat_Id(), null); // updating DB
                        }
                    }

                    if (result != -1) {
                        if (dialog != null)
                            dialog.dismiss();
                        Toast.makeText(ctx, "Updated Successfully", Toast.LENGTH_LONG).show();
                        AlertMoneyCollected(latestcaseService, pos);
                    }
                }
            }
        });

    }

    /**
     * Confirms closing. YES submits the form only when both resolution and internal comments,
     * saved or typed, are non-empty. NO puts the status spinner back to finalCount.
     */
    private void AlertCloseCase(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to close this case?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saved or newly typed text counts, for each of the two comment kinds; e.g. a
                // saved resolution together with a typed internal comment passes.
                if ((!TextUtils.isEmpty(caseManagementModalArray.get(0).getRESOLUTIONS()) || !editResolutionComments.getText().toString().isEmpty())
                        && (!TextUtils.isEmpty(caseManagementModalArray.get(0).getINT_COMMENTS()) || !editInternalComments.getText().toString().isEmpty())) {
                    dialog.dismiss();
                    // The click runs onClick with the status currently picked, Closed, which goes
                    // down the update path.
                    btnSubmit.performClick();
                } else {
                    Toast.makeText(getActivity(), "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO posts a reselection of finalCount, so the spinner shows the saved status
                // again and onItemSelected runs for that row.
                spinnerStatus.post(new Runnable() {
                    @Override
                    public void run() {
                        spinnerStatus.setSelection(finalCount);
                    }
                });
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        changeRedButton(dialog);
    }


    /**
     * Stores IS_MONEY_COLLECTED "Y" or "N" on the case and then asks to close. YES also marks a
     * service whose bill-refunded flag is "N" with IS_BILL_COLLECT "Y" and a change flag.
     */
    private void AlertMoneyCollected(final CaseService latestcaseService, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Confirm");
        builder.setMessage("Any money collected?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContentValues values = new ContentValues();
                values.put("IS_MONEY_COLLECTED", "Y");
                String[] columns = {"BUG_NUMBER"};
                String[] values1 = {caseManagementModalArray.get(pos).getBUG_NUMBER()};
                String selection = dataBaseManagement.GetSelectionClause(columns);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", values, values1, selection);
                if (latestcaseService != null) {
                    // Only a service whose flag is exactly "N" is touched; null or other values
                    // skip the service update.
                    if ("N".equals(latestcaseService.getIsBillRefunded())) {
                        values = new ContentValues();
                        values.put("IS_BILL_COLLECT", "Y");
                        if (latestcaseService.getSR_NO().contains("-")) {
                            values.put("CHANGE_FLAG", "IN");
                        } else {
                            values.put("CHANGE_FLAG", "UP");
                        }
                        database.update("TGSFA_CASE_EQUIP_SERVICE", values, "SR_NO =? and BUG_NUMBER=?", new String[]{latestcaseService.getSR_NO(), String.valueOf(latestcaseService.getBUG_NUMBER())});
                    }
                }
                AlertCloseCase(pos);
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContentValues values = new ContentValues();
                values.put("IS_MONEY_COLLECTED", "N");
                String[] columns = {"BUG_NUMBER"};
                String[] values1 = {caseManagementModalArray.get(pos).getBUG_NUMBER()};
                String selection = dataBaseManagement.GetSelectionClause(columns);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", values, values1, selection);
                AlertCloseCase(pos);
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        changeRedButton(dialog);
    }

    /**
     * Must run after show(), since AlertDialog.getButton returns null before the dialog is
     * created; the null check covers that.
     */
    private void changeRedButton(final AlertDialog dialog) {
        final Button alert = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (alert != null) {
            alert.setBackgroundColor(ctx.getResources().getColor(R.color.red));
            alert.setTextColor(ctx.getResources().getColor(R.color.white));
        }
    }

    /**
     * Lists the parts linked to one category through TGSFA_CASE_CATEGORY_PARTS and marks each one
     * that is already in the category's Parts_Used list. It then shows them as checkboxes, or
     * shows the no-parts layout.
     */
    private void getPartsFromDB(PartsCategory partsCategory, List<PartsCategory> selected) {
        List<ServicePart> servicePartList = new LinkedList<>();
        // The category id is an int, placed into the query text.
        String queryEquipmentsParts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID in (select EQUIPMENT_PARTS_ID from TGSFA_CASE_CATEGORY_PARTS where PARTS_CATEGORY_ID='" + partsCategory.getParts_Cat_Id() + "')";
        Cursor cursor1 = database.rawQuery(queryEquipmentsParts, null);
        cursor1.moveToFirst();
        if (!cursor1.isAfterLast()) {
            do {
                ServicePart servicePart = new ServicePart();
                // A part is marked assigned when any used part has the same id; the loop stops at
                // the first match.
                for (PartsCategory.PartsUsed partsUsed : partsCategory.getParts_Used()) {
                    if (partsUsed.getPart_Id() == cursor1.getInt(0)) {
                        servicePart.setAssign(true);
                        break;
                    }
                }
                servicePart.setPartId(cursor1.getInt(0));
                servicePart.setPartName(cursor1.getString(1));
                servicePart.setPartCatId(partsCategory.getParts_Cat_Id());
                servicePartList.add(servicePart);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        // With no parts the four columns are emptied, so no checkboxes from an earlier category
        // remain.
        if(servicePartList.size() >0) {
            Parts_layout.setVisibility(View.VISIBLE);
            Parts__not_avbl.setVisibility(View.GONE);
            setPartToUI(servicePartList, selected);
        }
        else {
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            Parts_layout.setVisibility(View.GONE);
            Parts__not_avbl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one checkbox per part, checked when assigned and tagged with its ServicePart.
     * Toggling adds or removes the part in mSelectedCategory's Parts_Used, updates its used flag,
     * writes the category back into the shared list and refreshes the parts-used list.
     */
    private AppCompatCheckBox getPartCheckBox(ServicePart part, final List<PartsCategory> categories) {

        // Tints the box with the Service_Header colour in the enabled state.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{

                        ctx.getResources().getColor(R.color.Service_Header)
                }
        );

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(2, 0, 2, 0);
        param.gravity = Gravity.CENTER_VERTICAL;

        final AppCompatCheckBox mCheckbox = new AppCompatCheckBox(ctx);
        mCheckbox.setLayoutParams(param);
        mCheckbox.setText(part.getPartName());
        mCheckbox.setChecked(part.isAssign());
        mCheckbox.setTag(part);
        mCheckbox.setTextSize(11.5f);
        mCheckbox.setSupportButtonTintList(colorStateList);
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                final ServicePart part = (ServicePart) compoundButton.getTag();
                // Acts only when the part belongs to the category currently selected in
                // parts_cat_spinner.
                if (mSelectedCategory.getParts_Cat_Id() == part.getPartCatId()) {
                    PartsCategory category = new PartsCategory();
                    // PartsUsed is an inner class, so a throwaway PartsCategory is needed to
                    // create an instance.
                    PartsCategory.PartsUsed parts_used = category.new PartsUsed();
                    parts_used.setPart_Id(part.getPartId());
                    parts_used.setPart_Name(part.getPartName());
                    parts_used.setPart_CategoryId(part.getPartCatId());
                    List<PartsCategory.PartsUsed> partsUsedLst = mSelectedCategory.getParts_Used();
                    if (partsUsedLst != null) {
                        if (b) {
                            partsUsedLst.add(parts_used);
                        } else {
                            partsUsedLst = check_PartExist(parts_used, partsUsedLst);
                        }
                    }
                    mSelectedCategory.setParts_Used(partsUsedLst);
                    if (partsUsedLst.size() > 0) {
                        mSelectedCategory.setPart_Used(true);
                    } else {
                        mSelectedCategory.setPart_Used(false);
                    }
                    // Replaces every list entry with the same category id, then tells the
                    // parts-used list to redraw.
                    if (partsUsedAdapter != null) {
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getParts_Cat_Id() == mSelectedCategory.getParts_Cat_Id()) {
                                categories.set(i, mSelectedCategory);
                            }
                        }
                        partsUsedAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        return mCheckbox;
    }

    /**
     * Removes, in place, entries whose category and part id both match, and returns the same list.
     */
    private List<PartsCategory.PartsUsed> check_PartExist(PartsCategory.PartsUsed parts_used, List<PartsCategory.PartsUsed> partsUsedLst) {

        for (int i = 0; i < partsUsedLst.size(); i++) {
            PartsCategory.PartsUsed oldPart = partsUsedLst.get(i);

            if (oldPart.getPart_CategoryId() == parts_used.getPart_CategoryId() &&
                    oldPart.getPart_Id() == parts_used.getPart_Id()) {
                partsUsedLst.remove(i);
            }
        }

        return partsUsedLst;
    }

    /**
     * Clears the four columns and deals the checkboxes out in order. The counter starts at 1, so
     * items 1-3 go to the first column, 4-6 to the second, 7-9 to the third and 10-12 to the
     * fourth; items after the twelfth are not added.
     */
    private void setPartToUI(List<ServicePart> list, final List<PartsCategory> PartCategoryTypeArray) {
        if (list.size() > 0) {
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            int listsize = 1;
            for (ServicePart part : list) {
                AppCompatCheckBox mCheckbox = getPartCheckBox(part,PartCategoryTypeArray);

                if (listsize <= 3) {
                    Parts1.addView(mCheckbox);
                } else if (listsize <= 6 && listsize >= 3) {
                    Parts2.addView(mCheckbox);
                } else if (listsize <= 9 && listsize >= 6) {
                    Parts3.addView(mCheckbox);
                } else if (listsize <= 12 && listsize >= 9) {
                    Parts4.addView(mCheckbox);
                }

                listsize = listsize + 1;
            }
        }
    }

    /**
     * Listener for the category spinner, which also reloads the issue types for each real
     * category.
     */
    private void initListClickCaseType(final ArrayList<TGSFA_CASE_CATEGORY> caseTypes) {
        spinnerCaseCategoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The placeholder clears strCaseType. A real pick stores its description and
                // reloads the issue types for its id.
                if (caseTypes.get(position).getTRO_DESC().equals("Select Case Category")) {
                    strCaseType = "";
                } else {
                    strCaseType = caseTypes.get(position).getTRO_DESC();
                    String id_case = caseTypes.get(position).getCASE_TRO_ID();

                    addValueToCaseIssueTypeSpinner(id_case);
                }
                Log.v("status case type code", caseTypes.get(position).getTRO_DESC());
            }

            public void onNothingSelected(AdapterView<?> parent) {
                if (CASE_REF_NO.equals("")) {
                    strCaseType = "";
                } else
                    strCaseType=caseManagementModalArray.get(0).getCASE_TYPE_DESC();
            }
        });
    }

    /**
     * Copies the loaded record into the form and into the str* fields that submit reads, then
     * posts selections that put each spinner on the saved value. A type or category not found in
     * its list leaves that spinner empty and disabled. Delayed runnables at 100, 500 and 1000 ms
     * finish the issue selection and lock the type spinners.
     */
    private void setValuesToEditText(ArrayList<CaseManagementModal> caseManagementModalArray) {

        if (caseManagementModalArray.size() > 0) {
            txtAssignedTo.setText(caseManagementModalArray.get(0).getTECH_PERSON());
            editCaseNumber.setText(caseManagementModalArray.get(0).getBUG_NUMBER());
            editEstimatedHours.setText(caseManagementModalArray.get(0).getESTIMATE_HOURS());
            editAccounyName.setText(caseManagementModalArray.get(0).getACCOUNT_NAME());
            editContactName.setText(caseManagementModalArray.get(0).getCONTACT_NAME());
            editSubject.setText(caseManagementModalArray.get(0).getSUBJECT());
            txtViewCaseSubjects.setText(caseManagementModalArray.get(0).getSUBJECT());
            JalnevoConstants.selectedCustomerId = caseManagementModalArray.get(0).getACCOUNT_NAME();
            JalnevoConstants.selectedBugNumber = caseManagementModalArray.get(0).getBUG_NUMBER();
            strREsolutionComment = caseManagementModalArray.get(0).getRESOLUTIONS();
            strIntenalComments = caseManagementModalArray.get(0).getINT_COMMENTS();
            editCaseReportedBy.setText(caseManagementModalArray.get(0).getREPORTEDBY());
            editCaseEmail.setText(caseManagementModalArray.get(0).getEMAIL());
            editCasePhone.setText(caseManagementModalArray.get(0).getPHONE());
            strCaseStatusId = caseManagementModalArray.get(0).getCASE_STATUS_ID();
            strCaseStatusDesc = caseManagementModalArray.get(0).getCASE_STATUS_DESC();
            strCaseType = caseManagementModalArray.get(0).getCASE_TYPE_DESC();
            strTechPersonID = caseManagementModalArray.get(0).getTECHPERSON_ID();

            // Status is matched by id here, while the status listener finds finalCount by
            // description.
            int spinnerPosition1 = 0;
            for (int i = 0; i < statusArray.size(); i++) {
                if (statusArray.get(i).getCASE_STATUS_ID().equals(caseManagementModalArray.get(0).getCASE_STATUS_ID())) {
                    spinnerPosition1 = i;
                }
            }
            final int finalCount = spinnerPosition1;
            spinnerStatus.post(new Runnable() {
                @Override
                public void run() {
                    spinnerStatus.setSelection(finalCount);
                }
            });

            int spinnerPosition2 = 0;
            for (int i = 0; i < caseTypeArrayOrigin.size(); i++) {
                Log.v("Case type desc", caseManagementModalArray.get(0).getCASE_ORIGIN_DESC() + ", " + caseTypeArrayOrigin.get(i).getTRO_DESC());
                if (caseTypeArrayOrigin.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getCASE_ORIGIN_DESC())) {
                    spinnerPosition2 = i;
                }
            }
            final int finalCountCasetype = spinnerPosition2;

            spinnerOrigin.post(new Runnable() {
                @Override
                public void run() {
                    spinnerOrigin.setSelection(finalCountCasetype);
                }
            });

            //for parent case type
            int spinnerPosition4 = 0;
            for (int i = 0; i < parentCaseTypeArray.size(); i++) {
                if (parentCaseTypeArray.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getPARENT_CASE_TYPE())) {
                    spinnerPosition4 = i;
                }
            }

            // Position 0 is also the placeholder, so no match and a match on "Select Case Type"
            // both leave the spinner emptied and disabled.
            if (spinnerPosition4 == 0) {
                parentCaseTypeArray = new ArrayList();
                parentCaseTypeSpinnerAdapter = new ParentCaseTypeSpinnerAdapter(getActivity(), parentCaseTypeArray, "");
                caseTypesSpinner.setAdapter(parentCaseTypeSpinnerAdapter);
                caseTypesSpinner.setEnabled(false);
            } else {

                final int finalParentCount = spinnerPosition4;

                caseTypesSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        caseTypesSpinner.setSelection(finalParentCount);
                        strParentCaseType = parentCaseTypeArray.get(finalParentCount).getTRO_DESC();
                        strParentCaseTypeId = parentCaseTypeArray.get(finalParentCount).getCASE_TRO_ID();
                    }
                });
            }

            //for case priority
            int spinnerPosition5 = 0;
            // Priority is matched by description; with no match the first priority is selected.
            for (int i = 0; i < caseTypeArrayPrioriy.size(); i++) {
                Log.v("Case type desc", caseManagementModalArray.get(0).getPRIORITY() + ", " + caseTypeArrayPrioriy.get(i).getTRO_DESC());
                if (caseTypeArrayPrioriy.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getPRIORITY())) {
                    spinnerPosition5 = i;
                }
            }
            final int finalCountCasetypePri = spinnerPosition5;

            spinnerPriority.post(new Runnable() {
                @Override
                public void run() {
                    spinnerPriority.setSelection(finalCountCasetypePri);
                }
            });

            //for case type
            int spinnerPosition3 = 0;
            for (int i = 0; i < caseTypeArray.size(); i++) {
                Log.v("Case type desc type", caseManagementModalArray.get(0).getCASE_TYPE_DESC() + ", " + caseTypeArray.get(i).getTRO_DESC());
                if (caseTypeArray.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getCASE_TYPE_DESC())) {
                    spinnerPosition3 = i;
                }
            }
            // Same rule for the category: no match, or the placeholder, empties and disables the
            // spinner.
            if (spinnerPosition3 == 0) {
                caseTypeArray = new ArrayList<>();
                caseCategoryTypeAdapter = new CaseTypeCategorySpinnerAdapter(getActivity(),caseTypeArray);
                spinnerCaseCategoryType.setAdapter(caseCategoryTypeAdapter);
                spinnerCaseCategoryType.setEnabled(false);
                // Loads the issue types whose category id is "", so the issue spinner is set by
                // the same rules as any other category.
                addValueToCaseIssueTypeSpinner("");
            } else {
                final int finalCountCasetypeType = spinnerPosition3;
                spinnerCaseCategoryType.post(new Runnable() {
                    @Override
                    public void run() {
                        spinnerCaseCategoryType.setSelection(finalCountCasetypeType);
                        String id_case=caseTypeArray.get(finalCountCasetypeType).getCASE_TRO_ID();
                        try {
                            addValueToCaseIssueTypeSpinner(id_case);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Runs 100 ms later and matches the saved issue type by description. Its
                        // selection is posted again, so it lands after the spinner has processed
                        // the adapter change.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!CaseIssueTypeArray.isEmpty()) {

                                    //for issue type
                                    int spinnerPosition = 0;
                                    for (int i = 0; i < CaseIssueTypeArray.size(); i++) {
                                        if (CaseIssueTypeArray.get(i).getISSUE_TYPE_DESC().equals(caseManagementModalArray.get(0).getISSUE_TYPE())) {
                                            spinnerPosition = i;
                                        }
                                    }
                                    final int finalIssueTypeCount = spinnerPosition;
                                    spinnerIssueType.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            spinnerIssueType.setSelection(finalIssueTypeCount);
                                            strIssueType = CaseIssueTypeArray.get(finalIssueTypeCount).getISSUE_TYPE_DESC();
                                            strIssueTypeId = CaseIssueTypeArray.get(finalIssueTypeCount).getISSUE_TYPE_ID();
                                        }
                                    });
                                }
                            }
                        },100);


                    }
                });
            }



            // Both branches hide the description info icon; only a non-empty description is copied
            // into the box.
            if (caseManagementModalArray.get(0).getDESCRIPTION().equals("")){
                imgInfoCaseDescription.setVisibility(View.GONE);
            }else {
                imgInfoCaseDescription.setVisibility(View.GONE);
                editCaseDescription.setText(caseManagementModalArray.get(0).getDESCRIPTION());
            }

            // A null or empty saved resolution hides its info icon and section; a non-empty one
            // leaves them as laid out.
            if (caseManagementModalArray.get(0).getRESOLUTIONS() != null) {
                if (caseManagementModalArray.get(0).getRESOLUTIONS().equals("")) {
                    imgInfoCaseResolution.setVisibility(View.GONE);
                    linearResCmts.setVisibility(View.GONE);
                }
            } else {
                imgInfoCaseResolution.setVisibility(View.GONE);
                linearResCmts.setVisibility(View.GONE);
            }

            if (caseManagementModalArray.get(0).getINT_COMMENTS()!=null) {
                if (caseManagementModalArray.get(0).getINT_COMMENTS().equals("")) {
                    imgInfoCaseInternal.setVisibility(View.GONE);
                    linearIntCmts.setVisibility(View.GONE);
                }
            }else {
                imgInfoCaseInternal.setVisibility(View.GONE);
                linearIntCmts.setVisibility(View.GONE);
            }

            // After 500 ms the three type spinners are disabled, so a loaded case's type, category
            // and issue cannot be changed. An empty saved issue id swaps in the dummy spinner.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinnerCaseCategoryType.setEnabled(false);
                    spinnerIssueType.setEnabled(false);
                    caseTypesSpinner.setEnabled(false);
                    if (caseManagementModalArray.get(0).getISSUE_TYPE_ID().equals("")) {
                        spinnerIssueType.setVisibility(View.GONE);
                        spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                    }
                }
            },500);

            // Disables the issue spinner again at 1000 ms. addValueToCaseIssueTypeSpinner and the
            // issue listener both call setEnabled(true) and may run after the 500 ms step.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinnerIssueType.setEnabled(false);
                }
            },1000);
        }

    }

    /**
     * Reads the text fields into the str* fields just before submit builds its values. The account
     * name comes from the auto-complete for a new case and from the read-only box for a loaded
     * one.
     */
    private void getAllEditTextValue() {
        strEditCaseNo = editCaseNumber.getText().toString();
        strEstimatedHours = editEstimatedHours.getText().toString();
        if (CASE_REF_NO.equals("")) {
            strAccountName = autoCompleteCustomerName.getText().toString();
        } else
            strAccountName = editAccounyName.getText().toString();
        strREsolutionComment = editResolutionComments.getText().toString();

        // With typed subject text, strTempSubject is the additional-subject label followed
        // directly by that text, e.g. label "L" and text "T" give "LT". Without it, the chosen
        // subject's label is used.
        if (!editSubject.getText().toString().isEmpty()) {
            strSubject = editSubject.getText().toString();
            strTempSubject = txtViewAdditionSubject.getText().toString() + editSubject.getText().toString();
        } else
            strTempSubject = txtViewCaseSubjects.getText().toString();

        strIntenalComments = editInternalComments.getText().toString();
        strCaseDescription = editCaseDescription.getText().toString();
        strCaseReportedBy=editCaseReportedBy.getText().toString();
        strCaseEmail=editCaseEmail.getText().toString();
        strCasePhone=editCasePhone.getText().toString();
        strAssignedTo=txtAssignedTo.getText().toString();

    }

    /**
     * Accepts an address that matches Patterns.EMAIL_ADDRESS and whose text after the last dot has
     * no "0".
     */
    public final static boolean isValidEmail(String target) {
        boolean isValid=false;
        String[] parts = target.split("\\.");
        if(parts.length>0){
             isValid = !parts[parts.length-1].contains("0") && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }else {
             isValid = !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
        return isValid;  // checks the address pattern and whether the last dot-separated part contains "0"
    }


    /**
     * Dispatches the form's buttons: submit validates and saves, cancel finishes the activity, and
     * the three info icons open the notes dialog for the loaded case.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btc_submit) {

            //send broadcast to refresh the details in the listing page
            Intent intentBroadcast = new Intent(KEY_TO_REFRESH_CASE_DETAIL_LIST);
            // Sent, and caseUpdatedFlag set, on every submit click, even when a later check stops
            // the save.
            getActivity().sendBroadcast(intentBroadcast);

            JalnevoConstants.caseUpdatedFlag = true;

            if (strCaseStatusId != null) {

                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                // Full timestamp for create and update dates. The short month/day hour:minute form
                // below prefixes each comment entry.
                strCreatedDate = df.format(c.getTime());

                SimpleDateFormat dateformat1 = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
                String formattedDate1 = dateformat1.format(c.getTime());

                // Auto generate Case Id
                String sql = "SELECT MAX(CAST(substr(BUG_NUMBER,2,8) AS INTEGER)) as MAXVALUE FROM TGSFA_CASE;";

                // The query takes the highest number after the first character of BUG_NUMBER, up
                // to 8 characters; e.g. "-9999941" gives 9999941.
                int caseRefNo = 0, seedValue = 0;


                Cursor cursor = database.rawQuery(sql, null);

                // An empty table yields NULL, which getInt reads as 0, so the first case gets seed
                // 1.
                if (cursor.moveToFirst()) {
                    caseRefNo = cursor.getInt(0);
                }

                // the next case number is one above the highest existing one.
                seedValue = (caseRefNo + 1);

                // Get all edit text values during case create and edit case

                getAllEditTextValue();

                ContentValues updateValues = new ContentValues();
                updateValues.put("CASE_OWNER", currentLoggedinUser.get(0).getUSER_ID());
                updateValues.put("CASE_REF_NO", seedValue);
                updateValues.put("ESTIMATE_HOURS", strEstimatedHours);
                updateValues.put("ACCOUNT_NAME", strAccountName);
                updateValues.put("DESCRIPTION", strCaseDescription);
                updateValues.put("CASE_ORIGIN_DESC", strCaseOrigin);
                updateValues.put("PRIORITY", strPriority);
                updateValues.put("CASE_TYPE_DESC", strCaseType);
                updateValues.put("CASE_STATUS_ID", strCaseStatusId);
                updateValues.put("CASE_STATUS_DESC", strCaseStatusDesc);
                updateValues.put("CONTACT_NAME", strContactName);
                updateValues.put("CONTACT_ID", strContactId);
                updateValues.put("STATUS", "Y");
                updateValues.put("ASSIGNED_TO", strAssignedTo);
                updateValues.put("TECH_PERSON", strAssignedTo);
                updateValues.put("TECH_PERSON_ID", strTechPersonID);
                // The two boxes are saved raw under INTERNAL_COMMENTS and RESOLUTION_COMMENTS; the
                // prefixed history goes into INT_COMMENTS and RESOLUTIONS below.
                updateValues.put("INTERNAL_COMMENTS", "" + editInternalComments.getText().toString());
                updateValues.put("RESOLUTION_COMMENTS", "" + editResolutionComments.getText().toString());


                // Check value in Resolution property exist or not in table and add value to same row with two new line appended.
                if (!strREsolutionComment.equals("") && caseManagementModalArray.size() > 0) {

                    String strResolution = "";

                    // Check Resolution value is null or not
                    if (caseManagementModalArray.get(0).getRESOLUTIONS() == null) {
                        strResolution = "";
                    } else {
                        strResolution = caseManagementModalArray.get(0).getRESOLUTIONS();
                    }

                    // For a loaded case the new entry goes in front of the saved history, with two
                    // line breaks between them; e.g. user U, time stamp S, text "done" and history
                    // H give "U: S done", two line breaks, then H.
                    strREsolutionComment = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strREsolutionComment + "\n\n" + strResolution;
                    updateValues.put("RESOLUTIONS", strREsolutionComment);

                } else if (!strREsolutionComment.equals("")) {
                    // Without a loaded case the entry is saved alone, with the same prefix.
                    strREsolutionComment = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strREsolutionComment;
                    updateValues.put("RESOLUTIONS", strREsolutionComment);
                }


                // strTempSubject was set in getAllEditTextValue from the label and the free-text
                // box.
                updateValues.put("SUBJECT", strTempSubject);

                // Check value in INTERNAL property exist or not in table and add value to same row with two new line appended.
                if (!strIntenalComments.equals("") && caseManagementModalArray.size() > 0) {

                    // Check Internal comments value is null or not
                    String strInternalComments = "";

                    if (caseManagementModalArray.get(0).getINT_COMMENTS() == null) {
                        strInternalComments = "";

                    } else
                        strInternalComments = caseManagementModalArray.get(0).getINT_COMMENTS();

                    // Internal comments follow the same rule: the new prefixed entry goes before
                    // the saved history.
                    strIntenalComments = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strIntenalComments + "\n\n" + strInternalComments;
                    updateValues.put("INT_COMMENTS", strIntenalComments);

                } else if (!strIntenalComments.equals("")) {
                    strIntenalComments = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strIntenalComments;
                    updateValues.put("INT_COMMENTS", strIntenalComments);
                }

                updateValues.put("CASE_REASON_DESC", strCaseDescription);
                updateValues.put("CUSTOM_FIELD1", strCustomeField1);
                updateValues.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());

                String finalRefNo = "";

                // A seed already containing "99999" is used as it is; any other gets that prefix.
                // e.g. an empty table gives seed 1, "999991" and BUG_NUMBER "-999991"; next time
                // substr gives 999991, seed 999992, which already contains "99999".
                if (String.valueOf(seedValue).contains("99999"))
                    finalRefNo = String.valueOf(seedValue);
                else
                    finalRefNo = "99999" + seedValue;


                // An empty reference means a new case, which is inserted after its checks;
                // otherwise the loaded row is updated by BUG_NUMBER.
                if (CASE_REF_NO.equals("")) {
                    // When any of these eight values is empty, the else branch names the first
                    // missing field in a fixed order.
                    if (!strAccountName.equals("") && !strCaseStatusDesc.equals("") && !strSubject.equals("") && !strCaseDescription.equals("") && !strCaseType.equals("") && !strCaseReportedBy.equals("") && !strCasePhone.equals("") && !strParentCaseType.equals("")) {

                        // The placeholder subject is non-empty text, so it needs its own check.
                        if (strSubject.equals("Please Select Subject")) {
                            Toast.makeText(getActivity(), "Please Select Valid subject.", Toast.LENGTH_LONG).show();

                        } else {

                            // Exact, case-sensitive match of the typed account name against the
                            // loaded customer names.
                            boolean is_validAccount_name = false;
                            if (!tgma_cust_mastList.isEmpty()) {
                                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                                    if (strAccountName.equals(tgma_cust_mastList.get(i).getCUST_NAME())) {
                                        is_validAccount_name = true;
                                    }
                                }
                            }

                            // the entered account name must be one of the known customers
                            if (is_validAccount_name) {
                                updateValues.put("REPORTEDBY", strCaseReportedBy);
                                updateValues.put("EMAIL", strCaseEmail);
                                updateValues.put("PHONE", strCasePhone);
                                updateValues.put("CREATE_DATE", strCreatedDate);
                                updateValues.put("CASE_DATE", strCreatedDate);
                                updateValues.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                updateValues.put("CHANGE_FLAG", "IN");
                                // New rows get BUG_NUMBER and CASE_ID with a leading "-", and
                                // CHANGE_FLAG "IN".
                                updateValues.put("BUG_NUMBER", "-" + finalRefNo);
                                updateValues.put("CASE_ID", "-" + seedValue);
                                updateValues.put("UPDATE_DATE", strCreatedDate);
                                updateValues.put("ACCOUNT_ID", strSelectedCutomerId);
                                updateValues.put("ACCOUNT_OWNER", strAccountOwner);
                                updateValues.put("STREET", strAddress);
                                updateValues.put("CITY", strCity);
                                updateValues.put("CASE_UPDATE_STATUS", "0");
                                updateValues.put("PARENT_CASE_TYPE", strParentCaseType);
                                updateValues.put("PARENT_CASE_TYPE_ID", strParentCaseTypeId);



                                // Issue type is saved only while the real issue spinner is
                                // visible, that is when the chosen case type enables it.
                                if (spinnerIssueType.getVisibility() == View.VISIBLE) {
                                    updateValues.put("ISSUE_TYPE_ID", strIssueTypeId);
                                    updateValues.put("ISSUE_TYPE", strIssueType);
                                } else {
                                    updateValues.put("ISSUE_TYPE_ID", "");
                                    updateValues.put("ISSUE_TYPE", "");
                                }



                                // Email is optional; only a non-empty value is checked.
                                if (!strCaseEmail.equals("") && !isValidEmail(strCaseEmail)) {
                                    Toast.makeText(getActivity(), "Please enter valid email address.", Toast.LENGTH_LONG).show();
                                } else {
                                    // Insert record in table .
                                    int insertResult = (int) database.insertWithOnConflict("TGSFA_CASE", null, updateValues, SQLiteDatabase.CONFLICT_IGNORE);

                                    // With CONFLICT_IGNORE, insertWithOnConflict returns -1
                                    // instead of throwing when a constraint blocks the row, and
                                    // the activity then stays open.
                                    if (insertResult != -1) {
                                        Toast.makeText(getActivity(), "Inserted Successfully", Toast.LENGTH_LONG).show();
                                        getActivity().finish();
                                    }

                                    // Log the result of the insert
                                    Log.v("notInserted value", String.valueOf(insertResult));
                                }
                            } else {
                                // An account name not in the customer list clears the customer
                                // box.
                                autoCompleteCustomerName.setText("");
                                Toast.makeText(getActivity(), "Not a valid UserSignUp... Try again...", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {

                        // Messages are checked in this order, and only the first empty value is
                        // reported.
                        if (strAccountName.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Customer Name or City", Toast.LENGTH_LONG).show();
                        } else if (strCaseType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Category", Toast.LENGTH_LONG).show();
                        } else if (strParentCaseType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Type", Toast.LENGTH_LONG).show();
                        } else if (strIssueType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Issue Type", Toast.LENGTH_LONG).show();
                        } else if (strCaseReportedBy.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Reported By", Toast.LENGTH_LONG).show();
                        } else if (strCasePhone.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Reported Phone", Toast.LENGTH_LONG).show();
                        } else if (strSubject.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Subject", Toast.LENGTH_LONG).show();
                        } else if (strCaseStatusDesc.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Status", Toast.LENGTH_LONG).show();
                        } else if (strCaseDescription.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Case Description", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {

                    // A loaded case can be closed with both comments saved or both typed; e.g. a
                    // saved resolution with only a typed internal comment fails this check.
                    if (strCaseStatusDesc.equals("Closed")) {

                        if (caseManagementModalArray != null) {


                            //check either resolution comments or also internal comment is present or not in case
                            if (caseManagementModalArray.get(0).getRESOLUTIONS() == null) {
                                // Nulls become "" so that the equals calls below cannot throw.
                                caseManagementModalArray.get(0).setRESOLUTIONS("");
                            }

                            if (caseManagementModalArray.get(0).getINT_COMMENTS() == null) {
                                caseManagementModalArray.get(0).setINT_COMMENTS("");
                            }

                            if (strREsolutionComment == null) {
                                strREsolutionComment = "";
                            }

                            if (strIntenalComments == null) {
                                strIntenalComments = "";
                            }


                            // strREsolutionComment and strIntenalComments hold the prefixed
                            // entries here when text was typed, and "" otherwise.
                            if (!caseManagementModalArray.get(0).getRESOLUTIONS().equals("") && !caseManagementModalArray.get(0).getINT_COMMENTS().equals("") ||
                                    !strREsolutionComment.equals("") && !strIntenalComments.equals("")) {

                                updateValues.put("CHANGE_FLAG", "UP");
                                updateValues.put("UPDATE_DATE", strCreatedDate);
                                // Updates the row whose BUG_NUMBER is the reference this fragment
                                // was opened with.
                                database.update("TGSFA_CASE", updateValues, "BUG_NUMBER =?", new String[]{String.valueOf(CASE_REF_NO)});
                                Toast.makeText(getActivity(), "Closed Successfully", Toast.LENGTH_LONG).show();
                                getActivity().finish();


                            } else {
                                Toast.makeText(getActivity(), "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "Case info array is empty.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any status other than Closed is saved without the comment check.
                        updateValues.put("CHANGE_FLAG", "UP");
                        updateValues.put("UPDATE_DATE", strCreatedDate);
                        database.update("TGSFA_CASE", updateValues, "BUG_NUMBER =?", new String[]{String.valueOf(CASE_REF_NO)});
                        Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_LONG).show();
                        getActivity().finish();
                    }
                }


            } else {
                Toast.makeText(getActivity(), "Please Select Case Status", Toast.LENGTH_LONG).show();
            }

        } else if (v.getId() == R.id.btc_cancel) {
            getActivity().finish();
        } else if (v.getId() == R.id.img_moreinfo_case_desc) {
            // Each info icon reads index 0 of the loaded case.
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));
        } else if (v.getId() == R.id.img_moreinfo_case_resolution) {
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_resoultion));
        } else if (v.getId() == R.id.img_moreinfo_case_internal) {
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_internal));
        }
    }


    /**
     * METHOD TO COPY THE EDITTEXT VALUES KEPT IN SHARED PREFERENCES INTO THE SAVED STATE FOR ROTATION PURPOSE
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Copies the draft keys from JALNEVO_NEWCASE. Text that is still only in a field and was
        // not yet saved by a focus change is not included.
        super.onSaveInstanceState(savedInstanceState);
        // save the values from the SharedPreferences object into the bundle
        savedInstanceState.putString("CUSTOMER_NAME", sharedPref.getString("CUSTOMER_NAME", ""));
        savedInstanceState.putString("CONTACT_NAME", sharedPref.getString("CONTACT_NAME", ""));
        savedInstanceState.putString("ESTIMATED_HOUR", sharedPref.getString("ESTIMATED_HOUR", ""));
        savedInstanceState.putString("REPORTEDBY", sharedPref.getString("REPORTEDBY", ""));
        savedInstanceState.putString("CASE_EMAIL", sharedPref.getString("CASE_EMAIL", ""));
        savedInstanceState.putString("CASE_PHONE", sharedPref.getString("CASE_PHONE", ""));
        savedInstanceState.putString("SUBJECT", sharedPref.getString("SUBJECT", ""));
        savedInstanceState.putString("CASE_DESC", sharedPref.getString("CASE_DESC", ""));
        savedInstanceState.putString("RESOLUTION", sharedPref.getString("RESOLUTION", ""));
        savedInstanceState.putString("CUSTOM_FIELD", sharedPref.getString("CUSTOM_FIELD", ""));
        savedInstanceState.putString("INTERNAL_COMMENTS", sharedPref.getString("INTERNAL_COMMENTS", ""));
    }

    /**
     * METHOD TO RECALL SAVED EDITTEXT VALUES BACK FROM THE SAVED STATE
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the SHARED_* fields are set from the bundle; the views are refilled from
        // preferences in onCreateView.
        if (savedInstanceState != null) {

            SHARED_CUSTOMER_NAME = savedInstanceState.getString("CUSTOMER_NAME", "");
            SHARED_CONTACT_NAME = savedInstanceState.getString("CONTACT_NAME", "");
            SHARED_ESTIMATED_HOUR = savedInstanceState.getString("ESTIMATED_HOUR", "");
            SHARED_REPORTEDBY = savedInstanceState.getString("REPORTEDBY", "");
            SHARED_CASE_EMAIL = savedInstanceState.getString("CASE_EMAIL", "");
            SHARED_CASE_PHONE = savedInstanceState.getString("CASE_PHONE", "");
            SHARED_SUBJECT = savedInstanceState.getString("SUBJECT", "");
            SHARED_RESOLUTION = savedInstanceState.getString("RESOLUTION", "");
            SHARED_CUSTOM_FIELD = savedInstanceState.getString("CUSTOM_FIELD", "");
            SHARED_INTERNAL_COMMENTS = savedInstanceState.getString("INTERNAL_COMMENTS", "");
        }
    }


    @Override
    public void onDestroyView() {
        // The listener sits on the activity's root, which outlives this view. Removing it and
        // clearing the fields lets a later onCreateView register a fresh one.
        if (keyboardParentView != null && keyboardLayoutListener != null) {
            keyboardParentView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        keyboardParentView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    //open current info details

    private void openNotesDialog(final CaseManagementModal caseManagementModal, String type) {

        // Shows one of the case's texts in a near full-width dialog. type, compared with the same
        // string resources that onClick passes, decides whether description, resolution or
        // internal comments stays visible.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);


        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Set Dialog's width
        int width = (int) (dm.widthPixels * 0.97);

        // The width is 97% of the screen, e.g. 1080 px gives 1047 px, with height wrapping the
        // content.
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        LinearLayout layoutNotesSubject = dialog.findViewById(R.id.layout_notes_subject);
        LinearLayout layoutNotesCaseDesc = dialog.findViewById(R.id.layout_notes_case_desc);
        LinearLayout layoutNotesInternalCommt = dialog.findViewById(R.id.layout_notes_internal);
        LinearLayout layoutNotesResolution = dialog.findViewById(R.id.layout_notes_resolution);
        LinearLayout layoutNotesCustName = dialog.findViewById(R.id.layout_notes_customer_name);

        layoutNotesCustName.setVisibility(View.GONE);

        TextView textSubjectHeading = dialog.findViewById(R.id.txt_more_subject_heading);
        TextView textCaseDescHeading = dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView textResolutionHeading = dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView textInternalHeading = dialog.findViewById(R.id.txt_more_internal_comment_heading);

        TextView textSubject = dialog.findViewById(R.id.txt_more_subject);
        textSubject.setText(caseManagementModal.getSUBJECT());

        TextView textCaseDesc = dialog.findViewById(R.id.txt_more_case_desc);
        textCaseDesc.setText(caseManagementModal.getDESCRIPTION());

        TextView textInternalCommt = dialog.findViewById(R.id.txt_more_internal_comment);
        textInternalCommt.setText(caseManagementModal.getINT_COMMENTS());

        TextView textResolution = dialog.findViewById(R.id.txt_more_resolution_comment);
        textResolution.setText(caseManagementModal.getRESOLUTIONS());

        Button buttonClose = dialog.findViewById(R.id.button_close_notes);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView imageClose = dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });


        layoutNotesInternalCommt.setBackgroundResource(R.color.white);

        // Any other type leaves every section visible.
        if (type.equals(getString(R.string.str_moreinfo_case_description))) {


            textSubject.setVisibility(View.GONE);
            textInternalCommt.setVisibility(View.GONE);
            textResolution.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textResolutionHeading.setVisibility(View.GONE);
            textInternalHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesInternalCommt.setVisibility(View.GONE);
            layoutNotesResolution.setVisibility(View.GONE);

        } else if (type.equals(getString(R.string.str_moreinfo_case_resoultion))) {


            textInternalCommt.setVisibility(View.GONE);
            textCaseDesc.setVisibility(View.GONE);
            textSubject.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textCaseDescHeading.setVisibility(View.GONE);
            textInternalHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesInternalCommt.setVisibility(View.GONE);
            layoutNotesCaseDesc.setVisibility(View.GONE);


        } else if (type.equals(getString(R.string.str_moreinfo_case_internal))) {


            textResolution.setVisibility(View.GONE);
            textCaseDesc.setVisibility(View.GONE);
            textSubject.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textCaseDescHeading.setVisibility(View.GONE);
            textResolutionHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesCaseDesc.setVisibility(View.GONE);
            layoutNotesResolution.setVisibility(View.GONE);
        }


    }

    // Resizes every key to the new height, moves the rows accordingly and updates the keyboard height.
    private void adjustKeyboardKeyHeight(MyKeyboard keyboard, int newKeyHeight) {
        // Rows are recovered from each key's y. e.g. old height 50, gap 10 and y 120 give row
        // (120+10)/60 = 2, and with new height 40 the new y is 2*40 + 1*10 = 90.
        int oldKeyHeight = keyboard.getKeyHeight();
        int gap = keyboard.getVerticalGap();

        int row = 0;
        int maxRow = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.height = newKeyHeight;
            // Integer division, so keys within a row share one row number.
            row = ( key.y + gap ) / ( oldKeyHeight + gap );
            key.y = ( row * newKeyHeight ) + ( ( row - 1 ) * gap );

            maxRow = Math.max(maxRow, row + 1);
        }

        // The height covers maxRow rows and the gaps between them; e.g. 4 rows of 40 with gap 10
        // give 190.
        int newHeight = maxRow * newKeyHeight + ( maxRow - 1 ) * gap;

        keyboard.setHeight(newHeight);
    }

    /**
     * True only when an active network exists and reports itself connected. The call needs the
     * ACCESS_NETWORK_STATE permission.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
