/*
 * Model type for compliance data that declares no fields or methods.
 */
package com.soltevo.vasa.provider.externalservice.compliance.model;

public class ComplianceBean {

}
