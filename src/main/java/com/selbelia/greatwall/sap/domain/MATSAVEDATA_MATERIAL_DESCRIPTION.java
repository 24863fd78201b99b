/*
 * Holds one material description entry: two language strings, the description text and DEL_FLAG.
 * saveData takes a list of these, so several entries can arrive in one call; nothing here checks
 * for duplicates or an empty list.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_MATERIAL_DESCRIPTION implements Serializable {

	private static final long serialVersionUID = 1L;

	// 语言代码
	private String LANGU;

	// 语言(双字符ISO代码)
	private String LANGU_ISO;

	// 物料描述
	private String MATL_DESC;

	private String DEL_FLAG;

	public String getLANGU() {
		return LANGU;
	}

	public void setLANGU(String lANGU) {
		LANGU = lANGU;
	}

	public String getLANGU_ISO() {
		return LANGU_ISO;
	}

	public void setLANGU_ISO(String lANGU_ISO) {
		LANGU_ISO = lANGU_ISO;
	}

	public String getMATL_DESC() {
		return MATL_DESC;
	}

	public void setMATL_DESC(String mATL_DESC) {
		MATL_DESC = mATL_DESC;
	}

	public String getDEL_FLAG() {
		return DEL_FLAG;
	}

	public void setDEL_FLAG(String dEL_FLAG) {
		DEL_FLAG = dEL_FLAG;
	}

}
