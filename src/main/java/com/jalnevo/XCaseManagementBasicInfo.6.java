package com.jalnevo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.adapter.CaseIssueTypesSpinnerAdapter;
import com.jalnevo.adapter.PartsUsedAdapter;
import com.jalnevo.adapter.ServicePartsCategorySpinnerAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for a case's basic details. It drives the status and issue-type spinners and the
 * parts-category list, and blocks status changes the current user may not make.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener {

    CaseIssueTypesSpinnerAdapter CaseIssueTypeSpinnerAdapter;
    /**
     * An empty value means a new case. The status then defaults to New when nothing is selected.
     */
    String CASE_REF_NO = "";

    Spinner spinnerStatus, spinnerIssueType;

    private ListView servicePartsUsed;

    private Spinner parts_cat_spinner;

    private Context ctx;

    private DataBaseManagement dataBaseManagement;

    private SQLiteDatabase database;

    private ServicePartsCategorySpinnerAdapter partsCatAdapter;

    private PartsUsedAdapter partsUsedAdapter;

    private String strServiceDate;

    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    ArrayList<StatusData> statusArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_ISSUE_TYPE> CaseIssueTypeArray = new ArrayList<>();

    String strCaseStatusId = "", strCaseStatusDesc = "";

    private Calendar myCalendar = Calendar.getInstance();

    private EditText editServiceDate;

    AlertDialog chkRalert;

    /**
     * Status-spinner position to revert to when a status change is refused. It is a field because
     * the posted Runnables read it after the listener returns.
     */
    private int finalCount;

    Dialog dialog;

    /**
     * Reloads issue types for one category, sorted by description. With no matches, an empty
     * adapter is still set and the spinner is disabled, so entries from the previous category do
     * not remain selectable.
     */
    private void addValueToCaseIssueTypeSpinner(String strCatId) {
        // A fresh list each call, so the adapter built for the previous category keeps its own
        // data.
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
     * Guards status changes on a loaded case. Choosing Assigned needs a tech person. Choosing
     * Closed needs the current user to be an assigned tech, and may lead to the refund prompts.
     */
    private void initListClickEventsType(final ArrayList<StatusData> statusDataList) {

        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, final int pos, long arg3) {
                // pos indexes statusDataList, so that list must be the one backing the spinner's
                // adapter.
                strCaseStatusId = statusDataList.get(pos).getCASE_STATUS_ID();
                strCaseStatusDesc = statusDataList.get(pos).getCASE_STATUS_DESC();

                // With no loaded case, the choice is only recorded and nothing is checked.
                if (caseManagementModalArray.size() > 0) {
                    int count = 0;
                    if (statusArray.size() > 0) {
                        // Finds where the loaded case's current status sits in statusArray. The
                        // last match wins, and with no match the revert target is position 0.
                        // Reverting therefore relies on statusArray having the spinner's order.
                        for (int i = 0; i < statusArray.size(); i++) {

                            if (statusArray.get(i).getCASE_STATUS_DESC().equals(caseManagementModalArray.get(0).getCASE_STATUS_DESC())) {
                                count = i;
                            }
                        }
                    }
                    finalCount = count;

                    ArrayList<CurrentLoggedinUser> currentuserdetails = CstomeDateFormatText.getCurrentLoggedUserName(database);
                    String res = caseManagementModalArray.get(0).getTECHPERSON_ID();
                    List<String> myList;
                    // TECHPERSON_ID is a comma-separated list of employee IDs, so "12,34" gives
                    // ["12", "34"]. Items are not trimmed, so "12, 34" gives " 34". Null or empty
                    // gives an empty list.
                    if (res != null && !res.isEmpty()) {
                        myList = new LinkedList<String>(Arrays.asList(res.split(",")));
                    } else {
                        myList = new LinkedList<String>();
                    }
                    // Choosing Assigned while no tech person is set is undone, unless the case was
                    // already Assigned.
                    if (strCaseStatusDesc.equals("Assigned") && caseManagementModalArray.get(0).getTECH_PERSON().equals("")) {
                        if (!caseManagementModalArray.get(0).getCASE_STATUS_DESC().equals("Assigned")) {
                            // setSelection is posted so it runs after this callback returns. The
                            // revert itself fires onItemSelected again, with the original status.
                            spinnerStatus.post(new Runnable() {
                                @Override
                                public void run() {
                                    spinnerStatus.setSelection(finalCount);
                                }
                            });
                            Toast.makeText(getActivity(), "Please Assign Tech Person", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Assumes the logged-in user query returns at least one row.
                        if (myList.contains(currentuserdetails.get(0).getEMP_ID())) {
                            if (strCaseStatusDesc.equals("Closed")) {
                                // With tech-person rights off ("N"), a tech may close only when
                                // they are the sole assigned tech. With rights on, any assigned
                                // tech may close.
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
                                        // Closing goes on to the refund prompt for the case's
                                        // latest service record.
                                        CaseService casesModal4 = getServicesForSeletedEquip(caseManagementModalArray.get(0).getBUG_NUMBER());
                                        AlertRefundPaid(casesModal4, 0);
                                    }
                                } else {
                                    CaseService casesModal4 = getServicesForSeletedEquip(caseManagementModalArray.get(0).getBUG_NUMBER());
                                    AlertRefundPaid(casesModal4, 0);
                                }
                            }
                        } else {
                            // A user who is not an assigned tech can never close. The message
                            // depends on whether anyone is assigned at all.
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
                // A new case starts as NW / New. A loaded case keeps its stored status.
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
     * Returns the service row with the highest SR_NO for the bug number, filled with its assigned
     * part categories and parts. Returns null when there is no service row. If several rows share
     * that SR_NO, the last one read is returned.
     */
    private CaseService getServicesForSeletedEquip(String selectedBugNumberVal) {

        // rowid is selected first, so column 0 is rowid and the table's own columns start at index
        // 1.
        String qryService = "select rowid,* from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER=?" +
                " and SR_NO in " +
                "(select max(SR_NO) from TGSFA_CASE_EQUIP_SERVICE where BUG_NUMBER=?)";

        Log.i("SERVICE TAB query", qryService);

        Cursor cr = database.rawQuery(qryService, new String[]{String.valueOf(selectedBugNumberVal), String.valueOf(selectedBugNumberVal)});
        CaseService casesModal = null;
        cr.moveToFirst();
        if (!cr.isAfterLast()) {
            do {
                casesModal = new CaseService();

                // Reads columns by position, so reordering or inserting columns in
                // TGSFA_CASE_EQUIP_SERVICE shifts every index below.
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
                // One assignment row per parts category used in this service.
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
                                // If several rows match, the last description wins. With none, the
                                // description stays unset.
                                partsCategory.setParts_Cat_Desc(cr2.getString(cr2.getColumnIndex("PARTS_CATEGORY_DESC")));

                            } while (cr2.moveToNext());
                        }
                        cr2.close();


                        // EQUIPMENT_PARTS_ID holds comma-separated part IDs, each looked up on its
                        // own. IDs with no row in TGSFA_CASE_EQUIPMENT_PARTS are skipped silently.
                        String[] parts_ID = cr1.getString(cr1.getColumnIndex("EQUIPMENT_PARTS_ID")).split(",");
                        ArrayList<PartsCategory.PartsUsed> partsUsedList = new ArrayList<PartsCategory.PartsUsed>();
                        for (int j = 0; j < parts_ID.length; j++) {
                            String qryParts = "select * from TGSFA_CASE_EQUIPMENT_PARTS where EQUIPMENT_PARTS_ID=?";
                            Cursor cr3 = database.rawQuery(qryParts, new String[]{parts_ID[j]});
                            cr3.moveToFirst();
                            if (!cr3.isAfterLast()) {
                                do {
                                    PartsCategory.PartsUsed partsUsed = partsCategory.new PartsUsed();

                                    // Part ID and name are taken by position, as columns 0 and 1.
                                    partsUsed.setPart_Id(cr3.getInt(0));
                                    partsUsed.setPart_Name(cr3.getString(1));
                                    partsUsed.setPart_CategoryId(partsCategory.getParts_Cat_Id());

                                    partsUsedList.add(partsUsed);
                                } while (cr3.moveToNext());
                            }
                            cr3.close();
                        }
                        partsCategory.setParts_Used(partsUsedList);

                        // The flag is true only when at least one listed part ID resolved to a
                        // part.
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

                        // Categories with ID -1 are left out of the list.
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
     * Asks whether a refund was paid and stores the answer as IS_REFUND_PAID Y or N on the case.
     * YES continues to the refund amount, NO to the money-collected prompt. The caller passes pos
     * 0, so both branches update the first loaded case.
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
                String whereArgs[] = new String[]{caseManagementModalArray.get(pos).getBUG_NUMBER()};
                String whereClause = dataBaseManagement.GetSelectionClause(tableColumns);
                dataBaseManagement.Db_Insert_Update("TGSFA_CASE", cv, whereArgs, whereClause);
                AlertMoneyCollected(casesModal4, pos);
            }
        });
        // Dismisses a prompt that is still open, since the listener can fire again before the user
        // answers. Only one prompt is ever shown.
        if (chkRalert != null && chkRalert.isShowing()) {
            chkRalert.dismiss();
        }

        chkRalert = refundPaid.create();
        chkRalert.show();
        // Runs after show(), because an AlertDialog's buttons exist only once it has been shown.
        changeRedButton(chkRalert);


    }

    /**
     * Adds every parts category not already on the service to its list. Already-assigned
     * categories keep their parts and stay first, and the rest follow in ID order. It then binds
     * the adapters and fills the service date.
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

                // Matching is by category ID, so a category assigned to the service is not added
                // twice.
                if (!checkExistCat(casesModal3.getPartsCategoriesList(), cr.getInt(0))) {
                    casesModal3.getPartsCategoriesList().add(partsCategory);
                }
            } while (cr.moveToNext());
        }
        cr.close();

        // With no categories, no adapter is set and both views keep whatever they showed before.
        if (casesModal3.getPartsCategoriesList().size() > 0) {
            partsCatAdapter = new ServicePartsCategorySpinnerAdapter(ctx, casesModal3.getPartsCategoriesList());
            parts_cat_spinner.setAdapter(partsCatAdapter);

            partsUsedAdapter = new PartsUsedAdapter(ctx, casesModal3.getPartsCategoriesList(), casesModal3.getMiscPart());
            servicePartsUsed.setAdapter(partsUsedAdapter);
        }
        // Formats the date as MM/dd/yyyy: two-digit month and day, four-digit year. Locale.US
        // keeps the digits Western whatever the device locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        editServiceDate.setText(sdf.format(myCalendar.getTime()));
        // strServiceDate mirrors the field's text, so both hold the same formatted value.
        strServiceDate = editServiceDate.getText().toString();
    }

    /**
     * Linear search by category ID. An empty list gives false.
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
}
