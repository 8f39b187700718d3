/*
 * Describes one host as exchanged in JSON: name, moref, iqn, proximity and access enums, and an
 * error object. Unknown JSON keys are ignored when reading, so extra fields in the input do not
 * fail deserialization. Every field uses default inclusion, so nulls are written out rather than
 * omitted. Lombok supplies equals, hashCode and toString over all six fields, while the getters
 * and setters are written by hand.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class Host {
    @JsonProperty("name")
    @JsonInclude
    private String Name;
    @JsonProperty("moref")
    @JsonInclude
    private String Moref;
    @JsonProperty("iqn")
    @JsonInclude
    private String Iqn;
    @JsonProperty("proximity")
    @JsonInclude
    private HostProximityTypeEnum Proximity;
    @JsonProperty("access")
    @JsonInclude
    private HostAccessTypeEnum Access;
    /**
     * Fully qualified so that it does not resolve to java.lang.Error, which is imported
     * implicitly.
     */
    @JsonProperty("error")
    @JsonInclude
    private com.soltevo.storage.model.Error Error;

    public String getName() {
        return Name;
    }

    public String getMoref() {
        return Moref;
    }

    public String getIqn() {
        return Iqn;
    }

    public HostProximityTypeEnum getProximity() {
        return Proximity;
    }

    public HostAccessTypeEnum getAccess() {
        return Access;
    }

    public com.soltevo.storage.model.Error getError() {
        return Error;
    }

    @JsonProperty("name")
    public void setName(String name) {
        Name = name;
    }

    @JsonProperty("moref")
    public void setMoref(String moref) {
        Moref = moref;
    }

    @JsonProperty("iqn")
    public void setIqn(String iqn) {
        Iqn = iqn;
    }

    @JsonProperty("proximity")
    public void setProximity(HostProximityTypeEnum proximity) {
        Proximity = proximity;
    }

    @JsonProperty("access")
    public void setAccess(HostAccessTypeEnum access) {
        Access = access;
    }

    @JsonProperty("error")
    public void setError(com.soltevo.storage.model.Error error) {
        Error = error;
    }

}
