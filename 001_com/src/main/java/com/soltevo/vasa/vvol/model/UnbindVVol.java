package com.soltevo.vasa.vvol.model;

import java.util.List;

/**
 * Represents the the UnbindVVol API JSON in the request
 */
public class UnbindVVol {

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
     * @return the vVolHandles
     */
    public List<VVolHandle> getVVolHandles() {
        return vVolHandles;
    }

    /**
     * @return the unbindContext
     */
    public String getUnbindContext() {
        return unbindContext;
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
     * @param vVolHandles the vVolHandles to set
     */
    public void setVVolHandles(final List<VVolHandle> vVolHandles) {
        this.vVolHandles = vVolHandles;
    }

    /**
     * @param unbindContext the unbindContext to set
     */
    public void setUnbindContext(final String unbindContext) {
        this.unbindContext = unbindContext;
    }

    private String vcGuid;
    private String hostGuid;
    /**
     * null by default, not an empty list. setVVolHandles keeps the given list by reference.
     * Because of the capital V in getVVolHandles, java.beans names the property VVolHandles.
     */
    private List<VVolHandle> vVolHandles = null;
    private String unbindContext;

    @Override
    public String toString() {
        return "UnbindVVol(vcGuid=" + getVcGuid() + ", hostGuid=" + getHostGuid() + ", vVolHandles=" + getVVolHandles()
                + ", unbindContext=" + getUnbindContext() + ")";
    }
}
