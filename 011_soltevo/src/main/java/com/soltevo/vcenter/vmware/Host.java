/*
 * Models one vSphere host as an inventory node of the host-system type. It holds the host's
 * datastores, protocol flags, VMkernel network data, iSCSI initiators, interfaces, health state
 * and release. The nested HostVersion turns a version string into one of four releases and carries
 * per-release limits, which getMaxNfsDatastores and supportsVirtualMachineHardware read. setHealth
 * and setPowerState supply the state that isHealthy judges. Only the two-argument constructor
 * creates the datastore list that the datastore methods and toString rely on.
 */
package com.soltevo.vcenter.vmware;

import com.vmware.vijava.vim25.mo.Datastore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Host extends InventoryItem{
    /**
     * Known host releases. Each constant carries major, minor and maintenance numbers, the highest
     * VM hardware version that release supports, and an NFS datastore limit; for example,
     * VERSION_65 allows hardware version 13 and 256 NFS datastores.
     */
    public enum HostVersion {
        VERSION_60 (6, 0, 0, 11,  256),
        VERSION_65 (6, 5, 0, 13,  256),
        VERSION_67 (6, 7, 0, 13,   256),
        VERSION_70 (7, 0, 0, 13,   256);

        private int major;
        private int minor;
        private int maintenance;
        //Max VM Hardware version supported by Host
        private int supportedVmHardwareVersion;
        private int maxNfsDatastores;

        private HostVersion(int major, int minor, int maintenance, int version, int maxNfsDatastores){
            this.major = major;
            this.minor = minor;
            this.maintenance = maintenance;
            this.supportedVmHardwareVersion = version;
            this.maxNfsDatastores = maxNfsDatastores;
        }

        public int getMajor() {
            return major;
        }

        public int getHWVersion() {
            return supportedVmHardwareVersion;
        }

        public int getMinor() {
            return minor;
        }
        public int getMaintenance(){
            return maintenance;
        }

        /**
         * True when the requested hardware version is at most this release's limit. For example,
         * version 13 passes on VERSION_65, whose limit is 13, but fails on VERSION_60, whose limit
         * is 11.
         */
        public boolean supportsVirtualMachineHardware(int version){
            return version <= this.supportedVmHardwareVersion;
        }

        /**
         * Chooses a release from the first character and the character at index 2. "6.7.0" gives
         * VERSION_67, "6.5" gives VERSION_65, any other 6.x gives VERSION_60, and every 7.x gives
         * VERSION_70. A string that does not start with 6 or 7 gives null. A null string, or a 6
         * or 7 string shorter than three characters, throws instead of returning.
         */
        public static HostVersion parseVersion(String version){
            if( version.startsWith("7")){
                if( version.substring(2,3).equalsIgnoreCase("0")){//7.0
                    return HostVersion.VERSION_70;
                }
                else{//7.x
                    return HostVersion.VERSION_70;
                }
            }
            else if( version.startsWith("6")){
                if( version.substring(2,3).equalsIgnoreCase("5")){//6.5
                    return HostVersion.VERSION_65;
                }
                else if( version.substring(2,3).equalsIgnoreCase("7")){//6.7
                    return HostVersion.VERSION_67;
                }
                else {//6.x
                    return HostVersion.VERSION_60;
                }
            }else{
                return null;
            }
        }
    }

    private static final long serialVersionUID = 7059615793230200367L;
    // each vSphere host can have a number of datastores
    private List<Datastore> datastores;
    /**
     * The protocol and VMFS6 flags stay false until setSupportedProtocols or setVmfs6Supported
     * assigns them.
     */
    private boolean nfsSupported = false;
    private boolean iscsiSupported = false;
    private boolean fcpSupported = false;
    private boolean isVmfs6Supported = false;
    private List<String> vmkVnets;
    private Set<String> vmkVnics;

    /**
     * These defaults describe a disconnected host in maintenance mode with unknown power, so
     * isHealthy returns false until setHealth runs.
     */
    boolean inMantMode = true;
    boolean connected = false;

    HostPowerState powerState = HostPowerState.unknown ;

    //Host version 6.0/6.5/6.7/7.0
    private HostVersion version;
    //iSCSI HBAs
    private Set<Initiator> initiators;
    private List<Interface> interfaces;
    //HW assisted cloning from a snapshot
    private Boolean canCloneFromSnap;
    private List<String> ipAddresses;

    private String parentClusterMoref;
    private String parentClusterName;
    private String datastoreMoref;

    private Integer processors;

    /**
     * Leaves the datastore list unset, so getDatastoreCount, add, remove and toString need a host
     * built with the two-argument constructor.
     */
    public Host() {
    }

    /**
     * @param name String name
     * @param mor  String management object reference
     */
    public Host(String name, String mor) {
        // Fixes the inventory type to HOST_SYSTEM, which InventoryItem.toString checks before
        // casting the item to Host.
        super(name, mor, InventoryItem.HOST_SYSTEM);
        datastores = new ArrayList<>();
    }

    public int getDatastoreCount() {
        return datastores.size();
    }

    /**
     * Stores the inverse of isDisconnected as connected. For example, setHealth(false, false, on)
     * makes both isHealthy() and isHealthy(true) return true.
     */
    public void setHealth(boolean inMantMode, boolean isDisconnected, HostPowerState state) {
        this.inMantMode = inMantMode;
        if (isDisconnected) {
            connected = false;
        } else {
            connected = true;
        }
        this.powerState = state;
    }

    /**
     * Returns the text after the first colon of the managed object reference, so
     * "HostSystem:host-42" gives "host-42". It returns null when the reference is null or has no
     * colon.
     */
    public String getMorValue() {
        String mor = getMOR();
        if (mor == null) {
            return null;
        }
        if (mor.indexOf(":") == -1) {
            return null;
        }
        String morValue = mor.substring(mor.indexOf(":") + 1);
        return morValue;
    }

    public int getNfsDatastoreCount() {
        int x = 0;

        // TODO: Need to implement this
        return x;
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this host's
     * datastores.
     */
    public List<Datastore> getDatastores() {
        return datastores;
    }

    public void add(Datastore datastore) {
        datastores.add(datastore);
    }

    public void remove(Datastore datastore) {
        datastores.remove(datastore);
    }

    /**
     * All three flags are replaced on every call, so callers must pass the full protocol set each
     * time.
     */
    public void setSupportedProtocols(boolean nfs, boolean iscsi, boolean fcp) {
        nfsSupported = nfs;
        iscsiSupported = iscsi;
        fcpSupported = fcp;
    }

    public boolean isNfsSupported() {
        return nfsSupported;
    }

    public boolean isIscsiSupported() {
        return iscsiSupported;
    }
    public boolean isFcpSupported(){
        return fcpSupported;
    }

    public boolean isVmfs6Supported() {
        return isVmfs6Supported;
    }

    public void setVmfs6Supported(boolean isVmfs6Supported) {
        this.isVmfs6Supported = isVmfs6Supported;
    }

    public void setVmkVnets(List<String> vmkVnets) {
        this.vmkVnets = vmkVnets;
    }

    public List<String> getVmkVnets() {
        return vmkVnets;
    }

    public void setVmkVnics(Set<String> vmkVnics) {
        this.vmkVnics = vmkVnics;
    }

    public Set<String> getVmkVnics() {
        return vmkVnics;
    }

    public boolean isInMantMode() {
        return inMantMode;
    }

    public boolean isConnected() {
        return connected;
    }

    public HostPowerState getPowerState() {
        return powerState;
    }
    /**
     * Non-strict check: the host only has to be connected and out of maintenance mode, whatever
     * its power state.
     */
    public boolean isHealthy(){
        return isHealthy(false);
    }
    // strict additionally requires the host to be powered on or in standby
    public boolean isHealthy(boolean strict) {
        // Strict mode also needs the power state to be on or standby. powerState must be non-null
        // here because equals is called on it.
        if(strict){
            if (connected && !inMantMode
                    && (powerState.equals(HostPowerState.on) || powerState.equals(HostPowerState.standby))) {
                return true;
            }
        }else{
            if (connected && !inMantMode) {
                return true;
            }
        }
        return false;
    }
    public void setVersion(HostVersion version){
        this.version = version;
    }

    public HostVersion getVersion(){
        return this.version;
    }

    /**
     * Reads the limit from the assigned release, so setVersion must have been called first or this
     * throws NullPointerException.
     */
    public int getMaxNfsDatastores() {
        return version.maxNfsDatastores;
    }

    /**
     * Uses fixed counts rather than a field of the enum: 512 for VERSION_65, 1024 for VERSION_67,
     * and 256 for VERSION_60, VERSION_70 or an unset version.
     */
    public int getMaxVmfsDatastores(){
        if( getVersion() == HostVersion.VERSION_65){
            return 512;
        }else if(getVersion() == HostVersion.VERSION_67){
            return 1024;
        }
        return 256;
    }

    public Set<Initiator> getInitiators() {
        return initiators;
    }

    public void setInitiators(Set<Initiator> initiators) {
        this.initiators = initiators;
    }


    public void setCloneFromSnapshotSupported(Boolean cloneFromSnap) {
        this.canCloneFromSnap = cloneFromSnap;
    }
    public Boolean isCloneFromSnapshotSupported(){
        return canCloneFromSnap;
    }


    public void setInterfaces(List<Interface> interfaces) {
        this.interfaces = interfaces;
    }

    /**
     * Returns a fresh empty list when none was set, so callers can loop without a null check.
     * Anything added to that empty list is not kept.
     */
    public List<Interface> getInterfaces() {
        if (interfaces == null) {
            return new ArrayList<>();
        }
        return interfaces;
    }

    public void setPowerState(HostPowerState state) {
        this.powerState = state;
    }

    public Integer getProcessors() {
        return processors;
    }

    public void setProcessors(Integer processors) {
        this.processors = processors;
    }

    public List<String> getIpAddresses() {
        return ipAddresses;
    }

    public void setIpAddresses(List<String> ipAddresses) {
        this.ipAddresses = ipAddresses;
    }

    public String getParentClusterMoref() {
        return parentClusterMoref;
    }

    public void setParentClusterMoref(String parentClusterMoref) {
        this.parentClusterMoref = parentClusterMoref;
    }

    public String getParentClusterName() {
        return parentClusterName;
    }

    public void setParentClusterName(String parentClusterName) {
        this.parentClusterName = parentClusterName;
    }

    public String getDatastoreMoref() {
        return datastoreMoref;
    }

    public void setDatastoreMoref(String datastoreMoref) {
        this.datastoreMoref = datastoreMoref;
    }

    @Override
    public String toString() {
        // Prints the host's own fields and then only the name of each datastore, each followed by
        // a comma, inside a nested bracket.
        StringBuilder builder = new StringBuilder();
        builder.append("Host [");
        builder.append("powerState=");
        builder.append(powerState);
        builder.append(", version=");
        builder.append(version);
        builder.append(", processors=");
        builder.append(processors);
        builder.append(", iscsiSupported=");
        builder.append(iscsiSupported);
        builder.append(", nfsSupported=");
        builder.append(nfsSupported);
        builder.append(", fcpSupported=");
        builder.append(fcpSupported);
        builder.append(", vmfs6Supported=");
        builder.append(isVmfs6Supported);
        builder.append(", connected=");
        builder.append(connected);
        builder.append(", inMantMode=");
        builder.append(inMantMode);
        builder.append(", canCloneFromSnap=");
        builder.append(canCloneFromSnap);
        builder.append(", interfaces=");
        builder.append(interfaces);
        builder.append(", initiators=");
        builder.append(initiators);
        builder.append(", vmkVnets=");
        builder.append(vmkVnets);
        builder.append(", vmkVnics=");
        builder.append(vmkVnics);
        builder.append(", datastores=[");
        for (Datastore datastore : datastores) {
            builder.append(datastore.getName() + ",");
        }
        builder.append("]");

        builder.append("]");
        return builder.toString();
    }
}
