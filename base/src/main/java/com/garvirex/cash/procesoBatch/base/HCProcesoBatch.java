/*
 * Abstract batch process: subclasses implement inicializa, given a JDOM configuration element and
 * parameters, and ejecutarBatch, both returning boolean.
 */
package com.garvirex.cash.procesoBatch.base;

import org.jdom.Element;

public abstract class HCProcesoBatch {

	public abstract boolean inicializa (Element cfgElementProcesos,
			String clave_Familia_Tareas_Proceso, String paramsCfgGlobales,
			int procesoEjecucion);

	public abstract boolean ejecutarBatch();
	public int formaEjecucion = 0;
	
}
