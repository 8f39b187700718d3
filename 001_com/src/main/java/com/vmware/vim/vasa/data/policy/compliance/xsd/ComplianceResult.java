/*
 * Records one compliance check: when it ran, a status string, the object and profile ids it
 * covers, and a mismatch flag. JAXB binds all of these directly, in propOrder sequence.
 */
package com.vmware.vim.vasa.data.policy.compliance.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplianceResult", propOrder = {
    "checkTime",
    "complianceStatus",
    "objectId",
    "profileMismatch",
    "profileId"
})
public class ComplianceResult {

    // An XMLGregorianCalendar keeps the XML date-time form, including any time-zone offset,
    // instead of a Java Date.
    protected XMLGregorianCalendar checkTime;
    // Free text here, and nothing in this class limits it to a fixed set of values.
    protected String complianceStatus;
    protected String objectId;
    // A Boolean wrapper, so null means the element was absent. Unboxing a null value throws
    // NullPointerException.
    protected Boolean profileMismatch;
    protected String profileId;

    public XMLGregorianCalendar getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(XMLGregorianCalendar value) {
        this.checkTime = value;
    }

    public String getComplianceStatus() {
        return complianceStatus;
    }

    public void setComplianceStatus(String value) {
        this.complianceStatus = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public Boolean isProfileMismatch() {
        return profileMismatch;
    }

    public void setProfileMismatch(Boolean value) {
        this.profileMismatch = value;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String value) {
        this.profileId = value;
    }
}
