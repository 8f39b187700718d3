/*
 * Checks storage-backend requests before any work starts: each method throws on the first rule
 * broken and returns normally otherwise. Error texts come from MessagesLoadConfig by key, and most
 * body errors go through missing(), which names the offending property. The discovery-running
 * check also queries JobUtility, so it depends on that lookup succeeding.
 */
package com.soltevo.storage.validator;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendValidator {

    private static final Logger logger = LogManager.getLogger(StorageBackendValidator.class);

    /**
     * Allows letters, digits, dot, colon, underscore, hyphen and square brackets, so "[fe80::1]"
     * and "array-01.lab" pass while "a b" and "host/path" fail.
     */
    private static final Pattern HOSTNAME_PATTERN = Pattern.compile("^[\\[\\]0-9A-Za-z.:_-]+$");

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private JobUtility jobUtility;

    /**
     * Checks hostname, username, password, then port. A null port is accepted; any other value
     * must lie between 1 and 65535 inclusive, so 0 and 70000 fail.
     */
    public void validateAddStorageBackends(StorageBackend storageBackend) throws InvalidRequestBodyException {
        validateStorageBackendHostname(storageBackend.getHostname());
        if (StringUtils.isBlank(storageBackend.getUsername())) {
            throw missing("username");
        }
        if (StringUtils.isBlank(storageBackend.getPassword())) {
            throw missing("password");
        }
        if (storageBackend.getPort() != null && (storageBackend.getPort() < 1 || storageBackend.getPort() > 65535)) {
            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("invalid.port"), "port");
        }
    }

    public void validateStorageBackendHostname(String hostname) throws InvalidRequestBodyException {
        // A hostname that is present but malformed still reports the missing-or-invalid message
        // for hostname.
        if (StringUtils.isBlank(hostname) || !HOSTNAME_PATTERN.matcher(hostname).matches()) {
            throw missing("hostname");
        }
    }

    public void validateStorageBackendDiscovery(StorageDiscovery storageDiscovery, String tenantId)
            throws InvalidRequestBodyException, UnauthorizedException {
        // The tenant is checked first, so a blank tenant reports unauthorized even when the body
        // is also invalid.
        if (StringUtils.isBlank(tenantId)) {
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "x-tenant-id");
        }
        if (storageDiscovery == null || storageDiscovery.getDiscoverAll() == null) {
            throw missing("discoverAll");
        }
        // With discoverAll true the backend list may be null or empty; with false it must hold at
        // least one entry.
        if (!storageDiscovery.getDiscoverAll() && CollectionUtils.isEmpty(storageDiscovery.getStorageBackends())) {
            throw missing("storageBackends");
        }
    }

    public void validateTenant(com.soltevo.storage.mongo.model.StorageBackend backend, String tenantId) throws UnauthorizedException {
        // StringUtils.equals treats two nulls as equal, so a null tenantId passes against metadata
        // whose tenant ID is also null.
        if (backend.getMetadata() == null || !StringUtils.equals(backend.getMetadata().getTenantID(), tenantId)) {
            logger.error("validateTenant: storage backend {} does not belong to the tenant", backend.getId());
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage Backend");
        }
    }

    public void validateDiscoveryRunning(String storageId, String tenantId) throws ResourceConflictException, URISyntaxException {
        // Any Running Discovery job for this resource id blocks the request; a URISyntaxException
        // from the lookup propagates to the caller.
        if (CollectionUtils.isNotEmpty(jobUtility.getJobByTypesStatusAndResourceId(JobStatus.Running, storageId, JobType.Discovery))) {
            logger.error("validateDiscoveryRunning: discovery is running for storage {} of tenant {}", storageId, tenantId);
            throw new ResourceConflictException(messagesLoadConfig.getMessage("storage.backend.discovery.running", storageId), "Storage Backend");
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missing(...) and the
     * compiler sees that branch end.
     */
    private InvalidRequestBodyException missing(String property) {
        return new InvalidRequestBodyException(messagesLoadConfig.getMessage("property.invalid.missing", property), property);
    }
}
