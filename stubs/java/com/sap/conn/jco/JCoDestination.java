/* Stand-in for SAP's JCo API, which no registry serves: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoDestination {

	public JCoRepository getRepository() throws JCoException {
		return new JCoRepository();
	}
}
