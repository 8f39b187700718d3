/*
 * Maps one entry of the APP_VASA_RebindRequest collection, tying an identifier, a
 * vCenterIdentifier and a controllerid to a vvolId, an oldPeId and a newPeId, with a timestamp.
 * Only id is private; the other fields are public, so code can change them without going through
 * the setters. All values are wrappers and may be null.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_RebindRequest")
public class RebindRequest {

    /**
     * String id maps to _id; Spring Data can generate an ObjectId-based value for it when it is
     * null at insert.
     */
    @Id
    private String id;

    /**
     * The getter and setter keep the lower-case v, getvCenterIdentifier, so bean-style lookups
     * must use that spelling.
     */
    public String vCenterIdentifier;
    public String identifier;
    public Long controllerid;
    /**
     * A plain Long with no unit fixed by this class; every writer and reader must use the same
     * one.
     */
    public Long timestamp;
    public Long newPeId;
    public Long oldPeId;
    public Long vvolId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getvCenterIdentifier() { return vCenterIdentifier;  }
    public void setvCenterIdentifier(String vCenterIdentifier) { this.vCenterIdentifier = vCenterIdentifier; }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Long getControllerid() {
        return controllerid;
    }

    public void setControllerid(Long controllerid) {
        this.controllerid = controllerid;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getNewPeId() {
        return newPeId;
    }

    public void setNewPeId(Long newPeId) {
        this.newPeId = newPeId;
    }

    public Long getOldPeId() {
        return oldPeId;
    }

    public void setOldPeId(Long oldPeId) {
        this.oldPeId = oldPeId;
    }

    public Long getVvolId() {
        return vvolId;
    }

    public void setVvolId(Long vvolId) {
        this.vvolId = vvolId;
    }


    @Override
    public String toString() {
        return "RebindRequest{" +
                "id='" + id + '\'' +
                ", vCenterIdentifier='" + vCenterIdentifier + '\'' +
                ", identifier='" + identifier + '\'' +
                ", controllerid=" + controllerid +
                ", timestamp=" + timestamp +
                ", newPeId=" + newPeId +
                ", oldPeId=" + oldPeId +
                ", vvolId=" + vvolId +
                '}';
    }
}
