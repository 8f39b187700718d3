package com.soltevo.vcenter;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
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

    static final String KEY = "vcenter-test-signing-key-0123456789";
    static final String VCGUID = UUID.randomUUID().toString();
    static final ObjectMapper JSON = new ObjectMapper();
    static int vcPort;

    static {
        try {
            MongoServer mongo = new MongoServer(new MemoryBackend());
            InetSocketAddress mongoAddress = mongo.bind();
            System.setProperty("spring.data.mongodb.uri", "mongodb://127.0.0.1:" + mongoAddress.getPort() + "/vcenter");
            System.setProperty("server.ssl.key-store-password",
                    Files.readString(Paths.get(System.getenv("CERT_PASS_PATH"))).trim());
            Application.setRabbitMQConfiguration();
            try (ServerSocket socket = new ServerSocket(0)) {
                vcPort = socket.getLocalPort();
            }
            System.setProperty("vcstub.port", String.valueOf(vcPort));
            vcstub.Server.main(new String[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // called while the context loads, so the static set-up above runs before any bean is made
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        registry.add("vcstub.port", () -> vcPort);
    }

    @TestConfiguration
    static class Tokens {
        @Bean
        @Primary
        ResourceServerTokenServices testTokenServices() throws Exception {
            JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
            converter.setSigningKey(KEY);
            converter.afterPropertiesSet();
            DefaultTokenServices services = new DefaultTokenServices();
            services.setTokenStore(new JwtTokenStore(converter));
            return services;
        }
    }

    @LocalServerPort
    int port;

    @Autowired
    TaskConnectionProvider taskConnectionProvider;

    @Autowired
    VCenterTaskProperties taskProperties;

    HttpClient http = HttpClient.newBuilder().sslContext(insecure()).build();

    @BeforeAll
    static void vcenterAndCredentials(@Autowired VcenterBeanRepository repository) throws Exception {
        VaultSecretService.setSecret("/secrets/data/vc-test-creds", "administrator@vsphere.local", "Admin!23");
        // the VASA provider's address, which the hosts script also writes
        VaultSecretService.setSecret("/secrets/data/domainName", "domainName", "localhost:9083");
        VCenterBean vc = new VCenterBean();
        vc.setVcguid(VCGUID);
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
        String claims = "{\"user_name\":\"admin\",\"client_id\":\"vcenter-test\",\"authorities\":[\"ADMIN\"],\"vcenter-guid\":\"" + VCGUID + "\"}";
        return "Bearer " + JwtHelper.encode(claims, new MacSigner(KEY)).getEncoded();
    }

    HttpResponse<String> call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + path))
                .header("Authorization", token()).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    JsonNode get(String path) throws Exception {
        HttpResponse<String> response = call("GET", path, null);
        assertThat(response.statusCode()).as(response.body()).isEqualTo(200);
        return JSON.readTree(response.body());
    }

    @Test
    void listsTheVcenterOfTheSession() throws Exception {
        JsonNode details = get("/api/v1/vcenters");
        assertThat(details.get("records").findValuesAsText("vcguid")).contains(VCGUID);
    }

    @Test
    void needsTheDatastoreToListAllMountableHosts() throws Exception {
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/hosts/mountable-hosts?allHosts=true&entityMoref=domain-c8", null);
        assertThat(response.body()).contains("The datastore moref is not valid.");
    }

    @Test
    void givesNoContainerUuidForADatastoreThatIsNotVvol() throws Exception {
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/datastores/datastore-21", null);
        assertThat(response.statusCode()).isNotEqualTo(200);
        assertThat(response.body()).contains("Datastore moref not found.");
    }

    @Test
    void listsTheVirtualMachinesOfADatastore() throws Exception {
        JsonNode vms = get("/api/v1/vcenters/" + VCGUID + "/managed-objects/datastore-21/virtual-machines");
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
        assertThat(response.body()).doesNotContain("\"isAccessible\":true");
    }

    // how often the vCenter stand-in ran a rescan on the named host
    JsonNode vcenterState() throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:" + vcPort + "/vcstub/state")).build();
        return JSON.readTree(http.send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    int rescans(String hostName) throws Exception {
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
        int before = rescans("esx-01.lab.local");
        HttpResponse<String> response = call("POST", "/api/v1/vcenters/host/rescan/local?host.list=host-10&vcenter.guid="
                + VCGUID + "&protocol=iscsi", null);
        assertThat(response.statusCode()).as(response.body()).isEqualTo(200);
        assertThat(rescans("esx-01.lab.local")).isGreaterThan(before);
    }

    // a task message as a publishing part puts it on the VASA topic
    void publish(String routingKey, Object content) throws Exception {
        Task task = new Task();
        task.setJobId("1");
        task.setTaskId(UUID.randomUUID().toString());
        task.setCorrelationId(UUID.randomUUID().toString());
        task.setName(routingKey);
        task.setTaskStatus(Status.NEW);
        task.setMetadata(new HashMap<>());
        task.setContent(content);
        Payload payload = new Payload();
        payload.setCorrelationId(task.getCorrelationId());
        payload.setContent(JSON.writeValueAsBytes(task));
        TaskManagerClient client = taskConnectionProvider.getTaskManagerClient();
        client.getVasaTopic().publish(client.getVasaTopicSettings().getVasaTopicName(), routingKey, payload);
    }

    void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertThat(condition.call()).isTrue();
    }

    @Test
    void rescansTheAdaptersOfOneHostFromItsQueue() throws Exception {
        int before = rescans("esx-02.lab.local");
        RescanHostAdapterMetadata metadata = new RescanHostAdapterMetadata();
        metadata.setvCenterGuid(UUID.fromString(VCGUID));
        metadata.setProtocol("iscsi");
        metadata.setHosts(List.of("HostSystem:host-11"));
        publish(taskProperties.getHostRescanIndividualHostRoutingKey(), metadata);
        await(() -> rescans("esx-02.lab.local") > before);
    }


    @Test
    void reportsTheVasaProviderOfflineWhileNoneIsRegistered() throws Exception {
        JsonNode status = get("/api/v1/vcenters/vasa-status?vc_guid=" + VCGUID);
        assertThat(status.get("status").asText()).isEqualTo("offline");
    }

    @Test
    void refusesARegistrationWithoutCredentials() throws Exception {
        HttpResponse<String> response = call("POST", "/api/v1/vcenters/registration",
                "{\"vasa_provider_name\":\"vp\",\"vasa_url\":\"https://localhost:9083/version.xml\",\"vasa_username\":\"vp\"}");
        assertThat(response.statusCode()).isNotEqualTo(201);
        assertThat(response.body()).contains("The VASA provider details are not valid.");
    }

    // a host on this machine: 8490 the services stand-in (job manager, app management, commons,
    // rp vCenters), 8404 the auth service that queue handlers get their token from, 9083 the VASA
    // provider that the vCenter checks before it registers it
    static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    void registersTheVasaProviderWithTheVcenter() throws Exception {
        Assumptions.assumeTrue(listening(8490) && listening(8404) && listening(9083));
        HttpResponse<String> response = call("POST", "/api/v1/vcenters/registration",
                "{\"vasa_provider_name\":\"vp\",\"vasa_url\":\"https://localhost:9083/version.xml\","
                        + "\"vasa_username\":\"vp\",\"vasa_password\":\"vp-pass\"}");
        assertThat(response.statusCode()).as(response.body()).isEqualTo(201);
        assertThat(JSON.readTree(response.body()).get("id").asLong()).isPositive();
        await(() -> vcenterState().path("providers").size() > 0);
    }

    int certificateRefreshes() throws Exception {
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
        Assumptions.assumeTrue(listening(8490) && listening(8404));
        int before = certificateRefreshes();
        HttpResponse<String> response = call("PATCH", "/api/v1/vcenters/" + VCGUID + "/certificates", null);
        assertThat(response.statusCode()).as(response.body()).isEqualTo(201);
        await(() -> certificateRefreshes() > before);
    }

    @Test
    void addsListsAndRemovesAnSvmAssociation() throws Exception {
        Assumptions.assumeTrue(listening(8490));
        HttpResponse<String> added = call("POST", "/api/v1/vcenters/" + VCGUID + "/svms", "[\"svm-a\"]");
        assertThat(added.statusCode()).as(added.body()).isEqualTo(200);
        assertThat(JSON.readTree(added.body()).get("storage_arrays_detail").findValuesAsText("storage_id")).containsExactly("svm-a");
        assertThat(get("/api/v1/vcenters/storage-array-all-associations").toString()).contains(VCGUID);
        HttpResponse<String> removed = call("DELETE", "/api/v1/vcenters/" + VCGUID + "/svms/svm-a", null);
        assertThat(removed.statusCode()).as(removed.body()).isBetween(200, 204);
    }

    @Test
    void refusesAnSvmMigrationForAVcenterWithoutSvms() throws Exception {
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
        HttpResponse<String> response = call("GET", "/api/v1/vcenters/vasa-provider?vc_guid=" + VCGUID, null);
        assertThat(response.statusCode()).as(response.body()).isEqualTo(404);
    }

    @Test
    void leavesTheUnimplementedOperationsAt501() throws Exception {
        assertThat(call("POST", "/api/v1/vcenters/hosts/rescan?entityMoref=host-10&protocol=ISCSI", null).statusCode())
                .isEqualTo(501);
    }

    @Test
    void refusesCallsWithoutAToken() throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + "/api/v1/vcenters")).build();
        assertThat(http.send(request, HttpResponse.BodyHandlers.ofString()).statusCode()).isEqualTo(401);
    }
}
