/*
 * Version record whose generation, major, minor and full value all stay strings, so no numeric
 * comparison happens here.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Version {

    private String generation;

    private String major;

    private String minor;

    private String value;
}
