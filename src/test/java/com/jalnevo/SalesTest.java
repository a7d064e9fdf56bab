/*
 * Robolectric tests for point of sale, payments, receipts and the cash drawer z-out, checked both
 * in the phone's database and in the stub server's tables. @Before logs in and syncs, then opens
 * db, which count reads. Two POS screens are covered: PosActivityNew through cart, sell and pick,
 * which share the pos field, and PosActivity, built inside each test with its customer spinner and
 * item grid. Payments go through signAndConfirm. openDrawer must run before any flow that needs a
 * drawer, because it is what sets the zoutno preference that the payment and z-out steps read.
 */
package com.jalnevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Part D: point of sale, payments and receipts, each screen started with the Intent the app sends. */
public class SalesTest extends AppTest {
    /**
     * Opened once sync data is stored. count and the direct inserts and updates in the tests all
     * go through it.
     */
    private SQLiteDatabase db;
    /**
     * The PosActivityNew screen last built by cart; pick and sell read it, so cart must run first.
     */
    private PosActivityNew pos;

    /** Logs in and runs the first sync as the user does, leaving the app logged in and synced. */
    @Before
    public void loginAndSync() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("admin@spect");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        next(SyncActivity1.class);
        // Polls the started Intents until Home appears, skipping any others.
        waitFor(() -> { // the sync ends by starting Home
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(HomeActivity.class.getName());
        });
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IsSyn", false));
        db = new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase();
        // Sync writes can finish after Home starts, so this waits until at least five items and
        // three customers are stored.
        waitFor(() -> count("TGMA_ITEM_MAST") >= 5 && count("TGMA_CUST_MAST") >= 3);
    }

    @Test
    public void posSaleIsStoredSentAndOpensPayment() {
        // "Bl" picks the customer sent as C002, and sell puts the first two items of the first
        // category in the cart.
        PaymentActivity pay = sell("Bl");
        Cursor c = db.rawQuery("SELECT INVOICE_NO, STATUS, AMOUNT FROM TGAR_INVOICE WHERE INVOICE_SUB_TYPE='POS'", null);
        assertTrue(c.moveToFirst());
        // STATUS '1' marks an invoice the server accepted; posSaleTheServerNeverGotStaysPending
        // shows '0' for one it never got.
        assertEquals("1", c.getString(1));
        // 3.50 is the sum of the two cart lines at this customer's prices, 1.40 + 2.10.
        assertEquals("3.50", c.getString(2));
        JsonObject sent = last("INVOICES");
        // The server's INVOICE_REF_NO equals the phone's INVOICE_NO for the same sale.
        assertEquals(c.getString(0), sent.get("INVOICE_REF_NO").getAsString());
        assertEquals(2, sent.getAsJsonArray("ITEM_DETAILS").size());
        assertEquals("C002", sent.get("CUST_ID").getAsString());
        RecyclerView cart = pos.findViewById(R.id.mycart_RecyclerView);
        assertEquals("$ 1.40", ((TextView) cart.getChildAt(0).findViewById(R.id.txtItemPrice)).getText().toString()); // list 2
        assertTrue(screenText(pay).contains("$3.50"));
        assertTrue(screenText(pay).contains("Blue Cafe"));
        // The first invoice number is read before the cursor is closed, then used after the second
        // sale.
        String first = c.getString(0);
        c.close();
        sell("Ac"); // a second sale of the same items keeps the first sale's lines
        // After the second sale, the first invoice still has its 2 detail lines, and the table
        // holds 4, two per sale.
        assertEquals(2, count("TGAR_INVO_DETL WHERE INVOICE_NO='" + first + "'"));
        assertEquals(4, count("TGAR_INVO_DETL"));
    }

    @Test
    public void posSaleTheServerNeverGotStaysPending() throws Exception {
        // With the stub stopped, the send fails and the invoice stays at STATUS '0'.
        server.stop();
        cart("Bl");
        pos.findViewById(R.id.btn_payNow).performClick();
        waitFor(() -> count("TGAR_INVOICE WHERE INVOICE_SUB_TYPE='POS' AND STATUS='0'") == 1);
        // waitFor with a 2000 ms limit returns null when no screen is started in that time.
        assertNull(waitFor(() -> shadowOf(app()).getNextStartedActivity(), 2000)); // no payment for an unsent invoice
        assertEquals(2, count("TMP_TGMA_QUOTE_DETL")); // the cart stays for another try
        // A new stub on port 8080 is put back in server, so the later checks read the running
        // instance.
        server = stubserver.StubServer.start(8080);
        pos.findViewById(R.id.btn_payNow).performClick();
        next(PaymentActivity.class);
        // The retry marks the same invoice sent instead of adding a second one, so there is one
        // POS invoice, now with STATUS '1'.
        assertEquals(1, count("TGAR_INVOICE WHERE INVOICE_SUB_TYPE='POS' AND STATUS='1'"));
        assertEquals(1, count("TGAR_INVOICE WHERE INVOICE_SUB_TYPE='POS'"));
    }

    @Test
    public void posCustomerPickedAgainAfterItemsAreInTheCart() {
        cart("Bl");
        pick("Ac");
        // mSelectedCustomer is read straight from the screen, so the second pick replaced the
        // first customer even with items already in the cart.
        assertEquals("Acme Foods", pos.mSelectedCustomer.getCUST_NAME());
    }

    @Test
    public void posCartLineSavesTheTypedQuantityAndPrice() {
        cart("Bl");
        RecyclerView cart = pos.findViewById(R.id.mycart_RecyclerView);
        // Waits until both cart rows are laid out before clicking the first one, which opens its
        // edit dialog.
        waitFor(() -> cart.getChildCount() == 2);
        cart.getChildAt(0).performClick();
        Dialog line = ShadowDialog.getLatestDialog();
        ((EditText) line.findViewById(R.id.item_qty)).setText("3");
        ((EditText) line.findViewById(R.id.item_price)).setText("2.00");
        line.findViewById(R.id.btn_item_save).performClick();
        assertEquals(1, count("TMP_TGMA_QUOTE_DETL WHERE ITEM_NO='I100' AND ORD_QTY=3 AND ITEM_PRICE2=2.0"));
        // 3 × 2.00 for the edited line plus 2.10 for the second line gives 8.10.
        assertEquals("Pay   $ 8.10", ((TextView) pos.findViewById(R.id.btn_payNow)).getText().toString()); // list 2
    }

    @Test
    public void posOpensWithASingleStoredCustomer() {
        // Leaves only customer C001 stored.
        db.execSQL("DELETE FROM TGMA_CUST_MAST WHERE CUST_ID != 'C001'");
        pos = Robolectric.buildActivity(PosActivityNew.class, new Intent(app(), PosActivityNew.class)).setup().get();
        // Even with one customer stored, the screen shows the no-customer notice instead of
        // choosing that customer.
        assertEquals(View.VISIBLE, pos.findViewById(R.id.no_customer_selected).getVisibility());
    }

    @Test
    public void cashPaymentReceiptPdfIsBuiltUploadedAndListed() {
        PaymentActivity pay = sell("Ac");
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        signAndConfirm();
        ReceiptPdfViewActivity receipt = next(ReceiptPdfViewActivity.class);
        JsonObject stored = last("RECEIPTS");
        // Pay mode "C" marks a cash payment.
        assertEquals("C", stored.get("PAY_MODE").getAsString());
        assertEquals("3.75", stored.get("AMOUNT").getAsString());
        String no = stored.get("RECEIPT_NO").getAsString();
        assertEquals(1, count("TGAR_RECEIPT WHERE RECEIPT_NO='" + no + "' AND AMOUNT='3.75'"));
        // The receipt screen shows the receipt number once its PDF is built.
        waitFor(() -> screenText(receipt).contains(no));
        // The PDF is written as Jalnevo/pdf/Receipt_<number>.pdf on external storage.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Jalnevo/pdf/Receipt_" + no + ".pdf").length() > 0);
        assertTrue(stored.get("ATTACH_FILE_NAME1").getAsString().endsWith(".pdf"));
        // The receipt list, built from stored receipts, includes the new number.
        ReceiptActivity receipts = Robolectric.buildActivity(ReceiptActivity.class, new Intent(app(), ReceiptActivity.class)).setup().get();
        assertTrue(waitFor(() -> screenText(receipts)).contains(no));
    }

    /** A stored amount with a thousands comma still makes the receipt PDF; an upload that fails is told to the user. */
    @Test
    public void receiptPdfOfAStoredAmountWithAThousandsCommaNotUploaded() throws Exception {
        // The amount is stored as the text "1,250.00", with a comma.
        db.execSQL("INSERT INTO TGAR_RECEIPT (RECEIPT_NO, INVOICE_NO, CUST_NAME, AMOUNT) VALUES ('7100', '9001', 'Acme Foods', '1,250.00')");
        // The signature image is named after invoice 9001, the same number passed as invoice_key
        // below.
        java.io.File sign = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "SignaturePad/9001.jpg");
        sign.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(sign)) {
            // A small 40×20 JPEG is enough to give the receipt a signature image to read.
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The stub is stopped so the upload fails after the PDF is built.
        server.stop();
        ReceiptPdfViewActivity receipt = Robolectric.buildActivity(ReceiptPdfViewActivity.class, new Intent(app(), ReceiptPdfViewActivity.class)
                .putExtra("Receipt_key", "7100").putExtra("invoice_key", "9001")).setup().get();
        waitFor(() -> screenText(receipt).contains("7100"));
        // Reads each shown toast's text through the shadow's text field and counts the ones that
        // say "Pdf Creation exception". A count of 0 means the comma amount did not break the PDF.
        assertEquals(0, shadowOf(app()).getShownToasts().stream().filter(t -> "Pdf Creation exception".equals(
                String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(shadowOf(t), "text")))).count());
        assertEquals("Receipt could not be uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardPaymentStoresTheMaskedCard() {
        // payByCard returns the expiry the receipt should carry.
        String expiry = payByCard(sell("Ac"));
        JsonObject stored = last("RECEIPTS");
        assertEquals("R", stored.get("PAY_MODE").getAsString());
        assertEquals("VISA", stored.get("CCARD_TYPE").getAsString());
        assertEquals(expiry, stored.get("CARD_EXP_DATE").getAsString());
        // The stored number is XXXX plus the last four digits: "4111111111111" becomes "XXXX1111".
        assertEquals(1, count("TGAR_RECEIPT WHERE CREDIT_CARD_NO='XXXX1111' AND CCARD_TYPE='VISA'"));
    }

    @Test
    public void visaNumberOfWrongLengthIsRefusedAndSixteenDigitsGoOn() {
        PaymentActivity pay = sell("Ac");
        pay.findViewById(R.id.creditcard_btn).performClick();
        android.widget.Spinner types = pay.findViewById(R.id.cctype_spinner);
        // The three card types must be loaded before the number is typed.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        ((EditText) pay.findViewById(R.id.creditcardnumber_et)).setText("411111111111111");
        ((EditText) pay.findViewById(R.id.cardholdername_et)).setText("Ann Smith");
        // The dialog shown before the submit is kept, so assertSame can show that a refused number
        // opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        assertEquals("Please Enter Valid Credit Card No or type", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // Sixteen digits is a Visa length too: the payment goes on to the signature.
        ((EditText) pay.findViewById(R.id.creditcardnumber_et)).setText("4111111111111111");
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        // Sixteen digits pass, and the next dialog is the signature pad.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.signature_pad));
    }

    @Test
    public void refusedPaymentShowsTheServersMessage() {
        PaymentActivity pay = sell("Ac");
        ((EditText) pay.findViewById(R.id.cash_amount)).setText("0");
        // An amount of 0 goes through signing and is refused by the server.
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        signAndConfirm();
        // Polls until the newest dialog has an okButton, which marks the result dialog.
        Dialog failed = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.findViewById(R.id.okButton) != null ? d : null;
        });
        assertEquals("Transaction Failed !", ((TextView) failed.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("Enter a valid amount", ((TextView) failed.findViewById(R.id.dialogMessage)).getText().toString());
        // A refused payment stores no receipt.
        assertEquals(0, count("TGAR_RECEIPT"));
    }

    @Test
    public void paymentAgainstSeededOpenInvoiceFromHomeTile() {
        // Row 1 of the open-invoice list is invoice 9002, with 50.50 left to pay.
        PaymentsActivity pay = payInvoice(1);
        assertEquals("50.50", ((TextView) pay.findViewById(R.id.balance_amt_txt)).getText().toString());
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        signAndConfirm();
        next(ReceiptPdfViewActivity.class);
        JsonObject stored = last("RECEIPTS");
        assertEquals("9002", stored.get("INVOICE_NO").getAsString());
        assertEquals("50.50", stored.get("AMOUNT").getAsString());
        // The receipt carries the z-out number that openDrawer saved.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", ""), stored.get("zout_no").getAsString());
        assertEquals(1, count("TGAR_RECEIPT WHERE INVOICE_NO='9002' AND AMOUNT='50.50'"));
    }

    @Test
    public void zOutKeepsTheCentsOfTheDrawersSales() {
        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, new Intent(app(), PaymentsActivity.class)).setup().get();
        // The drawer is opened first so zoutno is set.
        openDrawer(pay);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("zout_no", PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", ""));
        receipt.addProperty("PAY_MODE", "C");
        receipt.addProperty("AMOUNT", "50.50");
        // Puts one cash receipt of 50.50 on the server under the current z-out number, as the
        // drawer's sales.
        server.table("RECEIPTS").add(receipt);
        // With a drawer open, the action-bar drawer button opens the z-out dialog.
        pay.getWindow().getDecorView().findViewById(R.id.drawer_btn).performClick();
        Dialog drawer = waitFor(ShadowDialog::getLatestDialog);
        TextView total = drawer.findViewById(R.id.total_nsales_et);
        // "00.00" is the text shown before the totals arrive, so this waits for the loaded value.
        waitFor(() -> !total.getText().toString().equals("00.00"));
        // Total sales and the cash difference both show 50.50.
        assertEquals("50.50 50.50", total.getText() + " " + ((TextView) drawer.findViewById(R.id.cash_diff_et)).getText());
        drawer.findViewById(R.id.confirm_zout_btn).performClick();
        // Confirming the z-out clears zoutno.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", "").isEmpty());
        // The server receives cash sales as 50.5: the cents are kept and the trailing zero is
        // dropped.
        assertEquals("50.5", server.table("ZOUTS").get(0).getAsJsonObject().get("CASH_SALES").getAsString());
    }

    @Test
    public void fullCardPaymentOfAnInvoiceOverAThousand() {
        // Sets the first server invoice to 1250.00, so the full card payment is over a thousand.
        server.table("INVOICES").get(0).getAsJsonObject().addProperty("AMOUNT", "1250.00");
        String expiry = payByCard(payInvoice(0));
        JsonObject stored = last("RECEIPTS");
        // The amount is stored as 1250.00 with no thousands comma.
        assertEquals("9001 1250.00 " + expiry, stored.get("INVOICE_NO").getAsString() + " " + stored.get("AMOUNT").getAsString()
                + " " + stored.get("CARD_EXP_DATE").getAsString());
    }

    @Test
    public void checkPaymentsSendTheCheckNumberAndBank() {
        // The same check flow runs for a payment against invoice 9002 and for a new POS sale.
        payByCheck(payInvoice(1));
        payByCheck(sell("Ac")); // a POS sale paid by check
    }

    /** Opens the payments screen with a drawer and picks the open invoice in the given row of its list. */
    private PaymentsActivity payInvoice(int row) {
        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, new Intent(app(), PaymentsActivity.class)).setup().get();
        openDrawer(pay);
        pay.findViewById(R.id.getinvoice_img).performClick();
        // The latest dialog lists the open invoices. Two rows must be loaded before one is picked.
        ListView list = waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.opened_inv_lst);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The row index is passed as both position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        return pay;
    }

    /** Pays by check 3021 on First Bank, signs, and checks what the server and the phone keep. */
    private void payByCheck(android.app.Activity pay) {
        pay.findViewById(R.id.check_btn).performClick();
        ((EditText) pay.findViewById(R.id.checknumber_et)).setText("3021");
        ((EditText) pay.findViewById(R.id.bank_accountnumber_et)).setText("000123456");
        ((EditText) pay.findViewById(R.id.bankname_et)).setText("First Bank");
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        signAndConfirm();
        next(ReceiptPdfViewActivity.class);
        JsonObject stored = last("RECEIPTS");
        // Pay mode "K" marks a check, sent with its number and bank.
        assertEquals("K 3021 First Bank", stored.get("PAY_MODE").getAsString() + " " + stored.get("CHECK_NO").getAsString()
                + " " + stored.get("DRAWEE_BANK").getAsString());
        // The phone's receipt row has the same receipt number and the bank.
        assertEquals(1, count("TGAR_RECEIPT WHERE DRAWEE_BANK='First Bank' AND RECEIPT_NO='" + stored.get("RECEIPT_NO").getAsString() + "'"));
    }

    /** Pays by Visa with the expiry year picked before the month (November), signs, and gives the expiry it should store. */
    private String payByCard(android.app.Activity pay) {
        pay.findViewById(R.id.creditcard_btn).performClick();
        android.widget.Spinner types = pay.findViewById(R.id.cctype_spinner);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        ((android.widget.Spinner) pay.findViewById(R.id.expyear_spinner)).setSelection(9);
        waitFor(() -> true);
        ((android.widget.Spinner) pay.findViewById(R.id.expmonth_spinner)).setSelection(10);
        waitFor(() -> true);
        ((EditText) pay.findViewById(R.id.creditcardnumber_et)).setText("4111111111111");
        ((EditText) pay.findViewById(R.id.cardholdername_et)).setText("Ann Smith");
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        signAndConfirm();
        next(ReceiptPdfViewActivity.class);
        // The expected expiry is "11" followed by the last two digits of the year three ahead. For
        // example, when (year + 3) % 100 is 7 it is "1107".
        return String.format("11%02d", (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 3) % 100);
    }

    @Test
    public void posWithCashDrawerPaysThenClosesTheDrawer() {
        // Uses PosActivity, whose customer spinner opens a popup and whose items sit in a grid.
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        openDrawer(pos);
        pos.findViewById(R.id.customerSpinner).performClick();
        // The popup's content holds the list of rows as its first child. Row 1 is the customer
        // sent as C002.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup)
                shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0);
        rows.getChildAt(1).performClick();
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        waitFor(() -> items.getChildCount() >= 2);
        items.performItemClick(items.getChildAt(0), 0, 0);
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertTrue(screenText(pos).contains("Blue Cafe"));
        pos.findViewById(R.id.paynowbtn).performClick();
        // The payment screen opens from the server's answer to the invoice.
        PaymentActivity pay = next(PaymentActivity.class); // started once, by the server's answer
        JsonObject sent = last("INVOICES");
        // The phone stores the server's INVOICE_NO as its INVOICE_REF_NO and marks the invoice
        // STATUS '1'.
        waitFor(() -> count("TGAR_INVOICE WHERE STATUS='1' AND INVOICE_REF_NO='" + sent.get("INVOICE_NO").getAsString() + "'") == 1);
        assertNull(shadowOf(app()).getNextStartedActivity()); // and not started again
        assertEquals("C002", sent.get("CUST_ID").getAsString());
        assertEquals("512-555-0122", sent.get("BILLTO_PHONE").getAsString());
        com.google.gson.JsonArray prices = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement line : sent.getAsJsonArray("ITEM_DETAILS")) prices.add(line.getAsJsonObject().get("ITEM_PRICE"));
        // The line prices are the list 2 prices, 1.40 and 2.10.
        assertEquals("[\"1.40\",\"2.10\"]", prices.toString()); // list 2
        assertEquals(sent.get("INVOICE_NO").getAsString(), ((TextView) pay.findViewById(R.id.bill_number_txt)).getText().toString());
        // Closing the payment screen returns the flow to the POS screen for the z-out.
        pay.finish();

        // The z-out number is read before the z-out clears it.
        String zout = PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", "");
        pos.getWindow().getDecorView().findViewById(R.id.drawer_btn).performClick();
        Dialog drawer = waitFor(ShadowDialog::getLatestDialog);
        drawer.findViewById(R.id.confirm_zout_btn).performClick();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", "").isEmpty());
        // The closed z-out reaches the server with status "C" and the saved number.
        assertEquals("C", server.table("ZOUTS").get(0).getAsJsonObject().get("STATUS").getAsString());
        assertEquals(zout, server.table("ZOUTS").get(0).getAsJsonObject().get("ZOUT_NO").getAsString());
    }

    @Test
    public void posPayNowWithAnEmptiedCartOrNoServerTellsTheUser() throws Exception {
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        openDrawer(pos);
        pos.findViewById(R.id.customerSpinner).performClick();
        ((android.view.ViewGroup) ((android.view.ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0))
                .getChildAt(1).performClick();
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        waitFor(() -> items.getChildCount() >= 1);
        items.performItemClick(items.getChildAt(0), 0, 0);
        ListView cart = pos.findViewById(R.id.positemsLV);
        // Waits for the single cart row, then presses its delete button.
        waitFor(() -> cart.getChildCount() == 1 ? cart.getChildAt(0) : null).findViewById(R.id.deleteperBtn).performClick();
        // Confirms the delete in the alert.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cart.getChildCount() == 0);
        pos.findViewById(R.id.paynowbtn).performClick();
        // An empty cart is refused before anything is stored, so no invoice exists.
        assertEquals("No item Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("TGAR_INVOICE"));
        // With the server gone, the failed send tells the user so.
        items.performItemClick(items.getChildAt(0), 0, 0);
        // The item is added back first, so this time the failure is the send, not an empty cart.
        server.stop();
        pos.findViewById(R.id.paynowbtn).performClick();
        waitFor(() -> "Connection time out".equals(ShadowToast.getTextOfLatestToast()));
        // The stub is started again on port 8080 so it is running when the test ends.
        server = stubserver.StubServer.start(8080);
    }

    @Test
    public void posDrawerConfirmedAgainOnAReopenedScreenKeepsTheSavedDrawerAndCashier() {
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        View drawerBtn = pos.getWindow().getDecorView().findViewById(R.id.drawer_btn);
        drawerBtn.performClick();
        Dialog drawer = waitFor(ShadowDialog::getLatestDialog);
        android.widget.Spinner drawers = drawer.findViewById(R.id.drawername_spinner);
        android.widget.Spinner cashiers = drawer.findViewById(R.id.casheirname_spinner);
        waitFor(() -> drawers.getAdapter() != null && drawers.getAdapter().getCount() == 2
                && cashiers.getAdapter() != null && cashiers.getAdapter().getCount() == 2);
        // Picks the second drawer and the second cashier before confirming.
        drawers.setSelection(1);
        cashiers.setSelection(1);
        waitFor(() -> true);
        drawer.findViewById(R.id.confirm_drawer_btn).performClick();
        // Confirming sends one z-out to the server and closes the dialog.
        waitFor(() -> server.table("ZOUTS").size() == 1 && !drawer.isShowing());
        PosActivity reopened = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        drawerBtn = reopened.getWindow().getDecorView().findViewById(R.id.drawer_btn);
        drawerBtn.performClick(); // the spinners now hold only the saved drawer and cashier
        // Waits for a dialog other than the first one, that is, the reopened screen's drawer
        // dialog.
        Dialog again = waitFor(() -> ShadowDialog.getLatestDialog() != drawer ? ShadowDialog.getLatestDialog() : null);
        waitFor(() -> true);
        again.findViewById(R.id.confirm_drawer_btn).performClick();
        waitFor(() -> server.table("ZOUTS").size() == 2 && !again.isShowing());
        // The second z-out uses the saved drawer and cashier, "D2" and "tech".
        assertEquals("D2 tech", last("ZOUTS").get("DRAWER_ID").getAsString() + " " + last("ZOUTS").get("USER_ID").getAsString());
        // Once a drawer is saved, the button reads "Back Register".
        assertEquals("Back Register", ((TextView) drawerBtn).getText().toString());
    }

    @Test
    public void quotesListComesFromTheFixedAddressThroughTheProxy() {
        QuotationToOrderActivity quotes = Robolectric.buildActivity(QuotationToOrderActivity.class).setup().get();
        ListView list = quotes.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // The list holds one quote, "5001".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("5001", list.getAdapter().getItem(0));
    }

    @Test
    public void paymentNeedsADrawerThenAnInvoice() {
        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, new Intent(app(), PaymentsActivity.class)).setup().get();
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        // The drawer is checked before the invoice: without a drawer the message is about the
        // drawer.
        assertEquals("Please select drawer", ShadowToast.getTextOfLatestToast());
        openDrawer(pay);
        pay.findViewById(R.id.paymnetsubmit_btn).performClick();
        assertEquals("Please select invoice", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posPayNowNeedsADrawer() {
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        // Picks the first customer in the popup; no drawer has been opened.
        pos.findViewById(R.id.customerSpinner).performClick();
        ((android.view.ViewGroup) ((android.view.ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0))
                .getChildAt(0).performClick();
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        waitFor(() -> items.getChildCount() >= 1);
        items.performItemClick(items.getChildAt(0), 0, 0);
        pos.findViewById(R.id.paynowbtn).performClick();
        // Pay now needs a drawer, and refusing stores no invoice.
        assertEquals("Please select drawer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("TGAR_INVOICE"));
    }

    /** Opens the drawer dialog from the action bar, picks the first drawer and cashier and confirms it. */
    private void openDrawer(android.app.Activity screen) {
        // The drawer button is looked up from the decor view because it sits in the action bar,
        // outside the content view.
        screen.getWindow().getDecorView().findViewById(R.id.drawer_btn).performClick();
        Dialog drawer = waitFor(ShadowDialog::getLatestDialog);
        android.widget.Spinner drawers = drawer.findViewById(R.id.drawername_spinner);
        // Two drawers must be loaded before confirming; the default selection, the first, is used.
        waitFor(() -> drawers.getAdapter() != null && drawers.getAdapter().getCount() == 2);
        drawer.findViewById(R.id.confirm_drawer_btn).performClick();
        // A non-empty zoutno marks an open drawer, and later payments and z-outs read it.
        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(app()).getString("zoutno", "").isEmpty());
    }

    /** Builds a sale in the POS screen for the customer the text picks: two Beverages items, then Pay. */
    private PaymentActivity sell(String customerText) {
        cart(customerText);
        pos.findViewById(R.id.btn_payNow).performClick();
        return next(PaymentActivity.class);
    }

    /** Opens the POS screen, picks the customer the text picks and puts two Beverages items in the cart. */
    private void cart(String customerText) {
        // Each call builds a new PosActivityNew and stores it in pos.
        pos = Robolectric.buildActivity(PosActivityNew.class, new Intent(app(), PosActivityNew.class)).setup().get();
        pick(customerText);
        ExpandableListView categories = pos.findViewById(R.id.item_categories_list);
        waitFor(() -> categories.getChildCount() > 0);
        // The first category row is clicked: the Beverages group the doc comment names.
        categories.performItemClick(categories.getChildAt(0), 0, categories.getItemIdAtPosition(0));
        RecyclerView items = pos.findViewById(R.id.items_RecyclerView);
        // Waits for at least two item rows, then clicks each to add it to the cart.
        waitFor(() -> items.getChildCount() >= 2);
        items.getChildAt(0).performClick();
        items.getChildAt(1).performClick();
    }

    /** Types the text in the POS customer field and picks the one name it offers. */
    private void pick(String customerText) {
        AutoCompleteTextView customer = pos.findViewById(R.id.auto_complete_customer);
        customer.setText(customerText);
        // Waits until the typed text matches exactly one customer.
        waitFor(() -> customer.getAdapter().getCount() == 1);
        // A new ListView wrapping the field's adapter is passed so the listener can read item 0
        // from it, as if the drop-down row had been tapped.
        ListView dropDown = new ListView(pos);
        dropDown.setAdapter(customer.getAdapter());
        customer.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    /** Signs on the pad, saves, and answers Yes to "ready to pay?". */
    private void signAndConfirm() {
        Dialog pad = waitFor(ShadowDialog::getLatestDialog);
        View sig = pad.findViewById(R.id.signature_pad);
        // Three events 50 ms apart, from one start time, draw a stroke from (10,10) to (120,80),
        // so the pad holds a signature when saved.
        long t = SystemClock.uptimeMillis();
        sig.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sig.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sig.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 80, 0));
        pad.findViewById(R.id.save_button).performClick();
        // Waits for a dialog other than the pad: the "ready to pay?" question.
        Dialog confirm = waitFor(() -> ShadowDialog.getLatestDialog() != pad ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.yesButton).performClick();
    }

    private JsonObject last(String table) {
        // The last element is the most recent upload. A table with no rows throws here.
        return server.table(table).get(server.table(table).size() - 1).getAsJsonObject();
    }

    private int count(String tableAndWhere) {
        // The argument is put after FROM, so callers can pass a table alone or a table with a
        // WHERE clause, such as "TGAR_INVOICE WHERE STATUS='1'".
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + tableAndWhere, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void posItemSearchAndClosedSearchShowTheChosenCategory() {
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        // On opening, the grid shows the first category's items, I100 and I101.
        waitFor(() -> gridItems(pos).equals("I100 I101"));
        // Closing the search before another category is picked keeps the same items.
        pos.findViewById(R.id.closeBtn).performClick(); // before another category is picked
        // Maps an empty grid to null so waitFor keeps polling, for up to 3000 ms.
        assertEquals("I100 I101", waitFor(() -> gridItems(pos).isEmpty() ? null : gridItems(pos), 3000));
        ExpandableListView categories = pos.findViewById(R.id.leftListView);
        categories.performItemClick(categories.getChildAt(1), 1, categories.getItemIdAtPosition(1)); // Snacks
        // The Snacks items appear in the order I201 then I200.
        waitFor(() -> gridItems(pos).equals("I201 I200"));
        EditText search = pos.findViewById(R.id.search);
        // The lower-case text "i201" still finds I201. IME_ACTION_DONE starts the search the way
        // the keyboard's Done key would.
        search.setText("i201");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("I201", waitFor(() -> gridItems(pos).isEmpty() ? null : gridItems(pos), 3000));
        // Closing the search restores the chosen category's items.
        pos.findViewById(R.id.closeBtn).performClick();
        waitFor(() -> gridItems(pos).equals("I201 I200"));
    }

    @Test
    public void posDiscountChangedAfterAnotherItemIsTakenOnce() {
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        pos.findViewById(R.id.customerSpinner).performClick();
        ((android.view.ViewGroup) ((android.view.ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView()).getChildAt(0))
                .getChildAt(1).performClick(); // Blue Cafe, list 2
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        waitFor(() -> items.getChildCount() >= 2);
        items.performItemClick(items.getChildAt(0), 0, 0);
        EditText discount = pos.findViewById(R.id.discountTv), total = pos.findViewById(R.id.totalAmountTv);
        // The discount is typed with one item in the cart, before the second is added.
        discount.setText("1.00");
        items.performItemClick(items.getChildAt(1), 1, 1);
        // 1.40 + 2.10 − 1.00 = 2.50, shown as "2.5".
        assertEquals("2.5", total.getText().toString());
        discount.setText("0.50");
        assertEquals("3.00", total.getText().toString()); // 1.40 + 2.10 - 0.50
    }

    @Test
    public void posGroupWithoutAPriceGoesInTheCartAtNoCharge() {
        // All price columns of the group, and its detail amounts, are set to NULL.
        db.execSQL("UPDATE TGMA_ITEM_GET_GROUP SET ITEM_PRICE=NULL, ITEM_PRICE2=NULL, ITEM_PRICE3=NULL");
        db.execSQL("UPDATE TGMA_ITEM_GET_GROUP_DETAILS SET AMOUNT=NULL");
        PosActivity pos = Robolectric.buildActivity(PosActivity.class, new Intent(app(), PosActivity.class)).setup().get();
        ExpandableListView categories = pos.findViewById(R.id.leftListView);
        // Waits for four category rows; row 3 is the item group.
        waitFor(() -> categories.getChildCount() == 4);
        categories.performItemClick(categories.getChildAt(3), 3, categories.getItemIdAtPosition(3)); // the Snack Pack group
        // The group's item number is shown twice in the grid.
        waitFor(() -> gridItems(pos).equals("G1 G1"));
        assertTrue(screenText(pos).contains("$0.00"));
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        items.performItemClick(items.getChildAt(0), 0, 0);
        // A group with no price enters the cart at 0.00 and still stores one cart row.
        assertEquals("0.00", ((EditText) pos.findViewById(R.id.subtotalTv)).getText().toString());
        assertEquals(1, count("TMP_TGMA_QUOTE_DETL WHERE ITEM_NO='G1'"));
    }

    /** The item numbers the POS item grid shows, in order. */
    private static String gridItems(PosActivity pos) {
        // Joins the prodIdTV text of each visible grid child with spaces and trims the result. An
        // empty grid gives "", which the callers map to null to keep waiting.
        android.widget.GridView items = pos.findViewById(R.id.RightListView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++)
            shown.append(((TextView) items.getChildAt(i).findViewById(R.id.prodIdTV)).getText()).append(' ');
        return shown.toString().trim();
    }
}
