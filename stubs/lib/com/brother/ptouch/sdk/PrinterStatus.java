// Stand-in for the label-printer SDK's PrinterStatus (com.brother.ptouch.sdk, not served by any registry): the
// error code of the current job.
package com.brother.ptouch.sdk;

public class PrinterStatus {
    public PrinterInfo.ErrorCode errorCode = PrinterInfo.ErrorCode.ERROR_NONE;
}
