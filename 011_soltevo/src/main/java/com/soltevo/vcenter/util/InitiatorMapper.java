/*
 * Copies a VMware-layer initiator into the vCenter model initiator, converting the protocol
 * through its string value.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vcenter.model.Initiator;
import com.soltevo.vcenter.model.Protocol;

import org.springframework.stereotype.Component;

@Component
public class InitiatorMapper {
	
	public Initiator mapVmwareToVcenterModelInitiator(com.soltevo.vcenter.vmware.Initiator dsObj){
		  Initiator initiator = null;
		  // Null input yields null; a non-null input whose protocol is null throws at
		  // getProtocol().getValue().
		  if(null != dsObj){
			  initiator = new Initiator();
			  initiator.setInitiator(dsObj.getInitiator());
			  initiator.setProtocol(Protocol.fromValue(dsObj.getProtocol().getValue()));
			  initiator.setAlua(dsObj.isAlua());
		  }
		  return initiator;
	  }

}
