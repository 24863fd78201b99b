/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls,
 * over the plain stand-in SAP system of JCoFunction.execute.
 */
package com.sap.conn.jco;

public class JCoDestinationManager {

	public static JCoDestination getDestination(String name) throws JCoException {
		if (name == null || name.length() == 0) {
			throw new JCoException("destination name missing");
		}
		return new JCoDestination();
	}
}
