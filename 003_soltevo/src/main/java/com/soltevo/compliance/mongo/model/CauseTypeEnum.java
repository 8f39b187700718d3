/*
 * Lists the kinds of cause a compliance alarm can record, stored by name in each alarm document.
 */
package com.soltevo.compliance.mongo.model;

public enum CauseTypeEnum
    {
    SPACE,
    CAPACITY,
    NAME,
    THRESHOLD,
    STATE,
    COMPRESSION,
    DEDUPE,
    ENCRYPTION,
    QoS,
    AVAILABILITY,
    PROTOCOL_ISCSI,
    PROTOCOL_NFS,
    PROTOCOL_FCP;    
    }
