/*
 * Drives the migration service's REST endpoints and beans in one shared Spring context, with every
 * outside dependency pointed at in-JVM hosts before the context builds. Static fields and the
 * static block run first, in textual order: RSA keys, in-memory MongoDB, a local HTTP server that
 * issues tokens and records each call, key-store settings, then the legacy appliance.
 * @DynamicPropertySource then routes the MongoDB, auth, storage and vCenter URIs to those hosts.
 * Tokens signed with the private key pass because TokenCheck's primary TokenStore verifies them
 * with the public key.
 */
package com.soltevo.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.beans.ReplicationGroupBean;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.DataElement;
import com.soltevo.migration.mongo.model.DatastoreCollection;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.SvmMigration;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import com.soltevo.migration.repositories.mongo.DatastoreMongoRepository;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.repositories.mongo.VcenterSvmMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.util.VaultUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vault.VaultSecretService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vmware.pbm.PbmCapabilityProfileCreateSpec;
import com.vmware.pbm.PbmProfileId;
import com.vmware.spbm.connection.BasicConnection;
import com.vmware.spbm.connection.helpers.PbmUtil;
import com.vmware.vim25.ManagedObjectReference;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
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
 * in-test auth service and a storage service that holds no storage system. A migration that completes
 * runs in MigrationLiveTest, against the storage service as it runs.
 */
@SpringBootTest(classes = {Application.class, MigrationApiTest.TokenCheck.class})
@AutoConfigureMockMvc
class MigrationApiTest {

    static final String URL = "/api/v1/migration/migrations";
    // Every token from bearer() names this vCenter as both its vcenter-guid and its x-tenant-id,
    // and the @BeforeEach method stores a VCenter record and credentials under the same guid.
    static final String VCGUID = "a21005a7-1b2c-4d3e-8f90-0a1b2c3d4e5f";
    // The username and password must match what startLegacyAppliance gives the appliance.
    // wrongApplianceCredentialsStartNothing swaps the password out to test the refusal.
    static final String BODY = "{\"otv_ip\":\"127.0.0.1\",\"vasa_provider\":{\"username\":\"vpadmin\",\"password\":\"Legacy!23\"}}";
    static final ObjectMapper JSON = new ObjectMapper();
    // Generated once per JVM. token() signs with the private half, and TokenCheck verifies with
    // the public half, so only tokens made in this class are accepted.
    static final KeyPair KEYS = rsaKeys();
    // Only constructed here; hosts() binds it, and stopHosts() shuts it down after the last test.
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    // Written by a test thread and read by the HTTP server's handler thread; volatile makes the
    // write visible to that thread. It stays null until the upgrade test stores a job id.
    static volatile Long storageDiscoveryJob;
    // A concurrent set of "path tenant" strings, one per request the local server receives. Tests
    // poll it to see that a call happened. It is never cleared, so entries from earlier tests
    // remain.
    static final Set<String> CALLED = ConcurrentHashMap.newKeySet();
    // Must be started before Spring resolves properties, because hosts() reads its bound port. It
    // is declared after JSON, KEYS and CALLED, which its handler uses.
    static final HttpServer SERVICES = services();

    static {
        // Set before the context builds so the service's SSL connector can open its key store; the
        // value comes from the file that certPass() reads.
        System.setProperty("server.ssl.key-store-password", certPass());
        // TRUST_STORE_PATH must be set: System.setProperty rejects a null value with a
        // NullPointerException, which would fail class initialization.
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        // Runs in the static block, ahead of the Spring context, so the appliance is listening
        // before any migration request reaches it.
        startLegacyAppliance();
        OwnQueues.purge();
    }

    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        // bind() returns the address actually bound. The supplier lambdas below read its port when
        // Spring asks for the property.
        InetSocketAddress mongo = MONGO.bind();
        // Auth gets the server root, while storage and vCenter get an /api prefix. All three land
        // on the same catch-all context, which switches on the full request path.
        String services = "http://localhost:" + SERVICES.getAddress().getPort();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + mongo.getPort() + "/migration");
        registry.add("auth.service.uri", () -> services);
        registry.add("storage.service.uri", () -> services + "/api");
        registry.add("vcenter.service.uri", () -> services + "/api");
        registry.add("discoveryPollingPeriod", () -> "100");
    }

    // no configuration annotation: the service's component scan would take it into MigrationLiveTest's context too
    static class TokenCheck {
        @Bean
        @Primary
        TokenStore testTokenStore() {
            // Only a verifier is set. The store decodes claims from the token itself, so nothing
            // is persisted between requests.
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
    VcenterSvmMongoRepository associations;

    @Autowired
    MongoService mongoService;

    @Autowired
    MigrationApplicationService migrationService;

    @Autowired
    DatastoreMongoRepository containersAsDatastores;

    @Autowired
    VmStorageProfileReportRepository profileReports;

    @BeforeEach
    void vcenterOfTheCaller() throws Exception {
        // Dropping every collection keeps records, reports and id maps of one test from changing
        // the counts and lookups of the next.
        for (String collection : mongo.getCollectionNames()) {
            mongo.dropCollection(collection);
        }
        VCenter vcenter = new VCenter();
        vcenter.setVcguid(VCGUID);
        vcenter.setHostName("localhost");
        vcenter.setCredentialsId("vc-creds-" + VCGUID);
        mongo.insert(vcenter);
        // The Vault path is built from the same credentialsId set on the record above. A change to
        // one must be made in the other.
        vaultUtil.setSecret("/secrets/data/vc-creds-" + VCGUID, "administrator@vsphere.local", "Admin!23");
    }

    @AfterAll
    static void stopHosts() throws Exception {
        SERVICES.stop(0);
        MONGO.shutdown();
    }

    @Test
    void aSecondMigrateIsRefusedWhileOneRuns() throws Exception {
        // The running record belongs to another vCenter, so the refusal this test expects comes
        // from any running migration, not one of the caller's.
        records.save(new MigrationRecord("other-vc", "m-1", "127.0.0.2", "running", "PENDING", "", "uv-1"));
        mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.error.message").value("Another migration is running."));
    }

    @Test
    void aMigratedVcenterIsRefused() throws Exception {
        // A completed record for the caller's own vCenter is what triggers this second refusal
        // message.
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
        // No record exists after the failed start, so the appliance login is checked before any
        // migration record is written.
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
        // A second delete of the same uuid answers 400 rather than 404, since the record is
        // already gone.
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

    // the storage discovery runs under the caller's vCenter as tenant, whose storage systems it discovers
    @Test
    void upgradeAnswersAcceptedAndRunsTheDiscoveriesBeforeTheUpgrade() throws Exception {
        // A job already Completed is made in the job manager, and its id is served by the local
        // discovery-jobs endpoint. This lets the upgrade's storage discovery find a finished job.
        Job discovery = new Job();
        discovery.setName("Storage discovery");
        discovery.setJobStatus(JobStatus.Completed);
        storageDiscoveryJob = jobs.JobCreate(discovery).getId();
        String body = mvc.perform(post("/api/v1/migration/upgrade-jobs").header("Authorization", bearer()))
                .andExpect(status().isAccepted())
                .andReturn().getResponse().getContentAsString();
        // The upgrade answer carries the id as a JSON string, so it is parsed with Long.valueOf.
        // The migration start answer below carries a number instead.
        Long jobId = Long.valueOf((String) JSON.readValue(body, Map.class).get("id"));
        assertEquals(JobStatus.Running, jobs.getJob(jobId, false).getJobStatus());
        // The tenant half of the entry is read from the forwarded token's x-tenant-id. A match
        // shows the service called storage discovery with a token for the caller's vCenter.
        waitFor(() -> CALLED.contains("/api/v1/storage/discovery-jobs " + VCGUID));
    }

    // the storage service does not hold the appliance's storage system: the container task fails, and its sub-job
    @Test
    void aFailedSubJobRollsBackAndWritesTheErrorReport() throws Exception {
        String body = mvc.perform(post(URL).header("Authorization", bearer()).contentType(MediaType.APPLICATION_JSON).content(BODY))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("Migration started."))
                .andReturn().getResponse().getContentAsString();
        Map<?, ?> started = JSON.readValue(body, Map.class);
        String migrationUuid = (String) started.get("uuid");
        // Number is used because Jackson maps a small JSON integer to Integer and a larger one to
        // Long.
        long jobId = ((Number) started.get("id")).longValue();

        // the sub-job fails, then the migration job: each failure key rolls back and reports in the job
        waitFor(() -> jobs.getJob(jobId, false).getJobStatus() == JobStatus.Failed);
        Thread.sleep(1000); // the migration job's failure, handled in a moment, rolls back by vCenter: not in the next test
        assertTrue(String.valueOf(jobs.getJob(jobId, false).getJobData()).contains("Migration_Report"));
        for (String migrated : List.of("APP_VASA_Container", "APP_VASA_ISCSI_ProtocolEndpoints", "APP_VASA_VM_STORAGE_PROFILE")) {
            // The vCenter name is passed as the assertion message, so a failure names the
            // collection the rollback left non-empty.
            assertEquals(0, mongo.getCollection(migrated).countDocuments(), migrated);
        }
        assertEquals("Failed", records.getByMigrationUuid(migrationUuid).getMetaDataMigrationStatus());
        // Both the record status and a stored error report are checked, since the rollback and the
        // report are separate outcomes of the failure.
        assertFalse(reports.findByMigrationUuid(migrationUuid).isEmpty());
    }

    // a container of a legacy SVM id, checked against an association whose SVM has no legacy id, among two SVMs' id maps
    @Test
    void aContainerOfAMappedLegacySvmIsAssociated() {
        // Two maps are inserted so the lookup must pick svmB's entry. The association's SVM has a
        // null legacy id, so only the map can link ctlB, the container's storageArrayUUID, to o-b.
        mongo.insert(new SVM_IDMap("svmA", "o-a", "ctlA", VCGUID));
        mongo.insert(new SVM_IDMap("svmB", "o-b", "ctlB", VCGUID));
        associations.save(association("as-1", svm("svmB", null, "o-b")));
        ContainerCollection container = new ContainerCollection();
        container.setStorageArrayUUID("ctlB");
        container.setVcenterGuid(VCGUID);
        assertTrue(mongoService.isSVMAssociatedWithVcenter(VCGUID, container));
    }

    // the migration's completion fills in the SVMs' legacy ids: an association with no SVMs keeps none
    @Test
    void anAssociationWithNoSvmsKeepsNoneWhenLegacyIdsAreFilledIn() {
        mongo.insert(new SVM_IDMap("svmA", "o-a", "ctlA", VCGUID));
        associations.save(association("as-1", svm("svmA", null, "o-a")));
        associations.save(association("as-2"));
        // Only as-1 has an SVM with a map entry; its legacy id is filled from the map as ctlA.
        // as-2, with an empty list, must come through unchanged.
        migrationService.updateLegacyIdForSvms(VCGUID);
        assertEquals("ctlA", associations.findById("as-1").get().getSvms().get(0).getLegacySvmUUID());
        assertTrue(associations.findById("as-2").get().getSvms().isEmpty());
    }

    // the rollback rewrites legacy ids by the id maps: one with no map stays as it is
    @Test
    void theRollbackKeepsALegacySvmIdWithNoMap() {
        mongo.insert(new SVM_IDMap("svmA", "o-a", "ctlA", VCGUID));
        associations.save(association("as-1", svm("svmA", "ctlA", "o-a"), svm("svmB", "ctlB", "o-b")));
        // svmA's ctlA has a map entry and is turned back to o-a. svmB's ctlB has none and keeps
        // its value, which shows the rollback skips unmapped ids.
        mongoService.cleanUpVcenterAssociationChanges(VCGUID);
        List<SvmMigration> svms = associations.findById("as-1").get().getSvms();
        assertEquals("o-a", svms.get(0).getLegacySvmUUID());
        assertEquals("ctlB", svms.get(1).getLegacySvmUUID());
    }

    // a container as the datastore stand-in keeps it (its id in _id) reads with its uuid, and one saved here is kept under _id
    @Test
    void aContainerReadsAndSavesItsUuidAsTheDocumentId() {
        // Written as a raw document so the _id is exactly c-1, without going through any entity
        // mapping.
        mongo.getCollection("APP_VASA_Container").insertOne(new Document("_id", "c-1").append("name", "vvol_ds1").append("vcenterGuid", VCGUID));
        assertEquals("c-1", containersAsDatastores.findByVcenterGuid(VCGUID).get(0).getUuid());
        assertEquals("vvol_ds1", containersAsDatastores.findByVcenterGuidAndUuid(VCGUID, "c-1").getName());
        DatastoreCollection saved = new DatastoreCollection();
        saved.setUuid("c-2");
        saved.setName("vvol_ds2");
        containersAsDatastores.save(saved);
        // Read back through ContainerCollection by id. A save through the datastore repository is
        // thus found by _id under the container class.
        assertEquals("vvol_ds2", mongo.findById("c-2", ContainerCollection.class).getName());
    }

    // two replication groups of one replicationGroupId are equal, as a set or map of them takes them
    @Test
    void replicationGroupsAreEqualByTheirReplicationGroupId() {
        ReplicationGroupBean first = new ReplicationGroupBean();
        first.setReplicationGroupId("rg-1");
        ReplicationGroupBean second = new ReplicationGroupBean();
        second.setReplicationGroupId("rg-1");
        assertEquals(first, second);
        // Equal objects must share a hash code, or a HashSet or HashMap would keep both as
        // separate entries.
        assertEquals(first.hashCode(), second.hashCode());
        second.setReplicationGroupId("rg-2");
        assertNotEquals(first, second);
        // Comparing with null must return false rather than throw.
        assertNotEquals(first, null);
    }

    // the upgrade's end updates each vCenter's storage profiles on that vCenter: a second one, down, fails its own
    @Test
    void eachVcentersStorageProfilesGoToThatVcenter() throws Exception {
        String second = "b31005a7-1b2c-4d3e-8f90-0a1b2c3d4e5f";
        VCenter down = new VCenter();
        down.setVcguid(second);
        // Nothing listens at this address, so registering storage profiles with this vCenter
        // fails. That failure must leave the first vCenter's report unaffected.
        down.setHostName("127.0.0.2");
        down.setCredentialsId("vc-creds-" + second);
        mongo.insert(down);
        // as the vCenter service keeps a vCenter's login: the password as it is
        VaultSecretService.setSecret("/secrets/data/vc-creds-" + VCGUID, "administrator@vsphere.local", "Admin!23");
        VaultSecretService.setSecret("/secrets/data/vc-creds-" + second, "administrator@vsphere.local", "Admin!23");
        // The random suffix keeps each run's profile name unique on the shared vCenter. A profile
        // left by an aborted run cannot then match this one.
        String policy = "Gold-" + java.util.UUID.randomUUID();
        BasicConnection vcenter = new BasicConnection();
        vcenter.setVcUrl("https://localhost/sdk/vimService");
        vcenter.setUsername("administrator@vsphere.local");
        vcenter.setPassword("Admin!23");
        // The profile is created directly on the vCenter at localhost, so the service under test
        // finds a policy by that name when it registers reports.
        vcenter.connect();
        ManagedObjectReference profiles = vcenter.getPbmServiceContent().getProfileManager();
        PbmCapabilityProfileCreateSpec spec = new PbmCapabilityProfileCreateSpec();
        spec.setName(policy);
        spec.setResourceType(PbmUtil.getStorageResourceType());
        PbmProfileId created = vcenter.getPbmPort().pbmCreate(profiles, spec);
        try {
            profileReports.save(profileReport(VCGUID, policy));
            profileReports.save(profileReport(second, policy));
            migrationService.registerVmStorageProilesWithVcenter();
            assertEquals("COMPLETED", profileReports.findByVcGuid(VCGUID).get(0).getStatus());
            assertEquals("FAILED", profileReports.findByVcGuid(second).get(0).getStatus());
        } finally {
            vcenter.getPbmPort().pbmDelete(profiles, List.of(created));
            vcenter.disconnect();
        }
    }

    private static VMStorageProfileReport profileReport(String vcGuid, String policy) {
        DataElement tier = new DataElement();
        tier.setFieldName("Tier");
        tier.setFieldValue("Gold");
        VMStorageProfileReport report = new VMStorageProfileReport();
        // The uuid is derived from the vCenter guid, so the two reports saved in one test stay
        // distinct.
        report.setUuid("report-" + vcGuid);
        report.setVcGuid(vcGuid);
        report.setFriendlyNames(policy);
        report.setScpMigration(true);
        report.setDataElements(List.of(tier));
        return report;
    }

    private static VcenterSvmAssociation association(String uuid, SvmMigration... svms) {
        VcenterSvmAssociation association = new VcenterSvmAssociation();
        association.setUuid(uuid);
        association.setVcGuid(VCGUID);
        // Copied into an ArrayList because List.of is immutable. Code that adds to or replaces
        // entries in the SVM list would throw on it.
        association.setSvms(new java.util.ArrayList<>(List.of(svms)));
        return association;
    }

    private static SvmMigration svm(String name, String legacyId, String ontapUuid) {
        SvmMigration svm = new SvmMigration();
        svm.setName(name);
        svm.setLegacySvmUUID(legacyId);
        svm.setOntapSvmUUID(ontapUuid);
        return svm;
    }

    // Unlike BooleanSupplier, ok() may throw checked exceptions, such as the job manager reads
    // used in waitFor lambdas.
    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // At most 100 checks, 200 ms apart, give about 20 seconds. The loop stops early on the
        // first true result.
        for (int i = 0; i < 100 && !check.ok(); i++) {
            Thread.sleep(200);
        }
        // The check runs once more after the loop, so a timeout fails the test with a false
        // assertion rather than returning silently.
        assertTrue(check.ok());
    }

    private static String bearer() {
        return "Bearer " + token(VCGUID);
    }

    /** As the auth service's: a token for a vCenter names it, and as its tenant. */
    private static String token(String vcenter) {
        // A null vCenter gives claims with only exp. exp is the current time in seconds plus 600:
        // at 5,000,000 ms it is 5,000 + 600 = 5,600.
        String claims = "{" + (vcenter == null ? "" : "\"vcenter-guid\":\"" + vcenter + "\",\"x-tenant-id\":\"" + vcenter + "\",")
                + "\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
        // Signed with the private key, so the token passes TokenCheck's verifier and nothing
        // else's.
        return JwtHelper.encode(claims, new RsaSigner((RSAPrivateKey) KEYS.getPrivate())).getEncoded();
    }

    private static Object tenant(String authorization) throws java.io.IOException {
        // The signature is not checked here; only the claims are read. A request without the
        // header is recorded with the tenant null.
        return authorization == null ? null
                : JSON.readValue(JwtHelper.decode(authorization.replace("Bearer ", "")).getClaims(), Map.class).get("x-tenant-id");
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Runs inside a static field initializer, so the checked exception is wrapped. A
            // failure there stops class initialization.
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startLegacyAppliance() {
        // If something already accepts connections on port 8143, that instance is used and nothing
        // is started here.
        try (Socket probe = new Socket("127.0.0.1", 8143)) {
            return;
        } catch (Exception notRunning) {
            try {
                LegacyAppliance appliance = new LegacyAppliance("vpadmin", "Legacy!23");
                // The database gets a fresh temporary directory on each start, so no data from an
                // earlier run carries over.
                appliance.startDatabase(Files.createTempDirectory("legacy-appliance"), "Legacy!23", 1527);
                appliance.startRest(8143, "/scaleout/cert/vasaprovider.keystore", certPass());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Auth login and tokens, and a storage service with no storage system but its discovery job. */
    private static HttpServer services() {
        try {
            // Port 0 lets the system pick a free port. With no executor set, requests are handled
            // one at a time on the server's own thread.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", ex -> {
                // Closing the exchange at the end of the block finishes each response, including
                // the 404 branch.
                try (ex) {
                    String path = ex.getRequestURI().getPath();
                    // Recorded before the path is matched, so unknown paths appear in CALLED too.
                    CALLED.add(path + " " + tenant(ex.getRequestHeaders().getFirst("Authorization")));
                    if (path.equals("/api/v1/storage/discovery-jobs")) {
                        reply(ex, 200, Map.of("id", storageDiscoveryJob));
                    } else if (path.equals("/api/auth/validate-session")) {
                        // Issues a token for whatever vcenter-guid header the caller sends.
                        // Without that header the token carries only an expiry.
                        ex.getResponseHeaders().add("authorization", token(ex.getRequestHeaders().getFirst("vcenter-guid")));
                        reply(ex, 200, Map.of());
                    } else if (path.equals("/api/auth/login")) {
                        // Answers every login with the test's VCGUID, whatever credentials are
                        // sent.
                        reply(ex, 200, Map.of("vmware-api-session-id", "vc-session-1", "vcenter-guid", VCGUID));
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
        // The exact byte length is sent as Content-Length before the body is written, so the
        // client reads a fixed-length response.
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String certPass() {
        try {
            // Falls back to a default path when CERT_PASS_PATH is unset. trim() drops a trailing
            // newline that would otherwise become part of the password.
            return Files.readString(Path.of(System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass"))).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
