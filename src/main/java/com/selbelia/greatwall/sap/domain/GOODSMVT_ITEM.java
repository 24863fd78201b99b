/*
 * Describes one goods movement line as nineteen plain string fields. Nothing is validated or
 * parsed, and null means a field was never set. GOODSMVT_RESPONSE carries a list of these items.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class GOODSMVT_ITEM implements Serializable {

	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized items readable; fields
	 * absent from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	// 物料号
	private String MATERIAL;

	// 工厂
	private String PLANT;

	// 接收/发出地点
	private String STGE_LOC;

	// 移动类型
	private String MOVE_TYPE;

	// 接收工厂
	private String MOVE_PLANT;

	// 特殊库存类型
	private String SPEC_STOCK;

	// 接收库存地点
	private String MOVE_STLOC;

	// 以输入信息为单位的数量
	private String ENTRY_QNT;

	// 条目单位
	private String ENTRY_UOM;

	// 总帐科目号
	private String GL_ACCOUNT;

	// 成本中心
	private String COSTCENTER;

	// 凭证中的移动标识
	private String MVT_IND;

	// 供应商
	private String VENDOR;

	// 项目文本
	private String ITEM_TEXT;

	// 工单号
	private String ORDERID;

	// 订单单证项目号
	private String ORDER_ITNO;

	// 需求的项目编号
	private String RES_ITEM;

	// 需求
	private String RESERV_NO;

	// 批次
	private String BATCH;

	/**
	 * Bean introspection names this property MATERIAL, not mATERIAL, because a name whose first
	 * two letters are capitals is left as is; setMATERIAL maps to the same property.
	 */
	public final String getMATERIAL() {
		return MATERIAL;
	}

	public final void setMATERIAL(String mATERIAL) {
		MATERIAL = mATERIAL;
	}

	public final String getPLANT() {
		return PLANT;
	}

	public final void setPLANT(String pLANT) {
		PLANT = pLANT;
	}

	public final String getSTGE_LOC() {
		return STGE_LOC;
	}

	public final void setSTGE_LOC(String sTGE_LOC) {
		STGE_LOC = sTGE_LOC;
	}

	public final String getMOVE_TYPE() {
		return MOVE_TYPE;
	}

	public final void setMOVE_TYPE(String mOVE_TYPE) {
		MOVE_TYPE = mOVE_TYPE;
	}

	public final String getMOVE_PLANT() {
		return MOVE_PLANT;
	}

	public final void setMOVE_PLANT(String mOVE_PLANT) {
		MOVE_PLANT = mOVE_PLANT;
	}

	public final String getSPEC_STOCK() {
		return SPEC_STOCK;
	}

	public final void setSPEC_STOCK(String sPEC_STOCK) {
		SPEC_STOCK = sPEC_STOCK;
	}

	public final String getMOVE_STLOC() {
		return MOVE_STLOC;
	}

	public final void setMOVE_STLOC(String mOVE_STLOC) {
		MOVE_STLOC = mOVE_STLOC;
	}

	public final String getENTRY_QNT() {
		return ENTRY_QNT;
	}

	public final void setENTRY_QNT(String eNTRY_QNT) {
		ENTRY_QNT = eNTRY_QNT;
	}

	public final String getENTRY_UOM() {
		return ENTRY_UOM;
	}

	public final void setENTRY_UOM(String eNTRY_UOM) {
		ENTRY_UOM = eNTRY_UOM;
	}

	public final String getGL_ACCOUNT() {
		return GL_ACCOUNT;
	}

	public final void setGL_ACCOUNT(String gL_ACCOUNT) {
		GL_ACCOUNT = gL_ACCOUNT;
	}

	public final String getCOSTCENTER() {
		return COSTCENTER;
	}

	public final void setCOSTCENTER(String cOSTCENTER) {
		COSTCENTER = cOSTCENTER;
	}

	public final String getMVT_IND() {
		return MVT_IND;
	}

	public final void setMVT_IND(String mVT_IND) {
		MVT_IND = mVT_IND;
	}

	public final String getVENDOR() {
		return VENDOR;
	}

	public final void setVENDOR(String vENDOR) {
		VENDOR = vENDOR;
	}

	public final String getITEM_TEXT() {
		return ITEM_TEXT;
	}

	public final void setITEM_TEXT(String iTEM_TEXT) {
		ITEM_TEXT = iTEM_TEXT;
	}

	/**
	 * From ORDERID down the accessors are not final, so a subclass may override these five
	 * properties, while the fourteen above cannot be overridden.
	 */
	public String getORDERID() {
		return ORDERID;
	}

	public void setORDERID(String oRDERID) {
		ORDERID = oRDERID;
	}

	public String getORDER_ITNO() {
		return ORDER_ITNO;
	}

	public void setORDER_ITNO(String oRDER_ITNO) {
		ORDER_ITNO = oRDER_ITNO;
	}

	public String getRES_ITEM() {
		return RES_ITEM;
	}

	public void setRES_ITEM(String rES_ITEM) {
		RES_ITEM = rES_ITEM;
	}

	public String getRESERV_NO() {
		return RESERV_NO;
	}

	public void setRESERV_NO(String rESERV_NO) {
		RESERV_NO = rESERV_NO;
	}

	public String getBATCH() {
		return BATCH;
	}

	public void setBATCH(String bATCH) {
		BATCH = bATCH;
	}
	
}
