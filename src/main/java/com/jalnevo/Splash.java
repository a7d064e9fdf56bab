/*
 * Shows the launch screen, starts the background sync service, asks for any missing runtime
 * permissions, and after a two-second pause picks the next screen from stored preferences and the
 * local database. MoveAppFlow is reached in one of two ways: directly when every permission is
 * already granted, or from the permission callback once the user answers. The next screen is login
 * unless SystemInfo holds a company date and the user is logged in. In that case the sync screen
 * comes first unless a sync is already recorded.
 */
package com.jalnevo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.MyPersonalApp;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.Define;

import java.util.ArrayList;
import java.util.List;

public class Splash extends Activity implements Define {
    String mVersionnumber;
    TextView mVersion_number;
    int PERMISSION_ALL = 1;
    /**
     * Every permission is checked at start, and any not yet granted are requested together in one
     * dialog.
     */
    String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };
    /**
     * Request code that ties the request made in checkPermissions to its answer in
     * onRequestPermissionsResult.
     */
    private static final int MULTIPLE_PERMISSIONS = 10;
    MyApp myApp;
    SQLiteDatabase database;
    SharedPreferences preferenceShare;
    /**
     * Read from preferences on the worker thread in MoveAppFlow; isSyn decides both the target
     * screen and whether the sync markers are written.
     */
    private boolean isSyn, isLogged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(Splash.this);
        MyPersonalApp myPersonalApp = new MyPersonalApp();
        myPersonalApp.onCreate();
        // With the flag at 1 the screen only clears the stored login state; no layout is set and
        // no later screen is started from here.
        if(JalnevoConstants.loginCheck == 1) {
            preferenceShare.edit().putBoolean("IsLogged", false).commit();
        } else {

            // The sync service is started before any permission check, so it runs even while the
            // permission dialog is open.
            Intent mServiceIntent = new Intent(getApplicationContext(), SyncService.class);
            startService(mServiceIntent);

            setContentView(R.layout.activity_splash);

            mVersion_number = findViewById(R.id.version_number);
            try {
                // If the package lookup fails the name stays null and the label ends in "null".
                mVersionnumber = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            mVersion_number.setText("Acmeware - Version " + mVersionnumber);

            myApp = (MyApp) getApplicationContext();
            // When something is missing, checkPermissions has already sent the request and returns
            // false, so the flow continues in onRequestPermissionsResult instead.
            if (checkPermissions(this)) {
                MoveAppFlow();
            }
        }
    }

    /**
     * For example, if only CAMERA and BLUETOOTH_ADMIN are missing, just those two are requested.
     * Returns true only when nothing had to be requested.
     */
    private boolean checkPermissions(Context context) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            result = ActivityCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // The app moves on once the user has answered, whichever permissions were granted.
                if (grantResults.length > 0) {
                    MoveAppFlow();
                }
            }
        }
    }

    /**
     * The work runs off the main thread: it waits two seconds, opens the database, reads
     * SystemInfo and starts the chosen activity before finishing the splash.
     */
    private void MoveAppFlow() {
        new Thread() {
            public void run() {
                super.run();
                try {
                    // Navigation sits in finally, so an interrupted sleep still moves on.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Class classToStart;
                    Intent intent;
                    String companydate = "";
                    // Both flags default to false, which steers a fresh install to the login
                    // screen.
                    isSyn = preferenceShare.getBoolean("IsSyn", false);
                    isLogged = preferenceShare.getBoolean("IsLogged", false);
                    DataBaseHelper dbOpenHelper = new DataBaseHelper(Splash.this, Constants.DB_NAME);
                    database = dbOpenHelper.openDataBase();

                    // Each row overwrites companydate, so the last row's COMPANYDATE wins; with no
                    // rows it stays empty.
                    Cursor cursor = database.rawQuery("Select * From SystemInfo", null);
                    cursor.moveToFirst();
                    if (cursor.isAfterLast() == false) {
                        do {
                            System.out.println();
                            companydate = cursor.getString(cursor.getColumnIndex("COMPANYDATE"));
                        } while (cursor.moveToNext());
                    }
                    // Example: a stored date, IsLogged true and IsSyn false lead to SyncActivity1;
                    // with IsSyn true the result is HomeActivity; an empty date or IsLogged false
                    // leads to LoginActivity.
                    if (companydate.length() > 0 && isLogged) {
                        if (!isSyn) {
                            classToStart = SyncActivity1.class;
                        } else {
                            classToStart = HomeActivity.class;
                            Log.e("Splash screen check", "---- " + classToStart);
                        }
                    } else {
                        classToStart = LoginActivity.class;
                    }
                    // Cursor and database are closed before leaving, whichever screen was chosen.
                    cursor.close();
                    database.close();
                    intent = new Intent(Splash.this, classToStart);
                    // Whenever IsSyn is false, including on the login route, both the SyncActivity
                    // preference and the intent extra are set, each to a different value.
                    if (!isSyn) {
                        preferenceShare.edit().putString("SyncActivity", "SplashActivity").commit();
                        intent.putExtra("SyncActivity", "LoginActivity");
                    }
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it.
                    finish();
                }
            }
        }.start();
    }
}
