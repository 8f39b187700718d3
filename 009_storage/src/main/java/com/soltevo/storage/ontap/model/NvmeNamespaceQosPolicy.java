/*
 * uuid and name strings of the namespace's QoS policy.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class NvmeNamespaceQosPolicy {

    private String uuid;

    private String name;
}
