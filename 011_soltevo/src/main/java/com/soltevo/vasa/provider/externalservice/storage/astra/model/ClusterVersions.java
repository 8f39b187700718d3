/*
 * Holds a single string field named ads, with accessors generated by Lombok.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import lombok.Data;

@Data
public class ClusterVersions {
    private String ads;
}
