/*
 * Lombok data holder naming an SVM by name and UUID string.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SVMDetail {

    private String name;

    private String uuid;
}
