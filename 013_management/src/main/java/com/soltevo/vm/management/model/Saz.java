/*
 * Plain bean holding a uuid and a name.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class Saz {
    private String uuid;
    private String name;
}
