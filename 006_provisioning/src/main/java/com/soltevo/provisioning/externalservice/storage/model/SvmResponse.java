/*
 * Wraps the records list of Svm entries that an SVM query returns.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class SvmResponse {
    private List<Svm> records;
}
