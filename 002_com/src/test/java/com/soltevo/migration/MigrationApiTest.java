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
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.Svm;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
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
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.bson.Document;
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
 * The migration service's jobs on its started context: in-process MongoDB, the hosts' RabbitMQ, Vault,
 * job manager and datastore stand-ins, the legacy appliance stand-in (stubs/legacy-appliance; started
 * here when the hosts script has not), and, for this repo's services that the hosts do not run, a small
 * in-test auth login, storage and vCenter service. The tasks the migration hands to the storage service
 * are caught on its routing key and answered as its task listener does.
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
    static final String IGROUP_KEY = "storage.create.or.update.igroup.task.routing.key";
    static final String CATCHER = "migration.test.storage.catcher";
    static final List<Task> CAUGHT = new CopyOnWriteArrayList<>();
    static final List<TaskManagerClient> CATCHER_CLIENT = new CopyOnWriteArrayList<>();
    static volatile Long storageDiscoveryJob;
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
        registry.add("auth.service.uri", () -> services);
        registry.add("storage.service.uri", () -> services + "/api");
        registry.add("vcenter.service.uri", () -> services + "/api");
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
    JobUtility jobs;

    @Autowired
    PublishTaskMessage publisher;

    @Autowired
    TaskConnectionProvider bus;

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
        if (CATCHER_CLIENT.isEmpty()) {
            TaskManagerClient client = bus.getTaskManagerClient();
            String topic = client.getVasaTopicSettings().getVasaTopicName();
            client.getVasaSubscription().create(topic, CATCHER);
            client.getVasaSubscription().subscribe(topic, CATCHER, IGROUP_KEY,
                    (id, payload) -> CAUGHT.add(JSON.readValue(payload.getContent(), Task.class)));
            CATCHER_CLIENT.add(client);
        }
    }

    @AfterAll
    static void stopHosts() throws Exception {
        for (TaskManagerClient client : CATCHER_CLIENT) {
            client.getVasaSubscription().delete(client.getVasaTopicSettings().getVasaTopicName(), CATCHER);
        }
        SERVICES.stop(0);
        MONGO.shutdown();
    }

    @Test
    void migrateRunsItsSubJobsThroughTheJobManagerAndCompletes() throws Exception {
        Map<?, ?> started = migrate();
        String migrationUuid = (String) started.get("uuid");
        assertEquals("Running", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());

        // the container/PE/VM-policy and the vVol/threshold sub-jobs complete; the igroup/ASA/export-policy
        // sub-job asks the storage service for the iSCSI datastore's igroup
        Task igroup = igroupTask(started);
        assertEquals("otv_" + VCGUID + "_datacenter-1_ds2", ((Map<?, ?>) igroup.getContent()).get("name"));
        answer(igroup, Status.COMPLETED, Map.of("uuid", "ig-ds2", "name", "otv_ds2"));

        // the migration job completes: the vCenter's SVM association gets the SVM's legacy id
        waitFor(() -> mongo.findAll(VcenterSvmAssociation.class).get(0).getSvms().get(0).getLegacySvmUUID() != null);
        assertEquals(JobStatus.Completed, jobs.getJob(((Number) started.get("id")).longValue(), false).getJobStatus());
        assertEquals("Completed", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());
        assertEquals("ig-ds2", mongo.findAll(Datastore.class).get(0).getIgroup_policy().getId());
        assertEquals(2, mongo.getCollection("APP_VASA_Container").countDocuments());
        assertEquals(1, mongo.getCollection("APP_VASA_Protocol_Endpoints").countDocuments());
        assertEquals(1, mongo.getCollection("APP_VASA_VM_STORAGE_PROFILE").countDocuments());
        assertEquals(2, mongo.getCollection("APP_VASA_VVol").countDocuments());
        assertEquals(1, mongo.getCollection("APP_VASA_ThresholdSetting").countDocuments());
        assertTrue(records.getByMigrationUuid(migrationUuid).getMigrationReport().startsWith("migration-error-report-Migration_Report"));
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
        Job discovery = new Job();
        discovery.setName("Storage discovery");
        discovery.setJobStatus(JobStatus.Completed);
        storageDiscoveryJob = jobs.JobCreate(discovery).getId();
        String body = mvc.perform(post("/api/v1/migration/upgrade-jobs").header("Authorization", bearer()))
                .andExpect(status().isAccepted())
                .andReturn().getResponse().getContentAsString();
        Long jobId = Long.valueOf((String) JSON.readValue(body, Map.class).get("id"));
        assertEquals(JobStatus.Running, jobs.getJob(jobId, false).getJobStatus());
        waitFor(() -> CALLED.contains("/api/v1/storage/discovery-jobs"));
    }

    @Test
    void aFailedSubJobRollsBackAndWritesTheErrorReport() throws Exception {
        Map<?, ?> started = migrate();
        String migrationUuid = (String) started.get("uuid");
        long jobId = ((Number) started.get("id")).longValue();
        Task igroup = igroupTask(started);
        igroup.setErrorMessage("igroup refused");
        answer(igroup, Status.FAILED, null);

        // the sub-job fails, then the migration job: each failure key rolls back and reports in the job
        waitFor(() -> jobs.getJob(jobId, false).getJobStatus() == JobStatus.Failed);
        Thread.sleep(1000); // the migration job's failure, handled in a moment, rolls back by vCenter: not in the next test
        assertTrue(String.valueOf(jobs.getJob(jobId, false).getJobData()).contains("Migration_Report"));
        for (String migrated : List.of("APP_VASA_Container", "APP_VASA_ThresholdSetting", "APP_VASA_VM_STORAGE_PROFILE",
                "APP_VASA_VVol", "APP_SVM_ID_MAP")) {
            assertEquals(0, mongo.getCollection(migrated).countDocuments(), migrated);
        }
        assertEquals("Failed", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());
        assertFalse(reports.findByMigrationUuid(migrationUuid).isEmpty());
    }

    private Map<?, ?> migrate() throws Exception {
        // besides the appliance's NFS datastore, an iSCSI vVol datastore of the vCenter, its PE and its igroup
        mongo.getCollection("APP_VASA_Container").insertOne(new Document(Map.of("_id", "ds-iscsi-1", "name", "ds2",
                "protocol", "iscsi", "vcenterGuid", VCGUID, "storageArrayUUID", SVM_UUID, "volumeUUIDs", List.of("vol-2"))));
        mongo.getCollection("APP_VASA_ISCSI_ProtocolEndpoints").insertOne(new Document(Map.of("vcguid", VCGUID,
                "volumeUuid", "vol-2", "path", "/vol/vol2/pe")));
        mongo.getCollection("APP_VASA_Datastore").insertOne(new Document(Map.of("_id", "ds-iscsi-1", "name", "ds2",
                "vcenterGuid", VCGUID, "datacenter_moref", "datacenter-1", "type", "vvol", "protocol", "iscsi", "svm_id", SVM_UUID)));
        String body = mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("Migration started."))
                .andReturn().getResponse().getContentAsString();
        return JSON.readValue(body, Map.class);
    }

    /** The igroup task of the migration's sub-job, caught on the storage service's routing key. */
    private Task igroupTask(Map<?, ?> started) throws Exception {
        Long jobId = ((Number) started.get("id")).longValue();
        Task[] found = new Task[1];
        waitFor(() -> (found[0] = CAUGHT.stream().filter(task -> jobId.equals(parentJob(task))).findFirst().orElse(null)) != null);
        return found[0];
    }

    private Long parentJob(Task task) {
        try {
            return jobs.getJob(Long.valueOf(task.getJobId()), false).getParentJobId();
        } catch (Exception e) {
            return null;
        }
    }

    /** What the storage service's task listener does: the result on the task's response key, then the task's status. */
    private void answer(Task request, Status status, Object content) throws Exception {
        if (content != null) {
            Task response = new Task();
            response.setJobId(request.getJobId());
            response.setCorrelationId(request.getCorrelationId());
            response.setName(request.getResponseTaskName());
            response.setMetadata(request.getMetadata());
            response.setContent(content);
            TaskMessage message = new TaskMessage();
            message.setTask(response);
            message.setRoutingKey(request.getResponseRoutingKey());
            publisher.publish(message, bus.getTaskManagerClient());
        }
        request.setTaskStatus(status);
        publisher.publishTaskUpdate(request, bus.getTaskManagerClient());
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

    /** Auth login, the storage reads, igroup and discovery job, and the vCenter SVM patch. */
    private static HttpServer services() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", ex -> {
                try (ex) {
                    String path = ex.getRequestURI().getPath();
                    CALLED.add(path);
                    if (path.equals("/api/v1/storage/discovery-jobs")) {
                        reply(ex, 200, Map.of("id", storageDiscoveryJob));
                    } else if (path.equals("/api/v1/storage/svms/" + SVM_UUID + "/luns")) {
                        reply(ex, 200, Map.of("records", List.of(Map.of("uuid", "lun-pe-2", "lunMap", List.of(Map.of("igroupUuid", "ig-host-1"))))));
                    } else if (path.equals("/api/v1/storage/svms/" + SVM_UUID + "/igroups/ig-host-1")) {
                        reply(ex, 200, Map.of("uuid", "ig-host-1", "name", "host-1", "osType", "vmware", "initiators", List.of("iqn.1998-01.com.vmware:host-1")));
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
