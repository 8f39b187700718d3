/*
 * Serves containers built from data store records, through one remote data store client. Each
 * method fetches records, drops null entries and maps each with ContainerMapper. Remote or mapping
 * failures come back as StorageFaultException carrying the original message. A null response is
 * handled three ways: an error when listing by storage array, an empty list when listing all, and
 * NotFoundException when looking up one id.
 */
package com.soltevo.vasa.vvol.service.impl;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vasa.provider.externalservice.datastore.scaleout.feign.ScaleoutDatastoreFeignClient;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.service.ContainersService;
import com.soltevo.vasa.vvol.util.ContainerMapper;
import com.soltevo.vasa.vvol.util.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation for the interaction with containers. Containers are built
 * from the data stores returned by the data store client.
 */
@Service
public class ContainersServiceImpl implements ContainersService {
	private static final Logger logger = LogManager.getLogger(ContainersServiceImpl.class);

	/**
	 * Remote data store client. Every method makes exactly one call on it per invocation.
	 */
	@Autowired
	ScaleoutDatastoreFeignClient datastoreFeignClient;

	@Override
	public List<Container> getContainersFromSVMs(String svmUUID) throws StorageFaultException {

		try {
			DataStoreResponse datastoreResponse = datastoreFeignClient.getAllDatastoresByStorageArrayUUID(svmUUID);
			// A null response or record list is thrown as a plain Exception inside the try, so the
			// catch below turns it into a StorageFaultException rather than an empty list.
			if (datastoreResponse == null || datastoreResponse.getRecords() == null) {
				throw new Exception("Container not found");
			}
			logger.debug("getContainersFromSVMs: received {} container", datastoreResponse.getRecords());
			// Null records are filtered out before mapping, so the result can be shorter than the
			// record list but never holds a mapped null.
			return datastoreResponse.getRecords().stream().filter(Objects::nonNull).map(ContainerMapper::mapDatastoreToContainer).collect(Collectors.toList());
		} catch (Exception ex) {
			logger.error("getContainersFromSVMs: failed to fetch containers based on cluster is {}", ex.getMessage());
			// This path passes only the message on, not the cause, unlike the other two methods.
			throw new StorageFaultException(Messages.get("container.fetch.error", ex.getMessage()));
		}
	}

	@Override
	public List<Container> getAllContainers() throws StorageFaultException {
		try {
			DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastores();
			// Unlike getContainersFromSVMs, a missing response is treated as no containers rather
			// than a fault.
			if (datastoreResponse == null || datastoreResponse.getRecords() == null) {
				logger.debug("getAllContainers: Recieved empty response.");
				return new ArrayList<>();
			}
			logger.debug("getAllContainers: received {} container", datastoreResponse.getRecords());
			return datastoreResponse.getRecords().stream().filter(Objects::nonNull).map(ContainerMapper::mapDatastoreToContainer).collect(Collectors.toList());
		} catch (Exception ex) {
			logger.error("getAllContainers: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
			// The original exception is kept as the cause.
			throw new StorageFaultException(Messages.get("container.fetch.error", ex.getMessage()), ex);
		}
	}

	@Override
	public Container getContainerByUuid(String containerUUID) throws NotFoundException, StorageFaultException {
		try {
			// A null id skips conversion and goes straight to List.of, which throws
			// NullPointerException on a null element; the generic catch then reports it as a
			// StorageFaultException.
			if (null != containerUUID && !CommonUtils.isIdentifierValid(containerUUID)) {
				try {
					// The parameter is reassigned, so the lookup and the not-found message below
					// both use the converted id, not the one the caller passed.
					containerUUID = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(containerUUID);
				} catch (Exception e) {
					logger.error("invalid destination container id passed");
					// This is thrown inside the outer try, so it reaches the outer catch clauses
					// and leaves the method wrapped, not as itself.
					throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid destination container id passed");
				}
			}
			DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastoresByUUIDS(List.of(containerUUID));
			// An empty record list counts as not found, just like a null one.
			if (datastoreResponse == null || datastoreResponse.getRecords() == null || datastoreResponse.getRecords().isEmpty()) {
				throw new NotFoundException(Messages.get("cmode.vasa.provider.container.not.found", containerUUID));
			}
			logger.debug("getContainerByUuid: received {} container", datastoreResponse.getRecords());
			// Only the first record is mapped; any further records returned for the same id are
			// ignored.
			return ContainerMapper.mapDatastoreToContainer(datastoreResponse.getRecords().get(0));
		} catch (NotFoundException ex) {
			logger.error("getContainerByUuid: container id not found");
			// Rebuilt with the same message key, so the caller sees the id as converted above and
			// the first exception is not attached.
			throw new NotFoundException(Messages.get("cmode.vasa.provider.container.not.found", containerUUID));
		} catch (Exception ex) {
			logger.error("getContainerByUuid: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
			throw new StorageFaultException(Messages.get("container.fetch.error", ex.getMessage()), ex);

		}
	}
}
