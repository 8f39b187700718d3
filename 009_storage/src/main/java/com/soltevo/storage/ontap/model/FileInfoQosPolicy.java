/*
 * Name and uuid pair, both plain strings, serialized under their own field names.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FileInfoQosPolicy {

    private String name;

    private String uuid;
}
