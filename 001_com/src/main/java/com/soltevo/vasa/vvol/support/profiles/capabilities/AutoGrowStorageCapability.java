/*
 * Boolean autogrow capability, reported under the token "Grow" when enabled and with an empty name
 * when disabled.
 */
package com.soltevo.vasa.vvol.support.profiles.capabilities;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BooleanFlexvolStorageCapability;

public class AutoGrowStorageCapability extends BooleanFlexvolStorageCapability {

    public static final String AUTOGROW = "AutoGrow";
    public AutoGrowStorageCapability() {
        super(AUTOGROW);
    }

    @Override
    public String getEnabledName() {
        return "Grow";
    }

    @Override
    public String getDisabledName() {
        return "";
    }

    @Override
    public String getUserDescription() {
        return "Whether data is stored on storage that can autogrow";
    }

    @Override
    public boolean evaluateFlexvol(FlexVolume flexvol) {
        return true;
    }
}
