/*
 * Lombok generates accessors for a size, its unit and the thin-provisioning flag; all three are
 * boxed, so each may be null.
 */
package com.soltevo.provisioning.externalservice.storage.model;

import lombok.Data;

@Data
public class Capacity {
    private Double size;
    private String unit;
    private Boolean thinProvisioned;
}
