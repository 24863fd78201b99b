/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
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
