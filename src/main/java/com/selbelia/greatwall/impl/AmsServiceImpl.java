package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.domain.MdmUser;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/**
 * Title: AmsServiceImpl
 * Description:AD域账号，条目CN=&lt;账号&gt;,&lt;域base&gt;
 */
public class AmsServiceImpl implements AmsService {

	public void synInfoFromMdm(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		try {
			DirContext context = Ldap.connect(Ldap.adPrefix(AdDomain.sany));
			for (MdmUser user : Db.list(MdmUser.class, MdmServiceImpl.USER_SELECT + " WHERE u.account <> ''")) {
				String dn = dn(user.getAccount(), AdDomain.sany);
				if ("1".equals(user.getStatus())) {
					BasicAttributes attributes = new BasicAttributes(true);
					attributes.put("displayName", user.getUserName());
					attributes.put("employeeID", user.getUserNo());
					putIfSet(attributes, "mail", user.getEmail());
					putIfSet(attributes, "mobile", user.getMobile());
					putIfSet(attributes, "company", user.getOrgName());
					Ldap.put(context, dn, attributes, created(user.getAccount()));
				} else if (Ldap.find(context, dn) != null) {
					context.modifyAttributes(dn, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("userAccountControl", "514", true));
				}
			}
			context.close();
		} catch (NamingException e) {
			throw new ServiceException("directory error: " + e.getMessage(), e);
		}
	}

	public Account getAccount(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		try {
			DirContext context = Ldap.connect(Ldap.adPrefix(adDomain));
			String dn = dn(userNo, adDomain);
			Attributes attributes = Ldap.find(context, dn);
			context.close();
			if (attributes == null) {
				throw new ServiceException("unknown account: " + userNo);
			}
			return Ldap.toAccount(dn, attributes);
		} catch (NamingException e) {
			throw new ServiceException("directory error: " + e.getMessage(), e);
		}
	}

	public void accountCreate(AccessToken accessToken, Account account, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		if (account.getObjectClass() == null) {
			account.setObjectClass(new String[] { "top", "person", "organizationalPerson", "user" });
		}
		account.setUserAccountControl("512");
		Attributes attributes = Ldap.toAttributes(account);
		attributes.put("sAMAccountName", account.getCn());
		try {
			DirContext context = Ldap.connect(Ldap.adPrefix(adDomain));
			try {
				context.createSubcontext(dn(account.getCn(), adDomain), attributes).close();
			} finally {
				context.close();
			}
		} catch (NameAlreadyBoundException e) {
			throw new ServiceException("account exists: " + account.getCn());
		} catch (NamingException e) {
			throw new ServiceException("directory error: " + e.getMessage(), e);
		}
	}

	public void changeAdPassword(AccessToken accessToken, String userNo, String password, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put(Ldap.unicodePwd(password));
		modify(userNo, adDomain, attributes);
	}

	public void buildMailInfo(AccessToken accessToken, String userNo, String email, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put("mail", email);
		attributes.put("mailNickname", userNo);
		attributes.put("proxyAddresses", "SMTP:" + email);
		modify(userNo, adDomain, attributes);
	}

	public void enableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		hideMail(accessToken, userNo, adDomain, "FALSE");
	}

	public void disableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		hideMail(accessToken, userNo, adDomain, "TRUE");
	}

	private void hideMail(AccessToken accessToken, String userNo, AdDomain adDomain, String hide) throws ServiceException {
		if (getAccount(accessToken, userNo, adDomain).getMail() == null) {
			throw new ServiceException("no mail: " + userNo);
		}
		modify(userNo, adDomain, new BasicAttributes("msExchHideFromAddressLists", hide, true));
	}

	private static void modify(String userNo, AdDomain adDomain, Attributes attributes) throws ServiceException {
		try {
			DirContext context = Ldap.connect(Ldap.adPrefix(adDomain));
			try {
				context.modifyAttributes(dn(userNo, adDomain), DirContext.REPLACE_ATTRIBUTE, attributes);
			} finally {
				context.close();
			}
		} catch (NameNotFoundException e) {
			throw new ServiceException("unknown account: " + userNo);
		} catch (NamingException e) {
			throw new ServiceException("directory error: " + e.getMessage(), e);
		}
	}

	/**
	 * 新建AD账号另需的属性
	 */
	static BasicAttributes created(String account) {
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put("objectClass", "user");
		attributes.put("cn", account);
		attributes.put("sAMAccountName", account);
		attributes.put("userAccountControl", "512");
		return attributes;
	}

	static String dn(String account, AdDomain adDomain) {
		return "CN=" + account + "," + Ldap.adBase(adDomain);
	}

	private static void putIfSet(Attributes attributes, String name, String value) {
		if (value != null && value.length() > 0) {
			attributes.put(name, value);
		}
	}
}
