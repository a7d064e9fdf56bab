/*
 * Holds mutable public static fields that screens write and read to pass selections and flags
 * without intents. Their values are shared by every screen and last as long as the process. Each
 * query helper opens the database through DataBaseHelper, reads with a cursor, and closes both the
 * cursor and the helper in finally. They return plain model objects or lists, which are empty when
 * no row matches. Most PdfPCell builders delegate to TestFile, and the rest build iText cells here
 * in Times Roman with fixed sizes and padding.
 */
package com.jalnevo.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.jalnevo.DataBaseHelper;
import com.jalnevo.TestFile;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * State shared between screens (the case, customer and account picked last, paging, sync flags),
 * the app-wide helpers (network check, toast, alert, clock text, customer and delivery reads) and
 * the PdfPCell builders of the PDF documents.
 */
public class JalnevoConstants {

    // Case and customer picked on the case screens.
    public static String selectedAccountId = "";
    /**
     * Each of these starts as an empty string rather than null, so readers can call equals or
     * isEmpty without a null test.
     */
    public static String selectedAccountOwner = "";
    public static String selectedBugNumber = "";
    public static String selectedCustomerId = "";
    public static String selectedCustomerOwner = "";
    public static String selectedRouteName = "";
    public static String strSelectedCutomerId = "";
    public static String strSelectedCustomerName = "";
    public static String STR_CUSTOMER_NAME = "";
    public static String STR_CUSTOMER_ADDRESS = "";
    public static String STR_CASE_DESCRIPTION = "";
    public static String STR_CASE_DATE = "";
    public static String STR_SUBJECT_NAME = "";
    public static String STR_PARENT_NAME = "";
    public static String STR_OPEN_FROM = "";
    public static String searchSelect = "";
    /** "Y" or "N", from the ALLOW_ASSIGN_RESOURCE menu flag. */
    public static String enableTechPersonRights = "";

    // Service part charges.
    public static String itemTaxable = "";
    public static String itemSalesTax = "";
    public static String customerTaxableFlag = "";
    public static String isHazardCharge = "";
    public static String isFuelCharge = "";

    /**
     * These are plain statics with no synchronization. They change only when code assigns them and
     * return to these values when the process restarts.
     */
    public static boolean caseUpdatedFlag = false;
    public static boolean syncDataOnHomeScreen = false;
    public static boolean loadedInitiallyFlag = false;
    /**
     * Page counters start at 0. currentPageNum_DM is a second counter kept apart from
     * currentPageNum, so each list keeps its own page.
     */
    public static int currentPageNum = 0;
    public static int currentPageNum_DM = 0;
    public static int deliCheck = 0;
    public static int MyScreen = 0;

    // Auto log-off: MyApp compares backgroundTime (HH:mm:ss) with the time the app comes back.
    public static String backgroundTime = "";
    public static int newValue = 0;
    public static int loginCheck = 0;

    /**
     * Empty until assigned. getCustomerInfo reads a COMPANY_TIMEZONE column into each user but
     * does not set this field.
     */
    public static String COMPANY_TIMEZONE = "";
    /** The header clock thread of the screen shown last. */
    public static Thread thread;

    /**
     * No active network counts as offline. A network that exists but is still connecting also
     * returns false, because isConnected is false then.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showToast(Context context, String message) {
        // Toast must be shown from a thread with a Looper, normally the UI thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void customAlertDialog(String message, Context context) {
        // A new dialog is built on each call, with one neutral OK button that only dismisses it.
        // The context must be an Activity for show to attach a window.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * The device's date and time now, for example "03/07/2024 02:15:09 PM".
     */
    public static String myDateTime(Context context) {
        // hh is the 12-hour clock with aa for AM/PM. Locale.US keeps the digits and AM/PM in
        // English on any device.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US).format(new Date());
    }

    /**
     * The short name of the device's time zone, for example "MST", shown after a time.
     */
    public static String myDateTime1(Context context) {
        // Uses the device zone, not COMPANY_TIMEZONE. The daylight flag is checked for the current
        // moment, so in summer the daylight short name is returned, e.g. "MDT" instead of "MST".
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT, Locale.US);
    }

    /**
     * Active customers (STATUS other than 'X'), one entry per name.
     */
    public static List<TGMA_CUST_MAST> getAllCustomers(Context context) {
        List<TGMA_CUST_MAST> customers = new ArrayList<>();
        DataBaseHelper dbOpenHelper = new DataBaseHelper(context, Constants.DB_NAME);
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        // Grouping by CUST_NAME gives one row per name. SQLite fills the other columns from one
        // row of each group, so a name shared by two customers yields only one of their ids. A row
        // whose STATUS is NULL is also left out, because NULL != 'X' is not true.
        Cursor cursor = database.rawQuery("Select distinct(CUST_NAME),ACCOUNT_ID,CUST_ID,ACCOUNT_OWNER,ADDRESS_ID,CUST_CITY,CUST_ADD,ROUTE_NAME,EMP_NAME from TGMA_CUST_MAST where STATUS!='X' group by CUST_NAME", null);
        try {
            // On an empty cursor moveToFirst fails and isAfterLast is true, so no model is built
            // and an empty list is returned.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TGMA_CUST_MAST customer = new TGMA_CUST_MAST();
                // getColumnIndex returns -1 for a column that is absent, and getString(-1) throws.
                // Each name read here must therefore appear in the select list above.
                customer.setCUST_NAME(cursor.getString(cursor.getColumnIndex("CUST_NAME")));
                customer.setACCOUNT_ID(cursor.getString(cursor.getColumnIndex("ACCOUNT_ID")));
                customer.setCUST_ID(cursor.getString(cursor.getColumnIndex("CUST_ID")));
                customer.setACCOUNT_OWNER(cursor.getString(cursor.getColumnIndex("ACCOUNT_OWNER")));
                customer.setADDRESS_ID(cursor.getString(cursor.getColumnIndex("ADDRESS_ID")));
                customer.setCUST_CITY(cursor.getString(cursor.getColumnIndex("CUST_CITY")));
                customer.setCUST_ADD(cursor.getString(cursor.getColumnIndex("CUST_ADD")));
                customer.setROUTE_NAME(cursor.getString(cursor.getColumnIndex("ROUTE_NAME")));
                customer.setEMP_NAME(cursor.getString(cursor.getColumnIndex("EMP_NAME")));
                customers.add(customer);
            }
        } finally {
            // Closing in finally releases the cursor and the database even when a read throws, so
            // neither stays open after a failed read.
            cursor.close();
            dbOpenHelper.close();
        }
        return customers;
    }

    /**
     * CUST_ID of the customer with this name, or "" when there is none.
     */
    public static String getCustomerIDByName(Context context, String customerName) {
        String custId = "";
        DataBaseHelper dbOpenHelper = new DataBaseHelper(context, Constants.DB_NAME);
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        // The name is bound as a parameter, so quotes in it need no escaping. The match is exact
        // and case-sensitive. When several customers share the name, the first row returned gives
        // the id.
        Cursor cursor = database.rawQuery("Select CUST_ID from TGMA_CUST_MAST where CUST_NAME=?", new String[]{customerName});
        try {
            if (cursor.moveToFirst()) {
                custId = cursor.getString(0);
            }
        } finally {
            cursor.close();
            dbOpenHelper.close();
        }
        return custId;
    }

    /**
     * Gives the same result as getCustomerIDByName, since it runs the same query.
     */
    public static String getCustomers(Context context, String customerName) {
        return getCustomerIDByName(context, customerName);
    }

    /**
     * Open deliveries (no invoice yet), the rows the delivery list pages through, each column
     * copied into the public field of the same name.
     */
    public static List<TGIN_DELIVERY_MAST> getAllDelivery(Context context) {
        List<TGIN_DELIVERY_MAST> deliveries = new ArrayList<>();
        DataBaseHelper dbOpenHelper = new DataBaseHelper(context, Constants.DB_NAME);
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        // == is SQLite's equality operator. Rows where INVOICE_NO or TEMP_INVOICE is NULL rather
        // than '' do not match, so only rows with both set to the empty string count as open.
        Cursor cursor = database.rawQuery("SELECT * FROM TGIN_DELIVERY_MAST WHERE INVOICE_NO=='' AND TEMP_INVOICE==''", null);
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TGIN_DELIVERY_MAST delivery = new TGIN_DELIVERY_MAST();
                // getFields lists every public field, inherited ones included, and each String
                // field is filled from the column of the same name. A new public String field
                // named after a column is filled with no other change. Non-String fields, and
                // fields with no matching column, keep their defaults.
                for (Field column : TGIN_DELIVERY_MAST.class.getFields()) {
                    int columnIndex = cursor.getColumnIndex(column.getName());
                    if (columnIndex != -1 && column.getType() == String.class) {
                        column.set(delivery, cursor.getString(columnIndex));
                    }
                }
                deliveries.add(delivery);
            }
        } catch (IllegalAccessException e) {
            // An IllegalAccessException ends the whole loop, and the deliveries added before it
            // are still returned.
            e.printStackTrace();
        } finally {
            cursor.close();
            dbOpenHelper.close();
        }
        return deliveries;
    }

    /**
     * The user saved by the last online login in NEW_LOGGEDIN_USER, the copy LoginActivity writes
     * beside TGCC_LOGGEDIN_USER.
     */
    public static ArrayList<CurrentLoggedinUser> getCustomerInfo(Context context) {
        ArrayList<CurrentLoggedinUser> users = new ArrayList<>();
        DataBaseHelper dbOpenHelper = new DataBaseHelper(context, Constants.DB_NAME);
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        // Each row of NEW_LOGGEDIN_USER becomes one entry, in the order the cursor returns them;
        // an empty table gives an empty list.
        Cursor c = database.rawQuery("Select * from NEW_LOGGEDIN_USER", null);
        try {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                CurrentLoggedinUser user = new CurrentLoggedinUser();
                user.setEMP_NAME(c.getString(c.getColumnIndex("EMP_NAME")));
                user.setCASE_SYNC_TIME(c.getString(c.getColumnIndex("CASE_SYNC_TIME")));
                user.setCASE_SYNC_USER_TYPE(c.getString(c.getColumnIndex("CASE_SYNC_USER_TYPE")));
                user.setEMP_ID(c.getString(c.getColumnIndex("EMP_ID")));
                user.setUSER_ID(c.getString(c.getColumnIndex("USER_ID")));
                // The LOGGEDIN_DATE column is stored in the LOGGEDINDATETIME property.
                user.setLOGGEDINDATETIME(c.getString(c.getColumnIndex("LOGGEDIN_DATE")));
                user.setUSER_PASSWORD(c.getString(c.getColumnIndex("USER_PASSWORD")));
                user.setEDIT_DEF_RESOURCE(c.getString(c.getColumnIndex("EDIT_DEF_RESOURCE")));
                user.setCREATE_CASE(c.getString(c.getColumnIndex("CREATE_CASE")));
                user.setCOMPANY_TIMEZONE(c.getString(c.getColumnIndex("COMPANY_TIMEZONE")));
                users.add(user);
            }
        } finally {
            c.close();
            dbOpenHelper.close();
        }
        return users;
    }

    // ---- PdfPCell builders. Those TestFile also holds are its cells. ----

    public static PdfPCell tableHeaderCell(String headerstring, int Align) {
        // These delegate without change, so the look of these cells is set in TestFile alone.
        return TestFile.tableHeaderCell(headerstring, Align);
    }

    public static PdfPCell tableCell(String val, int Align) {
        return TestFile.tableCell(val, Align);
    }

    public static PdfPCell tableFotterCell(String str, int Align) {
        return TestFile.tableFotterCell(str, Align);
    }

    public static PdfPCell tableFotterCell2(String str, int Align) {
        return TestFile.tableFotterCell2(str, Align);
    }

    public static PdfPCell tableFotterCell7(String str, int Align) {
        return TestFile.tableFotterCell7(str, Align);
    }

    public static PdfPCell tableFotterCell8(String str, int Align) {
        return TestFile.tableFotterCell8(str, Align);
    }

    public static PdfPCell tableFotterCellnewSecond(String str, int Align) {
        return TestFile.tableFotterCellnewSecond(str, Align);
    }

    public static PdfPCell tableFotterCellhrowspan(String str, int Align) {
        return TestFile.tableFotterCellhrowspan(str, Align);
    }

    public static PdfPCell tableFotterCellwithTop(String str, int Align) {
        return TestFile.tableFotterCellwithTop(str, Align);
    }

    public static PdfPCell tableFotterCellwithTop1(String str, int Align) {
        return TestFile.tableFotterCellwithTop1(str, Align);
    }

    public static PdfPCell tableFotterCellhrow1(String str, int Align) {
        return TestFile.tableFotterCellhrow1(str, Align);
    }

    public static PdfPCell tableFotterCellEmpty(String str, int Align) {
        return TestFile.tableFotterCellEmpty(str, Align);
    }

    /**
     * Unlike the other delegates, this one also passes an image path on to TestFile.
     */
    public static PdfPCell tableFotterCellhrowNew(String paymentMessage, int align, String sLogoPath) {
        return TestFile.tableFotterCellhrowNew(paymentMessage, align, sLogoPath);
    }

    /**
     * Boxed bold 8pt label of the narrow pack slip's header rows.
     */
    public static PdfPCell tableHeaderCell1(String headerstring, int Align) {
        // Keeps the default PdfPCell box border. setNoWrap(false) lets a long label wrap onto a
        // second line within its column.
        PdfPCell cell = new PdfPCell(new Phrase(headerstring, new Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.BOLD)));
        cell.setPadding(2f);
        cell.setNoWrap(false);
        cell.setHorizontalAlignment(Align);
        return cell;
    }

    /**
     * Boxed 8pt value under a tableHeaderCell1 label.
     */
    public static PdfPCell tableHeaderCell2(String val, int Align) {
        PdfPCell cell = new PdfPCell(new Phrase(val, new Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)));
        cell.setPadding(2f);
        cell.setNoWrap(false);
        cell.setHorizontalAlignment(Align);
        return cell;
    }

    /**
     * Borderless 9pt line, for the totals and the signed-by lines.
     */
    public static PdfPCell tableHeaderCell3(String val, int Align) {
        PdfPCell cell = new PdfPCell(new Phrase(val, new Font(Font.FontFamily.TIMES_ROMAN, 9.0f, Font.NORMAL)));
        cell.setPadding(2f);
        // NO_BORDER removes all four sides, unlike tableHeaderCell1 and tableHeaderCell2, which
        // keep the box.
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Align);
        return cell;
    }

    /**
     * Borderless bold title of an address block ("Ship To", "Remit To").
     */
    public static PdfPCell tableCellEmptyText1(String title) {
        // No alignment is set, so the title takes the cell's default left alignment.
        PdfPCell cell = new PdfPCell(new Phrase(title, new Font(Font.FontFamily.TIMES_ROMAN, 9.0f, Font.BOLD)));
        cell.setPadding(2f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Borderless 8pt text of an address block, one line per line of the text.
     */
    public static PdfPCell tableCellEmptyText2(String text) {
        PdfPCell cell = new PdfPCell(new Phrase(text, new Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)));
        cell.setPadding(2f);
        // The 5pt bottom padding leaves space after the block, and a \n in the text starts a new
        // line in the cell.
        cell.setPaddingBottom(5f);
        cell.setNoWrap(false);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * One-column signature box: the image at sLogoPath fitted into 120 x 50 points above a bottom
     * line. An empty or unreadable path leaves the box with its text only.
     */
    public static PdfPCell tableFotterCellhrowNew1(String paymentMessage, int align, String sLogoPath) {
        // In iText, addElement switches the cell to composite mode, which drops the phrase given
        // to the constructor. So with a readable image only the image shows, and its own
        // setAlignment places it rather than the cell's horizontal alignment.
        PdfPCell cell = new PdfPCell(new Phrase(paymentMessage, new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        try {
            // Image.getInstance throws for a path it cannot read, and the catch keeps the cell
            // without the image. scaleToFit keeps the aspect ratio, so a 600 x 200 image becomes
            // 120 x 40, because 120/600 = 0.2 is the smaller of the two factors.
            Image signature = Image.getInstance(sLogoPath);
            signature.scaleToFit(120f, 50f);
            signature.setAlignment(align);
            cell.addElement(signature);
        } catch (Exception ex) {
            // the box is still usable without the image
        }
        cell.setPadding(3f);
        // Only the bottom edge is drawn, which gives the line the signature sits on.
        cell.setBorder(Rectangle.BOTTOM);
        cell.setHorizontalAlignment(align);
        return cell;
    }
}
