package com.soltevo.provisioning;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.soltevo.provisioning.model.IgroupDatastoreMapping;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.repository.ProtocolEndpointRepository;
import com.soltevo.provisioning.taskmanager.impl.DatastoreIGroupCleanupCallback;
import com.soltevo.taskmanager.contract.model.Status;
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
import java.util.List;

import org.junit.jupiter.api.AfterAll;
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
 * Job 1: the protocol endpoint REST API, and the datastore-igroup mapping cleanup handler, on the started context (in-process MongoDB, the hosts'
 * RabbitMQ, a datastore service stand-in answering the container lookup).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProtocolEndpointApiTest {

    static final String PE_URL = "/api/v1/provisioning/protocolendpoints";
    static final KeyPair KEYS = rsaKeys();
    static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    static final HttpServer DATASTORE = datastoreService();

    static {
        System.setProperty("server.ssl.key-store-password", readCertPass());
    }

    @DynamicPropertySource
    static void hosts(DynamicPropertyRegistry registry) {
        InetSocketAddress mongo = MONGO.bind();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + mongo.getPort() + "/provisioning");
        registry.add("datastore.service.uri", () -> "http://localhost:" + DATASTORE.getAddress().getPort());
    }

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

    @Autowired
    DatastoreIGroupCleanupCallback cleanupCallback;

    @BeforeEach
    void peData() {
        repository.deleteAll();
        repository.saveAll(List.of(
                pe("pe-1", "A21005A7-vc", "svm-1", "vol-1", "naa.1", "/vol/vol1/pe1"),
                pe("pe-2", "a21005a7-vc", "svm-1", "vol-2", "naa.2", "/vol/vol2/pe2"),
                pe("pe-3", "a21005a7-vc", "svm-2", "vol-3", "naa.3", "/vol/vol3/pe3"),
                pe("pe-4", "other-vc", "svm-1", "vol-1", "naa.4", "/vol/vol1/pe4")));
    }

    @AfterAll
    static void stopHosts() {
        DATASTORE.stop(0);
        MONGO.shutdown();
    }

    @Test
    void listsProtocolEndpointsOfAVcenterWithFilters() throws Exception {
        mvc.perform(get(PE_URL).param("vcguid", "a21005a7").param("storage_array_uuid", "svm-1|svm-2")
                        .param("naa_identifier", "").header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.num_records").value(3))
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1", "pe-2", "pe-3")));

        mvc.perform(get(PE_URL).param("vcguid", "a21005a7").param("volume_uuid", "vol-1")
                        .header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1")));
    }

    @Test
    void containerUuidWinsOverEveryOtherFilter() throws Exception {
        mvc.perform(get(PE_URL).param("container_uuid", "ct-1").param("vcguid", "nothing-matches")
                        .header("Authorization", bearer()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.num_records").value(2))
                .andExpect(jsonPath("$.records[*].uuid", containsInAnyOrder("pe-1", "pe-3")));
    }

    @Test
    void unknownContainerIsNotFound() throws Exception {
        mvc.perform(get(PE_URL).param("container_uuid", "ct-missing").header("Authorization", bearer()))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.error.target").value("containerUuid"));
    }

    @Test
    void vcguidIsMandatoryWithoutContainer() throws Exception {
        mvc.perform(get(PE_URL).param("uuid", "pe-1").header("Authorization", bearer()))
                .andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.error.message", containsString("vcguid")));
    }

    @Test
    void requestWithoutTokenIsRefused() throws Exception {
        mvc.perform(get(PE_URL).param("vcguid", "a21005a7")).andExpect(status().isUnauthorized());
    }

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

        assertEquals(Status.COMPLETED, cleanupCallback.executeTask(task).getStatus());
        assertEquals(List.of("ig-3"), mongoTemplate.findAll(IgroupDatastoreMapping.class).stream()
                .map(IgroupDatastoreMapping::getIgroupUUID).collect(java.util.stream.Collectors.toList()));
    }

    private static ProtocolEndpointDAO pe(String uuid, String vcguid, String svm, String volume, String naa, String path) {
        ProtocolEndpointDAO pe = new ProtocolEndpointDAO();
        pe.setUuid(uuid);
        pe.setVcguid(vcguid);
        pe.setStorageArrayUuid(svm);
        pe.setVolumeUuid(volume);
        pe.setNaaIdentifier(naa);
        pe.setPath(path);
        return pe;
    }

    private static String bearer() {
        String claims = "{\"vcenter-guid\":\"a21005a7-vc\",\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + "}";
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

    private static HttpServer datastoreService() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/vvols/containers", exchange -> {
                boolean known = "uuid=ct-1".equals(exchange.getRequestURI().getQuery());
                byte[] body = (known
                        ? "{\"num_records\":1,\"records\":[{\"uuid\":\"ct-1\",\"vcguid\":\"a21005a7-vc\",\"volume_uuids\":[\"vol-1\",\"vol-3\"]}]}"
                        : "{\"num_records\":0,\"records\":[]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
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
            String path = System.getenv().getOrDefault("CERT_PASS_PATH", "/scaleout/creds/certpass");
            return new String(Files.readAllBytes(Paths.get(path))).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
