// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(com.lowagie.text.pdf.draw.DrawInterface separator) {
        super(separator);
    }

    public Chunk(com.lowagie.text.Image image, float offsetX, float offsetY) {
        super(image, offsetX, offsetY);
    }
}
