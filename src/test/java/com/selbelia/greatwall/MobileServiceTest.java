/*
 * Tests MobileService against rows the @BeforeClass method inserts: two orgs, MO2 under MO1, with
 * users MU1 and MU2 in MO2, and topics T1 and T2. The tests cover device registration and the
 * online check, following topics one at a time and from a JSON list, groups that an owner creates,
 * renames and deletes along with their members, child orgs and org users as JSON, and app version
 * lookup by OS version. A token other than the one from ServerTestBase must be refused.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.ApplicationVersion;
import com.selbelia.greatwall.impl.Db;

import org.junit.BeforeClass;
import org.junit.Test;

public class MobileServiceTest extends ServerTestBase {

	/**
	 * Built per test instance, after the server address is set.
	 */
	private final MobileService mobile = client(MobileService.class);

	@BeforeClass
	public static void rows() throws Exception {
		Db.update("INSERT INTO mdm_org (org_id, org_text, father_id) VALUES ('MO1', '移动部', 'MO0'), ('MO2', '移动一组', 'MO1')");
		Db.update("INSERT INTO mdm_user (user_no, user_name, org_id, mobile) VALUES ('MU1', '甲', 'MO2', '13900000001'), ('MU2', '乙', 'MO2', '')");
		Db.update("INSERT INTO topic (topic_id, topic_name) VALUES ('T1', '通知'), ('T2', '新闻')");
	}

	@Test
	public void registerKeepsRegIdAndUnregisterGoesOffline() throws Exception {
		// register returns the regId that was passed in.
		assertEquals("dev-1", mobile.register(token(), "dev-1", "android", "MU1"));
		mobile.unRegister(token(), "dev-1");
		// With its only device unregistered the user counts as not online, and registering again
		// brings it back.
		assertFalse(mobile.queryDeviceInfoByUser(token(), "MU1"));
		mobile.register(token(), "dev-1", "android", "MU1");
		assertTrue(mobile.queryDeviceInfoByUser(token(), "MU1"));
	}

	@Test
	public void followUnfollowAndFollowList() throws Exception {
		mobile.follow(token(), "MU1", "T1", true);
		assertEquals("T1", mobile.listUserTopic(token(), "MU1").get(0).getTopicId());
		// Each entry sets one topic: subcribed "0" drops T1 and "1" adds T2; the result is 2, one
		// per entry, and T2 is then the only topic followed.
		assertEquals(2, mobile.followList(token(), "MU1", "[{\"topicId\":\"T1\",\"subcribed\":\"0\"},{\"topicId\":\"T2\",\"subcribed\":\"1\"}]"));
		assertEquals(1, mobile.listUserTopic(token(), "MU1").size());
		assertEquals("新闻", mobile.listUserTopic(token(), "MU1").get(0).getTopicName());
		assertEquals(2, mobile.listTopic(token()).size());
		try {
			// A blank AccessToken must be refused before anything changes.
			mobile.followList(new AccessToken(), "MU1", "[]");
			fail("wrong token taken");
		} catch (ServiceException e) {
			assertEquals("invalid access token", e.getMessage());
		}
	}

	@Test
	public void groupsCreatedRenamedDeletedAndMembersReplaced() throws Exception {
		// Entries without a groupId create groups; the reply is a JSON array of the groups with
		// their new ids.
		JSONArray groups = JSON.parseArray(mobile.updateGroup(token(), "D1", "[{\"groupName\":\"A\"},{\"groupName\":\"B\"}]"));
		String first = groups.getJSONObject(0).getString("groupId");
		assertEquals(2, mobile.updateUserOfGroup(token(), "D1", first, "MU1,MU2"));
		// Members are replaced, not added to: the count goes from 2 to 1, and MU2 is the only
		// member left.
		assertEquals(1, mobile.updateUserOfGroup(token(), "D1", first, "MU2"));
		assertEquals("乙", JSON.parseArray(mobile.listUserOfGroup(token(), "D1", first)).getJSONObject(0).getString("userName"));
		// The list passed stands for all of D1's groups, so the entry with an id renames A to A2
		// and group B, which is left out, is deleted.
		groups = JSON.parseArray(mobile.updateGroup(token(), "D1", "[{\"groupId\":\"" + first + "\",\"groupName\":\"A2\"}]"));
		assertEquals(1, groups.size());
		assertEquals("A2", groups.getJSONObject(0).getString("groupName"));
		try {
			// The group belongs to D1, so it is unknown to owner D2.
			mobile.updateUserOfGroup(token(), "D2", first, "MU1");
			fail("another owner's group changed");
		} catch (ServiceException e) {
			assertEquals("unknown group: " + first, e.getMessage());
		}
	}

	@Test
	public void childOrgsAndOrgUsers() throws Exception {
		// The reply is JSON, and MO2 is the first child of MO1.
		assertEquals("移动一组", JSON.parseArray(mobile.listChildOrg(token(), "MO1")).getJSONObject(0).getString("orgText"));
		JSONArray users = JSON.parseArray(mobile.listUserByOrg(token(), "MO2"));
		assertEquals(2, users.size());
		assertEquals("13900000001", users.getJSONObject(0).getString("mobile"));
		// MO1 has no users of its own, only through MO2, so the array is empty.
		assertEquals("[]", mobile.listUserByOrg(token(), "MO1"));
	}

	@Test
	public void lastAppVersionForOsVersion() throws Exception {
		// Each row is OS type, minimum OS version and app version.
		String[][] versions = { { "ios", "9.0", "1.0" }, { "ios", "12.1", "2.0" }, { "android", "8", "2.1" } };
		for (String[] v : versions) {
			ApplicationVersion version = new ApplicationVersion();
			version.setOsType(v[0]);
			version.setOsVersion(v[1]);
			version.setVersion(v[2]);
			assertTrue(mobile.addAppVersion(token(), version) > 0);
		}
		// queryLastVersion ignores the OS and returns the version added last, 2.1.
		assertEquals("2.1", JSON.parseObject(mobile.queryLastVersion(token())).getString("version"));
		// iOS 10.3 is below the 12.1 that 2.0 needs, so the best version it can get is 1.0; at
		// 12.1 exactly it gets 2.0.
		assertEquals("1.0", JSON.parseObject(mobile.getLastAppVersion(token(), "ios", "10.3")).getString("version"));
		assertEquals("2.0", JSON.parseObject(mobile.getLastAppVersion(token(), "ios", "12.1")).getString("version"));
	}
}
