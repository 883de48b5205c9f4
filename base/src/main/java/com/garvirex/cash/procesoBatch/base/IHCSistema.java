/*
 * Contract to open a JDBC Connection and to close one, returning an int.
 */
package com.garvirex.cash.procesoBatch.base;

import java.sql.Connection;

public interface IHCSistema {    
    public Connection ConectarBD	();
    public int DesconectarBD	(Connection conexion);       
}
