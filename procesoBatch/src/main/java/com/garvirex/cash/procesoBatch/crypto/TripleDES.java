package com.garvirex.cash.procesoBatch.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDES {

	/**
	 * Verifica que el texto cifrado sea de bloques enteros de 16 digitos hexadecimales.
	 * @return 0 si se puede descifrar; 1 si no son bloques enteros; 2 si no es hexadecimal
	 */
	public static int verificaClave(String texto) {
		// Normalizes first, so lowercase or space-padded text is accepted. Length is tested before
		// the characters, so a 15-character non-hex string returns 1, not 2.
		texto = toString(texto);
		if (texto.length() == 0 || texto.length() % 16 != 0) {
			return 1;
		}
		if (!texto.matches("[0-9A-F]+")) {
			return 2;
		}
		return 0;
	}

	/**
	 * Devuelve el texto tal como lo lee decipher.
	 */
	public static String toString(String texto) {
		return texto.trim().toUpperCase();
	}

	/**
	 * Descifra con Triple DES EDE (ECB, sin relleno) el texto hexadecimal,
	 * con la llave key1|key2|key3 (16 caracteres hexadecimales cada una).
	 * @return el texto descifrado, un caracter por byte
	 */
	public static String decipher(String texto, String key1, String key2, String key3) {
		try {
			Cipher tdes = Cipher.getInstance("DESede/ECB/NoPadding");
			// The three 16-digit keys join into 48 hex digits, the 24-byte key that DESede needs.
			tdes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES.hexABytes(key1 + key2 + key3), "DESede"));
			byte[] claro = tdes.doFinal(DES.hexABytes(toString(texto)));
			StringBuilder resultado = new StringBuilder();
			for (int i = 0; i < claro.length; i++) {
				// The 0xFF mask keeps bytes above 127 as chars 128 to 255 instead of negative
				// values.
				resultado.append((char) (claro[i] & 0xFF));
			}
			return resultado.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("TripleDES.decipher: " + e.getMessage(), e);
		}
	}
}
