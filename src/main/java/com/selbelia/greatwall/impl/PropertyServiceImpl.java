/*
 * Keeps named settings in an in-memory map: setProperty and getProperty check the access token for
 * remote callers, while put and get skip the check for in-process use such as TamServiceImpl's
 * last-sync date.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.PropertyService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Title: PropertyServiceImpl
 */
public class PropertyServiceImpl implements PropertyService {

	/**
	 * ConcurrentHashMap accepts no null keys or values, so a null value cannot be stored and a
	 * null name throws.
	 */
	private final Map<String, Object> properties = new ConcurrentHashMap<String, Object>();

	public void setProperty(AccessToken accessToken, String name, Object value) throws ServiceException {
		Settings.check(accessToken);
		put(name, value);
	}

	public Object getProperty(AccessToken accessToken, String name) throws ServiceException {
		Settings.check(accessToken);
		return properties.get(name);
	}

	/**
	 * 本系统内设置配置信息，value为null时删除
	 */
	public void put(String name, Object value) {
		if (value == null) {
			properties.remove(name);
		} else {
			properties.put(name, value);
		}
	}

	public Object get(String name) {
		return properties.get(name);
	}
}
