package com.jalnevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.DecimalDigitsInputFilter;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.ServicePart;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment for a case's basic info. A service edit leads to the "money collected?" prompt, and
 * then to the close-case prompt, which can trigger btnSubmit.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener
{
    Spinner spinnerStatus;
    private EditText editServiceDate;
    private String strServiceDate;
    Button btnSubmit;
    private Context ctx;
    private SQLiteDatabase database;
    Dialog dialog;
    private DataBaseManagement dataBaseManagement;
    /**
     * addRefundAmount and AlertCloseCase read index 0, so this list must hold at least one entry
     * before those dialogs open.
     */
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<CaseManagementModal>();
    /**
     * Service updates stamp UPDATE_USER and CREATE_USER from entry 0, so a logged-in user must be
     * loaded first.
     */
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<CurrentLoggedinUser>();
    String strCreatedDate = "";
    private Calendar myCalendar = Calendar.getInstance();
    private Spinner parts_cat_spinner;
    private PartsCategory mSelectedCategory;
    private LinearLayout Parts1, Parts2, Parts3, Parts4, Parts_layout, Parts__not_avbl;
    /**
     * Formats the stored refund for display. A zero amount may come out as ".00", which
     * addServices_new rewrites.
     */
    private DecimalFormat df;

    private ListView servicePartsUsed;
    private CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
    /**
     * Spinner position restored when the user declines to close the case.
     */
    private int finalCount;

    /**
     * Refund dialog. Submit writes REFUND_AMOUNT and IS_MONEY_COLLECTED to the TGSFA_CASE row
     * matched by BUG_NUMBER, then asks to close the case. Delete writes nothing but still leads to
     * the close prompt. pos is only passed on.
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
        // This dialog reuses a layout that has internal and resolution sections; both stay hidden
        // here.
        lytIntLayout.setVisibility(View.GONE);
        lytResLayout.setVisibility(View.GONE);
        editBillRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // The signed flag lets the keyboard offer a minus sign as well as digits and a decimal
        // point.
        editBillRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        btnAddServiceSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getCurrentFocus can return null when nothing in the dialog has focus. The
                // exception is swallowed so the save still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only the exact text "0.00" and empty text are rejected. "0" or "0.0" pass
                // through and are written as typed.
                if (editBillRefundAmount.getText().toString().equals("0.00") || editBillRefundAmount.getText().toString().isEmpty()) {
                    Toast.makeText(ctx, "Please Enter Refund amount and try", Toast.LENGTH_LONG).show();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("REFUND_AMOUNT", editBillRefundAmount.getText().toString());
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
     * When no view has focus, a throwaway View is created so there is still a view to read a
     * window token from. Any failure is printed and ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // check if no view has focus:
            View v = activity.getCurrentFocus();
            if (v == null)
                v = new View(activity);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Service edit dialog. Fields are pre-filled and the Delete button shown only when
     * latestcaseService is non-null. Parts views are stored in fields, so each opening rebinds
     * them to the newest dialog.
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
        editServiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always starts at today when this listener is used; there is no upper
                // bound on the date.
                myCalendar = Calendar.getInstance();
                DatePickerDialog dialog;
                dialog = new DatePickerDialog(ctx, datePicker, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        // Keeps the keyboard closed when the dialog first appears, since the first focusable field
        // may be a text box.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        if (latestcaseService != null) {
            addPartsCatValues(latestcaseService);
            txtServiceHeader.setText("Edit Service");
            btnAddServiceReset.setVisibility(View.GONE);
            btnAddServiceDelete.setVisibility(View.VISIBLE);
            editServiceDescription.setText(latestcaseService.getSERVICE_DESC());
            if (latestcaseService.getSERVICE_DATE() != null) {
                editServiceDate.setText(cstomeDateFormatText.getYMDHMStoMDY1(latestcaseService.getSERVICE_DATE()));
            }  else {
                editServiceDate.setText("");
            }
            // Empty or null refund shows "0.00".
            if (latestcaseService.getBillRefund() != null && !latestcaseService.getBillRefund().isEmpty()) {
                // If df renders the amount as ".00" (for example a stored "0"), the field shows
                // "0.00" instead. That is the same text the submit check rejects.
                if (df.format(Double.parseDouble(latestcaseService.getBillRefund())).equals(".00")) {
                    editBillRefundAmount.setText("0.00");
                } else {
                    editBillRefundAmount.setText(df.format(Double.parseDouble(latestcaseService.getBillRefund())));
                }
            } else {
                editBillRefundAmount.setText("0.00");
            }
            editMis_Parts.setText(latestcaseService.getMiscPart());
            // Only "Y" and "N" change the checkbox; any other value leaves it as the layout set
            // it.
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
                    // A date picked in this session (strServiceDate) wins over the stored one.
                    // Either must be MM/dd/yyyy text to parse.
                    String strExistingDate = null;
                    if (strServiceDate != null) {
                        strExistingDate = strServiceDate;
                    } else {
                        strExistingDate = latestcaseService.getSERVICE_DATE();
                    }
                    if (strExistingDate != null && !strExistingDate.equals("")) {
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
                    // Service dates cannot be later than the current moment.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
            });
        }
        parts_cat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes straight into getPartsCategoriesList, so the
                // spinner items must be in the same order as that list.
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
                // Same refund rule as the refund dialog: empty or exact "0.00" is refused.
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
                    // IS_BILL_COLLECT is written only when the box is unchecked. When it is
                    // checked, the column keeps its previous value.
                    if (!chkBillCollectd.isChecked()) {
                        values.put("IS_BILL_COLLECT", "Y");
                    }
                    values.put("MISC_PARTS", editMis_Parts.getText().toString());
                    values.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                    values.put("UPDATE_DATE", strCreatedDate);
                    // SR_NO values containing "-" get CHANGE_FLAG "IN", others "UP".
                    // AlertMoneyCollected applies the same rule.
                    if (latestcaseService.getSR_NO().contains("-")) {
                        values.put("CHANGE_FLAG", "IN");
                    } else {
                        values.put("CHANGE_FLAG", "UP");
                    }
                    // Both SR_NO and BUG_NUMBER must match, so the same SR_NO under another case
                    // is untouched.
                    int result = database.update("TGSFA_CASE_EQUIP_SERVICE", values, "SR_NO =? and BUG_NUMBER=?", new String[]{latestcaseService.getSR_NO(), String.valueOf(latestcaseService.getBUG_NUMBER())});
                    if (result != -1) {
                        for (int z = 0; z < latestcaseService.getPartsCategoriesList().size(); z++) {
                            latestcaseService.getPartsCategoriesList().get(z).getParts_Used();
                            // Part ids of one category are joined with commas, e.g. ids 4, 9 and
                            // 12 become "4,9,12". An empty list gives "".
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
                            // Only existing assignment rows are updated; a category with no row
                            // here gets nothing written.
                            database.update("TGSFA_CASE_CAT_PARTS_ASSIGN", values1, "EQUIP_REF_NO=" + latestcaseService.getEQUIP_REF_NO() + " and SR_NO=" + latestcaseService.getSR_NO() + " and PARTS_CATEGORY_ID=" + latestcaseService.getPartsCategoriesList().get(z).getParts_Cat_Id(), null); // updating DB
                        }
                    }

                    if (result != -1) {
                        // dialog is the shared field, so this closes whichever service dialog was
                        // opened last.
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
     * Confirms closing. YES submits the form only when both resolution and internal comments are
     * non-empty. NO puts the status spinner back to finalCount.
     */
    private void AlertCloseCase(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure want to close this case?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!caseManagementModalArray.get(0).getRESOLUTIONS().equals("") && !caseManagementModalArray.get(0).getINT_COMMENTS().equals("")) {
                    dialog.dismiss();
                    btnSubmit.performClick();
                } else {
                    Toast.makeText(getActivity(), "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posted so the selection reset runs after the dialog callback returns, not while
                // the click is still being handled.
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
     * Either answer writes IS_MONEY_COLLECTED ("Y" or "N") for the case at pos, and both go on to
     * the close-case prompt.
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
                // YES also marks the service's bill as collected, but only when its refund flag is
                // currently "N".
                if (latestcaseService != null) {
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
     * getButton returns null until the dialog has been shown, so callers invoke this after show().
     */
    private void changeRedButton(final AlertDialog dialog) {
        final Button alert = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (alert != null) {
            alert.setBackgroundColor(ctx.getResources().getColor(R.color.red));
            alert.setTextColor(ctx.getResources().getColor(R.color.white));
        }
    }

    /**
     * Loads the parts of one category and marks those already in its Parts_Used list as assigned.
     * Column 0 is read as the part id and column 1 as its name.
     */
    private void getPartsFromDB(PartsCategory partsCategory, List<PartsCategory> selected) {
        List<ServicePart> servicePartList = new LinkedList<>();
        String queryEquipmentsParts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID in (select EQUIPMENT_PARTS_ID from TGSFA_CASE_CATEGORY_PARTS where PARTS_CATEGORY_ID='" + partsCategory.getParts_Cat_Id() + "')";
        Cursor cursor1 = database.rawQuery(queryEquipmentsParts, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped.
        cursor1.moveToFirst();
        if (!cursor1.isAfterLast()) {
            do {
                ServicePart servicePart = new ServicePart();
                // Linear scan of the used parts for each row; the first id match is enough.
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
        // With no parts, the four part rows are cleared so parts from the previous category do not
        // stay on screen.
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

}
