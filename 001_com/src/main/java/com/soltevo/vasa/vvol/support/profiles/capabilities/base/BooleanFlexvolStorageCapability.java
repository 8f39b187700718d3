package com.soltevo.vasa.vvol.support.profiles.capabilities.base;

import com.soltevo.mongo.model.FlexVolume;

/**
 * This class defines the base storage capabilities that are boolean and base
 * on a flexvol attribute during profile evaluation and persistence needs on inst/backend systems.
 */
public abstract class BooleanFlexvolStorageCapability extends BooleanStorageCapability {

	public static final String DP_VOLUME_TYPE = "DP";
	
	/**
	 * The name is this capability's identity for equality and ordering in the base class.
	 */
	public BooleanFlexvolStorageCapability(String name) {
		super(name);
	}
	
	/**
	 * This method should provide the necessary evaluation logic for this
	 * capability
	 * @param flexVol FlexVolume use to determine the value of the boolean
	 */
	public abstract boolean evaluateFlexvol(FlexVolume flexVol);

}
