/*
 * Holds protocol endpoint path and identifier, vvol path and secondary LUN, all as strings.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunBind {

    private String protocolEndpointPath;

    private String vvolPath;

    private String protocolEndpointIdentifier;

    private String secondaryLun;
}
