/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class JCoRecord {

	Map<String, String> fields = new LinkedHashMap<String, String>();

	public void setValue(String name, Object value) {
		fields.put(name, value == null ? "" : value.toString());
	}

	public String getString(String name) {
		return fields.get(name);
	}

	public JCoMetaData getMetaData() {
		return new JCoMetaData(new ArrayList<String>(fields.keySet()));
	}
}
