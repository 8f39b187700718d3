/*
 * Pairs an error code with its message text, both as strings with Lombok accessors.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapmirrorError {

    private String code;

    private String message;
}
