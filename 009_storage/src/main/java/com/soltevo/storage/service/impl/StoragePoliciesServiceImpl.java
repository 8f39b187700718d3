/*
 * Exposes the single injected StoragePolicies bean unchanged; every call returns that same
 * instance, so a change made by one caller is seen by all later callers.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.model.StoragePolicies;
import com.soltevo.storage.service.StoragePoliciesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StoragePoliciesServiceImpl implements StoragePoliciesService {
	
	@Autowired
	private StoragePolicies storagePolicies;
	
	@Override
	public StoragePolicies getAllStoragePolicies() {		
		return storagePolicies;
	}
}
