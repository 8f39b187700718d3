/*
 * Declares the vCenter operations the service layer offers, in three shapes. Queries keyed by a
 * vcenterId return response models and throw VcenterException. Task-style calls take a taskmanager
 * Task with a typed input and return the Task. Per-host calls are keyed by serialNumber,
 * externalRequestId, taskId and hostMoRef and return a TaskResponse.
 */
package com.soltevo.vcenter.service;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vasa.commons.task.model.DatastoreProtocol;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.RefreshCertificateMetadata;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.RescanTargetMetadata;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.HostAndVCIdentifierResponse;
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
import com.vmware.vijava.vim25.mo.Datastore;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public interface VcenterService {

	VCenterDetails getVcenterDetails(String vcenterId) throws VcenterException;

	VPStatus checkVPStatus(String vcenterId) throws VcenterException;

	VasaProvider getVasaProvider(String vcenterId) throws VcenterException;

	VcenterStorageArrayAssociationResponse getVcenterSvmAssociations(String vcenterId) throws VcenterException;

	/**
	 * Unlike the per-vCenter variant above, this takes no vcenterId and returns a single
	 * AllVcenterStorageArrayAssociationResponse.
	 */
	AllVcenterStorageArrayAssociationResponse getAllVcenterSvmAssociations() throws VcenterException;

	/**
	 * moids pick the hosts, and transport is the DatastoreProtocol the initiators are requested
	 * for.
	 */
	HostInfoResponse getHostsInitiators(List<String> moids, String vcenterId, String targetName,
			DatastoreProtocol transport) throws VcenterException;
	
	/**
	 * isScsiAlias is a boxed Boolean, so null is a legal argument at compile time.
	 */
	HostInfoResponse getHostsInfo(List<String> moids, String vcenterId, String targetName,Boolean isScsiAlias)
			throws VcenterInternalServerException, VcenterException;

	/**
	 * Identifies the datastore by UUID and dsWwnId and narrows the result to selectedHostsMorefs.
	 */
	HostInfoResponse getHostDetails(UUID uuid, List<String> selectedHostsMorefs, String dsWwnId, String vcenterId)
			throws VcenterInternalServerException, VcenterException;

	HostAndVCIdentifierResponse getHostMorefs(String hostName, String vcenterId, String serialNumber)
			throws VcenterException;

	/**
	 * externalRequestId travels beside the request body rather than inside it;
	 * unregisterVasaProviderWithVcenter takes the same pair.
	 */
	TaskStatusResponse registerVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest,
			String externalRequestId) throws Exception;

	/**
	 * The argument order is (dsId, vcenterId), the reverse of getDatastoreUUIDByMORef, and both
	 * are Strings, so a swap still compiles.
	 */
	String getDatastoreMoref(String dsId, String vcenterId) throws VcenterException;

	VirtualMachinesResponse getVMsForDatastore(UUID uuid, String vcenterId)
			throws VcenterInternalServerException, VcenterException;

	/**
	 * Takes only a vcenterId and declares InvalidRequestException besides the two vCenter
	 * exceptions.
	 */
	TaskStatusResponse refreshCertsOnHosts(String vcenterId) throws VcenterInternalServerException,
			InvalidRequestException, VcenterException;

	/**
	 * Shares its parameter order with the other per-host methods: serialNumber, externalRequestId,
	 * taskId, hostMoRef, then the operation's metadata.
	 */
	TaskResponse refreshCertsforForIndividualHost(String serialNumber, String externalRequestId, String taskId,
			String hostMoRef, RefreshCertificateMetadata metadata) throws Exception;

	void registerVasaProvider(Task task, RegistrationRequestMetadata metadata) throws Exception;

	void unregisterVasaProvider(RegistrationRequestMetadata metadata) throws Exception;

	/**
	 * Each init method from here down returns a Task; updateStorageEvent, between them, returns
	 * nothing.
	 */
	Task initScanAndMount(Task task, MountDatastoreMetadata metadata) throws Exception;

	void updateStorageEvent(Task task, StorageUpdateEvent event) throws Exception;

	Task initReScan(Task task, RescanTargetMetadata metadata) throws Exception;

	Task initTraditionalNfsDSMount(Task task, TraditionalNFSMetadata metadata) throws Exception;

	Task initTraditionalVmfsDSMount(Task task, TraditionalVMFSMetadata metadata) throws Exception;

	Task initRefreshCerts(Task task, String vcenterUuid) throws Exception;

	Task initUnmount(Task task, UnmountDatastoreMetadata metadata) throws Exception;

	Task initSelfSignedCertificateOperation(Task task, SignedCertificateData metadata) throws Exception;

	Task initCASignedCertificateOperation(Task task, SignedCertificateData metadata) throws Exception;

	/**
	 * operation is a plain String, not an enum, so this signature does not fix its accepted
	 * values.
	 */
	Task registerOrUnregisterVcenterWithCACertificate(Task task, String operation, SignedCertificateData metadata,
			List<String> selectedHostsMorefs) throws Exception;

	TaskResponse unmountForIndividualHost(String serialNumber, String externalRequestId, String taskId,
			String hostMoRef, UnmountDatastoreMetadata metadata) throws Exception;

	/**
	 * Keyed by correlationId instead of a Task, and declares only VcenterException, unlike
	 * rescanForIndividualHost, which declares Exception.
	 */
	void initRescanHostAdapter(String correlationId, String externalRequestId,
			RescanHostAdapterMetadata rescanHostAdapterMetadata) throws VcenterException;

	TaskResponse scanAndMountForIndividualHost(String serialNumber, String externalRequestId, String taskId,
			String hostMoRef, MountDatastoreMetadata metadata) throws Exception;

	TaskResponse mountTradNfsDsForIndividualHost(String serialNumber, String externalRequestId, String taskId,
			String hostMoRef, TraditionalNFSMetadata metadata) throws Exception;

	TaskResponse mountTradVmfsDsForIndividualHost(String serialNumber, String externalRequestId, String taskId,
			String hostMoRef, TraditionalVMFSMetadata metadata) throws Exception;

	/**
	 * Returns void, unlike the other per-host mount methods, which return a TaskResponse.
	 */
	void mountOnAdditionalIndividualHost(String correlationId, String externalRequestId, MountDatastoreMetadata metadata)
			throws Exception;

	void rescanForIndividualHost(String serialNumber, String externalRequestId,
			RescanHostAdapterMetadata rescanHostAdapterMetadata) throws Exception;

	void patchSvms(String serialNumber, UpdateSVMRequest request) throws VcenterException, Exception;

	void deleteVirtualDisk(String vmMoref, String volumeMoRef, String datastoreMoRef, String serialNumber,
			String externalRequestId) throws Exception;

	/**
	 * allowConstantChangeBlock is a primitive boolean, so it cannot be null.
	 */
	void importUnmanagedSnapshot(String vmMoref, String hostMoref, String vasaVvolId, String mdMoref,
			String backingObjId, String serialNumber, Task task, boolean allowConstantChangeBlock) throws Exception;

	void addVirtualDisk(String vmMoref, String hostMoref, String vasaVvolId, String policy,
			String serialNumber, double capacityInmb) throws Exception;

	boolean validateVMResidesOnDS(String vmMoref, String vasaVvolId, String dsMoref, String serialNumber)
			throws Exception;

	/**
	 * This is the only method here with no throws clause, so implementations cannot let checked
	 * exceptions escape it.
	 */
	void vVolMoveRollback(Task task);

	TaskStatusResponse unregisterVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest,
			String externalRequestId) throws Exception;

	/**
	 * vcenterId comes first and moref second, the opposite order from getDatastoreMoref.
	 */
	String getDatastoreUUIDByMORef(String vcenterId, String moref) throws VcenterException;

	/**
	 * Registers a list of Svms in one call, while unregisterSvmWithVcenter removes a single svmUid
	 * and returns nothing.
	 */
	VcenterStoragesAssociation registerSvmsWithVcenter(String vcenterUid, List<String> selectedSvmUids)
			throws Exception;

	void unregisterSvmWithVcenter(String vcenterUid, String svmUid) throws Exception;

	void refreshSecrets() throws Exception;

	Datastore expandDatastore(ExpandVMFSDatastore metadata) throws VcenterException;
}
