// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.soltevo.security.SecurityContext;
import com.vmware.vijava.vim25.AboutInfo;
import com.vmware.vijava.vim25.ManagedObjectReference;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import vcstub.Inv;
import vcstub.Rpc;

public class ServiceInstance extends ManagedObject {
    public ServiceInstance(URL url, String username, String password, boolean ignoreCert) throws RemoteException, MalformedURLException {
        this(connect(url, ignoreCert ? Rpc.trustAll() : null, null, null));
        call(Object.class, "login", username, password);
        conn.username = username;
    }

    public ServiceInstance(URL url, String username, String password, SecurityContext securityContext)
            throws RemoteException, MalformedURLException {
        this(connect(url, securityContext.getSslSocketFactory(), securityContext.getHostnameVerifier(), null));
        call(Object.class, "login", username, password);
        conn.username = username;
    }

    public ServiceInstance(URL url, String sessionStr, boolean ignoreCert) throws RemoteException, MalformedURLException {
        this(connect(url, ignoreCert ? Rpc.trustAll() : null, null, Rpc.sessionFromCookie(sessionStr)));
    }

    private ServiceInstance(ServerConnection c) {
        super(c, ManagedObjectReference.of("ServiceInstance", "ServiceInstance"));
        c.serviceInstance = this;
    }

    static ServerConnection connect(URL url, javax.net.ssl.SSLSocketFactory sf, javax.net.ssl.HostnameVerifier hv, String session)
            throws MalformedURLException {
        // Only URLs whose protocol starts with http, so http or https, are accepted; a null URL
        // fails too.
        if (url == null || !url.getProtocol().startsWith("http")) throw new MalformedURLException("Bad vCenter URL " + url);
        Rpc rpc = new Rpc(url.toString());
        rpc.sslFactory = sf;
        // A supplied socket factory with no verifier accepts every hostname; with no factory the
        // verifier is whatever was passed, null from the ignoreCert constructors.
        rpc.verifier = sf != null && hv == null ? (h, s) -> true : hv;
        rpc.session = session;
        return new ServerConnection(url, rpc);
    }

    public ServerConnection getServerConnection() { return conn; }

    public AboutInfo getAboutInfo() {
        return rpc().get(AboutInfo.class, "about");
    }

    public Folder getRootFolder() {
        return new Folder(conn, ManagedObjectReference.of("Folder", rpc().get(Inv.Entity.class, "root").id));
    }

    public SessionManager getSessionManager() {
        return new SessionManager(conn, ManagedObjectReference.of("SessionManager", "SessionManager"));
    }

    public TaskManager getTaskManager() {
        return new TaskManager(conn, ManagedObjectReference.of("TaskManager", "TaskManager"));
    }

    public VirtualDiskManager getVirtualDiskManager() {
        return new VirtualDiskManager(conn, ManagedObjectReference.of("VirtualDiskManager", "VirtualDiskManager"));
    }
}
