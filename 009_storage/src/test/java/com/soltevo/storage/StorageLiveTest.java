/*
 * Runs an end-to-end test of the storage service, and only when the "live" system property is
 * "true". A static initializer first reads the keystore password, trust store, MongoDB URI and
 * RabbitMQ connection from files named by environment variables into system properties. It then
 * rewrites a seeded storage-system JSON so its ids and address belong to this run, and serves it
 * on a free local port. The test adds that system as a backend, starts discovery for all backends,
 * polls the job manager until the cluster's Discovery jobs complete, patches the backend, and
 * deletes it in a finally block.
 */
package com.soltevo.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;
import org.springframework.boot.test.context.SpringBootTest;

import stubs.storagesystem.StorageSystem;

// The service started in-process on its port (8409) against this repo's other services as they run
// (stubs/start-services.sh --except 009_storage: 011 takes the storage update event of discovery) and the hosts
// (their MongoDB, Vault, job manager and the auth service that issues the tokens). The storage system is a
// stand-in of its own with a fresh cluster uuid, so no earlier run's backend or job is found.
@EnabledIfSystemProperty(named = "live", matches = "true")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class StorageLiveTest {

    static final String API = "https://localhost:8409/api/v1/storage";
    static final String JOBS = "https://localhost:8490/api/jobmanager/v2/jobs";
    /**
     * A new value each run; it replaces the seed's cluster id and is the resourceId the job query
     * filters on, so only this run's jobs match.
     */
    static final String CLUSTER = UUID.randomUUID().toString();
    static final String PASSWORD = "pw-" + UUID.randomUUID();
    static final String TENANT = UUID.randomUUID().toString();
    static final String HOST_SEED = "127.0.0.1";
    static final String HOST = "127.0.0.9";
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Chosen once during class initialization and shared by the seeded system, the add request and
     * the patch request.
     */
    static int port;
    static HttpClient http;

    static {
        try {
            String certPass = Files.readString(Paths.get(System.getenv("CERT_PASS_PATH"))).trim();
            // Spring reads system properties as configuration, so these settings reach the
            // in-process service through its property lookup.
            System.setProperty("server.ssl.key-store-password", certPass);
            System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
            System.setProperty("spring.data.mongodb.uri", Files.readString(Paths.get(System.getenv("MONGO_FILE_PATH"))).trim());
            System.setProperty("rabbitmq.connection.string", Files.readString(Paths.get(System.getenv("RABBITMQ_FILE_PATH"))).trim());
            System.setProperty("rabbitmq.credentials.file.path", "");
            String seed;
            try (InputStream in = StorageSystem.class.getResourceAsStream("/storage-system.json")) {
                // Fills the ${user} placeholder with the same username the test later posts, and
                // swaps the seed cluster id for CLUSTER.
                seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${user}", "admin")
                        .replace(StorageJobsTest.SEED_CLUSTER, CLUSTER);
            }
            // the other services and tests share the MongoDB: a system of its own address and object ids
            Map<String, String> ids = new HashMap<>();
            // Every UUID-shaped string except CLUSTER is mapped to a new random UUID;
            // computeIfAbsent gives repeated occurrences of one id the same replacement, so
            // references between objects in the seed still agree.
            seed = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}").matcher(seed)
                    .replaceAll(m -> m.group().equals(CLUSTER) ? CLUSTER : ids.computeIfAbsent(m.group(), k -> UUID.randomUUID().toString()));
            // Moves the seeded system from HOST_SEED to HOST so the backend the test adds points
            // at this run's system.
            seed = seed.replace(HOST_SEED, HOST).replace("192.0.2.1", "192.0.2.21");
            // Binding port 0 lets the OS pick a free port; the socket is closed at once so the
            // storage system can bind that port itself.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The system accepts the username "admin" and PASSWORD, the same credentials the add
            // and patch requests send.
            new StorageSystem((ObjectNode) JSON.readTree(seed), "admin", PASSWORD)
                    .start(HOST, port, "/scaleout/cert/vasaprovider.keystore", certPass.toCharArray());
            // One client is built here and reused by every call.
            http = HttpClient.newBuilder().sslContext(OntapFeignConfiguration.buildSSLContext(false)).build();
        } catch (Exception e) {
            // A failure anywhere above makes class initialization fail, so none of the tests run.
            throw new IllegalStateException(e);
        }
    }

    @Test
    void discoveryOfAnAddedBackendCompletesThroughTheOtherServicesAndThenTheBackendIsPatchedAndDeleted() throws Exception {
        HttpResponse<String> added = call("POST", API + "/storage-backends", "{\"hostname\":\"" + HOST + "\",\"port\":" + port
                + ",\"username\":\"admin\",\"password\":\"" + PASSWORD + "\"}");
        assertEquals(201, added.statusCode(), added.body());
        // The backend id from the 201 response is the one later patched and deleted.
        String id = JSON.readTree(added.body()).get("id").asText();
        try {
            discoveryCompletesAndTheBackendIsPatched(id);
        } finally {
            // The delete sits in a finally block so the backend is removed even when discovery or
            // the patch assertion fails.
            assertEquals(204, call("DELETE", API + "/storage-backends/" + id, null).statusCode());
        }
    }

    private void discoveryCompletesAndTheBackendIsPatched(String id) throws Exception {
        HttpResponse<String> discovery = call("POST", API + "/discovery-jobs", "{\"discover_all\":true}");
        assertEquals(200, discovery.statusCode(), discovery.body());

        JsonNode jobs = null;
        // Polls about once a second for up to 120 seconds; the sleep in the update clause runs
        // only after iterations that do not break.
        for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; Thread.sleep(1000)) {
            jobs = JSON.readTree(call("GET", JOBS + "?jobTypes=Discovery&resourceId=" + CLUSTER, null).body());
            // Keeps waiting while there are no records. findValuesAsText collects every jobStatus
            // field under records, so one pending job keeps the loop going.
            if (jobs.path("records").size() > 0 && jobs.path("records").findValuesAsText("jobStatus").stream().allMatch("Completed"::equals)) {
                break;
            }
        }
        // jobs holds the last poll (the loop body always runs at least once), and the whole
        // response becomes the failure message on a timeout.
        assertEquals("Completed", jobs.at("/records/0/jobStatus").asText(), String.valueOf(jobs));

        HttpResponse<String> patched = call("PATCH", API + "/storage-backends/" + id, "{\"port\":" + port
                + ",\"username\":\"admin\",\"password\":\"" + PASSWORD + "\"}");
        // Integer division accepts any 2xx status; for example, 204 / 100 = 2.
        assertEquals(2, patched.statusCode() / 100, patched.body());
    }

    // with the auth service's token, as the other services call
    static HttpResponse<String> call(String method, String url, String body) throws Exception {
        // A new session is validated on every call using the API key file and this run's TENANT.
        HttpRequest session = HttpRequest.newBuilder(URI.create("https://localhost:8404/api/auth/validate-session"))
                .header("api-key", Files.readString(Paths.get("/scaleout/creds/apikey")).trim()).header("x-tenant-id", TENANT).build();
        // The bearer token comes from the response's authorization header; orElseThrow fails the
        // call if that header is absent.
        String token = http.send(session, HttpResponse.BodyHandlers.ofString()).headers().firstValue("authorization").orElseThrow();
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
