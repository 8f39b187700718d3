/*
 * Names which objects to check against one profile: a list of object ids, a profile id and a
 * generation id.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class ComplianceSubjectBean {

    protected List<String> objectId = new ArrayList<String>();
    protected String profileId;
    /**
     * Boxed Long, so it may be null when no generation is given; unboxing a null here throws
     * NullPointerException.
     */
    protected Long generationId;

    public List<String> getObjectId() {
        return objectId;
    }

    public void setObjectId(List<String> value) {
        this.objectId = value;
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
