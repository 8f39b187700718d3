/*
 * Groups a path string with svm and volume objects; Lombok's @Data supplies accessors, equals and
 * hashCode.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FileReference {

    private String path;

    private AzureKeyVaultSvm svm;

    private FileAccessEventVolume volume;
}
