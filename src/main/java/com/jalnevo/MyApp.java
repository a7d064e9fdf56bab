/*
 * The application registers itself as an observer of the whole process lifecycle. On ON_STOP it
 * records when the app left the foreground. On ON_START it measures the time away, and when
 * JalnevoConstants.newValue is 1 it sets JalnevoConstants.loginCheck. If the time away is longer
 * than AppSettings.autoLogOffTimings, it also opens LoginActivity. The class also holds static
 * helpers that format today's and tomorrow's dates and count the minutes between two AM/PM times.
 */
package com.jalnevo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalnevo.Helper.AppSettings;
import com.jalnevo.constants.JalnevoConstants;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyApp extends Application implements LifecycleObserver {
    private static MyApp mInstance;

    private SharedPreferences preferenceShare;
    /**
     * Stays 0 until the first ON_STOP, and while it is 0 the whole-day correction in
     * onAppForegrounded is skipped.
     */
    private long backgroundMillis = 0;
    @Override
    public void onCreate() {
        super.onCreate();

        preferenceShare = PreferenceManager.getDefaultSharedPreferences(this);
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the app process as a whole, not
        // for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        //App in background
        java.text.DateFormat df = new SimpleDateFormat("HH:mm:ss");
        // backgroundTime keeps only the time of day, HH:mm:ss. The full moment is kept in backgroundMillis.
        JalnevoConstants.backgroundTime = String.valueOf(df.format(new Date()));
        backgroundMillis = System.currentTimeMillis();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // App in foreground
        java.text.DateFormat df = new SimpleDateFormat("HH:mm:ss");
        String currentTime = String.valueOf(df.format(new Date()));
        // On the first start no background time exists yet, so now is used, which makes the
        // difference 0.
        if (JalnevoConstants.backgroundTime.equals("")) {
            JalnevoConstants.backgroundTime = currentTime;
        }
        // Time.valueOf parses HH:mm:ss onto one fixed base date, so the subtraction below compares
        // times of day only and is negative when the clock time now is earlier.
        Time timeNow = Time.valueOf(JalnevoConstants.backgroundTime);
        Time clockTime = Time.valueOf(currentTime + "");
        // Milliseconds between two times of day. For example, 10:00:00 to 10:05:30 gives 330000.
        // backgroundMillis adds the whole days in between, so past midnight or after a day and
        // more the gap is still the full time away.
        long difference = clockTime.getTime() - timeNow.getTime();
        if (backgroundMillis > 0)
            difference += Math.round((System.currentTimeMillis() - backgroundMillis - difference) / (double) DateUtils.DAY_IN_MILLIS) * DateUtils.DAY_IN_MILLIS;
        Log.d("TESTING", difference+"");

        // When newValue is not 1, loginCheck is left unchanged and no login screen is opened.
        if(JalnevoConstants.newValue == 1) {
            // AppSettings.autoLogOffTimings is compared against milliseconds. The test is strict,
            // so a gap exactly equal to the limit does not reopen the login screen.
            if (difference > AppSettings.autoLogOffTimings) {
                JalnevoConstants.loginCheck = 1;
                Context context = getApplicationContext();
                Intent i = new Intent(context, LoginActivity.class);
                // Starting an activity from the application context, rather than from an activity,
                // requires FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                JalnevoConstants.loginCheck = 0;
            }
        }
    }
    public static String getCurrentDateUsingCalendar() {
        Date today = new Date();
        return (new SimpleDateFormat("dd-MM-yyyy")).format(today.getTime());

    }
    /**
     * Calendar.add rolls the month and year over, so 31-12 becomes 01-01 of the next year.
     */
    public static String getNextDateUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();

        return (new SimpleDateFormat("dd-MM-yyyy")).format(tomorrow);
    }
    /**
     * Inputs are "hh:mm AM" or "hh:mm PM". Returns the minutes from time1 to time2 as text, with
     * today's or tomorrow's date attached to each time. Example: "11:30 PM" to "01:15 AM" gives
     * "105". Equal times in the same half of the day give "0".
     */
    public static String compareTwoTimeAMPM(String time1, String time2)
    {
        String pattern = "dd-MM-yyyy hh:mm aa";
        String finalTime = "";
        Date date1 = null;
        Date date2 = null;
        String string1 = "";
        String string2 = "";

        String[] times1 = time1.split(" ");
        String[] times2 = time2.split(" ");

        // Removing the colon gives a comparable number: "11:30" becomes 1130 and "01:15" becomes
        // 115. A 12 o'clock time like "12:30" becomes 1230, which is above every other hour, hence
        // the special 12 cases below.
        int time1Int = Integer.parseInt(times1[0].replace(":",""));
        int time2Int = Integer.parseInt(times2[0].replace(":",""));
        if(time1Int <= time2Int && times1[1].equals("PM")&& times2[1].equals("PM"))
        {
            string1 = getCurrentDateUsingCalendar();
            string2 = getCurrentDateUsingCalendar();
        }
        else if(time1Int <= time2Int && times1[1].equals("AM")&& times2[1].equals("AM"))
        {
            string1 = getCurrentDateUsingCalendar();
            string2 = getCurrentDateUsingCalendar();
        }
        else   if(time1Int > time2Int && times1[1].equals("PM")&& times2[1].equals("PM"))
        {
            String[] everytime1 = times1[0].split(":");
            // Example: "12:30 PM" to "01:00 PM". Here 1230 > 115 would misorder them, so both
            // times get the same date, and the result is "30".
            if((everytime1[0]).equals("12"))
            {
                string1 = getNextDateUsingCalendar();
                string2 = getNextDateUsingCalendar();
            }
            else {
                // Example: "11:00 PM" to "10:00 PM". time2 is taken as the next day, and the
                // result is "1380".
                string1 = getCurrentDateUsingCalendar();
                string2 = getNextDateUsingCalendar();
            }
        }
        else   if(time1Int > time2Int && times1[1].equals("AM")&& times2[1].equals("AM"))
        {
            String[] everytime1 = times1[0].split(":");
            if((everytime1[0]).equals("12"))
            {
                string1 = getNextDateUsingCalendar();
                string2 = getNextDateUsingCalendar();
            }
            else {
                string1 = getCurrentDateUsingCalendar();
                string2 = getNextDateUsingCalendar();
            }
        }
        else   if(times1[1].equals("PM")&& times2[1].equals("AM"))
        {
            string1 = getCurrentDateUsingCalendar();
            string2 = getNextDateUsingCalendar();
        }
        else   if(times1[1].equals("AM")&& times2[1].equals("PM"))
        {
            string1 = getCurrentDateUsingCalendar();
            string2 = getCurrentDateUsingCalendar();
        }
        // Locale.US makes the AM and PM markers parse as English. If no branch above matched, for
        // example with a lowercase "pm", the date strings stay empty, parse throws, and the method
        // returns "".
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);

        try {
            date1 = format.parse(string1+" "+time1);
            date2 = format.parse(string2+" "+time2);
            finalTime = differenceDatesAndTime(date1,date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalTime;

    }

    public static String differenceDatesAndTime(Date date1, Date date2) {

        // The result is built from whole minutes, and leftover seconds are dropped. Example:
        // 6300000 ms gives 1 hour and 45 minutes, so "105".
        long milliseconds = date2.getTime() - date1.getTime();

        // This value first holds whole days, which the next step turns into hours. Division
        // truncates toward zero.
        long hours = milliseconds / (24 * 3600 * 1000);
        long leftMilliseconds = milliseconds % (24 * 3600 * 1000);

        hours = 24 * hours + leftMilliseconds / (3600 * 1000);
        leftMilliseconds = leftMilliseconds % (3600 * 1000);

        long minutes = leftMilliseconds / (1000 * 60);
        leftMilliseconds = leftMilliseconds % (1000 * 60);

        long diffInMins = hours * 60 + minutes;

        // Negative differences are shifted by one day
        long defaultInMins = 0;
        // Java's % keeps the sign, so negative parts truncate toward zero. -30 becomes 1410.
        if(defaultInMins > diffInMins){
            diffInMins = diffInMins + (60*24);
        }

        return diffInMins+"";
    }

}
