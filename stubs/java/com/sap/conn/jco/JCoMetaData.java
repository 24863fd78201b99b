/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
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
