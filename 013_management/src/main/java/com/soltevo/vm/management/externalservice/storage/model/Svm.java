/*
 * SVM id, name and state, all held as strings.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class Svm {
    private String uuid;
    private String name;
    private String state;
}
