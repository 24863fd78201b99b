/*
 * Stand-in for SAP's JCo API (com.sap.conn.jco), which no registry serves: only the members Greatwall calls,
 * over the plain stand-in SAP system of JCoFunction.execute.
 */
package com.sap.conn.jco;

public class JCoDestination {

	public JCoRepository getRepository() throws JCoException {
		return new JCoRepository();
	}
}
