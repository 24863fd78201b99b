/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls.
 * execute() is the plain stand-in SAP system that README describes.
 */
package com.sap.conn.jco;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class JCoFunction {

	static final String GOODSMVT_CREATE = "BAPI_GOODSMVT_CREATE";

	static final String MATERIAL_SAVEDATA = "BAPI_MATERIAL_SAVEDATA";

	/**
	 * MAT_DOC numbers come from this in-process counter, so they restart at the same value on
	 * every run.
	 */
	private static final AtomicLong MATERIAL_DOCUMENTS = new AtomicLong(4900000000L);

	private final String name;

	private final JCoParameterList imports = new JCoParameterList();

	private final JCoParameterList exports = new JCoParameterList();

	private final JCoParameterList tables = new JCoParameterList();

	JCoFunction(String name) {
		this.name = name;
	}

	public JCoParameterList getImportParameterList() {
		return imports;
	}

	public JCoParameterList getExportParameterList() {
		return exports;
	}

	public JCoParameterList getTableParameterList() {
		return tables;
	}

	/**
	 * Unlike JCo, which runs the function on the SAP system behind the destination, this ignores
	 * the destination: the two BAPIs named above get fixed local answers, and every other function
	 * fills its tables from CSV resources under /sap, filtered by the import fields and the table
	 * rows.
	 */
	public void execute(JCoDestination destination) throws JCoException {
		if (GOODSMVT_CREATE.equals(name)) {
			createGoodsMovement();
		} else if (MATERIAL_SAVEDATA.equals(name)) {
			saveMaterial();
		} else {
			List<Map<String, String>> selections = new ArrayList<Map<String, String>>();
			selections.add(imports.fields);
			for (JCoTable table : tables.tables.values()) {
				selections.addAll(table.rows);
			}
			for (String file : tableFiles(name)) {
				read(file, selections);
			}
		}
	}

	static List<String> tableFiles(String function) {
		List<String> files = new ArrayList<String>();
		URL folder = JCoFunction.class.getResource("/sap");
		for (String file : folder == null ? new String[0] : new File(folder.getPath()).list()) {
			if (file.startsWith(function + ".") && file.endsWith(".csv")) {
				files.add(file);
			}
		}
		return files;
	}

	private void read(String file, List<Map<String, String>> selections) throws JCoException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(JCoFunction.class.getResourceAsStream("/sap/" + file), StandardCharsets.UTF_8));
			List<String> header = Arrays.asList(reader.readLine().split(","));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] values = line.split(",", -1);
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 0; i < header.size(); i++) {
					row.put(header.get(i), values[i]);
				}
				if (matches(row, selections)) {
					rows.add(row);
				}
			}
			reader.close();
		} catch (Exception e) {
			throw new JCoException("cannot read " + file + ": " + e);
		}
		String low = imports.getString("LOW");
		String high = imports.getString("HIGH");
		if (low != null && high != null) {
			int from = Math.max(Integer.parseInt(low) - 1, 0);
			rows = rows.subList(Math.min(from, rows.size()), Math.max(Math.min(Integer.parseInt(high), rows.size()), from));
		}
		JCoTable table = tables.getTable(file.substring(name.length() + 1, file.length() - 4));
		table.rows = new ArrayList<Map<String, String>>(rows);
	}

	private static boolean matches(Map<String, String> row, List<Map<String, String>> selections) {
		for (Map<String, String> selection : selections) {
			for (Map.Entry<String, String> field : selection.entrySet()) {
				String column = field.getKey().replaceAll("_(LOW|HIGH)$", "");
				int difference = row.containsKey(column) ? row.get(column).compareTo(field.getValue()) : 0;
				if (field.getKey().endsWith("_LOW") ? difference < 0 : field.getKey().endsWith("_HIGH") ? difference > 0 : difference != 0) {
					return false;
				}
			}
		}
		return true;
	}

	private void createGoodsMovement() {
		JCoTable items = tables.getTable("GOODSMVT_ITEM");
		String error = items.getNumRows() == 0 ? "no items" : null;
		for (int i = 0; i < items.getNumRows(); i++) {
			items.setRow(i);
			if (isEmpty(items.getString("MATERIAL"))) {
				error = "material missing in item " + (i + 1);
			}
		}
		if (error != null) {
			JCoTable messages = tables.getTable("RETURN");
			messages.appendRow();
			messages.setValue("TYPE", "E");
			messages.setValue("MESSAGE", error);
			return;
		}
		String date = imports.getStructure("GOODSMVT_HEADER").getString("PSTNG_DATE");
		JCoRecord headret = exports.getStructure("GOODSMVT_HEADRET");
		headret.setValue("MAT_DOC", MATERIAL_DOCUMENTS.incrementAndGet());
		headret.setValue("DOC_YEAR", isEmpty(date) ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : date.substring(0, 4));
	}

	private void saveMaterial() {
		String material = imports.getStructure("HEADDATA").getString("MATERIAL");
		JCoRecord result = exports.getStructure("RETURN");
		result.setValue("TYPE", isEmpty(material) ? "E" : "S");
		result.setValue("MESSAGE", isEmpty(material) ? "material number missing" : "material " + material + " saved");
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
