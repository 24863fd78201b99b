/*
 * Serializable bean pairing an application id with its token string; both fields start null and
 * change only through the plain setters.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;

public class AccessToken implements Serializable {
	private static final long serialVersionUID = 1L;
	private String appId;
	private String token;
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
