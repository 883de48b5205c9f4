package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.EmpresaFormato;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CBEmpresaFormato {

	private Connection mConn;
	private IHCSistema sistema = HCSistema.getSistema();

	/**
	 * M\u00E9todo que obtiene el nombre del formato
	 * 
	 * @param idEmpresa empresa a consultar
	 * @param sbFormato donde se agrega el formato encontrado
	 * @return false si no hay conexion con la base de datos o falla la consulta
	 */
	public boolean getRutaEmpresa(String idEmpresa, StringBuilder sbFormato) {
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
			return false;
		}
		try {
			StringBuilder sqlSelect = new StringBuilder();
			sqlSelect.append("SELECT dEFXMLSal FROM ").append("taEmpresaFormato")
					 .append(" WHERE ").append("cEFIdEmpresa").append(" = ?");

			PreparedStatement pst = mConn.prepareStatement(sqlSelect.toString());
			pst.setString(1, idEmpresa);

			ResultSet rs = pst.executeQuery();

			if (rs.next()) {
				EmpresaFormato empFormato = new EmpresaFormato();
				empFormato.setDEFXMLSal(rs.getString("dEFXMLSal"));
				sbFormato.append(empFormato.getDEFXMLSal());
			}

			pst.close();
			rs.close();

		} catch (SQLException ex) {
			System.out.println(this.getClass().getSimpleName()	+ ".getRutaEmpresa : Empresa id" + idEmpresa + "  " + ex.getMessage());
			return false;
		} catch (Exception ex) {
			System.out.println(this.getClass().getSimpleName()	+ ".getRutaEmpresa : Empresa id" + idEmpresa + "  " + ex.getMessage());
			return false;
		} finally {
			if (mConn != null) {
				sistema.DesconectarBD(mConn);
				mConn = null;
			}
		}
		return true;
	}
	
	/**
	 * Metodo que controla la conexion con la base de Datos
	 */
	private boolean verificarConexion() {
		if (mConn == null) {
			mConn = sistema.ConectarBD();
		}
		if (mConn == null) {
			return false;
		}
		return true;
	}
}
