/*
 * Copies a discovery-side Saz into this module's Saz model.
 */
package com.soltevo.provisioning.mapper;

import com.soltevo.provisioning.model.Saz;

import org.springframework.stereotype.Component;

@Component
public class SazMapper {
	public Saz mapToServiceFromTaskModel(com.soltevo.vasa.discovery.model.Saz taskSaz) {
		Saz saz = new Saz();
		// A null input returns null, and the object created above is discarded.
		if (taskSaz == null) {
			return null;
		}
		// Only non-null uuid and name values are copied.
		if (taskSaz.getUuid() != null)
			saz.setUuid(taskSaz.getUuid());
		if (taskSaz.getName() != null)
			saz.setName(taskSaz.getName());
		return saz;
	}
}
