/*
 * Shows an account form that is editable by default, and becomes a read-only view of an existing
 * customer when opened with both ACCOUNT_ID and ACCOUNT_OWNER extras. In that case it reads the
 * customer's row from the bundled SQLite database, fills the account name and employee fields, and
 * disables every field. onCreate binds the views before opening the database, because the loading
 * and disabling steps below need both. The database handle is kept in a field for the activity's
 * lifetime and closed in onDestroy.
 */
package com.jalnevo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnevo.modal.AccountModal;
import com.jalnevo.modal.Table_models.Address_Related.TGMA_CUST_ADD;

import java.util.ArrayList;

public class CaseManagamentAddAccount extends AppCompatActivity {

    /**
     * Each of these fifteen fields is bound in initScreenElements; the billing street field comes
     * from the layout id edit_addaccount_billing_streen.
     */
    EditText editAccountName,editAccountContactName,editEmployee,editPhone,editAccountEmail,
            edit_addaccount_shipping_street,edit_addaccount_billing_street,edit_addaccount_billing_city,
            edit_addaccount_billing_state,edit_addaccount_billing_zip,edit_addaccount_billing_country,
            edit_addaccount_shipping_city,edit_addaccount_shipping_state,edit_addaccount_shipping_zip, edit_addaccount_shipping_country;


    /**
     * Database file name given to DataBaseHelper when the activity opens its database.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";
    DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;

    /**
     * Both default to empty, so without intent extras the load branch in onCreate is skipped and
     * the form stays editable.
     */
    String ACCOUNT_ID="";
    String ACCOUNT_OWNER="";

    /**
     * Holds one AccountModal per matching customer row, but only the element at index 0 is shown.
     */
    ArrayList<AccountModal> accountModalArray

            = new ArrayList<>();


    private TGMA_CUST_ADD B_customerAddress,S_customerAddress;
    ArrayList<TGMA_CUST_ADD> customerAddressArray
            = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_managament_add_account);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initScreenElements();
        initDatabaseVariables();

        if(getIntent().hasExtra("ACCOUNT_ID")){
            ACCOUNT_ID=getIntent().getStringExtra("ACCOUNT_ID");
        }
        // getStringExtra can still return null when the extra exists with a null value, which is
        // why onCreate checks for null below.
        if(getIntent().hasExtra("ACCOUNT_OWNER")){
            ACCOUNT_OWNER=getIntent().getStringExtra("ACCOUNT_OWNER");
        }


        // Both values must be non-null and non-empty; for example ACCOUNT_ID "C1" with an empty
        // ACCOUNT_OWNER loads nothing and leaves the form editable.
        if(ACCOUNT_ID!=null && !ACCOUNT_ID.isEmpty()
                && ACCOUNT_OWNER!=null && !ACCOUNT_OWNER.isEmpty()){
            //Call data
            disableAlltheEditText();
            setVauesToEditText();
        }



    }

    /**
     * Binds ACCOUNT_ID as a query parameter rather than concatenating it into the SQL. Columns are
     * read by position 0 to 23, so TGMA_CUST_MAST must keep that column order and have at least 24
     * columns. At least one row must match, because index 0 of the list is read after the loop.
     */
    private void setVauesToEditText() {
        String query = "SELECT * FROM TGMA_CUST_MAST WHERE CUST_ID=?";
        Cursor results = database.rawQuery(query, new String[]{ACCOUNT_ID});
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop body never
        // runs.
        results.moveToFirst();
        while (!results.isAfterLast()) {

            AccountModal accountAccountModal
                    = new AccountModal();

            accountAccountModal.setCUST_NAME(results.getString(1));
            accountAccountModal.setCUST_ID(results.getString(0));
            accountAccountModal.setCURRENCY_ID(results.getString(2));
            accountAccountModal.setCREATE_USER(results.getString(3));
            accountAccountModal.setUPDATE_DATE(results.getString(4));
            accountAccountModal.setUPDATE_USER(results.getString(5));
            accountAccountModal.setTAXABLE(results.getString(6));
            accountAccountModal.setCUST_STAT(results.getString(7));
            accountAccountModal.setCUST_TYPE(results.getString(8));
            accountAccountModal.setTERMS_ID(results.getString(9));
            accountAccountModal.setEMP_NAME(results.getString(10));
            accountAccountModal.setCREDIT_LIMIT(results.getString(11));
            accountAccountModal.setSTATUS(results.getString(12));
            accountAccountModal.setCREATE_DATE(results.getString(13));
            accountAccountModal.setSHIP_ID(results.getString(14));
            accountAccountModal.setEMP_ID(results.getString(15));
            accountAccountModal.setDIVISION_ID(results.getString(16));
            accountAccountModal.setPRICE_OPTION(results.getString(17));
            accountAccountModal.setCONTACT_ID(results.getString(18));
            accountAccountModal.setOPEN_DATE(results.getString(19));
            accountAccountModal.setCUST_NAME(results.getString(20));
            accountAccountModal.setADDRESS_ID(results.getString(21));

            accountAccountModal.setACCOUNT_ID(results.getString(22));
            accountAccountModal.setACCOUNT_OWNER(results.getString(23));

            accountModalArray.add(accountAccountModal);
            results.moveToNext();
        }
        // The cursor is closed here, once all rows have been copied into AccountModal objects.
        results.close();

        // The employee field shows the owner passed in the intent, not a value read from the
        // table.
        editEmployee.setText(ACCOUNT_OWNER);
        editAccountName.setText(accountModalArray.get(0).getCUST_NAME());
    }

    /**
     * Disables every one of the fifteen fields bound in initScreenElements, making the loaded
     * account read-only.
     */
    private void disableAlltheEditText() {

        editPhone.setEnabled(false);
        editAccountContactName.setEnabled(false);
        editEmployee.setEnabled(false);
        editAccountName.setEnabled(false);
        editAccountEmail.setEnabled(false);
        edit_addaccount_shipping_street.setEnabled(false);
        edit_addaccount_billing_street.setEnabled(false);
        edit_addaccount_billing_city.setEnabled(false);
        edit_addaccount_billing_state.setEnabled(false);
        edit_addaccount_billing_zip.setEnabled(false);
        edit_addaccount_billing_country.setEnabled(false);
        edit_addaccount_shipping_city.setEnabled(false);
        edit_addaccount_shipping_state.setEnabled(false);
        edit_addaccount_shipping_zip.setEnabled(false);
        edit_addaccount_shipping_country.setEnabled(false);

    }

    private void initDatabaseVariables() {

        dbOpenHelper = new DataBaseHelper(CaseManagamentAddAccount.this,DB_NAME);
        database = dbOpenHelper.openDataBase();

        // If the first openDataBase call gives back a handle that is not open, the open is
        // attempted once more.
        if(!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }

    }

    private void initScreenElements() {
        editAccountName = findViewById(R.id.edit_addaccount_account_name);
        editAccountContactName = findViewById(R.id.edit_addaccount_contact_name);
        editEmployee = findViewById(R.id.edit_addaccount_employee);
        editPhone = findViewById(R.id.edit_addaccount_phone);
        editAccountEmail = findViewById(R.id.edit_addaccount_email);
        edit_addaccount_shipping_street = findViewById(R.id.edit_addaccount_shipping_street);
        edit_addaccount_billing_street = findViewById(R.id.edit_addaccount_billing_streen);
        edit_addaccount_billing_city = findViewById(R.id.edit_addaccount_billing_city);
        edit_addaccount_billing_state = findViewById(R.id.edit_addaccount_billing_state);
        edit_addaccount_billing_zip = findViewById(R.id.edit_addaccount_billing_zip);
        edit_addaccount_billing_country = findViewById(R.id.edit_addaccount_billing_country);
        edit_addaccount_shipping_city = findViewById(R.id.edit_addaccount_shipping_city);
        edit_addaccount_shipping_state = findViewById(R.id.edit_addaccount_shipping_state);
        edit_addaccount_shipping_zip = findViewById(R.id.edit_addaccount_shipping_zip);
        edit_addaccount_shipping_country = findViewById(R.id.edit_addaccount_shipping_country);



    }


    @Override
    protected void onDestroy() {
        // Guarded because database stays null if onCreate never reached initDatabaseVariables; it
        // is closed before the superclass teardown.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // This id comes from the up arrow enabled in onCreate; finish closes the screen, and the
        // superclass result is still returned.
        if (id == android.R.id.home){
            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
