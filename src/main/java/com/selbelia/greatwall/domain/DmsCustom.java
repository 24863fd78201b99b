/*
 * Serializable bean for one customer record: an id, a name, a mobile number and an address, all
 * strings stored exactly as the setters receive them.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class DmsCustom implements Serializable {
	private static final long serialVersionUID = 1L;
	private String customId;
	private String customName;
	/**
	 * Kept as a string, so leading zeros or a leading plus sign survive unchanged.
	 */
	private String mobile;
	private String address;
	public String getCustomId() {
		return customId;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public String getCustomName() {
		return customName;
	}
	public void setCustomName(String customName) {
		this.customName = customName;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
