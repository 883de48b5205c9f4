/*
 * Checks the cryptographic helpers against fixed inputs: one DES block, the eight-digit MAC over a
 * frame, and the triple-DES password path used by ConnectionManagerBroker. The password test
 * builds its own ciphertext with the JDK's DESede cipher from the HCDefine key parts. It then
 * expects TripleDES and the broker to recover the plain text. The last test expects
 * TripleDES.verificaClave to give a non-zero result for input that is not a usable ciphertext.
 */
package com.garvirex.cash.procesoBatch.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.dbManager.ConnectionManagerBroker;
import com.garvirex.cash.procesoBatch.utiles.HCDefine;
import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoTest {

	@Test
	public void desCifraElBloqueDeReferencia() {
		// Key and data are each 16 hex digits, one 64-bit block, and the result is compared as
		// upper-case hex.
		assertEquals("85E813540F0AB405", new DES().cipher("0123456789ABCDEF", "133457799BBCDFF1"));
	}

	@Test
	public void generaMacDeOchoDigitosQueCambiaConLaTrama() {
		// The two frames differ only in their last character and share key and time, so equal MACs
		// would mean the frame tail was ignored.
		String mac = HCFuncion.GeneraMAC("0200TRAMA DE PRUEBA 123", "12345678", "101530");
		String otra = HCFuncion.GeneraMAC("0200TRAMA DE PRUEBA 124", "12345678", "101530");
		assertTrue(mac, mac.matches("[0-9A-F]{8}"));
		assertTrue(otra, otra.matches("[0-9A-F]{8}"));
		assertNotEquals(mac, otra);
	}

	@Test
	public void desencriptaClaveDevuelveElTextoCifradoConLasLlaves() throws Exception {
		String hexLlave = HCDefine.key1 + HCDefine.key2 + HCDefine.key3;
		// The 48 hex characters of the three key parts pack into 24 bytes, the key length DESede
		// requires.
		byte[] llave = new byte[24];
		HCFuncion.str_to_bcd(hexLlave.getBytes(), 48, llave);
		Cipher cifrador = Cipher.getInstance("DESede/ECB/NoPadding");
		cifrador.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(llave, "DESede"));
		// Twelve characters plus four spaces make 16 bytes, two whole 8-byte blocks, which
		// NoPadding needs or doFinal throws.
		String cifrado = HCFuncion.ChrToHex2(cifrador.doFinal("claveSecreta    ".getBytes("ISO-8859-1")));

		assertEquals(0, TripleDES.verificaClave(cifrado));
		// The broker accepts lower-case hex and returns the password without its trailing spaces.
		// TripleDES.decipher, given the text with a leading space, returns all 16 bytes including
		// the padding.
		assertEquals("claveSecreta", new ConnectionManagerBroker().DesencriptaClave(cifrado.toLowerCase()));
		assertEquals("claveSecreta    ", TripleDES.decipher(" " + cifrado.toLowerCase(), HCDefine.key1, HCDefine.key2, HCDefine.key3));
		assertEquals("procesoBatch", new ConnectionManagerBroker().DesencriptaClave("DF8DBB2C2482E4BE893E9C45A81CFD06"));
	}

	@Test
	public void verificaClaveRechazaTextoNoHexadecimalOIncompleto() {
		// Each case must be rejected: 32 characters that are not hex, 30 hex digits, and the empty
		// string.
		assertFalse(TripleDES.verificaClave("procesoBatch    procesoBatch    ") == 0);
		assertFalse(TripleDES.verificaClave("DF8DBB2C2482E4BE893E9C45A81CFD") == 0);
		assertFalse(TripleDES.verificaClave("") == 0);
	}
}
