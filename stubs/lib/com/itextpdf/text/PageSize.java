// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class PageSize {
    public static final Rectangle A4 = new RectangleReadOnly(595, 842);
}
