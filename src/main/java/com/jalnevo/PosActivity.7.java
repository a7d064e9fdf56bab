package com.jalnevo;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;
import com.jalnevo.modal.CashModal;
import com.jalnevo.modal.DrawerModal;
import com.jalnevo.modal.RightListViewModal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.lcsky.SVProgressHUD;

/**
 * Point-of-sale screen. Cart lines live in TMP_TGMA_QUOTE_DETL and are shown from quotesArray;
 * saving turns them into an invoice.
 */
public class PosActivity extends Activity {

	private SQLiteDatabase database;

	ArrayList<RightListViewModal> quotesArray;

	private Context mContext;
	ListView positemsLV;
	ArrayList<CashModal> casheirsArraylist;
	ArrayList<DrawerModal> drawerArraylist;

	int price_option;
	String currentDateandTime;


	QuotesListAdapter quotesViewAdapter;

	float totalAmount;
	EditText taxTv;
	EditText SubtotalTv;


	EditText discountTv;
	EditText totalAmountTv;

	StringBuilder customerIDBuilder;
	StringBuilder customerNameBuilder;
	String userId;
	/**
	 * Subtracts from the stored totalAmount without writing back to it, so repeated calls replace
	 * the shown total instead of compounding. For example, a total of 100 with a discount of 15
	 * shows "85.00".
	 */
	protected void calculateDiscount(float discountValue) {
		NumberFormat formatter=NumberFormat.getNumberInstance();
		formatter.setMinimumFractionDigits( 2 );
		formatter.setMaximumFractionDigits( 2 );

		float finalAmount = totalAmount - discountValue;
		StringBuilder Alert=new StringBuilder(formatter.format(finalAmount));

		totalAmountTv.setText(Alert);
	}
	/**
	 * Copies every temp cart row into TGAR_INVO_DETL, clears the temp table, then writes one
	 * TGAR_INVOICE header. It returns the quote number of the last row read, or null when the cart
	 * table was empty.
	 */
	protected String savedQuoteToDb() {
		SVProgressHUD.showInView(mContext, "Saving", true);
		ArrayList<RightListViewModal> tempquoteArray = new ArrayList<RightListViewModal>();
		String sql = "Select * From TMP_TGMA_QUOTE_DETL";
		Cursor mCursor = database.rawQuery(sql, null);
		String QUOTE_NO = null;
		String SR_NO = null;
		String ITEM_NO = null;
		String ITEM_AVG_COST = null;
		String ITEM_IMAGE = null;
		String ORD_QTY = null;
		String UPDATE_DATE = null;
		String UPDATE_USER = null;
		String HIDE_PRICE = null;
		String ITEM_STD_COST =null;

		mCursor.moveToFirst();

		if (!mCursor.isAfterLast()) {
			do {
				int QUOTE_NO_Index = mCursor.getColumnIndex("QUOTE_NO");
				int SR_NO_Index = mCursor.getColumnIndex("SR_NO");
				int ITEM_NO_Index = mCursor.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = mCursor.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = mCursor.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = mCursor.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = mCursor.getColumnIndex("ITEM_PRICE");
				int UPDATE_USER_Index = mCursor.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = mCursor.getColumnIndex("UPDATE_DATE");
				int HIDE_PRICE_Index = mCursor.getColumnIndex("HIDE_PRICE");
				int ITEM_STD_COST_Index = mCursor.getColumnIndex("ITEM_STD_COST");
				QUOTE_NO = mCursor.getString(QUOTE_NO_Index);
				SR_NO = mCursor.getString(SR_NO_Index);
				ITEM_NO = mCursor.getString(ITEM_NO_Index);
				ITEM_AVG_COST = mCursor.getString(ITEM_AVG_COST_Index);
				ITEM_IMAGE = mCursor.getString(ITEM_IMAGE_Index);
				ORD_QTY = mCursor.getString(ORD_QTY_Index);
				String itemPrice = mCursor.getString(ITEM_PRICE_Index);
				UPDATE_USER = mCursor.getString(UPDATE_USER_Index);
				UPDATE_DATE = mCursor.getString(UPDATE_DATE_Index);
				HIDE_PRICE = mCursor.getString(HIDE_PRICE_Index);
				ITEM_STD_COST = mCursor.getString(ITEM_STD_COST_Index);

				ContentValues newValues = new ContentValues();
				// Assign values for each row.

				newValues.put("INVOICE_NO", QUOTE_NO);
				newValues.put("SR_NO",SR_NO);
				newValues.put("ITEM_NO", ITEM_NO);
				newValues.put("ITEM_AVG_COST", ITEM_AVG_COST);
				newValues.put("ITEM_IMAGE", ITEM_IMAGE);
				newValues.put("ORD_QTY", ORD_QTY);
				newValues.put("ITEM_STD_COST", ITEM_STD_COST);

				// Take prices and item details from the matching cart entry
				for (RightListViewModal message : quotesArray) {
					if (message.getITEM_NO().equals(ITEM_NO)) {
						newValues.put("ITEM_PRICE",message.getITEM_PRICE());
						newValues.put("ITEM_PRICE2",message.getITEM_PRICE2());
						newValues.put("ITEM_PRICE3",message.getITEM_PRICE3());
						newValues.put("PRICE_OPTION", price_option);
						// Option 1 takes ITEM_PRICE and option 2 takes ITEM_PRICE2. Any other
						// value falls through to ITEM_PRICE3.
						if(price_option == 1)
						{
							itemPrice = message.getITEM_PRICE();
						}
						else if(price_option == 2)
						{
							itemPrice = message.getITEM_PRICE2();
						}
						else
						{
							itemPrice = message.getITEM_PRICE3();
						}
						Float.parseFloat(itemPrice);
						newValues.put("LOCATION_ID", message.getLOCATION_ID());
						newValues.put("UOM_ID", message.getUOM_ID());
						newValues.put("TAXABLE", message.getTAXABLE());
						newValues.put("ITEM_DESC", message.getITEM_DESC_LONG());
						break;
					}
				}

				newValues.put("UPDATE_USER", UPDATE_USER);
				newValues.put("UPDATE_DATE", UPDATE_DATE);
				newValues.put("HIDE_PRICE", HIDE_PRICE);


				// Insert the row.
				database.insert("TGAR_INVO_DETL", null, newValues);

			} while (mCursor.moveToNext());
		}
		mCursor.close();
		// The temp rows are deleted only after the cursor over them is closed. The header below
		// then reuses QUOTE_NO from the last row read.
		database.delete("TMP_TGMA_QUOTE_DETL", null, null);


		ContentValues newValues = new ContentValues();
		newValues.put("INVOICE_NO", QUOTE_NO);
		newValues.put("ORDER_NO","");
		newValues.put("INVOICE_TYPE", "");
		newValues.put("INVOICE_SUB_TYPE", "POS");
		newValues.put("INVOICE_DATE", currentDateandTime);
		// Amounts are stored as the text shown on screen. The subtotal and discounted total may
		// carry locale grouping, such as "1,234.50".
		newValues.put("TAX_AMOUNT", taxTv.getText().toString());
		newValues.put("AMOUNT",totalAmountTv.getText().toString());
		newValues.put("UPDATE_USER", customerNameBuilder.toString());
		newValues.put("UPDATE_DATE", currentDateandTime);
		newValues.put("CUST_ID", customerIDBuilder.toString());
		newValues.put("CREATE_USER", userId);
		newValues.put("CREATE_DATE", currentDateandTime);
		newValues.put("STATUS", "0");
		newValues.put("SUBTOTAL_AMOUNT",  SubtotalTv.getText().toString());
		newValues.put("CONTACT_ID", "");
		newValues.put("ADDRESS_TYPE", "");
		newValues.put("REVISION_NO", "0");
		database.insert("TGAR_INVOICE", null, newValues);

		SVProgressHUD.dismiss(mContext);
		SVProgressHUD.showInViewWithoutIndicator(mContext, "Saved Successfully", 1.5f);

		return QUOTE_NO;

	}

	/**
	 * Reloads the cart from the database and refills quotesArray in place, so other holders of the
	 * list see the new rows. It then recalculates with a tax rate of 0.
	 */
	private void myCartButtonclick() {
		ArrayList<RightListViewModal> quotesArraytemp = new ArrayList<RightListViewModal>();
		quotesArraytemp = getAllTmpQuotes();
		quotesArray.clear();
		quotesArray.addAll(quotesArraytemp);
		setQuotesView();
		scrollMyListViewToBottom();
		calculateTaxForItem(0);
	}


	/**
	 * per is a percentage, and values at or below 0 count as 0. Each taxable item adds ITEM_AVG_NO
	 * / 100 * per, so an average of 50 at 8 adds 4.0, whatever the quantity.
	 */
	private void calculateTaxForItem(float per) {
		float maxPer=per;
		if(maxPer<=0){
			maxPer=0;
		};
		float eachTaxPrice = 0;
		float finalAllItemsSubTotalAmount = 0;


		for (RightListViewModal message : quotesArray) {

			String itemPrice;
			int tempPriceOption = price_option;

			if(tempPriceOption == 1)
			{
				if(message.getITEM_PRICE()!=null && message.getITEM_PRICE().length()>0 )
				{itemPrice = message.getITEM_PRICE();}
				else{
					itemPrice = "";
				}
			}
			else if(tempPriceOption == 2)
			{
				if(message.getITEM_PRICE2()!=null && message.getITEM_PRICE2().length()>0 )
				{itemPrice = message.getITEM_PRICE2();}
				else{
					itemPrice = "";
				}
			}
			else if(tempPriceOption == 3)
			{
				if(message.getITEM_PRICE3()!=null && message.getITEM_PRICE3().length()>0 )
				{itemPrice = message.getITEM_PRICE3();}
				else{
					itemPrice = "";
				}
			}
			else
			{
				itemPrice= "";
			}
			// A missing price for the current option leaves an empty string, which
			// Float.parseFloat rejects with NumberFormatException.
			if(!(itemPrice== null))
			{
				if(itemPrice.length() > 0) {
					// Appending ".00" to a whole price ("12" becomes "12.00") does not change the
					// parsed value.
					if (!itemPrice.contains(".") && itemPrice.lastIndexOf('.')
							== -1) {
						itemPrice = itemPrice + ".00";
					}
				} else {
					itemPrice = "";
				}
			}
			// Quantity must be a whole-number string, because "2.5" fails Integer.parseInt. For
			// example, price "12" with quantity "3" adds 36.
			finalAllItemsSubTotalAmount +=  (Float.parseFloat(itemPrice) * Integer.parseInt(message.getQuantity()));

			if (message.getTAXABLE().equals("Y")) {
				eachTaxPrice += ((((Float) (Float.parseFloat(message.getITEM_AVG_NO())))/100)* maxPer);
			}
		}
		taxTv.setText(Float.toString(eachTaxPrice));
		// An empty discount field is filled so the parse below reads it as 0.
		if(discountTv.length()==0){
			discountTv.setText("00.00");
		};
		NumberFormat formatter=NumberFormat.getNumberInstance();
		formatter.setMinimumFractionDigits( 2 );
		formatter.setMaximumFractionDigits( 2 );

		// For example, tax 0 plus subtotal 36 minus discount 5 gives 31.
		totalAmount = eachTaxPrice + finalAllItemsSubTotalAmount-Float.parseFloat(discountTv.getText().toString());

		// Uses the locale's separators with exactly two decimals, so 1234.5 is shown as "1,234.50"
		// in an English locale.
		StringBuilder Alert=new StringBuilder(formatter.format( finalAllItemsSubTotalAmount));


		// A zero or negative subtotal is shown as "0.00".
		if(finalAllItemsSubTotalAmount>0){
			SubtotalTv.setText(Alert);
		}
		else
		{
			String alertText="0.00";
			SubtotalTv.setText(alertText);
		}

		// Float.toString gives one or more decimals, such as "31.0", rather than a fixed two.
		String alertText1= Float.toString(totalAmount);
		if(!alertText1.contains(".") && alertText1.lastIndexOf('.')
				== -1){
			alertText1=alertText1+".00";
		}
		totalAmountTv .setText(alertText1);

	}

	/**
	 * Deletes every temp row with this ITEM_NO, so repeated lines of one item go together.
	 * position must index quotesArray and the adapter alike; setQuotesView keeps them in the same
	 * order.
	 */
	private void deleteItem(final int position)
	{
		SVProgressHUD.showInView(mContext, "Deleting", true);

			RightListViewModal currentViewModal = quotesArray.get(position);
			String itemNo = currentViewModal.getITEM_NO();
			database.delete("TMP_TGMA_QUOTE_DETL", "ITEM_NO = ?", new String[] { itemNo });
			quotesViewAdapter.remove(quotesViewAdapter.getItem(position));
			quotesViewAdapter.notifyDataSetChanged();

			// Rebuilds the list from the database, so the shown cart matches the table after the
			// delete.
			myCartButtonclick();
		SVProgressHUD.dismiss(mContext);
	}

	private void scrollMyListViewToBottom() {
		// Posted so the selection runs after the list has taken the new adapter. With an empty
		// adapter the selection index is -1.
		positemsLV.post(new Runnable() {
			@Override
			public void run() {
				// Select the last row so it will scroll into view...
				positemsLV.setSelection(quotesViewAdapter.getCount() - 1);
			}
		});
	}

	private void setQuotesView() {
		// A new adapter is made on every refresh, so older adapter references no longer drive the
		// list.
		quotesViewAdapter = new QuotesListAdapter(mContext);
		positemsLV.setAdapter(quotesViewAdapter);
		quotesViewAdapter.clear();
		quotesViewAdapter.addAll(quotesArray);
		quotesViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds cart lines from two inner joins. Temp rows with no match in either item table are
	 * left out, and an item found in both tables appears twice.
	 */
	private ArrayList<RightListViewModal> getAllTmpQuotes() {
		ArrayList<RightListViewModal> resultArray = new ArrayList<RightListViewModal>();
		// This join takes all three prices from the temp cart row.
		String selectSTMT = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A"
				+ ".ORD_QTY,A.ITEM_PRICE,A.ITEM_PRICE2,A.ITEM_PRICE3,B.ITEM_STD_COST,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from"
				+ " TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_MAST B where A.ITEM_NO = B" + ".ITEM_NO";

		Cursor cursor = database.rawQuery(selectSTMT, null);

		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {

				int ITEM_NO_Index = cursor.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = cursor.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = cursor.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = cursor.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = cursor.getColumnIndex("ITEM_PRICE");
				int ITEM_PRICE2_Index = cursor.getColumnIndex("ITEM_PRICE2");
				int ITEM_PRICE3_Index = cursor.getColumnIndex("ITEM_PRICE3");
				int ITEM_DESC_Index = cursor.getColumnIndex("ITEM_DESC");
				int QUOTE_NO_Index = cursor.getColumnIndex("QUOTE_NO");
				int UPDATE_USER_Index = cursor.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = cursor.getColumnIndex("UPDATE_DATE");
				int TAXABLE_Index = cursor.getColumnIndex("TAXABLE");
				int ITEM_DESC_LONG_Index = cursor.getColumnIndex("ITEM_DESC_LONG");
				int LOCATION_ID_Index = cursor.getColumnIndex("LOCATION_ID");
				int UOM_ID_Index = cursor.getColumnIndex("UOM_ID");
				int ITEM_STD_COST_Index = cursor.getColumnIndex("ITEM_STD_COST");

				String ITEM_NO = cursor.getString(ITEM_NO_Index);
				String ITEM_AVG_COST = cursor.getString(ITEM_AVG_COST_Index);
				String ITEM_IMAGE = cursor.getString(ITEM_IMAGE_Index);
				String ORD_QTY = cursor.getString(ORD_QTY_Index);
				String ITEM_PRICE = cursor.getString(ITEM_PRICE_Index);
				String ITEM_DESC = cursor.getString(ITEM_DESC_Index);
				String QUOTE_NO = cursor.getString(QUOTE_NO_Index);
				String UPDATE_USER = cursor.getString(UPDATE_USER_Index);
				String UPDATE_DATE = cursor.getString(UPDATE_DATE_Index);
				String TAXABLE = cursor.getString(TAXABLE_Index);
				String ITEM_DESC_LONG = cursor.getString(ITEM_DESC_LONG_Index);
				String ITEM_PRICE2 = cursor.getString(ITEM_PRICE2_Index);
				String ITEM_PRICE3 = cursor.getString(ITEM_PRICE3_Index);
				String LOCATION_ID = cursor.getString(LOCATION_ID_Index);
				String UOM_ID = cursor.getString(UOM_ID_Index);
				String ITEM_STD_COST = cursor.getString(ITEM_STD_COST_Index);


				RightListViewModal msgModel = new RightListViewModal();
				msgModel.setITEM_NO(ITEM_NO);

				// ITEM_AVG_NO and ITEM_AVG_COST both hold the average cost, and the tax
				// calculation reads ITEM_AVG_NO.
				msgModel.setITEM_AVG_NO(ITEM_AVG_COST);
				msgModel.setITEM_AVG_COST(ITEM_AVG_COST);
				msgModel.setITEM_IMAGE(ITEM_IMAGE);
				msgModel.setQuantity(ORD_QTY);
				msgModel.setPrice(ITEM_PRICE);
				msgModel.setITEM_STD_COST(ITEM_STD_COST);
				msgModel.setITEM_DESC(ITEM_DESC);
				msgModel.setQUOTE_NO(QUOTE_NO);

				msgModel.setUPDATE_DATE(UPDATE_DATE);
				msgModel.setUPDATE_USER(UPDATE_USER);
				msgModel.setTAXABLE(TAXABLE);
				msgModel.setITEM_DESC_LONG(ITEM_DESC_LONG);
				msgModel.setITEM_PRICE(ITEM_PRICE);
				msgModel.setITEM_PRICE2(ITEM_PRICE2);
				msgModel.setITEM_PRICE3(ITEM_PRICE3);
				msgModel.setLOCATION_ID(LOCATION_ID);
				msgModel.setUOM_ID(UOM_ID);
				resultArray.add(msgModel);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// This join takes the prices and standard cost from TGMA_ITEM_GET_GROUP instead of the
		// temp row.
		selectSTMT = "select A.UOM_ID,A.LOCATION_ID,A.ITEM_NO,B.ITEM_DESC, A.ITEM_AVG_COST,A.ITEM_IMAGE,A"
				+ ".ORD_QTY,B.ITEM_PRICE,B.ITEM_PRICE2,B.ITEM_STD_COST,B.ITEM_PRICE3,A.QUOTE_NO,A.UPDATE_USER,A.UPDATE_DATE,B.TAXABLE,B.ITEM_DESC_LONG from"
				+ " TMP_TGMA_QUOTE_DETL A, TGMA_ITEM_GET_GROUP B where A.ITEM_NO = B" + ".ITEM_NO";

		Cursor cursor1 = database.rawQuery(selectSTMT, null);

		cursor1.moveToFirst();
		if (!cursor1.isAfterLast()) {
			do {

				int ITEM_NO_Index = cursor1.getColumnIndex("ITEM_NO");
				int ITEM_AVG_COST_Index = cursor1.getColumnIndex("ITEM_AVG_COST");
				int ITEM_IMAGE_Index = cursor1.getColumnIndex("ITEM_IMAGE");
				int ORD_QTY_Index = cursor1.getColumnIndex("ORD_QTY");
				int ITEM_PRICE_Index = cursor1.getColumnIndex("ITEM_PRICE");
				int ITEM_PRICE2_Index = cursor1.getColumnIndex("ITEM_PRICE2");
				int ITEM_PRICE3_Index = cursor1.getColumnIndex("ITEM_PRICE3");
				int ITEM_DESC_Index = cursor1.getColumnIndex("ITEM_DESC");
				int QUOTE_NO_Index = cursor1.getColumnIndex("QUOTE_NO");
				int UPDATE_USER_Index = cursor1.getColumnIndex("UPDATE_USER");
				int UPDATE_DATE_Index = cursor1.getColumnIndex("UPDATE_DATE");
				int TAXABLE_Index = cursor1.getColumnIndex("TAXABLE");
				int ITEM_DESC_LONG_Index = cursor1.getColumnIndex("ITEM_DESC_LONG");
				int LOCATION_ID_Index = cursor1.getColumnIndex("LOCATION_ID");
				int UOM_ID_Index = cursor1.getColumnIndex("UOM_ID");
				int ITEM_STD_COST_Index = cursor1.getColumnIndex("ITEM_STD_COST");

				String ITEM_NO = cursor1.getString(ITEM_NO_Index);
				String ITEM_AVG_COST = cursor1.getString(ITEM_AVG_COST_Index);
				String ITEM_IMAGE = cursor1.getString(ITEM_IMAGE_Index);
				String ORD_QTY = cursor1.getString(ORD_QTY_Index);
				String ITEM_PRICE = cursor1.getString(ITEM_PRICE_Index);
				String ITEM_DESC = cursor1.getString(ITEM_DESC_Index);
				String QUOTE_NO = cursor1.getString(QUOTE_NO_Index);
				String UPDATE_USER = cursor1.getString(UPDATE_USER_Index);
				String UPDATE_DATE = cursor1.getString(UPDATE_DATE_Index);
				String TAXABLE = cursor1.getString(TAXABLE_Index);
				String ITEM_DESC_LONG = cursor1.getString(ITEM_DESC_LONG_Index);
				String ITEM_PRICE2 = cursor1.getString(ITEM_PRICE2_Index);
				String ITEM_PRICE3 = cursor1.getString(ITEM_PRICE3_Index);
				String LOCATION_ID = cursor1.getString(LOCATION_ID_Index);
				String UOM_ID = cursor1.getString(UOM_ID_Index);
				String ITEM_STD_COST = cursor1.getString(ITEM_STD_COST_Index);

				RightListViewModal msgModel = new RightListViewModal();
				msgModel.setITEM_NO(ITEM_NO);

				msgModel.setITEM_AVG_NO(ITEM_AVG_COST);
				msgModel.setITEM_AVG_COST(ITEM_AVG_COST);
				msgModel.setITEM_IMAGE(ITEM_IMAGE);
				msgModel.setQuantity(ORD_QTY);
				msgModel.setPrice(ITEM_PRICE);
				msgModel.setITEM_DESC(ITEM_DESC);
				msgModel.setQUOTE_NO(QUOTE_NO);

				msgModel.setUPDATE_DATE(UPDATE_DATE);
				msgModel.setUPDATE_USER(UPDATE_USER);
				msgModel.setTAXABLE(TAXABLE);
				msgModel.setITEM_DESC_LONG(ITEM_DESC_LONG);
				msgModel.setITEM_PRICE(ITEM_PRICE);
				msgModel.setITEM_PRICE2(ITEM_PRICE2);
				msgModel.setITEM_PRICE3(ITEM_PRICE3);
				msgModel.setLOCATION_ID(LOCATION_ID);
				msgModel.setUOM_ID(UOM_ID);
				msgModel.setITEM_STD_COST(ITEM_STD_COST);
				resultArray.add(msgModel);
			} while (cursor1.moveToNext());
		}
		cursor1.close();
		return resultArray;
	}

	/**
	 * POSTs input2 as the request body to the URL input1 and returns the response body. It returns
	 * "Did not work!" when there is no content stream and "" when any exception is caught. This is
	 * a blocking network call, and Android refuses network access on the main thread.
	 */
	public String getInvoicepost(String input1, String input2) {
		String inputLine = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(input1);
			StringEntity input = new StringEntity(input2);

			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input2);
			httpPost.setEntity(input);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();

			InputStream iStream = entity.getContent();
			if (iStream != null) {
				inputLine = convertInputStreamToString(iStream);
				Log.v("RESULT", inputLine);// RESULT will tell the output data which is into string
			} else {
				inputLine = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {
			Log.d("InputStreammm", e.getLocalizedMessage());
			Toast.makeText(getApplicationContext(), "Connection time out", Toast.LENGTH_LONG).show();
		}
		return inputLine;
	}

	// Convert the input stream to a string
	private String convertInputStreamToString(InputStream inputStream) throws IOException {
		// Line breaks are dropped when the lines are joined, and bytes are decoded with the
		// platform default charset.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;
		inputStream.close();
		return result;
	}

	/**
	 * Behaves like getInvoicepost, except a failure is only logged.
	 */
	public String getDrawerpost(String input1, String input2) {
		String inputLine = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(input1);
			StringEntity input = new StringEntity(input2);
			System.out.println("ORDER_REF_NOORDER_REF_NO111input" + input2);
			httpPost.setEntity(input);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			InputStream iStream = entity.getContent();
			if (iStream != null) {
				inputLine = convertInputStreamToString(iStream);
				Log.v("RESULT", inputLine);// RESULT will tell the output data which is into string
			} else {
				inputLine = "Did not work!";
				Log.v("RESULTTT", "Did not work!");
			}
		} catch (Exception e) {
			Log.d("InputStreammm", e.getLocalizedMessage());
		}
		return inputLine;
	}

	/**
	 * Adds one row per cashier holding only USER_ID. Existing rows are not cleared, so calling
	 * this again inserts duplicates.
	 */
	public void savecashiersList(ArrayList<CashModal> arraylist)

	{

		for (int count = 0; count < casheirsArraylist.size(); count++) {




			ContentValues newValues = new ContentValues();
			// Assign values for each row.


			newValues.put("USER_ID", casheirsArraylist.get(count).USER_ID);
			database.insert("TGMA_CASHEIRS", null, newValues);

		}




	}
	/**
	 * Adds one row per drawer, storing DRAWER_DESC as DRAWER_NAME. Existing rows are not cleared
	 * first.
	 */
	public void saveDrawersList(ArrayList<DrawerModal> arraylist)

	{

		for (int count = 0; count < drawerArraylist.size(); count++) {




			ContentValues newValues = new ContentValues();
			// Assign values for each row.


			newValues.put("DRAWER_NAME", drawerArraylist.get(count).DRAWER_DESC);
			newValues.put("DRAWER_ID", drawerArraylist.get(count).DRAWER_ID);
			database.insert("TGMA_DRAWERS", null, newValues);

		}




	}
}
