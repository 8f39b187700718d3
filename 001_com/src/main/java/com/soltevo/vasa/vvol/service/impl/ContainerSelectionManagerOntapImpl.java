/*
 * Answers vCenter's question of which storage containers can hold a new object of a given storage
 * profile and size, and checks a container's existence and capacity. queryMatchingContainer
 * validates the request and converts the profile through the metadata manager. It looks up each
 * requested id in the containers service and sorts it as unknown, disaggregated or unified.
 * Disaggregated ids go to the VVol management client as a request object; unified ids go to the VM
 * management Feign client as a URL-encoded profile and a pipe-joined id string. Each returned
 * record becomes a MatchingContainerInfo carrying either resource usage or a VasaFault, and
 * checkContainerSize sums volume capacities from the storage client to compare against a requested
 * size.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.externalservice.storage.StorageFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile;
import com.soltevo.vasa.provider.externalservice.vmmgmt.VMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfo;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.MatchingContainerRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ProfileTuple;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ReplicationGroup;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VmStorageProfile;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.util.Pair;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.service.ContainersService;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.soltevo.vasa.vvol.ws.VasaServiceImpl;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.ProvisioningResourceUsage;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.policy.xsd.VASAContainerId;
import com.vmware.vim.vasa.data.replication.xsd.DeviceGroupId;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch;
import com.vmware.vim.vasa.fault.xsd.DuplicateEntry;
import com.vmware.vim.vasa.fault.xsd.NotFound;
import com.vmware.vim.vasa.fault.xsd.NotSupported;
import com.vmware.vim.vasa.fault.xsd.OutOfProvisioningResource;
import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * Prototype scope gives each injection point its own instance, and the condition registers this
 * implementation only when the property storage.provider equals ONTAPVP.
 */
@Component("containerSelectionManager")
@Scope("prototype")
@ConditionalOnProperty(value = "storage.provider", havingValue = "ONTAPVP")
public class ContainerSelectionManagerOntapImpl implements ContainerSelectionManager {

	private static Logger logger = LoggerFactory.getLogger(ContainerSelectionManagerOntapImpl.class);

	/**
	 * Static, so one map is shared by every instance of this prototype-scoped bean; each String
	 * key pairs a list of containers with a list of matching results.
	 */
	private static Map<String, Pair<List<Container>, List<MatchingContainerInfo>>> containerIdCache = new HashMap<>();

	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;

	@Autowired
	@Lazy
	VvolMetadataManager vvolMetadataManager;

	@Autowired
	VMMgmtFeignClient vmMgmtFeignClient;

	@Autowired
	VvolVMMgmtClientService vvolVMMgmtClientService;

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	ContainersService containersService;


	/*
	 * This is method is utilized by vCenter for selecting compatible
	 * containers. It discovers which containers match an intended profile and
	 * have a minimum of requiredSpaceInMB capacity.
	 */
	@Override
	public List<MatchingContainerInfo> queryMatchingContainer(StorageProfile queryMatchingContainerProfile,
			MatchingSubject queryMatchingContainerSubject, List<ContainerId> queryMatchingContainerContainer)
			throws VasaProviderBusy, InvalidSession, InvalidArgument, NotImplemented, InvalidProfile,
			InactiveProvider, StorageFault {

		// Each domain exception caught below is translated into the matching VASA fault type, so
		// callers only ever see the declared SOAP faults.
		try {
			logger.info("queryMatchingContainerContainer: Container IDs: " + queryMatchingContainerContainer);
			List<MatchingContainerInfo> matchingContainerInfoList = new ArrayList<>();
			List<MatchingContainerInfo> matchingContainerInfoListDisaggregated = new ArrayList<>();
			List<MatchingContainerInfo> matchingContainerInfoListUnified = new ArrayList<>();

			// The session is read only so that the requesting host GUID and client address can be
			// logged.
			VasaSession session = vasaProviderServiceUtil.getVasaSession();
			logger.info("Recieved queryMatchingContainer request from host ID: {} with address: {}",
					session.getHostGuid(), session.getClientAddress());

			// Validate for incoming request
			vvolMetadataManager.validateQueryMatchingContainerIncomingRequests(queryMatchingContainerProfile,
					queryMatchingContainerSubject);

			// Convert the profile in the request
			VMStorageProfile profile = vvolMetadataManager
					.transformStorageProfileFromVVolRequestToVMStorageProfileCollectionDeprecated(
							queryMatchingContainerProfile);

			List<ContainerId> containerIdsUnified = new ArrayList<>();
			List<ContainerId> containerIdsDisaggregated = new ArrayList<>();

			// With no ids in the request, both id lists stay empty and the final else branch below
			// queries both services with empty id lists.
			if (!CollectionUtils.isEmpty(queryMatchingContainerContainer)) {

				for (ContainerId containerId : queryMatchingContainerContainer) {
					// The cast requires every ContainerId to be a VASAContainerId; another subtype
					// throws ClassCastException, which the generic catch reports as
					// InvalidArgument.
					VASAContainerId vasaContainerId = (VASAContainerId) containerId;
					String containerUuid = vasaContainerId.getId();
					logger.info("ContainerId: {}", containerUuid);

					Container container = null;
					// A NotFoundException is only logged, leaving container null, so an unknown id
					// yields a not_found entry instead of failing the whole request.
					try {
						container = containersService.getContainerByUuid(containerUuid);
					} catch (NotFoundException e) {
						logger.error("ContainerId not found: {}", containerUuid);
					}
					// Example: request [A, B, X] with A unified, B disaggregated and X unknown
					// puts a NotFound entry for X in the result, A in the unified list and B in
					// the disaggregated list.
					if (container == null) {
						MatchingContainerInfo notFoundInfo = new MatchingContainerInfo();
						VASAContainerId vci = new VASAContainerId();
						vci.setId(containerUuid);
						notFoundInfo.setContainerId(vci);
						notFoundInfo.setError(getVasaFaultByContainerError("not_found"));
						matchingContainerInfoList.add(notFoundInfo);
					} else if (container.isDisaggregated()) {
						containerIdsDisaggregated.add(containerId);
					} else {
						containerIdsUnified.add(containerId);
					}
				}

			}

			logger.info("containerIdsUnified: {}", containerIdsUnified);
			logger.info("containerIdsDisaggregated: {}", containerIdsDisaggregated);
			// Only unknown ids were requested, so the services are not queried.
			if (!matchingContainerInfoList.isEmpty() && containerIdsUnified.isEmpty()
					&& containerIdsDisaggregated.isEmpty()) {
				return matchingContainerInfoList;
			}
			// Only one service is called when exactly one group is non-empty; when both groups are
			// non-empty, or both are empty, the else branch calls both services.
			if (!CollectionUtils.isEmpty(containerIdsUnified) && CollectionUtils.isEmpty(containerIdsDisaggregated)) {
				matchingContainerInfoListUnified = queryMatchingContainerUnified(profile,
						queryMatchingContainerSubject, containerIdsUnified);
			} else if (!CollectionUtils.isEmpty(containerIdsDisaggregated)
					&& CollectionUtils.isEmpty(containerIdsUnified)) {
				matchingContainerInfoListDisaggregated = queryMatchingContainerDisaggregrated(profile,
						queryMatchingContainerSubject, containerIdsDisaggregated);
			} else {
				logger.info("ContainerId is empty. Calling both VM and VVol Mgmt service");
				matchingContainerInfoListDisaggregated = queryMatchingContainerDisaggregrated(profile,
						queryMatchingContainerSubject, containerIdsDisaggregated);

				matchingContainerInfoListUnified = queryMatchingContainerUnified(profile,
						queryMatchingContainerSubject, containerIdsUnified);
			}

			// A helper returns null when its service gives no response or no records; the
			// StorageFaultException thrown here is mapped to StorageFault and discards the
			// not_found entries already collected.
			if (matchingContainerInfoListDisaggregated == null || matchingContainerInfoListUnified == null) {
				logger.error("queryMatchingContainer: containerInfoResponse is null");
				throw new StorageFaultException(
						Messages.get("cmode.vasa.provider.container.info.null"));
			}

			// Result order is fixed: not_found entries first, then disaggregated results, then
			// unified results.
			matchingContainerInfoList.addAll(matchingContainerInfoListDisaggregated);
			matchingContainerInfoList.addAll(matchingContainerInfoListUnified);

			logger.info("queryMatchingContainer result: {}", matchingContainerInfoList);
			logger.info("queryMatchingContainer completed");

			return matchingContainerInfoList;

		} catch (InvalidArgumentException exp) {
			logger.error("Exception occured: InvalidArgumentException :: {}", exp.getMessage(), exp);
			throw VvolErrorMapper.newInvalidArgumentException(VasaServiceImpl.getMsg(exp), exp);
		} catch (InvalidSessionException exp) {
			logger.error("Exception occured: InvalidSessionException :: {}", exp.getMessage(), exp);
			throw VvolErrorMapper.newInvalidSessionException(VasaServiceImpl.getMsg(exp), exp);
		} catch (StorageFaultException exp) {
			logger.error("Exception occured: StorageFaultException :: {}", exp.getMessage(), exp);
			throw VvolErrorMapper.newStorageFaultException(VasaServiceImpl.getMsg(exp), exp);
		} catch (InvalidProfileException exp) {
			logger.error("Exception occured: InvalidProfileException :: {}", exp.getMessage(), exp);
			throw VvolErrorMapper.newInvalidProfileException(VasaServiceImpl.getMsg(exp), exp);
		} catch (Exception exp) {
			logger.error("Exception occured: Exception :: {}", exp.getMessage(), exp);
			throw VvolErrorMapper.newInvalidArgumentException(VasaServiceImpl.getMsg(exp), exp);
		}

	}

	/**
	 * Sends the disaggregated ids, the converted profile and the requested size to the VVol
	 * management service, then turns each returned record into a MatchingContainerInfo.
	 */
	private List<MatchingContainerInfo> queryMatchingContainerDisaggregrated(VMStorageProfile profile,
			MatchingSubject queryMatchingContainerSubject, List<ContainerId> containerIdsDisaggregated) throws Exception {
		logger.info("Getting Matching container from VVol Mgmt service");
		List<MatchingContainerInfo> matchingContainerInfoList = new ArrayList<>();

		List<String> distinctContainerIdsDisaggregated = new ArrayList<>();
		VmStorageProfile vvolProfile = convertToVvolProfile(profile);

		for (ContainerId containerId : containerIdsDisaggregated) {
			VASAContainerId vasaContainerId = (VASAContainerId) containerId;

			// The first occurrence of an id is kept for the query, and each later repeat adds a
			// duplicate_entry fault; for example, [A, A, B] queries [A, B] and reports A once as a
			// duplicate.
			if (distinctContainerIdsDisaggregated.contains(vasaContainerId.getId())) {
				MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
				VASAContainerId vci = new VASAContainerId();
				vci.setId(vasaContainerId.getId());
				matchingContainerInfo.setContainerId(vci);
				matchingContainerInfo.setError(getVasaFaultByContainerError("duplicate_entry"));
				matchingContainerInfoList.add(matchingContainerInfo);
			} else {
				distinctContainerIdsDisaggregated.add(vasaContainerId.getId());
			}
		}

		logger.info("distinctContainerIdsDisaggregated: {}", distinctContainerIdsDisaggregated);

		logger.info("Getting Matching container from VVol Mgmt service");
		// The request carries the profile in the VVol model, the subject's size in MB and only the
		// distinct ids.
		ContainerInfoResponse containerInfoResponseDisagg = vvolVMMgmtClientService
				.queryMatchingContainer(
						prepareQueryMatchingRequest(vvolProfile, queryMatchingContainerSubject.getSizeInMB(),
								distinctContainerIdsDisaggregated));

		logger.info("containerInfoResponseDisaggVM: {}", containerInfoResponseDisagg);
		// Null rather than an empty list is returned, which the caller turns into a StorageFault;
		// the duplicate entries built above are then lost.
		if (containerInfoResponseDisagg == null || containerInfoResponseDisagg.getRecords() == null) {
			logger.error("queryMatchingContainerVVol: containerInfoResponseDisagg is null");
			return null;
		}

		// Service records are appended after any duplicate faults, so duplicates come first in
		// this helper's list.
		for (ContainerInfo containerInfo : containerInfoResponseDisagg.getRecords()) {
			logger.info("matchingContainer: containerid: {}", containerInfo.getUuid().toString());
			MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
			VASAContainerId vci = new VASAContainerId();
			vci.setId(containerInfo.getUuid().toString());
			matchingContainerInfo.setContainerId(vci);
			buildReturnObjectForDisaggregted(containerInfo, matchingContainerInfo);
			matchingContainerInfoList.add(matchingContainerInfo);
		}


		return matchingContainerInfoList;
	}

	// This method is being used to get VM based container status
	private List<MatchingContainerInfo> queryMatchingContainerUnified(VMStorageProfile profile,
			MatchingSubject queryMatchingContainerSubject, List<ContainerId> containerIdsUnified) throws Exception {

		logger.info("Getting Matching container from VM Mgmt service");
		List<MatchingContainerInfo> matchingContainerInfoList = new ArrayList<>();
		// The profile is serialized to JSON with Jackson and then URL-encoded as UTF-8, because
		// the VM management client takes it as a single string argument.
		String encodeProfile = URLEncoder.encode(new ObjectMapper().writeValueAsString(profile), "UTF-8");

		// Duplicate container ids are reported as errors and left out of the query

		String distinctContainerIdsUnified = Utils.isReal(containerIdsUnified)
				? checkDuplicateContainerId(containerIdsUnified, matchingContainerInfoList)
				: "";

		// This response uses the VM management model type, not the imported VVol
		// ContainerInfoResponse, so its records are mapped by buildReturnObject.
		com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse containerInfoResponse = vmMgmtFeignClient
				.queryMatchingContainer(encodeProfile, queryMatchingContainerSubject.getSizeInMB(),
						distinctContainerIdsUnified);
		// Same null contract as the disaggregated path: a missing response or missing records
		// returns null and the caller raises StorageFault.
		if (containerInfoResponse == null || containerInfoResponse.getRecords() == null) {
			logger.error("queryMatchingContainerVM: containerInfoResponse is null");
			return null;
		}

		for (com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo containerInfo : containerInfoResponse
				.getRecords()) {
			logger.info("matchingContainer: containerid: {}", containerInfo.getUuid().toString());
			MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
			VASAContainerId vci = new VASAContainerId();
			vci.setId(containerInfo.getUuid().toString());
			matchingContainerInfo.setContainerId(vci);
			buildReturnObject(containerInfo, matchingContainerInfo);
			matchingContainerInfoList.add(matchingContainerInfo);
		}

		return matchingContainerInfoList;
	}

	/**
	 * Converts a VVol management response into the VM management model, mapping each record
	 * through convertVVolContainerInfoToVvol; records stay unset when the source has none, while
	 * numRecords is always copied.
	 */
	public com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse convertVVolContaienrInfoResponseToVM(
			ContainerInfoResponse vvolResponse) {
		com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse vmResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse();
		if (vvolResponse.getRecords() != null) {
			List<com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo> vmRecords = vvolResponse
					.getRecords().stream().map(this::convertVVolContainerInfoToVvol).collect(Collectors.toList());
			vmResponse.setRecords(vmRecords);
		}
		vmResponse.setNumRecords(vvolResponse.getNumRecords());
		return vmResponse;
	}

	/**
	 * Maps provisioning eligibility to canCreateVvol and the MB sizes to availableSize and
	 * totalSize. The unmatch reason is translated through its string value with fromValue, so it
	 * must be non-null.
	 */
	private com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo convertVVolContainerInfoToVvol(
			ContainerInfo vvolContainerInfo) {

		com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo vmContainerInfo = new com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo();
		vmContainerInfo.setUuid(vvolContainerInfo.getUuid());
		vmContainerInfo.setCanCreateVvol(vvolContainerInfo.getVvolProvisioningEligibility());
		vmContainerInfo.setAvailableSize(vvolContainerInfo.getAvailableSizeMb());
		vmContainerInfo.setTotalSize(vvolContainerInfo.getTotalSizeMb());
		vmContainerInfo.setUnmatchReason(
				com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo.UnmatchReasonEnum
						.fromValue(vvolContainerInfo.getUnmatchReason().getValue()));

		return vmContainerInfo;
	}

	/**
	 * Copies each profile tuple field by field into the VVol model, then copies the VMware profile
	 * id and friendly name. The tuple list must be non-null: the assert is checked only when
	 * assertions are enabled, and otherwise the loop throws NullPointerException.
	 */
	private VmStorageProfile convertToVvolProfile(VMStorageProfile profile) {

		VmStorageProfile vvolProfile = new VmStorageProfile();
		List<ProfileTuple> profileTuples = new ArrayList<>();

		assert profile.getProfileTuples() != null;
		for (com.soltevo.vasa.provider.externalservice.vm.management.model.ProfileTuple profileTuple : profile
				.getProfileTuples()) {
			ProfileTuple newProfileTuple = new ProfileTuple();
			newProfileTuple.setFieldName(profileTuple.getFieldName());
			newProfileTuple.setFieldValue(profileTuple.getFieldValue());
			newProfileTuple.setFieldNamespace(profileTuple.getFieldNamespace());
			newProfileTuple.setFieldOperator(profileTuple.getFieldOperator());
			profileTuples.add(newProfileTuple);
		}
		vvolProfile.setProfileTuples(profileTuples);
		vvolProfile.setVmwareProfileId(profile.getVmwareProfileId());
		vvolProfile.setFriendlyName(profile.getFriendlyName());

		return vvolProfile;
	}

	/**
	 * Bundles the profile, size in MB and distinct container ids into the single request object
	 * that the VVol management client expects.
	 */
	private MatchingContainerRequest prepareQueryMatchingRequest(VmStorageProfile profile, long size,
			List<String> containerIds) {
		MatchingContainerRequest containerMatching = new MatchingContainerRequest();
		containerMatching.setProfile(profile);
		containerMatching.setSizeInMb(size);
		containerMatching.setContainerIds(containerIds);
		return containerMatching;
	}

	@Override
	public void checkContainerSize(String containerIdentifier, Long sizeInMB)
			throws OutOfResourceException, NotFoundException, Exception {
		// An identifier without a hyphen is taken to be in VMware format and is converted by
		// MigrationUtil before the lookup.
		if (!containerIdentifier.contains("-")) {
			containerIdentifier = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(containerIdentifier);
		}
		// Capacity is recomputed from the container's volumes on every call by getContainerSize.
		long containerSizeInMB = getContainerSize(containerIdentifier);
		logger.info("VVolMetadataManager: checkContainerSize: containerSizeInMB: " + containerSizeInMB);
		logger.info("VVolMetadataManager: checkContainerSize: sizeInMB: " + sizeInMB);

		if (containerSizeInMB <= 0 || (sizeInMB != null && containerSizeInMB < sizeInMB)) { // null means just size is to be checked no admission control
			// Example: a 500 MB container fails a 600 MB request but passes a 500 MB one, because
			// the test is strictly less-than; a zero capacity always fails, even when sizeInMB is
			// null.
			logger.error("Container does not have enough size");
			throw ErrorMapper.newOutOfResource(
					Messages.get("volume.manager.container.not.enough.size", containerSizeInMB, sizeInMB));
		}
	}

	/**
	 * Never returns false: a missing container is signalled by throwing NotFoundException.
	 */
	@Override
	public boolean isContainerExists(String containerId) throws NotFoundException, StorageFaultException {
		logger.info("isContainerExists started with containerId: " + containerId);
		Container container = containersService.getContainerByUuid(containerId);
		if (container == null) {
			throw ErrorMapper.newNotFoundException("Container Not Found");
		}
		return true;
	}

	/**
	 * Same lookup as isContainerExists, but returns the found container to the caller.
	 */
	@Override
	public Container getContainerDetails(String containerId) throws NotFoundException, StorageFaultException {
		logger.info("getContainerDetails started with containerId: " + containerId);
		Container container = containersService.getContainerByUuid(containerId);
		if (container == null) {
			throw ErrorMapper.newNotFoundException("Container Not Found");
		}
		return container;
	}

	/**
	 * Appends a duplicate_entry fault to the caller's list for each repeated id and returns the
	 * distinct ids joined by '|'; for example, [A, B, A] returns "A|B" and adds one duplicate
	 * fault for A.
	 */
	private String checkDuplicateContainerId(List<ContainerId> queryMatchingContainerContainer,
			List<MatchingContainerInfo> matchingContainerInfoList) {

		String concatenatedString = "";
		HashSet<String> containerIdSet = new HashSet<String>();
		for (ContainerId containerId : queryMatchingContainerContainer) {
			VASAContainerId vasaContainerId = (VASAContainerId) containerId;
			String containerUuid = vasaContainerId.getId();

			if (!containerIdSet.add(containerUuid)) { // already seen: report as duplicate and skip it
				MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
				VASAContainerId vci = new VASAContainerId();
				vci.setId(containerUuid);
				matchingContainerInfo.setContainerId(vci);
				matchingContainerInfo.setError(getVasaFaultByContainerError("duplicate_entry"));
				matchingContainerInfoList.add(matchingContainerInfo);
			}

			else {
				// The first id is added without a separator, so the string never starts with '|';
				// an input of all duplicates after the first still yields just that first id.
				concatenatedString += concatenatedString.equals("") ? containerUuid : "|" + containerUuid;
			}
		}
		return concatenatedString;
	}

	/**
	 * Fills a result from a VM management record. An unmatch reason of "none" (any case) counts as
	 * a match; every other reason becomes an error fault.
	 */
	private void buildReturnObject(
			com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfo containerInfo,
			MatchingContainerInfo matchingContainerInfo) {
		// Cache control is set to 0 on every result, matched or not.
		matchingContainerInfo.setCacheControl(0);
		if (containerInfo.getUnmatchReason().getValue().equalsIgnoreCase("none")) {
			// A match reports one possible placement and one resource usage entry; for example, an
			// available size of 2048 gives availableBefore 2048 and availableAfter 2047.
			matchingContainerInfo.setHowMany(1L);
			ProvisioningResourceUsage provisioningResourceUsage = new ProvisioningResourceUsage();
			provisioningResourceUsage.setAvailableAfter(containerInfo.getAvailableSize() - 1L);

			provisioningResourceUsage.setAvailableBefore(containerInfo.getAvailableSize());
			provisioningResourceUsage.setTotal(containerInfo.getTotalSize());
			provisioningResourceUsage.setProvisioningResourceId(containerInfo.getUuid().toString());
			matchingContainerInfo.getResourceUsage().add(provisioningResourceUsage);
		} else {
			// Unrecognized unmatch reasons fall to the default branch of
			// getVasaFaultByContainerError and become StorageFault.
			VasaFault vasaFault = getVasaFaultByContainerError(containerInfo.getUnmatchReason().getValue());
			matchingContainerInfo.setError(vasaFault);
		}
	}

	/**
	 * Matches the reason string exactly and case-sensitively, unlike the case-insensitive "none"
	 * check in the builders; each known reason sets one fault field, and any other string sets
	 * StorageFault.
	 */
	private VasaFault getVasaFaultByContainerError(String containerInfoError) {
		VasaFault vasaFault = new VasaFault();
		switch (containerInfoError) {
		case "duplicate_entry":
			vasaFault.setDuplicateEntry(new DuplicateEntry());
			break;
		case "not_found":
			vasaFault.setNotFound(new NotFound());
			break;
		case "not_supported":
			vasaFault.setNotSupported(new NotSupported());
			break;
		case "container_namespace_mismatch":
			vasaFault.setContainerNamespaceMismatch(new ContainerNamespaceMismatch());
			break;
		case "out_of_provisioning_resource":
			vasaFault.setOutOfProvisioningResource(new OutOfProvisioningResource());
			break;
		default:
			vasaFault.setStorageFault(new com.vmware.vim.vasa.fault.xsd.StorageFault());
			break;
		}

		return vasaFault;
	}

	/**
	 * Builds a new list of new MatchingContainerInfo objects that copy only cache control,
	 * container id and error. The id and fault objects are shared by reference, howMany, resource
	 * usage and group ids keep their defaults, and null entries stay null at the same positions.
	 */
	private List<MatchingContainerInfo> deepCopyMatchingContainerInfoList(
			List<MatchingContainerInfo> matchingContainerInfoList) {

		List<MatchingContainerInfo> temporaryMatchingContainerInfo = new ArrayList<>();
		for (MatchingContainerInfo matchingContainerInfo : matchingContainerInfoList) {
			if (matchingContainerInfo != null) {
				MatchingContainerInfo newMatchingContainerInfo = new MatchingContainerInfo();
				newMatchingContainerInfo.setCacheControl(matchingContainerInfo.getCacheControl());
				newMatchingContainerInfo.setContainerId(matchingContainerInfo.getContainerId());
				newMatchingContainerInfo.setError(matchingContainerInfo.getError());
				temporaryMatchingContainerInfo.add(newMatchingContainerInfo);
			} else {
				temporaryMatchingContainerInfo.add(null);
			}
		}
		return temporaryMatchingContainerInfo;

	}

	/**
	 * This function check for container size and return container size in MB.
	 * 
	 * @param containerIdentifier : Id of container
	 * @return : Size of container in MB
	 * @throws NotFoundException,
	 *             Exception
	 */
	private long getContainerSize(String containerIdentifier) throws NotFoundException, Exception {
		// Looks up the container, totals its volume capacities in bytes and converts the total to
		// MB with Utils.
		try {
			logger.debug("getting the datastores");
			Container container = containersService.getContainerByUuid(containerIdentifier);
			if (container == null) {
				throw ErrorMapper.newNotFoundException("Container Not Found");
			}
			logger.trace("checkContainerSize : Found container");
			long containerSizeInMB = Utils
					.convertSizeInBytesToMB(getContainerSizeInBytes(container.getVolumeUuids(), container.getStorageArrayUuid()));
			return containerSizeInMB;
		} catch (NotFoundException e) {
			logger.error("getContainerSize: container id not found");
			throw new NotFoundException(
					Messages.get("cmode.vasa.provider.container.not.found", containerIdentifier));
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns 0.0 when the container lists no volume ids or the storage service returns no
	 * records. Otherwise it adds up each volume's capacity in bytes.
	 */
	private Double getContainerSizeInBytes(List<String> FlexVolumeIdsInContainer, String storageArrayUuid) {
		Double sizeInBytes = 0.0;

		if (CollectionUtils.isNotEmpty(FlexVolumeIdsInContainer)) {
			// Getting the container's volumes from the cluster
			VolumeResponse volumeResponse = storageFeignClient.getAllVolumeByUuids(storageArrayUuid, FlexVolumeIdsInContainer);

			if (null != volumeResponse && CollectionUtils.isNotEmpty(volumeResponse.getRecords())) {
				for (Volume currentFlexVolume : volumeResponse.getRecords()) {
					Double volumeSize = currentFlexVolume.getCapacity().getSize();
					Double volumeSizeInBytes = 0.0;
					String unit = currentFlexVolume.getCapacity().getUnit();

					// Units are compared case-insensitively with binary multipliers, and any other
					// unit contributes 0; for example, 2 gb plus 512 mb gives 2147483648 +
					// 536870912 = 2684354560 bytes.
					if ("tb".equalsIgnoreCase(unit)) {
						volumeSizeInBytes = volumeSize * 1024.0 * 1024.0 * 1024.0 * 1024.0;
					} else if ("gb".equalsIgnoreCase(unit)) {
						volumeSizeInBytes = volumeSize * 1024.0 * 1024.0 * 1024.0;
					} else if ("mb".equalsIgnoreCase(unit)) {
						volumeSizeInBytes = volumeSize * 1024.0 * 1024.0;
					} else if ("kb".equalsIgnoreCase(unit)) {
						volumeSizeInBytes = volumeSize * 1024.0;
					}

					sizeInBytes += volumeSizeInBytes;
				}
			}
		}

		return sizeInBytes;
	}

	/**
	 * Same rules as buildReturnObject, but reads the MB size fields and also reports the
	 * container's replication groups on a match.
	 */
	private void buildReturnObjectForDisaggregted(ContainerInfo containerInfo,
			MatchingContainerInfo matchingContainerInfo) {
		matchingContainerInfo.setCacheControl(0);
		if (containerInfo.getUnmatchReason().getValue().equalsIgnoreCase("none")) {
			matchingContainerInfo.setHowMany(1L);
			ProvisioningResourceUsage provisioningResourceUsage = new ProvisioningResourceUsage();
			provisioningResourceUsage.setAvailableAfter(containerInfo.getAvailableSizeMb() - 1L);

			provisioningResourceUsage.setAvailableBefore(containerInfo.getAvailableSizeMb());
			provisioningResourceUsage.setTotal(containerInfo.getTotalSizeMb());
			provisioningResourceUsage.setProvisioningResourceId(containerInfo.getUuid().toString());
			matchingContainerInfo.getResourceUsage().add(provisioningResourceUsage);

			//Add group id to matching container info
			if (!CollectionUtils.isEmpty(containerInfo.getReplicationGroups())) {
				for (ReplicationGroup replicationGroup : containerInfo.getReplicationGroups()) {
					ReplicationGroupId replicationGroupId = new ReplicationGroupId();

					// The two null checks make sure the nested device group and fault domain
					// objects exist before their ids are set on the next lines.
					if (replicationGroupId.getDeviceGroupId() == null) {
						replicationGroupId.setDeviceGroupId(new DeviceGroupId());
					}
					if (replicationGroupId.getFaultDomainId() == null) {
						replicationGroupId.setFaultDomainId(new FaultDomainId());
					}

					replicationGroupId.getDeviceGroupId().setId(replicationGroup.getReplicationGroupId().toString());
					replicationGroupId.getFaultDomainId().setId(replicationGroup.getFaultDomainId().toString());

					matchingContainerInfo.getGroupId().add(replicationGroupId);
				}


			}
		} else {
			// A failed match carries only the fault: no resource usage, howMany or replication
			// groups are added.
			VasaFault vasaFault = getVasaFaultByContainerError(containerInfo.getUnmatchReason().getValue());
			matchingContainerInfo.setError(vasaFault);

		}
	}

}
