/*
 * Stores item-related master data, received from a server as JSON strings, into local SQLite
 * tables. Each public save method builds a Gson type token for one model class and parses the
 * string. If the parsed value is an ArrayList, it writes each element inside one transaction
 * through a matching private insert method; otherwise it logs the message from the server's status
 * reply. Each insert method names its table after the model's simple class name, turns the object
 * into ContentValues, and passes one or two key columns with matching values to
 * DataBaseManagement.Db_Insert_Update. The company name read from shared preferences at
 * construction is stamped on category and item rows before they are written.
 */
package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_ITEM_BARCODE;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_ITEM_UOM;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_PRODUCT_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_ACCESSORIES;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_GET_GROUP;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_GET_GROUP_DETAILS;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGSM_UOM;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One instance keeps one database handle and one company value for its whole life, so callers must
 * pass an open SQLiteDatabase, because every save method begins a transaction on it.
 */
public class ItemManagementData {
    /**
     * Log tag supplied by the caller; every Log.i call in this class writes under it, including
     * the status message logged by DisplayApiResponse.
     */
    private String Tag;
    /**
     * Helper built over the same database handle passed to the constructor, so ContentValues
     * building, selection clauses and the insert-or-update call all work against the database
     * whose transactions the save methods manage.
     */
    private DataBaseManagement dataBaseManagement;
    SharedPreferences preferenceShare;
    private SQLiteDatabase database;
    private String company;

    public ItemManagementData(Context context, SharedPreferences preferenceShare, SQLiteDatabase database, String Tag) {
        this.preferenceShare = preferenceShare;
        this.database = database;
        this.Tag = Tag;
        dataBaseManagement = new DataBaseManagement(database);
        // Read once here: a later change to the "companyname" preference is not seen by an
        // existing instance, and a missing key gives the empty string.
        company = preferenceShare.getString("companyname", "");
    }

    // Called when the server answered with a status object instead of a list
    private void DisplayApiResponse(String Result, Type typetoken) {
        // Re-parses the reply with the list type token handed in by the caller and reads the
        // result as a REST_APIResult; only the nested RESULT message is logged, and nothing is
        // written to the database.
        REST_APIResult rest_apiResult = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
        Log.i(Tag, "Rest API response : " + rest_apiResult.getRESULT().getMESSAGE());
    }

    public void saveItemCategories(String Result) {
        Type typetoken = new TypeToken<List<TGMA_ITEM_CATEGORY>>() {
        }.getType();
        // Parses the reply first only to learn the runtime class of what came back; a JSON array
        // read against a List type comes back from Gson as an ArrayList, so that class name marks
        // a reply holding rows, compared without regard to case.
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            // Parses the same string a second time, now keeping the typed list.
            List<TGMA_ITEM_CATEGORY> ItemCategory_List = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ItemCategory_List != null) {
                // All rows of one reply go through a single transaction, so they are committed
                // together rather than one commit per insert.
                database.beginTransaction();
                for (TGMA_ITEM_CATEGORY itemcategorylist : ItemCategory_List) {
                    // Overwrites COMPANY_ID on every category with the company from preferences,
                    // replacing whatever the server sent.
                    itemcategorylist.setCOMPANY_ID(company);
                    insertItemCategories(itemcategorylist);
                }
                // setTransactionSuccessful has to come before endTransaction; without it,
                // endTransaction rolls back every row written in the loop.
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                // Reached when parsing yields null instead of a list; nothing is written and no
                // transaction is opened.
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            // Any reply that is not a list, such as a status object, ends here without touching
            // the database.
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItemCategories(TGMA_ITEM_CATEGORY ItemCategoryList) {
        // The table name is the model's simple class name, so this row goes to table
        // TGMA_ITEM_CATEGORY; renaming the model class changes the target table.
        String TABLE_NAME = ItemCategoryList.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(ItemCategoryList, database);
        // Key columns and key values line up by position: whereClause[0] is matched with Id[0],
        // here CATEGORY_ID with the category's own id.
        String[] whereClause = {"CATEGORY_ID"};
        String[] Id = {ItemCategoryList.getCATEGORY_ID()};
        // Only column names go into the selection string; the key values stay in Id and reach
        // Db_Insert_Update as a separate array.
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveItemDetails(String Result) {
        Type typetoken = new TypeToken<List<TGMA_ITEM_MAST>>() {
        }.getType();
        // Same flow as saveItemCategories, applied to TGMA_ITEM_MAST rows.
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGMA_ITEM_MAST> ItemDetailsList = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ItemDetailsList != null) {
                database.beginTransaction();
                for (TGMA_ITEM_MAST itemdetailslist : ItemDetailsList) {
                    // Only categories and items are stamped with the company; the other save
                    // methods write rows as received, apart from the keys they build.
                    itemdetailslist.setCOMPANY_ID(company);
                    insertItemDetails(itemdetailslist);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItemDetails(TGMA_ITEM_MAST ItemDetailsList) {
        String TABLE_NAME = ItemDetailsList.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(ItemDetailsList, database);
        // ITEM_NO alone identifies an item row in TGMA_ITEM_MAST.
        String[] whereClause = {"ITEM_NO"};
        String[] Id = {ItemDetailsList.getITEM_NO()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveItemAccessories(String Result) {
        Type typetoken = new TypeToken<List<TGMA_ITEM_ACCESSORIES>>() {
        }.getType();
        // Same type check and double parse as the other save methods, for TGMA_ITEM_ACCESSORIES.
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGMA_ITEM_ACCESSORIES> ItemAccessoriesList = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ItemAccessoriesList != null) {
                database.beginTransaction();
                for (TGMA_ITEM_ACCESSORIES itemaccessorieslist : ItemAccessoriesList) {
                    // Builds a composite key joining spare item, item and spare type with
                    // underscores, e.g. SPARE_ITEM_NO "S1", ITEM_NO "I9", SPARE_TYPE "A" give
                    // "S1_I9_A", so the same spare under two items or two types gets two different
                    // keys; a null part becomes the text "null" through string concatenation.
                    itemaccessorieslist.setSPARE_ITEM_NO_PKEY(itemaccessorieslist.getSPARE_ITEM_NO() + "_" + itemaccessorieslist.getITEM_NO() + "_" + itemaccessorieslist.getSPARE_TYPE());
                    // The key was set on the line above, so toString here runs on the string just
                    // built.
                    Log.i(Tag, "SPARE_ITEM_NO_PKEY --> " + itemaccessorieslist.getSPARE_ITEM_NO_PKEY().toString());
                    insertItemAccessories(itemaccessorieslist);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItemAccessories(TGMA_ITEM_ACCESSORIES ItemAccessoriesList) {
        String TABLE_NAME = ItemAccessoriesList.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(ItemAccessoriesList, database);
        // Matches on the built SPARE_ITEM_NO_PKEY, so that field must be set before this method
        // runs; saveItemAccessories sets it for every element first.
        String[] whereClause = {"SPARE_ITEM_NO_PKEY"};
        String[] Id = {ItemAccessoriesList.getSPARE_ITEM_NO_PKEY()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveGroupItems(String Result) {
        Type typetoken = new TypeToken<List<TGMA_ITEM_GET_GROUP>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGMA_ITEM_GET_GROUP> ItemGroupsList = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ItemGroupsList != null) {
                database.beginTransaction();
                // Group rows are written as received, with no key built and no company stamped.
                for (TGMA_ITEM_GET_GROUP getgroups : ItemGroupsList) {
                    insertGroupItems(getgroups);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertGroupItems(TGMA_ITEM_GET_GROUP GroupItemsList) {
        String TABLE_NAME = GroupItemsList.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(GroupItemsList, database);
        // Group rows are keyed by ITEM_NO alone.
        String[] whereClause = {"ITEM_NO"};
        String[] Id = {GroupItemsList.getITEM_NO()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveGroupItemsDetails(String Result) {
        Type typetoken = new TypeToken<List<TGMA_ITEM_GET_GROUP_DETAILS>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGMA_ITEM_GET_GROUP_DETAILS> GetGroupItemDetailst = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (GetGroupItemDetailst != null) {
                database.beginTransaction();
                for (TGMA_ITEM_GET_GROUP_DETAILS itemdetails : GetGroupItemDetailst) {
                    // Composite key of member item and group item, e.g. MEM_ITEM_NO "M2" with
                    // ITEM_NO "I9" gives "M2_I9", so one member item yields distinct keys under
                    // different groups.
                    itemdetails.setMEM_ITEM_NO_PKEY(itemdetails.getMEM_ITEM_NO() + "_" + itemdetails.getITEM_NO());
                    insertItemsDetails(itemdetails);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItemsDetails(TGMA_ITEM_GET_GROUP_DETAILS Items_Details) {
        String TABLE_NAME = Items_Details.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(Items_Details, database);
        // Matches on the key built in saveGroupItemsDetails, which must therefore run before this
        // method.
        String[] whereClause = {"MEM_ITEM_NO_PKEY"};
        String[] Id = {Items_Details.getMEM_ITEM_NO_PKEY()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveItemBarcode(String Result) {
        Type typetoken = new TypeToken<List<TGIN_ITEM_BARCODE>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGIN_ITEM_BARCODE> ItemBarcodeList = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ItemBarcodeList != null) {
                database.beginTransaction();
                // Barcode rows are written as received; their key comes from two fields already on
                // the object.
                for (TGIN_ITEM_BARCODE itembarcode : ItemBarcodeList) {
                    insertItemsBarcode(itembarcode);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItemsBarcode(TGIN_ITEM_BARCODE ItemBarcodeList) {
        String TABLE_NAME = ItemBarcodeList.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(ItemBarcodeList, database);
        // Barcodes are matched on ITEM_NO and SR_NO, so each barcode row of an item keeps its own
        // key.
        String[] whereClause = {"ITEM_NO", "SR_NO"};
        // Value order must follow column order: ITEM_NO first, then SR_NO.
        String[] Id = {ItemBarcodeList.getITEM_NO(), ItemBarcodeList.getSR_NO()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveGetUOM(String Result) {
        Type typetoken = new TypeToken<List<TGSM_UOM>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGSM_UOM> UOM_List = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (UOM_List != null) {
                database.beginTransaction();
                // Unit rows are written as received, with no company stamped.
                for (TGSM_UOM uom : UOM_List) {
                    inserttgsm_UOM(uom);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void inserttgsm_UOM(TGSM_UOM UOM_List) {
        String TABLE_NAME = UOM_List.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(UOM_List, database);
        // UOM_ID is the only key column for the unit table TGSM_UOM.
        String[] whereClause = {"UOM_ID"};
        String[] Id = {UOM_List.getUOM_ID()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveGetINV_UOM(String Result) {
        Type typetoken = new TypeToken<List<TGIN_ITEM_UOM>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGIN_ITEM_UOM> ITEM_UOM_List = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (ITEM_UOM_List != null) {
                database.beginTransaction();
                // Item-unit rows are written as received, with no key built.
                for (TGIN_ITEM_UOM inv_uom : ITEM_UOM_List) {
                    insertItem_UOM(inv_uom);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItem_UOM(TGIN_ITEM_UOM ITEM_UOM_List) {
        String TABLE_NAME = ITEM_UOM_List.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(ITEM_UOM_List, database);
        // Two-column key: the pair ITEM_NO and CONVERT_UOM, given in the same order in both
        // arrays.
        String[] whereClause = {"ITEM_NO", "CONVERT_UOM"};
        String[] Id = {ITEM_UOM_List.getITEM_NO(), ITEM_UOM_List.getCONVERT_UOM()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void saveItemproducts(String Result) {
        Type typetoken = new TypeToken<List<TGIN_PRODUCT_MAST>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGIN_PRODUCT_MAST> PRODUCT_MAST_List = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (PRODUCT_MAST_List != null) {
                database.beginTransaction();
                // Product rows are written as received, one transaction for the whole reply.
                for (TGIN_PRODUCT_MAST productlist : PRODUCT_MAST_List) {
                    insertItem_Products(productlist);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertItem_Products(TGIN_PRODUCT_MAST PRODUCT_MAST_List) {
        String TABLE_NAME = PRODUCT_MAST_List.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(PRODUCT_MAST_List, database);
        // PRODUCT_ID is the only key column for TGIN_PRODUCT_MAST.
        String[] whereClause = {"PRODUCT_ID"};
        String[] Id = {PRODUCT_MAST_List.getPRODUCT_ID()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

    public void savebins(String Result) {
        Type typetoken = new TypeToken<List<TGIN_BIN_MAST>>() {
        }.getType();
        String ListType = GsonHelper.convertFromJSON_TO_List(Result, typetoken).getClass().getSimpleName();
        if (ListType.equalsIgnoreCase("ArrayList")) {
            List<TGIN_BIN_MAST> BIN_MAST_List = GsonHelper.convertFromJSON_TO_List(Result, typetoken);
            if (BIN_MAST_List != null) {
                database.beginTransaction();
                // Bin rows are written as received, with no company stamped.
                for (TGIN_BIN_MAST binlist : BIN_MAST_List) {
                    insertBins(binlist);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } else {
                Log.i(Tag, "CaseStatus_List is null: ");
            }
        } else {
            DisplayApiResponse(Result, typetoken);
        }
    }

    private void insertBins(TGIN_BIN_MAST BIN_MAST_List) {
        // Bins go to table TGIN_BIN_MAST, named like every other table here after the model's
        // simple class name.
        String TABLE_NAME = BIN_MAST_List.getClass().getSimpleName();
        ContentValues CONTENT_VALUE = dataBaseManagement.GetContentValueFromObject(BIN_MAST_List, database);
        // BIN_ID is the only key column for bin rows.
        String[] whereClause = {"BIN_ID"};
        String[] Id = {BIN_MAST_List.getBIN_ID()};
        String WHERECLAUSE = dataBaseManagement.GetSelectionClause(whereClause);
        dataBaseManagement.Db_Insert_Update(TABLE_NAME, CONTENT_VALUE, Id, WHERECLAUSE);
    }

}
