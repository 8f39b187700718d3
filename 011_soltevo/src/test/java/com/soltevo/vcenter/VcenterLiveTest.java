/*
 * Exercises the running service end to end over HTTPS against live neighbouring services. The
 * first test registers and then unregisters a VASA provider and checks the result in three places:
 * the vCenter's state endpoint, the service's own status endpoints and the job manager's vCenter
 * record. The second test stores an SVM association, publishes a storage update for that SVM on
 * the VASA topic, and waits for a storage event naming the associated vCenter. Both tests rely on
 * `await`, which polls for up to sixty seconds and reports the last observed value on failure.
 */
package com.soltevo.vcenter;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.vasa.commons.storage.model.StorageEntity;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

// The service started in-process on its port (8411) against this repo's other services as they run
// (stubs/start-services.sh --except 011_soltevo; the VASA provider 001 on 9083 among them) and the hosts of
// stubs/start-hosts.sh: their MongoDB and Vault (where the services stand-in onboards the vCenter stand-in),
// the vCenter stand-in on 443, the services stand-in, and the auth service, which issues the tokens.
@EnabledIfSystemProperty(named = "live", matches = "true")
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class VcenterLiveTest {

    /**
     * Every request authenticates for this vCenter GUID, and the second test's event check relies
     * on the registration endpoints acting on it.
     */
    static final String VCGUID = "5b0c1a9e-2f6d-4c1e-9a3b-7d2e8f4a6c01"; // the vCenter stand-in's inventory
    // the provider's address that the service builds from the domain name in Vault (localhost:9083)
    static final String VP_URL = "https://localhost:9083/virtualization/version.xml";
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Shared by every request here; its SSL context comes from `VcenterJobsTest.insecure()`, not
     * from the trust store set below.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().sslContext(VcenterJobsTest.insecure()).build();

    /**
     * Registers nothing in the registry; it runs before the Spring context starts, so the system
     * properties it sets as a side effect are in place when the service boots.
     */
    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) throws Exception {
        Application.setMongoConfiguration();
        Application.setRabbitMQConfiguration();
        // If `TRUST_STORE_PATH` or `CERT_PASS_PATH` is unset, these lines throw
        // `NullPointerException`, and the context never starts.
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        // `trim` drops the trailing newline a password file usually ends with, which would
        // otherwise become part of the password.
        System.setProperty("server.ssl.key-store-password", Files.readString(Paths.get(System.getenv("CERT_PASS_PATH"))).trim());
    }

    /**
     * Beans of the in-process service, used only by the event test to reach RabbitMQ and MongoDB
     * directly.
     */
    @Autowired
    TaskConnectionProvider taskConnectionProvider;
    @Autowired
    SubscribeTaskMessage subscriber;
    @Autowired
    VCenterTaskProperties taskProperties;
    @Autowired
    VcenterSvmRepository svmRepository;

    // the auth service's token for the stand-in's vCenter, as the README's "Programs" shows
    static String token() throws Exception {
        // A new token is fetched for every call, so token expiry never matters during the long
        // polls.
        HttpRequest request = HttpRequest.newBuilder(URI.create("https://localhost:8404/api/auth/validate-session"))
                .header("api-key", Files.readString(Paths.get("/scaleout/creds/apikey")).trim()).header("vcenter-guid", VCGUID).build();
        // Throws `NoSuchElementException` when the auth service answers without an `authorization`
        // header.
        return "Bearer " + HTTP.send(request, HttpResponse.BodyHandlers.ofString()).headers().firstValue("authorization").orElseThrow();
    }

    static HttpResponse<String> call(String method, String url, String body) throws Exception {
        // A null body is sent as no body, which is how GETs are made.
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Authorization", token()).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
        return HTTP.send(request, HttpResponse.BodyHandlers.ofString());
    }

    static JsonNode get(String url) throws Exception {
        // The body is parsed whatever the status code, so an error answer still yields its JSON.
        return JSON.readTree(call("GET", url, null).body());
    }

    static void await(Callable<Boolean> condition, Callable<Object> shown) throws Exception {
        // The condition is checked before each sleep, so a condition that already holds costs no
        // wait; otherwise it is retried every 500 ms until 60 s have passed.
        for (long end = System.currentTimeMillis() + 60000; !condition.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(500);
        }
        // Checked once more after the deadline; the message calls `shown` only if the assertion
        // fails.
        assertThat(condition.call()).as(() -> String.valueOf(value(shown))).isTrue();
    }

    static Object value(Callable<Object> shown) {
        try {
            return shown.call();
        } catch (Exception e) {
            // The exception itself is returned so a failed lookup shows up in the assertion
            // message instead of replacing the real failure.
            return e;
        }
    }

    // the job that a 201 answer names, once the job manager has it ended
    static void completes(HttpResponse<String> started) throws Exception {
        assertThat(started.statusCode()).as(started.body()).isEqualTo(201);
        String job = "https://localhost:8490/api/jobmanager/v2/jobs/" + JSON.readTree(started.body()).get("id").asText();
        // A missing `jobStatus` reads as an empty string, which also ends the wait.
        await(() -> !get(job).path("jobStatus").asText().equals("Running"), () -> get(job));
        // A job that ended as `Failed`, or had no status, fails here with the job's JSON in the
        // message.
        assertThat(get(job).path("jobStatus").asText()).as(() -> String.valueOf(value(() -> get(job)))).isEqualTo("Completed");
    }

    static JsonNode providers() throws Exception {
        // Yields a missing node when the state has no `providers` field.
        return get("https://localhost:443/vcstub/state").path("providers");
    }

    @Test
    void registersTheVasaProviderWithTheVcenterAndUnregistersIt() throws Exception {
        // The same body is sent for the POST and the DELETE.
        String request = "{\"vasa_provider_name\":\"vp\",\"vasa_url\":\"" + VP_URL + "\",\"vasa_username\":\"vp\",\"vasa_password\":\"vp-pass\"}";
        completes(call("POST", "https://localhost:8411/api/v1/vcenters/registration", request));
        // the vCenter read the provider's version file and opened a session on its VASA endpoint, which named the provider
        assertThat(providers().findValuesAsText("url")).containsExactly(VP_URL);
        assertThat(providers().get(0).path("providerId").asText()).isNotEmpty();
        assertThat(get("https://localhost:8411/api/v1/vcenters/vasa-status?vc_guid=" + VCGUID).path("status").asText()).isEqualTo("online");
        JsonNode provider = get("https://localhost:8411/api/v1/vcenters/vasa-provider?vc_guid=" + VCGUID);
        assertThat(provider.path("status").asText()).as(provider.toString()).isEqualTo("online");
        assertThat(provider.path("url").asText()).isEqualTo(VP_URL);
        // The job manager keeps its own vCenter record, which must show the provider as online
        // too.
        assertThat(get("https://localhost:8490/api/v1/vcenters/" + VCGUID).path("vasa_provider").path("state").asText()).isEqualTo("online");

        completes(call("DELETE", "https://localhost:8411/api/v1/vcenters/registration", request));
        assertThat(providers()).isEmpty();
        // Unregistering removes the `vasa_provider` field entirely rather than setting its state
        // to offline.
        assertThat(get("https://localhost:8490/api/v1/vcenters/" + VCGUID).has("vasa_provider")).isFalse();
    }

    @Test
    void raisesAnUpdateEventForEachVcenterOfAnUpdatedSvmWhileTheProviderRuns() throws Exception {
        TaskManagerClient client = taskConnectionProvider.getTaskManagerClient();
        String eventKey = taskProperties.getConfigStorageEventForStorageRoutingKey();
        // A queue of this test's own, bound to the storage-event routing key, so the service's own
        // consumers are not disturbed.
        String queue = "vcenter-live-test." + eventKey;
        // Copy-on-write so `await` can stream the list while deliveries are being added.
        List<Task> events = new CopyOnWriteArrayList<>();
        client.queueSubscribe(queue);
        TaskCallback callback = new TaskCallback();
        callback.setQueueName(queue);
        callback.setQueueType(QueueType.NORMAL);
        callback.setRoutingKey(eventKey);
        callback.setDeliveryCallback(task -> {
            events.add(task);
            return null;
        });
        // Subscribed before anything is published, so the event cannot arrive unobserved.
        subscriber.subscribe(callback, client);
        VcenterSvmAssociation association = new VcenterSvmAssociation();
        // A random vCenter GUID makes the later match unique to this run.
        association.setVcGuid(UUID.randomUUID().toString());
        Svm svm = new Svm();
        // Must equal the storage UUID in the update below for the service to find this
        // association.
        svm.setOntapSvmUUID("svm-live-updated");
        association.setSvms(new ArrayList<>(List.of(svm)));
        svmRepository.save(association);
        try {
            StorageEntity storage = new StorageEntity();
            storage.setStorageUuid("svm-live-updated");
            StorageUpdateEvent update = new StorageUpdateEvent();
            update.setStorageList(new ArrayList<>(List.of(storage)));
            Task task = new Task();
            // A real job id from the job manager, so the task refers to an existing job.
            task.setJobId(JSON.readTree(call("POST", "https://localhost:8490/api/jobmanager/v2/jobs", "{\"name\":\"vcenter-live-test\"}").body())
                    .get("id").asText());
            task.setTaskId(UUID.randomUUID().toString());
            task.setCorrelationId(UUID.randomUUID().toString());
            task.setContent(update);
            Payload payload = new Payload();
            payload.setCorrelationId(task.getCorrelationId());
            // The task goes out as JSON bytes, with its correlation id copied onto the payload.
            payload.setContent(JSON.writeValueAsBytes(task));
            client.getVasaTopic().publish(client.getVasaTopicSettings().getVasaTopicName(),
                    taskProperties.getVpvcenterStorageUpdateEventRoutingKey(), payload);
            // The event is recognised by the GUID appearing anywhere in its serialized content.
            await(() -> events.stream().anyMatch(t -> JSON.valueToTree(t.getContent()).toString().contains(association.getVcGuid())),
                    () -> events);
        } finally {
            // Runs even when the wait fails, removing the association and this test's queue.
            svmRepository.delete(association);
            client.getVasaSubscription().delete(client.getVasaTopicSettings().getVasaTopicName(), queue);
        }
    }
}
