/*
 * Robolectric tests for screens that each open from a single Intent: the training video web page,
 * the sample invoice PDF and its viewer, and the account screen. They also cover the printer SDK's
 * Bluetooth link, run against Robolectric's Bluetooth shadows. Each test builds its own screen or
 * link. The printer tests share one pattern: the device is put in the adapter's bonded set, the
 * link is made with zero waits, and the bytes are read or fed through the shadow socket for the
 * same device and service UUID.
 */
package com.jalnevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.brother.ptouch.sdk.PrinterInfo;
import com.brother.ptouch.sdk.PrinterStatus;
import com.brother.ptouch.sdk.TimeoutSetting;
import com.brother.ptouch.sdk.connection.BluetoothConnectionSetting;
import com.brother.ptouch.sdk.connection.BluetoothConnetion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

/** The screens each started by its own Intent, and the label printer link. */
public class OtherScreensTest extends AppTest {

    @Test
    public void videoScreenLoadsTheTrainingPage() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        WebView page = video.findViewById(R.id.videoWebView);
        // The web view loads the page during setup, so the last loaded URL is there at once.
        assertEquals("http://www.acmeware.example/SpectrumVideos.aspx", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoPageThatFailsAsksToTryAgain() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        WebView page = video.findViewById(R.id.videoWebView);
        // Calls the client's error callback directly with a host-lookup failure, the way the web
        // view would report it.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", shadowOf(page).getLastLoadedUrl());
        assertEquals("Please Try Again! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoScreenOfflineAsksToRetryAndNoCloses() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the screen is built, so it asks to retry instead of
        // loading the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        waitFor(() -> true);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please make sure internet is enabled. Do you wish to try again?", shadowOf(retry).getMessage().toString());
        // No URL is loaded while offline.
        assertEquals(null, shadowOf((WebView) video.findViewById(R.id.videoWebView)).getLastLoadedUrl());
        // No closes the screen; waitFor polls until it is finishing.
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(video::isFinishing);
    }

    @Test
    public void sampleInvoiceIsWrittenThenShown() {
        TestFile sample = Robolectric.buildActivity(TestFile.class).setup().get();
        // The generate button writes Invoice_123.pdf under pdf on external storage, and the size
        // check shows the file is not empty.
        sample.findViewById(R.id.btn_generate_pdf).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "pdf");
        assertTrue(new File(dir, "Invoice_123.pdf").length() > 0);

        Intent show = new Intent(app(), PDFCreate.class)
                .putExtra("filepath", dir.getPath() + "/").putExtra("filename", "Invoice_123.pdf");
        PDFCreate viewer = Robolectric.buildActivity(PDFCreate.class, show).setup().get();
        // "1 / 1" is the viewer's page count for a one-page file.
        assertTrue(screenText(viewer).contains("1 / 1"));
    }

    @Test
    public void accountOpensReadOnly() {
        ContentValues account = new ContentValues();
        account.put("CUST_ID", "C001");
        account.put("CUST_NAME", "Acme Foods");
        account.put("CUST_NICK_NAME", "Acme");
        account.put("COMPANY_ID", "SPECT");
        // The customer row is inserted directly, so the screen can find C001 by the ACCOUNT_ID
        // extra.
        new DataBaseHelper(app(), "SpectrumMockUp.sqlite").openDataBase().insert("TGMA_CUST_MAST", null, account);
        Intent open = new Intent(app(), CaseManagamentAddAccount.class).putExtra("ACCOUNT_ID", "C001").putExtra("ACCOUNT_OWNER", "E001");
        CaseManagamentAddAccount screen = Robolectric.buildActivity(CaseManagamentAddAccount.class, open).setup().get();
        EditText name = screen.findViewById(R.id.edit_addaccount_account_name);
        // The field shows the CUST_NICK_NAME column, not CUST_NAME.
        assertEquals("Acme", name.getText().toString());
        // With an ACCOUNT_OWNER extra the name cannot be edited, and the owner id fills the
        // employee field.
        assertFalse(name.isEnabled());
        assertEquals("E001", ((TextView) screen.findViewById(R.id.edit_addaccount_employee)).getText().toString());
    }

    @Test
    public void accountWithoutOwnerStaysEditable() {
        // Without an owner extra, and with no C001 row inserted in this test, the name field stays
        // editable and empty.
        Intent open = new Intent(app(), CaseManagamentAddAccount.class).putExtra("ACCOUNT_ID", "C001");
        CaseManagamentAddAccount screen = Robolectric.buildActivity(CaseManagamentAddAccount.class, open).setup().get();
        EditText name = screen.findViewById(R.id.edit_addaccount_account_name);
        assertTrue(name.isEnabled());
        assertEquals("", name.getText().toString());
    }

    /**
     * Builds a link to the given address with zero connect and close waits, so open and close do
     * not pause the test.
     */
    private static BluetoothConnetion printerLink(String mac) {
        TimeoutSetting waits = new TimeoutSetting();
        waits.connectionWaitMSec = 0;
        waits.closeWaitMSec = 0;
        return new BluetoothConnetion(new BluetoothConnectionSetting(mac), new PrinterStatus(), waits);
    }

    @Test
    public void printerLinkOpensSendsAndCloses() throws Exception {
        // The device must be in the adapter's bonded set for the link's open to find it.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        BluetoothConnetion link = printerLink("00:11:22:33:44:55");
        assertTrue(link.open());
        // send is given the buffer, the count of bytes to send (2) and a wait in milliseconds.
        assertTrue(link.send(new byte[]{0x1b, 0x40}, 2, 1000));
        // Asking the same device for a socket with the same service UUID reaches the socket the
        // link wrote to, and its output sink gives back the bytes sent.
        InputStream sent = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))).getOutputStreamSink();
        byte[] got = new byte[2];
        assertEquals(2, sent.read(got));
        assertArrayEquals(new byte[]{0x1b, 0x40}, got);
        assertTrue(link.close());
        // Once the link is closed, send returns false.
        assertFalse(link.send(new byte[]{0x1b}, 1, 1000));
    }

    /** The printer closes the link while an answer is awaited: the receive ends as a communication error. */
    @Test(timeout = 30000)
    public void printerLinkClosedDuringReceiveEndsTheReceive() throws Exception {
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        PrinterStatus status = new PrinterStatus();
        TimeoutSetting waits = new TimeoutSetting();
        waits.connectionWaitMSec = 0;
        waits.closeWaitMSec = 0;
        BluetoothConnetion link = new BluetoothConnetion(new BluetoothConnectionSetting("00:11:22:33:44:55"), status, waits);
        assertTrue(link.open());
        // The input feeder is what the link reads from. One byte followed by close ends the stream
        // before the 32 bytes asked for.
        java.io.OutputStream answer = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))).getInputStreamFeeder();
        answer.write(0x80);
        answer.close();
        // The receive asks for 32 bytes within 1000 ms and returns false when the stream ends. The
        // test's 30-second timeout stops a receive that never returns from hanging the run.
        assertFalse(link.receive(new byte[32], 32, 1000, true));
        // The error is recorded in the PrinterStatus given to the link.
        assertEquals(PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR, status.errorCode);
        link.close();
    }

    @Test
    public void printerLinkFindsNoUnpairedPrinter() {
        PrinterStatus status = new PrinterStatus();
        // No bonded devices are set, so open cannot find the address. This link uses the default
        // TimeoutSetting.
        BluetoothConnetion link = new BluetoothConnetion(new BluetoothConnectionSetting("00:11:22:33:44:66"), status, new TimeoutSetting());
        assertFalse(link.open());
        assertEquals(PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND, status.errorCode);
    }
}
