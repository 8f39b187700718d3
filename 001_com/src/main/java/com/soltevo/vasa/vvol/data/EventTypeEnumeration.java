/*
 * Maps each event type constant to its wire string. Unlike name(), value() returns that string;
 * for example, CONFIG_PROTOCOL_ENDPOINT gives "ConfigProtocolEndpoint".
 */
package com.soltevo.vasa.vvol.data;

public enum EventTypeEnumeration {

    CONFIG("Config"),

    CONFIG_PROTOCOL_ENDPOINT("ConfigProtocolEndpoint"),

    POLICY("Policy"),

    REBIND("Rebind");

    private final String value;

    EventTypeEnumeration(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
