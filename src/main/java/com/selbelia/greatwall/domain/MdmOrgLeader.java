/*
 * Adds a single orgLeader string to the organisation fields inherited from MdmOrg.
 */
package com.selbelia.greatwall.domain;

public class MdmOrgLeader extends MdmOrg {

	private String orgLeader;

	public String getOrgLeader() {
		return orgLeader;
	}

	public void setOrgLeader(String orgLeader) {
		this.orgLeader = orgLeader;
	}
}
