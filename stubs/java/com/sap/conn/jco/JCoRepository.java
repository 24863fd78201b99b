/* Stand-in for SAP's JCo API: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoRepository {

	/**
	 * The function, or null when the stand-in SAP does not know it (see README)
	 */
	public JCoFunction getFunction(String name) throws JCoException {
		if (JCoFunction.GOODSMVT_CREATE.equals(name) || JCoFunction.MATERIAL_SAVEDATA.equals(name)) {
			return new JCoFunction(name);
		}
		// Real JCo looks functions up in SAP, but here table files decide.
		return JCoFunction.tableFiles(name).isEmpty() ? null : new JCoFunction(name);
	}
}
