/*
 * Names the objects to check against one profile: a list of object ids, a profile id and a
 * generation number. JAXB binds each field directly.
 */
package com.vmware.vim.vasa.data.policy.compliance.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplianceSubject", propOrder = {
    "objectId",
    "profileId",
    "generationId"
})
public class ComplianceSubject {

    protected List<String> objectId;
    protected String profileId;
    // A Long wrapper, so null means no generation was given.
    protected Long generationId;

    // Returns the live list and creates it on the first call, so it is never null. Ids are added
    // to the returned list directly.
    public List<String> getObjectId() {
        if (objectId == null) {
            objectId = new ArrayList<String>();
        }
        return this.objectId;
    }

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
}
