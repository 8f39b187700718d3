/*
 * Component with an injected StorageBackendMapUtility and a static rounding helper; for example,
 * 3.14159 becomes 3.14 and 2.675 becomes 2.68.
 */
package com.soltevo.storage.util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthHeaderUtil {

	@Autowired
	private StorageBackendMapUtility sbMapUtil;


	public static Double converTwoPrecision(Double input) {
		double val= (double)Math.round(input * 100.0) / 100.0;
		return val;
	}
}
