/*
 * Exposes the VcenterApi REST endpoints by handing each call to VcenterService and wrapping the
 * result in a ResponseEntity. The status depends on the endpoint: 200 for reads and SVM patching
 * or registration, 201 for VASA provider registration, unregistration and host certificate
 * refresh, and 204 for SVM unregistration. Some endpoints take the vCenter GUID from the current
 * session through AuthorizationUtil and others take it from the request. Exceptions go to
 * GlobalExceptionHandlingControllerAdvice; only validateDSandVM turns a VcenterException into a
 * normal reply. Spring Security checks the @PreAuthorize privileges before the guarded methods
 * run.
 */
package com.soltevo.vcenter.controller;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vcenter.api.VcenterApi;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.DSandVMStatus;
import com.soltevo.vcenter.model.Datastore;
import com.soltevo.vcenter.model.HostInfoResponse;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.model.UpdateSVMRequest;
import com.soltevo.vcenter.model.VCenterDetails;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VasaProvider;
import com.soltevo.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vcenter.model.VirtualMachinesResponse;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.VcenterErrorCodes;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RestController;

@Tag(name="Vcenter", description = "vcenter operations")
@RestController
public class VcenterController implements VcenterApi {

    /**
     * Service bean looked up by the qualifier name "VcenterService"; each endpoint that passes its
     * own input checks delegates its work to it.
     */
    @Qualifier("VcenterService")
    @Autowired
    VcenterService vCenterService;
    /**
     * Supplies the vCenter GUID of the current session, used wherever an endpoint takes no GUID
     * from the request.
     */
    @Autowired
    AuthorizationUtil authUtil;

    private static final Logger logger = LoggerFactory.getLogger(VcenterController.class);

    @Override
    public ResponseEntity<VcenterStorageArrayAssociationResponse> getVcenterStorageArrayAssociations()
            throws VcenterException {

        logger.info("Inside vCenter Controller : getVcenterSvmAssociations.");
        ResponseEntity<VcenterStorageArrayAssociationResponse> vcenterSvmAssociationResponse = null;
        logger.info("VCguid: " + authUtil.getVcenterGuid());
        try {
            vcenterSvmAssociationResponse = new ResponseEntity<>(
                    vCenterService.getVcenterSvmAssociations(authUtil.getVcenterGuid()), HttpStatus.OK);
        } catch (VcenterException e) {
            logger.error("Exception in getVcenterStorageArrayAssociations : " + e.getMessage());
            // A new plain VcenterException with the same code and message is thrown, so even a
            // subclass raised by the service reaches the advice as VcenterException and is
            // answered with 404 by the generic handler.
            throw new VcenterException(e.getErrorCode(), e.getMessage());
        }
        return vcenterSvmAssociationResponse;
    }

    /**
     * Answers 200 with an empty body once patchSvms returns; any exception from the service
     * propagates to the advice.
     */
    @Override
    public ResponseEntity<Void> updateSvmUUID(String vcenterGuid, UpdateSVMRequest updateSVMRequest, String vmwareApiSessionId) throws Exception {
        logger.info("Inside vCenter Controller : updateSvmUUID.");
        vCenterService.patchSvms(vcenterGuid, updateSVMRequest);
        ResponseEntity<Void> responseEntity = new ResponseEntity<>(HttpStatus.OK);
        return responseEntity;
    }

    @Override
    public ResponseEntity<VCenterDetails> getVcenterDetails() throws VcenterException {
        logger.info("Inside vCenter Controller : getVcenterDetails.");
        // authUtil is asked for the GUID twice, once for this debug line and once for the service
        // call.
        logger.debug("getVcenterDetails : vcguId from auth = {}", authUtil.getVcenterGuid());
        ResponseEntity<VCenterDetails> responseEntity = new ResponseEntity<>(
                vCenterService.getVcenterDetails(authUtil.getVcenterGuid()), HttpStatus.OK);
        return responseEntity;
    }

    @Override
    public ResponseEntity<VPStatus> checkVasaStatus(String vcGuid) throws VcenterException {

        logger.info("checkVasaStatus: Inside vCenter Controller. vcGuid = " + vcGuid);
        // isBlank treats null, "" and whitespace-only as missing, e.g. a vcGuid of "  " is
        // replaced by the session GUID before the status lookup.
        if (StringUtils.isBlank(vcGuid)) {
            logger.info("checkVasaStatus: vcGuid is null or empty: " + vcGuid
                    + " Reading vcGuid from the current session.");
            vcGuid = authUtil.getVcenterGuid();
        }
        ResponseEntity<VPStatus> responseEntity = new ResponseEntity<>(vCenterService.checkVPStatus(vcGuid),
                HttpStatus.OK);

        return responseEntity;
    }

    @Override
    public ResponseEntity<VasaProvider> getVasaProvider(String vcGuid) throws VcenterException {

        logger.info("getVasaProvider: Inside vCenter Controller. vcGuid = " + vcGuid);

        // Same fallback as checkVasaStatus: a blank request GUID means the session's vCenter is
        // used.
        if (StringUtils.isBlank(vcGuid)) {
            logger.info("getVasaProvider: vcGuid is null or empty: " + vcGuid
                    + " Reading vcGuid from the current session.");
            vcGuid = authUtil.getVcenterGuid();
        }
        ResponseEntity<VasaProvider> responseEntity = new ResponseEntity<>(vCenterService.getVasaProvider(vcGuid),
                HttpStatus.OK);

        return responseEntity;
    }

    /**
     * Covers all vCenters, so no GUID is read; a VcenterException is rethrown as a plain
     * VcenterException, which the advice answers with 404.
     */
    @Override
    public ResponseEntity<AllVcenterStorageArrayAssociationResponse> getAllVcenterStorageArrayAssociations()
            throws Exception {
        logger.info("Inside vCenter Controller : getAllVcenterSvmAssociations.");
        ResponseEntity<AllVcenterStorageArrayAssociationResponse> allVcenterSvmAssociationResponse = null;
        try {
            allVcenterSvmAssociationResponse = new ResponseEntity<>(vCenterService.getAllVcenterSvmAssociations(),
                    HttpStatus.OK);
        } catch (VcenterException e) {
            logger.error("Exception in getAllVcenterSvmAssociations : " + e.getMessage());
            throw new VcenterException(e.getErrorCode(), e.getMessage());
        }
        return allVcenterSvmAssociationResponse;
    }

    /**
     * Runs only if the privilegeService bean grants VP_REGISTRATION; the provider is registered
     * with the session's vCenter and the task status comes back with 201.
     */
    @Override
    @PreAuthorize("@privilegeService.hasPrivilege('VP_REGISTRATION')")
    public ResponseEntity<TaskStatusResponse> registerVasaProviderWithVcenter(
            VasaRegistrationRequest vasaRegistrationRequest) throws Exception {

        logger.info("Inside vCenter Controller : registerVasaProviderWithVcenter.");
        String vcenterGuid = authUtil.getVcenterGuid();
        ResponseEntity<TaskStatusResponse> responseEntity = new ResponseEntity<>(vCenterService
                .registerVasaProviderWithVcenter(vasaRegistrationRequest, vcenterGuid), HttpStatus.CREATED);

        return responseEntity;
    }
    
    @Override
    public ResponseEntity<DSandVMStatus> validateDSandVM(String vcGuid, String datastoreName, String vmName,
            String vmConfigUuid) throws Exception {
        
        logger.info("Inside vCenter Controller : isVMAccessible.");

        DSandVMStatus dsAndVmStatus = new DSandVMStatus();
        try {
            dsAndVmStatus.setIsAccessible(vCenterService.validateVMResidesOnDS(vcGuid, datastoreName, vmName, vmConfigUuid));
        } catch(VcenterException vEx) {
            logger.error("Error Message : "+ vEx.getErrorMessage()+"Message : " + vEx.getMessage());
            // A VcenterException does not produce an error reply: the body is still sent with 200,
            // isAccessible false and the exception message as error. Other exception types
            // propagate.
            dsAndVmStatus.setIsAccessible(false);
            dsAndVmStatus.setError(vEx.getMessage());
        } 
        ResponseEntity<DSandVMStatus> responseEntity = new ResponseEntity<>(dsAndVmStatus, HttpStatus.OK);   
        return responseEntity;
    }

    /**
     * The service receives the arguments in a different order than they arrive: entity morefs,
     * session GUID, datastore moref, then the allHosts flag.
     */
    @Override
    public ResponseEntity<HostInfoResponse> getHostsInfo(Boolean allHosts, List<String> entityMoref,
            String datastoreMoref) throws VcenterException, VcenterInternalServerException {

        logger.info("Inside vCenter Controller : getHostsIps.");

        String vcenterGuid = authUtil.getVcenterGuid();

        ResponseEntity<HostInfoResponse> hostIps = new ResponseEntity<>(
                vCenterService.getHostsInfo(entityMoref, vcenterGuid, datastoreMoref, allHosts), HttpStatus.OK);

        return hostIps;
    }

    /**
     * The vCenter GUID comes from the request as a UUID; svmUUID is passed on as its string form,
     * or as null when absent.
     */
    @Override
    public ResponseEntity<HostInfoResponse> getHostDetails(UUID vcguid, List<String> targetMorefs, String datastoreMoref,
            UUID svmUUID) throws VcenterException, VcenterInternalServerException {

        logger.info("Inside vCenter Controller : getHostDetails.");
        String svmUuid = null;
        if (svmUUID != null) {
            svmUuid = svmUUID.toString();
        }
        ResponseEntity<HostInfoResponse> hostIps = new ResponseEntity<>(
                vCenterService.getHostDetails(vcguid, targetMorefs, datastoreMoref,
                        (svmUUID != null) ? svmUUID.toString() : null),
                HttpStatus.OK);

        return hostIps;
    }

    @Override
    public ResponseEntity<VirtualMachinesResponse> getVMsForDatastore(UUID vcguid, String moref)
            throws VcenterException, VcenterInternalServerException {

        logger.info("Inside vCenter Controller : getVMsForDatastore.");

        ResponseEntity<VirtualMachinesResponse> vmRecords = new ResponseEntity<>(
                vCenterService.getVMsForDatastore(vcguid, moref), HttpStatus.OK);

        return vmRecords;
    }

    /**
     * Runs only with the VC_REFRESH_HOST_CERTIFICATES privilege; the GUID comes from the request
     * rather than the session, and the task status is returned with 201.
     */
    @Override
    @PreAuthorize("@privilegeService.hasPrivilege('VC_REFRESH_HOST_CERTIFICATES')")
    public ResponseEntity<TaskStatusResponse> refreshCertsOnHosts(String vcguid)
            throws VcenterInternalServerException, VcenterException {
        logger.info("Inside vCenter Controller : RefreshCertsOnHost.");
        ResponseEntity<TaskStatusResponse> responseEntity = new ResponseEntity<>(vCenterService.refreshCertsOnHosts(vcguid), HttpStatus.CREATED);
        return responseEntity;
    }

    /**
     * Mirrors registerVasaProviderWithVcenter under the VP_UNREGISTRATION privilege and also
     * answers 201 with the task status.
     */
    @Override
    @PreAuthorize("@privilegeService.hasPrivilege('VP_UNREGISTRATION')")
    public ResponseEntity<TaskStatusResponse> unregisterVasaProviderWithVcenter(
            VasaRegistrationRequest vasaRegistrationRequest) throws Exception {

        logger.info("Inside vCenter Controller : unregisterVasaProviderWithVcenter.");
        String vcenterGuid = authUtil.getVcenterGuid();
        ResponseEntity<TaskStatusResponse> responseEntity = new ResponseEntity<>(vCenterService
                .unregisterVasaProviderWithVcenter(vasaRegistrationRequest, vcenterGuid), HttpStatus.CREATED);

        return responseEntity;
    }

    @Override
    public ResponseEntity<Datastore> getDatastoreUUIDByMORef(String dsMoref) throws Exception {
        logger.info("Inside vCenter Controller : getDatastoreUUIDByMORef.");
        // A blank moref fails before any service call. The exception is a plain VcenterException
        // carrying the InvalidRequestException error code, so the advice answers 404 with that
        // code rather than 400.
        if (StringUtils.isBlank(dsMoref)) {
            throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(), "DS moref required");
        }
        // Only the uuid field of the returned Datastore is filled, through its fluent setter.
        return new ResponseEntity<>(new Datastore().uuid(vCenterService.getDatastoreUUIDByMORef(dsMoref, authUtil.getVcenterGuid())),
                HttpStatus.OK);
    }

    @Override
    public ResponseEntity<VcenterStoragesAssociation> registerSvmsWithVcenter(String vcguid, List<String> requestBody)
            throws Exception {
        logger.info("Inside vCenter Controller : registerSvmsWithVcenter vcguid: {} and requestBody: {}", vcguid,
                requestBody);

        // Same blank check and 404 outcome as getDatastoreUUIDByMORef; the request body list goes
        // to the service without further checks.
        if (StringUtils.isBlank(vcguid)) {
            throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(), "vcenter guid is required");
        }
        return new ResponseEntity<>(vCenterService.registerSvmsWithVcenter(vcguid, requestBody), HttpStatus.OK);
    }

    /**
     * Removes one SVM from the given vCenter and answers 204 with no body.
     */
    @Override
    public ResponseEntity<Void> unregisterSvmWithVcenter(String vcguid, String id) throws Exception {
        logger.info("Inside vCenter Controller : unregisterSvmWithVcenter vcenter: {} and svm: {}", vcguid, id);
        vCenterService.unregisterSvmWithVcenter(vcguid, id);
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }
}
