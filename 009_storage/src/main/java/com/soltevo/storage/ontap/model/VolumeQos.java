/*
 * Wraps the QoS policy attached to a volume as one nested object.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeQos {

    private VolumeQosPolicy policy;
}
