/*
 * Lazily builds one Picasso per process on the application context. Its downloader gives each
 * HTTPS connection a TLS socket factory whose trust manager's checks never throw and a host name
 * verifier that returns true. If the factory cannot be built, connections stay as
 * UrlConnectionDownloader opens them. Plain HTTP connections are not touched.
 */
package com.jalnevo.Helper;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * One Picasso for the item images, which load from servers whose certificates are self-signed:
 * its HTTPS connections accept any certificate and host name.
 */
public class PicassoTrustAll {

    private static Picasso instance;

    /**
     * Synchronized so that concurrent first calls build only one instance. The application context
     * is used so that the instance does not hold on to an Activity.
     */
    public static synchronized Picasso getInstance(Context context) {
        if (instance == null) {
            instance = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new TrustAllDownloader(context.getApplicationContext()))
                    .build();
        }
        return instance;
    }

    private static class TrustAllDownloader extends UrlConnectionDownloader {
        private final SSLSocketFactory socketFactory;

        TrustAllDownloader(Context context) {
            super(context);
            SSLSocketFactory factory = null;
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // A chain is accepted when the check methods return without throwing, and these
                // two always return.
                sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }}, null);
                factory = sslContext.getSocketFactory();
            } catch (Exception e) {
                // If the TLS setup fails, the factory stays null and openConnection leaves
                // connections unchanged.
                e.printStackTrace();
            }
            socketFactory = factory;
        }

        @Override
        protected HttpURLConnection openConnection(Uri path) throws IOException {
            HttpURLConnection connection = super.openConnection(path);
            // Only HTTPS connections are changed, and only when the factory was built.
            if (connection instanceof HttpsURLConnection && socketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
            return connection;
        }
    }
}
