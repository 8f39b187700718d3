/*
 * Holds one message and code pair, both kept as strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class SnapmirrorError {

    private String message;

    private String code;
}
