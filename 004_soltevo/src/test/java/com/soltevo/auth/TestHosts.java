/*
 * Brings up the outside services the auth service needs before its Spring context is built.
 * properties() calls start(), which does its work only once per JVM: it writes a fresh key store
 * and credential files to a temp directory, starts an in-memory MongoDB, an HTTP server answering
 * Vault's login and KV paths, and an HTTPS vCenter list server, then seeds two secrets.
 * properties() then points the service's settings at those ports and files. The servers, the VAULT
 * map and the request counter stay up for the life of the JVM and are shared by every subclass.
 */
package com.soltevo.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts the auth service against the hosts it needs, in-process: MongoDB (mongo-java-server), a
 * Vault KV stand-in on VAULT_PORT (set by surefire), and the key store and secret files the hosts
 * script makes. The test classes extending this share one context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class TestHosts {

	/**
	 * Written to the apikey file with a trailing newline; the service gets the file's path, not
	 * this value.
	 */
	static final String API_KEY = "test-api-key";
	static final String ADMIN = "admin";
	static final String ADMIN_PASSWORD = "Admin@123";
	static final String MAINT = "maint";
	static final String MAINT_PASSWORD = "Maint@123";
	static final String PASS = "changeit";
	/**
	 * Maps full request paths, such as /v1/secrets/data/adminUsernamePassword, to stored objects
	 * for the Vault server. It is concurrent because the server's handler thread and test threads
	 * both use it.
	 */
	static final Map<String, Object> VAULT = new ConcurrentHashMap<>();
	/** The vCenter of the stand-in inventory, as the vcenter service lists it. */
	static final String VCENTER_GUID = "5b0c1a9e-2f6d-4c1e-9a3b-7d2e8f4a6c01";

	/**
	 * Temp directory for the key store and secret files. It also marks start() as done, since only
	 * start() sets it and nothing resets it.
	 */
	static Path dir;
	private static MongoServer mongo;
	/** Serves the tests' own key, which the trust store does not hold; counts the requests to other paths than its list. */
	static HttpsServer vcenterService;
	/**
	 * Only the vCenter server's catch-all "/" handler increments this. Tests read it before and
	 * after a call, so an unchanged count shows no request reached any path but the vCenter list.
	 */
	static final AtomicInteger OTHER_REQUESTS = new AtomicInteger();

	@Autowired
	TestRestTemplate rest;

	/**
	 * Synchronized and returns early once dir is set, so the servers start only once even if
	 * several test classes trigger properties(). A second start would fail to bind Vault's fixed
	 * VAULT_PORT.
	 */
	private static synchronized void start() throws Exception {
		if (dir != null) {
			return;
		}
		dir = Files.createTempDirectory("auth-hosts");
		Path keystore = dir.resolve("keys.p12");
		// keytool from the running JDK makes one self-signed RSA key pair (alias 1, CN=localhost,
		// valid 30 days). It both signs the service's JWKS tokens and serves the vCenter list's
		// TLS. Being freshly made, no existing trust store can hold it.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "1",
				"-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "30", "-storetype", "PKCS12",
				"-keystore", keystore.toString(), "-storepass", PASS, "-keypass", PASS).inheritIO().start();
		// A non-zero exit means there is no key store, so startup fails before any other file is
		// written.
		if (keytool.waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
		Files.writeString(dir.resolve("certpass"), PASS);
		Files.writeString(dir.resolve("apikey"), API_KEY + "\n");
		Files.writeString(dir.resolve("admincreds"), ADMIN + ":" + ADMIN_PASSWORD);
		Files.writeString(dir.resolve("secretkey"), "0123456789abcdef\n");
		// Written to the path the build gives in VAULT_SA_PATH. The Vault server below answers
		// every /v1/auth/ request with the same token, so the content is never checked.
		Files.writeString(Path.of(System.getenv("VAULT_SA_PATH")), "sa-token");
		// Set as a system property before the context starts, so the service reads the key store
		// password from it.
		System.setProperty("server.ssl.key-store-password", PASS);
		// the service's start trusts the hosts' CA (which signs the vCenter stand-in) the same way
		System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));

		// Port 0 picks a free port, which properties() reads back.
		mongo = new MongoServer(new MemoryBackend());
		mongo.bind("127.0.0.1", 0);
		// VAULT_PORT must hold an integer. parseInt throws NumberFormatException otherwise, and
		// also when the variable is unset and the value is null.
		startVault(Integer.parseInt(System.getenv("VAULT_PORT")));
		startVcenterService(keystore);
		// Seeded after the Vault server is up. These two are the only secrets present at startup,
		// each stored as "user:password".
		putSecret("adminUsernamePassword", ADMIN + ":" + ADMIN_PASSWORD);
		putSecret("maintUsernamePassword", MAINT + ":" + MAINT_PASSWORD);
	}

	@DynamicPropertySource
	static void properties(DynamicPropertyRegistry registry) throws Exception {
		// start() must run before any supplier below is evaluated, because the suppliers read
		// mongo, vcenterService and dir.
		start();
		registry.add("spring.data.mongodb.uri", () -> "mongodb://127.0.0.1:" + mongo.getLocalAddress().getPort() + "/auth");
		// SSL is off, so the TestRestTemplate talks plain HTTP to the random port.
		registry.add("server.ssl.enabled", () -> "false");
		registry.add("vcenter.service.uri", () -> "https://localhost:" + vcenterService.getAddress().getPort() + "/api");
		// These settings take file paths and the service reads the files itself. For example,
		// auth.service.api-key names apikey, which holds test-api-key and a newline.
		registry.add("server.ssl.key-store1", () -> dir.resolve("keys.p12").toString());
		registry.add("auth.service.jwks-cert", () -> dir.resolve("keys.p12").toString());
		registry.add("auth.service.jwks-cert-pass", () -> dir.resolve("certpass").toString());
		registry.add("auth.service.api-key", () -> dir.resolve("apikey").toString());
		registry.add("auth.service.admin-creds", () -> dir.resolve("admincreds").toString());
		registry.add("auth.service.secret-key", () -> dir.resolve("secretkey").toString());
	}

	/**
	 * Posts the admin user with the given password. TestRestTemplate returns error statuses rather
	 * than throwing, so tests can assert on 401.
	 */
	ResponseEntity<JsonNode> login(String password) {
		return rest.postForEntity("/api/v1/auth/login", Map.of("username", TestHosts.ADMIN, "password", password), JsonNode.class);
	}

	<T> ResponseEntity<T> call(HttpMethod method, String path, String token, Object body, Class<T> type) {
		// Adds the bearer header only for a non-null token, so tests can also send requests
		// without one.
		HttpHeaders headers = new HttpHeaders();
		if (token != null) {
			headers.set("authorization", "Bearer " + token);
		}
		return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
	}

	/**
	 * Stores the value in KV v2 shape, and a GET wraps it once more. So
	 * putSecret("maintUsernamePassword", "maint:Maint@123") reads back as
	 * {"data":{"data":{"value":"maint:Maint@123"}}}.
	 */
	static void putSecret(String name, String value) {
		VAULT.put("/v1/secrets/data/" + name, Map.of("data", Map.of("value", value)));
	}

	/** Kubernetes login, and KV read, write and delete under /v1/secrets/data/. */
	private static void startVault(int port) throws IOException {
		ObjectMapper json = new ObjectMapper();
		// Bound to loopback on the fixed port the service is configured with; backlog 0 lets the
		// system choose.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/v1/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String method = exchange.getRequestMethod();
			// Any path under /v1/auth/, with any method, is a successful login. It returns the
			// fixed vault-token, valid for 3600 seconds and not renewable.
			if (path.startsWith("/v1/auth/")) {
				reply(exchange, 200, json.writeValueAsBytes(Map.of("auth", Map.of("client_token", "vault-token",
						"lease_duration", 3600, "renewable", false, "accessor", "a", "policies", new String[0]))));
			} else if ("GET".equals(method)) {
				// Looks up by exact full path, so a read finds only what putSecret or an earlier
				// write stored there. A missing key gives 404 with an empty errors list.
				Object data = VAULT.get(path);
				reply(exchange, data == null ? 404 : 200, data == null ? "{\"errors\":[]}".getBytes(StandardCharsets.UTF_8)
						: json.writeValueAsBytes(Map.of("data", data)));
			} else if ("DELETE".equals(method)) {
				// Removing an absent key is accepted: the reply is 204 with no body either way.
				VAULT.remove(path);
				reply(exchange, 204, null);
			} else {
				// Every other method, such as POST or PUT, stores the parsed body unchanged, so a
				// write of {"data":{...}} reads back in the shape putSecret stores. The reply
				// always reports version 1.
				Map<String, Object> body = json.readValue(exchange.getRequestBody(), Map.class);
				VAULT.put(path, body);
				reply(exchange, 200, "{\"data\":{\"version\":1}}".getBytes(StandardCharsets.UTF_8));
			}
		});
		// With no executor set, requests are handled on the thread that start() creates, one at a
		// time.
		server.start();
	}

	/** The vcenter service's vCenter list (GET /api/v1/vcenters), over TLS with the test key. */
	private static void startVcenterService(Path keystore) throws Exception {
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// Both the PKCS12 store and its key are opened with PASS.
		keys.init(KeyStore.getInstance(keystore.toFile(), PASS.toCharArray()), PASS.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the JDK defaults; only the server's
		// own key is needed here.
		ssl.init(keys.getKeyManagers(), null, null);
		vcenterService = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		vcenterService.setHttpsConfigurator(new HttpsConfigurator(ssl));
		// The list body is built once: num_records 1 and one record tying VCENTER_GUID to ip
		// localhost.
		byte[] body = new ObjectMapper().writeValueAsBytes(Map.of("num_records", 1,
				"records", List.of(Map.of("vcguid", VCENTER_GUID, "ip", "localhost"))));
		// Contexts match by longest path prefix. So /api/v1/vcenters and anything under it gets
		// the list, and every other path falls to "/".
		vcenterService.createContext("/api/v1/vcenters", exchange -> reply(exchange, 200, body));
		vcenterService.createContext("/", exchange -> {
			// Counted before replying, so a request counts even though it gets 404.
			OTHER_REQUESTS.incrementAndGet();
			reply(exchange, 404, null);
		});
		vcenterService.start();
	}

	/**
	 * Always labels the reply JSON. A null body is sent with length -1, meaning no body, as the
	 * 204 and catch-all 404 replies need. close() then ends the exchange.
	 */
	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
