/*
 * Holds an IP address and its family, both as plain strings.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IpInterfaceIp {

    private String address;

    private String family;
}
