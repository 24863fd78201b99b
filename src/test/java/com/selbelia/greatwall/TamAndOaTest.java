/*
 * Tests TamService against the tds directory and MdmService's OA directory and password calls,
 * reading entries back through Ldap. Three users are inserted, TU1 and TU2 active and TU3 with
 * status '0'. The tests cover directory users being created, flagged, listed and deleted, import
 * into a group by employee number, an incremental user sync that only takes users changed since
 * the last run, OA org and user sync, and a password change whose log keeps no password.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.impl.Db;
import com.selbelia.greatwall.impl.Ldap;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class TamAndOaTest extends ServerTestBase {

	private final TamService tam = client(TamService.class);

	private final MdmService mdm = client(MdmService.class);

	@BeforeClass
	public static void rows() throws Exception {
		// TU3 starts with status '0' and is switched later to check that OA users are added and
		// removed.
		Db.update("INSERT INTO mdm_user (user_no, user_name, account, status, update_time) VALUES ('TU1', '权限甲', 'tam1', '1', '2024-01-01'),"
				+ " ('TU2', '权限乙', 'tam2', '1', '2024-01-01'), ('TU3', '权限丙', 'tam3', '0', '2024-01-01')");
	}

	@Test
	public void tamUserCreatedFlaggedListedAndDeleted() throws Exception {
		tam.createPdUser("pd1", "用户一", "pd-pass");
		tam.createPdUser("pd2", "用户二", "pd-pass");
		tam.setPdSSOUser("pd2", true);
		tam.setPdAccountValid("pd1", false);
		// The account-valid flag is stored as the text FALSE in secAcctValid.
		assertEquals("FALSE", Ldap.find("tds", "cn=pd1," + Constants.TdsDnSuffix).get("secAcctValid").get());
		// With false and a limit of 1 only pd1 comes back; true restricts the list to SSO users,
		// so only pd2.
		assertEquals(Arrays.asList("pd1"), tam.listUsers("pd", 1, false));
		assertEquals(Arrays.asList("pd2"), tam.listUsers("pd", 10, true));
		tam.deletePdUser("pd1");
		assertEquals(Arrays.asList("pd2"), tam.listUsers("pd", 10, false));
		try {
			tam.setPdPasswordValid("pd1", true);
			fail("deleted user flagged");
		} catch (ServiceException e) {
			// A deleted user must be reported as an unknown entry with its full DN.
			assertEquals("unknown entry: cn=pd1," + Constants.TdsDnSuffix, e.getMessage());
		}
	}

	@Test
	public void importAndAuthByEmployeeNumber() throws Exception {
		// The user is found by employee number TU1 but appears in the directory under its account
		// tam1.
		tam.importAndAuth("TU1", "POS1");
		assertTrue(Ldap.find("tds", "cn=POS1,cn=groups,dc=sany,dc=com,dc=cn").get("member")
				.contains("cn=tam1," + Constants.TdsDnSuffix));
		// Importing also sets secAuthority to Default, which is why TU1 shows in the list below.
		assertEquals("Default", Ldap.find("tds", "cn=tam1," + Constants.TdsDnSuffix).get("secAuthority").get());
		String pernrs = "";
		for (Account account : tam.getSecAuthorityAccounts()) {
			pernrs += account.getPernr() + ",";
		}
		assertTrue(pernrs, pernrs.contains("TU1,"));
		try {
			tam.importAndAuth("NOBODY", "POS1");
			fail("unknown user imported");
		} catch (ServiceException e) {
			assertEquals("unknown user: NOBODY", e.getMessage());
		}
	}

	@Test
	public void incrementalSyncTakesOnlyUsersUpdatedSinceLastRun() throws Exception {
		// The first full sync creates every active user, tam2 among them.
		tam.synUserToTam(token());
		assertNotNull(Ldap.find("tds", "cn=tam2," + Constants.TdsDnSuffix));
		Ldap.delete("tds", "cn=tam2," + Constants.TdsDnSuffix);
		// Only TU1 gets today's update time, so the incremental sync below takes only TU1.
		Db.update("UPDATE mdm_user SET user_name = '权限甲2', update_time = CURRENT_DATE WHERE user_no = 'TU1'");
		tam.synUserToTam(token(), true);
		// tam2 was deleted and did not change, so the incremental run must not bring it back,
		// while tam1 gets the new name.
		assertNull(Ldap.find("tds", "cn=tam2," + Constants.TdsDnSuffix));
		assertEquals("权限甲2", Ldap.find("tds", "cn=tam1," + Constants.TdsDnSuffix).get("displayName").get());
	}

	@Test
	public void oaDirectorySyncAndPasswordsReachingAd() throws Exception {
		Db.update("INSERT INTO mdm_org (org_id, org_text, father_id) VALUES ('TO1', 'OA组织', 'TO0')");
		mdm.synOrgToOaTds(token());
		assertEquals("OA组织", Ldap.find("tds", "cn=TO1," + Constants.OA_ORG_BASE).get("displayName").get());
		// Status '1' adds TU3 to the OA user base and status '0' removes it again.
		Db.update("UPDATE mdm_user SET status = '1' WHERE user_no = 'TU3'");
		mdm.synUserToOaTds(token());
		assertNotNull(Ldap.find("tds", "cn=tam3," + Constants.OA_USER_BASE));
		Db.update("UPDATE mdm_user SET status = '0' WHERE user_no = 'TU3'");
		mdm.synUserToOaTds(token());
		assertNull(Ldap.find("tds", "cn=tam3," + Constants.OA_USER_BASE));
		mdm.resetPassword(token(), "tam1", "oa-1");
		try {
			// The old password must match, so a wrong one is refused.
			mdm.saveOrUpdateUserPwd(token(), "tam1", "oa-wrong", "oa-2");
			fail("wrong old password taken");
		} catch (ServiceException e) {
			assertEquals("wrong password", e.getMessage());
		}
		mdm.saveOrUpdateUserPwd(token(), "tam1", "oa-1", "oa-2");
		client(AmsService.class).synInfoFromMdm(token());
		mdm.mdpwd(token());
		// MAX is null, so no row in pwd_log holds a password value.
		assertNull(Db.value("SELECT MAX(password) FROM pwd_log"));
		// The new password must be accepted by authentication, and no exception is expected.
		client(AuthenticationService.class).authentication(token(), "tam1", "oa-2", "");
	}
}
