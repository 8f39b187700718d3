/*
 * Lombok data holder for an aggregate's node, name and UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SvmAggr {

    private AggrNode node;

    private String name;

    private String uuid;
}
