// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostNasVolumeSpec {
    public String remoteHost;
    public String remotePath;
    public String localPath;
    public String accessMode;
    public String type;
    public String securityType;
    public String[] remoteHostNames;
    public String userName;
    public String password;
}
