/*
 * Starts the web-service gateway: it loads settings, prepares the database, opens one pooled Redis
 * client, then publishes each service implementation as a CXF JAX-WS endpoint with Aegis data
 * binding. Settings must be loaded before Db.init and before publish reads server.address, so the
 * order of steps in start matters. Several implementations share instances: the Redis client goes
 * to the cache and authentication services, one PropertyServiceImpl to the property, init and TAM
 * services, and one SapServiceImpl plus one SapTableSync to the SAP-based services.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.impl.*;
import com.selbelia.greatwall.sap.GoodsMoveService;
import com.selbelia.greatwall.sap.MaterialSavedataService;

import java.beans.Introspector;

import org.apache.cxf.aegis.databinding.AegisDatabinding;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

import redis.clients.jedis.JedisPooled;

/**
 * Title: GreatwallServer
 */
public class GreatwallServer {

	public static void main(String[] args) throws Exception {
		start();
	}

	/**
	 * 启动服务后返回
	 */
	public static void start() throws Exception {
		// Runs first because Db.init, the Redis client and publish all read values from Settings.
		Settings.load();
		Db.init();
		// The single client is handed to both CacheServiceImpl and AuthenticationServiceImpl, so
		// the sso session keys written at login live in the same Redis that CacheService reads and
		// writes.
		JedisPooled jedis = new JedisPooled(Settings.get("redis.host"), Settings.getInt("redis.port"));
		// The same instance is published and also given to InitServiceImpl and TamServiceImpl, so
		// properties loaded from ZooKeeper by the init service appear in the published property
		// service.
		PropertyServiceImpl properties = new PropertyServiceImpl();
		publish(HelloService.class, new HelloServiceImpl());
		publish(CacheService.class, new CacheServiceImpl(jedis));
		publish(PropertyService.class, properties);
		publish(InitService.class, new InitServiceImpl(properties));
		publish(WorkflowService.class, new WorkflowServiceImpl());
		publish(OaService.class, new OaServiceImpl());
		publish(DmsService.class, new DmsServiceImpl());
		publish(MobileService.class, new MobileServiceImpl());
		publish(MessageService.class, new MessageServiceImpl());
		publish(AmsService.class, new AmsServiceImpl());
		publish(AuthenticationService.class, new AuthenticationServiceImpl(jedis));
		publish(TamService.class, new TamServiceImpl(properties));
		SapServiceImpl sap = new SapServiceImpl();
		// Wraps the one SAP client; it is built before the MDM, HRM and WSS services, which all
		// receive this same sync object.
		SapTableSync tableSync = new SapTableSync(sap);
		publish(MdmService.class, new MdmServiceImpl(tableSync));
		publish(SimService.class, new SimServiceImpl());
		publish(SapService.class, sap);
		publish(HrmService.class, new HrmServiceImpl(sap, tableSync));
		publish(WssService.class, new WssServiceImpl(tableSync));
		publish(GoodsMoveService.class, new GoodsMoveServiceImpl(sap));
		publish(MaterialSavedataService.class, new MaterialSavedataServiceImpl(sap));
	}

	private static void publish(Class<?> type, Object impl) {
		String address = Settings.get("server.address") + Introspector.decapitalize(type.getSimpleName());
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(type);
		factory.setServiceBean(impl);
		factory.setAddress(address);
		factory.setDataBinding(new AegisDatabinding());
		factory.create();
		System.out.println("published " + address);
	}
}
