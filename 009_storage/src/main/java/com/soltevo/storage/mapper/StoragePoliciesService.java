package com.soltevo.storage.mapper;

import com.soltevo.storage.model.StoragePolicies;

/**
 * Read-only contract: one call returns the full storage policy set.
 */
public interface StoragePoliciesService {

	/**
	 * Returns the available storage policies.
	 */
	public StoragePolicies getAllStoragePolicies();

}
