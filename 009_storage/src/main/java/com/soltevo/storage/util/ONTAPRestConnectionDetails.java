package com.soltevo.storage.util;

import lombok.Data;

@Data
public class ONTAPRestConnectionDetails {

    private String hostName;

    private Long port;

    private String authHeader;

    private String credentialId;
}
