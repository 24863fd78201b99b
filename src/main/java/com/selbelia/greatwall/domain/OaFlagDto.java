/*
 * Holds a user id, an effective value as text and a delete flag. delete is a primitive boolean, so
 * it is false until setDelete(true) is called.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class OaFlagDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;
	private String effective;
	private boolean delete;
	public final String getEffective() {
		return effective;
	}
	public final void setEffective(String effective) {
		this.effective = effective;
	}
	public final String getUserId() {
		return userId;
	}
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	public final boolean isDelete() {
		return delete;
	}
	public final void setDelete(boolean delete) {
		this.delete = delete;
	}
}
