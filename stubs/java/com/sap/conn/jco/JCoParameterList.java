/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls,
 * over the plain stand-in SAP system of JCoFunction.execute.
 */
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoParameterList extends JCoRecord {

	final Map<String, JCoStructure> structures = new HashMap<String, JCoStructure>();

	final Map<String, JCoTable> tables = new HashMap<String, JCoTable>();

	public JCoStructure getStructure(String name) {
		if (!structures.containsKey(name)) {
			structures.put(name, new JCoStructure());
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
