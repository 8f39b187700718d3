// Stand-in for vCenter: the one in-memory inventory and the operations that read and change it.
package vcstub;

import com.fasterxml.jackson.databind.JsonNode;
import com.vmware.vijava.vim25.AboutInfo;
import com.vmware.vijava.vim25.UserSession;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class Vcenter {
    static final Set<String> PUBLIC = Set.of("about", "root", "login", "currentSession", "VimPortType.retrieveServiceContent",
            "VimPortType.login", "VimPortType.loginByToken", "VimPortType.cloneSession", "PbmPortType.pbmRetrieveServiceContent");

    final Inv inv;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> tickets = new HashMap<>();
    final Map<String, String> samlTokens = new HashMap<>();
    final Map<String, Object> targets = new HashMap<>();
    final ThreadLocal<Call> call = new ThreadLocal<>();
    int seq = 1000;
    // this vCenter's own certificate (base64 DER), which it hands a VASA provider on registration
    String certificate;

    public static class Call {
        String session, newSession;
        JsonNode extra;
    }

    Vcenter(Inv inv) {
        this.inv = inv;
        targets.put("", this);
        targets.put("VimPortType", new VimOps(this));
        targets.put("PbmPortType", new PbmOps(this));
        targets.put("SmsPortType", new SmsOps(this));
    }

    static Vcenter load(String path) throws Exception {
        try (InputStream in = path != null ? new java.io.FileInputStream(new File(path))
                : Vcenter.class.getResourceAsStream("/vcstub/inventory.json")) {
            return new Vcenter(Rpc.M.readValue(in, Inv.class));
        }
    }

    static Rpc.Fault fault(String type, String message) { return new Rpc.Fault(type, message); }

    synchronized JsonNode invoke(String op, JsonNode args, Call c) throws Exception {
        call.set(c);
        if (!PUBLIC.contains(op) && user() == null) throw fault("NotAuthenticated", "The session is not authenticated.");
        int dot = op.indexOf('.');
        Object target = targets.get(dot < 0 ? "" : op.substring(0, dot));
        String name = op.substring(dot + 1);
        int n = args == null ? 0 : args.size();
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != n || m.isSynthetic()) continue;
            Object[] a = new Object[n];
            for (int i = 0; i < n; i++) a[i] = Rpc.M.convertValue(args.get(i), Rpc.M.constructType(m.getGenericParameterTypes()[i]));
            m.setAccessible(true);
            try {
                Object r = m.invoke(target, a);
                return r == null ? null : Rpc.M.readTree(Rpc.M.writerFor(Rpc.M.constructType(m.getGenericReturnType())).writeValueAsBytes(r));
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
        }
        throw fault("NotSupported", "No operation " + op);
    }

    String user() {
        Call c = call.get();
        return c == null || c.session == null ? null : sessions.get(c.session);
    }

    String newSession(String user) {
        String key = UUID.randomUUID().toString();
        sessions.put(key, user);
        call.get().newSession = key;
        return key;
    }

    Inv.User checkLogin(String name, String password) {
        for (Inv.User u : inv.users)
            if (u.name.equalsIgnoreCase(name) && u.password.equals(password)) return u;
        throw fault("InvalidLogin", "Cannot complete login due to an incorrect user name or password.");
    }

    Inv.User userNamed(String name) {
        for (Inv.User u : inv.users) if (u.name.equalsIgnoreCase(name)) return u;
        throw fault("NotFound", "No user " + name);
    }

    UserSession session(String key) {
        UserSession s = new UserSession();
        s.key = key;
        s.userName = sessions.get(key);
        return s;
    }

    void run(String what) { inv.runs.merge(what, 1, Integer::sum); }

    String nextId(String prefix) { return prefix + "-" + (++seq); }

    // ---- inventory reads

    Inv.Entity get(String id) {
        for (Inv.Entity e : inv.entities) if (e.id.equals(id)) return e;
        throw fault("ManagedObjectNotFound", "The object '" + id + "' has already been deleted or has not been completely created");
    }

    Inv.Entity root() {
        return inv.entities.stream().filter(e -> e.parent == null).findFirst().orElseThrow();
    }

    List<Inv.Entity> children(String id) {
        get(id);
        return inv.entities.stream().filter(e -> id.equals(e.parent)).collect(Collectors.toList());
    }

    boolean under(Inv.Entity e, String container) {
        for (String p = e.parent; p != null; p = get(p).parent) if (p.equals(container)) return true;
        return false;
    }

    List<Inv.Entity> search(String container, String type) {
        get(container);
        return inv.entities.stream().filter(e -> matches(e, type) && under(e, container)).collect(Collectors.toList());
    }

    static boolean matches(Inv.Entity e, String type) {
        return type == null || type.equals(e.type) || "ManagedEntity".equals(type)
                || "ComputeResource".equals(type) && "ClusterComputeResource".equals(e.type);
    }

    Inv.Entity datacenterOf(Inv.Entity e) {
        while (!"Datacenter".equals(e.type)) e = get(e.parent);
        return e;
    }

    List<Inv.Entity> hostDatastores(String host) {
        return get(host).datastores.stream().map(this::get).collect(Collectors.toList());
    }

    List<Inv.Entity> datastoreHosts(String ds) {
        get(ds);
        return inv.entities.stream().filter(e -> e.datastores.contains(ds) && "HostSystem".equals(e.type)).collect(Collectors.toList());
    }

    List<Inv.Entity> datastoreVms(String ds) {
        get(ds);
        return inv.entities.stream().filter(e -> e.datastores.contains(ds) && "VirtualMachine".equals(e.type)).collect(Collectors.toList());
    }

    List<Inv.Entity> vmDatastores(String vm) { return hostDatastores(vm); }

    AboutInfo about() { return Rpc.M.convertValue(inv.about, AboutInfo.class); }

    // ---- sessions (vijava side)

    UserSession login(String user, String password) {
        Inv.User u = checkLogin(user, password);
        return session(newSession(u.name));
    }

    UserSession currentSession() { return user() == null ? null : session(call.get().session); }

    boolean sessionIsActive(String key, String user) {
        return sessions.containsKey(key) && sessions.get(key).equalsIgnoreCase(user);
    }

    void logout() { sessions.remove(call.get().session); }

    // ---- host storage

    Inv.Entity host(String id) {
        Inv.Entity h = get(id);
        if (!"HostSystem".equals(h.type)) throw fault("InvalidArgument", id + " is not a host");
        if (!"connected".equals(h.connectionState)) throw fault("HostConfigFault", "Host " + h.name + " is not connected");
        return h;
    }

    Inv.Entity findDatastore(String name) {
        return inv.entities.stream().filter(e -> "Datastore".equals(e.type) && e.name.equals(name)).findFirst().orElse(null);
    }

    Inv.Entity newDatastore(Inv.Entity host, String name, String type, String url, long capacity) {
        if (findDatastore(name) != null) throw fault("DuplicateName", "The name '" + name + "' already exists.");
        Inv.Entity dc = datacenterOf(host);
        Inv.Entity folder = children(dc.id).stream().filter(f -> "datastore".equals(f.name)).findFirst().orElse(dc);
        Inv.Entity d = new Inv.Entity();
        d.id = nextId("datastore");
        d.type = "Datastore";
        d.name = name;
        d.parent = folder.id;
        d.dsType = type;
        d.url = url != null ? url : "ds:///vmfs/volumes/" + UUID.randomUUID() + "/";
        d.capacity = capacity;
        d.freeSpace = capacity;
        inv.entities.add(d);
        return d;
    }

    Inv.Entity attach(Inv.Entity host, Inv.Entity ds) {
        if (host.datastores.contains(ds.id)) throw fault("DuplicateName", "Datastore " + ds.name + " is already mounted on " + host.name);
        host.datastores.add(ds.id);
        return ds;
    }

    Inv.Entity mountNas(String hostId, String name, String remoteHost, String remotePath, String type) {
        Inv.Entity h = host(hostId);
        if (remoteHost == null || remotePath == null) throw fault("InvalidArgument", "The NFS server and path are required");
        String url = "ds:///vmfs/volumes/" + Integer.toHexString((remoteHost + ":" + remotePath).hashCode()) + "/";
        Inv.Entity ds = findDatastore(name);
        if (ds != null && !url.equals(ds.url)) throw fault("DuplicateName", "The name '" + name + "' already exists.");
        // A new NFS datastore gets a fixed capacity of 1 TiB, all of it free, instead of the size
        // the NFS server reports.
        if (ds == null) ds = newDatastore(h, name, type, url, 1L << 40);
        return attach(h, ds);
    }

    Inv.Entity mountVvol(String hostId, String name, String scId) {
        Inv.Entity h = host(hostId);
        Inv.Entity ds = inv.entities.stream().filter(e -> scId != null && scId.equals(e.scId)).findFirst().orElse(null);
        if (ds == null) {
            // A new vVol datastore gets a fixed capacity of 4 TiB, all of it free, instead of the
            // capacity the storage container reports.
            ds = newDatastore(h, name, "VVOL", "ds:///vmfs/volumes/" + scId + "/", 1L << 42);
            ds.scId = scId;
        } else if (!ds.name.equals(name)) {
            throw fault("DuplicateName", "Storage container " + scId + " is already mounted as " + ds.name);
        }
        return attach(h, ds);
    }

    Inv.Lun lun(String hostId, String disk) {
        for (Inv.Lun l : host(hostId).luns)
            if (l.canonicalName.equals(disk) || l.devicePath.equals(disk)) return l;
        throw fault("NotFound", "No disk " + disk + " on host " + hostId);
    }

    Inv.Entity createVmfs(String hostId, String name, String disk) {
        Inv.Lun l = lun(hostId, disk);
        for (Inv.Entity e : inv.entities)
            if (("ds:///vmfs/volumes/" + l.uuid + "/").equals(e.url)) throw fault("ResourceInUse", "Disk " + disk + " is in use by " + e.name);
        Inv.Entity ds = newDatastore(get(hostId), name, "VMFS", "ds:///vmfs/volumes/" + l.uuid + "/", l.capacityMB << 20);
        return attach(get(hostId), ds);
    }

    Inv.Entity expandVmfs(String hostId, String dsId) {
        Inv.Entity ds = get(dsId);
        for (Inv.Lun l : host(hostId).luns)
            if (ds.url.equals("ds:///vmfs/volumes/" + l.uuid + "/")) {
                ds.freeSpace += (l.capacityMB << 20) - ds.capacity;
                ds.capacity = l.capacityMB << 20;
                return ds;
            }
        throw fault("NotFound", "No extent of " + ds.name + " can be expanded on " + hostId);
    }

    void unmount(String hostId, String dsId) {
        Inv.Entity h = host(hostId), ds = get(dsId);
        if (!h.datastores.contains(dsId)) throw fault("NotFound", ds.name + " is not mounted on " + h.name);
        for (Inv.Entity vm : datastoreVms(dsId))
            if (hostId.equals(vm.host)) throw fault("ResourceInUse", "Datastore " + ds.name + " is used by " + vm.name);
        h.datastores.remove(dsId);
        if (datastoreHosts(dsId).isEmpty()) inv.entities.remove(ds);
    }

    Inv.Hba iscsi(String hostId, String device) {
        Inv.Hba a = host(hostId).iscsi;
        if (a == null || !a.enabled || device != null && !device.equals(a.device)) throw fault("NotFound", "No iSCSI adapter " + device);
        return a;
    }

    void addSendTargets(String hostId, String device, List<String> targets) {
        Inv.Hba a = iscsi(hostId, device);
        for (String t : targets) if (!a.sendTargets.contains(t)) a.sendTargets.add(t);
    }

    void softwareIscsi(String hostId, boolean enabled) {
        Inv.Entity h = host(hostId);
        if (h.iscsi == null) {
            h.iscsi = new Inv.Hba();
            h.iscsi.device = "vmhba64";
            h.iscsi.model = "iSCSI Software Adapter";
            h.iscsi.driver = "iscsi_vmk";
            h.iscsi.iqn = "iqn.1998-01.com.vmware:" + h.name.replaceAll("[^A-Za-z0-9-]", "-") + "-" + Integer.toHexString(seq++);
        }
        h.iscsi.enabled = enabled;
    }

    void iscsiName(String hostId, String device, String name) {
        if (name == null || !name.startsWith("iqn.")) throw fault("HostConfigFault", "Invalid iSCSI name " + name);
        iscsi(hostId, device).iqn = name;
    }

    Inv.Lun present(Inv.Lun l) {
        if (l.canonicalName == null) {
            StringBuilder hex = new StringBuilder();
            for (char ch : l.serial.toCharArray()) hex.append(String.format("%02x", (int) ch));
            l.canonicalName = "naa.600a0980" + hex;
        }
        if (l.uuid == null) l.uuid = "02000000" + l.canonicalName.substring(4);
        if (l.devicePath == null) l.devicePath = "/vmfs/devices/disks/" + l.canonicalName;
        inv.presented.removeIf(p -> p.canonicalName.equals(l.canonicalName));
        inv.presented.add(l);
        for (Inv.Entity h : inv.entities) h.luns.replaceAll(x -> x.canonicalName.equals(l.canonicalName) ? l : x);
        return l;
    }

    static String norm(String initiator) { return initiator.replace(":", "").toLowerCase(); }

    boolean sees(Inv.Entity h, Inv.Lun l) {
        for (String i : l.initiators) {
            if (h.iscsi != null && h.iscsi.enabled && i.equalsIgnoreCase(h.iscsi.iqn)) return true;
            for (Inv.Hba f : h.fc) if (norm(i).equals(String.format("%016x", f.wwpn))) return true;
        }
        return false;
    }

    void rescan(String hostId, String what) {
        Inv.Entity h = host(hostId);
        run("rescan:" + what + ":" + h.name);
        for (Inv.Lun l : inv.presented)
            if (sees(h, l) && h.luns.stream().noneMatch(x -> x.canonicalName.equals(l.canonicalName))) h.luns.add(l);
        for (Inv.Lun l : h.luns)
            for (Inv.Entity e : new ArrayList<>(inv.entities))
                if ("VMFS".equals(e.dsType) && e.url.equals("ds:///vmfs/volumes/" + l.uuid + "/") && !h.datastores.contains(e.id))
                    h.datastores.add(e.id);
    }

    void refreshDatastore(String dsId) { run("refresh:" + get(dsId).name); }

    void enableRuleset(String hostId, String key) {
        host(hostId).firewall.stream().filter(r -> r.key.equals(key)).findFirst()
                .orElseThrow(() -> fault("NotFound", "No firewall ruleset " + key)).enabled = true;
    }

    // ---- VMs, disks and tasks

    Inv.Task newTask(String state, String fault, String error) {
        Inv.Task t = new Inv.Task();
        t.id = nextId("task");
        // Each task keeps the state it is given here until setTask changes it, so addDisks and
        // deleteDisk hand back tasks that are already finished, unlike real reconfigure and delete
        // tasks, which run asynchronously.
        t.state = state;
        t.fault = fault;
        t.error = error;
        inv.tasks.add(t);
        return t;
    }

    Inv.Task task(String id) {
        return inv.tasks.stream().filter(t -> t.id.equals(id)).findFirst()
                .orElseThrow(() -> fault("ManagedObjectNotFound", "No task " + id));
    }

    Inv.Entity datastoreOfPath(String path) {
        if (path == null || !path.startsWith("[") || path.indexOf(']') < 0) throw fault("InvalidDatastore", "Invalid path " + path);
        Inv.Entity ds = findDatastore(path.substring(1, path.indexOf(']')));
        if (ds == null) throw fault("FileNotFound", "File " + path + " was not found");
        return ds;
    }

    Inv.Task addDisks(String vmId, List<Inv.Device> disks) {
        Inv.Entity vm = get(vmId);
        for (Inv.Device d : disks) {
            boolean controller = vm.devices.stream().anyMatch(x -> "scsi".equals(x.kind) && x.key == d.controllerKey);
            boolean taken = vm.devices.stream().anyMatch(x -> d.controllerKey != null && d.controllerKey.equals(x.controllerKey)
                    && d.unitNumber != null && d.unitNumber.equals(x.unitNumber));
            if (!controller || taken)
                return newTask("error", "InvalidDeviceSpec", "Invalid configuration for device '" + d.unitNumber + "'.");
            Inv.Entity ds = datastoreOfPath(d.fileName);
            d.key = vm.devices.stream().mapToInt(x -> x.key).max().orElse(2000) + 1;
            d.label = "Hard disk " + vm.devices.stream().filter(x -> "disk".equals(x.kind)).count() + 1;
            vm.devices.add(d);
            if (!vm.datastores.contains(ds.id)) vm.datastores.add(ds.id);
        }
        return newTask("success", null, null);
    }

    Inv.Task deleteDisk(String path, String dc) {
        datastoreOfPath(path);
        for (Inv.Entity vm : inv.entities)
            if (vm.devices.stream().anyMatch(d -> path.equals(d.fileName)))
                return newTask("error", "FileLocked", "Error caused by file " + path);
        if (!inv.files.remove(path)) throw fault("FileNotFound", "File " + path + " was not found");
        return newTask("success", null, null);
    }

    void importSnapshot(String path, String dc, String vvolId) {
        datastoreOfPath(path);
        if (inv.files.contains(path)) throw fault("FileAlreadyExists", "File " + path + " already exists");
        inv.files.add(path);
    }

    Inv.Task createTask(String entity, String type, String user) {
        get(entity);
        Inv.Task t = newTask("queued", null, null);
        t.result = type;
        return t;
    }

    void setTask(String id, String state, String error) {
        Inv.Task t = task(id);
        t.state = state;
        t.error = error;
    }

    void taskProgress(String id, int percent) { task(id).progress = percent; }

    void taskDescription(String id, String message) { task(id).description = message; }
}
