package com.soltevo.vasa.vvol.model;

import java.util.List;

/**
 * Represents the the BindVVol API JSON in the request
 */
public class BindVVol {

    /**
     * @return the vcGuid
     */
    public String getVcGuid() {
        return vcGuid;
    }

    /**
     * @return the hostGuid
     */
    public String getHostGuid() {
        return hostGuid;
    }

    /**
     * @return the vvolUuids
     */
    public List<String> getVvolUuids() {
        return vvolUuids;
    }

    /**
     * @return the bindContext
     */
    public String getBindContext() {
        return bindContext;
    }

    /**
     * @return the containerCookie
     */
    public String getContainerCookie() {
        return containerCookie;
    }

    /**
     * @return the bindType
     */
    public String getBindType() {
        return bindType;
    }

    /**
     * @return the peUuids
     */
    public List<String> getPeUuids() {
        return peUuids;
    }

    /**
     * @param vcGuid the vcGuid to set
     */
    public void setVcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
    }

    /**
     * @param hostGuid the hostGuid to set
     */
    public void setHostGuid(final String hostGuid) {
        this.hostGuid = hostGuid;
    }

    /**
     * @param vvolUuids the vvolUuids to set
     */
    public void setVvolUuids(final List<String> vvolUuids) {
        this.vvolUuids = vvolUuids;
    }

    /**
     * @param bindContext the bindContext to set
     */
    public void setBindContext(final String bindContext) {
        this.bindContext = bindContext;
    }

    /**
     * @param containerCookie the containerCookie to set
     */
    public void setContainerCookie(final String containerCookie) {
        this.containerCookie = containerCookie;
    }

    /**
     * @param bindType the bindType to set
     */
    public void setBindType(final String bindType) {
        this.bindType = bindType;
    }

    /**
     * @param peUuids the peUuids to set
     */
    public void setPeUuids(final List<String> peUuids) {
        this.peUuids = peUuids;
    }

    private String vcGuid;
    private String hostGuid;
    /**
     * Both lists default to null, not empty, so a request without them makes getVvolUuids and
     * getPeUuids return null. The setters keep the caller's list itself, not a copy.
     */
    private List<String> vvolUuids = null;
    private String bindContext;
    private String containerCookie;
    private String bindType;
    private List<String> peUuids = null;

    @Override
    public String toString() {
        // The lists print through List.toString, and a null field prints as "null". Every field,
        // including bindContext and containerCookie, ends up in this text.
        return "BindVVol(vcGuid=" + getVcGuid() + ", hostGuid=" + getHostGuid() + ", vvolUuids=" + getVvolUuids()
                + ", bindContext=" + getBindContext() + ", containerCookie=" + getContainerCookie() + ", bindType="
                + getBindType() + ", peUuids=" + getPeUuids() + ")";
    }

}
