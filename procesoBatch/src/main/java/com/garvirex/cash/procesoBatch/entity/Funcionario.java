/*
 * Holds one staff record as seven String fields with plain setters; every getter passes its field
 * through HCFuncion.noNull instead of returning it directly, while setters store whatever they are
 * given, null included.
 */
package com.garvirex.cash.procesoBatch.entity;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

public class Funcionario {
	
	private String fuId;
	private String fuNombre;
	private String fuTelefono;
	private String fuEmail;
	/**
	 * fuModUsuario, fuModFecha and fuModHora are separate free-form Strings; no format or
	 * consistency between them is checked here.
	 */
	private String fuModUsuario;
	private String fuModFecha;
	private String fuModHora;
	
	/**
	 * Reading never reassigns the field, so later getter calls see the same stored value.
	 */
	public String getFuId() {
		return HCFuncion.noNull(fuId);
	}
	public void setFuId(String fuId) {
		this.fuId = fuId;
	}
	public String getFuNombre() {
		return HCFuncion.noNull(fuNombre);
	}
	public void setFuNombre(String fuNombre) {
		this.fuNombre = fuNombre;
	}
	public String getFuTelefono() {
		return HCFuncion.noNull(fuTelefono);
	}
	public void setFuTelefono(String fuTelefono) {
		this.fuTelefono = fuTelefono;
	}
	public String getFuEmail() {
		return HCFuncion.noNull(fuEmail);
	}
	public void setFuEmail(String fuEmail) {
		this.fuEmail = fuEmail;
	}
	public String getFuModUsuario() {
		return HCFuncion.noNull(fuModUsuario);
	}
	public void setFuModUsuario(String fuModUsuario) {
		this.fuModUsuario = fuModUsuario;
	}
	public String getFuModFecha() {
		return HCFuncion.noNull(fuModFecha);
	}
	public void setFuModFecha(String fuModFecha) {
		this.fuModFecha = fuModFecha;
	}
	public String getFuModHora() {
		return HCFuncion.noNull(fuModHora);
	}
	public void setFuModHora(String fuModHora) {
		this.fuModHora = fuModHora;
	}
	
}
