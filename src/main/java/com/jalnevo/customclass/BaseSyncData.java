/*
 * Common base for sync helpers. It holds the activity, context, dialog-show flag and database
 * passed to the constructor, plus the default SharedPreferences. The user, password, date and
 * company strings stay empty until assigned.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.jalnevo.AVLoadingIndicatorDialogForMap;

public class BaseSyncData {

    AVLoadingIndicatorDialogForMap dialog;
    protected Activity mActivity;
    protected Context mContext;
    protected String dialogShow;
    protected SQLiteDatabase database;

    protected  String commonArguments;
    protected  String lastSyncDateTime;



    public BaseSyncData() {}

    /**
     * mActivity must not be null, because the default SharedPreferences are looked up from it.
     */
    public BaseSyncData(Activity mActivity, Context mContext, String mDialogShow, SQLiteDatabase mDatabase) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.dialogShow = mDialogShow;
        this.dialog = dialog;
        this.database = mDatabase;
        preferenceShare =PreferenceManager.getDefaultSharedPreferences(mActivity);
    }

    SharedPreferences preferenceShare;
    String userId="";
    String password="";
    String updated_Date="";
    String company="";
}
