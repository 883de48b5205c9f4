/*
 * Holds one service record with one int and seven String fields; every accessor reads or writes
 * its field directly with no null handling, so unset Strings come back as null and the int as 0.
 */
package com.garvirex.cash.procesoBatch.entity;

public class ServicioEmpresa {

	private int idServicioEmpresa;
	/**
	 * idEmpresa and idServicio are Strings while idServicioEmpresa is an int, so comparisons need
	 * equals for the Strings and == for the int.
	 */
	private String idEmpresa;
	private String idServicio;
	private String descServicioEmpresa;
	/**
	 * The flag is a free-form String; no allowed values are enforced, so callers must agree on its
	 * encoding.
	 */
	private String flagRenovAutomatica;
	private String fechaInicio;
	private String fechaFin;
	private String estadoServicioEmp;
	
	public int getIdServicioEmpresa() {
		return idServicioEmpresa;
	}
	public void setIdServicioEmpresa(int idServicioEmpresa) {
		this.idServicioEmpresa = idServicioEmpresa;
	}
	public String getIdEmpresa() {
		return idEmpresa;
	}
	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
	public String getIdServicio() {
		return idServicio;
	}
	public void setIdServicio(String idServicio) {
		this.idServicio = idServicio;
	}
	public String getDescServicioEmpresa() {
		return descServicioEmpresa;
	}
	public void setDescServicioEmpresa(String descServicioEmpresa) {
		this.descServicioEmpresa = descServicioEmpresa;
	}
	public String getFlagRenovAutomatica() {
		return flagRenovAutomatica;
	}
	public void setFlagRenovAutomatica(String flagRenovAutomatica) {
		this.flagRenovAutomatica = flagRenovAutomatica;
	}
	public String getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public String getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(String fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getEstadoServicioEmp() {
		return estadoServicioEmp;
	}
	public void setEstadoServicioEmp(String estadoServicioEmp) {
		this.estadoServicioEmp = estadoServicioEmp;
	}
	
}
