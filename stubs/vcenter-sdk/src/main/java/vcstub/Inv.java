// Stand-in for vCenter: the records of the in-memory inventory, shared by the server and the SDK classes.
package vcstub;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inv {
    public About about = new About();
    public List<User> users = new ArrayList<>();
    public List<Entity> entities = new ArrayList<>();
    public List<Category> capabilityMetadata = new ArrayList<>();
    public List<Policy> policies = new ArrayList<>();
    public List<Provider> providers = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<String> files = new ArrayList<>();
    public List<Lun> presented = new ArrayList<>();
    public Map<String, JsonNode> trustedRootChains = new LinkedHashMap<>();
    public Map<String, Integer> runs = new LinkedHashMap<>();

    public static class About { public String instanceUuid, name, fullName, version; }
    public static class User { public String name, password; public List<String> privileges = new ArrayList<>(); }

    public static class Entity {
        public String id, type, name, parent;
        public String powerState, connectionState, version;
        public boolean maintenanceMode;
        public Hba iscsi;
        public List<Hba> fc = new ArrayList<>();
        public List<Lun> luns = new ArrayList<>();
        public List<Ruleset> firewall = new ArrayList<>();
        public List<String> datastores = new ArrayList<>();
        public List<String> ips = new ArrayList<>();
        public String dsType, url, scId;
        public long capacity, freeSpace;
        public boolean accessible = true;
        public String storageObjectId, host;
        public List<Device> devices = new ArrayList<>();
    }
    public static class Hba {
        public String device, model, driver, status = "online", iqn, alias;
        public long wwpn;
        public boolean enabled = true;
        public List<String> sendTargets = new ArrayList<>();
    }
    // a disk's vendor is the SCSI inquiry data of the storage system that presents it (setting LUN_VENDOR)
    public static class Lun { public String canonicalName, uuid, devicePath, serial, vendor = Server.setting("LUN_VENDOR", "SOLTEVO"), lunType = "disk"; public long capacityMB; public List<String> initiators = new ArrayList<>(); }
    public static class Ruleset { public String key, label; public boolean enabled; }
    public static class Device { public int key; public String label, kind, fileName; public Integer controllerKey, unitNumber; public long capacityKB; }
    public static class Category { public String category; public List<Capability> capabilities = new ArrayList<>(); }
    public static class Capability { public String id, namespace, label, summary; }
    public static class Policy { public String id, name, description; public List<Rule> rules = new ArrayList<>(); }
    public static class Rule { public String ruleSet, capability, property; public Object value; }
    /**
     * A new provider starts online, at version 5.0 and in namespace SOLTEVO unless set; these are
     * fixed values, whereas vCenter takes them from the provider.
     */
    public static class Provider { public String uid, providerId, name, url, status = "online", version = "5.0", username, certificate, namespace = "SOLTEVO", lastSyncTime, certificateExpiryDate; }
    public static class Task { public String id, state, error, fault, result, description; public int progress; }
}
