/*
 * Static and instance helpers that read the logged-in user rows from SQLite, convert date text
 * between month/day/year and year-month-day layouts, turn the gap between two timestamps into a
 * short Days/Hrs/Min label, and fetch the device location. Each date method builds its own
 * SimpleDateFormat with fixed patterns, and the conversion methods return an empty string when the
 * input cannot be parsed, so callers test for empty rather than catch. The location path hands a
 * callback to MyLocation. When that callback runs with GPS or network enabled, it stores the
 * coordinates in the static newLatLng field and in preferences, then asks HomeActivity to
 * redisplay its case list. distance works on plain degrees and shares no state with the rest.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.jalnevo.HomeActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Date format helpers, logged-in user lookup and current location handling.
 */
public class CstomeDateFormatText {
    /**
     * Shared by every call of setMilestoText: it holds the last coordinates a location callback
     * accepted, or null until one has.
     */
    static LatLng newLatLng;

    /**
     * Reads every row of TGCC_LOGGEDIN_USER into one object per row. The first seven values are
     * taken by column position 0 to 6, so the table's column order must match the setter order.
     * EDIT_DEF_RESOURCE and CREATE_CASE are looked up by name instead. An empty table gives an
     * empty list, because isAfterLast is true at once on an empty cursor.
     */
    public static ArrayList<CurrentLoggedinUser> getCurrentLoggedUserName(SQLiteDatabase sqLiteDatabase) {
        ArrayList<CurrentLoggedinUser> currentLoggedinUser_s = new ArrayList<CurrentLoggedinUser>();
        String queryString = "Select * from TGCC_LOGGEDIN_USER";
        Cursor c = sqLiteDatabase.rawQuery(queryString, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            CurrentLoggedinUser currentLoggedinUser = new CurrentLoggedinUser();
            currentLoggedinUser.setEMP_NAME(c.getString(0));
            currentLoggedinUser.setCASE_SYNC_TIME(c.getString(1));
            currentLoggedinUser.setCASE_SYNC_USER_TYPE(c.getString(2));
            currentLoggedinUser.setEMP_ID(c.getString(3));
            currentLoggedinUser.setUSER_ID(c.getString(4));
            currentLoggedinUser.setLOGGEDINDATETIME(c.getString(5));
            currentLoggedinUser.setUSER_PASSWORD(c.getString(6));
            currentLoggedinUser.setEDIT_DEF_RESOURCE(c.getString(c.getColumnIndex("EDIT_DEF_RESOURCE")));
            currentLoggedinUser.setCREATE_CASE(c.getString(c.getColumnIndex("CREATE_CASE")));
            currentLoggedinUser_s.add(currentLoggedinUser);
            c.moveToNext();
        }
        c.close();

        return currentLoggedinUser_s;
    }

    /**
     * Same read as the one-argument overload, but returns the customer info from
     * JalnevoConstants when the table has no rows.
     */
    public static ArrayList<CurrentLoggedinUser> getCurrentLoggedUserName(SQLiteDatabase sqLiteDatabase, Activity act) {
        ArrayList<CurrentLoggedinUser> currentLoggedinUser_s = new ArrayList<CurrentLoggedinUser>();
        String queryString = "Select * from TGCC_LOGGEDIN_USER";
        Cursor c = sqLiteDatabase.rawQuery(queryString, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            CurrentLoggedinUser currentLoggedinUser = new CurrentLoggedinUser();
            currentLoggedinUser.setEMP_NAME(c.getString(0));
            currentLoggedinUser.setCASE_SYNC_TIME(c.getString(1));
            currentLoggedinUser.setCASE_SYNC_USER_TYPE(c.getString(2));
            currentLoggedinUser.setEMP_ID(c.getString(3));
            currentLoggedinUser.setUSER_ID(c.getString(4));
            currentLoggedinUser.setLOGGEDINDATETIME(c.getString(5));
            currentLoggedinUser.setUSER_PASSWORD(c.getString(6));
            currentLoggedinUser.setEDIT_DEF_RESOURCE(c.getString(c.getColumnIndex("EDIT_DEF_RESOURCE")));
            currentLoggedinUser.setCREATE_CASE(c.getString(c.getColumnIndex("CREATE_CASE")));
            currentLoggedinUser_s.add(currentLoggedinUser);
            c.moveToNext();
        }
        if (currentLoggedinUser_s.size() == 0) {                            //Check array list size its zero means get customer info and set
            currentLoggedinUser_s =  JalnevoConstants.getCustomerInfo(act);
        }
        c.close();

        return currentLoggedinUser_s;
    }

    /**
     * Current device time in the default time zone on a 24-hour clock, with Locale.US so the
     * digits stay ASCII. MM/dd/yyyy HH:mm:ss is the same pattern getOpenFromDate parses.
     */
    public static String deviceCurrentDateandTime() {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        return sdf.format(cal.getTime());
    }

    /**
     * Picks the input pattern by whether the text contains a dash. Dashed text is read as
     * year-month-day with a time, and anything else as month/day/year. Either way the output keeps
     * only month/day/year, and text that cannot be parsed yields an empty string after the stack
     * trace is printed.
     */
    public String getYMDHMStoMDY1(String str) {
        String df, df1;
        if (str.contains("-")) {
            df = "yyyy-MM-dd hh:mm:ss";
            df1 = "MM/dd/yyyy";
        } else {
            df = "MM/dd/yyyy";
            df1 = "MM/dd/yyyy";
        }


        SimpleDateFormat formatter = new SimpleDateFormat(
                df1, Locale.US);
        String finalString = "";

        SimpleDateFormat formatterISO = new SimpleDateFormat(df,
                Locale.US);
        Date date = null;
        try {
            // parse reads from the start of the text and ignores anything after the match, so
            // month/day/year text followed by a time still parses in the else case.
            date = formatterISO.parse(str);


        } catch (ParseException e1) {

            e1.printStackTrace();
        }

        if (date != null) {

            finalString = formatter.format(date);

        }


        return finalString;

    }

    /**
     * The input carries no time, so MM/dd/yyyy text comes out as yyyy-MM-dd 00:00:00. Empty input
     * skips parsing and returns an empty string.
     */
    public String getMDYtoYMDHMS(String str) {
        String finalString = "";
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);

        SimpleDateFormat formatterISO = new SimpleDateFormat("MM/dd/yyyy",
                Locale.US);
        Date date = null;
        try {
            if (!str.equals("")) {
                date = formatterISO.parse(str);
            }

        } catch (ParseException e1) {

            e1.printStackTrace();
        }

        if (date != null) {

            finalString = formatter.format(date);

        }
        return finalString;

    }

    /**
     * Builds the age label of a case. The span runs from currentdate to closed_date when the
     * status is Closed and closed_date is given, and to the current time otherwise. Both ends are
     * parsed as MM/dd/yyyy HH:mm:ss.
     */
    public String getOpenFromDate(String currentdate, String caseStatus, String closed_date, String caseNumber) {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String value = "";
        if (caseStatus != null && caseStatus.equalsIgnoreCase("Closed") && closed_date != null) {
            value = closed_date;
        } else {
            Date date = new Date();
            // The current time is formatted as GMT wall-clock text, while simpleDateFormat below
            // parses both ends in the default time zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            value = value + sdf.format(date);

        }

        Period period = null;
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        java.util.Date currentdateDate = null;
        java.util.Date valueDate = null;
        try {

            currentdateDate = simpleDateFormat.parse(currentdate);

            valueDate = simpleDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Interval interval = null;


        // Joda's Interval rejects an end before its start, and a null Date left by a failed parse
        // also throws here. Both cases are caught and logged with the case number, which leaves
        // interval null and the result empty.
        try {
            interval = new Interval(currentdateDate.getTime(), valueDate.getTime());
        } catch (Exception e) {
            System.out.println("Case No : " + caseNumber + "Ex : " + e.getMessage());


        }
        if (interval != null) {
            // dayTime splits the span into days, hours, minutes and seconds with no weeks or
            // months, so a 10-day span reports 10 Days rather than 1 week and 3 days.
            period = interval.toPeriod(PeriodType.dayTime());
        }
        String returndate = "";

        // The largest nonzero unit decides the layout, and the lines are joined with CRLF. For
        // example, 1 day 3 hours 5 minutes gives 1 Days, 3 Hrs, 5 Min on three lines, and 0 days 2
        // hours 0 minutes gives 2 Hrs and 0 Min. A span under one second gives an empty string.
        if (period != null) {
            if (period.getDays() > 0) {
                returndate = period.getDays() + " Days" + "\r\n" + period.getHours() + " Hrs" + "\r\n" + period.getMinutes() + " Min";
            } else if (period.getHours() > 0) {
                returndate = period.getHours() + " Hrs" + "\r\n" + period.getMinutes() + " Min";
            } else if (period.getMinutes() > 0) {
                returndate = period.getMinutes() + " Min";
            } else if (period.getSeconds() > 0) {
                returndate = period.getSeconds() + " Sec";
            }
        }


        return returndate;
    }

    /**
     * A colon in the input selects the pattern with a time part. The output drops the year and
     * shows month/day with a 12-hour clock and an AM/PM marker, so date-only input prints 12:00
     * AM.
     */
    public String getMDYtoMD(String str) {
        String df, df1;
        if (str.contains(":")) {
            df1 = "MM/dd/yyyy HH:mm:SS";
            df = "MM/dd hh:mm a";
        } else {
            df1 = "MM/dd/yyyy";
            df = "MM/dd hh:mm a";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(df, Locale.US);
        String finalString = "";
        SimpleDateFormat formatterISO = new SimpleDateFormat(df1, Locale.US);
        Date date = null;
        try {
            date = formatterISO.parse(str);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (date != null) {
            finalString = formatter.format(date);
        }
        return finalString;
    }

    /**
     * Starts a location request and returns newLatLng as it stands when this method returns. The
     * callback updates that field only when it runs with GPS or network enabled, so the returned
     * value may come from an earlier request or be null. The list refresh inside the callback is
     * what carries the new position onward.
     */
    public static LatLng setMilestoText(final Activity activity, final Context context, final SQLiteDatabase sqLiteDatabase, final ListView listView1, final String fromwhere) {


        System.out.println("GetCurrent Location: ");

        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {


            @Override
            public void gotLocation(final Location location) {


                // The work is posted to the UI thread because it ends in a ListView refresh
                // through HomeActivity.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A null location, or an activity that is not a HomeActivity, throws
                        // inside this block and ends in the toast instead of a refresh.
                        try {
                            Log.e("current", "" + location.getLatitude());
                            Log.e("current", "" + location.getLongitude());
                            LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                            boolean enabled = service
                                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
                            // GPS is checked first, and network only when GPS is off. If neither
                            // is enabled, nothing is stored and the list is not redisplayed.
                            if (enabled) {
                                newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                // Coordinates are kept as strings under "Latitude" and "Longitude"
                                // in the "JALNEVO" preferences.
                                SharedPreferences.Editor editor = activity.getSharedPreferences("JALNEVO", Context.MODE_PRIVATE).edit();
                                editor.putString("Latitude", String.valueOf(location.getLatitude()));
                                editor.putString("Longitude", String.valueOf(location.getLongitude()));
                                // commit writes synchronously, so the stored coordinates are in
                                // place before displayListCaseManagement runs.
                                editor.commit();

                                ((HomeActivity) activity).displayListCaseManagement(activity, context, sqLiteDatabase, listView1, fromwhere, "FromLatLng", "ASC", 0);

                            } else {
                                boolean networkenable = service
                                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                                if (networkenable) {
                                    newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                    SharedPreferences.Editor editor = activity.getSharedPreferences("JALNEVO", Context.MODE_PRIVATE).edit();
                                    editor.putString("Latitude", String.valueOf(location.getLatitude()));
                                    editor.putString("Longitude", String.valueOf(location.getLongitude()));
                                    editor.commit();
                                    ((HomeActivity) activity).displayListCaseManagement(activity, context, sqLiteDatabase, listView1, fromwhere, "FromLatLng", "ASC", 0);

                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(activity, "Could not able to find current location", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(activity, locationResult);

        return newLatLng;

    }

    /**
     * Great-circle distance in statute miles by the spherical law of cosines: the central angle in
     * degrees, times 60 nautical miles per degree, times 1.1515 miles per nautical mile. Two
     * equator points one degree of longitude apart give a central angle of 1 degree, so 60 times
     * 1.1515, about 69.09 miles.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly past 1 for identical or near-identical points.
        // Clamping keeps acos from returning NaN, so equal points give 0.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return dist;
    }


    /* :: This function converts decimal degrees to radians : */
    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /* :: This function converts radians to decimal degrees : */
    private static double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }


}
