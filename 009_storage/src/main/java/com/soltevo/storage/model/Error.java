/*
 * Error message, numeric code and target; inside this package the simple name Error means this
 * class, not java.lang.Error.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Error {

    private String message;

    private Integer code;

    private String target;
}
