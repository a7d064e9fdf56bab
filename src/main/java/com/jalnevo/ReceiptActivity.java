/*
 * Lists receipts stored in a local SQLite database, sorted by receipt number in descending order.
 * onCreate styles the action bar with a back arrow and a centered custom title, then builds the
 * list synchronously on the main thread. Each TGAR_RECEIPT row becomes a TransactionModal that is
 * handed to ReceiptListAdapter. The database handle kept in a field is opened during loading and
 * closed in onDestroy, and the up arrow finishes the activity.
 */
package com.jalnevo;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnevo.adapter.ReceiptListAdapter;
import com.jalnevo.modal.TransactionModal;

import java.util.ArrayList;

import org.lcsky.SVProgressHUD;

public class ReceiptActivity extends Activity{
	ArrayList<TransactionModal> receiptArraylist;
	ListView receipt_lst;
	DataBaseHelper dbOpenHelper;
	/**
	 * File name passed to DataBaseHelper when opening the database.
	 */
	private static final String DB_NAME = "SpectrumMockUp.sqlite";
	/**
	 * Opened by getReceiptListView and closed in onDestroy; getSpectCustomer queries it, so it
	 * must be open first.
	 */
	private SQLiteDatabase database;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipts);
		final ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#18a5d4")));
		// The mask sets home-as-up and custom view together. The setters below then adjust single
		// flags, and the title flag ends as false, so only the custom header shows.
		actionBar.setDisplayOptions( ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setIcon(R.drawable.btn_back);
		actionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.actionbar_header1, null,false);
		TextView title = (TextView) v.findViewById(R.id.title_text);
		title.setText(getString(R.string.receipt_screen));
		//assign the view to the actionbar

		actionBar.setCustomView(v,new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT,
				Gravity.CENTER));
		receipt_lst = (ListView) findViewById(R.id.receipt_lst);
		getReceiptListView();
	}

	private void getReceiptListView(){
		// The HUD is shown and dismissed within this one call on the main thread, with the query
		// and list building between the two calls.
		SVProgressHUD.showInView(ReceiptActivity.this, "Loading...", true);
		receiptArraylist = new ArrayList<TransactionModal>();
		dbOpenHelper = new DataBaseHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		// Retries the open once if the first returned handle is not open.
		if (!database.isOpen()) {
			database = dbOpenHelper.openDataBase();
		}
		Boolean result = false;
		String selectQuery = "Select * From  TGAR_RECEIPT order by RECEIPT_NO Desc ";
		// Rows arrive in descending RECEIPT_NO order. For an empty table, isAfterLast is already
		// true after moveToFirst, so the loop is skipped and the list shows no rows.
		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Indices are looked up by column name; getColumnIndex returns -1 for a name the
			// result set lacks.
			int receiptNo = cursor.getColumnIndex("RECEIPT_NO");
			int receiptDate = cursor.getColumnIndex("RECEIPT_DATE");
			int changeUser = cursor.getColumnIndex("UPDATE_USER");
			int amount = cursor.getColumnIndex("AMOUNT");
			int invoiceNo = cursor.getColumnIndex("INVOICE_NO");
			int custId = cursor.getColumnIndex("CUST_ID");
			int custName = cursor.getColumnIndex("CUST_NAME");
			final String strreceiptNo=cursor.getString(receiptNo);
			String strReceiptDate=cursor.getString(receiptDate);
			String strChageUser=cursor.getString(changeUser);
			String strAmount=cursor.getString(amount);
			String strInvoiceNo=cursor.getString(invoiceNo);
			String strCustId=cursor.getString(custId);
			String strCustName=cursor.getString(custName);
			TransactionModal transactionModal= new TransactionModal();
			transactionModal.setRECEIPT_NO(strreceiptNo);
			transactionModal.setRECEIPT_DATE(strReceiptDate);
			// The UPDATE_USER column is stored as the model's CHANGEUSER value.
			transactionModal.setCHANGEUSER(strChageUser);
			transactionModal.setAMOUNT(strAmount);
			transactionModal.setINVOICE_NO(strInvoiceNo);
			transactionModal.setCUST_ID(strCustId);
			transactionModal.setCUST_NAME(strCustName);
			receiptArraylist.add(transactionModal);
			cursor.moveToNext();
		}
		// All values have been copied into models by this point, so the cursor can be closed
		// before the adapter is built.
		cursor.close();
		ReceiptListAdapter receiptListAdapter = new ReceiptListAdapter(ReceiptActivity.this, receiptArraylist);
		receipt_lst.setAdapter(receiptListAdapter);
		SVProgressHUD.dismiss(ReceiptActivity.this);
	}
	/**
	 * Looks up a customer by CUST_ID using a bound parameter. When several rows match, the loop
	 * keeps the last CUST_NAME, and with no match it returns null.
	 */
	private String getSpectCustomer(String custId) {
		String selectQuery = "Select * From TGMA_CUST_MAST where CUST_ID = ?";
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(custId) });
		String customerName = null;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			int name = cursor.getColumnIndex("CUST_NAME");
			int custId_index = cursor.getColumnIndex("CUST_ID");
			customerName = cursor.getString(name);
			String custid_value = cursor.getString(custId_index);
			cursor.moveToNext();
		}
		cursor.close();
		return customerName;
	}
	@Override
	protected void onDestroy() {
		// Covers a handle that was never opened as well as one already closed.
		if (database != null && database.isOpen()) {
			database.close();
		}
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Returns false even after handling home, so the event is not reported as consumed.
		return false;
	}
}
