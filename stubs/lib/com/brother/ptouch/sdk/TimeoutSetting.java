// Stand-in for the label-printer SDK's TimeoutSetting (com.brother.ptouch.sdk, not served by any registry): the
// waits the connection classes make after connecting and after closing.
package com.brother.ptouch.sdk;

public class TimeoutSetting {
    public int connectionWaitMSec = 500;
    public int closeWaitMSec = 500;
}
