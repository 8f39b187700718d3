/*
 * Appends a query string to a base URI: each non-null params entry becomes key=value& in map
 * iteration order, and a "fields" String array becomes one fields= list joined with the encoded
 * comma %2c.
 */
package com.soltevo.vasa.provider.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class URIAppenderUtil {

	public String appendURI(String baseStringURI, Map<String, Object> params) {

		List<String> filterList = new ArrayList<String>();

		baseStringURI += "?";

		if (params != null && !params.isEmpty()
				&& params.get("fields") != null) {
			filterList = Arrays.asList((String[]) params.get("fields"));
			// The caller's map loses "fields" here, so the loop below does not also append the
			// array itself.
			params.remove("fields");
		}

		if (null != params && !params.isEmpty()) {
			for (String key : params.keySet()) {
				if (params.get(key) != null)
					baseStringURI += key + "=" + params.get(key) + "&";
			}
		}
		if (!filterList.isEmpty()) {
			baseStringURI += "fields" + "=";
		}
		for (String field : filterList) {
			baseStringURI += field + "%2c";
		}
		
		// Drop the trailing encoded comma after the last field
		if (baseStringURI.charAt(baseStringURI.length() - 1) == 'c'
				&& baseStringURI.charAt(baseStringURI.length() - 2) == '2'
				&& baseStringURI.charAt(baseStringURI.length() - 3) == '%')	{
			// For fields {"uuid","path"} the loop builds "fields=uuid%2cpath%2c", and this cut
			// leaves "fields=uuid%2cpath".
			baseStringURI = baseStringURI.substring(0,baseStringURI.length() - 3);
		} 
		
		return baseStringURI;
	}

}
