/*
 * Copies a datastore record into a new Container, turning UUIDs into strings and leaving optional
 * fields unset when the source lacks them.
 */
package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.provider.externalservice.datastore.model.DataStore;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.Protocol;

import java.util.UUID;
import java.util.stream.Collectors;

public class ContainerMapper {

    public static Container mapDatastoreToContainer(DataStore datastore) {
        Container container = new Container();

        // The datastore UUID is dereferenced unchecked, so it must be non-null.
        container.setUuid(datastore.getUuid().toString());
        container.setName(datastore.getName());
        container.setProtocol(Protocol.fromValue(datastore.getProtocol()));
        // Only an explicit TRUE gives true; null or FALSE give false.
        container.setDisaggregated(Boolean.TRUE.equals(datastore.getDisaggregated()));

        if (datastore.getStorageArrayUuid() != null) {
            container.setStorageArrayUuid(datastore.getStorageArrayUuid().toString());
        }

        if (datastore.getVcenterGuid() != null) {
            container.setVcenterUuid(datastore.getVcenterGuid().toString());
        }

        // Maps each UUID to its string, keeping order.
        if (datastore.getVolumeUuids() != null) {
            container.setVolumeUuids(
                    datastore.getVolumeUuids().stream().map(UUID::toString).collect(Collectors.toList()));
        }

        return container;
    }
}
