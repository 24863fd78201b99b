/*
 * Drives the HR sync services over SOAP and checks their effects straight in the shared in-memory
 * database through Db. The MDM sync is expected to load seven users, log the batch, keep a
 * password set through SimService across a resync, and fail without touching mdm_user once the
 * ZHR0001 CSV resource is gone. Other tests check that an unknown table code is logged as failed,
 * that an incremental PA0001 sync starts from the last logged time, and that pay figures come back
 * per wage field.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sap.conn.jco.JCoFunction;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.hrm.PayInfo;
import com.selbelia.greatwall.impl.Db;

import java.io.File;

import org.junit.Test;

public class HrmSyncTest extends ServerTestBase {

	private final HrmService hrm = client(HrmService.class);

	@Test
	public void mdmTablesSyncedFromSapOverSeveralPages() throws Exception {
		MdmService mdm = client(MdmService.class);
		mdm.synZhr0001FromSap(token(), true);
		mdm.synZhr0002FromSap(token());
		mdm.synZhr2T528FromSap(token());
		assertEquals(7L, count("SELECT COUNT(*) FROM mdm_user"));
		// The success row for mdm_user must record an amount of 7, the same as the number of users
		// loaded.
		assertEquals(7L, count("SELECT amount FROM hrm_sap_log WHERE code = 'mdm_user' AND status = '1'"));
		MdmUser user = mdm.getUserAndAccountByWorknum(token(), "10000007");
		assertEquals("研究院", user.getOrgName());
		assertEquals("研发工程师", user.getPositionText());
		assertEquals("2025-03-07", user.getUpdateTime());
		client(SimService.class).saveOrUpdateUserPwd(token(), "10000001", "Mis#1");
		// A second sync must not drop the password saved just before, so the login check below
		// still passes.
		mdm.synZhr0001FromSap(token(), true);
		assertEquals("10000001", client(SimService.class).loginCheck(token(), "10000001", "Mis#1").getWorknum());
		// The CSV is looked up beside JCoFunction on the classpath; renaming it aside makes the
		// next sync fail, and the catch block checks that the seven users are still there.
		File csv = new File(JCoFunction.class.getResource("/sap/ZHR_MDM_ZHR0001.ZHR0001.csv").toURI());
		File off = new File(csv.getPath() + ".off");
		csv.renameTo(off);
		try {
			mdm.synZhr0001FromSap(token(), true);
			fail("synced without SAP");
		} catch (ServiceException e) {
			assertEquals(7L, count("SELECT COUNT(*) FROM mdm_user"));
		} finally {
			// Renamed back in finally because the server runs once per JVM and later tests read
			// the same file.
			off.renameTo(csv);
		}
	}

	@Test
	public void unknownTableCodeFailsAndIsLogged() throws Exception {
		try {
			hrm.syncSapAllByCode(token(), "hrm_nothing");
			fail("unknown table synced");
		} catch (ServiceException e) {
			assertEquals("unknown table code: hrm_nothing", e.getMessage());
		}
		// Even a refused code leaves one log row with status '2'.
		assertEquals(1L, count("SELECT COUNT(*) FROM hrm_sap_log WHERE code = 'hrm_nothing' AND status = '2'"));
	}

	@Test
	public void incrementalSyncThenSnapshotOfToday() throws Exception {
		Db.update("DELETE FROM hrm_pa0001");
		// This success row dated 2025-06-01 08:00 is the point the incremental sync starts from,
		// so only the two rows with begda 2025-06-01 are expected to arrive.
		Db.update("INSERT INTO hrm_sap_log (code, time, amount, status) VALUES ('hrm_pa0001', '2025-06-01 08:00:00', 4, '1')");
		hrm.syncTransAdd(token());
		assertEquals(2L, count("SELECT COUNT(*) FROM hrm_pa0001 WHERE begda = '2025-06-01'"));
		assertEquals(2L, count("SELECT COUNT(*) FROM hrm_pa0001"));
		hrm.syncSapAllByCode(token(), "hrm_pa0001");
		hrm.createSnapViewByToday(token());
		// After a full sync, today's snapshot is expected to mark four PA0001 rows with his_flag
		// '1'.
		assertEquals(4L, count("SELECT COUNT(*) FROM hrm_pa0001 WHERE his_flag = '1'"));
		client(WssService.class).syncSapData(token());
		assertEquals(2L, count("SELECT COUNT(*) FROM wss_dealer WHERE his_flag = '0'"));
		try {
			// February 30th is not a real date, so it must be refused with the date in the
			// message.
			hrm.createSnapViewByDay(token(), "2025-02-30");
			fail("bad date taken");
		} catch (ServiceException e) {
			assertEquals("bad date: 2025-02-30", e.getMessage());
		}
	}

	@Test
	public void payInfoSummedPerWageField() throws Exception {
		PayInfo pay = hrm.acquirePersonPayInfo(token(), "10000001", "2025", "06");
		assertEquals("8000.00", pay.getJbgz());
		assertEquals("200.00", pay.getWa3003());
		assertEquals("6222000000000001", pay.getBankn());
		try {
			hrm.acquirePersonPayInfo(token(), "10000001", "2024", "06");
			fail("pay info without rows");
		} catch (ServiceException e) {
			assertEquals("no pay info for 10000001 2024-06", e.getMessage());
		}
	}

	/**
	 * Db.value returns an Object; casting to Number lets a COUNT(*) result and a numeric column
	 * such as amount both be compared as long.
	 */
	private static long count(String sql) throws Exception {
		return ((Number) Db.value(sql)).longValue();
	}
}
