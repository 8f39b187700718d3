/*
 * Declares one call that returns all storage policies, with no parameters and no checked
 * exceptions.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.StoragePolicies;

public interface StoragePoliciesService {
    public StoragePolicies getAllStoragePolicies();
}
