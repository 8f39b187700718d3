/*
 * Wraps a reference to a volume QoS policy.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupQos2 {

    private VolumeQosPolicy policy;
}
