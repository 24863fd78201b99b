/*
 * Calls the SAP-facing services over SOAP and checks their replies. The generic invokeSanyGroup
 * call is expected to filter rows by import parameters, cut them to a row range, keep only named
 * columns and rename them, take table parameters, and refuse a function it does not know. Goods
 * movement and material save are each checked once with good input and once with input that must
 * come back with an "E" return.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selbelia.greatwall.domain.SapResult;
import com.selbelia.greatwall.sap.GoodsMoveService;
import com.selbelia.greatwall.sap.MaterialSavedataService;
import com.selbelia.greatwall.sap.domain.GOODSMVT_CODE;
import com.selbelia.greatwall.sap.domain.GOODSMVT_HEADER;
import com.selbelia.greatwall.sap.domain.GOODSMVT_ITEM;
import com.selbelia.greatwall.sap.domain.GOODSMVT_RESPONSE;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_THEAD;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SapServiceTest extends ServerTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void genericCallFiltersCutsAndRenamesRowsAndRefusesUnknownFunction() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ORGEH", "50000010");
		params.put("LOW", "2");
		// LOW 2 and HIGH 3 cut the result to its second and third rows, which is why two rows are
		// expected.
		params.put("HIGH", "3");
		// The String array names which map entries are sent, the List arrays give for each result
		// table the columns to keep and their new names in the same order, and the ZHR0001 table
		// comes back under its own name.
		SapResult result = client(SapService.class).invokeSanyGroup(token(), "ZHR_MDM_ZHR0001", params, new String[] { "ORGEH", "LOW", "HIGH" },
				null, null, null, null, null, new List[] { Arrays.asList("PERNR", "ENAME") }, new String[] { "ZHR0001" },
				new List[] { Arrays.asList("userNo", "userName") });
		List<Map<String, String>> rows = result.getResultTables().get("ZHR0001");
		assertEquals(2, rows.size());
		assertEquals("10000002", rows.get(0).get("userNo"));
		assertEquals("周九", rows.get(1).get("userName"));
		// After renaming, the old key PERNR is gone from each row.
		assertNull(rows.get(1).get("PERNR"));
		// A table parameter ITAB with one row of BUKRS_LOW 2000 narrows PA0001 to two rows; the
		// table name array now holds ITAB and PA0001.
		result = client(SapService.class).invokeSanyGroup(token(), "ZHR_HRM_PA0001", null, null, null, null,
				new List[] { Arrays.asList(Collections.singletonMap("BUKRS_LOW", "2000")) }, null, null, null, new String[] { "ITAB", "PA0001" }, null);
		assertEquals(2, result.getResultTables().get("PA0001").size());
		try {
			client(SapService.class).invokeSanyGroup(token(), "Z_NO_SUCH_FUNCTION", null, null, null, null, null, null, null, null, null, null);
			fail("unknown function called");
		} catch (ServiceException e) {
			// An unknown function name must fail with the name in the message.
			assertEquals("unknown SAP function: Z_NO_SUCH_FUNCTION", e.getMessage());
		}
	}

	@Test
	public void goodsMovementGetsDocumentOrErrorReturn() throws Exception {
		GoodsMoveService goodsMove = client(GoodsMoveService.class);
		GOODSMVT_CODE code = new GOODSMVT_CODE();
		code.setGM_CODE("03");
		GOODSMVT_HEADER header = new GOODSMVT_HEADER();
		header.setPSTNG_DATE("2025-06-30");
		GOODSMVT_ITEM item = new GOODSMVT_ITEM();
		item.setMATERIAL("M-100");
		item.setPLANT("1000");
		GOODSMVT_RESPONSE response = goodsMove.create(token(), code, header, Arrays.asList(item));
		// A good movement gets a material document starting 49000000 and the year taken from the
		// posting date, 2025.
		assertTrue(response.getGOODSMVT_HEADRET().getMAT_DOC().startsWith("49000000"));
		assertEquals("2025", response.getGOODSMVT_HEADRET().getDOC_YEAR());
		assertEquals("1000", response.getGOODSMVT_ITEM().get(0).getPLANT());
		// The item list is echoed back and the return list is empty on success.
		assertTrue(response.getGOODSMVT_RETURN().isEmpty());

		GOODSMVT_ITEM noMaterial = new GOODSMVT_ITEM();
		noMaterial.setPLANT("1000");
		response = goodsMove.create(token(), code, header, Arrays.asList(item, noMaterial));
		assertEquals("E", response.getGOODSMVT_RETURN().get(0).getTYPE());
		// Items are counted from 1, so the second item without material is "item 2", and no
		// material document is made.
		assertEquals("material missing in item 2", response.getGOODSMVT_RETURN().get(0).getMESSAGE());
		assertNull(response.getGOODSMVT_HEADRET().getMAT_DOC());
	}

	@Test
	public void materialSavedOrRefusedWithoutNumber() throws Exception {
		MaterialSavedataService material = client(MaterialSavedataService.class);
		MATSAVEDATA_THEAD head = new MATSAVEDATA_THEAD();
		head.setMATERIAL("M-200");
		head.setMATL_TYPE("ROH");
		assertEquals("material M-200 saved", material.saveData(token(), head, null, null, null).getMATSAVEDATA_RETURN().getMESSAGE());
		// A header with no material number must come back with type "E".
		assertEquals("E", material.saveData(token(), new MATSAVEDATA_THEAD(), null, null, null).getMATSAVEDATA_RETURN().getTYPE());
	}
}
