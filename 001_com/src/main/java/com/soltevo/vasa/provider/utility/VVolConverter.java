/*
 * Static mappers between the VASA vvol models and the external management API models, copying
 * field by field into newly created objects, nested ones included. Enums cross over either by
 * constant name or by a value lookup. Metadata and profile tuples are mapped list by list through
 * streams, keeping their order. Nested storage profiles go through their own converter pair, which
 * the vvol converters call. The model converters return null for null input, the batch transform
 * treats a null list as empty, and the unbind and batch transforms log what they build.
 */
package com.soltevo.vasa.provider.utility;

import com.soltevo.vasa.provider.externalservice.vvol.management.model.AncestorRelationship;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BatchResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ProfileTuple;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ProtocolEndpointInbandId;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UnbindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VmStorageProfile;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Vvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolAncestor;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolContainer;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolHandle;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolMetadata;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolQos;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolStorageArray;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolType;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandle;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VVolType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds no instance state; the logger and every method are static, so callers use the class
 * directly.
 */
public class VVolConverter {
	
	/**
	 * Used by the unbind and batch transforms to log each mapped result at info level through
	 * toString.
	 */
	private static Logger logger = LogManager.getLogger(VVolConverter.class);

	/**
	 * Converting VASA VVol model to Vvol VM model.
	 * 
	 * @param vVol
	 * @return Vvol Object
	 */

	public static Vvol convertToVvolVMModel(VVol vVol) {

		if (vVol == null) {
			return null;
		}

		Vvol vvol = new Vvol();

		vvol.setUuid(vVol.getUuid());
		vvol.setPath(vVol.getPath());
		VvolContainer container = new VvolContainer();
		container.setUuid(vVol.getContainerUuid());
		vvol.setContainer(container);
		// Types map by enum constant name, so valueOf throws IllegalArgumentException if the VASA
		// constant has no API constant with the same name; a null type leaves the API type unset.
		if (null != vVol.getVVolType())
			vvol.setType(VvolType.valueOf(vVol.getVVolType().name()));
		vvol.setSizeInMb(vVol.getSizeInMB());

		// A null metadata list leaves the API metadata unset, while an empty list gives an empty
		// one; each entry becomes a new key/value object.
		if (null != vVol.getMetadata()) {
			List<VvolMetadata> metadataList = vVol.getMetadata()
					.stream()
					.map(metadata -> {
						VvolMetadata vvolMetadata = new VvolMetadata();
						vvolMetadata.setKey(metadata.getKey());
						vvolMetadata.setValue(metadata.getValue());
						return vvolMetadata;
					}).collect(Collectors.toList());

			vvol.setMetadata(metadataList);
		}
		if (null != vVol.getVmStorageProfile()) {
			vvol.setVmStorageProfile(convertToVmStorageProfile(vVol
					.getVmStorageProfile()));
			// convertToVmStorageProfile does not copy rgId, so the replication group id is lifted
			// from the VASA profile onto the vvol itself, and only when a profile is present.
			vvol.setReplicationGroupId(vVol.getVmStorageProfile().getRgId());
		}

		// Storage array, QoS and ancestor wrappers are created on every call, even when their uuid
		// or policy name is null, so this result never has null objects for them.
		VvolStorageArray storageArray = new VvolStorageArray();
		storageArray.setUuid(vVol.getStorageArrayUuid());
		vvol.setStorageArray(storageArray);
		vvol.setIsSan(vVol.getIsSAN());
		VvolQos qos = new VvolQos();
		qos.setPolicyName(vVol.getQosPolicyName());
		vvol.setQos(qos);
		vvol.setVcguid(vVol.getVcGuid());
		VvolAncestor ancestor = new VvolAncestor();
		ancestor.setUuid(vVol.getAncestor());
		// The relationship is resolved with AncestorRelationship.fromValue on its value string and
		// set only when both the enum and its value are non-null; otherwise the ancestor carries
		// just a uuid.
		if (vVol.getAncestorRelationship() != null && vVol.getAncestorRelationship().getValue() != null) {
			ancestor.setRelationship(AncestorRelationship.fromValue(vVol.getAncestorRelationship().getValue()));
		}
		vvol.setAncestor(ancestor);

		return vvol;
	}

	/**
	 * Converting from Vvol VM model to VASA VVol.
	 * 
	 * @param vvol
	 * @return VVol Object
	 */
	public static VVol convertToVasaVVol(Vvol vvol) {

		if (vvol == null) {
			return null;
		}

		VVol vVol = new VVol();
		vVol.setUuid(vvol.getUuid());
		vVol.setPath(vvol.getPath());
		// Container, storage array, QoS and ancestor are dereferenced without null checks, so the
		// input must have them set, as convertToVvolVMModel always does; a null one throws
		// NullPointerException.
		vVol.setContainerUuid(vvol.getContainer().getUuid());
		if (null != vvol.getType())
			vVol.setVVolType(VVolType.valueOf(vvol.getType().name()));
		vVol.setSizeInMB(vvol.getSizeInMb());
		if (null != vvol.getMetadata()) {
			List<VVolMetadata> metadataList = vvol.getMetadata().stream()
					.map(metadata -> {
						VVolMetadata vVolMetadata = new VVolMetadata();
						vVolMetadata.setKey(metadata.getKey());
						vVolMetadata.setValue(metadata.getValue());
						return vVolMetadata;
					}).collect(Collectors.toList());
			vVol.setMetadata(metadataList);
		}
		// No check is needed here because convertToVasaVMStorageProfile returns null for a null
		// profile.
		vVol.setVmStorageProfile(convertToVasaVMStorageProfile(vvol
				.getVmStorageProfile()));
		vVol.setStorageArrayUuid(vvol.getStorageArray().getUuid());
		vVol.setIsSAN(vvol.getIsSan());
		vVol.setQosPolicyName(vvol.getQos().getPolicyName());
		vVol.setVcGuid(vvol.getVcguid());
		vVol.setAncestor(vvol.getAncestor().getUuid());

		return vVol;
	}

	/**
	 * Converting VM Storage Profile to VASA VM storage profile.
	 * 
	 * @param vmStorageProfile
	 * @return VMStorageProfile model object.
	 */
	public static VMStorageProfile convertToVasaVMStorageProfile(
			VmStorageProfile vmStorageProfile) {
		if (vmStorageProfile == null) {
			return null;
		}
		VMStorageProfile convertedProfile = new VMStorageProfile();
		// A null tuple list stays null in the converted profile rather than becoming an empty
		// list.
		convertedProfile.setProfileTuples(convertToVasaProfileTuples(vmStorageProfile.getProfileTuples()));
		convertedProfile.setVmwareProfileId(vmStorageProfile.getVmwareProfileId());
		convertedProfile.setFriendlyName(vmStorageProfile.getFriendlyName());

		return convertedProfile;
	}

	/**
	 * Helper method for converting profile tuples.
	 */
	private static List<com.soltevo.vasa.vvol.model.ProfileTuple> convertToVasaProfileTuples(
			List<ProfileTuple> profileTuples) {
		if (profileTuples == null) {
			return null;
		}

		// Each API tuple becomes a new VASA tuple carrying name, value, operator, namespace and
		// version, in the same order as the input.
		return profileTuples
				.stream()
				.map(tuple -> {
					com.soltevo.vasa.vvol.model.ProfileTuple convertedTuple = new com.soltevo.vasa.vvol.model.ProfileTuple();
					convertedTuple.setFieldName(tuple.getFieldName());
					convertedTuple.setFieldValue(tuple.getFieldValue());
					convertedTuple.setFieldOperator(tuple.getFieldOperator());
					convertedTuple
							.setFieldNamespace(tuple.getFieldNamespace());
					convertedTuple.setVersion(tuple.getVersion());

					return convertedTuple;
				}).collect(Collectors.toList());
	}
	
	/**
	 * Converting VASA VM storage profile to VM Storage Profile.
	 * 
	 * @param vmStorageProfile
	 * @return VmStorageProfile object.
	 */
	public static VmStorageProfile convertToVmStorageProfile(
			VMStorageProfile vmStorageProfile) {
		if (vmStorageProfile == null) {
			return null;
		}

		VmStorageProfile convertedProfile = new VmStorageProfile();
		// The tuple helper keeps a null list null, so an absent tuple list stays absent on the API
		// side too.
		convertedProfile.setProfileTuples(convertProfileTuples(vmStorageProfile
				.getProfileTuples()));
		convertedProfile.setVmwareProfileId(vmStorageProfile
				.getVmwareProfileId());
		convertedProfile.setFriendlyName(vmStorageProfile.getFriendlyName());

		return convertedProfile;
	}

	/**
	 * Helper method to convert profile tuples.
	 * 
	 * @param profileTuples
	 *            List<com.soltevo.vasa.vvol.model.ProfileTuple>.
	 * @return List<com.soltevo.vasa.provider.externalservice.vvol.management.model.ProfileTuple>
	 *         .
	 */
	private static List<ProfileTuple> convertProfileTuples(
			List<com.soltevo.vasa.vvol.model.ProfileTuple> profileTuples) {
		if (profileTuples == null) {
			return null;
		}

		// Mirrors convertToVasaProfileTuples in the other direction, copying the same five fields
		// into new API tuples in input order.
		return profileTuples
				.stream()
				.map(tuple -> {
					ProfileTuple convertedTuple = new ProfileTuple();
					convertedTuple.setFieldName(tuple.getFieldName());
					convertedTuple.setFieldValue(tuple.getFieldValue());
					convertedTuple.setFieldOperator(tuple.getFieldOperator());
					convertedTuple
							.setFieldNamespace(tuple.getFieldNamespace());
					convertedTuple.setVersion(tuple.getVersion());

					return convertedTuple;
				}).collect(Collectors.toList());
	}

	/**
	 * Converting VASA bind request to the API bind model.
	 * 
	 * @param bindVVol
	 * @return BindVvol object, or null if bindVVol is null.
	 */
	public static BindVvol convertToBindVvol(BindVVol bindVVol) {
		if (bindVVol == null) {
			return null;
		}else{
			BindVvol bindVvol = new BindVvol();
			bindVvol.setVcguid(bindVVol.getVcGuid());
			// The VASA host guid fills the API hostUuid field.
			bindVvol.setHostUuid(bindVVol.getHostGuid());
			bindVvol.setVvolUuids(bindVVol.getVvolUuids());
			// The bind context string is resolved through BindContextEnum.fromValue, so it is
			// matched by value rather than by constant name; the uuid lists are set as the same
			// list references.
			bindVvol.setBindContext(BindVvol.BindContextEnum.fromValue(bindVVol.getBindContext()));
			bindVvol.setContainerCookie(bindVVol.getContainerCookie());
			bindVvol.setPeUuids(bindVVol.getPeUuids());

			return bindVvol;
		}
	}

	/**
	 * Builds the API unbind request from a VASA one, which must be non-null because getHostGuid is
	 * called on it directly. The unbind context is resolved by value through
	 * UnbindContextEnum.fromValue, and each VVol handle becomes a new API handle; a null or empty
	 * handle list yields an empty handle list, never null.
	 */
	public static UnbindVvol transformUnbindModelToAPIModel(UnbindVVol unbindVVol) {

		UnbindVvol vvol = new UnbindVvol();

		vvol.setHostUuid(unbindVVol.getHostGuid());
		vvol.setUnbindContext(UnbindVvol.UnbindContextEnum.fromValue(unbindVVol.getUnbindContext()));
		vvol.setVcguid(unbindVVol.getVcGuid());

		List<VvolHandle> handles = new ArrayList<>();
		if(!CollectionUtils.isEmpty(unbindVVol.getVVolHandles())){
			for(VVolHandle handle: unbindVVol.getVVolHandles()){
				VvolHandle handleModel = new VvolHandle();
				handleModel.setVvolUuid(handle.getVvolUuid());
				handleModel.setVvolSecondaryId(handle.getVvolSecondaryId());

				// The protocol endpoint in-band id is copied field by field only when present, so
				// a handle without one maps to an API handle with no peInbandId.
				if(handle.getPeInbandId() != null){
					ProtocolEndpointInbandId peInbandId = new ProtocolEndpointInbandId();
					peInbandId.setIpAddress(handle.getPeInbandId().getIpAddress());
					peInbandId.setLunId(handle.getPeInbandId().getLunId());
					peInbandId.setServerMount(handle.getPeInbandId().getServerMount());
					peInbandId.setServerMajor(handle.getPeInbandId().getServerMajor());
					peInbandId.setServerMinor(handle.getPeInbandId().getServerMinor());
					peInbandId.setProtocolEndpointType(handle.getPeInbandId().getProtocolEndpointType());
					peInbandId.setServerScope(handle.getPeInbandId().getServerScope());
					handleModel.setPeInbandId(peInbandId);
				}
				handles.add(handleModel);
			}
		}

		vvol.setVvolHandles(handles);
		logger.info("transformUnbindModelToAPIModel: " + vvol.toString()); 
		return vvol;
	}

	/**
	 * Maps each API batch response to a status keyed by its vvol uuid, returning an empty list for
	 * null or empty input. A non-null fault is wrapped as the single entry of a new
	 * BatchResponseError's error list; a response without a fault gets no batch error at all.
	 */
	public static List<BatchResponseStatus> transformBatchResponseAPIModelToServiceModel(List<BatchResponse> batchResponseStatusList){
		List<BatchResponseStatus> batchResponseStatusListModel = new ArrayList<>();

		if(!CollectionUtils.isEmpty(batchResponseStatusList)){
			for(BatchResponse batchResponseStatus: batchResponseStatusList){
				BatchResponseStatus batchResponseStatusModel = new BatchResponseStatus();
				batchResponseStatusModel.setUniqueId(batchResponseStatus.getVvolUuid());

				if(batchResponseStatus.getFault() != null){
					BatchResponseError error = new BatchResponseError();
					List<Object> errors = new ArrayList<>();
					errors.add(batchResponseStatus.getFault());
					error.setErrors(errors);
					batchResponseStatusModel.setBatchError(error);
				}
				batchResponseStatusListModel.add(batchResponseStatusModel);
			}
		}

		logger.info("transformAPIModelToUnbindResponse: " + batchResponseStatusListModel.toString()); 
		return batchResponseStatusListModel;
	}
}
