/*
 * Empty model class with no fields or methods, so it carries no data.
 */
package com.soltevo.provisioning.model;

public class StorageArray {
}
