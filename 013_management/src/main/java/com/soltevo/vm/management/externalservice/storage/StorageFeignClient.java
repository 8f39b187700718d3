/*
 * Declares the storage service's REST endpoints as a Spring Cloud OpenFeign client, with its base
 * URL taken from the storage.service.uri property and further settings from
 * ServiceFeignConfiguration. Each method becomes one HTTP call. @PathVariable values fill the
 * braces of the URL template, including placeholders inside query strings. @RequestParam adds
 * query parameters, and the JSON reply is decoded into the declared model type. Most resources are
 * addressed under an SVM UUID.
 */
package com.soltevo.vm.management.externalservice.storage;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vm.management.externalservice.storage.model.CloneFileRequest;
import com.soltevo.vm.management.externalservice.storage.model.Cluster;
import com.soltevo.vm.management.externalservice.storage.model.ClusterResponse;
import com.soltevo.vm.management.externalservice.storage.model.ConsistencyGroup;
import com.soltevo.vm.management.externalservice.storage.model.FileResponse;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunBind;
import com.soltevo.vm.management.externalservice.storage.model.LunResponse;
import com.soltevo.vm.management.externalservice.storage.model.QosPolicy;
import com.soltevo.vm.management.externalservice.storage.model.Svm;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.model.VolumeResponse;

import io.swagger.v3.oas.annotations.parameters.RequestBody;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "storage-client", url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {

    /**
     * The node filter is a placeholder inside the query string, so the UUID's string form is
     * inserted there. The reply is a ClusterResponse wrapper, not a single Cluster.
     */
    @GetMapping(value = "/v1/storage/clusters?nodes.uuid={node.uuid}")
    ClusterResponse getClusterByNodeUuid(@PathVariable("node.uuid") UUID uuid);

    @GetMapping(value = "/v1/storage/svms/{svm.uuid}")
    Svm getSvmbyUuid(@PathVariable(value = "svm.uuid") String uuid);

    @GetMapping(value = "/v1/storage/clusters/{cluster.uuid}")
    Cluster getClusterByUuid(@PathVariable(value = "cluster.uuid") String uuid);

    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
    Volume getVolumeByUuid(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "volume.uuid") String volUuid);

    /**
     * Filters the SVM's volumes by several UUIDs at once: the list travels as the uuid query
     * parameter while the SVM UUID fills the path.
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes")
    VolumeResponse getAllVolumeByUuids(@PathVariable(value = "svm.uuid") String uuid, @RequestParam(value = "uuid") List<String> uuids);

    /**
     * The LUN placeholder has no explicit name, so it binds through the Java parameter name, which
     * must stay lunUuid to match the template.
     */
    @DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lunUuid}")
    void deleteLun(@PathVariable(value = "svm.uuid") String uuid, @PathVariable String lunUuid);

    /**
     * LUNs are looked up by name through the names query placeholder, which receives the whole
     * list.
     */
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns?names={names}")
    LunResponse getLunByPath(@PathVariable(value = "svm.uuid") String uuid, @PathVariable(value = "names") List<String> names);

    /**
     * Binding and unbinding, below, post the same LunBind shape to separate SVM-level endpoints
     * and decode the reply into a LunBind.
     */
    @PostMapping(value = "/v1/storage/svms/{svm.uuid}/lun-bind")
    LunBind lunBind(@PathVariable(value = "svm.uuid") String uuid, @RequestBody LunBind lunBind);

    /**
     * Addressed by consistency group UUID alone, with no SVM in the path.
     */
    @GetMapping(value = "/v1/storage/consistency-groups/{uuid}")
    ConsistencyGroup getConsistencyGroupsByUUID(@PathVariable(value = "uuid") UUID uuid);

    @PostMapping(value = "/v1/storage/svms/{svm.uuid}/lun-unbind")
    LunBind unBindLun(@PathVariable(value = "svm.uuid") String uuid, @RequestBody LunBind lunBind);

    @PatchMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lun.uuid}")
    Lun updateLun(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "lun.uuid") String lunId, @RequestBody Lun body);

    @PostMapping(value = "/v1/storage/svms/{svm.uuid}/luns")
    Lun createLun(@PathVariable(value = "svm.uuid") String uuid, @RequestBody Lun lun);

    /**
     * svmUuid binds by the Java parameter name, and the flex volume UUID becomes the volume.uuid
     * query filter.
     */
    @GetMapping(value = "/v1/storage/svms/{svmUuid}/luns?volume.uuid={flexvol.uuid}")
    LunResponse getLun(@PathVariable String svmUuid, @PathVariable(value = "flexvol.uuid") String flexvolUuid);

    /**
     * Void return: the response body is discarded, so success shows only as the call returning
     * without an exception.
     */
    @DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/qos/policies/{policy.uuid}")
    void deleteQOSPolicy(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "policy.uuid") String policyUuid);

    @PatchMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
    Volume modifyVolume(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "volume.uuid") String volumeUuid, @RequestBody Volume volRequest);

    /**
     * The file path fills the single {path} segment before /clones. The clone request goes as the
     * body, and the reply is decoded as a Volume.
     */
    @PostMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path}/clones")
    Volume cloneFile(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "volume.uuid") String volumeUuid, @PathVariable String path, @RequestBody CloneFileRequest cloneFileRequest);

    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/volume/{volume.uuid}/files/{path}")
    FileResponse getFileByPath(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "volume.uuid") String volumeUuid, @PathVariable String path);

    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/qos/policies/{policyUUID}")
    QosPolicy getQOSPolicyByID(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable String policyUUID);

    /**
     * Here the file path binds through an explicit name, while cloneFile and getFileByPath rely on
     * the parameter being named path.
     */
    @DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path}")
    public void deleteFile(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "volume.uuid") String volumeUuid, @PathVariable(value = "path") String filepath);
    
    @GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lun.uuid}")
    Lun getLunById(@PathVariable(value = "svm.uuid") String svmUuid, @PathVariable(value = "lun.uuid") String lunId);
}
