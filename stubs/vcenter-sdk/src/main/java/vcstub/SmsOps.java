// Stand-in for vCenter: the storage monitoring (sms) operations: VASA provider registration over the inventory.
package vcstub;

import com.vmware.vim.sms.CertificateNotTrusted;
import com.vmware.vim.sms.IncorrectUsernamePassword;
import com.vmware.vim.sms.ProviderRegistrationFault;
import com.vmware.vim.sms.SmsTaskInfo;
import com.vmware.vim.sms.VasaProviderInfo;
import com.vmware.vim.sms.VasaProviderSpec;
import com.vmware.vim25.AlreadyExists;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;

import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

class SmsOps {
    private final Vcenter vc;
    private final Map<String, SmsTaskInfo> tasks = new HashMap<>();

    SmsOps(Vcenter vc) { this.vc = vc; }

    ManagedObjectReference queryStorageManager(ManagedObjectReference si) {
        return VimOps.mor("SmsStorageManager", "StorageManager");
    }

    List<ManagedObjectReference> queryProvider(ManagedObjectReference sm) {
        List<ManagedObjectReference> out = new ArrayList<>();
        for (Inv.Provider p : vc.inv.providers) out.add(VimOps.mor("VasaProvider", p.uid));
        return out;
    }

    private Inv.Provider provider(String uid) {
        for (Inv.Provider p : vc.inv.providers) if (p.uid.equals(uid)) return p;
        throw Vcenter.fault("NotFound", "No VASA provider " + uid);
    }

    VasaProviderInfo queryProviderInfo(ManagedObjectReference provider) {
        Inv.Provider p = provider(provider.value);
        VasaProviderInfo i = new VasaProviderInfo();
        i.uid = p.uid;
        i.providerId = p.uid;
        i.name = p.name;
        i.url = p.url;
        i.status = p.status;
        i.vasaVersion = p.version;
        i.namespace = p.namespace;
        i.certificateStatus = "valid";
        i.lastSyncTime = p.lastSyncTime;
        i.certificateExpiryDate = p.certificateExpiryDate;
        return i;
    }

    private ManagedObjectReference task(MethodFault fault, String message, Object result) {
        SmsTaskInfo t = new SmsTaskInfo();
        t.key = vc.nextId("SmsTask");
        t.task = VimOps.mor("SmsTask", t.key);
        t.state = fault == null ? "success" : "error";
        t.result = result;
        if (fault != null) {
            t.error = new LocalizedMethodFault();
            t.error.fault = fault;
            t.error.localizedMessage = message;
        }
        tasks.put(t.key, t);
        return t.task;
    }

    ManagedObjectReference registerProviderTask(ManagedObjectReference sm, VasaProviderSpec spec) {
        for (Inv.Provider p : vc.inv.providers)
            if (p.url.equals(spec.url)) {
                AlreadyExists f = new AlreadyExists();
                f.name = spec.url;
                return task(f, "AlreadyExists: the provider " + spec.url + " is already registered", null);
            }
        if (spec.username == null || spec.username.isEmpty() || spec.password == null || spec.password.isEmpty())
            return task(new IncorrectUsernamePassword(), "The provider user name or password is not correct", null);
        String cert;
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(spec.url).openConnection();
            c.setSSLSocketFactory(Rpc.trustAll());
            c.setHostnameVerifier((h, s) -> true);
            c.setConnectTimeout(5000);
            c.connect();
            Certificate[] chain = c.getServerCertificates();
            c.disconnect();
            cert = Base64.getEncoder().encodeToString(chain[0].getEncoded());
        } catch (Exception e) {
            return task(new ProviderRegistrationFault(), "Cannot reach the provider at " + spec.url + ": " + e.getMessage(), null);
        }
        if (spec.certificate == null || !spec.certificate.replaceAll("-----[A-Z ]+-----|\\s", "").equals(cert)) {
            CertificateNotTrusted f = new CertificateNotTrusted();
            f.certificate = cert;
            return task(f, "The provider certificate is not trusted", null);
        }
        Inv.Provider p = new Inv.Provider();
        p.uid = UUID.randomUUID().toString();
        p.name = spec.name;
        p.url = spec.url;
        p.username = spec.username;
        p.certificate = cert;
        p.lastSyncTime = java.time.Instant.now().toString();
        vc.inv.providers.add(p);
        return task(null, null, VimOps.mor("VasaProvider", p.uid));
    }

    ManagedObjectReference unregisterProviderTask(ManagedObjectReference sm, String uid) {
        provider(uid);
        vc.inv.providers.removeIf(p -> p.uid.equals(uid));
        return task(null, null, null);
    }

    SmsTaskInfo querySmsTaskInfo(ManagedObjectReference task) {
        SmsTaskInfo t = tasks.get(task.value);
        if (t == null) throw Vcenter.fault("NotFound", "No task " + task.value);
        return t;
    }

    Object querySmsTaskResult(ManagedObjectReference task) { return querySmsTaskInfo(task).result; }
}
