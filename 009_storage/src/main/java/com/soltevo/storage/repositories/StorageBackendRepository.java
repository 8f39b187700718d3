package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.util.CollectionUtils;

/**
 * The StorageBackendRepository interface is to manage storage backends
 * and their metadata.
 * 
 * MongoRepository<T, ID>: T- entity class, ID - primary key type
 *
 */
public interface StorageBackendRepository extends MongoRepository<StorageBackend, UUID> {

	/**
	 * Interface fields are implicitly public static final. Output from these default methods is
	 * logged under AppManagementUtil's category.
	 */
	Logger logger = LogManager.getLogger(AppManagementUtil.class);
	/**
	 * Finds and returns the storage backend for specific id.
	 * 
	 * @param id {@link String} the unique id associated with storage backend
	 * @return StorageBackend {@link StorageBackend} the target storage backend
	 */
	StorageBackend findById(String id);

	/**
	 * Finds and returns the storage backends for specific hostname.
	 * 
	 * @param hostname {@link String} the hostname
	 * @return List {@link List} of {@link StorageBackend}
	 */
	List<StorageBackend> findByhostname(String hostname);

	/**
	 * Finds and returns the storage backends for specific storage ID.
	 * 
	 * @param storageID {@link String} the storage ID
	 * @return List {@link List} of {@link StorageBackend}
	 */
	List<StorageBackend> findBystorageID(String storageID);

	/**
	 * This method return the list of storage backends of specific
	 * parent-storage-system ("my-storage-system")
	 * 
	 * @param storageID {@link String} identifier of parent-storage-system
	 * @return List {@link List} of {@link StorageBackend}
	 */
	public default List<StorageBackend> findAllStorageBackendsByParentStorageID(String storageID) {

		logger.info("findAllStorageBackendsByParentStorageID started with storageID :" + storageID);

		// A blank id returns null, not an empty list, so callers must null-check.
		if (StringUtils.isBlank(storageID)) {
			return null;
		}

		// Loads every backend, then matches the parent id in memory.
		List<StorageBackend> backends = findAll();
		logger.debug("findAllStorageBackendsByParentStorageID backends response : {}", backends);

		if (!CollectionUtils.isEmpty(backends)) {
			return backends.stream()
					.filter(backend -> StringUtils.equals(storageID, backend.getParentStorageID()))
					.collect(Collectors.toList());
		}
		// Null also comes back when there are no backends at all. An empty list means backends
		// exist but none has this parent.
		return null;
	}

	/**
	 * This method return the list of storage backends that match the query
	 * parameters
	 * 
	 * @param storageID {@link String} identifier of parent-storage-system
	 * @param type      {@link String} type of storage-system <br>
	 * 					example:(performance, capacity)
	 * @return List {@link List} of {@link StorageBackend}
	 */
	public default List<StorageBackend> findByStorageIDAndType(String storageID, String type) {

		// Both arguments are required, and a blank in either yields null.
		if (StringUtils.isBlank(storageID) || StringUtils.isBlank(type)) {
			return null;
		}

		// Narrows by storage ID through the derived query first. Type is then compared
		// case-sensitively.
		List<StorageBackend> backends = findBystorageID(storageID);
		if (!CollectionUtils.isEmpty(backends)) {
			return backends.stream()
					.filter(backend -> StringUtils.equals(type, backend.getType()))
					.collect(Collectors.toList());
		}
		return null;
	}

	/**
	 * This method return the storage backends that match the query parameters
	 * 
	 * @param storageID {@link String} identifier of parent-storage-system
	 * @param tenantId  {@link String} identifier of tenant
	 * @return StorageBackend {@link StorageBackend}
	 */
	public default StorageBackend findByStorageIDAndTenantID(String storageID, String tenantId) {

		if (StringUtils.isBlank(storageID) || StringUtils.isBlank(tenantId)) {
			return null;
		}

		List<StorageBackend> backends = findBystorageID(storageID);
		if (!CollectionUtils.isEmpty(backends)) {
			// Tenant match is case-insensitive here, unlike findByhostnameAndTenantID. The first
			// match wins, and every candidate needs non-null metadata or the filter throws.
			Optional<StorageBackend> optional = backends.stream().filter(
					backend -> StringUtils.equalsIgnoreCase(tenantId, backend.getMetadata().getTenantID())).findFirst();

			return optional.isPresent() ? optional.get() : null;
		}
		return null;
	}

	/**
	 * This method return the storage backends that match the query parameters
	 * 
	 * @param hostname {@link String} hostname of storage-system
	 * @param tenantId {@link String} identifier of tenant
	 * @return StorageBackend {@link StorageBackend}
	 */
	public default StorageBackend findByhostnameAndTenantID(String hostname, String tenantId) {
		// There is no blank check, so hostname goes straight to the derived query. Tenant match is
		// case-sensitive.
		List<StorageBackend> backends = findByhostname(hostname);
		if (!CollectionUtils.isEmpty(backends)) {
			Optional<StorageBackend> optional = backends.stream()
					.filter(backend -> StringUtils.equals(tenantId, backend.getMetadata().getTenantID()))
					.findFirst();

			return optional.isPresent() ? optional.get() : null;
		}

		return null;
	}

}
