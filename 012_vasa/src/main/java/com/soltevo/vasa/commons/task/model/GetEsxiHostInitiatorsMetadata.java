/*
 * Describes a lookup of ESXi host initiators: a list of target identifiers, a vCenter GUID, an SVM
 * UUID and a datastore protocol. An instance can be filled three ways: from JSON through the
 * setters, through the four-argument constructor, or through the nested builder, whose build()
 * simply calls that constructor. Lombok's @EqualsAndHashCode compares all four fields, so
 * instances built by different routes with equal values are equal.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode
public class GetEsxiHostInitiatorsMetadata {

    /**
     * The field is ignored and the matching setter carries the JSON key, so "protocol" in JSON
     * reaches datastoreProtocol through setDatastoreProtocol.
     */
    @JsonIgnore
    @JsonProperty("targetMoref")
    List<String> targetMoref;

    @JsonIgnore
    @JsonProperty("vCenterGuid")
    String vCenterGuid;

    @JsonIgnore
    @JsonProperty("svmUuid")
    String svmUuid;

    @JsonIgnore
    @JsonProperty("protocol")
    DatastoreProtocol datastoreProtocol;

    /**
     * Leaves every field null; JSON binding uses it to create the instance before calling the
     * setters, since the other constructor has no creator annotation.
     */
    public GetEsxiHostInitiatorsMetadata(){}

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here and
     * also change equals and hashCode results.
     */
    public GetEsxiHostInitiatorsMetadata(final List<String> targetMoref, final String vCenterGuid, final String svmUuid, final DatastoreProtocol datastoreProtocol){
        this.targetMoref = targetMoref;
        this.vCenterGuid = vCenterGuid;
        this.svmUuid = svmUuid;
        this.datastoreProtocol = datastoreProtocol;
    }

    @Override
    public String toString() {
        // String values and the protocol are wrapped in single quotes, the list is not; a null
        // vCenterGuid prints as VCenterGuid='null'.
        final StringBuilder sb = new StringBuilder("GetEsxiHostInitiatorsMetadata{");
        sb.append("TargetMoref=").append(targetMoref);
        sb.append(", VCenterGuid='").append(vCenterGuid).append('\'');
        sb.append(", SvmUuid='").append(svmUuid).append('\'');
        sb.append(", datastoreProtocol='").append(datastoreProtocol).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @JsonProperty("targetMoref")
    public void setTargetMoref(final List<String> targetMoref) {
        this.targetMoref = targetMoref;
    }

    @JsonProperty("vCenterGuid")
    public void setVCenterGuid(final String vCenterGuid) {
        this.vCenterGuid = vCenterGuid;
    }

    @JsonProperty("svmUuid")
    public void setSvmUuid(final String svmUuid) {
        this.svmUuid = svmUuid;
    }

    @JsonProperty("protocol")
    public void setDatastoreProtocol(final DatastoreProtocol datastoreProtocol) {
        this.datastoreProtocol = datastoreProtocol;
    }

    public List<String> getTargetMoref() {
        return targetMoref;
    }

    public String getVCenterGuid() {
        return vCenterGuid;
    }

    public String getSvmUuid() {
        return svmUuid;
    }


    public DatastoreProtocol getDatastoreProtocol() {
        return datastoreProtocol;
    }


    public static GetEsxiHostInitiatorsMetadataBuilder builder() {
        return new GetEsxiHostInitiatorsMetadataBuilder();
    }

    public static class GetEsxiHostInitiatorsMetadataBuilder {
        private List<String> targetMoref;
        private String vCenterGuid;
        private String svmUuid;
        private DatastoreProtocol datastoreProtocol;

        /**
         * Package-private, so code outside this package gets a builder through builder().
         */
        GetEsxiHostInitiatorsMetadataBuilder() {
        }

        /**
         * Each method returns the builder so calls chain; any value never set stays null in the
         * built object.
         */
        @JsonProperty("targetMoref")
        public GetEsxiHostInitiatorsMetadataBuilder targetMoref(final List<String> targetMoref) {
            this.targetMoref = targetMoref;
            return this;
        }

        @JsonProperty("vCenterGuid")
        public GetEsxiHostInitiatorsMetadataBuilder vCenterGuid(final String vCenterGuid) {
            this.vCenterGuid = vCenterGuid;
            return this;
        }

        @JsonProperty("svmUuid")
        public GetEsxiHostInitiatorsMetadataBuilder svmUuid(final String svmUuid) {
            this.svmUuid = svmUuid;
            return this;
        }

        @JsonProperty("protocol")
        public GetEsxiHostInitiatorsMetadataBuilder datastoreProtocol(final DatastoreProtocol datastoreProtocol) {
            this.datastoreProtocol = datastoreProtocol;
            return this;
        }


        /**
         * Each call makes a new instance from the current values, and the builder can be reused
         * afterwards.
         */
        public GetEsxiHostInitiatorsMetadata build() {
            return new GetEsxiHostInitiatorsMetadata(this.targetMoref, this.vCenterGuid, this.svmUuid, this.datastoreProtocol);
        }

        public String toString() {
            return "GetEsxiHostInitiatorsMetadata.GetEsxiHostInitiatorsMetadataBuilder(targetMoref=" + this.targetMoref + ", vCenterGuid=" + this.vCenterGuid + ", svmUuid=" + this.svmUuid + ", datastoreProtocol=" + this.datastoreProtocol + ")";
        }
    }
}
