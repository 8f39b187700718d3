/*
 * File clone request with source and destination paths, a volume reference and an overwrite flag,
 * each snake_case key bound to a camelCase field.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class FileClone {

    @JsonProperty("source_path")
    private String sourcePath;

    @JsonProperty("destination_path")
    private String destinationPath;

    private CifsShareVolume volume;

    @JsonProperty("overwrite_destination")
    private Boolean overwriteDestination;
}
