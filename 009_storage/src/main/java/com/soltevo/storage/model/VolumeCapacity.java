package com.soltevo.storage.model;

import lombok.Data;

@Data
public class VolumeCapacity {

    private Double available;

    private String unit;

    private Double size;

    private Double used;
}
