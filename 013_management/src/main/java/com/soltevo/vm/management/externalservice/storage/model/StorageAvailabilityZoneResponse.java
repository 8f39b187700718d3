/*
 * Empty bean whose @Data gives just equals, hashCode and toString.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class StorageAvailabilityZoneResponse {
}
