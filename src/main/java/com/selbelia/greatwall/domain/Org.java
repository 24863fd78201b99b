/*
 * Serializable bean for one organisation node: an id, a name, the parent's id and a level, all
 * strings.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class Org implements Serializable {
	private static final long serialVersionUID = 1L;
	private String orgId;
	private String orgName;
	/**
	 * Links nodes into a tree only by id value; the bean holds no reference to the parent object,
	 * and it checks nothing.
	 */
	private String parentId;
	private String orgLevel;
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
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getOrgLevel() {
		return orgLevel;
	}
	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}
}
