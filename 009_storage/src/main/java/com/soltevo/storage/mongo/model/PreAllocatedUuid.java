/*
 * Spring Data MongoDB document in the APP_PRE_ALLOCATED_UUID collection that records a UUID
 * reserved ahead of use. It holds a related UUID, a reason, a creation time, a version counter, a
 * storage profile id and a clone token id. It has no equals or hashCode, so instances compare by
 * identity.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_PRE_ALLOCATED_UUID")
public class PreAllocatedUuid {

    /**
     * The Mongo _id is kept separate from the uuid value, so the same uuid can appear in more than
     * one document.
     */
    @Id
    private String id;
    private String uuid;
    private String relatedUuid;
    private String reason;
    /**
     * Stored as a nullable Long; no unit or epoch is fixed in this class.
     */
    private Long createdDate;
    private Long version;
    /**
     * Boxed Long, so an unset profile id stays null rather than becoming 0.
     */
    private Long vmStorageProfileID;
    private String sisCloneTokenId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRelatedUuid() {
        return relatedUuid;
    }

    public void setRelatedUuid(String relatedUuid) {
        this.relatedUuid = relatedUuid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getVmStorageProfileID() {
        return vmStorageProfileID;
    }

    public void setVmStorageProfileID(Long vmStorageProfileID) {
        this.vmStorageProfileID = vmStorageProfileID;
    }

    public String getSisCloneTokenId() {
        return sisCloneTokenId;
    }

    public void setSisCloneTokenId(String sisCloneTokenId) {
        this.sisCloneTokenId = sisCloneTokenId;
    }

    @Override
    public String toString() {
        return "PreAllocatedUuid [id=" + id + ", uuid=" + uuid + ", relatedUuid=" + relatedUuid + ", reason=" + reason
                + ", createdDate=" + createdDate + ", version=" + version + ", vmStorageProfileID=" + vmStorageProfileID
                + ", sisCloneTokenId=" + sisCloneTokenId + "]";
    }



}
