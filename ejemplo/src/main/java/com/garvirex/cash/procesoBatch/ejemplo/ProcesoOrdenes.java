/*
 * Runs one batch pass in two calls, and ejecutarBatch depends on inicializa having run first,
 * because the service type and execution mode set there feed the order query. ejecutarBatch stamps
 * the current date and time once, asks CBOrden for orders in the approved state, and marks each
 * entered detail as processed through CBDetalleOrden. An order moves to the processed state only
 * when every one of its detail updates succeeded. After the loop it writes one tpLogBatch row.
 * main builds a configuration element by hand and calls both steps.
 */
package com.garvirex.cash.procesoBatch.ejemplo;

import com.garvirex.cash.procesoBatch.base.HCProcesoBatch;
import com.garvirex.cash.procesoBatch.dbaccess.CBDetalleOrden;
import com.garvirex.cash.procesoBatch.dbaccess.CBLogBatch;
import com.garvirex.cash.procesoBatch.dbaccess.CBOrden;
import com.garvirex.cash.procesoBatch.entity.DetalleOrden;
import com.garvirex.cash.procesoBatch.entity.LogBatch;
import com.garvirex.cash.procesoBatch.entity.Orden;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;
import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

import java.util.ArrayList;

import org.jdom.Element;

/**
 * Ejemplo de un proceso batch que usa la biblioteca: procesa los detalles
 * ingresados de las ordenes aprobadas que ya deben ejecutarse y registra la
 * ejecucion en tpLogBatch.
 */
public class ProcesoOrdenes extends HCProcesoBatch {

	private static final String NOMBRE_PROCESO = "ProcesoOrdenes";
	/**
	 * Set from the configuration element in inicializa and null until then.
	 */
	private String tipoServicio;

	/**
	 * The family key and the global parameter string are not used, and the result is true whatever
	 * the element holds.
	 */
	public boolean inicializa(Element cfgElementProcesos, String clave_Familia_Tareas_Proceso,
			String paramsCfgGlobales, int procesoEjecucion) {
		formaEjecucion = procesoEjecucion;
		tipoServicio = cfgElementProcesos.getAttributeValue(HCDefine.ATRIBUTO_TIPO);
		return true;
	}

	public boolean ejecutarBatch() {
		String fecha = HCFuncion.get_FechaActual_AAAAMMDD();
		String hora = HCFuncion.get_HoraActual_HHMMSS();
		ArrayList<Orden> ordenes = new CBOrden().buscarOrdenes(fecha, hora,
				new String[] {HCDefine.ORDEN_ESTADO_APROBADA}, tipoServicio, formaEjecucion);
		// A null list ends the run with false before any log row is written; an empty list still
		// goes on to the log step below.
		if (ordenes == null) {
			return false;
		}
		if (ordenes.isEmpty()) {
			System.out.println("No se encontraron ordenes aprobadas para el " + fecha + " a las " + hora);
		}

		CBDetalleOrden cbDetalle = new CBDetalleOrden();
		int detallesProcesados = 0;
		for (Orden orden : ordenes) {
			System.out.println("Orden " + orden.getIdOrden() + " " + orden.getSeMotivo()
					+ " (" + orden.getNumeroRegistro() + " registros)");
			ArrayList<DetalleOrden> detalles = cbDetalle.buscarDetalleOrdenes(orden.getIdOrden(),
					new String[] {HCDefine.DETORDEN_ESTADO_INGRESADO}, String.valueOf(orden.getNumeroRegistro()));
			// Starts true, so an order with no entered details is still moved to the processed
			// state.
			boolean todosProcesados = true;
			for (DetalleOrden detalle : detalles) {
				System.out.println("  Detalle " + detalle.getIdDetOrden() + " " + detalle.getNombre()
						+ " " + detalle.getMoneda() + " " + detalle.getMonto());
				// One failed detail update leaves the order's state as it was, while the details
				// that did succeed stay processed and are counted.
				if (cbDetalle.actualizarEstado(orden.getIdOrden(), detalle.getIdDetOrden(), HCDefine.DETORDEN_ESTADO_PROCESADO)) {
					detallesProcesados++;
				} else {
					todosProcesados = false;
				}
			}
			if (todosProcesados) {
				new CBOrden().actualizarEstado(orden.getIdOrden(), HCDefine.ORDEN_ESTADO_PROCESADA);
			}
		}

		LogBatch logBatch = new LogBatch();
		logBatch.setNombreProceso(NOMBRE_PROCESO);
		logBatch.setFechaEjecucion(fecha);
		logBatch.setHoraEjecucion(hora);
		// fecha and hora record when the run started; horaReal is read again here, after all
		// orders, so it marks when the work ended.
		logBatch.setHoraReal(HCFuncion.get_HoraActual_HHMMSS());
		logBatch.setEstado("0");
		new CBLogBatch().registrarLog(logBatch);

		System.out.println("Total: " + ordenes.size() + " ordenes, " + detallesProcesados + " detalles procesados");
		return true;
	}

	public static void main(String[] args) {
		Element cfgProceso = new Element("proceso");
		cfgProceso.setAttribute(HCDefine.ATRIBUTO_TIPO, "01");

		ProcesoOrdenes proceso = new ProcesoOrdenes();
		// Execution mode 1 becomes formaEjecucion; the boolean results of both calls are ignored.
		proceso.inicializa(cfgProceso, NOMBRE_PROCESO, "", 1);
		proceso.ejecutarBatch();
	}
}
