/*
 * Keeps version parts as strings, so "10" sorts before "9" unless they are parsed.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class Version {

    private String full;

    private String major;

    private String minor;

    private String generation;
}
