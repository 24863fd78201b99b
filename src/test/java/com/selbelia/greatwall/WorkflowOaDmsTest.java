package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selbelia.greatwall.domain.DmsCustom;
import com.selbelia.greatwall.domain.OaFlagDto;
import com.selbelia.greatwall.domain.ToDoPro;
import com.selbelia.greatwall.impl.Db;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class WorkflowOaDmsTest extends ServerTestBase {

	@Test
	public void taskCountAndCutListForReceivedAndSent() throws Exception {
		for (int i = 1; i <= 4; i++) {
			// Tasks r1 to r4 are created on days 1 to 4; even numbers are OA and odd ones SRM.
			Db.update("INSERT INTO todo (id, pernr, sys_id, type, title, create_time) VALUES (?, 'P1', ?, 'Received', ?, ?)",
					"r" + i, i % 2 == 0 ? "OA" : "SRM", "task " + i, "2026-01-0" + i + " 10:00:00");
		}
		Db.update("INSERT INTO todo (id, pernr, sys_id, type, title, create_time) VALUES ('s1', 'P1', 'OA', 'Sent', 'sent', '2026-01-05 10:00:00')");
		WorkflowService workflow = client(WorkflowService.class);
		// A null system counts every Received task of P1 and leaves out the Sent row; OA alone
		// gives 2.
		assertEquals("4", workflow.getTaskCount(token(), "P1", null, "Received"));
		assertEquals("2", workflow.getTaskCount(token(), "P1", "OA", "Received"));
		// Newest first the order is task 4, 3, 2, 1, so positions 2 to 3 give task 3 then task 2.
		List<ToDoPro> tasks = workflow.getTaskList(token(), "P1", "", 2, 3, "Received");
		assertEquals(2, tasks.size());
		assertEquals("task 3", tasks.get(0).getTitle());
		assertEquals("task 2", tasks.get(1).getTitle());
	}

	@Test
	public void oaFlagsFromJsonAndListLaterReplacingEarlier() throws Exception {
		OaService oa = client(OaService.class);
		// Two entries give "2"; delete true sets is_delete on u2.
		assertEquals("2", oa.switchOaFlagJson("[{\"userId\":\"u1\",\"effective\":\"1\"},{\"userId\":\"u2\",\"effective\":\"6\",\"delete\":true}]"));
		OaFlagDto flag = new OaFlagDto();
		flag.setUserId("u1");
		flag.setEffective("3");
		// A later entry for u1 replaces its effective value with 3 and adds no row, so the count
		// stays 2.
		assertEquals("1", oa.switchOaFlagList(Arrays.asList(flag)));
		assertEquals("3", Db.value("SELECT effective FROM oa_flag WHERE user_id = 'u1'"));
		assertEquals(Boolean.TRUE, Db.value("SELECT is_delete FROM oa_flag WHERE user_id = 'u2'"));
		assertEquals(2L, ((Number) Db.value("SELECT COUNT(*) FROM oa_flag")).longValue());
		// workId and status are taken as the user id and effective value, so workId 22 with status
		// 6 stores effective "6".
		assertEquals("2", oa.switchOaFlagJson("[{\"workId\":\"11\",\"status\":1},{\"workId\":\"22\",\"status\":6}]"));
		assertEquals("6", Db.value("SELECT effective FROM oa_flag WHERE user_id = '22'"));
		try {
			// Broken JSON must be refused with a message starting "bad json".
			oa.switchOaFlagJson("[{\"userId\":");
			fail("bad json accepted");
		} catch (ServiceException e) {
			assertEquals(true, e.getMessage().startsWith("bad json"));
		}
	}

	@Test
	public void customStoredFoundUnknownRefusedAndMapped() throws Exception {
		DmsService dms = client(DmsService.class);
		DmsCustom custom = new DmsCustom();
		custom.setCustomId("C1");
		custom.setCustomName("长沙经销商");
		custom.setMobile("13800000000");
		// addCustomInfo returns the customId it stored.
		assertEquals("C1", dms.addCustomInfo(custom));
		assertEquals("长沙经销商", dms.findCustom("C1").getCustomName());
		try {
			dms.findCustom("C2");
			fail("unknown custom found");
		} catch (ServiceException e) {
			assertEquals("unknown custom: C2", e.getMessage());
		}
		try {
			// A customer without an id is refused.
			dms.addCustomInfo(new DmsCustom());
			fail("custom without id stored");
		} catch (ServiceException e) {
			assertEquals("customId required", e.getMessage());
		}
		// testMap returns the customer as a one-row list under the key custom, with fields named
		// by their bean property.
		Map<String, List<Map<String, String>>> map = dms.testMap(custom);
		assertEquals("13800000000", map.get("custom").get(0).get("mobile"));
		assertEquals("C1", map.get("custom").get(0).get("customId"));
	}
}
