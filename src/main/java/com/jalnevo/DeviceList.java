package com.jalnevo;

import android.bluetooth.BluetoothSocket;

/**
 * Stand-in for the Bluetooth printer picker (a device link, not rebuilt). The real one lists the paired devices,
 * opens a socket to the chosen printer and hands it on through getSocket(); here no printer is connected, so
 * there is no socket.
 */
public class DeviceList {

    public static BluetoothSocket getSocket() {
        return null;
    }
}
