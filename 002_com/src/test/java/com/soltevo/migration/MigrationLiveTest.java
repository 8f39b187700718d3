package com.soltevo.migration;

import static com.mongodb.client.model.Filters.eq;
import static com.mongodb.client.model.Filters.in;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.mongo.model.Datastore;
import com.soltevo.migration.mongo.model.DatastoreStoragePolicy;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.bson.conversions.Bson;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;

// The service started in-process on its port (8402) against this repo's services as they run (stubs/start-services.sh
// --except 002_com: 009 and 011 among them) and the hosts of stubs/start-hosts.sh: the legacy appliance stand-in with the
// seed it ships, the storage-system stand-in that the seed describes, the vCenter stand-in, the services stand-in (job
// manager, datastores, the vCenter's record) and the auth service. The test plays the vCenter's user, who first adds the
// storage system to 009 under the vCenter's tenant, discovers it and maps its SVM to the vCenter in 011.
@EnabledIfSystemProperty(named = "live", matches = "true")
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MigrationLiveTest {

    static final String VC = "5b0c1a9e-2f6d-4c1e-9a3b-7d2e8f4a6c01"; // the vCenter stand-in's inventory
    static final String SVM = "01967fa0-231a-4a03-b8a4-32a26a7f7199"; // the storage-system stand-in's, as the seed names it
    static final String NFS = "6a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9"; // the seed's datastores
    static final String ISCSI = "7b2c3d4e-5f6a-4081-9a3b-4c5d6e7f8091";
    static final ObjectMapper JSON = new ObjectMapper();
    static HttpClient http;
    static String token;

    static {
        Application.setMongoConfiguration();
        Application.setRabbitMQConfiguration();
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        System.setProperty("server.ssl.key-store-password", read(System.getenv("CERT_PASS_PATH")));
        OwnQueues.purge(); // MigrationApiTest's upgrade leaves its discoveries task there
    }

    @Autowired
    MongoTemplate mongo;

    @Test
    void migratesTheApplianceThenUpgrades() throws Exception {
        http = HttpClient.newHttpClient();
        Map<?, ?> login = JSON.readValue(call("POST", "https://localhost:8404/api/auth/login",
                "{\"vcenter_hostname\":\"localhost\",\"username\":\"administrator@vsphere.local\",\"password\":\"Admin!23\"}").body(), Map.class);
        token = http.send(HttpRequest.newBuilder(URI.create("https://localhost:8404/api/auth/validate-session"))
                .header("vmware-api-session-id", (String) login.get("vmware-api-session-id")).header("vcenter-guid", VC).build(),
                HttpResponse.BodyHandlers.ofString()).headers().firstValue("authorization").orElseThrow();
        call("POST", "https://localhost:8409/api/v1/storage/storage-backends", "{\"hostname\":\"127.0.0.1\",\"port\":8491,"
                + "\"username\":\"admin\",\"password\":\"" + read("/scaleout/creds/storagesystempass") + "\"}");
        completes(call("POST", "https://localhost:8409/api/v1/storage/discovery-jobs", "{\"discover_all\":true}"));
        call("POST", "https://localhost:8411/api/v1/vcenters/" + VC + "/svms", "[\"" + SVM + "\"]");

        HttpResponse<String> started = call("POST", "https://localhost:8402/api/v1/migration/migrations",
                "{\"otv_ip\":\"127.0.0.1\",\"vasa_provider\":{\"username\":\"vpadmin\",\"password\":\"Legacy!23\"}}");
        completes(started);
        String uuid = JSON.readTree(started.body()).get("uuid").asText();
        String migration = "https://localhost:8402/api/v1/migration/migrations/" + uuid;
        assertEquals("Completed", JSON.readTree(call("GET", migration, null).body()).path("metaDataMigrationStatus").asText());
        // the appliance's NFS and iSCSI datastores, their protocol endpoints, its vVols and its thresholds
        assertEquals(2, count("APP_VASA_Container", eq("isMigrated", true)));
        assertEquals(1, count("APP_VASA_Protocol_Endpoints", eq("path", "/vol1")));
        assertEquals(1, count("APP_VASA_ISCSI_ProtocolEndpoints", eq("path", "/vol/vol_san/pe1")));
        assertEquals(3, count("APP_VASA_VVol", in("containerUUID", NFS, ISCSI)));
        assertEquals(1, count("APP_VASA_ThresholdSetting", eq("migrationUuid", uuid)));

        completes(call("POST", "https://localhost:8402/api/v1/migration/upgrade-jobs", null));
        // the iSCSI datastore's igroup policy: the parent igroup made on the storage system, with the igroup that the
        // PE LUN was mapped to (esx-01) as child; the NFS datastore's export policy
        DatastoreStoragePolicy igroup = mongo.findById(ISCSI, Datastore.class).getIgroup_policy();
        JsonNode parent = JSON.readTree(http.send(HttpRequest.newBuilder(URI.create("https://localhost:8491/api/protocols/san/igroups/"
                + igroup.getId())).header("Authorization", "Basic " + Base64.getEncoder().encodeToString(("admin:"
                + read("/scaleout/creds/storagesystempass")).getBytes())).build(), HttpResponse.BodyHandlers.ofString()).body());
        assertEquals(igroup.getName(), parent.path("name").asText());
        assertEquals("esx-01", parent.path("igroups").path(0).path("name").asText());
        assertEquals("otv_" + VC + "_datacenter-3_vvol_ds1", mongo.findById(NFS, Datastore.class).getExport_policy().getName());
        assertEquals(204, call("DELETE", migration, null).statusCode()); // the next run migrates again
    }

    long count(String collection, Bson filter) {
        return mongo.getCollection(collection).countDocuments(filter);
    }

    static HttpResponse<String> call(String method, String url, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return http.send(token == null ? request.build() : request.header("Authorization", "Bearer " + token).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    // the job that the answer names, once the job manager stand-in has it ended
    static void completes(HttpResponse<String> started) throws Exception {
        String job = "https://localhost:8490/api/jobmanager/v2/jobs/" + JSON.readTree(started.body()).get("id").asText();
        JsonNode ended = JSON.readTree(call("GET", job, null).body());
        for (long end = System.currentTimeMillis() + 120000; ended.path("jobStatus").asText().equals("Running")
                && System.currentTimeMillis() < end; ended = JSON.readTree(call("GET", job, null).body())) {
            Thread.sleep(1000);
        }
        assertEquals("Completed", ended.path("jobStatus").asText(), ended.toString());
    }

    static String read(String file) {
        try {
            return Files.readString(Path.of(file)).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
