/*
 * Manages Active Directory user entries through the Ldap helper: it reads an entry into an
 * Account, creates entries, sets passwords and mail attributes, and mirrors MDM users into the
 * sany domain. Each public method checks the access token through Settings.check before it touches
 * the directory. An entry is addressed by a DN built as "CN=" plus the account name plus the
 * domain base from Ldap.adBase, and Ldap.adPrefix selects which directory connection settings are
 * used. New entries also receive the attributes from created, which Ldap.put adds only when the
 * entry does not yet exist.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.domain.MdmUser;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/**
 * Title: AmsServiceImpl
 */
public class AmsServiceImpl implements AmsService {

	public void synInfoFromMdm(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		String prefix = Ldap.adPrefix(AdDomain.sany);
		// The query skips users whose account is empty; each remaining user is either upserted or,
		// when its status is not "1", disabled if an entry already exists.
		for (MdmUser user : Db.list(MdmUser.class, MdmServiceImpl.USER_SELECT + " WHERE u.account <> ''")) {
			String dn = dn(user.getAccount(), AdDomain.sany);
			if ("1".equals(user.getStatus())) {
				BasicAttributes attributes = new BasicAttributes(true);
				attributes.put("displayName", user.getUserName());
				attributes.put("employeeID", user.getUserNo());
				putIfSet(attributes, "mail", user.getEmail());
				putIfSet(attributes, "mobile", user.getMobile());
				putIfSet(attributes, "company", user.getOrgName());
				// On an existing entry only these attributes are replaced; on a new entry the
				// attributes from created are added, so userAccountControl 512 is set at creation
				// only.
				Ldap.put(prefix, dn, attributes, created(user.getAccount()));
			} else if (Ldap.find(prefix, dn) != null) {
				// The entry is kept and only userAccountControl is replaced with 514, so its other
				// attributes stay as they were.
				Ldap.modify(prefix, dn, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("userAccountControl", "514", true));
			}
		}
	}

	public Account getAccount(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		String dn = dn(userNo, adDomain);
		Attributes attributes = Ldap.find(Ldap.adPrefix(adDomain), dn);
		// Ldap.find returns null for a missing entry, and that case is turned into an error that
		// names the DN.
		if (attributes == null) {
			throw new ServiceException("unknown entry: " + dn);
		}
		try {
			return Ldap.toAccount(dn, attributes);
		} catch (NamingException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public void accountCreate(AccessToken accessToken, Account account, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		String dn = dn(account.getCn(), adDomain);
		// This explicit check makes a duplicate an error here, whereas Ldap.put on its own would
		// overwrite an existing entry.
		if (Ldap.find(Ldap.adPrefix(adDomain), dn) != null) {
			throw new ServiceException("entry exists: " + dn);
		}
		Ldap.put(Ldap.adPrefix(adDomain), dn, Ldap.toAttributes(account), created(account.getCn()));
	}

	public void changeAdPassword(AccessToken accessToken, String userNo, String password, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		setPassword(userNo, password, adDomain);
	}

	public void buildMailInfo(AccessToken accessToken, String userNo, String email, AdDomain adDomain) throws ServiceException {
		Settings.check(accessToken);
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put("mail", email);
		attributes.put("mailNickname", userNo);
		attributes.put("proxyAddresses", "SMTP:" + email);
		Ldap.modify(Ldap.adPrefix(adDomain), dn(userNo, adDomain), DirContext.REPLACE_ATTRIBUTE, attributes);
	}

	public void enableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		hideMail(accessToken, userNo, adDomain, "FALSE");
	}

	public void disableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException {
		hideMail(accessToken, userNo, adDomain, "TRUE");
	}

	/**
	 * The token check happens inside getAccount, and an entry without mail fails before the flag
	 * is written; enableMail passes "FALSE" and disableMail passes "TRUE".
	 */
	private void hideMail(AccessToken accessToken, String userNo, AdDomain adDomain, String hide) throws ServiceException {
		if (getAccount(accessToken, userNo, adDomain).getMail() == null) {
			throw new ServiceException("no mail: " + userNo);
		}
		Ldap.modify(Ldap.adPrefix(adDomain), dn(userNo, adDomain), DirContext.REPLACE_ATTRIBUTE,
				new BasicAttributes("msExchHideFromAddressLists", hide, true));
	}

	/**
	 * Does no token check of its own, so callers such as changeAdPassword must check the token
	 * first.
	 */
	static void setPassword(String account, String password, AdDomain adDomain) throws ServiceException {
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put(Ldap.unicodePwd(password));
		Ldap.modify(Ldap.adPrefix(adDomain), dn(account, adDomain), DirContext.REPLACE_ATTRIBUTE, attributes);
	}

	static BasicAttributes created(String account) {
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put("objectClass", "user");
		attributes.put("cn", account);
		attributes.put("sAMAccountName", account);
		attributes.put("userAccountControl", "512");
		return attributes;
	}

	/**
	 * For account "u001" and a base of "OU=Users,DC=example,DC=com" this gives
	 * "CN=u001,OU=Users,DC=example,DC=com".
	 */
	static String dn(String account, AdDomain adDomain) {
		return "CN=" + account + "," + Ldap.adBase(adDomain);
	}

	/**
	 * Skips null and empty values, so when Ldap.put replaces attributes on an existing entry, the
	 * directory keeps its current values for any field that is blank in MDM.
	 */
	static void putIfSet(Attributes attributes, String name, String value) {
		if (value != null && value.length() > 0) {
			attributes.put(name, value);
		}
	}
}
