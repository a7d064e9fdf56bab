/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.jalnevo.modal.Table_models.POS_Related;

public class TGAR_ORDER {
}
