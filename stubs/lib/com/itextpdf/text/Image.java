// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

import java.io.IOException;
import java.net.URL;

public class Image extends com.lowagie.text.Image {
    /** Wraps what OpenPDF read; public because OpenPDF copies images through this constructor by reflection. */
    public Image(com.lowagie.text.Image image) {
        super(image);
    }

    public static Image getInstance(byte[] imgb) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(imgb));
    }

    public static Image getInstance(URL url) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(url));
    }

    public static Image getInstance(String filename) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(filename));
    }
}
