/*
 * Runs the provisioning service end to end in two ways: REST calls go through MockMvc with
 * RSA-signed bearer tokens, and queue handlers are driven by tasks published on the message bus,
 * whose follow-up tasks are caught on a test subscription and answered. Every outbound HTTP call
 * reaches one local HttpServer, which records the call in CALLS and replies from ANSWERS, with
 * STATUSES overriding the status code. The state is static and shared: the @BeforeEach methods
 * reset the protocol endpoints and the common canned answers, the catcher subscription is created
 * once and kept, and every job created is completed after each test. Each asynchronous check polls
 * through await, which gives up after about 15 seconds.
 */
package com.soltevo.provisioning;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.soltevo.provisioning.model.IgroupDatastoreMapping;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.repository.ProtocolEndpointRepository;
import com.soltevo.provisioning.taskmanager.impl.DatastoreIGroupCleanupCallback;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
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
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 006's jobs on one started context (in-process MongoDB; the hosts' RabbitMQ and job manager; the datastore service's and
 * 009's REST calls answered by an in-test stand-in): the protocol endpoint REST API and the queue handlers.
 * One context for both, as its queue subscriptions outlive it in the task manager client.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProvisioningJobsTest {

    /**
     * Base path of the protocol endpoint API; PATCH calls append /vcenters/{vcguid}/id/{uuid}.
     */
    static final String PE_URL = "/api/v1/provisioning/protocolendpoints";
    /**
     * One RSA key pair per run: bearer() signs tokens with the private key, and the test
     * TokenStore verifies them with the public key.
     */
    static final KeyPair KEYS = rsaKeys();
    /**
     * In-memory MongoDB, bound to a free port in hosts() and shut down in stopHosts.
     */
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    /**
     * Canned bodies keyed by "METHOD uri". The map starts with the container lookup that gives
     * ct-1 the volumes vol-1 and vol-3 under vcguid a21005a7-vc, and tests add more entries. It is
     * concurrent because the server thread reads it while tests write to it.
     */
    static final Map<String, String> ANSWERS = new ConcurrentHashMap<>(Map.of("GET /vvols/containers?uuid=ct-1",
            "{\"num_records\":1,\"records\":[{\"uuid\":\"ct-1\",\"vcguid\":\"a21005a7-vc\",\"volume_uuids\":[\"vol-1\",\"vol-3\"]}]}"));
    /**
     * Every request the local server received, in arrival order; it is thread-safe because the
     * server thread appends while tests read.
     */
    static final List<String> CALLS = new CopyOnWriteArrayList<>();
    /**
     * Status overrides keyed by the exact "METHOD uri"; a call with no entry is answered with 200.
     */
    static final Map<String, Integer> STATUSES = new ConcurrentHashMap<>();
    /**
     * Started while the class loads, so its port already exists when hosts() registers the service
     * URIs.
     */
    static final HttpServer SERVICES = services();

    static {
        // Set in the static initialiser so it is in place before the Spring context reads
        // server.ssl.key-store-password; readCertPass supplies the value.
        System.setProperty("server.ssl.key-store-password", readCertPass());
    }

    /**
     * Points the context at the in-memory MongoDB and points both the datastore service URI and
     * the storage service URI at the same local server, so one ANSWERS map answers both services.
     */
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        // bind() starts listening on a free port, and the returned address supplies that port for
        // the URI.
        InetSocketAddress mongo = MONGO.bind();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + mongo.getPort() + "/provisioning");
        registry.add("datastore.service.uri", () -> "http://localhost:" + SERVICES.getAddress().getPort());
        registry.add("storage.service.uri", () -> "http://localhost:" + SERVICES.getAddress().getPort());
    }

    /**
     * Replaces the context's TokenStore with one that checks JWT signatures against the test
     * public key, so only tokens signed with the matching private key verify.
     */
    @TestConfiguration
    static class TokenCheck {
        @Bean
        @Primary
        TokenStore testTokenStore() {
            JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
            converter.setVerifier(new org.springframework.security.jwt.crypto.sign.RsaVerifier(
                    (java.security.interfaces.RSAPublicKey) KEYS.getPublic()));
            return new JwtTokenStore(converter);
        }
    }

    @Autowired
    MockMvc mvc;

    @Autowired
    ProtocolEndpointRepository repository;

    @Autowired
    MongoTemplate mongoTemplate;

    /**
     * Called directly in the cleanup test, without going through the bus.
     */
    @Autowired
    DatastoreIGroupCleanupCallback cleanupCallback;

    /**
     * Resets the endpoint collection to four entries before each test. pe-1's vcguid is stored
     * upper-case, and the list test still expects it for vcguid a21005a7. pe-4 belongs to other-vc
     * but shares svm-1 and vol-1 with pe-1, so filters that ignore the vCenter would let it
     * through.
     */
    @BeforeEach
    void peData() {
        repository.deleteAll();
        repository.saveAll(List.of(
                pe("pe-1", "A21005A7-vc", "svm-1", "vol-1", "naa.1", "/vol/vol1/pe1"),
                pe("pe-2", "a21005a7-vc", "svm-1", "vol-2", "naa.2", "/vol/vol2/pe2"),
                pe("pe-3", "a21005a7-vc", "svm-2", "vol-3", "naa.3", "/vol/vol3/pe3"),
                pe("pe-4", "other-vc", "svm-1", "vol-1", "naa.4", "/vol/vol1/pe4")));
    }

    /**
     * Runs once after all tests: it stops the HTTP server, deletes the catcher subscription
     * through each client that created it, and then stops MongoDB.
     */
    @AfterAll
    static void stopHosts() throws Exception {
        SERVICES.stop(0);
        for (TaskManagerClient client : CATCHER_CLIENT) {
            client.getVasaSubscription().delete(client.getVasaTopicSettings().getVasaTopicName(), CATCHER);
        }
        MONGO.shutdown();
    }

    /**
     * The expected results need vcguid a21005a7 to select all three endpoints of
     * A21005A7-vc/a21005a7-vc, the pipe-separated storage_array_uuid to accept both svm-1 and
     * svm-2, and the empty naa_identifier to filter nothing out; pe-4 of other-vc must stay out.
     */
    @Test
    void listsProtocolEndpointsOfAVcenterWithFilters() throws Exception {
        mvc.perform(get(PE_URL).param("vcguid", "a21005a7").param("storage_array_uuid", "svm-1|svm-2")
                        .param("naa_identifier", "").header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.num_records").value(3))
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1", "pe-2", "pe-3")));

        // vol-1 is shared by pe-1 and pe-4, but only pe-1 belongs to this vCenter, so it is the
        // only result.
        mvc.perform(get(PE_URL).param("vcguid", "a21005a7").param("volume_uuid", "vol-1")
                        .header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1")));
    }

    /**
     * ct-1's canned answer lists vol-1 and vol-3 under vCenter a21005a7-vc, so pe-1 and pe-3 are
     * expected even though the vcguid parameter matches nothing. pe-4, which is also on vol-1,
     * stays out because its vcguid differs from the container's.
     */
    @Test
    void containerUuidWinsOverEveryOtherFilter() throws Exception {
        mvc.perform(get(PE_URL).param("container_uuid", "ct-1").param("vcguid", "nothing-matches")
                        .header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.num_records").value(2))
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1", "pe-3")));
    }

    /**
     * ANSWERS has no entry for ct-missing, so the server returns its empty default records list;
     * the request is expected to fail with 404 and target containerUuid.
     */
    @Test
    void unknownContainerIsNotFound() throws Exception {
        mvc.perform(get(PE_URL).param("container_uuid", "ct-missing").header("Authorization", bearer()))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.error.target").value("containerUuid"));
    }

    /**
     * A uuid filter alone, with neither container_uuid nor vcguid, is expected to give a 500 whose
     * message names vcguid.
     */
    @Test
    void vcguidIsMandatoryWithoutContainer() throws Exception {
        mvc.perform(get(PE_URL).param("uuid", "pe-1").header("Authorization", bearer()))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.error.message", containsString("vcguid")));
    }

    /**
     * The request has no Authorization header at all, so 401 is expected.
     */
    @Test
    void requestWithoutTokenIsRefused() throws Exception {
        mvc.perform(get(PE_URL).param("vcguid", "a21005a7")).andExpect(status().isUnauthorized());
    }

    /**
     * Besides the 200 answer naming pe-2, the stored pe-2 must now carry the new path.
     */
    @Test
    void patchSetsThePathOfTheVcentersProtocolEndpoint() throws Exception {
        mvc.perform(patch(PE_URL + "/vcenters/a21005a7-vc/id/pe-2").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"pe-2\",\"path\":\"/vol/vol2/pe2-moved\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.uuid").value("pe-2"));

        assertEquals("/vol/vol2/pe2-moved", repository.findAll().stream()
                .filter(pe -> "pe-2".equals(pe.getUuid())).findFirst().orElseThrow().getPath());
    }

    /**
     * Checks that the answer body echoes the path that was just set.
     */
    @Test
    void patchAnswersWithThePathItSet() throws Exception {
        mvc.perform(patch(PE_URL + "/vcenters/a21005a7-vc/id/pe-3").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"pe-3\",\"path\":\"/vol/vol3/pe3-moved\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.path").value("/vol/vol3/pe3-moved"));
    }

    /**
     * The collection is dropped first so that exactly three mappings exist. The request names ig-1
     * and ig-2, so only ig-3's mapping may survive the callback, which runs synchronously on a
     * hand-built task.
     */
    @Test
    void cleanupRemovesTheMappingsOfDeletedIgroupsOnly() throws Exception {
        mongoTemplate.dropCollection(IgroupDatastoreMapping.class);
        for (String igroup : List.of("ig-1", "ig-2", "ig-3")) {
            IgroupDatastoreMapping mapping = new IgroupDatastoreMapping();
            mapping.setIgroupUUID(igroup);
            mapping.setDatastoreUuid("ds-" + igroup);
            mongoTemplate.insert(mapping);
        }
        StorageCleanupRequest request = new StorageCleanupRequest();
        request.setDeletedIGroupUUID(List.of("ig-1", "ig-2"));
        Task task = new Task();
        task.setContent(request);

        // executeTask returns the resulting task, and its status must be COMPLETED.
        assertEquals(Status.COMPLETED, cleanupCallback.executeTask(task).getStatus());
        assertEquals(List.of("ig-3"), mongoTemplate.findAll(IgroupDatastoreMapping.class).stream()
                .map(IgroupDatastoreMapping::getIgroupUUID).collect(java.util.stream.Collectors.toList()));
    }

    /*
     * The queue handlers, driven as their callers drive them: tasks published on RabbitMQ through 010's publisher
     * under jobs of the hosts' job manager, the tasks 006 hands to 009 and 011 caught on their routing keys and answered
     * as those services answer (a response on the task's response key, or a FAILED update that the job manager posts to
     * the task's failed key).
     */

    static final String VC = "6a3c9e52-0000-4000-8000-000000000001";
    /**
     * UUID-shaped ids shared by the queue tests. Each appears both in canned answers and in
     * published task contents, so changing one means changing it in both places.
     */
    static final String SVM = "5b0d7a11-0000-4000-8000-000000000002";
    static final String DS = "7c1e8b22-0000-4000-8000-000000000003";
    static final String LUN = "8d2f9c33-0000-4000-8000-000000000004";
    static final String VOL = "9e3a0d44-0000-4000-8000-000000000005";
    static final String CLUSTER = "1f4a0b55-0000-4000-8000-000000000006";
    static final String VVOL_DS = "2a5b1c66-0000-4000-8000-000000000007";
    static final String DISAGGREGATED_DS = "3b6c2d77-0000-4000-8000-000000000008";
    /**
     * Name of the test's own subscription on the service topic; it receives the tasks sent on the
     * keys bound in catchTasksFor009And011.
     */
    static final String CATCHER = "provisioning.test.catcher";
    /**
     * Ids of the jobs made by the current test, parent jobs included, which endJobs completes and
     * clears.
     */
    static final List<Long> JOBS = new CopyOnWriteArrayList<>();
    /**
     * The client that created the catcher subscription, kept so stopHosts can delete the
     * subscription through it.
     */
    static final List<TaskManagerClient> CATCHER_CLIENT = new CopyOnWriteArrayList<>();
    static final List<String> CAUGHT_KEYS = new CopyOnWriteArrayList<>();
    /**
     * Tasks caught on those keys, parsed from the message content and cleared before each test;
     * the list is thread-safe because bus listener threads append to it.
     */
    static final List<Task> CAUGHT = new CopyOnWriteArrayList<>();
    static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Publishes task messages and task updates on the bus, just as the tests' counterpart services
     * do.
     */
    @Autowired
    PublishTaskMessage publisher;
    @Autowired
    TaskConnectionProvider bus;
    /**
     * Access to the job manager, used to create jobs, complete them and read them back.
     */
    @Autowired
    JobUtility jobs;

    /**
     * Re-puts the canned answers for SVM, CLUSTER, the vVol datastore and its igroup before every
     * test, then returns early once CAUGHT_KEYS shows that the subscription and its bindings
     * already exist.
     */
    @BeforeEach
    void catchTasksFor009And011() throws Exception {
        CAUGHT.clear();
        ANSWERS.put("GET /v1/storage/svms/" + SVM, "{\"uuid\":\"" + SVM + "\",\"disaggregated\":false}");
        ANSWERS.put("GET /v1/storage/clusters/" + CLUSTER + "/svms", "{\"records\":[{\"uuid\":\"" + SVM + "\"}]}");
        // Links VVOL_DS to SVM, VC and igroup ig-ds2. The next answer gives ig-ds2 the child
        // ig-ds2-host-1, which the zone test expects as the LUN-map igroup.
        ANSWERS.put("GET /vvols/datastores", "{\"num_records\":1,\"records\":[{\"id\":\"" + VVOL_DS + "\",\"type\":\"vvol\",\"svm_id\":\""
                + SVM + "\",\"vcenter_guid\":\"" + VC + "\",\"moref\":\"ds-2\",\"igroup_policy\":{\"id\":\"ig-ds2\",\"name\":\"ds2\"}}]}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/igroups?uuid=ig-ds2",
                "{\"records\":[{\"uuid\":\"ig-ds2\",\"name\":\"ds2\",\"igroups\":[{\"uuid\":\"ig-ds2-host-1\"}]}]}");
        if (!CAUGHT_KEYS.isEmpty()) {
            return;
        }
        TaskManagerClient client = bus.getTaskManagerClient();
        String topic = client.getVasaTopicSettings().getVasaTopicName();
        // Creates the catcher subscription on the service's own topic, through the client the
        // context already uses.
        client.getVasaSubscription().create(topic, CATCHER);
        CATCHER_CLIENT.add(client);
        for (String key : List.of("vcenter.get.esxi.initiators.routing.key", "storage.igroups.create.routing.key",
                "storage.lunmaps.create.routing.key", "traditional.vmfs.datastore.mount",
                "storage.createpelunsandlunmaps.disaggregated.task.routing.key", "datastore.mount.routing.key",
                "igroup.create.lunmap.complete.routing.key", "datastore.unmount.routing.key",
                "vmfs.datastore.expand.routing.key", "storage.createlunandlunmaps.disaggregated.task.routing.key")) {
            // Each caught payload is parsed from its content into a Task and appended to CAUGHT;
            // the listener runs on a bus thread, not on the test thread.
            client.getVasaSubscription().subscribe(topic, CATCHER, key,
                    (id, payload) -> CAUGHT.add(JSON.readValue(payload.getContent(), Task.class)));
            CAUGHT_KEYS.add(key);
        }
    }

    // a job that ends leaves no task of it to time out into a later run's queues
    @AfterEach
    void endJobs() throws Exception {
        // Marks every recorded job Completed at 100 percent, parent jobs included, because job()
        // records every id it creates.
        for (Long job : JOBS) {
            jobs.updateJob(job, JobStatus.Completed, 100, null, null, null, null, null, null);
        }
        JOBS.clear();
    }

    /**
     * Full VMFS run: the pre-mount is published, the initiator and igroup tasks are answered, the
     * LUN is created over REST, and the lun-map task is answered. A mount task naming host-1, LUN
     * and VC must follow.
     */
    @Test
    void vmfsPreMountCreatesTheIgroupLunAndLunMapsThenAsksTheVcenterServiceToMount() throws Exception {
        long job = vmfsDatastoreJob();
        Task lunMaps = preMountUntilTheLunMapTask(job);

        // Answers with the request's own content as the result.
        answer(lunMaps, lunMaps.getContent());
        Map<?, ?> mount = (Map<?, ?>) caught("Rescan and Mount Datastore", job).getContent();
        assertEquals(List.of("host-1"), mount.get("host_morefs"));
        assertEquals(LUN, mount.get("lun_uuid"));
        assertEquals(VC, mount.get("vcguid"));
    }

    /**
     * With disaggregated true, storage is expected to receive one task that creates the LUN
     * already mapped to child igroup ig-host-1. Once that task is answered with the LUN, the
     * datastore must be patched at the datastore service and a mount must be requested.
     */
    @Test
    void disaggregatedVmfsPreMountHasStorageCreateTheLunWithItsMapsThenMounts() throws Exception {
        String ds = "e1b7d288-0000-4000-8000-000000000013";
        long job = vmfsDatastoreJob(ds, true);
        preMountUntilTheIgroupIsCreated(job, ds);

        Task create = caught("Create Lun and Lunmap task", job);
        assertEquals(List.of("ig-host-1"), ((Map<?, ?>) create.getContent()).get("lunMapIgroups"));
        answer(create, Map.of("uuid", LUN, "name", "/vol/vol9/ds-1"));
        assertEquals(LUN, ((Map<?, ?>) caught("Rescan and Mount Datastore", job).getContent()).get("lun_uuid"));
        assertTrue(CALLS.contains("PATCH /traditional/datastores/" + ds));
    }

    /**
     * Fails the lun-map task by publishing it back with FAILED status and an error message. The
     * handler must then delete both the LUN created over REST and the parent igroup ig-parent.
     */
    @Test
    void aFailedLunMapDeletesTheNewLunAndItsParentIgroup() throws Exception {
        long job = vmfsDatastoreJob();
        Task lunMaps = preMountUntilTheLunMapTask(job);

        lunMaps.setErrorMessage("lun map refused");
        lunMaps.setTaskStatus(Status.FAILED);
        publisher.publishTaskUpdate(lunMaps, bus.getTaskManagerClient());
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/luns/" + LUN);
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-parent");
    }

    /**
     * Makes the volume read answer 500, so the flow must delete ig-parent without ever POSTing a
     * LUN.
     */
    @Test
    void aVolumeThatStorageFailsToReadCreatesNoLunAndDeletesTheNewParentIgroup() throws Exception {
        long job = vmfsDatastoreJob();
        String volume = "GET /v1/storage/svms/" + SVM + "/volumes/" + VOL;
        STATUSES.put(volume, 500);
        try {
            // Cleared so that the assertions below see only this test's calls.
            CALLS.clear();
            preMountUntilTheIgroupIsCreated(job, DS);
            awaitCall("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-parent");
            assertTrue(CALLS.contains(volume));
            assertTrue(CALLS.stream().noneMatch(("POST /v1/storage/svms/" + SVM + "/luns")::equals));
        } finally {
            // Restores the 200 answer for later tests, even when an assertion fails.
            STATUSES.remove(volume);
        }
    }

    /**
     * Renames vol-1 to vol1-renamed and zones svm-2. pe-1 and pe-4, both on vol-1 but in different
     * vCenters, must get /vol/vol1-renamed paths, and pe-3 on svm-2 must gain a zone. pe-2 must
     * keep its path and its null zone.
     */
    @Test
    void discoveryRenamesThePathsOfAVolumesPesAndZonesTheSvmsPes() throws Exception {
        long job = job(null, null, null);
        publish("storage.discovery.cluster.volume.pe.update.routing.key", job, List.of(Map.of("uuid", "vol-1", "name", "vol1-renamed")));
        publish("storage.post.discovery.update.protocol.endpoint.saz.routing.key", job,
                Map.of("svmUUID", "svm-2", "storageAvailabilityZones", List.of(Map.of("uuid", "saz-1"))));

        awaitPe("pe-1", pe -> "/vol/vol1-renamed/pe1".equals(pe.getPath()));
        awaitPe("pe-4", pe -> "/vol/vol1-renamed/pe4".equals(pe.getPath()));
        awaitPe("pe-3", pe -> pe.getStorageAvailabilityZoneUuid() != null);
        assertEquals("/vol/vol2/pe2", peOf("pe-2").getPath());
        assertEquals(null, peOf("pe-2").getStorageAvailabilityZoneUuid());
    }

    @Test
    void zoningTheSvmsPesPageByPageReachesEveryPeWithoutAZone() throws Exception {
        // Page size 1 over svm-1's three endpoints (pe-1, pe-2 and pe-4, across two vCenters), so
        // three pages are needed; all three must end up with saz-1.
        repository.bulkUpdatePESazUsingPagination(Map.of("storageArrayUuid", "svm-1", "storageAvailabilityZoneUuid", false), 1, "saz-1");

        assertEquals(List.of("pe-1", "pe-2", "pe-4"), repository.findAll().stream().filter(pe -> "saz-1".equals(pe.getStorageAvailabilityZoneUuid()))
                .map(ProtocolEndpointDAO::getUuid).sorted().collect(java.util.stream.Collectors.toList()));
    }

    /**
     * pe-z1 already covers saz-1 on VVOL_DS. Of the cluster's zones saz-1 and saz-2, only saz-2
     * should get a new protocol endpoint, mapped to ig-ds2's child igroup. The answered pe-z2 must
     * be stored with the datastore and with that datastore's vCenter.
     */
    @Test
    void aNewZoneOfTheClusterGetsItsOwnPeOnEachVvolDatastore() throws Exception {
        ProtocolEndpointDAO zoned = pe("pe-z1", VC, SVM, "vol-z", "naa.z1", "/vol/volz/pe");
        zoned.setDatastoreUuid(VVOL_DS);
        zoned.setStorageAvailabilityZoneUuid("saz-1");
        repository.save(zoned);
        long job = job(null, null, null);
        publish("provisioning.saz.update.createpe.vvol.routing.key", job, Map.of("cluster_id", CLUSTER,
                "sazs", List.of(Map.of("uuid", "saz-1"), Map.of("uuid", "saz-2"))));

        Task create = caught("Create PE and lun map", job);
        Map<?, ?> request = (Map<?, ?>) create.getContent();
        assertEquals(List.of("saz-2"), request.get("storageAvailabilityZoneUUIDs"));
        assertEquals(List.of("ig-ds2-host-1"), request.get("lunMapIgroups"));
        answer(create, Map.of("datastoreUuid", VVOL_DS, "luns", List.of(Map.of("uuid", "pe-z2", "name", "/vol/volz/pe2",
                "storageArrayUUID", SVM))));

        ProtocolEndpointDAO created = awaitPe("pe-z2", pe -> true);
        assertEquals(VVOL_DS, created.getDatastoreUuid());
        assertEquals(VC, created.getVcguid());
    }

    /**
     * Once the PE LUN task is answered, pe-d1 must be stored against the datastore, the mount task
     * must list host-1 under the camelCase key hostMorefs (not host_morefs as in the VMFS mount),
     * and the datastore must be patched.
     */
    @Test
    void disaggregatedVvolPreMountCreatesTheIgroupAndPeLunsThenMounts() throws Exception {
        long job = disaggregatedVvolDatastoreJob();
        Task peLuns = vvolPreMountUntilThePeLunTask(job);

        answer(peLuns, Map.of("luns", List.of(Map.of("uuid", "pe-d1", "name", "/vol/pe/pe-d1", "storageArrayUUID", SVM))));
        Map<?, ?> mount = (Map<?, ?>) caught("Rescan and Mount Datastore", job).getContent();
        assertEquals(DISAGGREGATED_DS, awaitPe("pe-d1", pe -> true).getDatastoreUuid());
        assertEquals(List.of("host-1"), mount.get("hostMorefs"));
        assertTrue(CALLS.contains("PATCH /traditional/datastores/" + DISAGGREGATED_DS));
    }

    /**
     * Publishing the PE task back as FAILED must remove child ig-vvol-host-1 from parent ig-vvol
     * through the nested DELETE, and must also delete the parent itself.
     */
    @Test
    void aFailedPeCreationUnnestsTheChildIgroupsAndDeletesTheParent() throws Exception {
        long job = disaggregatedVvolDatastoreJob();
        Task peLuns = vvolPreMountUntilThePeLunTask(job);

        peLuns.setTaskStatus(Status.FAILED);
        publisher.publishTaskUpdate(peLuns, bus.getTaskManagerClient());
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-vvol/igroups/ig-vvol-host-1");
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-vvol");
    }

    /**
     * Registers a disaggregated iSCSI vVol datastore and returns a job on it that has no parent
     * and no data.
     */
    private long disaggregatedVvolDatastoreJob() throws Exception {
        ANSWERS.put("GET /traditional/datastores/" + DISAGGREGATED_DS, "{\"id\":\"" + DISAGGREGATED_DS + "\",\"name\":\"vvol-ds\","
                + "\"vcenter_guid\":\"" + VC + "\",\"type\":\"vvol\",\"protocol\":\"iscsi\",\"svm_id\":\"" + SVM + "\",\"disaggregated\":true}");
        return job(DISAGGREGATED_DS, null, null);
    }

    /**
     * Publishes an iSCSI pre-mount with host-1's initiator, then answers the igroup task with
     * parent ig-vvol and child ig-vvol-host-1, echoing the requested name. It returns the PE LUN
     * task after checking that the task maps to the child and expects its answer on the
     * disaggregated response key.
     */
    private Task vvolPreMountUntilThePeLunTask(long job) throws Exception {
        publish("iscsi.pre.mount.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", DISAGGREGATED_DS, "ds_name", "vvol-ds",
                "dc_moref", "dc-1", "storage_array_uuid", SVM, "protocol", "iscsi", "host_initiator_details", Map.of("host-1", List.of("iqn.h1"))));

        Task igroup = caught("Create or update igroup task", job);
        answer(igroup, Map.of("uuid", "ig-vvol", "name", ((Map<?, ?>) igroup.getContent()).get("name"), "svmUUID", SVM,
                "childIgroups", List.of(Map.of("uuid", "ig-vvol-host-1"))));
        Task peLuns = caught("Create PE and lun map", job);
        assertEquals(List.of("ig-vvol-host-1"), ((Map<?, ?>) peLuns.getContent()).get("lunMapIgroups"));
        assertEquals("provisioning.createpelunsandlunmaps.disaggregated.response.task.routing.key", peLuns.getResponseRoutingKey());
        return peLuns;
    }

    /**
     * The igroup is expected to be created in a sub-job whose parent is the published job. After
     * the igroup is answered, a lun-maps POST for the LUN must be made, and a completion task must
     * come under the same sub-job.
     */
    @Test
    void protectionCreatesTheIgroupInASubJobMapsTheLunsAndReportsCompletion() throws Exception {
        String lun = "4c7d3e88-0000-4000-8000-000000000009";
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/luns/" + lun, "{\"uuid\":\"" + lun + "\"}");
        long job = job(null, null, null);
        publish("protection.create.igroup.lunmap.task.routing.key", job, Map.of("vcguid", VC, "storage_array_uuid", SVM,
                "dc_moref", "dc-1", "ds_name", "ds-p", "completed_routing_key", "protected",
                "host_details", List.of(Map.of("host_moref", "host-1", "target_iqns", List.of("iqn.h1"))),
                "luns", List.of(Map.of("uuid", lun))));

        // Matched by name alone, since the task carries the sub-job's id, which is learned only
        // from this task.
        Task igroup = caught("Create igroup in protection flow task", task -> true);
        assertEquals(String.valueOf(job), String.valueOf(jobs.getJob(Long.valueOf(igroup.getJobId()), false).getParentJobId()));
        assertEquals("protection.create.igroup.response.routing.key", igroup.getResponseRoutingKey());
        answer(igroup, Map.of("uuid", "ig-p", "name", "ig-p", "svmUUID", SVM, "childIgroups", List.of(Map.of("uuid", "ig-p-host-1"))));

        // The completion task must carry the sub-job's id, the same job id as the igroup task.
        caught("Create igroup and lun-map task", task -> igroup.getJobId().equals(task.getJobId()));
        assertTrue(CALLS.contains("POST /v1/storage/svms/" + SVM + "/luns/" + lun + "/lun-maps"));
    }

    /**
     * The unmount task must come first and answer on the post-unmount key. Once host-1 is reported
     * unmounted, the PE LUN is unmapped from child ig-u-host-1, found by igroup name, and then
     * deleted. The child is removed from ig-u, and pe-u1 on the datastore's volume disappears from
     * the repository.
     */
    @Test
    void deletingAVvolDatastoreUnmountsThenDeletesItsPeLunsLunMapsAndChildIgroups() throws Exception {
        String ds = "5d8e4f99-0000-4000-8000-00000000000a";
        String volume = "6e9f5a00-0000-4000-8000-00000000000b";
        String peLun = "7fa06b11-0000-4000-8000-00000000000c";
        repository.save(pe("pe-u1", VC, SVM, volume, "naa.u1", "/vol/volu/pe-u1"));
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/igroups?name=ds-u-igroup", "{\"records\":[{\"uuid\":\"ig-u\",\"name\":\"ds-u-igroup\","
                + "\"igroups\":[{\"uuid\":\"ig-u-host-1\",\"name\":\"otv_host-1_" + VC + "\"}]}]}");
        // Keyed by path alone, so this answer serves any LUN query on the SVM, whatever its
        // parameters.
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/luns", "{\"records\":[{\"uuid\":\"" + peLun + "\"}]}");
        // The job data marks this as a delete-datastore task.
        long job = job(ds, null, "{\"taskType\":\"Delete datastore\"}");
        publish("iscsi.pre.unmount.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", ds, "ds_moref", "ds-u",
                "ds_type", "VVOL", "protocol", "iscsi", "storage_array_uuid", SVM, "target_morefs", List.of("host-1"),
                "volume_uuids", List.of(volume), "igroup_policy", Map.of("id", "ig-u", "name", "ds-u-igroup"), "is_delete_request", true));

        Task unmount = caught("Unmount Datastore", job);
        assertEquals("iscsi.post.unmount.ds.routing.key", unmount.getResponseRoutingKey());
        answer(unmount, Map.of("unmounted", List.of("host-1")));

        awaitCall("DELETE /v1/storage/svms/" + SVM + "/luns/" + peLun + "/lun-maps/ig-u-host-1");
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/luns/" + peLun);
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-u/igroups/ig-u-host-1");
        awaitGone("pe-u1");
    }

    // the mount failed on its only host: the new LUN is unmapped from it, then it and its parent igroup are deleted
    @Test
    void aMountThatFailedOnTheHostsUnmapsTheNewLunFromThem() throws Exception {
        long job = vmfsDatastoreJob();
        Task lunMaps = preMountUntilTheLunMapTask(job);
        answer(lunMaps, lunMaps.getContent());
        caught("Rescan and Mount Datastore", job);

        // Cleared so that the ordered check below sees only calls made after the mount.
        CALLS.clear();
        // Reports host-1, the only host, as failed.
        publish("vmfs.pre.mount.unmap.failed.hosts.routing.key", job, Map.of("vcguid", VC, "host_morefs", List.of("host-1")));
        String unmap = "DELETE /v1/storage/svms/" + SVM + "/luns/" + LUN + "/lun-maps/ig-host-1";
        awaitCall(unmap);
        // after the unmap: a lun map task that another service fails has them deleted too, without an unmap
        for (String delete : List.of("DELETE /v1/storage/svms/" + SVM + "/luns/" + LUN, "DELETE /v1/storage/svms/" + SVM + "/igroups/ig-parent")) {
            // dropWhile skips every call before the first one that starts with the unmap, so each
            // delete must come after it; a delete may carry a query string.
            await(() -> CALLS.stream().dropWhile(c -> !c.startsWith(unmap)).anyMatch(c -> c.equals(delete) || c.startsWith(delete + "?"))
                    ? delete : null, delete + " not made after " + unmap);
        }
    }

    /**
     * The volume list answer names the volume vole, and the LUN POST answer returns peLun. The new
     * protocol endpoint must then be stored with path /vol/vole/pe on that volume and mapped
     * through a lun-maps POST, and the vCenter must be asked to expand ds-e.
     */
    @Test
    void expandingAVvolDatastoreCreatesAndMapsAPeLunOnTheNewVolumeThenAsksTheVcenterServiceToExpand() throws Exception {
        String ds = "8ab17c22-0000-4000-8000-00000000000d";
        String volume = "9bc28d33-0000-4000-8000-00000000000e";
        String peLun = "acd39e44-0000-4000-8000-00000000000f";
        ANSWERS.put("GET /traditional/datastores/" + ds, "{\"id\":\"" + ds + "\",\"type\":\"vvol\",\"vcenter_guid\":\"" + VC
                + "\",\"moref\":\"ds-e\",\"svm_id\":\"" + SVM + "\",\"disaggregated\":false}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/igroups?uuid=ig-e",
                "{\"records\":[{\"uuid\":\"ig-e\",\"name\":\"ds-e\",\"igroups\":[{\"uuid\":\"ig-e-host-1\"}]}]}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/volumes", "{\"records\":[{\"uuid\":\"" + volume + "\",\"name\":\"vole\"}]}");
        ANSWERS.put("POST /v1/storage/svms/" + SVM + "/luns", "{\"uuid\":\"" + peLun + "\",\"name\":\"/vol/vole/pe\",\"serialNumber\":\"sn-e\"}");
        long job = job(ds, null, null);
        publish("iscsi.expand.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", ds, "ds_moref", "ds-e", "storage_array_uuid", SVM,
                "volume_uuids", List.of(volume), "igroup_policy", Map.of("id", "ig-e", "name", "ds-e")));

        Map<?, ?> expand = (Map<?, ?>) caught("Expand datastore", job).getContent();
        assertEquals("ds-e", expand.get("ds_moref"));
        assertEquals(List.of(volume), repository.findAll().stream().filter(pe -> "/vol/vole/pe".equals(pe.getPath()))
                .map(ProtocolEndpointDAO::getVolumeUuid).collect(java.util.stream.Collectors.toList()));
        assertTrue(CALLS.contains("POST /v1/storage/svms/" + SVM + "/luns/" + peLun + "/lun-maps"));
    }

    /**
     * The existing PE LUN on volr is already mapped to ig-r-host-1, so of the two child igroups
     * only ig-r-host-2 needs a map, and exactly one lun-maps POST is expected.
     */
    @Test
    void expandingOntoAVolumeWithAPeLunMapsItToEachHostIgroupItIsNotMappedTo() throws Exception {
        String ds = "e2c8e399-0000-4000-8000-000000000014";
        String volume = "f3d9f4aa-0000-4000-8000-000000000015";
        String peLun = "04eaa5bb-0000-4000-8000-000000000016";
        ANSWERS.put("GET /traditional/datastores/" + ds, "{\"id\":\"" + ds + "\",\"type\":\"vvol\",\"vcenter_guid\":\"" + VC
                + "\",\"moref\":\"ds-r\",\"svm_id\":\"" + SVM + "\",\"disaggregated\":false}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/igroups?uuid=ig-r",
                "{\"records\":[{\"uuid\":\"ig-r\",\"name\":\"ds-r\",\"igroups\":[{\"uuid\":\"ig-r-host-1\"},{\"uuid\":\"ig-r-host-2\"}]}]}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/volumes?uuid=" + volume, "{\"records\":[{\"uuid\":\"" + volume + "\",\"name\":\"volr\"}]}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/luns?volume.name=volr&lunType=protocol_endpoint", "{\"records\":[{\"uuid\":\"" + peLun
                + "\",\"name\":\"/vol/volr/pe\",\"serialNumber\":\"sn-r\",\"lunType\":\"protocol_endpoint\",\"volume\":{\"name\":\"volr\"},"
                + "\"lunMap\":[{\"igroupUuid\":\"ig-r-host-1\"}]}]}");
        long job = job(ds, null, null);
        publish("iscsi.expand.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", ds, "ds_moref", "ds-r", "storage_array_uuid", SVM,
                "volume_uuids", List.of(volume), "igroup_policy", Map.of("id", "ig-r", "name", "ds-r")));

        caught("Expand datastore", job);
        assertEquals(1, CALLS.stream().filter(("POST /v1/storage/svms/" + SVM + "/luns/" + peLun + "/lun-maps")::equals).count());
    }

    /**
     * The removed volume's PE LUN must be unmapped from ig-s-host-1 and deleted, and pe-s1 must
     * go. No DELETE may start with the ig-s igroup path, so the igroups stay.
     */
    @Test
    void shrinkingAVvolDatastoreDeletesThePeLunOfTheRemovedVolumeButKeepsTheIgroups() throws Exception {
        String ds = "bde4af55-0000-4000-8000-000000000010";
        String volume = "cef5b066-0000-4000-8000-000000000011";
        String peLun = "d0a6c177-0000-4000-8000-000000000012";
        repository.save(pe("pe-s1", VC, SVM, volume, "naa.s1", "/vol/vols/pe-s1"));
        ANSWERS.put("GET /traditional/datastores/" + ds, "{\"id\":\"" + ds + "\",\"type\":\"vvol\",\"svm_id\":\"" + SVM + "\"}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/igroups?uuid=ig-s",
                "{\"records\":[{\"uuid\":\"ig-s\",\"name\":\"otv_ds-s\",\"igroups\":[{\"uuid\":\"ig-s-host-1\"}]}]}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/luns", "{\"records\":[{\"uuid\":\"" + peLun + "\"}]}");
        long job = job(ds, null, null);
        publish("iscsi.shrink.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", ds, "ds_type", "vvol", "storage_array_uuid", SVM,
                "volume_uuids", List.of(volume), "igroup_policy", Map.of("id", "ig-s", "name", "otv_ds-s")));

        awaitCall("DELETE /v1/storage/svms/" + SVM + "/luns/" + peLun + "/lun-maps/ig-s-host-1");
        awaitCall("DELETE /v1/storage/svms/" + SVM + "/luns/" + peLun);
        awaitGone("pe-s1");
        assertTrue(CALLS.stream().noneMatch(c -> c.startsWith("DELETE /v1/storage/svms/" + SVM + "/igroups/ig-s")));
    }

    /**
     * Scans every endpoint for the uuid and returns null when none matches, which await treats as
     * not yet there.
     */
    private ProtocolEndpointDAO peOf(String uuid) {
        return repository.findAll().stream().filter(pe -> uuid.equals(pe.getUuid())).findFirst().orElse(null);
    }

    /**
     * Waits until the endpoint exists and also satisfies state; passing pe -> true waits for its
     * existence alone.
     */
    private ProtocolEndpointDAO awaitPe(String uuid, Predicate<ProtocolEndpointDAO> state) throws InterruptedException {
        return await(() -> Optional.ofNullable(peOf(uuid)).filter(state).orElse(null), "protocol endpoint " + uuid + " not as awaited");
    }

    /**
     * Runs the VMFS pre-mount as far as the lun-map task, checking that the task maps LUN to
     * ig-host-1 alone and that the LUN was already created by POST.
     */
    private Task preMountUntilTheLunMapTask(long job) throws Exception {
        preMountUntilTheIgroupIsCreated(job, DS);
        Task lunMaps = caught("Create Lunmap task", job);
        assertEquals(Map.of(LUN, List.of("ig-host-1")), ((Map<?, ?>) lunMaps.getContent()).get("lunIgroupsMap"));
        assertTrue(CALLS.contains("POST /v1/storage/svms/" + SVM + "/luns"));
        return lunMaps;
    }

    /**
     * Publishes the VMFS pre-mount for host-1, answers the initiator request with one iSCSI
     * initiator, and answers the igroup task with parent ig-parent and child ig-host-1. The
     * expected name is otv_ plus the vcguid plus _dc-1_ plus ds-1, where dc-1 and ds-1 come from
     * the datastore answer.
     */
    private void preMountUntilTheIgroupIsCreated(long job, String ds) throws Exception {
        publish("vmfs.pre.mount.trad.ds.routing.key", job, Map.of("vcguid", VC, "ds_uuid", ds, "ds_name", "ds-1",
                "svm_uuid", SVM, "target_morefs", List.of("host-1"), "protocol", "iscsi"));

        Task initiators = caught("Get ESXi host initiator details", job);
        assertEquals(List.of("host-1"), ((Map<?, ?>) initiators.getContent()).get("targetMoref"));
        answer(initiators, Map.of("HostInfo", List.of(Map.of("moref", "host-1",
                "initiators", List.of(Map.of("initiator", "iqn.1998-01.com.vmware:host-1"))))));

        Task igroup = caught("Create or update igroup task", job);
        Map<?, ?> request = (Map<?, ?>) igroup.getContent();
        String name = (String) request.get("name");
        assertEquals("otv_" + VC + "_dc-1_ds-1", name);
        assertEquals(SVM, request.get("svmUUID"));
        answer(igroup, Map.of("uuid", "ig-parent", "name", name,
                "childIgroups", List.of(Map.of("uuid", "ig-host-1", "name", "otv_host-1_" + VC))));
    }

    // a new VMFS datastore of the datastore service, its LUN's size and thin provisioning in the parent job
    private long vmfsDatastoreJob() throws Exception {
        return vmfsDatastoreJob(DS, false);
    }

    /**
     * The registered datastore is 107374182400 bytes (100 × 1024³, i.e. 100 GiB), uses iSCSI and
     * has the one volume VOL. The method also registers the volume vol9 and the LUN POST and GET
     * answers, then creates a parent job holding thin provisioning and the datastore job beneath
     * it.
     */
    private long vmfsDatastoreJob(String ds, boolean disaggregated) throws Exception {
        ANSWERS.put("GET /traditional/datastores/" + ds, "{\"id\":\"" + ds + "\",\"disaggregated\":" + disaggregated
                + ",\"name\":\"ds-1\",\"vcenter_guid\":\""
                + VC + "\",\"datacenter_moref\":\"dc-1\",\"type\":\"vmfs\",\"protocol\":\"iscsi\",\"svm_id\":\"" + SVM
                + "\",\"volume_ids\":[\"" + VOL + "\"],\"space\":{\"total_in_bytes\":\"107374182400\"}}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/volumes/" + VOL, "{\"uuid\":\"" + VOL + "\",\"name\":\"vol9\"}");
        ANSWERS.put("POST /v1/storage/svms/" + SVM + "/luns", "{\"uuid\":\"" + LUN + "\",\"serialNumber\":\"sn-1\"}");
        ANSWERS.put("GET /v1/storage/svms/" + SVM + "/luns/" + LUN, "{\"uuid\":\"" + LUN + "\",\"serialNumber\":\"sn-1\"}");
        long parent = job(null, null, "{\"StorageUnitMetadata\":{\"thin_provisioned\":true}}");
        return job(ds, parent, "{\"datastore_type\":\"vmfs\"}");
    }

    /**
     * Creates a Running job through the job manager and records its id in JOBS, so endJobs
     * completes it after the test.
     */
    private long job(String resourceId, Long parentJobId, String jobData) throws Exception {
        Job job = new Job();
        job.setName("provisioning test");
        job.setJobStatus(JobStatus.Running);
        job.setResourceId(resourceId);
        job.setParentJobId(parentJobId);
        job.setJobData(jobData);
        long id = jobs.JobCreate(job).getId();
        JOBS.add(id);
        return id;
    }

    /**
     * Wraps content in a task of the given job, with vcguid metadata, and publishes it on the
     * routing key.
     */
    private void publish(String routingKey, long job, Object content) throws Exception {
        Task task = new Task();
        task.setJobId(String.valueOf(job));
        task.setName("test task");
        task.setMetadata(new HashMap<>(Map.of("vcguid", VC)));
        task.setContent(content);
        TaskMessage message = new TaskMessage();
        message.setTask(task);
        message.setRoutingKey(routingKey);
        publisher.publish(message, bus.getTaskManagerClient());
    }

    // what 009's and 011's task listener does with a completed task: its result on the task's response key
    private void answer(Task request, Object content) throws Exception {
        // The response carries the request's job, correlation id and metadata, and takes the name
        // that the request set in responseTaskName.
        Task response = new Task();
        response.setJobId(request.getJobId());
        response.setCorrelationId(request.getCorrelationId());
        response.setName(request.getResponseTaskName());
        response.setMetadata(request.getMetadata());
        response.setContent(content);
        TaskMessage message = new TaskMessage();
        message.setTask(response);
        // Published on the key the request named, so the task reaches whichever handler awaits
        // that response.
        message.setRoutingKey(request.getResponseRoutingKey());
        publisher.publish(message, bus.getTaskManagerClient());
    }

    /**
     * Compares ids as strings, since Task holds its job id as a String.
     */
    private Task caught(String name, long job) throws InterruptedException {
        return caught(name, task -> String.valueOf(job).equals(task.getJobId()));
    }

    /**
     * Returns the first caught task, in arrival order, whose name matches and which passes which;
     * fails once await gives up.
     */
    private Task caught(String name, Predicate<Task> which) throws InterruptedException {
        return await(() -> CAUGHT.stream().filter(task -> name.equals(task.getName()) && which.test(task)).findFirst().orElse(null),
                "no task '" + name + "' caught");
    }

    /**
     * Waits until the endpoint is absent; the uuid is returned as the non-null signal that it is
     * gone.
     */
    private void awaitGone(String pe) throws InterruptedException {
        await(() -> peOf(pe) == null ? pe : null, "protocol endpoint " + pe + " still there");
    }

    /**
     * Matches the exact call or the same call with a query string: "DELETE /x" matches "DELETE
     * /x?force=true" but not "DELETE /xy".
     */
    private void awaitCall(String call) throws InterruptedException {
        await(() -> CALLS.stream().filter(c -> c.equals(call) || c.startsWith(call + "?")).findFirst().orElse(null), call + " not made");
    }

    // what the supplier gives once it gives something, within 15 s
    private static <T> T await(Supplier<T> what, String failure) throws InterruptedException {
        // 150 tries with 100 ms sleeps between them bound the wait at about 15 seconds, plus the
        // time the supplier calls take.
        for (int i = 0; i < 150; i++) {
            T found = what.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(failure);
    }

    /**
     * Builds an endpoint with no datastore and no zone, whose id equals its uuid.
     */
    private static ProtocolEndpointDAO pe(String uuid, String vcguid, String svm, String volume, String naa, String path) {
        ProtocolEndpointDAO pe = new ProtocolEndpointDAO();
        pe.setId(uuid); // as 006 stores them
        pe.setUuid(uuid);
        pe.setVcguid(vcguid);
        pe.setStorageArrayUuid(svm);
        pe.setVolumeUuid(volume);
        pe.setNaaIdentifier(naa);
        pe.setPath(path);
        return pe;
    }

    private static String bearer() {
        // Claims vcenter-guid a21005a7-vc and an expiry 600 seconds after now, in epoch seconds.
        String claims = "{\"vcenter-guid\":\"a21005a7-vc\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
        return "Bearer " + JwtHelper.encode(claims, new RsaSigner((RSAPrivateKey) KEYS.getPrivate())).getEncoded();
    }

    /**
     * Generates a 2048-bit RSA pair; any failure is rethrown as IllegalStateException and aborts
     * class initialisation.
     */
    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // the datastore service's and 009's REST calls of these tests: canned answers by "METHOD uri", every call recorded
    private static HttpServer services() {
        try {
            // Port 0 picks a free port, and a backlog of 0 uses the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                String call = exchange.getRequestMethod() + " " + exchange.getRequestURI();
                CALLS.add(call);
                // Tries the full method and URI first, then the method and path alone, and finally
                // an empty records list. For example, "GET /v1/storage/svms/x/luns?volume.name=a"
                // falls back to a "GET /v1/storage/svms/x/luns" answer when it has no exact entry.
                byte[] body = ANSWERS.getOrDefault(call, ANSWERS.getOrDefault(exchange.getRequestMethod() + " "
                        + exchange.getRequestURI().getPath(), "{\"num_records\":0,\"records\":[]}")).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The status override matches only the full call, query included; the length is
                // the byte count, so non-ASCII bodies are sized correctly.
                exchange.sendResponseHeaders(STATUSES.getOrDefault(call, 200), body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readCertPass() {
        try {
            // Reads the keystore password file named by CERT_PASS_PATH, or the default path when
            // that variable is unset. Surrounding whitespace such as a trailing newline is
            // trimmed, and a missing file aborts class initialisation.
            String path = System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass");
            return new String(Files.readAllBytes(Paths.get(path))).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
