/*
 * Dozer converter that writes a ClusterNode.StateEnum as its getValue string and reads a string
 * back through StateEnum.fromValue; a null on either side converts to null.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.ClusterNode;

public class ClusterNodeStateConverter extends DozerConverter<String, ClusterNode.StateEnum> {

	
	public ClusterNodeStateConverter() {
		super(String.class, ClusterNode.StateEnum.class);
	}

	@Override
	public String convertFrom(ClusterNode.StateEnum source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public ClusterNode.StateEnum convertTo(String source, ClusterNode.StateEnum destination) {
		if (null != source) {
			// The text is lowercased first, so lookup ignores the letter case of the incoming
			// string.
			return ClusterNode.StateEnum.fromValue(source.toLowerCase());
		}
		return null;
	}

}
