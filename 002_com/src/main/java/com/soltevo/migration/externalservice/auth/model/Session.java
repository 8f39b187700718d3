/*
 * Holds the pair returned by AuthApi.validateLogin: a vmware API session id and a vCenter GUID,
 * both plain strings that may be null. Jackson maps them to the hyphenated keys
 * vmware-api-session-id and vcenter-guid, the same names AuthApi uses as request header names, and
 * writes them in that order. Each field has a fluent method that returns this and a plain setter.
 */
package com.soltevo.migration.externalservice.auth.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Session
 */

@JsonPropertyOrder({
        Session.JSON_PROPERTY_VMWARE_API_SESSION_ID,
        Session.JSON_PROPERTY_VCENTER_GUID
})

public class Session {
    public static final String JSON_PROPERTY_VMWARE_API_SESSION_ID = "vmware-api-session-id";
    // Has no default, so a Session built without calls, or read from JSON lacking the key, holds
    // null here.
    private String vmwareApiSessionId;

    public static final String JSON_PROPERTY_VCENTER_GUID = "vcenter-guid";
    private String vcenterGuid;

    public Session vmwareApiSessionId(String vmwareApiSessionId) {

        this.vmwareApiSessionId = vmwareApiSessionId;
        return this;
    }

    /**
     * Get vmwareApiSessionId
     *
     * @return vmwareApiSessionId
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_VMWARE_API_SESSION_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVmwareApiSessionId() {
        // Under USE_DEFAULTS inclusion a null value is written or omitted according to the
        // ObjectMapper's default inclusion setting; the same applies to vcenterGuid.
        return vmwareApiSessionId;
    }


    public void setVmwareApiSessionId(String vmwareApiSessionId) {
        this.vmwareApiSessionId = vmwareApiSessionId;
    }

    public Session vcenterGuid(String vcenterGuid) {

        this.vcenterGuid = vcenterGuid;
        return this;
    }

    /**
     * Get vcenterGuid
     *
     * @return vcenterGuid
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_VCENTER_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVcenterGuid() {
        return vcenterGuid;
    }


    public void setVcenterGuid(String vcenterGuid) {
        this.vcenterGuid = vcenterGuid;
    }


    /**
     * Return true if this Session object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Session session = (Session) o;
        // Objects.equals treats two nulls as equal, so two empty Sessions compare equal and also
        // share a hash code.
        return Objects.equals(this.vmwareApiSessionId, session.vmwareApiSessionId) &&
                Objects.equals(this.vcenterGuid, session.vcenterGuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vmwareApiSessionId, vcenterGuid);
    }


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class Session {\n");

        sb.append("    vmwareApiSessionId: ").append(toIndentedString(vmwareApiSessionId)).append("\n");
        // Null fields print as the text null; a GUID string without newlines passes through
        // toIndentedString unchanged.
        sb.append("    vcenterGuid: ").append(toIndentedString(vcenterGuid)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
