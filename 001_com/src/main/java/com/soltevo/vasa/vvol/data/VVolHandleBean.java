/*
 * Extends BaseStorageEntityBean with a secondary volume id and a protocol endpoint in-band id.
 * Both are plain references that start null and are set independently.
 */
package com.soltevo.vasa.vvol.data;

public class VVolHandleBean extends BaseStorageEntityBean {

    protected String vvolSecondaryId;
    protected ProtocolEndpointInbandIdBean peInBandId;

    public String getVvolSecondaryId() {
        return vvolSecondaryId;
    }

    public void setVvolSecondaryId(String value) {
        this.vvolSecondaryId = value;
    }

    public ProtocolEndpointInbandIdBean getPeInBandId() {
        return peInBandId;
    }

    public void setPeInBandId(ProtocolEndpointInbandIdBean value) {
        this.peInBandId = value;
    }
}
