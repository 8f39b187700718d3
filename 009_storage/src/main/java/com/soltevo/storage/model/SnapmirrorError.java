/*
 * Lombok data holder for an error message and its integer code.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SnapmirrorError {

    private String message;

    private Integer code;
}
