/*
 * Exercises ConnectionManagerBroker against config/PropertiesDB.xml. The stored password must be
 * ciphertext that decrypts. Connection managers are cached per key and file until reload replaces
 * them.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;

import org.junit.Test;

public class ConnectionManagerBrokerTest {

	private static final String CONFIG = "config/PropertiesDB.xml";

	@Test
	public void laConfiguracionExigeLaClaveCifrada() throws Exception {
		ConnectionManagerBroker broker = BrokerHandle.getConnectionManagerBroker();
		// The file's password entry comes back already decrypted under the _password property.
		assertEquals("procesoBatch", broker.getDatabaseProperties("sql", CONFIG).getProperty("_password"));

		File config = File.createTempFile("PropertiesDB", ".xml");
		config.deleteOnExit();
		// Same layout as a real configuration under the key sql, but with the password in plain
		// text.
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
			// The rejection surfaces as an exception whose message carries the decrypt-failure
			// text, not as a missing property.
			assertTrue(e.getMessage(), e.getMessage().contains("NO SE PUEDE DESENCRIPTAR"));
		}
	}

	@Test
	public void elManagerSeGuardaPorClaveHastaQueSeRecarga() throws Exception {
		ConnectionManagerBroker broker = BrokerHandle.getConnectionManagerBroker();
		ConnectionManager manager = broker.getConnectionManager("sql", CONFIG);
		// A second lookup with the same key and file returns the cached instance.
		assertSame(manager, broker.getConnectionManager("sql", CONFIG));
		assertEquals("PUBLIC", broker.getSchema());
		assertEquals("SELECT 1", manager.getCheckQuery());

		// reload builds a new manager and puts it in the cache, so later lookups return it instead
		// of the old one.
		ConnectionManager nuevo = broker.reload("sql", CONFIG);
		assertNotSame(manager, nuevo);
		assertSame(nuevo, broker.getConnectionManager("sql", CONFIG));
		Connection conn = nuevo.getConnection();
		// The configured database must already contain taOrden for this query to succeed.
		assertTrue(conn.createStatement().executeQuery("SELECT COUNT(*) FROM taOrden").next());
		conn.close();
	}
}
