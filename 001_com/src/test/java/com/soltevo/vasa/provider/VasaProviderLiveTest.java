/*
 * Drives the started provider's SOAP endpoint against external services reached over REST, and
 * runs only when the JVM property live is true. Before each test, storageAndSession registers a
 * storage system, waits until its SVM is listed, maps that SVM to the guid VC, writes three
 * datastores and opens a SOAP session with setContext. Tests then call SOAP operations with soap,
 * follow long-running ones with task until they end, and pick single values out of answers with
 * value. rest authenticates each REST call with a fresh token.
 */
package com.soltevo.vasa.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soltevo.mongo.model.Lun;
import com.soltevo.mongo.model.LunMap;
import com.soltevo.mongo.model.Svm;
import com.soltevo.vasa.vvol.support.SessionContext;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;

// Inventory, capability and vVol jobs of the started provider against the services as they run (003, 006, 009, 011, 013 from
// their jars, see stubs/start-services.sh) over the storage-system stand-in. The test plays vCenter (the vCenter
// stand-in's guid) and, before that, the admin who adds the storage system to 009 and maps its SVM to the vCenter
// in 011; the vVol datastore whose container holds the vVols is written to the datastore stand-in as provisioning
// leaves it (its SVM and FlexVol).
@EnabledIfSystemProperty(named = "live", matches = "true")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "vvol.httpd.port=0")
class VasaProviderLiveTest {

    static {
        Application.setSystemProperties();
    }

    /**
     * Constant ids: VC is sent in setContext and as the vcenter-guid header, SVM must appear in
     * the storage listing, and VOL1 is the volume each datastore is written with.
     */
    static final String VC = "5b0c1a9e-2f6d-4c1e-9a3b-7d2e8f4a6c01";
    static final String SVM = "01967fa0-231a-4a03-b8a4-32a26a7f7199";
    static final String VOL1 = "45f91d05-afb3-4c42-8033-96765f13fab1";
    /**
     * One client is shared by rest, token and soap.
     */
    static final HttpClient HTTP = HttpClient.newHttpClient();
    /**
     * Drawn once per class load, so every test in a run writes and queries the same three
     * datastore ids.
     */
    static final String CONTAINER = UUID.randomUUID().toString();
    static final String NFS_CONTAINER = UUID.randomUUID().toString();
    static final String VMFS = UUID.randomUUID().toString();

    @LocalServerPort
    int port;
    String session;

    @BeforeEach
    void storageAndSession() throws Exception {
        // Registers the storage system with the admin password read from its credentials file; the
        // status of this call is not checked.
        rest("POST", "https://localhost:8409/api/v1/storage/storage-backends", "{\"hostname\":\"127.0.0.1\",\"port\":8491,"
                + "\"username\":\"admin\",\"password\":\"" + Files.readString(Paths.get("/scaleout/creds/storagesystempass")).trim() + "\"}");
        // Polls the SVM listing up to 60 times, one second apart, until SVM shows up. It falls
        // through after about a minute without failing, and the mapping below must then answer
        // 200.
        for (int i = 0; i < 60 && !rest("GET", "https://localhost:8409/api/v1/storage/svms", null).body().contains(SVM); i++) {
            Thread.sleep(1000);
        }
        assertEquals(200, rest("POST", "https://localhost:8411/api/v1/vcenters/" + VC + "/svms", "[\"" + SVM + "\"]").statusCode());
        // Each entry is id/protocol/type. CONTAINER + '/iscsi/VVOL' splits into the id, iscsi and
        // VVOL, which go into the datastore's name, protocol and type fields along with VC, SVM
        // and VOL1.
        for (String container : new String[] {CONTAINER + "/iscsi/VVOL", NFS_CONTAINER + "/nfs3/VVOL", VMFS + "/iscsi/VMFS"}) {
            String[] c = container.split("/");
            // The answer to the PATCH is not checked.
            rest("PATCH", "https://localhost:8490/api/v1/traditional/datastores/" + c[0], "{\"name\":\"live-vvol-" + c[0]
                    + "\",\"type\":\"" + c[2] + "\",\"protocol\":\"" + c[1] + "\",\"vcenter_guid\":\"" + VC + "\",\"svm_id\":\"" + SVM
                    + "\",\"volume_ids\":[\"" + VOL1 + "\"]}");
        }
        HttpResponse<String> response = soap("setContext", "<x:usageContext><vcGuid>" + VC + "</vcGuid></x:usageContext>", null);
        // Keeps the text between '=' and the next ';' of Set-Cookie, for example 123 from
        // 'VASASESSIONID=123; Path=/'.
        session = response.headers().firstValue("Set-Cookie").orElseThrow().split("[=;]")[1];
    }

    @Test
    void inventoryOfTheDiscoveredStorage() throws Exception {
        // The discovered array is expected under the name svm1.
        assertTrue(soap("queryArrays", "", session).body().contains("<arrayName>svm1</arrayName>"));
        // all containers: the vVol datastores, not the VMFS one (nor the vCenter stand-in's own, which have no SVM)
        String all = soap("queryStorageContainer", "", session).body();
        assertTrue(all.contains(CONTAINER) && !all.contains(VMFS), all);
        assertTrue(soap("queryStorageContainerForArray", "<x:arrayId>" + SVM + "</x:arrayId>", session).body().contains(CONTAINER));
        assertTrue(soap("queryStorageContainer", "<x:containerId>" + CONTAINER + "</x:containerId>", session).body()
                .contains("<name>live-vvol-" + CONTAINER + "</name>"));
        assertTrue(soap("queryStorageCapabilities", "", session).body().contains("<capabilityName>compression</capabilityName>"));
        assertTrue(soap("queryCapabilityMetadata", "", session).body().contains("<id>Space Efficiency</id>"));
        String pe = nfsEndpoint();
        // queryProtocolEndpoint with the id from nfsEndpoint must report that id and a /vol1
        // server mount.
        String endpoint = soap("queryProtocolEndpoint", "<x:peId>" + pe + "</x:peId>", session).body();
        assertTrue(endpoint.contains("<uniqueIdentifier>" + pe + "<") && endpoint.contains("<serverMount>/vol1<"), endpoint);
    }

    @Test
    void vvolLifecycleThroughVmManagement() throws Exception {
        // task polls until the creation ends, and the new vVol's id is read from the result
        // element of the final update.
        String created = task(soap("createVirtualVolume", "<x:containerId>" + CONTAINER + "</x:containerId><x:vvolType>Data"
                + "</x:vvolType><x:sizeInMB>1024</x:sizeInMB>" + metadata("VMW_VVolName", "live.vmdk"), session).body());
        assertTrue(created.contains("<taskState>SUCCESS"), created);
        String vvol = value(created, "result");
        String id = "<x:vvolId>" + vvol + "</x:vvolId>";
        assertTrue(soap("queryVirtualVolumeInfo", id, session).body().contains("<parameterValue>live.vmdk<"));
        // Reuses metadata and renames its element, so the same name/value pair serves as a search
        // constraint.
        assertTrue(soap("queryVirtualVolume", metadata("VMW_VVolName", "live.vmdk").replace("x:metadata", "x:searchConstraint"),
                session).body().contains(vvol));
        // The logical size equals the sizeInMB it was created with, 1024, and reads 2048 after the
        // resize.
        assertTrue(soap("spaceStatsForVirtualVolume", id, session).body().contains("<logical>1024</logical>"));
        String resized = task(soap("resizeVirtualVolume", id + "<x:sizeInMB>2048</x:sizeInMB>", session).body());
        assertTrue(resized.contains("<taskState>SUCCESS"), resized);
        assertTrue(soap("spaceStatsForVirtualVolume", id, session).body().contains("<logical>2048</logical>"));

        // The container cookie is the text of ns2:return. updateVirtualVolumeMetadataEx must
        // accept it and refuse the literal stale with an errorResult.
        String cookie = value(soap("setStorageContainerContext", "<x:containerId>" + CONTAINER + "</x:containerId>", session).body(), "ns2:return");
        // Child elements inside vvolInfo carry no prefix, so the metadata element is renamed to
        // plain metadata.
        String updated = soap("updateVirtualVolumeMetadataEx", "<x:vvolInfo><vvolId>" + vvol + "</vvolId>" + metadata("VMW_GosType", "linux")
                .replace("x:metadata", "metadata") + "</x:vvolInfo><x:containerCookie>" + cookie + "</x:containerCookie>", session).body();
        assertTrue(updated.contains("<uniqueId>" + vvol) && !updated.contains("errorResult"), updated);
        assertTrue(soap("queryVirtualVolumeInfo", id, session).body().contains("<parameterValue>linux<"));
        String stale = soap("updateVirtualVolumeMetadataEx", "<x:vvolInfo><vvolId>" + vvol + "</vvolId></x:vvolInfo><x:containerCookie>"
                + "stale</x:containerCookie>", session).body();
        assertTrue(stale.contains("errorResult") && stale.contains("InvalidArgument") && stale.contains("Invalid Container cookie"), stale);

        // prepareToSnapshotVirtualVolume answers with a task whose final update gives the
        // snapshot's id in snapshotId.
        String snapshot = value(task(soap("prepareToSnapshotVirtualVolume", id, session).body()), "snapshotId");
        assertTrue(soap("snapshotVirtualVolume", "<x:snapshotInfo><vvolId>" + snapshot + "</vvolId></x:snapshotInfo><x:timeoutMS>10000"
                + "</x:timeoutMS>", session).body().contains("<uniqueId>" + snapshot + "<"));
        // the bitmap of a 1 GiB segment in 4 KiB chunks holds a bit for each of its 262144 chunks
        String bitmap = value(soap("unsharedBitmapVirtualVolume", "<x:vvolId>" + snapshot + "</x:vvolId><x:baseVvolId>" + vvol
                + "</x:baseVvolId><x:segmentStartOffsetBytes>0</x:segmentStartOffsetBytes><x:segmentLengthBytes>1073741824"
                + "</x:segmentLengthBytes><x:chunkSizeBytes>4096</x:chunkSizeBytes>", session).body(), "chunkBitmap");
        // 262144 chunks at one bit each make 262144 / 8 = 32768 bytes after Base64 decoding.
        assertEquals(32768, Base64.getDecoder().decode(bitmap).length);
        assertTrue(task(soap("revertVirtualVolume", id + "<x:snapshotVvolId>" + snapshot + "</x:snapshotVvolId>", session).body())
                .contains("<taskState>SUCCESS"));
        // The clone goes into the same container, and its id is read from result.
        String clone = value(task(soap("cloneVirtualVolume", id + "<x:newContainerId>" + CONTAINER + "</x:newContainerId>", session).body()), "result");
        // The clone and the snapshot are deleted before the vVol they came from, and each delete
        // must answer 200.
        for (String gone : new String[] {clone, snapshot, vvol}) {
            assertEquals(200, soap("deleteVirtualVolume", "<x:vvolId>" + gone + "</x:vvolId>", session).statusCode());
        }
        // After deletion, queryVirtualVolumeInfo must answer with an empty response element rather
        // than a fault.
        assertTrue(soap("queryVirtualVolumeInfo", id, session).body().contains("<ns2:queryVirtualVolumeInfoResponse xmlns:ns2=\"http://com.vmware.vim.vasa/2.0/xsd\"/>"));
    }

    // the host names its NFS mount of the SVM's data interface; the vVol on the NFS container is bound through the
    // protocol endpoint that reaches its FlexVol and unbound again
    @Test
    void nfsVvolBoundAndUnbound() throws Exception {
        String pe = nfsEndpoint();
        // Declares the endpoint this host uses and its address; the answer is not checked.
        soap("setPEContext", "<x:listOfHostPE><uniqueIdentifier>" + pe + "</uniqueIdentifier><inBandId><ipAddress>192.0.2.11"
                + "</ipAddress><protocolEndpointType>NFS</protocolEndpointType></inBandId></x:listOfHostPE>", session);
        String vvol = value(task(soap("createVirtualVolume", "<x:containerId>" + NFS_CONTAINER + "</x:containerId><x:vvolType>Data"
                + "</x:vvolType><x:sizeInMB>1024</x:sizeInMB>", session).body()), "result");
        // The bind must answer with the address given above and the /vol1 mount, and its
        // vvolSecondaryId is passed back into the unbind.
        String bound = soap("bindVirtualVolume", "<x:vvolId>" + vvol + "</x:vvolId><x:bindContext>live</x:bindContext>", session).body();
        assertTrue(bound.contains("<ipAddress>192.0.2.11</ipAddress>") && bound.contains("<serverMount>/vol1<"), bound);
        String unbound = soap("unbindVirtualVolume", "<x:vvolHandle><uniqueIdentifier>" + vvol + "</uniqueIdentifier><vvolSecondaryId>"
                + value(bound, "vvolSecondaryId") + "</vvolSecondaryId></x:vvolHandle><x:unbindContext>live</x:unbindContext>", session).body();
        assertTrue(unbound.contains(vvol) && !unbound.contains("errorResult"), unbound);
        assertEquals(200, soap("deleteVirtualVolume", "<x:vvolId>" + vvol + "</x:vvolId>", session).statusCode());
    }

    // vCenter's storage policy with one capability of the provider's namespace: matched against the container, set on
    // a vVol (013 writes it into the vVol's VMW_VvolProfile) and checked for compliance; an unknown capability is refused
    @Test
    void profilesOfContainersAndVvols() throws Exception {
        // The namespace is copied from the first namespace element of queryCapabilityMetadata, so
        // the capability lies in the provider's own namespace.
        String profile = "<profileId>gold</profileId><generationId>1</generationId><name>Gold</name><constraints><subProfiles><capability>"
                + "<capabilityId><id>compression</id><namespace>" + value(soap("queryCapabilityMetadata", "", session).body(), "namespace")
                + "</namespace></capabilityId><constraint><propertyInstance><id>compression</id><value xsi:type=\"xs:boolean\">true"
                + "</value></propertyInstance></constraint></capability></subProfiles></constraints>";
        // The container element uses xsi:type with the v prefix, which is why this soap declares
        // v, xs and xsi.
        String match = "<x:subject><matchingSubjectType>VirtualDisk</matchingSubjectType><sizeInMB>1024</sizeInMB></x:subject>"
                + "<x:container xsi:type=\"v:VASAContainerId\"><id>" + CONTAINER + "</id></x:container>";
        String matched = soap("queryMatchingContainer", "<x:profile>" + profile + "</x:profile>" + match, session).body();
        assertTrue(matched.contains("<id>" + CONTAINER + "</id>") && !matched.contains("Fault"), matched);
        // Replacing >compression< turns both the capability id and the property id into none,
        // which must be answered with InvalidProfile.
        assertTrue(soap("queryMatchingContainer", "<x:profile>" + profile.replace(">compression<", ">none<") + "</x:profile>" + match,
                session).body().contains("InvalidProfile"));
        // Only the status of the default-profile query is checked.
        assertEquals(200, soap("queryDefaultProfileForStorageContainer", "<x:containerId>" + CONTAINER + "</x:containerId>"
                + "<x:entityType>Data</x:entityType>", session).statusCode());
        // The vVol starts with VMW_VvolProfile silver:1. After the update the value must read
        // gold:1, from the profile's id gold and generation 1.
        String vvol = value(task(soap("createVirtualVolume", "<x:containerId>" + CONTAINER + "</x:containerId><x:vvolType>Data</x:vvolType>"
                + "<x:sizeInMB>1024</x:sizeInMB>" + metadata("VMW_VvolProfile", "silver:1"), session).body()), "result");
        String id = "<x:vvolId>" + vvol + "</x:vvolId>";
        String updated = task(soap("updateStorageProfileForVirtualVolume", id + "<x:newStorageProfile>" + profile + "</x:newStorageProfile>", session).body());
        assertTrue(updated.contains("<taskState>SUCCESS"), updated);
        assertTrue(soap("queryVirtualVolumeInfo", id, session).body().contains("<parameterValue>gold:1<"));
        // Compliance is asked for the gold profile on this vVol, and the answer must pair
        // compliant with the vVol's id.
        String compliance = soap("queryComplianceResult", "<x:compliance><profileId>gold</profileId><objectId>" + vvol
                + "</objectId></x:compliance>", session).body();
        assertTrue(compliance.contains("<complianceStatus>compliant</complianceStatus><objectId>" + vvol + "<"), compliance);
        assertEquals(200, soap("deleteVirtualVolume", id, session).statusCode());
    }

    // a LUN's datastore key: the name 009 gives its SVM, and the igroup of its first map
    @Test
    void datastoreKeyOfALun() throws Exception {
        // Only the SVM's uuid is set. The expected key svm1:ig1 takes its name from the discovered
        // SVM, not from this object.
        Svm svm = new Svm();
        svm.setUuid(SVM);
        LunMap map = new LunMap();
        map.setIgroupName("ig1");
        Lun lun = new Lun();
        lun.setSvm(svm);
        lun.setLunMap(List.of(map));
        assertEquals("svm1:ig1", SessionContext.getDatastoreKey(lun));
    }

    // a discovery has the storage proxy read the system, whose NFS interfaces the NFS service then lists as the
    // protocol endpoint of the SVM's data interface and vol1
    String nfsEndpoint() throws Exception {
        // Starts a discovery of everything; its answer is not checked.
        rest("POST", "https://localhost:8409/api/v1/storage/discovery-jobs", "{\"discover_all\":true}");
        // The expected endpoint id is a name-based (type 3, MD5) UUID of the data interface
        // address and /vol1, so the provider must derive its id the same way.
        String pe = UUID.nameUUIDFromBytes("192.0.2.11:/vol1".getBytes()).toString();
        String pes = "";
        // The sleep sits in the update clause, so the first query runs at once and each later one
        // a second after the previous. After 60 tries the assert below fails the test.
        for (int i = 0; i < 60 && !pes.contains(pe); i++, Thread.sleep(1000)) {
            pes = soap("queryProtocolEndpointForArray", "<x:arrayId>" + SVM + "</x:arrayId>", session).body();
        }
        assertTrue(pes.contains(pe), pes);
        return pe;
    }

    /**
     * Builds one x:metadata name/value element; callers rename x:metadata where another element
     * name is needed.
     */
    static String metadata(String name, String value) {
        return "<x:metadata><parameterName>" + name + "</parameterName><parameterValue>" + value + "</parameterValue></x:metadata>";
    }

    // the task a call answers with, followed with getTaskUpdate until it ends
    String task(String answer) throws Exception {
        // Starts from the call's own answer, which may already show SUCCESS or ERROR.
        String update = answer;
        // Polls up to 60 times, 500 ms apart, about 30 seconds, reading the taskId from the first
        // answer each time. If the task never ends, the last update is returned and the caller's
        // check fails.
        for (int i = 0; i < 60 && !update.contains("<taskState>SUCCESS") && !update.contains("<taskState>ERROR"); i++) {
            Thread.sleep(500);
            update = soap("getTaskUpdate", "<x:taskId>" + value(answer, "taskId") + "</x:taskId>", session).body();
        }
        return update;
    }

    static String value(String xml, String element) {
        // Matches the first tag whose name starts with element, with any attributes, and captures
        // the text up to the next '<'. For example, value('<x><taskId>7</taskId>', 'taskId') gives
        // 7. An element that holds children yields an empty string, and a longer tag name with the
        // same start also matches.
        Matcher m = Pattern.compile("<" + element + "[^>]*>([^<]*)<").matcher(xml);
        // An answer without the element, such as a fault, fails the test here and shows that
        // answer.
        assertTrue(m.find(), xml);
        return m.group(1);
    }

    static String token() throws Exception {
        // Sends the API key from its credentials file together with VC, and returns the
        // authorization header of the response. The body is discarded, and orElseThrow fails when
        // the header is missing.
        return HTTP.send(HttpRequest.newBuilder(URI.create("https://localhost:8404/api/auth/validate-session"))
                .header("api-key", Files.readString(Paths.get("/scaleout/creds/apikey")).trim()).header("vcenter-guid", VC)
                .build(), HttpResponse.BodyHandlers.discarding()).headers().firstValue("authorization").orElseThrow();
    }

    static HttpResponse<String> rest(String method, String url, String body) throws Exception {
        // A new token is fetched for every call, and a null body sends an empty request body.
        return HTTP.send(HttpRequest.newBuilder(URI.create(url)).header("Authorization", "Bearer " + token())
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> soap(String op, String body, String cookie) throws Exception {
        // Inserts body unescaped into a SOAP 1.2 envelope that also declares v, xs and xsi, so
        // bodies can carry xsi:type attributes.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("https://localhost:" + port + "/vasa5"))
                .header("Content-Type", "application/soap+xml;charset=UTF-8;action=\"urn:" + op + "\"")
                .POST(HttpRequest.BodyPublishers.ofString("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
                        + " xmlns:x=\"http://com.vmware.vim.vasa/2.0/xsd\" xmlns:v=\"http://com.vmware.vim.vasa/2.0/\""
                        + " xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                        + "<s:Body><x:" + op + ">" + body + "</x:" + op
                        + "></s:Body></s:Envelope>"));
        // Null leaves out the Cookie header, which setContext needs.
        if (cookie != null) {
            request.header("Cookie", "VASASESSIONID=" + cookie);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
