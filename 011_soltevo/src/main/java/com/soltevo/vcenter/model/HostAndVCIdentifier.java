/*
 * Pairs a host moref string with a vcguid string as one JSON object, and Jackson reads and writes
 * the host_moref and vcguid keys. Both fields start null and stay null unless set. Equality,
 * hashing and toString handle null like any other value.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class HostAndVCIdentifier   {
    @JsonProperty("host_moref")
    private String hostMoref = null;

    @JsonProperty("vcguid")
    private String vcguid = null;

    /**
     * Returns this, so hostMoref(...).vcguid(...) can be chained. The setter below does the same
     * assignment without returning anything.
     */
    public HostAndVCIdentifier hostMoref(String hostMoref) {
        this.hostMoref = hostMoref;
        return this;
    }

    /**
     * Get hostMoref
     * @return hostMoref
     **/
    @ApiModelProperty(value = "")

    public String getHostMoref() {
        return hostMoref;
    }

    public void setHostMoref(String hostMoref) {
        this.hostMoref = hostMoref;
    }

    public HostAndVCIdentifier vcguid(String vcguid) {
        this.vcguid = vcguid;
        return this;
    }

    /**
     * Get vcguid
     * @return vcguid
     **/
    @ApiModelProperty(value = "")

    public String getVcguid() {
        return vcguid;
    }

    public void setVcguid(String vcguid) {
        this.vcguid = vcguid;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HostAndVCIdentifier hostAndVCIdentifier = (HostAndVCIdentifier) o;
        // Objects.equals treats two nulls as equal, so two identifiers with nothing set are equal
        // and hash the same.
        return Objects.equals(this.hostMoref, hostAndVCIdentifier.hostMoref) &&
                Objects.equals(this.vcguid, hostAndVCIdentifier.vcguid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostMoref, vcguid);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class HostAndVCIdentifier {\n");

        sb.append("    hostMoref: ").append(toIndentedString(hostMoref)).append("\n");
        sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A null field prints as the word null. Plain strings contain no line breaks, so they pass
        // through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
