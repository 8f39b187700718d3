/*
 * Reads a storage backend's consistency groups for one SVM over REST and turns them into a map
 * from LUN UUID to the group that directly holds that LUN. fetchLunUuidParentCgMap is the entry
 * point. It checks that the SVM and its cluster exist in the database, builds a query that filters
 * on the given LUN UUIDs and picks a field list by cluster version, and calls
 * fetchAllConsistencyGroupsFromONTAP, which follows paging links and merges every page. It then
 * passes the merged response to buildLunuuidToParentCgMapFromOntapCgResponse. Host, port and auth
 * header come from the storage backend detail found for the SVM and the caller's tenant.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.feign.client.ConsistencyGroupsFeignClient;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CGCommonUtils {

    @Autowired
    DBResourceFetcher dbResourceFetcher;
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;
    @Autowired
    private AuthorizationUtil authUtil;
    @Autowired
    private StorageBackendMapUtility sbMapUtil;
    @Autowired
    private ConsistencyGroupsFeignClient consistencyGroupsFeignClient;
    @Autowired
    private StorageURIAppenderUtil storageURIAppenderUtil;
    @Autowired
    private ClusterUtil clusterUtil;
    @Autowired
    private StorageBackendVersionUtil storageBackendVersionUtil;

    private static final Logger logger = LogManager.getLogger(CGCommonUtils.class);

    /**
     * Build Map representing LUN Uuid to parent ConsistencyGroupConcise object from ONTAP CG response.
     * Only consistency groups without child consistency groups are considered.
     *
     * @param cgResponse - {@link ConsistencyGroupResponse}
     * @return Map<String, ConsistencyGroupConcise> representing LUN Uuid to parent ConsistencyGroupConcise object
     */
    public Map<String, ConsistencyGroupConcise> buildLunuuidToParentCgMapFromOntapCgResponse(ConsistencyGroupResponse cgResponse) {
        logger.info("buildLunuuidToParentCgMapFromOntapCgResponse: Start");
        Map<String, ConsistencyGroupConcise> lunUuidToParentCgMap = new HashMap<>();
        // A null response or an empty record list yields an empty, mutable HashMap rather than
        // null.
        if (cgResponse != null && CollectionUtils.isNotEmpty(cgResponse.getRecords())) {
            // Only groups whose child-group list is null are kept, so a group that nests other
            // groups adds none of its LUNs here. If one LUN UUID appears under two kept groups,
            // Collectors.toMap throws IllegalStateException on the duplicate key.
            lunUuidToParentCgMap = cgResponse.getRecords().stream()
                    .filter(cg -> cg != null && cg.getConsistencyGroups() == null)
                    .flatMap(cg -> {
                        String cgUuid = cg.getUuid();
                        String cgName = cg.getName();
                        List<String> cgTags = cg.getTags();
                        // A group with a null LUN list is treated as having no LUNs and adds no
                        // entries. LUNs with a null UUID are dropped, because a null key cannot be
                        // mapped.
                        return Optional.ofNullable(cg.getLuns()).orElse(Collections.emptyList())
                                .stream()
                                .filter(cgLun -> cgLun != null && cgLun.getUuid() != null)
                                .map(cgLun -> {
                                    // Each LUN gets its own concise object, but all LUNs of one
                                    // group share the same tags list reference.
                                    ConsistencyGroupConcise dbCg = new ConsistencyGroupConcise();
                                    dbCg.setUuid(cgUuid);
                                    dbCg.setName(cgName);
                                    dbCg.setTags(cgTags);
                                    return new AbstractMap.SimpleEntry<>(cgLun.getUuid(), dbCg);
                                });
                    })
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            logger.debug("buildLunuuidToParentCgMapFromOntapCgResponse: lunUuidToParentCgMap: {}", lunUuidToParentCgMap.toString());
        }
        logger.info("buildLunuuidToParentCgMapFromOntapCgResponse: End");
        return lunUuidToParentCgMap;
    }

    /**
     * Pages through the consistency-groups endpoint and returns one response whose records are the
     * records of all pages merged. Its other fields, such as links, come from the last page
     * fetched. The params map must be mutable because a default fields entry may be put into it.
     */
    public ConsistencyGroupResponse fetchAllConsistencyGroupsFromONTAP(String svmUUID, Map<String, Object> params)
            throws Exception {
        logger.info("fetchAllConsistencyGroupsFromONTAP Started");
        logger.debug("fetchAllConsistencyGroupsFromONTAP:: params map passed: " + params + " | SVM UUID: " + svmUUID);
        // The SVM returned here is used without a null check, so a missing SVM fails at the next
        // line unless getSvm throws first.
        Svm svm = dbResourceFetcher.getSvm(svmUUID);
        String clusterUUID = svm.getClusterUuid();
        Cluster ontapCluster = dbResourceFetcher.getOntapCluster(clusterUUID);

        // A cluster missing from the database stops the call before any REST request is made.
        if (null == ontapCluster) {
            logger.error("Cluster Details Not Found");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                    "cluster"), "cluster");
        }
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
        // A fields value supplied by the caller wins; otherwise the version-based default list is
        // written into the caller's own map.
        if (params.get("fields") == null)
            params.put("fields", clusterUtil.getConsistencyGroupOntapApiFields(ontapCluster.getVersion()));
        ConsistencyGroupResponse cgResponse = new ConsistencyGroupResponse();
        List<ConsistencyGroupResponseRecords> ontapCgResponseRecords = new ArrayList<>();
        try {
            // The base URI is built from the backend host, port and path, then params are appended
            // as the query string.
            String baseStringCGURI = storageURIAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/application/consistency-groups");
            baseStringCGURI = storageURIAppenderUtil.appendURI(baseStringCGURI, params);
            String currentURI = baseStringCGURI;
            boolean hasMoreConsistencyGroupRecords = true;
            // The loop ends when a page has no non-blank next href; a null page also ends it.
            while (hasMoreConsistencyGroupRecords) {
                logger.debug("fetchAllConsistencyGroupsFromONTAP: GET Consistency Groups URI: {}", currentURI);
                cgResponse = consistencyGroupsFeignClient
                        .getConsistencyGroups(new URI(currentURI), storageBackend.getRestConnectionDetails().getAuthHeader());

                if (Objects.nonNull(cgResponse) && !CollectionUtils.isEmpty(cgResponse.getRecords())) {
                    ontapCgResponseRecords.addAll(cgResponse.getRecords());
                    logger.debug("fetchAllConsistencyGroupsFromONTAP: Fetched {} records. Total CG Records so far: {}",
                            cgResponse.getRecords().size(), ontapCgResponseRecords.size());
                } else {
                    logger.debug("fetchAllConsistencyGroupsFromONTAP: No records found for URI: {}", currentURI);
                }
                if (Objects.nonNull(cgResponse) && Objects.nonNull(cgResponse.getLinks()) && Objects.nonNull(cgResponse.getLinks().getNext())
                        && StringUtils.isNotBlank(cgResponse.getLinks().getNext().getHref())) {
                    String nextBaseURI = cgResponse.getLinks().getNext().getHref();
                    // The next href is joined again with host and port, so it is used as a path on
                    // the same backend. The original params are not re-appended; the href is
                    // expected to carry its own query.
                    String nextCGBaseURI = storageURIAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                            storageBackend.getRestConnectionDetails().getPort(),
                            nextBaseURI);
                    currentURI = nextCGBaseURI;
                    logger.debug("fetchAllConsistencyGroupsFromONTAP: Next Consistency Group URI: {}", currentURI);
                } else {
                    logger.debug("No more consistency group records found. Exiting the loop");
                    hasMoreConsistencyGroupRecords = false;
                }
            }
        } catch (RetryableException | FeignException e) {
            // Client errors are rethrown as FeignException carrying the localized message text
            // only.
            logger.error("RetryableException or FeignException occurred during fetchAllConsistencyGroupsFromONTAP {}", e.getMessage());
            throw new FeignException(
                    messagesLoadConfig.getMessage("rest.call.exception", e.getMessage()), null);

        } catch (Exception e) {
            // Any other failure, such as a malformed URI, is logged and rethrown unchanged.
            logger.error("Exception in fetchAllConsistencyGroupsFromONTAP for SVM UUID: {}, exception: {}",
                    svmUUID, e);
            throw e;
        }
        // If the last page was null, a fresh response object is created so that the merged records
        // can still be returned.
        if (cgResponse == null) {
            cgResponse = new ConsistencyGroupResponse();
        }
        // The records are replaced by the merged list. For example, pages of 20 and 5 records give
        // one response with 25.
        cgResponse.setRecords(ontapCgResponseRecords);
        return cgResponse;
    }

    /**
     * Returns a map covering only those requested LUNs that sit in a group with no child groups.
     * UUIDs not found are simply absent from the map. A null or empty list returns an empty map
     * without any database or REST lookup.
     */
    public Map<String, ConsistencyGroupConcise> fetchLunUuidParentCgMap(String svmUUID, List<String> lunUuids) throws Exception {
        logger.info("fetchLunUuidParentCgMap Started");
        logger.debug("fetchLunUuidParentCgMap:: lunUuids passed: " + lunUuids + " | SVM UUID: " + svmUUID);
        Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(lunUuids)) {
            Svm svm = dbResourceFetcher.getSvm(svmUUID);
            String clusterUUID = svm.getClusterUuid();
            Cluster ontapCluster = dbResourceFetcher.getOntapCluster(clusterUUID);

            if (null == ontapCluster) {
                logger.error("Cluster Details Not Found");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                        "cluster"), "cluster");
            }
            Map<String, Object> lunParentCgParams = new HashMap<>();
            // The UUIDs are joined with "%2c", a percent-encoded comma. For example, ["a","b"]
            // becomes "a%2cb", so the list travels as one query value.
            String modifiedUuidValue = String.join("%2c", lunUuids);
            lunParentCgParams.put("luns.uuid", modifiedUuidValue);
            // Because fields is set here, fetchAllConsistencyGroupsFromONTAP skips its own
            // default. Tags are requested only when the version check passes.
            if (storageBackendVersionUtil.isOntapxVersionSupported(ontapCluster.getVersion().getVersionString())) {
                lunParentCgParams.put("fields", DiscoveryConstants.strConsistencyGroup_LunAndParentCGFields);
            } else {
                lunParentCgParams.put("fields", DiscoveryConstants.strConsistencyGroup_LunAndParentCGFieldsWithoutTags);
            }
            ConsistencyGroupResponse ontapCgResponse = fetchAllConsistencyGroupsFromONTAP(svmUUID, lunParentCgParams);
            lunUuidParentCgMap = buildLunuuidToParentCgMapFromOntapCgResponse(ontapCgResponse);
            logger.debug("fetchLunUuidParentCgMap: lunUuidParentCgMap for svmUuid: {} is {} ", svmUUID, lunUuidParentCgMap);
        }
        logger.info("fetchLunUuidParentCgMap Ended");
        return lunUuidParentCgMap;
    }
}
