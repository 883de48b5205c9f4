/*
 * Keeps a shared last-in-first-out stack of heap ByteBuffers in static fields that the constructor
 * fills; getBuffer pops one, or allocates a fresh one when the stack is empty, and returnBuffer
 * pushes one back while the stack is below highWater. A constructor must run before either static
 * method, and each construction replaces the whole pool.
 */
package com.garvirex.cash.procesoBatch.utiles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.LinkedList;

public class ByteBufferPool {

    private static int bufferSize;
    private static int highWater;
    private static LinkedList pool;

    public ByteBufferPool(int poolSize, int buffSize, int highWat) {
        bufferSize = buffSize;
        highWater = highWat;
        pool = new LinkedList();
        for (int i = 0; i < poolSize; ++i) {
            pool.add((ByteBuffer) ByteBuffer.allocate(bufferSize).clear());
        }
    }

    public static synchronized ByteBuffer getBuffer() {
        if (pool.isEmpty()) {
        	System.out.println("WARNING [ByteBufferPool.getBuffer]: " + new Date().toString() + "POOL ESTA VACIO");
            return (ByteBuffer) ByteBuffer.allocate(bufferSize).clear();
        }
        return (ByteBuffer) ((ByteBuffer) pool.remove()).clear();
    }

    public static synchronized void returnBuffer(ByteBuffer bb) {
        // Example: poolSize 2, highWat 2; three gets leave the third freshly allocated, and on
        // return the third is dropped because size 2 is not below 2.
        if (pool.size() < highWater && bb != null) {
            bb.order(ByteOrder.BIG_ENDIAN);
            if (bb != null) {
                pool.addFirst(bb);
            } else {
                System.out.println("[ByteBufferPool.returnBuffer] Se esta agregando null al pool de buffer bb= " + bb);
            }
        }
    }

    public static int getBufferSize() {
        return bufferSize;
    }
}
