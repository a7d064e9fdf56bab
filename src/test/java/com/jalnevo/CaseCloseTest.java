/*
 * Drives Home's case list under Robolectric against the stub server and checks what lands in the
 * local database and on the server. Setup reuses a CasesTest object for login and case sync, then
 * changes the logged-in user and turns on case signatures. caseList opens Home's case view and
 * waits for the list and its sync. pickStatus and dialog find a row and the dialog it opens, so
 * each test reads as the steps a user takes. The tests cover a status change, a full close with
 * signature, a refused close, a refused sync and a machine photo upload.
 */
package com.jalnevo;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A case's status changed and a case closed from Home's case list. */
public class CaseCloseTest extends AppTest {
    SQLiteDatabase db;
    /**
     * A second test object used only as a helper; JUnit never runs its setup methods, so the
     * fields it needs are filled in by hand.
     */
    final CasesTest cases = new CasesTest();

    /** Logged in as the tech of case 1001 (tech@spect), cases synced, the company asking for a signature. */
    @Before
    public void loggedInAsTechAndCasesSynced() {
        // The helper's own startServer never runs, so it is given this test's server before its
        // login and sync steps use it.
        cases.server = server;
        cases.loggedInAndCasesSynced();
        db = cases.db;
        // Runs after the sync, so only the local login row changes; closeByOtherUserIsRefused
        // rewrites it again before opening Home.
        db.execSQL("update TGCC_LOGGEDIN_USER set USER_ID='tech', EMP_ID='E002', EMP_NAME='Tom Tech'");
        db.execSQL("insert into TGSM_COMPANY (COMPANY_NAME, ENABLE_CASE_SIGNATURE) values ('TEST', 'Y')");
    }

    private HomeActivity caseList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        // Waits for the view first, then clicks the case management button to bring the list into
        // view.
        waitFor(() -> home.findViewById(R.id.list_case_management) != null);
        home.findViewById(R.id.caseManagementBTn).performClick();
        ListView list = home.findViewById(R.id.list_case_management);
        // Requires at least one row, because pickStatus searches the rows that have been drawn.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Home's own case sync finishes before the user acts (its closing toast).
        waitFor(() -> org.robolectric.Shadows.shadowOf(app()).getShownToasts().stream().anyMatch(t -> String.valueOf((Object)
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(t), "text")).startsWith("Case Sync Finished")));
        return home;
    }

    /** Opens the status dialog of a case's row and picks a status. */
    private void pickStatus(HomeActivity home, String bugNumber, int status) {
        ListView list = home.findViewById(R.id.list_case_management);
        // Only rows the ListView has drawn are searched; if no row shows the number, row stays
        // null and the click below throws.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_case_number)).getText().toString().equals(bugNumber))
                row = list.getChildAt(i);
        row.findViewById(R.id.txt_case_status).performClick();
        Dialog d = dialog(R.id.spinner_open_status);
        // A condition that is already true makes waitFor run the main looper once and return at
        // once, which lets posted work finish between steps.
        waitFor(() -> true);
        ((Spinner) d.findViewById(R.id.spinner_open_status)).setSelection(status);
        waitFor(() -> true);
        d.findViewById(R.id.btn_chagne_status).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the first showing dialog that holds the view; searching by view id avoids depending
     * on the order of dialogs.
     */
    private static Dialog dialog(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        throw new AssertionError("no dialog");
    }

    @Test
    public void statusChanged() {
        HomeActivity home = caseList();
        // Spinner positions count from 0, so 1 is the second status in the list.
        pickStatus(home, "1002", 1);
        assertEquals("OP", cases.value("select CASE_STATUS_ID from TGSFA_CASE where BUG_NUMBER='1002'"));
        assertEquals("UP", cases.value("select CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1002'"));
    }

    @Test
    public void caseClosedWithRefundAndSignature() {
        HomeActivity home = caseList();
        // Position 3 opens the close dialog instead of saving at once, which is what the dialog()
        // call below expects.
        pickStatus(home, "1001", 3);
        Dialog close = dialog(R.id.edit_bill_refunded);
        ((EditText) close.findViewById(R.id.edit_bill_refunded)).setText("12.50");
        close.findViewById(R.id.Chk_bills_collected).performClick();
        ((EditText) close.findViewById(R.id.edit_case_intenrnal_comment)).setText("seal worn");
        ((EditText) close.findViewById(R.id.edit_case_resoulution_comment)).setText("seal replaced");
        ((EditText) close.findViewById(R.id.edit_case_name)).setText("Jane Doe");
        close.findViewById(R.id.signature_image_view_close).performClick();
        Dialog sign = dialog(R.id.signature_pad);
        View pad = sign.findViewById(R.id.signature_pad);
        // Down, move and up at separate spots and times, so the pad receives a stroke of three
        // points.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 90, 20, 0));
        sign.findViewById(R.id.btn_add_signature).performClick();
        close.findViewById(R.id.btn_addservice_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Cursor c = db.rawQuery("select CASE_STATUS_ID, REFUND_AMOUNT, IS_MONEY_COLLECTED, INT_COMMENTS, RESOLUTIONS, CLIENT_NAME, CLIENT_SIGNATURE, CHANGE_FLAG from TGSFA_CASE where BUG_NUMBER='1001'", null);
        assertTrue(c.moveToFirst());
        // Joins every column except the signature into one string, so a mismatch shows all the
        // values at once; the signature, column 6, is only checked for being non-empty.
        assertEquals("CL|12.50|Y|seal worn|seal replaced|Jane Doe|UP",
                c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getString(7));
        assertTrue(c.getString(6).length() > 0);
        c.close();
    }

    @Test
    public void closeByOtherUserIsRefused() {
        // Switched before Home is built, so the close is attempted as another user and the case
        // must keep AS.
        db.execSQL("update TGCC_LOGGEDIN_USER set USER_ID='admin', EMP_ID='E001', EMP_NAME='Alice Admin'");
        HomeActivity home = caseList();
        pickStatus(home, "1001", 3);
        assertEquals("Logged in user should be the tech person to close the case",
                org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("AS", cases.value("select CASE_STATUS_ID from TGSFA_CASE where BUG_NUMBER='1001'"));
    }

    /** A case made on the phone, a machine and a service marked deleted: a sync the server refuses keeps all three. */
    @Test
    public void syncRefusedKeepsNewCaseAndDeletions() {
        HomeActivity home = caseList();
        // These rows are written straight to the database with the flags the final assertion reads
        // back.
        db.execSQL("insert into TGSFA_CASE (BUG_NUMBER, CASE_ID, SUBJECT, CHANGE_FLAG) values ('-999991', '-1', 'Grinder', 'IN')");
        db.execSQL("update TGSFA_CASE_EQUIPMENT set CHANGE_FLAG='DE' where EQUIP_REF_NO='2'");
        db.execSQL("update TGSFA_CASE_EQUIP_SERVICE set CHANGE_FLAG='DE' where SR_NO='1'");
        server.table("USERS").get(0).getAsJsonObject().addProperty("PASSWORD", "changed123"); // the server refuses the user's syncs
        home.findViewById(R.id.case_sync_button).performClick();
        // Home's static flag marks a sync in progress; the wait ends when it clears.
        waitFor(() -> !HomeActivity.isSyncProcess);
        assertEquals("Grinder|DE|DE", cases.value("select SUBJECT from TGSFA_CASE where BUG_NUMBER='-999991'") + "|"
                + cases.value("select CHANGE_FLAG from TGSFA_CASE_EQUIPMENT where EQUIP_REF_NO='2'") + "|"
                + cases.value("select CHANGE_FLAG from TGSFA_CASE_EQUIP_SERVICE where SR_NO='1'"));
    }

    /** A gallery photo added to the case's machine, then the machine's photos listed. */
    @Test
    public void photoAddedToMachineAndListed() throws Exception {
        HomeActivity home = caseList();
        // This local list shadows the cases field for the rest of the method.
        ListView cases = home.findViewById(R.id.list_case_management);
        for (int i = 0; i < cases.getChildCount(); i++)
            if (((TextView) cases.getChildAt(i).findViewById(R.id.txt_case_number)).getText().toString().equals("1001"))
                cases.getChildAt(i).findViewById(R.id.txt_case_number).performClick();
        CaseManagementBasicInfoEditActivity edit = next(CaseManagementBasicInfoEditActivity.class);
        edit.findViewById(R.id.btn_case_edit_equipment).performClick();
        CaseManagementEquipmentActivity screen = next(CaseManagementEquipmentActivity.class);
        ListView list = screen.findViewById(R.id.list_equipment);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.add_image).performClick();
        Dialog photos = dialog(R.id.btn_image_submit);
        photos.findViewById(R.id.dialogImageView1).performClick();
        // Item 1 of the chooser; the ACTION_PICK assertion below confirms that it opened the
        // gallery.
        org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The gallery answers with an image file, as the host app does.
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the result to the screen, as the system would once the gallery closes.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        photos.findViewById(R.id.btn_image_submit).performClick();
        // Polls the stub server until the upload has stored a row.
        waitFor(() -> server.table("EQUIPMENT_IMAGES").size() > 0);
        assertEquals("EQ1", server.table("EQUIPMENT_IMAGES").get(0).getAsJsonObject().get("EQUIP_NO").getAsString());
        photos.findViewById(R.id.equipment_view_images).performClick();
        android.widget.GridView grid = dialog(R.id.list_case_attachments).findViewById(R.id.list_case_attachments);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
    }
}
