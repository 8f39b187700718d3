/*
 * Export policy with id, name, its list of rules and the owning svm.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class ExportPolicy {

    private String id;

    private String name;

    private List<ExportRule> rules;

    private AuditSvm svm;
}
