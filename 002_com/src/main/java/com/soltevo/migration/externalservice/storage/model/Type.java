/*
 * Declares an enum with no constants, so it has no values at all.
 */
package com.soltevo.migration.externalservice.storage.model;

public enum Type {
}
