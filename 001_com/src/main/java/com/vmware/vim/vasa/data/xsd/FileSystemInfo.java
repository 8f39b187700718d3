/*
 * Locates a file system by server name, path and IP address: three optional strings that JAXB maps
 * through the fields in the listed order.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileSystemInfo", propOrder = {
    "fileServerName",
    "fileSystemPath",
    "ipAddress"
})
public class FileSystemInfo {

    protected String fileServerName;
    protected String fileSystemPath;
    // Stored as text with no format check, so any string, including null, is accepted.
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
