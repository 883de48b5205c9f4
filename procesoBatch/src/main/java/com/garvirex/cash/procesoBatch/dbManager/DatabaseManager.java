/*
 * Abstract base for data-access classes that keep their JDBC connection, statements and result set
 * in protected fields. Subclasses supply getConnection, and the helpers here commit, roll back and
 * release those resources. The fields belong to the instance, so one instance handles one unit of
 * work at a time.
 */
package com.garvirex.cash.procesoBatch.dbManager;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class DatabaseManager {

	protected Connection connection;

	protected CallableStatement callableStatement;

	protected PreparedStatement preparedStatement;

	protected Statement statement;

	protected ResultSet resultSet;

	protected abstract PooledConnection getConnection() throws SQLException;

	/**
	 * Closes the result set, then the statements, then the connection, each in its own try so a
	 * failing close does not stop the rest. Errors are ignored and each closed field is set to
	 * null, so a second call does nothing.
	 */
	protected void cleanUp() {
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                    }
            } catch (SQLException sqle) {
            }
            
            try {
                if (preparedStatement != null) {
                    preparedStatement.close();
                    preparedStatement = null;
                    }
            } catch (SQLException sqle) {
            }
            
            try {
                if (callableStatement != null) {
                    callableStatement.close();
                    callableStatement = null;
                    }
            } catch (SQLException sqle) {
            }
            
            try {
                if (statement != null) {
                    statement.close();
                    statement = null;
                    }
            } catch (SQLException sqle) {
            }
               
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }                
            } catch (SQLException sqle) {
            }      
            
            
        }
	
	
	/**
	 * Unlike cleanUp, this leaves the field set. A close failure is rethrown with the class name
	 * prefixed.
	 */
	protected void closeConnection() throws SQLException {
            try {
		
            if (connection != null) {
                 connection.close();
                   }
            } catch (SQLException sqle) {

            throw new SQLException(this.getClass().getName()
					+ ":closeConnection():" + sqle.toString());
            }
	}
	
	
	/**
	 * Needs a connection already assigned. The SQLException is rewrapped with only its text.
	 */
	protected void commit() throws SQLException {
            try {
		
            connection.commit();
            } catch (SQLException sqle) {

            throw new SQLException(this.getClass().getName() + ":commit():"
					+ sqle.toString());
            }
		
	}
	
	/**
	 * Final, so subclasses cannot override it. It has the same precondition and rewrapping as
	 * commit.
	 */
	protected final void rollBack() throws SQLException {
            try {
                connection.rollback();
            } catch (SQLException sqle) {
                throw new SQLException(this.getClass().getName()
                                       + ":rollBack():"
                                       + sqle.toString()
                                      );
            }
	}
}
