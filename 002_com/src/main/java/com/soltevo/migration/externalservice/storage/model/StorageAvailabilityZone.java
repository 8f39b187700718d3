/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.soltevo.migration.externalservice.storage.model;

public class StorageAvailabilityZone {
}
