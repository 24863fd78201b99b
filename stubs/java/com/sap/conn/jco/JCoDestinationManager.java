/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoDestinationManager {

	public static JCoDestination getDestination(String name) throws JCoException {
		return new JCoDestination();
	}
}
