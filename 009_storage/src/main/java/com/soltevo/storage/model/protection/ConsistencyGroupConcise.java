/*
 * Concise consistency group reference holding only name and uuid.
 */
package com.soltevo.storage.model.protection;

import lombok.Data;

@Data
public class ConsistencyGroupConcise {

    private String name;

    private String uuid;
}
