/*
 * Dozer converter between stored String values and AggregateState; the enum is written as its
 * getValue text and read back through fromValue, with null mapping to null.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.AggregateState;

public class AggrStateConverter extends DozerConverter<String, AggregateState> {

	
	public AggrStateConverter() {
		super(String.class, AggregateState.class);
	}

	@Override
	public String convertFrom(AggregateState source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public AggregateState convertTo(String source, AggregateState destination) {
		if (null != source) {
			// Lowercased before lookup, so the incoming text's letter case does not matter.
			return AggregateState.fromValue(source.toLowerCase());
		}
		return null;
	}

}
