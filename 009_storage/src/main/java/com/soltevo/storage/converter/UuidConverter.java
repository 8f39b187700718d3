/*
 * Dozer converter between UUID and its String form; null converts to null in both directions.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;

import java.util.UUID;

public class UuidConverter extends DozerConverter<UUID, String> {

	
	public UuidConverter() {
		super(UUID.class, String.class);
	}

	@Override
	public UUID convertFrom(String source, UUID destination) {
		if (null != source) {
			// UUID.fromString throws IllegalArgumentException for text that is not a valid UUID,
			// so a malformed stored value fails the mapping.
			return UUID.fromString(source);
		}
		return null;
	}

	@Override
	public String convertTo(UUID source, String destination) {
		if (null != source) {
			return source.toString();
		}
		return null;
	}

}
