/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls,
 * over the plain stand-in SAP system of JCoFunction.execute.
 */
package com.sap.conn.jco;

import java.util.List;

public class JCoMetaData {

	private final List<String> names;

	JCoMetaData(List<String> names) {
		this.names = names;
	}

	public int getFieldCount() {
		return names.size();
	}

	public String getName(int index) {
		return names.get(index);
	}
}
