/*
 * Gives the app's SQLite file and one insert helper. SQLiteOpenHelper calls onCreate only when the
 * file has no schema version yet. onCreate reads the schema asset, drops comment lines, splits the
 * rest on ";" and runs each piece. The version is fixed at 1 and onUpgrade is empty, so an
 * existing file's schema is never changed. Callers get a writable database from openDataBase and
 * close it themselves; insertvalues writes through the helper's own connection.
 */
package com.jalnevo;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's database (SpectrumMockUp.sqlite). When the file does not exist yet, it is
 * created from the statements in assets/schema.sql.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String SCHEMA = "schema.sql";
    private final Context context;

    public DataBaseHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String schema;
        try (InputStream in = context.getAssets().open(SCHEMA)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded only after the whole asset has been read, so a multi-byte character split
            // across two buffer reads is not broken.
            schema = out.toString("UTF-8");
        } catch (IOException e) {
            // The runtime SQLException makes the open fail. SQLiteOpenHelper runs onCreate in a
            // transaction that is rolled back, so the next open tries again.
            throw new SQLException("Cannot read " + SCHEMA, e);
        }
        // Comment lines start with "--"; statements end with ";".
        StringBuilder statements = new StringBuilder();
        for (String line : schema.split("\n")) {
            // Only whole lines whose first non-blank characters are "--" are dropped; a comment
            // after SQL on the same line stays.
            if (!line.trim().startsWith("--")) {
                statements.append(line).append('\n');
            }
        }
        // Every ";" splits, including one inside a quoted string or a trigger body.
        for (String statement : statements.toString().split(";")) {
            // Skips the empty piece after the last ";" and any blank stretches.
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDataBase() {
        // SQLiteOpenHelper returns the same open connection until it is closed, creating the file
        // and schema on first use.
        return getWritableDatabase();
    }

    /**
     * Adds one line to a pack slip (table TGIN_DELIVERY_DETL).
     */
    public void insertvalues(String orderNo, String packSlipNo, int srNo, String packCreateUser, String packCreateDate,
                             String locationId, String itemDesc, String itemNo, int packQty, int deliQty, int diffQty,
                             String itemPrice, String crvTax, String changeFlag, String isDeliverable, String taxable,
                             String uomQty, String uomDesc, String baseUom, String convertUom, String isAdditionalItem) {
        ContentValues values = new ContentValues();
        values.put("ORDER_NO", orderNo);
        values.put("PACK_SLIP_NO", packSlipNo);
        // The integer arguments are stored as their decimal strings.
        values.put("SR_NO", String.valueOf(srNo));
        values.put("PACK_CREATE_USER", packCreateUser);
        values.put("PACK_CREATE_DATE", packCreateDate);
        values.put("LOCATION_ID", locationId);
        values.put("ITEM_DESC", itemDesc);
        values.put("ITEM_NO", itemNo);
        values.put("PACK_QTY", String.valueOf(packQty));
        values.put("DELI_QTY", String.valueOf(deliQty));
        values.put("DIFF_QTY", String.valueOf(diffQty));
        values.put("ITEM_PRICE", itemPrice);
        values.put("CRV_TAX", crvTax);
        values.put("CHANGE_FLAG", changeFlag);
        values.put("IS_DELIVERABLE", isDeliverable);
        values.put("TAXABLE", taxable);
        values.put("UOM_QTY", uomQty);
        values.put("UOM_DESC", uomDesc);
        values.put("BASE_UOM", baseUom);
        values.put("CONVERT_UOM", convertUom);
        values.put("IS_ADDITIONAL_ITEM", isAdditionalItem);
        // The row id that insert returns, -1 on failure, is discarded.
        getWritableDatabase().insert("TGIN_DELIVERY_DETL", null, values);
    }
}
