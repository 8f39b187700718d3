/*
 * Names an igroup by UUID and name, with a replicated flag and an Error from this package.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IgroupWithErrorConcise {

    private String uuid;

    private Error error;

    private Boolean isReplicated;

    private String name;
}
