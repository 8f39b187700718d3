/*
 * Ties a backend's connection details to its scope type and to its own, parent and storage
 * identifiers, plus a credential id.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import lombok.Data;

@Data
public class StorageBackendMapModel {

    private ONTAPRestConnectionDetails restConnectionDetails;

    private StorageBackendScopeEnumeration type;

    private String parentId;

    private String id;

    private String storageId;

    private String parentStorageId;

    private String credentialId;
}
