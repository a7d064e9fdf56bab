/*
 * Shows a product catalogue backed by a local SQLite database. The left side is an expandable list
 * of top-level item categories, the right side lists the items of the selected category, and a
 * horizontal strip lists sub-category names. Tapping a group or a sub-category reloads the items
 * on a serial background task, and setRightView then refills the right adapter on the main thread.
 * Each row's add button writes or updates a line in TMP_TGMA_QUOTE_DETL, adds or bumps an "ITEM_NO
 * - (qty)" child under the selected group and refreshes the cart total label; tapping a child
 * offers to delete that line again. The listeners, adapters and tasks all share the fragment's
 * fields, and onCreateView must run before onStart because setup uses the views it caches.
 */
package com.jalnevo.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.jalnevo.AutoResizeTextView;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.R;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;
import com.devsmart.android.ui.HorizontalListView;
import com.eightbitcloud.pagingscroller.Pager;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.lcsky.SVProgressHUD;

public class CatelougeFragment extends Fragment {

    /**
     * Database file name handed to DataBaseHelper; a new helper is built and the file reopened on
     * every onStart.
     */
    private static final String DB_NAME = "SpectrumMockUp.sqlite";

    /**
     * Category id of the last tapped group, and the first group after setup; reloads query it, and
     * cart changes expand its group.
     */
    String categoryID;
    /**
     * Empty until a sub-category is tapped, and reset to empty on every group tap; the
     * sub-category adapter paints the entry equal to it red.
     */
    String subCategoryID = "";
    RightListViewAdapter righVieAdapter;
    LeftViewExpandingArrayAdapter leftVewEAdapter;
    DataBaseHelper dbOpenHelper;
    private SQLiteDatabase database;
    ViewFlipper tabViewFlipper;
    /**
     * Child lines per category id, each formatted "ITEM_NO - (qty)"; its keys are exactly the ids
     * in leftViewArra, each mapped to its own list.
     */
    HashMap<String, List<String>> leftChildData;
    /**
     * Keyed the same way as leftChildData, with one empty list per category, and cleared and
     * rebuilt together with it.
     */
    HashMap<String, List<Boolean>> leftChildDeleteBtn;
    /**
     * Category ids in query order; an ExpandableListView group position is an index into this
     * list.
     */
    ArrayList<String> leftViewArra;
    /**
     * One ITEM_TYPE label per loaded item, so its size always equals rightListViewModalArray's;
     * setRightView uses that size to detect an empty load.
     */
    ArrayList<String> righttViewArra;
    /**
     * Detail dialog built once per onStart, with a ViewFlipper of tab pages and seven side
     * buttons; the zoom button on a row shows it.
     */
    Dialog tabs;
    Button tDetailsBtn, tSpecBtn, tassocBtn, tincludeBtn, tspareBtn, tgalleryBtn, tDrawingBtn, mAddto_quoteBtn;
    TextView detItemNO, detItemDesc, detItemDescLong, specetItemNO, specItemDesc, specItemDescLong, incluItemNO, spareItemNO, accessItemNO, accessItemDesc, gallerItemNO, gallerItemDesc, gallerItemDescLong, drawingItemNO, drawingItemDesc, drawingItemDescLong;
    TextView myChartTxtV;
    TextView accessItemDescLong;
    //gallery
    private Pager hrScrolling; //Horizontal Gallery #1
    ExpandableListView leftLV;
    ListView rightLV;
    HorizontalListView subCategoryListView;
    SubCategoryArrayAdapter subCatAdapter;
    /**
     * Items of the current category; getRightListViewData replaces it with a new list on every
     * load instead of clearing it.
     */
    ArrayList<RightListViewModal> rightListViewModalArray;
    View rootView;
    /**
     * Quote number written into QUOTE_NO when a new cart line is inserted; insertqoutesTmp
     * recomputes it each time.
     */
    int QUOTATION_NUMBER;
    /**
     * Group shown highlighted by getGroupView, and the group under which insertqoutesTmp files a
     * newly added item.
     */
    int selectedPositionLeftLV = 0;
    /**
     * The list the right adapter really reads in getCount, getItem and getView; it is either the
     * same object as rightListViewModalArray or a filtered list built by filter.
     */
    List<RightListViewModal> searchedLIst = new ArrayList<RightListViewModal>();
    RightlistViewDataBg rightLoadBg;
    RightlistViewDataBgSubCateg rightLoadBgSubCateg;
    ArrayList<SparesModal> accoriesArry = new ArrayList<SparesModal>();
    ArrayList<SparesModal> includesArry = new ArrayList<SparesModal>();
    ArrayList<SparesModal> spareArry = new ArrayList<SparesModal>();
    /**
     * Chooses the price column: 1 uses ITEM_PRICE, 2 uses ITEM_PRICE2, 3 uses ITEM_PRICE3; where a
     * column name is derived, any other value falls back to ITEM_PRICE.
     */
    int price_option = 1;
    SharedPreferences preferenceShare;
    /**
     * Mode flags for the add button: with isNewQuote and isUpdate both false, the first press
     * switches to new-quote mode; with isNewQuote false, isEdit true and isUpdate true, the quote
     * number comes from sltdQuoteN.
     */
    Boolean isNewQuote = false;
    Boolean isEdit = true;
    Boolean isUpdate = false;
    /**
     * sltdQuoteN is parsed as an int in update mode; dateFormatter is the date pattern rebuilt on
     * each onStart.
     */
    String sltdQuoteN = "", dateFormatter, date_format;
    ArrayList<RightListViewModal> quotesArray = new ArrayList<RightListViewModal>();
    /**
     * Written into UPDATE_DATE and UPDATE_USER of every cart line inserted.
     */
    String currentDateandTime, userId;

    Boolean isSynced = false;
    /**
     * Names shown in the horizontal strip; SubCategoryArrayAdapter takes its count and texts
     * straight from this list.
     */
    ArrayList<String> subCategoriesList = new ArrayList<String>();

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public CatelougeFragment() {
    }

    /**
     * Only inflates the layout and caches the four views that onStart and initializingVaraibles
     * depend on; the dialog's views are looked up later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_catelouge, container, false);
        leftLV = (ExpandableListView) rootView.findViewById(R.id.leftListView);
        rightLV = (ListView) rootView.findViewById(R.id.RightListView);
        mAddto_quoteBtn = (Button) rootView.findViewById(R.id.addto_quoteBtn);
        myChartTxtV = (TextView) rootView.findViewById(R.id.myChartTvtx);
        return rootView;
    }

    /**
     * The whole setup runs on every start, so each return to this fragment reopens the database,
     * empties the temporary cart and rebuilds both adapters.
     */
    @Override
    public void onStart() {
        super.onStart();
        initializingVaraibles();

        // Listeners are attached only after initializingVaraibles has created the adapters and
        // loaded the first category that they act on.
        mAddto_quoteBtn.setOnClickListener(onClickAddToQuote);
        leftLV.setOnGroupClickListener(onGroupLeftClick);
        leftLV.setOnChildClickListener(onChildClicklestitems);
    }

    /**
     * Opens the database, clears the temporary cart, derives the date and user values for cart
     * lines, builds the detail dialog, then loads the categories and the first category's items
     * into fresh adapters. Because the cart table is emptied here while the left child lists start
     * empty, the two stay in step after each start.
     */
    private void initializingVaraibles() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //database
        if (database != null && database.isOpen()) {
            database.close();
        }
        dbOpenHelper = new DataBaseHelper(getActivity(), DB_NAME);
        database = dbOpenHelper.openDataBase();
        // A second open attempt is made only when the first handle came back closed.
        if (!database.isOpen()) {
            database = dbOpenHelper.openDataBase();
        }
        // Clear Temporary quotation if any
        database.delete("TMP_TGMA_QUOTE_DETL", null, null);
        // Reads DATE_FORMAT from every company row; with several rows the last one wins, and with
        // none date_format stays null.
        String queryCompanyInfo = "Select * from TGSM_COMPANY";
        Cursor cursor_ = database.rawQuery(queryCompanyInfo, null);
        cursor_.moveToFirst();
        if (!cursor_.isAfterLast()) {
            do {
                date_format = cursor_.getString(cursor_.getColumnIndex("DATE_FORMAT"));
            } while (cursor_.moveToNext());
        }
        cursor_.close();

        // A saved "DataFormatter" preference takes precedence over the company format; this line
        // expects one of them to be present, because the replace calls below dereference the
        // result.
        dateFormatter = sharedPreferences.getString("DataFormatter", date_format);
        System.out.println("date formatttsssssssssss" + date_format);

        // Turns the stored pattern into SimpleDateFormat letters, e.g. "mm/DD/YYYY" becomes
        // "mm/DD/yyyy", then "mm/dd/yyyy", then "MM/dd/yyyy". The m-to-M step runs last, so an
        // existing upper-case M is not touched.
        dateFormatter = dateFormatter.replace("Y", "y");
        dateFormatter = dateFormatter.replace("D", "d");
        dateFormatter = dateFormatter.replace("m", "M");


        // The date stored on cart lines comes from this fixed MM/dd/yyyy pattern; the configured
        // pattern only decides, by whether its constructor throws, if the catch branch runs
        // instead.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = df.format(new Date());
        try {
            // validates the configured date pattern
            final SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter);
            currentDateandTime = formattedDate;

            Log.i("Home Activity", "date currentDateandTime:" + currentDateandTime);
        } catch (Exception e) {
            // Reached when the configured pattern is rejected; the date is then formatted with
            // this pattern and the exception message is logged.
            final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyy");
            currentDateandTime = sdf.format(new Date());
            Log.i("Home Activity", "date currentDateandTime:" + currentDateandTime);
            Log.i("Home Activity", "date Exception:" + e.getMessage());
        }


        // Login name saved in preferences, or an empty string if none was saved.
        userId = sharedPreferences.getString("username", "");

        //tabs
        tabs = new Dialog(getActivity());
        tabs.getWindow();
        // requestWindowFeature must come before setContentView, which Android requires before
        // content is added.
        tabs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tabs.setContentView(R.layout.activity_qoutes);
        // Holds one page per tab; the zoom button always resets it to page 0, the details page.
        tabViewFlipper = (ViewFlipper) tabs.findViewById(R.id.viewFlippTabs);
        //tabs side bar buttons
        tDetailsBtn = (Button) tabs.findViewById(R.id.detailsBtn);
        tSpecBtn = (Button) tabs.findViewById(R.id.specificationBtn);
        tincludeBtn = (Button) tabs.findViewById(R.id.includesBtn);
        tassocBtn = (Button) tabs.findViewById(R.id.accessoriesBtn);
        tspareBtn = (Button) tabs.findViewById(R.id.spareBtn);
        tgalleryBtn = (Button) tabs.findViewById(R.id.galleryBtn);
        tDrawingBtn = (Button) tabs.findViewById(R.id.drawingBtn);
        //gallery
        hrScrolling = (Pager) tabs.findViewById(R.id.galleryScollview);
        //tab details item NOs
        detItemNO = (TextView) tabs.findViewById(R.id.detItmNoTv);
        detItemDesc = (TextView) tabs.findViewById(R.id.detItmDescTv);
        detItemDescLong = (TextView) tabs.findViewById(R.id.detItmDescLongTv);
        // Tab Specification item NOs
        specetItemNO = (TextView) tabs.findViewById(R.id.specItmNoTv);
        specItemDesc = (TextView) tabs.findViewById(R.id.specItmDescTv);
        specItemDescLong = (TextView) tabs.findViewById(R.id.specItmDescLongTv);
        // tab Include item NOs
        incluItemNO = (TextView)tabs.findViewById(R.id.inclItmNoTv);
        // tab spare item NOs
        spareItemNO = (TextView)tabs.findViewById(R.id.spareItmNoTv);
        // tab Access item NOs
        accessItemNO = (TextView)tabs.findViewById(R.id.accItmNoTv);
        accessItemDesc = (TextView)tabs.findViewById(R.id.accItmDescTv);
        // tab gallery item
        gallerItemNO = (TextView)tabs.findViewById(R.id.galleryItmNoTv);
        gallerItemDesc = (TextView)tabs.findViewById(R.id.galleryItmDescTv);
        gallerItemDescLong = (TextView)tabs.findViewById(R.id.galleryItmDescLongTv);
        // tab drawing item
        drawingItemNO = (TextView)tabs.findViewById(R.id.drawingItmNoTv);
        drawingItemDesc = (TextView)tabs.findViewById(R.id.drawingItmDescTv);
        drawingItemDescLong = (TextView)tabs.findViewById(R.id.drawingItmDescLongTv);

        // New containers on each start, handed to the new adapter below; getLeftListViewDataCate
        // fills them in place.
        leftViewArra = new ArrayList<String>();
        leftChildData = new HashMap<String, List<String>>();
        leftChildDeleteBtn = new HashMap<String, List<Boolean>>();


        // populate the left List View data
        getLeftListViewDataCate();
        // the adapter for left list view
        leftVewEAdapter = new LeftViewExpandingArrayAdapter(getActivity(), leftViewArra, leftChildData);
        // setting the custom listview adapter
        leftLV.setAdapter(leftVewEAdapter);
        // to hide the default arrow
        leftLV.setGroupIndicator(null);

        // The adapter's count comes from subCategoriesList rather than from its own items, so the
        // strip shows whatever that list holds when it is drawn.
        subCategoryListView = (HorizontalListView) rootView.findViewById(R.id.subCategoryLv);
        subCatAdapter = new SubCategoryArrayAdapter(this.getActivity(), subCategoriesList.size());
        subCategoryListView.setAdapter(subCatAdapter);


        // get the the data for right list view
        categoryID = leftViewArra.get(0);
        // Starts on the first category; with no category rows, leftViewArra is empty and the
        // get(0) above throws IndexOutOfBoundsException.
        getRightListViewData(categoryID);
        // the adapter for right list view
        righVieAdapter = new RightListViewAdapter(getActivity(), rightListViewModalArray);
        // setting the adapter
        rightLV.setAdapter(righVieAdapter);
    }

    /**
     * Rebuilds both item lists for one category id: first the rows of TGMA_ITEM_MAST, then the
     * rows of TGMA_ITEM_GET_GROUP, each sorted by upper-cased description, so master items always
     * come before group items. It is synchronized on the fragment like setRightView, so a
     * background reload and the copy into the adapter never run at the same time.
     */
    private synchronized void getRightListViewData(String selectID) {
        righttViewArra = new ArrayList<String>();
        rightListViewModalArray = new ArrayList<RightListViewModal>();
        // The id is bound as a query parameter rather than spliced into the SQL text.
        String[] categoryArgs = new String[]{String.valueOf(selectID)};
        // The CASE expressions turn the item and inventory type codes into readable labels, or ''
        // for any other code; the joins keep only rows of company 'SPECT' whose category and
        // company exist in their tables.
        String queryMast = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' WHEN 'F' THEN 'Fixed Assets' ELSE '' END ITEM_TYPE, CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE , A.ITEM_AVG_COST  , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE FROM TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = 'SPECT' AND A.CATEGORY_ID = ? ORDER BY UPPER(A.ITEM_DESC) ";
        getRightQuery(queryMast, categoryArgs);
        // Uses the same column list as the master query, so getRightQuery's lookups by column name
        // work for both.
        String queryGroupItem = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' WHEN 'F' THEN 'Fixed Assets' ELSE '' END ITEM_TYPE, CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE , A.ITEM_AVG_COST , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE FROM TGMA_ITEM_GET_GROUP A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID AND A.COMPANY_ID = 'SPECT' AND A.CATEGORY_ID = ? ORDER BY UPPER(A.ITEM_DESC) ";
        System.out.println("queryGroupItemggggggggggg" + queryGroupItem);
        getRightQuery(queryGroupItem, categoryArgs);

    }

    /**
     * Appends one RightListViewModal to rightListViewModalArray and one ITEM_TYPE to
     * righttViewArra per row, keeping both lists the same length. It never clears them, which is
     * what lets the two queries of getRightListViewData add up into one list.
     */
    private void getRightQuery(String query, String[] args) {
        Cursor cursor = database.rawQuery(query, args);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                // Column indexes are looked up by name on every row; they are the same for each
                // row of one cursor.
                int ITEM_NO_INDEX = cursor.getColumnIndex("ITEM_NO");
                int ITEM_DESC_INDEX = cursor.getColumnIndex("ITEM_DESC");
                int ITEM_TYPE_INDEX = cursor.getColumnIndex("ITEM_TYPE");
                int INV_TYPE_INDEX = cursor.getColumnIndex("INV_TYPE");
                int ITEM_AVG_COST_INDEX = cursor.getColumnIndex("ITEM_AVG_COST");
                int ITEM_IMAGE_INDEX = cursor.getColumnIndex("ITEM_IMAGE");

                int TAXABLE_INDEX = cursor.getColumnIndex("TAXABLE");
                int ITEM_DESC_LONG_INDEX = cursor.getColumnIndex("ITEM_DESC_LONG");
                int ITEM_PRICE_INDEX = cursor.getColumnIndex("ITEM_PRICE");
                int ITEM_PRICE2_INDEX = cursor.getColumnIndex("ITEM_PRICE2");
                int ITEM_PRICE3_INDEX = cursor.getColumnIndex("ITEM_PRICE3");

                int local_img_urlINDEX = cursor.getColumnIndex("local_img_url");
                int local_img_url1INDEX = cursor.getColumnIndex("local_img_url1");
                int local_img_url2INDEX = cursor.getColumnIndex("local_img_url2");
                int local_img_url3INDEX = cursor.getColumnIndex("local_img_url3");
                int LOCATION_ID = cursor.getColumnIndex("LOCATION_ID");
                int UOM_ID = cursor.getColumnIndex("UOM_ID");
                int STD_COST = cursor.getColumnIndex("ITEM_STD_COST");

                String item_no = cursor.getString(ITEM_NO_INDEX);
                System.out.println("item no is cominggggggggg" + item_no);
                String item_desc = cursor.getString(ITEM_DESC_INDEX);
                String item_type = cursor.getString(ITEM_TYPE_INDEX);
                String INVTYPE = cursor.getString(INV_TYPE_INDEX);
                String AVG_COST = cursor.getString(ITEM_AVG_COST_INDEX);
                String ITEM_IMG = cursor.getString(ITEM_IMAGE_INDEX);

                String TAXABLE = cursor.getString(TAXABLE_INDEX);
                String ITEM_DESC_LONG = cursor.getString(ITEM_DESC_LONG_INDEX);
                String LOCAL_IMG_URL = cursor.getString(local_img_urlINDEX);
                String LOCAL_IMG_URL1 = cursor.getString(local_img_url1INDEX);
                String LOCAL_IMG_URL2 = cursor.getString(local_img_url2INDEX);
                String LOCAL_IMG_URL3 = cursor.getString(local_img_url3INDEX);
                String UOM = cursor.getString(UOM_ID);

               String ITEM_PRICE = cursor.getString(ITEM_PRICE_INDEX);
                String ITEM_PRICE2 = cursor.getString(ITEM_PRICE2_INDEX);
                String ITEM_PRICE3 = cursor.getString(ITEM_PRICE3_INDEX);

                String LOCATION = cursor.getString(LOCATION_ID);
                String STD_COST_VALUE = cursor.getString(STD_COST);
                RightListViewModal rightlistViewModal = new RightListViewModal();
                rightlistViewModal.setITEM_NO(item_no);
                rightlistViewModal.setITEM_DESC(item_desc);
                rightlistViewModal.setITEM_TYPE(item_type);
                rightlistViewModal.setINV_TYPE(INVTYPE);
                rightlistViewModal.setITEM_STD_COST(STD_COST_VALUE);
                rightlistViewModal.setITEM_AVG_COST(AVG_COST);
                // ITEM_AVG_NO gets the same average cost; insertqoutesTmp reads it to fill
                // ITEM_AVG_COST of a new cart line.
                rightlistViewModal.setITEM_AVG_NO(AVG_COST);
                rightlistViewModal.setITEM_IMAGE(ITEM_IMG);
                rightlistViewModal.setTAXABLE(TAXABLE);
                rightlistViewModal.setITEM_DESC_LONG(ITEM_DESC_LONG);
                rightlistViewModal.setLocal_img_url(LOCAL_IMG_URL);
                rightlistViewModal.setLocal_img_url1(LOCAL_IMG_URL1);
                rightlistViewModal.setLocal_img_url2(LOCAL_IMG_URL2);
                rightlistViewModal.setLocal_img_url3(LOCAL_IMG_URL3);
                rightlistViewModal.setITEM_PRICE(ITEM_PRICE);
                rightlistViewModal.setITEM_PRICE2(ITEM_PRICE2);
                rightlistViewModal.setITEM_PRICE3(ITEM_PRICE3);
                rightlistViewModal.setLOCATION_ID(LOCATION);
                rightlistViewModal.setUOM_ID(UOM);

                rightListViewModalArray.add(rightlistViewModal);
                // Holds the type label, not the item, so only its size is used later.
                righttViewArra.add(item_type);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * Clears and refills the three left-side containers in place, so an adapter that already holds
     * them sees the new content. It loads only the top-level categories of company 'SPECT', those
     * whose PARENT_CAT is compared against a single space. A null STATUS counts as 'Y', so only
     * rows marked 'X' are left out.
     */
    private void getLeftListViewDataCate() {
        leftViewArra.clear();
        leftChildData.clear();
        leftChildDeleteBtn.clear();
        String query = "SELECT A.PARENT_CAT,B.CATEGORY_DESC GROUP_DESC, A.CATEGORY_DESC, A.CATEGORY_ID FROM TGMA_ITEM_CATEGORY A LEFT JOIN TGMA_ITEM_CATEGORY B ON A.PARENT_CAT = B.CATEGORY_ID, TGMA_COMPANY_INFO C WHERE A.PARENT_CAT = \" \" AND A.COMPANY_ID = C.COMPANY_ID AND IFNULL(A.STATUS,'Y') != 'X' AND A.COMPANY_ID = 'SPECT' ORDER BY UPPER(B.CATEGORY_ID), UPPER(A.CATEGORY_ID)";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                int categoryIDINDEX = cursor.getColumnIndex("CATEGORY_ID");
                int parentIDINDEX = cursor.getColumnIndex("PARENT_CAT");
                String categoryID = cursor.getString(categoryIDINDEX);
                String parentID = cursor.getString(parentIDINDEX).replaceFirst("\\s+$", "");

                // The category id doubles as the group key and as the header text shown by
                // getGroupView.
                leftViewArra.add(categoryID);

                // adding for every category
                List<String> categoryBtem = new ArrayList<String>();
                // Every category gets its own empty child list, so getChildrenCount,
                // insertqoutesTmp and deleteFromLeftView can fetch a group's list without a null
                // check.
                leftChildData.put(categoryID, categoryBtem);
                List<Boolean> categoryBtemDelete = new ArrayList<Boolean>();
                leftChildDeleteBtn.put(categoryID, categoryBtemDelete);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Records the tapped category, clears the sub-category, highlights the row and queues a reload
     * of the right list. Returning false leaves the click unconsumed, so ExpandableListView still
     * expands or collapses the group.
     */
    private ExpandableListView.OnGroupClickListener onGroupLeftClick = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView arg0, View arg1, final int groupPosition, long arg3) {
            categoryID = leftViewArra.get(groupPosition);
            subCategoryID = "";
            Log.i("HomeActivity", "Category selected" + categoryID);
            selectedPositionLeftLV = groupPosition;
            System.out.println("getingggggggggggg" + selectedPositionLeftLV);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    // getChildAt counts only rows on screen, so the index is offset by the first
                    // visible position, e.g. group 7 with first visible 5 gives child 2; a group
                    // off screen yields null and is skipped.
                    View v = leftLV.getChildAt(groupPosition - leftLV.getFirstVisiblePosition());
                    if (v != null) {
                        // Highlight;
                        LinearLayout lli = (LinearLayout) rootView.findViewById(R.id.leftLVBg);
                        lli.setBackgroundColor(Color.parseColor("#17c3f1"));
                    }
                }
            });
            // Items are reloaded on a background thread, one load after another; the adapter is
            // refilled in onPostExecute on the main thread.
            rightLoadBg = new RightlistViewDataBg();
            rightLoadBg.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            return false;
        }
    };

    /**
     * Each child tap opens a confirmation dialog; only Yes calls deleteFromLeftView with the
     * positions captured at tap time, and No just closes it.
     */
    private ExpandableListView.OnChildClickListener onChildClicklestitems = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("Delete!");
            alert.setMessage("Are you sure want delete the item?");
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Log.i("Home Activity", "Delete the item from the leftlistView :" + childPosition);
                    deleteFromLeftView(groupPosition, childPosition);
                }
            });
            alert.setNegativeButton("No", null);
            alert.show();
            return false;
        }
    };

    /**
     * Removes one cart line: it drops the child label, deletes the matching rows from
     * TMP_TGMA_QUOTE_DETL, recomputes the cart total and redraws the left list.
     */
    private void deleteFromLeftView(int groupPosition, int childPosition) {

        String headerInfo = leftViewArra.get(groupPosition);
        List<String> childInfo = leftChildData.get(headerInfo);
        String childType = childInfo.get(childPosition);
        String itemNo = new String();
        // The item number is the label text before the last " - (", e.g. "AB-12 - (3)" gives
        // "AB-12"; if the marker is missing, itemNo stays empty and no real item number reaches
        // the DELETE.
        int indexCount = childType.lastIndexOf(" - (");
        if (indexCount != -1) {
            itemNo = childType.substring(0, indexCount);
        }
        // The child is removed before the database delete, so a failed delete, which is only
        // logged, leaves the label gone while the row stays.
        childInfo.remove(childPosition);
        try {
            database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[]{itemNo});
        } catch (Exception e) {
            Log.i("Home Activity", "Error delete:" + e.getMessage());
        }
        // Total Price
        String changedItemPrice = price_option == 2 ? "ITEM_PRICE2" : (price_option == 3 ? "ITEM_PRICE3" : "ITEM_PRICE");
        // Sums price times quantity over all cart rows, e.g. rows (10.0, 2) and (5.5, 1) give
        // 25.5. On an empty table SQL SUM returns NULL, getString gives null, "%s" turns it into
        // "null", and the label shows "( Empty )".
        String queryTotal = String.format("Select sum(" + changedItemPrice + " * ORD_QTY) 'a' From TMP_TGMA_QUOTE_DETL");
        Cursor cursorTotal = database.rawQuery(queryTotal, null);
        cursorTotal.moveToFirst();
        String stringTotal = String.format("%s", cursorTotal.getString(cursorTotal.getColumnIndex("a")));
        cursorTotal.close();
        if (stringTotal.equals("null")) {
            myChartTxtV.setText("( " + "Empty" + " )");
        } else {
            // The total is shown unformatted, e.g. "( $ 25.5 )".
            myChartTxtV.setText("( $ " + Float.parseFloat(stringTotal) + " )");
        }


        // Stores back the same list that was edited above, then expands the group of the current
        // categoryID, which may differ from the group the line was deleted from.
        leftChildData.put(headerInfo, childInfo);
        int i = leftViewArra.indexOf(categoryID);
        leftLV.expandGroup(i);
        leftVewEAdapter.notifyDataSetChanged();
    }

    /**
     * Expandable adapter over the fragment's header list and child map. It keeps references, not
     * copies, so in-place edits plus notifyDataSetChanged are enough to refresh it; as an inner
     * class it also reads selectedPositionLeftLV from the fragment.
     */
    public class LeftViewExpandingArrayAdapter extends BaseExpandableListAdapter {
        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data in format of header title, child title
        private HashMap<String, List<String>> _listDataChild;

        public LeftViewExpandingArrayAdapter(Context context, List<String> listDataHeader,
                                             HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Resolves the group position to a category id, then indexes that id's child list.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions; hasStableIds below reports false to match.
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            String childtext = (String) getChild(groupPosition, childPosition);

            // A new row is inflated only when no recycled view is supplied; a recycled view simply
            // gets new text.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            TextView txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);
            txtListChild.setText(childtext);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 only for an empty map; otherwise it looks the group up by header, relying
            // on every header having a list.
            if (this._listDataChild.size() == 0)
                return 0;
            else
                return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                        .size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }
            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.lblListHeader);
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);
            LinearLayout lli = (LinearLayout) convertView.findViewById(R.id.leftLVBg);
            // Every row is explicitly set to either the highlight or navigation_bg, so a recycled
            // row never keeps another group's highlight.
            if (groupPosition == selectedPositionLeftLV) {

                lli.setBackgroundColor(Color.parseColor("#17c3f1"));

            } else {
                lli.setBackgroundResource(R.drawable.navigation_bg);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows must be selectable to receive taps, and the delete dialog in
            // onChildClicklestitems depends on that.
            return true;
        }
    }

    /**
     * ArrayAdapter whose getCount, getItem and getView read the fragment's searchedLIst instead of
     * the adapter's own store; setRightView fills both, and filter swaps searchedLIst for a
     * filtered list. It also holds insertqoutesTmp, the cart logic that the row buttons call.
     */
    public class RightListViewAdapter extends ArrayAdapter<RightListViewModal> {
        // creating the array to hold all the right list view data
        private List<RightListViewModal> arraylist = new ArrayList<RightListViewModal>();
        /**
         * Search text kept between searchStg, which sets it, and searchInLIst, which applies it.
         */
        StringBuilder searchString = new StringBuilder();
        // constructor of ArrayAdapter class
        public RightListViewAdapter(Context context, List<RightListViewModal> rightLVArry) {
            // Resource 0 is passed because getView inflates its own layout; the adapter's own
            // store starts empty.
            super(context, 0);
            // searchedLIst becomes the very list object held in rightListViewModalArray, not a
            // copy, until a reload assigns a new rightListViewModalArray or a filter a new list.
            searchedLIst = rightListViewModalArray;
            // A separate copy of the items present when the adapter is built.
            arraylist = new ArrayList<RightListViewModal>();
            arraylist.addAll(searchedLIst);

        }

        //get ListSize
        @Override
        public int getCount() {
            // Counts searchedLIst, so a filter changes the visible rows without touching the
            // adapter's own store.
            return searchedLIst.size();
        }

        //get the item
        @Override
        public RightListViewModal getItem(int position) {
            return searchedLIst.get(position);
        }

        //get the view
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //initialize
            View listViewItem = convertView;
            if (listViewItem == null) {
                // inflating custom layout for right list view
                listViewItem = LayoutInflater.from(getContext()).inflate(R.layout.activity_right_listview, null);
            }

            TextView txtViewTitle = (TextView) listViewItem.findViewById(R.id.prodNmeTV);
            TextView txtViewSubTitle = (TextView) listViewItem.findViewById(R.id.prodDescTV);


            AutoResizeTextView prodItemDes = (AutoResizeTextView) listViewItem.findViewById(R.id.prodIdTV);
            prodItemDes.setMinTextSize(6.0f);
            prodItemDes.setMaxTextSize(10.0f);


            AutoResizeTextView priceTextView = (AutoResizeTextView) listViewItem.findViewById(R.id.priceTV);
            priceTextView.setMinTextSize(6.0f);
            priceTextView.setMaxTextSize(10.0f);
            ImageView imageView = (ImageView) listViewItem.findViewById(R.id.rightItemImageView);
            Button buttonAdd = (Button) listViewItem.findViewById(R.id.addBtn);

            Button btnZoom = (Button) listViewItem.findViewById(R.id.zoomDetailBtn);
            // Rows are recycled, so the position is stored in each button's tag and read back at
            // click time; the listeners below are replaced on every bind.
            btnZoom.setTag(position);
            buttonAdd.setTag(position);


            // Decides how the tapped item is added. On a fresh fragment both isNewQuote and
            // isUpdate are false, so the first press sets isNewQuote and calls insertqoutesTmp
            // with calTotalPrice false, which adds one to an existing line. The flag is not reset
            // in this class, so later presses take the same path.
            buttonAdd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int posit = (Integer) v.getTag();
                    // to add the added items
                    if (isNewQuote == false && isUpdate == false) {
                        isNewQuote = true;
                        isUpdate = false;
                    }
                    // Update mode passes calTotalPrice true, so an existing line is set to the
                    // given quantity of 1 and its price recomputed, instead of being incremented.
                    if (isNewQuote == false && isEdit == true && isUpdate == true) {
                        Log.i("", "sssss" + sltdQuoteN);
                        insertqoutesTmp(searchedLIst.get(posit), true, 1, true);
                    } else if (isNewQuote == true) {
                        insertqoutesTmp(searchedLIst.get(posit), false, 1, true);
                    } else {
                        insertqoutesTmp(searchedLIst.get(posit), true, 1, true);
                    }

                    if (isEdit == true) {
                    }
                }
            });


            // Tags all seven tab buttons with the tapped row's position, clears the includes,
            // accessories and spares lists, and opens the dialog on its first page with the
            // details button styled as selected.
            btnZoom.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int posit = (Integer) v.getTag();

                    tDetailsBtn.setTag(posit);
                    tSpecBtn.setTag(posit);
                    tincludeBtn.setTag(posit);
                    tassocBtn.setTag(posit);
                    tspareBtn.setTag(posit);
                    tgalleryBtn.setTag(posit);
                    tDrawingBtn.setTag(posit);

                    // clearing the arrays
                    spareArry.clear();
                    accoriesArry.clear();
                    includesArry.clear();

                    tabViewFlipper.setDisplayedChild(0);
                    tDetailsBtn.setBackgroundResource(R.drawable.btn_stld);
                    tDetailsBtn.setTextColor(Color.BLACK);

                    tabs.show();
                }
            });


            // Reads from searchedLIst, the same list getItem uses, so the text matches the tagged
            // position.
            RightListViewModal listViewModal = searchedLIst.get(position);
            //set the item name to the textViews
            txtViewTitle.setText(listViewModal.getITEM_DESC());
            txtViewSubTitle.setText(listViewModal.getITEM_DESC_LONG());
            prodItemDes.setText(listViewModal.getITEM_NO());

            // to display with two decimals
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            float theFloatValue = 0;
            if (listViewModal.getITEM_PRICE() != null && listViewModal.getITEM_PRICE().length()>0) {
                theFloatValue = Float.parseFloat(listViewModal.getITEM_PRICE());
            }

            // adding space
            String stringDecVal;
            // API levels 12 to 15 get padding characters around the texts; other levels get none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                stringDecVal = "\u3000";
            } else {
                stringDecVal = "";
            }
            // Replaces the plain item number set a few lines above with the padded text.
            prodItemDes.setText(stringDecVal + listViewModal.getITEM_NO() + stringDecVal);
            priceTextView.setText(stringDecVal + "$" + formatter.format(theFloatValue) + stringDecVal);

            // load the image from the local file
            if (listViewModal.getLocal_img_url() != null && listViewModal.getLocal_img_url().length() > 2) {

                // A path must be longer than two characters to be tried; a missing file shows the
                // placeholder, and any exception while loading is only logged.
                try {
                    File imgFile = new File(listViewModal.getLocal_img_url());
                    if (imgFile.exists()) {
                        Bitmap bitmapRgb565 = BitmapFactory.decodeFile(listViewModal.getLocal_img_url());
                        imageView.setImageBitmap(bitmapRgb565);
                    } else {
                        imageView.setImageResource(R.drawable.notavailbale);
                    }
                } catch (Exception e) {
                    Log.i("", "image load exp" + e.getMessage());
                }
            } else {
                imageView.setImageResource(R.drawable.notavailbale);
            }
            int animDur = 300;
            // Position is never negative, so every bound row starts 500 pixels lower and slides up
            // to its place over animDur milliseconds.
            listViewItem.setTranslationY(position >= 0 ? 500 : -500);
            // setListener(null) drops any listener left on a recycled view by an earlier
            // animation.
            listViewItem.animate().setInterpolator(new DecelerateInterpolator(1.0f)).translationY(0).setDuration(animDur).setListener(null);

            //return the view to display on the listView
            return listViewItem;
        }

        /**
         * Adds the item to TMP_TGMA_QUOTE_DETL and mirrors the change in the left list and the
         * total label. If no cart line exists for the item, it inserts one with quantity 1 and a
         * new "ITEM_NO - (1)" child. Otherwise it updates the line and raises the child's count by
         * one. qty and calTotalPrice matter only in the update branch, and theShowToast only
         * controls the confirmation toast.
         */
        protected void insertqoutesTmp(RightListViewModal itemModal, boolean calTotalPrice, int qty, boolean theShowToast) {
            int quotationQty = 0;
            float itemPrice = 00;
            float itemAmount = 00;
            String[] itemArgs = new String[]{String.valueOf(itemModal.getITEM_NO())};
            String queryEx = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A , TGMA_ITEM_MAST B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO";
            Cursor cursor = database.rawQuery(queryEx, itemArgs);
            // checking whether rowcount is zero from the TMP_TGMA_QUOTE_DETL with ITEM_NO
            if (cursor.getCount() == 0) {
                cursor.close();
                // fall back to the group items
                queryEx = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A ,TGMA_ITEM_GET_GROUP B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO";
                // The first query joins TGMA_ITEM_MAST, so an item that only exists in
                // TGMA_ITEM_GET_GROUP finds no row there; this retry joins the group table
                // instead. An item not yet in the cart gets zero rows from both queries.
                cursor = database.rawQuery(queryEx, itemArgs);
            }

            cursor.moveToFirst();
            int ORD_QTY = cursor.getColumnIndex("ORD_QTY");
            int ITEM_PRICE = cursor.getColumnIndex("ITEM_PRICE");
            int ITEM_PRICE2 = cursor.getColumnIndex("ITEM_PRICE2");
            int ITEM_PRICE3 = cursor.getColumnIndex("ITEM_PRICE3");
            // For an existing line, reads its quantity and the stored price for the current
            // price_option; any exception sets both amounts to 0.
            if (cursor.getCount() > 0) {
                quotationQty = 0;
                try {
                    // If ORD_QTY does not parse as an int, quotationQty stays 0 and the insert
                    // branch below runs.
                    quotationQty = Integer.parseInt(cursor.getString(ORD_QTY));
                    if (price_option == 1) {
                        if (cursor.getString(ITEM_PRICE) != null && cursor.getString(ITEM_PRICE).length() > 0) {
                            itemAmount = Float.parseFloat(cursor.getString(ITEM_PRICE));
                        }
                    } else if (price_option == 2) {
                        if (cursor.getString(ITEM_PRICE2) != null && cursor.getString(ITEM_PRICE2).length() > 0) {
                            itemAmount = Float.parseFloat(cursor.getString(ITEM_PRICE2));
                        }
                    } else if (price_option == 3) {
                        if (cursor.getString(ITEM_PRICE3)!= null && cursor.getString(ITEM_PRICE3).length() > 0) {
                            itemAmount = Float.parseFloat(cursor.getString(ITEM_PRICE3));
                        }
                    }
                    itemPrice = itemAmount;


                } catch (Exception e) {
                    Log.i("HomeActivity", "exception price" + e.getMessage());
                    itemAmount = 00;
                    itemPrice = 00;
                }
            }
            cursor.close();


            // Zero means no existing cart line was read, so a new one is inserted.
            if (quotationQty == 0) {
                // get the quotation number from the TGMA_QUOTE_DETL by ordering quotation number in descending order
                String query2 = "SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC";
                Cursor cursor2 = database.rawQuery(query2, null);
                cursor2.moveToFirst();
                // The next quote number is the first QUOTE_NO in descending order plus one, e.g.
                // 2041 gives 2042, or 2000 when TGMA_QUOTE_DETL has no rows. In edit or update
                // mode it is then replaced by sltdQuoteN parsed as an int.
                QUOTATION_NUMBER = 2000;
                int QUOTE_NUMBER__INDEX = cursor2.getColumnIndex("QUOTE_NO");
                if (cursor2.getCount() > 0) {
                    QUOTATION_NUMBER = Integer.parseInt(cursor2.getString(QUOTE_NUMBER__INDEX));
                    QUOTATION_NUMBER = QUOTATION_NUMBER + 1;
                }

                // the quote is to be edited or updated
                if (isNewQuote == false && isEdit == true && isUpdate == true) {
                    // the quotation number to be the selected
                    QUOTATION_NUMBER = Integer.parseInt(sltdQuoteN);
                    Log.i("", "quotesArray size:" + quotesArray.size());


                }
                cursor2.close();

                // inserting the required info
                ContentValues values = new ContentValues();
                System.out.println("geting hreeeeeeeeeeeeeeee1"+QUOTATION_NUMBER);
                // inserting the quote number
                values.put("QUOTE_NO", QUOTATION_NUMBER);
                System.out.println("geting hreeeeeeeeeeeeeeee11"+QUOTATION_NUMBER);
                // inserting the SR_NO
                values.put("SR_NO", "1000");
                // inserting the ITEM_NO
                values.put("ITEM_NO", itemModal.getITEM_NO());
                // Any missing or empty cost or price is stored as "00.00", so the total loop at
                // the end, which parses each row's price times quantity, always gets a number.
                values.put("ITEM_IMAGE", itemModal.getITEM_IMAGE());
                // inserting the ORD_QTY
                values.put("ORD_QTY", "1");
                // inserting the AVG COST
                if (itemModal.getITEM_AVG_NO() != null && itemModal.getITEM_AVG_NO().length() > 0) {
                    values.put("ITEM_AVG_COST", itemModal.getITEM_AVG_NO());
                } else {
                    values.put("ITEM_AVG_COST", "00.00");
                }
                // inserting the prices
                if (itemModal.getITEM_PRICE() != null && itemModal.getITEM_PRICE().length() > 0) {
                    values.put("ITEM_PRICE", itemModal.getITEM_PRICE());
                } else {
                    values.put("ITEM_PRICE", "00.00");
                }
                if (itemModal.getITEM_PRICE2() != null && itemModal.getITEM_PRICE2().length() > 0) {
                    values.put("ITEM_PRICE2", itemModal.getITEM_PRICE2());
                } else {
                    values.put("ITEM_PRICE2", "00.00");
                }

                if (itemModal.getITEM_PRICE3() != null && itemModal.getITEM_PRICE3().length() > 0) {
                    values.put("ITEM_PRICE3", itemModal.getITEM_PRICE3());
                } else {
                    values.put("ITEM_PRICE3", "00.00");
                }
                // Update User
                values.put("UPDATE_USER", userId);
                // Update Date
                values.put("UPDATE_DATE", currentDateandTime);
                // Hide Price
                values.put("HIDE_PRICE", "0");
                // inserting the location
                values.put("LOCATION_ID", itemModal.getLOCATION_ID());
                //UOM
                values.put("UOM_ID", itemModal.getUOM_ID());
                //TAXABLE
                values.put("TAXABLE", itemModal.getTAXABLE());
                // standard cost
                values.put("ITEM_STD_COST", itemModal.getITEM_STD_COST());
                // adding the added item into the quotes detl table
                database.insert("TMP_TGMA_QUOTE_DETL", null, values);

                // displaying the item and it is quantity
                String query13 = "SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?";
                // Only positions a cursor on the new line; the toast shows fixed text.
                Cursor cursor13 = database.rawQuery(query13, itemArgs);
                cursor13.moveToFirst();
                String theItemDetEt = String.format("Item Added to the Cart "
                );
                if (theShowToast == true) {
                    Toast.makeText(getActivity(), theItemDetEt, 5).show();
                }
                cursor13.close();
                // The new line is filed under the group at selectedPositionLeftLV in the "ITEM_NO
                // - (1)" format, e.g. "AB-12 - (1)", which deleteFromLeftView and the update
                // branch parse back.
                String item_type = leftViewArra.get(selectedPositionLeftLV);
                List<String> item_record = leftChildData.get(item_type);
                item_record.add(itemModal.getITEM_NO() + " - (1)");

                leftChildData.put(item_type, item_record);
                // Expands the group of categoryID so the new child is visible, then redraws the
                // list.
                int groupPosition = leftViewArra.indexOf(categoryID);
                leftLV.expandGroup(groupPosition);
                leftVewEAdapter.notifyDataSetChanged();

            } else {
                // Two cases. With calTotalPrice true, the quantity becomes qty and the price
                // column becomes qty times the model's unit price, e.g. qty 1 and ITEM_PRICE
                // "12.5" store 1 and 12.5. With false, the quantity becomes the stored quantity
                // plus one and the stored price is written back unchanged, e.g. 2 at 12.5 becomes
                // 3 at 12.5.
                int totalQtyItems = qty;
                float totalAmount = itemAmount;
                // the order quantity and the price of the item in TMP_TGMA_QUOTE_DETL are updated
                if (calTotalPrice == true) {
                    if (price_option == 1) {
                        if (itemModal.getITEM_PRICE() != null && itemModal.getITEM_PRICE().length() > 0) {
                            itemPrice = Float.parseFloat(itemModal.getITEM_PRICE());
                        }

                        totalAmount = qty * itemPrice;
                    } else if (price_option == 2) {
                        if (itemModal.getITEM_PRICE2() != null && itemModal.getITEM_PRICE2().length() > 0) {
                            itemPrice = Float.parseFloat(itemModal.getITEM_PRICE2());
                        }

                        totalAmount = qty * itemPrice;
                    } else if (price_option == 3) {
                        if (itemModal.getITEM_PRICE3() != null && itemModal.getITEM_PRICE3().length() > 0) {
                            itemPrice = Float.parseFloat(itemModal.getITEM_PRICE3());
                        }
                        totalAmount = qty * itemPrice;
                    }
                } else {

                    totalQtyItems = quotationQty + 1;
                }

                // If price_option is not 1, 2 or 3, only ORD_QTY is changed by the update below.
                String qty2 = Integer.toString(totalQtyItems);
                ContentValues values2 = new ContentValues();
                // inserting the NEW QUANTITY
                values2.put("ORD_QTY", qty2);
                // inserting the NEW TOTAL AMOUNT
                if (price_option == 1) {
                    values2.put("ITEM_PRICE", totalAmount);
                } else if (price_option == 2) {
                    values2.put("ITEM_PRICE2", totalAmount);
                } else if (price_option == 3) {
                    values2.put("ITEM_PRICE3", totalAmount);
                }

                // Updates every cart row that has this item number.
                database.update("TMP_TGMA_QUOTE_DETL", values2, "ITEM_NO=?", itemArgs);

                // displaying the added item and it is total quantity
                String query13 = "SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?";
                Cursor cursor13 = database.rawQuery(query13, itemArgs);
                cursor13.moveToFirst();

                // The toast shows the quantity read back from the table after the update.
                String theItemDetEt = String.format("%s Quantity  : %s", itemModal.getITEM_NO(), cursor13.getString(cursor13.getColumnIndex("ORD_QTY")));
                if (theShowToast == true) {
                    Toast.makeText(getActivity(), theItemDetEt, 5).show();
                }
                cursor13.close();

                // Walks every group and rebuilds its child list; the label of this item gets its
                // count raised by one, e.g. "AB-12 - (2)" becomes "AB-12 - (3)", whichever branch
                // of calTotalPrice ran above.
                for (int fogrt = 0; fogrt < leftViewArra.size(); fogrt++) {
                    String item_type = leftViewArra.get(fogrt);
                    List<String> item_details = new ArrayList<String>();

                    // Only labels that contain " - (" are copied into item_details, and the
                    // group's list is replaced after each such label.
                    for (String str : leftChildData.get(item_type)) {
                        String getCurrentItemNO = new String();
                        int index = str.lastIndexOf(" - (");
                        if (index != -1) {
                            getCurrentItemNO = str.substring(0, index);
                            if (getCurrentItemNO.equals(itemModal.getITEM_NO())) {
                                if (str.lastIndexOf(")") != -1) {
                                    // The count is the text between the last "(" and the final
                                    // character, e.g. "AB-12 - (2)" gives "2".
                                    String getQtyFromAdd = str.substring(str.lastIndexOf("(") + 1, str.length() - 1);
                                    int qtyPlusOne = Integer.parseInt(getQtyFromAdd) + 1;
                                    item_details.add(itemModal.getITEM_NO() + " - (" + qtyPlusOne + ")");
                                }
                            } else {
                                item_details.add(str);
                            }
                            leftChildData.put(item_type, item_details);
                            int groupPosition = leftViewArra.indexOf(categoryID);
                            leftLV.expandGroup(groupPosition);
                            leftVewEAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Same column choice as in deleteFromLeftView, with ITEM_PRICE for any other option
            // value.
            String changedItemPrice;
            if (price_option == 1) {
                changedItemPrice = "ITEM_PRICE";
            } else if (price_option == 2) {
                changedItemPrice = "ITEM_PRICE2";
            } else if (price_option == 3) {
                changedItemPrice = "ITEM_PRICE3";
            } else {
                changedItemPrice = "ITEM_PRICE";
            }

            // Logic for Total Price
            String queryTotal = String.format("Select sum(" + changedItemPrice + ") From TMP_TGMA_QUOTE_DETL");
            // SQLite names the result column after the expression text, e.g. "sum(ITEM_PRICE)",
            // which is why the lookup below rebuilds the same string.
            Cursor cursorTotal = database.rawQuery(queryTotal, null);
            cursorTotal.moveToFirst();
            String stringTotal = String.format("%s", cursorTotal.getString(cursorTotal.getColumnIndex("sum(" + changedItemPrice + ")")));
            cursorTotal.close();
            float theTotalFloat = 0;
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            if (stringTotal.length() > 0) {
                theTotalFloat = Float.parseFloat(stringTotal);
            }


            // Shows the sum of the price column alone, without quantities; the lines below
            // overwrite it.
            myChartTxtV.setText("( $ " + formatter.format(theTotalFloat) + " )");


            //For ItemTotal
            String theQuery = "Select " + changedItemPrice + " * ORD_QTY 'a' From TMP_TGMA_QUOTE_DETL";
            // Adds up price times ORD_QTY row by row in Java, e.g. rows (12.5 × 3) and (4 × 1)
            // give 41.5.
            Cursor theCursor = database.rawQuery(theQuery, null);
            theCursor.moveToFirst();
            float theTotal = 0.0f;
            if (!theCursor.isAfterLast()) {
                do {
                    theTotal += Float.parseFloat(theCursor.getString(theCursor.getColumnIndex("a")));
                } while (theCursor.moveToNext());
            }
            //closing the cursor
            theCursor.close();

            myChartTxtV.setText("( $ " + formatter.format(theTotalFloat) + " )");
            // The label ends with this per-row total shown unformatted, e.g. "( $ 41.5 )",
            // replacing both formatted texts set before it.
            myChartTxtV.setText("( $ " + theTotal + " )");
        }

        //Filter
        public void filter(String charText) {
            // Builds a new searchedLIst from rightListViewModalArray: every item for empty text,
            // otherwise those whose item number contains the text, ignoring case in the default
            // locale, e.g. "ab" matches "XAB-12". Assigning a new list ends any sharing between
            // searchedLIst and rightListViewModalArray.
            String textS = charText.toLowerCase(Locale.getDefault());
            searchedLIst = new ArrayList<RightListViewModal>();
            if (textS.length() == 0) {
                searchedLIst.addAll(rightListViewModalArray);
            } else {
                for (RightListViewModal wp : rightListViewModalArray) {
                    String itemno = wp.getITEM_NO().toLowerCase(Locale.getDefault());
                    if (itemno.contains(textS)) {
                        searchedLIst.add(wp);
                    }
                }
            }

            // updating the value
            notifyDataSetChanged();
        }

        /**
         * Replaces the stored search text; searchInLIst must be called afterwards to apply it.
         */
        public void searchStg(String theSearching) {
            searchString.delete(0, (searchString.length()));
            searchString.append(theSearching);
        }

        /**
         * Applies the text last given to searchStg, or shows every item if searchStg was never
         * called.
         */
        public void searchInLIst() {
            String theSearching = searchString.toString();
            filter(theSearching);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions.
            return position;
        }
    }

    /**
     * Horizontal strip over subCategoriesList; getCount and getView read that list directly,
     * although the tasks also copy it into the adapter's own store.
     */
    public class SubCategoryArrayAdapter extends ArrayAdapter<String> {
        public SubCategoryArrayAdapter(Context context,int size) {
            // The second argument goes to ArrayAdapter's resource parameter, which only
            // ArrayAdapter's own getView would use, and this class overrides getView.
            super(context, size);
        }

        @Override
        public int getCount() {
            return subCategoriesList.size();
        }

        /**
         * Shows an alert with the clicked view's string form and one dismiss button.
         */
        private View.OnClickListener mOnButtonClicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setMessage("hello from " + v);
                b.setPositiveButton("Cool", null);
                b.show();
            }
        };

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on each call, ignoring convertView, so each row gets its
            // own listener for its position.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_subcategory_list_view, null);
            TextView text = (TextView) convertView.findViewById(R.id.subCategoryTv);
            // The entry equal to subCategoryID is red, and all others are black.
            if (subCategoriesList.get(position).equals(subCategoryID) ) {
                text.setTextColor(Color.RED);
            }else{
                text.setTextColor(Color.BLACK);
            }
            text.setText(subCategoriesList.get(position));
            convertView.setTag(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paints the tapped row red at once, using the visible-child offset (position
                    // minus first visible position); the redraw below then repaints every row from
                    // subCategoryID.
                    TextView textView = (TextView) subCategoryListView.getChildAt(position - subCategoryListView.getFirstVisiblePosition()).findViewById(R.id.subCategoryTv);
                    textView.setTextColor(Color.RED);
                    // Declares a new position that shadows the captured one, read back from the
                    // view's tag.
                    int position = (Integer) v.getTag();
                    // The chosen name becomes subCategoryID, which the queued task passes as the
                    // category id to both item queries.
                    subCategoryID = subCategoriesList.get(position);
                    subCatAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "selected Category:" + subCategoriesList.get(position), 5).show();
                    rightLoadBgSubCateg = new RightlistViewDataBgSubCateg();
                    rightLoadBgSubCateg.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Every entry reports id 0.
            return 0;
        }
    }

    /**
     * Loads categoryID's items on a background thread between a loading overlay shown in
     * onPreExecute and dismissed in onPostExecute. The adapter is refilled only in onPostExecute,
     * which runs on the main thread.
     */
    private class RightlistViewDataBg extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... params) {
            // Reopens the connection if it was closed since onStart.
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            // reloading the rightListView data
            getRightListViewData(categoryID);

            return null;
        }

        protected void onPreExecute() {
            SVProgressHUD.showInView(getActivity(), "Loading...", true);
            super.onPreExecute();
        }

        /**
         * Copies the new items into the right adapter, then refills the strip's own store from
         * subCategoriesList.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SVProgressHUD.dismiss(getActivity());
            setRightView();
            // to set the display using dynamic view
            subCatAdapter.clear();
            subCatAdapter.addAll(subCategoriesList);
            subCatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as RightlistViewDataBg, but it queries subCategoryID and empties subCategoriesList
     * before loading.
     */
    private class RightlistViewDataBgSubCateg extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... params) {
            if (!database.isOpen()) {
                database = dbOpenHelper.openDataBase();
            }
            // Emptied here, so the strip refilled in onPostExecute has no entries.
            subCategoriesList.clear();
            getRightListViewData(subCategoryID);

            return null;
        }

        protected void onPreExecute() {
            SVProgressHUD.showInView(getActivity(), "Loading...", true);
            super.onPreExecute();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SVProgressHUD.dismiss(getActivity());
            setRightView();
            // to set the display using dynamic view
            subCatAdapter.clear();
            subCatAdapter.addAll(subCategoriesList);
            subCatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the freshly loaded items into both the adapter's own store and searchedLIst.
     * searchedLIst keeps its identity and is refilled in place; since each reload assigns a new
     * rightListViewModalArray first, clearing searchedLIst does not empty the source. Shows "No
     * Items Found" when the load produced no rows.
     */
    public synchronized void setRightView() {
        righVieAdapter.clear();
        searchedLIst.clear();
        searchedLIst.addAll(rightListViewModalArray);
        righVieAdapter.addAll(rightListViewModalArray);
        // Turns automatic notification back on for later add and remove calls; the explicit notify
        // covers this refill.
        righVieAdapter.setNotifyOnChange(true);
        righVieAdapter.notifyDataSetChanged();
        // checking whether any record is there or not
        if (righttViewArra.size() == 0) {
            // no records are there
            Toast.makeText(getActivity(), "No Items Found", 7).show();
        }
    }
    /**
     * Only reacts when the label reads exactly "( Empty )", which deleteFromLeftView sets when the
     * cart sum is NULL; otherwise a tap does nothing.
     */
    private View.OnClickListener onClickAddToQuote = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(myChartTxtV.getText().equals("( Empty )")){
                // no items are there
                Toast.makeText(getActivity(), "No item Selected!", 5).show();
            }

        }
    };

}
