/*
 * Dozer converter between a stored String and StorageBackendStatus.ValueEnum; the enum is written
 * as its getValue text and read back through ValueEnum.fromValue, with null mapping to null in
 * both directions.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.StorageBackendStatus;

public class StorageBackendStatusValueConverter extends DozerConverter<String, StorageBackendStatus.ValueEnum> {

	public StorageBackendStatusValueConverter() {
		super(String.class, StorageBackendStatus.ValueEnum.class);
	}

	@Override
	public String convertFrom(StorageBackendStatus.ValueEnum source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public StorageBackendStatus.ValueEnum convertTo(String source, StorageBackendStatus.ValueEnum destination) {
		if (null != source) {
			// The incoming text is handed over unchanged, without lowercasing, so only an exact
			// match of the value resolves.
			return StorageBackendStatus.ValueEnum.fromValue(source);
		}
		return null;
	}

}
