/*
 * Static helpers for a batch process: they read the clock in the es-PE locale, pad and cut
 * fixed-width text fields, and pack digit strings into BCD or hex bytes and back. They also
 * convert implied-decimal amounts, work out change between two currency codes, map transaction
 * codes to names both ways, and build a MAC over a frame. aMes is the one static table a method
 * reads. obtenerCambio changes the JVM default locale, which affects later locale-sensitive
 * formatting anywhere in the process. For the MAC, GeneraMAC turns serial and time digits into
 * numbers, CalculaClave derives a key from them, and CalculaMAC runs each 8-character block
 * through bit conversion, XOR with the previous cipher output, and the DES cipher.
 */
package com.garvirex.cash.procesoBatch.utiles;

import com.garvirex.cash.procesoBatch.base.IHCInternalFormat;
import com.garvirex.cash.procesoBatch.crypto.DES;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class HCFuncion
{
  public static final int LS_MAP_BIT = 128;
  /**
   * Month abbreviations indexed by month number minus one; Comvert_to_DD_MES_AA reads it, so index
   * 0 is month "01".
   */
  private static String[] aMes = { "ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV", "DIC" };

  public HCFuncion()
  {
  }

  /**
   * Appends strLinea to a file named after today's date plus the extension, creating it if absent.
   * Any exception, including the IOException this method declares, is caught and printed, so
   * callers never see a failure.
   */
  public static void GrabarArchivo(String strRuta, String strExtension, String strLinea)
    throws IOException
  {
    String strNombre = FormaNombre();
    strNombre = strNombre + "." + strExtension;
    try
    {
      File fRuta = new File(strRuta);

      // The existence check covers only the directory; when it is missing, the line goes under the
      // working directory's HCE/LOG folder, which must already exist or the write fails and is
      // only printed.
      if (fRuta.exists()) {
        // strRuta is joined to the name with no separator, so it must end with one.
        FileWriter out = new FileWriter(strRuta + strNombre, true);
        out.write(strLinea);
        out.close();
      } else {
        FileWriter out = new FileWriter(System.getProperty("user.dir") + "/HCE/LOG/" + strNombre, true);
        out.write(strLinea);
        out.close();
      }
    }
    catch (Exception e)
    {
      System.out.println("ERROR AL GRABAR ARCHIVO  " + e.toString());
    }
  }

  /**
   * Builds a yyyyMMdd name from today's date: it formats as dd/MM/yy and then reorders the fixed
   * character positions.
   */
  public static String FormaNombre()
  {
    Locale currentLocale = new Locale("es", "PE");
    Date today = new Date();
    DateFormat formatter = new SimpleDateFormat("dd/MM/yy", currentLocale);
    String result = formatter.format(today);
    // Characters 6-7 are the two-digit year, 3-4 the month and 0-1 the day; the literal "20"
    // supplies the century, so years are assumed to fall in 2000-2099.
    String strNombreArchivo = "20" + result.substring(6, 8) + result.substring(3, 5) + result.substring(0, 2);
    return strNombreArchivo;
  }

  /**
   * Current local time as HH:mm:ss:SSS, with milliseconds after a colon rather than a dot.
   */
  public static String FormaHora()
  {
    Locale currentLocale = new Locale("es", "PE");
    Date today = new Date();
    DateFormat formatter;

    formatter = new SimpleDateFormat("HH:mm:ss:SSS", currentLocale);

    String result = formatter.format(today);
    return result;
  }

  public static String get_FechaActual_AAAAMMDD()
  {
    Date today = new Date();
    StringBuffer sbResult = new StringBuffer("");

    Locale currentLocale = new Locale("es", "PE");

    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);
    String result = formatter.format(today);

    // Same reordering as FormaNombre, but the pattern gives a four-digit year at positions 6-9, so
    // no century is assumed.
    sbResult.append(result.substring(6, 10)).append(result.substring(3, 5)).append(result.substring(0, 2));
    return sbResult.toString();
  }

  public static String get_HoraActual_HHMMSS()
  {
    Locale currentLocale = new Locale("es", "PE");
    Date today = new Date();
    DateFormat formatter;

    formatter = new SimpleDateFormat("HHmmss", currentLocale);

    String result = formatter.format(today);
    return result;
  }

  /**
   * Returns a new array holding lpFuente[inicio..fin-1]; fin below inicio throws
   * NegativeArraySizeException, and a range outside the source throws from System.arraycopy.
   */
  public static byte[] CopyByteArray(byte[] lpFuente, int inicio, int fin)
  {
    byte[] lpDestino = new byte[fin - inicio];
    System.arraycopy(lpFuente, inicio, lpDestino, 0, fin - inicio);
    return lpDestino;
  }

  /**
   * Left-pads with zeros to tam_dest characters, e.g. ("42", 5) gives "00042".
   */
  public static String FormateaNumeroIzquierda(String szNumero, int tam_dest)
  {
    StringBuffer sbDest = new StringBuffer("");
    for (int i = 0; i < tam_dest; i++)
      sbDest.append("0");
    int longitud = szNumero.length();
    if (longitud > tam_dest)
      longitud = tam_dest;
    // Longer input is clamped only for the pad count (zero), so a number longer than tam_dest
    // comes back whole, not cut.
    return sbDest.substring(0, tam_dest - longitud) + szNumero;
  }

  /**
   * Right-pads with zeros: ("42", 5) gives "42000"; longer input is returned unchanged.
   */
  public static String FormateaNumeroDerecha(String szNumero, int tam_dest)
  {
    StringBuffer sbdest = new StringBuffer();
    for (int i = 0; i < tam_dest; i++)
    {
      sbdest.append("0");
    }
    int longitud = szNumero.length();
    if (longitud > tam_dest)
      longitud = tam_dest;
    return szNumero + sbdest.substring(0, tam_dest - longitud);
  }

  /**
   * Left-aligns the text by appending spaces up to tam_dest; the loop runs zero times when the
   * text is already that long, so longer text is returned whole.
   */
  public static String AjustaCampoIzquierda(String szBuffer, int tam_dest)
  {
    int iLen = szBuffer.length();
    StringBuffer sbdest = new StringBuffer("");
    for (int i = 0; i < tam_dest - iLen; i++) {
      sbdest.append(" ");
    }
    if (iLen > tam_dest)
      iLen = tam_dest;
    return szBuffer + sbdest;
  }

  /**
   * Right-aligns the text by prefixing spaces, e.g. ("7", 3) gives "  7"; longer text is returned
   * whole.
   */
  public static String AjustaCampoDerecha(String szBuffer, int tam_dest)
  {
    StringBuffer sbdest = new StringBuffer("");
    for (int i = 0; i < tam_dest; i++) {
      sbdest.append(" ");
    }
    int iLen = szBuffer.length();
    if (iLen > tam_dest)
      iLen = tam_dest;
    return sbdest.substring(0, tam_dest - iLen) + szBuffer;
  }

  public static double ObtenerMonto(String Monto)
  {
    //Asegurarse que monto siempre tenga puntodecimal.
    String Buf = "";
    // Without a dot the last two digits are cents: "12345" becomes "123.45", and "45" becomes
    // ".45", which parseDouble reads as 0.45. A one-character input without a dot makes substring
    // throw.
    if (Monto.indexOf('.') == -1)
      Buf = Monto.substring(0, Monto.length() - 2) + "." + Monto.substring(Monto.length() - 2);
    else
      Buf = Monto;

    return (Double.parseDouble(Buf));
  }

  /**
   * Expands each input byte into two ASCII characters, one per nibble. lpStr must hold 2 * iLenBCD
   * bytes. Returns 1, or 0 after an exception, in which case lpStr may already be partly written.
   */
  public static int bcd_to_str(byte[] lpBcd, int iLenBCD, byte[] lpStr)
  {
    short cbCar;
    byte cbHigh, cbLow;
    byte[] lpTemp;
    BigInteger bi;

    int iRet = 1;
    int n;
    BigInteger bi2 = BigInteger.valueOf(256);

    try
    {
      for (n = 0; n < iLenBCD; n++)
      {
        lpTemp = CopyByteArray(lpBcd, n, n + 1);

        bi = new BigInteger(lpTemp);

        if (bi.signum() < 0)    //byte negativo: se lleva al rango 0..255
          bi = bi.add(bi2);

        cbCar = bi.shortValue();
        // Adding '0' to each nibble gives '0'-'9' for BCD digits; nibbles 10-15 give the
        // characters after '9' (':' to '?'), not letters. For example 0x93 arrives as -109,
        // becomes 147, and yields "93".
        cbHigh = (byte)((cbCar >> 4) + '0');
        cbLow = (byte)((cbCar & 0xf) + '0');

        lpStr[2 * n] = cbHigh;
        lpStr[2 * n + 1] = cbLow;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      iRet = 0;
    }
    return iRet;
  }

  /**
   * Packs ASCII hex digits into bytes, right-aligned: pairs are taken from the end of the string
   * backwards, and an odd leading digit gets a zero high nibble. "123" gives 0x01 0x23. Returns
   * the number of bytes, (iLenStr + 1) / 2, or 0 after an exception.
   */
  public static int str_to_bcd(byte[] lpStr, int iLenStr, byte[] lpBcd)
  {
    int iLen, iPos, n;
    byte[] lpByte = new byte[2];
    byte lpByteBcd;

    iLen = (iLenStr + 1) /2 ;
    iPos = iLen;
    try
    {
      // Works from the last pair towards the front, so for odd lengths the loop stops before index
      // 0 and that lone digit is handled below.
      for (n = iLenStr - 2; n >= 0; n -= 2)
      {
        lpByte[0] = lpStr[n];
        lpByte[1] = lpStr[n + 1];
        lpByteBcd = (byte)((hex_to_dec(lpByte[0]) << 4) + (hex_to_dec(lpByte[1]) & 0x0F));
        lpBcd[--iPos] = lpByteBcd;
      }

      //verifica si viene impar
      if ((iLenStr % 2) != 0)
      {
        // A 0 byte is not in hex_to_dec's ranges and maps to 0, giving the zero high nibble.
        lpByte[0] = 0;
        lpByte[1] = lpStr[0];
        lpByteBcd = (byte)((hex_to_dec(lpByte[0]) << 4) + (hex_to_dec(lpByte[1]) & 0x0F));
        lpBcd[0] = lpByteBcd;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return (0);
    }
    return (iLen);
  }

  /**
   * Maps '0'-'9' to 0-9 and 'A'-'F' to 10-15; lowercase letters and any other byte map to 0
   * without error.
   */
  public static byte hex_to_dec(byte bHex)
  {
    byte bDato;
    if ((bHex >= '0') &&  (bHex <= '9'))
    {
      bDato = (byte)(bHex - '0');
    }
    else
    {
      if ((bHex >= 'A') &&  (bHex <= 'F'))
      {
        bDato = (byte)(bHex - 'A' + 10);
      }
      else
        bDato = 0;
    }
    return (bDato);
  }

  /*  *  Funcion       snz_to_bcd
   *  *  Descripcion   Convierte un cadena de numeros en un byte[] en formato
   *  *  bcd.,rellena con 0 por la derecha en caso de ser impar.
   * */
  public static int snz_to_bcd(byte[] lpStr, int iLenStr, byte[] lpBcd)
  {
    // Unlike str_to_bcd, packs left-aligned: "123" gives 0x12 0x30, since an odd final digit is
    // paired with '0'. It returns 1 or 0 as a status, not the byte count, and lpBcd needs (iLenStr
    // + 1) / 2 bytes.
    byte[] lpByte = new byte[2];
    byte lpByteBcd;
    int i = 0, n, iLen = 0;
    int iRet = 1;

    try
    {
      if ((iLenStr % 2) == 0)
      {
        iLen = (iLenStr / 2);
      }
      else
      {
        iLen = (iLenStr / 2) + 1;
      }

      // verifica si viene impar
      for (n = 0; n < iLenStr; n += 2)
      {
        lpByte[0] = lpStr[n];

        if ((n + 1) == iLenStr)
          lpByte[1] = '0';
        else
          lpByte[1] = lpStr[n + 1];

        // Digits are converted by plain subtraction of '0' with no range check, so non-digit
        // characters produce whatever nibble values that subtraction yields.
        lpByteBcd = (byte)(((lpByte[0] - '0') << 4) + (lpByte[1] - '0' & 0x0F));
        lpBcd[i] = lpByteBcd;
        i++;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      iRet = 0;
    }
    return (iRet);
  }
  /*
 * Funcion hexbcd_to_str
   * Descripcion   Convierte un byte[] a una cadena hexadecimal ascii
   * (2 bytes por cada byte de entrada).
   */
  public static int hexbcd_to_str(byte[] lpBcd, int iLenBCD, byte[] lpStr)
  {
    short cbCar;
    byte cbHigh, cbLow;
    byte[] lpTemp;
    BigInteger bi;

    int iRet = 1;
    int n;
    BigInteger bi2 = BigInteger.valueOf(256);

    try
    {
      for (n = 0; n < iLenBCD; n++)
      {
        lpTemp = CopyByteArray(lpBcd, n, n + 1);

        bi = new BigInteger(lpTemp);

        if (bi.signum() < 0)     //byte negativo: se lleva al rango 0..255
          bi = bi.add(bi2);

        cbCar = bi.shortValue();
        // Differs from bcd_to_str only here: dec_to_hex maps nibbles 10-15 to 'A'-'F', so 0xAF
        // yields "AF".
        cbHigh = dec_to_hex((byte)(cbCar >> 4));
        cbLow = dec_to_hex((byte)(cbCar &  0xf));

        lpStr[2 * n] = cbHigh;
        lpStr[2 * n + 1] = cbLow;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      iRet = 0;
    }
    return (iRet);

  }

/*  *  Funcion       dec_to_hex
   *  Descripcion   Convierte un byte decimal en hexadecimal ascii.
   * */
  public static byte dec_to_hex(byte bDec)
  {
    byte bDato = bDec;
    // Adding '7' (55) maps 10 to 65, which is 'A', and 15 to 'F'; values 0-9 get '0' added.
    if (bDec < 10)
      bDato += '0';
    else
      bDato += '7';
    return (bDato);
  }

  /*
   *     Descripcion  Copia la cadena omitiendo iSaltos caracteres despues de cada aparicion de szCar.
   */

  public static String FiltrarCadena(String szTemp, String szCar, int iSaltos)
  {
    StringBuffer sbAux = new StringBuffer();
    int iPos;
    while (szTemp.length() > 0)
    {
      // Only the first character of szCar is kept at each match, because the copy ends at iPos + 1
      // even when szCar is longer.
      iPos = szTemp.indexOf(szCar);
      if (iPos == -1)
      {
        sbAux.append(szTemp);
        break;
      }
      sbAux.append(szTemp.substring(0, iPos + 1));
      // Skips iSaltos characters after the kept one: ("A|xyB", "|", 2) gives "A|B". If fewer than
      // iSaltos characters follow the match, substring throws StringIndexOutOfBoundsException.
      szTemp = szTemp.substring(iPos + iSaltos + 1);
    }
    return sbAux.toString();
  }

  /**
   * Returns caracter repeated longitud times; zero gives an empty string.
   */
  public static String Cadena(char caracter, int longitud)
  {
    StringBuffer sbcad = new StringBuffer(longitud);
    for (int i = 0; i < longitud; i++)
      sbcad.append(caracter);
    return (sbcad.toString());
  }

  public static String FormatoCabecera(String szData)
  {
    // A header line is prefixed "1" and ends with "\r", followed by one blank data line from
    // FormatoLineaBlanco.
    return "1" + szData + "\r" + FormatoLineaBlanco();
  }

  public static String FormatoData(String szData)
  {
    // Data lines carry the type prefix "2" and a carriage return with no line feed.
    return "2" + szData + "\r";
  }

  public static String FormatoLineaBlanco()
  {
    // A data line whose content is the HCDefine.ESC character followed by a space.
    return FormatoData(String.valueOf((char) HCDefine.ESC) + ' ');
  }

  /**
   * Generic form of the two methods above: the caller supplies the type prefix.
   */
  public static String FormatoLinea(String szData, String szTipo)
  {
    return szTipo + szData + "\r";
  }

  public static String FormatoLineaBlancoNegrita()
  {
    // Twenty spaces on a line of type "C".
    return FormatoLinea("                    ", "C");
  }

  /**
   * Drops the dot and parses the rest as an int, so "012.50" becomes "1250". A value without a dot
   * makes substring(0, -1) throw, and totals beyond int range throw NumberFormatException.
   */
  public static String ObtienePuntos(String szAmount)
  {
    return String.valueOf(Integer.parseInt(szAmount.substring(0, szAmount.indexOf("."))
      + szAmount.substring(szAmount.indexOf(".") + 1)));
  }

  /**
   * Zero-pads the decimal text of nValor to nLen characters, e.g. (42, 6) gives "000042". nLen
   * must be at least the digit count and at most 18, the template length, or substring throws; a
   * minus sign counts as one character.
   */
  public static String FormatStringLeft(int nValor, int nLen)
  {
    String sAux = "" + nValor;
    String sData = "000000000000000000";
    String sValor = sData.substring(0, nLen - sAux.length()) + sAux;
    return sValor;
  }
  /**
   * Strips leading zeros but always keeps the last character: "00120" gives "120" and "000" gives
   * "0".
   */
  public static String FormatStringRight(String valor)
  {
    int indice = 0;
    while (indice < valor.length() - 1 && valor.charAt(indice) == '0')
    {
      indice = indice + 1;
    }
    String sValor = valor.substring(indice);
    return sValor;
  }

  public static IHCInternalFormat ConvertirCadena(String szData, IHCInternalFormat newIntFormat)
  {
    // The separator goes through String.split, so HCDefine.F_AE is read as a regular expression.
    String[] szVecData = szData.split(String.valueOf(HCDefine.F_AE));
    String[] szVecCampo;


    int iLen = szVecData.length;
    for (int i = 0; i < iLen; i++)
    {
      // Each piece must look like name:value. Pieces whose value contains another ':' or is empty
      // split into a length other than 2 and are skipped silently. Accepted pairs are set on the
      // object passed in, and that same object is returned.
      szVecCampo = szVecData[i].split(":");
      if (szVecCampo.length == 2)
      {
        newIntFormat.SetField(szVecCampo[0], szVecCampo[1]);
      }
    }
    return newIntFormat;
  }

  /**
   * Maps a two-digit transaction code to its name, ignoring case; an unknown code returns "".
   */
  public static String ObtenerCodInt(String szCod)
  {
    String szCodFinal = "";

    String[][] lstCodTran = {
      {
        "01",
        "COMPRA"
      },
      {
        "12",
        "GASOLINA"
      },
      {
        "02",
        "EFECTIVO"
      },
      {
        "13",
        "PREAUTH"
      },
      {
        "14",
        "CONF_PREAUTH"
      },
      {
        "04",
        "ANULACION"
      },
      {
        "08",
        "CIERRE"
      },
      {
        "09",
        "BATCH_UPLOAD"
      },
      {
        "10",
        "CIERRE_BATCH_UPLOAD"
      },
      {
        "05",
        "REVERSA"
      },
      {
        "06",
        "CONSULTA_FONDOS"
      },
      {
        "16",
        "CANJE_PUNTOS"
      },
      {
        "17",
        "ANULACION_CANJE"
      },
      {
        "03",
        "PAGO_SERVICIOS"
      },
      {
        "15",
        "ANULACION_PAGO"
      },
      { "11", "ECHO_TEST" },
      { "18", "REGISTRO_USO" },
      { "19", "STATISTIC" },
      { "21", "AJUSTE_COMPRA" },
      { "21", "AJUSTE_COMPRA_CONF" },
      { "22", "REPORTE_DETALLADO" },
      { "23", "REPORTE_TOTALES" },
      { "24", "REPORTE_REIMPRESION" },
      { "25", "REPORTE_MOZO" },
      { "20", "ECHO_TEST_HOST" },
      { "07", "CONSULTA_SERVICIOS" }
    };

    for (int i = 0; i < lstCodTran.length; i++)
    {
      // The first matching row wins, so "21" always maps to AJUSTE_COMPRA and the later "21" row
      // is never reached here.
      if (lstCodTran[i][0].compareToIgnoreCase(szCod) == 0)
      {
        szCodFinal = lstCodTran[i][1];
        break;
      }
    }
    return szCodFinal;
  }

  /**
   * Reverse of ObtenerCodInt: name to code, ignoring case. Both AJUSTE_COMPRA and
   * AJUSTE_COMPRA_CONF give "21"; an unknown name gives "".
   */
  public static String ObtenerCodTran(String szCod)
  {
    String szCodFinal = "";

    String[][] lstCodTran = {
      {
        "01",
        "COMPRA"
      },
      {
        "12",
        "GASOLINA"
      },
      {
        "02",
        "EFECTIVO"
      },
      {
        "13",
        "PREAUTH"
      },
      {
        "14",
        "CONF_PREAUTH"
      },
      {
        "04",
        "ANULACION"
      },
      {
        "08",
        "CIERRE"
      },
      {
        "09",
        "BATCH_UPLOAD"
      },
      {
        "10",
        "CIERRE_BATCH_UPLOAD"
      },
      {
        "05",
        "REVERSA"
      },
      {
        "06",
        "CONSULTA_FONDOS"
      },
      {
        "16",
        "CANJE_PUNTOS"
      },
      {
        "17",
        "ANULACION_CANJE"
      },
      {
        "03",
        "PAGO_SERVICIOS"
      },
      {
        "15",
        "ANULACION_PAGO"
      },{ "11", "ECHO_TEST" },
      { "18", "REGISTRO_USO" },
      { "19", "STATISTIC" },
      { "21", "AJUSTE_COMPRA" },
      { "21", "AJUSTE_COMPRA_CONF" },
      { "22", "REPORTE_DETALLADO" },
      { "23", "REPORTE_TOTALES" },
      { "24", "REPORTE_REIMPRESION" },
      { "25", "REPORTE_MOZO" },
      { "20", "ECHO_TEST_HOST" },
      { "07", "CONSULTA_SERVICIOS" }
    };

    for (int i = 0; i < lstCodTran.length; i++)
    {
      if (lstCodTran[i][1].compareToIgnoreCase(szCod) == 0)
      {
        szCodFinal = lstCodTran[i][0];
        break;
      }
    }
    return szCodFinal;
  }

  /**
   * Hours elapsed since HoraIni as a fraction, computed field by field with borrows. Years count
   * as 365 days and milliseconds are ignored. From 23:50:00 to 00:10:00 the next day: days 1 and
   * hours -23 become days 0 and hours 1; minutes -40 become hours 0 and minutes 20; result 0.333.
   */
  public static float NumHoras(Calendar HoraIni)
  {
    Calendar HoraFin = Calendar.getInstance();
    int anios = HoraFin.get(Calendar.YEAR) - HoraIni.get(Calendar.YEAR);

    int dias = HoraFin.get(Calendar.DAY_OF_YEAR) -
      HoraIni.get(Calendar.DAY_OF_YEAR);

    if (dias < 0)
    {
      anios--;
      // A borrow across a year boundary uses the day count of HoraIni's own year, 365 or 366.
      dias = HoraIni.getActualMaximum(Calendar.DAY_OF_YEAR) + dias;
    }
    int horas = HoraFin.get(Calendar.HOUR_OF_DAY) -
      HoraIni.get(Calendar.HOUR_OF_DAY);
    if (horas < 0)
    {
      dias--;
      horas = 24 + horas;
    }
    int minutos = HoraFin.get(Calendar.MINUTE) -
      HoraIni.get(Calendar.MINUTE);
    if (minutos < 0)
    {
      horas--;
      minutos = 60 + minutos;
    }
    int segundos = HoraFin.get(Calendar.SECOND) -
      HoraIni.get(Calendar.SECOND);
    if (segundos < 0)
    {
      minutos--;
      segundos = 60 + segundos;
    }
    return (anios * 365 * 24 + dias * 24 + horas +
                   minutos / 60.0f + segundos / 3600.0f);
  }

  /**
   * Seconds between HoraIni's time of day and now, ignoring the date, so a span longer than a day
   * loses whole days. From 23:59:59.900 to 00:00:00.100 the borrows leave 0 h 0 m 0 s 200 ms,
   * giving 0.2.
   */
  public static float NumSegundos(Calendar HoraIni)
  {
    Calendar HoraFin = Calendar.getInstance();
    int horas = HoraFin.get(Calendar.HOUR_OF_DAY) -
      HoraIni.get(Calendar.HOUR_OF_DAY);
    if (horas < 0)
    {
      // A negative hour difference is read as crossing midnight once.
      horas = 24 + horas;
    }
    int minutos = HoraFin.get(Calendar.MINUTE) -
      HoraIni.get(Calendar.MINUTE);
    if (minutos < 0)
    {
      horas--;
      minutos = 60 + minutos;
    }
    int segundos = HoraFin.get(Calendar.SECOND) -
      HoraIni.get(Calendar.SECOND);
    if (segundos < 0)
    {
      minutos--;
      segundos = 60 + segundos;
    }
    int milisegundos = HoraFin.get(Calendar.MILLISECOND) -
      HoraIni.get(Calendar.MILLISECOND);
    if (milisegundos < 0)
    {
      segundos--;
      milisegundos = 1000 + milisegundos;
    }
    return (horas * 3600 + minutos * 60 + segundos + milisegundos / 1000.0f);
  }

  public static String TiempoTranscurrido(Calendar HoraIni)
  {
    Calendar HoraFin = Calendar.getInstance();
    int anios = HoraFin.get(Calendar.YEAR) - HoraIni.get(Calendar.YEAR);

    int dias = HoraFin.get(Calendar.DAY_OF_YEAR) -
      HoraIni.get(Calendar.DAY_OF_YEAR);

    if (dias < 0)
    {
      anios--;
      dias = 364 + dias;
    }
    int horas = HoraFin.get(Calendar.HOUR_OF_DAY) -
      HoraIni.get(Calendar.HOUR_OF_DAY);
    if (horas < 0)
    {
      dias--;
      horas = 24 + horas;
    }
    int minutos = HoraFin.get(Calendar.MINUTE) -
      HoraIni.get(Calendar.MINUTE);
    if (minutos < 0)
    {
      horas--;
      minutos = 60 + minutos;
    }
    int segundos = HoraFin.get(Calendar.SECOND) -
      HoraIni.get(Calendar.SECOND);
    if (segundos < 0)
    {
      minutos--;
      segundos = 60 + segundos;
    }
    // Only hours, minutes and seconds appear, unpadded, e.g. "1h5m30s"; whole days in the span are
    // not part of the text.
    return (horas + "h" + minutos + "m" + segundos + "s");
  }

  /**
   * Turns "1"-"12" (leading zeros allowed) into a three-letter month; other numbers give "", and
   * non-numeric text throws NumberFormatException.
   */
  public static String convertir_a_NombreMes(String parametro)
  {
    int nunmes = Integer.parseInt(parametro);
    String nombremes = "";
    switch (nunmes)
    {
      case 1:
        nombremes = "ENE";
        break;
      case 2:
        nombremes = "FEB";
        break;
      case 3:
        nombremes = "MAR";
        break;
      case 4:
        nombremes = "ABR";
        break;
      case 5:
        nombremes = "MAY";
        break;
      case 6:
        nombremes = "JUN";
        break;
      case 7:
        nombremes = "JUL";
        break;
      case 8:
        nombremes = "AGO";
        break;
      case 9:
        // Month 9 gives "SET" here, while aMes holds "SEP", so the two month sources do not always
        // agree.
        nombremes = "SET";
        break;
      case 10:
        nombremes = "OCT";
        break;
      case 11:
        nombremes = "NOV";
        break;
      case 12:
        nombremes = "DIC";
        break;
    }
    return nombremes;
  }

  public static String stack2string(Exception e)
  {
    try
    {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      // Wraps the stack trace between two "------" lines using \r\n breaks, ready to append to a
      // log.
      return "\r\n------\r\n" + sw.toString() + "------\r\n";
    }
    catch (Exception e2)
    {
      return "bad stack2string";
    }
  }

  public static String Comvert_to_DD_MES_AA(String strFecha, int nFormato)
  {
    String strFecha_new = "";
    try
    {
      if (nFormato == 1)
      {
        // Format 1 reads an 8-digit yyyyMMdd string: characters 6-7 are the day, 4-5 index aMes,
        // and 2-3 are the short year; a month field of "03" yields "MAR" in the middle.
        strFecha_new = strFecha.substring(6, 8) + aMes[(Integer.parseInt(strFecha.substring(4, 6)) - 1)] + strFecha.substring(2, 4);
      }
      else if (nFormato == 2)
      {
        // Format 2 reads ddMMyy: day, then month through aMes, then the year kept as is. Any other
        // nFormato returns the input unchanged.
        strFecha_new = strFecha.substring(0, 2) + aMes[(Integer.parseInt(strFecha.substring(2, 4)) - 1)] + strFecha.substring(4, 6);
      }
      else
      {
        strFecha_new = strFecha;
      }

    }
    catch (Exception io)
    {
      // A short string, non-numeric month or month outside 1-12 lands here and returns the input
      // unchanged, or "" for null.
      strFecha_new = (strFecha == null) ? "" : strFecha;
    }

    return strFecha_new;
  }

  /**
   * Removes only the first dot: "12.34" gives "1234"; null and "" pass through.
   */
  public static String sinPuntoDecimal(String cadena)
  {
    int index = 0;
    if (cadena != null && cadena.length() > 0)
    {
      if ((index = cadena.indexOf('.')) != -1)
      {
        return cadena.substring(0, index) + cadena.substring(index + 1);
      }
    }
    return cadena;
  }

  /**
   * Inserts a dot before the last two digits of an implied-cents string and leaves strings that
   * already have a dot unchanged. "12345" gives "123.45", "5" gives "0.05", "" gives "0.00" and
   * null gives "0".
   */
  public static String putPuntoDecimal(String nuevo)
  {
    int nLen = 0;
    if (nuevo != null)
    {
      if (nuevo.indexOf('.') == -1)
      {
        nLen = nuevo.trim().length();

        if (nLen >= 2)
        {
          nuevo = nuevo.substring(0, nLen - 2) + "." + nuevo.substring(nLen - 2, nLen);

          // Only a two-digit input reaches length 3 here, e.g. ".45", which gets a leading "0" to
          // become "0.45".
          if (nuevo.length() == 3)
            nuevo = "0" + nuevo;

        }
        else if (nLen == 1)
          nuevo = "0.0" + nuevo;
        else
          nuevo = "0.00";

      }
    }
    else
    {
      nuevo = "0";
   }
   return nuevo;
  } //putPuntoDecimal

  /**
   * Code "604" gives "S/.", "840" gives "US$", and anything else or null gives "".
   */
  public static String ArmaNombreMoneda(String CodigoMoneda)
  {
    String sMoneda;

    if (CodigoMoneda == null)
    {
      return "";
    }

    if (CodigoMoneda.equals("604"))
    {
      sMoneda = "S/.";
    }
    else if (CodigoMoneda.equals("840"))
    {
      sMoneda = "US$";
    } else {
      sMoneda = "";
    }

    return sMoneda;
  }  //ArmaNombreMoneda

  /**
   * Same symbols keyed by "22" and "23" instead.
   */
  public static String ArmaNombreMonedaCuotas(String CodigoMoneda)
  {
    String sMoneda;

    if (CodigoMoneda == null)
    {
      return "";
    }

    if (CodigoMoneda.equals("22"))
    {
      sMoneda = "S/.";
    }
    else if (CodigoMoneda.equals("23"))
    {
      sMoneda = "US$";
    } else {
      sMoneda = "";
    }

    return sMoneda;
  }    //ArmaNombreMonedaCuotas


  /**
   * Spaces needed between two texts to fill iCol columns, measured on trimmed lengths and never
   * below 0: (" TOTAL", "S/. 10.00", 40) gives 40 - 5 - 9 = 26.
   */
  public static int CalculaEspaciosJustificado_st(String ContenidoIzq, String ContenidoDer, int iCol)
  {
    int ret = 0;
    ret = iCol - (ContenidoIzq.trim().length() + ContenidoDer.trim().length());
    return ret > 0 ? ret : 0;
  }


  /**
   * Hex dump of every byte, two uppercase digits each: {0x0A, 0xFF} gives "0AFF". The BigInteger
   * step moves negative bytes into 0..255 before formatting.
   */
  public static String ChrToHex2(byte[] szCadenaChr)
  {
    String szCadenaHex2;
    String szNumHex;
    int i, iLen;
    byte[] lpTemp;
    BigInteger bi;

    iLen = szCadenaChr.length;
    BigInteger bi2 = BigInteger.valueOf(256);

    szCadenaHex2 = "";
    for (i = 0; i < iLen; i++)
    {
      lpTemp = CopyByteArray(szCadenaChr, i, i + 1);

      bi = new BigInteger(lpTemp);

      if (bi.signum() < 0)    //byte negativo: se lleva al rango 0..255
        bi = bi.add(bi2);

      szNumHex = Integer.toHexString(bi.shortValue()).toUpperCase();
      if (szNumHex.length() == 1)
        szNumHex = "0" + szNumHex;

      szCadenaHex2 = szCadenaHex2 + szNumHex;
    }
    return szCadenaHex2;
  }

  /**
   * Same as the one-argument form, but only the first Len bytes are read; Len larger than the
   * array throws.
   */
  public static String ChrToHex2(byte[] szCadenaChr, int Len)
  {
    String szCadenaHex2;
    String szNumHex;
    int i, iLen;
    byte[] lpTemp;
    BigInteger bi;

    iLen = Len;
    BigInteger bi2 = BigInteger.valueOf(256);

    szCadenaHex2 = "";
    for (i = 0; i < iLen; i++)
    {
      lpTemp = CopyByteArray(szCadenaChr, i, i + 1);

      bi = new BigInteger(lpTemp);

      if (bi.signum() < 0)     //byte negativo: se lleva al rango 0..255
        bi = bi.add(bi2);

      szNumHex = Integer.toHexString(bi.shortValue()).toUpperCase();
      if (szNumHex.length() == 1)
        szNumHex = "0" + szNumHex;

      szCadenaHex2 = szCadenaHex2 + szNumHex;
    }
    return szCadenaHex2;
  }

  public static String ChrToHex2(String szCadenaChr)
  {
    String szCadenaHex2;
    String szNumHex;
    int i, iLen;

    iLen = szCadenaChr.length();
    szCadenaHex2 = "";
    for (i = 0; i < iLen; i++)
    {
      // Uses the char code directly, so characters above 0xFF produce three or four digits and the
      // output is not fixed-width.
      szNumHex = Integer.toHexString(szCadenaChr.charAt(i)).toUpperCase();
      if (szNumHex.length() == 1)
        szNumHex = "0" + szNumHex;

      szCadenaHex2 = szCadenaHex2 + szNumHex;
    }
    return szCadenaHex2;
  }

  /**
   * Decodes a hex string to characters after dropping every trailing "FF" pair. Only digits and
   * uppercase A-F decode correctly. Input shorter than two characters, or made only of FF pairs,
   * ends with substring throwing StringIndexOutOfBoundsException.
   */
  public static String Hex2ToChr(String szCadenaHex2)
  {
    int i, iLen, Size;

    byte[] bTemp;
    String szCadenaChr;

    szCadenaChr = "";
    iLen = szCadenaHex2.length();
    String szTemp = szCadenaHex2.substring(iLen - 2);
    while (szTemp.equalsIgnoreCase("FF"))
    {
      szCadenaHex2 = szCadenaHex2.substring(0, iLen - 2);
      iLen -= 2;
      szTemp = szCadenaHex2.substring(iLen - 2);
    }
    iLen = szCadenaHex2.length();
    Size = iLen / 2;

    bTemp = new byte[Size];

    for (i = 0; i < Size; i++)
    {
      byte highNibble;
      // Anything above '9' is treated as a letter from 'A', so lowercase letters give wrong nibble
      // values.
      if ((byte)szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) <= '9')
        highNibble = (byte)(szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) - '0');
      else
        highNibble = (byte)(szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) - 'A' + 10);

      byte lowNibble;
      if ((byte)szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) <= '9')
        lowNibble = (byte)(szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) - '0');
      else
        lowNibble = (byte)(szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) - 'A' + 10);
      bTemp[i] = (byte)(highNibble << 4 | lowNibble);
      szCadenaChr = szCadenaChr +  (char)bTemp[i];
    }

    return szCadenaChr;
  }

  public static byte[] Hex2ToChr(String szCadenaHex2, int Len)
  {
    int i, iLen, Size;
    byte[] lpTemp;
    BigInteger bi;

    byte[] bTemp;

    // Len must lie between 2 and the string length or the substring below throws; the decoded byte
    // count comes from the whole string length, not from Len.
    iLen = Len;
    String szTemp = szCadenaHex2.substring(iLen - 2);
    BigInteger bi2 = BigInteger.valueOf(256);

    iLen = szCadenaHex2.length();
    Size = iLen / 2;

    bTemp = new byte[Size];

    for (i = 0; i < Size; i++)
    {
      byte highNibble;
      if ((byte)szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) <= '9')
        highNibble = (byte)(szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) - '0');
      else
        highNibble = (byte)(szCadenaHex2.substring(2 * i, 2 * i + 1).charAt(0) - 'A' + 10);

      byte lowNibble;
      if ((byte)szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) <= '9')
        lowNibble = (byte)(szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) - '0');
      else
        lowNibble = (byte)(szCadenaHex2.substring(2 * i + 1, 2 * i + 2).charAt(0) - 'A' + 10);
      bTemp[i] = (byte)(highNibble << 4 | lowNibble);
      lpTemp = CopyByteArray(bTemp, i, i + 1);

      bi = new BigInteger(lpTemp);

    if (bi.signum() < 0)      //byte negativo: se lleva al rango 0..255
        bi = bi.add(bi2);

      // byteValue of the shifted value gives back the same low 8 bits, so each stored byte is
      // highNibble << 4 | lowNibble.
      bTemp[i] = bi.byteValue();

    }

    return bTemp;
  }

  public static String AjustaCampoIzquierda(String szBuffer, int tam_dest, String szCar)
  {
    int i, iLen;
    String szDest;

    szDest = "";

    for (i = 0; i < tam_dest; i++)
    {
      szDest = szDest.concat(szCar);
    }

    iLen = szBuffer.length();
    if (iLen > tam_dest)
      iLen = tam_dest;

    // Pads on the right with szCar repeated; the pad is cut by character count, so a
    // multi-character filler is cut mid-pattern. Text longer than tam_dest comes back whole.
    szDest = szBuffer + szDest.substring(0, tam_dest - iLen);
    return szDest;
  }

  /**
   * Mirror of the above: the filler goes in front, right-aligning the text, and longer text is
   * returned whole.
   */
  public static String AjustaCampoDerecha(String szBuffer, int tam_dest, String szCar)
  {
    int i, iLen;
    String szDest;

    szDest = "";

    for (i = 0; i < tam_dest; i++)
    {
      szDest = szDest.concat(szCar);
    }

    iLen = szBuffer.length();
    if (iLen > tam_dest)
      iLen = tam_dest;

    szDest = szDest.substring(0, tam_dest - iLen) + szBuffer;
    return szDest;
  }

  /**
   * Removes only leading spaces; tabs and other whitespace stay.
   */
  public static String trimLeft(String cadena)
  {
    int ilong = cadena.length();

    while ((ilong > 0) && (cadena.charAt(0) == ' '))
    {
      cadena = cadena.substring(1);
      ilong = cadena.length();
    }

    return cadena;
  }

  /**
   * Finds the first occurrence of sLabel and returns the iLongValor characters right after it:
   * ("MONTO=00123", "MONTO=", 5) gives "00123". A null text, a missing label or too few characters
   * returns sDefault.
   */
  public static String obtenerValorEnCadena(
    String sCadena,
    String sLabel,
    int iLongValor,
    String sDefault)
  {
    int iIndex = -1;
    String sResult = sDefault;

    if (sCadena == null)
      return sResult;

    iIndex = sCadena.indexOf(sLabel);
    if (iIndex != -1)
    {
      try
      {
        sResult = sCadena.substring(iIndex + sLabel.length(), iIndex + sLabel.length() + iLongValor);
      }
      catch (StringIndexOutOfBoundsException siobe)
      {
        sResult = sDefault;
      }
    }
    return sResult;
  }

  /**
   * Works out change when a price in sCurrency is paid with an amount in sRecCurrency. It returns
   * "change-in-soles change-in-dollars rate", with "_" for parts that do not apply. All amounts go
   * through ObtenerMonto, so text without a dot has two implied decimals. Negative change, unknown
   * currency codes or any exception give "".
   */
  public static String obtenerCambio(
         String sAmoun,
         String sRecAmount,
         String sCurrency,
         String sRecCurrency,
         String sTCCompra,
         String sTCVenta)
  {
      String resultado = "";

    try
    {
        double dAmount = ObtenerMonto(sAmoun);
        double dRecAmount = ObtenerMonto(sRecAmount);
        double dTCCompra = ObtenerMonto(sTCCompra);
        double dTCVenta = ObtenerMonto(sTCVenta);

        double dMontoEqSol = 0;
        double dVueltoSoles = 0;
        double dVueltoDolar = 0;
        double dTCambio = 0;

        // This sets the default locale for the whole JVM, not just this call; it comes before the
        // DecimalFormat objects are built, so they use '.' as the decimal mark.
        Locale.setDefault(Locale.US);

        DecimalFormat df2  = new DecimalFormat("########0.000");
        DecimalFormat df3  = new DecimalFormat("########0.00");

        if(sCurrency.compareTo("604") == 0) //Moneda cadena es soles
        {
            if(sRecCurrency.compareTo("840") == 0)  //Moneda recibida es dolares
            {
                // Price in soles paid in dollars uses the buying rate. Price 100.00, paid 50.00,
                // rate 3.500: soles equivalent 175.00, change 75.00, which is 21.43 in dollars,
                // giving "75.00 21.43 3.500".
                dTCambio = dTCCompra;
                dMontoEqSol = dRecAmount * dTCCompra;//a soles
                dVueltoSoles = dMontoEqSol - dAmount;
                dVueltoDolar = dVueltoSoles / dTCCompra; //a dolares
                // The -0.00001 threshold lets floating-point noise around zero count as zero
                // change, not as a short payment.
                if(dVueltoSoles < -0.00001)    //dVueltoSoles < 0
                    resultado = "";
                else
                {
                    resultado = df3.format(dVueltoSoles) + " " +
                                df3.format(dVueltoDolar) + " " + df2.format(dTCambio);
                }
            }
            else if(sRecCurrency.compareTo("604") == 0)
            {
                dVueltoSoles = dRecAmount - dAmount;
                if(dVueltoSoles < -0.00001)      //dVueltoSoles < 0
                    resultado = "";
                else
                {
                    resultado = df3.format(dVueltoSoles) + " " + "_" + " " +
                                "_";
                }
            }
        }
        else if(sCurrency.compareTo("840") == 0) //Moneda cadena es dolar
        {
            if(sRecCurrency.compareTo("840") == 0)  //Moneda recibida es dolares
            {
                dVueltoDolar = dRecAmount - dAmount;
                if(dVueltoDolar < -0.00001)      //dVueltoDolar < 0
                    resultado = "";
                else
                {
                    resultado = "_ " + df3.format(dVueltoDolar) + " " + "_";
                }
            }
            else if(sRecCurrency.compareTo("604") == 0)
            {
                // Price in dollars paid in soles uses the selling rate: the price is converted to
                // soles and the change is shown in both currencies.
                dTCambio = dTCVenta;

                dMontoEqSol = dAmount * dTCVenta;

                dVueltoSoles = dRecAmount - dMontoEqSol;

                dVueltoDolar = dVueltoSoles / dTCVenta;

                if(dVueltoSoles < -0.00001)      //dVueltoSoles < 0
                    resultado = "";
                else
                    resultado = df3.format(dVueltoSoles) + " " +
                                df3.format(dVueltoDolar) + " " + df2.format(dTCambio);
            }
        }

        return resultado;
    }
    catch(Exception e)
    {
        System.out.println("EXCEPTION ObtenerCambioSoles: " + e.toString());
        return "";
    }
  }


  /**
   * Change expressed in soles. Any currency other than "604" is converted with the buying rate, so
   * codes are not checked beyond that.
   */
  public static String obtenerCambioSoles(
         String sAmoun,
         String sRecAmount,
         String sCurrency,
         String sRecCurrency,
         String sTCCompra)
  {
    double dFactor1 = 0;
    double dFactor2 = 0;
    try
    {
        double dAmount = ObtenerMonto(sAmoun);
        double dRecAmount = ObtenerMonto(sRecAmount);
        double dTCCompra = ObtenerMonto(sTCCompra);

        if(sCurrency.compareTo("604") == 0)
        {
            dFactor1 = dAmount;
        }
        else
        {
            dFactor1 = dAmount * dTCCompra;
        }

        if(sRecCurrency.compareTo("604") == 0)
        {
            dFactor2 = dRecAmount;
        }
        else
        {
            dFactor2 = dRecAmount * dTCCompra;
        }

        // Double.toString gives unformatted text such as "75.0", and a negative value means a
        // short payment. Failures return the marker "X.XX".
        return Double.toString(dFactor2 - dFactor1);
    }
    catch(Exception e)
    {
        System.out.println("EXCEPTION ObtenerCambioSoles: " + e.toString());
        return "X.XX";
    }
  }

  /**
   * Change in dollars: "604" amounts are divided by the selling rate, and any other code is taken
   * as dollars already. Failures return "Y.YY".
   */
  public static String obtenerCambioDolares(
         String sAmoun,
         String sRecAmount,
         String sCurrency,
         String sRecCurrency,
         String sTCVenta)
  {
    try
    {
        double dFactor1 = 0;
        double dFactor2 = 0;
        double dAmount = ObtenerMonto(sAmoun);
        double dRecAmount = ObtenerMonto(sRecAmount);
        double dTCVenta = ObtenerMonto(sTCVenta);

        if(sCurrency.compareTo("604") == 0)
        {
            // Double division by a zero rate does not throw; it yields Infinity or NaN text
            // instead of the fallback marker.
            dFactor1 = dAmount/dTCVenta;
        }
        else
        {
            dFactor1 = dAmount;
        }

        if(sRecCurrency.compareTo("604") == 0)
        {
            dFactor2 = dRecAmount/dTCVenta;
        }
        else
        {
             dFactor2 = dRecAmount;
        }

        return Double.toString(dFactor2 - dFactor1);
    }
    catch(Exception e)
    {
        System.out.println("EXCEPTION ObtenerCambioDolares: " + e.toString());
        return "Y.YY";
    }
  }

  public static String get_FechaActual(String formato)
  {
    String result = null;

    Locale currentLocale = new Locale("es", "PE");

    Date today = new Date();
    DateFormat formatter;

    // A null or empty pattern falls back to yyyyMMdd; an invalid pattern makes SimpleDateFormat
    // throw IllegalArgumentException, which is not caught.
    if ((formato!=null)&&(!"".equals(formato)))
    {
      formatter = new SimpleDateFormat(formato, currentLocale);
      result = formatter.format(today);
    }
    else
    {
      formatter = new SimpleDateFormat("yyyyMMdd", currentLocale);
      result = formatter.format(today);
    }

    return result;
  }

/*  *      iAlign:
   *              0  // IZQUIERDA
   *              1  // DERECHA
  */
public static String CompletaCampo(String szCampo, int iSize, String szFiller, int iAlign)
{
  String szTemp = "";

  // Pads with Filler to iSize or truncates to the first iSize characters. Align 1 puts the filler
  // after the text, and any other value puts it in front: ("42", 5, "0", 0) gives "00042". A
  // filler longer than one character is repeated per missing position, so the result can exceed
  // iSize.
  if (szCampo.length() < iSize)
  {
    szTemp = Filler(iSize - szCampo.length(), szFiller);

  if (iAlign == 1)      // DERECHA
  {
    szCampo = szCampo + szTemp;
  }
  else                  // IZQUIERDA
  {
    szCampo = szTemp + szCampo;
  }
}
else if (szCampo.length() > iSize)
{
      szCampo = szCampo.substring(0, iSize);      // TRUNCA
}
return szCampo;
}

public static String Filler(int size, String szFill)
{
  // Concatenates szFill size times; zero or negative size gives "".
  String szCadena = "";

  for (int i = 0; i < size; i++)
  {
    szCadena = szCadena.concat(szFill);
  }

  return szCadena;
}

/**
 * Turns the serial and time into digit values, char minus '0', and delegates to CalculaMAC. Serial
 * needs at least 8 characters and time at least 6, or charAt throws.
 */
public static String GeneraMAC(String Trama, String Serie, String Hora)
{
    byte []arrAuxS = new byte[8];
    byte []arrAuxH = new byte[6];

    // Only the last 8 characters of a longer serial are used.
    if (Serie.length() > 8)
    {
      Serie = Serie.substring(Serie.length() - 8);
    }

    for (int i=0; i < 8; i++)
    {
      arrAuxS[i] = (byte)(Serie.charAt(i) - '0');
    }

    for (int i=0; i < 6; i++)
    {
      arrAuxH[i] = (byte)(Hora.charAt(i) - '0');
    }

  return CalculaMAC(Trama, arrAuxS, arrAuxH);
}

  /**
   * Chains the frame through the cipher in 8-character blocks: each block's bits are XORed with
   * the previous block's cipher output, starting from all zeros, and then ciphered with the
   * derived key.
   */
  private static String CalculaMAC(String m_Trama, byte[] m_Serie, byte[] m_Hora)
  {
    int contIni;
    int resto;
    int cont;
    int cantBloques;
    int lenTrama;
    String szTemp;
    String szLlave = "";

    byte []arrBitsTrama = new byte[64];
    byte []arrBitsInicio = new byte[64];
    byte []arrByteResp = new byte[64];

    short [] arrBloque = new short[8];

    DES objDes = new DES();

    szLlave = CalculaClave(m_Serie, m_Hora);

    szTemp = "";
    String szResp;
    szResp = "";
    contIni = 0;
    resto = 0;
    cont = 0;
    cantBloques = 0;
    lenTrama = m_Trama.length();

    // A partial last block adds one to the block count, and filler characters pad it to 8. When
    // the length is already a multiple of 8, resto becomes 8 and eight filler characters are
    // appended, but cantBloques does not include them, so they are never read.
    resto = lenTrama % 8;

    if (resto > 0)
      cont++;

    //rellena trama
    resto = 8 - resto;
    cantBloques = cont + lenTrama / 8;

    for (int i=0; i < resto; i++)
    {
      szTemp += (char) HCDefine.ESC;
    }

    m_Trama += szTemp;

    //procesa trama
    for (int i=0; i < cantBloques; i++)
    {
      // The filler is HCDefine.ESC, which STRtoSHORT turns into zero bytes.
      szTemp = m_Trama.substring(contIni, contIni + 8);     //sgte bloque 8 bytes
      arrBloque = STRtoSHORT(szTemp);                       //pasa bloque short
      arrBitsTrama = GetBits(arrBloque);                     //pasa bloque bits
      arrByteResp = FUNC_XOR(arrBitsTrama, arrBitsInicio);   //XOR con el bloque cifrado anterior
      szResp = BITStoSTR(arrByteResp);                       //pasa bits a cadena
      szResp = szResp.toUpperCase();
      // HexatoBits below reads 16 hex characters from this result, so cipher must return at least
      // 16 hex digits.
      szResp = objDes.cipher(szResp, szLlave);                   //encriptar bloque
      szResp = szResp.toUpperCase();
      arrBitsInicio = HexatoBits(szResp);                  //pasa a bits
      contIni += 8;
    }

    //cortar los ultimos 8 bytes
    szResp = szResp.substring(8);
    // Only the text from index 8 onward of the last block's output is returned. An empty frame
    // runs no blocks, leaving szResp empty, so substring throws StringIndexOutOfBoundsException.
    return szResp;
  }

  /**
   * Derives a 16-hex-digit key from serial digits 3-8 and the six time digits, using the fixed
   * 1-based index tables below for expansion and permutation, then XORs the two 16-nibble results.
   */
  private static String CalculaClave(byte[] pSerie, byte []pHora)
  {
    int[] arrOrdenSExp = {3, 5, 2, 4, 6, 6, 1, 2, 5, 1, 3, 4, 2, 3, 5, 6};
    int[] arrOrdenSBits = {38, 11, 23, 60,
                           29, 3, 15, 43,
                           37, 19, 5, 40,
                           53, 62, 9, 33,
                           47, 50, 21, 2,
                           56, 25, 18, 8,
                           58, 45, 22, 13,
                           46, 4, 41, 1,
                           54, 12, 30, 20,
                           6, 57, 31, 27,
                           64, 28, 59, 63,
                           7, 16, 26, 34,
                           17, 36, 42, 52,
                           35, 51, 10, 61,
                           39, 55, 14, 49,
                           24, 48, 44, 32};

    int[] arrOrdenHExp = {5, 4, 2, 6, 1, 2, 3, 6, 1, 5, 4, 2, 4, 1, 5, 3};
    int[] arrOrdenHPerm = {15, 4, 10, 6, 1, 13, 8, 2, 16, 11, 3, 7, 12, 5, 14, 9};

    byte []arrBits = new byte[64];
    byte []arrSerie = new byte[6];
    byte []arrExpSerie = new byte[16];
    byte []arrPermSerie = new byte[64];
    byte []arrExpHora = new byte[16];
    byte []arrPermHora = new byte[16];
    byte []arrResp = new byte[16];

    //tomar nros serie
    for (int i=0; i < 6; i++)
    {
      // Skips the first two of the eight serial digits.
      arrSerie[i] = pSerie[i+2];
    }

    //expansion serie
    for (int i=0; i < 16; i++)
    {
      // Expands 6 values to 16 by picking positions from arrOrdenSExp, so some digits repeat.
      arrExpSerie[i] = arrSerie[arrOrdenSExp[i] - 1];
    }

    //a bits
    int j=0, i=0;
    byte expSerieByte = 0;
    byte aux =0;
    byte aux2 =0;

    // Each value is split into 4 bits, most significant first; bits above the low four are
    // dropped.
    for (i=0; i < 16; i++)
    {
      expSerieByte = arrExpSerie[i];
      for (j=0; j < 4; j++)
      {
        aux2 = (byte)Math.pow(2, 3 - j);
        aux = (byte)(expSerieByte &  aux2);

        if (aux > 0)
          aux = 1;

        arrBits[4 * i + j] = aux;
      }
    }

    //permutacion en serie
    for (i=0; i < 64; i++)
    {
      // Reorders the 64 bits by the 1-based positions in arrOrdenSBits; each entry must be in
      // 1..64.
      arrPermSerie[i] = arrBits[arrOrdenSBits[i] - 1];
    }

    //a decimal
    byte num =0;
    // Regroups the permuted bits into 16 nibbles, 0..15, reusing arrExpSerie as the target.
    for (i=0; i < 16; i++)
    {
      num = 0;
      for (j=0; j < 4; j++)
      {
        if (arrPermSerie[4 * i + j] == 1)
        {
          num += (byte)Math.pow(2, 3 - j);
        }
      }
      arrExpSerie[i] = num;
    }

    //expansion hora
    for (i=0; i < 16; i++)
    {
      // Time digits are expanded from 6 to 16 by arrOrdenHExp and then reordered by arrOrdenHPerm.
      arrExpHora[i] = pHora[arrOrdenHExp[i] - 1];
    }

    //permutacion en hora
    for (i=0; i < 16; i++)
    {
      arrPermHora[i] = arrExpHora[arrOrdenHPerm[i] - 1];
    }

    //XOR serie y hora
    String szTemp = "", ret= "";
    for (i=0; i < 16; i++)
    {
      arrResp[i] = (byte)(arrExpSerie[i] ^ arrPermHora[i]);
      szTemp = Byte.toString(arrResp[i]);
      // With digit input, each XOR stays within 0..15, so each position adds exactly one hex
      // digit, e.g. 10 XOR 3 = 9 gives "9".
      ret +=  Integer.toHexString(Integer.parseInt(szTemp));       //retorna ya en hex
    }

    ret = ret.toUpperCase();

    return ret;
  }

  /**
   * Element-wise XOR; the length comes from arrA, so arrB must be at least as long.
   */
  private static byte[] FUNC_XOR(byte[] arrA, byte[] arrB)
  {
    int tam;
    byte[] arrResp;
    tam = arrA.length;
    arrResp = new byte[tam];

    for (int i=0; i < tam; i++)
    {
      arrResp[i] = (byte)(arrA[i] ^ arrB[i]);
    }
    return arrResp;
  }

  private static short[] STRtoSHORT(String cadena)
  {
    int len;
    short[] resp;

    resp = new short[cadena.length()];

    len = cadena.length();

    for (int i=0; i < len; i++)
    {
      // The padding character is mapped to 0 so filler contributes zero bytes to the MAC.
      if (cadena.charAt(i) == HCDefine.ESC)       //UTILIZANDO TAB ESCAPE
        resp[i] = 0;
      else
        resp[i] = (short)cadena.charAt(i);
    }
    return resp;
  }

  /**
   * Expands the first 8 values into 64 bits, most significant first; only the low 8 bits of each
   * value are read.
   */
  private static byte[] GetBits(short[] arr)
  {
    byte[] ret = new byte[64];
    short aux;
    short aux2;
    int j;
    aux = 0;
    aux2 = 0;
    j = 0;

    for (int i=0; i < 8; i++)
    {
      aux = arr[i];
      for (j=0; j < 8; j++)
      {
        aux2 = (short)(Math.pow(2, 7 - j));
        //el bit mas alto queda negativo al pasar por byte, por lo que se toma como 0
        aux2 = (short)(byte)(aux & aux2);

        // Because of the byte cast above, the top bit of every value is always stored as 0: 'A'
        // (65) gives 01000001, and 200 gives 01001000.
        if (aux2 > 0)
          ret[8 * i + j] = 1;
        else
          ret[8 * i + j] = 0;
      }
    }
    return ret;
  }

  /**
   * Packs 64 bits back into 16 lowercase hex digits, two per byte; the caller uppercases them.
   */
  private static String BITStoSTR(byte[] arr)
  {
    int num, j;
    String ret = "";
    String szAux = "";

    num = 0;
    j = 0;

    for (int i=0; i < 8; i++)
    {
      num = 0;
      j = 0;
      for (j=0; j < 8; j++)
      {
        if (arr[i * 8 + j] > 0)
        {
          num += (int)Math.pow(2, 7 - j);
        }
      }
      szAux = Integer.toHexString(num);
      if (szAux.length() == 1)
        szAux = "0" + szAux;

      ret = ret + szAux;       //retorna ya en hex
    }

    return ret;
  }

  /**
   * Inverse of BITStoSTR for the first 16 hex digits of szHexa; a shorter string makes substring
   * throw.
   */
  private static byte[] HexatoBits(String szHexa)
  {
    int num, j;
    short aux = 0;
    byte[] ret = new byte[64];
    num = 0;
    j = 0;
    String szAux = "";

    for (int i=0; i < 8; i++)
    {
      szAux = szHexa.substring(2 * i, 2 * i + 2);
      num = Integer.parseInt(szAux, 16);      //retorna en decimal
      j= 0;

      for (j=0; j < 8; j++)
      {
        aux = (short)(Math.pow(2, 7 - j));
        aux = (short)(num & aux);

        if (aux > 0)
          ret[8 * i + j] = 1;
        else
          ret[8 * i + j] = 0;

      }
    }
    return ret;
  }

   /**
    * Copies the first tam bytes into a new array; tam larger than arr throws
    * ArrayIndexOutOfBoundsException.
    */
   public static byte[] SeteaArreglo(byte []arr, int tam)
  {
  byte[] arrRet = new byte[tam];
  for(int i=0; i < tam; i++)
  {
    arrRet[i] = arr[i];
    }
  return arrRet;
  }

  public static String noNull(String valor)
  {
  if (valor == null)
    valor = "";
  return valor;
  }

  /**
   * Returns the amount with two decimals and no separator: 12.5f gives "12.50" and then "1250", 0
   * gives "000" and -1.5f gives "-150".
   */
  public static String formatearMonto(float monto)
  {
  String montoFormat = "000";
  //FORMATEAMOS UN NRO CON DOS DECIMALES
  BigDecimal bgMonto = new BigDecimal("" + monto);
  // Building the BigDecimal from the float's decimal text keeps 12.5f as 12.5 instead of its
  // longer binary expansion.
  DecimalFormatSymbols dfs = new DecimalFormatSymbols();
  DecimalFormat df;
  String[] m;

  try
  {
    dfs.setDecimalSeparator('.');
    df = new DecimalFormat("0.00");
    df.setMinimumFractionDigits(2);
    df.setDecimalFormatSymbols(dfs);
    // The pattern has no grouping, so the only separator to remove is the dot that the split below
    // takes out.
    montoFormat = df.format(bgMonto.doubleValue());
    m = montoFormat.split("\\.");
    montoFormat = m[0] + m[1];//CADENA SIN SIMBOLOS DE SEPARACION DE DEC Y MILES
  }
  catch (Exception ex)
  {
    System.out.println("HCFuncion.formatearMonto" + ex.getMessage());
    montoFormat = "000";
  }

  return montoFormat;
  }

  public static String get_FechaActual_MMAA()
  {
      String result = null;
    Locale currentLocale = new Locale("es", "PE");

    Date today = new Date();
    DateFormat formatter;

    formatter = new SimpleDateFormat("MMyy", currentLocale);
    // Two-digit month then two-digit year, e.g. month 03 gives a string starting "03".
    result = formatter.format(today);

            return result;
  }




  /**
   * Formats a positive amount with exactly nroDecimales decimals and no grouping: (1234.5, 2)
   * gives "1234.50". Zero, negative and NaN amounts give "".
   */
  public static String formatearMonto(double monto, int  nroDecimales)
  {
  String result = "";
  
  
  if (monto > 0)
  {
    // With zero or negative nroDecimales, Double.toString is used instead, so 12.5 gives "12.5".
    if (nroDecimales > 0)         
    {
      try
      {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
                    DecimalFormat df ;
        dfs.setDecimalSeparator('.');
        // Groups are separated with a space so that the replaceAll below can remove them, leaving
        // digits and the dot.
        dfs.setGroupingSeparator(' ');
        dfs.setMonetaryDecimalSeparator('.');
        dfs.setNaN("");

        df = new DecimalFormat();
        df.setDecimalFormatSymbols(dfs);
        df.setMaximumFractionDigits(nroDecimales);
        df.setMinimumFractionDigits(nroDecimales);

        result = df.format(monto);

      }
      catch (Exception ex)
      {
        result = "";
        ex.printStackTrace();
      }
    }
    else
      result = "" + monto;
  }

  if (result != null)
    result = result.replaceAll(" ", "");

  return result;
  }


  
}
