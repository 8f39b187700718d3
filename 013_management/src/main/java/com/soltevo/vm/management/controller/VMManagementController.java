/*
 * Exposes virtual volume (vVol) operations over HTTP by handing each request to
 * VMManagementService and wrapping the result in a ResponseEntity with a fixed status. Several
 * handlers (create, prepare-to-snapshot, snapshot, clone, upsert, and conditionally getVVol and
 * getVVolCount) first read the vCenter GUID from AuthorizationUtil and reject a blank one before
 * the service is called. Bind, unbind and move take their vCenter GUID from the request instead.
 * Some inputs arrive URL-encoded and are decoded here first: a JSON storage profile, and a list of
 * vVol ids. The three injected collaborators are the only state, and no handler changes them.
 */
package com.soltevo.vm.management.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vm.management.api.VVolApi;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.mapper.VVolProtocolToProtocolConverter;
import com.soltevo.vm.management.model.BatchResponseStatus;
import com.soltevo.vm.management.model.BindVVol;
import com.soltevo.vm.management.model.ComplianceResultBean;
import com.soltevo.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vm.management.model.ContainerInfoResponse;
import com.soltevo.vm.management.model.Protocol;
import com.soltevo.vm.management.model.ResizeVVol;
import com.soltevo.vm.management.model.RevertVVol;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.UnbindVVol;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolHandleResult;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolMoveDestination;
import com.soltevo.vm.management.model.VVolProtocol;
import com.soltevo.vm.management.model.VirtualVolumeInfo;
import com.soltevo.vm.management.service.VMManagementService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Carries no request mappings of its own; each handler overrides a VVolApi method.
 */
@RestController
public class VMManagementController implements VVolApi {

	private static final Logger logger = LoggerFactory.getLogger(VMManagementController.class);

	/**
	 * Every handler delegates its real work to this service; it is injected by field.
	 */
	@Autowired
	VMManagementService vmManagementService;

	/**
	 * Supplies the vCenter GUID of the current request to the handlers that scope work to one
	 * vCenter.
	 */
	@Autowired
	AuthorizationUtil authUtil;
	
	/**
	 * Used only by getVVolCount, to turn the API's VVolProtocol into the service's Protocol type.
	 */
	@Autowired
	VVolProtocolToProtocolConverter vVolProtocolToProtocolConverter;

	/**
	 * A null, empty or whitespace-only GUID raises VMManagementException before the service is
	 * touched, so nothing is created; on success the service's task status is returned with 201
	 * Created.
	 */
	@Override
	public ResponseEntity<TaskStatusResponse> createVVol(@Valid VVol vvol, String hostGuid) throws Exception {

		String vcenterGuid = authUtil.getVcenterGuid();
		logger.info("VMManagementController: CreateVVol start ;");
		if (!StringUtils.hasText(vcenterGuid)) {
			logger.error("createVVol: Encountered Invalid vcGuid.");
			throw new VMManagementException("createVVol: Encountered Invalid vcGuid.");
		}
		// The service call runs inside the constructor argument, so any exception it throws skips
		// the completion log.
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.createVVol(vcenterGuid, vvol, hostGuid), HttpStatus.CREATED);
		logger.info("VMManagementController: CreateVVol complete ;");
		return response;
	}

	@Override
	public ResponseEntity<TaskStatusResponse> prepareToSnapshotVVol(String vvolUuid, String hostGuid) throws Exception {

		String vcenterGuid = authUtil.getVcenterGuid();
		logger.info("VMManagementController: PrepareToSnapshotVvol start ;");
		if (!StringUtils.hasText(vcenterGuid)) {
			logger.error("prepareToSnapshotVVol: Encountered Invalid vcGuid.");
			throw new VMManagementException("prepareToSnapshotVVol: Encountered Invalid vcGuid.");
		}
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.prepareToSnapshotVVol(vcenterGuid, vvolUuid, hostGuid), HttpStatus.CREATED);
		logger.info("VMManagementController: PrepareToSnapshotVvol complete ;");
		return response;
	}

	@Override
	public ResponseEntity<List<BatchResponseStatus>> snapshotVVol(Long timeoutMS,
			List<VirtualVolumeInfo> virtualVolumeInfo, String hostGuid) throws VASAException {
		String vcenterGuid = authUtil.getVcenterGuid();
		logger.info("VMManagementController: snapshotVVol start ;");
		if (!StringUtils.hasText(vcenterGuid)) {
			logger.error("snapshotVVol: Encountered Invalid vcGuid.");
			throw new VASAException(VasaExceptionEnum.InvalidArgument, "snapshotVVol: Encountered Invalid vcGuid.");
		}
		ResponseEntity<List<BatchResponseStatus>> response = new ResponseEntity<List<BatchResponseStatus>>(
				vmManagementService.snapshotVVol(vcenterGuid, timeoutMS, virtualVolumeInfo, hostGuid),
				HttpStatus.CREATED);
		logger.info("VMManagementController: snapshotVVol complete ;");
		return response;
	}

	/**
	 * Builds one filter map from the query parameters and passes it, with the uuid list and
	 * return_tags, to getVVols. Null parameters are still put into the map; HashMap keeps null
	 * values.
	 */
	@Override
	public ResponseEntity<List<VVol>> getVVol(List<String> uuid, String vmstorageProfileId, String containerId,
			String vvolType,

			// additional SP metadata.
			String vmWVVolName, String vmWVVolType, String vmWVmID, String vmWGosType, String vmWFdmProtected,
			String vmWCreateTime, String vmWContainerId, String vmWVVolParentUUID, String vmWVVolTypeHint,
			Boolean all_vVols, Boolean return_tags) throws Exception {
		logger.info("VMManagementController: getVVol start - ");
		Map<String, Object> params = new HashMap<>();
		params.put("vmStorageProfileUUID", vmstorageProfileId);
		params.put("containerUUID", containerId);
		params.put("vvolType", vvolType);
		// True only when all_vVols is null or false. Only an explicit true skips the GUID lookup
		// and leaves out the "vcGuid" key. Example: all_vVols=null reads and requires the GUID;
		// all_vVols=true sends no "vcGuid" entry at all.
		if (all_vVols == null || all_vVols != null && all_vVols == false) {
			String vcenterGuid = authUtil.getVcenterGuid();
			logger.info("VMManagementController: getVVol vCenterGuid is - " + vcenterGuid);
			if (!StringUtils.hasText(vcenterGuid)) {
				logger.error("VMManagementController getvVol: Encountered Invalid vcGuid.");
				throw new VMManagementException("getVVol: Encountered Invalid vcGuid.");
			}
			params.put("vcGuid", vcenterGuid);
		}

		// add additional SP metadata to params.
		params.put("VMW_VVolName", vmWVVolName);
		params.put("VMW_VVolType", vmWVVolType);
		params.put("VMW_VmID", vmWVmID);
		params.put("VMW_GosType", vmWGosType);
		params.put("VMW_FdmProtected", vmWFdmProtected);
		params.put("VMW_CreateTime", vmWCreateTime);
		params.put("VMW_ContainerId", vmWContainerId);
		params.put("VMW_VVolParentUUID", vmWVVolParentUUID);
		params.put("VMW_VVolTypeHint", vmWVVolTypeHint);

		ResponseEntity<List<VVol>> response = new ResponseEntity<List<VVol>>(
				vmManagementService.getVVols(uuid, params, return_tags), HttpStatus.OK);
		logger.info("VMManagementController: getVVol complete ;");
		return response;
	}

	/**
	 * Counts vVols that match the optional filters and returns the number with 200 OK.
	 */
	@Override
	public ResponseEntity<Long> getVVolCount(String containerUuid, String volumeUuid, String isSan, String vvolType,
			Boolean isMultiVc, VVolProtocol protocol) throws Exception {
		logger.info("VMManagementController: GetVVolCount start ;");
		String vcenterGuid = null;

		// isMultiVc is unboxed here, so it must be non-null. When it is true, vcenterGuid stays
		// null and is passed to the service as null, with no GUID check.
		if (!isMultiVc) {
			vcenterGuid = authUtil.getVcenterGuid();

			if (!StringUtils.hasText(vcenterGuid)) {
				logger.error("GetVVolCount: Encountered Invalid vcGuid.");
				throw new VMManagementException("GetVVolCount: Encountered Invalid vcGuid.");
			}
		}

		// At most one of containerUuid and volumeUuid may be given. Either one alone, or neither,
		// passes this check.
		if (containerUuid != null && volumeUuid != null) {
			logger.error("GetVVolCount: Bad request since both containerId and volumeId are present");
			throw new VMManagementException(
					"GetVVolCount: Bad request since both containerId and volumeId are present.");
		}

		Protocol vmProtocol = null;

		// protocol is optional; when absent, a null Protocol goes to the service.
		if(protocol != null) {
			vmProtocol = vVolProtocolToProtocolConverter.convert(protocol);
		}

		ResponseEntity<Long> response = new ResponseEntity<Long>(vmManagementService.getVVolCount(containerUuid,
				volumeUuid, isSan, vvolType, vcenterGuid, vmProtocol), HttpStatus.OK);

		logger.info("VMManagementController: GetVVolCount complete ;");
		return response;
	}

	/**
	 * The service takes a VVol, so the uuid is wrapped in a new VVol with only its uuid set.
	 * Success returns 204 with no body.
	 */
	@Override
	public ResponseEntity<Void> deleteVVol(String vvolUuid) throws Exception {
		logger.info("VMManagementController: deleteVVol start ;");
		VVol vVol = new VVol();
		vVol.setUuid(vvolUuid);
		vmManagementService.deleteVirtualVolume(vVol);
		logger.info("VMManagementController: deleteVVol complete ;");
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Takes no input and returns 204 once the service call finishes.
	 */
	@Override
	public ResponseEntity<Void> cleanUpUncommittedSnapshotVVols() throws Exception {
		logger.info("VMManagementController: clean up of uncommitted Pre Allocated snapshot vVols started.");
		vmManagementService.cleanUpUncommittedSnapshotVVols();
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * No vCenter GUID check here; the service's task status is returned with 200 OK.
	 */
	@Override
	public ResponseEntity<TaskStatusResponse> updateStorageProfileForVirtualVolume(String vvolUuid,
			VMStorageProfile vmStorageProfile) throws Exception {
		logger.info("VMManagementController: updateStorageProfileForVirtualVolume start ;");
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.updateStorageProfileForVvol(vvolUuid, vmStorageProfile), HttpStatus.OK);
		logger.info("VMManagementController: updateStorageProfileForVirtualVolume complete ;");
		return response;

	}

	/**
	 * vcGuid, hostGuid, the vVol uuids, context, type, container cookie and PE uuids all come from
	 * the request body. The handle results are returned with 200 OK.
	 */
	@Override
	public ResponseEntity<List<VVolHandleResult>> bindVVol(BindVVol bindVVol) throws Exception {
		logger.info("VMManagementController: bindVVol started.");
		ResponseEntity<List<VVolHandleResult>> response = null;
		if (bindVVol != null) {
			response = new ResponseEntity<List<VVolHandleResult>>(vmManagementService.bindVvol(bindVVol.getVcGuid(),
					bindVVol.getHostGuid(), bindVVol.getVvolUuids(), bindVVol.getBindContext(), bindVVol.getBindType(),
					bindVVol.getContainerCookie(), bindVVol.getPeUuids()), HttpStatus.OK);
			logger.info("VMManagementController: bindVVol completed.");
			return response;
		}
		return null;
	}

	/**
	 * As with bindVVol, the vCenter and host GUIDs come from the body, not from AuthorizationUtil;
	 * the per-handle batch statuses are returned with 200 OK.
	 */
	@Override
	public ResponseEntity<List<BatchResponseStatus>> unbindVVol(UnbindVVol unbindVVol) throws VASAException {
		logger.info("VMManagementController: unbindVVol started.");
		ResponseEntity<List<BatchResponseStatus>> response = null;
		if (unbindVVol != null) {
			response = new ResponseEntity<List<BatchResponseStatus>>(vmManagementService.unbindVvol(
					unbindVVol.getVcGuid(), unbindVVol.getHostGuid(), unbindVVol.getvVolHandles(),
					unbindVVol.getUnbindContext()), HttpStatus.OK);
			logger.info("VMManagementController: unbindVVol completed.");
			return response;
		}
		return null;
	}

	/**
	 * Delegates the metadata list for one vVol to the service and returns 200 OK.
	 */
	@Override
	public ResponseEntity<Void> updateVirtualVolumeMetaData(String vvolUuid, List<VVolMetadata> vvolMetadata)
			throws Exception {
		logger.info("VMManagementController: updateVirtualVolumeMetaData start ;");

		ResponseEntity<Void> response = new ResponseEntity(
				vmManagementService.updateVirtualVolumeMetaData(vvolUuid, vvolMetadata), HttpStatus.OK);
		logger.info("VMManagementController: updateVirtualVolumeMetaData complete ;");
		return response;
	}

	/**
	 * Passes the compliance subject through unchanged and returns the results with 200 OK.
	 */
	@Override
	public ResponseEntity<List<ComplianceResultBean>> complianceResult(ComplianceSubjectBean complianceSubjectBean)
			throws VASAException {
		logger.info("VMManagementController: complianceResult start ;");
		ResponseEntity<List<ComplianceResultBean>> response = new ResponseEntity<List<ComplianceResultBean>>(
				vmManagementService.complianceResult(complianceSubjectBean), HttpStatus.OK);
		logger.info("VMManagementController: complianceResult completed ;");
		return response;
	}

	@Override
	@Hidden
	public ResponseEntity<ContainerInfoResponse> queryMatchingContainer(Long sizeInMB, String containerIds,
			String vmStorageProfile) throws Exception {
		// A fresh mapper with default settings is built on each call.
		ObjectMapper objectMapper = new ObjectMapper();
		VMStorageProfile vmStorageProfileObj = objectMapper
				.readValue(new String(URLDecoder.decode(vmStorageProfile, StandardCharsets.UTF_8.toString())),
						VMStorageProfile.class);

		logger.info("VMManagementController: queryVolumeForMatchingContainer started");
		ResponseEntity<ContainerInfoResponse> response = new ResponseEntity<ContainerInfoResponse>(
				vmManagementService.queryMatchingContainer(vmStorageProfileObj, sizeInMB, containerIds),
				HttpStatus.OK);
		logger.info("VMManagementController: queryVolumeForMatchingContainer completed.");
		return response;
	}

	/**
	 * Returns 204 once the service has processed the host.
	 */
	@Override
	public ResponseEntity<Void>  unbindAllVirtualVolumesFromHost(String hostUuid) throws Exception {
		 logger.info("unbindAllVirtualVolumesFromHost started");
		    vmManagementService.unbindAllVirtualVolumesFromHost(hostUuid);
		    logger.info("unbindAllVirtualVolumesFromHost ended");
		    return new ResponseEntity<>(HttpStatus.NO_CONTENT); 
	}

	/**
	 * Each id is URL-decoded on its own, and input order is kept in the list sent to the service.
	 */
	@Override
	public ResponseEntity<List<BatchResponseStatus>> unbindVirtualVolumeFromAllHost(List<String> vvolIds)
			throws VASAException {
		logger.info("VMManagementController: unbindVirtualVolumeFromAllHost started");
		logger.info("VMManagementController: unbindVirtualVolumeFromAllHost: vvolIDs: {}", vvolIds);

		// The capacity is sized from the input; the null case is rejected below.
		List<String> vvolUuids = new ArrayList<String>(vvolIds == null ? 0 : vvolIds.size());
		if(vvolIds != null) {
			for(String vvolId : vvolIds) {
					String vvolUuid;
				try {
					// URLDecoder also turns '+' into a space. Example: "a%2Fb+c" becomes "a/b c".
					// UTF-8 is always supported, so the fallback below that keeps the raw id is
					// not expected to run.
					vvolUuid = URLDecoder.decode(vvolId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					logger.error("unbindVirtualVolumeFromAllHost: Unable to decode uuid:" + vvolId);
					vvolUuid = vvolId;
				}
				vvolUuids.add(vvolUuid);
			}
		} else {
			// A null list is rejected with InvalidArgument, while an empty list goes on to the
			// service as an empty list.
			logger.error("VMManagementController: unbindVirtualVolumeFromAllHost: VvolIDs is null");
			throw new VASAException(VasaExceptionEnum.InvalidArgument, "VvolIDs passed is null");
		}

    	ResponseEntity<List<BatchResponseStatus>> response = new ResponseEntity<List<BatchResponseStatus>>(vmManagementService.unbindVirtualVolumeFromAllHost(vvolUuids), HttpStatus.OK);
		logger.info("VMManagementController: unbindVirtualVolumeFromAllHost completed");
		return response;
		

	}

	/**
	 * Same GUID guard as createVVol; the clone task status is returned with 201 Created.
	 */
	@Override
	public ResponseEntity<TaskStatusResponse> cloneVVol(@Valid VVol cloneVVol, String hostGuid) throws Exception {
		String vcenterGuid = authUtil.getVcenterGuid();
		logger.info("VMManagementController: cloneVVol start ;");
		if (!StringUtils.hasText(vcenterGuid)) {
			logger.error("cloneVVol: Encountered Invalid vcGuid.");
			throw new VMManagementException("cloneVVol: Encountered Invalid vcGuid.");
		}
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.cloneVVol(vcenterGuid, cloneVVol, hostGuid), HttpStatus.CREATED);
		logger.info("VMManagementController: cloneVVol complete ;");
		return response;
	}

	/**
	 * Size, uuid and container cookie are read from the body; no GUID check is made. The task
	 * status is returned with 200 OK.
	 */
	@Override
	public ResponseEntity<TaskStatusResponse> resizeVVol(ResizeVVol resizeVVol ) throws Exception {
		logger.info("VMManagementController: resizeVVol started");
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.resizeVVol(resizeVVol.getvVolUuid(), resizeVVol.getSize(), resizeVVol.getContainerCokiee()), HttpStatus.OK);
		logger.info("VMManagementController: resizeVVol completed.");
		return response;
	}
	@Override
	public ResponseEntity<TaskStatusResponse> revertVVol(RevertVVol revertVVol) throws Exception {
		logger.info("VMManagementController: revertVVol started");
		ResponseEntity<TaskStatusResponse> response = new ResponseEntity<TaskStatusResponse>(
				vmManagementService.revertVVol(revertVVol.getvVolUuid(), revertVVol.getSnapshotVvolId(), revertVVol.getContainerCookie()), HttpStatus.OK);
		logger.debug("VmManagementController: response : " + response);
		logger.info("VMManagementController: revertVVol completed");
		return response;
	}

	/**
	 * The source vCenter GUID comes from the vcenterGuid parameter, not from AuthorizationUtil.
	 * The destination must have a non-null vcGuid and vmUuid, and non-blank datastore name, VM
	 * name and config vVol uuid. Otherwise a VMManagementException with code 400 is thrown and no
	 * move starts.
	 */
	@Override
	public ResponseEntity<TaskStatusResponse> moveVirtualVolumes(String vmwareApiSessionId, String vcenterGuid, String uuid, @Valid VVolMoveDestination vvolMoveDestination, @Valid String sourceConfigVvolUuid, @Valid String sourceVmName, @Valid Boolean forceVvolMove) throws Exception {
		logger.info("VMManagementController: moveVirtualVolumes started!");
		ResponseEntity<TaskStatusResponse> response;
		if ((vvolMoveDestination.getVcGuid() != null) && (StringUtils.hasText(vvolMoveDestination.getDatastoreName())) &&
			(vvolMoveDestination.getVmUuid() != null) && (StringUtils.hasText(vvolMoveDestination.getVmName())) && (StringUtils.hasText(vvolMoveDestination.getConfigVVolUuid()))) {

			// Defaults an absent flag to false so that booleanValue() below cannot fail on null.
			if(forceVvolMove == null) {
				forceVvolMove = false;
				logger.debug("VMManagementController: moveVirtualVolumes: forceVvolMove found null. Setting it to false.");
			}
			try {
				// The destination vcGuid and vmUuid are turned into strings with toString(). The
				// destination vVol name is not checked above and may reach the service as null.
				response = new ResponseEntity<TaskStatusResponse>(vmManagementService.vVolMove(vcenterGuid,
						vvolMoveDestination.getVcGuid().toString(), vvolMoveDestination.getDatastoreName(), vvolMoveDestination.getVmUuid().toString(), vvolMoveDestination.getVmName(), vvolMoveDestination.getConfigVVolUuid(), uuid, vvolMoveDestination.getvVolName(), sourceConfigVvolUuid, sourceVmName, forceVvolMove.booleanValue()), HttpStatus.OK);

			} catch (Exception e)
			{
				// Logs the failure with its stack trace, then rethrows the same exception so the
				// caller sees the original error.
				logger.error("VMManagementController: moveVirtualVolumes failed with Exception: ", e);
				throw e;
			}
			logger.info("VMManagementController: moveVirtualVolumes completed");
			return response;

		} else {
				logger.error("VMManagementController: moveVirtualVolumes: found invalid destination request: {}", vvolMoveDestination);
				throw new VMManagementException(400, "Invalid destination found for vVol move!");
		}
	}

	/**
	 * Same GUID guard as createVVol; the stored VVol returned by the service is sent back with 201
	 * Created.
	 */
	@Override
	 public ResponseEntity<VVol> upsertVvol(String uuid, @Valid VVol vVol) throws Exception {
		String vcenterGuid = authUtil.getVcenterGuid();
		logger.info("VMManagementController: UpsertVVol start ;");
		if (!StringUtils.hasText(vcenterGuid)) {
			logger.error("upsertVVol: Encountered Invalid vcGuid.");
			throw new VMManagementException("upsertVVol: Encountered Invalid vcGuid.");
		}
		ResponseEntity<VVol> response = new ResponseEntity<VVol>(vmManagementService.upsertVvol(vcenterGuid, vVol),
				HttpStatus.CREATED);
		logger.debug("VMManagementController: UpsertVVol complete ;");
		return response;
	 }

	/**
	 * Runs the service upgrade to completion, then answers 202 Accepted with an empty body.
	 */
	@Override public ResponseEntity<Void> upgrade() throws Exception {
		logger.info("VMManagementController: upgrade start ;");
		vmManagementService.upgrade();
		logger.info("VMManagementController: upgrade complete ;");
		return ResponseEntity.accepted().build();
	}
}
