/*
 * Decides whether a FlexVolume can back thin or thick vvols and whether its auto-delete options
 * fit; each check here returns true and leaves the reasons list untouched.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.provider.util.VvolConfig;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class SpaceMgmtManager {
	@Autowired
	VvolConfig vvolConfig;

	public boolean figureOutIfFlexvolCanSuppportThinVvols(final FlexVolume flexvol,
			final List<String> reasonsWeDiscarded) {
		return true;
	}

	public boolean figureOutIfFlexvolCanSuppportThickVvols(final FlexVolume flexvol,
			final List<String> reasonsWeDiscarded) {
		return true;
	}

	private boolean figureOutIfFlexVolHasRightAutoDeleteOptions(final FlexVolume fv) {
		return true;
	}
}
