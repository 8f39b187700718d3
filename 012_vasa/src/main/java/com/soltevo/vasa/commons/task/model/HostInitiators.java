/*
 * Holds one host initiator with its alua and protocol values, all kept as raw strings from JSON
 * with no parsing or checks. It defines no equals, hashCode or toString, so instances compare by
 * identity.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HostInitiators {

    @JsonProperty("initiator")
    private String initiator;

    @JsonProperty("alua")
    private String alua;

    @JsonProperty("protocol")
    private String protocol;

    public String getInitiator() {
        return initiator;
    }

    public String getAlua() {
        return alua;
    }

    public String getProtocol() {
        return protocol;
    }

    @JsonProperty("initiator")
    public void setInitiator(final String initiator){
        this.initiator = initiator;
    }


    @JsonProperty("alua")
    public void setAlua(final String alua){
        this.alua = alua;
    }

    @JsonProperty("protocol")
    public void setProtocol(final String protocol){
        this.protocol = protocol;
    }

}
