/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoDestination {

	public JCoRepository getRepository() throws JCoException {
		return new JCoRepository();
	}
}
