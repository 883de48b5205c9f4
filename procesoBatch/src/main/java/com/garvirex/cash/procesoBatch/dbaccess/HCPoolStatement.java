/*
 * Caches one PreparedStatement per SQL text, all prepared on a single connection taken from
 * HCSistema on first use. crearPool must come first: it clears any earlier state and stores the
 * table in which the named getters look up their SQL by key. resetStates closes every statement
 * and hands the connection back.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCPoolStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Pool de sentencias preparadas, una por cada SQL, sobre una conexion de HCSistema.
 */
public class HCPoolStatement implements IHCPoolStatement {

	private Connection mConn;
	private Hashtable configParams;
	/**
	 * Keyed by the exact SQL text, so two queries that differ only in spacing get separate
	 * statements.
	 */
	private HashMap<String, PreparedStatement> sentencias = new HashMap<String, PreparedStatement>();

	public synchronized void crearPool(Hashtable configParams) throws Exception {
		resetStates();
		this.configParams = configParams;
	}

	public synchronized Object getStatement(final String query) {
		PreparedStatement sentencia = sentencias.get(query);
		// A null result means the query was null, no connection could be had, or preparing failed.
		// A failed prepare is not cached, so the next call tries again.
		if (sentencia == null && query != null && verificarConexion()) {
			try {
				sentencia = mConn.prepareStatement(query);
				sentencias.put(query, sentencia);
			} catch (SQLException e) {
				System.out.println("Error HCPoolStatement.getStatement(): " + e.getMessage());
			}
		}
		return sentencia;
	}

	public synchronized void releaseStatement(String sentencia) {
		// Releasing a query that was never prepared removes nothing, and cerrar skips the null.
		cerrar(sentencias.remove(sentencia));
	}

	public Object getCBTerminalInfo_Init() {
		return getStatement(consulta("CBTerminalInfo_Init"));
	}

	public void releaseCBTerminalInfo_Init() {
		releaseStatement(consulta("CBTerminalInfo_Init"));
	}

	public Object getStoreProcedure_Init() {
		return getStatement(consulta("StoreProcedure_Init"));
	}

	public void releaseStoreProcedure_Init() {
		releaseStatement(consulta("StoreProcedure_Init"));
	}

	public Object getStoreProcedure_Log() {
		return getStatement(consulta("StoreProcedure_Log"));
	}

	public void releaseStoreProcedure_Log() {
		releaseStatement(consulta("StoreProcedure_Log"));
	}

	public synchronized void resetStates() {
		for (Iterator<PreparedStatement> it = sentencias.values().iterator(); it.hasNext();) {
			cerrar(it.next());
		}
		sentencias.clear();
		if (mConn != null) {
			HCSistema.getSistema().DesconectarBD(mConn);
			mConn = null;
		}
	}

	private String consulta(String clave) {
		// Before crearPool, or for a missing key, this gives null, and getStatement then returns
		// null.
		return configParams == null ? null : (String) configParams.get(clave);
	}

	private void cerrar(PreparedStatement sentencia) {
		try {
			if (sentencia != null) {
				sentencia.close();
			}
		} catch (SQLException e) {
		}
	}

	/**
	 * Metodo que controla la conexion con la base de Datos
	 */
	private boolean verificarConexion() {
		// A connection is opened only when none is held; when ConectarBD yields null, getStatement
		// returns null.
		if (mConn == null) {
			mConn = HCSistema.getSistema().ConectarBD();
		}
		return mConn != null;
	}
}
