/*
 * Holds one detail line of an order as plain fields, each with a getter and setter and no logic
 * linking fields. Setters store the argument as given. Every String getter returns its field
 * passed through HCFuncion.noNull, while int and float getters return the field itself, so unset
 * numbers read as 0. ProcesoOrdenes reads getIdDetOrden, getNombre, getMoneda and getMonto from it
 * when it prints and updates details.
 */
package com.garvirex.cash.procesoBatch.entity;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

public class DetalleOrden {
	
	/**
	 * idDetOrden is used together with an order id: ProcesoOrdenes updates a detail by
	 * orden.getIdOrden() plus getIdDetOrden().
	 */
	private int idOrden;
	private int idDetOrden;
	/**
	 * documento and codDocumento are separate strings with separate accessors; nothing here keeps
	 * them consistent.
	 */
	private String documento;
	private String codDocumento;
	private String nombre;
	private String direccion;
	private String ciudad;
	private String localidad;
	/**
	 * numCuenta, numCuentaAbono, numCuentaCargo and numCuentaAbonoCCI are independent account
	 * fields kept as text, so leading zeros are kept.
	 */
	private String numCuenta;
	private String tipoCuenta;
	/**
	 * Amounts are float, which holds about seven significant digits: setMonto(12345678.91f) stores
	 * 12345679.0, because floats between 2^23 and 2^24 are spaced 1 apart, while the test's 10.00
	 * and 20.00 are exact.
	 */
	private float monto;
	private String moneda;
	private String telefono;
	private String email;
	private String descripcion;
	/**
	 * ProcesoOrdenes never reads estado from this object and passes state constants to
	 * CBDetalleOrden with ids only, so this field keeps its old value after a detail is marked
	 * processed.
	 */
	private String estado;
	private String tipoPago;
	private String tipoDoc;
	/**
	 * fecProceso and horProceso are text and are not parsed here; any format is up to the code
	 * that sets them.
	 */
	private String fecProceso;
	private String horProceso;
	private String numCuentaAbono;
	private String numCuentaCargo;
	private String referencia;
	private String referenciaAdicional;
	private String numCuentaAbonoCCI;
	/**
	 * The fields ending in Benef are a separate set of bank, document, name, address and phone
	 * values from nombre, documento, direccion and telefono above.
	 */
	private String bancoBenef;
	private String tipoDocBenef;
	private String numDocBenef;
	private String nombreBenef;
	private String apePatBenef;
	private String apeMatBenef;
	private String direccionBenef;
	private String tlfBenef;
	private String fechaVenc;
	/**
	 * montoAbonado, montoDescuento, montoMora, montoComEmpresa and montoComCliente each have their
	 * own currency field next to them, as monto has moneda; montoLetra and montoComisionCHG have
	 * none.
	 */
	private float montoAbonado;
	private String monedaMontoAbonado;
	private float montoDescuento;
	private String monedaMontoDescuento;
	private float montoMora;
	private String monedaMontoMora;
	private float montoComEmpresa;
	private String monedaMontoComEmpresa;
	private float montoComCliente;
	private String monedaMontoComCliente;
	/**
	 * adicional1 through adicional10 are ten free text slots with the same accessor pattern;
	 * nothing here gives any of them a meaning.
	 */
	private String adicional1;
	private String adicional2;
	private String adicional3;
	private String adicional4;
	private String adicional5;
	private String adicional6;
	private String adicional7;
	private String adicional8;
	private String adicional9;
	private String adicional10;
	/**
	 * idOrdenRef and idDetOrdenRef mirror the idOrden and idDetOrden pair as ints and read 0 when
	 * never set.
	 */
	private int idOrdenRef;
	private int idDetOrdenRef;
	private String seMotivo;
	/**
	 * The accessors are getSEmIdEmpresa and setSEmIdEmpresa. Under JavaBeans naming, a property
	 * whose name starts with two capitals keeps them, so tools that map by bean property see
	 * SEmIdEmpresa rather than the field name.
	 */
	private String sEmIdEmpresa;
	private String serIdServicio;
	/**
	 * idSerEmpresa is an int while sEmIdEmpresa and serIdServicio are strings, so copying between
	 * them needs an explicit conversion.
	 */
	private int idSerEmpresa;
	private String flagMismoCliente;
	private String numPlanilla;
	private float montoLetra;
	private String numLetra;
	private String codAceptante;
	private float montoComisionCHG;
	
	/**
	 * Returns 0 for a detail whose id was never set, which looks the same here as a real id of 0.
	 */
	public int getIdOrden() {
		return idOrden;
	}
	public void setIdOrden(int idOrden) {
		this.idOrden = idOrden;
	}
	public int getIdDetOrden() {
		return idDetOrden;
	}
	public void setIdDetOrden(int idDetOrden) {
		this.idDetOrden = idDetOrden;
	}
	/**
	 * As with every String getter here, the value goes through HCFuncion.noNull on the way out;
	 * the setter below stores the argument without any check.
	 */
	public String getDocumento() {
		return HCFuncion.noNull(documento);
	}
	public void setDocumento(String documento) {
		this.documento = documento;
	}
	public String getCodDocumento() {
		return HCFuncion.noNull(codDocumento);
	}
	public void setCodDocumento(String codDocumento) {
		this.codDocumento = codDocumento;
	}
	public String getNombre() {
		return HCFuncion.noNull(nombre);
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDireccion() {
		return HCFuncion.noNull(direccion);
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public String getCiudad() {
		return HCFuncion.noNull(ciudad);
	}
	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	public String getLocalidad() {
		return HCFuncion.noNull(localidad);
	}
	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}
	public String getNumCuenta() {
		return HCFuncion.noNull(numCuenta);
	}
	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}
	public String getTipoCuenta() {
		return HCFuncion.noNull(tipoCuenta);
	}
	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}
	/**
	 * Returns the raw float; ProcesoOrdenes prints it by string concatenation, so the test's 10.00
	 * appears as 10.0.
	 */
	public float getMonto() {
		return monto;
	}
	public void setMonto(float monto) {
		this.monto = monto;
	}
	/**
	 * ProcesoOrdenes prints this next to getMonto, so the printed currency is whatever noNull
	 * gives for the stored value.
	 */
	public String getMoneda() {
		return HCFuncion.noNull(moneda);
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public String getTelefono() {
		return HCFuncion.noNull(telefono);
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getEmail() {
		return HCFuncion.noNull(email);
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getDescripcion() {
		return HCFuncion.noNull(descripcion);
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getEstado() {
		return HCFuncion.noNull(estado);
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getTipoPago() {
		return HCFuncion.noNull(tipoPago);
	}
	public void setTipoPago(String tipoPago) {
		this.tipoPago = tipoPago;
	}
	public String getTipoDoc() {
		return HCFuncion.noNull(tipoDoc);
	}
	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}
	public String getFecProceso() {
		return HCFuncion.noNull(fecProceso);
	}
	public void setFecProceso(String fecProceso) {
		this.fecProceso = fecProceso;
	}
	public String getHorProceso() {
		return HCFuncion.noNull(horProceso);
	}
	public void setHorProceso(String horProceso) {
		this.horProceso = horProceso;
	}
	public String getNumCuentaAbono() {
		return HCFuncion.noNull(numCuentaAbono);
	}
	public void setNumCuentaAbono(String numCuentaAbono) {
		this.numCuentaAbono = numCuentaAbono;
	}
	public String getNumCuentaCargo() {
		return HCFuncion.noNull(numCuentaCargo);
	}
	public void setNumCuentaCargo(String numCuentaCargo) {
		this.numCuentaCargo = numCuentaCargo;
	}
	public String getReferencia() {
		return HCFuncion.noNull(referencia);
	}
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	public String getReferenciaAdicional() {
		return HCFuncion.noNull(referenciaAdicional);
	}
	public void setReferenciaAdicional(String referenciaAdicional) {
		this.referenciaAdicional = referenciaAdicional;
	}
	public String getNumCuentaAbonoCCI() {
		return HCFuncion.noNull(numCuentaAbonoCCI);
	}
	public void setNumCuentaAbonoCCI(String numCuentaAbonoCCI) {
		this.numCuentaAbonoCCI = numCuentaAbonoCCI;
	}
	public String getBancoBenef() {
		return HCFuncion.noNull(bancoBenef);
	}
	public void setBancoBenef(String bancoBenef) {
		this.bancoBenef = bancoBenef;
	}
	public String getTipoDocBenef() {
		return HCFuncion.noNull(tipoDocBenef);
	}
	public void setTipoDocBenef(String tipoDocBenef) {
		this.tipoDocBenef = tipoDocBenef;
	}
	public String getNumDocBenef() {
		return HCFuncion.noNull(numDocBenef);
	}
	public void setNumDocBenef(String numDocBenef) {
		this.numDocBenef = numDocBenef;
	}
	public String getNombreBenef() {
		return HCFuncion.noNull(nombreBenef);
	}
	public void setNombreBenef(String nombreBenef) {
		this.nombreBenef = nombreBenef;
	}
	public String getApePatBenef() {
		return HCFuncion.noNull(apePatBenef);
	}
	public void setApePatBenef(String apePatBenef) {
		this.apePatBenef = apePatBenef;
	}
	public String getApeMatBenef() {
		return HCFuncion.noNull(apeMatBenef);
	}
	public void setApeMatBenef(String apeMatBenef) {
		this.apeMatBenef = apeMatBenef;
	}
	public String getDireccionBenef() {
		return HCFuncion.noNull(direccionBenef);
	}
	public void setDireccionBenef(String direccionBenef) {
		this.direccionBenef = direccionBenef;
	}
	public String getTlfBenef() {
		return HCFuncion.noNull(tlfBenef);
	}
	public void setTlfBenef(String tlfBenef) {
		this.tlfBenef = tlfBenef;
	}
	public String getFechaVenc() {
		return HCFuncion.noNull(fechaVenc);
	}
	public void setFechaVenc(String fechaVenc) {
		this.fechaVenc = fechaVenc;
	}
	/**
	 * Paired with monedaMontoAbonado below; changing one leaves the other as it was, since nothing
	 * links them.
	 */
	public float getMontoAbonado() {
		return montoAbonado;
	}
	public void setMontoAbonado(float montoAbonado) {
		this.montoAbonado = montoAbonado;
	}
	public String getMonedaMontoAbonado() {
		return HCFuncion.noNull(monedaMontoAbonado);
	}
	public void setMonedaMontoAbonado(String monedaMontoAbonado) {
		this.monedaMontoAbonado = monedaMontoAbonado;
	}
	public float getMontoDescuento() {
		return montoDescuento;
	}
	public void setMontoDescuento(float montoDescuento) {
		this.montoDescuento = montoDescuento;
	}
	public String getMonedaMontoDescuento() {
		return HCFuncion.noNull(monedaMontoDescuento);
	}
	public void setMonedaMontoDescuento(String monedaMontoDescuento) {
		this.monedaMontoDescuento = monedaMontoDescuento;
	}
	public float getMontoMora() {
		return montoMora;
	}
	public void setMontoMora(float montoMora) {
		this.montoMora = montoMora;
	}
	public String getMonedaMontoMora() {
		return HCFuncion.noNull(monedaMontoMora);
	}
	public void setMonedaMontoMora(String monedaMontoMora) {
		this.monedaMontoMora = monedaMontoMora;
	}
	public float getMontoComEmpresa() {
		return montoComEmpresa;
	}
	public void setMontoComEmpresa(float montoComEmpresa) {
		this.montoComEmpresa = montoComEmpresa;
	}
	public String getMonedaMontoComEmpresa() {
		return HCFuncion.noNull(monedaMontoComEmpresa);
	}
	public void setMonedaMontoComEmpresa(String monedaMontoComEmpresa) {
		this.monedaMontoComEmpresa = monedaMontoComEmpresa;
	}
	public float getMontoComCliente() {
		return montoComCliente;
	}
	public void setMontoComCliente(float montoComCliente) {
		this.montoComCliente = montoComCliente;
	}
	public String getMonedaMontoComCliente() {
		return HCFuncion.noNull(monedaMontoComCliente);
	}
	public void setMonedaMontoComCliente(String monedaMontoComCliente) {
		this.monedaMontoComCliente = monedaMontoComCliente;
	}
	/**
	 * The ten adicional accessors differ only in the field they touch; a new slot needs its own
	 * field, getter and setter.
	 */
	public String getAdicional1() {
		return HCFuncion.noNull(adicional1);
	}
	public void setAdicional1(String adicional1) {
		this.adicional1 = adicional1;
	}
	public String getAdicional2() {
		return HCFuncion.noNull(adicional2);
	}
	public void setAdicional2(String adicional2) {
		this.adicional2 = adicional2;
	}
	public String getAdicional3() {
		return HCFuncion.noNull(adicional3);
	}
	public void setAdicional3(String adicional3) {
		this.adicional3 = adicional3;
	}
	public String getAdicional4() {
		return HCFuncion.noNull(adicional4);
	}
	public void setAdicional4(String adicional4) {
		this.adicional4 = adicional4;
	}
	public String getAdicional5() {
		return HCFuncion.noNull(adicional5);
	}
	public void setAdicional5(String adicional5) {
		this.adicional5 = adicional5;
	}
	public String getAdicional6() {
		return HCFuncion.noNull(adicional6);
	}
	public void setAdicional6(String adicional6) {
		this.adicional6 = adicional6;
	}
	public String getAdicional7() {
		return HCFuncion.noNull(adicional7);
	}
	public void setAdicional7(String adicional7) {
		this.adicional7 = adicional7;
	}
	public String getAdicional8() {
		return HCFuncion.noNull(adicional8);
	}
	public void setAdicional8(String adicional8) {
		this.adicional8 = adicional8;
	}
	public String getAdicional9() {
		return HCFuncion.noNull(adicional9);
	}
	public void setAdicional9(String adicional9) {
		this.adicional9 = adicional9;
	}
	public String getAdicional10() {
		return HCFuncion.noNull(adicional10);
	}
	public void setAdicional10(String adicional10) {
		this.adicional10 = adicional10;
	}
	public int getIdOrdenRef() {
		return idOrdenRef;
	}
	public void setIdOrdenRef(int idOrdenRef) {
		this.idOrdenRef = idOrdenRef;
	}
	public int getIdDetOrdenRef() {
		return idDetOrdenRef;
	}
	public void setIdDetOrdenRef(int idDetOrdenRef) {
		this.idDetOrdenRef = idDetOrdenRef;
	}
	/**
	 * Separate from the seMotivo on Orden that ProcesoOrdenes prints; nothing here copies one into
	 * the other.
	 */
	public String getSeMotivo() {
		return HCFuncion.noNull(seMotivo);
	}
	public void setSeMotivo(String seMotivo) {
		this.seMotivo = seMotivo;
	}
	public String getSEmIdEmpresa() {
		return HCFuncion.noNull(sEmIdEmpresa);
	}
	public void setSEmIdEmpresa(String sEmIdEmpresa) {
		this.sEmIdEmpresa = sEmIdEmpresa;
	}
	public String getSerIdServicio() {
		return HCFuncion.noNull(serIdServicio);
	}
	public void setSerIdServicio(String serIdServicio) {
		this.serIdServicio = serIdServicio;
	}
	/**
	 * Returns the int directly, with no tie to the String values of sEmIdEmpresa or serIdServicio.
	 */
	public int getIdSerEmpresa() {
		return idSerEmpresa;
	}
	public void setIdSerEmpresa(int idSerEmpresa) {
		this.idSerEmpresa = idSerEmpresa;
	}
	public String getFlagMismoCliente() {
		return HCFuncion.noNull(flagMismoCliente);
	}
	public void setFlagMismoCliente(String flagMismoCliente) {
		this.flagMismoCliente = flagMismoCliente;
	}
	public String getNumPlanilla() {
		return HCFuncion.noNull(numPlanilla);
	}
	public void setNumPlanilla(String numPlanilla) {
		this.numPlanilla = numPlanilla;
	}
	public float getMontoLetra() {
		return montoLetra;
	}
	public void setMontoLetra(float montoLetra) {
		this.montoLetra = montoLetra;
	}
	public String getNumLetra() {
		return HCFuncion.noNull(numLetra);
	}
	public void setNumLetra(String numLetra) {
		this.numLetra = numLetra;
	}
	public String getCodAceptante() {
		return HCFuncion.noNull(codAceptante);
	}
	public void setCodAceptante(String codAceptante) {
		this.codAceptante = codAceptante;
	}
	public float getMontoComisionCHG() {
		return montoComisionCHG;
	}
	/**
	 * Like every setter here, it accepts any value for an amount, negatives and NaN included,
	 * without validation.
	 */
	public void setMontoComisionCHG(float montoComisionCHG) {
		this.montoComisionCHG = montoComisionCHG;
	}

}
