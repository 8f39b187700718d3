package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VasaProviderNotFoundException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.externalservice.rpvcenters.RPVcentersFeignClient;
import com.soltevo.vcenter.model.SvmMigration;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.model.UpdateSVMRequest;
import com.soltevo.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.service.StorageService;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersPatchOp;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;
import com.soltevo.vcenter.taskmanager.impl.VVolMoveRollbackPublisher;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.EventManager;
import com.soltevo.vcenter.util.StorageManager;
import com.soltevo.vcenter.util.StringUtils;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    MessagesLoadConfig messages;

    
    @Autowired
    VVolMoveRollbackPublisher vVolMoveRollbackPublisher;
    
    @Autowired
    VcenterSvmRepository vCenterSvmRepository;

    @Autowired
    public StorageService storageService;

    @Autowired
    public RPVcentersFeignClient rpVcentersFeignClient;
    
    @Autowired @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;
    
    @Autowired
    EventManager eventManager;
    
    @Autowired
    public JobUtility jobUtility;

    @Autowired
    @Qualifier("UnregistrationTaskPublisher")
    TaskPublisher unregistrationTaskPublisher;
    
    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);


    @Autowired
    private AppManagementUtil appManagementUtil;


    @Override
    public void importUnmanagedSnapshot(String vcenterGuid, String configVVolUuid, String vvolName,String vmName, String datastoreName, String vvolUuid, Task task, boolean forceVVolMove) 
        throws Exception {
        logger.info("VcenterServiceImpl: Inside method importUnmanagedSnapshot");
        try {
            logger.info("VcenterServiceImpl: importUnmanagedSnapshot: vvolUuid to import : " + vvolUuid);
            // Every failure, including an existing VcenterException, is rethrown as a new
            // VcenterException with the generic error code. Only the message of the original is
            // kept.
            vcenterCommunicationManager.importUnmanagedSnapshot(vcenterGuid, datastoreName, configVVolUuid, vvolName, vmName, vvolUuid, task, forceVVolMove);
        } catch (VcenterException e) {
            logger.error("VcenterException in importUnmanagedSnapshot: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in importUnmanagedSnapshot: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
        logger.info("VcenterServiceImpl: importUnmanagedSnapshot end");
    }
    
    @Override
    public void deleteVirtualDisk(String vcenterGuid, String configVVolUuid, String vvolName,String vmName, String datastoreName) throws Exception {
        logger.info("VcenterServiceImpl: Inside method deleteVirtualDisk");
        try {
            // Any exception from the manager reaches the caller as VcenterException with the
            // generic code.
            vcenterCommunicationManager.deleteVirtualDisk(vcenterGuid, datastoreName, configVVolUuid, vvolName, datastoreName, vmName);
        } catch (VcenterException e) {
            logger.error("VcenterException in deleteVirtualDisk: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in deleteVirtualDisk: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
    }

    @Override
    public void patchSvms(String vcGuid, @Valid UpdateSVMRequest request) throws Exception {
        logger.info("Calling Rest API to update SVM details - patchSvms");
        try {
            List<VcenterSvmAssociation> svmAssociationsFromDB = vCenterSvmRepository.findByVcGuid(vcGuid);

            logger.debug("VcenterService: PatchSvm: svmAssociationsFromDB: " + svmAssociationsFromDB);

            // An empty or missing association list for this vCenter fails the whole patch before
            // any request entry is looked at.
            if (!CollectionUtils.isNotEmpty(svmAssociationsFromDB)) {
                logger.error("VcenterService: PatchSvm: Failed, No svm Association found in DB for vcGuid: " + vcGuid);
                throw new VcenterException("No svm Association found in DB for vcGuid");
            }

            // Only the first association for the vCenter is patched; any further rows returned for
            // the same GUID are ignored.
            VcenterSvmAssociation svmAssociationFromDb = svmAssociationsFromDB.get(0);

            logger.debug("VcenterService: PatchSvm: request: " + request);
            logger.debug("VcenterService: PatchSvm: svmAssociationFromDb: " + svmAssociationFromDb);

            boolean needSave = false;
            for (SvmMigration svmFromRequest : request.getSvmDetails()) {
                List<Svm> svmsToSave = new ArrayList<>();
                Svm svmToSave = new Svm();
                if (null != svmAssociationFromDb.getSvms()) {
                    Optional<Svm> matchedSvmFound = svmAssociationFromDb.getSvms().stream()
                            .filter(svm -> svm.getOntapSvmUUID().equalsIgnoreCase(svmFromRequest.getOntapSvmUuid())).findFirst();
                    if (!matchedSvmFound.isEmpty()) {
                        Svm matchedSvm = matchedSvmFound.get();
                        logger.debug("VcenterService: PatchSvm: matchedSvm: " + matchedSvm);

                        com.soltevo.vasa.provider.externalservice.storage.model.Svm svm = storageService.getSvmByUuid(matchedSvm.getOntapSvmUUID());
                        // The stored SVM must still be known to the storage service. If it is not,
                        // the patch aborts and nothing is saved, even for entries matched earlier
                        // in the loop.
                        if (null == svm) {
                            logger.error("VcenterService: PatchSvm: failed, SVM Not Found in DB: " + matchedSvm.getOntapSvmUUID());
                            throw new VcenterException("SVM Not Found in DB");
                        }
                        // The replacement Svm carries only the name, the stored ONTAP UUID and the
                        // legacy UUID. Any other field of the stored Svm is not carried over.
                        svmToSave.setName(svmFromRequest.getName());
                        svmToSave.setOntapSvmUUID(matchedSvm.getOntapSvmUUID());
                        svmToSave.setLegacySvmUUID(svmFromRequest.getLegacySvmUuid());
                        svmsToSave.add(svmToSave);

                        logger.debug("VcenterService: PatchSvm: svmsToSave: " + svmsToSave);

                        // matchedSvm came from this same list, so indexOf finds it and set
                        // replaces it in place.
                        int indexOfSvmToSave = svmAssociationFromDb.getSvms().indexOf(matchedSvm);
                        logger.debug("VcenterService: PatchSvm: indexOfSvmToSave: " + indexOfSvmToSave);
                        svmAssociationFromDb.getSvms().set(indexOfSvmToSave, svmToSave);
                        needSave = true;

                    }
                } else {
                    logger.error("VcenterService: PatchSvm: Failed, No svm Associated with vcGuid: " + vcGuid);
                    // This is reached for the first request entry when the association has no SVM
                    // list. With an empty request list nothing is thrown and nothing is saved.
                    throw new Exception("No svm Associated");
                }
            }

            // Saves only if at least one request entry matched a stored SVM.
            if (needSave) {
                logger.debug("VcenterService: PatchSvm: Saving final association: " + svmAssociationFromDb);
                vCenterSvmRepository.save(svmAssociationFromDb);
            }
        } catch (Exception e) {
            logger.error("VcenterService: PatchSvm: Failed, vcGuid: " + vcGuid);
            throw e;
        }
    }

    @Override
    public boolean validateVMResidesOnDS(String vcGuid, String dsName, String vmName, String vmConfigUuid) throws Exception {

        // vmConfigUuid is not checked here; it is passed on to isVMConnected as given.
        if (!StringUtils.isReal(vcGuid)) {
            logger.error("vcGuid {} is Invalid ", vcGuid);
            throw new VcenterException("validateVMResidesOnDS: Invalid vcGuid found : " + vcGuid);
        }

        if (!StringUtils.isReal(dsName)) {
            logger.error("DS name {} is Invalid", dsName);
            throw new VcenterException("validateVMResidesOnDS: Invalid dsName found : " + dsName);
        }

        if (!StringUtils.isReal(vmName)) {
            logger.error("VM name {} is null or empty.", vmName);
            throw new VcenterException("validateVMResidesOnDS: Invalid vmName found : " + vmName);
        }

        // Checks run from cheapest to most specific: inputs, then datastore access, then VM
        // connection, then placement. The first failing check decides the error.
        if (!vcenterCommunicationManager.isDSAccessible(vcGuid, dsName)) {
            logger.error("DS {} not accessible", dsName);
            throw new VcenterException(messages.getMessage("datastore.inaccessible", dsName));
        }

        // isVMConnected writes the reason for failure into this builder, and that text becomes the
        // exception message.
        StringBuilder errorMessage = new StringBuilder("");
        if (!vcenterCommunicationManager.isVMConnected(vcGuid, vmName, vmConfigUuid, errorMessage)) {
            logger.error("VM by name: {} and config uuid: {} not accessible", vmName, vmConfigUuid);
            throw new VcenterException(errorMessage.toString());
        }

        if (!vcenterCommunicationManager.verifyVMResidesOnDS(vcGuid, dsName, vmName)) {
            logger.error("VM {} does not reside on DS {}", vmName, dsName);
            throw new VcenterException(messages.getMessage("vm.not.reside.on.ds", vmName, dsName));
        }
        // The method either returns true or throws, so callers never see false.
        return true;
    }

    @Override
    public void vVolMoveRollback(Task task) {
        // Publishing errors are logged and swallowed, so the caller is not told when the rollback
        // was not queued.
        try {
            vVolMoveRollbackPublisher.publish(task.getJobId(), task.getCorrelationId(),task.getMetadata() ,task.getContent());
        } catch (Exception e1) {
            logger.error("VcenterServiceImpl: vVolMoveRollback: import vvol failed to invoke vVolMove rollback for task : " + task, e1);
        }        
    }
    
    @Override
    public TaskStatusResponse unregisterVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest, String vcenterGuid)throws Exception {
        logger.debug("unregisterVasaProviderWithVcenter - entered with " + vcenterGuid);

        if(!Utils.isReal(vcenterGuid)){
            logger.error("Vcenter details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vcenter.details"));
        }


        TaskStatusResponse taskStatusResponse;
        try {
            // The job is auto-complete and starts as Running; completion is left to whoever
            // consumes the published task.
            Job jobCreateResponse = jobUtility.JobCreate(createJobRequest("Unregister vasa provider with vcenter - " + vcenterGuid, JobType.VVolProvision, "Unregistration started for " + vcenterGuid, true));
            taskStatusResponse = new TaskStatusResponse();
            taskStatusResponse.setId(jobCreateResponse.getId());
            taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
        }catch(Exception e) {
            logger.error("Exception occured while creating the job : " + e.getLocalizedMessage());
            throw e;
        }

        try {
            // The job is created before publishing so the caller always gets a job id back. If
            // publishing fails, that job is marked Failed and the error is returned as an internal
            // server error.
            publishUnregisterVasaWithVcenter(taskStatusResponse.getId().toString(),UUID.randomUUID().toString(), vasaRegistrationRequest, vcenterGuid);
        } catch (Exception e) {
            logger.error("Error publishing Unregistration. Exception: " + e.getMessage());
            try {
                jobUtility.updateJob(taskStatusResponse.getId().longValue(),JobStatus.Failed, 0, null, null, null, null, ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE.toString(),e.getLocalizedMessage());
            }catch(Exception e2) {
                logger.error("UnregisterVcenter: Exception while trying to mark Job Unregister vasa provider with vcenter - " + vcenterGuid + " as failed :" + e2.getMessage());
            }
            
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }

        return taskStatusResponse;

    }

    private void publishUnregisterVasaWithVcenter(String jobId,String correlationId, VasaRegistrationRequest registrationRequest, String vcGuid) throws Exception {
        try {
            logger.debug("Publishing Unregistration of Vasa with vcenter - entered publishUnregisterVasaWithVcenter");
            RegistrationRequestMetadata registrationRequestData = new RegistrationRequestMetadata();
            registrationRequestData.setVasaUrl(registrationRequest.getVasaUrl());
            registrationRequestData.setVcenterGuid(vcGuid);
            Map<String,Object> metadata = new HashMap<>();
            metadata.put("vcguid", vcGuid);
            this.unregistrationTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, registrationRequestData);
        } catch (Exception ex) {
            logger.error("Error publishing unregister vcenter with vasa. Exception: " + ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void unregisterVasaProvider(RegistrationRequestMetadata registrationRequestMetadata) throws Exception {
        logger.debug("Unregistration of Vasa with vcenter - entered unregisterVasaProvider");
        logger.debug("Vasa URL: " + registrationRequestMetadata.getVasaUrl());
        logger.debug("unregisterVasaProviderWithVcenter - entered with " + registrationRequestMetadata.getVcenterGuid());

        // Both the vCenter GUID and the VASA URL must be real before a storage manager session is
        // opened.
        if(!Utils.isReal(registrationRequestMetadata.getVcenterGuid())){
            logger.error("Vcenter IP is empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vcenter.details"));
        }

        if(!Utils.isReal(registrationRequestMetadata.getVasaUrl())){
            logger.error("Vasa URL is empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vasa.provider.details"));
        }

        StorageManager storageManagerInstance = null;
        try {
            // A failure to obtain the storage manager is reported as an internal server error
            // rather than as a VcenterException.
            storageManagerInstance = vcenterCommunicationManager.getStorageManagerInstance(registrationRequestMetadata.getVcenterGuid());
        } catch (Exception e) {
            logger.error("Unregistration initialization failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }

        unregisterVP(registrationRequestMetadata, storageManagerInstance);
    }

    private void unregisterVP(RegistrationRequestMetadata registrationRequestMetadata, StorageManager storagemanagerInstance) throws NoSuchMessageException, VcenterException, VcenterInternalServerException {

        // The provider is unregistered from the storage manager first. If the sub-document removal
        // then fails, the provider is already gone on the vCenter side while the /vasa_provider
        // record remains.
        try {
            // Invoke unregisterProvider of storage manager
            storagemanagerInstance.unregisterProvider(registrationRequestMetadata.getVasaUrl());

            // REMOVE vasa provider subdocument
            VcentersVcenterPatchRequest vcPatchReq = new VcentersVcenterPatchRequest();
            vcPatchReq.setOp(VcentersPatchOp.REMOVE);
            vcPatchReq.setPath("/vasa_provider");

            List<VcentersVcenterPatchRequest> vcPatchReqList = new ArrayList<>();
            vcPatchReqList.add(vcPatchReq);
            logger.debug("unregisterVP:REMOVE vasa proider subdoc : "+vcPatchReqList);
            VcentersVcenter response = rpVcentersFeignClient.patchVasaProviderSubDoc(registrationRequestMetadata.getVcenterGuid(), vcPatchReqList);
            logger.debug("unregisterVP:Succesfully patched vasaProvider : "+response);

        } catch (Exception e) {
            logger.error("unregisterVP: Exception occured while unregistration ", e);
            // Error mapping: storage faults become VcenterException with the storage manager URL
            // added; invalid-request and provider-not-found keep their types; anything else
            // becomes an internal server error. All carry the unregistration code except
            // provider-not-found, which uses its own.
            if (e instanceof StorageFaultException) {
                throw new VcenterException("unregisterVP: Error occured : " + e.getLocalizedMessage() + " for vcenter : " + storagemanagerInstance.getUrl());
            } else if (e instanceof InvalidRequestException) {
                throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
            } else if (e instanceof VasaProviderNotFoundException) {
                logger.error("unregisterVP: VasaProviderNotFoundException in unregisterVasaProviderWithVcenter: ", e);
                throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), e.getMessage());
            }
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }
    }

    @Override
    public String getDatastoreUUIDByMORef(String datastoreMoref, String vCenterGuid) throws VcenterException {
        ServiceInstance serviceInstance = null;
        // The service instance is looked up by GUID only; no IP is passed.
        serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vCenterGuid, null);
        logger.info("Validating datastore moref: " + datastoreMoref);
        return vcenterCommunicationManager.getDatastoreUUIDByMORef(datastoreMoref, serviceInstance);
    }
    
    /**
     * New jobs always start as Running with the current time, under the virtualization plugin code
     * and the Host resource type.
     */
    private Job createJobRequest(String name, JobType jobType, String Description, Boolean jobAutoComplete) {
        Job j = new Job();
        j.setName(name);
        j.setJobType(jobType);
        j.setJobStatus(JobStatus.Running);
        j.setStartTime(OffsetDateTime.now());
        j.setPluginCode(PluginCode.VIRTUALIZATION);
        j.setResourceType(ResourceType.Host);
        j.setDescription(Description);
        j.setJobAutoComplete(jobAutoComplete);
        return j;
    }


    @Override
    public VcenterStoragesAssociation registerSvmsWithVcenter(String vcguid , List<String> svmList) throws Exception {
        // An empty SVM list is rejected. A null list fails on size() before this check can reject
        // it.
        if(svmList.size() <= 0) {
            throw new InvalidRequestException();
        }
        Svm svm = null ;
        List<VcenterSvmAssociation> svmAssociations= vCenterSvmRepository.findByVcGuid(vcguid);

        VcenterSvmAssociation vcenterSvmAssociation = null;
        // With no association yet, a new one is built from svmList as given. A UUID repeated in
        // the list is added twice here.
        if(svmAssociations == null || svmAssociations.size() == 0) {

            vcenterSvmAssociation = new VcenterSvmAssociation();
            vcenterSvmAssociation.setVcGuid(vcguid);

            List<Svm> svms = new ArrayList<Svm>();
            for(String svmId : svmList) {
                svm = new Svm();
                svm.setOntapSvmUUID(svmId);
                if(appManagementUtil.isVPServicesEnabled()) {
                    eventManager.createConfigEventForNewStorageArray(svmId, vcguid);
                }
                svms.add(svm);
            }
            vcenterSvmAssociation.setSvms(svms);

        } else {
            vcenterSvmAssociation = svmAssociations.get(0);
            for(String svmId : svmList) {
                
                // Exact, case-sensitive match against SVMs already mapped. An SVM added earlier in
                // this loop is already in the list, so a UUID repeated in svmList is added only
                // once on this path.
                if(vcenterSvmAssociation.getSvms().stream().anyMatch(svmAssoc -> svmAssoc.getOntapSvmUUID().equals(svmId))){
                    logger.warn("registerSvmsWithVcenter: SVM {} is already mapped with the vcenter {}", svmId, vcguid);
                    continue;
                }

                svm = new Svm();
                svm.setOntapSvmUUID(svmId);
                // Config events are raised per newly added SVM, and only when VP services are
                // enabled. They are raised before the save below, so a failed save leaves events
                // already sent.
                if(appManagementUtil.isVPServicesEnabled()) {
                    eventManager.createConfigEventForNewStorageArray(svmId, vcguid);
                }
                vcenterSvmAssociation.getSvms().add(svm) ; 
            }
        }


        // The saved entity is used for the response so that fields set during persistence are
        // reflected.
        vcenterSvmAssociation = vCenterSvmRepository.save(vcenterSvmAssociation);
        return generateResponse(vcenterSvmAssociation);
    }

}
