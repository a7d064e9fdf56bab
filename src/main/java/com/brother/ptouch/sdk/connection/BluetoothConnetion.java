/*
 * Opens an RFCOMM Bluetooth socket to a printer and moves raw bytes over it. Failures are recorded
 * in the shared PrinterStatus error code and reported by returning false. open finds a bonded
 * device by mSetting.macAddress, then prepareConnection creates the socket, startConnection
 * connects it, and getStream fetches both streams and marks the link connected; openNoMacAddress
 * takes a device directly and skips the lookup. send and receive wrap each transfer in SendThread
 * or ReceiveThread and hand it to countTimer with a timeout. Setting, device, socket and streams
 * are static, so all instances share one link.
 */
package com.brother.ptouch.sdk.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.brother.ptouch.sdk.MessageHandler;
import com.brother.ptouch.sdk.Printer;
import com.brother.ptouch.sdk.PrinterInfo;
import com.brother.ptouch.sdk.PrinterStatus;
import com.brother.ptouch.sdk.TimeoutSetting;
import com.brother.ptouch.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnetion extends BaseConnect {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in prepareConnection; the
     * printer must offer a service under this UUID for connect() to succeed.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Static, so each new instance replaces the setting seen by every other instance;
     * getPrinterDevice may also write the chosen address back into it.
     */
    private static BluetoothConnectionSetting mSetting;
    private static BluetoothDevice mPrinterDevice;
    /**
     * Created in prepareConnection, connected in startConnection, and closed and cleared in
     * closeConnection.
     */
    private static BluetoothSocket mBluetoothSocket;
    /**
     * Usable while mEnabledOutStream is true. getStream sets it, prepareConnection and
     * closeConnection clear it, and SendThread reads it directly; timeout closes it but keeps the
     * reference.
     */
    private static OutputStream mOutStream;
    /**
     * Same lifecycle as mOutStream, guarded by mEnabledInStream and read directly by
     * ReceiveThread.
     */
    private static InputStream mInStream;

    public BluetoothConnetion(BluetoothConnectionSetting setting, PrinterStatus status, TimeoutSetting timeout) {
        super(status, timeout);
        mSetting = setting;
        // Starts at 0 so getReceivedSize reports nothing before the first receive.
        this.receivedSize = 0;
    }

    /**
     * Connects to a device passed in directly, skipping the bonded-device lookup, and leaves
     * mSetting.macAddress unchanged. Returns true at once when already connected.
     */
    public boolean openNoMacAddress(BluetoothDevice device) {
        if (this.mIsConnected) {
            return true;
        }
        mPrinterDevice = device;
        if (!prepareConnection()) {
            return false;
        }
        // A cancel request is honoured between steps; the early false leaves mStatus.errorCode
        // unchanged.
        if (Printer.isCancel()) {
            return false;
        }
        if (!startConnection()) {
            return false;
        }
        boolean isSuccessGetStream = getStream();
        if (isSuccessGetStream) {
            this.mIsConnected = true;
        }
        return isSuccessGetStream;
    }

    /**
     * Runs device lookup, socket creation, connect and stream setup in that order, stopping at the
     * first false. Each helper sets mStatus.errorCode before failing, so the caller finds the
     * reason there. An already connected link returns true without checking the socket.
     */
    @Override
    public boolean open() {
        if (this.mIsConnected) {
            return true;
        }
        if (!getPrinterDevice()) {
            return false;
        }
        // Same cancellation check as in openNoMacAddress, placed after the bonded lookup and again
        // after socket creation.
        if (Printer.isCancel()) {
            return false;
        }
        if (!prepareConnection()) {
            return false;
        }
        if (Printer.isCancel()) {
            return false;
        }
        if (!startConnection()) {
            return false;
        }
        boolean isSuccessGetStream = getStream();
        if (isSuccessGetStream) {
            this.mIsConnected = true;
        }
        return isSuccessGetStream;
    }

    /**
     * While mIsMulti and mIsConnected are both set, close leaves the link open and returns true;
     * otherwise closeConnection tears it down. timeout clears mIsMulti, so the next close reaches
     * closeConnection unless the flag is set again.
     */
    @Override
    public boolean close() {
        if (this.mIsMulti && this.mIsConnected) {
            return true;
        }
        return closeConnection();
    }

    /**
     * Closes whichever streams are still flagged enabled and clears those flags and mIsMulti. It
     * keeps the socket, the stream references and mIsConnected, and only logs closing errors.
     */
    @Override
    public void timeout() {
        if (this.mEnabledOutStream) {
            try {
                if (mOutStream != null) {
                    mOutStream.close();
                }
            } catch (IOException e) {
                Log.e("Brother Print SDK", e.getMessage());
            }
            this.mEnabledOutStream = false;
        }
        if (this.mEnabledInStream) {
            try {
                if (mInStream != null) {
                    mInStream.close();
                }
            } catch (IOException e) {
                Log.e("Brother Print SDK", e.getMessage());
            }
            this.mEnabledInStream = false;
        }
        this.mIsMulti = false;
    }

    /**
     * Refuses while not connected; otherwise the write runs in a SendThread, and the result is
     * what countTimer returns for that thread and timeoutMSec.
     */
    @Override
    public boolean send(byte[] sendBuffer, int sendSize, int timeoutMSec) {
        if (!this.mIsConnected) {
            return false;
        }
        SendThread sendThread = new SendThread(sendSize, sendBuffer);
        return countTimer(timeoutMSec, sendThread);
    }

    @Override
    public boolean receive(byte[] readBuffer, int readSize, int timeoutMSec, boolean isWait) {
        if (!this.mIsConnected) {
            return false;
        }
        ReceiveThread receiveThread = new ReceiveThread(readSize, readBuffer, isWait);
        return countTimer(timeoutMSec, receiveThread);
    }

    @Override
    public String sendReceive(String sSetting, int timeoutMsec) {
        return "";
    }

    @Override
    public boolean sendReceive(String sSetting, byte[] output, int outputBytes, int timeoutMsec) {
        return true;
    }

    /**
     * Bytes stored by the latest ReceiveThread. The count is zeroed at the start of each receive
     * and grows with every read, so a receive cut off by its timeout can report a partial count.
     */
    @Override
    public int getReceivedSize() {
        return this.receivedSize;
    }

    /**
     * Each of the three close steps has its own try, so a failure in one still lets the later ones
     * run. The first failure records ERROR_CLOSE_SOCKET_FAILED unless another error is already
     * set, and makes the method return false.
     */
    private boolean closeConnection() {
        Logger.f_d("Brother Print SDK", "closeConnection start");
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_START_SOCKET_CLOSE);
        boolean result = true;
        try {
            if (this.mEnabledInStream) {
                Logger.f_d("Brother Print SDK", "mInStream close");
                // If close throws, mInStream and mEnabledInStream stay set.
                mInStream.close();
                mInStream = null;
                this.mEnabledInStream = false;
            }
        } catch (IOException e) {
            if (this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            result = false;
            Log.e("Brother Print SDK", "InputStream is caught in close method.");
        }
        try {
            if (this.mEnabledOutStream) {
                Logger.f_d("Brother Print SDK", "mOutStream close");
                mOutStream.close();
                this.mEnabledOutStream = false;
                mOutStream = null;
            }
        } catch (IOException e) {
            if (this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            result = false;
            Log.e("Brother Print SDK", "OutputStream is caught in close method.");
        }
        try {
            if (mBluetoothSocket != null) {
                Logger.f_d("Brother Print SDK", "mBluetoothSocket close");
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            }
        } catch (IOException e) {
            if (this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            result = false;
            Log.e("Brother Print SDK", "IOException is caught in close method.");
        }
        // Marked disconnected whatever the close results were, so the next open builds a fresh
        // connection instead of returning true at once.
        this.mIsConnected = false;
        try {
            // Wait after closing: mTimeout.closeWaitMSec when no error is recorded, else a fixed
            // 5000 ms. For example, an earlier ERROR_CONNECT_SOCKET_FAILED makes this sleep 5 s.
            if (this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                Thread.sleep(this.mTimeout.closeWaitMSec);
            } else {
                Thread.sleep(5000L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_END_SOCKET_CLOSE);
        return result;
    }

    /**
     * Picks mPrinterDevice from the bonded devices. A non-empty mSetting.macAddress must equal a
     * device address exactly. An empty one takes the first device the set's iterator yields and
     * stores its address back into mSetting, so later opens look that device up by address.
     */
    private boolean getPrinterDevice() {
        Set<BluetoothDevice> devices = BluetoothConnectionSetting.getBluetoothAdapter().getBondedDevices();
        if (devices.size() > 0) {
            if (!mSetting.macAddress.equalsIgnoreCase("")) {
                for (BluetoothDevice device : devices) {
                    // Case-sensitive match: an address in mSetting written in lower case does not
                    // match the same address reported in upper case.
                    if (device.getAddress().equals(mSetting.macAddress)) {
                        mPrinterDevice = device;
                        return true;
                    }
                }
                // No bonded device matched the configured address.
                this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
            } else {
                if (!mSetting.macAddress.equalsIgnoreCase("")) {
                    for (BluetoothDevice device : devices) {
                        if (device.getAddress().equals(mSetting.macAddress)) {
                            mPrinterDevice = device;
                            return true;
                        }
                    }
                }
                // No address given: fall back to the first bonded device
                Iterator<BluetoothDevice> it = devices.iterator();
                if (it.hasNext()) {
                    mPrinterDevice = it.next();
                    mSetting.macAddress = mPrinterDevice.getAddress();
                    return true;
                }
            }
        }
        // Reached when no device is bonded or none matched; an error recorded earlier is kept.
        if (this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
            this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
        }
        return false;
    }

    /**
     * Clears stale stream references and flags before building a new socket, so nothing left from
     * an earlier connection is used through it. Only socket creation can fail here, giving
     * ERROR_CREATE_SOCKET_FAILED.
     */
    private boolean prepareConnection() {
        mInStream = null;
        mOutStream = null;
        this.mEnabledInStream = false;
        this.mEnabledOutStream = false;
        try {
            mBluetoothSocket = mPrinterDevice.createRfcommSocketToServiceRecord(MY_UUID);
            // Discovery is stopped before connect() runs in startConnection, since an ongoing scan
            // slows connecting.
            BluetoothConnectionSetting.getBluetoothAdapter().cancelDiscovery();
            return true;
        } catch (IOException e) {
            this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CREATE_SOCKET_FAILED;
            Log.e("Brother Print SDK", "IOException is caught in createRfcommSocketToServiceRecord method.");
            return false;
        }
    }

    /**
     * connect() blocks until the link is up or fails. The start message is posted before the
     * attempt, so it goes out even when connecting fails.
     */
    private boolean startConnection() {
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_START_COMMUNICATION);
        try {
            mBluetoothSocket.connect();
            return true;
        } catch (IOException e) {
            this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CONNECT_SOCKET_FAILED;
            Log.e("Brother Print SDK", "IOException is caught in connect method.");
            Log.e("Brother Print SDK", e.getMessage());
            return false;
        }
    }

    /**
     * Waits mTimeout.connectionWaitMSec after connecting, then takes the output stream and after
     * it the input stream. An interrupted wait is only logged, and the streams are still fetched.
     */
    private boolean getStream() {
        try {
            Thread.sleep(this.mTimeout.connectionWaitMSec);
        } catch (InterruptedException e) {
            Log.e("Brother Print SDK", "IOException is caught in getOutputStream method method.");
        }
        try {
            mOutStream = mBluetoothSocket.getOutputStream();
            // Set before the input stream is requested, so if that request fails, closeConnection
            // still closes the output stream.
            this.mEnabledOutStream = true;
            try {
                mInStream = mBluetoothSocket.getInputStream();
                this.mEnabledInStream = true;
                MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_END_CONNECTED);
                // mIsConnected is set here as well as by the open methods.
                this.mIsConnected = true;
                return true;
            } catch (IOException e) {
                this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_GET_INPUT_STREAM_FAILED;
                Log.e("Brother Print SDK", "IOException is caught in getInputStream method method.");
                return false;
            }
        } catch (IOException e) {
            this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_GET_OUTPUT_STREAM_FAILED;
            Log.e("Brother Print SDK", "IOException is caught in getOutputStream method method.");
            return false;
        }
    }

    /**
     * Writes one buffer on its own thread. mDoing and mSucceed carry its progress and outcome, and
     * mDoing turns false when run returns normally.
     */
    private class SendThread extends ConnectionThred {
        private int sendSize = 0;
        private final byte[] sendBuffer;

        public SendThread(int size, byte[] buffer) {
            this.sendSize = size;
            this.sendBuffer = buffer;
            // Marked in progress and successful at construction, so the state already reads as
            // running before run starts.
            this.mDoing = true;
            this.mSucceed = true;
            this.mCountReset = false;
        }

        @Override
        public void run() {
            // A missing stream sets ERROR_INTERNAL_ERROR unconditionally, replacing any earlier
            // code.
            if (BluetoothConnetion.mOutStream == null) {
                this.mSucceed = false;
                this.mDoing = false;
                BluetoothConnetion.this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_INTERNAL_ERROR;
                return;
            }
            this.mDoing = true;
            this.mSucceed = true;
            try {
                // Example: sendSize 2500 writes 1000 bytes at offset 0, 1000 at 1000, then 500 at
                // 2000. A size of exactly 1000 skips the loop and goes out in the single final
                // write, and 0 makes one empty write.
                int sendSize = this.sendSize;
                int sendIndex = 0;
                // Write in chunks of 1000 bytes
                while (1000 < sendSize) {
                    this.mCountReset = true;
                    BluetoothConnetion.mOutStream.write(this.sendBuffer, sendIndex, 1000);
                    BluetoothConnetion.mOutStream.flush();
                    sendSize -= 1000;
                    sendIndex += 1000;
                }
                this.mCountReset = true;
                BluetoothConnetion.mOutStream.write(this.sendBuffer, sendIndex, sendSize);
                BluetoothConnetion.mOutStream.flush();
            } catch (IOException e) {
                Log.e("Brother Print SDK", "IOException is caught in SendThread. e = " + e.getMessage());
                // Only the first error is kept; a send failure does not overwrite one set earlier.
                if (BluetoothConnetion.this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                    BluetoothConnetion.this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                }
                this.mSucceed = false;
            }
            System.gc();
            this.mDoing = false;
        }
    }

    /**
     * Reads up to readByte bytes into readBuffer on its own thread, counting them in the outer
     * receivedSize.
     */
    private class ReceiveThread extends ConnectionThred {
        final byte[] readBuffer;
        final boolean mIsWait;
        int readByte = 0;

        public ReceiveThread(int size, byte[] buffer, boolean isWait) {
            this.readByte = size;
            this.readBuffer = buffer;
            this.mDoing = true;
            this.mCountReset = false;
            this.mIsWait = isWait;
        }

        @Override
        public void run() {
            int len;
            // The buffer must hold readByte bytes, because each read starts at receivedSize and
            // asks for readByte minus it. A null buffer, a smaller buffer or a missing stream
            // fails with ERROR_INTERNAL_ERROR.
            if (this.readBuffer == null || this.readBuffer.length < this.readByte || BluetoothConnetion.mInStream == null) {
                this.mSucceed = false;
                this.mDoing = false;
                BluetoothConnetion.this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_INTERNAL_ERROR;
                return;
            }
            this.mDoing = true;
            this.mSucceed = true;
            // Zeroed per receive, so the count covers this call only.
            BluetoothConnetion.this.receivedSize = 0;
            // When waiting, read until the requested size is reached; otherwise until anything arrives
            do {
                try {
                    // Example with isWait and readByte 10: the first read asks for 10 and returns
                    // 6, the second asks for 4 and returns 4, and with receivedSize at 10 the loop
                    // breaks here.
                    if (BluetoothConnetion.this.receivedSize >= this.readByte && this.mIsWait) {
                        break;
                    }
                    this.mCountReset = true;
                    // Asks only for the bytes still missing, so data never lands past index
                    // readByte - 1. A return of -1 ends the receive as a communication error.
                    len = BluetoothConnetion.mInStream.read(this.readBuffer, BluetoothConnetion.this.receivedSize, this.readByte - BluetoothConnetion.this.receivedSize);
                    if (len > 0) {
                        BluetoothConnetion.this.receivedSize += len;
                    } else if (len < 0) {
                        throw new IOException("End of stream reached.");
                    }
                } catch (IOException e) {
                    Log.e("Brother Print SDK", "IOException is caught in ReceiveThread. e = " + e.getMessage());
                    if (BluetoothConnetion.this.mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                        BluetoothConnetion.this.mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                    }
                    this.mSucceed = false;
                    this.mDoing = false;
                    return;
                }
            } while (this.mIsWait || BluetoothConnetion.this.receivedSize == 0);
            // A normal end leaves mSucceed true.
            this.mDoing = false;
        }
    }
}
