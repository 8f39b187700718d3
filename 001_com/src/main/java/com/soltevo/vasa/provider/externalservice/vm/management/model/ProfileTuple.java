/*
 * Lombok data holder for one profile field: name, value, operator, namespace and an Integer
 * version.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import lombok.Data;

@Data
public class ProfileTuple {
    private String fieldName;
    private String fieldValue;
    private String fieldOperator;
    private String fieldNamespace;
    private Integer version;
}
