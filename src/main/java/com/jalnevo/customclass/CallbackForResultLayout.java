/*
 * Declares a callback that reports a result string together with an int position.
 */
package com.jalnevo.customclass;

public interface CallbackForResultLayout {
	public void callbackResultStatus(String result,int position);
}
