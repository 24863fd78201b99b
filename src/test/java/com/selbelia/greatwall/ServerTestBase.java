/*
 * Sets the system properties that point the server and its dependencies at local addresses, each
 * on its own free port, then starts StandIns before GreatwallServer. client builds a SOAP proxy
 * for an interface at the server address, and token gives the credentials each call sends.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;

import java.net.ServerSocket;

import org.apache.cxf.aegis.databinding.AegisDatabinding;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.BeforeClass;

import stubs.StandIns;

/**
 * Starts the stand-ins and the server once, on a free port with an in-memory database, and makes SOAP client proxies.
 */
public abstract class ServerTestBase {

	/**
	 * Static and shared by every subclass, so the first test class to run starts the server and
	 * the rest reuse it.
	 */
	private static String address;

	@BeforeClass
	public static void startServer() throws Exception {
		// A set address means the server is already up in this JVM, so setup is skipped.
		if (address != null) {
			return;
		}
		System.setProperty("server.address", "http://127.0.0.1:" + freePort() + "/greatwall/");
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, so rows
		// inserted by the tests stay put.
		System.setProperty("db.url", "jdbc:h2:mem:greatwall;DB_CLOSE_DELAY=-1");
		System.setProperty("redis.port", String.valueOf(freePort()));
		System.setProperty("zk.connect", "127.0.0.1:" + freePort());
		System.setProperty("jpush.host", "http://127.0.0.1:" + freePort());
		System.setProperty("sms.url", "http://127.0.0.1:" + freePort() + "/sms");
		String ad = "ldap://127.0.0.1:" + freePort();
		// All four directory domains share one address.
		for (String domain : new String[] { "sany", "sanygroup", "sanyhk", "sanyvdr" }) {
			System.setProperty("ad." + domain + ".url", ad);
		}
		System.setProperty("tds.url", "ldap://127.0.0.1:" + freePort());
		// StandIns go first, since the server connects to the addresses set above.
		StandIns.start();
		GreatwallServer.start();
		address = System.getProperty("server.address");
	}

	protected static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, which is read and then released for use.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	protected static <T> T client(Class<T> type) {
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(type);
		// The endpoint path is the interface's simple name with its first letter lowered, so
		// HelloService is reached at the address plus helloService.
		factory.setAddress(address + java.beans.Introspector.decapitalize(type.getSimpleName()));
		// Aegis data binding is set on the proxy, so it has to match the binding the server uses.
		factory.setDataBinding(new AegisDatabinding());
		return factory.create(type);
	}

	/**
	 * A fresh token is built on each call.
	 */
	protected static AccessToken token() {
		AccessToken accessToken = new AccessToken();
		accessToken.setAppId("greatwall");
		accessToken.setToken("greatwall-token");
		return accessToken;
	}
}
