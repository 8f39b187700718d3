/*
 * Consistency group id and name, with its list of string tags.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class ConsistencyGroup {
    private String uuid;
    private String name;
    private List<String> tags;
}
