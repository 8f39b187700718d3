/*
 * Empty public class with no fields, methods or annotations.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

public class VcentersVaaiPlugin {
}
