/*
 * Holds one position record as four strings with plain accessors. orgId is stored without any
 * lookup or check against MdmOrg records.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class MdmPosition implements Serializable {
	/**
	 * Fixed value; changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = -4256778574873341631L;
	
	private String orgId;
	private String positionId;
	private String positionText;
	private String positionRank;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getPositionText() {
		return positionText;
	}

	public void setPositionText(String positionText) {
		this.positionText = positionText;
	}

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getPositionRank() {
		return positionRank;
	}

	public void setPositionRank(String positionRank) {
		this.positionRank = positionRank;
	}
}
