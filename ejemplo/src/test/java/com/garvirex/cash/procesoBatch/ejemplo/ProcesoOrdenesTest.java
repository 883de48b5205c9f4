/*
 * Checks ProcesoOrdenes end to end against the database that HCSistema connects to. It empties the
 * tables involved and loads one order with two entered details. It then runs main and reads back
 * the order state, the number of updated details, and the process name in the log.
 */
package com.garvirex.cash.procesoBatch.ejemplo;

import static org.junit.Assert.assertEquals;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.dbaccess.HCSistema;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class ProcesoOrdenesTest {

	@Test
	public void procesaLasOrdenesAprobadasYRegistraLaEjecucion() throws Exception {
		IHCSistema sistema = HCSistema.getSistema();
		Connection conn = sistema.ConectarBD();
		Statement st = conn.createStatement();
		// Tables are emptied first so the count and the single-row log query see only this run's
		// rows. The service row carries type '01', the value main puts in its configuration. The
		// order's range from 20000101 to 29991231 contains any current date in that format.
		String[] carga = {"DELETE FROM tmServicio", "DELETE FROM taServicioxEmpresa", "DELETE FROM taOrden",
				"DELETE FROM tpDetalleOrden", "DELETE FROM taTipoPagoServicio", "DELETE FROM tmTipoPago",
				"DELETE FROM tpLogBatch",
				"INSERT INTO tmServicio VALUES (10, '01')",
				"INSERT INTO taServicioxEmpresa (cSEmIdServicioEmpresa, cSEmIdEmpresa, cSEmIdServicio, dSEmMotivo) VALUES (100, 1, 10, 'PLANILLA')",
				"INSERT INTO taOrden (cOrIdOrden, cOrIdServicioEmpresa, fOrFechaInicio, hOrHoraInicio, fOrFechaFin, cOrEstado, nOrNumeroRegistros)"
						+ " VALUES (1, 100, '20000101', '000000', '29991231', '1', 2)",
				"INSERT INTO tpDetalleOrden (cDOIdOrden, cDOIdServicioEmpresa, cDOIdDetalleOrden, dDONombre, cDOEstado, dDOTipoPago, cDOMoneda, nDOMonto)"
						+ " VALUES (1, 100, 1, 'ANA', '0', 'ABO', 'PEN', 10.00), (1, 100, 2, 'LUIS', '0', 'ABO', 'PEN', 20.00)",
				"INSERT INTO taTipoPagoServicio VALUES ('ABO', 100)",
				"INSERT INTO tmTipoPago VALUES ('ABO', '0')"};
		for (String sentencia : carga) {
			st.executeUpdate(sentencia);
		}

		ProcesoOrdenes.main(new String[0]);

		assertEquals("3", valor(st, "SELECT cOrEstado FROM taOrden WHERE cOrIdOrden = 1"));
		assertEquals("2", valor(st, "SELECT COUNT(*) FROM tpDetalleOrden WHERE cDOEstado = '1'"));
		assertEquals("ProcesoOrdenes", valor(st, "SELECT dLBProceso FROM tpLogBatch"));
		st.close();
		sistema.DesconectarBD(conn);
	}

	/**
	 * Returns the first column of the first row; executing on the shared statement closes its
	 * previous result set.
	 */
	private static String valor(Statement st, String consulta) throws Exception {
		ResultSet rs = st.executeQuery(consulta);
		rs.next();
		return rs.getString(1);
	}
}
