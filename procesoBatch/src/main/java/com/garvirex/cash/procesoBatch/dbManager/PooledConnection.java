/*
 * Wraps one real connection lent by a ConnectionPool and passes every Connection method through to
 * it. Only close() differs: it hands the real connection back through releaseConnection, and the
 * devuelta flag keeps a second close() from returning it twice. isClosed() reports that flag.
 * Nothing here resets connection state, so the next borrower gets the real connection exactly as
 * this one left it.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Conexion del pool: pasa cada llamada a la conexion real, salvo close(),
 * que la devuelve al pool en lugar de cerrarla.
 */
public class PooledConnection implements Connection {
    /**
     * The driver's connection; it stays open after close() and the pool reuses it.
     */
    private Connection con;
    /**
     * Must be the pool that lent con, since releaseConnection ignores connections that pool does
     * not list.
     */
    private ConnectionPool pool;
    /**
     * Set by the first close() and never cleared, so after that this wrapper cannot hand the
     * connection back again.
     */
    private boolean devuelta = false;

    public PooledConnection(Connection con, ConnectionPool pool) {
        this.con = con;
        this.pool = pool;
    }

    /**
     * Synchronized so two threads closing at once cannot both see devuelta as false and release
     * the same connection twice, which would put it twice in the pool's idle list.
     */
    public synchronized void close() throws SQLException {
        if (!devuelta) {
            devuelta = true;
            pool.releaseConnection(con);
        }
    }

    public boolean isClosed() throws SQLException {
        // True once returned even if the real connection is still open; the other methods do not
        // check the flag and keep passing calls through.
        return devuelta || con.isClosed();
    }

    public void abort(Executor executor) throws SQLException {
        // Acts on the real connection directly and does not tell the pool; only close() hands the
        // connection back.
        con.abort(executor);
    }

    public void clearWarnings() throws SQLException {
        con.clearWarnings();
    }

    /**
     * commit and rollback act on the real connection's transaction. After close() the pool may
     * lend that same connection to another caller, so uncommitted work stays on it.
     */
    public void commit() throws SQLException {
        con.commit();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return con.createArrayOf(typeName, elements);
    }

    public Blob createBlob() throws SQLException {
        return con.createBlob();
    }

    public Clob createClob() throws SQLException {
        return con.createClob();
    }

    public NClob createNClob() throws SQLException {
        return con.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return con.createSQLXML();
    }

    /**
     * Statements and other created objects come from the real connection, so their getConnection()
     * returns it rather than this wrapper.
     */
    public Statement createStatement() throws SQLException {
        return con.createStatement();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return con.createStatement(resultSetType, resultSetConcurrency);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return con.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return con.createStruct(typeName, attributes);
    }

    public boolean getAutoCommit() throws SQLException {
        return con.getAutoCommit();
    }

    public String getCatalog() throws SQLException {
        return con.getCatalog();
    }

    public Properties getClientInfo() throws SQLException {
        return con.getClientInfo();
    }

    public String getClientInfo(String name) throws SQLException {
        return con.getClientInfo(name);
    }

    public int getHoldability() throws SQLException {
        return con.getHoldability();
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return con.getMetaData();
    }

    public int getNetworkTimeout() throws SQLException {
        return con.getNetworkTimeout();
    }

    public String getSchema() throws SQLException {
        return con.getSchema();
    }

    public int getTransactionIsolation() throws SQLException {
        return con.getTransactionIsolation();
    }

    public Map<String, Class<?>> getTypeMap() throws SQLException {
        return con.getTypeMap();
    }

    public SQLWarning getWarnings() throws SQLException {
        return con.getWarnings();
    }

    public boolean isReadOnly() throws SQLException {
        return con.isReadOnly();
    }

    /**
     * Checks only the real connection, so it can answer true after close().
     */
    public boolean isValid(int timeout) throws SQLException {
        return con.isValid(timeout);
    }

    /**
     * Answered by the driver's connection alone; this wrapper adds no interface of its own to the
     * answer.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return con.isWrapperFor(iface);
    }

    public String nativeSQL(String sql) throws SQLException {
        return con.nativeSQL(sql);
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        return con.prepareCall(sql);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return con.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return con.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return con.prepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return con.prepareStatement(sql, autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        return con.prepareStatement(sql, columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return con.prepareStatement(sql, columnNames);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return con.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return con.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        con.releaseSavepoint(savepoint);
    }

    public void rollback() throws SQLException {
        con.rollback();
    }

    public void rollback(Savepoint savepoint) throws SQLException {
        con.rollback(savepoint);
    }

    /**
     * Auto-commit, read-only, isolation, catalog, schema and the other setters change the real
     * connection, and the values stay on it after it goes back to the pool.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        con.setAutoCommit(autoCommit);
    }

    public void setCatalog(String catalog) throws SQLException {
        con.setCatalog(catalog);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        con.setClientInfo(properties);
    }

    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        con.setClientInfo(name, value);
    }

    public void setHoldability(int holdability) throws SQLException {
        con.setHoldability(holdability);
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        con.setNetworkTimeout(executor, milliseconds);
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        con.setReadOnly(readOnly);
    }

    /**
     * Savepoints belong to the real connection's transaction, so releaseSavepoint and
     * rollback(Savepoint) must get ones created on this same connection.
     */
    public Savepoint setSavepoint() throws SQLException {
        return con.setSavepoint();
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        return con.setSavepoint(name);
    }

    public void setSchema(String schema) throws SQLException {
        con.setSchema(schema);
    }

    public void setTransactionIsolation(int level) throws SQLException {
        con.setTransactionIsolation(level);
    }

    public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        con.setTypeMap(map);
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        return con.unwrap(iface);
    }
}
