/*
 * Wraps a ConnectionPool. Each connection request is served from the pool and returned as a
 * PooledConnection built from that connection and the pool, and destroy tears the pool down. The
 * pool is set by the one-argument constructor or by setPool. The no-argument constructor leaves it
 * null, so getCheckQuery and getConnection need setPool to be called first.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionManager {
    private ConnectionPool pool = null;

    public ConnectionManager() {
    }

    public ConnectionManager(ConnectionPool pool) {
        setPool(pool);
    }

    public String getCheckQuery(){
        return pool.getCheckQuery();
    }

    public PooledConnection getConnection() throws SQLException {
        Connection con = null;
        try {                     
            con = pool.getConnection();
            
        } catch (SQLException e) {
            
            System.out.println("[ConnectionManager.getConnection] "
					+ e.getMessage());
            
            // The pool's SQLException is logged and rethrown carrying only its text, so callers
            // see the message but not the original cause.
            throw new SQLException( "ConnectionManager:getConnection():SQLException " + e.toString() );
            
        } catch (Exception ex) {
            
            System.out.println("[ConnectionManager.getConnection] Exception : "
					+ ex.getMessage());
            ex.printStackTrace();
        }
        
        return new PooledConnection(con,pool);
    }

    public void destroy() {
        try {
            if (pool != null)
                pool.destroy();
        } catch (Exception e) {
        }
    }

    protected void setPool(ConnectionPool pool) {
        this.pool = pool;
    }

    protected ConnectionPool getPool() {
        return pool;
    }

}
