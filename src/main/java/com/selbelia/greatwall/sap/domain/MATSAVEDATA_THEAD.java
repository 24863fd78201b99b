/*
 * Carries four header strings for a material save: MATERIAL, IND_SECTOR, MATL_TYPE and BASIC_VIEW.
 * saveData receives it beside the client data and descriptions; values pass through unchecked, so
 * an empty or null MATERIAL is not rejected here.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_THEAD implements Serializable {

	private static final long serialVersionUID = 1L;

	// 物料
	private String MATERIAL;

	// 行业领域
	private String IND_SECTOR;

	// 物料类型
	private String MATL_TYPE;

	// 行业标准描述
	private String BASIC_VIEW;

	public String getMATERIAL() {
		return MATERIAL;
	}

	public void setMATERIAL(String mATERIAL) {
		MATERIAL = mATERIAL;
	}

	public String getIND_SECTOR() {
		return IND_SECTOR;
	}

	public void setIND_SECTOR(String iND_SECTOR) {
		IND_SECTOR = iND_SECTOR;
	}

	public String getMATL_TYPE() {
		return MATL_TYPE;
	}

	public void setMATL_TYPE(String mATL_TYPE) {
		MATL_TYPE = mATL_TYPE;
	}

	public String getBASIC_VIEW() {
		return BASIC_VIEW;
	}

	public void setBASIC_VIEW(String bASIC_VIEW) {
		BASIC_VIEW = bASIC_VIEW;
	}

}
