// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo.util;

import com.vmware.vijava.vim25.mo.ManagedObject;

import java.rmi.RemoteException;
import java.util.Hashtable;

public class PropertyCollectorUtil {
    @SuppressWarnings("rawtypes")
    public static Hashtable[] retrieveProperties(ManagedObject[] mos, String type, String[] paths) throws RemoteException {
        Hashtable[] out = new Hashtable[mos.length];
        for (int i = 0; i < mos.length; i++) out[i] = mos[i].getPropertiesByPaths(paths);
        return out;
    }
}
