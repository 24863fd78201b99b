/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoException extends Exception {
	private static final long serialVersionUID = 1L;

	public JCoException(String message) {
		super(message);
	}
}
