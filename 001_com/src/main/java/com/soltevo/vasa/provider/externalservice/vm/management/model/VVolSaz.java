/*
 * Lombok data holder for a uuid and a name.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import lombok.Data;

@Data
public class VVolSaz {
    private String uuid;
    private String name;
}
