/*
 * Shared constants for the batch process: configuration and result key strings, column names for
 * the order, order-detail, company and company-service tables, status codes, transaction subtype
 * codes and names, currency and process codes, config file paths and a date pattern. The class
 * holds no setup logic and needs no call order; other code reads its static fields through the
 * class name. Nearly every field is static final, and the String, int and char ones are
 * compile-time constants, so javac copies their values into each class that uses them and changing
 * a value here means rebuilding those classes as well.
 */
package com.garvirex.cash.procesoBatch.utiles;

/**
 * The class has only static fields, so an instance carries nothing; code refers to members as
 * HCDefine.NAME.
 */
public class HCDefine {
	/**
	 * These values are lookup keys, not settings. The string itself must match the entry being
	 * looked up, so changing a value breaks lookups of existing entries, while renaming the Java
	 * constant does not.
	 */
	public static final String APLICACION_CONVERSOR = "APP_Conversor";
	public static final String APLICACION_ARCHCONF = "APP_ParamSP";
	public static final String FILE_CONEXION = "File_Conexion";
	
	public static final String APLICACION_TIMEOUT = "APP_Timeout";
	/**
	 * Application-level keys. Together with the transaction-level keys from TRXTRANSACCION on,
	 * they are told apart by the App_ and Tx_ prefixes, except APPAPLICACION, APPNOMBRE and
	 * TRXTRANSACCION, which have no prefix.
	 */
	public static final String APPAPLICACION = "Aplicacion";
	public static final String APPNOMBRE="nombre";
	public static final String APPNROTRX="App_NroTx";
	public static final String APPESTADO="App_Estado";
	public static final String APPNROINPUT="App_NroInput";
	public static final String APPNROOUTPUT="App_NroOutput";
	public static final String APPTIEMPO="App_Tiempo";

	public static final String TRXTRANSACCION="transaccion";
	public static final String TRXID="Tx_Id";
	public static final String TRXNOMBRE="Tx_Nombre";
	public static final String TRXNROINPUT="Tx_NroInput";
	public static final String TRXNROOUTPUT="Tx_NroOutput";
	public static final String TRXTIEMPO="Tx_Tiempo";
	
	/**
	 * These names are lowercase snake_case, unlike the camel-case column names further down, so a
	 * FLD_ value never equals a TBL column value.
	 */
	public static final String FLD_NOMBRE_CLIENTE = "nombre_cliente";
	public static final String FLD_SITUACION_CUENTA = "situacion_cuenta";
	public static final String FLD_SALDO_CONTABLE = "saldo_contable";
	public static final String FLD_SALDO_DISPONIBLE = "saldo_disponible";
	public static final String FLD_INTERES = "interes";
	public static final String FLD_SALDO_RETENIDO = "saldo_retenido";
	public static final String FLD_SALDO_BLOQUEADO = "saldo_bloqueado";
	
	/**
	 * Each column value for this table has the infix Or after a one-letter lowercase prefix. The
	 * infixes DO, Em and SEm play the same role in the groups below, so a misplaced constant shows
	 * up by its value.
	 */
	public static final String TBLORDEN_IDORDEN = "cOrIdOrden";
	public static final String TBLORDEN_SERVEMPRESA = "cOrIdServicioEmpresa";
	/**
	 * The string is identical to TBLEMPRESA_ID_EMPRESA. Two constants carry the same column name,
	 * so changing one without the other makes them disagree.
	 */
	public static final String TBLORDEN_EMPRESA = "cEmIdEmpresa";
	public static final String TBLORDEN_FECREGISTRO = "fOrFechaRegistro";
	public static final String TBLORDEN_FECINICIO = "fOrFechaInicio";
	public static final String TBLORDEN_HORINICIO = "hOrHoraInicio";
	public static final String TBLORDEN_FECFIN = "fOrFechaFin";
	public static final String TBLORDEN_REFERENCIA = "dOrReferencia";
	public static final String TBLORDEN_ESTADO = "cOrEstado";
	public static final String TBLORDEN_TIPOINGRESO = "dOrTipoIngreso";
	public static final String TBLORDEN_NUMREGISTRO = "nOrNumeroRegistros";
	public static final String TBLORDEN_TIPO_CUENTA = "dOrTipoCuenta";
	public static final String TBLORDEN_NUMCUENTA = "nOrNumeroCuenta";
	public static final String TBLORDEN_MONEDA = "cOrMoneda";
	/**
	 * The soles, dollars and euros amounts each have their own state column next to them. MONTOA
	 * and MONTOB have none.
	 */
	public static final String TBLORDEN_MONTOSOLES = "nOrMontoSoles";
	public static final String TBLORDEN_ESTADO_MONTOSOLES = "cOrEstadoMontoSoles";
	public static final String TBLORDEN_MONTODOLARES = "nOrMontoDolares";
	public static final String TBLORDEN_ESTADO_MONTODOLARES = "cOrEstadoMontoDolares";
	public static final String TBLORDEN_MONTOEUROS = "nOrMontoEuros";
	public static final String TBLORDEN_ESTADO_MONTOEUROS = "cOrEstadoMontoEuros";
	public static final String TBLORDEN_MONTOA = "nOrMontoA";
	public static final String TBLORDEN_MONTOB = "nOrMontoB";
	
	/**
	 * Columns of the detail table, all with the DO infix. A row is named by both the order id and
	 * the detail id, unlike the order table, which has only the order id.
	 */
	public static final String TBLDETORDEN_IDORDEN = "cDOIdOrden";
	public static final String TBLDETORDEN_SERVEMPRESA = "cDOIdServicioEmpresa";
	public static final String TBLDETORDEN_IDDETORDEN = "cDOIdDetalleOrden";
	public static final String TBLDETORDEN_DOCUMENTO = "nDODocumento";
	public static final String TBLDETORDEN_COD_DOCUMENTO = "cDOCodDocumento";
	public static final String TBLDETORDEN_NOMBRE = "dDONombre";
	public static final String TBLDETORDEN_DIRECCION = "dDODireccion";
	public static final String TBLDETORDEN_CIUDAD = "dDOCiudad";
	public static final String TBLDETORDEN_LOCALIDAD = "dDOLocalidad";
	public static final String TBLDETORDEN_NUMCUENTA = "nDONumeroCuenta";
	public static final String TBLDETORDEN_TIPOCUENTA = "dDOTipoCuenta";
	public static final String TBLDETORDEN_MONTO = "nDOMonto";
	public static final String TBLDETORDEN_MONEDA = "cDOMoneda";
	public static final String TBLDETORDEN_TELEFONO = "dDOTelefono";
	public static final String TBLDETORDEN_EMAIL = "dDOEmail";
	public static final String TBLDETORDEN_DESCRIPCION = "dDODescripcion";
	public static final String TBLDETORDEN_ESTADO = "cDOEstado";
	public static final String TBLDETORDEN_TIPOPAGO = "dDOTipoPago";
	public static final String TBLDETORDEN_TIPODOC = "dDOTipoDocumento";
	public static final String TBLDETORDEN_FECPROCESO = "fDOFechaProceso";
	public static final String TBLDETORDEN_HPROCESO = "hDOHoraProceso";
	public static final String TBLDETORDEN_NUM_CTA_ABONO = "nDONumCuentaAbono";
	public static final String TBLDETORDEN_NUM_CTA_GARCO = "nDONumCuentaCargo";
	public static final String TBLDETORDEN_REFERENCE = "dDOReferencia";
	public static final String TBLDETORDEN_REFERENCIA_ADICIONAL = "dDOReferenciaAdicional";
	public static final String TBLDETORDEN_NUM_CTA_ABONO_CCI = "nDONumCuentaAbonoCCI";
	public static final String TBLDETORDEN_BANCO_BENEF = "dDOBancoBenef";
	public static final String TBLDETORDEN_TIPO_DOC_BENEF = "cDOTipoDocBenef";
	public static final String TBLDETORDEN_NUM_DOC_BENEF = "nDONumDocBenef";
	public static final String TBLDETORDEN_NOMBRE_BENEF = "dDONombreBenef";
	public static final String TBLDETORDEN_APE_PAT_BENEF = "dDOApePatBenef";
	public static final String TBLDETORDEN_APE_MAT_BENEF = "dDOApeMatBenef";
	public static final String TBLDETORDEN_DIRECC_BENEF = "dDODireccionBenef";
	public static final String TBLDETORDEN_TLF_BENEF = "dDOTlfBenef";
	public static final String TBLDETORDEN_FECHA_VENC = "fDOFechaVenc";
	public static final String TBLDETORDEN_MONTO_ABONADO = "nDOMontoAbonado";
	public static final String TBLDETORDEN_MONEDA_MONTO_ABONADO = "cDOMonedaMontoAbonado";
	public static final String TBLDETORDEN_MONTO_DSCTO = "nDOMontoDescuento";
	public static final String TBLDETORDEN_MONEDA_MONTO_DSCTO = "cDOMonedaMontoDescuento";
	public static final String TBLDETORDEN_MONTO_MORA = "nDOMontoMora";
	public static final String TBLDETORDEN_MONEDA_MONTO_MORA = "cDOMonedaMontoMora";
	public static final String TBLDETORDEN_MONTO_COM_EMPRESA = "nDOMontoComEmpresa";
	public static final String TBLDETORDEN_MONEDA_MONTO_COM_EMPRESA = "cDOMonedaMontoComEmpresa";
	public static final String TBLDETORDEN_MONTO_COM_CLIENTE = "nDOMontoComCliente";
	public static final String TBLDETORDEN_MONEDA_MONTO_COM_CLIENTE = "cDOMonedaMontoComCliente";
	/**
	 * There are ten extra columns, numbered 1 to 10 with no 0, and each has its own constant, so
	 * adding an eleventh needs a new constant.
	 */
	public static final String TBLDETORDEN_ADICIONAL1 = "dDOAdicional1";
	public static final String TBLDETORDEN_ADICIONAL2 = "dDOAdicional2";
	public static final String TBLDETORDEN_ADICIONAL3 = "dDOAdicional3";
	public static final String TBLDETORDEN_ADICIONAL4 = "dDOAdicional4";	
	public static final String TBLDETORDEN_ADICIONAL5 = "dDOAdicional5";
	public static final String TBLDETORDEN_ADICIONAL6 = "dDOAdicional6";
	public static final String TBLDETORDEN_ADICIONAL7 = "dDOAdicional7";
	public static final String TBLDETORDEN_ADICIONAL8 = "dDOAdicional8";	
	public static final String TBLDETORDEN_ADICIONAL9 = "dDOAdicional9";
	public static final String TBLDETORDEN_ADICIONAL10 = "dDOAdicional10";
	/**
	 * These reuse the IDORDEN and IDDETORDEN column stems with a Ref suffix.
	 */
	public static final String TBLDETORDEN_IDORDEN_REF = "cDOIdOrdenRef";
	public static final String TBLDETORDEN_IDDETORDEN_REF = "cDOIdDetalleOrdenRef";
	public static final String TBLDETORDEN_NUM_PLANILLA = "nDONumPlanilla";
	public static final String TBLDETORDEN_MONTO_LETRA = "nDOMontoLetra";
	public static final String TBLDETORDEN_COD_ACEPTANTE = "nDOCodAceptante";
	public static final String TBLDETORDEN_FLAG_MISMO_CLIENTE = "cDOFlagMismoCliente";
	
	/**
	 * The two id constants after this one hold exactly the same strings as
	 * TBLSERVICIOEMPRESA_IDEMPRESA and TBLSERVICIOEMPRESA_IDSERVICIO further down. Either name
	 * yields the same column.
	 */
	public static final String TBLSERVICIO_EMPRESA_MOTIVO = "dSEmMotivo";
	public static final String TBLSERVICIO_EMPRESA_ID_EMPRESA = "cSEmIdEmpresa";
	public static final String TBLSERVICIO_ID_SERVICIO = "cSEmIdServicio";
	/**
	 * This is the only column here with the Fu infix.
	 */
	public static final String TBLFUNCIONARIOS_EMAIL="dFuEmail";	
	/**
	 * 5120 is 5 × 1024.
	 */
	public static final int TAM_PAQ = 5120;
	//INI	- LLAVE PARA E DESENCRIPTAR LOS DATOS DE LA BD
	//***NO CAMBIAR ESTE VALOR//
	public static String DATABASE_KEY = "";
	//FIN	- LLAVE PARA E DESENCRIPTAR LOS DATOS DE LA BD
	//INI	- LLAVES
	public static final String key1 = "1234567890ABCDEF" ;
	public static final String key2 = "ABCDEFGHIJKLMNOP" ;
	public static final String key3 = "QRSTUVWXYZ123456" ;
	//FIN	- LLAVES
	//INI	- DEFINICION DE TIPOS DE TRAMA
	public static final String CABECERA="1";
	public static final int CL=13 ;
	public static final int LS_MAP_BIT=128 ;
	public static final String DATA="2";
	//FIN	- DEFINICION DE TIPOS DE TRAMA	
	//INI 	- DEFINICION DE CODIGOS ASCII
	public static final int ESC=0x1B ;
	/**
	 * A char, not a String, so append(SPACE) adds a single character.
	 */
	public static final char SPACE=' ' ;
	public static final String TIPO_C="C" ;
	/**
	 * The cast makes a char with code 0xAE (174). That lies outside 7-bit ASCII, so the bytes it
	 * becomes depend on the charset used when the text is written.
	 */
	public static final char F_AE = (char) 0xAE ;
	//FIN 	- DEFINICION DE CODIGOS ASCII	
	//INI	- DEFINICION MODOS DE FECHA
	public static final int AAAAMMDD=0x01 ;
	public static final int DDMMAA=0x02 ;
	//FIN 	- DEFINICION MODOS DE FECHA
	//INI 	- DEFINICION DE SUBTIPOS DE SISTEMA
	public static final String STYPE_SALE = "01";
	public static final String STYPE_CASH = "02";
	public static final String STYPE_PAYMENT = "03";
	public static final String STYPE_VOID = "04";
	public static final String STYPE_REVERSE = "05";
	public static final String STYPE_BALANCE = "06";
	public static final String STYPE_QUERY = "07";
	public static final String STYPE_SETTLE = "08";
	public static final String STYPE_BATCH = "09";
	public static final String STYPE_BATCHSETTLE = "10";
	public static final String STYPE_ECHOTEST			= "11";
	public static final String STYPE_FUEL 				= "12";
	public static final String STYPE_PREAUTH       		= "13";
	public static final String STYPE_CONF_PREAUTH  		= "14";
	public static final String STYPE_VOID_PAYMENT		= "15";
	public static final String STYPE_EXCHANGE			= "16";
	public static final String STYPE_VOID_EXCHANGE		=	"17";
	public static final String STYPE_USE_REGISTRY		=	"18";
	public static final String STYPE_STATISTIC			="19";
	public static final String STYPE_ECHOTEST_HOST		= "20";
	public static final String STYPE_ADJUST_SALE		=	"21";
	public static final String STYPE_REPORT_DETAIL		=	"22";
	public static final String STYPE_REPORT_TOTALS		=	"23";
	public static final String STYPE_REPORT_REPRINT		=	"24";
	public static final String STYPE_REPORT_MOZO		=	"25";
	public static final String STYPE_LOGON	 			= 	"26";	
	//FIN 	- DEFINICION DE SUBTIPOS DE SISTEMA
	//INI 	- DEFINICION DE NOMBRES DE TIPOS DE TRANSACCIONES
	public static final String CT_COMPRA = "COMPRA";
	public static final String CT_EFECTIVO = "EFECTIVO";
	public static final String CT_PAGO_SERVICIOS = "PAGO_SERVICIOS";
	public static final String CT_ANULACION = "ANULACION";
	public static final String CT_REVERSA = "REVERSA";
	public static final String CT_CONSULTA_FONDOS = "CONSULTA_FONDOS";
	public static final String CT_CONSULTA_SERVICIOS = "CONSULTA_SERVICIOS";
	public static final String CT_CIERRE = "CIERRE";
	public static final String CT_BATCH_UPLOAD = "BATCH_UPLOAD";
	public static final String CT_CIERRE_BATCH_UPLOAD = "CIERRE_BATCH_UPLOAD";	
	public static final String CT_ECHO_TEST = "ECHO_TEST";
	public static final String CT_GASOLINA = "GASOLINA";
	public static final String CT_PREAUTH = "PREAUTH";
	public static final String CT_CONF_PREAUTH = "CONF_PREAUTH";
	public static final String CT_ANULACION_PAGO= "ANULACION_PAGO";
	public static final String CT_CANJE_PUNTOS = "CANJE_PUNTOS";
	public static final String CT_ANULACION_CANJE = "ANULACION_CANJE";
	public static final String CT_REGISTRO_USO= "REGISTRO_USO";
	public static final String CT_STATISTIC= "STATISTIC";
	public static final String CT_ECHO_TEST_HOST="ECHO_TEST_HOST";
	public static final String CT_AJUSTE_COMPRA = "AJUSTE_COMPRA";
	public static final String CT_REPORTE_DETALLADO = "REPORTE_DETALLADO";
	public static final String CT_REPORTE_TOTALES = "REPORTE_TOTALES";
	public static final String CT_REPORTE_REIMPRESION = "REPORTE_REIMPRESION";
	public static final String CT_REPORTE_MOZO = "REPORTE_MOZO";
	public static final String CT_LOGON	= "LOGON";
	/**
	 * AJUSTE_COMPRA_CONF and CONSULTA_TRX_ORIGINAL are the two names beyond the count of subtype
	 * codes.
	 */
	public static final String CT_AJUSTE_COMPRA_CONF = "AJUSTE_COMPRA_CONF";
	public static final String CT_CONSULTA_TRX_ORIGINAL = "CONSULTA_TRX_ORIGINAL";
	
	//FIN 	- DEFINICION DE NOMBRES DE TIPOS DE TRANSACCIONES
	
	//************Para grabar el Log **************
	public static final String MESSAGE_RUTA_DEFAULT = "/HCE/LOG/";
	
	/**
	 * Order states fit one character each: "0" to "9", then "A". In string order "A" sorts after
	 * "9", because ASCII digits come before uppercase letters.
	 */
	public static final String ORDEN_ESTADO_INGRESADA = "0";
	public static final String ORDEN_ESTADO_APROBADA = "1";
	public static final String ORDEN_ESTADO_PEN_AUTORIZA = "2";
	public static final String ORDEN_ESTADO_PROCESADA = "3";
	public static final String ORDEN_ESTADO_VENCIDO = "4";
	public static final String ORDEN_ESTADO_REVOCADO = "5";
	public static final String ORDEN_ESTADO_PROCESADA_PARCIAL = "6";
	public static final String ORDEN_ESTADO_ELIMINADO = "7";
	public static final String ORDEN_ESTADO_RECHAZADO = "8";
	public static final String ORDEN_ESTADO_ERRADO = "9";
	public static final String ORDEN_ESTADO_CERRADO = "A";
	
	/**
	 * Detail states are a separate code set from order states. "1" means approved for an order but
	 * processed for a detail, so a state must be checked against the set for its own table. This
	 * set skips "7", and another detail state, "C", is defined further down.
	 */
	public static final String DETORDEN_ESTADO_INGRESADO = "0";
	public static final String DETORDEN_ESTADO_PROCESADO = "1";
	public static final String DETORDEN_ESTADO_ERRADO = "2";
	public static final String DETORDEN_ESTADO_VENCIDO = "3";
	public static final String DETORDEN_ESTADO_COBRADO = "4";
	public static final String DETORDEN_ESTADO_CANCELADO = "5";
	public static final String DETORDEN_ESTADO_COBRO_PARCIAL = "6";
	public static final String DETORDEN_ESTADO_EXTORNADO = "8";
	public static final String DETORDEN_ESTADO_ARCHIVADO = "9";
	
	/**
	 * A two-character String, so a response code held as the number 0 or the text "0" does not
	 * match it.
	 */
	public static final String RESPONSE_CODE_OK = "00";
	
	/**
	 * Both values are four characters long, so the collection type is "COBR", not the full word,
	 * and comparisons must use this exact value.
	 */
	public static final String EMPRESA_TIPO_PAGO = "PAGO";
	public static final String EMPRESA_TIPO_COBRO = "COBR";
	
	/**
	 * Keys for the web service client settings. As with the other APP_ keys, the string value is
	 * what gets looked up.
	 */
	public static final String APLICACION_SERVICIO_NOMBRE =  "APP_Servicio_Nombre";
	public static final String APLICACION_SERVICIO_NOMBRE_PUERTO = "APP_Servicio_NombrePuerto";
	public static final String APLICACION_SERVICIO_LOCALIZACION = "APP_Servicio_Localizacion";
	public static final String APLICACION_SERVICIO_OPERACION_NOMBRE =  "APP_Servicio_Operacion_Nombre";
	public static final String APLICACION_SERVICIO_OPERACION_PARAMETRO_NOMBRE = "APP_Servicio_Operacion_NombreParametro";
	public static final String APLICACION_SERVICIO_TARGET_NAME_SPACE = "APP_Servicio_TargetNameSpace";
	public static final String APLICACION_SERVICIO_XML_PARSEO = "APP_Servicio_XML_Parseo";
	public static final String APLICACION_SERVICIO_ELECABECERA = "APP_Elemento_Cabecera";
	public static final String APLICACION_SET_INT_FORMAT = "APP_SetterIntFormat";
	public static final String APLICACION_CONVERSORGEN = "APP_ConversorGen";
	public static final String APLICACION_SOAPVERSION = "APP_SoapVersion";
	
	/**
	 * Attribute and parameter names. The start and end hour parameters are the short strings
	 * "inicio" and "fin".
	 */
	public static final String ATRIBUTO_TIPO = "tipo";
	public static final String PARAMETRO_HORA_INICIO = "inicio";
	public static final String PARAMETRO_HORA_FINAL = "fin";
	public static final String PARAMETRO_PERIODO = "periodo";
	public static final String PARAMETRO_NOMBRE_XML = "Nombre_XML";
	
	/**
	 * The doubled backslash in source gives a single backslash, as in config\PropertiesDB.xml. The
	 * path is relative to the working directory, and on systems whose separator is "/",
	 * java.io.File treats the backslash as part of the file name rather than a directory break.
	 */
	public static final String XML_PROPERTIES_BD = "config\\PropertiesDB.xml";
	public static final String XML_CLIENTE_WS = "config\\ClienteWS.xml";
	public static final String XML_PARAM_ARCHIVOS = "config\\ParamArchivos.xml";
	public static final String XML_PARAM_MAIL = "config\\ParamMail.xml";
	public static final String XML_PARAM_TIMER = "config\\ParamTimer.xml";
	
	/**
	 * Process codes are two-digit Strings. "04" and "06" are not defined here.
	 */
	public static final String PROCESS_CODE_PAGO = "01";
	public static final String PROCESS_CODE_COBRO = "02";
	public static final String PROCESS_CODE_TRANSFERENCIA = "03";
	public static final String PROCESS_CODE_PAGO_SERVICIO = "05";
	public static final String PROCESS_CODE_CANC_LETRAS = "07";
	public static final String PROCESS_CODE_DEBITOS_AUTOMATICOS = "08";
	
	/**
	 * The three currencies use ISO 4217 alphabetic codes.
	 */
	public static final String TIPO_MONEDA_PEN = "PEN";
	public static final String TIPO_MONEDA_USD = "USD";
	public static final String TIPO_MONEDA_EUR = "EUR";
	
	/**
	 * Transfer type ids are two-digit Strings: "11", "12" and "15".
	 */
	public static final String TRANS_ID_CTAS_PROPIAS = "11";
	public static final String TRANS_ID_CTAS_TERCEROS = "12";
	public static final String TRANS_ID_CTAS_INTERBANCARIAS = "15";
	
	/**
	 * The amount state codes start at "0" and go up to "2".
	 */
	public static final String ORDEN_ESTADO_MONTO_INICIO = "0";
	public static final String ORDEN_ESTADO_MONTO_CARGADO = "1";
	public static final String ORDEN_ESTADO_MONTO_REVOCADO = "2";	
	
	/**
	 * The batch and counter processing modes are "0" and "1" as Strings.
	 */
	public static final String MODO_PROCESO_BATCH = "0";
	public static final String MODO_PROCESO_VENTANILLA = "1";
	
	/**
	 * Retry flags are the single letters "S" and "N".
	 */
	public static final String REINTENTAR_SI = "S";
	public static final String REINTENTAR_NO = "N";
 	
	/**
	 * This is the table name itself. Every other TBLEMPRESA_ constant below is a column of it with
	 * the Em infix.
	 */
	public static final String TBLEMPRESA = "tmEmpresa";
	public static final String TBLEMPRESA_ID_EMPRESA="cEmIdEmpresa";
    public static final String TBLEMPRESA_CODIGO_CLIENTE="cEmCodigoCliente";
    public static final String TBLEMPRESA_NOMBRE="dEmNombre";
    public static final String TBLEMPRESA_NOMBRE_CORTO="dEmNombreCorto";
    public static final String TBLEMPRESA_DEPARTAMENTO="cEmDepartamento";
    public static final String TBLEMPRESA_CIUDAD="cEmCiudad";
    public static final String TBLEMPRESA_DIRECCION="dEmDireccion";
    public static final String TBLEMPRESA_TELEFONO="dEmTelefono";
    public static final String TBLEMPRESA_TELEFONO2="dEmTelefono2";
    public static final String TBLEMPRESA_TELEFONO3="dEmTelefono3";
    public static final String TBLEMPRESA_FAX="dEmFax";
    public static final String TBLEMPRESA_ESTADO="cEmEstado";
    public static final String TBLEMPRESA_FECHA_INGRESO="fEmFechaIngreso";
    public static final String TBLEMPRESA_APLICACION_TARIFA="cEmAplicacionTarifa";
    public static final String TBLEMPRESA_MONTO_COMIS = "nEmMontoComis";
    public static final String TBLEMPRESA_MONEDA_COMIS = "nEmMonedaComis";
    public static final String TBLEMPRESA_MONEDA_CTA_CARGO_COMIS = "cEmMonCtaCargoComis";
    public static final String TBLEMPRESA_TIPO_CTA_CARGO_COMIS = "cEmTipoCtaCargoComis";
    public static final String TBLEMPRESA_DES_CTA_CARGO_COMIS = "dEmTipoCtaCargoComis";
    public static final String TBLEMPRESA_NUM_CTA_CARGO_COMIS = "nEmCuentaCargoComis";
    public static final String TBLEMPRESA_BENEFICIARIO_SWIFT = "dEmBeneficiarioSwift";
    public static final String TBLEMPRESA_ID_EMPRESA_PADRE ="cEmIdEmpresaPadre" ;
    public static final String TBLEMPRESA_DIAS_RETENCION = "nEmDiasRetencion";
    public static final String TBLEMPRESA_NUM_CONTRATO = "nEmNumeroContrato";
    public static final String TBLEMPRESA_RUBRO = "cEmRubro";
    public static final String TBLEMPRESA_FECHA_FUNDACION = "fEmFechaFundacion";
    public static final String TBLEMPRESA_REGISTRO_BANCO = "fEmRegistroBanco";
    public static final String TBLEMPRESA_DEP_REG_BANCO = "cEmDepRegBanco";
    public static final String TBLEMPRESA_AGEN_REG_BANCO = "cEmAgenRegBanco"; 
    public static final String TBLEMPRESA_MOD_USER="cEmModifyUser";
    public static final String TBLEMPRESA_MOD_DATE="fEmModifyDate";
    public static final String TBLEMPRESA_MODE_TIME="hEmModifyTime";
    
    /**
     * A letter state for detail rows, set apart from the digit codes above, so a check that
     * expects a digit state will not match it.
     */
    public static final String DETORDEN_ESTADO_CARGO_REALIZADO = "C";
    /**
     * This column belongs to the detail table (DO infix) even though it is defined here rather
     * than with the other TBLDETORDEN_ constants.
     */
    public static final String TBLDETORDEN_MONTO_EMP_COMCHG = "nDOMontoEmpComisionCHG";
    
    /**
     * "0" carries a different meaning in each of these constants: active service, automatic
     * renewal, active company, and approved tracking state at the end of the class. Pick the
     * constant that matches the field being tested, not just the value.
     */
    public static final String SERVICIOEMPRESA_ESTADO_ACTIVO="0";
    public static final String SERVICIOEMPRESA_ESTADO_INACTIVO="1";
    public static final String SERVICIOEMPRESA_RENOVACION_AUTOMATICA = "0";
    public static final String EMPRESA_ESTADO_ACTIVO = "0";
    public static final String EMPRESA_ESTADO_INACTIVO = "1";
    
    //	TABLA tmServicioEmpresa
    public static final String TBLSERVICIOEMPRESA_IDSERVICIOEMP = "cSEmIdServicioEmpresa";
	/**
	 * The same strings as TBLSERVICIO_ID_SERVICIO and TBLSERVICIO_EMPRESA_ID_EMPRESA near the top
	 * of the class.
	 */
	public static final String TBLSERVICIOEMPRESA_IDSERVICIO = "cSEmIdServicio";
	public static final String TBLSERVICIOEMPRESA_IDEMPRESA = "cSEmIdEmpresa";
	public static final String TBLSERVICIOEMPRESA_RENOVACIONAUTO ="dSEmRenovacionAut";
	public static final String TBLSERVICIOEMPRESA_FECHAINICIO = "fSEmFechaInicio";
	public static final String TBLSERVICIOEMPRESA_FECHAFIN = "fSEmFechaFin";
	public static final String TBLSERVICIOEMPRESA_ESTADO = "cSEmEstado";
	
	/**
	 * A date pattern giving eight digits: a four-digit year, then zero-padded month and day.
	 * Uppercase MM is the month, whereas lowercase mm would be minutes.
	 */
	public static final String FORMATO_FECHA_SQL ="yyyyMMdd";
	public static final String SERVICIOEMPRESA_ESTADOSEG_APROBADO = "0";
	
	/**
	 * It has a void return type, so it is an ordinary instance method with an empty body, not a
	 * constructor. The class keeps the implicit public no-argument constructor.
	 */
	public void HPSDefineApp() {}
	
}
