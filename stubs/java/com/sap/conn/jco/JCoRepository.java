/* Stand-in for SAP's JCo API, which no registry serves: the members Greatwall calls (see JCoFunction). */
package com.sap.conn.jco;

public class JCoRepository {

	/**
	 * The function, or null when the stand-in SAP does not know it: it knows the two BAPIs and each function
	 * with a file sap/FUNCTION.TABLE.csv in the classpath folder of the stand-in's resources.
	 */
	public JCoFunction getFunction(String name) throws JCoException {
		if (JCoFunction.GOODSMVT_CREATE.equals(name) || JCoFunction.MATERIAL_SAVEDATA.equals(name)) {
			return new JCoFunction(name);
		}
		return JCoFunction.tableFiles(name).isEmpty() ? null : new JCoFunction(name);
	}
}
