// Stand-in for vCenter: the vim (JAX-WS style) operations over the inventory.
package vcstub;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.EntityPrivilege;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PrivilegeAvailability;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.UserPrivilegeResult;
import com.vmware.vim25.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VimOps {
    private static final Pattern ID = Pattern.compile("\\bID=\"([^\"]+)\"");
    private final Vcenter vc;
    private final Map<String, Object[]> views = new HashMap<>();

    VimOps(Vcenter vc) { this.vc = vc; }

    static ManagedObjectReference mor(String type, String value) {
        ManagedObjectReference m = new ManagedObjectReference();
        m.setType(type);
        m.setValue(value);
        return m;
    }

    /**
     * Only these manager references and the root folder are filled; vCenter's ServiceContent also
     * carries fields such as about, which this stub leaves unset.
     */
    ServiceContent retrieveServiceContent(ManagedObjectReference si) {
        ServiceContent c = new ServiceContent();
        c.rootFolder = mor("Folder", vc.root().id);
        c.propertyCollector = mor("PropertyCollector", "propertyCollector");
        c.viewManager = mor("ViewManager", "ViewManager");
        c.sessionManager = mor("SessionManager", "SessionManager");
        c.authorizationManager = mor("AuthorizationManager", "AuthorizationManager");
        c.certificateManager = mor("CertificateManager", "certificateManager");
        c.taskManager = mor("TaskManager", "TaskManager");
        return c;
    }

    /**
     * The locale argument is ignored here, while vCenter applies it to the new session.
     */
    UserSession login(ManagedObjectReference sm, String user, String password, String locale) {
        return toVim(vc.login(user, password));
    }

    UserSession loginByToken(ManagedObjectReference sm, String locale) {
        String saml = vc.call.get().extra == null ? null : vc.call.get().extra.path("saml").asText(null);
        Matcher m = saml == null ? null : ID.matcher(saml);
        String user = m != null && m.find() ? vc.samlTokens.get(m.group(1)) : null;
        if (user == null) throw Vcenter.fault("InvalidLogin", "The SAML token is not valid or has expired.");
        return toVim(vc.session(vc.newSession(user)));
    }

    UserSession cloneSession(ManagedObjectReference sm, String ticket) {
        String user = vc.tickets.remove(ticket);
        if (user == null) throw Vcenter.fault("InvalidLogin", "The clone ticket is not valid.");
        return toVim(vc.session(vc.newSession(user)));
    }

    void logout(ManagedObjectReference sm) { vc.logout(); }

    static UserSession toVim(com.vmware.vijava.vim25.UserSession s) {
        UserSession u = new UserSession();
        u.key = s.key;
        u.userName = s.userName;
        return u;
    }

    List<UserPrivilegeResult> fetchUserPrivilegeOnEntities(ManagedObjectReference am, List<ManagedObjectReference> entities, String user) {
        List<String> privileges = vc.userNamed(user).privileges;
        List<UserPrivilegeResult> out = new ArrayList<>();
        for (ManagedObjectReference e : entities) {
            vc.get(e.value);
            UserPrivilegeResult r = new UserPrivilegeResult();
            r.entity = e;
            // Each entity gets the user's whole privilege list no matter which entity it is,
            // whereas vCenter returns only the privileges held on that entity.
            r.getPrivileges().addAll(privileges);
            out.add(r);
        }
        return out;
    }

    List<EntityPrivilege> hasPrivilegeOnEntities(ManagedObjectReference am, List<ManagedObjectReference> entities, String sessionId,
            List<String> privIds) {
        String user = vc.sessions.get(sessionId);
        if (user == null) throw Vcenter.fault("NotFound", "No session " + sessionId);
        List<String> granted = vc.userNamed(user).privileges;
        List<EntityPrivilege> out = new ArrayList<>();
        for (ManagedObjectReference e : entities) {
            EntityPrivilege p = new EntityPrivilege();
            p.entity = mor(vc.get(e.value).type, e.value);
            for (String id : privIds) {
                PrivilegeAvailability a = new PrivilegeAvailability();
                a.privId = id;
                a.setIsGranted(granted.contains(id));
                p.getPrivAvailability().add(a);
            }
            out.add(p);
        }
        return out;
    }

    ManagedObjectReference createContainerView(ManagedObjectReference vm, ManagedObjectReference container, List<String> types,
            boolean recursive) {
        vc.get(container.value);
        String id = "session[" + UUID.randomUUID() + "]" + vc.nextId("view");
        views.put(id, new Object[] { container.value, types, recursive });
        return mor("ContainerView", id);
    }

    void destroyView(ManagedObjectReference view) {
        if (views.remove(view.value) == null) throw Vcenter.fault("ManagedObjectNotFound", "No view " + view.value);
    }

    @SuppressWarnings("unchecked")
    List<ObjectContent> retrieveProperties(ManagedObjectReference pc, List<PropertyFilterSpec> specs) {
        List<ObjectContent> out = new ArrayList<>();
        for (PropertyFilterSpec f : specs)
            for (ObjectSpec o : f.getObjectSet()) {
                List<ManagedObjectReference> objs = new ArrayList<>();
                Object[] view = views.get(o.obj.value);
                // A container view is expanded here without any traversal spec, and the skip flag
                // is ignored; vCenter's property collector needs a traversal spec to reach a
                // view's contents.
                if (view != null) {
                    for (String t : (List<String>) view[1])
                        for (Inv.Entity e : vc.search((String) view[0], t))
                            if ((boolean) view[2] || ((String) view[0]).equals(e.parent)) objs.add(mor(e.type, e.id));
                } else {
                    objs.add(o.obj);
                }
                for (ManagedObjectReference m : objs) {
                    ObjectContent oc = new ObjectContent();
                    oc.obj = m;
                    for (PropertySpec ps : f.getPropSet())
                        if (ps.type.equals(m.type) || "ManagedEntity".equals(ps.type) && !"Task".equals(m.type))
                            for (String path : ps.getPathSet()) {
                                DynamicProperty d = new DynamicProperty();
                                d.name = path;
                                d.val = value(m, path);
                                oc.getPropSet().add(d);
                            }
                    out.add(oc);
                }
            }
        return out;
    }

    private Object value(ManagedObjectReference m, String path) {
        if ("Task".equals(m.type)) {
            Inv.Task t = vc.task(m.value);
            if ("info.state".equals(path)) return t.state;
            if ("info.error".equals(path) && t.error != null) {
                LocalizedMethodFault f = new LocalizedMethodFault();
                f.localizedMessage = t.error;
                return f;
            }
            return null;
        }
        Inv.Entity e = vc.get(m.value);
        if ("name".equals(path)) return e.name;
        // Only name on entities, and info.state or info.error on tasks, are served; any other
        // entity path faults, unlike vCenter.
        throw Vcenter.fault("InvalidProperty", "Property " + path + " is not served by this vCenter");
    }

    ManagedObjectReference certMgrRefreshCACertificatesAndCRLsTask(ManagedObjectReference cm, List<ManagedObjectReference> hosts) {
        for (ManagedObjectReference h : hosts) vc.host(h.value);
        for (ManagedObjectReference h : hosts) vc.run("certRefresh:" + vc.get(h.value).name);
        // The refresh runs before returning, so the task comes back already in the success state,
        // whereas vCenter does the work inside the returned task.
        return mor("Task", vc.newTask("success", null, null).id);
    }
}
