/*
 * Reads and updates payment-order detail rows in tpDetalleOrden through JDBC, turning result rows
 * into DetalleOrden objects or string maps and changing their state, commission flag, paid amount
 * and process timestamp. Every public method first calls verificarConexion to obtain a connection
 * into the shared mConn field, and in its finally block hands that connection to DesconectarBD and
 * sets mConn back to null. Most queries are assembled by appending the static column and join
 * fragments, writing numeric ids into the text and adding one ? marker per filter value, which
 * asignarValores then binds in text order. Each call therefore opens its own connection, and calls
 * on one instance must not overlap because they share that field. Failures are printed to the
 * console and signalled through the return value, except that the two CHG queries let exceptions
 * other than SQLException escape.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.entity.DetalleOrden;
import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class CBDetalleOrden {


	/**
	 * Connection for the call in progress: verificarConexion fills it only when it is null, and
	 * every public method sets it back to null after DesconectarBD, so it is non-null only between
	 * those two points of a single call.
	 */
	private Connection mConn;
    /**
     * Taken from HCSistema.getSistema() when the instance is created and used for every ConectarBD
     * and DesconectarBD call; verificarConexion treats a null from ConectarBD as no connection
     * available.
     */
    private IHCSistema sistema = HCSistema.getSistema();

    /**
     * Shared static prefix "SELECT " that queries copy through toString() or append; nothing in
     * the class appends to these static builders, and appending to one would change every later
     * query of every instance.
     */
    private static final StringBuilder QuerySentenciaSelect =new StringBuilder("SELECT ");
    /**
     * Full detail column list plus joins through taOrden, taServicioxEmpresa, taTipoPagoServicio
     * and tmTipoPago, keeping only details whose payment type has cTPaModoProceso '0'. It ends at
     * "WHERE  cDOIdOrden =", so the caller must append the numeric order id right after it, and
     * every column the mapping code reads by name must appear in this list.
     */
    private static final StringBuilder queryCamposCondicion = new StringBuilder(
		"cDOIdOrden,cDOIdServicioEmpresa,cDOIdDetalleOrden,nDODocumento,"
	  + "cDOCodDocumento,dDONombre,dDODireccion,dDOCiudad,dDOLocalidad,"
	  + "nDONumeroCuenta,dDOTipoCuenta,nDOMonto,cDOMoneda,dDOTelefono,dDOEmail,"
	  + "dDODescripcion,cDOEstado,dDOTipoPago,dDOTipoDocumento,fDOFechaProceso,"
	  + "hDOHoraProceso,nDONumCuentaAbono,nDONumCuentaCargo,dDOReferencia,"
	  + "dDOReferenciaAdicional,nDONumCuentaAbonoCCI,dDOBancoBenef,cDOTipoDocBenef,"
	  + "nDONumDocBenef,dDONombreBenef,dDOApePatBenef,dDOApeMatBenef,"
	  + "dDODireccionBenef,dDOTlfBenef,fDOFechaVenc,nDOMontoAbonado,"
	  + "cDOMonedaMontoAbonado,nDOMontoDescuento,cDOMonedaMontoDescuento,"
	  + "nDOMontoMora,cDOMonedaMontoMora,nDOMontoComEmpresa,"
	  + "cDOMonedaMontoComEmpresa,nDOMontoComCliente,cDOMonedaMontoComCliente,"
	  + "dDOAdicional1,dDOAdicional2,dDOAdicional3,dDOAdicional4,dDOAdicional5,"
	  + "dDOAdicional6,dDOAdicional7,dDOAdicional8,dDOAdicional9,dDOAdicional10,"
	  + "cDOIdOrdenRef,cDOIdDetalleOrdenRef,dSEmMotivo,cSEmIdEmpresa,cSEmIdServicio "
	  + "FROM tpDetalleOrden WITH (NOLOCK) "
	  + " INNER JOIN (taOrden WITH (NOLOCK)"
	  + " INNER JOIN (taServicioxEmpresa WITH (NOLOCK)"
	  + " INNER JOIN (taTipoPagoServicio WITH (NOLOCK)"
	  + " INNER JOIN tmTipoPago WITH (NOLOCK)"
	  + " ON taTipoPagoServicio.cTPaIdTipoPago = tmTipoPago.cTPaIdTipoPago)"
	  + " ON taServicioxEmpresa.cSEmIdServicioEmpresa = taTipoPagoServicio.cSEmIdServicioEmpresa)"
	  + " ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)"
	  + " ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden"
	  + " AND tpDetalleOrden.dDOTipoPago = tmTipoPago.cTPaIdTipoPago"
	  + " AND tmTipoPago.cTPaModoProceso = '0'"
	  + " WHERE  cDOIdOrden =");

    /**
     * Same columns and joins as queryCamposCondicion but without the cTPaModoProceso condition, so
     * details of any processing mode are returned; it also ends at "WHERE  cDOIdOrden =" waiting
     * for the order id.
     */
    private static final StringBuilder queryCamposRevocados = new StringBuilder(
    		"cDOIdOrden,cDOIdServicioEmpresa,cDOIdDetalleOrden,nDODocumento,"
    		  + "cDOCodDocumento,dDONombre,dDODireccion,dDOCiudad,dDOLocalidad,"
    		  + "nDONumeroCuenta,dDOTipoCuenta,nDOMonto,cDOMoneda,dDOTelefono,dDOEmail,"
    		  + "dDODescripcion,cDOEstado,dDOTipoPago,dDOTipoDocumento,fDOFechaProceso,"
    		  + "hDOHoraProceso,nDONumCuentaAbono,nDONumCuentaCargo,dDOReferencia,"
    		  + "dDOReferenciaAdicional,nDONumCuentaAbonoCCI,dDOBancoBenef,cDOTipoDocBenef,"
    		  + "nDONumDocBenef,dDONombreBenef,dDOApePatBenef,dDOApeMatBenef,"
    		  + "dDODireccionBenef,dDOTlfBenef,fDOFechaVenc,nDOMontoAbonado,"
    		  + "cDOMonedaMontoAbonado,nDOMontoDescuento,cDOMonedaMontoDescuento,"
    		  + "nDOMontoMora,cDOMonedaMontoMora,nDOMontoComEmpresa,"
    		  + "cDOMonedaMontoComEmpresa,nDOMontoComCliente,cDOMonedaMontoComCliente,"
    		  + "dDOAdicional1,dDOAdicional2,dDOAdicional3,dDOAdicional4,dDOAdicional5,"
    		  + "dDOAdicional6,dDOAdicional7,dDOAdicional8,dDOAdicional9,dDOAdicional10,"
    		  + "cDOIdOrdenRef,cDOIdDetalleOrdenRef,dSEmMotivo,cSEmIdEmpresa,cSEmIdServicio "
    		  + "FROM tpDetalleOrden WITH (NOLOCK) "
    		  + " INNER JOIN (taOrden WITH (NOLOCK)"
    		  + " INNER JOIN (taServicioxEmpresa WITH (NOLOCK)"
    		  + " INNER JOIN (taTipoPagoServicio WITH (NOLOCK)"
    		  + " INNER JOIN tmTipoPago WITH (NOLOCK)"
    		  + " ON taTipoPagoServicio.cTPaIdTipoPago = tmTipoPago.cTPaIdTipoPago)"
    		  + " ON taServicioxEmpresa.cSEmIdServicioEmpresa = taTipoPagoServicio.cSEmIdServicioEmpresa)"
    		  + " ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)"
    		  + " ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden"
    		  + " AND tpDetalleOrden.dDOTipoPago = tmTipoPago.cTPaIdTipoPago"
    		  + " WHERE  cDOIdOrden =");


    /**
     * Same columns and joins again, but ending inside the ON clause right after the payment type
     * match, with a trailing space, so the caller can add another AND condition to the join and
     * must then write its own WHERE clause.
     */
    private static final StringBuilder queryCamposCondicionCobros = new StringBuilder(
			"cDOIdOrden,cDOIdServicioEmpresa,cDOIdDetalleOrden,nDODocumento,"
    				+ "cDOCodDocumento,dDONombre,dDODireccion,dDOCiudad,dDOLocalidad,"
    				+ "nDONumeroCuenta,dDOTipoCuenta,nDOMonto,cDOMoneda,dDOTelefono,dDOEmail,"
    				+ "dDODescripcion,cDOEstado,dDOTipoPago,dDOTipoDocumento,fDOFechaProceso,"
    				+ "hDOHoraProceso,nDONumCuentaAbono,nDONumCuentaCargo,dDOReferencia,"
    				+ "dDOReferenciaAdicional,nDONumCuentaAbonoCCI,dDOBancoBenef,cDOTipoDocBenef,"
    				+ "nDONumDocBenef,dDONombreBenef,dDOApePatBenef,dDOApeMatBenef,"
    				+ "dDODireccionBenef,dDOTlfBenef,fDOFechaVenc,nDOMontoAbonado,"
    				+ "cDOMonedaMontoAbonado,nDOMontoDescuento,cDOMonedaMontoDescuento,"
    				+ "nDOMontoMora,cDOMonedaMontoMora,nDOMontoComEmpresa,"
    				+ "cDOMonedaMontoComEmpresa,nDOMontoComCliente,cDOMonedaMontoComCliente,"
    				+ "dDOAdicional1,dDOAdicional2,dDOAdicional3,dDOAdicional4,dDOAdicional5,"
    				+ "dDOAdicional6,dDOAdicional7,dDOAdicional8,dDOAdicional9,dDOAdicional10,"
    				+ "cDOIdOrdenRef,cDOIdDetalleOrdenRef,dSEmMotivo,cSEmIdEmpresa,cSEmIdServicio "
    				+ "FROM tpDetalleOrden WITH (NOLOCK) "
    				+ " INNER JOIN (taOrden WITH (NOLOCK)"
    				+ " INNER JOIN (taServicioxEmpresa WITH (NOLOCK)"
    				+ " INNER JOIN (taTipoPagoServicio WITH (NOLOCK)"
    				+ " INNER JOIN tmTipoPago WITH (NOLOCK)"
    				+ " ON taTipoPagoServicio.cTPaIdTipoPago = tmTipoPago.cTPaIdTipoPago)"
    				+ " ON taServicioxEmpresa.cSEmIdServicioEmpresa = taTipoPagoServicio.cSEmIdServicioEmpresa)"
    				+ " ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)"
    				+ " ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden"
    				+ " AND tpDetalleOrden.dDOTipoPago = tmTipoPago.cTPaIdTipoPago ");
    
	/**
	 * Column list only, ending at FROM tpDetalleOrden; it adds nDONumPlanilla, nDOMontoLetra and
	 * nDOCodAceptante, which buscarDetalleLetras reads, and must be followed by queryCondicion or
	 * queryCondicionSer so that the dSEm and cSEm columns come from the joined taServicioxEmpresa.
	 */
	private static final StringBuilder queryCamposTabla = new StringBuilder(
			"cDOIdOrden,cDOIdServicioEmpresa,cDOIdDetalleOrden,nDODocumento,"
					+ "cDOCodDocumento,dDONombre,dDODireccion,dDOCiudad,dDOLocalidad,"
					+ "nDONumeroCuenta,dDOTipoCuenta,nDOMonto,cDOMoneda,dDOTelefono,dDOEmail,"
					+ "dDODescripcion,cDOEstado,dDOTipoPago,dDOTipoDocumento,fDOFechaProceso,"
					+ "hDOHoraProceso,nDONumCuentaAbono,nDONumCuentaCargo,dDOReferencia,"
					+ "dDOReferenciaAdicional,nDONumCuentaAbonoCCI,dDOBancoBenef,cDOTipoDocBenef,"
					+ "nDONumDocBenef,dDONombreBenef,dDOApePatBenef,dDOApeMatBenef,"
					+ "dDODireccionBenef,dDOTlfBenef,fDOFechaVenc,nDOMontoAbonado,"
					+ "cDOMonedaMontoAbonado,nDOMontoDescuento,cDOMonedaMontoDescuento,"
					+ "nDOMontoMora,cDOMonedaMontoMora,nDOMontoComEmpresa,"
					+ "cDOMonedaMontoComEmpresa,nDOMontoComCliente,cDOMonedaMontoComCliente,"
					+ "dDOAdicional1,dDOAdicional2,dDOAdicional3,dDOAdicional4,dDOAdicional5,"
					+ "dDOAdicional6,dDOAdicional7,dDOAdicional8,dDOAdicional9,dDOAdicional10,"
					+ "cDOIdOrdenRef,cDOIdDetalleOrdenRef,nDONumPlanilla,nDOMontoLetra,nDOCodAceptante,"
					+ "dSEmMotivo,cSEmIdEmpresa,cSEmIdServicio FROM tpDetalleOrden WITH (NOLOCK)");
	
    /**
     * Joins only taOrden and taServicioxEmpresa, with no payment type table and so no
     * processing-mode filter, and ends at "WHERE  cDOIdOrden =" for the order id.
     */
    private static final StringBuilder queryCondicion = new StringBuilder(
    		" INNER JOIN (taOrden WITH (NOLOCK) INNER JOIN taServicioxEmpresa WITH (NOLOCK)"
    		+" ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)"
    		+" ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden"
    		+" WHERE  cDOIdOrden =");
    
	/**
	 * Condicion para traer solo los detalles de servicios de tipo '05'.
	 */
	private static final StringBuilder queryCondicionSer = new StringBuilder( 
    		" INNER JOIN (taOrden WITH (NOLOCK) INNER JOIN (taServicioxEmpresa WITH (NOLOCK) "
    		+" INNER JOIN tmServicio WITH (NOLOCK) "
    		+" ON taServicioxEmpresa.cSEMIdServicio = tmServicio.cSrIdServicio AND tmServicio.cSrTipo= '05') " 
    		+" ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa) "
    		+" ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden "
    		+" WHERE  cDOIdOrden = ");
    
    
    /**
     * Metodo que recupera los detalles de orden
     * @param idOrden identificador de la orden
     * @param estado arreglo de estados de los que queremos analizar sus detalles
     * @param top limite de detalles que seran procesados
     * @return lista de detalles de la orden de idOrden que estan en el arreglo de estados
     */
    public ArrayList<DetalleOrden> buscarDetalleOrdenes(int idOrden, String[] estado, String top) {
        // Returns the details in a new list: empty when the connection cannot be opened or no row
        // matches, and null when any exception occurs, including a top value that Integer.parseInt
        // rejects. The estado values become bound parameters while idOrden and top are written
        // into the SQL text.
        StringBuilder detOrdenQuery = new StringBuilder();
        ArrayList<DetalleOrden> listaDetOrdenes = new ArrayList<DetalleOrden>();
        if (verificarConexion()) {
            try {
            	// For idOrden 123, estado {"0","8"} and top "50" the text becomes "SELECT  TOP(50)
            	// <columns> ... WHERE  cDOIdOrden =123 AND cDOEstado IN (?,?)  ORDER BY
            	// cDOIdDetalleOrden ASC", with "0" bound at index 1 and "8" at index 2.
            	detOrdenQuery.append(QuerySentenciaSelect.toString()+" TOP("+Integer.parseInt(top)+") ")
            	.append(queryCamposCondicion)
                                .append(idOrden).append(" AND cDOEstado IN (");

                // One marker per estado entry; JDBC indexes follow the order of the markers in the
                // text, which is why asignarValores below starts at 1 for this only list.
                agregarMarcadores(detOrdenQuery, estado.length);
                // Ordering by detail id makes TOP take the lowest ids first, so repeated runs pick
                // the same rows while their states stay unchanged.
                detOrdenQuery.append(")  ORDER BY cDOIdDetalleOrden ASC");
                
                PreparedStatement pst = mConn.prepareStatement(detOrdenQuery.toString());
                asignarValores(pst, 1, estado);
                ResultSet rs = pst.executeQuery();
                // Each row becomes one DetalleOrden; every name read below must be in the selected
                // column list, or getString/getInt throws and the whole call returns null.
                while (rs.next()) {
                	DetalleOrden detOrden = new DetalleOrden();
                	
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa( rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));

                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    // getFloat returns 0 for an SQL NULL, so a missing amount and a zero amount
                    // look the same to callers.
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    // getInt also maps NULL to 0, so a detail without a referenced order or detail
                    // shows 0 in these two fields.
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    // These three columns come from taServicioxEmpresa through the join, not from
                    // the detail table.
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    listaDetOrdenes.add(detOrden);
                    //el limite de detalles de la orden establecido
                    if(listaDetOrdenes.size() == Integer.valueOf(top)){
                    	// Reached when the list holds top rows; Integer.valueOf(top) is unboxed
                    	// for the comparison, and since TOP already caps the result this only
                    	// fires on the last allowed row. With top "0" TOP(0) returns nothing and
                    	// the loop never runs.
                    	System.err.println("vamos por el detalle "+detOrden.getIdDetOrden()+" y estamos tomando de "+listaDetOrdenes.size());
                    	detOrden= null;
                    	break;
                    }
                    detOrden= null;
                }
                
                // libera recursos
                rs.close();
                // The result set and statement are closed on this normal path; on an exception the
                // finally block still releases the connection.
                pst.close();
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                // null, rather than the partly filled list, tells the caller the read failed, as
                // opposed to an empty list for no matching rows.
                listaDetOrdenes = null;
            } catch (Exception ex) {
                // Catches everything else, such as NumberFormatException from a non-numeric top,
                // with the same null result.
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } finally {
                // Runs on every way out of the try, so the connection is handed back and mConn
                // cleared even after an error; the next call opens a fresh one.
                if (mConn != null) {
                	sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        } else {
            // Nothing is thrown here; the caller receives the empty list created above, not null.
            System.out.println("Error en conexion con base de Datos");
        }
        return listaDetOrdenes;
    }
    
    
    /**
     * Variante de buscarDetalleOrdenes que ademas filtra por los modos de
     * proceso del tipo de pago indicados
     * @param idOrden
     * @param estado
     * @param modos
     * @param top
     * @return
     */
    public ArrayList<DetalleOrden> buscarDetalleOrdenes(int idOrden, 
    		String[] estado, String[] modos, String top) {
        // Same result rules as the previous overload, but the processing modes are chosen by the
        // caller instead of the fixed '0' in queryCamposCondicion.
        StringBuilder detOrdenQuery = new StringBuilder();

        ArrayList<DetalleOrden> listaDetOrdenes = new ArrayList<DetalleOrden>();
        if (verificarConexion()) {
            try {
            	// For idOrden 5, modos {"0","1"}, estado {"0"} and top "10" the text is "SELECT
            	// TOP(10) <columns> ... AND tpDetalleOrden.dDOTipoPago = tmTipoPago.cTPaIdTipoPago
            	// AND tmTipoPago.cTPaModoProceso IN (?,?) WHERE  cDOIdOrden = 5 AND cDOEstado IN
            	// (?) ORDER BY cDOIdDetalleOrden ASC".
            	detOrdenQuery.append(QuerySentenciaSelect.toString()+" TOP("+Integer.parseInt(top)+") ")
            	.append(queryCamposCondicionCobros)
            	.append(" AND tmTipoPago.cTPaModoProceso IN (");
            	agregarMarcadores(detOrdenQuery, modos.length);
            	// The WHERE clause is written here because queryCamposCondicionCobros stops inside
            	// the ON clause of the join.
            	detOrdenQuery.append(") WHERE  cDOIdOrden = ")
            	.append(idOrden)
            	.append(" AND cDOEstado IN (");
            	
                agregarMarcadores(detOrdenQuery, estado.length);
                detOrdenQuery.append(") ORDER BY cDOIdDetalleOrden ASC");
                
                PreparedStatement pst = mConn.prepareStatement(detOrdenQuery.toString());
                // Modes are bound first because their markers come first in the text;
                // asignarValores returns the next free index, so in the example the modes take 1
                // and 2 and the returned 3 is where the state value goes.
                int indice = asignarValores(pst, 1, modos);
                asignarValores(pst, indice, estado);
                // Prints the SQL text with its markers, not the bound values.
                System.out.println("QUERYYYYY   Detalle Ordenes    "+ detOrdenQuery.toString());
                ResultSet rs = pst.executeQuery();
                while (rs.next()) {
                	// Printed once for every row read.
                	System.out.println("Se Encontro registro de Detalles ------------------------------");
                	DetalleOrden detOrden = new DetalleOrden();
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa(rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));
                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    listaDetOrdenes.add(detOrden);
                    
                    //el limite de detalles de la orden establecido
                    if(listaDetOrdenes.size() == Integer.valueOf(top)){
                    	System.err.println("vamos por el detalle "+detOrden.getIdDetOrden()+" y estamos tomando de "+listaDetOrdenes.size());
                    	detOrden= null;
                    	break;
                    }
                    detOrden= null;
                }
                
                // libera recursos
                rs.close();
                pst.close();
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } finally {
                if (mConn != null) {
                	sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        } else {
            System.out.println("Error en conexion con base de Datos");
        }
        return listaDetOrdenes;
    }

    
    /*
     * Agrega a listaDetOrdenes los detalles de la orden que estan en los
     * estados indicados.
     */
    public boolean buscarDetalleOrdenes(int idOrden, String[] estado, ArrayList<DetalleOrden> listaDetOrdenes) {
    	// Adds matching rows to the caller's list and reports success as a boolean; no TOP limit
    	// and no processing-mode filter apply, so every detail of the order in the given states is
    	// read. The list must not be null, since add would throw and the call would return false,
    	// and rows added before an error remain in it.
    	boolean retorno = true;
        StringBuilder detOrdenQuery = new StringBuilder();
        
        if (!verificarConexion()) {
            System.out.println("Error en conexion con base de Datos");
            retorno = false;
        } else {
        	
        	// Declared before the try so they are in scope for the whole block; they are closed
        	// only when the loop finishes normally.
        	PreparedStatement pst = null;
        	ResultSet rs = null;
        	try {
            	// queryCamposRevocados already ends at "WHERE  cDOIdOrden =", so the id follows
            	// directly: for idOrden 7 and estado {"3"} the tail reads "cDOIdOrden =7 AND
            	// cDOEstado IN (?) ORDER BY cDOIdDetalleOrden ASC".
            	detOrdenQuery.append(QuerySentenciaSelect.toString())
            	.append(queryCamposRevocados)
            	.append(idOrden).append(" AND cDOEstado IN (");

                agregarMarcadores(detOrdenQuery, estado.length);
                detOrdenQuery.append(") ORDER BY cDOIdDetalleOrden ASC");
                
                // Prints the SQL with its markers before it runs.
                System.out.println("Query Sobrecarga Buscar detalle Ordenes:   "+ detOrdenQuery.toString());
                
                pst = mConn.prepareStatement(detOrdenQuery.toString());
                asignarValores(pst, 1, estado);
                rs = pst.executeQuery();
                
                // No row cap here: the loop reads the whole result set.
                while (rs.next()) {
                	DetalleOrden detOrden = new DetalleOrden();
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa(rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));
                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    // Rows go after whatever the list already holds, so calling twice with the
                    // same list gives each detail twice.
                    listaDetOrdenes.add(detOrden);
                    
                    detOrden= null;
                }
                
                rs.close();
                pst.close();
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                // false means the query failed, but the list may already hold some rows from this
                // call.
                retorno = false;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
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
     * Funcion que devuelve el detalle de una transferencia de la orden idOrden
     * @param idOrden id de la orden que se quiere buscar
     * @param estados arreglo que contiene los estados permitidos del detalle
     * @param listaDetOrdenes es la referencia al arreglo donde se regresara el detalle
     * segun el id de orden de tranferencia
     * @return boolean que define si la operacion se cumplio correctamente
     */
    public boolean buscarDetOrdenTransferencia(int idOrden, String[] estados, ArrayList<DetalleOrden> listaDetOrdenes) {
        // Fills the caller's list like the overload above, but with its own column list that adds
        // cDOFlagMismoCliente and with joins only to taOrden and taServicioxEmpresa, so the
        // payment type tables and any mode filter play no part; no TOP limit applies.
        boolean retorno = true;

        if (!verificarConexion()) {
            System.out.println("Error en conexion con base de Datos");
            retorno = false;
        } else {
        	PreparedStatement pst  = null;
        	ResultSet rs = null;
        	
            try {
            	// The columns are written out here instead of reusing a static fragment because
            	// cDOFlagMismoCliente must be selected, and none of the shared fragments include
            	// it.
            	StringBuilder detOrdenQuery= new StringBuilder(QuerySentenciaSelect.toString())
            	.append("cDOIdOrden,")
                .append("cDOIdServicioEmpresa,")
                .append("cDOIdDetalleOrden,")
                .append("nDODocumento,")
                .append("cDOCodDocumento,")
                .append("dDONombre,")
                .append("dDODireccion,")
                .append("dDOCiudad,")
                .append("dDOLocalidad,")
                .append("nDONumeroCuenta,")
                .append("dDOTipoCuenta,")
                .append("nDOMonto,")
                .append("cDOMoneda,")
                .append("dDOTelefono,")
                .append("dDOEmail,")
                .append("dDODescripcion,")
                .append("cDOEstado,")
                .append("dDOTipoPago,")
                .append("dDOTipoDocumento,")
                .append("fDOFechaProceso,")
                .append("hDOHoraProceso,")
                .append("nDONumCuentaAbono,")
                .append("nDONumCuentaCargo,")
                .append("dDOReferencia,")
                .append("dDOReferenciaAdicional,")
                .append("nDONumCuentaAbonoCCI,")
                .append("dDOBancoBenef,")                
                .append("cDOTipoDocBenef,")
                .append("nDONumDocBenef,")
                .append("dDONombreBenef,")
                .append("dDOApePatBenef,")
                .append("dDOApeMatBenef,")
                .append("dDODireccionBenef,")
                .append("dDOTlfBenef,")
                .append("fDOFechaVenc,")
                .append("nDOMontoAbonado,")
                .append("cDOMonedaMontoAbonado,")
                .append("nDOMontoDescuento,")
                .append("cDOMonedaMontoDescuento,")
                .append("nDOMontoMora,")
                .append("cDOMonedaMontoMora,")
                .append("nDOMontoComEmpresa,")
                .append("cDOMonedaMontoComEmpresa,")
                .append("nDOMontoComCliente,")
                .append("cDOMonedaMontoComCliente,")
                .append("dDOAdicional1,")
                .append("dDOAdicional2,")
                .append("dDOAdicional3,")
                .append("dDOAdicional4,")
                .append("dDOAdicional5,")
                .append("dDOAdicional6,")
                .append("dDOAdicional7,")
                .append("dDOAdicional8,")
                .append("dDOAdicional9,")
                .append("dDOAdicional10,")
                .append("cDOIdOrdenRef,")
                .append("cDOIdDetalleOrdenRef,")
                .append("cDOFlagMismoCliente,")
                .append("dSEmMotivo,")
                .append("cSEmIdEmpresa,")
                .append("cSEmIdServicio")
                .append(" FROM tpDetalleOrden WITH (NOLOCK) INNER JOIN (taOrden WITH (NOLOCK)")
                .append(" INNER JOIN taServicioxEmpresa WITH (NOLOCK)")
                .append(" ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)")
                .append(" ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden")
                .append(" WHERE  cDOIdOrden = ").append(idOrden)
                .append(" AND cDOEstado IN (");
                
                
                // State markers come last; for estados {"1","2"} the text ends "cDOEstado IN (?,?)
                // ORDER BY cDOIdDetalleOrden ASC", bound from index 1.
                agregarMarcadores(detOrdenQuery, estados.length);
                detOrdenQuery.append(") ");
                detOrdenQuery.append(" ORDER BY cDOIdDetalleOrden ASC");

                pst = mConn.prepareStatement(detOrdenQuery.toString());
                asignarValores(pst, 1, estados);
                rs = pst.executeQuery();
                while (rs.next()) {
                	DetalleOrden detOrden = new DetalleOrden();
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa(rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));
                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    // Only this method reads cDOFlagMismoCliente, so DetalleOrden objects built by
                    // the other methods leave that value unset.
                    detOrden.setFlagMismoCliente(rs.getString("cDOFlagMismoCliente"));
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    // Appended to the caller's list, keeping its existing entries.
                    listaDetOrdenes.add(detOrden);
                    
                    detOrden= null;
                }
                rs.close();
                pst.close();
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                retorno = false;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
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
     * Recupera los campos indicados de los detalles de la orden, indexados
     * por el id del detalle.
     * @param idOrden
     * @param estado
     * @param campos
     * @param top
     * @return
     */
    public Hashtable<String, Hashtable<String, String>> buscarDetalleOrdenes(int idOrden,
            String[] estado, ArrayList<String[]> campos, String top) {
        // Returns a Hashtable keyed by detail id whose values map each requested column name,
        // after convertPrefijo, to its value as text. Each campos entry is read by position: index
        // 0 is the column name, 1 and 2 must parse as integers, 3 is the type handed to
        // getTipoValor, and each entry needs at least five elements or the call returns null. An
        // empty table is returned when the connection fails, null on any error.
        StringBuilder detOrdenQuery = new StringBuilder();
        StringBuilder fields = new StringBuilder();
        String[] keys = null;
        Hashtable<String, Hashtable<String, String>> listaDet = new Hashtable<String, Hashtable<String, String>>();
        if (!verificarConexion()) {
            System.out.println("Error en conexion con base de Datos");
        } else {
            try {
                // Builds the select list from the converted names, comma-separated with no
                // trailing comma; campos needs at least one entry, otherwise the text after
                // cDOIdDetalleOrden ends in a comma before FROM.
                for(Iterator<String[]> it = campos.iterator();it.hasNext();){
                    String[] string = it.next();
                    // For example an entry named "dDBuNombre" is selected as "dDONombre".
                    fields.append(convertPrefijo(string[0]));
                    if(it.hasNext())
                        fields.append(",");
                }

                // cDOIdDetalleOrden is always selected first because it becomes the map key, and
                // the mode filter is fixed to '0' and '1'. For top "20" and idOrden 9 the text
                // starts "SELECT TOP(20) cDOIdDetalleOrden,dDONombre,..." and continues "WHERE
                // cDOIdOrden =9 AND cDOEstado IN (".
                detOrdenQuery.append("SELECT TOP(").append(Integer.parseInt(top)).append(") cDOIdDetalleOrden,")
                        .append(fields.toString())
                        .append(" FROM tpDetalleOrden WITH (NOLOCK) ")
                        .append(" INNER JOIN (taOrden WITH (NOLOCK)")
                        .append(" INNER JOIN (taServicioxEmpresa WITH (NOLOCK)")
                        .append(" INNER JOIN (taTipoPagoServicio WITH (NOLOCK)")
                        .append(" INNER JOIN tmTipoPago WITH (NOLOCK)")
                        .append(" ON taTipoPagoServicio.cTPaIdTipoPago = tmTipoPago.cTPaIdTipoPago)")
                        .append(" ON taServicioxEmpresa.cSEmIdServicioEmpresa = taTipoPagoServicio.cSEmIdServicioEmpresa)")
                        .append(" ON taOrden.cOrIdServicioEmpresa = taServicioxEmpresa.cSEmIdServicioEmpresa)")
                        .append(" ON tpDetalleOrden.cDOIdOrden = taOrden.cOrIdOrden")
                        .append(" AND tpDetalleOrden.dDOTipoPago = tmTipoPago.cTPaIdTipoPago")
                        .append(" AND tmTipoPago.cTPaModoProceso IN ('0','1')")
                        .append(" WHERE  cDOIdOrden =").append(idOrden)
                        .append(" AND cDOEstado IN (");


                agregarMarcadores(detOrdenQuery, estado.length);
                detOrdenQuery.append(") ORDER BY cDOIdDetalleOrden ASC");

                // Only the estado values are bound; the column names and numbers are already part
                // of the text.
                PreparedStatement pst = mConn.prepareStatement(detOrdenQuery.toString());
                asignarValores(pst, 1, estado);
                ResultSet rs = pst.executeQuery();
                while (rs.next()) {
                    // One inner table per row, keyed by the converted column names so callers look
                    // values up by the table's own column names.
                    Hashtable<String, String> registro = new Hashtable<String, String>();
                    String nombre,tipo,sep;
                    int iDec,iLon;
                    for(Iterator<String[]> it = campos.iterator();it.hasNext();){
                        String[] campo = it.next();
                        // Same conversion as the select list, so the name read from the result set
                        // matches the selected column.
                        nombre = convertPrefijo(campo[0]);
                        tipo = campo[3];
                        iDec = Integer.parseInt(campo[2]);
                        iLon = Integer.parseInt(campo[1]);
                        sep = campo[4];
                        // getTipoValor never returns null, which matters because Hashtable rejects
                        // null values.
                        registro.put(nombre, getTipoValor(rs,tipo,nombre));
                    }
                    // Keyed by the detail id as text; a Hashtable keeps no order, so ORDER BY only
                    // decides which rows fall within TOP, not the order callers see.
                    listaDet.put(rs.getString("cDOIdDetalleOrden"), registro);

                    /*limite de detalles a procesar*/
                    if(listaDet.size() == Integer.valueOf(top)){
                        // Leaves once top distinct ids are stored.
                        System.err.println("vamos por el detalle "+rs.getString("cDOIdDetalleOrden") + " y estamos tomando de " + listaDet.size());
                        break;
                    }
                }
                pst.close();
                rs.close();
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDet = null;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDet = null;
            } finally {
                if (mConn != null) {
                	sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        }
        return listaDet;
    }

    /**
     * Reads details of order idOrden whose service has cSrTipo '05' through queryCondicionSer and
     * whose referenced detail passes the subquery check below, capped at top rows. Empty strings
     * in estado are dropped before the markers are built. Returns an empty list when the
     * connection fails or nothing matches, and null on any error.
     */
    public ArrayList<DetalleOrden> buscarDetalleServicios(int idOrden, String[] estado, String top) {
        StringBuilder detOrdenQuery = new StringBuilder();

        ArrayList<DetalleOrden> listaDetOrdenes = new ArrayList<DetalleOrden>();
        if (verificarConexion()) {
            try {
            	// The text is "SELECT " + " TOP(n) " + the column list ending at FROM + the joins
            	// ending at "WHERE  cDOIdOrden = " + idOrden + the state filter.
            	detOrdenQuery.append(QuerySentenciaSelect.toString())
            	.append(" TOP("+Integer.parseInt(top)+") ")
            	.append(queryCamposTabla.toString())
                .append(queryCondicionSer.toString())
                .append(idOrden)
                .append(" AND cDOEstado IN (");

                // For estado {"0","","8"} only "0" and "8" get markers; the same filtered array is
                // bound below, so the marker count and the bound values stay equal.
                String[] estadosFiltro = sinVacios(estado);
                agregarMarcadores(detOrdenQuery, estadosFiltro.length);
                // The correlated subquery counts rows of the referenced detail (cDOIdOrdenRef,
                // cDOIdDetalleOrdenRef) in state '0' or '8' whose nDOMonto equals nDOMonto minus
                // the paid amount, which holds only when nDOMontoAbonado is NULL or zero: amount
                // 100 with paid NULL gives 100 = 100 - 0 and passes, paid 20 gives 100 = 80 and
                // fails. Exactly one such row must exist, so a detail with no reference is
                // excluded.
                detOrdenQuery.append(")")
                

                /*solo los detalles cuyo detalle de referencia sigue en estado 0 u 8
                 *y sin monto abonado*/
               .append(" AND (SELECT COUNT(*) FROM tpDetalleOrden do2 ")
					 .append(" WHERE do2.cdoidorden = tpDetalleOrden.cDOIdOrdenRef ")
					 .append(" AND do2.cdoiddetalleorden = tpdetalleorden.cDOIdDetalleOrdenRef ")
					 .append(" AND do2.cdoestado IN('0','8') AND do2.nDOMonto = do2.nDOMonto - ISNULL(do2.nDOMontoAbonado,0.00))= 1 ")

                .append(" ORDER BY cDOIdDetalleOrden ASC");
                
                PreparedStatement pst = mConn.prepareStatement(detOrdenQuery.toString());
                // estadosFiltro, not estado, is bound so the number of values matches the markers
                // written above.
                asignarValores(pst, 1, estadosFiltro);
                ResultSet rs = pst.executeQuery();
                while (rs.next()) {
                	
                	DetalleOrden detOrden = new DetalleOrden();
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa(rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));

                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    listaDetOrdenes.add(detOrden);
                    
                  //el limite de detalles de la orden establecido
                    if(listaDetOrdenes.size() == Integer.valueOf(top)){
                    	System.err.println("vamos por el detalle "+detOrden.getIdDetOrden()+" y estamos tomando de "+listaDetOrdenes.size());
                    	detOrden= null;
                    	break;
                    }
                    
                    detOrden= null;
                }
                // Closing the statement also closes its result set under JDBC, so the later
                // rs.close() has nothing left to release.
                pst.close();
                rs.close();
                
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleServicios():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleServicios():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } finally {
                if (mConn != null) {
                	sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        } else {
            System.out.println("Error en conexion con base de Datos");
        }
        return listaDetOrdenes;
    }
    
    /**
     * <p> Metodo para actualizar el estado de los detalles de la orden que estan
     * en estado 0, marcando ademas el codigo de respuesta H001 </p>
     * 
     * @param idOrden id de la orden, de la cual queremos actualizar los detalles
     * @param moneda tipo de moneda de los detalles que queremos actualizar
     * @param estado el nuevo estado
     * @return boolean que indica si se actualizo algun registro
     */
    public boolean actualizarEstadoServicios(int idOrden, String moneda, String estado){
    	// Moves every detail of the order currently in state '0' to estado and sets
    	// cDOCodigoRptaIBS to 'H001', optionally only for one currency. Unlike the other update
    	// methods it returns true only when at least one row changed, and it leaves
    	// fDOFechaProceso and hDOHoraProceso untouched.
    	boolean retorno = false;
    	StringBuilder updateQuery= new StringBuilder();
    	
    	if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
        		/*se cambian los estados de los detalles que estan en 0*/
        		updateQuery= updateQuery.append("UPDATE tpDetalleOrden ")
        		.append("SET cDOEstado = ?")
		        .append(", cDOCodigoRptaIBS = 'H001' ")
		        .append(" WHERE ")
		        .append("cDOIdOrden = ").append(idOrden)
		        .append(" AND cDOestado IN ('0') ");
        		
        		// The currency condition and its marker are added only for a non-null, non-empty
        		// moneda, and the same test is repeated below so the second parameter is bound
        		// exactly when its marker exists. With moneda null or "" every state '0' detail of
        		// the order is updated.
        		if(!"".equals(moneda) && null != moneda){
        			updateQuery.append(" AND cDOMoneda = ? ");
        		}

				PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
				pst.setString(1, estado);
				if(!"".equals(moneda) && null != moneda){
					pst.setString(2, moneda);
				}
				// executeUpdate returns the number of rows changed; 0 means none of the order's
				// details were in state '0' for that currency.
				int n = pst.executeUpdate();
				
				if(n > 0){
					retorno= true;
				}
				
				pst.close();
				
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		// Cleared outside the null check here, with the same effect as in the read
        		// methods.
        		mConn= null;
        	}
        }
    	
    	return retorno;
    }
    
 

	/**
     * Metodo que devuelve la lista de los detalles de letras de la orden
     * @param idOrden
     * @param estado
     * @param top
     * @return
     */
    public ArrayList<DetalleOrden> buscarDetalleLetras(int idOrden, String[] estado, String top) {
        // Reads letter details with the same state filtering and TOP cap as
        // buscarDetalleServicios, but without the service type join or the reference subquery, and
        // also fills the three letter columns that queryCamposTabla supplies.
        StringBuilder detOrdenQuery = new StringBuilder();
        ArrayList<DetalleOrden> listaDetOrdenes = new ArrayList<DetalleOrden>();
        if (verificarConexion()) {
            try {
            	// Builds "SELECT TOP(n) <columns> FROM tpDetalleOrden ... WHERE  cDOIdOrden =" +
            	// idOrden; "SELECT " already ends with a space, so "TOP(" needs none.
            	detOrdenQuery.append(QuerySentenciaSelect.toString())
                .append("TOP("+Integer.parseInt(top)+") ")
            	.append(queryCamposTabla.toString())
                .append(queryCondicion.toString())
                .append(idOrden)
                .append(" AND cDOEstado IN (");
                               
                // Empty state strings are dropped here as well, and the filtered array is the one
                // bound below.
                String[] estadosFiltro = sinVacios(estado);
                agregarMarcadores(detOrdenQuery, estadosFiltro.length);
                detOrdenQuery.append(")")
                .append(" ORDER BY cDOIdDetalleOrden ASC");
                
                PreparedStatement pst = mConn.prepareStatement(detOrdenQuery.toString());
                asignarValores(pst, 1, estadosFiltro);
                ResultSet rs = pst.executeQuery();

                // Declared outside the loop but replaced with a new object for every row, so no
                // row's object is reused.
                DetalleOrden detOrden = null;              
                while (rs.next()) {
                	detOrden = new DetalleOrden();
                    detOrden.setIdOrden(rs.getInt("cDOIdOrden"));
                    detOrden.setIdSerEmpresa(rs.getInt("cDOIdServicioEmpresa"));
                    detOrden.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    detOrden.setDocumento(rs.getString("nDODocumento"));
                    detOrden.setCodDocumento(rs.getString("cDOCodDocumento"));

                    detOrden.setNombre(rs.getString("dDONombre"));
                    detOrden.setDireccion(rs.getString("dDODireccion"));
                    detOrden.setCiudad(rs.getString("dDOCiudad"));
                    detOrden.setLocalidad(rs.getString("dDOLocalidad"));
                    detOrden.setNumCuenta(rs.getString("nDONumeroCuenta"));
                    detOrden.setTipoCuenta(rs.getString("dDOTipoCuenta"));
                    detOrden.setMonto(rs.getFloat("nDOMonto"));
                    detOrden.setMoneda(rs.getString("cDOMoneda"));
                    detOrden.setTelefono(rs.getString("dDOTelefono"));
                    detOrden.setEmail(rs.getString("dDOEmail"));
                    detOrden.setDescripcion(rs.getString("dDODescripcion"));
                    detOrden.setEstado(rs.getString("cDOEstado"));
                    detOrden.setTipoPago(rs.getString("dDOTipoPago"));
                    detOrden.setTipoDoc(rs.getString("dDOTipoDocumento"));
                    detOrden.setFecProceso(rs.getString("fDOFechaProceso"));
                    detOrden.setHorProceso(rs.getString("hDOHoraProceso"));
                    detOrden.setNumCuentaAbono(rs.getString("nDONumCuentaAbono"));
                    detOrden.setNumCuentaCargo(rs.getString("nDONumCuentaCargo"));
                    detOrden.setReferencia(rs.getString("dDOReferencia"));
                    detOrden.setReferenciaAdicional(rs.getString("dDOReferenciaAdicional"));
                    detOrden.setNumCuentaAbonoCCI(rs.getString("nDONumCuentaAbonoCCI"));
                    detOrden.setBancoBenef(rs.getString("dDOBancoBenef"));
                    detOrden.setTipoDocBenef(rs.getString("cDOTipoDocBenef"));
                    detOrden.setNumDocBenef(rs.getString("nDONumDocBenef"));
                    detOrden.setNombreBenef(rs.getString("dDONombreBenef"));
                    detOrden.setApePatBenef(rs.getString("dDOApePatBenef"));
                    detOrden.setApeMatBenef(rs.getString("dDOApeMatBenef"));
                    detOrden.setDireccionBenef(rs.getString("dDODireccionBenef"));
                    detOrden.setTlfBenef(rs.getString("dDOTlfBenef"));
                    detOrden.setFechaVenc(rs.getString("fDOFechaVenc"));
                    detOrden.setMontoAbonado(rs.getFloat("nDOMontoAbonado"));
                    detOrden.setMonedaMontoAbonado(rs.getString("cDOMonedaMontoAbonado"));
                    detOrden.setMontoDescuento(rs.getFloat("nDOMontoDescuento"));
                    detOrden.setMonedaMontoDescuento(rs.getString("cDOMonedaMontoDescuento"));
                    detOrden.setMontoMora(rs.getFloat("nDOMontoMora"));
                    detOrden.setMonedaMontoMora(rs.getString("cDOMonedaMontoMora"));
                    detOrden.setMontoComEmpresa(rs.getFloat("nDOMontoComEmpresa"));
                    detOrden.setMonedaMontoComEmpresa(rs.getString("cDOMonedaMontoComEmpresa"));
                    detOrden.setMontoComCliente(rs.getFloat("nDOMontoComCliente"));
                    detOrden.setMonedaMontoComCliente(rs.getString("cDOMonedaMontoComCliente"));
                    detOrden.setAdicional1(rs.getString("dDOAdicional1"));
                    detOrden.setAdicional2(rs.getString("dDOAdicional2"));
                    detOrden.setAdicional3(rs.getString("dDOAdicional3"));
                    detOrden.setAdicional4(rs.getString("dDOAdicional4"));
                    detOrden.setAdicional5(rs.getString("dDOAdicional5"));
                    detOrden.setAdicional6(rs.getString("dDOAdicional6"));
                    detOrden.setAdicional7(rs.getString("dDOAdicional7"));
                    detOrden.setAdicional8(rs.getString("dDOAdicional8"));
                    detOrden.setAdicional9(rs.getString("dDOAdicional9"));
                    detOrden.setAdicional10(rs.getString("dDOAdicional10"));
                    detOrden.setIdOrdenRef(rs.getInt("cDOIdOrdenRef"));
                    detOrden.setIdDetOrdenRef(rs.getInt("cDOIdDetalleOrdenRef"));
                    detOrden.setNumPlanilla(rs.getString("nDONumPlanilla"));
                    // getFloat maps a NULL letter amount to 0 here as well.
                    detOrden.setMontoLetra(rs.getFloat("nDOMontoLetra"));
                    // nDODocumento is read twice, as the document above and as the letter number
                    // here, so both fields hold the same value.
                    detOrden.setNumLetra(rs.getString("nDODocumento"));
                    detOrden.setCodAceptante(rs.getString("nDOCodAceptante"));
                    detOrden.setSeMotivo(rs.getString("dSEmMotivo"));
                    detOrden.setSEmIdEmpresa(rs.getString("cSEmIdEmpresa"));
                    detOrden.setSerIdServicio(rs.getString("cSEmIdServicio"));
                    
                    listaDetOrdenes.add(detOrden);
                    
                  //el limite de detalles de la orden establecido
                    if(listaDetOrdenes.size() == Integer.valueOf(top)){
                    	System.err.println("vamos por el detalle "+detOrden.getIdDetOrden()+" y estamos tomando de "+listaDetOrdenes.size());
                    	detOrden= null;
                    	break;
                    }
                    
                    detOrden= null;
                }                
               
                pst.close();
                rs.close();
               
            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } catch (Exception ex) {
                System.out.println("Error. CBDetalleOrden.buscarDetalleOrdenes():"
                        + "Detalle Error " + ex.getMessage());
                listaDetOrdenes = null;
            } finally {
                if (mConn != null) {
                	sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        } else {
            System.out.println("Error en conexion con base de Datos");
        }
        
        return listaDetOrdenes;
    }
    
    
    /**
     * Opens a connection only when mConn is null, so a second check within one call reuses the
     * same connection; returns false when ConectarBD gives null, leaving mConn null.
     */
    private boolean verificarConexion(){
    	if(mConn == null)
        	mConn = sistema.ConectarBD();
    	
        if(mConn == null){
        	return false;
        }
        
        return true;
    }

    /* Métodos para DetalleOrden*/
    /**
     * Método utilizado para cambiar el estado de un DetalleOrden en la BD.
     */
    public boolean actualizarEstado(int idOrden, int idDetalleOrden, String estado) {
        // Sets the state of one detail and stamps the process date and time, taken from HCFuncion
        // when the SQL is built and written as quoted literals, while estado is bound. Returns
        // true whenever the statement runs, even if no row has this detail id and order id,
        // because the update count is not read.
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        // For idOrden 4 and idDetalleOrden 17 the WHERE clause reads "cDOIdDetalleOrden =
		        // 17 AND cDOIdOrden = 4"; the single marker is the new state in the SET clause.
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
		        .append("SET cDOEstado = ?")
		        .append(", fDOFechaProceso = ")
		        .append("'"+ HCFuncion.get_FechaActual_AAAAMMDD()+"'")
		        .append(", hDOHoraProceso = ")
		        .append("'"+HCFuncion.get_HoraActual_HHMMSS()+"'")
		        .append(" WHERE cDOIdDetalleOrden = ").append(idDetalleOrden)
		        .append(" AND ").append("cDOIdOrden = ").append(idOrden);
	
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
		        pst.setString(1, estado);
		        pst.executeUpdate();
		        pst.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}
        }
        return retorno;
    }
    
    /**
     * Método utilizado para cambiar el estado de un DetalleOrden en la BD.
     */
    public boolean actualizarEstado(int idOrden, String[] idDetalles, String estado) {
        // Same update for several details at once; estado takes marker 1 and the ids follow from
        // marker 2. For idDetalles {"3","7"} the text ends "cDOIdDetalleOrden IN (?,?)" with "3"
        // at 2 and "7" at 3. As in the single-detail version, true does not mean any row changed.
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
		        .append("SET cDOEstado = ?")
		        .append(", fDOFechaProceso = ")
		        .append("'"+ HCFuncion.get_FechaActual_AAAAMMDD()+"'")
		        .append(", hDOHoraProceso = ")
		        .append("'"+HCFuncion.get_HoraActual_HHMMSS()+"'")
		        .append(" WHERE ")
		        .append("cDOIdOrden = ").append(idOrden)
		        .append(" AND ")
		        .append("cDOIdDetalleOrden IN (");
		        agregarMarcadores(updateQuery, idDetalles.length);
		        updateQuery.append(")");
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
		        pst.setString(1, estado);
		        // Starts at 2 because marker 1, in the SET clause, already holds estado.
		        asignarValores(pst, 2, idDetalles);
		        pst.executeUpdate();
		        pst.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}        		
        }
        return retorno;
    }
      
    /**
     * Adds a currency match to the multi-detail update, so only the listed details in currency
     * moneda change; binding follows the text: estado at 1, moneda at 2, ids from 3. With two ids
     * the markers used are 1 to 4.
     */
    public boolean actualizarEstado(int idOrden, String[] idDetalles, String estado, String moneda) {
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
		        .append("SET cDOEstado = ?")
		        .append(", fDOFechaProceso = ")
		        .append("'"+ HCFuncion.get_FechaActual_AAAAMMDD()+"'")
		        .append(", hDOHoraProceso = ")
		        .append("'"+HCFuncion.get_HoraActual_HHMMSS()+"'")
		        .append(" WHERE ")
		        .append("cDOIdOrden = ").append(idOrden)
		        .append(" AND ")
		        .append("cDOMoneda = ?")
		        .append(" AND cDOIdDetalleOrden IN (");
		        agregarMarcadores(updateQuery, idDetalles.length);
		        updateQuery.append(")");
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
		        pst.setString(1, estado);
		        pst.setString(2, moneda);
		        asignarValores(pst, 3, idDetalles);
		        pst.executeUpdate();
		        pst.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	 } finally {
         		if(mConn != null){
         			sistema.DesconectarBD(mConn);
         		}
         		mConn= null;
         	}        	
        }
        return retorno;
    }

    /**
     * Updates one detail's state together with its paid amount and that amount's currency, and
     * stamps the process date and time; returns true whenever the statement runs.
     */
    public boolean actualizarEstado(int idOrden, int idDetalleOrden, String estado, double monto, String moneda) {
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        // Markers in text order: estado 1, paid amount 2, its currency 3; both ids are
		        // written into the WHERE clause.
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
		        .append("SET cDOEstado = ?")
		        .append(", nDOMontoAbonado = ?")
		        .append(", cDOMonedaMontoAbonado = ?")
		        .append(", fDOFechaProceso = ")
		        .append("'"+ HCFuncion.get_FechaActual_AAAAMMDD()+"'")
		        .append(", hDOHoraProceso = ")
		        .append("'"+HCFuncion.get_HoraActual_HHMMSS()+"'")
		        .append(" WHERE cDOIdDetalleOrden = ").append(idDetalleOrden)
		        .append(" AND ").append("cDOIdOrden = ").append(idOrden);
			
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
		        pst.setString(1, estado);
		        // BigDecimal.valueOf goes through Double.toString, so 0.1 is sent as 0.1 rather
		        // than the long exact binary expansion new BigDecimal(0.1) would give.
		        pst.setBigDecimal(2, BigDecimal.valueOf(monto));
		        pst.setString(3, moneda);
		        pst.executeUpdate();
		        pst.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():."
						+ " Consulta no generada:" + e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}        		
        }
        return retorno;
    }

    /**
     * Obtiene el idServicio del servicio asociado a la orden.
     * @return String idServicio.
     */
    public String buscaTransferencia(int idOrden){
        // Returns the cSrIdServicio of the service linked to the order through taServicioxEmpresa:
        // the empty string when the connection fails or no row matches, null on an error, and the
        // last row's value if several match.
        String idServicio = "";
        StringBuilder queryTranferencia= new StringBuilder();
        
        if(verificarConexion()){
        	try {
        		queryTranferencia.append("SELECT cSrIdServicio")
        		.append(" FROM tmServicio ser WITH (NOLOCK)")
    			.append(" INNER JOIN (taServicioxEmpresa sem WITH (NOLOCK)")
                .append(" INNER JOIN taOrden ord WITH (NOLOCK)")
                .append(" ON ord.cOrIdServicioEmpresa = sem.cSEmIdServicioEmpresa)")
                .append(" ON sem.cSEmIdServicio = ser.cSrIdServicio")
                .append(" WHERE ord.cOrIdorden = ").append(idOrden);
        		
				// No markers: the order id is already in the text, so the statement runs without
				// binding.
				PreparedStatement pst = mConn.prepareStatement(queryTranferencia.toString());
				ResultSet rs = pst.executeQuery();
				// Each row overwrites the previous value, so only the last one read is kept.
				while (rs.next()){
					idServicio = rs.getString("cSrIdServicio");
				}
				pst.close();
				rs.close();
				
			} catch (Exception e) {
				System.out.println("Error. Consulta no generada:"+ e.getMessage());
				idServicio = null;
			} finally {
				if (mConn != null) {
					sistema.DesconectarBD(mConn);
					mConn = null;
				}
			}
        }else{
        	System.out.println("Error en conexion con base de Datos");
        }
        return idServicio;
    }
    
    /**
     * Obtiene el valor del tipo del objeto que está en el ResultSet.
     * @param rs
     * @param tipo
     * @param nombre
     * @return
     */
    private String getTipoValor(ResultSet rs,String tipo,String nombre){
        // Turns one column into text by its declared type: "varchar" and "char" through getString,
        // "bigint" through getInt, "decimal" through getFloat, and any other type leaves "". A
        // NULL text column becomes "", a NULL number becomes "0" or "0.0" because getInt and
        // getFloat return 0, and a decimal 12.5 becomes "12.5". An SQLException, such as for a
        // name not in the select list, prints its trace and yields "".
        String aux = "";
        try {
            if ("varchar".equals(tipo)) {
                aux = rs.getString(nombre);
            } else if ("char".equals(tipo)) {
                aux = rs.getString(nombre);
            } else if ("bigint".equals(tipo)) {
                // bigint is read with getInt, so the value passes through an int before it is
                // turned into text.
                aux = "" + rs.getInt(nombre);
            } else if ("decimal".equals(tipo)) {
                aux = "" + rs.getFloat(nombre);
            }
            // Only the getString branches can produce null at this point.
            if(aux == null)
                aux = "";
        } catch (SQLException ex) {
            ex.printStackTrace();
            aux = "";
        }
        return aux;
    }
    /**
     * Número de detalles de la orden idOrden que estan en alguno de los estados
     * @param estado
     * @param idOrden
     * @return el numero de detalles, o -1 si no se pudo consultar
     */
    public int numRegistros(String[] estado, int idOrden){
    	// Counts the order's details in any of the given states. -1 is kept when the connection
    	// fails or the query throws; otherwise COUNT returns one row and n becomes the count, 0
    	// included. For estado {"0","8"} and idOrden 12 the SQL is "SELECT COUNT (*) AS
    	// nProcesados FROM tpDetalleOrden WHERE cDOEstado IN (?,?)AND cDOIdOrden IN (12)".
    	int n = -1;
    	StringBuilder accountQuery= new StringBuilder();
    	if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
        }else{
        	try{
		        accountQuery = accountQuery.append("SELECT COUNT (*)"
		        		  		+ " AS nProcesados FROM ")
		        .append("tpDetalleOrden WHERE cDOEstado IN (");
		        
		        agregarMarcadores(accountQuery, estado.length);
		        // The order id is written into the text inside IN ( ); with a single int this
		        // matches exactly that order.
		        accountQuery.append(")AND cDOIdOrden IN (" + idOrden + ")");
		        PreparedStatement pst = mConn.prepareStatement(accountQuery.toString());
		        asignarValores(pst, 1, estado);
		        ResultSet rs = pst.executeQuery();
		        while (rs.next()){
		        	n = rs.getInt("nProcesados");
		        }
		        
		        pst.close();
		        rs.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():."
						+ " Consulta no generada:" + e.getMessage());
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}
        }
        return n;
    }

    /**
     * Maps an external field name to a detail column name by replacing every "Bu" with "O"
     * (replaceAll reads it as a regex, but it has no special characters), so "nDBuMonto" becomes
     * "nDOMonto". A result equal to "dDOMoneda" after trimming is returned as "cDOMoneda"; any
     * other result is returned untrimmed. A null campo throws NullPointerException.
     */
    private String convertPrefijo(String campo) {
        String cambio = "";
        cambio = campo.replaceAll("Bu", "O");
        if("dDOMoneda".equals(cambio.trim()))
            cambio = "cDOMoneda";
        return cambio;
    }

    /**
     * Appends cantidad comma-separated ? markers, for 3 "?,?,?". With 0 nothing is appended, so
     * callers need at least one value to keep their IN list non-empty.
     */
    private void agregarMarcadores(StringBuilder query, int cantidad) {
        for (int i = 0; i < cantidad; i++) {
            if (i > 0) {
                query.append(",");
            }
            query.append("?");
        }
    }

    /**
     * Binds valores as strings from index inicio and returns the index after the last one used, so
     * a caller can continue binding there; for inicio 1 and two values it sets 1 and 2 and returns
     * 3. An empty array binds nothing and returns inicio.
     */
    private int asignarValores(PreparedStatement pst, int inicio, String[] valores) throws SQLException {
        int indice = inicio;
        for (int i = 0; i < valores.length; i++) {
            pst.setString(indice++, valores[i]);
        }
        return indice;
    }

    /**
     * Returns a new array without the entries equal to ""; order is kept, and null or whitespace
     * entries stay because only the exact empty string is removed. For {"0","","8"} it returns
     * {"0","8"}.
     */
    private String[] sinVacios(String[] valores) {
        ArrayList<String> lista = new ArrayList<String>();
        for (int i = 0; i < valores.length; i++) {
            if (!"".equals(valores[i])) {
                lista.add(valores[i]);
            }
        }
        return lista.toArray(new String[lista.size()]);
    }


    /**
     * Lists details of the order in state '1' with payment type 'CHG', a positive
     * nDOMontoEmpComisionCHG and cDOFlagComisionCHG 'P'. Each DetalleOrden carries only order id,
     * detail id, currency and that commission, plus the numeroCuenta and tipoCuenta passed in,
     * copied onto every item. Returns null when the connection fails or on SQLException, and an
     * empty list when nothing matches; other exceptions propagate after the finally block releases
     * the connection.
     */
    public ArrayList obtenerDetalleOrden(int idOrden,String numeroCuenta,String tipoCuenta){

        ArrayList listaDetallesOrden = null;

        if(!verificarConexion()){
            System.out.println("Error en conexion con base de Datos");
        }else{

            try {

                // idOrden is the only bound value; the other filter values are literals in the SQL
                // text.
                String sql = "select tp.cDOIdOrden,tp.cDOIdDetalleOrden,tp.cDOMoneda,tp.nDOMontoEmpComisionCHG from tpdetalleorden tp WITH (NOLOCK) where tp.cDOIdOrden = ? and tp.cDOEstado = '1' and tp.dDOTipoPago = 'CHG' and tp.nDOMontoEmpComisionCHG > 0 and tp.cDOFlagComisionCHG='P' ";

                PreparedStatement pstm = mConn.prepareStatement(sql);
                pstm.setInt(1,idOrden);
                ResultSet rs = pstm.executeQuery();
                // Created only after the query has run, so any failure before this point leaves
                // the result null.
                listaDetallesOrden = new ArrayList();
                DetalleOrden nvo;

                while (rs.next()){
                    nvo = new DetalleOrden();
                    nvo.setIdOrden(rs.getInt("cDOIdOrden"));
                    nvo.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    nvo.setMoneda(rs.getString("cDOMoneda"));
                    nvo.setMontoComisionCHG(rs.getFloat("nDOMontoEmpComisionCHG"));
                    nvo.setNumCuenta(numeroCuenta);
                    nvo.setTipoCuenta(tipoCuenta);
                    listaDetallesOrden.add(nvo);
                }

                pstm.close();
                rs.close();

            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.obtenerDetalleOrden():"
                        + "Detalle Error " + ex.getMessage());
                listaDetallesOrden = null;
            } finally {
                if (mConn != null) {
                    sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        }

        return listaDetallesOrden;
    }

    /**
     * Método utilizado para actualizar el flag del DetalleOrden en la BD.
     * @param idOrden
     * @param idDetalles
     * @param estado
     * @return
     */
    public boolean actualizarEstado(int idOrden, String idDetalles, String estado) {
        // Although it shares the actualizarEstado name, this overload writes cDOFlagComisionCHG
        // rather than cDOEstado and leaves the process date and time alone. idDetalles is one
        // comma-separated string and estado is the new flag value; true means the statement ran,
        // not that a row changed.
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
                                        .append("SET cDOFlagComisionCHG = ?")
		                                .append(" WHERE ")
		                                .append("cDOIdOrden = ? ").append(" AND cDOIdDetalleOrden IN (");
		        // Split here and trimmed when bound: "12, 15,18" gives three markers bound to
		        // "12", "15" and "18" at indexes 3 to 5. An empty string still yields one element,
		        // bound as "".
		        String[] ids = idDetalles.split(",");
		        agregarMarcadores(updateQuery, ids.length);
		        updateQuery.append(")");
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
                pst.setString(1,estado);
                // The order id is bound as an int at index 2 instead of being written into the
                // text, so the id markers start at 3.
                pst.setInt(2,idOrden);
                for (int i = 0; i < ids.length; i++) {
                    pst.setString(3 + i, ids[i].trim());
                }

		        pst.executeUpdate();
		        pst.close();
            }catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}
        }
        return retorno;
    }

    /**
     * Runs the same query and builds the same objects as obtenerDetalleOrden, with the same null,
     * empty-list and exception behaviour.
     */
    public ArrayList obtenerDetalleOrdenPendientesCHG(int idOrden,String numeroCuenta,String tipoCuenta){

        ArrayList listaDetallesOrden = null;

        if(!verificarConexion()){
            System.out.println("Error en conexion con base de Datos");
        }else{

            try {

                String sql = "select tp.cDOIdOrden,tp.cDOIdDetalleOrden,tp.cDOMoneda,tp.nDOMontoEmpComisionCHG from tpdetalleorden tp WITH (NOLOCK) where tp.cDOIdOrden = ? and tp.cDOEstado = '1' and tp.dDOTipoPago = 'CHG' and tp.nDOMontoEmpComisionCHG > 0 and tp.cDOFlagComisionCHG='P' ";

                PreparedStatement pstm = mConn.prepareStatement(sql);
                pstm.setInt(1,idOrden);
                ResultSet rs = pstm.executeQuery();
                listaDetallesOrden = new ArrayList();
                DetalleOrden nvo;

                while (rs.next()){
                    nvo = new DetalleOrden();
                    nvo.setIdOrden(rs.getInt("cDOIdOrden"));
                    nvo.setIdDetOrden(rs.getInt("cDOIdDetalleOrden"));
                    nvo.setMoneda(rs.getString("cDOMoneda"));
                    nvo.setMontoComisionCHG(rs.getFloat("nDOMontoEmpComisionCHG"));
                    nvo.setNumCuenta(numeroCuenta);
                    nvo.setTipoCuenta(tipoCuenta);
                    listaDetallesOrden.add(nvo);
                }

                pstm.close();
                rs.close();

            } catch (SQLException ex) {
                System.out.println("Error. CBDetalleOrden.obtenerDetalleOrden():"
                        + "Detalle Error " + ex.getMessage());
                listaDetallesOrden = null;
            } finally {
                if (mConn != null) {
                    sistema.DesconectarBD(mConn);
                    mConn = null;
                }
            }
        }

        return listaDetallesOrden;
    }

    
    /**
     * Método utilizado para cambiar el estado de un DetalleOrden en la BD,
     * agregando al final la condicion adicional extQuery.
     */
    public boolean actualizarEstado(int idOrden, String[] idDetalles, String estado, StringBuilder extQuery) {
        // Multi-detail state update that appends extQuery verbatim after the IN list, so extQuery
        // must start with a space and a connector such as " AND ..." to form valid SQL, and must
        // contain no ? markers because only estado and the ids are bound. A null or empty extQuery
        // gives the same statement as the overload without it.
        boolean retorno = true;
        StringBuilder updateQuery= new StringBuilder();
        if(!verificarConexion()){
            System.out.println("Error CBDetalleOrden.actualizarEstado(): conexion con base de Datos");
            retorno = false;
        }else{
        	try{
		        updateQuery = updateQuery.append("UPDATE tpDetalleOrden ")
		        .append("SET cDOEstado = ?")
		        .append(", fDOFechaProceso = ")
		        .append("'"+ HCFuncion.get_FechaActual_AAAAMMDD()+"'")
		        .append(", hDOHoraProceso = ")
		        .append("'"+HCFuncion.get_HoraActual_HHMMSS()+"'")
		        .append(" WHERE ")
		        .append("cDOIdOrden = ").append(idOrden)
		        .append(" AND cDOIdDetalleOrden IN (");
		        agregarMarcadores(updateQuery, idDetalles.length);
		        updateQuery.append(")");
		        // The added condition joins the WHERE clause through its own leading keyword; an
		        // OR there would apply after the ANDs above, since AND binds tighter in SQL.
		        if(extQuery != null && extQuery.length() > 0)
		        	updateQuery.append(extQuery.toString());
		        
		        PreparedStatement pst = mConn.prepareStatement(updateQuery.toString());
		        pst.setString(1, estado);
		        // The ids start at marker 2, directly after estado, and no values follow them,
		        // which is why extQuery cannot carry markers of its own.
		        asignarValores(pst, 2, idDetalles);
		        pst.executeUpdate();
		        pst.close();
        	}catch(Exception e){
        		System.out.println("Error CBDetalleOrden.actualizarEstado():Consulta no generada:"
						+ e.getMessage());
				retorno = false;
        	} finally {
        		if(mConn != null){
        			sistema.DesconectarBD(mConn);
        		}
        		mConn= null;
        	}        		
        }
        return retorno;
    }
}
