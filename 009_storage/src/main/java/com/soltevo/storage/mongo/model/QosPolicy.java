/*
 * Concise QoS policy reference holding uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class QosPolicy {

    private String uuid;

    private String name;
}
