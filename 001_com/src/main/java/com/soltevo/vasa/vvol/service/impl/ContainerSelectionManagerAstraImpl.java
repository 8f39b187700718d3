/*
 * Answers placement queries by matching requested containers against the datastores registered for
 * the session's vCenter, reporting each as matching, not found or not supported.
 * queryMatchingContainer reads the session, fetches the datastores and converts the storage
 * profile. It then calls verifyIfStorageProfileIsSupported at most once, so a single verdict
 * applies to every datastore in the reply. That verdict compares the profile's priority band and
 * IOPS tuples with capability records fetched from the storage client. The remaining interface
 * methods return fixed results without contacting storage.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.soltevo.vasa.provider.externalservice.datastore.astra.service.AstraDatastoreClientService;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;
import com.soltevo.vasa.provider.externalservice.storage.astra.StorageAstraFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.CapabilitiesResponse;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.Capability;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.ProfileTuple;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.soltevo.vasa.vvol.ws.VasaServiceImpl;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.ProvisioningResourceUsage;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.policy.xsd.VASAContainerId;
import com.vmware.vim.vasa.fault.xsd.NotFound;
import com.vmware.vim.vasa.fault.xsd.NotSupported;
import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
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
 * Prototype scope gives each injection its own instance, and the bean exists only when the
 * storage.provider property equals ASTRAVP.
 */
@Component(value = "containerSelectionManager")
@Scope(value = "prototype")
@ConditionalOnProperty(value = "storage.provider", havingValue = "ASTRAVP")
public class ContainerSelectionManagerAstraImpl implements ContainerSelectionManager
{

	@Autowired
	VasaProviderServiceUtil vasaProviderServiceUtil;
	
	@Autowired
	VvolMetadataManager vvolMetadataManager;
	
	@Autowired
	VMMgmtClientService vmMgmtFeignClient;
	
	@Autowired
	AstraDatastoreClientService astraDatastoreClientService;
	
	@Autowired
	StorageAstraFeignClient storageAstraFeignClient;
	
	private static Logger logger = LoggerFactory
			.getLogger(ContainerSelectionManagerAstraImpl.class);
	
	/**
	 * Profile tuple field names, compared ignoring case in verifyIfStorageProfileIsSupported.
	 */
	static final String PRIORITY_BAND = "PriorityBand";
	static final String MAX_IOPS = "Max IOPS";
	static final String BURST_IOPS = "Burst IOPS";
	
	@Override
	public List<MatchingContainerInfo> queryMatchingContainer(
			StorageProfile queryMatchingDSProfile, MatchingSubject queryMatchingDSSubject,
			List<ContainerId> queryMatchingDSIds) throws VasaProviderBusy, InvalidSession,
			InvalidArgument, NotImplemented, InvalidProfile, InactiveProvider, StorageFault {
		
		try {
			VasaSession session = vasaProviderServiceUtil.getVasaSession();
			// A missing session is raised as InvalidSessionException, which the catch below maps
			// to an InvalidSession fault.
			if (session == null) {
				logger.error("Vasa session is null method queryMatchingContainer");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.info("Recieved queryMatchingContainer request from host ID: {} with address: {}",
					session.getHostGuid(), session.getClientAddress());
			List<MatchingContainerInfo> response = new ArrayList<>();
			List<DataStore> dataStores = astraDatastoreClientService.getAllDataStores(session.getVcGuid());
			
			// With no datastores, every requested ID gets a NotFound entry. The profile is never
			// checked in this case, so no capability call is made.
			if (CollectionUtils.isEmpty(dataStores) &&
					CollectionUtils.isNotEmpty(queryMatchingDSIds)) {
				for (ContainerId cId : queryMatchingDSIds) {
					MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
					matchingContainerInfo.setContainerId(cId);
					VasaFault vasaFault = new VasaFault();
					vasaFault.setNotFound(new NotFound());
					matchingContainerInfo.setError(vasaFault);
					response.add(matchingContainerInfo);
				}
			} else {
				// Reached in every other case, including when both lists are empty. In that case
				// the profile is still checked, and the check may throw, but the reply stays
				// empty.
				VMStorageProfile vmStorageProfile = vvolMetadataManager
						.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(queryMatchingDSProfile);
				
				// One verdict for the whole profile, applied to every datastore below.
				Boolean isSupported = verifyIfStorageProfileIsSupported(vmStorageProfile);
				
				if (CollectionUtils.isNotEmpty(dataStores) &&
						CollectionUtils.isEmpty(queryMatchingDSIds)) {
					// When no IDs are requested, there is one entry per datastore, in datastore
					// order. Each entry is either a full match or a NotSupported fault carrying
					// the datastore UUID.
					MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
					for (DataStore datastore : dataStores) {
						if (isSupported) {
							matchingContainerInfo = new MatchingContainerInfo();
							response.add(buildReturnObject(datastore, matchingContainerInfo));
						} else {
							matchingContainerInfo = new MatchingContainerInfo();
							VASAContainerId vci = new VASAContainerId();
							vci.setId(datastore.getUuid().toString());
							matchingContainerInfo.setContainerId(vci);
							VasaFault vasaFault = new VasaFault();
							vasaFault.setNotSupported(new NotSupported());
							matchingContainerInfo.setError(vasaFault);
							response.add(matchingContainerInfo);
						}
					}
				} else if (CollectionUtils.isNotEmpty(dataStores) &&
						CollectionUtils.isNotEmpty(queryMatchingDSIds)){
					for (ContainerId containerId : queryMatchingDSIds) {
						MatchingContainerInfo matchingContainerInfo = new MatchingContainerInfo();
						Boolean found = false;
						// Each requested ID must be a VASAContainerId. Any other subtype throws
						// ClassCastException, which the generic catch turns into a storage fault.
						VASAContainerId vasaContainerId = (VASAContainerId) containerId;
						for (DataStore datastore : dataStores) {
							// IDs match datastore UUIDs ignoring case, and the first match ends
							// the search.
							if (vasaContainerId.getId().equalsIgnoreCase(datastore.getUuid().toString())) {
								if (isSupported) {
									response.add(buildReturnObject(datastore, matchingContainerInfo));
								} else {
									matchingContainerInfo.setContainerId(containerId);
									VasaFault vasaFault = new VasaFault();
									vasaFault.setNotSupported(new NotSupported());
									matchingContainerInfo.setError(vasaFault);
									response.add(matchingContainerInfo);
								}
								found = true;
								break;
							} 
						}
						// An ID with no matching datastore gets a NotFound fault, so the reply
						// holds one entry per requested ID, in request order.
						if (!found) {
							matchingContainerInfo.setContainerId(containerId);
							VasaFault vasaFault = new VasaFault();
							vasaFault.setNotFound(new NotFound());
							matchingContainerInfo.setError(vasaFault);
							response.add(matchingContainerInfo);
						}
					}
				}
			}
			return response;
		} catch (InvalidSessionException exp) {
			throw VvolErrorMapper.newInvalidSessionException(
					VasaServiceImpl.getMsg(exp), exp);
		} catch (StorageFaultException exp) {
			throw VvolErrorMapper.newStorageFaultException(
					VasaServiceImpl.getMsg(exp), exp);
		} catch (Exception exp) {
			// Any other failure is also reported as a storage fault. This includes the
			// RuntimeException from the capability fetch and a NumberFormatException from parsing
			// profile values.
			throw VvolErrorMapper.newStorageFaultException(
					VasaServiceImpl.getMsg(exp), exp);
		}
		
	}

	/**
	 * Fills a success entry keyed by the datastore UUID. Cache control 0, count 1 and the resource
	 * usage figures of 1 are fixed values, not derived from capacity.
	 */
	private MatchingContainerInfo buildReturnObject(DataStore dataStore, MatchingContainerInfo matchingContainerInfo) {
		matchingContainerInfo.setCacheControl(0);
		matchingContainerInfo.setHowMany(1L);
		VASAContainerId vci = new VASAContainerId();
		vci.setId(dataStore.getUuid().toString());
		matchingContainerInfo.setContainerId(vci);
		ProvisioningResourceUsage provisioningResourceUsage =  new ProvisioningResourceUsage();
		provisioningResourceUsage.setAvailableAfter(1L);
		provisioningResourceUsage.setAvailableBefore(1L);
		provisioningResourceUsage.setTotal(1L);
		provisioningResourceUsage.setProvisioningResourceId(dataStore.getUuid().toString());
		matchingContainerInfo.getResourceUsage().add(provisioningResourceUsage);
		return matchingContainerInfo;
	}

	/**
	 * The body is empty, so every size is accepted and none of the declared exceptions is raised.
	 */
	@Override
	public void checkContainerSize(String containerId, Long sizeInMB)
			throws StorageFaultException, OutOfResourceException, NotFoundException {
	}

	/**
	 * Reports every container as existing without looking it up.
	 */
	@Override
	public boolean isContainerExists(String containerId)
			throws NotFoundException, StorageFaultException {

        return true;
	}
	
	/**
	 * Returns a new, empty Container for any ID.
	 */
	@Override
	public Container getContainerDetails(String containerId)
			throws NotFoundException, StorageFaultException {

        return new Container();
	}
	
	// Checks the profile's priority band and IOPS values against the storage capabilities
	private Boolean verifyIfStorageProfileIsSupported(VMStorageProfile vmStorageProfile) {
		
		// An IOPS value of zero means the profile gave none. priority_band keeps its initial value
		// when no PriorityBand tuple is present.
		String priority_band = "";
		int max_iops = 0 ;
		int burst_iops = 0;
		List<String> priorityBandValues= new ArrayList<>();
		List<String> iopsValues = new ArrayList<>();
		
		CapabilitiesResponse capabilitiesResponse = new CapabilitiesResponse();
		List<ProfileTuple> profileTuples = vmStorageProfile.getProfileTuples();
		// A later tuple with the same field name overwrites an earlier one, and a non-numeric IOPS
		// value makes parseInt throw.
		for(ProfileTuple profileTuple : profileTuples) {
			if (profileTuple.getFieldName().equalsIgnoreCase(PRIORITY_BAND))
				priority_band = profileTuple.getFieldValue();
			else if (profileTuple.getFieldName().equalsIgnoreCase(MAX_IOPS))
				max_iops = Integer.parseInt(profileTuple.getFieldValue());
			else if (profileTuple.getFieldName().equalsIgnoreCase(BURST_IOPS))
				burst_iops = Integer.parseInt(profileTuple.getFieldValue());
		}
		
		try {
			// When capabilities cannot be fetched, an error is raised and the caller reports it
			// as a storage fault.
			capabilitiesResponse = storageAstraFeignClient.getStorageCapabilities("1");
		} catch(Exception e) {
			logger.error("Error while trying to fetch storage capabilities :"+e.getMessage());
			throw new RuntimeException("Error while trying to fetch storage capabilities :" + e.getMessage(), e);
		}
		
		// Only capabilities named priority-band and iops are read, ignoring case. If one is
		// absent, its value list stays empty.
		List<Capability> capabilities = capabilitiesResponse.getRecords();
		for(Capability capability : capabilities) {
			
			if(capability.getName().equalsIgnoreCase("priority-band"))
				priorityBandValues = capability.getValues();
			else if(capability.getName().equalsIgnoreCase("iops"))
				iopsValues = capability.getValues();
			
		}
		
		// The profile's band must appear verbatim among the capability values, so an absent
		// priority-band capability rejects every profile.
		if(!priorityBandValues.contains(priority_band)) {
			return false;
		}  
		
		int maxLowerLimit = 0;
		int maxUpperLimit = 0;
		int burstLowerLimit = 0;
		int burstUpperLimit = 0;
		// Each iops value is split on colons and needs three parts: the kind, then the lower
		// limit, then the upper limit. For example, max:100:5000 sets maxLowerLimit to 100 and
		// maxUpperLimit to 5000. A kind with no entry keeps limits of 0.
		for(String value : iopsValues) {
			String[] stringArr = value.split(":");
			
			if (stringArr[0].equalsIgnoreCase("max")) {
				maxLowerLimit = Integer.parseInt(stringArr[1]);
				maxUpperLimit = Integer.parseInt(stringArr[2]);
			} else if(stringArr[0].equalsIgnoreCase("burst")) {
				burstLowerLimit = Integer.parseInt(stringArr[1]);
				burstUpperLimit = Integer.parseInt(stringArr[2]);
			}
		}
		
		// With neither IOPS value set, the range checks are skipped.
		if(max_iops == 0 && burst_iops == 0) {
			return true;
		} 
		
		// Burst must be at least max; max 3000 with burst 2000 fails here.
		if(burst_iops != 0 && burst_iops < max_iops) {
			return false;
		} 
		
		// A burst value without a max value is rejected.
		if(burst_iops != 0 && max_iops == 0) {
			return false;
		}
		
		// With max 1000, burst 2000, max limits 100 to 5000 and burst limits 100 to 10000, both
		// range checks pass. If no max entry was found, the upper limit stays 0, so any positive
		// max fails.
		if((max_iops != 0 && max_iops < maxLowerLimit) || max_iops > maxUpperLimit) {
			return false;
		}
		
		// A burst of 0 skips the lower bound. Without a burst entry, any nonzero burst exceeds the
		// upper limit of 0.
		if ((burst_iops != 0 && burst_iops < burstLowerLimit) || burst_iops > burstUpperLimit) {
			return false;
		}
		
		return true;
	}

}
