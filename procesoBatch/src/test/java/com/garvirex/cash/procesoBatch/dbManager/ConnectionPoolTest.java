/*
 * Checks how ConnectionPool hands back returned connections and replaces a broken one, each test
 * on its own H2 in-memory database.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.After;
import org.junit.Test;

public class ConnectionPoolTest {

	private ConnectionPool pool;

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, so each pool is
	 * destroyed after its test.
	 */
	@After
	public void cerrar() {
		pool.destroy();
	}

	@Test
	public void unaConexionDevueltaSeEntregaDeNuevo() throws Exception {
		pool = new ConnectionPool("jdbc:h2:mem:pool1;DB_CLOSE_DELAY=-1", "sa", "", "org.h2.Driver", 2, 1, "SELECT 1");
		Connection primera = pool.getConnection();
		PooledConnection pooled = new PooledConnection(primera, pool);
		// Closing the wrapper returns the connection once. A second close must not return it
		// again, or both later getConnection calls would receive it.
		pooled.close();
		assertTrue(pooled.isClosed());
		pooled.close();
		assertSame(primera, pool.getConnection());
		assertNotSame(primera, pool.getConnection());
	}

	@Test
	public void unaConexionQueFallaLaVerificacionSeReemplaza() throws Exception {
		pool = new ConnectionPool("jdbc:h2:mem:pool2;DB_CLOSE_DELAY=-1", "sa", "", "org.h2.Driver", 2, 1, "SELECT 1");
		Connection primera = pool.getConnection();
		// The raw connection is closed before release, so it can no longer pass the pool's check,
		// and a fresh valid one must be handed out.
		primera.close();
		pool.releaseConnection(primera);
		Connection nueva = pool.getConnection();
		assertNotSame(primera, nueva);
		assertTrue(nueva.isValid(1));
	}
}
