package com.jalnevo.Helper;

public class AppSettings {
    public static String DB_NAME = "SpectrumMockUp.sqlite";

    /**
     * All in milliseconds: 900000 is 15 minutes, 180000 is 3, 1800000 is 30.
     */
    public static long SyncTimmings = 900000;// In milli Second
    public static long UI_Refresh_Timmings = 180000;// In milli Second
    public static int autoLogOffTimings = 1800000;// In milli Second

}
