/*
 * Converts lists of LUN name/value attributes between the REST model and the service model,
 * building one new element per input element in the same order. Both directions return an empty
 * list rather than null when given null.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.model.LunAttribute;
import com.soltevo.storage.model.LunConcise;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("LunAttributeRestMapper")
public class LunAttributeRestMapper implements RestMapper<List<LunAttribute>, List<com.soltevo.storage.service.model.LunAttribute>>{

	@Override
	public List<com.soltevo.storage.service.model.LunAttribute> toServiceModel(List<LunAttribute> lunAttributeList) {
		// The result list is created before the null check so a null input still yields an empty,
		// modifiable list. Only name and value are copied inbound; the service attribute gets no
		// LUN reference here.
		List<com.soltevo.storage.service.model.LunAttribute> lunAttributesList = new ArrayList<>();
		
		if(lunAttributeList == null){
			return lunAttributesList;
		}
		
		for(LunAttribute lunAttribute : lunAttributeList) {
			com.soltevo.storage.service.model.LunAttribute serviceLunAttribute = new com.soltevo.storage.service.model.LunAttribute();
			serviceLunAttribute.setName(lunAttribute.getName());
			serviceLunAttribute.setValue(lunAttribute.getValue());
		
			lunAttributesList.add(serviceLunAttribute);
		}
		return lunAttributesList;
	}

	@Override
	public List<LunAttribute> toRestModel(List<com.soltevo.storage.service.model.LunAttribute> lunAttributeList) {
		List<LunAttribute> lunAttributesList = new ArrayList<>();
		
		if(lunAttributeList == null){
			return lunAttributesList;
		}
		
		for(com.soltevo.storage.service.model.LunAttribute lunAttribute : lunAttributeList) {
			LunAttribute restLunAttribute = new LunAttribute();
			restLunAttribute.setName(lunAttribute.getName());
			restLunAttribute.setValue(lunAttribute.getValue());
			
			// The owning LUN is reduced to a concise object carrying only its UUID; if the service
			// attribute has no LUN, the REST attribute's lun stays unset.
			if(lunAttribute.getLun() != null) {
				LunConcise lun = new LunConcise();
				lun.setUuid(lunAttribute.getLun().getUuid());
				restLunAttribute.setLun(lun);
			}
			
			lunAttributesList.add(restLunAttribute);
		}
		return lunAttributesList;
	}
}
