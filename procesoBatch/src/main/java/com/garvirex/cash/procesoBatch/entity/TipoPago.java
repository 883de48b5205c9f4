/*
 * Declares an empty type with no fields and no methods of its own.
 */
package com.garvirex.cash.procesoBatch.entity;

public class TipoPago {

}
