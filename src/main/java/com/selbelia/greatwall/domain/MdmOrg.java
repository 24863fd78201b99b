/*
 * Holds one organisation record as seven string properties with plain accessors and no validation.
 * MdmOrgLeader extends it with a leader field.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class MdmOrg implements Serializable {
	/**
	 * Changing this value makes earlier serialized MdmOrg data fail to deserialize, including the
	 * inherited part of MdmOrgLeader instances.
	 */
	private static final long serialVersionUID = 7475435130668389903L;
	private String orgId;
	private String orgText;
	/**
	 * Only stored; nothing here checks that it matches another record's orgId.
	 */
	private String fatherId;
	private String orgLevel;
	private String useFlag;
	private String orgTextEn;
	private String orgRank;
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getOrgText() {
		return orgText;
	}
	public void setOrgText(String orgText) {
		this.orgText = orgText;
	}
	public String getFatherId() {
		return fatherId;
	}
	public void setFatherId(String fatherId) {
		this.fatherId = fatherId;
	}
	public String getOrgLevel() {
		return orgLevel;
	}
	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}
	public String getUseFlag() {
		return useFlag;
	}
	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
	public String getOrgTextEn() {
		return orgTextEn;
	}
	public void setOrgTextEn(String orgTextEn) {
		this.orgTextEn = orgTextEn;
	}
	public String getOrgRank() {
		return orgRank;
	}
	public void setOrgRank(String orgRank) {
		this.orgRank = orgRank;
	}
}
