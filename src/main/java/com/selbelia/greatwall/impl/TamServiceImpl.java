/*
 * Manages TAM user entries in the tds LDAP directory, built from mdm_user rows, and their position
 * groups. Entries are named cn=<uid> under Constants.TdsDnSuffix and carry secAuthority plus the
 * secAcctValid, secPwdValid and secSSOUser flags, which tamFlags and setFlag write as TRUE or
 * FALSE text. The import and create paths end in authorize, which puts the user's DN into a
 * groupOfNames named after the position id. Incremental user sync remembers its last run date in
 * the shared PropertyServiceImpl under tam.lastSync.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.TamService;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.Org;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/**
 * Title: TamServiceImpl
 */
public class TamServiceImpl implements TamService {

	private final PropertyServiceImpl properties;

	public TamServiceImpl(PropertyServiceImpl properties) {
		this.properties = properties;
	}

	public void synUserToTam(AccessToken accessToken) throws ServiceException {
		synUserToTam(accessToken, false);
	}

	/**
	 * Full sync compares update_time against an empty string, which any text meets, so every
	 * active user with an account is written.
	 */
	public void synUserToTam(AccessToken accessToken, boolean isIncrement) throws ServiceException {
		Settings.check(accessToken);
		// Before any recorded run the stored value is null, so incremental mode also covers all
		// users.
		Object since = isIncrement ? properties.get("tam.lastSync") : null;
		// Today is taken before the loop and stored only after it finishes, so a failed run keeps
		// the old date and the next increment repeats its users; the >= comparison also picks up
		// rows dated that same day again.
		String today = SapTableSync.today();
		for (MdmUser user : Db.list(MdmUser.class, "SELECT * FROM mdm_user WHERE status = '1' AND account <> '' AND COALESCE(update_time, '') >= ?",
				since == null ? "" : since)) {
			Attributes attributes = userAttributes(user);
			attributes.put("secAuthority", "Default");
			// The third argument holds profile attributes plus secAuthority; the fourth is an
			// inetOrgPerson entry with the default TAM flags.
			Ldap.put("tds", dn(user.getAccount()), attributes, created(user.getAccount(), user.getUserName(), tamFlags()));
		}
		properties.put("tam.lastSync", today);
	}

	public void synAccountToTam(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		// Unlike the user sync this includes inactive users, but touches only entries already in
		// the directory.
		for (MdmUser user : Db.list(MdmUser.class, "SELECT * FROM mdm_user WHERE account <> ''")) {
			if (Ldap.find("tds", dn(user.getAccount())) != null) {
				Attributes attributes = userAttributes(user);
				// Removing these two keeps REPLACE_ATTRIBUTE from changing employee number and
				// department; display name and any set mail and mobile are replaced.
				attributes.remove("employeeNumber");
				attributes.remove("departmentNumber");
				Ldap.modify("tds", dn(user.getAccount()), DirContext.REPLACE_ATTRIBUTE, attributes);
			}
		}
	}

	public List<Account> getAllAccounts(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		return Ldap.search("tds", Constants.TdsDnSuffix, "(objectClass=inetOrgPerson)");
	}

	public List<Org> getAllOrgs(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		return Db.list(Org.class, "SELECT org_id, org_text AS org_name, father_id AS parent_id, org_level FROM mdm_org ORDER BY org_id");
	}

	public List<Account> getSecAuthorityAccounts() throws ServiceException {
		return Ldap.search("tds", Constants.TdsDnSuffix, "(secAuthority=*)");
	}

	public void createAndAuth(String userName, String userCN, String posId) throws ServiceException {
		// The AD entry in the sanygroup domain is written first, then the tds entry, then group
		// membership.
		Ldap.put(Ldap.adPrefix(AdDomain.sanygroup), AmsServiceImpl.dn(userName, AdDomain.sanygroup), new BasicAttributes("displayName", userCN, true),
				AmsServiceImpl.created(userName));
		Ldap.put("tds", dn(userName), new BasicAttributes("secAuthority", "Default", true), created(userName, userCN, tamFlags()));
		authorize(userName, posId);
	}

	public void importAndAuth(String userNameOrPernr, String posId) throws ServiceException {
		// Matches an account name or a user number; when several rows match, the first returned is
		// used.
		List<MdmUser> users = Db.list(MdmUser.class, "SELECT * FROM mdm_user WHERE account = ? OR user_no = ?", userNameOrPernr, userNameOrPernr);
		if (users.isEmpty()) {
			throw new ServiceException("unknown user: " + userNameOrPernr);
		}
		MdmUser user = users.get(0);
		Attributes entry = Ldap.find("tds", dn(user.getAccount()));
		// A missing entry, or one without secAuthority, is written; a user already holding
		// secAuthority keeps the entry and only gains the group.
		if (entry == null || entry.get("secAuthority") == null) {
			Attributes attributes = tamFlags();
			attributes.put("secAuthority", "Default");
			Ldap.put("tds", dn(user.getAccount()), attributes, created(user.getAccount(), user.getUserName(), userAttributes(user)));
		}
		authorize(user.getAccount(), posId);
	}

	public void batchImportAndAuth(Map<String, String> users) {
		// Keys are user names or numbers and values are position ids; a ServiceException is
		// printed and the loop moves to the next user.
		for (Map.Entry<String, String> user : users.entrySet()) {
			try {
				importAndAuth(user.getKey(), user.getValue());
			} catch (ServiceException e) {
				System.err.println("importAndAuth " + user.getKey() + ": " + e.getMessage());
			}
		}
	}

	public List<String> listUsers(String prefix, long pageSize, boolean getSSO) throws ServiceException {
		List<String> uids = new ArrayList<String>();
		for (Account account : Ldap.search("tds", Constants.TdsDnSuffix,
				"(&(secAuthority=Default)(cn=" + prefix + "*)" + (getSSO ? "(secSSOUser=TRUE)" : "") + ")")) {
			uids.add(account.getCn());
		}
		// Sorting before cutting makes the page the alphabetically first names; a pageSize above
		// the count returns them all.
		Collections.sort(uids);
		return uids.subList(0, (int) Math.min(pageSize, uids.size()));
	}

	public void importPdUser(String uid, String pwd) throws ServiceException {
		Attributes attributes = tamFlags();
		attributes.put("secAuthority", "Default");
		attributes.put("userPassword", pwd);
		// REPLACE_ATTRIBUTE on an existing entry adds the TAM flags and password.
		Ldap.modify("tds", dn(uid), DirContext.REPLACE_ATTRIBUTE, attributes);
	}

	public void createPdUser(String uid, String displayName, String pwd) throws ServiceException {
		Attributes attributes = created(uid, displayName, tamFlags());
		attributes.put("secAuthority", "Default");
		attributes.put("displayName", displayName);
		attributes.put("userPassword", pwd);
		Ldap.create("tds", dn(uid), attributes);
	}

	public void deletePdUser(String uid) throws ServiceException {
		Ldap.delete("tds", dn(uid));
	}

	public void setPdSSOUser(String uid, boolean bool) throws ServiceException {
		setFlag(uid, "secSSOUser", bool);
	}

	public void setPdAccountValid(String uid, boolean bool) throws ServiceException {
		setFlag(uid, "secAcctValid", bool);
	}

	public void setPdPasswordValid(String uid, boolean bool) throws ServiceException {
		setFlag(uid, "secPwdValid", bool);
	}

	private static void setFlag(String uid, String flag, boolean bool) throws ServiceException {
		Ldap.modify("tds", dn(uid), DirContext.REPLACE_ATTRIBUTE, new BasicAttributes(flag, bool ? "TRUE" : "FALSE", true));
	}

	private static void authorize(String uid, String posId) throws ServiceException {
		// For position P1 the group DN is cn=P1 followed by the tds.groupBase setting.
		String group = "cn=" + posId + "," + Settings.get("tds.groupBase");
		Attributes members = Ldap.find("tds", group);
		// A missing group is created holding this user as its member.
		if (members == null) {
			BasicAttributes attributes = new BasicAttributes("member", dn(uid), true);
			attributes.put("objectClass", "groupOfNames");
			Ldap.create("tds", group, attributes);
		} else if (members.get("member") == null || !members.get("member").contains(dn(uid))) {
			Ldap.modify("tds", group, DirContext.ADD_ATTRIBUTE, new BasicAttributes("member", dn(uid), true));
		}
	}

	private static String dn(String uid) {
		return "cn=" + uid + "," + Constants.TdsDnSuffix;
	}

	private static Attributes tamFlags() {
		// true makes attribute names case-insensitive.
		BasicAttributes attributes = new BasicAttributes(true);
		attributes.put("secAcctValid", "TRUE");
		attributes.put("secPwdValid", "TRUE");
		attributes.put("secSSOUser", "FALSE");
		return attributes;
	}

	/**
	 * Fills the given attributes in place and returns the same object; sn falls back to the uid
	 * when no name is known.
	 */
	static Attributes created(String uid, String name, Attributes extra) {
		extra.put("objectClass", "inetOrgPerson");
		extra.put("cn", uid);
		extra.put("sn", name == null ? uid : name);
		return extra;
	}

	/**
	 * Name and number are always set; mail, mobile and department go through putIfSet.
	 */
	static Attributes userAttributes(MdmUser user) {
		Attributes attributes = new BasicAttributes(true);
		attributes.put("displayName", user.getUserName());
		attributes.put("employeeNumber", user.getUserNo());
		AmsServiceImpl.putIfSet(attributes, "mail", user.getEmail());
		AmsServiceImpl.putIfSet(attributes, "mobile", user.getMobile());
		AmsServiceImpl.putIfSet(attributes, "departmentNumber", user.getOrgId());
		return attributes;
	}
}
