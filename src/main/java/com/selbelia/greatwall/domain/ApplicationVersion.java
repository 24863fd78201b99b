/*
 * Serializable bean for one released application build: operating system type and version, the
 * version string, a url, a remark and a creation time, stored as given with no checks.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class ApplicationVersion implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so an id that was never set reads as null, not 0.
	 */
	private Integer id;
	private String osType;
	private String osVersion;
	private String version;
	private String url;
	private String remark;
	/**
	 * Kept as text; nothing here parses it or checks its format.
	 */
	private String createTime;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getOsType() {
		return osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
