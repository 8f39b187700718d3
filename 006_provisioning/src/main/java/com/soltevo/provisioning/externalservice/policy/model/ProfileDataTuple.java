/*
 * Declares an empty public class with no fields or methods.
 */
package com.soltevo.provisioning.externalservice.policy.model;

public class ProfileDataTuple {
}
