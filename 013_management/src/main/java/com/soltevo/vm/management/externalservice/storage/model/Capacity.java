package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class Capacity {
    private Double size;
    private Double available;
    private Double used;
    private String unit;
    private Boolean thinProvisioned;
}
