/*
 * Target name and alias kept as plain strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IscsiServiceTarget {

    private String name;

    private String alias;
}
