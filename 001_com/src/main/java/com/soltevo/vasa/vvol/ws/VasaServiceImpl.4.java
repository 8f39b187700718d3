package com.soltevo.vasa.vvol.ws;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.profile.xsd.SubProfile;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.util.Strings;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;

/**
 * Web service facade. Each operation delegates to the storage layer and reports every failure as a
 * declared VASA fault. A failure with no specific mapping becomes a StorageFault carrying the
 * original message.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

    private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    @Qualifier("StorageProvider")
    @Autowired
    StorageProvider storageProvider;

    @Autowired
    VvolMetadataManager vvolMetadataManager;

    @Autowired
    VasaSessionManager vasaSessionManager;

    @Autowired
    VasaProviderServiceUtil vasaUtil;

    @Autowired
    VirtualVolumeProviderFactory virtualVolumeProviderFactory;

    @Autowired
    VcenterUtility vcenterUtility;

	/**
	 * Known exception types are mapped by handleVASAExceptions. The StorageFault after it is only
	 * reached when no mapping matched.
	 */
	@Override
	public List<StorageAlarm> getAlarms(Long id) throws InvalidArgument, InvalidSession, LostAlarm, StorageFault {
		try {
			return (List<StorageAlarm>) DataUtils.mapBeans(storageProvider.getAlarms(id));
		}catch (InvalidArgumentException | InvalidSessionException | LostAlarmException |  StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: getAlarms :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	@Override
	public QueryCatalogResponse queryCatalog() throws InvalidSession, StorageFault {
		try {
			return (QueryCatalogResponse) DataUtils.mapBean(storageProvider.queryCatalog());
		} catch (InvalidSessionException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: queryCatalog :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	@Override
	public List<SpaceStats> spaceStatsForVirtualVolume(List<String> vvolIDs)
			throws TooMany, InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		try {
			// The session is taken from the current thread; a missing one is reported as
			// InvalidSession.
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method spaceStatsForVirtualVolume" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("Received spaceStatsForVirtualVolume request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());
			return (List<SpaceStats>) DataUtils.mapBeans(storageProvider.querySpaceStatsForVirtualVolume(vvolIDs));
		} catch (NotImplementedException | InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl::spaceStatsForVirtualVolume Exception raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	@Override
	public List<ContainerSpaceStats> spaceStatsForStorageContainer(String storageContainerId, List<String> spaceStatsSpec)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "querySpaceStatsForStorageContainer: Vasa session is null method spaceStatsForStorageContainer" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("querySpaceStatsForStorageContainer: Received request  with address: " + session.getClientAddress());
			// The stats result is mapped as a single bean and returned as a raw list.
			return (List) DataUtils.mapBean(storageProvider.querySpaceStatsForStorageContainer(storageContainerId, spaceStatsSpec));
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: spaceStatsForStorageContainer :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	@Override
	public List<String> queryProtocolEndpointForArray(String arrayId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault,
			VasaProviderBusy, Exception {

		// A legacy (non-UUID) array id is mapped to the SVM UUID
		boolean isLegacy = false;
		String svmScopedArrayId = null;
		// Only a non-empty id that is not a UUID is looked up. Empty, null and UUID ids pass
		// through unchanged.
		if( StringUtils.isNotEmpty( arrayId ) && !MigrationUtil.isUuid( arrayId ) )
		{
			try
			{
				svmScopedArrayId = vcenterUtility.getOntapSvmUuid( null, arrayId );
			}
			catch ( Exception ex) {
				// A failed lookup is reported as InvalidArgument, before any session check, and
				// the original exception's type is dropped.
				throw VvolErrorMapper.newInvalidArgumentException( ex.getMessage() );
			}
			// An empty lookup result keeps the caller's id rather than replacing it with nothing.
			if( StringUtils.isNotEmpty( svmScopedArrayId ) )
			{
				isLegacy = true;
			}
		}

		if( isLegacy )
			arrayId = svmScopedArrayId;

		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method queryProtocolEndpointForArray" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("Received queryProtocolEndpointForArray request from vCenter with Guid: " + session.getVcGuid());
			// A blank id, whether given blank or left blank by the lookup, is rejected as
			// InvalidArgument.
			if(StringUtils.isBlank(arrayId))
			{
				logger.error( "Vasa session is null method queryProtocolEndpointForArray" );
	  			throw ErrorMapper.newInvalidArgumentException(Messages.get("null.array.id"));
			}
			// The id here is the resolved SVM UUID whenever the legacy lookup returned one.
			return storageProvider.queryProtocolEndPointIdentifier(arrayId);
		}catch (VASAException ex) {
			logger.error("VasaServicePortTypeImpl:: queryProtocolEndpointForArray :: Failed with Exception : ", ex);
			throw vasaUtil.handleVASAExceptions(ex);
		}
		catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: queryProtocolEndpointForArray :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	@Override
	public TaskInfo updateStorageProfileForVirtualVolume(
			String vvolUuid, StorageProfile newStorageProfile,
			String containerCookie)
			throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotSupported, OutOfResource,
			PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method updateStorageProfileForVirtualVolume" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
  			}
			logger.info("updateStorageProfileForVirtualVolume started");
			logger.info("Received updateStorageProfileForVirtualVolume request from host ID: " + session.getHostGuid()
							+ " with address: " + session.getClientAddress());
			logger.debug("VasaServicePortTypeImpl: updateStorageProfileForVirtualVolume: newStorageProfile: " + newStorageProfile.toString());

            // Validate Storage Profile
            validateStorageProfile( newStorageProfile );

			VMStorageProfile vmStorageProfile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newStorageProfile);
			// Resolve the UUID of the container that holds the volume
			String containerID = getContainerUUID(vvolUuid);
			// The provider is picked per container, so the container UUID must be resolved before
			// the update.
			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).updateStorageProfileForVirtualVolume(vvolUuid, vmStorageProfile);

			logger.debug("VasaServicePortTypeImpl: updateStorageProfileForVirtualVolume: TaskResponse: " + task.toString());
			TaskInfo taskToReturn = new TaskInfo();
			// The numeric task id is sent as a string.
			taskToReturn.setTaskId(task.getId() + "");
			taskToReturn.setCancelable(false);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			// Epoch seconds times 1000 gives the milliseconds the converter takes, for example
			// 1,700,000,000 s becomes 1,700,000,000,000 ms. Any fraction of a second is lost.
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(false);
			logger.info("updateStorageProfileForVirtualVolume completed");
			return taskToReturn;
		} catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			// Unlike the other operations, the fallback StorageFault here carries only the
			// message, not the cause.
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: updateStorageProfileForVirtualVolume :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(t.getMessage());
		}
	}

    /**
     * A null profile is accepted without checks. Validation needs the storage capability list. If
     * that query fails, the result is an InvalidProfile with a generic message rather than the
     * original fault.
     */
    private void validateStorageProfile(StorageProfile newStorageProfile)
			throws InvalidProfileException
	{
		logger.debug("VasaServicePortTypeImpl: validateStorageProfile: Start");
		if (newStorageProfile != null) {
			logger.debug("VasaServicePortTypeImpl: validateStorageProfile: newStorageProfile: " + newStorageProfile);

			List<StorageCapability> storageCapabilities = null;
			try {
				storageCapabilities = storageProvider.queryStorageCapabilities(null);

				logger.debug("VasaServicePortTypeImpl: validateStorageProfile: storageCapabilities: " + storageCapabilities);

				// With no capability list, no constraints or no sub-profiles, the profile passes
				// unchecked.
				if(storageCapabilities != null && newStorageProfile.getConstraints() != null && Utils.isReal(newStorageProfile.getConstraints().getSubProfiles()))
				{
					// Capability names reported by storage. "QoS IOPS" is listed as "QoS
					// ThroughPut", with any letter case matching, so profiles must use the latter
					// name.
					Set<String> validCapabilityNames = storageCapabilities.stream()
							.map( StorageCapability::getCapabilityName )
							.map( x -> { if( x.equalsIgnoreCase( "QoS IOPS" ) ) return "QoS ThroughPut"; else return x; } )
							.collect( Collectors.toSet() );

					// These two ids are always accepted, even when storage does not report them.
					validCapabilityNames.add( "MaxThroughput IOPS" );
					validCapabilityNames.add( "MinThroughput IOPS" );

					logger.debug( "VasaServicePortTypeImpl:: validateStorageProfile :: capabilities fetched from staorage = {}", Strings.join( validCapabilityNames, ',' ) );

					// Only a single sub-profile is supported; its capabilities are checked against the storage capabilities
					if( newStorageProfile.getConstraints().getSubProfiles().size() > 1 )
					{
						// The message includes the sub-profile count.
						throw ErrorMapper.newInvalidProfileException( Messages.get("profile.too.many.subprofiles", newStorageProfile.getConstraints().getSubProfiles().size() ) );
					}

					// Only the first sub-profile is read; the check above makes it the only one.
					SubProfile subProfile = (SubProfile) newStorageProfile.getConstraints().getSubProfiles().get( 0 );
					String validNamespace = SpringWrapper.getVvolConfig().getVPNameSpaceVvol();

					logger.debug( "VasaServicePortTypeImpl: validateStorageProfile: subProfile: " + subProfile );
					logger.debug( "VasaServicePortTypeImpl: validateStorageProfile: validNamespace: " + validNamespace );


					for( CapabilityInstance capability : subProfile.getCapability() )
					{
					    // Capabilities from any other namespace are not checked and always pass.
					    // Namespace matching ignores case, but the id lookup below is
					    // case-sensitive.
					    if( capability.getCapabilityId().getNamespace().equalsIgnoreCase( validNamespace ) )
                        {
                            if( !validCapabilityNames.contains( capability.getCapabilityId().getId() ) )
                            {
                                logger.error( "VasaServicePortTypeImpl: validateStorageProfile: Exception occured, No Matching profile" );
                                throw new InvalidProfileException(Messages.get("storage.capability.entity.not.found", capability.getCapabilityId().getId() ));
                            }
                        }

					}
				}
			}
			catch (InvalidProfileException ex) {
				// Rethrown as a new exception carrying only the message, which drops the original
				// stack trace.
				logger.error("Invalid Capability Found ", ex);
				throw new InvalidProfileException(ex.getMessage());
			}
			catch (StorageFaultException | InvalidArgumentException | InvalidSessionException | NotFoundException e) {
				// Any failure to obtain capabilities ends as InvalidProfile, so callers see a
				// profile error rather than a storage or session fault.
				logger.error("Invalid Profile Found ", e);
				throw new InvalidProfileException(Messages.get("no.storage.capabilities.found"));
			}
		}
	}

    /**
     * Turns a provider exception into the matching VASA fault and throws it, chosen by the
     * exception's simple class name. A subclass with a different simple name, or any other type,
     * hits the default branch and returns normally, so every caller follows this call with its own
     * StorageFault throw.
     */
    void handleVASAExceptions(Throwable ex) {
        try {
            try {
                // Frame 1 is the caller of the method that built the exception. The catch below
                // covers a trace shorter than two frames.
                String methodName = ex.getStackTrace()[1].getMethodName();
                logger.error("class name = " + ex.getClass().getSimpleName());
                logger.error("VasaServicePortTypeImpl:: {} :: {} raised with error : ", methodName, ex.getClass(), ex);
            } catch (ArrayIndexOutOfBoundsException e) {
                logger.error("handleVASAExceptions :: Exception while getting the method name");
            }
            String exceptionName = ex.getClass().getSimpleName();
            // Matching is by string, so renaming an exception class silently sends it to the
            // default branch instead of its fault.
            switch (exceptionName) {
                case "IncompatibleVolumeException":
                    throw VvolErrorMapper.newIncompatibleVolume(getMsg(ex), ex);
                case "InvalidArgumentException":
                    throw VvolErrorMapper.newInvalidArgumentException(getMsg(ex), ex);
                case "InvalidCertificateException":
                    throw VvolErrorMapper.newInvalidCertificateException(getMsg(ex), ex);
                case "InvalidLoginException":
                    throw VvolErrorMapper.newInvalidLoginException(getMsg(ex), ex);
                case "InvalidProfileException":
                    throw VvolErrorMapper.newInvalidProfileException(getMsg(ex), ex);
                case "InvalidSessionException":
                    throw VvolErrorMapper.newInvalidSessionException(getMsg(ex), ex);
                case "LostAlarmException":
                    throw VvolErrorMapper.newLostAlarmException(getMsg(ex), ex);
                case "LostEventException":
                    throw VvolErrorMapper.newLostEventException(getMsg(ex), ex);
                case "NotFoundException":
                    throw VvolErrorMapper.newNotFoundException(getMsg(ex), ex);
                case "NotImplementedException":
                    throw VvolErrorMapper.newNotImplementedException(getMsg(ex), ex);
                case "NotSupportedException":
               		throw VvolErrorMapper.newNotSupportedException(getMsg(ex), ex);
                case "OutOfResourceException":
                	throw VvolErrorMapper.newOutOfResource(getMsg(ex));
                case "PermissionDeniedException":
                	throw VvolErrorMapper.newPermissionDeniedException(getMsg(ex), ex);
                case "ResourceInUseException":
                    throw VvolErrorMapper.newResourceInUseException(getMsg(ex), ex);
                case "TimeoutException":
                	throw VvolErrorMapper.newTimeoutException(getMsg(ex), ex);
                case "TooManyException":
                	throw VvolErrorMapper.newTooMany(getMsg(ex));
                case "VasaProviderBusyException":
                	throw VvolErrorMapper.newVasaProviderBusyException(getMsg(ex), ex);
                case "InvalidStatisticsContextException":
                    throw VvolErrorMapper.newInvalidStatisticsContextException(getMsg(ex), ex);
                case "NotCancellableException":
                    throw VvolErrorMapper.newNotCancellableException(getMsg(ex), ex);
                case "SnapshotTooManyException":
                    throw VvolErrorMapper.newSnapshotTooManyException(getMsg(ex), ex);
                case "ActivateProviderFailedException":
                    throw VvolErrorMapper.newActivateProviderFailedException(getMsg(ex), ex);
                case "InactiveProviderException":
                    throw VvolErrorMapper.newInactiveProviderException(getMsg(ex), ex);
                case "StorageFaultException":
                    throw VvolErrorMapper.newStorageFaultException(getMsg(ex), ex);
                // Returning here lets the caller decide the fallback fault.
                default:
                    break;
            }
        } catch (Throwable t) {
            // The mapped faults are checked exceptions; rethrow them without declaring them
            throw rethrow$(t);
        }
    }

    @Override
    public List<VirtualVolumeInfo> queryVirtualVolumeInfo(List<String> volumes)
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy {
        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            logger.info("Received queryVirtualVolumeInfo request from host ID: " + session.getHostGuid()
                    + " with address: " + session.getClientAddress());
            // The session is used only for logging here. Any exception, including one raised by
            // reading it, ends as a VASA fault.
            return (List<VirtualVolumeInfo>) DataUtils.mapBeans(vvolMetadataManager.queryVirtualVolumeInfo(volumes));
        }
        catch (InvalidSessionException | StorageFaultException | TooManyException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
            logger.error("VasaServicePortTypeImpl:: queryVirtualVolumeInfo :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
        }
    }
}
