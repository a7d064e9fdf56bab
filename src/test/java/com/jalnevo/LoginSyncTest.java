/*
 * Robolectric tests that drive the app from the login screen through the master sync that follows
 * it, the background sync service, the settings screen and the log-off after time in the
 * background. The small helpers build on each other: login fills and submits the form,
 * loginAndSync adds the sync screen and returns the Intent it ends with, and most tests start with
 * that call because later screens need synced data. Checks read three shared stores: the SQLite
 * file through first, the default preferences through prefs, and the stub server's tables. The
 * static flags in JalnevoConstants also carry state between screens, so resetAppState clears them
 * after each test.
 */
package com.jalnevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnevo.Helper.AppSettings;
import com.jalnevo.constants.JalnevoConstants;

import java.time.Duration;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Part A: log in, master sync, background sync, settings, auto log-off. */
public class LoginSyncTest extends AppTest {

    /** Opens the login screen, types the id and password and taps Login. */
    static LoginActivity login(String id, String password) {
        // setup() takes the activity through create, start and resume, so the views exist before
        // the fields are filled. Callers idle the main looper or wait before reading a toast,
        // because the click alone can leave the outcome pending.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText(id);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((Button) screen.findViewById(R.id.btn_login)).performClick();
        // The screen is returned so callers can check, after a failure, that the button is enabled
        // again or that the typed id is unchanged.
        return screen;
    }

    /** Logs in as admin@spect and runs the master sync until it starts Home; returns that Intent. */
    static Intent loginAndSync() {
        // This id and password are the ones the other tests show succeeding. The id carries a
        // company part after '@', which idWithoutCompanyIsRefused shows the screen requires.
        login("admin@spect", "admin123");
        // Login must open SyncActivity1 first. nextStarted then yields the Intent the sync fires
        // when it ends, which callers can use to build Home themselves.
        next(SyncActivity1.class);
        return nextStarted();
    }

    /**
     * Runs the query on SpectrumMockUp.sqlite through DataBaseHelper and returns the first column
     * of the first row as a string, or null when there are no rows. COUNT(*) results come back as
     * text, so callers compare them with "0".
     */
    static String first(String sql) {
        SQLiteDatabase db = new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase();
        try (Cursor c = db.rawQuery(sql, null)) {
            // try-with-resources closes the cursor even when moveToFirst or getString throws.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * The default preferences hold the flags the login and sync write, such as IsLogged, IsSyn,
     * companyname and isPhoneSyntime.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * Each call builds a new settings screen with the default Intent.
     */
    static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Presses the positive button of the newest alert dialog, then idles the main looper so the
     * work that button posts runs before the next check.
     */
    static void tapYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetAppState() {
        // These fields are static and keep their values from one test to the next in the same run.
        // Resetting them stops a sync flag, background time or log-off count left by one test from
        // changing how the next test's screens behave.
        JalnevoConstants.syncDataOnHomeScreen = false;
        JalnevoConstants.newValue = 0;
        JalnevoConstants.loginCheck = 0;
        JalnevoConstants.backgroundTime = "";
    }

    @Test
    public void loginStoresUserAndMenusAndGoesToSync() {
        login("admin@spect", "admin123");
        SyncActivity1 sync = next(SyncActivity1.class);
        assertTrue(screenText(sync).contains("Synchronization is in progress"));
        // Login alone has filled the user and menu tables by the time the sync screen shows; the
        // master sync's own tables are checked in masterSyncFillsTheTablesAndEndsOnHome.
        assertEquals("Alice Admin", first("SELECT EMP_NAME FROM TGCC_LOGGEDIN_USER"));
        assertEquals("E001", first("SELECT EMP_ID FROM NEW_LOGGEDIN_USER"));
        assertEquals("Y", first("SELECT ANDROID_ENABLE_CASE FROM APP_MENU"));
        assertTrue(prefs().getBoolean("IsLogged", false));
        assertEquals("SPECT", prefs().getString("companyname", ""));
    }

    /** The launcher's tap with the permissions Splash asks for denied: the app still goes on to Login. */
    @Test
    public void startWithThePermissionsDeniedGoesOnToLogin() {
        // A launcher-style Intent starts Splash the way a tap on the home screen would.
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app(), Splash.class.getName());
        Splash splash = Robolectric.buildActivity(Splash.class, tap).setup().get();
        // The denial answers the request Splash made during setup, so the request code and
        // permission list match what it asked for.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The array has one slot per requested permission, and every slot is set to denied.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Passing here means Login is the next screen started, even with every permission refused.
        next(LoginActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity screen = login("admin@spect", "wrong");
        // A wrong password is decided by the server, so the message comes back later; waitFor
        // polls until a toast exists.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid User Name / Password", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        // Nothing new is started, so the user stays on the login screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPasswordWithASpaceLeavesTheIdAsTyped() {
        LoginActivity screen = login("admin@spect", "wrong pass");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid User Name / Password", ShadowToast.getTextOfLatestToast());
        // After a failed login with a space in the password, the id field still holds exactly what
        // was typed.
        assertEquals("admin@spect", ((EditText) screen.findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void idWithoutCompanyIsRefused() {
        LoginActivity screen = login("admin", "admin123");
        // The id format is checked before anything is sent, so idling the main looper is enough
        // for the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the correct user id format ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        assertEquals("", prefs().getString("usernameWithCompany", "")); // nothing sent to the server
    }

    @Test
    public void anEmptyIdOrPasswordIsAskedFor() {
        // Each call builds a new login screen. An empty id and an empty password each get their
        // own message.
        login("", "admin123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the username", ShadowToast.getTextOfLatestToast());
        login("admin@spect", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithoutNetworkAsksToConnect() {
        // With no active network info, the app sees no connection.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoginActivity screen = login("admin@spect", "admin123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Connect internet and try", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void masterSyncFillsTheTablesAndEndsOnHome() {
        Intent home = loginAndSync();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(prefs().getBoolean("IsSyn", false));
        assertEquals("TEST", first("SELECT COMPANY_NAME FROM TGSM_COMPANY"));
        assertNotNull(first("SELECT COMPANYDATE FROM SystemInfo"));
        // Each listed table must hold at least one row after the sync. The table name is the
        // assertion message, so a failure names the empty table.
        for (String table : new String[]{"TGGL_CHART_ACC", "TGSFA_CASE_TYPES", "TGMA_CUSTOMIZE_TAX",
                "TGMA_STATE_DETAILS", "TGMA_SHIP_VIA", "TGMA_TERMS_DETAILS", "TGSM_FOB", "TGMA_ITEM_MAST",
                "TGIN_DELIVERY_MAST", "TGIN_CUST_PANTRY", "TGMA_CUST_MAST", "TGSFA_CASE", "TGMA_CUST_ADD", "TGMA_CUST_ADD_MAP"})
            assertNotEquals(table, "0", first("SELECT COUNT(*) FROM " + table));
        // Home built with the sync's own Intent shows the last-sync line.
        assertTrue(screenText(Robolectric.buildActivity(HomeActivity.class, home).setup().get()).contains("Last Synced On"));
    }

    @Test
    public void masterSyncKeepsEachBarcodeOfAnItem() {
        // Copies the first barcode row and changes its serial and code, so item I100 has two
        // barcodes on the server before the sync.
        JsonObject second = server.table("TGIN_ITEM_BARCODE").get(0).getAsJsonObject().deepCopy();
        second.addProperty("SR_NO", "4");
        second.addProperty("BAR_CODE", "012345678912");
        server.table("TGIN_ITEM_BARCODE").add(second);
        loginAndSync();
        // The inner ORDER BY fixes the order before group_concat joins the codes, so both codes
        // appear in sorted order whatever order the rows were stored in.
        assertEquals("012345678905,012345678912", first("SELECT group_concat(BAR_CODE) FROM (SELECT BAR_CODE FROM TGIN_ITEM_BARCODE WHERE ITEM_NO='I100' ORDER BY BAR_CODE)"));
    }

    @Test
    public void masterSyncWithTheCaseModuleOffEndsOnHome() {
        // The case module is switched off in the first menu row, and the sync must still reach
        // Home and set IsSyn.
        server.table("APP_MENU").get(0).getAsJsonObject().addProperty("ANDROID_ENABLE_CASE", "N");
        assertEquals(HomeActivity.class.getName(), loginAndSync().getComponent().getClassName());
        assertTrue(prefs().getBoolean("IsSyn", false));
    }

    @Test
    public void syncServiceTimerPullsNewCases() {
        loginAndSync();
        // A copy of the first case with new reference numbers is a row the phone does not have
        // yet.
        JsonObject added = server.table("TGSFA_CASE").get(0).getAsJsonObject().deepCopy();
        added.addProperty("REF_NO", "1099");
        added.addProperty("CASE_REF_NO", "1099");
        added.addProperty("SUBJECT", "New from the office");
        server.table("TGSFA_CASE").add(added);
        // The flag is set before the service is created, matching the state the app is in on Home.
        JalnevoConstants.syncDataOnHomeScreen = true;
        Robolectric.buildService(SyncService.class).create();
        // Moving the main looper's clock forward by one sync period lets the service's timer fire.
        // The download then finishes later, so the database is polled with waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppSettings.SyncTimmings));
        assertEquals("New from the office", waitFor(() -> first("SELECT SUBJECT FROM TGSFA_CASE WHERE CASE_REF_NO='1099'")));
    }

    @Test
    public void syncServiceTimerWaitsForTheNetwork() {
        loginAndSync();
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        JalnevoConstants.syncDataOnHomeScreen = true;
        // The toast count is taken before the service starts, so only toasts from the timer run
        // could change it.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildService(SyncService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppSettings.SyncTimmings));
        assertEquals(toasts, ShadowToast.shownToastCount()); // no "Case Sync Started.."
    }

    @Test
    public void syncServiceTimerUploadsChangedCases() {
        loginAndSync();
        // a case edited on the phone, as the case screens mark it
        new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase().execSQL("UPDATE TGSFA_CASE SET SUBJECT='Leak fixed', CHANGE_FLAG='UP' WHERE CASE_REF_NO='1001'");
        JalnevoConstants.syncDataOnHomeScreen = true;
        Robolectric.buildService(SyncService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppSettings.SyncTimmings));
        // The upload counts as done once the server's copy of the first case has the new subject.
        waitFor(() -> "Leak fixed".equals(server.table("TGSFA_CASE").get(0).getAsJsonObject().get("SUBJECT").getAsString()));
    }

    @Test
    public void settingsShowLastSyncAndRunAManualSync() {
        loginAndSync();
        SettingActivity screen = settings();
        // Settings shows the same time the sync saved under isPhoneSyntime.
        assertTrue(screenText(screen).contains("Master Last Sync Date & Time : " + prefs().getString("isPhoneSyntime", "")));
        screen.findViewById(R.id.manullaySynBtn).performClick();
        SyncActivity1 sync = next(SyncActivity1.class);
        // The extra tells the sync screen which screen started it.
        assertEquals("SettingActivity", sync.getIntent().getStringExtra("SyncActivity"));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("TEST", first("SELECT COMPANY_NAME FROM TGSM_COMPANY"));
    }

    @Test
    public void settingsReminderSetsTheAlertDate() {
        // No login is needed; the reminder button works on the settings screen alone.
        SettingActivity screen = settings();
        screen.findViewById(R.id.remaindMeBtn).performClick();
        assertEquals("ON", ((Button) screen.findViewById(R.id.remaindMeBtn)).getText().toString());
        assertTrue(prefs().getBoolean("isManual", false));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 14);
        // The expected alert date is today plus fourteen days in MM/dd/yyyy, matched against
        // kAlertDate. For example, a run on the 3rd of a month expects the 17th.
        assertEquals(new java.text.SimpleDateFormat("MM/dd/yyyy").format(day.getTime()), prefs().getString("kAlertDate", ""));
    }

    @Test
    public void aReminderDueTodayShowsOnHome() {
        Intent home = loginAndSync();
        ((android.widget.SeekBar) settings().findViewById(R.id.settingSeekBar)).setProgress(1);
        // Home is built after the seek bar change, with the sync's Intent, and it then shows the
        // reminder dialog.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("Sync reminder!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void settingsDownloadItemImages() {
        loginAndSync();
        SettingActivity screen = settings();
        screen.findViewById(R.id.imageSynBtn).performClick();
        // Confirms the download question the image button asks.
        tapYes();
        // local_img_url is set once the image is saved, and a non-empty file shows its bytes were
        // written.
        String path = waitFor(() -> first("SELECT local_img_url FROM TGMA_ITEM_MAST WHERE ITEM_NO='I100'"));
        assertTrue(new java.io.File(path).length() > 0);
        // The image sync time is polled as well, so the run has recorded its finish before the
        // test ends.
        waitFor(() -> prefs().getString("isPhoneImgSyntime_CM", null));
    }

    @Test
    public void settingsDownloadEachImageOfAnItemToItsOwnFile() {
        // A second image URL on item I100 gives the sync two images to fetch for the same item.
        server.table("TGMA_ITEM_MAST").get(0).getAsJsonObject().addProperty("ITEM_IMAGE1", "http://services.company.example:8080/JalnevoRestWebService/images/logo.png");
        loginAndSync();
        settings().findViewById(R.id.imageSynBtn).performClick();
        tapYes();
        // Polls until local_img_url1 holds a .jpg path, which marks the second download as done.
        String second = waitFor(() -> first("SELECT local_img_url1 FROM TGMA_ITEM_MAST WHERE ITEM_NO='I100' AND local_img_url1 LIKE '%.jpg'"));
        String firstImage = first("SELECT local_img_url FROM TGMA_ITEM_MAST WHERE ITEM_NO='I100'");
        // Different paths and different file sizes show that the two images went to separate files
        // instead of one overwriting the other.
        assertNotEquals(firstImage, second);
        assertNotEquals(new java.io.File(firstImage).length(), new java.io.File(second).length());
    }

    @Test
    public void settingsLogoutOpensLogin() {
        loginAndSync();
        settings().findViewById(R.id.logoutBtn).performClick();
        tapYes();
        next(LoginActivity.class);
        assertFalse(prefs().getBoolean("IsLogged", true));
        login("admin@spect", "admin123"); // synced before: back to Home without a new sync
        next(HomeActivity.class);
    }

    /** Sends the app to the background, lets the given time pass (the app keeps only the time of day) and brings it back. */
    static void awayFor(ActivityController<HomeActivity> home, long millis) {
        // Pause then stop is how the app goes to the background and records backgroundTime. One
        // second of idling lets that write happen before it is checked.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("", JalnevoConstants.backgroundTime);
        // left is now minus the given time. For example, at 10:30:00 with five minutes it is
        // 10:25:00.
        java.util.Calendar left = java.util.Calendar.getInstance();
        left.add(java.util.Calendar.MILLISECOND, (int) -millis);
        // Only the time of day is stored, so an absence that crosses midnight cannot be expressed;
        // Assume skips the test in that case instead of failing it.
        Assume.assumeTrue(left.get(java.util.Calendar.DATE) == java.util.Calendar.getInstance().get(java.util.Calendar.DATE));
        // Replaces the recorded time with the earlier time of day, as if the app had been in the
        // background for millis.
        JalnevoConstants.backgroundTime = new java.text.SimpleDateFormat("HH:mm:ss").format(left.getTime());
        // Restart and resume bring the app back to the foreground, where the elapsed time is
        // compared with the log-off limit.
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backFromTheBackgroundAfterTheLogOffTimeOpensLogin() {
        Intent intent = loginAndSync();
        // Installing this initializer sets up the process lifecycle owner, so app-wide foreground
        // and background events are delivered in the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // One minute short of the limit: nothing started may be Login.
        awayFor(home, AppSettings.autoLogOffTimings - 60000);
        // A started Intent may have no component, so String.valueOf keeps a null class name from
        // throwing.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; )
            assertNotEquals(LoginActivity.class.getName(), String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()));
        // One minute past the limit: Login is expected among the started Intents.
        awayFor(home, AppSettings.autoLogOffTimings + 60000);
        waitFor(() -> {
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // loginCheck is 1 after the automatic log-off.
        assertEquals(1, JalnevoConstants.loginCheck);
    }
}
