/*
 * onCreate reads the four extras once, prefills the subject and body from transType and transNo,
 * and shows the file name. The Send button then calls sendEmail. sendEmail rebuilds the File from
 * filePath and filename, turns it into a content URI through FileProvider, and hands an
 * ACTION_SEND intent to a chooser. The activity finishes only if starting the chooser does not
 * throw.
 */
package com.jalnevo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends a transaction PDF by e-mail (the invoice PDFs of PackSlipDetailsActivity and PantryInvoiceActivity).
 * Extras: transNo, transType ("Invoice"), filename (the PDF's name) and filePath (its folder). The user fills in
 * the address, and the mail goes out through the device's e-mail app with the PDF attached.
 */
public class SendEmailActivity extends AppCompatActivity {

    private String transNo, transType, filename, filePath;
    private EditText toEt, subjectEt, messageEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);

        Intent intent = getIntent();
        transNo = intent.getStringExtra("transNo");
        transType = intent.getStringExtra("transType");
        filename = intent.getStringExtra("filename");
        filePath = intent.getStringExtra("filePath");

        toEt = (EditText) findViewById(R.id.send_email_to_et);
        subjectEt = (EditText) findViewById(R.id.send_email_subject_et);
        messageEt = (EditText) findViewById(R.id.send_email_message_et);
        TextView attachmentTv = (TextView) findViewById(R.id.send_email_attachment_tv);
        Button sendBtn = (Button) findViewById(R.id.send_email_send_btn);

        // With transType "Invoice" and transNo "1042" the subject becomes "Invoice 1042". A
        // missing extra is concatenated as the text "null".
        subjectEt.setText(transType + " " + transNo);
        messageEt.setText("Please find attached " + transType + " " + transNo + ".");
        attachmentTv.setText(filename);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
    }

    private void sendEmail() {
        // filePath is the parent folder and filename the child. The check runs at send time, so a
        // PDF removed after the screen opened is still caught.
        File pdf = new File(filePath, filename);
        if (!pdf.exists()) {
            Toast.makeText(SendEmailActivity.this, "No Pdf Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority must match a provider declared for the app, and the file must lie under
        // one of its configured paths. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(SendEmailActivity.this, "com.jalnevo.provider", pdf);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        // EXTRA_EMAIL takes an array. The trimmed text becomes its only entry, so several
        // addresses typed into the field stay one string.
        share.putExtra(Intent.EXTRA_EMAIL, new String[]{toEt.getText().toString().trim()});
        share.putExtra(Intent.EXTRA_SUBJECT, subjectEt.getText().toString());
        share.putExtra(Intent.EXTRA_TEXT, messageEt.getText().toString());
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving mail app read the content URI; without it the attachment cannot be
        // opened.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If startActivity throws ActivityNotFoundException, finish is skipped and the screen
            // stays open with what the user typed.
            startActivity(Intent.createChooser(share, "Send mail..."));
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SendEmailActivity.this, "There is no e-mail app", Toast.LENGTH_SHORT).show();
        }
    }
}
