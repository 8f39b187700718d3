/*
 * Holds a volume UUID, a snapshot volume id and a container cookie, with no defaults or checks.
 */
package com.soltevo.vasa.vvol.model;

/**
 * Represents the the RevertVVol API JSON in the request
 */
public class RevertVVol {


    /**
     * The lowercase "v" after "get" gives the JavaBeans property vVolUuid, which matches the field
     * name, while ResizeVVol's accessors give VVolUuid.
     */
    public String getvVolUuid() {
        return vVolUuid;
    }

    public void setvVolUuid(String vVolUuid) {
        this.vVolUuid = vVolUuid;
    }

    public String getSnapshotVvolId() {
        return snapshotVvolId;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setSnapshotVvolId(final String snapshotVvolId) {
        this.snapshotVvolId = snapshotVvolId;
    }

    public void setContainerCookie(final String containerCookie) {
        this.containerCookie = containerCookie;
    }


    private String vVolUuid;
    private String snapshotVvolId;
    private String containerCookie;

    @Override
    public String toString() {
        // Builds the text through the getters, so unset fields print as "null".
        return "RevertVVol(vVolUuid=" + getvVolUuid() + ", snapshotVvolId=" + getSnapshotVvolId() + ", containerCookie="
                + getContainerCookie() + ")";
    }

}
