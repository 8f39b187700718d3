/*
 * Unit-tests TaskPublishValidator.canPublish without a Spring context. setUp registers one
 * TaskConfig under the cg routing key with scope "cluster" and minimum version 9.16.1. It injects
 * that config and a mocked MongoTemplate into the validator's fields by reflection. The tests
 * cover four cases: a key without config is published, a request type outside the scope is
 * rejected, and a "cluster" request is judged by the stored version of the cluster with the
 * request's uuid.
 */
package com.soltevo.storage.task.manager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.soltevo.storage.DiscoveryConfiguration;
import com.soltevo.storage.DiscoveryConfiguration.TaskConfig;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.util.ReflectionTestUtils;

class TaskPublishValidatorTest {

    /**
     * JUnit 5 creates a new test instance per method by default, so each test starts with its own
     * validator, mock and configuration.
     */
    private final TaskPublishValidator validator = new TaskPublishValidator();

    private final MongoTemplate mongoTemplate = mock(MongoTemplate.class);

    private final DiscoveryConfiguration configuration = new DiscoveryConfiguration();

    @BeforeEach
    void setUp() {
        TaskConfig taskConfig = new TaskConfig();
        taskConfig.setScope(List.of("cluster"));
        taskConfig.setMinVersion("9.16.1");
        configuration.getDiscoveryConfig().put("discovery.populate.sb.cg.routing.key", taskConfig);
        ReflectionTestUtils.setField(validator, "discoveryConfiguration", configuration);
        ReflectionTestUtils.setField(validator, "mongoTemplate", mongoTemplate);
    }

    private StorageBackendDiscoveryRequest request(String type) {
        StorageBackendDiscoveryRequest request = new StorageBackendDiscoveryRequest();
        request.setType(type);
        // "c1" must match the id that clusterVersion stubs on findById.
        request.setUuid("c1");
        return request;
    }

    private void clusterVersion(String version) {
        Cluster cluster = new Cluster();
        Version clusterVersion = new Version();
        clusterVersion.setVersionString(version);
        cluster.setVersion(clusterVersion);
        // Only tests that call this helper get a cluster back for "c1".
        when(mongoTemplate.findById("c1", Cluster.class)).thenReturn(cluster);
    }

    @Test
    void tasksWithoutConfigArePublished() {
        // The routing key has no config entry, so the request is published whatever its type.
        assertTrue(validator.canPublish("other", "other.routing.key", request("svm")));
    }

    @Test
    void scopeOutsideTheConfigIsRejected() {
        // "svm" is not in the configured scope list, which holds only "cluster".
        assertFalse(validator.canPublish("cg", "discovery.populate.sb.cg.routing.key", request("svm")));
    }

    @Test
    void clusterBelowMinimumVersionIsRejected() {
        // 9.15.1 has a lower minor part than the minimum 9.16.1, so the request is rejected.
        clusterVersion("9.15.1");
        assertFalse(validator.canPublish("cg", "discovery.populate.sb.cg.routing.key", request("cluster")));
    }

    @Test
    void clusterAtMinimumVersionIsPublished() {
        clusterVersion("9.16.1");
        assertTrue(validator.canPublish("cg", "discovery.populate.sb.cg.routing.key", request("cluster")));
    }
}
