/*
 * Groups the host-side context sent with a request as one JAXB-bound XML type: GUIDs, initiators,
 * IP addresses, mount points, CHAP user names, event subscriptions and a session timeout. Six of
 * the nine members are lists with no setters, so each list getter creates an empty ArrayList on
 * first use and callers fill it in place.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, and propOrder sets the order of the nine written elements; JAXB
 * rejects a mapped field that is left out of this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UsageContext", propOrder = {
    "chapUsername",
    "hostGuid",
    "hostInitiator",
    "hostIoIpAddress",
    "iscsiInitiatorIpAddress",
    "mountPoint",
    "sessionTimeoutInSeconds",
    "subscribeEvent",
    "vcGuid"
})
public class UsageContext {

    protected List<String> chapUsername;
    protected String hostGuid;
    protected List<HostInitiatorInfo> hostInitiator;
    protected List<String> hostIoIpAddress;
    protected List<String> iscsiInitiatorIpAddress;
    protected List<MountInfo> mountPoint;
    protected Long sessionTimeoutInSeconds;
    protected List<String> subscribeEvent;
    protected String vcGuid;

    // The list is created lazily, so the result is never null; adding to the returned list is the
    // only way to set values, as there is no setter.
    public List<String> getChapUsername() {
        if (chapUsername == null) {
            chapUsername = new ArrayList<String>();
        }
        return this.chapUsername;
    }

    public String getHostGuid() {
        return hostGuid;
    }

    public void setHostGuid(String value) {
        this.hostGuid = value;
    }

    public List<HostInitiatorInfo> getHostInitiator() {
        if (hostInitiator == null) {
            hostInitiator = new ArrayList<HostInitiatorInfo>();
        }
        return this.hostInitiator;
    }

    public List<String> getHostIoIpAddress() {
        if (hostIoIpAddress == null) {
            hostIoIpAddress = new ArrayList<String>();
        }
        return this.hostIoIpAddress;
    }

    public List<String> getIscsiInitiatorIpAddress() {
        if (iscsiInitiatorIpAddress == null) {
            iscsiInitiatorIpAddress = new ArrayList<String>();
        }
        return this.iscsiInitiatorIpAddress;
    }

    public List<MountInfo> getMountPoint() {
        if (mountPoint == null) {
            mountPoint = new ArrayList<MountInfo>();
        }
        return this.mountPoint;
    }

    // Boxed Long, so null means the timeout was never set, which is not the same as zero.
    public Long getSessionTimeoutInSeconds() {
        return sessionTimeoutInSeconds;
    }

    public void setSessionTimeoutInSeconds(Long value) {
        this.sessionTimeoutInSeconds = value;
    }

    public List<String> getSubscribeEvent() {
        if (subscribeEvent == null) {
            subscribeEvent = new ArrayList<String>();
        }
        return this.subscribeEvent;
    }

    public String getVcGuid() {
        return vcGuid;
    }

    public void setVcGuid(String value) {
        this.vcGuid = value;
    }
}
