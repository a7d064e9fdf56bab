// Stand-in for the label-printer SDK's BluetoothConnectionSetting (com.brother.ptouch.sdk, not served by any
// registry): the printer's Bluetooth address and the adapter to reach it with.
package com.brother.ptouch.sdk.connection;

import android.bluetooth.BluetoothAdapter;

public class BluetoothConnectionSetting {
    /** Upper-case MAC address of the printer; "" picks the first bonded device. */
    public String macAddress;

    public BluetoothConnectionSetting(String macAddress) {
        this.macAddress = macAddress;
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
