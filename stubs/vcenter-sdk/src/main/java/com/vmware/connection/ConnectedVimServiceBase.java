// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.connection;

import com.vmware.connection.helpers.GetMOREF;
import com.vmware.connection.helpers.WaitForValues;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;

public abstract class ConnectedVimServiceBase {
    protected Connection connection;
    protected VimPortType vimPort;
    protected ServiceContent serviceContent;
    protected GetMOREF getMOREFs;
    protected WaitForValues waitForValues;

    public void setConnection(Connection connection) { this.connection = connection; }

    public Connection connect() {
        connection.connect();
        vimPort = connection.getVimPort();
        serviceContent = connection.getServiceContent();
        getMOREFs = new GetMOREF(vimPort, serviceContent);
        waitForValues = new WaitForValues(vimPort, serviceContent);
        return connection;
    }

    public Connection disconnect() { return connection.disconnect(); }
}
