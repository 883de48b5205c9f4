/*
 * Holds one company record as a plain bean: contact and location text, commission amount, currency
 * and charge account with its type, retention days, bank registration fields, and
 * last-modification user, date and time. Every String getter passes its field through
 * HCFuncion.noNull instead of returning it directly. Setters store the argument unchanged, so any
 * null handling happens only on read. The two numeric fields, emMontoComis and emDiasRetencion,
 * are primitives returned as stored. CBEmpresa.obtenerEmpresasComis fills a list of these from the
 * company table. Its test reads back the id, name, commission amount, charge account and retention
 * days.
 */
package com.garvirex.cash.procesoBatch.entity;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

/**
 * There is no constructor of its own, so a new instance starts with every String null, the float
 * at 0.0 and the int at 0 until a setter runs.
 */
public class Empresa {
	
	/**
	 * Filled from a numeric column yet held as text; CBEmpresaTest reads company 1 back as the
	 * string "1".
	 */
	private String idEmpresa;
	private String codigoCliente;
	private String emNombre;
	private String emNombreCorto;
	private String emDepartamento;
	private String emCiudad;
	private String emDireccion;
	private String emTelefono;
	private String emTelefono2;
	private String emTelefono3;
	private String emFax;
	private String emEstado;
	/**
	 * Dates and times in this class are kept as raw text, and nothing here parses or checks their
	 * format.
	 */
	private String emFechaIngreso;
	private String emAplicacionTarifa;
	/**
	 * A float, so an amount such as 15.50 is a binary approximation; callers compare it with a
	 * tolerance, as CBEmpresaTest does with 0.001.
	 */
	private float emMontoComis;
	private String emMonedaComis;
	private String emMonCtaCargoComis;
	/**
	 * The c- and d-prefixed fields are separate values sharing a suffix; setting one never changes
	 * the other.
	 */
	private String cEmTipoCtaCargoComis;
	private String dEmTipoCtaCargoComis;
	private String emCuentaCargoComis;
	private String emBeneficiarioSwift;
	private String emIdEmpresaPadre;
	/**
	 * Primitive, so an unset value reads as 0 rather than null.
	 */
	private int emDiasRetencion;
	private String emNumeroContrato;
	private String emRubro;
	private String emFechaFundacion;
	private String emRegistroBanco;
	private String emDepRegBanco;
	private String emAgenRegBanco;
	/**
	 * The three modification fields are independent strings; no setter fills any of them from the
	 * clock.
	 */
	private String emModifyUser;
	private String emModifyDate;
	private String emModifyTime;
	
	/**
	 * Goes through HCFuncion.noNull like every other String getter, while the setter below keeps
	 * whatever it is given, null included, so stored values are not filtered until read.
	 */
	public String getIdEmpresa() {
		return HCFuncion.noNull(idEmpresa);
	}
	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
	public String getCodigoCliente() {
		return HCFuncion.noNull(codigoCliente);
	}
	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	public String getEmNombre() {
		return HCFuncion.noNull(emNombre);
	}
	public void setEmNombre(String emNombre) {
		this.emNombre = emNombre;
	}
	public String getEmNombreCorto() {
		return HCFuncion.noNull(emNombreCorto);
	}
	public void setEmNombreCorto(String emNombreCorto) {
		this.emNombreCorto = emNombreCorto;
	}
	public String getEmDepartamento() {
		return HCFuncion.noNull(emDepartamento);
	}
	public void setEmDepartamento(String emDepartamento) {
		this.emDepartamento = emDepartamento;
	}
	public String getEmCiudad() {
		return HCFuncion.noNull(emCiudad);
	}
	public void setEmCiudad(String emCiudad) {
		this.emCiudad = emCiudad;
	}
	public String getEmDireccion() {
		return HCFuncion.noNull(emDireccion);
	}
	public void setEmDireccion(String emDireccion) {
		this.emDireccion = emDireccion;
	}
	public String getEmTelefono() {
		return HCFuncion.noNull(emTelefono);
	}
	public void setEmTelefono(String emTelefono) {
		this.emTelefono = emTelefono;
	}
	public String getEmTelefono2() {
		return HCFuncion.noNull(emTelefono2);
	}
	public void setEmTelefono2(String emTelefono2) {
		this.emTelefono2 = emTelefono2;
	}
	public String getEmTelefono3() {
		return HCFuncion.noNull(emTelefono3);
	}
	public void setEmTelefono3(String emTelefono3) {
		this.emTelefono3 = emTelefono3;
	}
	public String getEmFax() {
		return HCFuncion.noNull(emFax);
	}
	public void setEmFax(String emFax) {
		this.emFax = emFax;
	}
	public String getEmEstado() {
		return HCFuncion.noNull(emEstado);
	}
	public void setEmEstado(String emEstado) {
		this.emEstado = emEstado;
	}
	public String getEmFechaIngreso() {
		return HCFuncion.noNull(emFechaIngreso);
	}
	public void setEmFechaIngreso(String emFechaIngreso) {
		this.emFechaIngreso = emFechaIngreso;
	}
	public String getEmAplicacionTarifa() {
		return HCFuncion.noNull(emAplicacionTarifa);
	}
	public void setEmAplicacionTarifa(String emAplicacionTarifa) {
		this.emAplicacionTarifa = emAplicacionTarifa;
	}
	/**
	 * Returned exactly as stored, with no normalisation, unlike the String getters.
	 */
	public float getEmMontoComis() {
		return emMontoComis;
	}
	public void setEmMontoComis(float emMontoComis) {
		this.emMontoComis = emMontoComis;
	}
	public String getEmMonedaComis() {
		return HCFuncion.noNull(emMonedaComis);
	}
	public void setEmMonedaComis(String emMonedaComis) {
		this.emMonedaComis = emMonedaComis;
	}
	public String getEmMonCtaCargoComis() {
		return HCFuncion.noNull(emMonCtaCargoComis);
	}
	public void setEmMonCtaCargoComis(String emMonCtaCargoComis) {
		this.emMonCtaCargoComis = emMonCtaCargoComis;
	}
	/**
	 * Both letters after get are upper case, so java.beans introspection names this property
	 * CEmTipoCtaCargoComis, not cEmTipoCtaCargoComis, and bean-based mapping must use that form;
	 * the same holds for getDEmTipoCtaCargoComis.
	 */
	public String getCEmTipoCtaCargoComis() {
		return HCFuncion.noNull(cEmTipoCtaCargoComis);
	}
	public void setCEmTipoCtaCargoComis(String cEmTipoCtaCargoComis) {
		this.cEmTipoCtaCargoComis = cEmTipoCtaCargoComis;
	}
	public String getDEmTipoCtaCargoComis() {
		return HCFuncion.noNull(dEmTipoCtaCargoComis);
	}
	public void setDEmTipoCtaCargoComis(String dEmTipoCtaCargoComis) {
		this.dEmTipoCtaCargoComis = dEmTipoCtaCargoComis;
	}
	public String getEmCuentaCargoComis() {
		return HCFuncion.noNull(emCuentaCargoComis);
	}
	public void setEmCuentaCargoComis(String emCuentaCargoComis) {
		this.emCuentaCargoComis = emCuentaCargoComis;
	}
	public String getEmBeneficiarioSwift() {
		return HCFuncion.noNull(emBeneficiarioSwift);
	}
	public void setEmBeneficiarioSwift(String emBeneficiarioSwift) {
		this.emBeneficiarioSwift = emBeneficiarioSwift;
	}
	public String getEmIdEmpresaPadre() {
		return HCFuncion.noNull(emIdEmpresaPadre);
	}
	public void setEmIdEmpresaPadre(String emIdEmpresaPadre) {
		this.emIdEmpresaPadre = emIdEmpresaPadre;
	}
	public int getEmDiasRetencion() {
		return emDiasRetencion;
	}
	public void setEmDiasRetencion(int emDiasRetencion) {
		this.emDiasRetencion = emDiasRetencion;
	}
	public String getEmNumeroContrato() {
		return HCFuncion.noNull(emNumeroContrato);
	}
	public void setEmNumeroContrato(String emNumeroContrato) {
		this.emNumeroContrato = emNumeroContrato;
	}
	public String getEmRubro() {
		return HCFuncion.noNull(emRubro);
	}
	public void setEmRubro(String emRubro) {
		this.emRubro = emRubro;
	}
	public String getEmFechaFundacion() {
		return HCFuncion.noNull(emFechaFundacion);
	}
	public void setEmFechaFundacion(String emFechaFundacion) {
		this.emFechaFundacion = emFechaFundacion;
	}
	public String getEmRegistroBanco() {
		return HCFuncion.noNull(emRegistroBanco);
	}
	public void setEmRegistroBanco(String emRegistroBanco) {
		this.emRegistroBanco = emRegistroBanco;
	}
	public String getEmDepRegBanco() {
		return HCFuncion.noNull(emDepRegBanco);
	}
	public void setEmDepRegBanco(String emDepRegBanco) {
		this.emDepRegBanco = emDepRegBanco;
	}
	public String getEmAgenRegBanco() {
		return HCFuncion.noNull(emAgenRegBanco);
	}
	public void setEmAgenRegBanco(String emAgenRegBanco) {
		this.emAgenRegBanco = emAgenRegBanco;
	}
	public String getEmModifyUser() {
		return HCFuncion.noNull(emModifyUser);
	}
	public void setEmModifyUser(String emModifyUser) {
		this.emModifyUser = emModifyUser;
	}
	public String getEmModifyDate() {
		return HCFuncion.noNull(emModifyDate);
	}
	public void setEmModifyDate(String emModifyDate) {
		this.emModifyDate = emModifyDate;
	}
	public String getEmModifyTime() {
		return HCFuncion.noNull(emModifyTime);
	}
	public void setEmModifyTime(String emModifyTime) {
		this.emModifyTime = emModifyTime;
	}

}
