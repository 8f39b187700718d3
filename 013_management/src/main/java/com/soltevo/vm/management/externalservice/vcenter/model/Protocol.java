/*
 * Declares no constants, so null is the only value a variable of this type can hold.
 */
package com.soltevo.vm.management.externalservice.vcenter.model;

public enum Protocol {
}
