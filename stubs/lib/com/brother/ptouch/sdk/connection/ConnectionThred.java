// Stand-in for the label-printer SDK's ConnectionThred (com.brother.ptouch.sdk, not served by any registry): a
// transfer thread that BaseConnect.countTimer watches.
package com.brother.ptouch.sdk.connection;

public abstract class ConnectionThred extends Thread {
    /** True while the transfer runs. */
    protected volatile boolean mDoing;
    /** The transfer's result, read once mDoing is false. */
    protected volatile boolean mSucceed;
    /** Set on each step of progress: the watchdog then starts its count again. */
    protected volatile boolean mCountReset;
}
