/*
 * Copies every child node under the configured ZooKeeper path into the shared PropertyServiceImpl,
 * using the child's name as the key and its data, decoded as UTF-8, as the value. The connection
 * is opened for this call only and closed in finally.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.InitService;
import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;

import java.nio.charset.StandardCharsets;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooKeeper;

/**
 * Title: InitServiceImpl
 */
public class InitServiceImpl implements InitService {

	private final PropertyServiceImpl properties;

	public InitServiceImpl(PropertyServiceImpl properties) {
		this.properties = properties;
	}

	public void initZkProperties(AccessToken accessToken) throws ServiceException {
		Settings.check(accessToken);
		String path = Settings.get("zk.path");
		try {
			// Session timeout of 10000 ms and no watcher; the children are read once, not watched.
			ZooKeeper zk = new ZooKeeper(Settings.get("zk.connect"), 10000, null);
			try {
				for (String child : zk.getChildren(path, false)) {
					byte[] data = zk.getData(path + "/" + child, false, null);
					// A node without data is stored with a null value.
					properties.put(child, data == null ? null : new String(data, StandardCharsets.UTF_8));
				}
			} finally {
				zk.close();
			}
		} catch (KeeperException.NoNodeException e) {
			throw new ServiceException("zookeeper path missing: " + path);
		} catch (Exception e) {
			throw new ServiceException("zookeeper error: " + e.getMessage(), e);
		}
	}
}
