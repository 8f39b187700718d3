/*
 * Declares the virtual-volume operations that VirtualVolumeProviderFactory returns behind one
 * type, so callers make the same calls whether a container is disaggregated or unified. The two
 * implementations in this document route these calls to different management clients.
 */
package com.soltevo.vasa.provider.container.provider;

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

public interface VirtualVolumeProvider {

	/**
	 * Implementations cannot add checked exceptions beyond each signature, so callers can rely on
	 * these lists when catching.
	 */
	TaskStatusResponse createVirtualVolume(VVol vvol, String hostGuid) throws StorageFaultException, NotFoundException, InvalidSessionException, NotImplementedException;

	List<VVolHandleResult> bindVirtualVolume(BindVVol bindVVol) throws Exception;

	TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostGuid) throws StorageFaultException, NotFoundException;

	List<VVol> getVvols(List<String> vvolUuids) throws StorageFaultException, NotFoundException;

	/**
	 * Declares no checked exceptions, so implementations can only fail with unchecked ones.
	 */
	List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVVol);

	void deleteVirtualVolume(String vvolUuid) throws Exception;

	/**
	 * Returns nothing, so failure can only be reported by throwing.
	 */
	void updateVirtualVolumeMetaData(final String vVolId, final List<VVolMetadata> vVolMetadataList) throws Exception;

	TaskStatusResponse prepareToSnapshotVVol(String vVolUuid, String hostGuid) throws Exception;

	/**
	 * timeoutMS is in milliseconds; the unified implementation enforces it with a deadline, while
	 * the disaggregated one only passes it to its client.
	 */
	List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfo, long timeoutMS,
			String containerCookie, String hostGuid) throws Exception ;

	TaskStatusResponse revertVvol(RevertVVol revertVVolRequest) throws Exception;

	TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeRequest) throws Exception;

	TaskStatusResponse updateStorageProfileForVirtualVolume(String vVolId, VMStorageProfile vmStorageProfile) throws Exception;

}
