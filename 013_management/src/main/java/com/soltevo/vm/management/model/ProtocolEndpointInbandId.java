/*
 * In-band PE identity returned in a handle; bind sets lunId for SAN and the IP address and mount
 * for NAS.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class ProtocolEndpointInbandId {
    private String ipAddress;
    private String lunId;
    private String protocolEndpointType;
    private String serverMajor;
    private String serverMinor;
    private String serverMount;
    private String serverScope;
}
