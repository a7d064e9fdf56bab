/*
 * Binds each case in an in-memory CaseManagementModal list to a row and turns taps on its parts
 * into dialogs that change the case in the local TGSFA_CASE table, then ask HomeActivity to
 * refresh. Each action finds its case by list position. Closing runs as a chain: the status
 * dialog, then a refund and comments dialog, then a YES/NO confirmation that writes the closed
 * status. Spinner listeners park the picked status or tech person in shared fields that the dialog
 * buttons apply later, and the tech list comes from a server request. A Filter narrows the list
 * against the full copy kept in statCaseArray.
 */
package com.jalnevo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.CaseManagementBasicInfoEditActivity;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.DecimalDigitsInputFilter;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.HomeActivity;
import com.jalnevo.MyConstant;
import com.jalnevo.R;
import com.jalnevo.XCaseManagementServiceDetails;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.ServicePart;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import com.jalnevo.modal.TechPersonModal;
import com.jalnevo.signaturepad.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getCount and getView read caseManagementModal, which is the same list object handed to the super
 * constructor, so a change to that list shows up once notifyDataSetChanged or a refresh redraws
 * the rows.
 */
public class CaseManagementAdapter extends ArrayAdapter<CaseManagementModal>  {
    ListView listCaseManagement;
    Context ctx;
    Activity activity;
    private LayoutInflater mInflater = null;
    /**
     * Base64 JPEG of the captured client signature; reset to empty each time the refund dialog
     * opens and written to CLIENT_SIGNATURE when that dialog is submitted.
     */
    private String imgEncString;
    /**
     * Shared by the notes, status, tech, refund and service dialogs; each open reassigns it, so a
     * later dismiss reaches the most recently opened one. AlertCloseCase and AlertMoneyCollected
     * dismiss it through CaseManagementAdapter.this.dialog, which is how the refund dialog gets
     * closed after confirmation.
     */
    Dialog dialog;
    /**
     * The list the rows are drawn from; every position captured in a listener indexes into it. The
     * filter clears and refills it, and update and refreshEvents replace its contents in place.
     */
    ArrayList<CaseManagementModal> caseManagementModal = new ArrayList<>();
    /**
     * Filled by the status dialog's close check; its first element's EMP_ID must appear among the
     * case's tech ids before a case may be closed.
     */
    ArrayList<CurrentLoggedinUser> CurrentLoggedinUserArray = new ArrayList<>();
    /**
     * Reloaded on every getView; its first element supplies USER_ID for the UPDATE_USER and
     * CREATE_USER columns written by the tech dialog and the service dialog.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    /**
     * Rebuilt from TGSFA_CASE_STATUS each time the status dialog opens.
     */
    ArrayList<StatusData> statusArray = new ArrayList<>();
    /**
     * Cleared before each tech request and filled by its reply; the spinner adapter and selection
     * listener both hold this same list object.
     */
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<>();
    /**
     * Starts as the constructor's list; after a filter pass it holds the filter's result list.
     */
    private ArrayList<CaseManagementModal> cases = new ArrayList<>();
    /**
     * strTechPersonName and strTechPersonID hold the comma-joined tech lists the Add button will
     * save; strCreatedDate holds the last timestamp produced by getCurrentDateTimeFormat.
     */
    String strTechPersonID,strTechPersonName,strCreatedDate,strTechPersonId;
    /**
     * Overwritten for every row in getView; the row listeners use their captured position instead
     * of this field.
     */
    ViewHolder holder = null;
    float distanceInMeters = 0;
    CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    /**
     * Loading dialog shown while the tech list request is in flight.
     */
    private AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Name and id of the single tech picked in the spinner; Add and Remove compare these against
     * the case's comma-separated lists.
     */
    String strSelectedTechName;
    String strSelectedTechID;
    /**
     * Pattern #.00 always prints two decimals but no leading zero below one: 12.5 gives 12.50, 0
     * gives .00, which the service dialog turns into 0.00.
     */
    private DecimalFormat df;
    boolean allowTechPersonAdd;
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    DataBaseHelper dbOpenHelper;
    private DataBaseManagement dataBaseManagement;
    boolean noetesClicked = false;
    SharedPreferences preferenceShareUserDetails;
    private SQLiteDatabase database;
    private String clientName;
    private ImageView mClearSign;
    private SignaturePad mSignaturePad;
    private ImageView signImageView;
    private Bitmap signatureBitmap;
    private String strServiceDate;
    private ListView servicePartsUsed;
    /**
     * Category spinner adapter, selected category and parts-used adapter of the service dialog;
     * the checkbox listener updates mSelectedCategory and redraws partsUsedAdapter.
     */
    private ServicePartsCategorySpinnerAdapter partsCatAdapter;
    private PartsCategory mSelectedCategory;
    private PartsUsedAdapter partsUsedAdapter;
    private Spinner parts_cat_spinner;
    /**
     * Service date field of the service dialog; the shared datePicker listener writes into it, so
     * it must be assigned before a date is picked.
     */
    private EditText editServiceDate;
    /**
     * Four columns of part checkboxes plus the panels that switch between the parts list and the
     * no-parts message; all are looked up in addServices_new before getPartsFromDB uses them.
     */
    private LinearLayout Parts1;
    private LinearLayout Parts2;
    private LinearLayout Parts3;
    private LinearLayout Parts4;
    private LinearLayout Parts__not_avbl;
    private LinearLayout Parts_layout;
    /**
     * Last ENABLE_CASE_SIGNATURE value read from TGSM_COMPANY; Y shows the client name and
     * signature fields and keeps their values on submit.
     */
    private String enableSign="";
    /**
     * Status picked in the status spinner; seeded with the case's current status when the dialog
     * opens, so the button keeps that status if nothing else is picked.
     */
    String strCaseType,strCaseStatusDesc,strCaseStatusId;
    StatusSpinnserAdapter statusAdapter;
    private Filter filter;
    private XCaseManagementServiceDetails serviceDEtail;
    private Dialog dialog1;
    /**
     * Unfiltered copy of the cases; the filter searches this list and hands it back whole for an
     * empty query.
     */
    ArrayList<CaseManagementModal> statCaseArray;
    /**
     * Backs both service date pickers; the datePicker listener writes the picked day into it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Result callback and service used for the read-status POST; both are built once in the
     * constructor.
     */
    IResult mResultCallback = null;
    VolleyService mVolleyService;
    private String Tag="CaseAdapter";
    /**
     * Request label read by the Volley callback when the reply arrives, not when the request is
     * sent; only SetCaseReadStatus has a handler.
     */
    private String CallingFor;
    private TechPersonSpinnserAdapterNew techPersonSpinnserAdapterNew;

    // Set my variables
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";
    String profilepicurl;
    String updated_Date = "";
    String updated_Date_format = "";
    String commonArguments = "";
    String urlString = "";
    ArrayList<TechPersonModal> getTechPersonArrayList=new ArrayList<>();

    /**
     * Writes the picked day into myCalendar and shows it as MM/dd/yyyy; the picker's month is
     * zero-based, so monthOfYear 0 prints as 01. strServiceDate keeps the text so the edit-mode
     * picker reopens on the same day.
     */
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            editServiceDate.setText(dateFormat.format(myCalendar.getTime()));
            strServiceDate = editServiceDate.getText().toString();
        }
    };

    /**
     * Returns 0 for every position; rows are told apart by the position their listeners capture.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stores eventsArraylist as both the adapter's list and caseManagementModal, and copies it
     * into statCaseArray for filtering. The database open is tried a second time if the first
     * handle is not open; DataBaseManagement and the Volley callback are built on that handle, so
     * both exist before any dialog writes.
     */
    public CaseManagementAdapter(Context ctx, Activity activity, ArrayList<CaseManagementModal> eventsArraylist, ListView listCaseManagement) {
        super(ctx, R.layout.list_case_management_row, eventsArraylist);
        mInflater = LayoutInflater.from(ctx);
        cases = eventsArraylist;
        statCaseArray = new ArrayList<CaseManagementModal>();
        statCaseArray.addAll(cases);
        caseManagementModal = eventsArraylist;
        this.listCaseManagement = listCaseManagement;
        this.ctx = ctx;
        this.activity = activity;
        df = new DecimalFormat("#.00");
        dbOpenHelper = new DataBaseHelper(activity, DB_NAME);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        dataBaseManagement = new DataBaseManagement(database);
        initVolleyCallback();
    }
    /**
     * Success and error are both handed to Call_Service on a background thread through
     * AsyncTask.execute; an error arrives as an empty response string. CallingFor is read when the
     * runnable runs, so it must be set before postDataVolley is called.
     */
    private void initVolleyCallback() {

        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {
                // Call the Async Task
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service(response.toString(),CallingFor);
                    }
                });
            }


            @Override
            public void notifyError(String requestType, VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("",CallingFor);
                    }
                });
            }
        };
        // VolleyService gets the callback at construction, so every request sent through
        // mVolleyService reports back to mResultCallback.
        mVolleyService = new VolleyService(mResultCallback, ctx);

    }
    /**
     * Only a SetCaseReadStatus reply is handled, and only by logging it; any other label does
     * nothing.
     */
    private void Call_Service(String Response,String callingFor){
        if(callingFor.equals("SetCaseReadStatus")){
            Log.i(Tag,"Response is :"+Response.toString());
        }
    }

    @Override
    public int getCount() {
        return caseManagementModal.size();
    }

    /**
     * Inflates a new row on every call and binds it from caseManagementModal at position;
     * convertView is not read, so the views, holder and listeners are rebuilt each time a row is
     * drawn.
     */
    @SuppressLint({"WrongViewCast", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View rowView;
        rowView = mInflater.inflate(R.layout.list_case_management_row, null);
        // Even positions get one background color and odd positions the other, so rows alternate.
        if (position % 2 == 0) {
            rowView.setBackgroundColor(Color.parseColor("#deeefc"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
            holder = new ViewHolder();
            holder.txtCaseDate=rowView.findViewById(R.id.txt_case_date);
            holder.txtCaseNumber=rowView.findViewById(R.id.txt_case_number);
            holder.txtOpenFrom=rowView.findViewById(R.id.txt_case_open_from);
            holder.txtCustomerName=rowView.findViewById(R.id.txt_customer_name);
            holder.txtCustomerPhone=rowView.findViewById(R.id.txt_customer_phone);
            holder.txtAddress=rowView.findViewById(R.id.txt_address);
            holder.txtCaseTech=rowView.findViewById(R.id.txt_case_tech);
            holder.txtCaseStatus=rowView.findViewById(R.id.txt_case_status);
            holder.txtCity=rowView.findViewById(R.id.txt_city);
            holder.txtDistance=rowView.findViewById(R.id.txt_distance);
            holder.ViewMap=rowView.findViewById(R.id.view_map);
            holder.MoreInfo=rowView.findViewById(R.id.more_info);
            holder.img_MoreInfo=rowView.findViewById(R.id.img_more_info);
            // Case number, tech and status are underlined to mark them as tappable.
            holder.txtCaseNumber.setPaintFlags(holder.txtCaseNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtCaseTech.setPaintFlags(holder.txtCaseTech.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtCaseStatus.setPaintFlags(holder.txtCaseStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            rowView.setTag(holder);
        // Reloaded per row so the dialogs opened from this row read a current first user.
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database, activity);

            // The raw CASE_DATE decides whether a date is shown, but the displayed text comes from
            // CASE_DATE_NEW.
            if (!(caseManagementModal.get(position).getCASE_DATE() == null) && !(caseManagementModal.get(position).getCASE_DATE().equals(""))) {
                holder.txtCaseDate.setText(caseManagementModal.get(position).getCASE_DATE_NEW());
            }else{
                holder.txtCaseDate.setText("");
            }
            holder.txtOpenFrom.setText(caseManagementModal.get(position).getOPEN_FROM());

            // A bug number starting with a minus sign is shown as Auto Generated instead of the
            // number itself.
            if (caseManagementModal.get(position).getBUG_NUMBER().startsWith("-")){
                holder.txtCaseNumber.setText("Auto Generated");
            }else{
                holder.txtCaseNumber.setText(caseManagementModal.get(position).getBUG_NUMBER());
            }

            holder.txtCustomerName.setText(caseManagementModal.get(position).getACCOUNT_NAME());
            holder.txtAddress.setText(caseManagementModal.get(position).getSTREET());
            // An empty phone hides the phone view rather than showing blank text.
            if(!caseManagementModal.get(position).getPHONE().equalsIgnoreCase("")){
                holder.txtCustomerPhone.setText(caseManagementModal.get(position).getPHONE());
            }else{
                holder.txtCustomerPhone.setVisibility(View.GONE);
            }

            // Status text shown as stored; its color is set further down from CASE_STATUS_COLOR.
            holder.txtCaseStatus.setText(caseManagementModal.get(position).getCASE_STATUS_DESC());
            holder.txtCity.setText(caseManagementModal.get(position).getCITY());
            holder.txtDistance.setText("");
        // With more than one comma-separated tech, only the first word of each entry that contains
        // a space is shown; entries without a space are dropped. For example X Y,Z W shows as X,
        // Z. A single entry is shown exactly as stored, and a null tech shows nothing.
        String strTechPerson=caseManagementModal.get(position).getTECH_PERSON();
        if(strTechPerson!=null) {
            List<String> myList = new LinkedList<String>(Arrays.asList(strTechPerson.split(",")));
            if (myList.size() > 1) {
                String strTechNames = "";
                for (int i = 0; i < myList.size(); i++) {
                    if (myList.get(i).contains(" ")) {
                        List<String> strMyName = new LinkedList<String>(Arrays.asList(myList.get(i).split(" ")));
                        if (strTechNames.equals("")) {
                            strTechNames = strMyName.get(0);
                        } else {
                            strTechNames = strTechNames + ", " + strMyName.get(0);
                        }
                    }
                }
                holder.txtCaseTech.setText(strTechNames);
            } else {
                holder.txtCaseTech.setText(caseManagementModal.get(position).getTECH_PERSON());
            }
        }else{
            holder.txtCaseTech.setText("");
        }
            // A non-empty distance is parsed and shown with two decimals, so 3.456 becomes 3.46
            // Miles; an empty one hides the map link, and a null one leaves blank text with the
            // link visible. Double.parseDouble throws NumberFormatException on text that is not a
            // number.
            if (caseManagementModal.get(position).getDISTANCE() != null) {
                if (!caseManagementModal.get(position).getDISTANCE().equals("")) {
                    holder.txtDistance.setText(String.format("%.2f",
                            Double.parseDouble(caseManagementModal.get(position).getDISTANCE())) + " Miles");
                holder.txtDistance.setPaintFlags(holder.txtDistance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    holder.txtDistance.append("");
                    holder.ViewMap.setVisibility(View.GONE);
                }
            }

            holder.txtCaseNumber.setTag(position);
            // Tech text is always purple, whatever the status.
            holder.txtCaseTech.setTextColor(getContext().getResources().getColor(R.color.purple));
            // The status color is parsed only when a status description exists; a null or empty
            // color falls back to black. Color.parseColor throws IllegalArgumentException for text
            // it cannot read as a color.
            if (caseManagementModal.get(position).getCASE_STATUS_DESC() != null) {
                System.out.println("MYCOLOR - " +caseManagementModal.get(position).getCASE_STATUS_COLOR());
                if(caseManagementModal.get(position).getCASE_STATUS_COLOR() == null || caseManagementModal.get(position)
                        .getCASE_STATUS_COLOR().equals("")){
                    holder.txtCaseStatus.setTextColor(Color.parseColor("#000000"));
                }else {
                    holder.txtCaseStatus.setTextColor(Color.parseColor(caseManagementModal.get(position).getCASE_STATUS_COLOR()));
                }
            }
            // Opens the detail screen, which getCaseDetail skips for Closed cases.
            holder.txtCaseNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCaseDetail(view,position);
                }
            });
            // Each tag holds the row position; the status and tech handlers read it back from the
            // clicked view.
            holder.txtCaseStatus.setTag(position);
            holder.ViewMap.setTag(position);
            holder.txtCaseTech.setTag(position);
            holder.txtCustomerName.setTag(position);
            holder.MoreInfo.setTag(position);
            noetesClicked = false;
            // A Closed case only gets a toast; any other status opens the status dialog.
            holder.txtCaseStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("Integer position: " + (int) view.getTag());
                    if (caseManagementModal.get((int) view.getTag()).getCASE_STATUS_DESC().equals("Closed")) {
                        Toast.makeText(ctx, "You can't change status Closed", Toast.LENGTH_LONG).show();
                    } else {
                        openStatuDialog((int) view.getTag());
                    }
                }
            });

            // A Closed case gets an alert; otherwise the global enableTechPersonRights flag must
            // be Y to open the tech dialog, and any other value shows a no-privilege alert.
            holder.txtCaseTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("Integer position: " + (int) view.getTag());
                    if (!caseManagementModal.get((int) view.getTag()).getCASE_STATUS_DESC().equals("Closed")) {
                        if (JalnevoConstants.enableTechPersonRights.equals("Y")) {
                            openTechDialog((int) view.getTag());
                        } else {
                            final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                            alertDialog.setTitle("FieldDesk");
                            alertDialog.setMessage("You dont have the privilege to Assign Tech. person");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();

                        }

                    } else {
                        final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                        alertDialog.setTitle("FieldDesk");
                        alertDialog.setMessage("You can't add tech person for closed case.");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();

                    }
                }
            });

            // Both the map link and the city text start navigation to the case.
            holder.ViewMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigate_On_Map(position);
                }
            });
            holder.txtCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigate_On_Map(position);
                }
            });
            // CASE_UPDATE_STATUS 1 marks an unread case: the local row is set to 0 and a POST with
            // credentials, bug number and notifyStatus=0 in the query string and an empty JSON
            // body reports the read. CallingFor is set before the post so the callback logs the
            // reply. Afterwards the model is set to 0 whatever it held, the list refreshes and the
            // notes dialog opens.
            holder.MoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(caseManagementModal.get(position).getCASE_UPDATE_STATUS() != null){
                        if(caseManagementModal.get(position).getCASE_UPDATE_STATUS().equals("1")){
                            getCurrentDateTimeFormat();
                            noetesClicked = true;
                            ContentValues caseUpdate = new ContentValues();
                            caseUpdate.put("CASE_UPDATE_STATUS","0");
                            // The local row is matched by BUG_NUMBER, so every row sharing that
                            // number is marked read.
                            database.update("TGSFA_CASE", caseUpdate, "BUG_NUMBER =?", new String[]{String.valueOf(
                                    caseManagementModal.get(position).getBUG_NUMBER())});
                            String baseURL = Constants.baseURL;
                            String setReadStatusPath = Constants.SetCaseReadStatusUrl;
                            String urlString = baseURL + setReadStatusPath +"?"+ userDEtails(ctx) +"&bugNumber=" +
                                    caseManagementModal.get(position).getBUG_NUMBER()+"&notifyStatus=0";
                            CallingFor = "SetCaseReadStatus";
                            Log.i(Tag, "Calling For : " + CallingFor);
                            Log.i(Tag,"Calling For  Url is : "+baseURL + setReadStatusPath);
                            JSONObject blank_payload = new JSONObject();
                            mVolleyService.postDataVolley("POST_CALL", CallingFor, urlString, blank_payload);
                        }
                    }

                    // Set even when the status was null or already 0, so the red icon is gone
                    // after the refresh.
                    caseManagementModal.get(position).setCASE_UPDATE_STATUS("0");
                    ((HomeActivity)activity).refreshAdapter(caseManagementModal);
                    // Opens with the case at the view tag, which holds this row's position.
                    openNotesDialog(caseManagementModal.get((Integer) view.getTag()));
                }
            });

            // The red info icon needs an unread case, status 1, and at least one of internal
            // comments or resolutions non-empty.
            if(caseManagementModal.get(position).getCASE_UPDATE_STATUS() != null) {
                if (caseManagementModal.get(position).getCASE_UPDATE_STATUS().equals("1")) {
                    if (!caseManagementModal.get(position).getINT_COMMENTS().isEmpty() || !caseManagementModal.get(position).getRESOLUTIONS().isEmpty()) {
                    holder.img_MoreInfo.setBackgroundResource(R.drawable.icon_info_red);
                    }
                }
            }

        // A tap anywhere else on the row opens the case details just as the case number does.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCaseDetail(view, position);
            }
        });
        return rowView;
    }


    /**
     * An empty case latitude or longitude gives a toast. Otherwise a VIEW intent opens a maps
     * route starting at the stored current position and ending at the case position, each written
     * as lat,lng.
     */
    private void Navigate_On_Map(int position) {
        if(caseManagementModal.get(position).getCASELNG().equals("") || caseManagementModal.get(position).getCASELAT().equals("")) {

            Toast.makeText(ctx, "Address is not available", Toast.LENGTH_LONG).show();
        }else{
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + caseManagementModal.get(position).getCURRENTCASELAT()
                            + "," + caseManagementModal.get(position).getCURRENTCASELNG() +
                            "&daddr="+ caseManagementModal.get(position).getCASELAT() + "," +caseManagementModal.get(position).getCASELNG()));
            activity.startActivity(intent);
        }
    }

    /**
     * Views of one row, found once in getView and kept as the row's tag.
     */
    static class ViewHolder {
        TextView txtCaseDate;
        TextView txtCaseNumber;
        TextView txtOpenFrom;
        TextView txtCustomerName;
        TextView txtAddress;
        TextView txtCaseTech;
        TextView txtCaseStatus;
        TextView txtCity;
        TextView txtDistance;
        TextView txtCustomerPhone;
        LinearLayout ViewMap;
        ImageView img_MoreInfo;
        LinearLayout MoreInfo = null;
    }

    /**
     * Builds the userName, userPassword and companyAcro query pairs from default
     * SharedPreferences; only the password goes through Uri.encode, and a missing key gives an
     * empty value.
     */
    public String userDEtails(Context ctx) {
        SharedPreferences sharedPreferencesUserDetails = PreferenceManager.getDefaultSharedPreferences(ctx);
        String userName = sharedPreferencesUserDetails.getString("username", "");
        String userPassword = Uri.encode(sharedPreferencesUserDetails.getString("password", ""));
        String companyName = sharedPreferencesUserDetails.getString("companyname", "");

        return "userName=" + userName + "&userPassword=" + userPassword + "&companyAcro=" + companyName;
    }

    /**
     * Clears the global selected equipment, then for any case not Closed starts
     * CaseManagementBasicInfoEditActivity with customer id, bug number, case id and customer name;
     * a Closed case opens nothing. The view argument is not read.
     */
    public void getCaseDetail(View v, int position) {
        Constants.selectedEquipment = "";
        if(!caseManagementModal.get(position).getCASE_STATUS_DESC().equals("Closed")){
            Intent intent = new Intent(ctx, CaseManagementBasicInfoEditActivity.class);
            intent.putExtra("CUST_ID", caseManagementModal.get(position).getCUST_ID());
            intent.putExtra("CASE_REF_NO", caseManagementModal.get(position).getBUG_NUMBER());
            intent.putExtra("CASE_ID_EQUIP", caseManagementModal.get(position).getCASE_ID());
            intent.putExtra("CUST_NAME", caseManagementModal.get(position).getCUSTOMER_NAME());
            ctx.startActivity(intent);
        }
    }

    /**
     * One filter is created on first use and reused for every later search.
     */
    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new MangaNameFilter();
        }
        return filter;
    }
    /**
     * Stores the current time in strCreatedDate as MM/dd/yyyy HH:mm:ss with a 24-hour clock and US
     * locale; callers read the field right after calling.
     */
    public void getCurrentDateTimeFormat() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        strCreatedDate = df.format(calendar.getTime());
    }
    /**
     * Read-only details dialog for one case. Its width is 97 percent of the display width in
     * pixels, cut to an int, so a 1080 px display gives 1047 px; height wraps the content. Both
     * the close icon and the close button dismiss it.
     */
    private void openNotesDialog(CaseManagementModal caseManagementModal) {

        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes_dialog);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int dialogWidth = (int) (width * 0.97);
        dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView txtInternal = dialog.findViewById(R.id.txt_more_internal_comment);
        TextView txtResolution = dialog.findViewById(R.id.txt_more_resolution_comment);
        TextView txtcustomerName = dialog.findViewById(R.id.txt_more_case_customer_name);
        TextView txt_more_case_area_name = dialog.findViewById(R.id.txt_more_case_area_name);
        TextView txt_activity_type = dialog.findViewById(R.id.txt_activity_type);
        TextView txt_assignedTo = dialog.findViewById(R.id.txt_assignedto_text);
        TextView txt_case_desc = dialog.findViewById(R.id.txt_more_case_desc);
        TextView txt_subject = dialog.findViewById(R.id.txt_more_subject);

        TextView txt_more_case_created_by = dialog.findViewById(R.id.txt_more_case_created_by);
        TextView txt_more_case_customer_type = dialog.findViewById(R.id.txt_more_case_customer_type);
        TextView txt_more_case_terms  = dialog.findViewById(R.id.txt_more_case_terms);
        TextView txt_more_case_acc_manager = dialog.findViewById(R.id.txt_more_case_acc_manager);
        // Customer type, terms and account manager go through toString, so each must be non-null
        // for the dialog to fill.
        txt_more_case_customer_type.setText(caseManagementModal.getCUSTOMER_TYPE().toString());
        txt_more_case_terms.setText(caseManagementModal.getTERMS_DESC().toString());
        txt_more_case_acc_manager.setText(caseManagementModal.getACCOUNTS_MANAGER().toString());

        // Reporter and email share one view, on two lines.
        txt_activity_type.setText(caseManagementModal.getREPORTED_BY() + "\n" + caseManagementModal.getEMAIL());
        txt_more_case_created_by.setText(caseManagementModal.getCASE_CREATED_BY());
        txt_subject.setText(caseManagementModal.getSUBJECT());
        txt_case_desc.setText(caseManagementModal.getDESCRIPTION());
        txt_assignedTo.setText(caseManagementModal.getMACHINE_DETAILS());
        txtInternal.setText(caseManagementModal.getINT_COMMENTS());
        txtResolution.setText(caseManagementModal.getRESOLUTIONS());
        txtcustomerName.setText(caseManagementModal.getACCOUNT_NAME());
        txt_more_case_area_name.setText(caseManagementModal.getAREA());
        TextView txtCaseNumber = dialog.findViewById(R.id.dialog_case_number);
        txtCaseNumber.setText("( CASE NO "+caseManagementModal.getBUG_NUMBER()+" )");
        TextView txt_cust_address = dialog.findViewById(R.id.txt_cust_address);
        txt_cust_address.setText(caseManagementModal.getCUSTOMER_ADDRESS());
        TextView txt_more_info_special_instructions = dialog.findViewById(R.id.txt_more_info_special_instructions);
        txt_more_info_special_instructions.setText(caseManagementModal.getSPECIAL_INSTRUCTION());
        Button button_close_notes = dialog.findViewById(R.id.button_close_notes);
        ImageView image_close = dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        button_close_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Status dialog for the case at pos. addValueToSpinner fills the spinner and seeds
     * strCaseStatusDesc and strCaseStatusId with the current status, and its listener replaces
     * them on each pick, so the button applies the last pick.
     */
    private void openStatuDialog(final int pos) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_open_status_spinner);
        dialog.show();
        Button Btn_change_status = dialog.findViewById(R.id.btn_chagne_status);
        Spinner spinner_Status = dialog.findViewById(R.id.spinner_open_status);
        ImageView image_close = dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Must run before the button can be pressed, since it sets the status fields the button
        // reads.
        addValueToSpinner(spinner_Status, pos);

        Btn_change_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status dialog is dismissed first; a failure there is only printed so the
                // status change still runs.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                try {

                    // Closing needs exactly one tech, who must be the logged-in user.
                    // TECHPERSON_ID is split on commas and matched against the first logged-in
                    // user's EMP_ID: an empty tech name gives a toast, a single matching id opens
                    // the refund and comments dialog, and several ids or no match give an alert.
                    // Ids 12,40 with user 12 are refused as multiple techs.
                    if (strCaseStatusDesc.equals("Closed")) {
                        CurrentLoggedinUserArray = CstomeDateFormatText.getCurrentLoggedUserName(database, activity);
                        String strTechPersonId = caseManagementModal.get(pos).getTECHPERSON_ID();
                        List<String> myList = new LinkedList<String>(Arrays.asList(strTechPersonId.split(",")));
                        if (caseManagementModal.get(pos).getTECH_PERSON().equals("")) {
                            Toast.makeText(ctx, "Please Assign Tech Person ", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        } else if (myList.contains(CurrentLoggedinUserArray.get(0).getEMP_ID())) {
                            if(myList.size() == 1){
                                if (myList.get(0).equals(CurrentLoggedinUserArray.get(0).getEMP_ID())) {
                                    addRefundAmount(ctx,pos);
                                }else{
                                    final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                                    alertDialog.setTitle("FieldDesk");
                                    alertDialog.setMessage("Logged in user should be the tech person to close the case");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }else{
                                final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                                alertDialog.setTitle("FieldDesk");
                                alertDialog.setMessage("You can't close the case since it has multiple Tech. persons");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
                            alertDialog.setTitle("FieldDesk");
                            alertDialog.setMessage("Logged in user should be the tech person to close the case");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }


                    } else if (strCaseStatusDesc.equals("Assigned") && caseManagementModal.get(pos).getTECH_PERSON().equals("")) {
                        Toast.makeText(ctx, "Please Assign Tech Person ", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } else {
                        // Model and TGSFA_CASE both get the picked status, with CHANGE_FLAG UP and
                        // a fresh UPDATE_DATE, and then the list redraws.
                        dialog.dismiss();
                        caseManagementModal.get(pos).setCASE_STATUS_DESC(strCaseStatusDesc);
                        caseManagementModal.get(pos).setCASE_STATUS_ID(strCaseStatusId);
                        ContentValues cv = new ContentValues();
                        cv.put("CASE_STATUS_DESC", caseManagementModal.get(pos).getCASE_STATUS_DESC());
                        cv.put("CASE_STATUS_ID", caseManagementModal.get(pos).getCASE_STATUS_ID());
                        cv.put("CHANGE_FLAG", "UP");
                        getCurrentDateTimeFormat();
                        cv.put("UPDATE_DATE", strCreatedDate);

                        database.update("TGSFA_CASE", cv, "BUG_NUMBER =?", new String[]{String.valueOf(caseManagementModal.get(pos).getBUG_NUMBER())});
                        dialog.dismiss();
                        ((HomeActivity) activity).refreshAdapter(caseManagementModal);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Last step of closing. On YES the recent internal and resolution comments the refund dialog
     * saved in the model must both be non-empty, else both dialogs close with a toast. Otherwise
     * the picked status goes to the model and TGSFA_CASE with DATE_TIME_CLOSED and UPDATE_DATE,
     * the case leaves the list when the user's CASE_SYNC_TIME is 0, and refreshAdapter1 redraws.
     * NO closes both dialogs without writing.
     */
    private void AlertCloseCase(final int pos) {
        AlertDialog.Builder adb = new AlertDialog.Builder(ctx);
        adb.setTitle("Confirm");
        adb.setMessage("Are you sure want to close this case?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String strInternal = caseManagementModal.get(pos).getRECENT_INTERNAL_COMMENTS();
                // Null is turned into empty so the check below has one form to test.
                if (strInternal == null || strInternal.equals("")) {
                    strInternal = "";
                }
                String strResolution = caseManagementModal.get(pos).getRECENT_RESOLUTION_COMMENTS();
                if (strResolution == null || strResolution.equals("")) {
                    strResolution = "";
                }
                if ((strInternal).equals("") || (strResolution).equals("")) {
                    // Closes the refund dialog held in the shared field as well as this
                    // confirmation.
                    CaseManagementAdapter.this.dialog.dismiss();
                    dialog.dismiss();
                    Toast.makeText(ctx, "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();

                } else {
                    caseManagementModal.get(pos).setCASE_STATUS_DESC(strCaseStatusDesc);
                    caseManagementModal.get(pos).setCASE_STATUS_ID(strCaseStatusId);
                    dialog.dismiss();
                    ContentValues cv = new ContentValues();
                    cv.put("CHANGE_FLAG", "UP");
                    cv.put("CASE_STATUS_ID", strCaseStatusId);
                    cv.put("CASE_STATUS_DESC", strCaseStatusDesc);
                    // DATE_TIME_CLOSED comes from the helper's device time, while UPDATE_DATE uses
                    // the US-format timestamp below.
                    cv.put("DATE_TIME_CLOSED", cstomeDateFormatText.deviceCurrentDateandTime());

                    getCurrentDateTimeFormat();
                    cv.put("UPDATE_DATE", strCreatedDate);
                    database.update("TGSFA_CASE", cv, "BUG_NUMBER =?", new String[]{String.valueOf(caseManagementModal.get(pos).getBUG_NUMBER())});
                    if (CstomeDateFormatText.getCurrentLoggedUserName(database, activity).get(0).getCASE_SYNC_TIME().equals("0")) {
                        caseManagementModal.remove(pos);
                    }

                    ((HomeActivity) activity).refreshAdapter1(caseManagementModal);
                    CaseManagementAdapter.this.dialog.dismiss();
                }
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CaseManagementAdapter.this.dialog.dismiss();
            }
        });
        AlertDialog ad = adb.create();

        // Dialog buttons exist only after show, so the positive button is colored afterwards and
        // skipped if absent.
        ad.show();
        Button btnPositive = ad.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btnPositive != null) {
            btnPositive.setBackgroundColor(ctx.getResources().getColor(R.color.green_dark));
            btnPositive.setTextColor(ctx.getResources().getColor(R.color.white));
        }
    }

    /**
     * Asks whether a refund was paid and stores IS_REFUND_PAID Y or N on the case through
     * DataBaseManagement, keyed by BUG_NUMBER. YES goes on to the refund and comments dialog; NO
     * goes to the money-collected question for the given service. The NO button is colored red
     * after show.
     */
    private void AlertRefundPaid(CaseService latestcaseService, final int pos) {
        AlertDialog.Builder adb = new AlertDialog.Builder(ctx);
        adb.setTitle("Confirm");
        adb.setMessage("Any refund paid?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                ContentValues updateValue = new ContentValues();
                updateValue.put("IS_REFUND_PAID", "Y");
                String wherecourseEquipId[] = {"BUG_NUMBER"};
                String wherecourseEquipCourseID[] = {caseManagementModal.get(pos).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(wherecourseEquipId);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", updateValue, wherecourseEquipCourseID,
                        whereClause);

                addRefundAmount(ctx,pos);
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                ContentValues updateValue = new ContentValues();
                updateValue.put("IS_REFUND_PAID", "N");
                String wherecourseEquipId[] = {"BUG_NUMBER"};
                String wherecourseEquipCourseID[] = {caseManagementModal.get(pos).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(wherecourseEquipId);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", updateValue, wherecourseEquipCourseID,
                        whereClause);
                AlertMoneyCollected(latestcaseService,pos);
            }
        });
        AlertDialog ad = adb.create();
        ad.show();

        changeRedButton(ad);

    }

    /**
     * Dialog that gathers refund amount, money-collected flag, internal and resolution comments
     * and, when enabled, client name and signature, writes them to TGSFA_CASE and asks for close
     * confirmation. It replaces the shared dialog field, which AlertCloseCase later dismisses. pos
     * must index the case in caseManagementModal.
     */
    private void addRefundAmount(Context context, int pos) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_refund_price);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ImageView image_close = dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        EditText edit_bill_refunded = dialog.findViewById(R.id.edit_bill_refunded);

        EditText editIntCmt = dialog.findViewById(R.id.edit_case_intenrnal_comment);
        EditText editResCmt = dialog.findViewById(R.id.edit_case_resoulution_comment);
        EditText edit_case_name = dialog.findViewById(R.id.edit_case_name);
        // Cleared so a signature captured for an earlier case is not saved with this one.
        imgEncString = "";
        mClearSign =  dialog.findViewById(R.id.clear_sign);
        signImageView =  dialog.findViewById(R.id.signature_image_view_close);
        // Tapping the signature image opens the signature pad in a second dialog, whose result
        // fills imgEncString and this image.
        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSignatureDialog(context);
            }
        });

        // Show the signature fields only when the company enables case signatures
        Cursor companyMemCursor = null;
        // The database handle and DataBaseManagement are opened again before reading company
        // settings, and the submit below writes through that same handle.
        try {

            database = dbOpenHelper.openDataBase();
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            dataBaseManagement = new DataBaseManagement(database);
            companyMemCursor = database
                    .rawQuery("Select * from TGSM_COMPANY", null);
            companyMemCursor.moveToFirst();
            // Every company row is read and each overwrites enableSign and the field visibility,
            // so the last row decides.
            if (!companyMemCursor.isAfterLast()) {
                do {
                    enableSign = companyMemCursor.getString(companyMemCursor.getColumnIndex("ENABLE_CASE_SIGNATURE"));
                    if(enableSign.equals("Y")){
                        edit_case_name.setVisibility(View.VISIBLE);
                        mClearSign.setVisibility(View.VISIBLE);
                        signImageView.setVisibility(View.VISIBLE);
                    }else{
                        edit_case_name.setVisibility(View.GONE);
                        mClearSign.setVisibility(View.GONE);
                        signImageView.setVisibility(View.GONE);
                    }

                } while (companyMemCursor.moveToNext());
            }
            // Closed here on success; the finally block closes it when an exception skipped this
            // line.
            companyMemCursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (companyMemCursor != null && !companyMemCursor.isClosed()) {
                companyMemCursor.close();
            }
        }


        // Adds a Done action to both comment keyboards.
        editIntCmt.setImeOptions(editIntCmt.getImeOptions() | EditorInfo.IME_ACTION_DONE);
        editResCmt.setImeOptions(editResCmt.getImeOptions() | EditorInfo.IME_ACTION_DONE);

        Button btn_addservice_submit = dialog.findViewById(R.id.btn_addservice_submit);
        Button bt_addservice_delete = dialog.findViewById(R.id.bt_addservice_delete);
        CheckBox chkBillCollectd = dialog.findViewById(R.id.Chk_bills_collected);
        // 0.00 is shown as the default; a tap clears it only while it still reads exactly 0.00, so
        // a typed value is kept.
        edit_bill_refunded.setText("0.00");
        // Signed decimal keyboard, with DecimalDigitsInputFilter applied to whatever is typed.
        edit_bill_refunded.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit_bill_refunded.setFilters(new InputFilter[] { new DecimalDigitsInputFilter() });

        edit_bill_refunded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_bill_refunded.getText().toString().equals("0.00")) {
                    edit_bill_refunded.setText("");
                }
            }
        });
        // Sets the soft input mode again so the keyboard starts hidden; this value replaces the
        // ADJUST_RESIZE mode set when the dialog opened.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btn_addservice_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without signatures enabled, name and signature are saved as empty strings
                // whatever was captured.
                if(enableSign.equals("Y")){
                    clientName = edit_case_name.getText().toString();
                }else{
                    imgEncString="";
                    clientName="";
                }

                String strInternal = editIntCmt.getText().toString().trim();
                String strResolution = editResCmt.getText().toString().trim();
                // Both trimmed comments are required; whitespace-only input counts as empty and
                // nothing is written.
                if (strInternal.isEmpty() || strResolution.isEmpty()) {

                    Toast.makeText(ctx, "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();


                } else {
                    // The model gets the picked status and both comments before confirmation,
                    // because AlertCloseCase reads RECENT_INTERNAL_COMMENTS and
                    // RECENT_RESOLUTION_COMMENTS from it.
                    caseManagementModal.get(pos).setCASE_STATUS_DESC(strCaseStatusDesc);
                    caseManagementModal.get(pos).setCASE_STATUS_ID(strCaseStatusId);

                    caseManagementModal.get(pos).setRECENT_INTERNAL_COMMENTS(strInternal);
                    caseManagementModal.get(pos).setRECENT_RESOLUTION_COMMENTS(strResolution);

                    ContentValues updateCaseCmtValue = new ContentValues();
                    // An empty refund field leaves REFUND_AMOUNT untouched in the row; 0.00 is
                    // stored as written.
                    if (!edit_bill_refunded.getText().toString().isEmpty()) {
                        updateCaseCmtValue.put("REFUND_AMOUNT", edit_bill_refunded.getText().toString());
                    }
                    if (chkBillCollectd.isChecked()) {
                        updateCaseCmtValue.put("IS_MONEY_COLLECTED", "Y");
                    } else {
                        updateCaseCmtValue.put("IS_MONEY_COLLECTED", "N");
                    }
                    // Each comment is stored under two column names, internal as INTERNAL_COMMENTS
                    // and INT_COMMENTS, resolution as RESOLUTION_COMMENTS and RESOLUTIONS.
                    updateCaseCmtValue.put("INTERNAL_COMMENTS", strInternal+"");
                    updateCaseCmtValue.put("INT_COMMENTS", strInternal+"");
                    updateCaseCmtValue.put("RESOLUTION_COMMENTS", strResolution+"");
                    updateCaseCmtValue.put("RESOLUTIONS", strResolution+"");
                    updateCaseCmtValue.put("CLIENT_NAME", clientName+"");
                    updateCaseCmtValue.put("CLIENT_SIGNATURE", imgEncString+"");
                    String wherecourseEquipId[] = {"BUG_NUMBER"};
                    String wherecourseEquipCourseID[] = {caseManagementModal.get(pos).getBUG_NUMBER()};
                    String whereClause = dataBaseManagement.GetSelectionClause(wherecourseEquipId);
                    dataBaseManagement.Db_Insert_Update("TGSFA_CASE", updateCaseCmtValue, wherecourseEquipCourseID, whereClause);
                   // The refund dialog stays open here; every answer in AlertCloseCase dismisses
                   // it.
                   AlertCloseCase(pos);

                }

            }
        });
        // This button only closes the dialog; nothing is written.
        bt_addservice_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Loads every part linked to the category through TGSFA_CASE_CATEGORY_PARTS and marks a part
     * assigned when its id is in the category's parts-used list; column 0 is the part id and
     * column 1 its name. With parts found, the parts panel shows and is filled; with none, the
     * four columns are emptied and the no-parts layout shows.
     */
    private void getPartsFromDB(PartsCategory serivcePartsCat, List<PartsCategory> partsCategoriesList) {
        ServicePart servicePart;
        List<ServicePart> servicesParts = new LinkedList<>();
        String sqlPartsId = "select * from TGSFA_CASE_EQUIPMENT_PARTS where " +
                "EQUIPMENT_PARTS_ID in (select EQUIPMENT_PARTS_ID from TGSFA_CASE_CATEGORY_PARTS where " +
                "PARTS_CATEGORY_ID='" + serivcePartsCat.getParts_Cat_Id() + "')";
        Cursor partsCursor = database.rawQuery(sqlPartsId, null);
        partsCursor.moveToFirst();
        if (!partsCursor.isAfterLast()) {
            do {
                servicePart = new ServicePart();
                // Stops at the first used part with the same id.
                for (PartsCategory.PartsUsed partsUsed : serivcePartsCat.getParts_Used()) {
                    if (partsUsed.getPart_Id() == partsCursor.getInt(0)) {
                        servicePart.setAssign(true);
                        break;
                    }
                }
                servicePart.setPartId(partsCursor.getInt(0));
                servicePart.setPartName(partsCursor.getString(1));
                servicePart.setPartCatId(serivcePartsCat.getParts_Cat_Id());

                servicesParts.add(servicePart);
            } while (partsCursor.moveToNext());
        }
        partsCursor.close();
        if (servicesParts.size() > 0) {
            Parts_layout.setVisibility(View.VISIBLE);
            Parts__not_avbl.setVisibility(View.GONE);
            setPartToUI(servicesParts, partsCategoriesList);
        } else {
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            Parts_layout.setVisibility(View.GONE);
            Parts__not_avbl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Spreads part checkboxes over four columns by running count: parts 1 to 3 go to Parts1, 4 to
     * 6 to Parts2, 7 to 9 to Parts3 and 10 to 12 to Parts4. A count meeting two ranges, such as 3,
     * lands in the first branch it matches. Parts past the twelfth get a checkbox that is not
     * added to any column.
     */
    private void setPartToUI(List<ServicePart> servicePartsList, List<PartsCategory> partsCategoriesList) {
        AppCompatCheckBox appCompatCheckBox;
        if (servicePartsList.size() > 0) {
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            int partCount = 1;
            for (ServicePart servicePart : servicePartsList) {
                appCompatCheckBox = getPartCheckBox(servicePart, partsCategoriesList);
                if (partCount <= 3) {
                    Parts1.addView(appCompatCheckBox);
                } else if (partCount <= 6 && partCount >= 3) {
                    Parts2.addView(appCompatCheckBox);
                } else if (partCount <= 9 && partCount >= 6) {
                    Parts3.addView(appCompatCheckBox);
                } else if (partCount <= 12 && partCount >= 9) {
                    Parts4.addView(appCompatCheckBox);
                }
                partCount++;
            }
        }
    }

    /**
     * Builds one checkbox per part, checked when the part is already assigned, tinted with the
     * header color and tagged with its ServicePart. Toggling changes mSelectedCategory's
     * parts-used list only when that category is the part's own: a check adds a PartsUsed entry
     * and an uncheck removes matching ones. The used flag follows the list size, and matching
     * entries in partsCategoriesList are replaced before the parts-used list redraws.
     */
    private AppCompatCheckBox getPartCheckBox(ServicePart servicePart, List<PartsCategory> partsCategoriesList) {
        // One state, enabled, mapped to one color, so every enabled checkbox uses that tint.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                ctx.getResources().getColor(R.color.Service_Header)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(2, 0, 2, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(ctx);
        appCompatCheckBox.setLayoutParams(layoutParams);
        appCompatCheckBox.setText(servicePart.getPartName());
        // Set before the change listener is attached, so building the box does not count as a
        // toggle.
        appCompatCheckBox.setChecked(servicePart.isAssign());
        appCompatCheckBox.setTag(servicePart);
        appCompatCheckBox.setTextSize(11.5f);
        appCompatCheckBox.setSupportButtonTintList(colorStateList);
        appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ServicePart selectPart = (ServicePart) compoundButton.getTag();
                // mSelectedCategory is set by the category spinner listener right after it builds
                // these boxes, so it is present before the user can toggle one.
                if (mSelectedCategory.getParts_Cat_Id() == selectPart.getPartCatId()) {
                    PartsCategory partsCategory = new PartsCategory();
                    // PartsUsed is an inner class and needs an enclosing PartsCategory instance; a
                    // throwaway one serves.
                    PartsCategory.PartsUsed partsUsed = partsCategory.new PartsUsed();
                    partsUsed.setPart_Id(selectPart.getPartId());
                    partsUsed.setPart_Name(selectPart.getPartName());
                    partsUsed.setPart_CategoryId(selectPart.getPartCatId());
                    List<PartsCategory.PartsUsed> partsUsedList = mSelectedCategory.getParts_Used();
                    if (partsUsedList != null) {
                        if (b) {
                            partsUsedList.add(partsUsed);
                        } else {
                            partsUsedList = check_PartExist(partsUsed, partsUsedList);
                        }
                    }
                    mSelectedCategory.setParts_Used(partsUsedList);
                    // The size decides isPart_Used, which the sort in addPartsCatValues uses to
                    // put categories with parts first.
                    if (partsUsedList.size() > 0) {
                        mSelectedCategory.setPart_Used(true);
                    } else {
                        mSelectedCategory.setPart_Used(false);
                    }
                    if (partsUsedAdapter != null) {
                        // Each entry with the same category id is replaced by mSelectedCategory so
                        // the parts-used adapter shows the change.
                        for (int i = 0; i < partsCategoriesList.size(); i++) {
                            if (partsCategoriesList.get(i).getParts_Cat_Id() == mSelectedCategory.getParts_Cat_Id()) {
                                partsCategoriesList.set(i, mSelectedCategory);
                            }
                        }
                        partsUsedAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        return appCompatCheckBox;
    }


    /**
     * Removes, in place, entries whose category and part id both match the given one, and returns
     * the same list object.
     */
    private List<PartsCategory.PartsUsed> check_PartExist(PartsCategory.PartsUsed partUse, List<PartsCategory.PartsUsed> partsUsedList) {
        for (int i = 0; i < partsUsedList.size(); i++) {
            PartsCategory.PartsUsed partsUsed = partsUsedList.get(i);
            if (partsUsed.getPart_CategoryId() == partUse.getPart_CategoryId() && partsUsed.getPart_Id() == partUse.getPart_Id()) {
                partsUsedList.remove(i);
            }
        }
        return partsUsedList;
    }


    /**
     * Linear search for a category id; true on the first match, false for an empty list.
     */
    private boolean checkExistCat(List<PartsCategory> partsCategories, int Id) {
        boolean isAvailable = false;
        for (int i = 0; i < partsCategories.size(); i++) {
            if (Id == partsCategories.get(i).getParts_Cat_Id()) {
                isAvailable = true;
                break;
            }
        }
        return isAvailable;
    }

    /**
     * Adds each category from TGSFA_CASE_PARTS_CATEGORY, in id order, that the service does not
     * already hold, so categories loaded with assigned parts keep those parts. The list then feeds
     * the category spinner and, after sorting, the parts-used list. Finally the service date field
     * is set to myCalendar's day.
     */
    private void addPartsCatValues(CaseService latestcaseService) {
        PartsCategory partsCategory;
        Cursor partsCatCursor = database.rawQuery("Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID", null);
        partsCatCursor.moveToFirst();
        if (!partsCatCursor.isAfterLast()) {
            do {
                partsCategory = new PartsCategory();
                // Columns 0 and 1 are the category id and description.
                partsCategory.setParts_Cat_Id(partsCatCursor.getInt(0));
                partsCategory.setParts_Cat_Desc(partsCatCursor.getString(1));
                if (!checkExistCat(latestcaseService.getPartsCategoriesList(), partsCatCursor.getInt(0))) {
                    latestcaseService.getPartsCategoriesList().add(partsCategory);
                }

            } while (partsCatCursor.moveToNext());
        }
        partsCatCursor.close();

        if (latestcaseService.getPartsCategoriesList().size() > 0) {
            partsCatAdapter = new ServicePartsCategorySpinnerAdapter(ctx, latestcaseService.getPartsCategoriesList());
            parts_cat_spinner.setAdapter(partsCatAdapter);
            // Categories with parts in use move to the front: comparing t1 before the first
            // argument reverses the order, so a used category against an unused one returns -1.
            // Collections.sort is stable, so id order holds inside each group.
            Collections.sort(latestcaseService.getPartsCategoriesList(), new Comparator<PartsCategory>() {
                @Override
                public int compare(PartsCategory partsCategory, PartsCategory t1) {
                    return Boolean.compare(t1.isPart_Used(), partsCategory.isPart_Used());
                }
            });
            partsUsedAdapter = new PartsUsedAdapter(ctx, latestcaseService.getPartsCategoriesList(), latestcaseService.getMiscPart());
            servicePartsUsed.setAdapter(partsUsedAdapter);
        }

        // strServiceDate keeps this text even when the caller then shows a stored service date in
        // the field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        editServiceDate.setText(dateFormat.format(myCalendar.getTime()));
        strServiceDate = editServiceDate.getText().toString();
    }


    /**
     * Dialog to edit a case's latest service record: description, date, refund amount, misc parts,
     * bill flag and the parts picked per category. On submit a refund other than empty or 0.00 is
     * required; the service row is updated by SR_NO and BUG_NUMBER, each category's picked part
     * ids are saved, and the flow moves on to the money-collected question. The category listener
     * and submit both read latestcaseService.
     */
    private void addServices_new(Context context, CaseService latestcaseService, int pos) {


        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_new);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        ImageView image_close = dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView txt_service_add_edit = dialog.findViewById(R.id.txt_service_add_edit);
        EditText edit_addservice_service_description = dialog.findViewById(R.id.edit_addservice_service_description);
        // Assigned to the shared field so the datePicker listener writes into this dialog's date
        // box.
        editServiceDate = dialog.findViewById(R.id.edit_addservice_service_date);
        Button btn_addservice_submit = dialog.findViewById(R.id.btn_addservice_submit);
        Button bt_addservice_delete = dialog.findViewById(R.id.bt_addservice_delete);
        Button btn_addservice_reset = dialog.findViewById(R.id.btn_addservice_reset);
        Parts_layout = dialog.findViewById(R.id.parts_layout);
        Parts__not_avbl = dialog.findViewById(R.id.no_parts_layout);
        Parts1 = dialog.findViewById(R.id.parts1);
        Parts2 = dialog.findViewById(R.id.parts2);
        Parts3 = dialog.findViewById(R.id.parts3);
        Parts4 = dialog.findViewById(R.id.parts4);
        parts_cat_spinner = dialog.findViewById(R.id.spinner_parts_categories);
        servicePartsUsed = dialog.findViewById(R.id.list_service_parts);
        EditText edit_bill_refunded = dialog.findViewById(R.id.edit_bill_refunded);
        edit_bill_refunded.setFilters(new InputFilter[] { new DecimalDigitsInputFilter() });
        EditText editMis_Parts = dialog.findViewById(R.id.edit_misc_part);
        CheckBox chkBillCollectd = dialog.findViewById(R.id.Chk_bills_collected);
        // Default picker starts at today and allows no later day.
        editServiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePicker, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Sets the soft input mode again so the keyboard starts hidden, replacing the resize mode
        // set above.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Edit mode: categories load first so the spinner and parts list exist before the fields
        // are filled.
        if (latestcaseService != null) {
            addPartsCatValues(latestcaseService);
            txt_service_add_edit.setText("Edit Service");
            btn_addservice_reset.setVisibility(View.GONE);
            bt_addservice_delete.setVisibility(View.VISIBLE);
            edit_addservice_service_description.setText(latestcaseService.getSERVICE_DESC());

            if (!(latestcaseService.getSERVICE_DATE() == null)) {
                editServiceDate.setText(cstomeDateFormatText.getYMDHMStoMDY1(latestcaseService.getSERVICE_DATE()));
            } else {
                editServiceDate.setText("");
            }

            if(!(latestcaseService.getBillRefund()== null) && !latestcaseService.getBillRefund().isEmpty()) {

                // #.00 prints zero as .00, which is shown as 0.00; other amounts keep two
                // decimals, so 7.5 becomes 7.50.
                if(df.format(Double.parseDouble(latestcaseService.getBillRefund())).equals(".00")){
                    edit_bill_refunded.setText("0.00");
                }else{
                    edit_bill_refunded.setText(df.format(Double.parseDouble(latestcaseService.getBillRefund())));
                }
            }else{
                edit_bill_refunded.setText("0.00");
            }

            editMis_Parts.setText(latestcaseService.getMiscPart());

            // Only Y or N set the checkbox; any other value leaves it as laid out.
            if (latestcaseService.getIsBillRefunded() != null) {
                if (latestcaseService.getIsBillRefunded().equals("Y")) {
                    chkBillCollectd.setChecked(true);
                } else if (latestcaseService.getIsBillRefunded().equals("N")) {
                    chkBillCollectd.setChecked(false);
                }
            }
            // In edit mode the picker opens on the last picked date, else on the stored service
            // date, both parsed as MM/dd/yyyy; an empty date opens today. This listener replaces
            // the one above and sets no maximum date.
            editServiceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strDate;
                    if (strServiceDate != null) {
                        strDate = strServiceDate;
                    } else {
                        strDate = latestcaseService.getSERVICE_DATE();
                    }
                    if (!strDate.equals("")) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                        Date date = null;
                        try {
                            date = dateFormat.parse(strDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        myCalendar.setTime(date);
                    } else {
                        myCalendar = Calendar.getInstance();
                    }
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePicker, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                }
            });

        }
        // Each category pick rebuilds the part checkboxes for that category, then records it as
        // mSelectedCategory for the checkbox listener.
        parts_cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getPartsFromDB(latestcaseService.getPartsCategoriesList().get(position), latestcaseService.getPartsCategoriesList());
                mSelectedCategory = (PartsCategory) parent.getSelectedItem();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_addservice_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or 0.00 counts as no refund and blocks saving.
                if (edit_bill_refunded.getText().toString().equals("0.00") ||  edit_bill_refunded.getText().toString().isEmpty()){

                    Toast.makeText(context, "Please Enter Refund amount and try", Toast.LENGTH_LONG).show();
                }else{
                    ContentValues values = new ContentValues();
                    // The description saved is the one stored in the record, not the text in the
                    // description field.
                    values.put("SERVICE_DESC", latestcaseService.getSERVICE_DESC());
                    values.put("SERVICE_DATE", editServiceDate.getText().toString());
                    values.put("NOTES", "");
                    values.put("INTERNAL_NOTES", "");
                    values.put("SERVICE_STATUS", "");
                    values.put("BILL_REFUND", edit_bill_refunded.getText().toString());
                    if (!chkBillCollectd.isChecked()) {
                        values.put("IS_BILL_COLLECT", "Y");
                    }
                    values.put("MISC_PARTS", editMis_Parts.getText().toString());
                    values.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                    // UPDATE_DATE takes strCreatedDate as last set by getCurrentDateTimeFormat;
                    // this path does not call it.
                    values.put("UPDATE_DATE", strCreatedDate);
                    // A service number containing a minus sign is saved with CHANGE_FLAG IN, any
                    // other with UP.
                    if (latestcaseService.getSR_NO().contains("-")) {
                        values.put("CHANGE_FLAG", "IN");
                    } else {
                        values.put("CHANGE_FLAG", "UP");
                    }
                    int i = database.update("TGSFA_CASE_EQUIP_SERVICE", values, "SR_NO ='" + latestcaseService.getSR_NO() + "' and BUG_NUMBER='" + latestcaseService.getBUG_NUMBER() + "'", null);
                    if (i != -1) {
                        // For each category the used part ids are joined with commas, so parts 4
                        // and 9 give 4,9, and the TGSFA_CASE_CAT_PARTS_ASSIGN row keyed by
                        // equipment ref, service number and category is updated with them.
                        for (int p = 0; p < latestcaseService.getPartsCategoriesList().size(); p++) {
                            latestcaseService.getPartsCategoriesList().get(p).getParts_Used();
                            String[] strPartsId = new String[latestcaseService.getPartsCategoriesList().get(p).getParts_Used().size()];
                            int j = 0;
                            for (PartsCategory.PartsUsed partsUsed : latestcaseService.getPartsCategoriesList().get(p).getParts_Used()) {
                                strPartsId[j] = String.valueOf(partsUsed.getPart_Id());
                                j++;
                            }
                            String partsId = TextUtils.join(",", strPartsId);
                            ContentValues values1 = new ContentValues();
                            values1.put("EQUIP_REF_NO", latestcaseService.getEQUIP_REF_NO());
                            values1.put("SR_NO", latestcaseService.getSR_NO());
                            values1.put("PARTS_CATEGORY_ID", latestcaseService.getPartsCategoriesList().get(p).getParts_Cat_Id());
                            values1.put("EQUIPMENT_PARTS_ID", partsId);
                            values1.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                            values1.put("CREATE_DATE", strCreatedDate);
                            database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", values1, "EQUIP_REF_NO=" + latestcaseService.getEQUIP_REF_NO() + " and SR_NO=" + latestcaseService.getSR_NO() + " and PARTS_CATEGORY_ID=" + latestcaseService.getPartsCategoriesList().get(p).getParts_Cat_Id(), null);

                        }

                    }
                    // After a successful save the dialog closes and the money-collected question
                    // follows.
                    if (i != -1) {
                        dialog.dismiss();
                        Toast.makeText(context, "Updated Successfully", Toast.LENGTH_LONG).show();
                        AlertMoneyCollected(latestcaseService,pos);
                    }
                }

            }

        });


    }

    /**
     * Asks whether money was collected and stores IS_MONEY_COLLECTED Y or N on the case. On YES, a
     * service whose bill-refund flag is N also gets IS_BILL_COLLECT Y, with CHANGE_FLAG IN for a
     * number containing a minus sign and UP otherwise. Either answer closes the shared dialog and
     * moves on to the close confirmation.
     */
    private void AlertMoneyCollected(CaseService latestcaseService,final int pos) {
        AlertDialog.Builder adb = new AlertDialog.Builder(ctx);
        adb.setTitle("Confirm");
        adb.setMessage("Any money collected?");
        adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                ContentValues updateValue = new ContentValues();
                updateValue.put("IS_MONEY_COLLECTED", "Y");
                String wherecourseEquipId[] = {"BUG_NUMBER"};
                String wherecourseEquipCourseID[] = {caseManagementModal.get(pos).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(wherecourseEquipId);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", updateValue, wherecourseEquipCourseID,
                        whereClause);
                if (latestcaseService != null) {
                    // Constant first, so a null flag compares as false.
                    if ("N".equals(latestcaseService.getIsBillRefunded())) {
                        ContentValues updateValuesVal = new ContentValues();
                        updateValuesVal.put("IS_BILL_COLLECT", "Y");
                        if (latestcaseService.getSR_NO().contains("-")) {
                            updateValuesVal.put("CHANGE_FLAG", "IN");
                        } else {
                            updateValuesVal.put("CHANGE_FLAG", "UP");

                        }
                        database.update("TGSFA_CASE_EQUIP_SERVICE", updateValuesVal, "SR_NO ='" + latestcaseService.getSR_NO() + "' and BUG_NUMBER='"
                                + latestcaseService.getBUG_NUMBER() + "'", null);
                    }
                }
                CaseManagementAdapter.this.dialog.dismiss();
                AlertCloseCase(pos);
            }
        });
        adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ContentValues updateValue1 = new ContentValues();
                updateValue1.put("IS_MONEY_COLLECTED", "N");
                String wherecourseEquipId1[] = {"BUG_NUMBER"};
                String wherecourseEquipCourseID1[] = {caseManagementModal.get(pos).getBUG_NUMBER()};
                String whereClause1 = dataBaseManagement.GetSelectionClause(wherecourseEquipId1);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", updateValue1, wherecourseEquipCourseID1,
                        whereClause1);
                CaseManagementAdapter.this.dialog.dismiss();
                AlertCloseCase(pos);
            }
        });
        AlertDialog ad = adb.create();
        ad.show();

        changeRedButton(ad);

    }

    /**
     * Must run after show, when the dialog's buttons exist; a missing negative button is skipped.
     */
    private void changeRedButton(AlertDialog ad) {
        Button btnNegative = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btnNegative != null) {
            btnNegative.setBackgroundColor(ctx.getResources().getColor(R.color.red));
            btnNegative.setTextColor(ctx.getResources().getColor(R.color.white));
        }
    }

    /**
     * Tech dialog for the case at pos. addValueToTechSpinner starts the tech list request and
     * attaches the selection listener; Add saves the combined strTechPersonName and
     * strTechPersonID built by that listener, and Remove drops strSelectedTechName and
     * strSelectedTechID from the case's comma lists.
     */
    private void openTechDialog(final int pos) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_open_tech_spinner);
        dialog.show();
        Button btnChnge = dialog.findViewById(R.id.add_tech_person);
        Button btnRemove = dialog.findViewById(R.id.remove_tech_person);
        // Status captured when the dialog opens; the Add button compares against it later.
        final String caseStatus = caseManagementModal.get(pos).getCASE_STATUS_DESC();
        String selectedCaseStatusID = caseManagementModal.get(pos).getCASE_STATUS_ID();
        ImageView image_close = dialog.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        Spinner spinner_Statustech = dialog.findViewById(R.id.spinner_tech_person);
        addValueToTechSpinner(spinner_Statustech, pos);
        String selectedCaseStatusID1 = caseManagementModal.get(pos).getTECH_PERSON();
        System.out.println("selectedCaseStatusID value in dialog: " + selectedCaseStatusID1+ " caseManagementModal size: " + caseManagementModal.size() + " = pos - "+pos);
        // count ends at the last index whose name equals the whole TECH_PERSON text, or 0 when
        // none does.
        int count = 0;
        for (int i = 0; i <techPersonArray.size(); i++) {
            if (techPersonArray.get(i).getEMP_NAME().equals(caseManagementModal.get(pos).getTECH_PERSON())) {
                System.out.println("SAMPLEUSER MATCHED");
               count = i;

            }else{
                System.out.println("SAMPLEUSER NOT MATCHED");
            }
        }
        final int finalCount = count;
        // Posted so the selection runs after the current UI work, once the spinner is laid out.
        spinner_Statustech.post(new Runnable() {
            @Override
            public void run() {
                spinner_Statustech.setSelection(finalCount);
            }
        });

        System.out.println("Integer position in dialog: " + pos);

        btnChnge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked name must not already be in the comma list; the saved value is the
                // listener's combined string, so A,B plus C gives A,B,C.
                String strTechPerson=caseManagementModal.get(pos).getTECH_PERSON();
                List<String> myList = new LinkedList<String>(Arrays.asList(strTechPerson.split(",")));
                if(!myList.contains(strSelectedTechName)) {
                    caseManagementModal.get(pos).setTECH_PERSON(strTechPersonName);
                    caseManagementModal.get(pos).setTECHPERSON_ID(strTechPersonID);
                    System.out.println("casestatus123");
                    System.out.println(caseStatus);
                    System.out.println("Assigned value - "+caseManagementModal.get(pos).getCASE_STATUS_DESC());

                    // Assigning moves New, Open or Unassigned, in any letter case, to Assigned
                    // with id AS and black color; other statuses stay as they are.
                    if (caseManagementModal.get(pos).getCASE_STATUS_DESC().equalsIgnoreCase("New") || caseManagementModal.get(pos).getCASE_STATUS_DESC().equalsIgnoreCase("Open")|| caseManagementModal.get(pos).getCASE_STATUS_DESC().equalsIgnoreCase("Unassigned")) {
                        caseManagementModal.get(pos).setCASE_STATUS_DESC("Assigned");
                        caseManagementModal.get(pos).setCASE_STATUS_ID("AS");
                        caseManagementModal.get(pos).setCASE_STATUS_COLOR("#000000");
                    }else{
                        caseManagementModal.get(pos).setCASE_STATUS_DESC(caseManagementModal.get(pos).getCASE_STATUS_DESC());
                        caseManagementModal.get(pos).setCASE_STATUS_ID(caseManagementModal.get(pos).getCASE_STATUS_ID());
                        caseManagementModal.get(pos).setCASE_STATUS_COLOR(caseManagementModal.get(pos).getCASE_STATUS_COLOR());
                    }
                    // An empty combined name skips the database write, but the model change and
                    // refresh still happen.
                    if (!strTechPersonName.equals("")) {
                        ContentValues cv = new ContentValues();
                        cv.put("TECH_PERSON", caseManagementModal.get(pos).getTECH_PERSON());
                        cv.put("TECH_PERSON_ID", caseManagementModal.get(pos).getTECHPERSON_ID());
                        if (caseStatus.equals("")) {
                            cv.put("CASE_STATUS_DESC", caseManagementModal.get(pos).getCASE_STATUS_DESC());
                        } else {
                            cv.put("CASE_STATUS_DESC", caseManagementModal.get(pos).getCASE_STATUS_DESC());
                        }
                        cv.put("CASE_STATUS_ID", caseManagementModal.get(pos).getCASE_STATUS_ID());
                        cv.put("CHANGE_FLAG", "UP");
                        getCurrentDateTimeFormat();
                        cv.put("UPDATE_DATE", strCreatedDate);
                        cv.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                        database.update("TGSFA_CASE", cv, "BUG_NUMBER =?", new String[]{String.valueOf(caseManagementModal.get(pos).getBUG_NUMBER())});
                    }
                    dialog.dismiss();
                    ((HomeActivity) activity).refreshAdapter(caseManagementModal);
                }else {
                    dialog.dismiss();
                    Toast.makeText(ctx, "Tech Person already added", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Removes the first occurrence of the picked name and of the picked id, then rejoins each
        // list with commas: A,B,C minus B gives A,C, and removing the only tech gives empty
        // strings. A name not in the list shows a toast instead.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strTechPerson=caseManagementModal.get(pos).getTECH_PERSON();
                List<String> myList = new LinkedList<String>(Arrays.asList(strTechPerson.split(",")));
                String strTechPersonId=caseManagementModal.get(pos).getTECHPERSON_ID();
                List<String> myListId = new LinkedList<String>(Arrays.asList(strTechPersonId.split(",")));
                System.out.println("strTechPerson: "+ myList.contains(strSelectedTechName) + "," + strSelectedTechName+", strSelectedTechID:"+strSelectedTechID);
                if(myList.contains(strSelectedTechName)){
                    myList.remove(strSelectedTechName);
                    myListId.remove(strSelectedTechID);
                    String strTech = "";
                    for(int i =0;i<myList.size();i++) {
                        if (!strTech.equals("")) {
                            strTech = strTech + "," + myList.get(i);
                        }else{
                            strTech=myList.get(i);
                        }
                    }
                    String strTechId = "";
                    for(int i =0;i<myListId.size();i++) {
                        if (!strTechId.equals("")) {
                            strTechId = strTechId + "," + myListId.get(i);
                        }else{
                            strTechId=myListId.get(i);
                        }
                    }
                    caseManagementModal.get(pos).setTECH_PERSON(strTech);
                    caseManagementModal.get(pos).setTECHPERSON_ID(strTechId);
                    ContentValues cv = new ContentValues();
                    cv.put("TECH_PERSON", caseManagementModal.get(pos).getTECH_PERSON());
                    cv.put("TECH_PERSON_ID", caseManagementModal.get(pos).getTECHPERSON_ID());
                    cv.put("CHANGE_FLAG", "UP");
                    getCurrentDateTimeFormat();
                    cv.put("UPDATE_DATE", strCreatedDate);
                    database.enableWriteAheadLogging();
                    database.update("TGSFA_CASE", cv, "BUG_NUMBER =?", new String[]{String.valueOf(caseManagementModal.get(pos).getBUG_NUMBER())});
                    dialog.dismiss();
                    ((HomeActivity) activity).refreshAdapter(caseManagementModal);
                }else {
                    dialog.dismiss();
                    Toast.makeText(ctx, "Tech Person is not assigned to this case", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Shows a transparent loading dialog, empties techPersonArray and asks the server for tech
     * persons with a request built from the stored credentials. The reply fills the array and sets
     * the spinner adapter later on the main thread; the code after the request runs at once,
     * seeding the pending tech name and id from the case and attaching the listener to the same
     * array object.
     */
    private void addValueToTechSpinner(Spinner statusSpinner,final int pos) {

        AVdialog = new AVLoadingIndicatorDialogForMap(ctx);
        // Transparent background and zero dim leave only the loading animation visible.
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();
        techPersonArray.clear();

        // Initialize preference instance
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(ctx);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = Uri.encode(preferenceShareUserDetails.getString("password", ""));
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");
        StringBuilder strArguments = new StringBuilder();
        strArguments.append("userName=").append(prefUserId).append("&userPassword=").append(prefUserPassword)
                .append("&companyAcro=").append(prefCompanyName);
        commonArguments = strArguments.toString();

        StringBuilder strUrl = new StringBuilder();
        // The tech list endpoint takes the same credential pairs as other server calls.
        strUrl.append(Constants.baseURL).append("GetTechPerson?").append(commonArguments);
        urlString = strUrl.toString();

        if (MyConstant.isNetworkAvailable(ctx)) {
            // With a null body Volley sends this as a GET.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(urlString, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        JSONObject jsonresObject = response.getJSONObject("RESULT");

                        String strSuccessVal = jsonresObject.getString("SUCCESS");
                        // SUCCESS 0 marks a good reply; only employees with EX_EMPLOYEE N are
                        // kept.
                        if(strSuccessVal.equals("0")) {
                            JSONObject jsonMesObject = jsonresObject.getJSONObject("MESSAGE");
                            JSONArray jsonrMemArray = jsonMesObject.getJSONArray("TECH_PERSON");
                            System.out.println("TECH PERSON->" + jsonrMemArray.toString());
                            for (int i = 0; i < jsonrMemArray.length(); i++) {
                                JSONObject techPerson = jsonrMemArray.getJSONObject(i);
                                TechPersonModal techPersonModal = new TechPersonModal();
                                if(techPerson.getString("EX_EMPLOYEE").equals("N")){
                                    techPersonModal.setEMP_ID(techPerson.getString("EMP_ID"));
                                    techPersonModal.setEMP_NAME(techPerson.getString("EMP_NAME"));
                                    techPersonModal.setEX_EMPEMPLOYEE(techPerson.getString("EX_EMPLOYEE"));
                                    techPersonModal.setEMP_NAME_COUNT(techPerson.getString("EMP_NAME_COUNT"));
                                    techPersonArray.add(techPersonModal);
                                }
                            }
                        }

                        // The adapter is set only when someone was kept, so an empty reply leaves
                        // the spinner as it was.
                        if (techPersonArray.size() > 0) {
                            techPersonSpinnserAdapterNew = new TechPersonSpinnserAdapterNew(ctx, techPersonArray);
                            statusSpinner.setAdapter(techPersonSpinnserAdapterNew);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The loading dialog closes after a parsed reply and after a JSON error alike.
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
                    Toast.makeText(ctx, "Unable to load tech persons, please try again", Toast.LENGTH_SHORT).show();
                }
            });
            // Queued in the shared AppSingleton queue under the tag DisplayEquipments.
            AppSingleton.getInstance(ctx).addToRequestQueue(jsonObjectRequest, "DisplayEquipments");
        } else {
            if (ctx != null) {
                try {
                    // Posted to the main looper so the toast is shown from the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ctx, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Seeded with the case's current values so Add has something to save before any pick is
        // reported.
        strTechPersonName = caseManagementModal.get(pos).getTECH_PERSON();
        strTechPersonID = caseManagementModal.get(pos).getTECHPERSON_ID();
        initListClickTech(techPersonArray, statusSpinner,pos);
    }


    /**
     * Reads the case's service rows with the highest SR_NO, selecting rowid first so each table
     * column sits one index later than in the table. For each row it builds a CaseService and its
     * categories from TGSFA_CASE_CAT_PARTS_ASSIGN, looking up each category's description and each
     * comma-separated part id. Returns the last row read, or null when the case has no service.
     */
    private CaseService getServicesForSeletedEquip(String BugNumber) {
        String SERVICE_TAB = "";
        CaseService serviceval = null;
        String sql = "select rowid,* from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER='" + BugNumber + "' and SR_NO in (select max(SR_NO) from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER='" + BugNumber + "')";
        SERVICE_TAB = sql;
        Log.i("SERVICE TAB query", sql);
        Cursor serviceCursor = database.rawQuery(SERVICE_TAB, null);
        serviceCursor.moveToFirst();
        if (!serviceCursor.isAfterLast()) {
            do {
                CaseService caseService = new CaseService();
                caseService.setROW_ID(serviceCursor.getString(0));
                caseService.setEQUIP_REF_NO(serviceCursor.getString(1));
                caseService.setSR_NO(serviceCursor.getString(2));
                // Indexes are fixed positions in the rowid,* result; changing the table's column
                // order changes what is read here.
                caseService.setCHANGE_FLAG(serviceCursor.getString(15));
                caseService.setSERVICE_DESC(serviceCursor.getString(4));
                caseService.setSERVICE_DATE(serviceCursor.getString(5));
                caseService.setNOTES(serviceCursor.getString(6));
                caseService.setINTERNAL_NOTES(serviceCursor.getString(7));
                caseService.setSERVICE_STATUS(serviceCursor.getString(12));
                caseService.setBUG_NUMBER(serviceCursor.getString(16));
                caseService.setBillRefund(serviceCursor.getString(17));
                caseService.setIsBillRefunded(serviceCursor.getString(18));
                caseService.setMiscPart(serviceCursor.getString(19));
                caseService.setCREATE_USER(serviceCursor.getString(8));
                caseService.setCREATE_DATE(serviceCursor.getString(9));

                ArrayList<PartsCategory> partsCategoriesList = new ArrayList<>();
                String sqlParts_Cat = "select * from TGSFA_CASE_CAT_PARTS_ASSIGN where EQUIP_REF_NO='" + caseService.getEQUIP_REF_NO() + "' and " +
                        "SR_NO='" + caseService.getSR_NO() + "'";
                Cursor partCatCursor = database.rawQuery(sqlParts_Cat, null);
                partCatCursor.moveToFirst();
                if (!partCatCursor.isAfterLast()) {
                    do {
                        PartsCategory partsCategory = new PartsCategory();
                        partsCategory.setParts_Cat_Id(partCatCursor.getInt(partCatCursor.getColumnIndex("PARTS_CATEGORY_ID")));
                        String sqlPartsCatDesc = "select * from TGSFA_CASE_PARTS_CATEGORY where PARTS_CATEGORY_ID='" + partsCategory.getParts_Cat_Id() + "'";
                        Cursor partsCatDescCursor = database.rawQuery(sqlPartsCatDesc, null);
                        partsCatDescCursor.moveToFirst();
                        if (!partsCatDescCursor.isAfterLast()) {
                            do {
                                partsCategory.setParts_Cat_Desc(partsCatDescCursor.getString(partsCatDescCursor.getColumnIndex("PARTS_CATEGORY_DESC")));

                            } while (partsCatDescCursor.moveToNext());
                        }
                        partsCatDescCursor.close();

                        // EQUIPMENT_PARTS_ID holds comma-separated ids, such as 4,9, each looked
                        // up on its own; an id with no part row adds nothing.
                        String[] partsValues = partCatCursor.getString(partCatCursor.getColumnIndex("EQUIPMENT_PARTS_ID")).split(",");
                        List<PartsCategory.PartsUsed> partsUsedList = new ArrayList<>();
                        for (int j = 0; j < partsValues.length; j++) {
                            String sqlParts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID='" + partsValues[j] + "'";
                            Cursor partsCursor = database.rawQuery(sqlParts, null);
                            partsCursor.moveToFirst();
                            if (!partsCursor.isAfterLast()) {
                                do {
                                    PartsCategory.PartsUsed partsUsed = partsCategory.new PartsUsed();
                                    partsUsed.setPart_Id(partsCursor.getInt(0));
                                    partsUsed.setPart_Name(partsCursor.getString(1));
                                    partsUsed.setPart_CategoryId(partsCategory.getParts_Cat_Id());
                                    partsUsedList.add(partsUsed);

                                } while (partsCursor.moveToNext());
                            }
                            partsCursor.close();
                        }
                        partsCategory.setParts_Used(partsUsedList);
                        if (partsUsedList.size() > 0) {
                            partsCategory.setPart_Used(true);
                        } else {
                            partsCategory.setPart_Used(false);
                        }

                        // Sqlite values
                        TGSFA_CASE_CAT_PARTS_ASSIGN casePartsAssign = new TGSFA_CASE_CAT_PARTS_ASSIGN();
                        casePartsAssign.setEQUIP_REF_NO(caseService.getEQUIP_REF_NO());
                        casePartsAssign.setSR_NO(caseService.getSR_NO());
                        casePartsAssign.setPARTS_CATEGORY_ID(String.valueOf(partCatCursor.getInt(partCatCursor.getColumnIndex("PARTS_CATEGORY_ID"))));
                        casePartsAssign.setEQUIPMENT_PARTS_ID(String.valueOf(partCatCursor.getInt(partCatCursor.getColumnIndex("EQUIPMENT_PARTS_ID"))));

                        casePartsAssign.setCREATE_USER(caseService.getCREATE_USER());
                        casePartsAssign.setCREATE_DATE(caseService.getCREATE_DATE());

                        // A category id of -1 is left out of the returned list.
                        if (partsCategory.getParts_Cat_Id() != -1) {
                            partsCategoriesList.add(partsCategory);
                        }
                    } while (partCatCursor.moveToNext());
                }
                partCatCursor.close();

                caseService.setPartsCategoriesList(partsCategoriesList);
                serviceval = caseService;

            } while (serviceCursor.moveToNext());
        }
        serviceCursor.close();

        return serviceval;
    }

    /**
     * Fills the status spinner from TGSFA_CASE_STATUS, seeds the picked status with the case's
     * current one, then posts a selection of the matching entry and attaches the listener.
     */
    private void addValueToSpinner(Spinner statusSpinner,final int pos) {
        String sql = "Select * from TGSFA_CASE_STATUS";
        Cursor caseTypeCursor = database.rawQuery(sql, null);
        statusArray = new ArrayList<>();
        caseTypeCursor.moveToFirst();
        if (!caseTypeCursor.isAfterLast()) {
            do {
                StatusData statusData = new StatusData();
                // Columns 0 to 6 are read by position: id, description, status, then create and
                // update user and date.
                statusData.setCASE_STATUS_ID(caseTypeCursor.getString(0));
                statusData.setCASE_STATUS_DESC(caseTypeCursor.getString(1));
                statusData.setSTATUS(caseTypeCursor.getString(2));
                statusData.setCREATE_USER(caseTypeCursor.getString(3));
                statusData.setCREATE_DATE(caseTypeCursor.getString(4));
                statusData.setUPDATE_USER(caseTypeCursor.getString(5));
                statusData.setUPDATE_DATE(caseTypeCursor.getString(6));

                statusArray.add(statusData);
            } while (caseTypeCursor.moveToNext());
        }

        if (statusArray.size() > 0) {
            statusAdapter = new StatusSpinnserAdapter(ctx, statusArray, "");
            statusSpinner.setAdapter(statusAdapter);
        }
        caseTypeCursor.close();
        // Seeded so the Change button keeps the current status if the spinner never reports
        // another pick.
        strCaseStatusId=caseManagementModal.get(pos).getCASE_STATUS_ID();
        strCaseStatusDesc=caseManagementModal.get(pos).getCASE_STATUS_DESC();
        strCaseType=caseManagementModal.get(pos).getCASE_TYPE_DESC();
        String selectedCaseStatusID = caseManagementModal.get(pos).getCASE_STATUS_DESC();
        System.out.println("selectedCaseStatusID value in dialog: " +selectedCaseStatusID + " caseManagementModal size: "+caseManagementModal.size());
        int count = 0;
            // The last entry whose description equals the current status wins; no match selects
            // index 0.
            for (int i = 0; i < statusArray.size(); i++) {
            if (statusArray.get(i).getCASE_STATUS_DESC().equals(caseManagementModal.get(pos).getCASE_STATUS_DESC())) {
                count = i;

            }
        }
        final int finalCount = count;
        // Posted so the selection runs after the adapter is attached and the spinner is laid out.
        statusSpinner.post(new Runnable() {
            @Override
            public void run() {
                statusSpinner.setSelection(finalCount);
            }
        });
        initListClickEventsType(statusArray, statusSpinner,pos);
    }

    /**
     * Each reported pick updates strCaseStatusId and strCaseStatusDesc. A pick other than Closed
     * is also written straight to TGSFA_CASE with CHANGE_FLAG UP and fresh timestamps, before the
     * Change button is pressed; Closed is only kept in the fields so the close flow can check the
     * tech first.
     */
    private void initListClickEventsType(final ArrayList<StatusData> StatusData,
                                         final Spinner spinner_Statustech,final int pos) {
        spinner_Statustech.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strCaseStatusId = StatusData.get(position).getCASE_STATUS_ID();
                strCaseStatusDesc = StatusData.get(position).getCASE_STATUS_DESC();

                if (!strCaseStatusDesc.equals("Closed")) {
                    ContentValues cv = new ContentValues();
                    cv.put("CHANGE_FLAG", "UP");
                    cv.put("CASE_STATUS_ID", strCaseStatusId);
                    cv.put("CASE_STATUS_DESC", strCaseStatusDesc);
                    cv.put("DATE_TIME_CLOSED", cstomeDateFormatText.deviceCurrentDateandTime());
                    getCurrentDateTimeFormat();
                    cv.put("UPDATE_DATE", strCreatedDate);
                    database.update("TGSFA_CASE", cv, "BUG_NUMBER =?", new String[]{String.valueOf(caseManagementModal.get(pos).getBUG_NUMBER())});
                }
                Log.v("status code", StatusData.get(position).getCASE_STATUS_ID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each pick stores the chosen tech as strSelectedTechName and strSelectedTechID and builds the
     * pending combined lists: with existing techs the pick is appended after a comma, otherwise it
     * stands alone. onNothingSelected restores the case's current values.
     */
    private void initListClickTech(final ArrayList<TechPersonModal> StatusData,
                                   final Spinner spinner_Statustech, final int pos) {
        spinner_Statustech.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseManagementModal.get(pos).getTECH_PERSON() != null){
                    if(!caseManagementModal.get(pos).getTECH_PERSON().equals("")) {
                        strTechPersonName = caseManagementModal.get(pos).getTECH_PERSON() + "," + StatusData.get(position).getEMP_NAME();
                        strTechPersonID = caseManagementModal.get(pos).getTECHPERSON_ID() + "," + StatusData.get(position).getEMP_ID();
                    }else {
                        strTechPersonName = StatusData.get(position).getEMP_NAME();
                        strTechPersonID = StatusData.get(position).getEMP_ID();
                    }
                }else {
                    strTechPersonName = StatusData.get(position).getEMP_NAME();
                    strTechPersonID = StatusData.get(position).getEMP_ID();
                }
                strSelectedTechName = StatusData.get(position).getEMP_NAME();
                strSelectedTechID = StatusData.get(position).getEMP_ID();

                Log.v("statusTechPerson", StatusData.get(position).getEMP_NAME());
                Log.v("statusTechPerson", strSelectedTechName+" = "+strCaseStatusId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                strTechPersonName = caseManagementModal.get(pos).getTECH_PERSON();
                strTechPersonID = caseManagementModal.get(pos).getTECHPERSON_ID();
            }
        });
    }

    /**
     * Copies accounts into the shown list and the filter's full copy, then redraws. accounts must
     * be a different list object from caseManagementModal, since that list is cleared first.
     */
    public void update(ArrayList<CaseManagementModal> accounts) {
        caseManagementModal.clear();
        caseManagementModal.addAll(accounts);
        statCaseArray.clear();
        statCaseArray.addAll(caseManagementModal);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring search over bug number, account name, tech, status, street and
     * city of every case in statCaseArray.
     */
    private class MangaNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence keywrd) {
            // The query is lower-cased once and each field before contains, so SPR matches a city
            // such as Springfield.
            String query = keywrd.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // An empty query returns statCaseArray itself with its full size.
            if (query == null || query.toString().length() <= 0) {
                //add the locations to the results
                synchronized (this) {
                    result.values = statCaseArray;
                    result.count = statCaseArray.size();
                    System.out.println("inside else: " + statCaseArray.size());
                }
            } else {
                System.out.println("inside If condition:" + caseManagementModal.size());
                // Initiate our results object
                ArrayList<CaseManagementModal> tempresults = new ArrayList<>();
                ArrayList<CaseManagementModal> mLocations = new ArrayList<>();
                // The copy is taken under the filter's own lock; performFiltering runs on a worker
                // thread.
                synchronized (this) {
                    mLocations.addAll(statCaseArray);
                }
                // Get the searchable list
                int count = mLocations.size();
                for (int i = 0; i < count; i++) {
                    CaseManagementModal caseItem = mLocations.get(i);
                    // filterableString only records that some field matched; the case is kept when
                    // it is non-empty.
                    String filterableString = "";
                    if (caseItem.getBUG_NUMBER() != null && caseItem.getBUG_NUMBER().toLowerCase().contains(query)) {
                        filterableString = caseItem.getBUG_NUMBER();
                    }
                    if (caseItem.getACCOUNT_NAME() != null && caseItem.getACCOUNT_NAME().toLowerCase().contains(query)) {
                        filterableString = caseItem.getACCOUNT_NAME();
                    }
                    if (caseItem.getTECH_PERSON() != null && caseItem.getTECH_PERSON().toLowerCase().contains(query)) {
                        filterableString = caseItem.getTECH_PERSON();
                    }
                    if (caseItem.getCASE_STATUS_DESC() != null && caseItem.getCASE_STATUS_DESC().toLowerCase().contains(query)) {
                        filterableString = caseItem.getCASE_STATUS_DESC();
                    }
                    if (caseItem.getSTREET() != null && caseItem.getSTREET().toLowerCase().contains(query)) {
                        filterableString = caseItem.getSTREET();
                    }
                     if (caseItem.getCITY() != null && caseItem.getCITY().toLowerCase().contains(query)) {
                        filterableString = caseItem.getCITY();
                    }

                    Log.v("case reference no", caseItem.getCASE_REF_NO().toLowerCase().contains(query) + " Possition: " + i);

                    if (!filterableString.equals("")) {
                        tempresults.add(caseItem);
                    }
                }
                result.values = tempresults;
                result.count = tempresults.size();
            }
            return result;
        }

        /**
         * Runs on the UI thread. cases takes the result list, which is statCaseArray or a new
         * list, not caseManagementModal, so clearing caseManagementModal before copying from cases
         * loses nothing.
         */
        @Override
        protected void publishResults(CharSequence arg0, FilterResults filterResults) {
            // Now we have to inform the adapter about the new list filtered
            cases = (ArrayList<CaseManagementModal>) filterResults.values;
            notifyDataSetChanged();
            caseManagementModal.clear();
            int count = cases.size();
            for (int i = 0; i < count; i++) {
                caseManagementModal.add(cases.get(i));
            }
            notifyDataSetInvalidated();
        }

    }

    /**
     * Same as update: replaces the shown list and the full copy from events and redraws; events
     * must not be caseManagementModal itself.
     */
    public void refreshEvents(ArrayList<CaseManagementModal> events) {
        this.caseManagementModal.clear();
        this.caseManagementModal.addAll(events);
        statCaseArray.clear();
        statCaseArray.addAll(this.caseManagementModal);
        notifyDataSetChanged();
    }
    /**
     * Compresses to JPEG at quality 70; the bitmap must be non-null.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }
    /**
     * Signature pad in its own dialog1 so the refund dialog held in dialog stays open behind it.
     * Add turns the drawing into a JPEG, shows it in the refund dialog's image and stores it in
     * imgEncString as Base64 without line breaks; Cancel and the close icon leave the earlier
     * signature in place. mClearSign is pointed at this dialog's clear button.
     */
    private void addSignatureDialog(Context context) {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.add_signature_dialog);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog1.show();

        ImageView image_close = dialog1.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }
            }
        });


        // Sets the soft input mode again so the keyboard starts hidden, replacing the resize mode
        // set above.
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mSignaturePad = (SignaturePad)dialog1.findViewById(R.id.signature_pad);
        mClearSign =  dialog1.findViewById(R.id.clear_sign);
        Button btn_add_signature =  dialog1.findViewById(R.id.btn_add_signature);
        Button btn_cancel =  dialog1.findViewById(R.id.btn_cancel);

        // Clears only the pad; a signature already added stays in imgEncString.
        mClearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });
        btn_add_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                // signImageView belongs to the refund dialog, so addRefundAmount must have run
                // first.
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                signImageView.setImageBitmap(signatureBitmap);
                imgEncString = Base64.encodeToString(getBytesFromBitmap(signatureBitmap),Base64.NO_WRAP);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }
}
