/*
 * Checks which companies obtenerEmpresasComis selects for commission charging on a date, and that
 * it reports a lost connection as false.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.entity.Empresa;

import java.util.ArrayList;

import org.junit.Test;

public class CBEmpresaTest {

	@Test
	public void obtenerEmpresasComisDejaFueraLasYaCobradasEsaFecha() throws Exception {
		// Only ACME is expected. Company 2 has a '0000' log row on 20261211, company 3 has an
		// empty charge account and company 4 a zero commission. ACME's log rows are on another
		// date or carry '0005'.
		BaseDatos.ejecutar("DELETE FROM tmEmpresa", "DELETE FROM tpTransactionLog",
				"INSERT INTO tmEmpresa (cEmIdEmpresa, dEmNombre, cEmEstado, nEmMontoComis, nEmMonedaComis, nEmCuentaCargoComis, nEmDiasRetencion) VALUES"
						+ " (1, 'ACME', '0', 15.50, 'PEN', '1910001', 3),"
						+ " (2, 'COBRADA', '0', 15.50, 'PEN', '1910002', 0),"
						+ " (3, 'SIN CUENTA', '0', 15.50, 'PEN', '', 0),"
						+ " (4, 'SIN COMISION', '0', 0, 'PEN', '1910004', 0)",
				"INSERT INTO tpTransactionLog VALUES ('2', '20261211', '0000', '44'), ('1', '20261210', '0000', '44'), ('1', '20261211', '0005', '44')");

		ArrayList<Empresa> empresas = new ArrayList<Empresa>();
		assertTrue(new CBEmpresa().obtenerEmpresasComis(empresas, "20261211"));

		assertEquals(1, empresas.size());
		Empresa acme = empresas.get(0);
		assertEquals("1", acme.getIdEmpresa());
		assertEquals("ACME", acme.getEmNombre());
		assertEquals(15.5f, acme.getEmMontoComis(), 0.001f);
		assertEquals("1910001", acme.getEmCuentaCargoComis());
		assertEquals(3, acme.getEmDiasRetencion());
	}

	@Test
	public void obtenerEmpresasComisSinConexionDevuelveFalse() throws Exception {
		// The call must return false rather than throw when no connection can be made.
		BaseDatos.sinConexion(new Runnable() {
			public void run() {
				assertFalse(new CBEmpresa().obtenerEmpresasComis(new ArrayList<Empresa>(), "20261211"));
			}
		});
	}
}
