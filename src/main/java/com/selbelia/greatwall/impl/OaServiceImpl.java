/*
 * Turns a JSON array of OA flag records into OaFlagDto objects and upserts each into oa_flag,
 * returning the record count as text. switchOaFlagJson parses and normalizes, switchOaFlagList
 * walks the list, and switchOaFlag writes one row, so callers holding parsed objects can enter at
 * a later step.
 */
package com.selbelia.greatwall.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selbelia.greatwall.OaService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.OaFlagDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Title: OaServiceImpl
 */
public class OaServiceImpl implements OaService {

	public String switchOaFlagJson(String oaFlagJson) throws ServiceException {
		List<OaFlagDto> oaFlagList = new ArrayList<OaFlagDto>();
		try {
			List<JSONObject> items = JSON.parseArray(oaFlagJson, JSONObject.class);
			// A null result from parseArray counts as an empty array, so the method returns "0"
			// without touching the table.
			for (JSONObject item : items == null ? Collections.<JSONObject>emptyList() : items) {
				// workId and status act as fallback names: {"workId":"1001","status":"1"} becomes
				// userId 1001 and effective 1, while an item that already has userId keeps it.
				item.putIfAbsent("userId", item.get("workId"));
				item.putIfAbsent("effective", item.get("status"));
				oaFlagList.add(item.toJavaObject(OaFlagDto.class));
			}
		} catch (JSONException e) {
			// Only the parser message is carried over; the JSONException is not attached as a
			// cause.
			throw new ServiceException("bad json: " + e.getMessage());
		}
		return switchOaFlagList(oaFlagList);
	}

	public String switchOaFlagList(List<OaFlagDto> oaFlagList) throws ServiceException {
		if (oaFlagList == null) {
			return "0";
		}
		for (OaFlagDto oaFlag : oaFlagList) {
			switchOaFlag(oaFlag);
		}
		return String.valueOf(oaFlagList.size());
	}

	public void switchOaFlag(OaFlagDto oaFlag) throws ServiceException {
		// MERGE with KEY (user_id) updates that user's row or inserts one, so a user id repeated
		// in one batch ends with the last record's values.
		Db.update("MERGE INTO oa_flag (user_id, effective, is_delete) KEY (user_id) VALUES (?, ?, ?)",
				oaFlag.getUserId(), oaFlag.getEffective(), oaFlag.isDelete());
	}
}
