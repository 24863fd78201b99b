/*
 * Exposes a few Redis string commands as a web service; each call is gated by Settings.check on
 * the access token and then passed straight to the shared pooled client. The return values are
 * Redis replies: set and setex return the status reply, setnx returns 1 when the key was set and 0
 * when it already existed, exist returns whether the key exists, and del returns the number of
 * keys removed.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.CacheService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;

import redis.clients.jedis.JedisPooled;

/**
 * Title: CacheServiceImpl
 */
public class CacheServiceImpl implements CacheService {

	private final JedisPooled jedis;

	public CacheServiceImpl(JedisPooled jedis) {
		this.jedis = jedis;
	}

	public String get(AccessToken accessToken, String key) throws ServiceException {
		Settings.check(accessToken);
		return jedis.get(key);
	}

	public String set(AccessToken accessToken, String key, String value) throws ServiceException {
		Settings.check(accessToken);
		return jedis.set(key, value);
	}

	public Long setnx(AccessToken accessToken, String key, String value) throws ServiceException {
		Settings.check(accessToken);
		return jedis.setnx(key, value);
	}

	public String setex(AccessToken accessToken, String key, String value, int expire) throws ServiceException {
		Settings.check(accessToken);
		// Jedis takes the expiry in seconds before the value, the reverse of this method's
		// parameter order.
		return jedis.setex(key, expire, value);
	}

	public Boolean exist(AccessToken accessToken, String key) throws ServiceException {
		Settings.check(accessToken);
		return jedis.exists(key);
	}

	public Long del(AccessToken accessToken, String key) throws ServiceException {
		Settings.check(accessToken);
		return jedis.del(key);
	}
}
