/*
 * Dozer converter between String and State: getValue on the way out and State.fromValue on the way
 * in, with null staying null in either direction.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.State;

public class ClusterStateConverter extends DozerConverter<String, State> {

	
	public ClusterStateConverter() {
		super(String.class, State.class);
	}

	@Override
	public String convertFrom(State source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public State convertTo(String source, State destination) {
		if (null != source) {
			// Not lowercased here, so the string must match the enum value exactly.
			return State.fromValue(source);
		}
		return null;
	}

}
