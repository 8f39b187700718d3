/*
 * Declarative HTTP client for the storage service at storage.service.uri, giving read-only GET
 * lookups of SVMs, volumes, aggregates, LUNs and network interfaces. Most calls are scoped by an
 * SVM UUID in the path; cluster-level calls take a java.util.UUID instead. Several methods hit the
 * same volumes or LUN path and differ only in the query parameters they add, so choosing a method
 * chooses the filter.
 */
package com.soltevo.compliance.externalservice.storage;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.storage.model.AggregateResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "storage-client", url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {
	@GetMapping("/v1/storage/svms/{svm.uuid}")
	Svm getSvmByUUid(@PathVariable(value = "svm.uuid") final String svmUuid );

	@GetMapping("/v1/storage/svms/{svm.uuid}/volumes")
	VolumeResponse getAllFlexVolumeBySvmUuid(@PathVariable(value = "svm.uuid") final String svmUuid );

	/**
	 * Here the path variable and template use svmUuid rather than svm.uuid, and each entry in the
	 * list becomes its own uuid query parameter, so several volumes come back from one request.
	 */
	@GetMapping("/v1/storage/svms/{svmUuid}/volumes")
	VolumeResponse getFlexVolListBySvmUuidAndFlexVolUuids(@PathVariable final String svmUuid,
			@RequestParam(name = "uuid") final List<String> uuid);

	/**
	 * Narrows the SVM's volumes to those reported for a single aggregate through the aggr.uuid
	 * query parameter.
	 */
	@GetMapping("/v1/storage/svms/{svm.uuid}/volumes")
	VolumeResponse getAllFlexVolumeBySvmAndAggr(@PathVariable(value = "svm.uuid") final String svmUuid, @RequestParam(name = "aggr.uuid") final String aggrUuid );

	/**
	 * The UUID argument is written into the path as its string form.
	 */
	@GetMapping("/v1/storage/clusters/{cluster.uuid}/aggregates")
	AggregateResponse getAllAggregatesByClusterUuid(@PathVariable(value = "cluster.uuid") final UUID clusterUuid);

	@GetMapping("/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getAllLunsBySvmUuid(@PathVariable(value = "svm.uuid") final String svmUuid );

	/**
	 * The query parameter has no explicit name, so its name is taken from the Java parameter,
	 * flexVolumeUuid.
	 */
	@GetMapping("/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getAllLunsBySvmUuidAndFlexVolumeUuid(@PathVariable(value = "svm.uuid") final String svmUuid, @RequestParam final String flexVolumeUuid );

	/**
	 * Both identifiers are path segments, so this returns one interface object rather than a list
	 * response.
	 */
	@GetMapping("/v1/storage/svms/{svm.uuid}/network/interfaces/{interface.uuid}")
	LogicalInterface getNetInterfacesBySVMUuid(@PathVariable(value = "svm.uuid") final String svmUuid, @PathVariable(value = "interface.uuid") final String interfaceUuid );

	@GetMapping("/v1/storage/clusters/{cluster.uuid}/svms")
	SvmResponse getSvmsByClusterUuid(@PathVariable(value = "cluster.uuid") final UUID clusterUuid);

	@GetMapping("/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	Volume getFlexVolumeBySvmAndVolUuid ( @PathVariable(value = "svm.uuid") final String svmUuid, @PathVariable(value = "volume.uuid") final String volumeUuid);
}
