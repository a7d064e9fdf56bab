/*
 * Shows the equipment that can be linked to a case and keeps a single checked row whose position
 * is reported to the equipment activity. The constructor opens the local SQLite database, loads
 * the logged-in user and preselects the row whose equipment or asset number equals the given
 * value. Each bind rebuilds a row and wires its checkbox, image and history handlers. Private
 * helpers insert, update or soft-delete TGSFA_CASE_EQUIPMENT rows, generating negative local
 * reference numbers from the current table maximum. refreshEquipments moves assigned items to the
 * top.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jalnevo.CaseManagementEquipmentActivity;
import com.jalnevo.CaseManagementHistoryActivity;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.R;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.Case_Equipment;
import com.jalnevo.modal.CurrentLoggedinUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Selection lives in selectedPosition, and every change also goes to the static
 * globalSelectedPosition on the equipment activity.
 */
public class CaseManagementEquipmentAdapter extends BaseAdapter {

    CaseManagementEquipmentActivity caseManagementEquipment;
    private LayoutInflater mInflater = null;
    ArrayList<CaseManagementModal> caseManagementModal = new ArrayList<CaseManagementModal>();
    ViewHolder holder = null;
    Context ctx;
    Activity activity;
    float distanceInMeters = 0;
    ArrayList<Case_Equipment> caseEquipments = new ArrayList<>();
    private SQLiteDatabase database;
    /**
     * Name of the SQLite file that DataBaseHelper opens.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    DataBaseHelper dbOpenHelper;
    /**
     * Filled by getCaseIdToGenerate and used as the fallback bug number when no case model is
     * available.
     */
    String caseidValue = "";
    ViewPager pager;
    String selectedVal = "";
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();
    String profilepicurl;

    /**
     * -1 means no row is checked; otherwise it indexes caseEquipments.
     */
    private int selectedPosition = -1;
    private String caseIDEQUI;

    /**
     * The database is opened before the user lookup because that lookup runs against it.
     */
    public CaseManagementEquipmentAdapter(Context context, Activity activity, ArrayList<Case_Equipment> caseEquipments, ArrayList<CaseManagementModal> caseManagementModal, String caseIDEQUI,String selectedVal) {
        mInflater = LayoutInflater.from(context);
        this.selectedVal = selectedVal;
        this.caseEquipments = caseEquipments;
        ctx = context;
        this.activity = activity;
        this.caseManagementModal = caseManagementModal;
        this.caseIDEQUI = caseIDEQUI;
        initDatabaseVariables();
        // AddCaseEquipment reads element 0 of this list, so at least one user row must exist when
        // it runs.
        currentLoggedinUser = CstomeDateFormatText.getCurrentLoggedUserName(database);


        // preselect the equipment matching the given equipment or asset number
        if(!this.selectedVal.isEmpty()) {
            // The loop does not stop at the first hit, so the last match wins: if items 1 and 3
            // both match, item 3 starts checked.
            for (int i = 0; i < caseEquipments.size(); i++) {
                // A match on either the equipment number or the asset number selects the row.
                if (this.selectedVal.equals(caseEquipments.get(i).getEQUIP_NO()) || this.selectedVal.equals(caseEquipments.get(i).getASSET_NO())) {
                    System.out.println(caseEquipments.get(i).getEQUIP_NO()+ " = "+ this.selectedVal+ " = "+ caseEquipments.get(i).getASSET_NO());
                    selectedPosition = i;

                }

            }
        }

    }


    @Override
    public int getCount() {
        return caseEquipments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // A new row is inflated for every bind, so listeners and check state never carry over from
        // a recycled view.
        View v = mInflater.inflate(R.layout.list_case_management_row_equipment, null);

// setting background for listview
        if(pos % 2 == 0) {
            // Even rows get the green shade and odd rows white.
            v.setBackgroundColor(Color.parseColor("#9BD2A3"));
        } else {
            v.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder = new ViewHolder();
        holder.txtEquipmentArea = (TextView) v.findViewById(R.id.txt_equipment_area_desc);
        holder.txtMachineCode = (TextView) v.findViewById(R.id.txt_machine_code);
        holder.ChkEquipAssociated = (CheckBox) v.findViewById(R.id.Chk_equipment_associated);
        holder.txtEquipmentType = (TextView) v.findViewById(R.id.txt_equipment_type);
        holder.txtEquipmentModel = (TextView) v.findViewById(R.id.txt_equipment_model);
        holder.txtEquipmentMake = (TextView) v.findViewById(R.id.txt_eqipment_make);
        holder.txtEquipmentSNo = (TextView) v.findViewById(R.id.txt_equipment_serial_no);
        holder.txtEquipmentNo = (TextView) v.findViewById(R.id.txt_equipment_no);
        holder.txtEquipmentPOSNo = (TextView) v.findViewById(R.id.txt_equipment_posno);
        holder.txtEquipmentAssetNo = (TextView) v.findViewById(R.id.txt_equipment_assetno);
        holder.txtViewService = (TextView) v.findViewById(R.id.txt_equipment_view_history);
        // Only the exact text "(0) " with its trailing space counts as empty history; any other
        // count is shown in blue through HTML markup, and the empty case stays plain.
        if (!caseEquipments.get(pos).getEQUIPMENT_HISTORY_COUNT().equals("(0) " ))
        {
            String Eqipmnt ="<font color='#3A52B5'>View " + caseEquipments.get(pos).getEQUIPMENT_HISTORY_COUNT() +"</font>";
            holder.txtViewService.setText(Html.fromHtml(Eqipmnt));
        }
        else {
            String Eqipmnt1 ="View " + caseEquipments.get(pos).getEQUIPMENT_HISTORY_COUNT() ;
            holder.txtViewService.setText(Eqipmnt1);
        }
        holder.txtViewService.setPaintFlags(holder.txtViewService.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.addImage = (ImageView)v.findViewById(R.id.add_image);
        // The tag is set, but the next bind ignores it because it inflates a new view anyway.
        v.setTag(holder);
        holder.txtEquipmentArea.setText(caseEquipments.get(pos).getAREA_DESC());
        holder.txtMachineCode.setText(caseEquipments.get(pos).getMACHINE_CODE());
        holder.txtEquipmentType.setText(caseEquipments.get(pos).getEQUIP_TYPE());
        holder.txtEquipmentMake.setText(caseEquipments.get(pos).getMANUFACTURER());
        holder.txtEquipmentModel.setText(caseEquipments.get(pos).getEQUIP_MODEL());
        holder.txtEquipmentSNo.setText(caseEquipments.get(pos).getSERIAL_NO());
        holder.txtEquipmentNo.setText(caseEquipments.get(pos).getEQUIP_NO());
        holder.txtEquipmentAssetNo.setText(caseEquipments.get(pos).getASSET_NO());
        holder.txtEquipmentPOSNo.setText(caseEquipments.get(pos).getPOS_NO());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The check state is set before the listener is attached, so this programmatic change does
        // not fire the selection logic below.
        if (pos == selectedPosition) {
            holder.ChkEquipAssociated.setChecked(true);
        }
        else {
            holder.ChkEquipAssociated.setChecked(false);
        }


        holder.ChkEquipAssociated.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking a row makes it the only selection; the notifyDataSetChanged below
                // rebinds every row, so the row checked before is unchecked by the comparison with
                // selectedPosition.
                if (b) {
                    selectedPosition = pos;
                    // The activity is told of the new position only when the context really is the
                    // equipment activity; the static field is updated in every case.
                    if (ctx instanceof CaseManagementEquipmentActivity) ((CaseManagementEquipmentActivity) ctx).btnLayoutVisibility(selectedPosition);
                    CaseManagementEquipmentActivity.globalSelectedPosition = selectedPosition;
                    for (int i = 0; i < caseEquipments.size(); i++) {
                    }

                } else {
                    // Unchecking the selected row clears the selection, and the activity receives
                    // -1.
                    selectedPosition = -1;
                    if (ctx instanceof CaseManagementEquipmentActivity) ((CaseManagementEquipmentActivity) ctx).btnLayoutVisibility(selectedPosition);
                    CaseManagementEquipmentActivity.globalSelectedPosition = selectedPosition;
                }
                notifyDataSetChanged();
            }
        });



        // Image editing for this row is handled by the activity, which receives the row position.
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ctx instanceof CaseManagementEquipmentActivity) ((CaseManagementEquipmentActivity)ctx).addModifyImagesNew(ctx,pos);

            }
        });

        // The history screen is keyed by this row's equipment number; case reference and customer
        // are passed empty.
        holder.txtViewService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(activity, CaseManagementHistoryActivity.class);
                i.putExtra("CASE_REF_NO","");
                i.putExtra("CASE_ID_EQUIP",caseEquipments.get(pos).getEQUIP_NO());
                i.putExtra("CUSTOMER_ID","");
                // An empty selected bug number means the case is still being created, so the
                // history screen opens in Create mode; otherwise it opens in Update mode.
                if (JalnevoConstants.selectedBugNumber.isEmpty()){
                    i.putExtra("Mode","Create");
                }else {
                    i.putExtra("Mode","Update");
                }

                ctx.startActivity(i);
            }
        });


        return v;
    }

    /**
     * Writes the link between an equipment item and the current case: a new local row when the
     * item has no reference yet, otherwise an update of its existing row. It then marks the item
     * assigned in memory.
     */
    private void AddCaseEquipment(Case_Equipment ce, int pos, CheckBox chk_equip_attached) {


        // substr(...,2,8) skips the leading minus sign and takes up to eight characters; the
        // largest of these plus one becomes the next number.
        String PostQry = "SELECT MAX(substr(EQUIP_REF_NO,2,8)) as MAXVALUE  FROM TGSFA_CASE_EQUIPMENT";
        Cursor PostCursor = database.rawQuery(PostQry, null);
        int charCount = 0;

        if (PostCursor.moveToFirst()) {
            charCount = PostCursor.getInt(0);
        }
        charCount = charCount + 1;

        String result = String.valueOf(charCount);

        // new local reference numbers are negative and prefixed with 99999
        String Sresult;
            // Numbers that already contain "99999" just get the minus sign; the others get
            // "-99999" in front. With an empty table, 0 becomes 1 and gives "-999991"; the next
            // call reads "999991", adds one, and gives "-999992".
            if (result.contains("99999")) {
                Sresult = String.valueOf(charCount);
                Sresult = "-" + Sresult;
            } else {
                Sresult = String.valueOf(charCount);
                Sresult = "-" + "99999" + Sresult;
            }


        Calendar c = Calendar.getInstance();
        // Update timestamps use a fixed US month-first pattern, so the text does not depend on the
        // device locale.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        String formattedDate = df.format(c.getTime());

        CstomeDateFormatText CstomeDateFormatText = new CstomeDateFormatText();

        ContentValues values = new ContentValues();
        values.put("CASE_ID", caseIDEQUI);

        values.put("EQUIP_DESC", ce.getEQUIP_DESC());

        values.put("EQUIP_MAKE", ce.getEQUIP_MAKE());

        values.put("EQUIP_MODEL", ce.getEQUIP_MODEL());

        values.put("LOCATION", ce.getLOCATION());
        // The purchase date is converted from month-first to year-first form and written only when
        // present.
        if(ce.getDATE_PURCHASED() != null) {
            String DataOfPurchase = CstomeDateFormatText.getMDYtoYMDHMS(ce.getDATE_PURCHASED());
            values.put("DATE_PURCHASED", DataOfPurchase);
        }
        values.put("IBEACON", ce.getIBEACON());

        values.put("QR_CODE", ce.getQR_CODE());

        values.put("WARRANTY_INFO", ce.getWARRANTY_INFO());

        values.put("VENDOR_PURCHASED", ce.getVENDOR_PURCHASED());

        values.put("BAR_CODE", ce.getBAR_CODE());

        values.put("SALVAGE_VALUE", ce.getSALVAGE_VALUE());

        values.put("OWNERSHIP", ce.getOWNERSHIP());

        values.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());

        values.put("UPDATE_DATE", formattedDate);

        // Runs before the insert so that caseidValue is current if the bug-number fallback below
        // is needed.
        getCaseIdToGenerate();



            String refNo;
        // A null reference number is treated like an empty one, which means the item is new.
        if (ce.getEQUIP_REF_NO() == null) {
            refNo = "";
        } else{
            refNo = ce.getEQUIP_REF_NO();
        }


            // New rows get creator fields, the generated reference and change flag IN; existing
            // rows are updated by reference with flag UP.
            if (refNo.equals("")) {
                values.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                values.put("CREATE_DATE", formattedDate);
                values.put("SERIAL_NO", ce.getSERIAL_NO());
                values.put("EQUIP_NO", ce.getEQUIP_NO());
                values.put("EQUIP_REF_NO", String.valueOf(Sresult));
                values.put("CHANGE_FLAG", "IN");
                // The bug number comes from the first case model when one exists; otherwise the
                // generated case id is used with a minus sign, such as "-999991".
                if (caseManagementModal.size() > 0) {
                    values.put("BUG_NUMBER", caseManagementModal.get(0).getBUG_NUMBER());
                } else {
                    values.put("BUG_NUMBER", "-" + caseidValue);
                }
                database.insert("TGSFA_CASE_EQUIPMENT", null, values);
            } else {
                values.put("CHANGE_FLAG", "UP");
                database.update("TGSFA_CASE_EQUIPMENT", values, "EQUIP_REF_NO =?", new String[]{ce.getEQUIP_REF_NO()});
            }

            caseEquipments.get(pos).setEQUIP_REF_NO(Sresult);

            // The assigned flag is what refreshEquipments sorts on.
            caseEquipments.get(pos).setAssign(true);

        }


    /**
     * Soft-deletes an item's case link by setting its change flag to DE. Items without a reference
     * number have no stored row, so nothing is done for them.
     */
    private void RemoveCaseEquipment(final Case_Equipment ce, final int pos, final CheckBox chk_equip_attached) {

        if (ce.getEQUIP_REF_NO() == null || ce.getEQUIP_REF_NO().isEmpty()) {

        } else {
            // Any service row for this equipment that is not flagged DE blocks the removal; a
            // toast is shown and nothing changes.
            final String checkQry = "select * from TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!='DE' and EQUIP_REF_NO=?";
            Cursor cur = database.rawQuery(checkQry, new String[]{ce.getEQUIP_REF_NO()});
            if (cur != null && cur.getCount() > 0) {
                Toast.makeText(ctx, "You can not delete equipment.services associated with this equipment.", Toast.LENGTH_SHORT).show();
            } else {
                caseEquipments.get(pos).setAssign(false);
                ContentValues values = new ContentValues();
                values.put("CHANGE_FLAG", "DE");
                database.update("TGSFA_CASE_EQUIPMENT", values, "EQUIP_REF_NO=?", new String[]{ce.getEQUIP_REF_NO()});

            }
        }
    }

    /**
     * A second open is tried only if the first handle reports that it is closed.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(ctx, DB_NAME);
        database = dbOpenHelper.openDataBase();
        if(!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
    }

    /**
     * Builds the next local case id from the largest TGSFA_CASE bug number, using the same "99999"
     * prefix rule as the equipment reference but with no minus sign; for example, an empty table
     * gives "999991".
     */
    private void getCaseIdToGenerate() {

        String PostQry = "SELECT MAX(substr(BUG_NUMBER,2,8)) as MAXVALUE FROM TGSFA_CASE;";
        Cursor PostCursor = database.rawQuery(PostQry, null);
        int charCount = 0;

        if (PostCursor.moveToFirst()) {
            charCount = PostCursor.getInt(0);
        }
        charCount = charCount + 1;

        String result = String.valueOf(charCount);

        if (result.contains("99999")) {
            caseidValue = String.valueOf(charCount);
        }
        else {
            caseidValue = "99999" + charCount;
        }
    }

    /**
     * Orders items so that assigned ones come first and then redraws the list.
     */
    public void refreshEquipments() {
        // assigned equipments first
        Collections.sort(caseEquipments, new Comparator<Case_Equipment>() {
            @Override
            public int compare(Case_Equipment o1, Case_Equipment o2) {
                // Reversing the arguments puts true before false. Collections.sort is stable, so
                // items with equal flags keep their earlier order.
                return Boolean.compare(o2.isAssign(), o1.isAssign());
            }
        });
       notifyDataSetChanged();

    }

    /**
     * Holds one row's views for the current bind; txtEquipmentEdit is never looked up here.
     */
    class ViewHolder {
        TextView txtEquipmentArea , txtMachineCode, txtViewService,txtEquipmentEdit,
                txtEquipmentModel,txtEquipmentMake,txtEquipmentType,txtEquipmentSNo,
                txtEquipmentNo,txtEquipmentPOSNo,txtEquipmentAssetNo;

        CheckBox ChkEquipAssociated;

        ImageView addImage;

    }
}
