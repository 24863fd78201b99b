package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.WorkflowService;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.ToDoPro;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: WorkflowServiceImpl
 */
public class WorkflowServiceImpl implements WorkflowService {

	public String getTaskCount(AccessToken accessToken, String pernr, String sysId, String type) throws ServiceException {
		Settings.check(accessToken);
		List<Object> params = new ArrayList<Object>();
		// The SQL argument is evaluated before params.toArray(), so where has already filled the
		// list when it is read.
		return String.valueOf(Db.value("SELECT COUNT(*) FROM todo" + where(params, pernr, sysId, type), params.toArray()));
	}

	public List<ToDoPro> getTaskList(AccessToken accessToken, String pernr, String sysId, Integer low, Integer high, String type) throws ServiceException {
		Settings.check(accessToken);
		List<Object> params = new ArrayList<Object>();
		// id breaks ties in create_time so pages keep a stable order.
		String sql = "SELECT * FROM todo" + where(params, pernr, sysId, type) + " ORDER BY create_time DESC, id DESC" + Db.limit(low, high);
		return Db.list(ToDoPro.class, sql, params.toArray());
	}

	/**
	 * For pernr 1001, type 1 and an empty sysId the clause is pernr = ? AND type = ? with params
	 * [1001, 1]; a non-empty sysId adds a third placeholder and value.
	 */
	private static String where(List<Object> params, String pernr, String sysId, String type) {
		params.add(pernr);
		params.add(type);
		if (sysId == null || sysId.length() == 0) {
			return " WHERE pernr = ? AND type = ?";
		}
		params.add(sysId);
		return " WHERE pernr = ? AND type = ? AND sys_id = ?";
	}
}
