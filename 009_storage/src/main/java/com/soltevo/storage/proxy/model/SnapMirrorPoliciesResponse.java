/*
 * Declares a response type that has no fields of its own.
 */
package com.soltevo.storage.proxy.model;

import lombok.Data;

@Data
public class SnapMirrorPoliciesResponse {
}
