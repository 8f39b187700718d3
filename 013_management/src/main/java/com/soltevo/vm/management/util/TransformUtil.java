/*
 * Converts storage-profile and vVol data between API model objects and their database
 * counterparts, all through static methods with no shared state. Profile tuples are copied field
 * by field in both directions. A stored vVol is mapped to a response object, with its type string
 * turned into a VVolType. vVol metadata is either copied out into key/value pairs or merged into a
 * stored vVol's existing pairs.
 */
package com.soltevo.vm.management.util;

import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.ProfileTuple;
import com.soltevo.vm.management.model.ProfileTuplesDAO;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransformUtil {

	private static final Logger logger = LoggerFactory.getLogger(TransformUtil.class);
	
	/**
	 * Transfroms Profile Tuples from VMStorageProfile Model to VMStorageProfileDAO DB Tuples model object.
	 */
	public static List<ProfileTuplesDAO> transformVMProfileTuplesToDBProfileTuples(final VMStorageProfile vmStorageProfile,
			VMStorageProfileDAO dbProfile) {
		
		// Tuples with a null field value are dropped, so three input tuples with one null value
		// yield two stored tuples. The version is not copied in this direction.
		final List<ProfileTuplesDAO> tuples = new ArrayList<>();
		for (final ProfileTuple profileTuple : vmStorageProfile.getProfileTuples()) {
			if (null != profileTuple.getFieldValue()) {
				final ProfileTuplesDAO dbProfileTuple = new ProfileTuplesDAO();
				dbProfileTuple.setFieldNamespace(profileTuple.getFieldNamespace());
				dbProfileTuple.setFieldName(profileTuple.getFieldName());
				dbProfileTuple.setFieldOperator(profileTuple.getFieldOperator());
				dbProfileTuple.setFieldValue(profileTuple.getFieldValue());
				tuples.add(dbProfileTuple);
			}
		}
		// The new list replaces any tuples already on dbProfile, and the same list object is
		// returned to the caller.
		dbProfile.setTuples(tuples);
		return tuples;

	}
	
	/**
	 * Transforms Profile tuples from DB model VMStorageProfileDAO to VMStorageProfile Model object.
	 */
	public static VMStorageProfile transformDBProfileTuplesToVMProfileTuples(final VMStorageProfileDAO dbProfile) {
		
		logger.debug("TransformUtil: transformDBProfileTuplesToVMProfileTuples: dbProfile: " + dbProfile);
		final VMStorageProfile vmStorageProfile = new VMStorageProfile();
		
		// A null input yields an empty profile rather than null, so both return paths give back an
		// object.
		if (Objects.isNull(dbProfile))
			return vmStorageProfile;
		
		// Null or blank names are not copied, leaving the new object's own value in place.
		if(dbProfile.getFriendlyName() != null && !dbProfile.getFriendlyName().isBlank())
			vmStorageProfile.setFriendlyName(dbProfile.getFriendlyName());
		
		if( dbProfile.getVmwareProfileID() != null && !dbProfile.getVmwareProfileID().isBlank())
			vmStorageProfile.setVmwareProfileId(dbProfile.getVmwareProfileID());
		
		// The uuid is copied without a check, so a null uuid stays null.
		vmStorageProfile.setVmwareProfileUuid(dbProfile.getUuid());

		if (Utils.isReal(dbProfile.getTuples())) {
			for (final ProfileTuplesDAO dbTuple : dbProfile.getTuples()) {
				final ProfileTuple tuple = new ProfileTuple();
				tuple.setFieldName(dbTuple.getFieldName());
				tuple.setFieldNamespace(dbTuple.getFieldNamespace());
				tuple.setFieldOperator(dbTuple.getFieldOperator());
				tuple.setFieldValue(dbTuple.getFieldValue());
				// The stored version is a boxed number narrowed with intValue, so a null one is
				// skipped, since calling intValue on it would throw.
				if(null != dbTuple.getVersion()) 
					tuple.setVersion(dbTuple.getVersion().intValue());
				vmStorageProfile.addProfileTuplesItem(tuple);
			}
		}
		
		logger.debug("TransformUtil: transformDBProfileTuplesToVMProfileTuples: vmStorageProfile: " + vmStorageProfile.toString());
		return vmStorageProfile;

	}
	
	/**
	 * Transforms the new created DB VVOL object to VVol object from VVOL Response.
	 */
	public static VVol transformDBVVolToVVolResponse(final VVolCollection newlyCreatedVVol) {
		
		VVol vVolResponse = null;
		try {
			vVolResponse = new VVol();
			vVolResponse.setUuid(newlyCreatedVVol.getId());
			vVolResponse.setContainerUuid(newlyCreatedVVol.getContainerUUID());
			vVolResponse.setVolumeUuid(newlyCreatedVVol.getFlexVolUUID());
			vVolResponse.setStorageArrayUuid(newlyCreatedVVol.getSvmUUID());
			// The stored type string is upper-cased to match an enum constant name, so "data" is
			// looked up as "DATA". An unknown name throws IllegalArgumentException and a null type
			// throws NullPointerException; both are caught below.
			vVolResponse.setvVolType(VVolType.valueOf(newlyCreatedVVol.getVvolType().toUpperCase()));
			vVolResponse.setSizeInMB(newlyCreatedVVol.getSizeInMB());
			vVolResponse.setVcGuid(newlyCreatedVVol.getVcGuid());

			return vVolResponse;
		} catch (final Exception e) {
			logger.error("Encountered exception when transforming DB vVol object to vVolResponse ", e);
			throw e;
		} 
	}
	
	/**
	 * Transform the VVol metadata from vvol DAO to Collection model
	 */
	public static List<KeyValuePair> transformVVolMetadata(VVol vvol) throws Exception {
			List<VVolMetadata> metadatas = vvol.getMetadata();
			List<KeyValuePair> vVolMetadata = new ArrayList<KeyValuePair>();

			for (VVolMetadata currentMeta : metadatas) {
				KeyValuePair vvolMetadata = new KeyValuePair();
				// Pairs keep the input order, and the first null entry or entry failing the key
				// check aborts the whole call, with no partial result returned.
				if (currentMeta == null || Utils.isEmpty(currentMeta.getKey())) {
					throw new Exception("InvalidArgumentException: found invalid metadata");
				}
				vvolMetadata.setKey(currentMeta.getKey());
				vvolMetadata.setValue(currentMeta.getValue());
				vVolMetadata.add(vvolMetadata);
			}
			return vVolMetadata;
	}
	

	 /**
	 * Merges the given metadata into the metadata of the VVol Collection
	 */
		public static void transformVVolMetadata(VVolCollection vvol, List<VVolMetadata> metadatasToUpdate) throws Exception {
			for (VVolMetadata currentMeta : metadatasToUpdate) {
				boolean isUpdated = false;
				if (currentMeta == null || Utils.isEmpty(currentMeta.getKey())) {
					throw new Exception("InvalidArgumentException: found invalid metadata");
				}

				// An empty value neither updates nor adds a pair, so a key sent with an empty
				// value keeps its old stored value.
				if (!Utils.isEmpty(currentMeta.getValue())) {
					for (KeyValuePair existingMetaData : vvol.getvVolMetadata()) {
						// Only the first pair with a matching key is updated; if none matches, a
						// new pair is appended at the end.
						if (existingMetaData.getKey().equals(currentMeta.getKey())) {
							existingMetaData.setValue(currentMeta.getValue());
							isUpdated = true;
							break;
						}
					}
					if (!isUpdated) {
						KeyValuePair keyValuePair = new KeyValuePair();
						keyValuePair.setKey(currentMeta.getKey());
						keyValuePair.setValue(currentMeta.getValue());
						vvol.getvVolMetadata().add(keyValuePair);
					}
				}
				// This runs whatever the value, so VMW_VmID with an empty value leaves the
				// metadata pair unchanged yet still sets vmUuid to that empty value.
				if(Constants.VMW_VM_ID.equals(currentMeta.getKey())) {
					vvol.setVmUuid(currentMeta.getValue());
				}

			}
		}
}
