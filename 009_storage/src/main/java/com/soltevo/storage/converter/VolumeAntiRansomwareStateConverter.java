/*
 * Dozer converter between a String and FlexVolAntiRansomware.StateEnum; the enum is written as its
 * getValue text and parsed back with StateEnum.fromValue, and a null on either side becomes null.
 */
package com.soltevo.storage.converter;

import com.github.dozermapper.core.DozerConverter;
import com.soltevo.storage.model.FlexVolAntiRansomware;

public class VolumeAntiRansomwareStateConverter extends DozerConverter<String, FlexVolAntiRansomware.StateEnum> {

	public VolumeAntiRansomwareStateConverter() {
		super(String.class, FlexVolAntiRansomware.StateEnum.class);
	}

	@Override
	public String convertFrom(FlexVolAntiRansomware.StateEnum source, String destination) {
		if (null != source) {
			return source.getValue();
		}
		return null;
	}

	@Override
	public FlexVolAntiRansomware.StateEnum convertTo(String source, FlexVolAntiRansomware.StateEnum destination) {
		if (null != source) {
			// Lowercasing before the lookup means the incoming string's letter case does not
			// affect which constant is found.
			return FlexVolAntiRansomware.StateEnum.fromValue(source.toLowerCase());
		}
		return null;
	}

}
