/*
 * Dozer converter between String and AggregateType; the enum is written as its getValue text and
 * read back through fromValue, with null mapping to null both ways.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.AggregateType;

public class AggrTypeConverter extends DozerConverter<String, AggregateType> {

	
	public AggrTypeConverter() {
		super(String.class, AggregateType.class);
	}

	@Override
	public String convertFrom(AggregateType source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public AggregateType convertTo(String source, AggregateType destination) {
		if (null != source) {
			// Lowercased first, so lookup ignores the case the string arrived in.
			return AggregateType.fromValue(source.toLowerCase());
		}
		return null;
	}

}
