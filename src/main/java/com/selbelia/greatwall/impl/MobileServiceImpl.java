/*
 * Serves the mobile app: device registration with the ONLINE/OFFLINE status that
 * MessageServiceImpl reads, topic follows, personal groups and their members, user and org
 * lookups, and app version records. Every public method checks the access token through
 * Settings.check before it touches the database. Groups are looked up together with their owning
 * userId, and list results are returned as fastjson strings.
 */
package com.selbelia.greatwall.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.selbelia.greatwall.MobileService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.ApplicationVersion;
import com.selbelia.greatwall.domain.MdmOrg;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.Topic;
import com.selbelia.greatwall.domain.TopicId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Title: MobileServiceImpl
 */
public class MobileServiceImpl implements MobileService {

	/**
	 * Only these four properties are written when user lists are serialized.
	 */
	private static final SimplePropertyPreFilter USER_FIELDS = new SimplePropertyPreFilter("userNo", "userName", "mobile", "orgId");

	public String register(AccessToken accessToken, String deviceId, String deviceType, String userNo) throws ServiceException {
		Settings.check(accessToken);
		// MERGE keyed on reg_id is an upsert. Registering the same id again replaces its type and
		// user and sets it back to ONLINE. The device id itself is returned as the reg id.
		Db.update("MERGE INTO mobile_device (reg_id, device_type, user_no, status) KEY (reg_id) VALUES (?, ?, ?, ?)", deviceId, deviceType, userNo,
				ONLINE);
		return deviceId;
	}

	public void unRegister(AccessToken accessToken, String regId) throws ServiceException {
		Settings.check(accessToken);
		// Only the status changes; the device row is kept.
		Db.update("UPDATE mobile_device SET status = ? WHERE reg_id = ?", OFFLINE, regId);
	}

	public List<Topic> listTopic(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		return Db.list(Topic.class, "SELECT * FROM topic ORDER BY topic_id");
	}

	public List<Topic> listUserTopic(AccessToken accessToken, String regId) throws ServiceException {
		Settings.check(accessToken);
		// The regId argument is compared with topic_follow.user_id.
		return Db.list(Topic.class, "SELECT t.* FROM topic t JOIN topic_follow f ON f.topic_id = t.topic_id WHERE f.user_id = ? ORDER BY t.topic_id", regId);
	}

	public void follow(AccessToken accessToken, String userId, String topicId, Boolean yes) throws ServiceException {
		Settings.check(accessToken);
		if (Boolean.TRUE.equals(yes)) {
			// The MERGE is keyed on the user and topic pair, so following the same topic twice
			// leaves one row.
			Db.update("MERGE INTO topic_follow (user_id, topic_id) KEY (user_id, topic_id) VALUES (?, ?)", userId, topicId);
		} else {
			Db.update("DELETE FROM topic_follow WHERE user_id = ? AND topic_id = ?", userId, topicId);
		}
	}

	public int followList(AccessToken accessToken, String userId, String item) throws ServiceException {
		Settings.check(accessToken);
		// item is a JSON array of TopicId. A subcribed value of "1" follows the topic and any
		// other value unfollows it. The return value is the number of entries processed, not the
		// number of rows changed.
		List<TopicId> topicIds = JSON.parseArray(item, TopicId.class);
		for (TopicId topicId : topicIds) {
			follow(accessToken, userId, topicId.getTopicId(), "1".equals(topicId.getSubcribed()));
		}
		return topicIds.size();
	}

	public String updateGroup(AccessToken accessToken, String userId, String group) throws ServiceException {
		Settings.check(accessToken);
		List<String> kept = new ArrayList<String>();
		// An entry without a groupId gets a new id, a UUID with its dashes removed, and is
		// inserted. An entry with a groupId is renamed only when userId owns it. Every id handled
		// is kept.
		for (JSONObject item : JSON.parseArray(group, JSONObject.class)) {
			String groupId = item.getString("groupId");
			if (groupId == null || groupId.length() == 0) {
				groupId = UUID.randomUUID().toString().replace("-", "");
				Db.update("INSERT INTO user_group (group_id, group_name, user_id) VALUES (?, ?, ?)", groupId, item.getString("groupName"), userId);
			} else {
				Db.update("UPDATE user_group SET group_name = ? WHERE group_id = ? AND user_id = ?", item.getString("groupName"), groupId, userId);
			}
			kept.add(groupId);
		}
		// Any group of this user that is missing from the submitted list is deleted, members
		// first. For example, with A, B and C stored and A plus one new group submitted, B and C
		// are removed.
		for (String groupId : Db.strings("SELECT group_id FROM user_group WHERE user_id = ?", userId)) {
			if (!kept.contains(groupId)) {
				Db.update("DELETE FROM group_user WHERE group_id = ?", groupId);
				Db.update("DELETE FROM user_group WHERE group_id = ?", groupId);
			}
		}
		return listGroup(accessToken, userId);
	}

	public int updateUserOfGroup(AccessToken accessToken, String userId, String groupId, String users) throws ServiceException {
		Settings.check(accessToken);
		// Refuses to touch a group that userId does not own.
		if (Db.value("SELECT group_id FROM user_group WHERE group_id = ? AND user_id = ?", groupId, userId) == null) {
			throw new ServiceException("unknown group: " + groupId);
		}
		// Membership is replaced wholesale: all members are deleted, then each trimmed, non-empty
		// entry is merged back. The count is the sum of the MERGE update counts.
		Db.update("DELETE FROM group_user WHERE group_id = ?", groupId);
		int count = 0;
		for (String user : users.split(",")) {
			if (user.trim().length() > 0) {
				count += Db.update("MERGE INTO group_user (group_id, user_no) KEY (group_id, user_no) VALUES (?, ?)", groupId, user.trim());
			}
		}
		return count;
	}

	public String listGroup(AccessToken accessToken, String userId) throws ServiceException {
		Settings.check(accessToken);
		return JSON.toJSONString(Db.maps("SELECT group_id AS \"groupId\", group_name AS \"groupName\" FROM user_group WHERE user_id = ? ORDER BY group_id", userId));
	}

	public String listUserOfGroup(AccessToken accessToken, String userId, String groupId) throws ServiceException {
		Settings.check(accessToken);
		return users("JOIN group_user m ON m.user_no = u.user_no JOIN user_group g ON g.group_id = m.group_id WHERE g.group_id = ? AND g.user_id = ?",
				groupId, userId);
	}

	public String listAllUser(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		return users("");
	}

	public String listChildOrg(AccessToken accessToken, String orgId) throws ServiceException {
		Settings.check(accessToken);
		return JSON.toJSONString(Db.list(MdmOrg.class, "SELECT * FROM mdm_org WHERE father_id = ? ORDER BY org_id", orgId));
	}

	public String listUserByOrg(AccessToken accessToken, String orgId) throws ServiceException {
		Settings.check(accessToken);
		return users("WHERE u.org_id = ?", orgId);
	}

	public String queryLastVersion(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		// The row with the highest id is taken as the latest version.
		return JSON.toJSONString(Db.one(ApplicationVersion.class, "SELECT * FROM app_version ORDER BY id DESC LIMIT 1"));
	}

	public Integer addAppVersion(AccessToken accessToken, ApplicationVersion applicationVersion) throws ServiceException {
		Settings.check(accessToken);
		// A missing createTime defaults to the current time in yyyy-MM-dd HH:mm:ss format.
		if (applicationVersion.getCreateTime() == null) {
			applicationVersion.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}
		Map<String, Object> columns = Db.columns(applicationVersion);
		columns.remove("id");
		return Db.insert("app_version", columns);
	}

	public String getLastAppVersion(AccessToken accessToken, String osType, String osVersion) throws ServiceException {
		Settings.check(accessToken);
		// Rows are scanned newest first by id, and the first one whose osVersion is at or below
		// the client's is returned. For example, with 2.0 at id 5 and 1.5 at id 4, a client on 1.8
		// gets 1.5.
		for (ApplicationVersion version : Db.list(ApplicationVersion.class, "SELECT * FROM app_version WHERE os_type = ? ORDER BY id DESC", osType)) {
			if (compareVersions(version.getOsVersion(), osVersion) <= 0) {
				return JSON.toJSONString(version);
			}
		}
		throw new ServiceException("no app version for " + osType + " " + osVersion);
	}

	public boolean queryDeviceInfoByUser(AccessToken accessToken, String userId) throws ServiceException {
		Settings.check(accessToken);
		// Returns true when the user has at least one ONLINE device.
		return Db.value("SELECT reg_id FROM mobile_device WHERE user_no = ? AND status = ?", userId, ONLINE) != null;
	}

	private static String users(String condition, Object... params) throws ServiceException {
		List<MdmUser> users = Db.list(MdmUser.class, "SELECT u.* FROM mdm_user u " + condition + " ORDER BY u.user_no", params);
		return JSON.toJSONString(users, USER_FIELDS);
	}

	/**
	 * Compares the dot-separated parts as integers, with missing parts counted as 0. For example,
	 * "1.10" against "1.9" gives 10 - 9 = 1, and "1.0" against "1" gives 0. A non-numeric part
	 * makes parseInt throw.
	 */
	private static int compareVersions(String left, String right) {
		String[] lefts = left.split("\\.");
		String[] rights = right.split("\\.");
		for (int i = 0; i < Math.max(lefts.length, rights.length); i++) {
			int difference = (i < lefts.length ? Integer.parseInt(lefts[i]) : 0) - (i < rights.length ? Integer.parseInt(rights[i]) : 0);
			if (difference != 0) {
				return difference;
			}
		}
		return 0;
	}
}
