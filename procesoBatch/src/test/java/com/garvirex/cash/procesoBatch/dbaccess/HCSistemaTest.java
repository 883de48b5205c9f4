/*
 * Checks the connection handling of HCSistema and the statement cache of HCPoolStatement against
 * the test database, including recovery when the static connection manager is missing.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.base.IHCSistema;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class HCSistemaTest {

	private final IHCSistema sistema = HCSistema.getSistema();

	@Test
	public void conectarBDEntregaUnaConexionQueVuelveAlPool() throws Exception {
		Connection conn = sistema.ConectarBD();
		ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM tpLogBatch");
		assertTrue(rs.next());
		// The physical connection behind the handle, kept to show that closing the handle hands
		// the same connection out again.
		Connection real = conn.unwrap(Connection.class);

		assertEquals(1, sistema.DesconectarBD(conn));
		assertTrue(conn.isClosed());
		Connection otra = sistema.ConectarBD();
		assertSame(real, otra.unwrap(Connection.class));
		sistema.DesconectarBD(otra);
	}

	@Test
	public void conectarBDReintentaCuandoNoHayManager() throws Exception {
		Field manager = HCSistema.class.getDeclaredField("m_manager");
		manager.setAccessible(true);
		Object anterior = manager.get(null);
		// Clears the static field through reflection; the finally block puts the old manager back
		// so later tests still use it.
		manager.set(null, null);
		try {
			Connection conn = sistema.ConectarBD();
			assertNotNull(conn);
			sistema.DesconectarBD(conn);
		} finally {
			manager.set(null, anterior);
		}
	}

	@Test
	public void poolStatementPreparaUnaVezCadaSentencia() throws Exception {
		HCPoolStatement pool = new HCPoolStatement();
		// Called with null; each SQL text is expected to be prepared once and then served from the
		// cache until resetStates closes it.
		pool.crearPool(null);
		PreparedStatement sentencia = (PreparedStatement) pool.getStatement("SELECT COUNT(*) FROM taOrden");
		assertTrue(sentencia.executeQuery().next());
		assertSame(sentencia, pool.getStatement("SELECT COUNT(*) FROM taOrden"));
		pool.resetStates();
		assertTrue(sentencia.isClosed());
	}
}
