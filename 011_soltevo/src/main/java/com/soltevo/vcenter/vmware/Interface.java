/*
 * Describes one host network interface: its IP address, network, device name, a display label, and
 * whether iSCSI is enabled on it. Equality and hashing both use only the address and device name,
 * so hash-based collections treat two interfaces with the same pair as one.
 */
package com.soltevo.vcenter.vmware;

import java.io.Serializable;

public class Interface implements Serializable {

    private static final long serialVersionUID = 8429115489822834087L;
    private String address;
    private String network;
    private String dev;
    private String displayName;
    private boolean iScsiEnabled;

    public Interface() {
    }

    /**
     * @param address : IP address of the interface
     * @param network : network values
     * @param dev     : name
     */
    public Interface(String address, String network, String dev, boolean iscsiEnabled) {
        this.address = address;
        this.network = network;
        this.dev = dev;
        this.displayName = dev + " - " + address;
        this.iScsiEnabled = iscsiEnabled;
    }

    public boolean iScsiEnabled() {
        return iScsiEnabled;
    }

    public void setIscsiEnabled(boolean iscsiEnabled) {
        this.iScsiEnabled = iscsiEnabled;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return the network
     */
    public String getNetwork() {
        return network;
    }

    /**
     * @return the dev
     */
    public String getDev() {
        return dev;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Casts without a type check and calls equals on this object's address and device name, so
        // both must be non-null and the argument must be an Interface.
        Interface intf = (Interface) object;
        if (!getAddress().equals(intf.getAddress())) {
            return false;
        }
        if (!getDev().equals(intf.getDev())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Pick an arbitrary prime
        final int PRIME = 101;
        int result = 0;
        // Gives 101 * address.hashCode() + dev.hashCode(), built from the same two fields that
        // equals compares.
        result = PRIME * result + getAddress().hashCode();
        result = PRIME * result + getDev().hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels the address as Name, adds the device name, and ends with a newline so that
        // printed lists show one interface per line.
        StringBuilder builder = new StringBuilder("Interface::::");
        builder.append("Name: " + getAddress());
        builder.append(" Dev: " + getDev());
        builder.append("\n");
        return builder.toString();
    }
}
