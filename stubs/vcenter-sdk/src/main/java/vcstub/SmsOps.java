// Stand-in for vCenter: the storage monitoring (sms) operations: VASA provider registration over the inventory,
// which reads the provider's version file and logs in to its VASA (SOAP) endpoint as a vCenter does.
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

import java.io.StringReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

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
        i.providerId = p.providerId;
        i.name = p.name;
        i.url = p.url;
        i.status = p.status;
        i.vasaVersion = p.version;
        i.namespace = p.namespace;
        // Certificate status is always reported as valid here, whereas a real storage manager
        // reports the actual state of the provider's certificate.
        i.certificateStatus = "valid";
        i.lastSyncTime = p.lastSyncTime;
        i.certificateExpiryDate = p.certificateExpiryDate;
        return i;
    }

    private ManagedObjectReference task(MethodFault fault, String message, Object result) {
        SmsTaskInfo t = new SmsTaskInfo();
        t.key = vc.nextId("SmsTask");
        t.task = VimOps.mor("SmsTask", t.key);
        // Every task is already finished when it is created, with state success or error; a real
        // SmsTask can also be queued or running, so callers that poll never see those states here.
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
        String cert, versions;
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(spec.url).openConnection();
            c.setSSLSocketFactory(Rpc.trustAll());
            c.setHostnameVerifier((h, s) -> true);
            c.setConnectTimeout(5000);
            c.connect();
            Certificate[] chain = c.getServerCertificates();
            cert = Base64.getEncoder().encodeToString(chain[0].getEncoded());
            if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode());
            versions = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return task(new ProviderRegistrationFault(), "Cannot read the provider's version file at " + spec.url + ": " + e.getMessage(), null);
        }
        if (spec.certificate == null || !spec.certificate.replaceAll("-----[A-Z ]+-----|\\s", "").equals(cert)) {
            CertificateNotTrusted f = new CertificateNotTrusted();
            f.certificate = cert;
            return task(f, "The provider certificate is not trusted", null);
        }
        // as a vCenter does: take the endpoint of the newest VASA version the file lists, hand the provider this
        // vCenter's certificate with the given login, then open a session, whose answer describes the provider
        Element info;
        try {
            Element newest = null;
            NodeList list = xml(versions).getElementsByTagNameNS("*", "version");
            for (int i = 0; i < list.getLength(); i++) {
                Element v = (Element) list.item(i);
                if (newest == null || Double.parseDouble(v.getAttribute("id")) > Double.parseDouble(newest.getAttribute("id"))) newest = v;
            }
            if (newest == null) throw new IllegalStateException("no version in " + spec.url);
            String endpoint = URI.create(spec.url).resolve(text(newest, "endpoint").trim()).toString();
            soap(endpoint, "registerVASACertificate", "<x:userName>" + esc(spec.username) + "</x:userName><x:password>"
                    + esc(spec.password) + "</x:password><x:newCertificate>" + vc.certificate + "</x:newCertificate>");
            info = soap(endpoint, "setContext", "<x:usageContext><vcGuid>" + vc.inv.about.instanceUuid + "</vcGuid></x:usageContext>");
        } catch (Rpc.Fault f) {
            return task(f.type.equals("InvalidLogin") ? new IncorrectUsernamePassword() : new ProviderRegistrationFault(), f.getMessage(), null);
        } catch (Exception e) {
            return task(new ProviderRegistrationFault(), "The provider at " + spec.url + " did not answer: " + e, null);
        }
        Inv.Provider p = new Inv.Provider();
        p.uid = UUID.randomUUID().toString();
        p.name = spec.name;
        p.url = spec.url;
        p.username = spec.username;
        p.certificate = cert;
        p.providerId = text(info, "uid");
        p.version = text(info, "vasaApiVersion");
        p.namespace = text(info, "defaultNamespace");
        p.lastSyncTime = java.time.Instant.now().toString();
        vc.inv.providers.add(p);
        return task(null, null, VimOps.mor("VasaProvider", p.uid));
    }

    ManagedObjectReference unregisterProviderTask(ManagedObjectReference sm, String uid) {
        provider(uid);
        vc.inv.providers.removeIf(p -> p.uid.equals(uid));
        return task(null, null, null);
    }

    static Document xml(String s) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(s)));
    }

    static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagNameNS("*", tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent();
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;"); }

    // one SOAP 1.2 call of the VASA API; a fault comes back as an Rpc.Fault named by its detail
    static Element soap(String endpoint, String op, String params) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(endpoint).openConnection();
        c.setSSLSocketFactory(Rpc.trustAll());
        c.setHostnameVerifier((h, s) -> true);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/soap+xml;charset=UTF-8;action=\"urn:" + op + "\"");
        c.getOutputStream().write(("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:x=\"http://com.vmware.vim.vasa/2.0/xsd\">"
                + "<s:Body><x:" + op + ">" + params + "</x:" + op + "></s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
        boolean ok = c.getResponseCode() == 200;
        Element body = xml(new String((ok ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8)).getDocumentElement();
        if (ok) return body;
        NodeList detail = body.getElementsByTagNameNS("*", "Detail");
        Node first = detail.getLength() == 0 ? null : detail.item(0).getFirstChild();
        throw new Rpc.Fault(first == null ? "SoapFault" : first.getLocalName(), op + ": " + body.getTextContent().trim());
    }

    SmsTaskInfo querySmsTaskInfo(ManagedObjectReference task) {
        SmsTaskInfo t = tasks.get(task.value);
        if (t == null) throw Vcenter.fault("NotFound", "No task " + task.value);
        return t;
    }

    Object querySmsTaskResult(ManagedObjectReference task) { return querySmsTaskInfo(task).result; }
}
