/*
 * Host initiator identified by iSCSI name, node WWN and port WWN. Equality and hashing come from
 * BaseStorageEntityBean and use only the unique identifier, so two beans with the same id but
 * different WWNs still compare equal.
 */
package com.soltevo.vasa.vvol.data;

public class HostInitiatorInfoBean extends BaseStorageEntityBean {

    protected String iscsiIdentifier;
    protected String nodeWwn;
    protected String portWwn;

    public HostInitiatorInfoBean() {
    }

    public String getIscsiIdentifier() {
        return this.iscsiIdentifier;
    }

    public void setIscsiIdentifier(String value) {
        this.iscsiIdentifier = value;
    }

    public String getNodeWwn() {
        return this.nodeWwn;
    }

    public void setNodeWwn(String value) {
        this.nodeWwn = value;
    }

    public String getPortWwn() {
        return this.portWwn;
    }

    public void setPortWwn(String value) {
        this.portWwn = value;
    }

}
