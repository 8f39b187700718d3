package com.soltevo.mongo.model;

import lombok.Data;

/**
 * Protocol endpoint and the flexible volume it lives in.
 */
@Data
public class ProtocolEndpoint {

    private String uuid;

    private String flexvolUUID;
}
