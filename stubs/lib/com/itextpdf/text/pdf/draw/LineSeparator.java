// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text.pdf.draw;

import com.itextpdf.text.BaseColor;

public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {
    public LineSeparator(float lineWidth, float percentage, BaseColor lineColor, int align, float offset) {
        super(lineWidth, percentage, lineColor, align, offset);
    }
}
