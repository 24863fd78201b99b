package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelia.greatwall.impl.Settings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.selbelia.greatwall.Constants;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedAddRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.AddRequest;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.ModifyRequest;
import com.unboundid.ldap.sdk.RDN;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * Stand-ins for the outside systems Greatwall drives (Redis, ZooKeeper, JPush, the SMS gateway, AD and TDS; see README),
 * on loopback with the ports of the settings. start() is for tests; main keeps them running for a run of the server.
 */
public class StandIns {

	// request bodies the JPush and SMS stand-ins were sent
	public static final List<String> PUSHES = new CopyOnWriteArrayList<String>();

	public static final List<String> SMS = new CopyOnWriteArrayList<String>();

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-ins running");
	}

	public static void start() throws Exception {
		Settings.load();
		startRedis(Settings.getInt("redis.port"));
		String zk = Settings.get("zk.connect");
		startZooKeeper(Integer.parseInt(zk.substring(zk.lastIndexOf(':') + 1)));
		startDirectory("ad.sany", 4, Constants.ADBASE, Settings.get("ad.sanygroup.base"), Settings.get("ad.sanyhk.base"), Constants.ADVDRBASE);
		startDirectory("tds", 1, "dc=sany,dc=com,dc=cn", Constants.TdsDnSuffix, Constants.DealerDnSuffix, Constants.OA_USER_BASE,
				Constants.OA_ORG_BASE, Settings.get("tds.groupBase"));
		startHttp(new URL(Settings.get("jpush.host")).getPort(), "/v3/push", PUSHES);
		URL sms = new URL(Settings.get("sms.url"));
		startHttp(sms.getPort(), sms.getPath(), SMS);
	}

	private static void startDirectory(String prefix, int bases, String... dns) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(Arrays.copyOf(dns, bases));
		config.setSchema(null);
		config.addAdditionalBindCredentials(Settings.get(prefix + ".user"), Settings.get(prefix + ".password"));
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig(prefix, InetAddress.getByName("127.0.0.1"),
				new URL("http" + Settings.get(prefix + ".url").substring(4)).getPort(), null));
		// Active Directory takes a password as a quoted UTF-16LE unicodePwd value; this directory
		// stores it unquoted as userPassword instead, and setSchema(null) lets it accept entries
		// that a schema check would reject.
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			public void processAddRequest(InMemoryInterceptedAddRequest request) throws LDAPException {
				Entry entry = request.getRequest().toEntry();
				Attribute password = entry.getAttribute("unicodePwd");
				if (password != null) {
					entry.removeAttribute("unicodePwd");
					entry.setAttribute("userPassword", adPassword(password.getValueByteArray()));
					request.setRequest(new AddRequest(entry));
				}
			}

			public void processModifyRequest(InMemoryInterceptedModifyRequest request) throws LDAPException {
				List<Modification> modifications = new ArrayList<Modification>();
				for (Modification modification : request.getRequest().getModifications()) {
					modifications.add(!modification.getAttributeName().equalsIgnoreCase("unicodePwd") ? modification
							: new Modification(ModificationType.REPLACE, "userPassword", adPassword(modification.getValueByteArrays()[0])));
				}
				request.setRequest(new ModifyRequest(request.getRequest().getDN(), modifications));
			}
		});
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		for (String dn : dns) {
			add(server, new DN(dn));
		}
		server.startListening();
	}

	private static void add(InMemoryDirectoryServer server, DN dn) throws LDAPException {
		if (server.getEntry(dn.toString()) == null) {
			if (!server.getBaseDNs().contains(dn)) {
				add(server, dn.getParent());
			}
			RDN rdn = dn.getRDN();
			server.add(new Entry(dn, new Attribute("objectClass", "top"), new Attribute(rdn.getAttributeNames()[0], rdn.getAttributeValues()[0])));
		}
	}

	private static String adPassword(byte[] value) {
		String quoted = new String(value, StandardCharsets.UTF_16LE);
		return quoted.substring(1, quoted.length() - 1);
	}

	private static void startHttp(int port, final String path, final List<String> received) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
				received.add(body);
				int status = 200;
				String answer;
				if (received == PUSHES) {
					JSONObject push = JSON.parseObject(body);
					System.out.println("jpush to " + push.get("audience") + ": " + push.getJSONObject("notification").get("alert"));
					answer = "{\"sendno\":\"0\",\"msg_id\":\"" + received.size() + "\"}";
				} else {
					String phone = element(body, "phoneNumber");
					System.out.println("sms to " + phone + ": " + element(body, "content"));
					status = phone.matches("[0-9]+") ? 200 : 500;
					answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + (status == 200
							? "<sendSmsResponse><sendSmsReturn>0</sendSmsReturn></sendSmsResponse>"
							: "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>bad phone number</faultstring></soapenv:Fault>")
							+ "</soapenv:Body></soapenv:Envelope>";
				}
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
	}

	private static String element(String xml, String name) {
		Matcher matcher = Pattern.compile("<" + name + "[^>]*>(.*?)</" + name + ">").matcher(xml);
		return matcher.find() ? matcher.group(1) : "";
	}

	private static void startRedis(int port) throws Exception {
		final Process redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
				"--save", "", "--appendonly", "no").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				redis.destroy();
			}
		});
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("redis-server did not start on port " + port);
	}

	private static void startZooKeeper(int port) throws Exception {
		File dir = Files.createTempDirectory("zookeeper").toFile();
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", port), 60);
		factory.startup(new ZooKeeperServer(dir, dir, 2000));
	}
}
