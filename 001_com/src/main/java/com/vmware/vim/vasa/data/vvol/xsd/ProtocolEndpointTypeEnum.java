package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolEndpointTypeEnum")
@XmlEnum
public enum ProtocolEndpointTypeEnum {

    NFS,
    NFS_4_X,
    SCSI;

    public String value() {
        return name();
    }
}
