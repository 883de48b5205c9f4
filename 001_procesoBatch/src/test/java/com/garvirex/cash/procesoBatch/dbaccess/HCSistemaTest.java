package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.dbManager.ConnectionManagerBroker;

import java.io.File;
import java.io.FileWriter;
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
	public void laConfiguracionExigeLaClaveCifrada() throws Exception {
		ConnectionManagerBroker broker = new ConnectionManagerBroker();
		assertEquals("procesoBatch", broker.getDatabaseProperties("sql", "config/PropertiesDB.xml").getProperty("_password"));

		File config = File.createTempFile("PropertiesDB", ".xml");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		out.write("<db><key>sql</key><sql><sql_dburl>jdbc:h2:mem:x</sql_dburl><sql_user>sa</sql_user>"
				+ "<sql_password>procesoBatch</sql_password><sql_driver>org.h2.Driver</sql_driver>"
				+ "<sql_total>1</sql_total><sql_min>1</sql_min><sql_checkquery>SELECT 1</sql_checkquery>"
				+ "<sql_schema>PUBLIC</sql_schema></sql></db>");
		out.close();
		try {
			broker.getDatabaseProperties("sql", config.getPath());
			fail("una clave sin cifrar debe rechazarse");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("NO SE PUEDE DESENCRIPTAR"));
		}
	}

	@Test
	public void poolStatementPreparaUnaVezCadaSentencia() throws Exception {
		HCPoolStatement pool = new HCPoolStatement();
		pool.crearPool(null);
		PreparedStatement sentencia = (PreparedStatement) pool.getStatement("SELECT COUNT(*) FROM taOrden");
		assertTrue(sentencia.executeQuery().next());
		assertSame(sentencia, pool.getStatement("SELECT COUNT(*) FROM taOrden"));
		pool.resetStates();
		assertTrue(sentencia.isClosed());
	}
}
