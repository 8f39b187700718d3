/*
 * Holds snapshot autodelete and reserve-percent settings; isAutodeleteEnabled returns the Boolean
 * field as is, possibly null.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeSpaceSnapshot {

    @JsonProperty("autodelete_enabled")
    private Boolean autodeleteEnabled;

    @JsonProperty("reserve_percent")
    private Integer reservePercent;

    public Boolean isAutodeleteEnabled() {
        return autodeleteEnabled;
    }
}
