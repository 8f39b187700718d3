/*
 * Embedded aggregate reference stored with just uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Aggr {

    private String uuid;

    private String name;
}
