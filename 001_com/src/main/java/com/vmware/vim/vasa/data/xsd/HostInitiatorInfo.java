/*
 * Adds three host initiator identifiers to the base entity as optional strings: an iSCSI name and
 * the node and port WWNs. JAXB writes the inherited properties first, then these three in order.
 * Nothing requires any one of them to be set.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HostInitiatorInfo", propOrder = {
    "iscsiIdentifier",
    "nodeWwn",
    "portWwn"
})
public class HostInitiatorInfo extends BaseStorageEntity {

    protected String iscsiIdentifier;
    protected String nodeWwn;
    protected String portWwn;

    public String getIscsiIdentifier() {
        return iscsiIdentifier;
    }

    public void setIscsiIdentifier(String value) {
        this.iscsiIdentifier = value;
    }

    public String getNodeWwn() {
        return nodeWwn;
    }

    public void setNodeWwn(String value) {
        this.nodeWwn = value;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public void setPortWwn(String value) {
        this.portWwn = value;
    }
}
