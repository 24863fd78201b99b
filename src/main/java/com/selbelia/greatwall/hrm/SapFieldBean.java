/*
 * Serializable bean that maps a sapField name to a column name and a dataType string, all plain
 * strings with no checks on their content.
 */
package com.selbelia.greatwall.hrm;

import java.io.Serializable;

public class SapFieldBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sapField;
	private String column;
	private String dataType;
	public String getSapField() {
		return sapField;
	}
	public void setSapField(String sapField) {
		this.sapField = sapField;
	}
	public String getColumn() {
		return column;
	}
	public void setColumn(String column) {
		this.column = column;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
}
