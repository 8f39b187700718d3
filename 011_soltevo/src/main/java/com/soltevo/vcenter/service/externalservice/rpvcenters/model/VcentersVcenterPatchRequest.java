/*
 * One patch step: an operation, the path it applies to and a value of any type.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters.model;

import lombok.Data;

@Data
public class VcentersVcenterPatchRequest {
    private VcentersPatchOp op;
    private String path;
    private Object value;
}
