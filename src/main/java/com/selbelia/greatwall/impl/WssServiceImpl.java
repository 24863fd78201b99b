/*
 * Runs SapTableSync for every configuration in the wss group as daily snapshots with no extra
 * import parameters.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.WssService;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.hrm.SapPropertyBean;

import java.util.Collections;

/**
 * Title: WssServiceImpl
 */
public class WssServiceImpl implements WssService {

	private final SapTableSync tableSync;

	public WssServiceImpl(SapTableSync tableSync) {
		this.tableSync = tableSync;
	}

	public void syncSapData(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		// Tables sync in configured order; a failure ends the loop, leaving later tables unsynced
		// for this run.
		for (SapPropertyBean bean : tableSync.group("wss")) {
			tableSync.sync(accessToken, bean, Collections.<String, String>emptyMap(), true);
		}
	}
}
