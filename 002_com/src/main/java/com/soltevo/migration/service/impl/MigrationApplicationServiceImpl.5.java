package com.soltevo.migration.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.mongo.model.MigrationErrorReason;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.MigrationMetaData;
import com.soltevo.migration.mongo.model.MigrationRecord;
import com.soltevo.migration.mongo.model.Protocol_Endpoint;
import com.soltevo.migration.mongo.model.SVM_IDMap;
import com.soltevo.migration.mongo.model.VMStorageProfileReport;
import com.soltevo.migration.mongo.model.VcenterSvmAssociation;
import com.soltevo.migration.repositories.mongo.MigrationErrorReportRepository;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.repositories.mongo.NasPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SanPEBeanMongoRepository;
import com.soltevo.migration.repositories.mongo.SvmIdMapMongoRepository;
import com.soltevo.migration.repositories.mongo.VcenterSvmMongoRepository;
import com.soltevo.migration.repositories.mongo.VmStorageProfileReportRepository;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.io.FileWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Migration steps run per vCenter. They write the storage-profile error report, remap SVM and
 * protocol-endpoint ids from legacy to ONTAP form, roll back migrated data and start the vVol and
 * threshold sub-job.
 */
@Service
public class MigrationApplicationServiceImpl implements MigrationApplicationService {

    @Autowired
    private MongoService mongoService;

    @Autowired
    private VmStorageProfileReportRepository vmStorageProfileReportRepository;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private JobUtility jobUtility;

    @Autowired
    private Environment env;

    @Autowired
    VcenterSvmMongoRepository vcenterSvmMongoRepository;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    /**
     * NAS protocol endpoints, despite the nfs prefix.
     */
    @Autowired
    private NasPEBeanMongoRepository nfsPeBeanMongoRepository;

    /**
     * SAN protocol endpoints.
     */
    @Autowired
    private SanPEBeanMongoRepository peBeanMongoRepository;

    @Autowired
    private SvmIdMapMongoRepository svmIdMapMongoRepository;

    @Autowired
    private MigrationRecordRepository migrationRecordRepository;

    @Autowired
    private MigrationErrorReportRepository migrationErrorReportRepository;

    private static final Logger logger = LogManager.getLogger(MigrationApplicationServiceImpl.class);

    /**
     * Adds a VmStorageProfile section built from SKIPPED storage-profile reports to the
     * migration's error report. It then marks the policy migration completed and writes the report
     * to the record's report file.
     */
    private void publishPatchErrorReport(MigrationRequest migrationRequest){

        try {
            int failureCount = 0;
            List<MigrationErrorReport> errorReport = getMigrationErrorReport(migrationRequest.getMigrationUuid());
            logger.debug("report found " + errorReport.size());
            MigrationErrorReport report = new MigrationErrorReport();
            // If no report exists for this migration UUID, a new empty report is filled and saved
            // instead.
            if(errorReport.size() > 0){ report = errorReport.get(0);}
            logger.debug("MigrationReport as fetched " + report);

            List<MigrationErrorReason> migrationErrorReasons = new ArrayList<>();

            List<VMStorageProfileReport> vmStorageProfileReportList = vmStorageProfileReportRepository
                    .findByVcGuid(migrationRequest.getvCenterIdentifier());
            logger.debug("vmStorageProfileReportList fetched count " + vmStorageProfileReportList.size());

            for(VMStorageProfileReport vmStorageProfileReport: vmStorageProfileReportList){
                logger.debug("vmStorageProfileReport " + vmStorageProfileReport);
                if(vmStorageProfileReport.getStatus().equalsIgnoreCase("SKIPPED")){
                    logger.debug("Skipped vmStorageProfileReport found as " + vmStorageProfileReport);
                    failureCount++;
                    String legacyProfileNames = String.join(", ", vmStorageProfileReport.getLegacyProfileName());
                    String friendlyNames = String.join(", ", vmStorageProfileReport.getFriendlyNames());
                    MigrationErrorReason migrationErrorReason = new MigrationErrorReason(
                            vmStorageProfileReport.getLegacyVmStorageProfileId().toString(),
                            vmStorageProfileReport.getReason(),
                            legacyProfileNames+friendlyNames
                    );
                    logger.debug("reporting migrationErrorReason " + migrationErrorReason);
                    migrationErrorReasons.add(migrationErrorReason);
                }
            }

            // The total is every report for the vCenter, while failures count only SKIPPED ones.
            // For example, 5 reports with 2 skipped give total 5 and failures 2.
            MigrationMetaData migrationMetaData = new MigrationMetaData(
                    "VmStorageProfile Entity",
                    vmStorageProfileReportList.size(),
                    failureCount,
                    migrationErrorReasons);

            logger.debug("migrationMetaData to be added " + migrationMetaData);

            report.updateMigrationMetaData(migrationMetaData);

            logger.debug("saving report {}", report);
            migrationErrorReportRepository.save(report);
            logger.debug("Saved migrationErrorReport");

            // The policy migration is marked COMPLETED once the report is saved, however many
            // profiles were skipped.
            MigrationRecord record = migrationRecordRepository.getByVcenterGuid(migrationRequest.getvCenterIdentifier());
            record.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.COMPLETED.toString());
            migrationRecordRepository.save(record);

            String path = record.getMigrationReport();
            logger.debug("Updating report as file name " + path);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String prettyJsonString = gson.toJson(report);
            logger.debug(prettyJsonString);
            // Overwrites the file named by the record's migration report with the full report as
            // pretty-printed JSON.
            FileWriter myWriter = new FileWriter(path);
            myWriter.write(prettyJsonString);
            myWriter.close();

        }catch (Exception e){
            logger.error(e,e);
        }
    }

    /**
     * Rewrites this vCenter's SVM associations so each SVM has both an ONTAP UUID and a legacy id,
     * taken from the vCenter's SVM id maps. Exceptions are logged and rethrown.
     */
    @Override
    public void updateLegacyIdForSvms(String vcGuid) {
        logger.debug("MigrationApplicationServiceImpl: updateLegacyIdForSvms: resetting vcUtil Maps, vcGuid: "+ vcGuid );
        try {
            boolean needSave = false;
            List<com.soltevo.migration.mongo.model.SvmMigration> updatedSvms = null;
            com.soltevo.migration.mongo.model.SvmMigration updatedsvm = null;
            List<VcenterSvmAssociation> vcSvmAssociations = vcenterSvmMongoRepository.findByVcGuid(vcGuid);
            logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: vcSvmAssociations: "+ vcSvmAssociations);
            if (CollectionUtils.isNotEmpty(vcSvmAssociations)) {
                // All associations come from a query on this vcGuid, so the first one's vcGuid
                // identifies the set.
                List<SVM_IDMap> svmIdMaps = mongoService.findAllSvmIdMapByVcGuid(vcSvmAssociations.get(0).getVcGuid());
                logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: svmIdMaps: "+ svmIdMaps);
                List<VcenterSvmAssociation> updatedAssociations = new ArrayList<>();
                // With no id maps, updatedAssociations stays empty and needSave stays false, so
                // nothing is written.
                if(CollectionUtils.isNotEmpty(svmIdMaps)) {
                    for (VcenterSvmAssociation association : vcSvmAssociations) {
                        VcenterSvmAssociation updatedAssociation = new VcenterSvmAssociation();
                        List<com.soltevo.migration.mongo.model.SvmMigration> svmDetails = association.getSvms();
                        if (CollectionUtils.isNotEmpty(svmDetails)) {
                            updatedSvms = new ArrayList<>();
                            for (com.soltevo.migration.mongo.model.SvmMigration svmDetail : svmDetails) {
                                updatedsvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: svms: " + svmDetail.toString());
                                // An SVM with an empty ONTAP UUID is not added to updatedSvms, so
                                // it is left out of the rewritten association.
                                if (StringUtils.isNotEmpty(svmDetail.getOntapSvmUUID())) {
                                    SVM_IDMap svmIdMapOntapToLegacy = svmIdMaps.stream()
                                            .filter(s -> s.getstorageControllerOntapUuid().equals(svmDetail.getOntapSvmUUID())
                                                    || s.getstorageControllerLegacyId().equals(svmDetail.getOntapSvmUUID()))
                                            .findFirst().orElse(null);

                                    SVM_IDMap svmIdMapLegacyToOntap = svmIdMaps.stream()
                                            .filter(s -> s.getstorageControllerLegacyId().equals(svmDetail.getLegacySvmUUID())
                                                    || s.getstorageControllerOntapUuid().equals(svmDetail.getLegacySvmUUID()))
                                            .findFirst().orElse(null);

                                    // The ONTAP-side match takes priority: the name and ONTAP UUID
                                    // are kept and the legacy id comes from the map.
                                    if (null != svmIdMapOntapToLegacy) {
                                        logger.debug("Inside If");
                                        com.soltevo.migration.mongo.model.SvmMigration updatedSvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                        updatedSvm.setName(svmDetail.getName());
                                        logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: svm uuid: " + svmDetail.getOntapSvmUUID());
                                        updatedSvm.setOntapSvmUUID(svmDetail.getOntapSvmUUID());
                                        updatedSvm.setLegacySvmUUID(svmIdMapOntapToLegacy.getstorageControllerLegacyId());
                                        updatedSvms.add(updatedSvm);
                                        needSave = true;
                                    } else if (null != svmIdMapLegacyToOntap) {
                                        logger.debug("Inside Else IF");
                                        com.soltevo.migration.mongo.model.SvmMigration updatedSvm = new com.soltevo.migration.mongo.model.SvmMigration();
                                        updatedSvm.setOntapSvmUUID(svmIdMapLegacyToOntap.getstorageControllerOntapUuid());
                                        updatedSvm.setLegacySvmUUID(svmDetail.getLegacySvmUUID());
                                        updatedSvms.add(updatedSvm);
                                        needSave = true;
                                    } else {
                                        logger.debug("Inside Else");
                                        updatedSvms.add(svmDetail);
                                    }

                                }
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: updatedSvms: " + updatedSvms.toString());
                                logger.debug("MigrationApplicationSericeImpl: updateLegacyIdForSvms: updatedSvms: " + updatedSvms.toString());
                            }
                        }
                        // The rebuilt association carries only uuid, vcGuid and svms from the
                        // original.
                        updatedAssociation.setUuid(association.getUuid());
                        updatedAssociation.setVcGuid(association.getVcGuid());
                        updatedAssociation.setSvms(updatedSvms);
                        updatedAssociations.add(updatedAssociation);
                    }
                }
                // Nothing is written unless at least one SVM matched a map entry. Old documents
                // are deleted first, then the rebuilt list is saved.
                if(needSave){
                    logger.debug("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: updatedAssociations: "+ updatedAssociations);
                    vcenterSvmMongoRepository.deleteAll(vcSvmAssociations);
                    vcenterSvmMongoRepository.saveAll(updatedAssociations);
                }
            }
        }catch (Exception e){
            logger.error("MigrationApplicationServiceImpl: UpdateLegacyIdFromSvms: Exception Occured",e);
            throw e;
        }
    }

    @Override
    public void rollbackMigration(MigrationRequest migrationRequest) throws Exception {
        // Any step that throws stops the remaining cleanups and the error is rethrown. Thresholds
        // are keyed by migration UUID, and every other step by vCenter id.
        try {
            // Delete the entries for datastores if migrated
            mongoService.cleanUpDatastores(migrationRequest.getvCenterIdentifier());
            // Delete the entry for nfs PEs if migrated
            mongoService.cleanUpNfsPEs(migrationRequest.getvCenterIdentifier());
            // Delete the entry for sanPEs if migrated
            mongoService.cleanUpPE(migrationRequest.getvCenterIdentifier());
            // Delete the entry for vmStorageProfile if migrated
            mongoService.cleanUpVmStoragePolicy(migrationRequest.getvCenterIdentifier());
            // Delete the entry for thresholds if migrated
            mongoService.cleanUpThresholds(migrationRequest.getMigrationUuid());
            // Delete the entries for vvols if migrated
            mongoService.cleanUpVVols(migrationRequest.getvCenterIdentifier());
            // Delete the vcenter association changes
            mongoService.cleanUpVcenterAssociationChanges(migrationRequest.getvCenterIdentifier());
            // Delete the vmStorageProfileReport entries for the vcenter
            mongoService.cleanUpVmStoragePolicyReport(migrationRequest.getvCenterIdentifier());
            // Delete the SvmIdMap entries for the vcenter
            mongoService.cleanUpSvmIdMap(migrationRequest.getvCenterIdentifier());
            // Delete the entries for Igroup if migrated
            rollbackIgroupMigration(migrationRequest.getvCenterIdentifier());
            // Delete the entries for exportPolicy if migrated
            rollbackExportPolicyMigration(migrationRequest.getvCenterIdentifier());
            // Delete vcdatastore if migrated
            mongoService.cleanUpVcDatastore(migrationRequest.getvCenterIdentifier());
        } catch (Exception e) {
            logger.error("Rolback Failed : ", e);
            throw e;
        }
    }

    /**
     * Replaces the legacy storage array id on NAS protocol endpoints with the mapped ONTAP SVM
     * UUID.
     */
    @Override
    public void updateNASPEsForOntapSvmUuid(String vCenterIdentifier) {
        logger.info("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: Start");
        List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: svmIdMaps: "+svmIdMaps);
        List<Protocol_Endpoint> updatedPEs = new ArrayList<>();
        for (SVM_IDMap svmIdMap : svmIdMaps) {
            List<Protocol_Endpoint> pes = nfsPeBeanMongoRepository.findByStorageArrayUUID(svmIdMap.getstorageControllerLegacyId());
            logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: db fetched pes size: "+pes);
            for(Protocol_Endpoint pe: pes) {
                // Only array ids that are not already UUIDs are rewritten, so PEs already holding
                // a UUID are left alone.
                if(StringUtils.isNotEmpty(pe.getStorageArrayUUID()) && !MigrationUtil.isUuid(pe.getStorageArrayUUID())){
                    logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: pe to update: "+pe);
                    pe.setStorageArrayUUID(svmIdMap.getstorageControllerOntapUuid());
                    updatedPEs.add(pe);
                    // The old document is removed by id and the changed PE is written back by the
                    // saveAll below.
                    nfsPeBeanMongoRepository.deleteById(pe.get_id());
                }
            }
            logger.debug("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: updated pes: "+updatedPEs);
            // updatedPEs is never cleared between map entries, so each saveAll also writes PEs
            // gathered for earlier entries. For example, 2 PEs for the first entry and 1 for the
            // second means the second call saves 3.
            if(CollectionUtils.isNotEmpty(updatedPEs)){
                nfsPeBeanMongoRepository.saveAll(updatedPEs);
            }
        }
        logger.info("MigrationApplicationServiceImpl: updateNASPEsForOntapSvmUuid: end");
    }

    /**
     * Replaces the legacy storage array id on SAN protocol endpoints with the mapped ONTAP SVM
     * UUID.
     */
    @Override
    public void updateSANPEsForOntapSvmUuid(String vCenterIdentifier) {
        logger.info("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: Start");
        List<SVM_IDMap> svmIdMaps = svmIdMapMongoRepository.findByVcGuid(vCenterIdentifier);
        logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: svmIdMaps: "+svmIdMaps);
        List<com.soltevo.migration.mongo.model.ProtocolEndpoint> updatedPEs = new ArrayList<>();
        for (SVM_IDMap svmIdMap : svmIdMaps) {
            List<com.soltevo.migration.mongo.model.ProtocolEndpoint> pes = peBeanMongoRepository.findByStorageArrayUuid(svmIdMap.getstorageControllerLegacyId());
            logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: db fetched pes size: "+pes);
            for(com.soltevo.migration.mongo.model.ProtocolEndpoint pe: pes) {
                // Only array ids that are not already UUIDs are rewritten; the same
                // accumulate-and-save pattern as the NAS variant applies.
                if(StringUtils.isNotEmpty(pe.getStorageArrayUuid()) && !MigrationUtil.isUuid(pe.getStorageArrayUuid())){
                    logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: pe to update: "+pe);
                    pe.setStorageArrayUuid(svmIdMap.getstorageControllerOntapUuid());
                    updatedPEs.add(pe);
                    peBeanMongoRepository.deleteById(pe.getId());
                }
            }
            logger.debug("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: updated pes: "+updatedPEs);
            if(CollectionUtils.isNotEmpty(updatedPEs)){
                peBeanMongoRepository.saveAll(updatedPEs);
            }
        }
        logger.info("MigrationApplicationServiceImpl: updateSANPEsForOntapSvmUuid: end");
    }

    /**
     * Creates an auto-completing child job of the request's job, then publishes the vVol and
     * threshold tasks under it.
     */
    @Override
    public void createSubJobForVvolAndThreasholdMigration(MigrationRequest migrationRequest) throws URISyntaxException {
        logger.info("createSubJobForVvolAndThreasholdMigration: Creating Migration SubJob for vVol and Threashold");
        Job jobCreateRequest = new Job();
        jobCreateRequest.setName("Migration SubJob for Threashold and Vvol");
        jobCreateRequest.setJobType(JobType.StartupJob);
        jobCreateRequest.setJobStatus(JobStatus.Running);
        jobCreateRequest.setDescription("Migrating vVols and Threashold in SubJob");
        // The request's job id must be a numeric string, or Long.valueOf throws
        // NumberFormatException before any job is created.
        jobCreateRequest.setParentJobId(Long.valueOf(migrationRequest.getJobId()));
        jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getMigration_subjobfailed_routing_key());
        jobCreateRequest.setCompletedRoutingKey(taskManagerProperty.getMigration_subjob_for_vvolandthreashold_complete_routing_key());
        // The timeout must be an integer property, or Integer.valueOf throws
        // NumberFormatException.
        jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
        jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
        jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
        jobCreateRequest.setJobData(migrationRequest);
        logger.debug("createSubJobForVvolAndThreasholdMigration: jobCreateRequest: " + jobCreateRequest);
        // The returned job's id becomes the request's job id for the tasks that follow.
        Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
        logger.debug("createSubJobForVvolAndThreasholdMigration: Successfully published Migration SubJob with RESPONSE: " + jobCreateResponse);
        // the following tasks run under the newly created sub-job
        migrationRequest.setJobId(jobCreateResponse.getId().toString());

        // Both tasks are published under the sub-job id set above, not under the original parent
        // job.
        try {
            logger.debug("createSubJobForVvolAndThreasholdMigration: migrationRequest "+migrationRequest);
            publishVvolMigrationTask(migrationRequest);
            publishThreasholdMigrationTask(migrationRequest);
            // The request is stored in the thread-local map only after both publishes succeed.
            ThreadLocalInfo.getThreadLocalMap().put("migrationRequest", migrationRequest);
            logger.debug("createSubJobForVvolAndThreasholdMigration: Published tasks for Containers and PE");
        } catch (Exception e) {
            logger.error("createSubJobForVvolAndThreasholdMigration: Exception in Job Manager while publishing migration sub-job", e.getMessage(), e);
            throw new RuntimeException(messagesLoadConfig.getMessage("migration.service.generic.exception") + e.getMessage());
        }

    }

}
