/*
 * Integration tests for AD account handling, authentication and TAM login against the directories
 * and database behind ServerTestBase. They create accounts, change passwords and mail settings
 * through AmsService, sync AD from mdm_user, and check that AuthenticationService accepts only
 * current passwords and issues an SSO cookie whose value is a cache key for the account.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.selbelia.greatwall.AmsService.AdDomain;
import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.domain.Cookie;
import com.selbelia.greatwall.impl.Db;
import com.selbelia.greatwall.impl.Ldap;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import org.junit.BeforeClass;
import org.junit.Test;

public class DirectoryAuthTest extends ServerTestBase {

	/**
	 * JUnit builds a new instance per test, so these proxies are created for each test method.
	 */
	private final AmsService ams = client(AmsService.class);

	private final AuthenticationService authentication = client(AuthenticationService.class);

	@BeforeClass
	public static void rows() throws Exception {
		// Runs once before all tests; both rows are active and AU2 has no email, feeding the MDM
		// sync test.
		Db.update("INSERT INTO mdm_user (user_no, user_name, account, status, email) VALUES ('AU1', '域甲', 'adsync1', '1', 'a1@sany.com.cn'),"
				+ " ('AU2', '域乙', 'adsync2', '1', NULL)");
	}

	@Test
	public void accountCreatedReadAndPasswordChanged() throws Exception {
		Account account = new Account();
		account.setCn("ams1");
		account.setDisplayName("账号一");
		account.setPernr("A0001");
		account.setPassword("first-1");
		ams.accountCreate(token(), account, AdDomain.sanygroup);
		Account read = ams.getAccount(token(), "ams1", AdDomain.sanygroup);
		assertEquals("A0001", read.getPernr());
		// A new account reads back 512; the leaver test expects 514 after disabling.
		assertEquals("512", read.getUserAccountControl());
		try {
			ams.accountCreate(token(), account, AdDomain.sanygroup);
			fail("account created twice");
		} catch (ServiceException e) {
			// A second create with the same cn must fail, naming the entry's DN.
			assertEquals("entry exists: CN=ams1,DC=sanygroup,DC=com", e.getMessage());
		}
		// Passing with the first password shows the account works as created, before the change.
		authentication.authentication(token(), "ams1", "first-1", "sanygroup");
		ams.changeAdPassword(token(), "ams1", "second-2", AdDomain.sanygroup);
		Cookie cookie = authentication.authentication(token(), "ams1", "second-2", "sanygroup").get(0);
		// The cookie value keys an sso: cache entry holding the account name, and the cookie lasts
		// 1800 seconds.
		assertEquals("ams1", client(CacheService.class).get(token(), "sso:" + cookie.getValue()));
		assertEquals(1800, cookie.getMaxAge());
		try {
			// After the change the old password must be refused.
			authentication.authentication(token(), "ams1", "first-1", "sanygroup");
			fail("old password taken");
		} catch (ServiceException e) {
			assertEquals("authentication failed", e.getMessage());
		}
	}

	@Test
	public void mailBuiltDisabledAndEnabled() throws Exception {
		Account account = new Account();
		account.setCn("mail1");
		ams.accountCreate(token(), account, AdDomain.sanyhk);
		try {
			// Disabling mail must fail while the account has no mail set.
			ams.disableMail(token(), "mail1", AdDomain.sanyhk);
			fail("mail disabled without mail");
		} catch (ServiceException e) {
			assertEquals("no mail: mail1", e.getMessage());
		}
		ams.buildMailInfo(token(), "mail1", "mail1@sany.com.hk", AdDomain.sanyhk);
		ams.disableMail(token(), "mail1", AdDomain.sanyhk);
		// Disabling sets msExchHideFromAddressLists to TRUE on the AD entry.
		assertEquals("TRUE", Ldap.find("ad.sanyhk", "CN=mail1,DC=sanyhk,DC=com").get("msExchHideFromAddressLists").get());
		ams.enableMail(token(), "mail1", AdDomain.sanyhk);
		Attributes entry = Ldap.find("ad.sanyhk", "CN=mail1,DC=sanyhk,DC=com");
		assertEquals("FALSE", entry.get("msExchHideFromAddressLists").get());
		// Enabling sets it back to FALSE, and proxyAddresses holds the address with an SMTP:
		// prefix.
		assertEquals("SMTP:mail1@sany.com.hk", entry.get("proxyAddresses").get());
	}

	@Test
	public void mdmUsersSyncedAndLeaverDisabledThenLoginChecked() throws Exception {
		ams.synInfoFromMdm(token());
		// After the first sync the sany-domain account adsync1 carries AU1's email from mdm_user.
		assertEquals("a1@sany.com.cn", ams.getAccount(token(), "adsync1", AdDomain.sany).getMail());
		// Marking AU2 inactive makes the second sync disable its account.
		Db.update("UPDATE mdm_user SET status = '0' WHERE user_no = 'AU2'");
		ams.synInfoFromMdm(token());
		assertEquals("514", ams.getAccount(token(), "adsync2", AdDomain.sany).getUserAccountControl());
		ams.changeAdPassword(token(), "adsync1", "login-1", AdDomain.sany);
		// loginCheck with an AD account name returns the MDM user behind it.
		assertEquals("AU1", authentication.loginCheck(token(), "adsync1", "login-1").getUserNo());
		assertTrue(JSON.parseObject(authentication.association(token(), "AU1")).containsKey("sany"));
	}

	@Test
	public void tamAuthenticationOfDealer() throws Exception {
		BasicAttributes attributes = new BasicAttributes("objectClass", "inetOrgPerson", true);
		attributes.put("userPassword", "dealer-1");
		// The dealer entry is created directly under DealerDnSuffix rather than TdsDnSuffix.
		Ldap.create("tds", "cn=dealer1," + Constants.DealerDnSuffix, attributes);
		assertEquals("GWSSO", authentication.tamAuthentication(token(), "dealer1", "dealer-1", "dealer").get(0).getName());
		try {
			// Type inner must reject the same credentials that type dealer accepted.
			authentication.tamAuthentication(token(), "dealer1", "dealer-1", "inner");
			fail("dealer found among inner users");
		} catch (ServiceException e) {
			assertEquals("authentication failed", e.getMessage());
		}
	}
}
