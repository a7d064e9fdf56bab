/*
 * Turns JSON sync responses into customer address-map, address and contact rows and writes them to
 * SQLite, each into the table named after its model class. The parser returns either a list of
 * rows or, when the server sends a result message instead, a REST_APIResult whose message is only
 * logged. Each list is written inside one transaction, and every row goes through Db_Insert_Update
 * with a selection on its key columns. The save methods need the database set by the
 * three-argument constructor.
 */
package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD_MAP;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONT;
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

		// Parses once only to test the runtime class. A simple name of "ArrayList" means row data,
		// and any other result is read as a REST_APIResult in the else branch.
		if (GsonHelper.convertFromJSON_TO_List(respo, type_cust_add_map).getClass().getSimpleName().equalsIgnoreCase("ArrayList"))
		{
			List<TGMA_CUST_ADD_MAP> cust_add_map_List = GsonHelper.convertFromJSON_TO_List(respo,type_cust_add_map);

			if (cust_add_map_List != null) {
				// The rows commit together only when endTransaction follows
				// setTransactionSuccessful, and using one transaction avoids a separate commit for
				// each insert.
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
			REST_APIResult api_resultList = GsonHelper.convertFromJSON_TO_List(
					respo,
					type_cust_add_map);
			Log.i(Tag, "Rest API response : " + api_resultList.getRESULT().getMESSAGE());
		}


	}

	// The addresses and contacts the maps point at, each row kept once under its id
	public void saveAddress(String respo) {
		Object list = GsonHelper.convertFromJSON_TO_List(respo, new TypeToken<List<TGMA_CUST_ADD>>() {}.getType());
		if (list instanceof List) {
			database.beginTransaction();
			for (TGMA_CUST_ADD object : (List<TGMA_CUST_ADD>) list)
				insertById(object, "ADDRESS_ID", object.ADDRESS_ID);
			database.setTransactionSuccessful();
			database.endTransaction();
		} else if (list != null) {
			// Reached for a non-null result that is not a list; a null result is neither stored
			// nor logged.
			Log.i(Tag, "Rest API response : " + ((REST_APIResult) list).getRESULT().getMESSAGE());
		}
	}

	public void saveContacts(String respo) {
		Object list = GsonHelper.convertFromJSON_TO_List(respo, new TypeToken<List<TGMA_CUST_CONT>>() {}.getType());
		if (list instanceof List) {
			database.beginTransaction();
			for (TGMA_CUST_CONT object : (List<TGMA_CUST_CONT>) list)
				insertById(object, "CONTACT_ID", object.CONTACT_ID);
			database.setTransactionSuccessful();
			database.endTransaction();
		} else if (list != null) {
			Log.i(Tag, "Rest API response : " + ((REST_APIResult) list).getRESULT().getMESSAGE());
		}
	}

	/**
	 * Builds column values from the object's fields and a selection on one key column. The single
	 * key value must line up with that column, and the table is the object's class name.
	 */
	private void insertById(Object object, String idColumn, String id) {
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(object, database);
		String selection = dataBaseManagement.GetSelectionClause(new String[] { idColumn });
		dataBaseManagement.Db_Insert_Update(object.getClass().getSimpleName(), contentValue, new String[] { id }, selection);
	}

	private void insertAddressMap(SQLiteDatabase database, TGMA_CUST_ADD_MAP object) {

		String objetClassName=object.getClass().getSimpleName();
		ContentValues contentValue=dataBaseManagement.GetContentValueFromObject(object,database);
		// The column names here and the values on the next line pair by position, so both arrays
		// must keep the order CUST_ID, ADDRESS_ID, ADDRESS_TYPE. One address stored under two
		// types gives two rows.
		String dbDataClauses[] = { "CUST_ID", "ADDRESS_ID", "ADDRESS_TYPE" };
		String objectDataClauses[] = { object.getCUST_ID(), object.getADDRESS_ID(), object.getADDRESS_TYPE() };

		String selection = dataBaseManagement.GetSelectionClause(dbDataClauses);

		dataBaseManagement.Db_Insert_Update(objetClassName,contentValue,objectDataClauses,selection);

	}


}
