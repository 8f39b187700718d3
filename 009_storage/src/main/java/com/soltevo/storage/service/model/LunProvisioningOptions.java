/*
 * Lombok data bean: count, secondary flag and a nested StorageService carrying a PSLEnumeration,
 * all nullable.
 */
package com.soltevo.storage.service.model;

import com.soltevo.storage.data.PSLEnumeration;
import lombok.Data;

@Data
public class LunProvisioningOptions {
    private Integer count;
    private Boolean secondary;
    private StorageService storageService;

    @Data
    public static class StorageService {
        private PSLEnumeration psl;
    }
}
