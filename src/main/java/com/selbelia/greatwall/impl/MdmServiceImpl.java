/*
 * Reads the user, position and organization tables with SQL through Db, refreshes those tables
 * from the remote system through SapTableSync, and stores user card rows. It also writes
 * organizations and users into the "tds" LDAP directory. A password change is written to LDAP and
 * logged in pwd_log with synced = 0, and mdpwd later replays those rows into the other directory
 * and marks them synced. Every method that takes an AccessToken checks it through Settings.check
 * first. The date-window list methods share updatedBetween for their WHERE, ORDER BY and paging
 * tail.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.Constants;
import com.selbelia.greatwall.MdmService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MdmOrg;
import com.selbelia.greatwall.domain.MdmOrgLeader;
import com.selbelia.greatwall.domain.MdmPosition;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.UserCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/**
 * Title: MdmServiceImpl
 */
public class MdmServiceImpl implements MdmService {

	/**
	 * The join sits in a derived table aliased u, so callers can append conditions on u columns,
	 * including the joined org_name and position_text.
	 */
	static final String USER_SELECT = "SELECT * FROM (SELECT u.*, o.org_text AS org_name, p.position_text FROM mdm_user u"
			+ " LEFT JOIN mdm_org o ON o.org_id = u.org_id LEFT JOIN mdm_position p ON p.position_id = u.position_id) u";

	/**
	 * The accepted reasons for a user card whose status is above zero; cardColumns rejects any
	 * other reason.
	 */
	private static final List<String> CARD_REASONS = Arrays.asList("单位调入", "部门调入", "行政转岗");

	private final SapTableSync tableSync;

	public MdmServiceImpl(SapTableSync tableSync) {
		this.tableSync = tableSync;
	}

	/**
	 * This method is package-visible because MessageServiceImpl also uses it to find a user's
	 * mobile. The condition is a column expression spliced into the SQL, while the value is bound.
	 * A missing row becomes a ServiceException rather than a null.
	 */
	static MdmUser findUser(String condition, String value) throws ServiceException {
		MdmUser user = Db.one(MdmUser.class, USER_SELECT + " WHERE " + condition + " = ?", value);
		if (user == null) {
			throw new ServiceException("unknown user: " + value);
		}
		return user;
	}

	public MdmUser getUserInfo(String userNo) throws ServiceException {
		return findUser("u.user_no", userNo);
	}

	public List<MdmUser> getSanyDomainUserList() throws ServiceException {
		// Returns users with status '1' and a non-empty account, in user number order.
		return Db.list(MdmUser.class, USER_SELECT + " WHERE u.status = '1' AND u.account <> '' ORDER BY u.user_no");
	}

	public List<MdmUser> getUserList(String beginDate, String endDate, String low, String high) throws ServiceException {
		return Db.list(MdmUser.class, USER_SELECT + updatedBetween("", low, high, "user_no"), beginDate, endDate);
	}

	public MdmUser getUserAndAccountByWorknum(AccessToken accessToken, String userNo) throws ServiceException {
		Settings.check(accessToken);
		return findUser("u.user_no", userNo);
	}

	public MdmUser getUserAndAccountByAccountId(AccessToken accessToken, String userid) throws ServiceException {
		Settings.check(accessToken);
		return findUser("u.account", userid);
	}

	public List<MdmPosition> getPositionInfoById(String positionId) throws ServiceException {
		return Db.list(MdmPosition.class, "SELECT * FROM mdm_position WHERE position_id = ?", positionId);
	}

	public List<MdmPosition> getPositionInfo(String orgId, String isRecursion) throws ServiceException {
		List<String> orgIds = new ArrayList<String>();
		orgIds.add(orgId);
		// With recursion on, the org and all of its descendants are queried together; otherwise
		// only the org itself is queried.
		if (recursive(isRecursion)) {
			orgIds.addAll(descendants(orgId));
		}
		// The IN list is sized by Db.marks to the number of collected ids, and those ids are
		// passed as its parameters.
		return Db.list(MdmPosition.class, "SELECT * FROM mdm_position WHERE org_id IN (" + Db.marks(orgIds.size()) + ") ORDER BY position_id",
				orgIds.toArray());
	}

	public List<MdmPosition> getPositionList(String beginDate, String endDate, String low, String high) throws ServiceException {
		return Db.list(MdmPosition.class, "SELECT * FROM mdm_position" + updatedBetween("", low, high, "position_id"), beginDate, endDate);
	}

	public List<MdmOrg> getOrgInfo(String orgId, String isRecursion) throws ServiceException {
		// The first query returns the org plus its siblings, meaning rows with the same father_id.
		// A root org whose father_id is NULL matches only itself, because comparing with NULL is
		// never true. Children, or all descendants, are then appended with one query per id, so
		// siblings come first and lower levels follow.
		List<MdmOrg> orgs = Db.list(MdmOrg.class, "SELECT * FROM mdm_org WHERE org_id = ? OR father_id = (SELECT father_id FROM mdm_org"
				+ " WHERE org_id = ?) ORDER BY org_id", orgId, orgId);
		List<String> below = recursive(isRecursion) ? descendants(orgId)
				: Db.strings("SELECT org_id FROM mdm_org WHERE father_id = ?", orgId);
		for (String childId : below) {
			orgs.add(Db.one(MdmOrg.class, "SELECT * FROM mdm_org WHERE org_id = ?", childId));
		}
		return orgs;
	}

	public List<MdmOrg> getOrgList(String beginDate, String endDate, String low, String high) throws ServiceException {
		return Db.list(MdmOrg.class, "SELECT * FROM mdm_org" + updatedBetween("", low, high, "org_id"), beginDate, endDate);
	}

	public List<MdmOrgLeader> getOrgLeaderList(String beginDate, String endDate, String low, String high) throws ServiceException {
		// Uses the same window as getOrgList but keeps only orgs with a non-empty org_leader.
		return Db.list(MdmOrgLeader.class, "SELECT * FROM mdm_org" + updatedBetween(" AND org_leader <> ''", low, high, "org_id"),
				beginDate, endDate);
	}

	public void synZhr0001FromSap(AccessToken accessToken, Boolean fullSync) throws ServiceException {
		Settings.check(accessToken);
		List<Map<String, Object>> users = Collections.emptyList();
		// For a full sync, the current rows are held in memory and the table is emptied before
		// syncing. If the sync throws, those rows are merged back by user_no and the error is
		// rethrown. Without fullSync the backup list is empty, so a failure restores nothing.
		if (Boolean.TRUE.equals(fullSync)) {
			users = Db.maps("SELECT * FROM mdm_user");
			Db.update("DELETE FROM mdm_user");
		}
		try {
			syncFromSap(accessToken, "mdm_user");
		} catch (ServiceException e) {
			for (Map<String, Object> user : users) {
				Db.merge("mdm_user", "user_no", user);
			}
			throw e;
		}
	}

	public void synZhr0002FromSap(AccessToken accessToken) throws ServiceException {
		syncFromSap(accessToken, "mdm_position");
	}

	public void synZhr2T528FromSap(AccessToken accessToken) throws ServiceException {
		syncFromSap(accessToken, "mdm_org");
	}

	private void syncFromSap(AccessToken accessToken, String table) throws ServiceException {
		Settings.check(accessToken);
		// Looks up the sync definition for group "mdm" and the given table, then runs it with no
		// extra parameters.
		tableSync.sync(accessToken, tableSync.find("mdm", table), Collections.<String, String>emptyMap(), false);
	}

	public List<UserCard> getUserCard(String userNo) throws ServiceException {
		return Db.list(UserCard.class, "SELECT * FROM user_card WHERE worknum = ? ORDER BY id", userNo);
	}

	public Integer addUserCard(UserCard userCard) throws ServiceException {
		return Db.insert("user_card", cardColumns(userCard));
	}

	public Integer updateUserCard(UserCard userCard) throws ServiceException {
		return Db.updateById("user_card", userCard.getId(), cardColumns(userCard));
	}

	public void saveOrUpdateUserCard(AccessToken accessToken, List<UserCard> userCards) throws ServiceException {
		Settings.check(accessToken);
		for (UserCard userCard : userCards) {
			// A null or empty id means a new card, which is inserted; any other id is updated.
			// Cards are written one at a time, so a rejected card leaves the earlier cards already
			// saved.
			if (userCard.getId() == null || userCard.getId().length() == 0) {
				addUserCard(userCard);
			} else {
				updateUserCard(userCard);
			}
		}
	}

	public List<MdmUser> getUserListByParam(AccessToken accessToken, MdmUser mdmUser) throws ServiceException {
		Settings.check(accessToken);
		// This is keyset paging. The caller passes the updateTime and userNo of the last row it
		// saw, and the row-value comparison returns the next rows strictly after that pair. A null
		// user or null fields start from ("", ""), and a NULL update_time counts as "". The page
		// size comes from the mdm.pageSize setting.
		String updateTime = mdmUser == null || mdmUser.getUpdateTime() == null ? "" : mdmUser.getUpdateTime();
		String userNo = mdmUser == null || mdmUser.getUserNo() == null ? "" : mdmUser.getUserNo();
		return Db.list(MdmUser.class, USER_SELECT + " WHERE (COALESCE(update_time, ''), user_no) > (?, ?)"
				+ " ORDER BY update_time, user_no LIMIT ?", updateTime, userNo, Settings.getInt("mdm.pageSize"));
	}

	private static Map<String, Object> cardColumns(UserCard userCard) throws ServiceException {
		// A status above zero requires one of the listed reasons. A null or non-positive status
		// skips this check.
		if (userCard.getStatus() != null && userCard.getStatus() > 0 && !CARD_REASONS.contains(userCard.getReason())) {
			throw new ServiceException("reason must be one of " + CARD_REASONS);
		}
		Map<String, Object> columns = Db.columns(userCard);
		// The id is dropped, so an insert does not supply one and an update does not rewrite it.
		columns.remove("id");
		return columns;
	}

	private static String updatedBetween(String condition, String low, String high, String key) throws ServiceException {
		try {
			// Filters on the first ten characters of update_time, then adds the optional extra
			// condition, which must begin with " AND ". Rows are ordered by update_time and then
			// the key, and low and high are parsed and handed to Db.limit. For example, low "0"
			// and high "100" give Db.limit(0, 100).
			return " WHERE LEFT(update_time, 10) BETWEEN ? AND ?" + condition + " ORDER BY update_time, " + key
					+ Db.limit(Integer.parseInt(low), Integer.parseInt(high));
		} catch (NumberFormatException e) {
			// A null or non-numeric low or high makes parseInt throw, and that is reported as a
			// ServiceException.
			throw new ServiceException("bad low/high: " + low + "/" + high);
		}
	}

	private static boolean recursive(String isRecursion) {
		// Only "1" or "true" in any letter case count as true; null gives false.
		return "1".equals(isRecursion) || "true".equalsIgnoreCase(isRecursion);
	}

	private static List<String> descendants(String orgId) throws ServiceException {
		List<String> orgIds = new ArrayList<String>();
		List<String> level = Arrays.asList(orgId);
		// Walks the tree one level at a time. Each pass fetches the children of the whole previous
		// level in one query, and the loop ends when a level has no children. The result lists ids
		// level by level.
		while (!level.isEmpty()) {
			level = Db.strings("SELECT org_id FROM mdm_org WHERE father_id IN (" + Db.marks(level.size()) + ") ORDER BY org_id",
					level.toArray());
			orgIds.addAll(level);
		}
		return orgIds;
	}

	public void synOrgToOaTds(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		for (MdmOrg org : Db.list(MdmOrg.class, "SELECT * FROM mdm_org")) {
			// The true flag makes attribute ids case-insensitive. The first set holds the display
			// name and the parent id; the second holds objectClass and cn and is passed to
			// Ldap.put separately.
			BasicAttributes attributes = new BasicAttributes("displayName", org.getOrgText(), true);
			AmsServiceImpl.putIfSet(attributes, "description", org.getFatherId());
			BasicAttributes created = new BasicAttributes("objectClass", "organizationalUnit", true);
			created.put("cn", org.getOrgId());
			Ldap.put("tds", "cn=" + org.getOrgId() + "," + Constants.OA_ORG_BASE, attributes, created);
		}
	}

	public void synUserToOaTds(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		for (MdmUser user : Db.list(MdmUser.class, "SELECT * FROM mdm_user WHERE account <> ''")) {
			String dn = oaDn(user.getAccount());
			// Users with status "1" are written to the directory. Any other user is deleted from
			// it, but only if an entry exists at their DN.
			if ("1".equals(user.getStatus())) {
				Ldap.put("tds", dn, TamServiceImpl.userAttributes(user), TamServiceImpl.created(user.getAccount(), user.getUserName(), new BasicAttributes(true)));
			} else if (Ldap.find("tds", dn) != null) {
				Ldap.delete("tds", dn);
			}
		}
	}

	public void saveOrUpdateUserPwd(AccessToken accessToken, String userAccount, String oldPassword, String password) throws ServiceException {
		Settings.check(accessToken);
		try {
			// Any bind failure with the old password is reported only as "wrong password", and the
			// original cause is dropped.
			Ldap.bind("tds", oaDn(userAccount), oldPassword);
		} catch (ServiceException e) {
			throw new ServiceException("wrong password");
		}
		resetPassword(accessToken, userAccount, password);
	}

	public void resetPassword(AccessToken accessToken, String userAccount, String password) throws ServiceException {
		Settings.check(accessToken);
		// Replaces userPassword in LDAP first, then logs the account and password with synced = 0
		// for mdpwd to pick up.
		Ldap.modify("tds", oaDn(userAccount), DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("userPassword", password, true));
		Db.update("INSERT INTO pwd_log (account, password, time, synced) VALUES (?, ?, ?, 0)", userAccount, password,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	public void mdpwd(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		// Rows are processed in id order. Each row is marked synced and its password cleared only
		// after its own setPassword returns, so a failure partway leaves that row and the later
		// ones for the next run.
		for (Map<String, Object> row : Db.maps("SELECT id, account, password FROM pwd_log WHERE synced = 0 ORDER BY id")) {
			AmsServiceImpl.setPassword((String) row.get("account"), (String) row.get("password"), AdDomain.sany);
			Db.update("UPDATE pwd_log SET synced = 1, password = NULL WHERE id = ?", row.get("id"));
		}
	}

	private static String oaDn(String account) {
		return "cn=" + account + "," + Constants.OA_USER_BASE;
	}
}
