/*
 * Reads and updates rows of the taOrden table. Each method builds its SQL text by string
 * concatenation, runs it on the single mConn connection, and either maps the result rows to Orden
 * objects or reports whether an update succeeded. Each public method first calls verificarConexion
 * to open mConn. Its finally block then passes mConn to sistema.DesconectarBD and sets the field
 * to null, so every call opens and releases its own connection. Because all methods share one
 * field, an instance should not run two calls at once. Errors are printed to standard output
 * instead of being thrown.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.Orden;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The Class CBOrden.
 */
public class CBOrden {
	/**
	 * Connection used by every method. verificarConexion opens it lazily, and each method's
	 * finally block releases it and sets it back to null, so it is non-null only while a call is
	 * running.
	 */
	private Connection mConn;

	/** The sistema. */
	private IHCSistema sistema = HCSistema.getSistema();

	/**
	 * Common SELECT column list read by every buscar* method. Callers copy it with toString into a
	 * fresh builder, so this builder itself never changes. It ends without a comma, so any extra
	 * column appended after it must start with one, as ",dSEmMotivo," does.
	 */
	private static final StringBuilder buscarOrdenesQuery = new StringBuilder(
			"SELECT cOrIdOrden,"
				    + "cOrIdServicioEmpresa,"
				    + "fOrFechaRegistro,"
				    + "fOrFechaInicio,"
				    + "hOrHoraInicio,"
				    + "fOrFechaFin,"
				    + "cOrEstado,"
				    + "dOrReferencia,"
				    + "dOrTipoIngreso,"
				    + "dOrTipoCuenta,"
				    + "nOrNumeroCuenta,"
				    + "nOrNumeroRegistros,"
				    + "cOrMoneda,"
				    + "nOrMontoSoles,"
				    + "cOrEstadoMontoSoles,"
				    + "nOrMontoDolares,"
				    + "cOrEstadoMontoDolares,"
				    + "nOrMontoEuros,"
				    + "cOrEstadoMontoEuros,"
				    + "nOrMontoA,"
				    + "nOrMontoB");
	
	/**
	 * Joins each order to its service-company row and its service, keeping only services whose
	 * cSrTipo equals tipo. The value of hora chooses between two filters. Returns an empty list
	 * when no connection can be opened or no row matches, and null when the query throws
	 * SQLException.
	 */
	public ArrayList buscarOrdenes(String fecha, String hora, String[] estado, String tipo, int formaEjecucion) {
		StringBuilder ordenQuery = new StringBuilder();
		ArrayList<Orden> listaOrdenes = new ArrayList<Orden>();
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
			return listaOrdenes;
		}
		try {
			// The empty-string test runs before the null test, but "".equals(null) is false, so a
			// null hora still fails the second test and reaches the else branch.
			if(!"".equals(hora) && hora != null){
				ordenQuery.append(buscarOrdenesQuery.toString())
						  .append(",dSEmMotivo,")
						  .append("cSEmIdEmpresa,")
						  .append("cSEmIdServicio")
						  .append(" FROM taOrden WITH (NOLOCK)")
						  .append(" INNER JOIN (taServicioxEmpresa WITH (NOLOCK)")
						  .append(" INNER JOIN tmServicio WITH (NOLOCK)")
						  .append(" ON taServicioxEmpresa.cSEmIdServicio =")
						  .append(" tmServicio.cSrIdServicio AND tmServicio.cSrTipo = " + tipo + ")")
						  .append(" ON taOrden.cOrIdServicioEmpresa =")
						  .append(" taServicioxEmpresa.cSEmIdServicioEmpresa")
	
						  .append(" WHERE")
						  .append(" cOrEstado IN (");
				// Empty entries are skipped. Each other entry is quoted, and a comma goes in only
				// when the builder already ends with a quote, meaning a value has been written
				// before. For example, {"1","","2"} gives IN ('1','2'). If every entry is empty,
				// the list stays as IN ().
				for (int i = 0; i < estado.length; i++) {
					if(!"".equals(estado[i])){
						if (ordenQuery.charAt(ordenQuery.length() - 1) == '\'') {
							ordenQuery.append(",");
						}
						ordenQuery.append("'" + estado[i] + "'");
					}
				}
				// An order qualifies if it starts before fecha at any time, or starts on fecha at
				// or before hora. The hours are compared as text with exactly 6 characters, so
				// they must be zero-padded: '093000' <= '100000' matches, but a 5-character
				// '93000' is excluded by the LEN check. The order must also end on or after fecha
				// and have registros.
				ordenQuery.append(") AND((")
						  .append(" fOrFechaInicio < ") .append("'" + fecha + "')")
						  .append("OR")
						  .append(" (fOrFechaInicio = ") .append("'" +  fecha + "'")
						  .append(" AND hOrHoraInicio <= ") .append("'" + hora + "'")
						  .append(" AND LEN(hOrHoraInicio) = 6))")
						  .append(" AND (fOrFechaFin >=  ") .append("'" +fecha + "')")
						  .append(" AND nOrNumeroRegistros > 0");
			}else{
				// Without hora, the window is by date only. The estado entries are appended as
				// given, with no quotes and no skipping of empty values. For example, {"1","2"}
				// becomes IN (1,2), so the caller's strings go into the SQL text verbatim.
				ordenQuery.append(buscarOrdenesQuery.toString())
						  .append(",dSEmMotivo,")
						  .append("cSEmIdEmpresa,")
						  .append("cSEmIdServicio")
						  .append(" FROM taOrden WITH (NOLOCK)")
						  .append(" INNER JOIN (taServicioxEmpresa WITH (NOLOCK)")
						  .append(" INNER JOIN tmServicio WITH (NOLOCK)")
						  .append(" ON taServicioxEmpresa.cSEmIdServicio =")
						  .append(" tmServicio.cSrIdServicio AND tmServicio.cSrTipo = " + tipo + ")")
						  .append(" ON taOrden.cOrIdServicioEmpresa =")
						  .append(" taServicioxEmpresa.cSEmIdServicioEmpresa")
	
						  .append(" WHERE")
						  .append(" cOrEstado IN (");
				// A comma follows every entry except the last. An empty entry still takes a slot,
				// so {"1",""} yields IN (1,).
				for (int i = 0; i < estado.length; i++) {
							ordenQuery.append("" + estado[i]);
					if (!(i == estado.length - 1)) {
							ordenQuery.append(",");
					}
				}
				// Keeps orders whose start and end dates enclose fecha, that have registros, and
				// that have at least one row in tpDetalleOrden with cDOEstado = 1. The correlated
				// count links each order to its own detail rows through cDOIdOrden = cOrIdOrden.
				ordenQuery.append(") AND")
						  .append(" fOrFechaInicio <= ") .append("'" + fecha + "'")
						  .append(" AND fOrFechaFin >=  ") .append("'" + fecha + "'")
						  .append(" AND nOrNumeroRegistros > 0")
						  .append(" AND (SELECT count(*) FROM tpDetalleOrden")
						  .append(" WHERE cDOEstado = 1 AND cDOIdOrden = cOrIdOrden)> 0");
			}
			// Only formaEjecucion 0 adds the filter on cSEmFlagEjecucion = 'L'. Any other value
			// leaves it out. This applies in both hora modes, because the clause is appended after
			// the branch.
			if(formaEjecucion == 0){
				ordenQuery.append(" AND taServicioxEmpresa.cSEmFlagEjecucion = 'L'");
			}
			
			    System.out.println("Query de buscar ordenes \n" + ordenQuery.toString());
			    
			    // No parameters are bound. Every value is already part of the SQL text, so the
			    // prepared statement is used only as a way to run that text.
			    PreparedStatement pst = mConn.prepareStatement(ordenQuery.toString());
			    ResultSet rs = pst.executeQuery();
			// Each row becomes a new Orden. The amount columns are read with getFloat, and the
			// last three setters take the columns added by the join.
			while (rs.next()) {
				Orden orden = new Orden();
				orden.setIdOrden(rs.getInt("cOrIdOrden"));
				orden.setIdSerEmpresa(rs.getInt("cOrIdServicioEmpresa"));
				orden.setFechaRegistro(rs.getString("fOrFechaRegistro"));
				orden.setFechaInicio(rs.getString("fOrFechaInicio"));
				orden.setHorainicio(rs.getString("hOrHoraInicio"));
				orden.setFechaFin(rs.getString("fOrFechaFin"));
				orden.setEstado(rs.getString("cOrEstado"));
				orden.setReferencia(rs.getString("dOrReferencia"));
				orden.setTipoIngreso(rs.getString("dOrTipoIngreso"));
				orden.setTipoCuenta(rs.getString("dOrTipoCuenta"));
				orden.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
				orden.setNumeroRegistro(rs.getInt("nOrNumeroRegistros"));
				orden.setMoneda(rs.getString("cOrMoneda"));
				orden.setMontoSoles(rs.getFloat("nOrMontoSoles"));
				orden.setEstadoMontoSoles(rs.getString("cOrEstadoMontoSoles"));
				orden.setMontoDolares(rs.getFloat("nOrMontoDolares"));
				orden.setEstadoMontoDolares(rs.getString("cOrEstadoMontoDolares"));
				orden.setMontoEuros(rs.getFloat("nOrMontoEuros"));
				orden.setEstadoMontoEuros(rs.getString("cOrEstadoMontoEuros"));
				orden.setMontoA(rs.getFloat("nOrMontoA"));
				orden.setMontoB(rs.getFloat("nOrMontoB"));
				orden.setSeMotivo(rs.getString("dSEmMotivo"));
				orden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
				orden.setSerIdServicio(rs.getString("cSEmIdServicio"));
				listaOrdenes.add(orden);
				orden = null;
			}
			pst.close();
			rs.close();
		} catch (SQLException ex) {
			System.out.println("Error. CBOrden.buscarordenes():Dettalle Error " + ex.getMessage());
			// On SQLException, any rows already collected are thrown away and null is returned.
			// This lets callers tell a failed query (null) apart from no connection or no matches
			// (an empty list).
			listaOrdenes = null;
		} finally {
			if (mConn != null) {
				// Releasing the connection and clearing the field here means the next call on this
				// object reconnects through verificarConexion.
				sistema.DesconectarBD(mConn);
				mConn = null;
			}
		}
		return listaOrdenes;
	}

	/**
	 * Reads only taOrden, with no join, so the dSEmMotivo, cSEmIdEmpresa and cSEmIdServicio values
	 * stay unset on the returned Orden objects. Returns orders in any of the given states whose
	 * end date is on or before fecha. Its returns on no connection and on failure follow the same
	 * rules as the other buscarOrdenes.
	 */
	public ArrayList buscarOrdenes(String fecha, String[] estado) {
		StringBuilder ordenQuery = new StringBuilder();
		ArrayList<Orden> listaOrdenes = new ArrayList<Orden>();
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
			return listaOrdenes;
		}
		try {
			
			ordenQuery.append(	buscarOrdenesQuery.toString())
					  .append(" FROM taOrden WITH (NOLOCK)")			
					  .append(" WHERE")
					  .append(" cOrEstado IN (");
			// Every entry is quoted and separated by commas, and empty entries are kept. For
			// example, {"4",""} gives IN ('4','').
			for (int i = 0; i < estado.length; i++) {
				ordenQuery.append("'" + estado[i] + "'");
				if (!(i == estado.length - 1)) {
					ordenQuery.append(",");
				}
			}
			// Unlike every other date in this class, fecha is appended without quotes, so its text
			// goes into the SQL exactly as passed.
			ordenQuery.append(") AND fOrFechaFin <= ") .append(fecha);
			PreparedStatement pst = mConn.prepareStatement(ordenQuery.toString());
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				Orden orden = new Orden();
				orden.setIdOrden(rs.getInt("cOrIdOrden"));
				orden.setIdSerEmpresa(rs.getInt("cOrIdServicioEmpresa"));
				orden.setFechaRegistro(rs.getString("fOrFechaRegistro"));
				orden.setFechaInicio(rs.getString("fOrFechaInicio"));
				orden.setHorainicio(rs.getString("hOrHoraInicio"));
				orden.setFechaFin(rs.getString("fOrFechaFin"));
				orden.setEstado(rs.getString("cOrEstado"));
				orden.setReferencia(rs.getString("dOrReferencia"));
				orden.setTipoIngreso(rs.getString("dOrTipoIngreso"));
				orden.setTipoCuenta(rs.getString("dOrTipoCuenta"));
				orden.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
				orden.setNumeroRegistro(rs.getInt("nOrNumeroRegistros"));
				orden.setMoneda(rs.getString("cOrMoneda"));
				orden.setMontoSoles(rs.getFloat("nOrMontoSoles"));
				orden.setEstadoMontoSoles(rs.getString("cOrEstadoMontoSoles"));
				orden.setMontoDolares(rs.getFloat("nOrMontoDolares"));
				orden.setEstadoMontoDolares(rs.getString("cOrEstadoMontoDolares"));
				orden.setMontoEuros(rs.getFloat("nOrMontoEuros"));
				orden.setEstadoMontoEuros(rs.getString("cOrEstadoMontoEuros"));
				orden.setMontoA(rs.getFloat("nOrMontoA"));
				orden.setMontoB(rs.getFloat("nOrMontoB"));
				
				listaOrdenes.add(orden);
				orden = null;
			}
			pst.close();
			rs.close();
		} catch (SQLException ex) {
			System.out.println("Error. CBOrden.buscarordenes():Dettalle Error " + ex.getMessage());
			listaOrdenes = null;
		} finally {
			if (mConn != null) {
				sistema.DesconectarBD(mConn);
				mConn = null;
			}
		}
		return listaOrdenes;
	}
	
	
	/**
	 * Looks up one order id, and only if its service's cSrTipo is one of the two literals in the
	 * join and its state is in estado. idOrden is appended without quotes, so it is read as a
	 * number in the SQL. The list and null returns follow the same rules as the buscarOrdenes
	 * methods.
	 */
	public ArrayList buscarOrden(String[] estado, String idOrden) {
		StringBuilder ordenQuery = new StringBuilder();
		ArrayList<Orden> listaOrdenes = new ArrayList<Orden>();
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
			return listaOrdenes;
		}
		try {
			
			ordenQuery.append(	buscarOrdenesQuery.toString())
					  .append(",dSEmMotivo,")
					  .append("cSEmIdEmpresa,")
					  .append("cSEmIdServicio")
					  .append(" FROM taOrden WITH (NOLOCK)")
					  .append(" INNER JOIN (taServicioxEmpresa WITH (NOLOCK)")
					  .append(" INNER JOIN tmServicio WITH (NOLOCK)")
					  .append(" ON taServicioxEmpresa.cSEmIdServicio =")
					  .append(" tmServicio.cSrIdServicio AND (tmServicio.cSrTipo = 01 or tmServicio.cSrTipo = 02) )")
					  .append(" ON taOrden.cOrIdServicioEmpresa =")
					  .append(" taServicioxEmpresa.cSEmIdServicioEmpresa")
					  
					  .append(" WHERE cOrIdOrden= " + idOrden)
					  .append(" and cOrEstado IN (");
			
			// Every entry is quoted with commas between them, with no skipping of empty values.
			// The result is printed before it runs.
			for (int i = 0; i < estado.length; i++) {
				ordenQuery.append("'" + estado[i] + "'");
				if (!(i == estado.length - 1)) {
					ordenQuery.append(",");
				}
			}
			ordenQuery.append(")");
			
			System.out.println("CONSULTA BUSCAR ORDENES REVOCADOS: \n"+ ordenQuery.toString());
			
			PreparedStatement pst = mConn.prepareStatement(ordenQuery.toString());
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				Orden orden = new Orden();
				orden.setIdOrden(rs.getInt("cOrIdOrden"));
				orden.setIdSerEmpresa(rs.getInt("cOrIdServicioEmpresa"));
				orden.setFechaRegistro(rs.getString("fOrFechaRegistro"));
				orden.setFechaInicio(rs.getString("fOrFechaInicio"));
				orden.setHorainicio(rs.getString("hOrHoraInicio"));
				orden.setFechaFin(rs.getString("fOrFechaFin"));
				orden.setEstado(rs.getString("cOrEstado"));
				orden.setReferencia(rs.getString("dOrReferencia"));
				orden.setTipoIngreso(rs.getString("dOrTipoIngreso"));
				orden.setTipoCuenta(rs.getString("dOrTipoCuenta"));
				orden.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
				orden.setNumeroRegistro(rs.getInt("nOrNumeroRegistros"));
				orden.setMoneda(rs.getString("cOrMoneda"));
				orden.setMontoSoles(rs.getFloat("nOrMontoSoles"));
				orden.setEstadoMontoSoles(rs.getString("cOrEstadoMontoSoles"));
				orden.setMontoDolares(rs.getFloat("nOrMontoDolares"));
				orden.setEstadoMontoDolares(rs.getString("cOrEstadoMontoDolares"));
				orden.setMontoEuros(rs.getFloat("nOrMontoEuros"));
				orden.setEstadoMontoEuros(rs.getString("cOrEstadoMontoEuros"));
				orden.setMontoA(rs.getFloat("nOrMontoA"));
				orden.setMontoB(rs.getFloat("nOrMontoB"));
				
				orden.setSeMotivo(rs.getString("dSEmMotivo"));
				orden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
				orden.setSerIdServicio(rs.getString("cSEmIdServicio"));
				
				listaOrdenes.add(orden);
				orden = null;
			}
			pst.close();
			rs.close();
		} catch (SQLException ex) {
			System.out.println("Error. CBOrden.buscarordenes():Dettalle Error " + ex.getMessage());
			listaOrdenes = null;
		} finally {
			if (mConn != null) {
				sistema.DesconectarBD(mConn);
				mConn = null;
			}
		}
		return listaOrdenes;
	}
	
	/**
	 * Same join and tipo filter as buscarOrdenes, but an order matches only when fOrFechaFin
	 * equals fecha exactly, not when a date range encloses it. It also needs nOrNumeroRegistros >
	 * 0.
	 */
	public ArrayList buscarOrdenesDebitos(String fecha, String hora, String[] estado, String tipo, int formaEjecucion) {
		StringBuilder ordenQuery = new StringBuilder();
		ArrayList<Orden> listaOrdenes = new ArrayList<Orden>();
		if (!verificarConexion()) {
			System.out.println("Error en conexion con base de Datos");
			return listaOrdenes;
		}
		try {
			ordenQuery.append(buscarOrdenesQuery.toString())
					  .append(",dSEmMotivo,")
					  .append("cSEmIdEmpresa,")
					  .append("cSEmIdServicio")
					  .append(" FROM taOrden WITH (NOLOCK)")
					  .append(" INNER JOIN (taServicioxEmpresa WITH (NOLOCK)")
					  .append(" INNER JOIN tmServicio WITH (NOLOCK)")
					  .append(" ON taServicioxEmpresa.cSEmIdServicio =")
					  .append(" tmServicio.cSrIdServicio AND tmServicio.cSrTipo = " + tipo + ")")
					  .append(" ON taOrden.cOrIdServicioEmpresa =")
					  .append(" taServicioxEmpresa.cSEmIdServicioEmpresa")
					  .append(" WHERE")
					  .append(" cOrEstado IN (");
			// Builds the state list with the same rule as buscarOrdenes: empty values are skipped,
			// and a comma goes in only after a previous quoted value.
			for (int i = 0; i < estado.length; i++) {
				if(!"".equals(estado[i])){
					if (ordenQuery.charAt(ordenQuery.length() - 1) == '\'') {
						ordenQuery.append(",");
					}
					ordenQuery.append("'" + estado[i] + "'");
				}
			}
			ordenQuery.append(") AND ")
					  .append(" fOrFechaFin =  ") .append("'" + fecha + "'")
					  .append(" AND nOrNumeroRegistros > 0");
			// When hora is given, only the start hour is compared: 6 characters, as text, and at
			// or before hora. No condition is put on the start date. A null or empty hora leaves
			// the hour unfiltered.
			if(!"".equals(hora) && hora != null){
				ordenQuery.append(" AND hOrHoraInicio <= ") .append("'" + hora + "'")
						  .append(" AND LEN(hOrHoraInicio) = 6");
			}
			if(formaEjecucion == 0){
				ordenQuery.append(" AND taServicioxEmpresa.cSEmFlagEjecucion = 'L'");
			}
			
			PreparedStatement pst = mConn.prepareStatement(ordenQuery.toString());
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				Orden orden = new Orden();
				orden.setIdOrden(rs.getInt("cOrIdOrden"));
				orden.setIdSerEmpresa(rs.getInt("cOrIdServicioEmpresa"));
				orden.setFechaRegistro(rs.getString("fOrFechaRegistro"));
				orden.setFechaInicio(rs.getString("fOrFechaInicio"));
				orden.setHorainicio(rs.getString("hOrHoraInicio"));
				orden.setFechaFin(rs.getString("fOrFechaFin"));
				orden.setEstado(rs.getString("cOrEstado"));
				orden.setReferencia(rs.getString("dOrReferencia"));
				orden.setTipoIngreso(rs.getString("dOrTipoIngreso"));
				orden.setTipoCuenta(rs.getString("dOrTipoCuenta"));
				orden.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
				orden.setNumeroRegistro(rs.getInt("nOrNumeroRegistros"));
				orden.setMoneda(rs.getString("cOrMoneda"));
				orden.setMontoSoles(rs.getFloat("nOrMontoSoles"));
				orden.setEstadoMontoSoles(rs.getString("cOrEstadoMontoSoles"));
				orden.setMontoDolares(rs.getFloat("nOrMontoDolares"));
				orden.setEstadoMontoDolares(rs.getString("cOrEstadoMontoDolares"));
				orden.setMontoEuros(rs.getFloat("nOrMontoEuros"));
				orden.setEstadoMontoEuros(rs.getString("cOrEstadoMontoEuros"));
				orden.setMontoA(rs.getFloat("nOrMontoA"));
				orden.setMontoB(rs.getFloat("nOrMontoB"));
				orden.setSeMotivo(rs.getString("dSEmMotivo"));
				orden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
				orden.setSerIdServicio(rs.getString("cSEmIdServicio"));
				
				listaOrdenes.add(orden);
				orden = null;
			}
			pst.close();
			rs.close();
		} catch (SQLException ex) {
			System.out.println("Error. CBOrden.buscarordenes():Dettalle Error " + ex.getMessage());
			listaOrdenes = null;
		} finally {
			if (mConn != null) {
				sistema.DesconectarBD(mConn);
				mConn = null;
			}
		}
		return listaOrdenes;
	}

	/**
	 * Sets cOrEstado of one order. Returns true only if at least one row changed. It returns false
	 * when there is no connection, when no row has that id, or when any exception occurs, since
	 * the catch takes Exception and not only SQLException.
	 */
	public boolean actualizarEstado(int idOrden, String estado) {
		boolean retorno = true;
		StringBuilder updateQuery = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				updateQuery = updateQuery.append("UPDATE taOrden")
										 .append(" SET cOrEstado = ") 
										 .append("'"	+ estado +"'")
										 .append(" WHERE cOrIdOrden = ")
										 .append(idOrden);
				System.out.println("Update Query veamossss:...."+updateQuery.toString());
				PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
				// An id that matches no row raises no error. The update count of 0 is what turns
				// the result to false.
				if (pst.executeUpdate() > 0) {
					System.out.println("Orden con Id " + idOrden +" actualizada a estado: "+getEstado(estado));
					retorno = true;
				} else {
					retorno = false;
				}
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstado():.Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
	/**
	 * campoEstado names the column to set and is inserted into the SET clause unchanged, so it
	 * must be an actual taOrden column name, such as the cOrEstadoMonto* columns read above. Any
	 * other name makes the statement fail, and the method returns false.
	 */
	public boolean actualizarEstadoMonto(int idOrden, String campoEstado, String estado) {
		boolean retorno = true;
		StringBuilder updateQuery = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				updateQuery = updateQuery.append("UPDATE taOrden")
										 .append(" SET "	+ campoEstado + " = '")
										 .append(estado	+"'")
										 .append(" WHERE cOrIdOrden = ")
										 .append(idOrden);
				PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
				if (pst.executeUpdate() > 0) {
					System.out.println("En Orden con Id " + idOrden + " se actualiz\ufffd el campo :" + campoEstado);
				} else {
					retorno = false;
				}
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstado():.Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
	
	/**
	 * Conditional update of one order. It changes the order only if the order's current cOrEstado
	 * is '6' and none of its detail rows has a cDOEstado outside estado. Returns true whenever the
	 * statement runs, even if no row changed. It returns false only when there is no connection or
	 * an exception occurs.
	 */
	public boolean siRegistrosPendientes(String[] estado, int idOrden, String newEstado) {
		boolean retorno = true;
		String uptEstado = HCDefine.ORDEN_ESTADO_PROCESADA;
		StringBuilder accountQuery = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				// If newEstado is null or empty, the default from HCDefine.ORDEN_ESTADO_PROCESADA
				// stays. Otherwise the given state replaces it.
				if(!"".equals(newEstado) && newEstado != null){
					uptEstado = newEstado;
				}
				accountQuery = accountQuery.append("UPDATE taOrden SET ")
						                   .append("cOrEstado")
						                   .append(" = '"+uptEstado +"'")
						                   .append(" WHERE cOrIdOrden")
						                   .append(" = " + idOrden + " AND ")
						                   .append("cOrEstado")
						                   .append(" = '")
						                   .append("6' AND")
						                   .append(" (SELECT COUNT (*) FROM")
						                   .append(" tpDetalleOrden WHERE cDOIdorden = ")
						                   .append(idOrden + " AND cDOEstado NOT IN (");
						
				// Uses the same comma rule that skips empty values. Calling toString on a null
				// entry throws a NullPointerException, which the catch turns into a false return.
				for (int i = 0; i < estado.length; i++) {
					if(!"".equals(estado[i].toString())){
						if (accountQuery.charAt(accountQuery.length() - 1) == '\'') {
							accountQuery.append(",");
						}
						accountQuery.append("'" + estado[i] + "'");
					}
				}
				// The count must be zero, so every detail of the order must be in one of the
				// listed states. An order with no details also passes. For example, with estado
				// {"2","3"}, details 2,2,3 allow the update, while 2,1 leave the order as it is.
				accountQuery.append("))= 0");
				System.out.println("Query de Actualizacion: \n"+accountQuery.toString());
				PreparedStatement pst = mConn.prepareStatement(accountQuery.toString());
				// The row count is only logged. It does not change the returned value.
				if (pst.executeUpdate()	> 0) {
					System.out.println("Orden con Id "+ idOrden + " actualizada a estado: " + getEstado(uptEstado));
				}
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstado():. Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
	
	/**
	 * Bulk update across all orders currently in currentEstado. Each one that has at least one
	 * detail row whose cDOEstado is in detEstados moves to newEstado, or to
	 * HCDefine.ORDEN_ESTADO_PROCESADA_PARCIAL when newEstado is null or empty. Returns true
	 * whenever the statement runs, whatever the number of rows changed.
	 */
	public boolean isRegistrosExtornados(String[] detEstados, String fecha, String newEstado, String currentEstado) {
		boolean retorno = true;
		String uptEstado = HCDefine.ORDEN_ESTADO_PROCESADA_PARCIAL;
		StringBuilder accountQuery = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				if(!"".equals(newEstado) && newEstado != null){
					uptEstado = newEstado;
				}
				
				accountQuery = accountQuery.append("UPDATE taOrden SET ")
										   .append("cOrEstado")
										   .append(" = '"+uptEstado +"'")
										   .append(" WHERE ")
										   .append("cOrEstado = '")
										   .append(currentEstado + "' AND")
										   .append(" (SELECT COUNT (*) FROM")
										   .append(" tpDetalleOrden WHERE ")
										   .append(" cDOEstado IN (");
						                   
				// The list is built the same way as in siRegistrosPendientes: empty entries are
				// skipped, and a null entry throws, which ends in false.
				for (int i = 0; i < detEstados.length; i++) {
				
					if(!"".equals(detEstados[i].toString())){
						if (accountQuery.charAt(accountQuery.length() - 1) == '\'') {
							accountQuery.append(",");
						}
						accountQuery.append("'" + detEstados[i] + "'");
					}
				}
				// taOrden.cOrIdOrden ties the subquery to each candidate order, so each order
				// counts only its own details. A count > 0 means that one matching detail is
				// enough.
				accountQuery.append(") AND cDOIdOrden = taOrden.cOrIdOrden)> 0");
				PreparedStatement pst = mConn.prepareStatement(accountQuery.toString());
				// The update count is ignored, so updating zero rows still returns true.
				pst.executeUpdate();
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstado():. Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}		
		return retorno;
	}
	
	/**
	 * Reuses mConn if it is already open. Otherwise it asks sistema.ConectarBD for a new
	 * connection. Returns false only when that also gives null, and each public method checks this
	 * before building its SQL.
	 */
	private boolean verificarConexion() {

		// si la MAIN Connexion no tiene conexion la establese
		if (mConn == null) {
			mConn = sistema.ConectarBD();
		}
		if (mConn == null)
			return false;
		return true;
	}
	/**
	 * Turns an HCDefine order-state code into a readable label, used only in log messages. The
	 * comparison calls equals on the constant, and a value that matches none of the constants
	 * gives the empty string.
	 */
	private String getEstado(String est){
		String estado ="";
		if(HCDefine.ORDEN_ESTADO_INGRESADA.equals(est)){
			estado = "Ingresada";
		}else if(HCDefine.ORDEN_ESTADO_APROBADA.equals(est)){
			estado = "Aprobada";
		}else if(HCDefine.ORDEN_ESTADO_PEN_AUTORIZA.equals(est)){
			estado = "Pendiente autorizaci\ufffdn";
		}else if(HCDefine.ORDEN_ESTADO_PROCESADA.equals(est)){
			estado = "Procesado";
		}else if(HCDefine.ORDEN_ESTADO_VENCIDO.equals(est)){
			estado = "Vencido";
		}else if(HCDefine.ORDEN_ESTADO_REVOCADO.equals(est)){
			estado = "Revocado";
		}else if(HCDefine.ORDEN_ESTADO_PROCESADA_PARCIAL.equals(est)){
			estado = "Procesado parcial";
		}else if(HCDefine.ORDEN_ESTADO_RECHAZADO.equals(est)){
			estado = "Rechazado";
		}else if(HCDefine.ORDEN_ESTADO_ERRADO.equals(est)){
			estado = "Errado";
		}else if(HCDefine.ORDEN_ESTADO_CERRADO.equals(est)){
			estado = "Cerrado";
		}
		
		return estado;
	}
	
	/**
	 * Ejecuta un UPDATE sobre taOrden con la sentencia SET/WHERE recibida.
	 * @param sentencia
	 * @return
	 */
	public boolean saveIbsCode(String sentencia) {
		// The caller provides everything after SET, including any WHERE clause. If sentencia has
		// no WHERE, every taOrden row is updated. Returns true whenever the statement runs,
		// whatever the number of rows changed.
		boolean retorno = true;
		StringBuilder sqlUpdate = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				sqlUpdate.append("UPDATE taOrden SET ").append(sentencia);
				PreparedStatement pst = mConn.prepareStatement(sqlUpdate.toString());
				pst.executeUpdate();
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstado():. Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
	
	
	
	/**
	 * Obtiene las Ordenes del servicio empresa en estado Procesado o Procesado parcial.
	 * @param idServicioEmpresa
	 * @return 
	 */
	public ArrayList obtenerOrdenes(int idServicioEmpresa) {
		// This method and obtenerOrdenesCHGPendientes are the only ones that bind a parameter
		// instead of concatenating it. Unlike the buscar* methods, it returns null both when there
		// is no connection and when the query fails. Only the id, account number and account type
		// are set on each Orden.
		ArrayList listaOrdenes = null;
		if (verificarConexion()) {
			try {
				// The allowed states are fixed literals in the SQL, not values taken from
				// HCDefine.
				String sql = "select ta.cOrIdOrden,ta.nOrNumeroCuenta,ta.dOrTipoCuenta from taorden ta where ta.cOrIdServicioEmpresa =? and ta.cOrEstado in('3','6') ";
				PreparedStatement pst = mConn.prepareStatement(sql);
				pst.setInt(1,idServicioEmpresa);
	
				ResultSet rs = pst.executeQuery();
				listaOrdenes = new ArrayList();
				while (rs.next()) {					
					Orden nvo = new Orden();
					nvo.setIdOrden(rs.getInt("cOrIdOrden"));
					nvo.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
					nvo.setTipoCuenta(rs.getString("dOrTipoCuenta"));										
					listaOrdenes.add(nvo);														
				}
				pst.close();
				rs.close();
			} catch (Exception e) {
				System.out.println("Error CBOrden.obtenerOrdenes():. Consulta no generada:" + e.getMessage());			
				// The finally block still releases the connection before this null is returned.
				return null;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
			return listaOrdenes;
		} else {
			System.out.println("Error CBOrden.obtenerOrdenes(): conexion con base de Datos");
		}
		return listaOrdenes;	
	}
	
	/**
	 * Obtiene aquellas Ordenes que estan en estado de Vencido, Revocado y Cerrado
	 * y que no hayan sido procesadas anteriormente para el cobro de comision CHG
	 * @param idServicioEmpresa
	 * @return 
	 */
	public ArrayList obtenerOrdenesCHGPendientes(int idServicioEmpresa) {
		// Same shape and null returns as obtenerOrdenes, limited to the literal states in the
		// query and to orders whose cOrFlagComisionCHG is 'P'.
		ArrayList listaOrdenes = null;
		if (verificarConexion()) {
			try {
				String sql = "select ta.cOrIdOrden,ta.nOrNumeroCuenta,ta.dOrTipoCuenta from taorden ta where ta.cOrIdServicioEmpresa =? and ta.cOrEstado in('4','5','A') and ta.cOrFlagComisionCHG = 'P'";
				PreparedStatement pst = mConn.prepareStatement(sql);
				pst.setInt(1,idServicioEmpresa);
	
				ResultSet rs = pst.executeQuery();
				listaOrdenes = new ArrayList();
				while (rs.next()) {					
					Orden nvo = new Orden();
					nvo.setIdOrden(rs.getInt("cOrIdOrden"));
					nvo.setNumeroCuenta(rs.getString("nOrNumeroCuenta"));
					nvo.setTipoCuenta(rs.getString("dOrTipoCuenta"));										
					listaOrdenes.add(nvo);														
				}
				pst.close();
				rs.close();
			} catch (Exception e) {
				System.out.println("Error CBOrden.obtenerOrdenesCHGPendientes:. Consulta no generada:" + e.getMessage());			
				return null;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
			return listaOrdenes;
		} else {
			System.out.println("Error CBOrden.obtenerOrdenesCHGPendientes: conexion con base de Datos");
		}
		return listaOrdenes;	
	}
	
	/**
	 * Sets cOrFlagComisionCHG to 'C' for one order. Once that is done, the order no longer matches
	 * the 'P' filter in obtenerOrdenesCHGPendientes. Returns true only if a row changed, and false
	 * when there is no connection, no matching row, or an exception.
	 */
	public boolean actualizarEstadoOrdenComisionCHG(int idOrden) {
		boolean retorno = true;
		StringBuilder updateQuery = new StringBuilder();
		if (!verificarConexion()) {
			System.out.println("Error CBDetalleOrden.actualizarEstadoOrdenComisionCHG(): conexion con base de Datos");
			retorno = false;
		} else {
			try {
				updateQuery = updateQuery.append("UPDATE taOrden")
										 .append(" SET cOrFlagComisionCHG = ") 
										 .append("'"	+ "C" +"'")
										 .append(" WHERE cOrIdOrden = ")
										 .append(idOrden);
				PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
				if (pst.executeUpdate() > 0) {
					System.out.println("Orden con Id " + idOrden +" comision actualizada a: C");
					retorno = true;
				} else {
					retorno = false;
				}
				pst.close();
			} catch (Exception e) {
				System.out.println("Error CBDetalleOrden.actualizarEstadoOrdenComisionCHG():.Consulta no generada:" + e.getMessage());
				retorno = false;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
		}
		return retorno;
	}
}
