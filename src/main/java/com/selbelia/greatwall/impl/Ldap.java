/*
 * Wraps JNDI for the LDAP directories used by the account and authentication services. Each
 * directory is selected by a settings prefix, such as "ad.sany" or "tds", whose ".url", ".user"
 * and ".password" keys give the server and the service login. Each operation opens a fresh context
 * with that login, makes one call and closes the context in finally, and maps
 * NameNotFoundException and NameAlreadyBoundException to readable ServiceException messages. It
 * also converts between directory entries and Account beans, renaming a few attributes through
 * RENAMED and encoding passwords in AD's unicodePwd format.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.Account;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Title: Ldap
 */
public final class Ldap {

	private Ldap() {}

	private static DirContext connect(String prefix) throws ServiceException {
		try {
			// For prefix "ad.sany" this reads "ad.sany.user" and "ad.sany.password".
			return connect(prefix, Settings.get(prefix + ".user"), Settings.get(prefix + ".password"));
		} catch (NamingException e) {
			throw new ServiceException("directory error: " + e.getMessage(), e);
		}
	}

	/**
	 * Creating the InitialDirContext performs the simple bind, so a wrong DN or password fails
	 * right here with a NamingException.
	 */
	private static DirContext connect(String prefix, String dn, String password) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, Settings.get(prefix + ".url"));
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, dn);
		env.put(Context.SECURITY_CREDENTIALS, password);
		return new InitialDirContext(env);
	}

	/**
	 * 以dn与密码验证，失败时抛出
	 */
	public static void bind(String prefix, String dn, String password) throws ServiceException {
		// An empty password is rejected up front because an LDAP simple bind with a DN and an
		// empty password is treated as an unauthenticated bind, which the server can accept
		// without checking any password.
		if (password == null || password.length() == 0) {
			throw new ServiceException("authentication failed");
		}
		try {
			connect(prefix, dn, password).close();
		} catch (NamingException e) {
			// Every bind failure gives the same message, so callers cannot tell an unknown user
			// from a wrong password or an unreachable server.
			throw new ServiceException("authentication failed");
		}
	}

	public static String adPrefix(AdDomain domain) {
		// Built from the enum's string form, for example "ad.sany".
		return "ad." + domain;
	}

	public static String adBase(AdDomain domain) {
		// sany and sanyvdr use fixed bases from Constants; any other domain reads
		// "ad.<domain>.base" from settings.
		return domain == AdDomain.sany ? Constants.ADBASE : domain == AdDomain.sanyvdr ? Constants.ADVDRBASE : Settings.get(adPrefix(domain) + ".base");
	}

	/**
	 * 条目的属性，不存在时为null
	 */
	public static Attributes find(String prefix, String dn) throws ServiceException {
		DirContext context = connect(prefix);
		try {
			// Returns all attributes of the entry; a missing entry yields null instead of an
			// exception, and callers use that as an existence test.
			return context.getAttributes(dn);
		} catch (NameNotFoundException e) {
			return null;
		} catch (NamingException e) {
			throw error(e, dn);
		} finally {
			close(context);
		}
	}

	/**
	 * 新建条目，已存在时失败
	 */
	public static void create(String prefix, String dn, Attributes attributes) throws ServiceException {
		DirContext context = connect(prefix);
		try {
			// Only the new entry matters, so the returned subcontext is closed right away.
			context.createSubcontext(dn, attributes).close();
		} catch (NamingException e) {
			throw error(e, dn);
		} finally {
			close(context);
		}
	}

	/**
	 * 修改条目(DirContext的REPLACE_ATTRIBUTE等)，不存在时失败
	 */
	public static void modify(String prefix, String dn, int operation, Attributes attributes) throws ServiceException {
		DirContext context = connect(prefix);
		try {
			context.modifyAttributes(dn, operation, attributes);
		} catch (NamingException e) {
			throw error(e, dn);
		} finally {
			close(context);
		}
	}

	public static void delete(String prefix, String dn) throws ServiceException {
		DirContext context = connect(prefix);
		try {
			context.destroySubcontext(dn);
		} catch (NamingException e) {
			throw error(e, dn);
		} finally {
			close(context);
		}
	}

	/**
	 * 不存在时以attributes加created新建，否则替换attributes
	 */
	public static void put(String prefix, String dn, Attributes attributes, Attributes created) throws ServiceException {
		// The existence check and the write each open their own connection.
		if (find(prefix, dn) == null) {
			// The created values are added to the caller's attributes object itself; on the modify
			// branch created is ignored, so initial values such as userAccountControl are not
			// reset on an existing entry.
			for (String id : Collections.list(created.getIDs())) {
				attributes.put(created.get(id));
			}
			create(prefix, dn, attributes);
		} else {
			modify(prefix, dn, DirContext.REPLACE_ATTRIBUTE, attributes);
		}
	}

	/**
	 * base下符合filter的条目，转为Account
	 */
	public static List<Account> search(String prefix, String base, String filter) throws ServiceException {
		SearchControls controls = new SearchControls();
		// Searches the base entry and every level below it.
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		List<Account> accounts = new ArrayList<Account>();
		DirContext context = connect(prefix);
		try {
			NamingEnumeration<SearchResult> found = context.search(base, filter, controls);
			while (found.hasMore()) {
				SearchResult result = found.next();
				// getNameInNamespace gives the full DN rather than the name relative to base.
				accounts.add(toAccount(result.getNameInNamespace(), result.getAttributes()));
			}
		} catch (NamingException e) {
			throw error(e, base);
		} finally {
			close(context);
		}
		return accounts;
	}

	private static ServiceException error(NamingException e, String dn) {
		if (e instanceof NameNotFoundException) {
			return new ServiceException("unknown entry: " + dn);
		}
		if (e instanceof NameAlreadyBoundException) {
			return new ServiceException("entry exists: " + dn);
		}
		return new ServiceException("directory error: " + e.getMessage(), e);
	}

	private static void close(DirContext context) {
		try {
			context.close();
		} catch (NamingException e) {
			// closed already
		}
	}

	/**
	 * AD的密码：带引号的UTF-16LE
	 */
	public static BasicAttribute unicodePwd(String password) {
		// For the password abc this yields the UTF-16LE bytes of "abc" in quotes: five characters
		// at two bytes each, 10 bytes.
		return new BasicAttribute("unicodePwd", ("\"" + password + "\"").getBytes(StandardCharsets.UTF_16LE));
	}

	/**
	 * Pairs of Account property and LDAP attribute. pernr appears twice: toAccount copies
	 * employeeID and then employeeNumber, so employeeNumber wins when both exist, while
	 * toAttributes writes pernr only to employeeID.
	 */
	private static final String[][] RENAMED = { { "pernr", "employeeID" }, { "pernr", "employeeNumber" }, { "createDate", "whenCreated" },
			{ "changeDate", "whenChanged" } };

	/**
	 * 条目转为Account(String属性，不含密码)
	 */
	public static Account toAccount(String dn, Attributes attributes) throws NamingException {
		Map<String, String> values = new HashMap<String, String>();
		for (String id : Collections.list(attributes.getIDs())) {
			// Keeps only the first value of each attribute, as text.
			values.put(id, attributes.get(id).get().toString());
		}
		for (String[] renamed : RENAMED) {
			// Attribute ids are matched with the exact case the directory returned.
			if (values.containsKey(renamed[1])) {
				values.put(renamed[0], values.get(renamed[1]));
			}
		}
		// Any password value read from the entry is dropped, so Account.password stays unset.
		values.remove("password");
		// Attributes without a matching String property on Account are dropped.
		Account account = Beans.fromMap(values, Account.class);
		account.setDn(dn);
		return account;
	}

	/**
	 * Account的非空String属性转为LDAP属性，密码写为unicodePwd
	 */
	public static BasicAttributes toAttributes(Account account) {
		Map<String, String> values = Beans.toMap(account);
		// dn is the entry's name, not an attribute, and objectClass is left out here; for new
		// entries AmsServiceImpl.created supplies objectClass "user".
		values.remove("dn");
		values.remove("objectClass");
		for (String[] renamed : RENAMED) {
			// Trace for pernr "100": the first pair moves it to employeeID; the second pair finds
			// pernr already removed and puts null under employeeNumber, which the loop below
			// skips. A property that is absent likewise leaves a null that is skipped.
			values.put(renamed[1], values.remove(renamed[0]));
		}
		BasicAttributes attributes = new BasicAttributes(true);
		for (Map.Entry<String, String> value : values.entrySet()) {
			if ("password".equals(value.getKey())) {
				// The password goes out as the binary unicodePwd attribute and never under the
				// name "password".
				attributes.put(unicodePwd(value.getValue()));
			} else if (value.getValue() != null) {
				attributes.put(value.getKey(), value.getValue());
			}
		}
		return attributes;
	}
}
