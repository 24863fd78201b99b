/*
 * Checks user passwords by binding to a directory and, on success, issues a single-sign-on
 * session: a random id stored in Redis under "sso:" with the configured lifetime, returned to the
 * caller as one cookie. It also reports which directories hold an entry for a user, and returns
 * the MDM user after an AD login. Every public method first checks the access token with
 * Settings.check.
 */
package com.selbelia.greatwall.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.AuthenticationService;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Cookie;
import com.selbelia.greatwall.domain.MdmUser;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import redis.clients.jedis.JedisPooled;

/**
 * Title: AuthenticationServiceImpl
 */
public class AuthenticationServiceImpl implements AuthenticationService {

	/**
	 * Pooled client shared with CacheServiceImpl; sessions are stored only in Redis, not in this
	 * object.
	 */
	private final JedisPooled jedis;

	public AuthenticationServiceImpl(JedisPooled jedis) {
		this.jedis = jedis;
	}

	public String association(AccessToken accessToken, String userNo) throws ServiceException {
		Settings.check(accessToken);
		String account = MdmServiceImpl.findUser("u.user_no", userNo).getAccount();
		// An ordered JSONObject keeps the probe order in the output: every AdDomain in declaration
		// order, then "tam", then "oa". Only directories where the entry exists appear, each
		// mapped to its DN.
		JSONObject association = new JSONObject(true);
		for (AdDomain domain : AdDomain.values()) {
			associate(association, domain.name(), Ldap.adPrefix(domain), AmsServiceImpl.dn(account, domain));
		}
		// The tam and oa entries are both looked up through the "tds" connection settings, under
		// different bases.
		associate(association, "tam", "tds", "cn=" + account + "," + Constants.TdsDnSuffix);
		associate(association, "oa", "tds", "cn=" + account + "," + Constants.OA_USER_BASE);
		return association.toJSONString();
	}

	public List<Cookie> authentication(AccessToken accessToken, String userAccount, String password, String type) throws ServiceException {
		Settings.check(accessToken);
		AdDomain domain;
		try {
			// A null or empty type defaults to sany; any other value must match an enum constant
			// name exactly, or the IllegalArgumentException becomes "unknown domain".
			domain = type == null || type.length() == 0 ? AdDomain.sany : AdDomain.valueOf(type);
		} catch (IllegalArgumentException e) {
			throw new ServiceException("unknown domain: " + type);
		}
		// bind throws on an empty or wrong password, so a session is created only after a
		// successful bind.
		Ldap.bind(Ldap.adPrefix(domain), AmsServiceImpl.dn(userAccount, domain), password);
		return session(userAccount);
	}

	public List<Cookie> tamAuthentication(AccessToken accessToken, String userAccount, String password, String type) throws ServiceException {
		Settings.check(accessToken);
		// A type of "dealer" selects the dealer base; any other value, including null, uses the
		// TDS base.
		Ldap.bind("tds", "cn=" + userAccount + "," + ("dealer".equals(type) ? Constants.DealerDnSuffix : Constants.TdsDnSuffix), password);
		return session(userAccount);
	}

	public MdmUser loginCheck(AccessToken accessToken, String userName, String password) throws ServiceException {
		Settings.check(accessToken);
		Ldap.bind(Ldap.adPrefix(AdDomain.sany), AmsServiceImpl.dn(userName, AdDomain.sany), password);
		return MdmServiceImpl.findUser("u.account", userName);
	}

	private static void associate(JSONObject association, String name, String prefix, String dn) throws ServiceException {
		if (Ldap.find(prefix, dn) != null) {
			association.put(name, dn);
		}
	}

	private List<Cookie> session(String account) {
		// A random UUID with its four dashes removed gives a 32-character hex id.
		String id = UUID.randomUUID().toString().replace("-", "");
		int expire = Settings.getInt("sso.expire");
		// The Redis key and the cookie both use sso.expire seconds, so the cookie and the
		// server-side session end at about the same time.
		jedis.setex("sso:" + id, expire, account);
		Cookie cookie = new Cookie();
		cookie.setName(Settings.get("sso.cookie"));
		cookie.setValue(id);
		cookie.setDomain(Settings.get("sso.domain"));
		cookie.setPath("/");
		cookie.setMaxAge(expire);
		return Collections.singletonList(cookie);
	}
}
