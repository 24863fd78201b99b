/*
 * Tests MdmService lookups against a small org tree that the @BeforeClass method inserts: O1 has
 * children O2 and O3, O4 sits under O3, one position each on O3 and O4, and three users M1 to M3
 * in O4 and P4. The tests check user lookups joined to org and position names, org and position
 * lists with a recursion flag, date-range lists cut by position, the rule on user card reasons,
 * paging by cursor, and the SIM password login.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.selbelia.greatwall.domain.MdmOrg;
import com.selbelia.greatwall.domain.MdmPosition;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.UserCard;
import com.selbelia.greatwall.impl.Db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MdmServiceTest extends ServerTestBase {

	/**
	 * Built per test instance, after ServerTestBase has started the server.
	 */
	private final MdmService mdm = client(MdmService.class);

	@BeforeClass
	public static void rows() throws Exception {
		String[][] orgs = { { "O1", "集团", null }, { "O2", "重工", "O1" }, { "O3", "泵送", "O1" }, { "O4", "泵送一部", "O3" } };
		for (String[] org : orgs) {
			// Only O3 gets a leader, M1, which the org leader list check relies on.
			Db.update("INSERT INTO mdm_org (org_id, org_text, father_id, update_time, org_leader) VALUES (?, ?, ?, '2024-03-01 08:00:00', ?)",
					org[0], org[1], org[2], org[0].equals("O3") ? "M1" : null);
		}
		Db.update("INSERT INTO mdm_position (position_id, org_id, position_text, update_time) VALUES ('P3', 'O3', '部长', '2024-03-01 08:00:00')");
		Db.update("INSERT INTO mdm_position (position_id, org_id, position_text, update_time) VALUES ('P4', 'O4', '工程师', '2024-03-02 08:00:00')");
		for (int i = 1; i <= 3; i++) {
			// Update times fall on 2024-03-01, -02 and -03 at 09:00 for M1, M2 and M3, which the
			// date-range and paging tests depend on.
			Db.update("INSERT INTO mdm_user (user_no, user_name, account, org_id, position_id, status, update_time)"
					+ " VALUES (?, ?, ?, 'O4', 'P4', '1', ?)", "M" + i, "人员" + i, "mdm" + i, "2024-03-0" + i + " 09:00:00");
		}
	}

	@Test
	public void userLookedUpWithOrgAndPositionNames() throws Exception {
		MdmUser user = mdm.getUserAndAccountByWorknum(token(), "M2");
		assertEquals("泵送一部", user.getOrgName());
		assertEquals("工程师", user.getPositionText());
		// The same user record can be found by account as well as by work number: mdm3 maps to M3.
		assertEquals("M3", mdm.getUserAndAccountByAccountId(token(), "mdm3").getUserNo());
		try {
			// An unknown work number must raise a ServiceException naming it rather than return
			// null.
			mdm.getUserInfo("NOBODY");
			fail("unknown user found");
		} catch (ServiceException e) {
			assertEquals("unknown user: NOBODY", e.getMessage());
		}
	}

	@Test
	public void orgsAndPositionsWithAndWithoutRecursion() throws Exception {
		// The recursion flag is passed as text; "false" here and "0" below are the non-recursive
		// form, "1" and "true" the recursive one, and each call is expected to return exactly the
		// org ids listed.
		assertEquals(Arrays.asList("O2", "O3", "O4"), orgIds(mdm.getOrgInfo("O3", "false")));
		assertEquals(Arrays.asList("O1", "O2", "O3", "O4"), orgIds(mdm.getOrgInfo("O1", "1")));
		assertEquals(1, mdm.getPositionInfo("O3", "0").size());
		List<MdmPosition> positions = mdm.getPositionInfo("O3", "true");
		// With recursion on O3 the position list also holds P4 from O4, second after O3's own P3.
		assertEquals("P4", positions.get(1).getPositionId());
		// The org leader list takes a date range and then "1" and "10" as the positions to cut; O1
		// comes first and O3's leader M1 is expected in the first row.
		assertEquals("M1", mdm.getOrgLeaderList("2024-03-01", "2024-03-01", "1", "10").get(0).getOrgLeader());
	}

	@Test
	public void dateRangeCutByLowAndHigh() throws Exception {
		// The dates 03-02 to 03-03 take in M2 and M3; low "2" and high "5" start at the second row
		// and run past the end, so only M3 is left.
		List<MdmUser> users = mdm.getUserList("2024-03-02", "2024-03-03", "2", "5");
		assertEquals(1, users.size());
		assertEquals("M3", users.get(0).getUserNo());
		assertEquals("泵送一部", users.get(0).getOrgName());
	}

	@Test
	public void userCardReasonRule() throws Exception {
		UserCard card = new UserCard();
		card.setWorknum("M1");
		card.setStatus(1);
		// A reason outside the allowed set must be refused with a message starting "reason must be
		// one of".
		card.setReason("离职");
		try {
			mdm.addUserCard(card);
			fail("bad reason taken");
		} catch (ServiceException e) {
			assertEquals(true, e.getMessage().startsWith("reason must be one of"));
		}
		card.setReason("部门调入");
		// addUserCard returns the new id, which is put on the card so the save below updates that
		// row.
		card.setId(String.valueOf(mdm.addUserCard(card)));
		card.setArea("长沙");
		UserCard second = new UserCard();
		second.setWorknum("M1");
		second.setStatus(0);
		// The first card has an id and is updated with the new area; the second has none and is
		// added, so M1 ends with two cards, the updated one first.
		mdm.saveOrUpdateUserCard(token(), Arrays.asList(card, second));
		List<UserCard> cards = mdm.getUserCard("M1");
		assertEquals(2, cards.size());
		assertEquals("长沙", cards.get(0).getArea());
	}

	@Test
	public void userListByParamWalksPagesToTheEnd() throws Exception {
		// The server runs in this JVM, so this system property sets its page size to 2 for the
		// loop below.
		System.setProperty("mdm.pageSize", "2");
		List<String> walked = new ArrayList<String>();
		MdmUser last = new MdmUser();
		List<MdmUser> page;
		do {
			// Each call passes the last user seen as the cursor, and a page shorter than 2 ends
			// the loop.
			page = mdm.getUserListByParam(token(), last);
			for (MdmUser user : page) {
				walked.add(user.getUserNo());
				last = user;
			}
		} while (page.size() == 2);
		// Cleared so that later tests see the default page size again.
		System.clearProperty("mdm.pageSize");
		// The pages joined together must equal every user_no in update_time then user_no order,
		// with no gaps or repeats.
		assertEquals(Db.strings("SELECT user_no FROM mdm_user ORDER BY update_time, user_no"), walked);
	}

	@Test
	public void simLoginRightAndWrong() throws Exception {
		SimService sim = client(SimService.class);
		sim.saveOrUpdateUserPwd(token(), "M1", "new");
		// No row may hold the plain text 'new' in its password column.
		assertNull(Db.value("SELECT user_no FROM mis_password WHERE password = 'new'"));
		assertEquals("泵送一部", sim.loginCheck(token(), "M1", "new").getOrgName());
		try {
			sim.loginCheck(token(), "M1", "old");
			fail("old password taken");
		} catch (ServiceException e) {
			assertEquals("wrong password", e.getMessage());
		}
	}

	/**
	 * Keeps only the org ids, in the order returned, so whole lists can be compared.
	 */
	private static List<String> orgIds(List<MdmOrg> orgs) {
		List<String> orgIds = new ArrayList<String>();
		for (MdmOrg org : orgs) {
			orgIds.add(org.getOrgId());
		}
		return orgIds;
	}
}
