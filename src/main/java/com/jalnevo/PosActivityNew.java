/*
 * Runs a point-of-sale screen over a local SQLite database. It loads active customers into an
 * autocomplete box and item categories into an expandable list, and a category tap fills a
 * four-column item grid. Each call to insertqoutesTmp adds a row to TMP_TGMA_QUOTE_DETL or raises
 * that row's quantity, then reloads the cart list and the totals. Pay now copies the cart into
 * TGAR_INVO_DETL and TGAR_INVOICE rows and posts the invoice as JSON through VolleyService. The
 * response handler runs on a background thread: it rewrites the invoice status and, after a
 * non-empty response, clears the temporary cart and opens PaymentActivity; cartList,
 * mSelectedCustomer, tgar_invoice and CallingFor carry state between these steps.
 */
package com.jalnevo;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalnevo.Helper.DB_Helper.DataBaseManagement;
import com.jalnevo.Helper.GsonHelper;
import com.jalnevo.Helper.REST_APIResult;
import com.jalnevo.Helper.UploadHelper.UploadBaseReq;
import com.jalnevo.Helper.UploadHelper.UploadDataFormat;
import com.jalnevo.Helper.VolleyHelper.IResult;
import com.jalnevo.Helper.VolleyHelper.VolleyService;
import com.jalnevo.adapter.All_NewAdapters.CartRecyclerViewAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemCategoryAdapter;
import com.jalnevo.adapter.All_NewAdapters.ItemRecyclerViewAdapter;
import com.jalnevo.constants.Constants;
import com.jalnevo.constants.CurrencyMangement;
import com.jalnevo.modal.ItemCategoriesList.ItemCatInfo;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_CATEGORY;
import com.jalnevo.modal.Table_models.Items_Related.TGMA_ITEM_MAST;
import com.jalnevo.modal.Table_models.POS_Related.TGAR_INVOICE;
import com.jalnevo.modal.Table_models.POS_Related.TGAR_INVO_DETL;
import com.jalnevo.modal.Table_models.POS_Related.TMP_TGMA_QUOTE_DETL;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Most queries here map cursor columns onto model objects by reflection, matching each public
 * field name to a column of the same name.
 */
public class PosActivityNew extends AppCompatActivity {

    //getAll Items And their categories
    private ExpandableListView mItemCategoriesListView;
    /**
     * Rebuilt from itemCategoryList in setActivityValues; it holds only top-level categories, each
     * with its own subcategories.
     */
    private ItemCategoryAdapter itemCategoryAdapter;
    private TextView mNo_item_Msg;
    /**
     * The item grid shows the products of the tapped category; the cart list shows the rows of
     * TMP_TGMA_QUOTE_DETL.
     */
    private RecyclerView mItemRecyclerView, mMyCartRecyclerView;
    private RecyclerView.LayoutManager mItemRecyclerViewLayoutManager;
    /**
     * Replaced with a new instance on every category or subcategory tap; it stays null until the
     * first tap, so the customer listener checks for null before refreshing it.
     */
    private ItemRecyclerViewAdapter itemRecyclerView_Adapter;
    /**
     * Each label is written by SetAllTotals as the currency symbol, a space and a two-decimal
     * amount.
     */
    private TextView mSubTotal, mDiscount, mTotal_Tax;
    private RecyclerView.LayoutManager mCartRecyclerViewLayoutManager;
    private CartRecyclerViewAdapter cartRecyclerView_Adapter;
    /**
     * The pay-now button; its label also carries the grand total, and its click runs ClickPayNow.
     */
    private Button mFinalTotal;
    /**
     * Shown only while the cart has at least one row.
     */
    private LinearLayout finalTotal_layout;
    private CurrencyMangement currencyMangement;
    //AutoComplete TextView for SetCustomers
    private AutoCompleteTextView customerAutoCompTV;
    /**
     * Set in setActivityValues and replaced on each autocomplete pick; saveQuoteInFinal and
     * callPaymentActiity read its customer id, tax flag and name.
     */
    public TGMA_CUST_MAST mSelectedCustomer;
    /**
     * Parallel to customerNameList: index i in one list is the same customer as index i in the
     * other, because getAllCustomers fills both in one loop.
     */
    private List<TGMA_CUST_MAST> customerList;
    private ArrayList<String> customerNameList;
    //This List has all Items categories Name for showingin Listview
    private List<ItemCatInfo> itemCategoryList;
    private LinearLayout backbtn;
    private Context mContext;
    /**
     * Snapshot of the temporary cart taken by the last UpdateMyCart; Pay now saves exactly this
     * list, so it is null until an item has been added.
     */
    private List<TMP_TGMA_QUOTE_DETL> cartList;
    /**
     * Items of the most recently tapped category, reloaded on every tap.
     */
    private List<TGMA_ITEM_MAST> itemList;
    private LinearLayout mainPos_layout;
    private TextView mNo_Customer_Selected;

    /**
     * preferenceShare is the default preference store holding login values; sharedPref is the
     * separate "JALNEVO_NEWCASE" file used by the back button.
     */
    private SharedPreferences preferenceShare, sharedPref;
    private SharedPreferences.Editor sharedit;

    /**
     * All three are created together in initDatabaseVariables and share one open SQLiteDatabase.
     */
    private DataBaseManagement dataBaseManagement;
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;
    /**
     * Filled as a side effect of userDEtails, which Pay now calls just before the upload JSON is
     * built from it.
     */
    private UploadBaseReq uploadBaseReq;
    /**
     * Pattern "#.00" prints no leading zero for values under one, which FormmatedDoubleVal puts
     * back.
     */
    private DecimalFormat df;
    private String Tag = "PosActivityNew";
    /**
     * Price column selector, 1 to 3. The last value passed to insertqoutesTmp is kept here, and
     * saveQuoteInFinal applies it to every invoice row and to the invoice totals.
     */
    private int priceOpt = 1;
    /**
     * Set when Pay now is pressed; the network callback and callPaymentActiity both read it
     * afterwards.
     */
    private TGAR_INVOICE tgar_invoice;
    /**
     * Created in initVolleyCallback and handed to mVolleyService, which reports each request's
     * outcome through it.
     */
    IResult mResultCallback = null;
    VolleyService mVolleyService;
    /**
     * Names the request in flight. The callback reads it when it runs, not when the request was
     * sent, so a newer request would change how an older response is handled.
     */
    private String CallingFor;
    /**
     * Login values read in onCreate and passed into the invoice JSON on Pay now.
     */
    String prefUserId = "", prefUserPassword = "", prefCompanyName = "", prefMyCompanyName = "",
            companyLogo = "", company = "";

    /**
     * Sets up views and the Volley callback, then opens the database, and only then queries
     * customers and categories.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_new);
        mContext = PosActivityNew.this;
        // A private preference file, separate from the default store, that the back button writes
        // to.
        sharedPref = getSharedPreferences("JALNEVO_NEWCASE", Context.MODE_PRIVATE);
        sharedit = sharedPref.edit();

        backbtn = findViewById(R.id.back_btn_layout_schedult_activity);
        // The order matters: initScreenElements finds the views that setActivityValues fills, and
        // initDatabaseVariables opens the database that setActivityValues queries; swapping them
        // would dereference null views or a null database.
        initScreenElements();
        initDatabaseVariables();
        setActivityValues();

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the string "3" under "Jalnevo_screen" before closing. commit writes
                // synchronously, so the value is on disk before finish runs.
                sharedit.putString("Jalnevo_screen", "3");
                sharedit.commit();
                finish();
            }
        });
        // These login values are read only after the lists are filled; they are used later, when
        // Pay now builds the upload JSON.
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(PosActivityNew.this);
        companyLogo = preferenceShare.getString("companyLog", "");
        prefUserId = preferenceShare.getString("username", "");
        prefUserPassword = preferenceShare.getString("password", "");
        prefCompanyName = preferenceShare.getString("companyname", "");
        // Same key as prefCompanyName, so both fields always hold the same value.
        company = preferenceShare.getString("companyname", "");
        prefMyCompanyName = preferenceShare.getString("mycompanyname", "");
    }

    /**
     * Builds the credential query string for the invoice URL and, as a side effect, fills
     * uploadBaseReq with the same three values. Only the password goes through Uri.encode, so user
     * "u1", password "a b" and company "XY" give "userName=u1&userPassword=a%20b&companyAcro=XY".
     */
    public String userDEtails(Context context) {
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(context);
        String userName = preferenceShare.getString("username", "");
        String userPassword = preferenceShare.getString("password", "");
        preferenceShare.getString("ServerPhoneSyncDateTime_DM", "");
        String companyAcro = preferenceShare.getString("companyname", "");
        String params = "userName=" + userName + "&userPassword=" + Uri.encode(userPassword) + "&companyAcro=" + companyAcro;

        // A fresh request object on every call; the previous one is dropped.
        uploadBaseReq = new UploadBaseReq();
        uploadBaseReq.setUSERNAME(userName);
        uploadBaseReq.setUSERPASSWORD(userPassword);
        uploadBaseReq.setCOMPANYACRO(companyAcro);

        return params;
    }

    /**
     * Fills the customer autocomplete and the category list from the database and wires their
     * listeners; it needs the views and the database handle to exist already.
     */
    private void setActivityValues() {
        customerList = getAllCustomers();
        // With two or more customers the second one in CUST_NAME-query order is preselected; with
        // zero or one customer the selection starts as null until the user picks one.
        mSelectedCustomer = customerList.size() > 1 ? customerList.get(1) : null;
        // create the adapter
        if (customerList.size() > 0) {
            ArrayAdapter adapter = new ArrayAdapter
                    (mContext, R.layout.autocomplete_custom_textview, customerNameList);
            // Suggestions appear only after two characters are typed.
            customerAutoCompTV.setThreshold(2);
            customerAutoCompTV.setAdapter(adapter);
            // trigger when select the item
            customerAutoCompTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                    // Choosing a customer reveals the main POS layout and hides the "no customer"
                    // message.
                    mNo_Customer_Selected.setVisibility(View.GONE);
                    mainPos_layout.setVisibility(View.VISIBLE);
                    String selectedStr = (String) parent.getItemAtPosition(i);
                    // The picked name is mapped back to a customer by indexOf, so if two customers
                    // share a name the first one in the list is always taken.
                    int postiion = customerNameList.indexOf(selectedStr);
                    // The static fields on both adapter classes get the same customer as this
                    // activity, so every adapter instance sees the new choice.
                    ItemRecyclerViewAdapter.mSelectedCustomer = customerList.get(postiion);
                    CartRecyclerViewAdapter.mSelectedCustomer = customerList.get(postiion);
                    mSelectedCustomer = customerList.get(postiion);
                    // Redraws the visible item grid so it reflects the newly chosen customer.
                    if (itemRecyclerView_Adapter != null)
                        itemRecyclerView_Adapter.notifyDataSetChanged();
                }
            });
        }

        //Work for Items categories

        //This List has all Items categories Name for showingin Listview
        itemCategoryList = getAllItemCategories();
        // Group clicks load a parent category's own items; child clicks load a subcategory's
        // items.
        itemCategoryAdapter = new ItemCategoryAdapter(mContext, itemCategoryList);
        mItemCategoriesListView.setAdapter(itemCategoryAdapter);
        mItemCategoriesListView.setOnGroupClickListener(myListGroupClicked);
        mItemCategoriesListView.setOnChildClickListener(myListItemClicked);

        mItemCategoriesListView.setOnGroupExpandListener(new
                                                                 ExpandableListView.OnGroupExpandListener() {
                                                                     // Remembers the last expanded group so that only one
                                                                     // group stays open: expanding group 2 while group 0
                                                                     // is open collapses group 0.
                                                                     int previousGroup = -1;

                                                                     @Override
                                                                     public void onGroupExpand(int groupPosition) {
                                                                         if (previousGroup != -1 && groupPosition != previousGroup) {
                                                                             mItemCategoriesListView.collapseGroup(previousGroup);
                                                                         }
                                                                         previousGroup = groupPosition;
                                                                     }
                                                                 });

    }

    /**
     * Loads the items of the tapped subcategory into the grid, or shows the empty message when the
     * subcategory has none.
     */
    private ExpandableListView.OnChildClickListener myListItemClicked = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id) {
            Log.i(Tag, "Child Pressing");
            // groupPosition picks the top-level entry and childPosition picks its subcategory, in
            // the same order the adapter was given.
            itemList = getAllItemsByCategoryId(itemCategoryList.
                    get(groupPosition).getSubCategory().get(childPosition).getCATEGORY_ID());
            if (itemList.size() > 0) {
                mNo_item_Msg.setVisibility(View.GONE);
                mItemRecyclerView.setVisibility(View.VISIBLE);
                itemRecyclerView_Adapter = new ItemRecyclerViewAdapter(mContext, itemList);
                mItemRecyclerView.setAdapter(itemRecyclerView_Adapter);
            } else {
                mNo_item_Msg.setVisibility(View.VISIBLE);
                mItemRecyclerView.setVisibility(View.GONE);
            }
            // Returning false leaves the list's default child-click handling in place.
            return false;
        }
    };

    /**
     * Loads items whose CATEGORY_ID equals the parent category itself; items filed under its
     * subcategories are not included.
     */
    private ExpandableListView.OnGroupClickListener myListGroupClicked = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupposition, long l) {

            // The item grid is refreshed before the group expands or collapses.
            itemList = getAllItemsByCategoryId(itemCategoryList.get(groupposition).getParentCategory().getCATEGORY_ID());
            Log.i(Tag, "Selected Category is : " + itemCategoryList.get(groupposition).getParentCategory().getCATEGORY_ID());

            if (itemList.size() > 0) {
                mNo_item_Msg.setVisibility(View.GONE);
                mItemRecyclerView.setVisibility(View.VISIBLE);
                itemRecyclerView_Adapter = new ItemRecyclerViewAdapter(mContext, itemList);
                mItemRecyclerView.setAdapter(itemRecyclerView_Adapter);
            } else {
                mNo_item_Msg.setVisibility(View.VISIBLE);
                mItemRecyclerView.setVisibility(View.GONE);
            }
            // Returning false lets the list go on to expand or collapse the group as usual.
            return false;
        }
    };

    /**
     * Key code for Up btn
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns an amount into a string with exactly two decimals and always a digit before the point.
     * With "#.00", 0.5 formats as ".50" and becomes "0.50"; 0 formats as ".00" and is returned as
     * "0.00"; 12.3 gives "12.30". It relies on df, so it cannot run before initScreenElements.
     */
    public String FormmatedDoubleVal(double doblval) {
        String Formatted_Double = "";
        if (!df.format(doblval).equalsIgnoreCase(".00")) {
            if (df.format(doblval).startsWith("."))
                Formatted_Double = "0" + df.format(doblval);
            else
                Formatted_Double = String.valueOf(df.format(doblval));
        } else {
            Formatted_Double = "0.00";
        }

        return Formatted_Double;
    }

    /**
     * Returns 0.0 for every price option, so it adds nothing to any total built from it.
     */
    private double getDiscountTotal(int price_option) {
        double total_tax = 0.0;

        return total_tax;
    }

    /**
     * Also returns 0.0 for every price option; the invoice tax amount is therefore always "0.00".
     */
    private double getaTaxTotal(int price_option) {
        double a_tax = 0.0;


        return a_tax;
    }

    /**
     * Finds the views and creates the formatter and currency helper. It also registers the Volley
     * callback, so mVolleyService exists before Pay now can be pressed.
     */
    private void initScreenElements() {
        df = new DecimalFormat("#.00");
        currencyMangement = new CurrencyMangement();
        mItemCategoriesListView = findViewById(R.id.item_categories_list);
        mNo_item_Msg = findViewById(R.id.no_item_found);
        mItemRecyclerView = findViewById(R.id.items_RecyclerView);
        mMyCartRecyclerView = findViewById(R.id.mycart_RecyclerView);

        // The cart is a single-column grid, which is effectively a list; the item grid has four
        // columns.
        mCartRecyclerViewLayoutManager = new GridLayoutManager(mContext, 1);
        mMyCartRecyclerView.setLayoutManager(mCartRecyclerViewLayoutManager);
        mItemRecyclerViewLayoutManager = new GridLayoutManager(mContext, 4);
        mItemRecyclerView.setLayoutManager(mItemRecyclerViewLayoutManager);
        customerAutoCompTV = findViewById(R.id.auto_complete_customer);
        mainPos_layout = findViewById(R.id.main_pos_layout);
        mNo_Customer_Selected = findViewById(R.id.no_customer_selected);
        preferenceShare = PreferenceManager.getDefaultSharedPreferences(mContext);
        mSubTotal = findViewById(R.id.pos_sub_total);
        mDiscount = findViewById(R.id.pos_discount);
        mTotal_Tax = findViewById(R.id.pos_total_tax);
        mFinalTotal = findViewById(R.id.btn_payNow);
        // Pay now is wired here; it depends on cartList, which UpdateMyCart sets.
        mFinalTotal.setOnClickListener(ClickPayNow);
        finalTotal_layout = findViewById(R.id.total_section);
        // Must run before any upload, since ClickPayNow posts through mVolleyService.
        initVolleyCallback();
    }

    /**
     * Reads every row of the temporary cart table into model objects; price_option is not read.
     * Each public field is filled from the column with the same name: double fields via getDouble,
     * int fields via getInt, and everything else as a string.
     */
    public List<TMP_TGMA_QUOTE_DETL> getMyCart(int price_option) {
        List<TMP_TGMA_QUOTE_DETL> lstQuoters = new ArrayList<>();

        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM TMP_TGMA_QUOTE_DETL", "", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TMP_TGMA_QUOTE_DETL tmpTGSLSALESORDDETL = new TMP_TGMA_QUOTE_DETL();
                // getFields returns public fields only, including inherited public ones.
                for (Field field : tmpTGSLSALESORDDETL.getClass().getFields()) {
                    try {
                        // These two names are skipped because they belong to the class's fields,
                        // not to table columns.
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change") || field.getName().equals("$change")) {
                            continue;
                        }
                        // There is no -1 check here; when a column is missing, the cursor read
                        // throws, the generic catch logs it, and the field keeps its default.
                        int id = c.getColumnIndex(field.getName());
                        // isAssignableFrom(double.class) is true only for a field declared as
                        // primitive double, so a Double field would fall through to the string
                        // branch.
                        if (field.getType().isAssignableFrom(double.class)) {
                            field.set(tmpTGSLSALESORDDETL, c.getDouble(id));
                        } else if (field.getType().isAssignableFrom(int.class)) {
                            field.set(tmpTGSLSALESORDDETL, c.getInt(id));
                        } else {
                            field.set(tmpTGSLSALESORDDETL, c.getString(id));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.i(Tag, "Fail For " + field.getName() + "   " + e.getMessage());
                    }
                }
                lstQuoters.add(tmpTGSLSALESORDDETL);
                c.moveToNext();
            }
            c.close();
        }
        return lstQuoters;
    }

    /**
     * Returns the cart row for one item number, or null when none exists. If several rows match,
     * each later row overwrites the fields of earlier ones, so the last row wins.
     */
    private TMP_TGMA_QUOTE_DETL getTempQuoteByItemNo(String ITEM_NO) {
        TMP_TGMA_QUOTE_DETL tmpTGMAQUOTEDETL;
        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM TMP_TGMA_QUOTE_DETL WHERE ITEM_NO='" + ITEM_NO + "'", "", "");
        if (c.getCount() > 0) {
            tmpTGMAQUOTEDETL = new TMP_TGMA_QUOTE_DETL();
            c.moveToFirst();
            while (!c.isAfterLast()) {

                for (java.lang.reflect.Field field : tmpTGMAQUOTEDETL.getClass().getFields()) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change") || field.getName().equals("$change")) {
                            continue;
                        } else if (field.getName().equals("serialVersionUID") || field.getName().equals("$change") || field.getName().equals("$change")) {
                            continue;
                        }
                        int id = c.getColumnIndex(field.getName());
                        // Fields with no matching column are left at their defaults instead of
                        // throwing.
                        if (id != -1) {
                            if (field.getType().isAssignableFrom(double.class)) {
                                field.set(tmpTGMAQUOTEDETL, c.getDouble(id));
                            } else if (field.getType().isAssignableFrom(int.class)) {
                                field.set(tmpTGMAQUOTEDETL, c.getInt(id));
                            } else {
                                field.set(tmpTGMAQUOTEDETL, c.getString(id));
                            }

                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                c.moveToNext();
            }
            c.close();
        } else {
            tmpTGMAQUOTEDETL = null;
        }
        return tmpTGMAQUOTEDETL;
    }

    /**
     * Picks the document number for a new cart row: one more than the highest of the latest quote,
     * order and invoice numbers, or 2000 when all three are 0. Each value comes from the first row
     * of a descending query and is parsed with Integer.parseInt, which throws
     * NumberFormatException on a non-integer value.
     */
    private int getQuoteNo() {
        int QUOTENO = 2000;
        int OrdNo = 0;
        int INVNo = 0;
        int QUTNo = 0;

        Cursor cOrd = database.rawQuery("SELECT  Distinct ORDER_NO From TGSL_SALESORD_DETL ORDER BY ORDER_NO DESC", null);
        Cursor cINV = database.rawQuery("SELECT  Distinct INVOICE_NO From TGAR_INVO_DETL ORDER BY INVOICE_NO DESC", null);
        Cursor cQUT = database.rawQuery("SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC", null);

        cQUT.moveToFirst();
        cOrd.moveToFirst();
        cINV.moveToFirst();

        if (cQUT.getCount() > 0) {
            QUTNo = Integer.parseInt(cQUT.getString(cQUT.getColumnIndex("QUOTE_NO")));
        } else {
            QUTNo = 0;
        }
        if (cOrd.getCount() > 0) {
            OrdNo = Integer.parseInt(cOrd.getString(cOrd.getColumnIndex("ORDER_NO")));
        } else {
            OrdNo = 0;
        }
        if (cINV.getCount() > 0) {
            INVNo = Integer.parseInt(cINV.getString(cINV.getColumnIndex("INVOICE_NO")));
        }
        // Next number after the highest quote, order or invoice number; 2000 when all are 0
        int maxNo = (QUTNo <= OrdNo && INVNo <= OrdNo) ? OrdNo : 2000;
        if (OrdNo <= QUTNo && INVNo <= QUTNo) {
            maxNo = QUTNo;
        }
        // Example: quote 5, order 3, invoice 4. maxNo becomes 5 in the check above, the quote
        // number beats the invoice number, INVNo becomes 5, and 6 is returned. With quote 3, order
        // 2 and invoice 9, nothing is reassigned and the result is 10.
        if (OrdNo > INVNo || QUTNo > INVNo) {
            INVNo = maxNo;
        }
        QUOTENO = (INVNo != 0) ? INVNo + 1 : QUOTENO;
        cQUT.close();
        cOrd.close();
        cINV.close();
        return QUOTENO;
    }

    /**
     * Reloads the cart from the database and rebinds a new adapter. Totals are recomputed only
     * when the cart is non-empty; an empty cart hides the list and the totals section.
     */
    public void UpdateMyCart(TMP_TGMA_QUOTE_DETL tmpTGMAQUOTEDETL, int price_option) {
        cartList = getMyCart(price_option);
        if (cartList.size() > 0) {
            mMyCartRecyclerView.setVisibility(View.VISIBLE);
            finalTotal_layout.setVisibility(View.VISIBLE);
            cartRecyclerView_Adapter = new CartRecyclerViewAdapter(mContext, cartList);
            mMyCartRecyclerView.setAdapter(cartRecyclerView_Adapter);
            // The row passed in is handed on, but SetAllTotals computes everything from the table
            // instead.
            SetAllTotals(tmpTGMAQUOTEDETL, price_option);
        } else if (cartList.size() == 0) {
            mMyCartRecyclerView.setVisibility(View.GONE);
            finalTotal_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Totals quantity times the price column chosen by price_option; any option other than 2 or 3
     * uses ITEM_PRICE. Example: rows (qty 2, price 3.5) and (qty 1, price 4) give 11.0. SUM over
     * an empty table yields NULL, which getDouble reads as 0.0.
     */
    private double getSubTotal(int price_option) {
        double sub_total = 0.0;
        String SQL = "SELECT SUM(ORD_QTY*ITEM_PRICE) as Sub_Total  from TMP_TGMA_QUOTE_DETL";
        if (price_option == 1) {
            SQL = "SELECT SUM(ORD_QTY*ITEM_PRICE) as Sub_Total  from TMP_TGMA_QUOTE_DETL";
        } else if (price_option == 2) {
            SQL = "SELECT SUM(ORD_QTY*ITEM_PRICE2) as Sub_Total  from TMP_TGMA_QUOTE_DETL";
        } else if (price_option == 3) {
            SQL = "SELECT SUM(ORD_QTY*ITEM_PRICE3) as Sub_Total  from TMP_TGMA_QUOTE_DETL";
        }
        Cursor cSub = database.rawQuery(SQL, null);
        cSub.moveToFirst();
        // The aggregate query returns one row, so the loop runs once.
        while (!cSub.isAfterLast()) {
            sub_total = cSub.getDouble(cSub.getColumnIndex("Sub_Total"));
            cSub.moveToNext();
        }
        cSub.close();
        return sub_total;
    }

    /**
     * Writes the subtotal, tax and discount labels and the pay button. Each getter runs again for
     * the grand total, so the subtotal query runs twice per refresh. With a subtotal of 11.0 and
     * both other getters at 0.0, the button shows "Pay", three spaces, the currency symbol, a
     * space and "11.00".
     */
    private void SetAllTotals(TMP_TGMA_QUOTE_DETL tmpTGMAQUOTEDETL, int price_option) {
        mSubTotal.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(getSubTotal(price_option)));
        mTotal_Tax.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(getDiscountTotal(price_option)));
        mDiscount.setText(currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal(getaTaxTotal(price_option)));
        mFinalTotal.setText("Pay   " + currencyMangement.getCurrencySymbol() + " " + FormmatedDoubleVal((getSubTotal(price_option)) + (getDiscountTotal(price_option)) + (getaTaxTotal(price_option))));

    }

    /**
     * Copies each cart row into a TGAR_INVO_DETL row, then builds and stores one TGAR_INVOICE
     * header that carries those rows. It returns a one-element list, the shape the upload helper
     * takes.
     */
    public List<TGAR_INVOICE> saveQuoteInFinal(List<TMP_TGMA_QUOTE_DETL> cartList) {
        List<TGAR_INVOICE> lstQuoters = new ArrayList<>();
        String KEY = "";
        List<TGAR_INVO_DETL> lstquotDelt = new ArrayList<>();
        for (TMP_TGMA_QUOTE_DETL tmpTGSLSALESORDDETL : cartList) {
            TGAR_INVO_DETL tgsSalesOrderDetails = new TGAR_INVO_DETL();
            tgsSalesOrderDetails.setINVOICE_NO(tmpTGSLSALESORDDETL.getQUOTE_NO());
            // The header's number is the QUOTE_NO of the last cart row. Rows share one number as
            // long as the tables read by getQuoteNo do not change while items are being added.
            KEY = tmpTGSLSALESORDDETL.getQUOTE_NO();
            tgsSalesOrderDetails.setSR_NO(tmpTGSLSALESORDDETL.getSR_NO());
            tgsSalesOrderDetails.setITEM_NO(tmpTGSLSALESORDDETL.getITEM_NO());
            tgsSalesOrderDetails.setITEM_AVG_COST(tmpTGSLSALESORDDETL.getITEM_AVG_COST());
            tgsSalesOrderDetails.setITEM_IMAGE(tmpTGSLSALESORDDETL.getITEM_IMAGE());
            tgsSalesOrderDetails.setORD_QTY(tmpTGSLSALESORDDETL.getORD_QTY());
            tgsSalesOrderDetails.setITEM_STD_COST(tmpTGSLSALESORDDETL.getITEM_STD_COST());
            tgsSalesOrderDetails.setITEM_PRICE(tmpTGSLSALESORDDETL.getITEM_PRICE());
            tgsSalesOrderDetails.setITEM_PRICE2(tmpTGSLSALESORDDETL.getITEM_PRICE2());
            tgsSalesOrderDetails.setITEM_PRICE3(tmpTGSLSALESORDDETL.getITEM_PRICE3());
            // Every row gets the activity's current priceOpt, not an option stored on the cart
            // row.
            tgsSalesOrderDetails.setPRICE_OPTION(priceOpt);
            tgsSalesOrderDetails.setLOCATION_ID(tmpTGSLSALESORDDETL.getLOCATION_ID());
            tgsSalesOrderDetails.setUOM_ID(tmpTGSLSALESORDDETL.getUOM_ID());
            tgsSalesOrderDetails.setTAXABLE(tmpTGSLSALESORDDETL.getTAXABLE());
            tgsSalesOrderDetails.setITEM_DESC(tmpTGSLSALESORDDETL.getITEM_DESC());
            tgsSalesOrderDetails.setUPDATE_USER(tmpTGSLSALESORDDETL.getUPDATE_USER());
            tgsSalesOrderDetails.setUPDATE_DATE(tmpTGSLSALESORDDETL.getUPDATE_DATE());
            tgsSalesOrderDetails.setHIDE_PRICE(tmpTGSLSALESORDDETL.getHIDE_PRICE());
            //InsertData In TGAR_INVO_DETL
            String tableName = tgsSalesOrderDetails.getClass().getSimpleName();

            ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(tgsSalesOrderDetails, database);
            // Each detail row is keyed on invoice number plus item number, so each item appears
            // once per invoice.
            String[] columnNames = new String[]{"INVOICE_NO", "ITEM_NO"};
            String[] columnValue = new String[]{tgsSalesOrderDetails.getINVOICE_NO(), tgsSalesOrderDetails.getITEM_NO()};

            String whereClause = dataBaseManagement.GetSelectionClause(columnNames);
            dataBaseManagement.Db_Insert_Update(tableName, contentValues, columnValue, whereClause);

            lstquotDelt.add(tgsSalesOrderDetails);
            Log.i(Tag, "Inserted in TGAR_INVO_DETL");

        }

        // With an empty cart the loop never runs, and the header gets an empty invoice number and
        // no detail rows.
        TGAR_INVOICE tarInvoice = new TGAR_INVOICE();
        tarInvoice.setINVOICE_NO(KEY);
        tarInvoice.setORDER_NO("");
        tarInvoice.setINVOICE_TYPE("");
        tarInvoice.setINVOICE_SUB_TYPE("POS");
        Date getDate = new Date();
        // A month/day/four-digit-year string in the device's default time zone, used for the
        // invoice, update and create dates.
        String timestamp = new SimpleDateFormat("MM/dd/yyyy").format(getDate);
        tarInvoice.setINVOICE_DATE(timestamp);
        // The amounts are recomputed from the temporary table using priceOpt, so they match the
        // cart only while that table is unchanged.
        tarInvoice.setTAX_AMOUNT(FormmatedDoubleVal(getaTaxTotal(priceOpt)));
        tarInvoice.setSUBTOTAL_AMOUNT(FormmatedDoubleVal((getSubTotal(priceOpt))));
        tarInvoice.setDISCOUNT_AMOUNT(FormmatedDoubleVal(getDiscountTotal(priceOpt)));
        tarInvoice.setAMOUNT(FormmatedDoubleVal((getSubTotal(priceOpt))+(getDiscountTotal(priceOpt))+(getaTaxTotal(priceOpt))));
        tarInvoice.setUPDATE_USER(preferenceShare.getString("username", ""));
        tarInvoice.setUPDATE_DATE(timestamp);
        tarInvoice.setCREATE_USER(preferenceShare.getString("username", ""));
        tarInvoice.setCREATE_DATE(timestamp);
        tarInvoice.setCUST_ID(mSelectedCustomer.getCUST_ID());
        // STATUS is set again further down to "Y", and that later value is the one stored.
        tarInvoice.setSTATUS("0");
        tarInvoice.setCONTACT_ID("");
        tarInvoice.setADDRESS_TYPE("");
        tarInvoice.setREVISION_NO("0");
        tarInvoice.setDEPT_ID("000");
        tarInvoice.setDIVISION_ID("000");
        tarInvoice.setQUOTE_NO(KEY);
        tarInvoice.setORDER_NO(tarInvoice.getORDER_NO());
        tarInvoice.setEMP_ID("");
        // Bill-to and ship-to fields are all set to empty strings.
        if (mSelectedCustomer != null) {
            tarInvoice.setBILLTO_ADD("");
            tarInvoice.setBILLTO_CITY("");
            tarInvoice.setBILLTO_STATE_ID("");
            tarInvoice.setBILLTO_COUNTRY_ID("");
            tarInvoice.setBILLTO_ZIP("");
            tarInvoice.setBILLTO_PHONE("");
            tarInvoice.setBILLTO_ZIP("");

            tarInvoice.setSHIPTO_ADD("");
            tarInvoice.setSHIPTO_CITY("");
            tarInvoice.setSHIPTO_STATE_ID("");
            tarInvoice.setSHIPTO_ZIP("");
            tarInvoice.setSHIPTO_COUNTRY_ID("");
            tarInvoice.setSHIPTO_PHONE("");
            tarInvoice.setSHIPTO_COUNTY("");
        }
        tarInvoice.setNOTES("");
        tarInvoice.setFREIGHT_AMOUNT("0");
        tarInvoice.setINSURE_AMOUNT("0");
        tarInvoice.setSTATE_TAX("0");
        tarInvoice.setCOUNTY_TAX("0");
        tarInvoice.setCITY_TAX("0");
        tarInvoice.setCUST_TAXABLE(mSelectedCustomer.getTAXABLE());
        tarInvoice.setREFERENCE_NO("");
        tarInvoice.setCUSTOMER_LOG("");
        tarInvoice.setORDER_REF_NO(tarInvoice.getORDER_NO());
        tarInvoice.setSTATUS("Y");
        // Attaching the detail list makes the uploaded invoice carry its line items.
        tarInvoice.setITEM_DETAILS(lstquotDelt);

        String tableName = tarInvoice.getClass().getSimpleName();

        ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(tarInvoice, database);
        // The header is stored keyed on INVOICE_NO alone.
        String[] columnNames = new String[]{"INVOICE_NO"};
        String[] columnValue = new String[]{tarInvoice.getINVOICE_NO()};

        String whereClause = dataBaseManagement.GetSelectionClause(columnNames);
        dataBaseManagement.Db_Insert_Update(tableName, contentValues, columnValue, whereClause);

        Log.i(Tag, "Inserted in TGAR_INVOICE");
        lstQuoters.add(tarInvoice);
        return lstQuoters;
    }

    /**
     * Adds one unit of an item to the temporary cart. A new item gets a fresh quote number, SR_NO
     * 1000, quantity 1, and prices parsed from the item master, with 0 when a value is null; an
     * item already in the cart only has its quantity raised. Tapping the same item twice gives one
     * row with quantity 2. The two boolean parameters are not read.
     */
    public void insertqoutesTmp(TGMA_ITEM_MAST mTGMAITEMMAST, boolean IsCustomerAvailablity,
                                boolean IsAskQty, int price_opt) {

        // Remembered for the invoice step, so the last tap decides the price option of the whole
        // invoice.
        priceOpt = price_opt;
        TMP_TGMA_QUOTE_DETL tmpTGMAQUOTEDETL = getTempQuoteByItemNo(mTGMAITEMMAST.getITEM_NO());
        if (tmpTGMAQUOTEDETL == null) {
            tmpTGMAQUOTEDETL = new TMP_TGMA_QUOTE_DETL();
            tmpTGMAQUOTEDETL.setORD_QTY(0);
        }

        if (tmpTGMAQUOTEDETL.getORD_QTY() == 0) {
            tmpTGMAQUOTEDETL.setQUOTE_NO(String.valueOf(getQuoteNo()));
            tmpTGMAQUOTEDETL.setSR_NO(1000);
            tmpTGMAQUOTEDETL.setITEM_DESC(mTGMAITEMMAST.getITEM_DESC());
            tmpTGMAQUOTEDETL.setITEM_NO(mTGMAITEMMAST.getITEM_NO());
            tmpTGMAQUOTEDETL.setITEM_IMAGE(mTGMAITEMMAST.getITEM_IMAGE());
            tmpTGMAQUOTEDETL.setORD_QTY(1);
            // Double.parseDouble throws NumberFormatException on a non-numeric string, and an
            // empty string counts as one.
            tmpTGMAQUOTEDETL.setITEM_AVG_COST((mTGMAITEMMAST.getITEM_AVG_COST() != null) ? Double.parseDouble(mTGMAITEMMAST.getITEM_AVG_COST()) : 0);
            tmpTGMAQUOTEDETL.setITEM_PRICE((mTGMAITEMMAST.getITEM_PRICE() != null) ? Double.parseDouble(mTGMAITEMMAST.getITEM_PRICE()) : 0);
            tmpTGMAQUOTEDETL.setITEM_PRICE2((mTGMAITEMMAST.getITEM_PRICE2() != null) ? Double.parseDouble(mTGMAITEMMAST.getITEM_PRICE2()) : 0);
            tmpTGMAQUOTEDETL.setITEM_PRICE3((mTGMAITEMMAST.getITEM_PRICE3() != null) ? Double.parseDouble(mTGMAITEMMAST.getITEM_PRICE3()) : 0);
            tmpTGMAQUOTEDETL.setUPDATE_USER(preferenceShare.getString("username", ""));
            tmpTGMAQUOTEDETL.setUPDATE_DATE("");
            tmpTGMAQUOTEDETL.setHIDE_PRICE("0");
            tmpTGMAQUOTEDETL.setLOCATION_ID(mTGMAITEMMAST.getLOCATION_ID());
            tmpTGMAQUOTEDETL.setUOM_ID(mTGMAITEMMAST.getUOM_ID());
            tmpTGMAQUOTEDETL.setTAXABLE(mTGMAITEMMAST.getTAXABLE());
            tmpTGMAQUOTEDETL.setITEM_STD_COST((mTGMAITEMMAST.getITEM_STD_COST() != null) ? Double.parseDouble(mTGMAITEMMAST.getITEM_STD_COST()) : 0);
        } else {
            tmpTGMAQUOTEDETL.setORD_QTY((tmpTGMAQUOTEDETL.getORD_QTY() + 1));
        }

        String tableName = tmpTGMAQUOTEDETL.getClass().getSimpleName();

        ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(tmpTGMAQUOTEDETL, database);
        // Stored keyed on ITEM_NO, so the cart holds at most one row per item.
        String[] columnNames = new String[]{"ITEM_NO"};
        String[] columnValue = new String[]{mTGMAITEMMAST.getITEM_NO()};

        String whereClause = dataBaseManagement.GetSelectionClause(columnNames);
        dataBaseManagement.Db_Insert_Update(tableName, contentValues, columnValue, whereClause);

        // Refreshes the list and the totals from the table right after the write.
        UpdateMyCart(tmpTGMAQUOTEDETL, price_opt);

    }

    /**
     * Opens the database named in Constants and wraps it; every query in this class goes through
     * these handles.
     */
    private void initDatabaseVariables() {
        dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        database = dbOpenHelper.openDataBase();
        dataBaseManagement = new DataBaseManagement(database);
    }

    /**
     * Returns the categories whose PARENT_CAT equals the given id and that have at least one item
     * in TGMA_ITEM_MAST. Every mapped public field is filled with a string, so each one must be
     * String-typed.
     */
    private List<TGMA_ITEM_CATEGORY> getAllSubCategories(String parentCategory) {
        List<TGMA_ITEM_CATEGORY> itemCategoryList = new ArrayList<>();
        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM TGMA_ITEM_CATEGORY WHERE CATEGORY_ID IN " +
                "(SELECT DISTINCT CATEGORY_ID FROM TGMA_ITEM_MAST)" +
                "AND PARENT_CAT=='" + parentCategory + "'", "CATEGORY_DESC", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGMA_ITEM_CATEGORY tgmaItemCategory = new TGMA_ITEM_CATEGORY();
                for (Field field : tgmaItemCategory.getClass().getFields()) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change") || field.getName().equals("$change")) {
                            continue;
                        }
                        int id = c.getColumnIndex(field.getName());
                        if (id != -1) {
                            field.set(tgmaItemCategory, c.getString(id));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                itemCategoryList.add(tgmaItemCategory);
                c.moveToNext();
            }
            c.close();
        }
        return itemCategoryList;
    }

    /**
     * Lets cart rows be swiped left and asks for confirmation. REMOVE calls notifyItemRemoved for
     * the swiped position, and CANCEL closes the dialog without changes.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured before the dialog opens, because the button listener
                // runs later.
                final int position = viewHolder.getAdapterPosition();

                if (direction == ItemTouchHelper.LEFT) {
                    // Prompt for confirmation
                    AlertDialog.Builder dlg = new AlertDialog.Builder(mContext);
                    dlg.setMessage("Are you sure to delete?");

                    dlg.setPositiveButton("REMOVE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cartRecyclerView_Adapter.notifyItemRemoved(position);
                        }
                    });

                    // Cancel button
                    dlg.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

                }
            }

            @Override
            public boolean onMove
                    (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false turns off drag-to-reorder.
                return false;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(mMyCartRecyclerView);
    }


    /**
     * Lists the categories that directly own items, keeps only those with a blank PARENT_CAT, and
     * attaches each one's subcategories. A parent with no items of its own is left out even if its
     * children have items. A row whose PARENT_CAT is null makes trim() throw.
     */
    private List<ItemCatInfo> getAllItemCategories() {
        List<ItemCatInfo> itemCategoryList = new ArrayList<>();
        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM TGMA_ITEM_CATEGORY WHERE CATEGORY_ID IN " +
                "(SELECT DISTINCT CATEGORY_ID FROM TGMA_ITEM_MAST)", "CATEGORY_DESC", "");
        if (c.getCount() > 0) {

            c.moveToFirst();
            while (!c.isAfterLast()) {
                ItemCatInfo itemCatInfo = new ItemCatInfo();
                TGMA_ITEM_CATEGORY tgmaItemCategory = new TGMA_ITEM_CATEGORY();
                for (Field field : tgmaItemCategory.getClass().getFields()) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change")) {
                            continue;
                        }
                        int id = c.getColumnIndex(field.getName());
                        if (id != -1) {
                            field.set(tgmaItemCategory, c.getString(id));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                itemCatInfo.setParentCategory(tgmaItemCategory);
                // Subcategories are queried for every row, including rows that are then not added.
                itemCatInfo.setSubCategory(getAllSubCategories(tgmaItemCategory.getCATEGORY_ID()));
                if (tgmaItemCategory.getPARENT_CAT().trim().isEmpty()) {
                    itemCategoryList.add(itemCatInfo);
                }
                c.moveToNext();
            }
            c.close();
        }
        return itemCategoryList;
    }

    /**
     * Returns the items of one category whose MOB_POS is "Y". The where values are passed in the
     * same order as the where columns, CATEGORY_ID then MOB_POS. Single-letter type codes are
     * replaced with readable labels.
     */
    private List<TGMA_ITEM_MAST> getAllItemsByCategoryId(String catId) {
        List<TGMA_ITEM_MAST> itemList = new ArrayList<>();
        String tableName = new TGMA_ITEM_MAST().getClass().getSimpleName();

        String[] columnNames = new String[]{};
        String[] columnsValues = new String[]{catId, "Y"};
        String[] whereclauseColumns = new String[]{"CATEGORY_ID", "MOB_POS"};

        String whereClause = dataBaseManagement.GetSelectionClause(whereclauseColumns);
        Cursor c = dataBaseManagement.GetDataFromDB(tableName, columnNames, whereClause, columnsValues, "ITEM_DESC", "");


        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGMA_ITEM_MAST tgmaItemMast = new TGMA_ITEM_MAST();
                for (Field field : tgmaItemMast.getClass().getFields()) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change")) {
                            continue;
                        }
                        int id = c.getColumnIndex(field.getName());
                        if (id != -1) {
                            field.set(tgmaItemMast, c.getString(id));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // This check runs after each field is filled. Once the code has become
                    // "Inventory", later passes no longer match "I", so each value is translated
                    // only once; codes other than the four listed stay as they are.
                    if (tgmaItemMast.getITEM_TYPE() != null) {
                        if (tgmaItemMast.getITEM_TYPE().equalsIgnoreCase("I")) {
                            tgmaItemMast.setITEM_TYPE("Inventory");
                        } else if (tgmaItemMast.getITEM_TYPE().equalsIgnoreCase("N")) {
                            tgmaItemMast.setITEM_TYPE("Non Inventory");
                        } else if (tgmaItemMast.getITEM_TYPE().equalsIgnoreCase("S")) {
                            tgmaItemMast.setITEM_TYPE("Services");
                        } else if (tgmaItemMast.getITEM_TYPE().equalsIgnoreCase("F")) {
                            tgmaItemMast.setITEM_TYPE("Fixed Assets");
                        }
                    }
                    try {
                        if (tgmaItemMast.getINV_TYPE() != null) {
                            // Here "F" stands for Finished Goods, while in ITEM_TYPE the same
                            // letter stands for Fixed Assets.
                            if (tgmaItemMast.getINV_TYPE().equalsIgnoreCase("W")) {
                                tgmaItemMast.setINV_TYPE("Work in Progress");
                            } else if (tgmaItemMast.getINV_TYPE().equalsIgnoreCase("R")) {
                                tgmaItemMast.setINV_TYPE("Raw Material");
                            } else if (tgmaItemMast.getINV_TYPE().equalsIgnoreCase("F")) {
                                tgmaItemMast.setINV_TYPE("Finished Goods");
                            }
                        }
                    } catch (Exception e) {
                        Log.i(Tag, "Some Exc " + e.getMessage().toString());
                    }

                }
                itemList.add(tgmaItemMast);
                c.moveToNext();
            }
            c.close();
        }

        return itemList;
    }

    /**
     * Loads every customer whose STATUS is not 'X'; a NULL status counts as 'Y', so those
     * customers are included. It also rebuilds customerNameList in the same order.
     */
    private List<TGMA_CUST_MAST> getAllCustomers() {
        List<TGMA_CUST_MAST> customerList = new ArrayList<>();
        customerNameList = new ArrayList<>();
        Cursor c = dataBaseManagement.GetDataFromDB_RowQuery("SELECT * FROM TGMA_CUST_MAST WHERE IFNULL(STATUS,'Y') != 'X'", "CUST_NAME", "");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                TGMA_CUST_MAST tgmaItemCategory = new TGMA_CUST_MAST();
                for (Field field : tgmaItemCategory.getClass().getFields()) {
                    try {
                        if (field.getName().equals("serialVersionUID") || field.getName().equals("$change")) {
                            continue;
                        }
                        int id = c.getColumnIndex(field.getName());
                        if (id != -1) {
                            field.set(tgmaItemCategory, c.getString(id));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                customerList.add(tgmaItemCategory);
                customerNameList.add(tgmaItemCategory.getCUST_NAME());
                c.moveToNext();
            }
            c.close();
        }
        return customerList;
    }

    /**
     * Empties the temporary cart table, using no where columns and no values, then opens
     * PaymentActivity with the invoice's quote number and the selected customer's name. It needs
     * tgar_invoice and mSelectedCustomer to be set.
     */
    private void callPaymentActiity() {
        String whereFields[] = new String[0];
        String[] values = new String[0];
        String whereClause = dataBaseManagement.GetSelectionClause(whereFields);
        dataBaseManagement.Db_Delete(new TMP_TGMA_QUOTE_DETL().getClass().getSimpleName(), whereClause, values);
        Intent paymentActivity = new Intent(mContext, PaymentActivity.class);
        paymentActivity.putExtra("QUOTE_NO_KEY", tgar_invoice.getQUOTE_NO());
        paymentActivity.putExtra("CUSTOMER_NAME_KEY", mSelectedCustomer.getCUST_NAME());
        startActivity(paymentActivity);
        // Slide-in animation for the payment screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Saves the cart as an invoice, builds the upload URL and JSON, and posts them. It needs
     * cartList to have been loaded by UpdateMyCart.
     */
    private View.OnClickListener ClickPayNow = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.i(Tag, "Coming in pay now");
            List<TGAR_INVOICE> listINV = saveQuoteInFinal(cartList);
            // Kept so the callback can update this invoice's status and pass its quote number on.
            tgar_invoice = listINV.get(0);

            String apiUrltoSend;
            String baseUrl = Constants.baseURL;
            String ApiUrl = Constants.invoiceUrl;
            // userDEtails also fills uploadBaseReq, so this call has to come before the JSON is
            // built from it.
            apiUrltoSend = baseUrl + ApiUrl + "?" + userDEtails(mContext) + Constants.invoiceDeatails;
            UploadDataFormat uploadDataFormat = new UploadDataFormat();
            JSONObject jsonObject = uploadDataFormat.getUploadJsonObject("INVOICES", listINV, uploadBaseReq,
                    prefUserId, prefUserPassword, prefCompanyName);
            // The regex hides the password before logging: "USERPASSWORD":"abc" is logged as
            // "USERPASSWORD":"****".
            Log.i(Tag, jsonObject.toString().replaceAll("\"USERPASSWORD\":\"[^\"]*\"", "\"USERPASSWORD\":\"****\""));
            // Set before posting so the callback sends the response to the invoice handler.
            CallingFor = "SetInvoiceDetails";
            Log.i(Tag, "Calling For : " + CallingFor);
            Log.i(Tag, "Calling For  Url is : " + baseUrl + ApiUrl);
            mVolleyService.postDataVolley("POST_CALL", CallingFor, apiUrltoSend, jsonObject);
        }
    };

    /**
     * Both outcomes hand off to Call_Service on AsyncTask's background executor. An error passes
     * an empty string, which Call_Service treats as a failed upload.
     */
    private void initVolleyCallback() {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, final JSONObject response) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // JSONObject.toString produces at least "{}", so any response that arrives
                        // through this path is non-empty and counts as success.
                        Call_Service(response.toString(), CallingFor);
                    }
                });

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call_Service("", CallingFor);

                    }
                });
            }
        };
        mVolleyService = new VolleyService(mResultCallback, PosActivityNew.this);
    }

    /**
     * Handles only "SetInvoiceDetails". It copies the quote number into the invoice reference,
     * sets the status from whether a response arrived, stores the header again keyed on
     * INVOICE_NO, and moves on to payment only after a response.
     */
    private void Call_Service(String result, String requestType) {
        if (requestType.equals("SetInvoiceDetails")) {
            Log.i(Tag, result.toString());

            tgar_invoice.setINVOICE_REF_NO(tgar_invoice.getQUOTE_NO());
            tgar_invoice.setSTATUS(result.isEmpty() ? "0" : "1"); // a failed upload stays pending
            String tableName = tgar_invoice.getClass().getSimpleName();

            ContentValues contentValues = dataBaseManagement.GetContentValueFromObject(tgar_invoice, database);
            String[] columnNames = new String[]{"INVOICE_NO"};
            String[] columnsValues = new String[]{tgar_invoice.getINVOICE_NO()};
            String whereClause = dataBaseManagement.GetSelectionClause(columnNames);
            dataBaseManagement.Db_Insert_Update(tableName, contentValues, columnsValues, whereClause);
            if (!result.isEmpty()) callPaymentActiity(); // else the cart stays for another try
        }
    }

    /**
     * Parses a JSON string into a REST_APIResult using the given type and logs the message from
     * its RESULT.
     */
    private void NotValidData(String data, Type ListType) {
        REST_APIResult _rest_iNvoid = 
                GsonHelper.convertFromJSON_TO_List(data, ListType);
        Log.i(Tag, "Rest API response : " + _rest_iNvoid.getRESULT().getMESSAGE());
    }

    /**
     * super finishes the activity first; performClick then runs the back button's listener, which
     * commits the "Jalnevo_screen" preference and calls finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backbtn.performClick();
    }
}
