/*
 * Serializable bean holding a user's worknum, name, organisation id and name, mobile number and
 * email, all strings stored exactly as passed to the setters.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class UserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String worknum;
	private String userName;
	/**
	 * orgId and orgName are independent; changing one does not update the other, so callers must
	 * set both together.
	 */
	private String orgId;
	private String orgName;
	private String mobile;
	private String email;
	public String getWorknum() {
		return worknum;
	}
	public void setWorknum(String worknum) {
		this.worknum = worknum;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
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
}
