/*
 * Shows a web page of videos inside a WebView, with a progress overlay while pages load and a back
 * button that closes the screen. onCreate wires the WebView callbacks and the button, then calls
 * checkInternetConnection. That method either loads the page or shows a dialog that can retry the
 * check or close the activity.
 */
package com.jalnevo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.lcsky.SVProgressHUD;

public class VideoActivity extends AppCompatActivity {

    WebView videoWebView;
    Button backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoWebView = findViewById(R.id.videoWebView);
        backBtn = findViewById(R.id.backVideoBtn);
        videoWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The overlay appears at every page start, including redirects, and is cleared on
                // finish or on error.
                SVProgressHUD.showInView(VideoActivity.this,"Loading",true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SVProgressHUD.dismiss(VideoActivity.this);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the user gets a toast and the overlay is cleared, but the
                // WebView keeps whatever it is showing.
                Toast.makeText(VideoActivity.this, "Please Try Again! ", Toast.LENGTH_LONG).show();
                SVProgressHUD.dismiss(VideoActivity.this);

            }

        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is stopped and the overlay removed before finish, so neither outlives
                // the screen.
                videoWebView.stopLoading();
                SVProgressHUD.dismiss(VideoActivity.this);
                finish();
            }
        });
        checkInternetConnection();
    }

    /**
     * Only checks that an active network exists, not that it is connected. With none, Yes calls
     * this method again, so the dialog keeps returning for as long as no network is found.
     */
    private void checkInternetConnection(){

        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            // Every caller shown is already on the UI thread, where runOnUiThread runs the block
            // immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoActivity.this);
//Setting Dialog Title
                    alertDialog.setTitle("Failed!");
//Setting Dialog Message
                    alertDialog.setMessage("Please make sure internet is enabled. Do you wish to try again?");

//On Pressing Yes button
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkInternetConnection();
                        }
                    });

//On pressing No
                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            videoWebView.stopLoading();
                            SVProgressHUD.dismiss(VideoActivity.this);
                            finish();
                        }
                    });

                    // Back presses and outside taps cannot dismiss it; the user must pick Yes or
                    // No.
                    alertDialog.setCancelable(false);

//Showing Alert Message
                    alertDialog.create().show();
                }
            });
        }
        else {
            videoWebView.loadUrl("http://www.acmeware.example/SpectrumVideos.aspx");
            videoWebView.setWebChromeClient(new WebChromeClient());
            // JavaScript is turned on for this WebView; without it the page's scripts would not
            // run.
            videoWebView.getSettings().setJavaScriptEnabled(true);
        }
        }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is dismissed here too, covering a screen destroyed mid-load, and the WebView
        // is then destroyed to release it.
        SVProgressHUD.dismiss(VideoActivity.this);
        videoWebView.destroy();
    }
}
