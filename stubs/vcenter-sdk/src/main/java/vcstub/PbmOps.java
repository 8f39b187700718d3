// Stand-in for vCenter: the storage policy (pbm) operations over the inventory.
package vcstub;

import com.vmware.pbm.PbmCapabilityConstraintInstance;
import com.vmware.pbm.PbmCapabilityConstraints;
import com.vmware.pbm.PbmCapabilityInstance;
import com.vmware.pbm.PbmCapabilityMetadata;
import com.vmware.pbm.PbmCapabilityMetadataPerCategory;
import com.vmware.pbm.PbmCapabilityMetadataUniqueId;
import com.vmware.pbm.PbmCapabilityProfile;
import com.vmware.pbm.PbmCapabilityProfileCreateSpec;
import com.vmware.pbm.PbmCapabilityProfileUpdateSpec;
import com.vmware.pbm.PbmCapabilityPropertyInstance;
import com.vmware.pbm.PbmCapabilitySubProfile;
import com.vmware.pbm.PbmCapabilitySubProfileConstraints;
import com.vmware.pbm.PbmExtendedElementDescription;
import com.vmware.pbm.PbmProfile;
import com.vmware.pbm.PbmProfileId;
import com.vmware.pbm.PbmProfileOperationOutcome;
import com.vmware.pbm.PbmProfileResourceType;
import com.vmware.pbm.PbmServiceInstanceContent;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PbmOps {
    private final Vcenter vc;

    PbmOps(Vcenter vc) { this.vc = vc; }

    /**
     * Returns a fixed ProfileManager reference and ignores the service instance argument.
     */
    PbmServiceInstanceContent pbmRetrieveServiceContent(ManagedObjectReference si) {
        PbmServiceInstanceContent c = new PbmServiceInstanceContent();
        c.profileManager = VimOps.mor("PbmProfileProfileManager", "ProfileManager");
        return c;
    }

    /**
     * Ignores the resource type and vendor and returns every category in the inventory, whereas
     * PBM narrows the result by vendor.
     */
    List<PbmCapabilityMetadataPerCategory> pbmFetchCapabilityMetadata(ManagedObjectReference pm, PbmProfileResourceType rt, String vendor) {
        List<PbmCapabilityMetadataPerCategory> out = new ArrayList<>();
        for (Inv.Category c : vc.inv.capabilityMetadata) {
            PbmCapabilityMetadataPerCategory p = new PbmCapabilityMetadataPerCategory();
            p.subCategory = c.category;
            for (Inv.Capability cap : c.capabilities) {
                PbmCapabilityMetadata m = new PbmCapabilityMetadata();
                m.id = new PbmCapabilityMetadataUniqueId();
                m.id.id = cap.id;
                m.id.namespace = cap.namespace;
                m.summary = new PbmExtendedElementDescription();
                m.summary.label = cap.label;
                m.summary.summary = cap.summary;
                p.getCapabilityMetadata().add(m);
            }
            out.add(p);
        }
        return out;
    }

    private Inv.Capability capability(String id) {
        for (Inv.Category c : vc.inv.capabilityMetadata)
            for (Inv.Capability cap : c.capabilities) if (cap.id.equals(id)) return cap;
        throw Vcenter.fault("InvalidArgument", "Unknown capability " + id);
    }

    private Inv.Policy policy(PbmProfileId id) {
        for (Inv.Policy p : vc.inv.policies) if (id != null && p.id.equals(id.uniqueId)) return p;
        throw Vcenter.fault("InvalidArgument", "No storage profile " + id);
    }

    /**
     * Ignores the resource type and category and lists every stored policy, whereas PBM returns
     * only profiles of the given category.
     */
    List<PbmProfileId> pbmQueryProfile(ManagedObjectReference pm, PbmProfileResourceType rt, String category) {
        List<PbmProfileId> out = new ArrayList<>();
        for (Inv.Policy p : vc.inv.policies) {
            PbmProfileId id = new PbmProfileId();
            id.uniqueId = p.id;
            out.add(id);
        }
        return out;
    }

    List<PbmProfile> pbmRetrieveContent(ManagedObjectReference pm, List<PbmProfileId> ids) {
        List<PbmProfile> out = new ArrayList<>();
        for (PbmProfileId id : ids) {
            Inv.Policy p = policy(id);
            PbmCapabilityProfile c = new PbmCapabilityProfile();
            c.profileId = id;
            c.name = p.name;
            c.description = p.description;
            PbmCapabilitySubProfileConstraints cons = new PbmCapabilitySubProfileConstraints();
            Map<String, PbmCapabilitySubProfile> sets = new LinkedHashMap<>();
            Map<String, PbmCapabilityConstraintInstance> caps = new LinkedHashMap<>();
            for (Inv.Rule r : p.rules) {
                PbmCapabilitySubProfile s = sets.computeIfAbsent(r.ruleSet, n -> {
                    PbmCapabilitySubProfile x = new PbmCapabilitySubProfile();
                    x.name = n;
                    cons.getSubProfiles().add(x);
                    return x;
                });
                PbmCapabilityConstraintInstance ci = caps.computeIfAbsent(r.ruleSet + "/" + r.capability, k -> {
                    PbmCapabilityInstance inst = new PbmCapabilityInstance();
                    inst.id = new PbmCapabilityMetadataUniqueId();
                    inst.id.id = r.capability;
                    inst.id.namespace = capability(r.capability).namespace;
                    PbmCapabilityConstraintInstance x = new PbmCapabilityConstraintInstance();
                    inst.getConstraint().add(x);
                    s.getCapability().add(inst);
                    return x;
                });
                PbmCapabilityPropertyInstance pi = new PbmCapabilityPropertyInstance();
                pi.id = r.property;
                pi.value = r.value;
                ci.getPropertyInstance().add(pi);
            }
            c.constraints = cons;
            out.add(c);
        }
        return out;
    }

    private List<Inv.Rule> rules(PbmCapabilityConstraints constraints) {
        List<Inv.Rule> out = new ArrayList<>();
        if (!(constraints instanceof PbmCapabilitySubProfileConstraints)) return out;
        for (PbmCapabilitySubProfile s : ((PbmCapabilitySubProfileConstraints) constraints).getSubProfiles())
            for (PbmCapabilityInstance c : s.getCapability()) {
                if (c.id == null) throw Vcenter.fault("InvalidArgument", "A capability has no id");
                capability(c.id.id);
                for (PbmCapabilityConstraintInstance ci : c.getConstraint())
                    for (PbmCapabilityPropertyInstance pi : ci.getPropertyInstance()) {
                        Inv.Rule r = new Inv.Rule();
                        r.ruleSet = s.name;
                        r.capability = c.id.id;
                        r.property = pi.id;
                        r.value = pi.value;
                        out.add(r);
                    }
            }
        return out;
    }

    PbmProfileId pbmCreate(ManagedObjectReference pm, PbmCapabilityProfileCreateSpec spec) {
        if (spec.name == null || spec.name.isEmpty()) throw Vcenter.fault("InvalidArgument", "The profile name is required");
        for (Inv.Policy p : vc.inv.policies)
            if (p.name.equals(spec.name)) throw Vcenter.fault("PbmDuplicateName", "A profile named " + spec.name + " already exists");
        Inv.Policy p = new Inv.Policy();
        p.id = UUID.randomUUID().toString();
        p.name = spec.name;
        p.description = spec.description;
        p.rules = rules(spec.constraints);
        vc.inv.policies.add(p);
        PbmProfileId id = new PbmProfileId();
        id.uniqueId = p.id;
        return id;
    }

    void pbmUpdate(ManagedObjectReference pm, PbmProfileId id, PbmCapabilityProfileUpdateSpec spec) {
        Inv.Policy p = policy(id);
        List<Inv.Rule> rules = rules(spec.constraints);
        if (spec.name != null) p.name = spec.name;
        if (spec.description != null) p.description = spec.description;
        if (spec.constraints != null) p.rules = rules;
    }

    List<PbmProfileOperationOutcome> pbmDelete(ManagedObjectReference pm, List<PbmProfileId> ids) {
        List<PbmProfileOperationOutcome> out = new ArrayList<>();
        for (PbmProfileId id : ids) {
            PbmProfileOperationOutcome o = new PbmProfileOperationOutcome();
            o.profileId = id;
            if (!vc.inv.policies.removeIf(p -> id != null && p.id.equals(id.uniqueId))) {
                o.fault = new LocalizedMethodFault();
                o.fault.localizedMessage = "No storage profile " + id;
            }
            out.add(o);
        }
        return out;
    }
}
