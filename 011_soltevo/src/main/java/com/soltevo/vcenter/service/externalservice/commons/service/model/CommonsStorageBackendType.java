/*
 * Declares a class defining no fields, constructors or methods.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

public class CommonsStorageBackendType {
}
