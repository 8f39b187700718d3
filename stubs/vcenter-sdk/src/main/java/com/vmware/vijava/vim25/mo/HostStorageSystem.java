// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.HostConfigFault;
import com.vmware.vijava.vim25.HostInternetScsiHbaSendTarget;
import com.vmware.vijava.vim25.HostStorageDeviceInfo;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.NotFound;
import com.vmware.vijava.vim25.RuntimeFault;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class HostStorageSystem extends ManagedObject {
    public HostStorageSystem(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    /**
     * Host id is the text after the first hyphen of the reference value, so "abc-7" gives "7";
     * with no hyphen indexOf gives -1 and the whole value is kept.
     */
    String host() { return mor.getVal().substring(mor.getVal().indexOf('-') + 1); }

    public HostStorageDeviceInfo getStorageDeviceInfo() throws RemoteException {
        return HostStorageDeviceInfo.of(call(vcstub.Inv.Entity.class, "get", host()));
    }

    public void addInternetScsiSendTargets(String device, HostInternetScsiHbaSendTarget[] targets) throws RemoteException {
        List<String> t = new ArrayList<>();
        for (HostInternetScsiHbaSendTarget s : targets) t.add(s.address + ":" + (s.port == null ? 3260 : s.port));
        call(Object.class, "addSendTargets", host(), device, t);
    }

    public void updateSoftwareInternetScsiEnabled(boolean enabled) throws RemoteException {
        call(Object.class, "softwareIscsi", host(), enabled);
    }

    public void updateInternetScsiName(String device, String name) throws HostConfigFault, NotFound, RuntimeFault, RemoteException {
        call(Object.class, "iscsiName", host(), device, name);
    }

    public void rescanHba(String device) throws RemoteException {
        call(Object.class, "rescan", host(), device);
    }

    public void refreshStorageSystem() throws RemoteException {
        call(Object.class, "rescan", host(), "refresh");
    }
}
