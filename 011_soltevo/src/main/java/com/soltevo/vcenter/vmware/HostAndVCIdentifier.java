/*
 * Pairs a host's managed object reference with the GUID of the vCenter that owns it, as a mutable
 * holder with a no-argument constructor and a getter and setter for each string.
 */
package com.soltevo.vcenter.vmware;

public class HostAndVCIdentifier {

    private String hostMoref;
    private String vcGuid;

    public HostAndVCIdentifier() {
    }

    public HostAndVCIdentifier(String hostMoref, String vcGuid) {
        super();
        this.hostMoref = hostMoref;
        this.vcGuid = vcGuid;
    }

    public String getHostMoref() {
        return hostMoref;
    }

    public void setHostMoref(String hostMoref) {
        this.hostMoref = hostMoref;
    }

    public String getVcGuid() {
        return vcGuid;
    }

    public void setVcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
    }

}
