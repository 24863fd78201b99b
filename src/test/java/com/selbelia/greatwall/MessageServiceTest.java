/*
 * Checks push messages, queued messages and SMS through MessageService, with devices registered
 * through MobileService. Two users are inserted: SU1 with a mobile number and SU2 with an empty
 * one. StandIns.PUSHES and StandIns.SMS collect what was sent during the whole run, so each test
 * notes their size first and only looks at entries added after that point.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelia.greatwall.impl.Db;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandIns;

public class MessageServiceTest extends ServerTestBase {

	private final MessageService message = client(MessageService.class);

	private final MobileService mobile = client(MobileService.class);

	@BeforeClass
	public static void rows() throws Exception {
		// SU2's empty mobile is what makes the SMS to SU2 fail further down.
		Db.update("INSERT INTO mdm_user (user_no, user_name, org_id, mobile) VALUES ('SU1', '短信甲', 'SO1', '13700000001'), ('SU2', '短信乙', 'SO1', '')");
	}

	@Test
	public void onlineDevicePushedOfflineQueuedUntilSent() throws Exception {
		String online = mobile.register(token(), "msg-dev-1", "ios", "SU1");
		String offline = mobile.register(token(), "msg-dev-2", "android", "SU2");
		// The unregistered device counts as offline, so its message has to be queued rather than
		// pushed.
		mobile.unRegister(token(), offline);
		// Entries from earlier tests stay in the list, so only those after this index belong to
		// this test.
		int pushes = StandIns.PUSHES.size();
		message.sendMessageByUsers(token(), "SU1,SU2", "N", "notice", "sender", "会议通知", "三点开会");
		assertEquals(pushes + 1, StandIns.PUSHES.size());
		String pushed = StandIns.PUSHES.get(pushes);
		// Exactly one push is expected, naming the online device and carrying the content, and not
		// naming the offline one.
		assertTrue(pushed, pushed.contains(online) && pushed.contains("三点开会") && !pushed.contains(offline));
		JSONArray rows = JSON.parseArray(message.pullMessagesByRegid(token(), offline));
		// The offline device's row is pulled with status 0 and a batch id, which is then used to
		// fetch the message text for the online device.
		assertEquals(0, rows.getJSONObject(0).getIntValue("status"));
		String batch = rows.getJSONObject(0).getString("batch");
		assertEquals("三点开会", JSON.parseArray(message.getMessages(token(), online, batch, "1")).getJSONObject(0).getString("content"));
		// The online device had its message pushed, so nothing is left for it to pull.
		assertEquals("[]", message.pullMessagesByRegid(token(), online));
		Db.update("UPDATE message SET status = 0 WHERE reg_id = ?", offline);
		// With the row set back to status 0, sending the queue must push it and set its status to
		// 1.
		message.sendQueuegMessage(token(), offline);
		assertTrue(StandIns.PUSHES.get(pushes + 1).contains(offline));
		assertEquals(1, ((Number) Db.value("SELECT status FROM message WHERE reg_id = ?", offline)).intValue());
		try {
			message.sendMessageByOrg(token(), "NO-ORG", "N", "notice", "sender", "h", "c");
			fail("sent without recipients");
		} catch (ServiceException e) {
			// An org with no users must raise "no recipient" instead of sending nothing.
			assertEquals("no recipient", e.getMessage());
		}
	}

	@Test
	public void securePushCarriesNoContentWhichIsPulledOnce() throws Exception {
		String regId = mobile.register(token(), "msg-dev-3", "ios", "SU1");
		// A second device for SU1 is registered and unregistered at once, so its copy of the audit
		// message is queued.
		mobile.unRegister(token(), mobile.register(token(), "msg-dev-4", "ios", "SU1"));
		mobile.follow(token(), "SU1", "AUDIT", true);
		int pushes = StandIns.PUSHES.size();
		message.sendMessageByAudit(token(), "AUDIT", "A", "审批", "sender", "机密内容");
		message.sendQueuegMessage(token(), "msg-dev-4");
		// Neither the direct push nor the push from the queue may carry the text; it is only
		// pulled.
		assertFalse(StandIns.PUSHES.subList(pushes, pushes + 2).toString().contains("机密内容"));
		JSONArray pulled = JSON.parseArray(message.pullMessagesByRegid(token(), regId));
		assertEquals("机密内容", pulled.getJSONObject(pulled.size() - 1).getString("content"));
		// A second pull returns an empty array, so the content can be pulled once.
		assertEquals("[]", message.pullMessagesByRegid(token(), regId));
	}

	@Test
	public void smsByEmployeeNumberAndQueuedByOperator() throws Exception {
		int sent = StandIns.SMS.size();
		message.sendSimMessage(token(), "SU1", "工资<已发>", "T-SMS");
		// The SMS request is SOAP XML with the mobile looked up from the employee number, and the
		// < and > in the text must be escaped.
		assertTrue(StandIns.SMS.get(sent).contains("<phoneNumber xsi:type=\"xsd:string\">13700000001</phoneNumber>"));
		assertTrue(StandIns.SMS.get(sent).contains("工资&lt;已发&gt;"));
		try {
			message.sendSimMessage(token(), "SU2", "x", "T-SMS");
			fail("sent without mobile");
		} catch (ServiceException e) {
			assertEquals("no mobile for SU2", e.getMessage());
		}
		// Three queued rows, one for each yys_type 1, 2 and 3; the third holds the number 'bad'.
		Db.update("INSERT INTO sms_queue (mobile, content, yys_type, is_interface) VALUES ('13700000002', 'q1', 1, 0), ('13700000003', 'q2', 2, 0),"
				+ " ('bad', 'q3', 3, 0)");
		// Sending type 1 is expected to add two gateway requests and leave exactly one row in
		// sms_queue with status 1.
		message.sendSmsMessage(token(), 1, 0);
		assertEquals(sent + 2, StandIns.SMS.size());
		assertEquals(1, ((Number) Db.value("SELECT COUNT(*) FROM sms_queue WHERE status = 1")).intValue());
		try {
			// Type 3 holds the 'bad' row, and the gateway's HTTP 500 is expected to come back as a
			// ServiceException.
			message.sendSmsMessage(token(), 3, 0);
			fail("gateway fault taken");
		} catch (ServiceException e) {
			assertEquals("sms gateway error: HTTP 500", e.getMessage());
		}
	}
}
