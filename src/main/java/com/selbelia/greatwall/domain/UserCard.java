/*
 * Serializable bean for one user card record: who it concerns (user id, name, number and worknum),
 * the area and organisation, a reason with several type and remark fields, a numeric status, and
 * the apply id, apply date and creator id. Every field except status is a string, and the bean
 * only stores what the setters receive, converting and checking nothing.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class UserCard implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String userId;
	private String userName;
	private String userNo;
	private String worknum;
	private String area;
	/**
	 * A string, not a boolean, so whatever flag text the caller sets is kept as is, including
	 * null.
	 */
	private String isDelivery;
	/**
	 * areaOrgId, orgName and orgNo are separate fields; nothing here keeps them consistent with
	 * one another.
	 */
	private String areaOrgId;
	private String orgName;
	private String orgNo;
	private String reason;
	private String sanyImportType;
	private String sanyImportRemark;
	private String requireRemark;
	private String importCompanyType;
	/**
	 * The only field that is not a string; as an Integer it stays null until set, which any caller
	 * unboxing it to int must allow for.
	 */
	private Integer status;
	private String applyId;
	/**
	 * Kept as text; no date parsing or format check takes place.
	 */
	private String applyDate;
	private String createId;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserNo() {
		return userNo;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public String getWorknum() {
		return worknum;
	}
	public void setWorknum(String worknum) {
		this.worknum = worknum;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getIsDelivery() {
		return isDelivery;
	}
	public void setIsDelivery(String isDelivery) {
		this.isDelivery = isDelivery;
	}
	public String getAreaOrgId() {
		return areaOrgId;
	}
	public void setAreaOrgId(String areaOrgId) {
		this.areaOrgId = areaOrgId;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getOrgNo() {
		return orgNo;
	}
	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getSanyImportType() {
		return sanyImportType;
	}
	public void setSanyImportType(String sanyImportType) {
		this.sanyImportType = sanyImportType;
	}
	public String getSanyImportRemark() {
		return sanyImportRemark;
	}
	public void setSanyImportRemark(String sanyImportRemark) {
		this.sanyImportRemark = sanyImportRemark;
	}
	public String getRequireRemark() {
		return requireRemark;
	}
	public void setRequireRemark(String requireRemark) {
		this.requireRemark = requireRemark;
	}
	public String getImportCompanyType() {
		return importCompanyType;
	}
	public void setImportCompanyType(String importCompanyType) {
		this.importCompanyType = importCompanyType;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getApplyId() {
		return applyId;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public String getCreateId() {
		return createId;
	}
	public void setCreateId(String createId) {
		this.createId = createId;
	}
}
