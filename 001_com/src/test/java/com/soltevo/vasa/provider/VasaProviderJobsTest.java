/*
 * Boots the provider in a Spring Boot context on a random port and drives its SOAP endpoint as a
 * client would. Before each test, setContext opens a session for a fresh vcGuid and keeps its
 * cookie value in session, which soap then sends as VASASESSIONID. Input reaches the provider
 * either as SOAP calls or as tasks that publish puts on the task bus under a routing key; tests of
 * the bus poll getAlarms or getEvents until the new id appears. Other tests call injected beans
 * directly and read the result back through the session, or check session and fault handling.
 */
package com.soltevo.vasa.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.support.EventDetector;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.persistence.beans.SVM_IDMap;
import com.soltevo.vasa.vvol.persistence.beans.repositories.SvmIdMapMongoRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

// The SOAP jobs on the started provider, with the hosts' MongoDB, RabbitMQ and stand-ins. The small
// SOAP client below plays vCenter: it opens a session with setContext and sends its cookie after.
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "vvol.httpd.port=0")
class VasaProviderJobsTest {

    static {
        // Runs once when the class initializes, before any test instance is built and its fields
        // are injected.
        Application.setSystemProperties();
    }

    @LocalServerPort
    int port;
    @Autowired
    PublishTaskMessage publisher;
    @Autowired
    TaskConnectionProvider bus;
    @Autowired
    JobUtility jobs;
    @Autowired
    SvmIdMapMongoRepository svmIdMaps;
    @Autowired
    VcenterUtility vcenterUtility;
    @Autowired
    EventDetector eventDetector;

    /**
     * JUnit's default lifecycle makes a new instance for each test method, so every test gets its
     * own vcGuid and, through setContext, its own session.
     */
    String vcGuid = UUID.randomUUID().toString();
    String session;

    @BeforeEach
    void setContext() throws Exception {
        HttpResponse<String> response = soap("setContext",
                "<x:usageContext><vcGuid>" + vcGuid + "</vcGuid></x:usageContext>", null);
        assertEquals(200, response.statusCode());
        // Takes the text between the first '=' and the next ';'. For 'VASASESSIONID=123; Path=/'
        // the split gives VASASESSIONID, 123, ' Path' and '/', and index 1 is 123. orElseThrow
        // fails the setup when no Set-Cookie header comes back.
        session = response.headers().firstValue("Set-Cookie").orElseThrow().split("[=;]")[1];
    }

    @Test
    void sessionAndProviderJobs() throws Exception {
        // Takes the second colon-separated field of the credentials file. The call below appends x
        // to it, so the password differs from the stored one, and with no cookie the answer must
        // still be InvalidLogin rather than InvalidSession.
        String password = Files.readString(Paths.get("/scaleout/creds/vasausernamepassword")).trim().split(":")[1];
        assertTrue(soap("registerCACertificatesAndCRLs",
                "<x:providerUserName>vasa</x:providerUserName><x:providerPassword>" + password + "x</x:providerPassword>",
                null).body().contains("InvalidLogin"));
        String catalog = soap("queryCatalog", "", session).body();
        assertTrue(catalog.contains("https://127.0.0.1/virtualization/alarm.vmsg"), catalog);
        assertTrue(soap("requestCSR", "", session).body().contains("BEGIN CERTIFICATE REQUEST"));
        // activateProvider names this test's vcGuid as the entity, and only the status code is
        // checked.
        assertEquals(200, soap("activateProvider", "<x:entityId>" + vcGuid + "</x:entityId>", session).statusCode());
    }

    @Test
    void inventoryJobs() throws Exception {
        // Each inventory query is sent with an empty body and must answer 200 with its own op plus
        // Response element, for example queryArraysResponse.
        for (String op : new String[] {"queryArrays", "queryProtocolEndpoint", "queryStorageProcessors", "queryStoragePorts"}) {
            HttpResponse<String> response = soap(op, "", session);
            assertEquals(200, response.statusCode(), response.body());
            assertTrue(response.body().contains(op + "Response"));
        }
    }

    @Test
    void alarmsPublishedOnTheQueueReachTheSession() throws Exception {
        String entity = UUID.randomUUID().toString();
        // The alarm fields carry this test's vcGuid and a fresh entity id, so only this alarm can
        // satisfy the check.
        publish("vasa.add.alarms.data.routing.key", Map.of("alarmType", "SPACE_CAPACITY", "alarmStatus", "RED",
                "entityType", "STORAGECONTAINER", "entityId", entity, "messageId", "alarm.space", "vcGuid", vcGuid));
        String alarms = "";
        // Bus delivery is asynchronous, so this polls up to 50 times 200 ms apart, about 10
        // seconds, sending lastAlarmId -1 each time.
        for (int i = 0; i < 50 && !alarms.contains(entity); i++) {
            Thread.sleep(200);
            alarms = soap("getAlarms", "<x:lastAlarmId>-1</x:lastAlarmId>", session).body();
        }
        assertTrue(alarms.contains(entity), alarms);
    }

    @Test
    void eventsAndBatchEventsPublishedOnTheirQueuesReachTheSession() throws Exception {
        String single = UUID.randomUUID().toString();
        String batched = UUID.randomUUID().toString();
        publish("vasa.add.events.data.routing.key", event(single));
        // The batch routing key takes a list of event maps, whereas the single routing key takes
        // one map.
        publish("vasa.add.events.batch.data.routing.key", java.util.List.of(event(batched)));
        String events = "";
        for (int i = 0; i < 50 && !(events.contains(single) && events.contains(batched)); i++) {
            Thread.sleep(200);
            events = soap("getEvents", "<x:lastEventId>-1</x:lastEventId>", session).body();
        }
        assertTrue(events.contains(single) && events.contains(batched), events);
        // Both events were built by event with STORAGE_CONTAINER and NEW, and the answer is
        // expected to name them as ConfigEvent.NewStorageContainer.
        assertTrue(events.contains("ConfigEvent.NewStorageContainer"), events);
    }

    // an event for a host that has no session yet is left out, and the rest of the batch still arrives
    @Test
    void batchEventsGoOnPastAHostWithoutASession() throws Exception {
        String kept = UUID.randomUUID().toString();
        // Copied into a HashMap because Map.of returns an immutable map, and the put below would
        // throw UnsupportedOperationException.
        Map<String, String> forHost = new HashMap<>(event(UUID.randomUUID().toString()));
        // A random hostGuid for which no setContext opened a session. Its event comes first in the
        // batch, ahead of the one the test waits for.
        forHost.put("hostGuid", UUID.randomUUID().toString());
        publish("vasa.add.events.batch.data.routing.key", java.util.List.of(forHost, event(kept)));
        String events = "";
        for (int i = 0; i < 50 && !events.contains(kept); i++) {
            Thread.sleep(200);
            events = soap("getEvents", "<x:lastEventId>-1</x:lastEventId>", session).body();
        }
        assertTrue(events.contains(kept), events);
    }

    // a policy change reaches the vCenter session as its six policy events, New and Update
    @Test
    void policyEventsReachTheVcenterSession() throws Exception {
        // nanoTime gives an id that no earlier test used, and Misc.convertLongToGuid turns it into
        // the text that is searched for.
        long scpId = System.nanoTime();
        eventDetector.createPolicyStorageEvent(scpId);
        // Events are read once with no polling, so createPolicyStorageEvent is expected to have
        // queued its events by the time it returns.
        String events = soap("getEvents", "<x:lastEventId>-1</x:lastEventId>", session).body();
        // Counts occurrences. split with limit -1 keeps trailing empty strings, so n matches give
        // n+1 parts: 'aXbX' split on X yields a, b and an empty string, and 3 - 1 = 2. The second
        // check counts only the New ones.
        assertEquals(6, events.split(Misc.convertLongToGuid(scpId), -1).length - 1, events);
        assertEquals(3, events.split("<eventConfigType>New</eventConfigType>", -1).length - 1, events);
    }

    // a rebind of a host's vVols reaches that host's session
    @Test
    void rebindEventsReachTheHostSession() throws Exception {
        String host = UUID.randomUUID().toString();
        // Opens a second session that names a hostGuid as well as the vcGuid; the rebind event for
        // that host must appear on this session.
        HttpResponse<String> response = soap("setContext",
                "<x:usageContext><hostGuid>" + host + "</hostGuid><vcGuid>" + vcGuid + "</vcGuid></x:usageContext>", null);
        String hostSession = response.headers().firstValue("Set-Cookie").orElseThrow().split("[=;]")[1];
        String vvol = UUID.randomUUID().toString();
        // The rebind is keyed by host guid, each host with its vVol ids. An empty Svm is passed,
        // and the events are read right after with no polling.
        eventDetector.createRebindEventForVvols(Map.of(host, java.util.List.of(vvol)), new Svm());
        String events = soap("getEvents", "<x:lastEventId>-1</x:lastEventId>", hostSession).body();
        assertTrue(events.contains(vvol), events);
    }

    // a vCenter with two migrated SVMs: each legacy id and each ONTAP uuid maps to its own SVM
    @Test
    void svmIdsMapWithinAVcenterOfTwoSvms() throws Exception {
        // Two rows share one vcGuid, so each lookup must pick its row by id and not only by
        // vcGuid. Legacy id 102 must give the second row's uuid, and the first row's uuid must
        // give 101.
        svmIdMaps.save(new SVM_IDMap("svm1", "ontap-1", "101", vcGuid));
        svmIdMaps.save(new SVM_IDMap("svm2", "ontap-2", "102", vcGuid));
        assertEquals("ontap-2", vcenterUtility.getOntapSvmUuid(vcGuid, "102"));
        assertEquals("101", vcenterUtility.getLegacySvmId(vcGuid, "ontap-1"));
    }

    /**
     * Builds an immutable event map for this test's vcGuid with the given container uuid and a
     * fresh array uuid.
     */
    Map<String, String> event(String container) {
        return Map.of("storageArrayUuid", UUID.randomUUID().toString(), "vcGuid", vcGuid, "containerUuid", container,
                "entityType", "STORAGE_CONTAINER", "eventConfigType", "NEW");
    }

    /**
     * Each message needs a job, so one is created Running through JobUtility and its id, as a
     * string, becomes the task's jobId. The routing key serves as the job name, the task name and
     * the message's routing key.
     */
    void publish(String routingKey, Object content) throws Exception {
        Job job = new Job();
        job.setName(routingKey);
        job.setJobStatus(JobStatus.Running);
        Task task = new Task();
        task.setJobId(String.valueOf(jobs.JobCreate(job).getId()));
        task.setName(routingKey);
        task.setContent(content);
        TaskMessage message = new TaskMessage();
        message.setTask(task);
        message.setRoutingKey(routingKey);
        publisher.publish(message, bus.getTaskManagerClient());
    }

    // a failed job reads as an errored task whose fault its error code picks (a storage fault without a code)
    @Test
    void getTaskUpdateMapsAFailedJobToItsFault() throws Exception {
        // Each row pairs an error code with the fault name expected in the update; a null code
        // must fall back to StorageFault.
        for (String[] failure : new String[][] {{"40015", "NotFound"}, {null, "StorageFault"}}) {
            Job job = new Job();
            job.setName("failing");
            job.setJobStatus(JobStatus.Running);
            Long id = jobs.JobCreate(job).getId();
            // Marks the job Failed with the row's code and the message gone, leaving the other
            // arguments null.
            jobs.updateJob(id, JobStatus.Failed, null, null, null, null, null, failure[0], "gone");
            // getTaskUpdate is given the job id as the task id, so a job and its task share one
            // number.
            String update = soap("getTaskUpdate", "<x:taskId>" + id + "</x:taskId>", session).body();
            assertTrue(update.contains("<taskState>ERROR") && update.contains(failure[1]), update);
        }
    }

    // setContext's session id is drawn from 128 random bits, not from a range a caller could try through
    @Test
    void sessionIdsAreDrawnFromAWideRange() {
        // new BigInteger parses the id as a decimal integer, so a non-numeric id fails the test
        // with NumberFormatException. More than 64 bits means the value lies beyond every long.
        assertTrue(new BigInteger(session).bitLength() > 64, session);
    }

    @Test
    void onlySessionOpeningCallsGoWithoutTheCookie() throws Exception {
        // No cookie and an unknown cookie must both be refused with InvalidSession.
        assertTrue(soap("queryArrays", "", null).body().contains("InvalidSession"));
        assertTrue(soap("queryArrays", "", "no-such-session").body().contains("InvalidSession"));
    }

    @Test
    void faultsAreMappedToTheirSoapFaults() throws Exception {
        // queryAssociatedPortsForProcessor must answer a NotImplemented fault, and a lastEventId
        // of Long.MAX_VALUE an InvalidArgument fault, both under the ns2 prefix.
        assertTrue(soap("queryAssociatedPortsForProcessor", "", session).body().contains("<ns2:NotImplemented"));
        assertTrue(soap("getEvents", "<x:lastEventId>" + Long.MAX_VALUE + "</x:lastEventId>", session).body()
                .contains("<ns2:InvalidArgument"));
    }

    HttpResponse<String> soap(String op, String body, String cookie) throws Exception {
        // Inserts body unescaped into a SOAP 1.2 envelope, so it must already be well-formed XML
        // whose top-level elements use the x prefix. The content type's action parameter names the
        // operation as urn:op. Only s and x are declared, so bodies cannot use xsi:type.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + "/vasa5"))
                .header("Content-Type", "application/soap+xml;charset=UTF-8;action=\"urn:" + op + "\"")
                .POST(HttpRequest.BodyPublishers.ofString("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
                        + " xmlns:x=\"http://com.vmware.vim.vasa/2.0/xsd\"><s:Body><x:" + op + ">" + body + "</x:" + op
                        + "></s:Body></s:Envelope>"));
        // Null leaves out the Cookie header, which setContext needs.
        if (cookie != null) {
            request.header("Cookie", "VASASESSIONID=" + cookie);
        }
        // A new HttpClient is built for every call.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
