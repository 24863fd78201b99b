/*
 * Reads and upserts rows of the dms_custom table keyed by custom_id, and wraps one DmsCustom as a
 * single-entry map of lists. Rows become DmsCustom beans through Db.one, and a DmsCustom becomes
 * columns through Db.columns.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.DmsService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.DmsCustom;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: DmsServiceImpl
 */
public class DmsServiceImpl implements DmsService {

	public DmsCustom findCustom(String customId) throws ServiceException {
		DmsCustom custom = Db.one(DmsCustom.class, "SELECT * FROM dms_custom WHERE custom_id = ?", customId);
		if (custom == null) {
			throw new ServiceException("unknown custom: " + customId);
		}
		return custom;
	}

	public String addCustomInfo(DmsCustom custom) throws ServiceException {
		if (custom == null || custom.getCustomId() == null || custom.getCustomId().length() == 0) {
			throw new ServiceException("customId required");
		}
		// Only non-null properties go into the MERGE, so an existing row keeps its current values
		// in the columns the caller left null.
		Db.merge("dms_custom", "custom_id", Db.columns(custom));
		return custom.getCustomId();
	}

	public Map<String, List<Map<String, String>>> testMap(DmsCustom custom) throws ServiceException {
		Map<String, List<Map<String, String>>> map = new HashMap<String, List<Map<String, String>>>();
		// The list under "custom" holds one map of the custom's non-null properties, and that map
		// is empty when custom is null.
		map.put("custom", Collections.singletonList(Beans.toMap(custom)));
		return map;
	}
}
