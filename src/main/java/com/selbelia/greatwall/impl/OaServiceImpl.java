package com.selbelia.greatwall.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.selbelia.greatwall.OaService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.OaFlagDto;

import java.util.List;

/**
 * Title: OaServiceImpl
 * Description:OA流程标识(表oa_flag，每个用户一行)
 */
public class OaServiceImpl implements OaService {

	public String switchOaFlagJson(String oaFlagJson) throws ServiceException {
		List<OaFlagDto> oaFlagList;
		try {
			oaFlagList = JSON.parseArray(oaFlagJson, OaFlagDto.class);
		} catch (JSONException e) {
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
		Db.update("MERGE INTO oa_flag (user_id, effective, is_delete) KEY (user_id) VALUES (?, ?, ?)",
				oaFlag.getUserId(), oaFlag.getEffective(), oaFlag.isDelete());
	}
}
