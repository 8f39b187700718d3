package com.soltevo.compliance;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts the compliance service against its hosts: MongoDB in-process (mongo-java-server),
 * RabbitMQ and the TLS material of the hosts script (/scaleout), and, in-process, plain stand-ins
 * of the services it calls: the auth key set and validate-session, storage, vcenter, datastore
 * and job manager endpoints, answering what REPLIES holds for a path. Test classes extending this
 * share one context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class TestHosts {

	/**
	 * The vCenter guid put into the token that validate-session answers with.
	 */
	static final String VCENTER = "vc-guid-1";
	/** Path (with query) -> JSON body the stand-in services answer; unknown paths answer 404. */
	static final Map<String, Object> REPLIES = new ConcurrentHashMap<>();
	static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Generated in start; both token and the /jwks route use it, so both rely on start having run.
	 */
	private static RSAKey key;
	private static MongoServer mongo;
	/**
	 * Doubles as the run-once flag checked at the top of start.
	 */
	private static HttpServer services;
	private static Path apiKey;

	private static synchronized void start() throws Exception {
		if (services != null) {
			return;
		}
		// Reads the keystore password from the hosts script's file and sets it as a system
		// property; if that file is missing, readString throws and the run fails here.
		System.setProperty("server.ssl.key-store-password", Files.readString(Path.of("/scaleout/creds/certpass")).trim());
		mongo = new MongoServer(new MemoryBackend());
		// Port 0 lets the OS choose a free port, which properties later reads back.
		mongo.bind("127.0.0.1", 0);
		key = new RSAKeyGenerator(2048).keyID("test-kid").keyUse(KeyUse.SIGNATURE).algorithm(JWSAlgorithm.RS256).generate();
		// The service is given a file path for its api-key, so the value is written to a temp
		// file.
		apiKey = Files.createTempFile("apikey", "");
		Files.writeString(apiKey, "test-api-key");

		// Port 0 again; a backlog of 0 leaves the system default.
		services = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		services.createContext("/", exchange -> {
			// The full request URI, path plus query, is the lookup key, so the same query with its
			// parameters in a different order misses.
			String path = exchange.getRequestURI().toString();
			byte[] body;
			int status = 200;
			if (path.startsWith("/jwks")) {
				body = new JWKSet(key.toPublicJWK()).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/api/auth/validate-session")) {
				// Each session check is answered with a token for VCENTER in the authorization
				// header and an empty JSON array as the body.
				exchange.getResponseHeaders().add("authorization", token(VCENTER));
				body = "[]".getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/api/jobmanager/v2/jobs")) {
				body = JSON.writeValueAsBytes(Map.of("id", 77, "jobStatus", "Running"));
			} else {
				Object reply = REPLIES.get(path);
				// Unknown paths get a 404 with an empty JSON object as the body.
				status = reply == null ? 404 : 200;
				body = JSON.writeValueAsBytes(reply == null ? Map.of() : reply);
			}
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			// The length passed must equal the body size for a fixed-length response.
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		services.start();
	}

	/**
	 * Runs before the context is built, so start must finish first for the ports to be known.
	 */
	@DynamicPropertySource
	static void properties(DynamicPropertyRegistry registry) throws Exception {
		start();
		String base = "http://127.0.0.1:" + services.getAddress().getPort();
		registry.add("spring.data.mongodb.uri", () -> "mongodb://127.0.0.1:" + mongo.getLocalAddress().getPort() + "/compliance");
		registry.add("server.ssl.enabled", () -> "false");
		registry.add("http.port", () -> "0");
		registry.add("security.oauth2.resource.jwk.key-set-uri", () -> base + "/jwks");
		registry.add("auth.service.api-key", () -> apiKey.toString());
		registry.add("auth.service.uri", () -> base);
		// Storage and vCenter bases end in /api, and the datastore base in /api/v1, which matches
		// the /api/v1/... keys the tests stage.
		registry.add("storage.service.uri", () -> base + "/api");
		registry.add("vcenter.service.uri", () -> base + "/api");
		registry.add("datastore.service.uri", () -> base + "/api/v1");
		registry.add("job.manager.service.uri", () -> base);
	}

	/** A token of the auth service for the given vCenter, signed with the key of the key set. */
	static String token(String vcenterGuid) {
		try {
			// Builds an RS256 JWT carrying the key's kid so the key-set lookup finds it. The given
			// vCenter goes in as both vcenter-guid and x-tenant-id, with privileges ALL and an
			// expiry ten minutes (600 000 ms) ahead.
			SignedJWT jwt = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(key.getKeyID()).type(JOSEObjectType.JWT).build(),
					new JWTClaimsSet.Builder().claim("vcenter-guid", vcenterGuid).claim("x-tenant-id", vcenterGuid)
							.claim("privileges", List.of("ALL")).expirationTime(new Date(System.currentTimeMillis() + 600_000)).build());
			jwt.sign(new RSASSASigner(key));
			return jwt.serialize();
		} catch (Exception e) {
			// Checked signing errors become unchecked, so callers such as the request handler need
			// no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
