/*
 * Turns a service-layer storage availability zone into a task-layer Saz carrying only its uuid and
 * name, each copied when non-null; a null zone yields null.
 */
package com.soltevo.storage.task.manager.mapper;

import com.soltevo.storage.service.model.StorageAvailabilityZone;
import com.soltevo.vasa.discovery.model.Saz;

import org.springframework.stereotype.Component;

@Component("TaskSazMapper")
public class SazMapper implements TaskMapper<Saz, StorageAvailabilityZone> {


    @Override
    public StorageAvailabilityZone toServiceModel(Saz saz) {
        return null;
    }

    @Override
    public Saz toTaskModel(StorageAvailabilityZone storageAvailabilityZone) {
        Saz taskSaz = new Saz();
        // The null check comes after the Saz is created, so the new object is dropped for a null
        // input.
        if (storageAvailabilityZone == null) {
            return null;
        }
        if (storageAvailabilityZone.getUuid() != null) {
            taskSaz.setUuid(storageAvailabilityZone.getUuid());
        }
        if (storageAvailabilityZone.getName() != null) {
            taskSaz.setName(storageAvailabilityZone.getName());
        }
        return taskSaz;
    }
}
