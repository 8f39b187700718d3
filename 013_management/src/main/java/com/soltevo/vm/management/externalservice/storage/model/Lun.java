/*
 * LUN as exchanged with the storage service. os_type is the only renamed field, unknown JSON
 * properties are ignored, and a clone source nests as LunClone and then LunCloneSource.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lun {
    private String uuid;
    private String name;
    private String lunType;
    @JsonProperty("os_type")
    private String osType;
    private LunVolume volume;
    private SvmConcise svm;
    private Capacity capacity;
    private LunQos qos;
    private LunClone lunClone;

    public Lun name(String name) {
        this.name = name;
        return this;
    }

    public Lun lunClone(LunClone lunClone) {
        this.lunClone = lunClone;
        return this;
    }

    public Lun svm(SvmConcise svm) {
        this.svm = svm;
        return this;
    }
}
