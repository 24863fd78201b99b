/*
 * Runs one SAP RFC function through JCo and copies its outputs into a SapResult of plain string
 * maps. The caller describes inputs and outputs with parallel arrays matched by index: names pick
 * import parameters, structures and tables, and the result arrays choose which export parameters,
 * export structures and table parameters are read back after execute. fieldNames and values turn
 * any JCo record, whether a structure or the current table row, into an ordered field-to-string
 * map.
 */
package com.selbelia.greatwall.impl;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;
import com.selbelia.greatwall.SapService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.SapResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: SapServiceImpl
 */
public class SapServiceImpl implements SapService {

	/**
	 * Any array may be null to skip that part, but once a names array is given, its partner array
	 * must hold an entry at each of its indexes.
	 */
	public SapResult invokeSanyGroup(AccessToken accessToken, String functionName, Map<String, String> importParams,
			String[] importParamNames, Map<String, String>[] importStructures, String[] importStructureNames,
			List<Map<String, String>>[] importTables, String[] resultParamNames, String[] resultStructureNames,
			List<String>[] resultTableFields, String[] resultTableNames, List<String>[] resultTableKeys) throws ServiceException {
		Settings.check(accessToken);
		try {
			// The destination name comes from the sap.destination setting, which a JVM system
			// property can override.
			JCoDestination destination = JCoDestinationManager.getDestination(Settings.get("sap.destination"));
			JCoFunction function = destination.getRepository().getFunction(functionName);
			// An unknown function name becomes a ServiceException here instead of a null function
			// failing later.
			if (function == null) {
				throw new ServiceException("unknown SAP function: " + functionName);
			}
			for (int i = 0; importParamNames != null && i < importParamNames.length; i++) {
				// Only names listed in importParamNames are sent; other entries of importParams
				// are ignored, and a listed name absent from the map sends null.
				function.getImportParameterList().setValue(importParamNames[i], importParams.get(importParamNames[i]));
			}
			for (int i = 0; importStructureNames != null && i < importStructureNames.length; i++) {
				setValues(function.getImportParameterList().getStructure(importStructureNames[i]), importStructures[i]);
			}
			for (int i = 0; importTables != null && i < importTables.length; i++) {
				// Import rows go into the table named at the same index of resultTableNames, so a
				// table used for input is also read back as a result; SapTableSync puts its
				// parameter table first for this reason.
				JCoTable table = function.getTableParameterList().getTable(resultTableNames[i]);
				for (Map<String, String> row : importTables[i]) {
					// appendRow moves the table cursor to the new row, so setValues writes into
					// that row.
					table.appendRow();
					setValues(table, row);
				}
			}
			function.execute(destination);
			SapResult result = new SapResult();
			for (int i = 0; resultParamNames != null && i < resultParamNames.length; i++) {
				result.getResultParams().put(resultParamNames[i], function.getExportParameterList().getString(resultParamNames[i]));
			}
			for (int i = 0; resultStructureNames != null && i < resultStructureNames.length; i++) {
				JCoRecord structure = function.getExportParameterList().getStructure(resultStructureNames[i]);
				// Structures are always read with all their fields, keyed by field name.
				result.getResultStructures().put(resultStructureNames[i], values(structure, fieldNames(structure), null));
			}
			for (int i = 0; resultTableNames != null && i < resultTableNames.length; i++) {
				JCoTable table = function.getTableParameterList().getTable(resultTableNames[i]);
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				// setRow moves the cursor because getString reads from the current row.
				for (int row = 0; row < table.getNumRows(); row++) {
					table.setRow(row);
					// A null field list, or a null entry in it, falls back to every field of the
					// table in metadata order.
					List<String> fields = resultTableFields == null || resultTableFields[i] == null ? fieldNames(table) : resultTableFields[i];
					rows.add(values(table, fields, resultTableKeys == null ? null : resultTableKeys[i]));
				}
				result.getResultTables().put(resultTableNames[i], rows);
			}
			return result;
		} catch (JCoException e) {
			// The JCoException is kept as the cause.
			throw new ServiceException("SAP error: " + e.getMessage(), e);
		}
	}

	private static void setValues(JCoRecord record, Map<String, String> values) {
		for (Map.Entry<String, String> value : values.entrySet()) {
			record.setValue(value.getKey(), value.getValue());
		}
	}

	private static List<String> fieldNames(JCoRecord record) {
		JCoMetaData metaData = record.getMetaData();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < metaData.getFieldCount(); i++) {
			names.add(metaData.getName(i));
		}
		return names;
	}

	/**
	 * With keys given, key i renames field i, so fields [PERNR, ENAME] with keys [id, name] give
	 * {id=..., name=...} in that order; keys must be at least as long as fields.
	 */
	private static Map<String, String> values(JCoRecord record, List<String> fields, List<String> keys) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (int i = 0; i < fields.size(); i++) {
			values.put(keys == null ? fields.get(i) : keys.get(i), record.getString(fields.get(i)));
		}
		return values;
	}
}
