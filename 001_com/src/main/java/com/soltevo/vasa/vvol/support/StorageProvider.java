/*
 * Contract for a storage back end serving the VASA API: identifier lookups and bean queries for
 * arrays, storage containers, protocol endpoints, LUNs and capabilities, space statistics, event
 * and alarm retrieval by sequence number, and unshared-block queries between virtual volumes. Most
 * methods take lists of ids and report failure through the declared checked exceptions rather than
 * by returning null markers.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.vvol.data.CapabilitySchemaBean;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean;
import com.soltevo.vasa.vvol.data.QueryCatalogResponseBean;
import com.soltevo.vasa.vvol.data.QueryFaultDomainBean;
import com.soltevo.vasa.vvol.data.SpaceStatsBean;
import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageArrayBean;
import com.soltevo.vasa.vvol.data.StorageContainerBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.StorageLunBean;
import com.soltevo.vasa.vvol.data.VasaAssociationObjectBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeBitmapResultBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeUnsharedChunksResultBean;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.vmware.vim.vasa.data.xsd.StorageCapability;

import java.util.List;

import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;

public interface StorageProvider {
	/**
	 * Takes the full id list to look up capability schema metadata for.
	 */
	public List<CapabilitySchemaBean> queryCapabilityMetadata(final List<String> idListAll) throws InvalidSessionException,
			NotFoundException, StorageFaultException;

	/**
	 * Maps one array id to the identifiers of its storage containers.
	 */
	public List<String> queryStorageContainerIdentifierForArray(final String arrayId) throws Exception;

	/**
	 * Each query of this form takes a list of ids and returns one bean per resolved id.
	 */
	public List<StorageArrayBean> queryStorageArrays(final List<String> arrayIds) throws InvalidSessionException,
			InvalidArgumentException, StorageFaultException, NotFoundException;

	public List<StorageContainerBean> queryStorageContainer(final List<String> containerIds) throws InvalidSessionException,
			StorageFaultException, InvalidArgumentException, NotFoundException;

	public List<ProtocolEndpointObjectBean> queryProtocolEndPoints(final List<String> endPointIds)
			throws InvalidSessionException, StorageFaultException, InvalidArgumentException, NotFoundException;

	/**
	 * Resolves the protocol endpoint ids related to one entity id; unlike its neighbours it can
	 * also throw VASAException.
	 */
	public List<String> queryProtocolEndPointIdentifier(final String entityId) throws InvalidSessionException,
			StorageFaultException, NotFoundException, InvalidArgumentException, VASAException;

	/**
	 * Lists LUN identifiers that belong to one container id.
	 */
	public List<String> queryUniqueIdentifiersForLuns(final String containerId) throws InvalidSessionException,
			InvalidArgumentException, StorageFaultException, NotFoundException;

	public List<StorageLunBean> queryStorageLuns(final List<String> ids) throws NotImplementedException,
			InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException;

	public List<String> queryUniqueIdentifiersForEntity(final String uniqueId) throws InvalidSessionException,
			InvalidArgumentException, StorageFaultException, NotFoundException;

	public List<StorageCapability> queryStorageCapabilities(final List<String> ids) throws StorageFaultException,
			InvalidArgumentException, InvalidSessionException, NotFoundException;

	/**
	 * The two flags choose whether topology and capability associations are gathered for the given
	 * ids.
	 */
	public List<VasaAssociationObjectBean> queryAssociatedCapabilityForLun(final List<String> ids,
			final boolean getTopology, final boolean getCapabiloties) throws InvalidSessionException,
			InvalidArgumentException, StorageFaultException, NotFoundException;

	public List<SpaceStatsBean> querySpaceStatsForVirtualVolume(final List<String> volumeIds) throws InvalidSessionException,
			StorageFaultException, NotImplementedException, VasaProviderBusyException, NotFoundException;

	/**
	 * Takes one container id plus the capability profile ids to report space statistics for, and
	 * may throw PermissionDeniedException.
	 */
	public List<ContainerSpaceStatsBean> querySpaceStatsForStorageContainer(final String containerId,
			List<String> capabilityProfileIds) throws InvalidSessionException, PermissionDeniedException,
			StorageFaultException, NotFoundException, InvalidArgumentException;

	/**
	 * Applies a context string to a container and returns a string result.
	 */
	public String setStorageContainerContext(final String containerId, final String context) throws InvalidArgumentException,
			InvalidSessionException, NotFoundException, StorageFaultException;

	public QueryCatalogResponseBean queryCatalog() throws InvalidSessionException, StorageFaultException;

	/**
	 * must maintain same sized returns arrays, even the id. endpoint doesnt
	 * have id, just enuf for sanitiy checks
	 */
	public List<String> convertProtocolEndPointsToIds(final List<ProtocolEndpointObjectBean> providerProtEndPt,
			List<String> retVal) throws StorageFaultException, NotFoundException;

	/**
	 * Returns events from the given starting sequence number; LostEventException is part of its
	 * contract.
	 */
	public List<StorageEventBean> getEvents(final Long startingSequenceNumber) throws LostEventException,
			InvalidSessionException, InvalidArgumentException, StorageFaultException;

	/**
	 * Same shape as getEvents, for alarms, with LostAlarmException.
	 */
	public List<StorageAlarmBean> getAlarms(final Long startingSequenceNumber) throws InvalidSessionException,
			InvalidArgumentException, StorageFaultException, LostAlarmException;

	public QueryResourceMetadataResponse queryResourceMetadata() throws StorageFault, NotFoundException;

	/**
	 * Takes an SVM uuid, whereas isStorageControllerPresent takes an SVM name.
	 */
	public Svm getStorageController(final String svmUuid) throws StorageFaultException, NotFoundException;

	public boolean isStorageControllerPresent(final String svmName) throws StorageFaultException, NotFoundException;

	/**
	 * Takes a vvol, a base vvol, a cookie and a byte count; declared to throw any Exception.
	 */
	public VirtualVolumeUnsharedChunksResultBean unsharedChunksVirtualVolume(String vvolId, String baseVvolId,
			Long cookie, Long byteCount) throws Exception;

	/**
	 * Takes a segment offset and length, a chunk size and a flag for the first call of a sequence.
	 */
	public VirtualVolumeBitmapResultBean unsharedBitmapVirtualVolume(String vvolId, String baseVvolId,
			Long segmentStartOffset, Long segmentLength, Long chunkSize, boolean first) throws NotFoundException,
			IncompatibleVolumeException, VASAException, InvalidArgumentException, StorageFaultException;

	/**
	 * Returns profile names as plain strings.
	 */
	public List<String> getSupportedProfiles();

	/**
	 * Resolves an id to a valid container uuid.
	 */
	public String findValidContainerUuid(String id) throws Exception;

	/**
	 * Package-private in form but public, as with every interface method; returns fault domains
	 * for the given container ids.
	 */
	List<QueryFaultDomainBean> getAllFaultDomains(List<String> contIds) throws Exception;

}
