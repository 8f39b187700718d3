/*
 * Empty bean; @Data contributes only equals, hashCode and toString.
 */
package com.soltevo.vm.management.externalservice.nfs.model;

import lombok.Data;

@Data
public class Hal {
}
