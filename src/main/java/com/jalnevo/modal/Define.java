/*
 * Collects key strings, date and number patterns, a timeout value and a base address as interface
 * fields, which Java makes public static final. Any class can read them as Define.NAME, or without
 * the prefix by implementing the interface. Where a string is used as a key for stored data,
 * changing its value makes data already saved under the old value unreachable.
 */
package com.jalnevo.modal;

/**
 *
 * Define Class
 * Define the Keys
 *
 */
public interface Define
{
  public static final String kPREFS_NAME = "MyPrefsFile";
  public static final String klogin = "LoginChecking";
  public static final String kIsSyn = "IsSyn";
  public static final String kSynTime = "SynTime";
  public static final String kIsLogged = "IsLogged";
  public static final String kDataFormatter = "DataFormatter";
  public static final String kViewFlippper = "ViewFlipppernumber";
  public static final String kAlertDate = "kAlertDate";
  public static final String kSynActivity = "SyncActivity";
  public static final String kIsSyncedNow = "IsSyncedNow";
  public static final String kisFirstImgSyn = "isFirstImgSyn";
  public static final String kupdateMethod = "kupdateMethod";
  public static final String kisPhoneSyntime = "isPhoneSyntime";
  public static final String kisManual = "isManual";
  public static final String kisPhoneImgSyntime_CM = "isPhoneImgSyntime_CM";
  public static final String kisPhoneSyntime_DM = "isPhoneImgSyntime_DM";
  public static final String kisPhoneSyntime_ITEM = "isPhoneImgSyntime_ITEM";
  public static final String kisPhoneSyntime_PM = "isPhoneImgSyntime_PM";
      public static final String KLAST_SYNC_DATE_FORMAT = "DBDateTime_FORMAT";
      
  /**
   * There are four keys here, for CM, DM, ITEM and PM. The SERVER set below uses the same
   * suffixes, and its values differ only by the leading Server, so the two sets never share a key.
   */
  public static final String KLAST_SYNC_DATE_TIME24_CM = "PhoneSyncDateTime_CM";
  public static final String KLAST_SYNC_DATE_TIME24_DM = "PhoneSyncDateTime_DM";
  public static final String KLAST_SYNC_DATE_TIME24_ITEM = "PhoneSyncDateTime_ITEM";
  public static final String KLAST_SYNC_DATE_TIME24_PM = "PhoneSyncDateTime_PM";
  
  public static final String KLAST_SYNC_DATE_TIME24_CM_SERVER = "ServerPhoneSyncDateTime_CM";
  public static final String KLAST_SYNC_DATE_TIME24_DM_SERVER = "ServerPhoneSyncDateTime_DM";
  public static final String KLAST_SYNC_DATE_TIME24_ITEM_SERVER = "ServerPhoneSyncDateTime_ITEM";
  public static final String KLAST_SYNC_DATE_TIME24_PM_SERVER = "ServerPhoneSyncDateTime_PM";
  
  
  public static final String SYNC_START_DATE_TIME24 = "SyncStartTime";
  public static final String SYNC_END_DATE_TIME24 = "SyncEndTime";
  
  public final static String KEY_REF_FOR_LAST_SYNC_DATE_TIME_CM = "";
  public final static String KEY_REF_FOR_LAST_SYNC_DATE_TIME_DM = "";
  public final static String KEY_REF_FOR_LAST_SYNC_DATE_TIME_ITEM = "";
  public final static String KEY_REF_FOR_LAST_SYNC_DATE_TIME_PM = "";
  
  /**
   * In SimpleDateFormat, HH is the 24-hour clock, so 14:05:00 prints as "14:05:00". The pattern
   * below uses hh, the 12-hour clock with no am/pm field, so the same time prints as "02:05:00".
   */
  public static final String syncDateFormat = "MM/dd/yyyy HH:mm:ss";
  public static final String DATE_FORMAT_FOR_PANTRY = "MM/dd/yyyy hh:mm:ss";
  public static final String KEY_STRING = "Jalnevo_screen";
  public static final String kDays = "isDays";
  public static final int DEFAULT_TIMEOUT = 50000;
  /**
   * With DecimalFormat, this pattern always shows two fraction digits and drops a leading zero, so
   * 3.5 becomes "3.50" and 0.5 becomes ".50".
   */
  public static final String KEY_DecimalFormat = "#.00";
  /**
   * This works like the pattern above but shows four fraction digits, so 3.5 becomes "3.5000".
   */
  public static final String KEY_DecimalFormat_Inventory = "#.0000";
  
  public final static String kBaseUrl = "http://api.example:8080/RestWebService/rest";
  
  /**
   * The kPREF_ strings that follow are all distinct key names, so entries saved under them in one
   * store cannot overwrite each other.
   */
  public static final String kPREF_USERNAME = "username";
  public static final String kPREF_PASSWORD = "password";
  public static final String kPREF_REMEMBER = "remember";
  public static final String kPREF_USERNAMEWithCompany = "usernameWithCompany";
  public static final String kPREF_companyname = "companyname";
  public static final String kPREF_companyLogoLocalUrl = "companyLogLocalUrl";
  public static final String kPREF_companyLogo = "companyLog";
  public static final String kPREF_mycompanyname = "mycompanyname";
  public static final String kPREF_DRAWERSELECT = "drawerselect";
  public static final String kPREF_DRAWERNAME = "drawername";
  public static final String kPREF_DRAWERNAME_POSITION = "drawerposition";
  public static final String kPREF_DRAWERCASHERNAME_POSITION = "cashernameposition";
  public static final String kPREF_ZOUT_NO = "zoutno";
  
  
}
