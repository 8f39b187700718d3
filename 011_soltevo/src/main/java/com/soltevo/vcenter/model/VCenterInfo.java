/*
 * Identifies one vCenter by its IP address and its vcguid.
 */
package com.soltevo.vcenter.model;

import lombok.Data;

@Data
public class VCenterInfo {
    private String ip;
    private String vcguid;
}
