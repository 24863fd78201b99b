/*
 * Carries three client-level strings for a material save sent to saveData. MATSAVEDATA_CLIENTDATAX
 * inherits all three fields and accessors, so any change here changes both types.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_CLIENTDATA implements Serializable {

	private static final long serialVersionUID = 1L;

	// 物料组
	private String MATL_GROUP;

	// 基本计量单位
	private String BASE_UOM;

	// 产品组
	private String DIVISION;

	public String getMATL_GROUP() {
		return MATL_GROUP;
	}

	public void setMATL_GROUP(String mATL_GROUP) {
		MATL_GROUP = mATL_GROUP;
	}

	public String getBASE_UOM() {
		return BASE_UOM;
	}

	public void setBASE_UOM(String bASE_UOM) {
		BASE_UOM = bASE_UOM;
	}

	public String getDIVISION() {
		return DIVISION;
	}

	public void setDIVISION(String dIVISION) {
		DIVISION = dIVISION;
	}

}
