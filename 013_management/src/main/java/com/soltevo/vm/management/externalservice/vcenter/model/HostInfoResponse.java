/*
 * Empty bean; @Data gives just equals, hashCode and toString.
 */
package com.soltevo.vm.management.externalservice.vcenter.model;

import lombok.Data;

@Data
public class HostInfoResponse {
}
