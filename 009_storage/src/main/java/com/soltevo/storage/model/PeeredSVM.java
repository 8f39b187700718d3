/*
 * Lombok data holder naming a peered SVM by name and UUID string.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class PeeredSVM {

    private String name;

    private String uuid;
}
