/*
 * Converts a Mongo-stored QoS policy into the service-layer QosPolicy, copying name and uuid when
 * present. SvmMapper uses it both for an SVM's list of policies and for its single SVM-level
 * policy.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.mongo.model.QosPolicy;

import org.springframework.stereotype.Component;

@Component("DbQosPolicyMapper")
public class QosPolicyMapper implements DbMapper<QosPolicy, com.soltevo.storage.model.QosPolicy> {

    @Override
    public com.soltevo.storage.model.QosPolicy toServiceModel(QosPolicy qosPolicy) {
        // Returning null here lets callers map list elements one to one, with a null entry staying
        // null.
        if(qosPolicy == null) {
            return null;
        }

        com.soltevo.storage.model.QosPolicy storageQosPolicy = new com.soltevo.storage.model.QosPolicy();
        if(qosPolicy.getName() != null) {
            storageQosPolicy.setName(qosPolicy.getName());
        }
        if(qosPolicy.getUuid() != null) {
            storageQosPolicy.setUuid(qosPolicy.getUuid());
        }

        return storageQosPolicy;
    }

    @Override
    public QosPolicy toDbModel(com.soltevo.storage.model.QosPolicy serviceModel) {
        return null;
    }
}
