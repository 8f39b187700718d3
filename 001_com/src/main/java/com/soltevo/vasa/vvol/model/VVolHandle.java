/*
 * Pairs a volume UUID and a secondary id with a ProtocolEndpointInbandId; UnbindVVol carries a
 * list of these handles.
 */
package com.soltevo.vasa.vvol.model;

/**
 * Represents an VVolHandle inband JSON body for the BindVVol API
 *
 */
public class VVolHandle {

    public void setVvolUuid(final String vvolUuid) {
        this.vvolUuid = vvolUuid;
    }

    /**
     * Keeps the passed object itself and does not copy it, so later changes to that object show
     * through getPeInbandId.
     */
    public void setPeInbandId(final ProtocolEndpointInbandId peInbandId) {
        this.peInbandId = peInbandId;
    }

    public void setVvolSecondaryId(final String vvolSecondaryId) {
        this.vvolSecondaryId = vvolSecondaryId;
    }

    public String getVvolUuid() {
        return vvolUuid;
    }

    public ProtocolEndpointInbandId getPeInbandId() {
        return peInbandId;
    }

    public String getVvolSecondaryId() {
        return vvolSecondaryId;
    }

    private String vvolUuid;
    private ProtocolEndpointInbandId peInbandId;
    private String vvolSecondaryId;

    @Override
    public String toString() {
        // Nests ProtocolEndpointInbandId.toString, so all seven endpoint fields appear, or "null"
        // if no endpoint was set.
        return "VVolHandle(vvolUuid=" + getVvolUuid() + ", peInbandId=" + getPeInbandId() + ", vvolSecondaryId="
                + getVvolSecondaryId() + ")";
    }

}
