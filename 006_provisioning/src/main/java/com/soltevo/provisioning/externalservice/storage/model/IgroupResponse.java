/*
 * Wraps the records list of Igroup entries that an igroup query returns.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class IgroupResponse {
    private List<Igroup> records;
}
