package com.soltevo.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.Svm;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.task.manager.MigrationJobCompleteCallBack;
import com.soltevo.migration.task.manager.MigrationJobFailedCallBack;
import com.soltevo.migration.task.manager.MigrationSubJobForContainerAndPEsCompleteCallBack;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.MediaType;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaSigner;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import stubs.legacy.LegacyAppliance;

/**
 * The migration service's jobs on its started context: in-process MongoDB, the hosts' RabbitMQ and
 * Vault, the legacy appliance stand-in (stubs/legacy-appliance; started here when the hosts script
 * has not), and, for the services not in this repo's hosts, a small in-test job manager, auth login,
 * storage and vCenter service that keep what they are sent.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MigrationApiTest {

    static final String URL = "/api/v1/migration/migrations";
    static final String VCGUID = "a21005a7-1b2c-4d3e-8f90-0a1b2c3d4e5f";
    static final String SVM_UUID = "6a9b2f10-8e1d-11ee-b9d1-005056ab0001";
    static final String CLUSTER_UUID = "3c1e8f52-8e1d-11ee-b9d1-005056ab0000";
    static final String BODY = "{\"otv_ip\":\"127.0.0.1\",\"vasa_provider\":{\"username\":\"vpadmin\",\"password\":\"Legacy!23\"}}";
    static final ObjectMapper JSON = new ObjectMapper();
    static final KeyPair KEYS = rsaKeys();
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    static final Map<Long, Map<String, Object>> JOBS = new ConcurrentHashMap<>();
    static final Set<String> CALLED = ConcurrentHashMap.newKeySet();
    static final HttpServer SERVICES = services();

    static {
        System.setProperty("server.ssl.key-store-password", certPass());
        startLegacyAppliance();
        purgeOwnQueues();
    }

    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        InetSocketAddress mongo = MONGO.bind();
        String services = "http://localhost:" + SERVICES.getAddress().getPort();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + mongo.getPort() + "/migration");
        registry.add("job.manager.service.uri", () -> services);
        registry.add("auth.service.uri", () -> services);
        registry.add("storage.service.uri", () -> services + "/api");
        registry.add("vcenter.service.uri", () -> services + "/api");
        registry.add("datastore.service.uri", () -> services + "/api");
        registry.add("discoveryPollingPeriod", () -> "100");
    }

    @TestConfiguration
    static class TokenCheck {
        @Bean
        @Primary
        TokenStore testTokenStore() {
            JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
            converter.setVerifier(new RsaVerifier((RSAPublicKey) KEYS.getPublic()));
            return new JwtTokenStore(converter);
        }
    }

    @Autowired
    MockMvc mvc;

    @Autowired
    MongoTemplate mongo;

    @Autowired
    MigrationRecordRepository records;

    @Autowired
    MigrationErrorReportRepository reports;

    @Autowired
    VaultUtil vaultUtil;

    @Autowired
    MigrationJobCompleteCallBack jobComplete;

    @Autowired
    MigrationJobFailedCallBack jobFailed;

    @Autowired
    MigrationSubJobForContainerAndPEsCompleteCallBack subJobComplete;

    @BeforeEach
    void vcenterOfTheCaller() throws Exception {
        for (String collection : mongo.getCollectionNames()) {
            mongo.dropCollection(collection);
        }
        VCenter vcenter = new VCenter();
        vcenter.setVcguid(VCGUID);
        vcenter.setHostName("localhost");
        vcenter.setCredentialsId("vc-creds-" + VCGUID);
        mongo.insert(vcenter);
        vaultUtil.setSecret("/secrets/data/vc-creds-" + VCGUID, "administrator@vsphere.local", "Admin!23");
        Svm svm = new Svm();
        svm.setUuid(SVM_UUID);
        svm.setClusterUuid(CLUSTER_UUID);
        svm.setName("svm1");
        mongo.insert(svm);
        com.soltevo.migration.mongo.model.SvmMigration associated = new com.soltevo.migration.mongo.model.SvmMigration();
        associated.setName("svm1");
        associated.setOntapSvmUUID(SVM_UUID);
        VcenterSvmAssociation association = new VcenterSvmAssociation();
        association.setVcGuid(VCGUID);
        association.setSvms(List.of(associated));
        mongo.insert(association);
    }

    @AfterAll
    static void stopHosts() {
        SERVICES.stop(0);
        MONGO.shutdown();
    }

    @Test
    void migrateRunsTheFirstTasksAndCompletesThroughTheJobCallback() throws Exception {
        String body = mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("Migration started."))
                .andReturn().getResponse().getContentAsString();
        String migrationUuid = (String) JSON.readValue(body, Map.class).get("uuid");
        Long jobId = ((Number) JSON.readValue(body, Map.class).get("id")).longValue();
        assertEquals("Running", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());
        assertEquals("migration.job.failed.routing.key", JOBS.get(jobId).get("failedRoutingKey"));

        // the container, PE and VM-policy tasks run on this service's own queues
        waitFor(() -> mongo.getCollection("APP_VASA_Container").countDocuments() == 1
                && mongo.getCollection("APP_VASA_Protocol_Endpoints").countDocuments() == 1
                && mongo.getCollection("APP_VASA_VM_STORAGE_PROFILE").countDocuments() == 1
                && mongo.getCollection("APP_SVM_ID_MAP").countDocuments() == 1);

        // the job manager reports the container/PE sub-job completed: the vVol and threshold tasks
        // read the appliance's migration data and vVol properties
        Long subJobId = JOBS.values().stream().filter(job -> jobId.equals(((Number) job.getOrDefault("parentJobId", 0)).longValue()))
                .map(job -> ((Number) job.get("id")).longValue()).findFirst().orElseThrow();
        assertEquals(Status.COMPLETED, subJobComplete.executeTask(jobTask(subJobId, "3")).getStatus());
        waitFor(() -> mongo.getCollection("APP_VASA_VVol").countDocuments() == 2
                && mongo.getCollection("APP_VASA_ThresholdSetting").countDocuments() == 1);

        // the job manager reports the main job completed on migration.jobcomplete.routing.key
        assertEquals(Status.COMPLETED, jobComplete.executeTask(jobTask(jobId, "3")).getStatus());
        MigrationRecord record = records.getByMigrationUuid(migrationUuid);
        assertEquals("Completed", record.getMetaDataMigrationStatus());
        assertTrue(record.getMigrationReport().startsWith("migration-error-report-Migration_Report"));
    }

    @Test
    void aSecondMigrateIsRefusedWhileOneRuns() throws Exception {
        records.save(new MigrationRecord("other-vc", "m-1", "127.0.0.2", "running", "PENDING", "", "uv-1"));
        mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.message").value("Another migration is running."));
    }

    @Test
    void aMigratedVcenterIsRefused() throws Exception {
        records.save(new MigrationRecord(VCGUID, "m-1", "127.0.0.1", "Completed", "COMPLETED", "", "uv-1"));
        mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.message").value("Migration is already done for this vCenter."));
    }

    @Test
    void wrongApplianceCredentialsStartNothing() throws Exception {
        mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content(BODY.replace("Legacy!23", "wrong")))
                .andExpect(status().isInternalServerError());
        assertTrue(records.findAll().isEmpty());
    }

    @Test
    void listGetAndDeleteMigrationRecords() throws Exception {
        records.save(new MigrationRecord(VCGUID, "4b0e8c55-1111-4a2b-9c3d-5e6f7a8b9c0d", "127.0.0.1", "Completed", "COMPLETED", "", "uv-1"));
        mvc.perform(get(URL).header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.num_records").value(1));
        mvc.perform(get(URL + "/4b0e8c55-1111-4a2b-9c3d-5e6f7a8b9c0d").header("Authorization", bearer()))
                .andExpect(status().isOk());
        mvc.perform(delete(URL + "/4b0e8c55-1111-4a2b-9c3d-5e6f7a8b9c0d").header("Authorization", bearer()))
                .andExpect(status().isNoContent());
        assertTrue(records.findAll().isEmpty());
        mvc.perform(delete(URL + "/4b0e8c55-1111-4a2b-9c3d-5e6f7a8b9c0d").header("Authorization", bearer()))
                .andExpect(status().isBadRequest());
    }

    @Test
    void patchStartsAPatchJob() throws Exception {
        records.save(new MigrationRecord(VCGUID, "4b0e8c55-2222-4a2b-9c3d-5e6f7a8b9c0d", "127.0.0.1", "Completed", "PENDING", "", "uv-1"));
        mvc.perform(patch(URL + "/4b0e8c55-2222-4a2b-9c3d-5e6f7a8b9c0d").header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.uuid").value("4b0e8c55-2222-4a2b-9c3d-5e6f7a8b9c0d"));
    }

    @Test
    void upgradeAnswersAcceptedAndRunsTheDiscoveriesBeforeTheUpgrade() throws Exception {
        String body = mvc.perform(post("/api/v1/migration/upgrade-jobs").header("Authorization", bearer()))
                .andExpect(status().isAccepted())
                .andReturn().getResponse().getContentAsString();
        Long jobId = Long.valueOf((String) JSON.readValue(body, Map.class).get("id"));
        assertTrue(JOBS.containsKey(jobId));
        assertTrue(JOBS.values().stream().anyMatch(job -> jobId.equals(((Number) job.getOrDefault("parentJobId", 0)).longValue())
                && "discoveries.beofore.upgrade.response.routing.key".equals(job.get("completedRoutingKey"))));
        waitFor(() -> CALLED.contains("/api/v1/storage/discovery-jobs") && CALLED.contains("/api/v1/datastores/discovery-job"));
    }

    @Test
    void aFailedJobRollsBackAndWritesTheErrorReport() throws Exception {
        String body = mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        String migrationUuid = (String) JSON.readValue(body, Map.class).get("uuid");
        Long jobId = ((Number) JSON.readValue(body, Map.class).get("id")).longValue();
        waitFor(() -> mongo.getCollection("APP_VASA_Container").countDocuments() == 1
                && mongo.getCollection("APP_VASA_VM_STORAGE_PROFILE").countDocuments() == 1);

        assertEquals(Status.COMPLETED, jobFailed.executeTask(jobTask(jobId, "4")).getStatus());
        assertEquals(0, mongo.getCollection("APP_VASA_Container").countDocuments());
        assertEquals(0, mongo.getCollection("APP_VASA_VM_STORAGE_PROFILE").countDocuments());
        assertEquals(0, mongo.getCollection("APP_SVM_ID_MAP").countDocuments());
        assertEquals("Failed", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());
        assertFalse(reports.findByMigrationUuid(migrationUuid).isEmpty());
        assertTrue(String.valueOf(JOBS.get(jobId).get("jobData")).contains("Migration_Report"));
    }

    /** The job as the job manager publishes it on a completion or failure routing key. */
    private static Task jobTask(Long jobId, String jobStatus) {
        Map<String, Object> job = JOBS.get(jobId);
        Task task = new Task();
        task.setContent(Map.of("id", jobId, "job_data", job.get("jobData"), "job_status", jobStatus));
        task.setMetadata(new HashMap<>(Map.of("vcGUID", VCGUID)));
        return task;
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 100 && !check.ok(); i++) {
            Thread.sleep(200);
        }
        assertTrue(check.ok());
    }

    private static String bearer() {
        String claims = "{\"vcenter-guid\":\"" + VCGUID + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
        return "Bearer " + JwtHelper.encode(claims, new RsaSigner((RSAPrivateKey) KEYS.getPrivate())).getEncoded();
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startLegacyAppliance() {
        try (Socket probe = new Socket("127.0.0.1", 8143)) {
            return;
        } catch (Exception notRunning) {
            try {
                LegacyAppliance appliance = new LegacyAppliance("vpadmin", "Legacy!23");
                appliance.startDatabase(Files.createTempDirectory("legacy-appliance"), "Legacy!23", 1527);
                appliance.startRest(8143, "/scaleout/cert/vasaprovider.keystore", certPass());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Tasks left on this service's queues by an earlier run would otherwise run against this one. */
    private static void purgeOwnQueues() {
        try {
            Properties keys = new Properties();
            keys.load(MigrationApiTest.class.getResourceAsStream("/task-manager.properties"));
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(Files.readString(Path.of("/scaleout/creds/rabbitmqserviceuri")).trim());
            try (Connection connection = factory.newConnection()) {
                for (String key : keys.stringPropertyNames()) {
                    if (key.endsWith(".queue")) {
                        try (Channel channel = connection.createChannel()) {
                            channel.queuePurge(keys.getProperty(key));
                        } catch (Exception notDeclaredYet) {
                            // the service declares it when it starts
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Job manager (jobs kept in JOBS), auth login, storage SVM/cluster reads and the vCenter SVM patch. */
    private static HttpServer services() {
        AtomicLong ids = new AtomicLong(100);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", ex -> {
                try (ex) {
                    String path = ex.getRequestURI().getPath();
                    String method = ex.getRequestMethod();
                    CALLED.add(path);
                    if (path.equals("/api/jobmanager/v2/jobs") && method.equals("POST")) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> job = JSON.readValue(ex.getRequestBody(), Map.class);
                        job.put("id", ids.incrementAndGet());
                        job.put("jobData", JSON.writeValueAsString(job.get("jobData")));
                        JOBS.put((Long) job.get("id"), job);
                        reply(ex, 200, job);
                    } else if (path.startsWith("/api/jobmanager/v2/jobs/")) {
                        Map<String, Object> job = JOBS.get(Long.valueOf(path.substring(path.lastIndexOf('/') + 1)));
                        if (method.equals("PATCH")) {
                            for (Object op : JSON.readValue(ex.getRequestBody(), List.class)) {
                                Map<?, ?> operation = (Map<?, ?>) op;
                                Object value = operation.get("value");
                                job.put(((String) operation.get("path")).substring(1),
                                        value instanceof String ? value : JSON.writeValueAsString(value));
                            }
                        }
                        reply(ex, 200, job);
                    } else if (path.equals("/api/v1/datastores/discovery-job") || path.equals("/api/v1/storage/discovery-jobs")) {
                        Map<String, Object> job = new HashMap<>(Map.of("id", ids.incrementAndGet(), "jobStatus", "Completed"));
                        JOBS.put((Long) job.get("id"), job);
                        reply(ex, 200, Map.of("id", String.valueOf(job.get("id"))));
                    } else if (path.equals("/api/auth/validate-session")) {
                        ex.getResponseHeaders().add("authorization", bearer().substring("Bearer ".length()));
                        reply(ex, 200, Map.of());
                    } else if (path.equals("/api/auth/login")) {
                        reply(ex, 200, Map.of("vmware-api-session-id", "vc-session-1", "vcenter-guid", VCGUID));
                    } else if (path.equals("/api/v1/storage/svms/" + SVM_UUID)) {
                        reply(ex, 200, Map.of("uuid", SVM_UUID, "name", "svm1", "clusterUuid", CLUSTER_UUID));
                    } else if (path.equals("/api/v1/storage/clusters/" + CLUSTER_UUID)) {
                        reply(ex, 200, Map.of("uuid", CLUSTER_UUID, "isAsymmetric", false, "disaggregated", false, "platformType", "performance"));
                    } else if (path.equals("/api/v1/vcenters/migration/svm")) {
                        ex.sendResponseHeaders(200, -1);
                    } else {
                        reply(ex, 404, Map.of("message", "not found"));
                    }
                }
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, Object body) throws java.io.IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String certPass() {
        try {
            return Files.readString(Path.of(System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass"))).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
