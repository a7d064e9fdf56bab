/*
 * A callback contract with one method, logoutFinish, which MainActivity implements.
 */
package com.jalnevo;

public interface LogoutInterface {
    public void logoutFinish();
}
