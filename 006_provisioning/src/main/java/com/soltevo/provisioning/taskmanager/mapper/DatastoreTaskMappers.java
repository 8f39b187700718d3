/*
 * Converts between the Datastore model and task payload objects, in both directions. One method
 * builds an initiators task payload from a Datastore, and the other rebuilds a partial Datastore
 * from pre-mount task content. The component holds no state, and neither method depends on the
 * other, so they can be called in any order.
 */
package com.soltevo.provisioning.taskmanager.mapper;

import com.soltevo.provisioning.model.ProtocolEnum;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.taskmanager.model.EsxiHostInitiatorsTaskContent;
import com.soltevo.vasa.commons.task.model.PreMountDatastoreTaskContent;

import org.springframework.stereotype.Component;

/**
 * * Mapper class to map Datastore model to Tasks models
 */
@Component
public class DatastoreTaskMappers {

    /**
     * * Create and return EsxiHostInitiatorsTaskContent from the Datastore model
     */
    public EsxiHostInitiatorsTaskContent mapDatastoreToInitiatorsTaskContent(final Datastore datastore) {
        // The Datastore's protocol value is converted to the enum here through
        // ProtocolEnum.fromValue. The reverse mapping below passes the task content's protocol
        // straight to setProtocol instead.
        final EsxiHostInitiatorsTaskContent initiatorsTask = new EsxiHostInitiatorsTaskContent();
        initiatorsTask.setTargetMorefs(datastore.getTargetMorefs());
        initiatorsTask.setVcguid(datastore.getVcenterGuid());
        initiatorsTask.setSvmUuid(datastore.getSvmId());
        initiatorsTask.setProtocol(ProtocolEnum.fromValue(datastore.getProtocol()));

        return initiatorsTask;
    }

    public Datastore mapPreMountContentToDatastore(final PreMountDatastoreTaskContent taskContent) {
        // Only the seven fields below are copied. Every other Datastore field keeps whatever the
        // no-argument constructor gave it, so callers must not expect a fully populated datastore.
        final Datastore datastore = new Datastore();
        datastore.setVcenterGuid(taskContent.getVcguid());
        datastore.setId(taskContent.getDsUUID());
        datastore.setName(taskContent.getDsName());
        datastore.setSvmId(taskContent.getSVMUUID());
        datastore.setTargetMorefs(taskContent.getTargetMorefs());
        datastore.setProtocol(taskContent.getProtocol());
        datastore.setPerformanceServiceLevel(taskContent.getPerformanceServiceLevel());

        return datastore;
    }
}
