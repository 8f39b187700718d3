/*
 * Lombok data holder for a consistency group's uuid, name and list of tags.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class ConsistencyGroupConcise {
    private String uuid;
    private String name;
    private List<String> tags;
}
