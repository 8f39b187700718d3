/*
 * Describes a file clone: source and destination paths and volumes under one SVM, the destination
 * policy capabilities and a revert flag.
 */
package com.soltevo.vasa.vvol.model;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class FileCloneRequest {
    private String sourceFilePath;
    private String destinationFilePath;
    private String svmUuid;
    private String sourceVolumeUuid;
    private String destinationVolumeUuid;
    private PolicyCapabilities destinationPolicyCapabilities;
    /**
     * Boxed, so the flag can be null as well as true or false.
     */
    private Boolean revert;
}
