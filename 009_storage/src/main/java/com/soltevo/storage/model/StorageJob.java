/*
 * Lombok data holder for a job id and its self link.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class StorageJob {

    private Long id;

    private SelfLink link;
}
