package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.FileProvider;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;

/**
 * Web-service facade for the VASA calls. Each method delegates to a provider and maps provider
 * exceptions to VASA faults; anything unmapped surfaces as StorageFault.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService
{
	private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

	@Qualifier("StorageProvider")
	@Autowired
	StorageProvider storageProvider;
	
	@Qualifier("FileProvider")
	@Autowired
	FileProvider fileProvider;
	
	@Autowired
	VvolMetadataManager vvolMetadataManager;
	
	@Autowired
	VasaSessionManager vasaSessionManager;
	
	@Autowired
	VMMgmtClientService vmMgmtClientService;
	
	@Autowired
	VasaProviderServiceUtil vasaUtil;
	
	@Autowired
	VirtualVolumeProviderFactory virtualVolumeProviderFactory;
        
        @Autowired VcenterUtility vcenterUtility;
	
	/**
	 * Rejects a request when the container's physical free space cannot hold sizeInMb.
	 */
	private void checkContainerSizeDisaggregated(final String containerId, final long sizeInMb)
		      throws OutOfResourceException, InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException, PermissionDeniedException {
		List<ContainerSpaceStatsBean> statsResponse = storageProvider.querySpaceStatsForStorageContainer(containerId, null);
		// Only the first stats entry is checked, and a null or empty stats list skips the check
		// entirely. Free space equal to the request also fails: physicalFree 100 with sizeInMb 100
		// throws OutOfResource.
		if (!org.apache.commons.collections.CollectionUtils.isEmpty(statsResponse) && statsResponse.get(0).getPhysicalFree() <= sizeInMb) {
			final String msg = Messages.get("container.size.not.enough", statsResponse.get(0).getPhysicalFree(), sizeInMb);
			logger.error("checkContainerSizeDisaggregated: Message: " + msg);
			throw ErrorMapper.newOutOfResource(msg);
		}
	}
	
	/**
	 * Every call throws NotImplemented, as do the other methods whose body is a single
	 * NotImplemented throw.
	 */
	public List<VasaAssociationObject> queryAssociatedProcessorsForArray(List<String> arrayUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	@Override
	public List<String> queryStorageContainerForArray(String arrayId) throws Exception {
		logger.info("In the queryStorageContainerForArray for arrayId : " + arrayId);
                try {
                    boolean isLegacyId = false;
                    String ontapSvmUuid = null;
                    // A non-empty array id that is not a UUID is treated as a possible legacy id
                    // and resolved to the ONTAP SVM UUID. If resolution yields nothing, the id is
                    // passed on unchanged.
                    if (StringUtils.isNotEmpty(arrayId) && !MigrationUtil.isUuid(arrayId)) {
                        ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
                        if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
                            isLegacyId = true;
                        }
                    }
                    arrayId = isLegacyId ? ontapSvmUuid : arrayId;
                    return storageProvider.queryStorageContainerIdentifierForArray(arrayId);
                } catch (VASAException ex) {
                    throw vasaUtil.handleVASAExceptions(ex);
                } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
                    // If handleVASAExceptions returns without throwing, the error still reaches
                    // the caller as StorageFault.
                    handleVASAExceptions(e);
                    throw VvolErrorMapper.newStorageFaultException(e.getMessage());
                } catch (Throwable e) {
                    logger.error("VasaServicePortTypeImpl:: queryStorageContainerForArray :: raised with error : ", e);
                    throw VvolErrorMapper.newStorageFaultException(e.getMessage());
                }
	}
	
	public List<BatchReturnStatus> bindingChangeComplete(List<String> vvolId)
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<BatchReturnStatus> cancelBindingChange(List<String> vvolId)
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<StoragePort> queryStoragePorts(List<String> portUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	@Override
	public Integer getNumberOfEntities(String entityType) throws InvalidSession,
			InvalidArgument, StorageFault
	{
		try
		{
			logger.info("getNumberOfEntities API: Entity type is: " + entityType);
			// The count is the size of the full identifier list, so the provider builds the whole
			// list even though only its length is returned.
			return storageProvider.queryUniqueIdentifiersForEntity(entityType).size();
		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: getNumberOfEntities :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	
	public List<VasaAssociationObject> queryAssociatedPortsForProcessor(List<String> spUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	
	public List<StorageLun> queryStorageLuns(List<String> lunUniqueId) throws InvalidArgument,
			InvalidSession, NotImplemented, StorageFault
	{
		try
		{

			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			// A request with no session in the thread-local context is rejected. The
			// InvalidSessionException is caught below and mapped like any provider error.
			if (session == null)
			{
				logger.error("Vasa session is null method queryStorageLuns");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			logger.info("Received queryUniqueIdentifiersForLuns request from vCenter with Guid: " + session.getVcGuid());

			// The mapped beans are returned through a raw List, so their element type is not
			// checked here.
			return (List) DataUtils.mapBean(storageProvider.queryStorageLuns(lunUniqueId));

		} catch (InvalidArgumentException | InvalidSessionException | NotImplementedException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryStorageLuns :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	public Boolean queryDRSMigrationCapabilityForPerformance(String srcUniqueId,
			String dstUniqueId, String entityType) throws InvalidSession, InvalidArgument,
			StorageFault, NotFound, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	
	public List<String> queryVirtualVolume(List<QueryConstraint> queryConstraints)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented,
			StorageFault, VasaProviderBusy {
		try {
			final VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			logger.debug("queryVirtualVolume : session : " + session);
			if (session == null) {
				logger.error("Vasa session is null method queryVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			
			logger.info("queryVirtualVolume: request from address: " + session.getClientAddress());
			return vvolMetadataManager.queryVirtualVolume(DataUtils.convertQueryConstraintToNameValuePairBean(queryConstraints));
		} catch (InvalidArgumentException | InvalidSessionException | NotImplementedException | StorageFaultException
			 | VasaProviderBusyException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	
	public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId)
			throws InvalidArgument, InvalidSession, NotFound, NotImplemented,
			StorageFault {
		try {
			logger.info("Inside VasaServicePortTypeImpl: queryUniqueIdentifiersForFileSystems : " + fsUniqueId);
			return fileProvider.queryUniqueIdentifiersForFileSystems(fsUniqueId);
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | NotImplementedException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForFileSystems :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public void deleteVirtualVolume(DeleteVirtualVolume dvv) throws Exception {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
	        if (session == null) {
	        	logger.error("Vasa session is null method deleteVirtualVolume");
	            throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
	        } else {
	            logger.info("Received deleteVirtualVolume request from host ID: " + session.getClientAddress());
	        }
	        
		    // Grab the vvol the user wants to delete
		    String vvolUUID = dvv.getVvolId();
		    logger.info("Received deleteVirtualVolume request for vvolUUID: " + vvolUUID);
		        
		    // The vvol record is fetched only to learn its container, because the container
		    // decides which provider performs the delete.
		    List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolUUID));
		    // A null or empty result means the UUID is unknown, and it is reported as
		    // InvalidArgument rather than NotFound.
		    if (null == vvol || vvol.size() <= 0)
		    	throw new VASAException(VasaExceptionEnum.InvalidArgument, "deleteVirtualVolume: vVol UUID not found");
		        
		    // delete it through the provider of the vvol's container
		    String containerId = vvol.get(0).getContainerUuid();
		    virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId).deleteVirtualVolume(dvv.getVvolId());
		} catch (Exception e) {
			throw vasaUtil.handleVASAExceptions(e);
		} catch (Throwable e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId)
	    throws StorageFault, InvalidArgument, InvalidSession, NotFound {
            String ontapSvmUuid = null;
            boolean isLegacyId = false;
                
            try {
                // The same legacy id resolution as in queryStorageContainerForArray; the session
                // is checked only after it.
                if (StringUtils.isNotEmpty(arrayUniqueId) && !MigrationUtil.isUuid(arrayUniqueId)) {
                    ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayUniqueId);
                    if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
                        isLegacyId = true;
                    }
                }
                String arrayId = arrayUniqueId;
                if (isLegacyId) {
                    arrayId = ontapSvmUuid;
                }
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

		if (session == null)
		{
			logger.error("Vasa session is null method queryUniqueIdentifiersForLuns");
			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
		}

		logger.info("Received queryUniqueIdentifiersForLuns request from vCenter with Guid: " + session.getVcGuid());

                
		logger.info("Input received for QueryUniqueEntity: " + arrayId);
		return storageProvider.queryUniqueIdentifiersForLuns(arrayId);

            } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e){
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);

            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForLuns :: raised with error : ", e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
	}

	public void unregisterVASACertificate(UnregisterVASACertificate existingCertificate)
	    throws InvalidSession, InvalidCertificate, StorageFault, NotImplemented {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
    }

	public List<StorageFileSystem> queryStorageFileSystems(List<String> fsUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault, NotFound {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<VasaAssociationObject> queryAssociatedLunsForPort(List<String> portUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}
   
	public VasaProviderInfo registerVASACertificate(String userName, String password, String newCertificate)
	    throws InvalidSession, InvalidCertificate, StorageFault, InvalidLogin, NotImplemented {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	@Override
	public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId)
			throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
	{
		try
		{
			return storageProvider.queryStorageCapabilities(capabilityUniqueId);
		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryStorageCapabilities :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(List<String> input)
			throws NotImplemented, InvalidSession, InvalidArgument, StorageFault
	{
		// Always returns a new empty list, never null, whatever the input.
		return new ArrayList<VasaAssociationObject>();
	}

	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForLun(List<String> lunUniqueId)
			throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
	{
		try
		{
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			if (session == null)
			{
				logger.error("Vasa session is null method queryAssociatedCapabilityForLun");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			logger.info("Received queryAssociatedCapabilityForLun request from vCenter with Guid: "
					+ session.getVcGuid());

			return (List) DataUtils.mapBean(storageProvider.queryAssociatedCapabilityForLun(
					lunUniqueId, true, true));

		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryAssociatedCapabilityForLun :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public List<StorageEvent> getEvents(Long lastEventIdentifier) throws InvalidArgument, InvalidSession, LostEvent,
			StorageFault {
            List<StorageEvent> storageEvents ;
            try {
                // Errors from fetching or mapping events end the call as a fault; errors in the
                // legacy id rewrite below do not.
                storageEvents = (List<StorageEvent>) DataUtils.mapBeans(storageProvider.getEvents(lastEventIdentifier));

            } catch (InvalidArgumentException | InvalidSessionException | LostEventException | StorageFaultException e) {
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: getEvents :: raised with error : ", e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
            // report events with the legacy SVM id where one is known
	    try {
                // The cache lives for one getEvents call only; nothing is shared between requests.
                final Map<String, String> ontapToLegacySvmIdMap = new HashMap<>(5);
                // A null or empty result is returned unchanged, so a null from the bean mapping
                // stays null.
                if (CollectionUtils.isEmpty(storageEvents)) {
                    return storageEvents;
                }
                List<StorageEvent> events = new ArrayList<>();
                for (StorageEvent event : storageEvents) {
                    if (StringUtils.isNotEmpty(event.getArrayId())) {
                        String legacySvmId = null;
                        // This uses containsKey rather than a null check on get, so an array id
                        // whose lookup gave no legacy id is cached too. vCenter is asked at most
                        // once per distinct array id per call.
                        if (ontapToLegacySvmIdMap.containsKey(event.getArrayId())) {
                            legacySvmId = ontapToLegacySvmIdMap.get(event.getArrayId());
                        } else {
                            legacySvmId = vcenterUtility.getLegacySvmId(null, event.getArrayId());
                            ontapToLegacySvmIdMap.put(event.getArrayId(), legacySvmId);
                        }
                        // With no legacy id known, the event keeps the array id the provider gave.
                        // Events without an array id pass through untouched, and the event order
                        // is kept.
                        if (StringUtils.isNotEmpty(legacySvmId)) {
                            event.setArrayId(legacySvmId);
                        }
                    }
                    events.add(event);
                }
                return events;
	    } catch (Exception e){
                logger.info("VasaServicePortType3: legacy Id not found...");
                //keep going..
                return storageEvents;
	    }
	}
}
