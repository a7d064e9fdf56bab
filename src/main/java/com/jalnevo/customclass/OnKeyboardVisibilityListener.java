/*
 * Callback that reports a keyboard visibility change as a boolean.
 */
package com.jalnevo.customclass;

public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
