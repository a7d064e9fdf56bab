/*
 * Gives the inventory and material-receipt screens one gateway to the local SQLite database. It
 * reads master and lookup tables into model objects, keeps a scratch table of pending lines
 * (TGIN_TEMP_INVENTORY) and a table of item serial rows, and turns the scratch lines into request
 * objects for upload. The constructor opens the database once, and every method shares that handle
 * through database and dataBaseManagement. Most reads run a raw query and copy each column into
 * the model's public field of the same name by reflection. The mode string INV_TYPE, fixed at
 * construction, decides which key column is matched and which fields are copied into and out of
 * scratch lines. Lines written by AddUpdateItemToTemp and AddSerialNoInTable are what getInventory
 * and getTempMaterialReceipt read back, so lines must be stored before a request is built.
 */
package com.jalnevo.customclass;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.jalnevo.DataBaseHelper;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Inventory_Related.InvItem;
import com.jalnevo.modal.Table_models.Inventory_Related.InventoryReq;
import com.jalnevo.modal.Table_models.Inventory_Related.Item_Serial_No;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_BIN_MAST;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_ITEM_SERIAL;
import com.jalnevo.modal.Table_models.Inventory_Related.TGIN_TEMP_INVENTORY;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_INVENTORY_TYPE;
import com.jalnevo.modal.Table_models.Inventory_Related.TGMA_ITEM_TYPE;
import com.jalnevo.modal.Table_models.Items_Related.TGIN_PRODUCT_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGSM_UOM;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.MR_InvItem;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.MatreceiptReq;
import com.jalnevo.modal.Table_models.MaterialReceipt_Related.TGMA_VENDORS;
import com.jalnevo.modal.Table_models.TGCC_LOGGEDIN_USER;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each instance is bound to one INV_TYPE mode for its whole life, so a screen working in another
 * mode needs its own instance.
 */
public class InvMaster {
    /**
     * Used only to build the DataBaseHelper in initDatabaseVariables; userDEtails takes its own
     * Context parameter, which shadows this field inside that method.
     */
    private final Context mContext;
    private DataBaseHelper dbOpenHelper;
    /**
     * Opened in the constructor and not reopened or closed anywhere in this class; the write
     * methods begin and end their transactions on this handle, and dataBaseManagement wraps the
     * same handle.
     */
    public SQLiteDatabase database;
    DataBaseManagement dataBaseManagement;
    public SharedPreferences preferenceShare;
    /**
     * Filled as a side effect of userDEtails with the stored user name, password and company; it
     * stays null until that method has run.
     */
    public UploadBaseReq uploadBaseReq;
    /**
     * The pattern "#.0000" prints exactly four decimals and drops the leading zero for values
     * below one, which FormmatedDoubleVal then puts back.
     */
    public DecimalFormat df;
    /**
     * Tag labels log lines. INV_TYPE is the mode code; the code here tests for "P", "D", "QA" and
     * "VA", and any other value takes the fall-through branches.
     */
    public String Tag, INV_TYPE;

    public InvMaster(String tag, String INV_TYPE, SharedPreferences preferenceShare, Context mContext) {
        this.Tag = tag;
        this.INV_TYPE = INV_TYPE;
        this.preferenceShare = preferenceShare;
        this.mContext = mContext;
        df = new DecimalFormat("#.0000");


        // Must run after mContext is set, since the helper is built from it; every query and write
        // method depends on the handles it sets.
        initDatabaseVariables();
    }

    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private String escapeQuotes(String value) {
        // A null value passes through as null, and the callers then concatenate it into the query
        // as the text null. For example, an item number of O'Brien becomes O''Brien, so the
        // literal still closes at the right quote.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Looks up one scratch line by its key and item number. In mode "P" the key is matched against
     * M_SR_NO, otherwise against SR_NO. Each row read replaces item, so with several matches the
     * last row wins; with no match the result is null.
     */
    public TGIN_TEMP_INVENTORY getInventoryItemById(String SR_NO, String ITEM_NO) {

        String SQuery = null;
        if (this.INV_TYPE.equals("P"))
            SQuery = "SELECT * FROM TGIN_TEMP_INVENTORY WHERE M_SR_NO='" + escapeQuotes(SR_NO) + "' AND INV_ITEM_NO='" + escapeQuotes(ITEM_NO) + "'";
        else
            SQuery = "SELECT * FROM TGIN_TEMP_INVENTORY WHERE SR_NO='" + escapeQuotes(SR_NO) + "' AND INV_ITEM_NO='" + escapeQuotes(ITEM_NO) + "'";

        // The two empty strings are the extra arguments GetDataFromDB_RowQuery takes; the whole
        // selection is already inside the raw query text.
        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");
        TGIN_TEMP_INVENTORY item = null;

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                item = new TGIN_TEMP_INVENTORY();
                // Fills every public field whose name matches a column, and fields with no such
                // column keep their defaults. ITEM_SERALIAZED is read as an int and every other
                // matched field as text, so each other matched field must be a String, or
                // field.set throws an unchecked IllegalArgumentException that this catch does not
                // handle.
                for (Field field : item.getClass().getFields()) {

                    try {

                        // These two names are not table columns, so they are skipped before the
                        // column lookup.
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;

                        // getColumnIndex returns -1 for a name the result set lacks, which is how
                        // model fields without a column are passed over.
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1) {

                            if (!field.getName().equals("ITEM_SERALIAZED"))
                                field.set(item, cursor.getString(columnIdx));
                            else
                                field.set(item, cursor.getInt(columnIdx));
                        }

                    } catch (IllegalAccessException e) {

                        // An inaccessible field is logged and left unset, and the remaining fields
                        // are still filled.
                        e.printStackTrace();
                    }
                }
            }


        }
        cursor.close();

        return item;
    }

    /**
     * Builds the login query string from stored preferences. Only the password is URI-encoded:
     * with user name "a b", password "p&q" and company "X" the result is userName=a
     * b&userPassword=p%26q&companyAcro=X. Missing preference keys give empty strings, not null.
     */
    public String userDEtails(Context mContext) {


        String USERNANME = preferenceShare.getString("username", "");
        String USERPASWORD = preferenceShare.getString("password", "");
        String mDSynDateTime = preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        String COMPANYACRO = preferenceShare.getString("companyname", "");


        String getParam = "userName=" + USERNANME + "&" + "userPassword=" + Uri.encode(USERPASWORD) + "&"
                + "companyAcro=" + COMPANYACRO;


        // A new request object replaces any earlier one on each call, so uploadBaseReq always
        // reflects the preferences as last read.
        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(USERNANME);
        uploadBaseReq.setUSERPASSWORD(USERPASWORD);
        uploadBaseReq.setCOMPANYACRO(COMPANYACRO);

        return getParam;

    }

    /**
     * Removes rows of the named table whose SR_NO and INV_ITEM_NO equal the item's values. The key
     * names and values must stay in the same order, because they are paired by position when the
     * selection is bound.
     */
    public void deleteParticularFromInventory(String TableName, TGMA_ITEM_MAST item) {


        String[] keyName = {"SR_NO", "INV_ITEM_NO"};
        String[] keyValues = {item.getSR_NO(), item.getINV_ITEM_NO()};

        String whereClause = dataBaseManagement.GetSelectionClause(keyName);

        // The delete runs inside a transaction that is marked successful straight after, so it
        // commits as one step.
        database.beginTransaction();
        dataBaseManagement.Db_Delete(TableName, whereClause, keyValues);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Deletes rows whose STATUS and STATUS_DETAIL both match the empty string as bound into the
     * selection; a row with some other value in either column stays.
     */
    public void deleteAllSuccessEntryFromTable(String TableName) {


        String[] keyName = {"STATUS", "STATUS_DETAIL"};
        String[] keyValues = {"", ""};

        String whereClause = dataBaseManagement.GetSelectionClause(keyName);

        database.beginTransaction();
        dataBaseManagement.Db_Delete(TableName, whereClause, keyValues);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Writes one scratch line to the table named after the model class. With an SR_NO the write is
     * keyed on that value; without one no key is passed and SR_NO is taken out of the values, so
     * that column is not written.
     */
    public void insertItem_TempAdjustment(TGIN_TEMP_INVENTORY _Inv) {


        // The table name is the class's simple name, so the model class must be named exactly like
        // its table.
        String TableName = _Inv.getClass().getSimpleName();
        String KeyName[] = null;
        String KeyValues[] = null;
        // Values are built from the whole object first, so SR_NO can still be removed from them
        // below.
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(_Inv, database);

        if (_Inv.getSR_NO() != null) {
            KeyName = new String[]{"SR_NO"};
            KeyValues = new String[]{String.valueOf(_Inv.getSR_NO())};

        } else {
            KeyName = new String[]{};
            KeyValues = new String[]{};
            cv.remove("SR_NO");
        }
        String WhereClause = dataBaseManagement.GetSelectionClause(KeyName);
        dataBaseManagement.Db_Insert_Update(TableName, cv, KeyValues, WhereClause);

    }


    /**
     * Returns every scratch line joined with its master item on item number. The inner join leaves
     * out a scratch line whose item number has no master row.
     */
    public List<TGMA_ITEM_MAST> get_inventory_item_list() {

        List<TGMA_ITEM_MAST> items = new ArrayList<>();
        String SQuery =
                "SELECT * FROM TGMA_ITEM_MAST IM " +

                        "JOIN TGIN_TEMP_INVENTORY INV_I " +

                        "ON IM.ITEM_NO = INV_I.INV_ITEM_NO";

        // The empty list made above is replaced; searchItemByQuery always returns a list, possibly
        // empty, never null.
        items = searchItemByQuery(SQuery);

        return items;
    }

    /**
     * Same join narrowed to one scratch key: M_SR_NO in mode "P", SR_NO in every other mode.
     */
    public TGMA_ITEM_MAST get_inventory_itemByItemId(String SR_NO) {

        List<TGMA_ITEM_MAST> items = new ArrayList<>();
        String SQuery = null;

        if (this.INV_TYPE.equals("P"))

            SQuery =
                    "SELECT * FROM TGMA_ITEM_MAST IM " +

                            "JOIN TGIN_TEMP_INVENTORY INV_I " +

                            "ON IM.ITEM_NO = INV_I.INV_ITEM_NO " +

                            "WHERE INV_I.M_SR_NO='" + escapeQuotes(SR_NO) + "'";
        else
            SQuery =
                    "SELECT * FROM TGMA_ITEM_MAST IM " +

                            "JOIN TGIN_TEMP_INVENTORY INV_I " +

                            "ON IM.ITEM_NO = INV_I.INV_ITEM_NO " +

                            "WHERE INV_I.SR_NO='" + escapeQuotes(SR_NO) + "'";

        items = searchItemByQuery(SQuery);

        // Only the first mapped row is returned and null when nothing matches; the query has no
        // ORDER BY, so which row is first among several is not fixed by this code.
        if (items.size() > 0)
            return items.get(0);
        else
            return null;
    }

    /**
     * Runs any SELECT and maps each row to a TGMA_ITEM_MAST by matching public field names to
     * column names, then swaps item and inventory type codes for display labels. The caller's
     * query must return columns named like those fields; fields without a column keep their
     * defaults.
     */
    public List<TGMA_ITEM_MAST> searchItemByQuery(String SQuery) {

        List<TGMA_ITEM_MAST> items = new ArrayList<>();

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGMA_ITEM_MAST item = new TGMA_ITEM_MAST();

                for (Field field : item.getClass().getFields()) {

                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1) {
                            // SR_NO is read as an integer and stored as its decimal text, so a
                            // column value 5 becomes "5". ITEM_SERALIAZED stays an int, and every
                            // other field is copied as text.
                            if (field.getName().equalsIgnoreCase("SR_NO")) {

                                int SRNO = cursor.getInt(columnIdx);
                                field.set(item, String.valueOf(SRNO));

                            } else if (field.getName().equalsIgnoreCase("ITEM_SERALIAZED")) {
                                field.set(item, cursor.getInt(columnIdx));
                            } else {
                                field.set(item, cursor.getString(columnIdx));
                            }

                        }
                    } catch (IllegalAccessException e) {

                        // Logs the failure and carries on with the next field of the same row.
                        Log.i(Tag, "Some Exc here " + e.getMessage().toString());
                    }

                    // This mapping sits inside the field loop, so it runs after every field. Once
                    // a code becomes a label such as "Inventory" it no longer equals a one-letter
                    // code, even ignoring case, so later passes leave it alone. Codes other than
                    // I, N, S and F are kept unchanged.
                    if (item.getITEM_TYPE() != null) {

                        if (item.getITEM_TYPE().equalsIgnoreCase("I"))
                            item.setITEM_TYPE("Inventory");
                        else if (item.getITEM_TYPE().equalsIgnoreCase("N"))
                            item.setITEM_TYPE("Non Inventory");
                        else if (item.getITEM_TYPE().equalsIgnoreCase("S"))
                            item.setITEM_TYPE("Services");
                        else if (item.getITEM_TYPE().equalsIgnoreCase("F"))
                            item.setITEM_TYPE("Fixed Assets");

                    }

                    try {

                        // This is the item's own INV_TYPE field, not this.INV_TYPE. W, R and F
                        // become labels and anything else is kept; F here means Finished Goods,
                        // while in ITEM_TYPE it means Fixed Assets.
                        if (item.getINV_TYPE() != null) {

                            if (item.getINV_TYPE().equalsIgnoreCase("W"))
                                item.setINV_TYPE("Work in Progress");
                            else if (item.getINV_TYPE().equalsIgnoreCase("R"))
                                item.setINV_TYPE("Raw Material");
                            else if (item.getINV_TYPE().equalsIgnoreCase("F"))
                                item.setINV_TYPE("Finished Goods");

                        }

                    } catch (Exception e) {
                        Log.i(Tag, "Some Exc " + e.getMessage().toString());
                    }


                }

                // The item is added before the mode-"P" changes below, which still show in the
                // list because it holds the same reference.
                items.add(item);

                // In mode "P" the bin becomes the from-location and the average cost becomes the
                // new value. SERIALIZED becomes the int flag: exactly "Y" gives 1, while "y", null
                // or anything else gives 0.
                if (INV_TYPE.equals("P")) {

                    item.setFROMLOCATION_ID(item.getBIN_ID());
                    item.setITEM_SERALIAZED("Y".equals(item.getSERIALIZED()) ? 1 : 0);
                    item.setNEW_VALUE(item.getITEM_AVG_COST());
                }

            }


        }
        cursor.close();
        return items;

    }

    /**
     * Finds master items of type 'I' linked to a barcode through TGIN_ITEM_BARCODE; if several
     * items share one barcode, all of them come back. The type filter works on the raw column,
     * before searchItemByQuery turns the code into a label.
     */
    public List<TGMA_ITEM_MAST> searchItemByBarcode(String SrNo) {


        String SQuery =
                "SELECT * FROM TGMA_ITEM_MAST WHERE ITEM_NO IN" +

                        "(SELECT ITEM_NO FROM TGIN_ITEM_BARCODE WHERE BAR_CODE='" + escapeQuotes(SrNo) + "') AND ITEM_TYPE = 'I'";

        return searchItemByQuery(SQuery);
    }

    /**
     * Maps the rows of a caller-supplied query into bin records, with every matched field read as
     * text; an empty result gives an empty list.
     */
    public ArrayList<TGIN_BIN_MAST> getAllLocation(String SQuery) {

        ArrayList<TGIN_BIN_MAST> BIN_MASTS = new ArrayList<>();

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_BIN_MAST BIN_MAS = new TGIN_BIN_MAST();

                for (Field field : BIN_MAS.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(BIN_MAS, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                BIN_MASTS.add(BIN_MAS);

            }


        }
        cursor.close();
        return BIN_MASTS;

    }

    /**
     * Unlike getInventoryItemById, this returns a new empty TGIN_BIN_MAST rather than null when no
     * bin matches, so a test for null cannot detect a missing bin. With several matches every row
     * writes into the same object, so the last row's values win field by field.
     */
    public TGIN_BIN_MAST getLocationById(String Bin_Id) {

        TGIN_BIN_MAST BIN_MAS = new TGIN_BIN_MAST();

        // SQLite accepts == as the same equality test as =.
        String SQuery = "Select * from TGIN_BIN_MAST WHERE BIN_ID=='" + escapeQuotes(Bin_Id) + "'";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                for (Field field : BIN_MAS.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(BIN_MAS, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

            }


        }
        cursor.close();

        return BIN_MAS;
    }

    /**
     * Same lookup pattern as getLocationById: an unknown UOM_ID gives an empty TGSM_UOM, not null,
     * and with several matches the last row wins field by field.
     */
    public TGSM_UOM getItemUOMValue(String UOM_ID) {

        String SQuery = "SELECT * FROM TGSM_UOM WHERE UOM_ID='" + escapeQuotes(UOM_ID) + "'";

        TGSM_UOM uom = new TGSM_UOM();

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                for (Field field : uom.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(uom, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

            }


        }
        cursor.close();

        return uom;
    }

    /**
     * Converts every scratch line into the InvItem upload shape. Lines with ITEM_STATUS "I" carry
     * the fields that describe the item itself (description, cost, price, type, category,
     * discount, location, tax). All other lines carry quantities and values instead, plus both
     * locations outside mode "P".
     */
    private List<InvItem> getTempInventory() {

        List<InvItem> items = new ArrayList<>();

        String SQuery = "Select * from TGIN_TEMP_INVENTORY";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_TEMP_INVENTORY inventory = new TGIN_TEMP_INVENTORY();

                InvItem invItem = new InvItem();

                // Same reflection rule as getInventoryItemById: ITEM_SERALIAZED is read as an int
                // and all other matched fields as text.
                for (Field field : inventory.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1) {

                            if (!field.getName().equals("ITEM_SERALIAZED"))
                                field.set(inventory, cursor.getString(columnIdx));
                            else
                                field.set(inventory, cursor.getInt(columnIdx));
                        }
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }


                // String.valueOf turns a null SR_NO into the text "null" rather than leaving it
                // null.
                invItem.setSR_NO(String.valueOf(inventory.getSR_NO()));
                invItem.setSYNC_ITEM_NO(inventory.getINV_ITEM_NO());
                invItem.setSYNC_UOMID(inventory.getUOMID());
                invItem.setITEM_BAR_CODE(inventory.getITEM_BAR_CODE());
                invItem.setSYNC_ITEM_STATUS(inventory.getITEM_STATUS());

                // A null status falls into the else branch, like any status other than "I".
                if (inventory.getITEM_STATUS() != null && inventory.getITEM_STATUS().equals("I")) {

                    invItem.setSYNC_ITEM_DESC(inventory.getINV_ITEM_DESC());
                    invItem.setSYNC_FROMLOCATION_ID(inventory.getFROMLOCATION_ID());

                    invItem.setSYNC_COST(inventory.getCOST());
                    invItem.setSYNC_LIST_PRICE(inventory.getLIST_PRICE());
                    invItem.setSYNC_ITEM_TYPE(inventory.getINV_ITEM_TYPE());

                    invItem.setSYNC_INVENTORY_TYPE(inventory.getINVENTORY_TYPE());
                    invItem.setSYNC_CATEGORY(inventory.getINV_ITEM_CATEGORY());

                    invItem.setSYNC_DISCOUNT_TYPE(inventory.getDISCOUNT_TYPE());
                    invItem.setSYNC_LOCATION_ID(inventory.getINV_LOCATION_ID());

                    invItem.setSYNC_ITEM_TAXABLE(inventory.getITEM_TAXABLE());

                } else {

                    invItem.setSYNC_CURRENT_QTY(inventory.getCURRENT_QTY());
                    invItem.setSYNC_NEW_QTY(inventory.getNEW_QTY());
                    invItem.setSYNC_CURRENT_VALUE(inventory.getCURRENT_VALUE());
                    invItem.setSYNC_NEW_VALUE(inventory.getNEW_VALUE());

                    // Mode "P" sends no locations for these lines; every other mode sends both the
                    // from- and the to-location.
                    if ( !INV_TYPE.equals("P")) {

                        invItem.setSYNC_FROMLOCATION_ID(inventory.getFROMLOCATION_ID());
                        invItem.setSYNC_TOLOCATION_ID(inventory.getTOLOCATION_ID());
                    }

                }


                // Serialised rows (flag 1) carry the pending serials of their own item. Other
                // rows carry an empty list, never null.
                if (inventory.getITEM_SERALIAZED() == 1)
                    invItem.setSRNOS(getSerialNoByStatusForItem(inventory.getINV_ITEM_NO()));
                else
                    invItem.setSRNOS(new ArrayList<>());

                // Only the int 1 counts as serialised; 0 or any other value maps to false.
                invItem.setITEM_SERALIAZED(inventory.getITEM_SERALIAZED() == 1 ? true : false);

                items.add(invItem);
            }

        }
        cursor.close();
        return items;
    }


    /**
     * Material-receipt counterpart of getTempInventory, producing MR_InvItem. Lines that are not
     * "I" send only new quantity, new value and the from-location, which goes out as
     * SYNC_LOCATION_ID.
     */
    private List<MR_InvItem> getTempMInventory() {

        List<MR_InvItem> items = new ArrayList<>();

        String SQuery = "Select * from TGIN_TEMP_INVENTORY";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_TEMP_INVENTORY inventory = new TGIN_TEMP_INVENTORY();

                MR_InvItem mrItem = new MR_InvItem();

                for (Field field : inventory.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1) {

                            if (!field.getName().equals("ITEM_SERALIAZED"))
                                field.set(inventory, cursor.getString(columnIdx));
                            else
                                field.set(inventory, cursor.getInt(columnIdx));
                        }
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }


                // In mode "D" the line's own SR_NO is sent as M_SR_NO, while other modes send the
                // stored M_SR_NO; either way a null becomes the text "null".
                if (INV_TYPE.equals("D"))
                    mrItem.setM_SR_NO(String.valueOf(inventory.getSR_NO()));
                else
                    mrItem.setM_SR_NO(String.valueOf(inventory.getM_SR_NO()));

                mrItem.setSYNC_ITEM_NO(inventory.getINV_ITEM_NO());
                mrItem.setSYNC_UOMID(inventory.getUOMID());
                mrItem.setITEM_BAR_CODE(inventory.getITEM_BAR_CODE());
                mrItem.setSYNC_ITEM_STATUS(inventory.getITEM_STATUS());
                if (inventory.getITEM_STATUS() != null && inventory.getITEM_STATUS().equals("I")) {
                    mrItem.setSYNC_ITEM_DESC(inventory.getINV_ITEM_DESC());

                    mrItem.setSYNC_COST(inventory.getCOST());
                    mrItem.setSYNC_LIST_PRICE(inventory.getLIST_PRICE());
                    mrItem.setSYNC_ITEM_TYPE(inventory.getINV_ITEM_TYPE());

                    mrItem.setSYNC_INVENTORY_TYPE(inventory.getINVENTORY_TYPE());
                    mrItem.setSYNC_CATEGORY(inventory.getINV_ITEM_CATEGORY());

                    mrItem.setSYNC_DISCOUNT_TYPE(inventory.getDISCOUNT_TYPE());
                    mrItem.setSYNC_LOCATION_ID(inventory.getINV_LOCATION_ID());

                    mrItem.setSYNC_ITEM_TAXABLE(inventory.getITEM_TAXABLE());


                } else {

                    mrItem.setSYNC_NEW_QTY(inventory.getNEW_QTY());
                    mrItem.setSYNC_NEW_VALUE(inventory.getNEW_VALUE());
                    mrItem.setSYNC_LOCATION_ID(inventory.getFROMLOCATION_ID());
                }

                // Same rule as in getTempInventory: serialised lines get their item's pending
                // serials, and all others get an empty list.
                if (inventory.getITEM_SERALIAZED() == 1)
                    mrItem.setSRNOS(getSerialNoByStatusForItem(inventory.getINV_ITEM_NO()));
                else
                    mrItem.setSRNOS(new ArrayList<>());

                mrItem.setITEM_SERALIAZED(inventory.getITEM_SERALIAZED() == 1 ? true : false);


                items.add(mrItem);
            }

        }
        cursor.close();
        return items;
    }

    /**
     * Returns serial rows that match all three of line number, item number and location; a row
     * differing in any one of them is excluded.
     */
    public List<TGIN_ITEM_SERIAL> getSerialNoByItemNo(String ITEM_SR_NO, String ITEM_NO, String LOCATIONID) {

        List<TGIN_ITEM_SERIAL> TGIN_ITEM_SERIALs = new ArrayList<>();

        String SQuery = "Select * from TGIN_ITEM_SERIAL WHERE ITEM_SR_NO==\'" + escapeQuotes(ITEM_SR_NO) + "\'" + " AND ITEM_NO==\'" + escapeQuotes(ITEM_NO) + "\'" + " AND LOCATION_ID==\'" + escapeQuotes(LOCATIONID) + "\'";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_ITEM_SERIAL TGIN_ITEM_SERIAL = new TGIN_ITEM_SERIAL();

                for (Field field : TGIN_ITEM_SERIAL.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGIN_ITEM_SERIAL, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGIN_ITEM_SERIALs.add(TGIN_ITEM_SERIAL);

            }


        }
        cursor.close();
        return TGIN_ITEM_SERIALs;
    }

    /**
     * Copies a master item into a scratch line and saves it. An sr_no of 0 leaves SR_NO unset
     * here, while any other value is stored as its text and keys the write. ITEM_STATUS "I" copies
     * the item-defining fields and leaves TYPE unset; every other status copies quantities and
     * values chosen by mode and records INV_TYPE in TYPE.
     */
    public void AddUpdateItemToTemp(TGMA_ITEM_MAST mastered, int sr_no) {

        TGIN_TEMP_INVENTORY tempInv = new TGIN_TEMP_INVENTORY();

        if (sr_no != 0)
            tempInv.setSR_NO(String.valueOf(sr_no));

        tempInv.setINV_ITEM_NO(mastered.getITEM_NO());

        tempInv.setM_SR_NO(mastered.getM_SR_NO());

        tempInv.setUOMID(mastered.getUOM_ID());
        tempInv.setCURRENT_QTY(mastered.getCURRENT_QTY());
        tempInv.setCURRENT_VALUE(mastered.getCURRENT_VALUE());

        tempInv.setITEM_BAR_CODE(mastered.getITEM_BAR_CODE());

        tempInv.setITEM_SERALIAZED(mastered.getITEM_SERALIAZED());

        tempInv.setITEM_STATUS(mastered.getITEM_STATUS());

        if (mastered.getITEM_STATUS() != null && mastered.getITEM_STATUS().equals("I")) {

            tempInv.setINV_ITEM_DESC(mastered.getINV_ITEM_DESC());
            tempInv.setFROMLOCATION_ID(mastered.getFROMLOCATION_ID());

            tempInv.setCOST(mastered.getCOST());
            tempInv.setLIST_PRICE(mastered.getLIST_PRICE());
            tempInv.setINV_ITEM_TYPE(mastered.getINV_ITEM_TYPE());

            tempInv.setINVENTORY_TYPE(mastered.getINVENTORY_TYPE());
            tempInv.setINV_ITEM_CATEGORY(mastered.getINV_ITEM_CATEGORY());

            tempInv.setDISCOUNT_TYPE(mastered.getDISCOUNT_TYPE());
            tempInv.setINV_LOCATION_ID(mastered.getINV_LOCATION_ID());

            tempInv.setITEM_TAXABLE(mastered.getITEM_TAXABLE());

        } else {

            // QA copies only the new quantity, VA only the new value, and P and D copy both; any
            // other mode also copies the to-location and TR_CURRENT_QTY. For example, in mode "VA"
            // a NEW_QTY on the master item is not carried over.
            if (INV_TYPE.equals("QA")) {
                tempInv.setFROMLOCATION_ID(mastered.getFROMLOCATION_ID());
                tempInv.setNEW_QTY(mastered.getNEW_QTY());
            } else if (INV_TYPE.equals("VA")) {
                tempInv.setFROMLOCATION_ID(mastered.getFROMLOCATION_ID());
                tempInv.setNEW_VALUE(mastered.getNEW_VALUE());
            } else if (INV_TYPE.equals("P") || INV_TYPE.equals("D")) {

                tempInv.setFROMLOCATION_ID(mastered.getFROMLOCATION_ID());
                tempInv.setNEW_VALUE(mastered.getNEW_VALUE());
                tempInv.setNEW_QTY(mastered.getNEW_QTY());

            }

            else {

                tempInv.setFROMLOCATION_ID(mastered.getFROMLOCATION_ID());
                tempInv.setTOLOCATION_ID(mastered.getTOLOCATION_ID());
                tempInv.setTR_CURRENT_QTY(mastered.getTR_CURRENT_QTY());
                tempInv.setNEW_QTY(mastered.getNEW_QTY());
            }

            // TYPE is written only on lines whose status is not "I".
            tempInv.setTYPE(INV_TYPE);
        }
        insertItem_TempAdjustment(tempInv);
    }

    /**
     * Writes one scratch line keyed on both SR_NO and INV_ITEM_NO, inside its own transaction.
     * Unlike insertItem_TempAdjustment it always passes SR_NO as a key, so a null SR_NO becomes
     * the key text "null".
     */
    public void update_TempAdjustment(TGIN_TEMP_INVENTORY _Inv) {


        String TableName = _Inv.getClass().getSimpleName();
        String[] KeyName = null;
        String[] KeyValues = null;
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(_Inv, database);

        KeyName = new String[]{"SR_NO", "INV_ITEM_NO"};
        KeyValues = new String[]{String.valueOf(_Inv.getSR_NO()), _Inv.getINV_ITEM_NO()};

        String WhereClause = dataBaseManagement.GetSelectionClause(KeyName);


        database.beginTransaction();
        dataBaseManagement.Db_Insert_Update(TableName, cv, KeyValues, WhereClause);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Seeds a new Random with the current millisecond time and returns 10000 + nextInt(20000), a
     * value from 10000 to 29999. Two calls in the same millisecond share a seed and so return the
     * same number.
     */
    public int genRandomNo() {

        Random rand = new Random(System.currentTimeMillis());
        return 10000 + rand.nextInt(20000);
    }

    /**
     * Passes empty key arrays, so the delete carries no key conditions; unlike the other delete
     * helpers it runs without an explicit transaction.
     */
    public void deleteAllEntryFromTable(String TableName) {


        String[] keyName = {};
        String[] keyValues = {};

        String whereClause = dataBaseManagement.GetSelectionClause(keyName);

        dataBaseManagement.Db_Delete(TableName, whereClause, keyValues);

    }

    /**
     * Fills the caller's request in place with a generated receipt number and the mode, attaches
     * the scratch lines, and wraps it as the only element of a new list, so the caller's own
     * object is changed as well.
     */
    public List<MatreceiptReq> getTempMaterialReceipt(MatreceiptReq response_request) {

        List<MatreceiptReq> arr = new ArrayList<>();

        response_request.setRECEIPT_NO(String.valueOf(genRandomNo()));

        response_request.setSYNC_TYPE(this.INV_TYPE);

        // The scratch table is read twice, once for the size test and once for the list that is
        // attached; with no lines ITEMS keeps whatever the request already held.
        if (getTempMInventory().size() > 0)
            response_request.setITEMS(getTempMInventory());

        arr.add(response_request);

        return arr;
    }

    /**
     * Same steps as getTempMaterialReceipt, but it builds a fresh InventoryReq numbered by
     * genRandomNo and uses the InvItem shape; with an empty scratch table ITEMS is never set on
     * the new request.
     */
    public List<InventoryReq> getInventory() {

        List<InventoryReq> arr = new ArrayList<>();
        InventoryReq response_request = new InventoryReq();

        response_request.setSYNC_QANO(String.valueOf(genRandomNo()));

        response_request.setSYNC_TYPE(this.INV_TYPE);
        if (getTempInventory().size() > 0)
            response_request.setITEMS(getTempInventory());

        arr.add(response_request);

        return arr;
    }


    public boolean checkSerialNoGiven(List<InventoryReq> req) {

        boolean serialFulfilled = true;

        return serialFulfilled;
    }

    public boolean checkSerialNoGiven_M(List<MatreceiptReq> req) {

        boolean serialFulfilled = true;

        return serialFulfilled;
    }

    /**
     * Saves one serial row keyed on item, location and serial number. A uniqueId of -1 means no
     * row number is known, so SR_NO is dropped from both the values and the key. Any other value
     * adds SR_NO equal to uniqueId to the key, so only the row with that number is matched.
     */
    public void AddSerialNoInTable(TGIN_ITEM_SERIAL tgin_item_serial, int uniqueId) {

        // The model class name doubles as the table name, as in insertItem_TempAdjustment.
        String TableName = tgin_item_serial.getClass().getSimpleName();
        String[] KeyName = null;
        String[] KeyValues = null;
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(tgin_item_serial, database);

        if (uniqueId == -1) {
            KeyName = new String[]{"ITEM_NO", "LOCATION_ID", "ITEM_SER_NO"};
            cv.remove("SR_NO");
            KeyValues = new String[]{tgin_item_serial.getITEM_NO(), tgin_item_serial.getLOCATION_ID(), tgin_item_serial.getITEM_SER_NO()};
        } else {

            KeyName = new String[]{"ITEM_NO", "LOCATION_ID", "ITEM_SER_NO", "SR_NO"};

            KeyValues = new String[]{tgin_item_serial.getITEM_NO(), tgin_item_serial.getLOCATION_ID(), tgin_item_serial.getITEM_SER_NO(), String.valueOf(uniqueId)};
        }
        String WhereClause = dataBaseManagement.GetSelectionClause(KeyName);

        // The write runs in its own transaction, marked successful straight after the call.
        database.beginTransaction();
        dataBaseManagement.Db_Insert_Update(TableName, cv, KeyValues, WhereClause);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Counts rows with the same item, location and serial number; the serial is taken to exist
     * when that count is above zero, regardless of its status.
     */
    public boolean CheckItemSerialExist(TGIN_ITEM_SERIAL TGIN_ITEM_SERIAL_Model) {

        boolean exists = false;
        int items = 0;

        String TableName = TGIN_ITEM_SERIAL_Model.getClass().getSimpleName();
        ContentValues cv = dataBaseManagement.GetContentValueFromObject(TGIN_ITEM_SERIAL_Model, database);

        String[] KeyName = new String[]{"ITEM_NO", "LOCATION_ID", "ITEM_SER_NO"};
        String[] KeyValues = new String[]{TGIN_ITEM_SERIAL_Model.getITEM_NO(), TGIN_ITEM_SERIAL_Model.getLOCATION_ID(), TGIN_ITEM_SERIAL_Model.getITEM_SER_NO()};

        String WhereClause = dataBaseManagement.GetSelectionClause(KeyName);


        // A count query returns exactly one row. The bracketed text is an SQLite-quoted column
        // alias, and the value is read by position 0, so the alias name does not matter.
        Cursor cur = database.query(TableName, new String[]{"count(*)[No Of Records]"}, WhereClause, KeyValues, null, null, null);

        if (cur.getCount() > 0) {

            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {

                items = cur.getInt(0);

            }

        }

        cur.close();

        if (items > 0)
            exists = true;

        return exists;
    }

    /**
     * Returns all serial rows with one exact status value, across every item, with each matched
     * field read as text.
     */
    public List<TGIN_ITEM_SERIAL> getSerialNoBySerialStatus(String STATUS) {

        List<TGIN_ITEM_SERIAL> TGIN_ITEM_SERIALs = new ArrayList<>();

        String SQuery = "Select * from TGIN_ITEM_SERIAL WHERE STATUS==\'" + escapeQuotes(STATUS) + "\'";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_ITEM_SERIAL TGIN_ITEM_SERIAL = new  TGIN_ITEM_SERIAL();

                for (Field field : TGIN_ITEM_SERIAL.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGIN_ITEM_SERIAL, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGIN_ITEM_SERIALs.add(TGIN_ITEM_SERIAL);

            }


        }
        cursor.close();
        return TGIN_ITEM_SERIALs;
    }

    /**
     * Serials of every item with status "I" or "E", mapped to the sync shape; ITEM_SR_NO goes out
     * as DETL_SR_NO and STATUS as SYNC_STATUS.
     */
    public List<Item_Serial_No> getAllSerialNoByStatus() {

        List<Item_Serial_No> TGIN_ITEM_SERIALs = new ArrayList<>();


        String SQuery = "Select * from TGIN_ITEM_SERIAL WHERE STATUS='I' OR STATUS='E'";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_ITEM_SERIAL TGIN_ITEM_SERIAL = new TGIN_ITEM_SERIAL();

                Item_Serial_No item_serial_no = new Item_Serial_No();

                for (Field field : TGIN_ITEM_SERIAL.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGIN_ITEM_SERIAL, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                item_serial_no.setSYNC_STATUS(TGIN_ITEM_SERIAL.getSTATUS());
                item_serial_no.setSR_NO(TGIN_ITEM_SERIAL.getSR_NO());
                item_serial_no.setDETL_SR_NO(TGIN_ITEM_SERIAL.getITEM_SR_NO());
                item_serial_no.setSYNC_ITEM_SER_NO(TGIN_ITEM_SERIAL.getITEM_SER_NO());
                TGIN_ITEM_SERIALs.add(item_serial_no);

            }


        }
        cursor.close();
        return TGIN_ITEM_SERIALs;
    }

    // Serial rows with status "I" or "E" that belong to the given item, in the same sync shape
    // as getAllSerialNoByStatus.
    private List<Item_Serial_No> getSerialNoByStatusForItem(String ITEM_NO) {

        // All "I" rows come first, then all "E" rows, and that order survives the filter; a null
        // ITEM_NO matches nothing and gives an empty list.
        List<TGIN_ITEM_SERIAL> serials = getSerialNoBySerialStatus("I");
        serials.addAll(getSerialNoBySerialStatus("E"));

        List<Item_Serial_No> itemSerials = new ArrayList<>();
        for (TGIN_ITEM_SERIAL serial : serials) {
            if (ITEM_NO == null || !ITEM_NO.equals(serial.getITEM_NO()))
                continue;
            Item_Serial_No item_serial_no = new Item_Serial_No();
            item_serial_no.setSYNC_STATUS(serial.getSTATUS());
            item_serial_no.setSR_NO(serial.getSR_NO());
            item_serial_no.setDETL_SR_NO(serial.getITEM_SR_NO());
            item_serial_no.setSYNC_ITEM_SER_NO(serial.getITEM_SER_NO());
            itemSerials.add(item_serial_no);
        }
        return itemSerials;
    }

    /**
     * Fixed list for a picker: a "-1" placeholder first, then I, N, F and S. These labels are kept
     * apart from the ones searchItemByQuery writes, and N reads "NonInventory" here but "Non
     * Inventory" there.
     */
    public List<TGMA_ITEM_TYPE> getAllItemType() {

        List<TGMA_ITEM_TYPE> item_types = new ArrayList<>();

        TGMA_ITEM_TYPE item_type = new TGMA_ITEM_TYPE();
        item_type.setITEM_TYPE("-1");
        item_type.setITEM_TYPE_DESC("Select Item Type");
        item_types.add(item_type);

        item_type = new TGMA_ITEM_TYPE();
        item_type.setITEM_TYPE("I");
        item_type.setITEM_TYPE_DESC("Inventory");
        item_types.add(item_type);

        item_type = new TGMA_ITEM_TYPE();
        item_type.setITEM_TYPE("N");
        item_type.setITEM_TYPE_DESC("NonInventory");
        item_types.add(item_type);

        item_type = new TGMA_ITEM_TYPE();
        item_type.setITEM_TYPE("F");
        item_type.setITEM_TYPE_DESC("Fixed Assets");
        item_types.add(item_type);

        item_type = new TGMA_ITEM_TYPE();
        item_type.setITEM_TYPE("S");
        item_type.setITEM_TYPE_DESC("Services");
        item_types.add(item_type);

        return item_types;
    }

    /**
     * Fixed list with a "-1" placeholder first, then R, F and W, labelled the same way as in
     * searchItemByQuery's inventory-type mapping.
     */
    public List<TGMA_INVENTORY_TYPE> getAllInventoryType() {

        List<TGMA_INVENTORY_TYPE> TGMA_INVENTORY_TYPEs = new ArrayList<>();

        TGMA_INVENTORY_TYPE invType = new TGMA_INVENTORY_TYPE();
        invType.setINVENTORY_TYPE("-1");
        invType.setINVENTORY_TYPE_DESC("Select Inventory Type");
        TGMA_INVENTORY_TYPEs.add(invType);

        invType = new TGMA_INVENTORY_TYPE();
        invType.setINVENTORY_TYPE("R");
        invType.setINVENTORY_TYPE_DESC("Raw Material");
        TGMA_INVENTORY_TYPEs.add(invType);

        invType = new TGMA_INVENTORY_TYPE();
        invType.setINVENTORY_TYPE("F");
        invType.setINVENTORY_TYPE_DESC("Finished Goods");
        TGMA_INVENTORY_TYPEs.add(invType);

        invType = new TGMA_INVENTORY_TYPE();
        invType.setINVENTORY_TYPE("W");
        invType.setINVENTORY_TYPE_DESC("Work in Progress");
        TGMA_INVENTORY_TYPEs.add(invType);

        return TGMA_INVENTORY_TYPEs;
    }

    /**
     * Passes CATEGORY_DESC as the second argument of GetDataFromDB_RowQuery, where most lookups
     * here pass an empty string; every category field is read as text.
     */
    public List<TGMA_ITEM_CATEGORY> getAllItemCategories() {

        List<TGMA_ITEM_CATEGORY> TGMA_ITEM_CATEGORYs = new ArrayList<>();

        String SQuery = "SELECT * FROM TGMA_ITEM_CATEGORY";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "CATEGORY_DESC", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGMA_ITEM_CATEGORY TGMA_ITEM_CATEGORY = new TGMA_ITEM_CATEGORY();

                for (Field field : TGMA_ITEM_CATEGORY.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGMA_ITEM_CATEGORY, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGMA_ITEM_CATEGORYs.add(TGMA_ITEM_CATEGORY);

            }

        }
        cursor.close();
        return TGMA_ITEM_CATEGORYs;
    }

    /**
     * Same pattern as getAllItemCategories, with UOM_DEC as the second argument; an empty table
     * gives an empty list.
     */
    public List<TGSM_UOM> getAllUOM() {

        List<TGSM_UOM> TGSM_UOMs = new ArrayList<>();

        String SQuery = "SELECT * FROM TGSM_UOM";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "UOM_DEC", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGSM_UOM TGSM_UOM = new TGSM_UOM();

                for (Field field : TGSM_UOM.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGSM_UOM, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGSM_UOMs.add(TGSM_UOM);

            }

        }
        cursor.close();
        return TGSM_UOMs;
    }

    /**
     * Same pattern with EMP_NAME as the second argument; every employee field is read as text.
     */
    public List<TGHR_EMP_MASTER> getAllEmployess() {

        List<TGHR_EMP_MASTER> TGHR_EMP_MASTERs = new ArrayList<>();

        String SQuery = "SELECT * FROM TGHR_EMP_MASTER";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "EMP_NAME", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGHR_EMP_MASTER TGHR_EMP_MASTER = new TGHR_EMP_MASTER();

                for (Field field : TGHR_EMP_MASTER.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGHR_EMP_MASTER, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGHR_EMP_MASTERs.add(TGHR_EMP_MASTER);

            }

        }
        cursor.close();
        return TGHR_EMP_MASTERs;
    }

    /**
     * Same pattern with PRODUCT_DESC as the second argument; every product field is read as text.
     */
    public List<TGIN_PRODUCT_MAST> getAllProducts() {

        List<TGIN_PRODUCT_MAST> TGIN_PRODUCT_MASTs = new ArrayList<>();

        String SQuery = "SELECT * FROM TGIN_PRODUCT_MAST";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "PRODUCT_DESC", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGIN_PRODUCT_MAST TGIN_PRODUCT_MAST = new TGIN_PRODUCT_MAST();

                for (Field field : TGIN_PRODUCT_MAST.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGIN_PRODUCT_MAST, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }

                TGIN_PRODUCT_MASTs.add(TGIN_PRODUCT_MAST);

            }

        }
        cursor.close();
        return TGIN_PRODUCT_MASTs;
    }

    /**
     * Each row read replaces loggedInUser, so the result is the last row, or null when the table
     * is empty.
     */
    public TGCC_LOGGEDIN_USER getLoggedinUser() {

        TGCC_LOGGEDIN_USER loggedInUser = null;

        String SQuery = "SELECT * FROM TGCC_LOGGEDIN_USER";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                loggedInUser = new TGCC_LOGGEDIN_USER();

                for (Field field : loggedInUser.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(loggedInUser, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }
            }

        }
        cursor.close();
        return loggedInUser;
    }

    /**
     * Quantity times rate, without rounding: 3 × 2.5 gives 7.5.
     */
    public double getItemAmount(double QTY, double RATE) {

        return RATE * QTY;
    }

    /**
     * Margin over the quantity: list price 12, cost 10 and quantity 3 give (12 − 10) × 3 = 6; a
     * cost above the list price gives a negative result.
     */
    public double getItemPriceDiff(double QTY, double COST, double LIST_PRICE) {

        return (LIST_PRICE - COST) * QTY;
    }

    /**
     * Formats to four decimals and puts back the leading zero the pattern drops. 0.5 formats as
     * ".5000" and becomes "0.5000"; 0 formats as ".0000" and becomes "0.0000"; 12.3 gives
     * "12.3000" unchanged.
     */
    public String FormmatedDoubleVal(double DOUBLEVAL) {

        return !df.format(DOUBLEVAL).equalsIgnoreCase(".00") ?
                df.format(DOUBLEVAL).startsWith(".") ? "0" + df.format(DOUBLEVAL) :
                        df.format(DOUBLEVAL) : "0.00";
    }

    /**
     * Returns all vendors with every matched field read as text, in the order the query returns
     * them; an empty table gives an empty list.
     */
    public List<TGMA_VENDORS> getAllVendors() {

        List<TGMA_VENDORS> TGMA_VENDORSs = new ArrayList<>();

        String SQuery = "SELECT * FROM TGMA_VENDORS";

        Cursor cursor = dataBaseManagement.GetDataFromDB_RowQuery(SQuery, "", "");

        if (cursor.getCount() > 0) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                TGMA_VENDORS TGMA_VENDORS = new TGMA_VENDORS();

                for (Field field : TGMA_VENDORS.getClass().getFields()) {

                    try {

                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change"))
                            continue;
                        int columnIdx = cursor.getColumnIndex(field.getName());
                        if (columnIdx != -1)
                            field.set(TGMA_VENDORS, cursor.getString(columnIdx));
                    } catch (IllegalAccessException e) {

                        e.printStackTrace();
                    }
                }
                TGMA_VENDORSs.add(TGMA_VENDORS);
            }

        }
        cursor.close();
        return TGMA_VENDORSs;
    }

}
