/*
 * Turns JSON responses from the server into rows of the local SQLite database for company-level
 * reference data: companies, the system date, tax setup, states, shipping methods, terms, FOB
 * codes, customer contact maps and chart-of-accounts entries. Each public save method parses the
 * text with GsonHelper into a list of one model type. A real ArrayList is written inside one
 * transaction, while any other result is read again as an API result and its message is logged.
 * Each row goes through a private insert method that names the table after the model class and has
 * DataBaseManagement update the row that matches its key columns, or insert it if none matches.
 * The database, preferences, log tag and company ID all come from the four-argument constructor.
 */
package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.Helper.CompanyDate;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Bank_Related.TGGL_CHART_ACC;
import com.jalnevo.modal.Table_models.Company_Related.TGMA_COMPANY_INFO;
import com.jalnevo.modal.Table_models.Company_Related.TGMA_CUSTOMIZE_TAX;
import com.jalnevo.modal.Table_models.Company_Related.TGMA_SHIP_VIA;
import com.jalnevo.modal.Table_models.Company_Related.TGMA_STATE_DETAILS;
import com.jalnevo.modal.Table_models.Company_Related.TGMA_TERMS_DETAILS;
import com.jalnevo.modal.Table_models.Company_Related.TGSM_COMPANY;
import com.jalnevo.modal.Table_models.Company_Related.TGSM_FOB;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONTACT_MAP;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

public class CompanySyncData {
	/**
	 * Receives the company logo and date format in saveCompany.
	 */
	SharedPreferences preferenceShare;
	private SQLiteDatabase database;
	/**
	 * Log tag used for every message this class writes.
	 */
	private String Tag;
	/**
	 * Company ID written into TGMA_COMPANY_INFO by insertCompanyInfo; it is not taken from the
	 * server response.
	 */
	private String Company;
	/**
	 * Built from database in the four-argument constructor; it supplies content values, selection
	 * clauses and the insert-or-update used by every table.
	 */
	private DataBaseManagement dataBaseManagement;



	/**
	 * Leaves the database, preferences and helper null, so the save methods only work on an
	 * instance built with the four-argument constructor.
	 */
	public CompanySyncData(){

	}

	public CompanySyncData(SharedPreferences preferenceShare, SQLiteDatabase database, String Tag, String Company) {
		this.preferenceShare = preferenceShare;
		this.database = database;
		this.Tag = Tag;
		this.Company = Company;
		this.dataBaseManagement = new DataBaseManagement(database);
	}

	/**
	 * For each company, stores its logo and date format in preferences, then upserts the company
	 * row and its TGMA_COMPANY_INFO row; with several companies, the preference values of the last
	 * one remain.
	 */
	public void saveCompany(String response_company) {
		List<TGSM_COMPANY> company_List;
		Type listType = new TypeToken<List<TGSM_COMPANY>>() {
		}.getType();

		// The response is parsed here only to test its runtime class and is parsed again below;
		// any result that is not an ArrayList is treated as an error reply.
		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				// All rows share one transaction: an exception from any insert skips
				// setTransactionSuccessful, so endTransaction rolls back the whole batch.
				database.beginTransaction();
				try {
				for (TGSM_COMPANY tgsm_company : company_List) {
					// Each call opens its own editor and commit writes synchronously, so the two
					// values are saved one after the other.
					preferenceShare.edit().putString("companyLog",tgsm_company.getCOMP_LOGO()).commit();
					preferenceShare.edit().putString("DataFormatter",tgsm_company.getDATE_FORMAT()).commit();
					insertCompany(database, tgsm_company);

				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}

		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * Uses only the first element of the list; an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public void saveServerDate(String response_company) {

		List<CompanyDate> company_List;
		Type listType = new TypeToken<List<CompanyDate>>() {
		}.getType();
		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				ContentValues cv = new ContentValues();
				cv.put("COMPANYDATE", company_List.get(0).getCOMPANYDATE());
				cv.put("SYSTEMDATEFORMAT", company_List.get(0).getSYSTEMDATEFORMAT());
				// rowID is always "0", so repeated syncs target the same row.
				cv.put("rowID", "0");
				// With CONFLICT_IGNORE, insertWithOnConflict returns -1 when a row with this key
				// already exists, and that row is then updated instead.
				if ((int) database.insertWithOnConflict("SystemInfo", null, cv, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
					database.update("SystemInfo", cv, "rowID ='0'", null);
				}
				// This update has no WHERE clause, so every row in SystemInfo receives the same
				// date, format and rowID values, whatever the insert above did.
				database.update("SystemInfo", cv, null, null);

			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}



	/**
	 * Upserts tax rows in one transaction; each row is matched on SR_NO.
	 */
	public void saveTaxDetails(String response_company) {
		List<TGMA_CUSTOMIZE_TAX> company_List;
		Type listType = new TypeToken<List<TGMA_CUSTOMIZE_TAX>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				database.beginTransaction();
				try {
				for (TGMA_CUSTOMIZE_TAX tgsm_company : company_List) {

					insertCompanyCustomizeTax(database, tgsm_company);
				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * Upserts state rows in one transaction; a failure in any row rolls back the whole list.
	 */
	public void saveStateDetails(String response_company) {
		List<TGMA_STATE_DETAILS> company_List;
		Type listType = new TypeToken<List<TGMA_STATE_DETAILS>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				database.beginTransaction();
				try {
				for (TGMA_STATE_DETAILS tgsm_company : company_List) {

					insertStateDetails(database, tgsm_company);
				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * A state row is matched on both STATE_ID and COUNTRY_ID, so the same STATE_ID under two
	 * countries gives two rows; each selectionArgs entry lines up by position with filterCol.
	 */
	private void insertStateDetails(SQLiteDatabase oDb, TGMA_STATE_DETAILS tgma_state_details) {
		// The table name is the model's simple class name, so renaming a model class changes the
		// table it writes to.
		String tableName = tgma_state_details.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgma_state_details, oDb);

		String[] filterCol = {
				"STATE_ID",
				"COUNTRY_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_state_details.getSTATE_ID(),
				tgma_state_details.getCOUNTRY_ID()
		};
		// Db_Insert_Update takes the arguments before the selection, the reverse of the
		// SQLiteDatabase method order.
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs,selection);
	}

	public void saveShipViaDetails(String response_company) {
		List<TGMA_SHIP_VIA> company_List;
		Type listType = new TypeToken<List<TGMA_SHIP_VIA>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				database.beginTransaction();
				try {
				for (TGMA_SHIP_VIA tgsm_company : company_List) {
					insertShipViaDetails(database, tgsm_company);

				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * Ship-via rows are matched on SHIP_ID alone.
	 */
	private void insertShipViaDetails(SQLiteDatabase oDb, TGMA_SHIP_VIA tgma_ship_via) {

		String tableName = tgma_ship_via.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgma_ship_via, oDb);


		String[] filterCol = {
				"SHIP_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_ship_via.getSHIP_ID()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs,selection);

	}

	/**
	 * Upserts payment terms in one transaction.
	 */
	public void saveTearmDetails(String response_company) {
		List<TGMA_TERMS_DETAILS> company_List;
		Type listType = new TypeToken<List<TGMA_TERMS_DETAILS>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				database.beginTransaction();
				try {
				for (TGMA_TERMS_DETAILS tgsm_company : company_List) {
					insertTearmDetails(database, tgsm_company);

				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * Terms rows are matched on TERMS_ID alone.
	 */
	private void insertTearmDetails(SQLiteDatabase oDb, TGMA_TERMS_DETAILS tgma_terms_details) {
		String tableName = tgma_terms_details.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgma_terms_details, oDb);

		String[] filterCol = {
				"TERMS_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_terms_details.getTERMS_ID()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs,selection);
	}

	/**
	 * Upserts FOB codes in one transaction.
	 */
	public void saveFOBDetails(String response_company) {
		List<TGSM_FOB> company_List;
		Type listType = new TypeToken<List<TGSM_FOB>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (company_List != null) {
				database.beginTransaction();
				try {
				for (TGSM_FOB tgsm_company : company_List) {
					insertFobDetails(database, tgsm_company);
				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * FOB rows are matched on FOB_ID alone.
	 */
	private void insertFobDetails(SQLiteDatabase oDb, TGSM_FOB tgsm_fob) {
		String tableName = tgsm_fob.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgsm_fob, oDb);
		String[] filterCol = {
				"FOB_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgsm_fob.getFOB_ID()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs,selection);
	}

	/**
	 * Handles a reply that did not parse to an ArrayList by parsing the same text again and
	 * logging the RESULT message from it.
	 */
	private void NotValidData(String response_company, Type listType) {
		REST_APIResult company_List;
		company_List = GsonHelper.convertFromJSON_TO_List(response_company, listType);
		Log.i(Tag, "Rest API response : " + company_List.getRESULT().getMESSAGE());
	}

	/**
	 * The company row is matched on COMPANY_NAME, not on an ID. Its TGMA_COMPANY_INFO row is
	 * written right after it, inside the caller's transaction.
	 */
	private void insertCompany(SQLiteDatabase oDb, TGSM_COMPANY tgsm_company) {


		String tableName = tgsm_company.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgsm_company, oDb);


		String[] filterCol = {
				"COMPANY_NAME"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgsm_company.getCOMPANY_NAME()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs,selection);

		insertCompanyInfo(oDb,tgsm_company);
	}

	/**
	 * Builds a TGMA_COMPANY_INFO row from the company and the Company field. It writes the row
	 * with its own insert-or-update instead of Db_Insert_Update, so that the create columns can be
	 * dropped on update.
	 */
	private void insertCompanyInfo(SQLiteDatabase database, TGSM_COMPANY tgsm_company) {

		TGMA_COMPANY_INFO tgma_company_info = new TGMA_COMPANY_INFO();
		tgma_company_info.setCOMPANY_ID(Company);
		tgma_company_info.setCOMPANY_NAME(tgsm_company.getCOMPANY_NAME());
		// The create user and date are copied from the update fields. They are written only when
		// the row is inserted; an existing row keeps its create values.
		tgma_company_info.setCREATE_USER(tgsm_company.getUPDATE_USER());
		tgma_company_info.setCREATE_DATE(tgsm_company.getUPDATE_DATE());
		tgma_company_info.setUPDATE_USER(tgsm_company.getUPDATE_USER());
		tgma_company_info.setUPDATE_DATE(tgsm_company.getUPDATE_DATE());
		tgma_company_info.setENABLE_CASE_SIGNATURE(tgsm_company.getENABLE_CASE_SIGNATURE());

		String tableName = tgma_company_info.getClass().getSimpleName();
		ContentValues cValues = null;
		// getFields returns only public fields, inherited ones included; each non-null value is
		// stored as its toString text, and null fields are left out, so an update leaves those
		// columns unchanged.
		java.lang.reflect.Field[] fields = tgma_company_info.getClass().getFields();
		for (Field field : fields) {
			field.setAccessible(true);
			try {
				Object value = field.get(tgma_company_info);
				if (value != null) {
					// cValues stays null when every field is null, and then nothing is written.
					if (cValues == null)
						cValues = new ContentValues();
					String fieldName = field.getName();
					// serialVersionUID and $change are not columns, so they are skipped.
					if (!fieldName.equals("serialVersionUID") && !fieldName.equals("$change")) {
						cValues.put(fieldName, value.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String[] filterCol = {
				"COMPANY_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_company_info.getCOMPANY_ID()
		};
		if (cValues != null) {
			// A count above zero means a row for this COMPANY_ID exists.
			if (dataBaseManagement.CheckExistRecordWithMultipleCol(tableName, selection, selectionArgs) > 0) {
				cValues.remove("CREATE_USER");
				cValues.remove("CREATE_DATE");
				database.update(tableName, cValues, selection, selectionArgs);

			} else {
				database.insert(tableName, null, cValues);
			}
		}

	}

	/**
	 * Tax rows are matched on SR_NO alone.
	 */
	private void insertCompanyCustomizeTax(SQLiteDatabase oDb, TGMA_CUSTOMIZE_TAX tgma_customize_tax) {
		String tableName = tgma_customize_tax.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgma_customize_tax, oDb);
		String[] filterCol = {
				"SR_NO"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_customize_tax.getSR_NO()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs, selection);
	}

	/**
	 * Upserts customer contact mappings in one transaction.
	 */
	public void saveContactMap(String response_company) {
		List<TGMA_CUST_CONTACT_MAP> tgma_cust_contact_map_list;
		Type listType = new TypeToken<List<TGMA_CUST_CONTACT_MAP>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			tgma_cust_contact_map_list = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (tgma_cust_contact_map_list != null) {
				database.beginTransaction();
				try {
				for (TGMA_CUST_CONTACT_MAP tgma_cust_contact_map : tgma_cust_contact_map_list) {
					insertContactMap(database,tgma_cust_contact_map);
				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * A contact map row is matched on all four of ADDRESS_TYPE, CUST_ID, ADDRESS_ID and
	 * CONTACT_ID, which are listed in the same order in both arrays.
	 */
	private void insertContactMap(SQLiteDatabase database, TGMA_CUST_CONTACT_MAP tgma_cust_contact_map) {
		String tableName = tgma_cust_contact_map.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(tgma_cust_contact_map, database);

		String[] filterCol = {
				"ADDRESS_TYPE",
				"CUST_ID",
				"ADDRESS_ID",
				"CONTACT_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				tgma_cust_contact_map.getADDRESS_TYPE(),
				tgma_cust_contact_map.getCUST_ID(),
				tgma_cust_contact_map.getADDRESS_ID(),
				tgma_cust_contact_map.getCONTACT_ID()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs, selection);
	}

	/**
	 * Writes chart-of-accounts entries, using one transaction for the whole list.
	 */
	public void saveBanks(String response_company) {
		List<TGGL_CHART_ACC> list_banks;
		Type listType = new TypeToken<List<TGGL_CHART_ACC>>() {
		}.getType();

		if (GsonHelper.convertFromJSON_TO_List(response_company, listType).getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			list_banks = GsonHelper.convertFromJSON_TO_List(response_company, listType);
			if (list_banks != null) {
				database.beginTransaction();
				try {
				for (TGGL_CHART_ACC la_chart_acc : list_banks) {

					insertBank(database, la_chart_acc);

				}
				database.setTransactionSuccessful();
				} finally {
				database.endTransaction();
				}
			} else {
				Log.i(Tag, "company_List is null ");
			}


		} else {
			NotValidData(response_company, listType);
		}
	}

	/**
	 * Account rows are matched on ACCOUNT_ID alone.
	 */
	private void insertBank(SQLiteDatabase database, TGGL_CHART_ACC la_chart_acc) {
		String tableName = la_chart_acc.getClass().getSimpleName();
		ContentValues cValues = dataBaseManagement.GetContentValueFromObject(la_chart_acc, database);

		String[] filterCol = {
				"ACCOUNT_ID"
		};
		String selection = dataBaseManagement.GetSelectionClause(filterCol);
		String[] selectionArgs = {
				la_chart_acc.getACCOUNT_ID()
		};
		dataBaseManagement.Db_Insert_Update(tableName, cValues, selectionArgs, selection);
	}
}
