/*
 * Holds application settings loaded from /greatwall.properties, letting JVM system properties
 * override file values, and validates access tokens against settings named token.<appId>.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Title: Settings
 */
public final class Settings {

	private static final Properties PROPERTIES = new Properties();

	private Settings() {}

	/**
	 * 加载greatwall.properties
	 */
	public static void load() throws Exception {
		InputStream in = Settings.class.getResourceAsStream("/greatwall.properties");
		try {
			// Reading through a UTF-8 reader lets the file hold non-ASCII values directly.
			PROPERTIES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
	}

	/**
	 * 取设置值，未设置时为null
	 */
	public static String get(String key) {
		// The file value is only the default, so -Dkey=value at startup wins.
		return System.getProperty(key, PROPERTIES.getProperty(key));
	}

	public static int getInt(String key) {
		// A missing key throws rather than yielding a default.
		return Integer.parseInt(get(key).trim());
	}

	public static void check(AccessToken accessToken) throws ServiceException {
		// For appId oa the expected token is the setting token.oa; without such a setting the
		// comparison against null fails and the token is rejected.
		if (accessToken == null || accessToken.getToken() == null
				|| !accessToken.getToken().equals(get("token." + accessToken.getAppId()))) {
			throw new ServiceException("invalid access token");
		}
	}
}
