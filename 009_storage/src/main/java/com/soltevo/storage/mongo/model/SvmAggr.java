/*
 * Aggregate reference with uuid, name and the node it belongs to.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SvmAggr {

    private String uuid;

    private String name;

    private AggrNode node;
}
