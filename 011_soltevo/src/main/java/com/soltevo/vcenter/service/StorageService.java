/*
 * Declares lookups against storage: one Svm by UUID, the logical interfaces under an Svm UUID, and
 * storage policies, which may be absent.
 */
package com.soltevo.vcenter.service;

import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.StoragePolicies;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;

import java.util.List;
import java.util.Optional;

public interface StorageService {
    Svm getSvmByUuid(String uuid);

    List<LogicalInterface> getLogicalInterfaceBySvmUuid(String svmUuid);

    Optional<StoragePolicies> getStoragePolicies();
}
