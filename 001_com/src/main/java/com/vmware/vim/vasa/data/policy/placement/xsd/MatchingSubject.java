/*
 * Describes what placement is asked for: a subject type string and a size in megabytes. JAXB binds
 * both fields directly.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MatchingSubject", propOrder = {
    "matchingSubjectType",
    "sizeInMB"
})
public class MatchingSubject {

    // Stored as a String rather than as MatchingSubjectType, so any text is accepted.
    // VIRTUAL_MACHINE is the only value that the enum defines.
    protected String matchingSubjectType;
    protected Long sizeInMB;

    public String getMatchingSubjectType() {
        return matchingSubjectType;
    }

    public void setMatchingSubjectType(String value) {
        this.matchingSubjectType = value;
    }

    public Long getSizeInMB() {
        return sizeInMB;
    }

    public void setSizeInMB(Long value) {
        this.sizeInMB = value;
    }
}
