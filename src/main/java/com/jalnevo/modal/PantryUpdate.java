package com.jalnevo.modal;

/**
 * One line of a pantry invoice: item, description, quantity, price and amount, the same fields
 * as a packing slip line.
 */
public class PantryUpdate extends PackingSlip {
}
