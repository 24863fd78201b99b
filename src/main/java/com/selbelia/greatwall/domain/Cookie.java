/*
 * Serializable bean holding one cookie's name, value, domain, path and maximum age, with plain
 * accessors and no validation.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class Cookie implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private String domain;
	private String path;
	/**
	 * A primitive int, so a max age that was never set reads as 0 rather than null.
	 */
	private int maxAge;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public int getMaxAge() {
		return maxAge;
	}
	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}
}
