/*
 * Holds a storage profile as schema type StorageProfile: ids, a generation number, a name,
 * capability constraints, creator and updater names with their times, and a replication group id.
 * Every field is a nullable reference that the setters store unchanged, with no validation or
 * conversion. JAXB binds the fields directly and writes them in the propOrder sequence.
 */
package com.vmware.vim.vasa.data.policy.profile.xsd;

import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With propOrder present, JAXB requires every bound field to be listed; a new field left out of
 * this list makes building the JAXBContext fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageProfile", propOrder = {
    "profileId",
    "generationId",
    "name",
    "constraints",
    "createdBy",
    "creationTime",
    "lastUpdatedBy",
    "lastUpdatedTime",
    "rgId"
})
public class StorageProfile {

    protected String profileId;
    // Boxed Long, so an absent generation stays null rather than 0; unboxing it without a null
    // check throws NullPointerException.
    protected Long generationId;
    protected String name;
    protected CapabilityConstraints constraints;
    protected String createdBy;
    // XMLGregorianCalendar keeps the XML dateTime form, including any timezone offset, instead of
    // converting to a java.util.Date.
    protected XMLGregorianCalendar creationTime;
    protected String lastUpdatedBy;
    protected XMLGregorianCalendar lastUpdatedTime;
    // Composite replication group reference made of a device group id and a fault domain id, as
    // defined in ReplicationGroupId.
    protected ReplicationGroupId rgId;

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

    public CapabilityConstraints getConstraints() {
        return constraints;
    }

    public void setConstraints(CapabilityConstraints value) {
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

    public ReplicationGroupId getRgId() {
        return rgId;
    }

    public void setRgId(ReplicationGroupId value) {
        this.rgId = value;
    }
}
