/* Stand-in for SAP's JCo API, which no registry serves: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoDestinationManager {

	public static JCoDestination getDestination(String name) throws JCoException {
		return new JCoDestination();
	}
}
