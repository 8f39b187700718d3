/*
 * Picks the StorageProvider for an SVM from its disaggregated flag.
 */
package com.soltevo.storage.provider;

import com.soltevo.storage.mongo.model.Svm;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageProviderFactory {
	@Autowired
	DisaggregatedStorageProvider disaggregatedStorageProvider;
	
	@Autowired
	UnifiedStorageProvider unifiedStorageProvider;
	
	public StorageProvider getStorageProvider(Svm svm) {
		// Only Boolean true selects the disaggregated provider; false or an unset (null) flag
		// falls back to the unified one.
		if (!Objects.isNull(svm.getDisaggregated()) 
				&& svm.getDisaggregated()) {
			return disaggregatedStorageProvider;
		} else {
			return unifiedStorageProvider;
		}
	}
}
