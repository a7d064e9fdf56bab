// Stand-in for the label-printer SDK's Printer (com.brother.ptouch.sdk, not served by any registry): only what
// the connection classes ask of it.
package com.brother.ptouch.sdk;

public class Printer {
    /** The stand-in runs no print jobs, so there is never one being cancelled. */
    public static boolean isCancel() {
        return false;
    }
}
