/*
 * Pairs an export policy name with a list of ExportPolicyRule entries.
 */
package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ExportPolicyPatchRequest {

    private List<ExportPolicyRule> rules;

    private String name;
}
