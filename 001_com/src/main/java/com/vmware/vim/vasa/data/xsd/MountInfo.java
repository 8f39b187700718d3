/*
 * Pairs a server name with a file path: two optional strings that JAXB reads and writes through
 * the fields, with filePath first in the XML. Either may be null.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MountInfo", propOrder = {
    "filePath",
    "serverName"
})
public class MountInfo {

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
