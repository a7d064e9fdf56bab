/*
 * Declares a public class in this package that has no members.
 */
package com.jalnevo.adapter.All_NewAdapters;

public class ItemDiscountSpineerAdapter {
}
