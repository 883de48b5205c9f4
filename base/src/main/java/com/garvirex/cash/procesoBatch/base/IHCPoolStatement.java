/*
 * Contract for a statement pool built from a Hashtable of settings; statements are fetched and
 * released by query text, and three named objects each have their own get and release pair.
 */
package com.garvirex.cash.procesoBatch.base;

import java.util.Hashtable;

public interface IHCPoolStatement {
	/**
	 * Declared to throw any Exception, so callers must handle a failed pool setup.
	 */
	public void crearPool (Hashtable configParams) throws Exception;
    public  Object  getStatement( final String query );
    public void releaseStatement (String sentencia);
    public  Object  getCBTerminalInfo_Init		();
    public void releaseCBTerminalInfo_Init();
    public  Object  getStoreProcedure_Init		();
    public void releaseStoreProcedure_Init();
    public  Object  getStoreProcedure_Log		();
    public void releaseStoreProcedure_Log();
    public void resetStates();
    
}
