/*
 * Holds a volume uuid and its snapshot-directory access flag, read from snake_case JSON.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumePrivate {

    private String uuid;

    @JsonProperty("snapdir_access")
    private Boolean snapdirAccess;
}
