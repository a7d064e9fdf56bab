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

/**
 * Fragment holding a case's basic details: customer, contact, subject, status, type, comments and
 * service date. It hides its submit/cancel row while the soft keyboard is open.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener,OnKeyboardVisibilityListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    TextView contactNameLable;
    TextView txtAssignedTo;
    TextView txtViewCaseSubjects;
    TextView txtViewAdditionSubject;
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
    AutoCompleteTextView autoCompleteCustomerName;
    EditText editCurrentedit;
    Button btnSubmit;
    Button btnCancel;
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
    Dialog dialog;

    private Context ctx;

    ProgressDialog pd;

    TextView disCaseNumber;

    LinearLayout linearIntCmts;
    LinearLayout linearResCmts;
    LinearLayout linearButtonLayout;
    AlertDialog chkRalert;


    SharedPreferences preferenceShareUserDetails, preference;


    ScrollView scrollviewLayout;
    int totalScrollviewHeight;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor editorNewCase; // for new case

    String strCustomerName, strCurrentOwner, strCaseOwner, strPoject;
    String strCustomeField2, strCustomeField3, strCustomeField4, strSelectedTechName;

    private DecimalFormat df;
    private LinearLayout Parts1;
    private LinearLayout Parts2;
    private LinearLayout Parts3;
    private LinearLayout Parts4;
    private LinearLayout Parts__not_avbl;
    private LinearLayout Parts_layout;
    private Spinner parts_cat_spinner;
    private String strServiceDate;
    private PartsCategory mSelectedCategory;
    String strSelectedTechPesronId;

    private DataBaseManagement dataBaseManagement;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private SQLiteDatabase database;
    DataBaseHelper dbOpenHelper;

    String CASE_REF_NO = "";

    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    ArrayList<TGMA_CUST_ADD> customerAddressArray = new ArrayList<>();
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    ArrayList<StatusData> statusArray = new ArrayList<>();

    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_ISSUE_TYPE>  CaseIssueTypeArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_CATEGORY> caseTypeArray = new ArrayList<>();
    ArrayList<CaseType> caseTypeArrayOrigin = new ArrayList<>();
    ArrayList<CaseType> caseTypeArrayPrioriy = new ArrayList<>();
    ArrayList<TGSFA_CASE_SUBJECT> caseSubjects = new ArrayList<>();

    String strEditCaseNo = "", strAccountName = "", strContactName = "", strContactId = "", strCaseStatusId = "", strCaseStatusDesc = "";
    String strCaseOrigin = "", strCaseType = "", strCustomeField1 = "", strEstimatedHours = "", strPriority = "";
    String strSelectedCutomerId = "", strAssignedTo = "", strTempSubject = "", strSubject = "", strREsolutionComment = "";
    String strCaseDescription = "", strIntenalComments = "", strCreatedDate = "", strAccountOwner = "", strAddress = "", strCity = "";
    String strAddressId = "";
    String strTechPersonID = "";
    String strTechPersonIdNewCase = "";
    String strTechPersonNameNewCase = "";
    String strCustId = "";
    String strParentCaseType = "";
    String strParentCaseTypeId = "";
    String strIssueType = "";
    String strIssueTypeId = "";

    ArrayList<String> arrayTechPersonIs = new ArrayList<>();
    ArrayList<String> arrayTechPersonName = new ArrayList<>();
    String strCaseReportedBy = "";
    String strCasePhone = "";
    String strCaseEmail = "";

    LinearLayout linearLayoutAdditonalSubject;
    ArrayList<String> contactArray = new ArrayList<>();
    ArrayList<String> contactIdArray = new ArrayList<>();

    private CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    private Calendar myCalendar = Calendar.getInstance();

    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    SearchableSpinner spinnerCustomerName;
    AVLoadingIndicatorDialogForMap AVdialog;

    String commonArguments = "";

    public static final String KEY_TO_REFRESH_CASE_DETAIL_LIST = "refresh_case_detail_list";
    String SHARED_CUSTOMER_NAME;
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
    private int finalCount;

    // Writes the picked date into the service date field
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps Latin digits and the fixed MM/dd/yyyy order whatever the device
            // locale is, e.g. 03/07/2024. strServiceDate is read back from the field so the two
            // always match.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editServiceDate.setText(sdf.format(myCalendar.getTime()));
            strServiceDate = editServiceDate.getText().toString();
        }
    };


    /**
     * The parameters go into the argument Bundle so that they survive when the system re-creates
     * the fragment.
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
     * Resolves the preferences and every view, and attaches the listeners. It must run before
     * anything reads the view fields, because until then they are null.
     */
    private void initScreenElements(View view) {
        ctx = getActivity();
        // MODE_PRIVATE keeps this preference file readable only by this app.
        sharedPref = getActivity().getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        setKeyboardVisibilityListener(this);
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing key yields an empty string, never null.
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = preferenceShareUserDetails.getString("password", "");
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");

        contactNameLable = view.findViewById(R.id.contact_NameLable);
        spinnetContactName = view.findViewById(R.id.spinner_contact_name);
        autoCompleteCustomerName = view.findViewById(R.id.auto_complete_customer_name);
        txtAssignedTo = view.findViewById(R.id.txt_assigned_to);
        linearButtonLayout = view.findViewById(R.id.layout_button);
        scrollviewLayout = view.findViewById(R.id.scroll_layout);
        totalScrollviewHeight = scrollviewLayout.getChildAt(0).getHeight();



        // These two views are looked up in the hosting activity's layout, not in this fragment's
        // view.
        disCaseNumber = getActivity().findViewById(R.id.dis_customer_name);
        disCaseDesc = getActivity().findViewById(R.id.dis_case_desc);
        txtViewAdditionSubject = view.findViewById(R.id.text_view_additional_subject);



        editCaseNumber = view.findViewById(R.id.edit_case_no);
        editAccounyName = view.findViewById(R.id.edit_account_name);
        txtViewCaseSubjects = view.findViewById(R.id.txt_view_case_subjects);
        linearLayoutAdditonalSubject = view.findViewById(R.id.edit_addtional_subject_layout);


        // This pattern always prints two decimals and drops a leading zero: 3 becomes "3.00" and
        // 0.5 becomes ".50".
        df = new DecimalFormat("#.00");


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
        editCaseDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 1000, e.g. "42/1000". It only
                // displays the count; this watcher does not trim the text.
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


        // Runs only after every field above has been bound and its watchers attached.
        saveFieldsValuesNewCase();

        // Tapping the subject label opens the subject picker.
        txtViewCaseSubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubjectSpinner();
            }
        });


    }

    /**
     * Reports soft keyboard changes from a layout heuristic. The root view's height is compared
     * with the frame that stays visible. If the gap reaches the threshold, the keyboard counts as
     * shown. The listener fires only when that state flips, so repeated layout passes with an
     * unchanged keyboard are ignored.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 100 dp, plus 48 dp from API 21 on. At density 3.0, 148 dp becomes
            // 444 px, so the keyboard counts as shown only once at least 444 px of the root is
            // hidden.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
            private final Rect rect = new Rect();

            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                float estimatedKeyboardDP = EstimatedKeyboardDP;
                DisplayMetrics displayMetrics = parentView.getResources().getDisplayMetrics();
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, estimatedKeyboardDP, displayMetrics);
                parentView.getWindowVisibleDisplayFrame(rect);
                // The gap is the root height minus the visible frame height. For example, a 1920
                // px root with a 1100 px visible frame gives 820 px, which is at least 444, so the
                // keyboard counts as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                // alreadyOpen starts false. A layout with the keyboard hidden is therefore dropped
                // until the keyboard first opens.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                int scrollHeight = totalScrollviewHeight;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown) ;


            }
        });
    }

    // calculate the height of ViewGroup
    public static int getViewHeight(View view) {



        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width ;
        Display display = wm.getDefaultDisplay();
        // Display.getSize() exists only from API 13. Older devices fall back to the deprecated
        // getWidth().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();  // deprecated
        }



        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    /**
     * GONE removes the button row from layout while the keyboard is up, so its space goes to the
     * form. VISIBLE brings it back when the keyboard closes.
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
     * A Keyboard whose reported height can be overridden through setHeight(). Key height and
     * vertical gap pass straight through to the base class.
     */
    private static class MyKeyboard extends Keyboard {

        /**
         * This initializer runs only after the Keyboard constructor has returned and parsed the
         * layout. The field therefore starts with the computed total height, and later getHeight()
         * calls return it until setHeight() replaces it.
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

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int getHeight() {
            return this.height;
        }
    }

}
