/*
 * Loads companies from tmEmpresa that have a positive commission, a non-blank charge account and
 * no successful type-44 entry in tpTransactionLog for a given date, and turns each row into an
 * Empresa. Each call gets a connection from HCSistema, runs the query and hands the connection
 * back with DesconectarBD in finally, so mConn lasts only for one call. Results go into a list the
 * caller supplies, and the boolean return signals success.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.Empresa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CBEmpresa {

	private Connection mConn;
	/**
	 * Obtained once per object from HCSistema.getSistema(). It connects and disconnects every
	 * database session this class uses.
	 */
	private IHCSistema sistema = HCSistema.getSistema();
	
	/**
	 * Shared static base query. It is only read with toString, and each call copies it into its
	 * own builder before adding the WHERE clause.
	 */
	private static final StringBuilder querySelectEmpresas = new StringBuilder("SELECT ")
										.append("cEmIdEmpresa").append(", ")
										.append("cEmCodigoCliente").append(", ")
										.append("dEmNombre").append(", ")
										.append("dEmNombreCorto").append(", ")
										.append("cEmDepartamento").append(", ")
										.append("cEmCiudad").append(", ")
										.append("dEmDireccion").append(", ")
										.append("dEmTelefono").append(", ")
										.append("dEmTelefono2").append(", ")
										.append("dEmTelefono3").append(", ")
										.append("dEmFax").append(", ")
										.append("cEmEstado").append(", ")
										.append("fEmFechaIngreso").append(", ")
										.append("cEmAplicacionTarifa").append(", ")
										.append("nEmMontoComis").append(", ")
										.append("nEmMonedaComis").append(", ")
										.append("cEmMonCtaCargoComis").append(", ")
										.append("cEmTipoCtaCargoComis").append(", ")
										.append("dEmTipoCtaCargoComis").append(", ")
										.append("nEmCuentaCargoComis").append(", ")
										.append("dEmBeneficiarioSwift").append(", ")
										.append("cEmIdEmpresaPadre").append(", ")
										.append("nEmDiasRetencion").append(", ")
										.append("nEmNumeroContrato").append(", ")
										.append("cEmRubro").append(", ")
										.append("fEmFechaFundacion").append(", ")
										.append("fEmRegistroBanco").append(", ")
										.append("cEmDepRegBanco").append(", ")
										.append("cEmAgenRegBanco").append(", ")
										.append("cEmModifyUser").append(", ")
										.append("fEmModifyDate").append(", ")
										.append("hEmModifyTime")
										.append(" FROM ").append("tmEmpresa");
	/**
	 * M\u00E9todo que obtiene las empresas con comisi\u00F3n y cuenta de cargo
	 * a las que a\u00FAn no se les ha cobrado la comisi\u00F3n en la fecha indicada
	 * @param empresas lista donde se agregan las empresas encontradas
	 * @param fecha fecha de las transacciones
	 * @return false si ocurri\u00F3 un error en la consulta
	 */
	public boolean obtenerEmpresasComis(ArrayList<Empresa> empresas, String fecha){
		
		StringBuilder sqlQuery = new StringBuilder();
		
		// A failed connection returns false before any query runs, leaving the list untouched.
		if (!verificarConexion()){
			System.out.println("Error en conexion con base de Datos");
			return false;
		}


		try {
			
			// Keeps rows with nEmMontoComis > 0 and nEmCuentaCargoComis neither '' nor NULL. It
			// drops any cEmIdEmpresa found among the cTxRuc values logged on the date with
			// cTxResultExt '0000' and cTxType 44. For example, a company with commission 5.0 and
			// an account that is already logged as 0000/44 on that date is excluded.
			sqlQuery.append(querySelectEmpresas.toString())
					.append(" WHERE ")
					.append("nEmMontoComis").append(" > 0 AND ")
					.append("nEmCuentaCargoComis").append(" != '' AND ")
					.append("nEmCuentaCargoComis").append(" IS NOT NULL AND ")
					.append("cEmIdEmpresa").append(" NOT IN ")
					.append("(SELECT cTxRuc FROM ")
					.append("tpTransactionLog")
					.append(" WHERE ").append("fTxTxnDate").append(" = ").append("?")
					.append(" AND ").append("cTxResultExt").append(" = '0000' AND ")
					.append("cTxType").append(" = 44)");

			PreparedStatement pst = mConn.prepareStatement(sqlQuery.toString());
			// The date is the only bind parameter and is passed as a string.
			pst.setString(1, fecha);

			ResultSet rs = pst.executeQuery();

			// Rows are appended to whatever the list already holds, since it is not cleared first.
			// nEmMontoComis is read as a float and nEmDiasRetencion as an int, and the rest as
			// strings.
			while (rs.next()) {
				Empresa empresa = new Empresa();
				empresa.setIdEmpresa(rs.getString("cEmIdEmpresa"));
				empresa.setCodigoCliente(rs.getString("cEmCodigoCliente"));
				empresa.setEmNombre(rs.getString("dEmNombre"));
				empresa.setEmNombreCorto(rs.getString("dEmNombreCorto"));
				empresa.setEmDepartamento(rs.getString("cEmDepartamento"));
				empresa.setEmCiudad(rs.getString("cEmCiudad"));
				empresa.setEmDireccion(rs.getString("dEmDireccion"));
				empresa.setEmTelefono(rs.getString("dEmTelefono"));
				empresa.setEmTelefono2(rs.getString("dEmTelefono2"));
				empresa.setEmTelefono3(rs.getString("dEmTelefono3"));
				empresa.setEmFax(rs.getString("dEmFax"));
				empresa.setEmEstado(rs.getString("cEmEstado"));
				empresa.setEmFechaIngreso(rs.getString("fEmFechaIngreso"));
				empresa.setEmAplicacionTarifa(rs.getString("cEmAplicacionTarifa"));
				empresa.setEmMontoComis(rs.getFloat("nEmMontoComis"));
				empresa.setEmMonedaComis(rs.getString("nEmMonedaComis"));
				empresa.setEmMonCtaCargoComis(rs.getString("cEmMonCtaCargoComis"));
				empresa.setCEmTipoCtaCargoComis(rs.getString("cEmTipoCtaCargoComis"));
				empresa.setDEmTipoCtaCargoComis(rs.getString("dEmTipoCtaCargoComis"));
				empresa.setEmCuentaCargoComis(rs.getString("nEmCuentaCargoComis"));
				empresa.setEmBeneficiarioSwift(rs.getString("dEmBeneficiarioSwift"));
				empresa.setEmIdEmpresaPadre(rs.getString("cEmIdEmpresaPadre"));
				empresa.setEmDiasRetencion(rs.getInt("nEmDiasRetencion"));
				empresa.setEmNumeroContrato(rs.getString("nEmNumeroContrato"));
				empresa.setEmRubro(rs.getString("cEmRubro"));
				empresa.setEmFechaFundacion(rs.getString("fEmFechaFundacion"));
				empresa.setEmRegistroBanco(rs.getString("fEmRegistroBanco"));
				empresa.setEmDepRegBanco(rs.getString("cEmDepRegBanco"));
				empresa.setEmAgenRegBanco(rs.getString("cEmAgenRegBanco"));
				empresa.setEmModifyUser(rs.getString("cEmModifyUser"));
				empresa.setEmModifyDate(rs.getString("fEmModifyDate"));
				empresa.setEmModifyTime(rs.getString("hEmModifyTime"));
				empresas.add(empresa);
			}
			pst.close();
			rs.close();
		} catch (SQLException sqlex) {
			System.out.println("Error. "+ this.getClass().getSimpleName() + ".obtenerEmpresasComis():" + 
					   "Detalle Error " + sqlex.getMessage());
			// Companies added before the failure stay in the list even though false is returned.
			return false;
		} catch (Exception ex) {
			System.out.println("Error. "+ this.getClass().getSimpleName() + ".obtenerEmpresasComis():" + 
					   "Detalle Error " + ex.getMessage());
			return false;
		} finally {
			// Runs on success and failure alike, handing back the connection and clearing the
			// field so the next call connects again.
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
	private boolean verificarConexion(){
		// Connects only when needed. False means HCSistema returned no connection.
		if (mConn == null){
    		mConn = sistema.ConectarBD();
    	}
    	if (mConn == null){
        	return false;
        }
    	return true;
	}
}
