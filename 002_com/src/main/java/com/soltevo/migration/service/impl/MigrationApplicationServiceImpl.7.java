package com.soltevo.migration.service.impl;

import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.externalservice.storage.model.Cluster;
import com.soltevo.migration.externalservice.storage.model.Svm;
import com.soltevo.migration.feign.client.DatastoreFeignClient;
import com.soltevo.migration.feign.client.StorageFeignClient;
import com.soltevo.migration.model.JobDetailsResponse;
import com.soltevo.migration.mongo.model.DataElement;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileRepository;
import com.soltevo.migration.repositories.mongo.VvolMongoRepository;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.MigrationServiceTaskPublisher;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

    @Value("${discoveryPollingPeriod}")
    private String discoveryPollingPeriod;

    @Autowired
    private VvolMongoRepository vVolMongoRepository;

    @Autowired
    private VmStorageProfileRepository vmStorageProfileRepository;

    @Autowired
    StorageFeignClient storageFeignClient;

    @Autowired
    private VmStorageProfileReportRepository vmStorageProfileReportRepository;

    @Autowired
    private MigrationServiceTaskPublisher migrationServicePublisher;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private JobUtility jobUtility;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private DatastoreFeignClient datastoreFeignClient;

    AuthorizationUtil authUtil = new AuthorizationUtil();

    private void publishExportPolicyMigrationTask(MigrationRequest migrationRequest) {
        logger.info("Calling publishIgroupMigrationTask in Application Service : start");
        // Failures are logged and swallowed, so the caller cannot tell whether the task was
        // published. Each call generates a new random UUID.
        try {
            migrationServicePublisher.publish(migrationRequest.getJobId(),
                    UUID.randomUUID().toString(),
                    "Export Policy Entity migration",
                    false,
                    taskManagerProperty.getMigration_exportpolicytask_routing_key(),
                    null,
                    null,
                    false,
                    migrationRequest,
                    migrationRequest.getvCenterIdentifier(),
                    authUtil.getToken());
        } catch (Exception ex) {
            logger.error("Error occured in publishIgroupMigrationTask ", ex.getMessage(), ex);
        }
    }

    /**
     * Starts datastore discovery and blocks this thread until the job ends, then returns the job
     * id. Throws MigrationException when the start response has no id or the job ends in a failure
     * state.
     */
    @Override
    public String performDatastoreDiscovery() throws MigrationException, NumberFormatException,
            URISyntaxException, InterruptedException {
        logger.info("performDatastoreDiscovery: start");
        JobDetailsResponse jobDetailsResponse = datastoreFeignClient.datastoreDiscovery();
        if (null != jobDetailsResponse && StringUtils.isNotEmpty(jobDetailsResponse.getId())) {
            logger.debug("performDatastoreDiscovery: jobDetailsResponse: " + jobDetailsResponse);

            Job job = null;
            // Polling stops when the job is Completed, or when getJob returns null, in which case
            // the id is still returned. Cancelling counts as failure without waiting for
            // Cancelled.
            do {
                // The job id must parse as a long, or this throws NumberFormatException.
                job = jobUtility.getJob(Long.parseLong(jobDetailsResponse.getId()), false);
                if (null != job && (job.getJobStatus().equals(JobStatus.Cancelled)
                        || job.getJobStatus().equals(JobStatus.Cancelling)
                        || job.getJobStatus().equals(JobStatus.Failed)
                        || job.getJobStatus().equals(JobStatus.TimedOut))) {
                    throw new MigrationException("Datastore Discovery failed: " + job.getError(),
                            job.getErrorCode());
                }
                // The sleep follows every poll, including the one that sees Completed. With
                // discoveryPollingPeriod "5000" milliseconds, a job done on the third poll returns
                // after about 15 seconds. A non-numeric value throws NumberFormatException.
                Thread.sleep(Long.parseLong(discoveryPollingPeriod));
            } while (null != job && !job.getJobStatus().equals(JobStatus.Completed));
            return jobDetailsResponse.getId();
        } else {
            logger.error("performDatastoreDiscovery: jobDetailsResponse: failed");
            throw new MigrationException(
                    messagesLoadConfig.getMessage("datastore.discovery.start.failed"), "migration");
        }
    }

    /**
     * Rewrites the Platform Type data of this vCenter's storage profiles into a platform plus a
     * Tier, saves the profiles, then refreshes their reports. Any exception is logged and
     * rethrown.
     */
    @Override
    public void populateASADetailsForVmStorageProfile(String vCenterIdentifier, boolean isRollback)
            throws Exception {

        logger.info("populateASADetailsForVmStorageProfile: start");
        try {
            List<VMStorageProfile> vmStorageProfiles = findVmStorageProfilesForVcenter(vCenterIdentifier);
            if (CollectionUtils.isNotEmpty(vmStorageProfiles)) {
                VMStorageProfile updatedVmStorageProfile = null;
                Map<Integer, VMStorageProfile> vmStorageProfileToListIndexMap = new HashMap<>();
                for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                    logger.debug("populateASADetailsForVmStorageProfile: proceeding for vmStorageProfile: " + vmStorageProfile);
                    List<DataElement> tuples = vmStorageProfile.getDataElements();
                    // Only profiles with a Platform Type element, matched ignoring case, are
                    // rewritten. The others are saved only along with changed ones, but they
                    // always get reports.
                    if (CollectionUtils.isNotEmpty(tuples)
                            && tuples.stream().anyMatch(s -> s.getFieldName().equalsIgnoreCase("Platform Type"))) {
                        logger.debug("populateASADetailsForVmStorageProfile: found dataElement with platorm type");
                        // indexOf matches by equals and returns the first such index, so the key
                        // is the position of the first equal profile.
                        int updateProfileIndex = vmStorageProfiles.indexOf(vmStorageProfile);
                        List<VVolCollection> vVols =
                                vVolMongoRepository.findByVcGuidAndVmStorageProfileUUID(
                                        vCenterIdentifier, vmStorageProfile.getUuid());

                        logger.debug("populateASADetailsForVmStorageProfile: for vmStorageProfile Id: " + vmStorageProfile.getUuid() + "found vVols: " + vVols);
                        // A vVol with an SVM lets the cluster decide the mapping; otherwise the
                        // values stored in the profile are used.
                        if (CollectionUtils.isNotEmpty(vVols) && StringUtils.isNotEmpty(vVols.get(0).getSvmUUID())) {
                            updatedVmStorageProfile = updateStorageProfileWhenvVolisAvailable(vmStorageProfiles, vmStorageProfile, tuples, vVols, isRollback);
                            vmStorageProfileToListIndexMap.put(updateProfileIndex, updatedVmStorageProfile);
                        } else {
                            updatedVmStorageProfile = updateStorageProfileWhenvVolisNotAvailable(vmStorageProfiles, vmStorageProfile, tuples, isRollback);
                            vmStorageProfileToListIndexMap.put(updateProfileIndex, updatedVmStorageProfile);
                        }
                    }
                }
                if (MapUtils.isNotEmpty(vmStorageProfileToListIndexMap)) {
                    // Each changed profile goes back at its recorded index. Both update methods
                    // return the instance they were given, so when the removal succeeds the list
                    // keeps its size and order.
                    vmStorageProfileToListIndexMap.keySet().stream().forEach(s -> {
                        try {
                            // A failed removal is ignored, and the add below still runs.
                            vmStorageProfiles.remove(vmStorageProfiles.get(s));
                        } catch (Exception e1) {
                            logger.debug("populateASADetailsForVmStorageProfile: ignoring exception for upsert");
                        }
                        vmStorageProfiles.add(s, vmStorageProfileToListIndexMap.get(s));
                    });
                    logger.debug("populateASADetailsForVmStorageProfile: updating vmStorageProfiles: " + vmStorageProfiles);
                    vmStorageProfileRepository.saveAll(vmStorageProfiles);
                    logger.debug("populateASADetailsForVmStorageProfile: updating vmStorageProfiles finished");
                }
                // This runs even when no profile changed, so every profile found gets a report.
                updateVmStorageProfileReportsForASA(vmStorageProfiles);
            }
        } catch (Exception e) {
            logger.error("populateASADetailsForVmStorageProfile: Exception occured: ", e);
            throw e;
        }
        logger.info("populateASADetailsForVmStorageProfile: END");
    }

    /**
     * Returns the profiles stored for this vCenter. If there are none, falls back to every stored
     * profile that has a vVol in this vCenter, marks it as an SCP migration and sets its vcGuid.
     * These changes are only in memory until a later save. This costs one vVol query per stored
     * profile.
     */
    private List<VMStorageProfile> findVmStorageProfilesForVcenter(String vCenterIdentifier) {
        List<VMStorageProfile> vmStorageProfiles = null;
        vmStorageProfiles = vmStorageProfileRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("findVmStorageProfilesForVcenter: vmStorageProfiles found in DB: " + vmStorageProfiles);
        if (CollectionUtils.isEmpty(vmStorageProfiles)) {
            List<VMStorageProfile> allVMStorageProfiles = vmStorageProfileRepository.findAll();
            logger.debug("findVmStorageProfilesForVcenter: all vmStorageProfiles found in DB: " + allVMStorageProfiles);
            if (CollectionUtils.isNotEmpty(allVMStorageProfiles)) {
                vmStorageProfiles = new ArrayList<>();
                for (VMStorageProfile vmStorageProfile : allVMStorageProfiles) {
                    List<VVolCollection> matchingVVols = vVolMongoRepository.findByVcGuidAndVmStorageProfileUUID(vCenterIdentifier, vmStorageProfile.getUuid());
                    if (CollectionUtils.isNotEmpty(matchingVVols)) {
                        logger.debug("findVmStorageProfilesForVcenter: identified vmStorageProfile : " + vmStorageProfile + "for vcGuid: " + vCenterIdentifier);
                        vmStorageProfile.setScpMigration(true);
                        vmStorageProfile.setVcGuid(vCenterIdentifier);
                        vmStorageProfiles.add(vmStorageProfile);
                    }
                }
            } else {
                logger.info("populateASADetailsForVmStorageProfile: no vmStorageProfiles available in DB");
            }
        }
        return vmStorageProfiles;
    }

    private void updateVmStorageProfileReportsForASA(List<VMStorageProfile> vmStorageProfiles) {
        List<VMStorageProfileReport> updatedVMStorageProfileReports = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(vmStorageProfiles)) {
            for (VMStorageProfile vmStorageProfile : vmStorageProfiles) {
                VMStorageProfileReport vmStorageProfileReport = null;
                // Without a legacy id no report can be looked up, so a new one is always built.
                if (null == vmStorageProfile.getLegacyVmStorageProfileId()) {
                    vmStorageProfileReport = new VMStorageProfileReport();
                    vmStorageProfileReport = createVMStorageProfileReport(vmStorageProfileReport, vmStorageProfile);
                } else {
                    vmStorageProfileReport = vmStorageProfileReportRepository.findByLegacyVmStorageProfileId(vmStorageProfile.getLegacyVmStorageProfileId());
                    if (null != vmStorageProfileReport) {
                        // An existing report gets only its data elements refreshed, and its other
                        // fields keep their stored values.
                        vmStorageProfileReport = mapVmStorageProfileToVmStorageProfileReport(vmStorageProfile, vmStorageProfileReport);
                    } else {
                        vmStorageProfileReport = new VMStorageProfileReport();
                        vmStorageProfileReport = createVMStorageProfileReport(vmStorageProfileReport, vmStorageProfile);
                    }
                }
                if (null != vmStorageProfileReport) {
                    updatedVMStorageProfileReports.add(vmStorageProfileReport);
                }
            }
            logger.debug("populateASADetailsForVmStorageProfile: updating updatedVMStorageProfileReports: " + updatedVMStorageProfileReports);
            if (CollectionUtils.isNotEmpty(updatedVMStorageProfileReports)) {
                vmStorageProfileReportRepository.saveAll(updatedVMStorageProfileReports);
            }
        }
    }

    /**
     * Copies the profile into a fresh report. Data elements and legacy names go into new lists, so
     * later changes to the profile's lists do not reach the report, but the DataElement objects
     * are shared. An empty or null list leaves the report's field untouched.
     */
    private VMStorageProfileReport createVMStorageProfileReport(VMStorageProfileReport vmStorageProfileReport, VMStorageProfile vmStorageProfile) {
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getDataElements())) {
            vmStorageProfileReport.setDataElements(new ArrayList<>(vmStorageProfile.getDataElements()));
        }
        vmStorageProfileReport.setFriendlyNames(vmStorageProfile.getFriendlyNames());
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getLegacyProfileName())) {
            vmStorageProfileReport.setLegacyProfileName(new ArrayList<>(vmStorageProfile.getLegacyProfileName()));
        }
        vmStorageProfileReport.setLegacyVmStorageProfileId(vmStorageProfile.getLegacyVmStorageProfileId());
        vmStorageProfileReport.setScpMigration(vmStorageProfile.getScpMigration());
        vmStorageProfileReport.setUuid(vmStorageProfile.getUuid());
        vmStorageProfileReport.setVcGuid(vmStorageProfile.getVcGuid());
        vmStorageProfileReport.setVersion(vmStorageProfile.getVersion());
        vmStorageProfileReport.setVmwareProfileIDs(vmStorageProfile.getVmwareProfileIDs());
        return vmStorageProfileReport;
    }

    private VMStorageProfileReport mapVmStorageProfileToVmStorageProfileReport(
            VMStorageProfile vmStorageProfile, VMStorageProfileReport vmStorageProfileReport) {
        // An empty profile list leaves the report's earlier data elements in place.
        if (CollectionUtils.isNotEmpty(vmStorageProfile.getDataElements())) {
            vmStorageProfileReport.setDataElements(new ArrayList<>(vmStorageProfile.getDataElements()));
        }
        return vmStorageProfileReport;
    }

    /**
     * Maps the stored Platform Type and Is Asymmetric values to a platform and a Tier element when
     * no vVol with an SVM is known. Returns the same profile instance it was given.
     */
    private VMStorageProfile updateStorageProfileWhenvVolisNotAvailable(
            List<VMStorageProfile> vmStorageProfiles, VMStorageProfile vmStorageProfile,
            List<DataElement> tuples,
            boolean isRollback) throws MigrationException {
        logger.debug("populateASADetailsForVmStorageProfile: updateStorageProfileWhenvVolisNotAvailable: started for " + vmStorageProfile);
        Map<String, String> profileNameMap = new HashMap<>();
        // tuples is the profile's own data element list and is changed in place; setDataElements
        // below sets that same list back.
        ListIterator<DataElement> iterator = tuples.listIterator();
        while (iterator.hasNext()) {
            DataElement tuple = iterator.next();
            if (tuple.getFieldName().equalsIgnoreCase("Platform Type")) {
                String platformType = tuple.getFieldValue();
                // This is read before the second loop removes Is Asymmetric. A missing element
                // counts as false. Boolean.parseBoolean gives true only for "true" in any case, so
                // any other text also means symmetric.
                boolean isAsymmetric = Boolean
                        .parseBoolean(tuples.stream().filter(t -> t.getFieldName().equalsIgnoreCase("Is Asymmetric"))
                                .findFirst().map(DataElement::getFieldValue).orElse("false"));
                DataElement tierDataElement = new DataElement();
                tierDataElement.setFieldName("Tier");
                tierDataElement.setFieldNamespace(tuple.getFieldNamespace());
                if (isAsymmetric) {
                    // An asymmetric profile becomes AFF and keeps its old platform value as Tier;
                    // for example, Capacity gives AFF plus Tier Capacity. FAS and hybrid values
                    // are not mapped here, so the platform stays and the Tier value stays null.
                    if (platformType.equalsIgnoreCase("Performance")) {
                        tuple.setFieldValue("AFF");
                        tierDataElement.setFieldValue("Performance");
                    } else if (platformType.equalsIgnoreCase("Capacity")) {
                        tuple.setFieldValue("AFF");
                        tierDataElement.setFieldValue("Capacity");
                    }
                } else {
                    // A symmetric Performance or Capacity profile becomes ASA with that Tier. FAS
                    // and FLASH_ARRAY_HYBRID become FAS with Tier HYBRID. Any other value keeps
                    // its platform and gets a Tier with no value.
                    if (platformType.equalsIgnoreCase("Performance")) {
                        tuple.setFieldValue("ASA");
                        tierDataElement.setFieldValue("Performance");
                    } else if (platformType.equalsIgnoreCase("Capacity")) {
                        tuple.setFieldValue("ASA");
                        tierDataElement.setFieldValue("Capacity");
                    } else if (platformType.equalsIgnoreCase("FAS")
                            || platformType.equalsIgnoreCase("FLASH_ARRAY_HYBRID")) {
                        tuple.setFieldValue("FAS");
                        tierDataElement.setFieldValue("HYBRID");
                    }
                }
                // The Tier goes right after the Platform Type element, before the cursor, so this
                // loop does not visit it again. tuples must be a modifiable list, or add and
                // remove throw UnsupportedOperationException.
                iterator.add(tierDataElement);
                logger.debug("populateASADetailsForVmStorageProfile: update tuple for platform type: " + tuple);
            }
        }
        logger.debug("populateASADetailsForVmStorageProfile: before removal: " + tuples);
        // Is Asymmetric is dropped only after every platform element has been mapped, because the
        // mapping reads it.
        ListIterator<DataElement> itr = tuples.listIterator();
        while (itr.hasNext()) {
            DataElement tuple = itr.next();
            if (tuple.getFieldName().equalsIgnoreCase("Is Asymmetric")) {
                itr.remove();
            }
        }
        logger.debug("populateASADetailsForVmStorageProfile: final update tuples " + tuples);
        vmStorageProfile.setDataElements(tuples);
        logger.debug("populateASADetailsForVmStorageProfile: updated vmStorageProfile: " + vmStorageProfile);
        return vmStorageProfile;
    }

    /**
     * Derives platform and Tier from the cluster behind the first vVol's SVM and replaces any
     * stored Is Asymmetric and Tier elements. Returns the same profile instance, whether changed
     * or not.
     */
    private VMStorageProfile updateStorageProfileWhenvVolisAvailable(
            List<VMStorageProfile> vmStorageProfiles, VMStorageProfile vmStorageProfile,
            List<DataElement> tuples, List<VVolCollection> vVols,
            boolean isRollback) {
        logger.info(
                "populateASADetailsForVmStorageProfile: updateStorageProfileWhenvVolisAvailable: started for  " + vmStorageProfile);
        // The SVM of the first vVol decides the mapping for the whole profile. The caller has
        // already checked that the list is non-empty and this UUID is not empty.
        Svm svm = storageFeignClient.getSvmByUUid(vVols.get(0).getSvmUUID());
        logger.debug("populateASADetailsForVmStorageProfile: found svm: " + svm);
        if (null != svm && null != svm.getCluster() && StringUtils.isNotEmpty(svm.getCluster().getUuid().toString())) {
            Cluster cluster = storageFeignClient.getClusterByUuid(svm.getCluster().getUuid());
            logger.debug("populateASADetailsForVmStorageProfile: found cluster: " + cluster);
            // If the cluster lacks platform type or asymmetry, the tuples stay as they are and the
            // profile comes back unchanged.
            if (null != cluster && null != cluster.getPlatformType() && null != cluster.getIsAsymmetric()) {
                ListIterator<DataElement> iterator = tuples.listIterator();
                while (iterator.hasNext()) {
                    DataElement tuple = iterator.next();

                    if (tuple.getFieldName().equalsIgnoreCase("Is Asymmetric")
                            || tuple.getFieldName().equalsIgnoreCase("Tier")) {
                        iterator.remove();
                    } else if (tuple.getFieldName().equalsIgnoreCase("Platform Type")) {
                        // The match above ignores case, so this stores the name in this exact
                        // spelling.
                        tuple.setFieldName("Platform Type");
                        DataElement tierDataElement = new DataElement();
                        tierDataElement.setFieldName("Tier");
                        tierDataElement.setFieldNamespace(tuple.getFieldNamespace());
                        // This is the value kept when no branch below matches: the asymmetry flag
                        // as text, for example "true".
                        tierDataElement.setFieldValue(cluster.getIsAsymmetric().toString());
                        // Disaggregated must be exactly Boolean.FALSE, so a null or true value
                        // skips all four AFF and ASA branches. Platform values are matched
                        // case-sensitively against lowercase performance and capacity. FAS is
                        // matched ignoring case, whatever the asymmetry or disaggregation.
                        if (cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("performance")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("AFF");
                            tierDataElement.setFieldValue("Performance");
                        } else if (!cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("performance")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("ASA");
                            tierDataElement.setFieldValue("Performance");
                        } else if (cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("capacity")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("AFF");
                            tierDataElement.setFieldValue("Capacity");
                        } else if (!cluster.getIsAsymmetric() && cluster.getPlatformType().getValue().equals("capacity")
                                && Boolean.FALSE.equals(cluster.getDisaggregated())) {
                            tuple.setFieldValue("ASA");
                            tierDataElement.setFieldValue("Capacity");
                        } else if (cluster.getPlatformType().getValue().equalsIgnoreCase("FAS")) {
                            tuple.setFieldValue("FAS");
                            tierDataElement.setFieldValue("HYBRID");
                        }
                        // ListIterator.add inserts before the cursor, so next() never returns the
                        // new Tier and the removal branch above never deletes it. Only Tier
                        // elements already in the list are dropped.
                        iterator.add(tierDataElement);
                        logger.debug("populateASADetailsForVmStorageProfile: tuples " + tuples);
                    }
                }
                logger.debug("populateASADetailsForVmStorageProfile: final tuples " + tuples);
                vmStorageProfile.setDataElements(tuples);
            }
        }
        logger.info("populateASADetailsForVmStorageProfile: Updated profile " + vmStorageProfile);
        return vmStorageProfile;
    }
}
