package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.misc.models.VcentersResponse;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vasa.commons.storage.model.StorageEntity;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.externalservice.commonsservice.CommonsFeignClient;
import com.soltevo.vcenter.externalservice.rpvcenters.RPVcentersFeignClient;
import com.soltevo.vcenter.model.AssociatedStorage;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateUpdate;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.EventManager;
import com.soltevo.vcenter.util.StorageManager;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VaultUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one Spring transaction, so repository saves commit only if the
 * method returns without throwing. The Feign calls and vCenter operations are not part of it and
 * are not rolled back.
 */
@Service(value = "VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    private VaultUtil vaultUtil;

    @Autowired
    VcenterBeanRepository vCenterRepository;

    @Autowired
    VcenterSvmRepository vCenterSvmRepository;

	@Autowired
	public CommonsFeignClient commonsServiceClient;

    @Autowired
	public RPVcentersFeignClient rpVcentersFeignClient;

    /**
     * Passed straight to Thread.sleep, so it is in milliseconds. A negative value makes the sleep
     * throw and aborts re-registration.
     */
    @Value("${sleep.before.registration.delay}")
    Integer sleepBeforeRegistration;
    
    /**
     * A lazy proxy is injected, so the real manager is created only on its first call.
     */
    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;

    @Autowired
    EventManager eventManager;

    @Autowired
	public JobUtility jobUtility;

    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

    @Autowired
	private AppManagementUtil appManagementUtil;

	private VcenterStoragesAssociation generateResponse(VcenterSvmAssociation request) {
		VcenterStoragesAssociation response = new VcenterStoragesAssociation();
		response.setId(request.getUuid());
		response.setVcguid(request.getVcGuid());
		List<AssociatedStorage> storages = new ArrayList<>();
		AssociatedStorage storage = null;
		for (Svm svm : request.getSvms()) {
			storage = new AssociatedStorage();
			storage.setStorageId(svm.getOntapSvmUUID());
			storages.add(storage);
		}
		response.setStorageArraysDetail(storages);
		return response;
	}

	@Override
	public void unregisterSvmWithVcenter(String vcguid, String id) throws Exception {

		List<VcenterSvmAssociation> svmAssociations = vCenterSvmRepository.findByVcGuid(vcguid);
		if (svmAssociations == null || svmAssociations.size() == 0) {
			logger.error("unregisterSvmWithVcenter: SVM {} is not mapped with vcenter {}", id, vcguid);
			throw new InvalidRequestException();
		}
		VcenterSvmAssociation association = svmAssociations.get(0);
		if (!association.getSvms().stream().anyMatch(svm -> (svm.getOntapSvmUUID().equals(id)))) {
			logger.error("unregisterSvmWithVcenter: SVM {} is not mapped with vcenter {}", id, vcguid);
			throw new InvalidRequestException();
		}

		List<Svm> filteredSvm = new ArrayList<>();
		for (Svm svm : association.getSvms()) {
			// The matching SVM is dropped, and a delete event raised, only while VP services are
			// enabled. Otherwise it stays in the list that is saved back. Duplicate entries for
			// the same SVM each get their own event.
			if (svm.getOntapSvmUUID().equals(id) && appManagementUtil.isVPServicesEnabled()) {
				this.eventManager.createConfigEventForDeleteStorageArray(id,vcguid, null);
			} else {
				filteredSvm.add(svm);
			}
		}
		association.setSvms(filteredSvm);

		// Saved even when nothing was removed.
		vCenterSvmRepository.save(association);

	}

	@Override
	public void refreshSecrets() throws Exception {
		logger.debug("refreshSecrets start");
		List<VCenterBean> vCenters = vCenterRepository.findAll();
		if (CollectionUtils.isNotEmpty(vCenters)) {
			logger.debug("vCenters Retrieved : " + vCenters.size());
			//Get the credential IDs
			List<String> credentialIDs = vCenters.stream().map(VCenterBean::getCredentialsId).collect(Collectors.toList());
			logger.debug("vCenter credentialIDs : " + credentialIDs);
			//Trigger secret refresh
			vaultUtil.refreshSecrets(credentialIDs);
		}
		logger.debug("refreshSecrets end");
	}

	@Override
	public Task initSelfSignedCertificateOperation(Task task, SignedCertificateData selfSignedCertificateData) throws Exception {
		logger.info("Started initSelfSignedCertificateOperation.");
		try {

			//Validate Leaf Certifcate. This should exist.
			if(!Utils.isReal(selfSignedCertificateData.getLeafCertificate())) {
				logger.error("initSelfSignedCertificateOperation:No leaf certificate present in request.");
				throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, "No leaf certificate present in request");	
			}

			//Get list of all certificates
			CommonsCertificateResponse commonsAllCertificateResponse = this.commonsServiceClient.getAllCertificates();
			CommonsCertificate activeCertificate = null;

			//Search active certificate from all the certificates
			for(CommonsCertificate commonCert : commonsAllCertificateResponse.getRecords()){
				if(commonCert.getActive()){
					activeCertificate = commonCert;
					break;
				}
			}
			logger.debug("initSelfSignedCertificateOperation: active certificate fetched : " + activeCertificate);

			if(activeCertificate == null) {
				logger.error("initSelfSignedCertificateOperation: No active certificates are present.");
				throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, "No active certificates are present");	
			}

			//Make active - false that certificate that is present in db
            CommonsCertificateUpdate commonCertificateUpdate = new CommonsCertificateUpdate();
			commonCertificateUpdate.setActive(false);
			this.commonsServiceClient.patchCertificates(activeCertificate.getId(), commonCertificateUpdate);

			logger.debug("initSelfSignedCertificateOperation: Patching certificate setting active to inactive.");

			// Stays null when no vCenter has a VASA provider. Re-registration then only sets the
			// job to 100%.
			String registeredVcenterGuid = null;
			VcentersResponse vcentersResponse = this.rpVcentersFeignClient.getAllVcenters();
			logger.debug("initSelfSignedCertificateOperation: All vcenters fetched : " + vcentersResponse);
			//Searching for a vcenter registered with a VASA provider
			for (VcentersVcenter vcenter : vcentersResponse.getRecords()) {
				if(vcenter.getVasaProvider() != null) {
					registeredVcenterGuid = vcenter.getVcguid();
					logger.debug("Vcenter with guid {} is registered with self signed certificate, procceding for certificate upgrade with re-registration", registeredVcenterGuid);
					break;
				}
			}

			//Re-register the vcenter with the new certificate
			registerOrUnregisterVcenterWithCACertificate(task, registeredVcenterGuid, selfSignedCertificateData, null);

			//Mark new certificates active on Commons
			if(Utils.isReal(selfSignedCertificateData.getIssuerCerts())) {
				List<String> allCertificates = new ArrayList<>();
				allCertificates.add(selfSignedCertificateData.getLeafCertificate());
				allCertificates.add(selfSignedCertificateData.getPrivateKeyId());
				allCertificates.addAll(selfSignedCertificateData.getIssuerCerts());

				CommonsCertificateUpdate certUpdate = new CommonsCertificateUpdate();
				certUpdate.setActive(true);
				for(String certificateID : allCertificates) {
					this.commonsServiceClient.patchCertificates(certificateID, certUpdate);
				}
				logger.debug("initCASignedCertificateOperation: patched all new certificates to active");
			}
			return task;
		}
		catch(Exception e) {
			logger.error("Exception while initSelfSignedCertificateOperation : ", e);
			throw e;
		}
	}

	//Helper method to update job percentage
	public void updateJobPercentage(String jobID, Integer percentage) {
		try {
			this.jobUtility.updateJob(Long.parseLong(jobID), JobStatus.Running, percentage, null, null, null, null, null, null);
		}
		catch(Exception e) {
			logger.error("initSelfSignedCertificateOperation: Exception occured while updating job: " + jobID, e);
		}
	}

	//Helper method to get VP prefix URL
	public String getVPPrefixURL(String loadBalancerIP) throws Exception {
		String vpPrefixURL = null;
		if(Utils.isReal(loadBalancerIP)){
			vpPrefixURL = "https://" + loadBalancerIP + "/virtualization/version.xml";
			return vpPrefixURL;
		}
		else {
			String domainName = null;
			try {
				domainName = this.vaultUtil.getVPDomainName("/secrets/data/domainName");
			}
			catch(Exception e) {
				logger.error("Exception while fetching Domain name from vault : " + e);
				throw e;
			}

			if(domainName != null && !domainName.isBlank()) {
				vpPrefixURL = "https://" + domainName + "/virtualization/version.xml";
				logger.debug("VP prefix URL :: " + vpPrefixURL);
				return vpPrefixURL;
			}
			else {
				logger.error("Error while fetching Domain name from vault : " + domainName);
				throw new VcenterInternalServerException(ErrorConstants.DOMAIN_NAME_NOT_FOUND_ERROR_CODE, "Error while fetching Domain name from vault : " + domainName);
			}
		}
	}

	@Override
	public Task initCASignedCertificateOperation(Task task, SignedCertificateData signedCertificateData) throws Exception {

		logger.info("Started initCASignedCertificateOperation.");
		try {

			//Validate Leaf Certifcate. This should exist.
			if(!Utils.isReal(signedCertificateData.getLeafCertificate())) {
				logger.error("No leaf certificate present in request.");
				throw new VcenterInternalServerException(ErrorConstants.CA_SIGNED_CERTIFICATE_ERROR_CODE, "No leaf certificate present in request");	
			}

			//Get list of all certificates
			CommonsCertificateResponse commonsAllCertificateResponse = this.commonsServiceClient.getAllCertificates();

			List<String> activeCertificateList = new ArrayList<>();

			//Search active certificate from all the certificates
			for(CommonsCertificate commonCert : commonsAllCertificateResponse.getRecords()){
				if(commonCert.getActive()){
					activeCertificateList.add(commonCert.getId());
				}
			}
			logger.debug("initCASignedCertificateOperation: active certificate fetched : " + activeCertificateList);

			if(!Utils.isReal(activeCertificateList)) {
				logger.error("No active certificates are present.");
				throw new VcenterInternalServerException(ErrorConstants.CA_SIGNED_CERTIFICATE_ERROR_CODE, "No active certificates are present");	
			}

			//Make active - false for all certificates that are present in DB
			logger.debug("initCASignedCertificateOperation: Patching existing certificates to inactive");
            CommonsCertificateUpdate commonCertificateUpdate = new CommonsCertificateUpdate();
			commonCertificateUpdate.setActive(false);
			for(String activeCertID : activeCertificateList) {
				this.commonsServiceClient.patchCertificates(activeCertID, commonCertificateUpdate);
			}

			VcentersResponse vcentersResponse = this.rpVcentersFeignClient.getAllVcenters();

			logger.debug("initCASignedCertificateOperation: All vcenters fetched : " + vcentersResponse);

			for(VcentersVcenter vcenter : vcentersResponse.getRecords()) {
				// vCenters without a VASA provider or without an alias are skipped.
				if(vcenter.getVasaProvider() != null && Utils.isReal(vcenter.getVasaProvider().getCertificateAlias())) {
					publishRegisterAndUnregisterVcenter(task.getJobId(), task.getCorrelationId(), vcenter.getVcguid(), signedCertificateData, vcenter.getVasaProvider().getCertificateAlias());
				}
			}

			//Mark new certificates active on Commons
			if(Utils.isReal(signedCertificateData.getIssuerCerts())) {
				List<String> allCertificates = new ArrayList<>();
				allCertificates.add(signedCertificateData.getLeafCertificate());
				allCertificates.add(signedCertificateData.getPrivateKeyId());
				allCertificates.addAll(signedCertificateData.getIssuerCerts());

				CommonsCertificateUpdate certUpdate = new CommonsCertificateUpdate();
				certUpdate.setActive(true);
				for(String certificateID : allCertificates) {
					this.commonsServiceClient.patchCertificates(certificateID, certUpdate);
				}
				logger.debug("initCASignedCertificateOperation: patched all new certificates to active");
			}
			return task;
		}
		catch(Exception e) {
			logger.error("Exception while initCASignedCertificateOperation : ", e);
			throw e;
		}
	}

	@Override
	public Task registerOrUnregisterVcenterWithCACertificate(Task task, String vcenterGuid, SignedCertificateData signedCertificateData, List<String> certificateAlias) throws Exception {

		try{

			//Check if registered Vcenter Guid exists
			if(Utils.isReal(vcenterGuid)) {
				RegistrationRequestMetadata registrationRequestMetadata = new RegistrationRequestMetadata();
				registrationRequestMetadata.setVcenterGuid(vcenterGuid);

				StorageManager storageManagerInstance = null;

				try{
					storageManagerInstance = this.vcenterCommunicationManager.getStorageManagerInstance(vcenterGuid);
				}
				catch(Exception e) {
					logger.error("registerOrUnregisterVcenterWithCACertificate: vcenter storage manager initialization failed with error: ", e);
					// Any setup failure is rethrown with the self-signed error code, even when
					// called from the CA-signed flow.
					throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, e.getLocalizedMessage());	
				}

				VPStatus status = new VPStatus();
				// The unregister URL uses the load balancer IP when one is given. listProviders
				// fills status here, and its provider name is reused when re-registering below. It
				// must therefore run before unregisterVP.
				String vpPrefixURLForUnregistration = this.getVPPrefixURL(signedCertificateData.getLoadBalancerIP());
				storageManagerInstance.listProviders(vpPrefixURLForUnregistration, null, status);
				
				//Unregister vCenter from the existing VP
				registrationRequestMetadata.setVasaUrl(vpPrefixURLForUnregistration);
				this.unregisterVP(registrationRequestMetadata, storageManagerInstance);
				logger.debug("registerOrUnregisterVcenterWithCACertificate: Unregistration Complete");
				
				//Setting job percent to 50%
				this.updateJobPercentage(task.getJobId(), 50);

				// Old certificates are removed from the vCenter only when aliases are passed. The
				// self-signed flow passes null.
				if(Utils.isReal(certificateAlias)) {
					unpublishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(), storageManagerInstance.getUsername(), storageManagerInstance.getPassword(), storageManagerInstance.getVcenterIP(), certificateAlias);
				}
				
				List<String> publishedCertificateChains = new ArrayList<>();
                
				//Publish CA chains only if they are present
				if(Utils.isReal(signedCertificateData.getIssuerCerts())) {
					logger.debug("registerOrUnregisterVcenterWithCACertificate: Certificates to publish to vcenter : " + signedCertificateData.getIssuerCerts());
					publishedCertificateChains.addAll(publishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(),
							signedCertificateData.getIssuerCerts(), storageManagerInstance.getUsername(), storageManagerInstance.getPassword(), storageManagerInstance.getVcenterIP()));
					
					//Setting job percent to 60%
					this.updateJobPercentage(signedCertificateData.getJobId(), 60);

					initRefreshCerts(task, registrationRequestMetadata.getVcenterGuid());

					//Setting job percent to 70%
					this.updateJobPercentage(signedCertificateData.getJobId(), 70);
				}

                // Passing null forces the vault domain name. Registration never uses the load
                // balancer IP, even when unregistration did.
                String vpPrefixUrlForRegistration = this.getVPPrefixURL(null);
				registrationRequestMetadata.setVasaUrl(vpPrefixUrlForRegistration);
				registrationRequestMetadata.setVasaProviderName(status.getProviderName());
					
				//Introduce sleep for the request
				logger.info("Sleeping for {} milli-seconds before moving on to registration", this.sleepBeforeRegistration);
				// Runs after the new chains are published and refreshed, and before registerVP.
				Thread.sleep(this.sleepBeforeRegistration);

				//Reregister vCenter with the new certificate
				this.registerVP(registrationRequestMetadata, publishedCertificateChains, storageManagerInstance);

				//Setting job percent to 80%
				this.updateJobPercentage(signedCertificateData.getJobId(), 80);
			}
			
			//Setting job percent to 100%
			this.updateJobPercentage(signedCertificateData.getJobId(), 100);
			logger.debug("registerOrUnregisterVcenterWithCACertificate: Re-Registration Complete");
			return task;
		}
		catch(Exception e) {
			logger.error("Exception while registerOrUnregisterVcenterWithCACertificate : ", e);
			throw e;
		}
	}

	@Override
	public void updateStorageEvent(Task task,StorageUpdateEvent storageUpdateEvent) throws Exception {
		logger.info("updateStorageEvent: started");
		try {
			if(!this.appManagementUtil. isVPServicesEnabled()) {
				logger.info ("updateStorageEvent: VP services are not enabled");
				return;
			}
			for (StorageEntity storageEntity : storageUpdateEvent.getStorageList()) {
				List<VcenterSvmAssociation> svmAssociations = vCenterSvmRepository
						.findBySvmOntapSvmUUID(storageEntity.getStorageUuid());
				logger.debug("updateStorageEvent: VcenterSvmAssociations found {} for svm id {}", svmAssociations, storageEntity);
				for (VcenterSvmAssociation svmAssociation : svmAssociations) {
					eventManager.createConfigEventForUpdateStorageArray(storageEntity.getStorageUuid(),
							svmAssociation.getVcGuid(), task.getJobId());
				}
			}
		} catch (Exception e) {
			logger.error("updateStorageEvent: exception occurred while updateStorageEvent : " + e);
			throw e;
		}
		logger.info("updateStorageEvent: completed");
	}
}
