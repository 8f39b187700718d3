/*
 * Identifies a consistency group by name and uuid, plus string tags.
 */
package com.soltevo.storage.service.model;

import java.util.List;
import lombok.Data;

@Data
public class ConsistencyGroupConcise {

    private String name;

    private String uuid;

    private List<String> tags;
}
