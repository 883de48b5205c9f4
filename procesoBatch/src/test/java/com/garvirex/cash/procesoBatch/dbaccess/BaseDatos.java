/*
 * Test helper that drives data through the same HCSistema connection a batch process uses.
 * ejecutar runs write statements and valor reads a single value. Both take a connection from
 * HCSistema.getSistema() and hand it back through DesconectarBD. sinConexion swaps HCSistema's
 * static manager for one that cannot connect, then restores it. cargarOrdenes resets the order
 * tables to a fixed set of rows that the dbaccess tests assert against.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.dbManager.ConnectionManager;
import com.garvirex.cash.procesoBatch.dbManager.ConnectionPool;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Carga y lee datos de prueba por una conexion de HCSistema, como lo hace un proceso batch.
 */
final class BaseDatos {

	/**
	 * Only static helpers, so no instances are made.
	 */
	private BaseDatos() {
	}

	/**
	 * Statements run in the given order on one connection; the first one that fails throws and the
	 * rest are not run.
	 */
	static void ejecutar(String... sentencias) throws SQLException {
		IHCSistema sistema = HCSistema.getSistema();
		Connection conn = sistema.ConectarBD();
		try {
			Statement st = conn.createStatement();
			for (String sentencia : sentencias) {
				st.executeUpdate(sentencia);
			}
			st.close();
		} finally {
			sistema.DesconectarBD(conn);
		}
	}

	/**
	 * Returns the first column of the first row as text, or null when the query yields no rows;
	 * any later rows are ignored.
	 */
	static String valor(String consulta) throws SQLException {
		IHCSistema sistema = HCSistema.getSistema();
		Connection conn = sistema.ConectarBD();
		try {
			ResultSet rs = conn.createStatement().executeQuery(consulta);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			sistema.DesconectarBD(conn);
		}
	}

	/**
	 * Corre la accion con un HCSistema que no logra conectarse a la base de datos.
	 */
	static void sinConexion(Runnable accion) throws Exception {
		// m_manager is a private static field of HCSistema, so it is read and written by
		// reflection with a null target.
		Field manager = HCSistema.class.getDeclaredField("m_manager");
		manager.setAccessible(true);
		Object anterior = manager.get(null);
		// The pool points at a URL outside H2's jdbc:h2: scheme, so any attempt to connect through
		// it fails.
		manager.set(null, new ConnectionManager(new ConnectionPool("jdbc:ninguna:", "", "", "org.h2.Driver", 1, 0, null)));
		try {
			accion.run();
		} finally {
			// Restored in finally, so a failing assertion inside the action does not leave later
			// tests without a database.
			manager.set(null, anterior);
		}
	}

	/**
	 * Empresa 1 con los servicios 100 (pago, ejecucion 'L'), 200 (pago, otra
	 * ejecucion) y 300 (servicios '05'); ordenes 1 a 8 y sus detalles.
	 */
	static void cargarOrdenes() throws SQLException {
		// All seven tables are emptied first, so every test starts from the same rows whatever
		// earlier tests wrote. Order 1 has four details: 1 to 3 are in state '0' (PEN, USD and the
		// VEN row), and 4 is in state '1' as a CHG row with a 1.50 commission. Orders 6 and 7 each
		// have one detail in '1'; their other detail is in '8' for order 6 and in '0' for order 7.
		// Order 8's details point back to order 1's details 1 and 4. Order 2 runs from 20261210 to
		// 20261212, and in tmTipoPago only VEN carries '1'.
		ejecutar("DELETE FROM tmEmpresa", "DELETE FROM tmServicio", "DELETE FROM taServicioxEmpresa",
				"DELETE FROM taOrden", "DELETE FROM tpDetalleOrden", "DELETE FROM taTipoPagoServicio",
				"DELETE FROM tmTipoPago",
				"INSERT INTO tmEmpresa (cEmIdEmpresa, cEmEstado) VALUES (1, '0')",
				"INSERT INTO tmServicio VALUES (10, '01'), (20, '05')",
				"INSERT INTO taServicioxEmpresa (cSEmIdServicioEmpresa, cSEmIdEmpresa, cSEmIdServicio, dSEmMotivo, cSEmFlagEjecucion, cSEmEstado)"
						+ " VALUES (100, 1, 10, 'PLANILLA', 'L', '0'), (200, 1, 10, 'PROVEEDORES', 'A', '0'), (300, 1, 20, 'SERVICIOS', 'L', '0')",
				"INSERT INTO taOrden (cOrIdOrden, cOrIdServicioEmpresa, fOrFechaInicio, hOrHoraInicio, fOrFechaFin, cOrEstado, nOrNumeroRegistros, nOrMontoSoles, cOrFlagComisionCHG) VALUES"
						+ " (1, 100, '20261211', '080000', '20261211', '1', 4, 60.00, 'P'),"
						+ " (2, 200, '20261210', '230000', '20261212', '1', 1, 5.00, 'P'),"
						+ " (3, 100, '20261211', '130000', '20261211', '1', 1, 5.00, 'P'),"
						+ " (4, 100, '20261201', '080000', '20261201', '3', 1, 5.00, 'P'),"
						+ " (5, 100, '20261201', '080000', '20261201', '5', 1, 5.00, 'P'),"
						+ " (6, 100, '20261201', '080000', '20261201', '6', 2, 5.00, 'P'),"
						+ " (7, 100, '20261201', '080000', '20261201', '6', 2, 5.00, 'P'),"
						+ " (8, 300, '20261211', '080000', '20261211', '1', 2, 5.00, 'P')",
				"INSERT INTO tpDetalleOrden (cDOIdOrden, cDOIdServicioEmpresa, cDOIdDetalleOrden, nDODocumento, cDOEstado, dDOTipoPago, cDOMoneda, nDOMonto,"
						+ " nDOMontoEmpComisionCHG, cDOFlagComisionCHG, cDOFlagMismoCliente, cDOIdOrdenRef, cDOIdDetalleOrdenRef) VALUES"
						+ " (1, 100, 1, 'L-001', '0', 'ABO', 'PEN', 10.00, 0, 'P', 'S', NULL, NULL),"
						+ " (1, 100, 2, 'L-002', '0', 'ABO', 'USD', 20.00, 0, 'P', 'N', NULL, NULL),"
						+ " (1, 100, 3, 'L-003', '0', 'VEN', 'PEN', 30.00, 0, 'P', 'N', NULL, NULL),"
						+ " (1, 100, 4, 'L-004', '1', 'CHG', 'PEN', 0.00, 1.50, 'P', 'N', NULL, NULL),"
						+ " (2, 200, 1, 'P-001', '1', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (4, 100, 1, 'A-001', '8', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (6, 100, 1, 'B-001', '1', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (6, 100, 2, 'B-002', '8', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (7, 100, 1, 'C-001', '1', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (7, 100, 2, 'C-002', '0', 'ABO', 'PEN', 5.00, 0, 'P', 'N', NULL, NULL),"
						+ " (8, 300, 1, 'S-001', '0', 'ABO', 'PEN', 10.00, 0, 'P', 'N', 1, 1),"
						+ " (8, 300, 2, 'S-002', '0', 'ABO', 'PEN', 0.00, 0, 'P', 'N', 1, 4)",
				"INSERT INTO taTipoPagoServicio VALUES ('ABO', 100), ('VEN', 100), ('CHG', 100), ('ABO', 200), ('ABO', 300)",
				"INSERT INTO tmTipoPago VALUES ('ABO', '0'), ('VEN', '1'), ('CHG', '0')");
	}
}
