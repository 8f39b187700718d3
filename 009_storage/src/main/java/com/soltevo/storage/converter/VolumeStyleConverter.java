/*
 * Dozer converter between a String and Volume.StyleEnum, writing the enum as its getValue text and
 * reading it back through StyleEnum.fromValue; null converts to null.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.Volume;

public class VolumeStyleConverter extends DozerConverter<String, Volume.StyleEnum> {

	
	public VolumeStyleConverter() {
		super(String.class, Volume.StyleEnum.class);
	}

	@Override
	public String convertFrom(Volume.StyleEnum source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public Volume.StyleEnum convertTo(String source, Volume.StyleEnum destination) {
		if (null != source) {
			// Lowercased first, so lookup does not depend on the case of the stored string.
			return Volume.StyleEnum.fromValue(source.toLowerCase());
		}
		return null;
	}

}
