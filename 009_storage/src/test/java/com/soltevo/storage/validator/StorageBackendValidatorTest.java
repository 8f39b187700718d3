/*
 * Exercises the validator's three checks: the add request, the tenant and a running discovery. The
 * validator is built directly with no Spring context, and its two injected fields are filled by
 * reflection. The job utility is a Mockito mock, so each test chooses which resources have running
 * jobs.
 */
package com.soltevo.storage.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.model.MetaData;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class StorageBackendValidatorTest {

    private final StorageBackendValidator validator = new StorageBackendValidator();

    private final JobUtility jobUtility = mock(JobUtility.class);

    @BeforeEach
    void setUp() {
        // setField works by field name, so renaming either private field in the validator breaks
        // this setup. The MessagesLoadConfig is a real instance and reads its bundle as the
        // running service would.
        ReflectionTestUtils.setField(validator, "messagesLoadConfig", new MessagesLoadConfig());
        ReflectionTestUtils.setField(validator, "jobUtility", jobUtility);
    }

    /**
     * Sets only the three fields these cases vary and leaves every other field of the request
     * unset.
     */
    private StorageBackend backend(String hostname, String username, String password) {
        StorageBackend backend = new StorageBackend();
        backend.setHostname(hostname);
        backend.setUsername(username);
        backend.setPassword(password);
        return backend;
    }

    @Test
    void completeRequestIsAccepted() {
        assertDoesNotThrow(() -> validator.validateAddStorageBackends(backend("10.0.0.1", "admin", "secret")));
    }

    @Test
    void requestWithoutHostnameOrCredentialsIsRefused() {
        // Each line breaks exactly one field: a null host, a host containing a space, an empty
        // username, then a null password. Every one of them must be refused as an invalid body.
        assertThrows(InvalidRequestBodyException.class, () -> validator.validateAddStorageBackends(backend(null, "admin", "secret")));
        assertThrows(InvalidRequestBodyException.class, () -> validator.validateAddStorageBackends(backend("host a", "admin", "secret")));
        assertThrows(InvalidRequestBodyException.class, () -> validator.validateAddStorageBackends(backend("10.0.0.1", "", "secret")));
        assertThrows(InvalidRequestBodyException.class, () -> validator.validateAddStorageBackends(backend("10.0.0.1", "admin", null)));
    }

    @Test
    void backendOfAnotherTenantIsRefused() {
        // This is the stored model, written fully qualified because the request model's
        // StorageBackend is imported under the same simple name.
        com.soltevo.storage.mongo.model.StorageBackend backend = new com.soltevo.storage.mongo.model.StorageBackend();
        MetaData metaData = new MetaData();
        metaData.setTenantID("t1");
        backend.setMetadata(metaData);
        // A matching tenant ID passes, and any other ID raises UnauthorizedException.
        assertDoesNotThrow(() -> validator.validateTenant(backend, "t1"));
        assertThrows(UnauthorizedException.class, () -> validator.validateTenant(backend, "t2"));
    }

    @Test
    void runningDiscoveryIsAConflict() throws Exception {
        // Only resource s1 gets a running job, whatever job types are asked for. For s2 the
        // unstubbed mock returns Mockito's default empty list, so no conflict is found.
        when(jobUtility.getJobByTypesStatusAndResourceId(eq(JobStatus.Running), eq("s1"), any())).thenReturn(List.of(new Job()));
        assertThrows(ResourceConflictException.class, () -> validator.validateDiscoveryRunning("s1", "t1"));
        assertDoesNotThrow(() -> validator.validateDiscoveryRunning("s2", "t1"));
    }
}
