/*
 * Adapts the provider's virtual volume operations to a remote VM management service reached
 * through a Feign client, and is only created when the property storage.provider equals ONTAPVP.
 * Most public methods convert the provider's vvol model into the same-named DTO from the
 * management API model package, call one client endpoint, and convert the response back, using
 * Dozer or hand-written copying. Feign failures are passed to one of two ExceptionUtility helpers,
 * while other exceptions are rethrown as StorageFaultException or VASAException. Unbind and
 * snapshot share one converter that turns batch statuses, and the first error of each, into
 * provider objects. No request state is kept between calls, only the injected collaborators.
 */
package com.soltevo.vasa.provider.externalservice.vmmgmt.service.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dozermapper.core.Mapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceResultBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ProtocolEndpointInbandId;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolHandle;
import com.soltevo.vasa.provider.externalservice.vmmgmt.VMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;

import feign.FeignException;
import feign.FeignException.FeignClientException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

import vasa.vim.vmware.com._2_0.NotImplemented;

/**
 * Implementation class for VM Management interface in the context of ONTAP
 * storage provider
 */
@Service
@ConditionalOnProperty(value = "storage.provider", havingValue = "ONTAPVP")
public class VMMgmtClientServiceOntapImpl implements VMMgmtClientService {

	private static Logger logger = LogManager.getLogger(VMMgmtClientServiceOntapImpl.class);

	/**
	 * Dozer mapper that converts between provider model classes and their API DTO counterparts,
	 * which share simple names and differ by package.
	 */
	@Autowired
	private Mapper mapper;

	/**
	 * Client for the remote VM management API; every remote call made by this class goes through
	 * it.
	 */
	@Autowired
	VMMgmtFeignClient vmMgmtFeignClient;

	/**
	 * Converts Feign failures into provider exceptions; methods here use either
	 * exceptionFeignClient or checkVASAExceptions, and the choice differs per method.
	 */
	@Autowired
	ExceptionUtility exceptionUtility;

	/**
	 * Used only by unbindVirtualVolumesFromAllHosts to turn API batch statuses into VASA
	 * BatchReturnStatus objects.
	 */
	@Autowired
	VasaProviderServiceUtil vasaUtil;

	/**
	 * Creating VVol with the given VVol Object and returning the task status of
	 * the operation.
	 *
	 * @param vvol
	 * @param hostGuidForContainerId
	 * @return TaskStatusResponse of the create operation
	 * @throws StorageFaultException: Exception thrown on operation failure
	 * @throws InvalidSessionException
	 * @throws NotFoundException
	 */
	@Override
	public TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuidForContainerId)
			throws StorageFaultException, NotFoundException, InvalidSessionException {
		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskDTO = null;
		// Mapping happens before the try block, so a mapping failure propagates as-is instead of
		// being wrapped in StorageFaultException.
		com.soltevo.vasa.provider.externalservice.vm.management.model.VVol vvolDTO = mapper.map(vvol,
				com.soltevo.vasa.provider.externalservice.vm.management.model.VVol.class);
		try {
			taskDTO = vmMgmtFeignClient.createVVol(vvolDTO, hostGuidForContainerId);

		} catch (FeignClientException e) {
			logger.error("createVirtualVolume - FeignClientException when createVVol", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("createVirtualVolume - FeignException when createVVol", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("createVirtualVolume - Exception when createVVol", e);
			// The wrapper gets the message of the caught exception and that exception's own cause,
			// not the caught exception itself.
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		// Converts the API task DTO back into the provider's TaskStatusResponse that callers poll.
		TaskStatusResponse task = mapper.map(taskDTO, TaskStatusResponse.class);

		return task;
	}

	/**
	 * Same flow as createVirtualVolume, but the client call takes the host GUID first and the DTO
	 * second.
	 */
	@Override
	public TaskStatusResponse cloneVirtualVolume(VVol vVol, String hostGuid)
			throws StorageFaultException, NotFoundException {

		logger.debug("cloneVirtualVolume - OntapImpl file - started for vvol", vVol.getUuid());

		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskDTO = null;
		com.soltevo.vasa.provider.externalservice.vm.management.model.VVol vvolDTO = mapper.map(vVol,
				com.soltevo.vasa.provider.externalservice.vm.management.model.VVol.class);

		try {
			taskDTO = vmMgmtFeignClient.cloneVVol(hostGuid, vvolDTO);
			logger.debug("cloneVirtualVolume - taskDTO: {}", taskDTO);
		} catch (FeignClientException e) {
			logger.error("cloneVirtualVolume - FeignClientException when cloneVVol", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("cloneVirtualVolume - FeignException when cloneVVol", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("cloneVirtualVolume - Exception when cloneVVol", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		TaskStatusResponse task = mapper.map(taskDTO, TaskStatusResponse.class);

		return task;
	}

	/**
	 * Has no exception handling, so any Feign or mapping exception reaches the caller unchanged.
	 */
	@Override
	public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) {
		com.soltevo.vasa.provider.externalservice.vm.management.model.BindVVol bindVvolDTO = mapper
				.map(bindVVol, com.soltevo.vasa.provider.externalservice.vm.management.model.BindVVol.class);

		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVolHandleResult> vVolHandleResultDTOList = vmMgmtFeignClient
				.bindVvol(bindVvolDTO);

		List<VVolHandleResult> VVolHandleResultList = new ArrayList<>();
		VVolHandleResult vVolHandleResult;
		// The result list keeps the order and size of the server's list, one mapped result per
		// DTO.
		for (com.soltevo.vasa.provider.externalservice.vm.management.model.VVolHandleResult VVolHandleResultDTO : vVolHandleResultDTOList) {
			vVolHandleResult = mapper.map(VVolHandleResultDTO, VVolHandleResult.class);
			// The fault is copied explicitly from the DTO after mapping, so each result carries
			// the server's fault object directly.
			vVolHandleResult.setFault(VVolHandleResultDTO.getFault());
			VVolHandleResultList.add(vVolHandleResult);
		}

		return VVolHandleResultList;

	}

	/**
	 * Handles are converted by hand in transformUnbindToAPIModel, and the server's batch statuses
	 * go through the shared converter; exceptions are not caught here.
	 */
	@Override
	public List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVVol) {
		com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol unbindVvolDTO = transformUnbindToAPIModel(
				unbindVVol);
		return transformAPIModelToServiceModel(vmMgmtFeignClient.unbindVvol(unbindVvolDTO));
	}

	/**
	 * Builds one BatchResponseStatus per API status, in the same order, copying the unique id.
	 * When a batch error exists, only the first element of its errors list is read: it is turned
	 * into a Jackson tree, its integer "code" is resolved to a VasaExceptionEnum and its "message"
	 * text becomes the message. For example, a first error with code 3 and message "busy" yields
	 * VASAException(getVASAExceptionEnumFromCode(3), "busy"). A null or empty input list returns
	 * an empty list.
	 */
	private List<BatchResponseStatus> transformAPIModelToServiceModel(
			List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> apiModels) {
		logger.info("transformAPIModelToServiceModel: starts with apiModels: {}", apiModels);
		List<BatchResponseStatus> serviceModel = new ArrayList<>();
		if (!CollectionUtils.isEmpty(apiModels)) {
			for (com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus apiModel : apiModels) {
				BatchResponseStatus serviceModelObj = new BatchResponseStatus();
				serviceModelObj.setUniqueId(apiModel.getUniqueId());
				if (apiModel.getBatchError() != null) {
					logger.debug("transformAPIModelToServiceModel: batchError: {}", apiModel.getBatchError());
					BatchResponseError batchResponseError = new BatchResponseError();
					List<Object> errors = new ArrayList<>();
					VASAException exception = null;
					try {
						// valueToTree turns the error object, whatever its runtime type, into a
						// JsonNode so that its fields can be read by name.
						ObjectMapper objectMapper = new ObjectMapper();
						JsonNode rootNode = objectMapper.valueToTree(apiModel.getBatchError().getErrors().get(0));
						VasaExceptionEnum code = VasaExceptionEnum
								.getVASAExceptionEnumFromCode(rootNode.get("code").asInt());
						String message = rootNode.get("message").asText();
						exception = new VASAException(code, message);
					} catch (Exception e) {
						logger.error("transformAPIModelToServiceModel: error while mapping errors to VASAExceptions", e);
					}
					// The errors list always ends up with exactly one entry, which is null when
					// the conversion above failed.
					errors.add(exception);
					batchResponseError.setErrors(errors);
					serviceModelObj.setBatchError(batchResponseError);
				}
				serviceModel.add(serviceModelObj);
			}
		}
		logger.info("transformAPIModelToServiceModel: ends with serviceModel: {}", serviceModel);
		return serviceModel;

	}

	/**
	 * Copies the unbind request field by field instead of using Dozer. The handle list is set only
	 * when the source list is non-null, and each handle's protocol endpoint id is copied with all
	 * seven fields only when it is present.
	 */
	private com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol transformUnbindToAPIModel(
			UnbindVVol unbindVVol) {
		com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol unbindVvolDTO = new com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol();
		unbindVvolDTO.setVcGuid(unbindVVol.getVcGuid());
		unbindVvolDTO.setUnbindContext(unbindVVol.getUnbindContext());
		unbindVvolDTO.setHostGuid(unbindVVol.getHostGuid());

		if (unbindVVol.getVVolHandles() != null) {
			List<VVolHandle> vVolHandles = new ArrayList<>();
			VVolHandle apiHandle;
			for (com.soltevo.vasa.vvol.model.VVolHandle vVolHandle : unbindVVol.getVVolHandles()) {
				apiHandle = new VVolHandle();
				apiHandle.setVvolUuid(vVolHandle.getVvolUuid());
				apiHandle.setVvolSecondaryId(vVolHandle.getVvolSecondaryId());
				if (vVolHandle.getPeInbandId() != null) {
					ProtocolEndpointInbandId peInbandId = new ProtocolEndpointInbandId();
					peInbandId.setIpAddress(vVolHandle.getPeInbandId().getIpAddress());
					peInbandId.setLunId(vVolHandle.getPeInbandId().getLunId());
					peInbandId.setServerMajor(vVolHandle.getPeInbandId().getServerMajor());
					peInbandId.setServerMinor(vVolHandle.getPeInbandId().getServerMinor());
					peInbandId.setServerMount(vVolHandle.getPeInbandId().getServerMount());
					peInbandId.setProtocolEndpointType(vVolHandle.getPeInbandId().getProtocolEndpointType());
					peInbandId.setServerScope(vVolHandle.getPeInbandId().getServerScope());
					apiHandle.setPeInbandId(peInbandId);
				}
				vVolHandles.add(apiHandle);
			}
			unbindVvolDTO.setvVolHandles(vVolHandles);
		}
		return unbindVvolDTO;
	}

	/**
	 * A FeignException goes to checkVASAExceptions. Any other exception becomes a
	 * StorageFaultException that carries only the message, with no cause.
	 */
	@Override
	public void unbindAllVirtualVolumesFromHosts(String uuid) throws Exception {
		logger.info("UnbindAllVirtualVolumesFromHosts for OntapIMPL started...");
		try {
			vmMgmtFeignClient.unbindAllVirtualVolumesFromHost(uuid);
		} catch (FeignException e) {
			logger.error("UnbindAllVirtualVolumesFromHosts - Exception while unbinding all virtual volumes from host ",
					e);
			exceptionUtility.checkVASAExceptions(e);
		} catch (Exception e) {
			logger.error("UnbindAllVirtualVolumesFromHosts - Exception while unbinding all virtual volumes from host ",
					e);
			throw new StorageFaultException(e.getMessage());
		}
		logger.info("UnbindAllVirtualVolumesFromHosts for OntapIMPL completed...");

	}

	/**
	 * Sends the vvol ids to the endpoint that unbinds those volumes from every host, then converts
	 * the resulting batch statuses through vasaUtil.
	 */
	@Override
	public List<BatchReturnStatus> unbindVirtualVolumesFromAllHosts(List<String> vvolids) throws Exception {

		logger.info("UnbindVirtualVolumesFromAllHosts for OntapIMPL starts with vvolIds: {}", vvolids);

		List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> batchResponseStatusList = new ArrayList<>();
		try {
			batchResponseStatusList = vmMgmtFeignClient.unbindVirtualVolumeFromAllHost(vvolids);
		} catch (FeignException e) {
			logger.error("UnbindVirtualVolumesFromAllHosts - Exception while unbinding virtual volumes from all hosts ",
					e);
			exceptionUtility.checkVASAExceptions(e);
		} catch (Exception e) {
			logger.error("UnbindVirtualVolumesFromAllHosts - Exception while unbinding virtual volumes from all hosts ",
					e);
			throw new StorageFaultException(e.getMessage());
		}

		// The first argument of the conversion is passed as null, and the second is the server's
		// batch status list.
		return vasaUtil.convertToBatchResponseStatusFromVMModel(null, batchResponseStatusList);
	}

	/**
	 * Unlike create and clone, FeignClientException goes to checkVASAExceptions here, while other
	 * Feign failures go to exceptionFeignClient.
	 */
	@Override
	public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeVVOL) throws Exception {
		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskDTO = null;
		com.soltevo.vasa.provider.externalservice.vm.management.model.ResizeVVol resizeVvolDTO = mapper.map(resizeVVOL,
				com.soltevo.vasa.provider.externalservice.vm.management.model.ResizeVVol.class);

		try {
			taskDTO = vmMgmtFeignClient.resizeVvol(resizeVvolDTO);
		} catch (FeignClientException e) {
			logger.error("getVirtualVolumes - FeignClientException when getVirtualVolumes", e);
			exceptionUtility.checkVASAExceptions(e);
		} catch (FeignException e) {
			logger.error("getVirtualVolumes - FeignException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVirtualVolumes - Exception when getVirtualVolumes", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		TaskStatusResponse taskResponse = mapper.map(taskDTO, TaskStatusResponse.class);
		return taskResponse;
	}

	/**
	 * The Utils.isReal check only controls logging; the id list is passed to the client unchanged.
	 */
	@Override
	public List<VVol> getVirtualVolumes(List<String> vVolIds) throws StorageFaultException, NotFoundException {

		logger.info("Fetching vvol without meta data information.");
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
		if (Utils.isReal(vVolIds)) {
			logger.info("Size of the input vvol uuids {}", vVolIds.size());
		}
		try {
			vvols = vmMgmtFeignClient.getVirtualVolumes(vVolIds);
		} catch (FeignClientException e) {
			logger.error("getVirtualVolumes - FeignClientException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getVirtualVolumes - FeignException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVirtualVolumes - Exception when getVirtualVolumes", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		List<VVol> vvolsRet = new ArrayList<>();
		VVol vVol;
		// Each returned DTO is mapped into a provider VVol, keeping the server's order.
		for (com.soltevo.vasa.provider.externalservice.vm.management.model.VVol vvolDTO : vvols) {
			vVol = mapper.map(vvolDTO, VVol.class);
			vvolsRet.add(vVol);
		}

		return vvolsRet;

	}

	/**
	 * Calls the same client endpoint as getVirtualVolumes but splits large id lists into several
	 * calls. With 250 ids, CommonUtils.prepareChunks is called with size 100 and one request is
	 * made per chunk. Exactly 100 ids still go in a single call, because the test is strictly
	 * greater than 100. A null id list fails at size() inside the try and so surfaces as
	 * StorageFaultException.
	 */
	@Override
	public List<VVol> getVirtualVolumesWithMetadata(List<String> vVolIds)
			throws StorageFaultException, NotFoundException {

		logger.info("Fetching vvol with meta data information.");
		if (Utils.isReal(vVolIds)) {
			logger.info("Size of the input vvol uuids {}", vVolIds.size());
		}

		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvolsChunkResult = new ArrayList<>();

		try {
			// Large requests are fetched in chunks of 100 ids
			if (vVolIds.size() > 100) {
				Collection<List<String>> subLists = CommonUtils.prepareChunks(vVolIds, 100);
				logger.info("Chunk list size is : " + subLists.size());

				for (List<String> vvolIdsChunk : subLists) {

					logger.info("Size of the input vvol uuids {}", vVolIds.size());
					vvolsChunkResult = vmMgmtFeignClient.getVirtualVolumes(vvolIdsChunk);
					// A chunk's result is appended only when Utils.isReal accepts it, and results
					// are appended in chunk order.
					if (Utils.isReal(vvolsChunkResult)) {
						vvols.addAll(vvolsChunkResult);
					}
				}

			} else {
				vvols = vmMgmtFeignClient.getVirtualVolumes(vVolIds);
			}

		} catch (FeignClientException e) {
			logger.error("Error getVirtualVolumes - FeignException when getVirtualVolumesWithMetadata ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getVirtualVolumes - FeignException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVirtualVolumesWithMetadata - Exception when getVirtualVolumesWithMetadata ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		List<VVol> vvolsRet = new ArrayList<>();
		VVol vVol;

		for (com.soltevo.vasa.provider.externalservice.vm.management.model.VVol vvolDTO : vvols) {
			vVol = mapper.map(vvolDTO, VVol.class);
			vvolsRet.add(vVol);
		}

		return vvolsRet;
	}

	@Override
	public void deleteVirtualVolume(String vVolId) throws Exception {

		logger.info("Request to delete the VVol with id {}", vVolId);
		// Validation runs before the try block, so the InvalidArgument VASAException reaches the
		// caller directly. Any of the three checks failing (empty, not a valid identifier, or not
		// accepted by Utils.isReal) rejects the id before any remote call.
		if (Utils.isEmpty(vVolId) || !CommonUtils.isIdentifierValid(vVolId) || !Utils.isReal(vVolId)) {
			throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid VvolId");
		}

		try {
			vmMgmtFeignClient.deleteVVol(vVolId);
		} catch (FeignClientException e) {
			logger.error("deleteVirtualVolume:: error while deleting the vvol", e);
			// Both Feign branches go to checkVASAExceptions; only the FeignClientException branch
			// logs first.
			exceptionUtility.checkVASAExceptions(e);
		} catch (FeignException fe) {
			exceptionUtility.checkVASAExceptions(fe);
		} catch (Exception e) {
			logger.error("deleteVirtualVolume - Exception when deleteVirtualVolume ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * Forwards the parameter map to the query overload of getVirtualVolumes and maps each result.
	 * Exceptions are not caught, so they propagate unchanged.
	 */
	@Override
	public List<VVol> queryVirtualVolume(Map<String, Object> params) {
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vVolDTOList = new ArrayList<>();
		vVolDTOList = vmMgmtFeignClient.getVirtualVolumes(params);

		List<VVol> vVolList = new ArrayList<>();
		VVol vVol;
		for (com.soltevo.vasa.provider.externalservice.vm.management.model.VVol vVolDTO : vVolDTOList) {
			vVol = mapper.map(vVolDTO, VVol.class);
			vVolList.add(vVol);
		}
		return vVolList;
	}

	@Override
	public void updateVirtualVolumeMetaData(String vVolId, List<VVolMetadata> metaDatas) throws Exception {

		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata> vVolMetadataDTOList = new ArrayList<>();

		// Each metadata entry is mapped before the try block, so a mapping error propagates
		// unwrapped. An empty list still results in a remote call with an empty DTO list.
		for (VVolMetadata vVolMetadata : metaDatas) {

			com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata VVolMetadataDTO = mapper.map(
					vVolMetadata,
					com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata.class);
			vVolMetadataDTOList.add(VVolMetadataDTO);
		}
		try {
			vmMgmtFeignClient.updateVirtualVolumeMetaData(vVolId, vVolMetadataDTOList);
		} catch (FeignException e) {
			logger.error("updateVirtualVolumeMetaData:: error while updating vvol metadata ", e);
			// An HTTP 404 from the server becomes a NotFound VASAException carrying the Feign
			// message, while any other status goes to checkVASAExceptions.
			if (e.status() == HttpStatus.NOT_FOUND.value()) {
				throw new VASAException(VasaExceptionEnum.NotFound, e.getMessage());
			} else
				exceptionUtility.checkVASAExceptions(e);
		} catch (Exception e) {
			logger.error("updateVirtualVolumeMetaData - Exception when updating vvol metadata ", e.fillInStackTrace());
			// Non-Feign failures become a VASAException with StorageFault, not the
			// StorageFaultException class that other methods throw.
			throw new VASAException(VasaExceptionEnum.StorageFault, e.getMessage());
		}
	}

	@Override
	public TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId, VMStorageProfile vmStorageProfile)
			throws StorageFaultException, NotImplemented {

		logger.info("UpdateStorageProfileForVirtualVolume for OntapIMPL started...");
		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskDTO = null;
		TaskStatusResponse task = null;
		// Mapping in both directions and the remote call share one catch-all block, so every
		// failure, Feign ones included, becomes a StorageFaultException with only the message.
		try {
			com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile storageProfile = mapper.map(
					vmStorageProfile,
					com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile.class);
			taskDTO = vmMgmtFeignClient.updateStorageProfileForVvol(vVolId, storageProfile);
			task = mapper.map(taskDTO, TaskStatusResponse.class);

		} catch (Exception e) {
			throw new StorageFaultException(e.getMessage());
		}

		logger.info("UpdateStorageProfileForVirtualVolume for OntapIMPL completed...");
		return task;
	}

	@Override
	public TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid) throws Exception {

		logger.info("PrepareToSnapshotVvol for OntapIMPL started...");
		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskDTO = null;
		TaskStatusResponse task = null;
		try {
			// The ids are passed as strings, so no mapping is needed before the call; mapping the
			// response is inside the try and falls under the same handlers.
			taskDTO = vmMgmtFeignClient.prepareToSnapshotVVol(vVolUuid, hostGuid);
			task = mapper.map(taskDTO, TaskStatusResponse.class);
		} catch (FeignException e) {
			logger.error("PrepareToSnapshotVvol - Exception while preparing for snapshot ", e);
			exceptionUtility.checkVASAExceptions(e);
		} catch (Exception e) {
			throw new StorageFaultException(e.getMessage());
		}
		logger.info("PrepareToSnapshotVvol for OntapIMPL completed...");
		return task;
	}

	/**
	 * The complianceResult method returns the list of {#ComplianceResult} objects
	 * for the given compliance subject.
	 *
	 * @param {#ComplianceSubject}: complianceSubject Complience Subject which holds list of
	 *                    the storage objects which are referred by the storage profile policies, that need to be verified.
	 * @return List<ComplianceResult> : This method returns list of ComplianceResult
	 */
	@Override
	public List<ComplianceResult> complianceResult(ComplianceSubjectBean complianceSubjectBean)
			throws StorageFaultException, NotFoundException {

		// The compliance subject bean is already in the API model and is sent without mapping.
		logger.debug("Inside complianceResult of vm client service, complianceSubjectBean: " + complianceSubjectBean);
		List<ComplianceResult> complianceResults = new ArrayList<>();
		try {
			List<ComplianceResultBean> complianceResultBeans = vmMgmtFeignClient.complianceResult(complianceSubjectBean);
			// A null or empty server result produces an empty list instead of an error.
			if (CollectionUtils.isNotEmpty(complianceResultBeans)) {
				logger.debug("Size of complianceResultBean is :" + complianceResultBeans.size());
				for (com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceResultBean complianceResultBean : complianceResultBeans) {
					ComplianceResult complianceResult = new ComplianceResult();
					// The check time is the local clock when each result is converted, not a time
					// supplied by the server, so results in one call can differ by milliseconds.
					complianceResult.setCheckTime(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
					complianceResult.setComplianceStatus(complianceResultBean.getComplianceStatus());
					complianceResult.setObjectId(complianceResultBean.getObjectId());
					complianceResult.setProfileId(complianceResultBean.getProfileId());
					complianceResult.setProfileMismatch(complianceResultBean.getProfileMismatch());
					complianceResults.add(complianceResult);
				}
			}
		} catch (FeignClientException e) {
			// Both Feign branches use exceptionFeignClient and do not log; only the generic branch
			// logs and wraps the exception.
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("complianceResult - Exception when complianceResult ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		logger.debug("End complianceResult of vm client service");

		return complianceResults;
	}

	@Override
	public TaskStatusResponse revertVvol(RevertVVol revertVVol) throws Exception {

		logger.debug("Inside revertVvol of vm client service");
		// Starts as an empty DTO rather than null, unlike the task DTOs in the other methods.
		com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse taskStatusResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse();
		com.soltevo.vasa.provider.externalservice.vm.management.model.RevertVVol revertVVolRequest = mapper
				.map(revertVVol, com.soltevo.vasa.provider.externalservice.vm.management.model.RevertVVol.class);

		try {
			taskStatusResponse = vmMgmtFeignClient.revertVvol(revertVVolRequest);
			logger.debug("VMMgmtClientServiceOntapImpl: taskStatusResponse: " + taskStatusResponse);

		} catch (FeignException e) {
			logger.error("revertVvol - Exception when revertVvol ", e);
			// Feign failures go to checkVASAExceptions, while anything else becomes
			// StorageFaultException with the original cause's cause.
			exceptionUtility.checkVASAExceptions(e);
		} catch (Exception e) {
			logger.error("revertVvol - Exception when revertVvol ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		logger.debug("End revertVvol of vm client service");

		TaskStatusResponse task = mapper.map(taskStatusResponse, TaskStatusResponse.class);
		logger.debug("VMMgmtClientServiceOntapImpl: task: " + task);
		return task;
	}

	@Override
	public List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfoObject, long timeoutMS,
			String containerCookie, String hostGuid) {
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VirtualVolumeInfo> snapshotInfoObjectDTO = new ArrayList<>();
		// Each snapshot entry is mapped into the API VirtualVolumeInfo, keeping the input order. A
		// null input list would throw here, before any remote call.
		for (VirtualVolumeInfo virtualVolumeInfo : snapshotInfoObject) {
			com.soltevo.vasa.provider.externalservice.vm.management.model.VirtualVolumeInfo virtualVolumeInfoDTO = mapper
					.map(virtualVolumeInfo,
							com.soltevo.vasa.provider.externalservice.vm.management.model.VirtualVolumeInfo.class);
			snapshotInfoObjectDTO.add(virtualVolumeInfoDTO);
		}
		// The timeout and host GUID are forwarded with the DTO list, and the returned statuses go
		// through the same converter that unbind uses. Exceptions are not caught in this method.
		return transformAPIModelToServiceModel(
				vmMgmtFeignClient.snapshotVVol(timeoutMS, snapshotInfoObjectDTO, hostGuid));
	}

}
