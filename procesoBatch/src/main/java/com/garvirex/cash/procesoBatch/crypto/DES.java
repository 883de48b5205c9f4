package com.garvirex.cash.procesoBatch.crypto;

import com.garvirex.cash.procesoBatch.utiles.HCFuncion;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DES {

	/**
	 * Cifra con DES (ECB, sin relleno) un bloque de 8 bytes.
	 * @param texto bloque en 16 digitos hexadecimales
	 * @param clave llave en 16 digitos hexadecimales
	 * @return el bloque cifrado en 16 digitos hexadecimales en mayusculas
	 */
	public String cipher(String texto, String clave) {
		try {
			// NoPadding means the block must be exactly 8 bytes. Other lengths fail and surface as
			// IllegalStateException.
			Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
			des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexABytes(clave), "DES"));
			return HCFuncion.ChrToHex2(des.doFinal(hexABytes(texto)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("DES.cipher: " + e.getMessage(), e);
		}
	}

	/**
	 * Two hex digits per byte, so "0A1B" gives 2 bytes. With an odd length the last digit is left
	 * out.
	 */
	static byte[] hexABytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		HCFuncion.str_to_bcd(hex.getBytes(), bytes.length * 2, bytes);
		return bytes;
	}
}
