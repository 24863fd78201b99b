/*
 * Serializable bean for one to-do entry: its id, pernr, sysId, type, title, url, sender and
 * creation time, all strings read and written through plain accessors.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class ToDoPro implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String pernr;
	/**
	 * sysId and type are free strings; no list of allowed values is enforced here.
	 */
	private String sysId;
	private String type;
	private String title;
	private String url;
	private String sender;
	/**
	 * Kept as a string; nothing here parses the time or checks its format, so an empty or
	 * malformed value is stored as is.
	 */
	private String createTime;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPernr() {
		return pernr;
	}
	public void setPernr(String pernr) {
		this.pernr = pernr;
	}
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
