/*
 * Names a license and its state, both as plain strings.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Licenses {

    private String name;

    private String state;
}
