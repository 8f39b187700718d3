/*
 * Stored form of a profile rule; here version is a Long rather than an Integer.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class ProfileTuplesDAO {
    private String fieldName;
    private String fieldValue;
    private String fieldOperator;
    private String fieldNamespace;
    private Long version;
}
