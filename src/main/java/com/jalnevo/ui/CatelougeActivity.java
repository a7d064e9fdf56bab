/*
 * Shows a product catalogue backed by a local SQLite database, with categories in an expandable
 * list on the left and their items in a list on the right, and lets the user build a temporary
 * quote by adding items. onCreate clears TMP_TGMA_QUOTE_DETL, reads the date format, builds the
 * category groups and loads the first category's items on the UI thread. Later category or
 * sub-category taps reload the items through serial AsyncTasks, whose onPostExecute refreshes the
 * right adapter through setRightView. Adding an item inserts or updates a TMP_TGMA_QUOTE_DETL row,
 * adds or bumps an "ITEM_NO - (qty)" child label under a category group, and rewrites the cart
 * total in myChartTxtV. Tapping a child label, after confirmation, deletes its rows and recomputes
 * the total; the open database, the selected category and the quote-mode flags are shared by all
 * of these paths.
 */
package com.jalnevo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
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

import com.jalnevo.AutoResizeTextView;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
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

/**
 * Runs as a child of a TabActivity: the add-to-quote listener casts getParent() to TabActivity and
 * switches its tab host.
 */
public class CatelougeActivity extends Activity {

	/**
	 * Set only when insertqoutesTmp inserts a new row: one more than the highest QUOTE_NO in
	 * TGMA_QUOTE_DETL, 2000 when that table is empty, or the parsed sltdQuoteN in update mode; the
	 * add-to-quote button passes it to the parent's intent.
	 */
	int QUOTATION_NUMBER;
	ListView rightLV;
	ExpandableListView leftLV;
	ViewFlipper tabViewFlipper;
	Button mAddto_quoteBtn,tDetailsBtn,tSpecBtn,tincludeBtn,tassocBtn,tspareBtn,tgalleryBtn,tDrawingBtn;
	private Pager hrScrolling;
	Dialog tabs;
	/**
	 * leftViewArra holds category IDs, one per group, and these IDs are also the keys of
	 * leftChildData; righttViewArra gets one ITEM_TYPE string per loaded item and is read only for
	 * its size in setRightView.
	 */
	ArrayList<String> leftViewArra,righttViewArra;
	/**
	 * Maps each category ID to its child labels of the form "ITEM_NO - (qty)";
	 * getLeftListViewDataCate gives every category an entry, which getChildrenCount and
	 * insertqoutesTmp depend on when they look a key up.
	 */
	HashMap<String, List<String>> leftChildData;
	HashMap<String, List<Boolean>> leftChildDeleteBtn;
	LeftViewExpandingArrayAdapter leftVewEAdapter;
	RightListViewAdapter righVieAdapter;
	TextView myChartTxtV,detItemNO,detItemDesc,detItemDescLong,incluItemNO,accessItemNO,accessItemDesc,accessItemDescLong,specetItemNO,specItemDesc,specItemDescLong,spareItemNO,gallerItemNO,gallerItemDesc,gallerItemDescLong,drawingItemNO,drawingItemDesc,drawingItemDescLong;
	DataBaseHelper dbOpenHelper;
	private SQLiteDatabase database;
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	String currentDateandTime,dateFormatter,date_format;
	SharedPreferences preferenceShare;
	String userId;
	/**
	 * An empty subCategoryID means no sub-category is picked; SubCategoryArrayAdapter colors the
	 * entry equal to it red.
	 */
	String categoryID,subCategoryID="";
	/**
	 * Index of the highlighted group; getGroupView colors that row, and insertqoutesTmp appends
	 * newly added items to this group's child list.
	 */
	int selectedPositionLeftLV = 0;
	/**
	 * The list the right adapter actually shows: its getCount and getItem read this list, and
	 * filter and setRightView rebuild it from rightListViewModalArray.
	 */
	List<RightListViewModal>  searchedLIst = new ArrayList<RightListViewModal>();
	/**
	 * Replaced by a fresh list on each getRightListViewData call, so code holding the old
	 * reference keeps the previous items.
	 */
	ArrayList<RightListViewModal> rightListViewModalArray;
	ArrayList<SparesModal> accoriesArry = new ArrayList<SparesModal>();
	ArrayList<SparesModal> includesArry = new ArrayList<SparesModal>();
	ArrayList<SparesModal> spareArry = new ArrayList<SparesModal>();
	/**
	 * Picks the price column used for reading, updating and totalling quote rows: 1 is ITEM_PRICE,
	 * 2 is ITEM_PRICE2, 3 is ITEM_PRICE3.
	 */
	int price_option=1;
	/**
	 * Quote-mode flags read by the add button: with isNewQuote and isUpdate both false the first
	 * tap sets isNewQuote; with isNewQuote false and isEdit and isUpdate true, rows are edited and
	 * the quote number comes from sltdQuoteN.
	 */
	Boolean isNewQuote =false,isEdit=true,isUpdate=false;
	/**
	 * Parsed with Integer.parseInt in update mode, so it must hold a numeric quote number whenever
	 * isUpdate and isEdit are set and isNewQuote is not.
	 */
	String sltdQuoteN = "";
	ArrayList<RightListViewModal> quotesArray = new ArrayList<RightListViewModal>();
	Boolean isSynced = false;
	RightlistViewDataBg rightLoadBg;
	RightlistViewDataBgSubCateg rightLoadBgSubCateg;
	/**
	 * Names shown in the horizontal sub-category strip; the sub-category task clears it on its
	 * background thread before reloading items.
	 */
	ArrayList<String> subCategoriesList = new ArrayList<String>();
	HorizontalListView subCategoryListView;
	SubCategoryArrayAdapter subCatAdapter;
	private ExpandableListView.OnGroupClickListener onGroupLeftClick = new ExpandableListView.OnGroupClickListener() {
		
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {

			// Records the tapped category and clears the sub-category choice before the reload, so
			// the background task reads the new categoryID.
			categoryID = leftViewArra.get(groupPosition);
			subCategoryID = "";
			Log.i("HomeActivity", "Category selected"+categoryID);
			selectedPositionLeftLV = groupPosition;
			System.out.println("getingggggggggggg"+selectedPositionLeftLV);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// getChildAt counts only visible rows, hence the subtraction of the first
					// visible position; v is null when the group is scrolled off screen.
					View v = leftLV.getChildAt(groupPosition
							- leftLV.getFirstVisiblePosition());
					if(v == null)
					{
						
					}
					else
					{
						// The lookup starts from the activity's root rather than from v, so it
						// returns the first view with this ID; group colors are set again from
						// selectedPositionLeftLV whenever getGroupView binds a row.
						LinearLayout tempLayout = (LinearLayout) findViewById(R.id.leftLVBg);
						tempLayout.setBackgroundColor(Color.parseColor("#17c3f1"));
					}

				}
			});
			// A new task is built on every tap because an AsyncTask instance executes only once;
			// SERIAL_EXECUTOR queues taps so that item loads run one after another.
			rightLoadBg = new RightlistViewDataBg();
			rightLoadBg.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
			
			// Returning false leaves the click unconsumed, so ExpandableListView still expands or
			// collapses the group as usual.
			return false;
		}
	};
	
	/**
	 * Tapping an added item's label offers to remove it; the positions are captured as final for
	 * use inside the dialog callback.
	 */
	private ExpandableListView.OnChildClickListener onChildClicklestitems = new ExpandableListView.OnChildClickListener() {
		
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				final int groupPosition, final int childPositionIndex, long id) {
			
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    CatelougeActivity.this);
	 
			// Setting Dialog Title
			alertDialog.setTitle("Delete!");
	 
			// Setting Dialog Message
			alertDialog.setMessage("Are you sure want delete the item?");
	 
			// Setting Positive "Yes" Button
			alertDialog.setPositiveButton("Yes",
	                    new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int which) {
	                        	Log.i("Home Activity", "Delete the item from the leftlistView :"+childPositionIndex);
	                        	// Runs only on "Yes"; the "No" button has a null listener and just
	                        	// dismisses the dialog.
	                        	deleteFromLeftView(groupPosition,childPositionIndex);

	                        }
	
	                    });
	 
			// Setting Negative "NO" Button
			alertDialog.setNegativeButton("No", null);
			alertDialog.show();
			return false;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout having been set first.
		setContentView(R.layout.activity_catelouge);
		leftLV = (ExpandableListView) findViewById(R.id.leftListView);
		rightLV =(ListView) findViewById(R.id.RightListView);
		mAddto_quoteBtn =(Button)findViewById(R.id.addto_quoteBtn);
		mAddto_quoteBtn.setOnClickListener(onClickAddToQuote);
		leftLV.setOnGroupClickListener(onGroupLeftClick);
		leftLV.setOnChildClickListener(onChildClicklestitems);

		myChartTxtV= (TextView) findViewById(R.id.myChartTvtx);
		SharedPreferences preferenceShare = PreferenceManager.getDefaultSharedPreferences(CatelougeActivity.this);
		dbOpenHelper = new DataBaseHelper(CatelougeActivity.this, DB_NAME);
		database = dbOpenHelper.openDataBase();

		// Opens the database a second time if the first attempt left it closed; every later query
		// assumes the handle is open.
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		// Clears the temporary quote table on each creation, so the cart starts empty, matching
		// the empty child lists built below.
		database.delete("TMP_TGMA_QUOTE_DETL",null,null);

		// Every row is visited, so date_format ends up as the DATE_FORMAT of the last row; with no
		// rows it stays null.
		Cursor cursor = database.rawQuery("Select * from TGSM_COMPANY",null);
		cursor.moveToFirst();
		while (! cursor.isAfterLast()) {

			int date_formatIDX = cursor.getColumnIndex("DATE_FORMAT");
			date_format = cursor.getString(date_formatIDX);

			cursor.moveToNext();
		}
		cursor.close();


		// A saved "DataFormatter" preference overrides the company format; the replacements map
		// pattern letters to SimpleDateFormat ones, e.g. "mm/DD/YYYY" becomes "MM/dd/yyyy".
		dateFormatter = preferenceShare.getString("DataFormatter", date_format);
		System.out.println("date formatttsssssssssss"+date_format);
		dateFormatter = dateFormatter.replace("Y", "y");
		dateFormatter = dateFormatter.replace("D", "d");
		dateFormatter = dateFormatter.replace("m", "M");
		// The stored date is always today's date as MM/dd/yyyy; the configured pattern decides
		// only which branch below runs.
		String modifiedDate= new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		try {
			// only checks that the configured pattern is valid
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter);
			currentDateandTime = modifiedDate;
			Log.i("Home Activity", "date currentDateandTime:"+currentDateandTime);
		}
		catch(Exception e)
		{
			// Reached when the configured pattern is rejected; SimpleDateFormat prints the full
			// year for any count of "y" other than two, so "yyy" still gives a four-digit year.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyy");
			currentDateandTime = sdf.format(new Date());
			Log.i("Home Activity", "date currentDateandTime:"+currentDateandTime);
			Log.i("Home Activity", "date Exception:"+e.getMessage());
		}
		// Written as UPDATE_USER on every inserted quote row; empty when no "username" preference
		// is set.
		userId = preferenceShare.getString("username","");
		// One detail dialog is built here and reused by every row's zoom button; its tab buttons
		// and text views are looked up once, inside the dialog.
		tabs = new Dialog(CatelougeActivity.this);
		tabs.getWindow();
		tabs.requestWindowFeature(Window.FEATURE_NO_TITLE);
		tabs.setContentView(R.layout.activity_qoutes);
		tabViewFlipper = (ViewFlipper)tabs.findViewById(R.id.viewFlippTabs);
		tDetailsBtn = (Button)tabs.findViewById(R.id.detailsBtn);
		tSpecBtn = (Button)tabs.findViewById(R.id.specificationBtn);
		tincludeBtn = (Button)tabs.findViewById(R.id.includesBtn);
		tassocBtn = (Button)tabs.findViewById(R.id.accessoriesBtn);
		tspareBtn = (Button)tabs.findViewById(R.id.spareBtn);
		tgalleryBtn = (Button)tabs.findViewById(R.id.galleryBtn);
		tDrawingBtn = (Button)tabs.findViewById(R.id.drawingBtn);
		hrScrolling =(Pager)tabs.findViewById(R.id.galleryScollview);
		detItemNO = (TextView)tabs.findViewById(R.id.detItmNoTv);
		detItemDesc = (TextView)tabs.findViewById(R.id.detItmDescTv);
		detItemDescLong =(TextView)tabs.findViewById(R.id.detItmDescLongTv);
		specetItemNO = (TextView)tabs.findViewById(R.id.specItmNoTv);
		specItemDesc = (TextView)tabs.findViewById(R.id.specItmDescTv);
		specItemDescLong =(TextView)tabs.findViewById(R.id.specItmDescLongTv);
		incluItemNO = (TextView)tabs.findViewById(R.id.inclItmNoTv);
		spareItemNO = (TextView)tabs.findViewById(R.id.spareItmNoTv);
		accessItemNO = (TextView)tabs.findViewById(R.id.accItmNoTv);
		accessItemDesc =(TextView)tabs.findViewById(R.id.accItmDescTv);
		gallerItemNO = (TextView)tabs.findViewById(R.id.galleryItmNoTv);
		gallerItemDesc =(TextView)tabs.findViewById(R.id.galleryItmDescTv);
		gallerItemDescLong =(TextView)tabs.findViewById(R.id.galleryItmDescLongTv);
		drawingItemNO = (TextView)tabs.findViewById(R.id.drawingItmNoTv);
		drawingItemDesc =(TextView)tabs.findViewById(R.id.drawingItmDescTv);
		drawingItemDescLong =(TextView)tabs.findViewById(R.id.drawingItmDescLongTv);
		
		
		leftViewArra = new ArrayList<String>();
		leftChildData = new HashMap<String, List<String>>();
		leftChildDeleteBtn = new HashMap<String, List<Boolean>>();
		// Must fill leftViewArra before the adapter is built and before get(0) below, which needs
		// at least one category row.
		getLeftListViewDataCate();
		leftVewEAdapter = new LeftViewExpandingArrayAdapter(CatelougeActivity.this, leftViewArra, leftChildData);
		leftLV.setAdapter(leftVewEAdapter);

		leftLV.setGroupIndicator(null);
		subCategoryListView = (HorizontalListView)findViewById(R.id.subCategoryLv);

		// The second argument goes to ArrayAdapter as its resource; this adapter's getView
		// inflates its own layout and getCount reads subCategoriesList directly.
		subCatAdapter = new SubCategoryArrayAdapter(CatelougeActivity.this,subCategoriesList.size());
		subCategoryListView.setAdapter(subCatAdapter);
		categoryID = leftViewArra.get(0);
		// Loads the first category on the UI thread before the right adapter exists, because the
		// adapter's constructor copies rightListViewModalArray.
		getRightListViewData(categoryID);
		righVieAdapter = new RightListViewAdapter(CatelougeActivity.this,rightListViewModalArray);
		rightLV.setAdapter(righVieAdapter);

	}


	/**
	 * Group headers are category IDs from leftViewArra; children are the "ITEM_NO - (qty)" labels
	 * stored under each ID in the shared child map.
	 */
	public class LeftViewExpandingArrayAdapter extends BaseExpandableListAdapter
	{

		private Context _context;
		private List<String> _listDataHeader; 
		private HashMap<String, List<String>> _listDataChild;
		
		public LeftViewExpandingArrayAdapter(Context context,
				List<String> listDataHeader,
				HashMap<String, List<String>> listDataChild) {
			this._context = context;
			this._listDataHeader = listDataHeader;
			this._listDataChild = listDataChild;
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Resolves the group's category ID first, then indexes into that category's child
			// list.
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			final String childText = (String) getChild(groupPosition, childPosition);

			// A recycled row keeps its inflated layout, so only the label text is reset.
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_item, null);
			}

			TextView txtListChild = (TextView) convertView
					.findViewById(R.id.lblListItem);

			txtListChild.setText(childText);

			return convertView;
		
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			
			// An empty map yields zero; otherwise every header must have a list in the map, or the
			// size call fails.
			if(_listDataChild.size() == 0 )
			{
				return 0;
			}
			else
			{
				return this._listDataChild.get(this._listDataHeader.get(groupPosition))
						.size();
			}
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
			String headerText = (String) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}

			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerText);
			
			LinearLayout tempLayout = (LinearLayout) convertView
					.findViewById(R.id.leftLVBg);

			// Highlight follows selectedPositionLeftLV, so recycled group views are recolored
			// correctly on every bind.
			if(groupPosition == selectedPositionLeftLV)
			{
				tempLayout.setBackgroundColor(Color.parseColor("#17c3f1"));
			}
			else
			{
				tempLayout.setBackgroundResource(R.drawable.navigation_bg);
			}
			

			return convertView;
		} 

		@Override
		public boolean hasStableIds() {
			// IDs are plain positions, which shift when the lists change, so they are not reported
			// as stable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
	}
	
	/**
	 * Synchronized on the activity together with setRightView, so a background load and a UI
	 * refresh never interleave; it replaces both lists and then appends rows from TGMA_ITEM_MAST
	 * followed by rows from TGMA_ITEM_GET_GROUP, each ordered by upper-cased description.
	 */
	private synchronized void getRightListViewData(String id)
	{
		righttViewArra = new ArrayList<String>();
		rightListViewModalArray = new ArrayList<RightListViewModal>();
		String QueryStr = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID,A.ITEM_DESC_LONG,A.LOCATION_ID, CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' " +
				"WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' " +
				"WHEN 'F' THEN 'Fixed Assets' ELSE '' END ITEM_TYPE, " +
				"CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE , " +
				"A.ITEM_AVG_COST  , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE FROM " +
				"TGMA_ITEM_MAST A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID = C.CATEGORY_ID " +
				"AND A.COMPANY_ID = 'SPECT' AND A.CATEGORY_ID = ? ORDER BY UPPER(A.ITEM_DESC) ";
		// The category ID is bound as a parameter; the CASE clauses turn the one-letter ITEM_TYPE
		// and INV_TYPE codes into labels and return an empty string for other codes.
		getRightQuery(QueryStr, new String[]{id});
		
		String queryGroupItem = "SELECT A.ITEM_NO, A.ITEM_DESC,A.TAXABLE,A.ITEM_AVG_COST, A.local_img_url,A.local_img_url1,A.local_img_url2,A.local_img_url3,A.ITEM_STD_COST, A.UOM_ID," +
				"A.ITEM_DESC_LONG,A.LOCATION_ID, CASE A.ITEM_TYPE WHEN 'I' THEN 'Inventry' WHEN 'N' THEN 'Non Inventry' WHEN 'S' THEN 'Services' " +
				"WHEN 'F' THEN 'Fixed Assets' ELSE '' END ITEM_TYPE, CASE A.INV_TYPE WHEN 'W' THEN 'Work in Progress' " +
				"WHEN 'R' THEN 'Raw Material' WHEN 'F' THEN 'Finished Goods' ELSE '' END INV_TYPE , A.ITEM_AVG_COST , A.ITEM_PRICE , A.ITEM_PRICE2, A.ITEM_PRICE3, A.ITEM_IMAGE " +
				"FROM TGMA_ITEM_GET_GROUP A, TGMA_COMPANY_INFO B, TGMA_ITEM_CATEGORY C WHERE  A.COMPANY_ID = B.COMPANY_ID AND A.CATEGORY_ID =" +
				" C.CATEGORY_ID AND A.COMPANY_ID = 'SPECT' AND A.CATEGORY_ID = ? ORDER BY UPPER(A.ITEM_DESC) ";
		
		System.out.println("queryGroupItemggggggggggg"+queryGroupItem);
		
		getRightQuery(queryGroupItem, new String[]{id});
		
	}
	/**
	 * Appends one RightListViewModal per cursor row to rightListViewModalArray and one ITEM_TYPE
	 * to righttViewArra, looking each column up by name.
	 */
	private void getRightQuery(String QueryStr, String[] args)
	{
		RightListViewModal RightListViewModelObj;
		Cursor cursor = database.rawQuery(QueryStr,args);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop body
		// never runs.
		cursor.moveToFirst();
		while (! cursor.isAfterLast()) {

			int item_noIDX = cursor.getColumnIndex("ITEM_NO");
			int item_descIDX = cursor.getColumnIndex("ITEM_DESC");
			int item_typeIDX = cursor.getColumnIndex("ITEM_TYPE");
			int inv_typeIDX = cursor.getColumnIndex("INV_TYPE");
			int item_avg_costIDX= cursor.getColumnIndex("ITEM_AVG_COST");
			int item_imageIDX= cursor.getColumnIndex("ITEM_IMAGE");
			int taxableIDX= cursor.getColumnIndex("TAXABLE");
			int item_desc_longIDX= cursor.getColumnIndex("ITEM_DESC_LONG");
			int iteam_priceIDX= cursor.getColumnIndex("ITEM_PRICE");
			int iteam_price2IDX= cursor.getColumnIndex("ITEM_PRICE2");
			int iteam_price3IDX= cursor.getColumnIndex("ITEM_PRICE3");
			int local_img_urlIDX= cursor.getColumnIndex("local_img_url");
			int local_img_url1IDX= cursor.getColumnIndex("local_img_url1");
			int local_img_url2IDX= cursor.getColumnIndex("local_img_url2");
			int local_img_url3IDX= cursor.getColumnIndex("local_img_url3");
			int locationIDX= cursor.getColumnIndex("LOCATION_ID");
			int uomIDX= cursor.getColumnIndex("UOM_ID");
			int itemStdCostIDX= cursor.getColumnIndex("ITEM_STD_COST");


			String item_no = cursor.getString(item_noIDX);
			System.out.println("item no is cominggggggggg"+item_no);
			String item_desc = cursor.getString(item_descIDX);
			String item_type = cursor.getString(item_typeIDX);
			String inv_type = cursor.getString(inv_typeIDX);
			String item_avg_cost = cursor.getString(item_avg_costIDX);
			String item_image = cursor.getString(item_imageIDX);
			String taxable = cursor.getString(taxableIDX);
			String item_desc_long = cursor.getString(item_desc_longIDX);
			String local_img_url = cursor.getString(local_img_urlIDX);
			String local_img_url1 = cursor.getString(local_img_url1IDX);
			String local_img_url2 = cursor.getString(local_img_url2IDX);
			String local_img_url3 = cursor.getString(local_img_url3IDX);
			String uom_id = cursor.getString(uomIDX);
			String iteam_price = cursor.getString(iteam_priceIDX);
			String iteam_price2 = cursor.getString(iteam_price2IDX);
			String iteam_price3 = cursor.getString(iteam_price3IDX);
			String location_id = cursor.getString(locationIDX);
			String item_std_cost = cursor.getString(itemStdCostIDX);

			RightListViewModelObj = new RightListViewModal();

			RightListViewModelObj.setITEM_NO(item_no);
			RightListViewModelObj.setITEM_DESC(item_desc);
			RightListViewModelObj.setITEM_TYPE(item_type);
			RightListViewModelObj.setINV_TYPE(inv_type);
			RightListViewModelObj.setITEM_STD_COST(item_std_cost);
			RightListViewModelObj.setITEM_AVG_COST(item_avg_cost);
			// ITEM_AVG_NO receives the same average cost; insertqoutesTmp reads it back when it
			// fills ITEM_AVG_COST for a new quote row.
			RightListViewModelObj.setITEM_AVG_NO(item_avg_cost);
			RightListViewModelObj.setITEM_IMAGE(item_image);
			RightListViewModelObj.setTAXABLE(taxable);
			RightListViewModelObj.setITEM_DESC_LONG(item_desc_long);
			RightListViewModelObj.setLocal_img_url(local_img_url);
			RightListViewModelObj.setLocal_img_url1(local_img_url1);
			RightListViewModelObj.setLocal_img_url2(local_img_url2);
			RightListViewModelObj.setLocal_img_url3(local_img_url3);
			RightListViewModelObj.setITEM_PRICE(iteam_price);
			RightListViewModelObj.setITEM_PRICE2(iteam_price2);
			RightListViewModelObj.setITEM_PRICE3(iteam_price3);
			RightListViewModelObj.setLOCATION_ID(location_id);
			RightListViewModelObj.setUOM_ID(uom_id);
			rightListViewModalArray.add(RightListViewModelObj);

			// Kept in step with the item list so that setRightView can tell whether a load found
			// nothing.
			righttViewArra.add(item_type);
			cursor.moveToNext();
		}
		cursor.close();

	}

	private void getLeftListViewDataCate()
	{
		// All three structures are cleared first, so a repeated call rebuilds the groups instead
		// of appending to them.
		leftViewArra.clear();
		leftChildData.clear();
		leftChildDeleteBtn.clear();

		// Selects top-level categories whose PARENT_CAT matches the quoted single space, whose
		// STATUS is not 'X' (a null status counts as 'Y'), and whose company is 'SPECT'.
		Cursor cursor = database.rawQuery("SELECT A.PARENT_CAT,B.CATEGORY_DESC GROUP_DESC, A.CATEGORY_DESC, A.CATEGORY_ID FROM " +
				"TGMA_ITEM_CATEGORY A LEFT JOIN TGMA_ITEM_CATEGORY B ON A.PARENT_CAT = B.CATEGORY_ID, " +
				"TGMA_COMPANY_INFO C WHERE A.PARENT_CAT = \" \" AND A.COMPANY_ID = C.COMPANY_ID AND " +
				"IFNULL(A.STATUS,'Y') != 'X' AND A.COMPANY_ID = 'SPECT' ORDER BY " +
				"UPPER(B.CATEGORY_ID), UPPER(A.CATEGORY_ID)",null);

		cursor.moveToFirst();
		while (! cursor.isAfterLast()) {

			int category_idIDX = cursor.getColumnIndex("CATEGORY_ID");
			int parent_catIDX = cursor.getColumnIndex("PARENT_CAT");

			String category_id = cursor.getString(category_idIDX);
			String parent_cat = cursor.getString(parent_catIDX);
			parent_cat = parent_cat.replaceFirst("\\s+$","");

			// Each category starts with empty child and flag lists; child labels are added only as
			// items are put in the quote.
			leftViewArra.add(category_id);
			List<String> clouds = new ArrayList<String>();
			leftChildData.put(category_id, clouds);

			List<Boolean> clouds1 = new ArrayList<Boolean>();
			leftChildDeleteBtn.put(category_id, clouds1);

			cursor.moveToNext();
		}
		cursor.close();
	}
	/**
	 * Deletes one quoted item, identified by the group and child positions of its label, from both
	 * the temporary table and the left list, then recomputes the total.
	 */
	private void deleteFromLeftView(int groupID,int childID)
	{

		String groupHeader = leftViewArra.get(groupID);

		List<String> childstring = leftChildData.get(groupHeader);

		String Category = childstring.get(childID);
		String OnlyID = new String();

		// The item number is the text before the last " - (", e.g. "AB-12 - (3)" yields "AB-12".
		int last = Category.lastIndexOf(" - (");
		if (last != -1) {
			OnlyID = Category.substring(0, last);
		}

		// The list removed from is the same object stored in the map, so the put further down
		// stores the same reference again.
		childstring.remove(childID);

		try
		{
			// Removes every temporary row with this item number; a failing delete is only logged
			// and the total is still recomputed.
			database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[]{OnlyID});

		}
		catch (Exception e)
		{
			Log.i("Home Activity" , "Error delete:"+e.getMessage());
		}

		// Each row's price in the selected column is multiplied by its ORD_QTY and the products
		// are summed; the result is read back through the alias "a".
		String columnName = price_option == 2 ? "ITEM_PRICE2" : (price_option == 3 ? "ITEM_PRICE3" : "ITEM_PRICE");
		String sqlQuery = "Select sum(" + columnName + " * ORD_QTY) 'a' From TMP_TGMA_QUOTE_DETL";

		Cursor cursor = database.rawQuery(sqlQuery,null);
		cursor.moveToFirst();
		// SUM over no rows gives SQL NULL, which String.format prints as "null"; e.g. rows (price
		// 10, qty 2) and (5, 1) give "25.0", shown as "( $ 25.0 )".
		String total_amount =String.format("%s",cursor.getString(cursor.getColumnIndex("a")));
		cursor.close();
		if (total_amount.equals("null"))
		{
			myChartTxtV.setText("( " + "Empty" + " )");
		}
		else
		{
			myChartTxtV.setText("( $ " + Float.parseFloat(total_amount)+ " )");
		}

		leftChildData.put(groupHeader, childstring);
		// Expands the group of categoryID, which need not be the group the label was removed from.
		int position = leftViewArra.indexOf(categoryID);
		leftLV.expandGroup(position);

		leftVewEAdapter.notifyDataSetChanged();
	}



	/**
	 * Moves to the quote tab only when the label does not read exactly "( Empty )", the text
	 * deleteFromLeftView sets after the last row goes.
	 */
	private View.OnClickListener onClickAddToQuote = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if(myChartTxtV.getText().equals("( Empty )"))
			{
				Toast.makeText(CatelougeActivity.this, "No item Selected!", 5).show();
			}
			else
			{
				// Puts the quote number on the parent activity's intent and switches the host's
				// tab host to its tab at index 2.
				getParent().getIntent().putExtra(Constants.QUOTATION_KEY, QUOTATION_NUMBER);
				((TabActivity)getParent()).getTabHost().setCurrentTab(2);

			}

		}
	};
	
	/**
	 * Built empty with super(context, 0); display comes from the overridden getCount and getItem
	 * over searchedLIst, while setRightView also fills the ArrayAdapter's own storage.
	 */
	public class RightListViewAdapter extends  ArrayAdapter<RightListViewModal>{

		private List<RightListViewModal> arraylist = new ArrayList<RightListViewModal>();
		StringBuilder searchString = new StringBuilder();

		public RightListViewAdapter(Context context,
				List<RightListViewModal> prodctslist) {

			super(context,0);

			// searchedLIst starts as a copy of rightListViewModalArray, not the same list object.
			searchedLIst = new ArrayList<RightListViewModal>(rightListViewModalArray);

			// Takes a separate snapshot of the initial items; it is not touched again in the
			// methods below.
			this.arraylist = new ArrayList<RightListViewModal>();
			this.arraylist.addAll(searchedLIst); 
		}

		public int getCount() {
			return searchedLIst.size();
		}

		public RightListViewModal getItem(int arg0) {
			return searchedLIst.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				view = inflater.inflate(R.layout.activity_right_listview, null);
			}

			TextView prodNameTV = (TextView) view.findViewById(R.id.prodNmeTV);

			TextView prodDescTV = (TextView) view.findViewById(R.id.prodDescTV);

			AutoResizeTextView prodidTV = (AutoResizeTextView) view.findViewById(R.id.prodIdTV);
			prodidTV.setMinTextSize(6);
			prodidTV.setMaxTextSize(10);

			AutoResizeTextView priceTV = (AutoResizeTextView)view.findViewById(R.id.priceTV);
			priceTV.setMinTextSize(6);
			priceTV.setMaxTextSize(10);

			final ImageView prodImageView  = (ImageView)view.findViewById(R.id.rightItemImageView);
			final Button addaBtn  = (Button)view.findViewById(R.id.addBtn);
			final Button zoomingBtn  = (Button)view.findViewById(R.id.zoomDetailBtn);
			
			// Each button carries its row position as a tag, so its listener resolves the item at
			// click time rather than at bind time.
			zoomingBtn.setTag(position);
			addaBtn.setTag(position);

			addaBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// First tap with no mode set marks a new quote; e.g. in new-quote mode
					// repeated taps on an item raise its quantity by one, while in
					// update-with-edit mode a tap resets an existing row to quantity 1.
					int currentPostion = (Integer) v.getTag();
					if (!isNewQuote && !isUpdate)
					{
						isNewQuote = true;
						isUpdate = false;
					}


					if (!isNewQuote && isEdit && isUpdate)
					{
						Log.i("", "sssss"+sltdQuoteN);

						insertqoutesTmp(searchedLIst.get(currentPostion),true,1,true);
					}
					else if (isNewQuote)
					{
						insertqoutesTmp(searchedLIst.get(currentPostion),false,1,true);
					}
					else
					{
						insertqoutesTmp(searchedLIst.get(currentPostion),true,1,true);
					}

				}
			});

			zoomingBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Copies the row position onto every tab button of the detail dialog, empties
					// the detail lists, and opens the dialog on its first page with the details
					// tab styled as selected.
					int currentPostion = (Integer) v.getTag();
					tDetailsBtn.setTag(currentPostion);
					tSpecBtn.setTag(currentPostion);
					tincludeBtn.setTag(currentPostion);
					tassocBtn.setTag(currentPostion);
					tspareBtn.setTag(currentPostion);
					tgalleryBtn.setTag(currentPostion);
					tDrawingBtn.setTag(currentPostion);
					spareArry.clear();
					accoriesArry.clear();
					includesArry.clear();
					tabViewFlipper.setDisplayedChild(0);
					tDetailsBtn.setBackgroundResource(R.drawable.btn_stld);
					tDetailsBtn.setTextColor(Color.BLACK);
					tabs.show();

				}
			});

			RightListViewModal RightListViewModelObj = (RightListViewModal) searchedLIst.get(position);

			prodNameTV.setText(RightListViewModelObj.getITEM_DESC());
			prodDescTV.setText(RightListViewModelObj.getITEM_DESC_LONG());
			prodidTV.setText(RightListViewModelObj.getITEM_NO());
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);
			// A missing or empty price shows as 0; the formatter always prints two decimals in the
			// default locale, e.g. "1234.5" becomes "1,234.50" in a US locale.
			float priceval = 0;
			if(RightListViewModelObj.getITEM_PRICE() != null && RightListViewModelObj.getITEM_PRICE().length() >0)
			{
				priceval = Float.parseFloat(RightListViewModelObj.getITEM_PRICE());
			}
			else
			{
				priceval = 0;
			}

			String spaceit = "";
			// Covers API levels 12 through 15 only; there the item number and price are padded
			// with an ideographic space (U+3000) on both sides.
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) && (Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1))
			{
				spaceit = "\u3000";
			}
			// Replaces the text set above, adding the padding when it applies.
			prodidTV.setText(spaceit+RightListViewModelObj.getITEM_NO()+spaceit);
			priceTV.setText(spaceit+"$"+ formatter.format(priceval)+spaceit);
			// Paths of two characters or fewer count as missing; a path that exists is decoded at
			// full size on the UI thread at every bind, and a decode exception is only logged.
			if(RightListViewModelObj.getLocal_img_url() != null && RightListViewModelObj.getLocal_img_url().length() > 2)
			{
				try
				{
					File imgFile = new  File(RightListViewModelObj.getLocal_img_url());
					if(imgFile.exists())
					{

						Bitmap myBitmap = BitmapFactory.decodeFile(RightListViewModelObj.getLocal_img_url());
						prodImageView.setImageBitmap(myBitmap);

					}
					else
					{
						prodImageView.setImageResource(R.drawable.notavailbale);
					}
				}
				catch(Exception e)
				{
					Log.i("","image load exp"+e.getMessage());
				}

			}
			else
			{
				prodImageView.setImageResource(R.drawable.notavailbale);
			}


			// Positions are never negative, so each bound row starts 500 px below its place and
			// slides up over 300 ms.
			float translationY = 500;
			float toYTr = 0;
			if (position <0) {
				translationY = -500;
			}
			else
			{
				translationY = 500;
			}
			view.setTranslationY(translationY);
			view.animate().setInterpolator(new DecelerateInterpolator(1)).translationY(toYTr).setDuration(300).setListener(null);
			return view;
		}

		/**
		 * The isEdit parameter shadows the activity field, which is why the field is read as
		 * CatelougeActivity.this.isEdit below; addQty is used only on the edit path, and
		 * isToastShow gates both toasts.
		 */
		protected void insertqoutesTmp(RightListViewModal RightListViewModelObj,boolean isEdit, int addQty, boolean isToastShow) {

			// Looks for an existing temporary row joined to TGMA_ITEM_MAST and falls back to
			// TGMA_ITEM_GET_GROUP, matching the two sources getRightListViewData reads from.
			String sqlQuery = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A , TGMA_ITEM_MAST B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO" ;
			Cursor cursor = database.rawQuery(sqlQuery,new String[]{RightListViewModelObj.getITEM_NO()});

			if(cursor.getCount() == 0)
			{
				cursor.close();
				sqlQuery = "SELECT A.ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,A.ITEM_AVG_COST ,B.ITEM_DESC_LONG From TMP_TGMA_QUOTE_DETL A ," +
						"TGMA_ITEM_GET_GROUP B where A.ITEM_NO = ? and A.ITEM_NO == B.ITEM_NO" ;
				cursor = database.rawQuery(sqlQuery,new String[]{RightListViewModelObj.getITEM_NO()});
			}
			cursor.moveToFirst();

			int ord_qtyIDX = cursor.getColumnIndex("ORD_QTY");
			int item_priceIDX = cursor.getColumnIndex("ITEM_PRICE");
			int item_price2IDX = cursor.getColumnIndex("ITEM_PRICE2");
			int item_price3IDX = cursor.getColumnIndex("ITEM_PRICE3");

			float item_price =0;
			int quantity = 0;
			// With a row found, quantity comes from ORD_QTY and the price from the column chosen
			// by price_option; a parse failure sets the price to 0 but keeps any quantity already
			// parsed.
			if (! (cursor.getCount() <= 0))
			{
				try
				{
					quantity = Integer.parseInt(cursor.getString(ord_qtyIDX));
					if(price_option == 1)
					{
						if(cursor.getString(item_priceIDX) != null && cursor.getString(item_priceIDX).length() >0)
						{
							item_price= Float.parseFloat(cursor.getString(item_priceIDX));
						}
						else
						{
							item_price = 0;
						}

					}
					else if(price_option == 2)
					{
						if(cursor.getString(item_price2IDX) != null && cursor.getString(item_price2IDX).length() >0)
						{
							item_price = Float.parseFloat(cursor.getString(item_price2IDX));
						}
						else
						{
							item_price = 0;
						}
					}
					else if(price_option == 3)
					{
						if(cursor.getString(item_price3IDX) != null && cursor.getString(item_price3IDX).length() >0)
						{
							item_price = Float.parseFloat(cursor.getString(item_price3IDX));
						}
						else
						{
							item_price = 0;
						}
					}
				}
				catch(Exception e)
				{
					Log.i("HomeActivity", "exception price"+e.getMessage());
					item_price= 0;

				}
			}
			cursor.close();
			// A quantity of 0 means the item has no usable row yet, so a new row is inserted.
			if(quantity == 0)

			{

				// The next quote number is the first QUOTE_NO in descending order plus one, e.g.
				// 2005 gives 2006; when there are no rows it stays 2000.
				Cursor cursor1 = database.rawQuery("SELECT  Distinct QUOTE_NO From TGMA_QUOTE_DETL ORDER BY QUOTE_NO DESC",null);

				cursor1.moveToFirst();
				QUOTATION_NUMBER = 2000;

				int QUOTE_NOIDX = cursor1.getColumnIndex("QUOTE_NO");

				if (!(cursor1.getCount() <= 0))
				{
					QUOTATION_NUMBER = Integer.parseInt(cursor1.getString(QUOTE_NOIDX));


					QUOTATION_NUMBER = QUOTATION_NUMBER+1;

				}

				// In update mode the existing quote's number is reused instead of a new one.
				if (!isNewQuote && CatelougeActivity.this.isEdit && isUpdate)
				{
					QUOTATION_NUMBER = Integer.parseInt(sltdQuoteN);
					Log.i("", "quotesArray size:"+quotesArray.size());
				}
				cursor1.close();

				ContentValues values = new ContentValues();
				System.out.println("geting hreeeeeeeeeeeeeeee1"+QUOTATION_NUMBER);
				values.put("QUOTE_NO", QUOTATION_NUMBER);
				System.out.println("geting hreeeeeeeeeeeeeeee11"+QUOTATION_NUMBER);
				// A new row always starts at quantity "1" with SR_NO "1000"; a missing average
				// cost or price is stored as "00.00".
				values.put("SR_NO", "1000");
				values.put("ITEM_NO", RightListViewModelObj.getITEM_NO());
				values.put("ITEM_IMAGE", RightListViewModelObj.getITEM_IMAGE());
				values.put("ORD_QTY", "1");
				if (RightListViewModelObj.getITEM_AVG_NO() != null && (RightListViewModelObj.getITEM_AVG_NO().length() >0))
				{
					values.put("ITEM_AVG_COST", RightListViewModelObj.getITEM_AVG_NO());
				}
				else {
					values.put("ITEM_AVG_COST", "00.00");
				}
				if (RightListViewModelObj.getITEM_PRICE() != null && (RightListViewModelObj.getITEM_PRICE().length() >0))
				{
					values.put("ITEM_PRICE", RightListViewModelObj.getITEM_PRICE());
				}
				else {
					values.put("ITEM_PRICE", "00.00");
				}
				if (RightListViewModelObj.getITEM_PRICE2() != null && (RightListViewModelObj.getITEM_PRICE2().length() >0))
				{
					values.put("ITEM_PRICE2", RightListViewModelObj.getITEM_PRICE2());
				}
				else {
					values.put("ITEM_PRICE2", "00.00");
				}
				if (RightListViewModelObj.getITEM_PRICE3() != null && (RightListViewModelObj.getITEM_PRICE3().length() >0))
				{
					values.put("ITEM_PRICE3", RightListViewModelObj.getITEM_PRICE3());
				}
				else {
					values.put("ITEM_PRICE3", "00.00");
				}
				values.put("UPDATE_USER", userId);
				values.put("UPDATE_DATE", currentDateandTime);
				values.put("HIDE_PRICE", "0");
				values.put("LOCATION_ID", RightListViewModelObj.getLOCATION_ID());
				values.put("UOM_ID", RightListViewModelObj.getUOM_ID());
				values.put("TAXABLE", RightListViewModelObj.getTAXABLE());
				values.put("ITEM_STD_COST", RightListViewModelObj.getITEM_STD_COST());
				database.insert("TMP_TGMA_QUOTE_DETL", null, values);

				String sqlDetail = "SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?";

				Cursor cursor2 = database.rawQuery(sqlDetail,new String[]{RightListViewModelObj.getITEM_NO()});
				cursor2.moveToFirst();

				String QuotationDetailMsg=String.format("Item Added to the Cart ");

				

				if (isToastShow)
				{
					Toast.makeText(CatelougeActivity.this, QuotationDetailMsg, 5).show();
				}
				cursor2.close();

				// The label goes into the group at selectedPositionLeftLV with a quantity of one,
				// e.g. "AB-12 - (1)".
				String key = leftViewArra.get(selectedPositionLeftLV);
				List<String> childstring = leftChildData.get(key);
				String Category = RightListViewModelObj.getITEM_NO();
				Category = Category + " - (1)";
				childstring.add(Category);

				leftChildData.put(key, childstring);
				int position = leftViewArra.indexOf(categoryID);
				leftLV.expandGroup(position);

				leftVewEAdapter.notifyDataSetChanged();

			}
			else
			{
				// In edit mode the row is reset to addQty and the chosen price column to addQty
				// times the item's price, e.g. addQty 1 and price "12.5" give quantity 1 and 12.5;
				// otherwise the quantity rises by one and the stored price is written back
				// unchanged.
				if (isEdit)
				{
					// in edit mode the row is set to addQty at the item's own price
					float unit_price = item_price;
					if (price_option == 1)
					{
						if (RightListViewModelObj.getITEM_PRICE() != null && RightListViewModelObj.getITEM_PRICE().length() > 0)
						{
							unit_price = Float.parseFloat(RightListViewModelObj.getITEM_PRICE());
						}
					}
					else if (price_option == 2)
					{
						if (RightListViewModelObj.getITEM_PRICE2() != null && RightListViewModelObj.getITEM_PRICE2().length() > 0)
						{
							unit_price = Float.parseFloat(RightListViewModelObj.getITEM_PRICE2());
						}
					}
					else if (price_option == 3)
					{
						if (RightListViewModelObj.getITEM_PRICE3() != null && RightListViewModelObj.getITEM_PRICE3().length() > 0)
						{
							unit_price = Float.parseFloat(RightListViewModelObj.getITEM_PRICE3());
						}
					}
					item_price = addQty * unit_price;
					quantity = addQty;
				}
				else
				{
					quantity = quantity+ 1;
				}
				String Str_quantity = Integer.toString(quantity);
				ContentValues values = new ContentValues();
				String wherecondition = "ITEM_NO=?";
				// Only the column selected by price_option is written; the other price columns
				// keep their values.
				values.put("ORD_QTY", Str_quantity);
				if (price_option == 1)
				{
					values.put("ITEM_PRICE", item_price);
				}
				else if (price_option == 2)
				{
					values.put("ITEM_PRICE2", item_price);
				}
				else if (price_option == 3)
				{
					values.put("ITEM_PRICE3", item_price);
				}
				database.update("TMP_TGMA_QUOTE_DETL", values,wherecondition, new String[]{RightListViewModelObj.getITEM_NO()});
				String sqlDetail = "SELECT * From TMP_TGMA_QUOTE_DETL where  ITEM_NO = ?";

				Cursor cursor2 = database.rawQuery(sqlDetail,new String[]{RightListViewModelObj.getITEM_NO()});
				cursor2.moveToFirst();


				// The quantity is read back from the table after the update, so the toast shows
				// the stored value.
				String ord_qty = cursor2.getString(cursor2.getColumnIndex("ORD_QTY"));

				String QuotationDetailMsg=String.format("%s Quantity  : %s" ,RightListViewModelObj.getITEM_NO(),ord_qty);
				if (isToastShow)
				{
					Toast.makeText(CatelougeActivity.this, QuotationDetailMsg, 5).show();
				}
				cursor2.close();

				// Rebuilds every group's child list, raising this item's bracketed count by one,
				// e.g. "AB-12 - (2)" becomes "AB-12 - (3)"; labels without " - (" are not copied
				// into the rebuilt list.
				for(int i =0; i<leftViewArra.size() ; i++)
				{
					String key = leftViewArra.get(i);
					List<String> childstring = leftChildData.get(key);
					List<String> noDublicate = new ArrayList<String>();
					for(int j =0; j<childstring.size() ; j++)
					{

						String Category = childstring.get(j);
						String OnlyID = new String();

						int last = Category.lastIndexOf(" - (");

						if (last != -1) {

							OnlyID = Category.substring(0, last);
							if(OnlyID.equals(RightListViewModelObj.getITEM_NO()))
							{

								int lastValu = Category.lastIndexOf(")");
								String quantity1;
								if (lastValu != -1) {

									// Takes the text between the last "(" and the final character,
									// which assumes the label ends with ")".
									quantity1 = Category.substring(Category.lastIndexOf("(")+1, Category.length()-1);

									int totQuantity = Integer.parseInt(quantity1)+1;

									String finalVal = RightListViewModelObj.getITEM_NO() + " - (" + totQuantity + ")";
									noDublicate.add(finalVal);

								}
							}
							else
							{
								noDublicate.add(Category);
							}
							leftChildData.put(key, noDublicate);
							int position = leftViewArra.indexOf(categoryID);
							leftLV.expandGroup(position);

							leftVewEAdapter.notifyDataSetChanged();
						}
					}
				}
			}

			// Picks the same column price_option chose above, falling back to ITEM_PRICE.
			String columnName ="ITEM_PRICE";
			if (price_option != 1) {
				if (price_option == 2) {
					columnName="ITEM_PRICE2";
				}else if (price_option == 3)
				{
					columnName="ITEM_PRICE3";
				}
			}
			// Sums the chosen price column alone, not multiplied by quantity; the result is read
			// through its generated column name "sum(<column>)".
			String sqlQuery2 = "Select sum(" + columnName + ") From TMP_TGMA_QUOTE_DETL";

			Cursor cursor2 = database.rawQuery(sqlQuery2,null);
			cursor2.moveToFirst();
			String sum =String.format("%s",cursor2.getString(cursor2.getColumnIndex("sum("+ columnName + ")")));
			cursor2.close();

			float tot_amount =0;
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);

			if(sum.length() >0)
			{
				tot_amount = Float.parseFloat(sum);
			}
			else
			{
				tot_amount = 0;
			}
			myChartTxtV.setText("( $ " + formatter.format(tot_amount)+ " )");


			// Multiplies price by ORD_QTY for each row and adds the products in Java; e.g. rows
			// (10, 2) and (5, 1) give 25.0.
			String sqlQuery1 = "Select " + columnName + " * ORD_QTY 'a' From TMP_TGMA_QUOTE_DETL" ;
			Cursor cursor1 = database.rawQuery(sqlQuery1,null);
			cursor1.moveToFirst();
			float amount = 0;
			while (! cursor1.isAfterLast()) {
				String	enterquantity = cursor1.getString(cursor1.getColumnIndex("a"));

				amount = amount + Float.parseFloat(enterquantity);
				cursor1.moveToNext();
			}
			cursor1.close();

			myChartTxtV.setText("( $ " + formatter.format(tot_amount) + " )");
			// The last setText wins, so the label shows the unformatted price-times-quantity
			// total, e.g. "( $ 25.0 )".
			myChartTxtV.setText("( $ " + amount+ " )");


		}
		// Filter Class
		public void filter(String charText) {
			// Lowercases in the default locale and keeps items whose item number contains the
			// text, e.g. "ab" matches "AB-12"; empty text restores every item.
			charText = charText.toLowerCase(Locale.getDefault());
			searchedLIst .clear();
			if (charText.length() == 0) {
				searchedLIst.addAll(rightListViewModalArray);
			} else {
				for (RightListViewModal wp : rightListViewModalArray)
				{
					if (wp.getITEM_NO().toLowerCase(Locale.getDefault()).contains(charText)) {
						searchedLIst.add(wp);
					}
				}
			}
			notifyDataSetChanged();
		}
		public void searchStg(String stg)
		{
			// Stores the search text without filtering; searchInLIst must be called afterwards to
			// apply it.
			searchString.delete(0,searchString.length());
			searchString.append(stg);
		}
		public void searchInLIst()
		{

			filter(searchString.toString());
		}



	}
	
	/**
	 * Reloads the items of categoryID off the UI thread, reopening the database if it was closed,
	 * then refreshes the right list and the sub-category strip on the UI thread.
	 */
	private class RightlistViewDataBg extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			if (!database.isOpen()) {
				database = dbOpenHelper.openDataBase();
			}
			getRightListViewData(categoryID);

			return null;
		}

		@Override
		protected void onPreExecute() {
			// The progress overlay shown here is dismissed in onPostExecute.
			SVProgressHUD.showInView(CatelougeActivity.this,"Loading...", true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			SVProgressHUD.dismiss(CatelougeActivity.this);

			setRightView();
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();
		}


	}

	public  class SubCategoryArrayAdapter extends ArrayAdapter<String>{

		private View.OnClickListener mOnButtonClicked = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(CatelougeActivity.this);
				builder.setMessage("hello from " + v);
				builder.setPositiveButton("Cool", null);
				builder.show();
			}
		};

		public SubCategoryArrayAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// The count comes from the shared subCategoriesList, not from the ArrayAdapter's own
			// storage.
			return subCategoriesList.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			// A new view is inflated on every call and convertView is not reused.
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View itemView = inflater.inflate(R.layout.activity_subcategory_list_view, null);

			TextView subCategoryTv = (TextView) itemView.findViewById(R.id.subCategoryTv);
			if(subCategoriesList.get(position).equals(subCategoryID)){
				subCategoryTv.setTextColor(Color.RED);
			}else{
				subCategoryTv.setTextColor(Color.BLACK);
			}
			subCategoryTv.setText(subCategoriesList.get(position));
			itemView.setTag(position);
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// getChildAt counts only visible children, hence the offset; the tapped entry
					// turns red at once, then notifyDataSetChanged repaints every entry from
					// subCategoryID.
					View vf = subCategoryListView.getChildAt(position
							- subCategoryListView.getFirstVisiblePosition());

					TextView TempTV2 = (TextView) vf.findViewById(R.id.subCategoryTv);
					TempTV2.setTextColor(Color.RED);
					int subCategoryPosition =  (Integer) v.getTag();
					subCategoryID = subCategoriesList.get(subCategoryPosition);
					subCatAdapter.notifyDataSetChanged();
					Toast.makeText(CatelougeActivity.this, "selected Category:"+subCategoriesList.get(subCategoryPosition), 5).show();
					rightLoadBgSubCateg = new RightlistViewDataBgSubCateg();
					// As with categories, a new task is created per tap and queued on the serial
					// executor.
					rightLoadBgSubCateg.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
				}
			});
			return itemView;
		}
	}

	/**
	 * Loads items for the picked sub-category through the same category query, using subCategoryID
	 * as the category ID.
	 */
	private class RightlistViewDataBgSubCateg extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			if (!database.isOpen()) {
				database = dbOpenHelper.openDataBase();
			}
			// Clears the strip's list on the background thread; nothing in the load refills it, so
			// the strip is empty after onPostExecute.
			subCategoriesList.clear();
			getRightListViewData(subCategoryID);

			return null;
		}

		@Override
		protected void onPreExecute() {
			SVProgressHUD.showInView(CatelougeActivity.this,"Loading...", true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			SVProgressHUD.dismiss(CatelougeActivity.this);

			setRightView();
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();
		}


	}
	/**
	 * Synchronized with getRightListViewData on the activity; copies rightListViewModalArray into
	 * both searchedLIst and the adapter's storage, and shows a toast when the last load found no
	 * items.
	 */
	public synchronized void setRightView()
	{
		righVieAdapter.clear();
		searchedLIst.clear();
		searchedLIst.addAll(rightListViewModalArray);
		righVieAdapter.addAll(rightListViewModalArray);
		righVieAdapter.setNotifyOnChange(true);
		righVieAdapter.notifyDataSetChanged();
		if(righttViewArra.size() == 0)
		{
			Toast.makeText(CatelougeActivity.this, "No Items Found",7).show();	
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// Closes the database only if it is still open; the background tasks reopen it if they
		// find it closed.
		if (database != null && database.isOpen()) {
			database.close();
		}
		super.onDestroy();
	}
	
}
