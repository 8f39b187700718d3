/*
 * Extends ProtocolEndPointBean with an IP address and two Boolean flags, nfs3Enabled and
 * nfs41Enabled.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

public class NasPEBean extends ProtocolEndPointBean{
    private String ipAddress;
    private Boolean nfs3Enabled;
    private Boolean nfs41Enabled;

    /**
     * Both flags start false, but ipAddress stays null. The implicit parent no-argument
     * constructor leaves _id null, so only the full constructor generates an id.
     */
    public NasPEBean(){
        this.nfs3Enabled=false;
        this.nfs41Enabled=false;
    }
    /**
     * The flags are boxed and stored as passed, so a null stays null here, unlike the false
     * default of the no-argument constructor.
     */
    public NasPEBean(int boundCount, long controllerId, String flexVolUuid, int hosedValue, String path, boolean protocolEndpoint, int version, String ipAddress, Boolean nfs3Enabled, Boolean nfs41Enabled) {
        super(boundCount, controllerId, flexVolUuid, hosedValue, path, protocolEndpoint, version);
        this.ipAddress = ipAddress;
        this.nfs3Enabled = nfs3Enabled;
        this.nfs41Enabled = nfs41Enabled;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getNfs3Enabled() {
        return nfs3Enabled;
    }

    public void setNfs3Enabled(Boolean nfs3Enabled) {
        this.nfs3Enabled = nfs3Enabled;
    }

    public Boolean getNfs41Enabled() {
        return nfs41Enabled;
    }

    public void setNfs41Enabled(Boolean nfs41Enabled) {
        this.nfs41Enabled = nfs41Enabled;
    }
}
