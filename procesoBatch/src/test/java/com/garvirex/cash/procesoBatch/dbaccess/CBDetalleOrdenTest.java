/*
 * Checks the CBDetalleOrden queries and updates on the rows loaded by BaseDatos.cargarOrdenes. The
 * load runs before each test, so updates never carry over between tests. Results are compared as
 * space-separated detail ids, and stored columns are read back by order and detail id through
 * BaseDatos.valor.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.entity.DetalleOrden;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

public class CBDetalleOrdenTest {

	/**
	 * Detail state '0', the state of order 1's first three details.
	 */
	private static final String[] INGRESADO = {"0"};

	@Before
	public void cargar() throws Exception {
		BaseDatos.cargarOrdenes();
	}

	private static String ids(ArrayList<DetalleOrden> detalles) {
		StringBuilder ids = new StringBuilder();
		for (DetalleOrden detalle : detalles) {
			ids.append(detalle.getIdDetOrden()).append(' ');
		}
		return ids.toString().trim();
	}

	private static String campo(String columna, int idOrden, int idDetalle) throws Exception {
		return BaseDatos.valor("SELECT " + columna + " FROM tpDetalleOrden WHERE cDOIdOrden = " + idOrden
				+ " AND cDOIdDetalleOrden = " + idDetalle);
	}

	@Test
	public void buscarDetalleOrdenesDevuelveLosDetallesDeProcesoBatch() {
		// Of order 1's details only 1 and 2 come back: 3 is the VEN row and 4 is in state '1'.
		ArrayList<DetalleOrden> detalles = new CBDetalleOrden().buscarDetalleOrdenes(1, INGRESADO, "10");
		assertEquals("1 2", ids(detalles));
		DetalleOrden detalle = detalles.get(1);
		assertEquals("L-002", detalle.getDocumento());
		assertEquals("USD", detalle.getMoneda());
		assertEquals(20.0f, detalle.getMonto(), 0.001f);
		assertEquals("PLANILLA", detalle.getSeMotivo());
		assertEquals("1", detalle.getSEmIdEmpresa());
	}

	@Test
	public void buscarDetalleOrdenesRespetaTopModosYEstados() {
		CBDetalleOrden cbDetalle = new CBDetalleOrden();
		// A last argument of "1" leaves only detail 1. The extra {"1"} argument instead picks
		// detail 3, the VEN row whose tmTipoPago entry is '1'.
		assertEquals("1", ids(cbDetalle.buscarDetalleOrdenes(1, INGRESADO, "1")));
		assertEquals("3", ids(cbDetalle.buscarDetalleOrdenes(1, INGRESADO, new String[] {"1"}, "10")));

		ArrayList<DetalleOrden> todos = new ArrayList<DetalleOrden>();
		// This form fills the supplied list and returns true; states '0' and '1' together cover
		// all four details.
		assertTrue(cbDetalle.buscarDetalleOrdenes(1, new String[] {"0", "1"}, todos));
		assertEquals("1 2 3 4", ids(todos));
	}

	@Test
	public void buscarDetalleOrdenesDevuelveLosCamposPedidos() {
		ArrayList<String[]> campos = new ArrayList<String[]>();
		campos.add(new String[] {"nDBuMonto", "15", "2", "decimal", ""});
		campos.add(new String[] {"dDOMoneda", "3", "0", "char", ""});
		// The result is keyed by detail id and then by column name, with the amount rendered as
		// "20.0"; three entries are expected here.
		Hashtable<String, Hashtable<String, String>> tabla = new CBDetalleOrden().buscarDetalleOrdenes(1, INGRESADO, campos, "10");
		assertEquals(3, tabla.size());
		assertEquals("20.0", tabla.get("2").get("nDOMonto"));
		assertEquals("USD", tabla.get("2").get("cDOMoneda"));
	}

	@Test
	public void lasOtrasBusquedasDeDetalles() {
		CBDetalleOrden cbDetalle = new CBDetalleOrden();
		ArrayList<DetalleOrden> transferencias = new ArrayList<DetalleOrden>();
		assertTrue(cbDetalle.buscarDetOrdenTransferencia(1, INGRESADO, transferencias));
		// The transfer search also includes the VEN row, and detail 1 carries the same-customer
		// flag 'S'.
		assertEquals("1 2 3", ids(transferencias));
		assertEquals("S", transferencias.get(0).getFlagMismoCliente());

		// For letters the document number comes back through getNumLetra, and a last argument of
		// "2" keeps details 1 and 2.
		ArrayList<DetalleOrden> letras = cbDetalle.buscarDetalleLetras(1, new String[] {"0", ""}, "2");
		assertEquals("1 2", ids(letras));
		assertEquals("L-001", letras.get(0).getNumLetra());

		// Order 8 has two details, but only detail 1 (10.00, while detail 2 has 0.00) is returned.
		assertEquals("1", ids(cbDetalle.buscarDetalleServicios(8, INGRESADO, "10")));
		// buscaTransferencia gives "10", the tmServicio id behind order 1's service 100.
		// numRegistros counts order 1's three details in state '0'.
		assertEquals("10", cbDetalle.buscaTransferencia(1));
		assertEquals(3, cbDetalle.numRegistros(INGRESADO, 1));
	}

	@Test
	public void obtieneLosDetallesConComisionChgPendiente() {
		// Only detail 4, the CHG row, carries a commission (1.50), and the account number in the
		// result is the one passed in.
		ArrayList<DetalleOrden> chg = new CBDetalleOrden().obtenerDetalleOrden(1, "1910001", "CTE");
		assertEquals("4", ids(chg));
		assertEquals(1.5f, chg.get(0).getMontoComisionCHG(), 0.001f);
		assertEquals("1910001", chg.get(0).getNumCuenta());
		assertEquals("4", ids(new CBDetalleOrden().obtenerDetalleOrdenPendientesCHG(1, "1910001", "CTE")));
	}

	@Test
	public void actualizarEstadoMarcaElDetalleConLaFechaYHoraDeHoy() throws Exception {
		// Only detail 2 changes. Its date is compared with today's yyyyMMdd, and its time must be
		// six digits.
		assertTrue(new CBDetalleOrden().actualizarEstado(1, 2, "1"));
		assertEquals("1", campo("cDOEstado", 1, 2));
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), campo("fDOFechaProceso", 1, 2));
		assertTrue(campo("hDOHoraProceso", 1, 2).matches("\\d{6}"));
		assertEquals("0", campo("cDOEstado", 1, 1));
	}

	@Test
	public void lasOtrasFormasDeActualizarEstado() throws Exception {
		CBDetalleOrden cbDetalle = new CBDetalleOrden();
		// Each step below builds on the state left by the previous one; this array form sets both
		// details to '2'.
		assertTrue(cbDetalle.actualizarEstado(1, new String[] {"1", "2"}, "2"));
		assertEquals("2", campo("cDOEstado", 1, 1));
		assertEquals("2", campo("cDOEstado", 1, 2));

		// With currency USD only detail 2, the USD row, moves to '9'.
		assertTrue(cbDetalle.actualizarEstado(1, new String[] {"1", "2"}, "9", "USD"));
		assertEquals("2", campo("cDOEstado", 1, 1));
		assertEquals("9", campo("cDOEstado", 1, 2));

		// The float overload stores 5.5 as "5.50". The double overload is needed for 12345678.91,
		// which a float would round to 12345679.
		assertTrue(cbDetalle.actualizarEstado(1, 1, "6", 5.5f, "PEN"));
		assertEquals("5.50", campo("nDOMontoAbonado", 1, 1));
		assertEquals("PEN", campo("cDOMonedaMontoAbonado", 1, 1));
		assertTrue(cbDetalle.actualizarEstado(1, 1, "6", 12345678.91, "PEN"));
		assertEquals("12345678.91", campo("nDOMontoAbonado", 1, 1));

		// A comma-separated id string sets the CHG flag to 'C' on detail 4.
		assertTrue(cbDetalle.actualizarEstado(1, "3, 4", "C"));
		assertEquals("C", campo("cDOFlagComisionCHG", 1, 4));

		// The StringBuilder text narrows the update to PEN rows: detail 3 becomes '5' while the
		// USD detail 2 stays '9'.
		assertTrue(cbDetalle.actualizarEstado(1, new String[] {"1", "2", "3"}, "5", new StringBuilder(" AND cDOMoneda = 'PEN'")));
		assertEquals("5", campo("cDOEstado", 1, 3));
		assertEquals("9", campo("cDOEstado", 1, 2));
	}

	@Test
	public void actualizarEstadoServiciosConYSinMoneda() throws Exception {
		// With USD only detail 2 changes, and it gets response code H001. An empty currency also
		// updates details 1 and 3, and null makes the call return false.
		assertTrue(new CBDetalleOrden().actualizarEstadoServicios(1, "USD", "8"));
		assertEquals("8", campo("cDOEstado", 1, 2));
		assertEquals("H001", campo("cDOCodigoRptaIBS", 1, 2));
		assertEquals("0", campo("cDOEstado", 1, 1));

		assertTrue(new CBDetalleOrden().actualizarEstadoServicios(1, "", "8"));
		assertEquals("8", campo("cDOEstado", 1, 1));
		assertEquals("8", campo("cDOEstado", 1, 3));
		assertFalse(new CBDetalleOrden().actualizarEstadoServicios(1, null, "8"));
	}
}
