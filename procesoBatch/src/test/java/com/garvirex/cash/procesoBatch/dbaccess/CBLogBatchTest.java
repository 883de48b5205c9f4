/*
 * Checks that CBLogBatch.registrarLog writes a run to tpLogBatch, and that verificarRegistroLog
 * finds that run but not one with another scheduled hour.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.entity.LogBatch;

import org.junit.Before;
import org.junit.Test;

public class CBLogBatchTest {

	/**
	 * Emptied before each test so rows from earlier runs cannot satisfy the lookups.
	 */
	@Before
	public void limpiar() throws Exception {
		BaseDatos.ejecutar("DELETE FROM tpLogBatch");
	}

	/**
	 * Only the scheduled hour varies between calls; process name, date, real hour and state are
	 * fixed.
	 */
	private LogBatch ejecucion(String hora) {
		LogBatch log = new LogBatch();
		log.setNombreProceso("ProcesoPagos");
		log.setFechaEjecucion("20261211");
		log.setHoraEjecucion(hora);
		log.setHoraReal("080102");
		log.setEstado("0");
		return log;
	}

	@Test
	public void registrarLogGuardaLaEjecucionQueLuegoSeVerifica() throws Exception {
		assertTrue(new CBLogBatch().registrarLog(ejecucion("080000")));
		assertEquals("080102", BaseDatos.valor("SELECT hLBHoraReal FROM tpLogBatch WHERE dLBProceso = 'ProcesoPagos'"));
		assertTrue(new CBLogBatch().verificarRegistroLog(ejecucion("080000")));
	}

	@Test
	public void verificarRegistroLogEsFalsoSiLaEjecucionNoEsta() throws Exception {
		new CBLogBatch().registrarLog(ejecucion("080000"));
		assertFalse(new CBLogBatch().verificarRegistroLog(ejecucion("090000")));
	}
}
