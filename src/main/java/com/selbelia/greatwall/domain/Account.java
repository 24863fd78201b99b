/*
 * Holds one user account as plain string properties with getters and setters and no other logic.
 * Nothing is parsed, validated or converted, so dates, counters and status values stay in whatever
 * text form the caller set. objectClass is the only array-valued property. The class is
 * Serializable with a fixed version id, so its field names and types are part of any serialized
 * form. Some accessors are final and some are not, so a subclass can override only the non-final
 * ones.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class Account implements Serializable {
	/**
	 * Fixed at 1, so instances serialized earlier still deserialize after compatible field
	 * changes. Changing this value makes those instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 用户身份标识 */
	private String dn;
	/** 用户名 */
	private String cn;
	/** 用户姓名 */
	private String sn;
	/** 邮件 */
	private String mail;
	/**
	 * Kept independently of displayNameEx; neither setter updates the other field.
	 */
	private String displayName;
	private String displayNameEx;
	private String createDate; // (whenCreated)
	private String changeDate; // (whenChanged)
	/** 员工工号 */
	private String pernr;
	/** 公司 */
	private String company;
	/** 密码 */
	private String password;
	/** 移动电话 */
	private String mobile;
	/** 电话 */
	private String telephoneNumber;
	/** 描述 */
	private String description;
	/**
	 * Kept as unparsed text; this class decodes nothing from it, and null or empty values pass
	 * through unchanged.
	 */
	private String userAccountControl;
	private String timeLimit;
	private String remark;
	private String project;
	private String pwdLastSet; //LDAP中时间的定义是1601.1.1 00;
	private String lastLogon; //LDAP中时间的定义是1601.1.1 00;
	/**
	 * Held as text, not as a boolean, and independent of lockoutTime; setting one never updates
	 * the other.
	 */
	private String isLockOut;
	
	/**
	 * May stay null; the class never creates an array itself, only holds the one passed to
	 * setObjectClass.
	 */
	private String[] objectClass;
	private String objectCategory;
	private String physicalDeliveryOfficeName;
	private String businessCategory;
	private String flag;
	private String idCard; //身份证
	
	/**
	 * Both are kept as raw strings, with no conversion and no range check, so an empty or null
	 * value passes through unchanged.
	 */
	private String accountExpires;
	private String lockoutTime;
	
	private String registeredAddress;
	private String school; //毕业学校
	
	private String roomNumber;
	private String departmentNumber;
	private String departmentDn;
	private String jobId;
	private String jobName;
	private String employeeType;
	private String positionRank;

	public final String getLockoutTime() {
		return lockoutTime;
	}

	public final void setLockoutTime(String lockoutTime) {
		this.lockoutTime = lockoutTime;
	}

	public final String getAccountExpires() {
		return accountExpires;
	}

	public final void setAccountExpires(String accountExpires) {
		this.accountExpires = accountExpires;
	}

	public final String getDisplayNameEx() {
		return displayNameEx;
	}

	public final void setDisplayNameEx(String displayNameEx) {
		this.displayNameEx = displayNameEx;
	}
	
	public final String getSchool() {
		return school;
	}

	public final void setSchool(String school) {
		this.school = school;
	}

	public final String getRoomNumber() {
		return roomNumber;
	}

	public final void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public final String getDepartmentNumber() {
		return departmentNumber;
	}

	public final void setDepartmentNumber(String departmentNumber) {
		this.departmentNumber = departmentNumber;
	}

	public final String getDepartmentDn() {
		return departmentDn;
	}

	public final void setDepartmentDn(String departmentDn) {
		this.departmentDn = departmentDn;
	}

	public final String getJobId() {
		return jobId;
	}

	public final void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public final String getJobName() {
		return jobName;
	}

	public final void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public final String getEmployeeType() {
		return employeeType;
	}

	public final void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public final String getPositionRank() {
		return positionRank;
	}

	public final void setPositionRank(String positionRank) {
		this.positionRank = positionRank;
	}

	public final String getRegisteredAddress() {
		return registeredAddress;
	}

	public final void setRegisteredAddress(String registeredAddress) {
		this.registeredAddress = registeredAddress;
	}

	public final String getIdCard() {
		return idCard;
	}

	public final void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Unlike most accessors here, this setter and getObjectClass are not final. The caller's array
	 * is stored itself rather than a copy, and the getter returns that same array, so element
	 * changes made by either side show up in the other.
	 */
	public void setObjectClass(String[] objectClass) {
		this.objectClass = objectClass;
	}
	
	public String[] getObjectClass() {
		return objectClass;
	}
	
	public final String getBusinessCategory() {
		return businessCategory;
	}

	public final void setBusinessCategory(String businessCategory) {
		this.businessCategory = businessCategory;
	}
	
	public final String getObjectCategory() {
		return objectCategory;
	}

	public final void setObjectCategory(String objectCategory) {
		this.objectCategory = objectCategory;
	}
	
	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public final String getCn() {
		return cn;
	}

	public final void setCn(String cn) {
		this.cn = cn;
	}

	public final String getSn() {
		return sn;
	}

	public final void setSn(String sn) {
		this.sn = sn;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPernr() {
		return pernr;
	}

	public void setPernr(String pernr) {
		this.pernr = pernr;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stored and returned exactly as given; the class applies no hashing, masking or clearing to
	 * it.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The parameter is named create but is stored in createDate. Like setChangeDate, it accepts
	 * any text without checking its format.
	 */
	public void setCreateDate(String create) {
		this.createDate = create;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public void setChangeDate(String change) {
		this.changeDate = change;
	}

	public String getChangeDate() {
		return this.changeDate;
	}

	public void setUserAccountControl(String userAccountControl) {
		this.userAccountControl = userAccountControl;
	}

	public String getUserAccountControl() {
		return this.userAccountControl;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getMail() {
		return this.mail;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设置人员停用时间
	 * 
	 * @param timeLimit
	 *            员工停用日
	 */
	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	/**
	 * 获取员工停用日
	 * 
	 * @return String
	 */
	public String getTimeLimit() {
		return this.timeLimit;
	}

	/***
	 * 设置项目
	 * 
	 * @param project
	 */
	public void setProject(String project) {
		this.project = project;
	}

	/***
	 * 获取人员所在的项目
	 */
	public String getProject() {
		return this.project;
	}

	/**
	 * 密码最后修改的日期
	 */
	public void setPwdLastSet(String pwdLastSet) {
		// The value is stored verbatim; this class does no conversion of it to or from a date.
		this.pwdLastSet = pwdLastSet;
	}

	public String getPwdLastSet() {
		return this.pwdLastSet;
	}

	/**
	 * 最后一次登陆的日期
	 */
	public void setLastLogon(String lastLogon) {
		this.lastLogon = lastLogon;
	}

	public String getLastLogon() {
		return this.lastLogon;
	}

	/**
	 * 用户是否锁定
	 */
	public String getIsLockOut() {
		return isLockOut;
	}

	public void setIsLockOut(String isLockOut) {
		this.isLockOut = isLockOut;
	}

	public final String getMobile() {
		return mobile;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final String getCompany() {
		return company;
	}

	public final void setCompany(String company) {
		this.company = company;
	}

	public final String getPhysicalDeliveryOfficeName() {
		return physicalDeliveryOfficeName;
	}

	public final void setPhysicalDeliveryOfficeName(
			String physicalDeliveryOfficeName) {
		this.physicalDeliveryOfficeName = physicalDeliveryOfficeName;
	}

	public final String getFlag() {
		return flag;
	}

	public final void setFlag(String flag) {
		this.flag = flag;
	}
}
