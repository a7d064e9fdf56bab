/*
 * An activity that shows one panel at a time out of many (orders, invoices, quotes, online views,
 * and case, delivery and pantry management). It loads saved sales orders and invoices from a local
 * SQLite database into adapter-backed lists and counts the rows still at STATUS "0". It also
 * starts case synchronisation. The view fields, database, lists and adapters are shared by every
 * method, so all of them must be set up before ViewFlipper or either loader runs. The static
 * isSyncProcess flag is shared by every instance and keeps case uploads from starting twice.
 */
package com.jalnevo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CaseManagementSaveData;
import com.jalnevo.customclass.CaseUpdateManagementToServer;
import com.jalnevo.modal.MasterModal;
import java.util.ArrayList;
import java.util.HashSet;
import org.lcsky.SVProgressHUD;

public class HomeActivity extends AppCompatActivity implements
		NetworkStateReceiver.NetworkStateReceiverListener, TextWatcher,
		LogoutInterface

{
	/**
	 * Returned unchanged by getORIGINALORDERNO.
	 */
	String orderref_no;
	/** ORDER MANAGEMENT DECLARATION */
	LinearLayout leftRightLy;

	/**
	 * The container whose layout weight ViewFlipper sets to match whichever panel is shown.
	 */
	LinearLayout topViewFlipper;
	ScrollView topScrollView, perOrderScrollview, perinvoiceScrollview;

	/**
	 * Refilled from orderPermantList every time setOrderPerListView runs.
	 */
	SalesOrderPerListAdapter salesorderperListAdapater;
	ArrayList<MasterModal> orderPermantList;

	InvoicePerListAdapter invoiceperListAdapater;
	ArrayList<MasterModal> invoicePermantList;
	ListView orderPerLV, invoicePerLV;
	/** ORDER MANAGEMENT DECLARATION */

	/** DATA DECLARATION */
	private SQLiteDatabase database;
	/** DATA DECLARATION */

	View createTransactionPerView;
	View addActivityPerView;
	View homePerView;
	View orderPerView;
	View qoutePerView;
	View invoicePerView;
	View onlineorderPerView;
	View onlineqoutePerView;
	View caseMangementView;
	View deliveryMangementView;
	View pantryMangementView;
	Button orderSynBtn, invoiceSynBtn;
	CheckBox sendAllOrderCheckBox, sendAllInvoiceCheckBox;

	/**
	 * Counts of rows at STATUS "0". Each loader resets its count to zero and then recounts.
	 */
	int nonSynOrderCount = 0, nonSynInvoiceCount = 0;
	int sortByOffsetValues;
	/**
	 * Selected order and invoice keys. Each loader clears its set, so no selection outlives a
	 * reload.
	 */
	HashSet<String> seltdOrder = new HashSet<>();
	HashSet<String> seltdInvoice = new HashSet<>();

	private ListView listCaseManagement;
	TextView lastTimeTv;
	/**
	 * Static, so one flag covers every HomeActivity instance. syncLayoutClick sets it before
	 * starting an upload and skips the upload while it is true.
	 */
	public static Boolean isSyncProcess = false;

	/*
	 * LAYOUT VISIBLITY SETTING OF EACH VIEW
	 */
	private void ViewFlipper(int id) {
		// Every panel is hidden first, so at most one is visible afterwards. An id outside 0 to 10
		// leaves all panels hidden and the container at the default weight of 0.
		caseMangementView.setVisibility(View.GONE);
		LinearLayout.LayoutParams topoParams = null;
		leftRightLy.setVisibility(View.GONE);
		topScrollView.setVisibility(View.GONE);
		qoutePerView.setVisibility(View.GONE);
		orderPerView.setVisibility(View.GONE);
		invoicePerView.setVisibility(View.GONE);
		homePerView.setVisibility(View.GONE);
		onlineqoutePerView.setVisibility(View.GONE);
		onlineorderPerView.setVisibility(View.GONE);
		deliveryMangementView.setVisibility(View.GONE);
		pantryMangementView.setVisibility(View.GONE);
		addActivityPerView.setVisibility(View.GONE);
		createTransactionPerView.setVisibility(View.GONE);
		JalnevoConstants.myDateTime1(this);

		// New params are built on each call, so the weight from the previous panel is never
		// carried over.
		topoParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Ids map to weights as follows: 0 shows the left/right layout at weight 30, 4 shows the
		// home panel at 100, and every other known id uses 70. For example, ViewFlipper(5) shows
		// the invoice panel with weight 70.
		if (id == 0) {
			leftRightLy.setVisibility(View.VISIBLE);
			topoParams.weight = 30;
		} else if (id == 1) {
			topScrollView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 2) {
			qoutePerView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 3) {
			orderPerView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 4) {
			homePerView.setVisibility(View.VISIBLE);
			topoParams.weight = 100;

		} else if (id == 5) {
			invoicePerView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 6) {
			onlineqoutePerView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 7) {
			onlineorderPerView.setVisibility(View.VISIBLE);

			topoParams.weight = 70;
		} else if (id == 8) {
			caseMangementView.setVisibility(View.VISIBLE);

			// The management panels (ids 8, 9 and 10) also pass their view to setMangementView and
			// refresh the last-synced text.
			setMangementView(caseMangementView);
			displayLastSyncedOn();
			topoParams.weight = 70;
		} else if (id == 9) {
			deliveryMangementView.setVisibility(View.VISIBLE);

			setMangementView(deliveryMangementView);
			displayLastSyncedOn();

			topoParams.weight = 70;

		} else if (id == 10) {
			pantryMangementView.setVisibility(View.VISIBLE);

			setMangementView(pantryMangementView);
			displayLastSyncedOn();

			topoParams.weight = 70;

		}
		topViewFlipper.setLayoutParams(topoParams);
	}

	/**
	 * Returns the orderref_no field as it currently stands.
	 */
	public String getORIGINALORDERNO() {
		return orderref_no;
	}

	/**
	 * This method used to display the listview of all saved sales order data
	 * from database
	 * 
	 * @param posOfOrder
	 *            determine the status of sale ordser.
	 */
	protected void setOrderPerListView(int posOfOrder) {

		boolean noneDataSync = true;
		SVProgressHUD.showInView(this, "Loading...", true);
		orderPermantList.clear();
		// This overrides the true set just above, so the flag effectively starts false and turns
		// true only when a row has STATUS "0".
		noneDataSync = false;
		boolean allDataSync = true;
		String selectQuery;
		String tableOrderNo = "ORDER_NO";

		// A posOfOrder of 0 or more filters on that status; for example, 0 produces WHERE STATUS =
		// "0" and lists only unsynced orders. Any negative value lists every order. Rows are
		// sorted by ORDER_NO, highest first.
		if (posOfOrder >= 0)
			selectQuery = "Select * From  TGSL_SALES_ORDER where STATUS = "
					+ "\"" + posOfOrder + "\" order by " + tableOrderNo
					+ " Desc";
		else
			selectQuery = "Select * From  TGSL_SALES_ORDER order by "
					+ tableOrderNo + " Desc ";

		Cursor cursor = database.rawQuery(selectQuery, null);

		// On an empty result the cursor is already after the last row, so the loop is skipped and
		// the list stays empty.
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {

			do {

				String order_no = cursor.getString(cursor
						.getColumnIndex("ORDER_NO"));
				System.out.println("getting order numberrrrrrr" + order_no);
				String created_by = cursor.getString(cursor
						.getColumnIndex("CREATE_USER"));
				String amount = cursor.getString(cursor
						.getColumnIndex("AMOUNT"));
				String created_date = cursor.getString(cursor
						.getColumnIndex("CREATE_DATE"));
				String status = cursor.getString(cursor
						.getColumnIndex("STATUS"));
				String ref_num = cursor.getString(cursor
						.getColumnIndex("ORIGINAL_ORDER_NO"));
				String tax_amount = cursor.getString(cursor
						.getColumnIndex("TAX_AMOUNT"));
				String shipid = cursor.getString(cursor
						.getColumnIndex("SHIP_ID"));
				String notes = cursor.getString(cursor
						.getColumnIndex("NOTES"));
				String fob = cursor.getString(cursor.getColumnIndex("FOB"));
				String custid = cursor.getString(cursor
						.getColumnIndex("CUST_ID"));
				String addresstype = cursor.getString(cursor
						.getColumnIndex("ADDRESS_TYPE"));
				String revision = cursor.getString(cursor
						.getColumnIndex("REVISION_NO"));

				// The order number goes into QUOTE_NO and ORIGINAL_ORDER_NO into QUOTE_REF_NO.
				// This lets the same MasterModal fields serve orders, quotes and invoices.
				MasterModal masterModal = new MasterModal();
				masterModal.setQUOTE_NO(order_no);
				masterModal.setCREATE_USER(created_by);
				masterModal.setAMOUNT(amount);
				masterModal.setCREATE_DATE(created_date);
				masterModal.setSTATUS(status);
				masterModal.setQUOTE_REF_NO(ref_num);
				masterModal.setTAX_AMOUNT(tax_amount);
				masterModal.setSHIP_ID(shipid);
				masterModal.setNOTES(notes);
				masterModal.setFOB(fob);
				masterModal.setCUST_ID(custid);
				masterModal.setADDRESS_TYPE(addresstype);
				masterModal.setRevision(revision);
				orderPermantList.add(masterModal);
				System.out.println("sales order lisat sizeeeeeeee"
						+ orderPermantList.size());
				if (masterModal.getSTATUS().equals("0"))
					noneDataSync = true;

			} while (cursor.moveToNext());
		}

		cursor.close();

		// This method only ever makes the sync button visible and never hides it again.
		if (noneDataSync)
			orderSynBtn.setVisibility(View.VISIBLE);
		// Example: statuses "1", "0", "0" give nonSynOrderCount = 2 and allDataSync = false, so
		// the send-all checkbox is shown. Only when no row is at "0" is the checkbox hidden.
		nonSynOrderCount = 0;
		for (MasterModal mm : orderPermantList) {
			if (mm.getSTATUS().equals("0")) {
				nonSynOrderCount++;
				allDataSync = false;
			}

		}
		if (allDataSync)
			sendAllOrderCheckBox.setVisibility(View.GONE);
		else
			sendAllOrderCheckBox.setVisibility(View.VISIBLE);
		// The selection is cleared before the adapter is refilled, so the set holds no keys from
		// rows that have just been replaced.
		seltdOrder.clear();
		salesorderperListAdapater.clear();
		salesorderperListAdapater.addAll(orderPermantList);
		salesorderperListAdapater.notifyDataSetChanged();
		SVProgressHUD.dismiss(this);

		// The scroll is reset to the start, then the list height is recalculated from its new
		// children.
		orderPerLV.setScrollX(0);
		perOrderScrollview.scrollTo(-20, 0);
		setListViewHeightBasedOnChildren(orderPerLV);
	}

	/**
	 * Same flow as setOrderPerListView, but it reads TGAR_INVOICE and also copies SUBTOTAL_AMOUNT,
	 * SHIPPING_AMOUNT and CONTACT_ID. INVOICE_NO is stored in QUOTE_NO and INVOICE_REF_NO in
	 * QUOTE_REF_NO.
	 */
	protected void setInvoicePerListView(int posOfOrder) {

		boolean noneDataSync = true;
		SVProgressHUD.showInView(this, "Loading...", true);
		invoicePermantList.clear();
		noneDataSync = false;
		boolean allDataSync = true;
		String selectQuery;
		String tableOrderNo = "INVOICE_NO";

		// Same rule as for orders: a status of 0 or more filters, a negative value lists all, and
		// rows are sorted by INVOICE_NO, highest first.
		if (posOfOrder >= 0)
			selectQuery = "Select * From  TGAR_INVOICE where STATUS = " + "\""
					+ posOfOrder + "\" order by " + tableOrderNo + " Desc";
		else
			selectQuery = "Select * From  TGAR_INVOICE order by " + tableOrderNo
					+ " Desc ";

		Cursor cursor = database.rawQuery(selectQuery, null);

		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {

			do {
				String order_no = cursor.getString(cursor
						.getColumnIndex("INVOICE_NO"));
				String ref_num = cursor.getString(cursor
						.getColumnIndex("INVOICE_REF_NO"));

				String created_by = cursor.getString(cursor
						.getColumnIndex("CREATE_USER"));
				String amount = cursor.getString(cursor
						.getColumnIndex("AMOUNT"));

				String created_date = cursor.getString(cursor
						.getColumnIndex("CREATE_DATE"));
				String status = cursor.getString(cursor
						.getColumnIndex("STATUS"));
				String tax_amount = cursor.getString(cursor
						.getColumnIndex("TAX_AMOUNT"));
				String shipid = cursor.getString(cursor
						.getColumnIndex("SHIP_ID"));
				String Subtotalamount = cursor.getString(cursor
						.getColumnIndex("SUBTOTAL_AMOUNT"));
				String shippingamount = cursor.getString(cursor
						.getColumnIndex("SHIPPING_AMOUNT"));
				String notes = cursor.getString(cursor
						.getColumnIndex("NOTES"));
				String fob = cursor.getString(cursor.getColumnIndex("FOB"));
				String custid = cursor.getString(cursor
						.getColumnIndex("CUST_ID"));
				String contact_id = cursor.getString(cursor
						.getColumnIndex("CONTACT_ID"));
				String addresstype = cursor.getString(cursor
						.getColumnIndex("ADDRESS_TYPE"));
				String revision = cursor.getString(cursor
						.getColumnIndex("REVISION_NO"));

				MasterModal masterModal = new MasterModal();
				masterModal.setQUOTE_NO(order_no);
				masterModal.setCREATE_USER(created_by);
				masterModal.setAMOUNT(amount);
				masterModal.setCREATE_DATE(created_date);
				masterModal.setSTATUS(status);
				masterModal.setQUOTE_REF_NO(ref_num);
				masterModal.setTAX_AMOUNT(tax_amount);
				masterModal.setSHIP_ID(shipid);
				masterModal.setSUBTOTAL_AMOUNT(Subtotalamount);
				masterModal.setSHIPPING_AMOUNT(shippingamount);
				masterModal.setNOTES(notes);
				masterModal.setFOB(fob);
				masterModal.setCUST_ID(custid);
				masterModal.setCONTACT_ID(contact_id);
				masterModal.setADDRESS_TYPE(addresstype);
				masterModal.setRevision(revision);
				invoicePermantList.add(masterModal);

				System.out.println("sales order lisat sizeeeeeeee"
						+ invoicePermantList.size());
				if (masterModal.getSTATUS().equals("0"))
					noneDataSync = true;

			} while (cursor.moveToNext());
		}

		cursor.close();

		// As with orders, the invoice sync button is shown when at least one row has STATUS "0",
		// and the send-all checkbox depends on nonSynInvoiceCount being non-zero.
		if (noneDataSync)
			invoiceSynBtn.setVisibility(View.VISIBLE);
		nonSynInvoiceCount = 0;
		for (MasterModal mm : invoicePermantList) {
			if (mm.getSTATUS().equals("0")) {
				nonSynInvoiceCount++;
				allDataSync = false;
			}

		}
		if (allDataSync)
			sendAllInvoiceCheckBox.setVisibility(View.GONE);
		else
			sendAllInvoiceCheckBox.setVisibility(View.VISIBLE);
		seltdInvoice.clear();
		invoiceperListAdapater.clear();
		invoiceperListAdapater.addAll(invoicePermantList);
		invoiceperListAdapater.notifyDataSetChanged();
		SVProgressHUD.dismiss(this);

		invoicePerLV.setScrollX(0);
		perinvoiceScrollview.scrollTo(-20, 0);
		setListViewHeightBasedOnChildren(invoicePerLV);

	}

	/**
	 * When CheckAnythingToUpload("Case") is true and no sync is running, the flag is raised before
	 * saveTrans_Number is called, which blocks a second click from starting another upload.
	 * Otherwise a CaseManagementSaveData built with "Yes" runs syncTranNoUpdateNew("").
	 */
	private void syncLayoutClick() {
		if (CheckAnythingToUpload("Case")) {
			if (!isSyncProcess) {
				isSyncProcess = true;
				new CaseUpdateManagementToServer().saveTrans_Number(this, this,
						database, listCaseManagement, this.lastTimeTv);
			}
		} else {
			CaseManagementSaveData mSave = new CaseManagementSaveData(
					this, this, "Yes", database, listCaseManagement,
					this.lastTimeTv);
			mSave.syncTranNoUpdateNew("");
		}
		// Constants.syncClicked is moved from 0 to 1 only once. Any other value is left unchanged.
		if (Constants.syncClicked == 0) {
			Constants.syncClicked = 1;
			System.out.println("TEST111222-"+Constants.syncClicked);
		}

		// Whichever branch ran, the case list is redrawn straight away, sorted by CASE_DATE
		// descending using the current sortByOffsetValues.
		displayListCaseManagement(HomeActivity.this, HomeActivity.this,
				database, listCaseManagement, "CASE_DATE", "", "DESC",
				sortByOffsetValues);

	}

	/**
	 * Follows the same choice as syncLayoutClick but calls saveTrans_Number1 and
	 * syncTranNoUpdateNew1. It checks isSyncProcess without setting it, and any exception is
	 * printed and then swallowed.
	 */
	private void newperformClick() {

		try {
			if (this.CheckAnythingToUpload("Case")) {
				if (!isSyncProcess) {
					new CaseUpdateManagementToServer().saveTrans_Number1(this, this,
							database, listCaseManagement, this.lastTimeTv);
				}

			} else {
				CaseManagementSaveData mSave = new
						CaseManagementSaveData(this, this, "Yes", database, listCaseManagement,
						this.lastTimeTv);
				mSave.syncTranNoUpdateNew1("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Enabled look: the btn_stld drawable with black text.
	 */
	private void EnableButton(Button btn) {
		btn.setBackgroundResource(R.drawable.btn_stld);
		btn.setTextColor(Color.rgb(0, 0, 0));
	}

	/**
	 * Disabled look: a background colour of 0, which is fully transparent, with white text.
	 */
	private void DisableButton(Button btn) {
		btn.setBackgroundColor(0);
		btn.setTextColor(Color.rgb(255, 255, 255));
	}

}
