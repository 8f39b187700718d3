/*
 * uuid and name strings of a QoS policy attached to a Lun.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunQosPolicy {

    private String uuid;

    private String name;
}
