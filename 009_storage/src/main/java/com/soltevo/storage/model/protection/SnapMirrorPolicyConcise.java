/*
 * Concise policy reference whose type and sync type bind through their enums' fromValue, so
 * unknown text becomes null.
 */
package com.soltevo.storage.model.protection;

import lombok.Data;

@Data
public class SnapMirrorPolicyConcise {

    private SnapMirrorPolicyTypeEnum policyType;

    private String uuid;

    private String name;

    private SnapMirrorPolicySyncTypeEnum policySyncType;
}
