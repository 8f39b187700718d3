package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.VasaProviderNotFoundException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.externalservice.commonsservice.CommonsFeignClient;
import com.soltevo.vcenter.externalservice.rpvcenters.RPVcentersFeignClient;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VasaProvider;
import com.soltevo.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsVasaProvider;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsVasaProviders;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersPatchOp;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVasaProvider;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVpState;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.RegistrationResult;
import com.soltevo.vcenter.util.StorageManager;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VaultUtil;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.VmwareTaskManager;
import com.vmware.vim.sms.CertificateNotTrusted;
import com.vmware.vim.sms.IncorrectUsernamePassword;
import com.vmware.vim.sms.ProviderRegistrationFault;
import com.vmware.vim.sms.VasaProviderInfo;
import com.vmware.vim.sms.VasaProviderSpec;
import com.vmware.vim25.AlreadyExists;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    MessagesLoadConfig messages;

    @Autowired
    private VaultUtil vaultUtil;

    @Autowired
    public CommonsFeignClient commonsServiceClient;

    @Autowired
    public RPVcentersFeignClient rpVcentersFeignClient;

    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;

    @Autowired
    public JobUtility jobUtility;

    @Autowired
    @Qualifier("RegistrationTaskPublisher")
    TaskPublisher registrationTaskPublisher;

    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

    @Override
    public VasaProvider getVasaProvider(String vcenter_guid) throws VcenterException {
        logger.info("getVasaProvider vcenter_guid: {}", vcenter_guid);
        VasaProvider vasaProvider = new VasaProvider();
        vasaProvider.setStatus(VasaProvider.StatusEnum.UNKNOWN);

        try {
            StorageManager storageManager = vcenterCommunicationManager.getStorageManagerInstance(vcenter_guid);

            if (storageManager == null) {
                logger.error("VcenterException in getVasaProvider: storageManager is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Could not find vCenter. vcenter_guid: " + vcenter_guid);
            }

            String ingressIpAdressAsString = System.getenv("INGRESS_IP");
            if (ingressIpAdressAsString == null) {
                logger.error("VcenterException in getVasaProvider: ipAddress is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Could not find VP IPAddress ");
            }

            VasaProviderInfo vasaProviderInfo = storageManager.getVasaProviderInfo(getVPPrefixURL(null), ingressIpAdressAsString);

            vasaProvider.setUrl(vasaProviderInfo.getUrl());

            String vasaProviderInfoStatus = vasaProviderInfo.getStatus();
            if (vasaProviderInfoStatus != null) {
                vasaProvider.setStatus(VasaProvider.StatusEnum.valueOf(vasaProviderInfoStatus.toUpperCase()));
            }

            vasaProvider.setVasaVersion(vasaProviderInfo.getVasaVersion());
            vasaProvider.setNamespace(vasaProviderInfo.getNamespace());
            vasaProvider.setLastSyncTime(vasaProviderInfo.getLastSyncTime());
            vasaProvider.setCertificateExpiryDate(vasaProviderInfo.getCertificateExpiryDate());

            String vasaProviderInfoCertificateStatus = vasaProviderInfo.getCertificateStatus();
            if (vasaProviderInfoCertificateStatus != null) {
                vasaProvider.setCertificateStatus(VasaProvider.CertificateStatusEnum.valueOf(vasaProviderInfoCertificateStatus.toUpperCase()));
            }

        } catch (VasaProviderNotFoundException e) {
            logger.error("VasaProviderNotFoundException in getVasaProvider VcenterDetails: ", e);
            throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), e.getMessage());
        } catch (VcenterException e) {
            logger.error("VcenterException in getVasaProvider VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in getVasaProvider VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }

        return vasaProvider;
    }

    public void validateVasaCredentialsFromVault(VasaRegistrationRequest vasaRegistrationRequest)
            throws VcenterInternalServerException, InvalidRequestException {
        try {
            String vasaUsername = vaultUtil.getUserName("/secrets/data/vasaUsernamePassword");
            String vasaPassword = vaultUtil.getPassword("/secrets/data/vasaUsernamePassword");

            if (!(vasaRegistrationRequest.getVasaUsername().equals(vasaUsername)
                    && vasaRegistrationRequest.getVasaPassword().equals(vasaPassword))) {
                logger.error("Input vasa credentials does not match with stored vasa credentials");

                throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                        messages.getMessage("vasa.cred.not.match"));
            }
        } catch (InvalidRequestException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception in getting Vasa Credentials from Vault: ", e);
            throw new VcenterInternalServerException(e.getLocalizedMessage());
        }
    }

    @Override
    public TaskStatusResponse registerVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest, String vcenterGuid)
            throws Exception {
        logger.debug("registerVasaProviderWithVcenter - entered with " + vcenterGuid);
        TaskStatusResponse taskStatusResponse = null;

        if (!Utils.isReal(vasaRegistrationRequest.getVasaPassword()) || !Utils.isReal(vasaRegistrationRequest.getVasaProviderName())
                || !Utils.isReal(vasaRegistrationRequest.getVasaUsername()) || !Utils.isReal(vasaRegistrationRequest.getVasaUrl())) {
            logger.error("Vasa Provider details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    messages.getMessage("invalid.vasa.provider.details"));
        }

        if (!Utils.isReal(vcenterGuid)) {
            logger.error("Vcenter details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    messages.getMessage("invalid.vcenter.details"));
        }

        try {
            Job jobCreateResponse = jobUtility
                    .JobCreate(this.createJobRequest("Register vasa provider with vcenter - " + vcenterGuid, JobType.VVolProvision,
                            "Registration started for " + vcenterGuid, true));
            taskStatusResponse = new TaskStatusResponse();
            taskStatusResponse.setId(jobCreateResponse.getId());
            taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
        } catch (Exception e) {
            logger.error("Exception occured while creating the job : " + e.getLocalizedMessage());
            throw e;
        }

        try {
            publishRegisterVasaWithVcenter(taskStatusResponse.getId().toString(), UUID.randomUUID().toString(), vasaRegistrationRequest,
                    vcenterGuid);
            return taskStatusResponse;
        } catch (Exception e1) {
            logger.error("Error publishing Registration. Exception: " + e1.getMessage());
            try {
                jobUtility.updateJob(taskStatusResponse.getId().longValue(), JobStatus.Failed, 0, null, null, null, null,
                        ErrorConstants.REGISTER_VCENTER_WITH_VASA.toString(), e1.getLocalizedMessage());
            } catch (Exception e2) {
                logger.error("RegisterVcenter: Exception while trying to mark Job "
                        + "Register vasa provider with vcenter - " + vcenterGuid + " as failed :" + e2.getMessage());
            }
            throw new VcenterInternalServerException(ErrorConstants.REGISTER_VCENTER_WITH_VASA, e1.getLocalizedMessage());
        }

    }

    private void publishRegisterVasaWithVcenter(String jobId, String correlationId,
            VasaRegistrationRequest registrationRequest, String vcGuid) throws Exception {
        try {
            logger.debug("Publishing Registration of Vasa with vcenter - entered publishRegisterVasaWithVcenter");

            RegistrationRequestMetadata registrationRequestData = new RegistrationRequestMetadata();
            registrationRequestData.setVasaProviderName(registrationRequest.getVasaProviderName());
            registrationRequestData.setVasaUrl(registrationRequest.getVasaUrl());
            registrationRequestData.setVcenterGuid(vcGuid);

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("vcguid", vcGuid);

            registrationTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, registrationRequestData);
        } catch (Exception ex) {
            logger.error("Error publishing register vcenter with vasa. Exception: " + ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void registerVasaProvider(Task task, RegistrationRequestMetadata registrationRequestMetadata) throws Exception {

        new TaskResponse();
        logger.debug("Registration of Vasa with vcenter - entered registerVasaProvider");

        logger.debug("Vasa URL: " + registrationRequestMetadata.getVasaUrl());

        // get the storageManagerInstance
        StorageManager storageManagerInstance = null;
        try {
            storageManagerInstance = vcenterCommunicationManager
                    .getStorageManagerInstance(registrationRequestMetadata.getVcenterGuid());
        } catch (Exception e) {
            logger.error("Registration initialization failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    e.getLocalizedMessage());
        }

        List<String> publishedCertChains = new ArrayList<>();

        // invoke get vp api
        CommonsVasaProviders commonsVasaProviders = null;
        try {
            commonsVasaProviders = commonsServiceClient.getVasaProviders();
            logger.debug("CommonsVasaProvider Response : " + commonsVasaProviders);
            List<CommonsVasaProvider> vpList = commonsVasaProviders.getRecords();
            if (Utils.isReal(vpList)) {
                if (vpList.get(0).getCertificate().getIsCustomCa() == true) {
                    // publish the certificates on Vcenter
                    publishedCertChains.addAll(publishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(),
                            vpList.get(0).getCertificate().getIssuerCertIds(),
                            storageManagerInstance.getUsername(), storageManagerInstance.getPassword(),
                            storageManagerInstance.getVcenterIP()));

                    // refresh the certs on VP
                    initRefreshCerts(task, registrationRequestMetadata.getVcenterGuid());
                }
            }
        } catch (Exception e) {
            logger.error("Exception occurred while publishing/refreshing certificates : " + e);
            throw e;
        }

        registerVP(registrationRequestMetadata, publishedCertChains, storageManagerInstance);

        logger.info("Successfully Registered Vasa Provider with Vcenter");
    }

    private void registerVP(RegistrationRequestMetadata registrationRequestMetadata,
            List<String> publishedCertificateChains, StorageManager storageManagerInstance) throws Exception {
        VasaProviderSpec spec = new VasaProviderSpec();
        spec.setCertificate(null);
        spec.setName(registrationRequestMetadata.getVasaProviderName());

        String vpCredential = vaultUtil.getVasaUserNamePassword("/secrets/data/vasaUsernamePassword");
        String[] credetials = vpCredential.split(":");
        if (credetials.length <= 0) {
            logger.error("VP credentials not found");
            throw new VcenterException("VP credentials not found");
        } else {
            // Set VP username
            if (credetials[0] != null) {
                String vasaUserName = credetials[0];
                logger.debug("registerOrUnregisterVcenterWithCACertificate: VP UserName from vault is " + vasaUserName);
                spec.setUsername(vasaUserName);
            } else {
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Unable to retrieve VP UserName from vault.");
            }
            // Set VP Password
            if (credetials[1] != null) {
                String vasaPassword = credetials[1].substring(0, credetials[1].length() - 1);
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Got VP Password from vault.");
                spec.setPassword(vasaPassword);
            } else {
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Unable to retrieve VP Password from vault.");
            }
        }

        spec.setUrl(registrationRequestMetadata.getVasaUrl());

        storageManagerInstance.setSpec(spec);

        try {
            VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {

                @Override
                public Object call() throws Exception {
                    try {
                        // try 4 times
                        // if we ever fail specifically because of cert not trusted
                        // add the cert and try again

                        while (true) {
                            RegistrationResult res = storageManagerInstance.registerProvider();
                            ManagedObjectReference provider = res.getProvider();
                            logger.debug("registerProvider - got " + res + " back from vijava" + " and fault of "
                                    + res.getFault() + res.getErrorMessage());
                            if (provider == null) {
                                MethodFault f = res.getFault();
                                if (f != null && f instanceof CertificateNotTrusted) {
                                    logger.debug("certificate was not trusted - trying again");
                                    spec.setCertificate(((CertificateNotTrusted) f).getCertificate());
                                } else if (f != null && f instanceof AlreadyExists) {
                                    logger.debug("VP was already registered " + registrationRequestMetadata.getVasaUrl());
                                    String error = toUsefulString(f, res.getErrorMessage());
                                    if (error.contains("AlreadyExists")) {
                                        error = "VP is already registered with vcenter";
                                    }
                                    throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            error);
                                } else if (f != null && f instanceof IncorrectUsernamePassword) {
                                    logger.debug("Username and password not accepted");
                                    throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            toUsefulString(f, res.getErrorMessage()));
                                } else if (f != null && f instanceof ProviderRegistrationFault) {
                                    logger.debug("ProviderRegisration fault occurred");
                                    throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            toUsefulString(f, res.getErrorMessage()));
                                }
                            } else {
                                logger.debug("provider was legit - returning");
                                return null;
                            }
                        }
                    } catch (Exception e) {
                        logger.error("Exception occured while Registration ", e);

                        if (e instanceof InvalidRequestException)
                            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                    e.getLocalizedMessage());

                        throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                e.getLocalizedMessage());
                    }

                }

            }, 15000L, "VasaRegistrationTrials");

            // patch vcenter with new registration
            VPStatus statusNew = new VPStatus();
            if (storageManagerInstance.listProviders(registrationRequestMetadata.getVasaUrl(), null, statusNew)) {
                VcentersVcenterPatchRequest replacePatchReq = new VcentersVcenterPatchRequest();
                VcentersVasaProvider vcentersVP = new VcentersVasaProvider();
                vcentersVP.setCredentialId("/secrets/data/vasaUsernamePassword");
                vcentersVP.setName(statusNew.getProviderName());
                vcentersVP.setVersion(statusNew.getVersion());
                vcentersVP.setProviderId(statusNew.getProviderId());
                vcentersVP.setState(VcentersVpState.fromValue(statusNew.getStatus().toLowerCase()));
                if (Utils.isReal(publishedCertificateChains)) {
                    vcentersVP.setCertificateAlias(publishedCertificateChains);
                }
                replacePatchReq.setOp(VcentersPatchOp.REPLACE);
                replacePatchReq.setPath("/vasa_provider");
                replacePatchReq.setValue(vcentersVP);
                List<VcentersVcenterPatchRequest> replacePatchReqList = new ArrayList<>();
                replacePatchReqList.add(replacePatchReq);

                logger.debug("RegisterVP: patching vp subdoc with new registration information : " + replacePatchReqList);
                // patch  rp_vcenters collection with above VP subdoc in db
                VcentersVcenter vpSubdocresponse = rpVcentersFeignClient
                        .patchVasaProviderSubDoc(registrationRequestMetadata.getVcenterGuid(), replacePatchReqList);
                logger.debug("RegisterVP: successfully patched vp subdoc with new registration  " + vpSubdocresponse);
            }
        } catch (
                Exception e) {
            logger.error("Error while registration of vCenter : " + registrationRequestMetadata.getVcenterGuid()
                    + " with VasaProvider : " + registrationRequestMetadata.getVasaUrl(), e);

            if (e instanceof InvalidRequestException)
                throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE, e.getLocalizedMessage());

            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    e.getLocalizedMessage());
        }
    }

    private String toUsefulString(MethodFault mf, String errorMessage) {
        if (mf.getFaultCause() != null && mf.getFaultCause().getLocalizedMessage() != null)
            return messages.getMessage("vcenter.vasa.registration.failed", mf.getFaultCause().getLocalizedMessage());

        if (errorMessage != null)
            return messages.getMessage("vcenter.vasa.registration.failed", errorMessage);

        return messages.getMessage("vcenter.vasa.registration.failed", mf.getClass().toString());
    }

    @Override
    public void addVirtualDisk(String vcGuid, String dsName, String vmName, String configUuid, String vVolName,
            double sizeInbytes) throws Exception {

        try {
            logger.info("VcenterServiceImpl: addDisk: starting..");
            vcenterCommunicationManager.addDisk(vcGuid, dsName, vmName, configUuid, vVolName, sizeInbytes);

        } catch (Exception e) {
            logger.error("VcenterServiceImpl: add disk failed with error: ", e);
            throw e;
        }

        logger.info("VcenterServiceImpl: addDisk: complete..");
    }

}
