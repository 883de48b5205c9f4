/*
 * Builds and caches one ConnectionManager per key from an XML configuration file.
 * getConnectionManager returns the cached manager, or else calls getDatabaseProperties and builds
 * a ConnectionPool from the Properties it returns. getDatabaseProperties parses the file, records
 * the connection key in HCDefine.DATABASE_KEY, keeps the schema in this instance and decrypts the
 * password with TripleDES. destroy drops a cached manager, and reload drops it and rebuilds it
 * from the file. The public cache methods are synchronized on the broker instance, but the cache
 * map itself is static.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import com.garvirex.cash.procesoBatch.crypto.TripleDES;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class ConnectionManagerBroker {
    /**
     * KEY names the root child that holds the connection key. The other suffixes are appended to
     * that key to name its child elements, and on their own they serve as the Properties names.
     */
    private static final String KEY = "key";
    private static final String DBURL = "_dburl";
    private static final String USER = "_user";
    private static final String PASSWORD = "_password";
    private static final String DRIVER = "_driver";
    private static final String TOTAL = "_total";
    private static final String MIN = "_min";
    private static final String CHECKQUERY = "_checkquery";
    private static final String SCHEMA = "_schema";
    
    private String Schema = null;

    /**
     * Static, so every broker instance shares it, and each constructor call replaces it with a new
     * empty map.
     */
    private static Map keyMap = null;
    
    TripleDES tdes;
            
    public String getSchema()
    {
        // Empty until getDatabaseProperties has read a schema element.
        return (Schema  == null? "":Schema);
    }
    
    public ConnectionManagerBroker() {
        keyMap = new HashMap();
    }

    /**
     * A cache hit returns at once, so a different propFile has no effect for that key until
     * destroy or reload. Every failure, including a non-numeric _total or _min, surfaces as an
     * SQLException carrying the original text.
     */
    public synchronized ConnectionManager getConnectionManager(String key, String propFile) throws SQLException {
        
        // Obtiene el objeto del Map si existe
         ConnectionManager manager = (ConnectionManager) getKeyMap().get(key);
                  
         // lo retorna si lo encontro
         if(manager != null)
             return manager;
         
         // Debo crear el objeto pool
         
        Properties props = null;
        
        try {
            // Si el ConnectionManager no existe 
            // obtiene los properties de la clave de acceso a la DB
            props = getDatabaseProperties(key, propFile);
            
        } catch (Exception e) {
            throw new SQLException(this.getClass().getName()
                                   + "::getConnectionManager::Exception "
                                   + e.toString());
        }
        
        try {
            
            //Obtiene los datos del pool 
            String dbUrl = props.getProperty(DBURL);
            String user = props.getProperty(USER);
            String password = props.getProperty(PASSWORD);
            String driver = props.getProperty(DRIVER);
            // Integer parsing throws NumberFormatException for blank or non-numeric text, and the
            // generic catch below wraps it.
            int total = new Integer(props.getProperty(TOTAL)).intValue();
            int min = new Integer(props.getProperty(MIN)).intValue();
            String checkQuery = props.getProperty(CHECKQUERY);
            
            //Construye el pool
            ConnectionPool pool = new ConnectionPool(dbUrl, user, password,
                                                     driver, total, min, checkQuery);
            
            //Construye el dbManager
            manager =  new ConnectionManager(pool);
            
            //Pone en el MAP el dbMAnager
            getKeyMap().put(key, manager);
            
            // Retorna el ConnectionManager
            return manager;
        } catch (java.sql.SQLException le) {
            throw new SQLException(this.getClass().getName()
                                   + "::getConnectionManager::SQLException "
                                   + le.toString());
        } catch (Exception e) {
            throw new SQLException(this.getClass().getName()
                                   + ":getConnectionManager::Exception "
                                   + e.toString());
        }
    }

    public synchronized void destroy(String key) {
        ConnectionManager manager = (ConnectionManager) getKeyMap().get(key);
        // The pool is destroyed before the cache entry is dropped. An unknown key does nothing.
        if (manager != null) {
            manager.destroy();
            getKeyMap().remove(key);
            manager = null;
        }
    }

    public synchronized ConnectionManager reload(String key, String propFile)
                                                        throws SQLException {

        ConnectionManager manager = null;

        try {
            destroy(key);
            // destroy has already removed the entry. A key mapped to null still counts as a miss
            // in getConnectionManager, so the next line rebuilds the manager from propFile.
            getKeyMap().put(key, null);
            manager = getConnectionManager(key,propFile);

        } catch (SQLException e) {
             throw new SQLException(this.getClass().getName()
                          + ":reload::SQLException:: " + e.toString());
            }

        return manager;
    }
    
    /**
     * Expects the root's key child to hold a name, say db1, and a db1 element holding db1_dburl,
     * db1_user, db1_password, db1_driver, db1_total, db1_min, db1_checkquery and db1_schema. A
     * missing element throws inside the try. That error is printed, and after the password step it
     * becomes a CONFIGURATION ERROR exception.
     */
    public Properties getDatabaseProperties(String skey, String propFile) throws Exception {

        Properties props = null;
        String message = "";
        String dbUrl = null;
        String user = null;
        String password = null;
        String driver = null;
        String checkQuery = null;
        String total = null;
        String min = null;
        
        boolean okay = true;
        
        try {

            SAXBuilder parser = new SAXBuilder(false);         
            System.out.println("ruta DoC: " + propFile);  
            Document doc = parser.build(new File(propFile));
            Element elemRaiz = doc.getRootElement();
        
            //Obtener key de conexion           
            String m_key = elemRaiz.getChild(KEY).getText().trim();
            // Written to a shared static field before the rest of the file has been read.
            HCDefine.DATABASE_KEY = m_key;

            Element key = elemRaiz.getChild(m_key);
        
            //Propiedades para la conexion 
            dbUrl =  key.getChild(m_key+DBURL).getText().trim();
            user =  key.getChild(m_key+USER).getText().trim();
            password =  key.getChild(m_key+PASSWORD).getText().trim();
            driver =  key.getChild(m_key+DRIVER).getText().trim();
            total =  key.getChild(m_key+TOTAL).getText().trim();
            min =  key.getChild(m_key+MIN).getText().trim();
            checkQuery =  key.getChild(m_key+CHECKQUERY).getText().trim();
        
            //Schema por defecto de la base de datos
            Schema =  key.getChild(m_key+SCHEMA).getText().trim();

            okay = true;
        } catch (Exception eI) {
                eI.printStackTrace();
                okay = false;
            }

        // Runs even after a parse failure if a password was already read. A password that
        // TripleDES.verificaClave rejects (non-zero result) aborts with an exception before the
        // configuration check, and an empty password skips decryption.
        if ( password != null && password.length() > 0 ){
                this.tdes = new TripleDES();
                
            int Valor = TripleDES.verificaClave( password );
            if ( Valor != 0 ){
                throw new Exception(this.getClass().getName() + ":DesencriptaClave(password): ERROR: NO SE PUEDE DESENCRIPTAR LA CLAVE ");   
            }
            password =  DesencriptaClave(password);
        }

        if (okay) {
            // Keys are the bare suffixes such as _dburl, which getConnectionManager reads back.
            props = new Properties();
            props.setProperty(DBURL, dbUrl);
            props.setProperty(USER, user);
            props.setProperty(PASSWORD, password);
            props.setProperty(DRIVER, driver);
            props.setProperty(TOTAL, total);
            props.setProperty(MIN, min);
            props.setProperty(CHECKQUERY, checkQuery);
        } else
            throw new Exception(this.getClass().getName()
                                + ":getDatabaseProperties():CONFIGURATION ERROR "
                                + message);

        return props;
    }
    
    protected static boolean isNull(String value) {
        // True for null or the empty string. Text made only of whitespace counts as non-empty.
        if (null == value || value.equals("") || value.length() < 1) {
            return true;
        } else {
            return false;
        }
    }

    protected Map getKeyMap() {
        return keyMap;
    }

    protected void setKeyMap(Map map) {
        keyMap = map;
    }
    
    public String DesencriptaClave( String claveHCENTER )
    {
        // The stored text is first converted with TripleDES.toString, then deciphered with the
        // three keys held in HCDefine, and the result is trimmed.
        claveHCENTER = TripleDES.toString(claveHCENTER);
        claveHCENTER = TripleDES.decipher( claveHCENTER, HCDefine.key1, HCDefine.key2 , HCDefine.key3 ).trim();
        
        return claveHCENTER;
    }
}
