/*
 * Builds a QOS model from a storage QoS policy, copying its UUID and name.
 */
package com.soltevo.vm.management.mapper;

import com.soltevo.vm.management.externalservice.storage.model.QosPolicy;
import com.soltevo.vm.management.model.QOS;

public class QOSPolicyToQOSMapper {
    public static QOS map(QosPolicy qosPolicy){
        QOS qos = new QOS();

        qos.setUuid(qosPolicy.getUuid());
        qos.setName(qosPolicy.getName());
        // The fixed IOPS limits are copied as doubles, and only when the fixed block and that
        // limit are present.
        if(null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMaxThroughputIops() ){
            qos.setMaxThroughput(qosPolicy.getFixed().getMaxThroughputIops().doubleValue());
        }

        if(null != qosPolicy.getFixed() && null != qosPolicy.getFixed().getMinThroughputIops() ){
            qos.setMinThroughput(qosPolicy.getFixed().getMinThroughputIops().doubleValue());
        }

        return qos;
    }

}
