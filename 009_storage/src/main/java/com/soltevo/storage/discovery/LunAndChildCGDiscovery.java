/*
 * For each discovery request, this code asks ONTAP, through the consistency group service, for the
 * consistency groups whose parent is the requested group, optionally narrowed to the requested LUN
 * UUIDs. It builds a map from each LUN UUID in those child groups to a concise form of its group.
 * It then fetches the LUNs in batches, attaches the matching group to each stored LUN record
 * (reusing existing database records where found) and saves them. It returns one LUN and group
 * pair for each child-group LUN whose stored type matches the VVOL value. Requests are handled in
 * order, and any exception stops the whole call even though records saved for earlier requests
 * remain.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.ConsistencyGroupsFeignClient;
import com.soltevo.storage.mapper.ConsistencyGroupMapper;
import com.soltevo.storage.model.request.LunAndChildCGDiscoveryRequest;
import com.soltevo.storage.model.response.LunAndCGConcise;
import com.soltevo.storage.model.response.LunConcise;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.ontap.mapper.LunMapper;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.URLEncoderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class LunAndChildCGDiscovery {
    private static final Logger logger = LogManager.getLogger(LunAndChildCGDiscovery.class);
    /**
     * Message of the exception thrown when the batched ONTAP LUN fetch returns null or an empty
     * list.
     */
    public static final String LUN_RECORDS_NULL = "Luns from ONTAP returned null";
    @Autowired
    private ClusterRepository ontapClusterRepository;
    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;
    @Autowired
    private ConsistencyGroupsFeignClient consistencyGroupsFeignClient;
    @Autowired
    private ConsistencyGroupRepository consistencyGroupRepository;
    @Autowired
    private ConsistencyGroupMapper ontapDbMapper;
    @Autowired
    private ClusterUtil clusterUtil;
    @Autowired
    private StorageBackendMapUtility sbMapUtil;
    @Autowired
    private DBResourceFetcher dbResourceFetcher;
    @Autowired
    private AuthorizationUtil authUtil;
    @Autowired
    private LunService lunService;
    @Autowired
    private ConsistencyGroupService consistencyGroupService;
    @Autowired
    private LunMapper ontapLunMapper;
    @Autowired
    private LunRepository lunRepository;
    @Autowired
    private com.soltevo.storage.mongo.mapper.LunMapper dbLunMapper;


    /**
     * Discovers LUNs and their parent CG details.
     * This method takes a list of discovery requests, fetches the LUNs and their parent Consistency Groups
     * from ONTAP and saves the LUNs to the database.
     *
     * @param lunAndChildCGDiscoveryRequests a list of LunAndChildCGDiscoveryRequest objects containing SVM,
     *                                       Consistency Group and LUN UUIDs
     * @return a list of lunAndCGsModel objects containing the LUN and its parent Consistency Group details
     * @throws Exception if any error occurs during the discovery process
     */
    public List<LunAndCGConcise> discoverLunAndChildCG(final List<LunAndChildCGDiscoveryRequest> lunAndChildCGDiscoveryRequests) throws Exception {
        logger.info("discoverLunAndChildCG: Start");
        logger.debug("discoverLunAndChildCG: lunAndChildCGDiscoveryRequests: {}", lunAndChildCGDiscoveryRequests.toString());
        ArrayList<LunAndCGConcise> lunAndCGsModel = new ArrayList<>();

        // Results from all requests are added to one list. If a later request fails, the results
        // built so far are not returned, although their database writes have already happened.
        for (LunAndChildCGDiscoveryRequest discoveryRequest : lunAndChildCGDiscoveryRequests) {
            // validate the discovery request
            validate(discoveryRequest);

            HashMap<String, Object> cgParams = new HashMap<>();
            // Filtering on the parent group UUID makes the response hold the child groups of the
            // requested group, not the requested group itself.
            cgParams.put("parent_consistency_group.uuid", discoveryRequest.getConsistencyGroup().getUuid());

            // With no LUN UUIDs, no LUN filter is added, so every child group is returned together
            // with all of its LUNs.
            if (!CollectionUtils.isEmpty(discoveryRequest.getLunUuids())) {
                // The set drops duplicate UUIDs before joining, and its iteration order is
                // unspecified. For example, ["a","b","a"] becomes "a,b" or "b,a", which is then
                // path-encoded as a single filter value.
                HashSet<String> lunSet = new HashSet<>(discoveryRequest.getLunUuids());
                cgParams.put("luns.uuid", URLEncoderUtil.encodePath(String.join(",", new ArrayList<>(lunSet))));
            }

            // Fetch CG from ontap
            ConsistencyGroupResponse childCGResponse = consistencyGroupService.fetchAndSaveCGFromOntapWithCustomParams(discoveryRequest.getSvm().getUuid(), cgParams);

            // Map LUN UUIDs from CG response to their parent CG
            Map<String, ConsistencyGroupConcise> lunUuidToParentCG = getLunUuidToCGMap(childCGResponse);
            // An empty map means no child group listed any LUN. Throwing here aborts the remaining
            // requests too, not just this one.
            if (CollectionUtils.isEmpty(lunUuidToParentCG)) {
                logger.error("discoverLunAndChildCG: Lun UUID to Parent CG mapping is empty for SVM UUID: {}, hence skipping LUN discovery", discoveryRequest.getSvm().getUuid());
                throw new StorageServiceGenericException("Lun Mapping not found for Consistency Group UUID: " + discoveryRequest.getConsistencyGroup().getUuid(), "Consistency Groups");
            }

            // Fetch LUN from ONTAP and save to DB
            List<Lun> luns = fetchLunsFromOntapAddParentCGAndSaveToDB(discoveryRequest.getSvm().getUuid(), discoveryRequest.getLunUuids(), lunUuidToParentCG);

            // A null LUN list (nothing matched to save) becomes an empty map, so this request adds
            // no pairs. LUNs with a null type are filtered out because Collectors.toMap rejects
            // null values, and it throws IllegalStateException on duplicate UUIDs.
            Map<String, String> lunUuidToLunTypeMap =
                    Optional.ofNullable(luns)
                            .map(lunsList -> lunsList.stream().filter(lun -> Objects.nonNull(lun.getLunType()))
                                    .collect(Collectors.toMap(Lun::getUuid, Lun::getLunType)))
                            .orElse(Collections.emptyMap());

            logger.info("discoverLunAndChildCG: Lun fetched and saved successfully for SVM UUID: {}", discoveryRequest.getSvm().getUuid());

            // The same ONTAP group response drives both the LUN-to-group map and the returned
            // pairs, so the two stay consistent.
            lunAndCGsModel.addAll(getLunAndParentCGsModel(childCGResponse, lunUuidToLunTypeMap));
        }
        logger.debug("discoverLunAndChildCG: LUN and CGs model: {}", lunAndCGsModel.toString());
        logger.info("discoverLunAndChildCG: End");

        return lunAndCGsModel;
    }

    /**
     * Fetches LUNs from ONTAP, adds the parent Consistency Group (CG) to each LUN, and saves the LUNs to the database.
     *
     * @param svmUUID        the SVM UUID
     * @param lunUuids       the list of LUN UUIDs to fetch
     * @param lunUuidToParentCG the mapping of LUN UUIDs to their parent Consistency Group
     * @throws Exception if any error occurs during the fetching or saving process
     */
    private List<Lun> fetchLunsFromOntapAddParentCGAndSaveToDB(final String svmUUID,
                                                                    final List<String> lunUuids,
                                                                    final Map<String, ConsistencyGroupConcise> lunUuidToParentCG) throws Exception {
        logger.debug("fetchLunsFromOntapAddParentCGAndSaveToDB: Start for SVM UUID: {}, LUN UUIDs: {}, lunUuidToParentCG: {}", svmUUID, lunUuids, lunUuidToParentCG);
        // The fetch uses the requested UUID list, not the keys of the group map, so ONTAP may
        // return LUNs that belong to no child group. Those are dropped below.
        List<com.soltevo.storage.ontap.model.Lun> ontapLuns = lunService.fetchLunsFromOntapBatched(svmUUID, lunUuids);

        // Null and empty results are treated the same and throw, which ends discovery for every
        // remaining request.
        if (CollectionUtils.isEmpty(ontapLuns)) {
            logger.error("fetchLunsFromOntapAddParentCGAndSaveToDB: LUN from ONTAP responded with null records for svm UUID: {}", svmUUID);
            throw new StorageServiceGenericException(LUN_RECORDS_NULL, "lun");
        }

        logger.info("fetchLunsFromOntapAddParentCGAndSaveToDB: LUN from ONTAP response: {}", ontapLuns.toString());

        // Find existing LUNs in DB
        List<Lun> dbLuns = lunRepository.findByUuidInAndSvmUuid(lunUuids, svmUUID);

        // Map existing LUNs by UUID
        Map<String, Lun> dbLunMap =
                Optional.ofNullable(dbLuns).filter(Predicate.not(CollectionUtils::isEmpty))
                .map(luns -> luns.stream().collect(Collectors.toMap(Lun::getUuid, Function.identity())))
                .orElseGet(HashMap::new);

        logger.debug("fetchLunsFromOntapAddParentCGAndSaveToDB: Existing DB LUNs: {}",  dbLunMap.toString());


        List<Lun> lunsToSaveInDb = ontapLuns.stream()
                .filter(ontapLun -> Objects.nonNull(lunUuidToParentCG) && lunUuidToParentCG.containsKey(ontapLun.getUuid()))
                .map(ontapLun -> {
                    // An existing record keeps all of its stored fields and only has its parent
                    // group replaced; ONTAP values are not copied onto it. A new record is built
                    // by mapping the ONTAP model to the service model and then to the database
                    // model.
                    if(dbLunMap.containsKey(ontapLun.getUuid())){
                        Lun existingLun = dbLunMap.get(ontapLun.getUuid());
                        existingLun.setParentConsistencyGroup(lunUuidToParentCG.get(ontapLun.getUuid()));
                        return existingLun;
                    }else{
                        // Create a new DB LUN from the ONTAP record
                        Lun newLun = dbLunMapper.toDbModel(ontapLunMapper.toServiceModel(ontapLun));
                        newLun.setParentConsistencyGroup(lunUuidToParentCG.get(ontapLun.getUuid()));
                        return newLun;
                    }
                }).collect(Collectors.toList());

        // Returning null instead of throwing lets the caller continue; the caller turns null into
        // an empty type map, so no pairs are produced.
        if (CollectionUtils.isEmpty(lunsToSaveInDb)) {
            logger.error("fetchLunsFromOntapAddParentCGAndSaveToDB: No LUNs to save for SVM UUID: {}", svmUUID);
            return null;
        }

        logger.debug("fetchLunsFromOntapAddParentCGAndSaveToDB: LUNs to be saved to DB: {}", lunsToSaveInDb.toString());
        // Save LUN object to the database
        try {
            // If the bulk save fails, each record is saved one at a time. The first record that
            // fails again is rethrown, which stops the loop and leaves the records before it
            // already saved.
            lunRepository.saveAll(lunsToSaveInDb);
        } catch (Exception ex) {
            logger.error("fetchLunsFromOntapAddParentCGAndSaveToDB: Exception occurred while saving LUNs to DB, SVM UUID: {}, hence trying individually", svmUUID, ex);
            lunsToSaveInDb.forEach(dbLunModel -> {
                try{
                    lunRepository.save(dbLunModel);
                }catch (Exception exception) {
                    logger.error("fetchLunsFromOntapAddParentCGAndSaveToDB: Exception occurred while saving LUN to DB, UUID: {}", dbLunModel.getUuid(), exception);
                    throw exception;
                }
            });
        }

        logger.info("fetchLunsFromOntapAddParentCGAndSaveToDB: LUN records saved successfully for SVM UUID: {}", svmUUID);
        return lunsToSaveInDb;
    }


    /**
     * Each group record becomes a concise uuid and name object shared by all of its LUNs. For
     * example, group c1 holding LUNs l1 and l2 gives {l1: c1, l2: c1}. A null response, null
     * records or null LUN lists give no entries. A LUN listed under two groups makes toMap throw
     * IllegalStateException.
     */
    private static Map<String, ConsistencyGroupConcise> getLunUuidToCGMap(ConsistencyGroupResponse childCGResponse) {
        return Optional.ofNullable(childCGResponse).map(ConsistencyGroupResponse::getRecords).orElse(Collections.emptyList()).stream()
                .flatMap(consistencyGroup -> {
                    ConsistencyGroupConcise parentCG = new ConsistencyGroupConcise();
                    parentCG.setUuid(consistencyGroup.getUuid());
                    parentCG.setName(consistencyGroup.getName());
                    return Optional.ofNullable(consistencyGroup.getLuns()).orElseGet(Collections::emptyList).stream()
                            .map(lun -> Map.entry(lun.getUuid(), parentCG));
                })
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * Builds the service-model group, including tags, once per group record and pairs it with each
     * of that group's LUNs whose type in the map equals the VVOL value, ignoring case. For
     * example, if l1 has that type and l2 has another, only l1 is returned. cgResponse must be
     * non-null because Optional.of rejects null; the caller guarantees this, since an empty
     * mapping has already thrown.
     */
    private static List<LunAndCGConcise> getLunAndParentCGsModel(
            final ConsistencyGroupResponse cgResponse,
            final Map<String, String> lunToLunTypeMap) {
        return Optional.of(cgResponse).map(ConsistencyGroupResponse::getRecords).orElse(Collections.emptyList())
                .stream()
                .flatMap(consistencyGroup -> {
                    com.soltevo.storage.service.model.ConsistencyGroupConcise parentCG = new com.soltevo.storage.service.model.ConsistencyGroupConcise();
                    parentCG.setUuid(consistencyGroup.getUuid());
                    parentCG.setName(consistencyGroup.getName());
                    parentCG.setTags(consistencyGroup.getTags());
                    return Optional.ofNullable(consistencyGroup.getLuns()).orElseGet(Collections::emptyList).stream()
                            .filter(lun -> Objects.nonNull(lunToLunTypeMap) && lunToLunTypeMap.containsKey(lun.getUuid())
                                    && StringUtils.equalsIgnoreCase(com.soltevo.storage.ontap.model.Lun.PropertyClassEnum.VVOL.getValue(), lunToLunTypeMap.get(lun.getUuid())))
                            .map(lun -> {
                                LunAndCGConcise lunParentCGModel = new LunAndCGConcise();
                                LunConcise lunModel = new LunConcise();
                                lunModel.setUuid(lun.getUuid());
                                lunParentCGModel.setLun(lunModel);
                                lunParentCGModel.setConsistencyGroup(parentCG);
                                return lunParentCGModel;
                            });
                })
                .collect(Collectors.toList());
    }

    /**
     * Rejects a null request, a null SVM or consistency group, and blank UUIDs for either one. LUN
     * UUIDs are not checked, so they may be null or empty.
     */
    private static void validate(final LunAndChildCGDiscoveryRequest record) {
        Objects.requireNonNull(record, "LunAndChildCGDiscoveryRequest record cannot be null");
        if (ObjectUtils.anyNull(record.getSvm(), record.getConsistencyGroup())) {
            throw new IllegalArgumentException("SVM or Consistency Group cannot be null");
        }
        if (StringUtils.isAnyBlank(record.getSvm().getUuid(), record.getConsistencyGroup().getUuid())) {
            throw new IllegalArgumentException("SVM UUID or Consistency Group UUID cannot be null");
        }
    }

}
