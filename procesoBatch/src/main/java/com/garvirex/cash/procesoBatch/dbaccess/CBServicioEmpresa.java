/*
 * Reads and updates company service subscriptions in taServicioxempresa for the batch run. The two
 * query methods return lists of ServicioEmpresa, each filled with a different set of columns. The
 * two update methods change one row's end date or state by its numeric id. Every public method
 * follows the same cycle: verificarConexion opens mConn, one statement runs, and the finally block
 * disconnects and sets mConn to null so the next call reconnects.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.ServicioEmpresa;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CBServicioEmpresa {
	/**
	 * Shared by all public methods, so calls on one instance must not overlap.
	 */
	private Connection mConn; 
	private IHCSistema sistema = null;

    public CBServicioEmpresa(){
		sistema = HCSistema.getSistema();
	}

	/**
	 * Reuses mConn if set, else asks the system object for one; false when none can be had.
	 */
	private boolean verificarConexion(){
		if(mConn == null){
			mConn = this.sistema.ConectarBD();
		}
		
		if(mConn == null){
			return false;
		}
		return true;
	}
	
	
	/**
	 * Lists active services of active companies whose end date is earlier than fechaActual,
	 * compared in the database against the bound string. Returns null on connection failure or SQL
	 * error and an empty list when nothing matches, so callers must tell null from empty.
	 */
	public ArrayList obtenerServiciosEmpresa(String fechaActual) {
		ArrayList listaServiciosEmpresa = null;
		
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
		} else {
			try {
				// WITH (NOLOCK) is a SQL Server table hint that lets the read proceed without
				// waiting on locks held by other transactions.
				String sql = "select tse.cSEmIdServicioEmpresa, tse.cSEmIdEmpresa, tse.dSEmRenovacionAut, tse.fSEmFechaInicio, tse.fSEmFechaFin, tse.cSEmEstado " + 
						     "from tmEmpresa te WITH (NOLOCK) inner join taServicioxempresa tse WITH (NOLOCK) on tse.cSEmIdEmpresa = te.cEmIdEmpresa " + 
						     "where te.cEmEstado = ? and (tse.cSEmEstado = ? ) "
						   + "and tse.fSEmFechaFin < ? ";
				
				PreparedStatement pstm = mConn.prepareStatement(sql);
				pstm.setString(1,HCDefine.EMPRESA_ESTADO_ACTIVO);
				pstm.setString(2,HCDefine.SERVICIOEMPRESA_ESTADO_ACTIVO);
				pstm.setString(3,fechaActual);
				
				ResultSet rs = pstm.executeQuery();
				
				ServicioEmpresa se = null;
				listaServiciosEmpresa = new ArrayList();
				while (rs.next()) {

					se = new ServicioEmpresa();
					se.setIdServicioEmpresa(rs.getInt("cSEmIdServicioEmpresa"));
					se.setIdEmpresa(rs.getString("cSEmIdEmpresa"));
					se.setFlagRenovAutomatica(rs.getString("dSEmRenovacionAut"));
					se.setFechaInicio(rs.getString("fSEmFechaInicio"));
					se.setFechaFin(rs.getString("fSEmFechaFin"));
					se.setEstadoServicioEmp(rs.getString("cSEmEstado"));				
					
					listaServiciosEmpresa.add(se);
				}

				pstm.close();
				rs.close();

			} catch (SQLException ex) {
				System.out.println("Error. CBServicioEmpresa.obtenerServiciosEmpresa():"+"Dettalle Error "+ex.getMessage());
				// Any SQLException, even one thrown midway through the loop, yields null rather
				// than a partly filled list.
				listaServiciosEmpresa = null;
			} finally {
				if (mConn != null) {
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		
		return listaServiciosEmpresa;
	}
	
	
	/**
	 * Lists active services of active companies whose service type equals the payment process
	 * code; only the service-company, service and company ids are filled. It follows the same
	 * null-versus-empty rule as obtenerServiciosEmpresa.
	 */
	public ArrayList obtenerServiciosTipoPago() {
		ArrayList listaServiciosPago = null;
		
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
		} else {
			try {
				String sql = "select tse.cSEmIdEmpresa,tse.cSEmIdServicioEmpresa,tse.cSEmIdServicio from taservicioxempresa tse WITH (NOLOCK) " +
					 		 "inner join tmempresa te WITH (NOLOCK) on tse.cSEmIdEmpresa = te.cEmIdEmpresa " +
					 		 "inner join tmServicio ts WITH (NOLOCK) on tse.cSEmIdServicio = ts.cSrIdServicio "+
					 		 "where ts.cSrTipo= ? and te.cEmEstado = ? and tse.cSEmEstado = ?";
				
				PreparedStatement pstm = mConn.prepareStatement(sql);
				pstm.setString(1,HCDefine.PROCESS_CODE_PAGO);
				pstm.setString(2,HCDefine.EMPRESA_ESTADO_ACTIVO);
				pstm.setString(3,HCDefine.SERVICIOEMPRESA_ESTADO_ACTIVO);
				
				ResultSet rs = pstm.executeQuery();
				
				ServicioEmpresa se = null;
				listaServiciosPago = new ArrayList();
				while (rs.next()) {

					se = new ServicioEmpresa();
					se.setIdServicioEmpresa(rs.getInt("cSEmIdServicioEmpresa"));
                    se.setIdServicio(rs.getString("cSEmIdServicio"));
                    se.setIdEmpresa(rs.getString("cSEmIdEmpresa"));
	
					listaServiciosPago.add(se);
				}

				pstm.close();
				rs.close();

			} catch (SQLException ex) {
				System.out.println("Error. CBServicioEmpresa.obtenerServiciosTipoPago():"+"Dettalle Error "+ex.getMessage());
				listaServiciosPago = null;
			} finally {
				if (mConn != null) {
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		
		return listaServiciosPago;
	}
	
	
		/**
		 * Sets a new end date for one service row. Returns true only when the update touched at
		 * least one row: an id with no row gives a count of 0 and returns false, as do a
		 * connection failure and an SQL error.
		 */
		public boolean actualizarFechaVigencia(int idServicioEmpresa, String nvaFechaVigencia){
		boolean retorno = false;
		
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
		} else {
			try {
				
				String sql = "update taservicioxempresa set fSEmFechaFin = ? where cSEmIdServicioEmpresa = ?";
				
				PreparedStatement pstm = mConn.prepareStatement(sql);
				pstm.setString(1, nvaFechaVigencia);
				pstm.setInt(2, idServicioEmpresa);
				
				int resp = pstm.executeUpdate();
				if (resp > 0) 
					retorno = true;
				
				pstm.close();
				
			} catch (SQLException ex) {
				System.out.println("Error. CBServicioEmpresa.actualizarFechaVigencia():"+"Detalle Error "+ex.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		
		return retorno;
	}
	
	
  /**
   * Same pattern as actualizarFechaVigencia but for the state column; the state code is written
   * exactly as the caller passes it.
   */
  public boolean actualizarEstadoServicio(int idServicioEmpresa, String estadoServicio){
		boolean retorno = false;
		
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
		} else {
			try {
				
				String sql = "update taservicioxempresa set cSEmEstado = ? where cSEmIdServicioEmpresa = ?";
				
				PreparedStatement pstm = mConn.prepareStatement(sql);
				pstm.setString(1, estadoServicio);
				pstm.setInt(2, idServicioEmpresa);
				
				int i = pstm.executeUpdate();
				
				if (i > 0) {
					retorno = true;
				} 
				
				pstm.close();
				
			} catch (SQLException ex) {
				System.out.println("Error. CBServicioEmpresa.actualizarEstadoServicio():"+"Detalle Error "+ex.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		
		return retorno;
	}
}
