/*
 * Storage container with a typed Protocol, array and vcenterUuid ids, and volume uuids;
 * disaggregated is primitive, so it defaults to false.
 */
package com.soltevo.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class Container<K, V> {
    private String uuid;
    private String name;
    private String description;
    private Protocol protocol;
    private boolean disaggregated;
    private String storageArrayUuid;
    private String vcenterUuid;
    private List<String> volumeUuids;
}
