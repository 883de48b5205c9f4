/*
 * Checks that CBEmpresaFormato.getRutaEmpresa finds a company's format path in taEmpresaFormato.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CBEmpresaFormatoTest {

	@Test
	public void getRutaEmpresaAgregaElFormatoDeSalida() throws Exception {
		BaseDatos.ejecutar("DELETE FROM taEmpresaFormato",
				"INSERT INTO taEmpresaFormato VALUES (1, 'formatos/acme.xml'), (2, 'formatos/otra.xml')");
		// The builder already holds text, and the path is appended after it rather than replacing
		// it.
		StringBuilder formato = new StringBuilder("ruta:");
		assertTrue(new CBEmpresaFormato().getRutaEmpresa("1", formato));
		assertEquals("ruta:formatos/acme.xml", formato.toString());
	}
}
