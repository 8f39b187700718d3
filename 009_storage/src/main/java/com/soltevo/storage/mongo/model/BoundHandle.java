/*
 * Records, in its own MongoDB collection, one binding of a volume id to a protocol endpoint for a
 * host. It holds the bind type, host uuid, igroup, LUN path, version and an identifier string. Its
 * fields are public beside their getters and setters, so callers can write the fields directly
 * without going through the setters.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * All bound-handle records share this collection, and the id field below is their _id key.
 */
@Document(collection = "APP_VASA_BoundHandle")
public class BoundHandle {

    /**
     * Only the id is private; the other fields are public, so direct writes to them bypass any
     * logic a setter might later gain.
     */
    @Id
    private String id;
    public Integer bindType;
    public ProtocolEndpointConcise protocolEndpoint;
    public String vvolId;
    /**
     * The timestamp is an Integer, so it holds values only up to 2147483647 and is null when the
     * stored document lacks the key.
     */
    public Integer timestamp;
    public String hostuuid;
    public String igroup;
    public String lunPath;
    public String version;
    public String vCenterIdentifier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getBindType() {
        return bindType;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public ProtocolEndpointConcise getProtocolEndpoint() {
        return protocolEndpoint;
    }

    public void setProtocolEndpoint(ProtocolEndpointConcise protocolEndpoint) {
        this.protocolEndpoint = protocolEndpoint;
    }

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String vvolId) {
        this.vvolId = vvolId;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getHostuuid() {
        return hostuuid;
    }

    public void setHostuuid(String hostuuid) {
        this.hostuuid = hostuuid;
    }

    public String getIgroup() {
        return igroup;
    }

    public void setIgroup(String igroup) {
        this.igroup = igroup;
    }

    public String getLunPath() {
        return lunPath;
    }

    public void setLunPath(String lunPath) {
        this.lunPath = lunPath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The lower-case "v" after "get" follows the field name vCenterIdentifier.
     */
    public String getvCenterIdentifier() {
        return vCenterIdentifier;
    }

    public void setvCenterIdentifier(String vCenterIdentifier) {
        this.vCenterIdentifier = vCenterIdentifier;
    }



    @Override
    public String toString() {
        // Prints every field, and the embedded endpoint uses its own toString.
        return "BoundHandle{" +
                "id='" + id + '\'' +
                ", bindType=" + bindType +
                ", protocolEndpoint=" + protocolEndpoint +
                ", vvolId='" + vvolId + '\'' +
                ", timestamp=" + timestamp +
                ", hostuuid='" + hostuuid + '\'' +
                ", igroup='" + igroup + '\'' +
                ", lunPath='" + lunPath + '\'' +
                ", version='" + version + '\'' +
                ", vCenterIdentifier='" + vCenterIdentifier + '\'' +
                '}';
    }
}
