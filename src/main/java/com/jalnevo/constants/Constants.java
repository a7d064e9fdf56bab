/*
 * Holds app-wide static settings that every class reading them shares: the database file name,
 * REST endpoint names, query-string fragments, and changeable state such as the cached quote list,
 * sync flags and the selected equipment. Request URLs are built by joining baseURL or baseURL1
 * with an endpoint name and then the fragments. The userName fragment opens the query with "?",
 * and every later fragment starts with "&". getTime gives a short timestamp for timing logs.
 */
package com.jalnevo.constants;

import com.jalnevo.modal.QuotesModal;

import java.util.ArrayList;
import java.util.Calendar;

public class Constants {

	public static  String  DB_NAME = "SpectrumMockUp.sqlite";

	public static final String GET_REQUEST_TYPE = "GET_CALL";
	public static final String POST_REQUEST_TYPE = "POST_CALL";
	public static String mainURL = "http://login.company.example";
	public static String mainURL1 = "http://services.company.example";

	/**
	 * These are computed once, when the class loads. Assigning a new mainURL or mainURL1 later
	 * does not change baseURL or baseURL1, so those must be reassigned as well.
	 */
	public static  String baseURL = mainURL +":8080/JalnevoRestWebService/rest/";
	public static  String baseURL1 = mainURL1 +":8080/JalnevoRestWebService/rest/";
	public static  String ItemImageBaseURL = "https://";

	public static  String orderUrl = "getOrders";
	public static  String userName = "?userName=";
	public static  String userPassword = "&userPassword=";
	public static  String companyName = "&companyAcro=";

	public static  String onlineQuotesUrl = "getQuotes";
	public static  String pagenumber = "&page_no=";

	public static  String banknameUrl = "GetBanks";
	public static  String paymentMode = "&paymentMode=C";

	public static  String cashersUrl = "GetCashers";

	//Drawer Amount Collection
	public static  String drawerUrl = "GetDrawers";
	public static  String paymentUrl = "PaymentDetails";
	public static  String paymentdetails = "&ls_PaymentDetails=";
	//Drawer amount Confirmation
	public static  String drawerconfirmUrl = "ConfirmDrawer";
	public static  String drawerinfo = "&drawerInfo=";
	// Confirm and upload PDF for Drawer Zout
	public static  String drawerzoutUrl = "DrawerZout";
	public static  String zoutDetails = "&zoutDetails=";
	//Open invoices
	public static  String openedinvoicesUrl = "GetOpenInvoices";
	public static  String drawerPaymentUrl = "GetDrawerPaymentDetails";
	//Drawer Zout
	public static  String dZoutno = "&zout_no=";
	public static  String openingbalanceUrl = "GetOpeningBalance";
	public static  String zoutNo = "&zout_no=";

	public static  String upLoadpdfUrl = "UploadSignature";
	public static  String signature="&signature=";

	public static  String invoiceUrl = "InvoiceDetails";
	public static  String invoiceDeatails="&ls_InvoiceDetails=";

	public static  String OpeningBalance = "GetOpeningBalance";
	public static  String cardtypes = "GetCardTypes";
	public static  String accountManager = "GetAccountManager";

	/*Inventory*/
	public static  String AdjustInventoryUrl="AdjustInventory";
	public static  String MaterialReceiptUrl="MaterialReceipt";

	public static  String SetCaseReadStatusUrl="SetCaseReadStatus";

	public static ArrayList<QuotesModal> quotesarraylist;
	public static String QUOTATION_KEY;
	public static String DATE_FORMAT_KEY;
	/**
	 * Plain static ints with no synchronization, shared by every reader in the process.
	 */
	public static int isFirst=1,syncClicked=0;
	public static String selectedEquipment="",selectedEquipmentNO="";

	public static ArrayList<QuotesModal> getQuotesarraylist() {
		return quotesarraylist;
	}

	/**
	 * Keeps the caller's list reference as it is, so later changes the caller makes to that list
	 * show through getQuotesarraylist.
	 */
	public static void setQuotesarraylist(ArrayList<QuotesModal> quotesarraylist) {
		Constants.quotesarraylist = quotesarraylist;
	}
	/**
	 * Fields are not zero-padded, and Calendar.HOUR is the 12-hour value from 0 to 11, so
	 * 14:05:09.042 gives "2:5:9:42". The text is for comparing log lines within one run, not for
	 * sorting.
	 */
	public  static  String getTime() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR)+":"+calendar.get(Calendar.MINUTE)+":"+calendar.get(Calendar.SECOND)+":"+calendar.get(Calendar.MILLISECOND);
	}


}
