/*
 * Turns JSON array strings into rows of the local SQLite tables for cases and their reference
 * data: case types, issue types, statuses, routes, equipment, parts, customers, contacts,
 * addresses and technicians. Each public save method decodes its string with GsonHelper and checks
 * whether the result is an ArrayList. If it is, the method opens a transaction on the shared
 * database handle, may clear old rows, and passes every element to the matching insert helper. Any
 * other result is read as a REST_APIResult, and only its message is logged. The insert helpers
 * share one pattern: the model's simple class name names the table, DataBaseManagement turns the
 * object into ContentValues, and a selection over the model's key columns goes to Db_Insert_Update
 * with the key values. Every call goes through the handles set by the three-argument constructor,
 * so that constructor must be used before any save or insert method.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD;
import com.jalnevo.modal.Table_models.Case_Related.EQUIPTMENTS_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.GetEquiptmentServiceStatus;
import com.jalnevo.modal.Table_models.Case_Related.TGCC_CASE_TYPES;
import com.jalnevo.modal.Table_models.Case_Related.TGCC_TECH_PERSON;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY_PARTS;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CAT_PARTS_ASSIGN;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_DEFAULT_ASSIGN;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_EQUIPMENT;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_EQUIPMENT_PARTS;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_EQUIP_SERVICE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_PARTS_CATEGORY;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ROUTES;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_STATUS;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_SUBJECT;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import com.jalnevo.modal.Table_models.Customer_Related.TGCC_CUST_MAST;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_CONT;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps no per-call state beyond the handles and company name set at construction. Each save
 * method reads only those fields, so the methods can be called in any order. Several of them clear
 * their table before refilling it, so calling one twice leaves only the second response's rows.
 */
public class CaseManagementData {	
	
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	private SQLiteDatabase db;
	/**
	 * Log tag for every Log.i call here. Only the three-argument constructor sets it.
	 */
	public String Tag;

	private DataBaseHelper dbOpenHelper;
	
	/**
	 * Supplies the companyname value at construction. The save methods also read
	 * PhoneSyncDateTime_CM from it.
	 */
	SharedPreferences preferenceShare;
	/**
	 * Built over the same database handle the constructor receives. The insert helpers and
	 * deleteAllEntryFromTable reach the tables only through this object.
	 */
	public DataBaseManagement dataBaseManagement;
	/**
	 * Handle for every transaction, direct delete and the row count in this class. Nothing here
	 * opens or closes it, so the caller owns its lifetime.
	 */
	public SQLiteDatabase database;
	/**
	 * Company name read once from the companyname preference at construction, or an empty string
	 * when the key is absent. A later change to the preference is not seen by an existing
	 * instance.
	 */
	private String company;
	
	/**
	 * Leaves every field null. Each save and insert method dereferences database or
	 * dataBaseManagement, so they need an instance built with the other constructor.
	 */
	public CaseManagementData() {
		
	}
	
	/**
	 * preferenceShare must be non-null because getString is called on it here. The database field
	 * is assigned first because DataBaseManagement is created from the stored field, not from the
	 * parameter.
	 */
	public CaseManagementData(SharedPreferences preferenceShare,
			SQLiteDatabase database, String tag) {
		this.preferenceShare = preferenceShare;
		this.database = database;
		this.Tag = tag;
		dataBaseManagement=new DataBaseManagement(this.database);
		company=preferenceShare.getString("companyname", "");
	}

	/**
	 * Replaces the whole TGSFA_CASE table with the decoded list. In one transaction it deletes
	 * every row, then passes each case, keyed by BUG_NUMBER, to insertCheckAndCase.
	 */
	public void saveCase(String jsonString) {
		// The anonymous TypeToken subclass keeps the generic List<TGSFA_CASE> type at runtime, so
		// Gson can build typed elements rather than generic maps. Every save method below uses the
		// same device for its own model type.
		Type caseType = new TypeToken<List<TGSFA_CASE>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, caseType);
		// The runtime class name of the decoded object picks the branch: an ArrayList means the
		// server sent rows, and anything else is treated as an error envelope. The string is then
		// decoded a second time to get the typed list.
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE> caseList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseType);

			// sort by bug number, highest first
			Collections.sort(caseList, new Comparator<TGSFA_CASE>() {

				@Override
				public int compare(TGSFA_CASE lhs, TGSFA_CASE rhs) {
					// Compares as ints, not strings, so "9" sorts after "10" here. For example,
					// bug numbers "7", "30" and "12" end up as 30, 12, 7. A null or non-numeric
					// BUG_NUMBER makes Integer.parseInt throw NumberFormatException, and the sort
					// fails before any database work starts.
					if (Integer.parseInt(lhs.getBUG_NUMBER()) < Integer
							.parseInt(rhs.getBUG_NUMBER()))
						return 1;
					else if (Integer.parseInt(lhs.getBUG_NUMBER()) > Integer
							.parseInt(rhs.getBUG_NUMBER()))
						return -1;
					else
						return 0;
				}

			});

			if (caseList != null) {
				String d = (preferenceShare.getString("PhoneSyncDateTime_CM",
						""));
				SimpleDateFormat format = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

				// The delete and all inserts form one transaction. They are committed together
				// when endTransaction runs after setTransactionSuccessful.
				database.beginTransaction();

				// Runs for an empty list too, so an empty response leaves TGSFA_CASE empty. Cases
				// missing from the response vanish locally.
				database.delete("TGSFA_CASE", null, null);

				if (caseList != null && caseList.size() > 0) {

					for (TGSFA_CASE CASE_OBJECT : caseList) {

						System.out.println("CASE_OBJECT-" + CASE_OBJECT);

						// The table was emptied just above, so only a BUG_NUMBER repeated within
						// the response itself can meet an existing key here.
						insertCheckAndCase(CASE_OBJECT);

					}

				}

				database.setTransactionSuccessful();

				database.endTransaction();

				
			} else {
				Log.i(Tag, "Case_List is null: ");
			}
		} else {
			// Reached when the decoder returns something other than an ArrayList. The string is
			// decoded again, assigned to a REST_APIResult through generic inference, and only its
			// message is logged; nothing is written to the database on this path.
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseType);

			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}
	
	/**
	 * Applies an incremental case sync rather than a full replace. Records marked "IN" or "DE" are
	 * first deleted by BUG_NUMBER, then only the "IN" records are written back. A "DA" flag on the
	 * first record empties the table beforehand. All steps share one transaction that rolls back
	 * on any exception.
	 */
	public void saveCase1(String jsonString) {
		
		System.out.println("myresp->"+jsonString);
		Type caseType = new TypeToken<List<TGSFA_CASE>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, caseType);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE> caseList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseType);

			// sort by bug number, highest first
			Collections.sort(caseList, new Comparator<TGSFA_CASE>() {

				@Override
				public int compare(TGSFA_CASE lhs, TGSFA_CASE rhs) {
					if (Integer.parseInt(lhs.getBUG_NUMBER()) < Integer
							.parseInt(rhs.getBUG_NUMBER()))
						return 1;
					else if (Integer.parseInt(lhs.getBUG_NUMBER()) > Integer
							.parseInt(rhs.getBUG_NUMBER()))
						return -1;
					else
						return 0;
				}

			});
			// An empty list skips the transaction entirely, so nothing is deleted. saveCase, by
			// contrast, clears the table on an empty response.
			if (caseList.size() != 0) {

				// Any exception inside, such as a null PROCESS_STATUS or DELETE_ALL_STATUS, is
				// caught here. setTransactionSuccessful is then skipped, so endTransaction in the
				// finally block rolls back every delete and insert of this call.
				try {
					database.beginTransaction();
					if (caseList != null) {

						int val = 0;

						List<String> deletedvals = new ArrayList<String>();

						// Only the first element's DELETE_ALL_STATUS is checked. When it is "DA",
						// the table is wiped and the response in effect becomes a full replacement
						// made of its "IN" records. Any other value keeps existing rows not named
						// in the response.
						if((caseList.get(0).getDELETE_ALL_STATUS()).equals("DA")){
							database.delete("TGSFA_CASE", null, null);
						
						}

						System.out.println("ARUN 11111");
						// Collects the bug numbers of "IN" and "DE" records. For {30,IN}, {12,DE},
						// {7,XX}, rows 30 and 12 are deleted and only 30 is re-inserted, while the
						// existing row for 7, if any, is left untouched.
						for (int i = 0; i < caseList.size(); i++) {
							if (caseList.get(i).getPROCESS_STATUS()
									.equals("IN")
									|| caseList.get(i).getPROCESS_STATUS()
											.equals("DE")) {
								deletedvals.add(caseList.get(i).getBUG_NUMBER());
							}
						}

						System.out.println("ARUN 22222");

						// These row counts, before and after the deletions, are only printed. They
						// do not steer the logic.
						int count1 = getCaseLength();

						System.out.println("COUNT1 " + count1);

						for (int j = 0; j < deletedvals.size(); j++) {

							System.out.println("ARUN 33333");

							// This string is built only for the log line. The delete below binds
							// the bug number as a selection argument instead.
							String Query = "DELETE FROM " + "TGSFA_CASE"
									+ " WHERE " + "BUG_NUMBER=" + "'"
									+ deletedvals.get(j) + "'";
							System.out.println("QUERY->" + Query);
							 database.delete("TGSFA_CASE", "BUG_NUMBER=?", new String[] {String.valueOf(deletedvals.get(j))});
							System.out
									.println("DELETEDBUGNUMBER->" + deletedvals.get(j));
						}

						System.out.println("ARUN 44444");

						int count = getCaseLength();

						System.out.println("COUNT2 " + count);
						System.out.println("MYCOUNT->" + count);

						for (TGSFA_CASE caseObj : caseList) {
							System.out.println("ARUN 55555");
							// Only "IN" records are written. "DE" records stay deleted, and
							// records with any other status are neither deleted nor inserted. They
							// are processed in the descending BUG_NUMBER order set by the sort.
							if (caseObj.getPROCESS_STATUS().equals("IN")) {
								System.out.println("ARUN 66666");
								insertCheckAndCase(caseObj);
							}
						}
					
						System.out.println("ARUN 77777");
						
						
					} else {
						Log.i(Tag, "Case_List is null: ");
					}
					database.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					database.endTransaction();
				}
			}
			
			
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseType);

			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}
	}


	/**
	 * Refills TGSFA_CASE_TYPES, keyed by TRO_DESC, but only when the response holds at least one
	 * row. An empty list leaves the old rows in place, unlike saveCase.
	 */
	public void saveParentCaseTypes(String jsonString) {
		Type caseTypes = new TypeToken<List<TGSFA_CASE_TYPES>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, caseTypes);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_TYPES> caseTypeList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			if (caseTypeList != null) {
				if (caseTypeList != null && caseTypeList.size() > 0) {

					
					database
							.beginTransaction();
					
					// Clears the table inside the transaction, so a successful commit leaves
					// exactly the received types plus nothing older.
					database.delete("TGSFA_CASE_TYPES", null, null);
					for (TGSFA_CASE_TYPES caseobj : caseTypeList) {
						insertCheckAndParentCaseType(caseobj);
					}

					database
							.setTransactionSuccessful();

					
					database.endTransaction();

				}
			} else {
				Log.i(Tag, "Case_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}


	/**
	 * Same refill as saveParentCaseTypes, for TGSFA_CASE_ISSUE_TYPE keyed by ISSUE_TYPE_ID. An
	 * empty response keeps the existing issue types.
	 */
	public void saveIssueTypes(String jsonString) {
		Type caseIssueTypes = new TypeToken<List<TGSFA_CASE_ISSUE_TYPE>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				caseIssueTypes);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_ISSUE_TYPE> caseIssueTypeList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseIssueTypes);
			if (caseIssueTypeList != null) {
				if (caseIssueTypeList != null && caseIssueTypeList.size() > 0) {

					
					
					database
							.beginTransaction();
					// An empty where clause, like null, makes SQLiteDatabase.delete remove every
					// row of the table.
					database.delete("TGSFA_CASE_ISSUE_TYPE", "", null);
					for (TGSFA_CASE_ISSUE_TYPE caseobj : caseIssueTypeList) {
						insertCheckAndIssueCaseType(caseobj);
					}

					database
							.setTransactionSuccessful();

					database
							.endTransaction();

				}
			} else {
				Log.i(Tag, "Case_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseIssueTypes);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Refills TGSFA_CASE_ROUTES keyed by ROUTE_NO. The delete and inserts happen only for a
	 * non-empty list.
	 */
	public void saveRoutesMaster(String jsonString) {
		Type routesMaster = new TypeToken<List<TGSFA_CASE_ROUTES>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, routesMaster);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_ROUTES> routesList = GsonHelper
					.convertFromJSON_TO_List(jsonString, routesMaster);
			if (routesList != null) {
				if (routesList != null && routesList.size() > 0) {

					
					
					database
							.beginTransaction();
					database.delete("TGSFA_CASE_ROUTES", "", null);
					for (TGSFA_CASE_ROUTES caseobj : routesList) {
						insertCaseRoutes(caseobj);
					}

					database
							.setTransactionSuccessful();

					database
							.endTransaction();

				}
			} else {
				Log.i(Tag, "Case routes is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, routesMaster);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}
	
	/**
	 * Merges equipment rather than replacing it. Only rows whose EQUIP_REF_NO begins with a hyphen
	 * are removed, then every received item goes to insertEquipments keyed by EQUIP_REF_NO. An
	 * empty list still runs the delete and commits it.
	 */
	public void saveCaseEquipmment(String jsonString) {
		Type equipments = new TypeToken<List<TGSFA_CASE_EQUIPMENT>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, equipments);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_EQUIPMENT> equipList = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipments);
			if (equipList != null) {

				
				database
						.beginTransaction();
				
				// LIKE '-%' matches values whose first character is '-'. For example, "-3" is
				// removed and "1045" is not; rows with other reference numbers are not deleted
				// here.
				database
						.delete("TGSFA_CASE_EQUIPMENT",
								"EQUIP_REF_NO like '-%'", null);

				
				for (TGSFA_CASE_EQUIPMENT caseobj : equipList) {
					insertEquipments(caseobj);
				}

				
				database
						.setTransactionSuccessful();

				
				database
						.endTransaction();

			} else {
				Log.i(Tag, "CaseEquip_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipments);

			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Merges TGSFA_CASE_EQUIP_SERVICE rows keyed by the SR_NO and EQUIP_REF_NO pair, after
	 * removing rows whose SR_NO starts with a hyphen.
	 */
	public void saveEquipmmentService(String jsonString) {
		Type equipmentServices = new TypeToken<List<TGSFA_CASE_EQUIP_SERVICE>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				equipmentServices);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_EQUIP_SERVICE> equipServiceList = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipmentServices);
			if (equipServiceList != null) {
				
				// Issued before beginTransaction, so this delete is not part of the insert batch
				// that follows and takes effect on its own.
				database.delete(
						"TGSFA_CASE_EQUIP_SERVICE",
						"SR_NO like '-%'", null);
				
				database
						.beginTransaction();
				for (TGSFA_CASE_EQUIP_SERVICE caseobj : equipServiceList) {
					insertCaseEquipmentService(caseobj);
				}

				database
						.setTransactionSuccessful();

				database
						.endTransaction();

			} else {
				Log.i(Tag, "CaseEquip_Service_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipmentServices);

			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}


	/**
	 * Passes each contact to insertCustomerContact, keyed by CONTACT_ID, without any delete.
	 * Contacts absent from the response stay in the table.
	 */
	public void saveCaseContact(String jsonString) {
		Type customerContacts = new TypeToken<List<TGMA_CUST_CONT>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerContacts);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGMA_CUST_CONT> custContactList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			if (custContactList != null) {
				
				database
						.beginTransaction();
				
				for (TGMA_CUST_CONT caseobj : custContactList) {
					insertCustomerContact(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "Cust_Contact_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Empties TGCC_TECH_PERSON through deleteAllEntryFromTable after the transaction begins, then
	 * writes each technician keyed by EMP_ID. An empty list still empties the table.
	 */
	public void saveTechPerson(String jsonString) {
		Type TechPersons = new TypeToken<List<TGCC_TECH_PERSON>>() {
		}.getType();
		Object obj = GsonHelper
				.convertFromJSON_TO_List(jsonString, TechPersons);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGCC_TECH_PERSON> TECHPERSON_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, TechPersons);
			if (TECHPERSON_List != null) {
				
				database
						.beginTransaction();
				
				deleteAllEntryFromTable("TGCC_TECH_PERSON");
				for (TGCC_TECH_PERSON caseobj : TECHPERSON_List) {
					insertTechPerson(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "Tech_Person_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, TechPersons);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Empties TGMA_CUST_MAST, then writes every customer keyed by CUST_ID. Each customer is
	 * stamped with the company name first, so stored rows carry this device's company rather than
	 * any COMPANY_ID from the JSON.
	 */
	public void saveCustomers(String jsonString) {
		Type customerMasters = new TypeToken<List<TGMA_CUST_MAST>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerMasters);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGMA_CUST_MAST> custList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerMasters);
			if (custList != null) {
				
				// beginTransactionNonExclusive starts the transaction in IMMEDIATE mode instead of
				// the EXCLUSIVE mode used by beginTransaction.
				database
						.beginTransactionNonExclusive();
				
				deleteAllEntryFromTable("TGMA_CUST_MAST");

				for (TGMA_CUST_MAST caseobj : custList) {

					// Overwrites the decoded COMPANY_ID with the preference value read at
					// construction, which is an empty string when no company is stored.
					caseobj.setCOMPANY_ID(company);
					
					insertCaseCustomer(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				System.out.println("TEST123 - 7");
				Log.i(Tag, "Cust_Mast_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerMasters);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}
	

	/**
	 * Same as saveCustomers but for TGCC_CUST_MAST, and with no delete first. Customers missing
	 * from the response are kept, and each received one is stamped with the company name and keyed
	 * by CUST_ID.
	 */
	public void saveCustomers1(String jsonString) {
		Type customerMasters = new TypeToken<List<TGCC_CUST_MAST>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerMasters);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGCC_CUST_MAST> custList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerMasters);
			if (custList != null) {
				
				database
						.beginTransactionNonExclusive();

				for (TGCC_CUST_MAST caseobj : custList) {

					caseobj.setCOMPANY_ID(company);
					
					insertCaseCustomer1(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				System.out.println("TEST123 - 7");
				Log.i(Tag, "Cust_Mast_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerMasters);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	
	
	/**
	 * Passes an empty column list to GetSelectionClause and an empty argument array to Db_Delete,
	 * so the delete carries no key condition. saveTechPerson, saveCustomers and
	 * saveCaseDefaultResources call it to clear their table before refilling it.
	 */
	public void deleteAllEntryFromTable(String TableName) {
		String Qr_Cname[] = {};
		String Qr_Cvalue[] = {};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Delete(TableName, Selection, Qr_Cvalue);
	}

	

	/**
	 * Empties TGSFA_CASE_DEFAULT_ASSIGN, then writes each assignment keyed by the SR_NO and EMP_ID
	 * pair. The Type variable holds the default-assign list type.
	 */
	public void saveCaseDefaultResources(String jsonString) {
		Type customerContacts = new TypeToken<List<TGSFA_CASE_DEFAULT_ASSIGN>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerContacts);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_DEFAULT_ASSIGN> caseDefaultAssignList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			if (caseDefaultAssignList != null) {
				database
						.beginTransaction();
				
				deleteAllEntryFromTable("TGSFA_CASE_DEFAULT_ASSIGN");
				
				for (TGSFA_CASE_DEFAULT_ASSIGN caseobj : caseDefaultAssignList) {
					insertCaseDefaultResource(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseStatus_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Clears TGSFA_CASE_STATUS with a null where clause, which removes every row, then writes each
	 * status keyed by CASE_STATUS_ID. An empty list still clears the table.
	 */
	public void saveCaseStatus(String jsonString) {
		Type customerContacts = new TypeToken<List<TGSFA_CASE_STATUS>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerContacts);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_STATUS> caseStatusList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			if (caseStatusList != null) {
				database
						.beginTransaction();
				
				database.delete("TGSFA_CASE_STATUS", null, null);
				
				for (TGSFA_CASE_STATUS caseobj : caseStatusList) {
					insertCaseStatus(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseStatus_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerContacts);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes categories into TGSFA_CASE_CATEGORY keyed by TRO_DESC, with no delete first, so older
	 * categories remain.
	 */
	public void saveCaseCategory(String jsonString) {
		Type caseTypes = new TypeToken<List<TGSFA_CASE_CATEGORY>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, caseTypes);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_CATEGORY> caseTypeList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			if (caseTypeList != null) {
				database
						.beginTransaction();
				for (TGSFA_CASE_CATEGORY caseobj : caseTypeList) {
					insertCaseCategory(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseTypes_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into TGCC_CASE_TYPES keyed by CASE_TRO_ID, with no delete first.
	 */
	public void saveCaseTypes(String jsonString) {
		Type caseTypes = new TypeToken<List<TGCC_CASE_TYPES>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString, caseTypes);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGCC_CASE_TYPES> caseTypeList = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			if (caseTypeList != null) {
				database.beginTransaction();
				for (TGCC_CASE_TYPES caseobj : caseTypeList) {
					insertCaseTypes(caseobj);
				}
				database.setTransactionSuccessful();
				database.endTransaction();
			} else {
				Log.i(Tag, "CaseTypes_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseTypes);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into the GetEquiptmentServiceStatus table keyed by ITEM_STATUS, so the selection for
	 * each row is the status value itself. Nothing is deleted first.
	 */
	public void saveCaseEquipmmentServiceStatus(String jsonString) {
		Type equipServiceStatus = new TypeToken<List<GetEquiptmentServiceStatus>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				equipServiceStatus);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<GetEquiptmentServiceStatus> equipServiceStatusList = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipServiceStatus);
			if (equipServiceStatusList != null) {
				database
						.beginTransaction();
				for (GetEquiptmentServiceStatus caseobj : equipServiceStatusList) {
					insertCaseEquipmmentServiceStatus(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "EquipServiceStatus_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipServiceStatus);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes addresses keyed by ADDRESS_ID with no delete first. The Activity is handed on to each
	 * insertCaseAddressDetails call.
	 */
	public void saveCaseAddressDetails(String jsonString, Activity context) {

		Type customerAddress = new TypeToken<List<TGMA_CUST_ADD>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				customerAddress);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGMA_CUST_ADD> custList = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerAddress);

			String d = (preferenceShare.getString("", ""));
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
			format = new SimpleDateFormat("MM/dd/yyyy");

			if (custList != null) {
				database
						.beginTransaction();
				for (TGMA_CUST_ADD caseobj : custList) {
					insertCaseAddressDetails(caseobj, context);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseAddress_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, customerAddress);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into EQUIPTMENTS_TYPE keyed by EQUIP_NO with no delete first.
	 */
	public void saveAllEquipments(String jsonString) {
		Type equipmentList = new TypeToken<List<EQUIPTMENTS_TYPE>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				equipmentList);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<EQUIPTMENTS_TYPE> equipList = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipmentList);
			if (equipList != null) {
				database
						.beginTransaction();
				for (EQUIPTMENTS_TYPE caseobj : equipList) {
					insertAllEquipmets(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "Equipments_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, equipmentList);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into TGSFA_CASE_SUBJECT keyed by SUBJECT_ID with no delete first.
	 */
	public void saveCaseSubjects(String jsonString) {
		Type caseSubject = new TypeToken<List<TGSFA_CASE_SUBJECT>>() {
		}.getType();
		Object obj = GsonHelper
				.convertFromJSON_TO_List(jsonString, caseSubject);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_SUBJECT> caseSubject_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseSubject);
			if (caseSubject_List != null) {
				database
						.beginTransaction();
				for (TGSFA_CASE_SUBJECT caseobj : caseSubject_List) {
					insertCaseSubjects(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseSubject_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseSubject);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into TGSFA_CASE_PARTS_CATEGORY keyed by PARTS_CATEGORY_ID with no delete first.
	 */
	public void saveCasePartCategory(String jsonString) {
		Type casePartCategory = new TypeToken<List<TGSFA_CASE_PARTS_CATEGORY>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				casePartCategory);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_PARTS_CATEGORY> casepartCategory_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, casePartCategory);
			if (casepartCategory_List != null) {
				database
						.beginTransaction();
				for (TGSFA_CASE_PARTS_CATEGORY caseobj : casepartCategory_List) {
					insertCasePartCategory(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CasePartCategory_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, casePartCategory);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into TGSFA_CASE_EQUIPMENT_PARTS keyed by EQUIPMENT_PARTS_ID with no delete first.
	 */
	public void saveCaseEquipmentParts(String jsonString) {
		Type casePartEquipment = new TypeToken<List<TGSFA_CASE_EQUIPMENT_PARTS>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				casePartEquipment);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_EQUIPMENT_PARTS> casepartEquipment_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, casePartEquipment);
			if (casepartEquipment_List != null) {
				database
						.beginTransaction();
				for (TGSFA_CASE_EQUIPMENT_PARTS caseobj : casepartEquipment_List) {
					insertCaseEquipmentParts(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseEquipmentPart_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, casePartEquipment);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Writes into TGSFA_CASE_CATEGORY_PARTS keyed by EQUIPMENT_PARTS_ID with no delete first.
	 */
	public void saveCaseCategoryParts(String jsonString) {
		Type caseCategoryParts = new TypeToken<List<TGSFA_CASE_CATEGORY_PARTS>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				caseCategoryParts);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_CATEGORY_PARTS> caseCategoryParts_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseCategoryParts);
			if (caseCategoryParts_List != null) {
				database
						.beginTransaction();
				for (TGSFA_CASE_CATEGORY_PARTS caseobj : caseCategoryParts_List) {
					insertCaseCategoryParts(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseCategoryPart_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseCategoryParts);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/**
	 * Merges part-category assignments keyed by three columns. Rows whose SR_NO or EQUIP_REF_NO
	 * begins with a hyphen are removed first.
	 */
	public void saveCaseCatPartsAssign(String jsonString) {
		Type caseCatAssignParts = new TypeToken<List<TGSFA_CASE_CAT_PARTS_ASSIGN>>() {
		}.getType();
		Object obj = GsonHelper.convertFromJSON_TO_List(jsonString,
				caseCatAssignParts);
		if (obj.getClass().getSimpleName().equalsIgnoreCase("ArrayList")) {
			List<TGSFA_CASE_CAT_PARTS_ASSIGN> caseCatAssignParts_List = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseCatAssignParts);
			if (caseCatAssignParts_List != null) {
				// Either condition suffices, so a row with SR_NO "5" and EQUIP_REF_NO "-2" is
				// removed. Like the delete in saveEquipmmentService, it runs before
				// beginTransaction.
				database.delete(
						"TGSFA_CASE_CAT_PARTS_ASSIGN",
						"SR_NO like '-%' or EQUIP_REF_NO like '-%'", null);
				database
						.beginTransaction();
				for (TGSFA_CASE_CAT_PARTS_ASSIGN caseobj : caseCatAssignParts_List) {
					insertCaseCatPartsAssign(caseobj);
				}
				database
						.setTransactionSuccessful();
				database
						.endTransaction();
			} else {
				Log.i(Tag, "CaseCatPartAssign_List is null: ");
			}
		} else {
			REST_APIResult rest_APIResult = GsonHelper
					.convertFromJSON_TO_List(jsonString, caseCatAssignParts);
			Log.i(Tag,
					"Rest API response : "
							+ rest_APIResult.getRESULT().getMESSAGE());
		}

	}

	/*insert unique records*/
	
	public void insertCheckAndParentCaseType(TGSFA_CASE_TYPES parentCaseType) {
		
		// The table name is the runtime class's simple name, so a TGSFA_CASE_TYPES object targets
		// the TGSFA_CASE_TYPES table. Every insert helper below relies on model class names
		// matching table names; a subclass instance would target a table named after the subclass.
		String table = parentCaseType.getClass().getSimpleName();
		
		// Column values are extracted from the model by DataBaseManagement, which is also handed
		// the database handle.
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(parentCaseType,database);
		// TRO_DESC alone forms the key. Key names and key values are positional: the value at
		// index i binds to the column at index i.
		String Qr_Cname[] = {"TRO_DESC"};
		String Qr_Cvalue[] = {parentCaseType.getTRO_DESC()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
	}
	
	public void insertCheckAndIssueCaseType(TGSFA_CASE_ISSUE_TYPE caseIssueType) {
		
		String table = caseIssueType.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseIssueType,database);
		// ISSUE_TYPE_ID alone forms the key passed to Db_Insert_Update.
		String Qr_Cname[] = {"ISSUE_TYPE_ID"};
		String Qr_Cvalue[] = {caseIssueType.getISSUE_TYPE_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseRoutes(TGSFA_CASE_ROUTES caseRoutes) {
		
		String table = caseRoutes.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseRoutes,database);
		// ROUTE_NO alone forms the key.
		String Qr_Cname[] = {"ROUTE_NO"};
		String Qr_Cvalue[] = {caseRoutes.getROUTE_NO()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	/**
	 * Used by both saveCase and saveCase1. BUG_NUMBER is its key, the same value saveCase1 deletes
	 * by, so a record that is deleted and then written again is matched on one column throughout.
	 */
	public void insertCheckAndCase(TGSFA_CASE eachCase) {
		String table = eachCase.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(eachCase,database);
		String Qr_Cname[] = {"BUG_NUMBER"};
		String Qr_Cvalue[] = {eachCase.getBUG_NUMBER()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertEquipments(TGSFA_CASE_EQUIPMENT caseEquipments) {
		
		String table = caseEquipments.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseEquipments,database);
		// EQUIP_REF_NO alone forms the key. It is also the column saveCaseEquipmment's hyphen
		// delete tests.
		String Qr_Cname[] = {"EQUIP_REF_NO"};
		String Qr_Cvalue[] = {caseEquipments.getEQUIP_REF_NO()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		// Overrides whatever CHANGE_FLAG the model carried, so every equipment row written from a
		// response has an empty flag.
		contentValue.put("CHANGE_FLAG", "");
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseEquipmentService(TGSFA_CASE_EQUIP_SERVICE caseEquipmentService) {
		
		String table = caseEquipmentService.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseEquipmentService,database);
		// Two-column key. SR_NO binds first and EQUIP_REF_NO second, matching the order of the
		// names.
		String Qr_Cname[] = {"SR_NO","EQUIP_REF_NO"};
		String Qr_Cvalue[] = {caseEquipmentService.getSR_NO(),caseEquipmentService.getEQUIP_REF_NO()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		// Same CHANGE_FLAG reset as for equipment: rows written from a response always carry an
		// empty flag.
		contentValue.put("CHANGE_FLAG", "");
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}

	public void insertCustomerContact(TGMA_CUST_CONT customerContact) {
		
		String table = customerContact.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(customerContact,database);
		// CONTACT_ID alone forms the key.
		String Qr_Cname[] = {"CONTACT_ID"};
		String Qr_Cvalue[] = {customerContact.getCONTACT_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertTechPerson(TGCC_TECH_PERSON techPerson) {
		
		String table = techPerson.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(techPerson,database);
		// EMP_ID alone forms the key for technicians.
		String Qr_Cname[] = {"EMP_ID"};
		String Qr_Cvalue[] = {techPerson.getEMP_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);

	}
	
	/**
	 * Called after saveCustomers has set COMPANY_ID, so the stored values include the company
	 * name. CUST_ID is the key.
	 */
	public void insertCaseCustomer(TGMA_CUST_MAST caseCustomer) {
		
		String table = caseCustomer.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCustomer,database);
		String Qr_Cname[] = {"CUST_ID"};
		String Qr_Cvalue[] = {caseCustomer.getCUST_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	/**
	 * Same as insertCaseCustomer but for TGCC_CUST_MAST. saveCustomers1 stamps COMPANY_ID before
	 * calling it.
	 */
	public void insertCaseCustomer1(TGCC_CUST_MAST caseCustomer) {
		
		String table = caseCustomer.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCustomer,database);
		String Qr_Cname[] = {"CUST_ID"};
		String Qr_Cvalue[] = {caseCustomer.getCUST_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseStatus(TGSFA_CASE_STATUS caseStatus) {
		
		String table = caseStatus.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseStatus,database);
		// CASE_STATUS_ID alone forms the key.
		String Qr_Cname[] = {"CASE_STATUS_ID"};
		String Qr_Cvalue[] = {caseStatus.getCASE_STATUS_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseDefaultResource(TGSFA_CASE_DEFAULT_ASSIGN caseDefaultAssign) {
		
		String table = caseDefaultAssign.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseDefaultAssign,database);
		// Two-column key: SR_NO binds first, then EMP_ID, so one service number can hold several
		// employees.
		String Qr_Cname[] = {"SR_NO","EMP_ID"};
		String Qr_Cvalue[] = {caseDefaultAssign.getSR_NO(),caseDefaultAssign.getEMP_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseTypes(TGCC_CASE_TYPES caseTypes) {
		
		String table = caseTypes.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseTypes,database);
		// CASE_TRO_ID alone forms the key for TGCC_CASE_TYPES.
		String Qr_Cname[] = {"CASE_TRO_ID"};
		String Qr_Cvalue[] = {caseTypes.getCASE_TRO_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseCategory(TGSFA_CASE_CATEGORY caseCategory) {
		
		String table = caseCategory.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCategory,database);
		// Keyed by TRO_DESC, the same column insertCheckAndParentCaseType uses, though the rows go
		// to TGSFA_CASE_CATEGORY.
		String Qr_Cname[] = {"TRO_DESC"};
		String Qr_Cvalue[] = {caseCategory.getTRO_DESC()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseEquipmmentServiceStatus(GetEquiptmentServiceStatus caseEquipServiceStatus) {
		
		String table = caseEquipServiceStatus.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseEquipServiceStatus,database);
		// ITEM_STATUS forms the key, so two received records sharing a status value produce the
		// same selection.
		String Qr_Cname[] = {"ITEM_STATUS"};
		String Qr_Cvalue[] = {caseEquipServiceStatus.getITEM_STATUS()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseAddressDetails(TGMA_CUST_ADD address, Activity context) {
		
		String table = address.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(address,database);
		// ADDRESS_ID alone forms the key. The table is TGMA_CUST_ADD, taken from the model class.
		String Qr_Cname[] = {"ADDRESS_ID"};
		String Qr_Cvalue[] = {address.getADDRESS_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertAllEquipmets(EQUIPTMENTS_TYPE equipments) {
		
		String table = equipments.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(equipments,database);
		// EQUIP_NO alone forms the key for EQUIPTMENTS_TYPE.
		String Qr_Cname[] = {"EQUIP_NO"};
		String Qr_Cvalue[] = {equipments.getEQUIP_NO()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseSubjects(TGSFA_CASE_SUBJECT caseSubjects) {
		
		String table = caseSubjects.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseSubjects,database);
		// SUBJECT_ID alone forms the key.
		String Qr_Cname[] = {"SUBJECT_ID"};
		String Qr_Cvalue[] = {caseSubjects.getSUBJECT_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCasePartCategory(TGSFA_CASE_PARTS_CATEGORY caseCatParts) {
		
		String table = caseCatParts.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCatParts,database);
		// PARTS_CATEGORY_ID alone forms the key.
		String Qr_Cname[] = {"PARTS_CATEGORY_ID"};
		String Qr_Cvalue[] = {caseCatParts.getPARTS_CATEGORY_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}

	public void insertCaseEquipmentParts(TGSFA_CASE_EQUIPMENT_PARTS caseEquipmentParts) {
		
		String table = caseEquipmentParts.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseEquipmentParts,database);
		// EQUIPMENT_PARTS_ID alone forms the key.
		String Qr_Cname[] = {"EQUIPMENT_PARTS_ID"};
		String Qr_Cvalue[] = {caseEquipmentParts.getEQUIPMENT_PARTS_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}

	public void insertCaseCategoryParts(TGSFA_CASE_CATEGORY_PARTS caseCategoryParts) {
		
		String table = caseCategoryParts.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCategoryParts,database);
		// Keyed on EQUIPMENT_PARTS_ID, the same column insertCaseEquipmentParts uses, but the rows
		// go to TGSFA_CASE_CATEGORY_PARTS.
		String Qr_Cname[] = {"EQUIPMENT_PARTS_ID"};
		String Qr_Cvalue[] = {caseCategoryParts.getEQUIPMENT_PARTS_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}
	
	public void insertCaseCatPartsAssign(TGSFA_CASE_CAT_PARTS_ASSIGN caseCatPartsAssign) {
		
		String table = caseCatPartsAssign.getClass().getSimpleName();
		
		ContentValues contentValue = dataBaseManagement.GetContentValueFromObject(caseCatPartsAssign,database);
		// Three-column key. Values bind in the order EQUIP_REF_NO, SR_NO, PARTS_CATEGORY_ID, so
		// reordering one array without the other would mismatch columns and values.
		String Qr_Cname[] = {"EQUIP_REF_NO","SR_NO","PARTS_CATEGORY_ID"};
		String Qr_Cvalue[] = {caseCatPartsAssign.getEQUIP_REF_NO(),caseCatPartsAssign.getSR_NO(),caseCatPartsAssign.getPARTS_CATEGORY_ID()};
		String Selection = dataBaseManagement.GetSelectionClause(Qr_Cname);
		dataBaseManagement.Db_Insert_Update(table, contentValue, Qr_Cvalue, Selection);
		
	}

	/**
	 * Counts TGSFA_CASE rows by running SELECT * and reading the cursor's row count. Within this
	 * class only saveCase1 calls it, and only to print the count.
	 */
	public int getCaseLength() {
		Cursor cursor = database.rawQuery("SELECT * FROM TGSFA_CASE",
				null);
		// The finally block closes the cursor after getCount has produced the return value, so the
		// cursor is released on normal return and on exception alike.
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}
	

}
