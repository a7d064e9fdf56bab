/*
 * Displays a PDF from local storage in a PDFView, taking the directory and file name from the
 * launching Intent's filepath and filename extras. The back layout finishes the activity. Two
 * helpers are also defined: getSelectedMediaSize maps an index to a print media size, and
 * downloadFile copies an HTTP response body into a file. onCreate calls neither helper.
 */
package com.jalnevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFCreate extends Activity {

    /**
     * 1048576 bytes, used as the size of the read buffer in downloadFile.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private  String url = "", urlNew ="";
    private String filename ="";
    private LinearLayout back_btn_layout_pdf;

    private PDFView pdfView;
    private FrameLayout print;
    private int pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdflayout);

        back_btn_layout_pdf = (LinearLayout) findViewById(R.id.back_btn_layout_pdf);
        back_btn_layout_pdf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finish the Current Activity
                finish();
            }
        });

        //Get file path and name from the intent
        Intent i = getIntent();
        url = i.getStringExtra("filepath");
        filename = i.getStringExtra("filename");
        // The two extras are joined with no separator, so the directory must end with a slash. For
        // example, "docs/" and "a.pdf" give "docs/a.pdf", while "docs" gives "docsa.pdf".
        urlNew = url + filename;

        pdfView = (PDFView) findViewById(R.id.pdfView);
        displayFromAsset(urlNew);
    }

    /**
     * Loads the PDF from a file path rather than from the APK's assets. It scrolls vertically,
     * opens at pageNumber (0 is the first page), renders annotations and shows a scroll handle.
     */
    private void displayFromAsset(String assetFileName) {
        File pdffile = new File(assetFileName);

        pdfView.fromFile(pdffile).enableSwipe(true).swipeHorizontal(false)
                .defaultPage(pageNumber)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this)).load();
    }

    /**
     * Indexes 0 through 8 map to ISO A0 through A8, 9 maps to US Letter, and 10 maps to a 3x5
     * index card. Any other value returns null.
     */
    public PrintAttributes.MediaSize getSelectedMediaSize(int printFormat) {
        switch (printFormat) {
            case 0: {
                return PrintAttributes.MediaSize.ISO_A0;
            }
            case 1: {
                return PrintAttributes.MediaSize.ISO_A1;
            }
            case 2: {
                return PrintAttributes.MediaSize.ISO_A2;
            }
            case 3: {
                return PrintAttributes.MediaSize.ISO_A3;
            }
            case 4: {
                return PrintAttributes.MediaSize.ISO_A4;
            }
            case 5: {
                return PrintAttributes.MediaSize.ISO_A5;
            }
            case 6: {
                return PrintAttributes.MediaSize.ISO_A6;
            }
            case 7: {
                return PrintAttributes.MediaSize.ISO_A7;
            }
            case 8: {
                return PrintAttributes.MediaSize.ISO_A8;
            }
            case 9: {
                return PrintAttributes.MediaSize.NA_LETTER;
            }
            case 10: {
                return PrintAttributes.MediaSize.NA_INDEX_3X5;
            }
        }
        return null;
    }

    /**
     * Returns true only after the whole response body has been written and flushed, and false on
     * any exception. The call blocks; Android rejects network use on the main thread, so a call
     * from there ends up in the catch and returns false.
     */
    public Boolean downloadFile(String strURL, String strPath) {

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        BufferedOutputStream outStream = null;
        try {
            URL url = new URL(strURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            // For HTTP error responses getInputStream throws an IOException, so the method returns
            // false without writing the file.
            inputStream = urlConnection.getInputStream();

            outStream = new BufferedOutputStream(new FileOutputStream(new File(strPath)));

            urlConnection.getContentLength();

            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;    //used to store a temporary size of the buffer

            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read.
            while ((bufferLength = inputStream.read(buffer)) > 0) //read through the input buffer and write the contents to the file
            {
                outStream.write(buffer, 0, bufferLength);
            }

            outStream.flush();
            outStream.close();

            return true;

        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        finally {
            closeQuietly(outStream);
            closeQuietly(inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

    }

    /**
     * A null argument is ignored and an IOException from close is swallowed, so the finally block
     * never throws and never replaces downloadFile's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
