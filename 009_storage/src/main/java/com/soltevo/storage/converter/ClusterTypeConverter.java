/*
 * Dozer converter between String and Type, using getValue outward and Type.fromValue inward; null
 * converts to null both ways.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.Type;

public class ClusterTypeConverter extends DozerConverter<String, Type> {

	public ClusterTypeConverter() {
		super(String.class, Type.class);
	}

	@Override
	public String convertFrom(Type source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public Type convertTo(String source, Type destination) {
		if (null != source) {
			// Passed as is, with no lowercasing, so the case must match exactly.
			return Type.fromValue(source);
		}
		return null;
	}

}
