/*
 * Holds one order record of mixed types: ints and floats are returned as stored and are 0 when
 * never set, while nearly every String getter passes its field through HCFuncion.noNull.
 * getMontoTotalComCHG is the exception and returns its field unfiltered, so it can yield null.
 * Setters copy their arguments without validation, so callers own consistency between related
 * fields.
 */
package com.garvirex.cash.procesoBatch.entity;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

public class Orden {
	
	/**
	 * An unset idOrden reads as 0 and cannot be told apart from an explicit 0; the same holds for
	 * idSerEmpresa and numeroRegistro.
	 */
	private int idOrden;
	private int idSerEmpresa;
	/**
	 * Dates and times are kept as Strings with no parsing, so any format passes through; comparing
	 * them as Strings orders them correctly only if every writer uses a fixed-width,
	 * most-significant-first layout.
	 */
	private String fechaRegistro;
	private String fechaInicio;
	private String horainicio;
	private String fechaFin;
	private String estado;
	private String referencia;
	private String tipoIngreso;
	private String tipoCuenta;
	private String numeroCuenta;
	private int numeroRegistro;
	private String moneda;
	/**
	 * Amounts use float, about seven significant digits: setMontoSoles(123456.78f) stores
	 * 123456.78125, since floats of that size are spaced 0.0078125 apart.
	 */
	private float montoSoles;
	/**
	 * Each currency amount has its own estado String beside it; the two are set independently and
	 * nothing here keeps them in step.
	 */
	private String estadoMontoSoles;
	private float montoDolares;
	private String estadoMontoDolares;
	private float montoEuros;
	private String estadoMontoEuros;
	/**
	 * montoA and montoB are plain floats like the currency amounts, 0 when unset, with no estado
	 * field tied to them.
	 */
	private float montoA;
	private float montoB;
	private String seMotivo;
	private String semIdEmpresa;
	private String serIdServicio;
	/**
	 * Unlike the other amounts this is a String, and its getter skips noNull, so a never-set value
	 * reads back as null.
	 */
	private String montoTotalComCHG;
	
	public int getIdOrden() {
		return idOrden;
	}
	public void setIdOrden(int idOrden) {
		this.idOrden = idOrden;
	}
	public int getIdSerEmpresa() {
		return idSerEmpresa;
	}
	public void setIdSerEmpresa(int idSerEmpresa) {
		this.idSerEmpresa = idSerEmpresa;
	}
	public String getFechaRegistro() {
		return HCFuncion.noNull(fechaRegistro);
	}
	public void setFechaRegistro(String fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getFechaInicio() {
		return HCFuncion.noNull(fechaInicio);
	}
	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public String getHorainicio() {
		return HCFuncion.noNull(horainicio);
	}
	public void setHorainicio(String horainicio) {
		this.horainicio = horainicio;
	}
	public String getFechaFin() {
		return HCFuncion.noNull(fechaFin);
	}
	public void setFechaFin(String fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getEstado() {
		return HCFuncion.noNull(estado);
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getReferencia() {
		return HCFuncion.noNull(referencia);
	}
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	public String getTipoIngreso() {
		return HCFuncion.noNull(tipoIngreso);
	}
	public void setTipoIngreso(String tipoIngreso) {
		this.tipoIngreso = tipoIngreso;
	}
	public String getTipoCuenta() {
		return HCFuncion.noNull(tipoCuenta);
	}
	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}
	public String getNumeroCuenta() {
		return HCFuncion.noNull(numeroCuenta);
	}
	public void setNumeroCuenta(String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}
	public int getNumeroRegistro() {
		return numeroRegistro;
	}
	public void setNumeroRegistro(int numeroRegistro) {
		this.numeroRegistro = numeroRegistro;
	}
	public String getMoneda() {
		return HCFuncion.noNull(moneda);
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public float getMontoSoles() {
		return montoSoles;
	}
	public void setMontoSoles(float montoSoles) {
		this.montoSoles = montoSoles;
	}
	public float getMontoDolares() {
		return montoDolares;
	}
	public void setMontoDolares(float montoDolares) {
		this.montoDolares = montoDolares;
	}
	public float getMontoEuros() {
		return montoEuros;
	}
	public void setMontoEuros(float montoEuros) {
		this.montoEuros = montoEuros;
	}
	public float getMontoA() {
		return montoA;
	}
	public void setMontoA(float montoA) {
		this.montoA = montoA;
	}
	public float getMontoB() {
		return montoB;
	}
	public void setMontoB(float montoB) {
		this.montoB = montoB;
	}
	public String getSeMotivo() {
		return HCFuncion.noNull(seMotivo);
	}
	public void setSeMotivo(String seMotivo) {
		this.seMotivo = seMotivo;
	}
	public String getEstadoMontoSoles() {
		return HCFuncion.noNull(estadoMontoSoles);
	}
	public void setEstadoMontoSoles(String estadoMontoSoles) {
		this.estadoMontoSoles = estadoMontoSoles;
	}
	public String getEstadoMontoDolares() {
		return HCFuncion.noNull(estadoMontoDolares);
	}
	public void setEstadoMontoDolares(String estadoMontoDolares) {
		this.estadoMontoDolares = estadoMontoDolares;
	}
	public String getEstadoMontoEuros() {
		return HCFuncion.noNull(estadoMontoEuros);
	}
	public void setEstadoMontoEuros(String estadoMontoEuros) {
		this.estadoMontoEuros = estadoMontoEuros;
	}
	/**
	 * The accessor pair is named SEmIdEmpresa while the field is semIdEmpresa; under JavaBeans
	 * introspection the property name stays SEmIdEmpresa, because a name whose first two letters
	 * are uppercase is not decapitalised.
	 */
	public String getSEmIdEmpresa() {
		return HCFuncion.noNull(semIdEmpresa);
	}
	public void setSEmIdEmpresa(String emIdEmpresa) {
		this.semIdEmpresa = emIdEmpresa;
	}
	public String getSerIdServicio() {
		return HCFuncion.noNull(serIdServicio);
	}
	public void setSerIdServicio(String serIdServicio) {
		this.serIdServicio = serIdServicio;
	}
	public String getMontoTotalComCHG() {
		return montoTotalComCHG;
	}
	public void setMontoTotalComCHG(String montoTotalComCHG) {
		this.montoTotalComCHG = montoTotalComCHG;
	}
	

}
