/*
 * Checks the CBOrden order searches and state updates against the rows from
 * BaseDatos.cargarOrdenes, which are reloaded before each test. Searches are compared as
 * space-separated order ids, and states are read back from taOrden.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.entity.Orden;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class CBOrdenTest {

	/**
	 * Order state '1', held by orders 1, 2, 3 and 8.
	 */
	private static final String[] APROBADA = {"1"};

	@Before
	public void cargar() throws Exception {
		BaseDatos.cargarOrdenes();
	}

	private static String ids(ArrayList<Orden> ordenes) {
		StringBuilder ids = new StringBuilder();
		for (Orden orden : ordenes) {
			ids.append(orden.getIdOrden()).append(' ');
		}
		return ids.toString().trim();
	}

	private static String estado(int idOrden) throws Exception {
		return BaseDatos.valor("SELECT cOrEstado FROM taOrden WHERE cOrIdOrden = " + idOrden);
	}

	@Test
	public void buscarOrdenesConHoraDevuelveLasAprobadasYaIniciadas() {
		// At 120000 on 20261211, order 1 has started at 080000 and order 2 runs from 20261210 to
		// 20261212. Order 3 starts at 130000 and is left out, and so is order 8 of service type
		// '05'.
		ArrayList<Orden> ordenes = new CBOrden().buscarOrdenes("20261211", "120000", APROBADA, "01", 1);
		assertEquals("1 2", ids(ordenes));
		Orden orden = ordenes.get(0);
		assertEquals(100, orden.getIdSerEmpresa());
		assertEquals(60.0f, orden.getMontoSoles(), 0.001f);
		assertEquals("PLANILLA", orden.getSeMotivo());
		assertEquals("1", orden.getSEmIdEmpresa());
		assertEquals("10", orden.getSerIdServicio());
	}

	@Test
	public void buscarOrdenesFiltraPorFormaEjecucionYSinHoraPorDetallesProcesados() {
		// With a last argument of 0, order 2 drops out; its service 200 has execution flag 'A'
		// while service 100 has 'L'. Moving the hour to 140000 brings in order 3.
		assertEquals("1", ids(new CBOrden().buscarOrdenes("20261211", "120000", APROBADA, "01", 0)));
		assertEquals("1 2 3", ids(new CBOrden().buscarOrdenes("20261211", "140000", APROBADA, "01", 1)));
		assertEquals("1 2", ids(new CBOrden().buscarOrdenes("20261211", "", APROBADA, "01", 1)));
		assertEquals("1", ids(new CBOrden().buscarOrdenes("20261211", null, APROBADA, "01", 0)));
	}

	@Test
	public void lasOtrasBusquedasDeOrdenes() {
		CBOrden cbOrden = new CBOrden();
		// Dated 20261201 in states 3 and 5: orders 4 and 5.
		assertEquals("4 5", ids(cbOrden.buscarOrdenes("20261201", new String[] {"3", "5"})));
		assertEquals("1", ids(cbOrden.buscarOrden(APROBADA, "1")));
		assertEquals("PLANILLA", ((Orden) cbOrden.buscarOrden(APROBADA, "1").get(0)).getSeMotivo());
		assertEquals("1", ids(cbOrden.buscarOrdenesDebitos("20261211", "120000", APROBADA, "01", 1)));
		assertEquals("1 3", ids(cbOrden.buscarOrdenesDebitos("20261211", "", APROBADA, "01", 1)));
		// For service 100, obtenerOrdenes gives orders 4, 6 and 7, and the CHG-pending search
		// gives order 5.
		assertEquals("4 6 7", ids(cbOrden.obtenerOrdenes(100)));
		assertEquals("5", ids(cbOrden.obtenerOrdenesCHGPendientes(100)));
	}

	@Test
	public void actualizaElEstadoDeLaOrden() throws Exception {
		assertTrue(new CBOrden().actualizarEstado(1, "3"));
		assertEquals("3", estado(1));
		// An order id with no row makes the update return false.
		assertFalse(new CBOrden().actualizarEstado(99, "3"));
	}

	@Test
	public void actualizaMontoCodigoIbsYComisionChg() throws Exception {
		CBOrden cbOrden = new CBOrden();
		assertTrue(cbOrden.actualizarEstadoMonto(1, "cOrEstadoMontoSoles", "1"));
		assertEquals("1", BaseDatos.valor("SELECT cOrEstadoMontoSoles FROM taOrden WHERE cOrIdOrden = 1"));
		// saveIbsCode takes the assignment and the WHERE condition as one text fragment.
		assertTrue(cbOrden.saveIbsCode("dOrReferencia = 'IBS0001' WHERE cOrIdOrden = 2"));
		assertEquals("IBS0001", BaseDatos.valor("SELECT dOrReferencia FROM taOrden WHERE cOrIdOrden = 2"));
		assertTrue(cbOrden.actualizarEstadoOrdenComisionCHG(5));
		assertEquals("C", BaseDatos.valor("SELECT cOrFlagComisionCHG FROM taOrden WHERE cOrIdOrden = 5"));
	}

	@Test
	public void siRegistrosPendientesCierraSoloLaOrdenSinDetallesPendientes() throws Exception {
		// States that count as finished. Order 6's details are in '1' and '8', so it is closed to
		// '3'; order 7 still has a detail in '0' and keeps state '6'.
		String[] terminados = {"1", "8", ""};
		assertTrue(new CBOrden().siRegistrosPendientes(terminados, 6, ""));
		assertTrue(new CBOrden().siRegistrosPendientes(terminados, 7, ""));
		assertEquals("3", estado(6));
		assertEquals("6", estado(7));
	}

	@Test
	public void isRegistrosExtornadosMarcaLasOrdenesConDetallesExtornados() throws Exception {
		// Order 4, whose only detail is in state '8', is set to '6', while order 1, with no such
		// detail, keeps '1'.
		assertTrue(new CBOrden().isRegistrosExtornados(new String[] {"8"}, "20261211", null, "3"));
		assertEquals("6", estado(4));
		assertEquals("1", estado(1));
	}
}
