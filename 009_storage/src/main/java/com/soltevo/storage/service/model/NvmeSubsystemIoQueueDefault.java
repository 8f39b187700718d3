/*
 * Holds the default queue count and depth as nullable Longs.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class NvmeSubsystemIoQueueDefault {

    private Long count;

    private Long depth;
}
