/*
 * Carries the data for one alarm as a mutable bean; Lombok generates getters, setters and a
 * toString over the fields below.
 */
package com.soltevo.vasa.commons.vp.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AddAlarmTask {

	private AlarmTypeEnumeration alarmTypeEnumeration;
	
	private AlarmStatusEnumeration alarmStatusEnumeration;
	
	private ETypeEnumeration  eTypeEnumeration;
	
	private String vcGuid;
	
	private String hostGuid;
	
	private String entityId;
	
	private String message;

}
