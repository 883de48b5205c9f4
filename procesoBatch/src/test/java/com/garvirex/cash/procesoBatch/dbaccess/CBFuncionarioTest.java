/*
 * Checks that obtenerEmail returns the staff e-mails of the company owning the given order.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import static org.junit.Assert.assertEquals;

import com.garvirex.cash.procesoBatch.entity.Funcionario;

import java.util.ArrayList;

import org.junit.Test;

public class CBFuncionarioTest {

	@Test
	public void obtenerEmailDevuelveLosFuncionariosDeLaEmpresaDeLaOrden() throws Exception {
		BaseDatos.cargarOrdenes();
		// Company 2 and its staff member are added so the result must exclude them, since order 1
		// belongs to company 1 through service 100.
		BaseDatos.ejecutar("DELETE FROM tmFuncionario", "DELETE FROM taFuncionarioEmpresa",
				"INSERT INTO tmEmpresa (cEmIdEmpresa, cEmEstado) VALUES (2, '0')",
				"INSERT INTO tmFuncionario VALUES (1, 'ana@acme.pe'), (2, 'otro@otra.pe')",
				"INSERT INTO taFuncionarioEmpresa VALUES (1, 1), (2, 2)");

		ArrayList<Funcionario> funcionarios = new CBFuncionario().obtenerEmail(1);
		assertEquals(1, funcionarios.size());
		assertEquals("ana@acme.pe", funcionarios.get(0).getFuEmail());
	}
}
