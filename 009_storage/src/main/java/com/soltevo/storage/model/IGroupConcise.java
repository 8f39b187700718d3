/*
 * Refers to an initiator group by UUID and name.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IGroupConcise {

    private String uuid;

    private String name;
}
