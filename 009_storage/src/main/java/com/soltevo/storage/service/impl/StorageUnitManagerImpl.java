/*
 * Creates and restores storage units on a remote storage backend through its REST API, and mirrors
 * each newly created unit's LUN into MongoDB. Every public operation first resolves the SVM from
 * the local repository. It then resolves the backend entry for that SVM and the current tenant,
 * which supplies the host, port and auth header used by every later call. create posts the unit
 * and polls the returned job until it finishes. It takes the new unit's UUID from the Location
 * header, fetches and saves the LUN, and optionally applies QoS and starts a clone split, polling
 * the split until it completes. update restores the unit's LUN from a snapshot through a volume
 * restore job.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.feign.client.StorageUnitFeignClient;
import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.model.response.VolumeResponseDTO;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.mapper.LunMapper;
import com.soltevo.storage.ontap.mapper.OntapStorageUnitMapper;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.StorageUnitClone;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.StorageUnitManager;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.StorageUnit;
import com.soltevo.storage.util.CGCommonUtils;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.coyote.BadRequestException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * The Mongo template and the three mappers are constructor-injected, each picked by qualifier
 * because two different LunMapper types exist. All other collaborators are field-injected after
 * construction, so they cannot be used inside the constructor.
 */
@Service("StorageUnitManagerImpl")
public class StorageUnitManagerImpl extends StorageUnitManager {
    private static final Logger logger = LogManager.getLogger(StorageUnitManagerImpl.class);

    /**
     * Used only for LUN documents: create saves one, and the snapshot restore reads one back by
     * UUID and SVM UUID.
     */
    private final MongoTemplate mongoTemplate;
    /**
     * Converts a LUN fetched from the backend into the service Lun model.
     */
    private final LunMapper ontapLunMapper;
    /**
     * Converts the service Lun into the Mongo document saved by create. It is fully qualified
     * because its simple name clashes with the backend-side mapper.
     */
    private final com.soltevo.storage.mongo.mapper.LunMapper dbLunMapper;

    /**
     * Builds the request body for the storage-unit create call from the service StorageUnit.
     */
    private final OntapStorageUnitMapper ontapStorageUnitMapper;

    /**
     * Together with the retry interval, this sets how many split-status polls are made, e.g. 30
     * minutes at 10000 ms gives 30*60*1000/10000 = 180 attempts. The product is computed in int,
     * so values above 35791 minutes overflow.
     */
    @Value("${storage.unit.total.retry.minutes}")
    private Integer totalRetryInMinutes;

    /**
     * Also used as the sleep between split-status polls. It must be positive, because zero makes
     * the retry-count division throw ArithmeticException.
     */
    @Value("${storage.unit.retry.interval.millisecs}")
    private Integer retryIntervalInMilliSecs;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    private SVMRepository ontapSVMRepository;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private StorageBackendMapUtility sbMapUtil;

    @Autowired
    private StorageUnitFeignClient storageUnitFeignClient;

    @Autowired
    private StorageClient storageClient;

    /**
     * Applies QoS to the newly created LUN and sends the follow-up LUN update in create.
     */
    @Autowired
    LunManagerDisaggregated lunManagerDisaggregated;

    /**
     * Read at call time for the per-operation job-poll attempt counts. A missing property reaches
     * Integer.parseInt as null and throws NumberFormatException.
     */
    @Autowired
    Environment env;

    @Autowired
    ClusterUtil clusterUtil;

    @Autowired
    private VolumeFeignClient volumeFeignClient;

    @Autowired
    LunFeignClient lunFeignClient;

    /**
     * Supplies the parent consistency group for a LUN UUID, which is stored on the saved LUN
     * document.
     */
    @Autowired
    private CGCommonUtils cgCommonUtils;

    public StorageUnitManagerImpl(MongoTemplate mongoTemplate,
                                  @Qualifier("OntapLunMapper") LunMapper ontapLunMapper,
                                  @Qualifier("DbLunMapper") com.soltevo.storage.mongo.mapper.LunMapper dbLunMapper,
                                  @Qualifier("OntapStorageUnitMapper") OntapStorageUnitMapper ontapStorageUnitMapper) {
        this.mongoTemplate = mongoTemplate;
        this.ontapLunMapper = ontapLunMapper;
        this.dbLunMapper = dbLunMapper;
        this.ontapStorageUnitMapper = ontapStorageUnitMapper;
    }

    @Override
    public StorageUnit create(StorageUnit storageUnit) throws Exception {

        logger.info("Create Storage Unit Started: " + storageUnit);

        // The SVM must already be known locally. Otherwise the method fails before any remote call
        // is made.
        Svm svm = ontapSVMRepository.findByuuid(storageUnit.getSvmUuid());

        if (svm == null) {

            logger.error("storageUnitCreate: ServiceLayer : unable to get svm details from the db. " + storageUnit.getSvmUuid());

            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                    storageUnit.getSvmUuid()),
                    "svm");
        }

        // The backend is looked up at SVM scope for the caller's tenant. The same entry is later
        // handed to cloneSplit, so the split goes to the same host with the same credentials.
        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
                authUtil.getTenantId(),
                StorageBackendScopeEnumeration.SVM);

        if (storageBackend == null) {

            logger.error("storageUnitCreate: ServiceLayer : No storage backend found. " + storageUnit.getSvmUuid());

            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("storage.backend.not.available"),
                    "Storage Backend");
        }

        // Kept for job polling. The create call itself reads the header again from the backend
        // entry.
        String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

        // This base URI is reused by cloneSplit and getCloneSplitStatus, which address the new
        // unit by UUID under the same path.
        String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                "/api/storage/storage-units");

        com.soltevo.storage.ontap.model.StorageUnit ontapStorageUnit = ontapStorageUnitMapper.toOntapModel(storageUnit);

        // The split flag is cleared on the outgoing create request, so the create call never
        // starts a split. A split is requested afterwards by a separate PATCH, driven by the
        // caller's own flag at the end of this method.
        ontapStorageUnit.getClone().setSplitInitiated(null);

        Lun lunResponse = null;

        try {
            // The client returns an untyped object. It is cast to ResponseEntity, and the runtime
            // type of the body tells an error apart from an accepted job.
            Object apiResponse = storageUnitFeignClient.createStorageUnit(new URI(baseStringURI),
                    storageBackend.getRestConnectionDetails().getAuthHeader(), ontapStorageUnit);

            logger.info("StorageUnitcreate: object api Response : " + apiResponse);

            ResponseEntity suResponse = (ResponseEntity) apiResponse;

            logger.info("StorageUnitcreate: ResponseEntity : " + suResponse);

            // A missing body is treated as a failure. Like every exception in this try block, it
            // ends up rewrapped by the outer catch.
            if (suResponse.getBody() == null) {

                logger.info("StorageUnitcreate: getBody null: ");
                throw new com.soltevo.storage.exception.StorageServiceGenericException("storageUnitCreate: Storage exception - " +
                        "empty response body", null);
            }

            // The backend's error message and code are copied into the exception text.
            if (suResponse.getBody() instanceof ErrorResponse) {
                throw new com.soltevo.storage.exception.StorageServiceGenericException("storageUnitCreate: Storage exception - " +
                        ((ErrorResponse) suResponse.getBody()).getError().getMessage() +
                        " with code: " +
                        ((ErrorResponse) suResponse.getBody()).getError().getCode(), null);
            } else if (suResponse.getBody() instanceof JobLinkResponse) {
                // The job link means the create runs asynchronously. Nothing about the new unit
                // can be read until the job reaches a final state.
                GetJobByIdDTO job = null;
                JobLinkResponse jobResponse = (JobLinkResponse) suResponse.getBody();

                // A job link without a job or job UUID cannot be polled and is reported with the
                // job.response.found.null message.
                if (jobResponse.getJob() != null && jobResponse.getJob().getUuid() != null) {
                    UUID jobUuid = jobResponse.getJob().getUuid();
                    logger.info("storageUnitCreate: Polling for the job: " + jobUuid);

                    String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                            "/api/cluster/jobs/" + jobUuid);

                    // The attempt count comes from storage.unit.create.job.poll.retry.max.attempt.
                    // The create, split and restore operations each have their own property.
                    job = storageClient.getStorageJobStatus(jobUrl, authHeader, Integer.parseInt(env.getProperty("storage.unit.create.job.poll.retry.max.attempt")));

                    // Only the state "success" counts as done. A missing job and a failed job
                    // share one message, with the job's message passed as null when there is no
                    // job.
                    if (job == null || !job.getState().equals("success")) {

                        logger.error("storageUnitCreate: Job either not found or failed.");
                        throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig
                                .getMessage("job.failed.ontap",
                                        jobUuid, storageUnit.getName(), job == null ? null : job.getMessage()),
                                "Storage Unit");
                    }

                    logger.debug("storageUnitCreate: getting the Storage Unit: " + storageUnit.getName());

                    String storageUnitLocation = null;
                    // The UUID of the new unit is taken only from the Location header, not from
                    // the job. A missing header therefore aborts the create even after the job
                    // succeeded.
                    if (null == suResponse.getHeaders().getLocation()) {
                        logger.error("storageUnitCreate: storage unit create response from ontap is invalid");
                        throw new DataAccessResourceFailureException("storage unit create response is invalid");
                    }

                    storageUnitLocation = suResponse.getHeaders().getLocation().toString();
                    String lunUuid = null;
                    Pattern pattern = Pattern.compile("/api/storage/storage-units/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})");
                    Matcher matcher = pattern.matcher(storageUnitLocation);
                    if (matcher.find()) {
                        // The captured storage-unit UUID is then used directly as the LUN UUID in
                        // the LUN lookup.
                        lunUuid = matcher.group(1);
                    } else {
                        String errMsg = String.format("storage unit create response location header value '%s' is invalid", storageUnitLocation);
                        logger.error(errMsg);
                        throw new DataAccessResourceFailureException(errMsg);
                    }

                    // This helper already turns any failure into a FeignException, which the outer
                    // catch wraps once more.
                    lunResponse = getStorageUnitLunFromOntap(storageUnit.getSvmUuid(), lunUuid);

                    if (null != lunResponse) {

                        logger.info("Saving cloned lun to DB: " + lunResponse.getUuid());
                        ConsistencyGroupConcise parentCgConcise;
                        try {
                            // Get parent Consistency Group details
                            Map<String, ConsistencyGroupConcise> lunUuidParentCgMap =
                                    cgCommonUtils.fetchLunUuidParentCgMap(lunResponse.getSvm().getUuid(),
                                            Collections.singletonList(lunResponse.getUuid()));

                            // When the map has no entry for the LUN, the document is saved without
                            // a parent consistency group.
                            parentCgConcise = lunUuidParentCgMap.get(lunResponse.getUuid());
                        } catch (Exception e) {
                            logger.error("storageUnitCreate: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunResponse.getUuid(), e);
                            throw e;
                        }

                        String clusterUuid = null;
                        // If the resolved backend entry is cluster-scoped, its own id is the
                        // cluster UUID. Otherwise the entry's parent id is used, as for an
                        // SVM-scoped entry.
                        if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
                            clusterUuid = storageBackend.getStorageId();
                        } else {
                            clusterUuid = storageBackend.getParentStorageId();
                        }

                        lunResponse.setClusterUuid(clusterUuid);
                        com.soltevo.storage.mongo.model.Lun dbLun = dbLunMapper.toDbModel(lunResponse);
                        if (null != parentCgConcise) {
                            dbLun.setParentConsistencyGroup(parentCgConcise);
                        }

                        // MongoTemplate.save inserts or replaces by document id. The LUN is stored
                        // before QoS or split are attempted, so a later failure leaves this
                        // document in place.
                        mongoTemplate.save(dbLun);

                        logger.info("Saved cloned lun to DB: " + lunResponse.getUuid());
                    }

                    // Only the maximum and minimum throughput are copied from the request's QoS
                    // onto the fetched LUN. No other QoS fields are carried over.
                    if (null != storageUnit.getQos()) {

                        logger.info("Setting QOS for cloned lun: " + lunResponse.getUuid());

                        QoS qos = null;

                        try {
                            qos = new QoS();
                            qos.setMaxThroughput(storageUnit.getQos().getMaxThroughput());
                            qos.setMinThroughput(storageUnit.getQos().getMinThroughput());

                            lunResponse.setQos(qos);
                            logger.debug("Setting QOS to lun object completed " + lunResponse);

                            // The LUN returned by setLunQoS supplies the QoS for a minimal update
                            // object holding only the UUID and QoS. Only those two values are then
                            // sent through updateLun for this SVM.
                            lunResponse = lunManagerDisaggregated.setLunQoS(lunResponse);

                            Lun lunUpdateQos = new Lun();
                            lunUpdateQos.setUuid(lunResponse.getUuid());
                            lunUpdateQos.setQos(lunResponse.getQos());

                            lunResponse = lunManagerDisaggregated.updateLun(lunUpdateQos, storageUnit.getSvmUuid());
                            logger.info("Updated lun and set QOS policy: " + lunResponse);

                        } catch (Exception ex) {
                            logger.error("storageUnitCreate: lun qos update failed: Exception: {}", ex.getMessage());
                            // Rethrown here, then replaced by a FeignException in the outer catch.
                            throw ex;
                        }

                    } else logger.info("No QOS Found for : " + storageUnit);
                } else {
                    logger.error("storageUnitCreate: Job response was found to be null.");
                    throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig
                            .getMessage("job.response.found.null"), null);
                }
            } else {
                // A body of any other type is only logged. The method then continues with
                // lunResponse still null, so no UUID is set on the returned unit.
                logger.error("storageUnitCreate: Job response is not valid.");
            }

        } catch (Exception e) {
            // Every exception from the block above, including the generic and resource-failure
            // exceptions raised on purpose, is replaced by a FeignException. Only the original
            // message text is kept.
            logger.error("storageUnitCreate: POST createStorageUnit Service: Feign Exception has occured");
            throw new FeignException("Unable to create storageUnit: " + e.getMessage(), "/storage/luns");
        }

        if (lunResponse != null) {
            // The caller's object is returned with the new UUID filled in. No other field is
            // updated from the backend.
            storageUnit.setUuid(lunResponse.getUuid());
        }

        // Check clone detail
        if (storageUnit.getClone().getSplitInitiated() != null &&
            storageUnit.getClone().getSplitInitiated()) {
            // The split runs only when the caller's unit asked for it, and only after the create
            // job succeeded and the LUN was saved.
            cloneSplit(baseStringURI, storageBackend, lunResponse.getUuid());
        }

        logger.info("Create Storage Unit Completed: " + storageUnit);
        return storageUnit;
    }

    /**
     * Starts a clone split with a PATCH on the storage unit and waits for the returned job. It
     * then blocks until getCloneSplitStatus reports the split as complete. Body handling matches
     * create, except that a body of any other type is also an error here.
     */
    public void cloneSplit(String baseStringURI, StorageBackendMapModel storageBackend, String storageUnitUuid) throws Exception {
        logger.info("cloneSplit: started for : " + storageUnitUuid);

        com.soltevo.storage.ontap.model.StorageUnit storageUnitCloneSplit =
                new com.soltevo.storage.ontap.model.StorageUnit();

        // The request body carries only a clone section with splitInitiated set to true.
        StorageUnitClone storageUnitClone = new StorageUnitClone();
        storageUnitClone.setSplitInitiated(true);

        storageUnitCloneSplit.setClone(storageUnitClone);

        String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

        Object apiResponse = null;
        try {

            // Only the PATCH call itself is wrapped into FeignException. Errors raised while
            // handling the response propagate with their own types.
            apiResponse = storageUnitFeignClient
                    .patchStorageUnit(new URI(baseStringURI),
                            authHeader,
                            storageUnitUuid,
                            storageUnitCloneSplit);
        } catch (Exception e) {
            logger.error("cloneSplit: PATCH createStorageUnit Service: Feign Exception has occured");
            throw new FeignException("Unable to patch storageUnit: " + e, "/storage/luns");
        }

        logger.debug("cloneSplit: object api Response : " + apiResponse);

        ResponseEntity suPatchResponse = (ResponseEntity) apiResponse;

        logger.info("cloneSplit: ResponseEntity : " + suPatchResponse);

        if (suPatchResponse.getBody() == null) {

            logger.info("cloneSplit: getBody null: ");
            throw new com.soltevo.storage.exception.StorageServiceGenericException("cloneSplit: Storage exception - " +
                    "empty response body", null);
        }

        if (suPatchResponse.getBody() instanceof ErrorResponse) {

            throw new com.soltevo.storage.exception.StorageServiceGenericException("cloneSplit: Storage exception - " +
                    ((ErrorResponse) suPatchResponse.getBody()).getError().getMessage() +
                    " with code: " +
                    ((ErrorResponse) suPatchResponse.getBody()).getError().getCode(), null);

        } else if (suPatchResponse.getBody() instanceof JobLinkResponse) {

            GetJobByIdDTO job = null;

            JobLinkResponse jobResponse = (JobLinkResponse) suPatchResponse.getBody();

            if (jobResponse.getJob() != null && jobResponse.getJob().getUuid() != null) {

                UUID jobUuid = jobResponse.getJob().getUuid();

                logger.debug("cloneSplit: Polling for the job: " + jobUuid);

                String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
                        "/api/cluster/jobs/" + jobUuid);

                // Poll attempts come from storage.unit.patch.job.poll.retry.max.attempt.
                job = storageClient.getStorageJobStatus(jobUrl, authHeader, Integer.parseInt(env.getProperty("storage.unit.patch.job.poll.retry.max.attempt")));

                if (job == null || !job.getState().equals("success")) {

                    logger.error("cloneSplit:: Job either not found or failed.");
                    throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig
                            .getMessage("job.failed.ontap",
                                    jobUuid, storageUnitUuid, job == null ? null : job.getMessage()),
                            "Storage Unit");
                }

                logger.info("cloneSplit: Job success for Clone Split : " + storageUnitUuid);

                // Now fetch percentage complete of clone split
                logger.debug("cloneSplit: check status:  percentage complete for clone split : " + storageUnitUuid);

                // A successful job is not treated as the end of the split. This call keeps polling
                // the completion percentage and throws if the split does not finish in time.
                getCloneSplitStatus(baseStringURI, storageBackend, storageUnitUuid);

                logger.info("cloneSplit: completed for : " + storageUnitUuid);

                return;

            } else {
                logger.error("cloneSplit: Job response was found to be null.");
                throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig
                        .getMessage("job.response.found.null"), null);
            }
        } else {
            // Reuses the job.response.found.null message for any body that is neither an error nor
            // a job link.
            logger.error("cloneSplit: Job response is not valid.");
            throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig
                    .getMessage("job.response.found.null"), null);
        }
    }

    /**
     * Polls the unit, requesting only the clone.split_complete_percent field, until the percentage
     * is absent or 100. It throws when the attempts run out or when any single poll fails.
     */
    public void getCloneSplitStatus(String baseStringURI, StorageBackendMapModel storageBackend, String storageUnitUuid)
            throws com.soltevo.storage.exception.StorageServiceGenericException {

        logger.info("getCloneSplitStatus: started");

        // Integer division truncates, e.g. 1 minute at 7000 ms gives 60000/7000 = 8 attempts. An
        // interval longer than the whole window gives 0 attempts.
        int maxRetries = totalRetryInMinutes * 60 * 1000 / retryIntervalInMilliSecs;

        int attempt = 0;
        boolean splitCompleted = false;
        // Each attempt makes one GET and, when the split is not finished, sleeps one interval. The
        // last unsuccessful attempt therefore also sleeps before the loop ends.
        while (attempt < maxRetries) {
            attempt++;
            try {

                com.soltevo.storage.ontap.model.StorageUnit storageUnitCloneSplitResponse =
                        storageUnitFeignClient.getStorageUnitByUuid(new URI(baseStringURI), storageBackend
                                .getRestConnectionDetails().getAuthHeader(), storageUnitUuid, "clone.split_complete_percent");

                // A response without a clone section counts as not finished and leads to another
                // poll.
                if (storageUnitCloneSplitResponse.getClone() != null) {
                    Integer splitCompletePercent = storageUnitCloneSplitResponse.getClone().getSplitCompletePercent();

                    // A null percentage is treated the same as 100. The comparison with the int
                    // literal unboxes, so values are compared, not references.
                    if (splitCompletePercent == null || splitCompletePercent == 100) {
                        logger.debug("getCloneSplitStatus:  percentage completed: " + splitCompletePercent);
                        splitCompleted = true;
                        break;
                    }
                }

                // Wait for the retry interval
                Thread.sleep(retryIntervalInMilliSecs);

            } catch (Exception e) {
                logger.error("getCloneSplitStatus: Exception occured while checking clone split status: " + e);
                // The first failing poll ends the whole wait. This also covers an interrupted
                // sleep, since InterruptedException is caught here too. Errors are not retried.
                throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig.
                        getMessage("get.storage.unit.split.status.error", e.getMessage(), storageUnitUuid), "Storage Unit");
            }
        }

        // Fail when the split did not complete within the max retries
        if (!splitCompleted && attempt == maxRetries) {
            // Reached only when the loop ran out. With 0 attempts the loop never runs and 0 == 0
            // still leads here, so the split is reported as not finished.
            logger.error("getCloneSplitStatus: Max retries reached. Exiting.");
            throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig.
                    getMessage("get.storage.unit.split.status.error", "reached max retries", storageUnitUuid), "Storage Unit");
        }

        logger.info("getCloneSplitStatus: completed");
    }

    /**
     * Resolves the backend again from the SVM UUID and fetches one LUN by UUID with a fixed field
     * list, then maps it to the service model. Any failure, including a missing backend or LUN,
     * reaches the caller as a FeignException.
     */
    private Lun getStorageUnitLunFromOntap(String svmUUID, String lunUuid) throws Exception {

        Lun lunResponse = null;

        try {

            logger.debug("getStorageUnitLunFromOntap: getStorageUnit: LunUuid " + lunUuid);

            StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID,
                    authUtil.getTenantId(),
                    StorageBackendScopeEnumeration.SVM);

            String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails()
                            .getHostName(),
                    storageBackend.getRestConnectionDetails()
                            .getPort(),
                    "/api/storage/luns");

            // ontap call
            Map<String, Object> params = new HashMap<>();
            // The requested field list comes from Constants.strArrayLun and is appended as the
            // query string by appendURI.
            params.put("fields", Constants.strArrayLun);
            String lunGetUri = storageUriAppenderUtil.appendURI(baseStringURI, params);

            com.soltevo.storage.ontap.model.Lun ontapLunResponse = lunFeignClient.getLunByUUID(new URI(lunGetUri),
                    storageBackend.getRestConnectionDetails().getAuthHeader(),
                    lunUuid);

            logger.debug("getStorageUnitLunFromOntap: Lun GET from Ontap: " + ontapLunResponse);
            // An empty reply becomes DataNotFoundException, but the catch below replaces it with a
            // FeignException.
            if (null == ontapLunResponse) {
                logger.debug("getStorageUnitLunFromOntap: Lun GET by uuid response is empty from ontap: uuid {}: svm uuid: {}", lunUuid, svmUUID);
                throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()),
                        "lun");
            } else {

                lunResponse = ontapLunMapper.toServiceModel(ontapLunResponse);
            }

        } catch (Exception e) {

            logger.error("getStorageUnitLunFromOntap: Error while fetching storage unit lun: " + e.getMessage());
            throw new FeignException("Error while fetching consistency group", "Storage Unit");
        }
        return lunResponse;
    }

    @Override
    public StorageUnit update(StorageUnit storageUnit) throws Exception {
        // A restore needs the unit UUID and a snapshot with a UUID. Without them the request is
        // rejected before any lookup, using the servlet container's BadRequestException.
        if (storageUnit.getUuid() == null || storageUnit.getSnapshot() == null ||
                storageUnit.getSnapshot().getUuid() == null) {
            logger.error("storageUnitUpdate: Storage unit update failed, Bad Request: " + storageUnit);
            throw new BadRequestException("storageUnitUpdate: Storage unit update failed, Bad Request");
        }

        Svm svm = null;
        // A null SVM UUID skips the lookup and fails the same way as an unknown SVM.
        if (storageUnit.getSvmUuid() != null) {
            svm = ontapSVMRepository.findByuuid(storageUnit.getSvmUuid());
        }

        if (svm == null) {

            logger.error("storageUnitUpdate: ServiceLayer : unable to get svm details from the db. " + storageUnit.getSvmUuid());

            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
                    storageUnit.getSvmUuid()),
                    "svm");
        }

        StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
                authUtil.getTenantId(),
                StorageBackendScopeEnumeration.SVM);

        if (storageBackend == null) {

            logger.error("storageUnitUpdate: ServiceLayer : No storage backend found. " + storageUnit.getSvmUuid());

            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("storage.backend.not.available"),
                    "Storage Backend");
        }

        // The returned unit is the caller's own object. The restore does not change any of its
        // fields.
        storageUnitRestoreToSnapshot(storageBackend, storageUnit);

        return storageUnit;
    }

    /**
     * Finds the unit's LUN document by UUID within the SVM to get the LUN name and volume UUID. It
     * then asks the backend to restore that LUN's path from the snapshot and polls the restore
     * job. A read failure becomes DBOperationFailedException, the project's own FeignException is
     * rewrapped with the feign.call.failed prefix, and anything else becomes a
     * StorageServiceGenericException.
     */
    private void storageUnitRestoreToSnapshot(StorageBackendMapModel storageBackend, StorageUnit storageUnit) throws Exception {
        logger.info("StorageUnitRestoreToSnapshot: start for storage unit uuid {}, snapshot uuid {}", storageUnit.getUuid(), storageUnit.getSnapshot().getUuid());
        com.soltevo.storage.mongo.model.Lun dbLun = null;
        try {
            // retrieving storage unit and its volume uuid from database
            Query query = new Query();
            // Both criteria must match, so a unit UUID stored under another SVM is not found.
            query.addCriteria(Criteria.where("uuid").is(storageUnit.getUuid()));
            query.addCriteria(Criteria.where("svm.uuid").is(storageUnit.getSvmUuid()));
            dbLun = mongoTemplate.findOne(query, com.soltevo.storage.mongo.model.Lun.class);
        } catch (Exception e) {
            logger.error("StorageUnitRestoreToSnapshot: Error while fetching storage unit lun {} in db: {}", storageUnit.getUuid(), e.getMessage());
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(), "Storage Unit");
        }

        try {
            // A restore needs the LUN name for the path and the volume UUID for the call. A
            // missing document or value fails through the generic catch below.
            if (null == dbLun || null == dbLun.getName() || null == dbLun.getVolume() || null == dbLun.getVolume().getUuid()) {
                logger.error("StorageUnitRestoreToSnapshot: storage unit lun or its volume detail not found in db for uuid {}", storageUnit.getUuid());
                throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", storageUnit.getUuid()), "Storage Unit");
            }

            String volumeUri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/storage/volumes");
            // The restore path is built from the stored LUN name, e.g. name "su1" gives
            // "/vol/su1/blocks".
            String restorePath = "/vol/" + dbLun.getName() + "/blocks";
            VolumeResponseDTO apiResponse = volumeFeignClient.restoreVolumeLunToSnapshot(new URI(volumeUri), storageBackend.getRestConnectionDetails()
                    .getAuthHeader(), dbLun.getVolume().getUuid(), storageUnit.getSnapshot().getUuid(), restorePath);

            // polling for response
            String jobUuid = apiResponse.getJob().getUuid();
            // A response without a job already fails on the line above and is reported through the
            // generic catch.
            logger.info("StorageUnitRestoreToSnapshot: restore job: {}", jobUuid);

            String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
                    storageBackend.getRestConnectionDetails().getPort(),
                    "/api/cluster/jobs/" + jobUuid);

            // Poll attempts come from storage.unit.restore.job.poll.retry.max.attempt.
            GetJobByIdDTO job = storageClient.getStorageJobStatus(jobUrl, storageBackend.getRestConnectionDetails().getAuthHeader(),
                    Integer.parseInt(env.getProperty("storage.unit.restore.job.poll.retry.max.attempt")));

            // Unlike create, a missing job and a failed job get separate messages here.
            if (job == null) {
                logger.error("StorageUnitRestoreToSnapshot: job response empty for uuid {}", jobUuid);
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.response.found.null"), "Storage Unit");
            } else if (!job.getState().equals("success")) {
                logger.error("storageUnitRestoreToSnapshot: job with uuid {} failed", jobUuid);
                throw new StorageServiceGenericException(messagesLoadConfig
                        .getMessage("job.failed.ontap",
                                jobUuid, storageUnit.getName(), job.getMessage()),
                        "Storage Unit");
            } else {
                logger.info("StorageUnitRestoreToSnapshot: restore job completed: {}", jobUuid);
            }
        } catch (FeignException e) {
            // Only the project's own FeignException type matches this catch. Other exceptions,
            // including ones from the HTTP client, fall through to the generic handler.
            logger.error("StorageUnitRestoreToSnapshot: Feign Exception has occurred: ", e);
            throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(), "Storage Unit");
        } catch (Exception e) {
            // The not-found and job-failure exceptions thrown above are also rewrapped here, with
            // the unit and snapshot UUIDs added to the message.
            String exString = messagesLoadConfig.getMessage("storage.unit.restore.failed.error", storageUnit.getUuid(), storageUnit.getSnapshot().getUuid(), e.getMessage());
            logger.error("StorageUnitRestoreToSnapshot: Exception has occurred: {}", exString);
            throw new StorageServiceGenericException(exString, "Storage Unit");
        }

        logger.info("StorageUnitRestoreToSnapshot: end");
    }
}
