/*
 * Single shared entry point that hands out and closes database connections for the batch classes.
 * A static block builds the connection manager from the path_db entry of the financiero bundle
 * plus the properties file path. If that throws SQLException, the manager stays null and
 * ConectarBD retries the setup on first use. Callers get the instance through getSistema and pair
 * each ConectarBD with a DesconectarBD.
 */
package com.garvirex.cash.procesoBatch.dbaccess;

import com.garvirex.cash.procesoBatch.base.IHCPoolStatement;
import com.garvirex.cash.procesoBatch.base.IHCSistema;
import com.garvirex.cash.procesoBatch.dbManager.BrokerHandle;
import com.garvirex.cash.procesoBatch.dbManager.ConnectionManager;
import com.garvirex.cash.procesoBatch.utiles.ByteBufferPool;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public final class HCSistema implements IHCSistema{

	private static ConnectionManager m_manager = null;
	private static String m_Schema;
	private static IHCPoolStatement m_poolstmt = new HCPoolStatement();
	private static String szKey = "sql";
	private static String szPropertyFile = "config/PropertiesDB.xml";
	
	private static ByteBufferPool byteBufferPool;
	
	
	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	private static IHCSistema sistema = new HCSistema();


	static {
		try 
		{
			ResourceBundle res = ResourceBundle.getBundle("financiero");
			m_manager = BrokerHandle.getConnectionManagerBroker().getConnectionManager(szKey, res.getString("path_db") + szPropertyFile);
			m_Schema = BrokerHandle.getConnectionManagerBroker().getSchema();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		 
		byteBufferPool = new ByteBufferPool(600, HCDefine.TAM_PAQ, 550);
	}
	
	private HCSistema(){}
	
	public static IHCSistema getSistema(){
		return sistema;
	}
	
	public Connection ConectarBD() 
	{
		try 
		{
			ResourceBundle res = ResourceBundle.getBundle("financiero");
			System.out.println("Ruta Documento: " + res.getString("path_db") + szPropertyFile);
			

			// The lazy branch below also creates the statement pool, which the static block does
			// not do.
			if (m_manager != null) 
			{	
					return m_manager.getConnection();
			}
			else
			{
				try 
				{
					m_manager = BrokerHandle.getConnectionManagerBroker().getConnectionManager(szKey, res.getString("path_db") + szPropertyFile);
					m_Schema = BrokerHandle.getConnectionManagerBroker().getSchema();
					m_poolstmt.crearPool(null);
					return m_manager.getConnection();
				} catch (SQLException e) 
				{
					e.printStackTrace();
				}
			}
			// Reached only when the lazy setup threw; null tells callers that no connection is
			// available.
			return null;
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	



	/**
	 * Returns 1 when close succeeds and 0 when it throws SQLException.
	 */
	public int DesconectarBD(Connection conn) 
	{
		try
		{
			conn.close();
			return 1;
		}
		catch(SQLException e)
		{
			return 0;
		}
		
	}
}
