/*
 * Converts the service response that lists the hosts of an NVMe subsystem into the REST response.
 * The reverse direction is not supported and always throws.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.model.NvmeHost;
import com.soltevo.storage.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.service.model.NvmeSubsystemHost;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.stereotype.Component;

@Component("RestNvmeSubsystemHostMapper")
public class NvmeSubsystemHostResponseMapper
		implements RestMapper<NvmeSubsystemHostResponse, com.soltevo.storage.service.model.NvmeSubsystemHostResponse> {

	@Override
	public com.soltevo.storage.service.model.NvmeSubsystemHostResponse toServiceModel(NvmeSubsystemHostResponse nvmeSubsystemHostResponse) {
		// Every call, even with null, throws NotImplementedException, so callers can use only the
		// outbound direction.
		throw new NotImplementedException("Not implemented conversion from REST NVMeSubsystemHostResponse model to service NVMeSubsystemHostResponse model.");
	}

	@Override
	public NvmeSubsystemHostResponse toRestModel(com.soltevo.storage.service.model.NvmeSubsystemHostResponse serviceNvmeSubsystemHostResponse) {
		if(serviceNvmeSubsystemHostResponse == null) {
			return null;
		}

		NvmeSubsystemHostResponse subsystemHostResponse = new NvmeSubsystemHostResponse();

		// The record count is copied as reported, not recomputed from the list, so it can differ
		// from the number of records mapped below.
		if(null != serviceNvmeSubsystemHostResponse.getNumRecords()) {
			subsystemHostResponse.setNumRecords(serviceNvmeSubsystemHostResponse.getNumRecords());
		}
		
		// A null record list leaves the REST records unset, while an empty list yields an empty
		// one. Each host contributes only its nqn value, in order.
		if(null != serviceNvmeSubsystemHostResponse.getRecords()) {
			List<NvmeHost> nvmeHosts = new ArrayList<NvmeHost>();
			for( NvmeSubsystemHost host : serviceNvmeSubsystemHostResponse.getRecords()) {
				NvmeHost nvmeHost = new NvmeHost();
				nvmeHost.setNqn(host.getNqn());
				nvmeHosts.add(nvmeHost);
			}
			subsystemHostResponse.setRecords(nvmeHosts);
		}
		return subsystemHostResponse;
	}
}
