// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.connection;

import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;

public interface Connection {
    void setUrl(String url);
    String getUrl();
    void setUsername(String username);
    void setPassword(String password);
    Connection connect();
    Connection disconnect();
    VimPortType getVimPort();
    ServiceContent getServiceContent();
}
