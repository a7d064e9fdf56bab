/*
 * Runs a repeating background sync. A Handler created in onCreate posts a Runnable that
 * reschedules itself every AppSettings.SyncTimmings milliseconds. On each tick it calls CallSync,
 * but only when a network is connected and the home-screen sync flag is set. CallSync opens the
 * database, counts pending changes across the case tables through AnythingToUpload, and either
 * uploads them or calls the other sync path when nothing is pending. onDestroy removes all queued
 * callbacks, which is the only shown way the loop stops.
 */
package com.jalnevo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.jalnevo.Helper.AppSettings;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CaseManagementSaveData;
import com.jalnevo.customclass.CaseUpdateManagementToServer;
import com.jalnevo.modal.UpdateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyncService extends Service {

    public String TAG = "SyncService";
    /**
     * Set to the service itself in onCreate; used for the connectivity lookup and the
     * pending-change query.
     */
    private Context mContext;
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;

    /**
     * startTime is the latest tick's timestamp, formatted as MM/dd/yyyy HH:mm:ss and used only in
     * log messages.
     */
    private String startTime, endTime;
    private Handler h;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        mContext = this;

        // The Handler binds to the looper of the thread running onCreate, which for a service is
        // the main thread, so each sync pass runs there.
        h = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // The next tick is queued before this one does its work, so the interval runs from
                // start to start.
                h.postDelayed(this, AppSettings.SyncTimmings);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                final Date now = new Date();
                startTime = ("" + simpleDateFormat.format(now));
                boolean network = isNetworkAvailable();
                if (network) {
                    // Without this flag, a connected device skips the sync and logs nothing.
                    if(JalnevoConstants.syncDataOnHomeScreen){
                        CallSync();
                        Log.e(TAG,"Auto Sync Started with internet "+startTime);
                    }
                } else {
                    Log.e(TAG,"Auto Sync Started without internet"+startTime);
                }
            }
        };
        // The first tick also waits one full interval rather than running at once.
        h.postDelayed(r, AppSettings.SyncTimmings);

        super.onCreate();

    }

    /**
     * Exceptions from opening the database or from either sync path are caught and logged, so one
     * failed pass does not stop the schedule.
     */
    private void CallSync(){


        try {
            dbOpenHelper = new DataBaseHelper(SyncService.this, AppSettings.DB_NAME);
            database = dbOpenHelper.openDataBase();
            // A second open is tried if the first returns a closed database.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }

            // Pending local changes are uploaded. Only when none exist does
            // CaseManagementSaveData.syncTranNoUpdateNew run instead, with "No" and an empty
            // string.
            if (CheckAnythingToUpload("Case")) {
                new CaseUpdateManagementToServer().saveTrans_Number(null, SyncService.this, database, null, null);
            } else {
                new CaseManagementSaveData(null, SyncService.this, "No", database, null, null)
                        .syncTranNoUpdateNew("");
            }

        }catch (Exception ex){
            Log.i(TAG, "Exception from here: " + ex.toString());
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The database must already be opened by CallSync. Only "Case", in any letter case, is
     * handled; any other name gives false. Returns true as soon as one table's count is above
     * zero, so counts 0, 3, 0 give true.
     */
    private boolean CheckAnythingToUpload(String tablename) {
        if (tablename.equalsIgnoreCase("Case")) {
            List<UpdateInfo> lstUpdateInfo = AnythingToUpload(mContext, database);
            if (lstUpdateInfo != null && lstUpdateInfo.size() > 0) {
                for (UpdateInfo itemInfo : lstUpdateInfo) {
                    if (itemInfo.getUPDATED_DATA() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds one row per table, holding the table name and the number of rows with a non-empty
     * CHANGE_FLAG. Rows whose CHANGE_FLAG is NULL are not counted, since NULL != '' is never true.
     */
    public List<UpdateInfo> AnythingToUpload( Context context,SQLiteDatabase db)
    {
        List<UpdateInfo> lstUpdateInfo = new ArrayList<>();
        Cursor RS = db.rawQuery(
                "SELECT 'TGSFA_CASE'[UPDATED_TABLE_NAME], COUNT(*)[UPDATED_DATA] FROM TGSFA_CASE where CHANGE_FLAG!='' "
                        + "UNION "
                        + "SELECT 'TGSFA_CASE_EQUIPMENT', COUNT(*) FROM TGSFA_CASE_EQUIPMENT where CHANGE_FLAG!='' "
                        + "UNION "
                        + "SELECT 'TGSFA_CASE_EQUIP_SERVICE', COUNT(*) FROM TGSFA_CASE_EQUIP_SERVICE where CHANGE_FLAG!=''", null);
        // The isAfterLast check skips the loop for an empty cursor, though the three COUNT rows
        // are the normal case.
        RS.moveToFirst();
        if (RS.isAfterLast() == false) {
            do {
                UpdateInfo lstItem = new UpdateInfo();
                lstItem.setUPDATED_TABLE_NAME(RS.getString((RS.getColumnIndex("UPDATED_TABLE_NAME"))));
                lstItem.setUPDATED_DATA(RS.getInt((RS.getColumnIndex("UPDATED_DATA"))));
                lstUpdateInfo.add(lstItem);
            } while (RS.moveToNext());
        }
        RS.close();
        return lstUpdateInfo;
    }
}
