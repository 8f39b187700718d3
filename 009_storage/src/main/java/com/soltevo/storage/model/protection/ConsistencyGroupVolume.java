/*
 * Consistency group volume entry carrying an action, uuid and name.
 */
package com.soltevo.storage.model.protection;

import lombok.Data;

@Data
public class ConsistencyGroupVolume {

    private ConsistencyGroupActionEnum action;

    private String uuid;

    private String name;
}
