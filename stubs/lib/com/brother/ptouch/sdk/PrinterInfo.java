// Stand-in for the label-printer SDK's PrinterInfo (com.brother.ptouch.sdk, not served by any registry): the
// message and error codes the connection classes use.
package com.brother.ptouch.sdk;

public class PrinterInfo {
    public enum Msg {
        MESSAGE_START_COMMUNICATION,
        MESSAGE_END_CONNECTED,
        MESSAGE_START_SOCKET_CLOSE,
        MESSAGE_END_SOCKET_CLOSE
    }

    public enum ErrorCode {
        ERROR_NONE,
        ERROR_BROTHER_PRINTER_NOT_FOUND,
        ERROR_CREATE_SOCKET_FAILED,
        ERROR_CONNECT_SOCKET_FAILED,
        ERROR_GET_OUTPUT_STREAM_FAILED,
        ERROR_GET_INPUT_STREAM_FAILED,
        ERROR_CLOSE_SOCKET_FAILED,
        ERROR_COMMUNICATION_ERROR,
        ERROR_INTERNAL_ERROR
    }
}
