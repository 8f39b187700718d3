/*
 * Holds a storage profile: its id, generation id, name, capability constraints, creator and last
 * updater with their times, and a replication group id. The constraints field is the root of the
 * tree CapabilityConstraintsBean, SubProfileBean, CapabilityInstanceBean, ConstraintInstanceBean
 * and PropertyInstanceBean, all held by reference. No setter updates another field. Changing the
 * name or constraints therefore leaves lastUpdatedBy, lastUpdatedTime and generationId as they
 * were.
 */
package com.soltevo.vasa.vvol.data;

import javax.xml.datatype.XMLGregorianCalendar;

public class StorageProfileBean {

    protected String profileId;
    /**
     * Boxed Long that is null until set; nothing here increments it when the profile changes.
     */
    protected Long generationId;
    protected String name;
    protected CapabilityConstraintsBean constraints;
    protected String createdBy;
    protected XMLGregorianCalendar creationTime;
    protected String lastUpdatedBy;
    protected XMLGregorianCalendar lastUpdatedTime;
    /**
     * Composite id made of a fault domain and a device group; it may be null.
     */
    protected ReplicationGroupIdBean rgId;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String value) {
        this.profileId = value;
    }

    public Long getGenerationId() {
        return generationId;
    }

    public void setGenerationId(Long value) {
        this.generationId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public CapabilityConstraintsBean getConstraints() {
        return constraints;
    }

    public void setConstraints(CapabilityConstraintsBean value) {
        this.constraints = value;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String value) {
        this.createdBy = value;
    }

    public XMLGregorianCalendar getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(XMLGregorianCalendar value) {
        this.creationTime = value;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String value) {
        this.lastUpdatedBy = value;
    }

    public XMLGregorianCalendar getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(XMLGregorianCalendar value) {
        this.lastUpdatedTime = value;
    }

    public ReplicationGroupIdBean getRgId() {
        return rgId;
    }

    public void setRgId(ReplicationGroupIdBean value) {
        this.rgId = value;
    }
}
