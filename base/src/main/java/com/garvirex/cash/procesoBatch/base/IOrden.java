/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.garvirex.cash.procesoBatch.base;

public interface IOrden {

}
