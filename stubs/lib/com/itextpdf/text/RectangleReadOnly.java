// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class RectangleReadOnly extends Rectangle {
    public RectangleReadOnly(float urx, float ury) {
        super(urx, ury);
    }
}
