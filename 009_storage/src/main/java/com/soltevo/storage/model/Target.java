/*
 * Jackson- and Lombok-backed pair of alias and name strings for a target.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Target {

    private String alias;

    private String name;
}
