// Stand-in for the label-printer SDK's BaseConnect (com.brother.ptouch.sdk, not served by any registry): the
// state a printer link shares and the watchdog that times its transfers out.
package com.brother.ptouch.sdk.connection;

import com.brother.ptouch.sdk.PrinterStatus;
import com.brother.ptouch.sdk.TimeoutSetting;

public abstract class BaseConnect {
    private static final int TICK_MSEC = 10;

    protected final PrinterStatus mStatus;
    protected final TimeoutSetting mTimeout;
    protected boolean mIsConnected;
    protected boolean mIsMulti;
    protected boolean mEnabledOutStream;
    protected boolean mEnabledInStream;
    protected int receivedSize;

    protected BaseConnect(PrinterStatus status, TimeoutSetting timeout) {
        this.mStatus = status;
        this.mTimeout = timeout;
    }

    public abstract boolean open();

    public abstract boolean close();

    /** Called when a transfer makes no progress for its time limit; it must unblock the transfer. */
    public abstract void timeout();

    public abstract boolean send(byte[] sendBuffer, int sendSize, int timeoutMSec);

    public abstract boolean receive(byte[] readBuffer, int readSize, int timeoutMSec, boolean isWait);

    public abstract String sendReceive(String sSetting, int timeoutMsec);

    public abstract boolean sendReceive(String sSetting, byte[] output, int outputBytes, int timeoutMsec);

    public abstract int getReceivedSize();

    /**
     * Runs the transfer thread and waits for it. The count restarts whenever the thread reports progress; after
     * timeoutMSec without progress timeout() is called and the result is false.
     */
    protected boolean countTimer(int timeoutMSec, ConnectionThred thread) {
        thread.start();
        int idle = 0;
        while (thread.mDoing) {
            if (thread.mCountReset) {
                thread.mCountReset = false;
                idle = 0;
            }
            if (idle >= timeoutMSec) {
                timeout();
                return false;
            }
            try {
                Thread.sleep(TICK_MSEC);
            } catch (InterruptedException e) {
                timeout();
                return false;
            }
            idle += TICK_MSEC;
        }
        return thread.mSucceed;
    }
}
