// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {
    public enum FontFamily {
        HELVETICA(com.lowagie.text.Font.HELVETICA), TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

        final int family;

        FontFamily(int family) {
            this.family = family;
        }
    }

    public Font(FontFamily family, float size, int style) {
        super(family.family, size, style);
    }
}
