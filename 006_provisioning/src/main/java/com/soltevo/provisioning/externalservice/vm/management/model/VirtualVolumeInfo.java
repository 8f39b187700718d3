/*
 * Declares nothing, so an instance of it carries no values.
 */
package com.soltevo.provisioning.externalservice.vm.management.model;

public class VirtualVolumeInfo {
}
