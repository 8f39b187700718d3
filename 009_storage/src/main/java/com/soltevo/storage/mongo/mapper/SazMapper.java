/*
 * Converts a Mongo-stored availability zone into its service-model counterpart, copying only the
 * uuid and name fields and only when they are non-null. A null zone yields null.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.mongo.model.StorageAvailabilityZone;

import org.springframework.stereotype.Component;

/**
 * Produces the service.model StorageAvailabilityZone, unlike the sibling mappers, which produce
 * com.soltevo.storage.model types.
 */
@Component("DbSazMapper")
public class SazMapper implements
        DbMapper<StorageAvailabilityZone, com.soltevo.storage.service.model.StorageAvailabilityZone> {

    @Override
    public com.soltevo.storage.service.model.StorageAvailabilityZone toServiceModel(StorageAvailabilityZone storageAvailabilityZone) {
        com.soltevo.storage.service.model.StorageAvailabilityZone sazService = new com.soltevo.storage.service.model.StorageAvailabilityZone();

        if (storageAvailabilityZone == null) {
            return null;
        }

        // Only these two fields are carried over. A zone stored with a name but no uuid comes back
        // with just the name set and the uuid left at the service object's initial value.
        if(storageAvailabilityZone.getUuid() != null) {
            sazService.setUuid(storageAvailabilityZone.getUuid());
        }
        if(storageAvailabilityZone.getName() != null) {
            sazService.setName(storageAvailabilityZone.getName());
        }

        return sazService;
    }

    @Override
    public StorageAvailabilityZone toDbModel(com.soltevo.storage.service.model.StorageAvailabilityZone storageAvailabilityZone) {
        return null;
    }



}
