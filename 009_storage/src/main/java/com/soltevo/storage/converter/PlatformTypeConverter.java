/*
 * Dozer converter between String and PlatformType; the enum is written as its getValue text and
 * parsed back with fromValue, and null stays null.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.PlatformType;

public class PlatformTypeConverter extends DozerConverter<String, PlatformType> {

	public PlatformTypeConverter() {
		super(String.class, PlatformType.class);
	}

	@Override
	public String convertFrom(PlatformType source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public PlatformType convertTo(String source, PlatformType destination) {
		if (null != source) {
			// Unlike some sibling converters, no lowercasing happens, so letter case must match
			// the enum value.
			return PlatformType.fromValue(source);
		}
		return null;
	}

}
