// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.spbm.connection;

import com.vmware.pbm.PbmPortType;
import com.vmware.pbm.PbmServiceInstanceContent;
import com.vmware.pbm.RuntimeFaultFaultMsg;

public interface Connection {
    void setIgnoreCert(boolean ignoreCert);
    void setVcUrl(String url);
    void setUsername(String username);
    void setPassword(String password);
    Connection connect();
    Connection disconnect();
    PbmPortType getPbmPort();
    PbmServiceInstanceContent getPbmServiceContent() throws RuntimeFaultFaultMsg;
}
