// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.UserSession;

import java.rmi.RemoteException;

public class SessionManager extends ManagedObject {
    public SessionManager(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public UserSession getCurrentSession() throws RemoteException {
        try {
            // A NotAuthenticated fault becomes null, so callers test for null, not an exception.
            return call(UserSession.class, "currentSession");
        } catch (com.vmware.vijava.vim25.NotAuthenticated e) {
            return null;
        }
    }

    public boolean sessionIsActive(String key, String userName) throws RemoteException {
        return call(Boolean.class, "sessionIsActive", key, userName);
    }
}
