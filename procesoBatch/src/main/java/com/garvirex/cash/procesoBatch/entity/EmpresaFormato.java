/*
 * Holds a company's single output-format text, stored as given by its setter and read back through
 * HCFuncion.noNull.
 */
package com.garvirex.cash.procesoBatch.entity;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

public class EmpresaFormato {
	
	private String dEFXMLSal;
	
	public String getDEFXMLSal() {
		return HCFuncion.noNull(dEFXMLSal);
	}
	public void setDEFXMLSal(String dEFXMLSal) {
		this.dEFXMLSal = dEFXMLSal;
	}

}
