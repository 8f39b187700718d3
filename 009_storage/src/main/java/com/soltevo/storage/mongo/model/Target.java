/*
 * Holds a target's name and its alias as plain strings.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Target {

    private String alias;

    private String name;
}
