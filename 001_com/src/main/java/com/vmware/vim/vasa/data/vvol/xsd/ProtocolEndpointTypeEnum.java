/*
 * Maps endpoint kinds to their XML strings, which value() returns.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolEndpointTypeEnum")
@XmlEnum
public enum ProtocolEndpointTypeEnum {

    @XmlEnumValue("SCSI")
    SCSI("SCSI"),

    @XmlEnumValue("NFS")
    NFS("NFS"),

    /**
     * Here the Java name and the XML text differ: name() gives "NFS_4_X", while value() gives
     * "NFS4x".
     */
    @XmlEnumValue("NFS4x")
    NFS_4_X("NFS4x");

    private final String value;

    ProtocolEndpointTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }
}
