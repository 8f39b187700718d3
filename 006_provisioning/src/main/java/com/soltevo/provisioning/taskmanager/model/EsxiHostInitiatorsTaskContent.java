/*
 * Carries the target host morefs, vCenter GUID, SVM UUID and protocol that an initiators task
 * needs, as filled in by DatastoreTaskMappers. Jackson reads and writes each field under the JSON
 * name in its annotation. The class has no logic beyond accessors and a readable toString.
 */
package com.soltevo.provisioning.taskmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.provisioning.model.ProtocolEnum;

import java.util.Arrays;

/**
 * DTO class
 */
public class EsxiHostInitiatorsTaskContent {
    /**
     * The JSON key is the singular "targetMoref" even though the value is an array. The setter
     * repeats the same name, so reading and writing use one key.
     */
    @JsonProperty("targetMoref")
    private String[] targetMorefs;
    @JsonProperty("vCenterGuid")
    private String vcguid;
    @JsonProperty("svmUuid")
    private String svmUuid;
    @JsonProperty("protocol")
    private ProtocolEnum protocol;

    public String[] getTargetMorefs() {
        return targetMorefs;
    }

    public String getVcguid() {
        return vcguid;
    }

    public String getSvmUuid() {
        return svmUuid;
    }

    public ProtocolEnum getProtocol() {
        return protocol;
    }

    @JsonProperty("targetMoref")
    public void setTargetMorefs(final String[] targetMorefs) {
        this.targetMorefs = targetMorefs;
    }

    @JsonProperty("vCenterGuid")
    public void setVcguid(final String vcguid) {
        this.vcguid = vcguid;
    }

    @JsonProperty("svmUuid")
    public void setSvmUuid(final String svmUuid) {
        this.svmUuid = svmUuid;
    }

    @JsonProperty("protocol")
    public void setProtocol(final ProtocolEnum protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the array elements rather than the array's identity hash, and
        // prints "null" when the array is unset.
        return "EsxiHostInitiatorsTaskContent(targetMorefs=" + Arrays.deepToString(this.getTargetMorefs()) + ", vcguid="
                + this.getVcguid() + ", svmUuid=" + this.getSvmUuid() + ", protocol=" + this.getProtocol() + ")";
    }
}
