/*
 * Declares an empty interface with no members in this package.
 */
package com.jalnevo;

public interface DB_Helper {
}
