// Stand-in for the label-printer SDK's MessageHandler (com.brother.ptouch.sdk, not served by any registry): the
// progress messages of a connection are logged.
package com.brother.ptouch.sdk;

import com.brother.ptouch.sdk.util.Logger;

public class MessageHandler {
    public static void sendMessage(PrinterInfo.Msg msg) {
        Logger.f_d("Brother Print SDK", msg.name());
    }
}
