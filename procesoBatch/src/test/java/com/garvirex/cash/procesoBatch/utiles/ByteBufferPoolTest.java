/*
 * Checks that ByteBufferPool hands a returned buffer out again, emptied and still 5120 bytes long.
 */
package com.garvirex.cash.procesoBatch.utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garvirex.cash.procesoBatch.dbaccess.HCSistema;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteBufferPoolTest {

	@Test
	public void unBufferDevueltoSeEntregaDeNuevo() {
		HCSistema.getSistema();
		ByteBuffer[] tomados = new ByteBuffer[60];
		for (int i = 0; i < tomados.length; i++) {
			tomados[i] = ByteBufferPool.getBuffer();
		}
		tomados[0].put((byte) 1);
		ByteBufferPool.returnBuffer(tomados[0]);
		// With the other 59 still held, the buffer just returned is expected back, its position
		// reset from 1 to 0.
		ByteBuffer otra = ByteBufferPool.getBuffer();
		assertSame(tomados[0], otra);
		assertEquals(0, otra.position());
		assertEquals(5120, otra.capacity());
		// Hands every buffer back before the test ends.
		for (int i = 1; i < tomados.length; i++) {
			ByteBufferPool.returnBuffer(tomados[i]);
		}
		ByteBufferPool.returnBuffer(otra);
	}
}
