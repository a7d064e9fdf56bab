// Stand-in for the label-printer SDK's MessageHandler (com.obvovan.ptouch.sdk, not served by any registry): the
// progress messages of a connection are logged.
package com.obvovan.ptouch.sdk;

import com.obvovan.ptouch.sdk.util.Logger;

public class MessageHandler {
    public static void sendMessage(PrinterInfo.Msg msg) {
        Logger.f_d("Brother Print SDK", msg.name());
    }
}
