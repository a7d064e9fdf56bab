package com.jalnevo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.jalnevo.adapter.DrawerListAdapter;
import com.jalnevo.modal.CategoryModal;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.server.ServiceHandler;
import com.devsmart.android.ui.HorizontalListView;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lcsky.SVProgressHUD;

public class PosActivity extends Activity {


	String categoryID;
	private  Context mContext;
	private SQLiteDatabase database;
	DataBaseHelper dbOpenHelper;
	ArrayList<String> subCategoriesList = new ArrayList<String>(); 
	List<RightListViewModal> searchedLIst = new ArrayList<RightListViewModal>();
	Dialog dialog;
	ArrayList<DrawerModal> drawerArraylist ;
	ArrayList<CategoryModal> leftViewArra1;
	ArrayList<RightListViewModal> rightListViewModalArray;
	HorizontalListView subCategoryListView;
	SubCategoryArrayAdapter subCatAdapter;
	SharedPreferences preferenceShare;
	Spinner drawername_spinner;
	/**
	 * "" means no sub-category is selected.
	 */
	String subCategoryID = "";
	int selectedPositionLeftLV;

	/**
	 * 1, 2 or 3 picks ITEM_PRICE, ITEM_PRICE2 or ITEM_PRICE3 for quote totals.
	 */
	int price_option;
	ArrayList<RightListViewModal> quotesArray;
	Boolean isEdit;

	class GetDrawers extends AsyncTask<Void, Void,Void>{

		String URL;
		public GetDrawers(String uRL) {
			URL = uRL;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0 ) {
			ServiceHandler sh = new ServiceHandler();

			String jsonStr = sh.makeServiceCall(URL, 1);
			// The list is replaced before parsing, so a null response leaves it empty. A parse
			// error leaves only the drawers read before the failing entry.
			drawerArraylist = new ArrayList<DrawerModal>();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONArray jsonDrawersArray = jsonObj.getJSONObject("RESULT").getJSONArray("DRAWERS");
					for (int i = 0; i < jsonDrawersArray.length(); i++) {
						JSONObject  jsonObjectUser = (JSONObject) jsonDrawersArray.get(i);
						DrawerModal UserObj = new DrawerModal();
						UserObj.DRAWER_DESC = jsonObjectUser.getString("DRAWER_DESC");
						UserObj.DRAWER_ID = jsonObjectUser.getString("DRAWER_ID");

						drawerArraylist.add(UserObj);
						System.out.println("drawerArraylistaaaaaa"+drawerArraylist.size());
					}
				}  catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				((Activity)(mContext)).runOnUiThread(new Runnable()
				{ 
					public void run() {
						Toast.makeText(mContext, "Internet is Slow / Connection Timeout.", Toast.LENGTH_LONG).show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The spinner is filled only while no "drawerposition" preference is stored (-1 means
			// absent).
			if( preferenceShare.getInt("drawerposition", -1)==-1)
			{
				DrawerListAdapter drawerAdapter = new DrawerListAdapter(mContext, drawerArraylist);
				drawername_spinner.setAdapter(drawerAdapter);
			}
		}
	}



	class GetInvoice extends AsyncTask<String, Void, String> {
		String dat;

		public GetInvoice(String dat) {
			this.dat = dat;

		}

		@Override
		protected String doInBackground(String... urlTokn) {
			return getInvoicepost(urlTokn[0], dat);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject jsonobject = jsonObject.getJSONObject("RESULT");
				String sucess = jsonobject.getString("SUCCESS");
				// MESSAGE must be present even when SUCCESS is not "0". getString throws only when
				// the key is missing, and this method then skips straight to dismissing the
				// progress HUD.
				jsonobject.getString("MESSAGE");
				if (sucess.equalsIgnoreCase("0")) {
					JSONObject jsonobject1 = jsonobject
							.getJSONObject("MESSAGE");
					JSONArray jsonobject2 = jsonobject1
							.getJSONArray("INVOICES");
					for (int i = 0; i < jsonobject2.length(); i++) {
						JSONObject obj = jsonobject2.getJSONObject(i);
						String INVOICE_NO = obj.getString("INVOICE_NO");
						String INVOICE_REF_NO = obj.getString("INVOICE_REF_NO");
						System.out.println("ORDER_REF_NOORDER_REF_NO111post"
								+ INVOICE_REF_NO);

						// The local row whose INVOICE_NO equals the server's INVOICE_REF_NO is the
						// one updated. It keeps that number and stores the server's INVOICE_NO as
						// its ref, with STATUS "1".
						ContentValues content = new ContentValues();
						content.put("INVOICE_NO", INVOICE_REF_NO);
						content.put("INVOICE_REF_NO", INVOICE_NO);
						content.put("STATUS", 1 + "");
						System.out.println("INVOICE_NOINVOICE_NO" + INVOICE_NO);
						try {
							System.out
									.println("ORDER_REF_NOORDER_REF_NO111up"
											+ INVOICE_REF_NO);
							database.update("TGAR_INVOICE", content,
									"INVOICE_NO=?", new String[] { INVOICE_REF_NO });

						} catch (Exception e) {
							Log.i("Homeactivity",
									"updated the Quote Mast exception"
											+ e.getMessage());
						}
						// This runs once for each invoice in the response, after that invoice's
						// row update has been tried.
						callPaymentScreen();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The HUD is dismissed on every path, including a JSONException.
			SVProgressHUD.dismiss(PosActivity.this.mContext);

		}

	}
	private class RightlistViewDataBg extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			// The database is reopened if it was closed, before any query runs.
			if(!database.isOpen()){
				database = dbOpenHelper.openDataBase();
			}
			// The list is emptied before loading, so each load starts from nothing.
			subCategoriesList.clear();
			getRightListViewData(categoryID);

			return null;
		}
		@Override
		protected void onPreExecute() {
			SVProgressHUD.showInView(mContext, "Loading...", true);
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			SVProgressHUD.dismiss(mContext);
			setRightView();
			// The adapter's own items are kept in step with subCategoriesList, which getView
			// reads.
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * This is the same as RightlistViewDataBg, except that it loads by subCategoryID instead of
	 * categoryID.
	 */
	private class RightlistViewDataBgSubCateg extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			if(!database.isOpen()){
				database = dbOpenHelper.openDataBase();
			}
			subCategoriesList.clear();
			getRightListViewData(subCategoryID);

			return null;
		}
		@Override
		protected void onPreExecute() {
			SVProgressHUD.showInView(mContext, "Loading...", true);
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			SVProgressHUD.dismiss(mContext);
			setRightView();
			subCatAdapter.clear();
			subCatAdapter.addAll(subCategoriesList);
			subCatAdapter.notifyDataSetChanged();

		}

	}

	public class SubCategoryArrayAdapter extends ArrayAdapter<String> {

		public SubCategoryArrayAdapter(Context context, int resource) {
			super(context, resource);

		}

		@Override
		public int getCount() {
			// The count comes from subCategoriesList, not from the adapter's own items.
			return subCategoriesList.size();
		}
		private View.OnClickListener mOnButtonClicked = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder d = new AlertDialog.Builder(mContext);
				d.setMessage("hello from "+v);
				d.setPositiveButton("Cool", null);
				d.show();

			}
		};

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View cnvertView, ViewGroup parent) {

			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_subcategory_list_view, null);
			TextView subCate=(TextView)v.findViewById(R.id.subCategoryTv);
			// subCategoryID holds the sub-category's text itself, so selection is matched by
			// string equality. Duplicate names all turn red.
			if(subCategoriesList.get(position).equals(subCategoryID)){
				subCate.setTextColor(Color.RED);
			}else{
				subCate.setTextColor(Color.BLACK);
			}
			subCate.setText(subCategoriesList.get(position)); 

			v.setTag(position);
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tapped child is found by its offset from the first visible position and
					// turned red at once. notifyDataSetChanged then redraws every row against the
					// new subCategoryID.
					TextView subCate=(TextView)subCategoryListView.getChildAt(
							position -
							subCategoryListView.getFirstVisiblePosition()).findViewById(R.id.subCategoryTv);
					subCate.setTextColor(Color.RED);
					int position = (Integer) v.getTag();
					subCategoryID=subCategoriesList.get(position);
					subCatAdapter.notifyDataSetChanged();
					Toast.makeText(mContext,"selected Category:"+subCategoriesList.get(position), Toast.LENGTH_SHORT).show();
				}
			});
			return v;
		}
	}
	public class RightListViewAdapter extends ArrayAdapter<RightListViewModal> {

		StringBuilder searchString = new StringBuilder();
		private List<RightListViewModal> arraylist = new ArrayList<RightListViewModal>();

		public RightListViewAdapter(Context context, List<RightListViewModal> rightListViewModalArray) {
			super(context,0);

			// searchedLIst is pointed at the activity's own rightListViewModalArray rather than
			// copied, so filter() clearing it empties that list too. arraylist is the unfiltered
			// snapshot taken here, and every filter starts from it. The constructor's list
			// argument is not read.
			searchedLIst = PosActivity.this.rightListViewModalArray;

			arraylist = new ArrayList<RightListViewModal>();
			arraylist.addAll(searchedLIst);
		}
		@Override
		public int getCount() {
			return searchedLIst.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public RightListViewModal getItem(int position) {
			return searchedLIst.get(position);

		} 
		@Override
		public View getView(int position, View cnvertView, ViewGroup parent) {
			if (cnvertView == null) {
				cnvertView = LayoutInflater.from(getContext()).inflate(R.layout.pos_list_item_row, null);
			}
			float itemPrice=0;
			TextView prodNme=(TextView)cnvertView.findViewById(R.id.prodNmeTV);
			AutoResizeTextView ProdIdTV=(AutoResizeTextView)cnvertView.findViewById(R.id.prodIdTV);
			ProdIdTV.setMinTextSize(6);
			ProdIdTV.setMaxTextSize(10);

			AutoResizeTextView priceTV=(AutoResizeTextView)cnvertView.findViewById(R.id.priceTV);
			priceTV.setMinTextSize(6);
			priceTV.setMaxTextSize(10); 
			ImageView ProdImg=(ImageView)cnvertView.findViewById(R.id.rightItemImageView);

			RightListViewModal rightListViewModal;
			rightListViewModal = searchedLIst.get(position);
			prodNme.setText(rightListViewModal.getITEM_DESC());


			// The formatter shows exactly two decimals and uses the default locale's grouping. For
			// example, 1234.5 shows as "1,234.50" in a US locale.
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);

			// An empty price shows as 0.00.
			if( rightListViewModal.getITEM_PRICE().length() > 0){
				itemPrice  = Float.parseFloat(rightListViewModal.getITEM_PRICE());
			}
			String spaceString="";		
			int SDK_INT = Build.VERSION.SDK_INT; 
			// On API 12 to 15 only, the item number and price are padded on both sides with an
			// ideographic space (U+3000).
			if (SDK_INT > 11 && SDK_INT <= 15 ){
				spaceString="\u3000";

			}
			ProdIdTV.setText(spaceString+rightListViewModal.getITEM_NO()+spaceString); 
			priceTV.setText(spaceString+"$" + formatter.format(itemPrice)+ spaceString);
			if (rightListViewModal.getITEM_IMAGE()!=null) {
				try {

					new File(rightListViewModal.getITEM_IMAGE());
					// Whenever ITEM_IMAGE is non-null, the picture is loaded from <external
					// storage>/Jalnevo/images/<ITEM_NO>.jpg. If that file cannot be decoded,
					// decodeFile returns null and the image is cleared.
					Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString()+
							"/Jalnevo/images/"+rightListViewModal.getITEM_NO()+".jpg");
					ProdImg.setImageBitmap(bitmap);					
					System.out.println("image is cominguu222222"+rightListViewModal.getITEM_IMAGE());
				} catch (Exception e) {
					Log.i("", "image load exp"+e.getMessage());
				}
			}else{
				ProdImg.setImageResource(R.drawable.notavailbale);
			}
			// Animate Added Row
			cnvertView.setTranslationY(position >= 0 ? 500 : -500);
			cnvertView.animate().setInterpolator(new DecelerateInterpolator(1.0f))
			.translationY(0).setDuration(300).setListener(null);

			return cnvertView;
		}

		// Filter the list by item number
		public void filter(String charText) {
			// The match is a case-insensitive substring test on ITEM_NO using the default locale.
			// An empty query restores the full snapshot.
			charText = charText.toLowerCase(Locale.getDefault());
			searchedLIst.clear();
			if (charText.length() == 0) {
				searchedLIst.addAll(arraylist);
			} 
			else
			{
				for (RightListViewModal wp : arraylist) 
				{
					if (wp.getITEM_NO().toLowerCase(Locale.getDefault())
							.contains(charText)) 
					{
						searchedLIst.add(wp);
					}
				}
			}
			notifyDataSetChanged();
		}

		public void searchStg(String text ) {

			// This replaces the stored query without filtering. searchInLIst applies it.
			searchString.delete(0,searchString.length()) ; 
			searchString.append(text);

		}

		public void searchInLIst(){
			filter(searchString.toString());
		} 


	}
	public class leftViewExpandingArrayAdapter extends BaseExpandableListAdapter {

		private Context _context;

		private List<String> _listDataHeader; // header titles
		// child data in format of header title, child title
		private HashMap<String, List<String>> _listDataChild;

		public leftViewExpandingArrayAdapter(Context context,
				List<String> listDataHeader,
				HashMap<String, List<String>> listChildData){
			this._context = context;
			this._listDataHeader = listDataHeader;
			this._listDataChild = listChildData;
		}

		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.get(childPosititon);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}


		@Override
		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			String childText = (String) getChild(groupPosition, childPosition);

			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) _context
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
			// With an empty child map every group has 0 children. Otherwise every header must have
			// an entry in the map.
			if(_listDataChild.size() == 0){
				return 0;
			} 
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
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// The title comes from leftViewArra1, not _listDataHeader, so leftViewArra1 needs at
			// least as many entries as there are headers, in the same order.
			String headerTitle = leftViewArra1.get(groupPosition).CATEGORY_DESC;
			if (convertView == null) {

				LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}

			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);

			LinearLayout leftLV = (LinearLayout) convertView.findViewById(R.id.leftLVBg);
			// Only the group at selectedPositionLeftLV gets the highlight colour. All other groups
			// are grey.
			if(groupPosition == selectedPositionLeftLV)			{
				leftLV.setBackgroundColor(Color.parseColor("#418bca"));

			}else{
				leftLV.setBackgroundColor(Color.parseColor("#666666"));
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	public class QuotesListAdapter extends ArrayAdapter<RightListViewModal>{
		public QuotesListAdapter(Context context) {
			super(context, 0);

		}
		@Override
		public View getView(final int position, View cnvertView, ViewGroup parent) {
			if (cnvertView == null) {
				cnvertView = LayoutInflater.from(getContext()).inflate(R.layout.pos_items_listrow_view, null);
			}


			TextView prodId=(TextView)cnvertView.findViewById(R.id.qProductIdTxtv);
			TextView qty=(TextView)cnvertView.findViewById(R.id.qQuantityBtn);
			Button dlteBtn=(Button)cnvertView.findViewById(R.id.deleteperBtn);
			qty.setTag(position);
			TextView qPriceTxt=(TextView)cnvertView.findViewById(R.id.qPriceTxtv);
			dlteBtn.setTag(position);


			// Rows are read from quotesArray, but the row count is the ArrayAdapter's own item
			// count. quotesArray must be at least that long.
			RightListViewModal rightListViewModal = quotesArray.get(position);
			dlteBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The position is read from the tag when the button is tapped, because the
					// view may have been rebound to another row since the listener was set.
					final int btnPosiontion=(Integer) view.getTag();
					AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
					alertDialog.setTitle("Warning!");
					alertDialog.setMessage("Are you sure want to delete this item?"); 

					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							deleteItem(btnPosiontion);
						}
					});
					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					// The user must answer Yes or No. "No" leaves the item in place.
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.show();
				}
			});

			float itemPrice=0;
			// Unboxing throws if isEdit is still null, so it must be set before any quote row is
			// bound.
			isEdit.booleanValue();
			// price_option selects the price column (1, 2 or 3). Any other value shows $0.00. The
			// line total is unit price times quantity, for example "2.50" × "3" gives $7.50. The
			// quantity must parse as an int.
			if(price_option==1){
				if( rightListViewModal.getITEM_PRICE()!=null&&rightListViewModal.getITEM_PRICE().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}else if(price_option==2){
				if( rightListViewModal.getITEM_PRICE2()!=null&&rightListViewModal.getITEM_PRICE2().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE2());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE2())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}else if(price_option==3){
				if( rightListViewModal.getITEM_PRICE3()!=null&&rightListViewModal.getITEM_PRICE3().length() > 0){
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE3());
					itemPrice=Float.parseFloat(rightListViewModal.getITEM_PRICE3())*Integer.parseInt(rightListViewModal.getQuantity());
				}
			}
			NumberFormat formatter = NumberFormat.getNumberInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);
			prodId.setText(rightListViewModal.getITEM_NO());
			qty.setText(rightListViewModal.getQuantity()); 
			System.out.println("quantityyyyyy"+rightListViewModal.getQuantity());
			if("001".equalsIgnoreCase(rightListViewModal.getUOM_ID())){

				qPriceTxt.setText("$"+formatter.format(itemPrice));
			}else{
				qPriceTxt.setText("$"+formatter.format(itemPrice));
			}
			return cnvertView;
		}


	}

}
