/*
 * Describes a vVol to delete by SVM, volume and path, with a SAN flag. Callers either build it
 * empty and set fields, or pass all four values to the constructor.
 */
package com.soltevo.vasa.commons.task.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Getter
@Setter
public class DeletevVolTask {
    private Boolean isSan;
    private String svmId;
    private String volumeId;
    private String vVolPath;

    public DeletevVolTask(Boolean isSan, String svmId, String volumeId, String vVolPath) {
        this.isSan = isSan;
        this.svmId = svmId;
        this.volumeId = volumeId;
        this.vVolPath = vVolPath;
    }
}
