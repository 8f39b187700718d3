// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.spbm.connection;

public abstract class ConnectedServiceBase {
    protected Connection connection;

    public void setConnection(Connection connection) { this.connection = connection; }
    public void start() { connection.connect(); }
    public void stop() { connection.disconnect(); }
}
