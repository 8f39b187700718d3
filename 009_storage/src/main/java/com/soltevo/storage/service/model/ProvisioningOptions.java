/*
 * Lombok bean nesting a StorageService with one PSLEnumeration; like LunProvisioningOptions
 * without count or secondary.
 */
package com.soltevo.storage.service.model;

import com.soltevo.storage.data.PSLEnumeration;
import lombok.Data;

@Data
public class ProvisioningOptions {
    private StorageService storageService;

    @Data
    public static class StorageService {
        private PSLEnumeration psl;
    }
}
