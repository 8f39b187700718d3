// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class HostFirewallSystem extends ManagedObject {
    public HostFirewallSystem(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public void enableRuleset(String id) throws RemoteException {
        call(Object.class, "enableRuleset", mor.getVal().substring(mor.getVal().indexOf('-') + 1), id);
    }
}
