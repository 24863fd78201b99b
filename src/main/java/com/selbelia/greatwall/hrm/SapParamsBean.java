/*
 * Serializable holder for one named parameter, with three text properties: a name, its value and a
 * type, each with a plain getter and setter.
 */
package com.selbelia.greatwall.hrm;

import java.io.Serializable;

public class SapParamsBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private String type;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
