/*
 * Declares an empty class with nothing in its body.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

public class VcentersDynamicExtensionsScope {
}
