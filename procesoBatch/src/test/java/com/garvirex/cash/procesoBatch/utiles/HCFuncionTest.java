/*
 * Checks the static helpers of HCFuncion: date and time strings, appending to a per-day file,
 * splitting a key:value string into a caller's format object, padding and amounts, and BCD and hex
 * conversion.
 */
package com.garvirex.cash.procesoBatch.utiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvirex.cash.procesoBatch.base.IHCInternalFormat;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.junit.Test;

public class HCFuncionTest {

	/**
	 * Today as yyyyMMdd in the default time zone.
	 */
	private static String hoy() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	@Test
	public void lasFechasDeHoySonAAAAMMDD() {
		assertEquals(hoy(), HCFuncion.get_FechaActual_AAAAMMDD());
		assertEquals(hoy(), HCFuncion.FormaNombre());
		// An empty pattern falls back to yyyyMMdd; a non-empty one such as MMyy is used as the
		// pattern.
		assertEquals(hoy(), HCFuncion.get_FechaActual(""));
		assertEquals(new SimpleDateFormat("MMyy").format(new Date()), HCFuncion.get_FechaActual("MMyy"));
		assertTrue(HCFuncion.get_HoraActual_HHMMSS().matches("\\d{6}"));
	}

	@Test
	public void grabarArchivoAgregaAlArchivoDelDia() throws Exception {
		File carpeta = Files.createTempDirectory("log").toFile();
		// The directory is passed with a trailing slash; both calls land in today's file named
		// yyyyMMdd.log, the second appended after the first.
		HCFuncion.GrabarArchivo(carpeta.getPath() + "/", "log", "primera\n");
		HCFuncion.GrabarArchivo(carpeta.getPath() + "/", "log", "segunda\n");
		File archivo = new File(carpeta, hoy() + ".log");
		assertEquals("primera\nsegunda\n", new String(Files.readAllBytes(archivo.toPath()), "UTF-8"));
		archivo.delete();
		carpeta.delete();
	}

	@Test
	public void convertirCadenaLlenaElFormatoInternoDelLlamador() {
		Formato formato = new Formato();
		char separador = (char) 174;
		// Entries are split on char 174 and each key:value pair is stored; "sinvalor" has no colon
		// and stays unset, and the same object comes back.
		assertTrue(formato == HCFuncion.ConvertirCadena("cuenta:1910001" + separador + "sinvalor" + separador + "moneda:PEN", formato));
		assertEquals("1910001", formato.GetField("cuenta"));
		assertEquals("PEN", formato.GetField("moneda"));
		assertNull(formato.GetField("sinvalor"));
	}

	@Test
	public void formateaCamposYMontos() {
		// The last argument picks the side: 0 pads on the left, 1 on the right; a longer value is
		// cut to its first five characters.
		assertEquals("00012", HCFuncion.CompletaCampo("12", 5, "0", 0));
		assertEquals("AB   ", HCFuncion.CompletaCampo("AB", 5, " ", 1));
		assertEquals("12345", HCFuncion.CompletaCampo("1234567", 5, "0", 0));
		assertEquals("00042", HCFuncion.FormateaNumeroIzquierda("42", 5));
		assertEquals("42000", HCFuncion.FormateaNumeroDerecha("42", 5));
		assertEquals("AB  ", HCFuncion.AjustaCampoIzquierda("AB", 4));
		assertEquals("  AB", HCFuncion.AjustaCampoDerecha("AB", 4));
		assertEquals("0042", HCFuncion.FormatStringLeft(42, 4));
		assertEquals("42", HCFuncion.FormatStringRight("0042"));
		// Leading zeros are stripped, but an all-zero string keeps a single "0".
		assertEquals("0", HCFuncion.FormatStringRight("0000"));
		assertEquals("AB**", HCFuncion.AjustaCampoIzquierda("AB", 4, "*"));
		// With one argument the amount comes out in cents with no point; with a digit count the
		// point is kept.
		assertEquals("1250", HCFuncion.formatearMonto(12.5f));
		assertEquals("1234.50", HCFuncion.formatearMonto(1234.5, 2));
		assertEquals("12.50", HCFuncion.putPuntoDecimal("1250"));
		// The point goes before the last two digits, zero-filled when short, so "5" becomes
		// "0.05".
		assertEquals("0.05", HCFuncion.putPuntoDecimal("5"));
		assertEquals("1250", HCFuncion.sinPuntoDecimal("12.50"));
		assertEquals(12.5, HCFuncion.ObtenerMonto("1250"), 0.0001);
		assertEquals("165.0", HCFuncion.obtenerCambioSoles("1000", "5000", "604", "840", "350"));
		// Three figures come back separated by spaces, the last with three decimals.
		assertEquals("7.50 2.14 3.500", HCFuncion.obtenerCambio("1000", "500", "604", "840", "350", "360"));
	}

	@Test
	public void convierteBcdYHexadecimal() {
		byte[] bcd = new byte[2];
		// Two digit characters pack into one byte, so four digits fill two bytes and 2 is
		// returned.
		assertEquals(2, HCFuncion.str_to_bcd("1234".getBytes(), 4, bcd));
		assertArrayEquals(new byte[] {0x12, 0x34}, bcd);
		byte[] texto = new byte[4];
		HCFuncion.bcd_to_str(new byte[] {0x12, (byte) 0x98}, 2, texto);
		assertEquals("1298", new String(texto));
		// Nibbles A to F come out as uppercase hex letters.
		HCFuncion.hexbcd_to_str(new byte[] {(byte) 0xAF, 0x01}, 2, texto);
		assertEquals("AF01", new String(texto));
		assertEquals("41FF", HCFuncion.ChrToHex2(new byte[] {0x41, (byte) 0xFF}));
		assertEquals("4142", HCFuncion.ChrToHex2("AB"));
		// Each pair of hex digits becomes one character; the trailing FF pair is expected to add
		// nothing.
		assertEquals("AB", HCFuncion.Hex2ToChr("4142FF"));
	}

	/** Formato interno de un llamador: sus campos en una tabla. */
	private static class Formato implements IHCInternalFormat {
		/**
		 * Holds the fields; as a Hashtable it rejects null keys and values.
		 */
		private final Hashtable<String, Object> campos = new Hashtable<String, Object>();

		public void SetField(String key, Object value) {
			campos.put(key, value);
		}

		public void SetField(String key, String value) {
			campos.put(key, value);
		}

		public void SetField(String key, ByteBuffer bValue) {
			campos.put(key, bValue);
		}

		public Object GetField(String key) {
			return campos.get(key);
		}

		public void Remove(String key) {
			campos.remove(key);
		}

		public String Serialize() {
			return campos.toString();
		}

		public String getStringCampos() {
			return campos.toString();
		}
	}
}
