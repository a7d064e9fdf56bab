/*
 * Holds a fixed username and password as static constants, with instance getters returning them.
 */
package com.jalnevo;

public class Utils   {
    public static final String username = "user@acmeware.example";
    public static final String password = "YOUR_PASSWORD";


    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
