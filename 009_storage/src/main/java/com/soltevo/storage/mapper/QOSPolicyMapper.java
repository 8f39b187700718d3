/*
 * Fills an API QosPolicy from the cluster's QoS policy record, tagging it with the cluster's id.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.model.FixedSLO;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.SvmConcise;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QOSPolicyMapper {
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	/**
	 * Updates qosPolicyEntity in place and returns it, and fields the cluster omits keep their
	 * prior values. The clusterid must be in UUID form, because UUID.fromString parses it.
	 */
	public QosPolicy ontapToEntitymapper(String clusterid, com.soltevo.storage.ontap.model.QosPolicy qosPolicy, QosPolicy qosPolicyEntity) {
		
	
		if (null != clusterid) {
			qosPolicyEntity.setClusterUUID(UUID.fromString(clusterid));
		}
		
		if (null != qosPolicy && null != qosPolicy.getName()) {
			qosPolicyEntity.setName(qosPolicy.getName());
		}
		
		if(null != qosPolicy.getUuid()){
			qosPolicyEntity.setUuid(qosPolicy.getUuid());
		}
		
		if(null != qosPolicy.getObjectCount()) {
			qosPolicyEntity.setObjectCount(qosPolicy.getObjectCount());
		}
		if(null != qosPolicy.getSvm()) {
			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setName(qosPolicy.getSvm().getName());
			svmConcise.setUuid(qosPolicy.getSvm().getUuid());
			qosPolicyEntity.setSvm(svmConcise);
		}
		
		// The fixed limits are copied as a block, nulls included, into a new FixedSLO. For
		// example, a policy with only max IOPS set replaces a previously stored min IOPS with
		// null.
		if (null != qosPolicy.getFixed()) {				
			FixedSLO qosPolicyFixed = new FixedSLO();
			qosPolicyFixed.setCapacityShared(qosPolicy.getFixed().isCapacityShared());
			qosPolicyFixed.setMaxThroughputIops(qosPolicy.getFixed().getMaxThroughputIops());
			qosPolicyFixed.setMinThroughputIops(qosPolicy.getFixed().getMinThroughputIops());				
			qosPolicyFixed.setMaxThroughputMbps(qosPolicy.getFixed().getMaxThroughputMbps());
			qosPolicyFixed.setMinThroughputMbps(qosPolicy.getFixed().getMinThroughputMbps());
			qosPolicyEntity.setFixed(qosPolicyFixed);
		}

		return qosPolicyEntity;
	}

}
