/*
 * Declares an empty public class with no fields or methods.
 */
package com.soltevo.provisioning.externalservice.compliance.model;

public class ComplianceModel {
}
