/*
 * Drives the storage service end to end. Requests go in through MockMvc with signed bearer tokens,
 * or straight into task callbacks through executeTask, and each effect is checked on the
 * StorageSystem HTTPS server through device() or in the Mongo store through MongoTemplate. The
 * static initializer binds the Mongo server, copies settings from environment-named files into
 * system properties, and starts the StorageSystem with a seed whose cluster id is rewritten, all
 * before Spring injects the test fields. State carries over from test to test: backendId comes
 * from the first test, and later tests look up objects such as vol2, ig1, lun2, svm2 and the SVM
 * peering by name instead of creating them. Published answers are read by subscribing a private
 * queue on a routing key with capture() before the task runs and then waiting in answer(), while
 * store changes made by background jobs are polled with await().
 */
package com.soltevo.storage;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.NetInterfaceStorageBackendDiscovery;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.feign.client.KerbInterfaceFeignClient;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.mapper.FcInterfaceONTAPDBMapper;
import com.soltevo.storage.mapper.IpInterfaceONTAPDBMapper;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.StoragePort;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.AggregateStatisticsIopsRaw;
import com.soltevo.storage.ontap.model.AggregateStatisticsLatencyRaw;
import com.soltevo.storage.ontap.model.AggregateStatisticsThroughputRaw;
import com.soltevo.storage.ontap.model.AnalyticsInfoByAccessedTimeBytesUsed;
import com.soltevo.storage.ontap.model.AnalyticsInfoByModifiedTimeBytesUsed;
import com.soltevo.storage.ontap.model.FileInfoAnalytics;
import com.soltevo.storage.ontap.operations.FCPOperations;
import com.soltevo.storage.ontap.operations.NVMeInterfacesOperations;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.IpInterfaceRepository;
import com.soltevo.storage.task.manager.BatchLunUpdateCallback;
import com.soltevo.storage.task.manager.BatchVolumeCloneCallback;
import com.soltevo.storage.task.manager.BatchVolumeDeleteCallback;
import com.soltevo.storage.task.manager.BatchVolumeMountCallback;
import com.soltevo.storage.task.manager.BatchVolumeUnmountCallback;
import com.soltevo.storage.task.manager.ConsistencyGroupCreateCallback;
import com.soltevo.storage.task.manager.ConsistencyGroupDeleteCallback;
import com.soltevo.storage.task.manager.ConsistencyGroupModifyCallback;
import com.soltevo.storage.task.manager.CreateLunAndLunMapsDisaggregatedCallback;
import com.soltevo.storage.task.manager.CreateNamespaceAndMapSubsystemUnifiedCallback;
import com.soltevo.storage.task.manager.CreateReplicationCallback;
import com.soltevo.storage.task.manager.DeleteLunDisaggregatedCallback;
import com.soltevo.storage.task.manager.DeleteReplicationCallback;
import com.soltevo.storage.task.manager.IGroupsReplicationCallback;
import com.soltevo.storage.task.manager.InitiatorProximityPatchCallback;
import com.soltevo.storage.task.manager.ModifySnapmirrorRelationshipCallback;
import com.soltevo.storage.task.manager.NVMeNamespaceDeleteUnifiedCallback;
import com.soltevo.storage.task.manager.StorageLunUpdateDisaggregatedCallback;
import com.soltevo.storage.task.manager.StorageMessageDeliveryLunCourseGrainCallback;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.MediaType;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.MacSigner;
import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;
import org.springframework.test.web.servlet.MockMvc;

import stubs.storagesystem.StorageSystem;

// The storage jobs on the started context: in-process MongoDB and storage-system stand-in (its
// cluster under a fresh uuid, so no earlier run's jobs are found), the hosts' RabbitMQ, Vault and
// job manager. The tests run in order on one backend: add, read, write, queue tasks, clean up.
@SpringBootTest
@AutoConfigureMockMvc
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StorageJobsTest {

    /**
     * Prefix of the service's own endpoints as MockMvc sees them; paths given to device() instead
     * address the StorageSystem server, and absolute https URLs given there go elsewhere.
     */
    static final String API = "/api/v1/storage";
    /**
     * HMAC key shared by the Tokens bean, which verifies with it, and bearer(), which signs with
     * it; changing only one side makes every MockMvc request fail authentication.
     */
    static final String KEY = "storage-test-signing-key-0123456789";
    /**
     * Cluster id as written in the storage-system.json seed; the static initializer swaps every
     * occurrence for CLUSTER before the server reads the seed.
     */
    static final String SEED_CLUSTER = "efd8e35d-3459-4ba9-aa67-c12800822b23";
    static final String CLUSTER = UUID.randomUUID().toString();
    /**
     * SVM and VOL1 are used as given, without being created or discovered by any test first, so
     * they must be ids present in the seed.
     */
    static final String SVM = "01967fa0-231a-4a03-b8a4-32a26a7f7199";
    static final String VOL1 = "45f91d05-afb3-4c42-8033-96765f13fab1";
    /**
     * Random tenant: it goes into the x-tenant-id claim of every token and into every Task, and
     * addBackend() expects it back as metadata.tenant_id.
     */
    static final String TENANT = UUID.randomUUID().toString();
    /**
     * Random admin password given to the StorageSystem at start; backend bodies and device() Basic
     * auth use it, and the literal wrong serves as the failing password.
     */
    static final String PASSWORD = "pw-" + UUID.randomUUID();
    /**
     * Bound in the static initializer and shut down in stopHosts(); its data lives only in memory,
     * so every run starts with an empty store.
     */
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    /**
     * One ObjectMapper for parsing responses, building task content and turning answers into
     * trees; the static helpers use it, so it is static too.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Port the StorageSystem listens on, picked at class load; backend() and device() both read
     * it.
     */
    static int port;
    /**
     * Id of the backend added the second time by the order-1 test; the status-discovery test at
     * order 20 sends it back.
     */
    static String backendId;

    static {
        // Runs when the class is initialized, before JUnit creates an instance for Spring to
        // inject, so the system properties set here are in place when the context reads its
        // environment.
        try {
            // bind() without arguments takes a free local port and returns the bound address,
            // whose port goes into the Mongo URI with database storage.
            InetSocketAddress mongo = MONGO.bind();
            System.setProperty("spring.data.mongodb.uri", "mongodb://127.0.0.1:" + mongo.getPort() + "/storage");
            // The env var names a file holding the keystore password, and trim drops a trailing
            // newline; an unset variable makes Paths.get throw, which ends in the
            // IllegalStateException below.
            String certPass = Files.readString(Paths.get(System.getenv("CERT_PASS_PATH"))).trim();
            // The same password opens the keystore handed to the StorageSystem further down.
            System.setProperty("server.ssl.key-store-password", certPass);
            System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
            // The broker connection string likewise comes from a file named by an env var,
            // trimmed.
            System.setProperty("rabbitmq.connection.string",
                    Files.readString(Paths.get(System.getenv("RABBITMQ_FILE_PATH"))).trim());
            System.setProperty("rabbitmq.credentials.file.path", "");
            String seed;
            // getResourceAsStream answers null when the resource is absent; readAllBytes then
            // throws and the class fails to initialize.
            try (InputStream in = StorageSystem.class.getResourceAsStream("/storage-system.json")) {
                // Two plain text replacements before parsing: the ${user} placeholder becomes
                // admin, the user the server starts with, and every SEED_CLUSTER becomes CLUSTER,
                // so the system reports the run's cluster id everywhere.
                seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${user}", "admin")
                        .replace(SEED_CLUSTER, CLUSTER);
            }
            // Port 0 lets the OS choose a free port; the socket closes at the end of the try, so
            // the StorageSystem can bind that port next.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Starts the HTTPS server on that port with the edited seed, user admin and PASSWORD,
            // serving the keystore at the given path, opened with certPass.
            new StorageSystem((ObjectNode) JSON.readTree(seed), "admin", PASSWORD)
                    .start(port, "/scaleout/cert/vasaprovider.keystore", certPass.toCharArray());
        } catch (Exception e) {
            // A static initializer may not throw checked exceptions; the wrapped one makes class
            // initialization fail with ExceptionInInitializerError, so every test in the class
            // fails.
            throw new IllegalStateException(e);
        }
    }

    @TestConfiguration
    static class Tokens {
        @Bean
        @Primary
        ResourceServerTokenServices testTokenServices() throws Exception {
            // setSigningKey with a plain string sets up a MAC signer, and afterPropertiesSet
            // builds the matching verifier from the same key, so tokens made by bearer() decode.
            JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
            converter.setSigningKey(KEY);
            converter.afterPropertiesSet();
            // Token lookups go to a JwtTokenStore, so a token is read from its own signed claims
            // and nothing has to be stored beforehand.
            DefaultTokenServices services = new DefaultTokenServices();
            services.setTokenStore(new JwtTokenStore(converter));
            return services;
        }
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    MongoTemplate mongo;
    /**
     * The task callbacks are called straight through executeTask, and the tests check the returned
     * TaskResponse at once; whatever a callback publishes on the broker is read through capture().
     */
    @Autowired
    StorageMessageDeliveryLunCourseGrainCallback createLunCallback;
    @Autowired
    CreateNamespaceAndMapSubsystemUnifiedCallback createNamespaceCallback;
    @Autowired
    NVMeNamespaceDeleteUnifiedCallback deleteNamespaceCallback;
    @Autowired
    BatchLunUpdateCallback batchLunUpdateCallback;
    @Autowired
    BatchVolumeCloneCallback batchVolumeCloneCallback;
    @Autowired
    BatchVolumeDeleteCallback batchVolumeDeleteCallback;
    @Autowired
    BatchVolumeMountCallback batchVolumeMountCallback;
    @Autowired
    BatchVolumeUnmountCallback batchVolumeUnmountCallback;
    @Autowired
    ConsistencyGroupCreateCallback cgCreateCallback;
    @Autowired
    ConsistencyGroupModifyCallback cgModifyCallback;
    @Autowired
    ConsistencyGroupDeleteCallback cgDeleteCallback;
    @Autowired
    IGroupsReplicationCallback igroupsReplicationCallback;
    @Autowired
    InitiatorProximityPatchCallback proximityPatchCallback;
    @Autowired
    com.soltevo.storage.task.manager.IgroupUpdateCallback igroupUpdateCallback;
    @Autowired
    CreateLunAndLunMapsDisaggregatedCallback createLunAndMapsDisaggregatedCallback;
    @Autowired
    StorageLunUpdateDisaggregatedCallback lunUpdateDisaggregatedCallback;
    @Autowired
    DeleteLunDisaggregatedCallback deleteLunDisaggregatedCallback;
    @Autowired
    ModifySnapmirrorRelationshipCallback modifySnapmirrorCallback;
    @Autowired
    CreateReplicationCallback createReplicationCallback;
    @Autowired
    DeleteReplicationCallback deleteReplicationCallback;
    /**
     * connection and subscriber are what capture() uses to declare a queue and attach a delivery
     * callback to it.
     */
    @Autowired
    TaskConnectionProvider connection;
    @Autowired
    SubscribeTaskMessage subscriber;

    @AfterAll
    static void stopHosts() {
        MONGO.shutdown();
    }

    @Test
    @Order(1)
    void backendIsValidatedAddedListedPatchedDeletedAndAddedAgain() throws Exception {
        // A body without hostname is rejected with 400, and the error names hostname as its
        // target.
        mvc.perform(post(API + "/storage-backends").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content(backend(null, PASSWORD)))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.target").value("hostname"));
        // The right host with a wrong password gives 401, so the service checks the credentials
        // before storing; the single record listed after the next add confirms nothing was kept.
        mvc.perform(post(API + "/storage-backends").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content(backend("127.0.0.1", "wrong")))
                .andExpect(status().isUnauthorized());

        // First add: the listing must then hold exactly this one backend, with the cluster id from
        // the edited seed and the password masked.
        String id = addBackend();
        mvc.perform(get(API + "/storage-backends").header("Authorization", bearer()))
                .andExpect(jsonPath("$.num_records").value(1))
                .andExpect(jsonPath("$.records[0].storage_id").value(CLUSTER))
                .andExpect(jsonPath("$.records[0].password").value("********"));
        // A PATCH with a wrong password is checked and refused as well; the PATCH with the right
        // password then goes through.
        mvc.perform(patch(API + "/storage-backends/" + id).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content(backend(null, "wrong")))
                .andExpect(status().isUnauthorized());
        mvc.perform(patch(API + "/storage-backends/" + id).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content(backend(null, PASSWORD)))
                .andExpect(status().is2xxSuccessful());
        // name and type come back although the request body carries neither, so they come from the
        // system's cluster record.
        mvc.perform(get(API + "/storage-backends/" + id).header("Authorization", bearer()))
                .andExpect(jsonPath("$.name").value("cluster1"))
                .andExpect(jsonPath("$.type").value("cluster"));
        // Delete gives 204 and empties the list, so the second add starts from no backend at all.
        mvc.perform(delete(API + "/storage-backends/" + id).header("Authorization", bearer()))
                .andExpect(status().isNoContent());
        mvc.perform(get(API + "/storage-backends").header("Authorization", bearer()))
                .andExpect(jsonPath("$.num_records").value(0));

        // The second add is kept for the rest of the run; the SVM document already exists as soon
        // as it returns, so adding a backend fills the store with at least the SVM without any
        // discovery job.
        backendId = addBackend();
        assertTrue(mongo.findById(SVM, Svm.class) != null);
    }

    @Test
    @Order(2)
    void discoveryJobBringsTheClusterObjectsIntoTheStoreThroughTheQueues() throws Exception {
        // Adds a LUN on the system before discovery, so discovery meets a LUN not created through
        // the service; the wait below expects two LUN documents.
        device("POST", "/api/storage/luns", "{\"name\":\"/vol/vol1/lun1\",\"svm\":{\"name\":\"svm1\"},\"os_type\":\"vmware\","
                + "\"location\":{\"volume\":{\"name\":\"vol1\"}},\"space\":{\"size\":1073741824}}");

        // The job runs in the background and the answer only links to the job manager's job, so
        // the store is polled afterwards.
        mvc.perform(post(API + "/discovery-jobs").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"discover_all\":true}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.link.self.href", containsString("/api/jobmanager/v2/jobs/")));

        // Waits up to 30 seconds for all four counts to hold at once; interfaces are checked with
        // at least two, the others exactly.
        await(() -> mongo.findAll(FlexVolume.class).size() == 3 && mongo.findAll(Aggregate.class).size() == 2
                && mongo.findAll(LogicalInterface.class).size() >= 2 && mongo.findAll(Lun.class).size() == 2);
        // The volume must come back with capacity 100.0 as a double, the run's CLUSTER as its
        // cluster and no flexclone flag set.
        mvc.perform(get(API + "/svms/" + SVM + "/volumes/" + VOL1).header("Authorization", bearer())) // as 013 reads it
                .andExpect(jsonPath("$.capacity.size").value(100.0))
                .andExpect(jsonPath("$.cluster.uuid").value(CLUSTER))
                .andExpect(jsonPath("$.clone.is_flexclone").value(false));
        // A port is read by cluster and port uuid, and the count after it requires that exactly
        // one port document was stored.
        mvc.perform(get(API + "/clusters/" + CLUSTER + "/network/ports/f14bbed2-6460-40d1-b1fd-435206958c06")
                        .header("Authorization", bearer()))
                .andExpect(jsonPath("$.name").value("e0c"));
        assertEquals(1, mongo.findAll(StoragePort.class).size());
    }

    @Test
    @Order(3)
    void readEndpointsServeTheDiscoveredObjects() throws Exception {
        // These reads serve what the order-2 discovery stored: a two-node healthy cluster, svm1
        // running, an online ssd aggregate, three volumes, interfaces, export policies and
        // snapshot policies.
        mvc.perform(get(API + "/clusters/" + CLUSTER).header("Authorization", bearer()))
                .andExpect(jsonPath("$.nodes.length()").value(2))
                .andExpect(jsonPath("$.status.value").value("healthy"));
        mvc.perform(get(API + "/svms").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].name").value("svm1"))
                .andExpect(jsonPath("$.records[0].state").value("running"));
        mvc.perform(get(API + "/clusters/" + CLUSTER + "/aggregates").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].state").value("online"))
                .andExpect(jsonPath("$.records[0].type").value("ssd"));
        mvc.perform(get(API + "/svms/" + SVM + "/volumes").header("Authorization", bearer()))
                .andExpect(jsonPath("$.num_records").value(3));
        mvc.perform(get(API + "/svms/" + SVM + "/network/interfaces").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].ipAddress").value("192.0.2.11"));
        mvc.perform(get(API + "/svms/export-policies").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].rules[0].protocols[0]").value("any"));
        mvc.perform(get(API + "/snapshot-policies").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].name").value("default"));
    }

    @Test
    @Order(4)
    void volumeSnapshotIgroupAndQosPolicyAreCreatedOnTheSystem() throws Exception {
        // vol2 of 10 GB is created through the service, and its uuid from the 201 answer is looked
        // up on the system; later tests find vol2 there by name.
        String volume = mvc.perform(post(API + "/svms/" + SVM + "/volumes").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"vol2\",\"svm\":{\"uuid\":\"" + SVM + "\"},\"aggr\":{\"name\":\"aggr1\","
                                + "\"uuid\":\"c3ee269a-b2a7-4348-bf39-48e17e499b8a\"},\"capacity\":{\"size\":10,\"unit\":\"GB\"}}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.name").value("vol2"))
                .andReturn().getResponse().getContentAsString();
        String volumeUuid = JSON.readTree(volume).get("uuid").asText();
        assertEquals("vol2", device("GET", "/api/storage/volumes/" + volumeUuid, null).get("name").asText());
        // The snapshot answer echoes the comment and names VOL1 as its volume.
        mvc.perform(post(API + "/svms/" + SVM + "/volumes/" + VOL1 + "/snapshots").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"snap1\",\"comment\":\"before\"}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.comment").value("before"))
                .andExpect(jsonPath("$.volume.uuid").value(VOL1));
        // ig1 with one initiator is used again by later tests, which look it up on the system by
        // name.
        mvc.perform(post(API + "/svms/" + SVM + "/igroups").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"ig1\",\"os_type\":\"vmware\",\"svm\":{\"uuid\":\"" + SVM + "\",\"name\":\"svm1\"},"
                                + "\"initiators\":[\"iqn.1998-01.com.vmware:host1\"]}"))
                .andExpect(status().is2xxSuccessful());
        // hasItem over records[*].initiators[*] passes if any igroup in the list holds the
        // initiator, whatever its position.
        mvc.perform(get(API + "/svms/" + SVM + "/igroups").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[*].initiators[*]", hasItem("iqn.1998-01.com.vmware:host1")));

        // The answer carries the cluster uuid the SVM belongs to; the policy uuid is then read
        // back from the system with its limit of 5000 iops.
        String created = mvc.perform(post(API + "/svms/" + SVM + "/qos/policies").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"gold\",\"fixed\":{\"max_throughput_iops\":5000}}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.clusterUUID").value(CLUSTER))
                .andReturn().getResponse().getContentAsString();
        String uuid = JSON.readTree(created).get("uuid").asText();
        assertEquals(5000, device("GET", "/api/storage/qos/policies/" + uuid, null).at("/fixed/max_throughput_iops").asInt());

        // After the delete, a by-name query on the system counts zero, so the policy was removed
        // on the system and not only in the store.
        mvc.perform(delete(API + "/svms/" + SVM + "/qos/policies/" + uuid).header("Authorization", bearer()))
                .andExpect(status().is2xxSuccessful());
        assertEquals(0, device("GET", "/api/storage/qos/policies?name=gold", null).get("num_records").asInt());
    }

    @Test
    @Order(5)
    void fileIsReadClonedAndDeletedByItsEncodedPath() throws Exception {
        // The file name vm1%2Fdisk.vmdk holds an encoded slash, so the whole vm1/disk.vmdk path
        // travels as one path segment.
        String files = API + "/svms/" + SVM + "/volumes/" + VOL1 + "/files/";
        // The file is made directly on the system with 1048576 bytes, that is 1 MiB.
        device("POST", "/api/storage/volumes/" + VOL1 + "/files/vm1%2Fdisk.vmdk", "{\"type\":\"file\",\"size\":1048576}");

        // Passing a URI keeps %2F exactly as written; a string template would be encoded again by
        // MockMvc, turning the % into %25.
        mvc.perform(get(URI.create(API + "/svms/" + SVM + "/volume/" + VOL1 + "/files/vm1%2Fdisk.vmdk")).header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].size").value(1048576));
        // The clone answer lists the destination path, which is given unencoded in the JSON body.
        mvc.perform(post(URI.create(files + "vm1%2Fdisk.vmdk/clones")).header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"destinationPath\":\"vm1/copy.vmdk\"}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.records[0].path").value("vm1/copy.vmdk"));
        mvc.perform(delete(URI.create(files + "vm1%2Fdisk.vmdk")).header("Authorization", bearer()))
                .andExpect(status().isNoContent());
        // With disk.vmdk deleted, the vm1 directory on the system has copy.vmdk as its first
        // record.
        assertEquals("copy.vmdk", device("GET", "/api/storage/volumes/" + VOL1 + "/files/vm1", null).at("/records/0/name").asText());
    }

    @Test
    @Order(6)
    void lunCreateTaskProvisionsTheLunOnTheSystemAndAnswersWithIt() throws Exception {
        // The task content has svm, volume and a 1 GB capacity; executeTask runs the provisioning
        // and returns the outcome.
        TaskResponse response = createLunCallback.executeTask(task("{\"name\":\"/vol/vol1/lun2\",\"svm\":{\"uuid\":\"" + SVM
                + "\",\"name\":\"svm1\"},\"os_type\":\"vmware\",\"capacity\":{\"size\":1,\"unit\":\"GB\"},\"volume\":{\"uuid\":\""
                + VOL1 + "\",\"name\":\"vol1\"}}"));

        assertEquals(Status.COMPLETED, response.getStatus());
        // On success the content is the service's Lun model, so its uuid is read through a cast;
        // any other content type would throw ClassCastException.
        String uuid = ((com.soltevo.storage.model.Lun) response.getContent()).getUuid();
        assertEquals("/vol/vol1/lun2", device("GET", "/api/storage/luns/" + uuid, null).get("name").asText());
        // The LUN document in the store is found by its uuid field and must carry CLUSTER as its
        // cluster uuid.
        assertEquals(CLUSTER, mongo.findOne(Query.query(Criteria.where("uuid").is(uuid)), Lun.class).getClusterUuid());
    }

    @Test
    @Order(7)
    void cleanupJobRemovesUnusedProviderPoliciesThroughTheQueues() throws Exception {
        // Two policies are made on the system: otv_orphan, which the cleanup is expected to
        // remove, and kept, which it must leave alone.
        device("POST", "/api/storage/qos/policies", "{\"name\":\"otv_orphan\",\"svm\":{\"name\":\"svm1\"}}");
        device("POST", "/api/storage/qos/policies", "{\"name\":\"kept\",\"svm\":{\"name\":\"svm1\"}}");

        // The cleanup job is accepted with 202 and runs in the background, hence the wait for the
        // orphan to disappear.
        mvc.perform(post(API + "/storage-backends/resource-cleanup-jobs").header("Authorization", bearer()))
                .andExpect(status().isAccepted());

        await(() -> device("GET", "/api/storage/qos/policies?name=otv_orphan", null).get("num_records").asInt() == 0);
        // Checked only after the orphan is gone, so the job has had its chance to remove kept as
        // well.
        assertEquals(1, device("GET", "/api/storage/qos/policies?name=kept", null).get("num_records").asInt());
    }

    @Test
    @Order(8)
    void lunMapSubsystemNamespaceStorageUnitAndNfsServiceAreChangedOnTheSystem() throws Exception {
        String svm = API + "/svms/" + SVM;
        // lun2 from order 6 and ig1 from order 4 are looked up on the system by name, so this test
        // fails unless those tests ran first.
        String lun = device("GET", "/api/storage/luns?name=/vol/vol1/lun2", null).at("/records/0/uuid").asText();
        String igroup = device("GET", "/api/protocols/san/igroups?name=ig1", null).at("/records/0/uuid").asText();
        // The mapping is requested through the service; the system's LUN record must then show ig1
        // as its first map.
        mvc.perform(post(svm + "/luns/" + lun + "/lun-maps").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"igroupUuid\":\"" + igroup + "\"}"))
                .andExpect(status().is2xxSuccessful());
        assertEquals(igroup, device("GET", "/api/storage/luns/" + lun, null).at("/lun_maps/0/igroup/uuid").asText());
        // Unmapping by igroup uuid gives 204, and the system then lists no LUN maps for the LUN.
        mvc.perform(delete(svm + "/luns/" + lun + "/lun-maps/" + igroup).header("Authorization", bearer()))
                .andExpect(status().isNoContent());
        assertEquals(0, device("GET", "/api/protocols/san/lun-maps?lun.uuid=" + lun, null).get("num_records").asInt());

        // ss1 is created with host1, and its uuid is read from the answer body.
        String subsystem = JSON.readTree(mvc.perform(post(svm + "/subsystems").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"ss1\",\"os_type\":\"vmware\",\"hosts\":[{\"nqn\":\"nqn.2014-08.org.host1\"}]}"))
                .andExpect(status().is2xxSuccessful()).andReturn().getResponse().getContentAsString()).get("uuid").asText();
        // The hosts endpoint takes a JSON array; host2 must appear second in the listing, after
        // host1.
        mvc.perform(post(svm + "/subsystems/" + subsystem + "/hosts").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("[{\"nqn\":\"nqn.2014-08.org.host2\"}]"))
                .andExpect(status().is2xxSuccessful());
        mvc.perform(get(svm + "/subsystems/" + subsystem + "/hosts").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[1].nqn").value("nqn.2014-08.org.host2"));
        // The namespace task names ss1 in subsystem_map, so creation and mapping happen in one
        // task; 1073741824 bytes is 1 GiB.
        Task create = task("{\"name\":\"/vol/vol1/ns1\",\"volume_uuid\":\"" + VOL1 + "\",\"svm\":{\"uuid\":\"" + SVM + "\",\"name\":\"svm1\"},\"os_type\":\"vmware\","
                + "\"space\":{\"sizeInBytes\":1073741824},\"subsystem_map\":{\"subsystem\":{\"uuid\":\"" + subsystem + "\"}}}");
        TaskResponse created = createNamespaceCallback.executeTask(create);
        assertEquals(Status.COMPLETED, created.getStatus(), created.getErrorMessage());
        // valueToTree turns the content into a tree, whatever its type, so the uuid is read by
        // field name.
        String namespace = JSON.valueToTree(created.getContent()).get("uuid").asText();
        assertEquals(subsystem, device("GET", "/api/storage/namespaces/" + namespace, null).at("/subsystem_map/subsystem/uuid").asText());
        // The resize goes through the service PATCH with 2147483648 bytes, 2 GiB, which is one
        // above Integer.MAX_VALUE.
        mvc.perform(patch(svm + "/namespaces/" + namespace).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"space\":{\"size_in_bytes\":2147483648}}"))
                .andExpect(status().is2xxSuccessful());
        // asLong is needed, since asInt on 2147483648 would wrap to -2147483648.
        assertEquals(2147483648L, device("GET", "/api/storage/namespaces/" + namespace, null).at("/space/size").asLong());
        // The delete task names the namespace, SVM and subsystem; afterwards the system holds no
        // namespace, and after the next delete no subsystem.
        TaskResponse deleted = deleteNamespaceCallback.executeTask(task("{\"uuid\":\"" + namespace + "\",\"svmUuid\":\"" + SVM
                + "\",\"subsystemUuid\":\"" + subsystem + "\"}"));
        assertEquals(Status.COMPLETED, deleted.getStatus(), deleted.getErrorMessage());
        assertEquals(0, device("GET", "/api/storage/namespaces", null).get("num_records").asInt());
        mvc.perform(delete(svm + "/subsystems/" + subsystem).header("Authorization", bearer()))
                .andExpect(status().is2xxSuccessful());
        assertEquals(0, device("GET", "/api/protocols/nvme/subsystems", null).get("num_records").asInt());

        // A storage unit is created as a clone of lun2 and removed again with type=lun, the kind
        // the delete endpoint is told the unit is.
        String unit = JSON.readTree(mvc.perform(post(svm + "/storage-units").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"/vol/vol1/su1\",\"svmUuid\":\"" + SVM + "\",\"clone\":{\"source\":{\"storage_unit_uuid\":\"" + lun + "\"}}}"))
                .andExpect(status().is2xxSuccessful()).andReturn().getResponse().getContentAsString()).get("uuid").asText();
        mvc.perform(delete(svm + "/storage-units/" + unit + "?type=lun").header("Authorization", bearer()))
                .andExpect(status().is2xxSuccessful());
        // Turns vstorage off through the service; path() on the system answer yields a missing
        // node for an absent field, whose text is empty, so the check fails instead of throwing.
        mvc.perform(patch(API + "/protocols/nfs/services/" + SVM).header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"vstorageEnabled\":false}"))
                .andExpect(status().is2xxSuccessful());
        assertEquals("false", device("GET", "/api/protocols/nfs/services/" + SVM, null).path("vstorage_enabled").asText());
    }

    @Test
    @Order(9)
    void batchTasksUpdateLunsAndCloneAndDeleteVolumesOnTheSystem() throws Exception {
        String lun = device("GET", "/api/storage/luns?name=/vol/vol1/lun2", null).at("/records/0/uuid").asText();
        // A batch of one record that disables lun2, under batch id b1.
        TaskResponse updated = batchLunUpdateCallback.executeTask(task("{\"id\":\"b1\",\"svmUuid\":\"" + SVM
                + "\",\"records\":[{\"uuid\":\"" + lun + "\",\"enabled\":false}]}"));
        // Removing ,"error":null makes the expected text hold whether or not the serializer writes
        // null fields; any other error value keeps the assertion failing.
        assertEquals("[{\"id\":\"b1\"}]", JSON.writeValueAsString(JSON.valueToTree(updated.getContent())).replace(",\"error\":null", ""));
        assertEquals("false", device("GET", "/api/storage/luns/" + lun, null).path("enabled").asText());

        // Clones vol1 as vol1_clone for NAS access with export policy 1; the system query by name
        // and parent uuid confirms the link to VOL1.
        TaskResponse cloned = batchVolumeCloneCallback.executeTask(task("{\"svmUuid\":\"" + SVM + "\",\"records\":[{\"id\":\"c1\","
                + "\"cloneVolumeName\":\"vol1_clone\",\"parentVolumeName\":\"vol1\",\"accessType\":\"NAS\",\"exportPolicyId\":\"1\"}]}"));
        assertEquals(Status.COMPLETED, cloned.getStatus(), cloned.getErrorMessage());
        assertEquals(1, device("GET", "/api/storage/volumes?name=vol1_clone&clone.parent_volume.uuid=" + VOL1, null).get("num_records").asInt());
        // Deletes the clone by volume name, leaving no vol1_clone on the system.
        TaskResponse deleted = batchVolumeDeleteCallback.executeTask(task("{\"svmUuid\":\"" + SVM
                + "\",\"records\":[{\"id\":\"d1\",\"volumeName\":\"vol1_clone\"}]}"));
        assertEquals(Status.COMPLETED, deleted.getStatus(), deleted.getErrorMessage());
        assertEquals(0, device("GET", "/api/storage/volumes?name=vol1_clone", null).get("num_records").asInt());
    }

    @Test
    @Order(10)
    void volumeMountAndUnmountTasksSetTheJunctionPathAndAnswerOnTheirKeys() throws Exception {
        // vol2 from order 4 is found on the system by name.
        String vol2 = device("GET", "/api/storage/volumes?name=vol2", null).at("/records/0/uuid").asText();
        // Both queues are subscribed before either task runs, because a message published before
        // its queue is bound never reaches that queue.
        BlockingQueue<Task> mounted = capture("batch.volume.mount.complete.routing.key");
        BlockingQueue<Task> unmounted = capture("batch.volume.unmount.complete.routing.key");
        // One record for vol2 with NAS access; the unmount below reuses it with the export policy
        // part cut out.
        String content = "{\"svmUuid\":\"" + SVM + "\",\"records\":[{\"id\":\"m1\",\"volumeName\":\"vol2\",\"accessType\":\"NAS\",\"exportPolicyId\":\"1\"}]}";
        assertEquals(Status.COMPLETED, batchVolumeMountCallback.executeTask(task(content)).getStatus());
        // Mounting sets the junction path to /vol2 on the system, and the first record of the
        // published answer gives the same mount path.
        assertEquals("/vol2", device("GET", "/api/storage/volumes/" + vol2, null).at("/nas/path").asText());
        assertEquals("/vol2", answer(mounted).at("/0/mountPath").asText());
        // replace must match the text exactly, leading comma included, or the export policy stays
        // in the unmount body.
        assertEquals(Status.COMPLETED, batchVolumeUnmountCallback.executeTask(task(content.replace(",\"exportPolicyId\":\"1\"", ""))).getStatus());
        // at() yields a missing node with empty text when nas.path is absent, so this passes
        // whether the path is cleared or removed.
        assertEquals("", device("GET", "/api/storage/volumes/" + vol2, null).at("/nas/path").asText());
        assertEquals("m1", answer(unmounted).at("/0/id").asText());
    }

    @Test
    @Order(11)
    void consistencyGroupTasksCreateShrinkAndDeleteGroupsOnTheSystem() throws Exception {
        String vol2 = device("GET", "/api/storage/volumes?name=vol2", null).at("/records/0/uuid").asText();
        // cg1 is created over vol1 and vol2; the group uuid comes from the task content, and if
        // the count is wrong the content is shown as the message.
        TaskResponse created = cgCreateCallback.executeTask(task("{\"name\":\"cg1\",\"svm\":{\"uuid\":\"" + SVM + "\"},\"volumes\":[{\"uuid\":\""
                + VOL1 + "\",\"name\":\"vol1\"},{\"uuid\":\"" + vol2 + "\",\"name\":\"vol2\"}]}"));
        String cg = JSON.valueToTree(created.getContent()).path("uuid").asText();
        assertEquals(2, device("GET", "/api/application/consistency-groups/" + cg, null).path("volumes").size(), created.getContent().toString());
        // Modify lists vol2 with action remove, after which the system lists VOL1 as the group's
        // first volume.
        TaskResponse modified = cgModifyCallback.executeTask(task("{\"uuid\":\"" + cg + "\",\"volumes\":[{\"uuid\":\"" + vol2
                + "\",\"name\":\"vol2\",\"provisioningOptions\":{\"action\":\"remove\"}}]}"));
        assertEquals(Status.COMPLETED, modified.getStatus(), modified.getErrorMessage());
        assertEquals(VOL1, device("GET", "/api/application/consistency-groups/" + cg, null).at("/volumes/0/uuid").asText());
        // Delete by uuid and name leaves no consistency group on the system.
        TaskResponse deleted = cgDeleteCallback.executeTask(task("{\"uuid\":\"" + cg + "\",\"name\":\"cg1\"}"));
        assertEquals(Status.COMPLETED, deleted.getStatus(), deleted.getErrorMessage());
        assertEquals(0, device("GET", "/api/application/consistency-groups", null).get("num_records").asInt());
    }

    @Test
    @Order(12)
    void protectionTasksReplicateIgroupsAndSetInitiatorProximityTowardsThePeerSvm() throws Exception {
        // svm2, an SVM peering, a snapmirror relationship from svm1:vol1 to svm2:vol1_dst and a
        // cluster peer are all made directly on the system, each uuid taken from the first
        // returned record.
        String svm2 = device("POST", "/api/svm/svms", "{\"name\":\"svm2\",\"state\":\"running\"}").at("/records/0/uuid").asText();
        String peer = device("POST", "/api/svm/peers", "{\"svm\":{\"uuid\":\"" + SVM + "\"},\"peer\":{\"svm\":{\"uuid\":\"" + svm2
                + "\",\"name\":\"svm2\"},\"cluster\":{\"uuid\":\"" + CLUSTER + "\",\"name\":\"cluster1\"}},\"state\":\"peered\"}").at("/records/0/uuid").asText();
        String relationship = device("POST", "/api/snapmirror/relationships", "{\"source\":{\"path\":\"svm1:vol1\",\"svm\":{\"uuid\":\"" + SVM
                + "\"}},\"destination\":{\"path\":\"svm2:vol1_dst\",\"svm\":{\"uuid\":\"" + svm2 + "\"}},\"state\":\"snapmirrored\",\"healthy\":true}")
                .at("/records/0/uuid").asText();
        // The cluster peer carries the run's CLUSTER id and the name cluster1, so the peering
        // points at the same cluster.
        device("POST", "/api/cluster/peers", "{\"uuid\":\"" + CLUSTER + "\",\"name\":\"cluster1\",\"status\":{\"state\":\"available\"}}");
        // A fresh discovery brings the peering into the store; its response is not checked, and
        // the wait for one SVMPeer document stands in its place.
        mvc.perform(post(API + "/discovery-jobs").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content("{\"discover_all\":true}"));
        await(() -> mongo.findAll(SVMPeer.class).size() == 1);
        String igroup = device("GET", "/api/protocols/san/igroups?name=ig1", null).at("/records/0/uuid").asText();
        // The response routing key is set on the task itself and captured before the task runs, so
        // the answer is read from a queue that only this test binds.
        Task replicate = task("{\"sourceSvm\":\"" + SVM + "\",\"targetSvm\":\"" + svm2 + "\",\"igroups\":[{\"uuid\":\"" + igroup + "\"}]}");
        replicate.setResponseRoutingKey("igroups.replication.complete.test");
        BlockingQueue<Task> replicated = capture(replicate.getResponseRoutingKey());
        assertEquals(Status.COMPLETED, igroupsReplicationCallback.executeTask(replicate).getStatus());
        // The replicated igroup on the system points at the peering's uuid, not at svm2's.
        assertEquals(peer, device("GET", "/api/protocols/san/igroups/" + igroup, null).at("/replication/peer_svm/uuid").asText());
        // asText gives text only for a JSON string, so this requires the published content to be a
        // string that includes isReplicated=true.
        assertTrue(answer(replicated).asText().contains("isReplicated=true"));
        // The proximity patch marks the initiator as at the target; the system then lists the
        // peering's uuid first among the initiator's peer SVMs.
        assertEquals(Status.COMPLETED, proximityPatchCallback.executeTask(task("{\"source_svm\":{\"uuid\":\"" + SVM + "\"},\"target_svm\":{\"uuid\":\""
                + svm2 + "\"},\"initiators\":[{\"name\":\"iqn.1998-01.com.vmware:host1\",\"proximity\":\"target\"}]}")).getStatus());
        assertEquals(peer, device("GET", "/api/protocols/san/igroups/" + igroup, null).at("/initiators/0/proximity/peer_svms/0/uuid").asText());
        // Pausing the relationship: the task content must report paused and so must the system; on
        // failure the error message is shown.
        TaskResponse modified = modifySnapmirrorCallback.executeTask(task("{\"svm_uuid\":\"" + SVM + "\",\"relationship_uuid\":\"" + relationship
                + "\",\"state\":\"paused\"}"));
        assertEquals("paused", JSON.valueToTree(modified.getContent()).path("state").asText(), modified.getErrorMessage());
        assertEquals("paused", device("GET", "/api/snapmirror/relationships/" + relationship, null).path("state").asText());
    }

    @Test
    @Order(13)
    void aPeeredSvmInterfaceThatIsDownIsListedAsDown() throws Exception {
        // The single SVMPeer document comes from the order-12 discovery.
        String peer = mongo.findAll(SVMPeer.class).get(0).getUuid();
        // An interface in state down is added on the system under that peering, and the service
        // listing must show it with the same name and state.
        device("POST", "/api/svm/peers/" + peer + "/network/ip/interfaces", "{\"name\":\"svm2_data1\",\"scope\":\"svm\",\"state\":\"down\","
                + "\"ip\":{\"address\":\"192.0.2.21\",\"family\":\"ipv4\"},\"services\":[\"data_nfs\"]}");
        mvc.perform(get(API + "/svms/" + SVM + "/peers/" + peer + "/network/ip/interfaces").header("Authorization", bearer()))
                .andExpect(jsonPath("$.records[0].name").value("svm2_data1"))
                .andExpect(jsonPath("$.records[0].state").value("down"));
    }

    /**
     * Shares order 13 with the test above; neither reads what the other creates.
     */
    @Test
    @Order(13)
    void replicationTasksCreateAndDeleteTheGroupRelationshipOnTheSystemAndAnswerOnTheirKeys() throws Exception {
        String svm2 = device("GET", "/api/svm/svms?name=svm2", null).at("/records/0/uuid").asText();
        // Subscribed before the task runs, so the create answer, which carries the relationship
        // uuid, is not missed.
        BlockingQueue<Task> created = capture("create.replication.complete.task.routing.key");
        // The source is given as consistency group cg1 with VOL1, and the system is expected to
        // record svm1:/cg/cg1 as the source path.
        Task create = task("{\"source_svm\":{\"uuid\":\"" + SVM + "\",\"name\":\"svm1\"},\"policy\":{\"uuid\":\"f30e99d3-4c04-4bab-8518-277b76239ffb\",\"policyType\":\"async\"},"
                + "\"target_cluster\":{\"uuid\":\"" + CLUSTER + "\"},\"target_svm\":{\"uuid\":\"" + svm2 + "\",\"name\":\"svm2\"},"
                + "\"source_consistency_group\":{\"name\":\"cg1\"},\"volumes\":[{\"uuid\":\"" + VOL1 + "\"}]}");
        create.setName("Create Replication");
        assertEquals(Status.COMPLETED, createReplicationCallback.executeTask(create).getStatus());
        // The relationship uuid is taken from the published answer, not from the TaskResponse.
        String relationship = answer(created).path("relationship_uuid").asText();
        assertEquals("svm1:/cg/cg1", device("GET", "/api/snapmirror/relationships/" + relationship, null).at("/source/path").asText());
        BlockingQueue<Task> deleted = capture("delete.replication.complete.task.routing.key");
        // The delete answer is captured the same way and must name the same relationship with no
        // error.message; path() calls on a missing error chain to a missing node.
        assertEquals(Status.COMPLETED, deleteReplicationCallback.executeTask(task("{\"svm_uuid\":\"" + SVM + "\",\"relationship_uuid\":\""
                + relationship + "\",\"type\":\"async\"}")).getStatus());
        JsonNode answer = answer(deleted);
        assertEquals(relationship, answer.path("relationship_uuid").asText(), answer.toString());
        assertTrue(answer.path("error").path("message").isMissingNode(), answer.toString());
        // device() does not check the HTTP status, so a deleted relationship shows up as the
        // system's error body with code 404.
        assertEquals(404, device("GET", "/api/snapmirror/relationships/" + relationship, null).at("/error/code").asInt());
    }

    @Test
    @Order(14)
    void disaggregatedLunTasksCreateAndMapUpdateQosAndDeleteTheLunOnTheSystem() throws Exception {
        String igroup = device("GET", "/api/protocols/san/igroups?name=ig1", null).at("/records/0/uuid").asText();
        // One task creates lun3 of 1 GiB in VOL1 on the SVM and maps it to ig1; the system's LUN
        // record must list ig1 as its first map.
        TaskResponse created = createLunAndMapsDisaggregatedCallback.executeTask(task("{\"name\":\"/vol/vol1/lun3\",\"storageArrayUUID\":\"" + SVM
                + "\",\"volumeUUID\":\"" + VOL1 + "\",\"sizeInBytes\":1073741824,\"lunMapIgroups\":[\"" + igroup + "\"]}"));
        assertEquals(Status.COMPLETED, created.getStatus(), created.getErrorMessage());
        String lun = JSON.valueToTree(created.getContent()).path("uuid").asText();
        assertEquals(igroup, device("GET", "/api/storage/luns/" + lun, null).at("/lun_maps/0/igroup/uuid").asText());
        // Setting max_iops to 3000 must leave the LUN with a QoS policy on the system whose fixed
        // limit reads back as 3000 iops.
        TaskResponse updated = lunUpdateDisaggregatedCallback.executeTask(task("{\"uuid\":\"" + lun + "\",\"storageArrayUUID\":\"" + SVM
                + "\",\"qos\":{\"max_iops\":3000}}"));
        assertEquals(Status.COMPLETED, updated.getStatus(), updated.getErrorMessage());
        String policy = device("GET", "/api/storage/luns/" + lun, null).at("/qos_policy/uuid").asText();
        assertEquals(3000, device("GET", "/api/storage/qos/policies/" + policy, null).at("/fixed/max_throughput_iops").asInt());
        // Delete by uuid and SVM, after which no LUN named lun3 is left.
        TaskResponse deleted = deleteLunDisaggregatedCallback.executeTask(task("{\"uuid\":\"" + lun + "\",\"storageArrayUUID\":\"" + SVM + "\"}"));
        assertEquals(Status.COMPLETED, deleted.getStatus(), deleted.getErrorMessage());
        assertEquals(0, device("GET", "/api/storage/luns?name=/vol/vol1/lun3", null).get("num_records").asInt());
    }

    @Test
    @Order(15)
    void subsystemsAreListedByHostNqnWithTheirHosts() throws Exception {
        String svm = API + "/svms/" + SVM;
        // ss2 with host3 is made only for this test and removed at its end.
        String subsystem = JSON.readTree(mvc.perform(post(svm + "/subsystems").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"ss2\",\"os_type\":\"vmware\",\"hosts\":[{\"nqn\":\"nqn.2014-08.org.host3\"}]}"))
                .andExpect(status().is2xxSuccessful()).andReturn().getResponse().getContentAsString()).get("uuid").asText();
        // Filtering on hosts.nqn returns ss2 with its host for host3, and nothing for host4, which
        // no subsystem carries.
        mvc.perform(get(svm + "/subsystems?hosts.nqn=nqn.2014-08.org.host3").header("Authorization", bearer()))
                .andExpect(jsonPath("$.num_records").value(1))
                .andExpect(jsonPath("$.records[0].hosts[0].nqn").value("nqn.2014-08.org.host3"));
        mvc.perform(get(svm + "/subsystems?hosts.nqn=nqn.2014-08.org.host4").header("Authorization", bearer()))
                .andExpect(jsonPath("$.num_records").value(0));
        mvc.perform(delete(svm + "/subsystems/" + subsystem).header("Authorization", bearer()))
                .andExpect(status().is2xxSuccessful());
    }

    @Test
    @Order(16)
    void fileIsReadByItsPathInTheUri() throws Exception {
        // 2097152 bytes, 2 MiB, are set on the system and must be read back through the service
        // unchanged.
        device("POST", "/api/storage/volumes/" + VOL1 + "/files/vm2%2Fdisk.vmdk", "{\"type\":\"file\",\"size\":2097152}");

        // Here the volume is given as volume.uuid in the query instead of as a path segment, and
        // URI.create again keeps the %2F in the file name.
        mvc.perform(get(URI.create(API + "/svms/" + SVM + "/files/vm2%2Fdisk.vmdk?volume.uuid=" + VOL1)).header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records[0].size").value(2097152));
    }

    @Autowired
    com.soltevo.storage.task.manager.SBClusterDiscoveryCompleteCallback clusterDiscoveryCompleteCallback;
    /**
     * The qualifier picks the bean named TaskNamespaceMapper among the NamespaceMapper beans.
     */
    @Autowired
    @org.springframework.beans.factory.annotation.Qualifier("TaskNamespaceMapper")
    com.soltevo.storage.task.manager.mapper.NamespaceMapper taskNamespaceMapper;

    @Test
    @Order(17)
    void clusterDiscoveryCompletesWhenTheJobListsItsResourceIdLast() throws Exception {
        // The content carries only a job status and CLUSTER as resource_id; the response must be
        // COMPLETED, and its error message is shown otherwise.
        TaskResponse response = clusterDiscoveryCompleteCallback.executeTask(task("{\"job_status\":\"3\",\"resource_id\":\"" + CLUSTER + "\"}"));
        assertEquals(Status.COMPLETED, response.getStatus(), response.getErrorMessage());
    }

    @Test
    @Order(17)
    void namespaceAnswerKeepsTheAvailableBytesOfTheSystem() throws Exception {
        // A service-model namespace with size 1000, used 400 and available 600 bytes; toTaskModel
        // must carry the 600 over as available bytes.
        com.soltevo.storage.service.model.Space space = new com.soltevo.storage.service.model.Space();
        space.setSizeInBytes(1000L);
        space.setUsedInBytes(400L);
        space.setAvailableInBytes(600L);
        com.soltevo.storage.service.model.NvmeNamespace namespace = new com.soltevo.storage.service.model.NvmeNamespace();
        namespace.setSpace(space);
        assertEquals(600L, taskNamespaceMapper.toTaskModel(namespace).getSpace().getAvailableInBytes());
    }

    @Autowired
    com.soltevo.storage.task.manager.StorageMessageDeliveryFileCourseGrainCallback createFileCallback;

    @Test
    @Order(20)
    void fileCreateTaskWithoutVvolTypeProvisionsAPlainFile() throws Exception {
        // No vvol type is given, only a 1 MB size and permission 0755, and the file must show up
        // on the system as disk3.vmdk in VOL1.
        TaskResponse created = createFileCallback.executeTask(task("{\"path\":\"/vm3/disk3.vmdk\",\"storageArrayUUID\":\"" + SVM
                + "\",\"volumeUUID\":\"" + VOL1 + "\",\"sizeInMB\":1,\"permission\":\"0755\"}"));
        assertEquals(Status.COMPLETED, created.getStatus(), created.getErrorMessage());
        assertEquals("disk3.vmdk", device("GET", "/api/storage/volumes/" + VOL1 + "/files/disk3.vmdk", null).at("/records/0/name").asText());
    }

    @Test
    @Order(20)
    void batchVolumeCloneTaskClonesASanEntryThatCarriesNoIgroup() throws Exception {
        // A SAN clone record with neither an igroup nor an export policy; the clone must still
        // complete and be found on the system.
        TaskResponse cloned = batchVolumeCloneCallback.executeTask(task("{\"svmUuid\":\"" + SVM + "\",\"records\":[{\"id\":\"c2\","
                + "\"cloneVolumeName\":\"vol1_san\",\"parentVolumeName\":\"vol1\",\"accessType\":\"SAN\"}]}"));
        assertEquals(Status.COMPLETED, cloned.getStatus(), cloned.getErrorMessage());
        assertEquals(1, device("GET", "/api/storage/volumes?name=vol1_san", null).get("num_records").asInt());
        // Removes vol1_san again; this response is not checked.
        batchVolumeDeleteCallback.executeTask(task("{\"svmUuid\":\"" + SVM + "\",\"records\":[{\"id\":\"d2\",\"volumeName\":\"vol1_san\"}]}"));
    }

    @Test
    @Order(20)
    void discoveryPublishesTheNewDataPathOfAVolumeWhoseJunctionPathChanged() throws Exception {
        // The update key is captured first, then VOL1's junction path is moved to /vol1_moved
        // directly on the system, so discovery meets a changed path.
        BlockingQueue<Task> updated = capture("storage.discovery.cluster.nfs.volume.data.path.update.routing.key");
        device("PATCH", "/api/storage/volumes/" + VOL1, "{\"nas\":{\"path\":\"/vol1_moved\"}}");
        // A full discovery has to notice the change and publish it, and the answer must mention
        // the new path.
        mvc.perform(post(API + "/discovery-jobs").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content("{\"discover_all\":true}"));
        assertTrue(answer(updated).toString().contains("/vol1_moved"));
    }

    /**
     * Runs after the order-17 tests and before the order-19 and order-20 ones, because order
     * values decide the sequence, not position in the file.
     */
    @Test
    @Order(18)
    void everyInitiatorAddedByAnIgroupUpdateIsStored() throws Exception {
        // ig3 starts with host5 alone.
        mvc.perform(post(API + "/svms/" + SVM + "/igroups").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"ig3\",\"os_type\":\"vmware\",\"svm\":{\"uuid\":\"" + SVM + "\",\"name\":\"svm1\"},"
                                + "\"initiators\":[\"iqn.1998-01.com.vmware:host5\"]}"))
                .andExpect(status().is2xxSuccessful());
        String igroup = device("GET", "/api/protocols/san/igroups?name=ig3", null).at("/records/0/uuid").asText();
        // The update lists host5 again plus host6 and host7; the store must then hold three
        // initiators, so host5 is kept once.
        Task update = task("{\"uuid\":\"" + igroup + "\",\"svmUuid\":\"" + SVM + "\",\"initiators\":[\"iqn.1998-01.com.vmware:host5\","
                + "\"iqn.1998-01.com.vmware:host6\",\"iqn.1998-01.com.vmware:host7\"]}");
        update.setTaskStatus(Status.RUNNING);
        TaskResponse updated = igroupUpdateCallback.executeTask(update);
        assertEquals(Status.COMPLETED, updated.getStatus(), updated.getErrorMessage());
        // findById with the system's igroup uuid finds the stored igroup, so the document is keyed
        // by that uuid.
        assertEquals(3, mongo.findById(igroup, com.soltevo.storage.mongo.model.IGroup.class).getInitiators().size());
    }

    @Test
    @Order(19)
    void aRenamedQosPolicyIsListedUnderItsNewNameOnTheSvm() throws Exception {
        // bronze is created and then renamed bronze2 through the service PATCH.
        String policy = JSON.readTree(mvc.perform(post(API + "/svms/" + SVM + "/qos/policies").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"bronze\",\"fixed\":{\"max_throughput_iops\":1000}}"))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("uuid").asText();
        mvc.perform(patch(API + "/svms/" + SVM + "/qos/policies/" + policy).header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"bronze2\"}"))
                .andExpect(status().is2xxSuccessful());
        // The SVM document in the store must list the policy under its new name; findFirst().get()
        // throws if the policy is absent there.
        assertEquals("bronze2", mongo.findById(SVM, Svm.class).getQosPolicies().stream()
                .filter(p -> policy.equals(p.getUuid())).findFirst().get().getName());
    }

    @Test
    @Order(19)
    void lunMapListIsReadOnlyFromARegisteredCluster() throws Exception {
        mvc.perform(get("/protocols/san/lun-maps").header("Authorization", bearer())
                        .param("storage.cluster.ip", "127.0.0.1:1").param("svm.name", "svm1"))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.error.target").value("storage.cluster.ip"));
    }

    @Autowired
    ApplicationContext context;

    @Test
    @Order(19)
    void clusterScopedDiscoveryPublishesTheChangeOfAnExistingIpInterface() throws Exception {
        // Interface uuid used as given, so it belongs to the seeded cluster.
        String lif = "1dd8b278-c914-48b7-816c-3fa43a789108";
        // Captured before discovery runs, because the update is published during the discovery.
        BlockingQueue<Task> updated = capture("storage.discovery.cluster.network.interface.update.routing.key");
        // The discovery is built by hand from context beans with the app-management check
        // overridden, so it runs outside the service's own job flow.
        NetInterfaceStorageBackendDiscovery discovery = new NetInterfaceStorageBackendDiscovery(
                context.getBean(NetInterfaceFeignClient.class),
                context.getBean(IpInterfaceONTAPDBMapper.class),
                context.getBean(StorageURIAppenderUtil.class),
                context.getBean(IpInterfaceRepository.class),
                context.getBean(StorageServiceTaskPublisher.class),
                context.getBean(TaskManagerProperty.class),
                context.getBean(Mapper.class),
                context.getBean(DiscoveryMapUtility.class),
                context.getBean(KerbInterfaceFeignClient.class), mongo,
                context.getBean(ClusterRepository.class),
                context.getBean(FcInterfaceONTAPDBMapper.class),
                context.getBean(NVMeInterfacesOperations.class),
                context.getBean(FCPOperations.class),
                new AppManagementUtil() {
                    @Override
                    public boolean isVPServicesEnabled() {
                        return true; // as with the provider service running
                    }
                });
        StorageBackendDiscoveryRequest request = new StorageBackendDiscoveryRequest();
        // Type cluster and the run's cluster uuid make this a cluster-scoped request.
        request.setType("cluster");
        request.setUuid(CLUSTER);
        // Every run needs a job id, so a job is created on the job manager; device() sends
        // absolute https URLs as they are, with the same Basic credentials.
        request.setJobId(device("POST", "https://localhost:8490/api/jobmanager/v2/jobs", "{\"name\":\"storage test\"}").get("id").asText());
        // The interface is moved off its home port on the system, so the discovery finds a change
        // to publish.
        device("PATCH", "/api/network/ip/interfaces/" + lif, "{\"location\":{\"is_home\":false}}");
        // finally puts the interface back home, so later discoveries see the seeded state even
        // when this one throws.
        try {
            // Backend details are fetched for CLUSTER and TENANT at cluster scope and given to the
            // discovery together with the request.
            discovery.populatingFcAndIpInterfaceObject(context.getBean(StorageBackendMapUtility.class)
                    .getStorageBackendDetail(CLUSTER, TENANT, StorageBackendScopeEnumeration.CLUSTER), request);
        } finally {
            device("PATCH", "/api/network/ip/interfaces/" + lif, "{\"location\":{\"is_home\":true}}");
        }
        // The published answer has to mention the interface's uuid.
        assertTrue(answer(updated).toString().contains(lif));
    }

    @Test
    @Order(19)
    void systemAnswersWithCountersAndByteCountsAbove32BitsAreRead() throws Exception {
        // Every value checked is above Integer.MAX_VALUE, 2147483647: 2430595072 by about 283
        // million and 5000000000 by more than twice, so the models must hold them as long or
        // wider.
        assertEquals(2430595072L, JSON.readValue("{\"total\":2430595072,\"read\":3000000000,\"write\":100,\"other\":0}",
                AggregateStatisticsLatencyRaw.class).getTotal().longValue());
        // Index 5 of the histogram is 12889948160, above 2^32 = 4294967296 as well; both analytics
        // models read the same list.
        String histogram = "{\"values\":[15925248,1735569408,27672576,2430595072,116105216,12889948160,0]}";
        assertEquals(12889948160L, JSON.readValue(histogram,
                AnalyticsInfoByAccessedTimeBytesUsed.class).getValues().get(5).longValue());
        assertEquals(12889948160L, JSON.readValue(histogram,
                AnalyticsInfoByModifiedTimeBytesUsed.class).getValues().get(5).longValue());
        // bytes_used of 15436648448 must come through unchanged; the file and directory counts are
        // small and not checked.
        assertEquals(15436648448L, JSON.readValue("{\"bytes_used\":15436648448,\"file_count\":21134,\"subdir_count\":35}",
                FileInfoAnalytics.class).getBytesUsed().longValue());
        // One counters body is read both as IOPS and as throughput raw statistics; the total
        // 5000000000 is the 3000000000 read plus the 2000000000 write.
        String counters = "{\"total\":5000000000,\"read\":3000000000,\"write\":2000000000,\"other\":0}";
        assertEquals(5000000000L, JSON.readValue(counters, AggregateStatisticsIopsRaw.class).getTotal().longValue());
        assertEquals(5000000000L, JSON.readValue(counters, AggregateStatisticsThroughputRaw.class).getTotal().longValue());
    }

    // two discoveries of one SVM at once (a cluster's and its SVM's) save each LUN once: the second record is refused
    @Test
    @Order(20)
    void aSecondRecordOfADiscoveredLunIsRefused() {
        // A stored LUN with its id cleared is saved as a new document with the same fields, and a
        // unique index in the store must turn this into DuplicateKeyException.
        Lun discovered = mongo.findAll(Lun.class).get(0);
        discovered.setId(null);
        assertThrows(org.springframework.dao.DuplicateKeyException.class, () -> mongo.save(discovered));
    }

    @Autowired
    com.soltevo.storage.task.manager.SBStatusDiscoveryCallback statusDiscoveryCallback;

    @Test
    @Order(20)
    void statusDiscoveryTaskWhoseContentIsNoListOfBackendsFails() throws Exception {
        // backendId from order 1 is sent as a single object, and the callback has to answer FAILED
        // instead of handling it.
        TaskResponse response = statusDiscoveryCallback.executeTask(task("{\"id\":\"" + backendId + "\"}"));
        assertEquals(Status.FAILED, response.getStatus());
    }

    @Test
    @Order(20)
    void storageUnitIsCreatedOnTheSvmOfThePath() throws Exception {
        String svm = API + "/svms/" + SVM;
        // lun2 is looked up on the system to serve as the clone source.
        String lun = device("GET", "/api/storage/luns?name=/vol/vol1/lun2", null).at("/records/0/uuid").asText();
        // Unlike the order-8 request, this body has no svmUuid; the unit must still be created
        // with 201 on the SVM named in the path.
        String unit = JSON.readTree(mvc.perform(post(svm + "/storage-units").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"/vol/vol1/su2\",\"clone\":{\"source\":{\"storage_unit_uuid\":\"" + lun + "\"}}}"))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("uuid").asText();
        assertEquals(SVM, device("GET", "/api/storage/luns/" + unit, null).at("/svm/uuid").asText());
        // Removed again with type=lun, so no extra LUN stays behind.
        mvc.perform(delete(svm + "/storage-units/" + unit + "?type=lun").header("Authorization", bearer()))
                .andExpect(status().is2xxSuccessful());
    }

    @Test
    @Order(20)
    void lunCreateTaskWithQosNamesThePolicyAfterTheSvmItGivesByUuid() throws Exception {
        // The SVM is given by uuid only, together with a maxThroughput of 500; the service must
        // resolve the SVM name svm1 to build the policy name checked below.
        TaskResponse response = createLunCallback.executeTask(task("{\"name\":\"/vol/vol1/lun_qos\",\"svm\":{\"uuid\":\"" + SVM
                + "\"},\"os_type\":\"vmware\",\"capacity\":{\"size\":1,\"unit\":\"GB\"},\"volume\":{\"uuid\":\""
                + VOL1 + "\",\"name\":\"vol1\"},\"qos\":{\"maxThroughput\":500}}"));

        assertEquals(Status.COMPLETED, response.getStatus(), response.getErrorMessage());
        // The policy name carries the limit 500 and the SVM name svm1, so a lookup by that exact
        // name must count one.
        assertEquals(1, device("GET", "/api/storage/qos/policies?name=otv_0_to_500_iops_svm_svm1", null).get("num_records").asInt());
    }

    private String addBackend() throws Exception {
        String body = mvc.perform(post(API + "/storage-backends").header("Authorization", bearer())
                        .contentType(MediaType.APPLICATION_JSON).content(backend("127.0.0.1", PASSWORD)))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.metadata.tenant_id").value(TENANT))
                .andReturn().getResponse().getContentAsString();
        return JSON.readTree(body).get("id").asText();
    }

    private BlockingQueue<Task> capture(String routingKey) throws Exception {
        // The delivery callback appends each published Task here and answers null.
        BlockingQueue<Task> published = new LinkedBlockingQueue<>();
        TaskCallback callback = new TaskCallback();
        // A random queue name keeps each capture from sharing a queue with any other, including
        // one from an earlier test.
        callback.setQueueName("test." + UUID.randomUUID());
        callback.setQueueType(QueueType.NORMAL);
        callback.setRoutingKey(routingKey);
        callback.setDeliveryCallback(t -> {
            published.add(t);
            return null;
        });
        // The queue is declared before the subscription attaches the callback under the routing
        // key; only messages published after this point are caught.
        connection.getTaskManagerClient().queueSubscribe(callback.getQueueName());
        subscriber.subscribe(callback, connection.getTaskManagerClient());
        return published;
    }

    private static JsonNode answer(BlockingQueue<Task> published) throws InterruptedException {
        // Waits at most 30 seconds; an empty queue makes the assertion fail, and otherwise the
        // Task's content comes back as a JSON tree.
        Task task = published.poll(30, TimeUnit.SECONDS);
        assertTrue(task != null);
        return JSON.valueToTree(task.getContent());
    }

    private static Task task(String content) throws Exception {
        // Each task gets a fresh job on the job manager; its tenant is TENANT, its metadata an
        // empty map, and its content is parsed into a Map.
        Task task = new Task();
        task.setJobId(device("POST", "https://localhost:8490/api/jobmanager/v2/jobs", "{\"name\":\"storage test\"}").get("id").asText());
        task.setTenantId(TENANT);
        task.setMetadata(new HashMap<>());
        task.setContent(JSON.readValue(content, Map.class));
        return task;
    }

    private static String backend(String hostname, String password) {
        // A null hostname leaves the field out: backend(null, "wrong") gives
        // {"port":<port>,"username":"admin","password":"wrong"}.
        return "{" + (hostname == null ? "" : "\"hostname\":\"" + hostname + "\",") + "\"port\":" + port
                + ",\"username\":\"admin\",\"password\":\"" + password + "\"}";
    }

    private static JsonNode device(String method, String path, String body) {
        try {
            // A new client for each call, built with the SSL context builder from the service's
            // Feign configuration.
            java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder()
                    .sslContext(OntapFeignConfiguration.buildSSLContext(false)).build();
            // Paths starting with https: go out unchanged and all others are appended to the
            // StorageSystem's address; every request carries Basic auth for admin and PASSWORD.
            java.net.http.HttpRequest.Builder request = java.net.http.HttpRequest.newBuilder(
                            java.net.URI.create(path.startsWith("https:") ? path : "https://127.0.0.1:" + port + path))
                    .header("Authorization", "Basic " + java.util.Base64.getEncoder()
                            .encodeToString(("admin:" + PASSWORD).getBytes(StandardCharsets.UTF_8)))
                    .header("Content-Type", "application/json")
                    .method(method, body == null ? java.net.http.HttpRequest.BodyPublishers.noBody()
                            : java.net.http.HttpRequest.BodyPublishers.ofString(body));
            // The status code is not checked: error bodies are parsed and returned like any other
            // body, and a body that is not JSON throws, wrapped below.
            return JSON.readTree(client.send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 120 checks 250 ms apart, about 30 seconds in all; a condition that holds at once
        // costs no sleep, and the final assertion checks once more after the last wait.
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(250);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String bearer() {
        // Claims hold TENANT, privilege ALL and an expiry of now in seconds plus 600, ten minutes
        // ahead; since every call signs a new token, a long run never outlives one.
        String claims = "{\"x-tenant-id\":\"" + TENANT + "\",\"privileges\":[\"ALL\"],\"exp\":"
                + (System.currentTimeMillis() / 1000 + 600) + "}";
        return "Bearer " + JwtHelper.encode(claims, new MacSigner(KEY)).getEncoded();
    }
}
