/*
 * Chooses a provider for a container by looking up its details and returning either the
 * disaggregated or the unified bean. Both are Spring singletons, so each call returns one of the
 * same two shared instances.
 */
package com.soltevo.vasa.provider.container.provider;

import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VirtualVolumeProviderFactory {

	@Autowired
	DisaggregatedVirtualVolumeProvider disaggregatedVirtualVolumeProvider;
	@Autowired
	UnifiedVirtualVolumeProvider unifiedVirtualVolumeProvider;
	@Autowired
	ContainerSelectionManager containerSelectionManager;

	/*
	 * return VirtualVolumeProvider, based on whether the container is disaggregated
	 *
	 */
	public VirtualVolumeProvider getVirtualVolumeProvider(String containerId) throws NotFoundException, StorageFaultException {
		// NotFoundException or StorageFaultException from the lookup propagates unchanged; a null
		// result would fail on the next line with NullPointerException.
		Container container = containerSelectionManager.getContainerDetails(containerId);
		if(container.isDisaggregated()) {
			return disaggregatedVirtualVolumeProvider;
		}

		// Every container not flagged as disaggregated falls through to the unified provider.
		return unifiedVirtualVolumeProvider;
	}
}
