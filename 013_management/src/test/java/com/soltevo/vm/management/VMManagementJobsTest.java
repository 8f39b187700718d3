/*
 * Drives the vVol REST endpoints and task callbacks against the started application. Each test
 * seeds records through the repository or MongoTemplate, then either calls an endpoint through
 * MockMvc with a bearer token signed by the class's own RSA key or hands a Task straight to a
 * callback. It then checks the captured published messages, the stored records and the job
 * updates. Callbacks are chained by feeding a captured message's content and metadata back in as
 * the next task, in place of a broker round trip. Job id 7 ties the flow together: reset() makes
 * every job creation return it, task() stamps it on each task, and the updateJob verifications
 * expect it.
 */
package com.soltevo.vm.management;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.VVolResizeMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.vm.management.externalservice.datastore.model.DataStore;
import com.soltevo.vm.management.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vm.management.externalservice.provisioning.ProvisioningFeignClient;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpointsResponse;
import com.soltevo.vm.management.externalservice.storage.StorageFeignClient;
import com.soltevo.vm.management.externalservice.storage.model.Capacity;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunBind;
import com.soltevo.vm.management.externalservice.storage.model.Svm;
import com.soltevo.vm.management.externalservice.storage.model.SvmConcise;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.model.VolumeResponse;
import com.soltevo.vm.management.flexvolume.selection.FlexVolumeSelectionManager;
import com.soltevo.vm.management.model.BoundHandleDAO;
import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolStorageObject;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.task.manager.ClonevVolCallback;
import com.soltevo.vm.management.task.manager.CreatevVolCallback;
import com.soltevo.vm.management.task.manager.EvaluateVVolStorageObjectCallback;
import com.soltevo.vm.management.task.manager.MoveVVolCallback;
import com.soltevo.vm.management.task.manager.MoveVVolRollbackCallback;
import com.soltevo.vm.management.task.manager.UpdateJobLunCallback;
import com.soltevo.vm.management.task.manager.UpdateVVolFileCallback;
import com.soltevo.vm.management.task.manager.PrepareSnapshotVvolCallback;
import com.soltevo.vm.management.task.manager.RevertvVolCallback;
import com.soltevo.vm.management.task.manager.RollbackVVolCallback;
import com.soltevo.vm.management.task.manager.UpdateVVolLunCallback;
import com.soltevo.vm.management.task.manager.VVolResizeDBUpdateCallback;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.test.mock.mockito.MockBean;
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

// The vVol jobs on the started context: in-process MongoDB, the hosts' RabbitMQ for the
// subscriptions, and the job manager, storage, datastore and provisioning services answered by
// mocks of their clients. Published tasks are captured instead of sent.
@SpringBootTest
@AutoConfigureMockMvc
class VMManagementJobsTest {

    static final String API = "/api/v1/vm";
    /**
     * Created once per class load; the same pair signs tokens in bearer() and verifies them in
     * TokenCheck, so the two halves always match.
     */
    static final KeyPair KEYS = rsaKeys();
    /**
     * In-memory MongoDB server shared by every test; it is bound in hosts() and shut down in
     * stopHosts().
     */
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    /**
     * Plain ObjectMapper, separate from the application's own mapper, used to build request
     * payloads and to convert task content for assertions.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    static {
        // Runs in the static initializer, before Spring builds the context, so the SSL key store
        // password property exists when the server reads its configuration; a failing read throws
        // from class initialization and no test runs.
        System.setProperty("server.ssl.key-store-password", readCertPass());
    }

    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        // Binds the in-memory server now and points the data source at whichever port it got, so
        // each run avoids a fixed port.
        InetSocketAddress mongo = MONGO.bind();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + mongo.getPort() + "/vm");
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

    /**
     * Job manager client mocked so job creation returns a fixed job and job updates can be
     * verified by argument.
     */
    @MockBean
    JobUtility jobUtility;
    /**
     * Publisher mocked so no task reaches a broker; published() reads back every message handed to
     * it.
     */
    @MockBean
    PublishTaskMessage publisher;
    @MockBean
    StorageFeignClient storage;
    @MockBean
    DatastoreFeignClient datastores;
    @MockBean
    ProvisioningFeignClient provisioning;

    @Autowired
    MockMvc mvc;
    @Autowired
    VvolRepository vvolRepository;
    @Autowired
    FlexVolumeSelectionManager selectionManager;
    @Autowired
    CreatevVolCallback createCallback;
    @Autowired
    UpdateVVolLunCallback updateLunCallback;
    @Autowired
    RollbackVVolCallback rollbackCallback;
    @Autowired
    VVolResizeDBUpdateCallback resizeDbUpdateCallback;
    @Autowired
    PrepareSnapshotVvolCallback prepareSnapshotCallback;
    @Autowired
    ClonevVolCallback cloneCallback;
    @Autowired
    RevertvVolCallback revertCallback;
    @Autowired
    MongoTemplate mongoTemplate;
    @Autowired
    UpdateVVolFileCallback updateFileCallback;
    @Autowired
    UpdateJobLunCallback updateJobLunCallback;
    @Autowired
    MoveVVolCallback moveCallback;
    @Autowired
    MoveVVolRollbackCallback moveRollbackCallback;
    @Autowired
    EvaluateVVolStorageObjectCallback evaluateCallback;

    @BeforeEach
    void reset() throws Exception {
        vvolRepository.deleteAll();
        // Invocations are cleared so published() returns only this test's messages, with index 0
        // the first one the test caused.
        clearInvocations(publisher, jobUtility, storage);
        Job job = new Job();
        job.setId(7L);
        job.setName("job");
        // Every job created during a test comes back with id 7, the id that task() puts on tasks
        // and that the updateJob checks expect.
        when(jobUtility.JobCreate(any())).thenReturn(job);
        DataStoreResponse response = new DataStoreResponse();
        response.setRecords(List.of(datastore()));
        // Only this container UUID resolves to a datastore, which is why tests that reach a
        // datastore lookup use it as their container.
        when(datastores.getDatastoreByUUID("11111111-0000-0000-0000-000000000001")).thenReturn(response);
    }

    @AfterAll
    static void stopHosts() {
        MONGO.shutdown();
    }

    @Test
    void createAnswersTheJobAndPublishesTheCreateTask() throws Exception {
        // The hostGuid header is sent along with the token; the response is expected to be 201
        // with the stubbed job's id 7.
        mvc.perform(post(API + "/vvols").header("Authorization", bearer()).header("hostGuid", "host-1")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"containerUuid\":\"11111111-0000-0000-0000-000000000001\",\"vVolType\":\"Data\",\"sizeInMB\":1024}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.id").value(7));

        TaskMessage message = published().get(0);
        assertEquals("create.vvol.routing.key", message.getRoutingKey());
        // The expected vcGUID, vc-1, matches the vcenter-guid claim from bearer() and not the
        // datastore's vCenter GUID (2222...), so the value comes from the caller's token.
        assertEquals("vc-1", message.getTask().getMetadata().get("vcGUID"));
        assertEquals("7", message.getTask().getJobId());
    }

    @Test
    void createWithoutSizeIsRefused() throws Exception {
        // The body has no sizeInMB; the request is expected to fail with 400 and a message naming
        // a positive size.
        mvc.perform(post(API + "/vvols").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"containerUuid\":\"11111111-0000-0000-0000-000000000001\",\"vVolType\":\"Data\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.message", containsString("positive size")));
    }

    @Test
    void createTaskPlacesTheLunOnTheFlexVolBelowItsLunLimitAndTheStorageReplyClosesTheJob() throws Exception {
        // Two candidate FlexVols differ only in LUN count: 900 on vol-1 and 10 on vol-2; the test
        // expects vol-1 to be passed over.
        stubFlexVols(volume("vol-1", 900), volume("vol-2", 10));

        Task task = task(Map.of("containerUuid", "11111111-0000-0000-0000-000000000001", "vVolType", "Data", "sizeInMB", 1024));
        // A direct callback call has no controller to fill in the vCenter GUID, so the metadata
        // gets it here.
        task.getMetadata().put("vcGUID", "vc-1");
        assertEquals(Status.COMPLETED, createCallback.executeTask(task).getStatus());

        VVolCollection created = vvolRepository.findAll().get(0);
        assertEquals("vol-2", created.getFlexVolUUID());
        // The path joins the chosen FlexVol's name, vol-2-name from volume(), with the new vVol
        // UUID and the .vmdk suffix.
        assertEquals("/vol/vol-2-name/" + created.getvVolUUID() + ".vmdk", created.getPath());
        TaskMessage lunCreate = published().get(0);
        assertEquals("create.lun.routing.key", lunCreate.getRoutingKey());
        // The LUN create names its follow-ups: success goes to the LUN update callback exercised
        // below, failure to the rollback callback.
        assertEquals("update.storage.vvol.routing.key", lunCreate.getTask().getResponseRoutingKey());
        assertEquals("rollback.vvol.routing.key", lunCreate.getTask().getFailedRoutingKey());
        Map<?, ?> lunContent = JSON.convertValue(lunCreate.getTask().getContent(), Map.class);
        assertTrue(lunContent.containsKey("os_type"));
        // The LUN create request must carry os_type and a capacity without the available field.
        assertTrue(!((Map<?, ?>) lunContent.get("capacity")).containsKey("available"));

        // the storage service's reply as it sends it (its own LUN fields included)
        Task reply = task(JSON.readValue("{\"uuid\":\"lun-9\",\"name\":\"" + created.getPath() + "\",\"os_type\":\"vmware\","
                + "\"serialNumber\":\"86d681db204d\",\"capacity\":{\"size\":1024.0,\"unit\":\"MB\",\"spaceAllocation\":false}}", Map.class));
        // The vVolUUID metadata key holds the stored record's id, not the vVol UUID; the reply
        // callback looks the record up by it.
        reply.getMetadata().put("vVolUUID", created.getId());
        assertEquals(Status.COMPLETED, updateLunCallback.executeTask(reply).getStatus());
        assertEquals("lun-9", vvolRepository.findVvolByvVolUUID(created.getvVolUUID()).getLunUUID());
        // Closing the job passes Completed, progress 100 and the vVol UUID in two of the result
        // positions.
        verify(jobUtility).updateJob(7L, JobStatus.Completed, 100, null, null, created.getvVolUUID(),
                created.getvVolUUID(), null, null);
    }

    @Test
    void createTaskFailsTheJobWhenEveryFlexVolIsFull() throws Exception {
        // The only FlexVol already holds 1024 LUNs; the test expects no volume to qualify for a
        // new one.
        stubFlexVols(volume("vol-1", 1024));

        Task task = task(Map.of("containerUuid", "11111111-0000-0000-0000-000000000001", "vVolType", "Data", "sizeInMB", 1024));
        assertEquals(Status.FAILED, createCallback.executeTask(task).getStatus());
        assertTrue(vvolRepository.findAll().isEmpty());
        // Every argument goes through a matcher because Mockito rejects mixing matchers with raw
        // values; the last one uses the class's contains() helper.
        verify(jobUtility).updateJob(eq(7L), eq(JobStatus.Failed), eq(0), isNull(), isNull(), isNull(), isNull(), isNull(),
                contains("No FlexVol"));
    }

    @Test
    void snapshotIsRefusedOnAFlexVolAtItsLunLimit() {
        VMManagementException error = assertThrows(VMManagementException.class, () -> selectionManager
                .validateForSnapshotOrFastcloneVolume(true, 10, "Data", new VMStorageProfile(), volume("vol-1", 1024)));
        assertTrue(error.getMessage().contains("vol-1-name reached its LUN limit"));
    }

    @Test
    void listAndCountFilterByContainerAndRejectTwoFilters() throws Exception {
        // All three records come from sanVVol(), so they share protocol iscsi and SAN flag true
        // and differ only by UUID and container.
        save(sanVVol("naa.a", "ct-1"));
        save(sanVVol("naa.b", "ct-1"));
        save(sanVVol("naa.c", "ct-2"));

        mvc.perform(get(API + "/vvols").param("containerId", "ct-1").header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(2));
        mvc.perform(get(API + "/vvols").param("uuid", "naa.c").header("Authorization", bearer()))
                .andExpect(jsonPath("$[0].Uuid").value("naa.c"));
        mvc.perform(get(API + "/vvols/count").param("container_uuid", "ct-1").header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$").value(2));
        // Counting by protocol and SAN flag matches all three records, across both containers.
        mvc.perform(get(API + "/vvols/count").param("protocol", "iscsi").param("is_san", "true")
                        .header("Authorization", bearer()))
                .andExpect(jsonPath("$").value(3));
        // Container and volume filters together are expected to be refused with 400 rather than
        // combined.
        mvc.perform(get(API + "/vvols/count").param("container_uuid", "ct-1").param("volume_uuid", "vol-1")
                        .header("Authorization", bearer()))
                .andExpect(status().isBadRequest());
    }

    @Test
    void deleteRemovesTheRecordAndAsksStorageToDeleteTheLun() throws Exception {
        save(sanVVol("naa.d", "ct-1"));

        // An unknown UUID yields 400 with "vVol not found" rather than 404.
        mvc.perform(delete(API + "/vvols/naa.unknown").header("Authorization", bearer()))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.message", containsString("vVol not found")));
        mvc.perform(delete(API + "/vvols/naa.d").header("Authorization", bearer()))
                .andExpect(status().isNoContent());

        assertNull(vvolRepository.findVvolByvVolUUID("naa.d"));
        // The delete routing key uses underscores, unlike the dotted keys elsewhere in these
        // tests.
        assertEquals("delete_vvol_routing_key", published().get(0).getRoutingKey());
    }

    @Test
    void rollbackOfAFailedLunCreateDropsTheRecordAndRollsBackTheLun() throws Exception {
        VVolCollection vvol = save(sanVVol("naa.e", "ct-1"));
        // The failed task imitates the LUN create the create callback sends: its content names the
        // LUN path, and its name and vVolUUID metadata identify the step and the record.
        Task failed = task(Map.of("name", vvol.getPath()));
        failed.setName("Create Lun for vVol");
        failed.getMetadata().put("vVolUUID", vvol.getId());

        Task rollback = new Task();
        // The rollback callback receives the failed task wrapped as the content of a new task.
        rollback.setContent(failed);
        assertEquals(Status.COMPLETED, rollbackCallback.executeTask(rollback).getStatus());

        assertNull(vvolRepository.findVvolByvVolUUID("naa.e"));
        assertEquals("rollback.lun.routing.key", published().get(0).getRoutingKey());
        // The job is failed with progress 0; only the presence of some message is checked.
        verify(jobUtility).updateJob(eq(7L), eq(JobStatus.Failed), eq(0), isNull(), isNull(), isNull(), isNull(), isNull(),
                anyString());
    }

    @Test
    void bindPicksThePeOfTheSvmAndUnbindReleasesTheLun() throws Exception {
        save(sanVVol("naa.f", "ct-1"));
        // as the provisioning service answers
        ProtocolEndpointsResponse pes = JSON.readValue("{\"records\":[{\"uuid\":\"pe-1\",\"path\":\"/vol/vol-1-name/pe1\","
                + "\"naa_identifier\":\"naa.pe1\",\"storage_array_uuid\":\"svm-1\"}]}", ProtocolEndpointsResponse.class);
        when(provisioning.getPEsByContainerUUID("ct-1")).thenReturn(pes);
        LunBind bound = new LunBind();
        bound.setSecondaryLun("0x10");
        // Binding on svm-1 returns secondary id 0x10, which the handle in the response and the
        // unbind request below both carry.
        when(storage.lunBind(eq("svm-1"), any())).thenReturn(bound);

        mvc.perform(post(API + "/vvols/bind").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vcGuid\":\"vc-1\",\"hostGuid\":\"host-1\",\"vvolUuids\":[\"naa.f\",\"naa.none\"]}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].vvolHandle.vvolSecondaryId").value("0x10"))
                .andExpect(jsonPath("$[0].vvolHandle.peInbandId.lunId").value("naa.pe1"))
                .andExpect(jsonPath("$[1].fault.code").value(40015)); // a VASA fault of its own, as the provider reads it
        // A successful bind is recorded as a bound handle on the stored record.
        assertEquals(1, vvolRepository.findVvolByvVolUUID("naa.f").getBoundHandles().size());

        mvc.perform(post(API + "/vvols/unbind").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vcGuid\":\"vc-1\",\"hostGuid\":\"host-1\",\"vVolHandles\":[{\"vvolUuid\":\"naa.f\",\"vvolSecondaryId\":\"0x10\"},"
                                + "{\"vvolUuid\":\"naa.none\"}]}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].uniqueId").value("naa.f"))
                .andExpect(jsonPath("$[0].batchError").doesNotExist())
                .andExpect(jsonPath("$[1].batchError.errors[0].code").value(40015)); // NotFound, as bind gives it
        assertTrue(vvolRepository.findVvolByvVolUUID("naa.f").getBoundHandles().isEmpty());
        ArgumentCaptor<LunBind> unbind = ArgumentCaptor.forClass(LunBind.class);
        verify(storage).unBindLun(eq("svm-1"), unbind.capture());
        // Unbind sends the storage service the path of the endpoint chosen at bind time.
        assertEquals("/vol/vol-1-name/pe1", unbind.getValue().getProtocolEndpointPath());

        // Unbinding naa.f again, after its only handle was removed, reports that the vVol is not
        // bound.
        mvc.perform(post(API + "/vvols/unbind").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vcGuid\":\"vc-1\",\"hostGuid\":\"host-1\",\"vVolHandles\":[{\"vvolUuid\":\"naa.f\"}]}"))
                .andExpect(jsonPath("$[0].batchError.errors[0].message", containsString("not bound")));
    }

    @Test
    void resizeAsksStorageToGrowAndTheReplyStoresTheNewSize() throws Exception {
        save(sanVVol("naa.g", "ct-1"));

        // 512 MB is below the stored 1024 MB, so the shrink is expected to be refused with 400.
        mvc.perform(post(API + "/vvols/resize").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vVolUuid\":\"naa.g\",\"size\":512}"))
                .andExpect(status().isBadRequest());
        mvc.perform(post(API + "/vvols/resize").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vVolUuid\":\"naa.g\",\"size\":2048}"))
                .andExpect(status().isOk());
        TaskMessage resize = published().get(0);
        assertEquals("vvol.resize.routing.key", resize.getRoutingKey());
        assertEquals("vvol.resize.db.update.routing.key", resize.getTask().getResponseRoutingKey());

        // The storage reply is built from the resize request's own content, so the DB update
        // callback sees the same metadata that was sent.
        Task reply = task(resize.getTask().getContent());
        assertEquals(Status.COMPLETED, resizeDbUpdateCallback.executeTask(reply).getStatus());
        assertEquals(2048L, vvolRepository.findVvolByvVolUUID("naa.g").getSizeInMB());
        // The delta is 2048 requested minus 1024 stored, that is 1024.0 MB.
        assertEquals(1024.0, ((VVolResizeMetadata) resize.getTask().getContent()).getDeltaSizeInMB());
    }

    @Test
    void prepareSnapshotReservesTheSnapshotAndTakingItClonesTheParentLun() throws Exception {
        save(sanVVol("naa.p", "ct-1"));
        // The FlexVol lookup answers with a 10-LUN volume, below the 1024 count the snapshot check
        // refuses.
        when(storage.getVolumeByUuid("svm-1", "vol-1")).thenReturn(volume("vol-1", 10));

        // The parent vVol is named in a header, not in a body.
        mvc.perform(post(API + "/vvols/prepare-snapshot").header("Authorization", bearer()).header("vvolUuid", "naa.p"))
                .andExpect(status().isCreated());
        TaskMessage prepare = published().get(0);
        assertEquals("prepare.snapshot.vvol.routing.key", prepare.getRoutingKey());
        // The prepare callback gets only the metadata from the published message, with no content.
        assertEquals(Status.COMPLETED, prepareSnapshotCallback.executeTask(task(null, prepare.getTask().getMetadata())).getStatus());

        VVolCollection snapshot = vvolRepository.findAll().stream().filter(v -> "naa.p".equals(v.getAncestor())).findFirst().orElseThrow();
        assertEquals(false, snapshot.getMetadata().getSnapshotCommitted());
        // For a prepared snapshot the job result joins the parent and snapshot UUIDs with a colon,
        // for example naa.p:<snapshot uuid>.
        verify(jobUtility).updateJob(7L, JobStatus.Completed, 100, null, null, "naa.p:" + snapshot.getvVolUUID(),
                snapshot.getvVolUUID(), null, null);

        // Taking the snapshot is a batch: the prepared snapshot succeeds and the unknown naa.none
        // gets a "not found" batch error.
        mvc.perform(post(API + "/vvols/snapshots").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"vvolUuid\":\"" + snapshot.getvVolUUID() + "\"},{\"vvolUuid\":\"naa.none\"}]"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$[0].batchError").doesNotExist())
                .andExpect(jsonPath("$[1].batchError.errors[0].message", containsString("not found")));
        ArgumentCaptor<Lun> clone = ArgumentCaptor.forClass(Lun.class);
        verify(storage).createLun(eq("svm-1"), clone.capture());
        // The snapshot LUN is cloned from the parent's LUN path, and the stored snapshot becomes
        // committed.
        assertEquals("/vol/vol-1-name/naa.p.vmdk", clone.getValue().getLunClone().getLunCloneSource().getName());
        assertTrue(vvolRepository.findVvolByvVolUUID(snapshot.getvVolUUID()).getMetadata().getSnapshotCommitted());
    }

    @Test
    void cloneTaskClonesTheSourceLunIntoTheChosenFlexVol() throws Exception {
        // The source uses the datastore-backed container UUID so the clone request can resolve a
        // datastore.
        save(sanVVol("naa.q", "11111111-0000-0000-0000-000000000001"));
        stubFlexVols(volume("vol-1", 10));

        mvc.perform(post(API + "/vvols/clones").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"containerUuid\":\"11111111-0000-0000-0000-000000000001\",\"ancestor\":\"naa.q\","
                                + "\"ancestorRelationship\":\"CLONE_OF\",\"vVolType\":\"Data\",\"sizeInMB\":1024}"))
                .andExpect(status().isCreated());
        // The endpoint only queues a clone task for this service; the LUN clone request is
        // published later by the clone callback.
        TaskMessage self = published().get(0);
        assertEquals("clone.vvol.routing.key", self.getRoutingKey());

        // The queued task's content and metadata are passed straight to the clone callback, as the
        // broker would deliver them.
        assertEquals(Status.COMPLETED, cloneCallback.executeTask(task(self.getTask().getContent(), self.getTask().getMetadata())).getStatus());
        TaskMessage lunClone = published().get(1);
        assertEquals("create.lun.clone.routing.key", lunClone.getRoutingKey());
        Lun request = (Lun) lunClone.getTask().getContent();
        assertEquals("/vol/vol-1-name/naa.q.vmdk", request.getLunClone().getLunCloneSource().getName());
        VVolCollection copy = vvolRepository.findAll().stream().filter(v -> "naa.q".equals(v.getAncestor())).findFirst().orElseThrow();
        // The new record keeps the ancestor and the relationship given in the request.
        assertEquals("CLONE_OF", copy.getAncestorRelationship());
    }

    @Test
    void revertClonesTheSnapshotLunOverTheVVolAndRefusesAForeignSnapshot() throws Exception {
        save(sanVVol("naa.r", "ct-1"));
        VVolCollection snapshot = sanVVol("naa.s", "ct-1");
        // naa.s becomes a snapshot of naa.r; the reverse does not hold.
        snapshot.setAncestor("naa.r");
        save(snapshot);
        when(storage.getVolumeByUuid("svm-1", "vol-1")).thenReturn(volume("vol-1", 10));

        // Reverting naa.s to naa.r asks to revert to a vVol that is not its snapshot and is
        // expected to fail with 400.
        mvc.perform(post(API + "/vvols/revert").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vVolUuid\":\"naa.s\",\"snapshotVvolId\":\"naa.r\"}"))
                .andExpect(status().isBadRequest());
        mvc.perform(post(API + "/vvols/revert").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"vVolUuid\":\"naa.r\",\"snapshotVvolId\":\"naa.s\"}"))
                .andExpect(status().isOk());
        TaskMessage self = published().get(0);
        assertEquals("revert.vvol.routing.key", self.getRoutingKey());

        assertEquals(Status.COMPLETED, revertCallback.executeTask(task(null, self.getTask().getMetadata())).getStatus());
        Lun request = (Lun) published().get(1).getTask().getContent();
        assertEquals("/vol/vol-1-name/naa.r.vmdk", request.getName());
        // The revert is a LUN clone whose target is the vVol's own path and whose source is the
        // snapshot's path.
        assertEquals("/vol/vol-1-name/naa.s.vmdk", request.getLunClone().getLunCloneSource().getName());
    }

    @Test
    void upsertAndMetadataUpdateAreFoundByTheirVmwareKeys() throws Exception {
        // The upsert is expected to answer 201 for a new UUID and to fill vcGuid from the token's
        // claim.
        mvc.perform(put(API + "/vvols/naa.u").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"Uuid\":\"naa.u\",\"containerUuid\":\"ct-1\",\"vVolType\":\"Config\",\"sizeInMB\":4,"
                                + "\"metadata\":[{\"key\":\"VMW_VmID\",\"value\":\"vm-1\"}]}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.vcGuid").value("vc-1"));
        // The metadata update names the vVol in a uuid header and sends key/value pairs as the
        // body.
        mvc.perform(post(API + "/vvols/update-metadata").header("Authorization", bearer()).header("uuid", "naa.u")
                        .contentType(MediaType.APPLICATION_JSON).content("[{\"key\":\"VMW_VVolName\",\"value\":\"disk.vmdk\"}]"))
                .andExpect(status().isOk());

        // Both metadata keys are given as query parameters, and only a record holding both values
        // matches.
        mvc.perform(get(API + "/vvols").param("VMW_VmID", "vm-1").param("VMW_VVolName", "disk.vmdk")
                        .header("Authorization", bearer()))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].vVolType").value("Config"));
    }

    @Test
    void profileUpdateKeepsTheProfileInTheJobAndAsksForTheStorageEvaluation() throws Exception {
        save(sanVVol("naa.v", "ct-1"));

        // The profile goes in the body and the vVol UUID in a header.
        mvc.perform(put(API + "/vvols/vm-profiles").header("Authorization", bearer()).header("uuid", "naa.v")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"vmwareProfileId\":\"gold\",\"profileTuples\":[]}"))
                .andExpect(status().isOk());

        ArgumentCaptor<Job> job = ArgumentCaptor.forClass(Job.class);
        verify(jobUtility).JobCreate(job.capture());
        assertEquals("naa.v", job.getValue().getResourceId());
        // The profile is kept in the job's data as JSON, so later steps can read it from the job.
        assertTrue(job.getValue().getJobData().toString().contains("\"vmwareProfileId\":\"gold\""));
        TaskMessage evaluate = published().get(0);
        assertEquals("vvol.evaluate.storage.object.against.profile.routing.key", evaluate.getRoutingKey());
        // A failed evaluation is routed to the step that completes the profile update as failed.
        assertEquals("vvol.complete.update.storage.profile.failed.routing.key", evaluate.getTask().getFailedRoutingKey());
    }

    @Test
    void unbindFromHostReleasesOnlyThatHostsBindings() throws Exception {
        VVolCollection vvol = sanVVol("naa.w", "ct-1");
        // Two hosts share one protocol endpoint with different secondary ids, so removal has to go
        // by host.
        vvol.setBoundHandle(new ArrayList<>(List.of(new BoundHandleDAO("host-2", "pe-1", "0x1"),
                new BoundHandleDAO("host-3", "pe-1", "0x2"))));
        save(vvol);

        // Only host-2's binding goes; host-3's stays, and storage is asked to unbind on svm-1.
        mvc.perform(post(API + "/vvols/unbind-from-host").header("Authorization", bearer()).header("hostUuid", "host-2"))
                .andExpect(status().isNoContent());

        List<BoundHandleDAO> left = vvolRepository.findVvolByvVolUUID("naa.w").getBoundHandles();
        assertEquals(1, left.size());
        assertEquals("host-3", left.get(0).getHostUuid());
        verify(storage).unBindLun(eq("svm-1"), any());

        // Unbinding from every host is expected to report per-vVol results and to leave no bound
        // handles.
        mvc.perform(post(API + "/vvols/unbind-from-all-hosts").header("Authorization", bearer()).header("uuid", "naa.w"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].uniqueId").value("naa.w"));
        assertTrue(vvolRepository.findVvolByvVolUUID("naa.w").getBoundHandles().isEmpty());
    }

    @Test
    void aStorageServiceThatIsDownGetsAnErrorReply() throws Exception {
        VVolCollection vvol = sanVVol("naa.y", "ct-1");
        vvol.setBoundHandle(new ArrayList<>(List.of(new BoundHandleDAO("host-4", "pe-1", "0x1"))));
        save(vvol);
        // what Feign throws when the connection is refused: status -1 and no body
        when(storage.unBindLun(eq("svm-1"), any())).thenThrow(new feign.RetryableException(-1, "Connection refused",
                feign.Request.HttpMethod.POST, (java.util.Date) null, feign.Request.create(feign.Request.HttpMethod.POST,
                        "https://localhost/v1/storage", Map.of(), null, java.nio.charset.StandardCharsets.UTF_8, null)));

        mvc.perform(post(API + "/vvols/unbind-from-host").header("Authorization", bearer()).header("hostUuid", "host-4"))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.error.message", containsString("Connection refused")));
    }

    @Test
    void workThatWasNeverSentIsNotReportedAsDone() throws Exception {
        // Every publish throws, so no task leaves the service.
        org.mockito.Mockito.doThrow(new IllegalStateException("broker unavailable")).when(publisher).publish(any(), any());
        mvc.perform(post(API + "/vvols").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"containerUuid\":\"11111111-0000-0000-0000-000000000001\",\"vVolType\":\"Data\",\"sizeInMB\":1024}"))
                .andExpect(status().isInternalServerError());

        // A clone callback given no content, with the publisher still throwing, must report
        // FAILED.
        assertEquals(Status.FAILED, cloneCallback.executeTask(task(null)).getStatus());
    }

    @Test
    void cleanupDropsAnUncommittedSnapshotOlderThanAnHour() throws Exception {
        VVolCollection stale = sanVVol("naa.stale", "ct-1");
        // The record is saved with MongoTemplate and a created time of 7200 seconds ago, two
        // hours, while still uncommitted.
        stale.setMetadata(new VVolCollection.Metadata());
        stale.getMetadata().setSnapshotCommitted(false);
        stale.getMetadata().setCreatedTime(java.time.Instant.now().minusSeconds(7200));
        mongoTemplate.save(stale);

        // Cleanup answers 204 and is expected to have removed the stale snapshot.
        mvc.perform(post(API + "/vvols/cleanup-jobs").header("Authorization", bearer())).andExpect(status().isNoContent());
        assertNull(vvolRepository.findVvolByvVolUUID("naa.stale"));
    }

    @Test
    void matchingContainersReportWhetherAVVolFits() throws Exception {
        // One FlexVol with 90 GB available, from volume().
        stubFlexVols(volume("vol-1", 10));

        mvc.perform(get(API + "/vvols/matching-containers").header("Authorization", bearer()).param("profile", "%7B%7D")
                        .param("size_in_mb", "1024").param("container_ids", "11111111-0000-0000-0000-000000000001"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records[0].can_create_vvol").value(true))
                .andExpect(jsonPath("$.records[0].available_size").value(92160));

        // 204800 MB is 200 GB, more than the 90 GB available, so it does not fit; the container id
        // is listed twice and yields two records.
        mvc.perform(get(API + "/vvols/matching-containers").header("Authorization", bearer()).param("profile", "%7B%7D")
                        .param("size_in_mb", "204800").param("container_ids", "11111111-0000-0000-0000-000000000001|11111111-0000-0000-0000-000000000001"))
                .andExpect(jsonPath("$.records.length()").value(2)) // 001 joins the containers it asks about with "|"
                .andExpect(jsonPath("$.records[0].can_create_vvol").value(false))
                .andExpect(jsonPath("$.records[0].unmatch_reason").value("out_of_provisioning_resource"));
    }

    @Test
    void complianceOfAnUnknownVVolIsUnknown() throws Exception {
        // For a UUID with no record, the status is unknown and the requested profile id is echoed
        // back.
        mvc.perform(post(API + "/vvols/compliance-result").header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"profileId\":\"gold\",\"objectId\":[\"naa.none\"]}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].complianceStatus").value("unknown"))
                .andExpect(jsonPath("$[0].profileId").value("gold"));
    }

    @Test
    void upgradeNamesNumericAncestorRelationships() throws Exception {
        VVolCollection old = sanVVol("naa.x", "ct-1");
        // Written through MongoTemplate with the relationship stored as the string "2"; upgrade is
        // expected to turn it into SNAPSHOT_OF.
        old.setAncestorRelationship("2");
        mongoTemplate.save(old);

        mvc.perform(post(API + "/upgrade").header("Authorization", bearer())).andExpect(status().isAccepted());

        VVolCollection upgraded = vvolRepository.findVvolByvVolUUID("naa.x");
        assertEquals("SNAPSHOT_OF", upgraded.getAncestorRelationship());
        // Upgrade must also fill a created time on a record that had none.
        assertTrue(upgraded.getMetadata().getCreatedTime() != null);
    }

    @Test
    void storageRepliesForFilesAndLunClonesCloseTheirJobs() throws Exception {
        VVolCollection file = sanVVol("rfc4122.f1", "ct-1");
        // A non-SAN vVol, so the file update callback is the path under test.
        file.setIsSan(false);
        file = save(file);
        // The file reply content is a list of entries with a path, as opposed to the single LUN
        // map elsewhere.
        Task fileReply = task(List.of(Map.of("path", "/vol/vol-1-name/rfc4122.f1.vmdk")));
        fileReply.getMetadata().put("vVolUUID", file.getId());
        assertEquals(Status.COMPLETED, updateFileCallback.executeTask(fileReply).getStatus());
        // The job closes with the file vVol's UUID as its result.
        verify(jobUtility).updateJob(7L, JobStatus.Completed, 100, null, null, "rfc4122.f1", "rfc4122.f1", null, null);

        VVolCollection clone = save(sanVVol("naa.c1", "ct-1"));
        Task cloneReply = task(Map.of("uuid", "lun-c1"));
        cloneReply.getMetadata().put("vVolUUID", clone.getId());
        assertEquals(Status.COMPLETED, updateJobLunCallback.executeTask(cloneReply).getStatus());
        assertEquals("lun-c1", vvolRepository.findVvolByvVolUUID("naa.c1").getLunUUID());
    }

    @Test
    void aLunCloneReplyThatCannotCloseItsJobIsReportedFailed() throws Exception {
        // The metadata names a vVol UUID rather than a record id, so no record is found and the
        // reply must be reported FAILED.
        Task unknown = task(Map.of("uuid", "lun-x"));
        unknown.getMetadata().put("vVolUUID", "naa.unknown");
        assertEquals(Status.FAILED, updateJobLunCallback.executeTask(unknown).getStatus());

        // A real record but no reply content must also be reported FAILED.
        Task empty = task(null);
        empty.getMetadata().put("vVolUUID", save(sanVVol("naa.c2", "ct-1")).getId());
        assertEquals(Status.FAILED, updateJobLunCallback.executeTask(empty).getStatus());
    }

    @Test
    void aProfileWithAThroughputLimitNamesTheNewQosPolicyInTheLunUpdate() throws Exception {
        when(storage.getVolumeByUuid("svm-1", "vol-1")).thenReturn(volume("vol-1", 10));
        Lun lun = new Lun();
        lun.setUuid("lun-t");
        lun.setName("/vol/vol-1-name/naa.t.vmdk");
        com.soltevo.vm.management.externalservice.storage.model.LunResponse luns =
                new com.soltevo.vm.management.externalservice.storage.model.LunResponse();
        luns.setRecords(List.of(lun));
        // The LUN lookup by path returns the LUN whose name is the object's path.
        when(storage.getLunByPath("svm-1", List.of(lun.getName()))).thenReturn(luns);
        VVolStorageObject object = new VVolStorageObject();
        object.setSvmUUID("svm-1");
        object.setFlexVolUUID("vol-1");
        object.setPath(lun.getName());
        object.setVvolType("Data");
        object.setIsSan(true);
        // A MaxThroughput IOPS limit of 1000 in the profile should lead to a QoS policy in the LUN
        // update.
        object.setVmStorageProfile(JSON.readValue("{\"vmwareProfileId\":\"gold\",\"profileTuples\":"
                + "[{\"fieldName\":\"MaxThroughput IOPS\",\"fieldValue\":\"1000\"}]}", VMStorageProfile.class));

        assertEquals(Status.COMPLETED, evaluateCallback.executeTask(task(object)).getStatus());
        TaskMessage update = published().get(0);
        assertEquals("update.storage.lun.routing.key", update.getRoutingKey());
        // The update content is the vasa commons Lun, not the storage client's; the test expects a
        // policy name of naa_t for the LUN file naa.t.vmdk.
        assertEquals("naa_t", ((com.soltevo.vasa.commons.storage.model.Lun) update.getTask().getContent()).getQos().getName());
    }

    @Test
    void moveTaskCopiesTheLunAndTheCopyIsHandedToTheVcenterService() throws Exception {
        VVolCollection source = sanVVol("naa.m", "11111111-0000-0000-0000-000000000001");
        // The source carries VMW_VVolName metadata; the test does not check where it ends up.
        source.setvVolMetadata(new ArrayList<>(List.of(new KeyValuePair("VMW_VVolName", "disk.vmdk"))));
        save(source);
        when(storage.getVolumeByUuid("svm-1", "vol-1")).thenReturn(volume("vol-1", 10));
        VVolCollection newVVol = sanVVol("naa.n", "11111111-0000-0000-0000-000000000001");
        newVVol.setAncestor("naa.m");
        // Map.of is immutable; task() copies it into a HashMap so callbacks can add metadata.
        Task move = task(newVVol, Map.of("srcVcGuid", "vc-1", "sourceVVolUuid", "naa.m", "sourceConfigVVolUuid", "naa.cfg1",
                "destinationConfigVVolUuid", "naa.cfg2", "sourceVMName", "vm-a", "destinationVMName", "vm-b"));

        assertEquals(Status.COMPLETED, moveCallback.executeTask(move).getStatus());
        TaskMessage lunClone = published().get(0);
        assertEquals("create.lun.clone.routing.key", lunClone.getRoutingKey());
        // A failed LUN clone is routed to the move rollback callback instead of the plain vVol
        // rollback.
        assertEquals("move.vvol.rollback.routing.key", lunClone.getTask().getFailedRoutingKey());
        assertEquals("/vol/vol-1-name/naa.m.vmdk", ((Lun) lunClone.getTask().getContent()).getLunClone().getLunCloneSource().getName());

        // The LUN update callback receives the clone message's metadata, which is how it knows to
        // continue the move.
        Task reply = task(Map.of("uuid", "lun-n"), lunClone.getTask().getMetadata());
        assertEquals(Status.COMPLETED, updateLunCallback.executeTask(reply).getStatus());
        TaskMessage addToVm = published().get(1);
        assertEquals("vcenter.vvol.move.routing.key", addToVm.getRoutingKey());
        // After the LUN is updated, the move is handed to the vCenter service with the new vVol's
        // UUID.
        assertEquals("naa.n", ((com.soltevo.vasa.vvol.model.MobilityVVol) addToVm.getTask().getContent()).getNewVVol().getVVolUuid());

        Task rollback = new Task();
        // The rollback wraps a task carrying the clone's metadata, as a failed routing would
        // deliver it; the new record is dropped and a LUN rollback is published.
        rollback.setContent(task(null, lunClone.getTask().getMetadata()));
        assertEquals(Status.COMPLETED, moveRollbackCallback.executeTask(rollback).getStatus());
        assertNull(vvolRepository.findVvolByvVolUUID("naa.n"));
        assertEquals("rollback.lun.routing.key", published().get(2).getRoutingKey());
    }

    /**
     * Any SVM lookup returns svm-1 and any volume-list lookup returns the given volumes, whatever
     * UUIDs the code asks for.
     */
    private void stubFlexVols(Volume... volumes) {
        Svm svm = new Svm();
        svm.setUuid("svm-1");
        when(storage.getSvmbyUuid(anyString())).thenReturn(svm);
        VolumeResponse response = new VolumeResponse();
        response.setRecords(List.of(volumes));
        when(storage.getAllVolumeByUuids(anyString(), anyList())).thenReturn(response);
    }

    /**
     * Fails the test if nothing was published; otherwise returns every captured message in publish
     * order since the last reset.
     */
    private List<TaskMessage> published() throws Exception {
        ArgumentCaptor<TaskMessage> captor = ArgumentCaptor.forClass(TaskMessage.class);
        verify(publisher, atLeastOnce()).publish(captor.capture(), any());
        return captor.getAllValues();
    }

    private VVolCollection save(VVolCollection vvol) {
        return vvolRepository.saveVVol(vvol);
    }

    /**
     * SAN iSCSI record on svm-1 and vol-1, 1024 MB, vCenter vc-1, with the path built from vol-1's
     * name and the UUID.
     */
    private static VVolCollection sanVVol(String uuid, String container) {
        VVolCollection vvol = new VVolCollection();
        vvol.setvVolUUID(uuid);
        vvol.setContainerUUID(container);
        vvol.setSvmUUID("svm-1");
        vvol.setFlexVolUUID("vol-1");
        vvol.setVvolType("Data");
        vvol.setIsSan(true);
        vvol.setProtocol("iscsi");
        vvol.setSizeInMB(1024L);
        vvol.setVcGuid("vc-1");
        vvol.setPath("/vol/vol-1-name/" + uuid + ".vmdk");
        return vvol;
    }

    /**
     * Volume of 100 GB with 10 used and 90 available; lunCount is the only number tests vary, and
     * the name is the UUID plus -name.
     */
    private static Volume volume(String uuid, int lunCount) {
        Volume volume = new Volume();
        volume.setUuid(uuid);
        volume.setName(uuid + "-name");
        volume.setLunCount(lunCount);
        volume.setType("RW");
        SvmConcise svm = new SvmConcise();
        svm.setUuid("svm-1");
        volume.setSvm(svm);
        Capacity capacity = new Capacity();
        capacity.setSize(100.0);
        capacity.setUsed(10.0);
        capacity.setAvailable(90.0);
        capacity.setUnit("GB");
        volume.setCapacity(capacity);
        try {
            // The clone part is parsed from JSON with the storage service's field name so it is
            // filled the same way a real reply would fill it.
            volume.setClone(JSON.readValue("{\"is_flexclone\":false}", Volume.Clone.class)); // as the storage service sends it
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return volume;
    }

    /**
     * Datastore whose UUID is the one stubbed in reset(); its volume UUID list is not matched by
     * stubFlexVols(), which accepts any list.
     */
    private static DataStore datastore() {
        DataStore datastore = new DataStore();
        datastore.setUuid(UUID.fromString("11111111-0000-0000-0000-000000000001"));
        datastore.setName("ds-1");
        datastore.setVcenterGuid(UUID.fromString("22222222-0000-0000-0000-000000000002"));
        datastore.setStorageArrayUuid(UUID.fromString("33333333-0000-0000-0000-000000000003"));
        datastore.setProtocol("iscsi");
        datastore.setVolumeUuids(new ArrayList<>(List.of(UUID.fromString("44444444-0000-0000-0000-000000000004"))));
        return datastore;
    }

    private static Task task(Object content) {
        return task(content, new HashMap<>());
    }

    /**
     * Job id "7" ties every direct callback call to the job that reset() stubs and the updateJob
     * checks expect.
     */
    private static Task task(Object content, Map<String, Object> metadata) {
        Task task = new Task();
        task.setJobId("7");
        task.setContent(content);
        // The metadata is copied so immutable maps and maps from captured messages can be passed
        // in and later changed without touching the source.
        task.setMetadata(new HashMap<>(metadata));
        return task;
    }

    /**
     * Registers a Mockito substring matcher, so like any matcher it is only valid as an argument
     * inside verify or when.
     */
    private static String contains(String text) {
        return org.mockito.ArgumentMatchers.contains(text);
    }

    private static String bearer() {
        // The exp claim is in seconds, ten minutes from now; the vcenter-guid claim vc-1 is the
        // vCenter the tests expect the service to use.
        String claims = "{\"vcenter-guid\":\"vc-1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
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

    private static String readCertPass() {
        try {
            // An environment variable can override the default path; trim drops a trailing newline
            // left in the file.
            String path = System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass");
            return new String(Files.readAllBytes(Paths.get(path))).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
