/*
 * Looks up storage containers by asking the datastore client for datastore records and turning
 * each record into a Container with VVolMapper. Every lookup makes one client call and treats a
 * null response or a null record list as "not found". The single-container lookups also treat an
 * empty list as "not found" and map only the first record. Failures are logged and rethrown: as
 * VMManagementException for the list, name and vcguid lookups, and as VASAException for the UUID
 * lookup. The class keeps no state beyond the injected client and its logger.
 */
package com.soltevo.vm.management.service.impl;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.vm.management.externalservice.datastore.model.DataStore;
import com.soltevo.vm.management.externalservice.datastore.model.DataStoreResponse;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.service.ContainerService;
import com.soltevo.vm.management.util.Messages;
import com.soltevo.vm.management.util.VVolMapper;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service implementation for containers
 *
 */
@Service
public class ContainerServiceImpl implements ContainerService {
    
    private final Logger logger = LoggerFactory.getLogger(ContainerServiceImpl.class);

    /**
     * Field-injected client; every method here makes exactly one call through it.
     */
    @Autowired
    DatastoreFeignClient datastoreFeignClient;

    /**
     * Fetches all datastores and maps each non-null one to a container.
     *
     * @return list of containers
     * @throws VMManagementException if the datastores cannot be fetched
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Container> getAllContainers() throws VMManagementException {
        try {
            final DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastores();

            // Only a null response or a null list is rejected here, so an empty record list yields
            // an empty container list rather than an error. The plain Exception thrown here is
            // caught below and wrapped.
            if (datastoreResponse == null || datastoreResponse.getRecords() == null) {
                throw new Exception("Container not found");
            }
            logger.debug("getAllContainers: received {} container", datastoreResponse.getRecords());

            // Null records are dropped before mapping, and the response order is kept in the
            // result.
            final List<Container> containers = datastoreResponse.getRecords().stream().filter(Objects::nonNull)
                    .map(VVolMapper::mapDatastoreWithContainer).collect(Collectors.toList());

            return containers;
        } catch (final Exception ex) {
            logger.error("getAllContainers: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
            // The message comes from the message key with the cause's text filled in, and the
            // original exception is attached as the cause.
            throw new VMManagementException(Messages.get("container.fetch.error", ex.getMessage()), ex);
        }
    }

    /**
     * Resolves one container by UUID and reports "not found" as a VASAException with the NotFound
     * code. Callers can therefore tell it apart from storage failures, which use the StorageFault
     * code.
     */
    @Override
    public Container getContainerByUuid(String uuid) throws VASAException {
        try {

            // A UUID without dashes is in VMware format and is converted back before the lookup
            if (!uuid.contains("-")) {
                uuid = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(uuid);
            }

            final DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastoreByUUID(uuid);

            // An empty list counts as "not found" here, which guarantees that get(0) below has an
            // element.
            if (datastoreResponse == null || datastoreResponse.getRecords() == null
                    || datastoreResponse.getRecords().isEmpty()) {
                throw new VASAException(VasaExceptionEnum.NotFound, "Container not found:"+uuid);
            }
            logger.debug("getContainerByUuid: received {} container", datastoreResponse.getRecords());

            // When several records match, only the first one is mapped; the rest are ignored.
            final Container container = VVolMapper.mapDatastoreWithContainer(datastoreResponse.getRecords().get(0));

            return container;
        }  catch (final VASAException ex) {
            logger.error("getContainerByUuid: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
            // The NotFound exception from above is rethrown unchanged, so it keeps its code
            // instead of becoming a StorageFault.
            throw ex;
        } catch (final Exception ex) {
            logger.error("getContainerByUuid: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
            // Any other failure becomes a StorageFault, including a null uuid failing at the dash
            // check. Only the cause's message is kept; the exception itself is not attached.
            throw new VASAException(VasaExceptionEnum.StorageFault ,Messages.get("container.fetch.error", ex.getMessage()));
        }
    }

    /**
     * Same pattern as the UUID lookup, but a missing datastore surfaces as a VMManagementException
     * that wraps the internal "Container not found" exception.
     */
    @Override
    public Container getContainerByName(String datastoreName) throws VMManagementException {
        try {
            final DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastoreByName(datastoreName);

            if (datastoreResponse == null || datastoreResponse.getRecords() == null
                    || datastoreResponse.getRecords().isEmpty()) {
                throw new Exception("Container not found");
            }
            logger.debug("getContainerByUuid: received {} container", datastoreResponse.getRecords());

            final Container container = VVolMapper.mapDatastoreWithContainer(datastoreResponse.getRecords().get(0));

            return container;
        } catch (final Exception ex) {
            logger.error("getContainerByUuid: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
            throw new VMManagementException(Messages.get("container.fetch.error", ex.getMessage()), ex);
        }
    }

    /**
     * Looks up by the vcguid and datastore-name pair in a single client call, mapping the first
     * match. Not-found and client failures are wrapped the same way as in the name lookup.
     */
    @Override
    public Container getContainerByVCGUIDAndName(String vcguid, String datastoreName) throws VMManagementException {
        try {
            final DataStoreResponse datastoreResponse = datastoreFeignClient.getDatastoreByVCGUIDAndName(vcguid, datastoreName);

            if (datastoreResponse == null || datastoreResponse.getRecords() == null
                    || datastoreResponse.getRecords().isEmpty()) {
                throw new Exception("Container not found");
            }
            logger.debug("getContainerByUuid: received {} container", datastoreResponse.getRecords());

            final Container container = VVolMapper.mapDatastoreWithContainer(datastoreResponse.getRecords().get(0));

            return container;
        } catch (final Exception ex) {
            logger.error("getContainerByUuid: failed to fetch containers based on cluster is {}", ex.getMessage(), ex);
            throw new VMManagementException(Messages.get("container.fetch.error", ex.getMessage()), ex);
        }
    }

}
