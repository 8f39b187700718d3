/*
 * Lombok data holder identifying a portset by name and UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class PortsetConcise {

    private String name;

    private String uuid;
}
