/*
 * Looks up the email addresses of the staff linked to the company that owns a given order. The
 * query walks from taOrden through the company service to tmEmpresa, taFuncionarioEmpresa and
 * tmFuncionario. Each call gets a connection from HCSistema and hands it back with DesconectarBD
 * in finally.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.Funcionario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class CBFuncionario {

		
		private Connection mConn;				
		private IHCSistema sistema  = HCSistema.getSistema();
		/**
		 * WITH (NOLOCK) is the SQL Server table hint that reads taOrden without taking shared
		 * locks. The static builder is only read through toString.
		 */
		private static final StringBuilder buscarEmails = new StringBuilder("SELECT tmFuncionario.dFuEmail FROM taOrden WITH (NOLOCK)");
		
		
		/**
		 * M\u00E9todo que obtiene los funcionarios que reciben informes por email
		 * de la empresa
		 * 
		 * @param idOrden orden cuya empresa se consulta
		 * @return lista de funcionarios, o null si ocurri\u00F3 un error en la consulta
		 */
		public ArrayList obtenerEmail(int idOrden){
					
			ArrayList<Funcionario> listaFuncionarios = new ArrayList<Funcionario>();
			StringBuilder detQueryEmail = new StringBuilder();
			
			if (!verificarConexion()){
				System.out.println("Error en conexion con base de Datos");
				return null;
			}
			
		
			try {
				// The order id is placed into the SQL text as a quoted literal, so the prepared
				// statement has no bind parameters.
				detQueryEmail
						.append(buscarEmails.toString())
						.append(" INNER JOIN (taServicioxEmpresa")
						.append(" INNER JOIN (tmEmpresa")
						.append(" INNER JOIN (taFuncionarioEmpresa ")
						.append(" INNER JOIN tmFuncionario ")
						.append(" ON taFuncionarioEmpresa.cFEmIdFuncionario = tmFuncionario.cFuIdFuncionario)")
						.append(" ON tmEmpresa.cEmIdEmpresa = taFuncionarioEmpresa.cFEmIdEmpresa)")
						.append(" ON taServicioxEmpresa.cSEmIdEmpresa = tmEmpresa.cEmIdEmpresa)")
						.append(" ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa")
						.append(" WHERE cOrIdOrden = '"+ idOrden + "'");

				PreparedStatement pst = mConn.prepareStatement(detQueryEmail.toString());

				ResultSet rs = pst.executeQuery();
				
				// Only the email is set on each Funcionario. An order whose company has no linked
				// staff yields an empty list, not null.
				while (rs.next()) {
					Funcionario funcionario = new Funcionario();
					funcionario.setFuEmail(rs.getString("dFuEmail"));
					listaFuncionarios.add(funcionario);
				}
				pst.close();
				rs.close();
			} catch (Exception ex) {
				System.out.println("Error. CBFuncionario.obtenerEmail:"	+ "Detalle Error " + ex.getMessage());
				// Every exception type is caught here and logged with only its message, so the
				// stack trace is lost.
				return null;
			}
			finally {
	    		if (mConn != null){
	    			sistema.DesconectarBD(mConn);
	    			mConn = null;
	    		}
	    	}
			return listaFuncionarios;
		}		
		
		/**
	     * M\u00E9todo que controla la conexion con la base de Datos
	     */
	    private boolean verificarConexion(){
	    	if (mConn == null){
	    		mConn = sistema.ConectarBD();
	    	}
	    	if (mConn == null){
	        	return false;
	        }
	    	return true;
	    }
}
