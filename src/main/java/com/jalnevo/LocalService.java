/*
 * Once started, the service waits AppSettings.autoLogOffTimings milliseconds on a main-thread
 * Handler and then writes "timeout" = "1" into the default SharedPreferences with a synchronous
 * commit. onBind returns null, so it can only be started, not bound. onDestroy removes the pending
 * runnable and cancels the Timer, which is static and shared by all instances.
 */
package com.jalnevo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.jalnevo.Helper.AppSettings;

import java.util.Timer;
import java.util.TimerTask;

public class LocalService extends Service {


    private final int interval = AppSettings.autoLogOffTimings;
    SharedPreferences preferenceShare;
    private static Timer timer = new Timer();
    private Context ctx;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable removes every other queued post of itself, so a second post made in
            // startService does not write the flag again.
            preferenceShare.edit().putString("timeout", "1").commit();
            handler.removeCallbacks(runnable);
        }
    };

    /**
     * On any message, starts LoginActivity in a new task, which Android requires when starting an
     * activity from a service, and then shows a short toast.
     */
    private final Handler toastHandler = new Handler() {
        @Override public void handleMessage(Message msg) {

            Intent i = new Intent(LocalService.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);


            Toast.makeText(getApplicationContext(),"test", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
        // Running startService before preferenceShare is set works because the posted runnable
        // runs on the main looper only after onCreate returns.
        startService();
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
    }

    private void startService() {
        handler.postAtTime(runnable, System.currentTimeMillis()+interval);
        handler.postDelayed(runnable, interval);
    }

    private void stopService() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        stopService();
        timer.cancel();
        super.onDestroy();
    }

    private class mainTask extends TimerTask
    {
        public void run()
        {
        }

    }

}
