/*
 * Minimal aggregate reference holding only a name and uuid.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class AggregateConcise {

    private String name;

    private String uuid;
}
