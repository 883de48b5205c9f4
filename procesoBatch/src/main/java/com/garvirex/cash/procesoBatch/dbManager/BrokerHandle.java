/*
 * Hands out one process-wide ConnectionManagerBroker, created when the class loads and recreated
 * if null, with access synchronized on the class.
 */
package com.garvirex.cash.procesoBatch.dbManager;

public final class BrokerHandle {
    
    private static ConnectionManagerBroker broker = new ConnectionManagerBroker();
    
    public synchronized static ConnectionManagerBroker getConnectionManagerBroker(){   
        if (broker == null){
            broker = new ConnectionManagerBroker();
        }
        
        return broker;
    }  
}
