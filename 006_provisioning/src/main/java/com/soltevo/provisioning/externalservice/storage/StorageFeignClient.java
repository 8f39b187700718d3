/*
 * Declares a Spring Cloud OpenFeign client in which each method becomes one HTTP call to the
 * storage service, at the base URL in storage.service.uri and with request setup from
 * ServiceFeignConfiguration. The calls cover igroups, LUNs and LUN maps, SVMs, clusters, FlexVol
 * volumes, files, aggregates and network interfaces, and most are scoped by an SVM or cluster UUID
 * in the path. Several methods share one GET path and differ only in their query parameters, so
 * the same endpoint serves both full listings and filtered lookups. Each placeholder, including
 * dotted ones such as svm.uuid, is filled by the @PathVariable whose value matches it exactly.
 */
package com.soltevo.provisioning.externalservice.storage;

import com.soltevo.provisioning.externalservice.storage.model.Aggregate;
import com.soltevo.provisioning.externalservice.storage.model.AggregateResponse;
import com.soltevo.provisioning.externalservice.storage.model.Cluster;
import com.soltevo.provisioning.externalservice.storage.model.DataFile;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.externalservice.storage.model.IgroupResponse;
import com.soltevo.provisioning.externalservice.storage.model.Initiator;
import com.soltevo.provisioning.externalservice.storage.model.InterfaceResponse;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.externalservice.storage.model.LunResponse;
import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.model.SvmResponse;
import com.soltevo.provisioning.externalservice.storage.model.Volume;
import com.soltevo.provisioning.externalservice.storage.model.VolumeResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "storage-client", url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {

	/**
	 * Posts the Igroup body to the SVM's igroup collection and returns the Igroup that the service
	 * sends back.
	 */
	@PostMapping(value = "/v1/storage/svms/{svmUuid}/igroups")
	Igroup createIGroup(@PathVariable(value = "svmUuid", required = true) String svmUuid, @RequestBody Igroup igroup);

	@DeleteMapping(value = "/v1/storage/svms/{svmUuid}/igroups/{iGroupUuid}")
	Igroup deleteIGroup(@PathVariable(value = "svmUuid", required = true) String svmUuid, @PathVariable("iGroupUuid") String iGroupUuid);

    /**
     * Addresses a child igroup under a parent. The parent UUID fills igroup.uuid and the child
     * UUID fills uuid.
     */
    @DeleteMapping(value = "/v1/storage/svms/{svmUuid}/igroups/{igroup.uuid}/igroups/{uuid}")
    Igroup deleteNestedIGroup(@PathVariable(value = "svmUuid", required = true) String svmUuid, @PathVariable("igroup.uuid") String iGroupUuid, @PathVariable("uuid") String nestUUId);

	/**
	 * Posts one Initiator into the initiators collection of an igroup, which is addressed by UUID,
	 * such as one returned by createIGroup.
	 */
	@PostMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators")
	Initiator setInitiatorToIGroup(@PathVariable(value = "svm.uuid", required = true) String svmUuid, @PathVariable(value = "igroup.uuid", required = true) String iGroupUuid, @RequestBody Initiator initiator);

	@PostMapping(value = "/v1/storage/svms/{svmUuid}/luns")
	Lun createLun(@PathVariable(value = "svmUuid", required = true) String svmUuid, @RequestBody Lun lun);

	/**
	 * Lists the SVM's LUNs with no filter. getLunByName, getLunByUUIDs and the template-filtered
	 * variants below call the same path with filters.
	 */
	@GetMapping(value = "/v1/storage/svms/{svmUuid}/luns")
	LunResponse getLun(@PathVariable(value = "svmUuid", required = true) String svmUuid);

	/**
	 * Updates one LUN by UUID with the body. Unlike getLunByUuid, it decodes the LunResponse
	 * wrapper.
	 */
	@PatchMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lunUuid}")
	LunResponse patchLun(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@PathVariable(value = "lunUuid", required = true) String lunUuid, @RequestBody Lun lun);

	/**
	 * The names list is sent as the names query parameter on the LUN listing.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getLunByName(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@RequestParam(value = "names") List<String> names);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns?volume.name={volumeName}&lunType={lunType}")
	LunResponse getLunByVolumeNameAndLunType(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@PathVariable(value = "volumeName", required = true) String volumeName,
			@PathVariable(value = "lunType", required = true) String lunType);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lunUuid}")
	Lun getLunByUuid(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@PathVariable(value = "lunUuid", required = true) String lunUuid);

	/**
	 * Maps a LUN by posting a LunMap under it, and the reply is decoded as a Lun.
	 */
	@PostMapping(value = "/v1/storage/svms/{svmUuid}/luns/{lunUuid}/lun-maps")
	Lun createLunMap(@PathVariable(value = "svmUuid", required = true) String svmUuid,
			@PathVariable(value = "lunUuid", required = true) String lunUuid, @RequestBody LunMap lunMap);

	/**
	 * Besides the LUN and igroup UUIDs in the path, it sends parent.igroup.uuid as a required
	 * query parameter.
	 */
	@DeleteMapping(value = "/v1/storage/svms/{svmUuid}/luns/{lun.uuid}/lun-maps/{igroup.uuid}")
	Lun deleteLunMap(@PathVariable(value = "svmUuid", required = true) String svmUuid,
			@PathVariable(value = "lun.uuid", required = true) String lunUuid,
			@PathVariable(value = "igroup.uuid", required = true) String igroupUuid,
			@RequestParam(value = "parent.igroup.uuid", required = true) String parentIgroupUuid);

	@DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/luns/{lunUuid}")
	void deleteLun(@PathVariable(value = "svm.uuid") String svmUuid,
			@PathVariable(value = "lunUuid") String lunUuid);

	/**
	 * Returns the cluster listing as a raw String body, which is left for the caller to parse.
	 */
	@GetMapping(value = "/v1/storage/clusters")
	String getAllCluster();

	/**
	 * Filters by SVM name inside one cluster, and the UUID argument is written into the path as
	 * its string form.
	 */
	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/svm?svm.name={svm.name}")
	Svm getSvmByName(@PathVariable(value = "cluster.uuid") UUID clusterUuid,
			@PathVariable(value = "svm.name") String svmName);

	/**
	 * Decodes straight into a List of Svm, whereas getSvmsByClusterUuid returns the SvmResponse
	 * wrapper.
	 */
	@GetMapping(value = "/v1/storage/svms")
	List<Svm> getAllSvms();

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}")
	Svm getSvmByUuid(@PathVariable(value = "svm.uuid") String svmUuid);

	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/svms")
	SvmResponse getSvmsByClusterUuid(@PathVariable(value = "cluster.uuid") UUID clusterUuid);

	/**
	 * The cluster.ip value is placed into the query string of the template.
	 */
	@GetMapping(value = "/v1/storage/cluster?cluster.ip={cluster.ip}")
	Cluster getClusterByIP(@PathVariable(value = "cluster.ip") String clusterIp);

	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}")
	Cluster getClusterByUuid(@PathVariable(value = "cluster.uuid") UUID clusterUuid);

	/**
	 * Filters the SVM's volume listing by name through the query part of the template.
	 */
	@GetMapping(value = "/v1/storage/svms/{svmUuid}/volumes?name={flexvol.name}")
	VolumeResponse getFlexVolByName(@PathVariable(value = "svmUuid") String svmUuid,
			@PathVariable(value = "flexvol.name") String flexVolName);

	/**
	 * Lists only the SVM's volumes on the aggregate whose UUID fills aggr.uuid.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes?aggr.uuid={aggr.uuid}")
	VolumeResponse getFlexVolByAggregateUuid(@PathVariable(value = "svm.uuid") String svmUuid,
			@PathVariable(value = "aggr.uuid") String aggrUuid);

	@GetMapping(value = "/v1/storage/svms/{svmUuid}/volumes")
	VolumeResponse getFlexVolBySvmUuid(@PathVariable(value = "svmUuid") String svmUuid);

	/**
	 * Shares its path with getFlexVolBySvmUuid, and the uuid list narrows the listing to those
	 * volumes.
	 */
	@GetMapping(value = "/v1/storage/svms/{svmUuid}/volumes")
	VolumeResponse getFlexVolListBySvmUuidAndFlexVolUuids(@PathVariable(value = "svmUuid") String svmUuid,
			@RequestParam(name = "uuid") List<String> uuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	Volume getFlexVolBySvmUuidAndFlexVolUuid(@PathVariable(value = "svm.uuid") String svmUuid,
			@PathVariable(value = "volume.uuid") String flexVolUuid);

	/**
	 * Deletes one volume by SVM and volume UUID and decodes the reply as a Volume.
	 */
	@DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	Volume deleteVolume(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@PathVariable(value = "volume.uuid", required = true) String volumeUuid);

	/**
	 * deleteFile and getFile share this URL and differ only by HTTP method. The path argument
	 * fills the single placeholder after /files/.
	 */
	@DeleteMapping(value = "/v1/storage/svms/{svmUuid}/files/{path}")
	DataFile deleteFile(@PathVariable(value = "svmUuid", required = true) String svmUuid,
			@PathVariable(value = "path", required = true) String path);

	@GetMapping(value = "/v1/storage/svms/{svmUuid}/files/{path}")
	DataFile getFile(@PathVariable(value = "svmUuid", required = true) String svmUuid,
			@PathVariable(value = "path", required = true) String path);

	/**
	 * Posts the Volume body to the SVM's volume collection and returns the Volume that the service
	 * replies with.
	 */
	@PostMapping(value = "/v1/storage/svms/{svmUuid}/volumes")
	Volume createVolume(@PathVariable(value = "svmUuid", required = true) String svmUuid, @RequestBody Volume volume);

	/**
	 * Reads one aggregate, addressed by cluster UUID and aggregate UUID.
	 */
	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/aggregates/{aggregate.uuid}")
	Aggregate getAggregateByUuid(@PathVariable(value = "cluster.uuid", required = true) UUID clusterUuid,
			@PathVariable(value = "aggregate.uuid", required = true) String aggregateUuid);

	/**
	 * Lists a cluster's aggregates, filtered by node.homeUuid in the query template.
	 */
	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}/aggregates?node.homeUuid={node.homeUuid}")
	AggregateResponse getAggregateByNodeUuid(@PathVariable(value = "cluster.uuid", required = true) UUID clusterUuid,
			@PathVariable(value = "node.homeUuid", required = true) String nodeHomeUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/network/interfaces")
	InterfaceResponse getLogicalInterface(@PathVariable(value = "svm.uuid") String svmUuid);

	/**
	 * Four igroup lookups share this path: no filter here, then filters by name, by uuid and by an
	 * initiators list.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups")
	IgroupResponse getIgroupBySvmUuid(@PathVariable(value = "svm.uuid") String svmUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups?name={name}")
	IgroupResponse getIgroupBySvmUuidAndName(@PathVariable(value = "svm.uuid") String svmUuid,
			@PathVariable(value = "name") String name);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups")
	IgroupResponse getIgroupBySvmUuidAndIgroupUuid(@PathVariable(value = "svm.uuid") String svmUuid,
			@RequestParam(value = "uuid") String uuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups")
	IgroupResponse getIgroupBySvmUuidAndInitiator(@PathVariable(value = "svm.uuid") String svmUuid,
			@RequestParam(value = "initiators") List<String> initiatorUuids);

	/**
	 * Lists LUNs whose map points at the given igroup, through the lunMap.igroupUuid query value.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns?lunMap.igroupUuid={lunMap.igroupUuid}")
	LunResponse getLunByIGroupUuid(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@PathVariable(value = "lunMap.igroupUuid", required = true) String igroupUuid);

	/**
	 * The lunUuids list is sent as the uuids query parameter on the SVM's LUN listing.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getLunByUUIDs(@PathVariable(value = "svm.uuid", required = true) String svmUuid,
			@RequestParam(value = "uuids", required = true) List<String> lunUuids);

}
