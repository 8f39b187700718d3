/*
 * Holds what a REST connection needs; authHeader is left out of the Lombok toString, so logging
 * the object omits it.
 */
package com.soltevo.storage.util;

import lombok.Data;
import lombok.ToString;

@Data
public class ONTAPRestConnectionDetails {

    private String hostName;

    private Long port;

    @ToString.Exclude
    private String authHeader;

    private String credentialId;
}
