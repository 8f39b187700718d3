/*
 * Implements VirtualVolumeProvider by forwarding each call, with its arguments unchanged, to the
 * autowired VvolVMMgmtClientService and returning whatever that client returns. The injected
 * client is its only state. No method checks, transforms or catches anything, so results, nulls
 * and exceptions pass straight through to the caller. VirtualVolumeProviderFactory returns this
 * bean for containers whose details report them as disaggregated.
 */
package com.soltevo.vasa.provider.container.provider;

import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name DisaggregatedContainerProvider, but the factory in this document
 * injects it by type, not by that name.
 */
@Service("DisaggregatedContainerProvider")
public class DisaggregatedVirtualVolumeProvider implements VirtualVolumeProvider {

	/**
	 * Field injection means the client is null until Spring fills it after the no-argument
	 * constructor runs, so an instance built with new outside Spring fails with
	 * NullPointerException on its first call.
	 */
	@Autowired
	VvolVMMgmtClientService vvolVMMgmtClientService;

	/**
	 * Kept empty so Spring can create the bean before it injects the client field.
	 */
	public DisaggregatedVirtualVolumeProvider() {
		
	}

	@Override
	public TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuid) throws StorageFaultException,
			NotFoundException, InvalidSessionException, NotImplementedException {
		return vvolVMMgmtClientService.createVirtualVolume(vvol, hostGuid);
	}

	@Override
	public List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVVol) {
		// No checked exceptions are declared here, so only unchecked failures from the client can
		// reach the caller.
		return vvolVMMgmtClientService.unbindVirtualVolume(unbindVVol);

	}

	@Override
	public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) throws Exception {
		return vvolVMMgmtClientService.bindVirtualVolume(bindVVol);
	}

	@Override
	public List<VVol> getVvols(List<String> vvolUuids) throws StorageFaultException, NotFoundException {
		return vvolVMMgmtClientService.getVvols(vvolUuids);
	}

	@Override
	public void deleteVirtualVolume(String vvolUuid) throws Exception {
		// Nothing is returned, so success shows only as the absence of an exception from the
		// client.
		vvolVMMgmtClientService.deleteVirtualVolume(vvolUuid);
	}

	@Override
	public TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostGuid)
			throws StorageFaultException, NotFoundException {
		return vvolVMMgmtClientService.cloneVirtualVolume(vvol, hostGuid);
	}

	@Override
	public void updateVirtualVolumeMetaData(String vVolId, List<VVolMetadata> vVolMetadataList) throws Exception {
		vvolVMMgmtClientService.updateVirtualVolumeMetaData(vVolId, vVolMetadataList);

	}

	@Override
	public TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid) throws Exception {
		return vvolVMMgmtClientService.prepareToSnapshotVVol(vVolUuid, hostGuid);

	}

	/**
	 * timeoutMS is only passed on; unlike the unified provider, this call runs on the caller's
	 * thread and no deadline is applied here.
	 */
	@Override
	public List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfo, long timeoutMS,
			String containerCookie, String hostGuid) throws Exception {
		return vvolVMMgmtClientService.snapshotVirtualVolume(snapshotInfo, timeoutMS, containerCookie, hostGuid);
	}

	@Override
	public TaskStatusResponse revertVvol(RevertVVol revertVVolRequest) throws Exception {
		return vvolVMMgmtClientService.revertVvol(revertVVolRequest);
	}

	@Override
	public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeRequest) throws Exception {
		return vvolVMMgmtClientService.resizeVirtualVolume(resizeRequest);
	}

	@Override
	public TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId, VMStorageProfile vmStorageProfile) throws Exception {
		return vvolVMMgmtClientService.updateStorageProfileForVirtualVolume(vVolId, vmStorageProfile);
	}

}
