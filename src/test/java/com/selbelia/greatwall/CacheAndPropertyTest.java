/*
 * Integration tests that call the running services through client proxies: one covers cache set,
 * setnx, delete, expiry and token rejection, the other covers property storage and loading
 * properties from ZooKeeper nodes.
 */
package com.selbelia.greatwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.impl.Settings;

import java.nio.charset.StandardCharsets;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.junit.Test;

public class CacheAndPropertyTest extends ServerTestBase {

	@Test
	public void cacheOperationsSetexExpiringAndWrongToken() throws Exception {
		CacheService cache = client(CacheService.class);
		assertEquals("OK", cache.set(token(), "cache:a", "1"));
		assertEquals("1", cache.get(token(), "cache:a"));
		// setnx answers 0 and keeps the value when the key exists, 1 when it sets a new key.
		assertEquals(Long.valueOf(0), cache.setnx(token(), "cache:a", "2"));
		assertEquals(Long.valueOf(1), cache.setnx(token(), "cache:b", "2"));
		assertEquals("1", cache.get(token(), "cache:a"));
		assertTrue(cache.exist(token(), "cache:b"));
		assertEquals(Long.valueOf(1), cache.del(token(), "cache:b"));
		assertFalse(cache.exist(token(), "cache:b"));
		assertNull(cache.get(token(), "cache:b"));
		assertEquals("OK", cache.setex(token(), "cache:c", "3", 1));
		assertEquals("3", cache.get(token(), "cache:c"));
		// The key lives 1 second; waiting 2100 ms leaves margin past expiry.
		Thread.sleep(2100);
		assertFalse(cache.exist(token(), "cache:c"));
		AccessToken wrong = token();
		// Only the token text changes, so the app id still names a configured token and the
		// rejection comes from the mismatch.
		wrong.setToken("wrong");
		try {
			cache.get(wrong, "cache:a");
			fail("wrong token accepted");
		} catch (ServiceException e) {
			// Same text that Settings.check throws.
			assertEquals("invalid access token", e.getMessage());
		}
	}

	@Test
	public void propertiesLoadedFromZooKeeperNodes() throws Exception {
		PropertyService properties = client(PropertyService.class);
		InitService init = client(InitService.class);
		properties.setProperty(token(), "plain", "value");
		assertEquals("value", properties.getProperty(token(), "plain"));
		ZooKeeper zk = new ZooKeeper(Settings.get("zk.connect"), 10000, null);
		try {
			// Before any nodes exist the load must fail with a message mentioning missing.
			init.initZkProperties(token());
			fail("missing path accepted");
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("missing"));
		}
		// Parents are created first because ZooKeeper creates a node only under an existing
		// parent.
		zk.create("/greatwall", new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		zk.create("/greatwall/properties", new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		// The child node's name is the property key and its UTF-8 data the value, checking that
		// non-ASCII text survives.
		zk.create("/greatwall/properties/sms.sign", "三一".getBytes(StandardCharsets.UTF_8), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		zk.close();
		init.initZkProperties(token());
		assertEquals("三一", properties.getProperty(token(), "sms.sign"));
		// Loading from ZooKeeper adds no other keys, so an unset name stays null.
		assertNull(properties.getProperty(token(), "unset"));
	}
}
