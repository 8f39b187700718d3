/*
 * Describes one file system by server name, path and IP address, all stored as plain strings. No
 * format checks run, so an address string is kept exactly as given and may be null.
 */
package com.soltevo.vasa.vvol.data;

public class FileSystemInfoBean {

    protected String fileServerName;
    protected String fileSystemPath;
    protected String ipAddress;

    public String getFileServerName() {
        return fileServerName;
    }

    public void setFileServerName(String value) {
        this.fileServerName = value;
    }

    public String getFileSystemPath() {
        return fileSystemPath;
    }

    public void setFileSystemPath(String value) {
        this.fileSystemPath = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }
}
