/*
 * Serializable bean for one user record: a user number and an account, a display name, an
 * organisation and a position each held as an id plus a text, contact details, a status and an
 * update time. Every field is a string, read and written through plain accessors, with no
 * conversion or validation.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class MdmUser implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userNo;
	private String userName;
	private String account;
	/**
	 * orgId and orgName are separate fields; setting one leaves the other as it was, so nothing
	 * here keeps them consistent.
	 */
	private String orgId;
	private String orgName;
	private String positionId;
	private String positionText;
	private String mobile;
	private String email;
	/**
	 * Free text; the bean enforces no set of allowed status values.
	 */
	private String status;
	/**
	 * Kept as text and never parsed, so any date format the caller uses passes through unchanged.
	 */
	private String updateTime;
	public String getUserNo() {
		return userNo;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getPositionId() {
		return positionId;
	}
	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}
	public String getPositionText() {
		return positionText;
	}
	public void setPositionText(String positionText) {
		this.positionText = positionText;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
