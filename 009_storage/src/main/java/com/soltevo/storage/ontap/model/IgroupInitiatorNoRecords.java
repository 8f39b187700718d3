/*
 * Initiator entry holding a name and an optional proximity object, null when absent.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IgroupInitiatorNoRecords {

    private String name;

    private IgroupProximity proximity;
}
