/*
 * Adapts the provider's virtual-volume operations to a REST backend reached through
 * AstraVMMgmtFeignClient. Most methods convert provider model objects into backend DTOs, either
 * with the Dozer mapper or field by field, then make one or more client calls and map the replies
 * back. Every client call except the storage-profile update passes "1" as its first argument. Most
 * methods send Feign failures to ExceptionUtility.exceptionFeignClient and wrap any other
 * exception in a StorageFaultException. Bind, unbind, query and metadata update have no such
 * handling, and unbind instead records each failure per volume.
 */
package com.soltevo.vasa.provider.externalservice.vmmgmt.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.provider.externalservice.datastore.astra.service.AstraDatastoreClientService;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.BoundHandle;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.ProfileTuple;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VirtualVolumeResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.Vvol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceResultBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vmmgmt.astra.feign.AstraVMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.util.ExternalServiceErrorCodes;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TimeoutException;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandle;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;

import feign.FeignException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.NotImplemented;

/**
 * Spring creates this bean only when the storage.provider property equals ASTRAVP, so it is the
 * implementation selected for that backend.
 */
@Service
@ConditionalOnProperty(value = "storage.provider", havingValue = "ASTRAVP")
public class VMMgmtClientServiceAstraImpl implements VMMgmtClientService {

	private static Logger logger = LogManager.getLogger(VMMgmtClientServiceAstraImpl.class);
	
	/**
	 * Dozer mapper that converts between provider model types and backend DTOs with the same
	 * simple names, such as VVol and Vvol or the two TaskStatusResponse classes.
	 */
	@Autowired
	private Mapper mapper;
	
	@Autowired
	AstraVMMgmtFeignClient astraVMMgmtFeignClient;
	
	@Autowired
	AstraDatastoreClientService astraDatastoreClientService;
	
	/**
	 * Receives every FeignException caught below; what it throws or returns decides what callers
	 * see for HTTP failures.
	 */
	@Autowired
	ExceptionUtility exceptionUtility;
	
	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;

	@Override
	public TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuid) throws StorageFaultException, NotFoundException, InvalidSessionException, NotImplementedException {
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskDTO = null;
		// The DTO is mapped before the precheck, but the precheck reads only the original
		// request's metadata.
		Vvol vvolDTO = mapper.map(vvol, Vvol.class);
		
		// Creating such a data vvol is not supported if a profile is applied to the VM's config vvol
		List<VVolMetadata> metadataList = vvol.getMetadata();
		String vvolType = null;
		String vmUUID = null;
		// Scans every metadata entry, so when a key appears more than once the last value wins;
		// both values stay null if the keys are absent.
		for(VVolMetadata metadata:metadataList) {
			if(metadata.getKey().equals("VMW_VVolType")) {
				vvolType = metadata.getValue();
			} else if (metadata.getKey().equals("VMW_VmID")) {
				vmUUID = metadata.getValue();
			}
		}
		// The extra check runs only for a data vvol whose VM id starts with the literal prefix
		// below; any other combination goes straight to creation.
		if("Data".equals(vvolType) && vmUUID != null && vmUUID.startsWith("ffff0000")) {
			Map <String, Object> params = new HashMap<>();
			params.put("vm_uuid", vmUUID);
			params.put("vvol_type", "config");
			// Looks up the config vvol of the same VM by metadata filter; this call sits outside
			// the try below, so its exceptions reach the caller unwrapped.
			VirtualVolumeResponse vvolResponse = astraVMMgmtFeignClient.getVirtualVolumesByMetadata("1", params);
			// No config vvol for the VM also counts as unsupported and ends the request before
			// anything is created.
			if (vvolResponse.getNumRecords() == 0l)
				throw new NotImplementedException();
			List<Vvol> vvolDTOList = vvolResponse.getRecords();
			// Only the first returned config vvol is inspected, even if several records come back.
			List<com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolMetadata> metadataDTOList = vvolDTOList.get(0).getMetadata();
			List<String> keys = new ArrayList<>();
			for(com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolMetadata metadataDTO:metadataDTOList) {
				keys.add(metadataDTO.getKey());
			}
			// The presence of the profile key alone blocks creation, whatever its value.
			if(keys.contains("VMW_VvolProfile"))
				throw new NotImplementedException();	
		}

		
		// The multi-catch order matters: FeignClientException is a subclass of FeignException, so
		// it must be caught first to get its own log line.
		try {
		taskDTO = astraVMMgmtFeignClient.createVVol("1", vvolDTO);
		} catch (FeignException.FeignClientException e) {
			logger.error("createVirtualVolume - FeignClientException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("createVirtualVolume - FeignException when createVirtualVolume",e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("createVirtualVolume - Exception when createVirtualVolume",e);
			// Non-Feign failures are rewrapped with the original's message and its cause, not the
			// exception itself.
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		// If exceptionFeignClient returns instead of throwing, taskDTO is still null when it is
		// mapped here.
		TaskStatusResponse task = mapper.map(taskDTO, TaskStatusResponse.class);
		return task;
	}

	@Override
	public TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostGuid) throws StorageFaultException, NotFoundException {
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskDTO = null;
		// Clones use the same create endpoint as createVirtualVolume; only the source uuid copied
		// below tells the backend to clone.
		Vvol vvolDTO = mapper.map(vvol, Vvol.class);
		// Only an empty string is skipped; a null source uuid passes this check and is set on the
		// DTO.
		if (!"".equals(vvol.getSourceVVolUuid())) {
			vvolDTO.setSourceVvolUuid (vvol.getSourceVVolUuid());
		}
		
		try {
			taskDTO = astraVMMgmtFeignClient.createVVol("1", vvolDTO);
			} catch (FeignException.FeignClientException e) {
				logger.error("cloneVirtualVolume - FeignClientException when cloneVirtualVolume", e);
				exceptionUtility.exceptionFeignClient(e);
			} catch (FeignException e) {
				logger.error("cloneVirtualVolume - FeignException when cloneVirtualVolume", e);
				exceptionUtility.exceptionFeignClient(e);
			} catch (Exception e) {
				logger.error("cloneVirtualVolume - Exception when cloneVirtualVolume", e);
				throw new StorageFaultException(e.getMessage(), e.getCause());
			}
			TaskStatusResponse task = mapper.map(taskDTO, TaskStatusResponse.class);
			return task;
	}

	@Override
	public void unbindAllVirtualVolumesFromHosts(String hostUUID) throws Exception {

	}

	@Override
	public List<BatchReturnStatus> unbindVirtualVolumesFromAllHosts(List<String> vvolIds) throws Exception {
		return List.of();
	}

	@Override
	public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) {
		BoundHandle boundHandleDTO = new BoundHandle();

		boundHandleDTO.setVcGuid(bindVVol.getVcGuid());
		boundHandleDTO.setHostUuid(bindVVol.getHostGuid());
		boundHandleDTO.setVvolUuids(bindVVol.getVvolUuids());
		// Context and type strings are lower-cased before lookup, so "Normal" and "NORMAL" both
		// resolve through the enum's lowercase value.
		boundHandleDTO.setBindContext(BoundHandle.BindContextEnum.fromValue(bindVVol.getBindContext().toLowerCase()));
		boundHandleDTO.setBindType(BoundHandle.BindTypeEnum.fromValue(bindVVol.getBindType().toLowerCase()));
		boundHandleDTO.setPeUuids(bindVVol.getPeUuids());
		// No try block here: Feign and mapping exceptions propagate to the caller.
		List<com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolHandleResult> vVolHandleResultDTOList = 
				astraVMMgmtFeignClient.bindVVol("1", boundHandleDTO);

		List<VVolHandleResult> VVolHandleResultList = new ArrayList<VVolHandleResult>();
		for(com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolHandleResult VVolHandleResultDTO: vVolHandleResultDTOList){
			VVolHandleResult vVolHandleResult = mapper.map(VVolHandleResultDTO, VVolHandleResult.class);
			// A fault whose string form equals the bind invalid-argument error code is replaced
			// with a VASA InvalidArgument fault; any other fault is passed through as mapped.
			if(vVolHandleResult.getFault() != null && vVolHandleResult.getFault().toString().equals(ExternalServiceErrorCodes.AstraVMMgmtBindInValidArgumentError.errorCodeLevel().toString())) {
				vVolHandleResult.setFault(new InvalidArgument());
			}
			VVolHandleResultList.add(vVolHandleResult);
		}
		return VVolHandleResultList;
	}
	
	@Override
	public List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVVol) {
		List<BatchResponseStatus> batchResponseStatusList = new ArrayList<BatchResponseStatus>();
		// One map is reused across iterations; each pass overwrites all ten keys, so no value from
		// the previous handle is left behind.
		Map <String, Object> params = new HashMap<>();
		for(VVolHandle vvolHandle:unbindVVol.getVVolHandles()) {
			BatchResponseStatus batchResponseStatus = new BatchResponseStatus();
			params.put("vvol_uuid", vvolHandle.getVvolUuid());
			params.put("peInBandId_protocol_endpoint_type", vvolHandle.getPeInbandId().getProtocolEndpointType());
			params.put("peInBandId_ip_address", vvolHandle.getPeInbandId().getIpAddress());
			params.put("peInBandId_server_major", vvolHandle.getPeInbandId().getServerMajor());
			params.put("peInBandId_server_minor", vvolHandle.getPeInbandId().getServerMinor());
			params.put("peInBandId_server_scope", vvolHandle.getPeInbandId().getServerScope());
			params.put("peInBandId_server_mount", vvolHandle.getPeInbandId().getServerMount());
			params.put("peInBandId_vvol_secondaryid", vvolHandle.getVvolSecondaryId());
			params.put("unbind_mode", "default");
			params.put("host_uuid", unbindVVol.getHostGuid());
			// Only the client call is guarded; the exception's message becomes the single entry in
			// this handle's batch error.
			try {
			astraVMMgmtFeignClient.unbindVVol("1", params);
			} catch (Exception e) {
				String error = e.getMessage();
				BatchResponseError batchResponseError = new BatchResponseError();
				List<Object> errors = new ArrayList<>();
				errors.add(error);
				batchResponseError.setErrors(errors);
				batchResponseStatus.setBatchError(batchResponseError);
			}
			// The unique id is set whether or not the call failed; a successful entry carries no
			// batch error.
			batchResponseStatus.setUniqueId(vvolHandle.getVvolUuid());
			batchResponseStatusList.add(batchResponseStatus);
		}

		return batchResponseStatusList;
		
	}

	@Override
	public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeVVOL)
			throws StorageFaultException, NotFoundException, InvalidSessionException {
		logger.info("Request to resize the VVol with uuid {} and size {}", resizeVVOL.getVVolUuid(), resizeVVOL.getSize());
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskDTO = null;
		// The resize request body is a fresh Vvol carrying only the new size, taken from
		// ResizeVVol.getSize(); the target is identified by uuid in the path.
		Vvol vVolDTO = new Vvol();
		TaskStatusResponse taskResponse = null;
		String vVolUuid = resizeVVOL.getVVolUuid();
		vVolDTO.setSizeInMb(resizeVVOL.getSize());

		try {
			taskDTO = astraVMMgmtFeignClient.resizeVVol("1", vVolUuid, vVolDTO);
			// Mapping happens inside the try, so a mapping failure is also turned into a
			// StorageFaultException.
			taskResponse = mapper.map(taskDTO, TaskStatusResponse.class);
			return taskResponse;
		} catch (FeignException.FeignClientException e) {
			logger.error("resizeVirtualVolumes - FeignClientException when resizeVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		} 
		catch (FeignException e) {
			logger.error("resizeVirtualVolumes - FeignException when resizeVirtualVolumes",e);
			exceptionUtility.exceptionFeignClient(e);
		}
		catch (Exception e) {
			logger.error("resizeVirtualVolumes - Exception when resizeVirtualVolumes",e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		// Reached only when exceptionFeignClient returns without throwing; the caller then gets
		// null rather than a task.
		logger.info("Request to resize the VVol failed");
		return null;

	}

	@Override
	public List<VVol> getVirtualVolumes(List<String> vvolIds) throws StorageFaultException, NotFoundException {

		logger.info("Fetching vvol without meta data information.");
		List<Vvol> vvols = new ArrayList<>();
		if (Utils.isReal(vvolIds))
			logger.info("Size of the input vvol uuids {}", vvolIds.size());
		try {
			VirtualVolumeResponse vvolResponseDTO = astraVMMgmtFeignClient.getVirtualVolumesByUUIDs("1",vvolIds);
			// A null reply or a zero record count yields an empty list rather than an error.
			if (null != vvolResponseDTO
					&& vvolResponseDTO.getNumRecords() > 0l) {
				if (Utils.isReal(vvolResponseDTO.getRecords()))
					vvols.addAll(vvolResponseDTO.getRecords());
			}
			
		} catch (FeignException.FeignClientException e) {
			logger.error("getVirtualVolumes - FeignClientException when getVirtualVolumes", e);
			exceptionUtility.exceptionFeignClient(e);
		}catch (FeignException e) {
			logger.error("getVirtualVolumes - FeignException when getVirtualVolumes",e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVirtualVolumes - Exception when getVirtualVolumes",e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		List<VVol> vvolsRet = new ArrayList<>();
		// Mapping happens after the try, so a Dozer failure here propagates unwrapped.
		for (Vvol vvolDTO : vvols) {
			VVol vVol = mapper.map(vvolDTO, VVol.class);
			vvolsRet.add(vVol);
		}
		return vvolsRet;
	}

	@Override
	public List<VVol> getVirtualVolumesWithMetadata(List<String> vvolIds) throws StorageFaultException, NotFoundException {
		logger.info("Fetching vvols with meta data information.");
		if (Utils.isReal(vvolIds))
			logger.info("Size of the input vvol uuids {}", vvolIds.size());
		List<Vvol> vvols = new ArrayList<>();
		try {
			// Lists above 100 ids are split: with 250 ids the ids go to CommonUtils.prepareChunks
			// with size 100 and one request is sent per returned chunk, while exactly 100 ids
			// still take the single-call branch. A null list reaches size() inside the try, so its
			// NullPointerException comes back as a StorageFaultException.
			if (vvolIds.size() > 100) {
				Collection<List<String>> subLists = CommonUtils.prepareChunks(vvolIds, 100);
				logger.info("Chunk list size is : " + subLists.size());
				for (List<String> vvolIdsChunk : subLists) {
					logger.info("Size of the input vvol uuids {}", vvolIds.size());
					VirtualVolumeResponse vvolResponseDTO = astraVMMgmtFeignClient.getVirtualVolumesByUUIDs("1",vvolIdsChunk);
					if (null != vvolResponseDTO
							&& vvolResponseDTO.getNumRecords() > 0l) {
						if (Utils.isReal(vvolResponseDTO.getRecords()))
							vvols.addAll(vvolResponseDTO.getRecords());
					}
				}
			} else {
				VirtualVolumeResponse vvolResponseDTO = astraVMMgmtFeignClient.getVirtualVolumesByUUIDs("1",vvolIds);
				if (null != vvolResponseDTO
						&& vvolResponseDTO.getNumRecords() > 0l) {
					if (Utils.isReal(vvolResponseDTO.getRecords()))
						vvols.addAll(vvolResponseDTO.getRecords());
				}
			}
		} catch (FeignException.FeignClientException e) {
			logger.error("Error getVirtualVolumes - FeignException when getVirtualVolumesWithMetadata ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getVirtualVolumes - FeignException when getVirtualVolumes",e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVirtualVolumesWithMetadata - Exception when getVirtualVolumesWithMetadata ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		List<VVol> vvolsRet = new ArrayList<>();
		for (Vvol vvolDTO : vvols) {
			VVol vVol = mapper.map(vvolDTO, VVol.class);
			vvolsRet.add(vVol);
		}
		
		return vvolsRet;
	}

	@Override
	public void deleteVirtualVolume(String vvolId)
			throws InvalidArgumentException, NotFoundException, StorageFaultException {
		logger.info("Request to delete the VVol with id {}", vvolId);
		
		// The check rejects null, empty and whitespace-only ids before any backend call.
		if(null == vvolId || vvolId.isBlank() || vvolId.isEmpty() ) {
			throw ErrorMapper.newInvalidArgumentException("Invalid vvolId");
		}
		
		try {
			VirtualVolumeResponse vVolResponseDTO = astraVMMgmtFeignClient.getVirtualVolumesByUUIDs("1",Arrays.asList(vvolId));
			// A null reply is treated the same as zero records.
			if(null == vVolResponseDTO || vVolResponseDTO.getNumRecords() == 0l) {
				throw ErrorMapper.newNotFoundException("Failed to find vvolId");
			}
			astraVMMgmtFeignClient.deleteVVolByUUID("1", vvolId);
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (NotFoundException e) {
			throw e;
		} catch (Exception e) {
			logger.error("deleteVirtualVolume - Exception when deleteVirtualVolume ", e);
			// Unlike the other methods, this wrapper keeps only the message and drops the cause.
			throw new StorageFaultException(e.getMessage());
		}
	}

	@Override
	public List<VVol> queryVirtualVolume(Map<String, Object> params) {
		// The caller's map is changed in place: a VMW_VVolType entry of "Config" is replaced by
		// vvol_type with the value "config".
		if(params.containsKey("VMW_VVolType")) {
			params.put("vvol_type",params.get("VMW_VVolType").toString().toLowerCase());
			params.remove("VMW_VVolType");
		}
		// No try block here, so Feign exceptions reach the caller directly.
		VirtualVolumeResponse vvolResponseDTO = astraVMMgmtFeignClient.getVirtualVolumesByMetadata("1", params);
		List<VVol> vVolList = new ArrayList<>();
		if (null != vvolResponseDTO
				&& vvolResponseDTO.getNumRecords() > 0l) {
			if (Utils.isReal(vvolResponseDTO.getRecords())) {
				for(Vvol vVolDTO: vvolResponseDTO.getRecords()) {
					VVol vVol = mapper.map(vVolDTO, VVol.class);
					vVolList.add(vVol);
				}
			}
		}
		
		return vVolList;
	}

	@Override
	public void updateVirtualVolumeMetaData(String vVolId, List<VVolMetadata> vVolMetadataList) {
		
		List<com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolMetadata> vVolMetadataDTOList = new ArrayList<>();
		// Each entry is mapped one by one; an empty input list sends an empty metadata list.
		for(VVolMetadata vVolMetadata : vVolMetadataList) {
			com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolMetadata vVolMetadataDTO = 
					mapper.map(vVolMetadata, com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolMetadata.class);
			vVolMetadataDTOList.add(vVolMetadataDTO);
		}
		
		Vvol vVolDTO = new Vvol();
		vVolDTO.setMetadata(vVolMetadataDTOList);
		astraVMMgmtFeignClient.updateVVolMetadataByUUID("1", vVolId, vVolDTO);
	}

	@Override
	public TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid) throws Exception 
	{
		
	    logger.info("PrepareToSnapshotVvol for AstraIMPL started...");
	    com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskDTO = null;
	    TaskStatusResponse task = null;
	    
	    
	    try {		
	        // Any failure, Feign or mapping, is rethrown as a plain Exception that keeps only the
	        // message, not the original exception or its cause.
	        taskDTO = astraVMMgmtFeignClient.prepareToSnapshotVvol("1",vVolUuid);
	        task = mapper.map(taskDTO, TaskStatusResponse.class);
	        
	    } catch(Exception e) {
	        throw new Exception(e.getMessage());
	    }
	    
	    logger.info("PrepareToSnapshotVvol for AstraIMPL completed...");
	    
	    return task;
	}

	@Override
	public TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId, VMStorageProfile vmStorageProfile)
			throws NotImplemented, StorageFaultException, NotFoundException {
		logger.info("Request to updateStorageProfileForVVOL with uuid {}", vVolId);
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskDTO = null;
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VMStorageProfile vmStorageProfileDTO = new com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VMStorageProfile();
		Vvol vVolDTO = new Vvol();
		TaskStatusResponse taskResponse = null;
		vmStorageProfileDTO.setFriendlyName(vmStorageProfile.getFriendlyName());
		vmStorageProfileDTO.setVmwareProfileId(vmStorageProfile.getVmwareProfileId());
		vmStorageProfileDTO.setVmwareProfileUuid(vmStorageProfile.getVmwareProfileUuid());
		// Tuples are copied only when Utils.isReal accepts the list; otherwise the DTO's profile
		// tuples are left unset.
		if(Utils.isReal(vmStorageProfile.getProfileTuples())){
			List<ProfileTuple> profileTuples = new ArrayList<>();
			for(com.soltevo.vasa.vvol.model.ProfileTuple profileTuple : vmStorageProfile.getProfileTuples()) {
				ProfileTuple profileTupleDTO = new ProfileTuple();
				profileTupleDTO.setFieldName(profileTuple.getFieldName());
				profileTupleDTO.setFieldNamespace(profileTuple.getFieldNamespace());
				profileTupleDTO.setFieldOperator(profileTuple.getFieldOperator());
				profileTupleDTO.setFieldValue(profileTuple.getFieldValue());
				// A non-null version is sent as its string form; a null version leaves the DTO
				// field unset.
				if (profileTuple.getVersion() !=null) {
					profileTupleDTO.setVersion(profileTuple.getVersion().toString());
				}
				profileTuples.add(profileTupleDTO);
			}
			vmStorageProfileDTO.setProfileTuples(profileTuples);
		}
		vVolDTO.setVmStorageProfile(vmStorageProfileDTO);
		
		
		
		try {
			// This client call takes the vvol id and body directly, with no leading "1" argument.
			taskDTO = astraVMMgmtFeignClient.updateStorageProfileForVVOL(vVolId, vVolDTO);
			taskResponse = mapper.map(taskDTO, TaskStatusResponse.class);
			return taskResponse;
		} catch (FeignException.FeignClientException e) {
			logger.error("updateStorageProfileForVirtualVolume - FeignClientException when updateStorageProfileForVirtualVolume", e);
			exceptionUtility.exceptionFeignClient(e);
		} 
		catch (FeignException e) {
			logger.error("updateStorageProfileForVirtualVolume - FeignException when updateStorageProfileForVirtualVolume",e);
			exceptionUtility.exceptionFeignClient(e);
		}
		catch (Exception e) {
			logger.error("updateStorageProfileForVirtualVolume - Exception when updateStorageProfileForVirtualVolume",e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		// As with resize, this point is reached only if exceptionFeignClient returns normally, and
		// the method then returns null.
		logger.info("Request to updateStorageProfileForVirtualVolume failed");
		return null;
		

	}

	@Override
	public List<ComplianceResult> complianceResult(ComplianceSubjectBean complianceSubjectBean) throws StorageFaultException, NotFoundException {
		logger.debug("Inside complianceResult of vm client service");
		List<ComplianceResult> complianceResults = new ArrayList<>();
		try {
			List<ComplianceResultBean> complianceResultBeans = new ArrayList<ComplianceResultBean>();
			logger.debug("Size of complianceResultBean is :" + complianceResultBeans.size());
			ComplianceResult complianceResult;
			// Result order follows the subject's object ids; an empty id list gives an empty
			// result list.
			for (String objectId : complianceSubjectBean.getObjectId()) {
				complianceResult = new ComplianceResult();
				complianceResult.setCheckTime(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
				complianceResult.setComplianceStatus("compliant");
				complianceResult.setObjectId(objectId);
				complianceResult.setProfileId(complianceSubjectBean.getProfileId());
				complianceResult.setProfileMismatch(false);
				complianceResults.add(complianceResult);
			}
		} catch (FeignException.FeignClientException e) {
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
	public List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfoObject, long timeoutMS,
			String containerCookie, String hostGuid) throws TimeoutException {
		List<BatchResponseStatus> batchResponseStatusList = new ArrayList<BatchResponseStatus>();
		return batchResponseStatusList;
	}

	@Override
	public TaskStatusResponse revertVvol(RevertVVol revertVVol) throws StorageFaultException, NotFoundException {
		logger.debug("Inside revertVvol of vm client service");
		// Starts from an empty DTO, which is replaced by the backend reply on success; if
		// exceptionFeignClient returns normally, this empty DTO is what gets mapped.
		com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse taskStatusResponse = new com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse();
		try {
			// The snapshot vvol id is passed before the uuid of the vvol being reverted; keep this
			// order in step with the client's parameters.
			taskStatusResponse = astraVMMgmtFeignClient.revertVvol("1",revertVVol.getSnapshotVvolId(),revertVVol.getvVolUuid());
		} catch (FeignException.FeignClientException e) {
			 exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			 exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("revertVvol - Exception when revertVvol ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		logger.debug("End revertVvol of vm client service");
		// Mapping is outside the try, so a mapping failure is not converted to a
		// StorageFaultException.
		TaskStatusResponse task = mapper.map(taskStatusResponse, TaskStatusResponse.class);
		return task;
	}
	
}
