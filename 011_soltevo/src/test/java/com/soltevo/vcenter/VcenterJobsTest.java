/*
 * Integration tests that drive the running service through its HTTPS API and its task queues, then
 * read the vcstub server's state to see the effect. A static block starts the in-memory MongoDB
 * and the vcstub server and sets system properties before Spring starts; @BeforeAll stores the
 * vCenter record and its Vault secrets. Tests call endpoints with locally signed JWTs, or publish
 * Task messages and poll with await until the vcstub state changes. Tests share one inventory, so
 * several read the state first and compare against it rather than against fixed counts.
 */
package com.soltevo.vcenter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.vasa.commons.task.model.DSType;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vasa.commons.task.model.GetEsxiHostInitiatorsMetadata;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.RescanTargetMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vasa.vvol.model.MobilityVVol;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vcenter.model.SvmDiscoveryModel;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.service.impl.VcenterServiceImpl;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;
import com.soltevo.vcenter.util.VaultUtil;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.security.jwt.crypto.sign.MacSigner;
import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;

// The started service against the hosts of stubs/start-hosts.sh (RabbitMQ, Vault), an in-process
// MongoDB and the vCenter stand-in server of the SDK stand-in. Tokens are signed with a test key.
@SpringBootTest(classes = {Application.class, VcenterJobsTest.Tokens.class},
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class VcenterJobsTest {

    // HMAC key shared by token() for signing and the Tokens bean for checking; both must use the
    // same value.
    static final String KEY = "vcenter-test-signing-key-0123456789";
    // Random per run; tokens, requests and task metadata all use it to name the single vCenter
    // record saved in @BeforeAll.
    static final String VCGUID = UUID.randomUUID().toString();
    static final ObjectMapper JSON = new ObjectMapper();
    // Free port picked in the static block and given both to the vcstub server and to Spring.
    static int vcPort;
    // Every queue created by listen, kept for removeTestQueues; a copy-on-write list lets any
    // thread add without locking.
    static final List<String> TEST_QUEUES = new CopyOnWriteArrayList<>();

    static {
        try {
            // MongoDB runs in memory on a bound port, and the service is pointed at it through a
            // system property set before the context starts.
            MongoServer mongo = new MongoServer(new MemoryBackend());
            InetSocketAddress mongoAddress = mongo.bind();
            System.setProperty("spring.data.mongodb.uri", "mongodb://127.0.0.1:" + mongoAddress.getPort() + "/vcenter");
            // The keystore password comes from the file named by CERT_PASS_PATH; without that
            // variable Paths.get(null) throws and the class fails to load.
            System.setProperty("server.ssl.key-store-password",
                    Files.readString(Paths.get(System.getenv("CERT_PASS_PATH"))).trim());
            Application.setRabbitMQConfiguration();
            // Opening and closing a socket on port 0 only picks a port that was free at that
            // moment; nothing holds it for the vcstub server.
            try (ServerSocket socket = new ServerSocket(0)) {
                vcPort = socket.getLocalPort();
            }
            System.setProperty("vcstub.port", String.valueOf(vcPort));
            vcstub.Server.main(new String[0]);
        } catch (Exception e) {
            // A failure here surfaces as ExceptionInInitializerError, so every test in the class
            // fails at load.
            throw new IllegalStateException(e);
        }
    }

    // called while the context loads, so the static set-up above runs before any bean is made
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        // Registers the port as a supplier, read when Spring resolves the property.
        registry.add("vcstub.port", () -> vcPort);
    }

    // listed in classes only: a configuration annotation would let the service's scan of com.soltevo take it in
    // other test contexts too
    static class Tokens {
        @Bean
        @Primary
        ResourceServerTokenServices testTokenServices() throws Exception {
            JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
            converter.setSigningKey(KEY);
            // afterPropertiesSet builds the verifier from the signing key; without it the
            // converter cannot check the HMAC tokens.
            converter.afterPropertiesSet();
            DefaultTokenServices services = new DefaultTokenServices();
            // Tokens are read straight from the JWT, so nothing has to be stored for token() to be
            // accepted.
            services.setTokenStore(new JwtTokenStore(converter));
            return services;
        }
    }

    // The HTTPS port the service took under RANDOM_PORT.
    @LocalServerPort
    int port;

    @Autowired
    TaskConnectionProvider taskConnectionProvider;

    @Autowired
    VCenterTaskProperties taskProperties;

    @Autowired
    SubscribeTaskMessage subscriber;

    @Autowired
    VcenterSvmRepository svmRepository;

    @Autowired
    VaultUtil vaultUtil;

    @Autowired
    VcenterServiceImpl vcenterService;

    HttpClient http = HttpClient.newBuilder().sslContext(insecure()).build();

    // Static with a parameter injected by the Spring extension, since @BeforeAll runs once for the
    // class before any test.
    @BeforeAll
    static void vcenterAndCredentials(@Autowired VcenterBeanRepository repository) throws Exception {
        // The secret path ends in the credentialsId given to the record below.
        VaultSecretService.setSecret("/secrets/data/vc-test-creds", "administrator@vsphere.local", "Admin!23");
        // the VASA provider's address, which the hosts script also writes
        VaultSecretService.setSecret("/secrets/data/domainName", "domainName", "localhost:9083");
        VCenterBean vc = new VCenterBean();
        vc.setVcguid(VCGUID);
        // Host name carries the vcstub port, so calls for VCGUID reach that server.
        vc.setHostName("localhost:" + vcPort);
        vc.setCredentialsId("vc-test-creds");
        repository.save(vc);
    }

    static javax.net.ssl.SSLContext insecure() {
        try {
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(null, new javax.net.ssl.TrustManager[]{new javax.net.ssl.X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }

                public void checkClientTrusted(java.security.cert.X509Certificate[] c, String a) {
                }

                public void checkServerTrusted(java.security.cert.X509Certificate[] c, String a) {
                }
            }}, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        // Claims name the saved vCenter through vcenter-guid and grant ADMIN; signing with KEY
        // makes the Tokens bean accept them.
        String claims = "{\"user_name\":\"admin\",\"client_id\":\"vcenter-test\",\"authorities\":[\"ADMIN\"],\"vcenter-guid\":\"" + VCGUID + "\"}";
        return "Bearer " + JwtHelper.encode(claims, new MacSigner(KEY)).getEncoded();
    }

    // Every call sends a fresh bearer token and a JSON content type; a null body sends no body at
    // all, as for GET and DELETE.
    HttpResponse<String> call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + path))
                .header("Authorization", token()).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    JsonNode get(String path) throws Exception {
        HttpResponse<String> response = call("GET", path, null);
        // The body is the assertion's description, so a wrong status shows the service's error
        // text.
        assertThat(response.statusCode()).as(response.body()).isEqualTo(200);
        return JSON.readTree(response.body());
    }

    @Test
    void listsTheVcenterOfTheSession() throws Exception {
        JsonNode details = get("/api/v1/vcenters");
        // findValuesAsText collects every vcguid field under records, at any depth.
        assertThat(details.get("records").findValuesAsText("vcguid")).contains(VCGUID);
    }

    @Test
    void needsTheDatastoreToListAllMountableHosts() throws Exception {
        // allHosts=true with only an entityMoref is refused, since no datastore moref is given.
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/hosts/mountable-hosts?allHosts=true&entityMoref=domain-c8", null);
        assertThat(response.body()).contains("The datastore moref is not valid.");
    }

    @Test
    void givesNoContainerUuidForADatastoreThatIsNotVvol() throws Exception {
        // datastore-21 is a VMFS datastore, so no container uuid can be found for it.
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/datastores/datastore-21", null);
        assertThat(response.statusCode()).isNotEqualTo(200);
        assertThat(response.body()).contains("Datastore moref not found.");
    }

    @Test
    void listsTheVirtualMachinesOfADatastore() throws Exception {
        JsonNode vms = get("/api/v1/vcenters/" + VCGUID + "/managed-objects/datastore-21/virtual-machines");
        // containsExactly holds only while app-vm-01 is the one VM on datastore-21.
        assertThat(vms.get("records").findValuesAsText("vmName")).containsExactly("app-vm-01");
    }

    @Test
    void validatesAVirtualMachineOnItsDatastore() throws Exception {
        JsonNode status = get("/api/v1/vcenters/DatastoreAndVmValidation?vc_guid=" + VCGUID
                + "&datastore_name=vmfs_ds1&vm_name=app-vm-01&vm_config_uuid=6c7d8e9f-1a2b-3c4d-5e6f-708192a3b4c5");
        assertThat(status.get("isAccessible").asBoolean()).isTrue();
    }

    @Test
    void rejectsAVirtualMachineThatIsNotOnTheDatastore() throws Exception {
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/DatastoreAndVmValidation?vc_guid=" + VCGUID
                + "&datastore_name=nfs_ds1&vm_name=app-vm-01&vm_config_uuid=6c7d8e9f-1a2b-3c4d-5e6f-708192a3b4c5", null);
        // Only checks that the body holds no true flag, so an error status or a false result both
        // pass.
        assertThat(response.body()).doesNotContain("\"isAccessible\":true");
    }

    // the vCenter stand-in's state: its inventory entities, files and the runs it made
    JsonNode vcenterState() throws Exception {
        // State is read fresh on every call from the vcstub port chosen in the static block.
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:" + vcPort + "/vcstub/state")).build();
        return JSON.readTree(http.send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    // how often the vCenter stand-in ran a rescan on the named host
    int rescans(String hostName) throws Exception {
        // Run counters are keyed by name; every key that starts with rescan and ends with the host
        // name is added, so two matching keys counting 2 and 1 give 3.
        JsonNode runs = vcenterState().path("runs");
        int count = 0;
        for (Iterator<String> names = runs.fieldNames(); names.hasNext(); ) {
            String name = names.next();
            if (name.startsWith("rescan") && name.endsWith(hostName)) {
                count += runs.get(name).asInt();
            }
        }
        return count;
    }

    @Test
    void rescansTheHostsOfABatchLocally() throws Exception {
        // Comparing with the count before, rather than a fixed number, keeps the test true when
        // other tests have rescanned the same host.
        int before = rescans("esx-01.lab.local");
        HttpResponse<String> response = call("POST", "/api/v1/vcenters/host/rescan/local?host.list=host-10&vcenter.guid="
                + VCGUID + "&protocol=iscsi", null);
        // The rescan endpoint must answer 200 before the counter is read again.
        assertThat(response.statusCode()).as(response.body()).isEqualTo(200);
        assertThat(rescans("esx-01.lab.local")).isGreaterThan(before);
    }

    // a task message as a publishing part puts it on the VASA topic
    void publish(String routingKey, Object content) throws Exception {
        // Sends with empty metadata and no response routing key, so no answer is expected.
        publish(routingKey, content, new HashMap<>(), null);
    }

    // a job of the job manager stand-in (services stand-in, 8490), which the handlers update
    String newJob() throws Exception {
        // Each published task carries a job id; this creates a job on the job manager at port 8490
        // and returns its id field.
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:8490/api/jobmanager/v2/jobs"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"name\":\"vcenter-test\"}")).build();
        return JSON.readTree(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).get("id").asText();
    }

    void publish(String routingKey, Object content, Map<String, Object> metadata, String responseKey) throws Exception {
        Task task = new Task();
        // Null when no answer is wanted; tests using listen pass the key they listen on.
        task.setResponseRoutingKey(responseKey);
        task.setJobId(newJob());
        // Fresh task and correlation ids per message; the payload repeats the task's correlation
        // id.
        task.setTaskId(UUID.randomUUID().toString());
        task.setCorrelationId(UUID.randomUUID().toString());
        task.setName(routingKey);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(metadata);
        task.setContent(content);
        Payload payload = new Payload();
        payload.setCorrelationId(task.getCorrelationId());
        // The whole Task is serialised to JSON bytes as the payload content.
        payload.setContent(JSON.writeValueAsBytes(task));
        TaskManagerClient client = taskConnectionProvider.getTaskManagerClient();
        // Published on the VASA topic under the routing key, which selects the queue bound to that
        // key.
        client.getVasaTopic().publish(client.getVasaTopicSettings().getVasaTopicName(), routingKey, payload);
    }

    void await(Callable<Boolean> condition) throws Exception {
        // Polls every 200 ms for up to 30 s, then asserts once more, so a condition met during the
        // last sleep still passes and one never met fails the assertion.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertThat(condition.call()).isTrue();
    }

    // the tasks that reach a routing key, on a queue of this test bound to it
    List<Task> listen(String routingKey) throws Exception {
        List<Task> received = new CopyOnWriteArrayList<>();
        TaskManagerClient client = taskConnectionProvider.getTaskManagerClient();
        // The queue name is fixed per routing key, e.g. vcenter-test.initiators.answer.
        String queue = "vcenter-test." + routingKey;
        client.queueSubscribe(queue);
        // Recorded so removeTestQueues deletes it after the class.
        TEST_QUEUES.add(queue);
        TaskCallback callback = new TaskCallback();
        callback.setQueueName(queue);
        callback.setQueueType(QueueType.NORMAL);
        callback.setRoutingKey(routingKey);
        // Stores each delivered task, then returns null.
        callback.setDeliveryCallback(task -> {
            received.add(task);
            return null;
        });
        subscriber.subscribe(callback, client);
        // Returned at once and filled later by the callback, so callers poll it with await.
        return received;
    }

    @AfterAll
    static void removeTestQueues(@Autowired TaskConnectionProvider provider) throws Exception {
        TaskManagerClient client = provider.getTaskManagerClient();
        for (String queue : TEST_QUEUES) {
            client.getVasaSubscription().delete(client.getVasaTopicSettings().getVasaTopicName(), queue);
        }
    }

    // an object of the vCenter stand-in's inventory, by id or name
    JsonNode entity(String idOrName) throws Exception {
        // Returns the first entity whose id or name matches; with no match a NullNode comes back,
        // whose path lookups give missing nodes rather than throwing.
        for (JsonNode e : vcenterState().path("entities")) {
            if (e.path("id").asText().equals(idOrName) || e.path("name").asText().equals(idOrName)) {
                return e;
            }
        }
        return JSON.nullNode();
    }

    boolean mounted(String host, JsonNode datastore) throws Exception {
        // False while the datastore is absent, since a NullNode has no id; otherwise the quoted id
        // must appear in the host's datastores text, so datastore-2 does not match datastore-21.
        return datastore.has("id") && entity(host).path("datastores").toString().contains("\"" + datastore.get("id").asText() + "\"");
    }

    @Test
    void listsTheHostsOfACluster() throws Exception {
        JsonNode hosts = get("/api/v1/vcenters/" + VCGUID + "/hosts?target_morefs=domain-c8");
        // domain-c8 must hold exactly these two hosts, in any order.
        assertThat(hosts.findValuesAsText("name")).containsExactlyInAnyOrder("esx-01.lab.local", "esx-02.lab.local");
    }

    @Test
    void listsTheHostsWhereADatastoreIsNotYetMounted() throws Exception {
        // a rescan mounts the VMFS datastore of a LUN that the host sees, so host-11 may have it by now
        List<String> without = new ArrayList<>();
        // The expected list is built from the vcstub state just before the call.
        for (String host : List.of("host-10", "host-11")) {
            if (!entity(host).path("datastores").toString().contains("\"datastore-21\"")) {
                without.add(host);
            }
        }
        JsonNode hosts = get("/api/v1/vcenters/hosts/mountable-hosts?allHosts=true&datastoreMoref=datastore-21");
        // host-10 must never be listed, as it already has datastore-21.
        assertThat(hosts.findValuesAsText("moref")).containsExactlyInAnyOrderElementsOf(without).doesNotContain("host-10");
    }

    @Test
    void givesTheContainerOfAVvolDatastore() throws Exception {
        JsonNode datastore = get("/api/v1/vcenters/datastores/datastore-22");
        // The uuid is the container id that the vcstub inventory gives datastore-22.
        assertThat(datastore.get("uuid").asText()).isEqualTo("6a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9");
    }

    @Test
    void mountsAnNfsDatastoreOnEveryHostOfTheCluster() throws Exception {
        // Mounts through the queue on the whole cluster, so the test waits until both hosts carry
        // the new datastore.
        TraditionalNFSMetadata metadata = new TraditionalNFSMetadata();
        metadata.setVCenterGuid(UUID.fromString(VCGUID));
        metadata.setTargetMorefs(List.of("domain-c8"));
        metadata.setDatastoreName("nfs_new");
        metadata.setServerIp("192.0.2.10");
        metadata.setVolumeJunctionPath("/nfs_new");
        metadata.setNfsVersion("NFS");
        metadata.setProtocol("nfs");
        publish(taskProperties.getTradNfsDatastoreMountRoutingKey(), metadata);
        await(() -> mounted("host-10", entity("nfs_new")) && mounted("host-11", entity("nfs_new")));
    }

    @Test
    void createsAVmfsDatastoreOnANamespaceTheHostSees() throws Exception {
        UUID namespace = UUID.randomUUID();
        // Adds a namespace LUN, visible to the listed initiator, whose canonical name is built
        // from the random UUID without dashes, so each run makes a distinct device.
        HttpRequest lun = HttpRequest.newBuilder(URI.create("https://localhost:" + vcPort + "/vcstub/luns"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"serial\":\"ns1\",\"capacityMB\":20480,\"canonicalName\":\"eui."
                        + namespace.toString().replace("-", "") + "\",\"initiators\":[\"21:00:00:00:00:00:00:02\"]}")).build();
        // 201 shows the vcstub server took the LUN.
        assertThat(http.send(lun, HttpResponse.BodyHandlers.ofString()).statusCode()).isEqualTo(201);
        TraditionalVMFSMetadata metadata = new TraditionalVMFSMetadata();
        metadata.setVcguid(UUID.fromString(VCGUID));
        metadata.setHostMorefs(List.of("host-11"));
        // The target moref is given fully qualified, while hostMorefs stays bare.
        metadata.setTargetMoref("HostSystem:host-11");
        metadata.setProtocol("nvme_fc");
        metadata.setNamespaceUUID(namespace);
        metadata.setDsName("vmfs_nvme");
        publish(taskProperties.getTradVmfsDatastoreMountRoutingKey(), metadata);
        await(() -> mounted("host-11", entity("vmfs_nvme")));
    }

    @Test
    void unmountsAnNfsDatastoreFromAHost() throws Exception {
        UnmountDatastoreMetadata metadata = new UnmountDatastoreMetadata();
        metadata.setVCenterGuid(UUID.fromString(VCGUID));
        metadata.setHostMorefs(List.of("host-11"));
        metadata.setDatastoreMoref("datastore-20");
        metadata.setDsType(DSType.nfs);
        metadata.setProtocol("nfs");
        publish(taskProperties.getDatastoreUnmountRoutingKey(), metadata);
        // Only host-11 loses datastore-20; host-10 must keep it.
        await(() -> !entity("host-11").path("datastores").toString().contains("datastore-20"));
        assertThat(entity("host-10").path("datastores").toString()).contains("datastore-20");
    }

    @Test
    void removesAVmfsDatastoreFromTheFirstNamedHost() throws Exception {
        // a rescan mounts the VMFS datastore of the LUN that host-11 sees
        assertThat(call("POST", "/api/v1/vcenters/host/rescan/local?host.list=host-11&vcenter.guid=" + VCGUID + "&protocol=fcp", null)
                .statusCode()).isEqualTo(200);
        assertThat(entity("host-11").path("datastores").toString()).contains("\"datastore-21\"");
        UnmountDatastoreMetadata metadata = new UnmountDatastoreMetadata();
        metadata.setVCenterGuid(UUID.fromString(VCGUID));
        metadata.setHostMorefs(List.of("host-11"));
        metadata.setDatastoreMoref("datastore-21");
        metadata.setDsType(DSType.vmfs);
        metadata.setProtocol("fcp");
        publish(taskProperties.getDatastoreUnmountRoutingKey(), metadata);
        await(() -> !entity("host-11").path("datastores").toString().contains("\"datastore-21\""));
        // The datastore must stay on host-10, the host that was not named.
        assertThat(entity("host-10").path("datastores").toString()).contains("\"datastore-21\"");
    }

    @Test
    void rescansTheHostsOfAClusterFromTheRescanQueue() throws Exception {
        int before = rescans("esx-01.lab.local");
        RescanTargetMetadata metadata = new RescanTargetMetadata();
        metadata.setvCenterGuid(UUID.fromString(VCGUID));
        metadata.setProtocol("iscsi");
        // A cluster target rescans its hosts, so the counter for esx-01 goes up.
        metadata.setTargetMoref("ClusterComputeResource:domain-c8");
        publish(taskProperties.getVcenterRescanRoutingKey(), metadata);
        await(() -> rescans("esx-01.lab.local") > before);
    }

    @Test
    void rescansTheAdaptersOfTheNamedHosts() throws Exception {
        int before = rescans("esx-01.lab.local");
        RescanHostAdapterMetadata metadata = new RescanHostAdapterMetadata();
        metadata.setvCenterGuid(UUID.fromString(VCGUID));
        metadata.setProtocol("fcp");
        // Hosts are given fully qualified here.
        metadata.setHosts(List.of("HostSystem:host-10"));
        publish(taskProperties.getHostRescanRoutingKey(), metadata);
        await(() -> rescans("esx-01.lab.local") > before);
    }

    @Test
    void answersWithTheIscsiInitiatorsOfAHostAfterEnablingIt() throws Exception {
        String answerKey = "initiators.answer";
        // Listening starts before publishing so the answer is not missed; the same key is the
        // task's response routing key.
        List<Task> answers = listen(answerKey);
        GetEsxiHostInitiatorsMetadata metadata = new GetEsxiHostInitiatorsMetadata();
        metadata.setVCenterGuid(VCGUID);
        metadata.setTargetMoref(List.of("host-11"));
        metadata.setDatastoreProtocol(com.soltevo.vasa.commons.task.model.DatastoreProtocol.ISCSI);
        publish(taskProperties.getVCenterGetEsxiInitiatorsRoutingKey(), metadata, new HashMap<>(), answerKey);
        await(() -> !answers.isEmpty());
        // The IQN is read from the vcstub state after the task, and it must appear in the answer's
        // content.
        String iqn = entity("host-11").path("iscsi").path("iqn").asText();
        assertThat(iqn).startsWith("iqn.");
        assertThat(JSON.writeValueAsString(answers.get(0).getContent())).contains(iqn);
    }

    @Test
    void expandsAVmfsDatastoreToItsGrownLun() throws Exception {
        // Posts lun1 again with 204800 MB, larger than before, so the datastore has room to grow.
        HttpRequest grow = HttpRequest.newBuilder(URI.create("https://localhost:" + vcPort + "/vcstub/luns"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"serial\":\"lun1\",\"capacityMB\":204800,"
                        + "\"canonicalName\":\"naa.600a098038304437522b4d5a2f4f6c31\",\"uuid\":\"0200000000600a098038304437522b4d5a2f4f6c314c554e202020\","
                        + "\"initiators\":[\"21:00:00:00:00:00:00:01\"]}")).build();
        assertThat(http.send(grow, HttpResponse.BodyHandlers.ofString()).statusCode()).isEqualTo(201);
        ExpandVMFSDatastore metadata = new ExpandVMFSDatastore();
        metadata.setVCenterGuid(VCGUID);
        metadata.setDatastoreMoref("datastore-21");
        metadata.setHostMoref("host-10");
        metadata.setProtocol("fcp");
        metadata.setType("vmfs");
        publish(taskProperties.getVmfsDatastoreExpandRoutingKey(), metadata);
        // 204800L << 20 is 214748364800 bytes, 200 GiB; the long literal keeps the shift from
        // overflowing an int.
        await(() -> entity("datastore-21").path("capacity").asLong() == 204800L << 20);
    }

    @Test
    void mountsAVvolDatastoreOnEveryHostOfTheCluster() throws Exception {
        MountDatastoreMetadata metadata = new MountDatastoreMetadata();
        metadata.setVCenterGuid(UUID.fromString(VCGUID));
        metadata.setContainerUUID(UUID.fromString("8c3d4e5f-6071-8293-a4b5-c6d7e8f90a12"));
        metadata.setDatastoreName("vvol_cluster");
        metadata.setTargetMoref("ClusterComputeResource:domain-c8");
        metadata.setProtocol("nfs");
        publish(taskProperties.getDatastoreMountRoutingKey(), metadata);
        // Done only once both hosts of the cluster carry the new datastore.
        await(() -> mounted("host-10", entity("vvol_cluster")) && mounted("host-11", entity("vvol_cluster")));
    }

    @Test
    void mountsAVvolDatastoreOnAnAdditionalHost() throws Exception {
        MountDatastoreMetadata metadata = new MountDatastoreMetadata();
        metadata.setVCenterGuid(UUID.fromString(VCGUID));
        metadata.setContainerUUID(UUID.fromString("7b2c3d4e-5f60-7182-93a4-b5c6d7e8f901"));
        metadata.setDatastoreName("vvol_added");
        metadata.setTargetMoref("HostSystem:host-11");
        metadata.setProtocol("nfs");
        publish(taskProperties.getDatastoreMountAdditionalHostRoutingKey(), metadata);
        await(() -> mounted("host-11", entity("vvol_added")));
        // The URL comes from the container UUID: its dashes are dropped except one between the two
        // 16-digit halves, 7b2c3d4e5f607182-93a4b5c6d7e8f901.
        assertThat(entity("vvol_added").path("url").asText()).isEqualTo("ds:///vmfs/volumes/vvol:7b2c3d4e5f607182-93a4b5c6d7e8f901/");
    }

    // Builds a VVol of app-vm-01 on the given datastore and disk, with a random uuid and 1 << 30 =
    // 1073741824 bytes, 1 GiB.
    VVol vvol(String datastore, String disk) {
        VVol vvol = new VVol();
        vvol.setDsName(datastore);
        vvol.setConfigVVolUuid("app-vm-01");
        vvol.setVVolName(disk);
        vvol.setVmName("app-vm-01");
        vvol.setVVolUuid(UUID.randomUUID().toString());
        vvol.setSizeInBytes(1 << 30);
        return vvol;
    }

    // Metadata of a move task: the same vCenter as source and destination, and no forced move.
    Map<String, Object> moveHeaders() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("sourceVCGuid", VCGUID);
        headers.put("destVCGuid", VCGUID);
        headers.put("forceVVolMove", false);
        return headers;
    }

    @Test
    void movesAVvolDiskAndDeletesItsSource() throws Exception {
        MobilityVVol move = new MobilityVVol();
        move.setSourceVVol(vvol("vmfs_ds1", "app-vm-01_1.vmdk"));
        move.setNewVVol(vvol("vvol_ds1", "app-vm-01_moved.vmdk"));
        publish(taskProperties.getVCenterVVolMoveRoutingKey(), move, moveHeaders(), null);
        // Done once the source file is gone; the VM's disk must then point at the new file on
        // vvol_ds1.
        await(() -> !vcenterState().path("files").toString().contains("app-vm-01_1.vmdk"));
        assertThat(entity("vm-30").path("devices").findValuesAsText("fileName")).contains("[vvol_ds1] app-vm-01/app-vm-01_moved.vmdk");
    }

    @Test
    void rollsBackAVvolMoveWhoseDestinationIsMissing() throws Exception {
        // Listens on the rollback key before publishing, so the rollback task is caught.
        List<Task> rollbacks = listen(taskProperties.getMove_vvol_rollback_routing_key());
        MobilityVVol move = new MobilityVVol();
        move.setSourceVVol(vvol("vmfs_ds1", "app-vm-01.vmdk"));
        // no_such_ds is not in the inventory, so the move fails and must roll back.
        move.setNewVVol(vvol("no_such_ds", "app-vm-01_lost.vmdk"));
        publish(taskProperties.getVCenterVVolMoveRoutingKey(), move, moveHeaders(), null);
        // Searches each rollback task's content, as JSON text, for the lost disk name.
        await(() -> rollbacks.stream().anyMatch(t -> JSON.valueToTree(t.getContent()).toString().contains("app-vm-01_lost.vmdk")));
        // The closing quote matches a file name that ends in app-vm-01.vmdk, so the source file
        // must still exist.
        assertThat(vcenterState().path("files").toString()).contains("app-vm-01.vmdk\"");
    }

    VcenterSvmAssociation association(String svm) {
        // Saves a new association under a random vcGuid with one Svm whose name and svm uuid are
        // both the given text; the list is mutable so the service can remove from it.
        VcenterSvmAssociation association = new VcenterSvmAssociation();
        association.setVcGuid(UUID.randomUUID().toString());
        Svm member = new Svm();
        member.setName(svm);
        member.setOntapSvmUUID(svm);
        association.setSvms(new ArrayList<>(List.of(member)));
        return svmRepository.save(association);
    }

    @Test
    void dropsADeletedSvmFromItsVcenterAssociations() throws Exception {
        VcenterSvmAssociation association = association("svm-deleted");
        SvmDiscoveryModel deleted = new SvmDiscoveryModel();
        deleted.setUuid("svm-deleted");
        publish(taskProperties.getComplianceSVMDeleteRoutingKey(), deleted);
        // Deleting the SVM by uuid must empty the association's svm list; the association itself
        // must remain, as get() throws on an empty Optional.
        await(() -> svmRepository.findById(association.getUuid()).get().getSvms().isEmpty());
    }

    @Test
    void rescansTheAdaptersOfOneHostFromItsQueue() throws Exception {
        int before = rescans("esx-02.lab.local");
        RescanHostAdapterMetadata metadata = new RescanHostAdapterMetadata();
        metadata.setvCenterGuid(UUID.fromString(VCGUID));
        metadata.setProtocol("iscsi");
        metadata.setHosts(List.of("HostSystem:host-11"));
        // Same rescan as above, but through the queue for a single host.
        publish(taskProperties.getHostRescanIndividualHostRoutingKey(), metadata);
        await(() -> rescans("esx-02.lab.local") > before);
    }


    @Test
    void reportsTheVasaProviderOfflineWhileNoneIsRegistered() throws Exception {
        JsonNode status = get("/api/v1/vcenters/vasa-status?vc_guid=" + VCGUID);
        // With no provider registered the reported status is offline.
        assertThat(status.get("status").asText()).isEqualTo("offline");
    }

    @Test
    void refusesARegistrationWithoutCredentials() throws Exception {
        // The body has no vasa_password, so the service must refuse it.
        HttpResponse<String> response = call("POST", "/api/v1/vcenters/registration",
                "{\"vasa_provider_name\":\"vp\",\"vasa_url\":\"https://localhost:9083/version.xml\",\"vasa_username\":\"vp\"}");
        assertThat(response.statusCode()).isNotEqualTo(201);
        assertThat(response.body()).contains("The VASA provider details are not valid.");
    }

    @Test
    void readsTheWholeVasaPasswordThatHoldsAnEqualsSign() throws Exception {
        // stored as the hosts script stores the provider's user, read as registerVP reads it
        String path = "/secrets/data/vc-test-vasa-creds";
        VaultSecretService.createVaultTemplate().write(path, Map.of("data", Map.of("value", "vasa:pass=word")));
        try {
            // startsWith allows text after the password while requiring everything after the
            // equals sign to be kept.
            assertThat(vaultUtil.getVasaUserNamePassword(path)).startsWith("vasa:pass=word");
        } finally {
            // Removed in finally so a failed check leaves no secret behind.
            VaultSecretService.deleteSecret(path);
        }
    }

    @Test
    void publishesTheIssuerCertificatesOnlyToAVcenterWhoseCertificateIsTrusted() throws Exception {
        // an issuer certificate as registration reads it from Vault: its PEM in Base64
        String pem = "-----BEGIN CERTIFICATE-----\n" + UUID.randomUUID() + "\n-----END CERTIFICATE-----\n";
        VaultSecretService.setSecret("/secrets/data/vc-test-issuer", "certificate", Base64.getEncoder().encodeToString(pem.getBytes()));
        try {
            // this test's vCenter stand-in serves a self-signed certificate, the hosts' one a certificate of the hosts' CA
            assertThatThrownBy(() -> vcenterService.publishCertsOnVcenter(VCGUID, List.of("vc-test-issuer"),
                    "administrator@vsphere.local", "Admin!23", "localhost:" + vcPort)).isInstanceOf(VcenterInternalServerException.class);
            // Against localhost with no port, one chain comes back; it is unpublished right after
            // so that vCenter is left as it was.
            List<String> chains = vcenterService.publishCertsOnVcenter(VCGUID, List.of("vc-test-issuer"),
                    "administrator@vsphere.local", "Admin!23", "localhost");
            assertThat(chains).hasSize(1);
            vcenterService.unpublishCertsOnVcenter(VCGUID, "administrator@vsphere.local", "Admin!23", "localhost", chains);
        } finally {
            VaultSecretService.deleteSecret("/secrets/data/vc-test-issuer");
        }
    }

    int certificateRefreshes() throws Exception {
        // Sums every run counter whose key starts with certRefresh, across all hosts.
        JsonNode runs = vcenterState().path("runs");
        int count = 0;
        for (Iterator<String> names = runs.fieldNames(); names.hasNext(); ) {
            String name = names.next();
            if (name.startsWith("certRefresh")) {
                count += runs.get(name).asInt();
            }
        }
        return count;
    }

    @Test
    void refreshesTheCertificatesOnTheHosts() throws Exception {
        int before = certificateRefreshes();
        HttpResponse<String> response = call("PATCH", "/api/v1/vcenters/" + VCGUID + "/certificates", null);
        // The PATCH answers 201 and the refresh happens afterwards, so the counter is awaited.
        assertThat(response.statusCode()).as(response.body()).isEqualTo(201);
        await(() -> certificateRefreshes() > before);
    }

    @Test
    void addsListsAndRemovesAnSvmAssociation() throws Exception {
        // The body is a JSON array of svm ids; the answer lists each as storage_id under
        // storage_arrays_detail.
        HttpResponse<String> added = call("POST", "/api/v1/vcenters/" + VCGUID + "/svms", "[\"svm-a\"]");
        assertThat(added.statusCode()).as(added.body()).isEqualTo(200);
        assertThat(JSON.readTree(added.body()).get("storage_arrays_detail").findValuesAsText("storage_id")).containsExactly("svm-a");
        assertThat(get("/api/v1/vcenters/storage-array-all-associations").toString()).contains(VCGUID);
        HttpResponse<String> removed = call("DELETE", "/api/v1/vcenters/" + VCGUID + "/svms/svm-a", null);
        // Any status from 200 to 204 counts as removed.
        assertThat(removed.statusCode()).as(removed.body()).isBetween(200, 204);
    }

    @Test
    void anUnregisteredSvmLeavesItsVcenterAssociation() throws Exception {
        // with the SOAP provider not running, VP services count as not in use
        assertThat(call("POST", "/api/v1/vcenters/" + VCGUID + "/svms", "[\"svm-b\", \"svm-c\"]").statusCode()).isEqualTo(200);
        HttpResponse<String> removed = call("DELETE", "/api/v1/vcenters/" + VCGUID + "/svms/svm-b", null);
        assertThat(removed.statusCode()).as(removed.body()).isBetween(200, 204);
        List<String> svms = new ArrayList<>();
        // Collects the svm uuids of every association saved for VCGUID.
        svmRepository.findByVcGuid(VCGUID).forEach(a -> a.getSvms().forEach(s -> svms.add(s.getOntapSvmUUID())));
        assertThat(svms).contains("svm-c").doesNotContain("svm-b");
    }

    @Test
    void refusesAnSvmMigrationForAVcenterWithoutSvms() throws Exception {
        // A random vcenter-guid header names a vCenter with no associations, and a session header
        // is sent with the PATCH body.
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + "/api/v1/vcenters/migration/svm"))
                .header("Authorization", token()).header("Content-Type", "application/json")
                .header("vcenter-guid", UUID.randomUUID().toString()).header("vmware-api-session-id", "session")
                .method("PATCH", HttpRequest.BodyPublishers.ofString("{\"svm_details\":[{\"name\":\"svm-a\"}]}")).build();
        HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString());
        assertThat(response.statusCode()).isNotEqualTo(200);
        assertThat(response.body()).contains("No svm Association found");
    }

    @Test
    void findsNoVasaProviderWhileNoneIsRegistered() throws Exception {
        // With no provider registered the status reads unknown.
        assertThat(get("/api/v1/vcenters/vasa-provider?vc_guid=" + VCGUID).path("status").asText()).isEqualTo("unknown");
    }

    @Test
    void leavesTheUnimplementedOperationsAt501() throws Exception {
        // This rescan endpoint answers 501 Not Implemented.
        assertThat(call("POST", "/api/v1/vcenters/hosts/rescan?entityMoref=host-10&protocol=ISCSI", null).statusCode())
                .isEqualTo(501);
    }

    @Test
    void refusesCallsWithoutAToken() throws Exception {
        // No Authorization header is sent, so the service answers 401.
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + "/api/v1/vcenters")).build();
        assertThat(http.send(request, HttpResponse.BodyHandlers.ofString()).statusCode()).isEqualTo(401);
    }
}
