/*
 * Drives the settings screen: it shows the last master and image sync times, lets the user set a
 * reminder interval in days with a seek bar and an ON/OFF toggle, starts a manual master sync,
 * logs out, and downloads product images for offline use. Settings are read from and written to
 * the default SharedPreferences, and any change to the days or the toggle recomputes the alert
 * date stored under "kAlertDate". The image download runs on an AsyncTask: callImageServuice reads
 * rows that name images from four tables into imageArr, saveImage fetches each image into external
 * storage and writes the saved paths back to the row's table, and aferDownloadingImages records
 * the date and closes the screen. The SQLite handle opened in onCreate is shared with that worker
 * thread, so the lifecycle methods leave it open while the task runs and reopen it on resume.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.RightListViewModal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.lcsky.SVProgressHUD;

public class SettingActivity extends AppCompatActivity  implements SeekBar.OnSeekBarChangeListener{

    TextView lastTimeTv,lastImgTimeTv,numbOfDays;


    /**
     * Name of the SQLite file. It is passed to DataBaseHelper in onCreate, in onResume and in
     * callImageServuice, so every handle this screen opens points at the same database.
     */
    private static final  String DB_NAME = "SpectrumMockUp.sqlite";
    Button backBtn,manuallySyncedBtn,remainBtn,imageSynBtn,logoutBtn;
    SharedPreferences preferenceShare;
    MyApp myApp;
    LogoutInterface logoutIn;
    /**
     * isManualyBtn mirrors the "isManual" preference. True shows the reminder button as "ON" with
     * the seek bar locked, and false shows "OFF" with the seek bar usable.
     */
    Boolean isFirstImgSyn,isManualyBtn = false;
    /**
     * Holds the most recent download task. onPause and onDestroy check its status so they don't
     * close the database under a running download.
     */
    callWebservicebg callWebservicebgObj;
    Context context;
    DataBaseHelper dbOpenHelper;
    /**
     * Shared by the UI thread and the download worker. It is closed and reopened by the lifecycle
     * methods, so code that uses it first checks isOpen.
     */
    private SQLiteDatabase database;

    SeekBar seekBar;

    /**
     * Cleared and filled by callImageServuice, so each run holds only the rows of its own scans.
     */
    ArrayList<RightListViewModal> imageArr = new ArrayList<RightListViewModal>();


    Button manualyBtn;

    /**
     * Set only by the manual-sync click. The back button checks it to decide whether to call
     * logoutFinish and raise the "IsSyncedNow" flag.
     */
    Boolean isSynced = false;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        isFirstImgSyn = preferenceShare.getBoolean("isFirstImgSyn",false);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);
        myApp = (MyApp)getApplicationContext();
        logoutIn = new HomeActivity();
        lastTimeTv = (TextView)findViewById(R.id.syncedTimeTv);
        lastImgTimeTv =(TextView)findViewById(R.id.syncedImgTimeTv);
        // Read with an empty default, so before any master sync the label shows only the text from
        // JalnevoConstants.myDateTime1.
        String phnSyncTime = preferenceShare.getString("isPhoneSyntime","");
        String TIM = JalnevoConstants.myDateTime1(this);
        lastTimeTv.setText("Master Last Sync Date & Time : "+phnSyncTime+" "+TIM);

        // aferDownloadingImages writes this key as dd/MM/yyyy, so the label shows either that date
        // or "Not Synced".
        String phnImgSyncTime = preferenceShare.getString("isPhoneImgSyntime_CM","Not Synced");
        lastImgTimeTv.setText("Images Last Sync Time : "+phnImgSyncTime);
        manuallySyncedBtn = (Button)findViewById(R.id.manullaySynBtn);
        manuallySyncedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before SyncActivity1 starts.
                JalnevoConstants.loadedInitiallyFlag = true;

                Intent newScrn = new Intent(SettingActivity.this, SyncActivity1.class);
                isSynced = true;
                // The caller's name is passed both in preferences and in the intent extras, so
                // SyncActivity1 can read it either way.
                preferenceShare.edit().putString("SyncActivity", "SettingActivity").commit();
                Bundle bundle = new Bundle();
                bundle.putString("SyncActivity", "SettingActivity");
                newScrn.putExtras(bundle);
                // Calling finish before startActivity still starts the new screen. The finish
                // takes effect only after this click handler returns.
                finish();
                startActivity(newScrn);

            }
        });

        backBtn = (Button)findViewById(R.id.backBtn);

        seekBar = (SeekBar)findViewById(R.id.settingSeekBar);
        seekBar.setOnSeekBarChangeListener(this);
        remainBtn = (Button)findViewById(R.id.remaindMeBtn);
        imageSynBtn=(Button)findViewById(R.id.imageSynBtn);
        numbOfDays =(TextView)findViewById(R.id.numOfDaysTv);

        logoutBtn = (Button)findViewById(R.id.logoutBtn);

        // Restores the reminder toggle saved by remainderAction, so the button label and seek bar
        // lock match the stored state.
        isManualyBtn = preferenceShare.getBoolean("isManual",false);
        String numbOfDaysStr = preferenceShare.getString("isDays", "15");

        // Only the exact value "1" takes the singular label. For example "1" gives "1 Day" and
        // "15" gives "15 Days".
        if(numbOfDaysStr.equals("1")){
            numbOfDays.setText(numbOfDaysStr+" Day");
        }else{
            numbOfDays.setText(numbOfDaysStr+" Days");
        }

        // "isDays" is written only through Integer.toString in onProgressChanged, or falls back to
        // "15", so it parses as an int. Setting the progress can fire onProgressChanged, which
        // writes "isDays" and "kAlertDate" again.
        int numbofdays = Integer.parseInt(numbOfDaysStr);
        seekBar.setProgress(numbofdays);
        // Locking the seek bar while the reminder is ON keeps the days fixed, and alpha 0.5 shows
        // it as disabled.
        if(isManualyBtn){
            remainBtn.setText("ON");
            seekBar.setEnabled(false);
            seekBar.setAlpha(0.5f);
        }else{
            remainBtn.setText("OFF");
            seekBar.setEnabled(true);
            seekBar.setAlpha(1.0f);
        }

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertViewLogout();

            }
        });
        // finish is called first, and the isSynced branch still runs in the same click because
        // finish doesn't end the handler.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if(isSynced){
                    logoutIn.logoutFinish();
                    preferenceShare.edit().putBoolean("IsSyncedNow",true).commit();
                }
            }
        });

        remainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remainderAction();
            }
        });
        imageSynBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertViewImgDwd();
            }
        });
        // Opened in onCreate so that onPause, onDestroy and onResume always have a handle to test
        // or close.
        dbOpenHelper = new DataBaseHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

    }
    /**
     * The database is closed on pause unless a download is still running. onResume and
     * callImageServuice reopen it when needed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (callWebservicebgObj == null || callWebservicebgObj.getStatus() == AsyncTask.Status.FINISHED)
            database.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isOpen check skips closing a handle that onPause already closed. The task check
        // keeps the handle open while a download still uses it.
        if (database.isOpen() && (callWebservicebgObj == null || callWebservicebgObj.getStatus() == AsyncTask.Status.FINISHED))
            database.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause closed the database, a new helper and handle are created. On the first
        // resume after onCreate the handle is already open and nothing happens.
        if (!(database.isOpen())) {
            dbOpenHelper = new DataBaseHelper(this, DB_NAME);
            database = dbOpenHelper.openDataBase();
        }

    }

    /**
     * Asks for confirmation before logging out. "No" only dismisses the dialog.
     */
    private  void alertViewLogout(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Warning!");
        alert.setMessage("Do you want to logout ?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                logout();
            }
        });

        alert.setNegativeButton("No", null);
        alert.show();
    }
    /**
     * Clears the logged-in flag and starts LoginActivity, then calls logoutFinish and closes this
     * screen.
     */
    private void logout(){
        preferenceShare.edit().putBoolean("IsLogged",false).commit();
        Intent newScrn = new Intent(SettingActivity.this,LoginActivity.class);
        startActivity(newScrn);
        logoutIn.logoutFinish();
        finish();
    }
    /**
     * Confirms before the long image download. Only "OK" goes on to the connectivity check in
     * getImageDownloadUrl.
     */
    private void alertViewImgDwd() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Warning!");
        alert.setMessage("Are you sure to download the images. It will take several mintues");
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                getImageDownloadUrl();
            }
        });
        alert.setNegativeButton("Cancel", null);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }


    /**
     * getActiveNetworkInfo returns null when no network is active. In that case a retry dialog is
     * shown instead of starting the download. The dialog is posted with runOnUiThread.
     */
    private void getImageDownloadUrl() {

        // Only checks whether any network is active. It doesn't check whether the image host can
        // be reached.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // Check that the network is available before attempting to connect
        if (info == null) {
            // If not,
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Show an alert dialog asking the user if they want to try again
                    new AlertDialog.Builder(SettingActivity.this)
                            .setTitle("Failed!")
                            .setMessage("Please make sure internet is enabled. Do you wish to try again?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Retry the connection
                                    dialog.dismiss();
                                    // Retrying re-runs the whole check, so the dialog comes back
                                    // for as long as no network is active.
                                    getImageDownloadUrl();
                                }
                            })
                            .setNegativeButton("No", null)
                            .setCancelable(false)
                            .create().show();
                }
            });
        } else {
            // If connected, then call the WebService
            callWebservicebgObj = new callWebservicebg();
            // A new task is created on each attempt because an AsyncTask instance can be executed
            // only once. Keeping it in the field lets the lifecycle checks follow the latest run.
            callWebservicebgObj.execute();
        }
    }

    /**
     * Runs on the AsyncTask worker thread from doInBackground, and runs again from saveImage after
     * a connect timeout. It scans four tables for rows with image names, tags each row with its
     * source, hands the list to saveImage, then shows a result toast and closes the screen.
     */
    private void callImageServuice() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress overlay is a UI change, so it is posted to the main thread from
                // this worker thread.
                SVProgressHUD.showInView(SettingActivity.this, "Downloading images!", true);

            }
        });

        // Reopens the database when it was closed before the task started, for example by a pause
        // that happened while no task was running.
        if (!(database.isOpen())) {
            dbOpenHelper = new DataBaseHelper(SettingActivity.this, DB_NAME);
            database = dbOpenHelper.openDataBase();
        }
        imageArr.clear();

        Cursor itemCursor = database.rawQuery("Select ITEM_NO ,ITEM_IMAGE, ITEM_IMAGE1,ITEM_IMAGE2,ITEM_IMAGE3 , local_img_url, local_img_url1, local_img_url2, local_img_url3 from TGMA_ITEM_MAST where ITEM_IMAGE != \" \" or  ITEM_IMAGE1 != \" \"  or  ITEM_IMAGE2 != \" \"  or ITEM_IMAGE3 != \" \" ", null);

        // moveToFirst followed by isAfterLast detects an empty result, so the do/while body never
        // reads from a cursor with no rows.
        itemCursor.moveToFirst();
        if (!itemCursor.isAfterLast()) {
            do {

                int  NO_item      =     itemCursor.getColumnIndex("ITEM_NO");
                int  img_item     =     itemCursor.getColumnIndex("ITEM_IMAGE");
                int  img1_item      =     itemCursor.getColumnIndex("ITEM_IMAGE1");
                int  img2_item      =     itemCursor.getColumnIndex("ITEM_IMAGE2");
                int  img3_item     =     itemCursor.getColumnIndex("ITEM_IMAGE3");
                int  local_img_url      =     itemCursor.getColumnIndex("local_img_url");
                int  local_img_url1      =     itemCursor.getColumnIndex("local_img_url1");
                int  local_img_url2      =     itemCursor.getColumnIndex("local_img_url2");
                int  local_img_url3     =     itemCursor.getColumnIndex("local_img_url3");

                String NO               = itemCursor.getString(NO_item);
                String img              = itemCursor.getString(img_item);
                String img1             = itemCursor.getString(img1_item);
                String img2             = itemCursor.getString(img2_item);
                String img3             = itemCursor.getString(img3_item);
                String localUrl         = itemCursor.getString(local_img_url) ;
                String localUrl1       = itemCursor.getString(local_img_url1) ;
                String localUrl2        = itemCursor.getString(local_img_url2) ;
                String localUrl3        = itemCursor.getString(local_img_url3) ;
                // A row is kept when ITEM_IMAGE, ITEM_IMAGE1 or ITEM_IMAGE2 is longer than two
                // characters. For example "a.jpg" qualifies and "ab" does not. A row whose only
                // name is in ITEM_IMAGE3 is not kept here, but for kept rows saveImage still
                // downloads ITEM_IMAGE3. The query only compares each column with a single space,
                // so this length check decides which rows are kept.
                if(img.length() > 2 || img1.length()> 2 ||img2.length() > 2) {

                    RightListViewModal rightLvm = new RightListViewModal();

                    rightLvm.setITEM_NO(NO);
                    rightLvm.setITEM_IMAGE(img);
                    rightLvm.setITEM_IMAGE1(img1);
                    rightLvm.setITEM_IMAGE2(img2);
                    rightLvm.setITEM_IMAGE3(img3);
                    rightLvm.setLocal_img_url(localUrl);
                    rightLvm.setLocal_img_url1(localUrl1);
                    rightLvm.setLocal_img_url2(localUrl2);
                    rightLvm.setLocal_img_url3(localUrl3);
                    // Tag "I" marks TGMA_ITEM_MAST. saveImage uses the tag in its map key and to
                    // pick the table and key column for the update.
                    rightLvm.setGroupBy("I");
                    imageArr.add(rightLvm);




                }
            }

            while (itemCursor.moveToNext());

        }
        itemCursor.close();
// Group Master Table.............
        Cursor groupCursor = database.rawQuery("Select ITEM_NO ,ITEM_IMAGE, ITEM_IMAGE1,ITEM_IMAGE2,ITEM_IMAGE3 , local_img_url, local_img_url1, local_img_url2, local_img_url3 from TGMA_ITEM_GET_GROUP where ITEM_IMAGE != \" \" or  ITEM_IMAGE1 != \" \"  or  ITEM_IMAGE2 != \" \"  or ITEM_IMAGE3 != \" \" ", null);

        groupCursor.moveToFirst();
        if (!groupCursor.isAfterLast()) {
            do {

                int  NO_group     =     groupCursor.getColumnIndex("ITEM_NO");
                int  img_group    =     groupCursor.getColumnIndex("ITEM_IMAGE");
                int  img1_group   =     groupCursor.getColumnIndex("ITEM_IMAGE1");
                int  img2_group   =     groupCursor.getColumnIndex("ITEM_IMAGE2");
                int  img3_group   =     groupCursor.getColumnIndex("ITEM_IMAGE3");
                int  local_img_url      =     groupCursor.getColumnIndex("local_img_url");
                int  local_img_url1      =     groupCursor.getColumnIndex("local_img_url1");
                int  local_img_url2      =     groupCursor.getColumnIndex("local_img_url2");
                int  local_img_url3      =     groupCursor.getColumnIndex("local_img_url3");

                String NO               = groupCursor.getString(NO_group);
                String img              = groupCursor.getString(img_group);
                String img1             = groupCursor.getString(img1_group);
                String img2             = groupCursor.getString(img2_group);
                String img3             = groupCursor.getString(img3_group);
                String localUrl         = groupCursor.getString(local_img_url) ;
                String localUrl1       = groupCursor.getString(local_img_url1) ;
                String localUrl2        = groupCursor.getString(local_img_url2) ;
                String localUrl3        = groupCursor.getString(local_img_url3) ;

                if(img.length() > 2|| img1.length()> 2 ||img2.length() > 2)
                {


                    RightListViewModal rightLvm = new RightListViewModal();

                    rightLvm.setITEM_NO(NO);
                    rightLvm.setITEM_IMAGE(img);
                    rightLvm.setITEM_IMAGE1(img1);
                    rightLvm.setITEM_IMAGE2(img2);
                    rightLvm.setITEM_IMAGE3(img3);
                    rightLvm.setLocal_img_url(localUrl);
                    rightLvm.setLocal_img_url1(localUrl1);
                    rightLvm.setLocal_img_url2(localUrl2);
                    rightLvm.setLocal_img_url3(localUrl3);
                    // Tag "G" sends the later update to TGMA_ITEM_GET_GROUP, matched on ITEM_NO.
                    rightLvm.setGroupBy("G");



                    imageArr.add(rightLvm);


                }
            }


            while (groupCursor.moveToNext());

        }
        groupCursor.close();

        Cursor accessoriesCursor = database.rawQuery("Select SPARE_ITEM_NO ,ITEM_IMAGE, ITEM_IMAGE1,ITEM_IMAGE2,ITEM_IMAGE3 , local_img_url, local_img_url1, local_img_url2, local_img_url3 from TGMA_ITEM_ACCESSORIES where ITEM_IMAGE != \" \" or  ITEM_IMAGE1 != \" \"  or  ITEM_IMAGE2 != \" \"  or ITEM_IMAGE3 != \" \" ", null);

        accessoriesCursor.moveToFirst();
        if (!accessoriesCursor.isAfterLast()) {
            do {

                // This table keys rows by SPARE_ITEM_NO. Its value is stored through setITEM_NO,
                // and tag "A" tells saveImage to match SPARE_ITEM_NO when updating.
                int  NO_accessories     = accessoriesCursor.getColumnIndex("SPARE_ITEM_NO");
                int  img_accessories    =     accessoriesCursor.getColumnIndex("ITEM_IMAGE");
                int  img1_accessories   =     accessoriesCursor.getColumnIndex("ITEM_IMAGE1");
                int  img2_accessories   =     accessoriesCursor.getColumnIndex("ITEM_IMAGE2");
                int  img3_accessories   =     accessoriesCursor.getColumnIndex("ITEM_IMAGE3");
                int  local_img_url      =     accessoriesCursor.getColumnIndex("local_img_url");
                int  local_img_url1      =     accessoriesCursor.getColumnIndex("local_img_url1");
                int  local_img_url2      =     accessoriesCursor.getColumnIndex("local_img_url2");
                int  local_img_url3      =     accessoriesCursor.getColumnIndex("local_img_url3");

                String NO               = accessoriesCursor.getString(NO_accessories);
                String img              = accessoriesCursor.getString(img_accessories);
                String img1             = accessoriesCursor.getString(img1_accessories);
                String img2             = accessoriesCursor.getString(img2_accessories);
                String img3             = accessoriesCursor.getString(img3_accessories);
                String localUrl         = accessoriesCursor.getString(local_img_url) ;
                String localUrl1       = accessoriesCursor.getString(local_img_url1) ;
                String localUrl2        = accessoriesCursor.getString(local_img_url2) ;
                String localUrl3        = accessoriesCursor.getString(local_img_url3) ;

                if(img.length() > 2|| img1.length()> 2 ||img2.length() > 2)
                {


                    RightListViewModal rightLvm = new RightListViewModal();

                    rightLvm.setITEM_NO(NO);
                    rightLvm.setITEM_IMAGE(img);
                    rightLvm.setITEM_IMAGE1(img1);
                    rightLvm.setITEM_IMAGE2(img2);
                    rightLvm.setITEM_IMAGE3(img3);
                    rightLvm.setLocal_img_url(localUrl);
                    rightLvm.setLocal_img_url1(localUrl1);
                    rightLvm.setLocal_img_url2(localUrl2);
                    rightLvm.setLocal_img_url3(localUrl3);
                    rightLvm.setGroupBy("A");

                    imageArr.add(rightLvm);


                }
            }


            while (accessoriesCursor.moveToNext());

        }
        accessoriesCursor.close();

        Cursor groupDetailCursor = database.rawQuery("Select MEM_ITEM_NO ,ITEM_IMAGE, ITEM_IMAGE1,ITEM_IMAGE2,ITEM_IMAGE3 , local_img_url, local_img_url1, local_img_url2, local_img_url3 from TGMA_ITEM_GET_GROUP_DETAILS where ITEM_IMAGE != \" \" or  ITEM_IMAGE1 != \" \"  or  ITEM_IMAGE2 != \" \"  or ITEM_IMAGE3 != \" \" ", null);

        groupDetailCursor.moveToFirst();
        if (!groupDetailCursor.isAfterLast()) {
            do {

                // This table keys rows by MEM_ITEM_NO. Tag "GD" makes saveImage update
                // TGMA_ITEM_GET_GROUP_DETAILS where MEM_ITEM_NO matches.
                int  NO_groupDetails     = groupDetailCursor.getColumnIndex("MEM_ITEM_NO");
                int  img_groupDetails    =     groupDetailCursor.getColumnIndex("ITEM_IMAGE");
                int  img1_groupDetails   =     groupDetailCursor.getColumnIndex("ITEM_IMAGE1");
                int  img2_groupDetails   =     groupDetailCursor.getColumnIndex("ITEM_IMAGE2");
                int  img3_groupDetails   =     groupDetailCursor.getColumnIndex("ITEM_IMAGE3");
                int  local_img_url      =     groupDetailCursor.getColumnIndex("local_img_url");
                int  local_img_url1      =     groupDetailCursor.getColumnIndex("local_img_url1");
                int  local_img_url2      =     groupDetailCursor.getColumnIndex("local_img_url2");
                int  local_img_url3      =     groupDetailCursor.getColumnIndex("local_img_url3");

                String NO               = groupDetailCursor.getString(NO_groupDetails);
                String img              = groupDetailCursor.getString(img_groupDetails);
                String img1             = groupDetailCursor.getString(img1_groupDetails);
                String img2             = groupDetailCursor.getString(img2_groupDetails);
                String img3             = groupDetailCursor.getString(img3_groupDetails);
                String localUrl         = groupDetailCursor.getString(local_img_url) ;
                String localUrl1       = groupDetailCursor.getString(local_img_url1) ;
                String localUrl2        = groupDetailCursor.getString(local_img_url2) ;
                String localUrl3        = groupDetailCursor.getString(local_img_url3) ;
                if(img.length() > 2|| img1.length()> 2 ||img2.length() > 2)
                {


                    RightListViewModal rightLvm = new RightListViewModal();

                    rightLvm.setITEM_NO(NO);
                    rightLvm.setITEM_IMAGE(img);
                    rightLvm.setITEM_IMAGE1(img1);
                    rightLvm.setITEM_IMAGE2(img2);
                    rightLvm.setITEM_IMAGE3(img3);
                    rightLvm.setLocal_img_url(localUrl);
                    rightLvm.setLocal_img_url1(localUrl1);
                    rightLvm.setLocal_img_url2(localUrl2);
                    rightLvm.setLocal_img_url3(localUrl3);
                    rightLvm.setGroupBy("GD");

                    imageArr.add(rightLvm);


                }
            }
            while (groupDetailCursor.moveToNext());

        }
        groupDetailCursor.close();

        // With no qualifying rows nothing is downloaded, and "isPhoneImgSyntime_CM" stays as it
        // was. After saveImage returns, this block posts another dismiss and toast as well as the
        // ones from aferDownloadingImages.
        if (imageArr.size() > 0){
            try {
                saveImage();
            } catch (IOException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SVProgressHUD.dismiss(SettingActivity.this);
                    Toast.makeText(SettingActivity.this, "Downloaded the images successFully", 5).show();
                }
            });
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                      Toast.makeText(SettingActivity.this, "All images are downloaded!", 5).show();
                }
            });

        }
        // The screen closes once the run ends, whether or not any image was downloaded.
        finish();
    }

    /**
     * Wraps the image download so that network and database work stay off the main thread. It has
     * no progress or result callbacks, and the UI updates are posted by the methods it calls.
     */
    private class callWebservicebg extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected Void doInBackground(Void... arg0) {

            // The whole scan, download and database update runs here, and the method returns null
            // because the task declares a Void result.
            callImageServuice();
            return null;
        }
    }

    private void afterDownloading() {

    }

    /**
     * The branch reads the old value before flipping it. When the reminder was ON it switches to
     * OFF and unlocks the seek bar, and the reverse when it was OFF. The new state is saved and
     * the alert date is recomputed from the stored days.
     */
    private void remainderAction(){
        if(isManualyBtn){
            remainBtn.setText("OFF");
            seekBar.setEnabled(true);
            seekBar.setAlpha(1.0f);
        }else{
            remainBtn.setText("ON");
            seekBar.setEnabled(false);
            seekBar.setAlpha(0.5f);
        }
        isManualyBtn = !isManualyBtn;
        preferenceShare.edit().putBoolean("isManual",isManualyBtn).commit();
        savedAlertDate();

    }

    /**
     * Alert date = today + (days - 1), formatted MM/dd/yyyy and stored under "kAlertDate". For
     * example, 15 days adds 14, so the alert falls 14 days after today, while 1 day gives today.
     * The fallback here is "1", whereas onCreate falls back to "15".
     */
    private  void savedAlertDate(){
        String numbOfDaysStr = preferenceShare.getString("isDays", "1");
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
//Get todays date and store it in the todays variable as a string
        String todays = dt.format(new Date());
//Use the Date/Time manager and it's getInstance() method to get a Calendar value for this date/time
        Calendar c = Calendar.getInstance();
//Now use the parse() method to attempt to create a Date Object to add to the Calendar object now
//that you have used setTime() to set it to the date/time saved in the todays variable
        try {
            // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
            // calendar starts at midnight before days are added.
            c.setTime(dt.parse(todays));
        } catch (ParseException e) {
            e.printStackTrace();
        }

//Now use the add method to increase the DATE field
//a requested number of days
        int days = Integer.parseInt(numbOfDaysStr);
        c.add(Calendar.DATE, days-1);
// Now create a new output SimpleDateFormat obj, sdf2 and format the next run date
        SimpleDateFormat sdf2= new SimpleDateFormat("MM/dd/yyyy");

//Use the SimpleDateFormat's format() method to convert the date/time object
//you've been adjusting to a desired format in the new scheduledate value
        String newdate = sdf2.format(c.getTime());
        // Stored as MM/dd/yyyy, a different pattern from the dd/MM/yyyy used for the image sync
        // time.
        preferenceShare.edit().putString("kAlertDate",newdate).commit();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 0 is raised to 1, so the stored days are at least 1 and savedAlertDate
        // never adds a negative offset. For example, 1 day adds 0.
        if (progress == 0){
            seekBar.setProgress(1);
            progress = 1;
        }
        if(progress == 1) {
            numbOfDays.setText(progress + " Day");
        }else{
            numbOfDays.setText(progress + " Days");
        }
        // Saved as a string because every reader uses getString and parses it. Each change
        // rewrites "kAlertDate" straight away.
        preferenceShare.edit().putString("isDays",Integer.toString(progress)).commit();
        savedAlertDate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The empty body disables the hardware back key, so this screen is left only through the back
     * button, logout, manual sync or the download's finish.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Runs on the AsyncTask worker thread. The first pass maps each ITEM_NO to its image names
     * longer than two characters, checking all four columns. The second pass downloads them and
     * writes the local paths back to the row's table. Entries sharing both tag and ITEM_NO share
     * one map entry, and the last one put wins.
     */
    public void saveImage() throws IOException {
        // Images are written under <external storage>/Jalnevo/images.
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        ArrayList<String> imagesArr = new ArrayList<String>();
        Map<String,ArrayList<String> > imageDic = new HashMap<String,ArrayList<String>>();

        Log.i("SyncActivity", "Number of images:" + imageArr.size());
        // For each entry, image names longer than two characters are collected in column order
        // (ITEM_IMAGE, ITEM_IMAGE1, ITEM_IMAGE2, ITEM_IMAGE3), so a list index is a position among
        // the qualifying names, not a column number.
        for(int i=0;i<imageArr.size();i++){
            ArrayList<String> images = new ArrayList<String>();
            RightListViewModal obj = imageArr.get(i);
            if(obj.getITEM_IMAGE().length() > 2) {
                imagesArr.add(obj.getITEM_IMAGE());
                images.add(obj.getITEM_IMAGE());
            }


            if(obj.getITEM_IMAGE1().length() > 2) {
                imagesArr.add(obj.getITEM_IMAGE1());
                images.add(obj.getITEM_IMAGE1());
            }
            if(obj.getITEM_IMAGE2().length() > 2) {
                imagesArr.add(obj.getITEM_IMAGE2());
                images.add(obj.getITEM_IMAGE2());
            }
            if(obj.getITEM_IMAGE3().length() > 2) {
                imagesArr.add(obj.getITEM_IMAGE3());
                images.add(obj.getITEM_IMAGE3());
            }
            // The key joins the tag and the item number, for example "I:AB-12". The same number in
            // two tables therefore keeps two separate entries.
            imageDic.put(obj.getGroupBy()+":"+obj.getITEM_NO(),images);

            Log.i("SyncActivity", "Category images:" + obj.getITEM_NO()+"no:"+images.size());
        }

        File dir = new File(extStorageDirectory + "/Jalnevo/images");

        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();

        // Counts successful downloads plus malformed-URL and I/O failures, and is used only to
        // number log lines.
        int i=0;
        for(int cat=0;cat<imageArr.size();cat++){
            RightListViewModal obj = imageArr.get(cat);
            ArrayList<String> imgArray = imageDic.get(obj.getGroupBy()+":"+obj.getITEM_NO());
            ArrayList<String> localImgArr = new ArrayList<String>();
            // With ITEM_IMAGE empty and ITEM_IMAGE1 set, the ITEM_IMAGE1 name is at index 0 and is
            // saved without a suffix.
            for (int index = 0; index < imgArray.size(); index++) {

                String url;
                if (!imgArray.get(index).startsWith("http://") && !imgArray.get(index).startsWith("https://"))
                    url = "https://" + imgArray.get(index).replace(" ", "%20");
                else
                    url = imgArray.get(index);

                try {

                    // The file name comes from ITEM_NO, lowercased with hyphens turned into
                    // underscores, so "AB-12" becomes "ab_12.jpg" for the first image and
                    // "ab_12-1.jpg", "ab_12-2.jpg" and so on for the later images of the item.
                    String fileName =obj.getITEM_NO().toLowerCase().replace("-","_")+(index > 0 ? "-" + index : "")+".jpg";

                    File dirPath = new File (dir.toString(),fileName);

                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(false);
                    // The value is in milliseconds, so connecting may wait up to 500 seconds. Only
                    // the connect phase gets this limit, and reads use the connection's default.
                    connection.setConnectTimeout(500000);

                    connection.connect();

                    Environment.getExternalStorageDirectory();

                    FileOutputStream fOffline = null;
                    InputStream in = null;
                    // The finally block closes both streams and disconnects even when the copy
                    // fails. The exception then reaches the catches below and the path is not
                    // recorded.
                    try {
                        fOffline = new FileOutputStream(dirPath);
                        in = connection.getInputStream();
                        final int BUF = 1024;
                        byte[] buf = new byte[BUF];
                        int len;
                        // read returns -1 at end of stream, which ends the loop. Each pass copies
                        // up to 1024 bytes.
                        while ((len = in.read(buf)) > 0) {
                            fOffline.write(buf, 0, len);
                        }
                    } finally {
                        if (fOffline != null) fOffline.close();
                        if (in != null) in.close();
                        connection.disconnect();
                    }
                    i++;

                    // A path is added only after the full copy, so localImgArr lists the
                    // successful downloads in order.
                    localImgArr.add(dirPath.getAbsolutePath());
                    Log.i("HomeActivity", "Downloaded: " + i + dirPath.getAbsolutePath()+"Url"+imgArray.get(index));
                }
                catch(SocketTimeoutException e){
                    e.getMessage();
                    // SocketTimeoutException is an IOException, so it has to be caught first to
                    // get its own handling. A connect timeout restarts the whole run on this
                    // thread: callImageServuice re-reads the tables and calls saveImage from the
                    // first entry, and files already saved are fetched again under the same names.
                    // When that nested run returns, this pass ends without updating the current
                    // entry.
                    Log.i("", "Downloaded: " + (i + 1) +"SocketTimeoutException"+e.getMessage()+"Url"+imgArray.get(index));
                    callImageServuice();
                    aferDownloadingImages();
                    return;
                }

                catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A failed image is skipped and gets no path, so later successes of the same
                    // item move into earlier slots.
                    i++;
                    Log.i("", "Downloaded: " + i+"MalformedURLException"+e.getMessage()+"Url"+imgArray.get(index));
                }
                catch (IOException e) {
                    e.printStackTrace();

                    i++;
                    Log.i("", "Downloaded: " + i+"IOException"+e.getMessage()+"Url"+imgArray.get(index));
                }
                catch (Exception e) {
                    // Any other failure also skips the image, without advancing the log counter.
                    e.printStackTrace();

                }
            }

            //update in db
            try {
                // Paths fill the slots in order of success. For example, if only the first and
                // third names download, local_img_url and local_img_url1 get those paths, and
                // local_img_url2 and local_img_url3 keep the values read from the row. With no
                // successes, the row's existing values are written back unchanged.
                if (localImgArr.size() == 4){
                    obj.setLocal_img_url(localImgArr.get(0));
                    obj.setLocal_img_url1(localImgArr.get(1));
                    obj.setLocal_img_url2(localImgArr.get(2));
                    obj.setLocal_img_url3(localImgArr.get(3));

                }else if(localImgArr.size() == 3){
                    obj.setLocal_img_url(localImgArr.get(0));
                    obj.setLocal_img_url1(localImgArr.get(1));
                    obj.setLocal_img_url2(localImgArr.get(2));

                }else if(localImgArr.size() == 2){
                    obj.setLocal_img_url(localImgArr.get(0));
                    obj.setLocal_img_url1(localImgArr.get(1));
                }else if(localImgArr.size() == 1){
                    obj.setLocal_img_url(localImgArr.get(0));
                }
                // All four columns are written every time, so slots not filled by this run are
                // rewritten with the values already read from the row.
                ContentValues cat_item = new ContentValues();
                cat_item.put("local_img_url",obj.getLocal_img_url());
                cat_item.put("local_img_url1",obj.getLocal_img_url1());
                cat_item.put("local_img_url2",obj.getLocal_img_url2());
                cat_item.put("local_img_url3",obj.getLocal_img_url3());

                    Log.i("SyncActivity", "update :item" + obj.getITEM_NO() + "values" + cat_item);

                    // The tag picks the table and its key column. The update changes every row in
                    // that table whose key matches the item number.
                    if (obj.getGroupBy().equals("I")){
                        database.update("TGMA_ITEM_MAST", cat_item, "ITEM_NO=?", new String[]{obj.getITEM_NO()});
                    }else if (obj.getGroupBy().equals("G")){
                        database.update("TGMA_ITEM_GET_GROUP", cat_item, "ITEM_NO=?", new String[]{obj.getITEM_NO()});
                    }else if (obj.getGroupBy().equals("A")){
                        database.update("TGMA_ITEM_ACCESSORIES", cat_item, "SPARE_ITEM_NO=?", new String[]{obj.getITEM_NO()});
                    }else if (obj.getGroupBy().equals("GD")) {
                        database.update("TGMA_ITEM_GET_GROUP_DETAILS", cat_item, "MEM_ITEM_NO=?", new String[]{obj.getITEM_NO()});
                    }

                }
            catch (Exception e){
                // A failed update is logged and the loop goes on with the next entry.
                Log.i("", "update exope:" + e.getMessage());

            }
        }
        // Reached only when every entry has been handled without a connect timeout.
        aferDownloadingImages();
    }
    /**
     * Called from the worker thread, so the overlay dismissal, the saved date and the toast are
     * posted to the main thread. The date is stored as dd/MM/yyyy under "isPhoneImgSyntime_CM",
     * which onCreate shows as the image sync time. The screen then closes.
     */
    public void aferDownloadingImages(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SVProgressHUD.dismiss(SettingActivity.this);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String currentDateandTime = sdf.format(new Date());
                preferenceShare.edit().putString("isPhoneImgSyntime_CM",currentDateandTime).commit();
                Toast.makeText(SettingActivity.this, "Downloaded the images successFully", 5).show();
            }
        });
        finish();
    }

}
