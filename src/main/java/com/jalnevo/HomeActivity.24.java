/*
 * Loads customer and company records from a local SQLite database into model objects and into the
 * form fields of the home screen. The customer lookups join the customer master, address and
 * contact tables through two mapping tables. They bind the static company id and a customer id
 * that is compared case-insensitively. Results pass through shared instance state: the TextViews,
 * the StringBuilder fields, the bill-to list and fields such as taxable, country_id, EMAIL_SUB and
 * TERMS_ID, so whichever lookup ran last decides what they hold. The database field and both lists
 * must be set before any lookup runs, since every method uses them unchecked.
 */
package com.jalnevo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.modal.CompanyModal;
import com.jalnevo.modal.CustomerDetails;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class HomeActivity extends AppCompatActivity implements TextWatcher, LogoutInterface, NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Bound as the first query parameter in every customer lookup; String.valueOf turns a null
     * here into the text "null", which is then compared against COMPANY_ID.
     */
    public static String company;

    Button customerBtn;

    /**
     * taxable holds the TAXABLE flag of the last row chosen to fill the form, while CUST_EMAIL is
     * overwritten by every row any lookup reads, chosen or not.
     */
    String taxable, CUST_EMAIL;
    String contactname;

    private SQLiteDatabase database;

    /**
     * Overwritten by every row read, so after a lookup they hold the last row's subject and body.
     */
    String EMAIL_BODY, EMAIL_SUB;
    String TERMS_ID;

    /**
     * Indexed by custStldPost to pick the customer whose addresses getSpectCustomerBAdress loads.
     */
    ArrayList<CustomerDetails> customerList;
    String country_id;
    /**
     * Filled in step by getSpectCustomerBAdress, so index i of both lists refers to the same
     * address; getSpectCustomerBillToDetails replaces the contents of the first list with one
     * entry and leaves the second list untouched.
     */
    ArrayList<CustomerDetails> customerDetailsBillToArr;
    ArrayList<String> customerAdressArray;

    TextView cityETxt, stateETxt, postalCodeETxt, emailETxt, phoneETxt;
    Button addressETxt;

    /**
     * Position in customerList; a value outside 0..size-1 makes customerList.get throw
     * IndexOutOfBoundsException before any query runs.
     */
    int custStldPost;
    /**
     * Set only by getSpectCustomerBill, from PRICE_OPTION parsed as an int.
     */
    int price_option;

    /**
     * Each builder is replaced with a new one holding the chosen row's value, never appended to,
     * so it holds one value at a time.
     */
    StringBuilder addressBuilder, cityBuilder, stateBuilder, postalCodeBuilder, contactName, sphoneBuilder;

    /**
     * Reads every address and contact row for the customer at custStldPost, fills the form from
     * the row whose contact id equals cont_id, and rebuilds the two address lists with type "D"
     * entries ahead of the rest. It then either continues to the tax lookup or, when the customer
     * has no rows at all, resets the customer button and shows a toast.
     */
    private void getSpectCustomerBAdress(String cont_id) {

        CustomerDetails custodetails = customerList.get(custStldPost);
        CustomerDetails addModel;

        String query;

        int rows;

        // Keyed by address type, so each type keeps one entry and a later row of the same type
        // replaces an earlier one; for example, two "D" rows leave only the second in the map.
        HashMap<String, CustomerDetails> addressMap = new HashMap<String, CustomerDetails>();
        // Holds the same keys as addressMap; HashSet iteration order is not defined, so the order
        // within each of the two groups below is not fixed.
        HashSet<String> addressTypeList = new HashSet<String>();

        // Cleared first so repeated calls, for example after picking another contact, do not pile
        // up entries from earlier customers.
        customerDetailsBillToArr.clear();
        customerAdressArray.clear();

        // No filter on address type here, unlike the bill-to queries, so every mapped address of
        // the customer comes back, paired with each primary contact; a CONTACT_TYPE of NULL is
        // treated as 'Y'.
        query = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CONTACT_ID,D.ADDRESS_TYPE,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE,A.TERMS_ID FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE "
                + " B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";

        // The customer id comes from the selected list entry, not from cont_id, which is only
        // compared against each row's CONTACT_ID inside the loop.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(company), String.valueOf(custodetails.getCUST_ID())});
        // Taken before iteration and used at the end to choose between the tax lookup and the "no
        // address" prompt.
        rows = cursor.getCount();
        cursor.moveToFirst();
        // Check if our result was valid.
        if (!cursor.isAfterLast()) {
            // Column indexes are looked up again on every row although they cannot change between
            // rows of one cursor.
            do {
                int conatctidindex = cursor.getColumnIndex("CONTACT_ID");
                int addresstypeindex = cursor.getColumnIndex("ADDRESS_TYPE");
                int custnameindex = cursor.getColumnIndex("CUST_NAME");
                int custidindex = cursor.getColumnIndex("CUST_ID");
                int custaddindex = cursor.getColumnIndex("CUST_ADD");
                int contnameindex = cursor.getColumnIndex("CONT_NAME");
                int custcityindex = cursor.getColumnIndex("CUST_CITY");
                int stateidindex = cursor.getColumnIndex("STATE_ID");
                int custzipindex = cursor.getColumnIndex("CUST_ZIP");
                int custphoneindex = cursor.getColumnIndex("CUST_PHONE");
                int custemailindex = cursor.getColumnIndex("CUST_EMAIL");
                int countryider = cursor.getColumnIndex("COUNTRY_ID");
                int custcountyindex = cursor.getColumnIndex("CUST_COUNTY");
                int taxableindex = cursor.getColumnIndex("TAXABLE");
                int termsidindex = cursor.getColumnIndex("TERMS_ID");
                int emailsubindex = cursor.getColumnIndex("EMAIL_SUB");
                int emailbodyindex = cursor.getColumnIndex("EMAIL_BODY");

                String custName = cursor.getString(custnameindex);
                String custId = cursor.getString(custidindex);
                String contacid = cursor.getString(conatctidindex);
                String addetypeindex = cursor.getString(addresstypeindex);
                String custAdd = cursor.getString(custaddindex);
                String contName = cursor.getString(contnameindex);
                // Overwritten for every row, matching or not, so it ends as the last row's contact
                // name.
                contactname = contName;
                String custcity = cursor.getString(custcityindex);
                String stateId = cursor.getString(stateidindex);
                String custzip = cursor.getString(custzipindex);
                String custphone = cursor.getString(custphoneindex);
                String custemail = cursor.getString(custemailindex);
                CUST_EMAIL = custemail;
                String countryid = cursor.getString(countryider);
                String custcounty = cursor.getString(custcountyindex);
                String taxable = cursor.getString(taxableindex);
                EMAIL_SUB = cursor.getString(emailsubindex);
                EMAIL_BODY = cursor.getString(emailbodyindex);

                // Like EMAIL_SUB and EMAIL_BODY, TERMS_ID ends holding the last row's value.
                TERMS_ID = cursor.getString(termsidindex);

                addModel = new CustomerDetails();

                addModel.setCUST_ID(custId);
                addModel.setCUST_NAME(custName);
                addModel.setCUST_ADD(custAdd);
                addModel.setCONT_NAME(contName);
                addModel.setCUST_CITY(custcity);
                addModel.setSTATE_ID(stateId);
                addModel.setCUST_ZIP(custzip);
                addModel.setCUST_PHONE(custphone);
                addModel.setCUST_EMAIL(custemail);
                addModel.setCOUNTRY_ID(countryid);
                addModel.setCUST_COUNTY(custcounty);
                addModel.setTAXABLE(taxable);
                addModel.setCONTACT_ID(contacid);
                addModel.setADDRESS_TYPE(addetypeindex);
                addModel.setEMAIL_SUB(EMAIL_SUB);
                addModel.setEMAIL_BODY(EMAIL_BODY);

                String B_Addres = addModel.getCUST_ADD();

                // Each row either fills or blanks the text views, so what the views show depends
                // only on the last row, while the builders, taxable and country_id keep the last
                // matching row. Example: rows [match, no match] leave the views empty but the
                // builders holding the match's address.
                if (cont_id.equals(contacid) && B_Addres.length() > 0) {

                    addressETxt.setText(custAdd);
                    cityETxt.setText(custcity);
                    stateETxt.setText(stateId);
                    postalCodeETxt.setText(custzip);
                    phoneETxt.setText(custphone);
                    emailETxt.setText(custemail);

                    this.taxable = taxable;
                    country_id = countryid;
                    CUST_EMAIL = custemail;

                    addressBuilder = new StringBuilder(custAdd);
                    cityBuilder = new StringBuilder(custcity);
                    stateBuilder = new StringBuilder(stateId);
                    postalCodeBuilder = new StringBuilder(custzip);
                    contactName = new StringBuilder(contName);

                } else {

                    addressETxt.setText("");
                    cityETxt.setText("");
                    stateETxt.setText("");
                    postalCodeETxt.setText("");
                    phoneETxt.setText("");
                    emailETxt.setText("");

                }
                // Stored whether or not the row matched cont_id, so the lists below hold addresses
                // of every contact's rows.
                addressMap.put(addetypeindex, addModel);
                addressTypeList.add(addetypeindex);

            } while (cursor.moveToNext());
        }
        cursor.close();
        if (addressMap.size() > 0) {
            // Addresses of type "D" are listed first, then all others.
            for (String addressType : addressTypeList) {
                CustomerDetails customerDetailsAAAA = addressMap.get(addressType);
                String B_Addres = customerDetailsAAAA.getCUST_ADD();

                // Addresses with an empty CUST_ADD are left out of both lists in both passes,
                // keeping the two lists the same length and in the same order.
                if (customerDetailsAAAA.getADDRESS_TYPE().equalsIgnoreCase("D")) {
                    if (B_Addres.length() > 0) {
                        customerDetailsBillToArr.add(customerDetailsAAAA);
                        customerAdressArray.add(customerDetailsAAAA.getCUST_ADD());
                    }
                }


            }
            // Second pass adds every type other than "D", compared case-insensitively, after all
            // "D" entries.
            for (String addressType : addressTypeList) {
                CustomerDetails customerDetailsAAAA = addressMap.get(addressType);
                String B_Addres = customerDetailsAAAA.getCUST_ADD();
                if (!customerDetailsAAAA.getADDRESS_TYPE().equalsIgnoreCase("D")) {
                    if (B_Addres.length() > 0) {
                        customerDetailsBillToArr.add(customerDetailsAAAA);
                        customerAdressArray.add(customerDetailsAAAA.getCUST_ADD());
                    }
                }
            }
        }

        // Any row at all, even one whose contact never matched cont_id, leads on to the tax
        // lookup; only an empty result resets the button label and asks for another customer.
        if (rows > 0) {
            getTaxAmountOfCustomer();
        } else {
            customerBtn.setText("Select the customer");
            Toast.makeText(HomeActivity.this, "This customer is not having address. Please Select the Different customer.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns a new CustomerDetails built from the last row of the bill-to join for customer cID,
     * or null when there are no rows. It updates the bill-to list, the address builders,
     * CUST_EMAIL and the email subject and body, but never the text views, taxable or country_id.
     */
    private CustomerDetails getSpectCustomerBillToDetails(String cID) {

        String query;
        Cursor cursor;

        // Both mapping tables are limited to type 'B', so only a bill-to address paired with a
        // bill-to contact of the same customer is returned; PRICE_OPTION is selected in addition
        // to the columns of the address query.
        query = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";

        // cID is bound as a parameter and upper-cased on both sides, so "c100" and "C100" find the
        // same customer.
        cursor = database.rawQuery(query, new String[]{String.valueOf(company), String.valueOf(cID)});
        cursor.moveToFirst();

        CustomerDetails customerDetails = null;

        // Check if our result was valid.
        if (!cursor.isAfterLast()) {
            do {

                int custnameindex = cursor.getColumnIndex("CUST_NAME");
                int custidindex = cursor.getColumnIndex("CUST_ID");
                int custaddindex = cursor.getColumnIndex("CUST_ADD");
                int contnameindex = cursor.getColumnIndex("CONT_NAME");
                int custcityindex = cursor.getColumnIndex("CUST_CITY");
                int stateidindex = cursor.getColumnIndex("STATE_ID");
                int custzipindex = cursor.getColumnIndex("CUST_ZIP");
                int custphoneindex = cursor.getColumnIndex("CUST_PHONE");
                int custemailindex = cursor.getColumnIndex("CUST_EMAIL");
                int countryider = cursor.getColumnIndex("COUNTRY_ID");
                int custcountyindex = cursor.getColumnIndex("CUST_COUNTY");
                int taxableindex = cursor.getColumnIndex("TAXABLE");
                int priceoptionindex = cursor.getColumnIndex("PRICE_OPTION");
                int emailsubindex = cursor.getColumnIndex("EMAIL_SUB");
                int emailbodyindex = cursor.getColumnIndex("EMAIL_BODY");

                String custName = cursor.getString(custnameindex);
                String custId = cursor.getString(custidindex);
                String custAdd = cursor.getString(custaddindex);
                String contName = cursor.getString(contnameindex);
                String custcity = cursor.getString(custcityindex);
                String stateId = cursor.getString(stateidindex);
                String custzip = cursor.getString(custzipindex);
                String custphone = cursor.getString(custphoneindex);
                String custemail = cursor.getString(custemailindex);
                CUST_EMAIL = custemail;
                String countryId = cursor.getString(countryider);
                String custcounty = cursor.getString(custcountyindex);
                String taxable = cursor.getString(taxableindex);
                String priceoption = cursor.getString(priceoptionindex);
                EMAIL_SUB = cursor.getString(emailsubindex);
                EMAIL_BODY = cursor.getString(emailbodyindex);

                customerDetails = new CustomerDetails();
                customerDetails.setCUST_ID(custId);
                customerDetails.setCUST_NAME(custName);
                customerDetails.setCUST_NAME(custAdd);
                customerDetails.setCONT_NAME(contName);
                customerDetails.setCUST_CITY(custcity);
                customerDetails.setSTATE_ID(stateId);
                customerDetails.setCUST_ZIP(custzip);
                customerDetails.setCUST_PHONE(custphone);
                customerDetails.setCUST_EMAIL(custemail);
                customerDetails.setCOUNTRY_ID(countryId);
                customerDetails.setCUST_COUNTY(custcounty);
                customerDetails.setTAXABLE(taxable);
                customerDetails.setPRICE_OPTION(priceoption);
                customerDetails.setEMAIL_SUB(EMAIL_SUB);
                customerDetails.setEMAIL_BODY(EMAIL_BODY);

                // Clearing inside the loop leaves exactly one entry, the last row's model; when
                // the query returns no rows the list is left as it was.
                customerDetailsBillToArr.clear();
                customerDetailsBillToArr.add(customerDetails);

                // Rebuilt on every row, so after the loop they describe the last bill-to row, the
                // same one that is returned.
                addressBuilder = new StringBuilder(custAdd);
                cityBuilder = new StringBuilder(custcity);
                stateBuilder = new StringBuilder(stateId);
                postalCodeBuilder = new StringBuilder(custzip);
                contactName = new StringBuilder(contName);


            } while (cursor.moveToNext());
        }
        cursor.close();
        return customerDetails;
    }

    /**
     * Runs the same bill-to query as getSpectCustomerBillToDetails but applies the result to the
     * screen: the text views, taxable, country_id, price_option and the builders. It leaves
     * customerDetailsBillToArr alone and returns the last row's model, or null when there are no
     * rows, in which case none of this state changes.
     */
    private CustomerDetails getSpectCustomerBill(String cID) {

        String query;
        Cursor cursor;

        query = "SELECT B.EMAIL_SUB,B.EMAIL_BODY,C.CCONT_FNAME||' '||C.CCONT_LNAME CONT_NAME, B.CUST_ADD, B.CUST_CITY,B.COUNTRY_ID, B.STATE_ID, B.CUST_ZIP,B.CUST_COUNTY, B.CUST_PHONE, B.CUST_EMAIL, A.CUST_ID, A.CUST_NAME,A.TAXABLE ,A.PRICE_OPTION FROM TGMA_CUST_MAST A, TGMA_CUST_ADD B, TGMA_CUST_CONT C, TGMA_CUST_ADD_MAP D, TGMA_CUST_CONTACT_MAP E WHERE D.ADDRESS_TYPE = 'B' AND E.ADDRESS_TYPE = 'B' AND B.ADDRESS_ID = D.ADDRESS_ID AND C.CONTACT_ID = E.CONTACT_ID AND B.CUST_ID = A.CUST_ID AND A.CUST_ID = C.CUST_ID AND IFNULL(E.CONTACT_TYPE,'Y') = 'Y' AND A.COMPANY_ID = ? AND UPPER(A.CUST_ID) = UPPER(?)";

        cursor = database.rawQuery(query, new String[]{String.valueOf(company), String.valueOf(cID)});
        cursor.moveToFirst();

        CustomerDetails customerDetails = null;

        // Check if our result was valid.
        if (!cursor.isAfterLast()) {
            do {

                int custnameindex = cursor.getColumnIndex("CUST_NAME");
                int custidindex = cursor.getColumnIndex("CUST_ID");
                int custaddindex = cursor.getColumnIndex("CUST_ADD");
                int contnameindex = cursor.getColumnIndex("CONT_NAME");
                int custcityindex = cursor.getColumnIndex("CUST_CITY");
                int stateidindex = cursor.getColumnIndex("STATE_ID");
                int custzipindex = cursor.getColumnIndex("CUST_ZIP");
                int custphoneindex = cursor.getColumnIndex("CUST_PHONE");
                int custemailindex = cursor.getColumnIndex("CUST_EMAIL");
                int countryider = cursor.getColumnIndex("COUNTRY_ID");
                int custcountyindex = cursor.getColumnIndex("CUST_COUNTY");
                int taxableindex = cursor.getColumnIndex("TAXABLE");
                int priceoptionindex = cursor.getColumnIndex("PRICE_OPTION");
                int emailsubindex = cursor.getColumnIndex("EMAIL_SUB");
                int emailbodyindex = cursor.getColumnIndex("EMAIL_BODY");

                String custName = cursor.getString(custnameindex);
                String custId = cursor.getString(custidindex);
                String custAdd = cursor.getString(custaddindex);
                String contName = cursor.getString(contnameindex);
                String custcity = cursor.getString(custcityindex);
                String stateId = cursor.getString(stateidindex);
                String custzip = cursor.getString(custzipindex);
                String custphone = cursor.getString(custphoneindex);
                String custemail = cursor.getString(custemailindex);
                CUST_EMAIL = custemail;
                String countryId = cursor.getString(countryider);
                String custcounty = cursor.getString(custcountyindex);
                String taxable = cursor.getString(taxableindex);
                String priceoption = cursor.getString(priceoptionindex);
                EMAIL_SUB = cursor.getString(emailsubindex);
                EMAIL_BODY = cursor.getString(emailbodyindex);

                // Integer.parseInt throws NumberFormatException when PRICE_OPTION is null or not
                // plain integer text; "2" gives 2, while "2.0" throws and stops the method before
                // the cursor is closed.
                int poption = Integer.parseInt(priceoption);
                price_option = poption;

                customerDetails = new CustomerDetails();
                customerDetails.setCUST_ID(custId);
                customerDetails.setCUST_NAME(custName);
                customerDetails.setCUST_NAME(custAdd);
                customerDetails.setCONT_NAME(contName);
                customerDetails.setCUST_CITY(custcity);
                customerDetails.setSTATE_ID(stateId);
                customerDetails.setCUST_ZIP(custzip);
                customerDetails.setCUST_PHONE(custphone);
                customerDetails.setCUST_EMAIL(custemail);
                customerDetails.setCOUNTRY_ID(countryId);
                customerDetails.setCUST_COUNTY(custcounty);
                customerDetails.setTAXABLE(taxable);
                customerDetails.setPRICE_OPTION(priceoption);
                customerDetails.setEMAIL_SUB(EMAIL_SUB);
                customerDetails.setEMAIL_BODY(EMAIL_BODY);

                // Written on every row with no contact check, unlike getSpectCustomerBAdress, so
                // the last bill-to row always ends up in the views.
                addressETxt.setText(custAdd);
                cityETxt.setText(custcity);
                stateETxt.setText(stateId);
                postalCodeETxt.setText(custzip);
                phoneETxt.setText(custphone);
                emailETxt.setText(custemail);

                // Assigns the field, not the local of the same name; country_id is set from the
                // same row.
                this.taxable = taxable;
                country_id = countryId;

                addressBuilder = new StringBuilder(custAdd);
                cityBuilder = new StringBuilder(custcity);
                stateBuilder = new StringBuilder(stateId);
                postalCodeBuilder = new StringBuilder(custzip);
                sphoneBuilder = new StringBuilder(custzip);
                contactName = new StringBuilder(contName);


            } while (cursor.moveToNext());
        }
        cursor.close();
        return customerDetails;
    }

    /**
     * Reads every row of TGSM_COMPANY with no company filter; each row overwrites the same
     * CompanyModal, so the result holds the last row's values. An empty table yields a model on
     * which no setter was called, never null.
     */
    private CompanyModal getCompany() {
        String query = "Select * from TGSM_COMPANY";
        Cursor cursor;
        // No selection arguments are passed because the query has no placeholders.
        cursor = database.rawQuery(query, null);

        CompanyModal companymodal = new CompanyModal();
        cursor.moveToFirst();
        // Check if our result was valid.
        if (!cursor.isAfterLast())
            do {
                // Indexes are looked up by column name, so the order of columns from SELECT * does
                // not matter.
                int legalname = cursor.getColumnIndex("LEGAL_NAME");
                int companyname = cursor.getColumnIndex("COMPANY_NAME");
                int currencyid = cursor.getColumnIndex("CURRENCY_ID");
                int dateformat = cursor.getColumnIndex("DATE_FORMAT");
                int updateuser = cursor.getColumnIndex("UPDATE_USER");
                int updatedate = cursor.getColumnIndex("UPDATE_DATE");
                int quotevaliddate = cursor.getColumnIndex("QUOTE_VALID_DAYS");
                int fedtaxid = cursor.getColumnIndex("FED_TAX_ID");
                int divadd = cursor.getColumnIndex("DIV_ADD");
                int divcity = cursor.getColumnIndex("DIV_CITY");
                int stateid = cursor.getColumnIndex("STATE_ID");
                int divzip = cursor.getColumnIndex("DIV_ZIP");
                int countryid = cursor.getColumnIndex("COUNTRY_ID");
                int contphone = cursor.getColumnIndex("CONT_PHONE");
                int divfax = cursor.getColumnIndex("DIV_FAX");


                String LEGAL_NAME = cursor.getString(legalname);
                String COMPANY_NAME = cursor.getString(companyname);
                String CURRENCY_ID = cursor.getString(currencyid);
                String DATE_FORMAT = cursor.getString(dateformat);
                String UPDATE_USER = cursor.getString(updateuser);
                String UPDATE_DATE = cursor.getString(updatedate);
                String QUOTE_VALID_DAYS = cursor.getString(quotevaliddate);
                String FED_TAX_ID = cursor.getString(fedtaxid);
                String DIV_ADD = cursor.getString(divadd);
                String DIV_CITY = cursor.getString(divcity);
                String STATE_ID = cursor.getString(stateid);
                String DIV_ZIP = cursor.getString(divzip);
                String COUNTRY_ID = cursor.getString(countryid);
                String CONT_PHONE = cursor.getString(contphone);
                String DIV_FAX = cursor.getString(divfax);

                companymodal.setLEGAL_NAME(LEGAL_NAME);
                companymodal.setCOMPANY_NAME(COMPANY_NAME);
                companymodal.setCURRENCY_ID(CURRENCY_ID);
                companymodal.setDATE_FORMAT(DATE_FORMAT);
                companymodal.setUPDATE_USER(UPDATE_USER);
                companymodal.setUPDATE_DATE(UPDATE_DATE);
                companymodal.setQUOTE_VALID_DAYS(QUOTE_VALID_DAYS);
                companymodal.setFED_TAX_ID(FED_TAX_ID);
                companymodal.setDIV_ADD(DIV_ADD);
                companymodal.setDIV_CITY(DIV_CITY);
                companymodal.setSTATE_ID(STATE_ID);
                companymodal.setDIV_ZIP(DIV_ZIP);
                companymodal.setCOUNTRY_ID(COUNTRY_ID);
                companymodal.setCONT_PHONE(CONT_PHONE);
                companymodal.setDIV_FAX(DIV_FAX);


            } while (cursor.moveToNext());
        cursor.close();
        return companymodal;
    }



}
