/*
 * Pairs a file path with a server name for a mount; both are unchecked, nullable strings set
 * independently.
 */
package com.soltevo.vasa.vvol.data;

public class MountInfoBean {

    protected String filePath;
    protected String serverName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String value) {
        this.filePath = value;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String value) {
        this.serverName = value;
    }
}
