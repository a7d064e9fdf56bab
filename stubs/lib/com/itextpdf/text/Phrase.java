// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
    public Phrase(String string, com.lowagie.text.Font font) {
        super(string, font);
    }

    public Phrase(com.lowagie.text.Chunk chunk) {
        super(chunk);
    }
}
