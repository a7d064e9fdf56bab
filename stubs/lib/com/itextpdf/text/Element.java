// Stand-in for iText 5 (com.itextpdf.text) over OpenPDF (com.lowagie.text): only what the app calls.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
