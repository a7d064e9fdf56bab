/*
 * Drives the case detail tab screen for case 1001 under Robolectric, using a CasesTest instance
 * for its login-and-sync setup and for its value() query, so every assertion reads the same local
 * database. Each test builds the tab activity with the case reference and equipment extras,
 * selects a tab by index and waits for that tab's content. It then acts through views or dialogs
 * as a user would. The service tests submit the add-service dialog and check the rows written to
 * the service and parts-assign tables. The equipment test ticks the listed machine, and the
 * history test opens a service in History mode and checks its buttons.
 */
package com.jalnevo;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalnevo.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The case detail tabs, a service recorded with a part used. */
public class CaseTabsTest extends AppTest {
    /**
     * A separate CasesTest object rather than a superclass: its setup, db handle and value() are
     * reused here. It must be given this test's server before its setup runs.
     */
    final CasesTest cases = new CasesTest();

    @Before
    public void loggedInAndCasesSynced() {
        // The helper's setup copies USERS and APP_MENU rows from its server and syncs against it,
        // so it must be the same object this test holds.
        cases.server = server;
        // Writes the login prefs and user rows and runs the case sync; the db handle it opens is
        // then what cases.value() queries.
        cases.loggedInAndCasesSynced();
    }

    @Test
    public void serviceWithPartUsedRecordedThroughTabs() {
        CaseManagementDetailsTabActivity tabs = servicesTab();
        // The floating button opens the add-service dialog, which ShadowDialog then reports as the
        // latest dialog shown.
        tabs.findViewById(R.id.fab_service).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_addservice_service_description)).setText("Replaced the valve");
        // The part checkboxes fill parts1 only after the dialog opens, so the first one can be
        // ticked only once the layout has a child.
        waitFor(() -> ((LinearLayout) d.findViewById(R.id.parts1)).getChildCount() > 0);
        ((CheckBox) ((LinearLayout) d.findViewById(R.id.parts1)).getChildAt(0)).setChecked(true);
        d.findViewById(R.id.btn_addservice_submit).performClick();
        // The condition is true from the start, so this returns after waitFor's first pass; the
        // queries below run only after that.
        waitFor(() -> true);
        // CHANGE_FLAG IN marks a row inserted locally; the SR_NO it received links it to its part
        // assignment, asserted next.
        String srNo = cases.value("select SR_NO from TGSFA_CASE_EQUIP_SERVICE where SERVICE_DESC='Replaced the valve' and CHANGE_FLAG='IN' and BUG_NUMBER='1001'");
        assertNotNull(srNo);
        // The first ticked checkbox is stored as parts id 1 for equipment 1 and parts category 1
        // under that same serial.
        assertEquals("1", cases.value("select EQUIPMENT_PARTS_ID from TGSFA_CASE_CAT_PARTS_ASSIGN where SR_NO=? and EQUIP_REF_NO='1' and PARTS_CATEGORY_ID='1'", srNo));
    }

    @Test
    public void servicesAddedInTurnGetTheirOwnSerials() {
        CaseManagementDetailsTabActivity tabs = servicesTab();
        // Each service goes through a fresh dialog from the floating button, one after another on
        // the same tab activity.
        for (String service : new String[]{"Cleaned the grinder", "Descaled the brewer", "Fitted a new gasket"}) {
            tabs.findViewById(R.id.fab_service).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.edit_addservice_service_description)).setText(service);
            d.findViewById(R.id.btn_addservice_submit).performClick();
            waitFor(() -> true);
        }
        // Three distinct SR_NO values for the three descriptions; if any two services shared a
        // serial, the count would drop below 3.
        assertEquals("3", cases.value("select count(distinct SR_NO) from TGSFA_CASE_EQUIP_SERVICE where SERVICE_DESC in ('Cleaned the grinder', 'Descaled the brewer', 'Fitted a new gasket')"));
    }

    @Test
    public void equipmentTabListsTheCaseMachine() {
        // Built directly rather than through servicesTab, so Constants.selectedEquipment is not
        // set by this test.
        CaseManagementDetailsTabActivity tabs = Robolectric.buildActivity(CaseManagementDetailsTabActivity.class,
                new Intent(app(), CaseManagementDetailsTabActivity.class).putExtra("CASE_REF_NO", "1001").putExtra("CASE_ID_EQUIP", "1")).setup().get();
        // The case's customer and number, as the Case Information tab leaves them.
        com.jalnevo.constants.JalnevoConstants.selectedCustomerId = "C001";
        com.jalnevo.constants.JalnevoConstants.selectedBugNumber = "1001";
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 holds list_equipment, which exists only once that tab's content is created,
        // so the view itself is waited for.
        android.widget.ListView list = waitFor(() -> tabs.findViewById(R.id.list_equipment));
        // Exactly one row is expected: the single machine on case 1001, shown as EQ1.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("EQ1", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.txt_equipment_no)).getText().toString());
        list.getChildAt(0).findViewById(R.id.Chk_equipment_associated).performClick();
        // The tick is polled rather than read once after the click, since the row may be redrawn
        // before its state shows.
        waitFor(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.Chk_equipment_associated)).isChecked());
        list.getChildAt(0).findViewById(R.id.add_image).performClick();
    }

    /** Case 1001's tabs on the Services tab, with its machine picked. */
    private CaseManagementDetailsTabActivity servicesTab() {
        // The case's machine, as the Equipment tab leaves it for the Services tab.
        Constants.selectedEquipment = "1";
        // CASE_REF_NO 1001 and CASE_ID_EQUIP 1 match the BUG_NUMBER and EQUIP_REF_NO that the
        // service assertions query.
        Intent intent = new Intent(app(), CaseManagementDetailsTabActivity.class)
                .putExtra("CASE_REF_NO", "1001").putExtra("CASE_ID_EQUIP", "1");
        CaseManagementDetailsTabActivity tabs = Robolectric.buildActivity(CaseManagementDetailsTabActivity.class, intent).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(2).select();
        // Callers click views and read dialogs of this fragment, so the method returns only once
        // the fragment's view exists.
        waitFor(() -> tabs.getSupportFragmentManager().findFragmentByTag("serviceFragment").getView() != null);
        return tabs;
    }

    /** A service from the machine's history opens with its buttons disabled. */
    @Test
    public void historyServiceOpensWithButtonsDisabled() {
        CaseManagementDetailsTabActivity tabs = servicesTab();
        XCaseManagementServiceDetails services = (XCaseManagementServiceDetails) tabs.getSupportFragmentManager().findFragmentByTag("serviceFragment");
        // Called directly with the rowid of the service whose SR_NO is 1, position 0 and the mode
        // string History.
        services.addServices_new(tabs, cases.value("select rowid from TGSFA_CASE_EQUIP_SERVICE where SR_NO='1'"), 0, "History");
        Dialog d = ShadowDialog.getLatestDialog();
        // Submit, delete and reset must each be disabled for a service opened in History mode.
        for (int id : new int[]{R.id.btn_addservice_submit, R.id.bt_addservice_delete, R.id.btn_addservice_reset})
            assertFalse(d.findViewById(id).isEnabled());
    }
}
