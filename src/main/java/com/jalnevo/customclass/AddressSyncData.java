package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD_MAP;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AddressSyncData {

	SharedPreferences preferenceShare;

	private SQLiteDatabase database;

	private DataBaseManagement dataBaseManagement;

	private String Tag;
	private String Company;

	public AddressSyncData(SharedPreferences preferenceShare,SQLiteDatabase database, String tag) {
		this.preferenceShare = preferenceShare;
		this.database = database;
		Tag = tag;
		dataBaseManagement=new DataBaseManagement(database);
	}

	public AddressSyncData() {	}

	public void saveAddressMap(String respo) {
		Type type_cust_add_map = new TypeToken<List<TGMA_CUST_ADD_MAP>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(respo, type_cust_add_map).getClass().getSimpleName().equalsIgnoreCase("ArrayList"))
		{
			List<TGMA_CUST_ADD_MAP> cust_add_map_List = (List<TGMA_CUST_ADD_MAP>) GsonHelper.convertFromJSON_TO_List(respo,type_cust_add_map);

			if (cust_add_map_List != null) {
				database.beginTransaction();
				for (TGMA_CUST_ADD_MAP object : cust_add_map_List) {
					insertAddressMap(database,object);
				}
				database.setTransactionSuccessful();
				database.endTransaction();
			} else {
				Log.i(Tag, "cust_add_map_List is null ");
			}
		} else {
			REST_APIResult api_resultList = (REST_APIResult) GsonHelper.convertFromJSON_TO_List(
					respo,
					type_cust_add_map);
			Log.i(Tag, "Rest API response : " + api_resultList.getRESULT().getMESSAGE());
		}


	}

	private void insertAddressMap(SQLiteDatabase database, TGMA_CUST_ADD_MAP object) {

		String objetClassName=object.getClass().getSimpleName();
		ContentValues contentValue=dataBaseManagement.GetContentValueFromObject(object,database);
		String dbDataClauses[] = { "CUST_ID", "ADDRESS_ID", "ADDRESS_TYPE" };
		String objectDataClauses[] = { object.getCUST_ID(), object.getADDRESS_ID(), object.getADDRESS_TYPE() };

		String selection = dataBaseManagement.GetSelectionClause(dbDataClauses);

		dataBaseManagement.Db_Insert_Update(objetClassName,contentValue,objectDataClauses,selection);

	}


}
