/*
 * Carries the common state of a protocol endpoint record, such as a generated UUID, bound count,
 * controller id, flexVolUuid, path and version, behind getters and setters. Subclasses such as
 * NasPEBean add protocol-specific fields. getIdentifyingShortName derives its result from the
 * path.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

import java.util.UUID;

public class ProtocolEndPointBean {

    /**
     * _id has a getter but no setter, so only the full constructor sets it; objects built with the
     * no-argument constructor keep it null.
     */
    private UUID _id;
    private int boundCount;
    private long controllerId;
    private String flexVolUuid;
    private int hosedValue;
    private String path;
    private boolean isProtocolEndpoint;
    private int version;

    public ProtocolEndPointBean(){}

    public ProtocolEndPointBean(int boundCount, long controllerId, String flexVolUuid, int hosedValue, String path, boolean protocolEndpoint, int version) {
        // Each call draws a new random UUID, so two beans built from the same arguments still get
        // different ids.
        this._id = UUID.randomUUID();
        this.boundCount = boundCount;
        this.controllerId = controllerId;
        this.flexVolUuid = flexVolUuid;
        this.hosedValue = hosedValue;
        this.path = path;
        this.isProtocolEndpoint = protocolEndpoint;
        this.version = version;
    }

    public UUID get_id() {
        return _id;
    }

    public int getBoundCount() {
        return boundCount;
    }

    public void setBoundCount(int boundCount) {
        this.boundCount = boundCount;
    }

    public long getControllerId() {
        return controllerId;
    }

    public void setControllerId(long controllerId) {
        this.controllerId = controllerId;
    }

    public String getFlexVolUuid() {
        return flexVolUuid;
    }

    public void setFlexVolUuid(String flexVolUuid) {
        this.flexVolUuid = flexVolUuid;
    }

    public int getHosedValue() {
        return hosedValue;
    }

    public void setHosedValue(int hosedValue) {
        this.hosedValue = hosedValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isProtocolEndpoint() {
        return isProtocolEndpoint;
    }

    public void setProtocolEndpoint(boolean protocolEndpoint) {
        isProtocolEndpoint = protocolEndpoint;
    }

    /**
     * Returns long although the field is int; the value widens with no loss.
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Always returns the constant "pe"; NasPEBean does not override it.
     */
    public String getAccountingShortName() {
        return "pe";
    }


    /**
     * Identifies the endpoint by its path, so it returns null until a path is set.
     */
    public String getIdentifyingShortName() {
        return getPath();
    }
}
