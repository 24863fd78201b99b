/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoParameterList extends JCoRecord {

	final Map<String, JCoRecord> structures = new HashMap<String, JCoRecord>();

	final Map<String, JCoTable> tables = new HashMap<String, JCoTable>();

	/**
	 * Unknown names get a new empty record or table here; JCo throws.
	 */
	public JCoRecord getStructure(String name) {
		if (!structures.containsKey(name)) {
			structures.put(name, new JCoRecord());
		}
		return structures.get(name);
	}

	public JCoTable getTable(String name) {
		if (!tables.containsKey(name)) {
			tables.put(name, new JCoTable());
		}
		return tables.get(name);
	}
}
