/*
 * Opens an existing case. loadCaseHeader first reads its TGSFA_CASE row into JalnevoConstants
 * statics and caseDate. The equipment, transactions and activities buttons pass those values on as
 * extras, and the XCaseManagementBasicInfo fragment is added. The equipment screen returns with
 * code 121, and the chosen machine is then written back to the case row. Attachment rows are
 * removed through deleteAttachments, which the attachments adapter calls.
 */
package com.jalnevo;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalnevo.adapter.CaseManagementAttachmentsAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.CaseAttachmentListModel;

import java.util.ArrayList;

/**
 * Open case screen (a case-list row). Hosts XCaseManagementBasicInfo in edit mode with the
 * intent extras (CUST_ID, CASE_REF_NO, CASE_ID_EQUIP, CUST_NAME) as its arguments, lists the
 * case's attachments, and opens the case's equipment, transactions and activities.
 */
public class CaseManagementBasicInfoEditActivity extends AppCompatActivity {
    /**
     * The file name DataBaseHelper opens; a new helper is made for each use and its database is
     * closed afterwards.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    private static final String TAG_BASIC_INFO_FRAGMENT = "basicFragment";
    String caseReferenceNo = "";
    String caseIDEQUI = "";
    String custId = "";
    String caseDate = "";
    /**
     * The same list instance is held by attachmentsAdapter, so removing from it and notifying the
     * adapter updates the rows.
     */
    ArrayList<CaseAttachmentListModel> caseAttachmentList = new ArrayList<>();
    CaseManagementAttachmentsAdapter attachmentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_basic_info_edit);
        caseReferenceNo = getIntent().getStringExtra("CASE_REF_NO");
        caseIDEQUI = getIntent().getStringExtra("CASE_ID_EQUIP");
        custId = getIntent().getStringExtra("CUST_ID");
        JalnevoConstants.STR_CUSTOMER_NAME = getIntent().getStringExtra("CUST_NAME");
        // Runs before any button can be clicked, because the click handlers read caseDate and the
        // statics it sets.
        loadCaseHeader();

        ListView listAttachments = findViewById(R.id.list_case_edit_attachments);
        attachmentsAdapter = new CaseManagementAttachmentsAdapter(this, this, caseAttachmentList);
        listAttachments.setAdapter(attachmentsAdapter);

        Button btnEquipment = findViewById(R.id.btn_case_edit_equipment);
        btnEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaseManagementBasicInfoEditActivity.this, CaseManagementEquipmentActivity.class);
                intent.putExtra("CASE_REF_NO", caseReferenceNo);
                intent.putExtra("CASE_ID_EQUIP", caseIDEQUI);
                intent.putExtra("SelValue", "");
                intent.putExtra("Mode", "Update");
                intent.putExtra("Cust_id", custId);
                // These statics come from loadCaseHeader. If no case row was found, they still
                // hold the values an earlier case left.
                intent.putExtra("OPEN_FROM", JalnevoConstants.STR_OPEN_FROM);
                intent.putExtra("PARENT_NAME", JalnevoConstants.STR_PARENT_NAME);
                intent.putExtra("SUBJECT_NAME", JalnevoConstants.STR_SUBJECT_NAME);
                intent.putExtra("CASE_DATE", caseDate);
                // Request code 121 is matched in onActivityResult together with a result code of
                // 121.
                startActivityForResult(intent, 121);
            }
        });
        Button btnTransactions = findViewById(R.id.btn_case_edit_transactions);
        btnTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaseManagementBasicInfoEditActivity.this, CaseManagementServiceDetailsActivity.class);
                intent.putExtra("ActivityCall", "CaseEdit");
                intent.putExtra("CUST_ID", custId);
                intent.putExtra("CASE_REF_NO", caseReferenceNo);
                intent.putExtra("CASE_ID_EQUIP", caseIDEQUI);
                intent.putExtra("OPEN_FROM", JalnevoConstants.STR_OPEN_FROM);
                intent.putExtra("PARENT_NAME", JalnevoConstants.STR_PARENT_NAME);
                intent.putExtra("SUBJECT_NAME", JalnevoConstants.STR_SUBJECT_NAME);
                intent.putExtra("OPEN_DATE", caseDate);
                startActivity(intent);
            }
        });
        Button btnActivities = findViewById(R.id.btn_case_edit_activities);
        btnActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaseManagementBasicInfoEditActivity.this, ScheduleManageActivity.class);
                intent.putExtra("ActivityCall", "CaseEdit");
                intent.putExtra("CASE_REF_NO", caseReferenceNo);
                intent.putExtra("CUST_ID", custId);
                intent.putExtra("CUST_ADDRESS", JalnevoConstants.STR_CUSTOMER_ADDRESS);
                startActivity(intent);
            }
        });

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment basicInfoFragment = new XCaseManagementBasicInfo();
            basicInfoFragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.case_basic_info_container, basicInfoFragment, TAG_BASIC_INFO_FRAGMENT);
            ft.commit();
        }
    }

    /**
     * Fills the case header that the equipment, history, transaction and schedule screens show
     * (JalnevoConstants.STR_*, selectedBugNumber, selectedRouteName) from the TGSFA_CASE row.
     */
    private void loadCaseHeader() {
        // Set before the query, so it holds this case's reference even when the read fails.
        JalnevoConstants.selectedBugNumber = caseReferenceNo;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            DataBaseHelper dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
            // A bound argument; only the first matching row is read.
            cursor = database.rawQuery("Select * from TGSFA_CASE where BUG_NUMBER = ?", new String[]{caseReferenceNo});
            if (cursor.moveToFirst()) {
                JalnevoConstants.STR_CUSTOMER_ADDRESS = cursor.getString(cursor.getColumnIndex("CUSTOMER_ADDRESS"));
                JalnevoConstants.STR_CASE_DESCRIPTION = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                JalnevoConstants.STR_SUBJECT_NAME = cursor.getString(cursor.getColumnIndex("SUBJECT"));
                JalnevoConstants.STR_PARENT_NAME = cursor.getString(cursor.getColumnIndex("PARENT_NAME"));
                JalnevoConstants.STR_OPEN_FROM = cursor.getString(cursor.getColumnIndex("OPEN_FROM"));
                JalnevoConstants.selectedRouteName = cursor.getString(cursor.getColumnIndex("ROUTE_NAME"));
                caseDate = cursor.getString(cursor.getColumnIndex("CASE_DATE_NEW"));
                JalnevoConstants.STR_CASE_DATE = caseDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so that a failed read still releases the cursor and the database.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
    }

    /** The machine picked on the equipment screen (result 121) becomes the case's machine, kept for upload. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or one with another result code, changes nothing.
        if (requestCode == 121 && resultCode == 121 && data != null) {
            ContentValues values = new ContentValues();
            values.put("MACHINE_ID", data.getStringExtra("EquipmentId"));
            // The flag is overwritten with "UP" whatever value it had before.
            values.put("CHANGE_FLAG", "UP");
            // Opened outside the try; the finally closes it once the update has run or failed.
            SQLiteDatabase database = new DataBaseHelper(this, DB_NAME).openDataBase();
            try {
                database.update("TGSFA_CASE", values, "BUG_NUMBER =?", new String[]{caseReferenceNo});
            } finally {
                database.close();
            }
        }
    }

    /** Called by CaseManagementAttachmentsAdapter's delete link: drops that attachment row. */
    public void deleteAttachments(int position) {
        // The position is the adapter's row index.
        caseAttachmentList.remove(position);
        attachmentsAdapter.notifyDataSetChanged();
    }
}
