/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls,
 * over the plain stand-in SAP system of JCoFunction.execute.
 */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JCoTable extends JCoRecord {

	List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

	public void appendRow() {
		fields = new LinkedHashMap<String, String>();
		rows.add(fields);
	}

	public int getNumRows() {
		return rows.size();
	}

	public void setRow(int row) {
		fields = rows.get(row);
	}
}
