package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.Account;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Title: Ldap
 * Description:AD域与TDS目录(JNDI)，设置前缀ad.&lt;domain&gt;或tds的url、user、password
 */
public final class Ldap {

	private Ldap() {}

	/**
	 * 以管理员连接
	 */
	public static DirContext connect(String prefix) throws NamingException {
		return connect(prefix, Settings.get(prefix + ".user"), Settings.get(prefix + ".password"));
	}

	public static DirContext connect(String prefix, String dn, String password) throws NamingException {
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
		if (password == null || password.length() == 0) {
			throw new ServiceException("authentication failed");
		}
		try {
			connect(prefix, dn, password).close();
		} catch (NamingException e) {
			throw new ServiceException("authentication failed");
		}
	}

	public static String adPrefix(AdDomain domain) {
		return "ad." + domain;
	}

	public static String adBase(AdDomain domain) {
		return domain == AdDomain.sany ? Constants.ADBASE : domain == AdDomain.sanyvdr ? Constants.ADVDRBASE : Settings.get(adPrefix(domain) + ".base");
	}

	/**
	 * 条目的属性，不存在时为null
	 */
	public static Attributes find(DirContext context, String dn) throws NamingException {
		try {
			return context.getAttributes(dn);
		} catch (NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 不存在时以attributes加created新建，否则替换attributes
	 */
	public static void put(DirContext context, String dn, Attributes attributes, Attributes created) throws NamingException {
		if (find(context, dn) == null) {
			NamingEnumeration<? extends Attribute> all = created.getAll();
			while (all.hasMore()) {
				attributes.put(all.next());
			}
			context.createSubcontext(dn, attributes).close();
		} else {
			context.modifyAttributes(dn, DirContext.REPLACE_ATTRIBUTE, attributes);
		}
	}

	public static List<SearchResult> search(DirContext context, String base, String filter) throws NamingException {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		List<SearchResult> results = new ArrayList<SearchResult>();
		NamingEnumeration<SearchResult> found = context.search(base, filter, controls);
		while (found.hasMore()) {
			results.add(found.next());
		}
		return results;
	}

	/**
	 * AD的密码：带引号的UTF-16LE
	 */
	public static BasicAttribute unicodePwd(String password) {
		return new BasicAttribute("unicodePwd", ("\"" + password + "\"").getBytes(StandardCharsets.UTF_16LE));
	}

	/**
	 * Account属性对应的LDAP属性名
	 */
	private static String attributeName(String property) {
		return "pernr".equals(property) ? "employeeID" : "createDate".equals(property) ? "whenCreated"
				: "changeDate".equals(property) ? "whenChanged" : property;
	}

	/**
	 * 条目转为Account(不含密码)
	 */
	public static Account toAccount(String dn, Attributes attributes) throws NamingException {
		Account account = new Account();
		account.setDn(dn);
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(Account.class, Object.class).getPropertyDescriptors()) {
				Attribute attribute = attributes.get(attributeName(property.getName()));
				if (attribute == null || "password".equals(property.getName()) || "dn".equals(property.getName())) {
					continue;
				}
				if (property.getPropertyType() == String[].class) {
					List<String> values = new ArrayList<String>();
					for (int i = 0; i < attribute.size(); i++) {
						values.add(attribute.get(i).toString());
					}
					property.getWriteMethod().invoke(account, (Object) values.toArray(new String[0]));
				} else {
					property.getWriteMethod().invoke(account, attribute.get().toString());
				}
			}
		} catch (NamingException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return account;
	}

	/**
	 * Account的非空属性转为LDAP属性，密码写为unicodePwd
	 */
	public static BasicAttributes toAttributes(Account account) {
		BasicAttributes attributes = new BasicAttributes(true);
		try {
			for (PropertyDescriptor property : Introspector.getBeanInfo(Account.class, Object.class).getPropertyDescriptors()) {
				Object value = property.getReadMethod().invoke(account);
				if (value == null || "dn".equals(property.getName())) {
					continue;
				}
				if ("password".equals(property.getName())) {
					attributes.put(unicodePwd((String) value));
				} else if (value instanceof String[]) {
					BasicAttribute attribute = new BasicAttribute(property.getName());
					for (String item : (String[]) value) {
						attribute.add(item);
					}
					attributes.put(attribute);
				} else {
					attributes.put(attributeName(property.getName()), value);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return attributes;
	}
}
