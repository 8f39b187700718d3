/*
 * Renames the keys of a raw alarm map to the property names AddAlarmTask expects and drops null
 * values, so Jackson can convert the result.
 */
package com.soltevo.vasa.provider.task.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AddAlarmTaskMapper {


	public static Map<String, Object> map(Map<String, Object> alarmMetadataMap) {
		// Keys not in this table pass through unchanged; alarmType becomes alarmTypeEnumeration,
		// while an unlisted key such as extra stays extra.
		Map<String, String> mapOfKeys =
			Map.of(
				    "alarmType","alarmTypeEnumeration",
				    "alarmStatus","alarmStatusEnumeration",
				    "entityType","etypeEnumeration",
				    "entityId","entityId",
				    "hostGuid","hostGuid",
				    "messageId","message",
				    "vcGuid","vcGuid");	    	
		Map<String,Object> transformedMap=new HashMap<>();
		// If two source keys land on the same target key, the entry visited last wins; a null
		// input map throws NullPointerException.
		alarmMetadataMap.entrySet().stream()
				.filter(Objects::nonNull)
				.filter(e-> (null != e.getValue()))
				.forEach(   (e)->  transformedMap.put(mapOfKeys.getOrDefault(e.getKey(), e.getKey()), e.getValue())
						);
		return transformedMap;
	}

}
