package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({ BindVVol.JSON_PROPERTY_VC_GUID, BindVVol.JSON_PROPERTY_HOST_GUID, BindVVol.JSON_PROPERTY_VVOL_UUIDS, BindVVol.JSON_PROPERTY_BIND_CONTEXT, BindVVol.JSON_PROPERTY_CONTAINER_COOKIE,
        BindVVol.JSON_PROPERTY_BIND_TYPE, BindVVol.JSON_PROPERTY_PE_UUIDS })


@javax.annotation.Generated(value = "io.swagger.codegen.v3.generators.java.JavaClientCodegen")
public class BindVVol {
    public static final String JSON_PROPERTY_VC_GUID = "vcGuid";
    private String             vcGuid;

    public static final String JSON_PROPERTY_HOST_GUID = "hostGuid";
    private String             hostGuid;

    public static final String JSON_PROPERTY_VVOL_UUIDS = "vvolUuids";
    private List<String>       vvolUuids    = null;

    public static final String JSON_PROPERTY_BIND_CONTEXT = "bindContext";
    private String             bindContext;

    public static final String JSON_PROPERTY_CONTAINER_COOKIE = "containerCookie";
    private String             containerCookie;

    public static final String JSON_PROPERTY_BIND_TYPE = "bindType";
    private String             bindType;

    public static final String JSON_PROPERTY_PE_UUIDS = "peUuids";
    private List<String>       peUuids      = null;

    public BindVVol vcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
        return this;
    }

    /**
     * Get vcGuid
     *
     * @return vcGuid
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_VC_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVcGuid() {
        return vcGuid;
    }

    public void setVcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
    }

    public BindVVol hostGuid(final String hostGuid) {
        this.hostGuid = hostGuid;
        return this;
    }

    /**
     * Get hostGuid
     *
     * @return hostGuid
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_HOST_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getHostGuid() {
        return hostGuid;
    }

    public void setHostGuid(final String hostGuid) {
        this.hostGuid = hostGuid;
    }

    public BindVVol vvolUuids(final List<String> vvolUuids) {
        this.vvolUuids = vvolUuids;
        return this;
    }

    public BindVVol addVvolUuidsItem(final String vvolUuidsItem) {
        if (this.vvolUuids == null) {
            this.vvolUuids = new ArrayList<String>();
        }
        this.vvolUuids.add(vvolUuidsItem);
        return this;
    }

    /**
     * Get vvolUuids
     *
     * @return vvolUuids
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_VVOL_UUIDS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getVvolUuids() {
        return vvolUuids;
    }

    public void setVvolUuids(final List<String> vvolUuids) {
        this.vvolUuids = vvolUuids;
    }

    public BindVVol bindContext(final String bindContext) {
        this.bindContext = bindContext;
        return this;
    }

    /**
     * Get bindContext
     *
     * @return bindContext
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_BIND_CONTEXT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getBindContext() {
        return bindContext;
    }

    public void setBindContext(final String bindContext) {
        this.bindContext = bindContext;
    }

    public BindVVol containerCookie(final String containerCookie) {
        this.containerCookie = containerCookie;
        return this;
    }

    /**
     * Get containerCookie
     *
     * @return containerCookie
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CONTAINER_COOKIE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(final String containerCookie) {
        this.containerCookie = containerCookie;
    }

    public BindVVol bindType(final String bindType) {
        this.bindType = bindType;
        return this;
    }

    /**
     * Get bindType
     *
     * @return bindType
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_BIND_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getBindType() {
        return bindType;
    }

    public void setBindType(final String bindType) {
        this.bindType = bindType;
    }

    public BindVVol peUuids(final List<String> peUuids) {
        this.peUuids = peUuids;
        return this;
    }

    public BindVVol addPeUuidsItem(final String peUuidsItem) {
        if (this.peUuids == null) {
            this.peUuids = new ArrayList<String>();
        }
        this.peUuids.add(peUuidsItem);
        return this;
    }

    /**
     * Get peUuids
     *
     * @return peUuids
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PE_UUIDS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getPeUuids() {
        return peUuids;
    }

    public void setPeUuids(final List<String> peUuids) {
        this.peUuids = peUuids;
    }

    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BindVVol bindVVol = (BindVVol) o;
        return Objects.equals(this.vcGuid, bindVVol.vcGuid) && Objects.equals(this.hostGuid, bindVVol.hostGuid) && Objects.equals(this.vvolUuids, bindVVol.vvolUuids)
                && Objects.equals(this.bindContext, bindVVol.bindContext) && Objects.equals(this.containerCookie, bindVVol.containerCookie) && Objects.equals(this.bindType, bindVVol.bindType)
                && Objects.equals(this.peUuids, bindVVol.peUuids);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vcGuid, hostGuid, vvolUuids, bindContext, containerCookie, bindType, peUuids);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class BindVVol {\n");
        sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
        sb.append("    hostGuid: ").append(toIndentedString(hostGuid)).append("\n");
        sb.append("    vvolUuids: ").append(toIndentedString(vvolUuids)).append("\n");
        sb.append("    bindContext: ").append(toIndentedString(bindContext)).append("\n");
        sb.append("    containerCookie: ").append(toIndentedString(containerCookie)).append("\n");
        sb.append("    bindType: ").append(toIndentedString(bindType)).append("\n");
        sb.append("    peUuids: ").append(toIndentedString(peUuids)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(final java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
