package stubs;

import com.selbelia.greatwall.impl.Settings;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * Stand-ins for the outside systems Greatwall drives, all on loopback with the ports of the settings
 * (system properties override them): a real redis-server (Debian's package) as a child process and a
 * real ZooKeeper server from the zookeeper jar.
 * start() is for tests; main keeps them running for a run of the server.
 */
public class StandIns {

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-ins running");
	}

	public static void start() throws Exception {
		Settings.load();
		startRedis(Settings.getInt("redis.port"));
		String zk = Settings.get("zk.connect");
		startZooKeeper(Integer.parseInt(zk.substring(zk.lastIndexOf(':') + 1)));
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
