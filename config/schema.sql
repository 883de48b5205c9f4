-- Tablas que usan las clases CB*, para H2 en modo MSSQLServer.

CREATE TABLE IF NOT EXISTS tmEmpresa (
	cEmIdEmpresa INT,
	cEmCodigoCliente VARCHAR,
	dEmNombre VARCHAR,
	dEmNombreCorto VARCHAR,
	cEmDepartamento VARCHAR,
	cEmCiudad VARCHAR,
	dEmDireccion VARCHAR,
	dEmTelefono VARCHAR,
	dEmTelefono2 VARCHAR,
	dEmTelefono3 VARCHAR,
	dEmFax VARCHAR,
	cEmEstado CHAR(1),
	fEmFechaIngreso CHAR(8),
	cEmAplicacionTarifa VARCHAR,
	nEmMontoComis DECIMAL(15,2),
	nEmMonedaComis VARCHAR,
	cEmMonCtaCargoComis VARCHAR,
	cEmTipoCtaCargoComis VARCHAR,
	dEmTipoCtaCargoComis VARCHAR,
	nEmCuentaCargoComis VARCHAR,
	dEmBeneficiarioSwift VARCHAR,
	cEmIdEmpresaPadre INT,
	nEmDiasRetencion INT,
	nEmNumeroContrato VARCHAR,
	cEmRubro VARCHAR,
	fEmFechaFundacion CHAR(8),
	fEmRegistroBanco CHAR(8),
	cEmDepRegBanco VARCHAR,
	cEmAgenRegBanco VARCHAR,
	cEmModifyUser VARCHAR,
	fEmModifyDate CHAR(8),
	hEmModifyTime VARCHAR(6)
);

CREATE TABLE IF NOT EXISTS tpTransactionLog (
	cTxRuc VARCHAR,
	fTxTxnDate CHAR(8),
	cTxResultExt VARCHAR,
	cTxType VARCHAR
);

CREATE TABLE IF NOT EXISTS taEmpresaFormato (
	cEFIdEmpresa INT,
	dEFXMLSal VARCHAR
);

CREATE TABLE IF NOT EXISTS tmFuncionario (
	cFuIdFuncionario INT,
	dFuEmail VARCHAR
);

CREATE TABLE IF NOT EXISTS taFuncionarioEmpresa (
	cFEmIdFuncionario INT,
	cFEmIdEmpresa INT
);

CREATE TABLE IF NOT EXISTS taOrden (
	cOrIdOrden INT,
	cOrIdServicioEmpresa INT,
	fOrFechaRegistro CHAR(8),
	fOrFechaInicio CHAR(8),
	hOrHoraInicio VARCHAR(6),
	fOrFechaFin CHAR(8),
	cOrEstado CHAR(1),
	dOrReferencia VARCHAR,
	dOrTipoIngreso VARCHAR,
	dOrTipoCuenta VARCHAR,
	nOrNumeroCuenta VARCHAR,
	nOrNumeroRegistros INT,
	cOrMoneda VARCHAR,
	nOrMontoSoles DECIMAL(15,2),
	cOrEstadoMontoSoles CHAR(1),
	nOrMontoDolares DECIMAL(15,2),
	cOrEstadoMontoDolares CHAR(1),
	nOrMontoEuros DECIMAL(15,2),
	cOrEstadoMontoEuros CHAR(1),
	nOrMontoA DECIMAL(15,2),
	nOrMontoB DECIMAL(15,2),
	cOrFlagComisionCHG CHAR(1)
);

CREATE TABLE IF NOT EXISTS taServicioxEmpresa (
	cSEmIdServicioEmpresa INT,
	cSEmIdEmpresa INT,
	cSEmIdServicio INT,
	dSEmMotivo VARCHAR,
	dSEmRenovacionAut CHAR(1),
	fSEmFechaInicio CHAR(8),
	fSEmFechaFin CHAR(8),
	cSEmEstado CHAR(1),
	cSEmFlagEjecucion CHAR(1)
);

CREATE TABLE IF NOT EXISTS tmServicio (
	cSrIdServicio INT,
	cSrTipo VARCHAR
);

CREATE TABLE IF NOT EXISTS tpDetalleOrden (
	cDOIdOrden INT,
	cDOIdServicioEmpresa INT,
	cDOIdDetalleOrden INT,
	nDODocumento VARCHAR,
	cDOCodDocumento VARCHAR,
	dDONombre VARCHAR,
	dDODireccion VARCHAR,
	dDOCiudad VARCHAR,
	dDOLocalidad VARCHAR,
	nDONumeroCuenta VARCHAR,
	dDOTipoCuenta VARCHAR,
	nDOMonto DECIMAL(15,2),
	cDOMoneda VARCHAR,
	dDOTelefono VARCHAR,
	dDOEmail VARCHAR,
	dDODescripcion VARCHAR,
	cDOEstado CHAR(1),
	dDOTipoPago VARCHAR,
	dDOTipoDocumento VARCHAR,
	fDOFechaProceso CHAR(8),
	hDOHoraProceso VARCHAR(6),
	nDONumCuentaAbono VARCHAR,
	nDONumCuentaCargo VARCHAR,
	dDOReferencia VARCHAR,
	dDOReferenciaAdicional VARCHAR,
	nDONumCuentaAbonoCCI VARCHAR,
	dDOBancoBenef VARCHAR,
	cDOTipoDocBenef VARCHAR,
	nDONumDocBenef VARCHAR,
	dDONombreBenef VARCHAR,
	dDOApePatBenef VARCHAR,
	dDOApeMatBenef VARCHAR,
	dDODireccionBenef VARCHAR,
	dDOTlfBenef VARCHAR,
	fDOFechaVenc CHAR(8),
	nDOMontoAbonado DECIMAL(15,2),
	cDOMonedaMontoAbonado VARCHAR,
	nDOMontoDescuento DECIMAL(15,2),
	cDOMonedaMontoDescuento VARCHAR,
	nDOMontoMora DECIMAL(15,2),
	cDOMonedaMontoMora VARCHAR,
	nDOMontoComEmpresa DECIMAL(15,2),
	cDOMonedaMontoComEmpresa VARCHAR,
	nDOMontoComCliente DECIMAL(15,2),
	cDOMonedaMontoComCliente VARCHAR,
	dDOAdicional1 VARCHAR,
	dDOAdicional2 VARCHAR,
	dDOAdicional3 VARCHAR,
	dDOAdicional4 VARCHAR,
	dDOAdicional5 VARCHAR,
	dDOAdicional6 VARCHAR,
	dDOAdicional7 VARCHAR,
	dDOAdicional8 VARCHAR,
	dDOAdicional9 VARCHAR,
	dDOAdicional10 VARCHAR,
	cDOIdOrdenRef INT,
	cDOIdDetalleOrdenRef INT,
	nDONumPlanilla VARCHAR,
	nDOMontoLetra DECIMAL(15,2),
	nDOCodAceptante VARCHAR,
	cDOFlagMismoCliente CHAR(1),
	cDOCodigoRptaIBS VARCHAR,
	nDOMontoEmpComisionCHG DECIMAL(15,2),
	cDOFlagComisionCHG CHAR(1)
);

CREATE TABLE IF NOT EXISTS taTipoPagoServicio (
	cTPaIdTipoPago VARCHAR,
	cSEmIdServicioEmpresa INT
);

CREATE TABLE IF NOT EXISTS tmTipoPago (
	cTPaIdTipoPago VARCHAR,
	cTPaModoProceso CHAR(1)
);

CREATE TABLE IF NOT EXISTS tpLogBatch (
	dLBProceso VARCHAR,
	fLBFechaEjecucion CHAR(8),
	hLBHoraEjecucion VARCHAR(6),
	hLBHoraReal VARCHAR(6),
	cLBEstado CHAR(1)
);
