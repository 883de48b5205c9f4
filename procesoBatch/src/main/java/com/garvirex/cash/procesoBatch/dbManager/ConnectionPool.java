/*
 * Hands out JDBC connections from DriverManager, up to a fixed total. abiertas lists every open
 * connection, lent or idle, and libres holds only the idle ones. getConnection, releaseConnection
 * and destroy all synchronize on the pool and use wait/notifyAll, so a caller blocked at the limit
 * resumes when a connection comes back or the pool is destroyed.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;

public class ConnectionPool {
    private String dbUrl;
    private String user;
    private String password;
    /**
     * Cap on abiertas.size(), which counts lent connections too; the constructor's min loop does
     * not check it.
     */
    private int total;
    private String checkQuery;

    private ArrayList<Connection> abiertas = new ArrayList<Connection>();
    private LinkedList<Connection> libres = new LinkedList<Connection>();

    public ConnectionPool(String dbUrl, String user, String password, String driver,
                          int total, int min, String checkQuery) throws SQLException, ClassNotFoundException {
        // Loads the driver class before any DriverManager call, so an unknown name fails here with
        // ClassNotFoundException.
        Class.forName(driver);
        this.dbUrl = dbUrl;
        this.user = user;
        this.password = password;
        this.total = total;
        this.checkQuery = checkQuery;
        for (int i = 0; i < min; i++) {
            libres.add(abrirConexion());
        }
    }

    public String getCheckQuery() {
        return checkQuery;
    }

    /**
     * Entrega una conexion libre, verificada con checkQuery; abre una nueva
     * mientras haya menos de total, y si todas estan en uso espera a que
     * devuelvan una.
     */
    public synchronized Connection getConnection() throws SQLException {
        // A loop rather than an if, because after notifyAll another waiter may take the returned
        // connection first.
        while (libres.isEmpty() && abiertas.size() >= total) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new SQLException("ConnectionPool:getConnection(): espera interrumpida");
            }
        }
        if (libres.isEmpty()) {
            return abrirConexion();
        }
        Connection con = libres.removeFirst();
        if (!verificarConexion(con)) {
            // Closing drops the old connection from abiertas before the new one is added, so the
            // count stays the same; if opening fails, the count drops by one and the SQLException
            // reaches the caller.
            cerrarConexion(con);
            con = abrirConexion();
        }
        return con;
    }

    /**
     * Recibe de vuelta una conexion entregada por getConnection.
     */
    public synchronized void releaseConnection(Connection con) {
        // Connections the pool no longer lists, such as ones closed by destroy, are ignored.
        // addFirst makes the most recently returned connection the next one lent.
        if (abiertas.contains(con)) {
            libres.addFirst(con);
            notifyAll();
        }
    }

    public synchronized void destroy() {
        // Lent connections are closed as well. cerrarConexion removes each entry, so index 0 moves
        // on and the loop ends.
        while (!abiertas.isEmpty()) {
            cerrarConexion(abiertas.get(0));
        }
        libres.clear();
        notifyAll();
    }

    private Connection abrirConexion() throws SQLException {
        Connection con = DriverManager.getConnection(dbUrl, user, password);
        abiertas.add(con);
        return con;
    }

    private void cerrarConexion(Connection con) {
        abiertas.remove(con);
        try {
            con.close();
        } catch (SQLException e) {
        }
    }

    private boolean verificarConexion(Connection con) {
        if (checkQuery == null || checkQuery.length() == 0) {
            return true;
        }
        try {
            Statement st = con.createStatement();
            try {
                st.execute(checkQuery);
            } finally {
                st.close();
            }
            return true;
        } catch (SQLException e) {
            System.out.println("[ConnectionPool.getConnection] conexion no valida, se reemplaza: " + e.getMessage());
            return false;
        }
    }
}
