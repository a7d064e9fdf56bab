/*
 * Lists the service records of the equipment selected for a case and lets the user add or edit one
 * in a dialog, keeping everything in a local SQLite file. onCreateView opens the database, reads
 * the case keys from the arguments, fills caseServices through getServicesForSeletedEquip, fills
 * the activity's case header through setCaseDetails, and wires the activity's floating button to
 * open addServices_new in add mode. In the dialog, addPartsCatValues loads the parts categories
 * into a spinner. Picking a category runs getPartsFromDB, which builds one checkbox per part, and
 * ticking a box edits the selected category's list of used parts that partsUsedAdapter shows.
 * Submit writes the service row to TGSFA_CASE_EQUIP_SERVICE and one row per category to
 * TGSFA_CASE_CAT_PARTS_ASSIGN, then re-reads the list. The equipment being worked on is read from
 * the static Constants.selectedEquipment and Constants.selectedEquipmentNO, and the dialog widget
 * fields are reassigned each time a dialog opens.
 */
package com.jalnevo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.jalnevo.Helper.DecimalDigitsInputFilter;
import com.jalnevo.adapter.CaseManagementServiceAdapter;
import com.jalnevo.adapter.PartsUsedAdapter;
import com.jalnevo.adapter.ServicePartsCategorySpinnerAdapter;
import com.jalnevo.adapter.StatusSpinnserAdapter;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.ServicePart;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * One instance keeps a single open database handle for the life of its view, and several fields
 * are shared between the list, the notes dialog and the service dialog.
 */
public class XCaseManagementServiceDetails extends Fragment {

    /**
     * File name passed to DataBaseHelper; every query in this fragment runs against the database
     * opened from it.
     */
    static final private String DB_NAME = "SpectrumMockUp.sqlite";
    ListView listService;
    /**
     * Backing list of caseServiceAdapter. It is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged on the adapter shows the new rows; servicePos in addServices_new is an
     * index into this list.
     */
    ArrayList<CaseService> caseServices = new ArrayList<>();
    DataBaseHelper dbOpenHelper;
    /**
     * Opened in initDatabaseVariables from onCreateView and closed in onDestroyView, so it is only
     * usable while the view exists.
     */
    private SQLiteDatabase database;
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    CaseManagementServiceAdapter caseServiceAdapter;
    LinearLayout locationLayout;
    /**
     * Recreated on every call to addServices_new and filled only in edit mode with the row being
     * edited.
     */
    ArrayList<CaseService> caseServiceArray;
    Spinner material_spinner, parts_cat_spinner;
    StatusSpinnserAdapter statusAdapter;
    ServicePartsCategorySpinnerAdapter partsCatAdapter;
    PartsUsedAdapter partsUsedAdapter;
    ListView servicePartsUsed;
    TextView No_Items;
    TextView txtAddEdiService, disCustomerName, disCaseDesc, disServiceLocation, disServiceEquipment;
    private String mParam1;
    private String mParam2;

    /**
     * Parts1 to Parts4 are the four rows that setPartToUI fills with part checkboxes; Parts_layout
     * and Parts__not_avbl switch between the parts grid and the no-parts message.
     */
    private LinearLayout Parts1, Parts2, Parts3, Parts4,Parts_layout,Parts__not_avbl;

    EditText editServiceDescription, editServiceDate;
    /**
     * strServiceDate mirrors the date field and is refreshed by the picker and before submit;
     * strserviceRefNo keeps the rowId of the open dialog for dialogClickListener; strCreatedDate
     * is set by getDateTimeFormat just before a save.
     */
    String strServiceDate, strServiceDesc, strserviceRefNo, strCreatedDate;
    /**
     * Shared between the date picker listener, the edit-mode picker and addPartsCatValues. It
     * keeps the last picked date across dialogs, because only the add-mode picker listener resets
     * it to now.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Case number from the arguments. The service and case queries use it as the BUG_NUMBER value,
     * and it is left empty when there are no arguments.
     */
    String CASE_REF_NO = "";
    String CASE_ID = "";

    public XCaseManagementServiceDetails() {
        // Required empty public constructor
    }

    /**
     * Writes the equipment into the static Constants field, so the value is shared with every
     * other reader of Constants rather than kept in this instance.
     */
    public XCaseManagementServiceDetails(String selectedEquipment) {
        Constants.selectedEquipment=selectedEquipment;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment XCaseManagementServiceDetails.
     */
    public static XCaseManagementServiceDetails newInstance(String param1, String param2) {
        // Arguments go into a Bundle so the values are read in onCreate.
        XCaseManagementServiceDetails fragment = new XCaseManagementServiceDetails();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        // Closing here matches the open in onCreateView; a recreated view opens a fresh handle.
        super.onDestroyView();
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_case_management_service_details, container, false);
        // The list and the empty-state message live in this fragment's own layout, while the
        // header views below come from the activity.
        listService = (ListView) v.findViewById(R.id.list_service);
        No_Items = (TextView) v.findViewById(R.id.no_item_Msg);
        // Must run before any query below and before getCurrentLoggedUserName, which all use
        // database.
        initDatabaseVariables();
        // "#.00" gives two decimals and no leading zero: 12.5 becomes "12.50" and 0 becomes ".00",
        // which setValuetoEdiTexT replaces with "0.00".
        df = new DecimalFormat("#.00");
        Bundle bundle = getArguments();
        Log.v("bundle value",String.valueOf(bundle));
        if (bundle!=null) {
            // Both keys are read from the same bundle that onCreate reads param1 and param2 from;
            // a missing key leaves the field null.
            CASE_REF_NO = bundle.getString("CASE_REF_NO");
            CASE_ID = bundle.getString("CASE_ID");
        }

        // These ids are looked up in the activity, so the hosting activity's layout must contain
        // them or the setText calls in setCaseDetails fail.
        disCustomerName = (TextView)getActivity().findViewById(R.id.dis_customer_name);
        disCaseDesc = (TextView)getActivity().findViewById(R.id.dis_case_desc);
        disServiceLocation = (TextView)getActivity().findViewById(R.id.dis_case_service_location);
        disServiceEquipment = (TextView)getActivity().findViewById(R.id.dis_case_service_equipment);
        locationLayout = (LinearLayout)getActivity().findViewById(R.id.location_layout);

        // Services are loaded only once an equipment number is chosen; otherwise the list stays
        // empty and the first message below is shown.
        if (!Constants.selectedEquipmentNO.equals("") ) {
            System.out.println("selected equipment number: "+Constants.selectedEquipment);
            getServicesForSeletedEquip();
        }
        setCaseDetails();
        // The adapter receives this very list, which is why later refreshes clear and refill
        // caseServices instead of assigning a new one.
        caseServiceAdapter = new CaseManagementServiceAdapter(getActivity(), getActivity(), caseServices);
        listService.setAdapter(caseServiceAdapter);
        // An empty list hides the ListView and shows one of two messages, depending on whether any
        // equipment is selected.
        if (caseServices.size()==0){
            if(Constants.selectedEquipmentNO.equals(""))
            {
                No_Items.setText("No equipments selected please select equipment to view services");
            }
            else {
                No_Items.setText("No services available please add service");
            }
            listService.setVisibility(View.GONE);
            No_Items.setVisibility(View.VISIBLE);
        }

        // The button belongs to the activity, so each onCreateView replaces its listener. An empty
        // rowId with position 0 and "Active" opens the dialog in add mode with its buttons
        // enabled.
        FloatingActionButton fab_add_services = (FloatingActionButton) getActivity().findViewById(R.id.fab_service);
        fab_add_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addServices_new(getActivity(), "", 0, "Active");
            }
        });

        // Submit later reads element 0 of this list for CREATE_USER and UPDATE_USER, so it needs
        // at least one row by then.
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database);
        return v;
    }

    /**
     * Appends to caseServices without clearing it, so every caller clears first. The union returns
     * the equipment's own rows, excluding CHANGE_FLAG 'DE', tagged 'Active', plus rows reached
     * through TGSFA_CASE_EQUIPMENT and TGSFA_CASE for the same EQUIP_NO, tagged 'History'. If
     * either key contains a dash, the active part matches on EQUIP_NO and history is not limited
     * by case; otherwise the active part matches on EQUIP_REF_NO and history is limited to cases
     * whose bug_number is below CASE_REF_NO.
     */
    private void getServicesForSeletedEquip() {
        if (!"".equals(CASE_REF_NO)){
            String query;
            String[] queryArgs;
            if(CASE_REF_NO.contains("-") || Constants.selectedEquipment.contains("-") ){
                 // SQLite LIKE with no % or _ in the value acts as an ASCII case-insensitive match
                 // of the whole value, and any % or _ inside the bound value would act as
                 // wildcards.
                 query = "select  rowid,*, 'Active' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!='DE' AND EQUIP_NO LIKE ? union\n" +
                        "select Service.rowid,Service.*, 'History' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE Service,TGSFA_CASE_EQUIPMENT EQUIP,TGSFA_CASE Cas where Cas.CASE_OWNER= EQUIP.CASE_OWNER\n" +
                        "and  Cas.CASE_id = EQUIP.CASE_id and Service.equip_ref_no = EQUIP.equip_ref_no AND \n" +
                        "EQUIP.EQUIP_NO LIKE ?";
                 queryArgs = new String[]{String.valueOf(Constants.selectedEquipmentNO), String.valueOf(Constants.selectedEquipmentNO)};
            }
            else{
                 query = "select  rowid,*, 'Active' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!='DE' and  EQUIP_REF_NO like ? union\n" +
                        "select Service.rowid,Service.*, 'History' ACTIVE_STATUS from TGSFA_CASE_EQUIP_SERVICE Service,TGSFA_CASE_EQUIPMENT EQUIP,TGSFA_CASE Cas where Cas.CASE_OWNER= EQUIP.CASE_OWNER\n" +
                        "and  Cas.CASE_id = EQUIP.CASE_id and Service.equip_ref_no = EQUIP.equip_ref_no AND \n" +
                        "EQUIP.EQUIP_NO LIKE ? and Cas.bug_number < ?";
                 queryArgs = new String[]{String.valueOf(Constants.selectedEquipment), String.valueOf(Constants.selectedEquipmentNO), String.valueOf(CASE_REF_NO)};
            }
            // Columns are read by position: 0 is rowid, then the table's columns in declared
            // order, and the literal status read at 20. Adding or reordering table columns shifts
            // every index below.
            Cursor cursor = database.rawQuery(query, queryArgs);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CaseService caseService = new CaseService();
                caseService.setROW_ID(cursor.getString(0));
                caseService.setEQUIP_REF_NO(cursor.getString(1));
                caseService.setSR_NO(cursor.getString(2));
                caseService.setCHANGE_FLAG(cursor.getString(15));
                caseService.setSERVICE_DESC(cursor.getString(4));
                caseService.setSERVICE_DATE(cursor.getString(5));
                caseService.setNOTES(cursor.getString(6));
                caseService.setINTERNAL_NOTES(cursor.getString(7));
                caseService.setSERVICE_STATUS(cursor.getString(12));
                caseService.setBUG_NUMBER(cursor.getString(16));
                caseService.setBillRefund(cursor.getString(17));
                caseService.setIsBillRefunded(cursor.getString(18));
                caseService.setMiscPart(cursor.getString(19));
                caseService.setCREATE_USER(cursor.getString(8));
                caseService.setCREATE_DATE(cursor.getString(9));
                caseService.setACTIVE_STATUS(cursor.getString(20));
                caseServices.add(caseService);
                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    /**
     * Opens the helper's database and, if the handle comes back closed, asks the helper once more.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(getActivity(), DB_NAME);
        database = dbOpenHelper.openDataBase();
        if (!database.isOpen())
            database = dbOpenHelper.openDataBase();

    }

    /**
     * Loads the case rows matching CASE_REF_NO and the rows of the selected equipment, then shows
     * the first of each in the activity header. Both lists are fields that are not cleared here,
     * so index 0 is the first row loaded into this instance.
     */
    private void setCaseDetails(){
        CaseManagementModal cmModal;
        Case_Equipment equipModal;
        if (CASE_REF_NO !=""){
            String query = "Select * from TGSFA_CASE where BUG_NUMBER = ?";
            // As in the service query, values are read by fixed column position, here from
            // TGSFA_CASE's declared column order.
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(CASE_REF_NO)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cmModal = new CaseManagementModal();
                cmModal.setCASE_REF_NO(cursor.getString(36));
                cmModal.setCASE_OWNER(cursor.getString(0));
                cmModal.setESTIMATE_HOURS(cursor.getString(31));
                cmModal.setACCOUNT_NAME(cursor.getString(46));
                cmModal.setCASE_ORIGIN_DESC(cursor.getString(13));
                cmModal.setPRIORITY(cursor.getString(12));
                cmModal.setCONTACT_NAME(cursor.getString(47));
                cmModal.setASSIGNED_TO(cursor.getString(24));
                cmModal.setRESOLUTIONS(cursor.getString(30));
                cmModal.setSUBJECT(cursor.getString(17));
                cmModal.setCASE_STATUS_ID(cursor.getString(8));
                cmModal.setCONTACT_OWNER(cursor.getString(47));
                cmModal.setTECH_PERSON(cursor.getString(48));
                cmModal.setSTATUS(cursor.getString(22));
                cmModal.setCASE_STATUS_DESC(cursor.getString(49));
                cmModal.setCITY(cursor.getString(38));
                cmModal.setBUG_NUMBER(cursor.getString(14));
                cmModal.setCASE_TYPE_DESC(cursor.getString(6));
                cmModal.setDESCRIPTION(cursor.getString(20));
                caseManagementModalArray.add(cmModal);
                cursor.moveToNext();
            }
            cursor.close();
            String queryEquipment = "Select * from TGSFA_CASE_EQUIPMENT where EQUIP_REF_NO=?";
            // Matched on EQUIP_REF_NO only; description and location come from positions 7 and 11.
            Cursor cursor1 = database.rawQuery(queryEquipment, new String[]{String.valueOf(Constants.selectedEquipment)});
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                equipModal = new Case_Equipment();
                equipModal.setEQUIP_DESC(cursor1.getString(7));
                equipModal.setLOCATION(cursor1.getString(11));
                caseEQUIPMENRArray.add(equipModal);
                cursor1.moveToNext();
            }
            if(caseManagementModalArray.size()>0){
                disCustomerName.setText(caseManagementModalArray.get(0).getACCOUNT_NAME());
                // Long descriptions are cut: a trimmed description of 150 characters shows its
                // first 100 plus "...", and tapping it opens the full text in openNotesDialog.
                // Shorter ones show in full with no click handler.
                if(caseManagementModalArray.get(0).getDESCRIPTION().trim().length()>100){
                    disCaseDesc.setText(caseManagementModalArray.get(0).getDESCRIPTION().trim().substring(0,100) + "...");
                    disCaseDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));
                        }
                    });
                }else {
                    disCaseDesc.setText(caseManagementModalArray.get(0).getDESCRIPTION().trim());
                }

                // The location row is only made visible when an equipment row was found.
                if(caseEQUIPMENRArray.size()>0){
                    locationLayout.setVisibility(View.VISIBLE);
                    disServiceEquipment.setText(caseEQUIPMENRArray.get(0).getEQUIP_DESC());
                    disServiceLocation.setText(caseEQUIPMENRArray.get(0).getLOCATION());
                }
            }
            cursor1.close();
        }
    }

    /**
     * One layout holds four sections: subject, case description, internal comment and resolution.
     * moreType picks which one stays visible by hiding the other three, and a value matching none
     * of the three strings leaves all of them shown. The dialog replaces the shared dialog field.
     */
    private void openNotesDialog(CaseManagementModal cmModal, String moreType) {
        final LinearLayout layout_notes_subject, layout_notes_case_desc, layout_notes_internal_comment, layout_notes_resolution_comment;
        TextView txt_subject, txt_case_desc, txt_internal_comment, txt_resolution_comment;

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);
        dialog.show();

        layout_notes_subject = (LinearLayout) dialog.findViewById(R.id.layout_notes_subject);
        layout_notes_case_desc = (LinearLayout) dialog.findViewById(R.id.layout_notes_case_desc);
        layout_notes_internal_comment = (LinearLayout) dialog.findViewById(R.id.layout_notes_internal);
        layout_notes_resolution_comment = (LinearLayout) dialog.findViewById(R.id.layout_notes_resolution);


        TextView txt_more_subject_heading = (TextView) dialog.findViewById(R.id.txt_more_subject_heading);
        TextView txt_more_case_desc_heading = (TextView) dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView txt_more_resolution_comment_heading = (TextView) dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView txt_more_internal_comment_heading = (TextView) dialog.findViewById(R.id.txt_more_internal_comment_heading);

        txt_subject = (TextView) dialog.findViewById(R.id.txt_more_subject);
        txt_subject.setText(cmModal.getSUBJECT());

        txt_case_desc = (TextView) dialog.findViewById(R.id.txt_more_case_desc);
        txt_case_desc.setText(cmModal.getDESCRIPTION());

        txt_internal_comment = (TextView) dialog.findViewById(R.id.txt_more_internal_comment);
        txt_internal_comment.setText(cmModal.getINT_COMMENTS());

        txt_resolution_comment = (TextView) dialog.findViewById(R.id.txt_more_resolution_comment);
        txt_resolution_comment.setText(cmModal.getRESOLUTIONS());

        Button btnClose = (Button) dialog.findViewById(R.id.button_close_notes);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView img_close = (ImageView) dialog.findViewById(R.id.image_close);
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The internal section gets a white background before the visibility switch, so it shows
        // that way whenever it stays visible.
        layout_notes_internal_comment.setBackgroundResource(R.color.white);

        if (moreType.equals(getString(R.string.str_moreinfo_case_description))) {
            txt_subject.setVisibility(View.GONE);
            txt_internal_comment.setVisibility(View.GONE);
            txt_resolution_comment.setVisibility(View.GONE);
            txt_more_subject_heading.setVisibility(View.GONE);
            txt_more_resolution_comment_heading.setVisibility(View.GONE);
            txt_more_internal_comment_heading.setVisibility(View.GONE);
            layout_notes_subject.setVisibility(View.GONE);
            layout_notes_internal_comment.setVisibility(View.GONE);
            layout_notes_resolution_comment.setVisibility(View.GONE);
        }
        else if (moreType.equals(getString(R.string.str_moreinfo_case_resoultion))) {
            txt_internal_comment.setVisibility(View.GONE);
            txt_case_desc.setVisibility(View.GONE);
            txt_subject.setVisibility(View.GONE);
            txt_more_subject_heading.setVisibility(View.GONE);
            txt_more_case_desc_heading.setVisibility(View.GONE);
            txt_more_internal_comment_heading.setVisibility(View.GONE);
            layout_notes_subject.setVisibility(View.GONE);
            layout_notes_internal_comment.setVisibility(View.GONE);
            layout_notes_case_desc.setVisibility(View.GONE);
        }
        else if (moreType.equals(getString(R.string.str_moreinfo_case_internal))){
            txt_resolution_comment.setVisibility(View.GONE);
            txt_case_desc.setVisibility(View.GONE);
            txt_subject.setVisibility(View.GONE);
            txt_more_subject_heading.setVisibility(View.GONE);
            txt_more_case_desc_heading.setVisibility(View.GONE);
            txt_more_resolution_comment_heading.setVisibility(View.GONE);
            layout_notes_subject.setVisibility(View.GONE);
            layout_notes_case_desc.setVisibility(View.GONE);
            layout_notes_resolution_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Holds whichever dialog opened last: the notes dialog, the service dialog, or the one that
     * dialogClickListener dismisses through the outer instance.
     */
    Dialog dialog;
    private EditText editMis_Parts, editBillRefundAmount;

    /**
     * Shows the button disabled and tints it gray by multiplying its background.
     */
    private void ButtonVisible_AndDisable(Button buttonName) {
        buttonName.setVisibility(View.VISIBLE);
        buttonName.setEnabled(false);
        buttonName.getBackground().setColorFilter(Color.parseColor("#e1dede"), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Rebuilt on every spinner selection by getPartsFromDB and passed to setPartToUI.
     */
    private LinkedList<ServicePart> partList;


    /**
     * Filled by setCaseDetails; only element 0 is shown in the header and in the notes dialog.
     */
    ArrayList<CaseManagementModal> caseManagementModalArray=new ArrayList<>();
    ArrayList<Case_Equipment> caseEQUIPMENRArray=new ArrayList<>();
    ArrayList<StatusData> statusArray = new ArrayList<>();
    /**
     * Shared by the category spinner, PartsUsedAdapter, the checkbox listener and submit.
     * addPartsCatValues clears and refills it in place, and submit writes one assignment row per
     * element.
     */
    ArrayList<PartsCategory> partsCategoriesList = new ArrayList<>();
    String str_spinner = "";
    private DecimalFormat df;
 ArrayList<CurrentLoggedinUser>currentLoggedinUser=new ArrayList<>();

    /**
     * An empty rowId opens the dialog in add mode. Otherwise rowId is the service's rowid and
     * servicePos its index in caseServices. A status of "History" disables the buttons.
     */
    public void addServices_new(final Context ctx, final String rowId, final int servicePos, final String status) {
        // Saved so dialogClickListener can mark this row deleted after the dialog's own locals are
        // gone.
        strserviceRefNo = rowId;
        caseServiceArray = new ArrayList<>();
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_service_layout_new);
        // The later call on the window replaces this mode, so the dialog opens with the keyboard
        // hidden.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        ImageView img_close = (ImageView) dialog.findViewById(R.id.image_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // These fields are reassigned each time a dialog opens, so listeners and helpers always
        // act on the newest dialog.
        txtAddEdiService = (TextView) dialog.findViewById(R.id.txt_service_add_edit);
        editServiceDescription = (EditText) dialog.findViewById(R.id.edit_addservice_service_description);
        editServiceDate = (EditText) dialog.findViewById(R.id.edit_addservice_service_date);

        final Button btnSubmit = (Button) dialog.findViewById(R.id.btn_addservice_submit);
        Button btnDelete = (Button) dialog.findViewById(R.id.bt_addservice_delete);
        Button btnReset = (Button) dialog.findViewById(R.id.btn_addservice_reset);

        // History rows come from the history part of the union. Their buttons are disabled.
        if (status.equals("History")) {
            ButtonVisible_AndDisable(btnSubmit);
            ButtonVisible_AndDisable(btnDelete);
            ButtonVisible_AndDisable(btnReset);
        }
        Parts_layout = (LinearLayout) dialog.findViewById(R.id.parts_layout);
        Parts__not_avbl=(LinearLayout)dialog.findViewById(R.id.no_parts_layout);
        Parts1 = (LinearLayout) dialog.findViewById(R.id.parts1);
        Parts2 = (LinearLayout) dialog.findViewById(R.id.parts2);
        Parts3 = (LinearLayout) dialog.findViewById(R.id.parts3);
        Parts4 = (LinearLayout) dialog.findViewById(R.id.parts4);

        parts_cat_spinner=(Spinner)dialog.findViewById(R.id.spinner_parts_categories);
        servicePartsUsed=(ListView)dialog.findViewById(R.id.list_service_parts);
        editBillRefundAmount=(EditText) dialog.findViewById(R.id.edit_bill_refunded);
        // The field takes signed decimals; the extra filter comes from DecimalDigitsInputFilter.
        editBillRefundAmount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});
        editBillRefundAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        editMis_Parts=(EditText)dialog.findViewById(R.id.edit_misc_part);
        chkBillCollectd=(CheckBox)dialog.findViewById(R.id.Chk_bills_collected);


        // Date picker for the service date
        editServiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode the picker starts at today and cannot go past the current time. In
                // edit mode this listener is replaced below by one that starts at the stored date.
                myCalendar = Calendar.getInstance();
                DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(), datePicker, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datepickerdialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datepickerdialog.show();
            }
        });

        editBillRefundAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the default "0.00" clears it so the user types a fresh amount; any other
                // value is kept.
                if (editBillRefundAmount.getText().toString().equals("0.00")) {
                    editBillRefundAmount.setText("");
                }
            }
        });


        // Filled only in edit mode, then passed to addPartsCatValues so its EQUIP_REF_NO and SR_NO
        // pick the stored part assignments.
        final CaseService caseService = new CaseService();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (!rowId.equals("")) {
            txtAddEdiService.setText("Edit Service");

            btnReset.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            // Re-reading the list before loading the row keeps servicePos, which addPartsCatValues
            // and submit use, pointing into the same rows the adapter shows.
            caseServices.clear();
            getServicesForSeletedEquip();
            // rowid is unique, so at most one row comes back, and a row already marked 'DE'
            // returns none, which leaves the form with its defaults.
            String query = "Select rowid,* from TGSFA_CASE_EQUIP_SERVICE where  CHANGE_FLAG!='DE' and rowid=?";
            Cursor cursor = database.rawQuery(query, new String[]{rowId});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                caseService.setROW_ID(cursor.getString(0));
                caseService.setEQUIP_REF_NO(cursor.getString(1));
                caseService.setSR_NO(cursor.getString(2));
                caseService.setCHANGE_FLAG(cursor.getString(15));
                caseService.setSERVICE_DESC(cursor.getString(4));
                caseService.setSERVICE_DATE(cursor.getString(5));
                caseService.setNOTES(cursor.getString(6));
                caseService.setINTERNAL_NOTES(cursor.getString(7));
                caseService.setSERVICE_STATUS(cursor.getString(12));
                caseService.setBUG_NUMBER(cursor.getString(16));
                caseService.setBillRefund(cursor.getString(17));
                caseService.setIsBillRefunded(cursor.getString(18));
                caseService.setMiscPart(cursor.getString(19));
                caseService.setCREATE_USER(cursor.getString(8));
                caseService.setCREATE_DATE(cursor.getString(9));
                // Must run while caseService holds EQUIP_REF_NO and SR_NO, since the assignment
                // lookup uses both; it also fills the partCats and parts_assignList fields
                // attached on the next two lines.
                addPartsCatValues(servicePos, caseService);
                caseService.setPartsCategoriesList(partCats);
                caseService.setParts_assignList(parts_assignList);
                caseServiceArray.add(caseService);
                cursor.moveToNext();
            }
            cursor.close();
            if (caseServiceArray.size() > 0) {
                // Runs after addPartsCatValues, which put myCalendar's date into the field, so the
                // stored service date overwrites it here.
                setValuetoEdiTexT(caseServiceArray);
                strServiceDate = editServiceDate.getText().toString();
                editServiceDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mCreatedDate = "";
                        Date date = null;
                        // The picker opens on the date shown in the field, parsed as MM/dd/yyyy. A
                        // parse failure is only logged and leaves date null, and an empty value
                        // falls back to today.
                        if (strServiceDate != null) {
                            mCreatedDate = strServiceDate;
                        } else {
                            mCreatedDate = caseServiceArray.get(0).getSERVICE_DATE();
                        }
                        if (!mCreatedDate.equals("")) {
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            try {
                                date = sdf.parse(mCreatedDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            myCalendar.setTime(date);
                        } else {
                            myCalendar = Calendar.getInstance();
                        }
                        DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(), datePicker, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                        datepickerdialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                        datepickerdialog.show();
                    }
                });


            }
        } else {

            // Position -1 makes addPartsCatValues load every category with no parts marked used.
            addPartsCatValues(-1, caseService);
            txtAddEdiService.setText("Add Service");
            SimpleDateFormat formatDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            // myCalendar may still hold a date picked in an earlier dialog, since it is a field;
            // that date then becomes the default here.
            String currentDate = formatDate.format(myCalendar.getTime());
            editServiceDate.setText(currentDate);
            strServiceDate=editServiceDate.getText().toString();

            // New services start with a zero refund, which the click handler above clears on first
            // tap.
            editBillRefundAmount.setText("0.00");
            btnReset.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }

        parts_cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also fires this for the first item once the spinner lays out, so the
                // parts grid fills without user action. The checkboxes need mSelectedCategory, set
                // on the next line, before any of them is toggled.
                getPartsFromDB((PartsCategory) parts_cat_spinner.getSelectedItem());

                mSelectedCategory=(PartsCategory)parts_cat_spinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // New services get SR_NO "-" followed by the largest SR_NO magnitude plus one. A
                // largest of 41 or -41 gives "-42". On
                // an empty table MAX is NULL, getInt reads 0 and the number is "-1". The dash is
                // what later keeps CHANGE_FLAG at "IN" when such a service is edited.
                Cursor cursor = database.rawQuery("SELECT MAX(ABS(CAST(SR_NO AS INTEGER))) FROM TGSFA_CASE_EQUIP_SERVICE", null);
                int maximumid = 0;

                if (cursor.moveToFirst()) {
                    maximumid = cursor.getInt(0);
                }
                cursor.close();
                maximumid = maximumid + 1;
                Log.v("maximiumid", String.valueOf(maximumid));
                // strCreatedDate becomes today's date, used as UPDATE_DATE and, for new rows,
                // CREATE_DATE.
                getDateTimeFormat();
                // Reads the form again so typed text wins over anything cached in the fields.
                getValueFromEditTextBox();

                // Only description and date are required; refund amount and misc parts are saved
                // as typed, even if empty.
                if (strServiceDesc.equals("") || strServiceDate.equals(""))
                {
                    Toast.makeText(getActivity(), "Please fill service description and Date", Toast.LENGTH_LONG).show();
                }
                else {
                    ContentValues cv = new ContentValues();
                    cv.put("SERVICE_DESC", strServiceDesc);
                    cv.put("SERVICE_DATE", strServiceDate);
                    cv.put("NOTES", "");
                    cv.put("INTERNAL_NOTES", "");
                    cv.put("SERVICE_STATUS", "");
                    cv.put("BILL_REFUND", editBillRefundAmount.getText().toString());

                    // The checkbox is stored as "Y" or "N", matching what setValuetoEdiTexT reads
                    // back.
                    if (chkBillCollectd.isChecked()) {
                        cv.put("IS_BILL_COLLECT", "Y");
                    } else {
                        cv.put("IS_BILL_COLLECT", "N");
                    }
                    cv.put("MISC_PARTS", editMis_Parts.getText().toString());
                    cv.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                    cv.put("UPDATE_DATE", strCreatedDate);

                    // Add path: the row gets CHANGE_FLAG "IN", the selected equipment keys, the
                    // case number and the new dash-prefixed SR_NO.
                    if (rowId.equals("")) {
                        cv.put("CHANGE_FLAG", "IN");
                        cv.put("EQUIP_REF_NO", Constants.selectedEquipment);
                        cv.put("EQUIP_NO",Constants.selectedEquipmentNO);
                        cv.put("BUG_NUMBER", CASE_REF_NO);
                        cv.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                        cv.put("CREATE_DATE", strCreatedDate);
                        cv.put("SR_NO", "-" + String.valueOf(maximumid));
                        // insertWithOnConflict returns the new rowid, or -1 when the row was
                        // ignored; assignments and the refresh run only after a real insert.
                        int resultSet = (int) database.insertWithOnConflict("TGSFA_CASE_EQUIP_SERVICE", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                        if (resultSet == -1) {
                            database.update("TGSFA_CASE_EQUIP_SERVICE", cv, "rowid =?", new String[]{rowId});
                        }
                        if (resultSet != -1) {
                            // One assignment row per category, keyed by equipment ref, SR_NO and
                            // category id, with the used part ids joined by commas, so parts 4 and
                            // 9 give "4,9". A category with no used parts stores an empty string.
                            // An existing key is updated, otherwise a row is inserted.
                            for (int i = 0; i < partsCategoriesList.size(); i++) {
                                List<PartsCategory.PartsUsed> tempUsedParts = partsCategoriesList.get(i).getParts_Used();
                                String[] ids = new String[partsCategoriesList.get(i).getParts_Used().size()];
                                int j = 0;
                                for (PartsCategory.PartsUsed part : partsCategoriesList.get(i).getParts_Used()) {
                                    ids[j] = String.valueOf(part.getPart_Id());
                                    j++;
                                }
                                String joinedIds = TextUtils.join(",", ids);
                                ContentValues csv = new ContentValues();
                                csv.put("EQUIP_REF_NO", Constants.selectedEquipment);
                                csv.put("SR_NO", "-" + String.valueOf(maximumid));
                                csv.put("PARTS_CATEGORY_ID", partsCategoriesList.get(i).getParts_Cat_Id());
                                csv.put("EQUIPMENT_PARTS_ID", joinedIds);
                                csv.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                csv.put("CREATE_DATE", strCreatedDate);
                                int exist = checkPartUsedInDB(Constants.selectedEquipment, "-" + String.valueOf(maximumid), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id()));
                                if (exist > 0) {
                                    database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", csv, "EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?",
                                            new String[]{String.valueOf(Constants.selectedEquipment), "-" + String.valueOf(maximumid), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id())});
                                } else {
                                    // resultSet now holds the last insert's result, so the dismiss
                                    // check below also fails if that insert returned -1.
                                    resultSet = (int) database.insert("TGSFA_CASE_CAT_PARTS_ASSIGN", null, csv);
                                }
                            }


                            if (resultSet != -1) {
                                dialog.dismiss();
                                Toast.makeText(getActivity(), "Inserted Successfully", Toast.LENGTH_LONG).show();
                                // Cleared and re-read in place so the adapter's own list shows the
                                // new row.
                                caseServices.clear();
                                if (!Constants.selectedEquipment.equals("")) {
                                    getServicesForSeletedEquip();
                                }
                                // The first service added to an empty list switches the view from
                                // the message to the list.
                                if (caseServices.size() > 0 && No_Items.getVisibility() == View.VISIBLE) {
                                    No_Items.setVisibility(View.GONE);
                                    listService.setVisibility(View.VISIBLE);
                                }

                                caseServiceAdapter.notifyDataSetChanged();
                                listService.invalidateViews();
                            }
                        }
                    } else {
                        // Edit path: the list entry at servicePos supplies SR_NO and EQUIP_REF_NO.
                        // A dash-prefixed SR_NO keeps CHANGE_FLAG at "IN"; any other value marks
                        // the row "UP".
                        Log.i("Service update SR no : ", caseServices.get(servicePos).getSR_NO());
                        if(caseServices.get(servicePos).getSR_NO().contains("-"))
                        {
                            cv.put("CHANGE_FLAG", "IN");
                        }
                        else{
                            cv.put("CHANGE_FLAG", "UP");
                        }

                        // update returns the number of rows changed for this rowid.
                        int resultSet = database.update("TGSFA_CASE_EQUIP_SERVICE", cv, "rowid =?", new String[]{rowId});
                        if (resultSet != -1) {
                            for (int i = 0; i < partsCategoriesList.size(); i++) {
                                List<PartsCategory.PartsUsed> tempUsedParts = partsCategoriesList.get(i).getParts_Used();
                                String[] ids = new String[partsCategoriesList.get(i).getParts_Used().size()];
                                int j = 0;
                                for (PartsCategory.PartsUsed part : partsCategoriesList.get(i).getParts_Used()) {
                                    ids[j] = String.valueOf(part.getPart_Id());
                                    j++;
                                }
                                String joinedIds = TextUtils.join(",", ids);
                                ContentValues csv = new ContentValues();
                                // Keys come from the edited service, not from Constants, so the
                                // assignments match the key that addPartsCatValues read them by.
                                csv.put("EQUIP_REF_NO", caseServices.get(servicePos).getEQUIP_REF_NO());
                                csv.put("SR_NO", caseServices.get(servicePos).getSR_NO());
                                csv.put("PARTS_CATEGORY_ID", partsCategoriesList.get(i).getParts_Cat_Id());
                                csv.put("EQUIPMENT_PARTS_ID", joinedIds);
                                csv.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                csv.put("CREATE_DATE", strCreatedDate);
                                int exist = checkPartUsedInDB(caseServices.get(servicePos).getEQUIP_REF_NO(), caseServices.get(servicePos).getSR_NO(), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id()));
                                if (exist > 0) {
                                    database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", csv, "EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?",
                                            new String[]{String.valueOf(caseServices.get(servicePos).getEQUIP_REF_NO()), String.valueOf(caseServices.get(servicePos).getSR_NO()), String.valueOf(partsCategoriesList.get(i).getParts_Cat_Id())});
                                } else {
                                    resultSet = (int) database.insert("TGSFA_CASE_CAT_PARTS_ASSIGN", null, csv);
                                }
                            }
                        }

                        // This branch leaves the empty-state views alone, since the edited row
                        // already existed in the list.
                        if (resultSet != -1) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_LONG).show();
                            caseServices.clear();
                            if (!Constants.selectedEquipment.equals("")) {
                                getServicesForSeletedEquip();
                            }

                            caseServiceAdapter.notifyDataSetChanged();
                            listService.invalidateViews();
                        }
                    }
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ctx, "Delete Service view will come soon", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private CheckBox chkBillCollectd;
    private CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();

    /**
     * Fills the form from element 0. The date passes through getYMDHMStoMDY1 and a null date
     * leaves the field empty. The refund is shown with two decimals, so "12.5" gives "12.50", and
     * a zero amount, formatted ".00", is shown as "0.00". The checkbox is ticked for "Y", cleared
     * for "N", and left unchanged for null or any other value.
     */
    private void setValuetoEdiTexT(ArrayList<CaseService> caseServiceArray) {
        editServiceDescription.setText(caseServiceArray.get(0).getSERVICE_DESC());
        if (caseServiceArray.get(0).getSERVICE_DATE() != null) {
            editServiceDate.setText(cstomeDateFormatText.getYMDHMStoMDY1(caseServiceArray.get(0).getSERVICE_DATE()));
        } else {
            editServiceDate.setText("");
        }

        if (caseServiceArray.get(0).getBillRefund() != null && !caseServiceArray.get(0).getBillRefund().isEmpty()) {
            if (df.format(Double.parseDouble(caseServiceArray.get(0).getBillRefund())).equals(".00")) {
                editBillRefundAmount.setText("0.00");
            } else {
                editBillRefundAmount.setText(df.format(Double.parseDouble(caseServiceArray.get(0).getBillRefund())));
            }
        } else {
            editBillRefundAmount.setText("0.00");
        }
        editMis_Parts.setText(caseServiceArray.get(0).getMiscPart());
        if(caseServiceArray.get(0).getIsBillRefunded()!=null){
            if (caseServiceArray.get(0).getIsBillRefunded().equals("Y")) {
                chkBillCollectd.setChecked(true);
            } else if(caseServiceArray.get(0).getIsBillRefunded().equals("N")){
                chkBillCollectd.setChecked(false);
            }
        }
    }

    /**
     * partCats and parts_assignList are rebuilt by the edit path of addPartsCatValues and attached
     * to the edited CaseService; UsedpartList holds the parts of the category being read.
     */
    private List<PartsCategory> partCats;
    private List<PartsCategory.PartsUsed> UsedpartList;
    private List<TGSFA_CASE_CAT_PARTS_ASSIGN> parts_assignList;

    /**
     * COUNT(*) always yields one row, so the result is the number of assignment rows for that
     * equipment, SR_NO and category; 0 means submit inserts and anything above means it updates.
     */
    private int checkPartUsedInDB(String equipRefno, String serialNo, String partsCatId) {
        int find = 0;
        String query = "SELECT COUNT(*)[No Of Records] FROM TGSFA_CASE_CAT_PARTS_ASSIGN WHERE EQUIP_REF_NO=? and SR_NO=? and PARTS_CATEGORY_ID=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(equipRefno), String.valueOf(serialNo), String.valueOf(partsCatId)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                find = cursor.getInt(0);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return find;
    }


    /**
     * Lays out checkboxes three per row in list order: parts 1 to 3 in Parts1, 4 to 6 in Parts2, 7
     * to 9 in Parts3, 10 to 12 in Parts4. A 13th part or later is created but not added. An empty
     * list leaves the old views, which getPartsFromDB clears for that case.
     */
    private void setPartToUI(List<ServicePart> partList) {
        if(partList.size()>0){
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            int i=1;
            for(ServicePart part:partList)
            {
                AppCompatCheckBox chkBox=getPartCheckBox(part);
                if(i<=3){
                    Parts1.addView(chkBox);
                }
                else if(i<=6 && i>=3){
                    Parts2.addView(chkBox);
                }
                else if(i<=9 && i>=6){
                    Parts3.addView(chkBox);
                }
                else if(i<=12 && i>=9){
                    Parts4.addView(chkBox);
                }
                i++;
            }
        }
    }
/**
 * Category currently chosen in the spinner; the checkbox listener edits its used-parts list.
 */
private PartsCategory mSelectedCategory;
    /**
     * Builds one tinted checkbox per part, ticked when the part is already assigned. The part
     * itself is kept in the tag for the listener.
     */
    private AppCompatCheckBox getPartCheckBox(ServicePart part) {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
        };

        int[] colors = new int[] {
                getResources().getColor(R.color.Service_Header),
        };
        ColorStateList myColorList = new ColorStateList(states, colors);
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.setMargins(2, 0, 2, 0);
        margin.gravity=Gravity.CENTER_VERTICAL;
        AppCompatCheckBox chkBox=new AppCompatCheckBox(getActivity());
        chkBox.setLayoutParams(margin);
        chkBox.setText(part.getPartName());
        // The initial state is set before the listener is attached, so it does not count as a user
        // toggle.
        chkBox.setChecked(part.isAssign());
        chkBox.setTag(part);
        chkBox.setTextSize(11.5f);
        chkBox.setSupportButtonTintList(myColorList);
        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ServicePart currentPart=(ServicePart)compoundButton.getTag();
                // Acts only when the box belongs to the category now selected. Ticking adds the
                // part to that category's used list and unticking removes it; the used flag
                // follows the list size, and the entry with the same id in partsCategoriesList is
                // replaced before partsUsedAdapter refreshes.
                if(mSelectedCategory.getParts_Cat_Id()==currentPart.getPartCatId()){
                    PartsCategory pc=new PartsCategory();
                    PartsCategory.PartsUsed tempPart= pc.new PartsUsed();
                    tempPart.setPart_Id(currentPart.getPartId());
                    tempPart.setPart_Name(currentPart.getPartName());
                    tempPart.setPart_CategoryId(currentPart.getPartCatId());
                    List<PartsCategory.PartsUsed> usedParts=mSelectedCategory.getParts_Used();
                    if(usedParts!=null){
                        if(b){
                            usedParts.add(tempPart);
                        }else{
                            usedParts=check_PartExist(tempPart,usedParts);
                        }
                    }

                    mSelectedCategory.setParts_Used(usedParts);

                    if(usedParts.size()>0) {
                        mSelectedCategory.setPart_Used(true);
                    }
                    else{
                        mSelectedCategory.setPart_Used(false);
                    }
                    if(partsUsedAdapter!=null) {
                        for (int i=0;i<partsCategoriesList.size();i++) {
                            if (partsCategoriesList.get(i).getParts_Cat_Id() == mSelectedCategory.getParts_Cat_Id()) {
                                partsCategoriesList.set(i, mSelectedCategory);
                            }
                        }
                        partsUsedAdapter.notifyDataSetChanged();
                    }

                }

            }
        });
        return chkBox;
    }

    /**
     * Removes from usedParts, in place, entries whose category id and part id both match tempPart,
     * and returns the same list.
     */
    private List<PartsCategory.PartsUsed> check_PartExist(PartsCategory.PartsUsed tempPart, List<PartsCategory.PartsUsed> usedParts) {
        for(int i=0;i<usedParts.size();i++){
            PartsCategory.PartsUsed selectedPart=usedParts.get(i);
            if(selectedPart.getPart_CategoryId()==tempPart.getPart_CategoryId() && selectedPart.getPart_Id()==tempPart.getPart_Id()){
                usedParts.remove(i);
            }
        }
        return usedParts;
    }

    /**
     * Loads the parts linked to the category through TGSFA_CASE_CATEGORY_PARTS and marks each one
     * whose id is in the category's used list. It then shows the checkbox grid, or hides it and
     * shows the no-parts message when the category has none.
     */
    private void getPartsFromDB(PartsCategory selectedPartCat) {
        partList = new LinkedList<ServicePart>();
        String getPartsCategory_subQuery="select EQUIPMENT_PARTS_ID from TGSFA_CASE_CATEGORY_PARTS where PARTS_CATEGORY_ID=?";
        String query = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID in (" + getPartsCategory_subQuery + ")";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(selectedPartCat.getParts_Cat_Id())});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ServicePart part = new ServicePart();
            for(PartsCategory.PartsUsed selPart:selectedPartCat.getParts_Used()){
                // Column 0 is the part id and column 1 its name, matched by position against the
                // used list.
                if(selPart.getPart_Id()==cursor.getInt(0)){
                    part.setAssign(true);
                    break;
                }
            }
            part.setPartId(cursor.getInt(0));
            part.setPartName(cursor.getString(1));
            part.setPartCatId(selectedPartCat.getParts_Cat_Id());
            partList.add(part);
            cursor.moveToNext();
        }
        cursor.close();
        if(partList.size()>0)
        {
            setPartToUI(partList);
            Parts_layout.setVisibility(View.VISIBLE);
            Parts__not_avbl.setVisibility(View.GONE);
        }
        else{
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            Parts_layout.setVisibility(View.GONE);
            Parts__not_avbl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores today's date only, as MM/dd/yyyy, in strCreatedDate.
     */
    private void getDateTimeFormat() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatTime = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String currenttime = formatTime.format(calendar.getTime());
        strCreatedDate = currenttime;
    }

    private void getValueFromEditTextBox() {
        strServiceDesc = editServiceDescription.getText().toString();
        strServiceDate = editServiceDate.getText().toString();

    }

    /**
     * The picker's month is 0-based, like Calendar.MONTH, so it is set unchanged. The picked date
     * goes into the shared myCalendar and into the field as MM/dd/yyyy.
     */
    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            editServiceDate.setText(sdf.format(myCalendar.getTime()));
            strServiceDate = editServiceDate.getText().toString();
        }

    };

    /**
     * Fills partsCategoriesList one of three ways. Position -1 and edit mode without stored
     * assignments both load every category. Edit mode with assignments loads only the assigned
     * categories, each with its parts resolved from the comma list: "4,9" runs two part lookups
     * and gives a list of two. It then binds the spinner and PartsUsedAdapter and resets the date
     * field from myCalendar.
     */
    private void addPartsCatValues(int servicePOS, CaseService caseService) {
        partsCategoriesList.clear();
        if (servicePOS == -1) {
            Cursor cursor = database.rawQuery("Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PartsCategory partsCategory = new PartsCategory();
                partsCategory.setParts_Cat_Id(cursor.getInt(0));
                partsCategory.setParts_Cat_Desc(cursor.getString(1));
                partsCategoriesList.add(partsCategory);
                cursor.moveToNext();
            }
            cursor.close();
        } else {
            partCats = new ArrayList<PartsCategory>();
            parts_assignList = new ArrayList<TGSFA_CASE_CAT_PARTS_ASSIGN>();
            String[] serviceArgs = new String[]{String.valueOf(caseService.getEQUIP_REF_NO()), String.valueOf(caseService.getSR_NO())};
            String query1 = "select * from TGSFA_CASE_CAT_PARTS_ASSIGN where EQUIP_REF_NO=? and SR_NO=?";
            Cursor cursor_part = database.rawQuery(query1, serviceArgs);
            // A cheap count first decides between the assigned-only path and the full category
            // list.
            boolean hasAssignments = cursor_part.getCount() > 0;
            cursor_part.close();
            if (hasAssignments) {
                String query = "select PA.*,PC.PARTS_CATEGORY_DESC from TGSFA_CASE_CAT_PARTS_ASSIGN PA ,TGSFA_CASE_PARTS_CATEGORY PC where PA.PARTS_CATEGORY_ID == PC.PARTS_CATEGORY_ID and EQUIP_REF_NO=? and SR_NO=?";
                Cursor cursor = database.rawQuery(query, serviceArgs);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PartsCategory partsCategory = new PartsCategory();
                    partsCategory.setParts_Cat_Id(cursor.getInt(cursor.getColumnIndex("PARTS_CATEGORY_ID")));
                    partsCategory.setParts_Cat_Desc(cursor.getString(cursor.getColumnIndex("PARTS_CATEGORY_DESC")));

                    // Each id in the comma list is looked up on its own, and ids with no matching
                    // part row add nothing.
                    String[] parts_id = cursor.getString(cursor.getColumnIndex("EQUIPMENT_PARTS_ID")).split(",");
                    UsedpartList = new ArrayList<>();
                    for (int i = 0; i < parts_id.length; i++) {
                        query = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID=?";
                        Cursor cursor_parts = database.rawQuery(query, new String[]{parts_id[i]});
                        cursor_parts.moveToFirst();
                        while (!cursor_parts.isAfterLast()) {
                            PartsCategory.PartsUsed usedPart = partsCategory.new PartsUsed();
                            usedPart.setPart_Id(cursor_parts.getInt(0));
                            usedPart.setPart_Name(cursor_parts.getString(1));
                            usedPart.setPart_CategoryId(partsCategory.getParts_Cat_Id());
                            UsedpartList.add(usedPart);
                            cursor_parts.moveToNext();
                        }
                        cursor_parts.close();
                    }
                    if (partsCategory.getParts_Cat_Id() != -1) {
                        partsCategory.setParts_Used(UsedpartList);
                        if (UsedpartList.size() > 0) {
                            partsCategory.setPart_Used(true);
                        } else {
                            partsCategory.setPart_Used(false);
                        }
                    }
                    TGSFA_CASE_CAT_PARTS_ASSIGN tgsfa_case_cat_parts_assign = new TGSFA_CASE_CAT_PARTS_ASSIGN();
                    tgsfa_case_cat_parts_assign.setEQUIP_REF_NO(caseService.getEQUIP_REF_NO());
                    tgsfa_case_cat_parts_assign.setSR_NO(caseService.getSR_NO());
                    tgsfa_case_cat_parts_assign.setPARTS_CATEGORY_ID(cursor.getInt(cursor.getColumnIndex("PARTS_CATEGORY_ID")) + "");
                    tgsfa_case_cat_parts_assign.setEQUIPMENT_PARTS_ID(cursor.getInt(cursor.getColumnIndex("EQUIPMENT_PARTS_ID")) + "");
                    tgsfa_case_cat_parts_assign.setCREATE_USER(caseService.getCREATE_USER());
                    tgsfa_case_cat_parts_assign.setCREATE_DATE(caseService.getCREATE_DATE());
                    parts_assignList.add(tgsfa_case_cat_parts_assign);

                    partCats.add(partsCategory);
                    partsCategoriesList.add(partsCategory);
                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                Cursor cursor = database.rawQuery("Select * from TGSFA_CASE_PARTS_CATEGORY order by PARTS_CATEGORY_ID", null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PartsCategory partsCategory = new PartsCategory();
                    partsCategory.setParts_Cat_Id(cursor.getInt(0));
                    partsCategory.setParts_Cat_Desc(cursor.getString(1));
                    partsCategoriesList.add(partsCategory);
                    cursor.moveToNext();
                }
                cursor.close();
            }

        }
        if (partsCategoriesList.size() > 0) {
            partsCatAdapter = new ServicePartsCategorySpinnerAdapter(getActivity(), partsCategoriesList);
            parts_cat_spinner.setAdapter(partsCatAdapter);
            // Categories with used parts first
            Collections.sort(partsCategoriesList, new Comparator<PartsCategory>() {
                @Override
                public int compare(PartsCategory o1, PartsCategory o2) {
                    return Boolean.compare(o2.isPart_Used(), o1.isPart_Used());
                }
            });
            if (servicePOS == -1) {
                // PartsUsedAdapter gets "-1" in add mode and the service's misc part text in edit
                // mode.
                partsUsedAdapter = new PartsUsedAdapter(getActivity(), partsCategoriesList, "-1");
            } else {
                partsUsedAdapter = new PartsUsedAdapter(getActivity(), partsCategoriesList, caseServices.get(servicePOS).getMiscPart());
            }
            servicePartsUsed.setAdapter(partsUsedAdapter);
        }
        // Overwrites the date field with myCalendar, so callers showing a stored date must set it
        // afterwards, as the edit path does.
        SimpleDateFormat formatDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String currentDate = formatDate.format(myCalendar.getTime());
        editServiceDate.setText(currentDate);
        strServiceDate=editServiceDate.getText().toString();
    }

    /**
     * Soft delete: setting CHANGE_FLAG to 'DE' on the rowid in strserviceRefNo hides the row from
     * every query here, which all exclude 'DE'. It then closes both the confirmation and the
     * service dialog and re-reads the list, showing the empty message when no service is left.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    ContentValues cv = new ContentValues();
                    cv.put("CHANGE_FLAG", "DE");
                    database.update("TGSFA_CASE_EQUIP_SERVICE", cv, "rowid =?", new String[]{String.valueOf(strserviceRefNo)});

                    dialog.dismiss();
                    // The outer class's dialog field is named explicitly because the parameter
                    // named dialog shadows it.
                    XCaseManagementServiceDetails.this.dialog.dismiss();
                    Toast.makeText(getActivity(), "Deleted Successfully", Toast.LENGTH_LONG).show();
                    caseServices.clear();

                    getServicesForSeletedEquip();
                    if (caseServices.size() == 0) {
                        listService.setVisibility(View.INVISIBLE);
                        No_Items.setText("No services available please add service");
                        No_Items.setVisibility(View.VISIBLE);
                    }else{
                        caseServiceAdapter.notifyDataSetChanged();
                        listService.invalidateViews();
                    }
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

}
