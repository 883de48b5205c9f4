/*
 * Checks the company-service queries and updates against a fixed set of rows, reading results
 * through CBServicioEmpresa and checking stored values directly with BaseDatos.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.entity.ServicioEmpresa;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class CBServicioEmpresaTest {

	/**
	 * Runs before each test, so rows changed by the update test are restored.
	 */
	@Before
	public void cargar() throws Exception {
		BaseDatos.ejecutar("DELETE FROM tmEmpresa", "DELETE FROM tmServicio", "DELETE FROM taServicioxEmpresa",
				"INSERT INTO tmEmpresa (cEmIdEmpresa, cEmEstado) VALUES (1, '0'), (2, '1')",
				"INSERT INTO tmServicio VALUES (10, '01'), (20, '05')",
				"INSERT INTO taServicioxEmpresa (cSEmIdServicioEmpresa, cSEmIdEmpresa, cSEmIdServicio, dSEmRenovacionAut, fSEmFechaInicio, fSEmFechaFin, cSEmEstado) VALUES"
						+ " (100, 1, 10, '0', '20250101', '20261210', '0'),"
						+ " (101, 1, 20, '0', '20250101', '20261231', '0'),"
						+ " (102, 1, 10, '0', '20250101', '20261101', '1'),"
						+ " (200, 2, 10, '0', '20250101', '20261101', '0')");
	}

	@Test
	public void obtieneLosServiciosVencidosYLosDePago() {
		// Row 101 ends after the cutoff, 102 has state '1' and 200 belongs to company 2 with state
		// '1', so only 100 is expected.
		ArrayList<ServicioEmpresa> vencidos = new CBServicioEmpresa().obtenerServiciosEmpresa("20261211");
		assertEquals(1, vencidos.size());
		assertEquals(100, vencidos.get(0).getIdServicioEmpresa());
		assertEquals("20261210", vencidos.get(0).getFechaFin());

		// Service 10 has code '01' and service 20 code '05'; row 100 is again the only match, its
		// service id read back as the string "10".
		ArrayList<ServicioEmpresa> pagos = new CBServicioEmpresa().obtenerServiciosTipoPago();
		assertEquals(1, pagos.size());
		assertEquals(100, pagos.get(0).getIdServicioEmpresa());
		assertEquals("10", pagos.get(0).getIdServicio());
	}

	@Test
	public void renuevaLaVigenciaYCambiaElEstado() throws Exception {
		assertTrue(new CBServicioEmpresa().actualizarFechaVigencia(100, "20271210"));
		assertEquals("20271210", BaseDatos.valor("SELECT fSEmFechaFin FROM taServicioxEmpresa WHERE cSEmIdServicioEmpresa = 100"));
		assertTrue(new CBServicioEmpresa().actualizarEstadoServicio(101, "1"));
		assertEquals("1", BaseDatos.valor("SELECT cSEmEstado FROM taServicioxEmpresa WHERE cSEmIdServicioEmpresa = 101"));
		// Id 999 has no row, so false is expected: the result tells whether a row changed.
		assertFalse(new CBServicioEmpresa().actualizarEstadoServicio(999, "1"));
	}
}
