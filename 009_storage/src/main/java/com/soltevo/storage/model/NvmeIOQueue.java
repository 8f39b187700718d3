/*
 * Lombok data holder for an NVMe I/O queue count and depth.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NvmeIOQueue {

    private Long count;

    private Long depth;
}
