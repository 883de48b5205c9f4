/*
 * Holds five String fields for a process log record; each getter turns a null field into an empty
 * string and writes that back, so after the first read the field itself holds "" rather than null.
 */
package com.garvirex.cash.procesoBatch.entity;

public class LogBatch {

	private String nombreProceso;
	private String fechaEjecucion;
	private String horaEjecucion;
	private String horaReal;
	private String estado;
	
	/**
	 * Because the getter assigns the field, reading changes state: set null, read once, and the
	 * field now stores "" until a setter overwrites it again.
	 */
	public String getFechaEjecucion() {
		if(fechaEjecucion == null){
			fechaEjecucion = "";
		}
		return fechaEjecucion;
	}
	
	public void setFechaEjecucion(String fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}
	
	public String getHoraEjecucion() {
		if(horaEjecucion == null){
			horaEjecucion = "";
		}
		return horaEjecucion;
	}
	
	public void setHoraEjecucion(String horaEjecucion) {
		this.horaEjecucion = horaEjecucion;
	}

	public String getHoraReal() {
		if(horaReal == null){
			horaReal = "";
		}		
		return horaReal;
	}

	public void setHoraReal(String horaReal) {
		this.horaReal = horaReal;
	}

	public String getEstado() {
		if(estado == null){
			estado = "";
		}		
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getNombreProceso() {
		if(nombreProceso == null){
			nombreProceso = "";
		}			
		return nombreProceso;
	}

	public void setNombreProceso(String nombreProceso) {
		this.nombreProceso = nombreProceso;
	}
	
}
