package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_RETURN implements Serializable {
	private static final long serialVersionUID = 1L;
	private String TYPE;
	private String ID;
	private String NUMBER;
	private String MESSAGE;
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String type) {
		TYPE = type;
	}
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public String getNUMBER() {
		return NUMBER;
	}
	public void setNUMBER(String number) {
		NUMBER = number;
	}
	public String getMESSAGE() {
		return MESSAGE;
	}
	public void setMESSAGE(String message) {
		MESSAGE = message;
	}
}
