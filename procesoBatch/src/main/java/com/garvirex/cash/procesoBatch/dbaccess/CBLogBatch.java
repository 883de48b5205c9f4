/*
 * Records and looks up batch-run entries in the tpLogBatch table, one row per process run. Each
 * public method opens a connection through verificarConexion and runs one statement. In its
 * finally block it hands the connection back to the shared system object and clears mConn, so
 * every call starts with a fresh connection. Both methods return only true or false and print the
 * cause to the console.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.LogBatch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CBLogBatch {
	/**
	 * Held only for the span of one public call; calls on one instance must not overlap because
	 * they share it.
	 */
	private Connection mConn; 
	private IHCSistema sistema = null;
	
	public CBLogBatch(){
		sistema = HCSistema.getSistema();
	}
	
	
	/**
	 * Returns false when no connection can be had or the insert throws; otherwise true.
	 */
	public boolean registrarLog(LogBatch logBatch){
		boolean retorno = true;
		PreparedStatement pst = null;
		StringBuilder insertQuery = new StringBuilder();
		
		if(!verificarConexion()){
			System.out.println("Error CBLogBatch.registrarLog(): conexion con base de Datos");
			retorno = false;
		}else{
			
			try{
				// Values bind by column position, so the five setters below must follow the
				// table's column order.
				insertQuery.append("INSERT INTO tpLogBatch VALUES( ?, ?, ?, ?, ? )");

				pst = mConn.prepareStatement(insertQuery.toString());
				pst.setString(1, logBatch.getNombreProceso());
				pst.setString(2, logBatch.getFechaEjecucion());
				pst.setString(3, logBatch.getHoraEjecucion());
				pst.setString(4, logBatch.getHoraReal());
				pst.setString(5, logBatch.getEstado());
				pst.executeUpdate();
				pst.close();
				
			}catch(Exception e){
				System.out.println("Error CBLogBatch.registrarLog(): "+ e.getMessage());
				retorno = false;
			}finally{
				if(mConn != null){
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}

	
	/**
	 * Returns true when at least one row matches process name, run date, scheduled time and state;
	 * the actual time takes no part in the match. False means no connection, no matching row or an
	 * exception, and only the console output tells these apart.
	 */
	public boolean verificarRegistroLog(LogBatch logBatch){
		boolean retorno = true;
		PreparedStatement pst = null;
		ResultSet rs = null;
		StringBuilder selectQuery = new StringBuilder();
		
		if(!verificarConexion()){
			System.out.println("Error CBLogBatch.verificarRegistroLog(): conexion con base de Datos");
			retorno = false;
		}else{
			
			try{
				selectQuery.append("SELECT * FROM tpLogBatch WHERE  dLBProceso = ? AND"
																 	 +" fLBFechaEjecucion = ? AND"
																 	 +" hLBHoraEjecucion = ? AND"
																 	 +" cLBEstado = ? ");
				
				pst = mConn.prepareStatement(selectQuery.toString());
				pst.setString(1, logBatch.getNombreProceso());
				pst.setString(2, logBatch.getFechaEjecucion());
				pst.setString(3, logBatch.getHoraEjecucion());
				pst.setString(4, logBatch.getEstado());
				rs = pst.executeQuery();
				LogBatch objLogBatch = new LogBatch();
				
				// Only the first matching row is read, so duplicate rows do not change the result.
				if(rs.next()){
					objLogBatch.setNombreProceso(rs.getString("dLBProceso"));
					objLogBatch.setFechaEjecucion(rs.getString("fLBFechaEjecucion"));
					objLogBatch.setHoraEjecucion(rs.getString("hLBHoraEjecucion"));
					objLogBatch.setHoraReal(rs.getString("hLBHoraReal"));
					objLogBatch.setEstado(rs.getString("cLBEstado"));
				}else{
					System.out.println("CBLogBatch.verificarRegistroLog(): El registro no existe  "+logBatch.getNombreProceso()
																					+"  "+logBatch.getFechaEjecucion()
																					+"  "+logBatch.getHoraEjecucion()
																					+"  "+logBatch.getEstado());
					retorno = false;
				}
				
				pst.close();
				rs.close();
				
			}catch(Exception e){
				System.out.println("Error CBLogBatch.verificarRegistroLog(): "+ e.getMessage());
				retorno = false;
			}finally{
				if(mConn != null){
					this.sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
	
	
	/**
	 * Reuses mConn if already set, else asks the system object for one; false when that still
	 * yields null.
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
	
}
